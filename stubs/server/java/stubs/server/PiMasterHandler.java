/*
 * Stand-in for the masters service of the pre-inspection module (rtoList.svc GetLatestDATA), which
 * login_activity calls and loginMotorPI.datasync.dataSync.GetLatestDATA stores: it answers
 *   GET /api/SyncMaster/rtoList.svc/GetLatestDATA
 *       -> {"login_master":[LoginMaster rows], "city_master":[CityMaster rows], "branch_master":[BranchMaster rows]}
 * with the users of PiUserStore (their current passwords) and the cities and branches held here
 * (tests add their own with addCity/addBranch). It needs a bearer token that TokenHandler issued;
 * without one the answer is 401 "Request not authorized".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PiMasterHandler implements HttpHandler {

    /** Cities as {cityName, stateName}. */
    static final List<String[]> CITIES = new CopyOnWriteArrayList<>();
    /** Branches as {branchID, branchName}. */
    static final List<String[]> BRANCHES = new CopyOnWriteArrayList<>();

    static {
        addCity("Mumbai", "Maharashtra");
        addCity("Ahmedabad", "Gujarat");
        addCity("Lucknow", "Uttar Pradesh");
        addBranch("1001", "Mumbai Andheri");
        addBranch("1005", "Ahmedabad Navrangpura");
        addBranch("1006", "Lucknow Hazratganj");
    }

    public static void addCity(String cityName, String stateName) {
        CITIES.add(new String[] {cityName, stateName});
    }

    public static void addBranch(String branchID, String branchName) {
        BRANCHES.add(new String[] {branchID, branchName});
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        if (!TokenHandler.authorized(ex)) {
            StubServer.send(ex, 401, "application/json", "{\"Message\":\"Request not authorized\"}");
            return;
        }
        JsonArray cities = new JsonArray();
        for (String[] c : CITIES) {
            JsonObject row = new JsonObject();
            row.addProperty("cityName", c[0]);
            row.addProperty("stateName", c[1]);
            cities.add(row);
        }
        JsonArray branches = new JsonArray();
        for (String[] b : BRANCHES) {
            JsonObject row = new JsonObject();
            row.addProperty("branchID", b[0]);
            row.addProperty("branchName", b[1]);
            branches.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("login_master", PiUserStore.loginMasterJson());
        out.add("city_master", cities);
        out.add("branch_master", branches);
        StubServer.send(ex, 200, "application/json", out.toString());
    }
}
