/*
 * Shows one policy's customer, agent and vehicle details, read from the local policy database
 * using the policy number in the launching Intent, and lets the user fetch that policy's PDF.
 * Tapping the red policy number runs PolicyStatusTask, which posts the number to the download URL.
 * Unless the reply is null or one of two refusal texts, it then starts PdfDownloadTask, which
 * saves the PDF to external storage and opens it. Both tasks read the shared policyNo field, which
 * startPolicyDownload sets before the status task starts. The list-filter extras received at
 * launch are passed back unchanged to CustomerActivity.
 */
package mobile.quick.quote.customer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import app.db.PolicyDatabaseHelper;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.HttpClientHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerInfoActivity extends Activity{

	/**
	 * Header labels that only receive the font; the matching value views below get the query
	 * results.
	 */
	TextView customerInfoTitle, customerNameLabel,emailLabel, mobileLabel, branchLabel,
	agentNameLabel,agentCodeLabel,	policyDetailsLabel,	policyTypeLabel,policyNoLabel,modelLabel,
	manufactureLabel,regNoLabel,manufactureDateLabel,totalIdvLabel;
	TextView customerNameValue,emailValue, mobileValue, branchValue,
	agentNameValue,agentCodeValue,policyTypeValue,policyNoValue,modelValue,
	manufactureValue,regNoValue,manufactureDateValue,totalIdvValue;
	Cursor cursor;

	PolicyDatabaseHelper queryHelper;
	/**
	 * Intent extras kept only so the back icon and back key can rebuild CustomerActivity with the
	 * same list filter.
	 */
	String policyNumber, agentCode, listType, renewDate, agentName, yearMonth, curMonYr;
	int curMonth, curYear;
	ImageView callImage, smsImage, shareImage, homeButton, backButton;
	private Typeface typeface;

	/**
	 * Shared between the two tasks: policyNo is set on the UI thread before PolicyStatusTask runs,
	 * and downloadUrl and policyStatus are written in its background step and read in its
	 * onPostExecute.
	 */
	String policyStatus, policyNo, downloadUrl;
	/**
	 * Created by onCreateDialog for id 0 and updated from PdfDownloadTask.onProgressUpdate.
	 */
	private ProgressDialog downloadDialog;

	public ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_customer_details_new);

		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());

		Intent intent = getIntent();
		policyNumber = intent.getStringExtra("POLICY_NO");
		agentCode = intent.getStringExtra("AGENT_CODE");
		agentName = intent.getStringExtra("AGENT_NAME");
		listType = intent.getStringExtra("LIST_TYPE");
		renewDate = intent.getStringExtra("RENEW_DATE");
		yearMonth = intent.getStringExtra("YEAR_MONTH");
		curMonth = intent.getIntExtra("CUR_MONTH", 0);
		curYear = intent.getIntExtra("CUR_YEAR", 0);
		curMonYr = intent.getStringExtra("CUR_MON_YR");

		homeButton = (ImageView)findViewById(R.id.btn_home);

		homeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				Intent intent = new Intent(getApplicationContext(), DashActivity.class);
				startActivity(intent);
				finish();
			}
		});

		queryHelper = new PolicyDatabaseHelper(CustomerInfoActivity.this);

		// The policy number is escaped and quoted so it cannot alter the statement
		String query = "SELECT insured_name, (case when (agent_code_one ='null') THEN agent_code_two ELSE agent_code_one  END) as agentcodae, (case when (agent_name_one ='null') THEN agent_name_two ELSE agent_name_one  END) as agentname, mobile_no, servicing_branch, product_name, policy_number, total_idv, manufacture, model, reg_no_one, year_of_manu FROM lvm_policy_details where policy_number="+DatabaseUtils.sqlEscapeString(String.valueOf(policyNumber));
		Log.d("QUERY________", query);

		cursor = queryHelper.runQuery(getApplicationContext(), query);

		Log.d("CUR_length___", ""+cursor.getCount());
		// Only the first matching row is shown; every getString read below assumes the query
		// returned at least one row.
		cursor.moveToFirst();

		typeface=Typeface.createFromAsset(getAssets(), "Fonts/a_lite.ttf");

		customerInfoTitle=(TextView)findViewById(R.id.cust_information);
		customerInfoTitle.setTypeface(typeface);

		customerNameLabel=(TextView)findViewById(R.id.tv_ttl_cust_name);
		customerNameLabel.setTypeface(typeface);

		emailLabel=(TextView)findViewById(R.id.tv_ttl_email);
		emailLabel.setTypeface(typeface);

		mobileLabel=(TextView)findViewById(R.id.tv_ttl_mobile);
		mobileLabel.setTypeface(typeface);

		branchLabel=(TextView)findViewById(R.id.tv_branch);
		branchLabel.setTypeface(typeface);

		agentNameLabel=(TextView)findViewById(R.id.tv_agent_name);
		agentNameLabel.setTypeface(typeface);

		agentCodeLabel=(TextView)findViewById(R.id.tv_agent_code);
		agentCodeLabel.setTypeface(typeface);

		policyDetailsLabel=(TextView)findViewById(R.id.tv_ttl_pol_det);
		policyDetailsLabel.setTypeface(typeface);

		policyTypeLabel=(TextView)findViewById(R.id.tv_ttl_pol_type);
		policyTypeLabel.setTypeface(typeface);

		policyNoLabel=(TextView)findViewById(R.id.tv_ttl_pol_no);
		policyNoLabel.setTypeface(typeface);

		modelLabel=(TextView)findViewById(R.id.tv_ttl_model);
		modelLabel.setTypeface(typeface);

		manufactureLabel=(TextView)findViewById(R.id.tv_ttl_manu);
		manufactureLabel.setTypeface(typeface);

		regNoLabel=(TextView)findViewById(R.id.tv_ttl_reg_no);
		regNoLabel.setTypeface(typeface);

		manufactureDateLabel=(TextView)findViewById(R.id.tv_ttl_manu_dt);
		manufactureDateLabel.setTypeface(typeface);

		totalIdvLabel=(TextView)findViewById(R.id.tv_ttl_tot_idv);
		totalIdvLabel.setTypeface(typeface);

		customerNameValue=(TextView)findViewById(R.id.tv_det_cust_name);
		customerNameValue.setTypeface(typeface);

		agentCodeValue=(TextView)findViewById(R.id.val_agent_code);
		agentCodeValue.setTypeface(typeface);

		emailValue=(TextView)findViewById(R.id.val_email);
		emailValue.setTypeface(typeface);

		mobileValue=(TextView)findViewById(R.id.val_mob);
		mobileValue.setTypeface(typeface);

		branchValue=(TextView)findViewById(R.id.val_branch);
		branchValue.setTypeface(typeface);

		policyTypeValue=(TextView)findViewById(R.id.val_policy_type);
		policyTypeValue.setTypeface(typeface);

		agentNameValue=(TextView)findViewById(R.id.val_agent_name);
		agentNameValue.setTypeface(typeface);

		policyNoValue=(TextView)findViewById(R.id.val_policy_no);
		policyNoValue.setTypeface(typeface);

		totalIdvValue=(TextView)findViewById(R.id.val_total_idv);
		totalIdvValue.setTypeface(typeface);

		manufactureValue=(TextView)findViewById(R.id.val_manufact);
		manufactureValue.setTypeface(typeface);

		modelValue=(TextView)findViewById(R.id.val_model);
		modelValue.setTypeface(typeface);

		regNoValue=(TextView)findViewById(R.id.val_reg_no);
		regNoValue.setTypeface(typeface);

		manufactureDateValue=(TextView)findViewById(R.id.val_manufact_dt);
		manufactureDateValue.setTypeface(typeface);

		callImage = (ImageView) findViewById(R.id.call_image);
		smsImage = (ImageView) findViewById(R.id.sms_image);
		shareImage = (ImageView) findViewById(R.id.share_image);
		backButton = (ImageView) findViewById(R.id.img_back);

		customerNameValue.setText(cursor.getString(cursor.getColumnIndex("insured_name")));
		agentCodeValue.setText(cursor.getString(cursor.getColumnIndex("agentcodae")));
		agentNameValue.setText(cursor.getString(cursor.getColumnIndex("agentname")));
		mobileValue.setText(cursor.getString(cursor.getColumnIndex("mobile_no")));
		branchValue.setText(cursor.getString(cursor.getColumnIndex("servicing_branch")));
		policyTypeValue.setText(cursor.getString(cursor.getColumnIndex("product_name")));
		policyNoValue.setText(cursor.getString(cursor.getColumnIndex("policy_number")));
		// Red marks the policy number as the tappable link that starts the PDF download.
		policyNoValue.setTextColor(Color.RED);

		policyNoValue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The shown text is used as the policy number, so it must still be the database
				// value here and not yet cleared by clearNullTexts.
				startPolicyDownload(policyNoValue.getText().toString());
			}
		});

		callImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_LONG).show();
			}
		});

		smsImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_LONG).show();
			}
		});

		shareImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_LONG).show();
			}
		});

		totalIdvValue.setText(cursor.getString(cursor.getColumnIndex("total_idv")));
		manufactureValue.setText(cursor.getString(cursor.getColumnIndex("manufacture")));
		modelValue.setText(cursor.getString(cursor.getColumnIndex("model")));
		regNoValue.setText(cursor.getString(cursor.getColumnIndex("reg_no_one")));
		manufactureDateValue.setText(cursor.getString(cursor.getColumnIndex("year_of_manu")));
		// Closed right after the last column read; the cursor is not used again.
		cursor.close();

		// Columns stored as the text "null" would otherwise show as that word; only these views
		// are checked.
		clearNullTexts(new TextView[]{mobileValue, branchValue, policyTypeValue, policyNoValue, totalIdvValue, manufactureValue, modelValue, regNoValue, manufactureDateValue});


		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Returns to the list with the same filter extras it was opened with, then
				// finishes so this screen is not left on the back stack.
				Intent intent = new Intent(getApplicationContext(), CustomerActivity.class);
				intent.putExtra("AGENT_CODE", agentCode);
				intent.putExtra("AGENT_NAME", agentName);
				intent.putExtra("LIST_TYPE", listType);
				intent.putExtra("RENEW_DATE", renewDate);
				intent.putExtra("YEAR_MONTH", yearMonth);
				intent.putExtra("CUR_MONTH", curMonth);
				intent.putExtra("CUR_YEAR", curYear);
				intent.putExtra("CUR_MON_YR", curMonYr);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Stores policyNo for both tasks and starts the status check; the status task builds its own
	 * URL from the same string resource, so the URL built here is only logged.
	 */
	private void startPolicyDownload(String policyNo)
	{
		String downLoadUrl = getResources().getString(R.string.download_pdf);
		downLoadUrl = downLoadUrl+"?policy_no="+policyNo;
		this.policyNo = policyNo;
		Log.d("URL______", downLoadUrl);
		new PolicyStatusTask().execute();
	}

	/**
	 * Id 0 is the only dialog: a non-cancelable horizontal progress bar that PdfDownloadTask shows
	 * with showDialog(0) and removes with dismissDialog(0).
	 */
	protected Dialog onCreateDialog(int id) 
	{
		switch (id) 
		{
		case 0:
			downloadDialog = new ProgressDialog(this);
			downloadDialog.setMessage("Downloading file..");
			downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			downloadDialog.setCancelable(false);
			downloadDialog.show();
			return downloadDialog;
		default:
			return null;
		}
	}

	/**
	 * Downloads the PDF from the URL passed to execute and writes it to
	 * ONTHEGO/policy_files/<policyNo>.pdf on external storage; a null result means success.
	 */
	class PdfDownloadTask extends AsyncTask<String, String, String> 
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showDialog(0);
		}

		@SuppressLint("SdCardPath")
		@Override
		protected String doInBackground(String... f_url) 
		{
			// Bytes read per loop pass, or -1 at end of stream.
			int count;
			InputStream input = null;
			OutputStream output = null;
			try 
			{
				URL url = new URL(f_url[0]);
				URLConnection connection = url.openConnection();
				connection.connect();

				// This is -1 when the server sends no length, and then no percentage is
				// published. A length of 0 also publishes no percentage.
				int lenghtOfFile = connection.getContentLength();
				Log.d("lenghtOfFile", ""+lenghtOfFile);

				Log.d("ANDRO_ASYNC", "Lenght of file: " + lenghtOfFile);

				// The body comes from a second stream opened by url.openStream, while the length
				// above came from the first connection.
				input = new BufferedInputStream(url.openStream());

				// Overwrites any earlier file for this policy; if the folder does not exist the
				// constructor throws and the task returns a failure text.
				output = new FileOutputStream(Environment.getExternalStorageDirectory().toString() + "/ONTHEGO/policy_files/"+policyNo+".pdf");					

				byte data[] = new byte[1024];

				// A long keeps total * 100 from overflowing an int for large files.
				long total = 0;

				while ((count = input.read(data)) != -1) 
				{
					total += count;
					// Example: 512 of 2048 bytes read gives 512 * 100 / 2048 = 25, published as
					// "25".
					if (lenghtOfFile > 0)
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					output.write(data, 0, count);
				}
				output.flush();
				// Closing here and again in finally is harmless; the finally calls matter when an
				// exception skips these lines.
				output.close();
				input.close();
			} 
			catch (Exception e) 
			{
				Log.e("ANDRO_ASYNC", "Download failed", e);
				return String.valueOf(e);
			}
			finally
			{
				closeQuietly(output);
				closeQuietly(input);
			}
			// A failure returns its description instead, so onPostExecute does not open the file.
			return null;
		}

		protected void onProgressUpdate(String... progress) 
		{
			Log.d("ANDRO_ASYNC", progress[0]);
			// Values come from the publishProgress call above and are whole percentages from 0 to
			// 100.
			downloadDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String file_url) 
		{
			// Removes the progress dialog on success and on failure before either outcome is
			// shown.
			dismissDialog(0);
			if (file_url != null) {
				Toast.makeText(getApplicationContext(), "Download failed.", Toast.LENGTH_LONG).show();
				return;
			}
			// Must match the path written in doInBackground, since only the policy number links
			// the two.
			String path = Environment.getExternalStorageDirectory().toString() + "/ONTHEGO/policy_files/"+policyNo+ ".pdf";
			Uri uri = Uri.fromFile(new File(path));
			openPdf(uri);
		}
	}

	/**
	 * Tries to open the file in any app that handles application/pdf; if none is installed, offers
	 * a store page for a PDF reader instead.
	 */
	private void openPdf(Uri uri) 
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(uri, "application/pdf");
		try {
			startActivity(intent);
		}   
		catch (ActivityNotFoundException e) 
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(CustomerInfoActivity.this);
			builder.setTitle("No Application Found");
			builder.setMessage("Download one from Android Market?");
			builder.setPositiveButton("Yes, Please", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent marketIntent = new Intent(Intent.ACTION_VIEW);
					marketIntent.setData(Uri.parse("market://details?id=com.adobe.reader"));
					startActivity(marketIntent);
				}
			});
			builder.setNegativeButton("No, Thanks", null);
			builder.create().show();
		}
	}

	/**
	 * Checks with the server whether the PDF can be downloaded before PdfDownloadTask is started,
	 * showing a blocking "Please wait" dialog meanwhile.
	 */
	public class PolicyStatusTask extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = new ProgressDialog(CustomerInfoActivity.this);
			progressDialog.setMessage("Please wait...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			HttpClientHelper httpClientHelper = new HttpClientHelper();

			// Saved to the shared field so onPostExecute can append the policy number to the same
			// URL.
			downloadUrl = getResources().getString(R.string.download_pdf);

			JSONObject jsonObject = new JSONObject();

			try
			{
				jsonObject.put("policy_no", policyNo);
			} 
			catch (JSONException e)
			{
				e.printStackTrace();
			}

			// The whole reply text is kept and compared in onPostExecute; the meaning of the
			// argument 2 is set inside HttpClientHelper.
			policyStatus =  httpClientHelper.postJson(downloadUrl,2,jsonObject.toString());
			Log.d("Policy Status", String.valueOf(policyStatus));
			return null;
		}
		@Override
		protected void onPostExecute(Void post)
		{
			super.onPostExecute(post);
			if(progressDialog.isShowing())
				progressDialog.dismiss();

			if(policyStatus == null){
				Toast.makeText(getApplicationContext(), "Download failed.", Toast.LENGTH_LONG).show();
			}else if(policyStatus.equalsIgnoreCase("null{\"d\":null}")){
				Toast.makeText(getApplicationContext(), "Policy not Available", Toast.LENGTH_LONG).show();
			}else if(policyStatus.equalsIgnoreCase("\"Entered Policy Number is of High Risk or Declined\"{\"d\":null}")){
				Toast.makeText(getApplicationContext(), "Policy Number is of High Risk or Declined", Toast.LENGTH_LONG).show();
			}else{
				new PdfDownloadTask().execute(downloadUrl+"?policy_no="+policyNo);				
			}

		}

	}

	/**
	 * Replaces the exact text "null" with an empty string; any other text, including "NULL" or an
	 * empty string, is left as it is.
	 */
	private void clearNullTexts(TextView[] textViews)
	{
		for (int i=0; i<textViews.length; i++)
		{
			TextView view = textViews[i];
			if(view.getText().toString().equals("null"))
				view.setText("");
		}
	}

	/**
	 * Closes a stream that may never have been opened; a failure to close is only logged, so it
	 * cannot replace the task's own result.
	 */
	private static void closeQuietly(Closeable closeable)
	{
		if (closeable == null)
			return;
		try
		{
			closeable.close();
		}
		catch (IOException e)
		{
			Log.w("ANDRO_ASYNC", "Close failed", e);
		}
	}

	@Override
	public void onBackPressed() 
	{
		// Sends the user back to the list with the same filter extras as the back icon, after the
		// default back handling.
		super.onBackPressed();
		Intent intent = new Intent(getApplicationContext(), CustomerActivity.class);
		intent.putExtra("AGENT_CODE", agentCode);
		intent.putExtra("AGENT_NAME", agentName);
		intent.putExtra("LIST_TYPE", listType);
		intent.putExtra("RENEW_DATE", renewDate);
		intent.putExtra("YEAR_MONTH", yearMonth);
		intent.putExtra("CUR_MONTH", curMonth);
		intent.putExtra("CUR_YEAR", curYear);
		intent.putExtra("CUR_MON_YR", curMonYr);
		startActivity(intent);
		finish();
	}
}
