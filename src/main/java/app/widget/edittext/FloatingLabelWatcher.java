package app.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class FloatingLabelWatcher implements TextWatcher {
  public final MaterialEditText editText;

  public FloatingLabelWatcher(MaterialEditText editText) {
    this.editText = editText;
  }

  /**
   * Acts only when J is set. j0 records the shown state, so show and hide fire once per
   * empty/non-empty change, not per keystroke.
   */
  @Override public final void afterTextChanged(Editable s) {
    if (editText.J) {
      if (s.length() == 0) {
        if (editText.j0) {
          editText.j0 = false;
          MaterialEditText.b(editText).hide();
        }
      } else {
        if (!editText.j0) {
          editText.j0 = true;
          MaterialEditText.b(editText).show(false);
        }
      }
    }
  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
