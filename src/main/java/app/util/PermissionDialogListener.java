/*
 * The QR screen's answer to the storage PermissionDialog: agreeing records isFirstWritePremiss, so
 * the dialog is not shown again, and goes on to the granted path; cancelling leaves both as they
 * are.
 */
package app.util;

import com.ralrobex.smalltoolslibrary.QRCodeActivity;

import app.image.PermissionDialog;

public final class PermissionDialogListener implements PermissionDialog.DialogActionListener {
    public final QRCodeActivity activity;
    public final QRCodeActivity.PermissionListener listener;

    public PermissionDialogListener(QRCodeActivity activity, QRCodeActivity.PermissionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAgree() {
        PermissionPrefs.getInstance(activity).sharedPreferences.edit().putBoolean("isFirstWritePremiss", true).apply();
        listener.onPermissionGranted();
    }

    @Override
    public void onCancel() {
    }
}
