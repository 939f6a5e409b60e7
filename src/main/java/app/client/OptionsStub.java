/*
 * Options type whose equals and hashCode both throw NullPointerException on every call.
 */
package app.client;

import app.api.ApiSpec;

public final class OptionsStub implements ApiSpec.Options {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
