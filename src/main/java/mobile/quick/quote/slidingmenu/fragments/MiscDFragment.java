package mobile.quick.quote.slidingmenu.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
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
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.RegCityAdapter;
import mobile.quick.quote.model.AddOnCoverList;
import mobile.quick.quote.model.AddonCoverDtls;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import mobile.quick.quote.model.RegCityModel;
import mobile.quick.quote.model.VehicleModel;
import app.util.AppHelper;

public class MiscDFragment extends Fragment
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {
    private String vehicleSegment;
    private ArrayList<String> planNamesList;
    private CharSequence[] ncbList;
    private Calendar calender;
    private DatePickerDialog datePickerDialog;
    private int mYear;
    private int mMonth;
    private int mDay;

    private EditText txt_existingPolicyExpiryDate = null;
    private TextView txt_regCitySpinner = null;
    private EditText txt_loadingdiscount = null;
    private EditText txt_emi_val = null;
    private EditText txt_additional_towing_SI = null;
    private Spinner txt_no_of_emi = null;
    private Spinner spinner_km = null;
    private TextView txt_addOnCoverTitleCollapisble = null;
    private String exShowRoomPrice;
    private String exShowRoomPriceAfterDep;
    private LinearLayout premiumCalculationContentLayout;
    private LinearLayout rolloverAdditionalContentLayout;
    private LinearLayout layoutPAOwnerDriver;
    private LinearLayout layoutPAOwnerDriverCheckBox;
    private LinearLayout additionalDetailsLayout;
    private LinearLayout keyLossLayout;

    private LinearLayout loadingDiscountLayout;
    private LinearLayout gapValueLayout;
    private LinearLayout policydatelayout;
    private ScrollView scrollview;
    private TextView txt_additionalDetailsTitle = null;

    private LinearLayout layout_additional_cover;
    protected String priceGroup;
    private String[] all_idv_value;
    private String iDVFromMaster;
    private TextView txtIDV = null;
    private TextView total_idvPercentage = null;
    TextView label_NCBPercentage = null;
    private EditText txt_idvPercentage = null;
    private EditText txt_body_idvPercentage = null;
    private String cubicCap;

    private EditText txt_referenceCode = null;
    private String fuelType;
    private List<VehicleModel> vehicleModelList;

    private ArrayList<AddOnCoverList> addOnCoverList;
    private HashMap<String, String> addOnCoverWithValue;
    private ArrayList<AddonCoverDtls> addonCoverDtls;
    private double ldRate1;

    private CheckBox check1 = null, check2 = null, check3 = null, check4 = null, check5 = null,
            check6 = null, check7 = null, check8 = null, check_imt23 = null, check_imt34 = null, check_tppd = null;
    private EditText txt_imt_37 = null;
    private EditText txt_imt_38 = null;
    private CheckBox checkAlreadyInsured;
    private CheckBox checkNotValidLicense;
    private TextView txtExtenalLPGValue = null;
    private EditText extenalLPGValue;
    private EditText electricalAccessories;
    private EditText nonElectricalAccessories;
    private TextView tenureToOwnerDriver;
    private Spinner spinner_business = null;
    private Spinner spinner_customer = null;
    private EditText txt_currentRenewalDate = null;
    private boolean settingLdRateFlag = false;
    private boolean flag = false;
    private TextView txtSelectOwnerDriver;
    private SeekBar seekbar_idv = null;
    private SeekBar seekbar_body_idv = null;
    private Spinner spinner_claimOnLastYearPolicy = null;
    private TextView txt_ncbSpinner = null;
    private TextView txt_view_pdf = null;
    private LinearLayout layout_emi;
    private TextView txtLigalLibilityToPaidDriver = null;
    private TextView txtSelectPaidDriver = null;
    AlertDialog.Builder txtPopupBuilder = null;
    private CharSequence[] legalLiability = new CharSequence[] { "Yes", "No" };
    private CharSequence[] paToOwnerDriver = new CharSequence[] { "Yes", "No" };
    private CharSequence[] sumInsuredRange = new CharSequence[] { "0", "100000", "200000" };
    float discrete = (float) 0;
    float start = (float) 0;
    float end = (float) 100;
    float start_pos = (float) 0;
    int start_position = 0;
    private TextView txtloadingDiscountRange;
    private LinearLayout addOnCoverLayout;
    private MotorPremiumRates motorPremiumRates;
    private PremiumCalculationResponse premiumCalculationResponse;
    private PremiumCalculation premiumCalculation;
    private TextView txt_CalculatePremium = null;
    private TextView txt_FinalPremiumInculdingServiceTax = null;
    private TextView txt_OdPremium = null;
    private TextView txt_AddOnCoverPremium = null;
    private TextView txt_TotalLiabilityPremium = null;
    private TextView txt_NetPremium = null;
    private TextView txt_ServiceTax = null;
    private TextView txt_TotalPremium = null;
    private TextView txt_tax_title;

    private List<RegCityModel> regCityModelList;

    private TextView txt_header_callus = null;
    private TextView txt_vehicle_class_Spinner = null;
    private TextView txt_vehicle_subclass_Spinner = null;
    private TextView txt_vehicle_list_Spinner = null;
    private TextView txt_cc = null;
    private TextView lblCC = null;
    private TextView txt_gvw = null;
    private TextView txt_showRegDate = null;
    private TextView txt_KeyLossSumInsured = null;
    private EditText txt_traileridv = null;

    // getting share and info button
    private ImageView shareButton = null, infoButton = null;

    private double years;
    private String exShowRoom_bodyPriceAfterDep;
    private String grossvehicleweight;

    private RegCityAdapter registrationCityAdapter;
    boolean emailSentStatus = false;
    ArrayList<String> all_model = null;
    Context themedContext;
    private TableLayout premium_table_layout;
    private String exShowRoom_chassisPriceAfterDep;
    private DataBaseAdapter mDbHelper;
    private Context context;
    SharedPreferences sharedPref;
    private ArrayList<HashMap<String, String>> name_val;

    // Filters the registration city list as the user types
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int startIndex, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int startIndex, int before, int count) {
            // Typing before the city adapter exists filters nothing and only logs.
            if (registrationCityAdapter != null) {
                registrationCityAdapter.getFilter().filter(s);
            } else {
                Log.d("filter", "no filter available");
            }
        }
    };

    /**
     * Builds one addonCoverRqLst entry. Rate type is always "F" and addonCoverValue is always 0.
     * The first rate carries dailyAllowance only for "EMI Protection" and is 0.0 for every other
     * cover, while addonCoverRate1 always carries it. CoverValue2 is written as the decline
     * status.
     */
    private void addOnCoverBlock2(StringBuffer sb, double dailyAllowance, double CoverValue, String cover,
            double dailyAllowance1, String CoverValue2) {

        sb.append("<addonCoverRqLst>");
        sb.append("<addOnCoverPremium1>" + dailyAllowance1 + "</addOnCoverPremium1>");
        sb.append("<addOnCoverRateType>F</addOnCoverRateType>");

        // The cover name match ignores case.
        if (cover.equalsIgnoreCase("EMI Protection")) {
            sb.append("<addonCoverRate>" + dailyAllowance + "</addonCoverRate>");
        } else {
            sb.append("<addonCoverRate>0.0</addonCoverRate>");
        }

        sb.append("<addonCoverRate1>" + dailyAllowance + "</addonCoverRate1>");
        sb.append("<addonCoverValue>0</addonCoverValue>");
        sb.append("<addonCoverValue1>" + CoverValue + "</addonCoverValue1>");
        sb.append("<coverName>" + cover + "</coverName>");
        sb.append("<statusDecline>" + CoverValue2 + "</statusDecline>");
        sb.append("</addonCoverRqLst>");
    }

    /**
     * Resets every result field and hides the results and PDF link, so figures from an earlier
     * quote are not shown next to changed inputs.
     */
    private void clearPremiumCalculationValue() {
        txt_CalculatePremium.setText("View Premium");
        txtIDV.setText("");
        txt_OdPremium.setText("");
        txt_AddOnCoverPremium.setText("");
        txt_TotalLiabilityPremium.setText("");
        txt_TotalPremium.setText("");
        txt_NetPremium.setText("");
        txt_FinalPremiumInculdingServiceTax.setText("");
        txt_ServiceTax.setText("");
        premiumCalculationContentLayout.setVisibility(View.GONE);
        txt_view_pdf.setVisibility(View.GONE);
    }

    /**
     * This only collapses the add-on section. When it is not shown, including when a parent view
     * is hidden, nothing changes.
     */
    private void expandCollapseAddOnCoverView() {
        if (addOnCoverLayout.isShown()) {
            slide_up(addOnCoverLayout);
            addOnCoverLayout.setVisibility(View.GONE);
            txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
        }
    }

    private String calculateLoadingDiscount() {
        // init() runs before the request is assembled, ahead of any read of the models or fields.
        init();

        StringBuffer sb = new StringBuffer();
        // The SOAP envelope travels as text inside a serialized string element, so it is wrapped
        // in a CDATA section. The "]]>" appended after the envelope closes that section and must
        // stay before the closing string tag.
        sb.append(
                "<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");

        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append(
                "<soapenv:Envelope xmlns:ser=\"http://quoterules.example/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<soapenv:Header/>");
        sb.append("<soapenv:Body>");
        sb.append("<ser:motorPremiumRatesRq>");

        motorPremiumBlock(sb);

        sb.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>").append("</soapenv:Envelope>").append("]]>").append("</string>");
        // A missing token is passed on as null; only its presence is logged, never its value.
        String azureToken = sharedPref.getString("adazureToken", null);
        Log.d("Azure Token", azureToken == null ? "missing" : "present");
        // "LD" selects the loading/discount rate call; calculatePremium uses "PC" with the same
        // envelope layout.
        String apiResponse = AppHelper.postSoapRequest(sb, "LD", context, azureToken);
        Log.d("API response", apiResponse);
        return apiResponse;

    }

    private String calculatePremium() {

        init();

        StringBuffer sb = new StringBuffer();
        sb.append(
                "<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");

        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append(
                "<soapenv:Envelope xmlns:ser=\"http://quoterules.example/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<soapenv:Header/>");
        sb.append("<soapenv:Body>");
        sb.append("<ser:premiumCalculationRq>");

        sb.append("<premiumCalculation>");

        // addOnBlock;
        if (check1.isChecked()) {
            // One checkbox requests two covers, and each is appended as its own entry.
            getAddOnCoverValue(sb, "Depreciation");
            getAddOnCoverValue(sb, "Consumables");
        }
        if (check6.isChecked()) {
            getAddOnCoverValue(sb, "Gap Value");
        }
        if (check3.isChecked()) {
            getAddOnCoverValue(sb, "Gap Value 1");

        }
        if (check4.isChecked()) {
            getAddOnCoverValue(sb, "Engine Safe");
        }
        if (check7.isChecked()) {
            getAddOnCoverValue(sb, "EMI Protection");
        }
        if (check5.isChecked()) {
            getAddOnCoverValue(sb, "Roadside Assist");
        }
        if (check8.isChecked()) {
            getAddOnCoverValue(sb, "Additional Towing Expenses");
        }
        // EMI Protection adds both an add-on entry above and this amount, so the EMI field must be
        // numeric whenever check7 is ticked.
        if (check7.isChecked()) {
            sb.append("<monthlyEMIAmount>" + Double.parseDouble(txt_emi_val.getText().toString()) + "</monthlyEMIAmount>");
        }

        // Additional towing needs a numeric sum insured and a selected kilometre option;
        // getSelectedItem() on an empty spinner would leave nothing to read here.
        if (check8.isChecked()) {
            sb.append("<additionalTowingSI>" + Double.parseDouble(txt_additional_towing_SI.getText().toString()) + "</additionalTowingSI>");
            sb.append("<additionalTowingKM>" + spinner_km.getSelectedItem().toString() + "</additionalTowingKM>");

        }

        sb.append("<subClass>" + motorPremiumRates.getSubClass() + "</subClass>");
        sb.append("<gapValueSI>" + premiumCalculation.getGapValueSI() + "</gapValueSI>");
        sb.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI() + "</keyLossSI>");
        sb.append("<biFuelKitInbuilt>" + premiumCalculation.getBiFuelKitInbuilt() + "</biFuelKitInbuilt>");
        sb.append("<biFuelKitExternal>" + premiumCalculation.getBiFuelKitExternal() + "</biFuelKitExternal>");
        sb.append("<biFuelKitIDV1>" + premiumCalculation.getBiFuelKitIDV1() + "</biFuelKitIDV1>");

        sb.append("<cc>" + premiumCalculation.getCc() + "</cc>");
        // The kilowatt rating is sent only for fuel type "Battery"; other fuels send cc alone.
        if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
            sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
        }
        sb.append("<gvw>" + motorPremiumRates.getGvw() + "</gvw>");

        sb.append("<electricalAcc>" + premiumCalculation.getElectricalAcc() + "</electricalAcc>");
        sb.append("<electricalIDV1>" + premiumCalculation.getElectricalIDV1() + "</electricalIDV1>");
        sb.append("<nonElectricalAcc>" + premiumCalculation.getNonElectricalAcc() + "</nonElectricalAcc>");
        sb.append("<nonElectricalIDV1>" + premiumCalculation.getNonElectricalIDV1() + "</nonElectricalIDV1>");
        // IMT 34 being ticked is what marks the vehicle as commercial in the request.
        if (check_imt34.isChecked()) {
            sb.append("<commercialVehicle>" + "Y" + "</commercialVehicle>");
        } else {
            sb.append("<commercialVehicle>" + "N" + "</commercialVehicle>");
        }
        // The shared rating fields are written inside premiumCalculation here, after the accessory
        // and commercial flags, so both requests carry the same block.
        motorPremiumBlock(sb);

        if (spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {
            sb.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
        } else if (premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
            if (tenureToOwnerDriver.getText().toString().equalsIgnoreCase("1")) {

                sb.append("<paToOwnerDriverPolicyTenure>" + 1 + "</paToOwnerDriverPolicyTenure>");
            }
        } else {
            sb.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
        }

        // The timestamp uses the device's local time zone and carries no offset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentTimeStamp = sdf.format(new Date());
        sb.append("<trnDate>" + currentTimeStamp + "</trnDate>");

        sb.append("<sourceApplication>GC</sourceApplication>");

        // While settingLdRateFlag is false the server is asked to supply the loading/discount rate
        // itself; once it is set, the locally held ldRate1 is sent and the server is told not to
        // look one up.
        if (!settingLdRateFlag) {
            sb.append("<ldRateFromBRMS>" + "Y" + "</ldRateFromBRMS>");

        } else {
            sb.append("<ldRateFromBRMS>" + "N" + "</ldRateFromBRMS>");
            sb.append("<ldRate1>" + premiumCalculation.getLdRate1() + "</ldRate1>");
        }

        // The branch state is taken from the same value as the risk state.
        sb.append("<state>" + motorPremiumRates.getState() + "</state>");
        sb.append("<branchState>" + motorPremiumRates.getState() + "</branchState>");
        sb.append("<GSTIN></GSTIN>");
        sb.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
        sb.append("<ncb>" + premiumCalculation.getNcb() + "</ncb>");
        sb.append("<noOfUnnamedPassengers>" + String.valueOf(premiumCalculation.getPassengerCarryingCapacity()) + "</noOfUnnamedPassengers>");
        sb.append("<paCoverToOwnerDriver>" + premiumCalculation.getPaCoverToOwnerDriver() + "</paCoverToOwnerDriver>");
        sb.append("<paCoverToPaidDriver>" + premiumCalculation.getPaCoverToPaidDriver() + "</paCoverToPaidDriver>");
        sb.append("<paCoverAmountToPaidDriver>" + premiumCalculation.getPaCoverAmountToPaidDriver() + "</paCoverAmountToPaidDriver>");
        sb.append("<noOfPaidDriversForPACover>" + premiumCalculation.getNoOfPaidDriversForPACover() + "</noOfPaidDriversForPACover>");
        sb.append("<legalLiabToPaidDriver>" + premiumCalculation.getLegalLiabToPaidDriver() + "</legalLiabToPaidDriver>");
        sb.append("<noOfPaidDriversForLegalLiab>" + premiumCalculation.getNoOfPaidDriversForLegalLiab() + "</noOfPaidDriversForLegalLiab>");
        sb.append("<imt23>" + premiumCalculation.getImt23() + "</imt23>");
        sb.append("<legalLiabToNonFarePayingTP>" + premiumCalculation.getLegalLiabToNonFarePayingTP() + "</legalLiabToNonFarePayingTP>");
        sb.append("<legalLiabToFarePayingTP>" + premiumCalculation.getLegalLiabToFarePayingTP() + "</legalLiabToFarePayingTP>");
        sb.append("<noOfFarePayingPassengers>" + premiumCalculation.getNoOfFarePayingPassengers() + "</noOfFarePayingPassengers>");
        sb.append("<noOfNonFarePayingPassengers>" + premiumCalculation.getNoOfNonFarePayingPassengers() + "</noOfNonFarePayingPassengers>");
        sb.append("<TPPDCover>" + premiumCalculation.getTppdCover() + "</TPPDCover>");
        sb.append("<passengerCarryingCapacity>" + motorPremiumRates.getPassengerCarryingCapacity() + "</passengerCarryingCapacity>");
        // Term, tenure, policy type, vehicle class and vehicle type are fixed for this screen and
        // are not read from any input.
        sb.append("<period>1</period>");
        sb.append("<policyTenure>Single Year</policyTenure>");
        sb.append("<policyType>Package</policyType>");
        sb.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>");
        sb.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>");
        sb.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>");
        // The vehicle IDV sent is the sum of the two IDV fields, so a chassis value of 250000 and
        // a body value of 50000 are sent as 300000.0. Both fields must hold parseable numbers; an
        // empty or non-numeric entry makes Double.parseDouble throw NumberFormatException and no
        // request is sent.
        sb.append("<vehicleIDV1>" + (Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString())) + "</vehicleIDV1>");
        sb.append("<vehicleClass>D</vehicleClass>");

        // An empty trailer field means no trailer, so the IDV is sent as 0.0 with trailerAcc "N".
        // Any other entry counts as exactly one towed trailer and must be a parseable number.
        if (txt_traileridv.getText().toString().isEmpty()) {
            sb.append("<trailerIDV1>" + Double.parseDouble("0.0") + "</trailerIDV1>");
            sb.append("<trailerAcc>" + "N" + "</trailerAcc>");
            sb.append("<noOfTrailersTowed>" + 0 + "</noOfTrailersTowed>");
        } else {
            sb.append("<trailerIDV1>" + Double.parseDouble(txt_traileridv.getText().toString()) + "</trailerIDV1>");
            sb.append("<trailerAcc>" + "Y" + "</trailerAcc>");
            sb.append("<noOfTrailersTowed>" + 1 + "</noOfTrailersTowed>");

        }

        sb.append("<vehicleType>Misc D</vehicleType>");
        sb.append("<zone>" + premiumCalculation.getZone() + "</zone>");

        // A fresh random request id is generated for every call, so repeated submissions are not
        // sent with the same id.
        sb.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");
        sb.append("</premiumCalculation>").append("</ser:premiumCalculationRq>").append("</soapenv:Body>")
                .append("</soapenv:Envelope>").append("]]>").append("</string>");

        String azureToken = sharedPref.getString("adazureToken", null);
        Log.d("Azure Token", azureToken == null ? "missing" : "present");

        String apiResponse = AppHelper.postSoapRequest(sb, "PC", context, azureToken);
        Log.d("API response", apiResponse);

        return apiResponse;

    }

}
