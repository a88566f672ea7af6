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
import app.util.AppHelper;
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

/**
 * Quote screen for passenger-carrying vehicles. It collects inputs, builds the SOAP rate and
 * premium requests, and shows the results.
 */
public class PassengerCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

	private Context context;
	private Calendar calender;
	private LinearLayout layout_additional_cover, layout_bus_type,
			keyLossLayout, layoutPAOwnerDriver, layoutPAOwnerDriverCheckBox,
			additionalDetailsLayout, addOnCoverLayout, gapValueLayout,
			policydatelayout, premiumCalculationContentLayout,
			rolloverAdditionalContentLayout, layout_emi,
			layout_license_capacity, loadingDiscountLayout;
	private Spinner spinner_business = null;
	private Spinner spinner_customer = null;
	private Spinner spinner_claimOnLastYearPolicy = null;
	private Spinner spinner_bus_type = null;
	private Spinner txt_no_of_emi = null;
	private EditText nonElectricalAccessories, electricalAccessories,
			txt_lcc, txt_number_extra;
	private CharSequence[] ncbList;
	private TextView txt_regCitySpinner = null;
	private TextView txt_showRegDate = null;
	private TextView txt_vehicle_class_Spinner = null;
	private TextView txt_vehicle_segment_Spinner = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_cc = null;
	private TextView lblCC = null;
	private TextView txt_sc = null;
	private TextView txt_ncbSpinner = null;
	private TextView txt_addOnCoverTitleCollapisble = null;
	private TextView txt_KeyLossSumInsured = null;
	SharedPreferences sharedPref;
	private TextView txtLigalLibilityToPaidDriver = null;
	private TextView txtloadingDiscountRange;
	private EditText extenalLPGValue;
	private TextView txtSelectOwnerDriver;
	private TextView txtSelectPaidDriver = null;
	private TextView txt_tax_title;
	private CharSequence[] legalLiability = { "Yes", "No" };
	private CharSequence[] paToOwnerDriver = { "Yes", "No" };
	private CharSequence[] sumInsuredRange = { "0", "100000", "200000" };
	private TextView tenureToOwnerDriver;
	private DataBaseAdapter mDbHelper;
	private TextView txt_CalculatePremium = null;
	private TextView txt_view_pdf = null;
	private TextView txt_FinalPremiumInculdingServiceTax = null;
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
	private CheckBox checkAlreadyInsured;
	private CheckBox checkNotValidLicense;
	private CheckBox check_tppd = null;
	private ImageView shareButton = null;
	private ImageView infoButton = null;
	private TextView txt_OdPremium = null;
	private TextView txt_AddOnCoverPremium = null;
	private TextView txt_TotalLiabilityPremium = null;
	private TextView txt_NetPremium = null;
	private TextView txt_ServiceTax = null;
	private TextView txt_TotalPremium = null;
	private TextView txt_header_callus = null;
	private TextView txtIDV = null;
	private TextView txt_additionalDetailsTitle = null;
	private TextView txtExtenalLPGValue = null;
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
	private TableLayout premium_table_layout;
	private ScrollView scrollview;

	private TextView total_idvPercentage = null;
	TextView label_NCBPercentage = null;
	private SeekBar seekbar_idv = null;
	private SeekBar seekbar_body_idv = null;
	private Spinner spinner_km = null;

	private ArrayList<AddonCoverDtls> addonCoverDtls;
	private ArrayList<AddOnCoverList> addOnCoverList;
	private HashMap<String, String> addOnCoverWithValue;
	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	private PremiumCalculationResponse premiumCalculationResponse;
	private RegCityAdapter registrationCityAdapter;
	private ArrayList<String> planNamesList;
	private double ldRate1;
	protected String priceGroup = null;
	private boolean settingLdRateFlag = false;
	boolean flag = true;

	private DatePickerDialog datePickerDialog;
	private int mMonth;
	private int mYear;
	private int mDay;

	private ArrayList<HashMap<String, String>> name_val;
	boolean emailSentStatus = false;
	ArrayList<String> all_model = null;
	private String cubicCap;
	private String seatingCap;
	private String fuelType;
	private String exShowRoomPrice;
	private String exShowRoom_bodyPriceAfterDep;
	private String exShowRoom_chassisPriceAfterDep;
	private String exShowRoomPriceAfterDep;
	private double years;
	private String vehicleSegment;
	private String iDVFromMaster;
	private String[] all_idv_value;
	AlertDialog.Builder txtPopupBuilder = null;

	Context themedContext;

	// Filters the registration city list while typing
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

	float discrete = 0.0F;
	float start = 0.0F;
	float end = 100.0F;
	float start_pos = 0.0F;
	int start_position = 0;

	/**
	 * Writes one addonCoverRqLst entry. Only "EMI Protection" carries d in addonCoverRate; every
	 * other cover sends 0.0 there, while addonCoverRate1 always gets d. The id and flag are
	 * inserted without escaping, so they must not contain XML markup characters.
	 */
	private void addOnCoverBlock2(StringBuffer strBuf, double d, double pre,
			String id, double price, String flag) {
		strBuf.append("<addonCoverRqLst>");
		strBuf.append("<addOnCoverPremium1>" + price + "</addOnCoverPremium1>");
		strBuf.append("<addOnCoverRateType>F</addOnCoverRateType>");

		if (id.equalsIgnoreCase("EMI Protection")) {
			strBuf.append("<addonCoverRate>" + d + "</addonCoverRate>");
		} else {
			strBuf.append("<addonCoverRate>0.0</addonCoverRate>");
		}
		strBuf.append("<addonCoverRate1>" + d + "</addonCoverRate1>");
		strBuf.append("<addonCoverValue>0</addonCoverValue>");
		strBuf.append("<addonCoverValue1>" + pre + "</addonCoverValue1>");
		strBuf.append("<coverName>" + id + "</coverName>");
		strBuf.append("<statusDecline>" + flag + "</statusDecline>");
		strBuf.append("</addonCoverRqLst>");
	}

	/**
	 * Asks the "LD" service for loading and discount rates. init() must run first so the rate
	 * objects hold the current screen values. The SOAP envelope sits inside CDATA within a
	 * serialization-namespace string element, so the closing tags must mirror the opening ones
	 * exactly.
	 */
	private String calculateLoadingDiscount() {

		init();

		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		strBuf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		strBuf.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		strBuf.append("<soapenv:Header/>");
		strBuf.append("<soapenv:Body>");
		strBuf.append("<ser:motorPremiumRatesRq>");
		motorPremiumBlock(strBuf);
		strBuf.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>")
				.append("</soapenv:Envelope>")
				.append("]]>").append("</string>");

		// The token may be null. Only its presence is logged, never its value.
		String adazureToken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", adazureToken != null ? "present" : "missing");

		String response = AppHelper.postSoapRequest(strBuf, "LD", context,
				adazureToken);
		Log.d("API response", response);
		return response;
	}

	/**
	 * Builds and posts the "PC" premium request. The order is init(), then the add-on covers, then
	 * the cover fields, then the shared rate block, then fixed policy terms. Each selected add-on
	 * becomes its own entry, in the order checked below.
	 */
	private String calculatePremium() {

		init();

		StringBuffer strBuf = new StringBuffer();
		strBuf.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		strBuf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		strBuf.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		strBuf.append("<soapenv:Header/>");
		strBuf.append("<soapenv:Body>");
		strBuf.append("<ser:premiumCalculationRq>");
		strBuf.append("<premiumCalculation>");

		/* SAVING ALL ADDON COVER DETAILS */

		boolean isZD = check1.isChecked();
		boolean isGapValue1 = check3.isChecked();
		boolean isGapValue = check6.isChecked();
		boolean isEngineSafe = check4.isChecked();
		boolean isRoadsideAssist = check5.isChecked();
		boolean isEMIByPass = check7.isChecked();
		boolean isAddTowingExpense = check8.isChecked();

		// Zero depreciation is sent as two covers, Depreciation and Consumables.
		if (isZD) {
			getAddOnCoverValue(strBuf, "Depreciation");
			getAddOnCoverValue(strBuf, "Consumables");
		}

		if (isGapValue) {
			getAddOnCoverValue(strBuf, "Gap Value");
		}
		if (isGapValue1) {
			getAddOnCoverValue(strBuf, "Gap Value 1");
		}

		if (isEngineSafe) {
			getAddOnCoverValue(strBuf, "Engine Safe");
		}
		if (isEMIByPass) {
			getAddOnCoverValue(strBuf, "EMI Protection");
		}
		if (isRoadsideAssist) {
			getAddOnCoverValue(strBuf, "Roadside Assist");
		}
		if (isAddTowingExpense) {
			getAddOnCoverValue(strBuf, "Additional Towing Expenses");
		}

		// Runs only when EMI protection is ticked. An empty or non-numeric EMI field throws
		// NumberFormatException here.
		if (check7.isChecked()) {

			strBuf.append("<monthlyEMIAmount>")
					.append(Double.parseDouble(txt_emi_val.getText()
							.toString())).append("</monthlyEMIAmount>");
		}

		/* CHECKING IF ADDITIONAL TOWING IS SELECTED */
		if (check8.isChecked()) {
			// The towing sum insured must parse as a number, and a distance must be selected in
			// the spinner.
			strBuf.append("<additionalTowingSI>")
					.append(Double.parseDouble(txt_additional_towing_SI
							.getText().toString())).append("</additionalTowingSI>");

			strBuf.append("<additionalTowingKM>")
					.append(spinner_km.getSelectedItem().toString())
					.append("</additionalTowingKM>");
		}

		/* END OF ADDITIONAL COVER DETAILS */

		if (motorPremiumRates.getVehicleClass().equalsIgnoreCase("C2")) {
			// For class C2, capacity comes from the user-entered field and a surcharge flag is
			// added. Integer.valueOf fails on empty text.
			strBuf.append("<licensedPassengerCapacity>")
					.append(Integer.valueOf(txt_lcc.getText().toString()))
					.append("</licensedPassengerCapacity>");
			strBuf.append("<surcharge>Y</surcharge>");
		} else {
			// Other classes take capacity from the rate master and send no surcharge element.
			strBuf.append(
					"<licensedPassengerCapacity>"
							+ Integer.valueOf(motorPremiumRates
									.getPassengerCarryingCapacity())
							+ "</licensedPassengerCapacity>");
		}

		strBuf.append(
				"<subClass>" + spinner_bus_type.getSelectedItem().toString()
						+ "</subClass>");

		strBuf.append(
				"<gapValueSI>" + premiumCalculation.getGapValueSI()
						+ "</gapValueSI>");

		strBuf.append(
				"<keyLossSI>" + motorPremiumRates.getKeyLossSI()
						+ "</keyLossSI>");

		strBuf.append(
				"<biFuelKitInbuilt>"
						+ premiumCalculation.getBiFuelKitInbuilt()
						+ "</biFuelKitInbuilt>");

		strBuf.append(
				"<biFuelKitExternal>"
						+ premiumCalculation.getBiFuelKitExternal()
						+ "</biFuelKitExternal>");

		strBuf.append(
				"<biFuelKitIDV1>" + premiumCalculation.getBiFuelKitIDV1()
						+ "</biFuelKitIDV1>");

		strBuf.append("<cc>" + premiumCalculation.getCc() + "</cc>");

		// The kw element is added only for Battery fuel.
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
			strBuf.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
		}

		strBuf.append(
				"<electricalAcc>" + premiumCalculation.getElectricalAcc()
						+ "</electricalAcc>");

		strBuf.append(
				"<electricalIDV1>" + premiumCalculation.getElectricalIDV1()
						+ "</electricalIDV1>");

		strBuf.append(
				"<nonElectricalAcc>" + premiumCalculation.getNonElectricalAcc()
						+ "</nonElectricalAcc>");

		strBuf.append(
				"<nonElectricalIDV1>"
						+ premiumCalculation.getNonElectricalIDV1()
						+ "</nonElectricalIDV1>");

		// Checking IMT 34 marks the request as a commercial vehicle.
		if (check_imt34.isChecked()) {
			strBuf.append("<commercialVehicle>Y</commercialVehicle>");
		} else {
			strBuf.append("<commercialVehicle>N</commercialVehicle>");
		}

		// This is the same block the loading-discount request sends on its own, so both calls
		// describe the vehicle the same way.
		motorPremiumBlock(strBuf);

		// Device local time with no zone offset, such as "yyyy-MM-ddTHH:mm:ss".
		String trnDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				.format(new Date());
		strBuf.append("<trnDate>" + trnDate + "</trnDate>");

		strBuf.append("<sourceApplication>GC</sourceApplication>");

		// While the loading or discount rate has not been set locally, the server supplies it.
		// Once it has, that rate travels as ldRate1 and the server is told not to look it up.
		if (!settingLdRateFlag) {
			strBuf.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
		} else {
			strBuf.append("<ldRateFromBRMS>N</ldRateFromBRMS>");
			strBuf.append(
					"<ldRate1>" + premiumCalculation.getLdRate1() + "</ldRate1>");
		}

		// Corporate customers and owners without PA cover get a tenure element holding one space.
		// When PA cover is Y, the element is written only if the tenure text is exactly "1"; any
		// other tenure leaves it out of the request.
		if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Corporate")) {
			strBuf.append(
					"<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
		} else if (premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase(
				"Y")) {
			if (tenureToOwnerDriver.getText().toString().equalsIgnoreCase("1")) {
				strBuf.append(
						"<paToOwnerDriverPolicyTenure>1</paToOwnerDriverPolicyTenure>");
			}
		} else {
			strBuf.append(
					"<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
		}

		// The sum sent as vehicleIDV1 is the chassis IDV plus the body IDV. For example, 500000
		// and 150000 are sent as "650000.0". Both fields must hold numbers, or Double.parseDouble
		// throws NumberFormatException. The same state goes into both state and branchState.
		strBuf.append("<state>" + motorPremiumRates.getState() + "</state>")
				.append("<branchState>" + motorPremiumRates.getState() + "</branchState>")
				.append("<GSTIN></GSTIN>")
				.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>")
				.append("<ncb>" + premiumCalculation.getNcb() + "</ncb>")
				.append("<noOfUnnamedPassengers>"
						+ String.valueOf(premiumCalculation
								.getPassengerCarryingCapacity()) + "</noOfUnnamedPassengers>")
				.append("<paCoverToOwnerDriver>" + premiumCalculation.getPaCoverToOwnerDriver() + "</paCoverToOwnerDriver>")
				.append("<legalLiabToPassengerTP>Y</legalLiabToPassengerTP>")
				.append("<paCoverAmountToPaidDriver>"
						+ premiumCalculation.getPaCoverAmountToPaidDriver() + "</paCoverAmountToPaidDriver>")
				.append("<noOfPaidDriversForPACover>"
						+ premiumCalculation.getNoOfPaidDriversForPACover() + "</noOfPaidDriversForPACover>")
				.append("<paCoverToPaidDriver>" + premiumCalculation.getPaCoverToPaidDriver() + "</paCoverToPaidDriver>")
				.append("<legalLiabToPaidDriver>" + premiumCalculation.getLegalLiabToPaidDriver() + "</legalLiabToPaidDriver>")
				.append("<noOfPaidDriversForLegalLiab>" + premiumCalculation.getNoOfPaidDriversForLegalLiab() + "</noOfPaidDriversForLegalLiab>")
				.append("<noOfTyres>" + motorPremiumRates.getNumberOfWheels() + "</noOfTyres>")
				.append("<imt23>" + premiumCalculation.getImt23() + "</imt23>")
				.append("<legalLiabToNonFarePayingTP>" + premiumCalculation.getLegalLiabToNonFarePayingTP() + "</legalLiabToNonFarePayingTP>")
				.append("<legalLiabToFarePayingTP>" + premiumCalculation.getLegalLiabToFarePayingTP() + "</legalLiabToFarePayingTP>")
				.append("<noOfFarePayingPassengers>" + premiumCalculation.getNoOfFarePayingPassengers() + "</noOfFarePayingPassengers>")
				.append("<noOfNonFarePayingPassengers>" + premiumCalculation.getNoOfNonFarePayingPassengers() + "</noOfNonFarePayingPassengers>")
				.append("<TPPDCover>" + premiumCalculation.getTppdCover() + "</TPPDCover>")
				.append("<passengerCarryingCapacity>"
						+ motorPremiumRates.getPassengerCarryingCapacity() + "</passengerCarryingCapacity>")
				.append("<period>1</period>")
				.append("<policyTenure>Single Year</policyTenure>")
				.append("<policyType>Package</policyType>")
				.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>")
				.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>")
				.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>")
				.append("<vehicleIDV1>"
						+ (Double.parseDouble(txt_idvPercentage.getText().toString()) + Double
						.parseDouble(txt_body_idvPercentage.getText().toString()))
						+ "</vehicleIDV1>")
				.append("<vehicleClass>" + motorPremiumRates.getVehicleClass() + "</vehicleClass>")
				.append("<vehicleType>PCV</vehicleType>")
				.append("<zone>" + premiumCalculation.getZone() + "</zone>")
				.append("<requestId>" + AppHelper.randomNumber() + "</requestId>")
				.append("</premiumCalculation>")
				.append("</ser:premiumCalculationRq>").append("</soapenv:Body>")
				.append("</soapenv:Envelope>")
				.append("]]>").append("</string>");

		// Only the token's presence is logged, not the token itself.
		String adazureToken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", adazureToken != null ? "present" : "missing");

		String response = AppHelper.postSoapRequest(strBuf, "PC", context,
				adazureToken);
		Log.d("API response", response);
		return response;
	}

	/**
	 * Resets the button label, blanks every result field and hides the result and PDF views so a
	 * stale premium is never shown after inputs change.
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

	// collapses the add-on cover section if it is shown
	private void expandCollapseAddOnCoverView() {
		// isShown is false if any ancestor is hidden, so in that case nothing changes. This method
		// never expands the section; it only collapses it and swaps the arrow to the drop-down
		// icon.
		if (addOnCoverLayout.isShown()) {
			slide_up(addOnCoverLayout);
			addOnCoverLayout.setVisibility(View.GONE);
			txt_addOnCoverTitleCollapisble
			.setCompoundDrawablesWithIntrinsicBounds(
					null,
					null,
					getResources().getDrawable(
							R.drawable.ic_arrow_drop_down_black_24dp), null);
		}
	}
}
