/*
 * Turns an array of NavigationDrawerItems into drawer rows: getView inflates the row layout given
 * at construction and fills its icon and title from the item at the requested position.
 */
package mobile.quick.quote.slidingmenu.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.libertymotorapp.R;

import mobile.quick.quote.slidingmenu.model.NavigationDrawerItems;

/**
 * Custom Adapter to display items
 * in Navigation Drawer
 *
 */
public class DrawerItemCustomAdapter extends ArrayAdapter<NavigationDrawerItems> {

	Context mContext;
	int layoutResourceId;
	NavigationDrawerItems data[] = null;

	/**
	 * The context must be an Activity, since getView casts it to reach its layout inflater.
	 */
	public DrawerItemCustomAdapter( Context mContext, int layoutResourceId, NavigationDrawerItems[] data) {

		super(mContext, layoutResourceId, data);
		this.mContext = mContext;
		this.layoutResourceId = layoutResourceId;
		this.data = data;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		/*view부분*/
		LayoutInflater inflater = ((Activity)mContext).getLayoutInflater();
		// Passing parent with false applies its layout parameters without attaching the row,
		// because the list attaches the returned view itself.
		View listItem = inflater.inflate(layoutResourceId, parent, false);

		ImageView imageViewIcon = (ImageView)listItem.findViewById(R.id.imageViewIcon);
		TextView textViewName = (TextView)listItem.findViewById(R.id.textViewName);

		// Position indexes the array directly, so it must lie within data.
		NavigationDrawerItems folder = data[position];
        
		/*데이터 연결 부분*/
		imageViewIcon.setImageResource(folder.getIcon() );
		textViewName.setText( folder.getTitle() );
        
		return listItem;
	}

}
