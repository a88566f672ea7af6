/*
 * Drives the renewals screens under Robolectric against the five-policy fixture that ReportsTest
 * stores, checking the counts each screen draws. Every test starts from the dashboard or from a
 * screen's intent and hops to the next screen with next, which rebuilds the activity from the
 * intent the previous one started. The helpers cell, dayCounts and shown read a calendar day by
 * asking the grid's adapter to draw every cell and matching the date tag. Month navigation and
 * sub-screens are checked against the fixture's numbers, such as this month's four policies
 * against last month's one.
 */
package mobile.quick.quote.renewals;

import static mobile.quick.quote.reports.ReportsTest.LAST_MONTH;
import static mobile.quick.quote.reports.ReportsTest.TODAY;
import static mobile.quick.quote.reports.ReportsTest.clickInDialog;
import static mobile.quick.quote.reports.ReportsTest.counts;
import static mobile.quick.quote.reports.ReportsTest.dashboard;
import static mobile.quick.quote.reports.ReportsTest.dialogList;
import static mobile.quick.quote.reports.ReportsTest.next;
import static mobile.quick.quote.reports.ReportsTest.rows;
import static mobile.quick.quote.reports.ReportsTest.tap;
import static mobile.quick.quote.reports.ReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.Host;
import mobile.quick.quote.customer.CustomerActivity;
import mobile.quick.quote.customer.CustomerInfoActivity;
import mobile.quick.quote.reports.ReportsTest;
import stubs.server.PolicyServiceHandler;

/** The renewal calendars, the agents and policies of a day, month breakdowns, IMD wise. */
@RunWith(AppTestRunner.class)
public class RenewalsTest {

    /**
     * Runs before each test, so every test sees the servers running and the same stored policies,
     * whatever earlier tests clicked.
     */
    @Before
    public void seed() {
        Host.startServers();
        ReportsTest.storePolicies();
    }

    /**
     * The renewals button opens a dialog, and its all-renewals icon makes the dashboard start the
     * calendar. next then builds that activity from the intent, so the calendar gets exactly the
     * extras the dashboard sent.
     */
    static RenawalsAllActivity allRenewals() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_renewals).performClick();
        clickInDialog(R.id.img_all_ren);
        return next(dash, RenawalsAllActivity.class);
    }

    /** The calendar cell of a day, as the grid's adapter draws it. */
    static View cell(Activity screen, LocalDate date) {
        // Each cell is drawn fresh with a null convert view, so the result does not depend on
        // which cells the grid has laid out.
        GridView grid = (GridView) screen.findViewById(R.id.calendar);
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View cell = adapter.getView(i, null, grid);
            // The tag sits on the inner ll_gridcell view and holds the ISO date text, such as
            // 2024-03-05, which is what LocalDate.toString gives.
            if (date.toString().equals(cell.findViewById(R.id.ll_gridcell).getTag())) {
                return cell;
            }
        }
        // Reached when the date is not in the month the grid shows, for example when asking for
        // LAST_MONTH before prevMonth is clicked.
        throw new AssertionError("no cell for " + date);
    }

    /** The unpaid (red) and paid (green) counts a calendar cell shows, e.g. "1/2". */
    static String dayCounts(View cell) {
        // Day 5 of this month has RNW-2 unpaid and RNW-1 and RNW-4 paid, so it reads "1/2".
        return shown(cell, R.id.num_events_per_day) + "/" + shown(cell, R.id.num_events_per_day1);
    }

    static String shown(View cell, int id) {
        TextView count = (TextView) cell.findViewById(id);
        // A hidden count reads "-", so a day with unpaid but no paid policies reads "1/-" rather
        // than "1/0".
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "-";
    }

    static String monthTitle(LocalDate date) {
        // The pattern and default locale must match the heading the calendar writes, or the title
        // asserts fail on other locales.
        return date.format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()));
    }

    /** Month totals and paid/unpaid per day for all agents, then the previous and next month. */
    @Test
    public void allAgentsCalendarShowsMonthTotalsAndDayCounts() {
        RenawalsAllActivity screen = allRenewals();

        assertEquals(monthTitle(TODAY), text(screen, R.id.currentMonth));
        // This month holds RNW-1 to RNW-4: four in total, RNW-1 and RNW-4 renewed, RNW-2 and RNW-3
        // pending.
        assertEquals("4", text(screen, R.id.tv_total));
        assertEquals("2", text(screen, R.id.tv_renew));
        assertEquals("2", text(screen, R.id.tv_pend));
        assertEquals("1/2", dayCounts(cell(screen, ReportsTest.day(5))));
        // Only RNW-3 is due on day 20 and it is unpaid. Day 21 has no policy, so both counts are
        // hidden.
        assertEquals("1/-", dayCounts(cell(screen, ReportsTest.day(20))));
        assertEquals("-/-", dayCounts(cell(screen, ReportsTest.day(21))));

        screen.findViewById(R.id.prevMonth).performClick();
        assertEquals(monthTitle(LAST_MONTH), text(screen, R.id.currentMonth));
        // Last month holds only RNW-5, which is paid, so the counts are 1, 1 and 0, and its day
        // reads "-/1".
        assertEquals("1", text(screen, R.id.tv_total));
        assertEquals("1", text(screen, R.id.tv_renew));
        assertEquals("0", text(screen, R.id.tv_pend));
        assertEquals("-/1", dayCounts(cell(screen, LAST_MONTH)));

        // Going forward again shows that the month totals are recomputed on each move, not kept
        // from the month first shown.
        screen.findViewById(R.id.nextMonth).performClick();
        assertEquals(monthTitle(TODAY), text(screen, R.id.currentMonth));
        assertEquals("4", text(screen, R.id.tv_total));
    }

    /** Tapping a day lists the agents renewing on it, with their policy counts; search filters them. */
    @Test
    public void dayListsTheAgentsRenewingOnIt() {
        RenawalsAllActivity calendar = allRenewals();
        // The click goes to ll_gridcell, the same view that carries the date tag, which makes the
        // calendar open that day's agent list.
        cell(calendar, ReportsTest.day(5)).findViewById(R.id.ll_gridcell).performClick();
        RenewalsAgentListActivity agents = next(calendar, RenewalsAgentListActivity.class);

        ListView list = (ListView) agents.findViewById(R.id.list_agent);
        // On day 5, Ravi has RNW-1 and RNW-2, and Sita has RNW-4 through its second agent code.
        assertEquals(Arrays.asList("Ravi:A1|2", "Sita:B2|1"), rows(list, R.id.ttt1, R.id.tv_pol_count));
        ((EditText) agents.findViewById(R.id.edt_search)).setText("Sit");
        // Setting the text on the search box filters the rows at once. "Sit" matches only Sita's
        // row.
        assertEquals(Arrays.asList("Sita:B2|1"), rows(list, R.id.ttt1, R.id.tv_pol_count));
    }

    /**
     * Reaches Ravi's calendar through day 5 of the all-agents calendar, since row 0 of that day's
     * list is Ravi.
     */
    static RenewalsAgentActivity agentCalendar() {
        RenawalsAllActivity calendar = allRenewals();
        cell(calendar, ReportsTest.day(5)).findViewById(R.id.ll_gridcell).performClick();
        RenewalsAgentListActivity agents = next(calendar, RenewalsAgentListActivity.class);
        tap((ListView) agents.findViewById(R.id.list_agent), 0);
        return next(agents, RenewalsAgentActivity.class);
    }

    /**
     * The dashboard's agent-wise renewals list each agent's policies; an agent's calendar counts
     * only its own, and SMS, e-mail and a shared snapshot carry the counts of the month shown.
     */
    @Test
    public void agentCalendarCountsItsPoliciesAndSendsThem() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_renewals).performClick();
        clickInDialog(R.id.img_agent_ren);
        RenewalsAgentListActivity agents = next(dash, RenewalsAgentListActivity.class);
        ListView list = (ListView) agents.findViewById(R.id.list_agent);
        // This list is not limited to a month: Ravi's 4 includes last month's RNW-5.
        assertEquals(Arrays.asList("Ravi:A1|4", "Sita:B2|1"), rows(list, R.id.ttt1, R.id.tv_pol_count));
        tap(list, 0);
        RenewalsAgentActivity screen = next(agents, RenewalsAgentActivity.class);

        assertEquals("Ravi", text(screen, R.id.tv_agent_info_name));
        assertEquals("A1", text(screen, R.id.tv_agent_code_info));
        // Only Ravi's policies this month count: RNW-1 renewed and RNW-2 and RNW-3 pending. The
        // 33% is 1 of 3.
        assertEquals("3", text(screen, R.id.tv_total));
        assertEquals("1", text(screen, R.id.tv_renew));
        assertEquals("2", text(screen, R.id.tv_pend));
        assertEquals("33%", text(screen, R.id.tv_agent_smily_per));
        // Sita's RNW-4 is left out, so day 5 reads "1/1" here, against "1/2" on the all-agents
        // calendar.
        assertEquals("1/1", dayCounts(cell(screen, ReportsTest.day(5))));

        screen.findViewById(R.id.img_message).performClick();
        Intent sms = shadowOf(screen).getNextStartedActivity();
        // The number is the fixture's AgentMob for Ravi's policies.
        assertEquals("9222222222", sms.getStringExtra("address"));
        assertEquals("Total: 3\nRenewed: 1\nPending: 2", sms.getStringExtra("sms_body"));
        screen.findViewById(R.id.img_share).performClick();
        // Sharing goes through a chooser, so the real share intent is unwrapped from EXTRA_INTENT
        // before reading the snapshot's URI.
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri snapshot = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(snapshot.getPath()).length() > 0);

        // Moving to last month before e-mailing checks that the message carries the shown month's
        // counts (1, 1, 0), not this month's.
        screen.findViewById(R.id.prevMonth).performClick();
        assertEquals(monthTitle(LAST_MONTH), text(screen, R.id.currentMonth));
        assertEquals("100%", text(screen, R.id.tv_agent_smily_per));
        screen.findViewById(R.id.img_email).performClick();
        Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("ravi@agents.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Total: 1\nRenewed: 1\nPending: 0", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A day of the agent's calendar lists its policies due; one policy's details; its PDF downloads. */
    @Test
    public void policyDueOnADayShowsItsDetailsAndDownloadsItsPdf() throws Exception {
        // Registers RNW-1 with the policy service handler so its PDF can be served. RNW-3 is not
        // added, which the not-available test relies on.
        PolicyServiceHandler.addPolicy(ReportsTest.POLICIES[0]);
        RenewalsAgentActivity calendar = agentCalendar();
        cell(calendar, ReportsTest.day(5)).findViewById(R.id.ll_gridcell).performClick();
        CustomerActivity customers = next(calendar, CustomerActivity.class);

        ListView list = (ListView) customers.findViewById(R.id.list_cust);
        // Ravi's two policies due on day 5, each with the fixture's premium of 12000.
        assertEquals(Arrays.asList("Customer RNW-1|Private Car|12000", "Customer RNW-2|Two Wheeler|12000"),
                rows(list, R.id.tv_cust_name, R.id.tv_pol_type, R.id.tv_amount));
        tap(list, 0);
        CustomerInfoActivity info = next(customers, CustomerInfoActivity.class);
        assertEquals("Customer RNW-1", text(info, R.id.tv_det_cust_name));
        assertEquals("A1", text(info, R.id.val_agent_code));
        assertEquals("Swift", text(info, R.id.val_model));
        assertEquals("450000", text(info, R.id.val_total_idv));

        info.findViewById(R.id.val_policy_no).performClick();
        // The download does not finish within the click, so the test waits until the info screen
        // has started a viewer.
        Host.waitFor(() -> shadowOf(info).peekNextStartedActivity() != null);
        Intent view = shadowOf(info).getNextStartedActivity();
        assertEquals("application/pdf", view.getType());
        File pdf = new File(view.getData().getPath());
        assertEquals("RNW-1.pdf", pdf.getName());
        // A PDF file begins with "%PDF". ISO-8859-1 maps each byte to one char, so binary content
        // cannot break the decode.
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1).startsWith("%PDF"));
    }

    /** Error path: a policy the policy service does not hold shows "Policy not Available". */
    @Test
    public void policyUnknownToThePolicyServiceIsNotDownloaded() {
        // Builds the info screen straight from an intent carrying the policy number, agent code
        // and list type, without going through the calendar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomerInfoActivity.class)
                .putExtra("POLICY_NO", "RNW-3").putExtra("AGENT_CODE", "A1").putExtra("LIST_TYPE", "all_renew_agent");
        CustomerInfoActivity info = Robolectric.buildActivity(CustomerInfoActivity.class, intent).setup().get();

        info.findViewById(R.id.val_policy_no).performClick();
        Host.waitFor(() -> "Policy not Available".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // No viewer may be started when the policy service lacks the policy.
        assertNull(shadowOf(info).getNextStartedActivity());
    }

    /** One agent: the shown month's policies of the agent by product and by make; back keeps that month. */
    @Test
    public void agentMonthBreakdownByProductAndMake() {
        RenewalsAgentActivity calendar = agentCalendar();
        calendar.findViewById(R.id.img_product_ws).performClick();
        ProductWiseActivity products = next(calendar, ProductWiseActivity.class);
        // Ravi this month: Private Car has RNW-1 renewed and RNW-3 pending, which gives 50. Two
        // Wheeler has only the pending RNW-2.
        assertEquals(Arrays.asList("Private Car|2|1|1|50", "Two Wheeler|1|0|1|0"),
                counts((ListView) products.findViewById(R.id.list_cust)));
        products.findViewById(R.id.btn_back).performClick();
        // Back starts a new calendar. A total of 3 shows that it returns to the month that was
        // shown.
        calendar = next(products, RenewalsAgentActivity.class);
        assertEquals("3", text(calendar, R.id.tv_total));

        calendar.findViewById(R.id.prevMonth).performClick();
        calendar.findViewById(R.id.img_make_ws).performClick();
        ModelWiseActivity makes = next(calendar, ModelWiseActivity.class);
        // Last month Ravi has only RNW-5, a paid Maruti.
        assertEquals(Arrays.asList("Maruti|1|1|0|100"), counts((ListView) makes.findViewById(R.id.list_cust)));
        makes.findViewById(R.id.btn_back).performClick();
        calendar = next(makes, RenewalsAgentActivity.class);
        assertEquals(monthTitle(LAST_MONTH), text(calendar, R.id.currentMonth));
        assertEquals("1", text(calendar, R.id.tv_total));
    }

    /** All agents: the month's policies by product (with each product's agents) and by make. */
    @Test
    public void allAgentsMonthBreakdownByProductAndMake() {
        RenawalsAllActivity calendar = allRenewals();
        calendar.findViewById(R.id.img_product_ws).performClick();
        ProductWiseAllActivity products = next(calendar, ProductWiseAllActivity.class);
        ListView list = (ListView) products.findViewById(R.id.list_cust);
        // Private Car has RNW-1, RNW-3 and RNW-4, two of them renewed. 2 of 3 is shown rounded as
        // 67.
        assertEquals(Arrays.asList("Private Car|3|2|1|67", "Two Wheeler|1|0|1|0"), counts(list));
        tap(list, 0);
        assertEquals(Arrays.asList("Ravi-A1|2|1|1|50", "Sita-B2|1|1|0|100"), counts(dialogList()));

        // A fresh calendar is opened from the dashboard rather than navigating back from the
        // products screen.
        calendar = allRenewals();
        calendar.findViewById(R.id.img_make_ws).performClick();
        ModelWiseAllActivity makes = next(calendar, ModelWiseAllActivity.class);
        // Maruti's 2 are RNW-1 and RNW-4. Last month's Maruti, RNW-5, is not counted.
        assertEquals(Arrays.asList("Honda|1|0|1|0", "Hyundai|1|0|1|0", "Maruti|2|2|0|100"),
                counts((ListView) makes.findViewById(R.id.list_cust)));
    }

    /** IMD wise, the month's counts per agent and one agent's products. */
    @Test
    public void imdWiseCountsEachAgentsMonth() {
        RenawalsAllActivity calendar = allRenewals();
        calendar.findViewById(R.id.img_imd_ws).performClick();
        IMDWiseAllReport report = next(calendar, IMDWiseAllReport.class);

        ListView list = (ListView) report.findViewById(R.id.list_cust);
        // These are month-bound counts, so Ravi has 3 here against 4 on the dashboard's agent-wise
        // list.
        assertEquals(Arrays.asList("Ravi - A1|3|1|2|33", "Sita - B2|1|1|0|100"), counts(list));
        tap(list, 0);
        assertEquals(Arrays.asList("Private Car|2|1|1|50", "Two Wheeler|1|0|1|0"), counts(dialogList()));
    }
}
