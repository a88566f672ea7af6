package mobile.quick.quote.reports;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.Host;
import mobile.quick.quote.PolicyDataParser;
import mobile.quick.quote.month.MonthlyReportActivity;
import mobile.quick.quote.month.MonthlyReportDataActivity;
import mobile.quick.quote.status.StatusActivity;

/**
 * The dashboard reports (monthly report, current month status, the five report
 * screens), and the fixture the other report tests share: policies stored through the app's own
 * policy-sync parser, opened from the dashboard as a user would.
 */
@RunWith(AppTestRunner.class)
public class ReportsTest {

    public static final LocalDate TODAY = LocalDate.now();
    public static final LocalDate LAST_MONTH = TODAY.minusMonths(1).withDayOfMonth(10);

    /**
     * Five policies: agent A1 (Ravi) has three renewing this month and one last month; RNW-4's first
     * agent code is null, so it counts under its second agent B2 (Sita).
     */
    public static final JSONObject[] POLICIES = {
            policy("RNW-1", "A1", "Ravi", "Private Car", "Maruti", "Swift", day(5), true, "Retail", "Pune", "West Zone"),
            policy("RNW-2", "A1", "Ravi", "Two Wheeler", "Honda", "Activa", day(5), false, "Retail", "Pune", "West Zone"),
            policy("RNW-3", "A1", "Ravi", "Private Car", "Hyundai", "i20", day(20), false, "Retail", "Mumbai", "West Zone"),
            policy("RNW-4", null, null, "Private Car", "Maruti", "Swift", day(5), true, "Dealer", "Mumbai", "North Zone"),
            policy("RNW-5", "A1", "Ravi", "Private Car", "Maruti", "Swift", LAST_MONTH, true, "Retail", "Pune", "West Zone"),
    };

    public static LocalDate day(int dayOfMonth) {
        return TODAY.withDayOfMonth(dayOfMonth);
    }

    /** A policy record as the policy service sends it in "Policydata". */
    static JSONObject policy(String number, String agentCode, String agentName, String product, String make,
            String model, LocalDate renew, boolean paid, String vertical, String branch, String office) {
        try {
            return new JSONObject()
                    .put("Policy_Number", number).put("Product_name_", product)
                    .put("Policy_End_Date", renew.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")))
                    .put("Policy_Start_Date", renew.minusYears(1).plusDays(1).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")))
                    .put("Insured_name_", "Customer " + number).put("Mobile_No", "980000000" + number.charAt(4))
                    .put("SM_code", "SM1").put("SM_Name", "Anil")
                    .put("Agent_Code", agentCode == null ? JSONObject.NULL : agentCode)
                    .put("Agent_Name", agentName == null ? JSONObject.NULL : agentName)
                    .put("Agent_Code_1", agentCode == null ? "B2" : JSONObject.NULL)
                    .put("Agent_Code_1_Name", agentCode == null ? "Sita" : JSONObject.NULL)
                    .put("AgentMob", agentCode == null ? "9111111111" : "9222222222")
                    .put("AGENTEMAIL", agentCode == null ? "sita@agents.example" : "ravi@agents.example")
                    .put("MANUFACTURER_Make", make).put("Model", model)
                    .put("Sales_Manager_Vertical", vertical).put("Servicing_Branch_", branch).put("OFFICE_NAME", office)
                    .put("Total_IDV", "450000").put("Total_Premium_Payable_", "12000")
                    .put("Is_Renewed", paid ? "true" : "false");
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores the fixture the way the dashboard's policy sync does. */
    public static void storePolicies() {
        assertEquals("done", new PolicyDataParser().parsePolicies(RuntimeEnvironment.getApplication(),
                "{\"Policydata\":" + Arrays.toString(POLICIES) + "}"));
    }

    public static DashActivity dashboard() {
        return Robolectric.buildActivity(DashActivity.class).setup().get();
    }

    /** Opens the screen that the given screen started last, with the intent it started it with. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Clicks a view of the dialog that is showing. */
    public static void clickInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
    }

    /** Each row of a list as its adapter draws it: the texts of the given views joined by "|". */
    public static List<String> rows(ListView list, int... ids) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                text.append(text.length() == 0 ? "" : "|").append(((TextView) row.findViewById(id)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** Rows with name, total, renewed, pending and retention, as the count adapters draw them. */
    public static List<String> counts(ListView list) {
        return rows(list, R.id.tv_product_name, R.id.tv_total1, R.id.tv_done1, R.id.tv_pend1, R.id.tv_reten);
    }

    /** Taps a row of a list as the user would. */
    public static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The list of the dialog that a row tap opened. */
    public static ListView dialogList() {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_product1);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Before
    public void seed() {
        Host.startServers();
        storePolicies();
    }

    /** The monthly report for the chosen agents and months, and an agent's products. */
    @Test
    public void monthlyReportCountsChosenAgentsInChosenMonths() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_month).performClick();
        MonthlyReportActivity chooser = next(dash, MonthlyReportActivity.class);

        chooser.findViewById(R.id.select_agent).performClick();
        choose(1); // "Ravi-A1", after "Select All"
        chooser.findViewById(R.id.select_month).performClick();
        choose(TODAY.getMonthValue());
        assertEquals("1", text(chooser, R.id.tv_sel_agent));
        assertEquals("1", text(chooser, R.id.tv_sel_month));
        chooser.findViewById(R.id.rl_get_data).performClick();
        MonthlyReportDataActivity report = next(chooser, MonthlyReportDataActivity.class);

        ListView list = (ListView) report.findViewById(R.id.list_cust);
        assertEquals(Arrays.asList("Ravi:A1|3|1|2|33"), counts(list));
        tap(list, 0);
        assertEquals(Arrays.asList("Private Car|2|1|1|50", "Two Wheeler|1|0|1|0"), counts(dialogList()));
    }

    /** "Select All" agents: every agent is reported, and the count shown leaves out the "Select All" row. */
    @Test
    public void monthlyReportForAllAgents() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_month).performClick();
        MonthlyReportActivity chooser = next(dash, MonthlyReportActivity.class);

        chooser.findViewById(R.id.select_agent).performClick();
        choose(0);
        chooser.findViewById(R.id.select_month).performClick();
        choose(TODAY.getMonthValue());
        assertEquals("2", text(chooser, R.id.tv_sel_agent));
        chooser.findViewById(R.id.rl_get_data).performClick();
        MonthlyReportDataActivity report = next(chooser, MonthlyReportDataActivity.class);

        assertEquals(Arrays.asList("Ravi:A1|3|1|2|33", "Sita:B2|1|1|0|100"),
                counts((ListView) report.findViewById(R.id.list_cust)));
    }

    /** Ticks one item of the multi-choice dialog that is showing and presses Done. */
    static void choose(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        items.performItemClick(items.getAdapter().getView(item, null, items), item, item);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** This month's status by agent, and by product for one agent. */
    @Test
    public void statusShowsThisMonthByAgentAndProduct() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_status).performClick();
        StatusActivity status = next(dash, StatusActivity.class);

        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MMMM, yyyy", Locale.getDefault())),
                text(status, R.id.current_month));
        ListView list = (ListView) status.findViewById(R.id.list_cust);
        assertEquals(Arrays.asList("Ravi - A1|3|1|2|33", "Sita - B2|1|1|0|100"), counts(list));
        tap(list, 0);
        assertEquals(Arrays.asList("Private Car|2|1|50", "Two Wheeler|1|0|0"),
                rows(dialogList(), R.id.tv_product_name, R.id.tv_total1, R.id.tv_done1, R.id.tv_reten));
    }

    /** The five report screens of the dashboard, each with its search; an emptied search shows all again. */
    @Test
    public void reportScreensCountAllPoliciesAndSearch() {
        Activity agents = report(R.id.img_imd_rep, AgentWiseReport.class);
        List<String> all = Arrays.asList("Ravi - A1|4|2|2|50", "Sita - B2|1|1|0|100");
        assertEquals(all, counts(list(agents)));
        assertEquals(Arrays.asList("Sita - B2|1|1|0|100"), search(agents, "Sita"));
        assertEquals(all, search(agents, ""));

        Activity makes = report(R.id.img_mm_rep, MakeWiseReportActivity.class);
        assertEquals(Arrays.asList("Honda-Activa|1|0|1|0", "Hyundai-i20|1|0|1|0", "Maruti-Swift|3|3|0|100"),
                counts(list(makes)));
        assertEquals(Arrays.asList("Hyundai-i20|1|0|1|0"), search(makes, "Hyun"));

        Activity verticals = report(R.id.img_salesv_rep, SalesVBWiseReport.class);
        assertEquals(Arrays.asList("Dealer|1|1|0|100", "Retail|4|2|2|50"), counts(list(verticals)));
        assertEquals(Arrays.asList("Retail|4|2|2|50"), search(verticals, "Ret"));

        Activity branches = report(R.id.img_serv_rep, ServiceBWiseReport.class);
        assertEquals(Arrays.asList("Mumbai|2|1|1|50", "Pune|3|2|1|67"), counts(list(branches)));
        assertEquals(Arrays.asList("Pune|3|2|1|67"), search(branches, "Pun"));

        Activity zones = report(R.id.img_zone_rep, ZoneWiseReport.class);
        assertEquals(Arrays.asList("North Zone|1|1|0|100", "West Zone|4|2|2|50"), counts(list(zones)));
        assertEquals(Arrays.asList("North Zone|1|1|0|100"), search(zones, "North"));
    }

    /** Opens a report screen from the dashboard's report dialog. */
    static Activity report(int button, Class<? extends Activity> screen) {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_report).performClick();
        clickInDialog(button);
        return next(dash, screen);
    }

    static ListView list(Activity report) {
        return (ListView) report.findViewById(R.id.list_cust);
    }

    /** Types into the screen's search box; returns the rows then shown. */
    static List<String> search(Activity report, String text) {
        ((EditText) report.findViewById(R.id.edt_search)).setText(text);
        return counts(list(report));
    }
}
