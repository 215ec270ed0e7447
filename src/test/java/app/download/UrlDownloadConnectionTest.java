/*
 * Runs a DownloadTask for a FileDownload against a local HTTP server and records what it sent and
 * what it reported. The server logs each request's Range and User-Agent headers, answers /a.png
 * with a six-byte body and every other path with 404. run puts progress and completion callbacks
 * into one event list, runs the task on the test thread, then idles the main looper so callbacks
 * posted there land before the assertions.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import download.FileDownload;
import download.RequestBuilder;
import downloadqueue.DownloadTask;

/** The avatar download's task fetches through UrlDownloadConnection and reports Progress. */
@RunWith(RobolectricTestRunner.class)
public class UrlDownloadConnectionTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private final List<String> headers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port; run reads the real one back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Stored as "Range UserAgent" with one space; an absent header shows as "null".
            headers.add(exchange.getRequestHeaders().getFirst("Range") + " " + exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = "avatar".getBytes(StandardCharsets.UTF_8);
            int code = exchange.getRequestURI().getPath().equals("/a.png") ? 200 : 404;
            // Length -1 sends no body, as used for the 404; the 200 sends the exact 6 bytes.
            exchange.sendResponseHeaders(code, code == 200 ? body.length : -1);
            if (code == 200) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private FileDownload run(String path, long downloadedBytes, String userAgent, List<String> events) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        FileDownload request = new FileDownload(new RequestBuilder(url, folder.getRoot().getPath(), "a.png"));
        // This value becomes the Range start: 0 gives "bytes=0-", 1024 gives "bytes=1024-".
        request.downloadedBytes = downloadedBytes;
        request.userAgent = userAgent;
        request.progressListener = progress -> events.add(progress.toString());
        request.downloadListener = new FileDownload.DownloadListener() {
            public void onDownloadComplete() { events.add("done"); }
            public void onError(String message) { events.add("error " + message); }
        };
        // run() is called directly, so the download is over before the looper is idled.
        new DownloadTask(request).run();
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    @Test
    public void downloadsWholeFileWithDefaultAgentAndReportsProgress() throws Exception {
        List<String> events = new ArrayList<>();
        FileDownload request = run("/a.png", 0, null, events);
        assertEquals("bytes=0- PRDownloader", headers.get(0));
        // A null userAgent is replaced on the request itself by the default agent, and that same
        // string is what the server received.
        assertEquals("PRDownloader", request.userAgent);
        assertEquals("avatar", new String(Files.readAllBytes(new File(folder.getRoot(), "a.png").toPath()), StandardCharsets.UTF_8));
        // Only the last two events are checked, since the number of progress events before them
        // isn't fixed; the last must report 6 of 6 bytes, then done.
        assertEquals("Progress{currentBytes=6, totalBytes=6}", events.get(events.size() - 2));
        assertEquals("done", events.get(events.size() - 1));
    }

    @Test
    public void resumesFromDownloadedBytesAndFailsOnHttpError() {
        List<String> events = new ArrayList<>();
        run("/missing.png", 1024, "app", events);
        assertEquals("bytes=1024- app", headers.get(0));
        // On a 404 the list holds only the error: no progress and no done.
        assertEquals("[error HTTP 404]", events.toString());
    }
}
