package mobile.quick.quote.slidingmenu.fragments;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppHelper;
import com.libertymotorapp.R;
import java.util.ArrayList;
import java.util.Calendar;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.AadhaarCard;
import mobile.quick.quote.model.AadhaarXMLParser;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;

/**
 * This fragment handles Two Wheeler quotes
 * 
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		View.OnTouchListener, GetLatestVersion.PostExecuteListener {
	private Context context;
	private Dialog customerDialog;
	private DataBaseAdapter mDbHelper;
	protected String priceGroup;
	private DatePickerDialog datePickerDialog;
	private String seatingCap;
	private String cubicCap, vehicleSegment, fuelType, iDVLow, iDVFromMaster, iDVHigh;
	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	private Dialog vehicleDialog;
	private SeekBar idvSeekbar;
	private String exShowRoomPrice, exShowRoomPriceAfterDep;
	EditText odEndDate, odStartDate, tpStartDate;
	private EditText electricalAccessories, nonElectricalAccessories, extenalLPGValue;
	private Spinner claimOnLastYearPolicySpinner, businesTypeSpinner, custTypeSpinner, lastyearpolicySpinner,
			claimSpinner;
	private TextView txtNCB, sp_lcaplan, lblCC;
	private EditText txtIdvPercentage, txtGapValueSumInsured;
	private TextView txtRegistrationCity;
	private TextView txtRegistrationDate;
	private TextView txtExtenalLPGValue;
	private TextView txtMake;
	private TextView txtModel;
	private TextView txtVarient;
	private TextView txtSeatingCapacity;
	private TextView txtCubicCapacity;
	private TextView txtKeyLossSumInsured;
	private CheckBox check6, check13, check7;

	float start, end;
	Context themedContext;
	boolean flag = true;
	String strname, strpc, straddress1, straddress2, straddress3;
	String strsalutation, strPolicyType;

	/**
	 * Reads the premium-rate XML. It shows a dialog and returns false when the response is
	 * missing, carries errors, or is declined. Otherwise it stores the IDV, its limits and the
	 * seek bounds, and returns true.
	 */
	private boolean updateIDVView(String result) {
		String strpremioumCalculationOut = null;
		strpremioumCalculationOut = parseXMLForTag(result, "motorPremiumRatesResponse");

		// A missing response tag returns before any field is touched, so the previous IDV, bounds
		// and text stay as they were.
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

		// The server IDV seeds both the master value and the depreciated price.
		// getDepricationValueBasedOnAge later overwrites the depreciated price.
		iDVFromMaster = tmpResult;
		exShowRoomPriceAfterDep = tmpResult;
		if (tmpResult != null)
			txtIdvPercentage.setText(tmpResult);
		iDVHigh = tmpHigh;
		iDVLow = tmpLow;
		// Bounds are percentage offsets from the master IDV. For example, with IDV 50000, low
		// 45000 and high 55000, start is -10 and end is 10. Each of the three values must parse as
		// a number. A master IDV of 0 gives infinite or NaN bounds.
		start = (float) (((Float.parseFloat(iDVLow)) - Float.parseFloat(iDVFromMaster)) / Float
				.parseFloat(iDVFromMaster)) * 100;
		end = (float) (((Float.parseFloat(iDVHigh)) - Float.parseFloat(iDVFromMaster)) / Float
				.parseFloat(iDVFromMaster)) * 100;

		return true;
	}

	/**
	 * Fills the customer name, pincode and address lines from Aadhaar XML. A gender other than "M"
	 * gets "MRS". Any exception is only printed, and fields assigned before the failure keep their
	 * new values.
	 */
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

	private boolean validateFields() {
		ArrayList<View> arrListRequiredFields = new ArrayList<View>();

		// For SOD, the previous-policy answer is always required. "Yes" also requires the OD
		// start, TP start and claim fields. Any other answer requires only the TP start and blanks
		// both OD dates, so no earlier entry remains.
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
			else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")
					&& lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
				arrListRequiredFields.add((odStartDate));
				arrListRequiredFields.add(tpStartDate);
			}
		}

		// These fields are required for every policy type.
		arrListRequiredFields.add(businesTypeSpinner);
		arrListRequiredFields.add(custTypeSpinner);
		arrListRequiredFields.add(txtRegistrationCity);
		arrListRequiredFields.add(txtRegistrationDate);
		arrListRequiredFields.add(txtMake);
		arrListRequiredFields.add(txtModel);
		arrListRequiredFields.add(txtVarient);

		// NCB is required only on a renewal with no claim last year. The null checks cover a
		// spinner that is absent or has no selection.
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

	private boolean validateIDV() {
		// Empty input returns false without showing any dialog.
		if (!txtIdvPercentage.getText().toString().isEmpty()) {
			double customGivenIDV = Double.parseDouble(txtIdvPercentage.getText().toString());
			double calculatedIDV = Double.parseDouble(iDVFromMaster);
			double highIDV = Double.parseDouble(iDVHigh);
			double lowIDV = Double.parseDouble(iDVLow);
			// The range is inclusive. With low 45000 and high 55000, 55000 is accepted, but 55001
			// is rejected and the premium values are cleared.
			if ((customGivenIDV < lowIDV) || (customGivenIDV > highIDV)) {
				AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + lowIDV + " to "
						+ highIDV);
				clearPremiumCalculationValue();

				return false;
			} else {
				// The entered IDV goes to both the rate request and the calculation, so the two
				// always agree.
				motorPremiumRates.setIdv(Double.parseDouble(txtIdvPercentage.getText().toString()));
				premiumCalculation.setVehicleIDV1(Double.parseDouble(txtIdvPercentage.getText().toString()));
				return true;
			}
		}
		return false;
	}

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
		// All three range checks run before the results are combined, so each out-of-range field
		// reports its own message.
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

	@SuppressWarnings("deprecation")
	public void OpenActiveTpStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		// Only API level 24 exactly takes this branch. It uses FixedDatePickerDialog with
		// themedContext, while every other level uses the styled platform dialog.
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new ActiveTpDateListener(), year, month, day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new ActiveTpDateListener(), year,
					month, day);
		}

		// The latest selectable date is 15 days after today. No minimum is set, so any past date
		// can be picked.
		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		// This calendar setting is deprecated, which is why the method carries the warning
		// suppression.
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

	@SuppressWarnings("deprecation")
	public void OpenOdStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new IdvSeekBarChangeListener(), year, month,
					day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new IdvSeekBarChangeListener(),
					year, month, day);
		}

		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

	@SuppressWarnings("deprecation")
	public void OpenPreviousStartDatePicker() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (Build.VERSION.SDK_INT == 24) {
			datePickerDialog = new FixedDatePickerDialog(themedContext, new AccessoriesTextWatcher(), year, month, day);
		} else {
			datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new AccessoriesTextWatcher(),
					year, month, day);
		}

		Calendar maxDate = Calendar.getInstance();
		maxDate.add(Calendar.DATE, 15);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);
		datePickerDialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());
		datePickerDialog.show();
	}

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

	public void clearValueAlert() {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();
		alertDialog.setTitle("");
		alertDialog.setMessage("Do you want to clear the customer details?");
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// "Yes" drops the cached customer and vehicle dialogs. Both answers then run the
				// premium calculation.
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
		// The dialog is not cancelable, so one of the two buttons always fires.
		alertDialog.setCancelable(false);
		alertDialog.show();

	}

	public void finishActivity() {
		AppHelper.showDialogAndExit(context, "Authentication Failed",
				"Token Authentication Failed, Please close the app and reopen");
	}

	protected void getDataBasedOnMakeModelVariant() {
		lblCC.setText("Cubic \nCapacity :");

		Cursor c = mDbHelper.getTWMiscellaneousDataBasedOnMakeModelVarient(txtMake.getText().toString(), txtModel
				.getText().toString(), txtVarient.getText().toString(), priceGroup);
		String KW = null;
		// If no row matches, the previous seating, capacity, segment, fuel and price values are
		// kept and reused below.
		if (c.moveToFirst()) {
			seatingCap = c
					.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY"));
			cubicCap = c.getString(c.getColumnIndexOrThrow("CUBICCAPACITY"));
			vehicleSegment = c.getString(c
					.getColumnIndexOrThrow("TXT_SEGMENTTYPE"));
			fuelType = c.getString(c.getColumnIndexOrThrow("TXT_FUEL"));
			KW = c.getString(c.getColumnIndexOrThrow("KW"));
			// A missing KW is stored as "0" so later steps always receive a value.
			if (KW == null || KW.isEmpty())
				KW = "0";
			motorPremiumRates.setManufacturerCode(c.getString(c
					.getColumnIndexOrThrow("MANUFACTURERCODE")));
			motorPremiumRates.setModelCode(c.getString(c
					.getColumnIndexOrThrow("VEHICLEMODELCODE")));
			// The price group is matched by substring in the order South, North, East, West, and
			// the first match wins. If none match, exShowRoomPrice keeps its earlier value.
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

		txtSeatingCapacity.setText(seatingCap);
		txtCubicCapacity.setText(cubicCap);

		// Seating and cubic capacity must be integer strings, or parseInt throws.
		motorPremiumRates.setPassengerCarryingCapacity(Integer.parseInt(txtSeatingCapacity.getText().toString()));
		motorPremiumRates.setCc(Integer.parseInt(cubicCap));
		premiumCalculation.setCc(cubicCap);
		motorPremiumRates.setSegment(vehicleSegment);
		motorPremiumRates.setFuel(fuelType);
		// For battery vehicles, the capacity field and its label show KW instead of cubic
		// capacity.
		if (fuelType.equalsIgnoreCase("Battery")) {
			motorPremiumRates.setKW(KW);
			premiumCalculation.setKW(KW);
			txtCubicCapacity.setText(KW);
			lblCC.setText("\nKW :");
		} else {
			motorPremiumRates.setKW("0");
			premiumCalculation.setKW("0");
		}
		// CNG and LPG vehicles have a built-in kit, so the external kit inputs are disabled and
		// the kit is flagged "Y".
		if (fuelType.equalsIgnoreCase("CNG") || fuelType.equalsIgnoreCase("LPG")) {
			extenalLPGValue.setEnabled(false);
			txtExtenalLPGValue.setEnabled(false);
			premiumCalculation.setBiFuelKitInbuilt("Y");
		} else {
			extenalLPGValue.setEnabled(true);
			txtExtenalLPGValue.setEnabled(true);
			premiumCalculation.setBiFuelKitInbuilt("N");
		}
		// The IDV is requested only after all vehicle rates are set. The seek bar is enabled
		// afterwards.
		getIDV();

		idvSeekbar.setEnabled(true);
	}

	/**
	 * The price is reloaded first, then reduced by the percentage and truncated to an int. For
	 * example, 60000 at 15% gives 51000, and 59999 at 15% gives 50999.15, stored as "50999".
	 */
	String getDepricationValueBasedOnAge(double age, double depricationPercent) {

		get_exshowroom_price();
		exShowRoomPriceAfterDep = String.valueOf((int) (Double.parseDouble(exShowRoomPrice) - Double
				.parseDouble(exShowRoomPrice) * (depricationPercent / 100)));
		Log.e("exShowRoomPriceAfterDep", exShowRoomPriceAfterDep);
		return exShowRoomPriceAfterDep;
	}

	/**
	 * Refreshes seating, capacity, segment, fuel and price for the current make, model and
	 * variant. If no row is found, all of them are left unchanged.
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

	}

	public void hideKeyboardFrom(Dialog dialog) {
		// HIDE_NOT_ALWAYS leaves the keyboard open if it was shown with SHOW_FORCED.
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(dialog.getWindow().getDecorView().getWindowToken(),
				InputMethodManager.HIDE_NOT_ALWAYS);
	}

}
