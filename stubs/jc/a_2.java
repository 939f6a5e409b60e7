// Stand-in for Remote Config's interop component (Firebase is not served): keeps the rollouts
// subscribers registered with it.
package jc;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final List<pa.c_2> subscribers = new ArrayList<>();

    public synchronized void a(pa.c_2 subscriber) {
        subscribers.add(subscriber);
    }
}
