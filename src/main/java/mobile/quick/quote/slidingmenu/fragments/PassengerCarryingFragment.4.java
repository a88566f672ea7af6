package mobile.quick.quote.slidingmenu.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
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

import app.util.AppHelper;
import com.libertymotorapp.R;

import java.io.IOException;
import java.util.ArrayList;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.xml.sax.SAXException;

public class PassengerCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

	private String exShowRoomPrice;
	private EditText extenalLPGValue;

	private CheckBox check1, check3, check4, check5, check7, check8;

	private String[] all_idv_value;

	private String fuelType, cubicCap, seatingCap, vehicleSegment;
	private Context context;

	private DataBaseAdapter mDbHelper;
	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	private double ldRate1;
	private EditText nonElectricalAccessories;
	private EditText electricalAccessories;

	AlertDialog.Builder txtPopupBuilder = null;

	private EditText txt_lcc;
	private EditText txt_number_extra;
	
	class OptionSelectListener implements DialogInterface.OnClickListener {
		private final TextView target;
		private final CharSequence[] options;

		OptionSelectListener(TextView target, CharSequence[] options) {
			this.target = target;
			this.options = options;
			// Preselects a default before the user picks anything. A txtSelectPaidDriver list must
			// hold at least three options.
			if(R.id.legalLiabilitytopaidDriver == target.getId()){
				target.setText(options[0]);
			}if(R.id.txtSelectPaidDriver == target.getId()){
				target.setText(options[2]);
			}
		}

		@Override
		public void onClick(DialogInterface dialog, int item) {
			target.setText(options[item]);
			
			// Declining owner-driver cover shows the PA owner-driver checkbox layout, and
			// accepting it hides that layout.
			if(options[item].equals("No") && target.getId() == R.id.txtSelectOwnerDriver){
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			} else if(options[item].equals("Yes") && target.getId() == R.id.txtSelectOwnerDriver){
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
			
		}
	}

	private Spinner spinner_business = null, spinner_customer = null,
			spinner_claimOnLastYearPolicy = null, txt_no_of_emi = null,
			spinner_km = null;

	private TextView txt_regCitySpinner = null, txt_showRegDate = null,
			txt_vehicle_class_Spinner = null,
			txt_vehicle_segment_Spinner = null,
			txt_vehicle_list_Spinner = null,
			txt_cc = null,lblCC = null, txt_sc = null, txt_ncbSpinner = null,
			txtExtenalLPGValue = null;

	private SeekBar seekbar_idv = null, seekbar_body_idv = null;

	private EditText txt_idvPercentage = null, txt_body_idvPercentage = null,
			txt_existingPolicyExpiryDate = null, txt_currentRenewalDate = null,
			txt_loadingdiscount = null, txt_emi_val = null,
			txt_additional_towing_SI = null;
	
	protected String priceGroup = null;
	
	private boolean settingLdRateFlag = false;

	private void sendQuoteDialog() {
		final Dialog dialog = new Dialog(context);
		dialog.setContentView(R.layout.send_email);
		dialog.setTitle("Send Quote");
		dialog.show();
		SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
		final EditText emailSubject = (EditText) dialog
				.findViewById(R.id.emailSubject);
		// When no quote number has been saved, the subject falls back to "No data found".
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
						// The arguments go to the task in the order recipient, cc address,
						// subject.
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

	boolean flag = true;

	private boolean showCapping(String s, String str, int min, int max,
			EditText editText) {
		// The bounds are inclusive. Empty input leaves the flag unchanged and returns its value
		// from the last call, because the flag is a field.
		if (!s.isEmpty()) {
			try {
				if (Integer.parseInt(s) >= min && Integer.parseInt(s) <= max) {
					flag = true;
				} else {
					AppHelper.showAlertDialog(context, str);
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

	private void showPopUpDialog(CharSequence[] options, TextView textview) {
		if (txtPopupBuilder != null)
			txtPopupBuilder = null;
		// A new builder is made on each call, so the listener always targets the TextView passed
		// in.
		txtPopupBuilder = new AlertDialog.Builder(context);
		txtPopupBuilder.setItems(options, new OptionSelectListener(textview,
				options));
		txtPopupBuilder.create();
	}

	/**
	 * slide the view from below itself to the current position
	 */

	private void slide_up(View view) {
		Animation slide_up = AnimationUtils.loadAnimation(context,
				R.anim.slide_up);
		if (slide_up != null) {
			// Reset lets the same animation replay from the start, and clearAnimation stops any
			// slide already running on the view.
			slide_up.reset();

			if (view != null) {
				view.clearAnimation();
				view.startAnimation(slide_up);
			}
		}
	}

	private boolean updateAddOnCoverView(String xml) {
		boolean flag1 = false;

		String motorPremiumRatesResponse = parseXMLForTag(xml,
				"motorPremiumRatesResponse");

		String errosResponse = parseXMLForTag(motorPremiumRatesResponse,
				"errors");

		// Any errors element in the response aborts the update. A faultstring on its own is shown
		// only as a toast, and the update continues.
		if (errosResponse == null) {

			// A loading/discount entered by the user wins over the server rate
			if (txt_loadingdiscount.getVisibility() == View.VISIBLE
					&& !txt_loadingdiscount.getText().toString().isEmpty()) {
				// The entry is a percentage, so "5" becomes a rate of 0.05.
				ldRate1 = (Double
						.parseDouble(txt_loadingdiscount.getText().toString()) / 100);
				premiumCalculation.setLdRate1(ldRate1);
				settingLdRateFlag = true;
				
			} else {
				String loadingDisc_tag = "ldRate1";

				String ldRate1_string = parseXMLForTag(
						motorPremiumRatesResponse, loadingDisc_tag);
				ldRate1 = (Double.parseDouble(ldRate1_string));
				premiumCalculation.setLdRate1(ldRate1);
				settingLdRateFlag = true;

			}

			String faultstring = parseXMLForTag(motorPremiumRatesResponse,
					"faultstring");

			if (faultstring != null) {
				AppHelper.showToast(context, faultstring);

			}

			// Success is reported before the add-on covers are parsed, so a parse exception only
			// logs and still returns true.
			flag1 = true;

			try {

				// The add-on cover rates and plan details are read from the full response, not
				// from the motorPremiumRatesResponse fragment.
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

		// Renewal business also needs the previous policy's claim status and dates. The NCB is
		// required only when no claim was made last year.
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

	private boolean validateIDV() {

		boolean flag = false;
		boolean flag1 = false;
		boolean flag2 = false;
		if (!txt_idvPercentage.getText().toString().isEmpty()) {
			double IDVField = Double.parseDouble(txt_idvPercentage.getText()
					.toString());
			// The lower bound is always the base minus a tenth. The upper bound adds a half for
			// C1B and a fifth for every other class.
			double min10Percent = Double.parseDouble(all_idv_value[1]);
			double percent = Double.parseDouble(all_idv_value[1]) / 10;
			double percent25 = 0;
			if(txt_vehicle_class_Spinner.getText().toString().contains( "C1B")){
				percent25 = Double.parseDouble(all_idv_value[1]) / 2;
			}else{
				percent25 = Double.parseDouble(all_idv_value[1]) / 5;
			}
			double min_percent = min10Percent - percent;
			double max_percent = min10Percent + percent25;

			// Both bounds are inclusive and come from the base IDV in all_idv_value[1]. With a
			// base of 100000, the range is 90000 to 120000, or 90000 to 150000 when the class text
			// contains "C1B".
			if (IDVField >= min_percent && IDVField <= max_percent) {
				flag1 = true;
				// A value that is in range but at or above 10000000 is still rejected, and the
				// calculated premium is cleared.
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
				AppHelper.showCustomDialog(context, "Error",
						"IDV should be in the range of " + min_percent + " to "
								+ max_percent);
				clearPremiumCalculationValue();
			}

		}
		// The body IDV follows the same rules against all_idv_value[2]. An empty field leaves its
		// flag false, so the method returns false.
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

		// The premium IDV is chassis IDV plus body IDV, and it is set only when both pass. For
		// example, 90000 + 30000 gives 120000.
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

	private boolean validateSumInsured() {

		if (check8.isChecked()) {
			// The vehicle class code is the first space-separated word of the class text, such as
			// "A1".
			String vehicleclass[] = txt_vehicle_class_Spinner.getText()
					.toString().split(" ");
			if (txt_additional_towing_SI.getText().length() < 1) {
				AppHelper.showCustomDialog(context, "Error",
						"Additional Towing SI value cannot be Blank ");
				flag = false;
				return false;
			} else if (Integer
					.parseInt(txt_additional_towing_SI.getText().toString()) % 1000 != 0) {
				AppHelper
						.showCustomDialog(context, "Error",
								"Additional Towing SI value should be in multiple of 1000 & greater than 1000");
				flag = false;
				return false;
			} else if (spinner_km.getSelectedItem().equals("")) {
				AppHelper.showCustomDialog(context, "Error",
						"KM. cannot be Blank");
				flag = false;
			} else if (vehicleclass[0].equals("A1")
					|| vehicleclass[0].equals("A2")) {
				// Classes A1 and A2 accept 5000 to 50000 inclusive. Classes A3 and A4 accept 1000
				// to 5000.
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

		// These capping checks clear an out-of-range field and show an alert, but the method still
		// returns true.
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

	public void finishActivity() {

		AppHelper.showDialogAndExit(context, "Authentication Failed",
				"Token Authentication Failed, Please close the app and reopen");

	}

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
		// Only the first matching row is used. With no row, the fields keep their earlier values,
		// and the parses below use them.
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
			
			// A missing KW becomes "0" so it can be stored and shown as a number.
			if ((KW == null) || (KW.isEmpty())){
				KW = "0";
			}

			GVW = c.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY"));
			carrying =  c.getString(c.getColumnIndexOrThrow("CARRYINGCAPACITY"));
			
			// The region is chosen by a substring of priceGroup. If no region matches, the chassis
			// and body prices stay "".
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
		
		txt_cc.setText(cubicCap);		
		txt_sc.setText(seatingCap);
	
		// GVW
		motorPremiumRates.setGvw(Double.parseDouble(txt_sc.getText().toString()));
		// Cubic capacity must be an integer string, or parseInt throws.
		motorPremiumRates.setCc(Integer.parseInt(cubicCap));
		premiumCalculation.setCc(cubicCap);
		
		motorPremiumRates.setSegment(vehicleSegment);
		Log.d("Feul Type = ", fuelType);
		motorPremiumRates.setFuel(fuelType);
		
		motorPremiumRates.set_body_idv(body);
		motorPremiumRates.set_chassis_idv(chassis);
		
		premiumCalculation.setPassengerCarryingCapacity(Integer.parseInt(GVW));
		motorPremiumRates.setPassengerCarryingCapacity(Integer.parseInt(carrying));
	
		// For this class, the extra count is the seating column minus the carrying capacity. For
		// example, 8 seats with 6 carried gives 2.
		if(txt_vehicle_class_Spinner.getText().toString().contains("C2 PCV 4 Wheeler")){
			txt_lcc.setText(String.valueOf(motorPremiumRates.getPassengerCarryingCapacity()));
			txt_number_extra.setText(String.valueOf(premiumCalculation.getPassengerCarryingCapacity() - motorPremiumRates.getPassengerCarryingCapacity()));
		}
		
		// Battery vehicles show KW in the cubic-capacity field and relabel it. CNG and LPG
		// vehicles have a built-in kit, so the external kit value is disabled.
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
		
		// getIDV must run first because the body check below reads all_idv_value[2]. The body IDV
		// is editable only when the body value is positive.
		getIDV();
		seekbar_idv.setEnabled(true);
		if (Double.valueOf(all_idv_value[2]) > 0) {
			seekbar_body_idv.setEnabled(true);
			txt_body_idvPercentage.setEnabled(true);
		}else{
			seekbar_body_idv.setEnabled(false);
			txt_body_idvPercentage.setEnabled(false);
		}
	}

}
