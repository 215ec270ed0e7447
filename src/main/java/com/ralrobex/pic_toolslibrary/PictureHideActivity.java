/*
 * Hidden picture: the first picture shows on a white background, the second on a black one.
 * Each picture is picked behind PermissionGate and kept as a mutable bitmap, since HideWorker
 * writes into it; the start button (ToolbarStyleClick kind 2) runs HideWorker, which saves the
 * result. isReady (both pictures there) and isIdle (no run going) are cleared by the start button
 * and set again by HideResultPoster.
 */
package com.ralrobex.pic_toolslibrary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.whwq.qujuhuihuawu.R;

import app.drawui.PenModeClick;
import app.drawui.RedoClick;
import app.drawui.ToolbarStyleClick;
import app.drawui.UndoClick;
import app.image.GalleryPickListener;
import app.image.ImageLoader;
import base.BaseActivity;

public class PictureHideActivity extends BaseActivity {
    public static int REQUEST_CODE = 108;
    public ImageView firstImage, secondImage;
    public boolean isReady;
    public boolean isIdle = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        setTitle(R.string.hide_pic);
        firstImage = findViewById(R.id.firstImage);
        secondImage = findViewById(R.id.secondImage);
        firstImage.setOnClickListener(new RedoClick(this, 2));
        secondImage.setOnClickListener(new PenModeClick(this, 2));
        findViewById(R.id.backButton).setOnClickListener(new UndoClick(this, 2));
        findViewById(R.id.startButton).setOnClickListener(new ToolbarStyleClick(this, 2));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageView target = requestCode == REQUEST_CODE ? firstImage : requestCode == REQUEST_CODE + 1 ? secondImage : null;
        if (target == null || resultCode != RESULT_OK || data == null) return;
        Bitmap picked = ImageLoader.loadBitmap(ImageLoader.getPath(this, data.getData()), 1024, 1024);
        if (picked == null) {
            Toast.makeText(this, R.string.pic_unreadable, Toast.LENGTH_SHORT).show();
            return;
        }
        target.setImageBitmap(picked.copy(Bitmap.Config.ARGB_8888, true));
        isReady = firstImage.getDrawable() != null && secondImage.getDrawable() != null;
    }

    /** Picks the first picture once storage may be read. */
    public static class PickPermissionCallback extends GalleryPickListener {
        public PickPermissionCallback(PictureHideActivity activity) {
            super(activity, REQUEST_CODE, R.string.please_examine_premiss);
        }
    }

    /** Picks the second picture. */
    public static class ListPermissionCallback extends GalleryPickListener {
        public ListPermissionCallback(PictureHideActivity activity) {
            super(activity, REQUEST_CODE + 1, R.string.please_examine_premiss);
        }
    }
}
