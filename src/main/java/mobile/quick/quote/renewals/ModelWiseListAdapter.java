/*
 * Lists one row per AgentDetails entry, keyed by its model value: the model name, total, done,
 * pending, and the done-to-total percentage rounded to a whole number. It reuses the
 * row_productwise_new_ret layout, putting the model in the tv_product_name view. Each getView call
 * inflates a new row, sets the a_lite font (loaded once in the constructor) on all five text
 * views, and fills them from the entry at that position. The text view fields keep only the latest
 * row's views.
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

public class ModelWiseListAdapter extends BaseAdapter implements View.OnClickListener {
	private Context _context;
	private ArrayList<AgentDetails> _user_details1 = new ArrayList<AgentDetails>();
	LayoutInflater inflater1;
    AgentDetails agent_details;
    private Typeface font;
    TextView model_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;

	public ModelWiseListAdapter(Context context,ArrayList<AgentDetails> user_details) {
		// Logging the size dereferences the list, so a null argument fails before any field is
		// assigned.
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
		View rowView = inflater1.inflate(R.layout.row_productwise_new_ret, null); 
		// The product-name view of the shared layout holds the model text here.
		model_name = (TextView)rowView.findViewById(R.id.tv_product_name);
		model_name.setTypeface(font);

        tv_total1 = (TextView)rowView.findViewById(R.id.tv_total1);
        tv_total1.setTypeface(font);

        tv_done1 = (TextView)rowView.findViewById(R.id.tv_done1);
        tv_done1.setTypeface(font);

        tv_pend1 = (TextView)rowView.findViewById(R.id.tv_pend1);
        tv_pend1.setTypeface(font);

        tv_reten = (TextView)rowView.findViewById(R.id.tv_reten);
        tv_reten.setTypeface(font);

        Log.d("Model_name______",_user_details1.get(position).getModel());
        model_name.setText(_user_details1.get(position).getModel());
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
        // When done is 0 the percentage is set to "0" directly, with no division. Otherwise, for
        // example, done 1 of total 3 gives 100.0/3 = 33.33…, rounded to 33.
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
