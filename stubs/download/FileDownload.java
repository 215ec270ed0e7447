/*
 * Stand-in for PRDownloader's DownloadRequest (the library is not served): one file to fetch from
 * url into dirPath/fileName, with its listeners and queue state. downloadqueue.DownloadTask does
 * the work.
 */
package download;

import java.util.concurrent.Future;

import app.progress.Progress;

public class FileDownload {
    public final String url;
    public final String dirPath;
    public final String fileName;
    public int readTimeout = 10000;
    public int connectTimeout = 10000;
    /** Bytes already in the file; the connection asks for the rest (app.download.UrlDownloadConnection). */
    public long downloadedBytes;
    public String userAgent;
    public Object startListener;
    public Object pauseListener;
    public ProgressListener progressListener;
    public DownloadListener downloadListener;
    public int downloadId;
    /** 1 queued, 2 running, 3 completed, 4 failed. */
    public int status;
    public int sequenceNumber;
    public Future<?> future;

    public FileDownload(RequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public interface ProgressListener {
        void onProgress(Progress progress);
    }

    public interface DownloadListener {
        void onDownloadComplete();

        void onError(String message);
    }
}
