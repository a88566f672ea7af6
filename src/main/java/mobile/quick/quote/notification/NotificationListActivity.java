/*
 * Stores a message delivered through the launching intent in the lvm_notification table and then
 * shows every stored notification in a list. onCreate inserts first and reads the table
 * afterwards, so a newly received message already appears in the list it builds. The rows are
 * copied into AgentDetails objects and handed to NotificationListAdapter. Both the system back key
 * and the on-screen back button lead to DashActivity.
 */
package mobile.quick.quote.notification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.libertymotorapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import app.db.PolicyDatabaseHelper;
import mobile.quick.quote.DashActivity;
import mobile.quick.quote.model.AgentDetails;

@SuppressLint("SimpleDateFormat")
public class NotificationListActivity extends Activity {

    /**
     * Rows read from lvm_notification in onCreate; AgentDetails is used here only for its
     * notification text and time fields.
     */
    ArrayList<AgentDetails> notifications;
    PolicyDatabaseHelper dbHelper;
    AgentDetails selectedAgent;
    private ListView listView;
    ImageView backButton;
    /**
     * Holds the query result only while onCreate copies it into notifications, and is closed right
     * after the copy.
     */
    Cursor cursor = null;


    /**
     * Calls super first, which finishes this screen, then opens DashActivity as the next screen.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), DashActivity.class);
        startActivity(i);
    }

    /**
     * The first creation of this screen stores the incoming "msg" extra, when present, as a new row
     * stamped with the current time, then lists every stored row. Recreating the activity does not
     * add another row.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_notification_new);
        Intent intent = getIntent();
        String msg = intent.getStringExtra("msg");
        dbHelper = new PolicyDatabaseHelper(this);
        listView = (ListView) findViewById(R.id.list_cust);
        backButton = (ImageView) findViewById(R.id.btn_back);

        Calendar cal = Calendar.getInstance();
        System.out.println("Current time => " + cal.getTime());
        // Fixed-width timestamp saved with each notification, for example a time of 9:05:07 is
        // written as 09:05:07 after the year-month-day part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String formattedDate = sdf.format(cal.getTime());
        // The toast shows the same timestamp that is saved with the message.
        Toast.makeText(getApplicationContext(), formattedDate, Toast.LENGTH_SHORT).show();
        if (msg != null && savedInstanceState == null) {
            dbHelper.insertNotification(msg, formattedDate);
        }
        // There is no WHERE or ORDER BY, so every stored notification is listed, in whatever order
        // the table returns it.
        String query = "SELECT * FROM lvm_notification";
        Log.d("agent_query__________", query);
        cursor = dbHelper.runQuery(this, query);
        notifications = new ArrayList();

        Log.d("cur_count____", "" + cursor.getCount());

        if (cursor != null) {
            while (cursor.moveToNext()) {
                selectedAgent = new AgentDetails();
                // Only the notification and notification_date columns are read; getColumnIndex
                // finds them by name, so the column order in the table does not matter.
                selectedAgent.setNotification(cursor.getString(cursor.getColumnIndex("notification")));
                selectedAgent.setTimeDt(cursor.getString(cursor.getColumnIndex("notification_date")));
                notifications.add(selectedAgent);
            }
            cursor.close();
        }

        BaseAdapter notificationAdapter = new NotificationListAdapter(this, notifications);
        listView.setAdapter(notificationAdapter);
        notificationAdapter.notifyDataSetChanged();

        // Unlike onBackPressed, this opens DashActivity without finishing this screen, so this
        // screen stays on the back stack.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), DashActivity.class);
                startActivity(intent);
            }
        });
    }

}
