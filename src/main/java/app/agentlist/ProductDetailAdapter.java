/*
 * Renders one row per record, labelled with the product name and showing the total, done and
 * pending counts plus a whole-number retention percentage. getView inflates the retention row
 * layout, styles its five text views with the single typeface loaded in the constructor, and fills
 * them from the record at the requested position. The text view fields are replaced on each call,
 * so they only describe the row built last.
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

public class ProductDetailAdapter extends BaseAdapter implements View.OnClickListener
{

    TextView nameView, pendingView, doneView, totalView, retentionView;

    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();
    LayoutInflater inflater;
    AgentDetails detail;
    private Typeface typeface;
    private Context context;

    public ProductDetailAdapter(Context context, ArrayList<AgentDetails> results)
    {
        Log.d("adapter_length___", results.size() + "");
        detail = new AgentDetails();
        // The adapter holds the caller's list itself, not a copy.
        agents = results;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // The typeface is read from assets once and reused for all rows.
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
        // Item ids are just positions.
        return position;
    }

    @SuppressLint({ "InflateParams", "ViewHolder" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // Every call inflates a new row instead of reusing convertView, so nothing stale from an
        // earlier row remains.
        View view = this.inflater.inflate(R.layout.row_productwise_new_ret, null);
        nameView = (TextView) view.findViewById(R.id.tv_product_name);
        nameView.setTypeface(this.typeface);
        totalView = (TextView) view.findViewById(R.id.tv_total1);
        totalView.setTypeface(this.typeface);
        doneView = (TextView) view.findViewById(R.id.tv_done1);
        doneView.setTypeface(this.typeface);
        pendingView = (TextView) view.findViewById(R.id.tv_pend1);
        pendingView.setTypeface(this.typeface);
        retentionView = (TextView) view.findViewById(R.id.tv_reten);
        retentionView.setTypeface(this.typeface);
        // Rows here are labelled by product name rather than by agent.
        nameView.setText(agents.get(position).getProductName());
        totalView.setText(agents.get(position).getTotIspaid() + "");
        doneView.setText(agents.get(position).getRenIspaid() + "");
        pendingView.setText(agents.get(position).getPendIspaid() + "");
        // When the done count is 0, the row shows "0" and the percentage formula is skipped.
        if (agents.get(position).getRenIspaid() != 0) {

            // The percentage is done × 100.0 ÷ total. For 1 of 4 this gives 25.0, which shows as
            // 25.
            double val = agents.get(position).getRenIspaid() * 100.0 / agents.get(position).getTotIspaid();

            retentionView.setText("" + Math.round(val));
        }
        else
            retentionView.setText("0");

        return view;
    }

    @Override
    public void onClick(View v)
    {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

}
