// Stand-in for Firebase Sessions' SessionEvent (Firebase is not served): the event's fields by name.
package lc;

import java.util.Map;

public final class v_2 {
    public final Map<String, Object> fields;

    public v_2(Map<String, Object> fields) {
        this.fields = fields;
    }
}
