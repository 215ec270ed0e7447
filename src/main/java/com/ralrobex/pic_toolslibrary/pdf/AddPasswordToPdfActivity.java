/*
 * Add a password to a PDF: type the password, then (after the storage permission) pick a PDF; it
 * is written again, encrypted with that password (pdfbox-android, 128-bit AES), in the app's
 * documents folder.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.permissionx.guolindev.callback.RequestCallback;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import app.dortatra.ActionClickListener;
import base.BaseActivity;

public class AddPasswordToPdfActivity extends BaseActivity {
    public static int STATE;
    /**
     * The last file written; set only after a save succeeds.
     */
    public File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pdfbox-android needs its resource loader initialised before any PDF is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        setContentView(R.layout.activity_add_password_pdf);
        findViewById(R.id.selectPdf).setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Reads the field on each call, so the permission callback and protect() both see the text
     * present at that moment.
     */
    public String password() {
        return ((EditText) findViewById(R.id.passwordInput)).getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one pickPdf starts the chooser with.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) protect(data.getData());
    }

    /** Writes the PDF at uri again, opened only with the typed password. */
    public void protect(Uri uri) {
        // Read when the chooser returns, so edits made while it was open count.
        String password = password();
        // Both the stream and the document are closed on success and on failure.
        try (InputStream in = getContentResolver().openInputStream(uri); PDDocument document = PDDocument.load(in)) {
            // The same password serves as owner and user password; a default AccessPermission
            // grants every permission once the file is opened.
            StandardProtectionPolicy policy = new StandardProtectionPolicy(password, password, new AccessPermission());
            policy.setEncryptionKeyLength(128);
            // The key length has to be on the policy before protect() reads it.
            document.protect(policy);
            // Written to the app's own documents folder; a millisecond timestamp keeps names
            // apart.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "protected_" + System.currentTimeMillis() + ".pdf");
            document.save(file);
            pdfFile = file;
            ((TextView) findViewById(R.id.resultText)).setText(getString(R.string.saved_to, file.getPath()));
            Toast.makeText(this, R.string.pdf_done, Toast.LENGTH_SHORT).show();
        } catch (IOException | SecurityException e) {
            // A PDF pdfbox cannot load or a stream the resolver refuses ends here; nothing is
            // saved and the old result text stays.
            Toast.makeText(this, R.string.pdf_unreadable, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reuses the PDF-to-image rationale dialog unchanged.
     */
    public static class RationaleCallback extends PdfToImageActivity.RationaleCallback {
        public RationaleCallback(AddPasswordToPdfActivity activity) {
            super(activity);
        }
    }

    /**
     * Likewise reuses its settings callback.
     */
    public static class SettingsCallback extends PdfToImageActivity.SettingsCallback {
        public SettingsCallback(AddPasswordToPdfActivity activity) {
            super(activity);
        }
    }

    public static class ResultCallback implements RequestCallback {
        public final AddPasswordToPdfActivity activity;

        public ResultCallback(AddPasswordToPdfActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
            // A grant with an empty password stops here with a hint and no chooser; a denial goes
            // on to pickPdf, which reports the denied permissions whatever the password.
            if (allGranted && activity.password().isEmpty()) {
                Toast.makeText(activity, R.string.pdf_password_hint, Toast.LENGTH_SHORT).show();
                return;
            }
            PdfToImageActivity.pickPdf(activity, allGranted, deniedList);
        }
    }
}
