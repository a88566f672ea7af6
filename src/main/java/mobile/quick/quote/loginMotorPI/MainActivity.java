/*
 * Keeps one database adapter open from onCreate to onDestroy, so the count queries in showCounts
 * and the delete in logout all use that same connection. The shared state is the "loginstartTime"
 * preference: onClick checks it, refreshes it and then dispatches on the view id, while onResume
 * only checks it before redrawing the counts. Counts are redrawn on each resume, so returning from
 * a list or from create_leads shows current numbers.
 */
package mobile.quick.quote.loginMotorPI;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.libertymotorapp.R;

import app.util.DateUtils;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.passwordchangeforgot.ChangePasswordActivity;

/**
 * Home of the pre-inspection module: opens create_leads, the lead lists by status (new_leads with
 * the String extra "STATUS": "0" WIP, "1" processed, "2" unsynced, "4" customer inspections) and
 * change password. Each list button shows its lead count. Every action first checks the session
 * against "loginstartTime" and logs out when it has expired.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Opened in onCreate and closed only in onDestroy; showCounts and logout depend on it being
     * open in between.
     */
    private DataBaseAdapterMotorPI dbAdapter;
    private SharedPreferences prefs;
    /**
     * Kept as fields so that showCounts can rewrite their labels on every resume.
     */
    Button wipButton, processButton, unsyncButton, customerButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_home);

        dbAdapter = new DataBaseAdapterMotorPI(this);
        // The database is created and then opened before onResume, which follows onCreate and runs
        // the first count queries.
        dbAdapter.createDatabase();
        dbAdapter.open();

        prefs = getSharedPreferences("userDetails", MODE_PRIVATE);

        TextView userName = (TextView) findViewById(R.id.txt_userName);
        userName.setText(prefs.getString("userName", ""));

        wipButton = (Button) findViewById(R.id.btn_wipLeads);
        processButton = (Button) findViewById(R.id.btn_processLeads);
        unsyncButton = (Button) findViewById(R.id.btn_unsyncLeads);
        customerButton = (Button) findViewById(R.id.btn_customerLeads);

        findViewById(R.id.btn_createLead).setOnClickListener(this);
        findViewById(R.id.btn_changePassword).setOnClickListener(this);
        wipButton.setOnClickListener(this);
        processButton.setOnClickListener(this);
        unsyncButton.setOnClickListener(this);
        customerButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A missing start time becomes "" and still goes through the check, unlike onResume, which
        // skips the check when the time is missing.
        String loginStartTime = prefs.getString("loginstartTime", "");
        if (!DateUtils.isWithinTenMinutes(loginStartTime, DateUtils.nowDateTime())) {
            logout();
            return;
        }

        //----Update Session Time
        SharedPreferences.Editor timeEditor = prefs.edit();
        // Each accepted click stores the current time, so the session is counted from the latest
        // action rather than from login; commit writes it before the next screen starts.
        timeEditor.putString("loginstartTime", DateUtils.nowDateTime());
        timeEditor.commit();

        // A click on any other view id does nothing here, but it has still refreshed the session
        // time.
        switch (v.getId()) {
            case R.id.btn_createLead:
                startActivity(new Intent(this, create_leads.class));
                break;
            case R.id.btn_wipLeads:
                openLeads("0");
                break;
            case R.id.btn_processLeads:
                openLeads("1");
                break;
            case R.id.btn_unsyncLeads:
                openLeads("2");
                break;
            case R.id.btn_customerLeads:
                openLeads("4");
                break;
            case R.id.btn_changePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }

    private void openLeads(String status) {
        Intent intent = new Intent(this, new_leads.class);
        // new_leads reads this extra to choose which list to show.
        intent.putExtra("STATUS", status);
        startActivity(intent);
    }

    // Unsynced counts leads in upload ("3") too, as the Unsync Leads list shows them.
    private void showCounts() {
        wipButton.setText("WIP Leads (" + count(dbAdapter.getLeadCount("0")) + ")");
        processButton.setText("Process Leads (" + count(dbAdapter.getLeadCount("1")) + ")");
        // With 2 leads at status "2" and 1 at status "3", the label reads "Unsync Leads (3)".
        unsyncButton.setText("Unsync Leads (" + (count(dbAdapter.getLeadCount("2")) + count(dbAdapter.getLeadCount("3"))) + ")");
        customerButton.setText("Customer Inspection (" + count(dbAdapter.getCustomerLeadCount()) + ")");
    }

    private int count(Cursor cursor) {
        // The cursor is closed as soon as its row count is read, so no cursor stays open between
        // resumes.
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Ends the session: clears every "userDetails" preference, deletes the local lead data and
     * returns to login without keeping this screen.
     */
    void logout() {
        Toast.makeText(this, "Your Session is Timeout", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor editor = prefs.edit();
        // This also removes "loginstartTime" and "userName".
        editor.clear();
        editor.commit();
        dbAdapter.DeleteDatabase();
        startActivity(new Intent(this, login_activity.class));
        // finish removes this screen, so Back from login cannot return to it.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A null default lets this check tell a missing start time apart from an empty one.
        String loginStartTime = prefs.getString("loginstartTime", null);
        // Only logs out when a start time exists and has expired.
        if (loginStartTime != null && !DateUtils.isWithinTenMinutes(loginStartTime, DateUtils.nowDateTime())) {
            logout();
        } else {
            showCounts();
        }
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            // logout does not close the adapter itself, so it is closed here when the finished
            // screen is destroyed.
            dbAdapter.close();
        }
        super.onDestroy();
    }
}
