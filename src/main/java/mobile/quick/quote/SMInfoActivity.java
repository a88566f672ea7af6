/*
 * Shows the sales manager name and code taken from the local policy table, with system back, the
 * back icon and the home icon all leading to DashActivity. onCreate queries sm_name and sm_code,
 * keeps the values of the last row read, and writes them into two text views once they are bound.
 */
package mobile.quick.quote;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;

import app.db.PolicyDatabaseHelper;
import mobile.quick.quote.model.AgentDetails;

public class SMInfoActivity extends Activity
{
	TextView numView, emailView, usernameView, agentCodeView;
	ImageView agentMsgIcon, agentEmailIcon, backButton, homeButton, shareButton;
	private Typeface typeface;
	String agentCode, agentWise, smCode, smName;
	Cursor cursor;
	PolicyDatabaseHelper dbHelper;
	ArrayList<AgentDetails> agentList;

	/**
	 * super.onBackPressed finishes this activity; DashActivity is then started explicitly, so back
	 * always opens the dashboard.
	 */
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), DashActivity.class);
		startActivity(i);
		finish();

	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_agent_details_new);

		Intent intent = getIntent();
		agentCode = intent.getStringExtra("AGENT_CODE");
		agentWise = intent.getStringExtra("AGENT_WISE");

		typeface = Typeface.createFromAsset(this.getAssets(), "Fonts/a_lite.ttf");

		emailView = (TextView) this.findViewById(R.id.val_email);

		

		dbHelper = new PolicyDatabaseHelper(this);
		// runQuery may return null, which is checked below; with a null cursor or no rows, smName
		// and smCode stay null.
		cursor = dbHelper.runQuery(this, "Select sm_name, sm_code from lvm_policy_details");
		agentList = new ArrayList<>();

		if (cursor != null)
		{

			// Each row overwrites the previous values, so the last row wins; e.g. rows (A, 1) then
			// (B, 2) display B and 2. The cursor is closed after the loop.
			while (cursor.moveToNext())
			{
				smName = cursor.getString(cursor.getColumnIndex("sm_name"));
				smCode = cursor.getString(cursor.getColumnIndex("sm_code"));

			}
			cursor.close();

		}

	

		usernameView = (TextView) this.findViewById(R.id.txt_username);

		usernameView.setTypeface(typeface);
		numView = (TextView) this.findViewById(R.id.num);

		numView.setTypeface(typeface);

		agentCodeView = (TextView) this.findViewById(R.id.txt_agentcode);
		agentCodeView.setTypeface(typeface);

		emailView = (TextView) this.findViewById(R.id.val_email);

		emailView.setTypeface(typeface);

		agentMsgIcon = (ImageView) this.findViewById(R.id.ic_agent_msg);

		agentEmailIcon = (ImageView) this.findViewById(R.id.img_agent_email);

		homeButton = (ImageView) this.findViewById(R.id.img_home);

		shareButton = (ImageView) this.findViewById(R.id.ic_share);

		backButton = (ImageView) this.findViewById(R.id.img_back);

		usernameView.setText(smName);
		agentCodeView.setText(smCode);

		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i;
				
					i = new Intent(getApplicationContext(), DashActivity.class);
				

				startActivity(i);
				// Called right after startActivity so the slide animation applies to this
				// transition; finish then removes this screen from the stack.
				SMInfoActivity.this.overridePendingTransition(R.anim.animation_x2, R.anim.animation_x1);
				finish();

			}
		});

		homeButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
					Intent i = new Intent(getApplicationContext(), DashActivity.class);

				startActivity(i);
				// Same exit as the back icon: dashboard, slide animation, and this screen
				// finished.
				SMInfoActivity.this.overridePendingTransition(R.anim.animation_x2, R.anim.animation_x1);
				finish();

			}
		});

	}
}
