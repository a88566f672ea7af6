/*
 * Shows a make-wise policy report: one row per vehicle model, with its manufacturer, its total
 * policy count, and how many of those policies have ispaid 'Y' and 'N'. The data comes from SQL
 * run through PolicyDatabaseHelper. onCreate first lists every model. After that, each edit of the
 * search box calls loadModels, which re-queries with a LIKE filter on manufacture or model.
 * Tapping a row opens a dialog with the same three counts, grouped by agent, for that model. All
 * these paths share the one cursor field, so each query replaces and reuses it.
 */
package mobile.quick.quote.reports;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import app.agentlist.AgentCompactAdapter;

import app.db.PolicyDatabaseHelper;

import galrelia.ManufacturerModelAdapter;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

public class MakeWiseReportActivity extends Activity {

    public MakeWiseReportActivity self = null;

    PolicyDatabaseHelper queryExecutor;
    /**
     * Holds whichever query ran last: the initial model report, a search from loadModels, or the
     * agent query from a row tap. The clear button reads from it in whatever state that left it.
     */
    Cursor cursor = null, secondCursor = null, thirdCursor = null;
    AgentDetails selectedAgent;
    TextView headerTitle;
    EditText searchEdit;
    ImageView headerImage, backButton, homeButton,totalIcon,collectedIcon,percentIcon,clearButton;
    String query, agentQuery;
    int count;
    ListView agentList;
    /**
     * The index of a tapped row in the list equals its index in models, so the row-click handler
     * looks up the tapped model with models.get(position).
     */
    ArrayList<AgentDetails> models,agents;
    private Typeface font;
    private ListView loadModelList;

    /**
     * The report counts every policy in the model's group, while ren_ispaid and pend_ispaid are
     * correlated subqueries over the whole table for the same model. For example, a model with
     * three rows whose ispaid values are Y, Y and N gives tot_ispaid 3, ren_ispaid 2 and
     * pend_ispaid 1. Because of the GROUP BY, the search filter decides only which models appear.
     * It does not change their counts.
     */
    public void loadModels() {
        // single quotes are doubled so the search text stays inside the SQL literal
        query = "Select manufacture, model, count(ispaid) as tot_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as abc where abc.model=pqr.model and ispaid='Y') as ren_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz where xyz.model=pqr.model and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr where (manufacture like '%" + searchEdit.getText().toString().replace("'", "''") + "%' or model like '%" + searchEdit.getText().toString().replace("'", "''") + "%') group by model order by manufacture";
        Log.d("ModelAllQuery", query);
        // Closes the cursor left by the previous query before the field is reassigned; otherwise
        // that cursor could no longer be reached. The new cursor stays open until the next call
        // closes it.
        if (cursor != null) {
            cursor.close();
        }
        cursor = queryExecutor.runQuery(this, query);
        models = new ArrayList<AgentDetails>();

        // A null cursor skips the loop, so the list is reset to empty rather than left showing the
        // earlier results.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                selectedAgent = new AgentDetails();
                selectedAgent.setManufact(cursor.getString(cursor.getColumnIndex("manufacture")));
                selectedAgent.setModel(cursor.getString(cursor.getColumnIndex("model")));
                selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                models.add(selectedAgent);
            }
        }
        // A new adapter is built on each search, so the list always shows exactly the freshly
        // built models list.
        ManufacturerModelAdapter adapter = new ManufacturerModelAdapter(MakeWiseReportActivity.this, models);
        loadModelList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * After the default back handling, the dashboard is started and this screen is finished, so
     * back always returns to DashActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        final Intent inte = new Intent(getApplicationContext(), DashActivity.class);
        startActivity(inte);
        finish();
    }


    /**
     * Views and listeners are wired up first. The unfiltered report is then read from the cursor
     * and bound to the list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report_new);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        homeButton = findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent inte = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(inte);
                finish();
            }
        });
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_imd);
        totalIcon=findViewById(R.id.img_tot);totalIcon.setBackgroundResource(R.drawable.ic_total_base);
        collectedIcon=findViewById(R.id.img_coll);collectedIcon.setBackgroundResource(R.drawable.ic_collected);
        percentIcon=findViewById(R.id.img_perc);
        clearButton=findViewById(R.id.ic_clear);
        // The header image is looked up again and given a new background. This later resource
        // replaces the one set a few lines above.
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_col_make);
        font = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        headerTitle = (TextView) findViewById(R.id.text_head_lv);
        headerTitle.setTypeface(font);
        headerTitle.setText("Make Wise");
        backButton = (ImageView) findViewById(R.id.btn_back);
        queryExecutor = new PolicyDatabaseHelper(this);
        loadModelList = (ListView) findViewById(R.id.list_cust);
        // Unfiltered form of the loadModels query. It has no LIKE clause, so models whose
        // manufacture and model are both null still appear here.
        query = "Select manufacture, model, count(ispaid) as tot_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as abc where abc.model=pqr.model and ispaid='Y') as ren_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz where xyz.model=pqr.model and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr group by model order by manufacture";
        Log.d("Model Wise_query_____", query);
        // The cursor is opened here but read only after the listeners below are attached. Until
        // then it stays in the shared field.
        cursor = queryExecutor.runQuery(this, query);
        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.setHint("Search Make");
        searchEdit.setTypeface(font);
        try {

            // afterTextChanged fires once for every edit, including the programmatic setText from
            // the clear button. Every change to the search box therefore re-runs the query.
            searchEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    // Both branches end in loadModels, so the list refreshes for any text, a lone
                    // quote included; loadModels doubles that quote inside the SQL.
                    if (searchEdit.getText().toString().equals("'")) {
                        searchEdit.getText().toString().replace("'", "");
                        loadModels();
                    } else {
                        loadModels();
                    }
                }

                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                final Intent inte = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(inte);
                finish();
            }
        });

        // Builds the initial list from the unfiltered cursor. This loop consumes that cursor all
        // the way to its end.
        models = new ArrayList<AgentDetails>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                selectedAgent = new AgentDetails();
                selectedAgent.setManufact(cursor.getString(cursor.getColumnIndex("manufacture")));
                selectedAgent.setModel(cursor.getString(cursor.getColumnIndex("model")));
                selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                models.add(selectedAgent);
            }
        }
        Log.d("Length________", "" + models.size());
        ManufacturerModelAdapter adapter = new ManufacturerModelAdapter(MakeWiseReportActivity.this, models);

        loadModelList.setAdapter(adapter);
        // Tapping a model opens a dialog that breaks that model's policies down by agent.
        loadModelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Dialog dialog = new Dialog(MakeWiseReportActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_ren_dailog_ret);
                ImageView header = (ImageView) dialog.findViewById(R.id.img_header_dia);
                header.setBackgroundResource(R.drawable.ic_col_agent);
                agentList = (ListView) dialog.findViewById(R.id.list_product1);

                // Both branches build the identical query, so the outcome of this test does not
                // change what is run.
                if (count < 10) {
                    // The CASE expressions use the second agent name and code when the first holds
                    // the literal text 'null'. SUM(ispaid = 'Y') adds 1 for each row where the
                    // comparison is true, so it counts paid rows per agent, grouped by the chosen
                    // code.
                    agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where model='" + models.get(position).getModel().toString().replace("'", "''") + "'" + " group by agentcodae";
                } else {
                    agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where model='" + models.get(position).getModel().toString().replace("'", "''") + "'" + " group by agentcodae";
                }
                Log.d("qqqqqqqqqqqqqqqqqqqq", agentQuery);
                // The shared cursor is closed and replaced here. From this point it holds agent
                // rows, not model rows.
                if (cursor != null) {
                    cursor.close();
                }
                cursor = queryExecutor.runQuery(MakeWiseReportActivity.this, agentQuery);

                agents = new ArrayList<AgentDetails>();

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        selectedAgent = new AgentDetails();
                        selectedAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                        selectedAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                        selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        agents.add(selectedAgent);

                    }
                }
                Log.d("Length________", "" + agents.size());
                AgentCompactAdapter adapter = new AgentCompactAdapter(MakeWiseReportActivity.this, agents);
                agentList.setAdapter(adapter);
                // The dialog is cancelable, so a back press or a tap outside it closes just the
                // dialog.
                dialog.setCancelable(true);
                dialog.show();
            }
        });
        // Rebuilds models from whatever the shared cursor currently holds, then clears the search
        // box.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                models = new ArrayList<AgentDetails>();
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        selectedAgent = new AgentDetails();
                        selectedAgent.setManufact(cursor.getString(cursor.getColumnIndex("manufacture")));
                        selectedAgent.setModel(cursor.getString(cursor.getColumnIndex("model")));
                        selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        models.add(selectedAgent);
                    }
                }
                Log.d("Length________", "" + models.size());
                ManufacturerModelAdapter adapter = new ManufacturerModelAdapter(MakeWiseReportActivity.this, models);
                loadModelList.setAdapter(adapter);
                // Setting empty text fires the search watcher, so loadModels runs with an empty
                // filter. '%%' matches any non-null manufacture or model, which restores the full
                // list.
                searchEdit.setText("");
            }
        });


    }

}
