/*
 * On click, starts a write and read storage permission request for the PDF-to-image screen. It
 * connects that screen's rationale, settings and result callbacks, so the screen's own result
 * callback decides what happens after the user answers.
 */
package app.dortatra;

import android.view.View;

import com.ralrobex.pic_toolslibrary.pdf.PdfToImageActivity;

import com.permissionx.guolindev.PermissionMediator;
import com.permissionx.guolindev.request.PermissionBuilder;

public final class PdfToImageClickListener implements View.OnClickListener {
    public final PdfToImageActivity activity;
    public PdfToImageClickListener(PdfToImageActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View view){
        PermissionBuilder request = new PermissionMediator(activity).permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // All three handlers are set on the request before request() starts it with the result
        // callback.
        request.explainReasonBeforeRequest = true;
        request.explainReasonCallback = new PdfToImageActivity.RationaleCallback(activity);
        request.forwardToSettingsCallback = new PdfToImageActivity.SettingsCallback(activity);
        request.request(new PdfToImageActivity.ResultCallback(activity));
    }
}
