/*
 * Fills a list with one row per AgentDetails entry, showing the agent's name and code plus a count
 * taken from getTotIspaid. The list passed in is kept by reference, and getCount, getItem and
 * getView read from it directly. Each row hides its two action areas. callAgent places a phone
 * call through the stored context.
 */
package mobile.quick.quote.renewals;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;

import mobile.quick.quote.model.AgentDetails;

public class RenewalAgentListAdapter extends BaseAdapter implements View.OnClickListener {

    LayoutInflater inflater;
    TextView agent_name,agent_id,tv_pol_count;
    ImageView img_ispaid;
    RelativeLayout agent_call,cust_list;
    private ArrayList<AgentDetails> _user_details= new ArrayList<AgentDetails>();
    int i=0;
    AgentDetails agent_details=new AgentDetails();
    private Context _context;
    private Typeface font;

    /**
     * The font is loaded from assets once here and shared by every row; createFromAsset throws if
     * the asset is missing.
     */
    public RenewalAgentListAdapter(Context c, ArrayList<AgentDetails> schools_list)
    {
        _user_details = schools_list;
        this._context=c;
        this.inflater = LayoutInflater.from(this._context);
        font = Typeface.createFromAsset(_context.getAssets(), "Fonts/a_lite.ttf");
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor would fail here on first use, since nothing checks
        // it earlier.
        return _user_details.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids move when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Each call inflates a new row_agent_new row instead of reusing convertView.
        convertView = inflater.inflate(R.layout.row_agent_new, null);

        agent_name = (TextView) convertView.findViewById(R.id.ttt1);
        agent_name.setTypeface(font);

        tv_pol_count = (TextView) convertView.findViewById(R.id.tv_pol_count);
        tv_pol_count.setTypeface(font);

        agent_call = (RelativeLayout) convertView.findViewById(R.id.agent_call);
        cust_list = (RelativeLayout) convertView.findViewById(R.id.cust_list);

        // Both action containers are set to GONE on every row, so they take no space and receive
        // no taps.
        agent_call.setVisibility(View.GONE);
        cust_list.setVisibility(View.GONE);

        // The label joins name and code with a colon, e.g. a name "Ravi" and a code "A12" read
        // "Ravi:A12".
        agent_name.setText(_user_details.get(position).getAgentName()+":"+_user_details.get(position).getAgentCode());
        // The count is prefixed with an empty string so setText receives text rather than an int
        // resource id.
        tv_pol_count.setText(""+_user_details.get(position).getTotIspaid());


        return convertView;

    }

    @Override
    public void onClick(View v) {
        // Only logs; nothing in getView sets this adapter as a listener.
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

    public void callAgent(String num)
    {
        // The number is prefixed with "tel:" to form a phone URI for ACTION_CALL. ACTION_CALL
        // starts dialing at once and needs the CALL_PHONE permission, or startActivity throws a
        // SecurityException.
        String temp="tel:"+num;
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(temp));
        _context.startActivity(callIntent);
    }

}
