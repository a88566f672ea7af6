/*
 * Feeds a list widget with one row per agent, showing the agent's name and code, the total, done
 * and pending counts, and a rounded retention percentage. The widget asks getCount for the size,
 * then calls getView for each visible position; getView inflates a fresh row, fills it from the
 * agent at that position and returns it. The five TextView fields are shared between calls and
 * hold the views of the row built most recently. The typeface loaded once in the constructor is
 * applied to every text field.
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

public class AgentCompactAdapter extends BaseAdapter implements View.OnClickListener
{

    TextView nameView, pendingView, doneView, totalView, retentionView;

    LayoutInflater inflater;
    AgentDetails detail;
    private Typeface typeface;
    private Context context;
    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();

    public AgentCompactAdapter(Context context, ArrayList<AgentDetails> results)
    {
        Log.d("adapter_length___", results.size() + "");
        detail = new AgentDetails();
        // The caller's list object is kept, not copied, so changes made to it later show up once
        // the widget redraws. A null list already fails one line earlier, at the size call inside
        // the log message.
        agents = results;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
        // The font asset is read once per adapter here, so building rows does not reload it.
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
        // Ids are plain positions, so an id points at a different agent whenever the list is
        // reordered.
        return position;
    }

    @SuppressLint({ "InflateParams", "ViewHolder" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The incoming convertView is replaced by a newly inflated row on every call, so no text
        // from a recycled row can carry over. Because the parent is null, the root layout_*
        // attributes of the layout are not applied.
        convertView = inflater.inflate(R.layout.row_productwise_new_ret, null);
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
        // The name and code are joined with a bare hyphen, for example "Name-Code".
        nameView.setText(agents.get(position).getAgentName() + "-" + agents.get(position).getAgentCode());
        totalView.setText(agents.get(position).getTotIspaid() + "");
        doneView.setText(agents.get(position).getRenIspaid() + "");
        pendingView.setText(agents.get(position).getPendIspaid() + "");
        // When the done count is zero, the row shows 0 directly without dividing.
        if (agents.get(position).getRenIspaid() != 0) {

            // The 100.0 literal makes the division floating point. For 3 done out of 8 total this
            // gives 37.5, which Math.round turns into 38, where integer division would have given
            // 37.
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
