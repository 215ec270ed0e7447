/*
 * Stand-in for PRDownloader's DownloadRequestQueue: the requests under way, by id, and the
 * sequence counter.
 */
package downloadqueue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import download.FileDownload;

public class RequestQueue {
    private static final RequestQueue INSTANCE = new RequestQueue();
    public final Map<Integer, FileDownload> currentRequests = new ConcurrentHashMap<>();
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public static RequestQueue getInstance() {
        return INSTANCE;
    }
}
