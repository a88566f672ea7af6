/*
 * Signs a user in. onClick checks connectivity and that both fields are filled, copies them into
 * username and password, and runs LoginTask. LoginTask posts them as JSON on a background thread
 * and stores the parsed reply in statusJson for onPostExecute to act on. A "status" of "1" records
 * the login in MyPref and the database and opens DashActivity; "0" wipes local data and restarts
 * this screen; the two rejection texts show a dialog that empties the fields. The window gets
 * FLAG_SECURE while paused and loses it on resume.
 */
package mobile.quick.quote;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.db.PolicyDatabaseHelper;
import filter.ReportFilter;

public class LoginActivity extends Activity implements View.OnClickListener
{

	private TextView headerText;
	private ImageView backButton;

	private ImageView loginButton;
	private EditText usernameField;
	private EditText passwordField;
	String usernameText, passwordText;
	private Typeface typeface;
	public ProgressDialog waitDialog;
	private String tagline = "app is on the go";
	boolean busy = false;
	String statusMessage;
	SharedPreferences prefs;
	String username, password;
	/**
	 * Created in onCreate; LoginTask.onPostExecute uses it to wipe data or record the login, so
	 * the task must not run before onCreate has finished.
	 */
	PolicyDatabaseHelper dbHelper;
	ProgressDialog progressDialog;
	/**
	 * Written by doInBackground on the background thread and read by onPostExecute on the UI
	 * thread; AsyncTask orders those two calls, so no locking is used. It is not reassigned when
	 * the reply is null or is not a JSON object.
	 */
	JSONObject statusJson;
	ReportFilter sessionHelper = new ReportFilter();
	String pendingMessage = "";

	/**
	 * Reports only whether some network is connected, not whether the server answers;
	 * getActiveNetworkInfo returns null when no network is active, which counts as offline.
	 */
	private boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Called on the UI thread from onPostExecute; tapping Ok empties both fields so the next
	 * attempt starts blank.
	 */
	public void showInvalidCredentialsDialog()
	{

		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setMessage("Username/Passsword invalid.");
		dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				usernameField.setText("");
				passwordField.setText("");
				usernameField.setFocusable(true);
				dialog.dismiss();

			}
		});
		dialog.show();

	}

	@Override
	public void onBackPressed()
	{

		super.onBackPressed();
	}

	/**
	 * Runs one login request. An AsyncTask instance can execute only once, so onClick creates a
	 * new one per tap; the non-cancelable dialog from onPreExecute blocks further taps until
	 * onPostExecute dismisses it.
	 */
	public class LoginTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			waitDialog = new ProgressDialog(LoginActivity.this);
			waitDialog.setMessage("Please wait...");
			waitDialog.setCancelable(false);
			waitDialog.show();
		}

		@Override
		protected Void doInBackground(Void... arg0)
		{
			HttpClientHelper h = new HttpClientHelper();
			statusMessage = getString(R.string.sm_check_status);

			// The body has the shape {"username": ..., "password": ...}, built from the values
			// onClick copied off the fields.
			JSONObject jobj = new JSONObject();
			try
			{

				jobj.put("username", username);
				jobj.put("password", password);

			} catch (JSONException e)
			{
				e.printStackTrace();
			}
			String response = h.postJson(statusMessage, 2, jobj.toString());

			Log.d("SM Status____", String.valueOf(response));
			// A null response means nothing came back; statusJson is then left as it was and
			// onPostExecute decides from that.
			if (response != null)
			{
				try
				{
					// A reply that is not a JSON object throws here and is only logged, leaving
					// statusJson unchanged.
					statusJson = new JSONObject(response);
					Log.d("SM Status____", statusJson.getString("status"));
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			} else
			{
				Log.d("ServiceHandler", "Couldn't get any data from the url");
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			// Dismissed before any branch so the dialog never outlives the attempt, including the
			// early return below.
			if (waitDialog.isShowing())
			{
				waitDialog.dismiss();
			}

			if (statusJson == null)
			{
				Toast.makeText(LoginActivity.this, "Unable to login. Please try again.", Toast.LENGTH_LONG).show();
				return;
			}

			// getString throws when the reply has no "status" key, which lands in the catch below
			// with no message shown. A status other than the handled values also leaves the screen
			// as it is, with the dialog already gone.
			try
			{

				// The first text must match exactly, the second only needs to appear; e.g. "Error
				// authenticating user: locked" matches through contains.
				if (statusJson.getString("status").equals("Not Register")
						|| statusJson.getString("status").contains("Error authenticating user"))
				{
					showInvalidCredentialsDialog();

				} else if (statusJson.getString("status").equals("0"))
				{
					// Status "0" wipes every local record and relaunches this activity, finishing
					// the current instance so only one login screen stays on the stack.
					dbHelper.deleteAllData();
					Intent i = new Intent(getApplicationContext(), LoginActivity.class);
					startActivity(i);
					finish();
				} else if (statusJson.getString("status").equals("1"))
				{

					// Records the session: sync starts as "manual", which SettingsActivity reads
					// to set its toggle, and smcode is the username as typed.
					SharedPreferences settings = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor editor = settings.edit();
					editor.putString("sync", "manual");
					editor.putString("smcode", usernameField.getText().toString());
					editor.commit();
					// commit above writes synchronously, so this fresh read returns the "manual"
					// value just stored and passes it to DashActivity as sync_flag.
					prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
																						// -
																						// for
																						// private

					dbHelper.insertSmLogin(usernameField.getText().toString(), "");
					// finish() removes the login screen so going back from the dashboard does not
					// return here.
					Intent i = new Intent(getApplicationContext(), DashActivity.class);
					i.putExtra("service_flag", "from_login");
					i.putExtra("sync_flag", prefs.getString("sync", null));
					startActivity(i);
					finish();
				}

			} catch (JSONException e)
			{
				e.printStackTrace();
			}

		}

	}

	@Override
	public void onClick(View v)
	{
		// Only taps on loginButton are handled; backButton is also routed to this listener but
		// falls through with no effect.
		if (v == loginButton)
		{

			if (isNetworkAvailable())
			{
				// Checks run in order: network, then username, then password, so only the first
				// problem is reported.
				if (usernameField.getText().toString().equals(""))
				{
					Toast toast = Toast.makeText(this, "Enter username.", Toast.LENGTH_LONG);
					View view = toast.getView();
					if (view != null) { // a text toast has no view of its own from Android 11 (API 30) on

					// Gets the TextView from the
					// Toast so it can be edited
					TextView text = (TextView) view.findViewById(android.R.id.message);
					text.setTextSize(15);
					text.setTextColor(getResources().getColor(R.color.app_primery_dark));
					text.setGravity(Gravity.CENTER);
					text.setCompoundDrawablePadding(16);
					view.setBackgroundColor(getResources().getColor(R.color.app_bg_dash_color));
					}
					toast.show();
				} else if (passwordField.getText().toString().equals(""))
				{
					Toast toast = Toast.makeText(this, "Enter password.", Toast.LENGTH_LONG);
					View view = toast.getView();
					if (view != null) {

					// Gets the TextView from the
					// Toast so it can be edited
					TextView text = (TextView) view.findViewById(android.R.id.message);
					text.setTextSize(15);
					text.setTextColor(getResources().getColor(R.color.app_primery_dark));
					text.setGravity(Gravity.CENTER);
					text.setCompoundDrawablePadding(16);
					view.setBackgroundColor(getResources().getColor(R.color.app_bg_dash_color));
					}
					toast.show();
				} else
				{

					// The texts are copied into fields before the task starts because
					// doInBackground runs off the UI thread and must not read the EditTexts.
					username = usernameField.getText().toString();
					password = passwordField.getText().toString();

					new LoginTask().execute();

				}
			}

			else if (!isNetworkAvailable())
			{
				Toast toast = Toast.makeText(this, "No Internet Connection Found.", Toast.LENGTH_LONG);
				View view = toast.getView();
				if (view != null) {

				// Gets the TextView from the
				// Toast so it can be edited
				TextView text = (TextView) view.findViewById(android.R.id.message);
				text.setTextSize(15);
				text.setTextColor(getResources().getColor(R.color.app_primery_dark));
				text.setGravity(Gravity.CENTER);
				text.setCompoundDrawablePadding(16);
				view.setBackgroundColor(getResources().getColor(R.color.app_bg_dash_color));
				}
				toast.show();
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		/** Getting a reference to action bar of this activity */
		ActionBar actionBar = getActionBar();

		/**
		 * Setting action bar color
		 * */
		actionBar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#205773")));
		setContentView(R.layout.activity_login);

		// One Typeface from the app's assets is shared by the header and both input fields.
		typeface = Typeface.createFromAsset(this.getAssets(), "Fonts/a_lite.ttf");

		headerText = (TextView) this.findViewById(R.id.text_head_lv);

		headerText.setTypeface(typeface);

		backButton = (ImageView) this.findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);

		usernameField = (EditText) this.findViewById(R.id.edt_username);
		usernameField.setTypeface(typeface);
		passwordField = (EditText) this.findViewById(R.id.edt_pass);

		passwordField.setTypeface(typeface);

		usernameText = usernameField.getText().toString();
		passwordText = passwordField.getText().toString();
		loginButton = (ImageView) this.findViewById(R.id.btn_login);

		loginButton.setOnClickListener(this);
		dbHelper = new PolicyDatabaseHelper(this);
		progressDialog = new ProgressDialog(this);

	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// While the screen is in the background its window is marked secure, so the recent-apps
		// preview and screenshots show no content; onResume clears the flag, so it applies only
		// while paused.
		getWindow().setFlags(LayoutParams.FLAG_SECURE, LayoutParams.FLAG_SECURE);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		getWindow().clearFlags(LayoutParams.FLAG_SECURE);
	}

}
