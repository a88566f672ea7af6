package mobile.quick.quote.slidingmenu.fragments;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import mobile.quick.quote.adapter.FixedDatePickerDialog;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.model.paymentDetails;

public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener {
    private Dialog customerDialog;
    String GENERATE_QUOTE = "generateQuickQuote";
    String REQUEST = "";
    String POSTAL_CODE = "pincode";
    String strname, straddress1, straddress2, straddress3, strpc, strsalutation;

    private paymentDetails mPaymentDetails = null;

    private DatePickerDialog datePickerDialog;
    private Context context;
    Context themedContext;
    private LinearLayout layoutPAOwnerDriver;
    private TextView txtSelectOwnerDriver, tenureToOwnerDriver;
    TextView txtDateofBirth, txtCityName, txtState;

    private Spinner custTypeSpinner, businesTypeSpinner;
    private ArrayList<HashMap<String, String>> name_val;


    class HintSpinnerAdapter extends ArrayAdapter<String> {

        HintSpinnerAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
        }

        @Override
        public int getCount() {
            return super.getCount() - 1; // the last item is not displayed, it is used as hint
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);
            if (position == getCount()) {
                ((TextView) v.findViewById(R.id.standard_spinner_format)).setText("");
                ((TextView) v.findViewById(R.id.standard_spinner_format)).setHint(getItem(getCount()));
            }

            return v;
        }
    }

    class DateOfBirthListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            int month = monthOfYear + 1;

            String formattedMonth = "" + month;
            String formattedDayOfMonth = "" + dayOfMonth;

            if (formattedMonth.length() < 2) {
                formattedMonth = "0" + month;
            }
            if (formattedDayOfMonth.length() < 2) {
                formattedDayOfMonth = "0" + dayOfMonth;
            }

            txtDateofBirth.setText(formattedDayOfMonth + "/" + formattedMonth + "/" + year);
        }
    }

    public void populateDataCommon(Spinner spinner, String[] Type) {
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.addAll(Type);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount()); //display hint
    }

    public void populateDataView(Spinner spinner, String text1, String text2, String text3) {
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.add(text1);
        dataAdapter.add(text2);
        dataAdapter.add(text3);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount()); //display hint
        spinner.setOnItemSelectedListener(this);
    }

    public void populateDataforPreviousPolicyView(Spinner spinner, String text1, String text2, String text3, String text4, String text5) {
        HintSpinnerAdapter dataAdapter = new HintSpinnerAdapter(getActivity(), R.layout.custom_txtview);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        dataAdapter.add(text1);
        dataAdapter.add(text2);
        dataAdapter.add(text3);
        dataAdapter.add(text4);
        dataAdapter.add(text5);
        spinner.setAdapter(dataAdapter);
        spinner.setSelection(dataAdapter.getCount()); //display hint
        spinner.setOnItemSelectedListener(this);
    }

    public int return_pos(String STRING) {
        for (int k = 0; k < name_val.size(); k++) {
            HashMap<String, String> hm = name_val.get(k);
            if (hm.containsKey(STRING)) {
                return k;
            }
        }
        return -1;
    }


    public void showPAtoOwnerDriverLayout() {
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
            txtSelectOwnerDriver.setText("Yes");
            layoutPAOwnerDriver.setVisibility(View.VISIBLE);
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                tenureToOwnerDriver.setText("5");
                tenureToOwnerDriver.setEnabled(true);
            } else {
                tenureToOwnerDriver.setText("1");
                tenureToOwnerDriver.setEnabled(false);

            }

        } else {
            layoutPAOwnerDriver.setVisibility(View.GONE);
        }

    }




    public void showPaymentPage() {
        if (customerDialog == null) {
            customerDialog = new Dialog(context, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);

            customerDialog.setContentView(R.layout.paymentdetails_layout);
            customerDialog.setTitle("Payment");
            customerDialog.show();
            Button payNow = (Button) customerDialog.findViewById(R.id.btnPay);
            ImageView img_customer_back = (ImageView) customerDialog.findViewById(R.id.img_customer_back);
            TextView header_text = (TextView) customerDialog.findViewById(R.id.header_text);
            final TextView initialsValue = (TextView) customerDialog.findViewById(R.id.txtCustomerInitials);
            final EditText firstName = (EditText) customerDialog.findViewById(R.id.txtCustomerFirstName);
            final EditText lastName = (EditText) customerDialog.findViewById(R.id.txtCustomerLastName);
            final EditText email = (EditText) customerDialog.findViewById(R.id.txtCustomerEmail);
            final EditText mobile = (EditText) customerDialog.findViewById(R.id.txtCustomerMobile);
            final RadioButton btnMale = (RadioButton) customerDialog.findViewById(R.id.btnMale);
            final RadioButton btnFemale = (RadioButton) customerDialog.findViewById(R.id.btnFemale);
            txtDateofBirth = (TextView) customerDialog.findViewById(R.id.txtDateofBirth);

            final EditText address1 = (EditText) customerDialog.findViewById(R.id.txtAddress1);
            final EditText address2 = (EditText) customerDialog.findViewById(R.id.txtAddress2);
            final EditText address3 = (EditText) customerDialog.findViewById(R.id.txtAddress3);
            final EditText pinCode = (EditText) customerDialog.findViewById(R.id.txtPostalCode);

            txtCityName = (TextView) customerDialog.findViewById(R.id.txtCityName);
            txtState = (TextView) customerDialog.findViewById(R.id.txtState);
            final LinearLayout PanNoLayout = (LinearLayout) customerDialog.findViewById(R.id.layoutPanNumber);
            final LinearLayout GstNoLayout = (LinearLayout) customerDialog.findViewById(R.id.layoutGstnNumber);
            final LinearLayout NomineeLayout = (LinearLayout) customerDialog.findViewById(R.id.ll_nominee);

            final EditText txtPanNo = (EditText) customerDialog.findViewById(R.id.txtCustomerPan);
            final EditText txtGstNo = (EditText) customerDialog.findViewById(R.id.txtCustomerGst);

            final EditText txtNomineeFirstName = (EditText) customerDialog.findViewById(R.id.txtNomineeFName);
            final EditText txtNomineeLastName = (EditText) customerDialog.findViewById(R.id.txtNomineeLName);
            final TextView txtNomineeRelation = (TextView) customerDialog.findViewById(R.id.txtNomineeRelation);
            final EditText txtAppointeeFirstName = (EditText) customerDialog.findViewById(R.id.txtAppointeeFName);
            final EditText txtAppointeeLastName = (EditText) customerDialog.findViewById(R.id.txtAppointeeLName);
            final TextView txtAppointeeRelation = (TextView) customerDialog.findViewById(R.id.txtAppointeeRelation);
            address1.setText(straddress1);
            address2.setText(straddress2);
            address3.setText(straddress3);
            pinCode.setText(strpc);
            initialsValue.setText(strsalutation);
            if (strname.length() > 0) {
                int lastSpaceIndex = strname.lastIndexOf(" ");
                String firstNameValue = strname.substring(0, lastSpaceIndex);
                String lastNameValue = strname.substring(lastSpaceIndex + 1, strname.length());
                firstName.setText(firstNameValue);
                lastName.setText(lastNameValue);
                Log.e("FirstName", firstNameValue);
                Log.e("LastName", lastNameValue);
            }

            if (pinCode.getText().toString().length() == 6) {
                REQUEST = POSTAL_CODE;
                new GetLatestVersion(context, POSTAL_CODE, this)
                        .execute("http://203.0.113.10/HBWs_IMDPortal/Service.svc/ws_GetPinCode/" + pinCode.getText().toString());
                hideKeyboardFrom(customerDialog);
            }

            final String[] relations = {"Mother", "Father", "Daughter", "Son", "Sister", "Spouse",
                    "Brother", "Aunt", "Uncle", "Niece", "Nephew"};
            txtAppointeeRelation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    showPopUpDialog(relations, txtAppointeeRelation);
                }
            });
            txtNomineeRelation.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    showPopUpDialog(relations, txtNomineeRelation);
                }
            });

            pinCode.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (pinCode.getText().toString().length() == 6) {
                        REQUEST = POSTAL_CODE;
                        new GetLatestVersion(context, POSTAL_CODE, TwoWheelerFragment.this)
                                .execute("http://203.0.113.10/HBWs_IMDPortal/Service.svc/ws_GetPinCode/" + pinCode.getText().toString());
                        hideKeyboardFrom(customerDialog);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            txtPanNo.setError(null);
            txtGstNo.setError(null);
            final String[] salutation = {"MR", "MRS", "MISS", "DR"};
            final DataBaseAdapterMotorPI dbAdapter = new DataBaseAdapterMotorPI(context);
            dbAdapter.createDatabase();
            dbAdapter.open();
            img_customer_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customerDialog.hide();
                }
            });
            if (custTypeSpinner.getSelectedItem().toString().contains("C")) {
                PanNoLayout.setVisibility(View.VISIBLE);
                GstNoLayout.setVisibility(View.VISIBLE);
                lastName.setVisibility(View.GONE);
                initialsValue.setVisibility(View.GONE);
                NomineeLayout.setVisibility(View.GONE);
                firstName.setHint(R.string.CompanyName);
                header_text.setText(getString(R.string.company_details));
            } else {
                PanNoLayout.setVisibility(View.GONE);
                GstNoLayout.setVisibility(View.GONE);
                lastName.setVisibility(View.VISIBLE);
                initialsValue.setVisibility(View.VISIBLE);
                NomineeLayout.setVisibility(View.VISIBLE);
                firstName.setHint(R.string.CustomerFirstName);
                header_text.setText(getString(R.string.customer_details));
            }
            final RadioButton YesRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnNomineYes);
            final RadioButton NoRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnNomineeNo);
            final LinearLayout nomineeLayout = (LinearLayout) customerDialog.findViewById(R.id.layoutNomineeDetails);
            YesRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {


                    if (!nomineeLayout.isShown()) {
                        nomineeLayout.setVisibility(View.VISIBLE);
                    }

                    NoRadioButton.setChecked(false);
                }
            });
            NoRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (nomineeLayout.isShown()) {
                        nomineeLayout.setVisibility(View.GONE);
                    }
                    YesRadioButton.setChecked(false);
                }
            });


            final RadioButton MinorYesRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnMinorYes);
            final RadioButton MinorNoRadioButton = (RadioButton) customerDialog.findViewById(R.id.btnMinorNo);
            final LinearLayout minorLayout = (LinearLayout) customerDialog.findViewById(R.id.ll_isMinor);
            MinorYesRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (!minorLayout.isShown()) {
                        minorLayout.setVisibility(View.VISIBLE);
                    }

                    MinorNoRadioButton.setChecked(false);
                }

            });
            MinorNoRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (minorLayout.isShown()) {
                        minorLayout.setVisibility(View.GONE);
                    }
                    MinorYesRadioButton.setChecked(false);
                }

            });

            initialsValue.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {

                    showPopUpDialog(salutation, initialsValue);
                }
            });
            btnMale.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnFemale.setChecked(false);
                }
            });
            btnFemale.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    btnMale.setChecked(false);
                }
            });

            txtCityName.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    String strState = txtState.getText().toString();

                    if (!txtState.getText().toString().isEmpty()) {

                        showSearchDialog(context, dbAdapter.getCity(txtState.getText().toString()),
                                "City", "cityName");
                    } else {
                        Toast.makeText(context, "Please Select the State First", Toast.LENGTH_LONG)
                                .show();
                    }

                }
            });

            txtState.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    showSearchDialog(context, dbAdapter.getState(), "State", "stateName");
                }
            });

            txtDateofBirth.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    final Calendar c = Calendar.getInstance();
                    int yearS = c.get(Calendar.YEAR);
                    int monthS = c.get(Calendar.MONTH);
                    int dayS = c.get(Calendar.DAY_OF_MONTH);
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {


                        datePickerDialog = new FixedDatePickerDialog(themedContext, new DateOfBirthListener(), yearS, monthS,
                                dayS);


                    } else {
                        datePickerDialog = new DatePickerDialog(context, R.style.dob_DatePicker, new DateOfBirthListener(), yearS, monthS,
                                dayS);

                    }


                    Calendar calenderInstanceMax = Calendar.getInstance();
                    //Removed 18 years for minimum age requirement
                    calenderInstanceMax.add(Calendar.YEAR, -18);

                    Calendar calenderInstanceMin = Calendar.getInstance();
                    calenderInstanceMin.add(Calendar.YEAR, -70);
                    // limit selectable birth dates to ages 18 to 70
                    datePickerDialog.getDatePicker().setMinDate(calenderInstanceMin.getTimeInMillis());
                    datePickerDialog.getDatePicker().setCalendarViewShown(false);
                    datePickerDialog.getDatePicker().setMaxDate(calenderInstanceMax.getTimeInMillis());
                    datePickerDialog.show();

                }
            });

            payNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if (validateCustomerInfo(initialsValue, firstName, lastName, email, mobile, pinCode, txtDateofBirth, address1, address2, address3)) {

                        if (custTypeSpinner.getSelectedItem().toString().contains("C")) {
                            if (txtPanNo.getText().toString().isEmpty()) {
                                txtPanNo.setError("Please enter valid Pan No.");
                                return;
                            }
                            if (txtGstNo.getText().toString().isEmpty()) {
                                txtGstNo.setError("Please enter valid GST No");
                                return;
                            } else if (txtGstNo.length() < 15) {
                                txtGstNo.setError("Please enter valid GST No");
                                return;
                            }
                        }

                        if (YesRadioButton.isChecked()) {
                            mPaymentDetails.setIsNominee("yes");
                            if (txtNomineeFirstName.getText().toString().length() == 0) {
                                txtNomineeFirstName.setError("Please enter First name");
                                return;
                            } else {
                                mPaymentDetails.setNomineeFname(txtNomineeFirstName.getText().toString());
                            }

                            if (txtNomineeLastName.getText().toString().length() == 0) {
                                txtNomineeLastName.setError("Please enter Last name");
                                return;
                            } else {
                                mPaymentDetails.setNomineeLname(txtNomineeLastName.getText().toString());
                            }

                            if (txtNomineeRelation.getText().toString().length() == 0) {
                                txtNomineeRelation.setError("Please enter Relationship");
                                return;
                            } else {
                                mPaymentDetails.setNomineeRelation(txtNomineeRelation.getText().toString());
                            }
                        } else {
                            mPaymentDetails.setIsNominee("no");
                        }
                        if (MinorYesRadioButton.isChecked()) {
                            mPaymentDetails.setIsMinor("yes");

                            if (txtAppointeeFirstName.getText().toString().length() == 0) {
                                txtAppointeeFirstName.setError("Please enter Appointee First name");
                                return;
                            } else {
                                mPaymentDetails.setAppointeeFname(txtAppointeeFirstName.getText().toString());
                            }

                            if (txtAppointeeLastName.getText().toString().length() == 0) {
                                txtAppointeeLastName.setError("Please enter Appointee Last name");
                                return;
                            } else {
                                mPaymentDetails.setAppointeeLname(txtAppointeeLastName.getText().toString());
                            }
                            if (txtAppointeeRelation.getText().toString().length() == 0) {
                                txtAppointeeRelation.setError("Please enter Appointee Relation");
                                return;
                            } else {
                                mPaymentDetails.setAppointeeRelation(txtAppointeeRelation.getText().toString());
                            }
                        } else {
                            mPaymentDetails.setIsMinor("no");
                        }
                        mPaymentDetails.setCustomerInitials(initialsValue.getText().toString());
                        mPaymentDetails.setCustomerFirstName(firstName.getText().toString());
                        mPaymentDetails.setCustomerLastName(lastName.getText().toString());
                        mPaymentDetails.setDateofBirth(txtDateofBirth.getText().toString());
                        mPaymentDetails.setCustomerEmail(email.getText().toString());
                        mPaymentDetails.setCustomerMobile(mobile.getText().toString());
                        mPaymentDetails.setAddress(address1.getText().toString() + " " + address2.getText().toString() + " " + address3.getText().toString());
                        mPaymentDetails.setCityName(txtCityName.getText().toString());
                        mPaymentDetails.setState(txtState.getText().toString());
                        mPaymentDetails.setPostalCode(pinCode.getText().toString());


                        mPaymentDetails.setPanNo(txtPanNo.getText().toString());
                        mPaymentDetails.setGstNo(txtGstNo.getText().toString());
                        if (btnMale.isChecked()) {
                            mPaymentDetails.setGender("Male");
                        } else {
                            mPaymentDetails.setGender("Female");
                        }

                        if (!jsonQuoteRequest().isEmpty()) {
                            REQUEST = GENERATE_QUOTE;
                            new GetLatestVersion(context, GENERATE_QUOTE, TwoWheelerFragment.this)
                                    .execute("https://quote-service.example/PRD/calculatePremium/calculatePremium.php");
                        }
                    }

                }
            });
        } else {
            customerDialog.show();
        }

    }

}
