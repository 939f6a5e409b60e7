// Stand-in for Firebase Sessions' session event encoder (Firebase is not served): the event's
// fields as a JSON object.
package lc;

import org.json.JSONObject;

public final class w_2 {
    public static final w_2 b = new w_2();

    public String a(v_2 event) {
        return new JSONObject(event.fields).toString();
    }
}
