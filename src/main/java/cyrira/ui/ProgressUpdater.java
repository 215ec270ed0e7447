/*
 * Runnable that sets the activity's progress_bar from a fraction: 0.45 becomes 45 and 1.0 becomes
 * 100, with the cast to int truncating. It touches a view, so it has to run on the UI thread.
 */
package cyrira.ui;

import androidx.core.widget.ContentLoadingProgressBar;

import com.whwq.qujuhuihuawu.R;

public final class ProgressUpdater implements Runnable {
  public final HideWorker worker;
  public final float progress;
  public ProgressUpdater(HideWorker hideWorker, float progress) {
    this.worker = hideWorker;
    this.progress = progress;
  }
  @Override
  public final void run() {
    ContentLoadingProgressBar progressBar = worker.activity.findViewById(R.id.progress_bar);
    progressBar.setProgress((int) (progress * 100.0f));
  }
}
