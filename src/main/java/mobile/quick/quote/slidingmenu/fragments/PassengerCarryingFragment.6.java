package mobile.quick.quote.slidingmenu.fragments;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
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
 * Quote form for passenger-carrying vehicles. The fragment is the click and touch listener for
 * most of its views; bus type selection uses its own anonymous listener.
 */
public class PassengerCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	private PremiumCalculationResponse premiumCalculationResponse;

	private ScrollView scrollview;

	private TextView tenureToOwnerDriver, txtSelectOwnerDriver;

	private Spinner spinner_business, spinner_customer, spinner_claimOnLastYearPolicy,
			spinner_bus_type, txt_no_of_emi, spinner_km;
	private TextView txt_regCitySpinner, txt_showRegDate, txt_vehicle_class_Spinner,
			txt_vehicle_segment_Spinner, txt_vehicle_list_Spinner,txt_cc, lblCC
			,txt_sc,
			txt_ncbSpinner, txt_addOnCoverTitleCollapisble, txt_KeyLossSumInsured;
	private TextView txtLigalLibilityToPaidDriver, txtSelectPaidDriver,
			txt_CalculatePremium, txt_view_pdf;
	private TextView txt_FinalPremiumInculdingServiceTax, txt_OdPremium,
			txt_AddOnCoverPremium, txt_TotalLiabilityPremium, txt_NetPremium,
			txt_ServiceTax, txt_TotalPremium;
	private TextView txt_header_callus;
	private TextView txtIDV;
	private TextView txt_tax_title;
	private TextView txtloadingDiscountRange;

	private EditText txt_referenceCode;

	private TextView txt_additionalDetailsTitle, txtExtenalLPGValue;

	private EditText nonElectricalAccessories, electricalAccessories,
			extenalLPGValue,txt_number_extra,txt_lcc;

	private LinearLayout addOnCoverLayout, keyLossLayout, gapValueLayout,
			additionalDetailsLayout, loadingDiscountLayout,
			policydatelayout,layoutPAOwnerDriver,layoutPAOwnerDriverCheckBox,layout_emi,layout_additional_cover,layout_license_capacity,layout_bus_type;

	private LinearLayout  rolloverAdditionalContentLayout,
			premiumCalculationContentLayout;

	private TableLayout premium_table_layout;

	TextView label_NCBPercentage;
	private SeekBar seekbar_idv,seekbar_body_idv;
	private EditText txt_idvPercentage,txt_body_idvPercentage;
	private TextView total_idvPercentage;

	private EditText txt_existingPolicyExpiryDate, txt_currentRenewalDate,
			txt_loadingdiscount;

	private EditText txt_imt_37, txt_imt_38,txt_emi_val,txt_additional_towing_SI;

	private CheckBox check1, check2, check3, check4, check5, check6, check7,check8, check_imt23,check_imt34,check_tppd;

	private Context context;

	private DataBaseAdapter mDbHelper;

	private ArrayList<String> planNamesList;

	private HashMap<String, String> addOnCoverWithValue;

	private ImageView shareButton, infoButton;

	SharedPreferences sharedPref;

	private CheckBox checkNotValidLicense;
	private CheckBox checkAlreadyInsured;
	private CharSequence[] ncbList;

	/**
	 * Options for the paid-driver legal liability pop-up.
	 */
	private CharSequence[] legalLiability = { "Yes", "No" };

	/**
	 * Sum insured choices shown for the paid-driver option, as strings.
	 */
	private CharSequence[] sumInsuredRange = { "0", "100000", "200000" };

	Context themedContext;

	/**
	 * Current seekbar value on the start..end scale; it begins equal to start_pos.
	 */
	float discrete = 0;

	float start = 0;
	float end = 100;
	float start_pos = 0;

	/**
	 * Seekbar position, 0–100, matching start_pos; worked out in onCreateView.
	 */
	int start_position = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.passenger_carrying, container,
				false);
		// Private preferences file that this fragment reads from.
		sharedPref = getActivity().getSharedPreferences("tokendetails",Context.MODE_PRIVATE);
		context = getActivity();

		// themedContext is set only on API level 24. On every other level it stays null, so any
		// code using it has to allow for that.
		if (Build.VERSION.SDK_INT == 24) {
			themedContext = new ContextThemeWrapper(getContext(),
					android.R.style.Theme_Holo_Light_Dialog);
		}

		// Opening this screen zeroes these back-press counters held on MainActivity.
		MainActivity.backPressCountGoodsCarrying = 0;
		MainActivity.backPressCountMiscD = 0;
		MainActivity.backPressPrivateCar = 0;

		// The database is created here and closed just before the view is returned. Listeners that
		// run later do not find it open from this method.
		mDbHelper = new DataBaseAdapter(context);
		mDbHelper.createDatabase();

		motorPremiumRates = new MotorPremiumRates();
		premiumCalculation = new PremiumCalculation();
		premiumCalculationResponse = new PremiumCalculationResponse();

		// Every rate object built by this screen carries this vehicle type.
		motorPremiumRates.setVehicleType("Passenger Carrying");

		ncbList = getResources().getStringArray(R.array.ncbpercentageArray);

		addOnCoverLayout = (LinearLayout) view
				.findViewById(R.id.addOnCoverLayout);
		// The add-on, additional details, loading discount, rollover and premium sections all
		// start hidden.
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
		// The city field gets a touch listener as well as the click listener set below.
		txt_regCitySpinner.setOnTouchListener(this);

		txt_showRegDate = (TextView) view.findViewById(R.id.showRegDate);
		txt_vehicle_class_Spinner = (TextView) view
				.findViewById(R.id.vehicle_class_Spinner);
		txt_vehicle_segment_Spinner = (TextView) view
				.findViewById(R.id.vehicle_segment_Spinner);
		// Vehicle segment and vehicle list start disabled, so they cannot be opened at first.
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
		// Both IDV seekbars start disabled, so their listeners do not fire from user drags until
		// something enables them.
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
		// IMT 23 is ticked by default. Every other checkbox starts in its layout state.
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

		txt_existingPolicyExpiryDate
				.addTextChangedListener(new VehicleDetailsWatcher());

		// Reset Premium
		nonElectricalAccessories.addTextChangedListener(new PremiumResetWatcher());
		electricalAccessories.addTextChangedListener(new PremiumResetWatcher());
		extenalLPGValue.addTextChangedListener(new PremiumResetWatcher());

		txt_idvPercentage.addTextChangedListener(new ResetAndExpandWatcher());
		txt_body_idvPercentage.addTextChangedListener(new ResetAndExpandWatcher());

		txt_number_extra.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Only a hardware ENTER key-down recomputes the capacity. Soft-keyboard actions
				// arrive with a null event and fall through to return false.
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
					// The range check runs one second after focus leaves the field. The Runnable
					// reads the text when it runs, not when focus is lost, so edits made during
					// that second are the ones checked.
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

		populateDataView(spinner_business, "Buy new policy",
				"Renew existing policy", "Choose Business Type");
		populateDataView(spinner_customer, "Individual", "Corporate",
				"Choose Customer Type");

		populateDataView(spinner_claimOnLastYearPolicy, "Yes", "No",
				"Claim On last year policy");

		populateDataView(spinner_bus_type, "School bus", "Other bus",
				"Select Bus Type");

		// These checks run once at creation, on whatever text the fields hold at that moment,
		// before the user has typed anything.
		showCapping(nonElectricalAccessories.getText().toString(),"Non Electrical accessories should be between 10000 to 25000",10000,25000,nonElectricalAccessories);
		showCapping(electricalAccessories.getText().toString(),"Electrical accessories should be between 10000 to 25000",10000,25000,electricalAccessories);
		showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG should be between 15000 to 60000",15000,60000,extenalLPGValue);
		showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);

		showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);

		// Options are given as one comma-separated string: three EMI counts and seven distance
		// bands.
		populateEMI(txt_no_of_emi,"1,2,3");
		populateEMI(spinner_km,"1-50KM,51-100KM,101-150KM,151-200KM,201-250KM,251-300KM,301-350KM");

		// The seekbar range runs from -10 to 20. Changing start or end moves the value that every
		// seekbar position stands for, including start_position below.
		start = -10F;
		end = 20F;


		start_pos = 5;
		// Maps the starting value onto the 0–100 seekbar scale. With start = -10, end = 20 and
		// start_pos = 5: ((5 - (-10)) / (20 - (-10))) * 100 = (15 / 30) * 100 = 50, so position 50
		// stands for 5. The result is cast to int, so fractional positions are truncated.
		start_position =  (int) (((start_pos - start)/(end - start)) * 100);

		// discrete starts at the same value as start_pos, 5, so it matches start_position before
		// the user moves a seekbar.
		discrete = start_pos;

		seekbar_idv.setOnSeekBarChangeListener(new ChassisIdvSeekBarListener());
		seekbar_body_idv.setOnSeekBarChangeListener(new BodyIdvSeekBarListener());

		txt_showRegDate.addTextChangedListener(new VehicleDetailsWatcher2());
		txt_referenceCode.addTextChangedListener(new LoadingDiscountWatcher());
		hideCheckBoxes();

		// Replaces the calling thread's StrictMode policy with one that permits everything. Disk
		// and network access on this thread then draw no StrictMode penalty. The policy stays in
		// force after this fragment is gone.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Spinner calls onItemSelected for the initial selection as well, so the bus type is set
		// on motorPremiumRates even if the user never touches this spinner. Each change hides the
		// premium result, table and PDF link, so no premium worked out for another bus type stays
		// on screen.
		spinner_bus_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				premiumCalculationContentLayout.setVisibility(View.GONE);
				premium_table_layout.setVisibility(View.GONE);
				txt_view_pdf.setVisibility(View.GONE);
				// getSelectedItem is not null here because a selection has just been made.
				motorPremiumRates.setBusType(spinner_bus_type.getSelectedItem().toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Closed after all setup is done. Any database work added to onCreateView must come before
		// this line.
		mDbHelper.close();
		return view;
	}

}
