/*
 * Opens the agent directory and the agent collection screen from the dashboard buttons and checks
 * their lists, their search filtering and what a row tap opens. Every test seeds the policies
 * through ReportsTest and reuses its helpers to open screens, read list rows, tap entries and read
 * the dialog list. The expected agents Ravi (A1) and Sita (B2) and all the counts come from that
 * seeded data.
 */
package mobile.quick.quote.agent;

import static mobile.quick.quote.reports.ReportsTest.counts;
import static mobile.quick.quote.reports.ReportsTest.dashboard;
import static mobile.quick.quote.reports.ReportsTest.dialogList;
import static mobile.quick.quote.reports.ReportsTest.next;
import static mobile.quick.quote.reports.ReportsTest.rows;
import static mobile.quick.quote.reports.ReportsTest.tap;
import static mobile.quick.quote.reports.ReportsTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.libertymotorapp.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.Host;
import mobile.quick.quote.collaction.AgentCollactionActivity;
import mobile.quick.quote.reports.ReportsTest;

/** The agent directory with an agent's details, and agent collection. */
@RunWith(AppTestRunner.class)
public class AgentsTest {

    @Before
    public void seed() {
        Host.startServers();
        // The stored policies are the only source of the agent and count rows asserted below, so
        // changing them changes every expected value.
        ReportsTest.storePolicies();
    }

    /** One row per agent (a null first agent code falls back to the second); an agent's details. */
    @Test
    public void agentDirectoryOpensAnAgentsDetails() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_agent).performClick();
        AgentActivity directory = next(dash, AgentActivity.class);

        ListView list = (ListView) directory.findViewById(R.id.list_agent);
        // Each directory row reads "name - code", and each agent appears once even when it holds
        // several policies.
        assertEquals(Arrays.asList("Ravi - A1", "Sita - B2"), rows(list, R.id.tv_product_name));
        ((EditText) directory.findViewById(R.id.edt_search)).setText("B2");
        assertEquals(Arrays.asList("Sita - B2"), rows(list, R.id.tv_product_name));
        // The tap lands on position 0 of the filtered list, which is Sita, not the unfiltered
        // first row Ravi.
        tap(list, 0);
        AgentInfoActivity info = next(directory, AgentInfoActivity.class);

        assertEquals("Sita", text(info, R.id.txt_username));
        assertEquals("B2", text(info, R.id.txt_agentcode));
        assertEquals("9111111111", text(info, R.id.num));
        info.findViewById(R.id.img_agent_email).performClick();
        // The email button starts a chooser, so the mail intent itself sits in the chooser's
        // EXTRA_INTENT.
        Intent mail = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("sita@agents.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    /** Each agent's policies, renewed, pending and retention, and one agent's split by product. */
    @Test
    public void agentCollectionCountsEachAgentsPolicies() {
        DashActivity dash = dashboard();
        dash.findViewById(R.id.btn_collection).performClick();
        AgentCollactionActivity collection = next(dash, AgentCollactionActivity.class);

        ListView list = (ListView) collection.findViewById(R.id.list_cust);
        // Rows read "agent|policies|renewed|pending|retention%". For example Ravi has 4 policies,
        // 2 renewed and 2 pending, and 2/4 gives 50.
        assertEquals(Arrays.asList("Ravi - A1|4|2|2|50", "Sita - B2|1|1|0|100"), counts(list));
        tap(list, 0);
        // Tapping Ravi lists his 4 policies by product, where Private Car's 2 renewed out of 3
        // gives 66.7, shown as 67.
        assertEquals(Arrays.asList("Private Car|3|2|1|67", "Two Wheeler|1|0|1|0"), counts(dialogList()));
        ((EditText) collection.findViewById(R.id.edt_search)).setText("Si");
        // The search "Si" matches Sita's row only, and her counts are unchanged by filtering.
        assertEquals(Arrays.asList("Sita - B2|1|1|0|100"), counts(list));
    }
}
