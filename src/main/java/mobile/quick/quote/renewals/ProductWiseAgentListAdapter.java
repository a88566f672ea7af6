/*
 * Backs a list of per-agent rows, each labelled "name-code" with its total, done and pending
 * counts and a retention percentage rounded to the nearest whole number. The caller's list is held
 * as given and serves getCount, getItem and getItemId, which is just the position. getView
 * inflates a separate row_productwise_new_ret view for each position and gives its five text views
 * the a_lite font loaded once in the constructor. It then fills them from that entry, and the
 * widget fields are reassigned on every call.
 */
package mobile.quick.quote.renewals;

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

public class ProductWiseAgentListAdapter extends BaseAdapter implements View.OnClickListener {
	private Context _context;
	private ArrayList<AgentDetails> _user_details1 = new ArrayList<AgentDetails>();
	LayoutInflater inflater1;
    AgentDetails agent_details;
    private Typeface font;
    TextView product_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;
	public ProductWiseAgentListAdapter(Context context,ArrayList<AgentDetails> user_details) {
		// A null list makes this size() call throw, so the adapter cannot be built without a list.
		Log.d("adapter_length___",""+user_details.size());
        agent_details = new AgentDetails();
		_user_details1     = user_details; 
		_context  	= context;
        inflater1 = LayoutInflater.from(context);
        font         = Typeface.createFromAsset(_context.getAssets(),"Fonts/a_lite.ttf");
	}

	@Override
	public int getCount() {
		return _user_details1.size();
	}

	@Override
	public Object getItem(int position) {
		return _user_details1.get(position);
	} 

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {		
		// Rows are never recycled: convertView is ignored and a fresh view is inflated for each
		// position.
		View rowView = inflater1.inflate(R.layout.row_productwise_new_ret, null); 
		product_name = (TextView)rowView.findViewById(R.id.tv_product_name);
		product_name.setTypeface(font);

        tv_total1 = (TextView)rowView.findViewById(R.id.tv_total1);
        tv_total1.setTypeface(font);

        tv_done1 = (TextView)rowView.findViewById(R.id.tv_done1);
        tv_done1.setTypeface(font);

        tv_pend1 = (TextView)rowView.findViewById(R.id.tv_pend1);
        tv_pend1.setTypeface(font);

        tv_reten = (TextView)rowView.findViewById(R.id.tv_reten);
        tv_reten.setTypeface(font);

        product_name.setText(_user_details1.get(position).getAgentName()+"-"+
                _user_details1.get(position).getAgentCode());
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
        // The division runs only for a non-zero done count; otherwise "0" is shown. Example: done
        // 7, total 10 gives 700.0/10 = 70.0, displayed as 70.
        if(_user_details1.get(position).getRenIspaid()!=0){
            double irt_percen=(_user_details1.get(position).getRenIspaid()*100.0)
                    /_user_details1.get(position).getTotIspaid();
            tv_reten.setText(""+Math.round(irt_percen));
        }
        else{
            tv_reten.setText("0");
        }
        return rowView;
	}
	@Override
	public void onClick(View v){
		Log.v("CustomAdapter", "=====Row button clicked=====");		
	}
	
}
