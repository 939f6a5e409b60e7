// Stand-in for Firebase Performance's Rate: tokens allowed per period.
package perfutil;

import java.util.concurrent.TimeUnit;

public final class Rate {
    public final long tokens;
    public final long time;
    public final TimeUnit timeUnit;

    public Rate(long tokens, long time, TimeUnit timeUnit) {
        this.tokens = tokens;
        this.time = time;
        this.timeUnit = timeUnit;
    }
}
