/*
 * Shows policy payment counts per agent from the lvm_policy_details table, one row per agent code,
 * with a search box that filters by name or code and a dialog that splits a tapped agent's counts
 * by product. Each query picks the second name and code columns when the first holds the text
 * 'null'. The queries all share the cursor field, and each one closes the previous cursor before
 * it runs. onCreate loads the full list once, and every later reload goes through loadAgents,
 * which the search field's text watcher calls on each edit. The clear button also ends in such an
 * edit.
 */
package mobile.quick.quote.reports;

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

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;
import galrelia.AgentNameAdapter;
import app.agentlist.ProductDetailAdapter;

public class AgentWiseReport extends Activity 
{
	/**
	 * Loaded once in onCreate and applied to the header and the search field.
	 */
	private Typeface typeface;
	TextView headerText;
	ImageView backButton,homeButton,headerImage,totalImage,collectedImage,percentImage,clearButton;
	private ListView agentList;
	PolicyDatabaseHelper database;
	public AgentWiseReport self=null;
	/**
	 * Shared by the initial load, loadAgents, the product dialog and the clear button, so
	 * whichever ran last owns it.
	 */
	Cursor cursor=null;
	Cursor spareCursor=null;
	/**
	 * agents backs agentList, and a click position indexes into it; products backs the dialog's
	 * list.
	 */
	ArrayList<AgentDetails>  products,agents;
	Cursor detailCursor=null;
	AgentDetails  currentAgent;
	ListView  productList;
	EditText   searchField;
	String searchQuery;
	/**
	 * Read only by the item click handler to choose the product query.
	 */
	int reportMode;
	/**
	 * agentQuery is the unfiltered agent query, kept so the clear button can run it again.
	 */
	String productQuery,agentQuery;
	
	/**
	 * Rebuilds agents from the search text and gives agentList a new adapter over it, so agents
	 * and the shown rows stay aligned for the click handler.
	 */
	public void loadAgents()
	{
		// quotes are doubled so the search text stays inside the SQL literal
		String term=searchField.getText().toString().replace("'","''");
		// SQLite makes ispaid = 'Y' evaluate to 1 or 0, so the SUM counts matches; rows Y, Y, N
		// give tot_ispaid 3, ren_ispaid 2, pend_ispaid 1. The WHERE clause filters on the computed
		// aliases, so it matches whichever name or code column was chosen.
		searchQuery="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
				"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
				" count(ispaid) as tot_ispaid," +
				"SUM(ispaid = 'Y') AS ren_ispaid," +
						"SUM(ispaid = 'N') AS pend_ispaid " +
						"from lvm_policy_details where agentname like '%"+term+"%' or agentcodae like '%"+term+"%' " +
				"group by agentcodae" ;
		Log.d("Sql_search___", searchQuery);
		// Frees the cursor from any earlier query before the field is overwritten.
		if (cursor!=null) cursor.close();
		cursor=	database.runQuery(this,searchQuery);
		agents=new ArrayList<AgentDetails>();
		// When runQuery gives null, agents stays empty and the list shows no rows.
		if (cursor!=null) 
		{
				while (cursor.moveToNext()) 
				{
					currentAgent = new AgentDetails();	
					currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
					currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
					currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
					currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
					currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
				
					agents.add(currentAgent);
				}
		}
		BaseAdapter adapter=new AgentNameAdapter(this, agents);
		agentList.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() 
	{
		super.onBackPressed();
		// Back, home and the back button all open DashActivity and finish this screen.
		Intent in=new Intent(getApplicationContext(),DashActivity.class);
		startActivity(in);
		finish();
	}

		@Override
		public void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			// Must come before setContentView, as Android rejects window features requested after
			// content is set.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_report_new);
			Typeface.createFromAsset(getAssets(),"Fonts/a_lite.ttf");
			// Keeps the keyboard closed on entry even though the screen has a search field.
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
			headerImage=(ImageView)findViewById(R.id.img_header);
			headerImage.setBackgroundResource(R.drawable.ic_imd); 
			totalImage=(ImageView)findViewById(R.id.img_tot);
			totalImage.setBackgroundResource(R.drawable.ic_total_base); 
			collectedImage=(ImageView)findViewById(R.id.img_coll);
			collectedImage.setBackgroundResource(R.drawable.ic_collected); 
			percentImage=(ImageView)findViewById(R.id.img_perc);
			clearButton=(ImageView)findViewById(R.id.ic_clear);
			typeface=Typeface.createFromAsset(getAssets(),"Fonts/a_lite.ttf");
			headerText=(TextView)findViewById(R.id.text_head_lv);
			headerText.setTypeface(typeface);
			headerText.setText("IMD Wise Report");
			
			homeButton=(ImageView)findViewById(R.id.btn_home);
			
			homeButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) 
				{
					Intent in=new Intent(getApplicationContext(),DashActivity.class);
					startActivity(in);
					finish();
				}
			});
			backButton=(ImageView)findViewById(R.id.btn_back);
			database=new PolicyDatabaseHelper(this);
			agentList=(ListView)findViewById(R.id.list_cust);
			
		
			// The same columns as the search query but with no WHERE clause, so every agent code
			// gets a row.
			agentQuery="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
						"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
						" count(ispaid) as tot_ispaid," +
						"SUM(ispaid = 'Y') AS ren_ispaid," +
								"SUM(ispaid = 'N') AS pend_ispaid " +
								"from lvm_policy_details pqr " +
						"group by agentcodae" ;
					
			String ag="Select (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, " +
					"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
					" count(ispaid) as tot_ispaid," +
					"SUM(ispaid = 'Y') AS ren_ispaid," +
							"SUM(ispaid = 'N') AS pend_ispaid " +
							"from lvm_policy_details pqr " +
					"group by agentcodae" ;
			
			Log.d("AgentWise_query_____",ag);
			// The initial cursor, read into agents further down in onCreate.
			cursor=	database.runQuery(this,agentQuery);
			searchField=(EditText)findViewById(R.id.edt_search);
			searchField.setHint("Search Agent");
			searchField.setTypeface(typeface);
			try
			{
					// Runs after every edit, including the programmatic setText("") from the clear
					// button.
					searchField.addTextChangedListener(new TextWatcher() 
					{
							@Override
									public void onTextChanged(CharSequence s, int start,int before, int count) {}
			
							@Override
							public void beforeTextChanged(CharSequence s, int start, int count,int after){}
							@Override
							public void afterTextChanged(Editable s)
							{
									// Both branches end in loadAgents, which reads the field again
									// and doubles quotes itself, so a lone quote gives the pattern
									// '%''%', read by SQL as %'%.
									if(searchField.getText().toString().equals("'")) 
									{
											searchField.getText().toString().replace("'","");
											loadAgents();
									} 
									else
									{
										loadAgents();
									}
									
							}
					});
					
			}
			catch (Exception e) 
			{
					// Shown only if registering the watcher throws.
					Toast.makeText(this,"Error",Toast.LENGTH_LONG).show();
			}
			
			backButton.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View v) 
				{
					Intent in=new Intent(getApplicationContext(),DashActivity.class);
					startActivity(in);
					finish();
				}
			});
			
			// This list is the one the click handler indexes and the clear button appends to.
			agents=new ArrayList<AgentDetails>();
			if (cursor!=null) 
			{
					while (cursor.moveToNext()) 
					{
						currentAgent = new AgentDetails();	
						currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
						currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
						currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
						currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
						currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
					
						agents.add(currentAgent);
					}
			}
			Log.d("Length________",""+agents.size());
			AgentNameAdapter adapter=new AgentNameAdapter(this, agents);
			agentList.setAdapter(adapter);
			// Position must refer to the same list the adapter shows, which holds because each
			// reload replaces agents and the adapter together.
			agentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

		        @Override
		        public void onItemClick(AdapterView<?> parent, View view,
		                                int position, long id) {   
		        	// A new dialog is built on every tap, with its own product list.
		        	Dialog builder = new Dialog(AgentWiseReport.this);
		        	builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		        	builder.setContentView(R.layout.agent_ren_dailog_ret);
		        	ImageView img_header=(ImageView)builder.findViewById(R.id.img_header_dia);
		        	img_header.setBackgroundResource(R.drawable.ic_col_product);
		        	productList=(ListView)builder.findViewById(R.id.list_product1);
		        	// Nothing here assigns reportMode, so it keeps its default 0 and the first
		        	// branch runs.
		        	if(reportMode<10)
		        	{
		        		// Groups only the tapped agent's rows by product_name. Quotes in the code
		        		// are doubled, so a code O'K becomes the literal 'O''K'.
		        		productQuery="Select product_name, " +
					  			"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
					  			"SUM(ispaid = 'Y') AS ren_ispaid," +
							"SUM(ispaid = 'N') AS pend_ispaid,  " +
							"count(ispaid) as tot_ispaid " +
								"from lvm_policy_details pqr " +
					  			"where agentcodae='"+agents.get(position).getAgentCode().toString().replace("'","''")+"' " +
					  					"group by product_name" ;
		        	}
		        	else
		        	{
		        		productQuery="Select product_name, " +
		        				"(case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, " +
		        				"SUM(ispaid = 'Y') AS ren_ispaid," +
		        				"SUM(ispaid = 'N') AS pend_ispaid,  " +
		        				"count(ispaid) as tot_ispaid " +
		        				"from lvm_policy_details pqr " +
		        				"where agentcodae='"+agents.get(position).getAgentCode().toString().replace("'","''")+"' " +
		        						"group by product_name" ;	
		        	}
				  	Log.e("sub_sql---",productQuery);
		        	// Closes the agent cursor; agents was already read from it, so the main list
		        	// is unaffected.
		        	if (cursor!=null) cursor.close();
		        	cursor=	database.runQuery(AgentWiseReport.this,productQuery);
		        	products=new ArrayList<AgentDetails>();
					if (cursor!=null) 
					{
						while (cursor.moveToNext()) 
						{
							currentAgent = new AgentDetails();	
							// Product rows set only the product name and counts; the agent name
							// and code stay unset.
							currentAgent.setProductName(cursor.getString(cursor.getColumnIndex("product_name")));
							currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
							currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
							currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
							products.add(currentAgent);
									
						}
					
					}
					Log.d("Length________",""+products.size());
					ProductDetailAdapter adapter=new ProductDetailAdapter(AgentWiseReport.this, products);
					productList.setAdapter(adapter);
					 
					// Lets the back key dismiss the dialog.
					builder.setCancelable(true);
					builder.show();
		         
		        }
		    });
					
			
			clearButton.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
						// Reruns the unfiltered query on the shared cursor after closing the old
						// one.
						if (cursor!=null) cursor.close();
						cursor=	database.runQuery(AgentWiseReport.this,agentQuery);
						
						// rows are appended to the current list; clearing the search text below reloads it
						if (cursor!=null) 
						{
								while (cursor.moveToNext()) 
								{
										currentAgent = new AgentDetails();	
										currentAgent.setAgentName(cursor.getString(cursor.getColumnIndex("agentname")));
										currentAgent.setAgentCode(cursor.getString(cursor.getColumnIndex("agentcodae")));
										currentAgent.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
										currentAgent.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
										currentAgent.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
								
										agents.add(currentAgent);
								}
						}
						Log.d("Length________",""+agents.size());
						// Shows the appended list until the setText call below replaces it.
						AgentNameAdapter adapter=new AgentNameAdapter(AgentWiseReport.this, agents);
						agentList.setAdapter(adapter);
						// Fires afterTextChanged, so loadAgents runs with an empty term. LIKE '%%'
						// then matches every non-null name or code, and agents is rebuilt without
						// the appended rows.
						searchField.setText("");
				}
			});
		}
}
