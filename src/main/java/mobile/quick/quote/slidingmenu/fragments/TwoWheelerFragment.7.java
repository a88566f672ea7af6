package mobile.quick.quote.slidingmenu.fragments;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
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

import com.libertymotorapp.R;
import java.util.Calendar;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import app.valtador.MotorValtaDor;
import app.util.AppHelper;
import app.util.DateUtils;

/**
 * This is a Two wheeler quote calculation fragment
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, View.OnTouchListener,
		GetLatestVersion.PostExecuteListener {
	private Context context;
	private TextView txtMake;
	
	private TextView txtSelectOwnerDriver;
	private TextView txtSelectPaidDriver;
	private TextView txtUnnamedPassenger;
	private TextView txtLigalLibilityToPaidDriver;
	private EditText existingPolicyExpiryDate;
	private CheckBox checkNotValidLicense;
	private CheckBox checkAlreadyInsured;
	Context themedContext;

	private Calendar calender;
	private int mYear = 0;
	private int mMonth = 0;
	private int mDay = 0;
	private TextView additionalDetailsTitle;
	private LinearLayout additionalDetailsLayout;
	private CharSequence[] paToOwnerDriver;
	private CharSequence[] sumInsuredRange;
	private CharSequence[] legalLiability;
	private DatePickerDialog datePickerDialog;
	private Spinner businesTypeSpinner;
	private TextView sp_lcaplan;
	private CharSequence[] lca_plan;
	private TextView txtCalculatePremium;
	private ImageView shareButton;
	private PremiumCalculation premiumCalculation;
	private Dialog vehicleDialog;
	private DataBaseAdapter mDbHelper;
	private TextView txtModel;
	private TextView txtVarient;
	private TextView txtSeatingCapacity;
	private TextView txtCubicCapacity;
	private EditText txtIdvPercentage;
	private PremiumCalculationResponse premiumCalculationResponse;
	private ProgressDialog dialogListing;
	private EditText referenceCode;
	private TableLayout premium_table_layout;
	EditText tpEndDate;
	private EditText extenalLPGValue;
	private ScrollView scrollview;
	private TextView tenureToOwnerDriver;
	private CharSequence[] tenure;
	private TextView txtNCB;
	private TextView ncbSpinnerSOD;
	private CharSequence[] ncbList;
	private MotorPremiumRates motorPremiumRates;
	EditText odEndDate;
	String strPolicyType;
	String sPolicyTenure;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this call the framework never invokes onCreateOptionsMenu, so the filter menu
		// would not appear.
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
			case R.id.header_callus:
				Intent callUs = new Intent(Intent.ACTION_DIAL);
				callUs.setData(Uri.parse("tel:1800-000-0000"));
				startActivity(callUs);
				break;
			case R.id.info:
				// isShown is false when this view or any ancestor is not visible, so a hidden
				// parent also sends a tap down the expand branch.
				if (premium_table_layout.isShown()) {
					slide_up(premium_table_layout);
					premium_table_layout.setVisibility(View.GONE);
				} else {
					premium_table_layout.setVisibility(View.VISIBLE);
					// Scrolling is posted so it runs after the newly visible view is laid out;
					// scrolling right away would stop at the old bottom.
					scrollview.post(new Runnable() {
						public void run() {
							scrollview.fullScroll(View.FOCUS_DOWN);
						}
					});
					slide_down(premium_table_layout);
				}
				break;
			// Each selector clears every field that depends on it: make clears model onward, model
			// clears variant onward, and registration city clears make onward.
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
				// The listing progress dialog is shown before the search dialog opens and is not
				// dismissed in this method.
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
				// The calendar is refreshed on every tap, so the picker always opens on today
				// rather than on a previously chosen date.
				calender = Calendar.getInstance();
				mYear = calender.get(Calendar.YEAR);
				mMonth = calender.get(Calendar.MONTH);
				mDay = calender.get(Calendar.DAY_OF_MONTH);
				// Only API level 24 gets the FixedDatePickerDialog built on themedContext; every
				// other level uses the platform dialog with the dob_DatePicker style.
				if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N){
					datePickerDialog = new FixedDatePickerDialog(themedContext,
							new RegistrationDateListener(), mYear, mMonth, mDay);
				}else{
					datePickerDialog = new DatePickerDialog(context,R.style.dob_DatePicker,
				new RegistrationDateListener(), mYear, mMonth, mDay);
				}
				// The branch depends on the spinner's label text, compared without regard to case,
				// so renaming that entry changes which limits apply.
				if (businesTypeSpinner.getSelectedItem().toString()
						.equalsIgnoreCase("Buy new policy")) {
					Calendar maxDate = Calendar.getInstance();
					// Min and max are set to the same instant, which leaves one selectable day.
					// Between midnight and 1 a.m. the one-hour shift makes that day the previous
					// one.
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
				// Picking a registration date resets the check boxes and any shown premium.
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
				Calendar maxDate2 = Calendar.getInstance();
				if (businesTypeSpinner.getSelectedItem().toString()
						.equalsIgnoreCase("Buy new policy")) {
					maxDate2.add(Calendar.HOUR, -1);
					datePickerDialog.getDatePicker().setMinDate(maxDate2.getTimeInMillis());
					datePickerDialog.getDatePicker().setMaxDate(maxDate2.getTimeInMillis());
				} else {
					// Existing policies may expire at most 60 days from now, and no lower bound is
					// set.
					maxDate2.add(Calendar.DATE, +60);
					datePickerDialog.getDatePicker().setMaxDate(
							maxDate2.getTimeInMillis());

				}
				datePickerDialog.show();
				break;
			case R.id.txtCalculatePremium:
				// Permits all operations, including network access, on the calling thread. The
				// policy is not restored afterward.
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(policy);
				extenalLPGValue.clearFocus();
				// When PA to owner driver is "no", at least one of the two check boxes must be
				// ticked; otherwise both flags are sent as false.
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
				// Checks run in order and stop at the first failure. The date comparison runs only
				// after all three pass.
				if (validateFields() && validateSumInsured() && validateIDV()) {
					// Both dates are parsed as dd/MM/yyyy. A negative result blocks the
					// calculation with the TP end date message.
					int date_check_result = DateUtils.compareDates(odEndDate.getText().toString(),tpEndDate.getText().toString(), "dd/MM/yyyy","dd/MM/yyyy");
					if(date_check_result < 0){
						AppHelper.showCustomDialog(context, "Error", "TP End Date should not be expired");
						return;
					}
				} else {
					return;
				}

				if (AppHelper.isNetworkAvailable(context)) {
					// For a new policy with a reference code, an existing vehicle dialog leads to
					// clearValueAlert instead of a calculation.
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
			case R.id.addOnCoverTitleCollapisble:
				StrictMode.ThreadPolicy apiCallpolicy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
				StrictMode.setThreadPolicy(apiCallpolicy);
				// Add-on covers need only field and IDV validation, not the sum insured check. The
				// premium is cleared whether or not validation passes.
				if (validateFields() && validateIDV()) {
					resetCheckBoxes();
					if (AppHelper.isNetworkAvailable(context)) {
						new AddOnCoverFetchTask().execute();
					} else {
						AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
					}				}
					clearPremiumCalculationValue();
					break;
			case R.id.view_pdf:
				// The PDF is built when storage permission is granted, and on API 33 and above it
				// is built regardless of that check.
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
		/**
		 * monthOfYear is zero-based, so day 5 with month index 0 is written as "5/1/" followed by
		 * the year, with no zero padding.
		 */
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			txtRegistrationDate.setText(new StringBuilder().append(dayOfMonth)
					.append("/").append(monthOfYear + 1).append("/")
					.append(year));
		}
	}

}
