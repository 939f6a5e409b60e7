// Stand-in for Firebase components' ComponentRegistrar (Firebase is not served): the components a
// library registers.
package com.google.firebase.components;

import java.util.List;

import components.ComponentInfo;

public interface ComponentRegistrar {
    List<ComponentInfo<?>> getComponents();
}
