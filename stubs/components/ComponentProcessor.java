// Stand-in for Firebase components' ComponentRegistrarProcessor: rewrites a registrar's components.
package components;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentProcessor {
    List<ComponentInfo<?>> wrapComponents(ComponentRegistrar registrar);
}
