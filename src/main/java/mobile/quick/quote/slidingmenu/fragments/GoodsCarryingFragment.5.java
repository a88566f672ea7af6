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

/**
 * Builds quotes for goods-carrying commercial vehicles. Every tappable view routes through
 * onClick.
 */
public class GoodsCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
		AdapterView.OnItemSelectedListener {

	private CharSequence[] legalLiability = { "Yes", "No" };
	private CharSequence[] paToOwnerDriver = { "Yes", "No" };
	private CharSequence[] sumInsuredRange = { "0", "100000", "200000" };
	private CharSequence[] driverCount = { "1", "2" };
	private CharSequence[] ncbList;

	private DataBaseAdapter mDbHelper;

	private Spinner spinner_business = null;
	private TextView txt_regCitySpinner = null;
	private TextView txt_vehicle_class_Spinner = null;
	private TextView txt_vehicle_subclass_Spinner = null;
	private TextView txt_vehicle_segment_Spinner = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_cc = null;
	private EditText txt_gvw = null;
	private TextView txt_ncbSpinner = null;
	private TextView txtLigalLibilityToPaidDriver = null;
	private TextView txtSelectPaidDriver = null;
	private TextView txtSelectOwnerDriver;
	private TextView txt_additionalDetailsTitle = null;
	private TextView total_idvPercentage = null;
	private TextView numberOfDriver = null;

	private EditText txt_referenceCode = null;
	private EditText txt_idvPercentage = null;
	private EditText txt_body_idvPercentage = null;
	private EditText txt_imt_37 = null;
	private EditText txt_imt_38 = null;

	private TableLayout premium_table_layout;

	private ImageView shareButton = null;

	private Calendar calender;

	AlertDialog.Builder txtPopupBuilder = null;

	private LinearLayout additionalDetailsLayout;

	private ScrollView scrollview;
	private int mDay;
	private int mYear;
	private int mMonth;
	private Context context;

	private PremiumCalculation premiumCalculation;
	private PremiumCalculationResponse premiumCalculationResponse;
	private CheckBox checkAlreadyInsured;
	private CheckBox checkNotValidLicense;

	private MotorPremiumRates motorPremiumRates;
	private String exShowRoomPriceAfterDep;
	private String exShowRoom_chassisPriceAfterDep;
	private String exShowRoom_bodyPriceAfterDep;
	private String exShowRoomPrice;
	Context themedContext;
	private DatePickerDialog datePickerDialog;

	protected String priceGroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called for this fragment.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.filter, menu);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.txtCalculatePremium:
			// This lifts every StrictMode check on the UI thread, so disk or network work started
			// from this handler is not flagged.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);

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
			// The checks short-circuit left to right, so sum insured is validated only after the
			// fields pass.
			if (validateFields() && validateSumInsured() && validateIDV()) {
				if (AppHelper.isNetworkAvailable(context)) {
					int seatingCap = 0;
					int fareNonFare = 0;
					double vehicleRegAge;
					// An empty field counts as zero. Non-numeric text throws
					// NumberFormatException, which nothing here catches.
					if (!txt_imt_37.getText().toString().isEmpty())
						seatingCap = Integer.parseInt(txt_imt_37.getText().toString());
					if (!txt_imt_38.getText().toString().isEmpty())
						fareNonFare = Integer.parseInt(txt_imt_38.getText().toString());

					// Both counts are checked separately against the same capacity. With a
					// capacity of 2, fare 2 and non-fare 2 both pass.
					if (seatingCap <= motorPremiumRates.getPassengerCarryingCapacity()
							&& fareNonFare <= motorPremiumRates.getPassengerCarryingCapacity()) {
						try {
							// If the registration date can't be parsed, the age already stored in
							// motorPremiumRates is used instead.
							vehicleRegAge = getVehicleAge();
						} catch (ParseException e) {
							vehicleRegAge = motorPremiumRates.getVehicleAge();
							e.printStackTrace();
						}
						// Ages up to 14.99 pass, so any vehicle 15 years or older is rejected
						// before the premium task starts.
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
				// The scroll is posted so it runs after layout has measured the table made visible
				// above.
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
			new ValtaDorGenerator(context, motorPremiumRates, premiumCalculation,
					premiumCalculationResponse, true, txt_referenceCode.getText().toString());
			break;

		case R.id.legalLiabilitytopaidDriver:
			// txtPopupBuilder starts null and is shown here only after showPopUpDialog has run.
			showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
			txtPopupBuilder.show();
			// Changing any rating input clears a premium already calculated, so a stale figure is
			// never left on screen.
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
			// The city list is read per vehicle class, so a class must be chosen first.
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

		// The fields form a chain: class, then city and sub class, then segment, then vehicle.
		// Picking a class clears everything below it and its IDV totals.
		case R.id.vehicle_class_Spinner:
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

			// Only API 24 gets FixedDatePickerDialog with themedContext. Every other level uses
			// the stock dialog with a Holo light theme.
			if (Build.VERSION.SDK_INT == 24){
				datePickerDialog = new FixedDatePickerDialog(themedContext,new RegDateSetListener(), mYear, mMonth, mDay);
			}else {
				datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new RegDateSetListener(), mYear, mMonth, mDay);
			}

			// For a new policy, min and max are both one hour before now, so only that one day can
			// be picked. At 00:30 that day is yesterday, not today.
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				Calendar maxDate = Calendar.getInstance();
				maxDate.add(Calendar.HOUR, -1);
				datePickerDialog.getDatePicker().setCalendarViewShown(false);
				datePickerDialog.getDatePicker().setMinDate(maxDate.getTimeInMillis());
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
			} else {
				// For other business types, the latest allowed registration date is six months
				// back, with no lower limit.
				Calendar maxDate = Calendar.getInstance();
				maxDate.add(Calendar.MONTH, -6);
				datePickerDialog.getDatePicker().setCalendarViewShown(false);
				datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
			}
			datePickerDialog.show();
			// A new registration date resets the owner-driver check boxes along with the premium.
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
			StrictMode.ThreadPolicy policy1 = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy1);
			// Add-on covers skip the sum-insured check that premium calculation needs. Any premium
			// already calculated is cleared whether or not validation passes.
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
			// The expiry date may run from one hour before now to 60 days ahead. The same midnight
			// effect applies to the lower bound.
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
	 * Each value loses age percent of itself, with age taken as a percentage. For example, 500000
	 * at age 10 gives 500000 - 50000 = 450000 before math(). The three values are returned in the
	 * order price, chassis, body. The matching fields are also overwritten. exShowRoomPrice and
	 * both IDVs must hold numeric text, or parseDouble throws.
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
			// monthOfYear is zero-based, hence the +1. Fields are not padded, so day 5 with
			// monthOfYear 2 shows "5/3/" followed by the year.
			txt_showRegDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
			show_ncb_spinner();
		}
	}

}
