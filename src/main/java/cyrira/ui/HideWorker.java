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
    Bitmap A = ((BitmapDrawable) this.activity.firstImage.getDrawable()).getBitmap();
    Bitmap sizeB = ((BitmapDrawable) this.activity.secondImage.getDrawable()).getBitmap();
    // The larger image by byte count is brought to the other's size. For example, 1000x800
    // ARGB_8888 (3,200,000 bytes) against 500x400 (800,000 bytes) resizes A to 500x400; any other
    // difference in width or height brings sizeB to A's size.
    if (A.getByteCount() > sizeB.getByteCount()) {
      A = BitmapFilters.resize(A, sizeB.getWidth(), sizeB.getHeight());
    } else if (A.getWidth() != sizeB.getWidth() || A.getHeight() != sizeB.getHeight()) {
      sizeB = BitmapFilters.resize(sizeB, A.getWidth(), A.getHeight());
    }
    Bitmap res = null;
    ProgressListener onProgressListener = new ProgressListener(HideWorker.this);
    if (BitmapFilters.isUsable(A) && BitmapFilters.isUsable(sizeB)) {
      BitmapFilters.reportProgress(onProgressListener, 0.1f);
      // normalize and adjust are called for their effect on A, with true here; sizeB gets the same
      // two calls below with false.
      BitmapFilters.normalize(A);
      BitmapFilters.reportProgress(onProgressListener, 0.2f);
      BitmapFilters.adjust(A, true);
      BitmapFilters.reportProgress(onProgressListener, 0.3f);
      // The buffer holds one int per pixel with row stride A.getWidth(), matching the setPixels
      // call that copies it back into A. setPixels needs A to be mutable, or it throws
      // IllegalStateException.
      int[] pixels = new int[A.getWidth() * A.getHeight()];
      BitmapFilters.forEachPixel(A, new InvertFilter(pixels, A.getWidth()));
      A.setPixels(pixels, 0, A.getWidth(), 0, 0, A.getWidth(), A.getHeight());
      BitmapFilters.reportProgress(onProgressListener, 0.4f);
      BitmapFilters.normalize(sizeB);
      BitmapFilters.reportProgress(onProgressListener, 0.5f);
      BitmapFilters.adjust(sizeB, false);
      BitmapFilters.reportProgress(onProgressListener, 0.6f);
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
      pixels = new int[A.getWidth() * A.getHeight()];
      // forEachPixel walks A while AddColorFilter is also given sizeB and the output buffer; the
      // filled buffer is then copied into the new bitmap C, which has A's size.
      Bitmap C = Bitmap.createBitmap(A.getWidth(), A.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(A, new AddColorFilter(sizeB, pixels, A.getWidth()));
      C.setPixels(pixels, 0, C.getWidth(), 0, 0, C.getWidth(), C.getHeight());
      BitmapFilters.reportProgress(onProgressListener, 0.7f);
      pixels = new int[C.getWidth() * C.getHeight()];
      // D and E both come from C. D comes from ChannelMixFilter alone, E from DivideColorFilter
      // together with sizeB, and D is kept to feed AlphaKeepFilter in the last pass.
      Bitmap D = Bitmap.createBitmap(C.getWidth(), C.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(C, new ChannelMixFilter(pixels, C.getWidth()));
      D.setPixels(pixels, 0, C.getWidth(), 0, 0, D.getWidth(), D.getHeight());
      BitmapFilters.reportProgress(onProgressListener, 0.8f);
      pixels = new int[C.getWidth() * C.getHeight()];
      Bitmap E = Bitmap.createBitmap(C.getWidth(), C.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(C, new DivideColorFilter(sizeB, pixels, C.getWidth()));
      E.setPixels(pixels, 0, C.getWidth(), 0, 0, E.getWidth(), E.getHeight());
      BitmapFilters.reportProgress(onProgressListener, 0.9f);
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
      pixels = new int[E.getWidth() * E.getHeight()];
      // The final bitmap walks E with AlphaKeepFilter reading D; progress reaches 1.0 only on this
      // path.
      res = Bitmap.createBitmap(E.getWidth(), E.getHeight(), Bitmap.Config.ARGB_8888);
      BitmapFilters.forEachPixel(E, new AlphaKeepFilter(D, pixels, E.getWidth()));
      res.setPixels(pixels, 0, E.getWidth(), 0, 0, res.getWidth(), res.getHeight());
      BitmapFilters.reportProgress(onProgressListener, 1.0f);
    }
    // Posted whether or not res was produced, so HideResultPoster always runs and the activity's
    // flags are set either way.
    activity.runOnUiThread(new HideResultPoster(HideWorker.this, res));
  }
}
