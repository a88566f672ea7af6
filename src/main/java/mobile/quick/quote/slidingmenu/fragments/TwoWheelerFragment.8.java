package mobile.quick.quote.slidingmenu.fragments;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.util.AppHelper;
import mobile.quick.quote.MainActivity;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;

    /**
     * Two-wheeler quote form. It listens for clicks, spinner selections and touches on the
     * registration city field, and receives the GetLatestVersion result. Most sections start
     * hidden and are revealed by the policy-type radio group and the previous-year spinners.
     */
    public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener {
    private MotorPremiumRates motorPremiumRates;
    private Context context;
    private DataBaseAdapter mDbHelper;
    private ScrollView scrollview;
    Context themedContext;
    private TextView txtMake, txtModel, txtVarient;
    private TextView txtCubicCapacity, lblCC;
    private TextView txtSeatingCapacity;
    private CharSequence[] ncbList;
    private ImageView infoButton, shareButton;
    private EditText nonElectricalAccessories, electricalAccessories, extenalLPGValue, txt_loadingdiscount;
    private TextView viewPDF;
    private Spinner businesTypeSpinner, custTypeSpinner, previousPolicySpinner, lastyearpolicySpinner, claimSpinner;
    private TextView txtLigalLibilityToPaidDriver, txt_tax_title, txtloadingDiscountRange;
    private TextView txtSelectOwnerDriver, tenureToOwnerDriver, txtUnnamedPassenger, txtSelectPaidDriver, txtExtenalLPGValue;
    private CheckBox checkNotValidLicense, checkAlreadyInsured, check1, check2, check3, check4, check5, check6, check7, check8, check10, check11, check12, check13;
    private TextView txtRegistrationDate;
    private TextView txtRegistrationCity;
    private Spinner claimOnLastYearPolicySpinner;
    private TextView txtNCB, ncbSpinnerSOD;
    private EditText referenceCode;
    private LinearLayout loadingDiscountLayout, addOnCoverLayout, rolloverAdditionalContentLayout;
    private TextView addOnCoverTitle, txtTotalPremium, txtIDV, txtOdPremium, txtAddOnCoverPremium;
    private TextView txtTotalLiabilityPremium, lblTotalLiabilityPremium, txtFinalPremiumInculdingServiceTax, txtNetPremium, txtServiceTax;
    private TextView sp_lcaplan;
    private TextView txtCalculatePremium;
    private TextView labelCurrentRenewalDate, labelExistingPolicyDate, labelClaimOnLastYearPolicy, labelNCBPercentage;
    LinearLayout ll_ncb_SOD, ll_ncb, ll_pa_to_pillion;
    private LinearLayout lca_plan_layout;
    private LinearLayout keyLossLayout, gapValueLayout;
    private EditText txtGapValueSumInsured;
    private TextView txtKeyLossSumInsured;
    private LinearLayout additionalDetailsLayout;
    private TextView additionalDetailsTitle;
    private EditText existingPolicyExpiryDate;
    private EditText currentRenewalDate;
    EditText previousStartDate, previousEndDate;
    Spinner tenureSpinner;
    private SeekBar idvSeekbar;
    private EditText txtIdvPercentage;
    LinearLayout ll_lastyearpolicy, ll_claim_on_last_year_policy, ll_pyp, ll_od, ll_tp, ll_policy_type, ll_active_tp, ll_noneedforsod, ll_pyptype, ll_tenure;
    EditText activeTPStartDate, activeTPEndDate;
    EditText odStartDate, odEndDate;
    EditText tpStartDate, tpEndDate;
    private LinearLayout layoutPAOwnerDriver, layoutPAOwnerDriverCheckBox;
    private PremiumCalculation premiumCalculation;
    private PremiumCalculationResponse premiumCalculationResponse;
    RadioGroup rg_pptype;
    RadioButton rb_sod, rb_comprehensive;
    private ArrayList<String> planNamesList;
    private HashMap<String, String> addOnCoverWithValue;
    SharedPreferences sharedPref;
    private ProgressDialog dialog;
    private TableLayout premium_table_layout;
    private LinearLayout premiumCalculationContentLayout;
    private ProgressDialog dialogListing;

    private TextView txtcallus;

    private String TAG = "TwoWheelerFragment";
    /**
     * Either "Comprehensive" or "SOD", set only by the policy-type radio group, and null until one
     * is checked. Several listeners compare against these exact strings.
     */
    String strPolicyType;
    /**
     * Set together by the tenure spinner: "Five Year" with period "5", or "Single Year" with
     * period "1".
     */
    String sNewPolicyTenure;
    String sPolicyTenure;
    String sPeriod;
    /**
     * Assigned once in onCreateView: start -10, end 10, start_pos 5, discrete 5. This happens
     * before the seekbar listener is attached.
     */
    float discrete;
    float start;
    float end;
    float start_pos;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two_wheelar, container, false);
        context = getActivity();
        sharedPref = getActivity().getSharedPreferences("tokendetails", Context.MODE_PRIVATE);

        // themedContext is assigned only on API level 24. On every other level it stays null, so
        // any user of it must allow for that.
        if (Build.VERSION.SDK_INT == 24) {
            themedContext = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog);
        }
        // These static MainActivity counters are zeroed every time this view is built.
        MainActivity.backPressCounPublicCarrying = 0;
        MainActivity.backPressCountMiscD = 0;
        MainActivity.backPressCountGoodsCarrying = 0;
        //initialize database
        mDbHelper = new DataBaseAdapter(context);
        // The database is created if needed and then opened. It is closed again at the end of
        // onCreateView.
        mDbHelper.createDatabase();
        mDbHelper.open();

        dialogListing = new ProgressDialog(context);
        dialogListing.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogListing.setMessage("Loading. Please wait...");
        dialogListing.setIndeterminate(true);
        // Touching outside the loading dialog does not dismiss it.
        dialogListing.setCanceledOnTouchOutside(false);
        ncbList = getResources().getStringArray(R.array.ncbpercentageArray);

        motorPremiumRates = new MotorPremiumRates();
        premiumCalculation = new PremiumCalculation();
        premiumCalculationResponse = new PremiumCalculationResponse();

        //Hardcoded vehicle Type value
        motorPremiumRates.setVehicleType("Two Wheeler");

        scrollview = (ScrollView) rootView.findViewById(R.id.scroll_view);
        businesTypeSpinner = (Spinner) rootView.findViewById(R.id.customerSpinner);
        custTypeSpinner = (Spinner) rootView.findViewById(R.id.businessSpinner);
        previousPolicySpinner = (Spinner) rootView.findViewById(R.id.previousPolicySpinner);
        lastyearpolicySpinner = (Spinner) rootView.findViewById(R.id.lastyearpolicySpinner);
        claimSpinner = (Spinner) rootView.findViewById(R.id.claimSpinner);
        txtLigalLibilityToPaidDriver = (TextView) rootView.findViewById(R.id.legalLiabilitytopaidDriver);
        txtloadingDiscountRange = (TextView) rootView.findViewById(R.id.txtloadingDiscountRange);
        viewPDF = (TextView) rootView.findViewById(R.id.view_pdf);
        viewPDF.setOnClickListener(this);
        viewPDF.setVisibility(View.GONE);
        premium_table_layout = (TableLayout) rootView.findViewById(R.id.premium_table_layout);
        premium_table_layout.setVisibility(View.GONE);
        premiumCalculationContentLayout = (LinearLayout) rootView.findViewById(R.id.premiumCalculationContentLayout);
        premiumCalculationContentLayout.setVisibility(View.GONE);
        ll_claim_on_last_year_policy = (LinearLayout) rootView.findViewById(R.id.ll_claim_on_last_year_policy);
        txtRegistrationCity = (TextView) rootView.findViewById(R.id.regCitySpinner);
        txtRegistrationCity.setOnTouchListener(this);
        txtRegistrationDate = (TextView) rootView.findViewById(R.id.showRegDate);
        claimOnLastYearPolicySpinner = (Spinner) rootView.findViewById(R.id.claimOnLastYearPolicySpinner);
        txtNCB = (TextView) rootView.findViewById(R.id.ncbSpinner);
        ncbSpinnerSOD = (TextView) rootView.findViewById(R.id.ncbSpinnerSOD);
        referenceCode = (EditText) rootView.findViewById(R.id.referenceCode);
        loadingDiscountLayout = (LinearLayout) rootView.findViewById(R.id.loadingDiscountLayout);
        loadingDiscountLayout.setVisibility(View.GONE);
        rolloverAdditionalContentLayout = (LinearLayout) rootView.findViewById(R.id.rolloverAdditionalContentLayout);
        txtNCB.setVisibility(View.GONE);

        layoutPAOwnerDriver = (LinearLayout) rootView.findViewById(R.id.layoutPAOwnerDriver);
        layoutPAOwnerDriverCheckBox = (LinearLayout) rootView.findViewById(R.id.layoutPAOwnerDriverCheckBox);
        txtSelectOwnerDriver = (TextView) rootView.findViewById(R.id.txtSelectOwnerDriver);
        tenureToOwnerDriver = (TextView) rootView.findViewById(R.id.tenureToOwnerDriver);
        lblTotalLiabilityPremium = (TextView) rootView.findViewById(R.id.lblTotalLiabilityPremium);
        txt_tax_title = (TextView) rootView.findViewById(R.id.txt_tax_title);
        txtCalculatePremium = (TextView) rootView.findViewById(R.id.txtCalculatePremium);
        txtIDV = (TextView) rootView.findViewById(R.id.txtIDV);
        txtOdPremium = (TextView) rootView.findViewById(R.id.txtOdPremium);
        txtAddOnCoverPremium = (TextView) rootView.findViewById(R.id.txtAddOnCoverPremium);
        txtTotalLiabilityPremium = (TextView) rootView.findViewById(R.id.txtTotalLiabilityPremium);
        txtTotalPremium = (TextView) rootView.findViewById(R.id.txtTotalPremium);
        txtFinalPremiumInculdingServiceTax = (TextView) rootView.findViewById(R.id.txtFinalPremiumInculdingServiceTax);
        txtNetPremium = (TextView) rootView.findViewById(R.id.txtNetPremium);
        txtServiceTax = (TextView) rootView.findViewById(R.id.txtServiceTax);
        shareButton = (ImageView) rootView.findViewById(R.id.shareButton);
        infoButton = (ImageView) rootView.findViewById(R.id.info);
        txt_loadingdiscount = (EditText) rootView.findViewById(R.id.txt_loadingdiscount);

        idvSeekbar = (SeekBar) rootView.findViewById(R.id.idvSeekbar);
        // The IDV seekbar starts disabled.
        idvSeekbar.setEnabled(false);
        txtIdvPercentage = (EditText) rootView.findViewById(R.id.idvPercentage);
        addOnCoverTitle = (TextView) rootView.findViewById(R.id.addOnCoverTitleCollapisble);
        addOnCoverLayout = (LinearLayout) rootView.findViewById(R.id.addOnCoverLayout);
        addOnCoverLayout.setVisibility(View.GONE);
        additionalDetailsTitle = (TextView) rootView.findViewById(R.id.additionalDetailsTitle);
        additionalDetailsLayout = (LinearLayout) rootView.findViewById(R.id.additionalDetailsLayout);
        additionalDetailsLayout.setVisibility(View.GONE);
        existingPolicyExpiryDate = (EditText) rootView.findViewById(R.id.existingPolicyExpiryDate);
        existingPolicyExpiryDate.setVisibility(View.GONE);
        currentRenewalDate = (EditText) rootView.findViewById(R.id.currentRenewalDate);
        currentRenewalDate.setVisibility(View.GONE);

        txtMake = (TextView) rootView.findViewById(R.id.makeSpinner);
        txtModel = (TextView) rootView.findViewById(R.id.modelSpinner);
        txtVarient = (TextView) rootView.findViewById(R.id.varientSpinner);

        // Model and variant start disabled, so make is the first picker the user can open.
        txtModel.setEnabled(false);
        txtVarient.setEnabled(false);
        txtMake.setOnClickListener(this);
        txtModel.setOnClickListener(this);
        txtVarient.setOnClickListener(this);

        txtCubicCapacity = (TextView) rootView.findViewById(R.id.cc);
        lblCC = (TextView) rootView.findViewById(R.id.lblcc);
        txtSeatingCapacity = (TextView) rootView.findViewById(R.id.sc);

        nonElectricalAccessories = (EditText) rootView.findViewById(R.id.nonElectricalAccessoriesEdittext);
        electricalAccessories = (EditText) rootView.findViewById(R.id.electricalAccessoriesEdittext);
        extenalLPGValue = (EditText) rootView.findViewById(R.id.extenalLPGValue);
        txtUnnamedPassenger = (TextView) rootView.findViewById(R.id.txtUnnamedPassenger);
        txtSelectPaidDriver = (TextView) rootView.findViewById(R.id.txtSelectPaidDriver);
        txtExtenalLPGValue = (TextView) rootView.findViewById(R.id.lablextenalLPGValue);
        txtcallus = (TextView) rootView.findViewById(R.id.header_callus);
        labelCurrentRenewalDate = (TextView) rootView.findViewById(R.id.labelcurrentRenewalDate);
        labelExistingPolicyDate = (TextView) rootView.findViewById(R.id.labelExistingPolicyDate);
        labelClaimOnLastYearPolicy = (TextView) rootView.findViewById(R.id.labelclaimOnLastYearPolicy);
        labelNCBPercentage = (TextView) rootView.findViewById(R.id.labelNCBPercentage);

        AppHelper.hideView(labelCurrentRenewalDate);
        AppHelper.hideView(labelExistingPolicyDate);
        AppHelper.hideView(labelClaimOnLastYearPolicy);
        AppHelper.hideView(labelNCBPercentage);

        txtcallus.setOnClickListener(this);
        txtUnnamedPassenger.setOnClickListener(this);
        txtSelectPaidDriver.setOnClickListener(this);
        txtLigalLibilityToPaidDriver.setOnClickListener(this);
        txtRegistrationDate.setOnClickListener(this);
        txtNCB.setOnClickListener(this);
        ncbSpinnerSOD.setOnClickListener(this);
        txtCalculatePremium.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        addOnCoverTitle.setOnClickListener(this);
        additionalDetailsTitle.setOnClickListener(this);
        // The expiry date field has both a watcher and a click listener, so typed and picked
        // values go through the same watcher.
        existingPolicyExpiryDate.addTextChangedListener(new ExistingPolicyExpiryDateWatcher());
        existingPolicyExpiryDate.setOnClickListener(this);
        txtFinalPremiumInculdingServiceTax.setOnClickListener(this);
        txtSelectOwnerDriver.setOnClickListener(this);
        tenureToOwnerDriver.setOnClickListener(this);

        keyLossLayout = (LinearLayout) rootView.findViewById(R.id.keyLossLayout);
        gapValueLayout = (LinearLayout) rootView.findViewById(R.id.gapValueLayout);
        AppHelper.hideView(keyLossLayout);
        AppHelper.hideView(gapValueLayout);

        txtKeyLossSumInsured = (TextView) rootView.findViewById(R.id.txtKeyLossSumInsured);
        txtGapValueSumInsured = (EditText) rootView.findViewById(R.id.txtGapValueSumInsured);

        check1 = (CheckBox) rootView.findViewById(R.id.check1);
        check2 = (CheckBox) rootView.findViewById(R.id.check2);
        check3 = (CheckBox) rootView.findViewById(R.id.check3);
        check4 = (CheckBox) rootView.findViewById(R.id.check4);
        check5 = (CheckBox) rootView.findViewById(R.id.check5);
        check6 = (CheckBox) rootView.findViewById(R.id.check6);
        check7 = (CheckBox) rootView.findViewById(R.id.check7);
        check8 = (CheckBox) rootView.findViewById(R.id.check8);
        check10 = (CheckBox) rootView.findViewById(R.id.check10);
        check11 = (CheckBox) rootView.findViewById(R.id.check11);
        check12 = (CheckBox) rootView.findViewById(R.id.check12);
        check13 = (CheckBox) rootView.findViewById(R.id.check13);
        lca_plan_layout = (LinearLayout) rootView.findViewById(R.id.lca_plan_layout);
        sp_lcaplan = (TextView) rootView.findViewById(R.id.sp_lcaplan);
        sp_lcaplan.setOnClickListener(this);
        AppHelper.hideView(lca_plan_layout);
        checkNotValidLicense = (CheckBox) rootView.findViewById(R.id.checkNotValidLicense);
        checkAlreadyInsured = (CheckBox) rootView.findViewById(R.id.checkAlreadyInsured);

        activeTPStartDate = (EditText) rootView.findViewById(R.id.activeTPStartDate);
        activeTPEndDate = (EditText) rootView.findViewById(R.id.activeTPEndDate);
        previousStartDate = (EditText) rootView.findViewById(R.id.previousStartDate);
        previousEndDate = (EditText) rootView.findViewById(R.id.previousEndDate);
        ll_lastyearpolicy = (LinearLayout) rootView.findViewById(R.id.ll_lastyearpolicy);
        ll_policy_type = (LinearLayout) rootView.findViewById(R.id.ll_policy_type);
        ll_active_tp = (LinearLayout) rootView.findViewById(R.id.ll_active_tp);
        ll_noneedforsod = (LinearLayout) rootView.findViewById(R.id.ll_noneedforsod);
        ll_pyptype = (LinearLayout) rootView.findViewById(R.id.ll_pyptype);
        ll_ncb_SOD = (LinearLayout) rootView.findViewById(R.id.ll_ncb_SOD);
        ll_pyptype.setVisibility(View.GONE);
        ll_ncb = (LinearLayout) rootView.findViewById(R.id.ll_ncb);
        ll_pyp = (LinearLayout) rootView.findViewById(R.id.ll_pyp);
        ll_od = (LinearLayout) rootView.findViewById(R.id.ll_od);
        ll_tp = (LinearLayout) rootView.findViewById(R.id.ll_tp);

        odStartDate = (EditText) rootView.findViewById(R.id.odStartDate);
        odEndDate = (EditText) rootView.findViewById(R.id.odEndDate);
        tpStartDate = (EditText) rootView.findViewById(R.id.tpStartDate);
        tpEndDate = (EditText) rootView.findViewById(R.id.tpEndDate);

        ll_pa_to_pillion = (LinearLayout) rootView.findViewById(R.id.ll_pa_to_pillion);
        ll_tenure = (LinearLayout) rootView.findViewById(R.id.ll_tenure);
        ll_tenure.setVisibility(View.GONE);

        tenureSpinner = (Spinner) rootView.findViewById(R.id.tenureSpinner);
        // End dates are not focusable or clickable, so the user can never type into them or open a
        // picker on them. Only start dates have pickers.
        previousEndDate.setFocusable(false);
        previousEndDate.setFocusableInTouchMode(false);
        previousEndDate.setClickable(false);
        activeTPEndDate.setFocusable(false);
        activeTPEndDate.setFocusableInTouchMode(false);
        activeTPEndDate.setClickable(false);
        odEndDate.setFocusable(false);
        odEndDate.setFocusableInTouchMode(false);
        odEndDate.setClickable(false);
        tpEndDate.setFocusable(false);
        tpEndDate.setFocusableInTouchMode(false);
        tpEndDate.setClickable(false);

        rg_pptype = (RadioGroup) rootView.findViewById(R.id.rg_pptype);
        rg_pptype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Changing between Comprehensive and SOD clears every entered field, all add-on
                // options and both owner-driver checkboxes before the new layout is applied.
                ResetFields();
                onClearOptionSelected();
                layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
                checkNotValidLicense.setChecked(false);
                checkAlreadyInsured.setChecked(false);
                // The rate, calculation and response models are replaced so that values chosen
                // under the other policy type are not carried over. The vehicle type must be set
                // again because the new MotorPremiumRates no longer holds the value set during
                // view creation.
                motorPremiumRates = new MotorPremiumRates();
                premiumCalculation = new PremiumCalculation();
                premiumCalculationResponse = new PremiumCalculationResponse();
                motorPremiumRates.setVehicleType("Two Wheeler");
                ll_pyptype.setVisibility(View.GONE);
                rolloverAdditionalContentLayout.setVisibility(View.GONE);
                ll_claim_on_last_year_policy.setVisibility(View.GONE);
                labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
                txtNCB.setVisibility(View.GONE);
                ll_policy_type.setVisibility(View.GONE);
                ll_od.setVisibility(View.GONE);
                ll_tp.setVisibility(View.GONE);
                if (checkedId == R.id.rb_comprehensive) {
                    // For Comprehensive the business type is re-enabled, the previous-year block
                    // starts hidden, and PA to pillion is offered.
                    populateDataCommon(previousPolicySpinner, new String[]{"Comprehensive", "SAOD", "Choose Previous policy type"});
                    // Index 2 is the third string passed to populateDataView for this spinner, the
                    // question prompt, so the previous-policy answer goes back to unanswered.
                    lastyearpolicySpinner.setSelection(2);//Choose Previous Year Type

                    businesTypeSpinner.setSelection(-1);
                    businesTypeSpinner.setEnabled(true);

                    ll_lastyearpolicy.setVisibility(View.GONE);
                    ll_active_tp.setVisibility(View.GONE);
                    ll_policy_type.setVisibility(View.GONE);
                    ll_noneedforsod.setVisibility(View.VISIBLE);
                    ll_pa_to_pillion.setVisibility(View.VISIBLE);
                    strPolicyType = "Comprehensive";

                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                    ll_claim_on_last_year_policy.setVisibility(View.GONE);
                    existingPolicyExpiryDate.setVisibility(View.GONE);
                    currentRenewalDate.setVisibility(View.GONE);
                    labelExistingPolicyDate.setVisibility(View.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    labelCurrentRenewalDate.setVisibility(View.GONE);
                } else if (checkedId == R.id.rb_sod) {
                    // For SOD the previous-year block is always visible, and the "no need for SOD"
                    // and PA to pillion rows are hidden.
                    populateDataCommon(previousPolicySpinner, new String[]{"1+5 Bundle Policy", "SAOD policy", "Choose Previous policy type"});
                    ll_lastyearpolicy.setVisibility(View.VISIBLE);

                    // Index 1 is "Renew existing policy", matching the order given to
                    // populateDataView for this spinner. SOD always forces a renewal, and the
                    // spinner is disabled so the user cannot change it.
                    businesTypeSpinner.setSelection(1);//Renew existing Policy
                    businesTypeSpinner.setEnabled(false);

                    ll_active_tp.setVisibility(View.GONE);
                    ll_policy_type.setVisibility(View.GONE);
                    ll_noneedforsod.setVisibility(View.GONE);
                    ll_pa_to_pillion.setVisibility(View.GONE);
                    strPolicyType = "SOD";

                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                    existingPolicyExpiryDate.setVisibility(View.GONE);
                    currentRenewalDate.setVisibility(View.GONE);
                    labelExistingPolicyDate.setVisibility(View.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    labelCurrentRenewalDate.setVisibility(View.GONE);

                    // Switching to SOD keeps whatever the previous-year spinner already shows, so
                    // the dependent fields are shown or hidden from that current answer rather
                    // than being reset.
                    if(lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")){
                        viewPreviousYearPolicyField("Yes");
                        ll_claim_on_last_year_policy.setVisibility(View.VISIBLE);
                        labelClaimOnLastYearPolicy.setVisibility(View.VISIBLE);
                        claimOnLastYearPolicySpinner.setVisibility(View.VISIBLE);
                    }else{
                        viewPreviousYearPolicyField("No");
                        ll_claim_on_last_year_policy.setVisibility(View.GONE);
                        labelExistingPolicyDate.setVisibility(View.GONE);
                        labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    }

                }
            }
        });

        previousStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenPreviousStartDatePicker();
            }
        });
        activeTPStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The active-TP date can be picked only when the previous-policy answer is not
                // "Yes", which includes the unanswered prompt.
                if (!lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                    OpenActiveTpStartDatePicker();
                }
            }
        });
        odStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenOdStartDatePicker();
            }
        });
        tpStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each policy type fills the previous-policy spinner with different labels: SOD
                // offers "SAOD policy" and Comprehensive offers "SAOD" (see the two
                // populateDataCommon calls above). So each branch must compare against its own
                // label. The TP start picker opens only for a renewal where the earlier cover did
                // not include third party: either no previous policy under SOD, or a previous SAOD
                // policy under either type.
                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                        if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("No")
                                || (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                && previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD policy"))) {
                            OpenTpStartDatePicker();
                        }
                    }
                } else if (strPolicyType.equalsIgnoreCase("Comprehensive")) {
                    if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
                        if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")
                                && previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD")) {
                            OpenTpStartDatePicker();
                        }
                    }
                }
            }
        });

        loadingDiscountLayout.setVisibility(View.GONE);
        planNamesList = new ArrayList<String>();
        addOnCoverWithValue = new HashMap<String, String>();

        populateDataView(businesTypeSpinner, "Buy new policy", "Renew existing policy", "Choose Business Type");
        populateDataView(custTypeSpinner, "Individual", "Corporate", "Choose Customer Type");

        // The claim spinner is filled twice with the same three entries.
        populateDataView(claimOnLastYearPolicySpinner, "Yes", "No", "Claim On last year policy");
        populateDataView(claimOnLastYearPolicySpinner, "Yes", "No", "Claim On last year policy");

        populateDataView(lastyearpolicySpinner, "Yes", "No", "Do you have previous year policy?");
        populateDataView(claimSpinner, "Yes", "No", "Do you have Claims in previous year policy?");

        // The initial previous-policy entries match the Comprehensive list. The radio group
        // replaces them with the SOD list when SOD is chosen.
        populateDataCommon(previousPolicySpinner, new String[]{"Comprehensive", "SAOD", "Choose Previous policy type"});
        populateDataView(tenureSpinner, "1 year", "5 year", "Choose Tenure");

        tenureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String tenure = tenureSpinner.getSelectedItem().toString();
                ResetFields();
                // Only "5 year" selects the five-year tenure. "1 year" and the "Choose Tenure"
                // prompt both fall into the single-year branch, so sPeriod is never left unset
                // after a selection. ResetFields runs first, and the previous premium figures are
                // cleared in both cases.
                if (tenure.equalsIgnoreCase("5 year")) {
                    sNewPolicyTenure = "Five Year";
                    sPolicyTenure = "Five Year";
                    sPeriod = "5";
                    clearPremiumCalculationValue();
                } else {
                    sNewPolicyTenure = "Single Year";
                    sPolicyTenure = "Single Year";
                    sPeriod = "1";
                    clearPremiumCalculationValue();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        claimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A claim in the previous year removes the SOD NCB choice and clears any NCB
                // already entered. "No" or the prompt shows it again.
                if (claimSpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                    ncbSpinnerSOD.setText("");
                    ll_ncb_SOD.setVisibility(View.GONE);
                } else {
                    ll_ncb_SOD.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        lastyearpolicySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> view, android.view.View arg1, int arg2, long arg3) {
                Log.i(TAG, "lastyearpolicySpinner called " + view.getSelectedItem().toString());
                ll_policy_type.setVisibility(View.GONE);
                String selected = lastyearpolicySpinner.getSelectedItem().toString();
                motorPremiumRates.setLastYearPolicyFlag(selected);
                // The IDV seekbar goes back to progress 50 whenever the previous-year answer
                // changes.
                idvSeekbar.setProgress(50);
                // A "Yes" answer shows the OD and TP date sections and resets the previous policy
                // type to its first entry. Comprehensive then shows the rollover and claim fields.
                // SOD shows the policy-type row instead and hides the claim and NCB fields.
                if (selected.equalsIgnoreCase("Yes")) {
                    ll_pyptype.setVisibility(View.VISIBLE);
                    previousPolicySpinner.setSelection(0);
                    if (strPolicyType.equalsIgnoreCase("Comprehensive")) {
                        rolloverAdditionalContentLayout.setVisibility(View.VISIBLE);
                        ll_claim_on_last_year_policy.setVisibility(View.VISIBLE);
                        labelClaimOnLastYearPolicy.setVisibility(View.VISIBLE);
                        claimOnLastYearPolicySpinner.setVisibility(View.VISIBLE);
                        ll_policy_type.setVisibility(View.GONE);
                    } else {
                        rolloverAdditionalContentLayout.setVisibility(View.GONE);
                        ll_claim_on_last_year_policy.setVisibility(View.GONE);
                        labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                        claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                        labelNCBPercentage.setVisibility(View.GONE);
                        txtNCB.setVisibility(View.GONE);
                        ll_policy_type.setVisibility(View.VISIBLE);
                    }
                    ll_pyp.setVisibility(View.GONE);
                    ll_od.setVisibility(View.VISIBLE);
                    ll_tp.setVisibility(View.VISIBLE);
                    if (strPolicyType.equalsIgnoreCase("SOD")) {

                        if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {

                            // previousPolicySpinner was set to item 0 a few lines above, and
                            // getSelectedItem already reports that pending position. On first
                            // entry this branch therefore sees "1+5 Bundle Policy" under SOD, or
                            // "Comprehensive" below, and locks TP start. It unlocks only once the
                            // user picks the SAOD entry.
                            if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD policy")) {
                                tpStartDate.setFocusable(true);
                                tpStartDate.setFocusableInTouchMode(true);
                                tpStartDate.setClickable(true);
                            } else if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("1+5 Bundle Policy")) {
                                tpStartDate.setFocusable(false);
                                tpStartDate.setFocusableInTouchMode(false);
                                tpStartDate.setClickable(false);
                            }
                        }
                    } else if (strPolicyType.equalsIgnoreCase("Comprehensive")) {

                        if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                            if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD") ) {
                                tpStartDate.setFocusable(true);
                                tpStartDate.setFocusableInTouchMode(true);
                                tpStartDate.setClickable(true);
                            } else if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")) {
                                tpStartDate.setFocusable(false);
                                tpStartDate.setFocusableInTouchMode(false);
                                tpStartDate.setClickable(false);
                            }
                        }
                    }
                    previousStartDate.setText("");
                    previousEndDate.setText("");
                    activeTPStartDate.setText("");
                    activeTPEndDate.setText("");

                    odStartDate.setText("");
                    odEndDate.setText("");
                    tpStartDate.setText("");
                    tpEndDate.setText("");

                } else if (selected.equalsIgnoreCase("No")) {
                    previousStartDate.setText("");
                    previousEndDate.setText("");
                    activeTPStartDate.setText("");
                    activeTPEndDate.setText("");
                    odStartDate.setText("");
                    odEndDate.setText("");
                    tpStartDate.setText("");
                    tpEndDate.setText("");
                    ll_policy_type.setVisibility(View.GONE);
                    ll_pyptype.setVisibility(View.GONE);
                    rolloverAdditionalContentLayout.setVisibility(View.GONE);
                    ll_claim_on_last_year_policy.setVisibility(View.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                    labelNCBPercentage.setVisibility(View.GONE);
                    txtNCB.setVisibility(View.GONE);
                    ll_od.setVisibility(View.GONE);
                    // With no previous policy, an SOD renewal still needs a TP start date, so the
                    // TP section stays visible and editable. Every other case hides and locks it.
                    if (strPolicyType.equalsIgnoreCase("SOD")) {

                        if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                            ll_tp.setVisibility(View.VISIBLE);
                            tpStartDate.setFocusable(true);
                            tpStartDate.setFocusableInTouchMode(true);
                            tpStartDate.setClickable(true);
                        } else {
                            ll_tp.setVisibility(View.GONE);
                            tpStartDate.setFocusable(false);
                            tpStartDate.setFocusableInTouchMode(false);
                            tpStartDate.setClickable(false);
                        }
                    } else {
                        ll_tp.setVisibility(View.GONE);
                        tpStartDate.setFocusable(false);
                        tpStartDate.setFocusableInTouchMode(false);
                        tpStartDate.setClickable(false);
                        // For Comprehensive with no previous policy, the renewal date defaults to
                        // today, formatted day/month/year with two-digit day and month.
                        currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        previousPolicySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {

                Log.d("previousPolicySpinner", "position: " + i);
                Log.d("previousPolicySpinner", "item: " + adapter.getSelectedItem());
                ((TextView) adapter.getChildAt(0)).setTextColor(Color.BLACK);
                // Every date field is cleared on any change of previous policy type, because start
                // and end dates entered for one type do not apply to another.
                previousStartDate.setText("");
                previousEndDate.setText("");
                activeTPStartDate.setText("");
                activeTPEndDate.setText("");
                odStartDate.setText("");
                odEndDate.setText("");
                tpStartDate.setText("");
                tpEndDate.setText("");

                // Positions 0 and 1 both show the OD and TP sections and hide the previous-policy
                // period. Position 2, the prompt, leaves visibility as it was.
                if (i == 0) {
                    ll_pyp.setVisibility(View.GONE);
                    ll_od.setVisibility(View.VISIBLE);
                    ll_tp.setVisibility(View.VISIBLE);
                    previousStartDate.setText("");
                    previousEndDate.setText("");
                    activeTPStartDate.setText("");
                    activeTPEndDate.setText("");
                    odStartDate.setText("");
                    odEndDate.setText("");
                    tpStartDate.setText("");
                    tpEndDate.setText("");
                } else if (i == 1) {
                    ll_pyp.setVisibility(View.GONE);
                    ll_od.setVisibility(View.VISIBLE);
                    ll_tp.setVisibility(View.VISIBLE);
                    previousStartDate.setText("");
                    previousEndDate.setText("");
                    activeTPStartDate.setText("");
                    activeTPEndDate.setText("");
                    odStartDate.setText("");
                    odEndDate.setText("");
                    tpStartDate.setText("");
                    tpEndDate.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // The whole previous-year block is hidden when the spinner reports no selection.
                ll_lastyearpolicy.setVisibility(View.GONE);
            }
        });


        start = -10;
        end = 10;
        start_pos = 5;
        discrete = 5;

        idvSeekbar.setOnSeekBarChangeListener(new IdvSeekBarListener());
        // The same watcher class is attached to all three accessory fields. The IDV percentage
        // field has its own watcher for resetting add-ons.
        txtRegistrationDate.addTextChangedListener(new AddOnCoverTextWatcher());
        referenceCode.addTextChangedListener(new LoadingDiscountTextWatcher());
        nonElectricalAccessories.addTextChangedListener(new AccessoriesValueWatcher());
        electricalAccessories.addTextChangedListener(new AccessoriesValueWatcher());
        extenalLPGValue.addTextChangedListener(new AccessoriesValueWatcher());

        txtIdvPercentage.addTextChangedListener(new AddOnResetTextWatcher());
        nonElectricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // The range check runs one second after focus leaves the field and reads the
                    // text as it is at that moment. The limits are 2500 to 25000 here, 5000 to
                    // 25000 for electrical accessories, and 15000 to 60000 for external CNG/LPG.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showCapping(nonElectricalAccessories.getText().toString(), "Non Electrical accessories should be between 2500 to 25000", 2500, 25000, nonElectricalAccessories);
                        }
                    }, 1000);
                }
            }

        });
        electricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showCapping(electricalAccessories.getText().toString(), "Electrical accessories should be between 5000 to 25000", 5000, 25000, electricalAccessories);
                        }
                    }, 1000);
                }
            }

        });
        extenalLPGValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            showCapping(extenalLPGValue.getText().toString(), "External CNG/LPG accessories should be between 15000 to 60000", 15000, 60000, extenalLPGValue);
                        }
                    }, 1000);
                }
            }
        });
        // Setup is finished with the database at this point, so it is closed before the view is
        // returned.
        mDbHelper.close();
        hideCheckBoxes();
        // Allows network calls on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // This dialog is created without a style or message, unlike dialogListing above.
        dialog = new ProgressDialog(context);

        return rootView;
    }
}
