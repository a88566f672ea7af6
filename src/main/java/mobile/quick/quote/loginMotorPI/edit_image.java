/*
 * Previews a capture whose path arrives in the "filepath" extra, showing a decoded bitmap for
 * photos and a video thumbnail for any path containing ".mp4". On OK, SaveImageTask recompresses a
 * photo into the current lead's folder under .MoterPreinspection, deletes the original, renames
 * the compressed copy to the original name and then finishes the activity; a video is left where
 * it is. Retake deletes the file at imagePath and goes back. The database adapter opened in
 * onCreate is used by updateOtherPhotoCount and closed in onDestroy.
 */
package mobile.quick.quote.loginMotorPI;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.io.File;
import java.io.IOException;

import app.imagecache.ImageCacheWriter;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;

/**
 * Shows a captured photo or video for review. OK compresses photos into the lead folder and
 * closes when that is done; Retake deletes the capture.
 */
public class edit_image extends Activity implements View.OnClickListener{

	private DataBaseAdapterMotorPI dbAdapter;
	ProgressDialog progressDialog;
	String imagePath;
	/**
	 * Renames the file to <external files>/.MoterPreinspection/<leadId>/<imageName>, but only when
	 * that folder and the source both exist; the boolean from renameTo is not checked, so a failed
	 * rename leaves the file where it was.
	 */
	private void moveToLeadFolder(File toBeMoved, String imageName) {

		File targetDir = new File(getExternalFilesDir(null).getAbsolutePath(), ".MoterPreinspection");
		String targetDirText = targetDir.getPath()+File.separator+post_leads.leadId;
		targetDir = new File(targetDirText);
		
		if (targetDir.exists()) {
			File fileName = new File(targetDir, imageName);
			if (toBeMoved.exists()) {
				toBeMoved.renameTo(fileName);
			}
		}
	}

	private String tag=edit_image.class.getSimpleName();
	/**
	 * MINI_KIND asks for a small thumbnail; ThumbnailUtils returns null when no frame can be read,
	 * which leaves the ImageView empty.
	 */
	public Bitmap getVideoThumbnail(String filepath) {
		Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filepath, MediaStore.Images.Thumbnails.MINI_KIND);
		return  bitmap;
	}
	/**
	 * Stores photo_menu.photoCount as the lead's count on a separate thread, so the database write
	 * does not block the click that triggered it.
	 */
	public void updateOtherPhotoCount(){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				dbAdapter.updateCountStatus(post_leads.leadId, String.valueOf(photo_menu.photoCount));	
			
			}
		}).start();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.layout_edit_image);
		dbAdapter = new DataBaseAdapterMotorPI(this);
		dbAdapter.createDatabase();
		dbAdapter.open();
	    imagePath=getIntent().getStringExtra("filepath");
	    ImageView imageView=findViewById(R.id.img_edit);
	    Button btn_ok=findViewById(R.id.btn_ok);
	    Button btn_reTake=findViewById(R.id.btn_reTake);
	    btn_ok.setOnClickListener(this);
	    btn_reTake.setOnClickListener(this);
	    if(!imagePath.contains(".mp4")) {
			Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
			imageView.setImageBitmap(bitmap);
		}
		else{
			imageView.setImageBitmap(getVideoThumbnail(imagePath));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.btn_ok :

				if(!imagePath.contains(".mp4")) {
					// Only paths containing "otherPhoto" change the stored count, while the save
					// task runs for every photo.
					if(imagePath.contains("otherPhoto")){
						updateOtherPhotoCount();
					}
					new SaveImageTask().execute(imagePath);
					Toast.makeText(this,"Image Saved",Toast.LENGTH_SHORT).show();
				}
				else{
					Toast.makeText(this,"Video Saved",Toast.LENGTH_SHORT).show();
					super.onBackPressed();
				}
				break;
			case R.id.btn_reTake :
				File file=new File(imagePath);
				if (file.exists()) {
					if (file.delete()) System.out.println("file Deleted :" + imagePath);
					else System.out.println("file not Deleted :" + imagePath);
				}
				super.onBackPressed();
				break;
		}
	}

	@Override
	protected void onDestroy() {
		if (dbAdapter != null) {
			dbAdapter.close();
		}
		super.onDestroy();
	}
	private class SaveImageTask extends AsyncTask<String, String, File> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(edit_image.this);
			progressDialog.setMessage("Please wait");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		@Override
		protected File doInBackground(String... strings) {
			// The passed argument is not read; the task works on the imagePath field. The copy is
			// a JPEG at quality 30 named COMP_<original name>, so IMG_7.jpg becomes COMP_IMG_7.jpg
			// in the lead folder.
			File file = new File(imagePath);
			File image = null;
			try {
				File targetDir = new File(getExternalFilesDir(null).getAbsolutePath(), ".MoterPreinspection");
				image = new ImageCacheWriter(edit_image.this)
						.setQuality(30)
						.setCompressFormat(Bitmap.CompressFormat.JPEG)
						.setDirectory(targetDir.getPath() + File.separator + post_leads.leadId).cacheImage(file, "COMP_" + file.getName());

			} catch (IOException e) {
				e.printStackTrace();
				// Null tells onPostExecute to skip the delete-and-rename step, though the screen
				// still closes.
				return null;
			}
			return image;
		}

		@Override
		protected void onPostExecute(File file) {
			super.onPostExecute(file);
			progressDialog.dismiss();
			if (file != null)
				try {
					// The original is deleted first so the compressed copy can take its name; if
					// the delete fails, both files are kept and nothing is renamed.
					File toBeMoved = new File(imagePath);
					String fileName = toBeMoved.getName();
					if (toBeMoved.exists()) {
						if (toBeMoved.delete()) {
							System.out.println("file Deleted :" + file.getName());
							moveToLeadFolder(file, fileName);

						} else
							System.out.println("file not Deleted :" + file.getName());
					}
				}catch (RuntimeException e) {
					e.printStackTrace();
				}
			// The screen closes once the photo is saved, so the dialog is dismissed with it.
			finish();
		}
	}




}
