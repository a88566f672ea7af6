package mobile.quick.quote.slidingmenu.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.util.ArrayList;
import java.util.List;
import mobile.quick.quote.Services.PolicyScheduleService;
import mobile.quick.quote.adapter.RegCityAdapter;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.RegCityModel;
import mobile.quick.quote.model.paymentDetails;
import scanner.QRScanner;
import app.util.AppHelper;

/**
 * Holds the two-wheeler quote state. List picks fill motorPremiumRates and premiumCalculation, and
 * the vehicle details page fills mPaymentDetails.
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener{

    private ProgressDialog dialogListing;

    private Context context;
    private TextView txtMake, txtModel, txtVarient, txtRegistrationCity;
    private RegCityAdapter registrationCityAdapter;
    private MotorPremiumRates motorPremiumRates;
    private paymentDetails mPaymentDetails;
    private PremiumCalculation premiumCalculation;
    private Dialog vehicleDialog;
    /**
     * Null until a registration city is picked; TXT_VARIANT picks are refused while it stays null.
     */
    protected String priceGroup;
    private SeekBar idvSeekbar;
    TextView txtState, txtCityName;


    private TextWatcher filterTextWatcher;

    /**
     * Forwards each text change to the adapter's filter so the list narrows as the user types.
     * ArrayAdapter filters on a worker thread and publishes results on the UI thread.
     */
    class FilterTextWatcher implements TextWatcher {

        private final ArrayAdapter<String> adapter;

        FilterTextWatcher(ArrayAdapter<String> adapter){
            this.adapter = adapter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            adapter.getFilter().filter(s);

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }


    /**
     * Builds a non-cancelable search list from the cursor rows. columnName picks both the column
     * read and the field a pick fills. context must be an Activity because of the runOnUiThread
     * casts, and dialogListing must be non-null. getColumnIndexOrThrow throws
     * IllegalArgumentException if the cursor lacks a named column.
     */
    public void showSearchDialog(Context context, Cursor cursor, String title, final String columnName){

        final ArrayList<String> arrayList = new ArrayList<>();
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(false);
        TextView txtTitle = (TextView)dialog.findViewById(R.id.search_dialog_title);
        txtTitle.setText(title);
        final ListView listView = (ListView) dialog.findViewById(R.id.search_list);
        final EditText etSearch = (EditText)dialog.findViewById(R.id.search_edittext);

        final List<RegCityModel> postList = new ArrayList<RegCityModel>();
        registrationCityAdapter = new RegCityAdapter(context, R.layout.reg_city_row_view,postList);
        TextView view = (TextView) dialog.findViewById(R.id.emptyView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is not cancelable, so with an empty cursor this empty view is the only way to
        // close it.
        listView.setEmptyView(view);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,arrayList);

        if (cursor.moveToFirst()){
            do {

                // RTO rows become RegCityModel objects so a pick can carry the code, description,
                // zone, state and price group. Every other column is listed as a plain string.
                if(columnName.equalsIgnoreCase("TXT_RTO_LOCATION_CODE")){
                    // Adapter and view changes are posted to the UI thread.
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            {

                                String rtoLocationCode = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
                                String regCityDesc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
                                String regCityZone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
                                String regCityDistrict = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
                                // This local shadows the priceGroup field. The field is set only
                                // when the user picks a row, not while rows are loaded.
                                String priceGroup = cursor.getString(cursor.getColumnIndexOrThrow("TXT_PRICE_GROUP"));

                                RegCityModel regCityModel = new RegCityModel(rtoLocationCode,regCityDesc,regCityZone,regCityDistrict,priceGroup);
                                postList.add(regCityModel);

                                listView.setAdapter(registrationCityAdapter);

                                if (registrationCityAdapter != null) {
                                    registrationCityAdapter.notifyDataSetChanged();

                                }

                                listView.requestLayout();

                                etSearch.addTextChangedListener(filterTextWatcher);

                            }
                        }
                    };
                    ((Activity) context).runOnUiThread(r);
                }else{
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            {
                                adapter.add(cursor.getString(cursor.getColumnIndexOrThrow(columnName)));
                                listView.setAdapter(adapter);
                                etSearch.addTextChangedListener(new FilterTextWatcher(adapter));
                                adapter.notifyDataSetChanged();
                            }
                        }
                    };
                    ((Activity) context).runOnUiThread(r);
                }


            } while (cursor.moveToNext());
        }
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Columns not listed here close the dialog without storing anything.
                switch (columnName) {
                    case "stateName":
                        String str1 = (String) listView.getItemAtPosition(position);
                        txtState.setText(str1);
                        break;

                    case "cityName":
                        String str2 = (String) listView.getItemAtPosition(position);
                        txtCityName.setText(str2);
                        break;

                    case "TXT_RTO_LOCATION_CODE":
                        // Position is checked against the adapter's current count, which reflects
                        // the filtered list while a search is active.
                        if(registrationCityAdapter != null && position < registrationCityAdapter.getCount()){
                            RegCityModel regCityModel = registrationCityAdapter.getItem(position);
                            // Kept so that a later variant pick can proceed.
                            priceGroup = regCityModel.getPriceGroup();

                            txtRegistrationCity.setText(regCityModel.getCityCode() + " " + regCityModel.getCityDesc() + " zone-" + regCityModel.getCityZone());
                            strCityCode = regCityModel.getCityCode();

                            Log.e("CITY_CODE",strCityCode);

                            motorPremiumRates.setRtoCode(regCityModel.getCityCode());
                            motorPremiumRates.setRtoName(regCityModel.getCityDesc());
                            motorPremiumRates.setState(regCityModel.getCityState());
                            premiumCalculation.setZone(regCityModel.getCityZone());
                            // Each change of city or vehicle resets the IDV seekbar to 50.
                            idvSeekbar.setProgress(50);
                        }

                        break;
                    case "MANUFACTURER":
                        String str3 = (String) listView.getItemAtPosition(position);
                        txtMake.setText(str3);
                        // The model field is enabled only after a make is picked, and the variant
                        // only after a model. This keeps the pick order make, model, variant.
                        txtModel.setEnabled(true);

                        motorPremiumRates.setManufacturer(str3);
                        idvSeekbar.setProgress(50);
                        break;

                    case "VEHICLEMODEL":
                        String str4 = (String) listView.getItemAtPosition(position);
                        txtModel.setText(str4);
                        txtVarient.setEnabled(true);

                        motorPremiumRates.setModel(str4);
                        idvSeekbar.setProgress(50);
                        break;

                    case "TXT_VARIANT":
                        String str5 = (String) listView.getItemAtPosition(position);
                        System.out.println("pricegroup : "+priceGroup);

                        // The variant is shown and its data loaded only once a registration city
                        // has supplied priceGroup. motorPremiumRates still receives the variant
                        // below either way.
                        if(priceGroup != null){
                            txtVarient.setText(str5);
                            getDataBasedOnMakeModelVariant();
                        }else{
                            AppHelper.showCustomDialog(context,"Message","Please select Registration City first");
                        }

                        motorPremiumRates.setVariant(str5);
                        idvSeekbar.setProgress(50);

                        break;
                }
                // Every pick closes the dialog, including an RTO position the guard above skips.
                dialog.dismiss();
            }
        });

        dialog.show();

        // The loading indicator is closed only after the search dialog is on screen.
        if(dialogListing.isShowing()){
            dialogListing.cancel();
        }

    }

    /**
     * The Dialog instance is reused, but the content view is replaced on every call. Views,
     * listeners and typed text start fresh, and only the values restored below carry over.
     */
    public void showVehiclePage(){

        if(vehicleDialog == null){
            vehicleDialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
        }
        vehicleDialog.setContentView(R.layout.vehcile_details_layout);
        vehicleDialog.setTitle("Step:2 Vehicle Details");
        vehicleDialog.show();

        View btnNext = (Button)vehicleDialog.findViewById(R.id.btnNext);
        final EditText txtEngineNumber = (EditText) vehicleDialog.findViewById(R.id.txtEngineNumber);
        final EditText txtChassisNumber = (EditText) vehicleDialog.findViewById(R.id.txtChassisNumber);
        final TextView txtEIAType = (TextView) vehicleDialog.findViewById(R.id.txtEIAType);
        final EditText txtEIANumber = (EditText) vehicleDialog.findViewById(R.id.txtEIANumber);
        final EditText txtFinancierName = (EditText) vehicleDialog.findViewById(R.id.txtFinancierName);
        final TextView txtFinancierType = (TextView) vehicleDialog.findViewById(R.id.txtFinancierType);
        final EditText txtEIAPanNumber = (EditText) vehicleDialog.findViewById(R.id.txtEIAPanNumber);
        final EditText txtReg1 = (EditText) vehicleDialog.findViewById(R.id.txtReg1);
        final EditText txtReg2 = (EditText) vehicleDialog.findViewById(R.id.txtReg2);
        final EditText txtReg3 = (EditText) vehicleDialog.findViewById(R.id.txtReg3);
        final EditText txtReg4 = (EditText) vehicleDialog.findViewById(R.id.txtReg4);

        ImageView img_back = (ImageView) vehicleDialog.findViewById(R.id.img_back);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden rather than dismissed so the same Dialog can be shown again.
                vehicleDialog.hide();
            }
        });

        // Move focus to the next registration field once the current one is filled
        txtReg1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The second character moves focus to the next part.
                if(s.length()>1)
                {
                    txtReg2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtReg2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>1)
                {
                    txtReg3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtReg3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length()>1)
                {
                    txtReg4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtReg4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The fourth character moves focus on to the engine number.
                if(s.length()>=4)
                {
                    txtEngineNumber.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        txtEIANumber.setError(null);
        txtFinancierName.setError(null);
        txtFinancierType.setError(null);

        final String[] eiaType  = new String[]
                {"NSDL Insurance Repository", "Central Insurance Repository Limited", "SCHIL Project Limited", "Karvy Insurance Repository Limited",
                        "CAMS Repository Services Limited"};

        final String[] financierType =  new String[]
                {"Hypothecation", "Hire Purchase", "Lease agreement"};

        final LinearLayout layoutFinancialDetails = (LinearLayout) vehicleDialog.findViewById(R.id.layoutFinancialDetails);
        final LinearLayout layout_eInsuranceAccountDetails = (LinearLayout) vehicleDialog.findViewById(R.id.layout_eInsuranceAccountDetails);

        final RadioButton btnFinanceYes = (RadioButton) vehicleDialog.findViewById(R.id.btnFinanceYes);
        final RadioButton btnFinanceNo = (RadioButton) vehicleDialog.findViewById(R.id.btnFinanceNo);

        final RadioButton btnEIAYes = (RadioButton)vehicleDialog.findViewById(R.id.btnEIAYes);
        final RadioButton btnEIANo = (RadioButton)vehicleDialog.findViewById(R.id.btnEIANo);

        // Setting these texts after the watchers are attached fires them, so a restored
        // two-character txtReg1 already moves focus onward. A restored txtReg4 of four or more
        // characters leaves focus on the engine number.
        txtReg1.setText(strreg1);
        txtReg2.setText(strreg2);
        txtReg3.setText(strreg3);
        txtReg4.setText(strreg4);
        txtEngineNumber.setText(vd_eng_no);
        txtChassisNumber.setText(vd_chasi_no);

        // Set Financier Status
        btnFinanceYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!layoutFinancialDetails.isShown()){
                    layoutFinancialDetails.setVisibility(View.VISIBLE);
                }

                btnFinanceNo.setChecked(false);
            }
        });

        btnFinanceNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(layoutFinancialDetails.isShown()){
                    layoutFinancialDetails.setVisibility(View.GONE);
                }

                btnFinanceYes.setChecked(false);
            }
        });

        //eia
        btnEIAYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!layout_eInsuranceAccountDetails.isShown()){
                    layout_eInsuranceAccountDetails.setVisibility(View.VISIBLE);
                }

                btnEIANo.setChecked(false);
            }
        });

        btnEIANo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(layout_eInsuranceAccountDetails.isShown()){
                    layout_eInsuranceAccountDetails.setVisibility(View.GONE);
                }

                btnEIAYes.setChecked(false);
            }
        });

        txtEIAType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpDialog(eiaType, txtEIAType);
            }
        });

        txtFinancierType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUpDialog(financierType, txtFinancierType);
            }
        });

        // Checks run in order and the first failure returns with an error shown. The order is
        // engine and chassis, EIA number, financier fields, PAN, registration parts, the two
        // Yes/No choices, then EIA type. showPaymentPage is reached only when all of them pass.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                txtEIAType.setError(null);

                boolean isValidInput = validateVehicleRegistration(txtEngineNumber,txtChassisNumber);

                if(isValidInput){

                    if(btnEIAYes.isChecked()){
                        if(txtEIANumber.getText().toString().isEmpty()){
                            txtEIANumber.setError("EIA Number cannot Be Blank");
                            return;
                        }else if(txtEIANumber.length() < 13){
                            txtEIANumber.setError("EIA Number should Be 13 digits");
                            return;
                        }
                    }

                    if(btnFinanceYes.isChecked()){
                        if(txtFinancierName.getText().toString().isEmpty()){
                            txtFinancierName.setError("Financier Name Cannot be Blank");
                            return;
                        }else if(txtFinancierType.getText().toString().isEmpty()){
                            txtFinancierType.setError("Financier Type Cannot be Blank");
                            return;
                        }
                    }

                    if(btnFinanceYes.isChecked()) {
                        // Financier and EIA values are written into mPaymentDetails here, before
                        // the registration, status and EIA type checks below. A later failed check
                        // returns with these values already stored.
                        mPaymentDetails.setFinancierName(txtFinancierName.getText().toString());
                        mPaymentDetails.setFinancierType(txtFinancierType.getText().toString());
                    }

                    if(btnEIAYes.isChecked()){
                        // A PAN of fewer than 10 characters is rejected.
                        if(txtEIAPanNumber.length() < 10){
                            txtEIAPanNumber.setError("Please Enter valid Pan Number");
                            return;
                        }else{
                            mPaymentDetails.seteIANumber(txtEIANumber.getText().toString());
                            mPaymentDetails.seteIAPanNo(txtEIAPanNumber.getText().toString());
                        }
                    }else{
                        mPaymentDetails.seteIANumber("");
                        mPaymentDetails.seteIAPanNo("");
                    }


                    if(btnFinanceYes.isChecked()){
                        mPaymentDetails.setFinancierType(txtFinancierType.getText().toString());
                        mPaymentDetails.setFinancierName(txtFinancierName.getText().toString());
                        // The financier flag is stored as "yes"/"no", while the EIA flag below is
                        // stored as "Yes"/"No".
                        mPaymentDetails.setIsFinancierDetails("yes");
                    }else{
                        mPaymentDetails.setFinancierType("");
                        mPaymentDetails.setFinancierName("");
                        mPaymentDetails.setIsFinancierDetails("no");
                    }

                    // The registration number is optional, but once the first part is filled all
                    // four parts are required.
                    if(!txtReg1.getText().toString().isEmpty()) {
                        if (txtReg2.getText().toString().isEmpty() || txtReg3.getText().toString().isEmpty() || txtReg4.getText().toString().isEmpty()) {
                            AppHelper.showAlertDialog(context, "Please Enter Valid Vehicle Number");
                            return;
                        }
                    }

                    if(!btnFinanceYes.isChecked() && !btnFinanceNo.isChecked()){
                        AppHelper.showAlertDialog(context, "Please select Financial Status");
                        return;
                    }

                    if(!btnEIAYes.isChecked() && !btnEIANo.isChecked()){
                        AppHelper.showAlertDialog(context, "Please select EIA Status");
                        return;
                    }

                    // An EIA type is required even when EIA No is chosen.
                    if(txtEIAType.getText().toString().isEmpty()){
                        txtEIAType.setError("Please Select the EIA Type");
                        return;
                    }

                    mPaymentDetails.setReg1(txtReg1.getText().toString());
                    mPaymentDetails.setReg2(txtReg2.getText().toString());
                    mPaymentDetails.setReg3(txtReg3.getText().toString());
                    mPaymentDetails.setReg4(txtReg4.getText().toString());
                    mPaymentDetails.setEngineNumber(txtEngineNumber.getText().toString());
                    mPaymentDetails.setChassisNumber(txtChassisNumber.getText().toString());

                    mPaymentDetails.seteIAType(txtEIAType.getText().toString());
                    if (btnEIAYes.isChecked()){
                        mPaymentDetails.seteIAAvailable("Yes");
                    } else {
                        mPaymentDetails.seteIAAvailable("No");
                    }

                    showPaymentPage();
                }
            }
        });
    }


    /**
     * Clearing first makes an animation already running on the view restart from the beginning. A
     * null view or a failed load does nothing.
     */
    public void slide_down(View v){

        Animation a = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        if(a != null){
            a.reset();
            if(v != null){
                v.clearAnimation();
                v.startAnimation(a);
            }
        }
    }

    /**
     * The action and extra keys must match what PolicyScheduleService reads. filePath travels
     * under the URL key.
     */
    public void startActionPolicySchedule(Context context, String param1, String customerID, String filePath) {
        Intent intent = new Intent(context, PolicyScheduleService.class);
        intent.setAction("mobile.quick.quote.action.POLICY_SCHEDULE");
        intent.putExtra("mobile.quick.quote.extra.Schedule_Request_Param", param1);
        intent.putExtra("mobile.quick.quote.extra.CustomerID", customerID);
        intent.putExtra("mobile.quick.quote.extra.URL", filePath);
        context.startService(intent);
    }

    /**
     * getActivity() returns null while the fragment is detached.
     */
    public void startQRScanner(){
        QRScanner qrScanner = new QRScanner(getActivity());
        qrScanner.startScan();
    }

    /**
     * These prefill the vehicle details page; a null value shows an empty field.
     */
    String strreg1;
    String strreg2;
    String strreg3;
    String strreg4;
    String strCityCode;
    String vd_eng_no;
    String vd_chasi_no;

}
