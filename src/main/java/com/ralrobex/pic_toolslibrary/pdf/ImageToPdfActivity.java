/*
 * Images to PDF: after the storage permission, pick several pictures, see them in a grid, tap one
 * to delete it, and write them as one PDF, a page the size of each picture
 * (android.graphics.pdf.PdfDocument), in the app's documents folder.
 */
package com.ralrobex.pic_toolslibrary.pdf;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.dortatra.DialogButtonListener;
import app.dortatra.EmptySelectionCheck;
import app.dortatra.ImageGridAdapter;
import app.dortatra.ImageItemClickListener;
import base.BaseActivity;

public class ImageToPdfActivity extends BaseActivity {
    public static int STATE;
    /**
     * The same list is handed to the adapter, so changes here show in the grid after
     * notifyDataSetChanged; its order is the page order.
     */
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public ImageGridAdapter imageAdapter;
    /**
     * The last PDF written; set only on success.
     */
    public File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_to_pdf);
        imageAdapter = new ImageGridAdapter(this, imageUris);
        GridView grid = findViewById(R.id.imageGrid);
        grid.setAdapter(imageAdapter);
        grid.setOnItemClickListener(new ImageItemClickListener(this));
        findViewById(R.id.selectImages).setOnClickListener(new DialogButtonListener(this, 0));
        // createPdf runs on the main thread and decodes every picture there.
        findViewById(R.id.createPdf).setOnClickListener(v -> createPdf());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the picker this screen starts.
        if (requestCode != 1 || resultCode != RESULT_OK || data == null) return;
        // A multiple pick arrives as ClipData, a single one through getData.
        ClipData clip = data.getClipData();
        if (clip != null) {
            // Picks are appended, so several rounds add up and a picture picked twice becomes two
            // pages.
            for (int i = 0; i < clip.getItemCount(); i++) imageUris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            imageUris.add(data.getData());
        }
        imageAdapter.notifyDataSetChanged();
    }

    /** Writes the picked pictures as one PDF, or asks for pictures when none is picked. */
    public void createPdf() {
        if (imageUris.isEmpty()) {
            runOnUiThread(new EmptySelectionCheck(this));
            return;
        }
        // Created outside the try so the finally block can close it on every path.
        PdfDocument document = new PdfDocument();
        try {
            for (Uri uri : imageUris) {
                Bitmap bitmap;
                try (InputStream in = getContentResolver().openInputStream(uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                // One unreadable picture aborts the whole PDF before any file is created.
                if (bitmap == null) throw new IOException("not a picture: " + uri);
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(
                        bitmap.getWidth(), bitmap.getHeight(), document.getPages().size() + 1).create());
                page.getCanvas().drawBitmap(bitmap, 0, 0, null);
                // PdfDocument allows one open page at a time, so each page is finished before the
                // next starts.
                document.finishPage(page);
            }
            // A millisecond timestamp keeps file names apart.
            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "images_" + System.currentTimeMillis() + ".pdf");
            try (FileOutputStream out = new FileOutputStream(file)) {
                document.writeTo(out);
            }
            pdfFile = file;
            ((TextView) findViewById(R.id.resultText)).setText(getString(R.string.saved_to, file.getPath()));
            Toast.makeText(this, R.string.pdf_done, Toast.LENGTH_SHORT).show();
        } catch (IOException | SecurityException e) {
            // Any read, decode or write failure shows one toast; pdfFile and the result text keep
            // their old values.
            Toast.makeText(this, R.string.pdf_failed, Toast.LENGTH_SHORT).show();
        } finally {
            document.close();
        }
    }
}
