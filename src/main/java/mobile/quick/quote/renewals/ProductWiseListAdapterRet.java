/*
 * Supplies list rows that each show a product name with its total, renewed and pending counts and
 * a rounded retention percentage, one per AgentDetails entry. The caller's list is held by
 * reference, so the row count and contents follow that list as it stands when the view asks. Every
 * getView call inflates row_productwise_new_ret and gives each text field the shared asset font.
 * It then fills the fields from the entry at that position.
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

public class ProductWiseListAdapterRet extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater1;
    TextView product_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;

    private ArrayList<AgentDetails> _user_details1= new ArrayList<AgentDetails>();
    AgentDetails agent_details;
    private Context _context;
    private Typeface font;

    /**
     * size() is called for logging before anything else, so a null list fails in the constructor.
     * The font asset is opened once and reused for all rows, and a missing file makes
     * createFromAsset throw.
     */
    public ProductWiseListAdapterRet(Context c, ArrayList<AgentDetails> schools_list)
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
        // Row count is simply the list size; zero entries means zero rows.
        return _user_details1.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so ids are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent1)
    {

        // convertView is never reused: each call inflates a new row from the layout, so no text
        // from another position can remain in it.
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
        // Numbers go through string concatenation because setText with an int argument would treat
        // it as a resource id.
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        // The pending count comes straight from the entry and is not derived from the total and
        // renewed values.
        tv_pend1.setText(""+_user_details1.get(position).getPendIspaid());
        // retention shown as a rounded percentage of renewed over total
        if(_user_details1.get(position).getRenIspaid()!=0)
        {
            // Division is done in double. For instance, 5 renewed of 12 total gives 500 / 12 ≈
            // 41.67, which rounds to 42.
            double a=0.0,b=_user_details1.get(position).getRenIspaid(),c=_user_details1.get(position).getTotIspaid();
            a=(b*100)/c;
            // Math.round yields a long, so only the whole percentage is displayed.
            tv_reten.setText(""+(Math.round(a)));
        }
        else
        {
            // With nothing renewed, the label is set to 0 without dividing.
            tv_reten.setText("0");
        }


        return convertView;

    }



    @Override
    public void onClick(View v) {
        // Logs a verbose message and does nothing else; getView attaches no click listener.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }


}
