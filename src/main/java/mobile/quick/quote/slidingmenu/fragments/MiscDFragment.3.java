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

import email.EmailDraft;
import java.io.StringReader;
import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import app.util.AppHelper;
import app.util.AppPaths;
import app.util.DateUtils;

import t6.e2_2;
import t6.e5_2;
import t6.p1_2;
import t6.y8_2;

/**
 * Fragment for Misc D vehicle quotes. It copies the form into MotorPremiumRates and
 * PremiumCalculation and builds the premium request XML.
 */
public class MiscDFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener 
{
	private Context context;
	private Spinner spinner_business = null;
	private Spinner spinner_customer = null;
	private Spinner spinner_claimOnLastYearPolicy = null;
	private Spinner txt_no_of_emi = null;
	private Spinner spinner_km = null;

	private TextView txt_showRegDate = null;
	private TextView txt_vehicle_list_Spinner = null;
	private TextView txt_ncbSpinner = null;
	private TextView txt_KeyLossSumInsured = null;
	private TextView txtLigalLibilityToPaidDriver = null;
	private TextView tenureToOwnerDriver;
	private TextView txtSelectPaidDriver = null;
	private TextView txtSelectOwnerDriver;

	private EditText txt_referenceCode = null;
	private EditText txt_existingPolicyExpiryDate = null;
	private EditText txt_currentRenewalDate = null;
	private EditText txt_imt_37 = null;
	private EditText txt_imt_38 = null;
	
	private EditText nonElectricalAccessories;
	private EditText electricalAccessories;
	
	private EditText txt_additional_towing_SI = null;
	private EditText txt_emi_val = null;
	private EditText extenalLPGValue;

	private CheckBox check1 = null;
	private CheckBox check3 = null;
	private CheckBox check4 = null;
	private CheckBox check5 = null;
	private CheckBox check6 = null;
	private CheckBox check7 = null;
	private CheckBox check8 = null;
	private CheckBox check_imt23 = null;
	private CheckBox check_tppd = null;

	private LinearLayout layout_additional_cover;
	private LinearLayout layout_emi;
	private LinearLayout keyLossLayout;
	private LinearLayout gapValueLayout;

	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	
	private String exShowRoomPrice;
	boolean emailSentStatus = false;
	
	private double years;
	private double ldRate1;

	private void init() {

		// With no registration date, none of the dates, business type, NCB or vehicle age are
		// updated, and motorPremiumRates keeps its earlier values.
		if(!txt_showRegDate.getText().toString().isEmpty()){
			motorPremiumRates.setRegDate(txt_showRegDate.getText().toString());
			// The comparison ignores case. Every other selection is treated as a rollover.
			if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
				motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				motorPremiumRates.setBusinessType("New");
				motorPremiumRates.setPyldRate(0);
				motorPremiumRates.setPrevBusType("New");
				motorPremiumRates.setExistingNcbDiscount(0);
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				try {
					// For a new policy, age is measured from registration to today, with today
					// formatted as dd/MM/yyyy. A ParseException leaves the previous vehicle age in
					// place.
					double age = DateUtils.calculateAge(txt_showRegDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
					motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(age, 2));
					premiumCalculation.setVehicleAge(AppHelper.roundDecimal(age, 2));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			} else {
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
					motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				motorPremiumRates.setBusinessType("Rollover");
				if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) { // if claim on last year ? No
					// txt_ncbSpinner must hold a number, with or without a % sign. Empty or other
					// text throws NumberFormatException here.
					double pyldRate = Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", "")) / 100.0;
					motorPremiumRates.setPyldRate(pyldRate);
					motorPremiumRates.setClaimCount(0);

					// The selected current NCB maps to the next step: 0% to 20, 20% to 25, 25% to
					// 35, 35% to 45, 45% to 50, and 50% stays at 50. For "35%", pyldRate is 0.35,
					// the LD rate is "45" and ncb is 0.45. Any other text leaves both values as
					// they were.
					if(txt_ncbSpinner.getText().toString().equals("0%")){
						motorPremiumRates.setPremiumResponseLDRate("20");
						premiumCalculation.setNcb(0.2);
					}
					else if(txt_ncbSpinner.getText().toString().equals("20%")){
						motorPremiumRates.setPremiumResponseLDRate("25");
						premiumCalculation.setNcb(0.25);
					}
					else if(txt_ncbSpinner.getText().toString().equals("25%")){
						motorPremiumRates.setPremiumResponseLDRate("35");
						premiumCalculation.setNcb(0.35);
					}
					else if(txt_ncbSpinner.getText().toString().equals("35%")){
						motorPremiumRates.setPremiumResponseLDRate("45");
						premiumCalculation.setNcb(0.45);
					}
					else if(txt_ncbSpinner.getText().toString().equals("45%")){
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.5);
					}
					else if(txt_ncbSpinner.getText().toString().equals("50%")){
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.5);
					}

				} else {
					motorPremiumRates.setClaimCount(1);
					motorPremiumRates.setPyldRate(0);
					motorPremiumRates.setPremiumResponseLDRate("0");
					premiumCalculation.setNcb(0);
				}

				if(!txt_existingPolicyExpiryDate.getText().toString().isEmpty()){
					motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(txt_existingPolicyExpiryDate.getText().toString()));
				}
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				motorPremiumRates.setPrevBusType("Rollover");
				if(!txt_ncbSpinner.getText().toString().isEmpty())
					motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", "")) / 100.0);

				// For a rollover, age runs to the renewal date instead of today, and only when
				// that date is filled in.
				if(!txt_currentRenewalDate.getText().toString().isEmpty()) {
					try {
						double age = DateUtils.calculateAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString());
						motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(age, 2));
						premiumCalculation.setVehicleAge(AppHelper.roundDecimal(age, 2));
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}

			}
		}


		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual")){
			motorPremiumRates.setCustomerType("Individual");

		}else if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate")){
			motorPremiumRates.setCustomerType("Corporate");
		}

		// PA cover for the owner driver applies only to individual customers. Corporate customers
		// always get "N" with a single-space tenure.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
			if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("Yes")) {
				premiumCalculation.setPaCoverToOwnerDriver("Y");
				premiumCalculation.setPaOwnerTanure(tenureToOwnerDriver.getText().toString());
			} else {
				premiumCalculation.setPaCoverToOwnerDriver("N");
				premiumCalculation.setPaOwnerTanure(" ");
			}
		}else{
			premiumCalculation.setPaCoverToOwnerDriver("N");
			premiumCalculation.setPaOwnerTanure(" ");
		}


		// Gap value SI is forced to "0" when the box is unchecked, or when it is checked for a
		// business type other than the two named. Otherwise the value set elsewhere is kept.
		if(!check6.isChecked())
			premiumCalculation.setGapValueSI("0");

		else if(check6.isChecked() && (!spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")
				&& !spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")))
			premiumCalculation.setGapValueSI("0");


		// This match is exact and case-sensitive, unlike the owner driver check above.
		if(txtLigalLibilityToPaidDriver.getText().toString().equals("Yes")) {
			premiumCalculation.setLegalLiabToPaidDriver("Y");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(1);
		}
		else {
			premiumCalculation.setLegalLiabToPaidDriver("N");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
		}

		// Any text other than "0" is parsed as the cover amount, and the driver count is fixed at
		// 1.
		if(!txtSelectPaidDriver.getText().toString().equals("0")){
			premiumCalculation.setPaCoverToPaidDriver("Y");
			premiumCalculation.setPaCoverAmountToPaidDriver(Double.parseDouble(txtSelectPaidDriver.getText().toString()));
			premiumCalculation.setNoOfPaidDriversForPACover(1);
		}else {
			premiumCalculation.setPaCoverToPaidDriver("N");
			premiumCalculation.setPaCoverAmountToPaidDriver(0);
			premiumCalculation.setNoOfPaidDriversForPACover(0);
		}

		// A non-empty kit or accessory value is passed on as typed. An empty field becomes "N"
		// with an IDV of "0".
		if(!extenalLPGValue.getText().toString().isEmpty()){
			premiumCalculation.setBiFuelKitExternal("Y");
			premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText().toString());
		}
		else{
			premiumCalculation.setBiFuelKitExternal("N");
			premiumCalculation.setBiFuelKitIDV1("0");
		}

		if(!electricalAccessories.getText().toString().isEmpty()){
			premiumCalculation.setElectricalAcc("Y");
			premiumCalculation.setElectricalIDV1(electricalAccessories.getText().toString());
		}
		else{
			premiumCalculation.setElectricalAcc("N");
			premiumCalculation.setElectricalIDV1("0");
		}

		if(!nonElectricalAccessories.getText().toString().isEmpty()){
			premiumCalculation.setNonElectricalAcc("Y");
			premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories.getText().toString());
		}
		else{
			premiumCalculation.setNonElectricalAcc("N");
			premiumCalculation.setNonElectricalIDV1("0");
		}

		if(check_imt23.isChecked())
			premiumCalculation.setImt23("Y");
		else
			premiumCalculation.setImt23("N");

		if(check_tppd.isChecked())
			premiumCalculation.setTppdCover("Y");
		else 
			premiumCalculation.setTppdCover("N");
		
		// A non-empty passenger count must be an integer, or Integer.parseInt throws
		// NumberFormatException.
		if(!txt_imt_37.getText().toString().isEmpty()){
			premiumCalculation.setLegalLiabToNonFarePayingTP("Y");
			premiumCalculation.setNoOfNonFarePayingPassengers(Integer.parseInt(txt_imt_37.getText().toString()));
		}else {
			premiumCalculation.setLegalLiabToNonFarePayingTP("N");
			premiumCalculation.setNoOfNonFarePayingPassengers(0);
		}
		
		if(!txt_imt_38.getText().toString().isEmpty()){
			premiumCalculation.setLegalLiabToFarePayingTP("Y");
			premiumCalculation.setNoOfFarePayingPassengers(Integer.parseInt(txt_imt_38.getText().toString()));
		}else {
			premiumCalculation.setLegalLiabToFarePayingTP("N");
			premiumCalculation.setNoOfFarePayingPassengers(0);
		}
		premiumCalculation.setLdRate1(ldRate1);
	}

	/**
	 * Rounds to the nearest whole number, except that an exact half rounds down: 2.6 gives 3, 2.4
	 * gives 2 and 2.5 gives 2. The cast truncates toward zero, so negative input does not follow
	 * this rule (-2.6 gives -2).
	 */
	public static int math(double value) {
		double tmp = value + 0.5;
		int ret1 = (int) tmp;
		double diff = tmp - ret1;
		// diff is the fractional part of value + 0.5. It is zero only when value ends in exactly
		// .5.
		if (diff % 2 == 0) {
			return (int) value;
		} else {
			return ret1;
		}
	}

	/**
	 * Values are appended as the getters return them, so a null result is written as the text
	 * "null".
	 */
	private void motorPremiumBlock(StringBuffer xmlString) {

		xmlString.append("<motorPremiumRates>");
		xmlString.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>");
		xmlString.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>");
		xmlString.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>");
		xmlString.append("<businessType>" + motorPremiumRates.getBusinessType() + "</businessType>");
		xmlString.append("<pyldRate>" + motorPremiumRates.getPyldRate() + "</pyldRate>");
		xmlString.append("<manufacturer>" + motorPremiumRates.getManufacturer() + "</manufacturer>");
		xmlString.append("<segment>" + motorPremiumRates.getSegment() + "</segment>");
		xmlString.append("<model>" + motorPremiumRates.getModel() + "</model>");
		xmlString.append("<vehicleType>Misc D</vehicleType>");
		xmlString.append("<state>" + motorPremiumRates.getState() + "</state>");
		xmlString.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>");
		xmlString.append("<rtoCode>" + motorPremiumRates.getRtoCode() + "</rtoCode>");
		xmlString.append("<mfgYear>" + motorPremiumRates.getYearofregistration() + "</mfgYear>");
		xmlString.append("<variant></variant>");
		xmlString.append("<subClass>" + motorPremiumRates.getSubClass() + "</subClass>");
		xmlString.append("<cc>" + motorPremiumRates.getCc() + "</cc>");
		// getFuel() must not be null. The kw element is written only for battery fuel.
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery"))
			xmlString.append("<kw>" + motorPremiumRates.getKW() + "</kw>"); // Only if fuel is battery
		xmlString.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
		xmlString.append("<imdCode>" + txt_referenceCode.getText().toString() + "</imdCode>");
		xmlString.append("<newPolicyTenure>" + "Single Year" + "</newPolicyTenure>");
		xmlString.append("<existingPolicyTenure>" + "Single Year" + "</existingPolicyTenure>");
		xmlString.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		xmlString.append("<policyType>" + "Package" + "</policyType>");
		xmlString.append("<exShowroomPrice>" + exShowRoomPrice + "</exShowroomPrice>");
		xmlString.append("<exShowroomPriceBody>" + motorPremiumRates.get_body_idv() + "</exShowroomPriceBody>");
		xmlString.append("<exShowroomPriceChassis>" + motorPremiumRates.get_chassis_idv() + "</exShowroomPriceChassis>");

		xmlString.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI() + "</keyLossSI>");
		xmlString.append("<idv>" + motorPremiumRates.getIdv() + "</idv>");
		xmlString.append("<subClass>" + motorPremiumRates.getSubClass() + "</subClass>");

		if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
			xmlString.append("<claimCount>" + 1 + "</claimCount>");
			xmlString.append("<existingNcbDiscount>" + motorPremiumRates.getExistingNcbDiscount() + "</existingNcbDiscount>");
			xmlString.append("<ncbInExpiringPolicy>" + "Y" + "</ncbInExpiringPolicy>");
		} else {
			xmlString.append("<existingNcbDiscount>" + motorPremiumRates.getExistingNcbDiscount() + "</existingNcbDiscount>");
			xmlString.append("<ncbInExpiringPolicy>" + "N" + "</ncbInExpiringPolicy>");
			xmlString.append("<claimCount>" + 0 + "</claimCount>");
		}

		// noPYP is written only for renewals and is left out otherwise.
		if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
			xmlString.append("<noPYP>" + "N" + "</noPYP>");

		xmlString.append("<gvw>" + motorPremiumRates.getGvw() + "</gvw>");

		SimpleDateFormat mdyFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		// trnDate uses local time with no zone offset.
		xmlString.append("<trnDate>" + mdyFormat.format(new Date()) + "</trnDate>");

		xmlString.append("<vehicleClass>D</vehicleClass>");

		// A new requestId is drawn on every call, so two requests built from the same inputs
		// differ.
		xmlString.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");

		xmlString.append("</motorPremiumRates>");
	}

	/**
	 * Returns the inner markup of the first element named insideTag, or null if it is not found.
	 */
	public static String parseXMLForTag(String xml, String insideTag) {

		String text = "";

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(new StringReader(xml));

			boolean insidePremium = false;
			int eventType = xpp.getEventType();
			// Only start tags, end tags and text are copied, so attributes, comments and
			// processing instructions inside the element are dropped. A nested element of the same
			// name ends the capture at its own closing tag. If the element is present but empty,
			// the result is an empty string. Any parse error gives null.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_TAG:
					if (xpp.getName().equals(insideTag)) {
						insidePremium = true;
					} else if (insidePremium)
						text += "<" + xpp.getName() + ">";
					break;

				case XmlPullParser.TEXT:
					if (insidePremium)
						text += xpp.getText();
					break;

				case XmlPullParser.END_TAG:
					if (xpp.getName().equals(insideTag)) {
						return text;
					} else if (insidePremium)
						text += "</" + xpp.getName() + ">";
					break;
				}
				eventType = xpp.next();
			}

		} catch (Exception e) {
			return null;
		}
		return null;
	}
	private void populateAddOnCoversBasedOnAge(String date1, String date2)
	{
		try
		{
			double age = DateUtils.calculateAge(date1, date2);
			// years is stored before the thresholds are applied. On a ParseException it keeps its
			// previous value.
			this.years = age;
			// An age of 9.99 already counts as over ten years. Ages between 2 and 9.99 leave
			// visibility as it was. check3 is only made visible here, for ages up to 2.
			if (age >= 9.99D)
			{
				AppHelper.showToast(this.context, "No Add On Cover applicable for vehicle age more than 10yr.");
				this.check1.setVisibility(8);
				this.check3.setVisibility(8);
				this.check4.setVisibility(8);
				this.check5.setVisibility(8);
				this.check7.setVisibility(8);
				this.check8.setVisibility(8);
				this.check6.setVisibility(8);
			}
			else if (age <= 2.0D)
			{
				this.check3.setVisibility(0);
			}
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only the add-on boxes are cleared. check_imt23 and check_tppd keep their state.
	 */
	private void resetCheckBoxes()
	{
		this.check1.setChecked(false);
		this.check3.setChecked(false);
		this.check4.setChecked(false);
		this.check5.setChecked(false);
		this.check6.setChecked(false);
		this.check7.setChecked(false);
		this.check8.setChecked(false);

		this.txt_KeyLossSumInsured.setText("");
		this.keyLossLayout.setVisibility(8);
		this.gapValueLayout.setVisibility(8);
		this.layout_additional_cover.setVisibility(8);
		this.layout_emi.setVisibility(8);
		this.txt_additional_towing_SI.setText("");
		this.spinner_km.setSelection(7);
		this.txt_emi_val.setText("");
		this.txt_no_of_emi.setSelection(3);
	}

	private void sendEmailToGarage(String toAddress, String ccAddress, String subject)
	{
		EmailDraft emailDraft = new EmailDraft();
		emailDraft.setToAddress(toAddress);
		emailDraft.setCcAddress(ccAddress);
		SharedPreferences prefs = this.context.getSharedPreferences("MyPrefsFile", 0);
		// The attachment name comes from the "fileName" preference in MyPrefsFile. If it is
		// absent, the literal "fileName" is used.
		String filename = prefs.getString("fileName", "fileName");
		emailDraft.setAttachmentPath(AppPaths.quickQuoteDir + filename);

		// With a blank recipient nothing is sent and emailSentStatus is false.
		if (!AppHelper.isBlank(emailDraft.getToAddress())) {
			try
			{
				e2_2 service = new e2_2();
				y8_2 credentials = new y8_2("YOUR_EWS_USERNAME", "YOUR_EWS_PASSWORD");
				URI uri = new URI("https://outlook.office365.com/EWS/Exchange.asmx");
				service.p(credentials);
				service.K(uri);
				p1_2 email = new p1_2(service);
				email.R().a0(emailDraft.getToAddress());
				email.Q().a0(emailDraft.getCcAddress());
				// String.format treats subject as a format string, so a literal % must be written
				// as %%. A lone specifier such as %s throws.
				email.O(String.format(subject));
				email.C().a0(emailDraft.getAttachmentPath());

				String emailMessage = "Dear Valued Customer, \n\nThank you for your interest in Northwind Assurance. \n\nPlease find attached detailed quotation for your vehicle " + txt_vehicle_list_Spinner.getText().toString() + "\n\n***This is auto-generated email, please do not reply on this email***\n\n\nWarm Regards,\nNorthwind Assurance Ltd.\nToll Free no: 1800 555 0100";

				email.N(e5_2.J(emailMessage));

				t6.o_2 emailmessage;

				emailmessage = t6.o_2.Text;
				email.D().O(emailmessage);


				// context must be an Activity, because the error dialog is posted through a cast
				// to Activity and runOnUiThread.
				try
				{
					email.T();
				} catch (Exception e) {
					((Activity)this.context).runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							AppHelper.showCustomDialog(MiscDFragment.this.context, "Error", "Failed to connect email server. Please try again after some time.");
						}
					});
					e.printStackTrace();
				}
				this.emailSentStatus = true;
			}
			catch (Exception e)
			{
				this.emailSentStatus = false;
				e.printStackTrace();
			}

		} else {
			this.emailSentStatus = false;
		}
		if (this.emailSentStatus)
			Log.e("UploadTask", "sendEmailToGarage Success");
		else
			Log.e("UploadTask", "sendEmailToGarage failed");
	}

}
