/*
 * Saves the fragment's text on every edit and shows a tip once the text reaches 200 characters.
 */
package app.fontsize;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class InputLimitWatcher implements TextWatcher {
  public final ToolsMainFragment fragment;

  public InputLimitWatcher(ToolsMainFragment fragment) {
    this.fragment = fragment;
  }

  public void beforeTextChanged(
      CharSequence charSequence,
      int start,
      int before,
      int after
  ) {
  }

  @Override
  public void onTextChanged(
      CharSequence charSequence,
      int start,
      int before,
      int after
  ) {
    fragment.saveText();
  }

  @Override
  public void afterTextChanged(Editable editable) {
    // At 199 characters the tip is hidden; at 200 or more it is shown.
    fragment.textTip.setVisibility(editable.length() >= 200 ? View.VISIBLE : View.GONE);
  }
}
