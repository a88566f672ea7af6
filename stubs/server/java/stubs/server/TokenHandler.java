/*
 * Stand-in for the sign-in service's OAuth2 token endpoint (client_credentials): it issues a new
 * random bearer token for each request that names the grant type and carries a Basic header, and
 * remembers the tokens it issued. It checks no client credentials: the app's stay encoded.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class TokenHandler implements HttpHandler {

    static final Set<String> ISSUED = ConcurrentHashMap.newKeySet();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String form = StubServer.body(ex);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (!form.contains("grant_type=client_credentials") || auth == null || !auth.startsWith("Basic ")) {
            StubServer.send(ex, 400, "application/json", "{\"error\":\"invalid_request\"}");
            return;
        }
        String token = UUID.randomUUID().toString();
        ISSUED.add(token);
        StubServer.send(ex, 200, "application/json",
                "{\"token_type\":\"Bearer\",\"expires_in\":3599,\"access_token\":\"" + token + "\"}");
    }

    /** True when the request carries a bearer token that this stand-in issued. */
    public static boolean authorized(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") && ISSUED.contains(auth.substring(7).trim());
    }
}
