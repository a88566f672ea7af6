/*
 * Shows, for one month and year, how many policy renewals each product has in lvm_policy_details,
 * split into total, paid and pending, and opens a dialog with the same counts per agent when a
 * product is tapped. onCreate reads the period from the launching intent, builds the product
 * query, fills the list, and wires the search box, clear, back and home buttons. Each edit in the
 * search box calls loadProducts, which rebuilds the query with a product_name LIKE filter, stores
 * it in productQuery and installs a new adapter. The cursor, productQuery and products fields are
 * shared by these handlers, so a tap or a clear acts on whatever the latest load left there. Both
 * back paths return to RenawalsAllActivity with the CUR_ extras passed through unchanged.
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
import app.db.PolicyDatabaseHelper;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

public class ProductWiseAllActivity extends Activity {

    public ProductWiseAllActivity self = null;
    PolicyDatabaseHelper queryRunner;
    TextView titleText;
    EditText searchBox;
    /**
     * products holds the rows currently shown in the main list and is replaced on every reload;
     * the item click handler indexes into it by list position, so it must stay in step with the
     * adapter. agents holds the rows of the most recently opened dialog.
     */
    ArrayList<AgentDetails> products, agents;
    /**
     * cursor is reused by every query in the screen and is closed after each read loop, so no
     * cursor is kept open between handlers.
     */
    Cursor cursor = null, spareCursor = null, extraCursor = null;
    ListView listView;
    Typeface typeface;
    AgentDetails currentAgent;
    ImageView headerImage, backButton, homeButton, clearButton;
    ListView dialogListView;
    /**
     * month and year choose the period that every query filters on; curMonth, curYear and curMonYr
     * are only carried back to RenawalsAllActivity when leaving.
     */
    int month, year, curMonth, curYear;
    /**
     * productQuery always holds the last product query that ran, filtered or not, and the clear
     * button reruns it as is.
     */
    String productQuery, agentQuery, curMonYr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_product_wise_new_re);
        // Keeps the soft keyboard closed on entry, even though the screen opens with the search
        // box present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        headerImage = (ImageView) findViewById(R.id.img_header);
        headerImage.setBackgroundResource(R.drawable.ic_col_product);
        clearButton = (ImageView) findViewById(R.id.ic_clear);
        homeButton = (ImageView) findViewById(R.id.btn_home);
        homeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(intent);
            }
        });

        typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
        titleText = (TextView) findViewById(R.id.text_head_lv);
        titleText.setTypeface(typeface);
        titleText.setText("Product Wise");
        Intent intent = getIntent();

        // MONTH and YEAR must arrive as numeric strings; Integer.parseInt throws
        // NumberFormatException on a missing or non-numeric extra and the activity fails to start.
        if (Integer.parseInt(intent.getStringExtra("MONTH")) < 10) {

            month = Integer.parseInt("0" + intent.getStringExtra("MONTH"));
        } else {

            month = Integer.parseInt(intent.getStringExtra("MONTH"));
        }

        year = Integer.parseInt(intent.getStringExtra("YEAR"));
        // The CUR_ values default to 0 when absent and are never used in queries, only forwarded
        // on the way back.
        curMonth = intent.getIntExtra("CUR_MONTH", 0);
        curYear = intent.getIntExtra("CUR_YEAR", 0);
        curMonYr = intent.getStringExtra("CUR_MON_YR");

        backButton = (ImageView) findViewById(R.id.btn_back);
        queryRunner = new PolicyDatabaseHelper(this);
        listView = (ListView) findViewById(R.id.list_cust);

        // renew_date is matched by text, so the month needs two digits: for month 3 the "-0"
        // branch gives the pattern year-03-%, while month 11 uses the other branch and gives
        // year-11-%.
        if (month < 10) {

            // Groups the month's rows by product; tot_ispaid counts every row with a non-null
            // ispaid, and the two correlated subqueries count the same product's rows with ispaid
            // 'Y' and 'N'. A product with five rows, three paid and two not, yields 5, 3 and 2.
            productQuery = "Select product_name, count(ispaid) as tot_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as abc "
                    + "where abc.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-0" + month + "-%' "
                    + "and ispaid='Y') as ren_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz "
                    + "where xyz.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-0" + month + "-%' "
                    + "and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr "
                    + "where renew_date like '" + year + "-0" + month + "-%' group by product_name";
        } else {

            productQuery = "Select product_name, count(ispaid) as tot_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as abc "
                    + "where abc.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-" + month + "-%' "
                    + "and ispaid='Y') as ren_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz "
                    + "where xyz.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-" + month + "-%' "
                    + "and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr "
                    + "where renew_date like '" + year + "-" + month + "-%' group by product_name";
        }

        Log.d("ProductWise_query_____", productQuery);
        // The returned cursor may be null, which the read loop below treats as an empty list.
        cursor = queryRunner.runQuery(ProductWiseAllActivity.this, productQuery);
        searchBox = (EditText) findViewById(R.id.edt_search);
        searchBox.setHint("Search Product");
        searchBox.setTypeface(typeface);

        try {
            // Every edit of the search text runs loadProducts, so the list is filtered as the user
            // types, including when the text is set programmatically.
            searchBox.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    if (searchBox.getText().toString().equals("'")) {
                        searchBox.getText().toString().replace("'", "");
                        loadProducts();
                    } else {
                        loadProducts();
                    }
                }
            });
        } catch (Exception e) {
            Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
        }

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Returns to the renewals screen with the period it was showing and finishes this
                // one so it does not stay on the back stack.
                Intent intent = new Intent(getApplicationContext(), RenawalsAllActivity.class);
                
                intent.putExtra("CUR_MONTH", curMonth);
                intent.putExtra("CUR_YEAR", curYear);
                intent.putExtra("CUR_MON_YR", curMonYr);
                
                startActivity(intent);
                finish();
            }
        });

        products = new ArrayList<AgentDetails>();

        if (cursor != null) {

            // Columns are looked up by the aliases in productQuery, so renaming an alias there
            // requires the same change here and in the two other read loops.
            while (cursor.moveToNext()) {

                currentAgent = new AgentDetails();
                currentAgent.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                products.add(currentAgent);
            }
            // Closed here because the shared cursor field is overwritten by the next query.
            cursor.close();
        }

        Log.d("Length________", "" + products.size());
        ProductDetailAdapter productDetailAdapter = new ProductDetailAdapter(this, products);
        listView.setAdapter(productDetailAdapter);

        // Opens a dialog with per-agent counts for the tapped product; position indexes the
        // products list as last loaded, which matches the adapter installed with it.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {

                final Dialog dialog1 = new Dialog(ProductWiseAllActivity.this);
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.setContentView(R.layout.agent_ren_dailog_ret);

                ImageView imgHeader = (ImageView) dialog1.findViewById(R.id.img_header_dia);
                imgHeader.setBackgroundResource(R.drawable.ic_col_agent);

                dialogListView = (ListView) dialog1.findViewById(R.id.list_product1);

                // quotes are doubled so the name stays inside the SQL literal
                String productName = products.get(position).getProductName().toString().replace("'", "''");

                // Same two-digit month padding as the product query, so both queries select the
                // same rows.
                if (month < 10) {

                    // When agent_name_one or agent_code_one holds the text 'null' the second agent
                    // column is used instead. Rows are grouped by the chosen code, and since each
                    // ispaid comparison yields 1 or 0, the SUMs count paid and pending rows per
                    // agent.
                    agentQuery = "Select "
                            + "(case when (agent_name_one ='null') "
                            + "THEN agent_name_two ELSE agent_name_one  END) as agentname, "
                            + "(case when (agent_code_one ='null') "
                            + "THEN agent_code_two ELSE agent_code_one  END) as agentcodae, "
                            + "SUM(ispaid = 'Y') AS ren_ispaid,"
                            + "SUM(ispaid = 'N') AS pend_ispaid, "
                            + "count(ispaid) as tot_ispaid from lvm_policy_details pqr "
                            + "where product_name='" + productName + "' "
                            + "and renew_date like '" + year + "-0" + month + "-%' group by agentcodae";
                } else {

                    agentQuery = "Select "
                            + "(case when (agent_name_one ='null') "
                            + "THEN agent_name_two ELSE agent_name_one  END) as agentname, "
                            + "(case when (agent_code_one ='null') "
                            + "THEN agent_code_two ELSE agent_code_one  END) as agentcodae, "
                            + "SUM(ispaid = 'Y') AS ren_ispaid,"
                            + "SUM(ispaid = 'N') AS pend_ispaid, "
                            + "count(ispaid) as tot_ispaid from lvm_policy_details pqr "
                            + "where product_name='" + productName + "' "
                            + "and renew_date like '" + year + "-" + month + "-%' group by agentcodae";
                }

                // Reuses the shared cursor field, which is closed after reading just like the
                // product cursor.
                cursor = queryRunner.runQuery(ProductWiseAllActivity.this, agentQuery);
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
                    cursor.close();
                }

                Log.d("Length________", "" + agents.size());
                AgentCompactAdapter agentDetailAdapter = new AgentCompactAdapter(ProductWiseAllActivity.this, agents);
                dialogListView.setAdapter(agentDetailAdapter);
                // The dialog can be dismissed with back or an outside touch, and a fresh dialog is
                // built for every tap.
                dialog1.setCancelable(true);
                dialog1.show();
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Reruns productQuery, which after a search still holds the filtered query, and
                // shows it with a ProductListAdapter.
                cursor = queryRunner.runQuery(ProductWiseAllActivity.this, productQuery);
                products = new ArrayList<AgentDetails>();

                if (cursor != null) {

                    while (cursor.moveToNext()) {

                        currentAgent = new AgentDetails();
                        currentAgent.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                        currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                        currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                        currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                        products.add(currentAgent);
                    }
                    cursor.close();
                }

                Log.d("Length________", "" + products.size());
                ProductListAdapter productDetailAdapterClear = new ProductListAdapter(ProductWiseAllActivity.this, products);
                listView.setAdapter(productDetailAdapterClear);
                // Clearing the text fires the TextWatcher, so loadProducts runs right after and
                // replaces that list with the unfiltered one built on a ProductDetailAdapter.
                searchBox.setText("");
            }
        });
    }

    /**
     * Rebuilds the product query from the current search text, stores it in productQuery for the
     * clear button, reloads products and installs a new adapter; called on each search edit.
     */
    public void loadProducts() {

        // quotes are doubled so the search text stays inside the SQL literal
        String searchText = searchBox.getText().toString().replace("'", "''");

        // Same month padding and aggregates as in onCreate, with a product_name LIKE filter added
        // to the outer query only; the subqueries need no filter because they are already tied to
        // the outer product. An empty search gives the pattern %%, which matches every non-null
        // product name.
        if (month < 10) {
            
            productQuery = "Select product_name, count(ispaid) as tot_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as abc "
                    + "where abc.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-0" + month + "-%' "
                    + "and ispaid='Y') as ren_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz "
                    + "where xyz.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-0" + month + "-%' "
                    + "and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr "
                    + "where renew_date like '" + year + "-0" + month + "-%' and product_name like '%" + searchText + "%' group by product_name";
        } else {
            
            productQuery = "Select product_name, count(ispaid) as tot_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as abc "
                    + "where abc.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-" + month + "-%' "
                    + "and ispaid='Y') as ren_ispaid, "
                    + "(Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz "
                    + "where xyz.product_name=pqr.product_name "
                    + "and renew_date like '" + year + "-" + month + "-%' "
                    + "and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr "
                    + "where renew_date like '" + year + "-" + month + "-%' and product_name like '%" + searchText + "%' group by product_name";
        }

        // products is reassigned rather than cleared, so the old adapter keeps its list until the
        // new one replaces it.
        cursor = queryRunner.runQuery(ProductWiseAllActivity.this, productQuery);
        products = new ArrayList<AgentDetails>();

        if (cursor != null) {

            while (cursor.moveToNext()) {

                currentAgent = new AgentDetails();

                currentAgent.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
                currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
                currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
                currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

                products.add(currentAgent);
            }
            cursor.close();
        }

        // A new adapter is bound on every call, so the item click handler and the list always read
        // the same products list.
        ProductDetailAdapter productDetailAdapterClear = new ProductDetailAdapter(ProductWiseAllActivity.this, products);
        listView.setAdapter(productDetailAdapterClear);
        productDetailAdapterClear.notifyDataSetChanged();
    }

    /**
     * After the default back handling, the renewals screen is opened with the forwarded CUR_
     * values, as the back button does.
     */
    @Override
    public void onBackPressed() {
        
        super.onBackPressed();

        Intent intent = new Intent(getApplicationContext(), RenawalsAllActivity.class);
        intent.putExtra("CUR_MONTH", curMonth);
        intent.putExtra("CUR_YEAR", curYear);
        intent.putExtra("CUR_MON_YR", curMonYr);
        startActivity(intent);
        finish();
    }
}
