/*
 * Shows, for one renewal month, how many policies of each vehicle make fall due, how many are paid
 * ('Y') and how many are pending ('N'), read from lvm_policy_details through
 * PolicyDatabaseHelper.runQuery. onCreate reads MONTH and YEAR from the launching intent, runs the
 * unfiltered make query and fills the list. Typing in the search box calls loadModels, which
 * reruns the query with a LIKE filter on the make. Tapping a make opens a dialog with per-agent
 * counts for that make and month. The shared cursor field is reused by every path, and the
 * CUR_MONTH, CUR_YEAR and CUR_MON_YR extras are handed back unchanged when returning to
 * RenawalsAllActivity.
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
import app.agentlist.ModelListAdapter;
import app.db.PolicyDatabaseHelper;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

public class ModelWiseAllActivity extends Activity {
	public ModelWiseAllActivity self = null;
	/**
	 * Last make query built; loadModels overwrites it with the search-filtered version, and the
	 * clear button reruns whatever it holds at that moment.
	 */
	String query;
	PolicyDatabaseHelper dbManager;
	private Typeface typeface;
	/**
	 * Shared by onCreate, loadModels, the clear button and the item-click dialog; each replaces it
	 * with a fresh runQuery result, and loadModels and the dialog close the previous one first.
	 */
	Cursor cursor = null;
	Cursor spareCursor = null;
	Cursor tempCursor = null;

	AgentDetails selectedAgent;
	/**
	 * Rows currently bound to listView; the item-click handler indexes it by list position, so it
	 * is replaced together with the adapter on every reload.
	 */
	ArrayList<AgentDetails> modelList;
	ArrayList<AgentDetails> agentList;
	private ListView listView;
	EditText searchField;
	ImageView clearButton;
	ListView productList;
	TextView headerText;
	ImageView headerImage;
	ImageView homeButton;
	ImageView backButton;

	/**
	 * Renewal month and year from the launching intent; together they form the renew_date LIKE
	 * prefix in every query.
	 */
	int month;
	int year;
	String agentQuery;

	/**
	 * Carried through untouched and passed back to RenawalsAllActivity on leaving, so that screen
	 * can restore its own period.
	 */
	int curMonth;
	int curYear;
	String curMonYr;
	/**
	 * Rebuilds the make summary for the current month, keeping only makes containing the search
	 * text, and binds a new adapter. An empty search gives '%%', which matches every non-null
	 * make.
	 */
	public void loadModels() {

		// quotes are doubled so the search text stays inside its SQL literal
		String search = searchField.getText().toString().replace("'", "''");
		// renew_date is matched as year-MM-day text, so single-digit months get the zero written
		// into the SQL: month 7 gives the prefix 'year-07-%', month 11 gives 'year-11-%'.
		if (month < 10) {
			// tot_ispaid counts the make's rows in that month with a non-null ispaid; the two
			// correlated subqueries count the same make's rows with ispaid 'Y' and 'N'. The search
			// filter sits only on the outer query, which decides which makes appear.
			query = "Select manufacture, count(ispaid) as tot_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as abc where abc.manufacture=pqr.manufacture and renew_date like '"+year+"-0"+month+"-%' and ispaid='Y') as ren_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz where xyz.manufacture=pqr.manufacture and renew_date like '"+year+"-0"+month+"-%' and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr where renew_date like '"+year+"-0"+month+"-%' and manufacture like '%"+search+"%' group by manufacture";
		} else {
			query = "Select manufacture, count(ispaid) as tot_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as abc where abc.manufacture=pqr.manufacture and renew_date like '"+year+"-"+month+"-%' and ispaid='Y') as ren_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz where xyz.manufacture=pqr.manufacture and renew_date like '"+year+"-"+month+"-%' and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr where renew_date like '"+year+"-"+month+"-%' and manufacture like '%"+search+"%' group by manufacture";
		}
		Log.d("ModelAllQuery",query);
		// The previous result set is closed before the field is reassigned, so it is released.
		if (cursor != null) {
			cursor.close();
		}
		cursor = dbManager.runQuery(this, query);

		modelList = new ArrayList<AgentDetails>();

		// A null cursor leaves modelList empty, so the list is cleared rather than left showing
		// old rows.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				selectedAgent = new AgentDetails();
				selectedAgent.setModel(cursor.getString(cursor.getColumnIndex("manufacture")));
				selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
				selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
				selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
				modelList.add(selectedAgent);

			}
		}
		ModelListAdapter policyListAdapter = new ModelListAdapter(this, modelList);
		listView.setAdapter(policyListAdapter);
		policyListAdapter.notifyDataSetChanged();
	}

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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_product_wise_new_re);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		headerImage = (ImageView) findViewById(R.id.img_header);
		headerImage.setBackgroundResource(R.drawable.ic_col_make);
		
		homeButton = (ImageView) findViewById(R.id.btn_home);
		// Home jumps straight to DashActivity and finishes this screen.
		homeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(ModelWiseAllActivity.this.getApplicationContext(),
						DashActivity.class);
				startActivity(intent);
				finish();
			}		
		});

		typeface = Typeface.createFromAsset(getAssets(),
				"Fonts/a_lite.ttf");

		headerText = (TextView) findViewById(R.id.text_head_lv);
		headerText.setTypeface(typeface);
		headerText.setText("Make Wise");

		clearButton = (ImageView) findViewById(R.id.ic_clear);
		Intent intent = getIntent();
		
		// MONTH and YEAR arrive as strings and must parse as integers, otherwise parseInt throws
		// and creation fails. Prefixing "0" leaves the parsed value unchanged ("07" and "7" both
		// give 7); the zero needed in the query is added when the SQL is built.
		if (Integer.parseInt(intent.getStringExtra("MONTH")) < 10) {
			int temp = Integer.parseInt("0"+intent.getStringExtra("MONTH"));
			month = temp;
		} else {
			int temp = Integer.parseInt(intent.getStringExtra("MONTH"));
			month = temp;
		}
		year = Integer.parseInt(intent.getStringExtra("YEAR"));
		
		// A missing CUR_MONTH or CUR_YEAR defaults to 0; CUR_MON_YR is null when absent.
		curMonth = intent.getIntExtra("CUR_MONTH", 0);
		curYear = intent.getIntExtra("CUR_YEAR", 0);
		curMonYr = intent.getStringExtra("CUR_MON_YR");

		backButton = (ImageView) findViewById(R.id.btn_back);
		
		dbManager = new PolicyDatabaseHelper(this);
		listView = (ListView) findViewById(R.id.list_cust);

		

		// Same make summary as in loadModels but with no search filter, used for the first load.
		if (month < 10) {
			query = "Select manufacture, count(ispaid) as tot_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as abc where abc.manufacture=pqr.manufacture and renew_date like '"+year+"-0"+month+"-%' and ispaid='Y') as ren_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz where xyz.manufacture=pqr.manufacture and renew_date like '"+year+"-0"+month+"-%' and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr where renew_date like '"+year+"-0"+month+"-%' group by manufacture";
		} else {
			query = "Select manufacture, count(ispaid) as tot_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as abc where abc.manufacture=pqr.manufacture and renew_date like '"+year+"-"+month+"-%' and ispaid='Y') as ren_ispaid, (Select count(ispaid) as tot_ispaid from lvm_policy_details as xyz where xyz.manufacture=pqr.manufacture and renew_date like '"+year+"-"+month+"-%' and ispaid='N') as pend_ispaid, renew_date from lvm_policy_details pqr where renew_date like '"+year+"-"+month+"-%' group by manufacture";
		}
		Log.d("Model Wise_query_____", query);
		
		// Run before the search field is wired, so the first list appears without waiting for
		// typing.
		cursor = dbManager.runQuery(this, query);
		searchField = (EditText) findViewById(R.id.edt_search);
		searchField.setHint("Search Make");
		searchField.setTypeface(typeface);
		try {
			searchField.addTextChangedListener(new TextWatcher() {

				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {

				}

				// Every edit reloads the list; both branches end in loadModels, which reads the
				// field itself and doubles any quote.
				public void afterTextChanged(Editable s) {

					if (searchField.getText().toString().equals("'")) {
						searchField.getText().toString().replace("'", "");
						loadModels();

					} else {
						loadModels();
					}
				}

			});
		} catch (Exception e) {
			// If attaching the watcher fails, only a toast is shown and the list stays as first
			// loaded.
			Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
		}

		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reruns the last built query, which may still carry the previous search filter;
				// clearing the text below fires the watcher, which reloads through loadModels with
				// an empty filter.
				cursor = dbManager.runQuery(ModelWiseAllActivity.this, query);

				modelList = new ArrayList<AgentDetails>();

				if (cursor != null) {
					while (cursor.moveToNext()) {
						selectedAgent = new AgentDetails();
						selectedAgent.setModel(cursor.getString(cursor.getColumnIndex("manufacture")));
						selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
						selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
						selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
						modelList.add(selectedAgent);

					}
				}
				Log.d("Length________", modelList.size()+"");
			
				ModelListAdapter policyListAdapter = new ModelListAdapter(ModelWiseAllActivity.this, modelList);
				listView.setAdapter(policyListAdapter);
				searchField.setText("");

			}

		});
		// Mirrors onBackPressed so the on-screen back button and the system back key lead to the
		// same place with the same extras.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ModelWiseAllActivity.this.getApplicationContext(), RenawalsAllActivity.class);
				intent.putExtra("CUR_MONTH", curMonth);
				intent.putExtra("CUR_YEAR", curYear);
				intent.putExtra("CUR_MON_YR", curMonYr);
				startActivity(intent);
				finish();    
			}
		});
		
				// Fills the initial list from the cursor opened above, in the same shape
				// loadModels produces.
				modelList = new ArrayList<AgentDetails>();

				if (cursor != null) {
					while (cursor.moveToNext()) {
						selectedAgent = new AgentDetails();
						selectedAgent.setModel(cursor.getString(cursor.getColumnIndex("manufacture")));
						selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
						selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
						selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
						modelList.add(selectedAgent);

					}
				}
				Log.d("Length________", modelList.size()+"");
			
				ModelListAdapter policyListAdapter2 = new ModelListAdapter(this, modelList);
				listView.setAdapter(policyListAdapter2);

		// Opens a dialog listing, for the tapped make, each agent's total, renewed and pending
		// counts in the month.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> v, View view, int i, long l) {
				final Dialog addDialog = new Dialog(ModelWiseAllActivity.this);
				addDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				addDialog.setContentView(R.layout.agent_ren_dailog_ret);

				ImageView header = (ImageView) addDialog
						.findViewById(R.id.img_header_dia);
				header.setBackgroundResource(R.drawable.ic_col_agent);

				productList = (ListView) addDialog
						.findViewById(R.id.list_product1);

				// quotes are doubled so the make stays inside its SQL literal
				String model = modelList.get(i).getModel().toString().replace("'", "''");
				if (month < 10) {
					// Where agent_name_one or agent_code_one holds the text 'null', the second
					// agent's name or code is used instead, and rows group by that chosen code.
					// SUM(ispaid = 'Y') adds 1 per matching row because SQLite comparisons yield 1
					// or 0, so an agent with 3 paid and 2 unpaid rows for the make gives 5, 3 and
					// 2.
					agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where manufacture='"+model+"' and renew_date like '"+year+"-0"+month+"-%' group by agentcodae";
				} else {
					agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where manufacture='"+model+"' and renew_date like '"+year+"-"+month+"-%' group by agentcodae";
				}
				Log.d("qqqqqqqqqqqqqqqqqqqq",agentQuery);
				// The shared cursor is closed and reused here; the main list is unaffected because
				// its rows were already copied into modelList.
				if (cursor != null) {
					cursor.close();
				}
				cursor = dbManager.runQuery(ModelWiseAllActivity.this, agentQuery);

				agentList = new ArrayList<AgentDetails>();

				if (cursor != null) {
					while (cursor.moveToNext()) {
						selectedAgent = new AgentDetails();
						selectedAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
						selectedAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
						selectedAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
						selectedAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
						selectedAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
						agentList.add(selectedAgent);
						

					}
					// Closed right after copying, since agentList holds everything the dialog
					// shows.
					cursor.close();
				}
				Log.d("Length________", agentList.size()+"");
			
				AgentCompactAdapter agentAdapter = new AgentCompactAdapter(ModelWiseAllActivity.this, agentList);
				productList.setAdapter(agentAdapter);
				// Cancelable, so a back press dismisses the dialog and returns to the make list
				// without leaving the screen.
				addDialog.setCancelable(true);
				addDialog.show();
			}
		});
	}
}
