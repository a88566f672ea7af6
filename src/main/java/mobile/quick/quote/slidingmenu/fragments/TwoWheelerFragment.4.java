package mobile.quick.quote.slidingmenu.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;
import email.EmailDraft;
import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.asynctask.GetLatestVersion.PostExecuteListener;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import t6.e5_2;
import t6.o_2;
import t6.y8_2;
import app.util.AppHelper;
import app.util.AppPaths;
import app.util.DateUtils;

/***
 * 
 * It holds all the methods required in case of 2 Wheeler vehicles like Bikes ,
 * scooters etc.,
 **/
public class TwoWheelerFragment extends Fragment implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
		PostExecuteListener {

    private EditText currentRenewalDate;
    private Spinner lastyearpolicySpinner, claimSpinner,
			businesTypeSpinner, claimOnLastYearPolicySpinner;
    private CheckBox check1, check2, check3, check4, check5, check6, check7,
			check8, check10, check11, check12, check13;
    private EditText referenceCode;
    private TextView sp_lcaplan, txtMake, txtModel, txtVarient;
	private TextView txtRegistrationDate, txtKeyLossSumInsured;
	private LinearLayout keyLossLayout, gapValueLayout;
    private String exShowRoomPrice;
    private EditText existingPolicyExpiryDate;

    private EditText txtGapValueSumInsured;
    private EditText txt_loadingdiscount;

    private Context context;
	private String vehicleSegment;
	private boolean settingLdRateFlag = false;
	
	boolean emailSentStatus = false; 
	/**
	 * Holds the last result of showCapping.
	 */
	boolean flag = true;
	String strPolicyType;
	String sNewPolicyTenure;
	String sPeriod;
	
    private LinearLayout lca_plan_layout;
    private MotorPremiumRates motorPremiumRates;
    private PremiumCalculation premiumCalculation;
    private double ldRate1;

   
	/**
	 * Writes the chosen item into the given TextView. For the owner-driver field, "No" shows the
	 * PA owner-driver checkbox layout and "Yes" hides it. Any other choice leaves that layout as
	 * it is.
	 */
	class OptionSelectListener implements DialogInterface.OnClickListener {
		private final TextView choiceTextView;
		private final CharSequence[] choiceItems;

		OptionSelectListener(TextView textView, CharSequence[] items) {
			choiceTextView = textView;
			choiceItems = items;
		}

		@Override
		public void onClick(DialogInterface dialog, int which) {
			choiceTextView.setText(choiceItems[which]);
			if (choiceItems[which].equals("No")
					&& choiceTextView.getId() == R.id.txtSelectOwnerDriver) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.VISIBLE);
			} else if (choiceItems[which].equals("Yes")
					&& choiceTextView.getId() == R.id.txtSelectOwnerDriver) {
				layoutPAOwnerDriverCheckBox.setVisibility(View.GONE);
			}
		}
	}

    /**
     * Builds the motorPremiumRates request element by plain string concatenation, so values go in
     * without XML escaping. sPeriod, strPolicyType and the fuel value must be non-null, because
     * equalsIgnoreCase is called on them.
     */
    private void motorPremiumBlock(StringBuffer sb) {
		sb.append("<motorPremiumRates>");
		sb.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate()
				+ "</riskStartDate>");
		sb.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate()
				+ "</riskEndDate>");
		// One converted registration date is reused for the temporary registration, registration,
		// purchase and delivery dates.
		String registrationDate = DateUtils.toIsoDateTime(txtRegistrationDate
				.getText().toString());
		sb.append("<tempRegistrationDate>" + registrationDate
				+ "</tempRegistrationDate>");

				sb.append("<vehicleRegistrationDate>" + registrationDate
				+ "</vehicleRegistrationDate>");

		sb.append("<purchaseDate>" + registrationDate + "</purchaseDate>");
		sb.append("<deliveryDate>" + registrationDate + "</deliveryDate>");
		sb.append("<vehicleAge>" + motorPremiumRates.getVehicleAge()
				+ "</vehicleAge>");
		sb.append("<businessType>" + motorPremiumRates.getBusinessType()
				+ "</businessType>");

		sb.append("<pyldRate>" + motorPremiumRates.getPyldRate()
				+ "</pyldRate>");

		sb.append("<manufacturer>" + motorPremiumRates.getManufacturer()
				+ "</manufacturer>");
		sb.append("<segment>" + motorPremiumRates.getSegment() + "</segment>");
		sb.append("<model>" + motorPremiumRates.getModel() + "</model>");
		sb.append("<vehicleType>Two Wheeler</vehicleType>");
		sb.append("<state>" + motorPremiumRates.getState() + "</state>");
		sb.append("<rtoName>" + motorPremiumRates.getRtoName() + "</rtoName>");
		sb.append("<rtoCode>" + motorPremiumRates.getRtoCode() + "</rtoCode>");
		sb.append("<mfgYear>" + motorPremiumRates.getYearofregistration()
				+ "</mfgYear>"); // yearofregistration
		sb.append("<variant>" + motorPremiumRates.getVariant() + "</variant>");
		sb.append("<cc>" + motorPremiumRates.getCc() + "</cc>");
		sb.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");
		// The kw element is sent only for battery vehicles.
		if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery"))
			sb.append("<kw>" + motorPremiumRates.getKW() + "</kw>");

		// The three current IDV elements are sent only when the period is "5".
		if (sPeriod.equalsIgnoreCase("5")) {

					sb.append("<currentIdvNonElectrical>"
					+ premiumCalculation.getNonElectricalIDV1()
					+ "</currentIdvNonElectrical>");
			sb.append("<currentIdvCng>"
					+ premiumCalculation.getBiFuelKitIDV1() + "</currentIdvCng>");
			sb.append("<currentIdvElectrical>"
					+ premiumCalculation.getElectricalIDV1()
					+ "</currentIdvElectrical>");

		}

		sb.append("<existingNcbDiscount>"
				+ motorPremiumRates.getExistingNcbDiscount()
				+ "</existingNcbDiscount>");

		sb.append("<imdCode>" + referenceCode.getText().toString()
				+ "</imdCode>");
		sb.append("<newPolicyTenure>" + sNewPolicyTenure + "</newPolicyTenure>");
		sb.append("<existingPolicyTenure>" + "Single Year"
				+ "</existingPolicyTenure>");
		sb.append("<sourceApplication>" + "GC" + "</sourceApplication>");
		// "SOD" is sent as "SODP". Every other policy type is sent as "Package".
		if (strPolicyType.equalsIgnoreCase("SOD")) {
			sb.append("<policyType>" + "SODP" + "</policyType>");
		} else {
			sb.append("<policyType>" + "Package" + "</policyType>");
		}

		sb.append("<exShowroomPrice>" + exShowRoomPrice + "</exShowroomPrice>");
		sb.append("<keyLossSI>" + motorPremiumRates.getKeyLossSI()
				+ "</keyLossSI>");
		// noPYP is sent only for renewals. A previous policy of "Yes" maps to "N", and anything
		// else maps to "Y".
		if (businesTypeSpinner.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			if (lastyearpolicySpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Yes")) {
				sb.append("<noPYP>" + "N" + "</noPYP>");
			} else {
				sb.append("<noPYP>" + "Y" + "</noPYP>");
			}
		}

		// For SOD, a claim is counted when the claim spinner says "Yes" or there was no previous
		// policy. When there is no claim, claimCount is left out rather than sent as 0.
		if (strPolicyType.equalsIgnoreCase("SOD")) {
			if (claimSpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Yes")
					|| lastyearpolicySpinner.getSelectedItem().toString()
							.equalsIgnoreCase("No")) {
				sb.append("<claimCount>" + 1 + "</claimCount>");
			}
		} else {
			if (claimOnLastYearPolicySpinner.getSelectedItem().toString()
					.equalsIgnoreCase("Yes")) {
				sb.append("<claimCount>" + 1 + "</claimCount>");
			}
		}

		// The timestamp has no zone offset, so it is in the device's default time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		sb.append("<trnDate>" + format.format(new Date()) + "</trnDate>");

		if (existingPolicyExpiryDate.getText().toString() != null
				&& !(existingPolicyExpiryDate.getText().toString()
						.equalsIgnoreCase(""))) {
			// This check mutates the models before breakIn is written. If daysBetween returns 91
			// or more, the response LD rate becomes "0" and NCB becomes 0.0, and both stay that
			// way after this call.
			if (DateUtils.daysBetween(context, currentRenewalDate.getText()
					.toString(), existingPolicyExpiryDate.getText().toString()) > 90) {
				motorPremiumRates.setPremiumResponseLDRate("0");
				premiumCalculation.setNcb(0.0);
			}
			sb.append("<breakIn>"
					+ DateUtils.daysBetween(
							context,
							currentRenewalDate.getText().toString(),
							existingPolicyExpiryDate.getText().toString())
					+ "</breakIn>");
		} else
			sb.append("<breakIn> 0 </breakIn>");
		// A fresh random id is generated each time the block is built.
		sb.append("<requestId>" + AppHelper.randomNumber() + "</requestId>");

		sb.append("</motorPremiumRates>");
	}
      
    
  

	/**
	 * Returns the content between the first opening of tag and its closing, or null if the input
	 * is null or unparseable or the tag never closes. Nested elements are written back as bare
	 * tags without attributes, and text is appended as the parser reports it. For example,
	 * "<a><b><c x='1'>v</c></b></a>" with tag "b" gives "<c>v</c>". An empty element gives "", not
	 * null.
	 */
	public static String parseXMLForTag(String xmlData, String tag) {
		XmlPullParser parser;
		try {
			parser = XmlPullParserFactory.newInstance().newPullParser();
			parser.setInput(new StringReader(xmlData));
			int eventType = parser.getEventType();
			boolean insideTag = false;
			StringBuilder result = new StringBuilder();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if (parser.getName().equals(tag)) {
						insideTag = true;
					} else if (insideTag) {
						result.append("<" + parser.getName() + ">");
					}
					break;
				case XmlPullParser.END_TAG:
					// Returning at the first closing tag with this name means that a nested
					// element with the same name ends the result early.
					if (parser.getName().equals(tag)) {
						return result.toString();
					}
					if (insideTag) {
						result.append("</" + parser.getName() + ">");
					}
					break;
				case XmlPullParser.TEXT:
					if (insideTag) {
						result.append(parser.getText());
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

    private void populateAddOnCoversBasedOnAge(String tmpRegDate, String tmpVchlAge)
	{
	}
  
    /**
     * Unchecks every add-on, clears the LCA plan and the key loss and gap sum insured texts, and
     * hides their layouts.
     */
    private void resetCheckBoxes() 
	{
		check1.setChecked(false);
		check2.setChecked(false);
		check3.setChecked(false);
		check4.setChecked(false);
		check5.setChecked(false);
		check6.setChecked(false);
		check7.setChecked(false);
		check8.setChecked(false);
		check10.setChecked(false);
		check11.setChecked(false);
		check12.setChecked(false);
		check13.setChecked(false);
		lca_plan_layout.setVisibility(View.GONE);
		sp_lcaplan.setText("");
		txtKeyLossSumInsured.setText("");
		txtGapValueSumInsured.setText("");
		keyLossLayout.setVisibility(View.GONE);
		gapValueLayout.setVisibility(View.GONE);
     
		
    }
    
   
    /**
     * The segment menu lives in the static MainActivity.mAlertDialog and is shown only while that
     * is null, so at most one such menu is open. It cannot be cancelled, so the user must pick a
     * segment.
     */
    private void selectSegment()
    {
		final AlertDialog.Builder segmentsMenu = new AlertDialog.Builder(context);
		segmentsMenu.setTitle("Select Segment");

		segmentsMenu.setItems(R.array.segments, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				 // Defining Variable to Pass To Fragment Class
				Fragment fragment = null;

				// Getting Selected Selected Option
				switch (which) {
				// These indexes follow the order of R.array.segments. Indexes 1 and 5 both open
				// TwoWheelerFragment.
				case 0:
					fragment = new PrivateCarFragment();
					break;
				case 1:
					fragment = new TwoWheelerFragment();
					break;
				case 2:
					fragment = new GoodsCarryingFragment();
					break;
				case 3:
					fragment = new PassengerCarryingFragment();
					break;
				case 4:
					fragment = new MiscDFragment();
					break;
				case 5:
					fragment = new TwoWheelerFragment();
					break;
				default:
					break;
				}
				try {
					 // getting Fragment Object
					 if (fragment != null) {
						 
						 getFragmentManager()
						 .beginTransaction()
						 .replace(R.id.content_frame,
						 fragment).commit();
						 Spanned s = Html.fromHtml("<b> Northwind Quotes</b>");
						 getActivity().getActionBar().setTitle(s);
						 // Clearing the shared dialog lets the menu be shown again. If the
						 // NullPointerException below is thrown first, mAlertDialog stays set.
						 MainActivity.mAlertDialog = null;
					 } else {
					 Log.e("MainActivity", "Error in creating fragment");
					 }
				} catch (NullPointerException ignored) {
					Toast.makeText((Activity)context, "Something went wrong, Please Try Again",
							Toast.LENGTH_SHORT).show();
				}
				
			}
		});
		
		
		if (MainActivity.mAlertDialog == null) {
			// Cannot Cancel Dialog
			segmentsMenu.setCancelable(false);
			MainActivity.mAlertDialog = segmentsMenu.create();
			MainActivity.mAlertDialog.show();
		}
		
	}	
    
    /**
     * Sends the quote with the attachment named by the "fileName" preference in the quick quote
     * directory. emailSentStatus records the outcome, and nothing is sent when the To address is
     * blank.
     */
    private void sendEmailToGarage(String toAddress, String ccAddress,
                                   String subject) {

        EmailDraft email = new EmailDraft();
        email.setTo(toAddress);
        email.setCc(ccAddress);

        SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile",
                Context.MODE_PRIVATE);
        String attachmentFileName = prefs.getString("fileName", "fileName");

        email.setFilePath(AppPaths.quickQuoteDir + attachmentFileName);

        if (!AppHelper.isBlank(email.getTo())) {
            try {
                t6.e2_2 service = new t6.e2_2();
                y8_2 credentials = new y8_2(
                        "quotes@mailer.example", "YOUR_EMAIL_PASSWORD");
                URI ewsUrl = new URI(
                        "https://outlook.office365.com/EWS/Exchange.asmx");
                service.p(credentials);
                service.K(ewsUrl);
                t6.p1_2 msg = new t6.p1_2(service);
                msg.R().a0(email.getTo());
                msg.Q().a0(email.getCc());
                msg.O(String.format(subject));
                msg.C().a0(email.getFilePath());
                msg.N(e5_2
                        .J("Dear Valued Customer, "
                                + "\n\n"
                                + "Thank you for your interest in Northwind Assurance. "
                                + "\n\n"
                                + "Please find attached detailed quotation for your vehicle "
                                + txtMake.getText().toString()
                                + " "
                                + txtModel.getText().toString()
                                + " "
                                + txtVarient.getText().toString()
                                + "\n\n"
                                + "***This is auto-generated email, please do not reply on this email***"
                                + "\n\n\n" + "Warm Regards" + ","
                                + "\nNorthwind Assurance Co."
                                + "\nToll Free no: 1800 000 0000"));

                msg.D().O(o_2.Text);
                try {
                    msg.T();
                } catch (Exception e) {
                    ((Activity)context).runOnUiThread(new Runnable() {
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
                // This line is also reached when the send above failed, because that exception is
                // caught in the inner try.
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

    /**
     * Checks run in order: email not empty, email format valid, phone at least 10 characters. Only
     * the length of the phone number is checked, and it is not passed on. The dialog closes only
     * after the send task starts, and any error keeps it open.
     */
    private void sendQuoteDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.send_email);
        dialog.setTitle("Send Quote");
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        final EditText emailSubject = (EditText) dialog.findViewById(R.id.emailSubject);
        // The subject uses the stored quote number, or "No data found" when none is stored.
        emailSubject.setText("Quotation (" +
                context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                        .getString("quotenumber", "No data found")
                + ") for your Vehicle " + txtMake.getText().toString() + " "
				+ txtModel.getText().toString() + " " + txtVarient.getText().toString());

        final EditText emailTo = (EditText) dialog.findViewById(R.id.emailTo);
        final EditText phoneNumber = (EditText) dialog.findViewById(R.id.emailPhoneNo);

        TextView sendEmail = (TextView) dialog.findViewById(R.id.sendQuoteButton);
        sendEmail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!emailTo.getText().toString().isEmpty()) {
                    if (AppHelper.isValidEmail(emailTo.getText().toString())) {
                        if (phoneNumber.getText().toString().length() >= 10) {
                            new SendMailTask().execute(emailTo.getText().toString().trim(), getResources().getString(R.string.cc), emailSubject.getText().toString());
                            dialog.dismiss();
                        } else {
							AppHelper.showCustomDialog(context, "Error", "Enter valid Mobile number");
                        }
                    } else {
						AppHelper.showCustomDialog(context, "Error", "Enter valid and only one Email address");
                    }
                } else {
					AppHelper.showCustomDialog(context, "Error", "Enter Email ID");
                }
            }
        });
    }

    /**
     * Key loss sum insured by segment: HIGH END gives 30000, EXECUTIVE, SUV 1 and SUV 2 give
     * 20000, and MID SIZE and COMPACT give 10000. Any other segment keeps the earlier text, which
     * is still copied into premiumCalculation. vehicleSegment must be non-null when check4 or
     * check7 is checked.
     */
    private void setkeyLossInsured()
    {
		if (check4.isChecked() || check7.isChecked()) {
			keyLossLayout.setVisibility(View.VISIBLE);
			if (vehicleSegment.equalsIgnoreCase("HIGH END")) {
				txtKeyLossSumInsured.setText("30000");
			} else if (vehicleSegment.equalsIgnoreCase("EXECUTIVE")
					|| vehicleSegment.equalsIgnoreCase("SUV 1")
					|| vehicleSegment.equalsIgnoreCase("SUV 2")) {
				txtKeyLossSumInsured.setText("20000");
			} else if (vehicleSegment.equalsIgnoreCase("MID SIZE")
					|| vehicleSegment.equalsIgnoreCase("COMPACT")) {
				txtKeyLossSumInsured.setText("10000");
			}
			premiumCalculation.setKeyLossSI(txtKeyLossSumInsured.getText()
					.toString());
		} else {
			keyLossLayout.setVisibility(View.GONE);
			premiumCalculation.setKeyLossSI("0");
		}
    }
    
	/**
	 * Bounds are inclusive. With min 0 and max 50, "55" or "5a" shows the message, clears the
	 * field and returns false. An empty value returns the stored flag unchanged, which is the
	 * result of the previous check.
	 */
	private boolean showCapping(String value, String message,
			int miniCappingValue, int maxCappingValue, EditText editText) {
		if (!value.isEmpty()) {
			try {
				int discount = Integer.parseInt(value);
				if ((discount >= miniCappingValue)
						&& (discount <= maxCappingValue)) {
					flag = true;
				} else {
					AppHelper.showAlertDialog(context, message);
					editText.setText("");
					flag = false;
				}
			} catch (NumberFormatException e) {
				AppHelper.showAlertDialog(context, message);
				editText.setText("");
				flag = false;
				e.printStackTrace();
			}
		}
		return flag;
	}
    
    /**
     * check5 is neither enabled nor made visible here.
     */
    private void showCheckBoxes() {
		check1.setEnabled(true);
		check2.setEnabled(true);
		check3.setEnabled(true);
		check4.setEnabled(true);
		check6.setEnabled(true);
		check7.setEnabled(true);
		check8.setEnabled(true);
		check10.setEnabled(true);
		check11.setEnabled(true);
		check12.setEnabled(true);
		check13.setEnabled(true);

		check1.setVisibility(View.VISIBLE);
		check2.setVisibility(View.VISIBLE);
		check3.setVisibility(View.VISIBLE);
		check4.setVisibility(View.VISIBLE);
		check6.setVisibility(View.VISIBLE);
		check7.setVisibility(View.VISIBLE);
		check8.setVisibility(View.VISIBLE);
		check10.setVisibility(View.VISIBLE);
		check11.setVisibility(View.VISIBLE);
		check12.setVisibility(View.VISIBLE);
		check13.setVisibility(View.VISIBLE);

	}

	private void showPopUpDialog(final CharSequence[] spinnerEntries,
			TextView tv) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setItems(spinnerEntries, new OptionSelectListener(tv,
				spinnerEntries));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void slide_up(View v) {
		Animation animslide = AnimationUtils.loadAnimation(context,
				R.anim.slide_up);
		if (animslide != null) {
			// Resetting makes the animation start again from the beginning.
			animslide.reset();
			if (v != null) {
				v.clearAnimation();
				v.startAnimation(animslide);
			}
		}
	}

	/**
	 * Returns false only when the response has an errors element, and even an empty errors element
	 * counts. A faultstring is only toasted, and add-on parse exceptions are logged, so both still
	 * return true.
	 */
	private boolean updateAddOnCoverView(String result)
	{
		String strMotorPremiumRatesResponse = parseXMLForTag(result,
				"motorPremiumRatesResponse");

		String errorString = parseXMLForTag(strMotorPremiumRatesResponse,
				"errors");

		if (errorString != null) {
			AppHelper.showCustomDialog(context, "Error", errorString);
			return false;
		} 
		
		if (txt_loadingdiscount.getVisibility() == View.VISIBLE
				&& !txt_loadingdiscount.getText().toString().isEmpty())
		{
			// A user-entered value is a percentage, so "15" becomes 0.15.
			this.ldRate1 = Double.parseDouble(txt_loadingdiscount.getText()
					.toString()) / 100;
			this.premiumCalculation.setLdRate1(this.ldRate1);
			settingLdRateFlag = true;
		} else 
		{
			// Here the response must contain a numeric ldRate1, because Double.parseDouble throws
			// on null or non-numeric text.
			this.ldRate1 = Double.parseDouble(parseXMLForTag(
					strMotorPremiumRatesResponse, "ldRate1"));
			this.premiumCalculation.setLdRate1(this.ldRate1);
			settingLdRateFlag = true;
		}

		String strErrorString = parseXMLForTag(strMotorPremiumRatesResponse,
				"faultstring");
		if (strErrorString != null) {
			AppHelper.showToast(context, strErrorString);
		}

		try {
			getAddOnCoverValueRate(result, "coverName",
					"addonCoverRate1");
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		}

		return true;
	}
}
