/*
 * Fills list rows from AgentDetails records, labelling each by its servicing branch and showing
 * total, renewed and pending counts with a retention percentage. getCount and getItem answer from
 * the list held in agents. getView builds each row afresh and sets the shared font on its five
 * text fields. Every value comes from the record at the requested position.
 */
package galrelia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;

import mobile.quick.quote.model.AgentDetails;

public class ServicingBranchAdapter extends BaseAdapter implements View.OnClickListener{
	private Context context;
    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();
    LayoutInflater inflater;
    TextView productText, totalText, doneText, pendingText, retentionText;
    private Typeface typeface;
    AgentDetails agent;
    
    
	/**
	 * Takes agentList by reference into agents; a null list throws on the size log before anything
	 * is stored.
	 */
	public ServicingBranchAdapter(Context context, ArrayList<AgentDetails> agentList){
	      Log.d("adapter_length___", "" + agentList.size());
		agent = new AgentDetails();
		agents = agentList;
		this.context = context;
		inflater = LayoutInflater.from(context);
		typeface = Typeface.createFromAsset(this.context.getAssets(), "Fonts/a_lite.ttf");
	}

	@Override
	public int getCount(){
		return agents.size();
	}

	@Override
	public Object getItem(int position){
		return agents.get(position);
	}

	@Override
	public long getItemId(int position){
		// The position serves as the id, so ids shift if records are inserted or removed.
		return position;
	}

	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		// Each call inflates a fresh row and fills every field, so no values carry over from one
		// row to the next.
		View v = inflater.inflate(R.layout.row_productwise_new_ret, null);
		productText = (TextView) v.findViewById(R.id.tv_product_name);
		productText.setTypeface(typeface);
		totalText = (TextView) v.findViewById(R.id.tv_total1);
		totalText.setTypeface(typeface);
		doneText = (TextView) v.findViewById(R.id.tv_done1);
		doneText.setTypeface(typeface);
		pendingText = (TextView) v.findViewById(R.id.tv_pend1);
		pendingText.setTypeface(typeface);
		retentionText = (TextView) v.findViewById(R.id.tv_reten);
		retentionText.setTypeface(typeface);
		productText.setText(agents.get(position).getServicingBranch());
		totalText.setText(agents.get(position).getTotIspaid()+"");
		doneText.setText(agents.get(position).getRenIspaid()+"");
		pendingText.setText(agents.get(position).getPendIspaid()+"");
		// A zero renewed count bypasses the ratio and prints "0".
		if(agents.get(position).getRenIspaid() != 0){
			// retention as a percentage of renewed over total
			double percent = (double)agents.get(position).getRenIspaid()*100/agents.get(position).getTotIspaid();
			// For example, 7 renewed out of 10 gives 70.0, which displays as "70".
			retentionText.setText(Math.round(percent)+"");
		}else{
			retentionText.setText("0");
		}
		return v;
	}

	@Override
	public void onClick(View view){
		Log.v("CustomAdapter", "=====Row button clicked=====");
	}
}
