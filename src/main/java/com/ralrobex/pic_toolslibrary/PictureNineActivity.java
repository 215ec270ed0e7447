/*
 * Nine-grid picture: the picked picture is cut into a 3x3 grid by app.image.ImagePresenter
 * (ImageSplitter on a worker thread, ResultConsumer back here), the nine tiles are shown row by row
 * and saved as nine PNGs under jicheng/九宫格/.
 */
package com.ralrobex.pic_toolslibrary;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.whwq.qujuhuihuawu.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import alert.MessageDialog;
import app.image.AppUtil;
import app.image.ImagePresenter;

public class PictureNineActivity extends PictureToolActivity {
    /**
     * Request code the base class passes to the gallery chooser and checks again in
     * onActivityResult; it is a mutable static, so changing it changes both ends at once.
     */
    public static int REQUEST_CODE = 110;
    private static final String DIR = "/jicheng/九宫格/";
    /**
     * The anonymous subclass adds no members; the activity sets its callback in onCreate and its
     * bitmap in process() before calling process() on it.
     */
    public final ImagePresenter presenter = new ImagePresenter() {
    };
    /**
     * Views kept visible while the split runs: only resultImage, wrapped in an immutable
     * one-element list.
     */
    public List<ImageView> previewViews;
    public List<ImageView> pieceViews = new ArrayList<>();
    /**
     * Null until tiles are assigned; hasResult() and saveTask() both read it.
     */
    public List<Bitmap> pieces;
    public View progressView, hintView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resultImage is only assigned by the base onCreate, so this must follow super.onCreate.
        previewViews = Collections.singletonList(resultImage);
        int[] ids = {R.id.piece1, R.id.piece2, R.id.piece3, R.id.piece4, R.id.piece5, R.id.piece6, R.id.piece7, R.id.piece8, R.id.piece9};
        for (int id : ids) pieceViews.add(findViewById(id));
        progressView = findViewById(R.id.progressBar);
        hintView = findViewById(R.id.hintText);
        // Set after the views are found, since onSplitFailed touches progressView.
        presenter.callback = new SplitCallback(this);
    }

    @Override
    protected int layout() {
        return R.layout.activity_picture_nine;
    }

    @Override
    protected int title() {
        return R.string.nine_pic;
    }

    /** Starts the split and shows the picked picture until the tiles come. */
    @Override
    protected Bitmap process(Bitmap source) {
        for (ImageView view : previewViews) view.setVisibility(View.VISIBLE);
        // Tiles from an earlier picture are hidden while this one is split.
        for (ImageView view : pieceViews) view.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        presenter.bitmap = source;
        presenter.process();
        // Returning the source makes the base class show the picked picture in resultImage while
        // the tiles are pending.
        return source;
    }

    @Override
    protected boolean hasResult() {
        // Replaces the base check on resultImage's drawable, which is set as soon as a picture is
        // picked, before any tile exists.
        return pieces != null;
    }

    /** Writes the nine tiles as Image-yyyyMMdd-HH-mm-ss-1.png .. -9.png, row by row. */
    @Override
    protected Runnable saveTask() {
        // The task holds the list as it is when save is pressed, so assigning pieces later does
        // not change what this save writes.
        List<Bitmap> tiles = pieces;
        return () -> {
            // One timestamp for all tiles, so the files share a name and differ only in the -1 to
            // -9 suffix.
            String name = "Image-" + new SimpleDateFormat("yyyyMMdd-HH-mm-ss").format(new Date());
            String[] paths = new String[tiles.size()];
            boolean saved = true;
            for (int i = 0; i < paths.length; i++) {
                paths[i] = AppUtil.saveBitmap(tiles.get(i), DIR, name + "-" + (i + 1) + ".png");
                // A failed tile marks the whole save failed, but the loop still writes the
                // remaining tiles.
                saved &= paths[i] != null;
            }
            // The lambda needs an effectively final copy, as saved is reassigned in the loop.
            boolean done = saved;
            runOnUiThread(() -> {
                // Closes the loading dialog the base class opened before starting this task, on
                // both outcomes.
                AppUtil.loadingDialog.dismiss();
                if (!done) {
                    Toast.makeText(this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when every path is non-null, so the media scanner gets real files.
                MediaScannerConnection.scanFile(this, paths, null, null);
                MessageDialog messageDialog = MessageDialog.create(this);
                messageDialog.setTitle(R.string.保存成功);
                // All tiles go to the same folder, so the first path's parent names it for the
                // whole set.
                messageDialog.setMessage(getString(R.string.已保存到) + new File(paths[0]).getParent());
                messageDialog.setBackgroundColor(getResources().getColor(R.color.success));
                messageDialog.show();
            });
        };
    }

    @Override
    protected int requestCode() {
        return REQUEST_CODE;
    }

    /** Told by ErrorConsumer when the split fails; ResultConsumer reaches the activity through its activity field. */
    public static class SplitCallback implements ImagePresenter.Callback {
        public final PictureNineActivity activity;

        public SplitCallback(PictureNineActivity activity) {
            this.activity = activity;
        }

        /**
         * Only hides the progress bar; pieces and the preview stay as they were, so hasResult()
         * still reflects the last successful split.
         */
        public void onSplitFailed() {
            activity.progressView.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.nine_failed, Toast.LENGTH_SHORT).show();
        }
    }
}
