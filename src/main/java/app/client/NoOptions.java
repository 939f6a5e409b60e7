/*
 * Options type with no state of its own. equals accepts any NoOptions, because each null-to-null
 * comparison is true. hashCode is a constant built from fixed values, so every instance hashes
 * alike and agrees with equals.
 */
package app.client;

import app.api.ApiSpec;
import intrinsics.Intrinsics;

import java.util.Arrays;

public final class NoOptions implements ApiSpec.Options {
    /**
     * Shared instance; the int constructor ignores its argument.
     */
    public static final NoOptions DEFAULT = new NoOptions(0);

    public NoOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof NoOptions) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null) && Intrinsics.areEqual(null, null));
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.valueOf(false), Boolean.valueOf(false), null, Boolean.valueOf(false), Boolean.valueOf(false), null, null, null, null});
    }

    public NoOptions(int i) {
    }
}
