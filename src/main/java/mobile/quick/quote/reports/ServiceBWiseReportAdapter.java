/*
 * Supplies report rows labelled by servicing branch, each showing that entry's total, renewed and
 * pending counts and a whole-number retention percentage. The list passed in is kept by reference,
 * so the rows shown track the caller's list at the time the list view requests them. On each
 * getView call a row is inflated from row_productwise_new_ret and every text field gets the shared
 * asset font. The fields are then filled from the entry at that position.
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

public class ServiceBWiseReportAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater1;
    TextView product_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;

    private ArrayList<AgentDetails> _user_details1= new ArrayList<AgentDetails>();
    AgentDetails agent_details;
    private Context _context;
    private Typeface font;

    /**
     * Logging size() before anything else makes a null list fail here. The font is loaded from
     * assets once and reused for each row; createFromAsset throws if the asset path is missing.
     */
    public ServiceBWiseReportAdapter(Context c, ArrayList<AgentDetails> schools_list)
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
        // With no entries the list view shows no rows.
        return _user_details1.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions and shift with insertions or removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent1)
    {

        // convertView is always overwritten with a newly inflated row, so no earlier text survives
        // into it.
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

        // The servicing branch is shown as the label with no other text added.
        product_name.setText(_user_details1.get(position).getServicingBranch());
        // Numbers are concatenated onto an empty string; setText given an int would treat it as a
        // string resource id.
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        // The pending count is displayed exactly as the entry holds it.
        tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
        // retention shown as a rounded percentage of renewed over total
        if(_user_details1.get(position).getRenIspaid()!=0)
        {
            // Both counts are used as doubles: 9 renewed of 20 total gives 900 / 20 = 45.0, shown
            // as 45.
            double a=0.0,b=_user_details1.get(position).getRenIspaid(),c=_user_details1.get(position).getTotIspaid();
            a=(b*100)/c;
            // The result of Math.round is a long, so only the integer part appears.
            tv_reten.setText(""+(Math.round(a)));
        }
        else
        {
            // A zero renewed count sets the label to 0 and skips the division.
            tv_reten.setText("0");
        }


        return convertView;

    }



    @Override
    public void onClick(View v) {
        // Writes a verbose log line and nothing more; no view in getView uses this listener.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }


}
