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
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.RegCityAdapter;
import mobile.quick.quote.model.AddOnCoverList;
import mobile.quick.quote.model.AddonCoverDtls;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import app.util.AppHelper;

/**
 * Goods carrying vehicle quote screen. It collects vehicle and cover details and builds SOAP
 * requests for loading/discount and premium calculation.
 */
public class GoodsCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemSelectedListener {

	private String TAG = "GoodsCarryingFragment";
	private Context context;
	//variable for masters
	private ArrayList<HashMap<String, String>> name_val = null;
	protected String priceGroup;
	private String iDVFromMaster;
	// spinners
	private Spinner spinner_business = null, spinner_customer = null,
			 spinner_claimOnLastYearPolicy = null, txt_no_of_emi = null, spinner_km = null;
	// textviews
	private TextView txt_regCitySpinner = null, txt_showRegDate = null,
			txt_vehicle_class_Spinner = null, txt_vehicle_subclass_Spinner = null,
			txt_vehicle_segment_Spinner = null, txt_vehicle_list_Spinner = null, txt_cc = null, lblCC = null,
			tv_gvw_range = null, txt_ncbSpinner = null,
			 txt_addOnCoverTitleCollapisble = null,
			txt_KeyLossSumInsured = null, txtLigalLibilityToPaidDriver = null,
			txtSelectPaidDriver = null, txt_CalculatePremium = null, txt_view_pdf = null,
			txt_FinalPremiumInculdingServiceTax = null, txt_OdPremium = null,
			txt_AddOnCoverPremium = null, txt_TotalLiabilityPremium = null,
			txt_NetPremium = null, txt_ServiceTax = null, txt_TotalPremium = null, txt_header_callus = null,
			txt_additionalDetailsTitle = null, txtExtenalLPGValue = null, total_idvPercentage = null,
			numberOfDriver = null;

	TextView label_NCBPercentage = null;

	/**
	 * Filters the registration city list on each keystroke. Before the adapter exists, typing only
	 * logs.
	 */
	private TextWatcher filterTextWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (registrationCityAdapter != null) {
				registrationCityAdapter.getFilter().filter(s);
			} else {
				Log.d("filter", "no filter available");
			}

		}

	};
	private LinearLayout additionalDetailsLayout;
	private LinearLayout gapValueLayout, keyLossLayout, policydatelayout;
	private EditText extenalLPGValue, txt_gvw = null;
	private EditText electricalAccessories, nonElectricalAccessories;
	private SeekBar seekbar_idv = null, seekbar_body_idv = null;
	private PremiumCalculationResponse premiumCalculationResponse;
	private ArrayList<AddOnCoverList> addOnCoverList;
	private ArrayList<AddonCoverDtls> addonCoverDtls;
	private PremiumCalculation premiumCalculation;
	private MotorPremiumRates motorPremiumRates;
	private String exShowRoomPrice, exShowRoom_bodyPriceAfterDep, exShowRoom_chassisPriceAfterDep, body_price, chassis_price, exShowRoomPriceAfterDep;
	private ArrayList<String> planNamesList;
	private String[] all_idv_value;
	private String vehicleSegment;
	ArrayList<String> all_model = null;
	private DataBaseAdapter mDbHelper;
	AlertDialog.Builder txtPopupBuilder = null;

	// edit text
	private EditText txt_referenceCode = null,
			txt_idvPercentage = null, txt_body_idvPercentage = null,
			 txt_existingPolicyExpiryDate = null,
			txt_currentRenewalDate = null,
			txt_loadingdiscount = null, txt_imt_37 = null, txt_imt_38 = null,
			txt_emi_val = null, txt_additional_towing_SI = null;

	// checkbox
	private CheckBox check1 = null, check2 = null, check3 = null, check4 = null, check5 = null, check6 = null,
			check7 = null, check8 = null, check_imt23 = null, check_imt34 = null, check_tppd = null;
	// CheckBox
	private CheckBox checkAlreadyInsured, checkNotValidLicense;
	// image view
	private ImageView shareButton = null, infoButton = null;

	boolean flag = true;
	// layouts
	private TableLayout premium_table_layout;
	private LinearLayout addOnCoverLayout;
	private LinearLayout premiumCalculationContentLayout;
	private LinearLayout rolloverAdditionalContentLayout;
	private RegCityAdapter registrationCityAdapter;
	private ScrollView scrollview;
	private Calendar calender;
	private DatePickerDialog datePickerDialog;
	private int mYear;
	private int mMonth;
	private int mDay;
	private CharSequence[] ncbList;
	private CharSequence[] legalLiability = {"Yes", "No"};
	private CharSequence[] paToOwnerDriver = {"Yes", "No"};
	/**
	 * Choices offered for the key loss sum insured.
	 */
	private CharSequence[] sumInsuredRange = {"0", "100000", "200000"};
	private CharSequence[] driverCount = {"1", "2"};

	private String passenger_carrying_capacity, cubicCap, fuelType, grossvehicleweight;
	SharedPreferences sharedPref;
	Context themedContext;
	float discrete = 0, start = 0, end = 100, start_pos = 0;
	private boolean settingLdRateFlag = false;
	private double ldRate1;
	private double years;
	int start_position = 0;
	private LinearLayout loadingDiscountLayout;
	private TextView txtloadingDiscountRange;
	private LinearLayout layout_additional_cover, layout_emi;
	LinearLayout ll_ncb;
	private LinearLayout layoutPAOwnerDriverCheckBox;
	private TextView txt_tax_title;
	boolean emailSentStatus = false;
	private LinearLayout layoutPAOwnerDriver;
	private LinearLayout layoutDriverNumber;
	private TextView txtIDV;
	private TextView txtSelectOwnerDriver, tenureToOwnerDriver;
	private HashMap<String, String> addOnCoverWithValue;

	/**
	 * Appends one add-on cover entry with a fixed "F" rate type. Only EMI Protection carries its
	 * rate in addonCoverRate; every other cover sends 0.0 there, and all covers send the rate in
	 * addonCoverRate1.
	 */
	private void addOnCoverBlock2(StringBuffer sb, double maxcover_rate, double sumInsuredVal, String planName, double premAmt, String statusDecline) {
		sb.append("<addonCoverRqLst>");
		sb.append("<addOnCoverPremium1>" + premAmt + "</addOnCoverPremium1>");
		sb.append("<addOnCoverRateType>F</addOnCoverRateType>");
		if (planName.equalsIgnoreCase("EMI Protection")) {
			sb.append("<addonCoverRate>" + maxcover_rate + "</addonCoverRate>");
		} else {
			sb.append("<addonCoverRate>0.0</addonCoverRate>");
		}
		sb.append("<addonCoverRate1>" + maxcover_rate + "</addonCoverRate1>");
		sb.append("<addonCoverValue>0</addonCoverValue>");
		sb.append("<addonCoverValue1>" + sumInsuredVal + "</addonCoverValue1>");
		sb.append("<coverName>" + planName + "</coverName>");
		sb.append("<statusDecline>" + statusDecline + "</statusDecline>");
		sb.append("</addonCoverRqLst>");
	}

	/**
	 * Builds the loading/discount request, posts it under the "LD" key and returns the raw
	 * response. init() must run first, because motorPremiumBlock reads the model it fills.
	 */
	private String calculateLoadingDiscount() {
		// /INITIALIZING DATA FROM UI
		init();
		StringBuffer sb = new StringBuffer();
		// The SOAP envelope is sent as CDATA text inside a string element, so the inner XML stays
		// unescaped.
		sb.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		sb.append("<soapenv:Header/>");
		sb.append("<soapenv:Body>");
		sb.append("<ser:motorPremiumRatesRq>");

		motorPremiumBlock(sb);

		sb.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>").append("</soapenv:Envelope>").append("]]>").append("</string>");

		// The token may be null; only its presence is logged, never its value.
		String tokken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", tokken != null ? "available" : "missing");
		String result = AppHelper.postSoapRequest(sb, "LD", context, tokken);
		Log.d("API response", result);
		return result;
	}

	/**
	 * Builds the premium calculation request, posts it under the "PC" key and returns the raw
	 * response. init() runs first so the model objects reflect the current UI. Add-on cover blocks
	 * are written before the other fields.
	 */
	private String calculatePremium() {
		// INITIALIZING DATA FROM UI
		init();
		StringBuffer sb = new StringBuffer();
		sb.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		sb.append("<soapenv:Header/>");
		sb.append("<soapenv:Body>");
		sb.append("<ser:premiumCalculationRq>");
		sb.append("<premiumCalculation>");

		// One checkbox adds two covers, Depreciation and Consumables.
		if (check1.isChecked()) {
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

		if (check7.isChecked()) {
			// The EMI field must hold a number when EMI Protection is ticked; empty or non-numeric
			// text throws NumberFormatException here.
			sb.append("<monthlyEMIAmount>" + Double.parseDouble(txt_emi_val.getText().toString()) + "</monthlyEMIAmount>");
		}
		if (check8.isChecked()) {
			// The towing amount must parse as a number, and the km spinner must have a selection,
			// or this line throws.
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
		// The kw element is sent only for Battery fuel; other fuels carry cc alone.
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
			sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
		}
		sb.append("<electricalAcc>" + premiumCalculation.getElectricalAcc() + "</electricalAcc>");
		sb.append("<electricalIDV1>" + premiumCalculation.getElectricalIDV1() + "</electricalIDV1>");
		sb.append("<nonElectricalAcc>" + premiumCalculation.getNonElectricalAcc() + "</nonElectricalAcc>");
		sb.append("<nonElectricalIDV1>" + premiumCalculation.getNonElectricalIDV1() + "</nonElectricalIDV1>");
		// The IMT 34 checkbox maps to the commercialVehicle flag as Y or N.
		if (check_imt34.isChecked()) {
			sb.append("<commercialVehicle>Y</commercialVehicle>");
		} else {
			sb.append("<commercialVehicle>N</commercialVehicle>");
		}

		motorPremiumBlock(sb);

		// The transaction time is the device's local time with no zone offset.
		String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
		sb.append("<trnDate>" + formattedDate + "</trnDate>");
		sb.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		// When no loading/discount rate has been set, the server is asked to supply it; otherwise
		// the locally held ldRate1 is sent.
		if (!settingLdRateFlag) {
			sb.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
		} else {
			sb.append("<ldRateFromBRMS>N</ldRateFromBRMS>");
			sb.append("<ldRate1>" + premiumCalculation.getLdRate1() + "</ldRate1>");
		}
		// Corporate customers and individuals without owner-driver PA get a tenure element holding
		// a single space. An individual with PA whose tenure text is not "1" gets no tenure
		// element at all.
		if (spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {

			sb.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");

		} else {
			if (premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
				if (tenureToOwnerDriver.getText().toString().equalsIgnoreCase("1")) {
					sb.append("<paToOwnerDriverPolicyTenure>1</paToOwnerDriverPolicyTenure>");
				}
			} else {
				sb.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
			}
		}
		// The same state value fills both state and branchState, and GSTIN is always empty.
		// Period, tenure and policy type are fixed at a one-year package.
		sb.append("<state>" + motorPremiumRates.getState() + "</state>")
				.append("<branchState>" + motorPremiumRates.getState() + "</branchState>")
				.append("<GSTIN></GSTIN>")
				.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>")
				.append("<ncb>" + premiumCalculation.getNcb() + "</ncb>")
				.append("<noOfUnnamedPassengers>" + String.valueOf(premiumCalculation.getPassengerCarryingCapacity()) + "</noOfUnnamedPassengers>")
				.append("<paCoverToOwnerDriver>" + premiumCalculation.getPaCoverToOwnerDriver() + "</paCoverToOwnerDriver>")
				.append("<paCoverToPaidDriver>" + premiumCalculation.getPaCoverToPaidDriver() + "</paCoverToPaidDriver>")
				.append("<paCoverAmountToPaidDriver>" + premiumCalculation.getPaCoverAmountToPaidDriver() + "</paCoverAmountToPaidDriver>")
				.append("<noOfPaidDriversForPACover>" + premiumCalculation.getNoOfPaidDriversForPACover() + "</noOfPaidDriversForPACover>")
				.append("<legalLiabToPaidDriver>" + premiumCalculation.getLegalLiabToPaidDriver() + "</legalLiabToPaidDriver>")
				.append("<noOfPaidDriversForLegalLiab>" + premiumCalculation.getNoOfPaidDriversForLegalLiab() + "</noOfPaidDriversForLegalLiab>").append("<imt23>" + premiumCalculation.getImt23() + "</imt23>")
				.append("<legalLiabToNonFarePayingTP>" + premiumCalculation.getLegalLiabToNonFarePayingTP() + "</legalLiabToNonFarePayingTP>")
				.append("<legalLiabToFarePayingTP>" + premiumCalculation.getLegalLiabToFarePayingTP() + "</legalLiabToFarePayingTP>")
				.append("<noOfFarePayingPassengers>" + premiumCalculation.getNoOfFarePayingPassengers() + "</noOfFarePayingPassengers>")
				.append("<noOfNonFarePayingPassengers>" + premiumCalculation.getNoOfNonFarePayingPassengers() + "</noOfNonFarePayingPassengers>")
				.append("<TPPDCover>" + premiumCalculation.getTppdCover() + "</TPPDCover>")
				.append("<passengerCarryingCapacity>" + motorPremiumRates.getPassengerCarryingCapacity() + "</passengerCarryingCapacity>")
				.append("<period>1</period>")
				.append("<policyTenure>Single Year</policyTenure>")
				.append("<policyType>Package</policyType>")
				.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>")
				.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>")
				.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>")
				.append("<vehicleIDV1>" + (Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString())) + "</vehicleIDV1>")
				.append("<vehicleType>GCV</vehicleType>")
				.append("<zone>" + premiumCalculation.getZone() + "</zone>")
				.append("<vehicleClass>" + motorPremiumRates.getVehicleClass() + "</vehicleClass>")
				.append("<gvw>" + motorPremiumRates.getGvw() + "</gvw>")
				.append("<segment>" + motorPremiumRates.getSegment() + "</segment>")
				.append("<requestId>" + AppHelper.randomNumber() + "</requestId>").append("</premiumCalculation>").append("</ser:premiumCalculationRq>").append("</soapenv:Body>").append("</soapenv:Envelope>").append("]]>").append("</string>");

		String tokken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", tokken != null ? "available" : "missing");
		String result = AppHelper.postSoapRequest(sb, "PC", context, tokken);
		return result;
	}

	/**
	 * Resets the button label and blanks every premium figure, then hides the result section and
	 * the PDF link so an earlier premium is not left on screen.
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
		// setting layout visiblity to gone
		premiumCalculationContentLayout.setVisibility(View.GONE);
		txt_view_pdf.setVisibility(View.GONE);
	}

	/**
	 * Collapses the add-on cover section when it is shown.
	 */
	private void expandCollapseAddOnCoverView() {

		// isShown is false when any ancestor is hidden too, so the section is collapsed only while
		// actually visible. The arrow is switched back to the drop-down icon.
		if (addOnCoverLayout.isShown()) {
			slide_up(addOnCoverLayout);
			addOnCoverLayout.setVisibility(View.GONE);
			txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
		}
	}
}
