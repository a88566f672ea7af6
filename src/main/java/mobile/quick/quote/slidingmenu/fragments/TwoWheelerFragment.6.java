package mobile.quick.quote.slidingmenu.fragments;

import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import app.util.AppHelper;
import app.util.DateUtils;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.CreatePolicyInfo;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.paymentDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoWheelerFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener {
	private TextView viewPDF;
	private Context context;
	private CheckBox check1, check2, check3, check4, check5, check6, check7,
	check8;
	private EditText txtIdvPercentage, currentRenewalDate;
	private CheckBox checkNotValidLicense;
	private CheckBox checkAlreadyInsured;
	private TextView txtSelectPaidDriver;
	private TextView txtLigalLibilityToPaidDriver;
	private EditText txt_loadingdiscount, referenceCode;
	private TextView tenureToOwnerDriver;
	private TextView txtUnnamedPassenger;
	private Spinner custTypeSpinner;
	private EditText nonElectricalAccessories;
	private EditText electricalAccessories;
	private Spinner businesTypeSpinner;
	private EditText existingPolicyExpiryDate;
	private TextView txtRegistrationCity;
	private TextView txtRegistrationDate;
	private TextView txtMake;
	private TextView txtModel;
	private TextView txtVarient;
	private TextView txtCubicCapacity;
	private TextView txtSeatingCapacity;
	private EditText extenalLPGValue;
	private TextView txtNCB;
	private Spinner claimOnLastYearPolicySpinner;
	private TextView ncbSpinnerSOD;
	private MotorPremiumRates motorPremiumRates;
	private PremiumCalculation premiumCalculation;
	private paymentDetails mPaymentDetails;
	private CreatePolicyInfo mCreatePolicyInfo;
	private int premiumCalculationRequestId;
	private LinearLayout premiumCalculationContentLayout;
	private TableLayout premium_table_layout;
	private boolean settingLdRateFlag = false;


	/**
	 * Builds the policy-creation request from mCreatePolicyInfo, which must already be set.
	 * Returns the JSON text, or "" if building it fails.
	 */
	public String jsonPolicyRequest() {
		JSONObject jPolicyRequest = new JSONObject();
		try {
			jPolicyRequest
					.put("GCCustomerID", mCreatePolicyInfo.getGCCustomerID());
			jPolicyRequest.put("PremiumAmount",
					mCreatePolicyInfo.getPremiumAmount());
			jPolicyRequest.put("ProductCode", "3151");
			jPolicyRequest.put("QuotationNumber",mCreatePolicyInfo.getQuotationNumber());
			jPolicyRequest.put("PaymentSource", "LGI-PAYU");
			// Slashes are turned into "=" before the value goes in and turned back after
			// serialising (see the replace on the result), so the output carries plain "/" rather
			// than an escaped form.
			jPolicyRequest.put("PaymentDate", mCreatePolicyInfo.getPaymentDate().replace("/", "="));
			jPolicyRequest.put("TransactionID",		mCreatePolicyInfo.getTransactionID());
			jPolicyRequest.put("TPSourceName", "MotorQuote");
			jPolicyRequest.put("TPEmailID", "policy.desk@insurer.example");
			jPolicyRequest.put("SendEmailtoCustomer", true);

			// Every "=" in the output becomes "/", including any "=" that was really part of a
			// value, not only the swapped slashes.
			String result = jPolicyRequest.toString().replace("=", "/");
			return (result);

		} catch (JSONException e) {
			Log.e("JSON Error", "Error E:" + e);
			return ("");
		}
	}

	/**
	 * Builds the policy-schedule request for an issued policy. Returns "" if building it fails.
	 */
	public String jsonPolicySchdule() {
		JSONObject jPolicySchdule = new JSONObject();
		try {
			jPolicySchdule.put("strCustomerGcId",
					mCreatePolicyInfo.getGCCustomerID());
			jPolicySchdule.put("strPolicyNumber",
					mCreatePolicyInfo.getPolicyNumber());
			jPolicySchdule.put("strProductType", "3151");
			String result = jPolicySchdule.toString().replace("=", "/");
			return (result);

		} catch (JSONException e) {
			Log.e("JSON Error", "Error E:" + e);
			return ("");
		}
	}

	String GENERATE_QUOTE = "generateQuickQuote";

	/**
	 * Builds the full quote request from the form widgets and the three model objects. The
	 * customer-type spinner must have a selected item and every model object must be set. Returns
	 * "" if building it fails.
	 */
	public String jsonQuoteRequest() {
		JSONObject jObject = new JSONObject();
		try {
			// Id and version name are joined with no separator. For example, id 42 and version
			// "1.3" give "MOTQ421.3".
			jObject.put("QuickQuoteNumber", "MOTQ"+premiumCalculationRequestId+AppHelper.getVersionName(context));
			jObject.put("IsFullQuote", "true");
			jObject.put("TPSourceName", "MotorQuote");
			if (custTypeSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Individual")) {
				jObject.put("CustomerType", "I");
			} else
				jObject.put("CustomerType", "C");
			jObject.put("MakeCode", motorPremiumRates.getManufacturerCode());
			jObject.put("ModelCode", motorPremiumRates.getModelCode());
			jObject.put("ManfMonth", "01");
			jObject.put("ManfYear", motorPremiumRates.getYearofregistration());
			jObject.put("RtoCode", motorPremiumRates.getRtoCode());

			// An empty first registration part is sent as "New" in its place.
			if (mPaymentDetails.getReg1().isEmpty()) {
				jObject.put("RegNo1", "New");
			} else
				jObject.put("RegNo1", mPaymentDetails.getReg1());
			jObject.put("RegNo2", mPaymentDetails.getReg2());
			jObject.put("RegNo3", mPaymentDetails.getReg3());
			jObject.put("RegNo4", mPaymentDetails.getReg4());
			jObject.put("EngineNo", mPaymentDetails.getEngineNumber());
			jObject.put("ChassisNo", mPaymentDetails.getChassisNumber());
			jObject.put(
					"RegistrationDate",
					motorPremiumRates.getRegDate().replace("/", "="));
			jObject.put("DeliveryDate", motorPremiumRates.getRegDate()
					.replace("/", "="));
			jObject.put("VehicleIDV", txtIdvPercentage.getText().toString());

			// bundled add-on covers

			if (check1.isChecked()) {
				jObject.put("RoadSideAsstCover", "Yes");
			}
			if (check6.isChecked()) {
				jObject.put("GAPCover", "Yes");
			}
			if (check2.isChecked()) {
				jObject.put("DepreciationCover", "Yes");
				jObject.put("PassengerAsstCover", "Yes");
			}
			if (check3.isChecked()) {
				jObject.put("DepreciationCover", "Yes");
				jObject.put("PassengerAsstCover", "Yes");
				jObject.put("ConsumableCover", "Yes");
			}
			if (check4.isChecked()) {
				jObject.put("EngineSafeCover", "Yes");
				jObject.put("RoadSideAsstCover", "Yes");
				jObject.put("KeyLossCover", "Yes");
				jObject.put("PassengerAsstCover", "Yes");
			}
			if (check7.isChecked()) {
				jObject.put("PassengerAsstCover", "Yes");
				jObject.put("RoadSideAsstCover", "Yes");
				jObject.put("KeyLossCover", "Yes");
			}
			if (check8.isChecked()) {
				jObject.put("PassengerAsstCover", "Yes");
				jObject.put("RoadSideAsstCover", "Yes");
				jObject.put("EngineSafeCover", "Yes");
			}
			jObject.put("GAPCoverSI", premiumCalculation.getGapValueSI());
			jObject.put("KeyLossCoverSI", premiumCalculation.getKeyLossSI());

			// The Corporate branch writes only the tenure placeholder, so no PAOwnerDriver key is
			// sent for corporate customers.
			if (custTypeSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Corporate")) {
				jObject.put("paToOwnerDriverPolicyTenure", " ");

			} else if (premiumCalculation.getPaCoverToOwnerDriver()
					.equalsIgnoreCase("Y")) {
				// Any tenure text other than exactly "1" is sent as a five-year tenure.
				if (tenureToOwnerDriver.getText().toString()
						.equalsIgnoreCase("1")) {
					jObject.put("PAOwnerDriver", "Yes");
					jObject.put("PAOWnerDriverTenure", "1");
				} else {
					jObject.put("PAOwnerDriver", "Yes");
					jObject.put("PAOWnerDriverTenure", "5");
				}

			} else {
				jObject.put("PAOwnerDriver", "No");
				jObject.put("NoDrivingLicense",
						checkNotValidLicense.isChecked());
				jObject.put("CPAAlreadyAvailable",
						checkAlreadyInsured.isChecked());
				jObject.put("paToOwnerDriverPolicyTenure", " ");

			}

			jObject.put("GeographicalExtn", "No");
			if (premiumCalculation.getLegalLiabToPaidDriver().contains("Y")) {
				jObject.put("LegalLiabilityToPaidDriver", "Yes");
			} else {
				jObject.put("LegalLiabilityToPaidDriver", "No");
			}

			jObject.put("NoOfPassengerForLLToPaidDriver",
					String.valueOf(premiumCalculation
							.getNoOfPaidDriversForLegalLiab()));
			jObject.put("LegalliabilityToEmployee", "No");
			jObject.put("NoOfPassengerForLLToEmployee", "0");

			if (premiumCalculation.getPaCoverToUnnamedPassenger()
					.contains("Y")) {
				jObject.put("PAUnnnamed", "Yes");
			} else {
				jObject.put("PAUnnnamed", "No");
			}
			jObject.put("NoOfPerunnamed", String.valueOf(motorPremiumRates
					.getPassengerCarryingCapacity()));
			// The cast drops the fraction, so 50000.9 is sent as "50000".
			jObject.put("UnnamedPASI", String.valueOf((int)premiumCalculation.getPaCoverAmountToUnnamedPassenger())); 
			jObject.put("PANamed", "No");
			jObject.put("NoOfPernamed", "0");
			jObject.put("NamedPASI", "0.0");
			// An external kit always sends CNG as the fuel type, whatever the vehicle's own fuel
			// is.
			if (premiumCalculation.getBiFuelKitExternal().contains("Y")) {
				jObject.put("ExternalFuelKit", "Yes");
				jObject.put("FuelType", "CNG");
			} else {
				jObject.put("ExternalFuelKit", "No");
				jObject.put("FuelType", motorPremiumRates.getFuel());
			}
			jObject.put("FuelSI", premiumCalculation.getBiFuelKitIDV1()); 
			jObject.put("IsTrailerAttched", "No");
			jObject.put("DrivingTuition", "No");
			jObject.put("FiberGlassTankCover", "No");
			jObject.put("FiberGlassSI", "0");

			// Any text other than exactly "0", including an empty field, marks paid-driver PA as
			// taken.
			if (!(txtSelectPaidDriver.getText().toString().equals("0"))) {
				jObject.put("PAToPaidDriver", "Yes");
				jObject.put("NoOfPaidDriverPassenger", String
						.valueOf(premiumCalculation
								.getNoOfPaidDriversForPACover()));
				jObject.put("PAToPaidDriverSI", premiumCalculation.getPaCoverAmountToPaidDriver());
			} else {
				jObject.put("PAToPaidDriver", "No");
				jObject.put("NoOfPaidDriverPassenger", "0");
				jObject.put("PAToPaidDriverSI", "0.0");
			}
			jObject.put("AAIMembship", "No");
			jObject.put("AntiTheftDevice", "No");
			jObject.put("IsAntiTheftDeviceCertifiedByARAI", "false");
			jObject.put("VehicleForHandicap", "No");
			jObject.put("VoluntaryExcess", "No");
			jObject.put("VoluntaryExcessAmt", "0");
			jObject.put("TPPDDiscount", "No");
			jObject.put("LimtedtoOwnPremise", "No");
			jObject.put("VintageCar", "No");
			jObject.put("ForeignEmbassy", "No");

			if (mPaymentDetails.getIsNominee().equalsIgnoreCase("yes")) {
				jObject.put("NoNomineeDetails", "false");
				jObject.put("NomineeFirstName", mPaymentDetails.getNomineeFname());
				jObject.put("NomineelastName", mPaymentDetails.getNomineeLname());
				jObject.put("NomineeRelationship",	mPaymentDetails.getNomineeRelation());
			}

			else {
				jObject.put("NoNomineeDetails", "true");
				jObject.put("NomineeFirstName", "");
				jObject.put("NomineelastName", "");
				jObject.put("NomineeRelationship", "");
			}

			if (mPaymentDetails.getIsMinor().equalsIgnoreCase("yes")) {
				jObject.put("IsMinor", "true");
				jObject.put("RepFirstName", mPaymentDetails.getAppointeeFname());
				jObject.put("RepLastName", mPaymentDetails.getAppointeeLname());
				jObject.put("RepRelationWithMinor", mPaymentDetails.getAppointeeRelation());

			} else {
				jObject.put("IsMinor", "false");
				jObject.put("RepFirstName", "");
				jObject.put("RepLastName", "");
				jObject.put("RepRelationWithMinor", "");
			}

			jObject.put("ProductCode", "3151");
			jObject.put("PolicyStartDate", DateUtils.isoToDashedDate(motorPremiumRates.getRiskStartDate())); 
			jObject.put("PolicyEndDate", DateUtils.isoToDashedDate(motorPremiumRates.getRiskEndDate()));
			jObject.put("IMDNumber", referenceCode.getText().toString());
			jObject.put("PolicyTenure", "1");
			if (motorPremiumRates.getBusinessType()
					.contains("New")) {
				jObject.put("BusinessType", "New Business");
			} else {
				jObject.put("BusinessType", "Roll Over");
			}
			jObject.put("NoPreviousPolicyHistory", "false");

			jObject.put("PreviousPolicyType", "PackagePolicy"); 
			// The field only decides whether an end date is sent. The date itself comes from
			// motorPremiumRates, not from the field.
			if (!(existingPolicyExpiryDate.getText().toString().isEmpty())) {
				jObject.put("PreviousPolicyStartDate", "");
				jObject.put("PreviousPolicyEndDate", motorPremiumRates.getExsitingPolicyExpiryDate());

			} else {
				jObject.put("PreviousPolicyStartDate", "");
				jObject.put("PreviousPolicyEndDate", "");
			}
			// The accessories list holds one entry carrying the whole entered amount. When the
			// field is empty the list key is left out altogether.
			if (!(electricalAccessories.getText().toString().isEmpty())) {
				jObject.put("ElectricalAccessories", "Yes");
				JSONArray accessoriesElect = new JSONArray();
				JSONObject objAccessoriesElect = new JSONObject();
				objAccessoriesElect.put("Description", "sampleDescription");
				objAccessoriesElect.put("Make", "");
				objAccessoriesElect.put("Model", "");
				objAccessoriesElect.put("ManufactureYear",
						motorPremiumRates.getYearofregistration());
				objAccessoriesElect.put("SerialNo", "1001");
				objAccessoriesElect.put("SumInsured", electricalAccessories
						.getText().toString());

				accessoriesElect.put(objAccessoriesElect);

				jObject.put("lstAccessories", accessoriesElect);

			}
			if (!(nonElectricalAccessories.getText().toString().isEmpty())) {
				jObject.put("NonElectricalAccessories", "Yes");
				JSONArray accessoriesNonElect = new JSONArray();
				JSONObject objAccessoriesNonElect = new JSONObject();
				objAccessoriesNonElect.put("Description", "sampleDescription");
				objAccessoriesNonElect.put("Make", "");
				objAccessoriesNonElect.put("Model", "");
				objAccessoriesNonElect.put("ManufactureYear",
						motorPremiumRates.getYearofregistration());
				objAccessoriesNonElect.put("SerialNo", "1001");
				objAccessoriesNonElect.put("SumInsured",
						nonElectricalAccessories.getText().toString());

				accessoriesNonElect.put(objAccessoriesNonElect);

				jObject.put("lstNonElecAccessories", accessoriesNonElect);

			}
			jObject.put("PreviousPolicyNumber", "");
			jObject.put("NoOfClaims", "0");
			jObject.put("ClaimAmount", "0.0");
			jObject.put("PreviousYearNCBPercentage", motorPremiumRates.getNcb());
			jObject.put("PreviousPolicyTenure", "1");
			jObject.put("IsInspectionDone", "false");
			jObject.put("PreviousPolicyInsurerName", "");
			if (mPaymentDetails.getIsFinancierDetails().equalsIgnoreCase("yes")) {
				jObject.put("IsFinancierDetails", "true");
				jObject.put("FinancierName", mPaymentDetails.getFinancierName());
				jObject.put("AgreementType", mPaymentDetails.getFinancierType());
				jObject.put("FinancierAddress", "");
			} else {
				jObject.put("IsFinancierDetails", "false");
				jObject.put("FinancierName", "");
				jObject.put("AgreementType", "");
				jObject.put("FinancierAddress", "");

			}
			jObject.put("BuyerState", motorPremiumRates.getState());
			jObject.put("BodyExShowRoomPrice", "0");
			jObject.put("ChassisExShowRoomPrice", "0");
			jObject.put("BodyIDV", "0");
			jObject.put("ChassisIDV", "0");
			jObject.put("NoOfPassengerForIMT46HearsesAmbulances", "0");
			// LD rates are sent only after the flag has been set. Otherwise the three keys are
			// absent.
			if (settingLdRateFlag) {
				// The rate is scaled to a percentage, so 0.15 becomes 15.0 and is sent as "15.0".
				// Only the first year carries a value, and a zero rate is sent as "0" rather than
				// "0.0".
				double ldPercentage = premiumCalculation.getLdRate1() * 100;
				if (ldPercentage == 0) {
					jObject.put("LDRateFirstYear", "0");
					jObject.put("LDRateSecondYear", "0");
					jObject.put("LDRateThirdYear", "0");
				} else {
					jObject.put("LDRateFirstYear",String.valueOf(ldPercentage));
					jObject.put("LDRateSecondYear", "0");
					jObject.put("LDRateThirdYear", "0");
				}
			}
			JSONObject custmerObj = new JSONObject();
			custmerObj.put("TPSource", "MotorQuote");

			// This test is case-sensitive and looks for "I" anywhere in the label, unlike the
			// equalsIgnoreCase("Individual") tests elsewhere. Both tests agree only while the
			// labels keep their present spelling.
			if (custTypeSpinner.getSelectedItem().toString().contains("I"))
				custmerObj.put("CustomerType", "I");
			else
				custmerObj.put("CustomerType", "C");
			custmerObj.put("Salutation", mPaymentDetails.getCustomerInitials());
			custmerObj.put("FirstName", mPaymentDetails.getCustomerFirstName());
			custmerObj.put("LastName", mPaymentDetails.getCustomerLastName());
			custmerObj.put("DOB", mPaymentDetails.getDateofBirth().replace("/",
					"="));
			custmerObj.put("EmailId", mPaymentDetails.getCustomerEmail());
			custmerObj.put("MobileNumber", mPaymentDetails.getCustomerMobile());
			custmerObj.put("AddressLine1", mPaymentDetails.getAddress());
			custmerObj.put("AddressLine2", mPaymentDetails.getCityName());
			custmerObj.put("AddressLine3", mPaymentDetails.getState());
			custmerObj.put("PinCode", mPaymentDetails.getPostalCode());
			custmerObj.put("PinCodeLocality", "");
			// PAN and GSTIN are sent only for non-individual customers.
			if (custTypeSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Individual")) {
				custmerObj.put("PanNo", "");
				custmerObj.put("GSTIN", "");

			} else {
				custmerObj.put("PanNo", mPaymentDetails.getPanNo());
				custmerObj.put("GSTIN", mPaymentDetails.getGstNo());
			}
			custmerObj.put("PermanentLocationSameAsMailLocation", "true");
			custmerObj.put("MailingAddressLine1", "");
			custmerObj.put("MailingPinCode", "");
			custmerObj.put("MailingPinCodeLocality", "");

			// IsEIAPolicy is sent only when no EIA account is available.
			if (mPaymentDetails.geteIAAvailable().contains("Y")) {
				custmerObj.put("IsEIAAvailable", "Yes");
				custmerObj.put("EIAAccNo", mPaymentDetails.geteIANumber());
				custmerObj.put("EIAPanNo", mPaymentDetails.geteIAPanNo());

			} else {
				custmerObj.put("IsEIAAvailable", "No");
				custmerObj.put("EIAAccNo", "");
				custmerObj.put("IsEIAPolicy", mPaymentDetails.geteIAType());
				custmerObj.put("EIAPanNo", "");
			}
			custmerObj.put("EIAUIDNo", "");

			jObject.put("CustmerObj", custmerObj);

			String str = jObject.toString();
			// Same slash round trip as in the other builders. Any "=" in names, addresses or other
			// values is also sent as "/".
			String result = str.replace("=", "/");
			return (result);

		} catch (JSONException e) {
			Log.e("JSON Error", "Error E:" + e);
			return ("");
		}
	}

	/**
	 * Only the quote branch can run, since both tests compare against GENERATE_QUOTE. The built
	 * JSON is not kept.
	 */
	public void makeJsonObject(String serviceName) {
		if (serviceName.equals(GENERATE_QUOTE)) {
			jsonQuoteRequest();
		} else if (serviceName.equals(GENERATE_QUOTE)) {
			jsonPolicyRequest();
		}
	}

	/**
	 * Resets the form and hides the premium results and the PDF link.
	 */
	public void onClearOptionSelected() {

		txtRegistrationCity.setText("");
		txtRegistrationDate.setText("");
		txtMake.setText("");
		txtModel.setText("");
		txtVarient.setText("");
		txtCubicCapacity.setText("");
		txtSeatingCapacity.setText("");
		txtIdvPercentage.setText("");
		txt_loadingdiscount.setText("");
		referenceCode.setText("");
		txtNCB.setText("");
		ncbSpinnerSOD.setText("");
		existingPolicyExpiryDate.setText("");
		currentRenewalDate.setText("");

		// -1 leaves the spinner with no selection. The quote builder calls getSelectedItem() on
		// custTypeSpinner, so a customer type must be chosen again before a quote is built.
		businesTypeSpinner.setSelection(-1);
		custTypeSpinner.setSelection(-1);
		// The claim spinner is reset only while it is on screen, so a hidden one keeps its old
		// choice.
		if (claimOnLastYearPolicySpinner.isShown()) {
			claimOnLastYearPolicySpinner.setSelection(-1);
		}

		check1.setChecked(false);
		check2.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		nonElectricalAccessories.setText("");
		electricalAccessories.setText("");

		extenalLPGValue.setText("");
		txtUnnamedPassenger.setText("");
		// An empty paid-driver field counts as "not 0" in jsonQuoteRequest, so paid-driver PA is
		// sent as taken until this field is filled in again.
		txtSelectPaidDriver.setText("");
		txtLigalLibilityToPaidDriver.setText("");
		premiumCalculationContentLayout.setVisibility(View.GONE);
		premium_table_layout.setVisibility(View.GONE);
		viewPDF.setVisibility(View.GONE);

	}

}
