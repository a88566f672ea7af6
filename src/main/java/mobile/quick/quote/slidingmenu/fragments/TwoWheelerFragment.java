package mobile.quick.quote.slidingmenu.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.RegCityAdapter;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.AddOnCoverList;
import mobile.quick.quote.model.AddonCoverDtls;
import mobile.quick.quote.model.CreatePolicyInfo;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import mobile.quick.quote.model.paymentDetails;
import app.util.AppHelper;

public class TwoWheelerFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener,
        GetLatestVersion.PostExecuteListener {

    private String TAG = "TwoWheelerFragment";

    String VEHICLE_DETAILS = "vehicleDetails";

    Context themedContext;

    boolean emailSentStatus = false;
    private boolean settingLdRateFlag = false;
    boolean isVahicleNo = false;
    boolean flag = true;

    private String userCredentials;

    private paymentDetails mPaymentDetails;

    EditText tpStartDate, tpEndDate, odStartDate, odEndDate, previousEndDate,
            previousStartDate, activeTPStartDate, activeTPEndDate;

    String GENERATE_QUOTE = "generateQuickQuote";
    String CHECK_UPDATE = "checkForUpdate";
    String CREATE_POLICY = "createPolicy";
    String POLICY_SCHEDULE = "getPolicySchedule";
    String REQUEST = "";
    String PAYMENT_STATUS = "paymentStatus";
    String POSTAL_CODE = "pincode";

    private CharSequence[] ncbList;
    private CharSequence[] legalLiability = {"Yes", "No"};
    private CharSequence[] paToOwnerDriver = {"Yes", "No"};
    /**
     * Of these choices, only "5" changes the add-on cover request, through sPeriod.
     */
    private CharSequence[] tenure = {"1", "5"};
    private CharSequence[] sumInsuredRange = {"0", "100000", "200000"};
    private CharSequence[] lca_plan = {"Plan A"};

    private LinearLayout premiumCalculationContentLayout;
    private MotorPremiumRates motorPremiumRates;
    private RegCityAdapter registrationCityAdapter;
    RadioGroup rg_pptype;
    RadioButton rb_comprehensive, rb_sod;
    LinearLayout ll_tenure, ll_ncb_SOD, ll_ncb, ll_pyp, ll_pyptype,
            ll_claim_on_last_year_policy, ll_policy_type, ll_active_tp,
            ll_od, ll_tp, ll_noneedforsod, ll_lastyearpolicy, ll_pa_to_pillion,
            ll_pa_to_unnamed;
    private Spinner claimSpinner, lastyearpolicySpinner,
            claimOnLastYearPolicySpinner;
    Spinner tenureSpinner;
    private Spinner businesTypeSpinner;
    private Spinner custTypeSpinner;
    private Spinner previousPolicySpinner;
    private TextView ncbSpinnerSOD;
    private TextView sp_lcaplan;
    private LinearLayout lca_plan_layout;

    private DatePickerDialog datePickerDialog;

    private Calendar calender;
    private int mYear;
    private int mMonth;
    private int mDay;

    private double years;
    private double ldRate1;
    private String fuelType;
    private String vehicleSegment;

    private LinearLayout gapValueLayout;
    private LinearLayout rolloverAdditionalContentLayout;

    private TableLayout premium_table_layout;

    private LinearLayout addOnCoverLayout;
    private TextView addOnCoverTitle;
    private ArrayList<AddonCoverDtls> addonCoverDtls;
    private CheckBox check1;
    private CheckBox check2;
    private CheckBox check3;
    private CheckBox check4;
    private CheckBox check5;
    private CheckBox check6;
    private CheckBox check7;
    private CheckBox check8;
    private CheckBox check10;
    private CheckBox check11;
    private CheckBox check12;
    private CheckBox check13;

    private EditText extenalLPGValue;
    private EditText electricalAccessories;
    private EditText nonElectricalAccessories;

    private TextView txtLigalLibilityToPaidDriver;
    private CheckBox checkAlreadyInsured;
    private CheckBox checkNotValidLicense;
    private TextView txtUnnamedPassenger;
    private TextView txtSelectPaidDriver;
    private TextView txtSelectOwnerDriver;
    private TextView txtNCB;
    private TextView txtAddOnCoverPremium, lblTotalLiabilityPremium;
    private TextView txtOdPremium;
    private TextView txtExtenalLPGValue;
    private TextView txtServiceTax;
    private TextView txtFinalPremiumInculdingServiceTax;
    private TextView txtKeyLossSumInsured;
    private TextView txtSeatingCapacity;
    private TextView txtCubicCapacity;
    private TextView txtVarient;
    private TextView txtModel;
    private TextView txtMake;

    private ArrayList<AddOnCoverList> addOnCoverList;
    private HashMap<String, String> addOnCoverWithValue;
    private ArrayList<HashMap<String, String>> name_val;
    private ArrayList<String> planNamesList;

    private ProgressDialog dialog;
    private ProgressDialog dialogListing;

    private LinearLayout additionalDetailsLayout;
    private TextView additionalDetailsTitle;
    private LinearLayout keyLossLayout;
    private EditText txtGapValueSumInsured;
    private TextView txtloadingDiscountRange, txtcallus;

    private Dialog customerDialog;
    private String merchantKey;
    private Dialog vehicleDialog;
    String strCityCode = "";
    private Context context;
    SharedPreferences sharedPref;
    private DataBaseAdapter mDbHelper;

    private TextView txtTotalLiabilityPremium, tenureToOwnerDriver;
    private TextView viewPDF;
    private LinearLayout layoutPAOwnerDriver;
    private LinearLayout layoutPAOwnerDriverCheckBox;

    private String seatingCap;
    private EditText referenceCode;
    private EditText existingPolicyExpiryDate;
    private EditText currentRenewalDate;
    private TextView labelExistingPolicyDate;
    private TextView labelClaimOnLastYearPolicy;
    private TextView labelNCBPercentage;
    private TextView txtNetPremium;
    private String cubicCap;
    private ImageView infoButton;
    private TextView lblCC;
    private SeekBar idvSeekbar;
    private EditText txtIdvPercentage;
    private TextView txtRegistrationCity, txt_tax_title;
    TextView txtState;
    TextView txtCityName;
    private TextView txtRegistrationDate;
    TextView txtDateofBirth;
    private TextView txtIDV;
    private TextView labelCurrentRenewalDate;
    private ScrollView scrollview;
    private String exShowRoomPrice;
    private String exShowRoomPriceAfterDep;
    private LinearLayout loadingDiscountLayout;
    private EditText txt_loadingdiscount;
    private TextView txtTotalPremium;
    private String str_status;
    private String iDVHigh;
    private String iDVLow;
    private String iDVFromMaster;
    protected String priceGroup;
    private TextView txtCalculatePremium;
    private ImageView shareButton;

    private CreatePolicyInfo mCreatePolicyInfo;
    private PremiumCalculation premiumCalculation;
    private int premiumCalculationRequestId;
    private PremiumCalculationResponse premiumCalculationResponse;

    /**
     * Static, so the value is shared by every instance of this fragment within the process.
     */
    static String latestVersion = "";
    private final String ACTION_POLICY_SCHEDULE = "mobile.quick.quote.action.POLICY_SCHEDULE";
    private final String Policy_Schedule_Request_Param = "mobile.quick.quote.extra.Schedule_Request_Param";
    private final String Customer_ID = "mobile.quick.quote.extra.CustomerID";
    private final String URL = "mobile.quick.quote.extra.URL";

    String vd_status = "";
    String vd_found_by = "";
    String vd_description = "";
    String vd_chasi_no = "";
    String vd_eng_no = "";
    String vd_regn_dt = "";
    String vd_vehicle_cd = "";
    String vd_fla_model_desc = "";
    String vd_fla_variant = "";
    String vd_manu_yr = "";
    String vd_fla_rto_geo = "";
    String strreg1 = "";
    String strreg2 = "";
    String strreg3 = "";
    String strreg4 = "";
    String ad_uid = "";
    String ad_name = "";
    String ad_gender = "";
    String ad_yob = "";
    String ad_co = "";
    String ad_house = "";
    String ad_street = "";
    String ad_lm = "";
    String ad_loc = "";
    String ad_vtc = "";
    String ad_po = "";
    String ad_dist = "";
    String ad_subdist = "";
    String ad_state = "";
    String ad_pc = "";
    String ad_address1 = "";
    String ad_address2 = "";
    String ad_address3 = "";
    String ad_salutation = "";
    String strname = "";
    String strpc = "";
    String straddress1 = "";
    String straddress2 = "";
    String straddress3 = "";
    String strsalutation = "";
    String strPolicyType = "Comprehensive";
    String sNewPolicyTenure = "Single Year";
    String sPolicyTenure = "Single Year";
    /**
     * The period is held as text. Only "5" makes addOnCoverBlock2 send rates 2 to 5; any other
     * value, including the default "1", sends only the first yearly rate.
     */
    String sPeriod = "1";

    // Filters the registration city list as the user types
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {}

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // Text typed while the adapter is still null is only logged and filters nothing.
            if (TwoWheelerFragment.this.registrationCityAdapter != null) {
                TwoWheelerFragment.this.registrationCityAdapter.getFilter().filter(sequence);
            } else {
                Log.d("filter", "no filter available");
            }
        }
    };

    float discrete = 0.0F;
    float start = 0.0F;
    float end = 100.0F;
    float start_pos = 0.0F;

    public TwoWheelerFragment() {
    }

    /**
     * Clears the premium values first, then the vehicle description fields and the IDV percentage.
     * Other inputs keep their values.
     */
    private void ResetFields() {
        clearPremiumCalculationValue();
        txtMake.setText("");
        txtModel.setText("");
        txtVarient.setText("");
        txtCubicCapacity.setText("");
        txtSeatingCapacity.setText("");
        txtIdvPercentage.setText("");
    }

    /**
     * Writes one addonCoverRqLst element for a single cover. The base addonCoverRate and
     * addonCoverValue are always sent as 0.0 and 0, and the caller's figures go only into the
     * numbered fields. Doubles are printed through Java string conversion, so a premium of 1500
     * appears as 1500.0 and a rate of 2.5 as 2.5.
     */
    private void addOnCoverBlock2(StringBuffer buffer, double rate1, double value1, String coverName, double premium1,
            String statusDecline, double rate2, double rate3, double rate4, double rate5) {
        buffer.append("<addonCoverRqLst>");
        buffer.append("<addOnCoverPremium1>" + premium1 + "</addOnCoverPremium1>");
        buffer.append("<addOnCoverRateType>F</addOnCoverRateType>");
        buffer.append("<addonCoverRate>0.0</addonCoverRate>");
        buffer.append("<addonCoverRate1>" + rate1 + "</addonCoverRate1>");
        // Yearly rates beyond the first are only sent for a five-year period
        if (sPeriod.equalsIgnoreCase("5")) {
            buffer.append("<addonCoverRate2>" + rate2 + "</addonCoverRate2>");
            buffer.append("<addonCoverRate3>" + rate3 + "</addonCoverRate3>");
            buffer.append("<addonCoverRate4>" + rate4 + "</addonCoverRate4>");
            buffer.append("<addonCoverRate5>" + rate5 + "</addonCoverRate5>");
        }
        buffer.append("<addonCoverValue>0</addonCoverValue>");
        buffer.append("<addonCoverValue1>" + value1 + "</addonCoverValue1>");
        // The plan name element is written only for this cover, matched regardless of case.
        // premiumCalculation must be set before a call with this cover name, and coverName must
        // not be null, or this line throws a NullPointerException.
        if (coverName.equalsIgnoreCase("Liberty Complete Assistance")) {
            buffer.append("<addonCoverPlanName>" + premiumCalculation.getLcaAddonCoverPlan() + "</addonCoverPlanName>");
        }
        buffer.append("<coverName>" + coverName + "</coverName>");
        buffer.append("<statusDecline>" + statusDecline + "</statusDecline>");
        buffer.append("</addonCoverRqLst>");
    }

    /**
     * Builds the loading and discount rates request, waits for the service, and returns its
     * response string unparsed.
     */
    private String calculateLoadingDiscount() {
        init();
        StringBuffer buffer = new StringBuffer();
        // The SOAP envelope travels as text inside a CDATA section of a serialized string element.
        // The XML declaration therefore comes right after the CDATA opening. The closings at the
        // end must be appended in reverse order: body, envelope, CDATA end, string.
        buffer.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        buffer.append("<soapenv:Envelope xmlns:ser=\"http://premiumrules.example/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        buffer.append("<soapenv:Header/>");
        buffer.append("<soapenv:Body>");
        buffer.append("<ser:motorPremiumRatesRq>");
        // Must run after the opening request tag and before any closing tag, so its fields land
        // inside motorPremiumRatesRq.
        motorPremiumBlock(buffer);
        // StringBuffer.append returns the same buffer, so request and buffer are one object.
        StringBuffer request = buffer.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>")
                .append("</soapenv:Envelope>").append("]]>").append("</string>");
        // If no token is stored, null is passed on to the service call.
        String azureToken = sharedPref.getString("adazureToken", null);
        String response = AppHelper.invokeService(request, "LD", context, azureToken);
        Log.d("API response", response);
        return response;
    }
}
