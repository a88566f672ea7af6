/*
 * Shows a report for chosen agents and months, built from the lvm_policy_details table, and lets
 * the user drill into one agent's products. onCreate turns the underscore-joined agent and month
 * extras into quoted SQL IN lists, runs a grouped query and fills the agent list through
 * MonthlyReportDataAdapter. Typing in the search box calls filterAgents, which re-runs the query
 * with a LIKE filter inside the same agent and month limits. Tapping a row opens a dialog with
 * that agent's per-product counts. The shared cursor, query and agentItems fields are reused by
 * each of these paths, and every path closes the cursor after reading it.
 */
package mobile.quick.quote.month;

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
import java.util.Calendar;
import java.util.Locale;

import app.db.PolicyDatabaseHelper;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;
import app.agentlist.ProductDetailAdapter;

public class MonthlyReportDataActivity extends Activity {
    ListView productList;
    private ListView agentList;
    /**
     * agentItems backs the main list and is replaced by filterAgents; productItems holds only the
     * rows of the dialog opened last.
     */
    ArrayList<AgentDetails> agentItems, productItems;
    AgentDetails currentAgent;
    TextView titleText;
    EditText searchEdit;
    private Typeface typeface;
    ImageView headerImage, backButton, clearButton, homeButton;
    public MonthlyReportDataActivity instance = null;
    PolicyDatabaseHelper dbHelper;
    /**
     * cursor is shared by the initial load, the row tap, the clear button and filterAgents, and
     * each closes it after reading.
     */
    Cursor cursor = null, spareCursor = null, detailCursor = null;
    /**
     * agentFilter and monthFilter are built once in onCreate and reused by every later query.
     * query holds whichever report query ran last, and filterAgents overwrites the one built here.
     */
    String query, agentCodeList, selectedAgent, selectedMonth, subQuery, agentFilter,monthFilter;
    String[] selectedAgents, selectedMonths;
    StringBuilder agentBuilder, monthBuilder;
    int currentYear, sizeLimit;
    Calendar calendar;
    String monthList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_wise_new_re);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Intent intent = getIntent();
        selectedAgent = intent.getStringExtra("SEL_AGENT");
        selectedMonth = intent.getStringExtra("SEL_MONTH");
        typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");

        titleText = (TextView) findViewById(R.id.text_head_lv);
        titleText.setTypeface(typeface);
        titleText.setText("Month Wise Report");

        homeButton= (ImageView) findViewById(R.id.btn_home);
        clearButton = (ImageView) findViewById(R.id.ic_clear);
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_col_agent);
        calendar = Calendar.getInstance(Locale.getDefault());
        currentYear = calendar.get(Calendar.YEAR);
        Log.d("sel_month___", selectedMonth);
        // Both extras carry underscore-joined values. Each agent entry must contain a hyphen with
        // the code after it, and each month entry must be an integer string.
        selectedAgents = selectedAgent.split("_");
        selectedMonths = selectedMonth.split("_");

        backButton = (ImageView) findViewById(R.id.btn_back);
        dbHelper = new PolicyDatabaseHelper(this);

        agentList = (ListView) findViewById(R.id.list_cust);
        Log.d("Selected agent length:", selectedAgents.length + "");
        for (int i = 0; i < selectedAgents.length; i++) {
            if (!selectedAgents[i].equals("Select All")) {
                // Takes the text after the first hyphen as the code and doubles any quote in it.
                // For example, "NAME-A12" appends 'A12', to the list.
                agentCodeList = agentCodeList + "'" + selectedAgents[i].split("-")[1].replace("'", "''") + "',";
            }else {
                // A "Select All" entry replaces everything gathered so far with "null ", and
                // entries after it append to that text.
                agentCodeList = "null ";
            }

        }
        for (int i = 0; i < selectedMonths.length; i++) {
            // Months below 10 get a leading zero because SQLite's strftime('%m') yields two
            // digits. For example, extra "3_11" builds "null'03','11',".
            if (Integer.parseInt(selectedMonths[i])<10) {
                monthList = monthList + "'0" + selectedMonth.split("_")[i] + "',";
            }else {
                monthList = monthList + "'" + selectedMonth.split("_")[i] + "',";
            }

        }
            // Drops the trailing comma or space left by the loop. For example, "null'03','11',"
            // becomes "null'03','11'" before the null text is stripped, giving '03','11'.
            agentBuilder = new StringBuilder(agentCodeList).deleteCharAt(agentCodeList.length() - 1);
        monthBuilder = new StringBuilder(monthList).deleteCharAt(monthList.length() - 1);

        // the lists start out null, so their leading "null" text is stripped here
        agentFilter = agentBuilder.toString().replace("null", "");
        monthFilter = monthBuilder.toString().replace("null", "");

            Log.d("final_report_querymonth", monthFilter);
            // Groups rows by the resolved agent code and counts all rows, plus 'Y' and 'N' rows,
            // using SQLite's 1/0 result for a comparison. Rows whose agent_*_one columns hold the
            // text 'null' fall back to the _two columns, and only renew dates in this year or the
            // previous one count.
            query = "select " +
                    "(case when " +
                    "(agent_name_one ='null') THEN " +
                    "agent_name_two ELSE agent_name_one  END) as agentname," +
                    "(case when (agent_code_one ='null') THEN " +
                    "agent_code_two ELSE agent_code_one  END) as agentcodae," +
                    "count(ispaid)" +
                    " as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N')" +
                    " AS pend_ispaid from lvm_policy_details abc " +
                    "where agentcodae in (" + agentFilter + ") and strftime('%m', renew_date) in (" + monthFilter + ") and" +
                    " strftime('%Y', renew_date) in ('" + (currentYear - 1) + "','" + currentYear + "') group by agentcodae";

            Log.d("ReportData_query_____",query);
            // The cursor may come back null, and the loop below then leaves agentItems empty.
            cursor = dbHelper.runQuery(this, query);


        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.setTypeface(typeface);
        searchEdit.setHint("Search Agent");
        try {
            searchEdit.addTextChangedListener(new TextWatcher() {

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Every edit, including the clearing done by the clear button, ends in
                // filterAgents, so the list is rebuilt from the database on each keystroke.
                public void afterTextChanged(Editable s) {

                    if(searchEdit.getText().toString().equals("'")) {
                        searchEdit.getText().toString().replace("'", "");
                        filterAgents();
                    } else {
                        filterAgents();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }

        // The back button does the same as onBackPressed: it reopens the selection screen and
        // finishes this one.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MonthlyReportActivity.class);
                startActivity(intent);
                finish();
            }
        });

        agentItems = new ArrayList<AgentDetails>();

        if (cursor != null) {
            // Each result row becomes one AgentDetails holding name, code and the three counts,
            // matched to the column aliases of the query.
            while (cursor.moveToNext()) {
                currentAgent = new AgentDetails();
                currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                agentItems.add(currentAgent);
            }
            cursor.close();
        }
        Log.d("Length________", agentItems.size() + "");
        MonthlyReportDataAdapter adapter = new MonthlyReportDataAdapter(this, agentItems);
        agentList.setAdapter(adapter);

        // The tapped position indexes agentItems, so the list must still be the one the current
        // adapter shows.
        agentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final Dialog dialog = new Dialog(MonthlyReportDataActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_ren_dailog_ret);
                ImageView headerImage = (ImageView) dialog.findViewById(R.id.img_header_dia);
                headerImage.setBackgroundResource(R.drawable.ic_col_product);
                productList = (ListView) dialog.findViewById(R.id.list_product1);

                // Either branch builds a per-product breakdown for the tapped agent, with the same
                // month and year limits as the main report.
                if (sizeLimit < 10) {
                    subQuery = "Select product_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, SUM(ispaid = 'Y') " +
                            "AS ren_ispaid,SUM(ispaid = 'N') " +
                            "AS pend_ispaid, count(ispaid) " +
                            "as tot_ispaid from lvm_policy_details pqr where agentcodae='" +
                            agentItems.get(position).getAgentCode().toString().replace("'", "''") +
                            "' and strftime('%m', renew_date) in (" + monthFilter + ")" +
                    " and strftime('%Y', renew_date) in ('" + (currentYear - 1) + "','" + currentYear + "') group by product_name";
                } else {
                    subQuery = "Select product_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, SUM(ispaid = 'Y') " +
                            "AS ren_ispaid,SUM(ispaid = 'N') " +
                            "AS pend_ispaid, count(ispaid) " +
                            "as tot_ispaid from lvm_policy_details pqr where agentcodae='" +
                            agentItems.get(position).getAgentCode().toString().replace("'", "''") +
                            "' and strftime('%m', renew_date) in (" + monthFilter + ")" +
                            " and strftime('%Y', renew_date) in ('" + (currentYear - 1) + "','" + currentYear + "') group by product_name";
                }

                Log.e("sub_sql---", subQuery);
                // This reuses the shared cursor field, so the cursor from the main report must
                // already be closed, which the load loop above ensures.
                cursor = dbHelper.runQuery(MonthlyReportDataActivity.this, subQuery);

                productItems = new ArrayList<AgentDetails>();

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        currentAgent = new AgentDetails();
                        currentAgent.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                        currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        productItems.add(currentAgent);
                    }
                    cursor.close();
                }
                Log.d("Length________", productItems.size() + "");
                // Each tap builds a new dialog with its own adapter over productItems, and the
                // dialog can be cancelled by back or an outside touch.
                ProductDetailAdapter adapter = new ProductDetailAdapter(MonthlyReportDataActivity.this, productItems);
                productList.setAdapter(adapter);
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-runs the current query and adds its rows to agentItems, then swaps in a new
                // adapter.
                cursor = dbHelper.runQuery(MonthlyReportDataActivity.this, query);

                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        currentAgent = new AgentDetails();
                        currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                        currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                        currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        agentItems.add(currentAgent);
                    }
                    cursor.close();
                }
                Log.d("Length________", agentItems.size() + "");
                MonthlyReportDataAdapter adapter = new MonthlyReportDataAdapter(MonthlyReportDataActivity.this, agentItems);
                agentList.setAdapter(adapter);
                // Clearing the text fires the search watcher, so filterAgents runs with an empty
                // term. LIKE '%%' then matches every non-null code or name, and agentItems is
                // replaced by a new list.
                searchEdit.setText("");
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the monthly selection screen is opened explicitly and
        // this one is finished.
        Intent intent = new Intent(getApplicationContext(), MonthlyReportActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds the agent list from a query that keeps the original agent and month limits and adds
     * a substring match on code or name. It runs on every search edit and leaves query holding the
     * filtered SQL.
     */
    public void filterAgents() {
        // quotes are doubled so the search text stays inside its SQL literal
        String searchText = searchEdit.getText().toString().replace("'", "''");
        query = "select " +
                "(case when " +
                "(agent_name_one ='null') THEN " +
                "agent_name_two ELSE agent_name_one  END) as agentname," +
                "(case when (agent_code_one ='null') THEN " +
                "agent_code_two ELSE agent_code_one  END) as agentcodae," +
                "count(ispaid)" +
                " as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N')" +
                " AS pend_ispaid from lvm_policy_details abc " +
                "where (agentcodae like '%" + searchText + "%' " +
                "or agentname like '%" + searchText + "%') and strftime('%m', renew_date) in (" + monthFilter + ") " +
                "and strftime('%Y', renew_date) in ('" + (currentYear - 1) + "','" + currentYear + "') " +
                "and agentcodae in (" + agentFilter + ") " +
                "and strftime('%m', renew_date) in (" + monthFilter + ") group by agentcodae";

        Log.d("Cust_report_query____",query);
        cursor = dbHelper.runQuery(this, query);

        // A new list replaces agentItems rather than clearing the old one, so adapters created
        // earlier keep their own list.
        agentItems = new ArrayList<AgentDetails>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                currentAgent = new AgentDetails();
                currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
                currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                agentItems.add(currentAgent);
            }
            cursor.close();
        }

        // A fresh adapter is attached on each call. notifyDataSetChanged then asks the list to
        // redraw from the new data.
        BaseAdapter adapter = new MonthlyReportDataAdapter(MonthlyReportDataActivity.this, agentItems);
        agentList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
