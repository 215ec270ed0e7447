/*
 * Background thread that combines the pictures in PictureHideActivity's firstImage and secondImage
 * into one result bitmap. It first brings both to the same dimensions, then runs a fixed chain of
 * BitmapFilters passes and per-pixel filters that mix the two images. After each stage it reports
 * progress from 0.1 to 1.0 through a single ProgressListener. At the end it hands the result, or
 * null if either bitmap fails isUsable, to HideResultPoster on the UI thread.
 */
package cyrira.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.ralrobex.pic_toolslibrary.PictureHideActivity;

import java.util.Objects;

import app.image.AddColorFilter;
import app.image.AlphaKeepFilter;
import app.image.BitmapFilters;
import app.image.ChannelMixFilter;
import app.image.DivideColorFilter;
import app.image.InvertFilter;

import progress.ProgressListener;

public class HideWorker extends Thread{
  public final PictureHideActivity activity;
  public HideWorker(PictureHideActivity activity) {
    super();
    this.activity = activity;
  }
  @Override
  public void run() {
    Objects.requireNonNull(activity);
    Bitmap first = ((BitmapDrawable) this.activity.firstImage.getDrawable()).getBitmap();
    Bitmap second = ((BitmapDrawable) this.activity.secondImage.getDrawable()).getBitmap();
    // The larger image by byte count is brought to the other's size. For example, 1000x800
    // ARGB_8888 (3,200,000 bytes) against 500x400 (800,000 bytes) resizes first to 500x400; any other
    // difference in width or height brings second to first's size.
    if (first.getByteCount() > second.getByteCount()) {
      first = BitmapFilters.resize(first, second.getWidth(), second.getHeight());
    } else if (first.getWidth() != second.getWidth() || first.getHeight() != second.getHeight()) {
      second = BitmapFilters.resize(second, first.getWidth(), first.getHeight());
    }
    Bitmap result = null;
    ProgressListener progressListener = new ProgressListener(HideWorker.this);
    if (BitmapFilters.isUsable(first) && BitmapFilters.isUsable(second)) {
      BitmapFilters.reportProgress(progressListener, 0.1f);
      // normalize and adjust are called for their effect on first, with true here; second gets the same
      // two calls below with false.
      BitmapFilters.normalize(first);
      BitmapFilters.reportProgress(progressListener, 0.2f);
      BitmapFilters.adjust(first, true);
      BitmapFilters.reportProgress(progressListener, 0.3f);
      // The buffer holds one int per pixel with row stride first.getWidth(), matching the setPixels
      // call that copies it back into first. setPixels needs first to be mutable, or it throws
      // IllegalStateException.
      int[] pixels = new int[first.getWidth() * first.getHeight()];
      BitmapFilters.forEachPixel(first, new InvertFilter(pixels, first.getWidth()));
      first.setPixels(pixels, 0, first.getWidth(), 0, 0, first.getWidth(), first.getHeight());
      BitmapFilters.reportProgress(progressListener, 0.4f);
      BitmapFilters.normalize(second);
      BitmapFilters.reportProgress(progressListener, 0.5f);
      BitmapFilters.adjust(second, false);
      BitmapFilters.reportProgress(progressListener, 0.6f);
      // insertion sort of a fixed array; the result is not used
      int[] order = {1, 2, 3};
      for (int i = 1; i < 3; i++) {
        int key = order[i];
        int j;
        for (j = i - 1; j >= 0 && key < order[j]; j--) {
          order[j + 1] = order[j];
        }
        order[j + 1] = key;
      }
      pixels = new int[first.getWidth() * first.getHeight()];
      // forEachPixel walks first while AddColorFilter is also given second and the output buffer; the
      // filled buffer is then copied into the new bitmap sum, which has first's size.
      Bitmap sum = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(first, new AddColorFilter(second, pixels, first.getWidth()));
      sum.setPixels(pixels, 0, sum.getWidth(), 0, 0, sum.getWidth(), sum.getHeight());
      BitmapFilters.reportProgress(progressListener, 0.7f);
      pixels = new int[sum.getWidth() * sum.getHeight()];
      // alphaSource and divided both come from sum. alphaSource comes from ChannelMixFilter alone,
      // divided from DivideColorFilter together with second, and alphaSource is kept to feed
      // AlphaKeepFilter in the last pass.
      Bitmap alphaSource = Bitmap.createBitmap(sum.getWidth(), sum.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(sum, new ChannelMixFilter(pixels, sum.getWidth()));
      alphaSource.setPixels(pixels, 0, sum.getWidth(), 0, 0, alphaSource.getWidth(), alphaSource.getHeight());
      BitmapFilters.reportProgress(progressListener, 0.8f);
      pixels = new int[sum.getWidth() * sum.getHeight()];
      Bitmap divided = Bitmap.createBitmap(sum.getWidth(), sum.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(sum, new DivideColorFilter(second, pixels, sum.getWidth()));
      divided.setPixels(pixels, 0, sum.getWidth(), 0, 0, divided.getWidth(), divided.getHeight());
      BitmapFilters.reportProgress(progressListener, 0.9f);
      // insertion sort of a fixed array; the result is not used
      int[] order2 = {1, 2, 3};
      for (int i = 1; i < 3; i++) {
        int key = order2[i];
        int j;
        for (j = i - 1; j >= 0 && key < order2[j]; j--) {
          order2[j + 1] = order2[j];
        }
        order2[j + 1] = key;
      }
      pixels = new int[divided.getWidth() * divided.getHeight()];
      // The final bitmap walks divided with AlphaKeepFilter reading alphaSource; progress reaches
      // 1.0 only on this path.
      result = Bitmap.createBitmap(divided.getWidth(), divided.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(divided, new AlphaKeepFilter(alphaSource, pixels, divided.getWidth()));
      result.setPixels(pixels, 0, divided.getWidth(), 0, 0, result.getWidth(), result.getHeight());
      BitmapFilters.reportProgress(progressListener, 1.0f);
    }
    // Posted whether or not result was produced, so HideResultPoster always runs and the activity's
    // flags are set either way.
    activity.runOnUiThread(new HideResultPoster(HideWorker.this, result));
  }
}
