/*
 * Lists products with their total count, done count and a retention percentage, using the plain
 * productwise row layout rather than the retention variant. getView inflates that layout for each
 * position, styles the text views with the typeface loaded once, and sets the product name, total,
 * done and retention values. The shared view fields are reset on every call and refer to the
 * newest row.
 */
package app.agentlist;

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

public class ProductListAdapter extends BaseAdapter implements View.OnClickListener
{

    TextView nameView, pendingView, doneView, totalView, retentionView;

    LayoutInflater inflater;
    AgentDetails detail;
    private Typeface typeface;
    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();

    private Context context;

    public ProductListAdapter(Context context, ArrayList<AgentDetails> results)
    {
        Log.d("adapter_length___", results.size() + "");
        detail = new AgentDetails();
        // The given list is stored by reference; with a null list, the log call above throws
        // before this line runs.
        agents = results;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // Loaded once per adapter so that row creation only applies the font.
        typeface =
                Typeface.createFromAsset(this.context.getAssets(), "Fonts/a_lite.ttf");
    }

    @Override
    public int getCount()
    {

        return agents.size();
    }

    @Override
    public Object getItem(int position)
    {
        return agents.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The position is returned as the id.
        return position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // This uses row_productwise_new, not the _ret layout, and a new row is inflated on each
        // call.
        convertView = inflater.inflate(R.layout.row_productwise_new, null);
        nameView = (TextView) convertView.findViewById(R.id.tv_product_name);
        nameView.setTypeface(typeface);

        totalView = (TextView) convertView.findViewById(R.id.tv_total1);
        totalView.setTypeface(typeface);

        doneView = (TextView) convertView.findViewById(R.id.tv_done1);
        doneView.setTypeface(typeface);

        pendingView = (TextView) convertView.findViewById(R.id.tv_pend1);
        pendingView.setTypeface(typeface);

        retentionView = (TextView) convertView.findViewById(R.id.tv_reten);
        retentionView.setTypeface(typeface);
        // The label is the product name only.
        nameView.setText(agents.get(position).getProductName());
        totalView.setText(agents.get(position).getTotIspaid() + "");
        doneView.setText(agents.get(position).getRenIspaid() + "");
        // A zero done count is shown as "0" without dividing by the total.
        if (agents.get(position).getRenIspaid() != 0) {

            // Floating-point division keeps halves: 7 of 10 gives 70.0, which shows as 70, and 1
            // of 3 gives 33.33, which shows as 33.
            double val = agents.get(position).getRenIspaid() * 100.0 / agents.get(position).getTotIspaid();

            retentionView.setText("" + Math.round(val));
        } else {
            retentionView.setText("0");
        }
        return convertView;

    }

    @Override
    public void onClick(View v)
    {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

}
