package mobile.quick.quote.slidingmenu.fragments;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.libertymotorapp.R;
import java.text.ParseException;
import java.util.Calendar;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import app.valtador.ValtaDorGenerator;
import app.util.AppHelper;

/*
 * Fragment that drives the passenger carrying vehicle quotation screen.
 */
public class PassengerCarryingFragment extends Fragment implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

    protected String priceGroup = null;
    private Context context = null;

    private PremiumCalculation premiumCalculation = null;
    private MotorPremiumRates motorPremiumRates = null;
    private PremiumCalculationResponse premiumCalculationResponse = null;
    private DataBaseAdapter mDbHelper = null;
    AlertDialog.Builder txtPopupBuilder = null;
    private CharSequence[] ncbList = null;

    private LinearLayout additionalDetailsLayout = null;
    private TextView txtSelectOwnerDriver = null;
    private TextView txtSelectPaidDriver = null;
    private TextView txt_additionalDetailsTitle = null;
    private ScrollView scrollview = null;
    private CheckBox checkAlreadyInsured = null;
    private CheckBox checkNotValidLicense = null;
    private LinearLayout layout_license_capacity = null;
    private LinearLayout layout_bus_type = null;
    private TableLayout premium_table_layout = null;
    Context themedContext;

    private Calendar calender = null;
    private DatePickerDialog datePickerDialog = null;
    private EditText txt_lcc = null;
    private int mYear;
    private int mMonth;
    private int mDay;

    private Spinner spinner_business = null;
    private Spinner spinner_bus_type = null;
    private TextView txtLigalLibilityToPaidDriver = null;
    private TextView txt_regCitySpinner = null;
    private TextView txt_vehicle_class_Spinner = null;
    private TextView txt_vehicle_segment_Spinner = null;
    private TextView txt_vehicle_list_Spinner = null;

    private TextView txt_cc = null;
    private TextView txt_sc = null;
    private TextView txt_ncbSpinner = null;

    private TextView total_idvPercentage = null;
    private EditText txt_referenceCode = null;
    private EditText txt_idvPercentage = null;
    private EditText txt_body_idvPercentage = null;
    private EditText txt_imt_37 = null;
    private EditText txt_imt_38 = null;
    private ImageView shareButton = null;
    private CharSequence[] legalLiability = {"Yes", "No"};
    private CharSequence[] paToOwnerDriver = {"Yes", "No"};
    private CharSequence[] sumInsuredRange = {"0", "100000", "200000"};
    private String exShowRoomPrice, exShowRoomPriceAfterDep, exShowRoom_bodyPriceAfterDep, exShowRoom_chassisPriceAfterDep;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.filter, menu);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {

            case R.id.legalLiabilitytopaidDriver: {

                showPopUpDialog(legalLiability, txtLigalLibilityToPaidDriver);
                txtPopupBuilder.show();
                // Changing an input that affects the premium clears the calculated value, so a
                // stale figure cannot remain on screen.
                clearPremiumCalculationValue();

            }


            break;
            case R.id.existingPolicyExpiryDate: {

                // Both date pickers open on the current day.
                calender = Calendar.getInstance();
                mYear = calender.get(Calendar.YEAR);
                mMonth = calender.get(Calendar.MONTH);
                mDay = calender.get(Calendar.DATE);

                // Launch Date Picker Dialog

                if (Build.VERSION.SDK_INT == 24) {
                    // Only API level 24 uses FixedDatePickerDialog, built on themedContext. Every
                    // other level uses the platform dialog with the Holo light style on context.
                    datePickerDialog = new FixedDatePickerDialog(themedContext, new ExpiryDateListener(), mYear, mMonth, mDay);
                } else {
                    datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new ExpiryDateListener(), mYear, mMonth, mDay);
                }


                // The earliest selectable moment is set one hour before now. The latest is 60 days
                // ahead, so the expiry date must fall between today and that limit.
                Calendar mincal = Calendar.getInstance();
                mincal.add(Calendar.HOUR, -1);


                Calendar newCalendar = Calendar.getInstance();
                newCalendar.add(Calendar.DATE, 60);


                datePickerDialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
                datePickerDialog.getDatePicker().setMaxDate(newCalendar.getTimeInMillis());


                datePickerDialog.show();
            }

            break;
            case R.id.showRegDate: {
                calender = Calendar.getInstance();
                mYear = calender.get(Calendar.YEAR);
                mMonth = calender.get(Calendar.MONTH);
                mDay = calender.get(Calendar.DATE);

                // Launch Date Picker Dialog

                if (Build.VERSION.SDK_INT == 24) {
                    datePickerDialog = new FixedDatePickerDialog(themedContext, new RegDateSetListener(), mYear, mMonth, mDay);
                } else {
                    datePickerDialog = new DatePickerDialog(context, android.R.style.Theme_Holo_Light_Dialog_MinWidth, new RegDateSetListener(), mYear, mMonth, mDay);
                }


                // For a new policy, the minimum and maximum are set to the same instant, so only
                // the current day can be picked. Otherwise there is no minimum, and the latest
                // allowed date is six months ago.
                if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {

                    Calendar mincal = Calendar.getInstance();
                    mincal.add(Calendar.HOUR, -1);

                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.getDatePicker().setMinDate(mincal.getTimeInMillis());
                    datePickerDialog.getDatePicker().setMaxDate(mincal.getTimeInMillis());
                } else {
                    Calendar mincal = Calendar.getInstance();
                    mincal.add(Calendar.MONTH, -6);
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.getDatePicker().setMaxDate(mincal.getTimeInMillis());
                }

                datePickerDialog.show();

                // show() does not block. These resets therefore happen as soon as the picker
                // opens, before any date is chosen.
                resetCheckBoxes();
                clearPremiumCalculationValue();
            }

            break;
            case R.id.additionalDetailsTitle: {

                // Collapsing leaves the computed premium as it is. Only expanding clears it.
                if (additionalDetailsLayout.isShown()) {
                    slide_up(additionalDetailsLayout);
                    additionalDetailsLayout.setVisibility(View.GONE);
                    txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.ic_arrow_drop_down_black_24dp), null);
                } else {
                    additionalDetailsLayout.setVisibility(View.VISIBLE);
                    // The scroll is posted so that it runs after the now-visible section has been
                    // laid out. Scrolling straight away would stop short of its new bottom.
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                    slide_down(additionalDetailsLayout);
                    txt_additionalDetailsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.ic_arrow_drop_up_black_24dp), null);
                    clearPremiumCalculationValue();
                }

            }

            break;
            case R.id.txtSelectOwnerDriver: {

                // Unlike the other popups, the PA to Owner Driver choice does not clear the
                // calculated premium.
                showPopUpDialog(paToOwnerDriver, txtSelectOwnerDriver);
                txtPopupBuilder.show();
            }

            break;
            case R.id.txtSelectPaidDriver: {

                showPopUpDialog(sumInsuredRange, txtSelectPaidDriver);
                txtPopupBuilder.show();
                clearPremiumCalculationValue();
            }

            break;
            case R.id.regCitySpinner: {
                // Registration cities are read for the chosen vehicle class, so nothing opens
                // until a class is set. Picking a city clears the vehicle and every value derived
                // from it.
                if (!(txt_vehicle_class_Spinner.getText().toString().isEmpty())) {

                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.readCityMaster(txt_vehicle_class_Spinner.getText().toString()),
                            "Choose Registration City", "TXT_RTO_LOCATION_CODE");

                    //Set Empty
                    txt_vehicle_list_Spinner.setText("");
                    txt_sc.setText("");
                    txt_cc.setText("");
                    txt_idvPercentage.setText("");
                    txt_body_idvPercentage.setText("");
                    total_idvPercentage.setText("");
                    expandCollapseAddOnCoverView();

                }

            }

            break;
            case R.id.vehicle_class_Spinner: {
                // The class is the root of the chain. Choosing it clears city, variant, vehicle
                // and the capacity and IDV fields, hides the license capacity and bus type
                // sections, and re-enables variant selection.
                showSearchDialog(PassengerCarryingFragment.this.getActivity(), mDbHelper.getCommercialVehicleClass("PUBLIC CARRYING"), "Choose Vehicle Class", "VEHICLECLASSDESC");
                //Set Empty
                txt_regCitySpinner.setText("");
                txt_vehicle_segment_Spinner.setText("");
                txt_vehicle_list_Spinner.setText("");

                txt_sc.setText("");
                txt_cc.setText("");
                txt_idvPercentage.setText("");
                txt_body_idvPercentage.setText("");
                total_idvPercentage.setText("");
                expandCollapseAddOnCoverView();

                layout_license_capacity.setVisibility(View.GONE);
                layout_bus_type.setVisibility(View.GONE);
                txt_vehicle_segment_Spinner.setEnabled(true);
            }
            break;


            case R.id.vehicle_segment_Spinner: {
                if (spinner_bus_type.isShown()) {

                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.getCommercialPCVehiclevarient(txt_vehicle_class_Spinner.getText().toString(), spinner_bus_type.getSelectedItem().toString()), "Choose Vehicle Variant", "TXT_SEGMENTTYPE");
                } else {
                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.getCommercialPCVehiclevarient(txt_vehicle_class_Spinner.getText().toString(), ""), "Choose Vehicle Variant", "TXT_SEGMENTTYPE");
                }

                // The bus type is stored even when its spinner is hidden. In that case the variant
                // list above was filtered with an empty bus type instead.
                motorPremiumRates.setBusType(spinner_bus_type.getSelectedItem().toString());

                //Set Empty
                txt_vehicle_list_Spinner.setText("");

                txt_sc.setText("");
                txt_cc.setText("");
                txt_idvPercentage.setText("");
                txt_body_idvPercentage.setText("");
                total_idvPercentage.setText("");
                expandCollapseAddOnCoverView();
                txt_vehicle_list_Spinner.setEnabled(true);

            }

            break;


            case R.id.vehicle_list_Spinner: {

                // A null priceGroup is treated as no city chosen, and the vehicle search is
                // refused with an error.
                if (priceGroup != null) {

                    showSearchDialog(PassengerCarryingFragment.this.getActivity(),
                            mDbHelper.getCommercialPCVehicleListSearch(txt_vehicle_class_Spinner.getText().toString(), "", txt_vehicle_segment_Spinner.getText().toString(), priceGroup), "SEARCH VEHICLE", "search_vehicle_list");

                    //Set Empty
                    txt_cc.setText("");
                    txt_cc.setText("");
                    txt_idvPercentage.setText("");
                    txt_body_idvPercentage.setText("");
                    total_idvPercentage.setText("");
                    expandCollapseAddOnCoverView();
                } else {
                    AppHelper
                            .showCustomDialog(
                                    context,
                                    "Error",
                                    "Please Select the City");
                }
            }

            break;
            case R.id.ncbSpinner: {

                showPopUpDialog(ncbList, txt_ncbSpinner);
                txtPopupBuilder.show();
                clearPremiumCalculationValue();
                // The add-on cover view is also refreshed after an NCB choice, alongside clearing
                // the premium.
                expandCollapseAddOnCoverView();

            }

            break;
            case R.id.addOnCoverTitleCollapisble: {

                // StrictMode is relaxed to permitAll on the calling thread, which for a click
                // handler is the main thread. From here on, disk and network access on that thread
                // is no longer flagged.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
                // Both checks short-circuit, so validateIDV runs only when validateFields passes.
                // The computed premium is cleared whether or not validation succeeds.
                if (validateFields() && validateIDV()) {
                    resetCheckBoxes();
                    if (AppHelper.isNetworkAvailable(context)) {
                        new AddOnCoverTask().execute();
                    } else {
                        AppHelper.showCustomDialog(
                                context,
                                "Error",
                                "Please check your network connection.");
                    }
                }
                clearPremiumCalculationValue();


            }

            break;
            case R.id.txtCalculatePremium: {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);


                // If PA to Owner Driver is "no", at least one of the two check boxes must be
                // ticked, or the calculation stops here. Any other answer stores both flags as
                // false, so ticks left over from an earlier "no" are ignored.
                if (txtSelectOwnerDriver.getText().toString().equalsIgnoreCase("no")) {
                    if (checkAlreadyInsured.isChecked() || checkNotValidLicense.isChecked()) {
                        motorPremiumRates.setCheckAlreadyInsured(checkAlreadyInsured.isChecked());
                        motorPremiumRates.setCheckNotValidLicense(checkNotValidLicense.isChecked());
                    } else {
                        AppHelper
                                .showCustomDialog(
                                        context,
                                        "",
                                        "Select at least 1 check box in case you have selected PA to Owner Driver to NO");
                        return;
                    }
                } else {
                    motorPremiumRates.setCheckAlreadyInsured(false);
                    motorPremiumRates.setCheckNotValidLicense(false);
                }

                if (validateFields() && validateSumInsured() && validateIDV()) {
                    // This rule applies only to the C2 PCV 4 Wheeler class. The limit is read from
                    // premiumCalculation, while the message shows the value held in
                    // motorPremiumRates.
                    if (txt_vehicle_class_Spinner.getText().toString().contains("C2 PCV 4 Wheeler") && Integer.parseInt(txt_lcc.getText().toString()) > premiumCalculation.getPassengerCarryingCapacity()) {
                        AppHelper.showAlertDialog(context, "License Carrying Capacity should be lesser or equal to " +
                                "Passenger Carrying Capacity(" + motorPremiumRates.getPassengerCarryingCapacity() + ")");
                        return;
                    }
                    if (AppHelper.isNetworkAvailable(context)) {
                        // An empty IMT 37 or IMT 38 field counts as zero passengers.
                        int no_of_fare_passenger = 0, no_non_fare_passenger;
                        if (!(txt_imt_37.getText().toString().isEmpty())) {
                            no_of_fare_passenger = Integer.parseInt(txt_imt_37.getText().toString());
                        }
                        if (!(txt_imt_38.getText().toString().isEmpty())) {
                            no_non_fare_passenger = Integer.parseInt(txt_imt_38.getText().toString());
                        } else {
                            no_non_fare_passenger = 0;
                        }
                        // Each count may equal the carrying capacity. For example, with a capacity
                        // of 6, counts of 6 and 6 pass, and 7 for either is rejected.
                        if (no_of_fare_passenger <= motorPremiumRates.getPassengerCarryingCapacity() && no_non_fare_passenger <= motorPremiumRates.getPassengerCarryingCapacity()) {
                            double vehicleAge = 0;
                            // If the registration date cannot be parsed, the age already stored in
                            // motorPremiumRates is used.
                            try {
                                vehicleAge = getVehicleAge();
                            } catch (ParseException e) {
                                vehicleAge = motorPremiumRates.getVehicleAge();
                                e.printStackTrace();
                            }
                            // Any age above 14.99 is rejected. An age of 14.99 still passes, and
                            // 15.0 is refused.
                            if (vehicleAge > 14.99) {
                                AppHelper.showAlertDialog(context, "Vehicle Age should not be greater than 15 years");
                                return;
                            }
                            new PremiumCalculationTask().execute();
                        } else {
                            AppHelper.showAlertDialog(context, "No. Of Fare and Non-Fare Passenger should be lesser than " +
                                    "Passenger Carrying Capacity(" + motorPremiumRates.getPassengerCarryingCapacity() + ")");
                            return;
                        }


                    } else {
                        AppHelper
                                .showCustomDialog(
                                        context,
                                        "Error",
                                        "Please check your network connection.");

                    }
                }
            }


            break;

            case R.id.info: {
                if (premium_table_layout.isShown()) {
                    slide_up(premium_table_layout);
                    premium_table_layout.setVisibility(View.GONE);
                } else {
                    premium_table_layout.setVisibility(View.VISIBLE);
                    scrollview.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollview.fullScroll(View.FOCUS_DOWN);
                        }
                    });

                    slide_down(premium_table_layout);

                }
            }

            break;
            case R.id.shareButton: {
                sendQuoteDialog();

            }

            break;
            case R.id.view_pdf:
                // Constructing the generator is the whole action. The instance is not kept.
                new ValtaDorGenerator(context, motorPremiumRates, premiumCalculation,
                        premiumCalculationResponse, true, txt_referenceCode.getText().toString());
                break;


        }
    }

    // Returns the ex-showroom, chassis and body prices reduced by the given depreciation percentage.
    String[] getDepricationValueBasedOnAge(double age, double depricationvalueofvehicle) {

        // The result always has three entries: ex-showroom, chassis and body, in that order. Each
        // price is cut by the same percentage and also stored in its matching field.
        // exShowRoomPrice and the chassis and body IDV strings must hold numbers, or parsing
        // throws.
        String depreciationValues[] = new String[]{"", "", ""};

        // Example: a price of 500000 with 20 percent depreciation gives 500000 - 100000 = 400000
        // before math() is applied.
        double exshowroom = Double.parseDouble(exShowRoomPrice) - ((Double.parseDouble(exShowRoomPrice)) * (depricationvalueofvehicle / 100));

        exShowRoomPriceAfterDep = String.valueOf(math(exshowroom));
        Log.e("exShowRoomPriceAfterDep", exShowRoomPriceAfterDep);
        depreciationValues[0] = exShowRoomPriceAfterDep;

        double chassisPriceAfterDep = Double.parseDouble(motorPremiumRates.get_chassis_idv()) - ((Double.parseDouble(motorPremiumRates.get_chassis_idv())) * (depricationvalueofvehicle / 100));
        exShowRoom_chassisPriceAfterDep = String.valueOf(math(chassisPriceAfterDep));
        Log.e("chassisPriceAfterDep", exShowRoom_chassisPriceAfterDep);
        depreciationValues[1] = exShowRoom_chassisPriceAfterDep;
        double bodyPriceAfterDep = Double.parseDouble(motorPremiumRates.get_body_idv()) - ((Double.parseDouble(motorPremiumRates.get_body_idv())) * (depricationvalueofvehicle / 100));
        exShowRoom_bodyPriceAfterDep = String.valueOf(math(bodyPriceAfterDep));
        Log.e("bodyPriceAfterDep", exShowRoom_bodyPriceAfterDep);
        depreciationValues[2] = exShowRoom_bodyPriceAfterDep;

        return depreciationValues;

    }


    class RegDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {

            // DatePicker months start at zero, hence the +1. The text is day/month/year without
            // zero padding, so day 5 with monthOfYear 2 shows as "5/3/" followed by the year.
            txt_showRegDate.setText(String.valueOf(dayOfMonth) + "/"
                    + (monthOfYear + 1) + "/" + year);

            show_ncb_spinner();

        }

    }
}
