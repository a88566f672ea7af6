/*
 * Stand-in for the pre-inspection change-password service (AIIntegration/Api/change-password):
 * it checks Username and OldPassword against PiUserStore, checks the new password against the
 * rules the app states (8 to 16 characters; three of: an upper-case letter, a lower-case letter, a
 * digit, only letters, digits and -_*&^%$#@!". ), stores it and answers {"status": ...}; the app
 * treats a status containing "successfully" as done.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;

public class ChangePasswordHandler implements HttpHandler {

    @Override
    public void handle(HttpExchange ex) throws IOException {
        JsonObject req = JsonParser.parseString(StubServer.body(ex)).getAsJsonObject();
        String oldPassword = str(req, "OldPassword");
        String password = str(req, "Password");
        PiUserStore.User user = PiUserStore.byId(str(req, "Username"));
        String status;
        synchronized (PiUserStore.class) {
            if (user == null) {
                status = "Invalid Username";
            } else if (!user.password().equals(oldPassword)) {
                status = "Current password is incorrect";
            } else if (password.equals(oldPassword)) {
                status = "New password and current password can't be same";
            } else if (password.length() < 8 || password.length() > 16) {
                status = "Password length should be between 8 to 16 characters";
            } else if (!complexEnough(password)) {
                status = "Password is not as per complexity";
            } else {
                PiUserStore.setPassword(user, password);
                status = "Password changed successfully";
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        StubServer.send(ex, 200, "application/json", out.toString());
    }

    static boolean complexEnough(String password) {
        int met = 0;
        if (password.matches(".*[A-Z].*")) met++;
        if (password.matches(".*[a-z].*")) met++;
        if (password.matches(".*\\d.*")) met++;
        if (password.matches("[-_*&^%$#@!\".A-Za-z0-9]*")) met++;
        return met >= 3;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
