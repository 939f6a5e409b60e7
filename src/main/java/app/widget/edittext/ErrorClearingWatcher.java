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
   * The error is cleared only when p0 is false after e() has run; the redraw is posted either way.
   */
  @Override public final void afterTextChanged(Editable s) {
    editText.e();
    if (!editText.p0) {
      // 清除错误提示
      editText.setError(null);
    }
    // 重绘
    editText.postInvalidate();
  }

  @Override public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
