/*
 * Answers a page's JavaScript prompt with the text field's contents, read when OK is pressed; an
 * empty field returns an empty string to the page.
 */
package webview;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

/**
 * OK button of a page's prompt dialog: the page's prompt() returns the typed text.
 */
public final class PromptOkListener implements DialogInterface.OnClickListener {
    public final JsPromptResult result;
    public final EditText valueView;

    public PromptOkListener(JsPromptResult result, EditText valueView) {
        this.result = result;
        this.valueView = valueView;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        result.confirm(valueView.getText().toString());
    }
}
