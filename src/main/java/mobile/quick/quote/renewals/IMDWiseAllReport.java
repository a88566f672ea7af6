/*
 * Shows, for one renewal month, each agent's policy counts (total, renewed with ispaid 'Y',
 * pending with 'N'), grouped by agent code. A search box filters the list, and a dialog breaks one
 * agent's counts down by product. onCreate reads MONTH and YEAR from the intent, runs the
 * unfiltered query and fills the list. Each edit of the search box calls loadAgents, which
 * rebuilds the query with the search text and replaces both the agents list and its adapter. The
 * single cursor field is shared by the list load, the search, the product dialog and the clear
 * button, and every handler after onCreate closes the previous result before running its own
 * query. The CUR_* values are only carried through so that the back paths can pass them on to
 * RenawalsAllActivity.
 */
package mobile.quick.quote.renewals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.util.ArrayList;

import app.agentlist.AgentListAdapter;
import app.db.PolicyDatabaseHelper;
import app.agentlist.ProductDetailAdapter;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

public class IMDWiseAllReport extends Activity {

    public IMDWiseAllReport self = null;
    TextView headerTitle;
    ImageView headerImage, totalImage, collectedImage, percentImage, homeButton, backButton, clearButton;
    EditText searchBox;
    Cursor cursor = null;
    Cursor spareCursor;
    Cursor spareCursor2;
    /**
     * month and year pick the report period from the MONTH and YEAR extras; curMonth, curYear and
     * curMonYr are only forwarded when going back.
     */
    int month, year, curMonth, curYear;
    /**
     * Last agent query built: onCreate sets it without a search filter and loadAgents overwrites
     * it with the filtered version, so the clear button reruns whichever was built last.
     */
    String query;
    String curMonYr;
    private Typeface typeface;
    private ListView agentList;
    AgentDetails currentAgent;
    /**
     * Backing list of the agent adapter; item clicks read the agent code from it by position, so
     * it must be the same list the current adapter shows.
     */
    ArrayList<AgentDetails> agents;
    PolicyDatabaseHelper dbHelper;
    ListView productListView;
    ArrayList<AgentDetails> productList;
    String productQuery;

    public IMDWiseAllReport() {
        super();
        spareCursor = null;
        spareCursor2 = null;
    }

    //Load Agent Method
    public void loadAgents() {

        // month is an int and has no leading zero, so padding is added here: month 3 gives the
        // pattern year + "-03-%", and month 11 gives year + "-11-%". Both match renew_date text
        // stored as year-month-day.
        if (month < 10) {
            // Where agent_name_one or agent_code_one holds the text 'null', the _two column is
            // used instead. count(ispaid) counts rows whose ispaid is not null, and each
            // SUM(ispaid = ...) adds 1 per matching row because SQLite evaluates the comparison to
            // 1 or 0. Single quotes in the search text are doubled so they stay inside the string
            // literal.
            query = "Select " +
                    "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
                    " count(ispaid) as tot_ispaid" +
                    ",SUM(ispaid = 'Y') AS ren_ispaid" +
                    ",SUM(ispaid = 'N') AS pend_ispaid" +
                    " from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%' and (agentname like '%" + searchBox.getText().toString().replace("'", "''") + "%' or agentcodae like '%" + searchBox.getText().toString().replace("'", "''") + "%') group by agentcodae";
        } else {
            query = "Select " +
                    "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
                    " count(ispaid) as tot_ispaid" +
                    ",SUM(ispaid = 'Y') AS ren_ispaid" +
                    ",SUM(ispaid = 'N') AS pend_ispaid" +
                    " from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%' and (agentname like '%" + searchBox.getText().toString().replace("'", "''") + "%' or agentcodae like '%" + searchBox.getText().toString().replace("'", "''") + "%') group by agentcodae";
        }

        Log.d("Sql_search___", query);
        // Closes whatever result the shared field holds, whether it came from onCreate, the dialog
        // or the clear button, before the field is reassigned.
        if (cursor != null) cursor.close();
        cursor = dbHelper.runQuery(this, query);
        // A new list and a new adapter are made on each call, so item positions stay aligned with
        // agents.
        agents = new ArrayList<AgentDetails>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                currentAgent = new AgentDetails();
                currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                agents.add(currentAgent);
            }
        }

        BaseAdapter agentListAdapter = new AgentListAdapter(this, agents);
        agentList.setAdapter(agentListAdapter);
        agentListAdapter.notifyDataSetChanged();
    }

    //Go Back to Previous Activity
    @Override
    public void onBackPressed() {
        super.onBackPressed(); // Always call the superclass method first

        // Starts RenawalsAllActivity with the CUR_* values taken unchanged from the incoming
        // intent; the back button below does the same.
        final Intent intent = new Intent(getApplicationContext(), RenawalsAllActivity.class);
        intent.putExtra("CUR_MONTH", curMonth);
        intent.putExtra("CUR_YEAR", curYear);
        intent.putExtra("CUR_MON_YR", curMonYr);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report_new);
        Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        // Keeps the soft keyboard hidden when the screen opens, even though the search box is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


        //Initialize ImageView
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_imd);

        totalImage = (ImageView) findViewById(R.id.img_tot);
        totalImage.setBackgroundResource(R.drawable.ic_total_base);

        collectedImage = (ImageView) findViewById(R.id.img_coll);
        collectedImage.setBackgroundResource(R.drawable.ic_collected);

        percentImage = (ImageView) findViewById(R.id.img_perc);

        //Clear Button
        clearButton = (ImageView) findViewById(R.id.ic_clear);


        typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        //Initialize TextView
        headerTitle = (TextView) findViewById(R.id.text_head_lv);
        headerTitle.setTypeface(typeface);
        headerTitle.setText("IMD Wise Report");

        homeButton = (ImageView) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(intent);
                finish();
            }
        });


        Intent intent = getIntent();
        // MONTH and YEAR arrive as strings and must be numeric: a missing or non-numeric extra
        // makes Integer.parseInt throw, and the screen fails to open. The parsed int keeps no
        // leading zero, so zero padding is added when each query is built.
        if (Integer.parseInt(intent.getStringExtra("MONTH")) < 10) {
            month = Integer.parseInt("0" + intent.getStringExtra("MONTH"));
        } else {
            month = Integer.parseInt(intent.getStringExtra("MONTH"));
        }

        year = Integer.parseInt(intent.getStringExtra("YEAR"));
        // These default to 0 when CUR_MONTH or CUR_YEAR is absent, and they are only passed back
        // out.
        curMonth = intent.getIntExtra("CUR_MONTH", 0);
        curYear = intent.getIntExtra("CUR_YEAR", 0);
        curMonYr = intent.getStringExtra("CUR_MON_YR");
        backButton = (ImageView) findViewById(R.id.btn_back);
        dbHelper = new PolicyDatabaseHelper(this);
        agentList = (ListView) findViewById(R.id.list_cust);

        // Same query as in loadAgents but without the search filter, so the first list shows every
        // agent with a policy renewing in the chosen month.
        if (month < 10) {
            query = "Select " +
                    "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
                    " count(ispaid) as tot_ispaid" +
                    ",SUM(ispaid = 'Y') AS ren_ispaid" +
                    ",SUM(ispaid = 'N') AS pend_ispaid" +
                    " from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%' group by agentcodae";
        } else {
            query = "Select " +
                    "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
                    " count(ispaid) as tot_ispaid" +
                    ",SUM(ispaid = 'Y') AS ren_ispaid" +
                    ",SUM(ispaid = 'N') AS pend_ispaid" +
                    " from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%' group by agentcodae";
        }


        Log.d("AgentWise_query_____", query);
        // This result stays open in the cursor field until the next query on this screen closes
        // it.
        cursor = dbHelper.runQuery(this, query);
        searchBox = (EditText) findViewById(R.id.edt_search);
        searchBox.setHint("Search Agent");
        searchBox.setTypeface(typeface);

        // Only exceptions raised while registering the watcher reach this catch; errors inside
        // afterTextChanged happen later and are not caught here.
        try {
            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Abstract Method of TextWatcher Interface.
                    if (searchBox.getText().toString().equals("'")) {
                        searchBox.getText().toString().replace("'", "");
                        loadAgents();
                    } else {
                        loadAgents();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(IMDWiseAllReport.this, "Error", Toast.LENGTH_LONG).show();
        }

        //Go Back to Previous Activity
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), RenawalsAllActivity.class);
                intent.putExtra("CUR_MONTH", curMonth);
                intent.putExtra("CUR_YEAR", curYear);
                intent.putExtra("CUR_MON_YR", curMonYr);
                startActivity(intent);
                finish();
            }
        });

        agents = new ArrayList<AgentDetails>();

        if (cursor != null) {
            while (cursor.moveToNext()) {
                currentAgent = new AgentDetails();
                // Columns are read by their alias names, so these strings must match the AS names
                // in the query.
                currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                agents.add(currentAgent);
            }

        }
        Log.d("Length________", "" + agents.size());
        AgentListAdapter agentListAdapter = new AgentListAdapter(this, agents);
        agentList.setAdapter(agentListAdapter);
        // Clicking an agent opens a dialog with that agent's counts per product for the same
        // month.
        agentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {

                final Dialog dialog = new Dialog(IMDWiseAllReport.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_ren_dailog_ret);

                ImageView headerImage = (ImageView) dialog.findViewById(R.id.img_header_dia);
                headerImage.setBackgroundResource(R.drawable.ic_col_product);
                productListView = (ListView) dialog.findViewById(R.id.list_product1);

                if (month < 10) {
                    // agentcodae is recomputed inside this query, so the match uses the same
                    // name/code fallback as the list. sqlEscapeString wraps the code in quotes and
                    // doubles any quote inside it. Grouping by product_name gives one row per
                    // product.
                    productQuery = "Select product_name, " +
                            "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                            " SUM(ispaid = 'Y') AS ren_ispaid," +
                            "SUM(ispaid = 'N') AS pend_ispaid, " +
                            "count(ispaid) as tot_ispaid " +
                            "from lvm_policy_details pqr " +
                            "where agentcodae=" + DatabaseUtils.sqlEscapeString(agents.get(position).getAgentCode().toString()) + " " +
                            "and renew_date like '" + year + "-0" + month + "-%' group by product_name";
                } else {
                    productQuery = "Select product_name, " +
                            "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                            " SUM(ispaid = 'Y') AS ren_ispaid," +
                            "SUM(ispaid = 'N') AS pend_ispaid, " +
                            "count(ispaid) as tot_ispaid " +
                            "from lvm_policy_details pqr " +
                            "where agentcodae=" + DatabaseUtils.sqlEscapeString(agents.get(position).getAgentCode().toString()) + " " +
                            "and renew_date like '" + year + "-" + month + "-%' group by product_name";
                }
                Log.e("sub_sql---", productQuery);
                // Reuses the shared cursor field, so the agent-list result is closed here; the
                // agent adapter already holds the copied agents, so the list itself is not
                // affected.
                if (cursor != null) cursor.close();
                cursor = dbHelper.runQuery(IMDWiseAllReport.this, productQuery);
                productList = new ArrayList<AgentDetails>();

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        currentAgent = new AgentDetails();
                        currentAgent.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                        currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        productList.add(currentAgent);
                    }
                }
                Log.d("Length________", "" + productList.size());
                ProductDetailAdapter productAdapter = new ProductDetailAdapter(IMDWiseAllReport.this, productList);
                productListView.setAdapter(productAdapter);

                // setCancelable lets the back key dismiss the dialog; a new dialog is built on
                // every click.
                dialog.setCancelable(true);
                dialog.show();

            }
        });

        // Reruns the stored query and rebuilds the adapter from agents, then empties the search
        // box. When the box held text, emptying it fires afterTextChanged, so loadAgents runs once
        // more with an empty filter and replaces the list again.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (cursor != null) cursor.close();
                cursor = dbHelper.runQuery(IMDWiseAllReport.this, query);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        currentAgent = new AgentDetails();
                        currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                        currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                        currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        agents.add(currentAgent);
                    }
                }
                Log.d("Length________", "" + agents.size());
                AgentListAdapter agentListAdapter = new AgentListAdapter(IMDWiseAllReport.this, agents);
                agentList.setAdapter(agentListAdapter);
                searchBox.setText("");
            }
        });
    }
}
