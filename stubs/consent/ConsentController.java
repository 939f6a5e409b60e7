// Stand-in for the analytics consent controller (Firebase is not served): the analytics instance
// consent is given to.
package consent;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class ConsentController {
    public final FirebaseAnalytics firebaseAnalytics;

    public ConsentController(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }
}
