/*
 * Adapts a list of AgentDetails to rows showing customer name, amount, start date, policy type and
 * a paid marker. Each getView call inflates a fresh row and binds it from the item at that
 * position, so the TextView and ImageView fields only hold the most recently built row.
 */
package mobile.quick.quote.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;

import mobile.quick.quote.model.AgentDetails;

public class CustomerListAdapter extends BaseAdapter implements OnClickListener{

	private Context context;

	LayoutInflater inflater; 

	TextView customerNameView,amountView,startDateView,policyTypeView;

	ImageView paidIndicator;	
	AgentDetails agentDetails;

	/**
	 * Holds the list passed to the constructor, not a copy, so getCount and getView reflect later
	 * changes to that list.
	 */
	private ArrayList<AgentDetails> agents= new ArrayList<AgentDetails>();

	private Typeface typeface;

	public CustomerListAdapter(Context context, ArrayList<AgentDetails> arrayList)
	{
		Log.d("adapter_length___", ""+arrayList.size());
		
		agentDetails = new AgentDetails();

		this.agents = arrayList;

		this.context = context;

		this.inflater = LayoutInflater.from(context);

		typeface=Typeface.createFromAsset(this.context.getAssets(), "Fonts/a_lite.ttf");
	}

	@Override
	public int getCount() {
		return agents.size();
	}

	@Override
	public Object getItem(int position) {
		return agents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so ids change when items are inserted or removed.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is not reused, so every call inflates a new row even when a recycled one
			// is offered.
			View vi = inflater.inflate(R.layout.row_customer_new, null);

			customerNameView=(TextView)vi.findViewById(R.id.tv_cust_name);
			customerNameView.setTypeface(typeface);

			amountView=(TextView)vi.findViewById(R.id.tv_amount);
			amountView.setTypeface(typeface);

			startDateView=(TextView)vi.findViewById(R.id.tv_startdate);
			startDateView.setTypeface(typeface);

			policyTypeView=(TextView)vi.findViewById(R.id.tv_pol_type);
			policyTypeView.setTypeface(typeface);

			paidIndicator=(ImageView)vi.findViewById(R.id.img_ispaid);

			customerNameView.setText(agents.get(position).getCustName());
			amountView.setText(agents.get(position).getAmount());
			startDateView.setText(agents.get(position).getStartDate());
			policyTypeView.setText(agents.get(position).getPolicyType());
			// "Y" shows a green dot and "N" a red one; any other value leaves the row's default
			// background.
			if(agents.get(position).getIsPaid().equals("Y")){
				paidIndicator.setBackgroundResource(R.drawable.ic_dot_green);
			}
			else if(agents.get(position).getIsPaid().equals("N")){
				paidIndicator.setBackgroundResource(R.drawable.ic_dot_red);
			}
			
		return vi;
	}

	@Override
	public void onClick(View v) 
	{
		// Only logs; the shown code never registers this adapter as a click listener on any row
		// view.
		Log.v("CustomAdapter", "=====Row button clicked=====");
	}
}
