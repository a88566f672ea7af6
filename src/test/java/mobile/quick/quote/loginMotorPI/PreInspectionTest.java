/*
 * Drives the pre-inspection screens end to end under Robolectric, starting at the quote app's
 * splash and going through login, OTP, the home screen, password change, lead creation, the lead
 * lists and the idle logout, with the local servers started before each test. The helpers do the
 * wiring: started and next read the application's shared list of started intents and build the
 * named activity from it, openLogin waits for login_master rows, home chains login and OTP, and
 * createLead fills and submits the form. Checks read back SharedPreferences, the app's SQLite
 * tables through count, and what the server handlers recorded in their static maps and lists. Each
 * helper waits for the screen it expects, so tests must call them in screen order.
 */
package mobile.quick.quote.loginMotorPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.Host;
import mobile.quick.quote.SplashScreen;
import mobile.quick.quote.loginMotorPI.db.DataHelper;
import mobile.quick.quote.loginMotorPI.mfaOTPAuth.MfaOtpVerifyActivity;
import mobile.quick.quote.loginMotorPI.passwordchangeforgot.ChangePasswordActivity;
import stubs.server.ClaimLookHandler;
import stubs.server.MfaOtpHandler;
import stubs.server.MsgServiceHandler;
import stubs.server.PiMasterHandler;
import stubs.server.PiUserStore;

/**
 * Pre-inspection module, part 1: from the quote app's drawer item Pre-Inspection through login
 * (with the masters sync), the one-time password, the home screen, change password, lead creation,
 * the lead lists and the session timeout, against the stand-in services.
 */
@RunWith(AppTestRunner.class)
public class PreInspectionTest {

    /**
     * The account held both by the server's user store and by the synced login_master; OTP codes
     * for it are looked up in MfaOtpHandler.OUTBOX under EMAIL.
     */
    static final String USER = "PI1001", PASSWORD = "Motor@2024", EMAIL = "pi.user@insurer.example";

    /**
     * Runs before every test, so each test's requests reach freshly started local servers.
     */
    @Before
    public void servers() {
        Host.startServers();
    }

    // ---- helpers -------------------------------------------------------------------------------

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Counts the rows a query returns, binding args to the ? placeholders, for example count("...
     * WHERE userID=?", "PI3003"); the cursor is closed each time because waitFor may call this
     * many times.
     */
    static int count(String sql, String... args) {
        SQLiteDatabase db = new DataHelper(app()).getReadableDatabase();
        Cursor c = db.rawQuery(sql, args);
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The next screen started (the app's start list is shared; permission requests are skipped), or null. */
    static Intent started() {
        Intent intent;
        // Intents without a component, such as the permission requests the screens fire, are
        // removed from the list, while the first real screen is only peeked at so that next can
        // still take it.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                && intent.getComponent() == null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return intent;
    }

    static <T extends Activity> T next(Class<T> type) {
        // Waits until a real screen is queued, then pops it and builds the activity from that same
        // intent so its extras reach the new screen; a different class fails the assertion, which
        // catches wrong navigation.
        Host.waitFor(() -> started() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Picks the entry with this text in the list dialog that the click opened. */
    static void choose(Activity a, int field, String entry) {
        a.findViewById(field).performClick();
        // The field's click opens a list dialog, and the newest dialog is taken to be that picker.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.search_list);
        Adapter adapter = list.getAdapter();
        // Items are compared with equals against the string, so the adapter must hold plain
        // strings with exactly this text; the first match is clicked and the field must then show
        // it.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (entry.equals(adapter.getItem(i))) {
                list.performItemClick(null, i, i);
                assertEquals(entry, ((TextView) a.findViewById(field)).getText().toString());
                return;
            }
        }
        // Fails when no item matches, rather than letting the form be submitted with the field
        // unset.
        throw new AssertionError(entry + " not offered");
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The quote app's way in: splash (access token), drawer, Pre-Inspection; waits for the masters sync. */
    static login_activity openLogin() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Advances the main looper's clock by one second so the splash's delayed work runs and
        // starts the quote MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        mobile.quick.quote.MainActivity quote = next(mobile.quick.quote.MainActivity.class);
        ExpandableListView drawer = quote.findViewById(R.id.expandableListView);
        // Position 4 of the drawer's expandable list is the Pre-Inspection item; the click goes by
        // position, so reordering the drawer changes what opens.
        drawer.performItemClick(null, 4, 4);
        login_activity login = next(login_activity.class);
        // The masters sync runs in the background, and waiting for any login_master row makes
        // later password checks run against synced data.
        Host.waitFor(() -> count("SELECT * FROM login_master") > 0);
        return login;
    }

    static login_activity logIn(login_activity login, String user, String password) {
        type(login, R.id.txt_userID, user);
        type(login, R.id.txt_password, password);
        // Returns right after the click; callers wait for its outcome, either an error on the
        // field or the next screen.
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Reads the OTP mailed to the user, enters it and verifies; returns the home screen. */
    static MainActivity enterOtp(MfaOtpVerifyActivity otpScreen, String email) {
        // the answer to genearteotp has been read once the resend button is locked
        Host.waitFor(() -> MfaOtpHandler.OUTBOX.containsKey(email) && !otpScreen.findViewById(R.id.btn_generate).isClickable());
        // remove takes the code out of OUTBOX, so a later login for the same email has to wait for
        // a fresh code.
        type(otpScreen, R.id.txt_input_otp, MfaOtpHandler.OUTBOX.remove(email));
        otpScreen.findViewById(R.id.btn_verify).performClick();
        return next(MainActivity.class);
    }

    static MainActivity home() {
        // Every test that starts at the home screen goes through the real login and OTP with the
        // default account.
        login_activity login = logIn(openLogin(), USER, PASSWORD);
        return enterOtp(next(MfaOtpVerifyActivity.class), EMAIL);
    }

    /** Fills create_leads through its own pickers; type is "Self" or "Customer". */
    static void fillLead(create_leads form, String type, String mobile) {
        // Picks run from top to bottom, and choose fails at the first list that lacks its entry.
        choose(form, R.id.txt_type, type);
        choose(form, R.id.txt_reason, "Break In");
        choose(form, R.id.txt_state, "Maharashtra");
        choose(form, R.id.txt_city, "Mumbai");
        choose(form, R.id.txt_branch, "Mumbai Andheri");
        choose(form, R.id.txt_vehicleType, "PVT. CAR");
        choose(form, R.id.txt_make, "MARUTI");
        choose(form, R.id.txt_model, "SWIFT");
        choose(form, R.id.txt_variant, "VXI");
        type(form, R.id.txt_firstName, "Ravi");
        type(form, R.id.txt_lastName, "Kumar");
        type(form, R.id.txt_mobileNumer, mobile);
        type(form, R.id.txt_registrationNumber, "MH01AB1234");
        type(form, R.id.txt_engineNumber, "ENG123456");
        type(form, R.id.txt_chassisNumber, "CHS123456");
    }

    static post_leads createLead(MainActivity home, String type, String mobile) {
        home.findViewById(R.id.btn_createLead).performClick();
        create_leads form = next(create_leads.class);
        fillLead(form, type, mobile);
        // Waiting for post_leads in the next line means the lead service has answered the create
        // request.
        form.findViewById(R.id.btn_create).performClick();
        return next(post_leads.class);
    }

    /**
     * Takes the key that sorts last in string order as the lead just created; when LEADS is empty
     * the initial value is returned.
     */
    static String lastLeadId() {
        String last = "";
        for (String id : ClaimLookHandler.LEADS.keySet()) {
            if (id.compareTo(last) > 0) {
                last = id;
            }
        }
        return last;
    }

    static new_leads openList(MainActivity home, int button) {
        home.findViewById(button).performClick();
        new_leads list = next(new_leads.class);
        // Rows are read only after the list screen has set its adapter.
        Host.waitFor(() -> ((ListView) list.findViewById(R.id.list_leads)).getAdapter() != null);
        return list;
    }

    static String alertText() {
        // ProgressDialog is a subclass of AlertDialog, so it is excluded here; otherwise the
        // loading dialog could be read in place of the status message.
        Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) && ShadowDialog.getLatestDialog().isShowing());
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    // ---- jobs ----------------------------------------------------------------------------------

    /** A wrong password is refused on the screen; the right one stores the user and asks for the OTP. */
    @Test
    public void logInChecksTheSyncedLoginMaster() {
        // Motor@2023 differs from the synced password by one digit; the screen must refuse it with
        // an error on the password field and start no screen.
        login_activity login = logIn(openLogin(), USER, "Motor@2023");
        // Runs the work the click posted, so the error is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Invalid User ID or Password", ((TextView) login.findViewById(R.id.txt_password)).getError().toString());
        assertNull(started());

        logIn(login, USER, PASSWORD);
        next(MfaOtpVerifyActivity.class);
        SharedPreferences user = prefs("userDetails");
        assertEquals("Demo Surveyor", user.getString("userName", ""));
        assertEquals(EMAIL, user.getString("emailId", ""));
        assertEquals("Demo Manager", user.getString("salesMangerName", ""));
        // loginstartTime is stored as dd/MM/yyyy HH:mm:ss, the format the timeout test writes
        // back.
        assertTrue(user.getString("loginstartTime", "").matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // The different defaults x and y make the check fail when either key is missing, instead
        // of passing on two equal defaults.
        assertEquals(prefs("tokendetails").getString("adazureToken", "x"), user.getString("sessionToken", "y"));
    }

    /** The OTP mailed by the service is verified; a wrong one is refused, the right one opens the home. */
    @Test
    public void oneTimePasswordOpensTheHome() {
        login_activity login = logIn(openLogin(), USER, PASSWORD);
        MfaOtpVerifyActivity otpScreen = next(MfaOtpVerifyActivity.class);
        Host.waitFor(() -> MfaOtpHandler.OUTBOX.containsKey(EMAIL));
        String otp = MfaOtpHandler.OUTBOX.get(EMAIL);
        // Enters a code that always differs from the mailed one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(otpScreen, R.id.txt_input_otp, otp.equals("000000") ? "111111" : "000000");
        otpScreen.findViewById(R.id.btn_verify).performClick();
        // A wrong code shows only the otp_invalid toast and opens no screen.
        Host.waitFor(() -> app().getString(R.string.otp_invalid).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());

        // OUTBOX was only read above, not emptied, so enterOtp can still take the right code.
        MainActivity home = enterOtp(otpScreen, EMAIL);
        assertEquals("Demo Surveyor", ((TextView) home.findViewById(R.id.txt_userName)).getText().toString());
    }

    /** Change password through the service; the login screen then takes the new password only. */
    @Test
    public void changedPasswordIsTheOneThatLogsIn() {
        // A separate user, so changing its password leaves USER working for the other tests; put
        // adds the account to the server's store or replaces one with the same id.
        PiUserStore.put(new PiUserStore.User("PI3003", "Change User", "Start@2024", "SM", "change.user@insurer.example",
                "9800000003", "Demo Manager", "1"));
        login_activity login = logIn(openLogin(), "PI3003", "Start@2024");
        MainActivity home = enterOtp(next(MfaOtpVerifyActivity.class), "change.user@insurer.example");
        home.findViewById(R.id.btn_changePassword).performClick();
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change, R.id.et_current_password, "Start@2024");
        type(change, R.id.et_change_password, "Renewed#2025");
        type(change, R.id.et_confirm_password, "Renewed#2025");
        change.findViewById(R.id.btn_change_password).performClick();

        login_activity again = next(login_activity.class);
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast());
        // After the change the app returns to login with userID removed from userDetails.
        assertFalse(prefs("userDetails").contains("userID"));
        // login_master is updated in the background; exactly one row with the new password must
        // appear before the old password is tried again.
        Host.waitFor(() -> count("SELECT * FROM login_master WHERE userID=? AND password=?", "PI3003", "Renewed#2025") == 1);
        logIn(again, "PI3003", "Start@2024");
        assertEquals("Invalid User ID or Password", ((TextView) again.findViewById(R.id.txt_password)).getError().toString());
        logIn(again, "PI3003", "Renewed#2025");
        next(MfaOtpVerifyActivity.class);
    }

    /** Rules: too short, or fewer than three classes, is refused on the phone and never sent. */
    @Test
    public void passwordRulesRefuseWeakPasswords() {
        PiUserStore.put(new PiUserStore.User("PI3004", "Rule User", "Start@2024", "SM", "rule.user@insurer.example",
                "9800000004", "Demo Manager", "1"));
        SharedPreferences.Editor user = prefs("userDetails").edit();
        // ChangePasswordActivity is built directly here, with no login, so the user it changes
        // comes from userID in userDetails.
        user.putString("userID", "PI3004").commit();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        // Each case holds a proposed password and the toast expected for it: Ab1@xyz has 7
        // characters, one below 8, and abcdefgh has lower-case letters only.
        String[][] cases = {
                {"Ab1@xyz", "Password length should be between 8 to 16 charcter"},
                {"abcdefgh", "Change Password is not as per complexity"},
        };
        for (String[] c : cases) {
            type(change, R.id.et_current_password, "Start@2024");
            type(change, R.id.et_change_password, c[0]);
            type(change, R.id.et_confirm_password, c[0]);
            change.findViewById(R.id.btn_change_password).performClick();
            // The password is passed as the assertion message, so a failure names the case.
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
        // The current-password field still holds Start@2024 from the loop; lowercase12 has 11
        // characters of lower-case letters and digits and is accepted.
        type(change, R.id.et_change_password, "lowercase12");
        type(change, R.id.et_confirm_password, "lowercase12");
        change.findViewById(R.id.btn_change_password).performClick();
        // The accepted change leaves the screen, and waiting for that shows the request has
        // finished before the store is checked.
        Host.waitFor(() -> started() != null);
        assertTrue(PiUserStore.check("PI3004", "lowercase12"));
    }

    /** Opening the login syncs login, city and branch masters: new rows added, known rows not doubled. */
    @Test
    public void mastersSyncAddsAndUpdatesRows() {
        openLogin();
        // The first openLogin fills the tables, and each of these rows must be present exactly
        // once.
        assertEquals(1, count("SELECT * FROM login_master WHERE userID=? AND password=? AND emailID=?", USER, PASSWORD, EMAIL));
        assertEquals(1, count("SELECT * FROM city_master WHERE cityName='Ahmedabad' AND stateName='Gujarat'"));
        assertEquals(1, count("SELECT * FROM branch_master WHERE branchID='1005' AND branchName='Ahmedabad Navrangpura'"));
        assertEquals(1, count("SELECT * FROM city_master WHERE cityName='Mumbai'"));
        assertEquals(1, count("SELECT * FROM branch_master WHERE branchID='1001'"));
        // The city total is kept so the second sync can be shown to add exactly one city.
        int cities = count("SELECT * FROM city_master");

        // Nagpur and PI4004 exist only on the server at this point, so the second sync must bring
        // them in while Mumbai and branch 1005 stay single rows.
        PiMasterHandler.addCity("Nagpur", "Maharashtra");
        PiUserStore.put(new PiUserStore.User("PI4004", "Sync User", "Sync@2024", "SM", "sync.user@insurer.example",
                "9800000005", "Demo Manager", "1"));
        openLogin();
        // PI4004's arrival shows the second sync has run before the totals are compared.
        Host.waitFor(() -> count("SELECT * FROM login_master WHERE userID='PI4004'") == 1);
        assertEquals(cities + 1, count("SELECT * FROM city_master"));
        assertEquals(1, count("SELECT * FROM city_master WHERE cityName='Mumbai'"));
        assertEquals(1, count("SELECT * FROM branch_master WHERE branchID='1005'"));
    }

    /** A self lead is created by the lead service and stored as WIP; post_leads goes on to the details. */
    @Test
    public void selfLeadIsCreatedAndStoredAsWip() {
        MainActivity home = home();
        post_leads post = createLead(home, "Self", "9876543210");
        String leadId = lastLeadId();
        // These are the fields the lead service received; the model picked by name as SWIFT is
        // sent as its id, 5001.
        assertEquals("MH01AB1234", ClaimLookHandler.LEADS.get(leadId).request.get("VehicleRegNo").getAsString());
        assertEquals("5001", ClaimLookHandler.LEADS.get(leadId).request.get("ModelID").getAsString());
        assertEquals(leadId, ((TextView) post.findViewById(R.id.txt_leadID)).getText().toString());
        assertEquals("Process Lead Details", ((TextView) post.findViewById(R.id.btn_processLead)).getText().toString());
        // Self leads are stored in lead_master with leadStatus '0', the status the WIP list shows.
        assertEquals(1, count("SELECT * FROM lead_master WHERE leadNumber=? AND leadStatus='0'", leadId));
    }

    /** A customer lead is stored for customer inspection and the video link goes to the customer by SMS. */
    @Test
    public void customerLeadSendsTheVideoLink() {
        MainActivity home = home();
        // OUTBOX only grows, so its size before the lead is the index of the SMS that this lead
        // sends.
        int sent = MsgServiceHandler.OUTBOX.size();
        post_leads post = createLead(home, "Customer", "9876500001");
        String leadId = lastLeadId();
        MsgServiceHandler.Sms sms = MsgServiceHandler.OUTBOX.get(sent);
        assertEquals("9876500001", sms.mobileNumber);
        assertTrue(sms.link.endsWith("LeadNumber=" + leadId));
        assertEquals(48, sms.validHours);
        // A customer lead's next step is Home rather than processing on this phone.
        assertEquals("Home", ((TextView) post.findViewById(R.id.btn_processLead)).getText().toString());
        // Customer leads go to customer_lead_master with leadStatus '4', not to lead_master.
        assertEquals(1, count("SELECT * FROM customer_lead_master WHERE leadNumber=? AND leadStatus='4'", leadId));
    }

    /** Error paths: a short chassis number is refused on the phone; the lead service's refusal is shown, nothing stored. */
    @Test
    public void refusedLeadIsShownAndNotStored() {
        MainActivity home = home();
        home.findViewById(R.id.btn_createLead).performClick();
        create_leads form = next(create_leads.class);
        fillLead(form, "Self", "9876543210");
        // Five characters, one below the minimum of six given in the error text.
        type(form, R.id.txt_chassisNumber, "CHS12");
        form.findViewById(R.id.btn_create).performClick();
        assertEquals("Chassis Number Cannot be Less than 6",
                ((TextView) form.findViewById(R.id.txt_chassisNumber)).getError().toString());

        // the password was changed elsewhere after this login
        PiUserStore.put(new PiUserStore.User(USER, "Demo Surveyor", "Elsewhere#2025", "SM", EMAIL, "9800000001",
                "Demo Manager", "1"));
        // The finally block restores USER's password even if the wait fails, because later tests
        // log in with PASSWORD.
        try {
            type(form, R.id.txt_chassisNumber, "CHS123456");
            form.findViewById(R.id.btn_create).performClick();
            Host.waitFor(() -> "Invalid User CredentialsSelf".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            PiUserStore.put(new PiUserStore.User(USER, "Demo Surveyor", PASSWORD, "SM", EMAIL, "9800000001",
                    "Demo Manager", "1"));
        }
        // After the refusal no post_leads is started and lead_master stays empty.
        assertNull(started());
        assertEquals(0, count("SELECT * FROM lead_master"));
    }

    /** Lists by status; a customer lead's status comes from the lead service and its SMS can be resent. */
    @Test
    public void customerListShowsStatusAndResendsTheSms() {
        MainActivity home = home();
        createLead(home, "Customer", "9876500002");
        String leadId = lastLeadId();
        new_leads list = openList(home, R.id.btn_customerLeads);
        ListView rows = list.findViewById(R.id.list_leads);
        assertEquals(1, rows.getAdapter().getCount());
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(leadId, ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
        // Customer rows show the resend button.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_resend).getVisibility());

        row.findViewById(R.id.btn_status).performClick();
        // Status is fetched from the service on each click; changing it in ClaimLookHandler
        // between the two clicks shows that it is not cached.
        assertEquals("Lead Status" + leadId + " : Pending For Inspection", alertText());
        ClaimLookHandler.setStatus(leadId, "Inspection Completed");
        // Dismissing the first alert lets alertText wait for the new one, since it only accepts a
        // showing dialog.
        ShadowDialog.getLatestDialog().dismiss();
        row.findViewById(R.id.btn_status).performClick();
        assertEquals("Lead Status" + leadId + " : Inspection Completed", alertText());

        int sent = MsgServiceHandler.OUTBOX.size();
        row.findViewById(R.id.btn_resend).performClick();
        // Resending adds exactly one SMS at index sent, the size taken before the click.
        Host.waitFor(() -> MsgServiceHandler.OUTBOX.size() == sent + 1);
        assertTrue(MsgServiceHandler.OUTBOX.get(sent).link.endsWith("LeadNumber=" + leadId));
        assertEquals("9876500002", MsgServiceHandler.OUTBOX.get(sent).mobileNumber);
    }

    /** WIP and processed lists hold their own leads; a processed lead opens post_leads. */
    @Test
    public void wipAndProcessedListsOpenTheirLeads() {
        MainActivity home = home();
        createLead(home, "Self", "9876500003");
        String leadId = lastLeadId();
        new_leads wip = openList(home, R.id.btn_wipLeads);
        ListView rows = wip.findViewById(R.id.list_leads);
        assertEquals(1, rows.getAdapter().getCount());
        // WIP rows hide the status button that customer rows show.
        assertEquals(View.GONE, rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn_status).getVisibility());

        // Marks the lead processed ('1') directly in the database, which moves it from the WIP
        // list to the processed list.
        new mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI(app()).updateLeadStatus(leadId, "1");
        new_leads processed = openList(home, R.id.btn_processLeads);
        rows = processed.findViewById(R.id.list_leads);
        assertEquals(1, rows.getAdapter().getCount());
        // Tapping the processed row opens post_leads for the same lead, offering processing again.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        post_leads post = next(post_leads.class);
        assertEquals(leadId, ((TextView) post.findViewById(R.id.txt_leadID)).getText().toString());
        assertEquals("Process Lead Details", ((TextView) post.findViewById(R.id.btn_processLead)).getText().toString());
    }

    /** After ten idle minutes the home logs out: user details and lead data are gone, login opens. */
    @Test
    public void homeLogsOutAfterTenMinutes() {
        MainActivity home = home();
        createLead(home, "Self", "9876500004");
        // Timestamps 11 and 9 minutes in the past, in loginstartTime's format, fall on either side
        // of the ten-minute limit.
        String eleven = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 11 * 60_000));
        String nine = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 9 * 60_000));

        // At nine minutes the home still opens the list and refreshes loginstartTime, so the
        // stored value changes.
        prefs("userDetails").edit().putString("loginstartTime", nine).commit();
        home.findViewById(R.id.btn_wipLeads).performClick();
        next(new_leads.class);
        assertFalse(nine.equals(prefs("userDetails").getString("loginstartTime", "")));

        // At eleven minutes the next action logs out: home finishes, login opens, userID is
        // removed and lead_master is emptied.
        prefs("userDetails").edit().putString("loginstartTime", eleven).commit();
        home.findViewById(R.id.btn_createLead).performClick();
        next(login_activity.class);
        assertTrue(home.isFinishing());
        assertFalse(prefs("userDetails").contains("userID"));
        assertEquals(0, count("SELECT * FROM lead_master"));
    }
}
