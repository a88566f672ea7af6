/*
 * Runs the sales manager's dashboard: it shows the agent count from the local
 * PolicyDatabaseHelper, sends each tile tap to a renewal, agent, collection, monthly, report or
 * status screen and finishes itself after that navigation, and drives background policy syncs.
 * onCreate reads the manager code from lvm_sm_details. It starts DownloadServiceInit when the
 * network is up and DownloadService when launched with sync_flag "auto". Both services report back
 * through a ResultHandler whose listener is this activity, so onResult receives code 0 (started),
 * 1 (done) or 2 (error). onCreate, the autosync menu toggle and onPrepareOptionsMenu all share the
 * "sync" value in the MyPref preferences.
 */
package mobile.quick.quote;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import app.db.PolicyDatabaseHelper;
import app.util.AppHelper;

import filter.ReportFilter;

import indicator.PageIndicator;
import indicator.PageIndicatorView;

import com.libertymotorapp.R;

import java.io.File;
import java.util.ArrayList;

import mobile.quick.quote.agent.AgentActivity;
import mobile.quick.quote.model.AgentDetails;
import mobile.quick.quote.month.MonthlyReportActivity;
import mobile.quick.quote.renewals.RenawalsAllActivity;
import mobile.quick.quote.renewals.RenewalsAgentListActivity;
import mobile.quick.quote.reports.AgentWiseReport;
import mobile.quick.quote.reports.MakeWiseReportActivity;
import mobile.quick.quote.reports.SalesVBWiseReport;
import mobile.quick.quote.reports.ServiceBWiseReport;
import mobile.quick.quote.reports.ZoneWiseReport;
import mobile.quick.quote.status.StatusActivity;

/**
 * Implements ResultHandler.ResultListener so that every sync started here, by startSync or
 * startInitSync, delivers its status codes to onResult.
 */
public class DashActivity extends Activity implements OnClickListener,
		ResultHandler.ResultListener {

	Cursor smUsernameCursor;

	ImageView settingButton, renewalsButton, agentButton, collectionButton,
			monthButton, statusButton, profileButton, reportButton;
	ImageView allRenewButton, agentRenewButton;

	ImageView imdReportButton, mmReportButton, servReportButton,
			salesReportButton, zoneReportButton;

	ImageView syncButton;
	private ImageView backButton;

	/**
	 * Sync-in-progress banner: made visible whenever a sync is started, and hidden again in
	 * onResult only when code 1 arrives.
	 */
	LinearLayout syncHeader;
	/**
	 * Manager code sent to both services as "smcode". onCreate sets it to the sm_username of the
	 * last row the cursor returns, so it stays null when lvm_sm_details has no rows.
	 */
	String smCode;

	private ViewPager viewPager;
	PageIndicator pageIndicator;

	PolicyDatabaseHelper database;

	TextView agentCountView, nameView;
	/**
	 * Counted in onCreate and counted again after each completed sync.
	 */
	int agentCount;

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * Replaced on every start call; each service gets its own instance through the intent, so a
	 * sync already running keeps reporting to its own receiver.
	 */
	private ResultHandler syncReceiver;

	String serviceUrl;

	private Typeface liteFont;

	ArrayList<AgentDetails> agentList;

	boolean initialized = false;

	RelativeLayout loaderLayout;

	ImageView loaderImage;

	String statusText = "";
	String lastError = "";
	/**
	 * Result text of the last completed sync in this activity instance. While it is still empty,
	 * onClick adds INTENT_SERVICE=true to the intents for the agent, collection, monthly and
	 * status screens.
	 */
	String syncResult = "";

	ReportFilter reportFilter = new ReportFilter();

	String lastSelection = "";

	@SuppressLint("ResourceAsColor")
	@Override
	public void onResult(int code, Bundle resultData) {

		// The codes match what DownloadServiceInit sends: 0 when the request starts, 1 with
		// "result" on success, 2 with Intent.EXTRA_TEXT on failure. Any other code is ignored.
		switch (code) {

		case 0:
			setProgressBarIndeterminateVisibility(true);
			break;
		case 1:

			setProgressBarIndeterminateVisibility(false);
			// Stored so that later tile taps stop adding INTENT_SERVICE to the next screen's
			// intent, unless the result is itself empty.
			syncResult = resultData.getString("result");

			Toast toast = Toast.makeText(this, "Synchronization Completed.",
					Toast.LENGTH_LONG);

			// The toast's own view is restyled only when the platform supplies one.
			View view = toast.getView();
			if (view != null) { // a text toast has no view of its own from Android 11 (API 30) on
			TextView text = (TextView) view.findViewById(android.R.id.message);
			text.setTextSize(20);
			text.setTextColor(getResources()
					.getColor(R.color.app_bg_dash_color));
			text.setGravity(Gravity.CENTER);
			text.setCompoundDrawablePadding(16);
			view.setBackgroundColor(getResources().getColor(
					R.color.app_primery_dark));
			}
			toast.show();

			// The animation is cleared first so the banner actually goes away when it is hidden.
			syncHeader.setAnimation(null);
			syncHeader.setVisibility(View.GONE);

			// Recounted so the tile reflects whatever the sync wrote to the database.
			agentCount = database.countAgentCodes();
			agentCountView.setText("" + agentCount);
			break;
		case 2:
			// Either the exception text or the no-data message set by the service.
			String error = resultData.getString(Intent.EXTRA_TEXT);
			Toast.makeText(this, error, Toast.LENGTH_LONG).show();
			break;
		}
	}

	/**
	 * Starts DownloadService for a regular sync. new Handler() takes the looper of the calling
	 * thread, and every caller in this class runs on the main thread.
	 */
	public void startSync() {

		Log.d("Intent Service Call", "Service Running...!");
		syncReceiver = new ResultHandler(new Handler());
		syncReceiver.setListener(this);
		Intent serviceIntent = new Intent(Intent.ACTION_SYNC, null, this,
				DownloadService.class);
		serviceUrl = getString(R.string.web_service_domain);
		serviceIntent.putExtra("url", serviceUrl);
		serviceIntent.putExtra("smcode", smCode);
		serviceIntent.putExtra("receiver", syncReceiver);
		serviceIntent.putExtra("requestId", 101);
		startService(serviceIntent);
	}

	/**
	 * Same extras as startSync, but addressed to DownloadServiceInit, which posts smcode to the
	 * url and returns PolicyDataParser's result.
	 */
	public void startInitSync() {

		Log.d("Intent Service Call", "Service Running...!");
		syncReceiver = new ResultHandler(new Handler());
		syncReceiver.setListener(this);
		Intent serviceIntent = new Intent(Intent.ACTION_SYNC, null, this,
				DownloadServiceInit.class);
		serviceUrl = getString(R.string.web_service_domain);
		serviceIntent.putExtra("url", serviceUrl);
		serviceIntent.putExtra("smcode", smCode);
		serviceIntent.putExtra("receiver", syncReceiver);
		serviceIntent.putExtra("requestId", 101);
		startService(serviceIntent);
	}

	@Override
	public void onBackPressed() {

		// Replaces the default back behaviour with a confirmation dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(DashActivity.this);

		builder.setMessage("Are you sure you want to exit?");

		builder.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int id) {
						dialog.cancel();
					}
				});

		builder.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						// Ends the whole process, not just this activity.
						System.exit(0);
						finish();

					}
				});

		builder.show();
	}

	/**
	 * One handler for the tiles registered in onCreate. v is compared by identity against each
	 * field in turn, and a view matches at most one field, so only one branch does work per tap.
	 * The settings and profile tiles have their own listeners.
	 */
	@Override
	public void onClick(View v) {

		if (v == backButton) {
			return;
		}

		if (v == renewalsButton) {

			// The dialog's two image buttons are looked up again each time it is built, so the
			// fields always point at the dialog currently shown.
			final Dialog dialog = new Dialog(DashActivity.this);
			dialog.setContentView(R.layout.dailog);
			dialog.setTitle("Select Renew Type:");

			allRenewButton = (ImageView) dialog.findViewById(R.id.img_all_ren);
			agentRenewButton = (ImageView) dialog
					.findViewById(R.id.img_agent_ren);

			allRenewButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();

					Intent allRenew = new Intent(getApplicationContext(),
							RenawalsAllActivity.class);

					allRenew.putExtra("LIST_TYPE", "all_renew_agent");
					startActivity(allRenew);
					finish();
				}
			});

			agentRenewButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();

					Intent agentRenew = new Intent(getApplicationContext(),
							RenewalsAgentListActivity.class);

					agentRenew.putExtra("LIST_TYPE", "renew_agent_wise");
					startActivity(agentRenew);
					finish();
				}
			});

			dialog.show();

		}

		if (v == agentButton) {

			Intent agentActivity = new Intent(getApplicationContext(),
					AgentActivity.class);

			// Before any completed sync, the next screen is told through INTENT_SERVICE; after
			// one, the extra is left out.
			if (syncResult.equals("")) {
				agentActivity.putExtra("INTENT_SERVICE", "true");
			}

			startActivity(agentActivity);

			finish();
		}

		if (v == collectionButton) {

			Intent agentCollActivity = new Intent(getApplicationContext(),
					mobile.quick.quote.collaction.AgentCollactionActivity.class);

			if (syncResult.equals("")) {
				agentCollActivity.putExtra("INTENT_SERVICE", "true");
			}

			startActivity(agentCollActivity);

			finish();

		}

		if (v == monthButton) {

			Intent monthlyRepActivity = new Intent(getApplicationContext(),
					MonthlyReportActivity.class);

			if (syncResult.equals("")) {
				monthlyRepActivity.putExtra("INTENT_SERVICE", "true");
			}

			startActivity(monthlyRepActivity);

			finish();

		}

		if (v == reportButton) {

			// Five report choices; each dismisses the dialog, starts its report activity and
			// finishes the dashboard.
			final Dialog dialog = new Dialog(DashActivity.this);
			dialog.setContentView(R.layout.report_dailog);
			dialog.setTitle("Select Report Type:");

			imdReportButton = (ImageView) dialog.findViewById(R.id.img_imd_rep);
			mmReportButton = (ImageView) dialog.findViewById(R.id.img_mm_rep);
			servReportButton = (ImageView) dialog
					.findViewById(R.id.img_serv_rep);
			salesReportButton = (ImageView) dialog
					.findViewById(R.id.img_salesv_rep);
			zoneReportButton = (ImageView) dialog
					.findViewById(R.id.img_zone_rep);

			imdReportButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					Intent imdReportActivity = new Intent(
							getApplicationContext(), AgentWiseReport.class);
					startActivity(imdReportActivity);
					finish();

				}
			});

			mmReportButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					Intent mmReportActivity = new Intent(
							getApplicationContext(), MakeWiseReportActivity.class);
					startActivity(mmReportActivity);
					finish();

				}
			});

			servReportButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					Intent sysReportActivity = new Intent(
							getApplicationContext(), ServiceBWiseReport.class);
					startActivity(sysReportActivity);
					finish();

				}
			});

			salesReportButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					dialog.dismiss();
					Intent salesReportActivity = new Intent(
							getApplicationContext(), SalesVBWiseReport.class);
					startActivity(salesReportActivity);
					finish();

				}
			});

			zoneReportButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {

					// Unlike the other four choices, this one starts the activity and finishes
					// before it dismisses the dialog.
					Intent zoneReportActivity = new Intent(
							getApplicationContext(), ZoneWiseReport.class);
					startActivity(zoneReportActivity);
					finish();
					dialog.dismiss();

				}
			});

			dialog.show();

		}

		if (v == statusButton) {

			Intent statusActivity = new Intent(getApplicationContext(),
					StatusActivity.class);

			if (syncResult.equals("")) {
				statusActivity.putExtra("INTENT_SERVICE", "true");
			}

			startActivity(statusActivity);

			finish();

		}

		// Manual sync through DownloadService, the same path as the action_sync menu item.
		if (v == syncButton) {
			syncHeader.setVisibility(View.VISIBLE);

			RotateAnimation rotate = new RotateAnimation(0, 720,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setInterpolator(new LinearInterpolator());
			rotate.setRepeatCount(Animation.INFINITE);
			rotate.setDuration(1000);

			startSync();
		}

	}

	@SuppressLint({ "SimpleDateFormat", "SdCardPath" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Read only for the subtitle; the saved smcode is shown, or nothing when the key is
		// absent.
		SharedPreferences sp = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		ActionBar actionBar = getActionBar();
		actionBar.setTitle(Html
				.fromHtml("<font color='#ffffff'>   Welcome</font>"));
		actionBar.setSubtitle(Html.fromHtml("<font color='#ffffff'>   "
				+ sp.getString("smcode", "") + "</font>"));
		actionBar.setBackgroundDrawable(new ColorDrawable(
				Color.parseColor("#205773")));
		actionBar.setLogo(R.drawable.mini_header);
		// Must come before every findViewById below, because none of those views exist until the
		// layout is set.
		setContentView(R.layout.activity_dash);

		syncHeader = (LinearLayout) findViewById(R.id.img_sync_head);

		liteFont = Typeface.createFromAsset(getAssets(),
				"Fonts/a_lite.ttf");
		agentCountView = (TextView) findViewById(R.id.tv_cnt_agent);
		database = new PolicyDatabaseHelper(this);

		settingButton = (ImageView) findViewById(R.id.btn_setting);
		renewalsButton = (ImageView) findViewById(R.id.btn_renewals);
		agentButton = (ImageView) findViewById(R.id.btn_agent);
		collectionButton = (ImageView) findViewById(R.id.btn_collection);
		monthButton = (ImageView) findViewById(R.id.btn_month);
		statusButton = (ImageView) findViewById(R.id.btn_status);
		profileButton = (ImageView) findViewById(R.id.btn_profile);
		reportButton = (ImageView) findViewById(R.id.btn_report);
		loaderLayout = (RelativeLayout) findViewById(R.id.rl_loader);
		syncButton = (ImageView) findViewById(R.id.img_sync);
		loaderImage = (ImageView) findViewById(R.id.img_loader);

		renewalsButton.setOnClickListener(this);
		agentButton.setOnClickListener(this);
		collectionButton.setOnClickListener(this);
		monthButton.setOnClickListener(this);
		statusButton.setOnClickListener(this);
		reportButton.setOnClickListener(this);
		syncButton.setOnClickListener(this);

		
		// Storage folders under external storage; mkdirs also creates the parent ONTHEGO folder,
		// and both checks skip the call when the folder already exists.
		File renewFolder = new File(
				Environment.getExternalStorageDirectory().toString()
						+ "/ONTHEGO/agentRenewSnap/");

		File offlineFolder = new File(
				Environment.getExternalStorageDirectory().toString()
						+ "/ONTHEGO/policy_files/");
		
		
		if(!renewFolder.isDirectory()){
			renewFolder.mkdirs();
			Log.d("Folder__________", "/ONTHEGO/agentRenewSnap/ created");
		}
		if(!offlineFolder.isDirectory()){
			offlineFolder.mkdirs();
			Log.d("Folder__________", "/ONTHEGO/policy_files/ created");
		}
		
		
		

		prefs = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		viewPager = (ViewPager) findViewById(R.id.view_pager);
		pageIndicator = (PageIndicatorView) findViewById(R.id.indicator);

		nameView = (TextView) findViewById(R.id.img_name);

		// The initial agent count comes from the local database, before any sync has run.
		agentCount = database.countAgentCodes();
		Log.d("agent", "" + agentCount);
		agentCountView.setText("" + agentCount);
		settingButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent settingIntent = new Intent(getApplicationContext(),
						SettingsActivity.class);
				startActivity(settingIntent);

				overridePendingTransition(R.anim.animation_x2,
						R.anim.animation_x1);
				finish();
			}
		});

		profileButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				Intent settingIntent = new Intent(getApplicationContext(),
						SMInfoActivity.class);
				startActivity(settingIntent);

				overridePendingTransition(R.anim.animation_y1,
						R.anim.animation_y2);
				finish();
			}
		});

		// Loops over all rows, so smCode ends up as the last row's value.
		smUsernameCursor = database
				.runQuery(this, "Select sm_username from lvm_sm_details");
		agentList = new ArrayList<AgentDetails>();

		if (smUsernameCursor != null) {

			while (smUsernameCursor.moveToNext()) {

				smCode = smUsernameCursor.getString(smUsernameCursor
						.getColumnIndex("sm_username"));
			}
			smUsernameCursor.close();
		}

		// When online, the "sync" preference is set to "manual" on every creation, which
		// overwrites an "auto" choice made from the menu. Then the initial sync starts. commit
		// writes synchronously, so the value is stored before the service starts.
		if (AppHelper.isNetworkAvailable(this)) {

			syncHeader.setVisibility(View.VISIBLE);

			RotateAnimation rotate = new RotateAnimation(0, 720,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setInterpolator(new LinearInterpolator());
			rotate.setRepeatCount(Animation.INFINITE);
			rotate.setDuration(1000);

			SharedPreferences syncPrefs = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = syncPrefs.edit();

			editor.putString("sync", "manual");
			editor.commit();

			Log.d("Preference____", "Preference Added");

			startInitSync();

		}

		// A launch with sync_flag "auto" also starts DownloadService. When online, that can run
		// alongside DownloadServiceInit, each with its own receiver.
		Bundle recBundle = this.getIntent().getExtras();

		if (recBundle != null) {

			String param = recBundle.getString("sync_flag");

			if (param.equals("auto")) {

				syncHeader.setVisibility(View.VISIBLE);

				RotateAnimation rotate = new RotateAnimation(0, 720,
						Animation.RELATIVE_TO_SELF, 0.5f,
						Animation.RELATIVE_TO_SELF, 0.5f);
				rotate.setInterpolator(new LinearInterpolator());
				rotate.setRepeatCount(Animation.INFINITE);
				rotate.setDuration(1000);

				startSync();
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_setting, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		SharedPreferences sp = getApplicationContext().getSharedPreferences(
				"MyPref", 0);
		SharedPreferences sp1 = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp1.edit();

		// action_sync mirrors the sync tile and action_profile mirrors the profile tile's
		// listener.
		switch (item.getItemId()) {
		case R.id.action_sync:
			syncHeader.setVisibility(View.VISIBLE);

			RotateAnimation rotate = new RotateAnimation(0, 720,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			rotate.setInterpolator(new LinearInterpolator());
			rotate.setRepeatCount(Animation.INFINITE);
			rotate.setDuration(1000);

			startSync();
			return true;
		case R.id.action_profile:

			Intent settingIntent = new Intent(getApplicationContext(),
					SMInfoActivity.class);

			startActivity(settingIntent);

			overridePendingTransition(R.anim.animation_y1, R.anim.animation_y2);
			finish();

			return true;

		case R.id.action_autosync:
			// The check state before the tap decides the new value: an unchecked item becomes
			// "auto" and checked, a checked one becomes "manual" and unchecked.
			if (!item.isChecked()) {

				Log.i("info", "Button2 is on!");
				editor.putString("sync", "auto");
				editor.commit();
				item.setChecked(true);
			} else {

				Log.i("info", "Button2 is off!");
				editor.putString("sync", "manual");
				editor.commit();
				item.setChecked(false);
			}
			return true;
		// On YES, all data is deleted from the database and the check_is_first preferences are
		// cleared before LoginActivity opens. MyPref, holding smcode and sync, is left as it is.
		case R.id.action_logout:

			AlertDialog.Builder builder = new AlertDialog.Builder(
					DashActivity.this);
			// Title

			builder.setTitle("Logout");
			// Body Text

			builder.setMessage("Are you sure you want to logout?"
					+ "\nThis will delete all your policy data stored.");

			builder.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();
						}
					});

			builder.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							database.deleteAllData();

							SharedPreferences settings = getSharedPreferences(
									"check_is_first", 0);
							SharedPreferences.Editor editors = settings.edit();
							editors.clear();
							editors.commit();

							Intent act = new Intent(getApplicationContext(),
									LoginActivity.class);
							startActivity(act);

							finish();

						}
					});

			builder.show();

			return true;
		case R.id.action_delete:

			AlertDialog.Builder builders = new AlertDialog.Builder(
					DashActivity.this);
			// Title

			builders.setTitle("Delete All Policy data");
			// Body Text

			builders.setMessage("Are you sure you want to delete all your policy data stored?");

			builders.setNegativeButton("NO",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog,
								int id) {
							dialog.cancel();
						}
					});

			builders.setPositiveButton("YES",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {

							// After policy data is deleted, a new DashActivity is started, so
							// onCreate recounts agents and may start a sync again.
							database.deletePolicyData();
							Log.d("Delete Policy Data__",
									"Deleted All Policy Data");

							Intent sett = new Intent(getApplicationContext(),
									DashActivity.class);
							startActivity(sett);
							finish();

						}
					});

			builders.show();

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Runs before the menu is shown, so the autosync checkbox matches the stored value: checked
	 * for "auto", unchecked for "manual", and untouched for anything else, including the ""
	 * returned when the key is missing.
	 */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		SharedPreferences sp = getApplicationContext().getSharedPreferences(
				"MyPref", 0);
		SharedPreferences sp1 = getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = sp1.edit();

		MenuItem item = menu.findItem(R.id.action_autosync);

		if (sp.getString("sync", "").equals("auto")) {
			item.setChecked(true);

		} else if (sp.getString("sync", "").equals("manual")) {
			if (item.isChecked())
				item.setChecked(false);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onResume() {

		super.onResume();

	}

}
