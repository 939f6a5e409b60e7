// Stand-in for a gms measurement scope under a minified name (not served): named values, copied
// before a value is added.
package g2;

import java.util.HashMap;
import java.util.Map;

public final class a_2 {
    public final Map<String, Object> values = new HashMap<>();

    /** A copy of this scope. */
    public a_2 e() {
        a_2 copy = new a_2();
        copy.values.putAll(values);
        return copy;
    }

    public void f(String name, Object value) {
        values.put(name, value);
    }
}
