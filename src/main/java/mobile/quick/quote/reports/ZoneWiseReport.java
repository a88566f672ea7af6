/*
 * Shows a per-office summary of lvm_policy_details rows under the heading "Zone Wise Report": for
 * each office_name, the count of ispaid values and how many are 'Y' and 'N'. onCreate runs the
 * unfiltered grouped query, turns each result row into an AgentDetails and gives the list to an
 * OfficeNameAdapter. Each edit of the search field reruns the query with a LIKE filter through
 * refreshOfficeList and swaps in a new adapter; the clear button reloads the unfiltered query. The
 * cursor, agentList and agentDetails fields are shared by these paths and overwritten by each one,
 * and home, back and the hardware back key all start DashActivity and finish this screen.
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
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import galrelia.OfficeNameAdapter;

import java.util.ArrayList;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

import app.db.PolicyDatabaseHelper;

public class ZoneWiseReport extends Activity {
	public ZoneWiseReport self=null;
/**
 * cursor holds the latest query result; each path reassigns it and closes it after reading its
 * rows.
 */
Cursor cursor=null,auxCursor=null,spareCursor=null;
	PolicyDatabaseHelper queryHelper;
	ArrayList<AgentDetails> agentList;
	AgentDetails agentDetails;
	String searchQuery,baseQuery;
	private Typeface typeface;
	private ListView listView;
	EditText searchField;
	TextView headerText;
	
	
	

	ImageView homeButton,backButton,headerImage,totalImage,collectedImage,percentImage,clearButton;
	
	
	
	/**
	 * Rebuilds the list for the current search text, wrapped in % on both sides, so "east" matches
	 * any office name containing it. A % or _ typed by the user still acts as a wildcard. Empty
	 * text gives '%%', which matches every non-null office name, so a null-office group that the
	 * unfiltered query shows is left out here.
	 */
	public void refreshOfficeList()
	{
		// quotes are doubled so the search text stays inside the LIKE literal
		Log.d("Sql_search___", searchQuery = "Select office_name, count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid, SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr where office_name like '%"+
				searchField.getText().toString().replace("'", "''") + "%' group by office_name");
		 cursor = queryHelper.runQuery(this, searchQuery);
	        
	        // Starts empty, so a null cursor still yields an adapter with no rows.
	        agentList = new ArrayList<AgentDetails>();
		 
		 if (cursor!= null) {
			while(cursor.moveToNext()) {
				agentDetails = new AgentDetails();
				// The column names are the aliases in the query string; renaming one there needs
				// the same change here and in both other copies of this loop.
				agentDetails.setOfficeName(cursor.getString(cursor.getColumnIndex("office_name")));
				  agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
				   agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
				    agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
				     agentList.add(agentDetails);
				     }
				// Closed only after every row's values are read into AgentDetails.
				cursor.close();
			}
		 
				 // A new adapter is built for every call, so each keystroke costs one query and
				 // one adapter.
				 BaseAdapter adapter= new OfficeNameAdapter(this, agentList);
				     listView.setAdapter(adapter);
				     adapter.notifyDataSetChanged();
		}
	
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed() finishes the activity by default; DashActivity is then started, so
		// back lands on the dashboard.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), DashActivity.class);
		startActivity(intent);
		finish();
	}
	
	@Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    // Must come before setContentView, since Android rejects window features requested after
	    // the content is set.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_report_new);
	    typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
		// Keeps the keyboard closed on entry although the search field is on screen.
		getWindow().setSoftInputMode(
			    WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		
		headerImage = (ImageView)findViewById(R.id.img_header);
		headerImage.setBackgroundResource(R.drawable.ic_zone_a);
		
		totalImage = (ImageView)findViewById(R.id.img_tot);
		totalImage.setBackgroundResource(R.drawable.ic_total_base);
		
		collectedImage = (ImageView)findViewById(R.id.img_coll);
		collectedImage.setBackgroundResource(R.drawable.ic_collected);
		
		
		percentImage = (ImageView)findViewById(R.id.img_perc);
		
		clearButton = (ImageView)findViewById(R.id.ic_clear);
		
		typeface = Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");
		
		headerText = (TextView)findViewById(R.id.text_head_lv);

	    headerText.setText("Zone Wise Report");
	    headerText.setTypeface(typeface);
	    
		homeButton = (ImageView) findViewById(R.id.btn_home);
		homeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), DashActivity.class);
				startActivity(intent);
				finish();
			}
		});
		    
		backButton = (ImageView) findViewById(R.id.btn_back);
		
	    queryHelper = new PolicyDatabaseHelper(this);

	    listView = (ListView) findViewById(R.id.list_cust);
		
		// count(ispaid) counts non-null values, and each ispaid = 'Y' comparison yields 1, 0 or
		// null, so the SUM counts matches: an office with rows Y, N, N and one null gives
		// tot_ispaid 3, ren_ispaid 1, pend_ispaid 2.
		baseQuery =  "Select office_name, count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid, SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr group by office_name";
		
		Log.d("AgentWise_query_____", "Select office_name, count(ispaid) as tot_ispaid, SUM(ispaid = 'Y') AS ren_ispaid, SUM(ispaid = 'N') AS pend_ispaid from lvm_policy_details pqr group by office_name");
		
		// Opened here but read only after the listeners below are in place.
		cursor = queryHelper.runQuery(this, baseQuery);
		
		
		searchField = (EditText) findViewById(R.id.edt_search);
		searchField.setHint("Search Zone");
		searchField.setTypeface(typeface);
		try {
			// Every text change reruns the filtered query, including the one made when the clear
			// button empties the field.
			searchField.addTextChangedListener(new TextWatcher() {
				@Override
				public void afterTextChanged(Editable arg0) {
					if (searchField.getText().toString().equals("'")) {
							searchField.getText().toString().replace("'", "");
							refreshOfficeList();
						}
					else {
						refreshOfficeList();
					}
				}
				@Override
				public void beforeTextChanged(CharSequence arg0, int arg1,
						int arg2, int arg3) {
				}
				@Override
				public void onTextChanged(CharSequence arg0, int arg1,
						int arg2, int arg3) {
				}
			});
		} catch (Exception e1) {
			Toast.makeText(this, "Error", Toast.LENGTH_LONG).show();
		}
		
		backButton.setOnClickListener(new View.OnClickListener() 
        {
			public void onClick(View v) 
			{
				Intent intent = new Intent(getApplicationContext(), DashActivity.class);
				startActivity(intent);
				finish();
			}
			
		});
		
	     // Same row mapping as refreshOfficeList, applied to the unfiltered cursor opened above.
	     agentList = new ArrayList<AgentDetails>();
		
	     if (cursor!= null) {
				while(cursor.moveToNext()) {
					agentDetails = new AgentDetails();
					agentDetails.setOfficeName(cursor.getString(cursor.getColumnIndex("office_name")));
					  agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
					   agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
					    agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
					     agentList.add(agentDetails);
	        }
	        cursor.close();
	     }
	     
	     Log.d("Length________", agentList.size()+"");
	     BaseAdapter adapter= new OfficeNameAdapter(this, agentList);
	     listView.setAdapter(adapter);
	     adapter.notifyDataSetChanged();
	    		
	     // reloads the full report and clears the search text
	     clearButton.setOnClickListener(new View.OnClickListener() 
	        {
				public void onClick(View v) 
				{
					// Runs baseQuery rather than the LIKE query, so a null-office group appears as
					// it did on first load.
					cursor = queryHelper.runQuery(ZoneWiseReport.this, baseQuery);
					agentList = new ArrayList<AgentDetails>();
					
					if (cursor!= null) 
					{
						while(cursor.moveToNext()) 
						{
							agentDetails = new AgentDetails();
							agentDetails.setOfficeName(cursor.getString(cursor.getColumnIndex("office_name")));
							  agentDetails.setTotIsPaid(cursor.getInt(cursor.getColumnIndex("tot_ispaid")));
							   agentDetails.setRenIsPaid(cursor.getInt(cursor.getColumnIndex("ren_ispaid")));
							    agentDetails.setPendIsPaid(cursor.getInt(cursor.getColumnIndex("pend_ispaid")));
							     agentList.add(agentDetails);
						}
						cursor.close();
					}
					
					Log.d("Length________", agentList.size()+"");
					BaseAdapter adapter = new OfficeNameAdapter(ZoneWiseReport.this, agentList);
				     listView.setAdapter(adapter);
				     adapter.notifyDataSetChanged();
					
					// Setting the text fires afterTextChanged, so refreshOfficeList runs again
					// with empty text and replaces the adapter set just above, so the full list is set again after it.
					searchField.setText("");
					listView.setAdapter(adapter);
				}
			});
	}
}
