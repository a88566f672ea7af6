/*
 * Hub screen for a lead's vehicle inspection captures. Each capture button opens preview_image_new
 * with a TITLE naming the shot, and each shot's status label is shown whenever its file exists in
 * the lead folder under the app's external files directory. onCreate opens the database and loads
 * the stored photoCount on a worker thread, and onResume re-checks the files each time the screen
 * comes to the front. Finalize writes photoCount back on a worker thread; resultHandler then
 * dismisses the progress dialog on the main thread and, for that path only, opens finalize_lead.
 * An Intent with extras puts the screen in a view-only mode with the capture section hidden.
 */
package mobile.quick.quote.loginMotorPI;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.libertymotorapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dialogs.MessageDialog;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;

@SuppressWarnings("deprecation")
public class photo_menu extends AppCompatActivity implements View.OnClickListener {
	/**
	 * Kept so refreshPhotoStatus can switch the other-photo icon once the first such photo exists.
	 */
	ImageButton otherPhotoButton;
	TextView frontStatus;
	TextView rearStatus;
	TextView rhsStatus;
	TextView lhsStatus;
	TextView odometerStatus;
	TextView chassisStatus;
	TextView engineStatus;
	TextView otherStatus;
	TextView videoStatus;
	TextView rcStatus;
	TextView pypStatus;
	/**
	 * Opened in onCreate and closed in onDestroy; also used by the worker threads started in
	 * onCreate and finishProcess.
	 */
	private DataBaseAdapterMotorPI dbAdapter;
	String loginStartTime;
	SharedPreferences prefs;

	/**
	 * Checks camera, storage, location and audio, plus the three media-read permissions from API
	 * 33 on, and requests every missing one in a single dialog with request code 1. Returns true
	 * only when nothing was missing; the user's answer arrives later in
	 * onRequestPermissionsResult, not here.
	 */
	private boolean checkPermissions() {
		int result;
		int result1;
		int result2;
		int result3;

		List<String> listPermissionsNeeded = new ArrayList<>();

		result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
		result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
		result3 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

		if (result != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.CAMERA);
		}
		if (result1 != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (result2 != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}
		if (result3 != PackageManager.PERMISSION_GRANTED) {
			listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
		}
		if (Build.VERSION.SDK_INT >= 33) {
			int result7;
			int result8;
			int result9;
			result7 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
			result8 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
			result9 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO);
			if (result7 != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_IMAGES);
			}
			if (result8 != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_VIDEO);
			}
			if (result9 != PackageManager.PERMISSION_GRANTED) {
				listPermissionsNeeded.add(Manifest.permission.READ_MEDIA_AUDIO);
			}
		}
		if (!listPermissionsNeeded.isEmpty()) {
			ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
			return false;
		}

		return true;

	}

	/**
	 * The TITLE extra names the shot; refreshPhotoStatus looks for files built from the same names
	 * through getPhotoPath.
	 */
	private void openPreview(String title) {
		Intent lead = new Intent(this, preview_image_new.class);

		lead.putExtra("TITLE", title);

		startActivity(lead);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_home:
			Intent i = new Intent(photo_menu.this, MainActivity.class);
			startActivity(i);
			break;
		case R.id.btn_gallery: {
			// listPhotos returns null for a missing or empty lead folder, so the gallery opens
			// only when at least one file is there; the call also resets photo_gallery's static
			// captions.
			if (photo_gallery.listPhotos(getPhotoFolder()) != null) {
				Intent gallery = new Intent(this, photo_gallery.class);
				startActivity(gallery);
			} else {
				Toast.makeText(this, "Galley Empty", Toast.LENGTH_SHORT).show();
			}

			break;
		}

		case R.id.btn_nextFinalize:
			// In view-only mode isVideoRecorded is always true, so this check only blocks in
			// normal capture mode.
			if (!isVideoRecorded()) {
				MessageDialog.show(photo_menu.this,
						"Please Record PI Video As Per Instructions To Proceed.");
				break;
			}
			// The dialog stays up until resultHandler handles the message from finishProcess; the
			// 0 passed as the message object is non-null once boxed, so it triggers the finalize
			// screen.
			progressDialog.show();
			finishProcess(0);
			break;

		default:
			// the photo limit is checked before any permission request
			if (v.getId() == R.id.btn_otherPhoto && photoCount >= 6) {
				MessageDialog.show(this, "Max. 6 Photos can be added in Other Photos");
				break;
			}
			int sdkVersion = Build.VERSION.SDK_INT;
			// Below API 23, permissions are granted at install time, so the preview opens without
			// checkPermissions.
			if (sdkVersion < 23) {
				switch (v.getId()) {
				case R.id.btn_frontPhoto:
					openPreview("frontSide");
					break;
				case R.id.btn_lhsPhoto:
					openPreview("lhsSide");
					break;
				case R.id.btn_rearPhoto:
					openPreview("rearSide");
					break;
				case R.id.btn_rhsPhoto:
					openPreview("rhsSide");
					break;
				case R.id.btn_odometerPhoto:
					openPreview("odometer");
					break;
				case R.id.btn_chassisPhoto:
					openPreview("chassis");
					break;
				case R.id.btn_enginePhoto:
					openPreview("engine");
					break;
				case R.id.btn_otherPhoto:
					openPreview("otherPhoto");
					break;
				case R.id.btn_rc:
					openPreview("rc");
					break;
				case R.id.btn_pyp:
					openPreview("pyp");
					break;

				case R.id.btn_video:
					openPreview("Video");
					break;

				}

			} else {
				// When every permission is already held, the preview opens at once.
				if (checkPermissions()) {
					switch (v.getId()) {
					case R.id.btn_frontPhoto:
						openPreview("frontSide");
						break;
					case R.id.btn_lhsPhoto:
						openPreview("lhsSide");
						break;
					case R.id.btn_rearPhoto:
						openPreview("rearSide");
						break;
					case R.id.btn_rhsPhoto:
						openPreview("rhsSide");
						break;
					case R.id.btn_odometerPhoto:
						openPreview("odometer");
						break;
					case R.id.btn_chassisPhoto:
						openPreview("chassis");
						break;
					case R.id.btn_enginePhoto:
						openPreview("engine");
						break;
					case R.id.btn_otherPhoto:
						openPreview("otherPhoto");
						break;
					case R.id.btn_rc:
						openPreview("rc");
						break;
					case R.id.btn_pyp:
						openPreview("pyp");
						break;

					case R.id.btn_video:
						openPreview("Video");
						break;

					}

				} else {
					// After a request was just raised, API 33 and above still opens the preview
					// while the dialog is pending; on API 23 to 32 the tap does nothing and has to
					// be repeated after granting.
					if (sdkVersion >= 33) {
						switch (v.getId()) {
						case R.id.btn_frontPhoto:
							openPreview("frontSide");
							break;
						case R.id.btn_lhsPhoto:
							openPreview("lhsSide");
							break;
						case R.id.btn_rearPhoto:
							openPreview("rearSide");
							break;
						case R.id.btn_rhsPhoto:
							openPreview("rhsSide");
							break;
						case R.id.btn_odometerPhoto:
							openPreview("odometer");
							break;
						case R.id.btn_chassisPhoto:
							openPreview("chassis");
							break;
						case R.id.btn_enginePhoto:
							openPreview("engine");
							break;
						case R.id.btn_otherPhoto:
							openPreview("otherPhoto");
							break;
						case R.id.btn_rc:
							openPreview("rc");
							break;
						case R.id.btn_pyp:
							openPreview("pyp");
							break;

						case R.id.btn_video:
							openPreview("Video");
							break;

						}
					}

				}

			}
		}
	}

	/**
	 * Walks the shot names in a fixed order where index i selects the matching label, so the array
	 * order and the if-chain must change together. A label is VISIBLE when its file exists and
	 * INVISIBLE otherwise, which keeps its space in the layout.
	 */
	private void refreshPhotoStatus() {

		String[] photoTypes = { "frontSide", "lhsSide", "rearSide", "rhsSide", "odometer", "chassis", "engine",
				"otherPhoto", "video", "rc", "pyp" };

		for (int i = 0; i < photoTypes.length; i++) {
			String path = getPhotoPath(photoTypes[i]);
			File f = new File(path);
			if (i == 0) {
				if (f.exists()) {
					frontStatus.setVisibility(View.VISIBLE);
				} else {
					frontStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 1) {
				if (f.exists()) {
					lhsStatus.setVisibility(View.VISIBLE);
				} else {
					lhsStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 2) {
				if (f.exists()) {
					rearStatus.setVisibility(View.VISIBLE);
				} else {
					rearStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 3) {
				if (f.exists()) {
					rhsStatus.setVisibility(View.VISIBLE);
				} else {
					rhsStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 4) {
				if (f.exists()) {
					odometerStatus.setVisibility(View.VISIBLE);
				} else {
					odometerStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 5) {
				if (f.exists()) {
					chassisStatus.setVisibility(View.VISIBLE);
				} else {
					chassisStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 6) {
				if (f.exists()) {
					engineStatus.setVisibility(View.VISIBLE);
				} else {
					engineStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 7) {
				if (f.exists()) {
					otherStatus.setVisibility(View.VISIBLE);
					// Shows the stored count against the limit of 6, e.g. Add More(2/6), and
					// switches the button to the add-image icon.
					otherStatus.setText("Add More(" + String.valueOf(photoCount) + "/6)");
					otherPhotoButton.setImageResource(R.drawable.ic_add_image);
				} else {
					otherStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 8) {
				// The video uses its own name, VID_<leadId>.mp4 in the lead folder, so the path
				// getPhotoPath built for index 8 is not used.
				String videoRecordingPath = getExternalFilesDir(null).getAbsolutePath() + File.separator
						+ ".MoterPreinspection" + File.separator + post_leads.leadId + File.separator + "VID_"
						+ post_leads.leadId + ".mp4";
				File tempvideoT = new File(videoRecordingPath);
				if (tempvideoT.exists()) {
					videoStatus.setVisibility(View.VISIBLE);
				} else {
					videoStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 9) {
				if (f.exists()) {
					rcStatus.setVisibility(View.VISIBLE);
				} else {
					rcStatus.setVisibility(View.INVISIBLE);
				}
			} else if (i == 10) {
				if (f.exists()) {
					pypStatus.setVisibility(View.VISIBLE);
				} else {
					pypStatus.setVisibility(View.INVISIBLE);
				}
			}

		}

	}

	/**
	 * The folder path ends with a separator. The empty fallback, used when external storage is
	 * unavailable, names no directory, so listPhotos returns null and the gallery button shows the
	 * empty toast.
	 */
	private String getPhotoFolder() {

		File folder = getExternalFilesDir(null);
		if (folder != null) {
			return folder.getAbsolutePath() + File.separator + ".MoterPreinspection" + File.separator
					+ post_leads.leadId + File.separator;
		} else {
			return "";
		}

	}

	/**
	 * For leadId 42 and frontSide the path ends in .MoterPreinspection/42/IMG_frontSide_42.jpg;
	 * the empty fallback names no existing file, so the label stays hidden.
	 */
	private String getPhotoPath(String selectedPhoto) {
		File folder = getExternalFilesDir(null);
		if (folder != null) {
			return folder.getAbsolutePath() + File.separator + ".MoterPreinspection" + File.separator
					+ post_leads.leadId + File.separator + "IMG_" + selectedPhoto + "_" + post_leads.leadId + ".jpg";
		} else {
			return "";
		}

	}

	ProgressDialog progressDialog;

	/**
	 * Count of other photos, loaded from the database in onCreate and written back by
	 * finishProcess; it is static, so if the query returns no row the previous value is kept.
	 */
	public static int photoCount = 0;

	/**
	 * Runs on the main thread, so the dialog and the activity start are handled there. A message
	 * with a null obj, as sent by the count load in onCreate, only dismisses the dialog; a
	 * non-null obj from finishProcess also opens finalize_lead, adding PROCESS LEAD when this
	 * screen was started with extras.
	 */
	@SuppressLint("HandlerLeak")
	private final Handler resultHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			progressDialog.dismiss();
			if (msg.obj != null) {
				Intent finalize = new Intent(photo_menu.this, finalize_lead.class);
				if(getIntent().getExtras()!=null){
					finalize.putExtra("PROCESS LEAD", "TRUE");
				}
				startActivity(finalize);
			}
		}
	};

	/**
	 * popup only travels as msg.obj, and any value marks the message as coming from finalize.
	 */
	public void finishProcess(final int popup) {
		Thread thread = new Thread(new Runnable() {
			public void run() {
				dbAdapter.updateCountStatus(post_leads.leadId, String.valueOf(photoCount));
				Message msg = new Message();
				msg.obj = popup;
				resultHandler.sendMessage(msg);
			}
		});
		thread.start();
	}
	
	
	/**
	 * With extras the video counts as done; otherwise the answer depends on the video label that
	 * refreshPhotoStatus set in onResume, and isShown is also false when any ancestor view is
	 * hidden.
	 */
	public boolean isVideoRecorded(){
		if(getIntent().getExtras()!=null){
			return true;
		}else if(videoStatus.isShown()){
			return true;
		}else{
			return false;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 is handled, with a separate toast for saved, cancelled and any other
		// result.
		if (requestCode == 2) {
			if (resultCode == RESULT_OK) {
				Toast.makeText(this, "Video saved", Toast.LENGTH_LONG).show();
			} else if (resultCode == RESULT_CANCELED) {
				Toast.makeText(this, "Video recording cancelled.", Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(this, "Failed to record video", Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_photo_menu);

		// The database is created if needed and opened before the worker thread below queries it.
		dbAdapter = new DataBaseAdapterMotorPI(this);
		dbAdapter.createDatabase();
		dbAdapter.open();

		prefs = getSharedPreferences("userDetails", MODE_PRIVATE);
		loginStartTime = prefs.getString("loginstartTime", null);

		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		progressDialog.setMessage("Please Wait");

		LayoutInflater inflator = LayoutInflater.from(this);
		View v = inflator.inflate(R.layout.layout_custom_actionbar, null);
		((TextView) v.findViewById(R.id.title)).setText(getTitle());

		// assign the view to the actionbar

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayShowCustomEnabled(true);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowHomeEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setCustomView(v);

		Button btnHome = (Button) findViewById(R.id.btn_home);
		Button btnFinalize = (Button) findViewById(R.id.btn_nextFinalize);
		LinearLayout cameraLayout = (LinearLayout) findViewById(R.id.layout_cameraPhoto);

		ImageButton btnFrontPhotoSide = (ImageButton) findViewById(R.id.btn_frontPhoto);
		ImageButton btnLhsPhotoSide = (ImageButton) findViewById(R.id.btn_lhsPhoto);
		ImageButton btnRearPhotoSide = (ImageButton) findViewById(R.id.btn_rearPhoto);
		ImageButton btnRhsPhotoSide = (ImageButton) findViewById(R.id.btn_rhsPhoto);
		ImageButton btnOdometerPhoto = (ImageButton) findViewById(R.id.btn_odometerPhoto);
		ImageButton btnChassisPhoto = (ImageButton) findViewById(R.id.btn_chassisPhoto);
		ImageButton btnEnginePhoto = (ImageButton) findViewById(R.id.btn_enginePhoto);
		ImageButton btnOtherPhoto = (ImageButton) findViewById(R.id.btn_otherPhoto);
		otherPhotoButton = btnOtherPhoto;

		Button btnVideo = (Button) findViewById(R.id.btn_video);
		ImageButton btnRC = (ImageButton) findViewById(R.id.btn_rc);
		ImageButton btnPYP = (ImageButton) findViewById(R.id.btn_pyp);
		ImageButton btnGallery = (ImageButton) findViewById(R.id.btn_gallery);
		frontStatus = (TextView) findViewById(R.id.txt_frontPhotoStatus);
		rearStatus = (TextView) findViewById(R.id.txt_rearPhotoStatus);
		lhsStatus = (TextView) findViewById(R.id.txt_lhsPhotoStatus);
		rhsStatus = (TextView) findViewById(R.id.txt_rhsPhotoStatus);
		odometerStatus = (TextView) findViewById(R.id.txt_odometerPhotoStatus);
		engineStatus = (TextView) findViewById(R.id.txt_enginePhotoStatus);
		chassisStatus = (TextView) findViewById(R.id.txt_chassisPhotoStatus);
		otherStatus = (TextView) findViewById(R.id.txt_otherPhotoStatus);
		videoStatus = (TextView) findViewById(R.id.txt_videoStatus);
		rcStatus = (TextView) findViewById(R.id.txt_rcStatus);
		pypStatus = (TextView) findViewById(R.id.txt_pypStatus);

		// Shown here and dismissed by resultHandler when the count load posts its empty message.
		progressDialog.show();
		Thread b = new Thread(new Runnable() {
			public void run() {
				Cursor cursor = dbAdapter.getPhotoCount(post_leads.leadId);
				// A missing row leaves photoCount at its previous value, and a non-numeric value
				// resets it to 0.
				if (cursor != null && cursor.getCount() > 0) {
					cursor.moveToFirst();
					try {
						photoCount = Integer
								.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("photoCount")));
					} catch (NumberFormatException e) {
						photoCount = 0;
					}

				}
				if (cursor != null) {
					cursor.close();
				}
				resultHandler.sendEmptyMessage(0);
			}
		});
		b.start();

		btnFinalize.setOnClickListener(this);
		btnGallery.setOnClickListener(this);

		// In view-only mode only finalize and gallery were wired above, so home and the capture
		// buttons get no listener, and GONE takes the capture section out of the layout.
		if (getIntent().getExtras() != null) {
			cameraLayout.setVisibility(View.GONE);
			return;
		}
		btnHome.setOnClickListener(this);
		btnFrontPhotoSide.setOnClickListener(this);
		btnLhsPhotoSide.setOnClickListener(this);
		btnRearPhotoSide.setOnClickListener(this);
		btnRhsPhotoSide.setOnClickListener(this);
		btnOdometerPhoto.setOnClickListener(this);
		btnChassisPhoto.setOnClickListener(this);
		btnEnginePhoto.setOnClickListener(this);
		btnOtherPhoto.setOnClickListener(this);
		btnVideo.setOnClickListener(this);
		btnRC.setOnClickListener(this);
		btnPYP.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Rechecked on every resume, so the labels pick up files written while another screen was
		// in front.
		refreshPhotoStatus();
	}

	@Override
	protected void onDestroy() {
		// Closed here to match the open in onCreate.
		if (dbAdapter != null) {
			dbAdapter.close();
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
		case 1:
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0)
				if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				}
		}
	}

	@Override
	public boolean onSupportNavigateUp() {
		// Up navigation is handled as a back press.
		this.onBackPressed();
		return super.onSupportNavigateUp();
	}

}
