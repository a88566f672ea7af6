/*
 * Builds report rows that show an agent's name and code with total, renewed and pending counts and
 * a rounded retention percentage, one row per AgentDetails entry. The caller's list is stored by
 * reference, so getCount and getItem reflect its size and order at the moment the list view asks.
 * getView inflates row_productwise_new_ret for every position and applies the font loaded once in
 * the constructor. It then writes the entry's values into the fields, deriving the percentage from
 * the renewed and total counts.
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

public class AgentWiseReportAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater1;
    TextView product_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;

    private ArrayList<AgentDetails> _user_details1= new ArrayList<AgentDetails>();
    AgentDetails agent_details;
    private Context _context;
    private Typeface font;

    /**
     * Logging size() makes a null list throw right here. The asset font is created once and reused
     * for each row; a missing asset makes createFromAsset throw.
     */
    public AgentWiseReportAdapter(Context c, ArrayList<AgentDetails> schools_list)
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
        // Zero entries gives zero rows.
        return _user_details1.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent1)
    {

        // A new row is inflated each time and convertView is overwritten, so no field keeps a
        // value from a different position.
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

        // The label is name, space-hyphen-space, code; for example "Asha" and "B7" become "Asha -
        // B7".
        product_name.setText(_user_details1.get(position).getAgentName()+" - "+_user_details1.get(position).getAgentCode());
        // Each number is concatenated onto an empty string because an int given to setText is
        // looked up as a resource id.
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        // Pending is shown as the entry stores it, not computed from the other two counts.
        tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
        // retention shown as a rounded percentage of renewed over total
        if(_user_details1.get(position).getRenIspaid()!=0)
        {
            // Counts are converted to double before dividing: 7 renewed of 9 total gives 700 / 9 ≈
            // 77.78, which rounds to 78.
            double a=0.0,b=_user_details1.get(position).getRenIspaid(),c=_user_details1.get(position).getTotIspaid();
            a=(b*100)/c;
            // The rounded value is a long, so the text holds only whole digits.
            tv_reten.setText(""+(Math.round(a)));
        }
        else
        {
            // When no policies are renewed the percentage is written as 0 without any arithmetic.
            tv_reten.setText("0");
        }


        return convertView;

    }



    @Override
    public void onClick(View v) {
        // Writes a verbose log line only; getView registers no listener on the row.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }


}
