/*
 * Shows the contact details of one agent, chosen by the AGENT_CODE extra, and offers SMS, email
 * and share actions. onCreate runs a single query for rows whose resolved agent code equals that
 * code. It reads the first row into the name, code, mobile and email views, and shows an empty
 * string where the stored value is the literal text "null". The message and email buttons act only
 * when their view is non-empty. The back button returns to the renewals agent screen or the agent
 * list depending on the AGENT_WISE extra.
 */
package mobile.quick.quote.agent;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import mobile.quick.quote.DashActivity;
import mobile.quick.quote.renewals.RenewalsAgentActivity;

import app.db.PolicyDatabaseHelper;

public class AgentInfoActivity extends Activity {

	TextView nameView, mobileView, emailView, codeView;
	ImageView backButton;
	PolicyDatabaseHelper dbHelper;
	Cursor cursor;
	private Typeface typeface;
	ImageView messageButton,emailButton,shareButton,homeButton;
	String agentCode,agentWise, renewalId;

	/**
	 * Sends through a chooser; the message/rfc822 type limits the choices to apps that handle
	 * email, and the single address goes in the recipient array.
	 */
	public void sendEmail(String em, String body){
		Intent itent = new Intent(Intent.ACTION_SEND);  
		itent.putExtra(Intent.EXTRA_EMAIL, new String[]{em});
		itent.putExtra(Intent.EXTRA_SUBJECT, "Acme Policies");  
		itent.putExtra(Intent.EXTRA_TEXT, body);  
		itent.setType("message/rfc822") ; 
		startActivity(Intent.createChooser(itent, "Choose an Email client :")); 
	}

	/**
	 * Opens a messaging app with the number filled in and an empty body; if starting it throws, a
	 * toast reports the failure.
	 */
	public void sendSms(String m){
		Intent itent = new Intent(Intent.ACTION_VIEW);
		itent.setType("vnd.android-dir/mms-sms");
		itent.putExtra("address", m);
		itent.putExtra("sms_body", "");
		try {
			startActivity(itent);
		} catch (Exception ex) {
			Toast.makeText(getApplicationContext(),
					"Your sms has failed...",
					Toast.LENGTH_LONG).show();
			ex.printStackTrace();
		}
	}
	
	/**
	 * Shares plain text with a fixed subject and an empty body through a chooser.
	 */
	public void shareLink(){
		
		  Intent intent = new Intent(android.content.Intent.ACTION_SEND);
		  intent.setType("text/plain");
		  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		  String shareBody = "";
		  String sharSub="Sample Journeys";
		  intent.putExtra(Intent.EXTRA_SUBJECT, sharSub);
		  intent.putExtra(Intent.EXTRA_TEXT, shareBody);
		  startActivity(Intent.createChooser(intent, "Share link!"));
	
	}
	
	/**
	 * System back returns to the agent list instead of the previous screen in the stack.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent welcome = new Intent(getApplicationContext(),AgentActivity.class);
		startActivity(welcome);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		requestWindowFeature(Window.FEATURE_NO_TITLE);setContentView(R.layout.activity_agent_details_new);
		Intent agent_activity = getIntent();
		agentCode = agent_activity.getStringExtra("AGENT_CODE");
		agentWise = agent_activity.getStringExtra("AGENT_WISE");
		typeface = Typeface.createFromAsset(getAssets(),
				"Fonts/a_lite.ttf");
		emailView = (TextView) findViewById(R.id.val_email);
		dbHelper = new PolicyDatabaseHelper(this);

		// quotes are doubled so the code stays inside the SQL literal
		String agentDetails="SELECT (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae,"
		+"(case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname,"
		+"agent_mobile, agent_email FROM lvm_policy_details where agentcodae='"+String.valueOf(agentCode).replace("'", "''")+"'";
		
		Log.d("Agent Info_______", agentDetails);
		
		cursor = dbHelper.runQuery(getApplicationContext(),agentDetails);
		
		// Only the first matching row is shown, since one agent can appear in many policy rows.
		cursor.moveToFirst();	
		nameView=(TextView) findViewById(R.id.txt_username);
		nameView.setTypeface(typeface);
		
		mobileView=(TextView) findViewById(R.id.num);
		mobileView.setTypeface(typeface);
		
		codeView=(TextView) findViewById(R.id.txt_agentcode);
		codeView.setTypeface(typeface);
		
		emailView=(TextView) findViewById(R.id.val_email);
		emailView.setTypeface(typeface);

		messageButton=(ImageView) findViewById(R.id.ic_agent_msg);
		emailButton=(ImageView) findViewById(R.id.img_agent_email);
		homeButton=(ImageView)findViewById(R.id.img_home);
		shareButton=(ImageView)findViewById(R.id.ic_share);
		backButton = (ImageView) findViewById(R.id.img_back);
	
		
		nameView.setText(cursor.getString(cursor.getColumnIndex("agentname")));
		codeView.setText(cursor.getString(cursor.getColumnIndex("agentcodae")));
		// Stored "null" text is shown as empty, and the click handlers below check for that empty
		// text.
		if(cursor.getString(cursor.getColumnIndex("agent_mobile")).equals("null")){
			mobileView.setText("");
		} else{
			mobileView.setText(cursor.getString(cursor.getColumnIndex("agent_mobile")));
		}

		if(cursor.getString(cursor.getColumnIndex("agent_email")).equals("null")){
			emailView.setText("");
		}
		
		else{
			emailView.setText(cursor.getString(cursor.getColumnIndex("agent_email")));
		}

		messageButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty number means none was stored, so a toast is shown instead of opening
				// messaging.
				if(mobileView.getText().toString().equals("")){
					Toast.makeText(getApplicationContext(), "No Mobile Number found",Toast.LENGTH_LONG).show();
				}
				else 
				{
					sendSms(mobileView.getText().toString());
				}

			}
		});

		emailButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// As with SMS, empty text means no address was stored.
				if(emailView.getText().toString().equals("")){
					Toast.makeText(getApplicationContext(), "No Email found",Toast.LENGTH_LONG).show();
				}
				else{

					sendEmail(emailView.getText().toString(), "");
				}
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				shareLink();
				
			}
		});
		
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// "agent_wise" goes back to the renewals agent screen, and "all", which
				// AgentActivity sends, returns to the list; any other non-null value leaves the
				// button without effect.
				if(agentWise.equals("agent_wise"))
				{
					Intent back= new Intent(getApplicationContext(), RenewalsAgentActivity.class);
					back.putExtra("ID", renewalId);
					back.putExtra("AGENT_WISE", agentWise);
					startActivity(back);
					finish();
				}
			
				else if(agentWise.equals("all")){
					Intent back = new Intent(getApplicationContext(),AgentActivity.class);
					startActivity(back);
					finish();
				}
			}

		});
		
		homeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
	
				// Home always goes to the dashboard and finishes this screen.
				Intent welcome = new Intent(getApplicationContext(),DashActivity.class);
				startActivity(welcome);
				finish();
				
			}
		});

	}
}
