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

public class GoodsCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

    private TextView txtIDV;

    private EditText txt_loadingdiscount;
    private TextView txtloadingDiscountRange;
    private LinearLayout loadingDiscountLayout;
    /**
     * This is the loading discount as a fraction, so an entry of 20 is stored as 0.2.
     */
    private double ldRate1;


    private TextView txt_tax_title;

    // Spinner Components
    private Spinner spinner_claimOnLastYearPolicy = null;
    private TextView txt_regCitySpinner = null;
    private TextView txt_showRegDate = null;
    private TextView txt_vehicle_class_Spinner = null;
    private TextView txt_ncbSpinner = null;

    // Textviews
    private TextView txt_FinalPremiumInculdingServiceTax = null;
    private TextView txt_OdPremium = null;
    private TextView txt_AddOnCoverPremium = null;
    private TextView txt_TotalLiabilityPremium = null;
    private TextView txt_NetPremium = null;
    private TextView txt_ServiceTax = null;
    private TextView txt_TotalPremium = null;

    // label components
    TextView label_NCBPercentage = null;

    private Context context;
    private MotorPremiumRates motorPremiumRates;
    private PremiumCalculation premiumCalculation;
    private PremiumCalculationResponse premiumCalculationResponse;


    // Edit Text
    private EditText txt_referenceCode = null;

    // Edit Text
    private EditText txt_currentRenewalDate = null;

    /**
     * This is set true whenever the loading discount watcher applies a rate. Nothing in this class
     * sets it back to false.
     */
    private  boolean settingLdRateFlag=false;

    /**
     * The result of the last range check. It starts true, so showCapping on empty input returns
     * true until a value fails.
     */
    boolean flag = true;



    /**
     * Any edit invalidates the shown premium and re-evaluates the add-on cover section.
     */
    class AddOnCoverResetTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            clearPremiumCalculationValue();
            expandCollapseAddOnCoverView();
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

    }

    /**
     * Any edit invalidates the shown premium without touching other views.
     */
    class PremiumResetTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {
            clearPremiumCalculationValue();

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

    }

    /**
     * This watcher does nothing on any edit.
     */
    class EmptyTextWatcher implements TextWatcher {

        @Override
        public void afterTextChanged(Editable arg0) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

    }


    class IdvRecalcTextWatcher implements TextWatcher {

        public IdvRecalcTextWatcher() {
            super();

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // IDV is fetched only when class, city, registration date and renewal date are all
            // filled.
            if (!txt_vehicle_class_Spinner.getText().toString().isEmpty() && !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText()
                    .toString().isEmpty()) {
                System.out.println("afterTextChanged");
                getIDV();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            // This also runs from afterTextChanged, so one edit calls getIDV twice.
            if (!txt_vehicle_class_Spinner.getText().toString().isEmpty() && !txt_regCitySpinner.getText().toString().isEmpty() && !txt_showRegDate.getText().toString().isEmpty() && !txt_currentRenewalDate.getText()
                    .toString().isEmpty()) {
                System.out.println("OnTextChange");
                getIDV();
            }

        }

    }


    public void show_ncb_spinner() {

        if (!txt_showRegDate.getText().toString().isEmpty()) {

            double vehicleAge = 0;

            try {

                // Age runs from the registration date to today, both as dd/MM/yyyy. A parse
                // failure leaves the age at 0, so the claim answer decides visibility.
                vehicleAge = DateUtils
                        .calculateAge(txt_showRegDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));

            } catch (ParseException e) {
                e.printStackTrace();
            }


            // Vehicles older than two years always show the NCB selection
            if (vehicleAge > 2) {

                txt_ncbSpinner.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);
                label_NCBPercentage.setVisibility(View.VISIBLE);

            } else {

                // This is reached for vehicles two years old or less, including exactly 2. NCB is
                // offered only when no claim was made last year.
                if ((spinner_claimOnLastYearPolicy).getSelectedItem().toString().equalsIgnoreCase("No")) {
                    txt_ncbSpinner.setVisibility(View.VISIBLE);
                    label_NCBPercentage.setVisibility(View.VISIBLE);

                } else {
                    // The NCB text is cleared as well as hidden so that a stale selection is not
                    // carried into the request.
                    txt_ncbSpinner.setText("");
                    txt_ncbSpinner.setVisibility(View.GONE);
                    label_NCBPercentage.setVisibility(View.GONE);
                }

            }
        } else {
            // Without a registration date the visibility of the NCB views is left unchanged.
            AppHelper.showAlertDialog(getActivity(), "Please Select the Registration Date of Vehicle");

        }

    }

    public void slide_down(View view) {

        Animation slide_down = AnimationUtils.loadAnimation(context, R.anim.slide_down);

        if (slide_down != null) {
            // Resetting lets the same animation restart from its beginning. Clearing the view's
            // current animation stops any slide already running.
            slide_down.reset();
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(slide_down);

            }
        }
    }

    /**
     * This parses the premium response XML, fills the breakdown views and
     * premiumCalculationResponse, and returns false on the first rejected value. A required tag
     * whose value is null surfaces as NullPointerException.
     */
    public boolean updateViewPremiumUI(String response) throws NullPointerException {

        String xmlResponseXmlString = parseXMLForTag(response, "premiumCalculationResponse");

        String trnDecline = parseXMLForTag(xmlResponseXmlString, "trnStatusDecline");


        // A declined transaction is reported before errors or amounts are looked at.
        if (trnDecline.equalsIgnoreCase("Y")) {
            AppHelper.showCustomDialog(context, "Premium Calculation Error", "This Transaction could not be completed. Please visit to our nearest branch.");
            return false;

        } else {

            String errors = parseXMLForTag(xmlResponseXmlString, "errors");

            // Any errors element aborts the update and clears previously shown premium values.
            if (null != errors) {
                AppHelper.showCustomDialog(context, "Premium Calculation Error", errors);
                clearPremiumCalculationValue();
                return false;

            } else {

                String totalPremiumPayable = parseXMLForTag(xmlResponseXmlString, "totalPremiumPayable");

                if (null != totalPremiumPayable) {
                    // Amounts are formatted as Indian rupees.
                    txt_FinalPremiumInculdingServiceTax.setText("Premium : " + NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                            .format(Double.parseDouble(totalPremiumPayable)));
                    premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPremiumPayable));
                }
                // Only the literal texts "0" and "0.0" count as zero here. By this point the value
                // has already been displayed and stored.
                if (totalPremiumPayable.equals("0") || totalPremiumPayable.equals("0.0")) {
                    AppHelper.showAlertDialog(context, "Error in Premium Value,Please Contact your nearest branch for Assistance");
                    return false;
                } else {

                    String totalBasicODCalcPremium = parseXMLForTag(xmlResponseXmlString, "totalBasicODCalcPremium");
                    premiumCalculationResponse.setTotalBasicODCalcPremium(Double.parseDouble(totalBasicODCalcPremium));

                    String basicODPremiumValueYr1 = parseXMLForTag(xmlResponseXmlString, "basicODPremiumValueYr1");
                    if (null != basicODPremiumValueYr1) {
                        txtIDV.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(basicODPremiumValueYr1)));
                    }

                    String totalNetODPremium = parseXMLForTag(xmlResponseXmlString, "totalNetODPremium");

                    if (null != totalNetODPremium) {
                        txt_OdPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalNetODPremium)));
                        premiumCalculationResponse.setTotalNetODPremium(Double.parseDouble(totalNetODPremium));
                    }

                    // Both OD amounts must be positive. If the totalNetODPremium tag is absent,
                    // the value tested is whatever the response object already held.
                    if (premiumCalculationResponse.getTotalBasicODCalcPremium() <= 0 || premiumCalculationResponse.getTotalNetODPremium() <= 0) {
                        AppHelper.showAlertDialog(context, "Error in OD Premium Value,Please Contact your nearest branch for Assistance");
                        return false;
                    } else {

                        String totalOfTotalAddOnCoverPremium = parseXMLForTag(xmlResponseXmlString, "totalOfTotalAddOnCoverPremium");
                        if (null != totalOfTotalAddOnCoverPremium) {
                            txt_AddOnCoverPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                                    .format(Double.parseDouble(totalOfTotalAddOnCoverPremium)));
                            premiumCalculationResponse.setTotalOfTotalAddOnCoverPremium(Double.parseDouble(totalOfTotalAddOnCoverPremium));
                        }


                        String totalOfTotalTPPremium = parseXMLForTag(xmlResponseXmlString, "totalOfTotalTPPremium");
                        if (null != totalOfTotalTPPremium) {
                            txt_TotalLiabilityPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                                    .format(Double.parseDouble(totalOfTotalTPPremium)));
                            premiumCalculationResponse.setTotalOfTotalTPPremium(Double.parseDouble(totalOfTotalTPPremium));

                        }


                        String imt23PremiumYr1 = parseXMLForTag(xmlResponseXmlString, "imt23PremiumYr1");
                        if (null != imt23PremiumYr1) {
                            premiumCalculationResponse.setImt23PremiumYr1(Double.parseDouble(imt23PremiumYr1));

                        }


                        String commercialVehiclePremiumYr1 = parseXMLForTag(xmlResponseXmlString, "commercialVehiclePremiumYr1");
                        premiumCalculationResponse.setCommercialVehiclePremiumValueYr1(Double.parseDouble(commercialVehiclePremiumYr1));

                        String commercialVehicleTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "commercialVehicleTPPremiumYr1");
                        premiumCalculationResponse.setCommercialVehicleTPPremiumYr1(Double.parseDouble(commercialVehicleTPPremiumYr1));


                        String legalLiabToNonFarePayingTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "legalLiabToNonFarePayingTPPremiumYr1");
                        premiumCalculationResponse.setLegalLiabToNonFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToNonFarePayingTPPremiumYr1));


                        String legalLiabToFarePayingTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "legalLiabToFarePayingTPPremiumYr1");
                        premiumCalculationResponse.setLegalLiabToFarePayingTPPremiumYr1(Double.parseDouble(legalLiabToFarePayingTPPremiumYr1));


                        String premiumAfterTPPDCoverDiscountYr1 = parseXMLForTag(xmlResponseXmlString, "basicTPPDCoverDiscountYr1");
                        premiumCalculationResponse.setPremiumAfterTPPDCoverDiscountYr1(Double.parseDouble(premiumAfterTPPDCoverDiscountYr1));


                        String netPremium = parseXMLForTag(xmlResponseXmlString, "netPremium");
                        if (null != netPremium) {
                            txt_NetPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(netPremium)));
                            premiumCalculationResponse.setNetPremium(Double.parseDouble(netPremium));

                        }

                        // This is an exact, case-sensitive match on the state name. That state
                        // shows sales tax and skips the zero-tax check applied to GST.
                        if ((motorPremiumRates.getState()).equals("JAMMU AND KASHMIR")) {
                            String salesTax = parseXMLForTag(xmlResponseXmlString, "salesTax");
                            double totalPremiumCharges = Double.parseDouble(salesTax);

                            txt_tax_title.setText("Sales Tax");

                            // Math.round drops the paise for display only. 1234.56 is shown as
                            // ₹1,235.00, while the unrounded amount is stored.
                            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(totalPremiumCharges)));
                            premiumCalculationResponse.setServiceTax(totalPremiumCharges);
                        } else {

                            String IGST = parseXMLForTag(xmlResponseXmlString, "IGST");
                            String SGST = parseXMLForTag(xmlResponseXmlString, "SGST");
                            String UGST = parseXMLForTag(xmlResponseXmlString, "UGST");
                            String CGST = parseXMLForTag(xmlResponseXmlString, "CGST");
                            String cessPremium = parseXMLForTag(xmlResponseXmlString, "cessPremium");

                            double IGSTAmt = Double.parseDouble(IGST);
                            double SGSTAmt = Double.parseDouble(SGST);
                            double UGSTAmt = Double.parseDouble(UGST);
                            double CGSTAmt = Double.parseDouble(CGST);

                            double cess = Double.parseDouble(cessPremium);

                            // This is the sum of every GST component plus cess. CGST 90, SGST 90,
                            // IGST 0, UGST 0 and cess 0 give 180. A null tag value makes
                            // parseDouble throw NullPointerException, which leaves this method.
                            double totalPremiumCharges = (IGSTAmt + SGSTAmt + UGSTAmt + CGSTAmt + cess);
                            if (cess > 0) {
                                txt_tax_title.setText("GST + Cess");
                            } else {
                                txt_tax_title.setText("GST");
                            }

                            txt_ServiceTax.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Math.round(totalPremiumCharges)));
                            premiumCalculationResponse.setIGST(IGSTAmt);
                            premiumCalculationResponse.setSGST(SGSTAmt);
                            premiumCalculationResponse.setUGST(UGSTAmt);
                            premiumCalculationResponse.setCGST(CGSTAmt);
                            premiumCalculationResponse.setCessPremium(cess);


                            // The tax text and the response fields are already updated before this
                            // rejection.
                            if (totalPremiumCharges <= 0) {
                                AppHelper.showAlertDialog(context, "Error in GST Premium Value,Please Contact your nearest branch for Assistance");
                                return false;
                            }
                        }


                        // The payable total is read again so the breakdown's total field matches
                        // the headline premium set earlier.
                        String totalPremium = parseXMLForTag(xmlResponseXmlString, "totalPremiumPayable");
                        txt_TotalPremium.setText(NumberFormat.getCurrencyInstance(new Locale("en", "IN")).format(Double.parseDouble(totalPremium)));
                        premiumCalculationResponse.setTotalPremiumPayable(Double.parseDouble(totalPremium));


                        String electricalAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "electricalAccPremiumYr1");
                        premiumCalculationResponse.setElectricalAccPremiumYr1(Double.parseDouble(electricalAccPremiumYr1));


                        String nonElectricalAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "nonElectricalAccPremiumYr1");
                        premiumCalculationResponse.setNonElectricalAccPremiumYr1(Double.parseDouble(nonElectricalAccPremiumYr1));

                        String basicTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "basicTPPremiumYr1");
                        premiumCalculationResponse.setBasicTPPremiumYr1(Double.parseDouble(basicTPPremiumYr1));

                        String CNGTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "CNGTPPremiumYr1");
                        premiumCalculationResponse.setCngtpPremiumYr1(Double.parseDouble(CNGTPPremiumYr1));


                        String paCoverToPaidDriverTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "paCoverToPaidDriverTPPremiumYr1");
                        premiumCalculationResponse.setPaCoverToPaidDriverTPPremiumYr1(Double.parseDouble(paCoverToPaidDriverTPPremiumYr1));


                        String paCoverToOwnerDriverTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "paCoverToOwnerDriverTPPremiumYr1");
                        premiumCalculationResponse.setPaCoverToOwnerDriverTPPremiumYr1(Double.parseDouble(paCoverToOwnerDriverTPPremiumYr1));


                        String paCoverToUnnamedPassengerTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "paCoverToUnnamedPassengerTPPremiumYr1");
                        premiumCalculationResponse
                                .setPaCoverToUnnamedPassengerTPPremiumYr1(Double.parseDouble(paCoverToUnnamedPassengerTPPremiumYr1));


                        String legalLiabToPaidDriverTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "legalLiabToPaidDriverTPPremiumYr1");
                        premiumCalculationResponse
                                .setLegalLiabToPaidDriverTPPremiumYr1(Double.parseDouble(legalLiabToPaidDriverTPPremiumYr1));


                        String totalTPPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "totalTPPremiumYr1");
                        premiumCalculationResponse.setTotalTPPremiumYr1(Double.parseDouble(totalTPPremiumYr1));


                        String totalLegalLiabToPaidDriverTPPremium = parseXMLForTag(xmlResponseXmlString, "totalLegalLiabToPaidDriverTPPremium");
                        premiumCalculationResponse
                                .setTotalLegalLiabToPaidDriverTPPremium(Double.parseDouble(totalLegalLiabToPaidDriverTPPremium));


                        String totalOfTotalODPremium = parseXMLForTag(xmlResponseXmlString, "totalOfTotalODPremium");
                        premiumCalculationResponse.setTotalOfTotalODPremium(Double.parseDouble(totalOfTotalODPremium));

                        String totalBasicTPPremium = parseXMLForTag(xmlResponseXmlString, "totalBasicTPPremium");
                        premiumCalculationResponse.setTotalBasicTPPremium(Double.parseDouble(totalBasicTPPremium));

                        // The third-party basic premium must be positive. Everything before this
                        // point, including the total premium, is already shown when it fails.
                        if (premiumCalculationResponse.getTotalBasicTPPremium() <= 0) {
                            AppHelper.showAlertDialog(context, "Error in TP Premium Value,Please Contact your nearest branch for Assistance");
                            return false;

                        } else {

                            String externalBiFuelKitAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "externalBiFuelKitAccPremiumYr1");
                            premiumCalculationResponse.setExternalBiFuelKitAccPremiumYr1(Double.parseDouble(externalBiFuelKitAccPremiumYr1));


                            String inbuiltBiFuelKitAccPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "inbuiltBiFuelKitAccPremiumYr1");
                            premiumCalculationResponse.setInbuiltBiFuelKitAccPremiumYr1(Double.parseDouble(inbuiltBiFuelKitAccPremiumYr1));


                            String ncbPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "ncbPremiumYr1");
                            premiumCalculationResponse.setNcbPremiumYr1(Double.parseDouble(ncbPremiumYr1));

                            // A reference code shorter than 8 characters hides the discount row
                            // and shows an error. The method still continues and can return true.
                            // In that case ldRateYr1 is not read from the response.
                            if (!txt_referenceCode.getText().toString().isEmpty()) {
                                if (txt_referenceCode.getText().toString().length() < 8) {
                                    loadingDiscountLayout.setVisibility(View.GONE);
                                    AppHelper.showCustomDialog(context, "Error", "Reference code should not be less than 8");
                                } else {
                                    loadingDiscountLayout.setVisibility(View.VISIBLE);
                                    premiumCalculationResponse.setImdCode(txt_referenceCode.getText().toString());

                                    // ldRate1 in the response is a fraction and is shown as a
                                    // percentage. 0.25 is displayed as "25.0%". The value is final
                                    // so the watcher below can capture it.
                                    final double maxLdRate = Double.parseDouble(parseXMLForTag(xmlResponseXmlString, "ldRate1"));
                                    txtloadingDiscountRange.setText("(Maximum discount that can be avalied is : " + maxLdRate * 100 + "%)");

                                        // The response's ldRateYr1 is stored only when nothing has
                                        // been typed. A typed discount keeps the rate the watcher
                                        // already set.
                                        if (txt_loadingdiscount.getText().toString().isEmpty()) {
                                            String ldRateYr1 = parseXMLForTag(xmlResponseXmlString, "ldRateYr1");
                                            premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
                                        }
                                        // Entered discount percentage overrides the rate from the response
                                        txt_loadingdiscount.addTextChangedListener(new TextWatcher() {
                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (!txt_loadingdiscount.getText().toString().isEmpty()) {
                                                    clearPremiumCalculationValue();
                                                    String rate = txt_loadingdiscount.getText().toString();
                                                    NumberFormat nf = NumberFormat.getInstance(Locale.FRANCE);
                                                    try {
                                                        Double percentage = Double.valueOf(Double.parseDouble(rate));
                                                        // The negated test also rejects NaN, since every
                                                        // comparison with NaN is false. With maxLdRate 0.25,
                                                        // an entry of 30 is refused and 25 is accepted.
                                                        if (!(percentage <= maxLdRate * 100)) {
                                                            AppHelper.showAlertDialog(context, "Maximum discount that can be avalied is : " + maxLdRate * 100 + "%");
                                                            // Clearing the field fires this watcher again with
                                                            // empty text. The else branch then restores the
                                                            // response's ldRate1, the maximum, as the applied
                                                            // rate.
                                                            txt_loadingdiscount.setText("");
                                                            return;
                                                        }
                                                        // The entry is a percentage and is stored as a
                                                        // fraction, so 20 becomes 0.2. The same value goes
                                                        // to the request, the response object and the field
                                                        // so that they agree.
                                                        ldRate1 = percentage / 100;
                                                        premiumCalculation.setLdRate1(ldRate1);
                                                        settingLdRateFlag = true;
                                                        premiumCalculationResponse.setLdRateYr1(ldRate1);

                                                    } catch (Exception e) {

                                                        e.printStackTrace();
                                                    }

                                                } else {
                                                    // An empty field falls back to the maximum rate from
                                                    // the last response rather than to zero.
                                                    ldRate1 = Double.parseDouble(parseXMLForTag(xmlResponseXmlString, "ldRate1"));
                                                    premiumCalculation.setLdRate1(ldRate1);
                                                    settingLdRateFlag = true;
                                                    premiumCalculationResponse.setLdRateYr1(ldRate1);

                                                }
                                            }
                                        });
                                }

                            } else {
                                String ldRateYr1 = parseXMLForTag(xmlResponseXmlString, "ldRateYr1");
                                premiumCalculationResponse.setLdRateYr1(Double.parseDouble(ldRateYr1));
                            }


                            String ldPremiumYr1 = parseXMLForTag(xmlResponseXmlString, "ldPremiumYr1");
                            premiumCalculationResponse.setLdPremiumYr1(Double.parseDouble(ldPremiumYr1));


                            try {
                                // The add-on list is read from the full response, not the inner
                                // element. Any parsing exception is printed and the method still
                                // returns true.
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

                        }

                        // True means the premium breakdown was accepted. Every rejection path
                        // above returns false after showing a dialog.
                        return true;

                    }

                }

            }
        }

    }

    /**
     * Range bounds are inclusive. With bounds 0 and 100, "100" passes and "150" is rejected and
     * cleared, and so is non-numeric text.
     */
    private boolean showCapping(String getValue, String display_message, double range_0, double range_1, EditText editText) {

        // Empty input changes nothing and returns the flag from the previous check.
        if (!getValue.isEmpty()) {
            try {
                Double value = Double.parseDouble(getValue);
                if (value < range_0 || value > range_1) {
                    AppHelper.showAlertDialog(context, display_message);
                    editText.setText("");
                    flag = false;
                } else {
                    flag = true;
                }
            } catch (NumberFormatException e) {
                AppHelper.showAlertDialog(context, display_message);
                editText.setText("");
                flag = false;
                e.printStackTrace();
            }
        }

        return flag;
    }
}
