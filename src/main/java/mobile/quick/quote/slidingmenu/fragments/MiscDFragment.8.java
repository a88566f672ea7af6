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

import app.util.AppHelper;
import app.util.DateUtils;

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

public class MiscDFragment extends Fragment implements View.OnClickListener,
        View.OnTouchListener, AdapterView.OnItemSelectedListener {

    private Context context;
    private MotorPremiumRates motorPremiumRates;
    private PremiumCalculation premiumCalculation;
    private PremiumCalculationResponse premiumCalculationResponse;
    // Claims
    private Spinner spinner_claimOnLastYearPolicy = null;
    // Registration Location
    private TextView txt_regCitySpinner = null;
    // Registration Date
    private TextView txt_showRegDate = null;
    private TextView txt_vehicle_class_Spinner = null;
    private TextView txt_ncbSpinner = null;
    private TextView txt_FinalPremiumInculdingServiceTax = null;
    private TextView txt_OdPremium = null;
    private TextView txt_AddOnCoverPremium = null;
    private TextView txt_TotalLiabilityPremium = null;
    private TextView txt_NetPremium = null;
    private TextView txt_ServiceTax = null;
    private TextView txt_tax_title;
    private TextView txt_TotalPremium = null;
    private TextView txtIDV = null;
    TextView label_NCBPercentage = null;
    private EditText txt_referenceCode = null;
    private EditText txt_currentRenewalDate = null;
    private LinearLayout loadingDiscountLayout;
    private TextView txtloadingDiscountRange;
    private EditText txt_loadingdiscount = null;
    /**
     * Loading/discount rate as a fraction, not a percentage.
     */
    private double ldRate1;
    /**
     * Set true whenever ldRate1 has been pushed into premiumCalculation, from typed input or from
     * the server maximum.
     */
    private boolean settingLdRateFlag = false;


// -----------------------------------------------------------------------
// SHOW NCB Spinner if the vehicle is older than 2 years OR no claim was made last year
// -----------------------------------------------------------------------

    public void show_ncb_spinner() {
        // A registration date is required. Without it only an alert is shown and the NCB views
        // keep their visibility.
        if (!txt_showRegDate.getText().toString().isEmpty()) {
            double age = 0;
            try {
                age = DateUtils.calculateAge(txt_showRegDate
                        .getText().toString(), new SimpleDateFormat(
                        "dd/MM/yyyy").format(new Date()));
            } catch (ParseException e) {
                // A date that fails to parse leaves age at 0, so the claim spinner alone decides.
                e.printStackTrace();
            }
            // Strictly greater. An age of exactly 2 goes to the claim check.
            if (age > 2) {
                txt_ncbSpinner.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);
            } else {
                // Needs a selected item. "No" matches in any case.
                if (spinner_claimOnLastYearPolicy.getSelectedItem().toString()
                        .equalsIgnoreCase("No")) {
                    txt_ncbSpinner.setVisibility(View.VISIBLE);
                    label_NCBPercentage.setVisibility(View.VISIBLE);
                } else {
                    // The NCB text is cleared before hiding, so an earlier choice does not linger
                    // in a hidden field.
                    txt_ncbSpinner.setText("");
                    txt_ncbSpinner.setVisibility(View.GONE);
                    label_NCBPercentage.setVisibility(View.GONE);
                }
            }
        } else {
            AppHelper.showAlertDialog(getActivity(),
                    "Please Select the Registration Date of Vehicle");
        }
    }

    // ----------------------------------------
    // Slide Down Animation
    // ----------------------------------------

    public void slide_down(View view) {
        // A missing view or animation is skipped silently.
        Animation slideDown = AnimationUtils.loadAnimation(context,
                R.anim.slide_down);
        if (slideDown != null) {
            // Resets so the same animation can start again from the beginning.
            slideDown.reset();
            if (view != null) {
                // Stops any running animation before starting the new one.
                view.clearAnimation();
                view.startAnimation(slideDown);
            }
        }
    }

    // ----------------------------------------
    // Update Premium Details RESPONSE
    // ----------------------------------------

    public boolean updateViewPremiumUI(final String data)
            throws NullPointerException {

        // Fills the premium views and premiumCalculationResponse from the server XML. It returns
        // false at the first rejected value: a decline flag, an errors element, a zero total, or a
        // non-positive OD, GST or TP figure. Views and fields set before that check keep their new
        // values. Every later tag is read from inside the premiumCalculationResponse element.
        final String premiumResponse = parseXMLForTag(data,
                "premiumCalculationResponse");

        String tradeDecline = parseXMLForTag(premiumResponse,
                "trnStatusDecline");
        // The decline tag is dereferenced, so it must be present in every response.
        if (tradeDecline.equalsIgnoreCase("Y")) {
            AppHelper
                    .showCustomDialog(
                            context,
                            "Premium Calculation Error",
                            "This Transaction could not be completed. Please visit to our nearest branch.");
            return false;
        }

        String errors = parseXMLForTag(premiumResponse, "errors");

        // Any non-null errors value counts as a failure. This is the only rejection that also
        // clears the previously shown premium.
        if (errors != null) {
            AppHelper.showCustomDialog(context,
                    "Premium Calculation Error", errors);
            clearPremiumCalculationValue();
            return false;
        }

        String totalPremiumPayable = parseXMLForTag(premiumResponse,
                "totalPremiumPayable");
        if (totalPremiumPayable != null) {
            txt_FinalPremiumInculdingServiceTax.setText("Premium : "
                    + NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(totalPremiumPayable)));
            // The response object gets this value again below from the same tag.
            premiumCalculationResponse.setTotalPremiumPayable(Double
                    .parseDouble(totalPremiumPayable));
        }

        // This compares strings, so only the exact texts "0" and "0.0" are rejected here.
        if ((totalPremiumPayable.equals("0"))
                || (totalPremiumPayable.equals("0.0"))) {
            AppHelper.showAlertDialog(context,
                    "Error in Premium Value,Please Contact your nearest branch for Assistance");
            return false;
        }

        // Tags parsed without a null check must be present and numeric. Double.parseDouble throws
        // NullPointerException on null and NumberFormatException on other text, and either one
        // ends the method.
        String totalBasicODCalcPremium = parseXMLForTag(premiumResponse,
                "totalBasicODCalcPremium");
        premiumCalculationResponse.setTotalBasicODCalcPremium(Double
                .parseDouble(totalBasicODCalcPremium));

        String basicODPremiumValueYr1 = parseXMLForTag(premiumResponse,
                "basicODPremiumValueYr1");
        if (basicODPremiumValueYr1 != null) {
            // txtIDV shows basicODPremiumValueYr1.
            txtIDV.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(basicODPremiumValueYr1)));
        }

        String totalNetODPremium = parseXMLForTag(premiumResponse,
                "totalNetODPremium");
        if (totalNetODPremium != null) {
            txt_OdPremium.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(totalNetODPremium)));
            premiumCalculationResponse.setTotalNetODPremium(Double
                    .parseDouble(totalNetODPremium));
        }

        // These are the stored values. If totalNetODPremium was absent above, its setter was
        // skipped, so whatever value the object already held is tested here.
        if ((premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0.0)
                || (premiumCalculationResponse.getTotalNetODPremium() <= 0.0)) {
            AppHelper.showAlertDialog(context,
                    "Error in OD Premium Value,Please Contact your nearest branch for Assistance");
            return false;
        }

        String totalOfTotalAddOnCoverPremium = parseXMLForTag(premiumResponse,
                "totalOfTotalAddOnCoverPremium");
        if (totalOfTotalAddOnCoverPremium != null) {
            txt_AddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(
                    Double.parseDouble(totalOfTotalAddOnCoverPremium)));
            premiumCalculationResponse.setTotalOfTotalAddOnCoverPremium(Double
                    .parseDouble(totalOfTotalAddOnCoverPremium));
        }

        String totalOfTotalTPPremium = parseXMLForTag(premiumResponse,
                "totalOfTotalTPPremium");
        if (totalOfTotalTPPremium != null) {
            txt_TotalLiabilityPremium.setText(NumberFormat
                    .getCurrencyInstance(new Locale("en", "IN")).format(
                            Double.parseDouble(totalOfTotalTPPremium)));
            premiumCalculationResponse.setTotalOfTotalTPPremium(Double
                    .parseDouble(totalOfTotalTPPremium));
        }

        String imt23PremiumYr1 = parseXMLForTag(premiumResponse,
                "imt23PremiumYr1");
        if (imt23PremiumYr1 != null)
            premiumCalculationResponse.setImt23PremiumYr1(Double
                    .parseDouble(imt23PremiumYr1));

        String commercialVehicleTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "commercialVehicleTPPremiumYr1");
        premiumCalculationResponse
                .setCommercialVehicleTPPremiumYr1(Double
                        .parseDouble(commercialVehicleTPPremiumYr1));

        String commercialVehiclePremiumYr1 = parseXMLForTag(
                premiumResponse, "commercialVehiclePremiumYr1");
        premiumCalculationResponse
                .setCommercialVehiclePremiumValueYr1(Double
                        .parseDouble(commercialVehiclePremiumYr1));

        String basicTPPDCoverDiscountYr1 = parseXMLForTag(
                premiumResponse, "basicTPPDCoverDiscountYr1");
        premiumCalculationResponse
                .setPremiumAfterTPPDCoverDiscountYr1(Double
                        .parseDouble(basicTPPDCoverDiscountYr1));

        String netPremium = parseXMLForTag(premiumResponse, "netPremium");
        if (netPremium != null) {
            txt_NetPremium.setText(NumberFormat
                    .getCurrencyInstance(new Locale("en", "IN"))
                    .format(Double.parseDouble(netPremium)));
            premiumCalculationResponse.setNetPremium(Double
                    .parseDouble(netPremium));
        }

        String legalLiabToFarePayingTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "legalLiabToFarePayingTPPremiumYr1");
        premiumCalculationResponse
                .setLegalLiabToFarePayingTPPremiumYr1(Double
                        .parseDouble(legalLiabToFarePayingTPPremiumYr1));

        String legalLiabToNonFarePayingTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "legalLiabToNonFarePayingTPPremiumYr1");
        premiumCalculationResponse
                .setLegalLiabToNonFarePayingTPPremiumYr1(Double
                        .parseDouble(legalLiabToNonFarePayingTPPremiumYr1));

        String trailerAccPremiumYr1 = parseXMLForTag(premiumResponse,
                "trailerAccPremiumYr1");
        premiumCalculationResponse.setTrailerAccPremiumYr1(Double
                .parseDouble(trailerAccPremiumYr1));

        String trailerTPPremiumYr1 = parseXMLForTag(premiumResponse,
                "trailerTPPremiumYr1");
        premiumCalculationResponse.setTrailerTPPremiumYr1(Double
                .parseDouble(trailerTPPremiumYr1));

        // The state must be non-null and match this text exactly, including case. This state shows
        // salesTax, stored through setServiceTax. Every other state shows the sum of the GST
        // parts.
        if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR")) {
            double salestax = Double.parseDouble(parseXMLForTag(
                    premiumResponse, "salesTax"));
            txt_tax_title.setText("Sales Tax");
            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(Math.round(salestax)));
            premiumCalculationResponse.setServiceTax(salestax);
        } else {
            String igstString = parseXMLForTag(premiumResponse, "IGST");
            String sgstString = parseXMLForTag(premiumResponse, "SGST");
            String ugstString = parseXMLForTag(premiumResponse, "UGST");
            String cgstString = parseXMLForTag(premiumResponse, "CGST");
            String cessPremium = parseXMLForTag(premiumResponse,
                    "cessPremium");

            double igstTax = Double.parseDouble(igstString);
            double sgstTax = Double.parseDouble(sgstString);
            double ugstTax = Double.parseDouble(ugstString);
            double cgstTax = Double.parseDouble(cgstString);
            double cess = Double.parseDouble(cessPremium);

            // For example, IGST 0, SGST 90, UGST 0, CGST 90 and cess 0 give 180, titled "GST".
            double totalGstTax = igstTax + sgstTax + ugstTax + cgstTax
                    + cess;

            // The title mentions Cess only when cess is above zero.
            if (cess > 0.0)
                txt_tax_title.setText("GST + Cess");
            else
                txt_tax_title.setText("GST");

            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(
                    new Locale("en", "IN")).format(Math.round(totalGstTax)));
            // Saving The Details
            premiumCalculationResponse.setIGST(igstTax);
            premiumCalculationResponse.setSGST(sgstTax);
            premiumCalculationResponse.setUGST(ugstTax);
            premiumCalculationResponse.setCGST(cgstTax);
            premiumCalculationResponse.setCessPremium(cess);

            // The parts are saved before this check, so a false return still leaves them in
            // premiumCalculationResponse. The sales-tax branch has no such check.
            if (totalGstTax <= 0.0) {
                AppHelper
                        .showAlertDialog(
                                context,
                                "Error in GST Premium Value,Please Contact your nearest branch for Assistance");
                return false;
            }
        }

        // The same tag as totalPremiumPayable above. It is stored again and also shown in
        // txt_TotalPremium.
        String totalPayable = parseXMLForTag(premiumResponse,
                "totalPremiumPayable");
        txt_TotalPremium.setText(NumberFormat.getCurrencyInstance(
                new Locale("en", "IN")).format(
                Double.parseDouble(totalPayable)));
        premiumCalculationResponse.setTotalPremiumPayable(Double
                .parseDouble(totalPayable));

        String electricalAccPremiumYr1 = parseXMLForTag(premiumResponse,
                "electricalAccPremiumYr1");
        premiumCalculationResponse.setElectricalAccPremiumYr1(Double
                .parseDouble(electricalAccPremiumYr1));

        String nonElectricalAccPremiumYr1 = parseXMLForTag(
                premiumResponse, "nonElectricalAccPremiumYr1");
        premiumCalculationResponse.setNonElectricalAccPremiumYr1(Double
                .parseDouble(nonElectricalAccPremiumYr1));

        // TP CALCULATIONS
        String basicTPPremiumYr1 = parseXMLForTag(premiumResponse,
                "basicTPPremiumYr1");
        premiumCalculationResponse.setBasicTPPremiumYr1(Double
                .parseDouble(basicTPPremiumYr1));

        String cngtpPremiumYr1 = parseXMLForTag(premiumResponse,
                "CNGTPPremiumYr1");
        premiumCalculationResponse.setCngtpPremiumYr1(Double
                .parseDouble(cngtpPremiumYr1));

        String paCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "paCoverToPaidDriverTPPremiumYr1");
        premiumCalculationResponse
                .setPaCoverToPaidDriverTPPremiumYr1(Double
                        .parseDouble(paCoverToPaidDriverTPPremiumYr1));

        String paCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "paCoverToOwnerDriverTPPremiumYr1");
        premiumCalculationResponse
                .setPaCoverToOwnerDriverTPPremiumYr1(Double
                        .parseDouble(paCoverToOwnerDriverTPPremiumYr1));

        String paCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "paCoverToUnnamedPassengerTPPremiumYr1");
        premiumCalculationResponse
                .setPaCoverToUnnamedPassengerTPPremiumYr1(Double
                        .parseDouble(paCoverToUnnamedPassengerTPPremiumYr1));

        String legalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(
                premiumResponse, "legalLiabToPaidDriverTPPremiumYr1");
        premiumCalculationResponse
                .setLegalLiabToPaidDriverTPPremiumYr1(Double
                        .parseDouble(legalLiabToPaidDriverTPPremiumYr1));

        // Total Calculations
        String totalTPPremiumYr1 = parseXMLForTag(premiumResponse,
                "totalTPPremiumYr1");
        premiumCalculationResponse.setTotalTPPremiumYr1(Double
                .parseDouble(totalTPPremiumYr1));

        String totalLegalLiabToPaidDriverTPPremium = parseXMLForTag(
                premiumResponse, "totalLegalLiabToPaidDriverTPPremium");
        premiumCalculationResponse
                .setTotalLegalLiabToPaidDriverTPPremium(Double
                        .parseDouble(totalLegalLiabToPaidDriverTPPremium));

        String totalOfTotalODPremium = parseXMLForTag(premiumResponse,
                "totalOfTotalODPremium");
        premiumCalculationResponse.setTotalOfTotalODPremium(Double
                .parseDouble(totalOfTotalODPremium));

        String totalBasicTPPremium = parseXMLForTag(premiumResponse,
                "totalBasicTPPremium");
        premiumCalculationResponse.setTotalBasicTPPremium(Double
                .parseDouble(totalBasicTPPremium));
        // A zero or negative basic TP premium rejects the whole response.
        if (premiumCalculationResponse.getTotalBasicTPPremium() <= 0) {
            AppHelper.showAlertDialog(context,
                    "Error in TP Premium Value,Please Contact your nearest branch for Assistance");
            return false;
        }

        String externalBiFuelKitAccPremiumYr1 = parseXMLForTag(
                premiumResponse, "externalBiFuelKitAccPremiumYr1");
        premiumCalculationResponse
                .setExternalBiFuelKitAccPremiumYr1(Double
                        .parseDouble(externalBiFuelKitAccPremiumYr1));

        String inbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(
                premiumResponse, "inbuiltBiFuelKitAccPremiumYr1");
        premiumCalculationResponse
                .setInbuiltBiFuelKitAccPremiumYr1(Double
                        .parseDouble(inbuiltBiFuelKitAccPremiumYr1));

        String ncbPremiumYr1 = parseXMLForTag(premiumResponse,
                "ncbPremiumYr1");
        premiumCalculationResponse.setNcbPremiumYr1(Double
                .parseDouble(ncbPremiumYr1));

        // For Loading and Discount

        if (!txt_referenceCode.getText().toString().isEmpty()) {

            // A code shorter than 8 characters hides the discount layout but does not stop the
            // method. No ldRateYr1 is stored on this path.
            if (txt_referenceCode.getText().toString().length() < 8) {
                loadingDiscountLayout.setVisibility(View.GONE);
                AppHelper.showCustomDialog(context, "Error",
                        "Reference code should not be less than 8");
            } else {
                loadingDiscountLayout.setVisibility(View.VISIBLE);
                premiumCalculationResponse.setImdCode(txt_referenceCode
                        .getText().toString());
                // ldRate1 is a fraction and is shown as a percentage. For example, 0.35 gives
                // "35.0%".
                double maxRate = Double.parseDouble(parseXMLForTag(
                        premiumResponse, "ldRate1"));
                txtloadingDiscountRange.setText(
                        "(Maximum discount that can be avalied is : "
                                + (maxRate * 100) + "%)");
               // The server's ldRateYr1 is taken only when the user has not typed a rate, so a
               // typed rate is not overwritten by a recalculation.
               if(txt_loadingdiscount.getText().toString().isEmpty()){
                   String ldRateYr1 = parseXMLForTag(premiumResponse,
                           "ldRateYr1");
                   premiumCalculationResponse.setLdRateYr1(Double
                           .parseDouble(ldRateYr1));
               }  final String responseCopy = premiumResponse;
                // Typed text is a percentage converted to a fraction for both premiumCalculation
                // and the response. Clearing the field falls back to the server's ldRate1.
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
                            // Clears the shown premium first, so a figure computed for the old
                            // rate never stays on screen.
                            clearPremiumCalculationValue();
                            String ldr = txt_loadingdiscount.getText()
                                    .toString();
                            NumberFormat.getInstance(Locale.FRANCE);

                            try {
                                double rate = Double.parseDouble(ldr);
                                // For example, 12.5 typed becomes 0.125.
                                ldRate1 = (rate / 100);
                                premiumCalculation.setLdRate1(ldRate1);
                                settingLdRateFlag = true;
                                premiumCalculationResponse
                                        .setLdRateYr1(ldRate1);
                            } catch (Exception e) {
                                // Non-numeric text leaves ldRate1 and both stored rates as they
                                // were, but the premium has already been cleared.
                                e.printStackTrace();
                            }
                        }
                        else {
                            // responseCopy is the response from the call that created this
                            // watcher, not any later one.
                            ldRate1 = Double
                                    .parseDouble(MiscDFragment.parseXMLForTag(
                                            responseCopy, "ldRate1"));
                            premiumCalculation.setLdRate1(ldRate1);
                            settingLdRateFlag = true;
                            premiumCalculationResponse
                                    .setLdRateYr1(ldRate1);
                        }
                    }
                });
            }
        } else {
            // Without a reference code, the server's ldRateYr1 is always used.
            String ldRateYr1 = parseXMLForTag(premiumResponse,
                    "ldRateYr1");
            premiumCalculationResponse.setLdRateYr1(Double
                    .parseDouble(ldRateYr1));

        }
        // For Loading and Discount Ends

        String ldPremiumYr1 = parseXMLForTag(premiumResponse,
                "ldPremiumYr1");
        premiumCalculationResponse.setLdPremiumYr1(Double
                .parseDouble(ldPremiumYr1));

        // ADD on Covers
        try {
            // Reads from the full data, not the inner element. XPath, parser and IO failures are
            // only printed, so the method still returns true.
            getTotalAddOnCoverPremiumValue(data, "addonCoverRsLst",
                    "coverName", "totalAddOnCoverPremium");
        } catch (XPathExpressionException exception) {
            exception.printStackTrace();
        } catch (ParserConfigurationException exception) {
            exception.printStackTrace();
        } catch (SAXException exception) {
            exception.printStackTrace();
        } catch (IOException exception) {
            exception.printStackTrace();
        }
        return true;
    }

    /**
     * Calls getIDV only when vehicle class, city, registration date and renewal date are all
     * filled. Both onTextChanged and afterTextChanged run the check, so one such edit calls getIDV
     * twice.
     */
    class RegistrationFieldsWatcher implements TextWatcher {


        public RegistrationFieldsWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

            if (!(txt_vehicle_class_Spinner.getText().toString().isEmpty())
                    && !(txt_regCitySpinner.getText().toString().isEmpty())
                    && !(txt_showRegDate.getText().toString().isEmpty())
                    && !(txt_currentRenewalDate.getText().toString().isEmpty())) {
                System.out.println("OnTextChange");
                getIDV();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!(txt_vehicle_class_Spinner.getText().toString().isEmpty())
                    && !(txt_regCitySpinner.getText().toString().isEmpty())
                    && !(txt_showRegDate.getText().toString().isEmpty())
                    && !(txt_currentRenewalDate.getText().toString().isEmpty())) {
                System.out.println("afterTextChanged");
                getIDV();
            }
        }
    }

    /**
     * Any change clears the shown premium before the add-on cover view is expanded or collapsed.
     */
    class AddOnCoverWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            clearPremiumCalculationValue();
            expandCollapseAddOnCoverView();
        }
    }

    /**
     * Any change to a watched field clears the shown premium, so it cannot stay on screen after
     * its inputs change.
     */
    class PremiumResetWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            clearPremiumCalculationValue();
        }
    }

}
