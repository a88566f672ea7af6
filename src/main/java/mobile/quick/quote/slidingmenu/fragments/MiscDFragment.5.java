package mobile.quick.quote.slidingmenu.fragments;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import app.valtador.ValtaDorGenerator;
import app.util.AppHelper;
import com.libertymotorapp.R;
import java.text.ParseException;
import java.util.Calendar;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;

public class MiscDFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemSelectedListener{

	private ImageView shareButton = null;
	private EditText txt_referenceCode = null;
	private DataBaseAdapter mDbHelper;
	private ScrollView scrollview;
	private TableLayout premium_table_layout;
	private PremiumCalculation premiumCalculation;
	private PremiumCalculationResponse premiumCalculationResponse;
	private MotorPremiumRates motorPremiumRates;
	private Context context;

	AlertDialog.Builder txtPopupBuilder = null;

	private LinearLayout additionalDetailsLayout;

	protected String priceGroup;

	private Calendar calender;
	private CheckBox checkAlreadyInsured;
	private CheckBox checkNotValidLicense;
	private DatePickerDialog datePickerDialog;
	private String exShowRoomPrice;
	private String exShowRoomPriceAfterDep;
	private String exShowRoom_bodyPriceAfterDep;
	private String exShowRoom_chassisPriceAfterDep;
	private int mDay;
	private int mMonth;
	private int mYear;
	private CharSequence[] ncbList;
	Context themedContext;
	private TextView txtSelectOwnerDriver;
	private Spinner spinner_business = null;
	private TextView txt_regCitySpinner = null;
	private TextView txt_vehicle_class_Spinner = null;
	private TextView txt_vehicle_subclass_Spinner = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_cc = null;
	private TextView txt_gvw = null;
	private TextView txt_ncbSpinner = null;
	private TextView txtLigalLibilityToPaidDriver = null;
	private TextView txtSelectPaidDriver = null;
	private TextView txt_additionalDetailsTitle = null;
	private TextView total_idvPercentage = null;
	private EditText txt_idvPercentage = null;
	private EditText txt_body_idvPercentage = null;
	private EditText txt_imt_37 = null;
	private EditText txt_imt_38 = null;
	private EditText txt_traileridv = null;
	private CharSequence[] legalLiability = {"Yes", "No"};
	private CharSequence[] paToOwnerDriver = {"Yes", "No"};
	private CharSequence[] sumInsuredRange = {"0", "100000", "200000"};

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
	 * Applies one depreciation percentage to the ex-showroom price, the chassis IDV and the body
	 * IDV, and returns them in that order: [price, chassis, body]. For example, a price of 500000
	 * at 15 loses 75000 and becomes 425000 before it is passed through math. The three "AfterDep"
	 * fields are set as a side effect, and ageOfCar is not read. Any amount that is not numeric
	 * throws NumberFormatException.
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


	/**
	 * ageOfCarMonths is used here as an amount, not a month count. It is reduced by the percentage
	 * and then truncated toward zero by the int cast. For example, "1000.9" at 10 gives 1000.9 -
	 * 100.09 = 900.81, which is returned as "900".
	 */
	String getDepricationValueofbodychassis(String ageOfCarMonths, double depriciationValue) {
		String depriciationInRupees;
		depriciationValue = (Double.parseDouble(ageOfCarMonths)) * (depriciationValue / 100);
		ageOfCarMonths = String.valueOf((int) (Double.parseDouble(ageOfCarMonths)-depriciationValue));
		depriciationInRupees=ageOfCarMonths;
		Log.e("exShowRoomPriceAfterDep",ageOfCarMonths);
		return depriciationInRupees;
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.view_pdf:
			new ValtaDorGenerator(context,motorPremiumRates,premiumCalculation,premiumCalculationResponse, true, txt_referenceCode.getText().toString());
			break;

		// Changing the class clears the subclass, vehicle, city and the values derived from them,
		// so no stale choice stays paired with the new class. Subclass selection is then enabled.
		case R.id.vehicle_class_Spinner:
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
			showPopUpDialog(ncbList,txt_ncbSpinner);
			// This relies on showPopUpDialog having set txtPopupBuilder, which starts out null, so
			// that call has to come first.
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
			showPopUpDialog(paToOwnerDriver,txtSelectOwnerDriver);
			txtPopupBuilder.show();

			break;

		case R.id.legalLiabilitytopaidDriver:
			showPopUpDialog(legalLiability,txtLigalLibilityToPaidDriver);
			txtPopupBuilder.show();
			clearPremiumCalculationValue();
			break;

		// The vehicle search filters on the current class and subclass text and on priceGroup.
		case R.id.vehicle_list_Spinner:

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
		// The city list is read per vehicle class, so nothing happens until a class is chosen.
		// Picking a city also clears the subclass and vehicle.
		case R.id.regCitySpinner:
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

		// A new subclass clears the vehicle and its derived values, then enables vehicle
		// selection.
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

			if(premium_table_layout.isShown()){
				slide_up(premium_table_layout);
				premium_table_layout.setVisibility(View.GONE);
			}
			else{
				premium_table_layout.setVisibility(View.VISIBLE);
				// The scroll is posted so it runs after layout has measured the newly visible
				// table.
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
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policy);

			// When PA to owner driver is "no", at least one of the two checkboxes must be ticked.
			// Their states are copied into motorPremiumRates before validation.
			if(txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("no")){
				if(checkAlreadyInsured.isChecked() || checkNotValidLicense.isChecked()){
					motorPremiumRates.setCheckAlreadyInsured(checkAlreadyInsured.isChecked());
					motorPremiumRates.setCheckNotValidLicense(checkNotValidLicense.isChecked());
					// calcualte premium calling webservice
					if (validateFields() &&  validateSumInsured() && validateIDV()) {

						if (AppHelper.isNetworkAvailable(context)) {						
							
							if(!txt_traileridv.getText().toString().isEmpty()){
								// A trailer IDV is accepted only up to 300000. Integer.parseInt
								// throws on text that is not a whole number or does not fit in an
								// int.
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
							// Each count is checked on its own against the capacity, and a count
							// equal to the capacity passes. An empty field counts as 0.
							if(faresCount > motorPremiumRates.getPassengerCarryingCapacity() || nonFaresCount > motorPremiumRates.getPassengerCarryingCapacity()){
								AppHelper.showAlertDialog(context, "No. Of Fare and Non-Fare Passenger should be lesser than Passenger Carrying Capacity("+motorPremiumRates.getPassengerCarryingCapacity()+")");
								return;
							}
							double vehicleAgeInYears;
							// If the entered date cannot be parsed, the age already stored in
							// motorPremiumRates is used instead.
							try {
								vehicleAgeInYears = getVehicleAge();
							} catch (ParseException e) {
								vehicleAgeInYears = motorPremiumRates.getVehicleAge();
								e.printStackTrace();
							}
							// An age of 14.99 passes, but 14.995 is rejected.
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
				else{
					AppHelper.showCustomDialog(context, "","Select at least 1 check box in case you have selected PA to Owner Driver to NO");
				}
			}
			else{
				// Both flags are forced false, so earlier ticks cannot carry into a quote where PA
				// to owner driver is not "no".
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
			StrictMode.ThreadPolicy policyaddon = new StrictMode.ThreadPolicy.Builder()
			.permitAll().build();
			StrictMode.setThreadPolicy(policyaddon);
			//get addon covers			
			if (validateFields() && validateIDV()     ) {

				// Checkboxes are reset before the add-on covers are fetched. The premium is
				// cleared even when validation fails.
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
			calender = Calendar.getInstance();

			mYear = calender.get(Calendar.YEAR);
			mMonth = calender.get(Calendar.MONTH);
			mDay = calender.get(Calendar.DAY_OF_MONTH);

			// Only API 24 uses FixedDatePickerDialog with themedContext. Every other version uses
			// the platform dialog with the Holo light theme.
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
			// The minimum is one hour before now, so today can be picked but earlier days cannot.
			// The maximum is 60 days ahead.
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
			// c must be set before the branch below, because the else branch caps the dialog at
			// this date, six months back. The "Buy new policy" branch replaces c with its own
			// value.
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

			// For a new policy the minimum and maximum are the same moment, so only today's date
			// can be picked.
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

			// show() does not block, so the checkboxes and premium are reset as soon as the dialog
			// opens, before the user picks a date.
			resetCheckBoxes();
			clearPremiumCalculationValue();
			break;

		case R.id.additionalDetailsTitle:
			if(additionalDetailsLayout.isShown()){
				slide_up(additionalDetailsLayout);
				additionalDetailsLayout.setVisibility(View.GONE);
				// The arrow icon tracks the state, pointing down when collapsed and up when
				// expanded. The premium is cleared only on expanding.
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


			// The day and month are written without zero padding. For example, day 5 with month
			// index 2 gives "5/3/" followed by the year.
			txt_showRegDate.setText(
					new StringBuilder()
					// Month is 0 based so add 1
					.append(mDay).append("/").append(mMonth + 1).append("/")
					.append(mYear).toString());

			show_ncb_spinner();
		}
	}

}
