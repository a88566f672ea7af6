/*
 * Shows a read-only summary of the lead just held in create_leads.data, publishes its lead id in
 * the static leadId for the capture screens, and routes the user onward. Every button press, and
 * every return to the screen, checks the ten-minute session kept as "loginstartTime" in the
 * "userDetails" preferences. A live session gets a fresh timestamp before navigation. An expired
 * one goes through logout, which wipes preferences and the local database. The "isCustomerType"
 * extra decides both the second button's label in onCreate and where back and up lead.
 */
package mobile.quick.quote.loginMotorPI;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.libertymotorapp.R;

import app.util.DateUtils;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;

public class post_leads extends AppCompatActivity implements View.OnClickListener {

    private DataBaseAdapterMotorPI dbAdapter;
    private SharedPreferences prefs;
    String loginStartTime;

    /**
     * Static so preview_image can read it without an extra; it names the per-lead media folder and
     * files there. It is overwritten on each onCreate from create_leads.data.
     */
    static String leadId = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Taken once per click, so both branches compare the same instant against loginStartTime.
        String endTime = DateUtils.nowDateTime();

        switch (v.getId()) {

            case R.id.btn_back:
                if (DateUtils.isWithinTenMinutes(loginStartTime, endTime)) {

                    // Sliding session: a successful check restarts the ten-minute window both in
                    // memory and in preferences, so onResume and other screens see the new start.
                    SharedPreferences.Editor timeEditor = prefs.edit();
                    loginStartTime = DateUtils.nowDateTime();
                    timeEditor.putString("loginstartTime", loginStartTime);
                    timeEditor.commit();

                    if (getIntent().getExtras() != null) {
                        // A customer-type entry opens MainActivity but keeps this screen on the
                        // stack; otherwise this screen is finished so back cannot return to it.
                        if ((boolean) getIntent().getExtras().get("isCustomerType")) {
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                    } else {
                        // Without extras the key lookup above is skipped entirely, and back falls
                        // to the default stack behaviour.
                        super.onBackPressed();
                    }

                } else {
                    logout();
                }
                break;

            case R.id.btn_processLead:
                TextView processLeadBtn = (TextView) v;
                // The label set in onCreate picks the destination: "Home" for customer-type
                // entries, any other text (such as "Process Lead Details") opens vehicle_detaills.
                String buttonName = processLeadBtn.getText().toString();

                if (DateUtils.isWithinTenMinutes(loginStartTime, endTime)) {

                    //----Update Session Time
                    SharedPreferences.Editor timeEditor = prefs.edit();
                    loginStartTime = DateUtils.nowDateTime();
                    timeEditor.putString("loginstartTime", loginStartTime);
                    timeEditor.commit();

                    if (buttonName.equals("Home")) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else {
                        startActivity(new Intent(this, vehicle_detaills.class));
                    }

                } else {
                    logout();
                }
                break;

        }
    }

    /**
     * Clears every key in "userDetails", not only the session time. It deletes the local database
     * through the adapter opened in onCreate, so it must run after onCreate. It then finishes so
     * back cannot return to the lead.
     */
    void logout() {
        Toast.makeText(this, "Your Session is Timeout", Toast.LENGTH_LONG).show();
        SharedPreferences.Editor editor = getSharedPreferences("userDetails",
                MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
        dbAdapter.DeleteDatabase();
        startActivity(new Intent(this, login_activity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_post_leads);

        final LayoutInflater inflater = LayoutInflater.from(this);
        final View customView = inflater.inflate(R.layout.layout_custom_actionbar, null);
        final TextView titleTV = (TextView) customView.findViewById(R.id.title);
        titleTV.setText(getTitle());

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(customView);

        //---- Database Create
        dbAdapter = new DataBaseAdapterMotorPI(this);
        // The database is created before it is opened; onDestroy closes it.
        dbAdapter.createDatabase();
        dbAdapter.open();

        prefs = getSharedPreferences("userDetails", MODE_PRIVATE);
        String userName = "";
        // The null check keeps userName as "" when the key is absent, since the second read's
        // default covers the same case.
        if (prefs.getString("userName", null) != null) {
            userName = prefs.getString(
                    "userName",
                    "");
        }
        // Stays null if no session was ever recorded; onResume skips its timeout check in that
        // case.
        loginStartTime = prefs.getString("loginstartTime", null);

        Button backBTN = (Button) findViewById(R.id.btn_back);
        Button processLeadBTN = (Button) findViewById(R.id.btn_processLead);

        TextView LeadID = (TextView) findViewById(R.id.txt_leadID);
        TextView Branch = (TextView) findViewById(R.id.txt_branch);
        TextView CustomerName = (TextView) findViewById(R.id.txt_customerName);
        TextView Intermediary = (TextView) findViewById(R.id.txt_intermediary);
        TextView Amount = (TextView) findViewById(R.id.txt_amount);
        TextView MobileNumber = (TextView) findViewById(R.id.txt_mobileNumber);
        TextView
                VehicleNumber = (TextView) findViewById(R.id.txt_vehicleNumber);
        TextView CreatedOnDate = (TextView) findViewById(R.id.txt_datetime);
        TextView Address = (TextView) findViewById(R.id.txt_address);
        TextView Make = (TextView) findViewById(R.id.txt_make);
        TextView Model = (TextView) findViewById(R.id.txt_model);
        TextView
                InitiatorName = (TextView) findViewById(R.id.txt_initiatorName);
        TextView VehicleType = (TextView) findViewById(R.id.txt_vehicleType);
        TextView EngineNo = (TextView) findViewById(R.id.txt_engineNumber);
        TextView
                ChassisNo = (TextView) findViewById(R.id.txt_chassisNumber);
        TextView SalesManager = (TextView) findViewById(R.id.txt_saleManager);

        leadId = create_leads.data.getLeadId();

        LeadID.setText(create_leads.data.getLeadId());
        Branch.setText(create_leads.data.getBranch());
        // Middle name is joined with single spaces, so an empty middle name leaves two spaces
        // between first and last.
        CustomerName.setText(create_leads.data.getFirstName() + " " + create_leads.data.getMiddleName() + " " + create_leads.data.getLastName());
        MobileNumber.setText(create_leads.data.getMobileNumber());
        VehicleNumber.setText(create_leads.data.getVehicleNumber());
        CreatedOnDate.setText(create_leads.data.getDateTime());
        Address.setText(create_leads.data.getAddress() + ", " + create_leads.data.getCity());
        Make.setText(create_leads.data.getMake());
        Model.setText(create_leads.data.getModel());
        InitiatorName.setText(userName);
        EngineNo.setText(create_leads.data.getEngineNumber());
        ChassisNo.setText(create_leads.data.getChassisNumber());
        VehicleType.setText(create_leads.data.getVehicleType());

        // The sales manager line is filled only when that key was saved; otherwise the view keeps
        // its layout text.
        if (prefs.getString("salesMangerName", null) != null) {
            SalesManager.setText(prefs.getString("salesMangerName"," "));
        }

        // Without extras the button keeps its layout label, which onClick treats as "not Home".
        if (getIntent().getExtras() != null) {
            if ((boolean) getIntent().getExtras().get("isCustomerType")) {
                processLeadBTN.setText("Home");
            } else {
                processLeadBTN.setText("Process Lead Details");
            }
        }

        backBTN.setOnClickListener(this);
        processLeadBTN.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String endTime = DateUtils.nowDateTime();
        // Re-checks the session whenever the screen returns to the foreground. Unlike onClick, it
        // does not refresh the timestamp.
        if (loginStartTime != null && !DateUtils.isWithinTenMinutes(loginStartTime, endTime)) {
            logout();
        }
    }

    @Override
    protected void onDestroy() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Mirrors the back button without the session check: customer-type entries open
        // MainActivity and report the event as handled; every other case pops the screen.
        if (getIntent().getExtras() != null) {
            if ((boolean) getIntent().getExtras().get("isCustomerType")) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            } else {
                super.onBackPressed();
                return super.onSupportNavigateUp();
            }
        } else {
            super.onBackPressed();
            return super.onSupportNavigateUp();
        }

    }
}
