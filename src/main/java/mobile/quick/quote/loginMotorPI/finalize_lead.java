/*
 * Collects an inspection remark and a finger-drawn signature for the current lead, then on Submit
 * packages and uploads the lead folder. Submit deletes any old <leadId>.zip and writes the
 * signature PNG into the lead folder. When VID_<leadId>.mp4 is absent it zips and uploads at once;
 * when the video exists it starts VideoCompressTask and resumes in onResult. uploadLead sets the
 * lead status to "3" and saves the remark on a worker thread, starts uploadService with the zip
 * path, and the handler then dismisses the progress dialog. Started with any extras, the screen is
 * read-only, with no signature pad, a locked remark and a Home button.
 */
package mobile.quick.quote.loginMotorPI;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.libertymotorapp.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import mobile.quick.quote.loginMotorPI.VideoCompress.VideoCompressTask;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.service.uploadService;
import util.RuleRepository;
import util.ZipTask;

public class finalize_lead extends AppCompatActivity implements View.OnClickListener, VideoCompressTask.CompressCallback {

	/**
	 * Off-screen bitmap and its canvas that saveSignature writes out; both are created in the
	 * SignatureView constructor.
	 */
	Canvas signCanvas;
	Bitmap signBitmap;
	Paint strokePaint;
	/**
	 * One Path holds every stroke drawn so far and is never reset, so each new stroke is added to
	 * the same outline.
	 */
	Path strokePath;
	View signatureView;
	TextView statusView;
	EditText remarkInput;
	Button submitButton;
	private ProgressDialog progressDialog;
	private DataBaseAdapterMotorPI dbAdapter;
	SharedPreferences prefs;

	//SQLite upadateState
	private int uploadState=0;
	/**
	 * uploadState starts at 0, which matches neither constant; the handler picks its branch from
	 * it and ignores the message itself.
	 */
	private final int stateSaved=1,stateFinalized=2;

	private String[] statusOptions=new String[]{"Inspection Done / QC Pending"};
	/**
	 * Built on the main thread, so worker threads send it an empty message to reach the dialog and
	 * show messages.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler handler=new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (uploadState){
				case stateSaved:
					Toast.makeText(finalize_lead.this,"Lead Saved", Toast.LENGTH_LONG).show();
					new Thread(new Runnable() {

						@Override
						public void run() {
							// The state is set before the message is sent so that the next
							// handleMessage call takes the finalized branch and dismisses the
							// dialog.
							uploadState=stateFinalized;
							dbAdapter.updateLeadStatus(post_leads.leadId, "3");
							dbAdapter.setTableRemarkDetails(post_leads.leadId, remarkInput.getText().toString());
							handler.sendEmptyMessage(0);
						}
					}).start();

					// The zip sits beside the lead folder, so lead 42 gives <external
					// files>/.MoterPreinspection/42.zip.
					String absoluteFilePath = getExternalFilesDir(null).getAbsolutePath();
					String filePath = absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId + ".zip";
					Intent intent = new Intent(finalize_lead.this, uploadService.class);
					intent.putExtra("FILEPATH", filePath);
					intent.putExtra("LEADID", post_leads.leadId);
					intent.putExtra("POSITION", 0);
					intent.putExtra("CASE", 1);
					intent.putExtra("EMAIL", prefs.getString("emailId", ""));
					intent.putExtra("MOBILE_NUMBER", prefs.getString("mobileNumber", ""));
					intent.putExtra("DEFAULT_NUMBER", create_leads.data.getDefaultNumber());
					startService(intent);
					break;

				case stateFinalized:
					progressDialog.dismiss();
					RuleRepository.showMessage(finalize_lead.this,"Lead Finalized");
					break;
			}
		}
	};

	/**
	 * Looks for the raw video at <lead folder>/VID_<leadId>.mp4. Without it the folder is zipped
	 * and uploaded at once. With it, any compressed copy left by an earlier run is deleted and
	 * VideoCompressTask is started, which hands its output to onResult. The catch also takes
	 * UnsatisfiedLinkError, so a failure while starting the compressor still zips and uploads the
	 * folder with the raw video.
	 */
	private void compressVideoAndUpload(){
		String absoluteFilePath = getExternalFilesDir(null).getAbsolutePath();
		String videoFilePath = absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId+ File.separator + "VID_" + post_leads.leadId + ".mp4";
		String leadFilePath= absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId;
		File file=new File(videoFilePath);
		// The dialog is closed later by onResult, by the catch below or by the handler's finalized
		// branch.
		progressDialog.show();
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Saving and Uploading File");
		if(!file.exists()){
			 zipLeadFolder();
			 uploadLead();
		}
		else{
			try {
				String destinationFolderPath = getExternalFilesDir(null).getAbsolutePath()+File.separator+".MoterPreinspection"+File.separator+post_leads.leadId;
				File output=new File(destinationFolderPath, "VID_"+ "Compressed" + post_leads.leadId + ".mp4");
				if(output.exists()){
					output.delete();
				}
				new VideoCompressTask(this, this).execute(videoFilePath, leadFilePath);
				Log.d("Finalize_Lead","Video Compressed");
			}
			catch (Exception|UnsatisfiedLinkError ne){
				zipLeadFolder();
				uploadLead();
				progressDialog.dismiss();
				Log.e("VideoCompressError", "Error: " + ne);
			}
		}

	}



	/**
	 * Starts uploadService right after launching the worker thread, without waiting for the status
	 * and remark writes to finish.
	 */
	private void uploadLead(){
		Toast.makeText(finalize_lead.this,"Lead Saved", Toast.LENGTH_LONG).show();
		new Thread(new Runnable() {

			@Override
			public void run() {
				uploadState=stateFinalized;
				dbAdapter.updateLeadStatus(post_leads.leadId, "3");
				dbAdapter.setTableRemarkDetails(post_leads.leadId, remarkInput.getText().toString());
				handler.sendEmptyMessage(0);
			}
		}).start();

		String absoluteFilePath = getExternalFilesDir(null).getAbsolutePath();
		String filePath = absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId + ".zip";
		Intent intent = new Intent(finalize_lead.this, uploadService.class);
		intent.putExtra("FILEPATH", filePath);
		intent.putExtra("LEADID", post_leads.leadId);
		intent.putExtra("POSITION", 0);
		intent.putExtra("CASE", 1);
		intent.putExtra("EMAIL", prefs.getString("emailId", ""));
		intent.putExtra("MOBILE_NUMBER", prefs.getString("mobileNumber", ""));
		startService(intent);
	}
	/**
	 * Passes the lead folder as the single source and the same path plus ".zip" as the target, the
	 * file that Submit deletes beforehand and uploadLead sends.
	 */
	private void zipLeadFolder(){
		String[] src=new String[1];

		String destinationFolderPath = getExternalFilesDir(null).getAbsolutePath()+File.separator+".MoterPreinspection"+File.separator+post_leads.leadId;

		src[0]=destinationFolderPath;
       String dst=destinationFolderPath+".zip";
		ZipTask zipTask=new ZipTask(this);
		zipTask.zip(src,dst,post_leads.leadId);


	}
	/**
	 * Callback from VideoCompressTask with the compressed file's path. When a path is given and
	 * that output exists, the raw VID_<leadId>.mp4 is deleted. The folder is then zipped, and the
	 * output is renamed to VID_Compressed<leadId>.mp4 in the lead folder, the name
	 * compressVideoAndUpload clears on its next run. A null or empty path just zips the folder
	 * with the raw video. Both ways end in uploadLead.
	 */
	@Override
	public void onResult(String path){
		progressDialog.cancel();
		final String absoluteFilePath = getExternalFilesDir(null).getAbsolutePath();
		final String leadFilePath= absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId;
		if(!(path==null)&&!path.isEmpty()){
			File sourceFile=new File(path);
			if (sourceFile.exists()) {
				String sourcePath= absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId+ File.separator + "VID_" + post_leads.leadId + ".mp4";
				File fileDel=new File(sourcePath);
				fileDel.delete();
			}
			zipLeadFolder();
			File output=new File(path);
			output.renameTo(new File(leadFilePath,"VID_"+ "Compressed" + post_leads.leadId + ".mp4"));
		} else {
			zipLeadFolder();
		}
		uploadLead();

		Log.i("Silicompressor", "Path: " + path);
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_finalize_lead);
		// Source of the emailId and mobileNumber extras sent to uploadService; missing values are
		// sent as empty strings.
		prefs = getSharedPreferences("userDetails", MODE_PRIVATE);
		View view = LayoutInflater.from(this).inflate(R.layout.layout_custom_actionbar, null, false);
		TextView t = view.findViewById(R.id.title);
		t.setText(this.getTitle());
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowCustomEnabled(true);
		ab.setDisplayShowTitleEnabled(false);
		ab.setDisplayShowHomeEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setCustomView(view);

		dbAdapter = new DataBaseAdapterMotorPI(this);
		dbAdapter.createDatabase();
		dbAdapter.open();
		remarkInput = (EditText) findViewById(R.id.txt_inspectionRemark);
		statusView = (TextView) findViewById(R.id.txt_inspectionStatus);
		Button backBtn = (Button) findViewById(R.id.btn_back);
		Button saveBtn = (Button) findViewById(R.id.btn_save);
		submitButton = (Button) findViewById(R.id.btn_submit);
		LinearLayout signatureLayout = (LinearLayout) findViewById(R.id.layout_signature);
		progressDialog=new ProgressDialog(this);
		// get touch event on the finalise lead screen
		signatureView = new SignatureView(this);
		// draw pencil
		strokePaint = new Paint();
		strokePath = new Path();
		// The SignatureView built just above also created signBitmap and signCanvas, which
		// onTouchEvent and saveSignature draw into.
		signatureLayout.addView(signatureView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		backBtn.setOnClickListener(this);
		saveBtn.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		statusView.setOnClickListener(this);

		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
		strokePaint.setColor(Color.BLACK);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setStrokeJoin(Paint.Join.ROUND);
		strokePaint.setStrokeCap(Paint.Cap.ROUND);
		strokePaint.setStrokeWidth(2);
		// Any extras at all switch the screen to view-only; their values are not read here.
		if (getIntent().getExtras() != null) {
			submitButton.setText("Home");
			saveBtn.setVisibility(View.GONE);
			signatureLayout.setVisibility(View.GONE);
			findViewById(R.id.txt_signature).setVisibility(View.GONE);
			remarkInput.setInputType(InputType.TYPE_NULL);
			remarkInput.setEnabled(false);
			statusView.setOnClickListener(null);
		}
		statusView.setText("Inspection Done / QC Pending");
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (dbAdapter != null) {
			dbAdapter.close();
		}
		super.onDestroy();
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Before submitting, or in view-only mode, Up simply goes back; after a submit the label
		// is Home, and Up opens MainActivity and finishes.
		if (submitButton.getText().toString().equalsIgnoreCase("Submit")) {
			super.onBackPressed();
		} else if (getIntent().getExtras() != null) {
			super.onBackPressed();
		} else {
			startActivity(new Intent(finalize_lead.this, MainActivity.class));
			finish();
		}
		return super.onSupportNavigateUp();
	}

	// To get click event on the all control for motor screen
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {

			case R.id.btn_submit:
				// A remark is required for every Submit tap, including the later Home taps.
				if (!remarkInput.getText().toString().isEmpty()) {
					if (getIntent().getExtras() != null) {
						intent = new Intent(finalize_lead.this, MainActivity.class);
						startActivity(intent);
						finish();
					} else {
						if (submitButton.getText().toString().equals("Home")) {
							intent = new Intent(finalize_lead.this, MainActivity.class);
							startActivity(intent);
							finish();
						} else {
							// The label changes first, so a second tap goes to MainActivity
							// instead of uploading again.
							submitButton.setText("Home");
							remarkInput.setEnabled(false);
							statusView.setOnClickListener(null);
							String absoluteFilePath = getExternalFilesDir(null).getAbsolutePath();
							String filePath = absoluteFilePath + File.separator + ".MoterPreinspection" + File.separator + post_leads.leadId + ".zip";
							File zipFile=new File(filePath);
							// An archive from an earlier attempt is removed before the folder is
							// zipped again.
							if(zipFile.exists()){
								zipFile.delete();
							}
							// The signature is written before compression and zipping so the PNG
							// is in the lead folder when the folder is archived.
							saveSignature();
							compressVideoAndUpload();

						}
					}
				} else {
					RuleRepository.showMessage(this, "Please Add Inspection Remark");
				}
				break;
			case R.id.txt_inspectionStatus:
				showList(statusOptions, (TextView) v);
				break;
			case R.id.btn_back:
				onSupportNavigateUp();
				break;
			case R.id.btn_save:
				saveSignature();
				Toast.makeText(this, "Signature Saved", Toast.LENGTH_SHORT).show();
				break;
		}
	}

	/**
	 * Writes the drawn signature into the lead folder as IMG_signature_<leadId>.png, so that the
	 * lead's archive carries it. The path is drawn once more, as the bitmap trails it by one event.
	 */
	private void saveSignature() {
		signCanvas.drawPath(strokePath, strokePaint);
		File leadFolder = new File(getExternalFilesDir(null), ".MoterPreinspection" + File.separator + post_leads.leadId);
		// If the lead folder does not exist, opening the stream throws FileNotFoundException, an
		// IOException, so the error is printed and no PNG is written.
		try (FileOutputStream out = new FileOutputStream(new File(leadFolder, "IMG_signature_" + post_leads.leadId + ".png"))) {
			signBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Implement touch event on finalize lead screen for drawing
	class SignatureView extends View {

		/**
		 * Each MOVE event adds an entry, but every entry refers to the same shared strokePath and
		 * strokePaint, so the list grows with every move while onDraw only needs the last one.
		 */
		private ArrayList<StrokeData> strokes = new ArrayList<>();

		public SignatureView(Context context) {
			super(context);
			// Create bitmap and create canvas from bitmap
			signBitmap = Bitmap.createBitmap(820, 480,
					Bitmap.Config.ARGB_4444);

			// The bitmap has a fixed 820x480 size, so any part of the signature drawn beyond that
			// area on a larger view is not in the saved PNG.
			signCanvas = new Canvas(signBitmap);

			setBackgroundColor(Color.WHITE);

		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Nothing is shown until the first MOVE, because a bare DOWN adds no entry; drawing
			// the last entry draws the whole accumulated path.
			if (strokes.size() > 0) {
				StrokeData stroke = strokes.get(strokes.size() - 1);
				Path path = stroke.getPath();
				canvas.drawPath(path, strokes.get(strokes.size() - 1).getPaint());
			}
		}

		// implement touch event on canvas screen
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			StrokeData stroke = new StrokeData();
			// Each event paints the whole accumulated path onto the bitmap again, over the pixels
			// it already covered.
			signCanvas.drawPath(strokePath, strokePaint);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				// moveTo starts a new subpath so a fresh touch is not joined to the previous
				// stroke; with the round cap, the lineTo to the same point lets a tap leave a dot.
				strokePath.moveTo(event.getX(), event.getY());
				strokePath.lineTo(event.getX(), event.getY());
			} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
				strokePath.lineTo(event.getX(), event.getY());
				stroke.setPath(strokePath);
				stroke.setPaint(strokePaint);
				strokes.add(stroke);
			}
			invalidate();
			return true;
		}
	}

	// shows a selection dialog for the given options
	public void showList(final String[] listData, final TextView txtview) {
		// Shows the options in a non-cancelable dialog with the search title and field hidden. The
		// dialog closes only when an item is picked, and the status text changes only when the
		// passed view is the status field.
		final ArrayList<String> al = new ArrayList<String>(
				Arrays.asList(listData));
		final Dialog mBottomSheetDialog = new Dialog(this);
		mBottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mBottomSheetDialog.setContentView(R.layout.search_dialog);
		mBottomSheetDialog.setCancelable(false);
		TextView textTitle = (TextView) mBottomSheetDialog
				.findViewById(R.id.search_dialog_title);
		textTitle.setVisibility(View.GONE);
		final ListView lv = (ListView) mBottomSheetDialog
				.findViewById(R.id.search_list);
		EditText et = (EditText) mBottomSheetDialog
				.findViewById(R.id.search_edittext);
		et.setVisibility(View.GONE);

		lv.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, al));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				if (txtview.getId() == R.id.txt_inspectionStatus) {
					statusView.setText((String) lv.getItemAtPosition(arg2));
				}
				mBottomSheetDialog.dismiss();
			}
		});
		mBottomSheetDialog.show();
	}

	/**
	 * Holds references to a path and a paint, not copies, so later changes to them show through
	 * every stored entry.
	 */
	public class StrokeData {
		Path path;
		Paint paint;

		public Paint getPaint() {
			return paint;
		}

		public Path getPath() {
			return path;
		}

		public void setPaint(Paint paint) {
			this.paint = paint;
		}

		public void setPath(Path path) {
			this.path = path;
		}
	}

}
