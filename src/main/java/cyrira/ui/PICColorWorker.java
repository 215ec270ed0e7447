/*
 * BaseWorker subclass that holds the PICColorActivity it was created for.
 */
package cyrira.ui;

import com.ralrobex.pic_toolslibrary.PICColorActivity;

import app.image.BaseWorker;

public class PICColorWorker extends BaseWorker {
  public final PICColorActivity activity;
  public PICColorWorker(PICColorActivity activity) {
    this.activity = activity;
  }
}
