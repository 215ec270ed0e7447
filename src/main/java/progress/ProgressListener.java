/*
 * HideWorker's progress: each fraction goes to the UI thread as a ProgressUpdater.
 */
package progress;

import cyrira.ui.HideWorker;
import cyrira.ui.ProgressUpdater;

public final class ProgressListener {
    public final HideWorker worker;

    public ProgressListener(HideWorker worker) {
        this.worker = worker;
    }

    public void onProgress(float progress) {
        worker.activity.runOnUiThread(new ProgressUpdater(worker, progress));
    }
}
