/*
 * Opens a URL connection for a download and resumes from the bytes already received by sending an
 * open-ended Range header; it also reports the HTTP status code. startDownload must run before
 * getResponseCode, because the connection field stays null until then. If the request has no
 * User-Agent, it is filled from a process-wide default that is set once, lazily, and then stored
 * back into the request.
 */
package app.download;

import app.config.DownloadSettings;
import download.FileDownload;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

public class UrlDownloadConnection implements DownloadConnection {

    public URLConnection connection;

    public void startDownload(final FileDownload downloadRequest) throws IOException {
        connection = new URL(downloadRequest.url).openConnection();
        connection.setReadTimeout(downloadRequest.readTimeout);
        connection.setConnectTimeout(downloadRequest.connectTimeout);
        // With 1024 bytes already downloaded this gives "bytes=1024-", asking for everything from
        // that offset, and 0 asks for the whole resource; Locale.ENGLISH keeps the digits ASCII.
        String range = String.format(Locale.ENGLISH, "bytes=%d-", downloadRequest.downloadedBytes);
        connection.addRequestProperty("Range", range);
        if (downloadRequest.userAgent == null) {
            DownloadSettings settings = DownloadSettings.INSTANCE;
            // Lazily fill in the shared default User-Agent
            if (settings.defaultUserAgent == null) {
                // The second check inside the lock keeps racing threads from setting the default
                // twice.
                synchronized (DownloadSettings.class) {
                    if (settings.defaultUserAgent == null) {
                        settings.defaultUserAgent = "PRDownloader";
                    }
                }
            }
            downloadRequest.userAgent = settings.defaultUserAgent;
        }
        connection.addRequestProperty("User-Agent", downloadRequest.userAgent);
        connection.connect();
    }

    @Override
    public Object clone() {
        // The clone shares nothing with this instance: it is a fresh object with no connection.
        return new UrlDownloadConnection();
    }

    public int getResponseCode() throws IOException {
        if (connection instanceof HttpURLConnection) {
            return ((HttpURLConnection) connection).getResponseCode();
        }
        // Connections that are not HTTP, such as file URLs, have no status code and report 0.
        return 0;
    }
}
