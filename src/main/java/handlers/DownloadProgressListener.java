/*
 * Shows an avatar download's progress: the percentage on the dialog's save button and on its
 * progress bar.
 */
package handlers;

import android.widget.ProgressBar;

import com.google.android.material.button.MaterialButton;

import app.progress.Progress;
import download.FileDownload;

public final class DownloadProgressListener implements FileDownload.ProgressListener {
    public final MaterialButton button;
    public final ProgressBar progressBar;

    public DownloadProgressListener(MaterialButton button, ProgressBar progressBar) {
        this.button = button;
        this.progressBar = progressBar;
    }

    @Override
    public void onProgress(Progress progress) {
        // A server that sends no length gives totalBytes -1: the bar then stays at 0.
        int percent = progress.totalBytes > 0 ? (int) (progress.currentBytes * 100 / progress.totalBytes) : 0;
        progressBar.setProgress(percent);
        button.setText(percent + "%");
    }
}
