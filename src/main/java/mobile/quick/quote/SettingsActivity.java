/*
 * Settings screen for the stored login: it can log out, delete policy data, switch sync between
 * "auto" and "manual", and return to DashActivity. The sync choice lives in the "MyPref"
 * preferences under "sync", the key LoginActivity sets to "manual" after login. onCreate reads it
 * to set the toggle before attaching the listener that writes it back, and logout and delete each
 * confirm in a dialog before calling PolicyDatabaseHelper.
 */
package mobile.quick.quote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.libertymotorapp.R;

import app.db.PolicyDatabaseHelper;

public class SettingsActivity extends Activity
{

	ImageView logoutButton,deleteButton,  backButton;
	ToggleButton autoSyncToggle;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	
		int pendingCount = 0;

	

	/**
	 * Created with this during construction, before onCreate; it is used only from dialog
	 * callbacks, after the activity is running.
	 */
	PolicyDatabaseHelper dbHelper = new PolicyDatabaseHelper(this);
	String smUsername;

	/**
	 * super finishes this activity, then DashActivity is started with a vertical slide animation,
	 * so back always leads to the dashboard.
	 */
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), DashActivity.class);
		startActivity(i);
		overridePendingTransition(R.anim.animation_y1, R.anim.animation_y2);
		finish();

	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		logoutButton = (ImageView) this.findViewById(R.id.ic_set_log);

		deleteButton = (ImageView) this.findViewById(R.id.ic_set_delete);

		backButton = (ImageView) this.findViewById(R.id.btn_back);
		autoSyncToggle = (ToggleButton) this.findViewById(R.id.ic_set_auto);
		Intent intent = getIntent();
		smUsername = intent.getStringExtra("sm_username");
	
	
		
		
		// prefs reads and prefsEditor writes the same "MyPref" file; commit in the listener writes
		// synchronously, so later reads see the new value.
		prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		prefsEditor = getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();

		// Any value other than "auto" or "manual", including a missing key read as "", leaves the
		// toggle in its layout state. This runs before the listener is attached, so setChecked
		// here does not rewrite the preference.
		if (prefs.getString("sync", "").equals("auto"))
		{
			autoSyncToggle.setChecked(true);
			autoSyncToggle.setBackgroundResource(R.drawable.ic_set_auto_yes);
		} else if (prefs.getString("sync", "").equals("manual"))
		{
			autoSyncToggle.setChecked(false);
			autoSyncToggle.setBackgroundResource(R.drawable.ic_set_auto_no);
		}

		logoutButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
				builder.setTitle("Logout");
				builder.setMessage("Are you sure you want to logout?" + "\n" + "This will delete all your policy data stored.");

				builder.setNegativeButton("NO", new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{
						// Close dialog
						dialog.cancel();

					}
				});
				builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Logout wipes the database through deleteAllData and clears the
						// "check_is_first" preferences, then opens LoginActivity and finishes this
						// screen.
						dbHelper.deleteAllData();

						SharedPreferences settings = getSharedPreferences("check_is_first", MODE_PRIVATE);
						SharedPreferences.Editor editor = settings.edit();
						editor.clear();
						editor.commit();

						Intent i = new Intent(getApplicationContext(), LoginActivity.class);

						startActivity(i);
						finish();

					}
				});

				// Show the Alert Dialog box
				builder.show();

			}
		});

		deleteButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

				AlertDialog.Builder builder = new AlertDialog.Builder(SettingsActivity.this);
				builder.setTitle("Delete All Policy data");
				builder.setMessage("Are you sure you want to delete all your policy data stored?");

				builder.setNegativeButton("NO", new DialogInterface.OnClickListener()
				{

					public void onClick(DialogInterface dialog, int which)
					{
						// Close dialog
						dialog.cancel();

					}
				});
				builder.setPositiveButton("YES", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int which)
					{
						// Calls deletePolicyData rather than deleteAllData and touches no
						// preferences, then returns to DashActivity.
						dbHelper.deletePolicyData();

						Log.d("Delete Policy Data__", "Deleted All Policy Data");
						Intent i = new Intent(getApplicationContext(), DashActivity.class);

						startActivity(i);
						finish();

					}
				});

				// Show the Alert Dialog box
				builder.show();

			}
		});

		
		
		// Each change commits "auto" or "manual" at once and swaps the background to match, so the
		// stored value and the icon stay in step.
		autoSyncToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{

				if (isChecked)
				{
					Log.i("info", "Button2 is on!");
					prefsEditor.putString("sync", "auto");
					prefsEditor.commit();

					autoSyncToggle.setBackgroundResource(R.drawable.ic_set_auto_yes);
				} else
				{
					Log.i("info", "Button2 is off!");
					prefsEditor.putString("sync", "manual");
					prefsEditor.commit();

					autoSyncToggle.setBackgroundResource(R.drawable.ic_set_auto_no);
				}
			}
		});

		backButton.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(getApplicationContext(), DashActivity.class);
				startActivity(i);
				overridePendingTransition(R.anim.animation_y1, R.anim.animation_y2);
				finish();

			}
		});
	

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.sync, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// action_settings is consumed with no action; every other item goes to the superclass.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings)
		{
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
