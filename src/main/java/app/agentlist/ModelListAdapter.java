/*
 * Fills list rows from the same agent records as the agent lists, but labels each row with the
 * vehicle model instead of the agent's name. getView inflates the retention row layout, sets the
 * model as the label, writes the total, done and pending counts, and computes a rounded retention
 * percentage. The shared typeface is created once in the constructor, and the view fields are
 * overwritten on every getView call.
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

public class ModelListAdapter extends BaseAdapter implements View.OnClickListener
{

    TextView nameView, pendingView, doneView, totalView, retentionView;
    LayoutInflater inflater;
    AgentDetails detail;
    private Typeface typeface;
    private Context context;
    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();

    public ModelListAdapter(Context context, ArrayList<AgentDetails> agentDetails)
    {
        Log.d("adapter_length___", agentDetails.size() + "");

        detail = new AgentDetails();
        // This keeps the caller's list reference, so that list must not be swapped out if the
        // widget is expected to follow it.
        agents = agentDetails;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        // Creating the typeface once here saves reading the font asset for every row.
        this.typeface =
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
        // Ids equal positions, so they shift when the data order changes.
        return position;
    }

    @SuppressLint({ "InflateParams", "ViewHolder" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // A fresh row is inflated per call and convertView is ignored, so each row's text comes
        // only from this position.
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

        // Logs the model name for each row as it is built.
        Log.d("Model_name______", agents.get(position).getModel());

        // The label is the model alone, with no agent code added.
        nameView.setText(agents.get(position).getModel());
        totalView.setText(agents.get(position).getTotIspaid() + "");
        doneView.setText(agents.get(position).getRenIspaid() + "");
        pendingView.setText(agents.get(position).getPendIspaid() + "");

        // The zero case is handled separately and displays "0".
        if (agents.get(position).getRenIspaid() != 0) {

            // Multiplying by 100.0 keeps the fraction until rounding. With 2 done out of 3 total,
            // the result is 66.67, which shows as 67.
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
