/*
 * Feeds a Gallery widget with images decoded from an array of file paths, one ImageView per path,
 * and holds a page-selected callback supplied by its owner.
 */
package mobile.quick.quote.loginMotorPI.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryImageAdapter extends BaseAdapter {
	
	private Context context;
    private String[] imagePaths;
	public OnPageSelectedListener listener;
	    
    public GalleryImageAdapter(Context c,String[] pic,OnPageSelectedListener listener) {
        context = c;
        imagePaths=pic;
        this.listener=listener;
    }

	@Override
	public int getCount() {
		return imagePaths.length;
	}

	@Override
	public Object getItem(int position) {
		// Items are known by position alone, so getItem and getItemId both return the index, not a
		// path or a bitmap.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// A new ImageView is built and the file decoded at full size on every call, without
		// reusing convertView. If decodeFile cannot read the path it returns null and the view
		// shows nothing.
		ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePaths[position]));
        imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
        				ViewGroup.LayoutParams.FILL_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
		
	}
	
	public interface OnPageSelectedListener
	{
		void onPageSelected ( int position );
	}
	
}
