package app.widget.edittext;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

public final class ErrorClearingWatcher implements TextWatcher {
  public final MaterialEditText editText;

  public ErrorClearingWatcher(MaterialEditText editText) {
    this.editText = editText;
  }

  /**
   * The error is cleared only when auto-validation is off, after the character count has been
   * checked; the redraw is posted either way.
   */
  @Override public final void afterTextChanged(Editable s) {
    MaterialEditTextInternals.call(editText, "checkCharactersCount");
    if (!editText.isAutoValidate()) {
      // 清除错误提示
      editText.setError(null);
    }
    // 重绘
    editText.postInvalidate();
  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
