/*
 * Stand-in server for every remote service the app calls. One server on 127.0.0.1 (HTTPS on 443,
 * HTTP on 80 and 83) routes each request by its Host header and the longest matching path prefix to
 * a handler in this package. The code's host names resolve to 127.0.0.1 through stubs/server/hosts,
 * and TLS is trusted through the stub trust store made by tools/stub-certs.sh.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    private static final class Route {
        final String host;
        final String prefix;
        final HttpHandler handler;

        Route(String host, String prefix, HttpHandler handler) {
            this.host = host;
            this.prefix = prefix;
            this.handler = handler;
        }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    private static boolean started;

    static {
        route("login.microsoft.com", "/", new TokenHandler());
        route("policy-service.example", "/PRD/", new PolicyServiceHandler());
        route("api.policyhost.example", "/Motor/API/IMDTPService/", new PolicyServiceHandler());
        route("api.quotes.example", "/api/SyncMaster/rtoList.svc/", new MasterSyncHandler());
        route("quote-service.example", "/PRD/premiumService/", new PremiumServiceHandler());
        route("outlook.office365.com", "/EWS/", new ExchangeMailHandler());
        route("quote-api.example", "/api/SyncMaster/rtoList.svc/", new MfaOtpHandler());
        route("quote-api.example", "/api/SyncMaster/rtoList.svc/GetLatestDATA", new PiMasterHandler());
        route("api.motor-portal.example", "/AIIntegration/Api/change-password", new ChangePasswordHandler());
        ClaimLookHandler claimLook = new ClaimLookHandler();
        route("motorpi.insurer.example", "/motopiapi/MotoVeysClaimLook.asmx", claimLook);
        route("motor-api.example", "/motopiapi/MotoVeysClaimLook.asmx", claimLook);
        MsgServiceHandler messages = new MsgServiceHandler();
        route("mobilityapi.insurer.example", "/api/Msg/MsgService.svc/", messages);
        route("mobility-api.example", "/api/Msg/MsgService.svc/", messages);
        route("cognito-identity.ap-south-1.amazonaws.com", "/", new CognitoIdentityHandler());
        route("intl-in-motorpreinspection-prod.s3.amazonaws.com", "/", new S3Handler());
        route("intl-in-motorpreinspection-prod.s3-us-west-1.amazonaws.com", "/", new S3Handler());
    }

    private StubServer() {
    }

    static void route(String host, String prefix, HttpHandler handler) {
        ROUTES.add(new Route(host, prefix, handler));
    }

    /** Starts the servers once per JVM; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        HttpHandler dispatch = StubServer::dispatch;
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 50);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        https.createContext("/", dispatch);
        https.start();
        for (int port : new int[] {80, 83}) {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            http.createContext("/", dispatch);
            http.start();
        }
        started = true;
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pass = System.getProperty("stubs.keystore.password", "changeit").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("stubs.keystore", "target/stub-keystore.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            Route best = null;
            for (Route r : ROUTES) {
                if ((r.host.equals(host) || r.host.equals("*")) && path.startsWith(r.prefix)
                        && (best == null || r.prefix.length() > best.prefix.length())) {
                    best = r;
                }
            }
            if (best == null) {
                send(ex, 404, "text/plain", "no stand-in for " + host + path);
            } else {
                best.handler.handle(ex);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    /** Reads the whole request body as UTF-8. */
    public static String body(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    public static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    public static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }
}
