/*
 * Shows one row per AgentDetails entry with a product name, total, done and pending counts and a
 * retention percentage, all in a font loaded from the app's assets. The list passed in is held by
 * reference, and getCount, getItem and getView all read it by position. getView inflates a fresh
 * row on every call and stores its text views in fields, so those fields only point at the most
 * recently built row.
 */
package mobile.quick.quote.status;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;

import mobile.quick.quote.model.AgentDetails;

public class AgentStatusAdapter extends BaseAdapter implements View.OnClickListener {
	private Context _context;
	private Typeface font;
	private ArrayList<AgentDetails> _user_details1 = new ArrayList<AgentDetails>();
	LayoutInflater inflater1;
	AgentDetails agent_details = new AgentDetails();
	ImageView agent_call, cust_list;
	TextView product_name, tv_total1, tv_done1, tv_pend1, tv_reten;

	public AgentStatusAdapter(Context context,
			ArrayList<AgentDetails> agent_details) {
		Log.d("adapter_length___", "" + agent_details.size());

		this._user_details1 = agent_details;
		this._context = context;
		inflater1 = LayoutInflater.from(_context);
		// The typeface is loaded once here and reused for every text view of every row.
		font = Typeface.createFromAsset(_context.getAssets(),
				"Fonts/a_lite.ttf");
	}

	@Override
	public int getCount() {
		return this._user_details1.size();
	}

	@Override
	public Object getItem(int position) {
		return this._user_details1.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = inflater1.inflate(R.layout.row_productwise_new_ret, null);
		product_name = (TextView) convertView.findViewById(R.id.tv_product_name);
		product_name.setTypeface(font);

		tv_total1 = (TextView) convertView.findViewById(R.id.tv_total1);
		tv_total1.setTypeface(font);

		tv_done1 = (TextView) convertView.findViewById(R.id.tv_done1);
		tv_done1.setTypeface(font);

		tv_pend1 = (TextView) convertView.findViewById(R.id.tv_pend1);
		tv_pend1.setTypeface(font);

		tv_reten = (TextView) convertView.findViewById(R.id.tv_reten);
		tv_reten.setTypeface(font);

		product_name.setText(_user_details1.get(position).getProductName());
		tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
		tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
		tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
		tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
				
		// Zero renewals short-circuit to "0"; otherwise retention is renewals times 100 over
		// total, e.g. 3 of 4 gives 300.0/4 = 75.0, shown as "75", and 2 of 3 gives 66.67, rounded
		// to "67".
		if(_user_details1.get(position).getRenIspaid()!=0){
			double retnPercent=(_user_details1.get(position).getRenIspaid()*100.0)/_user_details1.get(position).getTotIspaid(); 
			// Math.round returns a whole long, so no decimal point appears in the text.
			tv_reten.setText(""+Math.round(retnPercent));
		}else{
			tv_reten.setText("0");
		}

		return convertView;
	}

	@Override
	public void onClick(View view) {
		// A click only writes a log entry.
		Log.v("CustomAdapter", "=====Row button clicked=====");
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes whenever its place in the list does.
		return position;
	}

}
