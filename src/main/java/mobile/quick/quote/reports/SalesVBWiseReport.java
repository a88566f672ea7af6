/*
 * Shows a policy report grouped by the sm_vertical column: total policies, paid ('Y') and pending
 * ('N') counts for each vertical. onCreate loads the unfiltered report once and keeps its SQL in
 * the query field. Each edit of the search box calls loadVerticals, which re-runs the report with
 * a LIKE filter on sm_vertical and rebinds the list. The clear button re-runs the stored
 * unfiltered query and then empties the search box, which also triggers loadVerticals.
 */
package mobile.quick.quote.reports;

import android.app.Activity;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import app.db.PolicyDatabaseHelper;

import galrelia.ServicingBranchAdapter;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

public class SalesVBWiseReport extends Activity {

    public SalesVBWiseReport self = null;
    /**
     * Rows currently shown, one AgentDetails per vertical, with the vertical name stored through
     * setServicingBranch.
     */
    ArrayList<AgentDetails> verticals;
    PolicyDatabaseHelper queryExecutor;
    Cursor cursor = null, secondCursor = null, thirdCursor = null;
    AgentDetails selectedDetails;
    EditText searchEdit;
    ImageView backButton, homeButton, headerImage,totalIcon,collectedIcon,percentIcon,clearButton;
    TextView headerTitle;
    private ListView resultList;
    String query, searchQuery;
    private Typeface font;

    /**
     * SUM(ispaid = 'Y') adds 1 for each row where the comparison holds. A vertical with rows Y, N
     * and N therefore gets tot_ispaid 3, ren_ispaid 1 and pend_ispaid 2. An empty search gives
     * '%%', which matches every non-null sm_vertical.
     */
    public void loadVerticals() {


        // single quotes are doubled so the search text stays inside the SQL literal
        searchQuery = "Select " + "sm_vertical" + ", " + "count(ispaid) as tot_ispaid" + ", " + "SUM(ispaid = 'Y') AS ren_ispaid, SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where sm_vertical like '%" + searchEdit.getText().toString().replace("'", "''") + "%' group by sm_vertical";
        Log.d("Sql_search___", searchQuery);
        cursor = queryExecutor.runQuery(this, searchQuery);
        verticals = new ArrayList<AgentDetails>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                selectedDetails = new AgentDetails();
                selectedDetails.setServicingBranch(cursor.getString(cursor.getColumnIndex("sm_vertical")));
                selectedDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                selectedDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                selectedDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                verticals.add(selectedDetails);
            }
            // The cursor is closed as soon as its rows are copied, so nothing stays open between
            // searches.
            cursor.close();
        }
        // Builds a new adapter over the new list on every search, replacing whatever the list
        // showed before.
        ServicingBranchAdapter adapter = new ServicingBranchAdapter(SalesVBWiseReport.this, verticals);
        resultList.setAdapter(adapter);
        (adapter).notifyDataSetChanged();
    }


    /**
     * After the default back handling, the dashboard is opened and this screen finished, so back
     * always leads to DashActivity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        final Intent inte = new Intent(getApplicationContext(), DashActivity.class);
        startActivity(inte);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_report_new);
        Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        headerImage = (ImageView) findViewById(R.id.img_header);

        headerImage.setBackgroundResource(R.drawable.ic_ver);
        totalIcon=findViewById(R.id.img_tot);totalIcon.setBackgroundResource(R.drawable.ic_total_base);
        collectedIcon=findViewById(R.id.img_coll);collectedIcon.setBackgroundResource(R.drawable.ic_collected);
        percentIcon=findViewById(R.id.img_perc);
        clearButton=findViewById(R.id.ic_clear);

        font = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        headerTitle = (TextView) findViewById(R.id.text_head_lv);
        headerTitle.setTypeface(font);
        headerTitle.setText("Sales Vertical Wise Report");
        homeButton = findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent inte = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(inte);
                finish();
            }
        });
        backButton = (ImageView) findViewById(R.id.btn_back);
        queryExecutor = new PolicyDatabaseHelper(this);
        resultList = (ListView) findViewById(R.id.list_cust);
        // Stored in a field so the clear button can re-run the same unfiltered report later.
        query = "Select sm_vertical, count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid, SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr group by sm_vertical";
        Log.d("AgentWise_query_____", query);
        cursor = queryExecutor.runQuery(this, query);
        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.setHint("Search Sales Vertical");
        searchEdit.setTypeface(font);
        try {

            // Every edit, including the programmatic clear, calls loadVerticals. The list
            // therefore follows the search text on each keystroke.
            searchEdit.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                    if (searchEdit.getText().toString().equals("'")) {
                        searchEdit.getText().toString().replace("'", "");
                        loadVerticals();
                    } else {
                        loadVerticals();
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

        // Reads the initial unfiltered cursor into the list and closes it, leaving the query in
        // place for reuse.
        verticals = new ArrayList<AgentDetails>();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                selectedDetails = new AgentDetails();
                selectedDetails.setServicingBranch(cursor.getString(cursor.getColumnIndex("sm_vertical")));
                selectedDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                selectedDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                selectedDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                verticals.add(selectedDetails);
            }
            cursor.close();
        }
        Log.d("Length________", "" + verticals.size());
        ServicingBranchAdapter adapter = new ServicingBranchAdapter(SalesVBWiseReport.this, verticals);
        resultList.setAdapter(adapter);
        (adapter).notifyDataSetChanged();

        // Appends the rows of a fresh unfiltered query to the current verticals list and rebinds
        // it.
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                cursor = queryExecutor.runQuery(SalesVBWiseReport.this, query);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        selectedDetails = new AgentDetails();
                        selectedDetails.setServicingBranch(cursor.getString(cursor.getColumnIndex("sm_vertical")));
                        selectedDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        selectedDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        selectedDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
                        verticals.add(selectedDetails);
                    }
                    cursor.close();
                }
                Log.d("Length________", "" + verticals.size());
                ServicingBranchAdapter adapter = new ServicingBranchAdapter(SalesVBWiseReport.this, verticals);
                resultList.setAdapter(adapter);
                (adapter).notifyDataSetChanged();
                // Emptying the box fires the watcher. loadVerticals then builds a new list with an
                // empty filter, which replaces the appended rows bound just above.
                searchEdit.setText("");
            }
        });
    }

}
