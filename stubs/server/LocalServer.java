// Stand-in for the app's web server (ad configuration, more-apps list, images, lyrics): a small
// local HTTP server on this machine that answers each request from the files under a folder.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A request for /a/b is answered with the file root/a/b. When root/a/b is a folder, the query's
 * values, decoded and joined by " - ", name the file in it: /lyrics?artist=X&title=Y gives
 * root/lyrics/X - Y.txt. A missing file is a 404.
 */
public class LocalServer implements HttpHandler {
    public final File root;
    public final HttpServer http;

    public LocalServer(File root, int port) throws IOException {
        this.root = root;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        exchange.getRequestBody().readAllBytes();
        File file = new File(root, exchange.getRequestURI().getPath());
        String query = exchange.getRequestURI().getRawQuery();
        if (file.isDirectory() && query != null) {
            StringBuilder name = new StringBuilder();
            for (String pair : query.split("&")) {
                if (name.length() > 0) name.append(" - ");
                name.append(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
            }
            file = new File(file, name + ".txt");
        }
        boolean found = file.isFile() && file.getCanonicalPath().startsWith(root.getCanonicalPath());
        byte[] body = found ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(found ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
