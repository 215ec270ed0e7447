/*
 * Routes a click to one of two screens, chosen by mode. Mode 0 starts a storage permission request
 * for the add-password-to-PDF screen, and any other mode sends a back press to the history screen.
 * The target is stored as Object and cast only in onClick, so the activity passed in must match
 * the mode or the cast throws ClassCastException.
 */
package app.dortatra;

import android.view.View;

import com.ralrobex.pic_toolslibrary.pdf.AddPasswordToPdfActivity;
import com.ralrobex.smalltoolslibrary.HistoryActivity;

import base.BaseActivity;
import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;



    public ActionClickListener(BaseActivity activity, int mode){
        this.mode = mode;
        this.target = activity;
    }


    @Override
    public final void onClick(View view){
        switch (mode) {
            case 0:
                final AddPasswordToPdfActivity addPasswordToPdfActivity = (AddPasswordToPdfActivity) target;
                PermissionBuilder request = new PermissionMediator(addPasswordToPdfActivity)
                        .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
                // All three handlers go on the same request before request() starts it, and that
                // screen's own result callback receives the outcome.
                request.explainReasonBeforeRequest = true;
                request.explainReasonCallback = new AddPasswordToPdfActivity.RationaleCallback(addPasswordToPdfActivity);
                request.forwardToSettingsCallback = new AddPasswordToPdfActivity.SettingsCallback(addPasswordToPdfActivity);
                request.request(new AddPasswordToPdfActivity.ResultCallback(addPasswordToPdfActivity));
                return;
            // In every mode other than 0, the target must be a HistoryActivity.
            default:
                HistoryActivity historyActivity = (HistoryActivity) target;
                historyActivity.onBackPressed();
                return;
        }

    }

}
