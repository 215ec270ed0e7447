/*
 * Stand-in for PRDownloader's DownloadRunnable: fetches the request's url over HTTP (through the
 * app's app.download.UrlDownloadConnection) into
 * dirPath/fileName on the download executor, reporting progress and the end on the main thread,
 * then leaves the queue.
 */
package downloadqueue;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.download.UrlDownloadConnection;
import app.progress.Progress;
import download.FileDownload;

public class DownloadTask implements Runnable {
    private final FileDownload request;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadTask(FileDownload request) {
        this.request = request;
    }

    @Override
    public void run() {
        request.status = 2;
        try {
            UrlDownloadConnection connection = new UrlDownloadConnection();
            connection.startDownload(request);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new java.io.IOException("HTTP " + code);
            long total = connection.connection.getContentLengthLong();
            long done = 0;
            new File(request.dirPath).mkdirs();
            try (InputStream in = connection.connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(request.dirPath, request.fileName))) {
                byte[] buffer = new byte[8192];
                // Nothing in this loop checks for pause or cancel, unlike PRDownloader's task,
                // which stops the copy when the request is paused or cancelled.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = done;
                    if (request.progressListener != null) main.post(() -> request.progressListener.onProgress(new Progress(now, total)));
                }
            }
            request.status = 3;
            RequestQueue.getInstance().currentRequests.remove(request.downloadId);
            if (request.downloadListener != null) main.post(request.downloadListener::onDownloadComplete);
        } catch (Exception e) {
            request.status = 4;
            RequestQueue.getInstance().currentRequests.remove(request.downloadId);
            if (request.downloadListener != null) main.post(() -> request.downloadListener.onError(String.valueOf(e.getMessage())));
        }
    }
}
