/*
 * Collects the inputs for a Misc D commercial vehicle quote, fetches add-on cover rates and then a
 * full premium from a SOAP service, shows the premium breakdown, and can email the generated
 * quote. Pickers fill text views from the local database, and watchers and listeners hide any
 * shown premium once an input changes. IDV is computed locally by applying an age-based
 * depreciation percent to the regional ex-showroom, chassis and body prices, and two seek bars can
 * then adjust it. init() copies the screen into the shared MotorPremiumRates and
 * PremiumCalculation models and runs first in both request builders. AddOnCoverTask fills
 * addOnCoverList, which calculatePremium reads for each ticked cover, and PremiumCalculationTask
 * parses the premium reply into PremiumCalculationResponse, which the PDF view uses.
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
import app.util.DateUtils;
import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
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
import email.EmailDraft;
import java.net.URI;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import app.util.AppPaths;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.property.complex.MessageBody;
import microsoft.exchange.webservices.data.core.service.item.EmailMessage;
import microsoft.exchange.webservices.data.core.enumeration.property.BodyType;
import microsoft.exchange.webservices.data.credential.WebCredentials;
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
import app.valtador.ValtaDorGenerator;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemSelectedListener;
import mobile.quick.quote.MainActivity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import java.util.Arrays;
import java.text.NumberFormat;
import java.util.Locale;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

/**
 * The fragment is its own click, touch and item-selected listener, so onClick dispatches on the id
 * of the clicked view and onItemSelected compares the spinner that fired against the three spinner
 * fields.
 */
public class MiscDFragment extends Fragment
        implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {
    private String vehicleSegment;
    private ArrayList<String> planNamesList;
    private CharSequence[] ncbList;
    /**
     * calender, mYear, mMonth and mDay are refilled with today's date each time a date picker
     * opens, and only seed that picker's initial selection.
     */
    private Calendar calender;
    private DatePickerDialog datePickerDialog;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Expiry date of the current policy; ExpiryDateSetListener derives txt_currentRenewalDate from
     * it, and its watcher recomputes the IDV.
     */
    private EditText txt_existingPolicyExpiryDate = null;
    private TextView txt_regCitySpinner = null;
    /**
     * Loading/discount percent typed by the user; a non-empty value is divided by 100 into
     * ldRate1, so 15 becomes 0.15.
     */
    private EditText txt_loadingdiscount = null;
    private EditText txt_emi_val = null;
    private EditText txt_additional_towing_SI = null;
    /**
     * Holds the EMI counts 1, 2 and 3 plus a blank hint at index 3; its selected index also picks
     * the matching entry in the EMI Protection rate list.
     */
    private Spinner txt_no_of_emi = null;
    /**
     * Holds seven distance bands plus a blank hint at index 7, which is the position the reset
     * code selects.
     */
    private Spinner spinner_km = null;
    private TextView txt_addOnCoverTitleCollapisble = null;
    /**
     * Ex-showroom price for the selected region, read in getDataBasedOnMakeModelVariant; it is
     * depreciated into the total IDV and sent as exShowroomPrice.
     */
    private String exShowRoomPrice;
    /**
     * Depreciated ex-showroom price as text, also returned at index 0 of all_idv_value.
     */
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
    /**
     * Region of the chosen registration city; the substring South, North, East or West picks which
     * price columns are read. It stays null until a city is chosen, and vehicle data is only
     * loaded once it is set.
     */
    protected String priceGroup;
    /**
     * Depreciated prices from getDepricationValueBasedOnAge: index 0 ex-showroom, 1 chassis, 2
     * body. validateIDV measures the typed IDVs against indexes 1 and 2.
     */
    private String[] all_idv_value;
    private String iDVFromMaster;
    private TextView txtIDV = null;
    /**
     * Shows the depreciated ex-showroom price after getIDV and the chassis-plus-body sum after
     * either seek bar moves.
     */
    private TextView total_idvPercentage = null;
    TextView label_NCBPercentage = null;
    /**
     * Holds the chassis IDV as an amount, not a percentage; getIDV sets it from all_idv_value[1]
     * and seekbar_idv moves it.
     */
    private EditText txt_idvPercentage = null;
    /**
     * Body IDV amount, set from all_idv_value[2] and moved by seekbar_body_idv; it stays disabled
     * when the depreciated body price is zero.
     */
    private EditText txt_body_idvPercentage = null;
    private String cubicCap;

    private EditText txt_referenceCode = null;
    private String fuelType;
    private List<VehicleModel> vehicleModelList;

    /**
     * Rebuilt from each add-on rates reply; calculatePremium looks covers up here by name to write
     * their request blocks.
     */
    private ArrayList<AddOnCoverList> addOnCoverList;
    /**
     * Cover name to addonCoverRate1 text, filled by position from the rates reply.
     */
    private HashMap<String, String> addOnCoverWithValue;
    /**
     * Per-cover premiums from the latest premium reply, copied into premiumCalculationResponse by
     * name.
     */
    private ArrayList<AddonCoverDtls> addonCoverDtls;
    /**
     * Loading/discount rate as a fraction, taken from the user's LD entry or from the reply's
     * ldRate1; init copies it into premiumCalculation.
     */
    private double ldRate1;

    /**
     * The numbered boxes map to covers in calculatePremium: check1 Depreciation with Consumables,
     * check3 Gap Value 1, check4 Engine Safe, check5 Roadside Assist, check6 Gap Value, check7 EMI
     * Protection, check8 Additional Towing Expenses. The imt and tppd boxes become Y/N flags in
     * init.
     */
    private CheckBox check1 = null, check2 = null, check3 = null, check4 = null, check5 = null,
            check6 = null, check7 = null, check8 = null, check_imt23 = null, check_imt34 = null, check_tppd = null;
    /**
     * Number of non-fare-paying passengers for legal liability; init sends Y with this count, or N
     * and 0 when blank.
     */
    private EditText txt_imt_37 = null;
    /**
     * Number of fare-paying passengers; blank sends N and 0, and the count must not exceed the
     * carrying capacity.
     */
    private EditText txt_imt_38 = null;
    /**
     * Shown when PA to owner driver is No; the premium click then requires at least one of the two
     * to be ticked.
     */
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
    /**
     * False until an add-on rates reply or an LD entry sets ldRate1. While false, calculatePremium
     * sends ldRateFromBRMS Y; afterwards it sends N together with ldRate1. No code in this class
     * sets it back to false.
     */
    private boolean settingLdRateFlag = false;
    /**
     * Shared by showCapping and validateSumInsured; showCapping returns its previous value when
     * the checked field is empty.
     */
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
    /**
     * Rebuilt by showPopUpDialog for each picker; the click handlers call show() on it right
     * after.
     */
    AlertDialog.Builder txtPopupBuilder = null;
    /**
     * Options for legal liability to the paid driver; picking Yes sends one paid driver for legal
     * liability.
     */
    private CharSequence[] legalLiability = new CharSequence[] { "Yes", "No" };
    private CharSequence[] paToOwnerDriver = new CharSequence[] { "Yes", "No" };
    /**
     * PA sum insured choices for the paid driver; "0" means no cover, and any other value is sent
     * as the amount for one driver.
     */
    private CharSequence[] sumInsuredRange = new CharSequence[] { "0", "100000", "200000" };
    /**
     * Seek bar mapping state: progress 0 to 100 maps linearly from start to end percent.
     * onCreateView sets start to -10 and end to 20, and discrete keeps the last adjustment, shared
     * by both seek bars.
     */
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
    /**
     * Depreciated body price as text; the body seek bar stays disabled while this is null because
     * it adjusts from this base.
     */
    private String exShowRoom_bodyPriceAfterDep;
    private String grossvehicleweight;

    private RegCityAdapter registrationCityAdapter;
    /**
     * Set by sendEmailToGarage on EmailSendTask's worker thread and read by the task straight
     * after the call.
     */
    boolean emailSentStatus = false;
    /**
     * Display strings kept parallel to the vehicle model list in showSearchDialog; indexOf on the
     * tapped text recovers the model at the same index.
     */
    ArrayList<String> all_model = null;
    /**
     * Only created on API 24, the same level at which the date pickers switch to
     * FixedDatePickerDialog with this context.
     */
    Context themedContext;
    private TableLayout premium_table_layout;
    /**
     * Depreciated chassis price as text; the chassis seek bar stays disabled while this is null.
     */
    private String exShowRoom_chassisPriceAfterDep;
    private DataBaseAdapter mDbHelper;
    private Context context;
    /**
     * The tokendetails preferences; the value under adazureToken is passed with each SOAP request.
     */
    SharedPreferences sharedPref;
    /**
     * One single-entry map per addonCoverLst element, cover name to statusDecline1, in reply
     * order; return_pos finds a cover's index here.
     */
    private ArrayList<HashMap<String, String>> name_val;
    /**
     * The last watcher that updateViewPremiumUI put on txt_loadingdiscount, kept so it can be
     * removed before the next one is added.
     */
    private TextWatcher ldRateWatcher;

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
            // The field is read on each keystroke, so the filter goes to the adapter made by the
            // latest showSearchDialog call.
            if (registrationCityAdapter != null) {
                registrationCityAdapter.getFilter().filter(s);
            } else {
                Log.d("filter", "no filter available");
            }
        }
    };

    /**
     * Appends one addonCoverRqLst element. addonCoverRate carries the rate only for EMI Protection
     * and is 0.0 for every other cover. addonCoverValue is fixed at 0, while addonCoverRate1,
     * addonCoverValue1, addOnCoverPremium1 and statusDecline echo the arguments.
     */
    private void addOnCoverBlock2(StringBuffer sb, double dailyAllowance, double CoverValue, String cover,
            double dailyAllowance1, String CoverValue2) {

        sb.append("<addonCoverRqLst>");
        sb.append("<addOnCoverPremium1>" + dailyAllowance1 + "</addOnCoverPremium1>");
        sb.append("<addOnCoverRateType>F</addOnCoverRateType>");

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
     * Puts the premium area back to its empty state and hides the results and the PDF link. Input
     * handlers call it so that a premium shown for older inputs disappears once an input changes.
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
     * Only collapses: when the add-on section is on screen it animates up, is hidden and gets the
     * drop-down arrow. Opening the section happens in AddOnCoverTask after a successful fetch.
     */
    private void expandCollapseAddOnCoverView() {
        if (addOnCoverLayout.isShown()) {
            slide_up(addOnCoverLayout);
            addOnCoverLayout.setVisibility(View.GONE);
            txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
        }
    }

    /**
     * Builds the motorPremiumRatesRq request and posts it synchronously, returning the raw reply.
     * It runs on AddOnCoverTask's worker thread, and a null return is reported there as a poor
     * connection.
     */
    private String calculateLoadingDiscount() {
        // init copies the current screen into the models first, so the request reflects the latest
        // inputs.
        init();

        StringBuffer sb = new StringBuffer();
        // The SOAP envelope goes inside a serialization string element as CDATA, so it travels as
        // one string value.
        sb.append(
                "<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");

        sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append(
                "<soapenv:Envelope xmlns:ser=\"http://quoterules.example/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        sb.append("<soapenv:Header/>");
        sb.append("<soapenv:Body>");
        sb.append("<ser:motorPremiumRatesRq>");

        // motorPremiumBlock supplies the whole body of this request.
        motorPremiumBlock(sb);

        sb.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>").append("</soapenv:Envelope>").append("]]>").append("</string>");
        // The token may be null when none is stored, and is passed on as it is.
        String azureToken = sharedPref.getString("adazureToken", null);
        Log.d("Azure Token", azureToken == null ? "missing" : "present");
        String apiResponse = AppHelper.postSoapRequest(sb, "LD", context, azureToken);
        Log.d("API response", String.valueOf(apiResponse));
        return apiResponse;

    }

    /**
     * Builds the premiumCalculationRq request from the models and the cover checkboxes and posts
     * it synchronously, returning the raw reply. It runs on PremiumCalculationTask's worker
     * thread. Inside premiumCalculation, the elements follow the append order below, with a nested
     * motorPremiumRates block in the middle.
     */
    private String calculatePremium() {

        // Refreshes both models from the screen so the values appended below are current.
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
            // One ticked box can add more than one block: check1 adds Depreciation and
            // Consumables, and getAddOnCoverValue appends a block for every rate entry whose name
            // contains the requested name.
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
            // Parsed as a double; validateSumInsured has already required a whole number of at
            // least 100 when check7 is ticked.
            sb.append("<monthlyEMIAmount>" + Double.parseDouble(txt_emi_val.getText().toString()) + "</monthlyEMIAmount>");
        }

        if (check8.isChecked()) {
            // Both values come from fields that validateSumInsured checked: the SI is a multiple
            // of 1000 within the class range, and the km band is not the blank hint.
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
        // kw is sent only for battery vehicles, for which getDataBasedOnMakeModelVariant puts KW
        // in place of cc.
        if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
            sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
        }
        sb.append("<gvw>" + motorPremiumRates.getGvw() + "</gvw>");

        sb.append("<electricalAcc>" + premiumCalculation.getElectricalAcc() + "</electricalAcc>");
        sb.append("<electricalIDV1>" + premiumCalculation.getElectricalIDV1() + "</electricalIDV1>");
        sb.append("<nonElectricalAcc>" + premiumCalculation.getNonElectricalAcc() + "</nonElectricalAcc>");
        sb.append("<nonElectricalIDV1>" + premiumCalculation.getNonElectricalIDV1() + "</nonElectricalIDV1>");
        // IMT 34 is sent as the commercialVehicle flag.
        if (check_imt34.isChecked()) {
            sb.append("<commercialVehicle>" + "Y" + "</commercialVehicle>");
        } else {
            sb.append("<commercialVehicle>" + "N" + "</commercialVehicle>");
        }
        // Nested motorPremiumRates block, the same one the rates call sends, with its own trnDate
        // and requestId.
        motorPremiumBlock(sb);

        // Corporate customers and owners without PA send a blank tenure. With PA, only a tenure
        // text of 1 writes the element, and any other text leaves it out.
        if (spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {
            sb.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
        } else if (premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
            if (tenureToOwnerDriver.getText().toString().equalsIgnoreCase("1")) {

                sb.append("<paToOwnerDriverPolicyTenure>" + 1 + "</paToOwnerDriverPolicyTenure>");
            }
        } else {
            sb.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
        }

        // Local device time without a zone offset.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String currentTimeStamp = sdf.format(new Date());
        sb.append("<trnDate>" + currentTimeStamp + "</trnDate>");

        sb.append("<sourceApplication>GC</sourceApplication>");

        // Before any rate is settled the service is asked for its own rate (Y); once
        // updateAddOnCoverView or the LD watcher has set ldRate1, N is sent with that rate.
        if (!settingLdRateFlag) {
            sb.append("<ldRateFromBRMS>" + "Y" + "</ldRateFromBRMS>");

        } else {
            sb.append("<ldRateFromBRMS>" + "N" + "</ldRateFromBRMS>");
            sb.append("<ldRate1>" + premiumCalculation.getLdRate1() + "</ldRate1>");
        }

        // The registration state is sent both as state and as branchState.
        sb.append("<state>" + motorPremiumRates.getState() + "</state>");
        sb.append("<branchState>" + motorPremiumRates.getState() + "</branchState>");
        sb.append("<GSTIN></GSTIN>");
        sb.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
        sb.append("<ncb>" + premiumCalculation.getNcb() + "</ncb>");
        // Unnamed passengers are the seating capacity stored by getDataBasedOnMakeModelVariant,
        // not the carrying capacity sent below.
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
        sb.append("<period>1</period>");
        sb.append("<policyTenure>Single Year</policyTenure>");
        sb.append("<policyType>Package</policyType>");
        sb.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>");
        sb.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>");
        sb.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>");
        // Recomputed from the two fields rather than read from the models, e.g. 320000 chassis
        // plus 80000 body gives 400000.0; validateIDV has required both to be filled.
        sb.append("<vehicleIDV1>" + (Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString())) + "</vehicleIDV1>");
        sb.append("<vehicleClass>D</vehicleClass>");

        // An empty trailer IDV sends no trailer; any value sends one towed trailer at that IDV,
        // which the click handler caps at 300000.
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

        // Fresh random id per request, distinct from the one in the nested block.
        sb.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");
        sb.append("</premiumCalculation>").append("</ser:premiumCalculationRq>").append("</soapenv:Body>")
                .append("</soapenv:Envelope>").append("]]>").append("</string>");

        String azureToken = sharedPref.getString("adazureToken", null);
        Log.d("Azure Token", azureToken == null ? "missing" : "present");

        // PC marks this as the premium call, against LD for the rates call.
        String apiResponse = AppHelper.postSoapRequest(sb, "PC", context, azureToken);
        Log.d("API response", String.valueOf(apiResponse));

        return apiResponse;

    }

    /**
     * Rebuilds the add-on checkboxes from the planNames elements of a rates reply. Every box is
     * first unticked and hidden, then each listed cover's box is shown unless name_val marks it
     * declined, and finally the age rule is applied on top. It must run after
     * getAddOnCoverValueRate, which fills name_val from the same reply.
     */
    private void getAddOnCoverPlanDetails(String stringXml, String tagName)
            throws ParserConfigurationException, SAXException, IOException {

        // Starting with all boxes hidden means a cover missing from planNames stays hidden.
        hideCheckBoxes();

        planNamesList.clear();
        Document doc;
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(stringXml));

        doc = db.parse(is);

        NodeList nodes1 = doc.getElementsByTagName(tagName);

        // With no planNames at all, every box stays hidden and the user is told.
        if (nodes1.getLength() == 0) {
            AppHelper.showCustomDialog(context, "Message", "No Add On Cover for this Plan");
        } else {

            for (int i = 0; i < nodes1.getLength(); i++) {
                Node node = nodes1.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element1 = (Element) node;
                    // Each planNames element must hold text; an empty element has no first child.
                    String value1 = element1.getFirstChild().getNodeValue();

                    String premiumvalue = value1.trim();

                    planNamesList.add(premiumvalue);

                    // The combined plan shows check1 only when neither Depreciation nor
                    // Consumables is declined with Y.
                    if (premiumvalue.equalsIgnoreCase("Depreciation:Consumables")) {
                        // return_pos gives the index of the name_val map for that cover; each map
                        // holds a single cover, so get(name) reads that cover's decline flag.
                        if (!name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") && !name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")) {
                            check1.setVisibility(View.VISIBLE);
                        } else {
                            check1.setVisibility(View.GONE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Engine Safe")) {
                        if (name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y")) {
                            check4.setVisibility(View.GONE);
                        } else {
                            check4.setVisibility(View.VISIBLE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Roadside Assist")) {

                        // Roadside Assist is shown only for a flag of exactly N, ignoring case,
                        // while the other covers are shown for any flag other than Y.
                        if (name_val.get(return_pos("Roadside Assist")).get(premiumvalue).equalsIgnoreCase("N")) {
                            check5.setVisibility(View.VISIBLE);
                        } else {
                            check5.setVisibility(View.GONE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("EMI Protection")) {
                        if (name_val.get(return_pos("EMI Protection")).get("EMI Protection").equalsIgnoreCase("Y")) {
                            check7.setVisibility(View.GONE);
                        } else {
                            check7.setVisibility(View.VISIBLE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Additional Towing Expenses")) {
                        if (name_val.get(return_pos("Additional Towing Expenses")).get("Additional Towing Expenses").equalsIgnoreCase("Y")) {
                            check8.setVisibility(View.GONE);
                        } else {
                            check8.setVisibility(View.VISIBLE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Gap Value")) {
                        // For Gap Value this only hides check6, when its flag is anything but N.
                        if (!name_val.get(return_pos("Gap Value")).get("Gap Value").equalsIgnoreCase("N"))
                            check6.setVisibility(View.GONE);
                    }

                    if (premiumvalue.equalsIgnoreCase("Gap Value 1")) {
                        if (name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("Y")) {
                            check3.setVisibility(View.GONE);
                        } else {
                            check3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }


        // The age rule runs last, so at 9.99 years or more it hides every box shown above, and up
        // to 2 years it shows check3. A renewal without a renewal date skips the rule.
        if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date enddate = new Date();
            final String currentDate = dateFormat.format(enddate).toString();
            populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(), currentDate);
        } else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
            if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
                populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString());
            }
        }
    }

    /**
     * Appends an addonCoverRqLst block for every addOnCoverList entry whose name contains
     * plan_name. The three branches differ only in what goes into the rate and value slots of
     * addOnCoverBlock2.
     */
    private void getAddOnCoverValue(StringBuffer premium_value, String plan_name) {
        if (plan_name.equalsIgnoreCase("Roadside Assist")
                || plan_name.equalsIgnoreCase("Passenger Assist")) {
            // For these two covers, getCoverValue and getCoverRate are passed in the opposite
            // order from the default branch.
            for (int i = 0; i < addOnCoverList.size(); i++) {

                if (addOnCoverList.get(i).getCoverName().contains(plan_name)) {

                    addOnCoverBlock2(premium_value, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(),
                            addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i)
                                    .getStatusDecline());
                }
            }
        } else if (plan_name.equalsIgnoreCase("EMI Protection")) {
            for (int i = 0; i < addOnCoverList.size(); i++) {

                if (addOnCoverList.get(i).getCoverName().contains(plan_name)) {
                    // The rate type holds one "... - x%" entry per selectable number of EMIs
                    String coverValArray[] = addOnCoverList.get(i).getaddOnCoverRateType1().split(";");
                    // Worked example for an entry ending in "- 1.5%": the substring after the
                    // hyphen keeps " 1.5%", cutting at % leaves " 1.5", parseDouble trims it to
                    // 1.5, and the block gets 0.015. validateSumInsured rejects the blank hint
                    // index before this runs.
                    String explode_test = coverValArray[txt_no_of_emi.getSelectedItemPosition()].substring(coverValArray[txt_no_of_emi.getSelectedItemPosition()].indexOf("- ") + 1);
                    explode_test = explode_test.substring(0, explode_test.indexOf("%"));

                    addOnCoverBlock2(premium_value, Double.parseDouble(explode_test) / 100, addOnCoverList.get(i).getCoverRate(),
                            addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i)
                                    .getStatusDecline());
                }
            }
        } else {
            // Default covers pass the rate as the rate and the value as the value.
            for (int i = 0; i < addOnCoverList.size(); i++) {

                if (addOnCoverList.get(i).getCoverName().contains(plan_name)) {

                    addOnCoverBlock2(premium_value, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(),
                            addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i)
                                    .getStatusDecline());
                }
            }
        }
    }

    /**
     * Parses a rates reply into the structures the rest of the class reads. addOnCoverWithValue
     * pairs the i-th comparisonTag text with the i-th returnTag text. Each addonCoverLst element
     * becomes one AddOnCoverList in addOnCoverList and one cover-name-to-statusDecline1 map in
     * name_val. Both lists are replaced on each call, so afterwards they hold only the latest
     * reply.
     */
    private void getAddOnCoverValueRate(String stringXml, String comparisonTag,
                                        String returnTag) throws ParserConfigurationException,
            SAXException, IOException, XPathExpressionException {
        Document doc;
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(stringXml));

        doc = db.parse(is);

        NodeList constant = doc.getElementsByTagName(comparisonTag);
        String constantValue = returnTag;

        NodeList target = doc.getElementsByTagName(returnTag);
        // Pairing is by position, so the reply needs the names and rates in matching order, with
        // at least as many rate elements as names.
        for (int i = 0; i < constant.getLength(); i++) {
            Node nodeconsts = constant.item(i);
            if (nodeconsts.getNodeType() == Node.ELEMENT_NODE) {
                Element elementconst = (Element) nodeconsts;
                String val = elementconst.getFirstChild().getNodeValue();
                Node nodetargets = target.item(i);
                if (nodetargets.getNodeType() == Node.ELEMENT_NODE) {
                    Element elementtarget = (Element) nodetargets;
                    constantValue = elementtarget.getFirstChild().getNodeValue();
                }
                addOnCoverWithValue.put(val, constantValue);
            }
        }

        addOnCoverList = new ArrayList<AddOnCoverList>();
        NodeList nList = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
        name_val = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);

            if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                Element eElement = (Element) nNode;
                HashMap<String, String> plan_names = new HashMap<String, String>();

                // Each addonCoverLst needs all six child elements with text; rate, value and
                // premium must parse as numbers.
                String coverName = eElement.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                Double addOnCoverRate1 = Double.parseDouble(eElement.getElementsByTagName("addonCoverRate1").item(0).getChildNodes()
                        .item(0).getNodeValue());
                Double addonCoverValue1 = Double.parseDouble(eElement.getElementsByTagName("addonCoverValue1").item(0).getChildNodes()
                        .item(0).getNodeValue());
                Double addOnCoverPremium1 = Double.parseDouble(eElement.getElementsByTagName("addOnCoverPremium1").item(0).getChildNodes()
                        .item(0).getNodeValue());
                String addOnCoverRateType1 = eElement.getElementsByTagName("addOnCoverRateType1").item(0).getChildNodes().item(0)
                        .getNodeValue();
                String statusDecline = eElement.getElementsByTagName("statusDecline1").item(0).getChildNodes().item(0).getNodeValue();
                // name_val keeps the reply order, matching addOnCoverList index for index.
                plan_names.put(coverName, statusDecline);
                name_val.add(plan_names);

                addOnCoverList.add(new AddOnCoverList(coverName, addOnCoverRate1, addonCoverValue1, addOnCoverPremium1, addOnCoverRateType1,
                        statusDecline));
            }
        }

        for (AddOnCoverList name : addOnCoverList) {
            System.out.println("List : " + name.toString());
        }

    }

    /**
     * Copies each cover's premium from the premium reply into premiumCalculationResponse by exact
     * cover name, ignoring case. Every field is zeroed first, so a cover absent from the reply
     * shows 0 instead of a previous quote's value. When a name appears twice, the later entry
     * wins.
     */
    private void getAddPOnPremiumCoverValue(ArrayList<AddonCoverDtls> addonCoverDtls) {

        premiumCalculationResponse.setRoadsideAssistancePremiumValue(0.0);
        premiumCalculationResponse.set_emi_protection(0.0);
        premiumCalculationResponse.setDepricationPremiumValue(0.0);
        premiumCalculationResponse.setGapPremiumValue(0.0);
        premiumCalculationResponse.setGap1PremiumValue(0.0);
        premiumCalculationResponse.setConsumablePremiumValue(0.0);
        premiumCalculationResponse.setEnginSafePremiumValue(0.0);
        premiumCalculationResponse.set_towing_expense(0.0);
        for (int i = 0; i < addonCoverDtls.size(); i++) {
            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Depreciation")) {
                premiumCalculationResponse.setDepricationPremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Consumables")) {
                premiumCalculationResponse.setConsumablePremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value")) {
                premiumCalculationResponse.setGapPremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value 1")) {
                premiumCalculationResponse.setGap1PremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Engine Safe")) {
                premiumCalculationResponse.setEnginSafePremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("EMI Protection")) {
                premiumCalculationResponse.set_emi_protection(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Roadside Assist")) {
                premiumCalculationResponse.setRoadsideAssistancePremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Additional Towing Expenses")) {
                premiumCalculationResponse.set_towing_expense(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }
        }
    }

    /**
     * Recomputes the depreciated prices for the current vehicle and dates and writes them into the
     * IDV fields; it does nothing while the registration date is empty. It needs exShowRoomPrice
     * and the chassis and body prices that getDataBasedOnMakeModelVariant stores.
     */
    private void getIDV() {
        double vehicle_age;
        try {
            if (!txt_showRegDate.getText().toString().isEmpty()) {
                // Age comes from getVehicleAge, which returns 0 while dates are incomplete, so the
                // 5% bracket applies then.
                vehicle_age = getVehicleAge();

                // Depreciation percentage by vehicle age in years
                double deprication_percent = 5.0;
                // With a two-decimal age every value falls in exactly one bracket; e.g. 2.50 gets
                // 30%, so a 500000 ex-showroom price becomes 350000.
                if (vehicle_age <= 0.49) {
                    deprication_percent = 5.0;
                } else if (vehicle_age >= 0.50 && vehicle_age <= 0.99) {
                    deprication_percent = 15.0;
                } else if (vehicle_age >= 1.0 && vehicle_age <= 1.99) {
                    deprication_percent = 20.0;
                } else if (vehicle_age >= 2.0 && vehicle_age <= 2.99) {
                    deprication_percent = 30.0;
                } else if (vehicle_age >= 3.0 && vehicle_age <= 3.99) {
                    deprication_percent = 40.0;
                } else if (vehicle_age >= 4.0 && vehicle_age <= 4.99) {
                    deprication_percent = 50.0;
                } else if (vehicle_age >= 5.0 && vehicle_age <= 5.99) {
                    deprication_percent = 55.0;
                } else if (vehicle_age >= 6.0 && vehicle_age <= 6.99) {
                    deprication_percent = 60.0;
                } else if (vehicle_age >= 7.0 && vehicle_age <= 7.99) {
                    deprication_percent = 65.0;
                } else if (vehicle_age >= 8.0 && vehicle_age <= 8.99) {
                    deprication_percent = 70.0;
                } else if (vehicle_age >= 9.0 && vehicle_age <= 9.99) {
                    deprication_percent = 75.0;
                } else if (vehicle_age >= 10.0) {
                    deprication_percent = 80.0;
                } else {
                    // Reached only by values between two brackets, such as 0.495, or by NaN.
                    deprication_percent = 0.0;
                }

                // Index 0 is the depreciated ex-showroom price, 1 the chassis and 2 the body.
                all_idv_value = getDepricationValueBasedOnAge(vehicle_age, deprication_percent);
                iDVFromMaster = all_idv_value[0];

                Log.e("vehicleAge getIDV : ", "" + vehicle_age);
                Log.e("% Deprecation getIDV : ", "" + deprication_percent);

                if (iDVFromMaster != null) {

                    Log.e("iDVFromMaster getIDV : ", "" + vehicle_age);

                    // The chassis and body fields get their depreciated prices, while the total
                    // shows the depreciated ex-showroom price rather than their sum. Setting these
                    // fields fires AddOnCoverWatcher, which clears the premium.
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
     * Reads the per-cover premiums of a premium reply. Each firstTagName element yields its
     * coverName and totalAddOnCoverPremium, kept only when firstTagName is addonCoverRsLst, and
     * the list is then copied into premiumCalculationResponse. It parses the full reply, not the
     * extracted premiumCalculationResponse body.
     */
    private void getTotalAddOnCoverPremiumValue(String stringXml, String firstTagName,
                                                String comparisonTag, String returnTag) throws ParserConfigurationException,
            SAXException, IOException, XPathExpressionException {
        Document doc;
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(stringXml));

        doc = db.parse(is);

        NodeList constant = doc.getElementsByTagName(comparisonTag);

        NodeList target = doc.getElementsByTagName(returnTag);

        for (int i = 0; i < constant.getLength(); i++) {
            Node nodeconsts = constant.item(i);
            if (nodeconsts.getNodeType() == Node.ELEMENT_NODE) {
                Element elementconst = (Element) nodeconsts;
                elementconst.getFirstChild().getNodeValue();
                Node nodetargets = target.item(i);
                if (nodetargets.getNodeType() == Node.ELEMENT_NODE) {
                    Element elementtarget = (Element) nodetargets;
                    elementtarget.getFirstChild().getNodeValue();
                }
            }
        }

        // Replaced on each call, so it reflects the latest reply only.
        addonCoverDtls = new ArrayList<AddonCoverDtls>();
        NodeList nList = doc.getDocumentElement().getElementsByTagName(firstTagName);

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);

            if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                Element eElement = (Element) nNode;


                String coverName = eElement.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                Double totalAddOnCoverPremium = Double.parseDouble(eElement.getElementsByTagName("totalAddOnCoverPremium").item(0).getChildNodes()
                        .item(0).getNodeValue());

                // Any other firstTagName parses but stores nothing, which leaves every cover
                // premium at 0 after the copy below.
                if (firstTagName.equals("addonCoverRsLst"))
                    addonCoverDtls.add(new AddonCoverDtls(totalAddOnCoverPremium, coverName));
            }
        }

        for (AddonCoverDtls name : addonCoverDtls) {
            System.out.println("List : " + name.toString());
        }
        // Zeroes the cover premiums and then fills in those found, so covers that were not quoted
        // read 0.
        getAddPOnPremiumCoverValue(addonCoverDtls);
    }

    /**
     * Age from the registration date to today for a new policy, or to the renewal date for a
     * renewal, passed through AppHelper.roundDecimal with 2. It returns 0 when the registration
     * date is empty, when the renewal date is missing, or while the business spinner shows its
     * hint.
     */
    private double getVehicleAge() throws ParseException {

        double age = 0;

        if (!txt_showRegDate.getText().toString().isEmpty()) {
            if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                age = AppHelper.roundDecimal(DateUtils.calculateAge(txt_showRegDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date())), 2);
            } else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
                    age = AppHelper.roundDecimal(DateUtils.calculateAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString()), 2);
                }
            }
        }
        return age;
    }

    /**
     * Unticks and hides the seven cover boxes, hides the EMI and towing rows, and resets their
     * inputs. Index 7 for the km spinner and index 3 for the EMI count are the blank hint entries
     * that populateEMI appends.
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
        spinner_km.setSelection(7);
        txt_emi_val.setText("");
        txt_no_of_emi.setSelection(3);
    }

	/**
	 * Copies the screen into motorPremiumRates and premiumCalculation; calculateLoadingDiscount
	 * and calculatePremium call it before building anything. The date block is skipped while the
	 * registration date is empty, but the customer, cover and liability flags after it are written
	 * on every call.
	 */
	private void init() {

		// A new policy starts at the registration date and ends a year less a day later, as New
		// business with no previous loading or NCB. A renewal takes its dates from the renewal
		// date, and its NCB, claim count and previous loading from the claim and NCB pickers.
		if(!txt_showRegDate.getText().toString().isEmpty()){
			motorPremiumRates.setRegDate(txt_showRegDate.getText().toString());
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				motorPremiumRates.setBusinessType("New");
				motorPremiumRates.setPyldRate(0);
				motorPremiumRates.setPrevBusType("New");
				motorPremiumRates.setExistingNcbDiscount(0);
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				try {
					// Age to today, matching getVehicleAge for a new policy.
					double age = DateUtils.calculateAge(txt_showRegDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
					motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(age, 2));
					premiumCalculation.setVehicleAge(AppHelper.roundDecimal(age, 2));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
					motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				motorPremiumRates.setBusinessType("Rollover");
				if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) { // if claim on last year ? No
					// pyldRate is the expiring NCB as a fraction, e.g. 20% gives 0.2. The chain
					// below then steps the NCB up one slab for the new policy: 0% to 20%, 20% to
					// 25%, 25% to 35%, 35% to 45%, and both 45% and 50% to 50%.
					double pyldRate = Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", "")) / 100.0;
					motorPremiumRates.setPyldRate(pyldRate);
					motorPremiumRates.setClaimCount(0);

					if(txt_ncbSpinner.getText().toString().equals("0%")){
						motorPremiumRates.setPremiumResponseLDRate("20");
						premiumCalculation.setNcb(0.2);
					}
					else if(txt_ncbSpinner.getText().toString().equals("20%")){
						motorPremiumRates.setPremiumResponseLDRate("25");
						premiumCalculation.setNcb(0.25);
					}
					else if(txt_ncbSpinner.getText().toString().equals("25%")){
						motorPremiumRates.setPremiumResponseLDRate("35");
						premiumCalculation.setNcb(0.35);
					}
					else if(txt_ncbSpinner.getText().toString().equals("35%")){
						motorPremiumRates.setPremiumResponseLDRate("45");
						premiumCalculation.setNcb(0.45);
					}
					else if(txt_ncbSpinner.getText().toString().equals("45%")){
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.5);
					}
					else if(txt_ncbSpinner.getText().toString().equals("50%")){
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.5);
					}

				} else {
					// With a claim last year, the claim count is 1 and both NCB and previous
					// loading are 0.
					motorPremiumRates.setClaimCount(1);
					motorPremiumRates.setPyldRate(0);
					motorPremiumRates.setPremiumResponseLDRate("0");
					premiumCalculation.setNcb(0);
				}

				// The expiry date is only stored when one was picked.
				if(!txt_existingPolicyExpiryDate.getText().toString().isEmpty()){
					motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(txt_existingPolicyExpiryDate.getText().toString()));
				}
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				motorPremiumRates.setPrevBusType("Rollover");
				// The expiring NCB is stored as a fraction, e.g. 35% becomes 0.35.
				if(!txt_ncbSpinner.getText().toString().isEmpty())
					motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", "")) / 100.0);

				if(!txt_currentRenewalDate.getText().toString().isEmpty()) {
					try {
						double age = DateUtils.calculateAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString());
						motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(age, 2));
						premiumCalculation.setVehicleAge(AppHelper.roundDecimal(age, 2));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			}
		}


		// While the customer spinner shows its hint, the customer type keeps its earlier value.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual")){
			motorPremiumRates.setCustomerType("Individual");

		}else if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate")){
			motorPremiumRates.setCustomerType("Corporate");
		}

		// PA to the owner driver applies only to individuals who chose Yes; in every other case it
		// is N with a blank tenure.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
			if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("Yes")) {
				premiumCalculation.setPaCoverToOwnerDriver("Y");
				premiumCalculation.setPaOwnerTanure(tenureToOwnerDriver.getText().toString());
			} else {
				premiumCalculation.setPaCoverToOwnerDriver("N");
				premiumCalculation.setPaOwnerTanure(" ");
			}
		}else{
			premiumCalculation.setPaCoverToOwnerDriver("N");
			premiumCalculation.setPaOwnerTanure(" ");
		}


		// An unticked Gap Value sends a sum insured of 0. A ticked one keeps the earlier value for
		// either business type and falls back to 0 only while the business spinner shows its hint.
		if(!check6.isChecked())
			premiumCalculation.setGapValueSI("0");

		else if(check6.isChecked() && (!spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")
				&& !spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")))
			premiumCalculation.setGapValueSI("0");


		// Yes means legal liability for one paid driver.
		if(txtLigalLibilityToPaidDriver.getText().toString().equals("Yes")) {
			premiumCalculation.setLegalLiabToPaidDriver("Y");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(1);
		}
		else {
			premiumCalculation.setLegalLiabToPaidDriver("N");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
		}

		// Any amount other than 0 turns on PA for one paid driver at that amount, e.g. the default
		// 200000.
		if(!txtSelectPaidDriver.getText().toString().equals("0")){
			premiumCalculation.setPaCoverToPaidDriver("Y");
			premiumCalculation.setPaCoverAmountToPaidDriver(Double.parseDouble(txtSelectPaidDriver.getText().toString()));
			premiumCalculation.setNoOfPaidDriversForPACover(1);
		}else {
			premiumCalculation.setPaCoverToPaidDriver("N");
			premiumCalculation.setPaCoverAmountToPaidDriver(0);
			premiumCalculation.setNoOfPaidDriversForPACover(0);
		}

		// For the external kit and both accessory fields, blank sends N with IDV 0 and any text
		// sends Y with the text as it is; showCapping has already blanked out-of-range entries.
		if(!extenalLPGValue.getText().toString().isEmpty()){
			premiumCalculation.setBiFuelKitExternal("Y");
			premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText().toString());
		}
		else{
			premiumCalculation.setBiFuelKitExternal("N");
			premiumCalculation.setBiFuelKitIDV1("0");
		}

		if(!electricalAccessories.getText().toString().isEmpty()){
			premiumCalculation.setElectricalAcc("Y");
			premiumCalculation.setElectricalIDV1(electricalAccessories.getText().toString());
		}
		else{
			premiumCalculation.setElectricalAcc("N");
			premiumCalculation.setElectricalIDV1("0");
		}

		if(!nonElectricalAccessories.getText().toString().isEmpty()){
			premiumCalculation.setNonElectricalAcc("Y");
			premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories.getText().toString());
		}
		else{
			premiumCalculation.setNonElectricalAcc("N");
			premiumCalculation.setNonElectricalIDV1("0");
		}

		if(check_imt23.isChecked())
			premiumCalculation.setImt23("Y");
		else
			premiumCalculation.setImt23("N");

		if(check_tppd.isChecked())
			premiumCalculation.setTppdCover("Y");
		else 
			premiumCalculation.setTppdCover("N");
		
		// Passenger counts must be plain integers; blank sends N and 0.
		if(!txt_imt_37.getText().toString().isEmpty()){
			premiumCalculation.setLegalLiabToNonFarePayingTP("Y");
			premiumCalculation.setNoOfNonFarePayingPassengers(Integer.parseInt(txt_imt_37.getText().toString()));
		}else {
			premiumCalculation.setLegalLiabToNonFarePayingTP("N");
			premiumCalculation.setNoOfNonFarePayingPassengers(0);
		}
		
		if(!txt_imt_38.getText().toString().isEmpty()){
			premiumCalculation.setLegalLiabToFarePayingTP("Y");
			premiumCalculation.setNoOfFarePayingPassengers(Integer.parseInt(txt_imt_38.getText().toString()));
		}else {
			premiumCalculation.setLegalLiabToFarePayingTP("N");
			premiumCalculation.setNoOfFarePayingPassengers(0);
		}
		// premiumCalculation gets whichever rate was settled last: the user's LD entry or the
		// reply's ldRate1.
		premiumCalculation.setLdRate1(ldRate1);
	}

	/**
	 * Rounds to the nearest whole number and sends exact halves down. The fraction of value + 0.5
	 * is 0 only when value ends in .5, and then the truncated value is returned. E.g. 10.4 gives
	 * 10, 10.6 gives 11 and 10.5 gives 10. Callers pass depreciated prices, which are not
	 * negative.
	 */
	public static int math(double value) {
		double tmp = value + 0.5;
		int ret1 = (int) tmp;
		double diff = tmp - ret1;
		if (diff % 2 == 0) {
			return (int) value;
		} else {
			return ret1;
		}
	}

	/**
	 * Appends the motorPremiumRates element that both requests share, built from motorPremiumRates
	 * as filled by init and the pickers. subClass appears twice in it.
	 */
	private void motorPremiumBlock(StringBuffer xmlString) {

		xmlString.append("<motorPremiumRates>");
		xmlString.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>");
		xmlString.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>");
		xmlString.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>");
		xmlString.append("<businessType>" + motorPremiumRates.getBusinessType() + "</businessType>");
		xmlString.append("<pyldRate>" + motorPremiumRates.getPyldRate() + "</pyldRate>");
		xmlString.append("<manufacturer>" + motorPremiumRates.getManufacturer() + "</manufacturer>");
		xmlString.append("<segment>" + motorPremiumRates.getSegment() + "</segment>");
		xmlString.append("<model>" + motorPremiumRates.getModel() + "</model>");
		xmlString.append("<vehicleType>Misc D</vehicleType>");
		xmlString.append("<state>" + motorPremiumRates.getState() + "</state>");
		xmlString.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>");
		xmlString.append("<rtoCode>" + motorPremiumRates.getRtoCode() + "</rtoCode>");
		xmlString.append("<mfgYear>" + motorPremiumRates.getYearofregistration() + "</mfgYear>");
		xmlString.append("<variant></variant>");
		xmlString.append("<subClass>" + motorPremiumRates.getSubClass() + "</subClass>");
		xmlString.append("<cc>" + motorPremiumRates.getCc() + "</cc>");
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery"))
			xmlString.append("<kw>" + motorPremiumRates.getKW() + "</kw>"); // Only if fuel is battery
		xmlString.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
		// The reference code text is sent as imdCode, empty when none was typed.
		xmlString.append("<imdCode>" + txt_referenceCode.getText().toString() + "</imdCode>");
		xmlString.append("<newPolicyTenure>" + "Single Year" + "</newPolicyTenure>");
		xmlString.append("<existingPolicyTenure>" + "Single Year" + "</existingPolicyTenure>");
		xmlString.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		xmlString.append("<policyType>" + "Package" + "</policyType>");
		// The ex-showroom price goes out as the raw database text; the body and chassis prices are
		// the regional values stored when the vehicle was picked.
		xmlString.append("<exShowroomPrice>" + exShowRoomPrice + "</exShowroomPrice>");
		xmlString.append("<exShowroomPriceBody>" + motorPremiumRates.get_body_idv() + "</exShowroomPriceBody>");
		xmlString.append("<exShowroomPriceChassis>" + motorPremiumRates.get_chassis_idv() + "</exShowroomPriceChassis>");

		xmlString.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI() + "</keyLossSI>");
		// validateIDV stores the chassis-plus-body sum here.
		xmlString.append("<idv>" + motorPremiumRates.getIdv() + "</idv>");
		xmlString.append("<subClass>" + motorPremiumRates.getSubClass() + "</subClass>");

		// The claim answer alone decides claimCount and ncbInExpiringPolicy; the existing NCB is
		// sent in both cases.
		if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
			xmlString.append("<claimCount>" + 1 + "</claimCount>");
			xmlString.append("<existingNcbDiscount>" + motorPremiumRates.getExistingNcbDiscount() + "</existingNcbDiscount>");
			xmlString.append("<ncbInExpiringPolicy>" + "Y" + "</ncbInExpiringPolicy>");
		} else {
			xmlString.append("<existingNcbDiscount>" + motorPremiumRates.getExistingNcbDiscount() + "</existingNcbDiscount>");
			xmlString.append("<ncbInExpiringPolicy>" + "N" + "</ncbInExpiringPolicy>");
			xmlString.append("<claimCount>" + 0 + "</claimCount>");
		}

		// noPYP is written only for renewals.
		if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
			xmlString.append("<noPYP>" + "N" + "</noPYP>");

		xmlString.append("<gvw>" + motorPremiumRates.getGvw() + "</gvw>");

		SimpleDateFormat mdyFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		xmlString.append("<trnDate>" + mdyFormat.format(new Date()) + "</trnDate>");

		xmlString.append("<vehicleClass>D</vehicleClass>");

		// Each block gets its own random id, so a premium request carries two ids.
		xmlString.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");

		xmlString.append("</motorPremiumRates>");
	}

	/**
	 * Returns the inner markup of the first element named insideTag, or null if it is not found.
	 */
	public static String parseXMLForTag(String xml, String insideTag) {

		// Nested elements are rebuilt as bare start and end tags without attributes, and text is
		// added as the parser returns it. For example, <a><b>1</b></a> with tag a gives <b>1</b>.
		// An element that is present but empty gives "", which callers treat as present.
		String text = "";

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			// A null xml makes the StringReader throw, and the catch turns that into null, so a
			// lookup inside a missing parent also returns null.
			xpp.setInput(new StringReader(xml));

			boolean insidePremium = false;
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_TAG:
					if (xpp.getName().equals(insideTag)) {
						insidePremium = true;
					} else if (insidePremium)
						text += "<" + xpp.getName() + ">";
					break;

				case XmlPullParser.TEXT:
					if (insidePremium)
						text += xpp.getText();
					break;

				case XmlPullParser.END_TAG:
					// Returns at the first closing tag with this name, so a nested element of the
					// same name ends the capture early.
					if (xpp.getName().equals(insideTag)) {
						return text;
					} else if (insidePremium)
						text += "</" + xpp.getName() + ">";
					break;
				}
				eventType = xpp.next();
			}

		} catch (Exception e) {
			return null;
		}
		return null;
	}
	/**
	 * Applies the age limits on top of the boxes already showing. From 9.99 years every cover box
	 * is hidden with a toast, up to 2 years check3 is shown, and ages in between change nothing.
	 * It also stores the age in years, and a date that fails to parse leaves everything unchanged.
	 */
	private void populateAddOnCoversBasedOnAge(String date1, String date2)
	{
		try
		{
			double age = DateUtils.calculateAge(date1, date2);
			this.years = age;
			if (age >= 9.99D)
			{
				AppHelper.showToast(this.context, "No Add On Cover applicable for vehicle age more than 10yr.");
				this.check1.setVisibility(View.GONE);
				this.check3.setVisibility(View.GONE);
				this.check4.setVisibility(View.GONE);
				this.check5.setVisibility(View.GONE);
				this.check7.setVisibility(View.GONE);
				this.check8.setVisibility(View.GONE);
				this.check6.setVisibility(View.GONE);
			}
			else if (age <= 2.0D)
			{
				this.check3.setVisibility(View.VISIBLE);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Unticks the cover boxes and clears their detail inputs, but unlike hideCheckBoxes it leaves
	 * the boxes' visibility unchanged. It also clears the key loss sum insured and hides the key
	 * loss and gap value rows.
	 */
	private void resetCheckBoxes()
	{
		this.check1.setChecked(false);
		this.check3.setChecked(false);
		this.check4.setChecked(false);
		this.check5.setChecked(false);
		this.check6.setChecked(false);
		this.check7.setChecked(false);
		this.check8.setChecked(false);

		this.txt_KeyLossSumInsured.setText("");
		this.keyLossLayout.setVisibility(View.GONE);
		this.gapValueLayout.setVisibility(View.GONE);
		this.layout_additional_cover.setVisibility(View.GONE);
		this.layout_emi.setVisibility(View.GONE);
		this.txt_additional_towing_SI.setText("");
		this.spinner_km.setSelection(7);
		this.txt_emi_val.setText("");
		this.txt_no_of_emi.setSelection(3);
	}

	/**
	 * Sends the generated quote PDF through the EWS client and records the outcome in
	 * emailSentStatus. It runs on EmailSendTask's worker thread, which is why the failure dialog
	 * is posted with runOnUiThread. A blank recipient skips sending and records false.
	 */
	private void sendEmailToGarage(String toAddress, String ccAddress, String subject)
	{
		EmailDraft emailDraft = new EmailDraft();
		emailDraft.setToAddress(toAddress);
		emailDraft.setCcAddress(ccAddress);
		SharedPreferences prefs = this.context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		// The attachment is the file whose name is saved under fileName in MyPrefsFile, inside
		// AppPaths.quickQuoteDir.
		String filename = prefs.getString("fileName", "fileName");
		emailDraft.setAttachmentPath(AppPaths.quickQuoteDir + filename);

		if (!AppHelper.isBlank(emailDraft.getToAddress())) {
			try
			{
				ExchangeService service = new ExchangeService();
				WebCredentials credentials = new WebCredentials("YOUR_EWS_USERNAME", "YOUR_EWS_PASSWORD");
				URI uri = new URI("https://outlook.office365.com/EWS/Exchange.asmx");
				service.setCredentials(credentials);
				service.setUrl(uri);
				EmailMessage email = new EmailMessage(service);
				email.getToRecipients().add(emailDraft.getToAddress());
				email.getCcRecipients().add(emailDraft.getCcAddress());
				email.setSubject(subject);
				email.getAttachments().addFileAttachment(emailDraft.getAttachmentPath());

				// The plain-text body names the vehicle shown in the vehicle picker.
				String emailMessage = "Dear Valued Customer, \n\nThank you for your interest in Northwind Assurance. \n\nPlease find attached detailed quotation for your vehicle " + txt_vehicle_list_Spinner.getText().toString() + "\n\n***This is auto-generated email, please do not reply on this email***\n\n\nWarm Regards,\nNorthwind Assurance Ltd.\nToll Free no: 1800 555 0100";

				email.setBody(MessageBody.getMessageBodyFromText(emailMessage));

				BodyType emailmessage;

				emailmessage = BodyType.Text;
				email.getBody().setBodyType(emailmessage);


				try
				{
					// A send failure shows the connection dialog and is rethrown, so the outer
					// catch records false.
					email.send();
				} catch (Exception e) {
					((Activity)this.context).runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							AppHelper.showCustomDialog(MiscDFragment.this.context, "Error", "Failed to connect email server. Please try again after some time.");
						}
					});
					e.printStackTrace();
					throw e;
				}
				// Set to true only after send returns without throwing.
				this.emailSentStatus = true;
			}
			catch (Exception e)
			{
				this.emailSentStatus = false;
				e.printStackTrace();
			}

		} else {
			this.emailSentStatus = false;
		}
		if (this.emailSentStatus)
			Log.e("UploadTask", "sendEmailToGarage Success");
		else
			Log.e("UploadTask", "sendEmailToGarage failed");
	}

	// Email Id validation dilog
	private void sendQuoteDialog() {
		// The subject starts with the quote number saved under quotenumber in MyPrefsFile,
		// followed by the vehicle name, and the user can edit it.
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.send_email);
		dialog.setTitle("Send Quote");
		dialog.show();
		final EditText emailSubject = (EditText) dialog.findViewById(R.id.emailSubject);
		emailSubject.setText("Quotation ("
				+ context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("quotenumber", "No data found")
				+ ") for your Vehicle " + txt_vehicle_list_Spinner.getText().toString());
		final EditText emailTo = (EditText) dialog.findViewById(R.id.emailTo);
		TextView row = (TextView) dialog.findViewById(R.id.sendQuoteButton);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// One valid address is required. The task gets the recipient, the cc string
				// resource and the subject, in that order.
				if (!emailTo.getText().toString().isEmpty()) {
					if (AppHelper.isValidEmail(emailTo.getText().toString())) {

						new EmailSendTask().execute(emailTo.getText().toString().trim(),
								getResources().getString(R.string.cc), emailSubject.getText().toString());
						dialog.dismiss();
					} else {
						AppHelper.showCustomDialog(context, "Error", "Enter valid and only one Email address");
					}
				} else {
					AppHelper.showCustomDialog(context, "Error", "Enter Email ID");
				}
			}

		});
	}

	// Puts the chosen option on the target view and toggles the owner-driver PA checkbox
	class OwnerDriverOptionListener implements DialogInterface.OnClickListener {
		private final CharSequence[] options;
		private final TextView target;

		OwnerDriverOptionListener(final TextView target, final CharSequence[] options) {
			this.target = target;
			this.options = options;
			// The constructor writes a default into two targets: options[0] (Yes) for legal
			// liability and options[2] (200000) for the paid driver amount. Each showPopUpDialog
			// call builds a new listener, so opening either picker resets the shown value to its
			// default until an item is chosen.
			switch (target.getId()) {
				case R.id.legalLiabilitytopaidDriver:
					target.setText(options[0]);
					break;
				case R.id.txtSelectPaidDriver:
					target.setText(options[2]);
					break;
			}
		}
		@Override
		public void onClick(DialogInterface dialog, int which) {
			target.setText(options[which]);
			// For the owner-driver picker only, No reveals the two reason checkboxes that the
			// premium click then requires, and Yes hides them.
			if(options[which].equals("No") && target.getId() == R.id.txtSelectOwnerDriver) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			}else if(options[which].equals("Yes") && target.getId() == R.id.txtSelectOwnerDriver){
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Prepares txtPopupBuilder with the options and a listener bound to target; callers then call
	 * show() on the builder. onCreateView calls it for two pickers only for the listener
	 * constructor's default values.
	 */
	private void showPopUpDialog(CharSequence[] options, TextView target) {
		if (txtPopupBuilder != null) {
			txtPopupBuilder = null;
		}
		txtPopupBuilder = new AlertDialog.Builder(context);
		txtPopupBuilder.setItems(options, new OwnerDriverOptionListener(target, options));
		txtPopupBuilder.create();
	}

	// Plays the slide-up animation on the given view
	private void slide_up(View view) {
		Animation slide = AnimationUtils.loadAnimation(context, R.anim.slide_up);
		if (slide != null) {
			slide.reset();
			if (view != null) {
				view.clearAnimation();
				view.startAnimation(slide);
			}
		}
	}


	/**
	 * Collects the inputs that must be filled and lets AppHelper.validateFields judge them.
	 * Renewals add the claim picker and both policy dates, plus the NCB picker only when no claim
	 * was made, which is the case in which init parses the NCB.
	 */
	private boolean validateFields() {
		boolean flag = false;
		ArrayList<View> list = new ArrayList<View>();
		list.add(spinner_business);
		list.add(spinner_customer);
		list.add(txt_regCitySpinner);
		list.add(txt_showRegDate);
		list.add(txt_vehicle_class_Spinner);
		list.add(txt_vehicle_subclass_Spinner);
		list.add(txt_vehicle_list_Spinner);

		if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {

			list.add(spinner_claimOnLastYearPolicy);
			list.add(txt_existingPolicyExpiryDate);
			list.add(txt_currentRenewalDate);
			if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) {
				list.add(txt_ncbSpinner);
			}
		}
		flag = AppHelper.validateFields(list);
		return flag;

	}

	/**
	 * Accepts each IDV between its depreciated base minus a tenth and plus a fifth, so a 400000
	 * chassis base allows 360000 to 480000. Both fields must be filled and in range: an empty one
	 * fails with no dialog, and an out-of-range one shows the range and clears the premium. It
	 * needs all_idv_value from getIDV, and on success stores the sum as the IDV in both models.
	 */
	private boolean validateIDV() {
		boolean flag1 = false;
		boolean flag2 = false;
		boolean flag3;

		if (!txt_idvPercentage.getText().toString().isEmpty()) {
			double idv = Double.parseDouble(txt_idvPercentage.getText().toString());
			double minIdv = Double.parseDouble(all_idv_value[1]);
			double min = minIdv - (minIdv / 10);
			double max = minIdv + (minIdv / 5);
			if ((idv < min) || (idv > max)) {
				AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + min + " to " + max);
				clearPremiumCalculationValue();
			} else
				flag1 = true;
		}
		if (!txt_body_idvPercentage.getText().toString().isEmpty()) {
			double bodyIdv = Double.parseDouble(txt_body_idvPercentage.getText().toString());
			double min = Double.parseDouble(all_idv_value[2]);
			double minBodyIdv = min - (min / 10);
			double maxBodyIdv = min + (min / 5);
			if ((bodyIdv < minBodyIdv) || (bodyIdv > maxBodyIdv)) {
				AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + minBodyIdv + " to " + maxBodyIdv);
				clearPremiumCalculationValue();
			} else
				flag2 = true;
		}

		if (!flag2 || !flag1) {
			flag3 = false;
		} else {
			motorPremiumRates.setIdv(Double.parseDouble(txt_idvPercentage.getText().toString())
					+ Double.parseDouble(txt_body_idvPercentage.getText().toString()));
			premiumCalculation.setVehicleIDV1(Double.parseDouble(txt_idvPercentage.getText().toString())
					+ Double.parseDouble(txt_body_idvPercentage.getText().toString()));
			flag3 = true;
		}
		return flag3;
	}


	/**
	 * Checks the towing and EMI inputs of ticked covers, stopping at the first problem with a
	 * dialog, then range-checks the three accessory amounts. The vehicle class is judged by its
	 * first word: A1 and A2 allow a towing SI from 5000 to 50000, A3 and A4 from 1000 to 5000, and
	 * other classes only need a multiple of 1000.
	 */
	private boolean validateSumInsured() {
				if (check8.isChecked()) {
					String[] str = txt_vehicle_class_Spinner.getText().toString().split(" ");
					if (txt_additional_towing_SI.getText().length() < 1) {
						AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value cannot be Blank ");
						flag = false;
						return false;
					} else if ((Integer.parseInt(txt_additional_towing_SI.getText().toString()) % 1000 != 0)){
						AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be in multiple of 1000 & greater than 1000");
						flag = false;
						return false;
					}else if (spinner_km.getSelectedItem().equals("")) {
						AppHelper.showCustomDialog(context, "Error", "KM. cannot be Blank");
						flag = false;
						return false;
					} else {
						if ((str[0].equals("A1")) || (str[0].equals("A2"))) {
							if ((Integer.parseInt(txt_additional_towing_SI.getText().toString()) < 5000) || (Integer.parseInt(txt_additional_towing_SI.getText().toString()) > 50000)) {
								AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be greater than 5000 & less than 50000 for A1 and A2 Class");
								flag = false;
								return false;
							}
						} else if ((str[0].equals("A3")) || (str[0].equals("A4"))) {
							if ((Integer.parseInt(txt_additional_towing_SI.getText().toString()) < 1000) || (Integer.parseInt(txt_additional_towing_SI.getText().toString()) > 5000)) {
								{
									AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be greater than 1000 & less than 5000 for A3 and A4 Class");
									flag = false;
									return false;
								}
							}
						}
					}
				}
					// The EMI count must not be the blank hint, and the monthly EMI must be a
					// whole number of at least 100.
					if (check7.isChecked()) {
						if (txt_no_of_emi.getSelectedItem().equals("")) {
							AppHelper.showCustomDialog(context, "Error", "No. Of Installment cannot be Blank");
							flag = false;
							return false;
						}else if (txt_emi_val.getText().length() < 1) {
							AppHelper.showCustomDialog(context, "Error", "EMI Value cannot be Empty");
							flag = false;
							return false;
						} else if(Integer.parseInt(txt_emi_val.getText().toString()) < 100) {
							AppHelper.showCustomDialog(context, "Error", "Value should be greater than 100");
							flag = false;
							return false;
						}
					}
				/** Capping of Non-Electrical, Electrical and LPG
				 ================================================*/
				showCapping(nonElectricalAccessories.getText().toString(),
						"Non Electrical accessories should be between 10000 to 25000", 10000, 25000, nonElectricalAccessories);

				showCapping(electricalAccessories.getText().toString(),
						"Electrical accessories should be between 10000 to 25000", 10000, 25000, electricalAccessories);

				showCapping(extenalLPGValue.getText().toString(),
						"External CNG/LPG should be between 15000 to 60000", 15000, 60000, extenalLPGValue);
		// The capping calls show an alert and blank out-of-range fields but do not change this
		// result, so a blanked field is sent later by init as N with IDV 0.
		return true;
	}

	/**
	 * Shows an alert and blanks the field when a non-empty value is not a whole number between min
	 * and max inclusive, e.g. 9000 or 26000 against 10000 to 25000. An empty value returns the
	 * shared flag unchanged, which then reflects an earlier check.
	 */
	private boolean showCapping(String value, String message, int min, int max, EditText ediText) {
		if (!value.isEmpty()) {
			try {
				int nonElecAccVal = Integer.parseInt(value);
				if ((nonElecAccVal < min) || (nonElecAccVal > max)) {
					AppHelper.showAlertDialog(context, message);
					ediText.setText("");
					flag = false;
				} else {
					flag = true;
				}
			} catch (NumberFormatException e) {
				AppHelper.showAlertDialog(context, message);
				ediText.setText("");
				flag = false;
				e.printStackTrace();
			}
		}
		return flag;
	}

	/**
	 * Used when a reply contains "not authorized"; AppHelper shows the message and exits.
	 */
	public void finishActivity() {
		AppHelper.showDialogAndExit(context, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
	}

	/**
	 * Enables six cover boxes but makes only five visible, leaving check5 and check6 as they were.
	 * VehicleDetailsWatcher calls it on every registration date change, before applying the age
	 * rule.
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
	 * Loads the chosen vehicle's row, matched on class, subclass, model and region, and copies cc,
	 * gross weight, segment, fuel, seating and carrying capacity and the regional prices into the
	 * labels and models, then recomputes the IDV. It needs priceGroup set and reads only the first
	 * row; the numeric parses below expect that row to exist with numeric text.
	 */
	protected void getDataBasedOnMakeModelVariant(String variantSetIds) {
		Cursor cursor;
		String kw;

		// The label is reset to HP on each load and changed to KW below for battery vehicles.
		lblCC.setText("\nHP :");
		cursor = mDbHelper.getMiscellaneousDataBasedOnMakeModelVarient_Commercial(
				txt_vehicle_class_Spinner.getText().toString(),
				txt_vehicle_subclass_Spinner.getText().toString(),
				"",
				variantSetIds, priceGroup);

		String chasis_price = "";
		String body_price = "";

		String seats = "";
		String capacity = "";
		kw = null;
		if (cursor.moveToFirst()) {
			cubicCap = cursor.getString(cursor
					.getColumnIndexOrThrow("CUBICCAPACITY"));

			grossvehicleweight = cursor
					.getString(cursor
							.getColumnIndex("GROSSVEHICLEWEIGHT"));

			vehicleSegment = cursor
					.getString(cursor
							.getColumnIndexOrThrow("TXT_SEGMENTTYPE"));

			fuelType = cursor.getString(cursor
					.getColumnIndexOrThrow("TXT_FUEL"));

			kw = cursor.getString(cursor
					.getColumnIndexOrThrow("KW"));
			if (kw == null || kw.isEmpty()) {
				kw = "0";
			}
			seats = cursor.getString(cursor
					.getColumnIndexOrThrow("SEATINGCAPACITY"));

			capacity = cursor.getString(cursor
					.getColumnIndexOrThrow("CARRYINGCAPACITY"));

			// The first matching region substring wins, tested in the order South, North, East,
			// West.
			if (priceGroup.contains("South")) {
				exShowRoomPrice = cursor
						.getString(cursor
								.getColumnIndexOrThrow("EXSHOWROOMPRICE_SOUTH"));

				chasis_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("CHASSIS_PRICE_SOUTH"));

				body_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("BODY_PRICE_SOUTH"));
			} else if (priceGroup.contains("North")) {
				exShowRoomPrice = cursor
						.getString(cursor
								.getColumnIndexOrThrow("EXSHOWROOMPRICE_NORTH"));

				chasis_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("CHASSIS_PRICE_NORTH"));

				body_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("BODY_PRICE_NORTH"));
			} else if (priceGroup.contains("East")) {
				exShowRoomPrice = cursor
						.getString(cursor
								.getColumnIndexOrThrow("EXSHOWROOMPRICE_EAST"));
				chasis_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("CHASSIS_PRICE_EAST"));
				body_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("BODY_PRICE_EAST"));

			} else if (priceGroup.contains("West")) {
				exShowRoomPrice = cursor
						.getString(cursor
								.getColumnIndexOrThrow("EXSHOWROOMPRICE_WEST"));

				chasis_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("CHASSIS_PRICE_WEST"));

				body_price = cursor
						.getString(cursor
								.getColumnIndexOrThrow("BODY_PRICE_WEST"));
			}
			Log.e("exShowRoomPrice", exShowRoomPrice);
		}

		cursor.close();
		txt_cc.setText(cubicCap);
		txt_gvw.setText(grossvehicleweight);
		// The weight is read back from the label just set and stored as a number.
		motorPremiumRates.setGvw(Double.parseDouble(txt_gvw.getText()
				.toString()));

		motorPremiumRates.setCc(Integer.parseInt(cubicCap));

		//PremiumCalculation
		premiumCalculation.setCc(cubicCap);

		motorPremiumRates.setSegment(vehicleSegment);

		motorPremiumRates.setFuel(fuelType);

		motorPremiumRates.set_body_idv(body_price);

		motorPremiumRates.set_chassis_idv(chasis_price);

		//PremiumCalculation
		premiumCalculation.setPassengerCarryingCapacity(Integer.parseInt(seats));

		motorPremiumRates.setPassengerCarryingCapacity(Integer.parseInt(capacity));

		// Battery vehicles show and send KW; CNG and LPG have an inbuilt kit, so the external kit
		// field is disabled; any other fuel enables it and sends KW 0.
		if (fuelType.equalsIgnoreCase("Battery")) {
			motorPremiumRates.setKW(kw);
			//PremiumCalculation
			premiumCalculation.setKW(kw);
			txt_cc.setText(kw);
			lblCC.setText("\nKW :");

		} else if (fuelType.equalsIgnoreCase("CNG") || fuelType.equalsIgnoreCase("LPG")) 	{
			extenalLPGValue.setEnabled(false);
			txtExtenalLPGValue.setEnabled(false);
			//PremiumCalculation
			premiumCalculation.setBiFuelKitInbuilt("Y");
		} else {
			extenalLPGValue.setEnabled(true);
			txtExtenalLPGValue.setEnabled(true);
			//PremiumCalculation
			premiumCalculation.setBiFuelKitInbuilt("N");
			motorPremiumRates.setKW("0");
			//PremiumCalculation
			premiumCalculation.setKW("0");
		}

		// After getIDV, the body controls are enabled only when the depreciated body price is
		// above zero, e.g. they stay disabled for a body price of 0.
		getIDV();

		seekbar_idv.setEnabled(true);
		if (all_idv_value != null && Double.valueOf(all_idv_value[2]) > 0) {
			seekbar_body_idv.setEnabled(true);
			txt_body_idvPercentage.setEnabled(true);
		} else {
			seekbar_body_idv.setEnabled(false);
			txt_body_idvPercentage.setEnabled(false);
		}
	}

	/**
	 * Handles a rates reply: it stops on an errors element, settles ldRate1, shows any faultstring
	 * as a toast, then rebuilds the cover rates and checkboxes. It returns false only for an
	 * errors element; checked parse exceptions from the cover steps are logged and it still
	 * returns true.
	 */
	private boolean updateAddOnCoverView(String abc) {
		boolean success=true;
		String motorPremiumRatesResponse = parseXMLForTag(abc,
				"motorPremiumRatesResponse");

		// Any errors element counts, including an empty one, which yields "".
		String error = parseXMLForTag(motorPremiumRatesResponse, "errors");

		if (error != null) {
			AppHelper.showCustomDialog(context, "Error", error);
			return false;
		}
		double tempLdRate;
		String ldorc = txt_loadingdiscount.getText().toString();
		if (txt_loadingdiscount.getVisibility() == View.VISIBLE
				&& !txt_loadingdiscount.getText().toString().isEmpty()) {
			// A visible, filled LD field wins over the reply, e.g. 15 becomes 0.15.
			tempLdRate = Double.parseDouble(ldorc);
			ldRate1 = tempLdRate / 100;
			premiumCalculation.setLdRate1(ldRate1);
			settingLdRateFlag = true;
		} else {
			// Otherwise the reply's ldRate1 is used; a reply without it makes parseDouble throw.
			ldRate1 = Double.parseDouble(parseXMLForTag(
					motorPremiumRatesResponse, "ldRate1"));
			premiumCalculation.setLdRate1(ldRate1);
			settingLdRateFlag = true;
		}

		String faultstring = parseXMLForTag(
				motorPremiumRatesResponse, "faultstring");

		if (faultstring != null) {
			AppHelper.showToast(context, faultstring);
		}

		try {
			// Rates come first because the plan step reads name_val, which the rates step fills.
			getAddOnCoverValueRate(abc,"coverName", "addonCoverRate1");
			getAddOnCoverPlanDetails(abc,"planNames");
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}
		return success;
	}

	/**
	 * Turns on the options menu that holds the reset action.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * The filter menu provides the action_reset item handled in onOptionsItemSelected.
	 */
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.filter, menu);
	}

	

	

	/**
	 * Applies one depreciation percent to the ex-showroom, chassis and body prices, rounds each
	 * with math, and returns them in that order. The results are also cached as text in the
	 * AfterDep fields that the seek bars start from. Example: a chassis price of 400000 at 20%
	 * gives 320000.
	 */
	String[] getDepricationValueBasedOnAge(double ageOfCar, double depriciationValue) {
		String[] rateSet = {"", "", ""};
		double ageDep,bodyDep,chasisDep;

		ageDep = (Double.parseDouble(exShowRoomPrice)) * (depriciationValue / 100);

		ageDep = Double.parseDouble(exShowRoomPrice)-ageDep;
		exShowRoomPriceAfterDep =String.valueOf(math(ageDep));
		Log.e("exShowRoomPriceAfterDep",exShowRoomPriceAfterDep);
		rateSet[0] = exShowRoomPriceAfterDep;

		chasisDep = (Double.parseDouble(motorPremiumRates.get_chassis_idv())) * (depriciationValue / 100);
		chasisDep = Double.parseDouble(motorPremiumRates.get_chassis_idv())-chasisDep;
		exShowRoom_chassisPriceAfterDep =String.valueOf(math(chasisDep));
		Log.e("chassisPriceAfterDep",exShowRoom_chassisPriceAfterDep);
		rateSet[1] = exShowRoom_chassisPriceAfterDep;

		bodyDep = (Double.parseDouble(motorPremiumRates.get_body_idv())) * (depriciationValue / 100);
		bodyDep = Double.parseDouble(motorPremiumRates.get_body_idv())-bodyDep;
		exShowRoom_bodyPriceAfterDep =String.valueOf(math(bodyDep));
		Log.e("bodyPriceAfterDep",exShowRoom_bodyPriceAfterDep);
		rateSet[2] = exShowRoom_bodyPriceAfterDep;
		
		return rateSet;
	}


	String getDepricationValueofbodychassis(String ageOfCarMonths, double depriciationValue) {
		String depriciationInRupees;
		depriciationValue = (Double.parseDouble(ageOfCarMonths)) * (depriciationValue / 100);
		ageOfCarMonths = String.valueOf((int) (Double.parseDouble(ageOfCarMonths)-depriciationValue));
		depriciationInRupees=ageOfCarMonths;
		Log.e("exShowRoomPriceAfterDep",ageOfCarMonths);
		return depriciationInRupees;
	}
	

	/**
	 * One dispatcher for every clickable view registered in onCreateView, keyed by view id.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_pdf:
			// Hands the three models and the reference code to ValtaDorGenerator.
			new ValtaDorGenerator(context,motorPremiumRates,premiumCalculation,premiumCalculationResponse, true, txt_referenceCode.getText().toString());
			break;

		case R.id.vehicle_class_Spinner:
			// Opens the class picker and at once clears what depends on the class (subclass,
			// model, city, weight, cc and the IDVs), then enables the subclass picker. show() does
			// not block, so the clearing happens before a class is chosen.
			showSearchDialog(this.getActivity(), mDbHelper.getCommercialVehicleClass("MISCD"),
					"Choose Vehicle Class", "VEHICLECLASSDESC");
			txt_vehicle_subclass_Spinner.setText("");
			txt_vehicle_list_Spinner.setText("");
			txt_regCitySpinner.setText("");
			txt_gvw.setText("");
			txt_cc.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			expandCollapseAddOnCoverView();
			txt_vehicle_subclass_Spinner.setEnabled(true);
			break;

		case R.id.ncbSpinner:
			// NCB choices come from the ncbpercentageArray resource; any shown premium is hidden.
			showPopUpDialog(ncbList,txt_ncbSpinner);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			break;

		case R.id.txtSelectPaidDriver:
			showPopUpDialog(sumInsuredRange,txtSelectPaidDriver);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			break;

		case R.id.txtSelectOwnerDriver:
			// Changing the owner-driver answer does not clear the premium here.
			showPopUpDialog(paToOwnerDriver,txtSelectOwnerDriver);
			txtPopupBuilder.show();

			break;

		case R.id.legalLiabilitytopaidDriver:
			showPopUpDialog(legalLiability,txtLigalLibilityToPaidDriver);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			break;

		case R.id.vehicle_list_Spinner:

			// The model list is filtered by class, subclass and region, and the vehicle-derived
			// values are cleared until a model is picked.
			showSearchDialog(this.getActivity(), 
					mDbHelper.getCommercialVehicleListSearch(
							txt_vehicle_class_Spinner.getText().toString(),
							txt_vehicle_subclass_Spinner.getText().toString(),
							"",
							priceGroup),
							"Search Vehicle", "search_vehicle_list");
			txt_gvw.setText("");
			txt_cc.setText("");
			txt_idvPercentage.setText("");
			txt_body_idvPercentage.setText("");
			total_idvPercentage.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();


			break;
		case R.id.regCitySpinner:
			// The city list depends on the class, so nothing opens until a class is chosen.
			if(!txt_vehicle_class_Spinner.getText().toString().isEmpty()){
				showSearchDialog(this.getActivity(), 
						mDbHelper.readCityMaster(txt_vehicle_class_Spinner.getText().toString()),
						"Choose Registration City", "TXT_RTO_LOCATION_CODE");
				txt_vehicle_subclass_Spinner.setText("");
				txt_vehicle_list_Spinner.setText("");
				txt_gvw.setText("");
				txt_cc.setText("");
				txt_idvPercentage.setText("");
				txt_body_idvPercentage.setText("");
				total_idvPercentage.setText("");
				expandCollapseAddOnCoverView();
			} break;

		case R.id.vehicle_subclass_Spinner:

			showSearchDialog(this.getActivity(), mDbHelper.getCommercialVehicleSubclass(
					txt_vehicle_class_Spinner.getText().toString()),
					"Choose Vehicle Sub Class", "SUBCLASS");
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

		case R.id.info:

			// The info button toggles the premium breakdown table.
			if(premium_table_layout.isShown()){
				slide_up(premium_table_layout);
				premium_table_layout.setVisibility(View.GONE);
			}
			else{
				premium_table_layout.setVisibility(View.VISIBLE);
				// Posting the scroll lets it run after the table is laid out, so it reaches the
				// new bottom.
				scrollview.post(new Runnable() {
					@Override
					public void run() {
						scrollview.fullScroll(View.FOCUS_DOWN);

					}
				});

				slide_down(premium_table_layout);
			}
			break;

		case R.id.txtCalculatePremium:
			// Lifts StrictMode's thread checks for the main thread before validation starts.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);

			// With no PA for the owner driver, one of the two reasons must be ticked, and both are
			// stored in the model.
			if(txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("no")){
				if(checkAlreadyInsured.isChecked() || checkNotValidLicense.isChecked()){
					motorPremiumRates.setCheckAlreadyInsured(checkAlreadyInsured.isChecked());
					motorPremiumRates.setCheckNotValidLicense(checkNotValidLicense.isChecked());
					// calcualte premium calling webservice
					if (validateFields() &&  validateSumInsured() && validateIDV()) {

						// The validations just above run in order and stop at the first failure;
						// validateSumInsured may blank accessory fields, and validateIDV stores
						// the IDV sum in both models.
						if (AppHelper.isNetworkAvailable(context)) {						
							
							if(!txt_traileridv.getText().toString().isEmpty()){
								// The trailer IDV must be at most 300000.
								if(Integer.parseInt(txt_traileridv.getText().toString())>=300001){
									AppHelper.showAlertDialog(context, "Trailer IDV should be less than 3 Lacs");
									return;
								}
								motorPremiumRates.setCurrentIdvTrailer(Double.parseDouble(txt_traileridv.getText().toString()));
							}
							// Each passenger count must not exceed the carrying capacity, e.g. 5
							// fails for a capacity of 4.
							int faresCount = 0, nonFaresCount = 0;
							if(!txt_imt_37.getText().toString().isEmpty())
								faresCount = Integer.parseInt(txt_imt_37.getText().toString());
							if(!txt_imt_38.getText().toString().isEmpty())
								nonFaresCount = Integer.parseInt(txt_imt_38.getText().toString());
							if(faresCount > motorPremiumRates.getPassengerCarryingCapacity() || nonFaresCount > motorPremiumRates.getPassengerCarryingCapacity()){
								AppHelper.showAlertDialog(context, "No. Of Fare and Non-Fare Passenger should be lesser than Passenger Carrying Capacity("+motorPremiumRates.getPassengerCarryingCapacity()+")");
								return;
							}
							double vehicleAgeInYears;
							try {
								// If the dates cannot be parsed, the age stored by init is used,
								// and an age above 14.99 years stops the quote.
								vehicleAgeInYears = getVehicleAge();
							} catch (ParseException e) {
								vehicleAgeInYears = motorPremiumRates.getVehicleAge();
								e.printStackTrace();
							}
							if(vehicleAgeInYears > 14.99){
								AppHelper.showAlertDialog(context, "Vehicle Age should not be greater than 15 years");
								return;
							}

							// The request and reply handling continue in PremiumCalculationTask.
							new PremiumCalculationTask().execute();


						} else {
							AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
						}
					}

				}
				else{
					AppHelper.showCustomDialog(context, "","Select at least 1 check box in case you have selected PA to Owner Driver to NO");
				}
			}
			else{
				// With PA to the owner driver, the two reason flags are cleared before the same
				// checks run.
				motorPremiumRates.setCheckAlreadyInsured(false);
				motorPremiumRates.setCheckNotValidLicense(false);
				

				if (validateFields() &&  validateSumInsured() && validateIDV()) {

					if (AppHelper.isNetworkAvailable(context)) {						
						if(!txt_traileridv.getText().toString().isEmpty()){
							if(Integer.parseInt(txt_traileridv.getText().toString())>=300001){
								AppHelper.showAlertDialog(context, "Trailer IDV should be less than 3 Lacs");
								return;
							}
							motorPremiumRates.setCurrentIdvTrailer(Double.parseDouble(txt_traileridv.getText().toString()));
						}
						int faresCount = 0, nonFaresCount = 0;
						if(!txt_imt_37.getText().toString().isEmpty())
							faresCount = Integer.parseInt(txt_imt_37.getText().toString());
						if(!txt_imt_38.getText().toString().isEmpty())
							nonFaresCount = Integer.parseInt(txt_imt_38.getText().toString());
						if(faresCount > motorPremiumRates.getPassengerCarryingCapacity() || nonFaresCount > motorPremiumRates.getPassengerCarryingCapacity()){
							AppHelper.showAlertDialog(context, "No. Of Fare and Non-Fare Passenger should be lesser than Passenger Carrying Capacity("+motorPremiumRates.getPassengerCarryingCapacity()+")");
							return;
						}
						double vehicleAgeInYears;
						try {
							vehicleAgeInYears = getVehicleAge();
						} catch (ParseException e) {
							vehicleAgeInYears = motorPremiumRates.getVehicleAge();
							e.printStackTrace();
						}
						if(vehicleAgeInYears > 14.99){
							AppHelper.showAlertDialog(context, "Vehicle Age should not be greater than 15 years");
							return;
						}
						new PremiumCalculationTask().execute();


					} else {
						AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
					}
				}
			}
			break;

		case R.id.addOnCoverTitleCollapisble:
			// Fetching add-ons needs the mandatory fields and a valid IDV but not the towing or
			// EMI checks.
			StrictMode.ThreadPolicy policyaddon = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policyaddon);
			//get addon covers			
			if (validateFields() && validateIDV()     ) {

				// Ticks and detail inputs are reset before the covers are rebuilt from the new
				// reply.
				resetCheckBoxes();

				if (AppHelper.isNetworkAvailable(context)) {

					new AddOnCoverTask().execute();


				} else {
					AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
				}
			}

			// The premium is cleared whether or not the fetch starts.
			clearPremiumCalculationValue();

			break;			

		case R.id.existingPolicyExpiryDate:    	
			// The expiry picker opens on today.
			calender = Calendar.getInstance();

			mYear = calender.get(Calendar.YEAR);
			mMonth = calender.get(Calendar.MONTH);
			mDay = calender.get(Calendar.DAY_OF_MONTH);

			// On API 24 the picker is a FixedDatePickerDialog using themedContext, which
			// onCreateView sets only on that level.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
			{
				datePickerDialog = new FixedDatePickerDialog(themedContext,
						new ExpiryDateSetListener(),
						mYear, mMonth, mDay);
			}
			else{
				datePickerDialog = new DatePickerDialog(context,
						android.R.style.Theme_Holo_Light_Dialog_MinWidth,
						new ExpiryDateSetListener(), mYear, mMonth, mDay); }


			// blocking dates earlier than today

			Calendar c = Calendar.getInstance();
			// The minimum is one hour back so that today itself can be picked; the maximum is 60
			// days ahead.
			c.add(Calendar.HOUR, -1);
			long today = c.getTimeInMillis();

			// blocking dates later than 2 months
			c = Calendar.getInstance();
			c.add(Calendar.DATE, 60);
			long twoMonths = c.getTimeInMillis();

			datePickerDialog.getDatePicker().setMinDate(today);
			datePickerDialog.getDatePicker().setMaxDate(twoMonths);




			datePickerDialog.show();

			break;

		case R.id.showRegDate:    	
			calender = Calendar.getInstance();

			mYear = calender.get(Calendar.YEAR);
			mMonth = calender.get(Calendar.MONTH);
			mDay = calender.get(Calendar.DAY_OF_MONTH);

			// latest selectable registration date is six months ago
			c = Calendar.getInstance();
			// For renewals the latest registration date that can be picked is six months back.
			c.add(Calendar.MONTH, -6);

			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
			{
				datePickerDialog = new FixedDatePickerDialog(themedContext,
						new RegDateSetListener(),
						mYear, mMonth, mDay);
			}
			else{

				datePickerDialog = new DatePickerDialog(context,
						android.R.style.Theme_Holo_Light_Dialog_MinWidth,
						new RegDateSetListener(), mYear, mMonth, mDay);
			}

			// For a new policy the minimum and maximum are the same moment, so only today can be
			// picked.
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")){


				// blocking dates earlier than today

				c = Calendar.getInstance(); 
				c.add(Calendar.HOUR, -1);
				today = c.getTimeInMillis();
				datePickerDialog.getDatePicker().setCalendarViewShown(false);
				datePickerDialog.getDatePicker().setMinDate(today);
				datePickerDialog.getDatePicker().setMaxDate(today); 
			}
			else{   
				datePickerDialog.getDatePicker().setCalendarViewShown(false);
				datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
			}


			datePickerDialog.show();

			// The boxes and premium are cleared right after opening, since show() does not wait
			// for a date.
			resetCheckBoxes();
			clearPremiumCalculationValue();
			break;

		case R.id.additionalDetailsTitle:
			// Toggles the additional details section; opening it also clears the premium.
			if(additionalDetailsLayout.isShown()){
				slide_up(additionalDetailsLayout);
				additionalDetailsLayout.setVisibility(View.GONE);
				txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp),null);
			}
			else{
				additionalDetailsLayout.setVisibility(View.VISIBLE);
				scrollview.post(new Runnable() {
					@Override
					public void run() {
						scrollview.fullScroll(View.FOCUS_DOWN);

					}
				});

				slide_down(additionalDetailsLayout);
				txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds( null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp),null);
				clearPremiumCalculationValue();
			}
			break;

		case R.id.shareButton:
			sendQuoteDialog();
			break;

		default:
			break;
		}

	}

	/**
	 * Writes the picked registration date and refreshes the NCB choices.
	 */
	class RegDateSetListener implements DatePickerDialog.OnDateSetListener {   	

		@Override
		public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {


			// Day and month are not zero-padded. Setting the text fires VehicleDetailsWatcher,
			// which recomputes the IDV and cover boxes before show_ncb_spinner runs.
			txt_showRegDate.setText(
					new StringBuilder()
					// Month is 0 based so add 1
					.append(mDay).append("/").append(mMonth + 1).append("/")
					.append(mYear).toString());

			show_ncb_spinner();
		}
	}

	// Clears the calculated premium and refreshes the add-on cover section when an IDV value changes.
	class AddOnCoverWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	}

	/**
	 * Inflates the Misc D form, creates fresh models, wires every view to the fragment's listeners
	 * and watchers, sets picker defaults, and hides the sections that appear later: add-ons,
	 * details, LD, renewal fields and results.
	 */
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.misc_d, container,
				false);
		// Token preferences, read for each SOAP request.
		sharedPref = getActivity().getSharedPreferences("tokendetails", Context.MODE_PRIVATE);

		context = getActivity();
		// The themed context is made only on API 24, where the date pickers need it.
		if (Build.VERSION.SDK_INT == 24) {
			themedContext = new ContextThemeWrapper(getContext(),android.R.style.Theme_Holo_Light_Dialog);
		} 

		// Resets the other forms' back-press counters but not backPressCountMiscD, so after the
		// first back press reloads this fragment, the next back press exits.
		MainActivity.backPressCounPublicCarrying = 0;
		MainActivity.backPressCountGoodsCarrying = 0;
		MainActivity.backPressPrivateCar = 0;


		// The database is prepared before any picker queries it.
		mDbHelper = new DataBaseAdapter(context);
		mDbHelper.createDatabase();

		// New models for each created view, so a recreated view starts a fresh quote.
		motorPremiumRates =new MotorPremiumRates();
		premiumCalculation=new PremiumCalculation();
		premiumCalculationResponse=new PremiumCalculationResponse();


		motorPremiumRates.setVehicleType("Misc D");
		ncbList = getResources().getStringArray(R.array.ncbpercentageArray);
		ncbList = getResources().getStringArray(R.array.ncbpercentageArray);

		addOnCoverLayout=(LinearLayout)rootView.findViewById(R.id.addOnCoverLayout);
		addOnCoverLayout.setVisibility(View.GONE);

		additionalDetailsLayout=(LinearLayout)rootView.findViewById(R.id.additionalDetailsLayout);
		additionalDetailsLayout.setVisibility(View.GONE);

		loadingDiscountLayout=(LinearLayout)rootView.findViewById(R.id.loadingDiscountLayout);
		loadingDiscountLayout.setVisibility(View.GONE);

		rolloverAdditionalContentLayout=(LinearLayout)rootView.findViewById(R.id.rolloverAdditionalContentLayout);
		rolloverAdditionalContentLayout.setVisibility(View.GONE);


		premiumCalculationContentLayout=(LinearLayout)rootView.findViewById(R.id.premiumCalculationContentLayout);
		premiumCalculationContentLayout.setVisibility(View.GONE);
		
		keyLossLayout=(LinearLayout)rootView.findViewById(R.id.keyLossLayout);
		gapValueLayout=(LinearLayout)rootView.findViewById(R.id.gapValueLayout);

		policydatelayout=(LinearLayout)rootView.findViewById(R.id.policydatelayout);
		policydatelayout.setVisibility(View.GONE);



		layout_emi=(LinearLayout)rootView.findViewById(R.id.layout_emi);
		layout_additional_cover=(LinearLayout)rootView.findViewById(R.id.layout_additional_cover);

		layoutPAOwnerDriver=(LinearLayout)rootView.findViewById(R.id.layoutPAOwnerDriver);
		layoutPAOwnerDriverCheckBox=(LinearLayout)rootView.findViewById(R.id.layoutPAOwnerDriverCheckBox);
		txtSelectOwnerDriver=(TextView)rootView.findViewById(R.id.txtSelectOwnerDriver);
		tenureToOwnerDriver=(TextView)rootView.findViewById(R.id.tenureToOwnerDriver);

		premium_table_layout=(TableLayout)rootView.findViewById(R.id.premium_table_layout);
		premium_table_layout.setVisibility(View.GONE);

		scrollview=(ScrollView)rootView.findViewById(R.id.scroll_view);


		spinner_business = (Spinner) rootView.findViewById(R.id.businessSpinner);
		spinner_customer = (Spinner) rootView.findViewById(R.id.customerSpinner);
		spinner_claimOnLastYearPolicy = (Spinner) rootView.findViewById(R.id.claimOnLastYearPolicySpinner);
		txt_no_of_emi = (Spinner) rootView.findViewById(R.id.txt_no_of_emi);
		spinner_km = (Spinner) rootView.findViewById(R.id.spinner_km);

		txt_regCitySpinner = (TextView) rootView.findViewById(R.id.regCitySpinner);
		txt_regCitySpinner.setOnTouchListener(this);
		txt_showRegDate = (TextView) rootView.findViewById(R.id.showRegDate);



		txt_vehicle_class_Spinner = (TextView) rootView.findViewById(R.id.vehicle_class_Spinner);

		txt_vehicle_subclass_Spinner = (TextView) rootView.findViewById(R.id.vehicle_subclass_Spinner);
		// The subclass and model pickers stay disabled until their parent picker has a value.
		txt_vehicle_subclass_Spinner.setEnabled(false);

		txt_vehicle_list_Spinner = (TextView) rootView.findViewById(R.id.vehicle_list_Spinner);
		txt_vehicle_list_Spinner.setEnabled(false);

		txt_cc = (TextView) rootView.findViewById(R.id.cc);
		lblCC = (TextView) rootView.findViewById(R.id.lblcc);
		txt_gvw =(TextView)rootView.findViewById(R.id.gvw);
		txt_ncbSpinner=(TextView)rootView.findViewById(R.id.ncbSpinner);
		// The NCB picker stays hidden until show_ncb_spinner decides it applies.
		txt_ncbSpinner.setVisibility(View.GONE);

		txt_addOnCoverTitleCollapisble=(TextView)rootView.findViewById(R.id.addOnCoverTitleCollapisble);
		txt_KeyLossSumInsured=(TextView)rootView.findViewById(R.id.txtKeyLossSumInsured);
		txt_CalculatePremium=(TextView)rootView.findViewById(R.id.txtCalculatePremium);
		txt_view_pdf=(TextView)rootView.findViewById(R.id.view_pdf);
		txt_view_pdf.setVisibility(View.GONE);

		txtLigalLibilityToPaidDriver=(TextView)rootView.findViewById(R.id.legalLiabilitytopaidDriver);
		txtSelectPaidDriver=(TextView)rootView.findViewById(R.id.txtSelectPaidDriver);

		txt_FinalPremiumInculdingServiceTax=(TextView)rootView.findViewById(R.id.txtFinalPremiumInculdingServiceTax);
		txt_OdPremium=(TextView)rootView.findViewById(R.id.txtOdPremium);
		txt_AddOnCoverPremium=(TextView)rootView.findViewById(R.id.txtAddOnCoverPremium);
		txt_TotalLiabilityPremium=(TextView)rootView.findViewById(R.id.txtTotalLiabilityPremium);
		txt_NetPremium=(TextView)rootView.findViewById(R.id.txtNetPremium);
		txt_ServiceTax=(TextView)rootView.findViewById(R.id.txtServiceTax);
		txt_TotalPremium=  (TextView)rootView.findViewById(R.id.txtTotalPremium);
		txt_header_callus = (TextView)rootView.findViewById(R.id.header_callus);
		txtIDV = (TextView)rootView.findViewById(R.id.txtIDV);
		txt_tax_title = (TextView)rootView.findViewById(R.id.txt_tax_title);
		txtloadingDiscountRange = (TextView)rootView.findViewById(R.id.txtloadingDiscountRange);
		txt_additionalDetailsTitle = (TextView)rootView.findViewById(R.id.additionalDetailsTitle);
		txtExtenalLPGValue = (TextView)rootView.findViewById(R.id.lablextenalLPGValue);
		label_NCBPercentage = (TextView)rootView.findViewById(R.id.labelNCBPercentage);
		label_NCBPercentage.setVisibility(View.GONE);

		seekbar_idv=(SeekBar)rootView.findViewById(R.id.idvSeekbar);
		// The seek bars stay disabled until a vehicle's prices are loaded.
		seekbar_idv.setEnabled(false);

		seekbar_body_idv=(SeekBar)rootView.findViewById(R.id.body_idvSeekbar);
		seekbar_body_idv.setEnabled(false);

		txt_referenceCode=(EditText)rootView.findViewById(R.id.referenceCode);

		txt_idvPercentage=(EditText)rootView.findViewById(R.id.idvPercentage);
		txt_body_idvPercentage=(EditText)rootView.findViewById(R.id.body_idvPercentage);
		total_idvPercentage = (TextView)rootView.findViewById(R.id.total_idvPercentage);



		txt_existingPolicyExpiryDate = (EditText) rootView.findViewById(R.id.existingPolicyExpiryDate);
		txt_currentRenewalDate = (EditText) rootView.findViewById(R.id.currentRenewalDate);

		txt_loadingdiscount = (EditText) rootView.findViewById(R.id.txt_loadingdiscount);
		txt_imt_37 = (EditText) rootView.findViewById(R.id.txt_imt_37);
		txt_imt_38 = (EditText) rootView.findViewById(R.id.txt_imt_38);
		txt_emi_val = (EditText) rootView.findViewById(R.id.txt_emi_val);

		txt_additional_towing_SI = (EditText) rootView.findViewById(R.id.txt_additional_towing_SI);
		txt_traileridv = (EditText) rootView.findViewById(R.id.traileridv);


		nonElectricalAccessories=(EditText)rootView.findViewById(R.id.nonElectricalAccessoriesEdittext);
		electricalAccessories=(EditText)rootView.findViewById(R.id.electricalAccessoriesEdittext);
		extenalLPGValue=(EditText)rootView.findViewById(R.id.extenalLPGValue);


		check1 = (CheckBox) rootView.findViewById(R.id.check1);
		check2 = (CheckBox) rootView.findViewById(R.id.check2);
		check3 = (CheckBox) rootView.findViewById(R.id.check3);
		check4 = (CheckBox) rootView.findViewById(R.id.check4);
		check5 = (CheckBox) rootView.findViewById(R.id.check5);
		check6 = (CheckBox) rootView.findViewById(R.id.check6);
		check7 = (CheckBox) rootView.findViewById(R.id.check7);
		check8 = (CheckBox) rootView.findViewById(R.id.check8);



		check_imt23 = (CheckBox) rootView.findViewById(R.id.imt23);
		// IMT 23 starts ticked, as it does after a reset.
		check_imt23.setChecked(true);
		check_imt34 = (CheckBox) rootView.findViewById(R.id.imt34);


		check_tppd = (CheckBox) rootView.findViewById(R.id.check_tppd);



		checkNotValidLicense=(CheckBox) rootView.findViewById(R.id.checkNotValidLicense);
		checkAlreadyInsured=(CheckBox) rootView.findViewById(R.id.checkAlreadyInsured);


		shareButton = (ImageView)rootView.findViewById(R.id.shareButton);
		infoButton = (ImageView)rootView.findViewById(R.id.info);

		txt_header_callus.setOnClickListener(this);
		txt_regCitySpinner.setOnClickListener(this);
		txt_regCitySpinner.setOnClickListener(this);
		txt_showRegDate.setOnClickListener(this);

		txt_vehicle_class_Spinner.setOnClickListener(this);
		txt_vehicle_subclass_Spinner.setOnClickListener(this);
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

		// Editing the expiry date recomputes the IDV once all inputs are present.
		txt_existingPolicyExpiryDate.addTextChangedListener(new RegistrationFieldsWatcher());

		// IDV edits hide the premium and collapse the add-on section.
		txt_idvPercentage.addTextChangedListener(new AddOnCoverWatcher());
		txt_body_idvPercentage.addTextChangedListener(new AddOnCoverWatcher());

		// Electrical accessories and the external kit value hide the premium when edited.
		electricalAccessories.addTextChangedListener(new PremiumResetWatcher());
		extenalLPGValue.addTextChangedListener(new PremiumResetWatcher());

		// A second AddOnCoverWatcher on the chassis IDV field; both do the same clearing, so the
		// end state is the same.
		txt_idvPercentage.addTextChangedListener(new AddOnCoverWatcher());




		nonElectricalAccessories.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {    

					// The range check runs a second after focus leaves and can blank the field
					// then.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							showCapping(nonElectricalAccessories.getText().toString(),"Non Electrical accessories should be between 10000 to 25000",10000,25000,nonElectricalAccessories);
						}
					}, 1000);          
				}
			}
		});

		electricalAccessories.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {    

					new Handler().postDelayed(new Runnable() {
						public void run() {
							showCapping(electricalAccessories.getText().toString(),"Electrical accessories should be between 10000 to 25000",10000,25000,electricalAccessories);
						}
					}, 1000);          
				}
			}
		});

		extenalLPGValue.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {    

					new Handler().postDelayed(new Runnable() {
						public void run() {
							showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG accessories should be between 15000 to 60000",15000,60000,extenalLPGValue);
						}
					}, 1000);          
				}
			}
		});


		loadingDiscountLayout.setVisibility(View.GONE);


		planNamesList=new ArrayList<String>();

		addOnCoverWithValue =new HashMap<String, String>();

		// Each spinner gets its two options followed by its hint text, e.g. Buy new policy and
		// Renew existing policy, with the hint Choose Business Type.
		populateDataView(spinner_business, "Buy new policy", "Renew existing policy", "Choose Business Type");
		populateDataView(spinner_customer, "Individual", "Corporate", "Choose Customer Type");
		populateDataView(spinner_claimOnLastYearPolicy, "Yes", "No", "Claim On last year policy");
		// EMI counts and the km bands, each followed by a blank hint.
		populateEMI(txt_no_of_emi, "1,2,3");
		populateEMI(spinner_km, "1-50KM,51-100KM,101-150KM,151-200KM,201-250KM,251-300KM,301-350KM");

		// The fields are empty at this point, so these calls only return the flag.
		showCapping(nonElectricalAccessories.getText().toString(),"Non Electrical accessories should be between 10000 to 25000",10000,25000,nonElectricalAccessories);
		showCapping(electricalAccessories.getText().toString(),"Electrical accessories should be between 10000 to 25000",10000,25000,electricalAccessories);
		showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG should be between 15000 to 60000",15000,60000,extenalLPGValue);

		// These two calls set the defaults Yes and 200000 through the listener constructor.
		showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
		showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);

		start = -10;
		end = 20;
		start_pos = 5;
		// ((5 - -10) / (20 - -10)) * 100 = 50, so start_position is 50, the progress at which
		// discrete is 0.
		float percentage = ((start_pos - start) / (end - start)) * 100;
		start_position = (int) percentage;

		discrete = 5;

		seekbar_idv.setOnSeekBarChangeListener(new IdvSeekBarListener());
		seekbar_body_idv.setOnSeekBarChangeListener(new BodyIdvSeekBarListener());

		// The registration date drives the IDV and cover boxes, and any reference code edit clears
		// the LD entry.
		txt_showRegDate.addTextChangedListener(new VehicleDetailsWatcher());
		txt_referenceCode.addTextChangedListener(new LoadingDiscountWatcher());


		// Cover boxes start hidden until a date or a rates reply shows them.
		hideCheckBoxes();

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// The database is closed once setup is done.
		mDbHelper.close();

		return rootView;
	}

    // Hides the last item from the list and shows it as the hint of the selected view
    class HintArrayAdapter extends ArrayAdapter<String> {
        HintArrayAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        public int getCount() {
            // Reports one item fewer, so the dropdown never lists the last added entry, e.g. three
            // added items show two.
            return super.getCount()-1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // position equals getCount() only for the hidden last item, which the spinner shows
            // while it is selected; its text is replaced by a hint.
            if (position == getCount()) {
                ((TextView) view.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView) view.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
            }
            return view;
        }
    }

    /**
     * Handles the business, customer and claim spinners; any selection first collapses the add-on
     * section. Spinners also report their first selection after setAdapter, so this runs during
     * setup too.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        expandCollapseAddOnCoverView();
        if(parent.equals(spinner_business))
        {
            showPAtoOwnerDriverLayout();
            // Renewal shows the renewal fields and clears the registration date and NCB, which
            // fires VehicleDetailsWatcher with an empty date.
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
                // A new policy sets the registration date to today, which fires
                // VehicleDetailsWatcher.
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
            // Only a Yes or No answer refreshes NCB visibility; the hint is ignored.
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

    /**
     * Reset returns the form to its start state: text fields are cleared, which fires their
     * watchers; checkboxes and pickers go back to their defaults, IMT 23 ticked, legal liability
     * Yes and paid driver 200000.
     */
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
                // getCount() is one less than the items added, so this selects the hint entry.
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
    /**
     * Installs a back-key handler on the fragment's root view, which needs focus to receive key
     * events.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(getView() == null){
            return;
        }

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener( new View.OnKeyListener() {

            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {

                // Acting only on ACTION_UP counts each press once.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {

                    // first back press reloads the fragment, the next one exits the app
                    if( MainActivity.backPressCountMiscD< 1) {
                        ++MainActivity.backPressCountMiscD;
                        // A fresh instance replaces this one, which also discards the entered
                        // quote.
                        MiscDFragment ff = new MiscDFragment();
                        MiscDFragment.this.getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content_frame, ff)
                                .commit();
                    }else {
                        // A second back press ends the process.
                        System.exit(0);
                    }
                    return true;
                }

                return false;
            }
        } );
    }

    /**
     * Returning false lets the touch go on to become a click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * Handler for the cover checkboxes, so v must be a CheckBox. It hides any shown premium, then
     * shows or hides the EMI and towing detail rows; ticking resets their inputs to blank and
     * their spinners to the hint.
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

        switch(v.getId()) {

            case R.id.check7:
                if (checked) {
                    txt_emi_val.setText("");
                    txt_no_of_emi.setSelection(3);
                    layout_emi.setVisibility(View.VISIBLE);
                }else{
                    layout_emi.setVisibility(View.GONE);
                }
                break;
            case R.id.check8:
                if (checked) {
                    txt_additional_towing_SI.setText("");
                    spinner_km.setSelection(7);
                    layout_additional_cover.setVisibility(View.VISIBLE);
                }else{
                    layout_additional_cover.setVisibility(View.GONE);
                }
                break;

        }
    }

    /**
     * The first two strings are the options and the third is the hint. HintArrayAdapter hides the
     * last added item from the dropdown, and selecting index getCount(), here 2, shows that hint.
     */
    public void populateDataView(Spinner hintSpinner,String hint,String hintvalue1,String hintvalue2){
        // Hint for spinners
        HintArrayAdapter adapter = new HintArrayAdapter(getActivity(), 	R.layout.custom_txtview);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.add(hint);
        adapter.add(hintvalue1);
        adapter.add(hintvalue2);
        hintSpinner.setAdapter(adapter);
        hintSpinner.setSelection(adapter.getCount());
        hintSpinner.setOnItemSelectedListener(this);
    }
    /**
     * Splits the comma list into options and adds a blank last entry as the hint, selected at the
     * start.
     */
    public void populateEMI(Spinner hintSpinner,String hintvalues){
        ArrayList<String> myList = new ArrayList<String>(Arrays.asList(hintvalues.split(",")));
        // Hint for spinners
        HintArrayAdapter adapter = new HintArrayAdapter(getActivity(), R.layout.custom_txtview);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        adapter.addAll(myList);
          adapter.add("");
        hintSpinner.setAdapter(adapter);
        hintSpinner.setSelection(adapter.getCount());
    }
    /**
     * Index in name_val of the first map holding that cover name, or -1 when none does; callers
     * pass the result straight to name_val.get.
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
    /**
     * Filters a plain string adapter as the search text changes.
     */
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
            adapter.getFilter().filter(s);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
    /**
     * Individuals default to Yes and see the PA section; for corporates and the hint it is hidden,
     * and init sends N.
     */
    public void showPAtoOwnerDriverLayout(){
        if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
        {  txtSelectOwnerDriver.setText("Yes");
           layoutPAOwnerDriver.setVisibility(View.VISIBLE);
        }
        else
        {
            layoutPAOwnerDriver.setVisibility(View.GONE);
        }

    }
    /**
     * Shows a non-cancelable searchable list built from cursor and writes the chosen row back into
     * the form according to column: SUBCLASS, VEHICLECLASSDESC, TXT_RTO_LOCATION_CODE or
     * search_vehicle_list. The cursor is read and closed before the dialog appears, and tapping
     * the empty view closes it.
     */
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
        // A new city adapter for each dialog, which filterTextWatcher then uses.
        registrationCityAdapter = new RegCityAdapter(con, R.layout.reg_city_row_view, citymodel);

        TextView tv = (TextView) dialog.findViewById(R.id.emptyView);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        lv_search_list.setEmptyView(tv);
        final ArrayAdapter adp = new ArrayAdapter(con, android.R.layout.simple_list_item_1, search_myList);
        if (cursor.moveToFirst()) {
            do {
                // Called from onClick on the UI thread, so runOnUiThread runs each Runnable at
                // once while the cursor still sits on this row; from another thread, the reads
                // would happen after the cursor had moved on.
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



                    final VehicleModel vmodel = new VehicleModel(make, vehicle_model, txt_vehicle_model, cc, gvw, body_type);
                    vmodel.setBody_idv(body_idv);
                    vmodel.setChassis_idv(chassis_idv);
                    // The display string goes to all_model and the model at the same index, so the
                    // two lists stay aligned.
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
        cursor.close();
        lv_search_list.setTextFilterEnabled(true);
        final List<VehicleModel> finalVheicleModel = vheicleModel;
        final Dialog finalDialog = dialog;
        lv_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View v, int position, long arg3) {
                switch (column){
                    // Progress 50 means no adjustment, so picking a subclass returns both IDVs to
                    // their depreciated bases.
                    case "SUBCLASS":
                        {
                            String text = (String) lv_search_list.getItemAtPosition(position);
                            txt_vehicle_subclass_Spinner.setText(text);
                            motorPremiumRates.setSubClass(txt_vehicle_subclass_Spinner.getText().toString());
                            seekbar_idv.setProgress(50);
                            seekbar_body_idv.setProgress(50);
                            break;
                        }
                    case "TXT_RTO_LOCATION_CODE":
                        {
                            // getItem reads the filtered adapter, so the position matches the
                            // visible list.
                            RegCityModel text =(RegCityModel) registrationCityAdapter.getItem(position);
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
                            seekbar_idv.setProgress(50);
                            seekbar_body_idv.setProgress(50);
                            break;
                        }
                    case "search_vehicle_list":
                        {
                            String text = (String) lv_search_list.getItemAtPosition(position);
                            // Duplicate display strings resolve to the first matching model.
                            int pos_list = all_model.indexOf(text);
                            final VehicleModel vehicle_ob = finalVheicleModel.get(pos_list);

                            // Without a city there are no regional prices, so nothing is loaded,
                            // but the make and model are still stored.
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
                finalDialog.dismiss();

            }
        });
        dialog.show();
    }


// -----------------------------------------------------------------------
// SHOW NCB Spinner if the vehicle is older than 2 years OR no claim was made last year
// -----------------------------------------------------------------------

    public void show_ncb_spinner() {
        // Age is measured to today even for renewals, and a date that fails to parse counts as 0.
        if (!txt_showRegDate.getText().toString().isEmpty()) {
            double age = 0;
            try {
                age = DateUtils.calculateAge(txt_showRegDate
                        .getText().toString(), new SimpleDateFormat(
                        "dd/MM/yyyy").format(new Date()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (age > 2) {
                txt_ncbSpinner.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);
            } else {
                // For vehicles up to 2 years old, NCB applies only when no claim was made.
                if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
                        .equalsIgnoreCase("No")) {
                    txt_ncbSpinner.setVisibility(View.VISIBLE);
                    label_NCBPercentage.setVisibility(View.VISIBLE);
                } else {
                    txt_ncbSpinner.setText("");
                    txt_ncbSpinner.setVisibility(View.GONE);
                    label_NCBPercentage.setVisibility(View.GONE);
                }
            }
        } else {
            AppHelper.showAlertDialog(getActivity(),
                    "Please Select the Registration Date of Vehicle");
        }
    }

    // ----------------------------------------
    // Slide Down Animation
    // ----------------------------------------

    public void slide_down(View view) {
        Animation slideDown = AnimationUtils.loadAnimation(context,
                R.anim.slide_down);
        if (slideDown != null) {
            slideDown.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slideDown);
            }
        }
    }

    // ----------------------------------------
    // Update Premium Details RESPONSE
    // ----------------------------------------

    public boolean updateViewPremiumUI(final String data)
            throws NullPointerException {

        // Parses a premium reply into the result labels and premiumCalculationResponse. It stops
        // with a dialog and false on a declined transaction, an errors element, a zero total,
        // non-positive OD premiums, a non-positive GST total or a non-positive basic TP premium.
        // Most amounts go through parseDouble with no null check, so a missing tag throws and
        // PremiumCalculationTask reports a calculation error.
        final String premiumResponse = parseXMLForTag(data,
                "premiumCalculationResponse");

        String tradeDecline = parseXMLForTag(premiumResponse,
                "trnStatusDecline");
        // The decline flag is checked first and must be present.
        if (tradeDecline.equalsIgnoreCase("Y")) {
            AppHelper
                    .showCustomDialog(
                            context,
                            "Premium Calculation Error",
                            "This Transaction could not be completed. Please visit to our nearest branch.");
            return false;
        }

        String errors = parseXMLForTag(premiumResponse, "errors");

        if (errors != null) {
            AppHelper.showCustomDialog(context,
                    "Premium Calculation Error", errors);
            clearPremiumCalculationValue();
            return false;
        }

        String totalPremiumPayable = parseXMLForTag(premiumResponse,
                "totalPremiumPayable");
        // Amounts are shown as Indian rupee currency.
        if (totalPremiumPayable != null) {
            txt_FinalPremiumInculdingServiceTax.setText("Premium : "
                    + NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(totalPremiumPayable)));
            premiumCalculationResponse.setTotalPremiumPayable(Double
                    .parseDouble(totalPremiumPayable));
        }

        // The zero check compares the raw text, so only "0" and "0.0" match.
        if ((totalPremiumPayable.equals("0"))
                || (totalPremiumPayable.equals("0.0"))) {
            AppHelper.showAlertDialog(context,
                    "Error in Premium Value,Please Contact your nearest branch for Assistance");
            return false;
        }

        String totalBasicODCalcPremium = parseXMLForTag(premiumResponse,
                "totalBasicODCalcPremium");
        premiumCalculationResponse.setTotalBasicODCalcPremium(Double
                .parseDouble(totalBasicODCalcPremium));

        String basicODPremiumValueYr1 = parseXMLForTag(premiumResponse,
                "basicODPremiumValueYr1");
        if (basicODPremiumValueYr1 != null) {
            txtIDV.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(basicODPremiumValueYr1)));
        }

        String totalNetODPremium = parseXMLForTag(premiumResponse,
                "totalNetODPremium");
        if (totalNetODPremium != null) {
            txt_OdPremium.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(totalNetODPremium)));
            premiumCalculationResponse.setTotalNetODPremium(Double
                    .parseDouble(totalNetODPremium));
        }

        // When totalNetODPremium was absent, the value stored from an earlier quote is compared
        // here.
        if ((premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0.0)
                || (premiumCalculationResponse.getTotalNetODPremium() <= 0.0)) {
            AppHelper.showAlertDialog(context,
                    "Error in OD Premium Value,Please Contact your nearest branch for Assistance");
            return false;
        }

        String totalOfTotalAddOnCoverPremium = parseXMLForTag(premiumResponse,
                "totalOfTotalAddOnCoverPremium");
        if (totalOfTotalAddOnCoverPremium != null) {
            txt_AddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(totalOfTotalAddOnCoverPremium)));
            premiumCalculationResponse.setTotalOfTotalAddOnCoverPremium(Double
                    .parseDouble(totalOfTotalAddOnCoverPremium));
        }

        String totalOfTotalTPPremium = parseXMLForTag(premiumResponse,
                "totalOfTotalTPPremium");
        if (totalOfTotalTPPremium != null) {
            txt_TotalLiabilityPremium.setText(NumberFormat
                    .getCurrencyInstance(new Locale("en", "IN")).format(
                            Double.parseDouble(totalOfTotalTPPremium)));
            premiumCalculationResponse.setTotalOfTotalTPPremium(Double
                    .parseDouble(totalOfTotalTPPremium));
        }

        String imt23PremiumYr1 = parseXMLForTag(premiumResponse,
                "imt23PremiumYr1");
        if (imt23PremiumYr1 != null)
            premiumCalculationResponse.setImt23PremiumYr1(Double
                    .parseDouble(imt23PremiumYr1));

        String commercialVehicleTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "commercialVehicleTPPremiumYr1");
        // These premiums are required: a missing tag throws.
        premiumCalculationResponse
                .setCommercialVehicleTPPremiumYr1(Double
                        .parseDouble(commercialVehicleTPPremiumYr1));

        String commercialVehiclePremiumYr1 = parseXMLForTag(
                premiumResponse, "commercialVehiclePremiumYr1");
        premiumCalculationResponse
                .setCommercialVehiclePremiumValueYr1(Double
                        .parseDouble(commercialVehiclePremiumYr1));

        String basicTPPDCoverDiscountYr1 = parseXMLForTag(
                premiumResponse, "basicTPPDCoverDiscountYr1");
        premiumCalculationResponse
                .setPremiumAfterTPPDCoverDiscountYr1(Double
                        .parseDouble(basicTPPDCoverDiscountYr1));

        String netPremium = parseXMLForTag(premiumResponse, "netPremium");
        if (netPremium != null) {
            txt_NetPremium.setText(NumberFormat
                    .getCurrencyInstance(new Locale("en", "IN"))
                    .format(Double.parseDouble(netPremium)));
            premiumCalculationResponse.setNetPremium(Double
                    .parseDouble(netPremium));
        }

        String legalLiabToFarePayingTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "legalLiabToFarePayingTPPremiumYr1");
        premiumCalculationResponse
                .setLegalLiabToFarePayingTPPremiumYr1(Double
                        .parseDouble(legalLiabToFarePayingTPPremiumYr1));

        String legalLiabToNonFarePayingTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "legalLiabToNonFarePayingTPPremiumYr1");
        premiumCalculationResponse
                .setLegalLiabToNonFarePayingTPPremiumYr1(Double
                        .parseDouble(legalLiabToNonFarePayingTPPremiumYr1));

        String trailerAccPremiumYr1 = parseXMLForTag(premiumResponse,
                "trailerAccPremiumYr1");
        premiumCalculationResponse.setTrailerAccPremiumYr1(Double
                .parseDouble(trailerAccPremiumYr1));

        String trailerTPPremiumYr1 = parseXMLForTag(premiumResponse,
                "trailerTPPremiumYr1");
        premiumCalculationResponse.setTrailerTPPremiumYr1(Double
                .parseDouble(trailerTPPremiumYr1));

        // Only this exact state name uses sales tax; every other state sums the GST parts.
        if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR")) {
            double salestax = Double.parseDouble(parseXMLForTag(
                    premiumResponse, "salesTax"));
            txt_tax_title.setText("Sales Tax");
            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(Math.round(salestax)));
            premiumCalculationResponse.setServiceTax(salestax);
        } else {
            String igstString = parseXMLForTag(premiumResponse, "IGST");
            String sgstString = parseXMLForTag(premiumResponse, "SGST");
            String ugstString = parseXMLForTag(premiumResponse, "UGST");
            String cgstString = parseXMLForTag(premiumResponse, "CGST");
            String cessPremium = parseXMLForTag(premiumResponse,
                    "cessPremium");

            double igstTax = Double.parseDouble(igstString);
            double sgstTax = Double.parseDouble(sgstString);
            double ugstTax = Double.parseDouble(ugstString);
            double cgstTax = Double.parseDouble(cgstString);
            double cess = Double.parseDouble(cessPremium);

            // E.g. SGST 900 and CGST 900 with no IGST, UGST or cess give 1800, titled GST.
            double totalGstTax = igstTax + sgstTax + ugstTax + cgstTax
                    + cess;

            if (cess > 0.0)
                txt_tax_title.setText("GST + Cess");
            else
                txt_tax_title.setText("GST");

            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(Math.round(totalGstTax)));
            // Saving The Details
            premiumCalculationResponse.setIGST(igstTax);
            premiumCalculationResponse.setSGST(sgstTax);
            premiumCalculationResponse.setUGST(ugstTax);
            premiumCalculationResponse.setCGST(cgstTax);
            premiumCalculationResponse.setCessPremium(cess);

            if (totalGstTax <= 0.0) {
                AppHelper
                        .showAlertDialog(
                                context,
                                "Error in GST Premium Value,Please Contact your nearest branch for Assistance");
                return false;
            }
        }

        // The total is read again and shown in the breakdown table.
        String totalPayable = parseXMLForTag(premiumResponse,
                "totalPremiumPayable");
        txt_TotalPremium.setText(NumberFormat.getCurrencyInstance(
                new Locale("en", "IN")).format(
                Double.parseDouble(totalPayable)));
        premiumCalculationResponse.setTotalPremiumPayable(Double
                .parseDouble(totalPayable));

        String electricalAccPremiumYr1 = parseXMLForTag(premiumResponse,
                "electricalAccPremiumYr1");
        premiumCalculationResponse.setElectricalAccPremiumYr1(Double
                .parseDouble(electricalAccPremiumYr1));

        String nonElectricalAccPremiumYr1 = parseXMLForTag(
                premiumResponse, "nonElectricalAccPremiumYr1");
        premiumCalculationResponse.setNonElectricalAccPremiumYr1(Double
                .parseDouble(nonElectricalAccPremiumYr1));

        // TP CALCULATIONS
        String basicTPPremiumYr1 = parseXMLForTag(premiumResponse,
                "basicTPPremiumYr1");
        premiumCalculationResponse.setBasicTPPremiumYr1(Double
                .parseDouble(basicTPPremiumYr1));

        String cngtpPremiumYr1 = parseXMLForTag(premiumResponse,
                "CNGTPPremiumYr1");
        premiumCalculationResponse.setCngtpPremiumYr1(Double
                .parseDouble(cngtpPremiumYr1));

        String paCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "paCoverToPaidDriverTPPremiumYr1");
        premiumCalculationResponse
                .setPaCoverToPaidDriverTPPremiumYr1(Double
                        .parseDouble(paCoverToPaidDriverTPPremiumYr1));

        String paCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "paCoverToOwnerDriverTPPremiumYr1");
        premiumCalculationResponse
                .setPaCoverToOwnerDriverTPPremiumYr1(Double
                        .parseDouble(paCoverToOwnerDriverTPPremiumYr1));

        String paCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "paCoverToUnnamedPassengerTPPremiumYr1");
        premiumCalculationResponse
                .setPaCoverToUnnamedPassengerTPPremiumYr1(Double
                        .parseDouble(paCoverToUnnamedPassengerTPPremiumYr1));

        String legalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "legalLiabToPaidDriverTPPremiumYr1");
        premiumCalculationResponse
                .setLegalLiabToPaidDriverTPPremiumYr1(Double
                        .parseDouble(legalLiabToPaidDriverTPPremiumYr1));

        // Total Calculations
        String totalTPPremiumYr1 = parseXMLForTag(premiumResponse,
                "totalTPPremiumYr1");
        premiumCalculationResponse.setTotalTPPremiumYr1(Double
                .parseDouble(totalTPPremiumYr1));

        String totalLegalLiabToPaidDriverTPPremium = parseXMLForTag(
                premiumResponse, "totalLegalLiabToPaidDriverTPPremium");
        premiumCalculationResponse
                .setTotalLegalLiabToPaidDriverTPPremium(Double
                        .parseDouble(totalLegalLiabToPaidDriverTPPremium));

        String totalOfTotalODPremium = parseXMLForTag(premiumResponse,
                "totalOfTotalODPremium");
        premiumCalculationResponse.setTotalOfTotalODPremium(Double
                .parseDouble(totalOfTotalODPremium));

        String totalBasicTPPremium = parseXMLForTag(premiumResponse,
                "totalBasicTPPremium");
        premiumCalculationResponse.setTotalBasicTPPremium(Double
                .parseDouble(totalBasicTPPremium));
        if (premiumCalculationResponse.getTotalBasicTPPremium() <= 0) {
            AppHelper.showAlertDialog(context,
                    "Error in TP Premium Value,Please Contact your nearest branch for Assistance");
            return false;
        }

        String externalBiFuelKitAccPremiumYr1 = parseXMLForTag(
                premiumResponse, "externalBiFuelKitAccPremiumYr1");
        premiumCalculationResponse
                .setExternalBiFuelKitAccPremiumYr1(Double
                        .parseDouble(externalBiFuelKitAccPremiumYr1));

        String inbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(
                premiumResponse, "inbuiltBiFuelKitAccPremiumYr1");
        premiumCalculationResponse
                .setInbuiltBiFuelKitAccPremiumYr1(Double
                        .parseDouble(inbuiltBiFuelKitAccPremiumYr1));

        String ncbPremiumYr1 = parseXMLForTag(premiumResponse,
                "ncbPremiumYr1");
        premiumCalculationResponse.setNcbPremiumYr1(Double
                .parseDouble(ncbPremiumYr1));

        // For Loading and Discount

        if (!txt_referenceCode.getText().toString().isEmpty()) {

            // A reference code shorter than 8 characters hides the LD controls, but the quote
            // itself is still shown.
            if (txt_referenceCode.getText().toString().length() < 8) {
                loadingDiscountLayout.setVisibility(View.GONE);
                AppHelper.showCustomDialog(context, "Error",
                        "Reference code should not be less than 8");
            } else {
                loadingDiscountLayout.setVisibility(View.VISIBLE);
                premiumCalculationResponse.setImdCode(txt_referenceCode
                        .getText().toString());
                // ldRate1 is shown as the maximum, e.g. 0.15 displays as 15.0%.
                double maxRate = Double.parseDouble(parseXMLForTag(
                        premiumResponse, "ldRate1"));
                txtloadingDiscountRange.setText(
                        "(Maximum discount that can be avalied is : "
                                + (maxRate * 100) + "%)");
               // With no LD entry, the reply's ldRateYr1 is kept for the quote.
               if(txt_loadingdiscount.getText().toString().isEmpty()){
                   String ldRateYr1 = parseXMLForTag(premiumResponse,
                           "ldRateYr1");
                   premiumCalculationResponse.setLdRateYr1(Double
                           .parseDouble(ldRateYr1));
               }  final String responseCopy = premiumResponse;
                // The previous watcher is removed so only one reacts to the LD field.
                txt_loadingdiscount.removeTextChangedListener(ldRateWatcher);
                txt_loadingdiscount.addTextChangedListener(ldRateWatcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        // A typed rate hides the premium and becomes ldRate1, e.g. 12 gives 0.12.
                        if (!txt_loadingdiscount.getText().toString()
                                .isEmpty()) {
                            clearPremiumCalculationValue();
                            String ldr = txt_loadingdiscount.getText()
                                    .toString();
                            NumberFormat.getInstance(Locale.FRANCE);

                            try {
                                double rate = Double.parseDouble(ldr);
                                ldRate1 = (rate / 100);
                                premiumCalculation.setLdRate1(ldRate1);
                                settingLdRateFlag = true;
                                premiumCalculationResponse
                                        .setLdRateYr1(ldRate1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        else {
                            // Clearing the field, as LoadingDiscountWatcher does, restores the
                            // reply's ldRate1.
                            ldRate1 = Double
                                    .parseDouble(MiscDFragment.parseXMLForTag(
                                            responseCopy, "ldRate1"));
                            premiumCalculation.setLdRate1(ldRate1);
                            settingLdRateFlag = true;
                            premiumCalculationResponse
                                    .setLdRateYr1(ldRate1);
                        }
                    }
                });
            }
        } else {
            // With no reference code, the reply's ldRateYr1 is stored directly.
            String ldRateYr1 = parseXMLForTag(premiumResponse,
                    "ldRateYr1");
            premiumCalculationResponse.setLdRateYr1(Double
                    .parseDouble(ldRateYr1));

        }
        // For Loading and Discount Ends

        String ldPremiumYr1 = parseXMLForTag(premiumResponse,
                "ldPremiumYr1");
        premiumCalculationResponse.setLdPremiumYr1(Double
                .parseDouble(ldPremiumYr1));

        // ADD on Covers
        try {
            // Cover premiums are read from the full reply, and the cover fields are zeroed before
            // the copy.
            getTotalAddOnCoverPremiumValue(data, "addonCoverRsLst",
                    "coverName", "totalAddOnCoverPremium");
        } catch (XPathExpressionException exception) {
            exception.printStackTrace();
        } catch (ParserConfigurationException exception) {
            exception.printStackTrace();
        } catch (SAXException exception) {
            exception.printStackTrace();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * Watches the expiry date and recomputes the IDV once class, city, registration date and
     * renewal date are filled. It runs in both onTextChanged and afterTextChanged, so each edit
     * computes twice with the same result.
     */
    class RegistrationFieldsWatcher implements TextWatcher {


        public RegistrationFieldsWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (!(txt_vehicle_class_Spinner.getText().toString().isEmpty())
                    && !(txt_regCitySpinner.getText().toString().isEmpty())
                    && !(txt_showRegDate.getText().toString().isEmpty())
                    && !(txt_currentRenewalDate.getText().toString().isEmpty())) {
                System.out.println("OnTextChange");
                getIDV();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!(txt_vehicle_class_Spinner.getText().toString().isEmpty())
                    && !(txt_regCitySpinner.getText().toString().isEmpty())
                    && !(txt_showRegDate.getText().toString().isEmpty())
                    && !(txt_currentRenewalDate.getText().toString().isEmpty())) {
                System.out.println("afterTextChanged");
                getIDV();
            }
        }
    }

    /**
     * Hides the premium after any edit of the watched field.
     */
    class PremiumResetWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            clearPremiumCalculationValue();
        }
    }

	/**
	 * Maps the chassis seek bar to an adjustment of the depreciated chassis price: progress p
	 * gives start + (end - start) * p / 100 percent, with 50 forced to 0. With start -10 and end
	 * 20, p 0 gives -10% and p 100 gives +20%, e.g. 320000 becomes 384000. It uses whatever end
	 * the body seek bar last set.
	 */
	class IdvSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		private double idvValue;

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			// The toast reports the shared discrete, i.e. the last adjustment from either bar.
			if (discrete > 0.0f) {
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");
			} else if (discrete < 0.0f) {
				AppHelper.showToast(context,
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			clearPremiumCalculationValue();
			// Without a depreciated base the bar is disabled instead of moved.
			if (null != exShowRoom_chassisPriceAfterDep) {
				seekbar_idv.setEnabled(true);

				float seekBarProgress = progress;

				float range = end - start;

				if (seekBarProgress != 50) {
					discrete = start + (range) * (seekBarProgress / 100);
				} else {
					discrete = 0;
				}

				idvValue = 0.0f;
				idvValue = Double.parseDouble(exShowRoom_chassisPriceAfterDep) + ((Double
						.parseDouble(exShowRoom_chassisPriceAfterDep) * discrete) / 100);


				// At the ends the amount is moved to a whole number: above 99 the decimals are
				// dropped (384000.40 becomes 384000.00), and below 1 it is raised by the rest of
				// the unit (287999.40 becomes 288000.00).
				String[] parts = String.format("%.2f", idvValue).split("\\.");

				double decimal = Double.parseDouble(parts[1]);

				if (seekBarProgress > 99) {
					idvValue = (idvValue - (decimal / 100));

				} else if (seekBarProgress < 1) {

					idvValue = (idvValue + (1 - (decimal / 100)));

				}

				txt_idvPercentage.setText(String.format("%.2f", idvValue));

				// The total becomes chassis plus body once both are filled.
				if (!txt_body_idvPercentage.getText().toString().isEmpty()) {
					total_idvPercentage.setText(String.format("%.2f", idvValue
							+ Double.valueOf((txt_body_idvPercentage.getText().toString()))));


				}


			} else {
				seekbar_idv.setEnabled(false);
			}

		}
	}

	/**
	 * Same mapping for the body price, except that it first sets the shared end to 50 for classes
	 * containing C1B and to 20 otherwise. Those classes then reach +50% at p 100 over a range of
	 * 60, and the chassis bar uses the same end afterwards.
	 */
	class BodyIdvSeekBarListener implements SeekBar.OnSeekBarChangeListener {

		private double bodyIdvValue;

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (discrete > 0.0f) {
				AppHelper.showToast(context,
						"IDV Increased by : " + String.format("%.2f", discrete) + "%");
			} else if (discrete < 0.0f) {
				AppHelper.showToast(context,
						"IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			clearPremiumCalculationValue();
			if (null != exShowRoom_bodyPriceAfterDep) {
				// end is a shared field, so this choice also changes the chassis bar's range.
				if (txt_vehicle_class_Spinner.getText().toString().contains("C1B")) {
					end = 50.0f;

				} else {

					end = 20.0f;
				}
				float seekBarProgress = progress;

				float range = end - start;

				if (seekBarProgress != 50) {
					discrete = start + (range) * (seekBarProgress / 100);
				} else {
					discrete = 0;
				}

				bodyIdvValue = 0.0f;

				bodyIdvValue = Double.parseDouble(exShowRoom_bodyPriceAfterDep)
						+ ((Double.parseDouble(exShowRoom_bodyPriceAfterDep) * discrete) / 100);


				String[] parts = String.format("%.2f", bodyIdvValue).split("\\.");

				double decimal = Double.parseDouble(parts[1]);

				if (seekBarProgress > 99) {
					bodyIdvValue = (bodyIdvValue - (decimal / 100));

				} else if (seekBarProgress < 1) {
					bodyIdvValue = (bodyIdvValue + (1 - (decimal / 100)));

				}

				txt_body_idvPercentage.setText(String.format("%.2f", bodyIdvValue));

				if (!txt_idvPercentage.getText().toString().isEmpty()) {

					total_idvPercentage.setText(String.format("%.2f", bodyIdvValue
							+ Double.valueOf(txt_idvPercentage.getText().toString())));
				}


			} else {
				seekbar_body_idv.setEnabled(false);
			}

		}
	}

	/**
	 * Watches the registration date: it recomputes the IDV when vehicle, city and date are filled,
	 * clears the premium, collapses add-ons, re-shows the cover boxes and applies the age rule for
	 * the current business type.
	 */
	class VehicleDetailsWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {

			if (!(txt_vehicle_list_Spinner.getText().toString()).isEmpty() && !(txt_regCitySpinner.getText().toString())
					.isEmpty() && !(txt_showRegDate.getText().toString()).isEmpty()) {
				getIDV();
			}
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			showCheckBoxes();

			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
						new SimpleDateFormat("dd/MM/yyyy").format(new Date()));


			} else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
							txt_currentRenewalDate.getText().toString());


				}
			}


		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}

	/**
	 * Any edit of the reference code empties the LD field, which the watcher from
	 * updateViewPremiumUI answers by restoring the reply's ldRate1, and hides the premium.
	 */
	class LoadingDiscountWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			txt_loadingdiscount.setText("");
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

	}

	/**
	 * Writes the picked expiry date and derives the renewal date by DateUtils.compareDates against
	 * today: -1 or 0 gives the day after expiry, 1 gives today. It then re-enables the premium
	 * button and recomputes the IDV.
	 */
	class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			txt_existingPolicyExpiryDate
					.setText(new StringBuilder().append(dayOfMonth).append("/").append(monthOfYear + 1).append("/")
							.append(year));


			// Setting the expiry text has already fired RegistrationFieldsWatcher with the old
			// renewal date, so the getIDV at the end is what uses the new one.
			int dateCheck = DateUtils.compareDates(txt_existingPolicyExpiryDate.getText().toString(),
					new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy");
			if (dateCheck == -1) {
				System.out.println("Date1 is after Date2");

				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				Calendar c = Calendar.getInstance();
				Date date = null;
				try {
					date = sdf.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
					c.setTime(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// manipulate date
				c.add(Calendar.DATE, 1);
				// convert calendar to date
				Date currentDatePlusOne = c.getTime();

				txt_currentRenewalDate.setText(sdf.format(currentDatePlusOne));
				txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
			} else if (dateCheck == 1) {
				System.out.println("Date1 is before Date2");
				txt_currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

				txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
			} else if (dateCheck == 0) {
				System.out.println("Date1 is equal to Date2");

				SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
				Calendar c = Calendar.getInstance();
				Date date = null;
				try {
					date = sdf.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
					c.setTime(date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// manipulate date
				c.add(Calendar.DATE, 1);
				// convert calendar to date
				Date currentDatePlusOne = c.getTime();

				txt_currentRenewalDate.setText(sdf.format(currentDatePlusOne));
				txt_CalculatePremium.setEnabled(true);
				txt_CalculatePremium.setBackgroundResource(R.drawable.border);
			}

			if (!(txt_vehicle_class_Spinner.getText().toString()).isEmpty() && !(txt_regCitySpinner.getText().toString())
					.isEmpty() && !(txt_showRegDate.getText().toString()).isEmpty()
					&& !(txt_currentRenewalDate.getText().toString()).isEmpty()) {

				System.out.println("afterTextChanged");

				getIDV();

			}
		}
	}

	/**
	 * Sends the quote email off the main thread behind a progress dialog. strings[0] is the
	 * recipient, strings[1] the cc address and strings[2] the subject, and all three reach
	 * sendEmailToGarage in that order.
	 */
	private class EmailSendTask extends AsyncTask<String, String, String> {
		private ProgressDialog progressDialog;
		private boolean isComplete = false;

		@Override
		protected void onPreExecute() {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Sending mail. Please wait...");
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... strings) {
			String txtReceiverMailId = strings[0];
			String subject = strings[1];
			String htmlMsg = strings[2];

			if (AppHelper.isNetworkAvailable(context)) {
				sendEmailToGarage(txtReceiverMailId, subject, htmlMsg);
				// emailSentStatus is read straight after the call on the same worker thread.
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
		protected void onPostExecute(String s) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Only success is toasted here; failures show their dialog inside sendEmailToGarage.
			if (isComplete) {
				AppHelper.showToast(context, "Message sent successfully.");
			}
			super.onPostExecute(s);
		}

	}

	// AddOnCoverBackgroundTask
	class AddOnCoverTask extends AsyncTask<String, Integer, String> {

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
		protected String doInBackground(String... params) {
			// Builds and posts the rates request on the worker thread, with init reading the form
			// from there.
			return calculateLoadingDiscount();
		}

		@Override
		protected void onPostExecute(String s) {

			super.onPostExecute(s);
			if (dialog.isShowing())
				dialog.dismiss();
			// null means no reply, and "not authorized" means a token failure that ends the app.
			if (s == null)
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG)
						.show();
			else if (s.contains("not authorized")) {
				finishActivity();
			} else {


				// On success the add-on section toggles: it collapses when shown, otherwise it
				// opens and scrolls to the bottom.
				if (updateAddOnCoverView(s)) {
					dialog.dismiss();
					if (addOnCoverLayout.isShown()) {

						slide_up(addOnCoverLayout);
						addOnCoverLayout.setVisibility(View.GONE);
						txt_addOnCoverTitleCollapisble.setCompoundDrawablesWithIntrinsicBounds(null, null ,getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
						
					} else {
						addOnCoverLayout.setVisibility(View.VISIBLE);
						scrollview.post(new Runnable() {
							@Override
							public void run() {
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

	// PremiumcalculationTask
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
		protected String doInBackground(String... params) {

			// Builds and posts the premium request on the worker thread.
			return calculatePremium();

		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			dialog.dismiss();

			if (result == null)
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG)
						.show();
			else if (result.contains("not authorized")) {

				finishActivity();

			} else {
				try {
					// The results and PDF link are shown only when the reply passed every check.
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
					// Runtime errors from parsing, such as a missing amount, end here as a short
					// error toast.
					Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
				}
			}

		}

	}
}
