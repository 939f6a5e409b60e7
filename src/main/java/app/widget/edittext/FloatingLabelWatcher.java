/*
 * Shows or hides a MaterialEditText's floating label as its text becomes non-empty or empty. It
 * tracks that state in the view's floatingLabelShown field through MaterialEditTextInternals.
 */
package app.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.nineoldandroids.animation.ObjectAnimator;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FloatingLabelWatcher implements TextWatcher {
  public final MaterialEditText editText;

  public FloatingLabelWatcher(MaterialEditText editText) {
    this.editText = editText;
  }

  /**
   * Acts only when the floating label is enabled. floatingLabelShown records the shown state, so
   * show and hide fire once per empty/non-empty change, not per keystroke.
   */
  @Override public final void afterTextChanged(Editable s) {
    if (MaterialEditTextInternals.getBoolean(editText, "floatingLabelEnabled")) {
      // Example: typing "a" into an empty field sets floatingLabelShown true and starts
      // getLabelAnimator. Typing "b" then does nothing. Deleting both characters sets the flag
      // false and reverses the animator.
      if (s.length() == 0) {
        if (MaterialEditTextInternals.getBoolean(editText, "floatingLabelShown")) {
          // Only the label animator runs here; the focus highlight is handled by
          // FloatingLabelFocusListener.
          MaterialEditTextInternals.setBoolean(editText, "floatingLabelShown", false);
          ((ObjectAnimator) MaterialEditTextInternals.call(editText, "getLabelAnimator")).reverse();
        }
      } else {
        if (!MaterialEditTextInternals.getBoolean(editText, "floatingLabelShown")) {
          MaterialEditTextInternals.setBoolean(editText, "floatingLabelShown", true);
          ((ObjectAnimator) MaterialEditTextInternals.call(editText, "getLabelAnimator")).start();
        }
      }
    }
  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
