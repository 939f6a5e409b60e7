// Stand-in for Remote Config's ConfigContainer (Firebase is not served): fetched values by key.
package com.google.firebase.remoteconfig.internal;

import java.util.Map;

public final class b_2 {
    public final Map<String, String> values;

    public b_2(Map<String, String> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
