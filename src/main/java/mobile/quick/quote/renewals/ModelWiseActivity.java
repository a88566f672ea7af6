/*
 * Shows, for one agent and one renewal month, how many policies of each vehicle make are due,
 * renewed and pending, read from the local lvm_policy_details table. onCreate reads the agent
 * code, month and year from the launching intent, runs the grouped query once and fills the list.
 * After that, each edit of the search box calls loadModels, which reruns the query with a make
 * filter, and the clear icon rebuilds the unfiltered list. Tapping a make opens a dialog with
 * per-agent totals for that make in the same month. The cursor, query and modelList fields are
 * shared by all these paths, and each rebuild replaces them.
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

import app.agentlist.AgentCompactAdapter;
import app.agentlist.ModelListAdapter;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;

public class ModelWiseActivity extends Activity {

    public ModelWiseActivity activity = null;
    /**
     * Only cursor is read or written in this class; each query path assigns it afresh and closes
     * it after reading every row.
     */
    Cursor cursor = null, secondCursor = null, thirdCursor = null;
    AgentDetails agentDetails;
    /**
     * modelList always holds the rows behind the adapter currently on modelListView, so the
     * item-click handler can index it by the clicked position.
     */
    ArrayList<AgentDetails> modelList, agentList;

    private ListView modelListView, agentListView;
    ImageView clearButton, backButton, homeButton;

    String agentQuery;

    private Typeface typeface;


    TextView headerText;
    ImageView headerImage;
    EditText searchEdit;

    PolicyDatabaseHelper dbHelper;
    /**
     * month and year pick the renewal period being queried. curMonth and curYear are only carried
     * through and handed back to RenewalsAgentActivity.
     */
    int month, year, curMonth, curYear;
    String agentCode, agentName, renewDate, listType, query, curMonYr, yearMonth;

    /**
     * A null value becomes the text null, so it compares against the literal 'null' text that the
     * CASE expressions test for. Otherwise single quotes are doubled, so a'b becomes a''b.
     */
    private static String sqlText(String value) {
        return value == null ? "null" : value.replace("'", "''");
    }

    /**
     * Rebuilds the make list from scratch with the current search text as a substring filter on
     * manufacture. The month branch supplies the zero padding: month 7 gives the pattern
     * <year>-07-%, while month 11 gives <year>-11-%. The WHERE clause filters on the agentcodae
     * alias, which falls back to agent_code_two when agent_code_one holds the text 'null'.
     * sum(ispaid='Y') counts renewed rows because SQLite evaluates a comparison to 1 or 0.
     */
    public void loadModels() {
        // single quotes are doubled so the search text and agent code stay inside the SQL literal
        if (month < 10)
            query = "Select manufacture, count(ispaid) as tot_ispaid," +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                    "sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid," +
                    "renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%'" +
                    " and agentcodae='" + sqlText(agentCode) + "'" + " and manufacture like '%" + searchEdit.getText().toString().replace("'", "''") + "%' group by manufacture";

        else
            query = "Select manufacture, count(ispaid) as tot_ispaid," +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                    "sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid," +
                    "renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%'" +
                    " and agentcodae='" + sqlText(agentCode) + "'" + " and manufacture like '%" + searchEdit.getText().toString().replace("'", "''") + "%' group by manufacture";

        Log.d("ModelWiseQuery", query);

        // If runQuery returns null, the loop is skipped and the list is shown empty rather than
        // failing.
        cursor = dbHelper.runQuery(this, query);
        modelList = new ArrayList<AgentDetails>();
        if (cursor != null)

        {

            // GROUP BY manufacture yields one row per make, so each AgentDetails here is one list
            // entry.
            while (cursor.moveToNext()) {

                agentDetails = new AgentDetails();
                agentDetails.setModel(cursor.getString(cursor.getColumnIndex("manufacture")));
                agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                modelList.add(agentDetails);
            }
            cursor.close();
        }
        // A new adapter is installed on every call, so the list never keeps rows from a previous
        // search.
        BaseAdapter modelListAdapter = new ModelListAdapter(this, modelList);
        modelListView.setAdapter(modelListAdapter);
        modelListAdapter.notifyDataSetChanged();
    }

    /**
     * Reopens RenewalsAgentActivity with the extras this screen received, then finishes this one.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // This set of extras matches the back icon handler below; a key added to one must be added
        // to the other.
        Intent i = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
        i.putExtra("AGENT_CODE", this.agentCode);
        i.putExtra("AGENT_NAME", this.agentName);
        i.putExtra("RENEW_DATE", this.renewDate);

        i.putExtra("LIST_TYPE", this.listType);

        i.putExtra("CUR_MONTH", this.curMonth);
        i.putExtra("CUR_YEAR", this.curYear);
        i.putExtra("YEAR_MONTH", this.yearMonth);
        i.putExtra("CUR_MON_YR", this.curMonYr);

        startActivity(i);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_wise_new_re);
        // Keeps the soft keyboard closed on entry even though the search box can take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_col_make);

        homeButton = (ImageView) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes straight to DashActivity and finishes this screen instead of returning
                // through the renewals screens.
                Intent i = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(i);
                finish();
            }
        });

        clearButton = (ImageView) findViewById(R.id.ic_clear);

        typeface = Typeface.createFromAsset(getAssets(),
                "Fonts/a_lite.ttf");

        headerText = (TextView) findViewById(R.id.text_head_lv);
        headerText.setText("Make Wise");
        headerText.setTypeface(typeface);

        Intent I = getIntent();
        // MONTH and YEAR arrive as strings and are parsed to int. A missing or non-numeric value
        // throws NumberFormatException here. The leading zero is dropped by parseInt, so the
        // padding comes from the query branches instead.
        if (Integer.parseInt(I.getStringExtra("MONTH")) < 10)
            month = Integer.parseInt("0" + I.getStringExtra("MONTH"));
        else month = Integer.parseInt(I.getStringExtra("MONTH"));


        year = Integer.parseInt(I.getStringExtra("YEAR"));
        agentCode = I.getStringExtra("AGENT_CODE");
        agentName = I.getStringExtra("AGENT_NAME");
        listType = I.getStringExtra("LIST_TYPE");
        renewDate = I.getStringExtra("RENEW_DATE");

        // If these extras are absent they default to 0, and they are passed back unchanged.
        curMonth = I.getIntExtra("CUR_MONTH", 0);
        curYear = I.getIntExtra("CUR_YEAR", 0);
        curMonYr = I.getStringExtra("CUR_MON_YR");
        yearMonth = I.getStringExtra("YEAR_MONTH");

        backButton = (ImageView) findViewById(R.id.btn_back);
        dbHelper = new PolicyDatabaseHelper(this);


        modelListView = (ListView) findViewById(R.id.list_cust);


        // This first query has no search clause because searchEdit is bound only after it.
        // loadModels reads searchEdit, so it must not run before that binding.
        if (month < 10)
            query = "Select manufacture, count(ispaid) as tot_ispaid," +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                    "sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid," +
                    "renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%'" +
                    " and agentcodae='" + sqlText(agentCode) + "' group by manufacture";
        else {
            query = "Select manufacture, count(ispaid) as tot_ispaid," +
                    "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                    "sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid," +
                    "renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%'" +
                    " and agentcodae='" + sqlText(agentCode) + "' group by manufacture";
        }
        Log.d("Model Wise_query_____", query);


        // This cursor is read further down, after the listeners are registered. Nothing in between
        // reassigns it.
        cursor = dbHelper.runQuery(this, query);
        searchEdit = (EditText) findViewById(R.id.edt_search);

        searchEdit.setHint("Search Make");
        searchEdit.setTypeface(typeface);


        // The try block only covers registering the watcher; the callbacks run later, outside it.
        try {
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                // Every change to the text, including clearing it, reruns loadModels, and both
                // branches do the same call.
                @Override
                public void afterTextChanged(Editable editable) {
                    if (searchEdit.getText().toString().equals("'")) {
                        searchEdit.getText().toString().replace("'", "");


                        loadModels();
                    } else {
                        loadModels();
                    }
                }


            });
        } catch (Exception ex) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }
        // Behaves the same as onBackPressed, passing back the same extras.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
                i.putExtra("AGENT_CODE", agentCode);
                i.putExtra("AGENT_NAME", agentName);
                i.putExtra("RENEW_DATE", renewDate);
                i.putExtra("LIST_TYPE", listType);

                i.putExtra("CUR_MONTH", curMonth);
                i.putExtra("CUR_YEAR", curYear);
                i.putExtra("YEAR_MONTH", yearMonth);
                i.putExtra("CUR_MON_YR", curMonYr);

                startActivity(i);
                finish();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Rebuilds the list for the full month with no make filter, using the same two
                // month branches as onCreate.
                if (month < 10)
                    query = "Select manufacture, count(ispaid) as tot_ispaid," +
                            "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                            "sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid," +
                            "renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%'" +
                            " and agentcodae='" + sqlText(agentCode) + "' group by manufacture";
                else
                    query = "Select manufacture, count(ispaid) as tot_ispaid," +
                            "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae," +
                            "sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid," +
                            "renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%'" +
                            " and agentcodae='" + sqlText(agentCode) + "' group by manufacture";

                Log.d("Model Wise_query_____", query);

                // The outer activity is passed explicitly because this inside the listener is the
                // listener object.
                cursor = dbHelper.runQuery(ModelWiseActivity.this, query);
                modelList = new ArrayList<AgentDetails>();
                if (cursor != null)

                {
                    while (cursor.moveToNext()) {

                        agentDetails = new AgentDetails();
                        agentDetails.setModel(cursor.getString(cursor.getColumnIndex("manufacture")));
                        agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        modelList.add(agentDetails);
                    }
                    cursor.close();
                }

                Log.d("Length________", "" + modelList.size());
                ModelListAdapter modelListAdapter = new ModelListAdapter(ModelWiseActivity.this, modelList);
                modelListView.setAdapter(modelListAdapter);
                // Clearing the text fires afterTextChanged, so loadModels then runs once more.
                // With empty search text it matches with '%%', which still excludes rows whose
                // manufacture is NULL.
                searchEdit.setText("");
            }
        });
        // Consumes the cursor opened for the initial unfiltered query and shows its rows.
        modelList = new ArrayList<AgentDetails>();
        if (cursor != null)

        {
            while (cursor.moveToNext()) {

                agentDetails = new AgentDetails();
                agentDetails.setModel(cursor.getString(cursor.getColumnIndex("manufacture")));
                agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                modelList.add(agentDetails);
            }
            cursor.close();
        }

        Log.d("Length________", "" + modelList.size());
        ModelListAdapter modelListAdapter = new ModelListAdapter(this, modelList);
        modelListView.setAdapter(modelListAdapter);
        // Each tap builds a fresh dialog. Its agent list is bound to the agentListView field,
        // which is replaced on every tap.
        modelListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final Dialog dialog = new Dialog(ModelWiseActivity.this);
                ImageView headerImage;
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_ren_dailog_ret);

                headerImage = (ImageView) dialog.findViewById(R.id.img_header_dia);
                headerImage.setBackgroundResource(R.drawable.ic_col_agent);
                agentListView = (ListView) dialog.findViewById(R.id.list_product1);

                // Narrows to the tapped make in the same month and agent, grouped by agentcodae.
                // The names and codes fall back to the _two columns when the _one column holds the
                // text 'null'. The make name has its quotes doubled so that a make containing a
                // quote stays inside the literal.
                if (month < 10)
                    agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N')" +
                            " AS pend_ispaid from lvm_policy_details pqr" +
                            " where manufacture='" + modelList.get(position).getModel().toString().replace("'", "''") +
                            "' and renew_date like '" + year + "-0" + month +
                            "-%' and agentcodae ='" + sqlText(agentCode) + "' group by agentcodae";

                else
                    agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N')" +
                            " AS pend_ispaid from lvm_policy_details pqr" +
                            " where manufacture='" + modelList.get(position).getModel().toString().replace("'", "''") +
                            "' and renew_date like '" + year + "-" + month +
                            "-%' and agentcodae ='" + sqlText(agentCode) + "' group by agentcodae";


                // Reuses the shared cursor field. It is closed after reading, before any later
                // query assigns it again.
                cursor = dbHelper.runQuery(ModelWiseActivity.this, agentQuery);

                agentList = new ArrayList<AgentDetails>();

                if (cursor != null) {
                    while (cursor.moveToNext()) {

                        agentDetails = new AgentDetails();
                        // agentname and agentcodae are the CASE aliases from agentQuery; the
                        // column names must match them exactly, or getColumnIndex returns -1.
                        agentDetails.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
                        agentDetails.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));

                        agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        agentList.add(agentDetails);
                    }
                    cursor.close();
                }


                Log.d("Length________", "" + agentList.size());
                // AgentCompactAdapter renders the per-agent totals inside the dialog's own list
                // view, not the activity's.
                AgentCompactAdapter agentCompactAdapter = new AgentCompactAdapter(ModelWiseActivity.this, agentList);
                agentListView.setAdapter(agentCompactAdapter);

                // A cancelable dialog closes on back or an outside tap, leaving the make list and
                // its filter as they were.
                dialog.setCancelable(true);
                dialog.show();
            }
        });

    }
}
