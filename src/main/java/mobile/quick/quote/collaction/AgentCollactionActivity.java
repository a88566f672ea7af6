/*
 * Lists agents with per-agent policy counts from the lvm_policy_details table, read through
 * PolicyDatabaseHelper.runQuery, and narrows the list as the user types. onCreate builds the
 * screen, runs the unfiltered agent query and fills the list through AgentNameAdapter, and every
 * text change then calls loadAgents to rebuild the query and the list. Tapping an agent opens a
 * dialog with the same counts split by product for that agent's code. All of these paths share the
 * cursor field, so each new query replaces the cursor the previous one left. Home, back and the
 * system back key all start DashActivity and finish this activity.
 */
package mobile.quick.quote.collaction;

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

import app.agentlist.ProductDetailAdapter;

import app.db.PolicyDatabaseHelper;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import galrelia.AgentNameAdapter;

public class AgentCollactionActivity extends Activity {

	public AgentCollactionActivity self = null;

	private Typeface fontTypeface;
	
	private ListView agentList;
	 
	/**
	 * Scratch row. Each loop iteration assigns a fresh AgentDetails before filling it, so rows
	 * added to a list are never shared.
	 */
	AgentDetails currentAgent;
	
	/**
	 * Rows behind agentList. The item click handler reads agents.get(position), so this list must
	 * stay in the same order as the adapter's rows.
	 */
	ArrayList<AgentDetails> agents;
	
	EditText searchField;

	PolicyDatabaseHelper queryHelper;
	 
	/**
	 * Shared by the initial load, loadAgents, the dialog query and the clear button. Whichever
	 * runs last owns it.
	 */
	Cursor cursor = null;
	
	Cursor spareCursor = null;
	
	Cursor extraCursor = null;
	
	TextView headerText;
	
	String searchSql;
	
	/**
	 * Unfiltered agent query, kept so the clear button can run it again.
	 */
	String agentQuery;

	ImageView backButton, homeButton, clearButton;
	
	ImageView headerImage;
	
	ListView productList;
	
	String productQuery;

	/**
	 * Rows for the product dialog. They reuse AgentDetails, with the product name set instead of
	 * the agent name and code.
	 */
	ArrayList<AgentDetails> products;

	/**
	 * The filter applies only when the search text has at least two characters; with zero or one
	 * character the full grouped list loads. For example, typing "ab" adds where agentname like
	 * '%ab%' or agentcodae like '%ab%'.
	 */
	public void loadAgents() {
		if (searchField.getText().length() > 1) {
			// Quotes are doubled so the search text stays inside the SQL string literal
			String searchText = searchField.getText().toString().replace("'", "''");
			// The CASE picks the second name and code column when the first holds the text 'null'.
			// Rows are grouped by the chosen code. SUM(ispaid = 'Y') adds 1 for each true
			// comparison, so ispaid values Y, Y, N give tot 3, ren 2, pend 1.
			searchSql = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details where agentname like '%"+searchText+"%' or agentcodae like '%"+searchText+"%' group by agentcodae";
		} else {
			searchSql = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details group by agentcodae";

		}
		Log.d("Sql_search___", searchSql);
		// Closes the cursor left by onCreate or by an earlier search before the field is
		// reassigned.
		if (cursor != null) {
			cursor.close();
		}
		cursor = queryHelper.runQuery(AgentCollactionActivity.this,searchSql);
		agents = new ArrayList<AgentDetails>();

		// A null result leaves agents empty, so the list shows no rows.
		if (cursor != null) {
			while (cursor.moveToNext()) {
				currentAgent = new AgentDetails();
				currentAgent.setAgentName(cursor
						.getString(cursor
								.getColumnIndex("agentname")));
				currentAgent.setAgentCode(cursor
						.getString(cursor
								.getColumnIndex("agentcodae")));
				currentAgent.setTotIsPaid(cursor.getInt(cursor
						.getColumnIndex("tot_ispaid")));
				currentAgent.setRenIsPaid(cursor.getInt(cursor
						.getColumnIndex("ren_ispaid")));
				currentAgent.setPendIsPaid(cursor.getInt(cursor
						.getColumnIndex("pend_ispaid")));
				agents.add(currentAgent);
			}
		}
		// A new adapter over the new list replaces the old rows, so list positions match the
		// filtered agents.
		AgentNameAdapter adapter = new AgentNameAdapter(this, agents);
		agentList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		Intent dashIntent = new Intent(getApplicationContext(),
				DashActivity.class);
		startActivity(dashIntent);
		this.finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A window feature must be requested before setContentView adds the content.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_product_wise_new_re);
		Typeface.createFromAsset(this.getAssets(), "Fonts/a_lite.ttf");

		// Keeps the keyboard closed when the screen opens, even though the layout has a search
		// field.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		headerImage = (ImageView) findViewById(R.id.img_header);
		headerImage.setBackgroundResource(R.drawable.ic_col_agent);
		
		clearButton = (ImageView) findViewById(R.id.ic_clear);

		fontTypeface = Typeface.createFromAsset(this.getAssets(), "Fonts/a_lite.ttf");

		headerText = (TextView)findViewById(R.id.text_head_lv);
		headerText.setTypeface(fontTypeface);
		
		homeButton = (ImageView)findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent dashIntent = new Intent(
								getApplicationContext(),
								DashActivity.class);
						startActivity(dashIntent);
						AgentCollactionActivity.this.finish();
					}
				});

		backButton = (ImageView)findViewById(R.id.btn_back);
		queryHelper = new PolicyDatabaseHelper(
				AgentCollactionActivity.this);
		agentList = (ListView) findViewById(R.id.list_cust);
			
		// Same query as the unfiltered branch of loadAgents, with a table alias. Its cursor is
		// read further down, once the listeners are set.
		agentQuery = "Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,  count(ispaid) as tot_ispaid,SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr group by agentcodae";
		Log.d("AgentWise_query_____", agentQuery);
		cursor = queryHelper.runQuery(AgentCollactionActivity.this,agentQuery);
		searchField = (EditText) findViewById(R.id.edt_search);
		searchField.setHint("Search Agent");
		searchField.setTypeface(fontTypeface);
		
		try{
			// afterTextChanged runs a full database query on every edit through loadAgents.
			searchField.addTextChangedListener(new TextWatcher(){

			@Override
			public void afterTextChanged(Editable s) {
				// A lone quote is one character long, so loadAgents takes its unfiltered branch.
				// Both branches make the same call.
				if(searchField.getText().toString().equals("'")){
					
					String searchtext  = searchField.getText().toString().replace("'", "");
					
					loadAgents();
					
				}else{
				loadAgents();
				
			}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
			
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
			int count) {
			
			}
			
			});
		}
		
		catch (Exception e){
			Toast.makeText(AgentCollactionActivity.this, "Error", Toast.LENGTH_LONG).show();
		}
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent dashIntent = new Intent(
						getApplicationContext(),
						DashActivity.class);
				startActivity(dashIntent);
				AgentCollactionActivity.this.finish();
			}
		});
	// Copies the rows of the query opened above into agents. After this, the displayed list no
	// longer depends on the cursor.
	agents = new ArrayList<AgentDetails>();
		
		if(cursor!=null){
		while(cursor.moveToNext()){
			currentAgent = new AgentDetails();
			currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
			currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
			currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
			currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
			currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
			agents.add(currentAgent);
		}
		}
		
		Log.d("Length________", ""+agents.size());
		AgentNameAdapter agentAdapter = new AgentNameAdapter(this, agents);
		agentList.setAdapter(agentAdapter);
 
		agentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				 
				Dialog dialog;
				dialog = new Dialog(AgentCollactionActivity.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.agent_ren_dailog_ret);
				ImageView headerImage = (ImageView)dialog.findViewById(R.id.img_header_dia);
				headerImage.setBackgroundResource( R.drawable.ic_col_product);
				
				productList = (ListView)dialog.findViewById(R.id.list_product1);
				 
				// Breaks one agent's counts down by product_name. Quotes in the code are doubled
				// so the code stays inside the literal; a code O'B becomes 'O''B'.
				productQuery = "Select (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,product_name, count(ispaid) as tot_ispaid, count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid,SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where agentcodae='"+agents.get(position).getAgentCode().toString().replace("'", "''")+"' group by product_name";
				Log.d("qqqqqqqqqqqqqqqqqqqq", productQuery);
				// Closing the shared cursor is harmless for the agent list, because its rows were
				// already copied into AgentDetails objects.
				if (cursor != null) {
					cursor.close();
				}
				cursor = queryHelper.runQuery(AgentCollactionActivity.this,productQuery);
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
					// The dialog's rows are copied out, so its cursor is closed straight after
					// reading.
					cursor.close();
				}
				
				Log.d("Length________", ""+products.size());
				ProductDetailAdapter productAdapter = new ProductDetailAdapter(AgentCollactionActivity.this, products);
				productList.setAdapter(productAdapter);

				// Lets the back key dismiss the dialog.
				dialog.setCancelable(true);
				dialog.show();
 
			}
		});
		
		clearButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View arg0) {
				// Reruns the full agent query and adds its rows to agents. The setText below then
				// fires the text watcher, and with empty text loadAgents rebuilds agents and the
				// adapter from the unfiltered query.
				cursor = queryHelper.runQuery(AgentCollactionActivity.this,agentQuery);
				if (cursor != null) {
					while (cursor.moveToNext()) {
						currentAgent = new AgentDetails();
						currentAgent.setAgentName(cursor
								.getString(cursor
										.getColumnIndex("agentname")));
						currentAgent.setAgentCode(cursor
								.getString(cursor
										.getColumnIndex("agentcodae")));
						currentAgent.setTotIsPaid(cursor.getInt(cursor
								.getColumnIndex("tot_ispaid")));
						currentAgent.setRenIsPaid(cursor.getInt(cursor
								.getColumnIndex("ren_ispaid")));
						currentAgent.setPendIsPaid(cursor.getInt(cursor
								.getColumnIndex("pend_ispaid")));
						agents.add(currentAgent);
					}
				}
				Log.d("Length________", ""+agents.size());
				AgentNameAdapter agentAdapter = new AgentNameAdapter(AgentCollactionActivity.this, agents);
				agentList.setAdapter(agentAdapter);
				
				// Emptying the field goes through the TextWatcher, so this line also reloads the
				// list.
				searchField.setText("");
				
			}
			
		});
		
	}
}
