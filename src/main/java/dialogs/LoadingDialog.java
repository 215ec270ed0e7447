/*
 * A small "please wait" dialog shown while a photo is being processed.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;

import com.whwq.qujuhuihuawu.R;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.loading);
        setCancelable(false);
    }
}
