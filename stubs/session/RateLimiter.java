// Stand-in for Firebase Performance's rate limiter (Firebase is not served): keeps its rate.
package session;

import android.content.Context;

import perfutil.Rate;

public final class RateLimiter {
    public final Context context;
    public final Rate rate;

    public RateLimiter(Context context, Rate rate) {
        this.context = context;
        this.rate = rate;
    }
}
