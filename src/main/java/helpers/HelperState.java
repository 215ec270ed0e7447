/*
 * The dialog shown on a locked (paid) shape: the shape is for buyers only.
 */
package helpers;

import android.app.Dialog;
import android.content.Context;

import com.whwq.qujuhuihuawu.R;

public class HelperState extends Dialog {

    public HelperState(Context context, boolean cancelable) {
        super(context);
        setContentView(R.layout.dialog_led_paid);
        setCancelable(cancelable);
        findViewById(R.id.paid_ok).setOnClickListener(v -> dismiss());
    }
}
