/*
 * Stand-in for the SMS service of the pre-inspection module (Msg/MsgService.svc). SendSMS
 * ({leadID, flag, validHour, sURL, fURL, mobileNumber}) checks the number and the link and "sends"
 * the video-link SMS: it is kept in OUTBOX with the hours it is valid; the answer is {"SMSLinkResult": ...}.
 * Update ({UID, molbileNumber}) sends the last SMS of that lead again, to the given number when it
 * is valid, for the same hours; the answer is {"UpdateResult": ...}. Both need a bearer token that
 * TokenHandler issued; without one the answer says "not authorized", as the app checks.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MsgServiceHandler implements HttpHandler {

    public static final class Sms {
        public final String leadId, mobileNumber, link;
        public final int validHours;

        Sms(String leadId, String mobileNumber, String link, int validHours) {
            this.leadId = leadId;
            this.mobileNumber = mobileNumber;
            this.link = link;
            this.validHours = validHours;
        }
    }

    /** Every SMS sent, oldest first. */
    public static final List<Sms> OUTBOX = new CopyOnWriteArrayList<>();

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!TokenHandler.authorized(ex)) {
            StubServer.send(ex, 401, "application/json", "{\"Message\":\"You are not authorized to use this service\"}");
            return;
        }
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        String path = ex.getRequestURI().getPath();
        JsonObject out = new JsonObject();
        if (path.endsWith("/SendSMS")) {
            out.addProperty("SMSLinkResult", send(req));
        } else if (path.endsWith("/Update")) {
            out.addProperty("UpdateResult", resend(req));
        } else {
            StubServer.send(ex, 404, "text/plain", "no such operation " + path);
            return;
        }
        StubServer.send(ex, 200, "application/json", out.toString());
    }

    private String send(JsonObject req) {
        String leadId = str(req, "leadID");
        String mobile = str(req, "mobileNumber");
        String link = str(req, "sURL");
        int hours;
        try {
            hours = Integer.parseInt(str(req, "validHour"));
        } catch (NumberFormatException e) {
            return "Invalid Valid Hour";
        }
        if (leadId.isEmpty()) {
            return "Lead ID is required";
        }
        if (!mobile.matches("\\d{10}")) {
            return "Invalid Mobile Number";
        }
        if (link.isEmpty()) {
            return "Link is required";
        }
        OUTBOX.add(new Sms(leadId, mobile, link, hours));
        System.out.println("[stub] SMS to " + mobile + ": " + link);
        return "SMS sent successfully to " + masked(mobile);
    }

    private String resend(JsonObject req) {
        String leadId = str(req, "UID");
        Sms last = null;
        for (Sms sms : OUTBOX) {
            if (sms.leadId.equals(leadId)) {
                last = sms;
            }
        }
        if (last == null) {
            return "No SMS found for Lead " + leadId;
        }
        String mobile = str(req, "molbileNumber").matches("\\d{10}") ? str(req, "molbileNumber") : last.mobileNumber;
        OUTBOX.add(new Sms(leadId, mobile, last.link, last.validHours));
        System.out.println("[stub] SMS to " + mobile + ": " + last.link);
        return "SMS resent successfully to " + masked(mobile);
    }

    private static String masked(String mobile) {
        return "XXXXXX" + mobile.substring(mobile.length() - 4);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
