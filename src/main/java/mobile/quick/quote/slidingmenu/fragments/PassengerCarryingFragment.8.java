package mobile.quick.quote.slidingmenu.fragments;

import android.app.Fragment;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.io.IOException;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import org.xml.sax.SAXException;

/**
 * Quote screen fragment. Its text watchers trigger the IDV lookup and clear the computed premium
 * whenever an input changes, and it fills the premium breakdown from the server's XML response.
 */
public class PassengerCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener
{
	private PremiumCalculationResponse premiumCalculationResponse;
	private PremiumCalculation premiumCalculation;
	private Context context;
	private MotorPremiumRates motorPremiumRates;
	
	
	private Spinner spinner_claimOnLastYearPolicy = null;
	private TextView txt_regCitySpinner = null;
	private TextView txt_showRegDate  = null;
	private TextView txt_vehicle_class_Spinner = null;
	private TextView txt_ncbSpinner = null;
		
	private TextView txt_FinalPremiumInculdingServiceTax = null;
	private TextView txt_OdPremium = null;
	private TextView txt_AddOnCoverPremium = null;
	private TextView txt_TotalLiabilityPremium = null;
	private TextView txt_NetPremium = null;
	private TextView txt_ServiceTax = null;
	private TextView txt_TotalPremium = null;
	private TextView txtIDV =  null;
	private TextView txt_tax_title;
	private TextView txtloadingDiscountRange;
	
	private LinearLayout loadingDiscountLayout;
	
	TextView label_NCBPercentage = null;
	private EditText txt_referenceCode = null;
	private  EditText txt_currentRenewalDate = null;
	private  EditText txt_loadingdiscount =null;

	/**
	 * Set to true each time the loading-discount watcher stores a rate, whether the rate was typed
	 * or taken from the response.
	 */
	private boolean settingLdRateFlag = false;
	
	/**
	 * Holds a fraction, not a percent: a typed 12.5 is stored as 0.125. The local of the same name
	 * in updateViewPremiumUI shadows it there, so only the watcher writes this field.
	 */
	private double ldRate1;
	
	
	
	/**
	 * Calls getIDV only when vehicle class, city, registration date and renewal date are all
	 * non-empty. Both onTextChanged and afterTextChanged call it, so one edit can trigger two
	 * lookups.
	 */
	class VehicleDetailsWatcher implements TextWatcher{

		public VehicleDetailsWatcher() {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if( !txt_vehicle_class_Spinner.getText().toString().isEmpty()&& !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText().toString().isEmpty())
			{
				System.out.println("afterTextChanged");
				getIDV();
			}
			
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
			
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
			if( !txt_vehicle_class_Spinner.getText().toString().isEmpty()&& !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText().toString().isEmpty())
			{
				System.out.println("OnTextChange");
				getIDV();
			}
			
		}
		
	}
	/**
	 * Any edit clears the displayed premium so that a figure computed from older input is not left
	 * on screen.
	 */
	class PremiumResetWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) { 
			clearPremiumCalculationValue();
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,int count) {
		} 
		 
	}
	/**
	 * Clears the premium as PremiumResetWatcher does, then toggles the add-on cover section.
	 */
	class ResetAndExpandWatcher implements TextWatcher{

		@Override
		public void afterTextChanged(Editable s) {
			clearPremiumCalculationValue();
			expandCollapseAddOnCoverView();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
		}

	
		
	}
	/**
	 * NCB is always shown for a vehicle older than 2 years. At 2 years or younger it is shown only
	 * when "No" claim is selected; otherwise it is cleared and hidden. If the date cannot be
	 * parsed, yrs stays 0 and the vehicle is treated as 2 years old or younger.
	 */
	public void show_ncb_spinner()
	{
		         if (!(txt_showRegDate.getText().toString().isEmpty()))
                {
                    double yrs = 0;
                    try {
                    	// Today's date is passed as text in dd/MM/yyyy, next to the
                    	// registration-date text.
                    	String dateFormat = "dd/MM/yyyy"; 
	                    Date date = new Date();
	                    SimpleDateFormat df = new SimpleDateFormat(dateFormat);
	                    String currentDate = df.format(date);
	                    yrs = app.util.DateUtils.calculateAge(txt_showRegDate.getText().toString(), currentDate);
            		} catch (ParseException e) {
                            e.printStackTrace();
                    }
                    
                        if(yrs > 2)
                        {
                                txt_ncbSpinner.setVisibility(View.VISIBLE);
                                label_NCBPercentage.setVisibility(View.VISIBLE);
                                label_NCBPercentage.setVisibility(View.VISIBLE);
                        }
                        else
                        {
                        	if(spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")){
                             	txt_ncbSpinner.setVisibility(View.VISIBLE);
                            	label_NCBPercentage.setVisibility(View.VISIBLE);
                        	}
                        	else {
                                		txt_ncbSpinner.setText("");
                            			txt_ncbSpinner.setVisibility(View.GONE);
                            			label_NCBPercentage.setVisibility(View.GONE);
                              }
                        	
                        }
                    
           
                 
                }
                else
                {
                        app.util.AppHelper.showAlertDialog(getActivity(),"Please Select the Registration Date of Vehicle");
                }
	}
	/**
	 * Restarts the slide-down animation from its first frame. A null holder or a failed load does
	 * nothing.
	 */
	public void slide_down(android.view.View holder) {
		Animation slide_down = AnimationUtils.loadAnimation(context,R.anim.slide_down);
		if (slide_down != null)
		{
			slide_down.reset();
			if(holder != null)
			{
				holder.clearAnimation();
				holder.startAnimation(slide_down);
			}
		}

	}
	/**
	 * Checks run in this order: a missing decline status is treated as a network error, then "Y"
	 * means declined, then any errors element stops processing. Returns false after showing a
	 * dialog and true only when every step is done. Many tags are parsed without a null check, so
	 * a missing one throws NullPointerException, which the method declares. Values already stored
	 * on premiumCalculationResponse stay there when that happens.
	 */
	public boolean updateViewPremiumUI(String response) throws NullPointerException{
		// Every tag below is read from this inner section, except the add-on cover list, which
		// reads the full response.
		String finalXmlResponse = parseXMLForTag(response,"premiumCalculationResponse");
		
		String trnStatusDecline = parseXMLForTag(finalXmlResponse,"trnStatusDecline");
		//trnStatusDecline is missing when the request did not go through
		if(trnStatusDecline == null) {
			
			app.util.AppHelper.showCustomDialog(context, "Network Error", "Please Try Again");
			return false;
		}
		
		if (trnStatusDecline.equalsIgnoreCase("Y"))
		{
			app.util.AppHelper.showCustomDialog(context, "Premium Calculation Error", "This Transaction could not be completed. Please visit to our nearest branch.");
			return false;
		}
		
		String errors = parseXMLForTag(finalXmlResponse,"errors");
		if (errors != null)
		{
			
			app.util.AppHelper.showCustomDialog(context, "Premium Calculation Error", errors );
			clearPremiumCalculationValue();
			return false;
		}
		String totalPremiumPayable = parseXMLForTag(finalXmlResponse,"totalPremiumPayable");
		if (totalPremiumPayable != null)
		{
			txt_FinalPremiumInculdingServiceTax.setText("Premium : " +NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalPremiumPayable)));
			premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPremiumPayable));
		}
		
		// Only the exact texts "0" and "0.0" count as zero here. A missing total reaches this line
		// as null.
		if( totalPremiumPayable.equals("0") || totalPremiumPayable.equals("0.0") )
		{
			app.util.AppHelper.showAlertDialog(context, "Error in Premium Value,Please Contact your nearest branch for Assistance");
			return false;
		}
		
		
		{
			String basicODPremiumYr1 = parseXMLForTag(finalXmlResponse,"totalBasicODCalcPremium");
			premiumCalculationResponse.setTotalBasicODCalcPremium(Double.parseDouble(basicODPremiumYr1));
		}
		
		
	 
		{
			String basicODPremiumYr1 = parseXMLForTag(finalXmlResponse,"basicODPremiumValueYr1");
			if (basicODPremiumYr1 != null){
				txtIDV.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(basicODPremiumYr1)));
			}
		}
		{
			String totalNetODPremium = parseXMLForTag(finalXmlResponse,"totalNetODPremium");
			String  extractSurcharegeTP = parseXMLForTag(finalXmlResponse,"surchargePremiumYr1");
			premiumCalculationResponse.setSurchargePremiumYr1((Double.parseDouble(extractSurcharegeTP)));
			if (totalNetODPremium != null){
				txt_OdPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalNetODPremium)));
				premiumCalculationResponse.setTotalNetODPremium(Double.parseDouble(totalNetODPremium));
			}
		}// check OD Premium >0
		// Both OD values must be positive before tax and TP values are read.
		if (premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0 || premiumCalculationResponse.getTotalNetODPremium() <= 0) {
			app.util.AppHelper.showAlertDialog(context, "Error in OD Premium Value,Please Contact your nearest branch for Assistance");
			return false; 
		}
		{
			String totalOfTotalAddOnCoverPremium = parseXMLForTag(finalXmlResponse,"totalOfTotalAddOnCoverPremium");
			if (totalOfTotalAddOnCoverPremium != null){
				txt_AddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalOfTotalAddOnCoverPremium)));
				premiumCalculationResponse.setTotalOfTotalAddOnCoverPremium((Double.parseDouble(totalOfTotalAddOnCoverPremium)));
			}
		}
		
		{
			String totalOfTotalTPPremium = parseXMLForTag(finalXmlResponse,"totalOfTotalTPPremium");
			if (totalOfTotalTPPremium != null){
				txt_TotalLiabilityPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalOfTotalTPPremium)));
				premiumCalculationResponse.setTotalOfTotalTPPremium(Double.parseDouble(totalOfTotalTPPremium));
			}
		}
		
		{
			String imt23PremiumYr1 = parseXMLForTag(finalXmlResponse,"imt23PremiumYr1");
			if (imt23PremiumYr1 != null){
				premiumCalculationResponse.setImt23PremiumYr1(Double.parseDouble(imt23PremiumYr1));
			}
		}
		
		
	
		{
			String commercialVehicleTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"commercialVehicleTPPremiumYr1");
			premiumCalculationResponse.setCommercialVehicleTPPremiumYr1(Double.parseDouble(commercialVehicleTPPremiumYr1));
		}
		
		
		{
			String commercialVehiclePremiumYr1 = parseXMLForTag(finalXmlResponse,"commercialVehiclePremiumYr1");
			premiumCalculationResponse.setCommercialVehiclePremiumValueYr1(Double.parseDouble(commercialVehiclePremiumYr1));
		}
	
		
		{
			String legalLiabToNonFarePayingTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToNonFarePayingTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToNonFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToNonFarePayingTPPremiumYr1));
		}
		
		
		{
			String legalLiabToFarePayingTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToFarePayingTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToFarePayingTPPremiumYr1));
		}
		
		{
			String basicTPPDCoverDiscountYr1 = parseXMLForTag(finalXmlResponse,"basicTPPDCoverDiscountYr1");
			premiumCalculationResponse.setPremiumAfterTPPDCoverDiscountYr1(Double.parseDouble(basicTPPDCoverDiscountYr1));
		}
		
		{
			String netPremium = parseXMLForTag(finalXmlResponse,"netPremium");
			if (netPremium != null){
				txt_NetPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(netPremium)));
				premiumCalculationResponse.setNetPremium(Double.parseDouble(netPremium));
			}
		}
		// The state must match this uppercase text exactly. Sales tax takes the place of GST and
		// is stored in the service tax field. The display is rounded to whole rupees (1234.56
		// shows as 1235), but the stored value is not rounded.
		if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR"))
		{
			double salesTax = Double.parseDouble(parseXMLForTag(finalXmlResponse,"salesTax"));
			txt_tax_title.setText("Sales Tax");
			txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(salesTax)));
			premiumCalculationResponse.setServiceTax(salesTax);
			
		}
		else
		{
		  
				String IGST = parseXMLForTag(finalXmlResponse,"IGST");
				String SGST = parseXMLForTag(finalXmlResponse,"SGST");
				String UGST = parseXMLForTag(finalXmlResponse,"UGST");
				String CGST = parseXMLForTag(finalXmlResponse,"CGST");
				String CessPremium = parseXMLForTag(finalXmlResponse,"cessPremium");
				double dIGST = Double.parseDouble(IGST);
				double dSGST = Double.parseDouble(SGST);
				double dUGST = Double.parseDouble(UGST);
				double dCGST = Double.parseDouble(CGST);
				double dCessPremium = Double.parseDouble(CessPremium);
				double IGSTAmount = 0.00;
				double SGSTAmount = 0.00;
				double UGSTAmount = 0.00;
				double CGSTAmount = 0.00;
				double CessPremiumAmount = 0.00;


				 IGSTAmount = dIGST;
				 SGSTAmount = dSGST;
				 UGSTAmount = dUGST;
				 CGSTAmount = dCGST;
				 CessPremiumAmount = dCessPremium;

				// Example: 90 + 90 + 0 + 0 + 10 = 190. Because cess is above 0, the title becomes
				// "GST + Cess". The display uses Math.round, while each component is stored
				// unrounded.
				double GstAndCessTotal = IGSTAmount + SGSTAmount + UGSTAmount + CGSTAmount + CessPremiumAmount;
				if(CessPremiumAmount >0){
					txt_tax_title.setText("GST + Cess");
				}
				else{
					txt_tax_title.setText("GST");
				}
				
	          
					txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(GstAndCessTotal)));
				premiumCalculationResponse.setIGST(IGSTAmount); 
				premiumCalculationResponse.setSGST(SGSTAmount); 
				premiumCalculationResponse.setUGST(UGSTAmount); 
				premiumCalculationResponse.setCGST(CGSTAmount); 
				premiumCalculationResponse.setCessPremium(CessPremiumAmount);
					
					// The tax total must be positive only in this branch. The sales-tax branch has
					// no such check.
					if (GstAndCessTotal <= 0)
					{
						app.util.AppHelper.showAlertDialog(context, "Error in GST Premium Value,Please Contact your nearest branch for Assistance");
						return false; 
					}
			}
		
		{
			
			// Same tag as the earlier total, read again for the total field. It stores the same
			// value again.
			String totalPayable = parseXMLForTag(finalXmlResponse,"totalPremiumPayable");
			
			txt_TotalPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalPayable)));
			premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPayable));
		}
		
		
		
		{
			String electricalAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"electricalAccPremiumYr1");
			premiumCalculationResponse.setElectricalAccPremiumYr1(Double.parseDouble(electricalAccPremiumYr1));
		}
		{
			String nonElectricalAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"nonElectricalAccPremiumYr1");
			premiumCalculationResponse.setNonElectricalAccPremiumYr1(Double.parseDouble(nonElectricalAccPremiumYr1));
		}
		
		{
			String basicTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"basicTPPremiumYr1");
			premiumCalculationResponse.setBasicTPPremiumYr1(Double.parseDouble(basicTPPremiumYr1));
		}
		{
			
			String cngtpPremiumYr1 = parseXMLForTag(finalXmlResponse,"CNGTPPremiumYr1");
			premiumCalculationResponse.setCngtpPremiumYr1(Double.parseDouble(cngtpPremiumYr1));
			
		}
		{
			String paCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"paCoverToPaidDriverTPPremiumYr1");
			premiumCalculationResponse.setPaCoverToPaidDriverTPPremiumYr1(Double.parseDouble(paCoverToPaidDriverTPPremiumYr1));
		}
		{
			String paCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"paCoverToOwnerDriverTPPremiumYr1");
			premiumCalculationResponse.setPaCoverToOwnerDriverTPPremiumYr1(Double.parseDouble(paCoverToOwnerDriverTPPremiumYr1));
		}
		{
			String paCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"paCoverToUnnamedPassengerTPPremiumYr1");
			premiumCalculationResponse.setPaCoverToUnnamedPassengerTPPremiumYr1(Double.parseDouble(paCoverToUnnamedPassengerTPPremiumYr1));
		}
		{
			String legalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToPaidDriverTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToPaidDriverTPPremiumYr1(Double.parseDouble(legalLiabToPaidDriverTPPremiumYr1));
		}
		{
			String totalTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"totalTPPremiumYr1");
			premiumCalculationResponse.setTotalTPPremiumYr1(Double.parseDouble(totalTPPremiumYr1));
		}
		{
			String legalLiabToPassengersTPPremiumYr1 = parseXMLForTag(finalXmlResponse,"legalLiabToPassengersTPPremiumYr1");
			premiumCalculationResponse.setLegalLiabToPassengersTPPremiumYr1(Double.parseDouble(legalLiabToPassengersTPPremiumYr1));
		}
		
		{
			 
			String totalLegalLiabToPaidDriverTPPremium = parseXMLForTag(finalXmlResponse,"totalLegalLiabToPaidDriverTPPremium");
			premiumCalculationResponse.setTotalLegalLiabToPaidDriverTPPremium(Double.parseDouble(totalLegalLiabToPaidDriverTPPremium));
		}
		{
			 
			String totalOfTotalODPremium = parseXMLForTag(finalXmlResponse,"totalOfTotalODPremium");
			premiumCalculationResponse.setTotalOfTotalODPremium(Double.parseDouble(totalOfTotalODPremium));
		}
		{
			 
			String totalBasicTPPremium = parseXMLForTag(finalXmlResponse,"totalBasicTPPremium");
			premiumCalculationResponse.setTotalBasicTPPremium(Double.parseDouble(totalBasicTPPremium));
		}
		
		// check TP Premium > 0
		if (premiumCalculationResponse.getTotalBasicTPPremium()  <= 0) {
			app.util.AppHelper.showAlertDialog(context, "Error in TP Premium Value,Please Contact your nearest branch for Assistance");
			return false;
		}
		{
			String externalBiFuelKitAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"externalBiFuelKitAccPremiumYr1");
			premiumCalculationResponse.setExternalBiFuelKitAccPremiumYr1(Double.parseDouble(externalBiFuelKitAccPremiumYr1));
		}
		{
			String inbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(finalXmlResponse,"inbuiltBiFuelKitAccPremiumYr1");
			premiumCalculationResponse.setInbuiltBiFuelKitAccPremiumYr1(Double.parseDouble(inbuiltBiFuelKitAccPremiumYr1));
		}
		{
			
			String ncbPremiumYr1 = parseXMLForTag(finalXmlResponse,"ncbPremiumYr1");
			premiumCalculationResponse.setNcbPremiumYr1(Double.parseDouble(ncbPremiumYr1));
		}
		
		
		// The reference code decides the discount source. When it is empty, the response's
		// ldRateYr1 is used. A code shorter than 8 characters hides the discount section and shows
		// a dialog, but processing continues and can still return true. A code of 8 or more shows
		// the section and stores the code.
		if(!txt_referenceCode.getText().toString().isEmpty()){
			if(txt_referenceCode.getText().toString().length() < 8 ){
				loadingDiscountLayout.setVisibility(View.GONE);
            	app.util.AppHelper.showCustomDialog(context, "Error", "Reference code should not be less than 8");
            	
               	
			}else{
				loadingDiscountLayout.setVisibility(View.VISIBLE);
	      		premiumCalculationResponse.setImdCode(txt_referenceCode.getText().toString());
		  		{
					double ldRate1 = Double.parseDouble(parseXMLForTag(finalXmlResponse,"ldRate1"));
					// Turns the rate fraction into a percent label: 0.25 shows as "25.0%".
					txtloadingDiscountRange.setText("(Maximum discount that can be avalied is : "+ldRate1*100+"%)");
								
				}
				
				// Once a discount has been typed, the response rate does not overwrite ldRateYr1,
				// so the typed value stays.
				if(txt_loadingdiscount.getText().toString().isEmpty())
				{
	        		String ldRateYr1 = parseXMLForTag(finalXmlResponse,"ldRateYr1");
	    			premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
				}
          		
  				{
  					final String finalXmlResponseLD = finalXmlResponse;
  					// A new watcher is added every time this branch runs and none is removed, so
  					// after several calculations each edit runs every watcher added so far.
  					final TextWatcher txt_LD_Watcher = new TextWatcher() {

					  		@Override
  							public void afterTextChanged(Editable s) {
  								
  								if(!txt_loadingdiscount.getText().toString().isEmpty() )
  								{
	  								// The premium is cleared before parsing, so text that fails to
	  								// parse still clears the premium but leaves the previous rate
	  								// in place.
	  								clearPremiumCalculationValue();
	  								String loadingdis = txt_loadingdiscount.getText().toString();
	  								NumberFormat nf = NumberFormat.getInstance(Locale.FRANCE);
	  							try {  								
	  								// The field takes a percent: "12.5" becomes 0.125.
	  								Double ld = Double.valueOf(Double.parseDouble(loadingdis));  								
	  								ldRate1 = (ld/100);
	  								premiumCalculation.setLdRate1(ldRate1);
	  								settingLdRateFlag = true;
	  								premiumCalculationResponse.setLdRateYr1(ldRate1);
	  								}
  									catch (Exception e)
  									{
  				                      e.printStackTrace();
  				                  	}
  								}
  								else 
  								{
  									// an empty field falls back to the maximum rate from the response
  									ldRate1 = Double.parseDouble(parseXMLForTag(finalXmlResponseLD,"ldRate1"));
			          				premiumCalculation.setLdRate1(ldRate1);
			          				settingLdRateFlag = true;
			          				premiumCalculationResponse.setLdRateYr1(ldRate1);
  								}
	  						}
  							@Override
  							public void beforeTextChanged(CharSequence s, int start,
	  								int count, int after) {
  								
  							}
  
  							@Override
  							public void onTextChanged(CharSequence s, int start, int before,
	  								int count) {
  								
  							}
				         };
  				txt_loadingdiscount.addTextChangedListener(txt_LD_Watcher);
  				}
			}
		}
		else
		{
			String ldRateYr1 = parseXMLForTag(finalXmlResponse,"ldRateYr1");
			premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
		}
		
		{
				String ldPremiumYr1 = parseXMLForTag(finalXmlResponse,"ldPremiumYr1");
				premiumCalculationResponse.setLdPremiumYr1(Double.parseDouble(ldPremiumYr1));
		}
		
		try {
			// Reads the full response, not the inner section. Failures here are only printed, and
			// the method still returns true.
			getTotalAddOnCoverPremiumValue(response, "addonCoverRsLst", "coverName", "totalAddOnCoverPremium");
		} catch (XPathExpressionException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return true;
		
	}
}
