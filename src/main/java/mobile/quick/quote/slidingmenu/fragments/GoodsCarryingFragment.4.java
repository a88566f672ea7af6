package mobile.quick.quote.slidingmenu.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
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
import java.util.List;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.xml.sax.SAXException;

/**
 * Quote screen for goods-carrying vehicles. It fills vehicle and premium data from the local
 * database and server responses, then validates the user's IDV, add-on and accessory entries
 * before a premium is calculated.
 */
public class GoodsCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
                                                                AdapterView.OnItemSelectedListener {

    private Spinner spinner_business = null,
            spinner_customer = null,
            spinner_claimOnLastYearPolicy = null,
            txt_no_of_emi = null,
            spinner_km = null;

    private TextView txt_regCitySpinner = null,
            txt_showRegDate = null,
            txt_vehicle_class_Spinner = null,
            txt_vehicle_subclass_Spinner = null,
            txt_vehicle_segment_Spinner = null,
            txt_vehicle_list_Spinner = null,
            txt_cc = null,
            lblCC = null,
            tv_gvw_range = null,
            txt_ncbSpinner = null,
            txtExtenalLPGValue = null;

    private EditText txt_gvw = null,
            txt_idvPercentage = null,
            txt_body_idvPercentage = null,
            txt_existingPolicyExpiryDate = null,
            txt_currentRenewalDate = null,
            txt_loadingdiscount = null,
            txt_emi_val = null,
            txt_additional_towing_SI = null;

    private EditText nonElectricalAccessories,
            electricalAccessories,
            extenalLPGValue;

    private SeekBar seekbar_idv = null,
            seekbar_body_idv = null;

    private CheckBox check1 = null,
            check3 = null,
            check4 = null,
            check5 = null,
            check7 = null,
            check8 = null,
            check_tppd = null;

    private PremiumCalculation premiumCalculation;
    private MotorPremiumRates motorPremiumRates;
    /**
     * Stored as a fraction, not a percent.
     */
    private double ldRate1;
    private boolean settingLdRateFlag = false;

    private String exShowRoomPriceAfterDep,
            cubicCap,
            grossvehicleweight,
            vehicleSegment,
            fuelType,
            passenger_carrying_capacity,
            exShowRoomPrice,
            body_price,
            chassis_price;
    protected String priceGroup;

    private DataBaseAdapter mDbHelper;
    private Context context;

    /**
     * The subject line carries the saved quote number, or "No data found" if none is stored. The
     * dialog closes only after a valid single address has started the email task; otherwise it
     * stays open and shows an error.
     */
    private void sendQuoteDialog() {
        final Dialog dialog1 = new Dialog(context);
        dialog1.setContentView(R.layout.send_email);
        dialog1.setTitle("Send Quote");
        dialog1.show();
        final EditText emailSubject = (EditText) dialog1.findViewById(R.id.emailSubject);
        SharedPreferences settings = context.getSharedPreferences("MyPrefsFile", 0);
        emailSubject.setText("Quotation" + " ("
                + "" + settings.getString("quotenumber", "No data found") + ")"
                + " for your Vehicle " + txt_vehicle_list_Spinner.getText().toString());
        final EditText emailTo = (EditText) dialog1.findViewById(R.id.emailTo);
        TextView sendQuoteButton = (TextView) dialog1.findViewById(R.id.sendQuoteButton);
        sendQuoteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!emailTo.getText().toString().isEmpty()) {
                    if (AppHelper.isValidEmail(emailTo.getText().toString())) {
                        new EmailQuoteTask().execute(emailTo.getText().toString().trim(),
                                getResources().getString(R.string.cc), emailSubject.getText().toString());
                        dialog1.dismiss();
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
     * Checks an optional numeric entry against an inclusive range: 10000 and 25000 both pass for
     * 10000..25000, while 9999 or non-numeric text shows the message and clears the field. An
     * empty value leaves the shared flag as the previous call set it, and that is what gets
     * returned.
     */
    private boolean showCapping(String value, String errorMessage, int min, int Max, EditText EditText) {
        if (!value.isEmpty()) {
            try {
                int val = Integer.parseInt(value);
                if (val >= min && val <= Max) {
                    flag = true;
                } else {
                    AppHelper.showAlertDialog(context, errorMessage);
                    EditText.setText("");
                    flag = false;
                }
            } catch (NumberFormatException e) {
                AppHelper.showAlertDialog(context, errorMessage);
                EditText.setText("");
                flag = false;
                e.printStackTrace();
            }
        }
        return flag;
    }

    private String[] all_idv_value;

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

    /**
     * Shared by showCapping and validateSumInsured to carry the last validation result between
     * calls.
     */
    boolean flag = true;
    AlertDialog.Builder txtPopupBuilder = null;

    /**
     * A fresh builder is made on every call. The listener receives the target view and the item
     * list.
     */
    private void showPopUpDialog(CharSequence[] items, TextView referenceTextView) {
        if (txtPopupBuilder != null) {
            txtPopupBuilder = null;
        }
        txtPopupBuilder = new AlertDialog.Builder(context);
        txtPopupBuilder.setItems(items, new PopupItemListener(referenceTextView, items));
        txtPopupBuilder.create();
    }

    /**
     * Resetting and clearing first makes the slide restart from the beginning even if an earlier
     * run is still active.
     */
    private void slide_up(View main_layout) {
        Animation slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        if (slideUpAnimation != null) {
            slideUpAnimation.reset();
            if (main_layout != null) {
                main_layout.clearAnimation();
                main_layout.startAnimation(slideUpAnimation);
            }
        }
    }

    private boolean updateAddOnCoverView(String xml) {
        boolean status = true;
        String motorPremiumXML = parseXMLForTag(xml, "motorPremiumRatesResponse");
        String errors = parseXMLForTag(motorPremiumXML, "errors");
        // Server errors stop processing before any rate is read.
        if (errors != null) {
            AppHelper.showCustomDialog(context,
                    "Error", errors);
            return false;
        }
        // A visible, non-empty loading/discount entry overrides the server's ldRate1. It is typed
        // as a percent and stored as a fraction, so 15 becomes 0.15.
        if (txt_loadingdiscount.getVisibility() == View.VISIBLE && !txt_loadingdiscount.getText().toString().isEmpty()) {
            ldRate1 = Double.parseDouble(txt_loadingdiscount.getText().toString()) / 100;
            premiumCalculation.setLdRate1(ldRate1);
            settingLdRateFlag = true;
        } else {
            ldRate1 = Double.parseDouble(parseXMLForTag(motorPremiumXML, "ldRate1"));
            premiumCalculation.setLdRate1(ldRate1);
            settingLdRateFlag = true;
        }
        // A fault string is only shown as a toast. Processing continues and the method still
        // returns true.
        String responseFault = parseXMLForTag(motorPremiumXML, "faultstring");
        if (responseFault != null) {
            AppHelper.showToast(context,
                    responseFault);
        }
        try {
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
        return status;
    }

    private String iDVFromMaster;

    private boolean updateIDVView(String dataPassed) {
        boolean result = true;
        String xml = parseXMLForTag(dataPassed, "motorPremiumRatesResponse");
        // A missing motorPremiumRatesResponse element is treated as a server failure, and no
        // values are updated.
        if (xml == null) {
            AppHelper.showCustomDialog(context, "Server Error Please try again after sometime",
                    "Parameters Not Found");
            return false;
        } else {
            String temp = parseXMLForTag(xml, "errors");
            if (temp != null) {
                AppHelper.showCustomDialog(context,
                        "Error", temp);
                return false;
            }
            temp = parseXMLForTag(xml, "trnStatusDecline");
            // A "Y" decline flag rejects the transaction, and the GVW range and IDV are left
            // unchanged.
            if(temp.equalsIgnoreCase("Y"))
            {
                AppHelper.showCustomDialog(
                        context,
                        "Premium Calculation Error",
                        "This Transaction could not be completed. Please visit to our nearest branch.");
                return false;
            }else {
                String idv = parseXMLForTag(xml, "idv");
                String Highidv = parseXMLForTag(xml, "idvHigh");
                String Lowidv = parseXMLForTag(xml, "idvLow");
                String vehicle_age = parseXMLForTag(xml, "vehicleAge");
                String min_limit = parseXMLForTag(xml, "gvwMin");
                String max_limit = parseXMLForTag(xml, "gvwMax");
                // These GVW bounds are read later by validateSumInsured for the range check and
                // its message.
                motorPremiumRates.setMinGvw(Double.parseDouble(min_limit));
                motorPremiumRates.setMaxGvw(Double.parseDouble(max_limit));
                tv_gvw_range.setText("Range : " + min_limit + " to " + max_limit);
                // The IDV from the response serves both as the master IDV and as the depreciated
                // ex-showroom price.
                iDVFromMaster = idv;
                exShowRoomPriceAfterDep = idv;
            }
        }
        return result;
    }

    private boolean validateFields() {
        List<View> views = new ArrayList<>();
        views.add(spinner_business);
        views.add(spinner_customer);
        views.add(txt_regCitySpinner);
        views.add(txt_showRegDate);
        views.add(txt_vehicle_class_Spinner);
        views.add(txt_vehicle_subclass_Spinner);
        views.add(txt_vehicle_segment_Spinner);
        views.add(txt_vehicle_list_Spinner);
        // Renewals also require the claim fields. The NCB field is required only when no claim was
        // made on last year's policy.
        if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
            views.add(spinner_claimOnLastYearPolicy);
            views.add(txt_existingPolicyExpiryDate);
            views.add(txt_currentRenewalDate);
            if (spinner_claimOnLastYearPolicy.getSelectedItem().toString().equalsIgnoreCase("No")) {
                views.add(txt_ncbSpinner);
            }
        }
        return AppHelper.validateFields(views);
    }

    /**
     * Each IDV entry may range from 20% below to 50% above its reference value. For a reference of
     * 100000 the allowed range is 80000 to 150000, bounds included.
     */
    private boolean validateIDV() {
        boolean status = true;
        // Both statuses start false, so an empty IDV field fails validation silently, with no
        // message.
        boolean status1 = false;
        boolean status2 = false;

        if (!txt_idvPercentage.getText().toString().isEmpty()) {
            double adjustedIDV = Double.parseDouble(txt_idvPercentage.getText().toString());
            // Index 1 of all_idv_value is the reference for the main IDV field and index 2 is the
            // reference for the body IDV field.
            double idv = Double.parseDouble(all_idv_value[1]);
            double lowIDV = idv - idv / 5;
            double highIDV = idv + idv / 2;

            if ((adjustedIDV < lowIDV) || (adjustedIDV > highIDV)) {
                AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + lowIDV + " to " + highIDV);
                clearPremiumCalculationValue();
                status1 = false;
            } else
                status1 = true;
        }

        if (!txt_body_idvPercentage.getText().toString().isEmpty()) {
            double adjustedIDV = Double.parseDouble(txt_body_idvPercentage.getText().toString());
            double idv = Double.parseDouble(all_idv_value[2]);
            double lowIDV = idv - idv / 5;
            double highIDV = idv + idv / 2;

            if ((adjustedIDV < lowIDV) || (adjustedIDV > highIDV)) {
                AppHelper.showCustomDialog(context, "Error", "IDV should be in the range of " + lowIDV + " to " + highIDV);
                clearPremiumCalculationValue();
                status2 = false;
            } else
                status2 = true;
        }

        if (!status2 || !status1) {
            status = false;
        } else {
            // The stored IDV is the sum of both entries: 90000 + 20000 gives 110000.
            motorPremiumRates.setIdv(Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString()));
            premiumCalculation.setVehicleIDV1(Double.parseDouble(txt_idvPercentage.getText().toString()) + Double.parseDouble(txt_body_idvPercentage.getText().toString()));
        }
        return status;
    }

    private boolean validateSumInsured() {
        boolean status = true;
        if(check8.isChecked())
        {
        	// The class code is the first space-separated word of the vehicle class text, such as
        	// "A1" in "A1 ...". Classes other than A1 to A4 get only the blank and
        	// multiple-of-1000 checks.
        	String s[] = txt_vehicle_class_Spinner.getText().toString().split(" ");
        	if(txt_additional_towing_SI.getText().length()<1)
        	{
        		AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value cannot be Blank ");
        		return status = flag = false;
        	}
        	else if(Integer.parseInt(txt_additional_towing_SI.getText().toString())%1000!=0)
        	{
        		AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be in multiple of 1000 & greater than 1000");
        		return status = flag = false;
        	}
        	else if(spinner_km.getSelectedItem().equals(""))
        	{
        		AppHelper.showCustomDialog(context, "Error", "KM. cannot be Blank");
        		status=flag =false;
        	}
        	else if(s[0].equals("A1")||s[0].equals("A2"))
        	{
        		// For A1 and A2 the inclusive range is 5000 to 50000. For A3 and A4 below it is
        		// 1000 to 5000.
        		if(Integer.parseInt(txt_additional_towing_SI.getText().toString())<5000 || Integer.parseInt(txt_additional_towing_SI.getText().toString())>50000)
        		{
        			AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be greater than 5000 & less than 50000 for A1 and A2 Class");
        			return status = flag = false;
        		}
        	}
        	else if(s[0].equals("A3")||s[0].equals("A4"))
        	{
        		if(Integer.parseInt(txt_additional_towing_SI.getText().toString())<1000 || Integer.parseInt(txt_additional_towing_SI.getText().toString())>5000)
        		{
        			AppHelper.showCustomDialog(context, "Error", "Additional Towing SI value should be greater than 1000 & less than 5000 for A3 and A4 Class");
        			return status = flag = false;
        		}
        	}
        }
        
        if(check7.isChecked())
        {
			if (txt_no_of_emi.getSelectedItem().equals("")) {
        		AppHelper.showCustomDialog(context, "Error", "No. Of Installment cannot be Blank");
        		return status = flag = false;
        	} 
        	else if(txt_emi_val.getText().length()<1)
        	{
        		AppHelper.showCustomDialog(context, "Error", "EMI Value cannot be Empty");
        		return status = flag = false;
        	}
        	else if(Integer.parseInt(txt_emi_val.getText().toString())<100)
        	{
        		AppHelper.showCustomDialog(context, "Error", "Value should be greater than 100");
        		return status = flag = false;
        	}
        }
        
        
        // GVW is required here because the range check further down skips empty values.
        if(txt_gvw.getText().toString().equalsIgnoreCase(""))
        {
            AppHelper.showCustomDialog(context, "Error", "GVW value cannot be Empty");
            return status = flag = false;
        }
        
        showCapping(
                nonElectricalAccessories.getText().toString(),
                "Non Electrical accessories should be between 10000 to 25000",
                10000, 25000,
                nonElectricalAccessories);

        showCapping(
                electricalAccessories.getText().toString(),
                "Electrical accessories should be between 10000 to 25000",
                10000, 25000,
                electricalAccessories);

        showCapping(
                extenalLPGValue.getText().toString(),
                "External CNG/LPG should be between 15000 to 60000", 15000,
                60000,
                extenalLPGValue);

        // The GVW bounds come from the gvwMin and gvwMax that updateIDVView stored, so the IDV
        // response must be handled before this check means anything.
        showCapping(
                txt_gvw.getText().toString(),
                "GVW value should Be in range between "
                        + motorPremiumRates.getMinGvw() + " and "
                        + motorPremiumRates.getMaxGvw(),
                motorPremiumRates.getMinGvw(),
                motorPremiumRates.getMaxGvw(), txt_gvw);

        // The result is the shared flag, which each showCapping call above overwrites whenever its
        // value is non-empty.
        return flag;
    }

    /**
     * Used when token authentication fails. It shows the message and then exits.
     */
    public void finishActivity() {
        AppHelper.showDialogAndExit(context, "Authentication Failed", "Token Authentication Failed, Please close the app and reopen");
    }

    protected void getDataBasedOnMakeModelVariant(String make, String model) {
        lblCC.setText("Cubic \nCapacity :");

        Cursor transactionData = mDbHelper.getMiscellaneousDataBasedOnMakeModelVarient_Commercial(
                txt_vehicle_class_Spinner.getText().toString(),
                txt_vehicle_subclass_Spinner.getText().toString(), model, make, priceGroup);

        // This local passenger_carrying_capacity shadows the field. The field receives
        // CARRYINGCAPACITY for motorPremiumRates, while the local receives SEATINGCAPACITY for
        // premiumCalculation.
        String kw = null,
                passenger_carrying_capacity = "";

        // With no matching row, every vehicle value keeps whatever an earlier selection left in
        // it.
        if (transactionData.moveToFirst()) {
            cubicCap = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("CUBICCAPACITY"));

            grossvehicleweight = transactionData
                    .getString(transactionData
                            .getColumnIndex("GROSSVEHICLEWEIGHT"));

            vehicleSegment = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("TXT_SEGMENTTYPE"));

            fuelType = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("TXT_FUEL"));

            this.passenger_carrying_capacity = transactionData
                    .getString(transactionData
                            .getColumnIndexOrThrow("CARRYINGCAPACITY"));

            passenger_carrying_capacity = transactionData
                    .getString(transactionData
                            .getColumnIndexOrThrow("SEATINGCAPACITY"));

            kw = transactionData.getString(transactionData
                    .getColumnIndexOrThrow("KW"));

            // A missing KW is stored as "0" so that later KW consumers always get a number.
            if (kw == null || kw.isEmpty()) {
                kw = "0";
            }

            // The region is matched by substring, checked in the order South, North, East, West,
            // and the first match wins. A group matching none of them keeps the previous prices.
            if (priceGroup.contains("South")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_SOUTH"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_SOUTH"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_SOUTH"));

            } else if (priceGroup.contains("North")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_NORTH"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_NORTH"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_NORTH"));

            } else if (priceGroup.contains("East")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_EAST"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_EAST"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_EAST"));

            } else if (priceGroup.contains("West")) {
                exShowRoomPrice = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("EXSHOWROOMPRICE_WEST"));

                body_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("BODY_PRICE_WEST"));

                chassis_price = transactionData.getString(transactionData
                        .getColumnIndexOrThrow("CHASSIS_PRICE_WEST"));
            }
            Log.e("exShowRoomPrice", exShowRoomPrice);
        }

        txt_cc.setText(cubicCap);
        txt_gvw.setText(grossvehicleweight);
        // The TPPD option is offered only for a GVW below 3500. A GVW of 3500 or more hides it.
        if(Integer.parseInt(txt_gvw.getText().toString())<3500)
        {
	        check_tppd.setVisibility(View.VISIBLE);
        }
        else
        {
        	check_tppd.setVisibility(View.GONE);
         }
        
        motorPremiumRates.setMasterGvw(Double.parseDouble(txt_gvw.getText().toString()));
        motorPremiumRates.setCc(Integer.parseInt(cubicCap));
        premiumCalculation.setCc(cubicCap);

        motorPremiumRates.setSegment(txt_vehicle_segment_Spinner.getText()
                .toString());
        motorPremiumRates.setFuel(fuelType);
        motorPremiumRates.set_body_idv(body_price);
        motorPremiumRates.set_chassis_idv(chassis_price);
        motorPremiumRates.setPassengerCarryingCapacity(Integer
                .parseInt(this.passenger_carrying_capacity));
        premiumCalculation.setPassengerCarryingCapacity(Integer
                .parseInt(passenger_carrying_capacity));
        motorPremiumRates.setGvw(Double.parseDouble(txt_gvw.getText()
                .toString()));
        premiumCalculation.setGvw(Double.parseDouble(txt_gvw.getText()
                .toString()));

        // Battery vehicles show KW in the cubic capacity field and relabel it. They leave the
        // external kit fields and the bi-fuel setting as they were.
        if (fuelType.equalsIgnoreCase("Battery")) {
            motorPremiumRates.setKW(kw);
            premiumCalculation.setKW(kw);
            txt_cc.setText(kw);
            lblCC.setText("\nKW :");
        } else if (fuelType.equalsIgnoreCase("CNG")
                || fuelType.equalsIgnoreCase("LPG")) {
            extenalLPGValue.setEnabled(false);
            txtExtenalLPGValue.setEnabled(false);
            premiumCalculation.setBiFuelKitInbuilt("Y");
        } else {
            extenalLPGValue.setEnabled(true);
            txtExtenalLPGValue.setEnabled(true);
            premiumCalculation.setBiFuelKitInbuilt("N");
            motorPremiumRates.setKW("0");
            premiumCalculation.setKW("0");
        }
        // getIDV must run before the check below, which reads all_idv_value[2].
        getIDV();
        seekbar_idv.setEnabled(true);
        // The body IDV controls are enabled only when the body reference value is above zero.
        if (Double.valueOf(all_idv_value[2]) > 0) {
            seekbar_body_idv.setEnabled(true);
            txt_body_idvPercentage.setEnabled(true);
        } else {
            seekbar_body_idv.setEnabled(false);
            txt_body_idvPercentage.setEnabled(false);
        }
    }
}
