/*
 * Click listener that finishes its PICColorActivity, whichever view is clicked.
 */
package cyrira.ui;

import android.view.View;

import com.ralrobex.pic_toolslibrary.PICColorActivity;

public class FinishOnClickListener implements View.OnClickListener {
  public final PICColorActivity activity;
  public FinishOnClickListener(PICColorActivity activity) {
    this.activity = activity;
  }
  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
