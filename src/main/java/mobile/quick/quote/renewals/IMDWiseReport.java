/*
 * Shows, for one renewal month, a per-agent count of policies in lvm_policy_details with how many
 * are paid and how many pending, and lets the user search agents and open a per-product breakdown.
 * onCreate reads the month, year and agent code from the launching intent, runs an initial query
 * limited to that agent, and wires up the search field, list click, clear button and navigation
 * buttons. Typing in the search field calls loadAgents, which rebuilds the agents list from a
 * wider query over all agents matching the text. The item-click dialog then looks up that same
 * list by position. Every query reuses the cursor field and closes it after reading, and both back
 * paths restart RenewalsAgentActivity with the values this screen was given.
 */
package mobile.quick.quote.renewals;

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

public class IMDWiseReport extends Activity {

    private ListView agentList;
    public IMDWiseReport self = null;
    ImageView homeButton;
    EditText searchEdit;
    ListView productList;

    /**
     * agentCode picks the agent for the first query; agentName and renewDate are only forwarded
     * when going back.
     */
    String agentCode, agentName, renewDate;
    PolicyDatabaseHelper database;
    /**
     * Shared by every query on this screen; each reader assigns it, reads it to the end and closes
     * it before the next query runs.
     */
    Cursor cursor = null;
    Cursor spareCursor = null;
    Cursor extraCursor = null;
    ImageView headerImage , backButton;
    ImageView totalImage, collectedImage, percentImage;
    TextView headerText;
    private Typeface font;
    /**
     * year feeds the renew_date filter of every query, while curMonth is only forwarded back to
     * the previous screen.
     */
    int curMonth, year;
    /**
     * agentQuery is built once in onCreate and kept so the clear button can run it again; the
     * other strings here are only forwarded on back navigation.
     */
    String curMonYr, listType, yearMonth, agentQuery;
    /**
     * Rows behind the adapter currently set on agentList; item clicks index it by position, so it
     * must stay the same list the adapter shows.
     */
    ArrayList<AgentDetails> agents;
    AgentDetails agentDetails;
    String productQuery, searchQuery;
    /**
     * Rebuilt on every item click and shown only in that click's dialog.
     */
    ArrayList<AgentDetails> products;
    /**
     * month is the renewal month as an int, so any leading zero is lost and the queries add it
     * back; curYear is only forwarded back.
     */
    int month, curYear;
    ImageView clearButton;

    /**
     * Rebuilds the agent list from the current search text for the selected month and year. It
     * needs searchEdit, database, agentList, month and year set, which onCreate does before it
     * registers the watcher that calls this method. The text is matched as a substring of the
     * chosen name or the chosen code, so empty text matches every agent with a name or code in
     * that month.
     */
    public void loadAgents() {

        // quotes in the search text are doubled so they stay inside the SQL string literal
        String searchText = searchEdit.getText().toString().replace("'", "''");
        // The month is zero padded to fit renew_date values of the form year-MM-day: for year 2023
        // and month 4 the pattern is 2023-04-%, while month 11 gives 2023-11-%.
        if (month < 10) {
            // Each CASE takes the second agent column when the first holds the text 'null', and
            // rows are grouped by the chosen code, giving one row per agent code. SUM over a
            // comparison counts the rows where it is true, giving the paid (Y) and pending (N)
            // counts. count(ispaid) counts all non-null ispaid values, so it can exceed their sum
            // if other values occur.
            searchQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, "
                    + " count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid"
                    + " from lvm_policy_details where (agentname like '%" + searchText + "%' or agentcodae like '%"
                    + searchText + "%') and renew_date like '" + year + "-0" + month + "-%' group by agentcodae";
        } else {
            searchQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, "
                    + " count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid"
                    + " from lvm_policy_details where (agentname like '%" + searchText + "%' or agentcodae like '%"
                    + searchText + "%') and renew_date like '" + year + "-" + month + "-%' group by agentcodae";
        }
        Log.d("Sql_search___", searchQuery);
        cursor = database.runQuery(this, searchQuery);
        agents = new ArrayList<AgentDetails>();

        // A null cursor leaves the list empty instead of failing.
        if (cursor != null) {
            while (cursor.moveToNext()) {


                agentDetails = new AgentDetails();

                agentDetails.setAgentName
                        (cursor.getString(cursor.getColumnIndex("agentname")));

                agentDetails.setAgentCode
                        (cursor.getString(cursor.getColumnIndex("agentcodae")));

                agentDetails.setTotIsPaid
                        (cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                agentDetails.setRenIsPaid
                        (cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                agentDetails.setPendIsPaid
                        (cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                agents.add(agentDetails);
            }
            cursor.close();
        }
        // A new adapter is set on each call, so the list shows the agents list just built, the
        // same one that item clicks index.
        BaseAdapter custAdapter = new AgentListAdapter(this, agents);

        // updating listview
        agentList.setAdapter(custAdapter);
        custAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // The superclass call already ends this activity; the explicit restart then carries the
        // agent and date extras back under the same keys used to launch this screen.
        super.onBackPressed();
        Intent contIntent = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
        contIntent.putExtra("AGENT_CODE", agentCode);
        contIntent.putExtra("AGENT_NAME", agentName);
        contIntent.putExtra("RENEW_DATE", renewDate);
        contIntent.putExtra("LIST_TYPE", listType);
        contIntent.putExtra("CUR_MONTH", curMonth);
        contIntent.putExtra("YEAR_MONTH", yearMonth);
        contIntent.putExtra("CUR_YEAR", curYear);
        contIntent.putExtra("CUR_MON_YR", curMonYr);
        startActivity(contIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report_new);

        Typeface myTypeface = Typeface.createFromAsset(
                getAssets(), "Fonts/a_lite.ttf");

        // Keeps the keyboard closed on start even if the search field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_imd);

        totalImage = (ImageView) findViewById(R.id.img_tot);
        totalImage.setBackgroundResource(R.drawable.ic_total_base);
        collectedImage = (ImageView) findViewById(R.id.img_coll);
        collectedImage.setBackgroundResource(R.drawable.ic_collected);
        percentImage = (ImageView) findViewById(R.id.img_perc);
        percentImage.setBackgroundResource(R.drawable.ic_collected_per);


        clearButton = (ImageView) findViewById(R.id.ic_clear);

        font = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");

        headerText = (TextView) findViewById(R.id.text_head_lv);
        headerText.setTypeface(font);
        headerText.setText("IMD Wise Report");


        homeButton = (ImageView) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home goes to the dashboard and finishes this screen so it is not left on the
                // back stack.
                Intent contIntent = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(contIntent);
                finish();
            }
        });

        // MONTH and YEAR arrive as strings. Parsing drops any leading zero, so "04" and "4" both
        // give 4, and the "0" prefix added for values under 10 leaves the number unchanged. A
        // missing or non-numeric extra makes parseInt throw, and the screen does not open.
        Intent iin = getIntent();
        agentCode = iin.getStringExtra("AGENT_CODE");
        if (Integer.parseInt(iin.getStringExtra("MONTH")) < 10) {
            month = Integer.parseInt("0" + iin.getStringExtra("MONTH"));
        } else {
            month = Integer.parseInt(iin.getStringExtra("MONTH"));
        }
        year = Integer.parseInt(iin.getStringExtra("YEAR"));
        yearMonth = iin.getStringExtra("YEAR_MONTH");
        curMonth = iin.getIntExtra("CUR_MONTH", 0);
        curYear = iin.getIntExtra("CUR_YEAR", 0);
        curMonYr = iin.getStringExtra("CUR_MON_YR");
        renewDate = iin.getStringExtra("RENEW_DATE");
        listType = iin.getStringExtra("LIST_TYPE");


        backButton = (ImageView) findViewById(R.id.btn_back);
        database = new PolicyDatabaseHelper(this);
        agentList = (ListView) findViewById(R.id.list_cust);

        // Same aggregate as loadAgents, but limited to the agent code from the intent instead of a
        // search text, so the screen opens showing only that agent's row for the month. The code's
        // quotes are doubled so it stays inside the literal.
        if (month < 10) {
            agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, "
                    + " count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid"
                    + " from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%' and agentcodae='"
                    + agentCode.replace("'", "''") + "' group by agentcodae";
        } else {
            agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, "
                    + " count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid"
                    + " from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%' and agentcodae='" + agentCode.replace("'", "''") + "' group by agentcodae";
        }
        Log.d("AgentWise_query_____", agentQuery);
        cursor = database.runQuery(this, agentQuery);

        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.setHint("Search Agent");
        searchEdit.setTypeface(font);
        // Only exceptions thrown while the watcher is being registered reach this catch; errors
        // inside later text callbacks are raised outside this block.
        try {
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String oldString;
                    if (searchEdit.getText().toString().equals("'")) {
                        oldString = searchEdit.getText().toString().replace("'", "");
                        loadAgents();
                    } else {
                        loadAgents();
                    }
                }
            });
        } catch (Exception ex) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }

        // Same navigation as onBackPressed, without the superclass call; finish ends this screen
        // after the previous one is started.
        backButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg) {
                Intent contIntent = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
                contIntent.putExtra("AGENT_CODE", agentCode);
                contIntent.putExtra("AGENT_NAME", agentName);
                contIntent.putExtra("RENEW_DATE", renewDate);
                contIntent.putExtra("LIST_TYPE", listType);
                contIntent.putExtra("CUR_MONTH", curMonth);
                contIntent.putExtra("YEAR_MONTH", yearMonth);
                contIntent.putExtra("CUR_YEAR", curYear);
                contIntent.putExtra("CUR_MON_YR", curMonYr);
                startActivity(contIntent);
                finish();
            }
        });

        // Fills the first list from the single-agent cursor, using the same column mapping as
        // loadAgents.
        agents = new ArrayList<AgentDetails>();

        if (cursor != null) {
            while (cursor.moveToNext()) {

                agentDetails = new AgentDetails();

                agentDetails.setAgentName
                        (cursor.getString(cursor.getColumnIndex("agentname")));

                agentDetails.setAgentCode
                        (cursor.getString(cursor.getColumnIndex("agentcodae")));

                agentDetails.setTotIsPaid
                        (cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                agentDetails.setRenIsPaid
                        (cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                agentDetails.setPendIsPaid
                        (cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                agents.add(agentDetails);
            }
            cursor.close();
        }

        Log.d("Length________", agents.size() + "");

        // Adding agents to listview via adapter
        BaseAdapter custAdapter = new AgentListAdapter(this, agents);

        // updating listView
        agentList.setAdapter(custAdapter);

        // position indexes agents, which matches the rows shown because agents and the adapter are
        // always replaced together.
        agentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Each click builds a fresh dialog with its own product list, so earlier dialogs
                // keep no state.
                final Dialog dialog = new Dialog(IMDWiseReport.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_ren_dailog_ret);
                ImageView dialogImage = (ImageView) dialog.findViewById(R.id.img_header_dia);
                dialogImage.setBackgroundResource(R.drawable.ic_col_product);

                productList = (ListView) dialog.findViewById(R.id.list_product1);

                // Breaks the clicked agent's policies for the same month down by product_name,
                // with the same paid, pending and total counts. The code from the row is
                // quote-escaped before it goes into the SQL literal.
                if (month < 10) {
                    productQuery = "Select product_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
                            + " SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid, count(ispaid) as tot_ispaid"
                            + " from lvm_policy_details pqr where agentcodae='" + agents.get(position).getAgentCode().toString().replace("'", "''")
                            + "' and renew_date like '" + year + "-0" + month + "-%' group by product_name";
                } else {
                    productQuery = "Select product_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
                            + " SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid, count(ispaid) as tot_ispaid"
                            + " from lvm_policy_details pqr where agentcodae='"
                            + agents.get(position).getAgentCode().toString().replace("'", "''") + "' and renew_date like '" + year + "-" + month + "-%' group by product_name";
                }
                Log.e("sub_sql---", productQuery);

                // Reuses the shared cursor; this is safe here only because the onCreate and search
                // cursors have already been read and closed.
                cursor = database.runQuery(IMDWiseReport.this, productQuery);

                products = new ArrayList<AgentDetails>();

                if (cursor != null) {
                    while (cursor.moveToNext()) {


                        // AgentDetails is reused as a product row: only the product name and the
                        // three counts are set.
                        agentDetails = new AgentDetails();

                        agentDetails.setProductName
                                (cursor.getString(cursor.getColumnIndex("product_name")));


                        agentDetails.setTotIsPaid
                                (cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        agentDetails.setRenIsPaid
                                (cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        agentDetails.setPendIsPaid
                                (cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                        products.add(agentDetails);
                    }
                    cursor.close();
                }

                Log.d("Length________", products.size() + "");

                // Adding products to listview via adapter
                ProductDetailAdapter productAdapter = new ProductDetailAdapter(IMDWiseReport.this, products);

                // updating listView
                productList.setAdapter(productAdapter);
                // Cancelable lets back or an outside tap dismiss the dialog, which has no close
                // control of its own.
                dialog.setCancelable(true);
                dialog.show();
            }
        });


        // Re-runs the saved single-agent query and adds its rows to the current agents list, then
        // shows that list with a new adapter.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cursor = database.runQuery(IMDWiseReport.this, agentQuery);

                if (cursor != null) {
                    while (cursor.moveToNext()) {


                        agentDetails = new AgentDetails();

                        agentDetails.setAgentName
                                (cursor.getString(cursor.getColumnIndex("agentname")));

                        agentDetails.setAgentCode
                                (cursor.getString(cursor.getColumnIndex("agentcodae")));

                        agentDetails.setTotIsPaid
                                (cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        agentDetails.setRenIsPaid
                                (cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        agentDetails.setPendIsPaid
                                (cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                        agents.add(agentDetails);
                    }
                    cursor.close();
                }

                Log.d("Length________", agents.size() + "");

                // Adding agents to listview via adapter
                BaseAdapter custAdapter = new AgentListAdapter(IMDWiseReport.this, agents);

                // updating listView
                agentList.setAdapter(custAdapter);
                // Clearing the text fires the TextWatcher. Its call to loadAgents then replaces
                // agents and the adapter with every agent that matches an empty search for the
                // month.
                searchEdit.setText("");

            }
        });

    }

}
