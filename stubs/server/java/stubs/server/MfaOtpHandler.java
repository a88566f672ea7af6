/*
 * Stand-in for the one-time-password service of the pre-inspection login (rtoList.svc genearteotp
 * and verifyotp). genearteotp decrypts the e-mail id with app.util.CryptoHelper and the key the app
 * holds, finds the user, makes a random six-digit OTP valid for five minutes under a new reference
 * id and "sends" it (kept in OUTBOX and printed). verifyotp decrypts the OTP, checks it against the
 * reference id and answers, as the app checks, with a "hashkey" header holding the encrypted
 * "application|status|time|emailId|mobile|referenceId". Both need a bearer token that TokenHandler
 * issued.
 */
package stubs.server;

import app.util.CryptoHelper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class MfaOtpHandler implements HttpHandler {

    /** The key MfaOtpVerifyActivity encrypts and decrypts with. */
    static final String KEY = "CRYPTO_KEY_PLACEHOLDER";
    static final long VALID_MS = 5 * 60 * 1000;

    static final class Otp {
        final String appName, email, mobile, otp;
        final long expires;
        boolean used;

        Otp(String appName, String email, String mobile, String otp, long expires) {
            this.appName = appName;
            this.email = email;
            this.mobile = mobile;
            this.otp = otp;
            this.expires = expires;
        }
    }

    static final Map<String, Otp> ISSUED = new ConcurrentHashMap<>();
    /** The last OTP sent to each e-mail id (lower case): what the user would read in the mail. */
    public static final Map<String, String> OUTBOX = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!TokenHandler.authorized(ex)) {
            StubServer.send(ex, 401, "application/json", "{\"Message\":\"Authorization has been denied for this request.\"}");
            return;
        }
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("/genearteotp")) {
            generate(ex, req);
        } else if (path.endsWith("/verifyotp")) {
            verify(ex, req);
        } else {
            StubServer.send(ex, 404, "text/plain", "no such operation " + path);
        }
    }

    private void generate(HttpExchange ex, JsonObject req) throws IOException {
        CryptoHelper crypto = new CryptoHelper();
        String email = crypto.decrypt(KEY, str(req, "EmailId"));
        String appName = str(req, "SourceApplicationName");
        PiUserStore.User user = email.isEmpty() ? null : PiUserStore.byEmail(email);
        JsonObject result = new JsonObject();
        if (user == null) {
            result.addProperty("Status", "Failed");
            result.addProperty("ResponseMessage", "Email Id is not registered, Please contact your SM");
            result.addProperty("SourceApplicationRefranceId", "");
        } else {
            String refId = UUID.randomUUID().toString();
            String otp = String.format("%06d", RANDOM.nextInt(1000000));
            ISSUED.put(refId, new Otp(appName, user.emailID, user.mobileNumber, otp, System.currentTimeMillis() + VALID_MS));
            OUTBOX.put(user.emailID.toLowerCase(), otp);
            System.out.println("[stub] OTP for " + user.emailID + ": " + otp);
            result.addProperty("Status", "Success");
            result.addProperty("ResponseMessage", "OTP sent to your registered Email Id, valid for 5 minutes");
            result.addProperty("SourceApplicationRefranceId", refId);
        }
        JsonObject out = new JsonObject();
        out.addProperty("GenerateOTPMFAResult", result.toString());
        StubServer.send(ex, 200, "application/json", out.toString());
    }

    private void verify(HttpExchange ex, JsonObject req) throws IOException {
        CryptoHelper crypto = new CryptoHelper();
        String refId = str(req, "SourceApplicationRefranceId");
        String pin = crypto.decrypt(KEY, str(req, "OTP"));
        Otp otp = ISSUED.get(refId);
        boolean ok = false;
        String message;
        synchronized (ISSUED) {
            if (otp == null) {
                message = "Invalid Reference Id";
            } else if (otp.used) {
                message = "OTP already used";
            } else if (System.currentTimeMillis() > otp.expires) {
                message = "OTP expired";
            } else if (!otp.otp.equals(pin)) {
                message = "Invalid OTP";
            } else {
                otp.used = true;
                ok = true;
                message = "OTP verified successfully";
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("Status", String.valueOf(ok));
        result.addProperty("ResponseMessage", message);
        String hash = String.join("|",
                otp == null ? str(req, "SourceApplicationName") : otp.appName,
                String.valueOf(ok),
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()),
                otp == null ? "" : otp.email,
                otp == null ? "" : otp.mobile,
                refId);
        putLowerCaseHeader(ex.getResponseHeaders(), "hashkey", crypto.encrypt(KEY, hash));
        JsonObject out = new JsonObject();
        out.addProperty("verifyOTPMFAResult", result.toString());
        StubServer.send(ex, 200, "application/json", out.toString());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /**
     * Puts a response header under its name as given. The JDK server writes every header name it
     * is given as "Hashkey", while the real service sends "hashkey" and the app looks it up so; the
     * name goes into the header map directly (open with --add-opens
     * jdk.httpserver/com.sun.net.httpserver=ALL-UNNAMED, or else through sun.misc.Unsafe).
     */
    @SuppressWarnings("unchecked")
    static void putLowerCaseHeader(Headers headers, String name, String value) {
        try {
            Field field = Headers.class.getDeclaredField("map");
            Map<String, List<String>> map;
            try {
                field.setAccessible(true);
                map = (Map<String, List<String>>) field.get(headers);
            } catch (RuntimeException notOpen) {
                Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                theUnsafe.setAccessible(true);
                sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
                map = (Map<String, List<String>>) unsafe.getObject(headers, unsafe.objectFieldOffset(field));
            }
            List<String> values = new ArrayList<>();
            values.add(value);
            map.put(name, values);
        } catch (ReflectiveOperationException e) {
            headers.set(name, value);
        }
    }
}
