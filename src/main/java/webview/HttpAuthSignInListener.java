/*
 * Passes the two fields' current text to the auth handler, which retries the request with those
 * credentials.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

/**
 * Sign-in button of the HTTP-auth dialog: answers the challenge with the typed user name and
 * password.
 */
public final class HttpAuthSignInListener implements DialogInterface.OnClickListener {
    public final HttpAuthHandler handler;
    public final EditText usernameView;
    public final EditText passwordView;

    public HttpAuthSignInListener(HttpAuthHandler handler, EditText usernameView, EditText passwordView) {
        this.handler = handler;
        this.usernameView = usernameView;
        this.passwordView = passwordView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The text is read only when the button is pressed, and empty fields send empty strings.
        handler.proceed(usernameView.getText().toString(), passwordView.getText().toString());
    }
}
