package mobile.quick.quote.slidingmenu.fragments;

import android.app.Fragment;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.IOException;
import java.text.NumberFormat;
import java.util.Locale;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import org.xml.sax.SAXException;
import app.util.AppHelper;

/**
 * This fragment fills the premium summary from the XML returned for a two-wheeler quote and
 * validates the customer, payment and registration inputs.
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener,
		View.OnTouchListener, GetLatestVersion.PostExecuteListener {

	/**
	 * Object of View.
	 */
	private TextView txtTotalLiabilityPremium, txt_tax_title, txtOdPremium,
			txtAddOnCoverPremium, txtTotalPremium, txtNetPremium,
			txtServiceTax, txtFinalPremiumInculdingServiceTax, txtIDV,
			lblTotalLiabilityPremium, txtloadingDiscountRange;

	private EditText txt_loadingdiscount, referenceCode;

	private CheckBox check13;

	/**
	 * All String data type variables are declared below
	 */
	String strPolicyType;

	/**
	 * All double data type variables are declared below
	 */
	private double ldRate1;

	/**
	 * Object of PremiumCalculationResponse.
	 */
	private PremiumCalculationResponse premiumCalculationResponse;

	/**
	 * Object of PremiumCalculation.
	 */
	private PremiumCalculation premiumCalculation;

	/**
	 * Object of Context.
	 */
	private Context context;

	String sPeriod;

	/**
	 * Set to true once the user has typed a loading discount that parses.
	 */
	private boolean settingLdRateFlag = false;

	private MotorPremiumRates motorPremiumRates;

	private Spinner custTypeSpinner;

	private LinearLayout loadingDiscountLayout;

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

		// The checks run in order: missing response, server error message, declined transaction,
		// and error list. The first one that matches shows a dialog and returns false. All of them
		// except the decline also clear the displayed premium values.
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
		// A declined transaction returns without clearing the premium values already on screen.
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

		if (strTotalPremiumPayable != null) {
			txtFinalPremiumInculdingServiceTax.setText("Premium : "
					+ NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(
					Double.parseDouble(strTotalPremiumPayable)));
			// Only the exact strings "0" and "0.0" count as zero. The premium label has already
			// been set by this point, so it shows the zero amount.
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
			// For "SOD" policies the liability row is hidden, but the TP premium is still stored.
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
			// The displayed tax is the rounded sum of all five parts. For example, CGST 90.25 +
			// SGST 90.25 = 180.5, which is shown as 181. The stored parts stay unrounded.
			txtServiceTax.setText(NumberFormat.getCurrencyInstance(
					new Locale("en", "IN")).format(Math.round(gstTotalValue)));

			// The GST parts are stored before the zero check, so they are kept even when the
			// method returns false below.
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

		// totalPremiumPayable is read again here without a null check. If it is absent,
		// Double.parseDouble throws NullPointerException, which the method signature passes to the
		// caller.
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

			// A code shorter than 8 characters hides the discount section and shows a dialog, but
			// parsing continues and the method can still return true.
			if (referenceCode.getText().toString().length() < 8) {
				loadingDiscountLayout.setVisibility(View.GONE);
				AppHelper.showCustomDialog(context,
						"Error",
						"Reference code should not be less than 8");

			} else {
				loadingDiscountLayout.setVisibility(View.VISIBLE);
				premiumCalculationResponse.setImdCode(referenceCode.getText()
						.toString());
				double max_discount_value = (Double
						.parseDouble(parseXMLForTag(strFinalResult, "ldRate1")));
				// ldRate1 is a fraction, so 0.25 is shown as "25.0%".
				txtloadingDiscountRange.setText("(Maximum discount that can be avalied is : "
						+ max_discount_value * 100 + "%)");

				// The server's ldRateYr1 is taken only while the user has typed no discount, so a
				// typed rate is not overwritten by a recalculation.
				if (txt_loadingdiscount.getText().toString().isEmpty()) {
					String strldRateYr1 = parseXMLForTag(strFinalResult,
							"ldRateYr1");
					premiumCalculationResponse.setLdRateYr1(Double
							.parseDouble(strldRateYr1));
				}

				// Each run that reaches this branch with a valid reference code adds another
				// watcher to this field.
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
							// Typing a discount clears the displayed premiums, so the user has to
							// recalculate before the shown figures match the new rate.
							clearPremiumCalculationValue();
							String intMaxQuote = txt_loadingdiscount
									.getText().toString();
							NumberFormat numberFormat = NumberFormat
									.getInstance(Locale.FRANCE);
							try {
								Double val = Double.valueOf(Double
										.parseDouble(intMaxQuote));
								// The field takes a percentage and the rate is kept as a fraction,
								// e.g. "10" becomes 0.10. Input that will not parse leaves ldRate1
								// and the flag as they were.
								ldRate1 = val / 100;
								premiumCalculation.setLdRate1(ldRate1);
								settingLdRateFlag = true;
								premiumCalculationResponse
										.setLdRateYr1(ldRate1);

							} catch (Exception e) {
								e.printStackTrace();

							}
						} else {
							// An emptied field restores the server's ldRate1, which drops any rate
							// the user typed earlier.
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

		// If the vehicleAge tag is missing, age 0.0 is written to both the rates and the
		// calculation objects.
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

		// Add-on covers are read from the whole response, not from the inner
		// premiumCalculationResponse element.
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

		// This check relies on getTotalAddOnCoverPremiumValue having just run. If that parse
		// failed, the exception was only printed, and the check sees whatever LCA value was
		// already stored.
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
		// Errors are cleared first so that a message from an earlier attempt does not stay on a
		// field that is now valid. Only the first failing field gets an error.
		edt_firstName.setError(null);
		edt_lastName.setError(null);
		edt_mobile_number.setError(null);
		edt_email.setError(null);
		edt_pincode.setError(null);
		edt_dob.setError(null);
		address1.setError(null);
		address2.setError(null);
		address3.setError(null);

		// Salutation and names are required only when the customer type is "individual". Other
		// types skip these checks.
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

		// This is a minimum of 10 characters with no upper limit, unlike the payment check, which
		// needs exactly 10.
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

		// Errors are cleared first. The checks stop at the first blank or invalid field.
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

		// The payee mobile number must be exactly 10 characters. Only the length is checked, not
		// whether the characters are digits.
		if (edt_mobileNumber.getText().toString().length() != 10) {
			edt_mobileNumber.setError("Payee mobile should be of 10 digit");
			return false;
		}

		if (AppHelper.isValidEmail(edt_emailId.getText().toString())) {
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

		edt_engine_no.setError(null);
		edt_chassisNo.setError(null);

		// Both numbers need at least 6 characters of any kind. The engine number is checked first,
		// so only one error is shown at a time.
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
}
