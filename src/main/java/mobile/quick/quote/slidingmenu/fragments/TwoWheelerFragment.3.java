package mobile.quick.quote.slidingmenu.fragments;

import android.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import app.util.AppHelper;
import app.util.DateUtils;

/**
 * Quote form for two-wheeler premiums. init copies the on-screen choices into motorPremiumRates
 * and premiumCalculation, so both must be set before it runs.
 */
public class TwoWheelerFragment extends Fragment
        implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener,
        GetLatestVersion.PostExecuteListener {

    private Spinner businesTypeSpinner;
    private TextView ncbSpinnerSOD;
    private Spinner claimSpinner;
    private Spinner claimOnLastYearPolicySpinner;
    private Spinner custTypeSpinner;
    private Spinner lastyearpolicySpinner;
    private TextView txtSelectPaidDriver, txtSelectOwnerDriver, tenureToOwnerDriver, txtUnnamedPassenger, txtLigalLibilityToPaidDriver;

    private EditText txtGapValueSumInsured;
    private EditText txt_loadingdiscount;
    private EditText extenalLPGValue;
    private EditText electricalAccessories;
    private EditText nonElectricalAccessories;
    private TextView sp_lcaplan;

    private TextView txtRegistrationDate;
    private EditText currentRenewalDate;
    EditText tpStartDate, tpEndDate, odEndDate;
    private TextView txtNCB;
    private EditText existingPolicyExpiryDate;

    private CheckBox check1, check2, check3, check4, check5, check6, check7, check8, check10, check11, check12, check13;
    /**
     * Holds the loading or discount as a fraction, set by init. An entry of 10 is stored as 0.10.
     */
    private double ldRate1;
    private String vehicleSegment;

    private MotorPremiumRates motorPremiumRates;
    private PremiumCalculation premiumCalculation;
    /**
     * init compares this case-insensitively with "SOD" in several places, so it must not be null
     * when init runs.
     */
    String strPolicyType;

    /**
     * Boxes are unchecked before they are hidden so that check4, check6, check7 and check13, which
     * init reads, cannot stay selected while out of view.
     */
    private void hideCheckBoxes() {
        check1.setChecked(false);
        check2.setChecked(false);
        check3.setChecked(false);
        check4.setChecked(false);
        check6.setChecked(false);
        check7.setChecked(false);
        check8.setChecked(false);
        check10.setChecked(false);
        check11.setChecked(false);
        check12.setChecked(false);
        check13.setChecked(false);


        check1.setVisibility(View.GONE);
        check2.setVisibility(View.GONE);
        check3.setVisibility(View.GONE);
        check4.setVisibility(View.GONE);
        check5.setVisibility(View.GONE);
        check6.setVisibility(View.GONE);
        check7.setVisibility(View.GONE);
        check8.setVisibility(View.GONE);
        check10.setVisibility(View.GONE);
        check11.setVisibility(View.GONE);
        check12.setVisibility(View.GONE);
        check13.setVisibility(View.GONE);
    }


    // Fills the premium rate and premium calculation data from the form fields.
    private void init() {
        // Dates, business type, NCB and vehicle age are set only when a registration date is
        // present. The cover fields further down are set either way.
        if (!(txtRegistrationDate.getText().toString().isEmpty())) {
            motorPremiumRates.setRegDate(txtRegistrationDate.getText().toString());
            // A new purchase under SOD drops into the rollover branch, so SOD always takes its
            // dates from the OD end date or from today.
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy") && !strPolicyType.equalsIgnoreCase("SOD")) {

                // A new policy runs from the registration date for one year less a day. It has no
                // previous NCB or previous loading to carry over.
                motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(txtRegistrationDate.getText().toString()));
                motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(txtRegistrationDate.getText().toString()));
                motorPremiumRates.setBusinessType("New");
                motorPremiumRates.setPyldRate(0.0);
                motorPremiumRates.setPrevBusType("New");
                motorPremiumRates.setExistingNcbDiscount(0.0);
                motorPremiumRates.setYearofregistration(DateUtils.yearOf(txtRegistrationDate.getText().toString()));

                premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(txtRegistrationDate.getText().toString()));
                premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(txtRegistrationDate.getText().toString()));
                try {
                    // Age runs from registration to today, both in dd/MM/yyyy. If parsing fails,
                    // the age fields keep whatever they held before.
                    double a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
                    motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                    premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                } catch (ParseException e3) {
                    e3.printStackTrace();
                }


            } else {
                motorPremiumRates.setBusinessType("Rollover");
                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    // Any claim, or no policy last year, sets one claim and resets NCB to zero.
                    // Only a claim-free year with a policy in force earns the next slab.
                    if (!(claimSpinner.getSelectedItem().toString().equalsIgnoreCase("No") && lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes"))) {
                        motorPremiumRates.setClaimCount(1);
                        motorPremiumRates.setPyldRate(0.0);

                        motorPremiumRates.setPremiumResponseLDRate("0");
                        premiumCalculation.setNcb(0.0);
                    } else if (!ncbSpinnerSOD.getText().toString().isEmpty()) {
                        // Slab text such as "35%" becomes 0.35 for the previous rate. Text that is
                        // not a number throws NumberFormatException, which is not caught here.
                        double d3 = Double.parseDouble(ncbSpinnerSOD.getText().toString().replace("%", "")) / 100;
                        motorPremiumRates.setPyldRate(d3);

                        // Claim-free year: move up to the next NCB slab
                        if (ncbSpinnerSOD.getText().toString().equals("0%")) {
                            // The next slab is sent twice: as a whole-number string and as a
                            // fraction. 50% is the top slab and stays at 50. A value outside this
                            // ladder leaves both unchanged.
                            motorPremiumRates.setPremiumResponseLDRate("20");
                            premiumCalculation.setNcb(.2);
                        } else if (ncbSpinnerSOD.getText().toString().equals("20%")) {
                            motorPremiumRates.setPremiumResponseLDRate("25");
                            premiumCalculation.setNcb(.25);
                        } else if (ncbSpinnerSOD.getText().toString().equals("25%")) {
                            motorPremiumRates.setPremiumResponseLDRate("35");
                            premiumCalculation.setNcb(.35);
                        } else if (ncbSpinnerSOD.getText().toString().equals("35%")) {
                            motorPremiumRates.setPremiumResponseLDRate("45");
                            premiumCalculation.setNcb(.45);
                        } else if (ncbSpinnerSOD.getText().toString().equals("45%")) {
                            motorPremiumRates.setPremiumResponseLDRate("50");
                            premiumCalculation.setNcb(.5);
                        } else if (ncbSpinnerSOD.getText().toString().equals("50%")) {
                            motorPremiumRates.setPremiumResponseLDRate("50");
                            premiumCalculation.setNcb(.5);
                        }
                    }
                } else {
                    // This uses the same ladder as SOD, but the claim answer is the only gate. For
                    // example, "20%" with no claim gives 0.20 previous and 0.25 new.
                    if (claimOnLastYearPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("No")) {
                        if (!txtNCB.getText().toString().isEmpty()) {
                            double d3 = Double.parseDouble(txtNCB.getText().toString().replace("%", "")) / 100;
                            motorPremiumRates.setPyldRate(d3);

                            if (txtNCB.getText().toString().equals("0%")) {
                                motorPremiumRates.setPremiumResponseLDRate("20");
                                premiumCalculation.setNcb(.2);
                            } else if (txtNCB.getText().toString().equals("20%")) {
                                motorPremiumRates.setPremiumResponseLDRate("25");
                                premiumCalculation.setNcb(.25);
                            } else if (txtNCB.getText().toString().equals("25%")) {
                                motorPremiumRates.setPremiumResponseLDRate("35");
                                premiumCalculation.setNcb(.35);
                            } else if (txtNCB.getText().toString().equals("35%")) {
                                motorPremiumRates.setPremiumResponseLDRate("45");
                                premiumCalculation.setNcb(.45);
                            } else if (txtNCB.getText().toString().equals("45%")) {
                                motorPremiumRates.setPremiumResponseLDRate("50");
                                premiumCalculation.setNcb(.5);
                            } else if (txtNCB.getText().toString().equals("50%")) {
                                motorPremiumRates.setPremiumResponseLDRate("50");
                                premiumCalculation.setNcb(.5);
                            }
                        }
                    } else {
                        motorPremiumRates.setClaimCount(1);
                        motorPremiumRates.setPyldRate(0.0);

                        motorPremiumRates.setPremiumResponseLDRate("0");
                        premiumCalculation.setNcb(0.0);
                    }
                }

                // When no expiry date is entered, today's date is sent instead.
                if (!(existingPolicyExpiryDate.getText().toString().isEmpty())) {
                    motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(existingPolicyExpiryDate.getText().toString()));
                } else {
                    motorPremiumRates.setExsitingPolicyExpiryDate(DateUtils.toIsoDateTime(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
                }

                motorPremiumRates.setYearofregistration(DateUtils.yearOf(txtRegistrationDate.getText().toString()));

                if (strPolicyType.equalsIgnoreCase("SOD")) {

                    if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                        String s2;
                        // Risk starts either on the day after the OD end date or today, chosen by
                        // compareDates. The age check below tests < 0 rather than <= 0. So a
                        // result of exactly 0 starts the risk after the OD end date but measures
                        // age to today.
                        if (DateUtils.compareDates(odEndDate.getText().toString(),
                                new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy") <= 0) {
                            s2 = DateUtils.tomorrowOf(odEndDate.getText().toString());
                        } else {
                            s2 = DateUtils.today();
                        }

                        premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setPypOdEndDate(odEndDate.getText().toString());

                    } else {
                        String s2 = DateUtils.today();

                        premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(s2));
                        motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(s2));
                        motorPremiumRates.setPypOdEndDate(odEndDate.getText().toString());
                    }


                } else {
                    if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                        // If the renewal date is missing, a toast is shown and the method returns
                        // here. Customer type, cover flags and add-ons then keep their previous
                        // values for this call.
                        if (!(currentRenewalDate.getText().toString() == null || currentRenewalDate.getText().toString().equalsIgnoreCase(""))) {

                            premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));

                        } else {
                            Toast.makeText(getActivity(), "Please select Previous year policy date Date", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        if (!(currentRenewalDate.getText().toString() == null || currentRenewalDate.getText().toString().equalsIgnoreCase(""))) {

                            premiumCalculation.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            premiumCalculation.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskStartDate(DateUtils.toIsoDateTime(currentRenewalDate.getText().toString()));
                            motorPremiumRates.setRiskEndDate(DateUtils.oneYearLessDay(currentRenewalDate.getText().toString()));

                        } else {

                            Toast.makeText(getActivity(), "Please select Date", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }

                }

                motorPremiumRates.setPrevBusType("Rollover");

                // The previous NCB is parsed again from the same text and stored as the existing
                // discount, e.g. "45%" gives 0.45. Empty text leaves the earlier value.
                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    if (!ncbSpinnerSOD.getText().toString().isEmpty()) {
                        motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(ncbSpinnerSOD.getText().toString().replace("%", "")) / 100);
                    }
                } else {
                    if (!txtNCB.getText().toString().isEmpty()) {
                        motorPremiumRates.setExistingNcbDiscount(Double.parseDouble(txtNCB.getText().toString().replace("%", "")) / 100);
                    }
                }

                if (strPolicyType.equalsIgnoreCase("SOD")) {
                    try {
                        if (lastyearpolicySpinner.getSelectedItem().toString().equalsIgnoreCase("Yes")) {
                            double a3;
                            if (DateUtils.compareDates(odEndDate.getText().toString(),
                                    new SimpleDateFormat("dd/MM/yyyy").format(new Date()), "dd/MM/yyyy", "dd/MM/yyyy") < 0) {
                                a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), odEndDate.getText().toString());
                            } else {
                                a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), DateUtils.todayDateOnly());
                            }

                            motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                            premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                        } else {
                            double a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), DateUtils.todayDateOnly());

                            motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                            premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                        }
                    } catch (ParseException e3) {
                        e3.printStackTrace();
                    }


                } else {
                    if (!currentRenewalDate.getText().toString().isEmpty()) {
                        try {
                            // Non-SOD rollovers measure age to the renewal date, not to today. An
                            // empty renewal date leaves the age fields unchanged.
                            double a3 = DateUtils.calculateAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString());
                            motorPremiumRates.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                            premiumCalculation.setVehicleAge(AppHelper.roundDecimal(a3, 2));
                        } catch (ParseException e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        }



        if (strPolicyType.equalsIgnoreCase("SOD")) {
            // Active third-party dates are copied as typed, and only for SOD.
            motorPremiumRates.setActiveTpStartDate(tpStartDate.getText().toString());
            motorPremiumRates.setActiveTpEndDate(tpEndDate.getText().toString());
        }

        // Any other customer type leaves the earlier value in place.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
            motorPremiumRates.setCustomerType("Individual");
        } else if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {
            motorPremiumRates.setCustomerType("Corporate");
        }

        // Owner-driver PA applies only to individuals. Otherwise the tenure is sent as a single
        // space.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
            if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("Yes")) {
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


        if (!check6.isChecked()) {
            premiumCalculation.setGapValueSI("0");
        } else if (check6.isChecked()) {
            // Gap value applies only to new and renewal business. Any other type sends "0" even
            // when the box is ticked.
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
            } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
            } else {
                premiumCalculation.setGapValueSI("0");
            }
        }

        // Either box switches on key-loss cover, sized by vehicle segment. vehicleSegment must not
        // be null here. A segment not listed leaves the previous sum insured.
        if (check7.isChecked() || check4.isChecked()) {

            if (vehicleSegment.equalsIgnoreCase("HIGH END")) {
                motorPremiumRates.setKeyLossSI(30000);
                premiumCalculation.setKeyLossSI("30000");
            } else if (vehicleSegment.equalsIgnoreCase("EXECUTIVE") ||
                    vehicleSegment.equalsIgnoreCase("SUV 1") ||
                    vehicleSegment.equalsIgnoreCase("SUV 2")) {
                motorPremiumRates.setKeyLossSI(20000);
                premiumCalculation.setKeyLossSI("20000");
            } else if (vehicleSegment.equalsIgnoreCase("MID SIZE") || vehicleSegment.equalsIgnoreCase("COMPACT")) {
                motorPremiumRates.setKeyLossSI(10000);
                premiumCalculation.setKeyLossSI("10000");
            }
        } else {
            motorPremiumRates.setKeyLossSI(0.0);
            premiumCalculation.setKeyLossSI("0");
        }

        // When the box is unticked, the LCA plan is not cleared and keeps any earlier value.
        if (check13.isChecked()) {
            premiumCalculation.setLcaAddonCoverPlan(sp_lcaplan.getText().toString());
        }

        // Only a visible field counts. Entries are percentages, so 12.5 becomes 0.125. A hidden or
        // empty field resets the rate to 0.
        if (txt_loadingdiscount.getVisibility() == View.VISIBLE && !txt_loadingdiscount.getText().toString().isEmpty()) {
            ldRate1 = Double.parseDouble(txt_loadingdiscount.getText().toString()) / 100;
            premiumCalculation.setLdRate1(ldRate1);
        } else {
            ldRate1 = 0.0;
            premiumCalculation.setLdRate1(0.0);
        }

        // Values are passed as typed strings. An empty field means no cover and an IDV of "0".
        if (!extenalLPGValue.getText().toString().isEmpty()) {
            premiumCalculation.setBiFuelKitExternal("Y");
            premiumCalculation.setBiFuelKitIDV1(extenalLPGValue.getText().toString());
        } else {
            premiumCalculation.setBiFuelKitExternal("N");
            premiumCalculation.setBiFuelKitIDV1("0");
        }

        if (!electricalAccessories.getText().toString().isEmpty()) {
            premiumCalculation.setElectricalAcc("Y");
            premiumCalculation.setElectricalIDV1(electricalAccessories.getText().toString());
        } else {
            premiumCalculation.setElectricalAcc("N");
            premiumCalculation.setElectricalIDV1("0");
        }

        if (!nonElectricalAccessories.getText().toString().isEmpty()) {
            premiumCalculation.setNonElectricalAcc("Y");
            premiumCalculation.setNonElectricalIDV1(nonElectricalAccessories.getText().toString());
        } else {
            premiumCalculation.setNonElectricalAcc("N");
            premiumCalculation.setNonElectricalIDV1("0");
        }

        if (!(txtSelectPaidDriver.getText().toString().isEmpty())) {
            // Only the exact text "0" counts as no cover. Any other amount means one paid driver
            // covered for that sum.
            if (!txtSelectPaidDriver.getText().toString().equalsIgnoreCase("0")) {
                premiumCalculation.setPaCoverToPaidDriver("Y");
                premiumCalculation.setPaCoverAmountToPaidDriver(Double.parseDouble(txtSelectPaidDriver.getText().toString()));
                premiumCalculation.setNoOfPaidDriversForPACover(1);
            } else {
                premiumCalculation.setPaCoverToPaidDriver("N");
                premiumCalculation.setPaCoverAmountToPaidDriver(0);
                premiumCalculation.setNoOfPaidDriversForPACover(0);
            }
        } else {
            premiumCalculation.setPaCoverToPaidDriver("N");
            premiumCalculation.setPaCoverAmountToPaidDriver(0);
            premiumCalculation.setNoOfPaidDriversForPACover(0);
        }

        if (!(txtUnnamedPassenger.getText().toString().isEmpty())) {
            if (!txtUnnamedPassenger.getText().toString().equalsIgnoreCase("0")) {
                premiumCalculation.setPaCoverToUnnamedPassenger("Y");
                premiumCalculation.setPaCoverAmountToUnnamedPassenger(Double.parseDouble(txtUnnamedPassenger.getText().toString()));
            } else {
                premiumCalculation.setPaCoverToUnnamedPassenger("N");
                premiumCalculation.setPaCoverAmountToUnnamedPassenger(0);
            }
        } else {
            premiumCalculation.setPaCoverToUnnamedPassenger("N");
            premiumCalculation.setPaCoverAmountToUnnamedPassenger(0);
        }

        if (!(txtLigalLibilityToPaidDriver.getText().toString().isEmpty())) {
            // Any answer except "No" counts as yes, with one paid driver.
            if (!txtLigalLibilityToPaidDriver.getText().toString().equalsIgnoreCase("No")) {
                premiumCalculation.setLegalLiabToPaidDriver("Y");
                premiumCalculation.setNoOfPaidDriversForLegalLiab(1);
            } else {
                premiumCalculation.setLegalLiabToPaidDriver("N");
                premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
            }
        } else {
            premiumCalculation.setLegalLiabToPaidDriver("N");
            premiumCalculation.setNoOfPaidDriversForLegalLiab(0);
        }
    }


}
