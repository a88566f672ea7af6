/*
 * Shows the vehicle-details step of a lead, fills its fields from the shared static
 * create_leads.data, and on Next validates them, writes them back to that object and the local
 * database, then opens photo_menu. When the activity is started with any extras, it runs in a
 * processing mode: odometer and address are locked and the fuel type and date fields get no click
 * handlers. Two reusable dialogs fill fields by choice: showList for fixed string arrays and
 * showSearchDialog for database cursors with a type-to-filter box. The database adapter opened in
 * onCreate serves both saving and model lookup.
 */
package mobile.quick.quote.loginMotorPI;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.libertymotorapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobile.quick.quote.loginMotorPI.utility.DatePickerFragment;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;

public class vehicle_detaills extends AppCompatActivity implements View.OnClickListener {

    TextView registrationNumber, vehicleType, make, model, mfgDate, fuelType;
    EditText odometer, inspectionAddress;
    Context dialogContext;
    private DataBaseAdapterMotorPI databaseAdapter;
    /**
     * Options offered by showList for the fuel type field; the chosen string is stored as shown.
     */
    private String[] fuelTypes = {"Petrol", "Diesel", "CNG/Petrol", "Electric"};
    private String[] vehicleTypes = {"CPM","GCV < 3500","GCV > 3500","MISC-D-tractor","MISC-D-Others","PCV 3 wheeler","PCV Bus","PCV Taxi","PCV TW","PVT. CAR","Two wheeler"};

    /**
     * Copies only the four user-editable fields back into create_leads.data; registration number,
     * type, make and model are saved with whatever values that object already holds.
     */
    private void saveVehicleDetails() {

        create_leads.data.setOdometer(odometer.getText().toString());
        create_leads.data.setMfgDate(mfgDate.getText().toString());
        create_leads.data.setFuelType(fuelType.getText().toString());
        create_leads.data.setInspectionAddress(inspectionAddress.getText().toString());

        // Persists the whole shared data object, so it must already carry the lead's other values
        // set by earlier screens.
        databaseAdapter.setTableVehicleDetails(create_leads.data);
    }

    /**
     * Returns true only when none of the eight fields is empty; every empty one gets its own error
     * message in the same pass.
     */
    private boolean validateField() {

        boolean cancel = false;

        // reset errors
        registrationNumber.setError(null);
        odometer.setError(null);
        vehicleType.setError(null);
        make.setError(null);
        model.setError(null);
        mfgDate.setError(null);
        fuelType.setError(null);
        inspectionAddress.setError(null);

        // checked bottom-up so the topmost empty field ends up with focus
        if (inspectionAddress.getText().toString().isEmpty()) {
            inspectionAddress.setError("Inspection Address Cannot be Blank");
            inspectionAddress.requestFocus();
            cancel = true;
        }

        if (fuelType.getText().toString().isEmpty()) {
            fuelType.setError("Fuel Type Cannot be Blank");
            fuelType.requestFocus();
            cancel = true;
        }

        if (mfgDate.getText().toString().isEmpty()) {
            mfgDate.setError("MFG Date Cannot be Blank");
            mfgDate.requestFocus();
            cancel = true;
        }

        if (model.getText().toString().isEmpty()) {
            model.setError("Model Cannot be Blank");
            model.requestFocus();
            cancel = true;
        }

        if (make.getText().toString().isEmpty()) {
            make.setError("Make Cannot be Blank");
            make.requestFocus();
            cancel = true;
        }

        if (vehicleType.getText().toString().isEmpty()) {
            vehicleType.setError("Vehicle Type Cannot be Blank");
            vehicleType.requestFocus();
            cancel = true;
        }

        if (odometer.getText().toString().isEmpty()) {
            odometer.setError("Odometer Cannot be Blank");
            odometer.requestFocus();
            cancel = true;
        }

        if (registrationNumber.getText().toString().isEmpty()) {
            registrationNumber.setError("Registration Number Cannot be Blank");
            registrationNumber.requestFocus();
            cancel = true;
        }

        if (cancel) {

        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_vehicle_detaills);

        // Opened once here and kept for the activity's life; saveVehicleDetails and the model
        // lookup both use it.
        databaseAdapter = new DataBaseAdapterMotorPI(vehicle_detaills.this);
        databaseAdapter.createDatabase();
        databaseAdapter.open();

        // The title comes from the activity's label and sits in a custom action bar view, so the
        // default title is turned off below.
        LayoutInflater inflator = LayoutInflater.from(this);
        View v = inflator.inflate(R.layout.layout_custom_actionbar, null);
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(getTitle());

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setCustomView(v);

        if (Build.VERSION.SDK_INT == 24) {
            dialogContext = new ContextThemeWrapper(vehicle_detaills.this, android.R.style.Theme_Holo_Light_Dialog);

        }


        Button btnHome, btnNextPhotos;
        btnHome = (Button) findViewById(R.id.btn_home);
        btnNextPhotos = (Button) findViewById(R.id.btn_nextPhotos);

        registrationNumber = (TextView) findViewById(R.id.txt_registrationNumber);
        odometer = (EditText) findViewById(R.id.txt_odometer);
        vehicleType = (TextView) findViewById(R.id.txt_vehicleType);
        make = (TextView) findViewById(R.id.txt_make);
        model = (TextView) findViewById(R.id.txt_model);
        mfgDate = (TextView) findViewById(R.id.txt_mfgDate);
        fuelType = (TextView) findViewById(R.id.txt_fuelType);
        inspectionAddress = (EditText) findViewById(R.id.txt_inspectionAdd);

        // Each field is prefilled only when the shared object has a value, so a null leaves the
        // layout's default text in place.
        if (create_leads.data.getMake() != null) {
            make.setText(create_leads.data.getMake());
        }

        if (create_leads.data.getModel() != null) {
            model.setText(create_leads.data.getModel());
        }

        if (create_leads.data.getVehicleType() != null) {
            vehicleType.setText(create_leads.data.getVehicleType());
        }

        if (create_leads.data.getRegistrationNumber() != null) {
            registrationNumber.setText(create_leads.data.getRegistrationNumber());
        }

        if (create_leads.data.getOdometer() != null) {
            odometer.setText(create_leads.data.getOdometer());
        }

        if (create_leads.data.getFuelType() != null) {
            fuelType.setText(create_leads.data.getFuelType());
        }

        if (create_leads.data.getMfgDate() != null) {
            mfgDate.setText(create_leads.data.getMfgDate());
        }

        if (create_leads.data.getInspectionAddress() != null) {
            inspectionAddress.setText(create_leads.data.getInspectionAddress());
        }

        // Publishes this lead's id through a static field on post_leads for later screens to read.
        post_leads.leadId = create_leads.data.getLeadId();

        // Any extras at all switch on processing mode; no particular key is read here.
        if (getIntent().getExtras() != null) {
            
            // Hides the keyboard if a view already holds focus, since the text fields are about to
            // be locked.
            View focus  = getCurrentFocus();

            if (focus != null){
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(),0);
            }

            // TYPE_NULL together with setEnabled(false) stops both typing and the soft keyboard on
            // these two fields.
            odometer.setInputType(InputType.TYPE_NULL);
            inspectionAddress.setInputType(InputType.TYPE_NULL);
            odometer.setEnabled(false);
            inspectionAddress.setEnabled(false);
        }else {
            // Only in the editable mode can fuel type and date be changed through their pickers.
            fuelType.setOnClickListener(this);
            mfgDate.setOnClickListener(this);
        }

        btnHome.setOnClickListener(this);
        btnNextPhotos.setOnClickListener(this);

    }

    @Override
    public boolean onSupportNavigateUp() {

        // Runs the normal back behaviour so that the up arrow leaves this screen like the back key
        // does.
        super.onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:
                Intent inHome = new Intent(vehicle_detaills.this, MainActivity.class);
                startActivity(inHome);
                break;
            case R.id.btn_nextPhotos:

                // Nothing is saved and no screen opens unless every field is filled.
                boolean token = validateField();
                if (token) {
                    saveVehicleDetails();
                    Intent inNextPhotos = new Intent(vehicle_detaills.this, photo_menu.class);
                    // Passes processing mode on to the photo screen only when this screen was
                    // itself opened in that mode.
                    if (getIntent().getExtras() != null) {
                        inNextPhotos.putExtra("PROCESS LEAD", "TRUE");
                    }
                    startActivity(inNextPhotos);
                }
                break;
            case R.id.txt_fuelType:
                showList(fuelTypes, (TextView) v);
                break;
            case R.id.txt_mfgDate:
                // Only opens the picker; nothing in this method writes the picked date into
                // mfgDate.
                DatePickerFragment newFragment = new DatePickerFragment();
                newFragment.show(getSupportFragmentManager(), "Date Picker");
                break;
            case R.id.txt_vehicleType:
                showList(vehicleTypes, (TextView) v);
                break;
            case R.id.txt_model:

                // Models are looked up by the exact make text, so an empty make sets an error
                // instead of running a query.
                if (!make.getText().toString().isEmpty()){
                    Cursor c_main = databaseAdapter.getModel(make.getText().toString());
                    // Model rows are shown as name plus variant, and the chosen string goes into
                    // model as it is.
                    showSearchDialog(c_main, "Model", "model_name");
                }else {
                    make.setError("Please Select the Make First");
                }
                break;
        }
    }

    /**
     * Builds a plain pick list from a fixed array; the title and search box are hidden because
     * such lists are short.
     */
    public void showList(String[] items, final TextView textView) {
        // Copies the array into an ArrayList so the adapter is given a list of its own and not a
        // fixed-size view of the field.
        List<String> resultData = new ArrayList<>(Arrays.asList(items));
        // custom dialog
        final Dialog dialog = new Dialog(vehicle_detaills.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.search_dialog_title);
        dialogTitle.setVisibility(View.GONE);

        final ListView listView = (ListView) dialog.findViewById(R.id.search_list);
        final EditText searchEdit = (EditText) dialog.findViewById(R.id.search_edittext);
        searchEdit.setVisibility(View.GONE);
        listView.setAdapter(new ArrayAdapter(this, android.R.layout.simple_list_item_1, resultData));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Picks the target field by the id of the view passed in, so only vehicleType and
                // fuelType can be filled; any other view just closes the dialog.
                switch (textView.getId()) {
                    case R.id.txt_vehicleType:
                        vehicleType.setText((String) listView.getItemAtPosition(position));
                        break;
                    case R.id.txt_fuelType:
                        fuelType.setText((String) listView.getItemAtPosition(position));
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Turns each cursor row into one list entry, labelled by tempItem, and lets the search box
     * filter them as the user types.
     */
    public void showSearchDialog(Cursor cursor, String tempTitle, final String tempItem) {
        List<String> resultData = new ArrayList<String>();

        // custom dialog
        final Dialog dialog = new Dialog(vehicle_detaills.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);

        TextView dialogTitle = (TextView) dialog.findViewById(R.id.search_dialog_title);
        dialogTitle.setText(tempTitle);

        final ListView listView = (ListView) dialog.findViewById(R.id.search_list);
        final EditText searchEdit = (EditText) dialog.findViewById(R.id.search_edittext);

        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, resultData);
        // An empty cursor leaves the list empty, but the dialog still opens.
        if (cursor.moveToFirst()) {
            do {
                if (tempItem.equalsIgnoreCase("branchName")) {
                    // Called from a click on the UI thread, so runOnUiThread runs each Runnable at
                    // once while the cursor still sits on the current row.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String branchID;
                            String branchName;
                            // Only the branch name reaches the list; the id is read but not stored
                            // with it.
                            branchID = cursor.getString(cursor.getColumnIndexOrThrow("branchID"));
                            branchName = cursor.getString(cursor.getColumnIndexOrThrow("branchName"));
                            adapter.add(branchName);

                            listView.setAdapter(adapter);
                            listView.requestLayout();
                            searchEdit.addTextChangedListener(new FilterTextWatcher(adapter));
                        }
                    });
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Makes are listed by name alone; for any other column the variant is
                            // appended after a space, so a model "Swift" with variant "VXI" shows
                            // as "Swift VXI".
                            if (tempItem.equals("make_name")) {
                                adapter.add(cursor.getString(cursor.getColumnIndexOrThrow(tempItem)));
                            } else {
                                adapter.add(cursor.getString(
                                        cursor.getColumnIndexOrThrow(tempItem)) + " " +
                                        cursor.getString(cursor.getColumnIndexOrThrow("model_variance")));
                            }

                            // The adapter is set again and another filter watcher is added for
                            // every row, so the list and filter reflect the rows added so far.
                            listView.setAdapter(adapter);
                            searchEdit.addTextChangedListener(new FilterTextWatcher(adapter));
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            } while (cursor.moveToNext());
        }

        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value;
                // A pick writes to make or model only for those two column names; for any other,
                // such as branchName, the dialog just closes.
                switch (tempItem) {
                    case "make_name":
                        value = (String) listView.getItemAtPosition(position);

                        make.setText(value);
                        break;

                    case "model_name":
                        value = (String) listView.getItemAtPosition(position);

                        model.setText(value);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Forwards each change in the search box to the adapter's filter, so the list narrows as the
     * text changes and is filtered again on every keystroke.
     */
    class FilterTextWatcher implements TextWatcher {
        private final ArrayAdapter<String> adapter;

        FilterTextWatcher(ArrayAdapter<String> adapter) {
            this.adapter = adapter;
        }

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering runs asynchronously inside ArrayAdapter, so the list updates a moment
            // after the text changes.
            adapter.getFilter().filter(s);
        }
    }

}
