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

public class MiscDFragment extends Fragment implements View.OnClickListener ,View.OnTouchListener,AdapterView.OnItemSelectedListener{
    private EditText electricalAccessories;
    private EditText extenalLPGValue;
    private MotorPremiumRates motorPremiumRates;
    private EditText nonElectricalAccessories;
    private TextView txtSelectOwnerDriver;
    private PremiumCalculation premiumCalculation;
    private Spinner spinner_business = null;
    private Spinner spinner_customer = null;
    private Spinner spinner_claimOnLastYearPolicy = null;
    private Spinner txt_no_of_emi = null;
    private Spinner spinner_km = null;
    private TextView txt_regCitySpinner = null;
    private TextView txt_showRegDate = null;
    private TextView txt_vehicle_class_Spinner = null;
    private TextView txt_vehicle_subclass_Spinner = null;
    private TextView txt_vehicle_list_Spinner = null;
    private TextView txt_cc = null;
    private TextView txt_gvw = null;
    private TextView txt_ncbSpinner = null;
    private TextView txtLigalLibilityToPaidDriver = null;
    private TextView txtSelectPaidDriver = null;
    private TextView txt_view_pdf = null;
    private TextView txt_OdPremium = null;
    private TextView txt_AddOnCoverPremium = null;
    private TextView txt_TotalLiabilityPremium = null;
    private TextView txt_TotalPremium = null;
    private TextView txtIDV = null;
    private TextView total_idvPercentage = null;
    private SeekBar seekbar_idv = null;
    private SeekBar seekbar_body_idv = null;
    private EditText txt_referenceCode = null;
    private EditText txt_idvPercentage = null;
    private EditText txt_body_idvPercentage = null;
    private EditText txt_existingPolicyExpiryDate = null;
    private EditText txt_currentRenewalDate = null;
    private EditText txt_loadingdiscount = null;
    private EditText txt_imt_37 = null;
    private EditText txt_imt_38 = null;
    private EditText txt_emi_val = null;
    private EditText txt_additional_towing_SI = null;
    private CheckBox check1 = null;
    private CheckBox check3 = null;
    private CheckBox check4 = null;
    private CheckBox check5 = null;
    private CheckBox check6 = null;
    private CheckBox check7 = null;
    private CheckBox check8 = null;
    private CheckBox check_imt23 = null;
    private CheckBox check_imt34 = null;
    private CheckBox check_tppd = null;
    /**
     * Kept in step with the vehicle search list: entry i is the label of the i-th VehicleModel. It
     * is rebuilt by every search dialog.
     */
    ArrayList<String> all_model = null;

    private TableLayout premium_table_layout = null;
    private LinearLayout policydatelayout = null;
    private LinearLayout rolloverAdditionalContentLayout = null;
    private LinearLayout layoutPAOwnerDriver = null;
    private LinearLayout layout_emi = null;
    private LinearLayout layout_additional_cover = null;

    private ArrayList<HashMap<String, String>> name_val = null;
    TextView label_NCBPercentage = null;
    /**
     * Set when a registration city is chosen, and read by the vehicle search to choose regional
     * prices.
     */
    protected String priceGroup;
    private RegCityAdapter registrationCityAdapter;
    private LinearLayout premiumCalculationContentLayout = null;   private EditText txt_traileridv = null;

    // Hides the last item from the list and shows it as the hint of the selected view
    class HintArrayAdapter extends ArrayAdapter<String> {
        HintArrayAdapter(Context context, int resource) {
            super(context, resource);
        }

        /**
         * The last item added is kept out of the dropdown. getView still draws it when it is the
         * selected position, with its text moved into the hint.
         */
        @Override
        public int getCount() {
            return super.getCount()-1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // position equals getCount() only for the hidden last item, and only setSelection
            // reaches it, as populateDataView and populateEMI do.
            if (position == getCount()) {
                ((TextView) view.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView) view.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
            }
            return view;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This runs for every spinner selection, including the one setSelection makes while a
        // spinner is being filled.
        expandCollapseAddOnCoverView();
        if(parent.equals(spinner_business))
        {
            showPAtoOwnerDriverLayout();
            // Renewal shows the expiry date and rollover fields, and clears any registration date
            // and NCB left from an earlier choice.
            if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
                rolloverAdditionalContentLayout.setVisibility(View.VISIBLE);
                policydatelayout.setVisibility(View.VISIBLE);
                txt_showRegDate.setText("");  // zero the spinner if it has any value before coming to new policy i.e.spinner_business
                txt_ncbSpinner.setText("");// zero the ncb if it has any value before coming to other option i.e.spinner_business
                txt_ncbSpinner.setVisibility(View.GONE);
                label_NCBPercentage.setVisibility(View.GONE);
            }
            else  if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")){
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                policydatelayout.setVisibility(View.GONE);
                // A new policy takes today's date, as dd/MM/yyyy, for its registration date.
                SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");
                String currentDate = df1.format(Calendar.getInstance().getTime());
                txt_showRegDate.setText(currentDate);
            }

            else {
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                txt_ncbSpinner.setText("");// zero the ncb if it has any value before coming to other option i.e.spinner_business
                txt_ncbSpinner.setVisibility(View.GONE);
                label_NCBPercentage.setVisibility(View.GONE);
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                policydatelayout.setVisibility(View.GONE);

            }
        }
        if(parent.equals(spinner_customer))
        {
            showPAtoOwnerDriverLayout();
        }
        if(parent.equals(spinner_claimOnLastYearPolicy))
        {
            // Only a real "Yes" or "No" answer resets the premium and shows the NCB choice. The
            // placeholder selected when the spinner is filled does not.
            if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes") ||spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No"))
            {
                clearPremiumCalculationValue();
                show_ncb_spinner();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items
        switch (item.getItemId()) {
            case R.id.action_reset:
                txt_regCitySpinner.setText("");
                txt_showRegDate.setText("");
                txt_vehicle_class_Spinner.setText("");
                txt_vehicle_subclass_Spinner.setText("");
                txt_vehicle_list_Spinner.setText("");
                txt_cc.setText("");
                txt_gvw.setText("");
                txt_idvPercentage.setText("");
                txt_body_idvPercentage.setText("");
                total_idvPercentage.setText("");
                txt_loadingdiscount.setText("");
                txt_referenceCode.setText("");
                txt_ncbSpinner.setText("");
                txt_existingPolicyExpiryDate.setText("");
                txt_currentRenewalDate.setText("");
                txt_traileridv.setText("");
                spinner_business.setSelection(-1);
                spinner_customer.setSelection(-1);
                // The claim spinner is reset only while it is on screen.
                if(spinner_claimOnLastYearPolicy.isShown())
                spinner_claimOnLastYearPolicy.setSelection(-1);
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
                // Reset restores defaults here rather than blanks: IMT 23 ticked, legal liability
                // to paid driver "Yes", and paid driver value "200000".
                check_imt23.setChecked(true);
                check_tppd.setChecked(false);
                check_imt34.setChecked(false);
                txtLigalLibilityToPaidDriver.setText("Yes");
                txtSelectPaidDriver.setText("200000");

                premiumCalculationContentLayout.setVisibility(View.GONE);
                premium_table_layout.setVisibility(View.GONE);
                txt_view_pdf.setVisibility(View.GONE);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onResume() {
        super.onResume();

        if(getView() == null){
            return;
        }

        // The root view must be focusable and focused to receive the back key through this
        // listener.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                // Only ACTION_UP is handled, so one press acts once instead of on both down and
                // up.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {

                    // first back press reloads the fragment, the next one exits the app
                    if( MainActivity.backPressCountMiscD< 1) {
                        ++MainActivity.backPressCountMiscD;
                        MiscDFragment ff = new MiscDFragment();
                        MiscDFragment.this.getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content_frame, ff)
                                .commit();
                    }else {
                        System.exit(0);
                    }
                    return true;
                }

                return false;
            }
        } );
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void onViewClicked(View v) {
        // Any change of option makes the last quote stale, so the results are hidden and cleared
        // before the switch.
        premiumCalculationContentLayout.setVisibility(View.GONE);
        premium_table_layout.setVisibility(View.GONE);
        txt_view_pdf.setVisibility(View.GONE);
        txtIDV.setText("");
        txt_OdPremium.setText("");
        txt_AddOnCoverPremium.setText("");
        txt_TotalLiabilityPremium.setText("");
        txt_TotalPremium.setText("");


        // Every view routed here must be a CheckBox, or this cast fails.
        boolean checked = ((CheckBox) v).isChecked();

        switch(v.getId()) {

            case R.id.check7:
                if (checked) {
                    txt_emi_val.setText("");
                    // Ticking check7 clears the EMI value and preselects the fourth entry of
                    // txt_no_of_emi.
                    txt_no_of_emi.setSelection(3);
                    layout_emi.setVisibility(View.VISIBLE);
                }else{
                    layout_emi.setVisibility(View.GONE);
                }
                break;
            case R.id.check8:
                if (checked) {
                    txt_additional_towing_SI.setText("");
                    // Ticking check8 clears the towing sum and preselects the eighth entry of
                    // spinner_km.
                    spinner_km.setSelection(7);
                    layout_additional_cover.setVisibility(View.VISIBLE);
                }else{
                    layout_additional_cover.setVisibility(View.GONE);
                }
                break;

        }
    }

    public void populateDataView(Spinner hintSpinner,String hint,String hintvalue1,String hintvalue2){
        // Hint for spinners
        HintArrayAdapter adapter = new HintArrayAdapter(getActivity(), 	R.layout.custom_txtview);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // With three items added, getCount() is 2, so the dropdown offers hint and hintvalue1. The
        // selection at index 2 shows hintvalue2 as a hint.
        adapter.add(hint);
        adapter.add(hintvalue1);
        adapter.add(hintvalue2);
        hintSpinner.setAdapter(adapter);
        hintSpinner.setSelection(adapter.getCount());
        hintSpinner.setOnItemSelectedListener(this);
    }
    public void populateEMI(Spinner hintSpinner,String hintvalues){
        ArrayList<String> myList = new ArrayList<String>(Arrays.asList(hintvalues.split(",")));
        // Hint for spinners
        HintArrayAdapter adapter = new HintArrayAdapter(getActivity(), R.layout.custom_txtview);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(myList);
          // The blank last item is the hidden placeholder, so the spinner starts with no visible
          // value. For "3,6,9" the adapter holds four items, getCount() is 3 and index 3 is the
          // blank.
          adapter.add("");
        hintSpinner.setAdapter(adapter);
        hintSpinner.setSelection(adapter.getCount());
    }
    /**
     * Returns the index of the first map in name_val that holds the key, or -1 when none does or
     * the list is empty.
     */
    public int return_pos(String position)
    {
        int pos = -1;
        for(int i=0;i<name_val.size();i++)
        {
            if(name_val.get(i).containsKey(position))
            {
                pos = i;
                break;
            }
        }
        return pos;
    }
    class FilterTextWatcher implements TextWatcher {

        private final ArrayAdapter<String> adapter;

        FilterTextWatcher(ArrayAdapter<String> adapter) {
            this.adapter = adapter;

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The list is filtered again on every change to the search text.
            adapter.getFilter().filter(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
    public void showPAtoOwnerDriverLayout(){
        // Only the "Individual" customer type, in any case, shows PA to owner-driver, preset to
        // "Yes". When the layout is hidden its value is left as it was.
        if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
        {  txtSelectOwnerDriver.setText("Yes");
           layoutPAOwnerDriver.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutPAOwnerDriver.setVisibility(View.GONE);
        }

    }
    public void showSearchDialog(final Context con, final Cursor cursor, String title, final String column) {
        final ArrayList search_myList = new ArrayList();
        final Dialog dialog = new Dialog(con);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(false);
        TextView list_title = (TextView) dialog.findViewById(R.id.search_dialog_title);
        list_title.setText(title);

        final ListView lv_search_list = (ListView) dialog.findViewById(R.id.search_list);
        final EditText ed_search = (EditText) dialog.findViewById(R.id.search_edittext);

        List<RegCityModel> citymodel = new ArrayList<>();
        List<VehicleModel> vheicleModel = new ArrayList<>();
        all_model = new ArrayList<String>();
        registrationCityAdapter = new RegCityAdapter(con, R.layout.reg_city_row_view, citymodel);

        TextView tv = (TextView) dialog.findViewById(R.id.emptyView);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is not cancelable, so when the cursor has no rows the empty view is the only
        // way out. Tapping it dismisses the dialog.
        lv_search_list.setEmptyView(tv);
        final ArrayAdapter adp = new ArrayAdapter(con, android.R.layout.simple_list_item_1, search_myList);
        if (cursor.moveToFirst()) {
            do {
                if (column.equalsIgnoreCase("TXT_RTO_LOCATION_CODE")) {
                    ((Activity) con).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String rto_code = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
                            String rto_desc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
                            String reg_zone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
                            String city_district = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
                            String price_group = cursor.getString(cursor.getColumnIndexOrThrow("TXT_PRICE_GROUP"));

                            RegCityModel regCityModel = new RegCityModel(rto_code,rto_desc,reg_zone,city_district,price_group);
                              citymodel.add(regCityModel);
                            lv_search_list.setAdapter(registrationCityAdapter);
                            if(registrationCityAdapter!=null) {
                                registrationCityAdapter.notifyDataSetChanged();
                            }
                            lv_search_list.requestLayout();
                            ed_search.addTextChangedListener(filterTextWatcher);
                        }
                    });
                } else if (column.equalsIgnoreCase("search_vehicle_list")) {
                    String make = cursor.getString(cursor.getColumnIndexOrThrow("MANUFACTURER"));
                    String vehicle_model = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEMODEL"));
                    String txt_vehicle_model = cursor.getString(cursor.getColumnIndexOrThrow("TXT_VARIANT"));
                    String cc = cursor.getString(cursor.getColumnIndexOrThrow("CUBICCAPACITY"));
                    String gvw = cursor.getString(cursor.getColumnIndexOrThrow("GROSSVEHICLEWEIGHT"));
                    String body_type = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEBODYTYPEDESCRIPTION"));
                    String body_idv = null;
                    String chassis_idv =null;
                    // priceGroup must already hold the price group of a chosen registration city
                    // before this branch runs. It is tested for South, North, East and West in
                    // that order, and the first match picks the price columns. With no match,
                    // body_idv and chassis_idv stay null.
                    if (priceGroup.contains("South"))
                    {
                        body_idv=cursor.getString(cursor.getColumnIndexOrThrow("BODY_PRICE_SOUTH"));
                        chassis_idv=cursor.getString(cursor.getColumnIndexOrThrow("CHASSIS_PRICE_SOUTH"));
                    }
                    else if (priceGroup.contains("North"))
                    {
                        body_idv=cursor.getString(cursor.getColumnIndexOrThrow("BODY_PRICE_NORTH"));
                        chassis_idv=cursor.getString(cursor.getColumnIndexOrThrow("CHASSIS_PRICE_NORTH"));

                    }
                    else if (priceGroup.contains("East"))
                    {
                        body_idv=cursor.getString(cursor.getColumnIndexOrThrow("BODY_PRICE_EAST"));
                        chassis_idv=cursor.getString(cursor.getColumnIndexOrThrow("CHASSIS_PRICE_EAST"));
                    }
                    else if (priceGroup.contains("West"))
                    {
                        body_idv=cursor.getString(cursor.getColumnIndexOrThrow("BODY_PRICE_WEST"));
                        chassis_idv=cursor.getString(cursor.getColumnIndexOrThrow("CHASSIS_PRICE_WEST"));
                    }



                    // The IDV values are set apart from the constructor and are null when
                    // priceGroup matched no region.
                    final VehicleModel vmodel = new VehicleModel(make, vehicle_model, txt_vehicle_model, cc, gvw, body_type);
                    vmodel.setBody_idv(body_idv);
                    vmodel.setChassis_idv(chassis_idv);
                    all_model.add(make + "-" + vehicle_model + "   " + gvw + " " + body_type);
                    vheicleModel.add(vmodel);
                    adp.add(make + "-" + vehicle_model + "   " + gvw + " " + body_type);
                    lv_search_list.setAdapter(adp);
                    ed_search.addTextChangedListener(new FilterTextWatcher(adp));
                    adp.notifyDataSetChanged();
                } else {
                    ((Activity) con).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adp.add(cursor.getString(cursor.getColumnIndexOrThrow(column)));
                            lv_search_list.setAdapter(adp);
                            ed_search.addTextChangedListener(new FilterTextWatcher(adp));
                            adp.notifyDataSetChanged();
                        }
                    });
                }
            }
            while (cursor.moveToNext());
        }
        lv_search_list.setTextFilterEnabled(true);
        final List<VehicleModel> finalVheicleModel = vheicleModel;
        final Dialog finalDialog = dialog;
        lv_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                switch (column){
                    case "SUBCLASS":
                        {
                            String text = (String) lv_search_list.getItemAtPosition(position);
                            txt_vehicle_subclass_Spinner.setText(text);
                            motorPremiumRates.setSubClass(txt_vehicle_subclass_Spinner.getText().toString());
                            // A new subclass resets both IDV seekbars to 50.
                            seekbar_idv.setProgress(50);
                            seekbar_body_idv.setProgress(50);
                            break;
                        }
                    case "TXT_RTO_LOCATION_CODE":
                        {
                            // City rows come straight from registrationCityAdapter, so position is
                            // used as is.
                            RegCityModel text =(RegCityModel) registrationCityAdapter.getItem(position);
                            // Remembered for the vehicle search, which picks its price columns
                            // from it.
                            priceGroup = text.getPriceGroup();
                            txt_regCitySpinner.setText(text.getCityCode()+" "+text.getCityDesc()+" zone-"+text.getCityZone());
                            motorPremiumRates.setRtoCode(text.getCityCode());
                            motorPremiumRates.setRtoName(text.getCityDesc());
                            motorPremiumRates.setState(text.getCityState());
                            premiumCalculation.setZone(text.getCityZone());
                            break;
                        }
                    case "VEHICLECLASSDESC":
                        {
                            String text = (String) lv_search_list.getItemAtPosition(position);
                            txt_vehicle_class_Spinner.setText(text);
                            motorPremiumRates.setVehicleClass(txt_vehicle_class_Spinner.getText().toString());
                            // A new vehicle class resets both IDV seekbars to 50.
                            seekbar_idv.setProgress(50);
                            seekbar_body_idv.setProgress(50);
                            break;
                        }
                    case "search_vehicle_list":
                        {
                            String text = (String) lv_search_list.getItemAtPosition(position);
                            // The label is looked up by text instead of by position because the
                            // search box can filter the list, and then list positions no longer
                            // match finalVheicleModel. all_model and adp get the same label for
                            // each row, so the index found here is that row's index in
                            // finalVheicleModel. Duplicate labels resolve to the first such row.
                            int pos_list = all_model.indexOf(text);
                            final VehicleModel vehicle_ob = finalVheicleModel.get(pos_list);

                            // Showing the vehicle and looking up its data need priceGroup from a
                            // registration city. The make, model and body type are stored on
                            // motorPremiumRates even without it.
                            if(priceGroup!=null) {
                                txt_vehicle_list_Spinner.setText(text);
                                getDataBasedOnMakeModelVariant(vehicle_ob.getVehicle_model());
                            }
                            else {
                                AppHelper.showCustomDialog(con, "Message", "Please select Registration City first");
                            }
                            motorPremiumRates.setManufacturer(vehicle_ob.getManufacturer());
                            motorPremiumRates.setModel(vehicle_ob.getVehicle_model());
                            motorPremiumRates.setbodyType(vehicle_ob.getBody_type());
                            seekbar_idv.setProgress(50);
                            seekbar_body_idv.setProgress(50);
                            break;
                        }

                }
                // Any choice closes the dialog, whatever the column.
                finalDialog.dismiss();

            }
        });
        dialog.show();
    }


}
