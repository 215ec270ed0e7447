/*
 * Handles a click that copies text. It closes the dialog, puts the text on the clipboard as plain
 * text, and then shows an Alerter notice using the success strings and colour.
 */
package app.image;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.whwq.qujuhuihuawu.R;

import com.tapadoo.alerter.Alerter;

public final class CopyClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public CopyClickListener(AlertDialog dialog, Context context, String text) {
        this.dialog = dialog;
        this.context = context;
        this.text = text;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed first, so it is already gone before the notice appears.
        dialog.dismiss();
        final ClipboardManager clipboard = (ClipboardManager)
            context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "clipboard" is only the clip's label. The text passed to the constructor is the content.
        clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", text));

        // The context must be an Activity, or this cast throws a ClassCastException.
        Alerter alerter = Alerter.create((Activity) context);
        alerter.setTitle(R.string.copy_success_txt);
        alerter.setText(R.string.copy_success_tips);
        alerter.setBackgroundColorInt(context.getResources()
                .getColor(R.color.success));
        alerter.show();
    }
}
