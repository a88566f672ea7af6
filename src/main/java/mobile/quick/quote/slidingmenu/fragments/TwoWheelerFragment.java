/*
 * Drives a two-wheeler motor insurance quote screen, where init() copies the form choices into the
 * shared MotorPremiumRates and PremiumCalculation models before any request is serialised.
 * AsyncTasks post XML built by calculateLoadingDiscount, motorPremiumBlock and calculatePremium.
 * parseXMLForTag and DOM parsing then turn the replies into the IDV range, the add-on rate tables
 * and the displayed premium. An add-on rate fetch has to come before a premium request with ticked
 * covers, because calculatePremium reads addOnCoverList. After a quote, vehicle and customer
 * dialogs fill mPaymentDetails, and JSON calls run through GetLatestVersion, whose replies
 * onPostExecute routes by the REQUEST field.
 */
package mobile.quick.quote.slidingmenu.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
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
import mobile.quick.quote.notification.ApplicationConstants;
import mobile.quick.quote.model.AddOnCoverList;
import mobile.quick.quote.model.AddonCoverDtls;
import mobile.quick.quote.model.CreatePolicyInfo;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import mobile.quick.quote.model.paymentDetails;
import app.util.AppHelper;
import com.libertymotorapp.R;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import app.util.AppPaths;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import android.widget.Toast;
import java.text.ParseException;
import app.util.DateUtils;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import email.EmailDraft;
import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.property.BodyType;
import microsoft.exchange.webservices.data.core.service.item.EmailMessage;
import microsoft.exchange.webservices.data.credential.WebCredentials;
import microsoft.exchange.webservices.data.property.complex.MessageBody;
import java.net.URI;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.MainActivity;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import android.database.Cursor;
import android.os.Build;
import android.view.inputmethod.InputMethodManager;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import mobile.quick.quote.model.AadhaarCard;
import mobile.quick.quote.model.AadhaarXMLParser;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.DatePicker;
import app.valtador.MotorValtaDor;
import android.graphics.Color;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.content.ActivityNotFoundException;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import mobile.quick.quote.PaymentStatusActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import android.view.Window;
import android.widget.ListView;
import java.util.List;
import mobile.quick.quote.Services.PolicyScheduleService;
import mobile.quick.quote.model.RegCityModel;
import scanner.QRScanner;
import android.util.Patterns;
import java.text.NumberFormat;
import java.util.Locale;
import android.os.AsyncTask;

/**
 * Acts as the click, spinner-selection and touch listener for many of its own views, and as the
 * callback for GetLatestVersion. Only spinners filled by populateDataView or
 * populateDataforPreviousPolicyView report to this class's onItemSelected. Several of those
 * spinners are later given their own anonymous listeners, which replace this one, so
 * onItemSelected here ends up serving only the business type, customer type and claim question
 * spinners.
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener,
        AdapterView.OnItemSelectedListener, View.OnTouchListener,
        GetLatestVersion.PostExecuteListener {

    private String TAG = "TwoWheelerFragment";

    /**
     * Request key that onPostExecute compares, ignoring case, to read vehicle lookup fields into
     * the vd_ strings and then open the vehicle page.
     */
    String VEHICLE_DETAILS = "vehicleDetails";

    /**
     * Dialog-themed context built in onCreateView only when SDK_INT is 24. Every date picker
     * passes it to FixedDatePickerDialog under the same version test, so the two checks must
     * change together; on other versions this field stays null.
     */
    Context themedContext;

    /**
     * Outcome of the last sendEmailToGarage call. It is written on SendMailTask's background
     * thread and copied into the task's isComplete field right after the call returns, before
     * onPostExecute reads it.
     */
    boolean emailSentStatus = false;
    /**
     * Becomes true once an LD rate is known, either from updateAddOnCoverView or from the loading
     * discount watcher added in updateViewPremiumUI. calculatePremium then sends ldRateFromBRMS N
     * with its own ldRate1 unless the reference code is empty, in which case it sends Y and clears
     * this flag again. jsonQuoteRequest adds the three LDRate fields only while it is true.
     */
    private boolean settingLdRateFlag = false;
    boolean isVahicleNo = false;
    /**
     * Shared result slot for showCapping and validateSumInsured. showCapping returns it untouched
     * when the checked field is empty, so an empty field repeats whatever outcome the previous
     * check left here.
     */
    boolean flag = true;

    private String userCredentials;

    /**
     * Customer, vehicle, nominee, financier and EIA details gathered by the vehicle and payment
     * dialogs. jsonQuoteRequest reads it to build the quote, and the policy schedule success
     * intent takes the customer first name from it.
     */
    private paymentDetails mPaymentDetails = new paymentDetails();

    /**
     * Previous-policy date fields in dd/MM/yyyy form. The end dates are made non-focusable in
     * onCreateView and are written only by the date-set listeners, which derive each end from the
     * matching start date.
     */
    EditText tpStartDate, tpEndDate, odStartDate, odEndDate, previousEndDate,
            previousStartDate, activeTPStartDate, activeTPEndDate;

    /**
     * Keys stored in REQUEST before a GetLatestVersion call. onPostExecute compares REQUEST
     * against them to decide how to read the reply, so REQUEST must be set before execute is
     * called or the reply lands in the wrong branch.
     */
    String GENERATE_QUOTE = "generateQuickQuote";
    String CHECK_UPDATE = "checkForUpdate";
    String CREATE_POLICY = "createPolicy";
    String POLICY_SCHEDULE = "getPolicySchedule";
    /**
     * Holds the key of the GetLatestVersion call whose reply is expected next. It starts empty,
     * which matches no branch in onPostExecute, and a second call started before the first reply
     * arrives overwrites it.
     */
    String REQUEST = "";
    String PAYMENT_STATUS = "paymentStatus";
    String POSTAL_CODE = "pincode";

    private CharSequence[] ncbList;
    /**
     * Choices shown by showPopUpDialog. OptionSelectListener copies the picked text into the
     * target view and init later parses it: the sumInsuredRange strings become paid-driver and
     * unnamed-passenger amounts, where "0" means no cover, and tenure gives the PA owner-driver
     * tenure of 1 or 5.
     */
    private CharSequence[] legalLiability = {"Yes", "No"};
    private CharSequence[] paToOwnerDriver = {"Yes", "No"};
    private CharSequence[] tenure = {"1", "5"};
    private CharSequence[] sumInsuredRange = {"0", "100000", "200000"};
    private CharSequence[] lca_plan = {"Plan A"};

    /**
     * Holds the premium figures. clearPremiumCalculationValue hides it, and PremiumCalculationTask
     * shows it again only after updateViewPremiumUI returns true.
     */
    private LinearLayout premiumCalculationContentLayout;
    /**
     * Rate-request model filled by init and by the search dialog picks. The policy-type radio
     * listener replaces it with a new instance, which drops the RTO, make, model and variant
     * stored earlier, so those have to be picked again.
     */
    private MotorPremiumRates motorPremiumRates;
    /**
     * Adapter for registration city rows. showSearchDialog replaces it on every call, whatever the
     * column, and filterTextWatcher filters whichever instance is current.
     */
    private RegCityAdapter registrationCityAdapter;
    RadioGroup rg_pptype;
    RadioButton rb_comprehensive, rb_sod;
    LinearLayout ll_tenure, ll_ncb_SOD, ll_ncb, ll_pyp, ll_pyptype,
            ll_claim_on_last_year_policy, ll_policy_type, ll_active_tp,
            ll_od, ll_tp, ll_noneedforsod, ll_lastyearpolicy, ll_pa_to_pillion,
            ll_pa_to_unnamed;
    /**
     * These spinners use HintSpinnerAdapter, whose last entry is a hint. With the hint selected,
     * getSelectedItem returns the hint text itself, so comparisons such as equalsIgnoreCase("Yes")
     * or ("No") are false for it and the code falls into its else branches.
     */
    private Spinner claimSpinner, lastyearpolicySpinner,
            claimOnLastYearPolicySpinner;
    Spinner tenureSpinner;
    private Spinner businesTypeSpinner;
    private Spinner custTypeSpinner;
    private Spinner previousPolicySpinner;
    /**
     * Text view holding the SOD NCB percentage such as "20%". init strips the percent sign and
     * divides by 100, so "20%" becomes 0.2 for the previous-year rate.
     */
    private TextView ncbSpinnerSOD;
    private TextView sp_lcaplan;
    private LinearLayout lca_plan_layout;

    /**
     * Single picker reference reused by every date field. Each open replaces it, and the listener
     * class passed in decides which fields the picked date fills.
     */
    private DatePickerDialog datePickerDialog;

    /**
     * Today's date parts captured when the registration or expiry picker opens, used as that
     * picker's initial selection.
     */
    private Calendar calender;
    private int mYear;
    private int mMonth;
    private int mDay;

    /**
     * Vehicle age in years with two decimals, stored by getIDV. The Gap Value box handler in
     * onViewClicked reads it for renewals, so it reflects the most recent getIDV run rather than
     * the current form.
     */
    private double years;
    /**
     * Loading or discount rate as a fraction: an entry of 10 in txt_loadingdiscount becomes 0.1.
     */
    private double ldRate1;
    /**
     * Fuel type and segment come from the variant row in the database. vehicleSegment picks the
     * key loss sum insured in init and setkeyLossInsured, and stays null until a variant has been
     * loaded.
     */
    private String fuelType;
    private String vehicleSegment;

    private LinearLayout gapValueLayout;
    private LinearLayout rolloverAdditionalContentLayout;

    private TableLayout premium_table_layout;

    private LinearLayout addOnCoverLayout;
    private TextView addOnCoverTitle;
    /**
     * Cover name and total premium pairs from the last premium response, rebuilt by
     * getTotalAddOnCoverPremiumValue on each successful premium parse.
     */
    private ArrayList<AddonCoverDtls> addonCoverDtls;
    /**
     * Add-on boxes. calculatePremium maps each ticked box to one or more cover names, for example
     * check4 to Engine Safe, Roadside Assist, Key Loss and Passenger Assist. check5 adds no cover
     * there; in onViewClicked it only clears other boxes.
     */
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

    /**
     * Free-entry amounts. init sends a non-empty entry as the IDV of that item with its flag Y,
     * and validateSumInsured checks each one against its allowed range before a premium request.
     */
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

    /**
     * Rates parsed from the add-on response by getAddOnCoverValueRate. It stays null until that
     * response has been parsed, and getAddOnCoverValue loops over it for each ticked box.
     */
    private ArrayList<AddOnCoverList> addOnCoverList;
    /**
     * Cover name to addonCoverRate1 text from the same response, paired by position in the
     * document.
     */
    private HashMap<String, String> addOnCoverWithValue;
    /**
     * One single-entry map per cover, mapping the cover name to its decline status. return_pos
     * finds the list index for a name, and getAddOnCoverPlanDetails reads the status from that
     * map.
     */
    private ArrayList<HashMap<String, String>> name_val;
    /**
     * Plan names read by getAddOnCoverPlanDetails, cleared at the start of each parse.
     */
    private ArrayList<String> planNamesList;

    /**
     * Progress dialog created at the end of onCreateView and dismissed in the VEHICLE_DETAILS
     * reply branch. The AsyncTask inner classes keep their own dialog fields with the same name,
     * which hide this one inside them.
     */
    private ProgressDialog dialog;
    /**
     * Spinner shown by the city field click before the search opens; showSearchDialog cancels it
     * once its own dialog is on screen.
     */
    private ProgressDialog dialogListing;

    private LinearLayout additionalDetailsLayout;
    private TextView additionalDetailsTitle;
    private LinearLayout keyLossLayout;
    private EditText txtGapValueSumInsured;
    private TextView txtloadingDiscountRange, txtcallus;

    /**
     * Customer and vehicle dialogs are built once and reused. Setting customerDialog to null makes
     * the next showPaymentPage build a fresh page, and a null vehicleDialog makes showVehiclePage
     * create a new Dialog. A non-null vehicleDialog also makes the premium button ask
     * clearValueAlert first for a new policy with a reference code.
     */
    private Dialog customerDialog;
    private String merchantKey;
    private Dialog vehicleDialog;
    /**
     * RTO code of the picked registration city, kept for logging; the same code also goes to
     * motorPremiumRates.
     */
    String strCityCode = "";
    /**
     * Activity the fragment was attached to when onCreateView ran. Several methods cast it to
     * Activity to post work to the UI thread.
     */
    private Context context;
    /**
     * Preferences file holding the token read as "adazureToken" for both XML calls; a missing
     * token is passed on as null.
     */
    SharedPreferences sharedPref;
    /**
     * Vehicle and city database. onCreateView opens it and closes it again at its end, and onPause
     * closes it as well.
     */
    private DataBaseAdapter mDbHelper;

    private TextView txtTotalLiabilityPremium, tenureToOwnerDriver;
    private TextView viewPDF;
    private LinearLayout layoutPAOwnerDriver;
    private LinearLayout layoutPAOwnerDriverCheckBox;

    /**
     * Seating and cubic capacity as read from the database. getDataBasedOnMakeModelVariant parses
     * both with Integer.parseInt, so a non-numeric cell throws there.
     */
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
    /**
     * Ex-showroom price from the region column chosen by priceGroup. getDepricationValueBasedOnAge
     * reduces it by the age slab to give exShowRoomPriceAfterDep, which the IDV seek bar then
     * scales up or down.
     */
    private String exShowRoomPrice;
    private String exShowRoomPriceAfterDep;
    private LinearLayout loadingDiscountLayout;
    private EditText txt_loadingdiscount;
    private TextView txtTotalPremium;
    private String str_status;
    /**
     * IDV bounds and base value as text from the rate response. validateIDV parses all three, so
     * updateIDVView must have set them before a premium or add-on request is validated.
     */
    private String iDVHigh;
    private String iDVLow;
    private String iDVFromMaster;
    /**
     * Price group of the chosen registration city. While it is null a variant pick is refused with
     * a message, and the region word it contains picks the price column.
     */
    protected String priceGroup;
    private TextView txtCalculatePremium;
    private ImageView shareButton;

    private CreatePolicyInfo mCreatePolicyInfo;
    private PremiumCalculation premiumCalculation;
    /**
     * Random id drawn at the start of calculatePremium. jsonQuoteRequest puts it into
     * QuickQuoteNumber, so a quote request carries the id of the last premium calculation.
     */
    private int premiumCalculationRequestId;
    private PremiumCalculationResponse premiumCalculationResponse;

    /**
     * Last version string returned by the update check. It is static, so it is shared by every
     * instance of this fragment.
     */
    static String latestVersion = "";
    /**
     * Intent action and extra keys; startActionPolicySchedule writes the same literal strings
     * directly instead of reading these fields.
     */
    private final String ACTION_POLICY_SCHEDULE = "mobile.quick.quote.action.POLICY_SCHEDULE";
    private final String Policy_Schedule_Request_Param = "mobile.quick.quote.extra.Schedule_Request_Param";
    private final String Customer_ID = "mobile.quick.quote.extra.CustomerID";
    private final String URL = "mobile.quick.quote.extra.URL";

    /**
     * Fields of a vehicle lookup reply, filled by the VEHICLE_DETAILS branch of onPostExecute.
     * Engine and chassis numbers prefill the vehicle page.
     */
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
    /**
     * Registration number parts that prefill the vehicle page; they are cleared when a lookup
     * reply has a status other than "100".
     */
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
    /**
     * Customer values that prefill the payment page. strname is split at its last space into first
     * and last name, and strsalutation is MR or MRS from the parsed gender.
     */
    String strname = "";
    String strpc = "";
    String straddress1 = "";
    String straddress2 = "";
    String straddress3 = "";
    String strsalutation = "";
    /**
     * Policy type, "Comprehensive" or "SOD", set by the radio group. Many branches in init,
     * motorPremiumBlock, the date listeners and the view rules compare against these exact words.
     */
    String strPolicyType = "Comprehensive";
    /**
     * Tenure words and period sent in requests. The tenure spinner sets them to Five Year and 5 or
     * Single Year and 1, and choosing a business type resets them to the single-year values.
     */
    String sNewPolicyTenure = "Single Year";
    String sPolicyTenure = "Single Year";
    String sPeriod = "1";

    // Filters the registration city list as the user types
    private TextWatcher filterTextWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {}

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // registrationCityAdapter is replaced by each showSearchDialog call, so the filter
            // applies to the list built by the latest search dialog.
            if (TwoWheelerFragment.this.registrationCityAdapter != null) {
                TwoWheelerFragment.this.registrationCityAdapter.getFilter().filter(sequence);
            } else {
                Log.d("filter", "no filter available");
            }
        }
    };

    /**
     * Seek bar state: start and end bound the percent change of IDV that the bar spans, and
     * discrete is the percent for the current position. onCreateView sets a span of -10 to 10, and
     * updateIDVView replaces it from the server range, for example idv 50000 with low 45000 and
     * high 55000 gives -10 and 10.
     */
    float discrete = 0.0F;
    float start = 0.0F;
    float end = 100.0F;
    float start_pos = 0.0F;

    /**
     * Public no-argument constructor, which the framework needs to recreate the fragment.
     */
    public TwoWheelerFragment() {
    }

    /**
     * Clears the premium view and the vehicle fields after a city, tenure or policy-type change.
     * Setting the IDV text also fires AddOnResetTextWatcher, which collapses the add-on list.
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
     * Appends one addonCoverRqLst element. The rate type is fixed to F with base rate and value 0,
     * the first-year rate and value come from the arguments, and rates for years two to five are
     * added only when sPeriod is "5". The values go in as plain text.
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
        // Only the LCA cover carries a plan name, which init copies from sp_lcaplan while check13
        // is ticked.
        if (coverName.equalsIgnoreCase("Liberty Complete Assistance")) {
            buffer.append("<addonCoverPlanName>" + premiumCalculation.getLcaAddonCoverPlan() + "</addonCoverPlanName>");
        }
        buffer.append("<coverName>" + coverName + "</coverName>");
        buffer.append("<statusDecline>" + statusDecline + "</statusDecline>");
        buffer.append("</addonCoverRqLst>");
    }

    /**
     * Appends a block for every entry in addOnCoverList whose name contains cover_name, so one
     * call can add several blocks when names overlap. addOnCoverList must already hold the rates
     * from the add-on response; before that response it is null and the loop cannot run.
     */
    private void getAddOnCoverValue(StringBuffer total_inclusion, String cover_name) {

        if (cover_name.equalsIgnoreCase("Roadside Assist") || cover_name.equalsIgnoreCase("Passenger Assist")) {
            for (int i = 0; i < addOnCoverList.size(); i++) {
                if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
                    addOnCoverBlock2(total_inclusion, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline(),
                            addOnCoverList.get(i).getCoverRate2(), addOnCoverList.get(i).getCoverRate3(), addOnCoverList.get(i).getCoverRate4(), addOnCoverList.get(i).getCoverRate5());
                }
            }
        } else {
            for (int i = 0; i < addOnCoverList.size(); i++) {
                if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
                    addOnCoverBlock2(total_inclusion, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline(),
                            addOnCoverList.get(i).getCoverRate2(), addOnCoverList.get(i).getCoverRate3(), addOnCoverList.get(i).getCoverRate4(), addOnCoverList.get(i).getCoverRate5());
                }
            }
        }
    }

    /**
     * Builds the motor rate request and posts it with service key "LD". init runs first so the
     * block reflects the current widgets, and the whole envelope is wrapped as CDATA inside a
     * string element. It runs in doInBackground of IdvFetchTask and AddOnCoverFetchTask, and
     * returns the raw reply, which those tasks test for null and for "not authorized".
     */
    private String calculateLoadingDiscount() {
        init();
        StringBuffer buffer = new StringBuffer();
        buffer.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
        buffer.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        buffer.append("<soapenv:Envelope xmlns:ser=\"http://premiumrules.example/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        buffer.append("<soapenv:Header/>");
        buffer.append("<soapenv:Body>");
        buffer.append("<ser:motorPremiumRatesRq>");
        motorPremiumBlock(buffer);
        StringBuffer request = buffer.append("</ser:motorPremiumRatesRq>").append("</soapenv:Body>")
                .append("</soapenv:Envelope>").append("]]>").append("</string>");
        String azureToken = sharedPref.getString("adazureToken", null);
        String response = AppHelper.invokeService(request, "LD", context, azureToken);
        Log.d("API response", String.valueOf(response));
        return response;
    }

    /**
     * Builds and posts the premium request with service key "PC". Order matters: init refreshes
     * both models first, the add-on blocks come next, and motorPremiumBlock runs before the ncb
     * element is written, because a break-in over 90 days found there resets the NCB that is then
     * sent.
     */
    private String calculatePremium() {
        premiumCalculationRequestId = AppHelper.randomNumber();
        init();
        StringBuffer requestBodyData = new StringBuffer();
        String str;

        requestBodyData.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");

        requestBodyData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

        // Soap request start
        requestBodyData
                .append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        requestBodyData.append("<soapenv:Header/>");
        requestBodyData.append("<soapenv:Body>");
        requestBodyData.append("<ser:premiumCalculationRq>");
        requestBodyData.append("<premiumCalculation>");

        // ADD ON COVER BASED OF SEL ELEMENT
        if (check1.isChecked()) {
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
        }
        if (check6.isChecked()) {
            str = "Gap Value 1";
            if (!requestBodyData.toString().contains("Gap Value 1"))
                getAddOnCoverValue(requestBodyData, str);
        }
        if (check2.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check3.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Consumables";
            if (!requestBodyData.toString().contains("Consumables"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check4.isChecked()) {
            str = "Engine Safe";
            if (!requestBodyData.toString().contains("Engine Safe"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Key Loss";
            if (!requestBodyData.toString().contains("Key Loss"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check7.isChecked()) {
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Key Loss";
            if (!requestBodyData.toString().contains("Key Loss"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check8.isChecked()) {
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Engine Safe";
            if (!requestBodyData.toString().contains("Engine Safe"))
                getAddOnCoverValue(requestBodyData, str);
        }
        if (check10.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check11.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Consumables";
            if (!requestBodyData.toString().contains("Consumables"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check12.isChecked()) {
            str = "Engine Safe";
            if (!requestBodyData.toString().contains("Engine Safe"))
                getAddOnCoverValue(requestBodyData, str);
        }

        // The LCA cover has no duplicate check because no other box adds it.
        if (check13.isChecked()) {
            str = "Liberty Complete Assistance";
            getAddOnCoverValue(requestBodyData, str);
        }

        // ADD ON COVERS VALUES
        requestBodyData.append("<gapValueSI>" + premiumCalculation.getGapValueSI()
                + "</gapValueSI>");
        requestBodyData.append("<keyLossSI>" + premiumCalculation.getKeyLossSI()
                + "</keyLossSI>");

        // BIFUEL KIT
        requestBodyData.append("<biFuelKitInbuilt>"
                + premiumCalculation.getBiFuelKitInbuilt()
                + "</biFuelKitInbuilt>");
        // The inbuilt kit flag above comes from the fuel type, with CNG or LPG giving Y; the
        // external flag and its IDV come from the LPG amount field through init.
        requestBodyData.append("<biFuelKitExternal>"
                + premiumCalculation.getBiFuelKitExternal()
                + "</biFuelKitExternal>");
        requestBodyData.append("<biFuelKitIDV1>"
                + premiumCalculation.getBiFuelKitIDV1() + "</biFuelKitIDV1>");

        // CC VALUE
        requestBodyData.append("<cc>" + premiumCalculation.getCc() + "</cc>");
        // Battery vehicles also send their kW figure; motorPremiumBlock repeats cc, fuel and kW
        // inside the nested motorPremiumRates element.
        if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
            requestBodyData.append("<kw>" + motorPremiumRates.getKW()
                    + "</kw>");
        }

        // FUEL TYPE
        requestBodyData.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");

        // ACCESSORIES
        requestBodyData.append("<electricalAcc>"
                + premiumCalculation.getElectricalAcc() + "</electricalAcc>");
        requestBodyData.append("<electricalIDV1>"
                + premiumCalculation.getElectricalIDV1() + "</electricalIDV1>");
        requestBodyData.append("<nonElectricalAcc>"
                + premiumCalculation.getNonElectricalAcc()
                + "</nonElectricalAcc>");
        requestBodyData.append("<nonElectricalIDV1>"
                + premiumCalculation.getNonElectricalIDV1()
                + "</nonElectricalIDV1>");

        // MOTOR ADDITIONAL REQUEST DATA
        motorPremiumBlock(requestBodyData);

        // CURRENT SYSTEM TIME
        String trdDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(new Date());

        // Local device time in ISO form without a zone; motorPremiumBlock has already written its
        // own trnDate inside the nested element.
        requestBodyData.append("<trnDate>" + trdDate + "</trnDate>");


        requestBodyData.append("<sourceApplication>GC</sourceApplication>");

        // Three cases: with no LD rate known yet, Y is sent; with a known rate but an empty
        // reference code, Y is sent and the flag cleared; otherwise N goes with ldRate1, which
        // init has just recomputed from txt_loadingdiscount and which is 0.0 when that field is
        // hidden or empty. Example: an entry of 12.5 sends N and 0.125.
        if (!settingLdRateFlag) {
            requestBodyData.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
        } else if (referenceCode.getText().toString().isEmpty()) {
            requestBodyData.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
            settingLdRateFlag = false;
        } else {
            requestBodyData.append("<ldRateFromBRMS>N</ldRateFromBRMS>");
            requestBodyData.append("<ldRate1>"+ this.premiumCalculation.getLdRate1() + "</ldRate1>");
        }
        requestBodyData.append("<state>" + motorPremiumRates.getState() + "</state>");
        requestBodyData.append("<branchState>" + motorPremiumRates.getState() + "</branchState>");
        requestBodyData.append("<GSTIN></GSTIN>");
        // Corporate customers send a blank tenure. For individuals with PA owner-driver cover, a
        // tenure text of "1" sends 1 and any other text sends 5; without the cover the tenure is
        // blank.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {//For Corporate no PA to Driver Policy Tenure is required.
            requestBodyData.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
        } else {
            if (this.premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
                if (tenureToOwnerDriver.getText().toString().equalsIgnoreCase("1")) {
                    requestBodyData.append("<paToOwnerDriverPolicyTenure>" + 1 + "</paToOwnerDriverPolicyTenure>");
                } else {
                    requestBodyData.append("<paToOwnerDriverPolicyTenure>" + 5 + "</paToOwnerDriverPolicyTenure>");
                }
            } else {
                requestBodyData.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
            }
        }
        // NCB fraction set by init from the slab ladder, or 0.0 after a claim, or after
        // motorPremiumBlock found a break-in over 90 days.
        requestBodyData.append("<ncb>" + premiumCalculation.getNcb()+ "</ncb>");
        // The unnamed passenger count is the seating capacity from the variant row, the same
        // number sent as passengerCarryingCapacity.
        requestBodyData.append("<noOfUnnamedPassengers>" + motorPremiumRates.getPassengerCarryingCapacity() + "</noOfUnnamedPassengers>");
        requestBodyData.append("<paCoverToOwnerDriver>" + premiumCalculation.getPaCoverToOwnerDriver() + "</paCoverToOwnerDriver>");
        requestBodyData.append("<paCoverToPaidDriver>" + premiumCalculation.getPaCoverToPaidDriver() + "</paCoverToPaidDriver>");
        requestBodyData.append("<paCoverAmountToPaidDriver>" + premiumCalculation.getPaCoverAmountToPaidDriver() + "</paCoverAmountToPaidDriver>");
        requestBodyData.append("<noOfPaidDriversForPACover>" + premiumCalculation.getNoOfPaidDriversForPACover() + "</noOfPaidDriversForPACover>");
        requestBodyData.append("<paCoverToUnnamedPassenger>" + premiumCalculation.getPaCoverToUnnamedPassenger() + "</paCoverToUnnamedPassenger>");
        requestBodyData.append("<paCoverAmountToUnnamedPassenger>" + premiumCalculation.getPaCoverAmountToUnnamedPassenger() + "</paCoverAmountToUnnamedPassenger>");
        requestBodyData.append("<legalLiabToPaidDriver>"+premiumCalculation.getLegalLiabToPaidDriver()+"</legalLiabToPaidDriver>");
        requestBodyData.append("<noOfPaidDriversForLegalLiab>" + premiumCalculation.getNoOfPaidDriversForLegalLiab() + "</noOfPaidDriversForLegalLiab>");
        requestBodyData.append("<passengerCarryingCapacity>" + motorPremiumRates.getPassengerCarryingCapacity() + "</passengerCarryingCapacity>");
        // Period and tenure words come from the tenure spinner; choosing a business type forces 1
        // and Single Year.
        requestBodyData.append("<period>" + sPeriod + "</period>");
        requestBodyData.append("<policyTenure>" + sPolicyTenure + "</policyTenure>");

        // SOD maps to policy type SODP and every other type to Package, matching
        // motorPremiumBlock.
        if(strPolicyType.equalsIgnoreCase("SOD"))requestBodyData.append("<policyType>" + "SODP" + "</policyType>");
        else requestBodyData.append("<policyType>" + "Package" + "</policyType>");

        requestBodyData.append("<addOnRateFromBRMS>" + "Y" + "</addOnRateFromBRMS>");

        requestBodyData.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>");
        requestBodyData.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>");
        requestBodyData.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>");
        // IDV is sent as the raw text of txtIdvPercentage, which validateIDV has already checked
        // against the server range.
        requestBodyData.append("<vehicleIDV1>" + txtIdvPercentage.getText().toString() + "</vehicleIDV1>");
        requestBodyData.append("<vehicleType>" + "Two Wheeler" + "</vehicleType>");
        requestBodyData.append("<zone>" + premiumCalculation.getZone() + "</zone>");
        // This request id is a new random number, separate from premiumCalculationRequestId, which
        // is used for the quote number.
        requestBodyData.append("<requestId>" + AppHelper.randomNumber()+ "</requestId>");


        requestBodyData.append("</premiumCalculation>");
        requestBodyData.append("</ser:premiumCalculationRq>");
        requestBodyData.append("</soapenv:Body>");
        requestBodyData.append("</soapenv:Envelope>");

        requestBodyData.append("]]>");
        requestBodyData.append("</string>");

        // SOAP REQUEST ENDS

        String resTopremiumCalculation="";

        // The token may be null when the preference is missing; it is passed on as it is.
        String token=sharedPref.getString("adazureToken",null);

        // The token itself is a secret and is not written to the log
        Log.d("Azure Token", token == null ? "missing" : "present");

        // Posted synchronously on the calling thread; PremiumCalculationTask runs this in
        // doInBackground, and the reply text is returned unparsed.
        resTopremiumCalculation = AppHelper.postSoapRequest(requestBodyData,"PC",context,token);
        Log.d("API response", String.valueOf(resTopremiumCalculation));

        return resTopremiumCalculation;
    }

    //Check For Update
    private void checkIfNewVersionIsAvailable(){
        // Marks REQUEST before starting the check so that onPostExecute reads the reply as a
        // version string.
        REQUEST=CHECK_UPDATE;
        new GetLatestVersion(context, CHECK_UPDATE,this).execute();
    }

    /**
     * Returns the installed versionName, or null when the package info cannot be read; the update
     * branch of onPostExecute calls equals on the result.
     */
    private String getCurrentVersion() {
        PackageInfo pinfo = null;
        String currentVersion = null;
        PackageManager packageManager = context.getPackageManager();
        try {
            if (packageManager.getPackageInfo(context.getPackageName(), 0) != null)
                pinfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pinfo != null) {
            currentVersion = pinfo.versionName;
        }
        return currentVersion;
    }




    /**
     * Resets the premium button text and the shown figures, and hides the result block and the PDF
     * link. Most input changes call it so that a premium on screen is not shown next to inputs
     * that have since been edited.
     */
    private void clearPremiumCalculationValue() {
        txtCalculatePremium.setText("View Premium");
        txtIDV.setText("");
        txtOdPremium.setText("");
        txtAddOnCoverPremium.setText("");
        txtTotalLiabilityPremium.setText("");
        txtTotalPremium.setText("");
        txtNetPremium.setText("");
        txtFinalPremiumInculdingServiceTax.setText("");
        txtServiceTax.setText("");
        this.premiumCalculationContentLayout.setVisibility(View.GONE);
        this.viewPDF.setVisibility(View.GONE);
    }

    /**
     * Writes the decoded schedule to Policy_<prefix>.pdf under AppPaths.quickQuoteDir, replacing
     * an existing file because append is false. A missing directory makes the FileOutputStream
     * constructor throw FileNotFoundException to the caller; a write failure returns false; the
     * stream is closed on both paths.
     */
    public static boolean createPDF(byte[] decodedByte, String filesnamePrefix) throws FileNotFoundException {
        File destinationDirectory = new File(AppPaths.quickQuoteDir);

        File file = new File(destinationDirectory, "Policy_"+filesnamePrefix + ".pdf");

        boolean append = false;
        OutputStream os = new FileOutputStream(file, append);

        try {
            os.write(decodedByte);
            os.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only collapses: when the add-on layout is showing it animates, hides it and resets the arrow
     * icon; when it is already hidden nothing changes. Many input changes call it so add-on
     * choices made for older inputs are tucked away.
     */
    private void expandCollapseAddOnCoverView() {
        if (this.addOnCoverLayout.isShown()) {
            slide_up(this.addOnCoverLayout);
            this.addOnCoverLayout.setVisibility(View.GONE);
            this.addOnCoverTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, getResources().getDrawable(
                            R.drawable.ic_arrow_drop_down_black_24dp), null);
        }

    }

    /**
     * Parses plan names from a response and shows the boxes whose covers are not declined. It
     * first unticks and hides the boxes, so only plans named in the response can reappear.
     * name_val must already hold a status for every cover named, because return_pos gives -1 for a
     * missing one and get(-1) throws.
     */
    private void getAddOnCoverPlanDetails(String response, String elementName)
            throws ParserConfigurationException, SAXException, IOException {
        hideCheckBoxes();
        planNamesList.clear();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        // Refuse DTDs so that the response cannot pull in external entities
        try {
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            documentBuilderFactory.setExpandEntityReferences(false);
        }
        DocumentBuilder documentBuilder = documentBuilderFactory
                .newDocumentBuilder();
        InputSource inputSource = new InputSource();
        inputSource.setCharacterStream(new StringReader(response));

        Document doc = documentBuilder.parse(inputSource);
        NodeList addOnCoverplanDetails = doc
                .getElementsByTagName(elementName);

        // An empty result leaves the boxes hidden and only informs the user.
        if (addOnCoverplanDetails.getLength() == 0) {
            AppHelper.showCustomDialog(context, "Message",
                    "No Add On Cover for this Plan");
        } else {
            for (int i = 0; i < addOnCoverplanDetails.getLength(); i++) {
                Node addOnCoverplanDetailNode = addOnCoverplanDetails.item(i);

                if (addOnCoverplanDetailNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element addOnCoverplanDetailElement = (Element) addOnCoverplanDetailNode;
                    // The plan name is the trimmed text of the element's first child; an element
                    // with no content has no child and throws here.
                    String planName = addOnCoverplanDetailElement
                            .getFirstChild().getNodeValue().trim();
                    planNamesList.add(planName);


                    if (planName.equalsIgnoreCase("Roadside Assist")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get(planName).equalsIgnoreCase("N")) {
                            check1.setVisibility(View.GONE);
                        } else {
                            check1.setVisibility(View.GONE);
                        }
                    }
                    // A status of "N" means the cover is not declined, so its box is shown; any
                    // other status hides it.
                    if (planName.equalsIgnoreCase("Depreciation")) {
                        if (this.name_val.get(return_pos("Depreciation")).get(planName).equalsIgnoreCase("N")) {
                            check10.setVisibility(View.VISIBLE);
                        } else {
                            check10.setVisibility(View.GONE);
                        }
                    }

                    // Combined plans: check11 is shown when either Depreciation or Consumables has
                    // status "N", and hidden only when neither does.
                    if (planName.equalsIgnoreCase("Depreciation:Consumables")) {
                        if (!this.name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("N") && !this.name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("N")) {
                            check11.setVisibility(View.GONE);
                        } else {
                            check11.setVisibility(View.VISIBLE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Engine Safe")) {
                        if (this.name_val.get(return_pos("Engine Safe")).get(planName).equalsIgnoreCase("N")) {
                            check12.setVisibility(View.VISIBLE);
                        } else {
                            check12.setVisibility(View.GONE);
                        }
                    }

                    // check2 is hidden when either of its covers has status "Y" and shown
                    // otherwise; the three-cover plan for check3 follows the same rule.
                    if (planName.equalsIgnoreCase("Depreciation:Passenger Assist")) {
                        if (this.name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y")) {
                            check2.setVisibility(View.GONE);
                        } else {
                            check2.setVisibility(View.VISIBLE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Depreciation:Consumables:Passenger Assist")) {
                        if (this.name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")) {
                            check3.setVisibility(View.GONE);
                        } else {
                            check3.setVisibility(View.VISIBLE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Passenger Assist:Roadside Assist:Key Loss")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get("Roadside Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Key Loss")).get("Key Loss").equalsIgnoreCase("Y")) {
                            check7.setVisibility(View.GONE);
                        } else {
                            check7.setVisibility(View.GONE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Passenger Assist:Roadside Assist:Engine Safe")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get("Roadside Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y")) {
                            check8.setVisibility(View.GONE);
                        } else {
                            check8.setVisibility(View.GONE);
                        }
                    }

                    // Gap Value 1 follows the single-cover rule, so status "N" shows check6.
                    if (planName.equalsIgnoreCase("Gap Value 1")) {
                        if (this.name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("N")) {
                            check6.setVisibility(View.VISIBLE);
                        } else {
                            check6.setVisibility(View.GONE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Engine Safe:Key Loss:Passenger Assist:Roadside Assist")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get("Roadside Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Key Loss")).get("Key Loss").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y")) {
                            check4.setVisibility(View.GONE);
                        } else {
                            check4.setVisibility(View.GONE);
                        }
                    }else if(planName.equalsIgnoreCase("Liberty Complete Assistance")){
                        if (this.name_val.get(return_pos("Liberty Complete Assistance")).get("Liberty Complete Assistance").equalsIgnoreCase("N")) {
                            check13.setVisibility(View.VISIBLE);
                        } else {
                            check13.setVisibility(View.GONE);
                        }

                    }

                }
            }
        }


        // Afterwards the registration date is paired with the date age is measured to: today for a
        // new policy, the renewal date for a renewal, and nothing is passed when the renewal date
        // is still empty.
        if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
            populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
            if (!currentRenewalDate.getText().toString().isEmpty()) {
                populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString());
            }
        }
    }

    /**
     * Unticks every add-on box except check5 and hides all of them including check5.
     * getAddOnCoverPlanDetails and onCreateView call it, so boxes appear only once something makes
     * them visible again.
     */
    private void hideCheckBoxes() {
        check1.setChecked(false);
        check2.setChecked(false);
        check3.setChecked(false);
        check4.setChecked(false);
        check6.setChecked(false);
        check7.setChecked(false);
        check8.setChecked(false);
        check10.setChecked(false);
        check11.setChecked(false);
        check12.setChecked(false);
        check13.setChecked(false);


        check1.setVisibility(View.GONE);
        check2.setVisibility(View.GONE);
        check3.setVisibility(View.GONE);
        check4.setVisibility(View.GONE);
        check5.setVisibility(View.GONE);
        check6.setVisibility(View.GONE);
        check7.setVisibility(View.GONE);
        check8.setVisibility(View.GONE);
        check10.setVisibility(View.GONE);
        check11.setVisibility(View.GONE);
        check12.setVisibility(View.GONE);
        check13.setVisibility(View.GONE);
    }


    // Fills the premium rate and premium calculation data from the form fields.
    private void init() {
        // Must run before a request is serialised; both request builders call it first. The whole
        // date, NCB and age block is skipped when no registration date is set, leaving earlier
        // values in both models, while the cover, driver and accessory settings further down still
        // run.
        if (!(txtRegistrationDate.getText().toString().isEmpty())) {
            motorPremiumRates.setRegDate(txtRegistrationDate.getText().toString());
            // New business that is not SOD starts risk on the registration date and ends one year
            // less a day later, with no previous LD rate and no existing NCB.
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy") && !strPolicyType.equalsIgnoreCase("SOD")) {

                motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txtRegistrationDate.getText().toString()));
                motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txtRegistrationDate.getText().toString()));
                motorPremiumRates.setBusinessType("New");
                motorPremiumRates.setPyldRate(0.0);
                motorPremiumRates.setPrevBusType("New");
                motorPremiumRates.setExistingNcbDiscount(0.0);
                motorPremiumRates.setYearofregistration(DateUtils.yearOf(txtRegistrationDate.getText().toString()));

                premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txtRegistrationDate.getText().toString()));
                premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txtRegistrationDate.getText().toString()));
                try {
                    // Age in years from registration to today, rounded to two places; a parse
                    // failure only logs and leaves the previous age in place.
                    double a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                    motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                    premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                } catch (ParseException e3) {
                    e3.printStackTrace();
                }


            } else {
                // Everything else is a rollover, including every SOD quote, since choosing SOD
                // fixes the business type to renewal.
                motorPremiumRates.setBusinessType("Rollover");
                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    // Unless there was a previous policy with no claim, SOD gets a claim count of
                    // 1 and no NCB. The hint text on either spinner also lands here, since it
                    // equals neither "No" nor "Yes".
                    if (!(claimSpinner.getSelectedItem().toString().equalsIgnoreCase("No") && lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes"))) {
                        motorPremiumRates.setClaimCount(1);
                        motorPremiumRates.setPyldRate(0.0);

                        motorPremiumRates.setPremiumResponseLDRate("0");
                        premiumCalculation.setNcb(0.0);
                    } else if (!ncbSpinnerSOD.getText().toString().isEmpty()) {
                        // pyldRate is the current NCB as a fraction, so "35%" gives 0.35, while
                        // the NCB below is the next slab up.
                        double d3 = Double.parseDouble(ncbSpinnerSOD.getText().toString().replace("%", "")) / 100;
                        motorPremiumRates.setPyldRate(d3);

                        // Claim-free year: move up to the next NCB slab
                        if (ncbSpinnerSOD.getText().toString().equals("0%")) {
                            motorPremiumRates.setPremiumResponseLDRate("20");
                            premiumCalculation.setNcb(.2);
                        } else if (ncbSpinnerSOD.getText().toString().equals("20%")) {
                            motorPremiumRates.setPremiumResponseLDRate("25");
                            premiumCalculation.setNcb(.25);
                        } else if (ncbSpinnerSOD.getText().toString().equals("25%")) {
                            motorPremiumRates.setPremiumResponseLDRate("35");
                            premiumCalculation.setNcb(.35);
                        } else if (ncbSpinnerSOD.getText().toString().equals("35%")) {
                            motorPremiumRates.setPremiumResponseLDRate("45");
                            premiumCalculation.setNcb(.45);
                        } else if (ncbSpinnerSOD.getText().toString().equals("45%")) {
                            motorPremiumRates.setPremiumResponseLDRate("50");
                            premiumCalculation.setNcb(.5);
                        } else if (ncbSpinnerSOD.getText().toString().equals("50%")) {
                            motorPremiumRates.setPremiumResponseLDRate("50");
                            premiumCalculation.setNcb(.5);
                        }
                    }
                } else {
                    // For non-SOD renewals only an explicit "No" to the claim question earns the
                    // NCB ladder; "Yes" or the hint sets a claim and zero NCB.
                    if (claimOnLastYearPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("No")) {
                        if (!txtNCB.getText().toString().isEmpty()) {
                            double d3 = Double.parseDouble(txtNCB.getText().toString().replace("%", "")) / 100;
                            motorPremiumRates.setPyldRate(d3);

                            if (txtNCB.getText().toString().equals("0%")) {
                                motorPremiumRates.setPremiumResponseLDRate("20");
                                premiumCalculation.setNcb(.2);
                            } else if (txtNCB.getText().toString().equals("20%")) {
                                motorPremiumRates.setPremiumResponseLDRate("25");
                                premiumCalculation.setNcb(.25);
                            } else if (txtNCB.getText().toString().equals("25%")) {
                                motorPremiumRates.setPremiumResponseLDRate("35");
                                premiumCalculation.setNcb(.35);
                            } else if (txtNCB.getText().toString().equals("35%")) {
                                motorPremiumRates.setPremiumResponseLDRate("45");
                                premiumCalculation.setNcb(.45);
                            } else if (txtNCB.getText().toString().equals("45%")) {
                                motorPremiumRates.setPremiumResponseLDRate("50");
                                premiumCalculation.setNcb(.5);
                            } else if (txtNCB.getText().toString().equals("50%")) {
                                motorPremiumRates.setPremiumResponseLDRate("50");
                                premiumCalculation.setNcb(.5);
                            }
                        }
                    } else {
                        motorPremiumRates.setClaimCount(1);
                        motorPremiumRates.setPyldRate(0.0);

                        motorPremiumRates.setPremiumResponseLDRate("0");
                        premiumCalculation.setNcb(0.0);
                    }
                }

                // Expiry date as ISO date-time, or today when the field is empty.
                if (!(existingPolicyExpiryDate.getText().toString().isEmpty())) {
                    motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(existingPolicyExpiryDate.getText().toString()));
                } else {
                    motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
                }

                motorPremiumRates.setYearofregistration(DateUtils.yearOf(txtRegistrationDate.getText().toString()));

                if (strPolicyType.equalsIgnoreCase("SOD")) {

                    if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                        String s2;
                        // When comparing the OD end date with today gives zero or less, risk
                        // starts the day after OD end; otherwise it starts today. Either way it
                        // ends one year less a day after the start.
                        if (DateUtils.compareDates(odEndDate.getText().toString(),
                                new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy") <= 0) {
                            s2 = DateUtils.tomorrowOf(odEndDate.getText().toString());
                        } else {
                            s2 = DateUtils.today();
                        }

                        premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setPypOdEndDate(odEndDate.getText().toString());

                    } else {
                        // Without a previous policy, SOD risk starts today.
                        String s2 = DateUtils.today();

                        premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setPypOdEndDate(odEndDate.getText().toString());
                    }


                } else {
                    // Non-SOD renewals take the risk window from currentRenewalDate, which the
                    // expiry and OD date listeners derive from the expiry date.
                    if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                        if (!(currentRenewalDate.getText().toString() == null || currentRenewalDate.getText().toString().equalsIgnoreCase(""))) {

                            premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));

                        } else {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(context, "Please select Previous year policy date Date", Toast.LENGTH_LONG).show();
                                }
                            });
                            // With no renewal date, init shows a toast and returns here, skipping
                            // customer type, covers, accessories and drivers; the caller keeps
                            // building its request from whatever the models already held.
                            return;
                        }
                    } else {
                        // This branch is reached when the business type spinner still shows its
                        // hint; the same renewal date rule applies with a shorter message.
                        if (!(currentRenewalDate.getText().toString() == null || currentRenewalDate.getText().toString().equalsIgnoreCase(""))) {

                            premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));

                        } else {

                            ((Activity) context).runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(context, "Please select Date", Toast.LENGTH_LONG).show();
                                }
                            });
                            return;
                        }
                    }

                }

                // The previous business type is Rollover for every quote that reaches this branch.
                motorPremiumRates.setPrevBusType("Rollover");

                // The existing NCB fraction comes from the SOD field for SOD and from txtNCB
                // otherwise; an empty field keeps the previous value.
                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    if (!ncbSpinnerSOD.getText().toString().isEmpty()) {
                        motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(ncbSpinnerSOD.getText().toString().replace("%", "")) / 100);
                    }
                } else {
                    if (!txtNCB.getText().toString().isEmpty()) {
                        motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(txtNCB.getText().toString().replace("%", "")) / 100);
                    }
                }

                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    try {
                        // SOD vehicle age is measured to the OD end date when its comparison with
                        // today is below zero, and to today otherwise; without a previous policy
                        // it is measured to today.
                        if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                            double a3;
                            if (DateUtils.compareDates(odEndDate.getText().toString(),
                                    new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy") < 0) {
                                a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), odEndDate.getText().toString());
                            } else {
                                a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), DateUtils.todayDateOnly());
                            }

                            motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                            premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                        } else {
                            double a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), DateUtils.todayDateOnly());

                            motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                            premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                        }
                    } catch (ParseException e3) {
                        e3.printStackTrace();
                    }


                } else {
                    // Non-SOD renewals measure age to the renewal date, and only when one is set.
                    if (!currentRenewalDate.getText().toString().isEmpty()) {
                        try {
                            double a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString());
                            motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                            premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                        } catch (ParseException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        }



        // Active TP dates are stored as the raw dd/MM/yyyy text, not converted to ISO like the
        // risk dates.
        if (strPolicyType.equalsIgnoreCase("SOD")) {
            motorPremiumRates.setActiveTpStartDate(tpStartDate.getText().toString());
            motorPremiumRates.setActiveTpEndDate(tpEndDate.getText().toString());
        }

        // The customer type stays at its previous value while the spinner shows its hint.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
            motorPremiumRates.setCustomerType("Individual");
        } else if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {
            motorPremiumRates.setCustomerType("Corporate");
        }

        // PA owner-driver cover applies only to individuals who chose Yes; otherwise the flag is N
        // and the tenure a single space, which calculatePremium and jsonQuoteRequest treat as no
        // cover.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
            if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("Yes")) {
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


        // The gap sum insured is the typed amount for new and renewal quotes with check6 ticked,
        // which may be an empty string, and "0" in other cases.
        if (!check6.isChecked()) {
            premiumCalculation.setGapValueSI("0");
        } else if (check6.isChecked()) {
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
            } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
            } else {
                premiumCalculation.setGapValueSI("0");
            }
        }

        if (check7.isChecked() || check4.isChecked()) {

            // Key loss sum insured by segment: HIGH END 30000, EXECUTIVE, SUV 1 or SUV 2 20000,
            // MID SIZE or COMPACT 10000. A segment outside these keeps the previous amount in both
            // models.
            if (vehicleSegment.equalsIgnoreCase("HIGH END")) {
                motorPremiumRates.setKeyLossSI(30000);
                premiumCalculation.setKeyLossSI("30000");
            } else if (vehicleSegment.equalsIgnoreCase("EXECUTIVE") ||
                    vehicleSegment.equalsIgnoreCase("SUV 1") ||
                    vehicleSegment.equalsIgnoreCase("SUV 2")) {
                motorPremiumRates.setKeyLossSI(20000);
                premiumCalculation.setKeyLossSI("20000");
            } else if (vehicleSegment.equalsIgnoreCase("MID SIZE") || vehicleSegment.equalsIgnoreCase("COMPACT")) {
                motorPremiumRates.setKeyLossSI(10000);
                premiumCalculation.setKeyLossSI("10000");
            }
        } else {
            motorPremiumRates.setKeyLossSI(0.0);
            premiumCalculation.setKeyLossSI("0");
        }

        // The LCA plan is copied only while check13 is ticked; otherwise the last plan stays in
        // the model.
        if (check13.isChecked()) {
            premiumCalculation.setLcaAddonCoverPlan(sp_lcaplan.getText().toString());
        }

        // The typed percentage becomes a fraction, so 12.5 gives 0.125. A non-numeric entry throws
        // NumberFormatException out of init, and a hidden or empty field resets the rate to 0.0.
        if (txt_loadingdiscount.getVisibility() == View.VISIBLE && !txt_loadingdiscount.getText().toString().isEmpty()) {
            ldRate1 = Double.parseDouble(txt_loadingdiscount.getText().toString()) / 100;
            premiumCalculation.setLdRate1(ldRate1);
        } else {
            ldRate1 = 0.0;
            premiumCalculation.setLdRate1(0.0);
        }

        // Each optional amount sets its flag Y and uses the text as its IDV when non-empty, else N
        // and "0"; range checks happen in validateSumInsured, not here.
        if (!extenalLPGValue.getText().toString().isEmpty()) {
            premiumCalculation.setBiFuelKitExternal("Y");
            premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText().toString());
        } else {
            premiumCalculation.setBiFuelKitExternal("N");
            premiumCalculation.setBiFuelKitIDV1("0");
        }

        if (!electricalAccessories.getText().toString().isEmpty()) {
            premiumCalculation.setElectricalAcc("Y");
            premiumCalculation.setElectricalIDV1(electricalAccessories.getText().toString());
        } else {
            premiumCalculation.setElectricalAcc("N");
            premiumCalculation.setElectricalIDV1("0");
        }

        if (!nonElectricalAccessories.getText().toString().isEmpty()) {
            premiumCalculation.setNonElectricalAcc("Y");
            premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories.getText().toString());
        } else {
            premiumCalculation.setNonElectricalAcc("N");
            premiumCalculation.setNonElectricalIDV1("0");
        }

        // The paid driver amount comes from sumInsuredRange: "100000" gives cover Y, amount 100000
        // and one driver, while "0" or an empty field gives N, 0 and no driver.
        if (!(txtSelectPaidDriver.getText().toString().isEmpty())) {
            if (!txtSelectPaidDriver.getText().toString().equalsIgnoreCase("0")) {
                premiumCalculation.setPaCoverToPaidDriver("Y");
                premiumCalculation.setPaCoverAmountToPaidDriver(Double.parseDouble(txtSelectPaidDriver.getText().toString()));
                premiumCalculation.setNoOfPaidDriversForPACover(1);
            } else {
                premiumCalculation.setPaCoverToPaidDriver("N");
                premiumCalculation.setPaCoverAmountToPaidDriver(0);
                premiumCalculation.setNoOfPaidDriversForPACover(0);
            }
        } else {
            premiumCalculation.setPaCoverToPaidDriver("N");
            premiumCalculation.setPaCoverAmountToPaidDriver(0);
            premiumCalculation.setNoOfPaidDriversForPACover(0);
        }

        // Unnamed passenger cover uses the same rule without a count; the passenger count sent is
        // the seating capacity.
        if (!(txtUnnamedPassenger.getText().toString().isEmpty())) {
            if (!txtUnnamedPassenger.getText().toString().equalsIgnoreCase("0")) {
                premiumCalculation.setPaCoverToUnnamedPassenger("Y");
                premiumCalculation.setPaCoverAmountToUnnamedPassenger(Double.parseDouble(txtUnnamedPassenger.getText().toString()));
            } else {
                premiumCalculation.setPaCoverToUnnamedPassenger("N");
                premiumCalculation.setPaCoverAmountToUnnamedPassenger(0);
            }
        } else {
            premiumCalculation.setPaCoverToUnnamedPassenger("N");
            premiumCalculation.setPaCoverAmountToUnnamedPassenger(0);
        }

        // Any non-empty answer other than "No" turns legal liability on for one paid driver.
        if (!(txtLigalLibilityToPaidDriver.getText().toString().isEmpty())) {
            if (!txtLigalLibilityToPaidDriver.getText().toString().equalsIgnoreCase("No")) {
                premiumCalculation.setLegalLiabToPaidDriver("Y");
                premiumCalculation.setNoOfPaidDriversForLegalLiab(1);
            } else {
                premiumCalculation.setLegalLiabToPaidDriver("N");
                premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
            }
        } else {
            premiumCalculation.setLegalLiabToPaidDriver("N");
            premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
        }
    }

   
	/**
	 * Dialog item listener that copies the chosen entry into its target view. For the owner-driver
	 * field, "No" reveals the reason check boxes that the premium button then requires and "Yes"
	 * hides them; other fields only get the text.
	 */
	class OptionSelectListener implements DialogInterface.OnClickListener {
		private final TextView choiceTextView;
		private final CharSequence[] choiceItems;

		OptionSelectListener(TextView textView, CharSequence[] items) {
			choiceTextView = textView;
			choiceItems = items;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			choiceTextView.setText(choiceItems[which]);
			// equals against a String literal works here because the arrays passed in hold String
			// values.
			if (choiceItems[which].equals("No")
					&& choiceTextView.getId() == R.id.txtSelectOwnerDriver) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			} else if (choiceItems[which].equals("Yes")
					&& choiceTextView.getId() == R.id.txtSelectOwnerDriver) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Serialises motorPremiumRates as the motorPremiumRates element for both the LD and the
     * premium requests. It relies on init having run first, and it has a side effect: a break-in
     * above 90 days resets the NCB in both models while the block is written.
     */
    private void motorPremiumBlock(StringBuffer sb) {
		sb.append("<motorPremiumRates>");
		sb.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate()
				+ "</riskStartDate>");
		sb.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate()
				+ "</riskEndDate>");
		// The registration date doubles as the temporary registration, registration, purchase and
		// delivery date.
		String registrationDate = DateUtils.toIsoDateTime(txtRegistrationDate
				.getText().toString());
		sb.append("<tempRegistrationDate>" + registrationDate
				+ "</tempRegistrationDate>");

				sb.append("<vehicleRegistrationDate>" + registrationDate
				+ "</vehicleRegistrationDate>");

		sb.append("<purchaseDate>" + registrationDate + "</purchaseDate>");
		sb.append("<deliveryDate>" + registrationDate + "</deliveryDate>");
		sb.append("<vehicleAge>" + motorPremiumRates.getVehicleAge()
				+ "</vehicleAge>");
		sb.append("<businessType>" + motorPremiumRates.getBusinessType()
				+ "</businessType>");

		sb.append("<pyldRate>" + motorPremiumRates.getPyldRate()
				+ "</pyldRate>");

		sb.append("<manufacturer>" + motorPremiumRates.getManufacturer()
				+ "</manufacturer>");
		sb.append("<segment>" + motorPremiumRates.getSegment() + "</segment>");
		sb.append("<model>" + motorPremiumRates.getModel() + "</model>");
		sb.append("<vehicleType>Two Wheeler</vehicleType>");
		sb.append("<state>" + motorPremiumRates.getState() + "</state>");
		sb.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>");
		sb.append("<rtoCode>" + motorPremiumRates.getRtoCode() + "</rtoCode>");
		// mfgYear is filled from the registration year that init set.
		sb.append("<mfgYear>" + motorPremiumRates.getYearofregistration()
				+ "</mfgYear>"); // yearofregistration
		sb.append("<variant>" + motorPremiumRates.getVariant() + "</variant>");
		sb.append("<cc>" + motorPremiumRates.getCc() + "</cc>");
		sb.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery"))
			sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");

		// Five-year quotes also send the current IDVs of the accessories and the bi-fuel kit,
		// taken from init's PremiumCalculation values.
		if (sPeriod.equalsIgnoreCase("5")) {

					sb.append("<currentIdvNonElectrical>"
					+ premiumCalculation.getNonElectricalIDV1()
					+ "</currentIdvNonElectrical>");
			sb.append("<currentIdvCng>"
					+ premiumCalculation.getBiFuelKitIDV1() + "</currentIdvCng>");
			sb.append("<currentIdvElectrical>"
					+ premiumCalculation.getElectricalIDV1()
					+ "</currentIdvElectrical>");

		}

		sb.append("<existingNcbDiscount>"
				+ motorPremiumRates.getExistingNcbDiscount()
				+ "</existingNcbDiscount>");

		// The reference code field is sent as the IMD code.
		sb.append("<imdCode>" + referenceCode.getText().toString()
				+ "</imdCode>");
		sb.append("<newPolicyTenure>" + sNewPolicyTenure + "</newPolicyTenure>");
		sb.append("<existingPolicyTenure>" + "Single Year"
				+ "</existingPolicyTenure>");
		sb.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		if (strPolicyType.equalsIgnoreCase("SOD")) {
			sb.append("<policyType>" + "SODP" + "</policyType>");
		} else {
			sb.append("<policyType>" + "Package" + "</policyType>");
		}

		sb.append("<exShowroomPrice>" + exShowRoomPrice + "</exShowroomPrice>");
		sb.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI()
				+ "</keyLossSI>");
		// Only renewals carry noPYP: N when a previous policy is declared, and Y for No or the
		// hint.
		if (businesTypeSpinner.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			if (lastyearpolicySpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Yes")) {
				sb.append("<noPYP>" + "N" + "</noPYP>");
			} else {
				sb.append("<noPYP>" + "Y" + "</noPYP>");
			}
		}

		// claimCount is written only when there was a claim; for SOD, having no previous policy
		// also counts as one.
		if (strPolicyType.equalsIgnoreCase("SOD")) {
			if (claimSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Yes")
					|| lastyearpolicySpinner.getSelectedItem().toString()
							.equalsIgnoreCase("No")) {
				sb.append("<claimCount>" + 1 + "</claimCount>");
			}
		} else {
			if (claimOnLastYearPolicySpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Yes")) {
				sb.append("<claimCount>" + 1 + "</claimCount>");
			}
		}

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		sb.append("<trnDate>" + format.format(new Date()) + "</trnDate>");

		// breakIn is the day count DateUtils.daysBetween gives for the renewal and expiry dates,
		// or 0 without an expiry date. A count above 90, such as 95, sets the response LD rate to
		// "0" and the NCB to 0.0, before calculatePremium writes its ncb element.
		if (existingPolicyExpiryDate.getText().toString() != null
				&& !(existingPolicyExpiryDate.getText().toString()
						.equalsIgnoreCase(""))) {
			if (DateUtils.daysBetween(context, currentRenewalDate.getText()
					.toString(), existingPolicyExpiryDate.getText().toString()) > 90) {
				motorPremiumRates.setPremiumResponseLDRate("0");
				premiumCalculation.setNcb(0.0);
			}
			sb.append("<breakIn>"
					+ DateUtils.daysBetween(
							context,
							currentRenewalDate.getText().toString(),
							existingPolicyExpiryDate.getText().toString())
					+ "</breakIn>");
		} else
			sb.append("<breakIn> 0 </breakIn>");
		sb.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");

		sb.append("</motorPremiumRates>");
	}
      
    
  

	/**
	 * Streams the XML and returns the content of the first element named tag: its text plus nested
	 * start and end tags rebuilt without attributes. Example: for "<a><b>1</b><c>2</c></a>", tag
	 * "a" gives "<b>1</b><c>2</c>" and tag "c" gives "2". A missing tag, a parse error or a null
	 * input returns null, and callers often chain it to search inside an earlier result.
	 */
	public static String parseXMLForTag(String xmlData, String tag) {
		XmlPullParser parser;
		try {
			parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(xmlData));
			int eventType = parser.getEventType();
			boolean insideTag = false;
			StringBuilder result = new StringBuilder();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(tag)) {
						insideTag = true;
					} else if (insideTag) {
						result.append("<" + parser.getName() + ">");
					}
					break;
				case XmlPullParser.END_TAG:
					// Returning at the first end tag with this name means a nested element of the
					// same name ends the capture early.
					if (parser.getName().equals(tag)) {
						return result.toString();
					}
					if (insideTag) {
						result.append("</" + parser.getName() + ">");
					}
					break;
				case XmlPullParser.TEXT:
					if (insideTag) {
						result.append(parser.getText());
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

    private void populateAddOnCoversBasedOnAge(String tmpRegDate, String tmpVchlAge)
	{
	}
  
    /**
     * Unticks every box including check5, clears the LCA plan, key loss and gap value entries and
     * hides their layouts, but leaves box visibility as it is. It runs before an add-on fetch and
     * when the registration date picker opens.
     */
    private void resetCheckBoxes() 
	{
		check1.setChecked(false);
		check2.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		check8.setChecked(false);
		check10.setChecked(false);
		check11.setChecked(false);
		check12.setChecked(false);
		check13.setChecked(false);
		lca_plan_layout.setVisibility(View.GONE);
		sp_lcaplan.setText("");
		txtKeyLossSumInsured.setText("");
		txtGapValueSumInsured.setText("");
		keyLossLayout.setVisibility(View.GONE);
		gapValueLayout.setVisibility(View.GONE);
     
		
    }
    
   
    /**
     * Shows the non-cancelable segment menu when MainActivity.mAlertDialog is null. A pick
     * replaces content_frame with the matching fragment and clears mAlertDialog so the menu can be
     * shown again; indexes 1 and 5 both open this fragment. A NullPointerException during the
     * switch, such as from a detached activity, becomes a toast.
     */
    private void selectSegment()
    {
		final AlertDialog.Builder segmentsMenu = new AlertDialog.Builder(context);
		segmentsMenu.setTitle("Select Segment");

		segmentsMenu.setItems(R.array.segments, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				 // Defining Variable to Pass To Fragment Class
				Fragment fragment = null;

				// Getting Selected Selected Option
				switch (which) {
				case 0:
					fragment = new PrivateCarFragment();
					break;
				case 1:
					fragment = new TwoWheelerFragment();
					break;
				case 2:
					fragment = new GoodsCarryingFragment();
					break;
				case 3:
					fragment = new PassengerCarryingFragment();
					break;
				case 4:
					fragment = new MiscDFragment();
					break;
				case 5:
					fragment = new TwoWheelerFragment();
					break;
				default:
					break;
				}
				try {
					 // getting Fragment Object
					 if (fragment != null) {
						 
						 getFragmentManager()
						 .beginTransaction()
						 .replace(R.id.content_frame,
						 fragment).commit();
						 Spanned s = Html.fromHtml("<b> Northwind Quotes</b>");
						 getActivity().getActionBar().setTitle(s);
						 MainActivity.mAlertDialog = null;
					 } else {
					 Log.e("MainActivity", "Error in creating fragment");
					 }
				} catch (NullPointerException ignored) {
					Toast.makeText((Activity)context, "Something went wrong, Please Try Again",
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		
		// MainActivity.mAlertDialog is shared, so a second call while the menu is up does nothing.
		if (MainActivity.mAlertDialog == null) {
			// Cannot Cancel Dialog
			segmentsMenu.setCancelable(false);
			MainActivity.mAlertDialog = segmentsMenu.create();
			MainActivity.mAlertDialog.show();
		}
		
	}	
    
    /**
     * Sends the stored quote file as an attachment through the ExchangeService client, on the
     * calling background thread. The attachment is the file named by the "fileName" preference
     * inside quickQuoteDir. A blank recipient or any failure leaves emailSentStatus false, and a
     * send failure also shows an error dialog on the UI thread.
     */
    private void sendEmailToGarage(String toAddress, String ccAddress,
                                   String subject) {

        EmailDraft email = new EmailDraft();
        email.setTo(toAddress);
        email.setCc(ccAddress);

        SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile",
                Context.MODE_PRIVATE);
        String attachmentFileName = prefs.getString("fileName", "fileName");

        email.setFilePath(AppPaths.quickQuoteDir + attachmentFileName);

        // AppHelper.isBlank on the recipient decides whether a send is tried at all.
        if (!AppHelper.isBlank(email.getTo())) {
            try {
                ExchangeService service = new ExchangeService();
                WebCredentials credentials = new WebCredentials(
                        "quotes@mailer.example", "YOUR_EMAIL_PASSWORD");
                URI ewsUrl = new URI(
                        "https://outlook.office365.com/EWS/Exchange.asmx");
                service.setCredentials(credentials);
                service.setUrl(ewsUrl);
                EmailMessage msg = new EmailMessage(service);
                msg.getToRecipients().add(email.getTo());
                msg.getCcRecipients().add(email.getCc());
                msg.setSubject(subject);
                msg.getAttachments().addFileAttachment(email.getFilePath());
                // The body names the make, model and variant shown on the form at send time, so
                // they must still match the quote being sent.
                msg.setBody(MessageBody
                        .getMessageBodyFromText("Dear Valued Customer, "
                                + "\n\n"
                                + "Thank you for your interest in Northwind Assurance. "
                                + "\n\n"
                                + "Please find attached detailed quotation for your vehicle "
                                + txtMake.getText().toString()
                                + " "
                                + txtModel.getText().toString()
                                + " "
                                + txtVarient.getText().toString()
                                + "\n\n"
                                + "***This is auto-generated email, please do not reply on this email***"
                                + "\n\n\n" + "Warm Regards" + ","
                                + "\nNorthwind Assurance Co."
                                + "\nToll Free no: 1800 000 0000"));

                msg.getBody().setBodyType(BodyType.Text);
                try {
                    msg.send();
                    emailSentStatus = true;
                } catch (Exception e) {
                    emailSentStatus = false;
                    ((Activity)context).runOnUiThread(new Runnable() {
                        public void run() {
                            AppHelper
                                    .showCustomDialog(
                                            context,
                                            "Error",
                                            "Failed to connect email server. Please try again after some time.");
                        }
                    });
                    e.printStackTrace();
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

    /**
     * Shows the send-quote form with a subject built from the stored quote number and the vehicle.
     * Send checks, in order, a non-empty address, AppHelper.isValidEmail and a phone entry of at
     * least 10 characters; the phone is only checked, not sent. It then passes recipient, the cc
     * resource string and subject to SendMailTask.
     */
    private void sendQuoteDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.send_email);
        dialog.setTitle("Send Quote");
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final EditText emailSubject = (EditText) dialog.findViewById(R.id.emailSubject);
        emailSubject.setText("Quotation (" +
                context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                        .getString("quotenumber", "No data found")
                + ") for your Vehicle " + txtMake.getText().toString() + " "
				+ txtModel.getText().toString() + " " + txtVarient.getText().toString());

        final EditText emailTo = (EditText) dialog.findViewById(R.id.emailTo);
        final EditText phoneNumber = (EditText) dialog.findViewById(R.id.emailPhoneNo);

        TextView sendEmail = (TextView) dialog.findViewById(R.id.sendQuoteButton);
        sendEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!emailTo.getText().toString().isEmpty()) {
                    if (AppHelper.isValidEmail(emailTo.getText().toString())) {
                        if (phoneNumber.getText().toString().length() >= 10) {
                            new SendMailTask().execute(emailTo.getText().toString().trim(), getResources().getString(R.string.cc), emailSubject.getText().toString());
                            dialog.dismiss();
                        } else {
							AppHelper.showCustomDialog(context, "Error", "Enter valid Mobile number");
                        }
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
     * Shows the key loss layout and sets the amount from the segment using the same table as init;
     * a segment outside the table keeps the previous text. Unticking both check4 and check7 hides
     * the layout and sets the model to "0".
     */
    private void setkeyLossInsured()
    {
		if (check4.isChecked() || check7.isChecked()) {
			keyLossLayout.setVisibility(View.VISIBLE);
			if (vehicleSegment.equalsIgnoreCase("HIGH END")) {
				txtKeyLossSumInsured.setText("30000");
			} else if (vehicleSegment.equalsIgnoreCase("EXECUTIVE")
					|| vehicleSegment.equalsIgnoreCase("SUV 1")
					|| vehicleSegment.equalsIgnoreCase("SUV 2")) {
				txtKeyLossSumInsured.setText("20000");
			} else if (vehicleSegment.equalsIgnoreCase("MID SIZE")
					|| vehicleSegment.equalsIgnoreCase("COMPACT")) {
				txtKeyLossSumInsured.setText("10000");
			}
			premiumCalculation.setKeyLossSI(txtKeyLossSumInsured.getText()
					.toString());
		} else {
			keyLossLayout.setVisibility(View.GONE);
			premiumCalculation.setKeyLossSI("0");
		}
    }
    
	/**
	 * Accepts an integer inside the inclusive range: with 2500 to 25000, "2500" passes, while
	 * "30000" or "2500.5" shows the message, empties the field and sets flag false. An empty value
	 * changes nothing and returns flag as it was. Emptying the field fires
	 * AccessoriesValueWatcher, which clears the premium.
	 */
	private boolean showCapping(String value, String message,
			int miniCappingValue, int maxCappingValue, EditText editText) {
		if (!value.isEmpty()) {
			try {
				int discount = Integer.parseInt(value);
				if ((discount >= miniCappingValue)
						&& (discount <= maxCappingValue)) {
					flag = true;
				} else {
					AppHelper.showAlertDialog(context, message);
					editText.setText("");
					flag = false;
				}
			} catch (NumberFormatException e) {
				AppHelper.showAlertDialog(context, message);
				editText.setText("");
				flag = false;
				e.printStackTrace();
			}
		}
		return flag;
	}
    
    /**
     * Enables and shows every add-on box except check5; AddOnCoverTextWatcher calls it whenever
     * the registration date text changes.
     */
    private void showCheckBoxes() {
		check1.setEnabled(true);
		check2.setEnabled(true);
		check3.setEnabled(true);
		check4.setEnabled(true);
		check6.setEnabled(true);
		check7.setEnabled(true);
		check8.setEnabled(true);
		check10.setEnabled(true);
		check11.setEnabled(true);
		check12.setEnabled(true);
		check13.setEnabled(true);

		check1.setVisibility(View.VISIBLE);
		check2.setVisibility(View.VISIBLE);
		check3.setVisibility(View.VISIBLE);
		check4.setVisibility(View.VISIBLE);
		check6.setVisibility(View.VISIBLE);
		check7.setVisibility(View.VISIBLE);
		check8.setVisibility(View.VISIBLE);
		check10.setVisibility(View.VISIBLE);
		check11.setVisibility(View.VISIBLE);
		check12.setVisibility(View.VISIBLE);
		check13.setVisibility(View.VISIBLE);

	}

	/**
	 * Shows a plain list dialog whose pick goes through OptionSelectListener into tv.
	 */
	private void showPopUpDialog(final CharSequence[] spinnerEntries,
			TextView tv) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(spinnerEntries, new OptionSelectListener(tv,
				spinnerEntries));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Loads the slide-up animation and restarts it on v; a null view is left alone.
	 */
	private void slide_up(View v) {
		Animation animslide = AnimationUtils.loadAnimation(context,
				R.anim.slide_up);
		if (animslide != null) {
			animslide.reset();
			if (v != null) {
				v.clearAnimation();
				v.startAnimation(animslide);
			}
		}
	}

	/**
	 * Reads the rate reply from the add-on fetch. An errors element inside
	 * motorPremiumRatesResponse stops it with a dialog and false. The LD rate comes from the typed
	 * discount when that field is visible and non-empty, else from ldRate1 in the reply, and
	 * settingLdRateFlag becomes true either way. A faultstring only shows a toast, and add-on
	 * parse errors are logged while the method still returns true.
	 */
	private boolean updateAddOnCoverView(String result)
	{
		String strMotorPremiumRatesResponse = parseXMLForTag(result,
				"motorPremiumRatesResponse");

		String errorString = parseXMLForTag(strMotorPremiumRatesResponse,
				"errors");

		if (errorString != null) {
			AppHelper.showCustomDialog(context, "Error", errorString);
			return false;
		} 
		
		if (txt_loadingdiscount.getVisibility() == View.VISIBLE
				&& !txt_loadingdiscount.getText().toString().isEmpty())
		{
			this.ldRate1 = Double.parseDouble(txt_loadingdiscount.getText()
					.toString()) / 100;
			this.premiumCalculation.setLdRate1(this.ldRate1);
			settingLdRateFlag = true;
		} else 
		{
			this.ldRate1 = Double.parseDouble(parseXMLForTag(
					strMotorPremiumRatesResponse, "ldRate1"));
			this.premiumCalculation.setLdRate1(this.ldRate1);
			settingLdRateFlag = true;
		}

		String strErrorString = parseXMLForTag(strMotorPremiumRatesResponse,
				"faultstring");
		if (strErrorString != null) {
			AppHelper.showToast(context, strErrorString);
		}

		// Fills addOnCoverWithValue, addOnCoverList and name_val from the full reply;
		// calculatePremium and getAddOnCoverPlanDetails depend on these tables.
		try {
			getAddOnCoverValueRate(result, "coverName",
					"addonCoverRate1");
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return true;
	}

	/**
	 * Reads the IDV reply. A missing response element, an errors element or a decline status
	 * returns false with a dialog. Otherwise idv becomes the base IDV and the seek bar base, its
	 * text fills the IDV field, and start and end become the percent distance of idvLow and
	 * idvHigh from it: idv 40000, low 36000 and high 44000 give -10 and 10.
	 */
	private boolean updateIDVView(String result) {
		String strpremioumCalculationOut = null;
		strpremioumCalculationOut = parseXMLForTag(result, "motorPremiumRatesResponse");

		if (strpremioumCalculationOut == null) {
			AppHelper.showCustomDialog(context, "Server Error Please try again after sometime",
					"Parameters Not Found");
			return false;
		}
		String error = parseXMLForTag(strpremioumCalculationOut, "errors");
		if (error != null) {
			AppHelper.showCustomDialog(context, "Error", error);
			return false;
		}
		String isDecline = parseXMLForTag(strpremioumCalculationOut, "trnStatusDecline");
		if (isDecline.equalsIgnoreCase("Y")) {
			AppHelper.showCustomDialog(context, "Premium Calculation Error",
					"This Transaction could not be completed. Please visit to our nearest branch.");
			return false;
		}
		String tmpResult;

		tmpResult = parseXMLForTag(strpremioumCalculationOut, "idv");
		String tmpHigh = parseXMLForTag(strpremioumCalculationOut, "idvHigh");
		String tmpLow = parseXMLForTag(strpremioumCalculationOut, "idvLow");

		iDVFromMaster = tmpResult;
		exShowRoomPriceAfterDep = tmpResult;
		// Setting the field fires AddOnResetTextWatcher, which clears the premium and collapses
		// the add-on list.
		if (tmpResult != null)
			txtIdvPercentage.setText(tmpResult);
		iDVHigh = tmpHigh;
		iDVLow = tmpLow;
		start = (float) (((Float.parseFloat(iDVLow)) - Float.parseFloat(iDVFromMaster)) / Float
				.parseFloat(iDVFromMaster)) * 100;
		end = (float) (((Float.parseFloat(iDVHigh)) - Float.parseFloat(iDVFromMaster)) / Float
				.parseFloat(iDVFromMaster)) * 100;

		return true;
	}

	private void updateText(String result) {
		try {
			AadhaarXMLParser parser = new AadhaarXMLParser();
			AadhaarCard user = parser.parse(result);
			strname = user.getName();
			strpc = user.getPincode();
			straddress1 = user.getHouse();
			straddress2 = user.getStreet() + " ," + user.getLm();
			straddress3 = user.getLoc() + " ," + user.getVtc() + " ," + user.getPo();
			if (user.getGender().equalsIgnoreCase("M")) {
				strsalutation = "MR";
			} else {
				strsalutation = "MRS";
			}
			Toast.makeText(getActivity(), user.getAddress(), Toast.LENGTH_LONG).show();
			Log.e("AADHAR_DATA", user.getAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Collects the views that must hold a value and lets AppHelper.validateFields judge them. SOD
	 * needs the previous-policy answer, plus OD start, TP start and the claim answer when it is
	 * Yes, or only TP start when not, in which case the OD dates are also cleared. Comprehensive
	 * renewals need the previous-policy answer, and the OD and TP start dates when it is Yes.
	 */
	private boolean validateFields() {
		ArrayList<View> arrListRequiredFields = new ArrayList<View>();

		if (strPolicyType.equalsIgnoreCase("SOD")) {
			arrListRequiredFields.add(lastyearpolicySpinner);
			if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
				arrListRequiredFields.add((odStartDate));
				arrListRequiredFields.add(tpStartDate);
				arrListRequiredFields.add(claimSpinner);
			} else {
				arrListRequiredFields.add(tpStartDate);
				odStartDate.setText("");
				odEndDate.setText("");
			}
		} else if (strPolicyType.equalsIgnoreCase("Comprehensive")) {
			if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
				arrListRequiredFields.add(lastyearpolicySpinner);
			if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")
					&& lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
				arrListRequiredFields.add((odStartDate));
				arrListRequiredFields.add(tpStartDate);
			}
		}

		// These fields are required in every case; txtNCB is added for renewals that answer No to
		// the claim question, and the LCA plan while check13 is ticked.
		arrListRequiredFields.add(businesTypeSpinner);
		arrListRequiredFields.add(custTypeSpinner);
		arrListRequiredFields.add(txtRegistrationCity);
		arrListRequiredFields.add(txtRegistrationDate);
		arrListRequiredFields.add(txtMake);
		arrListRequiredFields.add(txtModel);
		arrListRequiredFields.add(txtVarient);

		if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
			if (claimOnLastYearPolicySpinner != null && claimOnLastYearPolicySpinner.getSelectedItem() != null
					&& claimOnLastYearPolicySpinner.getSelectedItem().toString() != null)
				if (claimOnLastYearPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("No")) {
					arrListRequiredFields.add(txtNCB);
				}
		}
		if (check13.isChecked()) {
			arrListRequiredFields.add(sp_lcaplan);
		}

		return AppHelper.validateFields(arrListRequiredFields);
	}

	/**
	 * Checks the typed IDV against the inclusive server range and, when it fits, stores it in both
	 * models. Example: low 36000 and high 44000 reject 45000 with a dialog and a cleared premium.
	 * An empty field returns false with no message, and the three range strings must be set by
	 * updateIDVView or parseDouble throws.
	 */
	private boolean validateIDV() {
		if (!txtIdvPercentage.getText().toString().isEmpty()) {
			double customGivenIDV = Double.parseDouble(txtIdvPercentage.getText().toString());
			double calculatedIDV = Double.parseDouble(iDVFromMaster);
			double highIDV = Double.parseDouble(iDVHigh);
			double lowIDV = Double.parseDouble(iDVLow);
			if ((customGivenIDV < lowIDV) || (customGivenIDV > highIDV)) {
				AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + lowIDV + " to "
						+ highIDV);
				clearPremiumCalculationValue();

				return false;
			} else {
				motorPremiumRates.setIdv(Double.parseDouble(txtIdvPercentage.getText().toString()));
				premiumCalculation.setVehicleIDV1(Double.parseDouble(txtIdvPercentage.getText().toString()));
				return true;
			}
		}
		return false;
	}

	/**
	 * Combines the cover and accessory checks into flag. check6 needs a gap amount and check7 a
	 * key loss amount, then all three capping checks run, so every bad entry is cleared in one
	 * pass. flag is not reset on entry, so with neither box ticked and all three fields empty the
	 * result repeats the previous outcome.
	 */
	private boolean validateSumInsured() {

		if (check6.isChecked()) {
			if (!txtGapValueSumInsured.getText().toString().isEmpty())

				flag = true;
			else {
				AppHelper.showCustomDialog(context, "Error", "Gap Value Can not be empty.");
				clearPremiumCalculationValue();
				flag = false;

			}
		}
		if (check7.isChecked()) {

			if (txtKeyLossSumInsured.getText().toString().isEmpty()) {
				AppHelper.showCustomDialog(context, "Error", "Key Loss Sum Insured cannot be Empty.");

				clearPremiumCalculationValue();
				flag = false;

			}

		}
		final boolean validateNonElecAccessories = showCapping(nonElectricalAccessories.getText().toString(),
				"Non Electrical accessories should be between 2500 to 25000", 2500, 25000, nonElectricalAccessories);
		final boolean validateElecAccessories = showCapping(electricalAccessories.getText().toString(),
				"Electrical accessories should be between 5000 to 25000", 5000, 25000, electricalAccessories);
		final boolean validateExternalLPGCNG = showCapping(extenalLPGValue.getText().toString(),
				"External CNG/LPG should be between 15000 to 60000", 15000, 60000, extenalLPGValue);

		if (validateNonElecAccessories && validateElecAccessories && validateExternalLPGCNG && flag)
			flag = true;
		else
			flag = false;
		return flag;
	}

	/**
	 * Opens the active TP start picker on today's date with a maximum of 15 days ahead and no
	 * minimum. On SDK 24 it uses FixedDatePickerDialog with themedContext, elsewhere the styled
	 * DatePickerDialog.
	 */
	@SuppressWarnings("deprecation")
	public void OpenActiveTpStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new ActiveTpDateListener(), year, month, day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new ActiveTpDateListener(), year,
					month, day);
		}

		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Same limits as the active TP picker; OdDateListener then derives the OD, TP and renewal
	 * dates from the pick.
	 */
	@SuppressWarnings("deprecation")
	public void OpenOdStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new OdDateListener(), year, month,
					day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new OdDateListener(),
					year, month, day);
		}

		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Same limits; PreviousPolicyDateListener fills the previous policy start and end from the
	 * pick.
	 */
	@SuppressWarnings("deprecation")
	public void OpenPreviousStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new PreviousPolicyDateListener(), year, month, day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new PreviousPolicyDateListener(),
					year, month, day);
		}

		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Same limits; despite its name, ExpiryDateTextWatcher is the date listener that fills TP
	 * start and end.
	 */
	@SuppressWarnings("deprecation")
	public void OpenTpStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new ExpiryDateTextWatcher(), year, month, day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new ExpiryDateTextWatcher(), year,
					month, day);
		}
		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

	/**
	 * Asks whether to clear customer details. Both answers start PremiumCalculationTask; Yes also
	 * drops the cached vehicle and customer dialogs so the next pages are built again from the
	 * prefill fields.
	 */
	public void clearValueAlert() {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle("");
		alertDialog.setMessage("Do you want to clear the customer details?");
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				vehicleDialog = null;
				customerDialog = null;
				new PremiumCalculationTask().execute();
			}
		});

		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				new PremiumCalculationTask().execute();
			}
		});
		alertDialog.setCancelable(false);
		alertDialog.show();

	}

	/**
	 * Called when a reply contains "not authorized"; AppHelper shows the message and exits.
	 */
	public void finishActivity() {
		AppHelper.showDialogAndExit(context, "Authentication Failed",
				"Token Authentication Failed, Please close the app and reopen");
	}

	/**
	 * Loads capacity, segment, fuel, kW and codes for the chosen make, model, variant and price
	 * group, then shows them, fills both models and starts getIDV. When no row matches, the fields
	 * keep their previous values. A battery vehicle shows its kW in the cc field and relabels it;
	 * CNG or LPG disables the external kit entry and marks the kit inbuilt.
	 */
	protected void getDataBasedOnMakeModelVariant() {
		lblCC.setText("Cubic \nCapacity :");

		Cursor c = mDbHelper.getTWMiscellaneousDataBasedOnMakeModelVarient(txtMake.getText().toString(), txtModel
				.getText().toString(), txtVarient.getText().toString(), priceGroup);
		String KW = null;
		if (c.moveToFirst()) {
			seatingCap = c
					.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY"));
			cubicCap = c.getString(c.getColumnIndexOrThrow("CUBICCAPACITY"));
			vehicleSegment = c.getString(c
					.getColumnIndexOrThrow("TXT_SEGMENTTYPE"));
			fuelType = c.getString(c.getColumnIndexOrThrow("TXT_FUEL"));
			KW = c.getString(c.getColumnIndexOrThrow("KW"));
			// A missing kW is stored as "0" so a battery vehicle without a kW value still sends a
			// number.
			if (KW == null || KW.isEmpty())
				KW = "0";
			motorPremiumRates.setManufacturerCode(c.getString(c
					.getColumnIndexOrThrow("MANUFACTURERCODE")));
			motorPremiumRates.setModelCode(c.getString(c
					.getColumnIndexOrThrow("VEHICLEMODELCODE")));
			// The first region word found in priceGroup, checked in the order South, North, East,
			// West, selects the price column; none of them leaves the previous price.
			if (priceGroup.contains("South")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_SOUTH"));
			} else if (priceGroup.contains("North")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_NORTH"));
			} else if (priceGroup.contains("East")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_EAST"));
			} else if (priceGroup.contains("West")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_WEST"));
			}
			Log.e("exShowRoomPrice", exShowRoomPrice);

		}
		c.close();

		txtSeatingCapacity.setText(seatingCap);
		txtCubicCapacity.setText(cubicCap);

		// Integer.parseInt throws on an empty or non-numeric capacity.
		motorPremiumRates.setPassengerCarryingCapacity(Integer.parseInt(txtSeatingCapacity.getText().toString()));
		motorPremiumRates.setCc(Integer.parseInt(cubicCap));
		premiumCalculation.setCc(cubicCap);
		motorPremiumRates.setSegment(vehicleSegment);
		motorPremiumRates.setFuel(fuelType);
		if (fuelType.equalsIgnoreCase("Battery")) {
			motorPremiumRates.setKW(KW);
			premiumCalculation.setKW(KW);
			txtCubicCapacity.setText(KW);
			lblCC.setText("\nKW :");
		} else {
			motorPremiumRates.setKW("0");
			premiumCalculation.setKW("0");
		}
		if (fuelType.equalsIgnoreCase("CNG") || fuelType.equalsIgnoreCase("LPG")) {
			extenalLPGValue.setEnabled(false);
			txtExtenalLPGValue.setEnabled(false);
			premiumCalculation.setBiFuelKitInbuilt("Y");
		} else {
			extenalLPGValue.setEnabled(true);
			txtExtenalLPGValue.setEnabled(true);
			premiumCalculation.setBiFuelKitInbuilt("N");
		}
		getIDV();

		idvSeekbar.setEnabled(true);
	}

	/**
	 * Sets a starting IDV from the ex-showroom price less an age slab, then asks the server for
	 * the allowed range with IdvFetchTask. Age is measured to today for a new policy and to the
	 * renewal date for a renewal; otherwise it stays 0, which falls in the 5 percent slab.
	 * Example: 1.5 years falls in the 20 percent slab, so a price of 60000 gives 48000.
	 */
	private void getIDV() {
		double depPercen = 0;
		try {
			
			if(!txtRegistrationDate.getText().toString().isEmpty()){ // depreciation percentage grows with the vehicle age
				double vAge = 0;
				if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
					vAge = AppHelper.roundDecimal(DateUtils.calculateAge(txtRegistrationDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date())), 2);
				} else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")
						&& !currentRenewalDate.getText().toString().isEmpty()) {
					vAge = AppHelper.roundDecimal(DateUtils.calculateAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString()), 2);
				}
				years = vAge;
				// Ages are rounded to two places, so the gaps between slab ends such as 0.99 and 1
				// cannot be hit; 10 years and above use 80 percent.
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
				// getDepricationValueBasedOnAge also rereads the price from the database,
				// overwriting the capacity, segment and fuel fields.
				iDVFromMaster = getDepricationValueBasedOnAge(vAge, depPercen);
				Log.e("vehicleAge getIDV : ", vAge+"");
				Log.e("% Deprecation getIDV : ", depPercen+"");
				if(iDVFromMaster != null){
					Log.e("iDVFromMaster getIDV : ", vAge+"");
					txtIdvPercentage.setText(iDVFromMaster);
				}
				// The local estimate is shown at once; updateIDVView replaces it with the server
				// idv when IdvFetchTask finishes.
				new IdvFetchTask().execute();
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the add-on rate tables from the rate reply. The first loop pairs the i-th coverName
	 * with the i-th addonCoverRate1 anywhere in the document into addOnCoverWithValue. The second
	 * rebuilds addOnCoverList and name_val from each addonCoverLst element, whose required
	 * children must all be present with text.
	 */
	private void getAddOnCoverValueRate(String xml, String xmlnodeValue, String xmlnodeRate) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
		DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(xml));

		org.w3c.dom.Document doc = db.parse(is);
		NodeList node = doc.getElementsByTagName(xmlnodeValue);
		// keeps the previous rate (initially the tag name) when a rate node is not an element
		String name3 = xmlnodeRate;
		NodeList node1 = doc.getElementsByTagName(xmlnodeRate);
		
		for (int i = 0; i < node.getLength(); i++) {
			Node name = node.item(i);
			
			if (name.getNodeType() == Node.ELEMENT_NODE) {
				Element line = (Element) node.item(i);
				String name2 = line.getFirstChild().getNodeValue();
				Node name1 = node1.item(i);
				if (name1.getNodeType() == Node.ELEMENT_NODE) {
					Element line1 = (Element) node1.item(i);
					name3 = line1.getFirstChild().getNodeValue();
				}
				addOnCoverWithValue.put(name2, name3);
			}
		}

		addOnCoverList = new ArrayList<AddOnCoverList>();
		
        NodeList listNodes = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
         
        name_val = new ArrayList<HashMap<String,String>>();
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
                // the yearly rates 2 to 5 of a five-year period, 0 when the response has none
                double[] yearRates = new double[4];
                for (int r = 0; r < 4; r++) {
                    NodeList rateNode = ele1.getElementsByTagName("addonCoverRate" + (r + 2));
                    if (rateNode.getLength() > 0)
                        yearRates[r] = Double.parseDouble(rateNode.item(0).getChildNodes().item(0).getNodeValue());
                }
                
                // The decline status stored here is what getAddOnCoverPlanDetails later tests for
                // "N" or "Y".
                hashMap.put(coverNameNode, statusDecline);
                name_val.add(hashMap);
    
                addOnCoverList.add(new AddOnCoverList(coverNameNode, coverRateNode.doubleValue(), coverValueNode.doubleValue(), premiumValueNode.doubleValue(), addOnCoverRateType, statusDecline,
                        yearRates[0], yearRates[1], yearRates[2], yearRates[3]));
            }
        }  
        
        for (AddOnCoverList p : addOnCoverList) {
        	System.out.println("List : "+p.toString());
		}	
		
	}

	/**
	 * Reads per-cover premiums from a premium reply. Each addonCoverRsLst element gives a name and
	 * its totalAddOnCoverPremium. The nine premium fields are then reset to 0 and set by exact
	 * name, ignoring case, so a cover absent from the reply reads 0 and a repeated name keeps its
	 * last value.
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
                // Entries are kept only when the element name passed in is addonCoverRsLst.
                if(xmlnodeValue.equals("addonCoverRsLst"))
                addonCoverDtls.add(new AddonCoverDtls(coverRateNode.doubleValue(), coverNameNode));	  
            }
        }
		
		premiumCalculationResponse.setRoadsideAssistancePremiumValue(0);
		premiumCalculationResponse.setDepricationPremiumValue(0);
		premiumCalculationResponse.setGapPremiumValue(0);
		premiumCalculationResponse.setGap1PremiumValue(0);
		premiumCalculationResponse.setConsumablePremiumValue(0);
		premiumCalculationResponse.setEnginSafePremiumValue(0);
		premiumCalculationResponse.setPassenerAssistPremiumValue(0);
		premiumCalculationResponse.setKeyLossPremiumValue(0);
		// updateViewPremiumUI rejects a ticked check13 when the LCA premium is still 0 after this
		// loop.
		premiumCalculationResponse.setLcaPremiumValue(0);
        for (AddonCoverDtls p : addonCoverDtls) {
        	System.out.println("List : "+p.toString());
			if (p.getCoverName().equalsIgnoreCase("Depreciation")) {
				premiumCalculationResponse.setDepricationPremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Consumables")) {
				premiumCalculationResponse.setConsumablePremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Gap Value")) {
				premiumCalculationResponse.setGapPremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Gap Value 1")) {
				premiumCalculationResponse.setGap1PremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Engine Safe")) {
				premiumCalculationResponse.setEnginSafePremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Roadside Assist")) {
				premiumCalculationResponse.setRoadsideAssistancePremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Passenger Assist")) {
				premiumCalculationResponse.setPassenerAssistPremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Key Loss")) {
				premiumCalculationResponse.setKeyLossPremiumValue(p.getAddOnCoverPremium1());
			}
			if (p.getCoverName().equalsIgnoreCase("Liberty Complete Assistance")) {
				premiumCalculationResponse.setLcaPremiumValue(p.getAddOnCoverPremium1());
			}
		}
		
	}
	/**
	 * Refreshes the price, then removes the given percentage and truncates to whole units: 75000
	 * at 30 percent gives 52500.
	 */
	String getDepricationValueBasedOnAge(double age, double depricationPercent) {

		get_exshowroom_price();
		exShowRoomPriceAfterDep = String.valueOf((int) (Double.parseDouble(exShowRoomPrice) - Double
				.parseDouble(exShowRoomPrice) * (depricationPercent / 100)));
		Log.e("exShowRoomPriceAfterDep", exShowRoomPriceAfterDep);
		return exShowRoomPriceAfterDep;
	}

	/**
	 * Uses getMiscellaneousDataBasedOnMakeModelVarient, a different query from the one
	 * getDataBasedOnMakeModelVariant uses, and overwrites seating, capacity, segment and fuel as
	 * well as the price; with no match they all keep their values.
	 */
	void get_exshowroom_price() {
		Cursor c = mDbHelper.getMiscellaneousDataBasedOnMakeModelVarient(txtMake.getText().toString(), txtModel
				.getText().toString(), txtVarient.getText().toString(), priceGroup);
		if (c.moveToFirst()) {
			seatingCap = c.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY"));
			cubicCap = c.getString(c.getColumnIndexOrThrow("CUBICCAPACITY"));
			vehicleSegment = c.getString(c
					.getColumnIndexOrThrow("TXT_SEGMENTTYPE"));
			fuelType = c.getString(c.getColumnIndexOrThrow("TXT_FUEL"));
			if (priceGroup.contains("South")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_SOUTH"));
			} else if (priceGroup.contains("North")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_NORTH"));
			} else if (priceGroup.contains("East")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_EAST"));
			} else if (priceGroup.contains("West")) {
				exShowRoomPrice = c.getString(c
						.getColumnIndexOrThrow("EXSHOWROOMPRICE_WEST"));
			}
			Log.e("exShowRoomPrice", exShowRoomPrice);

		}
		c.close();

	}

	/**
	 * Hides the soft keyboard using the dialog window's token, since the keyboard is attached to
	 * the dialog rather than to the fragment view.
	 */
	public void hideKeyboardFrom(Dialog dialog) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}


	/**
	 * Builds the create-policy JSON from mCreatePolicyInfo. Slashes in the payment date are
	 * swapped for "=" before serialising and every "=" becomes "/" afterwards, because
	 * JSONObject.toString escapes "/" as "\/"; an "=" in any other value turns into "/" as well.
	 * Returns an empty string on a JSON error.
	 */
	public String jsonPolicyRequest() {
		JSONObject jPolicyRequest = new JSONObject();
		try {
			jPolicyRequest
					.put("GCCustomerID", mCreatePolicyInfo.getGCCustomerID());
			jPolicyRequest.put("PremiumAmount",
					mCreatePolicyInfo.getPremiumAmount());
			jPolicyRequest.put("ProductCode", "3151");
			jPolicyRequest.put("QuotationNumber",mCreatePolicyInfo.getQuotationNumber());
			jPolicyRequest.put("PaymentSource", "LGI-PAYU");
			jPolicyRequest.put("PaymentDate", mCreatePolicyInfo.getPaymentDate().replace("/", "="));
			jPolicyRequest.put("TransactionID",		mCreatePolicyInfo.getTransactionID());
			jPolicyRequest.put("TPSourceName", "MotorQuote");
			jPolicyRequest.put("TPEmailID", "policy.desk@insurer.example");
			jPolicyRequest.put("SendEmailtoCustomer", true);

			String result = jPolicyRequest.toString().replace("=", "/");
			return (result);

		} catch (JSONException e) {
			Log.e("JSON Error", "Error E:" + e);
			return ("");
		}
	}

	/**
	 * Builds the schedule JSON with the same slash swap. The caller only checks that it is
	 * non-empty, and the schedule request carries the same values in its URL.
	 */
	public String jsonPolicySchdule() {
		JSONObject jPolicySchdule = new JSONObject();
		try {
			jPolicySchdule.put("strCustomerGcId",
					mCreatePolicyInfo.getGCCustomerID());
			jPolicySchdule.put("strPolicyNumber",
					mCreatePolicyInfo.getPolicyNumber());
			jPolicySchdule.put("strProductType", "3151");
			String result = jPolicySchdule.toString().replace("=", "/");
			return (result);

		} catch (JSONException e) {
			Log.e("JSON Error", "Error E:" + e);
			return ("");
		}
	}

	/**
	 * Builds the full quote JSON from both models, mPaymentDetails and form state, returning an
	 * empty string on a JSON error. The caller only checks the result for emptiness before
	 * starting the GENERATE_QUOTE request. Dates use the same "=" for "/" swap as
	 * jsonPolicyRequest.
	 */
	public String jsonQuoteRequest() {
		JSONObject jObject = new JSONObject();
		try {
			// The quote number joins a fixed prefix, the last premiumCalculationRequestId and the
			// app version name.
			jObject.put("QuickQuoteNumber", "MOTQ"+premiumCalculationRequestId+AppHelper.getVersionName(context));
			jObject.put("IsFullQuote", "true");
			jObject.put("TPSourceName", "MotorQuote");
			if (custTypeSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Individual")) {
				jObject.put("CustomerType", "I");
			} else
				jObject.put("CustomerType", "C");
			jObject.put("MakeCode", motorPremiumRates.getManufacturerCode());
			jObject.put("ModelCode", motorPremiumRates.getModelCode());
			jObject.put("ManfMonth", "01");
			jObject.put("ManfYear", motorPremiumRates.getYearofregistration());
			jObject.put("RtoCode", motorPremiumRates.getRtoCode());

			// An empty first registration part is sent as "New".
			if (mPaymentDetails.getReg1().isEmpty()) {
				jObject.put("RegNo1", "New");
			} else
				jObject.put("RegNo1", mPaymentDetails.getReg1());
			jObject.put("RegNo2", mPaymentDetails.getReg2());
			jObject.put("RegNo3", mPaymentDetails.getReg3());
			jObject.put("RegNo4", mPaymentDetails.getReg4());
			jObject.put("EngineNo", mPaymentDetails.getEngineNumber());
			jObject.put("ChassisNo", mPaymentDetails.getChassisNumber());
			jObject.put(
					"RegistrationDate",
					motorPremiumRates.getRegDate().replace("/", "="));
			jObject.put("DeliveryDate", motorPremiumRates.getRegDate()
					.replace("/", "="));
			jObject.put("VehicleIDV", txtIdvPercentage.getText().toString());

			// bundled add-on covers

			if (check1.isChecked()) {
				jObject.put("RoadSideAsstCover", "Yes");
			}
			if (check6.isChecked()) {
				jObject.put("GAPCover", "Yes");
			}
			// Boxes that share covers put the same key more than once; JSONObject keeps a single
			// entry, and its value is "Yes" in each case.
			if (check2.isChecked()) {
				jObject.put("DepreciationCover", "Yes");
				jObject.put("PassengerAsstCover", "Yes");
			}
			if (check3.isChecked()) {
				jObject.put("DepreciationCover", "Yes");
				jObject.put("PassengerAsstCover", "Yes");
				jObject.put("ConsumableCover", "Yes");
			}
			if (check4.isChecked()) {
				jObject.put("EngineSafeCover", "Yes");
				jObject.put("RoadSideAsstCover", "Yes");
				jObject.put("KeyLossCover", "Yes");
				jObject.put("PassengerAsstCover", "Yes");
			}
			if (check7.isChecked()) {
				jObject.put("PassengerAsstCover", "Yes");
				jObject.put("RoadSideAsstCover", "Yes");
				jObject.put("KeyLossCover", "Yes");
			}
			if (check8.isChecked()) {
				jObject.put("PassengerAsstCover", "Yes");
				jObject.put("RoadSideAsstCover", "Yes");
				jObject.put("EngineSafeCover", "Yes");
			}
			jObject.put("GAPCoverSI", premiumCalculation.getGapValueSI());
			jObject.put("KeyLossCoverSI", premiumCalculation.getKeyLossSI());

			// Corporate customers send only the blank tenure key; individuals with cover send
			// PAOwnerDriver Yes and a tenure of 1 or 5; individuals without it send No plus the
			// two reason check boxes.
			if (custTypeSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Corporate")) {
				jObject.put("paToOwnerDriverPolicyTenure", " ");

			} else if (premiumCalculation.getPaCoverToOwnerDriver()
					.equalsIgnoreCase("Y")) {
				if (tenureToOwnerDriver.getText().toString()
						.equalsIgnoreCase("1")) {
					jObject.put("PAOwnerDriver", "Yes");
					jObject.put("PAOWnerDriverTenure", "1");
				} else {
					jObject.put("PAOwnerDriver", "Yes");
					jObject.put("PAOWnerDriverTenure", "5");
				}

			} else {
				jObject.put("PAOwnerDriver", "No");
				jObject.put("NoDrivingLicense",
						checkNotValidLicense.isChecked());
				jObject.put("CPAAlreadyAvailable",
						checkAlreadyInsured.isChecked());
				jObject.put("paToOwnerDriverPolicyTenure", " ");

			}

			jObject.put("GeographicalExtn", "No");
			if (premiumCalculation.getLegalLiabToPaidDriver().contains("Y")) {
				jObject.put("LegalLiabilityToPaidDriver", "Yes");
			} else {
				jObject.put("LegalLiabilityToPaidDriver", "No");
			}

			jObject.put("NoOfPassengerForLLToPaidDriver",
					String.valueOf(premiumCalculation
							.getNoOfPaidDriversForLegalLiab()));
			jObject.put("LegalliabilityToEmployee", "No");
			jObject.put("NoOfPassengerForLLToEmployee", "0");

			if (premiumCalculation.getPaCoverToUnnamedPassenger()
					.contains("Y")) {
				jObject.put("PAUnnnamed", "Yes");
			} else {
				jObject.put("PAUnnnamed", "No");
			}
			jObject.put("NoOfPerunnamed", String.valueOf(motorPremiumRates
					.getPassengerCarryingCapacity()));
			jObject.put("UnnamedPASI", String.valueOf((int)premiumCalculation.getPaCoverAmountToUnnamedPassenger())); 
			jObject.put("PANamed", "No");
			jObject.put("NoOfPernamed", "0");
			jObject.put("NamedPASI", "0.0");
			// An external kit forces FuelType to CNG; otherwise the fuel from the variant row is
			// sent.
			if (premiumCalculation.getBiFuelKitExternal().contains("Y")) {
				jObject.put("ExternalFuelKit", "Yes");
				jObject.put("FuelType", "CNG");
			} else {
				jObject.put("ExternalFuelKit", "No");
				jObject.put("FuelType", motorPremiumRates.getFuel());
			}
			jObject.put("FuelSI", premiumCalculation.getBiFuelKitIDV1()); 
			jObject.put("IsTrailerAttched", "No");
			jObject.put("DrivingTuition", "No");
			jObject.put("FiberGlassTankCover", "No");
			jObject.put("FiberGlassSI", "0");

			// Any paid-driver text other than "0", including an empty field, sends PAToPaidDriver
			// Yes with the count and amount that init stored.
			if (!(txtSelectPaidDriver.getText().toString().equals("0"))) {
				jObject.put("PAToPaidDriver", "Yes");
				jObject.put("NoOfPaidDriverPassenger", String
						.valueOf(premiumCalculation
								.getNoOfPaidDriversForPACover()));
				jObject.put("PAToPaidDriverSI", premiumCalculation.getPaCoverAmountToPaidDriver());
			} else {
				jObject.put("PAToPaidDriver", "No");
				jObject.put("NoOfPaidDriverPassenger", "0");
				jObject.put("PAToPaidDriverSI", "0.0");
			}
			jObject.put("AAIMembship", "No");
			jObject.put("AntiTheftDevice", "No");
			jObject.put("IsAntiTheftDeviceCertifiedByARAI", "false");
			jObject.put("VehicleForHandicap", "No");
			jObject.put("VoluntaryExcess", "No");
			jObject.put("VoluntaryExcessAmt", "0");
			jObject.put("TPPDDiscount", "No");
			jObject.put("LimtedtoOwnPremise", "No");
			jObject.put("VintageCar", "No");
			jObject.put("ForeignEmbassy", "No");

			// Nominee and minor fields follow the payment page radio choices: "yes" sends the
			// names and relation, anything else sends empty strings with the matching flag.
			if (mPaymentDetails.getIsNominee().equalsIgnoreCase("yes")) {
				jObject.put("NoNomineeDetails", "false");
				jObject.put("NomineeFirstName", mPaymentDetails.getNomineeFname());
				jObject.put("NomineelastName", mPaymentDetails.getNomineeLname());
				jObject.put("NomineeRelationship",	mPaymentDetails.getNomineeRelation());
			}

			else {
				jObject.put("NoNomineeDetails", "true");
				jObject.put("NomineeFirstName", "");
				jObject.put("NomineelastName", "");
				jObject.put("NomineeRelationship", "");
			}

			if (mPaymentDetails.getIsMinor().equalsIgnoreCase("yes")) {
				jObject.put("IsMinor", "true");
				jObject.put("RepFirstName", mPaymentDetails.getAppointeeFname());
				jObject.put("RepLastName", mPaymentDetails.getAppointeeLname());
				jObject.put("RepRelationWithMinor", mPaymentDetails.getAppointeeRelation());

			} else {
				jObject.put("IsMinor", "false");
				jObject.put("RepFirstName", "");
				jObject.put("RepLastName", "");
				jObject.put("RepRelationWithMinor", "");
			}

			jObject.put("ProductCode", "3151");
			// Policy dates are init's ISO risk dates converted back by DateUtils.isoToDashedDate.
			jObject.put("PolicyStartDate", DateUtils.isoToDashedDate(motorPremiumRates.getRiskStartDate())); 
			jObject.put("PolicyEndDate", DateUtils.isoToDashedDate(motorPremiumRates.getRiskEndDate()));
			jObject.put("IMDNumber", referenceCode.getText().toString());
			jObject.put("PolicyTenure", "1");
			// The business type text depends on whether motorPremiumRates holds "New", which init
			// sets for new non-SOD quotes.
			if (motorPremiumRates.getBusinessType()
					.contains("New")) {
				jObject.put("BusinessType", "New Business");
			} else {
				jObject.put("BusinessType", "Roll Over");
			}
			jObject.put("NoPreviousPolicyHistory", "false");

			jObject.put("PreviousPolicyType", "PackagePolicy"); 
			if (!(existingPolicyExpiryDate.getText().toString().isEmpty())) {
				jObject.put("PreviousPolicyStartDate", "");
				jObject.put("PreviousPolicyEndDate", motorPremiumRates.getExsitingPolicyExpiryDate());

			} else {
				jObject.put("PreviousPolicyStartDate", "");
				jObject.put("PreviousPolicyEndDate", "");
			}
			// Each accessory list carries one entry, with the typed amount as sum insured and the
			// registration year as manufacture year.
			if (!(electricalAccessories.getText().toString().isEmpty())) {
				jObject.put("ElectricalAccessories", "Yes");
				JSONArray accessoriesElect = new JSONArray();
				JSONObject objAccessoriesElect = new JSONObject();
				objAccessoriesElect.put("Description", "sampleDescription");
				objAccessoriesElect.put("Make", "");
				objAccessoriesElect.put("Model", "");
				objAccessoriesElect.put("ManufactureYear",
						motorPremiumRates.getYearofregistration());
				objAccessoriesElect.put("SerialNo", "1001");
				objAccessoriesElect.put("SumInsured", electricalAccessories
						.getText().toString());

				accessoriesElect.put(objAccessoriesElect);

				jObject.put("lstAccessories", accessoriesElect);

			}
			if (!(nonElectricalAccessories.getText().toString().isEmpty())) {
				jObject.put("NonElectricalAccessories", "Yes");
				JSONArray accessoriesNonElect = new JSONArray();
				JSONObject objAccessoriesNonElect = new JSONObject();
				objAccessoriesNonElect.put("Description", "sampleDescription");
				objAccessoriesNonElect.put("Make", "");
				objAccessoriesNonElect.put("Model", "");
				objAccessoriesNonElect.put("ManufactureYear",
						motorPremiumRates.getYearofregistration());
				objAccessoriesNonElect.put("SerialNo", "1001");
				objAccessoriesNonElect.put("SumInsured",
						nonElectricalAccessories.getText().toString());

				accessoriesNonElect.put(objAccessoriesNonElect);

				jObject.put("lstNonElecAccessories", accessoriesNonElect);

			}
			jObject.put("PreviousPolicyNumber", "");
			jObject.put("NoOfClaims", "0");
			jObject.put("ClaimAmount", "0.0");
			jObject.put("PreviousYearNCBPercentage", motorPremiumRates.getNcb());
			jObject.put("PreviousPolicyTenure", "1");
			jObject.put("IsInspectionDone", "false");
			jObject.put("PreviousPolicyInsurerName", "");
			if (mPaymentDetails.getIsFinancierDetails().equalsIgnoreCase("yes")) {
				jObject.put("IsFinancierDetails", "true");
				jObject.put("FinancierName", mPaymentDetails.getFinancierName());
				jObject.put("AgreementType", mPaymentDetails.getFinancierType());
				jObject.put("FinancierAddress", "");
			} else {
				jObject.put("IsFinancierDetails", "false");
				jObject.put("FinancierName", "");
				jObject.put("AgreementType", "");
				jObject.put("FinancierAddress", "");

			}
			jObject.put("BuyerState", motorPremiumRates.getState());
			jObject.put("BodyExShowRoomPrice", "0");
			jObject.put("ChassisExShowRoomPrice", "0");
			jObject.put("BodyIDV", "0");
			jObject.put("ChassisIDV", "0");
			jObject.put("NoOfPassengerForIMT46HearsesAmbulances", "0");
			// LD rates are added only after a rate has been set. The first year gets ldRate1 as a
			// percentage, so 0.1 sends "10.0", and the later years "0".
			if (settingLdRateFlag) {
				double ldPercentage = premiumCalculation.getLdRate1() * 100;
				if (ldPercentage == 0) {
					jObject.put("LDRateFirstYear", "0");
					jObject.put("LDRateSecondYear", "0");
					jObject.put("LDRateThirdYear", "0");
				} else {
					jObject.put("LDRateFirstYear",String.valueOf(ldPercentage));
					jObject.put("LDRateSecondYear", "0");
					jObject.put("LDRateThirdYear", "0");
				}
			}
			JSONObject custmerObj = new JSONObject();
			custmerObj.put("TPSource", "MotorQuote");

			// contains("I") is true for "Individual" and false for "Corporate" and for the hint.
			if (custTypeSpinner.getSelectedItem().toString().contains("I"))
				custmerObj.put("CustomerType", "I");
			else
				custmerObj.put("CustomerType", "C");
			custmerObj.put("Salutation", mPaymentDetails.getCustomerInitials());
			custmerObj.put("FirstName", mPaymentDetails.getCustomerFirstName());
			custmerObj.put("LastName", mPaymentDetails.getCustomerLastName());
			custmerObj.put("DOB", mPaymentDetails.getDateofBirth().replace("/",
					"="));
			custmerObj.put("EmailId", mPaymentDetails.getCustomerEmail());
			custmerObj.put("MobileNumber", mPaymentDetails.getCustomerMobile());
			custmerObj.put("AddressLine1", mPaymentDetails.getAddress());
			custmerObj.put("AddressLine2", mPaymentDetails.getCityName());
			custmerObj.put("AddressLine3", mPaymentDetails.getState());
			custmerObj.put("PinCode", mPaymentDetails.getPostalCode());
			custmerObj.put("PinCodeLocality", "");
			if (custTypeSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Individual")) {
				custmerObj.put("PanNo", "");
				custmerObj.put("GSTIN", "");

			} else {
				custmerObj.put("PanNo", mPaymentDetails.getPanNo());
				custmerObj.put("GSTIN", mPaymentDetails.getGstNo());
			}
			custmerObj.put("PermanentLocationSameAsMailLocation", "true");
			custmerObj.put("MailingAddressLine1", "");
			custmerObj.put("MailingPinCode", "");
			custmerObj.put("MailingPinCodeLocality", "");

			// EIA details are sent only when the stored flag contains "Y"; otherwise the EIA type
			// chosen on the vehicle page goes as IsEIAPolicy.
			if (mPaymentDetails.geteIAAvailable().contains("Y")) {
				custmerObj.put("IsEIAAvailable", "Yes");
				custmerObj.put("EIAAccNo", mPaymentDetails.geteIANumber());
				custmerObj.put("EIAPanNo", mPaymentDetails.geteIAPanNo());

			} else {
				custmerObj.put("IsEIAAvailable", "No");
				custmerObj.put("EIAAccNo", "");
				custmerObj.put("IsEIAPolicy", mPaymentDetails.geteIAType());
				custmerObj.put("EIAPanNo", "");
			}
			custmerObj.put("EIAUIDNo", "");

			jObject.put("CustmerObj", custmerObj);

			String str = jObject.toString();
			String result = str.replace("=", "/");
			return (result);

		} catch (JSONException e) {
			Log.e("JSON Error", "Error E:" + e);
			return ("");
		}
	}

	public void makeJsonObject(String serviceName) {
		if (serviceName.equals(GENERATE_QUOTE)) {
			jsonQuoteRequest();
		} else if (serviceName.equals(GENERATE_QUOTE)) {
			jsonPolicyRequest();
		}
	}

	/**
	 * Resets the form. setSelection(getCount()) targets the hint because
	 * HintSpinnerAdapter.getCount leaves it out, so three entries give index 2. Only check1 to
	 * check7 are unticked. Clearing the registration date fires AddOnCoverTextWatcher, which shows
	 * the add-on boxes again.
	 */
	public void onClearOptionSelected() {

		txtRegistrationCity.setText("");
		txtRegistrationDate.setText("");
		txtMake.setText("");
		txtModel.setText("");
		txtVarient.setText("");
		txtCubicCapacity.setText("");
		txtSeatingCapacity.setText("");
		txtIdvPercentage.setText("");
		txt_loadingdiscount.setText("");
		referenceCode.setText("");
		txtNCB.setText("");
		ncbSpinnerSOD.setText("");
		existingPolicyExpiryDate.setText("");
		currentRenewalDate.setText("");

		// Each spinner goes back to its hint, so a business and customer type must be chosen
		// again before a quote is built.
		businesTypeSpinner.setSelection(businesTypeSpinner.getAdapter().getCount());
		custTypeSpinner.setSelection(custTypeSpinner.getAdapter().getCount());
		// claimOnLastYearPolicySpinner is reset only while it is on screen.
		if (claimOnLastYearPolicySpinner.isShown()) {
			claimOnLastYearPolicySpinner.setSelection(claimOnLastYearPolicySpinner.getAdapter().getCount());
		}

		check1.setChecked(false);
		check2.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		nonElectricalAccessories.setText("");
		electricalAccessories.setText("");

		extenalLPGValue.setText("");
		txtUnnamedPassenger.setText("");
		txtSelectPaidDriver.setText("");
		txtLigalLibilityToPaidDriver.setText("");
		premiumCalculationContentLayout.setVisibility(View.GONE);
		premium_table_layout.setVisibility(View.GONE);
		viewPDF.setVisibility(View.GONE);

	}

	/**
	 * setHasOptionsMenu lets the filter menu and its reset item reach this fragment.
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
	 * Dispatches clicks by view id. Search dialogs return as soon as they are shown, so the field
	 * clearing after each showSearchDialog call runs before the user picks, and also when the
	 * dialog is closed without a pick.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.header_callus:
				// ACTION_DIAL only opens the dialer with the number filled in, so no call
				// permission is needed.
				Intent callUs = new Intent(Intent.ACTION_DIAL);
				callUs.setData(Uri.parse("tel:1800-000-0000"));
				startActivity(callUs);
				break;
			// Toggles the premium breakdown table, scrolling to the bottom when it opens.
			case R.id.info:
				if (premium_table_layout.isShown()) {
					slide_up(premium_table_layout);
					premium_table_layout.setVisibility(View.GONE);
				} else {
					premium_table_layout.setVisibility(View.VISIBLE);
					scrollview.post(new Runnable() {
						public void run() {
							scrollview.fullScroll(View.FOCUS_DOWN);
						}
					});
					slide_down(premium_table_layout);
				}
				break;
			// Picking a new make invalidates model, variant, capacities and IDV.
			case R.id.makeSpinner:
				showSearchDialog(getActivity(), mDbHelper.getTwoWheelarMake(),
						"Make", "MANUFACTURER");
				txtModel.setText("");
				txtVarient.setText("");
				txtSeatingCapacity.setText("");
				txtCubicCapacity.setText("");
				txtIdvPercentage.setText("");
				expandCollapseAddOnCoverView();
				break;
			case R.id.modelSpinner:
				showSearchDialog(getActivity(), mDbHelper.getTwoWheelarModel(txtMake.getText().toString()),
						"Model", "VEHICLEMODEL");
				txtVarient.setText("");
				txtSeatingCapacity.setText("");
				txtCubicCapacity.setText("");
				txtIdvPercentage.setText("");
				clearPremiumCalculationValue();
				expandCollapseAddOnCoverView();
				break;
			case R.id.varientSpinner:
				showSearchDialog(getActivity(), mDbHelper.getTwoWheelarVariant(
						txtMake.getText().toString(),
						txtModel.getText().toString()),
						"Variant", "TXT_VARIANT");
				txtSeatingCapacity.setText("");
				txtCubicCapacity.setText("");
				txtIdvPercentage.setText("");
				clearPremiumCalculationValue();
				expandCollapseAddOnCoverView();
				break;
			case R.id.regCitySpinner:
				// The loading spinner covers the city query; showSearchDialog cancels it at its
				// end.
				dialogListing.show();
				showSearchDialog(getActivity(),
						mDbHelper.readCityMaster("PrivateCar"),
						"Choose Registration City",
						"TXT_RTO_LOCATION_CODE");
				txtMake.setText("");
				txtModel.setText("");
				txtVarient.setText("");
				txtSeatingCapacity.setText("");
				txtCubicCapacity.setText("");
				txtIdvPercentage.setText("");
				clearPremiumCalculationValue();
				expandCollapseAddOnCoverView();
				break;
			// Expanding the additional details clears the premium, since those fields change it;
			// collapsing does not.
			case R.id.additionalDetailsTitle:
				if (additionalDetailsLayout.isShown()) {
					slide_up(additionalDetailsLayout);
					additionalDetailsLayout.setVisibility(View.GONE);
					additionalDetailsTitle
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									null,
									getResources()
											.getDrawable(
													R.drawable.ic_arrow_drop_down_black_24dp),
									null);
				} else {
					additionalDetailsLayout.setVisibility(View.VISIBLE);
					scrollview.post(new Runnable() {
						public void run() {
							scrollview.fullScroll(View.FOCUS_DOWN);
						}
					});
					slide_down(additionalDetailsLayout);
					additionalDetailsTitle
							.setCompoundDrawablesWithIntrinsicBounds(
									null,
									null,
									getResources()
											.getDrawable(
													R.drawable.ic_arrow_drop_up_black_24dp),
									null);
					clearPremiumCalculationValue();
				}
				break;
			case R.id.txtSelectOwnerDriver:
				showPopUpDialog(paToOwnerDriver, txtSelectOwnerDriver);
				break;
			case R.id.txtSelectPaidDriver:
				showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);
				clearPremiumCalculationValue();
				break;
			case R.id.txtUnnamedPassenger:
				showPopUpDialog(sumInsuredRange, txtUnnamedPassenger);
				clearPremiumCalculationValue();
				extenalLPGValue.clearFocus();
				break;
			case R.id.legalLiabilitytopaidDriver:
				showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
				clearPremiumCalculationValue();
				break;
			case R.id.showRegDate:
				calender = Calendar.getInstance();
				mYear = calender.get(Calendar.YEAR);
				mMonth = calender.get(Calendar.MONTH);
				mDay = calender.get(Calendar.DAY_OF_MONTH);
				// SDK 24 (N) gets FixedDatePickerDialog with themedContext.
				if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
					datePickerDialog = new FixedDatePickerDialog(themedContext,
							new RegistrationDateListener(), mYear, mMonth, mDay);
				}else{
					datePickerDialog = new DatePickerDialog(context,R.style.dob_DatePicker,
				new RegistrationDateListener(), mYear, mMonth, mDay);
				}
				// New policy: minimum and maximum are both one hour before now, so the picker
				// offers a single day.
				if (businesTypeSpinner.getSelectedItem().toString()
						.equalsIgnoreCase("Buy new policy")) {
					Calendar maxDate = Calendar.getInstance();
					maxDate.add(Calendar.HOUR, -1);
					datePickerDialog.getDatePicker().setCalendarViewShown(false);
					datePickerDialog.getDatePicker().setMinDate(maxDate.getTimeInMillis());
					datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
				} else {
					Calendar odEndDate = Calendar.getInstance();
					odEndDate.add(Calendar.MONTH, -6);//Registration date must be at least 6 months in the past
					datePickerDialog.getDatePicker().setCalendarViewShown(false);
					datePickerDialog.getDatePicker().setMaxDate(
							odEndDate.getTimeInMillis());

				}
				datePickerDialog.show();
				// Boxes and premium are reset when the picker opens, not after a date is chosen.
				resetCheckBoxes();
				clearPremiumCalculationValue();
				break;
			case R.id.sp_lcaplan:
				showPopUpDialog(lca_plan, sp_lcaplan);
				clearPremiumCalculationValue();
				break;
			case R.id.tenureToOwnerDriver:
				showPopUpDialog(tenure, tenureToOwnerDriver);
				break;
			case R.id.existingPolicyExpiryDate:
				calender = Calendar.getInstance();
				mYear = calender.get(Calendar.YEAR);
				mMonth = calender.get(Calendar.MONTH);
				mDay = calender.get(Calendar.DAY_OF_MONTH);

				if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
					datePickerDialog = new FixedDatePickerDialog(themedContext,
							new ExpiryDateListener(), mYear, mMonth, mDay);
				}else{
					datePickerDialog = new DatePickerDialog(context,R.style.dob_DatePicker,
							new ExpiryDateListener(), mYear, mMonth, mDay);
				}
				// Expiry date: a new policy gets the same single-day bound as the registration
				// picker; otherwise any date up to 60 days ahead is allowed.
				Calendar maxDate2 = Calendar.getInstance();
				if (businesTypeSpinner.getSelectedItem().toString()
						.equalsIgnoreCase("Buy new policy")) {
					maxDate2.add(Calendar.HOUR, -1);
					datePickerDialog.getDatePicker().setMinDate(maxDate2.getTimeInMillis());
					datePickerDialog.getDatePicker().setMaxDate(maxDate2.getTimeInMillis());
				} else {
					maxDate2.add(Calendar.DATE, +60);
					datePickerDialog.getDatePicker().setMaxDate(
							maxDate2.getTimeInMillis());

				}
				datePickerDialog.show();
				break;
			case R.id.txtCalculatePremium:
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				extenalLPGValue.clearFocus();
				// Declining PA owner-driver cover requires a reason box; the two choices are
				// copied to motorPremiumRates before validation.
				if(txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("no")){
					if(!checkAlreadyInsured.isChecked() && !checkNotValidLicense.isChecked()){
						AppHelper.showCustomDialog(context,"","Select at least 1 check box in case you have selected PA to Owner Driver to NO");
						return;
					}
					motorPremiumRates.setCheckAlreadyInsured(checkAlreadyInsured.isChecked());
					motorPremiumRates.setCheckNotValidLicense(checkNotValidLicense.isChecked());
				}else{
					motorPremiumRates.setCheckAlreadyInsured(false);
					motorPremiumRates.setCheckNotValidLicense(false);
				}
				// Short-circuit order: the sum insured checks run only when required fields pass,
				// and the IDV check only when both pass, so later checks show nothing after an
				// earlier failure.
				if (validateFields() && validateSumInsured() && validateIDV()) {
					// A comparison of OD end with TP end below zero stops the request with the
					// expired TP message.
					int date_check_result = DateUtils.compareDates(odEndDate.getText().toString(),tpEndDate.getText().toString(), "dd/MM/yyyy","dd/MM/yyyy");
					if(date_check_result < 0){
						AppHelper.showCustomDialog(context, "Error", "TP End Date should not be expired");
						return;
					}
				} else {
					return;
				}

				if (AppHelper.isNetworkAvailable(context)) {
					// A new policy with a reference code and an existing vehicle page first asks
					// whether to clear customer details; other cases start the calculation
					// directly.
					if (businesTypeSpinner.getSelectedItem().toString()
							.equalsIgnoreCase("Buy new policy")
							&& !referenceCode.getText().toString().isEmpty()) {
						if (vehicleDialog != null) {
							clearValueAlert();
						} else {
							new PremiumCalculationTask().execute();
						}
					} else {
						new PremiumCalculationTask().execute();
					}
				} else {
					AppHelper.showCustomDialog(context, "Error","Please check your network connection.");
				}
				break;
			case R.id.shareButton:
				sendQuoteDialog();
				break;
			// The add-on fetch needs required fields and a valid IDV but not the sum insured
			// checks. clearPremiumCalculationValue and break run whether or not validation passed.
			case R.id.addOnCoverTitleCollapisble:
				StrictMode.ThreadPolicy apiCallpolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(apiCallpolicy);
				if (validateFields() && validateIDV()) {
					resetCheckBoxes();
					if (AppHelper.isNetworkAvailable(context)) {
						new AddOnCoverFetchTask().execute();
					} else {
						AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
					}				}
					clearPremiumCalculationValue();
					break;
			// With storage permission, or on API 33 and above regardless, MotorValtaDor builds the
			// document from the three models; below 33 without permission nothing happens.
			case R.id.view_pdf:
				if (AppHelper.checkStoragePermissions(getActivity())) {
					 new MotorValtaDor(context, motorPremiumRates, premiumCalculation, premiumCalculationResponse, true,
							referenceCode.getText().toString(),strPolicyType,sPolicyTenure);
				} else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					new MotorValtaDor(context, motorPremiumRates, premiumCalculation, premiumCalculationResponse, true,
							referenceCode.getText().toString(),strPolicyType,sPolicyTenure);
				}
				break;
		}
	}
	
	/**
	 * Displays the chosen registration date
	 */
	class RegistrationDateListener implements DatePickerDialog.OnDateSetListener {
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Day and month are not zero-padded, unlike the other listeners: day 5 of month index
			// 2 gives "5/3/" followed by the year. The new text fires AddOnCoverTextWatcher, which
			// may start getIDV.
			txtRegistrationDate.setText(new StringBuilder().append(dayOfMonth)
					.append("/").append(monthOfYear + 1).append("/")
					.append(year));
		}
	}
    /**
     * Creates the three models, binds widgets, fills the spinners and registers listeners. Order
     * matters: populateDataView registers this fragment as listener, and the later
     * setOnItemSelectedListener calls replace it for the tenure, claim, last-year and
     * previous-policy spinners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_two_wheelar, container, false);
        context = getActivity();
        // Token preferences; calculatePremium and calculateLoadingDiscount read the token from
        // here.
        sharedPref = getActivity().getSharedPreferences("tokendetails", Context.MODE_PRIVATE);

        // themedContext exists only on SDK 24, matching the version checks in the pickers.
        if (Build.VERSION.SDK_INT == 24) {
            themedContext = new ContextThemeWrapper(getContext(), android.R.style.Theme_Holo_Light_Dialog);
        }
        // Resets the other segments' back-press counters; the two-wheeler counter is left as it
        // is.
        MainActivity.backPressCounPublicCarrying = 0;
        MainActivity.backPressCountMiscD = 0;
        MainActivity.backPressCountGoodsCarrying = 0;
        //initialize database
        mDbHelper = new DataBaseAdapter(context);
        // createDatabase runs before open so the database exists; the helper is closed again at
        // the end of this method.
        mDbHelper.createDatabase();
        mDbHelper.open();

        dialogListing = new ProgressDialog(context);
        dialogListing.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialogListing.setMessage("Loading. Please wait...");
        dialogListing.setIndeterminate(true);
        dialogListing.setCanceledOnTouchOutside(false);
        ncbList = getResources().getStringArray(R.array.ncbpercentageArray);

        motorPremiumRates = new MotorPremiumRates();
        premiumCalculation = new PremiumCalculation();
        premiumCalculationResponse = new PremiumCalculationResponse();

        //Hardcoded vehicle Type value
        motorPremiumRates.setVehicleType("Two Wheeler");

        scrollview = (ScrollView) rootView.findViewById(R.id.scroll_view);
        // The business type spinner is bound to R.id.customerSpinner and the customer type spinner
        // to R.id.businessSpinner; the populateDataView calls below follow the field names.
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
        // The city field opens its search through onTouch rather than a click listener.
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

        // The IDV seek bar stays disabled until variant data has loaded.
        idvSeekbar = (SeekBar) rootView.findViewById(R.id.idvSeekbar);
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

        // Model and variant stay disabled until a make, then a model, is picked in the search
        // dialog.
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
        // Expiry text changes start getIDV through ExistingPolicyExpiryDateWatcher.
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
        // Derived end dates cannot be typed or tapped; the start date listeners fill them.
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
        // Switching policy type clears the form, unticks the owner-driver reason boxes and
        // replaces all three models, so earlier picks must be made again. Comprehensive re-enables
        // the business type at its hint; SOD fixes it to renewal and disables it, then sets up the
        // previous-policy rows from the current answer.
        rg_pptype.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                ResetFields();
                onClearOptionSelected();
                layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
                checkNotValidLicense.setChecked(false);
                checkAlreadyInsured.setChecked(false);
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
                    // Comprehensive uses the previous policy types Comprehensive and SAOD, with
                    // the third entry as hint.
                    populateDataCommon(previousPolicySpinner, new String[]{"Comprehensive", "SAOD", "Choose Previous policy type"});
                    lastyearpolicySpinner.setSelection(2);//Choose Previous Year Type

                    businesTypeSpinner.setSelection(businesTypeSpinner.getAdapter().getCount());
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
                    // SOD uses different previous policy words, which the OD and TP listeners
                    // compare against.
                    populateDataCommon(previousPolicySpinner, new String[]{"1+5 Bundle Policy", "SAOD policy", "Choose Previous policy type"});
                    ll_lastyearpolicy.setVisibility(View.VISIBLE);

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

                    // The answer tested is whatever lastyearpolicySpinner held before the switch.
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
        // Active TP start opens only when the previous-policy answer is not Yes.
        activeTPStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // TP start is editable only for SOD renewals without a previous policy or with a previous
        // SAOD policy, and for Comprehensive renewals with a previous SAOD policy; other cases
        // take the TP dates from the OD pick.
        tpStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // populateDataView registers this fragment as the listener; the tenure, claim and
        // last-year spinners get their own listeners below, which replace it.
        populateDataView(businesTypeSpinner, "Buy new policy", "Renew existing policy", "Choose Business Type");
        populateDataView(custTypeSpinner, "Individual", "Corporate", "Choose Customer Type");

        populateDataView(claimOnLastYearPolicySpinner, "Yes", "No", "Claim On last year policy");
        populateDataView(claimOnLastYearPolicySpinner, "Yes", "No", "Claim On last year policy");

        populateDataView(lastyearpolicySpinner, "Yes", "No", "Do you have previous year policy?");
        populateDataView(claimSpinner, "Yes", "No", "Do you have Claims in previous year policy?");

        // populateDataCommon registers no listener; the anonymous listener below handles this
        // spinner.
        populateDataCommon(previousPolicySpinner, new String[]{"Comprehensive", "SAOD", "Choose Previous policy type"});
        populateDataView(tenureSpinner, "1 year", "5 year", "Choose Tenure");

        // Any tenure other than "5 year", including the hint, selects single year.
        tenureSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String tenure = tenureSpinner.getSelectedItem().toString();
                ResetFields();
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

        // A claim hides and empties the SOD NCB field; No or the hint shows it.
        claimSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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


        // Mirrors viewPreviousYearPolicyField and also records the answer in motorPremiumRates. It
        // sets the seek bar to 50, which recomputes the IDV field when the bar was elsewhere.
        lastyearpolicySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> view, android.view.View arg1, int arg2, long arg3) {
                Log.i(TAG, "lastyearpolicySpinner called " + view.getSelectedItem().toString());
                ll_policy_type.setVisibility(View.GONE);
                String selected = lastyearpolicySpinner.getSelectedItem().toString();
                motorPremiumRates.setLastYearPolicyFlag(selected);
                idvSeekbar.setProgress(50);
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
                        // Non-SOD quotes without a previous policy use today as the renewal date.
                        currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                    }

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Any selection clears the previous, active TP, OD and TP dates; positions 0 and 1 show
        // the OD and TP rows, and the hint at 2 leaves the rows as they are.
        previousPolicySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int i, long lng) {

                Log.d("previousPolicySpinner", "position: " + i);
                Log.d("previousPolicySpinner", "item: " + adapter.getSelectedItem());
                ((TextView) adapter.getChildAt(0)).setTextColor(Color.BLACK);
                previousStartDate.setText("");
                previousEndDate.setText("");
                activeTPStartDate.setText("");
                activeTPEndDate.setText("");
                odStartDate.setText("");
                odEndDate.setText("");
                tpStartDate.setText("");
                tpEndDate.setText("");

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
                ll_lastyearpolicy.setVisibility(View.GONE);
            }
        });


        // Default span of -10 to 10 percent with the bar centred; updateIDVView replaces start and
        // end with the server range.
        start = -10;
        end = 10;
        start_pos = 5;
        discrete = 5;

        idvSeekbar.setOnSeekBarChangeListener(new IdvSeekBarListener());
        txtRegistrationDate.addTextChangedListener(new AddOnCoverTextWatcher());
        referenceCode.addTextChangedListener(new LoadingDiscountTextWatcher());
        nonElectricalAccessories.addTextChangedListener(new AccessoriesValueWatcher());
        electricalAccessories.addTextChangedListener(new AccessoriesValueWatcher());
        extenalLPGValue.addTextChangedListener(new AccessoriesValueWatcher());

        txtIdvPercentage.addTextChangedListener(new AddOnResetTextWatcher());
        // Range checks run one second after focus leaves, through a Handler on the UI thread.
        nonElectricalAccessories.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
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
        // The database is closed here; later queries from search dialogs go through the same
        // mDbHelper instance.
        mDbHelper.close();
        // Add-on boxes start hidden; the registration date watcher shows them.
        hideCheckBoxes();
        // Allows network calls on the main thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        dialog = new ProgressDialog(context);

        return rootView;
    }
    /**
     * Handles the spinners still using this fragment as listener: business type, customer type and
     * the claim question. Each selection first collapses the add-on list and darkens the shown
     * text.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {

        expandCollapseAddOnCoverView();

        ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);

        if (parent.equals(businesTypeSpinner)) {

            Log.d("AdapterView", "businessTypeSpinner" + businesTypeSpinner.getSelectedItem().toString());

            showPAtoOwnerDriverLayout();

            // Renewal forces single-year tenure and clears the registration date so it is picked
            // again under the renewal limits; SOD keeps the claim and expiry rows hidden.
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                rolloverAdditionalContentLayout.setVisibility(LinearLayout.VISIBLE);
                ll_lastyearpolicy.setVisibility(View.VISIBLE);
                ll_tenure.setVisibility(LinearLayout.GONE);
                tenureSpinner.setSelection(0);
                sNewPolicyTenure = "Single Year";
                sPolicyTenure = "Single Year";
                sPeriod = "1";

                if(strPolicyType.equalsIgnoreCase("SOD")) {
                    claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                    labelCurrentRenewalDate.setVisibility(LinearLayout.GONE);
                    labelExistingPolicyDate.setVisibility(LinearLayout.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    existingPolicyExpiryDate.setVisibility(View.GONE);
                    currentRenewalDate.setVisibility(View.GONE);
                }
                else
                    {
                    claimOnLastYearPolicySpinner.setVisibility(View.VISIBLE);
                    labelCurrentRenewalDate.setVisibility(LinearLayout.GONE);
                    labelExistingPolicyDate.setVisibility(LinearLayout.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.VISIBLE);
                    existingPolicyExpiryDate.setVisibility(View.GONE);
                    currentRenewalDate.setVisibility(View.GONE);
                }
                txtRegistrationDate.setText("");
            } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                ll_lastyearpolicy.setVisibility(View.GONE);
                ll_pyptype.setVisibility(View.GONE);
                rolloverAdditionalContentLayout.setVisibility(LinearLayout.GONE);
                ll_claim_on_last_year_policy.setVisibility(View.GONE);
                claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                txtNCB.setVisibility(View.GONE);
                ll_od.setVisibility(View.GONE);
                ll_tp.setVisibility(View.GONE);
                existingPolicyExpiryDate.setVisibility(View.GONE);
                currentRenewalDate.setVisibility(View.GONE);
                labelCurrentRenewalDate.setVisibility(LinearLayout.GONE);
                labelExistingPolicyDate.setVisibility(LinearLayout.GONE);
                labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
                txtRegistrationDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                ll_tenure.setVisibility(LinearLayout.GONE);
                tenureSpinner.setSelection(0);
            } else {
                rolloverAdditionalContentLayout.setVisibility(LinearLayout.GONE);
                claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                ll_claim_on_last_year_policy.setVisibility(View.GONE);
                txtNCB.setVisibility(View.GONE);
                existingPolicyExpiryDate.setVisibility(View.GONE);
                currentRenewalDate.setVisibility(View.GONE);
                labelCurrentRenewalDate.setVisibility(View.GONE);
                labelExistingPolicyDate.setVisibility(View.GONE);
                labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
                ll_tenure.setVisibility(LinearLayout.GONE);
                tenureSpinner.setSelection(0);
            }

        }
        // Customer type sets the default paid-driver amount: "0" for individuals and "100000" for
        // corporates.
        if (parent.equals(custTypeSpinner)) {
            showPAtoOwnerDriverLayout();
            if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
                txtSelectPaidDriver.setText("0");
            } else if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {
                txtSelectPaidDriver.setText("100000");
            }
        }

        // Answering No to the claim question shows the NCB field; any other answer clears and
        // hides it.
        if (parent.equals(claimOnLastYearPolicySpinner)) {

            clearPremiumCalculationValue();

            if (claimOnLastYearPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("No")) {
                txtNCB.setVisibility(View.VISIBLE);
                labelNCBPercentage.setVisibility(View.VISIBLE);

            } else {
                txtNCB.setText("");
                txtNCB.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset){
            onClearOptionSelected();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        mDbHelper.close();
        super.onPause();

    }

    /**
     * Receives GetLatestVersion replies and branches on REQUEST. An empty reply shows a toast,
     * dismisses the progress dialog passed in and opens the segment menu.
     */
    @Override
    public void onPostExecute(String result, ProgressDialog dialog) {

        if (result.isEmpty()) {
            Toast.makeText(context, "Poor Internet Connection, Please Try Again !!!", Toast.LENGTH_LONG).show();
            Log.d("HttpResponse", "Response None");
            dialog.dismiss();
            selectSegment();

        } else {
            if (REQUEST.equals(GENERATE_QUOTE)) {
                try {
                    JSONObject json = new JSONObject(result);

                    // The service reports success with ErrorText equal to the text "null".
                    if (!json.getString("ErrorText").equals("null")) {
                        AppHelper.showAlertDialog(context, json.getString("ErrorText"));
                        return;
                    }

                    // Stores the quote ids for the later create-policy call; the payment date is
                    // today in short-year form.
                    mCreatePolicyInfo = new CreatePolicyInfo();
                    mCreatePolicyInfo.setGCCustomerID(json.getString("CustomerID"));
                    mCreatePolicyInfo.setPremiumAmount(json.getString("TotalPremium"));
                    mCreatePolicyInfo.setQuotationNumber(json.getString("QuotationNumber"));
                    mCreatePolicyInfo.setPolicyID(json.getString("PolicyID"));
                    mCreatePolicyInfo.setPaymentSource("LGI-PAYU");
                    mCreatePolicyInfo.setPaymentDate(DateUtils.todayShortYear());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (REQUEST.equals(CREATE_POLICY)) {
                try {
                    JSONObject json = new JSONObject(result);

                    if (!json.getString("ErrorText").equals("null")) {
                        AppHelper.showAlertDialog(context, json.getString("ErrorText"));
                        Log.d("FQResponse", "Error: " + json.getString("ErrorText"));
                        return;
                    }
                    // A created policy drops the cached dialogs, then asks for the schedule with a
                    // URL whose query holds the customer id and policy number.
                    customerDialog = null;
                    vehicleDialog = null;

                    Log.i("FQResponse", "Success: Clear Customer and Vehicle Dialogs");

                    mCreatePolicyInfo.setPolicyNumber(json.getString("PolicyNumber"));

                    if (!jsonPolicySchdule().isEmpty()) {
                        REQUEST = POLICY_SCHEDULE;
                        String[] jsonUrl = {"https://api.motorinsurer.example/Motor/API/IMDTPService/GETPolicySchedule?strCustomerGcId=" + mCreatePolicyInfo.getGCCustomerID() + "&strPolicyNumber=" + mCreatePolicyInfo.getPolicyNumber() + "&strProductType=3151"};
                        new GetLatestVersion(context, POLICY_SCHEDULE, this).execute(jsonUrl);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (REQUEST.equals(POLICY_SCHEDULE)) {
                try {
                    JSONObject json = new JSONObject(result);

                    if (!json.getString("ErrorText").equals("null")) {
                        AppHelper.showAlertDialog(context, json.getString("ErrorText"));
                        Log.d("PolicyScheduleResponse", json.getString("ErrorText"));
                        return;
                    }

                    // The schedule arrives as Base64 text; decoding and writing failures are
                    // logged, and the success screen opens either way.
                    byte[] pdf = Base64.decode(json.getString("policyBytePDF"), Base64.DEFAULT);

                    createPDF(pdf, mCreatePolicyInfo.getPolicyNumber());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Intent pIntent = new Intent(context, PaymentStatusActivity.class);
                pIntent.putExtra("RESULT", "Success");
                pIntent.putExtra("CUSTOMER_NAME", mPaymentDetails.getCustomerFirstName());
                pIntent.putExtra("PREMIUM", mCreatePolicyInfo.getPremiumAmount());
                pIntent.putExtra("POLICY_NUMBER", mCreatePolicyInfo.getPolicyNumber());
                startActivity(pIntent);
            } else if (REQUEST.equals(CHECK_UPDATE)) {

                // Version strings must match exactly; any difference shows the non-cancelable
                // update prompt, while a match opens the segment menu.
                String currentVersion = getCurrentVersion();
                TwoWheelerFragment.latestVersion = result;
                Log.e("latestVersion",latestVersion);
                Log.e("currentVersion",currentVersion);
                if(!currentVersion.equals(latestVersion)){

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("A new version of app is available. To Continue using app please update new version.");
                    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final String appPackageName = context.getPackageName();
                            if (getActivity() == null) {
                                return;
                            }

                            try {
                                // The store's market URI is tried first, then a web page when no
                                // activity handles it.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Cancel finishes the activity and ends the process.
                                    getActivity().finish();
                                    System.exit(0);
                                }
                            });
                    builder.setCancelable(false);
                    builder.show();

                } else {
                    selectSegment();
                }

            } else if (REQUEST.equals(PAYMENT_STATUS)) {
                // A reply containing "true" anywhere counts as paid and starts the create-policy
                // call.
                if (result.contains("true")) {
                    if (!jsonPolicyRequest().isEmpty()) {
                        REQUEST = CREATE_POLICY;
                        String[] jsonUrl = {"https://policy-service.example/PRD/createPolicy/getPolicy.php"};
                        new GetLatestVersion(context, CREATE_POLICY, this).execute(jsonUrl);
                    }
                } else {
                    Intent pIntent = new Intent(context, PaymentStatusActivity.class);
                    pIntent.putExtra("RESULT", "Failure");
                    pIntent.putExtra("CUSTOMER_NAME", "");
                    pIntent.putExtra("PREMIUM", "");
                    pIntent.putExtra("POLICY_NUMBER", "");
                    startActivity(pIntent);
                }
            }else if (REQUEST.equalsIgnoreCase(POSTAL_CODE)){
                // The pin code reply is JSON inside a string element; the first array entry gives
                // state and district, and a JSON error leaves the hints.
                String JsonData = parseXMLForTag(result,"string");
                try {
                    JSONArray newjArray = new JSONArray(JsonData);
                    JSONObject newjsonObject = newjArray.getJSONObject(0);
                    String StateName = newjsonObject.getString("StateName");
                    String DistrictName = newjsonObject.getString("DistrictName");
                    if(DistrictName!= null){
                        txtCityName.setText(DistrictName);
                    }else
                        txtCityName.setHint(R.string.City);
                    if(StateName!= null){
                        txtState.setText(StateName);
                    }else
                        txtState.setHint(R.string.State);
                } catch (JSONException e) {
                    e.printStackTrace();
                    txtState.setHint(R.string.State);
                    txtCityName.setHint(R.string.City);
                }

                Log.d("Postal Code",result);

            } else if (REQUEST.equalsIgnoreCase(VEHICLE_DETAILS)){
                parseXMLForTag(result,"response");
                vd_status = parseXMLForTag(result, "status");
                vd_found_by = parseXMLForTag(result, "found_by");
                vd_description = parseXMLForTag(result, "description");
                vd_chasi_no = parseXMLForTag(result, "chasi_no");
                vd_eng_no = parseXMLForTag(result, "eng_no");
                vd_regn_dt = parseXMLForTag(result, "regn_dt");
                vd_vehicle_cd = parseXMLForTag(result, "vehicle_cd");
                vd_fla_model_desc = parseXMLForTag(result, "fla_model_desc");
                vd_fla_variant = parseXMLForTag(result, "fla_variant");
                vd_manu_yr = parseXMLForTag(result, "manu_yr");
                vd_fla_rto_geo = parseXMLForTag(result, "fla_rto_geo");
                // Any status other than "100" clears the registration parts, engine and chassis
                // numbers and customer prefill before the vehicle page opens.
                if (!vd_status.equalsIgnoreCase("100"))
                {
                    strreg1 ="";
                    strreg2="";
                    strreg3 ="";
                    strreg4 ="";
                    vd_chasi_no ="";
                    vd_eng_no="";
                    strname="";
                    strpc="";
                    straddress1="";
                    straddress2="";
                    straddress3="";
                    strsalutation="";
                }

                showVehiclePage();

                Log.e("VEHICLE_DETAILS", vd_chasi_no + "\n" + vd_eng_no);

                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
            }

        }
    }

    /**
     * Installs a back-key handler on the fragment view. The first press replaces the fragment with
     * a fresh instance and counts it in MainActivity.backPressTwoWheeler; later presses end the
     * process. onCreateView does not reset this counter.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (getView() == null) {
            return;
        }

        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener

                    if (MainActivity.backPressTwoWheeler < 1) {
                        ++MainActivity.backPressTwoWheeler;
                        TwoWheelerFragment fragment2 = new TwoWheelerFragment();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.content_frame, fragment2).commit();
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
     * Runs for each touch event the city field receives and returns false, so the event continues
     * to the view.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.regCitySpinner:
                Cursor cursor = mDbHelper.readCityMaster("PrivateCar");
                showSearchDialog(getActivity(), cursor, "Choose Registration City", "TXT_RTO_LOCATION_CODE");
                ResetFields();
        }
        return false;
    }

    /**
     * Check box handler that clears the figures and hides the result block first, then applies
     * rules between boxes. The view passed in must be a CheckBox.
     */
    public void onViewClicked(View view) {
        premiumCalculationContentLayout.setVisibility(LinearLayout.GONE);
        premium_table_layout.setVisibility(LinearLayout.GONE);

        viewPDF.setVisibility(LinearLayout.GONE);
        txtIDV.setText("");
        txtOdPremium.setText("");
        txtAddOnCoverPremium.setText("");
        txtTotalLiabilityPremium.setText("");
        txtTotalPremium.setText("");


        boolean checked = ((CheckBox) view).isChecked();
        switch (view.getId()) {

            // check13 reveals the LCA plan picker; unticking hides it and clears the plan.
            case R.id.check13:
                if (checked) {
                    lca_plan_layout.setVisibility(View.VISIBLE);
                } else {
                    lca_plan_layout.setVisibility(View.GONE);
                    sp_lcaplan.setText("");
                }
                break;
            // Ticking check11 unticks and disables check10; unticking it enables check10 again.
            case R.id.check11:
                if (checked) {
                    check10.setChecked(false);
                    check10.setEnabled(false);
                } else {
                    check10.setEnabled(true);
                }
                break;
            case R.id.check7:
                setkeyLossInsured();
                break;
            // Net effect of ticking check4: check1 is unticked but left enabled, then the key loss
            // amount is set.
            case R.id.check4:
                if (checked) {
                    check1.setChecked(false);
                    check1.setEnabled(false);
                }
                check1.setEnabled(true);
                setkeyLossInsured();
                break;

            case R.id.check3:
                if (checked) {
                    check2.setChecked(false);
                    check2.setEnabled(false);
                } else {
                    check2.setEnabled(true);
                }
                break;
            // check5 unticks check1 to check4, check7 and check8, then re-enables them.
            case R.id.check5:
                if (checked) {
                    check1.setChecked(false);
                    check1.setEnabled(false);

                    check2.setChecked(false);
                    check2.setEnabled(false);

                    check3.setChecked(false);
                    check3.setEnabled(false);

                    check4.setChecked(false);
                    check4.setEnabled(false);

                    check7.setChecked(false);
                    check7.setEnabled(false);

                    check8.setChecked(false);
                    check8.setEnabled(false);
                }
                check1.setEnabled(true);
                check2.setEnabled(true);
                check3.setEnabled(true);
                check4.setEnabled(true);
                check7.setEnabled(true);
                check8.setEnabled(true);

                break;

            // New policy: the gap sum insured is the IDV rounded up by AppHelper.nextInteger, and
            // return skips the break.
            case R.id.check6:
                if (checked) {
                    if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                        double cur_value = Double.parseDouble(txtIdvPercentage.getText().toString());
                        int gapvalue1 = AppHelper.nextInteger(cur_value);
                        txtGapValueSumInsured.setText(""+gapvalue1);
                        premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
                        return;
                    } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                        // the IDV percentage is only read when the vehicle age falls in a covered range
                        double cur_value = 0.0;

                        if (years >= 0 && years <= 1) {
                            cur_value = Double.parseDouble(txtIdvPercentage.getText().toString());
                        } else if (this.years > 1 && this.years < 2) {
                            cur_value = Double.parseDouble(txtIdvPercentage.getText().toString());
                        }
                        // For a renewal, cur_value stays 0.0 unless the field was read. For
                        // example, years = 1.0 or 1.5 reads the field, while years = 2.0 leaves
                        // 0.0 before rounding.
                        int gapvalue = AppHelper.nextInteger(cur_value);
                        txtGapValueSumInsured.setText("" + gapvalue);
                        premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
                    } else {
                        gapValueLayout.setVisibility(View.GONE);
                        premiumCalculation.setGapValueSI("0");
                        return;
                    }
                } else {
                    gapValueLayout.setVisibility(View.GONE);
                    premiumCalculation.setGapValueSI("0");
                }
                break;
            default:
                break;
        }

    }


    /**
     * Adapter whose last item is a hint: getCount hides it from the list, and getView shows it as
     * hint text when that position is selected. With Yes, No and a hint, getCount is 2 and
     * setSelection(2) selects the hint.
     */
    class HintSpinnerAdapter extends ArrayAdapter<String> {

        HintSpinnerAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return super.getCount() - 1; // the last item is not displayed, it is used as hint
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            if (position == getCount()) {
                ((TextView) v.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView) v.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
            }

            return v;
        }
    }

    /**
     * Fills the date of birth as zero-padded dd/MM/yyyy; txtDateofBirth is assigned in
     * showPaymentPage, so the listener works only after that page exists.
     */
    class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int month = monthOfYear + 1;

            String formattedMonth = "" + month;
            String formattedDayOfMonth = "" + dayOfMonth;

            if (formattedMonth.length() < 2) {
                formattedMonth = "0" + month;
            }
            if (formattedDayOfMonth.length() < 2) {
                formattedDayOfMonth = "0" + dayOfMonth;
            }

            txtDateofBirth.setText(formattedDayOfMonth + "/" + formattedMonth + "/" + year);
        }
    }

    /**
     * Fills a hint spinner from an array whose last entry is the hint and selects the hint; unlike
     * populateDataView it registers no listener.
     */
    public void populateDataCommon(Spinner spinner, String[] Type) {
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.addAll(Type);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount()); //display hint
    }

    /**
     * Three-entry version that also registers this fragment as the selection listener.
     */
    public void populateDataView(Spinner spinner, String text1, String text2, String text3) {
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.add(text1);
        dataAdapter.add(text2);
        dataAdapter.add(text3);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount()); //display hint
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Five-entry version, with the fifth entry as hint.
     */
    public void populateDataforPreviousPolicyView(Spinner spinner, String text1, String text2, String text3, String text4, String text5) {
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.add(text1);
        dataAdapter.add(text2);
        dataAdapter.add(text3);
        dataAdapter.add(text4);
        dataAdapter.add(text5);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount()); //display hint
        spinner.setOnItemSelectedListener(this);
    }

    /**
     * Linear search of name_val for the first map holding the key, giving -1 when none does.
     * name_val is null before the first rate reply, and callers pass the index straight to get, so
     * the key must be present.
     */
    public int return_pos(String STRING) {
        for (int k = 0; k < name_val.size(); k++) {
            HashMap<String, String> hm = name_val.get(k);
            if (hm.containsKey(STRING)) {
                return k;
            }
        }
        return -1;
    }


    /**
     * Individuals default to PA owner-driver Yes, with tenure 5 and editable for a new policy, 1
     * and fixed otherwise; corporates only hide the section and keep its text.
     */
    public void showPAtoOwnerDriverLayout() {
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
            txtSelectOwnerDriver.setText("Yes");
            layoutPAOwnerDriver.setVisibility(View.VISIBLE);
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                tenureToOwnerDriver.setText("5");
                tenureToOwnerDriver.setEnabled(true);
            } else {
                tenureToOwnerDriver.setText("1");
                tenureToOwnerDriver.setEnabled(false);

            }

        } else {
            layoutPAOwnerDriver.setVisibility(View.GONE);
        }

    }




    /**
     * Builds the customer page once and reshows it afterwards with the values left in it. Prefill
     * comes from the str fields, and a six-digit pin code starts a postal lookup at once. Pay
     * validates the form, stores it in mPaymentDetails and starts the GENERATE_QUOTE request.
     */
    public void showPaymentPage() {
        if (customerDialog == null) {
            customerDialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);

            customerDialog.setContentView(R.layout.paymentdetails_layout);
            customerDialog.setTitle("Payment");
            customerDialog.show();
            Button payNow = (Button) customerDialog.findViewById(R.id.btnPay);
            ImageView img_customer_back = (ImageView) customerDialog.findViewById(R.id.img_customer_back);
            TextView header_text = (TextView) customerDialog.findViewById(R.id.header_text);
            final TextView initialsValue = (TextView) customerDialog.findViewById(R.id.txtCustomerInitials);
            final EditText firstName = (EditText) customerDialog.findViewById(R.id.txtCustomerFirstName);
            final EditText lastName = (EditText) customerDialog.findViewById(R.id.txtCustomerLastName);
            final EditText email = (EditText) customerDialog.findViewById(R.id.txtCustomerEmail);
            final EditText mobile = (EditText) customerDialog.findViewById(R.id.txtCustomerMobile);
            final RadioButton btnMale = (RadioButton) customerDialog.findViewById(R.id.btnMale);
            final RadioButton btnFemale = (RadioButton) customerDialog.findViewById(R.id.btnFemale);
            txtDateofBirth = (TextView) customerDialog.findViewById(R.id.txtDateofBirth);

            final EditText address1 = (EditText) customerDialog.findViewById(R.id.txtAddress1);
            final EditText address2 = (EditText) customerDialog.findViewById(R.id.txtAddress2);
            final EditText address3 = (EditText) customerDialog.findViewById(R.id.txtAddress3);
            final EditText pinCode = (EditText) customerDialog.findViewById(R.id.txtPostalCode);

            txtCityName = (TextView) customerDialog.findViewById(R.id.txtCityName);
            txtState = (TextView) customerDialog.findViewById(R.id.txtState);
            final LinearLayout PanNoLayout = (LinearLayout) customerDialog.findViewById(R.id.layoutPanNumber);
            final LinearLayout GstNoLayout = (LinearLayout) customerDialog.findViewById(R.id.layoutGstnNumber);
            final LinearLayout NomineeLayout = (LinearLayout) customerDialog.findViewById(R.id.ll_nominee);

            final EditText txtPanNo = (EditText) customerDialog.findViewById(R.id.txtCustomerPan);
            final EditText txtGstNo = (EditText) customerDialog.findViewById(R.id.txtCustomerGst);

            final EditText txtNomineeFirstName = (EditText) customerDialog.findViewById(R.id.txtNomineeFName);
            final EditText txtNomineeLastName = (EditText) customerDialog.findViewById(R.id.txtNomineeLName);
            final TextView txtNomineeRelation = (TextView) customerDialog.findViewById(R.id.txtNomineeRelation);
            final EditText txtAppointeeFirstName = (EditText) customerDialog.findViewById(R.id.txtAppointeeFName);
            final EditText txtAppointeeLastName = (EditText) customerDialog.findViewById(R.id.txtAppointeeLName);
            final TextView txtAppointeeRelation = (TextView) customerDialog.findViewById(R.id.txtAppointeeRelation);
            address1.setText(straddress1);
            address2.setText(straddress2);
            address3.setText(straddress3);
            pinCode.setText(strpc);
            initialsValue.setText(strsalutation);
            // strname is split at its last space; a name without a space makes lastIndexOf return
            // -1 and substring throw.
            if (strname.length() > 0) {
                int lastSpaceIndex = strname.lastIndexOf(" ");
                String firstNameValue = strname.substring(0, lastSpaceIndex);
                String lastNameValue = strname.substring(lastSpaceIndex + 1, strname.length());
                firstName.setText(firstNameValue);
                lastName.setText(lastNameValue);
                Log.e("FirstName", firstNameValue);
                Log.e("LastName", lastNameValue);
            }

            if (pinCode.getText().toString().length() == 6) {
                // REQUEST is set before execute so the reply reaches the POSTAL_CODE branch, which
                // fills txtCityName and txtState.
                REQUEST = POSTAL_CODE;
                new GetLatestVersion(context, POSTAL_CODE, this)
                        .execute("http://" + ApplicationConstants.APP_SERVER_HOST + "/HBWs_IMDPortal/Service.svc/ws_GetPinCode/" + pinCode.getText().toString());
                hideKeyboardFrom(customerDialog);
            }

            final String[] relations = {"Mother", "Father", "Daughter", "Son", "Sister", "Spouse",
                    "Brother", "Aunt", "Uncle", "Niece", "Nephew"};
            txtAppointeeRelation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    showPopUpDialog(relations, txtAppointeeRelation);
                }
            });
            txtNomineeRelation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    showPopUpDialog(relations, txtNomineeRelation);
                }
            });

            // Every edit that leaves six characters starts another lookup.
            pinCode.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (pinCode.getText().toString().length() == 6) {
                        REQUEST = POSTAL_CODE;
                        new GetLatestVersion(context, POSTAL_CODE, TwoWheelerFragment.this)
                                .execute("http://" + ApplicationConstants.APP_SERVER_HOST + "/HBWs_IMDPortal/Service.svc/ws_GetPinCode/" + pinCode.getText().toString());
                        hideKeyboardFrom(customerDialog);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            txtPanNo.setError(null);
            txtGstNo.setError(null);
            final String[] salutation = {"MR", "MRS", "MISS", "DR"};
            // This database stays open for the state and city lists picked from the page.
            final DataBaseAdapterMotorPI dbAdapter = new DataBaseAdapterMotorPI(context);
            dbAdapter.createDatabase();
            dbAdapter.open();
            img_customer_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customerDialog.hide();
                }
            });
            // contains("C") is true for "Corporate" and also for the hint "Choose Customer Type",
            // so both get the company fields.
            if (custTypeSpinner.getSelectedItem().toString().contains("C")) {
                PanNoLayout.setVisibility(View.VISIBLE);
                GstNoLayout.setVisibility(View.VISIBLE);
                lastName.setVisibility(View.GONE);
                initialsValue.setVisibility(View.GONE);
                NomineeLayout.setVisibility(View.GONE);
                firstName.setHint(R.string.CompanyName);
                header_text.setText(getString(R.string.company_details));
            } else {
                PanNoLayout.setVisibility(View.GONE);
                GstNoLayout.setVisibility(View.GONE);
                lastName.setVisibility(View.VISIBLE);
                initialsValue.setVisibility(View.VISIBLE);
                NomineeLayout.setVisibility(View.VISIBLE);
                firstName.setHint(R.string.CustomerFirstName);
                header_text.setText(getString(R.string.customer_details));
            }
            final RadioButton YesRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnNomineYes);
            final RadioButton NoRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnNomineeNo);
            final LinearLayout nomineeLayout = (LinearLayout) customerDialog.findViewById(R.id.layoutNomineeDetails);
            // The Yes and No buttons are kept exclusive by unticking each other by hand.
            YesRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {


                    if (!nomineeLayout.isShown()) {
                        nomineeLayout.setVisibility(View.VISIBLE);
                    }

                    NoRadioButton.setChecked(false);
                }
            });
            NoRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (nomineeLayout.isShown()) {
                        nomineeLayout.setVisibility(View.GONE);
                    }
                    YesRadioButton.setChecked(false);
                }
            });


            final RadioButton MinorYesRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnMinorYes);
            final RadioButton MinorNoRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnMinorNo);
            final LinearLayout minorLayout = (LinearLayout) customerDialog.findViewById(R.id.ll_isMinor);
            MinorYesRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (!minorLayout.isShown()) {
                        minorLayout.setVisibility(View.VISIBLE);
                    }

                    MinorNoRadioButton.setChecked(false);
                }

            });
            MinorNoRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (minorLayout.isShown()) {
                        minorLayout.setVisibility(View.GONE);
                    }
                    MinorYesRadioButton.setChecked(false);
                }

            });

            initialsValue.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    showPopUpDialog(salutation, initialsValue);
                }
            });
            btnMale.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnFemale.setChecked(false);
                }
            });
            btnFemale.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnMale.setChecked(false);
                }
            });

            txtCityName.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String strState = txtState.getText().toString();

                    if (!txtState.getText().toString().isEmpty()) {

                        showSearchDialog(context, dbAdapter.getCity(txtState.getText().toString()),
                                "City", "cityName");
                    } else {
                        Toast.makeText(context, "Please Select the State First", Toast.LENGTH_LONG)
                                .show();
                    }

                }
            });

            txtState.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showSearchDialog(context, dbAdapter.getState(), "State", "stateName");
                }
            });

            txtDateofBirth.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    int yearS = c.get(Calendar.YEAR);
                    int monthS = c.get(Calendar.MONTH);
                    int dayS = c.get(Calendar.DAY_OF_MONTH);
                    // SDK 24 uses FixedDatePickerDialog with themedContext, as the other pickers
                    // do.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {


                        datePickerDialog = new FixedDatePickerDialog(themedContext, new DateOfBirthListener(), yearS, monthS,
                                dayS);


                    } else {
                        datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new DateOfBirthListener(), yearS, monthS,
                                dayS);

                    }


                    Calendar calenderInstanceMax = Calendar.getInstance();
                    //Removed 18 years for minimum age requirement
                    calenderInstanceMax.add(Calendar.YEAR, -18);

                    Calendar calenderInstanceMin = Calendar.getInstance();
                    calenderInstanceMin.add(Calendar.YEAR, -70);
                    // limit selectable birth dates to ages 18 to 70
                    datePickerDialog.getDatePicker().setMinDate(calenderInstanceMin.getTimeInMillis());
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.getDatePicker().setMaxDate(calenderInstanceMax.getTimeInMillis());
                    datePickerDialog.show();

                }
            });

            payNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Corporate customers also need a PAN and a GST number of at least 15
                    // characters. Nominee and minor details are required only when their Yes
                    // button is ticked, and the first error stops the handler.
                    if (validateCustomerInfo(initialsValue, firstName, lastName, email, mobile, pinCode, txtDateofBirth, address1, address2, address3)) {

                        if (custTypeSpinner.getSelectedItem().toString().contains("C")) {
                            if (txtPanNo.getText().toString().isEmpty()) {
                                txtPanNo.setError("Please enter valid Pan No.");
                                return;
                            }
                            if (txtGstNo.getText().toString().isEmpty()) {
                                txtGstNo.setError("Please enter valid GST No");
                                return;
                            } else if (txtGstNo.length() < 15) {
                                txtGstNo.setError("Please enter valid GST No");
                                return;
                            }
                        }

                        if (YesRadioButton.isChecked()) {
                            mPaymentDetails.setIsNominee("yes");
                            if (txtNomineeFirstName.getText().toString().length() == 0) {
                                txtNomineeFirstName.setError("Please enter First name");
                                return;
                            } else {
                                mPaymentDetails.setNomineeFname(txtNomineeFirstName.getText().toString());
                            }

                            if (txtNomineeLastName.getText().toString().length() == 0) {
                                txtNomineeLastName.setError("Please enter Last name");
                                return;
                            } else {
                                mPaymentDetails.setNomineeLname(txtNomineeLastName.getText().toString());
                            }

                            if (txtNomineeRelation.getText().toString().length() == 0) {
                                txtNomineeRelation.setError("Please enter Relationship");
                                return;
                            } else {
                                mPaymentDetails.setNomineeRelation(txtNomineeRelation.getText().toString());
                            }
                        } else {
                            mPaymentDetails.setIsNominee("no");
                        }
                        if (MinorYesRadioButton.isChecked()) {
                            mPaymentDetails.setIsMinor("yes");

                            if (txtAppointeeFirstName.getText().toString().length() == 0) {
                                txtAppointeeFirstName.setError("Please enter Appointee First name");
                                return;
                            } else {
                                mPaymentDetails.setAppointeeFname(txtAppointeeFirstName.getText().toString());
                            }

                            if (txtAppointeeLastName.getText().toString().length() == 0) {
                                txtAppointeeLastName.setError("Please enter Appointee Last name");
                                return;
                            } else {
                                mPaymentDetails.setAppointeeLname(txtAppointeeLastName.getText().toString());
                            }
                            if (txtAppointeeRelation.getText().toString().length() == 0) {
                                txtAppointeeRelation.setError("Please enter Appointee Relation");
                                return;
                            } else {
                                mPaymentDetails.setAppointeeRelation(txtAppointeeRelation.getText().toString());
                            }
                        } else {
                            mPaymentDetails.setIsMinor("no");
                        }
                        mPaymentDetails.setCustomerInitials(initialsValue.getText().toString());
                        mPaymentDetails.setCustomerFirstName(firstName.getText().toString());
                        mPaymentDetails.setCustomerLastName(lastName.getText().toString());
                        mPaymentDetails.setDateofBirth(txtDateofBirth.getText().toString());
                        mPaymentDetails.setCustomerEmail(email.getText().toString());
                        mPaymentDetails.setCustomerMobile(mobile.getText().toString());
                        mPaymentDetails.setAddress(address1.getText().toString() + " " + address2.getText().toString() + " " + address3.getText().toString());
                        mPaymentDetails.setCityName(txtCityName.getText().toString());
                        mPaymentDetails.setState(txtState.getText().toString());
                        mPaymentDetails.setPostalCode(pinCode.getText().toString());


                        mPaymentDetails.setPanNo(txtPanNo.getText().toString());
                        mPaymentDetails.setGstNo(txtGstNo.getText().toString());
                        // Gender is Female unless Male is ticked, including when neither is.
                        if (btnMale.isChecked()) {
                            mPaymentDetails.setGender("Male");
                        } else {
                            mPaymentDetails.setGender("Female");
                        }

                        // The JSON is only checked for emptiness; REQUEST is set so the reply is
                        // read as a quote.
                        if (!jsonQuoteRequest().isEmpty()) {
                            REQUEST = GENERATE_QUOTE;
                            new GetLatestVersion(context, GENERATE_QUOTE, TwoWheelerFragment.this)
                                    .execute("https://quote-service.example/PRD/calculatePremium/calculatePremium.php");
                        }
                    }

                }
            });
        } else {
            customerDialog.show();
        }

    }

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
     * Fills a searchable list dialog from cursor. Rows for TXT_RTO_LOCATION_CODE become
     * RegCityModel items in a fresh registrationCityAdapter, and any other column adds its value
     * to a string adapter. A pick is routed by columnName to the matching field and model, and the
     * cursor is closed here.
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
        listView.setEmptyView(view);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1,arrayList);

        if (cursor.moveToFirst()){
            do {

                if(columnName.equalsIgnoreCase("TXT_RTO_LOCATION_CODE")){
                    // The row is read inside the runnable; runOnUiThread runs it at once when
                    // called on the UI thread, where onClick calls this, so it sees the current
                    // cursor row. Called from another thread it would run later, after the cursor
                    // had moved or closed.
                    final Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            {

                                String rtoLocationCode = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE"));
                                String regCityDesc = cursor.getString(cursor.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC"));
                                String regCityZone = cursor.getString(cursor.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
                                String regCityDistrict = cursor.getString(cursor.getColumnIndexOrThrow("TXT_CITYDISTRICT"));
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
        cursor.close();
        listView.setTextFilterEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                        // For cities, position refers to registrationCityAdapter, which holds the
                        // filtered rows, rather than to listView.getItemAtPosition.
                        if(registrationCityAdapter != null && position < registrationCityAdapter.getCount()){
                            RegCityModel regCityModel = registrationCityAdapter.getItem(position);
                            // The picked city sets the price group for later price lookups and the
                            // RTO, state and zone for requests; setting the seek bar to 50
                            // recomputes the IDV field when it was elsewhere.
                            priceGroup = regCityModel.getPriceGroup();

                            txtRegistrationCity.setText(regCityModel.getCityCode() + " " + regCityModel.getCityDesc() + " zone-" + regCityModel.getCityZone());
                            strCityCode = regCityModel.getCityCode();

                            Log.e("CITY_CODE",strCityCode);

                            motorPremiumRates.setRtoCode(regCityModel.getCityCode());
                            motorPremiumRates.setRtoName(regCityModel.getCityDesc());
                            motorPremiumRates.setState(regCityModel.getCityState());
                            premiumCalculation.setZone(regCityModel.getCityZone());
                            idvSeekbar.setProgress(50);
                        }

                        break;
                    case "MANUFACTURER":
                        String str3 = (String) listView.getItemAtPosition(position);
                        txtMake.setText(str3);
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

                        // A variant is refused without a price group, yet the model still records
                        // it below.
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
                dialog.dismiss();
            }
        });

        dialog.show();

        // dialogListing is cancelled only if it is showing, so callers that did not show it are
        // unaffected.
        if(dialogListing.isShowing()){
            dialogListing.cancel();
        }

    }

    /**
     * Shows the vehicle page, creating the dialog once but setting its content every time, so the
     * fields are reset and prefilled from strreg1 to strreg4 and the lookup's engine and chassis
     * numbers.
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
                // The first three parts move focus after two characters, the fourth after four.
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

        // Next validates in order: engine and chassis length, EIA number, financier name and type,
        // EIA PAN, registration parts, the two Yes or No choices and the EIA type. The first
        // failure returns; success stores everything in mPaymentDetails and opens the payment
        // page.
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
                        mPaymentDetails.setFinancierName(txtFinancierName.getText().toString());
                        mPaymentDetails.setFinancierType(txtFinancierType.getText().toString());
                    }

                    if(btnEIAYes.isChecked()){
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
                        mPaymentDetails.setIsFinancierDetails("yes");
                    }else{
                        mPaymentDetails.setFinancierType("");
                        mPaymentDetails.setFinancierName("");
                        mPaymentDetails.setIsFinancierDetails("no");
                    }

                    // A first registration part requires the other three; leaving all four empty
                    // is accepted, and the first part is then sent as "New".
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

                    // An EIA type is required even when EIA is No, because jsonQuoteRequest sends
                    // it as IsEIAPolicy.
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
     * Counterpart of slide_up using the slide-down animation.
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
     * Starts PolicyScheduleService with the request text, customer id and file path as extras.
     */
    public void startActionPolicySchedule(Context context, String param1, String customerID, String filePath) {
        Intent intent = new Intent(context, PolicyScheduleService.class);
        intent.setAction("mobile.quick.quote.action.POLICY_SCHEDULE");
        intent.putExtra("mobile.quick.quote.extra.Schedule_Request_Param", param1);
        intent.putExtra("mobile.quick.quote.extra.CustomerID", customerID);
        intent.putExtra("mobile.quick.quote.extra.URL", filePath);
        context.startService(intent);
    }

    public void startQRScanner(){
        QRScanner qrScanner = new QRScanner(getActivity());
        qrScanner.startScan();
    }

	/**
	 * This method parses the premium calculation response and updates the
	 * respective UI values
	 * 
	 * @param result
	 *            is the XML string valued
	 * @return if data return properly it send a true flag otherwise false and
	 *         return a false flag too
	 */
	public boolean updateViewPremiumUI(String result) throws NullPointerException {
		//user will find the "premiumCalculationResponse" tag
		String strFinalResult = parseXMLForTag(result, "premiumCalculationResponse");

		// strFinalResult is null when the reply lacks the element or cannot be parsed.
		if (strFinalResult == null) {
			AppHelper.showCustomDialog(context,
					"Server Error Please try again after sometime",
					"Parameters Not Found");
			clearPremiumCalculationValue();
			return false;
		}

		//The below code check if error occurs after sending the data to server
		String strError = parseXMLForTag(strFinalResult, "errorMessage");
		if (strError != null) {
			AppHelper.showCustomDialog(context, "Premium Calculation Error", strError);
			clearPremiumCalculationValue();
			return false;
		}

		//The below check's the status of the proposal calculation
		String trnStatusDecline = parseXMLForTag(strFinalResult, "trnStatusDecline");
		// A missing trnStatusDecline makes equalsIgnoreCase throw NullPointerException;
		// PremiumCalculationTask catches it as a RuntimeException and shows a toast. The same
		// holds for the numeric tags parsed below when absent.
		if (trnStatusDecline.equalsIgnoreCase("Y")) {
			AppHelper.showCustomDialog(context, "Premium Calculation Error",
					"This Transaction could not be completed. Please visit to our nearest branch.");
			return false;
		}
		// the below is check the status if Error tag return in result variable
		String errors = parseXMLForTag(strFinalResult, "errors");
		if (errors != null) {
			AppHelper.showCustomDialog(context, "Premium Calculation Error", errors);
			clearPremiumCalculationValue();
			return false;

		}

		// Total Premium Calculation
		String strTotalPremiumPayable = parseXMLForTag(strFinalResult, "totalPremiumPayable");

		// The premium text is set before the zero test, and only "0" and "0.0" count as zero.
		if (strTotalPremiumPayable != null) {
			txtFinalPremiumInculdingServiceTax.setText("Premium : "
					+ NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(
					Double.parseDouble(strTotalPremiumPayable)));
			if (strTotalPremiumPayable.equals("0")
					|| strTotalPremiumPayable.equals("0.0")) {
				AppHelper.showAlertDialog(context, "" +
						"Error in Premium Value,Please Contact your nearest branch for Assistance");
				return false;
			}
			premiumCalculationResponse.setTotalPremiumPayable((Double
					.parseDouble(strTotalPremiumPayable)));
		}

		//OD Premium Calculation
		String strTotalBasicODCalcPremium = parseXMLForTag(strFinalResult, "totalBasicODCalcPremium");
		premiumCalculationResponse.setTotalBasicODCalcPremium((Double
				.parseDouble(strTotalBasicODCalcPremium)));

		// txtIDV shows the basicODPremiumValueYr1 figure from the reply.
		String strIDV = parseXMLForTag(strFinalResult, "basicODPremiumValueYr1");
		if (strIDV != null) {

			txtIDV.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(Double.parseDouble(strIDV)));

		}

		String totalNetODPremium = parseXMLForTag(strFinalResult, "totalNetODPremium");
		if (totalNetODPremium != null) {
			txtOdPremium.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(
					Double.parseDouble(totalNetODPremium)));
			premiumCalculationResponse.setTotalNetODPremium(Double
					.parseDouble(totalNetODPremium));
		}

		/** if od premium <=0 or net od premium <=0 */

		if (premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0
				|| premiumCalculationResponse.getTotalNetODPremium() <= 0) {
			AppHelper.showAlertDialog(context, "" +
					"Error in OD Premium Value,Please Contact your nearest branch for Assistance");
			return false;
		}

		//Add On Cover Total Premium
		String add_total_addon_premiumValue = parseXMLForTag(strFinalResult, "totalOfTotalAddOnCoverPremium");

		if (add_total_addon_premiumValue != null) {
			txtAddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(
					Double.parseDouble(add_total_addon_premiumValue)));

			premiumCalculationResponse
					.setTotalOfTotalAddOnCoverPremium((Double
							.parseDouble(add_total_addon_premiumValue)));
		}
		//TP Premium Calculation
		String strTotalLiabilityPremium = parseXMLForTag(strFinalResult, "totalOfTotalTPPremium");

		if (strTotalLiabilityPremium != null) {
			// SOD hides the TP row but still stores its value.
			if (strPolicyType.equalsIgnoreCase("SOD")) {
				lblTotalLiabilityPremium.setVisibility(View.GONE);
				txtTotalLiabilityPremium.setVisibility(View.GONE);
			} else {
				lblTotalLiabilityPremium.setVisibility(View.VISIBLE);
				txtTotalLiabilityPremium.setVisibility(View.VISIBLE);

				txtTotalLiabilityPremium.setText(NumberFormat
						.getCurrencyInstance(new Locale("en", "IN")).format(
								Double.parseDouble(strTotalLiabilityPremium)));
			}
			premiumCalculationResponse.setTotalOfTotalTPPremium(Double
					.parseDouble(strTotalLiabilityPremium));
		}

		//Net Premium
		String netPremiumValue = parseXMLForTag(strFinalResult, "netPremium");
		if (netPremiumValue != null) {
			txtNetPremium.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(
					Double.parseDouble(netPremiumValue)));
			premiumCalculationResponse.setNetPremium((Double
					.parseDouble(netPremiumValue)));

		}

		// If Sales Tax 
		if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR")) {
			String netTaxValue = parseXMLForTag(strFinalResult, "salesTax");

			double salesTax = Double.parseDouble(netTaxValue);

			txt_tax_title.setText("Sales Tax");
			txtServiceTax.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(Math.round(salesTax)));
			premiumCalculationResponse.setServiceTax((salesTax));
		} else // If GST Tax Calculated
		{
			String IGST = parseXMLForTag(strFinalResult, "IGST");
			String SGST = parseXMLForTag(strFinalResult, "SGST");
			String UGST = parseXMLForTag(strFinalResult, "UGST");
			String CGST = parseXMLForTag(strFinalResult, "CGST");
			String CESS = parseXMLForTag(strFinalResult, "cessPremium");

			double IGST_VALUE = Double.parseDouble(IGST);
			double SGST_VALUE = Double.parseDouble(SGST);
			double UGST_VALUE = Double.parseDouble(UGST);
			double CGST_VALUE = Double.parseDouble(CGST);
			double CESS_VALUE = Double.parseDouble(CESS);

			double gstTotalValue = IGST_VALUE + SGST_VALUE + UGST_VALUE
					+ CGST_VALUE + CESS_VALUE;

			if (CESS_VALUE > 0) {
				txt_tax_title.setText("GST + Cess");
			} else {
				txt_tax_title.setText("GST");
			}
			txtServiceTax.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(Math.round(gstTotalValue)));

			premiumCalculationResponse.setIGST(IGST_VALUE);
			premiumCalculationResponse.setSGST(SGST_VALUE);
			premiumCalculationResponse.setUGST(UGST_VALUE);
			premiumCalculationResponse.setCGST(CGST_VALUE);
			premiumCalculationResponse.setCessPremium(CESS_VALUE);

			if (gstTotalValue <= 0) {
				AppHelper.showAlertDialog(context, "" +
						"Error in GST Premium Value,Please Contact your nearest branch for Assistance");
				return false;
			}

		}

		String strTotalPremiumPayable_furtherCalc = parseXMLForTag(
				strFinalResult, "totalPremiumPayable");

		txtTotalPremium.setText(NumberFormat.getCurrencyInstance(
				new Locale("en", "IN")).format(
				Double.parseDouble(strTotalPremiumPayable_furtherCalc)));
		premiumCalculationResponse
				.setTotalPremiumPayable((Double
						.parseDouble(strTotalPremiumPayable_furtherCalc)));

		//OD Component
		String strElectricalAccPremiumYr1 = parseXMLForTag(strFinalResult, "totalElectricalAccPremium");
		premiumCalculationResponse.setElectricalAccPremiumYr1((Double
				.parseDouble(strElectricalAccPremiumYr1)));
		String strNonElectricalAccPremiumYr1 = parseXMLForTag(strFinalResult, "totalNonElectricalAccPremium");
		premiumCalculationResponse
				.setNonElectricalAccPremiumYr1((Double
						.parseDouble(strNonElectricalAccPremiumYr1)));

		//TP Component Calculation
		String strTotalBasicTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalBasicTPPremium");
		premiumCalculationResponse.setBasicTPPremiumYr1((Double
				.parseDouble(strTotalBasicTPPremiumYr1)));
		String totalCNGTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalCNGTPPremium");
		premiumCalculationResponse.setCngtpPremiumYr1((Double
				.parseDouble(totalCNGTPPremiumYr1)));

		String strpaCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalPaCoverToPaidDriverTPPremium");
		premiumCalculationResponse.setPaCoverToPaidDriverTPPremiumYr1((Double
				.parseDouble(strpaCoverToPaidDriverTPPremiumYr1)));
		String strpaCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalPaCoverToOwnerDriverTPPremium");
		premiumCalculationResponse
				.setPaCoverToOwnerDriverTPPremiumYr1((Double
						.parseDouble(strpaCoverToOwnerDriverTPPremiumYr1)));
		String strpaCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalPaCoverToUnnamedPassengerTPPremium");
		premiumCalculationResponse
				.setPaCoverToUnnamedPassengerTPPremiumYr1((Double
						.parseDouble(strpaCoverToUnnamedPassengerTPPremiumYr1)));

		String strlegalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalLegalLiabToPaidDriverTPPremium");
		premiumCalculationResponse
				.setLegalLiabToPaidDriverTPPremiumYr1((Double
						.parseDouble(strlegalLiabToPaidDriverTPPremiumYr1)));

		//Total TP Premium
		String strTotalTPPremiumYr1 = parseXMLForTag(strFinalResult, "totalOfTotalTPPremium");
		premiumCalculationResponse.setTotalTPPremiumYr1((Double
				.parseDouble(strTotalTPPremiumYr1)));
		//Total Paid Driver Premium Calculation
		String strTotalLegalLiabToPaidDriverTPPremium = parseXMLForTag(strFinalResult, "totalLegalLiabToPaidDriverTPPremium");
		premiumCalculationResponse
				.setTotalLegalLiabToPaidDriverTPPremium((Double
						.parseDouble(strTotalLegalLiabToPaidDriverTPPremium)));

		//Total Od Premium Calculation
		String strTotalODPremiumYr1 = parseXMLForTag(strFinalResult, "totalOfTotalODPremium");
		premiumCalculationResponse.setTotalOfTotalODPremium((Double
				.parseDouble(strTotalODPremiumYr1)));

		String totalBasicTPPremium = parseXMLForTag(strFinalResult, "totalBasicTPPremium");
		premiumCalculationResponse.setTotalBasicTPPremium((Double
				.parseDouble(totalBasicTPPremium)));

		/** if tp premium <=0 */
		if (!strPolicyType.equalsIgnoreCase("SOD")) {
			// The basic TP check is skipped for SOD.
			if (premiumCalculationResponse.getTotalBasicTPPremium() <= 0) {
				AppHelper.showAlertDialog(context, "" +
						"Error in TP Premium Value,Please Contact your nearest branch for Assistance");
				return false;
			}
		}

		String strBifuelKitAccPremium = parseXMLForTag(strFinalResult, "externalBiFuelKitAccPremiumYr1");
		premiumCalculationResponse
				.setExternalBiFuelKitAccPremiumYr1((Double
						.parseDouble(strBifuelKitAccPremium)));

		String strInbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(strFinalResult, "inbuiltBiFuelKitAccPremiumYr1");
		premiumCalculationResponse
				.setInbuiltBiFuelKitAccPremiumYr1((Double
						.parseDouble(strInbuiltBiFuelKitAccPremiumYr1)));

		//NCB Premium
		String strNcbPremiumYr1 = parseXMLForTag(strFinalResult, "ncbPremiumYr1");
		premiumCalculationResponse.setNcbPremiumYr1((Double
				.parseDouble(strNcbPremiumYr1)));

		//Reference code and loading discount
		if (!referenceCode.getText().toString().isEmpty()) {

			// A reference code shorter than 8 characters hides the discount entry and shows an
			// error, but the method still returns true.
			if (referenceCode.getText().toString().length() < 8) {
				loadingDiscountLayout.setVisibility(View.GONE);
				AppHelper.showCustomDialog(context,
						"Error",
						"Reference code should not be less than 8");

			} else {
				// The maximum discount shown is ldRate1 times 100, so 0.15 shows 15.0 percent.
				loadingDiscountLayout.setVisibility(View.VISIBLE);
				premiumCalculationResponse.setImdCode(referenceCode.getText()
						.toString());
				double max_discount_value = (Double
						.parseDouble(parseXMLForTag(strFinalResult, "ldRate1")));
				txtloadingDiscountRange.setText("(Maximum discount that can be avalied is : "
						+ max_discount_value * 100 + "%)");

				if (txt_loadingdiscount.getText().toString().isEmpty()) {
					String strldRateYr1 = parseXMLForTag(strFinalResult,
							"ldRateYr1");
					premiumCalculationResponse.setLdRateYr1(Double
							.parseDouble(strldRateYr1));
				}

				// A new watcher is added each time this branch runs. A typed percentage becomes
				// ldRate1, for example 8 gives 0.08, and clearing the field restores the reply's
				// ldRate1.
				txt_loadingdiscount.addTextChangedListener(new TextWatcher() {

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
						if (!txt_loadingdiscount.getText().toString()
								.isEmpty()) {
							clearPremiumCalculationValue();
							String intMaxQuote = txt_loadingdiscount
									.getText().toString();
							NumberFormat numberFormat = NumberFormat
									.getInstance(Locale.FRANCE);
							try {
								Double val = Double.valueOf(Double
										.parseDouble(intMaxQuote));
								ldRate1 = val / 100;
								premiumCalculation.setLdRate1(ldRate1);
								settingLdRateFlag = true;
								premiumCalculationResponse
										.setLdRateYr1(ldRate1);

							} catch (Exception e) {
								e.printStackTrace();

							}
						} else {
							ldRate1 = Double.parseDouble(parseXMLForTag(
									strFinalResult, "ldRate1"));
							premiumCalculation.setLdRate1(ldRate1);
							premiumCalculationResponse.setLdRateYr1(ldRate1);
						}
					}
				});
			}
		} else {

			String strldRateYr1 = parseXMLForTag(strFinalResult, "ldRateYr1");
			premiumCalculationResponse.setLdRateYr1(Double
					.parseDouble(strldRateYr1));

			loadingDiscountLayout.setVisibility(View.GONE);
		}

		//LoadingPremium
		String totalldPremiumYr1 = parseXMLForTag(strFinalResult, "ldPremiumYr1");
		premiumCalculationResponse.setLdPremiumYr1((Double
				.parseDouble(totalldPremiumYr1)));

		//For 5 Year policy
		if (sPeriod.equalsIgnoreCase("5")) {

			// Five-year quotes store the sum of the five yearly LD premiums: 100, 90, 80, 70 and
			// 60 give 400.
			String totalldPremiumYr2 = parseXMLForTag(strFinalResult, "ldPremiumYr2");
			String totalldPremiumYr3 = parseXMLForTag(strFinalResult, "ldPremiumYr3");
			String totalldPremiumYr4 = parseXMLForTag(strFinalResult, "ldPremiumYr4");
			String totalldPremiumYr5 = parseXMLForTag(strFinalResult, "ldPremiumYr5");
			double totalloadingDiscount = Double.parseDouble(totalldPremiumYr1)
					+ Double.parseDouble(totalldPremiumYr2)
					+ Double.parseDouble(totalldPremiumYr3)
					+ Double.parseDouble(totalldPremiumYr4)
					+ Double.parseDouble(totalldPremiumYr5);
			premiumCalculationResponse
					.setLdPremiumYr1((Double
							.parseDouble(String.valueOf(totalloadingDiscount))));

		} else {
			premiumCalculationResponse.setLdPremiumYr1((Double
					.parseDouble(totalldPremiumYr1)));
		}

		//Motor Premium
		String strVehicleAge = parseXMLForTag(strFinalResult, "motorPremiumRatesResponse");

		// The vehicle age from the nested rate reply replaces both models' age; a missing value
		// sets 0.0.
		if (strVehicleAge != null) {

			String strVehicleAgeValue = parseXMLForTag(strVehicleAge,
					"vehicleAge");

			motorPremiumRates
					.setVehicleAge(strVehicleAgeValue != null ? Double
							.parseDouble(strVehicleAgeValue) : 0.0);
			premiumCalculation
					.setVehicleAge(strVehicleAgeValue != null ? Double
							.parseDouble(strVehicleAgeValue) : 0.0);
		}

		// Per-cover premiums are parsed last, and the check13 test below depends on them.
		try {
			getTotalAddOnCoverPremiumValue(result, "addonCoverRsLst", "coverName", "totalAddOnCoverPremium");
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (check13.isChecked()
				&& premiumCalculationResponse.getLcaPremiumValue() == 0) {
			AppHelper
					.showCustomDialog(
							context,
							"Premium Calculation Error",
							"This Transaction could not be completed. Please visit to our nearest branch.");
			return false;
		}


		return true;
	}

	/**
	 * This method will check the each filed is properly set or not If it is
	 * blank then show the error message
	 * 
	 * @param edt_salutation
	 *            EditText field for the salutation
	 * @param edt_firstName
	 *            EditText field for the first name
	 * @param edt_lastName
	 *            EditText field for the last name
	 * @param edt_mobile_number
	 *            EditText field for the mobile number
	 * @param edt_pincode
	 *            EditText field for the pincode
	 * @param edt_dob
	 *            EditText field for the dob
	 * @return if the proper value set in each EditText Field the it return a
	 *         true Flag otherwise false Flag
	 */
	public boolean validateCustomerInfo(TextView edt_salutation,
			TextView edt_firstName, TextView edt_lastName,
			TextView edt_email, TextView edt_mobile_number,
			TextView edt_pincode, TextView edt_dob,TextView address1,TextView address2,TextView address3) {

		// Set error to null for all edit text field
		edt_salutation.setError(null);
		edt_firstName.setError(null);
		edt_lastName.setError(null);
		edt_mobile_number.setError(null);
		edt_email.setError(null);
		edt_pincode.setError(null);
		edt_dob.setError(null);
		address1.setError(null);
		address2.setError(null);
		address3.setError(null);

		// Salutation and both names are required only for individuals; for other customer types
		// the first name is not checked here.
		if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("individual")) {

			if (edt_salutation.getText().toString().isEmpty()) {
				edt_salutation.setError("Please Select the Salutation");
				return false;
			}

			if (edt_firstName.getText().toString().isEmpty()) {
				edt_firstName.setError("Please set the First Name");
				return false;
			}

			if (edt_lastName.getText().toString().isEmpty()) {
				edt_lastName.setError("Please set the Last Name");
				return false;
			}

		}

		if (edt_mobile_number.getText().toString().isEmpty()) {
			edt_mobile_number.setError("Please enter the Mobile Number");
			return false;
		}

		// The mobile needs at least 10 characters; its content is not checked.
		if (edt_mobile_number.length() < 10) {
			edt_mobile_number.setError("Please enter valid Mobile Number");
			return false;
		}

		String strEmailId = edt_email.getText().toString();
		if (strEmailId.isEmpty()) {
			edt_email.setError("Please enter Email");
			return false;
		} else if (!Patterns.EMAIL_ADDRESS.matcher(strEmailId).matches()) {
			edt_email.setError("Please enter Valid Email");
			return false;
		}

		// Checks stop at the first failure, so one error shows at a time.
		if (edt_dob.getText().toString().isEmpty()) {
			edt_dob.setError("Please enter the Date of birth");
			return false;
		}

		if (edt_pincode.getText().toString().isEmpty()) {
			edt_pincode.setError("Please select the pincode");
			return false;
		}
		if (address1.getText().toString().isEmpty()) {
			address1.setError("Please enter the address1");
			return false;
		}

		if (address2.getText().toString().isEmpty()) {
			address2.setError("Please enter the address2");
			return false;
		}
		if (address3.getText().toString().isEmpty()) {
			address3.setError("Please enter the address3");
			return false;
		}

		return true;
	}

	/**
	 * This method will be used for validating the field before going forward
	 * for the document upload option.
	 * 
	 * @param edt_payee_name
	 *            EditText Field for Payee Name
	 * @param edt_emailId
	 *            EditText Field for Email Id
	 * @param edt_mobileNumber
	 *            EditText Field for Mobile Number
	 * @return if each field is properly filled then it return true other wise
	 *         return false flag
	 */
	public boolean validatePaymentField(EditText edt_payee_name,
			EditText edt_emailId, EditText edt_mobileNumber) {

		// Clears old errors, then requires payee name, email and a mobile of exactly 10 characters
		// before testing the email format.
		edt_payee_name.setError(null);
		edt_emailId.setError(null);
		edt_mobileNumber.setError(null);

		if (edt_payee_name.getText().toString().isEmpty()) {
			edt_payee_name.setError("Payee name cannot be blank");
			return false;
		}

		if (edt_emailId.getText().toString().isEmpty()) {
			edt_emailId.setError("Payee email cannot be blank");
			return false;
		}

		if (edt_mobileNumber.getText().toString().isEmpty()) {
			edt_mobileNumber.setError("Payee mobile cannot be blank");
			return false;
		}

		if (edt_mobileNumber.getText().toString().length() != 10) {
			edt_mobileNumber.setError("Payee mobile should be of 10 digit");
			return false;
		}

		if (!AppHelper.isValidEmail(edt_emailId.getText().toString())) {
			edt_emailId.setError("Please enter valid email");
			return false;
		}

		return true;
	}

	/**
	 * This method is used for validating the registration details like Engine
	 * Number and Chasis Number of Vehicle
	 * 
	 * @param edt_engine_no
	 *            EditText for Engine No
	 * @param edt_chassisNo
	 *            EditText for Chassis Number
	 * @return Boolean Value if all field is successfully validated the it will
	 *         return true other wise return false.
	 */
	public Boolean validateVehicleRegistration(EditText edt_engine_no,
			EditText edt_chassisNo) {

		// Engine and chassis numbers need at least six characters each; their content is not
		// checked.
		edt_engine_no.setError(null);
		edt_chassisNo.setError(null);

		if (edt_engine_no.getText().toString().length() < 6) {
			edt_engine_no.setError("Engine Number Cannot be less than 6 Digit");
			return false;
		}

		if (edt_chassisNo.getText().toString().length() < 6) {
			edt_chassisNo.setError("Chassis Number Cannot be less than 6 Digit");
			return false;
		}

		return true;
	}

	/**
	 * Same view rules as the last-year spinner listener, used when the policy type changes.
	 * Selecting position 0 on previousPolicySpinner triggers its listener afterwards, which clears
	 * the date fields again.
	 */
	public void viewPreviousYearPolicyField(String value) {
		idvSeekbar.setProgress(50);
		if (value.equalsIgnoreCase("Yes")) {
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
					if (previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD")) {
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
		} else if (value.equalsIgnoreCase("No")) {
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
				// Non-SOD types without a previous policy renew from today.
				SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
				currentRenewalDate.setText(format.format(Calendar.getInstance().getTime()));
			}
		}

	}

	/**
	 * Sets the picked expiry date, derives the renewal date from it by comparing it with today,
	 * enables the calculate premium button and refreshes the IDV once all required fields are filled.
	 */

	class ExpiryDateListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The expiry text is not zero-padded. Setting it fires
			// ExistingPolicyExpiryDateWatcher, which may call getIDV with the old renewal date
			// before it is updated below.
			existingPolicyExpiryDate.setText(new StringBuilder(String.valueOf(dayOfMonth)).append("/").append(monthOfYear + 1).append("/").append(year).toString());

			String todaysDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
			String validTill = existingPolicyExpiryDate.getText().toString();

			// Comparison outcomes: -1 and 0 set renewal to the day after expiry, 1 sets it to
			// today, and any other value leaves it and the button unchanged.
			int result = DateUtils.compareDates(validTill, todaysDate, "dd/MM/yyyy", "dd/MM/yyyy");
			if (result == -1) {
				System.out.println("Date1 is after Date2");
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				Calendar c = Calendar.getInstance();

				try {
					c.setTime(dateFormat.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
				currentRenewalDate.setText(dateFormat.format(c.getTime()));
				txtCalculatePremium.setEnabled(true);
				txtCalculatePremium.setBackgroundResource(R.drawable.border);

			} else {
				if (result == 1) {
					System.out.println("Date1 is before Date2");
					currentRenewalDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
					txtCalculatePremium.setEnabled(true);
					txtCalculatePremium.setBackgroundResource(R.drawable.border);
				} else {
					if (result == 0) {
						System.out.println("Date1 is equal to Date2");

						SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
						Calendar c = Calendar.getInstance();

						try {
							c.setTime(dateFormat.parse(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year));
						} catch (ParseException e) {
							e.printStackTrace();
						}
						c.add(Calendar.DAY_OF_MONTH, 1); // number of days to add
						currentRenewalDate.setText(dateFormat.format(c.getTime()));
						txtCalculatePremium.setEnabled(true);
						txtCalculatePremium.setBackgroundResource(R.drawable.border);
					}

				}
			}

			// With variant, city, registration and renewal dates present, the IDV is recomputed
			// against the new renewal date.
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()
					&& !currentRenewalDate.getText().toString().isEmpty()) {
				System.out.println("afterTextChanged");
				getIDV();
			}

		}

	}

	/**
	 * Runs calculatePremium off the UI thread, so init reads widget values from that thread. A
	 * null reply shows a poor connection toast, "not authorized" ends the app, and otherwise the
	 * premium is shown when updateViewPremiumUI returns true.
	 */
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
		protected String doInBackground(String... args) {
			String strResponse = calculatePremium();
			return strResponse;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			if (result == null) {
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			} else if (result.contains("not authorized")) {
				finishActivity();
			} else {
				try {
					if (updateViewPremiumUI(result)) {
						premiumCalculationContentLayout.setVisibility(View.VISIBLE);
						viewPDF.setVisibility(View.VISIBLE);
						scrollview.post(new Runnable() {
							@Override
							public void run() {
								scrollview.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});
					}
				} catch (RuntimeException e) {
					// A RuntimeException from parsing, such as a missing tag, becomes a short
					// error toast.
					Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * Watches the reference code: any edit clears the typed loading discount, the premium and the
	 * add-on list, since a discount belongs to a code.
	 */
	class LoadingDiscountTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {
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

	class IdvSeekBarListener implements SeekBar.OnSeekBarChangeListener {
		private double idvValue;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			clearPremiumCalculationValue();

			if (!(exShowRoomPriceAfterDep == null)) {
				idvSeekbar.setEnabled(true);

				if (priceGroup.contains("South") && businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					float temp = (float) progress;
					float idvprogress = end - start;
					if (temp != 50) {
						discrete = start + (temp / 100) * idvprogress;
					} else {
						discrete = 0;
					}
					idvValue = 0.0;
					idvValue = Double.parseDouble(exShowRoomPriceAfterDep) + ((Double.parseDouble(exShowRoomPriceAfterDep) * discrete) / 100);

					// nudge the value by 2 at both ends of the bar
					if (temp > 99) {
						idvValue -= 2;
					} else if (temp < 1) {
						idvValue += 2;
					}

					txtIdvPercentage.setText(String.format("%.2f", idvValue));
				} else {
					float temp = (float) progress;
					float idvprogress = end - start;
					discrete = start + (temp / 100) * idvprogress;
					idvValue = 0.0;
					idvValue = Double.parseDouble(exShowRoomPriceAfterDep) + ((Double.parseDouble(exShowRoomPriceAfterDep) * discrete) / 100);
					// nudge the value by 2 at both ends of the bar
					if (temp > 99) {
						idvValue -= 2;
					} else if (temp < 1) {
						idvValue += 2;
					}
					txtIdvPercentage.setText(String.format("%.2f", idvValue));
				}

			} else {
				idvSeekbar.setEnabled(false);
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			if (discrete > 0) {
				AppHelper.showToast(context, "IDV Increased by : " + String.format("%.2f", discrete) + "%");
			} else if (discrete < 0) {
				AppHelper.showToast(context, "IDV Decreased by : " + String.format("%.2f", discrete) + "%");
			}
		}
	}

	class AccessoriesValueWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable arg0) {
			clearPremiumCalculationValue();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}

	class IdvFetchTask extends AsyncTask<String, Integer, String> {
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

			String strResponse = calculateLoadingDiscount();
			return strResponse;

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
			} else {
				if (updateIDVView(result)) {
					Log.i(TAG, "result: " + result);
				}
			}
		}
	}

	class AddOnCoverTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()) {
				getIDV();
			}
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
			showCheckBoxes();
			if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
				populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), dateFormat.format(new Date()));
			} else {
				if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
					if (!currentRenewalDate.getText().toString().isEmpty()) {
						populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString());
					}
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

	class AddOnResetTextWatcher implements TextWatcher {

		@Override
		public void afterTextChanged(Editable s) {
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

	class ExistingPolicyExpiryDateWatcher implements TextWatcher {
		public ExistingPolicyExpiryDateWatcher() {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()
					&& !currentRenewalDate.getText().toString().isEmpty()) {
				System.out.println("afterTextChanged");
				getIDV();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (!txtVarient.getText().toString().isEmpty() && !txtRegistrationCity.getText().toString().isEmpty()
					&& !txtRegistrationDate.getText().toString().isEmpty()
					&& !currentRenewalDate.getText().toString().isEmpty()) {
				System.out.println("OnTextChange");
				getIDV();
			}
		}

	}	
	
	// Sets OD, TP and active TP dates from the chosen start date and updates the renewal date
	class OdDateListener implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			
			month = month + 1;
			String setDate= "", Month= "";
			if (String.valueOf(month).length() < 2) {
				Month = "0" + String.valueOf(month);
			} else {
				Month = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				setDate = "0" + String.valueOf(day);
			} else {
				setDate = String.valueOf(day);
			}

			String strPrevEndDate = (new StringBuilder().append(setDate)
					.append("/").append(Month).append("/").append(year))
					.toString();
			
            SimpleDateFormat prevstartPolicyDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			cal.add(Calendar.YEAR, 1); // to get previous year add -1
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat prevPolicyEndDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			String strPrevPolicyEndDate = prevPolicyEndDateFormat.format(cal
					.getTime());
			odStartDate.setText(strPrevEndDate);
			odEndDate.setText(strPrevPolicyEndDate);
			tpStartDate.setText(strPrevEndDate);
			
			if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("1+5 Bundle Policy") ||
					previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")){
			
				tpStartDate.setFocusable(false);
				tpStartDate.setFocusableInTouchMode(false);
				tpStartDate.setClickable(false);
				
			}else if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD policy") ||
					previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("SAOD")){
				
				tpStartDate.setFocusable(true);
				tpStartDate.setFocusableInTouchMode(true);
				tpStartDate.setClickable(true);
				
			}
			
			activeTPStartDate.setText(strPrevEndDate);
			
			Calendar calForTpEndDate = Calendar.getInstance();
			try {
				calForTpEndDate.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")){
				calForTpEndDate.add(Calendar.YEAR, 1); // to get previous year add -1				
			}else{
				calForTpEndDate.add(Calendar.YEAR, 5);
			}
			
			
			calForTpEndDate.add(Calendar.DATE, -1);
			
			SimpleDateFormat tpEndDateFoemate = new SimpleDateFormat(
					"dd/MM/yyyy");
			String strActiveTpEndDate = tpEndDateFoemate.format(calForTpEndDate
					.getTime());
			
			tpEndDate.setText(strActiveTpEndDate);
			activeTPEndDate.setText(strActiveTpEndDate);
			
			if(!strPolicyType.equalsIgnoreCase("Comprehensive") && 
					!businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
				getIDV();
				
			}else{
				
				existingPolicyExpiryDate.setText(strPrevPolicyEndDate);
				                
                int i = DateUtils.compareDates(existingPolicyExpiryDate.getText().toString(), prevPolicyEndDateFormat.format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy");
                if(i==-1){
                 Log.d("DateComPare", "Date1 is after Date2");
                 String tomorrowDate = DateUtils.tomorrowOf(strPrevPolicyEndDate);
                 currentRenewalDate.setText(tomorrowDate); 
                 txtCalculatePremium.setEnabled(true);
                 txtCalculatePremium.setBackgroundResource(R.drawable.border);
                }else if(i==1){
                 Log.d("DateCompare", "Date1 is before Date2");
                 String currentDate = prevPolicyEndDateFormat.format(new Date());
                 currentRenewalDate.setText(currentDate);
                 txtCalculatePremium.setEnabled(true);
                 txtCalculatePremium.setBackgroundResource(R.drawable.border);
                }else if(i==0){
                 Log.d("Datecompare","Date1 is equal to Date2");
                 String tomorrowDate = DateUtils.tomorrowOf(strPrevPolicyEndDate);
                 currentRenewalDate.setText(tomorrowDate); 
                 txtCalculatePremium.setEnabled(true);
                 txtCalculatePremium.setBackgroundResource(R.drawable.border);
              }else{
                 return;
              }
				
				if (!txtVarient.getText().toString().isEmpty()
						&& !txtRegistrationCity.getText().toString().isEmpty()
						&& !txtRegistrationDate.getText().toString().isEmpty() && !currentRenewalDate.getText().toString().isEmpty()) {

					System.out.println("afterTextChanged");
					getIDV();
				
				}
			}
			
					
		}	
	}
	
	class ExpiryDateTextWatcher implements DatePickerDialog.OnDateSetListener {
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			month = month + 1;

			String MonthBirth = "",DayBirth = "";
			if (String.valueOf(month).length() < 2) {
				MonthBirth = "0" + String.valueOf(month);
			} else {
				MonthBirth = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				DayBirth = "0" + String.valueOf(day);
			} else {
				DayBirth = String.valueOf(day);
			}

			String CalculatedExpiryDate = (new StringBuilder().append(DayBirth).append("/").append(MonthBirth).append("/").append(year)).toString();

			final SimpleDateFormat birthDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(birthDateFormat.parse(CalculatedExpiryDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			if(previousPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Comprehensive")){
				cal.add(Calendar.YEAR, 1); // to get previous year add -1
			}else{
				cal.add(Calendar.YEAR, 5);
			}
			
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat expiryDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			String expiryDate = expiryDateFormat.format(cal.getTime());

			tpStartDate.setText(CalculatedExpiryDate);
			tpEndDate.setText(expiryDate);	
			getIDV();
		}
	}
	
	class PreviousPolicyDateListener implements DatePickerDialog.OnDateSetListener {
	
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month, int day) {
			
			month=month+1;
			String setDate = "",Month="";
			if (String.valueOf(month).length() < 2) {
				Month = "0" + String.valueOf(month);
			} else {
				Month = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				setDate = "0" + String.valueOf(day);
			} else {
				setDate = String.valueOf(day);
			}

			String strPrevEndDate = (new StringBuilder().append(setDate).append("/").append(Month).append("/").append(year)).toString();
			
            SimpleDateFormat prevstartPolicyDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			cal.add(Calendar.YEAR, 1); // to get previous year add -1
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat prevPolicyEndDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");
			String strPrevPolicyEndDate = prevPolicyEndDateFormat.format(cal
					.getTime());
			previousStartDate.setText(strPrevEndDate);
			previousEndDate.setText(strPrevPolicyEndDate);
		}
	
	}
	
	class ActiveTpDateListener implements DatePickerDialog.OnDateSetListener {
		
		@Override
		public void onDateSet(DatePicker datePicker, int year, int month,
				int day) {
			
			month = month + 1;
			String setDate = "", Month = "",  strActiveTpEndDate;
			if (String.valueOf(month).length() < 2) {
				Month = "0" + String.valueOf(month);
			} else {
				Month = String.valueOf(month);
			}

			if (String.valueOf(day).length() < 2) {
				setDate = "0" + String.valueOf(day);
			} else {
				setDate = String.valueOf(day);
			}

			String strPrevEndDate = (new StringBuilder().append(setDate)
					.append("/").append(Month).append("/").append(year))
					.toString();

			SimpleDateFormat prevstartPolicyDateFormat = new SimpleDateFormat(
					"dd/MM/yyyy");

			Calendar cal = Calendar.getInstance();
			try {
				cal.setTime(prevstartPolicyDateFormat.parse(strPrevEndDate));
			} catch (ParseException e) {
				e.printStackTrace();
			}

			cal.add(Calendar.YEAR, 1); // to get previous year add -1
			cal.add(Calendar.DATE, -1);
			SimpleDateFormat tpEndDateFoemate = new SimpleDateFormat(
					"dd/MM/yyyy");
			strActiveTpEndDate = tpEndDateFoemate.format(cal.getTime());
			activeTPStartDate.setText(strPrevEndDate);
			activeTPEndDate.setText(strActiveTpEndDate);

		} 
		
	}
	
	class AddOnCoverFetchTask extends AsyncTask<String, Integer, String> {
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
			return calculateLoadingDiscount();
		}
		
		@Override
		protected void onPostExecute(String response) {
			super.onPostExecute(response);
			
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			
			if(response == null) {
				Toast.makeText(getActivity(), "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
				return;
			}

			if (response.contains("not authorized")) {
				finishActivity();
			} else {

				boolean addonCoverView = updateAddOnCoverView(response);
				
				if (addonCoverView) {
					dialog.dismiss();
					if (addOnCoverLayout.isShown()) {
						slide_up(addOnCoverLayout);
						addOnCoverLayout.setVisibility(View.GONE);
						addOnCoverTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
					}else{
						
						addOnCoverLayout.setVisibility(View.VISIBLE);
						scrollview.post(new Runnable() {
							public void run() {
								scrollview.fullScroll(ScrollView.FOCUS_DOWN);
							}
						});
						slide_down(addOnCoverLayout);
						addOnCoverTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);
					}
				}	
			}
		}
	}
	
	private class SendMailTask extends AsyncTask<String, String, String> {
		private ProgressDialog progressDialog;
		private boolean isComplete=false;
		
		@Override
	    protected void onPreExecute() {
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage("Sending mail. Please wait...");
			progressDialog.show();
			
			super.onPreExecute();
		}
		
		@Override
		protected String doInBackground(String... params) {
			
			String emailTo = params[0];
			String subject = params[1];
			String message = params[2];

			if (AppHelper.isNetworkAvailable(context)) {
				sendEmailToGarage(emailTo, subject, message);
				isComplete = emailSentStatus;
			} else {
				((Activity) context).runOnUiThread(new Runnable() {
					@Override
					public void run() {
						AppHelper.showCustomDialog(context, "Error","Please check your network connection.");
					}
				});
			}
			return null;
		}
		
		@Override
	    protected void onPostExecute(String result) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}if(isComplete){
			AppHelper.showToast(context, "Message sent successfully.");}
			super.onPostExecute(result);
		}
	}
}
