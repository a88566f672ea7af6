package mobile.quick.quote.slidingmenu.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.StringReader;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import mail.EmailDraft;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import t6.e2_2;
import t6.e5_2;
import t6.o_2;
import t6.p1_2;
import t6.y8_2;
import app.util.AppHelper;
import app.util.AppPaths;
import app.util.DateUtils;

/**
 * Quote screen for passenger-carrying vehicles.
 */
public class PassengerCarryingFragment extends Fragment implements
		View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

	private Spinner spinner_business = null;
	private Spinner spinner_customer = null;
	private Spinner spinner_claimOnLastYearPolicy = null;
	private Spinner spinner_bus_type = null;
	private Spinner txt_no_of_emi = null;
	private Spinner spinner_km = null;
	private TextView txt_showRegDate = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_ncbSpinner = null;
	private TextView txt_KeyLossSumInsured = null;
	private TextView txtLigalLibilityToPaidDriver = null;
	private TextView txtSelectPaidDriver = null;
	private EditText txt_emi_val = null;
	private EditText txt_referenceCode = null;
	private EditText txt_existingPolicyExpiryDate = null;
	private EditText txt_currentRenewalDate = null;
	private EditText txt_imt_37 = null;
	private EditText txt_imt_38 = null;
	private EditText txt_additional_towing_SI = null;
	private CheckBox check1 = null;
	private CheckBox check3 = null;
	private CheckBox check4 = null;
	private CheckBox check5 = null;
	private CheckBox check6 = null;
	private CheckBox check7 = null;
	private CheckBox check8 = null;
	private CheckBox check_imt23 = null;
	private CheckBox check_tppd = null;
	private EditText extenalLPGValue = null;
	private EditText electricalAccessories = null;
	private EditText nonElectricalAccessories = null;
	private LinearLayout gapValueLayout = null;
	private LinearLayout keyLossLayout = null;
	private LinearLayout layout_additional_cover = null;
	private LinearLayout layout_emi = null;
	private MotorPremiumRates motorPremiumRates = null;
	private PremiumCalculation premiumCalculation = null;
	boolean emailSentStatus = false;
	private Context context;
	private String exShowRoomPrice;
	private TextView tenureToOwnerDriver;
	private TextView txtSelectOwnerDriver;
	private double years;
	private double ldRate1;

	/**
	 * Copies the form into motorPremiumRates and premiumCalculation before the request is built.
	 * Fields whose inputs are empty or unmatched keep their earlier values, so the result depends
	 * on what was set before.
	 */
	private void init() {
		if (!txt_showRegDate.getText().toString().isEmpty()) {
			motorPremiumRates.setRegDate(txt_showRegDate.getText().toString());
			if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Buy new policy")) {
				// new policy
				motorPremiumRates.setRiskStartDate(DateUtils
						.toIsoDateTime(txt_showRegDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils
						.oneYearLessDay(txt_showRegDate.getText().toString()));
				motorPremiumRates.setBusinessType("New");
				motorPremiumRates.setPyldRate(0.0);
				motorPremiumRates.setPrevBusType("New");
				motorPremiumRates.setExistingNcbDiscount(0.0);

				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText
						().toString()));

				// Auxiliary values
				premiumCalculation.setRiskStartDate(DateUtils
						.toIsoDateTime(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils
						.oneYearLessDay(txt_showRegDate.getText().toString()));
				try {
					// Age runs from registration to today for a new policy, rounded to 2 decimals.
					// On ParseException the previous age stays in both models.
					double age = DateUtils.calculateAge(txt_showRegDate
							.getText().toString(), new SimpleDateFormat(
							"dd/MM/yyyy").format(new Date()));
					motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(age,
							2));
					premiumCalculation.setVehicleAge(AppHelper.roundDecimal(
							age, 2));

				} catch (ParseException e) {
					e.printStackTrace();
				}

			} else {
				// roll over
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					motorPremiumRates
							.setRiskStartDate(DateUtils
									.toIsoDateTime(txt_currentRenewalDate
											.getText().toString()));
				}
				motorPremiumRates.setRiskEndDate(DateUtils
						.oneYearLessDay(txt_currentRenewalDate.getText()
								.toString()));
				motorPremiumRates.setBusinessType("Rollover");
				if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
						.equalsIgnoreCase("No")) {
					// claim no
					double ncbRate = Double.parseDouble(txt_ncbSpinner
							.getText().toString().replace("%", "")) / 100.0;

					motorPremiumRates.setPyldRate(ncbRate);
					motorPremiumRates.setClaimCount(0);

					// The LD rate and premiumCalculation's ncb get the next slab, not the current
					// one: 0→20, 20→25, 25→35, 35→45, 45→50, and 50 stays at 50 as the cap. Any
					// other text leaves both unchanged.
					if (txt_ncbSpinner.getText().toString().equals("0%")) {
						motorPremiumRates.setPremiumResponseLDRate("20");
						premiumCalculation.setNcb(0.20);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("20%")) {
						motorPremiumRates.setPremiumResponseLDRate("25");
						premiumCalculation.setNcb(0.25);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("25%")) {
						motorPremiumRates.setPremiumResponseLDRate("35");
						premiumCalculation.setNcb(0.35);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("35%")) {
						motorPremiumRates.setPremiumResponseLDRate("45");
						premiumCalculation.setNcb(0.45);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("45%")) {
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					} else if (txt_ncbSpinner.getText().toString()
							.equals("50%")) {
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					}

				} else {
					// claim yes
					motorPremiumRates.setClaimCount(1);
					motorPremiumRates.setPyldRate(0.0);
					motorPremiumRates.setPremiumResponseLDRate("0");
					premiumCalculation.setNcb(0.0);
				}
				if (!txt_existingPolicyExpiryDate.getText().toString()
						.isEmpty()) {
					motorPremiumRates
							.setExsitingPolicyExpiryDate(DateUtils
									.toIsoDateTime(txt_existingPolicyExpiryDate
											.getText().toString()));
				}

				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText
						().toString()));

				// Aux values
				premiumCalculation.setRiskStartDate(DateUtils
						.toIsoDateTime(txt_currentRenewalDate.getText()
								.toString()));
				premiumCalculation
						.setRiskEndDate(DateUtils
								.oneYearLessDay(txt_currentRenewalDate
										.getText().toString()));

				motorPremiumRates.setPrevBusType("Rollover");

				// existingNcbDiscount is the current slab as a fraction. Example: "35%" gives
				// 0.35.
				if (!txt_ncbSpinner.getText().toString().isEmpty()) {

					motorPremiumRates.setExistingNcbDiscount(Double
							.parseDouble(txt_ncbSpinner.getText().toString()
									.replace("%", "")) / 100.0);

				}

				// Get Age
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					try {
						double age = DateUtils.calculateAge(txt_showRegDate
								.getText().toString(), txt_currentRenewalDate
								.getText().toString());
						motorPremiumRates.setVehicleAge(AppHelper
								.roundDecimal(age, 2));
						premiumCalculation.setVehicleAge(AppHelper
								.roundDecimal(age, 2));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			}

		}

		// Any value other than Individual or Corporate leaves customerType unchanged.
		if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Individual")) {
			motorPremiumRates.setCustomerType("Individual");
		} else if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Corporate")) {
			motorPremiumRates.setCustomerType("Corporate");
		}

		// PA cover for the owner-driver applies only to Individual customers. When it does not
		// apply, the tenure is a single space.
		if (spinner_customer.getSelectedItem().toString()
				.equalsIgnoreCase("Individual")) {
			if (txtSelectOwnerDriver.getText().toString()
					.equalsIgnoreCase("Yes")) {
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
		// Add on Covers
		if (!check6.isChecked()) {
			premiumCalculation.setGapValueSI("0");
		}else if (check6.isChecked() && !(spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Buy new policy") || (spinner_business
				.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")))) {
			premiumCalculation.setGapValueSI("0");
		}

		if (txtLigalLibilityToPaidDriver.getText().toString().equals("Yes")) {
			premiumCalculation.setLegalLiabToPaidDriver("Y");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(1);
		} else {
			premiumCalculation.setLegalLiabToPaidDriver("N");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
		}

		// The displayed text is the PA sum insured for the paid driver, and "0" means none. Any
		// other text must parse as a double.
		if (!txtSelectPaidDriver.getText().toString().equals("0")) {
			premiumCalculation.setPaCoverToPaidDriver("Y");
			premiumCalculation.setPaCoverAmountToPaidDriver(Double
					.parseDouble(txtSelectPaidDriver.getText().toString()));
			premiumCalculation.setNoOfPaidDriversForPACover(1);
		} else {
			premiumCalculation.setPaCoverToPaidDriver("N");
			premiumCalculation.setPaCoverAmountToPaidDriver(0.0);
			premiumCalculation.setNoOfPaidDriversForPACover(0);
		}

		if (!extenalLPGValue.getText().toString().isEmpty()) {
			premiumCalculation.setBiFuelKitExternal("Y");
			premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText()
					.toString());
		} else {
			premiumCalculation.setBiFuelKitExternal("N");
			premiumCalculation.setBiFuelKitIDV1("0");
		}

		if (!electricalAccessories.getText().toString().isEmpty()) {
			premiumCalculation.setElectricalAcc("Y");
			premiumCalculation.setElectricalIDV1(electricalAccessories.getText()
					.toString());
		} else {
			premiumCalculation.setElectricalAcc("N");
			premiumCalculation.setElectricalIDV1("0");
		}

		if (!nonElectricalAccessories.getText().toString().isEmpty()) {
			premiumCalculation.setNonElectricalAcc("Y");
			premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories
					.getText().toString());
		} else {
			premiumCalculation.setNonElectricalAcc("N");
			premiumCalculation.setNonElectricalIDV1("0");
		}

		/*
		 * Additional covers
		 */

		if (check_imt23.isChecked()) {
			premiumCalculation.setImt23("Y");
		} else {
			premiumCalculation.setImt23("N");
		}

		if (check_tppd.isChecked()) {
			premiumCalculation.setTppdCover("Y");
		} else {
			premiumCalculation.setTppdCover("N");
		}

		// Passenger counts must be whole numbers; parseInt throws on anything else. Empty means
		// the cover is not taken and the count is 0.
		if (!txt_imt_37.getText().toString().isEmpty()) {
			premiumCalculation.setLegalLiabToNonFarePayingTP("Y");
			premiumCalculation.setNoOfNonFarePayingPassengers(Integer
					.parseInt(txt_imt_37.getText().toString()));
		} else {
			premiumCalculation.setLegalLiabToNonFarePayingTP("N");
			premiumCalculation.setNoOfNonFarePayingPassengers(0);
		}

		if (!txt_imt_38.getText().toString().isEmpty()) {
			premiumCalculation.setLegalLiabToFarePayingTP("Y");
			premiumCalculation.setNoOfFarePayingPassengers(Integer
					.parseInt(txt_imt_38.getText().toString()));
		} else {
			premiumCalculation.setLegalLiabToFarePayingTP("N");
			premiumCalculation.setNoOfFarePayingPassengers(0);
		}
		// Copied every time, whatever business type is selected.
		premiumCalculation.setLdRate1(ldRate1);
	}

	/**
	 * For non-negative a, rounds to the nearest int, but an exact .5 goes down rather than up. b -
	 * c is zero only when a has a fraction of exactly .5. Examples: 2.5 gives b=3.0, c=3, so it
	 * returns 2. 2.6 gives b=3.1, c=3, so it returns 3. 2.4 gives 2.
	 */
	public static int math(double a) {
		double b = a + .5;
		int c = (int) b;
		return ((b - c) % 2 == 0) ? (int) a : c;
	}

	private void motorPremiumBlock(StringBuffer buffer) {
		buffer.append("<motorPremiumRates>");
		buffer.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate()
				+ "</riskStartDate>");
		buffer.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate()
				+ "</riskEndDate>");
		buffer.append("<vehicleAge>" + motorPremiumRates.getVehicleAge()
				+ "</vehicleAge>");
		buffer.append("<businessType>" + motorPremiumRates.getBusinessType()
				+ "</businessType>");
		buffer.append("<pyldRate>" + motorPremiumRates.getPyldRate()
				+ "</pyldRate>");
		buffer.append("<manufacturer>" + motorPremiumRates.getManufacturer()
				+ "</manufacturer>");
		buffer.append("<segment>" + motorPremiumRates.getSegment() + "</segment>");
		buffer.append("<model>" + motorPremiumRates.getModel() + "</model>");
		buffer.append("<vehicleType>" + "PCV" + "</vehicleType>");
		buffer.append("<state>" + motorPremiumRates.getState() + "</state>");
		buffer.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>");
		buffer.append("<rtoCode>" + motorPremiumRates.getRtoCode()
				+ "</rtoCode>");
		buffer.append("<mfgYear>" + motorPremiumRates.getYearofregistration()
				+ "</mfgYear>");
		buffer.append("<variant>" + motorPremiumRates.getVariant() + "</variant>");
		buffer.append("<cc>" + motorPremiumRates.getCc() + "</cc>");
		// <kw> is sent only for Battery fuel. All values are concatenated into the XML as they
		// are, with no escaping.
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
			buffer.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
		}
		Log.d("Feul Type = ", motorPremiumRates.getFuel());
		buffer.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
		buffer.append("<imdCode>" + txt_referenceCode.getText().toString()
				+ "</imdCode>");
		buffer.append("<newPolicyTenure>" + "Single Year"
				+ "</newPolicyTenure>");
		buffer.append("<existingPolicyTenure>" + "Single Year"
				+ "</existingPolicyTenure>");

		buffer.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		buffer.append("<policyType>" + "Package" + "</policyType>");
		buffer.append("<exShowroomPrice>" + exShowRoomPrice
				+ "</exShowroomPrice>");
		buffer.append("<exShowroomPriceBody>" + motorPremiumRates.get_body_idv() + "</exShowroomPriceBody>");
		buffer.append("<exShowroomPriceChassis>" + motorPremiumRates.get_chassis_idv() + "</exShowroomPriceChassis>");
		buffer.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI() + "</keyLossSI>");
		buffer.append("<idv>" + motorPremiumRates.getIdv() + "</idv>");
		buffer.append("<subClass>" + spinner_bus_type.getSelectedItem().toString()
				+ "</subClass>");
		buffer.append("<passengerCarryingCapacity>"
				+ motorPremiumRates.getPassengerCarryingCapacity()
				+ "</passengerCarryingCapacity>");

		// Both branches write claimCount, existingNcbDiscount and ncbInExpiringPolicy. Only their
		// order differs.
		if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
				.equalsIgnoreCase("Yes")) {
			buffer.append("<claimCount>" + 1 + "</claimCount>");
			buffer.append("<existingNcbDiscount>"
							+ motorPremiumRates.getExistingNcbDiscount() + "</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>" + "Y"
					+ "</ncbInExpiringPolicy>");
		} else {
			// claim no
			buffer.append("<existingNcbDiscount>"
					+ motorPremiumRates.getExistingNcbDiscount()
					+ "</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>" + "N"
					+ "</ncbInExpiringPolicy>");
			buffer.append("<claimCount>" + 0 + "</claimCount>");
		}

		// noPYP is sent only for renewals.
		if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			buffer.append("<noPYP>" + "N" + "</noPYP>");
		}

		// Uses device local time, with no zone in the value.
		buffer.append("<trnDate>"
				+ new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
						.format(new Date()) + "</trnDate>");
		// A fresh id is made on every build, so two builds never share a requestId unless
		// randomNumber repeats.
		buffer.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");

		buffer.append("<vehicleClass>" + motorPremiumRates.getVehicleClass() + "</vehicleClass>");
		buffer.append("</motorPremiumRates>");
	}

	/**
	 * Returns what lies inside the first element named _tag: its text plus any child tags, rebuilt
	 * without their attributes. Returns null if the tag never closes, the input does not parse, or
	 * _xml is null, since any exception becomes null. An empty element gives "".
	 */
	public static String parseXMLForTag(String _xml, String _tag) {
		try {
			XmlPullParser _parser = (XmlPullParser) XmlPullParserFactory
					.newInstance().newPullParser();
			_parser.setInput(new StringReader(_xml.toString()));
			StringBuilder _finaXML = new StringBuilder();
			int _eventType = _parser.getEventType();
			boolean _isStart = false;
			while (_eventType != XmlPullParser.END_DOCUMENT) {
				switch (_eventType) {
				case XmlPullParser.START_TAG:
					// If _tag is nested inside itself, the first end tag of that name stops the
					// scan. So the result ends at the inner close.
					if (_parser.getName().equals(_tag)) {
						_isStart = true;
					} else {
						if (_isStart) {
							_finaXML.append("<" + _parser.getName() + ">");
						}
					}
					break;
				case XmlPullParser.TEXT:
					if (_isStart) {
						// Text is appended as the parser reports it, so entities come back decoded
						// and are not re-escaped.
						_finaXML.append(_parser.getText());
					}
					break;
				case XmlPullParser.END_TAG:
					if (_parser.getName().equals(_tag)) {
						return _finaXML.toString();
					} else {
						if (_isStart) {
							_finaXML.append("</" + _parser.getName() + ">");
						}
					}
					break;
				}
				_eventType = _parser.next();
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * The result is kept in years. 9.99 is the cut-off, so ages just short of 10 already hide
	 * every add-on box. When years are 2 or less, only check3 is made visible; the other boxes
	 * keep their current visibility.
	 */
	private void populateAddOnCoversBasedOnAge(String regDate,
			String currntRenewaldate) {
		try {
			years = DateUtils.calculateAge(regDate, currntRenewaldate);
			if (years >= 9.99) {
				AppHelper.showToast(context,
						"No Add On Cover applicable for vehicle age more than 10yr.");
				check1.setVisibility(View.GONE);
				check3.setVisibility(View.GONE);
				check4.setVisibility(View.GONE);
				check5.setVisibility(View.GONE);
				check7.setVisibility(View.GONE);
				check8.setVisibility(View.GONE);
				check6.setVisibility(View.GONE);
			} else if (years <= 2) {
				check3.setVisibility(View.VISIBLE);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * To reset all checkbox fields and their corresponding additional fields of
	 * Add on Cover section
	 */

	private void resetCheckBoxes() {
		// Only the add-on section is reset; check_imt23 and check_tppd keep their state.
		check1.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		check8.setChecked(false);
		txt_KeyLossSumInsured.setText("");
		keyLossLayout.setVisibility(View.GONE);
		gapValueLayout.setVisibility(View.GONE);
		layout_additional_cover.setVisibility(View.GONE);
		layout_emi.setVisibility(View.GONE);
		txt_additional_towing_SI.setText("");
		// These positions refer to the order of the items in the km and EMI-count spinner
		// adapters. Changing those lists changes the default they pick.
		spinner_km.setSelection(7);
		txt_emi_val.setText("");
		txt_no_of_emi.setSelection(3);
	}

	/*
	 * To send email to Garages
	 */
	private void sendEmailToGarage(String to, String subject,
			String emailTemplate) {

		final EmailDraft emailDraft = new EmailDraft();
		emailDraft.setTo(to);
		emailDraft.setSubject(subject);
		// With no saved name, the default "fileName" is appended to quickQuoteDir.
		SharedPreferences prefs = context.getSharedPreferences(
				"MyPrefsFile", Context.MODE_PRIVATE);
		String fileName = prefs.getString("fileName", "fileName");

		emailDraft.setAttachment(AppPaths.quickQuoteDir + fileName);
		// A blank recipient skips sending and leaves emailSentStatus false.
		if (!AppHelper.isBlank(emailDraft.getTo())) {
			try {
				e2_2 service = new e2_2();
				y8_2 credentials = new y8_2(
						"quotes@mailer.example", "PASSWORD_PLACEHOLDER");
				URI uri = new URI(
						"https://outlook.office365.com/EWS/Exchange.asmx");
				service.p(credentials);
				service.K(uri);
				p1_2 email = new p1_2(service);
				email.R().a0(emailDraft.getTo());
				email.Q().a0(emailDraft.getCc());
				// The template goes through String.format with no arguments, so "%%" becomes "%"
				// and a lone format specifier throws. That throw is caught below and sets
				// emailSentStatus to false.
				email.O(String.format(emailTemplate));
				email.C().a0(emailDraft.getAttachment());
				email.N(e5_2
						.J("Dear Valued Customer, "
								+ "\n\nThank you for your interest in Acme Assurance. \n\nPlease find attached detailed quotation for your vehicle "
								+ txt_vehicle_list_Spinner.getText().toString()
								+ "\n\n***This is auto-generated email, please do not reply on this email***"
								+ "\n\n\nWarm Regards,"
								+ "\nAcme Assurance Co."
								+ "\nToll Free no: 1800 000 0000"));
				email.D().O(o_2.Text);
				// A failure in the send itself is caught here. The error dialog is posted with
				// runOnUiThread, so context must be an Activity for the cast.
				try {
					email.T();
				} catch (Exception e) {
					((Activity) context).runOnUiThread(new Runnable() {

						@Override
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

				emailSentStatus = true;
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
}
