/*
 * Animates a MaterialEditText's floating label on focus changes and forwards each change to the
 * view's outer focus listener. It reads the view's state by field and method name through
 * MaterialEditTextInternals.
 */
package app.widget.edittext;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class FloatingLabelFocusListener implements View.OnFocusChangeListener {
  public final MaterialEditText editText;

  public FloatingLabelFocusListener(MaterialEditText editText) {
    this.editText = editText;
  }

  /**
   * Label animation needs both the floating label and its highlight; a non-null outer listener
   * receives every focus change regardless of those flags.
   */
  @Override public final void onFocusChange(View v, boolean hasFocus) {
    if (MaterialEditTextInternals.getBoolean(editText, "floatingLabelEnabled")
        && MaterialEditTextInternals.getBoolean(editText, "highlightFloatingLabel")) {
      ObjectAnimator animator = (ObjectAnimator) MaterialEditTextInternals.call(editText, "getLabelFocusAnimator");
      // Gaining focus plays the focus animator forward; losing focus plays it backward.
      if (hasFocus) {
        animator.start();
      } else {
        animator.reverse();
      }
    }
    // The outer listener is looked up on each call, so a listener stored later still receives
    // events.
    View.OnFocusChangeListener outer = (View.OnFocusChangeListener) MaterialEditTextInternals.get(editText, "outerFocusChangeListener");
    if (outer != null) {
      outer.onFocusChange(v, hasFocus);
    }
  }
}
