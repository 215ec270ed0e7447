/*
 * Text on a picture: pick a picture, type the text, choose the text's background colour (the colour
 * dialog) and its size (seekBar), and save the picture with the text in a band across its foot as a
 * PNG under jicheng/图片加文字/.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.image.AppUtil;
import app.image.FileUtil;
import app.image.GalleryPickListener;
import app.image.ImageLoader;
import app.ui.click.ActionDispatchClickListener;
import app.ui.click.MultiLightActionClickListener;
import app.ui.click.MultiLightPictureClickListener;
import app.ui.click.PictureSubmitClickListener;
import base.BaseActivity;

public class PictureTextActivity extends BaseActivity {
    public static int REQUEST_CODE = 107;
    /**
     * Fill colour of the text band; white until the colour dialog changes it.
     */
    public int backgroundColor = Color.WHITE;
    public Binding binding;
    /**
     * Path of the last readable pick; left unchanged when a pick fails.
     */
    public String selectedImage;
    /**
     * Bitmap the compose thread draws on; null until a picture loads.
     */
    public Bitmap sourceImage;
    /**
     * Bound to the main looper so the compose thread can report through it; msg.obj is the saved
     * file's path, or null when writing failed.
     */
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        // The loading dialog is closed on both outcomes, before the toast.
        AppUtil.loadingDialog.dismiss();
        if (msg.obj != null) {
            Toast.makeText(this, getString(R.string.saved_to, msg.obj), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
        return true;
    });

    /** The views the listeners read. */
    public static class Binding {
        public TextInputEditText textEdit;
        public TextInputLayout textInputLayout;
        public SeekBar seekBar;
        public ImageView image;
        public View colorView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which read this layout.
        setContentView(R.layout.activity_picture_text);
        binding = new Binding();
        binding.textEdit = findViewById(R.id.textEdit);
        binding.textInputLayout = findViewById(R.id.textInputLayout);
        binding.seekBar = findViewById(R.id.seekBar);
        binding.image = findViewById(R.id.image);
        binding.colorView = findViewById(R.id.colorView);
        findViewById(R.id.backButton).setOnClickListener(new ActionDispatchClickListener(this, 2));
        binding.colorView.setOnClickListener(new MultiLightActionClickListener(this, 1));
        findViewById(R.id.selectButton).setOnClickListener(new MultiLightPictureClickListener(this, 2));
        findViewById(R.id.saveButton).setOnClickListener(new PictureSubmitClickListener(this, 2));
    }

    /** A new time-stamped PNG file under jicheng/图片加文字/. */
    public File createOutputFile() {
        String dir = FileUtil.getRootPath().concat("/jicheng/图片加文字/");
        FileUtil.createDir(dir);
        return new File(dir, "Image-" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date()) + ".png");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to this activity's own gallery request that carry data are handled.
        if (requestCode != REQUEST_CODE || resultCode != RESULT_OK || data == null) return;
        String path = ImageLoader.getPath(this, data.getData());
        // Loaded with 1024 by 1024 passed as bounds to ImageLoader; the composed PNG is drawn from
        // this bitmap, not from the file at path.
        Bitmap picked = ImageLoader.loadBitmap(path, 1024, 1024);
        if (picked == null) {
            Toast.makeText(this, R.string.pic_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        // Both fields change together and only after a successful load.
        selectedImage = path;
        sourceImage = picked;
        binding.image.setImageBitmap(picked);
    }

    /** Opens the gallery once storage permission is settled. */
    public static class PermissionCallback extends GalleryPickListener {
        public PermissionCallback(PictureTextActivity activity) {
            // Passes REQUEST_CODE so the gallery's answer lands in onActivityResult above.
            super(activity, REQUEST_CODE, R.string.no_storage_permission);
        }
    }

    /** Draws the text, textSize pixels high, on a band of the background colour at the picture's foot and writes the PNG. */
    public class ImageComposeThread extends Thread {
        final Handler handler;
        final Bitmap source;
        final File file;
        final int color;
        final String text;
        final int textSize;

        public ImageComposeThread(Handler handler, Bitmap source, File file, int color, String text, int textSize) {
            this.handler = handler;
            this.source = source;
            this.file = file;
            this.color = color;
            this.text = text;
            // Clamped to at least 1, so a seekBar at 0 still draws 1-pixel text on a band 1.5
            // pixels high.
            this.textSize = Math.max(textSize, 1);
        }

        @Override
        public void run() {
            // Canvas needs a mutable bitmap, so drawing goes onto an ARGB_8888 copy and the source
            // stays untouched for later saves.
            Bitmap out = source.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(out);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            // Band height is 1.5 times the text size, e.g. 40 px text gets a 60 px band.
            float band = textSize * 1.5f;
            canvas.drawRect(0, out.getHeight() - band, out.getWidth(), out.getHeight(), paint);
            // The text is always black, whatever the band colour.
            paint.setColor(Color.BLACK);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            // Align.CENTER centres it horizontally; vertically the baseline is the band's middle
            // minus half of ascent+descent, ascent being negative. With a 1000 px picture, a 60 px
            // band, ascent -30 and descent 10, the baseline is 970 + 10 = 980.
            canvas.drawText(text, out.getWidth() / 2f, out.getHeight() - band / 2 - (paint.ascent() + paint.descent()) / 2, paint);
            // Stays null if opening or writing the file throws, which the handler shows as a
            // failure.
            String saved = null;
            try (FileOutputStream stream = new FileOutputStream(file)) {
                out.compress(Bitmap.CompressFormat.PNG, 100, stream);
                saved = file.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent whatever happened, so the handler always closes the loading dialog.
            handler.obtainMessage(0, saved).sendToTarget();
        }
    }
}
