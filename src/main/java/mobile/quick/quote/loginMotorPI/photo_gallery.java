/*
 * Shows the photos stored for the current lead as a large preview, a thumbnail strip, a page
 * counter and a caption. listPhotos scans the lead folder and, as a side effect, fills the shared
 * static captions array, so it must run before captions is read. onCreate keeps the paths in the
 * static photoPaths, decodes the first file into the preview and hands the list to
 * GalleryImageAdapter. Selecting a gallery item updates the counter and caption through
 * onPageSelected, while the next and previous buttons step currentIndex and decode the preview
 * again.
 */
package mobile.quick.quote.loginMotorPI;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.io.File;

import mobile.quick.quote.loginMotorPI.adapter.GalleryImageAdapter;

public class photo_gallery extends Activity implements GalleryImageAdapter.OnPageSelectedListener,View.OnClickListener


{
	
	/**
	 * Absolute paths of the listed files, with index i paired with captions[i]; null until
	 * onCreate finds at least one file.
	 */
	static String[] photoPaths;
	private String getPhotoDirectory()
	{
		return getExternalFilesDir(null).getAbsolutePath()+File.separator+".MoterPreinspection"+File.separator+post_leads.leadId+File.separator;
	}
    static String[] captions;
    
    /**
     * Returns one path per directory entry, or null when the folder is missing, unreadable or
     * empty, and replaces captions on every non-null call. File.listFiles gives no guaranteed
     * order, so index 0 is whichever entry comes first.
     */
    public static String[] listPhotos(String path)
    {
    	File f=new File(path);
    	File[] files=f.listFiles();
    	if(f.listFiles()!=null && f.listFiles().length>0)
    	{
    		String[] photoPath= new String[f.listFiles().length];
    		captions= new String[f.listFiles().length];
    		for(int i=0; i<f.listFiles().length;i++)
    		{
    			photoPath[i]=path+File.separator+files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf("/")+1);
    			// The caption is the second underscore-separated part of the file name in upper
    			// case: IMG_frontSide_42.jpg gives FRONTSIDE, and VID_42.mp4 gives 42.MP4.
    			captions[i]=files[i].getAbsolutePath().substring(files[i].getAbsolutePath().lastIndexOf("/")+1).split("_")[1].toUpperCase();
    			
    		}
    		
    		
    		return photoPath;
    	}
    	else
    	{
    		return null;
    	}
    }
    ImageView imagePreview;
    TextView countText;
    TextView titleText;
	
	@Override

    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_photo_gallery);
        Gallery gallery = (Gallery) findViewById(R.id.galleryLead);
        imagePreview=(ImageView)findViewById(R.id.imageView);
        countText=(TextView)findViewById(R.id.txt_count);  
        titleText=(TextView)findViewById(R.id.txt_title);  
        
        ImageButton btnNext= (ImageButton)findViewById(R.id.btn_next);
        ImageButton btnPrev= (ImageButton)findViewById(R.id.btn_prev);
        
        
        
        
        // Cleared so the static arrays from an earlier visit are not shown when this lead's folder
        // is empty.
        photoPaths=null;
        captions=null;
        gallery.setSpacing(1);
        
        btnNext.setOnClickListener(this);
        btnPrev.setOnClickListener(this);
        // Each listPhotos call rescans the folder and replaces captions, so captions reflects the
        // most recent scan.
        if(listPhotos(getPhotoDirectory())!=null)
        {
        	photoPaths=listPhotos(getPhotoDirectory());
        	Bitmap myBitmap = BitmapFactory.decodeFile(photoPaths[0]);
        	imagePreview.setImageBitmap(myBitmap);
        	gallery.setAdapter(new GalleryImageAdapter(this, listPhotos(getPhotoDirectory()),this));
        	// The page shown is the gallery's selected item, not the last view the adapter made.
        	gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        		@Override
        		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        			// Gallery positions are 0-based but onPageSelected takes a 1-based page, e.g.
        			// position 2 shows 3/n.
        			onPageSelected(position + 1);
        		}

        		@Override
        		public void onNothingSelected(AdapterView<?> parent) {
        		}
        	});
        	countText.setText("1/"+photoPaths.length);
        	titleText.setText(captions[0]);
        }
        else
        {
        	
        	Toast.makeText(this, "Galley Erro", Toast.LENGTH_SHORT).show();
        }
        

    }
	/**
	 * pos is 1-based; it is printed as is in the counter and shifted back by one to index
	 * captions.
	 */
	@Override
	public void onPageSelected(int pos) {
		countText.setText(pos+"/"+photoPaths.length);
		titleText.setText(captions[pos-1]);
	}
	/**
	 * Index of the image in the large preview for the next and previous buttons; it starts at 0 to
	 * match photoPaths[0] decoded in onCreate and moves independently of the gallery selection.
	 */
	int currentIndex=0;
	@Override
	public void onClick(View view) {
		Bitmap myBitmap=null;
		switch(view.getId())
		{
		case R.id.btn_next:
		{
			
			// The null check covers an empty folder, where onCreate left photoPaths null; with 4
			// photos, next stops once currentIndex is 3.
			if(photoPaths != null && photoPaths.length - 1 > currentIndex)
			{
				currentIndex++;
				myBitmap=BitmapFactory.decodeFile(photoPaths[currentIndex]);
				
				imagePreview.setImageBitmap(myBitmap);
			}
			
		}break;
		case R.id.btn_prev:
		{
			// currentIndex only rises above 0 after a next step that found photoPaths non-null, so
			// no null check is needed here.
			if(currentIndex>0)
			{
				currentIndex--;
				myBitmap=BitmapFactory.decodeFile(photoPaths[currentIndex]);
				
				imagePreview.setImageBitmap(myBitmap);
			}
			
		}break;
		}
		
		
		
	}

}
