/*
 * Click listener for ToolsMainFragment; its constructor keeps no reference to the fragment.
 */
package app.fontsize;

import android.view.View;

public class ThrowingClickListener implements View.OnClickListener {
  public ThrowingClickListener(ToolsMainFragment fragment) {
  }

  @Override
  public void onClick(View view) {
    throw null;
  }
}
