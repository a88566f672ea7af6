/*
 * Quotes a goods-carrying vehicle premium from an Android form. Search dialogs over the master
 * database pick class, city, sub-class, segment and vehicle. The vehicle row supplies prices and
 * GVW, which getIDV depreciates by age before asking the rate service for the GVW range. The
 * add-on header sends the same rate request to learn the offered covers and the loading rate. The
 * premium button validates the form, runs init to copy it into the shared MotorPremiumRates and
 * PremiumCalculation models, posts a SOAP premium request and parses the reply into
 * PremiumCalculationResponse. Most edits clear the shown premium, so these steps rerun in this
 * order.
 */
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
import app.util.DateUtils;
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import android.app.Activity;
import java.net.URI;
import email.EmailDraft;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.property.complex.MessageBody;
import microsoft.exchange.webservices.data.core.enumeration.property.BodyType;
import microsoft.exchange.webservices.data.core.service.item.EmailMessage;
import microsoft.exchange.webservices.data.credential.WebCredentials;
import app.util.AppPaths;
import android.app.Dialog;
import android.database.Cursor;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import java.util.List;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.DatePicker;
import app.valtador.ValtaDorGenerator;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import mobile.quick.quote.MainActivity;
import android.app.FragmentManager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.util.Arrays;
import mobile.quick.quote.model.RegCityModel;
import mobile.quick.quote.model.VehicleModel;
import java.text.NumberFormat;
import java.util.Locale;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

public class GoodsCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemSelectedListener {

	private String TAG = "GoodsCarryingFragment";
	private Context context;
	//variable for masters
	private ArrayList<HashMap<String, String>> name_val = null;
	/**
	 * Set from the chosen registration city's TXT_PRICE_GROUP. getDataBasedOnMakeModelVariant
	 * picks the South, North, East or West price columns by substring match on it. The vehicle
	 * search click handler loads no master data while it is still null.
	 */
	protected String priceGroup;
	/**
	 * Holds the depreciated total from getDepricationValueBasedOnAge at first. updateIDVView later
	 * overwrites it with the idv text the rate service returns.
	 */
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
	 * Used by the city search dialog. It filters whatever registrationCityAdapter points to at the
	 * time of typing. showSearchDialog replaces that adapter each time a dialog opens, so the
	 * watcher acts on the newest city list.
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
	/**
	 * GVW can be typed but is seeded from the vehicle master. init parses it as a double for every
	 * request, so it must hold a number before any service call.
	 */
	private EditText extenalLPGValue, txt_gvw = null;
	private EditText electricalAccessories, nonElectricalAccessories;
	/**
	 * Both bars start disabled. Loading a vehicle's master prices enables them, but the body bar
	 * stays disabled when the depreciated body price is zero or less.
	 */
	private SeekBar seekbar_idv = null, seekbar_body_idv = null;
	/**
	 * The three model objects are created once in onCreateView and shared by every step. Selection
	 * handlers and init fill motorPremiumRates and premiumCalculation, the request builders read
	 * only these models, and the response parsers fill premiumCalculationResponse, which the PDF
	 * step reads.
	 */
	private PremiumCalculationResponse premiumCalculationResponse;
	/**
	 * Rebuilt from the addonCoverLst entries of each rate response. getAddOnCoverValue copies
	 * matching entries back into the premium request.
	 */
	private ArrayList<AddOnCoverList> addOnCoverList;
	/**
	 * Per-cover premiums taken from the addonCoverRsLst entries of the last premium response.
	 */
	private ArrayList<AddonCoverDtls> addonCoverDtls;
	private PremiumCalculation premiumCalculation;
	private MotorPremiumRates motorPremiumRates;
	/**
	 * The first three names hold raw master prices for the city's price group, read straight into
	 * the requests. The AfterDep strings hold the same prices after age depreciation, written by
	 * String.valueOf on a double, so 350000 is stored as 350000.0. The seek bars scale the chassis
	 * and body AfterDep values.
	 */
	private String exShowRoomPrice, exShowRoom_bodyPriceAfterDep, exShowRoom_chassisPriceAfterDep, body_price, chassis_price, exShowRoomPriceAfterDep;
	/**
	 * Cleared and refilled with the planNames entries of each add-on response.
	 */
	private ArrayList<String> planNamesList;
	/**
	 * Three strings from getDepricationValueBasedOnAge: index 0 is the depreciated total, 1 the
	 * chassis price and 2 the body price. validateIDV measures the typed IDVs against indexes 1
	 * and 2, so getIDV must have run first.
	 */
	private String[] all_idv_value;
	private String vehicleSegment;
	/**
	 * Display strings of the vehicle search rows in cursor order. indexOf on a clicked string
	 * gives the position of the matching VehicleModel.
	 */
	ArrayList<String> all_model = null;
	private DataBaseAdapter mDbHelper;
	/**
	 * The builder last made by showPopUpDialog. Each click handler shows it right after building.
	 */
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

	/**
	 * Shared result of the last range check. Both showCapping overloads and validateSumInsured
	 * write it, and an empty field leaves it untouched.
	 */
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
	/**
	 * Loaded from the ncbpercentageArray resource. Its items must match the 0%, 20%, 25%, 35%, 45%
	 * and 50% texts that init compares against.
	 */
	private CharSequence[] ncbList;
	/**
	 * Option lists for the pop-up pickers. DialogOptionClickListener's constructor presets
	 * legalLiability[0], sumInsuredRange[2] and driverCount[0], and its onClick writes the chosen
	 * item into the target view.
	 */
	private CharSequence[] legalLiability = {"Yes", "No"};
	private CharSequence[] paToOwnerDriver = {"Yes", "No"};
	/**
	 * init turns any choice other than 0 into a PA cover amount for one paid driver.
	 */
	private CharSequence[] sumInsuredRange = {"0", "100000", "200000"};
	private CharSequence[] driverCount = {"1", "2"};

	/**
	 * Master values captured by getDataBasedOnMakeModelVariant. passenger_carrying_capacity here
	 * comes from the CARRYINGCAPACITY column and goes to motorPremiumRates.
	 */
	private String passenger_carrying_capacity, cubicCap, fuelType, grossvehicleweight;
	SharedPreferences sharedPref;
	Context themedContext;
	/**
	 * Seek bar mapping in percent. onCreateView sets start to -20 and end to 50, each listener
	 * maps progress 0 to 100 onto that span, and discrete holds the last offset, which the toast
	 * shows.
	 */
	float discrete = 0, start = 0, end = 100, start_pos = 0;
	/**
	 * Stays false until a rate response or a typed discount sets ldRate1. calculatePremium then
	 * sends ldRateFromBRMS N with the stored rate instead of Y.
	 */
	private boolean settingLdRateFlag = false;
	/**
	 * Loading/discount rate as a fraction, 0.20 for 20 percent. init copies it into
	 * premiumCalculation before each request.
	 */
	private double ldRate1;
	/**
	 * Vehicle age computed by the last populateAddOnCoversBasedOnAge call.
	 */
	private double years;
	/**
	 * Set in onCreateView to the progress that maps to +5 percent.
	 */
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
	/**
	 * Maps each coverName to the addonCoverRate1 at the same position in the last rate response.
	 */
	private HashMap<String, String> addOnCoverWithValue;
	/**
	 * The watcher that updateViewPremiumUI adds to the discount field. It is kept so the next
	 * premium result can remove it before adding a new one, leaving one active watcher.
	 */
	private TextWatcher loadingDiscountTextWatcher;

	/**
	 * Appends one addonCoverRqLst element. Only EMI Protection sends its rate in addonCoverRate;
	 * every other cover sends 0.0 there and gives its rate only in addonCoverRate1.
	 * addonCoverValue is always 0, and the amount goes to addonCoverValue1. statusDecline is
	 * echoed back as the service supplied it.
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
	 * Sends the rate request behind both the IDV refresh and the add-on lookup. init first copies
	 * the form into the models. The SOAP envelope with one motorPremiumRates block is then wrapped
	 * as CDATA inside a serialization string element and posted under the LD key with the stored
	 * token. Callers treat a null result as a network failure and any text containing not
	 * authorized as a token failure.
	 */
	private String calculateLoadingDiscount() {
		// /INITIALIZING DATA FROM UI
		init();
		StringBuffer sb = new StringBuffer();
		// The envelope travels as text: the outer string element holds it in a CDATA section, so
		// its own XML declaration and tags are not parsed as part of the wrapper.
		sb.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		sb.append("<soapenv:Header/>");
		sb.append("<soapenv:Body>");
		sb.append("<ser:motorPremiumRatesRq>");

		// motorPremiumBlock reads only the models and a few fields, so init above must have run
		// for dates, NCB and GVW to be current.
		motorPremiumBlock(sb);

		sb.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>").append("</soapenv:Envelope>").append("]]>").append("</string>");

		// Token comes from the tokendetails preferences opened in onCreateView. A missing token is
		// still passed on as null.
		String tokken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", tokken != null ? "available" : "missing");
		String result = AppHelper.postSoapRequest(sb, "LD", context, tokken);
		Log.d("API response", String.valueOf(result));
		return result;
	}

	/**
	 * Builds the full premiumCalculationRq and posts it under the PC key. It contains add-on
	 * blocks for each ticked box, vehicle and accessory fields, a motorPremiumRates block, the
	 * liability and PA options, then IDV and zone. The IDV sent is the chassis field plus the body
	 * field, so both must parse as numbers, which validateIDV checks before PremiumCalculationTask
	 * runs this.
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

		// check1 stands for two covers, so it emits both Depreciation and Consumables blocks. Each
		// other box maps to one name: check6 Gap Value, check3 Gap Value 1, check4 Engine Safe,
		// check7 EMI Protection, check5 Roadside Assist, check8 Additional Towing Expenses.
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

		// EMI amount and towing SI are parsed straight from their inputs, which validateSumInsured
		// has already checked for blanks. Towing km is the spinner text, for example 51-100KM.
		if (check7.isChecked()) {
			sb.append("<monthlyEMIAmount>" + Double.parseDouble(txt_emi_val.getText().toString()) + "</monthlyEMIAmount>");
		}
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
		// KW is sent only for Battery fuel. getDataBasedOnMakeModelVariant stores the master KW in
		// that case, and 0 for fuels other than CNG and LPG.
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
			sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
		}
		sb.append("<electricalAcc>" + premiumCalculation.getElectricalAcc() + "</electricalAcc>");
		sb.append("<electricalIDV1>" + premiumCalculation.getElectricalIDV1() + "</electricalIDV1>");
		sb.append("<nonElectricalAcc>" + premiumCalculation.getNonElectricalAcc() + "</nonElectricalAcc>");
		sb.append("<nonElectricalIDV1>" + premiumCalculation.getNonElectricalIDV1() + "</nonElectricalIDV1>");
		// The IMT 34 box decides commercialVehicle Y or N.
		if (check_imt34.isChecked()) {
			sb.append("<commercialVehicle>Y</commercialVehicle>");
		} else {
			sb.append("<commercialVehicle>N</commercialVehicle>");
		}

		motorPremiumBlock(sb);

		String formattedDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
		sb.append("<trnDate>" + formattedDate + "</trnDate>");
		sb.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		// Y asks the rules service to supply the rate. Once updateAddOnCoverView or the discount
		// watcher has set ldRate1, N is sent together with that rate.
		if (!settingLdRateFlag) {
			sb.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
		} else {
			sb.append("<ldRateFromBRMS>N</ldRateFromBRMS>");
			sb.append("<ldRate1>" + premiumCalculation.getLdRate1() + "</ldRate1>");
		}
		// Tenure rules: Corporate and individuals without owner-driver PA send a blank tenure. An
		// individual with PA and tenure text 1 sends 1. An individual with PA and any other tenure
		// text sends no tenure element.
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
		// Values are joined by string concatenation, so a getter that returns null appears as the
		// text null in the request.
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
	 * Wipes the shown premium figures and hides the result panel and PDF link, so the shown
	 * premium does not sit next to edited inputs. The models and premiumCalculationResponse keep
	 * their values.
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

		// The panel is only closed here; opening happens in AddOnCoverTask after a successful
		// fetch. The header arrow is switched back to point down.
		if (addOnCoverLayout.isShown()) {
			slide_up(addOnCoverLayout);
			addOnCoverLayout.setVisibility(View.GONE);
			txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
		}
	}

	/**
	 * Decides which add-on boxes appear. All boxes are first unticked and hidden, then each
	 * planNames entry shows its box unless name_val marks it declined. Every listed plan must also
	 * appear as an addonCoverLst coverName, because return_pos returns -1 for a missing name and
	 * get(-1) throws. populateAddOnCoversBasedOnAge may then override visibility by vehicle age.
	 */
	private void getAddOnCoverPlanDetails(String get_addon_cover_plans,String get_plan_including_addon) throws ParserConfigurationException, SAXException, IOException
	{
		hideCheckBoxes();
		planNamesList.clear();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(get_addon_cover_plans));
		Document doc = db.parse(is); 
		NodeList nodes = doc.getElementsByTagName(get_plan_including_addon);
		 
		// An empty plan list only shows a message. The method carries on, and all boxes stay
		// hidden.
		if(nodes.getLength() == 0)
			AppHelper.showCustomDialog(context, "Message", "No Add On Cover for this Plan");
		for (int i = 0; i < nodes.getLength(); i++) 
		    {
		        Node node = nodes.item(i);
		        if (node.getNodeType() == Node.ELEMENT_NODE) 
		        {
		            Element e1 = (Element) node;
		            NodeList nodeList1 = e1.getChildNodes();
		            // The plan name is the element's first child text, trimmed. An empty planNames
		            // element has no child, so item(0) is null here and the call throws.
		            String plan_name = nodeList1.item(0).getNodeValue().trim();
		            planNamesList.add(plan_name);
		            // Depreciation and Consumables share check1, so it is hidden when either
		            // cover's status is Y.
		            if (plan_name.equalsIgnoreCase("Depreciation:Consumables")) {
						if (name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") || name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")) {
							check1.setVisibility(View.GONE);
						} else {
							check1.setVisibility(View.VISIBLE);
						}
					}
		            
		            if (plan_name.equalsIgnoreCase("Engine Safe")) {
						if (name_val.get(return_pos("Engine Safe")).get("Engine Safe")
								.equalsIgnoreCase("Y")) {
							check4.setVisibility(View.GONE);
						} else {
							check4.setVisibility(View.VISIBLE);
						}
					}
					
					// Roadside Assist is shown only when its status is N, ignoring case. The other
					// covers are shown unless their status is Y.
					if (plan_name.equalsIgnoreCase("Roadside Assist")) {
						if (name_val.get(return_pos("Roadside Assist")).get(plan_name)
								.equalsIgnoreCase("N")) {
							check5.setVisibility(View.VISIBLE);
						} else {
							check5.setVisibility(View.GONE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("EMI Protection")) {
						if (name_val.get(return_pos("EMI Protection")).get("EMI Protection").equalsIgnoreCase("Y")) {
							check7.setVisibility(View.GONE);
						} else {
							check7.setVisibility(View.VISIBLE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("Additional Towing Expenses")) {
						if (name_val.get(return_pos("Additional Towing Expenses")).get("Additional Towing Expenses").equalsIgnoreCase("Y")) {
							check8.setVisibility(View.GONE);
						} else {
							check8.setVisibility(View.VISIBLE);
						}
					}
					
					// Gap Value has only a hide branch, so check6 stays as hideCheckBoxes left it,
					// hidden.
					if (plan_name.equalsIgnoreCase("Gap Value")) {
						if (!name_val.get(return_pos("Gap Value")).get("Gap Value").equalsIgnoreCase("N")) {
							check6.setVisibility(View.GONE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("Gap Value 1")) {
						if (name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("Y")) {
							check3.setVisibility(View.GONE);
						} else {
							check3.setVisibility(View.VISIBLE);
						}
					}
		        }
		    }
		// Age is measured to today for a new policy and to the renewal date for a renewal. With no
		// renewal date yet, the age rule is skipped.
		if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Buy new policy")) {
			populateAddOnCoversBasedOnAge(txt_showRegDate.getText()
					.toString(),
					new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		} else if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
				populateAddOnCoversBasedOnAge(txt_showRegDate.getText()
						.toString(), txt_currentRenewalDate.getText()
						.toString());
			}
		}
	}
	
	/**
	 * Copies every addOnCoverList entry whose name contains cover_name into the request. Matching
	 * uses contains, not equality, so each entry whose name includes the text produces a block.
	 * Roadside and Passenger Assist pass the entry's cover value in the rate slot of
	 * addOnCoverBlock2 and its rate in the value slot; other covers pass rate, then value.
	 */
	private void getAddOnCoverValue(StringBuffer xmlData,String cover_name)
	{
		if(cover_name.equalsIgnoreCase("Roadside Assist")||cover_name.equalsIgnoreCase("Passenger Assist"))
		{
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if(addOnCoverList.get(i).getCoverName().contains(cover_name))
					addOnCoverBlock2(xmlData, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
			}
		}
		else if(cover_name.equalsIgnoreCase("EMI Protection"))
		{
			// EMI Protection takes its rate from the rate-type text, not from the stored cover
			// rate.
			for (int i = 0; i < addOnCoverList.size(); i++) 
			{
				if(addOnCoverList.get(i).getCoverName().contains(cover_name))
				{
					// addOnCoverRateType1 holds one segment per instalment count, separated by
					// semicolons. The EMI spinner position selects the segment, so position 0 uses
					// the first one.
					String sub[] = addOnCoverList.get(i).getaddOnCoverRateType1().split(";");
					// indexOf of the dash and space, plus 1, points at the space after the dash,
					// so rate_str starts with that space.
					String rate_str =sub[txt_no_of_emi.getSelectedItemPosition()].substring(sub[txt_no_of_emi.getSelectedItemPosition()].indexOf("- ")+1);
					// Example: rate_str ending in 1.5% keeps 1.5, which Double.parseDouble reads,
					// ignoring the leading space, and dividing by 100 gives 0.015. A segment
					// without a percent sign makes indexOf return -1, and substring throws.
					Double double_rate = Double.parseDouble(rate_str.substring(0, rate_str.indexOf("%")))/100;
					addOnCoverBlock2(xmlData, double_rate, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}
		else
		{
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if(addOnCoverList.get(i).getCoverName().contains(cover_name))
					addOnCoverBlock2(xmlData, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(),addOnCoverList.get(i).getStatusDecline());
			}
		}
	}
	
	/**
	 * Parses a rate response into three shared structures. addOnCoverWithValue pairs the i-th
	 * tag_array text with the i-th tag_var text. addOnCoverList and name_val are rebuilt from each
	 * addonCoverLst element. Each such element must carry coverName, addonCoverRate1,
	 * addonCoverValue1, addOnCoverPremium1, addOnCoverRateType1 and statusDecline1 with text; each
	 * is read through item(0), and the numeric ones go through Double.parseDouble.
	 */
	private void getAddOnCoverValueRate(String source, String tag_array,
			String tag_var) throws ParserConfigurationException, SAXException,
			IOException, XPathExpressionException {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();

		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(source));
		Document doc = db.parse(is);

		NodeList name_nodes = doc.getElementsByTagName(tag_array);
		NodeList value_nodes = doc.getElementsByTagName(tag_var);
		String plan_action = tag_var;

		for (int i = 0; i < name_nodes.getLength(); i++) {
			Node name_node = name_nodes.item(i);

			if (name_node.getNodeType() == Node.ELEMENT_NODE) {
				Element name_e1 = (Element) name_node;
				NodeList name_nodeList1 = name_e1.getChildNodes();
				String plan_name = name_nodeList1.item(0).getNodeValue();

				// Names and values are paired only by index, so both tags must occur in the same
				// count and order.
				Node value_node = value_nodes.item(i);

				if (value_node.getNodeType() == Node.ELEMENT_NODE) {
					Element value_e1 = (Element) value_node;
					NodeList value_nodeList1 = value_e1.getChildNodes();
					plan_action = value_nodeList1.item(0).getNodeValue();
				}
				addOnCoverWithValue.put(plan_name, plan_action);
			}
		}
		
		addOnCoverList  = new ArrayList<AddOnCoverList>();
	     NodeList node = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
	     // name_val holds one single-entry map per cover, coverName to statusDecline1, in response
	     // order. return_pos finds a cover's index in it.
	     name_val = new ArrayList<HashMap<String,String>>();
	     for (int i = 0; i < node.getLength(); i++) {
	            Node n = node.item(i);
	            if (n.getNodeType() == Node.ELEMENT_NODE) {
	                Element e1 = (Element) n;
	                HashMap<String, String> hm = new HashMap<String, String>();
	                String cover_name = e1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
	                Double cover_rate = Double.parseDouble(e1.getElementsByTagName("addonCoverRate1").item(0).getChildNodes().item(0).getNodeValue());
	                Double cover_value = Double.parseDouble(e1.getElementsByTagName("addonCoverValue1").item(0).getChildNodes().item(0).getNodeValue());
	                Double add_on_cover_premium = Double.parseDouble(e1.getElementsByTagName("addOnCoverPremium1").item(0).getChildNodes().item(0).getNodeValue());
	                String add_on_cover_rate_type = e1.getElementsByTagName("addOnCoverRateType1").item(0).getChildNodes().item(0).getNodeValue();
	                String status_decline = e1.getElementsByTagName("statusDecline1").item(0).getChildNodes().item(0).getNodeValue();
	                hm.put(cover_name, status_decline);
	                name_val.add(hm);
	                addOnCoverList.add(new AddOnCoverList(cover_name, cover_rate, cover_value, add_on_cover_premium,add_on_cover_rate_type, status_decline));
	            }
	     }
	     
	     for (AddOnCoverList planDetails : addOnCoverList) {
				   System.out.println("List : " + planDetails.toString());
		}
	 }
	
	/**
	 * Zeroes all eight add-on premium fields first, so covers missing from this response do not
	 * keep an earlier figure. It then copies each premium by exact cover name, ignoring case. If a
	 * name appears twice, the later premium stays.
	 */
	private void getAddPOnPremiumCoverValue(ArrayList<AddonCoverDtls> addOnCoverDtls)
	{
		premiumCalculationResponse.setRoadsideAssistancePremiumValue(0.0);
		premiumCalculationResponse.set_emi_protection(0.0);
		premiumCalculationResponse.setDepricationPremiumValue(0.0);
		premiumCalculationResponse.setGapPremiumValue(0.0);
		premiumCalculationResponse.setGap1PremiumValue(0.0);
		premiumCalculationResponse.setConsumablePremiumValue(0.0);
		premiumCalculationResponse.setEnginSafePremiumValue(0.0);
		premiumCalculationResponse.set_towing_expense(0.0);
		for (int i = 0; i < addOnCoverDtls.size(); i++) 
		{
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Depreciation"))
				premiumCalculationResponse.setDepricationPremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Consumables"))
				premiumCalculationResponse.setConsumablePremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value"))
				premiumCalculationResponse.setGapPremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value 1"))
				premiumCalculationResponse.setGap1PremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Engine Safe"))
				premiumCalculationResponse.setEnginSafePremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("EMI Protection"))
				premiumCalculationResponse.set_emi_protection(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Roadside Assist"))
				premiumCalculationResponse.setRoadsideAssistancePremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Additional Towing Expenses"))
				premiumCalculationResponse.set_towing_expense(addOnCoverDtls.get(i).getAddOnCoverPremium1());
		}
	}
	
	/**
	 * Turns vehicle age into a depreciation percent and computes the depreciated total, chassis
	 * and body prices. It writes them into the IDV fields and starts IdvUpdateTask, which fetches
	 * the GVW range and the service idv. It does nothing without a registration date. Example: age
	 * 2.5 falls in the 2.0 to 2.99 band, so 30 percent is taken off.
	 */
	private void getIDV(){
		try {
			if(!txt_showRegDate.getText().toString().isEmpty())
			{
				double percenatge_used = 0;
				double vehicleAge = getVehicleAge();
				// An age of 0, which getVehicleAge returns for a renewal without a renewal date,
				// falls in the first band and takes 5 percent.
				if (vehicleAge <= 0.59)
					percenatge_used = 5.0;
				else if (vehicleAge >= 0.60 && vehicleAge <= 0.99)
					percenatge_used = 15.0;
				else if (vehicleAge >= 1.0 && vehicleAge <= 1.99)
					percenatge_used = 20.0;
				else if (vehicleAge >= 2.0 && vehicleAge <= 2.99)
					percenatge_used = 30.0;
				else if (vehicleAge >= 3.0 && vehicleAge <= 3.99)
					percenatge_used = 40.0;
				else if (vehicleAge >= 4.0 && vehicleAge <= 4.99)
					percenatge_used = 50.0;
				else if (vehicleAge >= 5.0 && vehicleAge <= 5.99)
					percenatge_used = 55.0;
				else if (vehicleAge >= 6.0)
					percenatge_used = 60.0;
			    // The percent is passed second; getDepricationValueBasedOnAge applies that
			    // argument to all three prices.
			    all_idv_value = getDepricationValueBasedOnAge(vehicleAge, percenatge_used);
			    iDVFromMaster = all_idv_value[0];
			    Log.e("vehicleAge getIDV : ", ""+vehicleAge);
			    Log.e("% Deprecation getIDV : ",""+percenatge_used);
			    // Writing these fields fires AddOnCoverResetTextWatcher, which clears the shown
			    // premium and closes the add-on panel.
			    if(iDVFromMaster != null)
				{
			    	Log.e("iDVFromMaster getIDV : ", ""+vehicleAge);
					txt_idvPercentage.setText(all_idv_value[1]);
					txt_body_idvPercentage.setText(all_idv_value[2]);
					total_idvPercentage.setText(all_idv_value[0]);
					
				}
				// The request starts whether or not the fields were written. It runs init, so GVW
				// and the dates must already be filled.
				new IdvUpdateTask().execute();
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
	}
	
	/**
	 * Reads the premium response's per-cover totals. Each tag_array element gives a coverName and
	 * a totalAddOnCoverPremium; these are collected into addonCoverDtls only when tag_array is
	 * addonCoverRsLst, then copied into premiumCalculationResponse. updateViewPremiumUI passes the
	 * whole response here, not just the extracted premiumCalculationResponse part.
	 */
	private void getTotalAddOnCoverPremiumValue(String source, String tag_array,
			String tag_var, String tag_arrays) throws ParserConfigurationException, SAXException,
			IOException, XPathExpressionException {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();

		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(source));
		Document doc = db.parse(is);

		NodeList name_nodes = doc.getElementsByTagName(tag_var);
		NodeList value_nodes = doc.getElementsByTagName(tag_arrays);

		for (int i = 0; i < name_nodes.getLength(); i++) {
			Node name_node = name_nodes.item(i);

			if (name_node.getNodeType() == Node.ELEMENT_NODE) {
				Element name_e1 = (Element) name_node;
				NodeList name_nodeList1 = name_e1.getChildNodes();
				name_nodeList1.item(0).getNodeValue();

				Node value_node = value_nodes.item(i);

				if (value_node.getNodeType() == Node.ELEMENT_NODE) {
					Element value_e1 = (Element) value_node;
					NodeList value_nodeList1 = value_e1.getChildNodes();
					value_nodeList1.item(0).getNodeValue();
				}
			}
		}
		 // Replaced on every call, so the list reflects only this response.
		 addonCoverDtls  = new ArrayList<AddonCoverDtls>();
	     NodeList node = doc.getDocumentElement().getElementsByTagName(tag_array);
		
	     for (int i = 0; i < node.getLength(); i++) {
	            Node n = node.item(i);
	            if (n.getNodeType() == Node.ELEMENT_NODE) {
	                Element e1 = (Element) n;
	                String cover_name = e1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
	                Double add_on_cover_premium = Double.parseDouble(e1.getElementsByTagName("totalAddOnCoverPremium").item(0).getChildNodes().item(0).getNodeValue());
	                if(tag_array.equals("addonCoverRsLst"))
	                	addonCoverDtls.add(new AddonCoverDtls(add_on_cover_premium, cover_name));
	            }
	     }
	     
	     for (AddonCoverDtls planDetails : addonCoverDtls) {
				   System.out.println("List : " + planDetails.toString());
		}
	     getAddPOnPremiumCoverValue(addonCoverDtls);
	 }
	 
	/**
	 * Returns the age that DateUtils.calculateAge reports, rounded to two places through
	 * roundDecimal. It measures from the registration date to today for a new policy, or to the
	 * renewal date for a renewal. It returns 0 when the registration date is empty, when the
	 * business spinner is on its hint, or when a renewal has no renewal date yet.
	 */
	private double getVehicleAge() throws ParseException {
		double vehicleAge = 0;
		if (!txt_showRegDate.getText().toString().isEmpty()) {
			if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Buy new policy")) {
				vehicleAge = AppHelper.roundDecimal(DateUtils.calculateAge(
						txt_showRegDate.getText().toString(),
						new SimpleDateFormat("dd/MM/yyyy").format(new Date())),
						2);
			} else if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Renew existing policy")) {
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					vehicleAge = AppHelper.roundDecimal(DateUtils.calculateAge(
							txt_showRegDate.getText().toString(),
							txt_currentRenewalDate.getText().toString()), 2);
				}
			}
		}
		return vehicleAge;
	}
	
	/**
	 * Unticks and hides every add-on box, blanks the towing and EMI inputs, returns both spinners
	 * to their blank item and hides both detail panels. Unlike resetCheckBoxes it also hides the
	 * boxes, so getAddOnCoverPlanDetails can reveal only the offered covers.
	 */
	private void hideCheckBoxes()
	{
		check1.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		check8.setChecked(false);
		
		check1.setVisibility(View.GONE);
		check3.setVisibility(View.GONE);
		check4.setVisibility(View.GONE);
		check5.setVisibility(View.GONE);
		check6.setVisibility(View.GONE);
		check7.setVisibility(View.GONE);
		check8.setVisibility(View.GONE);
		
		txt_additional_towing_SI.setText("");
		// Index 7 is the empty item populateEMI appends after the seven km ranges, and index 3
		// below is the one after the three EMI counts. HintSpinnerAdapter keeps that item out of
		// the list and shows it blank.
		spinner_km.setSelection(7);
		
		txt_emi_val.setText("");
		txt_no_of_emi.setSelection(3);
		
		layout_additional_cover.setVisibility(View.GONE);
		layout_emi.setVisibility(View.GONE);
		
	}
	
	
	
	/***************************************** Initialize Methods Starts ****************************************************/
	private void init()
	{
		// Copies the form into motorPremiumRates and premiumCalculation before each request.
		// Dates, age, NCB and business fields are set only when a registration date exists. The
		// customer, PA, liability, accessory and IMT flags are set on every call. It must run
		// before motorPremiumBlock or the premium body is built, because both read only the
		// models.
		if(!txt_showRegDate.getText().toString().isEmpty())
		{
			// GVW is parsed as a double, so an empty field throws NumberFormatException. The
			// premium path checks for that in validateSumInsured first.
			double gvw = Double.parseDouble(txt_gvw.getText().toString());
			motorPremiumRates.setGvw(gvw);
			premiumCalculation.setGvw(gvw);
			motorPremiumRates.setRegDate(txt_showRegDate.getText().toString());
			// New policy: the risk starts on the registration date and ends one year less a day
			// later. The previous-year rate, previous business type and existing NCB are reset.
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy"))
			{
				motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				
				motorPremiumRates.setBusinessType("New");
				motorPremiumRates.setPyldRate(0);
				motorPremiumRates.setPrevBusType("New");
				
				motorPremiumRates.setExistingNcbDiscount(0);
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				
				try 
				{
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					String currDate = sdf.format(new Date());
					// Age is measured to today. A parse failure leaves the previous age in both
					// models.
					double modelAge =  DateUtils.calculateAge(txt_showRegDate.getText().toString(), currDate);
					motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
					premiumCalculation.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
			}
			else
			{
				// Renewal, or the hint choice: the risk dates come from the current renewal date.
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
				{
					motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				}
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				
				motorPremiumRates.setBusinessType("Rollover");
				
				// No claim: the expiring NCB percent becomes pyldRate as a fraction, and the new
				// NCB moves one step up the ladder: 0 to 20, 20 to 25, 25 to 35, 35 to 45, 45 to
				// 50, and 50 stays at 50. Example: 25% gives pyldRate 0.25, LD rate text 35 and
				// ncb 0.35. The NCB text must not be empty here, which validateFields enforces for
				// this case.
				if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No"))
				{
					double pyl = Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", ""));
					pyl = pyl/100;
					motorPremiumRates.setPyldRate(pyl);
					motorPremiumRates.setClaimCount(0);
					if(txt_ncbSpinner.getText().toString().equals("0%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("20");
						premiumCalculation.setNcb(0.20);
					}
					else if(txt_ncbSpinner.getText().toString().equals("20%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("25");
						premiumCalculation.setNcb(0.25);
					}
					else if(txt_ncbSpinner.getText().toString().equals("25%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("35");
						premiumCalculation.setNcb(0.35);
					}
					else if(txt_ncbSpinner.getText().toString().equals("35%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("45");
						premiumCalculation.setNcb(0.45);
					}
					else if(txt_ncbSpinner.getText().toString().equals("45%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					}
					else if(txt_ncbSpinner.getText().toString().equals("50%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					}
				}
				else
				{
					// A claim marks one claim and resets both the previous-year rate and the NCB
					// to zero.
					motorPremiumRates.setClaimCount(1);
					motorPremiumRates.setPyldRate(0);
					motorPremiumRates.setPremiumResponseLDRate("0");
					premiumCalculation.setNcb(0.0);
				}
				
				if(!txt_existingPolicyExpiryDate.getText().toString().isEmpty())
				{
					motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(txt_existingPolicyExpiryDate.getText().toString()));
				}
				
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				
				Log.d("", txt_currentRenewalDate.getText().toString());
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				
				motorPremiumRates.setPrevBusType("Rollover");
				
				// The expiring NCB is stored as a fraction, 0.35 for 35%.
				if(!txt_ncbSpinner.getText().toString().isEmpty())
				{
					motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", "")) / 100);
				}
				
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
				{
					try 
					{
						double modelAge =  DateUtils.calculateAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString());
						motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
						premiumCalculation.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
					} 
					catch (ParseException e) 
					{
						e.printStackTrace();
					}
				}				
			}
		}
		
		// Customer type is copied only for the two real choices. The hint item leaves the
		// previously stored type.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
		{
			motorPremiumRates.setCustomerType("Individual");
		}
		else if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate"))
		{
			motorPremiumRates.setCustomerType("Corporate");
		}
		
		// Owner-driver PA applies only to an individual who chose Yes, and the tenure text goes
		// with it. In every other case a single space is sent as the tenure.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
		{
			if(txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("Yes"))
			{
				premiumCalculation.setPaCoverToOwnerDriver("Y");
				premiumCalculation.setPaOwnerTanure(tenureToOwnerDriver.getText().toString());
			}
			else
			{
				premiumCalculation.setPaCoverToOwnerDriver("N");
				premiumCalculation.setPaOwnerTanure(" ");
			}
		}
		else
		{
			premiumCalculation.setPaCoverToOwnerDriver("N");
			premiumCalculation.setPaOwnerTanure(" ");
		}
		
		// Gap value SI is forced to 0 unless check6 is ticked on a new or renewal policy. In that
		// case the stored value is kept as is.
		if(!check6.isChecked())
		{
			premiumCalculation.setGapValueSI("0");
		}
		else 
		{
			if(check6.isChecked())
			{
				if(!spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy") && 
						!spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
				{
					premiumCalculation.setGapValueSI("0");
				}
			}
		}
		
		// Legal liability Yes sends the number of drivers picked in numberOfDriver, 1 or 2. No
		// sends N with 0.
		if(txtLigalLibilityToPaidDriver.getText().toString().equals("Yes"))
		{
			premiumCalculation.setLegalLiabToPaidDriver("Y");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(Integer.parseInt(numberOfDriver.getText().toString()));
		}
		else
		{
			premiumCalculation.setLegalLiabToPaidDriver("N");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
		}
		
		// Any paid-driver sum other than 0 turns on PA cover for exactly one paid driver, for that
		// amount: 100000 or 200000.
		if(!txtSelectPaidDriver.getText().toString().equals("0"))
		{
			premiumCalculation.setPaCoverToPaidDriver("Y");
			premiumCalculation.setPaCoverAmountToPaidDriver(Double.parseDouble(txtSelectPaidDriver.getText().toString()));
			
			premiumCalculation.setNoOfPaidDriversForPACover(1);
		}
		else
		{
			premiumCalculation.setPaCoverToPaidDriver("N");
			premiumCalculation.setPaCoverAmountToPaidDriver(0);
			premiumCalculation.setNoOfPaidDriversForPACover(0);
		}
		
		// For each accessory and kit field, a non-empty value means Y with that amount and an
		// empty one means N with 0. The text is passed on as is; showCapping enforces the ranges.
		if(!extenalLPGValue.getText().toString().isEmpty())
		{
			premiumCalculation.setBiFuelKitExternal("Y");
			premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText().toString());
		}
		else
		{
			premiumCalculation.setBiFuelKitExternal("N");
			premiumCalculation.setBiFuelKitIDV1("0");
		}
		
		if(!electricalAccessories.getText().toString().isEmpty())
		{
			premiumCalculation.setElectricalAcc("Y");
			premiumCalculation.setElectricalIDV1(electricalAccessories.getText().toString());
		}
		else
		{
			premiumCalculation.setElectricalAcc("N");
			premiumCalculation.setElectricalIDV1("0");
		}
		
		if(!nonElectricalAccessories.getText().toString().isEmpty())
		{
			premiumCalculation.setNonElectricalAcc("Y");
			premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories.getText().toString());
		}
		else
		{
			premiumCalculation.setNonElectricalAcc("N");
			premiumCalculation.setNonElectricalIDV1("0");
		}
		
		if(check_imt23.isChecked())
		{
			premiumCalculation.setImt23("Y");
		}
		else
		{
			premiumCalculation.setImt23("N");
		}
		
		if(check_tppd.isChecked())
		{
			premiumCalculation.setTppdCover("Y");
		}
		else
		{
			premiumCalculation.setTppdCover("N");
		}
		
		// IMT 37 and 38 counts: a blank field means N and 0, and a number means Y with that many
		// passengers. onClick limits both counts to the passenger carrying capacity.
		if(!txt_imt_37.getText().toString().isEmpty())
		{
			premiumCalculation.setLegalLiabToNonFarePayingTP("Y");
			premiumCalculation.setNoOfNonFarePayingPassengers(Integer.parseInt(txt_imt_37.getText().toString()));
		}
		else
		{
			premiumCalculation.setLegalLiabToNonFarePayingTP("N");
			premiumCalculation.setNoOfNonFarePayingPassengers(0);
		}
		
		if(!txt_imt_38.getText().toString().isEmpty())
		{
			premiumCalculation.setLegalLiabToFarePayingTP("Y");
			premiumCalculation.setNoOfFarePayingPassengers(Integer.parseInt(txt_imt_38.getText().toString()));
		}
		else
		{
			premiumCalculation.setLegalLiabToFarePayingTP("N");
			premiumCalculation.setNoOfFarePayingPassengers(0);
		}
		
		// ldRate1 stays 0 until a rate response or a typed discount sets it.
		premiumCalculation.setLdRate1(ldRate1);
	}
	/***************************************** Initialize Methods Ends ******************************************************/
	
	
	/***************************** Rounding Method Starts *******************************/
	public static int math(double x) 
	{
	    // Adds 0.5 and truncates toward zero. When the fraction of x is exactly .5, the sum is
	    // whole, the test holds and (int) x is returned instead. Examples: 10.5 gives 10, 10.4
	    // gives 10, 10.6 gives 11, and 350000.0 gives 350000.
	    double retval = x+0.5;
	    int truncated = (int) retval;
	    // an exact .5 input rounds down, everything else rounds half up
	    return ((retval-truncated) % 2 == 0) ? (int) x : truncated;
	}
	/***************************** Rounding Method Ends *********************************/
	
	
	/***************************** Motor Premium Request Block *************************************/
	private void motorPremiumBlock(StringBuffer buffer)
	{
		// Appends the motorPremiumRates element shared by the rate and premium requests. Values
		// come from motorPremiumRates, the reference code field and the raw master prices. Each
		// call stamps its own trnDate and a fresh requestId.
		buffer.append("<motorPremiumRates>");
		buffer.append("<riskStartDate>"+motorPremiumRates.getRiskStartDate()+"</riskStartDate>");
		buffer.append("<riskEndDate>"+motorPremiumRates.getRiskEndDate()+"</riskEndDate>");
		buffer.append("<vehicleAge>"+motorPremiumRates.getVehicleAge()+"</vehicleAge>");
		buffer.append("<businessType>"+motorPremiumRates.getBusinessType()+"</businessType>");
		buffer.append("<pyldRate>"+motorPremiumRates.getPyldRate()+"</pyldRate>");
		buffer.append("<manufacturer>"+motorPremiumRates.getManufacturer()+"</manufacturer>");
		buffer.append("<segment>"+motorPremiumRates.getSegment()+"</segment>");
		buffer.append("<model>"+motorPremiumRates.getModel()+"</model>");
		buffer.append("<vehicleType>GCV</vehicleType>");
		buffer.append("<state>"+motorPremiumRates.getState()+"</state>");
		buffer.append("<rtoName>"+motorPremiumRates.getRtoName()+"</rtoName>");
		buffer.append("<rtoCode>"+motorPremiumRates.getRtoCode()+"</rtoCode>");
		buffer.append("<mfgYear>"+motorPremiumRates.getYearofregistration()+"</mfgYear>");
		buffer.append("<variant>"+motorPremiumRates.getVariant()+"</variant>");
		buffer.append("<cc>"+motorPremiumRates.getCc()+"</cc>");
		
		if(motorPremiumRates.getFuel().equalsIgnoreCase("Battery"))
		{
			buffer.append("<kw>"+motorPremiumRates.getKW()+"</kw>");
		}
		buffer.append("<fuel>"+motorPremiumRates.getFuel()+"</fuel>");
		buffer.append("<imdCode>"+txt_referenceCode.getText().toString()+"</imdCode>");
		buffer.append("<newPolicyTenure>"+"Single Year"+"</newPolicyTenure>");
		buffer.append("<existingPolicyTenure>"+"Single Year"+"</existingPolicyTenure>");
		buffer.append("<sourceApplication>GC</sourceApplication>");
		buffer.append("<policyType>Package</policyType>");
		buffer.append("<exShowroomPrice>"+exShowRoomPrice+"</exShowroomPrice>");
		buffer.append("<exShowroomPriceBody>"+body_price+"</exShowroomPriceBody>");
		buffer.append("<exShowroomPriceChassis>"+chassis_price+"</exShowroomPriceChassis>");
		buffer.append("<keyLossSI>"+motorPremiumRates.getKeyLossSI()+"</keyLossSI>");
		buffer.append("<idv>"+motorPremiumRates.getIdv()+"</idv>");
		buffer.append("<subClass>"+motorPremiumRates.getSubClass()+"</subClass>");
		buffer.append("<gvw>"+motorPremiumRates.getGvw()+"</gvw>");
		buffer.append("<masterGvw>"+motorPremiumRates.getMasterGvw()+"</masterGvw>");
		
		/************************* Claims on Previous Policy *********************/
		if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes"))
		{
			// Yes sends claimCount 1 with ncbInExpiringPolicy Y. No and the hint both send
			// claimCount 0 with N. The existing NCB discount is sent in both cases.
			buffer.append("<claimCount>"+"1"+"</claimCount>");
			buffer.append("<existingNcbDiscount>"+motorPremiumRates.getExistingNcbDiscount()+"</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>Y</ncbInExpiringPolicy>");
		}
		else
		{
			buffer.append("<existingNcbDiscount>"+motorPremiumRates.getExistingNcbDiscount()+"</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>N</ncbInExpiringPolicy>");
			buffer.append("<claimCount>"+"0"+"</claimCount>");
		}
		/************************* Claims on Previous Policy Ends ****************/
		if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
		{
			// noPYP N is added only for renewals; other requests leave the element out.
			buffer.append("<noPYP>N</noPYP>");
		}
		
		buffer.append("<trnDate>"+new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())+"</trnDate>");
		buffer.append("<requestId>"+AppHelper.randomNumber()+"</requestId>");
		buffer.append("<vehicleClass>"+motorPremiumRates.getVehicleClass()+"</vehicleClass>");
		
		// noOfEMI is sent only while the add-on panel is visible and EMI Protection is ticked. It
		// is the spinner text 1, 2 or 3; parseInt would throw on the blank item, which
		// validateSumInsured rejects on the premium path.
		if(addOnCoverLayout.isShown())
		{
			if(check7.isChecked())
			{
				int noOfEMI = Integer.parseInt(txt_no_of_emi.getSelectedItem().toString());
				buffer.append("<noOfEMI>"+ noOfEMI +"</noOfEMI>");
			}
		}
		buffer.append("</motorPremiumRates>");	
	}
	/***************************** Motor Premium Request Block *************************************/
	
	
	/******************************* Parse XML For Premium Start **************************************/
	public static String  parseXMLForTag (String xml, String tag)  
	{
		//instantiate the pull parser
		try 
		{
			// Returns the content of the first element named tag, at any depth. Nested start and
			// end tags are rebuilt as plain text without attributes, and text is copied as is. It
			// returns null when the tag does not appear, when xml is null, or when parsing fails.
			// A present but empty element gives an empty string, which callers that test for null
			// count as found. Example: for <a><b>1</b></a> and tag a, it returns <b>1</b>.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
	
			//we will be processing our XML string now
			parser.setInput(new StringReader(xml));
	
			//for holding the result
			StringBuilder sb = new StringBuilder();
	
			//set once the requested tag has been entered
			boolean found = false;
			int eventType = parser.getEventType();
	
			//if were not at the end of the XML
			while (eventType != XmlPullParser.END_DOCUMENT) 
			{
				//switch statement for checking various types of XML element
				switch (eventType) 
				{
					//found the start of an XML element:
					case XmlPullParser.START_TAG:
					  //is it the requested tag? 
					  if(parser.getName().equals(tag))
					  {
						//were looking for this tag
					    	found = true;
					  }
					  else if(found)
					  {
						  //a nested start tag inside the requested one is copied as well
						  sb.append("<").append(parser.getName()).append(">");
					  }
					  break;
					  
					//its not the start tag, so it must be where the text is 
					case XmlPullParser.TEXT: 
						if(found)
						{
							//append all of the characters together, will usually only be one line of text
							sb.append(parser.getText());
						}
						break;
			      
					//an end tag has been encountered:
					case XmlPullParser.END_TAG:
						if(parser.getName().equals(tag))
						{
							//return the collected content once we see the end of this tag in the XML:
							return sb.toString();
						}
						else if(found)
						{
						  //we are still nesting tags, so need to put this end tag in the buffer
						  sb.append("</").append(parser.getName()).append(">");
						}
				  	break;
				}
				//and for every other type of element, we don't need to process it:
				//move on to the next element:
				eventType = parser.next();
			}
		  
		 } 
		 catch (Exception e) 
		 {
			//invalid xml or any other failure: fall through and return null
		 } 
		 return null;
	 }
	/******************************* Parse XML For Premium Ends **************************************/
	
	
	/******************************** Other Methods Starts **************************************************/
	private void populateAddOnCoversBasedOnAge(String deliveryDate,String riskStartDate)
	{
		// Applies age limits after the boxes are set. At 9.99 years or more, a toast shows and
		// every add-on box is hidden. At 2 or less, check3 is shown even if
		// getAddOnCoverPlanDetails hid it. Ages in between leave visibility alone. Example: 1.5
		// years forces check3 visible, and 10 years hides all seven boxes. A parse failure changes
		// nothing.
		try
		{
			years =  DateUtils.calculateAge(deliveryDate, riskStartDate);
			if(years >= 9.99)
			{
				AppHelper.showToast(context, "No Add On Cover applicable for vehicle age more than 10yr.");
				check1.setVisibility(View.GONE);
				check3.setVisibility(View.GONE);
				check4.setVisibility(View.GONE);
				check5.setVisibility(View.GONE);
				check7.setVisibility(View.GONE);
				check8.setVisibility(View.GONE);
				check6.setVisibility(View.GONE);
			}
			else if(years <= 2)
			{
				check3.setVisibility(View.VISIBLE);
			}
		}
		catch(ParseException e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Unticks every add-on box and clears the key-loss, gap, towing and EMI inputs and panels. Box
	 * visibility is left alone, so a later fetch or the age rule decides what shows.
	 */
	private void resetCheckBoxes()
	{
		check1.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		check8.setChecked(false);
		txt_KeyLossSumInsured.setText("");
		keyLossLayout.setVisibility(View.GONE);
		gapValueLayout.setVisibility(View.GONE);
		layout_additional_cover.setVisibility(View.GONE);
		layout_emi.setVisibility(View.GONE);
		txt_additional_towing_SI.setText("");
		spinner_km.setSelection(7);
		txt_emi_val.setText("");
		txt_no_of_emi.setSelection(3);
	}
	/**
	 * Sends the last generated quote file through Exchange Web Services. The attachment path is
	 * AppPaths.quickQuoteDir plus the fileName stored in MyPrefsFile. It runs on SendEmailTask's
	 * background thread, which is why the error dialog goes through runOnUiThread. emailSentStatus
	 * records the outcome for the task to read.
	 */
	private void sendEmailToGarage(String Email_To,String txtPhone,String response_txt){
		EmailDraft email = new EmailDraft();
		email.setTo(Email_To);
		// The second argument becomes the CC recipient.
		email.setCc(txtPhone);
		SharedPreferences preferenceSettings = context.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
		String  fileName = preferenceSettings.getString("fileName", "fileName");
		email.setFilePath(AppPaths.quickQuoteDir+fileName);

		// A blank recipient skips sending and records failure.
		if (!AppHelper.isBlank(email.getTo())) {
			try {
				ExchangeService service = new ExchangeService();
				// e-mail id / password
				WebCredentials credentials = new WebCredentials(
						"quotes@mailer.example", "PASSWORD_PLACEHOLDER");
				URI uri = new URI("https://outlook.office365.com/EWS/Exchange.asmx"); 
				
				service.setCredentials(credentials);
				service.setUrl(uri);

				EmailMessage ex_email = new EmailMessage(service);

				ex_email.getToRecipients().add(email.getTo());
				ex_email.getCcRecipients().add(email.getCc());
				ex_email.setSubject(response_txt);
				ex_email.getAttachments()
						.addFileAttachment(email.getFilePath());

				String EmailMsg = "Dear Valued Customer, \n\nThank you for your interest in Northwind Assurance. "
						+ "\n\nPlease find attached detailed quotation for your vehicle "+txt_vehicle_list_Spinner.getText().toString()
						+"\n\n***This is auto-generated email, please do not reply on this email***"
						+ "\n\n\nWarm Regards,\nNorthwind Assurance\nToll Free no: 1800 000 0000";
				ex_email.setBody(MessageBody.getMessageBodyFromText(EmailMsg));
				ex_email.getBody().setBodyType(BodyType.Text);

				// Only a completed send sets emailSentStatus true. A failure while building the
				// message reaches the outer catch, which only logs it and shows no dialog.
				try 
				{
					ex_email.send(); // Sending mail to garage
					emailSentStatus = true;
				} 
				catch (Exception e1) 
				{
					((Activity)context).runOnUiThread(new Runnable()
					  {
					    @Override
					    public void run() 
					    {
					    	AppHelper.showCustomDialog(context, "Error", "Failed to connect email server. Please try again after some time.");
					    }
					  });
					
					e1.printStackTrace();
					emailSentStatus = false;
				}
			} catch (Exception e) {
				emailSentStatus = false;
				e.printStackTrace();
			}
		} else {
			emailSentStatus = false;
		}

		if (emailSentStatus) {
			Log.e("UploadTask", "sendEmailToGarage Success");

		} else {
			Log.e("UploadTask", "sendEmailToGarage failed");

		}
	}
	/*******************************Send Email Ends ********************************************/

    private void sendQuoteDialog() {
        // Shows the send dialog with a subject built from the stored quote number and the chosen
        // vehicle text. Send passes the trimmed address, the cc string resource and the subject to
        // SendEmailTask, in that order, and closes the dialog. An empty or invalid address keeps
        // the dialog open and shows an error.
        final Dialog dialog1 = new Dialog(context);
        dialog1.setContentView(R.layout.send_email);
        dialog1.setTitle("Send Quote");
        dialog1.show();
        final EditText emailSubject = (EditText) dialog1.findViewById(R.id.emailSubject);
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        emailSubject.setText("Quotation" + " ("
                + "" + settings.getString("quotenumber", "No data found") + ")"
                + " for your Vehicle " + txt_vehicle_list_Spinner.getText().toString());
        final EditText emailTo = (EditText) dialog1.findViewById(R.id.emailTo);
        TextView sendQuoteButton = (TextView) dialog1.findViewById(R.id.sendQuoteButton);
        sendQuoteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!emailTo.getText().toString().isEmpty()) {
                    if (AppHelper.isValidEmail(emailTo.getText().toString())) {
                        new SendEmailTask().execute(emailTo.getText().toString().trim(),
                                getResources().getString(R.string.cc), emailSubject.getText().toString());
                        dialog1.dismiss();
                    } else {
                        AppHelper.showCustomDialog(context, "Error", "Enter valid and only one Email address");
                    }
                } else {
                    AppHelper.showCustomDialog(context, "Error", "Enter Email ID");
                }
            }
        });
    }

    /**
     * Integer range check used for the accessory and kit fields. An empty value leaves flag
     * unchanged, and a value from min to Max inclusive sets it true. Anything else, including text
     * that is not a whole number such as 12000.5, shows errorMessage, clears the field and sets
     * flag false. Calls with int bounds pick this overload; the double overload handles GVW.
     */
    private boolean showCapping(String value, String errorMessage, int min, int Max, EditText EditText) {
        if (!value.isEmpty()) {
            try {
                int val = Integer.parseInt(value);
                if (val >= min && val <= Max) {
                    flag = true;
                } else {
                    AppHelper.showAlertDialog(context, errorMessage);
                    EditText.setText("");
                    flag = false;
                }
            } catch (NumberFormatException e) {
                AppHelper.showAlertDialog(context, errorMessage);
                EditText.setText("");
                flag = false;
                e.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Enables and shows the add-on boxes after a registration date change. check5 is only enabled
     * and check6 is not touched, so their visibility still comes from the last add-on fetch.
     */
    private void showCheckBoxes() {
        check1.setEnabled(true);
        check3.setEnabled(true);
        check4.setEnabled(true);
        check5.setEnabled(true);
        check7.setEnabled(true);
        check8.setEnabled(true);
        check1.setVisibility(View.VISIBLE);
        check3.setVisibility(View.VISIBLE);
        check4.setVisibility(View.VISIBLE);
        check7.setVisibility(View.VISIBLE);
        check8.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new list builder for the options but does not show it; click handlers call show on
     * txtPopupBuilder right after. Building it also runs DialogOptionClickListener's constructor,
     * which presets some target views. onCreateView relies on that to set the liability,
     * paid-driver and driver-count defaults.
     */
    private void showPopUpDialog(CharSequence[] items, TextView referenceTextView) {
        if (txtPopupBuilder != null) {
            txtPopupBuilder = null;
        }
        txtPopupBuilder = new AlertDialog.Builder(context);
        txtPopupBuilder.setItems(items, new DialogOptionClickListener(referenceTextView, items));
        txtPopupBuilder.create();
    }

    /**
     * Restarts the slide_up animation on the view. Callers hide the view themselves.
     */
    private void slide_up(View main_layout) {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        if (slideUpAnimation != null) {
            slideUpAnimation.reset();
            if (main_layout != null) {
                main_layout.clearAnimation();
                main_layout.startAnimation(slideUpAnimation);
            }
        }
    }

    /**
     * Handles the rate response behind the add-on header. Errors stop with a dialog. Otherwise
     * ldRate1 comes from the typed discount percent divided by 100 when that field is visible and
     * filled, or else from the response's ldRate1. settingLdRateFlag turns on either way, so later
     * premium requests send that rate. The cover list and plan boxes are then rebuilt; parser
     * failures are only printed, and the method still returns true.
     */
    private boolean updateAddOnCoverView(String xml) {
        boolean status = true;
        String motorPremiumXML = parseXMLForTag(xml, "motorPremiumRatesResponse");
        // A null motorPremiumXML also gives null here, because parseXMLForTag catches the failure.
        // A response without motorPremiumRatesResponse therefore passes this test.
        String errors = parseXMLForTag(motorPremiumXML, "errors");
        if (errors != null) {
            AppHelper.showCustomDialog(context,
                    "Error", errors);
            return false;
        }
        if (txt_loadingdiscount.getVisibility() == View.VISIBLE && !txt_loadingdiscount.getText().toString().isEmpty()) {
            // Example: a typed 12.5 gives ldRate1 0.125.
            ldRate1 = Double.parseDouble(txt_loadingdiscount.getText().toString()) / 100;
            premiumCalculation.setLdRate1(ldRate1);
            settingLdRateFlag = true;
        } else {
            // The helper returns null when ldRate1 is absent, and Double.parseDouble then throws.
            ldRate1 = Double.parseDouble(parseXMLForTag(motorPremiumXML, "ldRate1"));
            premiumCalculation.setLdRate1(ldRate1);
            settingLdRateFlag = true;
        }
        String responseFault = parseXMLForTag(motorPremiumXML, "faultstring");
        if (responseFault != null) {
            AppHelper.showToast(context,
                    responseFault);
        }
        try {
            getAddOnCoverValueRate(xml, "coverName", "addonCoverRate1");
            getAddOnCoverPlanDetails(xml, "planNames");

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Handles the rate response that getIDV requests. It needs motorPremiumRatesResponse and a
     * trnStatusDecline element; equalsIgnoreCase is called on the result, so a missing one throws.
     * gvwMin and gvwMax must be numbers. On success it stores the GVW range used by the GVW
     * checks, shows it, and replaces iDVFromMaster and exShowRoomPriceAfterDep with the service
     * idv.
     */
    private boolean updateIDVView(String dataPassed) {
        boolean result = true;
        String xml = parseXMLForTag(dataPassed, "motorPremiumRatesResponse");
        if (xml == null) {
            AppHelper.showCustomDialog(context, "Server Error Please try again after sometime",
                    "Parameters Not Found");
            return false;
        } else {
            String temp = parseXMLForTag(xml, "errors");
            if (temp != null) {
                AppHelper.showCustomDialog(context,
                        "Error", temp);
                return false;
            }
            temp = parseXMLForTag(xml, "trnStatusDecline");
            if(temp.equalsIgnoreCase("Y"))
            {
                AppHelper.showCustomDialog(
                        context,
                        "Premium Calculation Error",
                        "This Transaction could not be completed. Please visit to our nearest branch.");
                return false;
            }else {
                String idv = parseXMLForTag(xml, "idv");
                String Highidv = parseXMLForTag(xml, "idvHigh");
                String Lowidv = parseXMLForTag(xml, "idvLow");
                String vehicle_age = parseXMLForTag(xml, "vehicleAge");
                String min_limit = parseXMLForTag(xml, "gvwMin");
                String max_limit = parseXMLForTag(xml, "gvwMax");
                motorPremiumRates.setMinGvw(Double.parseDouble(min_limit));
                motorPremiumRates.setMaxGvw(Double.parseDouble(max_limit));
                tv_gvw_range.setText("Range : " + min_limit + " to " + max_limit);
                iDVFromMaster = idv;
                exShowRoomPriceAfterDep = idv;
            }
        }
        return result;
    }

    /**
     * Collects the views that must be filled and lets AppHelper.validateFields judge them.
     * Renewals add the claim spinner and both policy dates. A renewal without a claim also needs
     * the NCB choice, which init parses.
     */
    private boolean validateFields() {
        List<View> views = new ArrayList<>();
        views.add(spinner_business);
        views.add(spinner_customer);
        views.add(txt_regCitySpinner);
        views.add(txt_showRegDate);
        views.add(txt_vehicle_class_Spinner);
        views.add(txt_vehicle_subclass_Spinner);
        views.add(txt_vehicle_segment_Spinner);
        views.add(txt_vehicle_list_Spinner);
        if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
            views.add(spinner_claimOnLastYearPolicy);
            views.add(txt_existingPolicyExpiryDate);
            views.add(txt_currentRenewalDate);
            if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) {
                views.add(txt_ncbSpinner);
            }
        }
        return AppHelper.validateFields(views);
    }

    /**
     * Checks each typed IDV against its depreciated base, allowing 80 percent (idv - idv/5) up to
     * 150 percent (idv + idv/2), the same span as the seek bars' -20 to +50. Example: a chassis
     * base of 200000 allows 160000 to 300000. Both fields must be filled, because an empty one
     * keeps its status false. On success the sum is stored as the IDV in both models.
     */
    private boolean validateIDV() {
        boolean status = true;
        boolean status1 = false;
        boolean status2 = false;

        if (!txt_idvPercentage.getText().toString().isEmpty()) {
            double adjustedIDV = Double.parseDouble(txt_idvPercentage.getText().toString());
            // all_idv_value must already exist from getIDV. Index 1 is the chassis base and index
            // 2 the body base.
            double idv = Double.parseDouble(all_idv_value[1]);
            double lowIDV = idv - idv / 5;
            double highIDV = idv + idv / 2;

            if ((adjustedIDV < lowIDV) || (adjustedIDV > highIDV)) {
                AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + lowIDV + " to " + highIDV);
                clearPremiumCalculationValue();
                status1 = false;
            } else
                status1 = true;
        }

        if (!txt_body_idvPercentage.getText().toString().isEmpty()) {
            double adjustedIDV = Double.parseDouble(txt_body_idvPercentage.getText().toString());
            double idv = Double.parseDouble(all_idv_value[2]);
            double lowIDV = idv - idv / 5;
            double highIDV = idv + idv / 2;

            if ((adjustedIDV < lowIDV) || (adjustedIDV > highIDV)) {
                AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + lowIDV + " to " + highIDV);
                clearPremiumCalculationValue();
                status2 = false;
            } else
                status2 = true;
        }

        if (!status2 || !status1) {
            status = false;
        } else {
            // motorPremiumBlock later sends this sum as idv.
            motorPremiumRates.setIdv(Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString()));
            premiumCalculation.setVehicleIDV1(Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString()));
        }
        return status;
    }

    /**
     * Checks the inputs that the premium request parses. Towing needs a non-blank SI that is a
     * multiple of 1000, a km choice, and a value within the class range. EMI needs a count and a
     * value of at least 100, and GVW must be filled. Each of these failures shows a dialog, sets
     * flag false and returns false at once.
     */
    private boolean validateSumInsured() {
        boolean status = true;
        if(check8.isChecked())
        {
        	// The class range uses the first word of the vehicle class text. Example: with a class
        	// starting A3, an SI of 3000 passes; with A1, the same 3000 fails the 5000 floor.
        	// Other classes get only the multiple-of-1000 check.
        	String s[] = txt_vehicle_class_Spinner.getText().toString().split(" ");
        	if(txt_additional_towing_SI.getText().length()<1)
        	{
        		AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value cannot be Blank ");
        		return status = flag = false;
        	}
        	else if(Integer.parseInt(txt_additional_towing_SI.getText().toString())%1000!=0)
        	{
        		AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be in multiple of 1000 & greater than 1000");
        		return status = flag = false;
        	}
        	else if(spinner_km.getSelectedItem().equals(""))
        	{
        		AppHelper.showCustomDialog(context, "Error", "KM. cannot be Blank");
        		return status = flag = false;
        	}
        	else if(s[0].equals("A1")||s[0].equals("A2"))
        	{
        		if(Integer.parseInt(txt_additional_towing_SI.getText().toString())<5000 || Integer.parseInt(txt_additional_towing_SI.getText().toString())>50000)
        		{
        			AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be greater than 5000 & less than 50000 for A1 and A2 Class");
        			return status = flag = false;
        		}
        	}
        	else if(s[0].equals("A3")||s[0].equals("A4"))
        	{
        		if(Integer.parseInt(txt_additional_towing_SI.getText().toString())<1000 || Integer.parseInt(txt_additional_towing_SI.getText().toString())>5000)
        		{
        			AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be greater than 1000 & less than 5000 for A3 and A4 Class");
        			return status = flag = false;
        		}
        	}
        }
        
        if(check7.isChecked())
        {
			// A blank EMI count means the spinner is still on the empty item that hideCheckBoxes
			// selects.
			if (txt_no_of_emi.getSelectedItem().equals("")) {
        		AppHelper.showCustomDialog(context, "Error", "No. Of Installment cannot be Blank");
        		return status = flag = false;
        	} 
        	else if(txt_emi_val.getText().length()<1)
        	{
        		AppHelper.showCustomDialog(context, "Error", "EMI Value cannot be Empty");
        		return status = flag = false;
        	}
        	else if(Integer.parseInt(txt_emi_val.getText().toString())<100)
        	{
        		AppHelper.showCustomDialog(context, "Error", "Value should be greater than 100");
        		return status = flag = false;
        	}
        }
        
        
        if(txt_gvw.getText().toString().equalsIgnoreCase(""))
        {
            AppHelper.showCustomDialog(context, "Error", "GVW value cannot be Empty");
            return status = flag = false;
        }
        
        // Each range check below writes flag only when its field is non-empty. GVW was checked as
        // non-empty above, so its check always runs last and sets flag, and that value is
        // returned. An out-of-range accessory or kit value still shows its alert and is cleared.
        showCapping(
                nonElectricalAccessories.getText().toString(),
                "Non Electrical accessories should be between 10000 to 25000",
                10000, 25000,
                nonElectricalAccessories);

        showCapping(
                electricalAccessories.getText().toString(),
                "Electrical accessories should be between 10000 to 25000",
                10000, 25000,
                electricalAccessories);

        showCapping(
                extenalLPGValue.getText().toString(),
                "External CNG/LPG should be between 15000 to 60000", 15000,
                60000,
                extenalLPGValue);

        showCapping(
                txt_gvw.getText().toString(),
                "GVW value should Be in range between "
                        + motorPremiumRates.getMinGvw() + " and "
                        + motorPremiumRates.getMaxGvw(),
                motorPremiumRates.getMinGvw(),
                motorPremiumRates.getMaxGvw(), txt_gvw);

        return flag;
    }

    /**
     * Called when a response contains not authorized. The helper's dialog asks the user to close
     * and reopen the app.
     */
    public void finishActivity() {
        AppHelper.showDialogAndExit(context, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
    }

    /**
     * Loads the chosen vehicle's master row: CC, GVW, segment, fuel, capacity, KW and the price
     * columns for the city's price group. It fills both models, adjusts the TPPD and CNG/LPG
     * controls by GVW and fuel, then calls getIDV, which needs the prices set here. If the query
     * returns no row, the previous vehicle's values remain.
     */
    protected void getDataBasedOnMakeModelVariant(String make, String model) {
        lblCC.setText("Cubic \nCapacity :");

        Cursor transactionData = mDbHelper.getMiscellaneousDataBasedOnMakeModelVarient_Commercial(
                txt_vehicle_class_Spinner.getText().toString(),
                txt_vehicle_subclass_Spinner.getText().toString(), model, make, priceGroup);

        // This passenger_carrying_capacity is a local read from SEATINGCAPACITY and goes to
        // premiumCalculation. The field of the same name holds CARRYINGCAPACITY and goes to
        // motorPremiumRates.
        String kw = null,
                passenger_carrying_capacity = "";

        if (transactionData.moveToFirst()) {
            cubicCap = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("CUBICCAPACITY"));

            grossvehicleweight = transactionData
                    .getString(transactionData
                            .getColumnIndex("GROSSVEHICLEWEIGHT"));

            vehicleSegment = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("TXT_SEGMENTTYPE"));

            fuelType = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("TXT_FUEL"));

            this.passenger_carrying_capacity = transactionData
                    .getString(transactionData
                            .getColumnIndexOrThrow("CARRYINGCAPACITY"));

            passenger_carrying_capacity = transactionData
                    .getString(transactionData
                            .getColumnIndexOrThrow("SEATINGCAPACITY"));

            kw = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("KW"));

            // A missing KW becomes 0, so a battery vehicle sends 0 rather than an empty kw.
            if (kw == null || kw.isEmpty()) {
                kw = "0";
            }

            // Price columns are chosen by substring of priceGroup. A group that contains none of
            // South, North, East or West leaves the previous prices in place.
            if (priceGroup.contains("South")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_SOUTH"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_SOUTH"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_SOUTH"));

            } else if (priceGroup.contains("North")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_NORTH"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_NORTH"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_NORTH"));

            } else if (priceGroup.contains("East")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_EAST"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_EAST"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_EAST"));

            } else if (priceGroup.contains("West")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_WEST"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_WEST"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_WEST"));
            }
            Log.e("exShowRoomPrice", exShowRoomPrice);
        }
        transactionData.close();

        txt_cc.setText(cubicCap);
        txt_gvw.setText(grossvehicleweight);
        // The master GVW must be a whole number for parseInt. Below 3500 the TPPD box is offered;
        // otherwise it is hidden.
        if(Integer.parseInt(txt_gvw.getText().toString())<3500)
        {
	        check_tppd.setVisibility(View.VISIBLE);
        }
        else
        {
        	check_tppd.setVisibility(View.GONE);
         }
        
        motorPremiumRates.setMasterGvw(Double.parseDouble(txt_gvw.getText().toString()));
        motorPremiumRates.setCc(Integer.parseInt(cubicCap));
        premiumCalculation.setCc(cubicCap);

        motorPremiumRates.setSegment(txt_vehicle_segment_Spinner.getText()
                .toString());
        motorPremiumRates.setFuel(fuelType);
        motorPremiumRates.set_body_idv(body_price);
        motorPremiumRates.set_chassis_idv(chassis_price);
        motorPremiumRates.setPassengerCarryingCapacity(Integer
                .parseInt(this.passenger_carrying_capacity));
        premiumCalculation.setPassengerCarryingCapacity(Integer
                .parseInt(passenger_carrying_capacity));
        motorPremiumRates.setGvw(Double.parseDouble(txt_gvw.getText()
                .toString()));
        premiumCalculation.setGvw(Double.parseDouble(txt_gvw.getText()
                .toString()));

        // Battery vehicles show KW in the CC field and relabel it. CNG and LPG count as an inbuilt
        // kit, so the external kit input is disabled. Other fuels enable that input and send KW 0,
        // while CNG and LPG keep whatever KW was stored before.
        if (fuelType.equalsIgnoreCase("Battery")) {
            motorPremiumRates.setKW(kw);
            premiumCalculation.setKW(kw);
            txt_cc.setText(kw);
            lblCC.setText("\nKW :");
        } else if (fuelType.equalsIgnoreCase("CNG")
                || fuelType.equalsIgnoreCase("LPG")) {
            extenalLPGValue.setEnabled(false);
            txtExtenalLPGValue.setEnabled(false);
            premiumCalculation.setBiFuelKitInbuilt("Y");
        } else {
            extenalLPGValue.setEnabled(true);
            txtExtenalLPGValue.setEnabled(true);
            premiumCalculation.setBiFuelKitInbuilt("N");
            motorPremiumRates.setKW("0");
            premiumCalculation.setKW("0");
        }
        // getIDV reads the prices set above and starts the rate request.
        getIDV();
        seekbar_idv.setEnabled(true);
        // The body bar and field are enabled only when the depreciated body price is above 0.
        if (all_idv_value != null && Double.valueOf(all_idv_value[2]) > 0) {
            seekbar_body_idv.setEnabled(true);
            txt_body_idvPercentage.setEnabled(true);
        } else {
            seekbar_body_idv.setEnabled(false);
            txt_body_idvPercentage.setEnabled(false);
        }
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets the fragment add the filter menu, whose reset item onOptionsItemSelected handles.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.filter, menu);
	}

	@Override
	public void onClick(View view) {
		// Dispatches taps on the form's pickers and buttons. Choosing a level of the vehicle chain
		// blanks the levels below it and the IDV fields. Most choices also clear the shown
		// premium.
		switch (view.getId()) {
		case R.id.txtCalculatePremium:
			// Allows network and disk access on the current thread for what follows.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

			// The outer if has no braces: the first else belongs to the check-box test and the
			// last else to the owner-driver test. Choosing No requires ticking already insured or
			// no valid licence, and both ticks are stored in motorPremiumRates.
			if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("no"))
				if (!(checkAlreadyInsured.isChecked() || checkNotValidLicense.isChecked())) {
					AppHelper.showCustomDialog(context, "",
							"Select at least 1 check box in case you have selected PA to Owner Driver to NO");
					return;
				} else {
					motorPremiumRates.setCheckAlreadyInsured(checkAlreadyInsured.isChecked());
					motorPremiumRates.setCheckNotValidLicense(checkNotValidLicense.isChecked());
				}
			else {
				motorPremiumRates.setCheckAlreadyInsured(false);
				motorPremiumRates.setCheckNotValidLicense(false);
			}
			// The checks short-circuit in order, so validateIDV, which stores the IDV sum, runs
			// only after the other two pass.
			if (validateFields() && validateSumInsured() && validateIDV()) {
				if (AppHelper.isNetworkAvailable(context)) {
					int seatingCap = 0;
					int fareNonFare = 0;
					double vehicleRegAge;
					if (!txt_imt_37.getText().toString().isEmpty())
						seatingCap = Integer.parseInt(txt_imt_37.getText().toString());
					if (!txt_imt_38.getText().toString().isEmpty())
						fareNonFare = Integer.parseInt(txt_imt_38.getText().toString());

					// Example: a capacity of 2 allows up to 2 non-fare and 2 fare passengers; 3 in
					// either field blocks the request.
					if (seatingCap <= motorPremiumRates.getPassengerCarryingCapacity()
							&& fareNonFare <= motorPremiumRates.getPassengerCarryingCapacity()) {
						try {
							// If the age cannot be parsed, the age stored by the last init is used
							// instead.
							vehicleRegAge = getVehicleAge();
						} catch (ParseException e) {
							vehicleRegAge = motorPremiumRates.getVehicleAge();
							e.printStackTrace();
						}
						// Ages above 14.99 are refused.
						if (vehicleRegAge > 14.99) {
							AppHelper.showAlertDialog(context, "Vehicle Age should not be greater than 15 years");
						} else {
							new PremiumCalculationTask().execute();
						}
					} else {
						AppHelper.showAlertDialog(context,
								"No. Of Fare and Non-Fare Passenger should be lesser than or equals to Passenger Carrying Capacity("
										+ motorPremiumRates.getPassengerCarryingCapacity() + ")");
					}
				} else {
					AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
				}
			}
			break;

		case R.id.shareButton:
			sendQuoteDialog();
			break;

		case R.id.info:
			if (premium_table_layout.isShown()) {
				slide_up(premium_table_layout);
				premium_table_layout.setVisibility(View.GONE);
			} else {
				premium_table_layout.setVisibility(View.VISIBLE);
				scrollview.post(new Runnable() {
					@Override
					public void run() {
						scrollview.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});

				slide_down(premium_table_layout);
			}
			break;

		case R.id.view_pdf:
			// Builds the quote PDF from the three models and the reference code. It reads
			// premiumCalculationResponse, and this link is only shown after a successful premium
			// calculation.
			new ValtaDorGenerator(context, motorPremiumRates, premiumCalculation,
					premiumCalculationResponse, true, txt_referenceCode.getText().toString());
			break;

		case R.id.legalLiabilitytopaidDriver:
			showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			break;

		case R.id.txtSelectOwnerDriver:
			showPopUpDialog(paToOwnerDriver, txtSelectOwnerDriver);
			txtPopupBuilder.show();
			break;

		case R.id.txtSelectPaidDriver:
			showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			break;

		case R.id.regCitySpinner:
			// Cities are listed per vehicle class, so the class must come first. Choosing a city
			// blanks the vehicle chain below it, because prices depend on the city's price group.
			if (!txt_vehicle_class_Spinner.getText().toString().isEmpty()) {
				showSearchDialog(getActivity(), mDbHelper.readCityMaster(txt_vehicle_class_Spinner.getText().toString()),
						"Choose Registration City", "TXT_RTO_LOCATION_CODE");
				txt_vehicle_subclass_Spinner.setText("");
				txt_vehicle_list_Spinner.setText("");
				txt_vehicle_segment_Spinner.setText("");
				txt_gvw.setText("");
				txt_cc.setText("");
				txt_idvPercentage.setText("");
				txt_body_idvPercentage.setText("");
				total_idvPercentage.setText("");
				expandCollapseAddOnCoverView();
				break;
			} else {
				AppHelper.showAlertDialog(context, "Please Select the class first");
			}
			break;

		case R.id.vehicle_class_Spinner:
			// Class is the top of the chain: choosing it blanks city, sub-class, segment, vehicle
			// and IDV, and enables the sub-class picker.
			showSearchDialog(getActivity(), mDbHelper.getCommercialVehicleClass("GOODS CARRYING"), "Choose Vehicle Class",
					"VEHICLECLASSDESC");
			txt_regCitySpinner.setText("");
			txt_vehicle_subclass_Spinner.setText("");
			txt_vehicle_list_Spinner.setText("");
			txt_vehicle_segment_Spinner.setText("");
			txt_gvw.setText("");
			txt_cc.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			expandCollapseAddOnCoverView();
			txt_vehicle_subclass_Spinner.setEnabled(true);
			break;

		case R.id.vehicle_subclass_Spinner:
			showSearchDialog(getActivity(), mDbHelper.getCommercialVehicleSubclass(txt_vehicle_class_Spinner.getText().toString()),
					"Choose Vehicle Sub Class", "SUBCLASS");
			// The segment is set to a single space here, not to empty text.
			txt_vehicle_segment_Spinner.setText(" ");
			txt_vehicle_list_Spinner.setText("");
			txt_gvw.setText("");
			txt_cc.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			txt_vehicle_segment_Spinner.setEnabled(true);
			break;

		case R.id.vehicle_segment_Spinner:
			showSearchDialog(getActivity(),
					mDbHelper.getCommercialVehiclevarient(txt_vehicle_class_Spinner.getText().toString(),
							txt_vehicle_subclass_Spinner.getText().toString()),
					"Choose Vehicle Segment", "TXT_SEGMENTTYPE");
			txt_vehicle_list_Spinner.setText("");
			txt_gvw.setText("");
			txt_cc.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			txt_vehicle_list_Spinner.setEnabled(true);
			break;

		case R.id.vehicle_list_Spinner:
			showSearchDialog(getActivity(),
					mDbHelper.getCommercialVehicleListSearch(txt_vehicle_class_Spinner.getText().toString(),
							txt_vehicle_subclass_Spinner.getText().toString(),
							txt_vehicle_segment_Spinner.getText().toString(), priceGroup),
					"Search Vehicle", "search_vehicle_list");
			txt_gvw.setText("");
			txt_cc.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			break;

		case R.id.showRegDate:
			// Process to get Current Date
			calender = Calendar.getInstance();
			mYear = calender.get(Calendar.YEAR);
			mMonth = calender.get(Calendar.MONTH);
			mDay = calender.get(Calendar.DAY_OF_MONTH);

			// API level 24 uses FixedDatePickerDialog with themedContext, which onCreateView
			// creates only on that level.
			if (Build.VERSION.SDK_INT == 24){
				datePickerDialog = new FixedDatePickerDialog(themedContext,new RegDateSetListener(), mYear, mMonth, mDay);
			}else {
				datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new RegDateSetListener(), mYear, mMonth, mDay);
			}

			// For a new policy, minimum and maximum are both an hour ago, so only the current date
			// can be picked. For a renewal, the registration date must be at least six months
			// back.
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				Calendar maxDate = Calendar.getInstance();
				maxDate.add(Calendar.HOUR, -1);
				datePickerDialog.getDatePicker().setCalendarViewShown(false);
				datePickerDialog.getDatePicker().setMinDate(maxDate.getTimeInMillis());
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
			} else {
				Calendar maxDate = Calendar.getInstance();
				maxDate.add(Calendar.MONTH, -6);
				datePickerDialog.getDatePicker().setCalendarViewShown(false);
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
			}
			datePickerDialog.show();
			// Boxes are reset while the dialog is open; the picked date later fires
			// IdvInputWatcher.
			resetCheckBoxes();
			clearPremiumCalculationValue();
			break;

		case R.id.ncbSpinner:
			showPopUpDialog(ncbList, txt_ncbSpinner);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			break;

		case R.id.addOnCoverTitleCollapisble:
			// Fetching add-ons needs valid fields and IDVs; validateIDV also stores the IDV sum
			// that the rate request sends.
			StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy1);
			if (validateFields() && validateIDV()) {
				resetCheckBoxes();
				if (AppHelper.isNetworkAvailable(context)) {
					new AddOnCoverTask().execute();
				} else {
					AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
				}
			}
			clearPremiumCalculationValue();
			break;

		case R.id.existingPolicyExpiryDate:
			// Process to get Current Date
			calender = Calendar.getInstance();
			mYear = calender.get(Calendar.YEAR);
			mMonth = calender.get(Calendar.MONTH);
			mDay = calender.get(Calendar.DAY_OF_MONTH);

			if (Build.VERSION.SDK_INT == 24){
				datePickerDialog = new FixedDatePickerDialog(themedContext, new ExpiryDateSetListener(), mYear, mMonth, mDay);
			}else {
				datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new ExpiryDateSetListener(), mYear, mMonth, mDay);
			}
			// The expiry date may range from an hour ago to 60 days ahead.
			Calendar yestDate = Calendar.getInstance();
			yestDate.add(Calendar.HOUR, -1);
			Calendar todayDate = Calendar.getInstance();
			todayDate.add(Calendar.DATE, 60);

			datePickerDialog.getDatePicker().setMinDate(yestDate.getTimeInMillis());
			datePickerDialog.getDatePicker().setMaxDate(todayDate.getTimeInMillis());
			datePickerDialog.show();
			break;

		case R.id.additionalDetailsTitle:
			if (additionalDetailsLayout.isShown()) {
				slide_up(additionalDetailsLayout);
				additionalDetailsLayout.setVisibility(View.GONE);
				txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
			} else {
				additionalDetailsLayout.setVisibility(View.VISIBLE);
				scrollview.post(new Runnable() {
					@Override
					public void run() {
						scrollview.fullScroll(ScrollView.FOCUS_DOWN);
					}
				});

				slide_down(additionalDetailsLayout);
				txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);
				clearPremiumCalculationValue();
			}

			break;

		case R.id.numberOfDriver:
			showPopUpDialog(driverCount, numberOfDriver);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			break;
		}
	}

	/**
	 * Returns the depreciated total, chassis and body prices and stores them in the matching
	 * fields. The second argument is the percent removed: each price becomes price - price *
	 * percent / 100, rounded by math. Example: an ex-showroom price of 500000 at 30 percent gives
	 * 350000, stored as 350000.0. The master ex-showroom, chassis and body prices must all be
	 * numeric strings.
	 */
	String[] getDepricationValueBasedOnAge(double exShowRoomValue, double age) {
		String[] depricationSet = { "", "", "" };
		double exShowRoomPriceAfterDepDbl = math(Double.parseDouble(exShowRoomPrice) - Double.parseDouble(exShowRoomPrice)
				* (age / 100));

		exShowRoomPriceAfterDep = String.valueOf(exShowRoomPriceAfterDepDbl);
		Log.e("exShowRoomPriceAfterDep", exShowRoomPriceAfterDep);
		depricationSet[0] = exShowRoomPriceAfterDep;

		double exShowRoom_chassisPriceAfterDepDbl = math(Double.parseDouble(motorPremiumRates.get_chassis_idv())
				- Double.parseDouble(motorPremiumRates.get_chassis_idv()) * (age / 100));
		exShowRoom_chassisPriceAfterDep = String.valueOf(exShowRoom_chassisPriceAfterDepDbl);
		Log.e("chassisPriceAfterDep", exShowRoom_chassisPriceAfterDep);
		depricationSet[1] = exShowRoom_chassisPriceAfterDep;

		double exShowRoom_bodyPriceAfterDepDbl = math(Double.parseDouble(motorPremiumRates.get_body_idv())
				- Double.parseDouble(motorPremiumRates.get_body_idv()) * (age / 100));
		exShowRoom_bodyPriceAfterDep = String.valueOf(exShowRoom_bodyPriceAfterDepDbl);
		Log.e("bodyPriceAfterDep", exShowRoom_bodyPriceAfterDep);
		depricationSet[2] = exShowRoom_bodyPriceAfterDep;

		return depricationSet;
	}

	class RegDateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// Builds d/M/yyyy without zero padding, adding 1 because DatePicker months start at 0.
			// Setting the text fires IdvInputWatcher before show_ncb_spinner runs.
			txt_showRegDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
			show_ncb_spinner();
		}
	}

    // Finds and wires the views, fills the dropdowns and attaches the input watchers and focus checks.
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.good_carrying, container, false);
        // The token preferences are kept here for the request builders.
        sharedPref = getActivity().getSharedPreferences("tokendetails", Context.MODE_PRIVATE);

        // themedContext is created only on API level 24, the only level whose date picker branch
        // uses it.
        if (android.os.Build.VERSION.SDK_INT == 24) {
            themedContext = new ContextThemeWrapper( getContext(), android.R.style.Theme_Holo_Light_Dialog );
        }


        context = getActivity();
        // Resets the back-press counters of the other quote screens. This screen's own counter is
        // left as it is, so after one reload a further back press exits.
        MainActivity.backPressCounPublicCarrying = 0;
        MainActivity.backPressCountMiscD = 0;
        MainActivity.backPressPrivateCar = 0;
        mDbHelper = new DataBaseAdapter(getActivity());
        mDbHelper.createDatabase();
        mDbHelper.open();

        // Each fragment instance gets one set of models, so a back-press reload starts from empty
        // models.
        motorPremiumRates = new MotorPremiumRates();
        premiumCalculation = new PremiumCalculation();
        premiumCalculationResponse = new PremiumCalculationResponse();

        motorPremiumRates.setVehicleType("Goods Carrying");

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
        txt_regCitySpinner.setOnTouchListener(this);
        txt_showRegDate = (TextView) rootView.findViewById(R.id.showRegDate);
        txt_vehicle_class_Spinner = (TextView) rootView.findViewById(R.id.vehicle_class_Spinner);
        txt_vehicle_subclass_Spinner = (TextView) rootView.findViewById(R.id.vehicle_subclass_Spinner);
        // The vehicle chain pickers start disabled and are enabled one by one as the level above
        // is chosen.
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
        // IMT 23 starts ticked, the same default the reset menu restores.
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
        // Changing the expiry date recalculates the IDV once every input it needs is present.
        txt_existingPolicyExpiryDate.addTextChangedListener(new IdvRecalcTextWatcher());
        txt_currentRenewalDate.setOnClickListener(this);
        txt_addOnCoverTitleCollapisble.setOnClickListener(this);

        txt_CalculatePremium.setOnClickListener(this);
        txt_view_pdf.setOnClickListener(this);
        infoButton.setOnClickListener(this);
        txt_additionalDetailsTitle.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        txtSelectOwnerDriver.setOnClickListener(this);

        nonElectricalAccessories.addTextChangedListener(new PremiumResetTextWatcher());
        electricalAccessories.addTextChangedListener(new PremiumResetTextWatcher());
        extenalLPGValue.addTextChangedListener(new PremiumResetTextWatcher());
        // Any change to the IDV fields, including the seek bars writing them, clears the premium
        // and closes the add-on panel.
        txt_idvPercentage.addTextChangedListener(new AddOnCoverResetTextWatcher());
        txt_body_idvPercentage.addTextChangedListener(new AddOnCoverResetTextWatcher());
        txt_gvw.addTextChangedListener(new EmptyTextWatcher());

        // On focus loss the range is checked a second later through the int overload of
        // showCapping, which clears an out-of-range value.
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

        // GVW uses the double overload with the range from the last rate response.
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

        // Each spinner starts on its third item, which HintSpinnerAdapter shows as the hint.
        populateDataView(spinner_business, "Buy new policy", "Renew existing policy", "Choose Business Type");
        populateDataView(spinner_customer, "Individual", "Corporate", "Choose Customer Type");
        populateDataView(spinner_claimOnLastYearPolicy, "Yes", "No", "Claim On last year policy");
        // EMI counts and towing km ranges. populateEMI appends a blank item, at index 3 and 7
        // respectively.
        populateEMI(txt_no_of_emi, "1,2,3");
        populateEMI(spinner_km, "1-50KM,51-100KM,101-150KM,151-200KM,201-250KM,251-300KM,301-350KM");

        // The fields are empty at this point, so these calls leave flag unchanged.
        showCapping(nonElectricalAccessories.getText().toString(),
                "Non Electrical accessories should be between 10000 to 25000", 10000, 25000, nonElectricalAccessories);

        showCapping(electricalAccessories.getText().toString(), "Electrical accessories should be between 10000 to 25000",
                10000, 25000, electricalAccessories);

        showCapping(extenalLPGValue.getText().toString(), "External CNG/LPG should be between 15000 to 60000", 15000, 60000,
                extenalLPGValue);

        // Built only for the constructor side effect that presets Yes, 200000 and 1.
        showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
        showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);
        showPopUpDialog(driverCount, numberOfDriver);

        // IDV seek bar range from -20 to 50 in steps of 5, starting at 5
        start = -20f;
        end = 50f;
        start_pos = (float)5;
        // (5 - (-20)) / 70 * 100 is 35.7, truncated to 35.
        start_position = (int) (((float)5 - start) / (end - start) * 100);
        // discrete starts at 5 until a bar moves.
        discrete = (float)5;

        seekbar_idv.setOnSeekBarChangeListener(new IdvSeekBarListener());
        seekbar_body_idv.setOnSeekBarChangeListener(new BodyIdvSeekBarListener());
        // Registration date changes recalculate the IDV and redo the add-on visibility.
        txt_showRegDate.addTextChangedListener(new IdvInputWatcher());

        // Changing the reference code clears any typed discount.
        txt_referenceCode.addTextChangedListener(new LoadingDiscountWatcher());

        // All add-on boxes start hidden until an add-on fetch shows the offered ones.
        hideCheckBoxes();

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        mDbHelper.close();

        return rootView;
    }
	
	/**
	 * Click handler for the add-on boxes; v must be a CheckBox. It hides and blanks the premium
	 * results, then opens or closes the input panel for EMI Protection and Additional Towing.
	 * Ticking either one resets its inputs to blank and its spinner to the empty item.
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

		boolean checked = ((CheckBox) v).isChecked();
		
		switch(v.getId())
		{
		case R.id.check7:			
			if(checked)
			{
				txt_emi_val.setText("");
				txt_no_of_emi.setSelection(3);
				layout_emi.setVisibility(View.VISIBLE);
			}	
			else
				layout_emi.setVisibility(View.GONE);
			break;
		case R.id.check8:
			if(checked)
			{	
				txt_additional_towing_SI.setText("");
				spinner_km.setSelection(7);
				layout_additional_cover.setVisibility(View.VISIBLE);		
			}
			else
				layout_additional_cover.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returns false so the touch still reaches the city field's click listener.
		return false;
	}

	// Filters the given adapter with the text typed into the search box.
	class AdapterFilterWatcher implements TextWatcher {
		
		private final ArrayAdapter<String> adapter;
		
		AdapterFilterWatcher(ArrayAdapter<String> adapter) {
			this.adapter = adapter;
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			 
			// Each keystroke refilters the list in the dialog that owns this adapter.
			adapter.getFilter().filter(s);
		}
	}

	// Hides the last item from the list and shows it as the spinner's hint.
	class HintSpinnerAdapter extends ArrayAdapter<String> 
	{

		HintSpinnerAdapter(Context context, int resource) {
			super(context, resource);			
		}

		@Override
		public int getCount() {
			// Reports one fewer than the item count, so the last item does not appear in the
			// drop-down. Its index equals getCount(), which is what setSelection(getCount())
			// picks. Example: three items report 2, and selecting index 2 shows the hint.
			return super.getCount() - 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = super.getView(position, convertView, parent);
			// At the hint position the text is blanked and the item is shown as hint text. The row
			// layout must contain standard_spinner_format.
			if (position == getCount()) {
				((TextView)v.findViewById(R.id.standard_spinner_format)).setText("");
				((TextView)v.findViewById(R.id.standard_spinner_format)).setHint((CharSequence) getItem(getCount()));            
			}

			return v;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) 
	{
		// Any spinner change closes the add-on panel. Business type drives the renewal panels and
		// the date. Renewal clears the registration date and hides NCB. New policy sets the
		// registration date to today, which fires IdvInputWatcher. The hint hides both panels and
		// clears NCB.
		expandCollapseAddOnCoverView();
		
		if(parent.equals(spinner_business)){
			 showPAtoOwnerDriverLayout();
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
			{				
				rolloverAdditionalContentLayout.setVisibility(View.VISIBLE);
				policydatelayout.setVisibility(View.VISIBLE);			
				txt_showRegDate.setText("");
				txt_ncbSpinner.setVisibility(View.GONE);
				label_NCBPercentage.setVisibility(View.GONE);
			}
			else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy"))
			{
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				policydatelayout.setVisibility(View.GONE);			
				SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy");
				Date date2 = Calendar.getInstance().getTime();
				txt_showRegDate.setText(sdf2.format(date2));
			}
			else{							
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				txt_ncbSpinner.setText("");
				txt_ncbSpinner.setVisibility(View.GONE);
				label_NCBPercentage.setVisibility(View.GONE);				
				rolloverAdditionalContentLayout.setVisibility(View.GONE);
				policydatelayout.setVisibility(View.GONE);
			}
		}

		if(parent.equals(spinner_customer))
			showPAtoOwnerDriverLayout();
		
		// A Yes or No claim choice clears the premium and re-evaluates NCB visibility; the hint
		// item is ignored.
		if(parent.equals(spinner_claimOnLastYearPolicy) && (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes")||spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) ){
			clearPremiumCalculationValue();
			show_ncb_spinner();
		}
		
	}


	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Reset restores each field to its starting value: pickers empty, liability Yes, paid
		// driver 200000, one driver, spinners on their hints, IMT 23 ticked and add-ons unticked.
		// The claim spinner is reset only while it is visible.
		case R.id.action_reset:
			txt_regCitySpinner.setText("");
			txt_showRegDate.setText("");
			txt_vehicle_class_Spinner.setText("");
			txt_vehicle_subclass_Spinner.setText("");
			txt_vehicle_segment_Spinner.setText("");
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
			txtLigalLibilityToPaidDriver.setText("Yes");
			txtSelectPaidDriver.setText("200000");
			numberOfDriver.setText("1");
			spinner_business.setSelection(spinner_business.getAdapter().getCount());
			spinner_customer.setSelection(spinner_customer.getAdapter().getCount());
			if(spinner_claimOnLastYearPolicy.isShown())
			spinner_claimOnLastYearPolicy.setSelection(spinner_claimOnLastYearPolicy.getAdapter().getCount());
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
			premiumCalculationContentLayout.setVisibility(View.GONE);
			premium_table_layout.setVisibility(View.GONE);
			txt_view_pdf.setVisibility(View.GONE);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Takes three items, the third being the hint text. Selecting getCount(), which is 2, shows
	 * the hint, and the fragment is set to receive later choices.
	 */
	public void populateDataView(Spinner spinner, String first_item,String second_item,String third_item)
	{
		ArrayAdapter<String> dataAdapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dataAdapter.add(first_item);
		dataAdapter.add(second_item);
		dataAdapter.add(third_item);
		spinner.setAdapter(dataAdapter);
		spinner.setSelection(dataAdapter.getCount());
		spinner.setOnItemSelectedListener(this);
	}


	/**
	 * Splits the comma list into items and appends an empty item as the hint. These spinners get
	 * no selection listener.
	 */
	public void populateEMI(Spinner spinner, String arr)
	{
		final ArrayList<String> items = new ArrayList<String>(Arrays.asList(arr.split(",")));
		ArrayAdapter<String> dataAdapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		dataAdapter.addAll(items);
		dataAdapter.add("");
		spinner.setAdapter(dataAdapter);
		spinner.setSelection(dataAdapter.getCount());
	}

	/**
	 * Returns the index of the first name_val map holding key, or -1. Callers pass the result
	 * straight to name_val.get, so a missing key throws IndexOutOfBoundsException.
	 */
	public int return_pos(String key) 
	{
		for (int i = 0; i < name_val.size(); i++) 
		{
			if (name_val.get(i).containsKey(key)) 
			{
				return i;
			}
		}
		return -1;
	}


	/**
	 * Individuals get the owner-driver section with Yes preselected. Other customer types hide it,
	 * and init then sends N.
	 */
	public void showPAtoOwnerDriverLayout(){
		
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
		{
			txtSelectOwnerDriver.setText("Yes");
			layoutPAOwnerDriver.setVisibility(View.VISIBLE);
		}
		else{
			layoutPAOwnerDriver.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows a searchable list for one picker, with colname choosing the row type. City rows become
	 * RegCityModel items, vehicle rows become display strings backed by VehicleModel objects, and
	 * any other column is listed as plain text. Each row is read through runOnUiThread, which runs
	 * at once when called on the main thread, so this method must be called there. The cursor is
	 * closed afterwards.
	 */
	public void showSearchDialog(final Context context, final Cursor cursor,final String title_name,final String colname)
	{
		final ArrayList<String> stringArrayList = new ArrayList<String>();
		final Dialog dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.search_dialog);
		dialog.setCancelable(false);		

		TextView tvDialogTitle = (TextView) dialog.findViewById(R.id.search_dialog_title);

		tvDialogTitle.setText(title_name);
		final ListView listView = (ListView) dialog.findViewById(R.id.search_list);
		final EditText searchEditText = (EditText) dialog.findViewById(R.id.search_edittext);
		
		
		final List<RegCityModel> cityModelList = new ArrayList<RegCityModel>();
		final List<VehicleModel> vehiclemodelList = new ArrayList<VehicleModel>();
		// Rebuilt for each dialog, so its indexes line up with this dialog's vehiclemodelList
		// only.
		all_model = new ArrayList<String>();
		
		registrationCityAdapter = new RegCityAdapter(context,
				R.layout.reg_city_row_view, cityModelList);
				
		TextView emptyView = (TextView)dialog.findViewById(R.id.emptyView);
		emptyView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				dialog.dismiss();
			}
		});
		listView.setEmptyView(emptyView);
		
		final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_list_item_1, stringArrayList);

		if (cursor.moveToFirst())
		{
			do
			{
				if(colname.equalsIgnoreCase("TXT_RTO_LOCATION_CODE"))
				{
					((Activity)context).runOnUiThread(new Runnable()
					{
						public void run() 
						{	
							String cityCode = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
							String cityDesc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
							String cityZone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
							String cityState  = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
							String priceGroup = cursor.getString(cursor.getColumnIndexOrThrow("TXT_PRICE_GROUP"));
							
							RegCityModel regCityModel = new RegCityModel(cityCode, cityDesc, cityZone, cityState, priceGroup);
							cityModelList.add(regCityModel);
							listView.setAdapter(registrationCityAdapter);
							if (registrationCityAdapter != null) {
								registrationCityAdapter.notifyDataSetChanged();
							}
							listView.requestLayout();
							searchEditText.addTextChangedListener(filterTextWatcher);
						}
					});
				}
				else if(colname.equalsIgnoreCase("search_vehicle_list"))
				{
					((Activity)context).runOnUiThread(new Runnable()
					{
						public void run() 
						{	
							String manufacturer = cursor.getString(cursor.getColumnIndexOrThrow("MANUFACTURER"));
							String vehicle_model = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEMODEL"));
							String Variant = cursor.getString(cursor.getColumnIndexOrThrow("TXT_VARIANT"));
							String cc  = cursor.getString(cursor.getColumnIndexOrThrow("CUBICCAPACITY"));
							String vehilce_weight = cursor.getString(cursor.getColumnIndexOrThrow("GROSSVEHICLEWEIGHT"));
							String body_type = cursor.getString(cursor.getColumnIndexOrThrow("VEHICLEBODYTYPEDESCRIPTION"));
							
							VehicleModel vehicleModel = new VehicleModel(manufacturer, vehicle_model, Variant, cc, vehilce_weight, body_type);
							vehiclemodelList.add(vehicleModel);
							// The display text is make-model, three spaces, weight and body type.
							// The click handler finds the vehicle by looking up this exact string,
							// so identical strings resolve to the first match.
							all_model.add(manufacturer+"-"+vehicle_model+"   "+vehilce_weight+" "+body_type);
							dataAdapter.add(manufacturer+"-"+vehicle_model+"   "+vehilce_weight+" "+body_type);
							listView.setAdapter(dataAdapter);
							searchEditText.addTextChangedListener(new AdapterFilterWatcher(dataAdapter));
							dataAdapter.notifyDataSetChanged();
							
						}
					});
				}
				else
				{
					((Activity) context).runOnUiThread(new Runnable()
					{
						public void run() 
						{
							dataAdapter.add(cursor.getString(cursor.getColumnIndexOrThrow(colname)));
							listView.setAdapter(dataAdapter);
							searchEditText.addTextChangedListener(new AdapterFilterWatcher(dataAdapter));
							dataAdapter.notifyDataSetChanged();
						}
					});
				}
			}
			while (cursor.moveToNext());
		}
		cursor.close();
		
		listView.setTextFilterEnabled(true);
		listView.setOnItemClickListener(new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				
				switch (colname)
				{
			case "search_vehicle_list":
				// A position in the filtered list can differ from the original one, so the text is
				// mapped back through all_model.
				final String item = (String) listView.getItemAtPosition(position);
				int itemPosition= all_model.indexOf(item);
				
				VehicleModel vehicleModel=   vehiclemodelList.get(itemPosition);
				
				// Master data loads only after a city has set priceGroup. The make, model, body
				// and variant are stored either way.
				if(priceGroup!=null){
					txt_vehicle_list_Spinner.setText(item);
					// Arguments go in as model, then variant.
					getDataBasedOnMakeModelVariant(vehicleModel.getVehicle_model(),vehicleModel.getVariant());
				}
				else
				{
					AppHelper.showCustomDialog(context, "Message","Please select Registration City first");						
				}
				motorPremiumRates.setManufacturer(vehicleModel.getManufacturer());
				motorPremiumRates.setModel(vehicleModel.getVehicle_model());
				motorPremiumRates.setbodyType(vehicleModel.getBody_type());
				motorPremiumRates.setVariant(vehicleModel.getVariant());
				// Progress 50 maps to a 0 percent change, so both IDVs start at the depreciated
				// base.
				seekbar_idv.setProgress(50);
				seekbar_body_idv.setProgress(50);
				break;
				
			case "TXT_RTO_LOCATION_CODE":
				// The filtered adapter's position gives the chosen city. Its price group, state
				// and zone feed later pricing and requests.
				RegCityModel mRegCityModel = (RegCityModel) registrationCityAdapter
				.getItem(position);
				priceGroup = mRegCityModel.getPriceGroup();
				txt_regCitySpinner.setText(mRegCityModel.getCityCode() + " "	+ mRegCityModel.getCityDesc() + " " + "zone-" + mRegCityModel.getCityZone());
				motorPremiumRates.setRtoCode(mRegCityModel.getCityCode());
				motorPremiumRates.setRtoName(mRegCityModel.getCityDesc());
				motorPremiumRates.setState(mRegCityModel.getCityState());
				premiumCalculation.setZone(mRegCityModel.getCityZone());
				break;

			case "VEHICLECLASSDESC":				
				String vehicle_class = (String) listView.getItemAtPosition(position);
				txt_vehicle_class_Spinner.setText(vehicle_class);
				// The first word of the class text becomes the vehicle class code, which
				// validateSumInsured's towing ranges also use.
				String[] split_vehicle_class = txt_vehicle_class_Spinner.getText().toString().split(" ");
				motorPremiumRates.setVehicleClass(split_vehicle_class[0]);
				
				// The class name is the text up to and including the last Carriers, adding 8 for
				// that word's length. Without Carriers, lastIndexOf gives -1 and the first 7
				// characters are kept.
				String class_name = txt_vehicle_class_Spinner.getText().toString().substring(0,txt_vehicle_class_Spinner.getText().toString().lastIndexOf("Carriers")+8);
				motorPremiumRates.set_vehicle_class_name(class_name);			
				seekbar_idv.setProgress(50);
				break;

			case "SUBCLASS":				
				final String SUBCLASS = (String) listView.getItemAtPosition(position);
				txt_vehicle_subclass_Spinner.setText(SUBCLASS);
				motorPremiumRates.setSubClass(txt_vehicle_subclass_Spinner.getText().toString());
				seekbar_idv.setProgress(50);
				seekbar_body_idv.setProgress(50);
				break;
				
			case "TXT_SEGMENTTYPE":				
				final String vehicle_segment = (String) listView.getItemAtPosition(position);
				txt_vehicle_segment_Spinner.setText(vehicle_segment);
				seekbar_idv.setProgress(50);
				seekbar_body_idv.setProgress(50);
				break;

				}
				dialog.dismiss();

			}
		});
		dialog.show();
	}
	
	@Override
	public void onResume() 
	{
		super.onResume();
		// Back key handling starts only once the view exists.
		if (getView() == null) {
			return;
		}
		getView().setFocusableInTouchMode(true);
		getView().requestFocus();
		getView().setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Only key-up is handled, so one press acts once.
				if (event.getAction() == KeyEvent.ACTION_UP	&& keyCode == KeyEvent.KEYCODE_BACK) {

					// The first back press reloads the fragment, a further one exits the app.
					if (MainActivity.backPressCountGoodsCarrying < 1) {
						MainActivity.backPressCountGoodsCarrying++;

						// The reload swaps in a new fragment with empty models.
						GoodsCarryingFragment goodsCarryingFragment = new GoodsCarryingFragment();
						FragmentManager fragmentManager = getFragmentManager();
						fragmentManager.beginTransaction().replace(R.id.content_frame, goodsCarryingFragment).commit();

					} else {
						System.exit(0);
					}

					return true;
				}
				return false;
			}
		});

	}



    /**
     * Attached to both IDV fields. An edit clears the premium and closes the add-on panel, whose
     * covers were fetched with the previous IDV.
     */
    class AddOnCoverResetTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            clearPremiumCalculationValue();
            expandCollapseAddOnCoverView();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

    }

    /**
     * Attached to the accessory and kit fields; edits only clear the premium.
     */
    class PremiumResetTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            clearPremiumCalculationValue();

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

    }

    class EmptyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

    }


    /**
     * Attached to the expiry field. Once class, city, registration date and renewal date are all
     * filled, a change calls getIDV. ExpiryDateSetListener sets the expiry text before it updates
     * the renewal date, so this watcher sees the earlier renewal date.
     */
    class IdvRecalcTextWatcher implements TextWatcher {

        public IdvRecalcTextWatcher() {
            super();

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            if (!txt_vehicle_class_Spinner.getText().toString().isEmpty() && !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText()
                    .toString().isEmpty()) {
                System.out.println("afterTextChanged");
                getIDV();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            if (!txt_vehicle_class_Spinner.getText().toString().isEmpty() && !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText()
                    .toString().isEmpty()) {
                System.out.println("OnTextChange");
                getIDV();
            }

        }

    }


    /**
     * Shows the NCB picker when the vehicle is over 2 years old, or when the last policy had no
     * claim; otherwise it clears and hides it. The age is measured to today, for renewals too.
     * Without a registration date it only asks for one.
     */
    public void show_ncb_spinner() {

        if (!txt_showRegDate.getText().toString().isEmpty()) {

            double vehicleAge = 0;

            try {

                // A parse failure leaves age 0, so the claim rule decides.
                vehicleAge = DateUtils
                        .calculateAge(txt_showRegDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Vehicles older than two years always show the NCB selection
            if (vehicleAge > 2) {

                txt_ncbSpinner.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);

            } else {

                if ((spinner_claimOnLastYearPolicy).getSelectedItem().toString().equalsIgnoreCase("No")) {
                    txt_ncbSpinner.setVisibility(View.VISIBLE);
                    label_NCBPercentage.setVisibility(View.VISIBLE);

                } else {
                    txt_ncbSpinner.setText("");
                    txt_ncbSpinner.setVisibility(View.GONE);
                    label_NCBPercentage.setVisibility(View.GONE);
                }

            }
        } else {
            AppHelper.showAlertDialog(getActivity(), "Please Select the Registration Date of Vehicle");

        }

    }

    /**
     * Restarts the slide_down animation on the view after the caller has made it visible.
     */
    public void slide_down(View view) {

        Animation slide_down = AnimationUtils.loadAnimation(context, R.anim.slide_down);

        if (slide_down != null) {
            slide_down.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slide_down);

            }
        }
    }

    /**
     * Reads the premium response into the views and premiumCalculationResponse. It stops with an
     * alert and returns false at the first failed check: declined transaction, errors, total
     * premium 0, OD premiums not above 0, GST total not above 0, or basic TP premium not above 0.
     * Many fields are parsed without a null check, so a missing one throws, and
     * PremiumCalculationTask catches that. Returning true lets the task show the result panel and
     * PDF link.
     */
    public boolean updateViewPremiumUI(String response) throws NullPointerException {

        String xmlResponseXmlString = parseXMLForTag(response, "premiumCalculationResponse");

        String trnDecline = parseXMLForTag(xmlResponseXmlString, "trnStatusDecline");


        // trnStatusDecline must be present; a null result throws NullPointerException here.
        if (trnDecline.equalsIgnoreCase("Y")) {
            AppHelper.showCustomDialog(context, "Premium Calculation Error", "This Transaction could not be completed. Please visit to our nearest branch.");
            return false;

        } else {

            String errors = parseXMLForTag(xmlResponseXmlString, "errors");

            if (null != errors) {
                AppHelper.showCustomDialog(context, "Premium Calculation Error", errors);
                clearPremiumCalculationValue();
                return false;

            } else {

                String totalPremiumPayable = parseXMLForTag(xmlResponseXmlString, "totalPremiumPayable");

                if (null != totalPremiumPayable) {
                    txt_FinalPremiumInculdingServiceTax.setText("Premium : " + NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                            .format(Double.parseDouble(totalPremiumPayable)));
                    premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPremiumPayable));
                }
                // totalPremiumPayable must be present. Only the exact texts 0 and 0.0 count as
                // zero.
                if (totalPremiumPayable.equals("0") || totalPremiumPayable.equals("0.0")) {
                    AppHelper.showAlertDialog(context, "Error in Premium Value,Please Contact your nearest branch for Assistance");
                    return false;
                } else {

                    String totalBasicODCalcPremium = parseXMLForTag(xmlResponseXmlString, "totalBasicODCalcPremium");
                    premiumCalculationResponse.setTotalBasicODCalcPremium(Double.parseDouble(totalBasicODCalcPremium));

                    String basicODPremiumValueYr1 = parseXMLForTag(xmlResponseXmlString, "basicODPremiumValueYr1");
                    if (null != basicODPremiumValueYr1) {
                        txtIDV.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(basicODPremiumValueYr1)));
                    }

                    String totalNetODPremium = parseXMLForTag(xmlResponseXmlString, "totalNetODPremium");

                    if (null != totalNetODPremium) {
                        txt_OdPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalNetODPremium)));
                        premiumCalculationResponse.setTotalNetODPremium(Double.parseDouble(totalNetODPremium));
                    }

                    // Both OD figures must be above 0. A missing totalNetODPremium keeps the
                    // previous response's value for this check.
                    if (premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0 || premiumCalculationResponse.getTotalNetODPremium() <= 0) {
                        AppHelper.showAlertDialog(context, "Error in OD Premium Value,Please Contact your nearest branch for Assistance");
                        return false;
                    } else {

                        String totalOfTotalAddOnCoverPremium = parseXMLForTag(xmlResponseXmlString, "totalOfTotalAddOnCoverPremium");
                        if (null != totalOfTotalAddOnCoverPremium) {
                            txt_AddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                                    .format(Double.parseDouble(totalOfTotalAddOnCoverPremium)));
                            premiumCalculationResponse.setTotalOfTotalAddOnCoverPremium(Double.parseDouble(totalOfTotalAddOnCoverPremium));
                        }


                        String totalOfTotalTPPremium = parseXMLForTag(xmlResponseXmlString, "totalOfTotalTPPremium");
                        if (null != totalOfTotalTPPremium) {
                            txt_TotalLiabilityPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                                    .format(Double.parseDouble(totalOfTotalTPPremium)));
                            premiumCalculationResponse.setTotalOfTotalTPPremium(Double.parseDouble(totalOfTotalTPPremium));

                        }


                        String imt23PremiumYr1 = parseXMLForTag(xmlResponseXmlString, "imt23PremiumYr1");
                        if (null != imt23PremiumYr1) {
                            premiumCalculationResponse.setImt23PremiumYr1(Double.parseDouble(imt23PremiumYr1));

                        }


                        String commercialVehiclePremiumYr1 = parseXMLForTag(xmlResponseXmlString, "commercialVehiclePremiumYr1");
                        premiumCalculationResponse.setCommercialVehiclePremiumValueYr1(Double.parseDouble(commercialVehiclePremiumYr1));

                        String commercialVehicleTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "commercialVehicleTPPremiumYr1");
                        premiumCalculationResponse.setCommercialVehicleTPPremiumYr1(Double.parseDouble(commercialVehicleTPPremiumYr1));


                        String legalLiabToNonFarePayingTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "legalLiabToNonFarePayingTPPremiumYr1");
                        premiumCalculationResponse.setLegalLiabToNonFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToNonFarePayingTPPremiumYr1));


                        String legalLiabToFarePayingTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "legalLiabToFarePayingTPPremiumYr1");
                        premiumCalculationResponse.setLegalLiabToFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToFarePayingTPPremiumYr1));


                        String premiumAfterTPPDCoverDiscountYr1 = parseXMLForTag(xmlResponseXmlString, "basicTPPDCoverDiscountYr1");
                        premiumCalculationResponse.setPremiumAfterTPPDCoverDiscountYr1(Double.parseDouble(premiumAfterTPPDCoverDiscountYr1));


                        String netPremium = parseXMLForTag(xmlResponseXmlString, "netPremium");
                        if (null != netPremium) {
                            txt_NetPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(netPremium)));
                            premiumCalculationResponse.setNetPremium(Double.parseDouble(netPremium));

                        }

                        // Jammu and Kashmir uses sales tax; other states add IGST, SGST, UGST,
                        // CGST and cess. Example: SGST 900 and CGST 900 with the rest 0 gives
                        // 1800, titled GST; a cess of 50 makes 1850 and the title GST + Cess. The
                        // shown tax is rounded with Math.round.
                        if ((motorPremiumRates.getState()).equals("JAMMU AND KASHMIR")) {
                            String salesTax = parseXMLForTag(xmlResponseXmlString, "salesTax");
                            double totalPremiumCharges = Double.parseDouble(salesTax);

                            txt_tax_title.setText("Sales Tax");

                            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(totalPremiumCharges)));
                            premiumCalculationResponse.setServiceTax(totalPremiumCharges);
                        } else {

                            String IGST = parseXMLForTag(xmlResponseXmlString, "IGST");
                            String SGST = parseXMLForTag(xmlResponseXmlString, "SGST");
                            String UGST = parseXMLForTag(xmlResponseXmlString, "UGST");
                            String CGST = parseXMLForTag(xmlResponseXmlString, "CGST");
                            String cessPremium = parseXMLForTag(xmlResponseXmlString, "cessPremium");

                            double IGSTAmt = Double.parseDouble(IGST);
                            double SGSTAmt = Double.parseDouble(SGST);
                            double UGSTAmt = Double.parseDouble(UGST);
                            double CGSTAmt = Double.parseDouble(CGST);

                            double cess = Double.parseDouble(cessPremium);

                            double totalPremiumCharges = (IGSTAmt + SGSTAmt + UGSTAmt + CGSTAmt + cess);
                            if (cess > 0) {
                                txt_tax_title.setText("GST + Cess");
                            } else {
                                txt_tax_title.setText("GST");
                            }

                            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(totalPremiumCharges)));
                            premiumCalculationResponse.setIGST(IGSTAmt);
                            premiumCalculationResponse.setSGST(SGSTAmt);
                            premiumCalculationResponse.setUGST(UGSTAmt);
                            premiumCalculationResponse.setCGST(CGSTAmt);
                            premiumCalculationResponse.setCessPremium(cess);


                            if (totalPremiumCharges <= 0) {
                                AppHelper.showAlertDialog(context, "Error in GST Premium Value,Please Contact your nearest branch for Assistance");
                                return false;
                            }
                        }


                        // The total is parsed again from the same tag and stored.
                        String totalPremium = parseXMLForTag(xmlResponseXmlString, "totalPremiumPayable");
                        txt_TotalPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalPremium)));
                        premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPremium));


                        String electricalAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "electricalAccPremiumYr1");
                        premiumCalculationResponse.setElectricalAccPremiumYr1(Double.parseDouble(electricalAccPremiumYr1));


                        String nonElectricalAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "nonElectricalAccPremiumYr1");
                        premiumCalculationResponse.setNonElectricalAccPremiumYr1(Double.parseDouble(nonElectricalAccPremiumYr1));

                        String basicTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "basicTPPremiumYr1");
                        premiumCalculationResponse.setBasicTPPremiumYr1(Double.parseDouble(basicTPPremiumYr1));

                        String CNGTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "CNGTPPremiumYr1");
                        premiumCalculationResponse.setCngtpPremiumYr1(Double.parseDouble(CNGTPPremiumYr1));


                        String paCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "paCoverToPaidDriverTPPremiumYr1");
                        premiumCalculationResponse.setPaCoverToPaidDriverTPPremiumYr1(Double.parseDouble(paCoverToPaidDriverTPPremiumYr1));


                        String paCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "paCoverToOwnerDriverTPPremiumYr1");
                        premiumCalculationResponse.setPaCoverToOwnerDriverTPPremiumYr1(Double.parseDouble(paCoverToOwnerDriverTPPremiumYr1));


                        String paCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "paCoverToUnnamedPassengerTPPremiumYr1");
                        premiumCalculationResponse
                                .setPaCoverToUnnamedPassengerTPPremiumYr1(Double.parseDouble(paCoverToUnnamedPassengerTPPremiumYr1));


                        String legalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "legalLiabToPaidDriverTPPremiumYr1");
                        premiumCalculationResponse
                                .setLegalLiabToPaidDriverTPPremiumYr1(Double.parseDouble(legalLiabToPaidDriverTPPremiumYr1));


                        String totalTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "totalTPPremiumYr1");
                        premiumCalculationResponse.setTotalTPPremiumYr1(Double.parseDouble(totalTPPremiumYr1));


                        String totalLegalLiabToPaidDriverTPPremium = parseXMLForTag(xmlResponseXmlString, "totalLegalLiabToPaidDriverTPPremium");
                        premiumCalculationResponse
                                .setTotalLegalLiabToPaidDriverTPPremium(Double.parseDouble(totalLegalLiabToPaidDriverTPPremium));


                        String totalOfTotalODPremium = parseXMLForTag(xmlResponseXmlString, "totalOfTotalODPremium");
                        premiumCalculationResponse.setTotalOfTotalODPremium(Double.parseDouble(totalOfTotalODPremium));

                        String totalBasicTPPremium = parseXMLForTag(xmlResponseXmlString, "totalBasicTPPremium");
                        premiumCalculationResponse.setTotalBasicTPPremium(Double.parseDouble(totalBasicTPPremium));

                        if (premiumCalculationResponse.getTotalBasicTPPremium() <= 0) {
                            AppHelper.showAlertDialog(context, "Error in TP Premium Value,Please Contact your nearest branch for Assistance");
                            return false;

                        } else {

                            String externalBiFuelKitAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "externalBiFuelKitAccPremiumYr1");
                            premiumCalculationResponse.setExternalBiFuelKitAccPremiumYr1(Double.parseDouble(externalBiFuelKitAccPremiumYr1));


                            String inbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "inbuiltBiFuelKitAccPremiumYr1");
                            premiumCalculationResponse.setInbuiltBiFuelKitAccPremiumYr1(Double.parseDouble(inbuiltBiFuelKitAccPremiumYr1));


                            String ncbPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "ncbPremiumYr1");
                            premiumCalculationResponse.setNcbPremiumYr1(Double.parseDouble(ncbPremiumYr1));

                            // A reference code unlocks the loading discount. With fewer than 8
                            // characters the discount stays hidden and an error shows. Otherwise
                            // the maximum is the response's ldRate1, shown as a percent, so 0.35
                            // appears as 35.0%.
                            if (!txt_referenceCode.getText().toString().isEmpty()) {
                                if (txt_referenceCode.getText().toString().length() < 8) {
                                    loadingDiscountLayout.setVisibility(View.GONE);
                                    AppHelper.showCustomDialog(context, "Error", "Reference code should not be less than 8");
                                } else {
                                    loadingDiscountLayout.setVisibility(View.VISIBLE);
                                    premiumCalculationResponse.setImdCode(txt_referenceCode.getText().toString());

                                    final double maxLdRate = Double.parseDouble(parseXMLForTag(xmlResponseXmlString, "ldRate1"));
                                    txtloadingDiscountRange.setText("(Maximum discount that can be avalied is : " + maxLdRate * 100 + "%)");

                                        // With no typed discount the response's ldRateYr1 is
                                        // stored; a typed one keeps the value the watcher set.
                                        if (txt_loadingdiscount.getText().toString().isEmpty()) {
                                            String ldRateYr1 = parseXMLForTag(xmlResponseXmlString, "ldRateYr1");
                                            premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
                                        }
                                        // Entered discount percentage overrides the rate from the response
                                        if (loadingDiscountTextWatcher != null) {
                                            // The old watcher is removed first, so repeated
                                            // premium results do not stack watchers.
                                            txt_loadingdiscount.removeTextChangedListener(loadingDiscountTextWatcher);
                                        }
                                        txt_loadingdiscount.addTextChangedListener(loadingDiscountTextWatcher = new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                // A typed percent above the maximum is refused and
                                                // cleared. Clearing fires this watcher again with
                                                // empty text, which restores the response rate.
                                                // Example: with a maximum of 0.35, 40 is refused and
                                                // 20 becomes ldRate1 0.20. Text that is not a number
                                                // is only printed and changes nothing.
                                                if (!txt_loadingdiscount.getText().toString().isEmpty()) {
                                                    clearPremiumCalculationValue();
                                                    String rate = txt_loadingdiscount.getText().toString();
                                                    NumberFormat nf = NumberFormat.getInstance(Locale.FRANCE);
                                                    try {
                                                        Double percentage = Double.valueOf(Double.parseDouble(rate));
                                                        if (!(percentage <= maxLdRate * 100)) {
                                                            AppHelper.showAlertDialog(context, "Maximum discount that can be avalied is : " + maxLdRate * 100 + "%");
                                                            txt_loadingdiscount.setText("");
                                                            return;
                                                        }
                                                        ldRate1 = percentage / 100;
                                                        premiumCalculation.setLdRate1(ldRate1);
                                                        settingLdRateFlag = true;
                                                        premiumCalculationResponse.setLdRateYr1(ldRate1);

                                                    } catch (Exception e) {

                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // An empty field falls back to the ldRate1 of the
                                                    // response captured when this watcher was made.
                                                    ldRate1 = Double.parseDouble(parseXMLForTag(xmlResponseXmlString, "ldRate1"));
                                                    premiumCalculation.setLdRate1(ldRate1);
                                                    settingLdRateFlag = true;
                                                    premiumCalculationResponse.setLdRateYr1(ldRate1);

                                                }
                                            }
                                        });
                                }

                            } else {
                                String ldRateYr1 = parseXMLForTag(xmlResponseXmlString, "ldRateYr1");
                                premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
                            }


                            String ldPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "ldPremiumYr1");
                            premiumCalculationResponse.setLdPremiumYr1(Double.parseDouble(ldPremiumYr1));


                            try {
                                // Add-on totals are read from the whole response. Parser failures
                                // are only printed, and the result still counts as successful.
                                getTotalAddOnCoverPremiumValue(response, "addonCoverRsLst", "coverName", "totalAddOnCoverPremium");
                            } catch (XPathExpressionException e) {
                                e.printStackTrace();
                            } catch (ParserConfigurationException e) {
                                e.printStackTrace();
                            } catch (SAXException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }

                        return true;

                    }

                }

            }
        }

    }

    /**
     * Same rule as the int overload but parses a double, so a value such as 7500.5 is judged by
     * its value. It is used for GVW, with the range from the last rate response.
     */
    private boolean showCapping(String getValue, String display_message, double range_0, double range_1, EditText editText) {

        if (!getValue.isEmpty()) {
            try {
                Double value = Double.parseDouble(getValue);
                if (value < range_0 || value > range_1) {
                    AppHelper.showAlertDialog(context, display_message);
                    editText.setText("");
                    flag = false;
                } else {
                    flag = true;
                }
            } catch (NumberFormatException e) {
                AppHelper.showAlertDialog(context, display_message);
                editText.setText("");
                flag = false;
                e.printStackTrace();
            }
        }

        return flag;
    }
    class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener
    {
      @Override
      public void onDateSet(DatePicker view, int year, int month,int day) 
      {
          // DatePicker months start at 0, so 1 is added. Setting the expiry text as d/M/yyyy fires
          // IdvRecalcTextWatcher first.
          int month1=month+1;

          txt_existingPolicyExpiryDate.setText(new StringBuilder().append(day).append("/").append(month1).append("/").append(year).toString());
          
          // The expiry date is compared with today, both as dd/MM/yyyy. Results -1 and 0 set the
          // renewal to the day after expiry; result 1 sets it to today. Any other result leaves
          // the renewal date unchanged. The three handled cases re-enable the premium button.
          int compareDates = DateUtils.compareDates(txt_existingPolicyExpiryDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy");
          
          if (compareDates == -1) {
              System.out.println("Date1 is after Date2");
              SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
              Calendar c = Calendar.getInstance();
              try {
                // A parse failure leaves the calendar on the current time, so the renewal date
                // becomes tomorrow.
                c.setTime(sdf.parse(day + "/"+month1+"/"+year));
              } catch (ParseException e)
              {
                e.printStackTrace();
              }
              c.add(Calendar.DATE, 1);  // renewal starts the day after expiry
              String output = sdf.format(c.getTime());
              txt_currentRenewalDate.setText(output);
              txt_CalculatePremium.setEnabled(true);
              txt_CalculatePremium.setBackgroundResource(R.drawable.border);
          } else if (compareDates == 1) {
              System.out.println("Date1 is before Date2");
              txt_currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
              txt_CalculatePremium.setEnabled(true);
              txt_CalculatePremium.setBackgroundResource(R.drawable.border);
          } else if (compareDates == 0) {
              System.out.println("Date1 is equal to Date2");
              
              SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
              Calendar c = Calendar.getInstance();
              try {
                c.setTime(sdf.parse(day + "/"+month1+"/"+year));
              } catch (ParseException e)
              {
                e.printStackTrace();
              }
              c.add(Calendar.DATE, 1);
              String output = sdf.format(c.getTime());
              txt_currentRenewalDate.setText(output);
              txt_CalculatePremium.setEnabled(true);
              txt_CalculatePremium.setBackgroundResource(R.drawable.border);
          }
        
          // The IDV is recalculated only when class, city, registration date and renewal date are
          // all present.
          if (txt_vehicle_class_Spinner.getText().toString().isEmpty() || 
                  txt_regCitySpinner.getText().toString().isEmpty() ||
                  txt_showRegDate.getText().toString().isEmpty() || 
                  txt_currentRenewalDate.getText().toString().isEmpty()) 
          {

          }else
          {
            System.out.println("afterTextChanged");
            getIDV();
          }
      }
    }
    
////////////////////////////////////////////////////////////////////////////////
	class IdvSeekBarListener implements SeekBar.OnSeekBarChangeListener 
	{
		private double idvValue;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
		{
			// Every move clears the premium, including setProgress calls from code. Nothing is
			// computed until a depreciated chassis price exists; before that the bar disables
			// itself.
			clearPremiumCalculationValue();
			
			if(exShowRoom_chassisPriceAfterDep!=null)
			{
				seekbar_idv.setEnabled(true);
				float x=progress;
				float y=end-start;
				
				// Progress maps linearly onto start to end, -20 to +50 percent: progress 0 gives
				// -20, 25 gives -2.5 and 100 gives +50. Progress 50 is pinned to 0, so the middle
				// gives the base IDV instead of the linear 15.
				if(x!=50)
				{
					x=x/100*y;
					discrete=start+x;
				}
				else 
				{
					discrete = 0;
				}
				
				
				// Example: a base of 400000 at progress 100 gives 400000 + 400000 * 50 / 100 =
				// 600000.
				double result=Double.parseDouble(exShowRoom_chassisPriceAfterDep)
								+((Double.parseDouble(exShowRoom_chassisPriceAfterDep)*discrete)/100);
				String value = String.format("%.2f", result);
				// right_of_decimal is the two digits after the point of the two-place text, for
				// example 37 for 600000.37. At progress 100 they are subtracted to round down; at
				// progress 0, 1 minus them is added to round up.
				double right_of_decimal=Double.parseDouble(value.split("\\.")[1]);
				// At the ends of the bar, round the value to a whole number
				if(progress > 99)
				{
					result=result-(right_of_decimal/100);	
				}
				else if(progress <1)
				{
					result=result+(1-right_of_decimal/100);	
				}
				idvValue=result;
				
				// Writing the field fires AddOnCoverResetTextWatcher. The total is updated only
				// while the body field has a value.
				txt_idvPercentage.setText(String.format("%.2f", result));
				if(!txt_body_idvPercentage.getText().toString().isEmpty())
				{
					double total_idv=idvValue+Double.valueOf(txt_body_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", total_idv));
				}
				
				
			}
			else
			{
                seekbar_idv.setEnabled(false);
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			// discrete is shared with the body bar, so the toast shows the offset of whichever bar
			// moved last.
			if (discrete > 0) {
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");

			}else if(discrete < 0)
			{
				AppHelper.showToast(context, 
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}

		}

	}
////////////////////////////////////////////////////////////////////////////////
	class BodyIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener 
	{

		private double bodyIdvValue;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
		{
			clearPremiumCalculationValue();
			
			// Same mapping as the chassis bar, applied to the depreciated body price.
			if(exShowRoom_bodyPriceAfterDep!=null)
			{
				// end is reset to 50 on each move; start is shared, so both bars use -20 to +50.
				end=50;

				float x=progress;
				float y=end-start;
				
				if(x!=50)
				{
					x=x/100*y;
					discrete=start+x;
				}
				else 
				{
					discrete = 0;
				}
				
				double result=Double.parseDouble(exShowRoom_bodyPriceAfterDep)
								+((Double.parseDouble(exShowRoom_bodyPriceAfterDep)*discrete)/100);
				
				String value = String.format("%.2f", result);
				double right_of_decimal=Double.parseDouble(value.split("\\.")[1]);
				// At the ends of the bar, round the value to a whole number
				if(progress > 99)
				{
					
					result=result-(right_of_decimal/100);	
					
				}
				else if(progress <1)
				{
					result=result+(1-right_of_decimal/100);	
				}
				bodyIdvValue=result;
				
				txt_body_idvPercentage.setText(String.format("%.2f", result));

				if(!txt_idvPercentage.getText().toString().isEmpty())
				{
					double total_idv=bodyIdvValue+Double.valueOf(txt_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", total_idv));
				}
				
			}
			else
			{
				seekbar_body_idv.setEnabled(false);
			}
		}
	
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			if (discrete > 0) 
			{
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");

			}	
			else if(discrete < 0)
			{
				AppHelper.showToast(context, 
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}
	}
/////////////////////IDV Change Input watcher ==========
	class IdvInputWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			// A registration date change recalculates the IDV when vehicle and city are set. It
			// then clears the results, closes the add-on panel, shows the boxes and reapplies the
			// age limits.
			if(!txt_vehicle_list_Spinner.getText().toString().isEmpty() &&
					!txt_regCitySpinner.getText().toString().isEmpty() &&
					!txt_showRegDate.getText().toString().isEmpty())
			{
				getIDV();
			}
			
			clearPremiumCalculationValue();
			
			expandCollapseAddOnCoverView();
			
			showCheckBoxes();
			
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				populateAddOnCoversBasedOnAge(
						txt_showRegDate.getText().toString(),
						new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
			} else if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Renew existing policy")) {
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText()
							.toString(), txt_currentRenewalDate.getText()
							.toString());
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		
	}
//////////////////////////////////////////////////////////////////////////////
	  class LoadingDiscountWatcher implements TextWatcher{
		  
		  @Override
		  public void afterTextChanged(Editable s) 
		  {
			  // Any reference code edit blanks the typed discount, which also fires the discount
			  // watcher, and clears the results.
			  txt_loadingdiscount.setText("");
			  clearPremiumCalculationValue();
			  
			  expandCollapseAddOnCoverView();
		  }

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}
		  
	  }
	  
	  class DialogOptionClickListener implements DialogInterface.OnClickListener
	     {
			private final TextView targetView;
			private final CharSequence[] options;
	       DialogOptionClickListener(TextView targetView, CharSequence[] options)
	       {
	    	   this.targetView=targetView;
	    	   this.options=options;
	           
	           // Constructor presets: legal liability gets the first option (Yes), the paid-driver
	           // sum the third (200000) and the driver count the first (1). Other targets keep
	           // their text.
	           if(R.id.legalLiabilitytopaidDriver==targetView.getId())
	        	   targetView.setText(options[0]);
	           if(R.id.txtSelectPaidDriver==targetView.getId())
	        	   targetView.setText(options[2]);
	           if(R.id.numberOfDriver==targetView.getId())
	        	   targetView.setText(options[0]);
	           
	       }
			@Override
	        public void onClick(DialogInterface dialog, int which) 
	        {
	        	targetView.setText(options[which]);
                // Liability No makes the driver-count row INVISIBLE, keeping its space, and Yes
                // shows it. For the owner-driver choice, No shows the two check boxes that onClick
                // then requires, and Yes hides them.
                if (targetView.getText().toString().equals("No") && R.id.legalLiabilitytopaidDriver == targetView.getId()) {
					layoutDriverNumber.setVisibility(View.INVISIBLE);
				}else
					if (targetView.getText().toString().equals("Yes") && R.id.legalLiabilitytopaidDriver == targetView.getId()) {
						layoutDriverNumber.setVisibility(View.VISIBLE);
					}


					if (options[which].equals("No") && R.id.txtSelectOwnerDriver == targetView.getId()) {
						layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
					}else
					if (options[which].equals("Yes") && R.id.txtSelectOwnerDriver == targetView.getId()) {
						layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
					}
	        }
	     }
	  
	  class AddOnCoverTask extends AsyncTask<String, Integer, String> 
	  {
	    private ProgressDialog dialog;

		@Override
	    protected void onPreExecute() {
	        super.onPreExecute();
	        dialog = new ProgressDialog(context);
	        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        dialog.setMessage("Loading. Please wait...");
	        dialog.setIndeterminate(true);
	        dialog.setCanceledOnTouchOutside(false);
	        dialog.show();
	    }
	    @Override
	    protected String doInBackground(String... arg0) {
	      // Runs the same rate request as IdvUpdateTask but hands the result to
	      // updateAddOnCoverView.
	      return calculateLoadingDiscount();
	    }

	    @Override
	    protected void onPostExecute(String result) 
	    {
	       super.onPostExecute(result);
	       if(dialog.isShowing()) 
	       {
	        dialog.dismiss();
	       }
	       
	       // A null result means no response, and a not authorized reply ends in finishActivity.
	       // On success the add-on panel toggles: a closed panel opens and scrolls to the bottom,
	       // and an open one closes.
	       if (result == null) {
	            Toast.makeText(getActivity(),
	                    "Poor Internet Connection,Please Try Again !!!",
	                    Toast.LENGTH_LONG).show();
	        } else if (result.contains("not authorized")) {
	          finishActivity();
	        } else if (updateAddOnCoverView(result)) {
	          dialog.dismiss();
	          if (addOnCoverLayout.isShown()) {
	            slide_up(addOnCoverLayout);
	            addOnCoverLayout.setVisibility(View.GONE);
	            txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(
	                        null, null, getResources().getDrawable(
	                                R.drawable.ic_arrow_drop_down_black_24dp),
	                        null);
	          } else {
	            addOnCoverLayout.setVisibility(View.VISIBLE);
	            scrollview.post(new Runnable() {
	              @Override
	              public void run() {
	                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
	              }
	            });
	            slide_down(addOnCoverLayout);
	            txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(
	                        null, null, getResources().getDrawable(
	                                R.drawable.ic_arrow_drop_up_black_24dp),
	                        null);
	          }
	        }
	      }
	    }
	  
	  class IdvUpdateTask extends AsyncTask<String, Integer, String> 
	  {
	    private ProgressDialog dialog;

	    @Override
	    protected void onPreExecute() {
	      super.onPreExecute();
	      dialog = new ProgressDialog(context);
	      dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	      dialog.setMessage("Loading. Please wait...");
	      dialog.setIndeterminate(true);
	      dialog.setCanceledOnTouchOutside(false);
	      dialog.show();
	    }

	    @Override
	    protected String doInBackground(String... arg0) {
	      // Same rate request; updateIDVView uses the response to update the GVW range and the IDV
	      // base.
	      return calculateLoadingDiscount();
	    }

	    @Override
	    protected void onPostExecute(String result) {
	      super.onPostExecute(result);
	      if (dialog.isShowing()) {
	        dialog.dismiss();
	      }

	      if (result == null) {
	            Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
	        } else if (result.contains("not authorized")) {
	          finishActivity();
	        } else if (updateIDVView(result)) {
	          Log.i(TAG, "result: " + result);
	        }
	      }
	    }
	    
	    class PremiumCalculationTask extends AsyncTask<String, Integer, String> {

	        private ProgressDialog dialog;

	        @Override
	        protected void onPreExecute() {

	            dialog = new ProgressDialog(context);
	            dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	            dialog.setMessage("Loading. Please wait...");
	            dialog.setIndeterminate(true);
	            dialog.setCanceledOnTouchOutside(false);
	            dialog.show();

	            super.onPreExecute();
	        }

	        @Override
	        protected String doInBackground(String... arg0) {

	            // calculatePremium runs init first, copying the form into the models before
	            // building the request.
	            return calculatePremium();

	        }

	        @Override
	        protected void onPostExecute(String result) {
	            super.onPostExecute(result);
	            dialog.dismiss();
	            if (result == null) {
	                Toast.makeText(getActivity(),
	                        "Poor Internet Connection,Please Try Again !!!",
	                        Toast.LENGTH_LONG).show();
	            } else if (result.contains("not authorized")) {
	                finishActivity();
	            } else {
	                try {
	                    // A RuntimeException from a missing or non-numeric response field ends
	                    // here as a short error toast, and the result panel stays hidden.
	                    if (updateViewPremiumUI(result)) {
	                        premiumCalculationContentLayout.setVisibility(View.VISIBLE);
	                        txt_view_pdf.setVisibility(View.VISIBLE);
	                        scrollview.post(new Runnable() {
	                            @Override
	                            public void run() {
	                                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
	                            }
	                        });
	                    }
	                } catch (RuntimeException e) {
	                    Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
	                }
	            }
	        }
	    }

	    private class SendEmailTask extends AsyncTask<String, String, String> {
	        private boolean isComplete = false;

	        private ProgressDialog progressDialog;

	        @Override
	        protected void onPreExecute() {
	            progressDialog = new ProgressDialog(context);
	            progressDialog.setMessage("Sending mail. Please wait...");
	            progressDialog.show();

	            super.onPreExecute();
	        }

	        @Override
	        protected String doInBackground(String... params) {

	            // Arguments arrive as recipient, CC string and subject, in that order. The locals
	            // subject and message hold the CC and the subject.
	            String garageEmail = params[0];
	            String subject = params[1];
	            String message = params[2];

	            // Without a network only a dialog is shown, and isComplete stays false.
	            if (AppHelper.isNetworkAvailable(context)) {
	                sendEmailToGarage(garageEmail, subject, message);
	                // isComplete follows the send result, and the success toast depends on it.
	                isComplete = emailSentStatus;
	            } else {
	                ((Activity) context).runOnUiThread(new Runnable() {
	                    @Override
	                    public void run() {
	                        AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
	                    }
	                });
	            }

	            return null;
	        }

	        @Override
	        protected void onPostExecute(String result) {
	            if (progressDialog.isShowing()) {
	                progressDialog.dismiss();
	            }

	            // The success toast appears only when the send set emailSentStatus; failures show
	            // no toast here.
	            if (isComplete) {
	                AppHelper.showToast(context, "Message sent successfully.");
	            }
	            super.onPostExecute(result);
	        }
	    }
}
