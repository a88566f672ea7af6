package mobile.quick.quote.slidingmenu.fragments;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.util.ArrayList;
import java.util.HashMap;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;

/**
 * Quote form for goods-carrying vehicles. The fragment is its own click, touch and
 * spinner-selection listener, so one handler set serves every view that passes "this".
 */
public class GoodsCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
        AdapterView.OnItemSelectedListener {

    private Context context = null;
    private TableLayout premium_table_layout;
    private LinearLayout gapValueLayout;
    private LinearLayout keyLossLayout;
    private LinearLayout policydatelayout;
    private LinearLayout loadingDiscountLayout;
    private LinearLayout rolloverAdditionalContentLayout;
    private LinearLayout addOnCoverLayout;
    LinearLayout ll_ncb;
    private LinearLayout additionalDetailsLayout;
    private LinearLayout premiumCalculationContentLayout;
    private Spinner spinner_business = null;
    private Spinner spinner_customer = null;
    private Spinner spinner_claimOnLastYearPolicy = null;
    private Spinner txt_no_of_emi = null;
    private Spinner spinner_km = null;
    private TextView txt_regCitySpinner = null;
    private TextView txt_showRegDate = null;
    private TextView txt_vehicle_class_Spinner = null;
    private TextView txt_vehicle_subclass_Spinner = null;
    private TextView txt_vehicle_segment_Spinner = null;
    private TextView txt_vehicle_list_Spinner = null;
    private TextView txt_cc = null;
    private TextView lblCC = null;

    private TextView txt_ncbSpinner = null;
    private EditText txt_gvw = null;
    private TextView tv_gvw_range = null;

    private TextView txt_addOnCoverTitleCollapisble = null;
    private TextView txt_KeyLossSumInsured = null;
    private TextView txt_CalculatePremium = null;
    private TextView txt_view_pdf = null;
    private TextView txt_FinalPremiumInculdingServiceTax = null;
    private TextView txt_OdPremium = null;
    private TextView txt_AddOnCoverPremium = null;
    private TextView txt_TotalLiabilityPremium = null;
    private TextView txt_NetPremium = null;
    private TextView txt_ServiceTax = null;
    private TextView txt_TotalPremium = null;
    private TextView txt_header_callus = null;
    private TextView txt_additionalDetailsTitle = null;
    private TextView txtExtenalLPGValue = null;
    private TextView total_idvPercentage = null;
    private TextView numberOfDriver = null;
    private LinearLayout layoutDriverNumber, layout_emi, layout_additional_cover;
    private SeekBar seekbar_idv = null;
    private SeekBar seekbar_body_idv = null;
    private EditText txt_referenceCode = null;
    private EditText txt_idvPercentage = null, txt_body_idvPercentage = null;
    private EditText txt_existingPolicyExpiryDate = null;
    private EditText txt_currentRenewalDate = null;
    private EditText txt_loadingdiscount = null;
    private EditText txt_imt_37 = null;
    private EditText txt_imt_38 = null;
    private EditText txt_emi_val = null;
    private EditText txt_additional_towing_SI = null;
    private EditText nonElectricalAccessories;
    private EditText electricalAccessories;
    private EditText extenalLPGValue;
    private LinearLayout layoutPAOwnerDriver, layoutPAOwnerDriverCheckBox;
    private TextView txtSelectOwnerDriver, tenureToOwnerDriver;
    private TextView txtSelectPaidDriver, txtLigalLibilityToPaidDriver;
    private CheckBox check1 = null;
    private CheckBox check2 = null;
    private CheckBox check3 = null;
    private CheckBox check4 = null;
    private CheckBox check5 = null;
    private CheckBox check6 = null;
    private CheckBox check7 = null;
    private CheckBox check8 = null;
    private CheckBox check_imt23 = null;
    private CheckBox check_imt34 = null;
    private CheckBox check_tppd = null;
    private CheckBox checkAlreadyInsured, checkNotValidLicense;
    private TextView txt_tax_title = null;
    TextView label_NCBPercentage = null;
    private TextView txtloadingDiscountRange = null;
    private TextView txtIDV = null;

    private ImageView shareButton = null;
    private ImageView infoButton = null;
    private ScrollView scrollview;

    private DataBaseAdapter mDbHelper;
    private MotorPremiumRates motorPremiumRates;
    private PremiumCalculation premiumCalculation;
    private PremiumCalculationResponse premiumCalculationResponse;

    private CharSequence[] ncbList;

    /**
     * Choices for the paid-driver legal liability pop-up, shown in this order.
     */
    private CharSequence[] legalLiability = {"Yes", "No"};
    /**
     * Sum-insured choices for the paid-driver pop-up, held as text; any use as a number has to
     * parse them.
     */
    private CharSequence[] sumInsuredRange = {"0","100000","200000"};
    /**
     * Driver-count choices, held as text like the other pop-up lists.
     */
    private CharSequence[] driverCount = {"1","2"};

    private ArrayList<String> planNamesList = null;
    private HashMap<String, String> addOnCoverWithValue;
    /**
     * Seek-bar mapping state. These defaults are overwritten in onCreateView before the seek-bar
     * listeners are attached.
     */
    float discrete = 0;
    float start = 0, end = 100, start_pos = 0;
    int start_position = 0;
    SharedPreferences sharedPref;


    /**
     * Set only on API 24. On every other version it stays null, so anything that reads it must
     * allow for null.
     */
    Context themedContext;

    // Finds and wires the views, fills the dropdowns and attaches the input watchers and focus checks.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.good_carrying, container, false);
        // Private mode keeps the "tokendetails" preferences readable only by this app.
        sharedPref = getActivity().getSharedPreferences("tokendetails", Context.MODE_PRIVATE);

        // getContext() on the platform Fragment exists from API 23, so calling it inside this API
        // 24 branch is always available.
        if (android.os.Build.VERSION.SDK_INT == 24) {
            themedContext = new ContextThemeWrapper( getContext(), android.R.style.Theme_Holo_Light_Dialog );
        }


        context = getActivity();
        // Each time this view is created, these static counters on MainActivity are set back to
        // zero. They are shared, so every other reader sees zero afterwards.
        MainActivity.backPressCounPublicCarrying = 0;
        MainActivity.backPressCountMiscD = 0;
        MainActivity.backPressPrivateCar = 0;
        mDbHelper = new DataBaseAdapter(getActivity());
        // The database has to exist before open() is called, which is why createDatabase() comes
        // first.
        mDbHelper.createDatabase();
        mDbHelper.open();

        motorPremiumRates = new MotorPremiumRates();
        premiumCalculation = new PremiumCalculation();
        premiumCalculationResponse = new PremiumCalculationResponse();

        // The vehicle type is fixed here once, and nothing else in this method changes it.
        motorPremiumRates.setVehicleType("Goods Carrying");

        // The NCB choices are loaded again from resources every time the view is created.
        ncbList = getResources().getStringArray(R.array.ncbpercentageArray);
        addOnCoverLayout = (LinearLayout) rootView.findViewById(R.id.addOnCoverLayout);
        addOnCoverLayout.setVisibility(View.GONE);
        ll_ncb = (LinearLayout) rootView.findViewById(R.id.ll_ncb);

        additionalDetailsLayout = (LinearLayout) rootView.findViewById(R.id.additionalDetailsLayout);
        additionalDetailsLayout.setVisibility(View.GONE);
        loadingDiscountLayout = (LinearLayout) rootView.findViewById(R.id.loadingDiscountLayout);
        loadingDiscountLayout.setVisibility(View.GONE);
        rolloverAdditionalContentLayout = (LinearLayout) rootView.findViewById(R.id.rolloverAdditionalContentLayout);
        rolloverAdditionalContentLayout.setVisibility(View.GONE);
        premiumCalculationContentLayout = (LinearLayout) rootView.findViewById(R.id.premiumCalculationContentLayout);
        premiumCalculationContentLayout.setVisibility(View.GONE);

        keyLossLayout = (LinearLayout) rootView.findViewById(R.id.keyLossLayout);
        gapValueLayout = (LinearLayout) rootView.findViewById(R.id.gapValueLayout);

        policydatelayout = (LinearLayout) rootView.findViewById(R.id.policydatelayout);
        policydatelayout.setVisibility(View.GONE);
        layoutDriverNumber = (LinearLayout) rootView.findViewById(R.id.layoutDriverNumber);
        layout_emi = (LinearLayout) rootView.findViewById(R.id.layout_emi);
        layout_additional_cover = (LinearLayout) rootView.findViewById(R.id.layout_additional_cover);
        premium_table_layout = (TableLayout) rootView.findViewById(R.id.premium_table_layout);
        premium_table_layout.setVisibility(View.GONE);
        
        layoutPAOwnerDriver = (LinearLayout) rootView.findViewById(R.id.layoutPAOwnerDriver);
        layoutPAOwnerDriverCheckBox = (LinearLayout) rootView.findViewById(R.id.layoutPAOwnerDriverCheckBox);
        txtSelectOwnerDriver = (TextView) rootView.findViewById(R.id.txtSelectOwnerDriver);
        tenureToOwnerDriver = (TextView) rootView.findViewById(R.id.tenureToOwnerDriver);
        scrollview = (ScrollView) rootView.findViewById(R.id.scroll_view);
        spinner_business = (Spinner) rootView.findViewById(R.id.businessSpinner);
        spinner_customer = (Spinner) rootView.findViewById(R.id.customerSpinner);
        spinner_claimOnLastYearPolicy = (Spinner) rootView.findViewById(R.id.claimOnLastYearPolicySpinner);
        spinner_km = (Spinner) rootView.findViewById(R.id.spinner_km);
        txt_regCitySpinner = (TextView) rootView.findViewById(R.id.regCitySpinner);
        // This view also gets a click listener below. If onTouch consumes the event by returning
        // true, that click never fires.
        txt_regCitySpinner.setOnTouchListener(this);
        txt_showRegDate = (TextView) rootView.findViewById(R.id.showRegDate);
        txt_vehicle_class_Spinner = (TextView) rootView.findViewById(R.id.vehicle_class_Spinner);
        txt_vehicle_subclass_Spinner = (TextView) rootView.findViewById(R.id.vehicle_subclass_Spinner);
        // The subclass, segment and vehicle-list pickers start disabled. A disabled view does not
        // deliver clicks, so only the class picker responds at first even though all of them have
        // listeners.
        txt_vehicle_subclass_Spinner.setEnabled(false);
        txt_vehicle_segment_Spinner = (TextView) rootView.findViewById(R.id.vehicle_segment_Spinner);
        txt_vehicle_segment_Spinner.setEnabled(false);
        txt_vehicle_list_Spinner = (TextView) rootView.findViewById(R.id.vehicle_list_Spinner);
        txt_vehicle_list_Spinner.setEnabled(false);
        txtLigalLibilityToPaidDriver  = (TextView) rootView.findViewById(R.id.legalLiabilitytopaidDriver);
        txtSelectPaidDriver  = (TextView) rootView.findViewById(R.id.txtSelectPaidDriver);
        numberOfDriver  = (TextView) rootView.findViewById(R.id.numberOfDriver);

        txt_cc = (TextView) rootView.findViewById(R.id.cc);
        lblCC = (TextView) rootView.findViewById(R.id.lblcc);

        txt_gvw = (EditText) rootView.findViewById(R.id.gvw);
        tv_gvw_range = (TextView) rootView.findViewById(R.id.tv_gvw_range);

        txt_ncbSpinner = (TextView) rootView.findViewById(R.id.ncbSpinner);
        txt_ncbSpinner.setVisibility(View.GONE);

        txt_addOnCoverTitleCollapisble = (TextView) rootView.findViewById(R.id.addOnCoverTitleCollapisble);
        txt_KeyLossSumInsured = (TextView) rootView.findViewById(R.id.txtKeyLossSumInsured);
        txt_CalculatePremium = (TextView) rootView.findViewById(R.id.txtCalculatePremium);
        txt_view_pdf = (TextView) rootView.findViewById(R.id.view_pdf);
        txt_view_pdf.setVisibility(View.GONE);
        txt_FinalPremiumInculdingServiceTax = (TextView) rootView.findViewById(R.id.txtFinalPremiumInculdingServiceTax);
        txt_OdPremium = (TextView) rootView.findViewById(R.id.txtOdPremium);
        txt_AddOnCoverPremium = (TextView) rootView.findViewById(R.id.txtAddOnCoverPremium);
        txt_TotalLiabilityPremium = (TextView) rootView.findViewById(R.id.txtTotalLiabilityPremium);
        txt_NetPremium = (TextView) rootView.findViewById(R.id.txtNetPremium);
        txt_ServiceTax = (TextView) rootView.findViewById(R.id.txtServiceTax);
        txt_TotalPremium = (TextView) rootView.findViewById(R.id.txtTotalPremium);
        txt_header_callus = (TextView) rootView.findViewById(R.id.header_callus);
        txtIDV = (TextView) rootView.findViewById(R.id.txtIDV);
        txt_tax_title = (TextView) rootView.findViewById(R.id.txt_tax_title);
        txtloadingDiscountRange = (TextView) rootView.findViewById(R.id.txtloadingDiscountRange);
        txt_additionalDetailsTitle = (TextView) rootView.findViewById(R.id.additionalDetailsTitle);
        infoButton = (ImageView) rootView.findViewById(R.id.info);
        txtExtenalLPGValue = (TextView) rootView.findViewById(R.id.lablextenalLPGValue);

        txt_no_of_emi = (Spinner) rootView.findViewById(R.id.txt_no_of_emi);
        label_NCBPercentage = (TextView) rootView.findViewById(R.id.labelNCBPercentage);
        label_NCBPercentage.setVisibility(View.GONE);
        seekbar_idv = (SeekBar) rootView.findViewById(R.id.idvSeekbar);
        // Both IDV seek bars start disabled, so they take no drag input until they are enabled.
        seekbar_idv.setEnabled(false);
        seekbar_body_idv = (SeekBar) rootView.findViewById(R.id.body_idvSeekbar);
        seekbar_body_idv.setEnabled(false);
        txt_referenceCode = (EditText) rootView.findViewById(R.id.referenceCode);
        txt_idvPercentage = (EditText) rootView.findViewById(R.id.idvPercentage);
        txt_body_idvPercentage = (EditText) rootView.findViewById(R.id.body_idvPercentage);
        total_idvPercentage = (TextView) rootView.findViewById(R.id.total_idvPercentage);
        txt_existingPolicyExpiryDate = (EditText) rootView.findViewById(R.id.existingPolicyExpiryDate);
        txt_currentRenewalDate = (EditText) rootView.findViewById(R.id.currentRenewalDate);
        txt_loadingdiscount = (EditText) rootView.findViewById(R.id.txt_loadingdiscount);
        txt_imt_37 = (EditText) rootView.findViewById(R.id.txt_imt_37);
        // Setting the text here overrides any text the layout gives these fields.
        txt_imt_37.setText("");
        txt_imt_38 = (EditText) rootView.findViewById(R.id.txt_imt_38);
        txt_imt_38.setText("");

        txt_emi_val = (EditText) rootView.findViewById(R.id.txt_emi_val);

        txt_additional_towing_SI = (EditText) rootView.findViewById(R.id.txt_additional_towing_SI);

        nonElectricalAccessories = (EditText) rootView.findViewById(R.id.nonElectricalAccessoriesEdittext);
        electricalAccessories = (EditText) rootView.findViewById(R.id.electricalAccessoriesEdittext);
        extenalLPGValue = (EditText) rootView.findViewById(R.id.extenalLPGValue);

        check1 = (CheckBox) rootView.findViewById(R.id.check1);
        check2 = (CheckBox) rootView.findViewById(R.id.check2);
        check3 = (CheckBox) rootView.findViewById(R.id.check3);
        check4 = (CheckBox) rootView.findViewById(R.id.check4);
        check5 = (CheckBox) rootView.findViewById(R.id.check5);
        check6 = (CheckBox) rootView.findViewById(R.id.check6);
        check7 = (CheckBox) rootView.findViewById(R.id.check7);
        check8 = (CheckBox) rootView.findViewById(R.id.check8);
        check_imt23 = (CheckBox) rootView.findViewById(R.id.check_imt23);
        // IMT 23 is ticked by default before any listener sees it.
        check_imt23.setChecked(true);
        check_imt34 = (CheckBox) rootView.findViewById(R.id.check_imt34);
        check_tppd = (CheckBox) rootView.findViewById(R.id.check_tppd);

        checkNotValidLicense = (CheckBox) rootView.findViewById(R.id.checkNotValidLicense);
        checkAlreadyInsured  = (CheckBox) rootView.findViewById(R.id.checkAlreadyInsured);

        shareButton = (ImageView) rootView.findViewById(R.id.shareButton);
        // listeners
        txt_header_callus.setOnClickListener(this);
        txt_regCitySpinner.setOnClickListener(this);
        txt_regCitySpinner.setOnClickListener(this);
        txt_showRegDate.setOnClickListener(this);
        txt_vehicle_class_Spinner.setOnClickListener(this);
        txt_vehicle_subclass_Spinner.setOnClickListener(this);
        txt_vehicle_segment_Spinner.setOnClickListener(this);
        txtLigalLibilityToPaidDriver.setOnClickListener(this);
        numberOfDriver.setOnClickListener(this);
        txt_vehicle_list_Spinner.setOnClickListener(this);
        txtSelectPaidDriver.setOnClickListener(this);
        txt_ncbSpinner.setOnClickListener(this);
        txt_existingPolicyExpiryDate.setOnClickListener(this);
        // Besides the click listener, this date field gets a watcher, so text set on it in code
        // also triggers the watcher.
        txt_existingPolicyExpiryDate.addTextChangedListener(new IdvRecalcTextWatcher());
        txt_currentRenewalDate.setOnClickListener(this);
        txt_addOnCoverTitleCollapisble.setOnClickListener(this);

        txt_CalculatePremium.setOnClickListener(this);
        txt_view_pdf.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        txt_additionalDetailsTitle.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        txtSelectOwnerDriver.setOnClickListener(this);

        // Each field gets its own watcher instance, so no watcher state is shared between fields.
        nonElectricalAccessories.addTextChangedListener(new PremiumResetTextWatcher());
        electricalAccessories.addTextChangedListener(new PremiumResetTextWatcher());
        extenalLPGValue.addTextChangedListener(new PremiumResetTextWatcher());
        txt_idvPercentage.addTextChangedListener(new AddOnCoverResetTextWatcher());
        txt_body_idvPercentage.addTextChangedListener(new AddOnCoverResetTextWatcher());
        txt_gvw.addTextChangedListener(new EmptyTextWatcher());

        // On focus loss, the range check runs 1000 ms later on the main thread. The text is read
        // when the check runs, not when focus leaves, so edits made in that second are what gets
        // checked.
        nonElectricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            showCapping(nonElectricalAccessories.getText().toString(),
                                    "Non Electrical accessories should be between 10000 to 25000", 10000, 25000, nonElectricalAccessories);
                        }
                    }, 1000);
                }

            }
        });

        electricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            showCapping(electricalAccessories.getText().toString(),
                                    "Electrical accessories should be between 10000 to 25000", 10000, 25000, electricalAccessories);
                        }
                    }, 1000);
                }

            }
        });

        extenalLPGValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                           showCapping(extenalLPGValue.getText().toString(),
                                    "External CNG/LPG accessories should be between 15000 to 60000", 15000, 60000, extenalLPGValue);
                        }
                    }, 1000);
                }

            }
        });

        // The GVW bounds and message are read from motorPremiumRates when the delayed check runs.
        // They therefore reflect whatever rates are set at that moment, not at focus loss.
        txt_gvw.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            showCapping(txt_gvw.getText().toString(),
                                    "GVW value should Be in range between " +
                                            motorPremiumRates.getMinGvw() +
                                            " and " +
                                            motorPremiumRates.getMaxGvw(),
                                    motorPremiumRates.getMinGvw(),
                                    motorPremiumRates.getMaxGvw(),
                                    txt_gvw);
                        }
                    }, 1000);
                }
            }
        });
        loadingDiscountLayout.setVisibility(View.GONE);
        planNamesList = new ArrayList<String>();
        addOnCoverWithValue = new HashMap<String, String>();

        populateDataView(spinner_business, "Buy new policy", "Renew existing policy", "Choose Business Type");
        populateDataView(spinner_customer, "Individual", "Corporate", "Choose Customer Type");
        populateDataView(spinner_claimOnLastYearPolicy, "Yes", "No", "Claim On last year policy");
        // Options are passed as one comma-joined string. The kilometre bands contain hyphens but
        // no commas, so each band stays one option.
        populateEMI(txt_no_of_emi, "1,2,3");
        populateEMI(spinner_km, "1-50KM,51-100KM,101-150KM,151-200KM,201-250KM,251-300KM,301-350KM");

        // This runs once at setup on the fields' initial text, before any user input. Later checks
        // come only from the delayed focus-loss handlers.
        showCapping(nonElectricalAccessories.getText().toString(),
                "Non Electrical accessories should be between 10000 to 25000", 10000, 25000, nonElectricalAccessories);

        showCapping(electricalAccessories.getText().toString(), "Electrical accessories should be between 10000 to 25000",
                10000, 25000, electricalAccessories);

        // The message wording here differs slightly from the focus-loss message for the same
        // field, so users may see either wording.
        showCapping(extenalLPGValue.getText().toString(), "External CNG/LPG should be between 15000 to 60000", 15000, 60000,
                extenalLPGValue);

        // Each text view opens a pop-up with its own choice list.
        showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
        showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);
        showPopUpDialog(driverCount, numberOfDriver);

        // IDV seek bar range from -20 to 50 in steps of 5, starting at 5
        start = -20f;
        // The range is end minus start, 50 - (-20) = 70.
        end = 50f;
        start_pos = (float)5;
        // The value 5 becomes a progress position on the 0 to 100 bar: (5 - (-20)) / 70 * 100 =
        // 35.71, which the int cast truncates to 35. A different start, end or initial value
        // changes this result.
        start_position = (int) (((float)5 - start) / (end - start) * 100);
        // Values move in steps of 5, giving 15 stops from -20 to 50 inclusive.
        discrete = (float)5;

        // The listeners are attached only after start, end, start_pos and discrete hold their
        // final values.
        seekbar_idv.setOnSeekBarChangeListener(new IdvSeekBarListener());
        seekbar_body_idv.setOnSeekBarChangeListener(new BodyIdvSeekBarListener());
        txt_showRegDate.addTextChangedListener(new IdvInputWatcher());

        txt_referenceCode.addTextChangedListener(new LoadingDiscountWatcher());

        hideCheckBoxes();

        // Every thread-policy check is lifted on the calling thread, the main thread here. Disk
        // and network calls made on it later are neither flagged nor rejected. The policy stays on
        // that thread after this fragment is gone.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The database is closed before the view is returned. Any database access after
        // onCreateView has to open it again.
        mDbHelper.close();

        return rootView;
    }

}
