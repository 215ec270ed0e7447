/*
 * PDF to images: after the storage permission, pick a PDF; each page is drawn (pdfbox-android's
 * renderer) and written as a PNG picture in the app's pictures folder.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;
import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.dortatra.PdfToImageClickListener;
import app.dortatra.SettingsPermissionRationale;
import base.BaseActivity;

public class PdfToImageActivity extends BaseActivity {
    public static int STATE;
    /**
     * Files written by the latest convert call, in page order.
     */
    public final List<File> imageFiles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pdfbox-android needs its resource loader initialised before any PDF is loaded.
        PDFBoxResourceLoader.init(getApplicationContext());
        setContentView(R.layout.activity_pdf_to_image);
        findViewById(R.id.selectPdf).setOnClickListener(new PdfToImageClickListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the chooser pickPdf opens.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null && data.getData() != null) convert(data.getData());
    }

    /** Writes one PNG per page of the PDF at uri. */
    public void convert(Uri uri) {
        // Emptied first so the list describes only this PDF; files from earlier runs stay on disk.
        imageFiles.clear();
        // One millisecond stamp for all pages, giving names like pdf_<stamp>_1.png,
        // pdf_<stamp>_2.png.
        String name = "pdf_" + System.currentTimeMillis();
        try (InputStream in = getContentResolver().openInputStream(uri); PDDocument document = PDDocument.load(in)) {
            PDFRenderer renderer = new PDFRenderer(document);
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                // Scale 2 renders at twice pdfbox's 72-dpi page size, e.g. a 595×842-point A4 page
                // becomes 1190×1684 pixels.
                Bitmap page = renderer.renderImage(i, 2f);
                File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + "_" + (i + 1) + ".png");
                try (FileOutputStream out = new FileOutputStream(file)) {
                    page.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                // Added only after its file is written, so the count shown after the loop is the
                // number of pages saved; for a PDF with no pages it is 0 and the folder shown is
                // empty.
                imageFiles.add(file);
                // Only the first page is previewed.
                if (i == 0) ((ImageView) findViewById(R.id.preview)).setImageBitmap(page);
            }
            ((TextView) findViewById(R.id.resultText)).setText(getString(R.string.pdf_images_saved, imageFiles.size(),
                    imageFiles.isEmpty() ? "" : imageFiles.get(0).getParent()));
        } catch (IOException | SecurityException e) {
            // If a page fails midway, the earlier pages stay written and listed, but the result
            // text is not updated.
            Toast.makeText(this, R.string.pdf_unreadable, Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the file chooser for a PDF; its answer comes back under request code 1. */
    static void pickPdf(BaseActivity activity, boolean allGranted, List<String> deniedList) {
        // Shared by both PDF screens: on a full grant it opens the chooser for PDFs only, under
        // request code 1, which each screen's onActivityResult checks.
        if (allGranted) {
            activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), 1);
        } else {
            // Otherwise the denied permission names are shown in a long toast.
            Toast.makeText(activity, "这些权限被拒绝: " + deniedList, Toast.LENGTH_LONG).show();
        }
    }

    public static class RationaleCallback implements ExplainReasonCallback {
        /**
         * The activity is accepted to match the callers' constructor calls and is not kept.
         */
        public RationaleCallback(BaseActivity activity) {}

        @Override
        public void onExplainReason(ExplainScope scope, List<String> deniedList) {
            // Shows permissionx's reason dialog for the denied permissions, with confirm and
            // cancel buttons.
            scope.showRequestReasonDialog(deniedList, "读取和保存PDF需要您的存储权限", "好的", "取消");
        }
    }

    public static class SettingsCallback extends SettingsPermissionRationale {
        /**
         * Keeps nothing; all behaviour comes from SettingsPermissionRationale.
         */
        public SettingsCallback(BaseActivity activity) {}
    }

    public static class ResultCallback implements RequestCallback {
        public final PdfToImageActivity activity;

        public ResultCallback(PdfToImageActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
            // Unlike the password screen, nothing typed is checked before the chooser opens.
            pickPdf(activity, allGranted, deniedList);
        }
    }
}
