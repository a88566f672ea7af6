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

public class GoodsCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {
	private Context 				context;
	
	private Spinner 				spinner_business 					= null;
	private Spinner 				spinner_customer 					= null;
	private Spinner 				spinner_claimOnLastYearPolicy 		= null;
	private Spinner 				txt_no_of_emi 						= null;
	private Spinner 				spinner_km 							= null;
	
	private TextView 				txt_showRegDate						= null;
	private TextView 				txt_vehicle_list_Spinner			= null;
	private TextView 				txt_ncbSpinner						= null;
	private TextView 				txt_KeyLossSumInsured 				= null;
	private TextView 				txtLigalLibilityToPaidDriver 		= null;
	private TextView 				txtSelectPaidDriver 				= null;
	private TextView 				numberOfDriver 						= null;
	
	private EditText 				txt_gvw 							= null;
	private EditText 				txt_referenceCode 					= null;
	private EditText 				txt_existingPolicyExpiryDate 		= null;
	private EditText 				txt_currentRenewalDate 				= null;
	private EditText 				txt_imt_37 							= null;
	private EditText 				txt_imt_38 							= null;
	private EditText 				txt_emi_val 						= null;
	private EditText 				txt_additional_towing_SI 			= null;
	
	private CheckBox 				check1 								= null;
	private CheckBox 				check3								= null;
	private CheckBox 				check4 								= null;
	private CheckBox 				check5 								= null;
	private CheckBox 				check6 								= null;
	private CheckBox 				check7 								= null;
	private CheckBox 				check8 								= null;
	private CheckBox 				check_imt23 						= null;
	private CheckBox 				check_tppd 							= null;
	
	private LinearLayout 			layout_additional_cover;
	private LinearLayout			gapValueLayout;
	private LinearLayout			keyLossLayout;
	private LinearLayout			addOnCoverLayout;
	private LinearLayout			layout_emi;
	
	private TextView 				tenureToOwnerDriver;
	private TextView 				txtSelectOwnerDriver;
	
	private EditText 				nonElectricalAccessories;
	private EditText 				electricalAccessories;
	private EditText 				extenalLPGValue;
	
	private MotorPremiumRates		motorPremiumRates;
	private PremiumCalculation		premiumCalculation;
	
	private double years,ldRate1;
	private String exShowRoomPrice,body_price,chassis_price;
	
	
	
	/***************************************** Initialize Methods Starts ****************************************************/
	private void init()
	{
		// Risk dates, vehicle age, gvw and the NCB values are refreshed only when a registration
		// date is shown. Otherwise the earlier values stay in both models.
		if(!txt_showRegDate.getText().toString().isEmpty())
		{
			// The GVW field must hold a number whenever a registration date is set, or parseDouble
			// throws and init stops here.
			double gvw = Double.parseDouble(txt_gvw.getText().toString());
			motorPremiumRates.setGvw(gvw);
			premiumCalculation.setGvw(gvw);
			motorPremiumRates.setRegDate(txt_showRegDate.getText().toString());
			// For a new policy the risk period starts on the registration date and there is no
			// previous policy, so the previous-year rate and existing NCB are zero. This branch
			// does not touch the LD rate or premiumCalculation's NCB, so values from an earlier
			// rollover run remain.
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy"))
			{
				motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				
				motorPremiumRates.setBusinessType("New");
				motorPremiumRates.setPyldRate(0);
				motorPremiumRates.setPrevBusType("New");
				
				motorPremiumRates.setExistingNcbDiscount(0);
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_showRegDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_showRegDate.getText().toString()));
				
				try 
				{
					SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
					String currDate = sdf.format(new Date());
					// Here age is measured from registration to today; for a rollover it is
					// measured to the renewal date. A ParseException leaves the earlier age in
					// place.
					double modelAge =  DateUtils.calculateAge(txt_showRegDate.getText().toString(), currDate);
					motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
					premiumCalculation.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
			}
			else
			{
				// When no renewal date is entered, the start date from before is kept.
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
				{
					motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				}
				motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				
				motorPremiumRates.setBusinessType("Rollover");
				
				if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No"))
				{
					// This is the current slab as a fraction, so "25%" becomes 0.25. The text must
					// be a number once the percent sign is removed, or parseDouble throws and the
					// rest of init is skipped.
					double pyl = Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", ""));
					pyl = pyl/100;
					motorPremiumRates.setPyldRate(pyl);
					motorPremiumRates.setClaimCount(0);
					// This is the next-slab table. A current NCB of 0% gives 20, 20% gives 25, 25%
					// gives 35, 35% gives 45, and both 45% and 50% give 50, so 50 is the ceiling.
					// premiumCalculation receives the same figure as a fraction. Text outside
					// these six values leaves both as they were.
					if(txt_ncbSpinner.getText().toString().equals("0%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("20");
						premiumCalculation.setNcb(0.20);
					}
					else if(txt_ncbSpinner.getText().toString().equals("20%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("25");
						premiumCalculation.setNcb(0.25);
					}
					else if(txt_ncbSpinner.getText().toString().equals("25%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("35");
						premiumCalculation.setNcb(0.35);
					}
					else if(txt_ncbSpinner.getText().toString().equals("35%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("45");
						premiumCalculation.setNcb(0.45);
					}
					else if(txt_ncbSpinner.getText().toString().equals("45%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					}
					else if(txt_ncbSpinner.getText().toString().equals("50%"))
					{
						motorPremiumRates.setPremiumResponseLDRate("50");
						premiumCalculation.setNcb(0.50);
					}
				}
				else
				{
					// Any answer other than "No" counts as one claim and removes all NCB.
					motorPremiumRates.setClaimCount(1);
					motorPremiumRates.setPyldRate(0);
					motorPremiumRates.setPremiumResponseLDRate("0");
					premiumCalculation.setNcb(0.0);
				}
				
				if(!txt_existingPolicyExpiryDate.getText().toString().isEmpty())
				{
					motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(txt_existingPolicyExpiryDate.getText().toString()));
				}
				
				motorPremiumRates.setYearofregistration(DateUtils.yearOf(txt_showRegDate.getText().toString()));
				
				Log.d("", txt_currentRenewalDate.getText().toString());
				premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txt_currentRenewalDate.getText().toString()));
				premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txt_currentRenewalDate.getText().toString()));
				
				motorPremiumRates.setPrevBusType("Rollover");
				
				if(!txt_ncbSpinner.getText().toString().isEmpty())
				{
					// This is stored as a fraction, so "35%" becomes 0.35. An empty field keeps
					// the earlier discount.
					motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(txt_ncbSpinner.getText().toString().replace("%", "")) / 100);
				}
				
				if(!txt_currentRenewalDate.getText().toString().isEmpty())
				{
					try 
					{
						double modelAge =  DateUtils.calculateAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString());
						motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
						premiumCalculation.setVehicleAge(AppHelper.roundDecimal(modelAge, 2));
					} 
					catch (ParseException e) 
					{
						e.printStackTrace();
					}
				}				
			}
		}
		
		// A customer type other than these two leaves the earlier one unchanged.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
		{
			motorPremiumRates.setCustomerType("Individual");
		}
		else if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Corporate"))
		{
			motorPremiumRates.setCustomerType("Corporate");
		}
		
		// Owner-driver PA cover applies only to individuals. When it is off, the tenure is a
		// single space, not an empty string.
		if(spinner_customer.getSelectedItem().toString().equalsIgnoreCase("Individual"))
		{
			if(txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("Yes"))
			{
				premiumCalculation.setPaCoverToOwnerDriver("Y");
				premiumCalculation.setPaOwnerTanure(tenureToOwnerDriver.getText().toString());
			}
			else
			{
				premiumCalculation.setPaCoverToOwnerDriver("N");
				premiumCalculation.setPaOwnerTanure(" ");
			}
		}
		else
		{
			premiumCalculation.setPaCoverToOwnerDriver("N");
			premiumCalculation.setPaOwnerTanure(" ");
		}
		
		// Gap value SI is forced to "0" when unchecked. It is also forced to "0" when checked but
		// the business type is neither new nor renewal. Otherwise the value already in
		// premiumCalculation is kept.
		if(!check6.isChecked())
		{
			premiumCalculation.setGapValueSI("0");
		}
		else 
		{
			if(check6.isChecked())
			{
				if(!spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy") && 
						!spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
				{
					premiumCalculation.setGapValueSI("0");
				}
			}
		}
		
		if(txtLigalLibilityToPaidDriver.getText().toString().equals("Yes"))
		{
			premiumCalculation.setLegalLiabToPaidDriver("Y");
			// When liability is "Yes", the driver count must be an integer.
			premiumCalculation.setNoOfPaidDriversForLegalLiab(Integer.parseInt(numberOfDriver.getText().toString()));
		}
		else
		{
			premiumCalculation.setLegalLiabToPaidDriver("N");
			premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
		}
		
		// This field holds the cover amount. "0" means no cover, and any other value must be
		// numeric. The driver count is always 1 when cover is on.
		if(!txtSelectPaidDriver.getText().toString().equals("0"))
		{
			premiumCalculation.setPaCoverToPaidDriver("Y");
			premiumCalculation.setPaCoverAmountToPaidDriver(Double.parseDouble(txtSelectPaidDriver.getText().toString()));
			
			premiumCalculation.setNoOfPaidDriversForPACover(1);
		}
		else
		{
			premiumCalculation.setPaCoverToPaidDriver("N");
			premiumCalculation.setPaCoverAmountToPaidDriver(0);
			premiumCalculation.setNoOfPaidDriversForPACover(0);
		}
		
		// Each accessory value is passed on as typed. An empty field means the cover is off and
		// the IDV is "0".
		if(!extenalLPGValue.getText().toString().isEmpty())
		{
			premiumCalculation.setBiFuelKitExternal("Y");
			premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText().toString());
		}
		else
		{
			premiumCalculation.setBiFuelKitExternal("N");
			premiumCalculation.setBiFuelKitIDV1("0");
		}
		
		if(!electricalAccessories.getText().toString().isEmpty())
		{
			premiumCalculation.setElectricalAcc("Y");
			premiumCalculation.setElectricalIDV1(electricalAccessories.getText().toString());
		}
		else
		{
			premiumCalculation.setElectricalAcc("N");
			premiumCalculation.setElectricalIDV1("0");
		}
		
		if(!nonElectricalAccessories.getText().toString().isEmpty())
		{
			premiumCalculation.setNonElectricalAcc("Y");
			premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories.getText().toString());
		}
		else
		{
			premiumCalculation.setNonElectricalAcc("N");
			premiumCalculation.setNonElectricalIDV1("0");
		}
		
		if(check_imt23.isChecked())
		{
			premiumCalculation.setImt23("Y");
		}
		else
		{
			premiumCalculation.setImt23("N");
		}
		
		if(check_tppd.isChecked())
		{
			premiumCalculation.setTppdCover("Y");
		}
		else
		{
			premiumCalculation.setTppdCover("N");
		}
		
		// A non-empty passenger count turns the liability on and must parse as an integer.
		if(!txt_imt_37.getText().toString().isEmpty())
		{
			premiumCalculation.setLegalLiabToNonFarePayingTP("Y");
			premiumCalculation.setNoOfNonFarePayingPassengers(Integer.parseInt(txt_imt_37.getText().toString()));
		}
		else
		{
			premiumCalculation.setLegalLiabToNonFarePayingTP("N");
			premiumCalculation.setNoOfNonFarePayingPassengers(0);
		}
		
		if(!txt_imt_38.getText().toString().isEmpty())
		{
			premiumCalculation.setLegalLiabToFarePayingTP("Y");
			premiumCalculation.setNoOfFarePayingPassengers(Integer.parseInt(txt_imt_38.getText().toString()));
		}
		else
		{
			premiumCalculation.setLegalLiabToFarePayingTP("N");
			premiumCalculation.setNoOfFarePayingPassengers(0);
		}
		
		// ldRate1 is copied as it stands when init runs.
		premiumCalculation.setLdRate1(ldRate1);
	}
	/***************************************** Initialize Methods Ends ******************************************************/
	
	
	/***************************** Rounding Method Starts *******************************/
	public static int math(double x) 
	{
	    // Worked values: 2.7 plus 0.5 is 3.2, which truncates to 3, and 2.3 gives 2. For 2.5 the
	    // sum is exactly 3.0 with no fraction left, so the branch falls back to (int) x and
	    // returns 2.
	    double retval = x+0.5;
	    int truncated = (int) retval;
	    // an exact .5 input rounds down, everything else rounds half up
	    return ((retval-truncated) % 2 == 0) ? (int) x : truncated;
	}
	/***************************** Rounding Method Ends *********************************/
	
	
	/***************************** Motor Premium Request Block *************************************/
	private void motorPremiumBlock(StringBuffer buffer)
	{
		buffer.append("<motorPremiumRates>");
		buffer.append("<riskStartDate>"+motorPremiumRates.getRiskStartDate()+"</riskStartDate>");
		buffer.append("<riskEndDate>"+motorPremiumRates.getRiskEndDate()+"</riskEndDate>");
		buffer.append("<vehicleAge>"+motorPremiumRates.getVehicleAge()+"</vehicleAge>");
		buffer.append("<businessType>"+motorPremiumRates.getBusinessType()+"</businessType>");
		buffer.append("<pyldRate>"+motorPremiumRates.getPyldRate()+"</pyldRate>");
		buffer.append("<manufacturer>"+motorPremiumRates.getManufacturer()+"</manufacturer>");
		buffer.append("<segment>"+motorPremiumRates.getSegment()+"</segment>");
		buffer.append("<model>"+motorPremiumRates.getModel()+"</model>");
		buffer.append("<vehicleType>GCV</vehicleType>");
		buffer.append("<state>"+motorPremiumRates.getState()+"</state>");
		buffer.append("<rtoName>"+motorPremiumRates.getRtoName()+"</rtoName>");
		buffer.append("<rtoCode>"+motorPremiumRates.getRtoCode()+"</rtoCode>");
		buffer.append("<mfgYear>"+motorPremiumRates.getYearofregistration()+"</mfgYear>");
		buffer.append("<variant>"+motorPremiumRates.getVariant()+"</variant>");
		buffer.append("<cc>"+motorPremiumRates.getCc()+"</cc>");
		
		// kw is sent only for battery fuel, and it comes before the fuel element.
		if(motorPremiumRates.getFuel().equalsIgnoreCase("Battery"))
		{
			buffer.append("<kw>"+motorPremiumRates.getKW()+"</kw>");
		}
		buffer.append("<fuel>"+motorPremiumRates.getFuel()+"</fuel>");
		buffer.append("<imdCode>"+txt_referenceCode.getText().toString()+"</imdCode>");
		buffer.append("<newPolicyTenure>"+"Single Year"+"</newPolicyTenure>");
		buffer.append("<existingPolicyTenure>"+"Single Year"+"</existingPolicyTenure>");
		buffer.append("<sourceApplication>GC</sourceApplication>");
		buffer.append("<policyType>Package</policyType>");
		buffer.append("<exShowroomPrice>"+exShowRoomPrice+"</exShowroomPrice>");
		buffer.append("<exShowroomPriceBody>"+body_price+"</exShowroomPriceBody>");
		buffer.append("<exShowroomPriceChassis>"+chassis_price+"</exShowroomPriceChassis>");
		buffer.append("<keyLossSI>"+motorPremiumRates.getKeyLossSI()+"</keyLossSI>");
		buffer.append("<idv>"+motorPremiumRates.getIdv()+"</idv>");
		buffer.append("<subClass>"+motorPremiumRates.getSubClass()+"</subClass>");
		buffer.append("<gvw>"+motorPremiumRates.getGvw()+"</gvw>");
		buffer.append("<masterGvw>"+motorPremiumRates.getMasterGvw()+"</masterGvw>");
		
		/************************* Claims on Previous Policy *********************/
		if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("Yes"))
		{
			buffer.append("<claimCount>"+"1"+"</claimCount>");
			buffer.append("<existingNcbDiscount>"+motorPremiumRates.getExistingNcbDiscount()+"</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>Y</ncbInExpiringPolicy>");
		}
		else
		{
			buffer.append("<existingNcbDiscount>"+motorPremiumRates.getExistingNcbDiscount()+"</existingNcbDiscount>");
			buffer.append("<ncbInExpiringPolicy>N</ncbInExpiringPolicy>");
			buffer.append("<claimCount>"+"0"+"</claimCount>");
		}
		/************************* Claims on Previous Policy Ends ****************/
		if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy"))
		{
			// noPYP is written only for a renewal; other business types omit it.
			buffer.append("<noPYP>N</noPYP>");
		}
		
		// The timestamp uses local time without a zone offset, and requestId is regenerated on
		// every call.
		buffer.append("<trnDate>"+new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date())+"</trnDate>");
		buffer.append("<requestId>"+AppHelper.randomNumber()+"</requestId>");
		buffer.append("<vehicleClass>"+motorPremiumRates.getVehicleClass()+"</vehicleClass>");
		
		// isShown is true only when the layout and all its ancestors are visible. A hidden add-on
		// section therefore drops noOfEMI even if check7 is still checked.
		if(addOnCoverLayout.isShown())
		{
			if(check7.isChecked())
			{
				int noOfEMI = Integer.parseInt(txt_no_of_emi.getSelectedItem().toString());
				buffer.append("<noOfEMI>"+ noOfEMI +"</noOfEMI>");
			}
		}
		buffer.append("</motorPremiumRates>");	
	}
	/***************************** Motor Premium Request Block *************************************/
	
	
	/******************************* Parse XML For Premium Start **************************************/
	public static String  parseXMLForTag (String xml, String tag)  
	{
		//instantiate the pull parser
		try 
		{
			// This returns the inner content of the first element named tag. Nested elements are
			// rebuilt as plain tags without attributes, so "<a><b>1</b></a>" with tag "a" gives
			// "<b>1</b>". Names are compared case-sensitively.
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
	
			//we will be processing our XML string now
			parser.setInput(new StringReader(xml));
	
			//for holding the result
			StringBuilder sb = new StringBuilder();
	
			//set once the requested tag has been entered
			boolean found = false;
			int eventType = parser.getEventType();
	
			//if were not at the end of the XML
			while (eventType != XmlPullParser.END_DOCUMENT) 
			{
				//switch statement for checking various types of XML element
				switch (eventType) 
				{
					//found the start of an XML element:
					case XmlPullParser.START_TAG:
					  //is it the requested tag? 
					  if(parser.getName().equals(tag))
					  {
						//were looking for this tag
					    	found = true;
					  }
					  else if(found)
					  {
						  //a nested start tag inside the requested one is copied as well
						  sb.append("<").append(parser.getName()).append(">");
					  }
					  break;
					  
					//its not the start tag, so it must be where the text is 
					case XmlPullParser.TEXT: 
						if(found)
						{
							//append all of the characters together, will usually only be one line of text
							sb.append(parser.getText());
						}
						break;
			      
					//an end tag has been encountered:
					case XmlPullParser.END_TAG:
						// A nested element with the same name as the requested tag ends collection
						// at its own end tag, so only the content up to that point is returned.
						if(parser.getName().equals(tag))
						{
							//return the collected content once we see the end of this tag in the XML:
							return sb.toString();
						}
						else if(found)
						{
						  //we are still nesting tags, so need to put this end tag in the buffer
						  sb.append("</").append(parser.getName()).append(">");
						}
				  	break;
				}
				//and for every other type of element, we don't need to process it:
				//move on to the next element:
				eventType = parser.next();
			}
		  
		 } 
		 catch (Exception e) 
		 {
			//invalid xml or any other failure: fall through and return null
		 } 
		 // This is reached when the tag never appears, never closes, or parsing fails. Callers get
		 // null, not an empty string.
		 return null;
	 }
	/******************************* Parse XML For Premium Ends **************************************/
	
	
	/******************************** Other Methods Starts **************************************************/
	private void populateAddOnCoversBasedOnAge(String deliveryDate,String riskStartDate)
	{
		try
		{
			years =  DateUtils.calculateAge(deliveryDate, riskStartDate);
			// The cut-off is 9.99, so an age of 9.995 already hides every add-on although the
			// message speaks of more than ten years. Hiding a box does not clear its checked
			// state.
			if(years >= 9.99)
			{
				AppHelper.showToast(context, "No Add On Cover applicable for vehicle age more than 10yr.");
				check1.setVisibility(View.GONE);
				check3.setVisibility(View.GONE);
				check4.setVisibility(View.GONE);
				check5.setVisibility(View.GONE);
				check7.setVisibility(View.GONE);
				check8.setVisibility(View.GONE);
				check6.setVisibility(View.GONE);
			}
			else if(years <= 2)
			{
				check3.setVisibility(View.VISIBLE);
			}
		}
		catch(ParseException e)
		{
			e.printStackTrace();
		}
	}
	
	private void resetCheckBoxes()
	{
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
		// These are adapter positions, so they depend on the order of the spinner entries:
		// position 7 of the km list and position 3 of the EMI count list.
		spinner_km.setSelection(7);
		txt_emi_val.setText("");
		txt_no_of_emi.setSelection(3);
	}
	/******************************** Other Methods Ends ****************************************************/
	
	/*******************************Send Email Start **************************/
	 boolean emailSentStatus = false;
	private void sendEmailToGarage(String Email_To,String txtPhone,String response_txt){
		EmailDraft email = new EmailDraft();
		email.setTo(Email_To);
		email.setCc(txtPhone);
		// Without a stored name the literal "fileName" is used. The path is the directory with the
		// name appended directly, with no separator added.
		SharedPreferences preferenceSettings = context.getSharedPreferences("MyPrefsFile",Context.MODE_PRIVATE);
		String  fileName = preferenceSettings.getString("fileName", "fileName");
		email.setFilePath(AppPaths.quickQuoteDir+fileName);

		// A blank recipient skips sending and reports failure.
		if (!AppHelper.isBlank(email.getTo())) {
			try {
				e2_2 service = new e2_2();
				// e-mail id / password
				y8_2 credentials = new y8_2(
						"quotes@mailer.example", "PASSWORD_PLACEHOLDER");
				URI uri = new URI("https://outlook.office365.com/EWS/Exchange.asmx"); 
				
				service.p(credentials);
				service.K(uri);

				p1_2 ex_email = new p1_2(service);

				ex_email.R().a0(email.getTo());
				ex_email.Q().a0(email.getCc());
				ex_email.O(String.format(response_txt));
				ex_email.C()
						.a0(email.getFilePath());

				String EmailMsg = "Dear Valued Customer, \n\nThank you for your interest in Northwind Assurance. "
						+ "\n\nPlease find attached detailed quotation for your vehicle "+txt_vehicle_list_Spinner.getText().toString()
						+"\n\n***This is auto-generated email, please do not reply on this email***"
						+ "\n\n\nWarm Regards,\nNorthwind Assurance\nToll Free no: 1800 000 0000";
				ex_email.N(e5_2.J(EmailMsg));
				ex_email.D().O(o_2.Text);

				try 
				{
					ex_email.T(); // Sending mail to garage
					emailSentStatus = true;
				} 
				catch (Exception e1) 
				{
					((Activity)context).runOnUiThread(new Runnable()
					  {
					    @Override
					    public void run() 
					    {
					    	AppHelper.showCustomDialog(context, "Error", "Failed to connect email server. Please try again after some time.");
					    }
					  });
					
					e1.printStackTrace();
					emailSentStatus = false;
				}
			} catch (Exception e) {
				emailSentStatus = false;
				e.printStackTrace();
			}
		} else {
			emailSentStatus = false;
		}

		// The outcome stays in emailSentStatus and is only logged here.
		if (emailSentStatus) {
			Log.e("UploadTask", "sendEmailToGarage Success");

		} else {
			Log.e("UploadTask", "sendEmailToGarage failed");

		}
	}
	/*******************************Send Email Ends ********************************************/
}
