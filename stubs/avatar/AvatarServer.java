/*
 * Stand-in for the avatar picture server that the avatar maker downloads from (an outside server
 * the code knows only by its base URL, the setting avatar.host): a small HTTP server on 127.0.0.1
 * (a free port) that serves the PNG files of a folder, the Nth in name order as /avatar/N.png, and
 * answers 404 to anything else. The start command and the tests run it.
 */
package avatar;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AvatarServer {
    private static final Pattern PATH = Pattern.compile("/avatar/(\\d+)\\.png");
    private final File folder;

    public AvatarServer(File folder) {
        this.folder = folder;
    }

    /** Starts serving and returns the base URL, such as http://127.0.0.1:40123. */
    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        server.createContext("/", this::serve);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".png"));
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        int n = m.matches() ? Integer.parseInt(m.group(1)) : 0;
        if (files == null || n < 1 || n > files.length) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Arrays.sort(files);
        byte[] body = Files.readAllBytes(files[n - 1].toPath());
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
