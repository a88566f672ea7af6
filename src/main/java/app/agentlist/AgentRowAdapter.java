/*
 * Builds compact agent rows that show only "name:code" and the total count. The call and
 * customer-list sections of the row layout are hidden on every row. getView inflates a new row for
 * each position and reads the agent from the list passed to the constructor, and the shared view
 * fields end up pointing at the most recently built row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;

import mobile.quick.quote.model.AgentDetails;

public class AgentRowAdapter extends BaseAdapter implements View.OnClickListener
{

    TextView nameView, policyCountView;
    RelativeLayout callLayout, customerListLayout;
    int policyCount = 0;
    LayoutInflater inflater;
    AgentDetails detail = new AgentDetails();
    private Typeface typeface;
    private Context context;
    private ArrayList<AgentDetails> agents = new ArrayList<AgentDetails>();

    public AgentRowAdapter(Context context, ArrayList<AgentDetails> agentDetails)
    {
        // The list is kept by reference, so the adapter shows whatever the caller's list holds
        // when the widget next asks for rows.
        agents = agentDetails;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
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
        // Returns the position as the id, so ids are not tied to a particular agent.
        return position;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" })
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {

        // Each call inflates a new row and does not use convertView.
        View view = inflater.inflate(R.layout.row_agent_new, null);
        nameView = (TextView) view.findViewById(R.id.ttt1);
        nameView.setTypeface(typeface);
        policyCountView = (TextView) view.findViewById(R.id.tv_pol_count);
        policyCountView.setTypeface(typeface);
        callLayout = (RelativeLayout) view.findViewById(R.id.agent_call);
        customerListLayout = (RelativeLayout) view.findViewById(R.id.cust_list);
        // Both sections are set to GONE, so they take no space and the row shows only the name and
        // the count.
        callLayout.setVisibility(View.GONE);
        customerListLayout.setVisibility(View.GONE);
        // Joined with a colon, for example "Name:Code".
        nameView.setText(agents.get(position).getAgentName() + ":" + agents.get(position).getAgentCode());
        // The total is turned into text by concatenating it with an empty string.
        policyCountView.setText(agents.get(position).getTotIspaid() + "");
        return view;
    }

    @Override
    public void onClick(View v)
    {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

}
