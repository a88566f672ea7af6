/*
 * Lists agents taken from the local policy table and lets the user search for one and open it.
 * Every query uses agent_code_one and agent_name_one unless they hold the literal text 'null', in
 * which case the _two columns are used. Rows are grouped by the chosen code, so each agent appears
 * once. onCreate loads the full list; a text watcher calls loadAgents after each edit to run a
 * filtered query; the clear button reloads the full list and empties the search box. Tapping a row
 * opens AgentInfoActivity for that agent's code, while back, home and the system back key go to
 * DashActivity and finish this screen.
 */
package mobile.quick.quote.agent;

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

import java.util.ArrayList;

import app.agentlist.AgentListAdapter;
import app.db.PolicyDatabaseHelper;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

public class AgentActivity extends Activity {
	EditText searchEdit;
	AgentDetails currentAgent;
	public AgentActivity self = null;
	ArrayList<AgentDetails> agents;
	ListView listView;
	String serviceName;
	ImageView backButton, homeButton, clearButton;
	PolicyDatabaseHelper dbHelper;
	/**
	 * The current result cursor is shared by onCreate, loadAgents and the clear button.
	 */
	Cursor cursor=null, searchCursor=null;
	private Typeface typeface;
	TextView headerText;
	/**
	 * Holds the unfiltered query built in onCreate, which the clear button runs again.
	 */
	String agentQuery;

	/**
	 * Rebuilds both the agent list and the adapter from the search text, keeping agents and the
	 * adapter's rows in step for the item click handler.
	 */
	public void loadAgents(){
		// quotes are doubled so the search text stays inside the SQL literal
		String searchText = searchEdit.getText().toString().replace("'", "''");
		// This local copy shadows the field, so the stored full query is left intact. A row
		// matches when either the resolved code or the resolved name contains the text; "ab"
		// becomes like '%ab%'.
		String agentQuery="SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"+
	 "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, agent_mobile, agent_email FROM lvm_policy_details "+ 
		"where agentcodae like '%"+searchText+"%' or agentname like '%"+searchText+"%'group by agentcodae";
		Log.d("Sql=================", agentQuery);

		// The previous cursor is closed before it is replaced.
		if(cursor!=null) cursor.close();
		cursor = dbHelper.runQuery(this,agentQuery);

		agents = new ArrayList<AgentDetails>();
		if(cursor!=null){
			while (cursor.moveToNext()) {
				currentAgent = new AgentDetails();
				currentAgent.setAgentId(cursor.getString(cursor.getColumnIndex("id")));
				currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
				currentAgent.setAgentMobile(cursor.getString(cursor.getColumnIndex("agent_mobile")));

				Log.d("agent_mobile=============", String.valueOf(cursor.getString(cursor.getColumnIndex("agent_mobile"))));

				currentAgent.setAgentEmail(cursor.getString(cursor.getColumnIndex("agent_email")));

				Log.d("agent_enail=============", String.valueOf(cursor.getString(cursor.getColumnIndex("agent_email"))));

				agents.add(currentAgent);
			}
		}

		// A new adapter is attached for each load, not an update of the old one.
		BaseAdapter agentsAdapter= new AgentListAdapter(this, agents);
		listView.setAdapter(agentsAdapter);
		agentsAdapter.notifyDataSetChanged();
	}
	
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent welcome = new Intent(getApplicationContext(),DashActivity.class);
		startActivity(welcome);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_agent);
		// The keyboard stays hidden until the user taps the search field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		backButton=(ImageView)findViewById(R.id.btn_back);
		dbHelper = new PolicyDatabaseHelper(this);
		listView = (ListView) findViewById(R.id.list_agent);
		clearButton=(ImageView)findViewById(R.id.ic_clear);
		Intent serviceIntent = getIntent();
		serviceName = serviceIntent.getStringExtra("INTENT_SERVICE");
		
		homeButton=(ImageView)findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent welcome = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(welcome);
				finish();
			}
		});

		// The asset font is applied to the header and the search box.
		typeface = Typeface.createFromAsset(getAssets(),
				"Fonts/a_lite.ttf");
		headerText=(TextView)findViewById(R.id.text_head_lv);
		headerText.setTypeface(typeface);
		
		agentQuery="SELECT id, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"+
				 "(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, agent_mobile, agent_email FROM lvm_policy_details "+ 
					"group by agentcodae";
		Log.d("agent_query__________", agentQuery);
		cursor = dbHelper.runQuery(this, agentQuery);

		agents = new ArrayList<AgentDetails>();
		if(cursor!=null){
			while (cursor.moveToNext()) {
				currentAgent = new AgentDetails();
				currentAgent.setAgentId(cursor.getString(cursor.getColumnIndex("id")));
				currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
				currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
				
				currentAgent.setAgentMobile(cursor.getString(cursor.getColumnIndex("agent_mobile")));
				
				Log.d("agent_mobile========", String.valueOf(cursor.getString(cursor.getColumnIndex("agent_mobile"))));
				currentAgent.setAgentEmail(cursor.getString(cursor.getColumnIndex("agent_email")));
				Log.d("agent_email========", String.valueOf(cursor.getString(cursor.getColumnIndex("agent_email"))));
				agents.add(currentAgent);
			}
		}

		BaseAdapter agentsAdapter= new AgentListAdapter(this, agents);
		listView.setAdapter(agentsAdapter);
		agentsAdapter.notifyDataSetChanged();


		searchEdit=(EditText)findViewById(R.id.edt_search);
		searchEdit.setTypeface(typeface);
		try{
			searchEdit.addTextChangedListener(new TextWatcher() {

				// This watcher also fires on programmatic changes, so the database is queried
				// again after every keystroke.
				public void afterTextChanged(Editable s) {

					if(searchEdit.getText().toString().equals("\'"))
					{
						searchEdit.getText().toString().replace("\'", "");
						loadAgents();
					}
					else 
					{
						loadAgents();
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
			Toast.makeText(this,"Error", Toast.LENGTH_LONG).show();
		}


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adap, View view, int pos,long arg) {


				Intent next = new Intent(getApplicationContext(), AgentInfoActivity.class);
				// AgentInfoActivity looks up the agent by this code, and AGENT_WISE "all" sends
				// its back button here.
				next.putExtra("AGENT_CODE", agents.get(pos).getAgentCode().toString());
				next.putExtra("AGENT_NAME", agents.get(pos).getAgentCode().toString());
				next.putExtra("AGENT_WISE", "all");
				startActivity(next);
				finish();
			}
		});

		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent back = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(back);
				finish();

			}
		});

		clearButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

	// Runs the stored full query, not the search query.
	cursor = dbHelper.runQuery(AgentActivity.this,agentQuery);

				agents = new ArrayList<AgentDetails>();
				// Only id, code and name are filled in this reload.
				if(cursor!=null){
					while (cursor.moveToNext()) {
						currentAgent = new AgentDetails();
						currentAgent.setAgentId(cursor.getString(cursor.getColumnIndex("id")));
						currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
						currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
						agents.add(currentAgent);
					}
				}

				BaseAdapter agentsAdapter= new AgentListAdapter(AgentActivity.this, agents);
				listView.setAdapter(agentsAdapter);
				agentsAdapter.notifyDataSetChanged();
				// Clearing the text fires the watcher, so loadAgents runs once more with empty
				// search text, which matches every row through like '%%'.
				searchEdit.setText("");

			}
		});
	}
}
