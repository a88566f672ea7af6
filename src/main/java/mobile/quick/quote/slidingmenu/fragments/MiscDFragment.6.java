package mobile.quick.quote.slidingmenu.fragments;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemSelectedListener;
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
 * Premium quote form for the "Misc D" vehicle type, built on the platform android.app.Fragment.
 * The lint suppression covers calls such as getContext() that need a newer API than the minimum.
 */
@SuppressLint("NewApi")
public class MiscDFragment extends Fragment implements OnClickListener, OnTouchListener,OnItemSelectedListener {

	Context themedContext;

	private Context context;
	private Spinner spinner_business=null,spinner_customer = null, spinner_claimOnLastYearPolicy = null,txt_no_of_emi=null,spinner_km=null;
	private TextView txt_regCitySpinner = null, txt_showRegDate = null,
			txt_vehicle_class_Spinner = null, 
			txt_vehicle_subclass_Spinner=null,txt_vehicle_list_Spinner=null,txt_cc = null,lblCC=null,
			txt_gvw = null,txt_ncbSpinner = null,
			txt_addOnCoverTitleCollapisble = null,  txt_KeyLossSumInsured=null, txtLigalLibilityToPaidDriver=null,
			txtSelectPaidDriver=null,txt_CalculatePremium=null,txt_view_pdf=null,
			txt_FinalPremiumInculdingServiceTax=null,txt_OdPremium=null,
			txt_AddOnCoverPremium=null,txt_TotalLiabilityPremium=null,
			txt_NetPremium=null,txt_ServiceTax=null,txt_TotalPremium=null,
			txt_header_callus=null,txtIDV=null,txt_tax_title=null,txtloadingDiscountRange=null,
			txt_additionalDetailsTitle=null,txtExtenalLPGValue=null,total_idvPercentage=null;
	private SeekBar seekbar_idv=null,seekbar_body_idv=null;

	private EditText txt_referenceCode=null,txt_idvPercentage=null,txt_body_idvPercentage=null,txt_existingPolicyExpiryDate = null,txt_currentRenewalDate = null,txt_loadingdiscount=null,txt_imt_37=null,txt_imt_38=null,txt_emi_val=null,txt_additional_towing_SI=null,
			txt_traileridv=null,nonElectricalAccessories=null,electricalAccessories=null,
			extenalLPGValue=null;

	private CheckBox check1 = null, check2 = null, check3 = null,check4=null, check5 = null, check6 = null,check7=null,check8 = null;;
	private CheckBox check_imt23=null, check_imt34=null,  check_tppd=null,checkNotValidLicense=null,checkAlreadyInsured=null;

	private DataBaseAdapter mDbHelper;
	private LinearLayout addOnCoverLayout=null,additionalDetailsLayout=null,loadingDiscountLayout=null,layoutPAOwnerDriver=null,rolloverAdditionalContentLayout=null,policydatelayout=null,
			layoutPAOwnerDriverCheckBox=null,layout_emi=null,layout_additional_cover=null,premiumCalculationContentLayout=null,keyLossLayout=null,gapValueLayout=null;
	private ImageView shareButton=null,infoButton=null;
	private TableLayout premium_table_layout=null;
	private  ScrollView scrollview=null;

	private MotorPremiumRates motorPremiumRates=null;

	/**
	 * Choice lists for the popup pickers. The sumInsuredRange values are numeric strings.
	 */
	private CharSequence[] legalLiability = { "Yes", "No" }, sumInsuredRange = {
			"0", "100000", "200000" }, ncbList;;
			/**
			 * Seek bar range fields. onCreateView resets them to -10, 20 and 5.
			 */
			float discrete = 0, start = 0, end = 100, start_pos = 0;
			int start_position = 0;

	private TextView txtSelectOwnerDriver=null,tenureToOwnerDriver=null;

	private HashMap<String,String>addOnCoverWithValue=null;

	TextView label_NCBPercentage = null;
	SharedPreferences sharedPref;

	private PremiumCalculation premiumCalculation=null;
	private PremiumCalculationResponse premiumCalculationResponse=null;

	private ArrayList<String>planNamesList=null;

	// Clears the calculated premium and refreshes the add-on cover section when an IDV value changes.
	class AddOnCoverWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable editable) {
			// Any edit, including clearing the field, discards the last calculated premium before
			// the add-on section is redrawn.
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(final LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		final View rootView = inflater.inflate(R.layout.misc_d, container,
				false);
		// Mode 0 is Context.MODE_PRIVATE, so the "tokendetails" preferences are readable only by
		// this app.
		sharedPref = getActivity().getSharedPreferences("tokendetails", 0);

		context = getActivity();
		// Only API level 24 gets a themed dialog context. On every other level themedContext stays
		// null, so any code that uses it must handle null. Fragment.getContext() needs API 23, and
		// this branch always meets that.
		if (Build.VERSION.SDK_INT == 24) {
			themedContext = new ContextThemeWrapper(getContext(),android.R.style.Theme_Holo_Light_Dialog);
		} 

		// Opening this screen resets the back-press counters that MainActivity keeps for the other
		// vehicle screens.
		MainActivity.backPressCounPublicCarrying = 0;
		MainActivity.backPressCountGoodsCarrying = 0;
		MainActivity.backPressPrivateCar = 0;


		mDbHelper = new DataBaseAdapter(context);
		mDbHelper.createDatabase();

		motorPremiumRates =new MotorPremiumRates();
		premiumCalculation=new PremiumCalculation();
		premiumCalculationResponse=new PremiumCalculationResponse();


		// Tags the rate model with this screen's vehicle type.
		motorPremiumRates.setVehicleType("Misc D");
		// ncbList holds the NCB percentage choices from resources. The NCB picker and its label
		// start hidden.
		ncbList = getResources().getStringArray(R.array.ncbpercentageArray);
		ncbList = getResources().getStringArray(R.array.ncbpercentageArray);

		addOnCoverLayout=(LinearLayout)rootView.findViewById(R.id.addOnCoverLayout);
		// The add-on cover, additional details, loading discount, rollover, premium and policy
		// date sections all start hidden.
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
		// The sub-class and vehicle list pickers start disabled, so only the class picker can be
		// used at first.
		txt_vehicle_subclass_Spinner.setEnabled(false);

		txt_vehicle_list_Spinner = (TextView) rootView.findViewById(R.id.vehicle_list_Spinner);
		txt_vehicle_list_Spinner.setEnabled(false);

		txt_cc = (TextView) rootView.findViewById(R.id.cc);
		lblCC = (TextView) rootView.findViewById(R.id.lblcc);
		txt_gvw =(TextView)rootView.findViewById(R.id.gvw);
		txt_ncbSpinner=(TextView)rootView.findViewById(R.id.ncbSpinner);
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
		// Both IDV seek bars start disabled.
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
		// IMT 23 is the only checkbox ticked here.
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

		txt_existingPolicyExpiryDate.addTextChangedListener(new RegistrationFieldsWatcher());

		// Typing in either IDV percentage field clears the calculated premium and refreshes the
		// add-on section through AddOnCoverWatcher.
		txt_idvPercentage.addTextChangedListener(new AddOnCoverWatcher());
		txt_body_idvPercentage.addTextChangedListener(new AddOnCoverWatcher());

		// Edits to the electrical accessories and external LPG values reset the premium through
		// PremiumResetWatcher. The non-electrical field only gets the range check on focus loss.
		electricalAccessories.addTextChangedListener(new PremiumResetWatcher());
		extenalLPGValue.addTextChangedListener(new PremiumResetWatcher());

		txt_idvPercentage.addTextChangedListener(new AddOnCoverWatcher());




		nonElectricalAccessories.setOnFocusChangeListener(new OnFocusChangeListener(){

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {    

					// The range check runs one second after focus leaves and reads the text at
					// that moment, so any edit made during that second is what gets checked. The
					// Handler binds to the looper of the thread calling onFocusChange, which is
					// the UI thread.
					new Handler().postDelayed(new Runnable() {
						public void run() {
							// The bounds passed here must stay in step with the figures in the
							// message text.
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
							// Keep the 15000 and 60000 bounds in step with the message and with
							// the matching setup call below.
							showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG accessories should be between 15000 to 60000",15000,60000,extenalLPGValue);
						}
					}, 1000);          
				}
			}
		});


		loadingDiscountLayout.setVisibility(View.GONE);


		planNamesList=new ArrayList<String>();

		addOnCoverWithValue =new HashMap<String, String>();

		// Each spinner gets two choices, with the prompt passed as the last argument.
		populateDataView(spinner_business, "Buy new policy", "Renew existing policy", "Choose Business Type");
		populateDataView(spinner_customer, "Individual", "Corporate", "Choose Customer Type");
		populateDataView(spinner_claimOnLastYearPolicy, "Yes", "No", "Claim On last year policy");
		// Options are passed as one comma-separated string: three EMI counts, and seven distance
		// bands from 1-50KM to 301-350KM.
		populateEMI(txt_no_of_emi, "1,2,3");
		populateEMI(spinner_km, "1-50KM,51-100KM,101-150KM,151-200KM,201-250KM,251-300KM,301-350KM");

		// The same range checks run once during setup, on whatever text the fields hold before any
		// focus change.
		showCapping(nonElectricalAccessories.getText().toString(),"Non Electrical accessories should be between 10000 to 25000",10000,25000,nonElectricalAccessories);
		showCapping(electricalAccessories.getText().toString(),"Electrical accessories should be between 10000 to 25000",10000,25000,electricalAccessories);
		showCapping(extenalLPGValue.getText().toString(),"External CNG/LPG should be between 15000 to 60000",15000,60000,extenalLPGValue);

		// Legal liability is chosen from Yes and No. The paid driver sum insured is chosen from 0,
		// 100000 and 200000.
		showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
		showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);

		// These overwrite the field defaults of 0 and 100, giving a range from -10 to 20 that is
		// 30 units wide.
		start = -10;
		end = 20;
		start_pos = 5;
		// Maps the default offset onto a 0 to 100 scale: with start -10, end 20 and start_pos 5,
		// (5 - -10) / (20 - -10) * 100 = 15 / 30 * 100 = 50, so start_position is 50. The operands
		// are floats, so nothing is truncated until the cast below.
		float percentage = ((start_pos - start) / (end - start)) * 100;
		start_position = (int) percentage;

		// discrete is set after start_position has been computed, so it plays no part in that
		// value.
		discrete = 5;

		seekbar_idv.setOnSeekBarChangeListener(new IdvSeekBarListener());
		seekbar_body_idv.setOnSeekBarChangeListener(new BodyIdvSeekBarListener());

		txt_showRegDate.addTextChangedListener(new VehicleDetailsWatcher());
		txt_referenceCode.addTextChangedListener(new LoadingDiscountWatcher());


		hideCheckBoxes();

		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll().build();
		StrictMode.setThreadPolicy(policy);

		// Nothing later in this method touches mDbHelper, so it stays closed once the view is
		// returned.
		mDbHelper.close();

		return rootView;
	}

}
