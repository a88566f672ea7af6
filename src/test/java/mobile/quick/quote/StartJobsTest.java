/*
 * Runs the app's start-up jobs end to end under Robolectric against the server Host starts, whose
 * data each test loads through PolicyServiceHandler: the drawer's navigation, the master-data
 * sync, employee login, the dashboard's policy syncs, settings and menu actions, the notification
 * list and the policy-schedule service. servers() clears that handler before each test and the
 * @After method drains background tasks after it. Robolectric only records started services, so
 * runStartedService takes the next one and runs it by hand, moving its results onto the main
 * looper; Host.waitFor and waitWithClock then idle that looper until the screen or database shows
 * the outcome.
 */
package mobile.quick.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.libertymotorapp.R;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.db.PolicyDatabaseHelper;
import app.util.AppPaths;
import mobile.quick.quote.Services.PolicyScheduleService;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.loginMotorPI.login_activity;
import mobile.quick.quote.notification.NotificationListActivity;
import mobile.quick.quote.slidingmenu.fragments.AboutUsFragment;
import mobile.quick.quote.slidingmenu.fragments.GoodsCarryingFragment;
import mobile.quick.quote.slidingmenu.fragments.MiscDFragment;
import mobile.quick.quote.slidingmenu.fragments.PassengerCarryingFragment;
import mobile.quick.quote.slidingmenu.fragments.PrivateCarFragment;
import mobile.quick.quote.slidingmenu.fragments.TwoWheelerFragment;
import stubs.server.PolicyServiceHandler;

/** Drawer, masters sync, employee login, policy sync, settings,
 *  notification list and the policy-schedule service. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {

    /**
     * The Robolectric application; preferences, database helpers and the service and notification
     * shadows are all read through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The property must be set before any activity is built; clearing the handler drops sales
     * managers and policies added by an earlier test.
     */
    @Before
    public void servers() {
        // spinners call their selection listener once laid out, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Host.startServers();
        PolicyServiceHandler.clear();
    }

    @After
    public void restoreSpinnerSelection() {
        // Draining runs before the property is cleared, so tasks still finishing lay out spinners
        // as the test did.
        Host.drain();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The next activity the screen started (skipping the permission requests, which name no class). */
    private static Intent nextStartedIntent(Activity activity) {
        // Each getNextStartedActivity call consumes an intent, so skipped ones are gone; returns
        // null once the queue is empty, and a second call returns the next named activity.
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            if (i.getComponent() != null) {
                return i;
            }
        }
        return null;
    }

    private static String nextStarted(Activity activity) {
        Intent next = nextStartedIntent(activity);
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Launches the app as its host does: the splash fetches a token and opens MainActivity. */
    private MainActivity startFromSplash() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the splash started, so it starts with the same
        // extras as after a real launch.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    /** Like Host.waitFor, but lets the main looper's clock run too (for postDelayed steps). */
    private static void waitWithClock(BooleanSupplier condition) {
        // Host.waitFor's idle() runs only messages already due; idleFor(250 ms) also moves the
        // looper's clock, so a step posted 2 s later fires after about eight rounds. The limit is
        // 30 s of real time.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static JSONObject policy(String number, String smCode, String agentCode) throws Exception {
        // One policy row as the policy service returns it. The start date uses dashes, the form
        // the sync accepts; a later test puts a slash form in to make a sync fail.
        return new JSONObject().put("Policy_Number", number).put("SM_code", smCode).put("SM_Name", "Anil Kumar")
                .put("Product_name_", "Private Car").put("Policy_End_Date", "14/03/2027")
                .put("Policy_Start_Date", "15-03-2026").put("Agent_Code", agentCode).put("Agent_Name", "Agent " + agentCode)
                .put("Is_Renewed", "false").put("Total_Premium_Payable_", "12000");
    }

    private int count(String sql) {
        // Runs the query on the policy database and returns its row count, closing the cursor so
        // repeated polling does not leak cursors.
        Cursor c = new PolicyDatabaseHelper(app).runQuery(app, sql);
        int n = c.getCount();
        c.close();
        return n;
    }

    private void clickDialogButton(int which) {
        // Clicks a button of the newest dialog, then idles so the work its click handler posts has
        // run before the test checks.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Each drawer item opens its screen. */
    @Test
    public void drawerOpensEachScreen() {
        MainActivity main = startFromSplash();
        ExpandableListView drawer = main.findViewById(R.id.expandableListView);
        // flat positions: 0 Private Car, 1 Commercial (children 2..4 once expanded), then the rest
        Object[][] items = {{2, TwoWheelerFragment.class}, {0, PrivateCarFragment.class}, {5, AboutUsFragment.class},
                {1, null}, {2, GoodsCarryingFragment.class}, {3, PassengerCarryingFragment.class},
                {4, MiscDFragment.class}};
        // Positions follow the list as it is at that moment: collapsed it reads 0 Private Car, 1
        // Commercial, 2 Two Wheeler, 3 Employee Login, 4 Pre-Inspection, 5 About Us; clicking 1
        // expands Commercial, and its three children then take 2 to 4.
        for (Object[] item : items) {
            // With a null view the list still dispatches the click by position; idling commits the
            // fragment transaction before content_frame is read. A null class marks the click that
            // only expands the group.
            drawer.performItemClick(null, (Integer) item[0], 0);
            shadowOf(Looper.getMainLooper()).idle();
            if (item[1] != null) {
                Fragment shown = main.getFragmentManager().findFragmentById(R.id.content_frame);
                assertEquals(item[1], shown.getClass());
            }
        }
        assertTrue(drawer.isGroupExpanded(1));

        // With Commercial expanded, Employee Login moves from 3 to 6 and Pre-Inspection from 4 to
        // 7.
        drawer.performItemClick(null, 6, 0); // Employee Login, below the three children
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        drawer.performItemClick(null, 7, 0); // Pre-Inspection
        assertEquals(login_activity.class.getName(), nextStarted(main));
    }

    /** Starting the drawer screen syncs the three masters into the master database. */
    @Test
    public void mastersSyncFillsTheMasterDatabase() {
        // Starting MainActivity is what starts the masters sync; its result is polled through the
        // database.
        startFromSplash();
        DataBaseAdapter masters = new DataBaseAdapter(app);
        // The UP-32 row must already exist: on an empty cursor moveToFirst fails and getString
        // throws, so the test would fail instead of waiting. Its description changing marks that
        // the sync has reached the database.
        waitWithClock(() -> {
            Cursor c = masters.getRTODetails("UP-32", "PrivateCar");
            c.moveToFirst();
            boolean done = c.getString(c.getColumnIndex("TXT_RTO_LOCATION_DESC")).equals("LUCKNOW CENTRAL");
            c.close();
            return done;
        });
        // new private car model, and a changed one updated in place
        assertEquals(1, masters.getModelDetails("MARUTI SUZUKI", "FRONX", "100105").getCount());
        Cursor creta = masters.getModelDetails("HYUNDAI", "CRETA", "100202");
        assertEquals(1, creta.getCount());
        creta.moveToFirst();
        assertEquals("1725000", creta.getString(creta.getColumnIndex("EXSHOWROOMPRICE_WEST")));
        // commercial rows: class and subclass codes turned into the app's values
        Cursor tractor = masters.getComModelDetails("SONALIKA", "500103", "DI 745 III", "31");
        // The tractor is looked up by make, model code, model name and the further code given, and
        // must come back exactly once.
        assertEquals(1, tractor.getCount());
        tractor.moveToFirst();
        assertEquals("MISCD", tractor.getString(tractor.getColumnIndex("VEHICLECATEGORY")));
        assertEquals("AGRICULTURAL TRACTORS (>6HP)", tractor.getString(tractor.getColumnIndex("SUBCLASS")));
        assertEquals(1, masters.getRTODetails("GJ-01", "PrivateCar").getCount());
        // rows changed before the sync date are not sent, so the shipped row stays
        Cursor blr = masters.getRTODetails("KA-01", "PrivateCar");
        blr.moveToFirst();
        assertEquals("BENGALURU CENTRAL", blr.getString(blr.getColumnIndex("TXT_RTO_LOCATION_DESC")));
    }

    /**
     * Position 3 is Employee Login while the drawer is collapsed; the LoginActivity is built from
     * the intent that click started.
     */
    private LoginActivity openLoginFromDrawer() {
        MainActivity main = startFromSplash();
        ((ExpandableListView) main.findViewById(R.id.expandableListView)).performItemClick(null, 3, 0);
        return Robolectric.buildActivity(LoginActivity.class, nextStartedIntent(main)).setup().get();
    }

    /**
     * Fills both fields and clicks login; where a request is sent, callers wait for waitDialog to
     * close.
     */
    private static void submit(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_username)).setText(user);
        ((EditText) login.findViewById(R.id.edt_pass)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Right credentials open the dashboard with the SM stored. */
    @Test
    public void employeeLoginReachesTheDashboard() {
        // Registers the credentials the server accepts for this test.
        PolicyServiceHandler.addSalesManager("SM100", "s3cret/1");
        LoginActivity login = openLoginFromDrawer();
        submit(login, "SM100", "s3cret/1");
        // The wait dialog closing marks the end of the login request.
        Host.waitFor(() -> !login.waitDialog.isShowing());

        Intent dash = nextStartedIntent(login);
        assertEquals(DashActivity.class.getName(), dash.getComponent().getClassName());
        assertEquals("manual", dash.getStringExtra("sync_flag"));
        assertEquals("SM100", app.getSharedPreferences("MyPref", 0).getString("smcode", ""));
        // A successful login stores the SM in lvm_sm_details as well as in the "MyPref"
        // preferences.
        assertEquals(1, count("SELECT * FROM lvm_sm_details WHERE sm_username = 'SM100'"));
        assertTrue(login.isFinishing());
        DashActivity dashboard = Robolectric.buildActivity(DashActivity.class, dash).setup().get();
        assertTrue(dashboard.getActionBar().getSubtitle().toString().contains("SM100"));
        // a request that fails after this login gets no reply, not the login's
        String unknown = app.getString(R.string.sm_check_status).replace("smCheckStatus", "noSuchOperation");
        // The login endpoint with its operation name swapped gives a request the server does not
        // know; postJson must return null then.
        assertNull(new HttpClientHelper().postJson(unknown, 2, "{}"));
    }

    /** A wrong password, and an unknown user, show the invalid dialog, whose Ok clears the form. */
    @Test
    public void wrongCredentialsShowInvalid() {
        PolicyServiceHandler.addSalesManager("SM100", "s3cret/1");
        LoginActivity login = openLoginFromDrawer();
        // An existing user with a wrong password and an unknown user are run in turn on the same
        // screen; the dialog's Ok clears the form between them.
        for (String[] creds : new String[][] {{"SM100", "wrong"}, {"SM999", "s3cret/1"}}) {
            submit(login, creds[0], creds[1]);
            Host.waitFor(() -> !login.waitDialog.isShowing());
            assertEquals("Username/Passsword invalid.",
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("", ((EditText) login.findViewById(R.id.edt_username)).getText().toString());
        }
        // No activity is started and no SM is stored for either failure.
        assertNull(nextStarted(login));
        assertEquals(0, count("SELECT * FROM lvm_sm_details"));
    }

    /** Login: an empty field, or no network, is told before anything is sent. */
    @Test
    public void loginChecksFieldsAndNetworkFirst() {
        PolicyServiceHandler.addSalesManager("SM100", "s3cret/1");
        LoginActivity login = openLoginFromDrawer();
        submit(login, "", "s3cret/1");
        assertEquals("Enter username.", ShadowToast.getTextOfLatestToast());
        submit(login, "SM100", "");
        assertEquals("Enter password.", ShadowToast.getTextOfLatestToast());
        // With no active network the check fails before sending, so waitDialog stays null through
        // all three submits.
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        submit(login, "SM100", "s3cret/1");
        assertEquals("No Internet Connection Found.", ShadowToast.getTextOfLatestToast());
        assertNull(login.waitDialog);
    }

    /**
     * Leaves what a successful login leaves: the SM row, the smcode preference and the login's
     * extras. setup then starts the dashboard, which starts DownloadServiceInit, run by the test
     * next.
     */
    private DashActivity dashAfterLogin(String smCode) {
        new PolicyDatabaseHelper(app).insertSmLogin(smCode, "");
        app.getSharedPreferences("MyPref", 0).edit().putString("smcode", smCode).commit();
        Intent fromLogin = new Intent(app, DashActivity.class).putExtra("service_flag", "from_login")
                .putExtra("sync_flag", "manual");
        return Robolectric.buildActivity(DashActivity.class, fromLogin).setup().get();
    }

    /**
     * Runs the next started service of the given class as the host would. Its results reach the
     * caller's receiver on the receiver's handler, as on a device (Robolectric's ResultReceiver
     * would call it on the sender's thread).
     */
    private void runStartedService(Class<? extends android.app.IntentService> type) {
        // getNextStartedService consumes the intent; the class check catches a service started out
        // of the expected order.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        // The wrapper forwards each result with post, so the screen gets it only when the test
        // idles the main looper, as through Host.waitFor or Host.drain.
        ResultReceiver caller = started.getParcelableExtra("receiver");
        Handler main = new Handler(Looper.getMainLooper());
        started.putExtra("receiver", new ResultReceiver(main) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
                main.post(() -> caller.send(code, data));
            }
        });
        // handleIntent runs the service's work on the test thread and returns when it is done. Any
        // class other than the two download services is run as PolicyScheduleService.
        if (type == DownloadService.class) {
            Robolectric.buildIntentService(DownloadService.class, started).create().handleIntent();
        } else if (type == DownloadServiceInit.class) {
            Robolectric.buildIntentService(DownloadServiceInit.class, started).create().handleIntent();
        } else {
            Robolectric.buildIntentService(PolicyScheduleService.class, started).create().handleIntent();
        }
    }

    /** Each first sync of the dashboard stores the SM's policies anew, a later sync replaces them. */
    @Test
    public void dashboardSyncStoresTheSmPolicies() throws Exception {
        PolicyServiceHandler.addPolicy(policy("P1", "SM100", "A1"));
        PolicyServiceHandler.addPolicy(policy("P2", "SM100", "A2"));
        PolicyServiceHandler.addPolicy(policy("P9", "SM200", "A9"));
        DashActivity dash = dashAfterLogin("SM100");
        TextView agents = dash.findViewById(R.id.tv_cnt_agent);
        assertEquals("0", agents.getText().toString());

        // SM100 owns P1 and P2 under two agents, so the agent count reaches 2; P9 belongs to SM200
        // and is not stored.
        runStartedService(DownloadServiceInit.class);
        Host.waitFor(() -> agents.getText().toString().equals("2"));
        assertEquals(2, count("SELECT * FROM lvm_policy_details WHERE sm_code = 'SM100'"));
        assertEquals(0, count("SELECT * FROM lvm_policy_details WHERE policy_number = 'P9'"));
        // The sync banner is hidden once the first sync has finished.
        assertEquals(View.GONE, dash.findViewById(R.id.img_sync_head).getVisibility());
        // Home opens a new dashboard, whose first sync replaces the rows rather than adding to them.
        Robolectric.buildActivity(DashActivity.class).setup();
        runStartedService(DownloadServiceInit.class);
        Host.drain();
        assertEquals(2, count("SELECT * FROM lvm_policy_details"));

        PolicyServiceHandler.clear();
        PolicyServiceHandler.addPolicy(policy("P3", "SM100", "A3"));
        // The sync icon starts DownloadService; after it the table holds only P3, so the earlier
        // rows were replaced rather than kept.
        dash.findViewById(R.id.img_sync).performClick();
        runStartedService(DownloadService.class);
        Host.waitFor(() -> agents.getText().toString().equals("1"));
        assertEquals(1, count("SELECT * FROM lvm_policy_details"));
        assertEquals(1, count("SELECT * FROM lvm_policy_details WHERE policy_number = 'P3' AND agent_code_one = 'A3'"));

        // A later entry with a malformed start date fails either sync, and the stored policy stays.
        PolicyServiceHandler.clear();
        PolicyServiceHandler.addPolicy(policy("P4", "SM100", "A4"));
        // Only P5's date is malformed, yet afterwards the table still holds just P3: P4 is not
        // stored either, so a failing batch changes nothing.
        PolicyServiceHandler.addPolicy(policy("P5", "SM100", "A5").put("Policy_Start_Date", "15/03/2026"));
        dash.findViewById(R.id.img_sync).performClick();
        runStartedService(DownloadService.class);
        Robolectric.buildActivity(DashActivity.class).setup();
        runStartedService(DownloadServiceInit.class);
        Host.drain();
        assertEquals(1, count("SELECT * FROM lvm_policy_details WHERE policy_number = 'P3'"));
        assertEquals(1, count("SELECT * FROM lvm_policy_details"));
    }

    /** Settings' logout wipes the policy data and the SM and returns to login. */
    @Test
    public void settingsLogoutClearsDataAndReturnsToLogin() throws Exception {
        PolicyServiceHandler.addPolicy(policy("P1", "SM100", "A1"));
        DashActivity dash = dashAfterLogin("SM100");
        runStartedService(DownloadServiceInit.class);
        Host.waitFor(() -> count("SELECT * FROM lvm_policy_details") == 1);
        dash.findViewById(R.id.btn_setting).performClick();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, nextStartedIntent(dash))
                .setup().get();

        // Logout asks for confirmation; the positive button empties both tables and starts
        // LoginActivity.
        settings.findViewById(R.id.ic_set_log).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("SELECT * FROM lvm_policy_details"));
        assertEquals(0, count("SELECT * FROM lvm_sm_details"));
        assertEquals(LoginActivity.class.getName(), nextStarted(settings));
    }

    /** Delete keeps the SM and goes back to the dashboard; the toggle stores the sync mode. */
    @Test
    public void settingsDeleteAndAutoSync() throws Exception {
        PolicyServiceHandler.addPolicy(policy("P1", "SM100", "A1"));
        dashAfterLogin("SM100");
        runStartedService(DownloadServiceInit.class);
        Host.waitFor(() -> count("SELECT * FROM lvm_policy_details") == 1);
        // Built without an intent, as when opened on its own; each toggle click flips the stored
        // sync mode, "auto" then "manual".
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        ToggleButton auto = settings.findViewById(R.id.ic_set_auto);
        auto.performClick();
        assertEquals("auto", app.getSharedPreferences("MyPref", 0).getString("sync", ""));
        auto.performClick();
        assertEquals("manual", app.getSharedPreferences("MyPref", 0).getString("sync", ""));

        // Delete asks first: the negative button keeps the policies, the positive one removes them
        // but keeps the SM and returns to the dashboard.
        settings.findViewById(R.id.ic_set_delete).performClick();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, count("SELECT * FROM lvm_policy_details"));
        settings.findViewById(R.id.ic_set_delete).performClick();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("SELECT * FROM lvm_policy_details"));
        assertEquals(1, count("SELECT * FROM lvm_sm_details"));
        assertEquals(DashActivity.class.getName(), nextStarted(settings));
    }

    /** From the dashboard's menu: auto sync flips, Sync starts a later sync, Delete empties. */
    @Test
    public void dashboardMenuSyncModesAndDelete() throws Exception {
        PolicyServiceHandler.addPolicy(policy("P1", "SM100", "A1"));
        DashActivity dash = dashAfterLogin("SM100");
        runStartedService(DownloadServiceInit.class);
        Host.waitFor(() -> count("SELECT * FROM lvm_policy_details") == 1);
        // onPrepareOptionsMenu sets the items' state from the stored mode; with "manual" stored,
        // auto sync starts unchecked.
        Menu menu = new RoboMenu(dash);
        dash.onCreateOptionsMenu(menu);
        dash.onPrepareOptionsMenu(menu);

        assertFalse(menu.findItem(R.id.action_autosync).isChecked());
        select(dash, menu, R.id.action_autosync);
        assertTrue(menu.findItem(R.id.action_autosync).isChecked());
        assertEquals("auto", app.getSharedPreferences("MyPref", 0).getString("sync", ""));
        select(dash, menu, R.id.action_autosync);
        assertEquals("manual", app.getSharedPreferences("MyPref", 0).getString("sync", ""));

        // peek leaves the intent queued; only the class started by Sync is checked here.
        select(dash, menu, R.id.action_sync);
        assertEquals(DownloadService.class.getName(),
                shadowOf(app).peekNextStartedService().getComponent().getClassName());

        select(dash, menu, R.id.action_delete);
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, count("SELECT * FROM lvm_policy_details"));
        assertEquals(DashActivity.class.getName(), nextStarted(dash));
    }

    /**
     * onMenuItemSelected with the options panel feature reaches the activity's
     * onOptionsItemSelected; idling then runs any work it posts.
     */
    private static void select(Activity activity, Menu menu, int id) {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dashboard opened with sync_flag "auto" runs the later sync as well as the first one. */
    @Test
    public void autoSyncFlagStartsBothSyncs() {
        // With sync_flag "auto" the dashboard starts DownloadServiceInit and then DownloadService,
        // in that order; each getNextStartedService call consumes one.
        new PolicyDatabaseHelper(app).insertSmLogin("SM100", "");
        Robolectric.buildActivity(DashActivity.class,
                new Intent(app, DashActivity.class).putExtra("sync_flag", "auto")).setup();
        assertEquals(DownloadServiceInit.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(DownloadService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** Each opened notification is stored and the list shows all of them. */
    @Test
    public void notificationListStoresAndListsMessages() {
        // Each opened activity stores its "msg"; the second one's list holds both, with the later
        // message at index 1.
        Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(app, NotificationListActivity.class).putExtra("msg", "Renewal due for P1")).setup();
        NotificationListActivity second = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent(app, NotificationListActivity.class).putExtra("msg", "Policy P2 paid")).setup().get();

        ListView list = second.findViewById(R.id.list_cust);
        assertEquals(2, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(1, null, list).findViewById(R.id.tv_notification);
        assertEquals("Policy P2 paid", row.getText().toString());
        second.findViewById(R.id.btn_back).performClick();
        assertEquals(DashActivity.class.getName(), nextStarted(second));
    }

    /**
     * Passed to startActionPolicySchedule as the policy service's address; the last failure case
     * swaps in a loopback port where nothing listens.
     */
    private static final String CREATE_POLICY_URL = "https://policy-service.example/PRD/createPolicy/getPolicy.php";

    /**
     * The policy request body; an empty premium makes the service refuse the policy, and the
     * customer id given separately selects whose schedule is fetched.
     */
    private static String policyRequest(String transactionId, String customerId, String premium) throws Exception {
        return new JSONObject().put("GCCustomerID", customerId).put("PremiumAmount", premium).put("ProductCode", "3151")
                .put("QuotationNumber", "Q-77").put("PaymentSource", "LGI-PAYU").put("PaymentDate", "05/06/26")
                .put("TransactionID", transactionId).put("TPSourceName", "MotorQuote")
                .put("TPEmailID", "policy.desk@insurer.example").put("SendEmailtoCustomer", true).toString();
    }

    /** The notification's action intent, as the user taps it. */
    private Intent notificationAction() {
        // Each run posts under notification id 1, so this reads the latest one; the last action's
        // PendingIntent gives the intent a tap would send.
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        PendingIntent action = n.actions[n.actions.length - 1].actionIntent;
        return shadowOf(action).getSavedIntent();
    }

    /** The service creates the policy, saves its schedule PDF and leads to the status screen. */
    @Test
    public void policyScheduleServiceLeadsToPaymentStatus() throws Exception {
        // listFiles returns null when the folder is absent, and a folder can be deleted only once
        // empty, so its files go first; the service must then create the folder itself.
        File quoteDir = new File(AppPaths.quickQuoteDir); // no quote PDF made before: no folder yet
        File[] left = quoteDir.listFiles();
        for (File f : left == null ? new File[0] : left) {
            f.delete();
        }
        quoteDir.delete();
        // A new fragment instance with the application context is enough to start the service,
        // which runStartedService then runs.
        new TwoWheelerFragment().startActionPolicySchedule(app, policyRequest("TX-501", "GC-42", "8500"), "GC-42",
                CREATE_POLICY_URL);
        runStartedService(PolicyScheduleService.class);

        Intent status = notificationAction();
        assertEquals(PaymentStatusActivity.class.getName(), status.getComponent().getClassName());
        String policyNumber = status.getStringExtra("POLICY_NUMBER");
        // The schedule is saved as "Policy_" plus the policy number plus ".pdf" in the quote
        // folder.
        File pdf = new File(AppPaths.quickQuoteDir, "Policy_" + policyNumber + ".pdf");
        assertTrue(pdf.length() > 0);
        String schedule = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        assertTrue(schedule.contains(policyNumber) && schedule.contains("8500") && schedule.contains("GC-42"));

        PaymentStatusActivity screen = Robolectric.buildActivity(PaymentStatusActivity.class, status).setup().get();
        assertEquals("Success", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(policyNumber, ((TextView) screen.findViewById(R.id.tv_policyno)).getText().toString());
        // The premium from the request is shown as "Rs. 8500/-".
        assertEquals("Rs. 8500/-", ((TextView) screen.findViewById(R.id.tv_premium)).getText().toString());
        assertEquals("GC-42", ((TextView) screen.findViewById(R.id.tv_customername)).getText().toString());
        assertEquals("TX-501", ((TextView) screen.findViewById(R.id.tv_transaction_id)).getText().toString());
        screen.findViewById(R.id.tv_viewpdf).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent must point at the saved schedule file.
        assertEquals(pdf.getPath(), view.getData().getPath());
    }

    /** Failures: a refused policy and a schedule that cannot be had both show Failure. */
    @Test
    public void policyScheduleFailuresShowFailure() throws Exception {
        // The folder exists here, so each failure below comes from the service's replies and not
        // from a missing folder.
        new File(AppPaths.quickQuoteDir).mkdirs();
        // no premium: the policy service refuses to create the policy
        new TwoWheelerFragment().startActionPolicySchedule(app, policyRequest("TX-502", "GC-42", ""), "GC-42",
                CREATE_POLICY_URL);
        runStartedService(PolicyScheduleService.class);
        Intent status = notificationAction();
        assertEquals("Failure", status.getStringExtra("RESULT"));
        assertEquals("TX-502", status.getStringExtra("TRANSACTION_ID"));

        // the schedule is asked for another customer's id: no schedule, no PDF
        new TwoWheelerFragment().startActionPolicySchedule(app, policyRequest("TX-503", "GC-43", "9100"), "GC-99",
                CREATE_POLICY_URL);
        runStartedService(PolicyScheduleService.class);
        status = notificationAction();
        assertEquals("Failure", status.getStringExtra("RESULT"));
        PaymentStatusActivity screen = Robolectric.buildActivity(PaymentStatusActivity.class, status).setup().get();
        assertEquals("Failure", ((TextView) screen.findViewById(R.id.tv_status)).getText().toString());
        // With Failure the screen hides its "view PDF" link.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_viewpdf).getVisibility());

        // the policy service cannot be reached at all
        new TwoWheelerFragment().startActionPolicySchedule(app, policyRequest("TX-504", "GC-42", "8500"), "GC-42",
                "http://127.0.0.1:1/createPolicy/getPolicy.php");
        // Even when the connection fails, a notification is posted carrying the transaction id and
        // Failure.
        runStartedService(PolicyScheduleService.class);
        assertEquals("TX-504", notificationAction().getStringExtra("TRANSACTION_ID"));
        assertEquals("Failure", notificationAction().getStringExtra("RESULT"));
    }
}
