/*
 * What the one-picture tools (black and white, frosted glass, sketch, nine-grid) share: pick a picture from
 * the gallery, show what the tool makes of it, and save that through the tool's task on a worker
 * thread behind the loading dialog.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.whwq.qujuhuihuawu.R;

import app.image.AppUtil;
import app.image.ImageLoader;
import base.BaseActivity;

public abstract class PictureToolActivity extends BaseActivity {
    public ImageView resultImage;

    /** The tool's title. */
    protected abstract int title();

    /** What the tool makes of the picked picture. */
    protected abstract Bitmap process(Bitmap source);

    /** Whether there is something to save: by default, a result is shown. */
    protected boolean hasResult() {
        return resultImage.getDrawable() != null;
    }

    /** The tool's save task. */
    protected abstract Runnable saveTask();

    protected abstract int requestCode();

    /** The tool's layout: resultImage, selectButton and saveButton at least. */
    protected int layout() {
        return R.layout.activity_picture_tool;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layout());
        setTitle(title());
        resultImage = findViewById(R.id.resultImage);
        findViewById(R.id.selectButton).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode()));
        findViewById(R.id.saveButton).setOnClickListener(v -> {
            if (!hasResult()) {
                Toast.makeText(this, R.string.请先选择图片, Toast.LENGTH_SHORT).show();
                return;
            }
            AppUtil.showLoading(this);
            new Thread(saveTask()).start();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != requestCode() || resultCode != RESULT_OK || data == null) return;
        Bitmap picked = ImageLoader.loadBitmap(ImageLoader.getPath(this, data.getData()), 1024, 1024);
        if (picked == null) {
            Toast.makeText(this, R.string.pic_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        resultImage.setImageBitmap(process(picked));
    }
}
