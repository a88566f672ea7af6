/*
 * Adapter that shows notification entries held in AgentDetails objects, one inflated
 * row_notification_new row per position with its notification text and time, both in the a_lite
 * asset font. callAgent is a separate helper that starts a phone call to a given number through
 * the stored context. Apart from getView, the members only report the list size, an item and its
 * position.
 */
package mobile.quick.quote.notification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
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

public class NotificationListAdapter extends BaseAdapter implements View.OnClickListener {
    private Context _context;
    private ArrayList<AgentDetails> _user_details = new ArrayList<AgentDetails>();
    LayoutInflater inflater;
    RelativeLayout agent_call, cust_list,img_ispaid;
    TextView tv_notification, tv_timedt;
    TextView agent_id;
    int i = 0;
    AgentDetails agent_details = new AgentDetails();
    private Typeface font;

    public NotificationListAdapter(Context context, ArrayList<AgentDetails> user_details) {
        _user_details = user_details;
        _context = context;
        inflater = LayoutInflater.from(context);
        font = Typeface.createFromAsset(_context.getAssets(), "Fonts/a_lite.ttf");
    }

    @Override
    public int getCount() {
        return _user_details.size();
    }

    @Override
    public Object getItem(int position) {
        return _user_details.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call; convertView is ignored, so no rows are recycled.
        View rowView = inflater.inflate(R.layout.row_notification_new, null);

        tv_notification = (TextView) rowView.findViewById(R.id.tv_notification);

        tv_timedt = (TextView) rowView.findViewById(R.id.tv_timedt);

        tv_notification.setTypeface(font);
        tv_timedt.setTypeface(font);

        tv_notification.setText(_user_details.get(position).getNotifoication());
        tv_timedt.setText(_user_details.get(position).getTimeDt());
        return rowView;
    }

    @Override
    public void onClick(View v) {
        Log.v("CustomAdapter", "=====Row button clicked=====");
    }

    public void callAgent(String phoneNumber) {
        // The number is appended unchanged to "tel:", so a value like 12345 becomes the URI
        // tel:12345.
        String uri = "tel:" + phoneNumber;
        // ACTION_CALL places the call immediately rather than opening the dialer, and Android
        // requires the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
        _context.startActivity(intent);
    }
}
