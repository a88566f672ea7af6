package mobile.quick.quote.slidingmenu.fragments;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.libertymotorapp.R;

import app.util.AppHelper;
import java.io.IOException;
import java.util.ArrayList;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.xml.sax.SAXException;

public class MiscDFragment extends Fragment implements View.OnClickListener,
		View.OnTouchListener, AdapterView.OnItemSelectedListener {

	private Context context;

	protected String priceGroup;
	private String exShowRoomPrice;

	private String vehicleSegment;
	private String cubicCap;
	private String grossvehicleweight;
	private String fuelType;

	private String[] all_idv_value;

	private double ldRate1;


	private EditText extenalLPGValue;
	private TextView txtExtenalLPGValue = null;
	private EditText nonElectricalAccessories;
	private EditText electricalAccessories;

	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;

	private DataBaseAdapter mDbHelper;


	private Spinner spinner_business = null;
	private Spinner spinner_customer = null;
	private Spinner spinner_claimOnLastYearPolicy = null;
	private Spinner txt_no_of_emi = null;
	private Spinner spinner_km = null;

	private TextView txt_regCitySpinner = null;
	private TextView txt_showRegDate = null;
	private TextView txt_vehicle_class_Spinner = null;
	private TextView txt_vehicle_subclass_Spinner = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_cc = null;
	private TextView lblCC = null;
	private TextView txt_gvw = null;
	private TextView txt_ncbSpinner = null;

	private SeekBar seekbar_idv = null;
	private SeekBar seekbar_body_idv = null;

	private EditText txt_idvPercentage = null;
	private EditText txt_body_idvPercentage = null;
	private EditText txt_existingPolicyExpiryDate = null;
	private EditText txt_currentRenewalDate = null;
	private EditText txt_loadingdiscount = null;
	private EditText txt_emi_val = null;
	private EditText txt_additional_towing_SI = null;

	private CheckBox check1 = null;
	private CheckBox check3 = null;
	private CheckBox check4 = null;
	private CheckBox check5 = null;
	private CheckBox check7 = null;
	private CheckBox check8 = null;

	/**
	 * Set once a loading/discount rate has been stored, from either the user entry or the
	 * response.
	 */
	private boolean settingLdRateFlag = false;

	/**
	 * Shared by validateSumInsured and showCapping; showCapping returns it unchanged for empty
	 * input.
	 */
	private boolean flag = false;

	AlertDialog.Builder txtPopupBuilder = null;

	// Email Id validation dilog
	private void sendQuoteDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.send_email);
		dialog.setTitle("Send Quote");
		dialog.show();
		final EditText emailSubject = (EditText) dialog.findViewById(R.id.emailSubject);
		// The subject falls back to "No data found" when no quote number is stored.
		emailSubject.setText("Quotation ("
				+ context.getSharedPreferences("MyPrefsFile", 0).getString("quotenumber", "No data found")
				+ ") for your Vehicle " + txt_vehicle_list_Spinner.getText().toString());
		final EditText emailTo = (EditText) dialog.findViewById(R.id.emailTo);
		TextView row = (TextView) dialog.findViewById(R.id.sendQuoteButton);
		row.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty address and an invalid one get different messages. The address is
				// trimmed only when it is sent.
				if (!emailTo.getText().toString().isEmpty()) {
					if (AppHelper.isValidEmail(emailTo.getText().toString())) {

						new EmailSendTask().execute(emailTo.getText().toString().trim(),
								getResources().getString(R.string.cc), emailSubject.getText().toString());
						// The dialog closes only after the send task is started; on an input error
						// it stays open for correction.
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
			// Presets the target before any choice is made: legal liability shows options[0] and
			// paid driver shows options[2], so the paid-driver list needs at least three entries.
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
			// Only the owner-driver target toggles the PA checkbox: "No" shows it and "Yes" hides
			// it. Any other value leaves it unchanged.
			if(options[which].equals("No") && target.getId() == R.id.txtSelectOwnerDriver) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			}else if(options[which].equals("Yes") && target.getId() == R.id.txtSelectOwnerDriver){
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Each call replaces the previous builder and binds a new listener, which sets the target text
	 * at once.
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
		// Does nothing if the animation or the view is null.
		if (slide != null) {
			slide.reset();
			if (view != null) {
				view.clearAnimation();
				view.startAnimation(slide);
			}
		}
	}


	private boolean validateFields() {
		// This local flag shadows the field of the same name, which is left untouched.
		boolean flag = false;
		ArrayList<View> list = new ArrayList<View>();
		list.add(spinner_business);
		list.add(spinner_customer);
		list.add(txt_regCitySpinner);
		list.add(txt_showRegDate);
		list.add(txt_vehicle_class_Spinner);
		list.add(txt_vehicle_subclass_Spinner);
		list.add(txt_vehicle_list_Spinner);

		// On renewal, the claim, expiry and renewal date fields are also required. NCB is required
		// only when no claim was made last year.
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

	private boolean validateIDV() {
		boolean flag1 = false;
		boolean flag2 = false;
		boolean flag3;

		if (!txt_idvPercentage.getText().toString().isEmpty()) {
			// Bounds are 10% below and 20% above all_idv_value[1], with both ends accepted. For
			// example, 100000 gives a range of 90000 to 120000.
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

		// Returns true only when both IDV fields are non-empty and in range. The stored IDV is
		// their sum, e.g. 95000 + 20000 = 115000.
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
						// Bounds are inclusive: A1 and A2 accept 5000 to 50000, A3 and A4 accept
						// 1000 to 5000.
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
		// The capping checks only clear bad fields and update flag. This method returns true once
		// the towing and installment checks pass.
		return true;
	}

	/**
	 * Empty input leaves the shared flag untouched and returns its current value. A value outside
	 * min..max, or one that is not a whole number, clears the field and sets flag to false.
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

	public void finishActivity() {
		AppHelper.showDialogAndExit(context, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
	}

	/**
	 * check5 is enabled but its visibility is not changed here.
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

	protected void getDataBasedOnMakeModelVariant(String variantSetIds) {
		Cursor cursor;
		String kw;

		// HP is the default label; battery vehicles relabel the same field to KW below.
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
		// With no matching row, the segment, fuel, CC and GVW fields keep the values from the
		// previous call.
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
			// A missing KW is stored as "0" so later code always gets a number string.
			if (kw == null || kw.isEmpty()) {
				kw = "0";
			}
			seats = cursor.getString(cursor
					.getColumnIndexOrThrow("SEATINGCAPACITY"));

			capacity = cursor.getString(cursor
					.getColumnIndexOrThrow("CARRYINGCAPACITY"));

			// The first region found in priceGroup wins, checked in the order South, North, East,
			// West. With no match, the chassis and body prices stay "" and exShowRoomPrice keeps
			// its earlier value.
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

		txt_cc.setText(cubicCap);
		txt_gvw.setText(grossvehicleweight);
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

		// Battery vehicles show KW in the CC field. CNG and LPG vehicles are marked as having a
		// built-in kit, so the external LPG value is disabled.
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

		getIDV();

		seekbar_idv.setEnabled(true);
		// Body IDV can be edited only when all_idv_value[2] is positive; zero or less disables
		// both the seekbar and the text field.
		if (Double.valueOf(all_idv_value[2]) > 0) {
			seekbar_body_idv.setEnabled(true);
			txt_body_idvPercentage.setEnabled(true);
		} else {
			seekbar_body_idv.setEnabled(false);
			txt_body_idvPercentage.setEnabled(false);
		}
	}

	private boolean updateAddOnCoverView(String abc) {
		boolean success=true;
		String motorPremiumRatesResponse = parseXMLForTag(abc,
				"motorPremiumRatesResponse");

		String error = parseXMLForTag(motorPremiumRatesResponse, "errors");

		// A response with errors stops here, before the loading/discount rate is touched.
		if (error != null) {
			AppHelper.showCustomDialog(context, "Error", error);
			return false;
		}
		double tempLdRate;
		String ldorc = txt_loadingdiscount.getText().toString();
		// A visible, non-empty loading/discount entry is a percent and overrides the rate from the
		// response, e.g. 15 becomes 0.15.
		if (txt_loadingdiscount.getVisibility() == View.VISIBLE
				&& !txt_loadingdiscount.getText().toString().isEmpty()) {
			tempLdRate = Double.parseDouble(ldorc);
			ldRate1 = tempLdRate / 100;
			premiumCalculation.setLdRate1(ldRate1);
			settingLdRateFlag = true;
		} else {
			ldRate1 = Double.parseDouble(parseXMLForTag(
					motorPremiumRatesResponse, "ldRate1"));
			premiumCalculation.setLdRate1(ldRate1);
			settingLdRateFlag = true;
		}

		String faultstring = parseXMLForTag(
				motorPremiumRatesResponse, "faultstring");

		// A fault string is only shown as a toast, and processing continues.
		if (faultstring != null) {
			AppHelper.showToast(context, faultstring);
		}

		// Parse failures in the add-on cover data are printed, and the method still returns true.
		try {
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

}
