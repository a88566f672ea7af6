/*
 * Stand-in for Amazon Cognito Identity (cognito-identity.<region>.amazonaws.com), the credentials
 * service behind the upload's CognitoCachingCredentialsProvider. It speaks the service's JSON
 * protocol (POST /, X-Amz-Target AWSCognitoIdentityService.<operation>): GetId gives each new
 * caller of a pool a new identity id; GetCredentialsForIdentity issues temporary credentials (access
 * key, secret, session token, expiry in one hour) for an identity it gave out, and remembers them so
 * that S3Handler accepts only requests signed with credentials issued here.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class CognitoIdentityHandler implements HttpHandler {

    public static final class Credentials {
        public final String accessKeyId, sessionToken;
        public final long expiresAt;

        Credentials(String accessKeyId, String sessionToken, long expiresAt) {
            this.accessKeyId = accessKeyId;
            this.sessionToken = sessionToken;
            this.expiresAt = expiresAt;
        }
    }

    private static final String JSON = "application/x-amz-json-1.1";
    private static final String UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final String MIXED = UPPER + "abcdefghijklmnopqrstuvwxyz+/";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Identity id -> identity pool id, for every identity given out. */
    private static final Map<String, String> IDENTITIES = new ConcurrentHashMap<>();
    /** Access key id -> credentials, for every set issued. */
    private static final Map<String, Credentials> ISSUED = new ConcurrentHashMap<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String target = String.valueOf(ex.getRequestHeaders().getFirst("X-Amz-Target"));
        JsonObject req;
        try {
            req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        } catch (RuntimeException e) {
            error(ex, "SerializationException", "request body is not a JSON object");
            return;
        }
        if (target.equals("AWSCognitoIdentityService.GetId")) {
            getId(ex, req);
        } else if (target.equals("AWSCognitoIdentityService.GetCredentialsForIdentity")) {
            getCredentials(ex, req);
        } else {
            error(ex, "UnknownOperationException", "unknown operation " + target);
        }
    }

    // A pool id is "<region>:<name>"; the identity id carries the same region.
    private void getId(HttpExchange ex, JsonObject req) throws IOException {
        String poolId = text(req, "IdentityPoolId");
        int colon = poolId == null ? -1 : poolId.indexOf(':');
        if (colon <= 0 || colon == poolId.length() - 1) {
            error(ex, "InvalidParameterException", "IdentityPoolId must be <region>:<id>");
            return;
        }
        String identityId = poolId.substring(0, colon) + ":" + UUID.randomUUID();
        IDENTITIES.put(identityId, poolId);
        JsonObject out = new JsonObject();
        out.addProperty("IdentityId", identityId);
        StubServer.send(ex, 200, JSON, out.toString());
    }

    private void getCredentials(HttpExchange ex, JsonObject req) throws IOException {
        String identityId = text(req, "IdentityId");
        if (identityId == null || !IDENTITIES.containsKey(identityId)) {
            error(ex, "ResourceNotFoundException", "Identity '" + identityId + "' not found.");
            return;
        }
        long expiresAt = System.currentTimeMillis() / 1000 + 3600;
        Credentials c = new Credentials("ASIA" + random(UPPER, 16), random(MIXED, 120), expiresAt);
        ISSUED.put(c.accessKeyId, c);
        JsonObject creds = new JsonObject();
        creds.addProperty("AccessKeyId", c.accessKeyId);
        creds.addProperty("SecretKey", random(MIXED, 40));
        creds.addProperty("SessionToken", c.sessionToken);
        creds.addProperty("Expiration", expiresAt);
        JsonObject out = new JsonObject();
        out.addProperty("IdentityId", identityId);
        out.add("Credentials", creds);
        StubServer.send(ex, 200, JSON, out.toString());
    }

    /** The unexpired credentials issued under this access key id, or null. */
    public static Credentials valid(String accessKeyId) {
        Credentials c = accessKeyId == null ? null : ISSUED.get(accessKeyId);
        return c != null && c.expiresAt * 1000 > System.currentTimeMillis() ? c : null;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String random(String alphabet, int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static void error(HttpExchange ex, String type, String message) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("__type", type);
        out.addProperty("message", message);
        StubServer.send(ex, 400, JSON, out.toString());
    }
}
