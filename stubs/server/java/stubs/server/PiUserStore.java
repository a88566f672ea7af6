/*
 * Users of the pre-inspection module, shared by its stand-ins: the one-time-password service finds
 * a user by e-mail, change-password checks and changes a password, the lead service checks the
 * credentials a lead is created with, and a masters stand-in serves them as login_master
 * (loginMasterJson, the keys of loginMotorPI.models.LoginMaster). It starts with one demo user;
 * tests add their own with put.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PiUserStore {

    public static final class User {
        public final String userID, userName, role, emailID, mobileNumber, salesManagerName, flag;
        volatile String password;

        public User(String userID, String userName, String password, String role, String emailID,
                    String mobileNumber, String salesManagerName, String flag) {
            this.userID = userID;
            this.userName = userName;
            this.password = password;
            this.role = role;
            this.emailID = emailID;
            this.mobileNumber = mobileNumber;
            this.salesManagerName = salesManagerName;
            this.flag = flag;
        }

        public String password() {
            return password;
        }
    }

    private static final Map<String, User> USERS = new ConcurrentHashMap<>();

    static {
        put(new User("PI1001", "Demo Surveyor", "Motor@2024", "SM", "pi.user@insurer.example", "9800000001",
                "Demo Manager", "1"));
    }

    private PiUserStore() {
    }

    public static void put(User user) {
        USERS.put(user.userID, user);
    }

    public static User byId(String userID) {
        return userID == null ? null : USERS.get(userID);
    }

    public static User byEmail(String email) {
        for (User u : USERS.values()) {
            if (u.emailID.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    /** True when the user exists and the password is the current one. */
    public static boolean check(String userID, String password) {
        User u = byId(userID);
        return u != null && u.password.equals(password);
    }

    static void setPassword(User user, String password) {
        user.password = password;
    }

    /** All users as the login_master array of the masters sync. */
    public static JsonArray loginMasterJson() {
        JsonArray rows = new JsonArray();
        for (User u : USERS.values()) {
            JsonObject row = new JsonObject();
            row.addProperty("emailID", u.emailID);
            row.addProperty("flag", u.flag);
            row.addProperty("mobileNumber", u.mobileNumber);
            row.addProperty("password", u.password);
            row.addProperty("role", u.role);
            row.addProperty("salesManagerName", u.salesManagerName);
            row.addProperty("userID", u.userID);
            row.addProperty("userName", u.userName);
            rows.add(row);
        }
        return rows;
    }
}
