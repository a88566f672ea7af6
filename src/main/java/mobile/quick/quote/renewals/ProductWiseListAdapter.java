/*
 * Feeds a list view one row per AgentDetails entry, showing a product name, its total and renewed
 * counts and a whole-number retention percentage. The list given to the constructor is kept by
 * reference, so getCount, getItem and getView always read its current contents. getView builds
 * each row from row_productwise_new and applies the asset font loaded once in the constructor. It
 * then writes the entry's values into the text fields, with the percentage computed from the
 * renewed and total counts.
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

public class ProductWiseListAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater1;
    TextView product_name,tv_total1,tv_done1,tv_pend1,tv_reten;
    ImageView agent_call,cust_list;

    private ArrayList<AgentDetails> _user_details1= new ArrayList<AgentDetails>();
    AgentDetails agent_details;
    private Context _context;
    private Typeface font;

    /**
     * The list is logged by size first, so a null list throws here rather than later. The font is
     * read from assets once and shared by every row; createFromAsset throws if the asset path is
     * absent.
     */
    public ProductWiseListAdapter(Context c, ArrayList<AgentDetails> schools_list)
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
        // An empty list gives a list view with no rows.
        return _user_details1.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details1.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an entry's id changes when entries before it are added or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent1)
    {

        // A fresh row is inflated on every call, replacing whatever convertView held, so values
        // from an earlier position never carry over into this row.
        convertView = inflater1.inflate(R.layout.row_productwise_new, null);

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
        // Concatenating with an empty string turns the number into text; a bare int passed to
        // setText would be read as a string resource id.
        tv_total1.setText(""+_user_details1.get(position).getTotIspaid());
        tv_done1.setText(""+_user_details1.get(position).getRenIspaid());
        // retention shown as a rounded percentage of renewed over total
        if(_user_details1.get(position).getRenIspaid()!=0)
        {
            // Both counts are widened to double before dividing. For example, 3 renewed of 8 total
            // gives 300 / 8 = 37.5, and Math.round gives 38.
            double a=0.0,b=_user_details1.get(position).getRenIspaid(),c=_user_details1.get(position).getTotIspaid();
            a=(b*100)/c;
            // Math.round returns a long, so the label shows a whole number with no decimal point,
            // such as 67 for 2 of 3.
            tv_reten.setText(""+(Math.round(a)));
        }
        else
        {
            // A zero renewed count skips the division and shows 0 directly.
            tv_reten.setText("0");
        }


        return convertView;

    }



    @Override
    public void onClick(View v) {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }


}
