// Stand-in for the measurement task that sets analytics consent: logs the consent it is given.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class s1_2 implements Runnable {
    public final k1_2 client;
    public final Bundle consent;

    public s1_2(k1_2 client, Bundle consent) {
        this.client = client;
        this.consent = consent;
    }

    @Override
    public void run() {
        Log.i("FirebaseAnalytics", "Consent: " + consent);
    }
}
