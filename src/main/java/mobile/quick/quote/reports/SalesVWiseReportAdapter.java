/*
 * Renders one report row per AgentDetails entry with the servicing branch as its label, its total,
 * renewed and pending counts, and a rounded retention percentage. The caller's list is held by
 * reference, so getCount, getItem and getView read whatever it holds when called. getView inflates
 * row_productwise_new_ret anew for every position and applies the asset font that the constructor
 * loads once. It then writes the entry's fields into the row.
 */
package mobile.quick.quote.reports;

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

public class SalesVWiseReportAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater1;
    TextView product_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;

    private ArrayList<AgentDetails> _user_details1= new ArrayList<AgentDetails>();
    AgentDetails agent_details;
    private Context _context;
    private Typeface font;

    /**
     * A null list throws here because its size is logged first. The font asset is opened once and
     * shared; a missing asset makes createFromAsset throw.
     */
    public SalesVWiseReportAdapter(Context c, ArrayList<AgentDetails> schools_list)
    {
        Log.d("adapter_length___", "" + schools_list.size());
        agent_details=new AgentDetails();
        _user_details1 = schools_list;
        this._context=c;
        this.inflater1 = LayoutInflater.from(this._context);
        font = Typeface.createFromAsset(_context.getAssets(), "Fonts/a_lite.ttf");
    }

    @Override
    public int getCount() {
        // The number of rows is the list size; zero entries means an empty view.
        return _user_details1.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so ids change when the list is reordered or resized.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent1)
    {

        // A new row is inflated on each call rather than recycling convertView, so values never
        // leak between positions.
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

        // The branch string goes in unchanged as the row's label.
        product_name.setText(_user_details1.get(position).getServicingBranch());
        // The empty-string prefix turns the count into text, since setText with an int would look
        // up a resource id.
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        // Pending is taken as stored and is not derived from total minus renewed.
        tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
        // retention shown as a rounded percentage of renewed over total
        if(_user_details1.get(position).getRenIspaid()!=0)
        {
            // The percentage is computed in double: 4 renewed of 7 total gives 400 / 7 ≈ 57.14,
            // which rounds to 57.
            double a=0.0,b=_user_details1.get(position).getRenIspaid(),c=_user_details1.get(position).getTotIspaid();
            a=(b*100)/c;
            // Math.round gives a long, so no decimal point is shown.
            tv_reten.setText(""+(Math.round(a)));
        }
        else
        {
            // If nothing is renewed, 0 is written without dividing.
            tv_reten.setText("0");
        }


        return convertView;

    }



    @Override
    public void onClick(View v) {
        // Only logs at verbose level; getView attaches no listener.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }


}
