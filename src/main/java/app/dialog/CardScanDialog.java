/*
 * The consent dialog shown before the camera screens ask for the camera and storage permissions
 * (the app's permission dialog layout, with the camera's reason). Agreeing or refusing closes it
 * and tells the listener set on it (either of the two kinds).
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.whwq.qujuhuihuawu.R;

public class CardScanDialog extends Dialog {
    private Listener listener;
    private ActionListener actionListener;

    public CardScanDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.premiss_dialog_layout);
        setCancelable(false);
        ((TextView) findViewById(R.id.protocol_content)).setText("拍照需要使用相机，保存照片需要读写本地存储。是否同意授予相机与本地存储权限？");
        findViewById(R.id.protocol_agree).setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
            if (actionListener != null) actionListener.onAllow();
        });
        findViewById(R.id.protocol_cancel).setOnClickListener(v -> {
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
