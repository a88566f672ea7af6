/*
 * Adapts a list of agents into rows that show the name and code, the total, done and pending
 * counts, and a retention percentage. Each getView call inflates the row layout, looks up its five
 * text views, applies the shared typeface and writes the agent's values into them. The view fields
 * are reassigned on every call, so between calls they refer only to the last row built. All data
 * comes from the list handed to the constructor, which the adapter keeps as it is.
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

public class AgentListAdapter extends BaseAdapter implements View.OnClickListener
{

    TextView nameView, pendingView, doneView, totalView, retentionView;
    LayoutInflater inflater;
    AgentDetails detail;
    private Typeface typeface;
    private Context context;
    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();

    public AgentListAdapter(Context context, ArrayList<AgentDetails> agentDetails)
    {
        Log.d("adapter_length___", agentDetails.size() + "");
        detail = new AgentDetails();
        // This stores a reference to the caller's list rather than a copy, so later edits to that
        // list are seen by getCount and getView.
        agents = agentDetails;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // One Typeface instance is created from the asset and shared by all rows.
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
        // The row position doubles as the item id.
        return position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // A new row is inflated each time and convertView is never read, so every row starts from
        // the layout's defaults.
        View view = inflater.inflate(R.layout.row_productwise_new_ret, null);
        nameView = (TextView) view.findViewById(R.id.tv_product_name);
        nameView.setTypeface(typeface);
        totalView = (TextView) view.findViewById(R.id.tv_total1);
        totalView.setTypeface(typeface);
        doneView = (TextView) view.findViewById(R.id.tv_done1);
        doneView.setTypeface(typeface);
        pendingView = (TextView) view.findViewById(R.id.tv_pend1);
        pendingView.setTypeface(typeface);
        retentionView = (TextView) view.findViewById(R.id.tv_reten);
        retentionView.setTypeface(typeface);

        // Here the separator is " - " with spaces, for example "Name - Code".
        nameView.setText(agents.get(position).getAgentName() + " - " + agents.get(position).getAgentCode());
        totalView.setText(agents.get(position).getTotIspaid() + "");
        doneView.setText(agents.get(position).getRenIspaid() + "");
        pendingView.setText(agents.get(position).getPendIspaid() + "");

        // A zero done count skips the division and shows "0".
        if (agents.get(position).getRenIspaid() != 0) {

            // Retention is done × 100 ÷ total, computed in floating point. For 5 of 7 that is
            // 71.43, which rounds to 71; Math.round sends halves upward, so 37.5 becomes 38.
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
