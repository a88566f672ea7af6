/*
 * Shows the policies of one agent, read from the lvm_policy_details table and filtered by a list
 * type taken from the launching intent, with a search box that narrows the rows by insured name.
 * onCreate reads the intent extras, builds the SQL for the list type, copies the rows into
 * AgentDetails objects and binds them to the list. loadPolicies rebuilds the same query with a
 * name filter on every text change, and the clear button re-queries and empties the box. The query
 * field and agentDetailsList are shared by these paths, and item clicks index into whichever list
 * was loaded last. Back, the back button and home each leave by starting another screen and
 * finishing this one, passing on the extras that screen needs to rebuild.
 */
package mobile.quick.quote.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.util.ArrayList;

import app.db.PolicyDatabaseHelper;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.agent.AgentActivity;
import mobile.quick.quote.model.AgentDetails;
import mobile.quick.quote.renewals.RenewalsAgentActivity;

public class CustomerActivity extends Activity{
	TextView headerText;
	private ListView customerList;
	ImageView backButton,clearButton,homeButton;
	PolicyDatabaseHelper dbHelper;
	EditText searchEdit;
	ArrayList<AgentDetails> agentDetailsList;
	private Typeface typeface;
	/**
	 * Reused by every load and closed once its rows are copied out, so no cursor stays open
	 * between loads.
	 */
	Cursor cursor=null;
	AgentDetails currentDetails;
	/**
	 * Copied from the launching intent in onCreate and passed unchanged to whichever screen this
	 * one opens; query holds the last SQL built, which the clear button runs again.
	 */
	String agentCode,agentName,renewDate,listType,query,yearMonth,curMonYr;
	/**
	 * Both default to 0 when the intent lacks them; they are only forwarded, never used in a
	 * query.
	 */
	int curYear,curMonth;
	public CustomerActivity instance = null;

	@Override
	public void onBackPressed() {
		// The default back handling runs first, then a branch opens the matching parent screen
		// with the extras it needs; for any other list type only the default handling applies.
		super.onBackPressed();

		if(listType.equals("all_renew_agent")||listType.equals("renew_agent_wise")||listType.equals("renew_agent")||listType.equals("pending_agent"))
		{
			// The four renewal-related list types return to the renewals screen with the full set
			// of context extras.
			Intent it = new Intent(getApplicationContext(),RenewalsAgentActivity.class);
			it.putExtra("AGENT_CODE", agentCode);
			it.putExtra("AGENT_NAME", agentName);
			it.putExtra("RENEW_DATE", renewDate);
			it.putExtra("LIST_TYPE",listType);
			it.putExtra("CUR_MONTH", curMonth);
			it.putExtra("CUR_YEAR", curYear);
			it.putExtra("CUR_MON_YR", curMonYr);
			it.putExtra("YEAR_MONTH", yearMonth);
			startActivity(it);
			CustomerActivity.this.finish();
		}
		else if(listType.equals("all"))
		{
			// The agent screen takes the agent code under the key ID, not AGENT_CODE.
			Intent it = new Intent(getApplicationContext(),AgentActivity.class);
			it.putExtra("ID", agentCode);
			it.putExtra("AGENT_NAME", agentName);
			startActivity(it);
			CustomerActivity.this.finish();
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_customer);
		// Keeps the keyboard hidden when the screen opens, even though it has a search box.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		backButton=(ImageView) findViewById(R.id.btn_back);
		dbHelper = new PolicyDatabaseHelper(this);

		customerList=(ListView) findViewById(R.id.list_cust);
		clearButton=(ImageView) findViewById(R.id.ic_clear);
		// Loaded once from the app assets and shared by the header and the search box.
		typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
		headerText = (TextView)findViewById(R.id.text_head_lv);
		headerText.setTypeface(typeface);

		homeButton=(ImageView) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent it = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(it);
				CustomerActivity.this.finish();	
			}
		});
		Intent intent = getIntent();
		agentCode = intent.getStringExtra("AGENT_CODE");
		agentName= intent.getStringExtra("AGENT_NAME");
		renewDate = intent.getStringExtra("RENEW_DATE");
		listType = intent.getStringExtra("LIST_TYPE");
		yearMonth=intent.getStringExtra("YEAR_MONTH");
		curMonth=intent.getIntExtra("CUR_MONTH", 0);
		curYear=intent.getIntExtra("CUR_YEAR", 0);
		curMonYr=intent.getStringExtra("CUR_MON_YR");
		// The escaped copies go into the SQL, while the raw values stay in the fields for
		// forwarding; a null extra stays null, and Java string concatenation then writes it into
		// the query as the text null.
		String agentCodeText = escapeQuotes(agentCode);
		String renewDateText = escapeQuotes(renewDate);
		String yearMonthText = escapeQuotes(yearMonth);
		
		if(listType.equals("all_renew_agent")||listType.equals("renew_agent_wise"))
		{
			// The CASE falls back to agent_code_two when agent_code_one holds the text 'null'; its
			// alias agentcodae is what the WHERE compares with the agent code. These two list
			// types also need an exact renew_date match.
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, agent_code_two, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and renew_date='" + renewDateText +"'";
			Log.d("Cust_query_____", query);
		}
		else if(listType.equals("all"))
		{

			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, agent_code_two, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"'";

			Log.d("Cust_query_____", query);
		}
		else if(listType.equals("renew_agent"))
		{
			// The LIKE pattern matches every renew_date that starts with the yearMonth value
			// followed by a hyphen; ispaid='Y' keeps only paid policies.
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, agent_code_two, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and renew_date like '" + yearMonthText + "-%' and ispaid='Y'";

			Log.d("SQL___", query);
		}
		else if(listType.equals("pending_agent"))
		{
			// Same month prefix as renew_agent, but ispaid='N' keeps only unpaid policies.
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, agent_code_two, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and renew_date like '" + yearMonthText +"-%' and ispaid='N'";

			Log.d("SQL___", query);
		}
		// Each row becomes one AgentDetails; a null cursor leaves the list empty, so the screen
		// shows no rows rather than failing.
		cursor=dbHelper.runQuery(this, query);
		agentDetailsList = new ArrayList<AgentDetails>();
		if(cursor!=null){
			while(cursor.moveToNext()){
				currentDetails = new AgentDetails();
				currentDetails.setCustName(cursor.getString(cursor.getColumnIndex("insured_name")));
				currentDetails.setPolicyType(cursor.getString(cursor.getColumnIndex("product_name")));
				currentDetails.setAmount(cursor.getString(cursor.getColumnIndex("total_premium")));
				currentDetails.setStartDate(cursor.getString(cursor.getColumnIndex("start_date")));
				currentDetails.setPolicyNo(cursor.getString(cursor.getColumnIndex("policy_number")));
				currentDetails.setIsPaid(cursor.getString(cursor.getColumnIndex("ispaid")));
				agentDetailsList.add(currentDetails);
			}
			cursor.close();

		}
		Log.d("Length________", ""+agentDetailsList.size());
		// A new adapter is built over the list just filled, so the adapter and agentDetailsList
		// always refer to the same rows.
		CustomerListAdapter customerListAdapter = new CustomerListAdapter(CustomerActivity.this, agentDetailsList);
		customerList.setAdapter(customerListAdapter);
		customerListAdapter.notifyDataSetChanged();


		searchEdit = (EditText)findViewById(R.id.edt_search);
		searchEdit.setTypeface(typeface);
		try
		{

			searchEdit.addTextChangedListener(new TextWatcher() {

				// Every edit runs loadPolicies with the current box text, so the list narrows as
				// the user types; both branches end in the same call.
				public void afterTextChanged(Editable s) {
					if(searchEdit.getText().toString().equals("'"))
					{
						searchEdit.getText().toString().replace("'", "");
						loadPolicies();					
					}
					else
					{
						loadPolicies();					
					}
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {

				}
			});
		}
		catch(Exception e)
		{
			Toast.makeText(CustomerActivity.this, "Error", Toast.LENGTH_LONG).show();
		}
		customerList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position indexes agentDetailsList, which each reload replaces together with the
				// adapter, so the policy number read here belongs to the clicked row. All context
				// extras are forwarded so the info screen can come back here with the same list.
				Intent it = new Intent(getApplicationContext(),CustomerInfoActivity.class);
				it.putExtra("POLICY_NO", agentDetailsList.get(position).getPolicyNo().toString());
				it.putExtra("AGENT_CODE", agentCode);
				it.putExtra("RENEW_DATE", renewDate);
				it.putExtra("AGENT_NAME", agentName);
				it.putExtra("LIST_TYPE", listType);
				it.putExtra("YEAR_MONTH",yearMonth);
				it.putExtra("CUR_MONTH", curMonth);
				it.putExtra("CUR_YEAR", curYear);
				it.putExtra("CUR_MON_YR", curMonYr);
				startActivity(it);
				CustomerActivity.this.finish();	

			}
		});

		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(listType.equals("all_renew_agent")||listType.equals("renew_agent_wise")||listType.equals("renew_agent")||listType.equals("pending_agent"))
				{
					// Same navigation as onBackPressed, without the default back handling running
					// first.
					Intent it = new Intent(getApplicationContext(),RenewalsAgentActivity.class);
					it.putExtra("AGENT_CODE", agentCode);
					it.putExtra("AGENT_NAME", agentName);
					it.putExtra("RENEW_DATE", renewDate);
					it.putExtra("LIST_TYPE",listType);
					it.putExtra("CUR_MONTH", curMonth);
					it.putExtra("CUR_YEAR", curYear);
					it.putExtra("CUR_MON_YR", curMonYr);
					it.putExtra("YEAR_MONTH",yearMonth);
					startActivity(it);
					CustomerActivity.this.finish();
				}
				else if(listType.equals("all"))
				{
					Intent it = new Intent(getApplicationContext(),AgentActivity.class);
					it.putExtra("ID", agentCode);
					it.putExtra("AGENT_NAME", agentName);
					startActivity(it);
					CustomerActivity.this.finish();
				}
			}
		});

		clearButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// re-runs the last query and clears the search box
				cursor=dbHelper.runQuery(CustomerActivity.this, query);
				agentDetailsList = new ArrayList<AgentDetails>();
				if(cursor!=null){
					while(cursor.moveToNext()){
						currentDetails = new AgentDetails();
						currentDetails.setCustName(cursor.getString(cursor.getColumnIndex("insured_name")));
						currentDetails.setPolicyType(cursor.getString(cursor.getColumnIndex("product_name")));
						currentDetails.setAmount(cursor.getString(cursor.getColumnIndex("total_premium")));
						currentDetails.setStartDate(cursor.getString(cursor.getColumnIndex("start_date")));
						currentDetails.setPolicyNo(cursor.getString(cursor.getColumnIndex("policy_number")));
						currentDetails.setIsPaid(cursor.getString(cursor.getColumnIndex("ispaid")));
						agentDetailsList.add(currentDetails);
					}
					cursor.close();

				}
				CustomerListAdapter customerListAdapter = new CustomerListAdapter(CustomerActivity.this, agentDetailsList);
				customerList.setAdapter(customerListAdapter);
				customerListAdapter.notifyDataSetChanged();
				// setText("") fires the text watcher, so loadPolicies runs again with empty search
				// text and replaces the rows loaded above with the unfiltered list.
				searchEdit.setText("");
			}
		});
	}

	/**
	 * Rebuilds the four list-type queries with insured_name LIKE '%text%' added and overwrites the
	 * query field, so the clear button reruns the filtered version. Empty text matches any
	 * non-null name, but rows whose insured_name is null drop out once this filter is present.
	 * Percent and underscore typed in the box act as LIKE wildcards. Unlike onCreate, it also
	 * copies agentcodae into each row's agent code.
	 */
	public void loadPolicies(){
		// single quotes are doubled so the search text stays inside the SQL literal
		String searchText = searchEdit.getText().toString().replace("'", "''");
		String agentCodeText = escapeQuotes(agentCode);
		String renewDateText = escapeQuotes(renewDate);
		String yearMonthText = escapeQuotes(yearMonth);
		if(listType.equals("all_renew_agent")||listType.equals("renew_agent_wise"))
		{
			// These two list types select no agent_code_two column; nothing below reads it.
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and renew_date='" + renewDateText +"' and insured_name like '%" + searchText + "%'";
			Log.d("Cust_query_____", query);
		}
		else if(listType.equals("all"))
		{
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and insured_name like '%" + searchText + "%'";
		
			Log.d("Cust_query_____", query);
		}
		else if(listType.equals("renew_agent"))
		{
			// The paid-only month filter from onCreate, with the name filter appended.
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, agent_code_two, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and renew_date like '" + yearMonthText + "-%' and ispaid='Y'"+" and insured_name like '%" + searchText + "%'";

			Log.d("SQL___", query);
		}
		else if(listType.equals("pending_agent"))
		{
			// The unpaid-only month filter, with the name filter appended.
			query="SELECT id, cust_id, insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, agent_code_two, product_name, total_premium, start_date, policy_number, ispaid FROM lvm_policy_details where agentcodae='"+agentCodeText+"' and renew_date like '" + yearMonthText + "-%' and ispaid='N'"+" and insured_name like '%" + searchText + "%'";

			Log.d("SQL___", query);
		}
		cursor=dbHelper.runQuery(CustomerActivity.this, query);
		agentDetailsList = new ArrayList<AgentDetails>();
		if(cursor!=null){
			while(cursor.moveToNext()){
				currentDetails = new AgentDetails();
				currentDetails.setCustName(cursor.getString(cursor.getColumnIndex("insured_name")));
				currentDetails.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				currentDetails.setPolicyType(cursor.getString(cursor.getColumnIndex("product_name")));
				currentDetails.setAmount(cursor.getString(cursor.getColumnIndex("total_premium")));
				currentDetails.setStartDate(cursor.getString(cursor.getColumnIndex("start_date")));
				currentDetails.setPolicyNo(cursor.getString(cursor.getColumnIndex("policy_number")));
				currentDetails.setIsPaid(cursor.getString(cursor.getColumnIndex("ispaid")));
				agentDetailsList.add(currentDetails);
			}
			cursor.close();

		}
		CustomerListAdapter customerListAdapter = new CustomerListAdapter(CustomerActivity.this, agentDetailsList);
		customerList.setAdapter(customerListAdapter);
		customerListAdapter.notifyDataSetChanged();
	}

	// doubles single quotes so the value stays inside an SQL string literal
	private static String escapeQuotes(String value) {
		// Null passes through unchanged; a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}
}
