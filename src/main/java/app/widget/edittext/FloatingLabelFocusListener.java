package app.widget.edittext;

import android.view.View;

import animation.LabelAnimator;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class FloatingLabelFocusListener implements View.OnFocusChangeListener {
  public final MaterialEditText editText;

  public FloatingLabelFocusListener(MaterialEditText editText) {
    this.editText = editText;
  }

  /**
   * Label animation needs both J and K; a non-null P0 listener receives every focus change
   * regardless of those flags.
   */
  @Override public final void onFocusChange(View v, boolean hasFocus) {
    if (editText.J && editText.K) {
      LabelAnimator animator = MaterialEditText.c(editText);
      if (hasFocus) {
        animator.show(false);
      } else {
        animator.hide();
      }
    }
    if (editText.P0 != null) {
      editText.P0.onFocusChange(v, hasFocus);
    }
  }
}
