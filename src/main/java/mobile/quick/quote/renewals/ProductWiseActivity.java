/*
 * Shows, for one agent and one renewal month, how many policies of each product are due, renewed
 * and pending, read from the local lvm_policy_details table. onCreate reads the month, year and
 * agent from the launching intent, builds productQuery, fills the list, and wires the search box,
 * clear icon, list taps and navigation. Each search edit rebuilds productQuery through
 * loadProducts with a LIKE filter on the product name, and the clear icon reruns whatever
 * productQuery last held. Tapping a product opens a dialog with the same counts grouped by agent
 * code. The productCursor field is reused by every query and closed right after its rows are
 * copied into AgentDetails objects.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import app.agentlist.AgentCompactAdapter;
import app.agentlist.ProductDetailAdapter;
import app.agentlist.ProductListAdapter;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;

public class ProductWiseActivity extends Activity {

    /**
     * Agent and renewal context from the intent; apart from agentCode, which filters every query,
     * these values are only passed back when returning to RenewalsAgentActivity.
     */
    String agentCode, agentName, renewDate, listType;
    PolicyDatabaseHelper policyQueryHelper;
    ImageView backButton, homeButton, clearIcon;
    private ListView agentListView;
    private ListView productListView;
    /**
     * month and year select the renewal month in every query; curMonth and curYear are carried
     * through unchanged and default to 0 when their extras are absent.
     */
    int month, year, curMonth, curYear;
    /**
     * productQuery holds the most recently built product query, so the clear icon reruns the
     * filter from the last search; agentQuery is rebuilt on each list tap.
     */
    String productQuery, agentQuery, curMonYr, yearMonth;
    public ProductWiseActivity parentActivity = null;
    /**
     * productCursor is shared by the initial load, loadProducts, the clear icon and the dialog;
     * each use closes it once its rows are read.
     */
    Cursor productCursor = null, cursorHolder = null, tempCursor = null;
    /**
     * products backs the visible list and is replaced on every reload together with the adapter,
     * so a tap position indexes the list last shown.
     */
    ArrayList<AgentDetails> products, agents;
    AgentDetails selectedAgent;
    EditText searchEdit;
    private Typeface fontTypeface;
    TextView headerText;
    ImageView headerImage;


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, but the method keeps running, so the intent
        // below still starts; it carries the same eight extras as the back button so
        // RenewalsAgentActivity can restore its state.
        super.onBackPressed();
        Intent intent = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
        intent.putExtra("AGENT_CODE", agentCode);
        intent.putExtra("AGENT_NAME", agentName);
        intent.putExtra("RENEW_DATE", renewDate);
        intent.putExtra("LIST_TYPE", listType);
        intent.putExtra("CUR_MONTH", curMonth);
        intent.putExtra("CUR_YEAR", curYear);
        intent.putExtra("CUR_MON_YR", curMonYr);
        intent.putExtra("YEAR_MONTH", yearMonth);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_wise_new_re);
        // The keyboard stays hidden until the user taps the search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_col_product);
        homeButton = (ImageView) findViewById(R.id.btn_home);
        // Home goes to DashActivity with no extras and finishes this screen.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(intent);
                finish();
            }
        });
        // The font is loaded once from the assets and applied to both the header and the search
        // box.
        fontTypeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        headerText = (TextView) findViewById(R.id.text_head_lv);
        headerText.setText("Product Wise");
        headerText.setTypeface(fontTypeface);
        clearIcon = (ImageView) findViewById(R.id.ic_clear);
        Intent intent = getIntent();
        // MONTH and YEAR arrive as strings and must be numeric, or parseInt throws. Prefixing a
        // zero does not survive parsing: "7" becomes "07" and parses back to 7, so the padding is
        // added later inside each query string.
        if((Integer.parseInt(intent.getStringExtra("MONTH")))<10) {
            String temp ="0";
            temp = temp+intent.getStringExtra("MONTH");
            month = Integer.parseInt(temp);
        }
        else {
            month = Integer.parseInt(intent.getStringExtra("MONTH"));
        }
        year = Integer.parseInt(intent.getStringExtra("YEAR"));
        agentCode = intent.getStringExtra("AGENT_CODE");
        agentName = intent.getStringExtra("AGENT_NAME");
        listType = intent.getStringExtra("LIST_TYPE");
        renewDate = intent.getStringExtra("RENEW_DATE");
        curMonth = intent.getIntExtra("CUR_MONTH", 0);
        curYear = intent.getIntExtra("CUR_YEAR", 0);
        curMonYr = intent.getStringExtra("CUR_MON_YR");
        yearMonth=intent.getStringExtra("YEAR_MONTH");
        backButton = (ImageView) findViewById(R.id.btn_back);
        policyQueryHelper = new PolicyDatabaseHelper(this);
        productListView = (ListView) findViewById(R.id.list_cust);
        // Months below 10 are stored zero-padded in renew_date
        if(month<10) {
            // Each row is one product; sum(ispaid='Y') counts matching rows because the comparison
            // yields 1 or 0, so three rows Y, Y, N give tot_ispaid 3, ren_ispaid 2 and pend_ispaid
            // 1. For month 7 the date pattern is year-07-%. The CASE takes agent_code_two when
            // agent_code_one holds the text 'null'.
            productQuery = "Select product_name, count(ispaid) as tot_ispaid,(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid,renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-0" + month + "-%' and agentcodae='" + escapeLiteral(agentCode) + "' group by product_name";
        }
        else {
            // For months 10 to 12 the two digits are used as they are, so month 11 gives the
            // pattern year-11-%.
            productQuery = "Select product_name, count(ispaid) as tot_ispaid,(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid,renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-" + month + "-%' and agentcodae='" + escapeLiteral(agentCode) + "' group by product_name";
        }
        Log.d("ProductWise_query_____", productQuery);
        // When runQuery returns null the loop below is skipped and the list starts empty.
        productCursor = policyQueryHelper.runQuery(this, productQuery);

        searchEdit = (EditText) findViewById(R.id.edt_search);
        searchEdit.setHint("Search Product");
        searchEdit.setTypeface(fontTypeface);

        try {
            searchEdit.addTextChangedListener(new  TextWatcher() {


                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (searchEdit.getText().toString()
                            .equals("'")) {
                        String search = searchEdit.getText()
                                .toString()
                                .replace("'", "");
                        loadProducts();
                    } else {
                        loadProducts();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(ProductWiseActivity.this, "Error", Toast.LENGTH_LONG)
                    .show();
        }

        // Mirrors onBackPressed, sending the same extras back to RenewalsAgentActivity.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
                intent.putExtra("AGENT_CODE", agentCode);
                intent.putExtra("AGENT_NAME", agentName);
                intent.putExtra("RENEW_DATE", renewDate);
                intent.putExtra("LIST_TYPE", listType);
                intent.putExtra("CUR_MONTH", curMonth);
                intent.putExtra("CUR_YEAR", curYear);
                intent.putExtra("YEAR_MONTH",yearMonth);
                intent.putExtra("CUR_MON_YR", curMonYr);
                startActivity(intent);
                finish();
            }
        });

        products = new ArrayList<AgentDetails>();
        // Columns are looked up by name, so the query must keep the aliases product_name,
        // tot_ispaid, ren_ispaid and pend_ispaid.
        if (productCursor != null) {
            while (productCursor.moveToNext()) {
                selectedAgent = new AgentDetails();
                selectedAgent.setProductName(productCursor.getString(productCursor.getColumnIndex("product_name")));
                selectedAgent.setTotIsPaid(productCursor.getInt(productCursor.getColumnIndex("tot_ispaid")));
                selectedAgent.setRenIsPaid(productCursor.getInt(productCursor.getColumnIndex("ren_ispaid")));
                selectedAgent.setPendIsPaid(productCursor.getInt(productCursor.getColumnIndex("pend_ispaid")));
                products.add(selectedAgent);
            }
            productCursor.close();
        }
        Log.d("Length________", "" + products.size());
        ProductDetailAdapter productAdapter = new ProductDetailAdapter(this, products);
        productListView.setAdapter(productAdapter);

        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final Dialog dialog = new Dialog(ProductWiseActivity.this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.agent_ren_dailog_ret);
                ImageView image = (ImageView) dialog.findViewById(R.id.img_header_dia);
                image.setBackgroundResource(R.drawable.ic_col_agent);
                agentListView = (ListView) dialog.findViewById(R.id.list_product1);
                // Quotes are doubled so the name stays inside the SQL literal
                String productName = products.get(position).getProductName().toString().replace("'", "''");
                // Because the WHERE clause fixes agentcodae to one code and the rows are grouped
                // by it, this yields at most one row: the agent's totals for the tapped product.
                // The name CASE mirrors the code CASE, taking agent_name_two when agent_name_one
                // is 'null'.
                if(month<10) {
                    agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, " +
                            "SUM(ispaid = 'Y') AS ren_ispaid," + "SUM(ispaid = 'N') AS pend_ispaid" + " from lvm_policy_details pqr where product_name='" + productName + "' and renew_date like '" + year + "-0" + month + "-%' and agentcodae ='" + escapeLiteral(agentCode) + "' group by agentcodae";
                }
                else {
                    agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, " +
                            "SUM(ispaid = 'Y') AS ren_ispaid," + "SUM(ispaid = 'N') AS pend_ispaid" + " from lvm_policy_details pqr where product_name='" + productName + "' and renew_date like '" + year + "-" + month + "-%' and agentcodae ='" + escapeLiteral(agentCode) + "' group by agentcodae";
                }
                // This reassigns the shared productCursor; it is closed below before the dialog
                // shows.
                productCursor = policyQueryHelper.runQuery(ProductWiseActivity.this, agentQuery);
                agents = new ArrayList<AgentDetails>();
                if (productCursor != null) {
                    while (productCursor.moveToNext()) {
                        selectedAgent = new AgentDetails();
                        selectedAgent.setAgentName(productCursor.getString(productCursor.getColumnIndex("agentname")));
                        selectedAgent.setAgentCode(productCursor.getString(productCursor.getColumnIndex("agentcodae")));
                        selectedAgent.setTotIsPaid(productCursor.getInt(productCursor.getColumnIndex("tot_ispaid")));
                        selectedAgent.setRenIsPaid(productCursor.getInt(productCursor.getColumnIndex("ren_ispaid")));
                        selectedAgent.setPendIsPaid(productCursor.getInt(productCursor.getColumnIndex("pend_ispaid")));
                        agents.add(selectedAgent);
                    }
                    productCursor.close();
                }
                Log.d("Length________", "" + agents.size());
                AgentCompactAdapter agentAdapter = new AgentCompactAdapter(ProductWiseActivity.this, agents);
                agentListView.setAdapter(agentAdapter);
                dialog.setCancelable(true);
                dialog.show();
            }
        });

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reruns productQuery as last built, so after a search it still carries that
                // search filter; clearing the box afterwards fires the watcher when the box held
                // text, which reloads through loadProducts with an empty filter.
                productCursor = policyQueryHelper.runQuery(ProductWiseActivity.this, productQuery);
                products = new ArrayList<AgentDetails>();
                if (productCursor != null) {
                    while (productCursor.moveToNext()) {
                        selectedAgent = new AgentDetails();
                        selectedAgent.setProductName(productCursor.getString(productCursor.getColumnIndex("product_name")));
                        selectedAgent.setTotIsPaid(productCursor.getInt(productCursor.getColumnIndex("tot_ispaid")));
                        selectedAgent.setRenIsPaid(productCursor.getInt(productCursor.getColumnIndex("ren_ispaid")));
                        selectedAgent.setPendIsPaid(productCursor.getInt(productCursor.getColumnIndex("pend_ispaid")));
                        products.add(selectedAgent);
                    }
                    productCursor.close();
                }
                Log.d("Length________", "" + products.size());
                ProductListAdapter listAdapter = new ProductListAdapter(ProductWiseActivity.this, products);
                productListView.setAdapter(listAdapter);
                searchEdit.setText("");
            }
        });
    }

    /**
     * Rebuilds productQuery with the current search text as a product_name LIKE filter, reruns it
     * and replaces both products and the adapter. An empty box gives LIKE '%%', which matches
     * every non-null product name, so the result equals the unfiltered month list.
     */
    public void loadProducts()
    {
        // Quotes are doubled so the search text stays inside the SQL literal
        String searchText = searchEdit.getText().toString().replace("'", "''");
        if(month<10) {
            // Typing ab gives product_name like '%ab%'. Only quotes are doubled, so a typed % or _
            // still acts as a LIKE wildcard.
            productQuery = "Select product_name, count(ispaid) as tot_ispaid,(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid,renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-0"+month+"-%' and agentcodae='" + escapeLiteral(agentCode) + "' and product_name like '%" + searchText + "%'"+" group by product_name";

        }
        else {
            productQuery = "Select product_name, count(ispaid) as tot_ispaid,(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,sum(ispaid='Y') as ren_ispaid,sum(ispaid='N') as pend_ispaid,renew_date, agent_code_one from lvm_policy_details pqr where renew_date like '" + year + "-" +month+"-%' and agentcodae='" + escapeLiteral(agentCode) + "' and product_name like '%" + searchText + "%'"+" group by product_name";
        }
        // The shared cursor is replaced here and closed after its rows are copied, as in onCreate.
        productCursor = policyQueryHelper.runQuery(ProductWiseActivity.this, productQuery);
        products = new ArrayList<AgentDetails>();
        if (productCursor != null) {
            while (productCursor.moveToNext()) {
                selectedAgent = new AgentDetails();
                selectedAgent.setProductName(productCursor.getString(productCursor.getColumnIndex("product_name")));
                selectedAgent.setTotIsPaid(productCursor.getInt(productCursor.getColumnIndex("tot_ispaid")));
                selectedAgent.setRenIsPaid(productCursor.getInt(productCursor.getColumnIndex("ren_ispaid")));
                selectedAgent.setPendIsPaid(productCursor.getInt(productCursor.getColumnIndex("pend_ispaid")));
                products.add(selectedAgent);
            }
            productCursor.close();
        }
        ProductDetailAdapter productAdapter = new ProductDetailAdapter(ProductWiseActivity.this, products);
        productListView.setAdapter(productAdapter);
        productAdapter.notifyDataSetChanged();

    }

    // Quotes are doubled so the value stays inside the SQL literal
    private static String escapeLiteral(String value) {
        // A value such as a'b becomes a''b. A null passes through, and string concatenation then
        // writes the four characters null into the query, where it is compared as the text 'null'.
        return value == null ? null : value.replace("'", "''");
    }
}
