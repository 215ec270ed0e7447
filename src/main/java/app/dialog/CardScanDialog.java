/*
 * The consent dialog shown before the camera screens ask for the camera and storage permissions.
 * Agreeing or refusing closes it and tells the listener set on it (either of the two kinds).
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import com.whwq.qujuhuihuawu.R;

public class CardScanDialog extends Dialog {
    private Listener listener;
    private ActionListener actionListener;

    public CardScanDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.card_scan_dialog);
        setCancelable(false);
        findViewById(R.id.card_scan_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
            if (actionListener != null) actionListener.onAllow();
        });
        findViewById(R.id.card_scan_refuse).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
            if (actionListener != null) actionListener.onDeny();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public interface ActionListener {
        void onAllow();

        void onDeny();
    }
}
