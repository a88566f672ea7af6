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
import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import app.util.DateUtils;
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
import android.content.DialogInterface;
import android.database.Cursor;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.DatePicker;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import app.valtador.ValtaDorGenerator;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import mobile.quick.quote.MainActivity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.util.Arrays;
import java.util.List;
import mobile.quick.quote.model.RegCityModel;
import mobile.quick.quote.model.VehicleModel;
import java.text.NumberFormat;
import java.util.Locale;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * Acts as click, touch and item-selected listener for its own widgets. onClick dispatches on the
 * view id, onTouch declines every touch so clicks still fire, and onItemSelected reacts to the
 * business, customer and claim spinners that populateDataView wires to it.
 */
public class PassengerCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

	/**
	 * Set to the host activity in onCreateView and used by dialogs, toasts, the database adapter
	 * and the SOAP helper. Background code also casts it to Activity to post work back to the UI
	 * thread, so it must be set before any task starts.
	 */
	private Context context;
	private Calendar calender;
	/**
	 * Collapsible sections whose visibility is toggled by onClick, the spinner listeners and the
	 * two AsyncTasks. premiumCalculationContentLayout being visible means the shown premium
	 * belongs to the current inputs, because clearPremiumCalculationValue hides it on every
	 * relevant edit.
	 */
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
	/**
	 * Loaded from the ncbpercentageArray resource and offered through showPopUpDialog. init maps
	 * only the texts 0%, 20%, 25%, 35%, 45% and 50% to a new NCB step, so the resource entries
	 * need to match those strings.
	 */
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
	/**
	 * Opened on the tokendetails preferences file. Both SOAP requests read adazureToken from it at
	 * send time, so a token stored later is picked up without recreating the fragment.
	 */
	SharedPreferences sharedPref;
	private TextView txtLigalLibilityToPaidDriver = null;
	private TextView txtloadingDiscountRange;
	private EditText extenalLPGValue;
	private TextView txtSelectOwnerDriver;
	private TextView txtSelectPaidDriver = null;
	private TextView txt_tax_title;
	/**
	 * Options for the legal liability to paid driver picker. OptionSelectListener preselects index
	 * 0, so the field reads Yes until the user chooses, and init maps Yes to one paid driver under
	 * legal liability.
	 */
	private CharSequence[] legalLiability = { "Yes", "No" };
	/**
	 * Options for PA cover to the owner driver. Choosing No shows layoutPAOwnerDriverCheckBox, and
	 * the calculate-premium click then insists that one of its two reason boxes is ticked.
	 */
	private CharSequence[] paToOwnerDriver = { "Yes", "No" };
	/**
	 * Sum insured choices for PA cover to a paid driver. OptionSelectListener preselects index 2;
	 * init treats the text 0 as no cover and any other entry as the amount, e.g. 100000 gives
	 * cover Y, amount 100000.0 and one driver.
	 */
	private CharSequence[] sumInsuredRange = { "0", "100000", "200000" };
	private TextView tenureToOwnerDriver;
	/**
	 * Local database adapter created in onCreateView. It supplies vehicle classes, registration
	 * cities, variants, model search rows and the price and capacity row read by
	 * getDataBasedOnMakeModelVariant.
	 */
	private DataBaseAdapter mDbHelper;
	private TextView txt_CalculatePremium = null;
	private TextView txt_view_pdf = null;
	private TextView txt_FinalPremiumInculdingServiceTax = null;
	/**
	 * Add-on cover boxes as calculatePremium maps them: check1 sends Depreciation and Consumables,
	 * check3 Gap Value 1, check4 Engine Safe, check5 Roadside Assist, check6 Gap Value, check7 EMI
	 * Protection and check8 Additional Towing Expenses.
	 */
	private CheckBox check1 = null;
	private CheckBox check2 = null;
	private CheckBox check3 = null;
	private CheckBox check4 = null;
	private CheckBox check5 = null;
	private CheckBox check6 = null;
	private CheckBox check7 = null;
	private CheckBox check8 = null;
	/**
	 * Ticked by default in onCreateView and again by the reset menu item; init turns its state
	 * into the imt23 Y or N flag.
	 */
	private CheckBox check_imt23 = null;
	/**
	 * Its state becomes the commercialVehicle Y or N element of the premium request.
	 */
	private CheckBox check_imt34 = null;
	/**
	 * Reasons for declining owner-driver PA cover. Their states are copied into motorPremiumRates
	 * only when PA to owner driver is No; otherwise both are stored as false.
	 */
	private CheckBox checkAlreadyInsured;
	private CheckBox checkNotValidLicense;
	/**
	 * Shown only when the chosen vehicle class contains C1B PCV 3 Wheeler; init sends its state as
	 * TPPDCover.
	 */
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
	/**
	 * Reference code sent as imdCode in every request. A value of at least eight characters
	 * unlocks the loading/discount entry after a premium is calculated, and any edit of it clears
	 * that entry through LoadingDiscountWatcher.
	 */
	private EditText txt_referenceCode = null;
	/**
	 * Despite the name it holds the chassis IDV amount as text with two decimals, written by
	 * getIDV and ChassisIdvSeekBarListener. validateIDV bounds it, and calculatePremium adds it to
	 * the body amount to form vehicleIDV1.
	 */
	private EditText txt_idvPercentage = null;
	/**
	 * Body IDV amount in the same form as the chassis field; getDataBasedOnMakeModelVariant
	 * disables it when the depreciated body price is zero or less.
	 */
	private EditText txt_body_idvPercentage = null;
	private EditText txt_existingPolicyExpiryDate = null;
	private EditText txt_currentRenewalDate = null;
	/**
	 * User loading or discount in percent. updateAddOnCoverView and the watcher in
	 * updateViewPremiumUI divide it by 100 into ldRate1, so -5 becomes -0.05.
	 */
	private EditText txt_loadingdiscount = null;
	/**
	 * Counts typed into these two fields are sent by init as non-fare-paying passengers (imt_37)
	 * and fare-paying passengers (imt_38); an empty field sends N and 0.
	 */
	private EditText txt_imt_37 = null;
	private EditText txt_imt_38 = null;
	/**
	 * EMI value and additional towing sum insured; validateSumInsured checks them before
	 * calculatePremium parses them as numbers.
	 */
	private EditText txt_emi_val = null;
	private EditText txt_additional_towing_SI = null;
	private TableLayout premium_table_layout;
	private ScrollView scrollview;

	/**
	 * Shows the combined IDV. getIDV writes the depreciated ex-showroom price, and each seek bar
	 * listener writes chassis plus body after a move.
	 */
	private TextView total_idvPercentage = null;
	TextView label_NCBPercentage = null;
	/**
	 * Shift the chassis and body IDV by a percentage. Both start disabled, and
	 * getDataBasedOnMakeModelVariant enables them once the depreciated prices are known.
	 */
	private SeekBar seekbar_idv = null;
	private SeekBar seekbar_body_idv = null;
	private Spinner spinner_km = null;

	/**
	 * Per-cover premiums parsed from the premium reply by getTotalAddOnCoverPremiumValue and then
	 * copied into premiumCalculationResponse.
	 */
	private ArrayList<AddonCoverDtls> addonCoverDtls;
	/**
	 * Per-cover rate, value, premium, rate type and decline status parsed from the add-on reply.
	 * getAddOnCoverValue reads it when building the premium request, so AddOnCoverTask must have
	 * filled it before a cover is sent.
	 */
	private ArrayList<AddOnCoverList> addOnCoverList;
	/**
	 * Maps each coverName in the add-on reply to the addonCoverRate1 at the same index.
	 */
	private HashMap<String, String> addOnCoverWithValue;
	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	private PremiumCalculationResponse premiumCalculationResponse;
	private RegCityAdapter registrationCityAdapter;
	/**
	 * Plan names from the last add-on reply, cleared and refilled by getAddOnCoverPlanDetails.
	 */
	private ArrayList<String> planNamesList;
	/**
	 * Loading/discount rate as a fraction, from the reply or the user; init copies it into
	 * premiumCalculation before each request.
	 */
	private double ldRate1;
	/**
	 * Price group of the chosen registration city. Its South, North, East or West wording picks
	 * the price columns, and vehicle search refuses to open while it is null.
	 */
	protected String priceGroup = null;
	/**
	 * Becomes true once a rate has been set from the add-on reply or by the user. From then on the
	 * premium request sends ldRateFromBRMS N together with ldRate1 instead of asking the server to
	 * choose.
	 */
	private boolean settingLdRateFlag = false;
	/**
	 * Last result of showCapping. An empty field leaves it unchanged, so it carries the previous
	 * verdict into the next call.
	 */
	boolean flag = true;

	/**
	 * Date-picker dialog and the date parts used to open it; reused for both the registration and
	 * the expiry pickers.
	 */
	private DatePickerDialog datePickerDialog;
	private int mMonth;
	private int mYear;
	private int mDay;

	/**
	 * One single-entry map per addonCoverLst element, cover name to statusDecline; return_pos
	 * finds the index holding a given name.
	 */
	private ArrayList<HashMap<String, String>> name_val;
	/**
	 * Written by sendEmailToGarage on the EmailQuoteTask thread and read right after it returns.
	 */
	boolean emailSentStatus = false;
	/**
	 * Display strings of the vehicle search rows, in the same order as the VehicleModel list, so a
	 * clicked string can be mapped back to its model by index.
	 */
	ArrayList<String> all_model = null;
	/**
	 * Values read from the local vehicle row; exShowRoomPrice is the regional ex-showroom price
	 * used for depreciation and sent in the rates block.
	 */
	private String cubicCap;
	private String seatingCap;
	private String fuelType;
	private String exShowRoomPrice;
	/**
	 * Depreciated body, chassis and total prices as whole-number strings from
	 * getDepricationValueBasedOnAge. The seek bar listeners only adjust the IDV once these are
	 * non-null.
	 */
	private String exShowRoom_bodyPriceAfterDep;
	private String exShowRoom_chassisPriceAfterDep;
	private String exShowRoomPriceAfterDep;
	/**
	 * Vehicle age in years from the last populateAddOnCoversBasedOnAge call.
	 */
	private double years;
	private String vehicleSegment;
	/**
	 * First entry of all_idv_value: the depreciated ex-showroom price.
	 */
	private String iDVFromMaster;
	/**
	 * Depreciated prices from getIDV: [0] ex-showroom, [1] chassis, [2] body. validateIDV builds
	 * its allowed ranges around [1] and [2].
	 */
	private String[] all_idv_value;
	/**
	 * Builder rebuilt by showPopUpDialog; the caller shows it, which creates a fresh dialog each
	 * time.
	 */
	AlertDialog.Builder txtPopupBuilder = null;
	/**
	 * The loading/discount watcher added most recently, kept so updateViewPremiumUI can remove it
	 * before adding a new one.
	 */
	private TextWatcher ldWatcher = null;

	/**
	 * Themed context created only on API level 24, where the date pickers use
	 * FixedDatePickerDialog.
	 */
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
			// The adapter exists only after showSearchDialog has opened a list; before that,
			// typing just logs.
			if (registrationCityAdapter != null) {
				registrationCityAdapter.getFilter().filter(s);
			} else {
				Log.d("filter", "no filter available");
			}
		}
	};

	/**
	 * Seek bar state: progress 0..100 maps linearly onto start..end percent and discrete holds the
	 * last percentage, shared by both bars. onCreateView sets start to -10 and end to 20, and the
	 * listeners raise end to 50 for C1B classes.
	 */
	float discrete = 0.0F;
	float start = 0.0F;
	float end = 100.0F;
	float start_pos = 0.0F;
	/**
	 * Progress position matching start_pos; with start -10, end 20 and start_pos 5 it is
	 * (15/30)*100 = 50.
	 */
	int start_position = 0;

	/**
	 * Appends one addonCoverRqLst entry with price as premium, d as rate, pre as value, id as
	 * cover name and flag as decline status; getAddOnCoverValue decides which stored numbers
	 * arrive as d and pre.
	 */
	private void addOnCoverBlock2(StringBuffer strBuf, double d, double pre,
			String id, double price, String flag) {
		strBuf.append("<addonCoverRqLst>");
		strBuf.append("<addOnCoverPremium1>" + price + "</addOnCoverPremium1>");
		// The rate type is always sent as F here, whatever type the add-on reply gave.
		strBuf.append("<addOnCoverRateType>F</addOnCoverRateType>");

		// Only EMI Protection fills addonCoverRate, with its instalment-based rate; every other
		// cover sends 0.0 there and carries its rate in addonCoverRate1.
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
	 * Builds and posts the rates request for the add-on section. AddOnCoverTask calls it on its
	 * worker thread and passes the raw reply to updateAddOnCoverView, with a null reply read as a
	 * poor connection.
	 */
	private String calculateLoadingDiscount() {

		// init runs first so the rates block carries the current dates, business type, NCB and
		// vehicle age from the form.
		init();

		StringBuffer strBuf = new StringBuffer();
		// The SOAP envelope is nested as CDATA text inside a serialization string element, so the
		// helper posts a string payload rather than a bare envelope.
		strBuf.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		strBuf.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		strBuf.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		strBuf.append("<soapenv:Header/>");
		strBuf.append("<soapenv:Body>");
		strBuf.append("<ser:motorPremiumRatesRq>");
		// The whole body of the rates request is the motorPremiumRates block; calculatePremium
		// reuses the same block inside its own request.
		motorPremiumBlock(strBuf);
		strBuf.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>")
				.append("</soapenv:Envelope>")
				.append("]]>").append("</string>");

		// Only whether the token is present is logged, never its value.
		String adazureToken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", adazureToken != null ? "present" : "missing");

		// The LD tag selects this request type in AppHelper.postSoapRequest; the premium request
		// uses PC.
		String response = AppHelper.postSoapRequest(strBuf, "LD", context,
				adazureToken);
		Log.d("API response", String.valueOf(response));
		return response;
	}

	/**
	 * Builds the full premium request from the add-on choices, the form fields and both model
	 * objects, posts it and returns the raw reply for PremiumCalculationTask to hand to
	 * updateViewPremiumUI.
	 */
	private String calculatePremium() {

		// init copies the current widget state into both model objects; every getter used below
		// depends on it having run.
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

		// Each ticked cover appends its addonCoverRqLst entries from addOnCoverList. Depreciation
		// and Consumables share one box, so ticking check1 sends two entries.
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

		// validateSumInsured rejects an empty EMI value before the task starts, so the text parsed
		// here holds a number.
		if (check7.isChecked()) {

			strBuf.append("<monthlyEMIAmount>")
					.append(Double.parseDouble(txt_emi_val.getText()
							.toString())).append("</monthlyEMIAmount>");
		}

		/* CHECKING IF ADDITIONAL TOWING IS SELECTED */
		if (check8.isChecked()) {
			// The towing sum insured and the chosen distance band, such as 51-100KM, are sent only
			// with the towing cover.
			strBuf.append("<additionalTowingSI>")
					.append(Double.parseDouble(txt_additional_towing_SI
							.getText().toString())).append("</additionalTowingSI>");

			strBuf.append("<additionalTowingKM>")
					.append(spinner_km.getSelectedItem().toString())
					.append("</additionalTowingKM>");
		}

		/* END OF ADDITIONAL COVER DETAILS */

		if (motorPremiumRates.getVehicleClass().equalsIgnoreCase("C2")) {
			strBuf.append("<licensedPassengerCapacity>")
					.append(Integer.valueOf(txt_lcc.getText().toString()))
					.append("</licensedPassengerCapacity>");
			strBuf.append("<surcharge>Y</surcharge>");
		} else {
			strBuf.append(
					"<licensedPassengerCapacity>"
							+ Integer.valueOf(motorPremiumRates
									.getPassengerCarryingCapacity())
							+ "</licensedPassengerCapacity>");
		}

		// The bus type spinner's selection is sent even when its row is hidden; before a choice is
		// made the selected item is the hint text.
		strBuf.append(
				"<subClass>" + spinner_bus_type.getSelectedItem().toString()
						+ "</subClass>");

		// Gap value SI is whatever premiumCalculation holds; init sets it to 0 unless Gap Value is
		// ticked and a business type is chosen.
		strBuf.append(
				"<gapValueSI>" + premiumCalculation.getGapValueSI()
						+ "</gapValueSI>");

		strBuf.append(
				"<keyLossSI>" + motorPremiumRates.getKeyLossSI()
						+ "</keyLossSI>");

		// Fuel-kit fields come from init and getDataBasedOnMakeModelVariant: inbuilt is Y for CNG
		// or LPG vehicles, external is Y only when an external kit value was typed.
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

		// Battery vehicles also send their kW rating, taken from the vehicle row.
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

		// The commercial vehicle flag follows check_imt34.
		if (check_imt34.isChecked()) {
			strBuf.append("<commercialVehicle>Y</commercialVehicle>");
		} else {
			strBuf.append("<commercialVehicle>N</commercialVehicle>");
		}

		// The same rates block sent for add-ons is embedded here, so this request carries two
		// trnDate and requestId values, one inside the block and one below.
		motorPremiumBlock(strBuf);

		// Transaction time in the device's local time, without a zone.
		String trnDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
				.format(new Date());
		strBuf.append("<trnDate>" + trnDate + "</trnDate>");

		strBuf.append("<sourceApplication>GC</sourceApplication>");

		// Until a rate has been set the server is asked to pick the loading/discount rate;
		// afterwards ldRate1 is sent and marked as supplied by the app.
		if (!settingLdRateFlag) {
			strBuf.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
		} else {
			strBuf.append("<ldRateFromBRMS>N</ldRateFromBRMS>");
			strBuf.append(
					"<ldRate1>" + premiumCalculation.getLdRate1() + "</ldRate1>");
		}

		// Corporate customers and individuals without owner-driver cover send a blank tenure; an
		// individual with cover sends 1 only when the tenure text is 1 and otherwise sends no
		// tenure element.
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

		// The rest comes from the two model objects: passenger liability is always Y,
		// noOfUnnamedPassengers uses the seating figure while passengerCarryingCapacity uses the
		// carrying figure, and vehicleIDV1 adds the chassis and body text fields, e.g. 210000.00 +
		// 90000.00 gives 300000.0.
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

		// The token is fetched and logged the same way as in calculateLoadingDiscount.
		String adazureToken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", adazureToken != null ? "present" : "missing");

		// PC selects the premium request type in the SOAP helper.
		String response = AppHelper.postSoapRequest(strBuf, "PC", context,
				adazureToken);
		Log.d("API response", String.valueOf(response));
		return response;
	}

	/**
	 * Hides the premium panel and PDF link and blanks every result field; input changes call it so
	 * a shown premium always matches the current form.
	 */
	private void clearPremiumCalculationValue() {
		// Restores the button label in case a previous run changed it.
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
		// Only collapses: if the add-on section is open it slides up and the title arrow points
		// down again; an already hidden section is left alone.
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
	/**
	 * Resets the add-on boxes and then shows, for each planNames entry in the reply, the box for
	 * that cover unless its decline status in name_val says otherwise. It relies on
	 * getAddOnCoverValueRate having filled name_val from the same reply first.
	 */
	private void getAddOnCoverPlanDetails(String xml, String Xmlnode) throws ParserConfigurationException, SAXException, IOException {
		// Starting from every box unchecked and hidden means only covers named in this reply can
		// appear.
		hideCheckBoxes();
				planNamesList.clear();
				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				InputSource is = new InputSource();
				int len2 = 0;
				is.setCharacterStream(new StringReader(xml));
				Document doc = db.parse(is);
				NodeList username1 = doc.getElementsByTagName(Xmlnode);
				len2 = username1.getLength();
				// No planNames element at all means no cover is offered; a message is shown and
				// all boxes stay hidden until the age rule below.
				if (len2 == 0) {
					AppHelper.showCustomDialog(context, "Message", "No Add On Cover for this Plan");
				} else {
					for (int i = 0; i < len2; i++) {
						Node name = username1.item(i);
						if (name.getNodeType() == Node.ELEMENT_NODE) {
							Element line = (Element) username1.item(i);
							
							// Each planNames element is expected to hold a text node whose trimmed
							// value is the plan name.
							String optString = line.getFirstChild().getNodeValue().trim();
							planNamesList.add(optString);
							
							//Depriciation : Consumables
							if(optString.equalsIgnoreCase("Depreciation:Consumables")){
								// The combined Depreciation:Consumables plan hides check1 when
								// either part is declined with Y; return_pos finds each name's
								// entry in name_val.
								if(name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y")
										|| name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")){
									check1.setVisibility(View.GONE);
								}else{
									check1.setVisibility(View.VISIBLE);
								}
							}
							
							if (optString.equalsIgnoreCase("Engine Safe")) {
								if(name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y")){
									check4.setVisibility(View.GONE);
								}else{
									check4.setVisibility(View.VISIBLE);
								}
							}
							if (optString.equalsIgnoreCase("Roadside Assist")) {
								// Roadside Assist is shown only when its status is exactly N,
								// while the other covers are shown unless their status is Y.
								if(name_val.get(return_pos("Roadside Assist")).get(optString).equalsIgnoreCase("N")){
									check5.setVisibility(View.VISIBLE);
								}else{
									check5.setVisibility(View.GONE);
								}
							}
							if (optString.equalsIgnoreCase("EMI Protection")) {
								if(name_val.get(return_pos("EMI Protection")).get("EMI Protection").equalsIgnoreCase("Y")){
									check7.setVisibility(View.GONE);
								}else{
									check7.setVisibility(View.VISIBLE);
								}
							}
							if (optString.equalsIgnoreCase("Additional Towing Expenses")) {
								if(name_val.get(return_pos("Additional Towing Expenses")).get("Additional Towing Expenses").equalsIgnoreCase("Y")){
									check8.setVisibility(View.GONE);
								}else{
									check8.setVisibility(View.VISIBLE);
								}
							}
							if (optString.equalsIgnoreCase("Gap Value")) {
								// Gap Value is only ever hidden here; since hideCheckBoxes ran
								// first, check6 stays hidden in both branches.
								if(!name_val.get(return_pos("Gap Value")).get("Gap Value").equalsIgnoreCase("N")){
									check6.setVisibility(View.GONE);
								}
							}
							// Gap Value 1 uses the usual rule: hidden on Y, shown otherwise.
							if (optString.equalsIgnoreCase("Gap Value 1")) {
								if(name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("Y")){
									check3.setVisibility(View.GONE);
								}else{
									check3.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
				
				
				// The age rule runs last so it can override the status rules: 9.99 years or more
				// hides every box and 2 years or less forces check3 visible; a renewal with no
				// renewal date skips it.
				if (spinner_business.getSelectedItem()
						.toString()
						.equalsIgnoreCase(
								"Buy new policy")) {
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
							new SimpleDateFormat("dd/MM/yyyy")
									.format(new Date()));
				} else if (spinner_business.getSelectedItem()
						.toString()
						.equalsIgnoreCase(
								"Renew existing policy")) {
					if(!txt_currentRenewalDate.getText().toString().isEmpty())
					{
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
							txt_currentRenewalDate.getText().toString());
					}
				}

	}
	
	/**
	 * Appends addonCoverRqLst entries for every cover in addOnCoverList whose name contains
	 * cover_name; a name that is a prefix of another, such as Gap Value against Gap Value 1,
	 * matches both entries.
	 */
	private void getAddOnCoverValue(StringBuffer total_inclusion, String cover_name) {
		
		// For Roadside Assist and Passenger Assist the stored value goes into the rate slot and
		// the stored rate into the value slot.
		if (cover_name.equalsIgnoreCase("Roadside Assist") || cover_name.equalsIgnoreCase("Passenger Assist")) {
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
					addOnCoverBlock2(total_inclusion, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(),addOnCoverList.get(i).getCoverName(),addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}else if(cover_name.equalsIgnoreCase("EMI Protection")){
			// EMI Protection computes its rate from the rate-type text: entries are split on
			// semicolons, the one at the chosen instalment position is taken, and the number
			// between the hyphen-space and the percent sign is divided by 100.
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
					String tmp1[] = addOnCoverList.get(i).getaddOnCoverRateType1().split(";");
					// For an entry such as 2 - 3%, the text after the hyphen is ' 3%', the part
					// before % is ' 3', which parses to 3 and gives a rate of 0.03; the instalment
					// spinner must rest on a real choice for that index to exist.
					String tmp2 = tmp1[txt_no_of_emi.getSelectedItemPosition()].substring(tmp1[txt_no_of_emi.getSelectedItemPosition()].indexOf("- ")+1);
					double cover_rate = (Double.parseDouble(tmp2.substring(0, tmp2.indexOf("%"))))/100;
					addOnCoverBlock2(total_inclusion, cover_rate, addOnCoverList.get(i).getCoverRate(),addOnCoverList.get(i).getCoverName(),addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}else{
			// All other covers pass the stored rate and value in their natural slots.
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
					addOnCoverBlock2(total_inclusion, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(),addOnCoverList.get(i).getCoverName(),addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}
	}
	
	/**
	 * Parses the add-on reply into addOnCoverWithValue, addOnCoverList and name_val;
	 * updateAddOnCoverView calls it before getAddOnCoverPlanDetails, which reads name_val.
	 */
	private void getAddOnCoverValueRate(String xml, String xmlnodeValue, String xmlnodeRate) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
		DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(xml));

		org.w3c.dom.Document doc = db.parse(is);
		NodeList node = doc.getElementsByTagName(xmlnodeValue);
		// keeps the previous rate (initially the tag name) when a rate node is not an element
		String name3 = xmlnodeRate;
		// The two tag lists are paired by index, so the nth coverName gets the nth
		// addonCoverRate1.
		NodeList node1 = doc.getElementsByTagName(xmlnodeRate);
		
		for (int i = 0; i < node.getLength(); i++) {
			Node name = node.item(i);
			
			if (name.getNodeType() == Node.ELEMENT_NODE) {
				Element line = (Element) node.item(i);
				String name2 = line.getFirstChild().getNodeValue();
				// The rate list must have at least as many entries as the name list for this index
				// to exist.
				Node name1 = node1.item(i);
				if (name1.getNodeType() == Node.ELEMENT_NODE) {
					Element line1 = (Element) node1.item(i);
					name3 = line1.getFirstChild().getNodeValue();
				}
				addOnCoverWithValue.put(name2, name3);
			}
		}

		// Rebuilt from scratch on each reply, so covers from an earlier reply do not linger.
		addOnCoverList = new ArrayList<AddOnCoverList>();
		
        NodeList listNodes = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
         
        name_val = new ArrayList<HashMap<String,String>>();
        // Every addonCoverLst element must contain coverName, addonCoverRate1, addonCoverValue1,
        // addOnCoverPremium1, addOnCoverRateType1 and statusDecline1 with a text child, and the
        // three numeric ones must parse as doubles.
        for (int i = 0; i < listNodes.getLength(); i++) {  
        	Node item1 = listNodes.item(i);
            if (item1.getNodeType() == Node.ELEMENT_NODE) {  
                Element ele1 = (Element) item1;
                HashMap<String, String> hashMap = new HashMap<String, String>();
                String coverNameNode = ele1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                Double coverRateNode = Double.parseDouble(ele1.getElementsByTagName("addonCoverRate1").item(0).getChildNodes().item(0).getNodeValue());
                Double coverValueNode = Double.parseDouble(ele1.getElementsByTagName("addonCoverValue1").item(0).getChildNodes().item(0).getNodeValue());
                Double premiumValueNode = Double.parseDouble(ele1.getElementsByTagName("addOnCoverPremium1").item(0).getChildNodes().item(0).getNodeValue());
                String addOnCoverRateType = ele1.getElementsByTagName("addOnCoverRateType1").item(0).getChildNodes().item(0).getNodeValue();
                String statusDecline = ele1.getElementsByTagName("statusDecline1").item(0).getChildNodes().item(0).getNodeValue();
                
                // name_val and addOnCoverList grow in the same order, one entry per element.
                hashMap.put(coverNameNode, statusDecline);
                name_val.add(hashMap);
    
                addOnCoverList.add(new AddOnCoverList(coverNameNode, coverRateNode.doubleValue(), coverValueNode.doubleValue(), premiumValueNode.doubleValue(), addOnCoverRateType, statusDecline));	  
            }
        }  
        
        // Debug dump of the parsed list to standard output.
        for (AddOnCoverList p : addOnCoverList) {
        	System.out.println("List : "+p.toString());
		}	
		
	}
	/**
	 * Zeroes all eight cover premiums first, so a cover missing from the latest reply shows 0
	 * rather than an older amount, then copies each listed premium by exact, case-insensitive
	 * name.
	 */
	private void getAddPOnPremiumCoverValue(ArrayList<AddonCoverDtls> addonCovDtls) {
		premiumCalculationResponse.setRoadsideAssistancePremiumValue(0);
		premiumCalculationResponse.set_emi_protection(0);
		premiumCalculationResponse.setDepricationPremiumValue(0);
		premiumCalculationResponse.setGapPremiumValue(0);
		premiumCalculationResponse.setGap1PremiumValue(0);
		premiumCalculationResponse.setConsumablePremiumValue(0);
		premiumCalculationResponse.setEnginSafePremiumValue(0);
		premiumCalculationResponse.set_towing_expense(0);
		for (int i = 0; i < addonCovDtls.size(); i++) {
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Depreciation")) {
				premiumCalculationResponse.setDepricationPremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Consumables")) {
				premiumCalculationResponse.setConsumablePremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value")) {
				premiumCalculationResponse.setGapPremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value 1")) {
				premiumCalculationResponse.setGap1PremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Engine Safe")) {
				premiumCalculationResponse.setEnginSafePremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}

			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("EMI Protection")) {
				premiumCalculationResponse.set_emi_protection(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Roadside Assist")) {
				premiumCalculationResponse.setRoadsideAssistancePremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}



			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Additional Towing Expenses")) {
				premiumCalculationResponse.set_towing_expense(addonCovDtls.get(i).getAddOnCoverPremium1());
			}

		}



	}

	/**
	 * Picks a depreciation percentage from the vehicle age and writes the depreciated chassis,
	 * body and total prices into the IDV fields; with no registration date it does nothing.
	 */
	private void getIDV() {
		double depPercen = 0;
		try {
			
			if(!txt_showRegDate.getText().toString().isEmpty()){ // depreciation percentage grows with the vehicle age
				double vAge = getVehicleAge();
				// Bands by age in years: under half a year 5%, then 15, 20, 30, 40, 50, 55, 60,
				// 65, 70, 75, and 80% from ten years on. getVehicleAge rounds to two decimals so
				// every value lands in a band; 3.5 years gives 40%.
				if (vAge <= 0.49) {
					depPercen = 5;
				} else if (vAge >= 0.5 && vAge <= 0.99) {
					depPercen = 15;
				} else if (vAge >= 1 && vAge <= 1.99) {
					depPercen = 20;
				} else if (vAge >= 2 && vAge <= 2.99) {
					depPercen = 30;
				} else if (vAge >= 3 && vAge <= 3.99) {
					depPercen = 40;
				} else if (vAge >= 4 && vAge <= 4.99) {
					depPercen = 50;
				} else if (vAge >= 5 && vAge <= 5.99) {
					depPercen = 55;
				} else if (vAge >= 6 && vAge <= 6.99) {
					depPercen = 60;
				} else if (vAge >= 7 && vAge <= 7.99) {
					depPercen = 65;
				} else if (vAge >= 8 && vAge <= 8.99) {
					depPercen = 70;
				} else if (vAge >= 9 && vAge <= 9.99){
					depPercen = 75;
				} else if (vAge >= 10 ){
					depPercen = 80;
				}
				// This call also sets the after-depreciation fields that the seek bar listeners
				// build on.
				all_idv_value = getDepricationValueBasedOnAge(vAge,depPercen);
				iDVFromMaster = all_idv_value[0];
				Log.e("vehicleAge getIDV : ", vAge+"");
				Log.e("% Deprecation getIDV : ", depPercen+"");
				if(iDVFromMaster != null){
					Log.e("iDVFromMaster getIDV : ", vAge+"");
					// Writing the IDV fields fires ResetAndExpandWatcher, which hides any premium
					// and collapses the add-on section.
					txt_idvPercentage.setText(all_idv_value[1]);
					txt_body_idvPercentage.setText(all_idv_value[2]);
					total_idvPercentage.setText(all_idv_value[0]);
				}
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads each addonCoverRsLst element's coverName and totalAddOnCoverPremium from the premium
	 * reply into addonCoverDtls, then copies them into premiumCalculationResponse via
	 * getAddPOnPremiumCoverValue.
	 */
	private void getTotalAddOnCoverPremiumValue(String xml, String xmlnodeValue, String xmlnodeRate, String rateNode1) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
		DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(xml));
		org.w3c.dom.Document doc = db.parse(is);

		NodeList node = doc.getElementsByTagName(xmlnodeRate);
		NodeList node1 = doc.getElementsByTagName(rateNode1);
		
		// the values are read but not kept
		for (int i = 0; i < node.getLength(); i++) {
			if (node.item(i).getNodeType() == Node.ELEMENT_NODE) {
				((Element) node.item(i)).getFirstChild().getNodeValue();
				if (node1.item(i).getNodeType() == Node.ELEMENT_NODE) {
					((Element) node1.item(i)).getFirstChild().getNodeValue();
				}
			}
		}
		
        String coverNameNode;
        Double coverRateNode;
        addonCoverDtls = new ArrayList<AddonCoverDtls>();
        NodeList listNodes = doc.getDocumentElement().getElementsByTagName(xmlnodeValue);
        for (int i = 0; i < listNodes.getLength(); i++) {  
        	Node item1 = listNodes.item(i);
            if (item1.getNodeType() == Node.ELEMENT_NODE) {  
                Element ele1 = (Element) item1;
                coverNameNode = ele1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                coverRateNode = Double.parseDouble(ele1.getElementsByTagName("totalAddOnCoverPremium").item(0).getChildNodes().item(0).getNodeValue());
                // The only caller passes addonCoverRsLst, so each element found is added.
                if(xmlnodeValue.equals("addonCoverRsLst"))
                addonCoverDtls.add(new AddonCoverDtls(coverRateNode.doubleValue(), coverNameNode));	  
            }
        }
		
        for (AddonCoverDtls p : addonCoverDtls) {
        	System.out.println("List : "+p.toString());
		}
        // Copies the parsed premiums into the response object that the PDF click passes on.
        getAddPOnPremiumCoverValue(addonCoverDtls);
		
	}
	
	/**
	 * Age in years, rounded to two decimals, from the registration date to today for a new policy
	 * or to the renewal date for a renewal; it returns 0 when the needed date is blank or no
	 * business type is chosen.
	 */
	private double getVehicleAge() throws ParseException {
		double vAge = 0;
		
		if(!txt_showRegDate.getText().toString().isEmpty()){
			//Vehicle Age if the business type is "Buy new policy"
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")){
				
				// DateUtils.calculateAge takes both dates as dd/MM/yyyy text.
				vAge = DateUtils.calculateAge(txt_showRegDate.getText().toString(),new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
				vAge = AppHelper.roundDecimal(vAge, 2);
			
			//Vehicle Age if the business type is "Renew existing policy"
			}else if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
				if(!txt_currentRenewalDate.getText().toString().isEmpty()){
						
						vAge = DateUtils.calculateAge(txt_showRegDate.getText().toString(),txt_currentRenewalDate.getText().toString());
						vAge = AppHelper.roundDecimal(vAge, 2);
				}
			}
		}
		return vAge;
	}
	
	/**
	 * Unchecks and hides every add-on box, hides the EMI and towing inputs and returns their
	 * spinners to the blank last item; getAddOnCoverPlanDetails then reveals only the covers
	 * offered.
	 */
	private void hideCheckBoxes() {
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
		
		layout_additional_cover.setVisibility(View.GONE);
		layout_emi.setVisibility(View.GONE);
		
		txt_additional_towing_SI.setText("");
		// Position 7 of the distance spinner and position 3 of the instalment spinner are the
		// blank items populateEMI appends, which validateSumInsured treats as not chosen.
		spinner_km.setSelection(7);
		
		txt_emi_val.setText("");
		txt_no_of_emi.setSelection(3);
	}

	/**
	 * Copies the form into motorPremiumRates and premiumCalculation before each request: dates,
	 * business type, NCB, vehicle age, customer type, PA covers, accessories, liability covers and
	 * ldRate1. Both request builders call it first.
	 */
	private void init() {
		if (!txt_showRegDate.getText().toString().isEmpty()) {
			motorPremiumRates.setRegDate(txt_showRegDate.getText().toString());
			// A new policy starts on the registration date and ends a year less a day later, with
			// no previous loading and no existing NCB.
			if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Buy new policy")) {
				// new policy
				motorPremiumRates.setRiskStartDate(DateUtils
						.toIsoDateTime(txt_showRegDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils
						.oneYearLessDay(txt_showRegDate.getText().toString()));
				motorPremiumRates.setBusinessType("New");
				motorPremiumRates.setPyldRate(0.0);
				motorPremiumRates.setPrevBusType("New");
				motorPremiumRates.setExistingNcbDiscount(0.0);

				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText
						().toString()));

				// Auxiliary values
				premiumCalculation.setRiskStartDate(DateUtils
						.toIsoDateTime(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils
						.oneYearLessDay(txt_showRegDate.getText().toString()));
				// Age runs from the registration date to today; a parse failure leaves the
				// previous age in place.
				try {
					double age = DateUtils.calculateAge(txt_showRegDate
							.getText().toString(), new SimpleDateFormat(
							"dd/MM/yyyy").format(new Date()));
					motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(age,
							2));
					premiumCalculation.setVehicleAge(AppHelper.roundDecimal(
							age, 2));

				} catch (ParseException e) {
					e.printStackTrace();
				}

			} else {
				// roll over
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					// A renewal starts on the current renewal date; the start is left unchanged
					// when that field is blank.
					motorPremiumRates
							.setRiskStartDate(DateUtils
									.toIsoDateTime(txt_currentRenewalDate
											.getText().toString()));
				}
				motorPremiumRates.setRiskEndDate(DateUtils
						.oneYearLessDay(txt_currentRenewalDate.getText()
								.toString()));
				motorPremiumRates.setBusinessType("Rollover");
				// With no claim the previous NCB becomes pyldRate and the new NCB is the next
				// step: 0% gives 20%, 20% gives 25%, 25% gives 35%, 35% gives 45%, and 45% or 50%
				// give 50%; e.g. 25% gives pyldRate 0.25 and ncb 0.35.
				if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
						.equalsIgnoreCase("No")) {
					// claim no
					double ncbRate = Double.parseDouble(txt_ncbSpinner
							.getText().toString().replace("%", "")) / 100.0;

					motorPremiumRates.setPyldRate(ncbRate);
					motorPremiumRates.setClaimCount(0);

					if (txt_ncbSpinner.getText().toString().equals("0%")) {
						motorPremiumRates.setPremiumResponseLDRate("20");
						premiumCalculation.setNcb(0.20);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("20%")) {
						motorPremiumRates.setPremiumResponseLDRate("25");
						premiumCalculation.setNcb(0.25);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("25%")) {
						motorPremiumRates.setPremiumResponseLDRate("35");
						premiumCalculation.setNcb(0.35);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("35%")) {
						motorPremiumRates.setPremiumResponseLDRate("45");
						premiumCalculation.setNcb(0.45);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("45%")) {
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("50%")) {
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					}

				} else {
					// claim yes
					motorPremiumRates.setClaimCount(1);
					// A claim drops the new NCB and the previous loading to zero.
					motorPremiumRates.setPyldRate(0.0);
					motorPremiumRates.setPremiumResponseLDRate("0");
					premiumCalculation.setNcb(0.0);
				}
				// The expiry date is stored in ISO form only when entered.
				if (!txt_existingPolicyExpiryDate.getText().toString()
						.isEmpty()) {
					motorPremiumRates
							.setExsitingPolicyExpiryDate(DateUtils
									.toIsoDateTime(txt_existingPolicyExpiryDate
											.getText().toString()));
				}

				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText
						().toString()));

				// Aux values
				premiumCalculation.setRiskStartDate(DateUtils
						.toIsoDateTime(txt_currentRenewalDate.getText()
								.toString()));
				premiumCalculation
						.setRiskEndDate(DateUtils
								.oneYearLessDay(txt_currentRenewalDate
										.getText().toString()));

				motorPremiumRates.setPrevBusType("Rollover");

				// Existing NCB is the chosen percentage as a fraction, e.g. 35% becomes 0.35.
				if (!txt_ncbSpinner.getText().toString().isEmpty()) {

					motorPremiumRates.setExistingNcbDiscount(Double
							.parseDouble(txt_ncbSpinner.getText().toString()
									.replace("%", "")) / 100.0);

				}

				// Get Age
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					// Renewal age runs from registration to the renewal date.
					try {
						double age = DateUtils.calculateAge(txt_showRegDate
								.getText().toString(), txt_currentRenewalDate
								.getText().toString());
						motorPremiumRates.setVehicleAge(AppHelper
								.roundDecimal(age, 2));
						premiumCalculation.setVehicleAge(AppHelper
								.roundDecimal(age, 2));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

		}

		// Customer type changes only for the two real choices; while the hint is selected the
		// earlier value stays.
		if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Individual")) {
			motorPremiumRates.setCustomerType("Individual");
		} else if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Corporate")) {
			motorPremiumRates.setCustomerType("Corporate");
		}

		if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Individual")) {
			// Owner-driver PA is Y only for an individual who chose Yes, and then carries the
			// tenure text; otherwise it is N with a blank tenure.
			if (txtSelectOwnerDriver.getText().toString()
					.equalsIgnoreCase("Yes")) {
				premiumCalculation.setPaCoverToOwnerDriver("Y");
				premiumCalculation.setPaOwnerTanure(tenureToOwnerDriver.getText().toString());
			} else {
				premiumCalculation.setPaCoverToOwnerDriver("N");
				premiumCalculation.setPaOwnerTanure(" ");
			}
		} else {
			premiumCalculation.setPaCoverToOwnerDriver("N");
			premiumCalculation.setPaOwnerTanure(" ");
		}
		// Add on Covers
		if (!check6.isChecked()) {
			// Gap value SI is forced to 0 when Gap Value is unticked or no business type is
			// chosen; otherwise its current value is kept.
			premiumCalculation.setGapValueSI("0");
		}else if (check6.isChecked() && !(spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Buy new policy") || (spinner_business
				.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")))) {
			premiumCalculation.setGapValueSI("0");
		}

		// Yes means legal liability for exactly one paid driver.
		if (txtLigalLibilityToPaidDriver.getText().toString().equals("Yes")) {
			premiumCalculation.setLegalLiabToPaidDriver("Y");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(1);
		} else {
			premiumCalculation.setLegalLiabToPaidDriver("N");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
		}

		// The paid-driver PA amount comes straight from the picker text, and one driver is covered
		// whenever it is not 0.
		if (!txtSelectPaidDriver.getText().toString().equals("0")) {
			premiumCalculation.setPaCoverToPaidDriver("Y");
			premiumCalculation.setPaCoverAmountToPaidDriver(Double
					.parseDouble(txtSelectPaidDriver.getText().toString()));
			premiumCalculation.setNoOfPaidDriversForPACover(1);
		} else {
			premiumCalculation.setPaCoverToPaidDriver("N");
			premiumCalculation.setPaCoverAmountToPaidDriver(0.0);
			premiumCalculation.setNoOfPaidDriversForPACover(0);
		}

		// Each accessory or kit field that is not empty turns its flag to Y and sends its text as
		// the IDV; an empty field sends N and 0. Out-of-range values have already been cleared by
		// showCapping.
		if (!extenalLPGValue.getText().toString().isEmpty()) {
			premiumCalculation.setBiFuelKitExternal("Y");
			premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText()
					.toString());
		} else {
			premiumCalculation.setBiFuelKitExternal("N");
			premiumCalculation.setBiFuelKitIDV1("0");
		}

		if (!electricalAccessories.getText().toString().isEmpty()) {
			premiumCalculation.setElectricalAcc("Y");
			premiumCalculation.setElectricalIDV1(electricalAccessories.getText()
					.toString());
		} else {
			premiumCalculation.setElectricalAcc("N");
			premiumCalculation.setElectricalIDV1("0");
		}

		if (!nonElectricalAccessories.getText().toString().isEmpty()) {
			premiumCalculation.setNonElectricalAcc("Y");
			premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories
					.getText().toString());
		} else {
			premiumCalculation.setNonElectricalAcc("N");
			premiumCalculation.setNonElectricalIDV1("0");
		}

		/*
		 * Additional covers
		 */

		if (check_imt23.isChecked()) {
			// IMT 23 and TPPD flags mirror their check boxes.
			premiumCalculation.setImt23("Y");
		} else {
			premiumCalculation.setImt23("N");
		}

		if (check_tppd.isChecked()) {
			premiumCalculation.setTppdCover("Y");
		} else {
			premiumCalculation.setTppdCover("N");
		}

		// A non-empty passenger count turns its liability on with that number, which must parse as
		// an int.
		if (!txt_imt_37.getText().toString().isEmpty()) {
			premiumCalculation.setLegalLiabToNonFarePayingTP("Y");
			premiumCalculation.setNoOfNonFarePayingPassengers(Integer
					.parseInt(txt_imt_37.getText().toString()));
		} else {
			premiumCalculation.setLegalLiabToNonFarePayingTP("N");
			premiumCalculation.setNoOfNonFarePayingPassengers(0);
		}

		if (!txt_imt_38.getText().toString().isEmpty()) {
			premiumCalculation.setLegalLiabToFarePayingTP("Y");
			premiumCalculation.setNoOfFarePayingPassengers(Integer
					.parseInt(txt_imt_38.getText().toString()));
		} else {
			premiumCalculation.setLegalLiabToFarePayingTP("N");
			premiumCalculation.setNoOfFarePayingPassengers(0);
		}
		// The latest loading/discount rate, from the reply or the user, goes into the request.
		premiumCalculation.setLdRate1(ldRate1);
	}

	/**
	 * Rounds to a whole number by adding 0.5 and truncating, except that an exact .5 fraction is
	 * truncated instead; e.g. 1234.3 gives 1234, 1234.7 gives 1235 and 1234.5 gives 1234.
	 */
	public static int math(double a) {
		double b = a + .5;
		int c = (int) b;
		// b - c is zero only when b is a whole number, that is when a ended in exactly .5.
		return ((b - c) % 2 == 0) ? (int) a : c;
	}

	/**
	 * Appends the motorPremiumRates block shared by the rates request and the premium request:
	 * vehicle, location, dates, prices, IDV, NCB and claim details, plus the reference code as
	 * imdCode.
	 */
	private void motorPremiumBlock(StringBuffer buffer) {
		buffer.append("<motorPremiumRates>");
		buffer.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate()
				+ "</riskStartDate>");
		buffer.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate()
				+ "</riskEndDate>");
		buffer.append("<vehicleAge>" + motorPremiumRates.getVehicleAge()
				+ "</vehicleAge>");
		buffer.append("<businessType>" + motorPremiumRates.getBusinessType()
				+ "</businessType>");
		buffer.append("<pyldRate>" + motorPremiumRates.getPyldRate()
				+ "</pyldRate>");
		buffer.append("<manufacturer>" + motorPremiumRates.getManufacturer()
				+ "</manufacturer>");
		buffer.append("<segment>" + motorPremiumRates.getSegment() + "</segment>");
		buffer.append("<model>" + motorPremiumRates.getModel() + "</model>");
		buffer.append("<vehicleType>" + "PCV" + "</vehicleType>");
		buffer.append("<state>" + motorPremiumRates.getState() + "</state>");
		buffer.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>");
		buffer.append("<rtoCode>" + motorPremiumRates.getRtoCode()
				+ "</rtoCode>");
		// mfgYear is filled with the registration year set by init.
		buffer.append("<mfgYear>" + motorPremiumRates.getYearofregistration()
				+ "</mfgYear>");
		buffer.append("<variant>" + motorPremiumRates.getVariant() + "</variant>");
		buffer.append("<cc>" + motorPremiumRates.getCc() + "</cc>");
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
			buffer.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
		}
		Log.d("Feul Type = ", motorPremiumRates.getFuel());
		buffer.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
		buffer.append("<imdCode>" + txt_referenceCode.getText().toString()
				+ "</imdCode>");
		buffer.append("<newPolicyTenure>" + "Single Year"
				+ "</newPolicyTenure>");
		buffer.append("<existingPolicyTenure>" + "Single Year"
				+ "</existingPolicyTenure>");

		buffer.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		buffer.append("<policyType>" + "Package" + "</policyType>");
		// exShowroomPrice is the regional price from the vehicle row, not the depreciated one; the
		// body and chassis prices come from the same row.
		buffer.append("<exShowroomPrice>" + exShowRoomPrice
				+ "</exShowroomPrice>");
		buffer.append("<exShowroomPriceBody>" + motorPremiumRates.get_body_idv() + "</exShowroomPriceBody>");
		buffer.append("<exShowroomPriceChassis>" + motorPremiumRates.get_chassis_idv() + "</exShowroomPriceChassis>");
		buffer.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI() + "</keyLossSI>");
		// idv is the chassis plus body sum stored by validateIDV.
		buffer.append("<idv>" + motorPremiumRates.getIdv() + "</idv>");
		buffer.append("<subClass>" + spinner_bus_type.getSelectedItem().toString()
				+ "</subClass>");
		buffer.append("<passengerCarryingCapacity>"
				+ motorPremiumRates.getPassengerCarryingCapacity()
				+ "</passengerCarryingCapacity>");

		// A claim sends count 1 with ncbInExpiringPolicy Y; no claim, or no choice yet, sends N
		// with count 0.
		if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
				.equalsIgnoreCase("Yes")) {
			buffer.append("<claimCount>" + 1 + "</claimCount>");
			buffer.append("<existingNcbDiscount>"
							+ motorPremiumRates.getExistingNcbDiscount() + "</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>" + "Y"
					+ "</ncbInExpiringPolicy>");
		} else {
			// claim no
			buffer.append("<existingNcbDiscount>"
					+ motorPremiumRates.getExistingNcbDiscount()
					+ "</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>" + "N"
					+ "</ncbInExpiringPolicy>");
			buffer.append("<claimCount>" + 0 + "</claimCount>");
		}

		// noPYP N is sent only for renewals.
		if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			buffer.append("<noPYP>" + "N" + "</noPYP>");
		}

		// A fresh timestamp and random request id are created each time the block is built.
		buffer.append("<trnDate>"
				+ new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.format(new Date()) + "</trnDate>");
		buffer.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");

		buffer.append("<vehicleClass>" + motorPremiumRates.getVehicleClass() + "</vehicleClass>");
		buffer.append("</motorPremiumRates>");
	}

	/**
	 * Returns the inner markup of the first element named _tag: child tags are rebuilt without
	 * attributes and text is copied, so <a><b>1</b></a> with tag a gives <b>1</b>. It returns null
	 * when the tag is absent, the input is null, or parsing throws.
	 */
	public static String parseXMLForTag(String _xml, String _tag) {
		try {
			XmlPullParser _parser = (XmlPullParser) XmlPullParserFactory
					.newInstance().newPullParser();
			_parser.setInput(new StringReader(_xml.toString()));
			StringBuilder _finaXML = new StringBuilder();
			int _eventType = _parser.getEventType();
			// Set at the opening tag; everything after it is copied until the matching end tag.
			boolean _isStart = false;
			while (_eventType != XmlPullParser.END_DOCUMENT) {
				switch (_eventType) {
				case XmlPullParser.START_TAG:
					// The opening tag itself is not copied, only what lies inside it.
					if (_parser.getName().equals(_tag)) {
						_isStart = true;
					} else {
						if (_isStart) {
							_finaXML.append("<" + _parser.getName() + ">");
						}
					}
					break;
				// Text is appended as the parser decodes it, so entities come out as plain
				// characters.
				case XmlPullParser.TEXT:
					if (_isStart) {
						_finaXML.append(_parser.getText());
					}
					break;
				case XmlPullParser.END_TAG:
					// Returns at the first end tag with the name, which for nested same-named
					// elements closes the inner one.
					if (_parser.getName().equals(_tag)) {
						return _finaXML.toString();
					} else {
						if (_isStart) {
							_finaXML.append("</" + _parser.getName() + ">");
						}
					}
					break;
				}
				_eventType = _parser.next();
			}
		} catch (Exception e) {
			// Any exception, including one from a null input, yields null, which callers read as
			// the tag being absent.
			return null;
		}
		return null;
	}

	/**
	 * Applies the age rule to the add-on boxes: 9.99 years or more hides all seven with a toast, 2
	 * years or less shows check3, and anything between leaves the boxes as they are.
	 */
	private void populateAddOnCoversBasedOnAge(String regDate,
			String currntRenewaldate) {
		try {
			// The age is kept in years; a parse failure leaves the boxes untouched.
			years = DateUtils.calculateAge(regDate, currntRenewaldate);
			if (years >= 9.99) {
				AppHelper.showToast(context,
						"No Add On Cover applicable for vehicle age more than 10yr.");
				check1.setVisibility(View.GONE);
				check3.setVisibility(View.GONE);
				check4.setVisibility(View.GONE);
				check5.setVisibility(View.GONE);
				check7.setVisibility(View.GONE);
				check8.setVisibility(View.GONE);
				check6.setVisibility(View.GONE);
			} else if (years <= 2) {
				check3.setVisibility(View.VISIBLE);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * To reset all checkbox fields and their corresponding additional fields of
	 * Add on Cover section
	 */

	private void resetCheckBoxes() {
		// Unlike hideCheckBoxes it leaves the boxes' visibility alone; it also blanks the key-loss
		// sum insured and hides the key-loss and gap layouts.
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

	/*
	 * To send email to Garages
	 */
	private void sendEmailToGarage(String to, String subject,
			String emailTemplate) {

		// Sends the quote PDF synchronously on EmailQuoteTask's worker thread and records the
		// outcome in emailSentStatus. The second argument becomes the Cc recipient and the third
		// the subject, in the order EmailQuoteTask passes them.
		final EmailDraft emailDraft = new EmailDraft();
		emailDraft.setTo(to);
		emailDraft.setCc(subject);
		SharedPreferences prefs = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		// The attachment's file name is read from MyPrefsFile and joined to the quick-quote
		// directory; if none is stored the literal fileName is used.
		String fileName = prefs.getString("fileName", "fileName");

		emailDraft.setAttachment(AppPaths.quickQuoteDir + fileName);
		// A blank recipient skips sending and reports failure.
		if (!AppHelper.isBlank(emailDraft.getTo())) {
			try {
				// Creates an Exchange Web Services client with the account and endpoint set here.
				ExchangeService service = new ExchangeService();
				WebCredentials credentials = new WebCredentials(
						"quotes@mailer.example", "PASSWORD_PLACEHOLDER");
				URI uri = new URI(
						"https://outlook.office365.com/EWS/Exchange.asmx");
				service.setCredentials(credentials);
				service.setUrl(uri);
				EmailMessage email = new EmailMessage(service);
				email.getToRecipients().add(emailDraft.getTo());
				email.getCcRecipients().add(emailDraft.getCc());
				email.setSubject(emailTemplate);
				email.getAttachments().addFileAttachment(emailDraft.getAttachment());
				// The plain-text body names the vehicle shown in the vehicle field.
				email.setBody(MessageBody
						.getMessageBodyFromText("Dear Valued Customer, "
								+ "\n\nThank you for your interest in Acme Assurance. \n\nPlease find attached detailed quotation for your vehicle "
								+ txt_vehicle_list_Spinner.getText().toString()
								+ "\n\n***This is auto-generated email, please do not reply on this email***"
								+ "\n\n\nWarm Regards,"
								+ "\nAcme Assurance Co."
								+ "\nToll Free no: 1800 000 0000"));
				email.getBody().setBodyType(BodyType.Text);
				// A send failure shows a dialog on the UI thread and is rethrown so the outer
				// handler marks the mail as not sent.
				try {
					email.send();
				} catch (Exception e) {
					((Activity) context).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							AppHelper
									.showCustomDialog(
											context,
											"Error",
											"Failed to connect email server. Please try again after some time.");
						}
					});
					e.printStackTrace();
					throw e;
				}

				// Reached only when send returned without throwing.
				emailSentStatus = true;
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
	
	/**
	 * Writes the option picked in a pop-up list into its target TextView. The constructor also
	 * sets defaults for two targets, so each time showPopUpDialog builds a picker for them the
	 * field is reset first.
	 */
	class OptionSelectListener implements DialogInterface.OnClickListener {
		private final TextView target;
		private final CharSequence[] options;

		OptionSelectListener(TextView target, CharSequence[] options) {
			this.target = target;
			this.options = options;
			// Legal liability defaults to the first option and paid-driver PA to the third,
			// matching the arrays defined above.
			if(R.id.legalLiabilitytopaidDriver == target.getId()){
				target.setText(options[0]);
			}if(R.id.txtSelectPaidDriver == target.getId()){
				target.setText(options[2]);
			}
		}

		@Override
		public void onClick(DialogInterface dialog, int item) {
			target.setText(options[item]);
			
			// For the owner-driver field, No reveals the two reason boxes and Yes hides them.
			if(options[item].equals("No") && target.getId() == R.id.txtSelectOwnerDriver){
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			} else if(options[item].equals("Yes") && target.getId() == R.id.txtSelectOwnerDriver){
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
			
		}
	}

	/**
	 * Opens the send-quote dialog with the subject prefilled from the stored quote number and
	 * vehicle name, and starts EmailQuoteTask once a single valid address is typed.
	 */
	private void sendQuoteDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.send_email);
		dialog.setTitle("Send Quote");
		dialog.show();
		SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		final EditText emailSubject = (EditText) dialog
				.findViewById(R.id.emailSubject);
		// If no quote number is stored the subject carries the default text given to getString.
		emailSubject.setText("Quotation (" +prefs.getString("quotenumber","No data found")+ ") for your Vehicle "
				+ txt_vehicle_list_Spinner.getText().toString());
		final EditText emailTo = (EditText) dialog.findViewById(R.id.emailTo);
		TextView sendQuoteButton = (TextView) dialog
				.findViewById(R.id.sendQuoteButton);
		sendQuoteButton.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {

				if (!emailTo.getText().toString().isEmpty()) {
					if (AppHelper.isValidEmail(emailTo.getText().toString())) {
						// Arguments are recipient, Cc from the cc string resource, and subject;
						// the dialog closes at once while the task runs.
						new EmailQuoteTask().execute(emailTo
								.getText().toString().trim(), getResources()
								.getString(R.string.cc), emailSubject.getText()
								.toString());
						dialog.dismiss();
					} else {
						AppHelper.showCustomDialog(context,
								"Error",
								"Enter valid and only one Email address");
					}
				} else {
					AppHelper.showCustomDialog(context,
							"Error",
							"Enter Email ID");
				}
			}
		});
	}

	/**
	 * Checks a whole-number field against min..max: out of range or unparsable shows an alert,
	 * clears the field and sets flag false; in range sets it true; empty text changes nothing and
	 * returns the previous flag.
	 */
	private boolean showCapping(String s, String str, int min, int max,
			EditText editText) {
		if (!s.isEmpty()) {
			try {
				// Bounds are inclusive, so with 10000 and 25000 both ends pass and 9999 fails.
				if (Integer.parseInt(s) >= min && Integer.parseInt(s) <= max) {
					flag = true;
				} else {
					AppHelper.showAlertDialog(context, str);
					// Clearing the text fires the field's PremiumResetWatcher, and init then
					// treats the field as not entered.
					editText.setText("");
					flag = false;
				}
			} catch (NumberFormatException e) {
				AppHelper.showAlertDialog(context, str);
				editText.setText("");
				flag = false;
				e.printStackTrace();
			}
		}
		return flag;
	}

	/**
	 * Enables six boxes and shows five of them; check5's visibility and check6 are left as they
	 * were, so the age rule and the add-on reply decide those.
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
	 * Builds, but does not show, a list picker for options that writes the choice into textview;
	 * callers then call txtPopupBuilder.show().
	 */
	private void showPopUpDialog(CharSequence[] options, TextView textview) {
		if (txtPopupBuilder != null)
			txtPopupBuilder = null;
		txtPopupBuilder = new AlertDialog.Builder(context);
		// Constructing the listener applies the field's default, see OptionSelectListener.
		txtPopupBuilder.setItems(options, new OptionSelectListener(textview,
				options));
		txtPopupBuilder.create();
	}

	/**
	 * slide the view from below itself to the current position
	 */

	private void slide_up(View view) {
		// Animation only; callers set visibility themselves.
		Animation slide_up = AnimationUtils.loadAnimation(context,
				R.anim.slide_up);
		if (slide_up != null) {
			slide_up.reset();

			if (view != null) {
				view.clearAnimation();
				view.startAnimation(slide_up);
			}
		}
	}

	/**
	 * Handles the rates reply: an errors element shows a dialog and returns false; otherwise it
	 * sets ldRate1, toasts any faultstring, refreshes the cover data and boxes, and returns true.
	 */
	private boolean updateAddOnCoverView(String xml) {
		boolean flag1 = false;

		String motorPremiumRatesResponse = parseXMLForTag(xml,
				"motorPremiumRatesResponse");

		String errosResponse = parseXMLForTag(motorPremiumRatesResponse,
				"errors");

		if (errosResponse == null) {

			// A loading/discount entered by the user wins over the server rate
			if (txt_loadingdiscount.getVisibility() == View.VISIBLE
					&& !txt_loadingdiscount.getText().toString().isEmpty()) {
				// A typed value such as 12 becomes 0.12 and is used instead of the server's
				// ldRate1.
				ldRate1 = (Double
						.parseDouble(txt_loadingdiscount.getText().toString()) / 100);
				premiumCalculation.setLdRate1(ldRate1);
				settingLdRateFlag = true;
				
			} else {
				String loadingDisc_tag = "ldRate1";

				String ldRate1_string = parseXMLForTag(
						motorPremiumRatesResponse, loadingDisc_tag);
				// Otherwise the server's ldRate1 is used; the reply must contain it for the parse
				// to succeed.
				ldRate1 = (Double.parseDouble(ldRate1_string));
				premiumCalculation.setLdRate1(ldRate1);
				settingLdRateFlag = true;

			}

			String faultstring = parseXMLForTag(motorPremiumRatesResponse,
					"faultstring");

			// A fault string is only shown; the reply still counts as success.
			if (faultstring != null) {
				AppHelper.showToast(context, faultstring);

			}

			flag1 = true;

			try {

				// Order matters: the first call fills name_val, which the second reads when
				// deciding box visibility. Parse errors are logged and the method still returns
				// true.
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
		} else {
			AppHelper.showCustomDialog(context, "Error", errosResponse);
			flag1 = false;
		}
		return flag1;
	}

	/**
	 * Collects the views that must be filled for the chosen business type and lets
	 * AppHelper.validateFields check them; renewals add the claim answer and both dates, and the
	 * NCB field when there was no claim.
	 */
	private boolean validateFields() {

		boolean flag = false;
		ArrayList<View> viewlist = new ArrayList<View>();

		viewlist.add(spinner_business);
		viewlist.add(spinner_customer);
		viewlist.add(txt_regCitySpinner);
		viewlist.add(txt_showRegDate);
		viewlist.add(txt_vehicle_class_Spinner);
		viewlist.add(txt_vehicle_segment_Spinner);
		viewlist.add(txt_vehicle_list_Spinner);

		if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			viewlist.add(spinner_claimOnLastYearPolicy);
			viewlist.add(txt_existingPolicyExpiryDate);
			viewlist.add(txt_currentRenewalDate);

			if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
					.equalsIgnoreCase("No")) {
				viewlist.add(txt_ncbSpinner);
			}
		}

		flag = AppHelper.validateFields(viewlist);

		return flag;
	}

	/**
	 * Checks both IDV fields against ranges built around the depreciated prices and, when both
	 * pass, stores their sum as the IDV in both models; either field empty or out of range returns
	 * false.
	 */
	private boolean validateIDV() {

		boolean flag = false;
		boolean flag1 = false;
		boolean flag2 = false;
		if (!txt_idvPercentage.getText().toString().isEmpty()) {
			double IDVField = Double.parseDouble(txt_idvPercentage.getText()
					.toString());
			double min10Percent = Double.parseDouble(all_idv_value[1]);
			// The lower bound is 10% below the depreciated price and the upper bound 20% above, or
			// 50% for C1B classes; e.g. a chassis price of 200000 allows 180000 to 240000.
			double percent = Double.parseDouble(all_idv_value[1]) / 10;
			double percent25 = 0;
			if(txt_vehicle_class_Spinner.getText().toString().contains( "C1B")){
				percent25 = Double.parseDouble(all_idv_value[1]) / 2;
			}else{
				percent25 = Double.parseDouble(all_idv_value[1]) / 5;
			}
			double min_percent = min10Percent - percent;
			double max_percent = min10Percent + percent25;

			if (IDVField >= min_percent && IDVField <= max_percent) {
				flag1 = true;
				// An IDV of 10,000,000 or more is refused even inside the range.
				if (IDVField >= 10000000) {
					AppHelper
							.showCustomDialog(
									context,
									"Error",
									"Premium Break-In. Cannnot Calculate Premium. Please contact customer care.");
					flag1 = false;
					clearPremiumCalculationValue();
				}
			} else {
				// Out of range shows the allowed limits and hides any previous premium.
				AppHelper.showCustomDialog(context, "Error",
						"IDV should be in the range of " + min_percent + " to "
								+ max_percent);
				clearPremiumCalculationValue();
			}

		}
		if (!txt_body_idvPercentage.getText().toString().isEmpty()) {
			double IDVField = Double.parseDouble(txt_body_idvPercentage
					.getText().toString());
			double min10Percent = Double.parseDouble(all_idv_value[2]);
			double percent = Double.parseDouble(all_idv_value[2]) / 10;
			double percent25 = 0;
			if(txt_vehicle_class_Spinner.getText().toString().contains( "C1B")){
				percent25 = Double.parseDouble(all_idv_value[2]) / 2;
			}else{
				percent25 = Double.parseDouble(all_idv_value[2]) / 5;
			}
			double min_percent = min10Percent - percent;
			double max_percent = min10Percent + percent25;

			if (IDVField >= min_percent && IDVField <= max_percent) {
				flag = true;
				if (IDVField >= 10000000) {
					AppHelper
							.showCustomDialog(
									context,
									"Error",
									"Premium Break-In. Cannnot Calculate Premium. Please contact customer care.");
					flag = false;
					clearPremiumCalculationValue();
				}
			} else {
				AppHelper.showCustomDialog(context, "Error",
						"IDV should be in the range of " + min_percent + " to "
								+ max_percent);
				clearPremiumCalculationValue();
			}
		}

		// Both fields must pass; the stored IDV is chassis plus body, e.g. 210000.00 and 90000.00
		// give 300000.0.
		if (flag && flag1) {

			motorPremiumRates.setIdv((Double.parseDouble(txt_idvPercentage
					.getText().toString()) + Double
					.parseDouble(txt_body_idvPercentage.getText().toString())));
			premiumCalculation.setVehicleIDV1((Double
					.parseDouble(txt_idvPercentage.getText().toString()) + Double
					.parseDouble(txt_body_idvPercentage.getText().toString())));
			flag2 = true;
		}

		return flag2;
	}

	/**
	 * Validates the extra inputs of the towing and EMI covers when ticked, then re-runs the range
	 * checks on the accessory and kit fields; it returns false only for the towing or EMI
	 * problems.
	 */
	private boolean validateSumInsured() {

		if (check8.isChecked()) {
			// The first word of the class description picks the towing range below.
			String vehicleclass[] = txt_vehicle_class_Spinner.getText()
					.toString().split(" ");
			if (txt_additional_towing_SI.getText().length() < 1) {
				AppHelper.showCustomDialog(context, "Error",
						"Additional Towing SI value cannot be Blank ");
				flag = false;
				return false;
			} else if (Integer
					.parseInt(txt_additional_towing_SI.getText().toString()) % 1000 != 0) {
				// The sum insured must be a multiple of 1000.
				AppHelper
						.showCustomDialog(context, "Error",
								"Additional Towing SI value should be in multiple of 1000 & greater than 1000");
				flag = false;
				return false;
			} else if (spinner_km.getSelectedItem().equals("")) {
				AppHelper.showCustomDialog(context, "Error",
						"KM. cannot be Blank");
				flag = false;
				return false;
			} else if (vehicleclass[0].equals("A1")
					|| vehicleclass[0].equals("A2")) {
				// Classes starting A1 or A2 need 5000 to 50000 and A3 or A4 need 1000 to 5000; any
				// other class only needs the multiple-of-1000 rule.
				if (Integer
						.parseInt(txt_additional_towing_SI.getText().toString()) < 5000
						|| Integer.parseInt(txt_additional_towing_SI.getText()
								.toString()) > 50000) {
					AppHelper
							.showCustomDialog(
									context,
									"Error",
									"Additional Towing SI value should be greater than 5000 & less than 50000 for A1 and A2 Class");
					flag = false;
					return false;
				}
			} else if (vehicleclass[0].equals("A3")
					|| vehicleclass[0].equals("A4")) {
				if (Integer
						.parseInt(txt_additional_towing_SI.getText().toString()) < 1000
						|| Integer.parseInt(txt_additional_towing_SI.getText()
								.toString()) > 5000) {
					AppHelper
							.showCustomDialog(
									context,
									"Error",
									"Additional Towing SI value should be greater than 1000 & less than 5000 for A3 and A4 Class");
					flag = false;
					return false;
				}
			}
		}

		// EMI protection needs an instalment choice other than the blank item and a value of at
		// least 100.
		if (check7.isChecked()) {
			if (txt_no_of_emi.getSelectedItem().equals("")) {
				AppHelper.showCustomDialog(context, "Error",
						"No. Of Installment cannot be Blank");
				flag = false;
				return false;
			} else if (txt_emi_val.getText().length() < 1) {
				AppHelper.showCustomDialog(context, "Error",
						"EMI Value cannot be Empty");
				flag = false;
				return false;
			} else if (Integer.parseInt(txt_emi_val.getText().toString()) < 100) {
				AppHelper.showCustomDialog(context, "Error",
						"Value should be greater than 100");
				flag = false;
				return false;
			}
		}

		// Their results do not affect the return value; an out-of-range entry is cleared by
		// showCapping, so the request then treats it as absent.
		showCapping(nonElectricalAccessories.getText().toString(),
				"Non Electrical accessories should be between 10000 to 25000",
				10000, 25000, nonElectricalAccessories);

		showCapping(electricalAccessories.getText().toString(),
				"Electrical accessories should be between 10000 to 25000",
				10000, 25000, electricalAccessories);

		showCapping(extenalLPGValue.getText().toString(),
				"External CNG/LPG should be between 15000 to 60000", 15000,
				60000, extenalLPGValue);

		return true;
	}

	/**
	 * Shown when a reply says not authorized; AppHelper.showDialogAndExit handles the exit.
	 */
	public void finishActivity() {

		AppHelper.showDialogAndExit(context, "Authentication Failed",
				"Token Authentication Failed, Please close the app and reopen");

	}

	/**
	 * Reads the price and capacity row for the chosen vehicle, fills cc, seating, fuel, price and
	 * capacity in both models and recomputes the IDV. The caller passes the vehicle model first
	 * and the variant second, and the query receives the second argument before the first.
	 */
	protected void getDataBasedOnMakeModelVariant(String make, String model) {
		lblCC.setText("Cubic \nCapacity :");
		Cursor c = null;
		String KW = null;
		c = mDbHelper
		.getMiscellaneousDataBasedOnMakeModelVarient_Commercial(
				txt_vehicle_class_Spinner
						.getText().toString(), "",
				model, make, priceGroup);
		String chassis = "";
		String body = "";
		String GVW = "";
		String carrying = "";
		// Only the first row is read; with no row the fields keep their earlier values.
		if (c.moveToFirst()) {
			cubicCap = c.getString(c
					.getColumnIndexOrThrow("CUBICCAPACITY"));
			seatingCap = c.getString(c
					.getColumnIndex("SEATINGCAPACITY"));
			vehicleSegment = c.getString(c
					.getColumnIndexOrThrow("TXT_SEGMENTTYPE"));
			fuelType = c.getString(c
					.getColumnIndexOrThrow("TXT_FUEL"));
			KW = c.getString(c
					.getColumnIndexOrThrow("KW"));
			
			// A missing kW value is treated as 0.
			if ((KW == null) || (KW.isEmpty())){
				KW = "0";
			}

			// The local named GVW holds the seating capacity and feeds premiumCalculation's
			// passenger capacity; the carrying capacity feeds motorPremiumRates.
			GVW = c.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY"));
			carrying =  c.getString(c.getColumnIndexOrThrow("CARRYINGCAPACITY"));
			
			// The first of South, North, East or West found in the price group picks the price
			// columns; a group with none of them leaves exShowRoomPrice from the previous vehicle
			// and the chassis and body prices empty.
			if(priceGroup.contains("South")){
				exShowRoomPrice = c.getString(c.getColumnIndexOrThrow("EXSHOWROOMPRICE_SOUTH"));
				chassis = c.getString(c.getColumnIndexOrThrow("CHASSIS_PRICE_SOUTH"));
				body = c.getString(c.getColumnIndexOrThrow("BODY_PRICE_SOUTH"));
			}else if(priceGroup.contains("North")){
				exShowRoomPrice = c.getString(c.getColumnIndexOrThrow("EXSHOWROOMPRICE_NORTH"));
				chassis = c.getString(c.getColumnIndexOrThrow("CHASSIS_PRICE_NORTH"));
				body = c.getString(c.getColumnIndexOrThrow("BODY_PRICE_NORTH"));
			}else if(priceGroup.contains("East")){	
				exShowRoomPrice = c.getString(c.getColumnIndexOrThrow("EXSHOWROOMPRICE_EAST"));
				chassis = c.getString(c.getColumnIndexOrThrow("CHASSIS_PRICE_EAST"));
				body = c.getString(c.getColumnIndexOrThrow("BODY_PRICE_EAST"));	
			}else if(priceGroup.contains("West")){
				exShowRoomPrice = c.getString(c.getColumnIndexOrThrow("EXSHOWROOMPRICE_WEST"));
				chassis = c.getString(c.getColumnIndexOrThrow("CHASSIS_PRICE_WEST"));
				body = c.getString(c.getColumnIndexOrThrow("BODY_PRICE_WEST"));
			}
			
			Log.e("exShowRoomPrice",exShowRoomPrice);
		}
		c.close();
		
		txt_cc.setText(cubicCap);		
		txt_sc.setText(seatingCap);
	
		// GVW
		motorPremiumRates.setGvw(Double.parseDouble(txt_sc.getText().toString()));
		motorPremiumRates.setCc(Integer.parseInt(cubicCap));
		premiumCalculation.setCc(cubicCap);
		
		motorPremiumRates.setSegment(vehicleSegment);
		Log.d("Feul Type = ", fuelType);
		motorPremiumRates.setFuel(fuelType);
		
		motorPremiumRates.set_body_idv(body);
		motorPremiumRates.set_chassis_idv(chassis);
		
		premiumCalculation.setPassengerCarryingCapacity(Integer.parseInt(GVW));
		motorPremiumRates.setPassengerCarryingCapacity(Integer.parseInt(carrying));
	
		// For C2 PCV 4 Wheeler classes the licensed capacity starts at the carrying capacity and
		// the extra field shows the difference, e.g. seating 40 and carrying 37 gives 3.
		if(txt_vehicle_class_Spinner.getText().toString().contains("C2 PCV 4 Wheeler")){
			txt_lcc.setText(String.valueOf(motorPremiumRates.getPassengerCarryingCapacity()));
			txt_number_extra.setText(String.valueOf(premiumCalculation.getPassengerCarryingCapacity() - motorPremiumRates.getPassengerCarryingCapacity()));
		}
		
		// Battery vehicles show kW in the cc field; CNG and LPG vehicles have an inbuilt kit, so
		// the external kit entry is disabled; other fuels reset kW to 0 and allow an external kit.
		if(fuelType.equalsIgnoreCase("Battery")){
			motorPremiumRates.setKW(KW);
			premiumCalculation.setKW(KW);
			txt_cc.setText(KW);
			lblCC.setText("\nKW :");
		}
		else if(fuelType.equalsIgnoreCase("CNG") || fuelType.equalsIgnoreCase("LPG") ){
			extenalLPGValue.setEnabled(false);
			txtExtenalLPGValue.setEnabled(false);
			premiumCalculation.setBiFuelKitInbuilt("Y");
		}else{
			extenalLPGValue.setEnabled(true);	
			txtExtenalLPGValue.setEnabled(true);
			premiumCalculation.setBiFuelKitInbuilt("N");
			motorPremiumRates.setKW("0");
			premiumCalculation.setKW("0");
		}
		
		// getIDV fills all_idv_value, and the body seek bar is enabled only when the depreciated
		// body price is above zero.
		getIDV();
		seekbar_idv.setEnabled(true);
		if (all_idv_value != null && Double.valueOf(all_idv_value[2]) > 0) {
			seekbar_body_idv.setEnabled(true);
			txt_body_idvPercentage.setEnabled(true);
		}else{
			seekbar_body_idv.setEnabled(false);
			txt_body_idvPercentage.setEnabled(false);
		}
	}


    /**
     * Needed so onCreateOptionsMenu is called and the reset item appears.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.filter, menu);
    }

    /**
     * Central click handler for every widget registered in onCreateView; most branches end by
     * hiding any shown premium.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.legalLiabilitytopaidDriver: {

                // showPopUpDialog resets the field to Yes before the picker opens.
                showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
                txtPopupBuilder.show();
                clearPremiumCalculationValue();

            }


            break;
            // The expiry date can be chosen from today up to 60 days ahead; the minimum is an hour
            // back so today itself stays selectable.
            case R.id.existingPolicyExpiryDate: {

                calender = Calendar.getInstance();
                mYear = calender.get(Calendar.YEAR);
                mMonth = calender.get(Calendar.MONTH);
                mDay = calender.get(Calendar.DATE);

                // Launch Date Picker Dialog

                if (Build.VERSION.SDK_INT == 24) {
                    // API level 24 uses FixedDatePickerDialog with the themed context; other
                    // levels use the Holo light dialog style.
                    datePickerDialog = new FixedDatePickerDialog(themedContext, new ExpiryDateListener(), mYear, mMonth, mDay);
                } else {
                    datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new ExpiryDateListener(), mYear, mMonth, mDay);
                }


                Calendar mincal = Calendar.getInstance();
                mincal.add(Calendar.HOUR, -1);


                Calendar newCalendar = Calendar.getInstance();
                newCalendar.add(Calendar.DATE, 60);


                datePickerDialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());


                datePickerDialog.show();
            }

            break;
            case R.id.showRegDate: {
                calender = Calendar.getInstance();
                mYear = calender.get(Calendar.YEAR);
                mMonth = calender.get(Calendar.MONTH);
                mDay = calender.get(Calendar.DATE);

                // Launch Date Picker Dialog

                if (Build.VERSION.SDK_INT == 24) {
                    datePickerDialog = new FixedDatePickerDialog(themedContext, new RegDateSetListener(), mYear, mMonth, mDay);
                } else {
                    datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new RegDateSetListener(), mYear, mMonth, mDay);
                }


                // For a new policy minimum and maximum are the same moment, so only today can be
                // chosen; for a renewal the latest date allowed is six months back.
                if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {

                    Calendar mincal = Calendar.getInstance();
                    mincal.add(Calendar.HOUR, -1);

                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(mincal.getTimeInMillis());
                } else {
                    Calendar mincal = Calendar.getInstance();
                    mincal.add(Calendar.MONTH, -6);
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.getDatePicker().setMaxDate(mincal.getTimeInMillis());
                }

                datePickerDialog.show();

                // show does not block, so these resets happen as the picker opens, before a date
                // is picked.
                resetCheckBoxes();
                clearPremiumCalculationValue();
            }

            break;
            case R.id.additionalDetailsTitle: {

                // Toggles the additional-details section; opening it scrolls to the bottom after
                // layout and hides any premium.
                if (additionalDetailsLayout.isShown()) {
                    slide_up(additionalDetailsLayout);
                    additionalDetailsLayout.setVisibility(View.GONE);
                    txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
                } else {
                    additionalDetailsLayout.setVisibility(View.VISIBLE);
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                    slide_down(additionalDetailsLayout);
                    txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);
                    clearPremiumCalculationValue();
                }

            }

            break;
            case R.id.txtSelectOwnerDriver: {

                showPopUpDialog(paToOwnerDriver, txtSelectOwnerDriver);
                txtPopupBuilder.show();
            }

            break;
            case R.id.txtSelectPaidDriver: {

                showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);
                txtPopupBuilder.show();
                clearPremiumCalculationValue();
            }

            break;
            case R.id.regCitySpinner: {
                // The city list depends on the vehicle class, so nothing happens until a class is
                // chosen; opening the list empties the vehicle and IDV fields that depend on the
                // city.
                if (!(txt_vehicle_class_Spinner.getText().toString().isEmpty())) {

                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.readCityMaster(txt_vehicle_class_Spinner.getText().toString()),
                            "Choose Registration City", "TXT_RTO_LOCATION_CODE");

                    //Set Empty
                    txt_vehicle_list_Spinner.setText("");
                    txt_sc.setText("");
                    txt_cc.setText("");
                    txt_idvPercentage.setText("");
                    txt_body_idvPercentage.setText("");
                    total_idvPercentage.setText("");
                    expandCollapseAddOnCoverView();

                }

            }

            break;
            case R.id.vehicle_class_Spinner: {
                // Vehicle classes come from the PUBLIC CARRYING category; opening this list clears
                // everything chosen after the class and enables the segment field.
                showSearchDialog(PassengerCarryingFragment.this.getActivity(), mDbHelper.getCommercialVehicleClass("PUBLIC CARRYING"), "Choose Vehicle Class", "VEHICLECLASSDESC");
                //Set Empty
                txt_regCitySpinner.setText("");
                txt_vehicle_segment_Spinner.setText("");
                txt_vehicle_list_Spinner.setText("");

                txt_sc.setText("");
                txt_cc.setText("");
                txt_idvPercentage.setText("");
                txt_body_idvPercentage.setText("");
                total_idvPercentage.setText("");
                expandCollapseAddOnCoverView();

                layout_license_capacity.setVisibility(View.GONE);
                layout_bus_type.setVisibility(View.GONE);
                txt_vehicle_segment_Spinner.setEnabled(true);
            }
            break;


            case R.id.vehicle_segment_Spinner: {
                // When the bus type row is visible the variant list is filtered by the chosen bus
                // type, otherwise by an empty bus type.
                if (spinner_bus_type.isShown()) {

                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.getCommercialPCVehiclevarient(txt_vehicle_class_Spinner.getText().toString(), spinner_bus_type.getSelectedItem().toString()), "Choose Vehicle Variant", "TXT_SEGMENTTYPE");
                } else {
                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.getCommercialPCVehiclevarient(txt_vehicle_class_Spinner.getText().toString(), ""), "Choose Vehicle Variant", "TXT_SEGMENTTYPE");
                }

                // The bus type is stored now, whatever the spinner shows, including its hint.
                motorPremiumRates.setBusType(spinner_bus_type.getSelectedItem().toString());

                //Set Empty
                txt_vehicle_list_Spinner.setText("");

                txt_sc.setText("");
                txt_cc.setText("");
                txt_idvPercentage.setText("");
                txt_body_idvPercentage.setText("");
                total_idvPercentage.setText("");
                expandCollapseAddOnCoverView();
                txt_vehicle_list_Spinner.setEnabled(true);

            }

            break;


            case R.id.vehicle_list_Spinner: {

                // Vehicle search needs the price group of a chosen city.
                if (priceGroup != null) {

                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.getCommercialPCVVehicleListSearch(txt_vehicle_class_Spinner.getText().toString(), "", txt_vehicle_segment_Spinner.getText().toString(), priceGroup), "SEARCH VEHICLE", "search_vehicle_list");

                    //Set Empty
                    txt_cc.setText("");
                    txt_cc.setText("");
                    txt_idvPercentage.setText("");
                    txt_body_idvPercentage.setText("");
                    total_idvPercentage.setText("");
                    expandCollapseAddOnCoverView();
                } else {
                    AppHelper
                            .showCustomDialog(
                                    context,
                                    "Error",
                                    "Please Select the City");
                }
            }

            break;
            case R.id.ncbSpinner: {

                showPopUpDialog(ncbList, txt_ncbSpinner);
                txtPopupBuilder.show();
                clearPremiumCalculationValue();
                expandCollapseAddOnCoverView();

            }

            break;
            case R.id.addOnCoverTitleCollapisble: {

                // Relaxes StrictMode's thread policy for this thread before the network work
                // starts.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // Only a complete form with valid IDVs fetches add-on covers; the boxes are reset
                // first so the reply decides which are offered.
                if (validateFields() && validateIDV()) {
                    resetCheckBoxes();
                    if (AppHelper.isNetworkAvailable(context)) {
                        new AddOnCoverTask().execute();
                    } else {
                        AppHelper.showCustomDialog(
                                context,
                                "Error",
                                "Please check your network connection.");
                    }
                }
                // Any shown premium is hidden whatever happened above.
                clearPremiumCalculationValue();


            }

            break;
            case R.id.txtCalculatePremium: {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);


                // Declining owner-driver PA needs at least one reason ticked; otherwise both
                // reasons are cleared in the model.
                if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("no")) {
                    if (checkAlreadyInsured.isChecked() || checkNotValidLicense.isChecked()) {
                        motorPremiumRates.setCheckAlreadyInsured(checkAlreadyInsured.isChecked());
                        motorPremiumRates.setCheckNotValidLicense(checkNotValidLicense.isChecked());
                    } else {
                        AppHelper
                                .showCustomDialog(
                                        context,
                                        "",
                                        "Select at least 1 check box in case you have selected PA to Owner Driver to NO");
                        return;
                    }
                } else {
                    motorPremiumRates.setCheckAlreadyInsured(false);
                    motorPremiumRates.setCheckNotValidLicense(false);
                }

                // Checks run in order and stop at the first failure, each showing its own message.
                if (validateFields() && validateSumInsured() && validateIDV()) {
                    // For C2 PCV 4 Wheeler the licensed capacity may not exceed the seating figure
                    // stored in premiumCalculation.
                    if (txt_vehicle_class_Spinner.getText().toString().contains("C2 PCV 4 Wheeler") && Integer.parseInt(txt_lcc.getText().toString()) > premiumCalculation.getPassengerCarryingCapacity()) {
                        AppHelper.showAlertDialog(context, "License Carrying Capacity should be lesser or equal to " +
                                "Passenger Carrying Capacity(" + motorPremiumRates.getPassengerCarryingCapacity() + ")");
                        return;
                    }
                    if (AppHelper.isNetworkAvailable(context)) {
                        int no_of_fare_passenger = 0, no_non_fare_passenger;
                        // Both passenger counts must not exceed the carrying capacity; an empty
                        // field counts as 0.
                        if (!(txt_imt_37.getText().toString().isEmpty())) {
                            no_of_fare_passenger = Integer.parseInt(txt_imt_37.getText().toString());
                        }
                        if (!(txt_imt_38.getText().toString().isEmpty())) {
                            no_non_fare_passenger = Integer.parseInt(txt_imt_38.getText().toString());
                        } else {
                            no_non_fare_passenger = 0;
                        }
                        if (no_of_fare_passenger <= motorPremiumRates.getPassengerCarryingCapacity() && no_non_fare_passenger <= motorPremiumRates.getPassengerCarryingCapacity()) {
                            double vehicleAge = 0;
                            try {
                                // If the dates cannot be parsed the age stored by init is used
                                // instead.
                                vehicleAge = getVehicleAge();
                            } catch (ParseException e) {
                                vehicleAge = motorPremiumRates.getVehicleAge();
                                e.printStackTrace();
                            }
                            // Vehicles older than 14.99 years are refused before any request is
                            // made.
                            if (vehicleAge > 14.99) {
                                AppHelper.showAlertDialog(context, "Vehicle Age should not be greater than 15 years");
                                return;
                            }
                            new PremiumCalculationTask().execute();
                        } else {
                            AppHelper.showAlertDialog(context, "No. Of Fare and Non-Fare Passenger should be lesser than " +
                                    "Passenger Carrying Capacity(" + motorPremiumRates.getPassengerCarryingCapacity() + ")");
                            return;
                        }


                    } else {
                        AppHelper
                                .showCustomDialog(
                                        context,
                                        "Error",
                                        "Please check your network connection.");

                    }
                }
            }


            break;

            case R.id.info: {
                // Toggles the premium breakdown table, scrolling down once it is shown.
                if (premium_table_layout.isShown()) {
                    slide_up(premium_table_layout);
                    premium_table_layout.setVisibility(View.GONE);
                } else {
                    premium_table_layout.setVisibility(View.VISIBLE);
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                    slide_down(premium_table_layout);

                }
            }

            break;
            case R.id.shareButton: {
                sendQuoteDialog();

            }

            break;
            // Constructs ValtaDorGenerator with the three model objects, true and the reference
            // code; nothing else happens on this click.
            case R.id.view_pdf:
                new ValtaDorGenerator(context, motorPremiumRates, premiumCalculation,
                        premiumCalculationResponse, true, txt_referenceCode.getText().toString());
                break;


        }
    }

    // Returns the ex-showroom, chassis and body prices reduced by the given depreciation percentage.
    String[] getDepricationValueBasedOnAge(double age, double depricationvalueofvehicle) {

        // Applies the depreciation percentage to the ex-showroom, chassis and body prices, rounds
        // each with math and returns them as strings in that order, also keeping them in the
        // after-depreciation fields. With 40%, prices of 500000, 350000 and 150000 become 300000,
        // 210000 and 90000.
        String depreciationValues[] = new String[]{"", "", ""};

        // The age argument takes no part in the calculation; only the percentage does.
        double exshowroom = Double.parseDouble(exShowRoomPrice) - ((Double.parseDouble(exShowRoomPrice)) * (depricationvalueofvehicle / 100));

        exShowRoomPriceAfterDep = String.valueOf(math(exshowroom));
        Log.e("exShowRoomPriceAfterDep", exShowRoomPriceAfterDep);
        depreciationValues[0] = exShowRoomPriceAfterDep;

        double chassisPriceAfterDep = Double.parseDouble(motorPremiumRates.get_chassis_idv()) - ((Double.parseDouble(motorPremiumRates.get_chassis_idv())) * (depricationvalueofvehicle / 100));
        exShowRoom_chassisPriceAfterDep = String.valueOf(math(chassisPriceAfterDep));
        Log.e("chassisPriceAfterDep", exShowRoom_chassisPriceAfterDep);
        depreciationValues[1] = exShowRoom_chassisPriceAfterDep;
        double bodyPriceAfterDep = Double.parseDouble(motorPremiumRates.get_body_idv()) - ((Double.parseDouble(motorPremiumRates.get_body_idv())) * (depricationvalueofvehicle / 100));
        exShowRoom_bodyPriceAfterDep = String.valueOf(math(bodyPriceAfterDep));
        Log.e("bodyPriceAfterDep", exShowRoom_bodyPriceAfterDep);
        depreciationValues[2] = exShowRoom_bodyPriceAfterDep;

        return depreciationValues;

    }


    class RegDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // Writes the date without zero padding, which fires VehicleDetailsWatcher2;
            // monthOfYear is zero-based, hence the +1.
            txt_showRegDate.setText(String.valueOf(dayOfMonth) + "/"
                    + (monthOfYear + 1) + "/" + year);

            show_ncb_spinner();

        }

    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Builds the screen: looks up every widget, sets starting visibility and defaults, wires
		// listeners and watchers, and prepares the three model objects the requests are built
		// from.
		View view = inflater.inflate(R.layout.passenger_carrying, container,
				false);
		// context and sharedPref must be set before any helper below runs.
		sharedPref = getActivity().getSharedPreferences("tokendetails",Context.MODE_PRIVATE);
		context = getActivity();

		if (Build.VERSION.SDK_INT == 24) {
			themedContext = new ContextThemeWrapper(getContext(),
					android.R.style.Theme_Holo_Light_Dialog);
		}

		// Opening this screen resets the back-press counters of the other quote screens.
		MainActivity.backPressCountGoodsCarrying = 0;
		MainActivity.backPressCountMiscD = 0;
		MainActivity.backPressPrivateCar = 0;

		// createDatabase prepares the local database before any lookup.
		mDbHelper = new DataBaseAdapter(context);
		mDbHelper.createDatabase();

		motorPremiumRates = new MotorPremiumRates();
		premiumCalculation = new PremiumCalculation();
		premiumCalculationResponse = new PremiumCalculationResponse();

		// Every quote from this screen is for passenger-carrying vehicles.
		motorPremiumRates.setVehicleType("Passenger Carrying");

		ncbList = getResources().getStringArray(R.array.ncbpercentageArray);

		addOnCoverLayout = (LinearLayout) view
				.findViewById(R.id.addOnCoverLayout);
		addOnCoverLayout.setVisibility(LinearLayout.GONE);

		additionalDetailsLayout = (LinearLayout) view
				.findViewById(R.id.additionalDetailsLayout);
		additionalDetailsLayout.setVisibility(LinearLayout.GONE);

		loadingDiscountLayout = (LinearLayout) view
				.findViewById(R.id.loadingDiscountLayout);
		loadingDiscountLayout.setVisibility(LinearLayout.GONE);

		rolloverAdditionalContentLayout = (LinearLayout) view
				.findViewById(R.id.rolloverAdditionalContentLayout);
		rolloverAdditionalContentLayout.setVisibility(LinearLayout.GONE);

		premiumCalculationContentLayout = (LinearLayout) view
				.findViewById(R.id.premiumCalculationContentLayout);
		premiumCalculationContentLayout.setVisibility(LinearLayout.GONE);

		keyLossLayout = (LinearLayout) view.findViewById(R.id.keyLossLayout);

		gapValueLayout = (LinearLayout) view.findViewById(R.id.gapValueLayout);

		policydatelayout = (LinearLayout) view.findViewById(R.id.policydatelayout);
		policydatelayout.setVisibility(LinearLayout.GONE);

		layout_emi = (LinearLayout) view.findViewById(R.id.layout_emi);

		layout_additional_cover = (LinearLayout) view.findViewById(R.id.layout_additional_cover);

		premium_table_layout = (TableLayout) view.findViewById(R.id.premium_table_layout);
		premium_table_layout.setVisibility(View.GONE);

		layout_license_capacity = (LinearLayout) view.findViewById(R.id.layout_license_capacity);
		layout_bus_type = (LinearLayout) view.findViewById(R.id.layout_bus_type);

		layoutPAOwnerDriver = (LinearLayout) view
				.findViewById(R.id.layoutPAOwnerDriver);
		layoutPAOwnerDriverCheckBox = (LinearLayout) view
				.findViewById(R.id.layoutPAOwnerDriverCheckBox);
		txtSelectOwnerDriver = (TextView) view
				.findViewById(R.id.txtSelectOwnerDriver);
		tenureToOwnerDriver = (TextView) view
				.findViewById(R.id.tenureToOwnerDriver);
		// scrollview
		scrollview = (ScrollView) view.findViewById(R.id.scroll_view);

		// Spinner
		spinner_business = (Spinner) view.findViewById(R.id.businessSpinner);
		spinner_customer = (Spinner) view.findViewById(R.id.customerSpinner);
		spinner_claimOnLastYearPolicy = (Spinner) view
				.findViewById(R.id.claimOnLastYearPolicySpinner);
		spinner_bus_type = (Spinner) view
				.findViewById(R.id.bus_type);
		txt_no_of_emi = (Spinner) view
				.findViewById(R.id.txt_no_of_emi);
		spinner_km = (Spinner) view
				.findViewById(R.id.spinner_km);

		// Custom Spinner
		txt_regCitySpinner = (TextView) view
				.findViewById(R.id.regCitySpinner);
		txt_regCitySpinner.setOnTouchListener(this);

		txt_showRegDate = (TextView) view.findViewById(R.id.showRegDate);
		txt_vehicle_class_Spinner = (TextView) view
				.findViewById(R.id.vehicle_class_Spinner);
		txt_vehicle_segment_Spinner = (TextView) view
				.findViewById(R.id.vehicle_segment_Spinner);
		// Segment and vehicle choosers stay disabled until the choice before them is made.
		txt_vehicle_segment_Spinner.setEnabled(false);
		txt_vehicle_list_Spinner = (TextView) view
				.findViewById(R.id.vehicle_list_Spinner);
		txt_vehicle_list_Spinner.setEnabled(false);
		txt_cc = (TextView) view.findViewById(R.id.cc);
		lblCC =  (TextView) view.findViewById(R.id.lblcc);
		txt_sc = (TextView) view.findViewById(R.id.sc);
		txt_ncbSpinner = (TextView) view.findViewById(R.id.ncbSpinner);
		txt_ncbSpinner.setVisibility(LinearLayout.GONE);
		txt_addOnCoverTitleCollapisble = (TextView) view
				.findViewById(R.id.addOnCoverTitleCollapisble);
		txt_KeyLossSumInsured = (TextView) view
				.findViewById(R.id.txtKeyLossSumInsured);

		txt_CalculatePremium = (TextView) view
				.findViewById(R.id.txtCalculatePremium);
		txt_view_pdf = (TextView) view.findViewById(R.id.view_pdf);
		txt_view_pdf.setVisibility(View.GONE);

		txtLigalLibilityToPaidDriver = (TextView) view
				.findViewById(R.id.legalLiabilitytopaidDriver);
		txtSelectPaidDriver = (TextView) view
				.findViewById(R.id.txtSelectPaidDriver);

		txt_FinalPremiumInculdingServiceTax = (TextView) view
				.findViewById(R.id.txtFinalPremiumInculdingServiceTax);
		txt_OdPremium = (TextView) view.findViewById(R.id.txtOdPremium);
		txt_AddOnCoverPremium = (TextView) view
				.findViewById(R.id.txtAddOnCoverPremium);
		txt_TotalLiabilityPremium = (TextView) view
				.findViewById(R.id.txtTotalLiabilityPremium);
		txt_NetPremium = (TextView) view.findViewById(R.id.txtNetPremium);
		txt_ServiceTax = (TextView) view.findViewById(R.id.txtServiceTax);
		txt_TotalPremium = (TextView) view.findViewById(R.id.txtTotalPremium);

		txt_header_callus = (TextView) view.findViewById(R.id.header_callus);
		txtIDV = (TextView) view.findViewById(R.id.txtIDV);
		txt_tax_title = (TextView) view.findViewById(R.id.txt_tax_title);
		txtloadingDiscountRange = (TextView) view
				.findViewById(R.id.txtloadingDiscountRange);
		txt_additionalDetailsTitle = (TextView) view
				.findViewById(R.id.additionalDetailsTitle);
		txtExtenalLPGValue = (TextView) view
				.findViewById(R.id.lablextenalLPGValue);

		nonElectricalAccessories = (EditText) view
				.findViewById(R.id.nonElectricalAccessoriesEdittext);
		electricalAccessories = (EditText) view
				.findViewById(R.id.electricalAccessoriesEdittext);
		extenalLPGValue = (EditText) view.findViewById(R.id.extenalLPGValue);

		txt_number_extra = (EditText) view.findViewById(R.id.txt_number_extra);
		txt_lcc = (EditText) view.findViewById(R.id.txt_lcc);
		label_NCBPercentage = (TextView) view
				.findViewById(R.id.labelNCBPercentage);
		label_NCBPercentage.setVisibility(TextView.GONE);
		seekbar_idv = (SeekBar) view.findViewById(R.id.idvSeekbar);
		seekbar_idv.setEnabled(false);

		seekbar_body_idv = (SeekBar) view.findViewById(R.id.body_idvSeekbar);
		seekbar_body_idv.setEnabled(false);

		txt_referenceCode = (EditText) view.findViewById(R.id.referenceCode);
		txt_idvPercentage = (EditText) view.findViewById(R.id.idvPercentage);
		txt_body_idvPercentage = (EditText) view.findViewById(R.id.body_idvPercentage);
		total_idvPercentage = (TextView) view.findViewById(R.id.total_idvPercentage);

		txt_existingPolicyExpiryDate = (EditText) view
				.findViewById(R.id.existingPolicyExpiryDate);
		txt_currentRenewalDate = (EditText) view
				.findViewById(R.id.currentRenewalDate);
		txt_loadingdiscount = (EditText) view
				.findViewById(R.id.txt_loadingdiscount);
		txt_imt_37 = (EditText) view
				.findViewById(R.id.txt_imt_37);
		txt_imt_38 = (EditText) view
				.findViewById(R.id.txt_imt_38);
		txt_emi_val = (EditText) view.findViewById(R.id.txt_emi_val);
		txt_additional_towing_SI = (EditText) view.findViewById(R.id.txt_additional_towing_SI);

		check1 = (CheckBox) view.findViewById(R.id.check1);
		check2 = (CheckBox) view.findViewById(R.id.check2);
		check3 = (CheckBox) view.findViewById(R.id.check3);
		check4 = (CheckBox) view.findViewById(R.id.check4);
		check5 = (CheckBox) view.findViewById(R.id.check5);
		check6 = (CheckBox) view.findViewById(R.id.check6);
		check7 = (CheckBox) view.findViewById(R.id.check7);
		check8 = (CheckBox) view.findViewById(R.id.check8);

		check_imt23 = (CheckBox) view.findViewById(R.id.check_imt23);
		// IMT 23 starts ticked.
		check_imt23.setChecked(true);

		check_imt34 = (CheckBox) view.findViewById(R.id.check_imt34);

		check_tppd = (CheckBox) view.findViewById(R.id.check_tppd);

		checkNotValidLicense = (CheckBox) view
				.findViewById(R.id.checkNotValidLicense);
		checkAlreadyInsured = (CheckBox) view
				.findViewById(R.id.checkAlreadyInsured);
		shareButton = (ImageView) view.findViewById(R.id.shareButton);
		infoButton = (ImageView) view.findViewById(R.id.info);

		/*
		 * Custom Event
		 */
		txt_header_callus.setOnClickListener(this);
		txt_regCitySpinner.setOnClickListener(this);

		txt_regCitySpinner.setOnClickListener(this);
		txt_showRegDate.setOnClickListener(this);
		txt_vehicle_class_Spinner.setOnClickListener(this);
		txt_vehicle_segment_Spinner.setOnClickListener(this);
		txt_vehicle_list_Spinner.setOnClickListener(this);
		txt_ncbSpinner.setOnClickListener(this);
		txt_existingPolicyExpiryDate.setOnClickListener(this);
		txt_currentRenewalDate.setOnClickListener(this);

		txt_addOnCoverTitleCollapisble.setOnClickListener(this);
		txtLigalLibilityToPaidDriver.setOnClickListener(this);
		txtSelectPaidDriver.setOnClickListener(this);

		txt_CalculatePremium.setOnClickListener(this);
		txt_view_pdf.setOnClickListener(this);
		txt_additionalDetailsTitle.setOnClickListener(this);

		shareButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		txtSelectOwnerDriver.setOnClickListener(this);

		// A change of expiry date recomputes the IDV once class, city, registration and renewal
		// dates are all filled.
		txt_existingPolicyExpiryDate
				.addTextChangedListener(new VehicleDetailsWatcher());

		// Reset Premium
		nonElectricalAccessories.addTextChangedListener(new PremiumResetWatcher());
		// Editing accessory or kit values hides any shown premium.
		electricalAccessories.addTextChangedListener(new PremiumResetWatcher());
		extenalLPGValue.addTextChangedListener(new PremiumResetWatcher());

		// Editing either IDV hides the premium and collapses the add-on section, which must then
		// be fetched again.
		txt_idvPercentage.addTextChangedListener(new ResetAndExpandWatcher());
		txt_body_idvPercentage.addTextChangedListener(new ResetAndExpandWatcher());

		txt_number_extra.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only a hardware Enter key-down event triggers the update, e.g. carrying 37 and 3
				// extra persons give 34; editor actions without a key event are ignored and
				// non-numeric text leaves the field unchanged.
				if (event != null && event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					try {
						// remaining capacity is the passenger capacity less the extra persons entered
						int remaining = Integer.valueOf(motorPremiumRates.getPassengerCarryingCapacity())
								- Integer.valueOf(txt_number_extra.getText().toString());
						txt_lcc.setText(String.valueOf(remaining));
					} catch (NumberFormatException e) {
						return false;
					}
					return true;
				}
				return false;
			}
		});

		nonElectricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
				{
					// The range check runs a second after focus leaves the field.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showCapping(nonElectricalAccessories.getText().toString(),"Non Electrical accessories should be between 10000 to 25000",10000,25000,nonElectricalAccessories);
						}
					}, 1000);
				}
			}});

		electricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
				{
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showCapping(electricalAccessories.getText().toString(),"Electrical accessories should be between 10000 to 25000",10000,25000,electricalAccessories);
						}
					}, 1000);

				}
			}});

		extenalLPGValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus)
				{
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG accessories should be between 15000 to 60000",15000,60000,extenalLPGValue);
						}
					}, 1000);
				}
			}});

		loadingDiscountLayout.setVisibility(LinearLayout.GONE);

		planNamesList = new ArrayList<String>();

		addOnCoverWithValue = new HashMap<String, String>();

		// Each spinner lists two choices and shows the third string as its hint.
		populateDataView(spinner_business, "Buy new policy",
				"Renew existing policy", "Choose Business Type");
		populateDataView(spinner_customer, "Individual", "Corporate",
				"Choose Customer Type");

		populateDataView(spinner_claimOnLastYearPolicy, "Yes", "No",
				"Claim On last year policy");

		populateDataView(spinner_bus_type, "School bus", "Other bus",
				"Select Bus Type");

		// The fields are empty at this point, so these calls change nothing.
		showCapping(nonElectricalAccessories.getText().toString(),"Non Electrical accessories should be between 10000 to 25000",10000,25000,nonElectricalAccessories);
		showCapping(electricalAccessories.getText().toString(),"Electrical accessories should be between 10000 to 25000",10000,25000,electricalAccessories);
		showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG should be between 15000 to 60000",15000,60000,extenalLPGValue);
		// Building these pickers now sets the default texts Yes and 200000 through
		// OptionSelectListener.
		showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);

		showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);

		// Instalment counts and towing distance bands, each followed by a blank hint item.
		populateEMI(txt_no_of_emi,"1,2,3");
		populateEMI(spinner_km,"1-50KM,51-100KM,101-150KM,151-200KM,201-250KM,251-300KM,301-350KM");

		// Seek bar range -10% to +20%; with start_pos 5, start_position comes to 50, the middle of
		// the bar.
		start = -10F;
		end = 20F;


		start_pos = 5;
		start_position =  (int) (((start_pos - start)/(end - start)) * 100);

		discrete = start_pos;

		seekbar_idv.setOnSeekBarChangeListener(new ChassisIdvSeekBarListener());
		seekbar_body_idv.setOnSeekBarChangeListener(new BodyIdvSeekBarListener());

		// A new registration date recomputes the IDV and re-applies the add-on age rule; editing
		// the reference code clears the loading/discount.
		txt_showRegDate.addTextChangedListener(new VehicleDetailsWatcher2());
		txt_referenceCode.addTextChangedListener(new LoadingDiscountWatcher());
		// All add-on boxes start hidden until an add-on reply arrives.
		hideCheckBoxes();

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Replaces the fragment-wide listener set by populateDataView: changing the bus type hides
		// the premium and stores the choice.
		spinner_bus_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				premiumCalculationContentLayout.setVisibility(View.GONE);
				premium_table_layout.setVisibility(View.GONE);
				txt_view_pdf.setVisibility(View.GONE);
				motorPremiumRates.setBusType(spinner_bus_type.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// The adapter is closed once setup is done.
		mDbHelper.close();
		return view;
	}

    /**
     * Filters a plain string adapter as the search text changes.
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
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Any spinner change collapses the add-on section so it has to be fetched again.
        expandCollapseAddOnCoverView();
        if (adapterView.equals(spinner_business)){
            showPAtoOwnerDriverLayout();
            // Renewals show the rollover fields and clear the registration date and NCB; a new
            // policy hides them and sets the registration date to today; the hint hides them all.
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
                // Setting the date here fires VehicleDetailsWatcher2 just as picking it would.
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
            // Either answer hides the premium and re-evaluates whether the NCB field applies.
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
            // Clears the form, returns spinners to their hints and restores the defaults: IMT 23
            // ticked, legal liability Yes and paid-driver cover 200000.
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
                // getCount excludes the hint, so selecting that position selects the hint.
                spinner_business.setSelection(spinner_business.getAdapter().getCount());
                spinner_customer.setSelection(spinner_customer.getAdapter().getCount());
                /**
                 *  The claim spinner is only reset while it is shown
                 */
                if (spinner_claimOnLastYearPolicy.isShown()){
                    spinner_claimOnLastYearPolicy.setSelection(spinner_claimOnLastYearPolicy.getAdapter().getCount());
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
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume(){
        super.onResume();
        // No view exists yet to attach the key listener to.
        if (getView() == null){
            return;
        }
        // The root view takes focus so it receives the Back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK){
                    // The first Back replaces this screen with a fresh instance and counts the
                    // press; once the counter is 1 or more, Back ends the process.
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

    /**
     * Returning false lets touches carry on to the click listener.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Expects the clicked add-on CheckBox; the cast fails for any other view. It hides the premium
     * and, for EMI and towing, shows blank extra inputs when ticked and hides them when unticked.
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

        CheckBox checkedView = (CheckBox) v;
        boolean isChecked = checkedView.isChecked();
        switch (v.getId()) {
            case R.id.check7:
                if (isChecked){
                    txt_emi_val.setText("");
                    txt_no_of_emi.setSelection(3);
                    layout_emi.setVisibility(View.VISIBLE);
                } else {
                    layout_emi.setVisibility(View.GONE);
                }
                break;
            case R.id.check8:
                if (isChecked){
                    txt_additional_towing_SI.setText("");
                    spinner_km.setSelection(7);
                    layout_additional_cover.setVisibility(View.VISIBLE);
                } else {
                    layout_additional_cover.setVisibility(View.GONE);
                }
                break;
        }
    }
    /**
     * Fills a two-choice spinner with a hint: the third string is stored last, getCount hides it
     * from the list, and the initial selection points at it; e.g. Buy new policy, Renew existing
     * policy and Choose Business Type leaves the hint selected at index 2.
     */
    public void populateDataView(Spinner spinner, String male, String female, String other) {
        ArrayAdapter<String> gender_adapter = new HintSpinnerAdapter(getActivity(),R.layout.custom_txtview);
        gender_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        gender_adapter.add(male);
        gender_adapter.add(female);
        gender_adapter.add(other);
        spinner.setAdapter(gender_adapter);
        spinner.setSelection(gender_adapter.getCount());
        // The fragment handles selections, unless a caller replaces this listener afterwards as
        // the bus type spinner does.
        spinner.setOnItemSelectedListener(this);
    }
    /**
     * Splits the comma list into choices and adds a blank last item as the hint, selected
     * initially.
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
     * Index of the name_val map holding key, or -1 when none does.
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
     * Individuals see the owner-driver PA row, reset to Yes; corporates do not.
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
        /**
         * Reports one item fewer than stored, so the dropdown leaves out the last item while
         * setSelection(getCount()) still reaches it.
         */
        @Override
        public int getCount() {
            return super.getCount() - 1;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            // The hint row shows the last item as hint text in an empty field; the row layout must
            // contain standard_spinner_format.
            if (position == getCount()) {
                ((TextView)v.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView)v.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
            }
            return v;
        }
    }
    /**
     * Shows a searchable list built from cursor and, on a click, applies the choice according to
     * columnName: model, vehicle class, registration city or segment. The cursor is read fully and
     * closed before the dialog shows.
     */
    public void showSearchDialog(final Context ctx, final Cursor cursor, final String title, final String columnName) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        final Dialog dialog = new Dialog(ctx);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.search_dialog);
        dialog.setCancelable(false);

        TextView searchTitle = dialog.findViewById(R.id.search_dialog_title);
        searchTitle.setText(title);

        final ListView listView = dialog.findViewById(R.id.search_list);
        final EditText search_Edittext = dialog.findViewById(R.id.search_edittext);
        final List<RegCityModel> regCityModelArrayList = new ArrayList<>();
        final List<VehicleModel> vehicleModelArrayList = new ArrayList<>();
        // Both lists are rebuilt each time, so all_model matches the latest search.
        all_model = new ArrayList<>();
        registrationCityAdapter = new RegCityAdapter(ctx,R.layout.reg_city_row_view,regCityModelArrayList);
        TextView emptyView = dialog.findViewById(R.id.emptyView);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        listView.setEmptyView(emptyView);
        final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, stringArrayList);

        // runOnUiThread runs its action at once when already on the UI thread, as onClick is, so
        // each action reads the row the cursor is on.
        if (cursor.moveToFirst()) {
            do {
                // City rows go through RegCityAdapter so filterTextWatcher can search them.
                if (columnName.equalsIgnoreCase("TXT_RTO_LOCATION_CODE")) {
                    ((Activity) ctx).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String txt_rto_location_code = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
                            String txt_rto_location_desc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
                            String zone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
                            String citydist = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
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
                            // The display string is stored twice so a filtered list position can
                            // be traced back to its VehicleModel.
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
        cursor.close();
        listView.setTextFilterEnabled(true);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                switch (columnName){
                    case "search_vehicle_list":
                        String vehicle_model_name = (String) listView.getItemAtPosition(position);
                        // A filtered position is mapped back by display string; with duplicate
                        // strings the first match is used.
                        int pos = all_model.indexOf(vehicle_model_name);
                        VehicleModel vehicleModelArrayList1 =  vehicleModelArrayList.get(pos);
                        // Without a price group the vehicle is not applied, but the make, model,
                        // body type and wheels below are still stored.
                        if (priceGroup!=null){
                            txt_vehicle_list_Spinner.setText(vehicle_model_name);
                            getDataBasedOnMakeModelVariant(vehicleModelArrayList1.getVehicle_model(),vehicleModelArrayList1.getVariant());
                        } else {
                            AppHelper.showCustomDialog(ctx,"Message","Please select Registration City first");
                        }
                        motorPremiumRates.setManufacturer(vehicleModelArrayList1.getManufacturer());
                        motorPremiumRates.setModel(vehicleModelArrayList1.getVehicle_model());
                        motorPremiumRates.setbodyType(vehicleModelArrayList1.getBody_type());
                        // The number of wheels must be numeric; it is later sent as noOfTyres.
                        motorPremiumRates.setNumberOfWheels(Integer.valueOf(vehicleModelArrayList1.getNumber_of_wheels()));
                        seekbar_idv.setProgress(50);
                        seekbar_body_idv.setProgress(50);
                        break;
                    // The first word of the class becomes vehicleClass with everything after the
                    // second character lowercased, so C1B becomes C1b; the class name is cut after
                    // Wheeler, or to six characters when Wheeler is absent.
                    case "VEHICLECLASSDESC":
                        String vehicle_class_desc = (String) listView.getItemAtPosition(position);
                        txt_vehicle_class_Spinner.setText(vehicle_class_desc);
                        String p = txt_vehicle_class_Spinner.getText().toString();
                        String[] split=p.split(" ");
                        if (split[0].length()>2){
                            split[0]=split[0].replace(split[0].substring(2),split[0].substring(2).toLowerCase());
                        }
                        motorPremiumRates.setVehicleClass(split[0]);
                        String t = txt_vehicle_class_Spinner.getText().toString();
                        String var_split = t.substring(0,t.lastIndexOf("Wheeler")+7);
                        motorPremiumRates.set_vehicle_class_name(var_split);

                        // C2 PCV 4 Wheeler shows the licensed capacity and bus type rows; C1B PCV
                        // 3 Wheeler shows the TPPD box.
                        if (vehicle_class_desc.contains("C2 PCV 4 Wheeler")) {
                            layout_license_capacity.setVisibility(View.VISIBLE);
                            layout_bus_type.setVisibility(View.VISIBLE);
                        } else {
                            layout_license_capacity.setVisibility(View.GONE);
                            layout_bus_type.setVisibility(View.GONE);
                        }
                        if (vehicle_class_desc.contains("C1B PCV 3 Wheeler")) {
                            check_tppd.setVisibility(View.VISIBLE);
                        } else {
                            check_tppd.setVisibility(View.GONE);
                        }
                        seekbar_idv.setProgress(50);
                        seekbar_body_idv.setProgress(50);
                        break;
                    // The city sets the price group, RTO code and name, state and zone used by the
                    // requests.
                    case "TXT_RTO_LOCATION_CODE":
                        RegCityModel regCityModel1 = (RegCityModel) registrationCityAdapter.getItem(position);
                        priceGroup = regCityModel1.getPriceGroup();
                        txt_regCitySpinner.setText(regCityModel1.getCityCode() + " " + regCityModel1.getCityDesc() + " zone-" + regCityModel1.getCityZone());
                        motorPremiumRates.setRtoCode(regCityModel1.getCityCode());
                        motorPremiumRates.setRtoName(regCityModel1.getCityDesc());
                        motorPremiumRates.setState(regCityModel1.getCityState());
                        premiumCalculation.setZone(regCityModel1.getCityZone());
                        break;
                    // The chosen segment text is stored as the variant.
                    case "TXT_SEGMENTTYPE":
                        String segment_desc = (String) listView.getItemAtPosition(position);
                        txt_vehicle_segment_Spinner.setText(segment_desc);
                        motorPremiumRates.setVariant(txt_vehicle_segment_Spinner.getText().toString());
                        seekbar_idv.setProgress(50);
                        seekbar_body_idv.setProgress(50);
                        break;
                }
                // Every choice closes the dialog.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
	
	
	
	/**
	 * Recomputes the IDV while class, city, registration and renewal dates are all filled; both
	 * onTextChanged and afterTextChanged call getIDV, so it runs twice per edit.
	 */
	class VehicleDetailsWatcher implements TextWatcher{

		public VehicleDetailsWatcher() {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if( !txt_vehicle_class_Spinner.getText().toString().isEmpty()&& !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText().toString().isEmpty())
			{
				System.out.println("afterTextChanged");
				getIDV();
			}
			
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			if( !txt_vehicle_class_Spinner.getText().toString().isEmpty()&& !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText().toString().isEmpty())
			{
				System.out.println("OnTextChange");
				getIDV();
			}
			
		}
		
	}
	/**
	 * Hides any shown premium after the text changes.
	 */
	class PremiumResetWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) { 
			clearPremiumCalculationValue();
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
		} 
		 
	}
	/**
	 * Hides the premium and collapses the add-on section after an IDV edit.
	 */
	class ResetAndExpandWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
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
	/**
	 * Shows the NCB field for vehicles older than two years, or when there was no claim; otherwise
	 * clears and hides it. Without a registration date it asks for one.
	 */
	public void show_ncb_spinner()
	{
		         if (!(txt_showRegDate.getText().toString().isEmpty()))
                {
                    double yrs = 0;
                    try {
                    	String dateFormat = "dd/MM/yyyy"; 
	                    Date date = new Date();
	                    SimpleDateFormat df = new SimpleDateFormat(dateFormat);
	                    String currentDate = df.format(date);
	                    // Age is measured to today; a parse failure leaves it 0, which falls into
	                    // the two-years-or-less branch.
	                    yrs = app.util.DateUtils.calculateAge(txt_showRegDate.getText().toString(), currentDate);
            		} catch (ParseException e) {
                            e.printStackTrace();
                    }
                    
                        if(yrs > 2)
                        {
                                txt_ncbSpinner.setVisibility(View.VISIBLE);
                                label_NCBPercentage.setVisibility(View.VISIBLE);
                                label_NCBPercentage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                        	if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")){
                             	txt_ncbSpinner.setVisibility(View.VISIBLE);
                            	label_NCBPercentage.setVisibility(View.VISIBLE);
                        	}
                        	else {
                                		txt_ncbSpinner.setText("");
                            			txt_ncbSpinner.setVisibility(View.GONE);
                            			label_NCBPercentage.setVisibility(View.GONE);
                              }
                        	
                        }
                    
           
                 
                }
                else
                {
                        app.util.AppHelper.showAlertDialog(getActivity(),"Please Select the Registration Date of Vehicle");
                }
	}
	/**
	 * Animation only; callers make the view visible.
	 */
	public void slide_down(android.view.View holder) {
		Animation slide_down = AnimationUtils.loadAnimation(context,R.anim.slide_down);
		if (slide_down != null)
		{
			slide_down.reset();
			if(holder != null)
			{
				holder.clearAnimation();
				holder.startAnimation(slide_down);
			}
		}

	}
	/**
	 * Checks the premium reply and fills the display and premiumCalculationResponse; it returns
	 * false with a message for a missing status, a declined transaction, errors, or a zero or
	 * negative premium, OD, TP or GST value. Values read without a null check make parseDouble
	 * throw when absent, and PremiumCalculationTask catches that RuntimeException.
	 */
	public boolean updateViewPremiumUI(String response) throws NullPointerException{
		String finalXmlResponse = parseXMLForTag(response,"premiumCalculationResponse");
		
		// A missing trnStatusDecline is reported as a network error.
		String trnStatusDecline = parseXMLForTag(finalXmlResponse,"trnStatusDecline");
		//trnStatusDecline is missing when the request did not go through
		if(trnStatusDecline == null) {
			
			app.util.AppHelper.showCustomDialog(context, "Network Error", "Please Try Again");
			return false;
		}
		
		if (trnStatusDecline.equalsIgnoreCase("Y"))
		{
			app.util.AppHelper.showCustomDialog(context, "Premium Calculation Error", "This Transaction could not be completed. Please visit to our nearest branch.");
			return false;
		}
		
		// An errors element also hides the result panel.
		String errors = parseXMLForTag(finalXmlResponse,"errors");
		if (errors != null)
		{
			
			app.util.AppHelper.showCustomDialog(context, "Premium Calculation Error", errors );
			clearPremiumCalculationValue();
			return false;
		}
		// Amounts are shown in Indian-locale currency format.
		String totalPremiumPayable = parseXMLForTag(finalXmlResponse,"totalPremiumPayable");
		if (totalPremiumPayable != null)
		{
			txt_FinalPremiumInculdingServiceTax.setText("Premium : " +NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalPremiumPayable)));
			premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPremiumPayable));
		}
		
		// A total of exactly 0 or 0.0 is refused.
		if( totalPremiumPayable.equals("0") || totalPremiumPayable.equals("0.0") )
		{
			app.util.AppHelper.showAlertDialog(context, "Error in Premium Value,Please Contact your nearest branch for Assistance");
			return false;
		}
		
		
		{
			// The basic OD premium is stored without display; it feeds the OD check below.
			String basicODPremiumYr1 = parseXMLForTag(finalXmlResponse,"totalBasicODCalcPremium");
			premiumCalculationResponse.setTotalBasicODCalcPremium(Double.parseDouble(basicODPremiumYr1));
		}
		
		
	 
		{
			String basicODPremiumYr1 = parseXMLForTag(finalXmlResponse,"basicODPremiumValueYr1");
			if (basicODPremiumYr1 != null){
				txtIDV.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(basicODPremiumYr1)));
			}
		}
		{
			String totalNetODPremium = parseXMLForTag(finalXmlResponse,"totalNetODPremium");
			// The surcharge premium is parsed without a null check, so the reply must carry it.
			String  extractSurcharegeTP = parseXMLForTag(finalXmlResponse,"surchargePremiumYr1");
			premiumCalculationResponse.setSurchargePremiumYr1((Double.parseDouble(extractSurcharegeTP)));
			if (totalNetODPremium != null){
				txt_OdPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalNetODPremium)));
				premiumCalculationResponse.setTotalNetODPremium(Double.parseDouble(totalNetODPremium));
			}
		}// check OD Premium >0
		// Both the basic and net OD premiums must be positive.
		if (premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0 || premiumCalculationResponse.getTotalNetODPremium() <= 0) {
			app.util.AppHelper.showAlertDialog(context, "Error in OD Premium Value,Please Contact your nearest branch for Assistance");
			return false; 
		}
		{
			String totalOfTotalAddOnCoverPremium = parseXMLForTag(finalXmlResponse,"totalOfTotalAddOnCoverPremium");
			if (totalOfTotalAddOnCoverPremium != null){
				txt_AddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalOfTotalAddOnCoverPremium)));
				premiumCalculationResponse.setTotalOfTotalAddOnCoverPremium((Double.parseDouble(totalOfTotalAddOnCoverPremium)));
			}
		}
		
		{
			String totalOfTotalTPPremium = parseXMLForTag(finalXmlResponse,"totalOfTotalTPPremium");
			if (totalOfTotalTPPremium != null){
				txt_TotalLiabilityPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalOfTotalTPPremium)));
				premiumCalculationResponse.setTotalOfTotalTPPremium(Double.parseDouble(totalOfTotalTPPremium));
			}
		}
		
		{
			String imt23PremiumYr1 = parseXMLForTag(finalXmlResponse,"imt23PremiumYr1");
			if (imt23PremiumYr1 != null){
				premiumCalculationResponse.setImt23PremiumYr1(Double.parseDouble(imt23PremiumYr1));
			}
		}
		
		
	
		{
			// These year-one parts are stored without display in premiumCalculationResponse, which
			// the view_pdf click passes on; each tag must be present for its parse to succeed.
			String commercialVehicleTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"commercialVehicleTPPremiumYr1");
			premiumCalculationResponse.setCommercialVehicleTPPremiumYr1(Double.parseDouble(commercialVehicleTPPremiumYr1));
		}
		
		
		{
			String commercialVehiclePremiumYr1 = parseXMLForTag(finalXmlResponse,"commercialVehiclePremiumYr1");
			premiumCalculationResponse.setCommercialVehiclePremiumValueYr1(Double.parseDouble(commercialVehiclePremiumYr1));
		}
	
		
		{
			String legalLiabToNonFarePayingTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToNonFarePayingTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToNonFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToNonFarePayingTPPremiumYr1));
		}
		
		
		{
			String legalLiabToFarePayingTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToFarePayingTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToFarePayingTPPremiumYr1));
		}
		
		{
			String basicTPPDCoverDiscountYr1 = parseXMLForTag(finalXmlResponse,"basicTPPDCoverDiscountYr1");
			premiumCalculationResponse.setPremiumAfterTPPDCoverDiscountYr1(Double.parseDouble(basicTPPDCoverDiscountYr1));
		}
		
		{
			String netPremium = parseXMLForTag(finalXmlResponse,"netPremium");
			if (netPremium != null){
				txt_NetPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(netPremium)));
				premiumCalculationResponse.setNetPremium(Double.parseDouble(netPremium));
			}
		}
		// For JAMMU AND KASHMIR the tax line shows salesTax; for other states it shows the sum of
		// IGST, SGST, UGST, CGST and cess.
		if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR"))
		{
			double salesTax = Double.parseDouble(parseXMLForTag(finalXmlResponse,"salesTax"));
			txt_tax_title.setText("Sales Tax");
			txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(salesTax)));
			premiumCalculationResponse.setServiceTax(salesTax);
			
		}
		else
		{
		  
				String IGST = parseXMLForTag(finalXmlResponse,"IGST");
				String SGST = parseXMLForTag(finalXmlResponse,"SGST");
				String UGST = parseXMLForTag(finalXmlResponse,"UGST");
				String CGST = parseXMLForTag(finalXmlResponse,"CGST");
				String CessPremium = parseXMLForTag(finalXmlResponse,"cessPremium");
				double dIGST = Double.parseDouble(IGST);
				double dSGST = Double.parseDouble(SGST);
				double dUGST = Double.parseDouble(UGST);
				double dCGST = Double.parseDouble(CGST);
				double dCessPremium = Double.parseDouble(CessPremium);
				double IGSTAmount = 0.00;
				double SGSTAmount = 0.00;
				double UGSTAmount = 0.00;
				double CGSTAmount = 0.00;
				double CessPremiumAmount = 0.00;


				 IGSTAmount = dIGST;
				 SGSTAmount = dSGST;
				 UGSTAmount = dUGST;
				 CGSTAmount = dCGST;
				 CessPremiumAmount = dCessPremium;

				// e.g. SGST 900, CGST 900 and the rest 0 give 1800 titled GST; any cess above 0
				// changes the title to GST + Cess.
				double GstAndCessTotal = IGSTAmount + SGSTAmount + UGSTAmount + CGSTAmount + CessPremiumAmount;
				if(CessPremiumAmount >0){
					txt_tax_title.setText("GST + Cess");
				}
				else{
					txt_tax_title.setText("GST");
				}
				
	          
					// The shown tax is rounded to whole units; the stored parts keep their
					// decimals.
					txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(GstAndCessTotal)));
				premiumCalculationResponse.setIGST(IGSTAmount); 
				premiumCalculationResponse.setSGST(SGSTAmount); 
				premiumCalculationResponse.setUGST(UGSTAmount); 
				premiumCalculationResponse.setCGST(CGSTAmount); 
				premiumCalculationResponse.setCessPremium(CessPremiumAmount);
					
					if (GstAndCessTotal <= 0)
					{
						app.util.AppHelper.showAlertDialog(context, "Error in GST Premium Value,Please Contact your nearest branch for Assistance");
						return false; 
					}
			}
		
		{
			
			// The total is read again here and shown in the total field as well.
			String totalPayable = parseXMLForTag(finalXmlResponse,"totalPremiumPayable");
			
			txt_TotalPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalPayable)));
			premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPayable));
		}
		
		
		
		{
			String electricalAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"electricalAccPremiumYr1");
			premiumCalculationResponse.setElectricalAccPremiumYr1(Double.parseDouble(electricalAccPremiumYr1));
		}
		{
			String nonElectricalAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"nonElectricalAccPremiumYr1");
			premiumCalculationResponse.setNonElectricalAccPremiumYr1(Double.parseDouble(nonElectricalAccPremiumYr1));
		}
		
		{
			String basicTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"basicTPPremiumYr1");
			premiumCalculationResponse.setBasicTPPremiumYr1(Double.parseDouble(basicTPPremiumYr1));
		}
		{
			
			String cngtpPremiumYr1 = parseXMLForTag(finalXmlResponse,"CNGTPPremiumYr1");
			premiumCalculationResponse.setCngtpPremiumYr1(Double.parseDouble(cngtpPremiumYr1));
			
		}
		{
			String paCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"paCoverToPaidDriverTPPremiumYr1");
			premiumCalculationResponse.setPaCoverToPaidDriverTPPremiumYr1(Double.parseDouble(paCoverToPaidDriverTPPremiumYr1));
		}
		{
			String paCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"paCoverToOwnerDriverTPPremiumYr1");
			premiumCalculationResponse.setPaCoverToOwnerDriverTPPremiumYr1(Double.parseDouble(paCoverToOwnerDriverTPPremiumYr1));
		}
		{
			String paCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"paCoverToUnnamedPassengerTPPremiumYr1");
			premiumCalculationResponse.setPaCoverToUnnamedPassengerTPPremiumYr1(Double.parseDouble(paCoverToUnnamedPassengerTPPremiumYr1));
		}
		{
			String legalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToPaidDriverTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToPaidDriverTPPremiumYr1(Double.parseDouble(legalLiabToPaidDriverTPPremiumYr1));
		}
		{
			String totalTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"totalTPPremiumYr1");
			premiumCalculationResponse.setTotalTPPremiumYr1(Double.parseDouble(totalTPPremiumYr1));
		}
		{
			String legalLiabToPassengersTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToPassengersTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToPassengersTPPremiumYr1(Double.parseDouble(legalLiabToPassengersTPPremiumYr1));
		}
		
		{
			 
			String totalLegalLiabToPaidDriverTPPremium = parseXMLForTag(finalXmlResponse,"totalLegalLiabToPaidDriverTPPremium");
			premiumCalculationResponse.setTotalLegalLiabToPaidDriverTPPremium(Double.parseDouble(totalLegalLiabToPaidDriverTPPremium));
		}
		{
			 
			String totalOfTotalODPremium = parseXMLForTag(finalXmlResponse,"totalOfTotalODPremium");
			premiumCalculationResponse.setTotalOfTotalODPremium(Double.parseDouble(totalOfTotalODPremium));
		}
		{
			 
			String totalBasicTPPremium = parseXMLForTag(finalXmlResponse,"totalBasicTPPremium");
			premiumCalculationResponse.setTotalBasicTPPremium(Double.parseDouble(totalBasicTPPremium));
		}
		
		// check TP Premium > 0
		if (premiumCalculationResponse.getTotalBasicTPPremium()  <= 0) {
			app.util.AppHelper.showAlertDialog(context, "Error in TP Premium Value,Please Contact your nearest branch for Assistance");
			return false;
		}
		{
			String externalBiFuelKitAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"externalBiFuelKitAccPremiumYr1");
			premiumCalculationResponse.setExternalBiFuelKitAccPremiumYr1(Double.parseDouble(externalBiFuelKitAccPremiumYr1));
		}
		{
			String inbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"inbuiltBiFuelKitAccPremiumYr1");
			premiumCalculationResponse.setInbuiltBiFuelKitAccPremiumYr1(Double.parseDouble(inbuiltBiFuelKitAccPremiumYr1));
		}
		{
			
			String ncbPremiumYr1 = parseXMLForTag(finalXmlResponse,"ncbPremiumYr1");
			premiumCalculationResponse.setNcbPremiumYr1(Double.parseDouble(ncbPremiumYr1));
		}
		
		
		// A reference code of eight or more characters shows the loading/discount entry with the
		// server's maximum rate; a shorter one shows an error but the method still carries on.
		if(!txt_referenceCode.getText().toString().isEmpty()){
			if(txt_referenceCode.getText().toString().length() < 8 ){
				loadingDiscountLayout.setVisibility(View.GONE);
            	app.util.AppHelper.showCustomDialog(context, "Error", "Reference code should not be less than 8");
            	
               	
			}else{
				loadingDiscountLayout.setVisibility(View.VISIBLE);
	      		premiumCalculationResponse.setImdCode(txt_referenceCode.getText().toString());
		  		{
					double ldRate1 = Double.parseDouble(parseXMLForTag(finalXmlResponse,"ldRate1"));
					// The rate is shown as a percentage, e.g. 0.15 appears as 15.0%.
					txtloadingDiscountRange.setText("(Maximum discount that can be avalied is : "+ldRate1*100+"%)");
								
				}
				
				// The reply's year-one rate is stored only when no user rate is entered.
				if(txt_loadingdiscount.getText().toString().isEmpty())
				{
	        		String ldRateYr1 = parseXMLForTag(finalXmlResponse,"ldRateYr1");
	    			premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
				}
          		
  				{
  					final String finalXmlResponseLD = finalXmlResponse;
  					// A new watcher is added every time this branch runs and the previous one is
  					// removed, so each edit runs only the latest watcher.
  					final TextWatcher txt_LD_Watcher = new TextWatcher() {

					  		@Override
  							public void afterTextChanged(Editable s) {
  								
  								// A non-empty entry replaces ldRate1 with the typed percentage as
  								// a fraction and marks it as set.
  								if(!txt_loadingdiscount.getText().toString().isEmpty() )
  								{
	  								clearPremiumCalculationValue();
	  								String loadingdis = txt_loadingdiscount.getText().toString();
	  								NumberFormat nf = NumberFormat.getInstance(Locale.FRANCE);
	  							try {  								
	  								// A typed 12.5 gives 0.125; unparsable text is logged and
	  								// leaves the rate as it was.
	  								Double ld = Double.valueOf(Double.parseDouble(loadingdis));  								
	  								ldRate1 = (ld/100);
	  								premiumCalculation.setLdRate1(ldRate1);
	  								settingLdRateFlag = true;
	  								premiumCalculationResponse.setLdRateYr1(ldRate1);
	  								}
  									catch (Exception e)
  									{
  				                      e.printStackTrace();
  				                  	}
  								}
  								else 
  								{
  									// an empty field falls back to the maximum rate from the response
  									ldRate1 = Double.parseDouble(parseXMLForTag(finalXmlResponseLD,"ldRate1"));
			          				premiumCalculation.setLdRate1(ldRate1);
			          				settingLdRateFlag = true;
			          				premiumCalculationResponse.setLdRateYr1(ldRate1);
  								}
	  						}
  							@Override
  							public void beforeTextChanged(CharSequence s, int start,
	  								int count, int after) {
  								
  							}
  
  							@Override
  							public void onTextChanged(CharSequence s, int start, int before,
	  								int count) {
  								
  							}
				         };
  				if (ldWatcher != null) {
  					txt_loadingdiscount.removeTextChangedListener(ldWatcher);
  				}
  				ldWatcher = txt_LD_Watcher;
  				txt_loadingdiscount.addTextChangedListener(txt_LD_Watcher);
  				}
			}
		}
		else
		{
			// Without a reference code the reply's year-one rate is stored.
			String ldRateYr1 = parseXMLForTag(finalXmlResponse,"ldRateYr1");
			premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
		}
		
		{
				String ldPremiumYr1 = parseXMLForTag(finalXmlResponse,"ldPremiumYr1");
				premiumCalculationResponse.setLdPremiumYr1(Double.parseDouble(ldPremiumYr1));
		}
		
		// Cover premiums are read from the full reply, not just the extracted section.
		try {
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
		
		return true;
		
	}
	
	/**
	 * Sends the quote mail off the UI thread behind a progress dialog and toasts success
	 * afterwards.
	 */
	private class EmailQuoteTask extends AsyncTask<String, String, String> {

        private ProgressDialog progressDialog;
        /**
         * Set from emailSentStatus in doInBackground and read in onPostExecute.
         */
        private boolean isComplete = false;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Sending mail. Please wait...");
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... args) {

            // Arguments arrive as recipient, Cc and subject, in the order sendQuoteDialog passes
            // them.
            String to = args[0];
            String subject = args[1];
            String message = args[2];
            
            // The success toast appears only when the network check passed and the mail was
            // sent.
            if(AppHelper.isNetworkAvailable(context)){
            	sendEmailToGarage(to, subject, message);
            	// sendEmailToGarage returns only after trying to send, so the status is final
            	// here.
            	isComplete = emailSentStatus;
            }else{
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
            if(isComplete){
            	AppHelper.showToast(context, "Message sent successfully.");
            }
            
            super.onPostExecute(result);
        }
    }
	
	/**
	 * Maps the chassis seek bar to a percentage and writes the adjusted chassis IDV and the new
	 * total; it works only once a depreciated chassis price exists.
	 */
	class ChassisIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener
	{
		private double idvValue;
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			// discrete is shared with the body seek bar, so the toast shows the last change of
			// either bar.
			if(discrete > 0)
			{
				AppHelper.showToast(context, "IDV Increased by : "+String.format("%.2f", discrete)+"%");
			}else if(discrete <0)
			{
				AppHelper.showToast(context, "IDV Decreased by : "+String.format("%.2f", discrete)+"%");
			}

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
		{
			clearPremiumCalculationValue();
			if(exShowRoom_chassisPriceAfterDep!=null)
			{
				seekbar_idv.setEnabled(true);
				// The upper end is 20%, or 50% for C1B, matching the ranges validateIDV accepts;
				// the lower end stays at -10%.
				if(txt_vehicle_class_Spinner.getText().toString().contains("C1B"))
					end = 50;
				else
					end = 20;
				
				float progressValue = progress;

				float range = end - start;

		        // Progress maps linearly onto -10..20, except that the middle, 50, means no
		        // change: 0 gives -10%, 25 gives -2.5%, 75 gives 12.5% and 100 gives 20%.
		        if(progressValue != 50) 
		        	discrete = start + progressValue/100*range;
		        else
		        	discrete = 0;
		        
				// e.g. 210000 at progress 75 becomes 236250.
				idvValue = Double.parseDouble(exShowRoom_chassisPriceAfterDep)+ Double.parseDouble(exShowRoom_chassisPriceAfterDep)*discrete/100;
				double decimalPartDouble = Double.parseDouble((String.format("%.2f", idvValue).split("\\."))[1]);
				// At the ends the value is made whole: at 100 the decimals are dropped, at 0 the
				// value is rounded up, with a whole value also gaining 1; e.g. 189000.40 becomes
				// 189001.00.
				if(progressValue > 99)
					idvValue =  idvValue - (decimalPartDouble/100);
				else if(progressValue < 1)
					idvValue = idvValue + (1-(decimalPartDouble/100));
				// Writing the field fires ResetAndExpandWatcher.
				txt_idvPercentage.setText(String.format("%.2f", idvValue));
				
				// The total updates only when the body field has a value.
				if(!txt_body_idvPercentage.getText().toString().isEmpty()){
					double body_idvPercentage = Double.valueOf(txt_body_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", (idvValue+body_idvPercentage)));
				}
				
			}else
				seekbar_idv.setEnabled(false);
		}

	}
	
	/**
	 * Same mapping as the chassis bar, applied to the depreciated body price and the body IDV
	 * field.
	 */
	class BodyIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener
	{
		private double bodyIdvValue;
		@Override
		public void onStartTrackingTouch(SeekBar seekBar) 
		{
			
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) 
		{
			if(discrete > 0)
			{
				AppHelper.showToast(context, "IDV Increased by : "+String.format("%.2f", discrete)+"%");
			}else if(discrete <0)
			{
				AppHelper.showToast(context, "IDV Decreased by : "+String.format("%.2f", discrete)+"%");
			}

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) 
		{
			clearPremiumCalculationValue();
			if(exShowRoom_bodyPriceAfterDep!=null)
			{
				if(txt_vehicle_class_Spinner.getText().toString().contains("C1B"))
					end = 50;
				else
					end = 20;
				float progressValue = progress;

				float range = end - start;

		        if(progressValue != 50) 
		        	discrete = start + progressValue/100*range;
		        else
		        	discrete = 0;
		        
				bodyIdvValue = Double.parseDouble(exShowRoom_bodyPriceAfterDep)+ Double.parseDouble(exShowRoom_bodyPriceAfterDep)*discrete/100;
				double decimalPartDouble = Double.parseDouble((String.format("%.2f", bodyIdvValue).split("\\."))[1]);
				
				if(progressValue > 99)
					bodyIdvValue =  bodyIdvValue- (decimalPartDouble/100);
				else if(progressValue < 1)
					bodyIdvValue = bodyIdvValue + (1-(decimalPartDouble/100));
				
				txt_body_idvPercentage.setText(String.format("%.2f", bodyIdvValue));
				
				if(!txt_idvPercentage.getText().toString().isEmpty()){
					double idvPercentage = Double.valueOf(txt_idvPercentage.getText().toString());
					total_idvPercentage.setText(String.format("%.2f", (bodyIdvValue+idvPercentage)));
				}
						
			}else
				seekbar_body_idv.setEnabled(false);
		
		}

	}
	
	
	/**
	 * After a registration date change: recomputes the IDV when model, city and date are set,
	 * hides the premium, collapses add-ons and re-applies the age rule to the boxes.
	 */
	class VehicleDetailsWatcher2 implements TextWatcher
	{
		@Override
		public void afterTextChanged(Editable arg0)
		{
			if(!txt_vehicle_list_Spinner.getText().toString().isEmpty()
			&& !txt_regCitySpinner.getText().toString().isEmpty() 
			&& !txt_showRegDate.getText().toString().isEmpty())
			{
					getIDV();	
			}
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			// Boxes are shown first and the age rule then hides or shows some of them.
			showCheckBoxes();
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy"))
			{
				populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
			}
			else if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
			{
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),txt_currentRenewalDate.getText().toString());
			}
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
			
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
		{
			
			
		}
		
	} 
	
	/**
	 * Any edit of the reference code clears the typed loading/discount, which also runs the
	 * current ldWatcher's empty-field branch and resets ldRate1 to the reply's maximum.
	 */
	class LoadingDiscountWatcher implements TextWatcher
	{

		@Override
		public void afterTextChanged(Editable arg0) 
		{
			txt_loadingdiscount.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) 
		{
		}

		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3)
		{
		}
		
	} 
	
	/**
	 * Fills the renewal date from the picked expiry date: results -1 and 0 from compareDates give
	 * the day after expiry, 1 gives today; each enables the calculate button, and the IDV is
	 * recomputed once all four inputs are filled.
	 */
	class ExpiryDateListener implements DatePickerDialog.OnDateSetListener
	{
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) 
		{
			// Setting this text fires VehicleDetailsWatcher before the renewal date below is
			// updated.
			txt_existingPolicyExpiryDate.setText(dayOfMonth+"/"+(monthOfYear + 1)+"/"+year);
			
			int comparisonValue = DateUtils.compareDates(txt_existingPolicyExpiryDate.getText().toString(),new SimpleDateFormat("dd/MM/yyyy").format(new Date()),"dd/MM/yyyy","dd/MM/yyyy");

	        if(comparisonValue == -1) 
	        {
	        	System.out.println("Date1 is after Date2");
	        	
	        	String pattern = "dd/MM/yyyy";
	        	 
				SimpleDateFormat format = new SimpleDateFormat(pattern);
		
				Calendar calendar = Calendar.getInstance();
				try {
					calendar.setTime(format.parse(""+dayOfMonth+"/"+(monthOfYear + 1)+"/"+year));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// The renewal date is one day after the expiry date, zero padded this time.
				calendar.add(Calendar.DATE, 1);
				
				txt_currentRenewalDate.setText(format.format(calendar.getTime()));
	        	txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
	        }
	        else if(comparisonValue == 1)
	        {
	        	System.out.println("Date1 is before Date2");
	        	txt_currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
	        	txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
	        }
	            
	        else if(comparisonValue == 0)
	        {
	        	System.out.println("Date1 is equal to Date2");
	        	
	        	String pattern = "dd/MM/yyyy";
	        	 
				SimpleDateFormat format = new SimpleDateFormat(pattern);
		
				Calendar calendar = Calendar.getInstance();
				try {
					calendar.setTime(format.parse(""+dayOfMonth+"/"+(monthOfYear + 1)+"/"+year));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				calendar.add(Calendar.DATE, 1);
				
				txt_currentRenewalDate.setText(format.format(calendar.getTime()));
	        	txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
	        }
			// The IDV is recomputed with the renewal date just set.
			if(!txt_vehicle_class_Spinner.getText().toString().isEmpty()
					&& !txt_regCitySpinner.getText().toString().isEmpty() 
					&& !txt_showRegDate.getText().toString().isEmpty()
					&&!txt_currentRenewalDate.getText().toString().isEmpty())
			{
				System.out.println("afterTextChanged");
				getIDV();
			}
		}
		
	} 
	
	/**
	 * Fetches the add-on rates off the UI thread and, on a good reply, fills the cover data and
	 * toggles the add-on section open or shut.
	 */
	class AddOnCoverTask extends AsyncTask<String, Integer, String>
	{

		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() 
		{	
			super.onPreExecute();
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			// Builds and posts the rates request; null means no reply.
			return calculateLoadingDiscount();
		}
		
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			if(dialog.isShowing()) {
				dialog.dismiss();
			}
			
			// A null reply is read as a poor connection.
			if(result == null)
			{
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			else
			{
				// A reply containing not authorized ends the session through finishActivity.
				if(result.contains("not authorized"))
				{
					finishActivity();
				}
				else
				{
					// Only a reply without errors opens the section; if it is already open it is
					// closed instead.
					if(updateAddOnCoverView(result))
					{
						dialog.dismiss();
						if(addOnCoverLayout.isShown())
		        		{
		        			slide_up(addOnCoverLayout);
			        		addOnCoverLayout.setVisibility(View.GONE);
			        		txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
		        		}
		        		else
		        		{
		        			addOnCoverLayout.setVisibility(View.VISIBLE);
		        			scrollview.post(new Runnable() 
		        	    	{
		        		        @Override
		        		        public void run() 
		        		        {
		        		        	scrollview.fullScroll(ScrollView.FOCUS_DOWN);
		        		        }
		        		    });
			        		slide_down(addOnCoverLayout);
			        		txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);
		        		}
					}
				}
			}
		}
		
	} 
	
	/**
	 * Posts the premium request off the UI thread and shows the breakdown when updateViewPremiumUI
	 * accepts the reply.
	 */
	class PremiumCalculationTask extends AsyncTask<String, Integer, String>
	{

		private ProgressDialog dialog;
		
		@Override
		protected void onPreExecute() 
		{	
			dialog = new ProgressDialog(context);
			dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			dialog.setMessage("Loading. Please wait...");
			dialog.setIndeterminate(true);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... arg0) 
		{
			return calculatePremium();
		}
		
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			dialog.dismiss();
			
			if(result == null)
			{
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			}
			else
			{
				// A reply containing not authorized ends the session.
				if(result.contains("not authorized"))
				{
					finishActivity();
				}
				else
				{
					try
					{
						// A true result reveals the premium panel and PDF link and scrolls to
						// them.
						if(updateViewPremiumUI(result))
						{
							premiumCalculationContentLayout.setVisibility(View.VISIBLE);
							txt_view_pdf.setVisibility(View.VISIBLE);
							scrollview.post(new Runnable() 
			    	    	{
			        	        @Override
			        	        public void run() 
			        	        {
			        	        	scrollview.fullScroll(ScrollView.FOCUS_DOWN);
			        	        }
			        	    });
						}
					}
					catch(RuntimeException p)
					{
						// Any RuntimeException while reading the reply, such as a missing value,
						// ends with this toast instead of a crash.
						Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
					}
					
				}
			}
		}	
		
	}
}
