package mobile.quick.quote.slidingmenu.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.adapter.RegCityAdapter;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.RegCityModel;
import mobile.quick.quote.model.VehicleModel;
import app.util.AppHelper;

public class PassengerCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener{

    private Spinner spinner_business=null,spinner_customer=null,spinner_claimOnLastYearPolicy=null,txt_no_of_emi=null,
            spinner_km=null;
    private TextView txt_regCitySpinner=null,txt_showRegDate=null,txt_vehicle_class_Spinner=null,txt_vehicle_segment_Spinner=null,
            txt_vehicle_list_Spinner=null,txt_cc=null,txt_sc=null,txt_ncbSpinner=null,txtLigalLibilityToPaidDriver=null,txtSelectPaidDriver=null,
            txt_view_pdf=null,txt_OdPremium=null,txt_AddOnCoverPremium=null,txt_TotalLiabilityPremium=null,txt_TotalPremium=null,txtIDV=null,
            total_idvPercentage=null;
    private SeekBar seekbar_idv=null,seekbar_body_idv=null;
    private EditText txt_idvPercentage=null,txt_body_idvPercentage=null,txt_existingPolicyExpiryDate=null,txt_currentRenewalDate=null,
            txt_loadingdiscount=null,txt_imt_37=null,txt_imt_38=null,txt_emi_val=null,txt_additional_towing_SI=null;
    private CheckBox check_imt23=null,check_imt34=null,check_tppd=null;
    private TableLayout premium_table_layout;
    private LinearLayout policydatelayout;
    private LinearLayout premiumCalculationContentLayout,layout_emi,layout_additional_cover,rolloverAdditionalContentLayout,
            layoutPAOwnerDriver,layout_license_capacity,layout_bus_type;
    TextView label_NCBPercentage=null;
    /**
     * Stays null until a registration city is chosen. Picking a vehicle checks it first.
     */
    protected String priceGroup=null;
    private RegCityAdapter registrationCityAdapter;
    ArrayList<String> all_model=null;
    private EditText nonElectricalAccessories,electricalAccessories,extenalLPGValue;
    private TextView txtSelectOwnerDriver;
    private MotorPremiumRates motorPremiumRates;
    private ArrayList<HashMap<String, String>> name_val;
    private PremiumCalculation premiumCalculation;
    private EditText txt_referenceCode=null;
    private CheckBox check1=null,check3=null,check4=null,check5=null,check6=null,check7=null,check8=null;

    /**
     * Refilters the given adapter on every keystroke using the typed text.
     */
    class AdapterFilterWatcher implements TextWatcher {

        private final ArrayAdapter<String> adapter;

        AdapterFilterWatcher(ArrayAdapter<String> adapter) {
            this.adapter = adapter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            adapter.getFilter().filter(s);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
    /**
     * Any spinner change first re-evaluates the add-on cover view.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        expandCollapseAddOnCoverView();
        if (adapterView.equals(spinner_business)){
            showPAtoOwnerDriverLayout();
            // Renewing needs the old policy dates and rollover details. The registration date and
            // NCB are cleared so the user enters them again.
            if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
                rolloverAdditionalContentLayout.setVisibility(View.VISIBLE);
                policydatelayout.setVisibility(View.VISIBLE);
                txt_showRegDate.setText("");
                txt_ncbSpinner.setText("");
                txt_ncbSpinner.setVisibility(View.GONE);
                label_NCBPercentage.setVisibility(View.GONE);
            } else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")){
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                policydatelayout.setVisibility(View.GONE);
                // A new policy is registered today, in dd/MM/yyyy form.
                txt_showRegDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
            } else {
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                txt_ncbSpinner.setText("");
                txt_ncbSpinner.setVisibility(View.GONE);
                label_NCBPercentage.setVisibility(View.GONE);
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                policydatelayout.setVisibility(View.GONE);
            }
        }
        if (adapterView.equals(spinner_customer)){
            showPAtoOwnerDriverLayout();
        }
        if (adapterView.equals(spinner_claimOnLastYearPolicy)){
            // Either answer invalidates the shown premium and changes the NCB choice, so both
            // paths clear and re-show it.
            if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes")){
                clearPremiumCalculationValue();
                show_ncb_spinner();
            } else if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")){
                clearPremiumCalculationValue();
                show_ncb_spinner();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // Reset restores defaults rather than turning everything off. IMT 23 goes back on, and
            // the paid driver goes back to "Yes" with 200000.
            case R.id.action_reset:
                txt_regCitySpinner.setText("");
                txt_showRegDate.setText("");
                txt_vehicle_class_Spinner.setText("");
                txt_vehicle_segment_Spinner.setText("");
                txt_vehicle_list_Spinner.setText("");
                txt_cc.setText("");
                txt_sc.setText("");
                txt_idvPercentage.setText("");
                txt_body_idvPercentage.setText("");
                total_idvPercentage.setText("");
                txt_loadingdiscount.setText("");
                txt_referenceCode.setText("");
                txt_ncbSpinner.setText("");
                txt_existingPolicyExpiryDate.setText("");
                txt_currentRenewalDate.setText("");
                spinner_business.setSelection(-1);
                spinner_customer.setSelection(-1);
                /**
                 *  The claim spinner is only reset while it is shown
                 */
                if (spinner_claimOnLastYearPolicy.isShown()){
                    spinner_claimOnLastYearPolicy.setSelection(-1);
                }
                check1.setChecked(false);
                check3.setChecked(false);
                check4.setChecked(false);
                check5.setChecked(false);
                check6.setChecked(false);
                check7.setChecked(false);
                check8.setChecked(false);
                nonElectricalAccessories.setText("");
                electricalAccessories.setText("");
                extenalLPGValue.setText("");
                txt_imt_37.setText("");
                txt_imt_38.setText("");
                check_imt23.setChecked(true);
                check_tppd.setChecked(false);
                check_imt34.setChecked(false);
                txtLigalLibilityToPaidDriver.setText("Yes");
                txtSelectPaidDriver.setText("200000");
                premiumCalculationContentLayout.setVisibility(View.GONE);
                premium_table_layout.setVisibility(View.GONE);
                txt_view_pdf.setVisibility(View.GONE);
                // Returning true consumes the reset so no other handler runs it.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume(){
        super.onResume();
        if (getView() == null){
            return;
        }
        // The root view must be focusable and focused to receive the back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting on ACTION_UP only counts each back press once, since a press also
                // delivers ACTION_DOWN.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    // The counter is a static on MainActivity and is not reset here. The first
                    // back press reloads a fresh fragment, and any later one ends the process.
                    if (MainActivity.backPressCounPublicCarrying < 1){
                        ++MainActivity.backPressCounPublicCarrying;
                        Fragment file = new PassengerCarryingFragment();
                        getFragmentManager().beginTransaction().replace(R.id.content_frame,file).commit();
                    } else {
                        System.exit(0);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch continue to normal handling.
        return false;
    }

    /**
     * Any checkbox change makes the last result stale, so the result views are hidden and cleared
     * first.
     */
    public void onViewClicked(View v) {
        premiumCalculationContentLayout.setVisibility(View.GONE);
        premium_table_layout.setVisibility(View.GONE);
        txt_view_pdf.setVisibility(View.GONE);
        txtIDV.setText("");
        txt_OdPremium.setText("");
        txt_AddOnCoverPremium.setText("");
        txt_TotalLiabilityPremium.setText("");
        txt_TotalPremium.setText("");

        // Assumes this is only wired to CheckBox views, otherwise the cast throws
        // ClassCastException.
        CheckBox checkedView = (CheckBox) v;
        boolean isChecked = checkedView.isChecked();
        switch (v.getId()) {
            case R.id.check7:
                if (isChecked){
                    txt_emi_val.setText("");
                    // Opening the EMI section clears the amount and preselects position 3.
                    txt_no_of_emi.setSelection(3);
                    layout_emi.setVisibility(View.VISIBLE);
                } else {
                    layout_emi.setVisibility(View.GONE);
                }
                break;
            case R.id.check8:
                if (isChecked){
                    txt_additional_towing_SI.setText("");
                    // Opening the towing cover clears the sum insured and preselects position 7.
                    spinner_km.setSelection(7);
                    layout_additional_cover.setVisibility(View.VISIBLE);
                } else {
                    layout_additional_cover.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * The third value becomes the hint and is not a selectable choice. Selecting index getCount()
     * (2 here) makes the spinner start on that hint.
     */
    public void populateDataView(Spinner spinner, String male, String female, String other) {
        ArrayAdapter<String> gender_adapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
        gender_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender_adapter.add(male);
        gender_adapter.add(female);
        gender_adapter.add(other);
        spinner.setAdapter(gender_adapter);
        spinner.setSelection(gender_adapter.getCount());
        spinner.setOnItemSelectedListener(this);
    }
    /**
     * The item added after the split values is the hidden hint slot, so every comma-separated
     * value stays selectable. For example, "3,6,9" gives four items and a count of 3, and
     * selection 3 lands on the hint.
     */
    public void populateEMI(Spinner spinner, String emi) {
        List<String> list = new ArrayList(Arrays
                .asList(emi.split(",")));
        ArrayAdapter<String> dataAdapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.addAll(list);
        dataAdapter.add("");
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount());
    }
    /**
     * Returns the index of the first map holding the key, or -1 when none does. Later duplicates
     * are never reached.
     */
    public int return_pos(String key){
        for (int i=0;i<name_val.size();i++){
            if (name_val.get(i).containsKey(key)){
                return i;
            }
        }
        return -1;
    }
    /**
     * The owner-driver PA section applies only to individual customers, and showing it defaults it
     * to "Yes".
     */
    public void showPAtoOwnerDriverLayout(){
        if (spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual")){
            txtSelectOwnerDriver.setText("Yes");
            layoutPAOwnerDriver.setVisibility(View.VISIBLE);
        } else {
            layoutPAOwnerDriver.setVisibility(View.GONE);
        }
    }
    // Hides the last item from the list and shows it as the spinner's hint
    class HintSpinnerAdapter extends ArrayAdapter<String>{

        HintSpinnerAdapter(Context theContext, int theLayoutResId){
            super(theContext, theLayoutResId);
        }
        @Override
        public int getCount() {
            return super.getCount() - 1;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // Only the hidden hint position gets this treatment. It keeps the slot's text empty
            // and shows the hidden item as hint text, so the hint never reads as a real choice.
            if (position == getCount()) {
                ((TextView)v.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView)v.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
            }
            return v;
        }
    }
    public void showSearchDialog(final Context ctx, final Cursor cursor, final String title, final String columnName) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        // The dialog cannot be cancelled. It closes only on an item click or a tap on the empty
        // view.
        dialog.setCancelable(false);

        TextView searchTitle = dialog.findViewById(R.id.search_dialog_title);
        searchTitle.setText(title);

        final ListView listView = dialog.findViewById(R.id.search_list);
        final EditText search_Edittext = dialog.findViewById(R.id.search_edittext);
        final List<RegCityModel> regCityModelArrayList = new ArrayList<>();
        final List<VehicleModel> vehicleModelArrayList = new ArrayList<>();
        all_model = new ArrayList<>();
        registrationCityAdapter = new RegCityAdapter(ctx,R.layout.reg_city_row_view,regCityModelArrayList);
        TextView emptyView = dialog.findViewById(R.id.emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // With no rows, the empty view shows instead, and tapping it dismisses the dialog.
        listView.setEmptyView(emptyView);
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, stringArrayList);

        // Each action reads the cursor's current row, so that row must still be current when the
        // action runs. runOnUiThread runs it at once only when called on the UI thread.
        if (cursor.moveToFirst()) {
            do {
                // columnName decides what each row builds: city models, vehicle models, or plain
                // strings from that column.
                if (columnName.equalsIgnoreCase("TXT_RTO_LOCATION_CODE")) {
                    ((Activity) ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String txt_rto_location_code = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
                            String txt_rto_location_desc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
                            String zone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
                            String citydist = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
                            // This local shadows the priceGroup field. The field is set only when
                            // a registration city is clicked.
                            String priceGroup = cursor.getString(cursor.getColumnIndexOrThrow("TXT_PRICE_GROUP"));
                            RegCityModel regCityModel = new RegCityModel(txt_rto_location_code,txt_rto_location_desc,zone,citydist,priceGroup);
                            regCityModelArrayList.add(regCityModel);
                            listView.setAdapter(registrationCityAdapter);
                            if (registrationCityAdapter != null) {
                                registrationCityAdapter.notifyDataSetChanged();
                            }
                            listView.requestLayout();
                            search_Edittext.addTextChangedListener(filterTextWatcher);
                        }
                    });
                } else if (columnName.equalsIgnoreCase("search_vehicle_list")) {
                    ((Activity) ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String manufacturer_str = cursor.getString(cursor.getColumnIndexOrThrow("MANUFACTURER"));
                            String vehicle_model_str = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEMODEL"));
                            String variant_str = cursor.getString(cursor.getColumnIndexOrThrow("TXT_VARIANT"));
                            String cubic_capacity_str = cursor.getString(cursor.getColumnIndexOrThrow("CUBICCAPACITY"));
                            String seating_capacity_str = cursor.getString(cursor.getColumnIndexOrThrow("SEATINGCAPACITY"));
                            String body_type_str = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEBODYTYPEDESCRIPTION"));
                            String number_of_wheels = cursor.getString(cursor.getColumnIndexOrThrow("NUMBEROFWHEELS"));
                            VehicleModel vehicleModel = new VehicleModel(manufacturer_str, vehicle_model_str, variant_str, cubic_capacity_str, seating_capacity_str, body_type_str);
                            vehicleModel.setNumber_of_wheels(number_of_wheels);
                            vehicleModelArrayList.add(vehicleModel);
                            // The label is appended to listAdapter and all_model in the same order
                            // as vehicleModelArrayList. That shared order is what lets a clicked
                            // label map back to its model.
                            listAdapter.add(manufacturer_str+" "+vehicle_model_str+"  "+variant_str);
                            all_model.add(manufacturer_str+" "+vehicle_model_str+"  "+variant_str);
                            listView.setAdapter(listAdapter);
                            search_Edittext.addTextChangedListener(new AdapterFilterWatcher(listAdapter));
                            listAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    ((Activity) ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            listAdapter.add(cursor.getString(cursor.getColumnIndexOrThrow(columnName)));
                            listView.setAdapter(listAdapter);
                            search_Edittext.addTextChangedListener(new AdapterFilterWatcher(listAdapter));
                            listAdapter.notifyDataSetChanged();
                        }
                    });
                }
            } while (cursor.moveToNext());
        }
        // Runs after the loop, so it applies whichever adapter the last row set.
        listView.setTextFilterEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (columnName){
                    case "search_vehicle_list":
                        // Filtering changes list positions, so the model is found by its label
                        // rather than by position. With duplicate labels, indexOf returns the
                        // first one.
                        String vehicle_model_name = (String) listView.getItemAtPosition(position);
                        int pos = all_model.indexOf(vehicle_model_name);
                        VehicleModel vehicleModelArrayList1 =  vehicleModelArrayList.get(pos);
                        if (priceGroup!=null){
                            txt_vehicle_list_Spinner.setText(vehicle_model_name);
                            getDataBasedOnMakeModelVariant(vehicleModelArrayList1.getVehicle_model(),vehicleModelArrayList1.getVariant());
                        } else {
                            AppHelper.showCustomDialog(ctx,"Message","Please select Registration City first");
                        }
                        motorPremiumRates.setManufacturer(vehicleModelArrayList1.getManufacturer());
                        motorPremiumRates.setModel(vehicleModelArrayList1.getVehicle_model());
                        motorPremiumRates.setbodyType(vehicleModelArrayList1.getBody_type());
                        // Integer.valueOf throws NumberFormatException when the wheel count is not
                        // a whole number.
                        motorPremiumRates.setNumberOfWheels(Integer.valueOf(vehicleModelArrayList1.getNumber_of_wheels()));
                        // A new vehicle resets both IDV sliders to their midpoint.
                        seekbar_idv.setProgress(50);
                        seekbar_body_idv.setProgress(50);
                        break;
                    case "VEHICLECLASSDESC":
                        String vehicle_class_desc = (String) listView.getItemAtPosition(position);
                        txt_vehicle_class_Spinner.setText(vehicle_class_desc);
                        String p = txt_vehicle_class_Spinner.getText().toString();
                        String[] split=p.split(" ");
                        // Keeps the first two characters and lowercases the rest of the class
                        // code. For example, "C1B" becomes "C1b".
                        if (split[0].length()>2){
                            split[0]=split[0].replace(split[0].substring(2),split[0].substring(2).toLowerCase());
                        }
                        motorPremiumRates.setVehicleClass(split[0]);
                        String t = txt_vehicle_class_Spinner.getText().toString();
                        // Keeps the text up to and including "Wheeler", which has 7 letters. For
                        // example, "C2 PCV 4 Wheeler Bus" gives "C2 PCV 4 Wheeler". Without
                        // "Wheeler", lastIndexOf returns -1 and this keeps the first six
                        // characters, throwing if the text is shorter.
                        String var_split = t.substring(0,t.lastIndexOf("Wheeler")+7);
                        motorPremiumRates.set_vehicle_class_name(var_split);

                        // Licence capacity and bus type apply only to the "C2 PCV 4 Wheeler"
                        // classes.
                        if (vehicle_class_desc.contains("C2 PCV 4 Wheeler")) {
                            layout_license_capacity.setVisibility(View.VISIBLE);
                            layout_bus_type.setVisibility(View.VISIBLE);
                        } else {
                            layout_license_capacity.setVisibility(View.GONE);
                            layout_bus_type.setVisibility(View.GONE);
                        }
                        // The TPPD option is offered only for "C1B PCV 3 Wheeler" classes.
                        if (vehicle_class_desc.contains("C1B PCV 3 Wheeler")) {
                            check_tppd.setVisibility(View.VISIBLE);
                        } else {
                            check_tppd.setVisibility(View.GONE);
                        }
                        seekbar_idv.setProgress(50);
                        seekbar_body_idv.setProgress(50);
                        break;
                    case "TXT_RTO_LOCATION_CODE":
                        // The position refers to the adapter's current, possibly filtered,
                        // contents.
                        RegCityModel regCityModel1 = (RegCityModel) registrationCityAdapter.getItem(position);
                        priceGroup = regCityModel1.getPriceGroup();
                        txt_regCitySpinner.setText(regCityModel1.getCityCode() + " " + regCityModel1.getCityDesc() + " zone-" + regCityModel1.getCityZone());
                        motorPremiumRates.setRtoCode(regCityModel1.getCityCode());
                        motorPremiumRates.setRtoName(regCityModel1.getCityDesc());
                        motorPremiumRates.setState(regCityModel1.getCityState());
                        premiumCalculation.setZone(regCityModel1.getCityZone());
                        break;
                    case "TXT_SEGMENTTYPE":
                        String segment_desc = (String) listView.getItemAtPosition(position);
                        txt_vehicle_segment_Spinner.setText(segment_desc);
                        motorPremiumRates.setVariant(txt_vehicle_segment_Spinner.getText().toString());
                        seekbar_idv.setProgress(50);
                        seekbar_body_idv.setProgress(50);
                        break;
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
