/*
 * Lists the locally stored inspection leads for one status and lets the user open or upload them.
 * onCreate maps the STATUS extra to a title and a database query, then fills the parallel
 * leadNumbers array and LeadRecord list from the cursor. The list adapter is attached only after
 * fetchTokenAndLoadLeads gets an access token. Tapping a WIP or Process lead copies its rows into
 * the static create_leads.data and opens post_leads. Tapping an Unsync lead starts or cancels
 * uploadService: uploadTask writes the new lead status off the UI thread, then handler starts or
 * stops the service, while finalizeReceiver moves the row's progress bar from the service's
 * broadcasts.
 */
package mobile.quick.quote.loginMotorPI;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.libertymotorapp.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.util.DateUtils;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.adapter.LeadRecord;
import mobile.quick.quote.loginMotorPI.adapter.statusAdapter;
import mobile.quick.quote.loginMotorPI.service.uploadService;

import org.json.JSONException;
import org.json.JSONObject;

public class new_leads extends AppCompatActivity
{

	/**
	 * Left without an adapter until a token arrives, so the list stays empty if the token request
	 * fails.
	 */
	ListView leadsList = null;
	/**
	 * Tells uploadTask which status to write and handler whether to start (3) or stop (2)
	 * uploadService; it is set just before each upload thread starts.
	 */
	int pendingAction = 0;
	/**
	 * Lead numbers indexed by list row, so a clicked position maps straight to its lead.
	 */
	String[] leadNumbers;
	private DataBaseAdapterMotorPI dbAdapter;
	private ProgressDialog progressDialog;
	Intent serviceIntent = null;
	/**
	 * The raw STATUS extra, which picks the title, the query and the branch taken on item click.
	 */
	String status;
	Context context;
	/**
	 * Lead whose upload is being cancelled; uploadTask reads it for pendingAction 2.
	 */
	String selectedLeadId = "";
	/**
	 * finalizeReceiver reads this title to react only on the Unsync Leads screen.
	 */
	TextView titleView = null;
	private SharedPreferences tokenPrefs;
	/**
	 * Flag value passed to every receiver registration in this activity.
	 */
	int receiverFlags;
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_new_leads);
		receiverFlags = 4;
		String title = null;
		context = this;
		tokenPrefs = getSharedPreferences("tokendetails", Context.MODE_PRIVATE);
		// Registered before the list is built so upload broadcasts are not missed; onPause and
		// onResume later remove and re-add the same receiver.
		ContextCompat.registerReceiver(context, finalizeReceiver, new IntentFilter("com.pi.motor.finalize_lead"), receiverFlags);
		LayoutInflater inflator = LayoutInflater.from(this);
		View view = inflator.inflate(R.layout.layout_custom_actionbar, null);
		// The STATUS extra is required; a missing extras bundle or value throws here.
		status = (String) getIntent().getExtras().get("STATUS");
		if (status.equals("0"))
		{
			title = "WIP Leads";
		} else
		{
			if (status.equals("1"))
			{
				title = "Process Leads";
			} else
			{
				if (status.equals("2"))
				{
					title = "Unsync Leads";
				} else
				{
					title = "Customer Inspection";
				}
			}
		}
		titleView = view.findViewById(R.id.title);
		titleView.setText(title);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setCustomView(view);
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		dbAdapter = new DataBaseAdapterMotorPI(this);
		dbAdapter.createDatabase();
		dbAdapter.open();
		Cursor c = null;
		int count = 0;
		// The query is chosen by title, so any status other than 0, 1 or 2 reads customer leads
		// instead of the lead table.
		if (title.equalsIgnoreCase("Customer Inspection"))
		{
			c = dbAdapter.getCustomerLeadDetails("", status);
		} else if (title.equalsIgnoreCase("Unsync Leads"))
		{
			// leads with status 3 (upload started) are listed too, through the condition fragment
			c = dbAdapter.getLeadDetails(" IS NOT NULL AND leadStatus = '3' OR leadNumber IS NOT NULL", status);
		} else
		{
			c = dbAdapter.getLeadDetails(" IS NOT NULL", status);
		}
		// Both collections are sized from the cursor count and filled in the same loop, so index i
		// in each refers to the same row.
		leadNumbers = new String[c.getCount()];
		ArrayList<LeadRecord> dataModels = new ArrayList<>(c.getCount());
		if (c.moveToFirst())
		{
			do
			{
				leadNumbers[count] = c.getString(c.getColumnIndexOrThrow("leadNumber"));
				LeadRecord data = new LeadRecord();
				data.setLeadNumber(leadNumbers[count]);
				data.setFirstName(c.getString(c.getColumnIndexOrThrow("firstName")));
				data.setVehicleModel(c.getString(c.getColumnIndexOrThrow("vehicleModel")));
				data.setRegistrationNumber(c.getString(c.getColumnIndexOrThrow("RegNumber")));
				data.setLeadStatus(c.getString(c.getColumnIndexOrThrow("leadStatus")));
				data.setMobileNumber(c.getString(c.getColumnIndexOrThrow("mobileNumber")));
				dataModels.add(data);
				count++;
			} while(c.moveToNext());
		}
		c.close();
		// Arrays.asList is backed by the array, so this reverses leadNumbers in place; reversing
		// dataModels too keeps both aligned, e.g. three rows A,B,C become C,B,A in each and row 0
		// still maps to C.
		Collections.reverse(Arrays.asList(leadNumbers));
		Collections.reverse(dataModels);
		leadsList = findViewById(R.id.list_leads);
		// The adapter built in the token callback uses dataModels, so rows appear only after a
		// token response.
		fetchTokenAndLoadLeads(context, dataModels);
		leadsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> arg0, View arg1, final int arg2, long arg3)
			{
				// Stored in the static field before branching because post_leads and uploadTask
				// case 3 read the selected lead from there.
				post_leads.leadId = leadNumbers[arg2];
				switch (Integer.parseInt(status))
				{
					case 0:
						progressDialog.setMessage("Please Wait");
						progressDialog.show();
						try
						{
							// sqlEscapeString quotes the lead number, so the condition fragment
							// becomes " = 'value'" for an exact match.
							Cursor leadData = dbAdapter.getLeadDetails(" = " + DatabaseUtils.sqlEscapeString(leadNumbers[arg2]),
									status);
							if (leadData.getCount() > 0)
							{
								// Fills a new create_leads.data; vehicle and remark data are then
								// layered onto that same object, so this call must come first.
								loadLeadData(leadData);
								Cursor vehicleData = dbAdapter.getVehicleDetails(" = " + DatabaseUtils.sqlEscapeString(leadNumbers[arg2]));
								if (vehicleData.getCount() > 0)
								{
									loadVehicleData(vehicleData);
								}
								vehicleData.close();
								Cursor inspectionRemarkData = dbAdapter.getTableRemarkDetails(post_leads.leadId);
								if (inspectionRemarkData.getCount() > 0)
								{
									applyInspectionRemark(inspectionRemarkData);
								}
								inspectionRemarkData.close();
								Intent postLeadIntent = new Intent(new_leads.this, post_leads.class);
								startActivity(postLeadIntent);
							}
							leadData.close();
						} catch (NullPointerException e)
						{
							e.printStackTrace();
							Toast.makeText(new_leads.this, "Database Connection Error", Toast.LENGTH_LONG).show();
						}
						// Reached on every path, including when no lead row matched and nothing
						// was opened.
						progressDialog.dismiss();
						break;
					case 1:
						progressDialog.setMessage("Please Wait");
						progressDialog.show();
						try
						{
							Cursor leadData = dbAdapter.getLeadDetails(" = " + DatabaseUtils.sqlEscapeString(leadNumbers[arg2]),
									status);
							if (leadData.getCount() > 0)
							{
								loadLeadData(leadData);
								Cursor vehicleData = dbAdapter.getVehicleDetails(" = " + DatabaseUtils.sqlEscapeString(leadNumbers[arg2]));
								if (vehicleData.getCount() > 0)
								{
									loadVehicleData(vehicleData);
								}
								vehicleData.close();
								Cursor inspectionRemarkData = dbAdapter.getTableRemarkDetails(post_leads.leadId);
								if (inspectionRemarkData.getCount() > 0)
								{
									applyInspectionRemark(inspectionRemarkData);
								}
								inspectionRemarkData.close();
								Cursor remarkData = dbAdapter.getTableRemarkDetails(post_leads.leadId);
								if (remarkData.getCount() > 0)
								{
									applyInspectionRemark(remarkData);
								}
								remarkData.close();
								Intent postLeadIntent = new Intent(new_leads.this, post_leads.class);
								// These extras let post_leads tell a processed lead from a WIP
								// one, which gets no extras.
								postLeadIntent.putExtra("PROCESS LEAD", "TRUE");
								postLeadIntent.putExtra("isCustomerType", false);
								startActivity(postLeadIntent);
							}
							leadData.close();
						} catch (NullPointerException e)
						{
							e.printStackTrace();
							Toast.makeText(new_leads.this, "Database Connection Error", Toast.LENGTH_LONG).show();
						}
						progressDialog.dismiss();
						break;
					case 2:
						final ProgressBar progressBar = arg1.findViewById(R.id.progress_upload);
						// The row's progress bar serves as the upload state: hidden means no
						// upload yet, so start one; shown means one is running, so offer to
						// cancel.
						if (!progressBar.isShown())
						{
							progressBar.setVisibility(ProgressBar.VISIBLE);
							progressDialog.show();
							pendingAction = 3;
							// Each lead's upload archive is named after its lead number under the
							// app's external files folder, e.g. lead 123 gives
							// .../.MoterPreinspection/123.zip.
							String filepath =
									getExternalFilesDir(null).getAbsolutePath() + File.separator + "." +
											"MoterPreinspection" + File.separator + leadNumbers[arg2] +
											".zip";

							// serviceIntent must be assigned before the thread starts, because
							// handler later starts this exact intent.
							serviceIntent = new Intent(new_leads.this, uploadService.class);
							serviceIntent.putExtra("FILEPATH", filepath);
							serviceIntent.putExtra("LEADID", post_leads.leadId);
							serviceIntent.putExtra("POSITION", arg2);
							serviceIntent.putExtra("CASE", 1);
							// The status write runs off the UI thread; handler then starts the
							// service and dismisses the dialog.
							new Thread(uploadTask).start();
						} else
						{
							new AlertDialog.Builder(new_leads.this).setTitle("Cancel upload?").setMessage("Are " +
									"you sure you want to cancel this upload?")
									.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {


										public void onClick(DialogInterface dialog, int whichButton)
										{
											progressBar.setVisibility(ProgressBar.GONE);
											// The stop is queued only if uploadService is running;
											// otherwise only the bar is hidden.
											if (isServiceRunning(uploadService.class))
											{
												String filepath =
														getExternalFilesDir(null).getAbsolutePath() + File.separator + "." +
																"MoterPreinspection" + File.separator + leadNumbers[arg2] +
																".zip";

												selectedLeadId = post_leads.leadId;
												// Action 2 makes uploadTask write status 2 for
												// selectedLeadId and makes handler stop the service.
												pendingAction = 2;
												serviceIntent = new Intent(new_leads.this, uploadService.class);
												serviceIntent.putExtra("FILEPATH", filepath);
												serviceIntent.putExtra("LEADID", post_leads.leadId);
												serviceIntent.putExtra("POSITION", arg2);
												serviceIntent.putExtra("CASE", 4);
												new Thread(uploadTask).start();


											}
										}
									}).setNegativeButton(android.R.string.no, null).setIcon(android.R.drawable
									.ic_dialog_alert).show();
						}
						break;
				}

			}
		});
	}

	/**
	 * Posts a form-encoded client-credentials token request with Volley. On a non-empty
	 * access_token it saves the token with a timestamp and attaches a statusAdapter built from the
	 * records and that token. A missing token, a non-JSON body or a network error only logs,
	 * leaving the list without an adapter.
	 */
	private void fetchTokenAndLoadLeads(final Context context, final ArrayList<LeadRecord> records)
	{
		try
		{

			RequestQueue queue = Volley.newRequestQueue(context);
			String url = "https://login.microsoft.com/YOUR_TENANT_ID/oauth2/v2.0/token";
			Request<String> tokenRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

				@Override
				public void onResponse(String response)
				{
					try
					{
						String accessToken = "";
						JSONObject jsonObject = new JSONObject(response);
						if (jsonObject.has("access_token") && jsonObject.getString("access_token") != null)
						{
							accessToken = jsonObject.getString("access_token");
						}
						// A response lacking access_token leaves the value empty, so nothing is
						// saved and no adapter is set.
						if (!accessToken.equalsIgnoreCase(""))
						{
							saveTokenAndgenerateTImeInPref(accessToken);
							statusAdapter adapter = new statusAdapter(context, records,
									accessToken);
							// Looks the list up again because this callback runs later on the main
							// thread.
							leadsList = findViewById(R.id.list_leads);
							leadsList.setAdapter(adapter);
						}
					}
					catch (JSONException e)
					{
						// A body that is not JSON leaves the list empty.
						Log.e("VOLLEY", e.toString());
					}
				}

			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error)
				{
					Log.e("VOLLEY", error.toString());
				}

			})
			{
				@Override
				public Map<String, String> getHeaders() throws AuthFailureError
				{
					HashMap<String, String> params = new HashMap<String, String>();
					try
					{
						params.put("Content-Type", "application/x-www-form-urlencoded");
						// Builds a Basic auth value from two Base64-decoded strings joined by a
						// colon, then Base64-encodes the pair with NO_WRAP so the header holds no
						// line breaks.
						final String creds =
								String.format("%s:%s", new String(Base64.decode("MjQzODBmZmEtNGViMi00YTNlLTkxZWMtZGNkMjYxYzZjMDc1",
										Base64.DEFAULT), StandardCharsets.UTF_8), new String(Base64.decode(
										"Z3R5OFF+UTZVbkJ+T2U1T2w4QVl6aUdfMEtmS3FJeEJERjFId2R4eg==",
										Base64.DEFAULT), StandardCharsets.UTF_8));
						String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
						params.put("Authorization", auth);
					} catch (Exception e)
					{
						// Any failure while building headers is rethrown unchecked, so Volley
						// cannot send the request without them.
						throw new RuntimeException(e);
					}
					return params;

				}

				@Override
				protected Map<String, String> getParams()
				{
					Map<String, String> params = new HashMap<String, String>();
					params.put("grant_type", "client_credentials");
					params.put("scope", "YOUR_API_CLIENT_ID/.default");
					return params;
				}
			};

			int socketTimeout = 10000;
			// 10000 ms timeout with one retry and backoff multiplier 1.0, so the retry also waits
			// 10000 ms, about 20 seconds at most.
			DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
			tokenRequest.setRetryPolicy(policy);
			queue.add(tokenRequest);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Scans every service the ActivityManager reports and matches by fully qualified class name.
	 */
	private boolean isServiceRunning(Class<?> serviceClass)
	{
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (serviceClass.getName().equals(service.service.getClassName()))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Reads only the first remark row; a null inspectionRemark leaves the photo count already on
	 * create_leads.data unchanged.
	 */
	private void applyInspectionRemark(Cursor inspectionRemarkData)
	{
		inspectionRemarkData.moveToFirst();
		if (inspectionRemarkData.getString(inspectionRemarkData.getColumnIndexOrThrow("inspectionRemark")) != null)
		{
			create_leads.data.setPhotoCount(inspectionRemarkData.getString(inspectionRemarkData.getColumnIndexOrThrow("inspectionRemark")));
		}
	}

	/**
	 * Replaces the shared create_leads.data with a new record built from the first cursor row.
	 * Optional middle name, customer ID and subclass become "" when empty, but a null in any of
	 * them throws NullPointerException, which the click handler catches.
	 */
	private void loadLeadData(Cursor leadData)
	{
		create_leads.data = null;
		create_leads.data = new LeadRecord();
		leadData.moveToFirst();
		create_leads.data.setFirstName(leadData.getString(leadData.getColumnIndexOrThrow("firstName")));
		if (!leadData.getString(leadData.getColumnIndexOrThrow("middleName")).isEmpty())
		{
			create_leads.data.setMiddleName(leadData.getString(leadData.getColumnIndexOrThrow("middleName")));
		} else
		{
			create_leads.data.setMiddleName("");
		}
		create_leads.data.setLastName(leadData.getString(leadData.getColumnIndexOrThrow("lastName")));
		create_leads.data.setMobileNumber(leadData.getString(leadData.getColumnIndexOrThrow("mobileNumber")));
		if (!leadData.getString(leadData.getColumnIndexOrThrow("customerID")).isEmpty())
		{
			create_leads.data.setCustomerID(leadData.getString(leadData.getColumnIndexOrThrow("customerID")));
		} else
		{
			create_leads.data.setCustomerID("");
		}
		create_leads.data.setInspectionReason(leadData.getString(leadData.getColumnIndexOrThrow("inspectionReason")));
		create_leads.data.setLeadState(leadData.getString(leadData.getColumnIndexOrThrow("leadState")));
		create_leads.data.setLeadCity(leadData.getString(leadData.getColumnIndexOrThrow("leadCity")));
		create_leads.data.setLeadBranch(leadData.getString(leadData.getColumnIndexOrThrow("leadBranch")));
		create_leads.data.setRegNumFormat(leadData.getString(leadData.getColumnIndexOrThrow("regNumFormat")));
		create_leads.data.setRegistrationNumber(leadData.getString(leadData.getColumnIndexOrThrow("RegNumber")));
		create_leads.data.setEngineNumber(leadData.getString(leadData.getColumnIndexOrThrow("engineNumber")));
		create_leads.data.setChassisNumber(leadData.getString(leadData.getColumnIndexOrThrow("chassisNumber")));
		create_leads.data.setVehicleType(leadData.getString(leadData.getColumnIndexOrThrow("vehicleType")));
		if (!leadData.getString(leadData.getColumnIndexOrThrow("vehcleSubclass")).isEmpty())
		{
			create_leads.data.setVehcleSubclass(leadData.getString(leadData.getColumnIndexOrThrow("vehcleSubclass")));
		} else
		{
			create_leads.data.setVehcleSubclass("");
		}
		create_leads.data.setVehicleMake(leadData.getString(leadData.getColumnIndexOrThrow("vehicleMake")));
		create_leads.data.setVehicleModel(leadData.getString(leadData.getColumnIndexOrThrow("vehicleModel")));
		create_leads.data.setLeadNumber(leadData.getString(leadData.getColumnIndexOrThrow("leadNumber")));
		create_leads.data.setDateTime(leadData.getString(leadData.getColumnIndexOrThrow("dateTime")));
		create_leads.data.setLeadStatus(leadData.getString(leadData.getColumnIndexOrThrow("leadStatus")));
	}

	/**
	 * Adds vehicle fields to the record loadLeadData just created, so it must run after it.
	 */
	private void loadVehicleData(Cursor vehicleData)
	{
		vehicleData.moveToFirst();
		create_leads.data.setOdometer(vehicleData.getString(vehicleData.getColumnIndexOrThrow("odometer")));
		create_leads.data.setMfgDate(vehicleData.getString(vehicleData.getColumnIndexOrThrow("mfgDate")));
		create_leads.data.setFuelType(vehicleData.getString(vehicleData.getColumnIndexOrThrow("fuelType")));
		create_leads.data.setInspectionAddress(vehicleData.getString(vehicleData.getColumnIndexOrThrow("inspectionAddress")));
		try
		{
			// The photoCount column is parsed into the row id; text such as "12" gives 12, while
			// empty, null or non-numeric text throws NumberFormatException and stores 0.
			create_leads.data.setRowId(Integer.parseInt(vehicleData.getString(vehicleData.getColumnIndexOrThrow("photoCount"))));
		} catch (NumberFormatException e)
		{
			create_leads.data.setRowId(0);
		}
	}

	/**
	 * Stores the token with the value of DateUtils.nowDateTime(); commit writes synchronously, so
	 * both keys are saved before the adapter is attached.
	 */
	private void saveTokenAndgenerateTImeInPref(String tokenval)
	{
		SharedPreferences.Editor editor1 = tokenPrefs.edit();
		editor1.putString("generateTokenTime", DateUtils.nowDateTime());
		editor1.putString("adazureToken", tokenval);
		editor1.commit();
	}

	private Runnable uploadTask = new Runnable() {

		public void run()
		{
			// Each case writes a lead status and then messages handler, so the service is started
			// or stopped only after the database update.
			switch (pendingAction)
			{
				case 1:
					dbAdapter.updateLeadStatus(selectedLeadId, "1");
					handler.sendEmptyMessage(0);
					break;
				case 2:
					dbAdapter.updateLeadStatus(selectedLeadId, "2");
					handler.sendEmptyMessage(0);
					break;
				case 3:
					dbAdapter.updateLeadStatus(post_leads.leadId, "3");
					handler.sendEmptyMessage(0);
					break;
				case 4:
					dbAdapter.updateLeadStatus(post_leads.leadId, "3");
					handler.sendEmptyMessage(0);
					break;

			}
		}
	};
	/**
	 * Built as a field during activity construction, so it is bound to the UI thread looper and
	 * can start or stop services and dismiss the dialog.
	 */
	public Handler handler = new Handler() {
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (pendingAction)
			{
				case 1:
					break;
				case 2:
					stopService(serviceIntent);
					break;
				case 3:
					startService(serviceIntent);
					break;
			}
			// Dismissed for every action, including cancel, where the dialog was never shown.
			progressDialog.dismiss();
		}
	};
	private BroadcastReceiver finalizeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Broadcasts are ignored unless this screen lists unsynced leads.
			if (titleView.getText().toString().equalsIgnoreCase("Unsync Leads"))
			{
				// RESULT must be present in every broadcast; Failure hides the row's bar and
				// Uploading shows it and sets progress.
				if (intent.getExtras().get("RESULT").equals("Failure"))
				{
					int pos = (int) intent.getExtras().get("POSITION");
					int firstListItemPosition = leadsList.getFirstVisiblePosition();
					// Converts the adapter position to a visible child index, e.g. position 7 with
					// first visible 5 gives child 2; an off-screen row yields null and is skipped.
					int childIndex = pos - firstListItemPosition;
					View view = leadsList.getChildAt(childIndex);
					if (view == null)
					{
						return;
					}
					ProgressBar progressBar = view.findViewById(R.id.progress_upload);
					if (progressBar.isShown())
					{
						progressBar.setVisibility(ProgressBar.GONE);
					}
				} else
				{
					if (intent.getExtras().get("RESULT").equals("Uploading"))
					{
						// PROGRESS arrives as a Long and is narrowed to int for the bar.
						long value = (Long) intent.getExtras().get("PROGRESS");
						int pos = (int) intent.getExtras().get("POSITION");
						int firstListItemPosition = leadsList.getFirstVisiblePosition();
						int childIndex = pos - firstListItemPosition;
						View view = leadsList.getChildAt(childIndex);
						if (view == null)
						{
							return;
						}
						ProgressBar progressBar = view.findViewById(R.id.progress_upload);
						if (!progressBar.isShown())
						{
							progressBar.setVisibility(ProgressBar.VISIBLE);
						}
						progressBar.setProgress((int) value);
					}
				}
			}
		}
	};

	@Override
	protected void onPause()
	{
		super.onPause();
		// Unregistering here and re-registering in onResume means progress updates reach the list
		// only while the screen is in the foreground.
		unregisterReceiver(finalizeReceiver);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		ContextCompat.registerReceiver(context, finalizeReceiver, new IntentFilter("com.pi.motor.finalize_lead"), receiverFlags);
	}

	@Override
	protected void onDestroy()
	{
		if (dbAdapter != null)
		{
			// Closes the database opened in onCreate; the click paths query it until then.
			dbAdapter.close();
		}
		super.onDestroy();
	}
}
