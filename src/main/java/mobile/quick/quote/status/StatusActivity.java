/*
 * Lists each agent's policy renewal counts for the current month from the local policy table, and
 * shows a per-product breakdown for a tapped agent. onCreate builds the month query, copies its
 * rows into agentList and binds them through AgentListAdapter. Every edit of the search field
 * calls loadAgents, which rebuilds the query with a name-or-code filter and binds a fresh list.
 * Tapping a row runs that agent's query grouped by product and shows the result in a dialog. All
 * queries share the cursor field. The home button, the back button and system back each start
 * DashActivity and finish this screen.
 */
package mobile.quick.quote.status;

import android.annotation.SuppressLint;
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

import app.agentlist.AgentListAdapter;
import app.agentlist.ProductListAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;

public class StatusActivity extends  Activity {
	public StatusActivity instance = null;
	private Typeface font;
	private ListView listCustomers, productList;
	/**
	 * Shared by the month, search, product and clear queries; each handler overwrites it, so a
	 * cursor must be fully read before another query runs.
	 */
	Cursor cursor = null;
	Cursor spareCursor = null;
	Cursor otherCursor = null;
	ImageView homeButton,backButton;

	ImageView clearButton;
	PolicyDatabaseHelper database;
	TextView monthLabel;
	AgentDetails agentDetails;

	// agents of the current month
	ArrayList<AgentDetails> agentList;
	EditText searchField;
	/**
	 * month is 1-based because Calendar.MONTH counts from 0; in March, for example, it is 3.
	 */
	int month, year;
	/**
	 * query holds whichever agent query ran last: the unfiltered month query from onCreate, or the
	 * filtered one once the search text has changed.
	 */
	String query, productQuery;
	ArrayList<AgentDetails> productDetailsList;
	Calendar calendar;

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		Intent intentWish=new Intent(getApplicationContext(), DashActivity.class);
		startActivity(intentWish);
		finish();
	}
	/**
	 * 
	 * method to load the agents of the current month, filtered by the search text, into the list
	 */
	public void loadAgents(){
		// quotes are doubled so the search text stays inside the SQL literal
		String search = searchField.getText().toString().replace("'", "''");
		// renew_date is matched as a year-month-day text prefix, so single-digit months need a
		// leading zero: month 3 gives the year followed by -03-%, while month 11 gives the year
		// followed by -11-%.
		if (month<10) {
			// A CASE falls back to the second agent name or code when the first holds the text
			// 'null' (a string, not SQL NULL). SQLite lets WHERE use the aliases agentname and
			// agentcodae. Grouping by the resolved code yields one row per agent. SUM(ispaid =
			// 'Y') counts matching rows because each comparison yields 1 or 0.
			query="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
					+ "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
					+ "count(ispaid) as tot_ispaid,"
					+ "SUM(ispaid = 'Y') AS ren_ispaid,"
					+ "SUM(ispaid = 'N') AS pend_ispaid"
					+ " from lvm_policy_details pqr where renew_date like '"+year+"-0"+month+"-%' and (agentname like '%"+search+"%' or agentcodae like '%"+search+"%') group by agentcodae";
		}
		else{
			// Months 10 to 12 already have two digits, so no zero is inserted.
			query="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
					+ "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
					+ "count(ispaid) as tot_ispaid,"
					+ "SUM(ispaid = 'Y') AS ren_ispaid,"
					+ "SUM(ispaid = 'N') AS pend_ispaid"
					+ " from lvm_policy_details pqr where renew_date  like '"+year+"-"+month+"-%' and (agentname like '%"+search+"%' or agentcodae like '%"+search+"%') group by agentcodae";  

		}

		Log.d("sql==========",query);
		Log.d("Aegnt_StatusQuery",query);
		// Closes the previous cursor before the field is replaced, so it is not left open.
		if (cursor != null) cursor.close();
		cursor =database.runQuery(this, query);
		// A new list on every call keeps rows from earlier searches from piling up; the item-click
		// handler indexes this list by position, so it must match what the adapter shows.
		agentList=new ArrayList<AgentDetails>();
		if(cursor!=null){
			while (cursor.moveToNext()) {
				agentDetails =new AgentDetails();
				// Columns are looked up by the query's aliases; renaming an alias in the SQL means
				// changing these lookups too.
				agentDetails.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
				agentDetails.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
				agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
				agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

				agentList.add(agentDetails);

			}}

		// A new adapter wraps the new list, replacing the old one outright rather than updating it
		// in place.
		BaseAdapter adapter= new AgentListAdapter(StatusActivity.this, agentList);
		listCustomers.setAdapter(adapter);
		adapter.notifyDataSetChanged(); 
		// Safe to close here because every row has already been copied into AgentDetails objects.
		if (cursor != null) cursor.close();
	}


	@SuppressLint({"UseSparseArrays", "SimpleDateFormat"})
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView; calling it later
		// throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_status_new);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// getting date from calendar
		calendar=Calendar.getInstance(Locale.getDefault());
		month=calendar.get(Calendar.MONTH) + 1;
		year =calendar.get(Calendar.YEAR);


		clearButton=(ImageView)findViewById(R.id.ic_clear);
		// createFromAsset throws if this path is missing from assets, which would stop onCreate.
		font = Typeface.createFromAsset(getAssets(),
				"Fonts/a_lite.ttf");

		backButton=(ImageView)findViewById(R.id.btn_back);

		database = new PolicyDatabaseHelper(this);
		listCustomers = (ListView) findViewById(R.id.list_cust);

		// ////============home action=================//
		homeButton = (ImageView) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent mainIntent = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(mainIntent);
				finish();
			}
		});
		monthLabel=(TextView)findViewById(R.id.current_month);

		// getting current month
		Calendar crt_month = Calendar.getInstance();
		// Pattern MMMM, yyyy gives the full month name and the year, in the default locale, for
		// the header label.
		SimpleDateFormat date_format = new SimpleDateFormat("MMMM, yyyy");

		/* get the current date n the desired format */
		String cur_month = date_format.format(crt_month.getTime());
		monthLabel.setText(cur_month);


		// ================making query to Load data for current month ========================//
		if (month<10) {
			query="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
					+ "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
					+ "count(ispaid) as tot_ispaid,"
					+ "SUM(ispaid = 'Y') AS ren_ispaid,"
					+ "SUM(ispaid = 'N') AS pend_ispaid"
					+ " from lvm_policy_details pqr where renew_date like '"+year+"-0"+month+"-%' group by agentcodae";

		}

		else{
			query="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
					+ "(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
					+ "count(ispaid) as tot_ispaid,"
					+ "SUM(ispaid = 'Y') AS ren_ispaid,"
					+ "SUM(ispaid = 'N') AS pend_ispaid"
					+ " from lvm_policy_details pqr where renew_date like '"+year+"-"+month+"-%' group by agentcodae";

		}
		/*=====================query for agent==================*/
		Log.d("Status query_____",query);
		// runQuery may return null; the loop below checks for that before reading rows.
		cursor =database.runQuery(this, query);
		searchField=(EditText)findViewById(R.id.edt_search);
		searchField.setTypeface(font);
		searchField.setHint("Select Agent");
		try
		{
			// Attached after the initial load; setting the hint does not change the text, so no
			// search fires during setup.
			searchField.addTextChangedListener(new TextWatcher() {
				public void afterTextChanged(Editable s) {

					// A lone quote still reaches loadAgents, which doubles it before building the
					// SQL.
					if(searchField.getText().toString().equals("'"))
					{
						searchField.getText().toString().replace("'", "");
						loadAgents();
					}
					else
					{
						loadAgents();
					}
				}

				public void beforeTextChanged(CharSequence s, int start,
						int before, int count) {
				}
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}
			});
		}
		catch (Exception e) {
			Toast.makeText(StatusActivity.this, "Error",Toast.LENGTH_LONG).show();
		}
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent mainIntent = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(mainIntent);
				finish();
			}
		});


		// Same row mapping as loadAgents, here without a search filter.
		agentList=new ArrayList<AgentDetails>();
		if(cursor!=null){
			while (cursor.moveToNext()) {
				agentDetails =new AgentDetails();
				agentDetails.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
				agentDetails.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
				agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
				agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

				agentList.add(agentDetails);
			}}
		if (cursor != null) cursor.close();
		// Logs how many agents were loaded for the month.
		Log.d("Length________",""+agentList.size());

		BaseAdapter adapter= new AgentListAdapter(StatusActivity.this, agentList);
		listCustomers.setAdapter(adapter);

		/*=======on item click listner on agents list===================*/
		listCustomers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// A new dialog is built on every tap, so each one shows only the tapped agent's
				// products.
				final Dialog dialog = new Dialog(StatusActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.agent_ren_dailog_ret);
				ImageView imgHeader=(ImageView) dialog.findViewById(R.id.img_header_dia);
				imgHeader.setBackgroundResource(R.drawable.ic_col_product);
				productList=(ListView)dialog.findViewById(R.id.list_product1);

				// quotes are doubled so the agent code stays inside the SQL literal
				String agentCode = agentList.get(position).getAgentCode().toString().replace("'", "''");

				// per-product renewal status of the selected agent
				if (month<10) {
					// Filters on the resolved agent code alias, so a row matches whether its code
					// came from the first or the second code column, then groups that agent's
					// month rows by product.
					productQuery="Select product_name, count(ispaid) as tot_ispaid, "
							+"(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
							+"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
							+"count(ispaid) as tot_ispaid,"
							+"SUM(ispaid = 'Y') AS ren_ispaid,"
							+"SUM(ispaid = 'N') AS pend_ispaid"
							+" from lvm_policy_details pqr where "
							+"agentcodae='"+agentCode+"'"+" and "+"renew_date like '"+year+"-0"+month+"-%' group by product_name";
				}
				else{
					productQuery="Select product_name, count(ispaid) as tot_ispaid, "
							+"(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
							+"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
							+"count(ispaid) as tot_ispaid,"
							+"SUM(ispaid = 'Y') AS ren_ispaid,"
							+"SUM(ispaid = 'N') AS pend_ispaid"
							+" from lvm_policy_details pqr where "
							+"agentcodae='"+agentCode+"'"+" and "+"renew_date like '"+year+"-"+month+"-%' group by product_name";

				}

				Log.d("qqqqqqqqqqqqqqqqqqqq",productQuery);
				// Reuses the shared cursor field; the one it replaces is closed first.
				if (cursor != null) cursor.close();
				cursor =database.runQuery(StatusActivity.this, productQuery);
				productDetailsList=new ArrayList<AgentDetails>();
				if(cursor!=null){
					while (cursor.moveToNext()) {
						agentDetails =new AgentDetails();

						agentDetails.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
						agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
						agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
						agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));

						productDetailsList.add(agentDetails);

					}}

				if (cursor != null) cursor.close();
				Log.d("Length________",""+productDetailsList.size());
				// productList belongs to the dialog's layout, so the field is repointed to the new
				// dialog's list on each tap.
				ProductListAdapter adapter= new ProductListAdapter(StatusActivity.this, productDetailsList);
				productList.setAdapter(adapter);


				// Cancelable lets the back key dismiss the dialog.
				dialog.setCancelable(true);
				dialog.show(); 
			}
		});
		/*========on Click on clear search button============*/
		clearButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Reruns the stored query and appends its rows to the current agentList.
				cursor =database.runQuery(StatusActivity.this, query);
				if(cursor!=null){
					while (cursor.moveToNext()) {
						agentDetails =new AgentDetails();
						agentDetails.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
						agentDetails.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
						agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
						agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
						agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
						agentList.add(agentDetails);
					}}
				Log.d("Length________",""+agentList.size());
				BaseAdapter adapter= new AgentListAdapter(StatusActivity.this, agentList);
				listCustomers.setAdapter(adapter);

				// Setting empty text fires afterTextChanged, which calls loadAgents with an empty
				// filter; that rebuilds agentList and the adapter from the unfiltered month query,
				// and this is what the list finally shows.
				searchField.setText("");
			}
		});
	}
}
