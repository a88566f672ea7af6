/*
 * Collects a private car's make, model, variant, registration city and date, works out its IDV on
 * the phone, and asks the premium service for a quote. Make, model and variant form a chain: each
 * choice in showListDialog clears the fields after it. Every choice or date change calls getIDV,
 * which fills the shared MotorPremiumRates and hides any premium already shown. The calculate
 * button validates the fields, then PremiumCalculationTask runs calculatePremium in the background
 * and updateViewPremiumUI on the main thread, using the values getIDV stored.
 */
package mobile.quick.quote.slidingmenu.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;
import app.util.AppHelper;
import app.util.AppPaths;
import app.util.DateUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.model.MotorPremiumRates;

/**
 * Quote screen for private cars. Make, model and variant come from the private-car queries of the
 * master database, the IDV is worked out on the phone from the ex-showroom price and the vehicle's
 * age, and the premium comes from the premium service ("PC") as on the commercial screens.
 */
public class PrivateCarFragment extends Fragment implements View.OnClickListener {

	private Context context;
	private SharedPreferences sharedPref;
	private DataBaseAdapter mDbHelper;
	/**
	 * One request object for the whole screen. The city picker writes its RTO fields, getIDV
	 * writes the vehicle fields, and calculatePremium reads both.
	 */
	private MotorPremiumRates motorPremiumRates;
	/**
	 * Both stay null until a city is picked; getIDV returns early while priceGroup is null.
	 */
	private String priceGroup, zone;
	private TextView txtMake, txtModel, txtVarient, txt_regCitySpinner, txt_showRegDate, txt_cc, txt_sc;
	private EditText txt_idvPercentage;
	private TextView txt_CalculatePremium, txt_OdPremium, txt_TotalLiabilityPremium, txt_NetPremium,
			txt_tax_title, txt_ServiceTax, txt_FinalPremiumInculdingServiceTax;
	private LinearLayout premiumCalculationContentLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.private_car, container, false);
		context = getActivity();
		// The token that login saved under tokendetails is read from these preferences when a
		// premium is requested.
		sharedPref = context.getSharedPreferences("tokendetails", Context.MODE_PRIVATE);
		mDbHelper = new DataBaseAdapter(context);
		mDbHelper.createDatabase();
		mDbHelper.open();
		motorPremiumRates = new MotorPremiumRates();

		txtMake = (TextView) rootView.findViewById(R.id.makeSpinner);
		txtModel = (TextView) rootView.findViewById(R.id.modelSpinner);
		txtVarient = (TextView) rootView.findViewById(R.id.varientSpinner);
		txt_regCitySpinner = (TextView) rootView.findViewById(R.id.regCitySpinner);
		txt_showRegDate = (TextView) rootView.findViewById(R.id.showRegDate);
		txt_cc = (TextView) rootView.findViewById(R.id.cc);
		txt_sc = (TextView) rootView.findViewById(R.id.sc);
		txt_idvPercentage = (EditText) rootView.findViewById(R.id.idvPercentage);
		txt_CalculatePremium = (TextView) rootView.findViewById(R.id.txtCalculatePremium);
		premiumCalculationContentLayout = (LinearLayout) rootView.findViewById(R.id.premiumCalculationContentLayout);
		txt_OdPremium = (TextView) rootView.findViewById(R.id.txtOdPremium);
		txt_TotalLiabilityPremium = (TextView) rootView.findViewById(R.id.txtTotalLiabilityPremium);
		txt_NetPremium = (TextView) rootView.findViewById(R.id.txtNetPremium);
		txt_tax_title = (TextView) rootView.findViewById(R.id.txt_tax_title);
		txt_ServiceTax = (TextView) rootView.findViewById(R.id.txtServiceTax);
		txt_FinalPremiumInculdingServiceTax = (TextView) rootView.findViewById(R.id.txtFinalPremiumInculdingServiceTax);

		txtMake.setOnClickListener(this);
		txtModel.setOnClickListener(this);
		txtVarient.setOnClickListener(this);
		txt_regCitySpinner.setOnClickListener(this);
		txt_showRegDate.setOnClickListener(this);
		txt_CalculatePremium.setOnClickListener(this);
		// Hidden until a premium response has been shown successfully.
		premiumCalculationContentLayout.setVisibility(View.GONE);
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.makeSpinner:
			showListDialog(mDbHelper.getMake(), "Choose Make", "MANUFACTURER", txtMake);
			break;
		case R.id.modelSpinner:
			// Model needs a make and variant needs a model, because each picker queries by the
			// text of the fields before it.
			if (txtMake.getText().toString().isEmpty())
				AppHelper.showCustomDialog(context, "Error", "Please select Make first");
			else
				showListDialog(mDbHelper.getModel(txtMake.getText().toString()), "Choose Model", "VEHICLEMODEL", txtModel);
			break;
		case R.id.varientSpinner:
			if (txtModel.getText().toString().isEmpty())
				AppHelper.showCustomDialog(context, "Error", "Please select Model first");
			else
				showListDialog(mDbHelper.getVariant(txtMake.getText().toString(), txtModel.getText().toString()),
						"Choose Variant", "TXT_VARIANT", txtVarient);
			break;
		case R.id.regCitySpinner:
			// Lists the cities marked PrivateCar; choosing one also sets zone, price group and the
			// RTO fields.
			showListDialog(mDbHelper.readCityMaster("PrivateCar"), "Choose Registration City", "TXT_RTO_LOCATION_CODE", txt_regCitySpinner);
			break;
		case R.id.showRegDate:
			// The picker opens on today's date, and setting a date recomputes the IDV.
			Calendar calendar = Calendar.getInstance();
			new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// The picker month is zero-based, hence the +1.
					txt_showRegDate.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
					getIDV();
				}
			}, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.txtCalculatePremium:
			if (validateFields()) {
				// The network is checked before the task is created; without a connection no
				// request is sent.
				if (AppHelper.isNetworkAvailable(context))
					new PremiumCalculationTask().execute();
				else
					AppHelper.showCustomDialog(context, "Error", "Please check your network connection.");
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Called by MainActivity for the checkboxes of the screen. Any change invalidates a shown
	 * premium, so the result section is hidden.
	 */
	public void onViewClicked(View v) {
		premiumCalculationContentLayout.setVisibility(View.GONE);
	}

	/**
	 * Lists one column of the cursor. The choice is written to target; a later field of the chain
	 * (make, model, variant) is cleared, and the IDV is worked out again.
	 */
	private void showListDialog(final Cursor c, String title, final String column, final TextView target) {
		// Reads the cursor to its end, then keeps it open for the dialog so that the city branch
		// can move back to the chosen row. Each of the two listeners closes it.
		final ArrayList<String> items = new ArrayList<String>();
		while (c.moveToNext()) {
			String item = c.getString(c.getColumnIndexOrThrow(column));
			// City entries show code, description and "zone-" plus the zone; this whole label
			// becomes the field's text, while the RTO values are taken from the cursor row.
			if (column.equals("TXT_RTO_LOCATION_CODE"))
				item += " " + c.getString(c.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC")) + " zone-"
						+ c.getString(c.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
			items.add(item);
		}
		new AlertDialog.Builder(context).setTitle(title)
				.setItems(items.toArray(new CharSequence[items.size()]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						target.setText(items.get(which));
						// Picking an earlier field of the chain empties the later ones, so a
						// variant from a different model cannot stay selected.
						if (target == txtMake) {
							txtModel.setText("");
							txtVarient.setText("");
						} else if (target == txtModel) {
							txtVarient.setText("");
						} else if (target == txt_regCitySpinner) {
							// which indexes items in cursor order, so moveToPosition lands on the
							// row the user tapped.
							c.moveToPosition(which);
							motorPremiumRates.setRtoCode(c.getString(c.getColumnIndexOrThrow("TXT_RTO_LOCATION_CODE")));
							motorPremiumRates.setRtoName(c.getString(c.getColumnIndexOrThrow("TXT_RTO_LOCATION_DESC")));
							motorPremiumRates.setState(c.getString(c.getColumnIndexOrThrow("TXT_CITYDISTRICT")));
							zone = c.getString(c.getColumnIndexOrThrow("TXT_REGISTRATION_ZONE"));
							priceGroup = c.getString(c.getColumnIndexOrThrow("TXT_PRICE_GROUP"));
						}
						c.close();
						// Each choice recomputes the IDV, make and model included; getIDV returns
						// early until variant, city and date are all set.
						getIDV();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						c.close();
					}
				}).show();
	}

	/**
	 * Reads the variant's details for the city's price group and sets the IDV: the ex-showroom price
	 * less the depreciation for the vehicle's age, as on the commercial screens. Needs variant, city
	 * and registration date; until then the IDV is empty.
	 */
	private void getIDV() {
		// The IDV and any shown premium are cleared first, so an early return or a failed lookup
		// leaves the IDV empty.
		txt_idvPercentage.setText("");
		premiumCalculationContentLayout.setVisibility(View.GONE);
		if (txtVarient.getText().toString().isEmpty() || priceGroup == null
				|| txt_showRegDate.getText().toString().isEmpty())
			return;
		Cursor c = mDbHelper.getMiscellaneousDataBasedOnMakeModelVarient(txtMake.getText().toString(),
				txtModel.getText().toString(), txtVarient.getText().toString(), priceGroup);
		// No row for this make, model, variant and price group leaves the IDV empty.
		if (c == null || !c.moveToFirst()) {
			if (c != null)
				c.close();
			return;
		}
		motorPremiumRates.setManufacturer(txtMake.getText().toString());
		motorPremiumRates.setModel(txtModel.getText().toString());
		motorPremiumRates.setVariant(txtVarient.getText().toString());
		motorPremiumRates.setManufacturerCode(c.getString(c.getColumnIndexOrThrow("MANUFACTURERCODE")));
		motorPremiumRates.setModelCode(c.getString(c.getColumnIndexOrThrow("VEHICLEMODELCODE")));
		motorPremiumRates.setSegment(c.getString(c.getColumnIndexOrThrow("TXT_SEGMENTTYPE")));
		motorPremiumRates.setFuel(c.getString(c.getColumnIndexOrThrow("TXT_FUEL")));
		motorPremiumRates.setKW(c.getString(c.getColumnIndexOrThrow("KW")));
		// CUBICCAPACITY and SEATINGCAPACITY must hold numbers; parseDouble and parseInt throw
		// otherwise.
		motorPremiumRates.setCc(Double.parseDouble(c.getString(c.getColumnIndexOrThrow("CUBICCAPACITY"))));
		motorPremiumRates.setPassengerCarryingCapacity(Integer.parseInt(c.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY"))));
		// The query's last column is the ex-showroom price of the city's region.
		motorPremiumRates.setExShowroomPrice(Double.parseDouble(c.getString(c.getColumnCount() - 1)));
		txt_cc.setText(c.getString(c.getColumnIndexOrThrow("CUBICCAPACITY")));
		txt_sc.setText(c.getString(c.getColumnIndexOrThrow("SEATINGCAPACITY")));
		c.close();
		try {
			// Vehicle age in years, from the registration date to today, rounded to two places.
			// Rounding first means no age falls between two bands, such as 0.995.
			double vAge = AppHelper.roundDecimal(DateUtils.calculateAge(txt_showRegDate.getText().toString(), DateUtils.today()), 2);
			double depPercen;
			// Bands end at x.99 years. Up to 0.49 gives 5%, up to 0.99 gives 15%, then 20% rising
			// 10 points a year to 50% at 4.99, then 5 points a year to 75% at 9.99, and 80%
			// beyond. An age of 2.5 gives 30%; a future date gives a negative age and 5%.
			if (vAge <= 0.49) {
				depPercen = 5;
			} else if (vAge <= 0.99) {
				depPercen = 15;
			} else if (vAge <= 1.99) {
				depPercen = 20;
			} else if (vAge <= 2.99) {
				depPercen = 30;
			} else if (vAge <= 3.99) {
				depPercen = 40;
			} else if (vAge <= 4.99) {
				depPercen = 50;
			} else if (vAge <= 5.99) {
				depPercen = 55;
			} else if (vAge <= 6.99) {
				depPercen = 60;
			} else if (vAge <= 7.99) {
				depPercen = 65;
			} else if (vAge <= 8.99) {
				depPercen = 70;
			} else if (vAge <= 9.99) {
				depPercen = 75;
			} else {
				depPercen = 80;
			}
			motorPremiumRates.setVehicleAge(vAge);
			double price = motorPremiumRates.getExShowroomPrice();
			// The IDV is cut to whole units: an ex-showroom price of 500000 at 30% gives 500000 -
			// 150000 = 350000.
			txt_idvPercentage.setText(String.valueOf((int) (price - price * (depPercen / 100))));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * All six fields, including the computed IDV, go through AppHelper.validateFields before any
	 * request is sent.
	 */
	private boolean validateFields() {
		ArrayList<View> list = new ArrayList<View>();
		list.add(txtMake);
		list.add(txtModel);
		list.add(txtVarient);
		list.add(txt_regCitySpinner);
		list.add(txt_showRegDate);
		list.add(txt_idvPercentage);
		return AppHelper.validateFields(list);
	}

	/**
	 * Builds the premium calculation request for a one-year package policy of a new private car
	 * starting today, posts it under the "PC" key and returns the raw response.
	 */
	private String calculatePremium() {
		// today is read once, so riskStartDate and riskEndDate are based on the same day.
		String today = DateUtils.today();
		StringBuffer sb = new StringBuffer();
		// The SOAP envelope sits in a CDATA section inside a serialization string element, so its
		// markup travels as text.
		sb.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");
		sb.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		sb.append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
		sb.append("<soapenv:Header/>").append("<soapenv:Body>").append("<ser:premiumCalculationRq>").append("<premiumCalculation>");
		sb.append("<motorPremiumRates>")
				.append("<vehicleRegistrationDate>" + DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()) + "</vehicleRegistrationDate>")
				.append("<businessType>New</businessType>")
				.append("<manufacturer>" + motorPremiumRates.getManufacturer() + "</manufacturer>")
				.append("<model>" + motorPremiumRates.getModel() + "</model>")
				.append("<variant>" + motorPremiumRates.getVariant() + "</variant>")
				.append("<segment>" + motorPremiumRates.getSegment() + "</segment>")
				.append("<rtoCode>" + motorPremiumRates.getRtoCode() + "</rtoCode>")
				.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>")
				.append("<exShowroomPrice>" + motorPremiumRates.getExShowroomPrice() + "</exShowroomPrice>")
				.append("</motorPremiumRates>");
		// cc is sent as a whole number; for example, 1197.0 becomes 1197.
		sb.append("<cc>" + (int) motorPremiumRates.getCc() + "</cc>");
		// The kw element is sent only for Battery fuel; other fuels carry cc alone.
		if ("Battery".equalsIgnoreCase(motorPremiumRates.getFuel())) {
			sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");
		}
		// trnDate is the device's local time with no zone. The city's state is sent both as state
		// and as branchState.
		sb.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>")
				.append("<trnDate>" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()) + "</trnDate>")
				.append("<sourceApplication>GC</sourceApplication>")
				.append("<ldRateFromBRMS>Y</ldRateFromBRMS>")
				.append("<state>" + motorPremiumRates.getState() + "</state>")
				.append("<branchState>" + motorPremiumRates.getState() + "</branchState>")
				.append("<GSTIN></GSTIN>")
				.append("<ncb>0</ncb>")
				.append("<passengerCarryingCapacity>" + motorPremiumRates.getPassengerCarryingCapacity() + "</passengerCarryingCapacity>")
				.append("<period>1</period>")
				.append("<policyTenure>Single Year</policyTenure>")
				.append("<policyType>Package</policyType>")
				.append("<riskStartDate>" + DateUtils.toIsoDateTime(today) + "</riskStartDate>")
				.append("<riskEndDate>" + DateUtils.oneYearLessDay(today) + "</riskEndDate>")
				.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>")
				.append("<vehicleIDV1>" + Double.parseDouble(txt_idvPercentage.getText().toString()) + "</vehicleIDV1>")
				.append("<vehicleType>Private Car</vehicleType>")
				.append("<zone>" + zone + "</zone>")
				.append("<requestId>" + AppHelper.randomNumber() + "</requestId>")
				.append("</premiumCalculation>").append("</ser:premiumCalculationRq>").append("</soapenv:Body>")
				.append("</soapenv:Envelope>").append("]]>").append("</string>");

		// With no stored token, null is passed on; the log records only whether a token is
		// present, not its value.
		String azureToken = sharedPref.getString("adazureToken", null);
		Log.d("Azure Token", azureToken != null ? "present" : "missing");
		// Runs on the task's background thread; a null return is reported in onPostExecute as a
		// poor connection.
		return AppHelper.postSoapRequest(sb, "PC", context, azureToken);
	}

	/**
	 * Shows the breakdown of the premium response. Returns false when the service declined the
	 * transaction or sent errors.
	 */
	private boolean updateViewPremiumUI(String data) {
		// The response is read tag by tag. A decline flag of Y or any errors element stops here,
		// before any view is changed.
		String premiumResponse = MiscDFragment.parseXMLForTag(data, "premiumCalculationResponse");
		if ("Y".equalsIgnoreCase(MiscDFragment.parseXMLForTag(premiumResponse, "trnStatusDecline"))) {
			AppHelper.showCustomDialog(context, "Premium Calculation Error",
					"This Transaction could not be completed. Please visit to our nearest branch.");
			return false;
		}
		String errors = MiscDFragment.parseXMLForTag(premiumResponse, "errors");
		if (errors != null) {
			AppHelper.showCustomDialog(context, "Premium Calculation Error", errors);
			return false;
		}
		// Amounts are formatted as en-IN currency, with the rupee sign and Indian digit grouping.
		NumberFormat currency = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
		// A missing tag makes parseDouble throw; onPostExecute catches this as a RuntimeException
		// and keeps the result section hidden.
		txt_OdPremium.setText(currency.format(Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "totalNetODPremium"))));
		txt_TotalLiabilityPremium.setText(currency.format(Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "totalOfTotalTPPremium"))));
		txt_NetPremium.setText(currency.format(Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "netPremium"))));
		double cess = Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "cessPremium"));
		// Tax shown is IGST + SGST + UGST + CGST + cess, rounded to a whole amount. For example, 0
		// + 900 + 0 + 900 + 0 gives 1800 with the title GST; any cess changes the title to GST +
		// Cess.
		double totalGstTax = Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "IGST"))
				+ Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "SGST"))
				+ Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "UGST"))
				+ Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "CGST")) + cess;
		txt_tax_title.setText(cess > 0.0 ? "GST + Cess" : "GST");
		txt_ServiceTax.setText(currency.format(Math.round(totalGstTax)));
		txt_FinalPremiumInculdingServiceTax.setText("Premium : "
				+ currency.format(Double.parseDouble(MiscDFragment.parseXMLForTag(premiumResponse, "totalPremiumPayable"))));
		return true;
	}

	/**
	 * Saves a policy schedule PDF as Policy_&lt;prefix&gt;.pdf in the QuickQuote folder (made if
	 * missing), overwriting a file of the same name.
	 */
	public static boolean createPDF(byte[] decodedByte, String filesnamePrefix) throws FileNotFoundException {
		// The result of mkdirs is not checked; if the folder is missing, FileOutputStream throws
		// FileNotFoundException to the caller.
		File quoteDir = new File(AppPaths.quickQuoteDir);
		quoteDir.mkdirs();
		File file = new File(quoteDir, "Policy_" + filesnamePrefix + ".pdf");
		// Opening with append set to false truncates an existing file of the same name.
		OutputStream os = new FileOutputStream(file, false);
		try {
			os.write(decodedByte);
			os.flush();
			os.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			try {
				os.close();
			} catch (IOException ignored) {
			}
			return false;
		}
	}

	/**
	 * Shows a progress dialog, runs calculatePremium in the background, and then sorts the reply
	 * into a toast, an exit dialog or the premium breakdown.
	 */
	class PremiumCalculationTask extends AsyncTask<String, Integer, String> {

		private ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			dialog = new ProgressDialog(context);
			dialog.setMessage("Loading. Please wait...");
			// Touches outside the dialog do not dismiss it while the request runs.
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			return calculatePremium();
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			dialog.dismiss();
			// null means AppHelper.postSoapRequest returned no response.
			if (result == null) {
				Toast.makeText(context, "Poor Internet Connection,Please Try Again !!!", Toast.LENGTH_LONG).show();
			} else if (result.contains("not authorized")) {
				AppHelper.showDialogAndExit(context, "Authentication Failed",
						"Token Authentication Failed, Please close the app and reopen");
			} else {
				try {
					if (updateViewPremiumUI(result))
						premiumCalculationContentLayout.setVisibility(View.VISIBLE);
				} catch (RuntimeException e) {
					Toast.makeText(context, "Premium Calculation Error", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
