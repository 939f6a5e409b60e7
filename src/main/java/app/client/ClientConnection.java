/*
 * Client contract that adds disconnect and result callbacks to ApiSpec.Client.
 */
package app.client;

import app.api.ApiSpec;
import app.signin.ResultHandler;

public interface ClientConnection extends ApiSpec.Client {
    void onDisconnected();

    void onResult(ResultHandler resultHandler);
}
