/*
 * Stand-in for the app store's details page (play.google.com /store/apps/details?id=<package>),
 * which the app's update check (GetLatestVersion with no url) reads the published version from.
 * It keeps the version published for each package (publish(...)) and answers the page with that
 * version in the softwareVersion item; an unknown package is a 404.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StoreHandler implements HttpHandler {

    /** Package name -> published version name. */
    static final Map<String, String> PUBLISHED = new ConcurrentHashMap<>();

    public static void publish(String packageName, String versionName) {
        PUBLISHED.put(packageName, versionName);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String id = null;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("id=")) {
                    id = URLDecoder.decode(pair.substring(3), StandardCharsets.UTF_8);
                }
            }
        }
        String version = id == null ? null : PUBLISHED.get(id);
        if (version == null) {
            StubServer.send(ex, 404, "text/html", "<html><body>We're sorry, the requested URL was not found on this server.</body></html>");
            return;
        }
        StubServer.send(ex, 200, "text/html", "<html><body><h1>" + id + "</h1>"
                + "<div>Current Version</div><div itemprop=\"softwareVersion\"> " + version + " </div></body></html>");
    }
}
