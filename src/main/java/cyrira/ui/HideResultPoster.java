/*
 * Takes HideWorker's result. It starts a new thread running HiddenImageSaveTask for the bitmap,
 * then sets isReady and isIdle on the activity, so the start button works again. It does this even when result is null, which
 * HideWorker passes when an input fails isUsable.
 */
package cyrira.ui;

import android.graphics.Bitmap;

import java.util.Objects;

public final class HideResultPoster implements Runnable {
  public final HideWorker worker;
  public final Bitmap result;
  public HideResultPoster(HideWorker hideWorker, Bitmap bitmap) {
    this.worker = hideWorker;
    this.result = bitmap;
  }
  @Override
  public final void run() {
    Objects.requireNonNull(worker);
    new Thread(new HiddenImageSaveTask(worker, result)).start();
    worker.activity.isReady = true;
    worker.activity.isIdle = true;
  }
}
