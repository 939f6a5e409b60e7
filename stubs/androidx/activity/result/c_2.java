// Stand-in for a minified base class of the Firebase Performance configuration flags (A() the
// device-cache key, B() the remote-config key; a flag without one returns null).
package androidx.activity.result;

public abstract class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    public String A() {
        return null;
    }

    public String B() {
        return null;
    }
}
