/*
 * Shows agents from lvm_policy_details, one row per agent code with a count of that agent's
 * matching policies, and lets the user search, clear the search and open an agent. The LIST_TYPE
 * extra picks the filter: an exact renewal date, no filter, or paid ('Y') or pending ('N')
 * policies within a year-month. onCreate reads the extras, runs the unfiltered query, fills the
 * list and adds a text watcher that calls loadAgents on every edit, which rebuilds the query with
 * the search text. The query, cursor and agents fields are shared by these paths, so a click reads
 * whichever agents list was loaded last.
 */
package mobile.quick.quote.renewals;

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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import app.agentlist.AgentRowAdapter;

import app.db.PolicyDatabaseHelper;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.customer.CustomerActivity;
import mobile.quick.quote.model.AgentDetails;

public class RenewalsAgentListActivity extends Activity{

	public RenewalsAgentListActivity self = null;
	
	/**
	 * Shared by onCreate, loadAgents and the clear button; each run replaces it and closes it once
	 * its rows are read.
	 */
	Cursor cursor = null;
	PolicyDatabaseHelper dbQueryHelper;
	AgentDetails selectedAgent;
	/**
	 * Replaced on every load; item clicks index into it by list position, so it must be the same
	 * list the current adapter was built from.
	 */
	ArrayList<AgentDetails> agents;
	private ListView agentListView;
	EditText searchEdit;
	ImageView backButton;
	ImageView homeButton;
	ImageView clearButton;
	
	TextView headText;
	private Typeface typeface;
	/**
	 * Read from the LIST_TYPE extra; every branch calls equals on it, so it must be non-null.
	 */
	String listType;
	String isRenawal;
	/**
	 * Used as a prefix in renew_date LIKE '<yearMonth>-%', so a value such as "YYYY-MM" matches
	 * every day of that month.
	 */
	String yearMonth;
	String renewDate;
	/**
	 * Holds the most recently built query, from onCreate or loadAgents; the clear button runs it
	 * again.
	 */
	String query;
	/**
	 * Defaults to 0 when the extra is absent; passed on unchanged to whichever screen opens next.
	 */
	int curMonth;
	int curYear;
	String curMonYr;
	
	/**
	 * Doubles single quotes so the value stays inside a SQL string literal, e.g. O'Neil becomes
	 * O''Neil; a null value becomes the text "null".
	 */
	private static String quoteLiteral(String value){
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Rebuilds the list for the current search text, using the same four filters as onCreate plus
	 * a LIKE on name or code. It relies on searchEdit, agentListView and listType, so it may run
	 * only after onCreate has set them; an unknown listType reuses the previous query.
	 */
	public void loadAgents(){
		// escape quotes so the search text stays inside the SQL string literal
		String search = searchEdit.getText().toString().replace("'", "''");
		// Each CASE uses the "two" column when the "one" column holds the text 'null', and the
		// WHERE filters on those computed aliases, so a search matches whichever code or name was
		// chosen.
		if(listType.equals("all_renew_agent")){
			query="SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,  ispaid, count(ispaid) as tot_ispaid FROM lvm_policy_details where renew_date='"+quoteLiteral(renewDate)+"' and (agentname like '%" + search + "%' or agentcodae like '%" + search + "%') group by agentcodae";
			
			Log.d("renew_agent_query__________",query);
		}else if(listType.equals("renew_agent_wise")){
			query="SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,  ispaid, count(ispaid) as tot_ispaid FROM lvm_policy_details where (agentname like '%" + search + "%' or agentcodae like '%" + search + "%') group by agentcodae";
			
			Log.d("all_agent_query__________",query);
		}else if(listType.equals("renew_all") || listType.equals("renew_agent")){
			query="Select id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, ispaid,(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,count(ispaid) as tot_ispaid FROM lvm_policy_details where renew_date like '"+quoteLiteral(yearMonth)+"-%' and ispaid='Y' and (agentname like '%" + search + "%' or agentcodae like '%" + search + "%') group by agentcodae";
			
			Log.d("renew_all_query__________",query);
		}else if(listType.equals("pending_all") || listType.equals("pending_agent")){
			query="Select id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, ispaid,(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,count(ispaid) as tot_ispaid FROM lvm_policy_details where renew_date like '"+quoteLiteral(yearMonth)+"-%' and ispaid='N' and (agentname like '%" + search + "%' or agentcodae like '%" + search + "%') group by agentcodae";
			
			Log.d("pending_all_query__________",query);
		}
		
		// Grouping by agentcodae gives one row per agent code, with tot_ispaid counting its rows;
		// e.g. three matching policies for one code give one row with tot_ispaid 3.
		cursor = dbQueryHelper.runQuery(this, query);
		
		agents = new ArrayList<AgentDetails>();
		
		// A null cursor leaves agents empty, so the list shows no rows rather than failing.
		if (cursor!=null){
			while (cursor.moveToNext()) {
				selectedAgent = new AgentDetails();
				selectedAgent.setAgentId(cursor.getString(cursor.getColumnIndex("id")));
				selectedAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				selectedAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
				selectedAgent.setIsPaid(cursor.getString(cursor.getColumnIndex("ispaid")));
				// The count comes back as text and is converted to an int here.
				selectedAgent.setTotIsPaid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tot_ispaid"))));
				selectedAgent.isRenawal(isRenawal);
				agents.add(selectedAgent);
			}
			cursor.close();
		}
		// A new adapter is set on each load instead of changing the old one, so the list always
		// matches the fresh agents field.
		BaseAdapter adapter = new AgentRowAdapter(this, agents);
		agentListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
	@Override
    public void onBackPressed() {
		// The default back handling runs first; the screen for this list type is then started as
		// well.
		super.onBackPressed();
		// Summary-style list types go back to RenawalsAllActivity with the month and year they
		// came with; renew_agent_wise goes to the dashboard, and any other type gets only the
		// default back action.
		if(listType.equals("all_renew_agent") || listType.equals("renew_all") || listType.equals("pending_all") || listType.equals("renew_agent") || listType.equals("pending_agent")){

			Intent intent = new Intent(getApplicationContext(),RenawalsAllActivity.class);
			intent.putExtra("CUR_MONTH", curMonth);
			intent.putExtra("CUR_YEAR", curYear);
			intent.putExtra("CUR_MON_YR", curMonYr);
			startActivity(intent);
			finish();
		}else if(listType.equals("renew_agent_wise")){
			Intent intent = new Intent(getApplicationContext(), DashActivity.class);
			startActivity(intent);
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar must be removed before setContentView, as Android requires window features
		// to be requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_agent);
		// Keeps the soft keyboard hidden when the screen opens, even though the search box is
		// present.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
		
		headText = (TextView) findViewById(R.id.text_head_lv);
		headText.setText("Agents");
		headText.setTypeface(typeface);
		
		clearButton = (ImageView) findViewById(R.id.ic_clear);
		backButton = (ImageView) findViewById(R.id.btn_back);
		dbQueryHelper = new PolicyDatabaseHelper(this);
		agentListView = (ListView) findViewById(R.id.list_agent);
		
		//home button
				homeButton = (ImageView) findViewById(R.id.btn_home);
				homeButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getApplicationContext(), DashActivity.class);
						startActivity(intent);
						finish();
					}
				});
		
		Intent intent = getIntent();
		// RENEW_DATE is used only by all_renew_agent and YEAR_MONTH only by the paid and pending
		// types; both are passed on when an agent is opened.
		renewDate = intent.getStringExtra("RENEW_DATE");
		yearMonth = intent.getStringExtra("YEAR_MONTH");
		listType = intent.getStringExtra("LIST_TYPE");
		isRenawal = intent.getStringExtra("ISRENAWAL");
		curMonth = intent.getIntExtra("CUR_MONTH",0);
		curYear = intent.getIntExtra("CUR_YEAR",0 );
		curMonYr = intent.getStringExtra("CUR_MON_YR");
		
		// The same four filters as in loadAgents, without the search clause, give the first,
		// unfiltered list.
		if(listType.equals("all_renew_agent")){
			query = "Select id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, ispaid, count(ispaid) as tot_ispaid FROM lvm_policy_details where renew_date='"+quoteLiteral(renewDate)+"' group by agentcodae";
			Log.d("renew_agent_query__________",query);
		}else if(listType.equals("renew_agent_wise")){
			query = "Select id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, ispaid, count(ispaid) as tot_ispaid FROM lvm_policy_details group by agentcodae";
			Log.d("all_agent_query__________",query);
		}else if(listType.equals("renew_all") || listType.equals("renew_agent")){
			
			query="Select id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, ispaid,(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,count(ispaid) as tot_ispaid FROM lvm_policy_details where renew_date like '"+quoteLiteral(yearMonth)+"-%' and ispaid='Y' group by agentcodae";
					
					Log.d("renew_all_query__________",query);
		}else if(listType.equals("pending_all") || listType.equals("pending_agent")){
			query="Select id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, ispaid,(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,count(ispaid) as tot_ispaid FROM lvm_policy_details where renew_date like '"+quoteLiteral(yearMonth)+"-%' and ispaid='N' group by agentcodae";
				
		
		
				Log.d("pending_all_query__________",query);
		}
			
		// The query runs before the search box and listeners are set up; its rows are read further
		// down.
		cursor = dbQueryHelper.runQuery(this, query);
		searchEdit = (EditText) this.findViewById(R.id.edt_search);
		searchEdit.setHint("Search Agent");
		searchEdit.setTypeface(typeface);

		// The try covers only adding the listener; loadAgents calls made later from the watcher
		// run outside it.
		try{
		searchEdit.addTextChangedListener(new TextWatcher() {
		    @Override
		    public void onTextChanged(CharSequence s, int start, int before, int count) {
		    	
		    }

		    @Override
		    public void beforeTextChanged(CharSequence s, int start, int count,int after) {

		    }

		    @Override
		    public void afterTextChanged(Editable s) {
		    	// Both branches reload the list, so every edit, including clearing the box, runs a
		    	// new query.
		    	if(searchEdit.getText().toString().equals("\'")){
		    		searchEdit.getText().toString().replace("\'", "");
		    		loadAgents();
		    	}else{
		    		loadAgents();
		    	}
		    }
		});
		}catch(Exception ex){
			Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
		}
		// Builds the first list from the cursor opened above, in the same way as loadAgents.
		agents = new ArrayList<AgentDetails>();
		
		if (cursor!=null){
			while (cursor.moveToNext()) {
				selectedAgent = new AgentDetails();
				selectedAgent.setAgentId(cursor.getString(cursor.getColumnIndex("id")));
				selectedAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				selectedAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
				selectedAgent.setIsPaid(cursor.getString(cursor.getColumnIndex("ispaid")));
				selectedAgent.setTotIsPaid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tot_ispaid"))));
				selectedAgent.isRenawal(isRenawal);
				agents.add(selectedAgent);
			}
			cursor.close();
		}
		BaseAdapter adapter = new AgentRowAdapter(this, agents);
		agentListView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		
		agentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView,int position, long id) {
				
				 // A non-empty list type opens the agent's renewal detail with all context extras;
				 // an empty one opens the customer screen with only code, name and type.
				 if(!listType.equals("")){
				Intent intent=null;
				intent = new Intent(getApplicationContext(), RenewalsAgentActivity.class);
				
				// Position indexes the agents field, which matches the adapter as long as both
				// came from the same load.
				intent.putExtra("AGENT_CODE", agents.get(position).getAgentCode().toString());
				intent.putExtra("LIST_TYPE", listType);
				intent.putExtra("RENEW_DATE", renewDate);
				intent.putExtra("CUR_MONTH", curMonth);
				intent.putExtra("CUR_YEAR", curYear);
				intent.putExtra("YEAR_MONTH", yearMonth);
				intent.putExtra("CUR_MON_YR", curMonYr);
				intent.putExtra("AGENT_NAME", agents.get(position).getAgentName().toString());
				startActivity(intent);
				finish();
			 }else{
				
				Intent viewCustomerPageIntent = new Intent(RenewalsAgentListActivity.this.getApplicationContext(), CustomerActivity.class);
				viewCustomerPageIntent.putExtra("AGENT_CODE", agents.get(position).getAgentCode().toString());
				viewCustomerPageIntent.putExtra("AGENT_NAME", agents.get(position).getAgentName().toString());
				viewCustomerPageIntent.putExtra("LIST_TYPE", listType);
				RenewalsAgentListActivity.this.startActivity(viewCustomerPageIntent);
				finish();
			 }
			}
		});
		
		// Same routing as onBackPressed but without the default back action; list types other than
		// those checked leave the button doing nothing.
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent=null;
				if(listType.equals("all_renew_agent") || listType.equals("renew_all") || listType.equals("pending_all") || listType.equals("renew_agent") || listType.equals("pending_agent")){
					intent = new Intent(getApplicationContext(), RenawalsAllActivity.class);
					
					intent.putExtra("CUR_MONTH", curMonth);
					intent.putExtra("CUR_YEAR", curYear);
					intent.putExtra("CUR_MON_YR", curMonYr);
					
					startActivity(intent);
					finish();
				}else if(listType.equals("renew_agent_wise")){
					intent = new Intent(getApplicationContext(), DashActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});
		
		
		clearButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// Runs the last stored query again, which may still hold the previous search text.
				cursor = dbQueryHelper.runQuery(RenewalsAgentListActivity.this,query);
				agents = new ArrayList<AgentDetails>();
				
				if (cursor!=null){
					while (cursor.moveToNext()) {
						selectedAgent = new AgentDetails();
						selectedAgent.setAgentId(cursor.getString(cursor.getColumnIndex("id")));
						selectedAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
						selectedAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
						selectedAgent.setIsPaid(cursor.getString(cursor.getColumnIndex("ispaid")));
						selectedAgent.setTotIsPaid(Integer.parseInt(cursor.getString(cursor.getColumnIndex("tot_ispaid"))));
						selectedAgent.isRenawal(isRenawal);
						agents.add(selectedAgent);
					}
					cursor.close();
				}
				BaseAdapter adapter = new AgentRowAdapter(RenewalsAgentListActivity.this, agents);
				agentListView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				// Setting the text fires the text watcher, which calls loadAgents with an empty
				// search, so the list finally shown is the unfiltered one.
				searchEdit.setText("");
				
			}
		});
	}
}
