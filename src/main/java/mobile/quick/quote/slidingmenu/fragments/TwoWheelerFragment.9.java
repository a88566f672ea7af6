package mobile.quick.quote.slidingmenu.fragments;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.libertymotorapp.R;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.util.AppHelper;
import app.util.DateUtils;
import mobile.quick.quote.MainActivity;
import mobile.quick.quote.PaymentStatusActivity;
import mobile.quick.quote.adapter.DataBaseAdapter;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.CreatePolicyInfo;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.paymentDetails;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quote screen for two-wheelers. Every network call goes through GetLatestVersion and reports back
 * to the one onPostExecute below, which tells the responses apart only by the REQUEST field.
 */
public class TwoWheelerFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, View.OnTouchListener, GetLatestVersion.PostExecuteListener {

    /**
     * Static, so the version fetched by the update check outlives the fragment instance that is
     * recreated on the first back press.
     */
    static String latestVersion = "";

    String VEHICLE_DETAILS = "vehicleDetails";
    String GENERATE_QUOTE = "generateQuickQuote";
    String CHECK_UPDATE = "checkForUpdate";
    String CREATE_POLICY = "createPolicy";
    String POLICY_SCHEDULE = "getPolicySchedule";
    String REQUEST = "";
    /**
     * Must be set to the matching constant before each GetLatestVersion task starts. onPostExecute
     * routes the reply by this value and not by the task, so a stale value sends a response to the
     * wrong parser.
     */
    String PAYMENT_STATUS = "paymentStatus";
    String POSTAL_CODE="pincode";
    private PremiumCalculation premiumCalculation;
    TextView txtState, txtCityName;

    private Dialog customerDialog;
    private Dialog vehicleDialog;
    private Context context;

    private Spinner businesTypeSpinner;

    private ProgressDialog dialog;

    //EditText Controls
    private EditText currentRenewalDate, existingPolicyExpiryDate;
    private EditText txtIdvPercentage, txtGapValueSumInsured;

    private LinearLayout rolloverAdditionalContentLayout, premiumCalculationContentLayout;
    private TextView labelExistingPolicyDate, labelCurrentRenewalDate;
    private TextView labelClaimOnLastYearPolicy, labelNCBPercentage;
    private TextView txtNCB, txtRegistrationDate, txtSelectPaidDriver, viewPDF;
    private TextView txtIDV, txtOdPremium, txtAddOnCoverPremium, txtTotalLiabilityPremium, txtTotalPremium;

    private CheckBox check1, check2, check3, check4, check7, check8, check10;

    private Spinner claimOnLastYearPolicySpinner;

    private DataBaseAdapter mDbHelper;
    LinearLayout ll_lastyearpolicy, ll_pyptype, ll_od, ll_tp, ll_claim_on_last_year_policy, ll_tenure;

    private TextView sp_lcaplan;
    Spinner tenureSpinner;
    private Spinner custTypeSpinner;
    private TableLayout premium_table_layout;
    private LinearLayout gapValueLayout, lca_plan_layout;
    private CreatePolicyInfo mCreatePolicyInfo;
    private paymentDetails mPaymentDetails;

    String vd_status, vd_found_by, vd_description, vd_chasi_no, vd_eng_no, vd_regn_dt, vd_vehicle_cd,vd_fla_model_desc,vd_fla_variant,vd_manu_yr,vd_fla_rto_geo;
    String strreg1, strreg2, strreg3, strreg4, strname, strpc, straddress1, straddress2, straddress3, strsalutation;
    String strPolicyType,sNewPolicyTenure,sPolicyTenure,sPeriod;
    /**
     * Vehicle age in years. When renewing, it decides whether the gap-value sum insured is taken
     * from the IDV percentage field.
     */
    private double years;
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {

        // Runs for every spinner selection, whichever spinner fired.
        expandCollapseAddOnCoverView();

        ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);

        if (parent.equals(businesTypeSpinner)) {

            Log.d("AdapterView", "businessTypeSpinner" + businesTypeSpinner.getSelectedItem().toString());

            showPAtoOwnerDriverLayout();

            // Renewal is fixed to single-year tenure. The tenure row is hidden and tenure and
            // period are forced to "Single Year" and "1".
            if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                rolloverAdditionalContentLayout.setVisibility(LinearLayout.VISIBLE);
                ll_lastyearpolicy.setVisibility(View.VISIBLE);
                ll_tenure.setVisibility(LinearLayout.GONE);
                tenureSpinner.setSelection(0);
                sNewPolicyTenure = "Single Year";
                sPolicyTenure = "Single Year";
                sPeriod = "1";

                // strPolicyType must be set before a renewal is picked, because it is read here
                // without a null check. "SOD" hides the claim question and the date fields.
                if(strPolicyType.equalsIgnoreCase("SOD")) {
                    claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                    labelCurrentRenewalDate.setVisibility(LinearLayout.GONE);
                    labelExistingPolicyDate.setVisibility(LinearLayout.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                    existingPolicyExpiryDate.setVisibility(View.GONE);
                    currentRenewalDate.setVisibility(View.GONE);
                }
                else
                    {
                    claimOnLastYearPolicySpinner.setVisibility(View.VISIBLE);
                    labelCurrentRenewalDate.setVisibility(LinearLayout.GONE);
                    labelExistingPolicyDate.setVisibility(LinearLayout.GONE);
                    labelClaimOnLastYearPolicy.setVisibility(View.VISIBLE);
                    existingPolicyExpiryDate.setVisibility(View.GONE);
                    currentRenewalDate.setVisibility(View.GONE);
                }
                // Renewal clears the registration date. A new policy pre-fills it with today as
                // dd/MM/yyyy.
                txtRegistrationDate.setText("");
            } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                ll_lastyearpolicy.setVisibility(View.GONE);
                ll_pyptype.setVisibility(View.GONE);
                rolloverAdditionalContentLayout.setVisibility(LinearLayout.GONE);
                ll_claim_on_last_year_policy.setVisibility(View.GONE);
                claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                txtNCB.setVisibility(View.GONE);
                ll_od.setVisibility(View.GONE);
                ll_tp.setVisibility(View.GONE);
                existingPolicyExpiryDate.setVisibility(View.GONE);
                currentRenewalDate.setVisibility(View.GONE);
                labelCurrentRenewalDate.setVisibility(LinearLayout.GONE);
                labelExistingPolicyDate.setVisibility(LinearLayout.GONE);
                labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
                txtRegistrationDate.setText(new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime()));
                ll_tenure.setVisibility(LinearLayout.GONE);
                tenureSpinner.setSelection(0);
            } else {
                rolloverAdditionalContentLayout.setVisibility(LinearLayout.GONE);
                claimOnLastYearPolicySpinner.setVisibility(View.GONE);
                ll_claim_on_last_year_policy.setVisibility(View.GONE);
                txtNCB.setVisibility(View.GONE);
                existingPolicyExpiryDate.setVisibility(View.GONE);
                currentRenewalDate.setVisibility(View.GONE);
                labelCurrentRenewalDate.setVisibility(View.GONE);
                labelExistingPolicyDate.setVisibility(View.GONE);
                labelClaimOnLastYearPolicy.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
                ll_tenure.setVisibility(LinearLayout.GONE);
                tenureSpinner.setSelection(0);
            }

        }
        if (parent.equals(custTypeSpinner)) {
            showPAtoOwnerDriverLayout();
            // Only "Individual" and "Corporate" change the paid-driver value. Any other customer
            // type keeps what was there.
            if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Individual")) {
                txtSelectPaidDriver.setText("0");
            } else if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {
                txtSelectPaidDriver.setText("100000");
            }
        }

        if (parent.equals(claimOnLastYearPolicySpinner)) {

            // A changed claim answer makes any shown premium out of date, so it is cleared first.
            clearPremiumCalculationValue();

            // NCB is asked for only when there was no claim. Any claim wipes and hides the NCB
            // entry so an old value is not carried over.
            if (claimOnLastYearPolicySpinner.getSelectedItem().toString().equalsIgnoreCase("No")) {
                txtNCB.setVisibility(View.VISIBLE);
                labelNCBPercentage.setVisibility(View.VISIBLE);

            } else {
                txtNCB.setText("");
                txtNCB.setVisibility(View.GONE);
                labelNCBPercentage.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the reset item so the activity does not handle it too.
        if (item.getItemId() == R.id.action_reset){
            onClearOptionSelected();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // The helper is closed on every pause, so later reads such as the city lookup in onTouch
        // depend on it being opened again.
        mDbHelper.close();
        super.onPause();

    }

    @Override
    public void onPostExecute(String result, ProgressDialog dialog) {

        // An empty body is treated as a connection failure whatever REQUEST was. Only this branch
        // dismisses the passed-in dialog before falling back to selectSegment.
        if (result.isEmpty()) {
            Toast.makeText(context, "Poor Internet Connection, Please Try Again !!!", Toast.LENGTH_LONG).show();
            Log.d("HttpResponse", "Response None");
            dialog.dismiss();
            selectSegment();

        } else {
            if (REQUEST.equals(GENERATE_QUOTE)) {
                try {
                    JSONObject json = new JSONObject(result);

                    // org.json returns the text "null" for a JSON null, so "null" means no error.
                    // A missing ErrorText key throws and is swallowed by the catch.
                    if (!json.getString("ErrorText").equals("null")) {
                        AppHelper.showAlertDialog(context, json.getString("ErrorText"));
                        return;
                    }

                    // The policy info built here is what the later CREATE_POLICY and
                    // POLICY_SCHEDULE replies fill in and read.
                    mCreatePolicyInfo = new CreatePolicyInfo();
                    mCreatePolicyInfo.setGCCustomerID(json.getString("CustomerID"));
                    mCreatePolicyInfo.setPremiumAmount(json.getString("TotalPremium"));
                    mCreatePolicyInfo.setQuotationNumber(json.getString("QuotationNumber"));
                    mCreatePolicyInfo.setPolicyID(json.getString("PolicyID"));
                    mCreatePolicyInfo.setPaymentSource("LGI-PAYU");
                    mCreatePolicyInfo.setPaymentDate(DateUtils.todayShortYear());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (REQUEST.equals(CREATE_POLICY)) {
                try {
                    JSONObject json = new JSONObject(result);

                    if (!json.getString("ErrorText").equals("null")) {
                        AppHelper.showAlertDialog(context, json.getString("ErrorText"));
                        Log.d("FQResponse", "Error: " + json.getString("ErrorText"));
                        return;
                    }
                    // After a policy is created, both dialog references are dropped so they are
                    // not reused for the next customer.
                    customerDialog = null;
                    vehicleDialog = null;

                    Log.i("FQResponse", "Success: Clear Customer and Vehicle Dialogs");

                    mCreatePolicyInfo.setPolicyNumber(json.getString("PolicyNumber"));

                    // The schedule is requested only when a schedule body can be built. Otherwise
                    // the chain stops here and no status screen opens.
                    if (!jsonPolicySchdule().isEmpty()) {
                        REQUEST = POLICY_SCHEDULE;
                        String[] jsonUrl = {"https://api.motorinsurer.example/Motor/API/IMDTPService/GETPolicySchedule?strCustomerGcId=" + mCreatePolicyInfo.getGCCustomerID() + "&strPolicyNumber=" + mCreatePolicyInfo.getPolicyNumber() + "&strProductType=3151"};
                        new GetLatestVersion(context, POLICY_SCHEDULE, this).execute(jsonUrl);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (REQUEST.equals(POLICY_SCHEDULE)) {
                try {
                    JSONObject json = new JSONObject(result);

                    if (!json.getString("ErrorText").equals("null")) {
                        AppHelper.showAlertDialog(context, json.getString("ErrorText"));
                        Log.d("PolicyScheduleResponse", json.getString("ErrorText"));
                        return;
                    }

                    // The schedule arrives as base64 PDF bytes in policyBytePDF.
                    byte[] pdf = Base64.decode(json.getString("policyBytePDF"), Base64.DEFAULT);

                    createPDF(pdf, mCreatePolicyInfo.getPolicyNumber());

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached even when decoding or saving the PDF throws, so the success screen still
                // opens. Only a non-null ErrorText returns before it.
                Intent pIntent = new Intent(context, PaymentStatusActivity.class);
                pIntent.putExtra("RESULT", "Success");
                pIntent.putExtra("CUSTOMER_NAME", mPaymentDetails.getCustomerFirstName());
                pIntent.putExtra("PREMIUM", mCreatePolicyInfo.getPremiumAmount());
                pIntent.putExtra("POLICY_NUMBER", mCreatePolicyInfo.getPolicyNumber());
                startActivity(pIntent);
            } else if (REQUEST.equals(CHECK_UPDATE)) {

                String currentVersion = getCurrentVersion();
                TwoWheelerFragment.latestVersion = result;
                Log.e("latestVersion",latestVersion);
                Log.e("currentVersion",currentVersion);
                // Plain string equality, so any difference from the installed version, in either
                // direction, forces the update prompt.
                if(!currentVersion.equals(latestVersion)){

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("A new version of app is available. To Continue using app please update new version.");
                    builder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final String appPackageName = context.getPackageName();
                            // The click can arrive after the fragment is detached. Starting an
                            // activity then would fail, so it bails out.
                            if (getActivity() == null) {
                                return;
                            }

                            try {
                                // Opens the store app first and falls back to the web page when no
                                // activity handles the market scheme.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                            } catch (ActivityNotFoundException anfe) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                            }

                            dialog.dismiss();
                        }
                    });

                    builder.setNegativeButton("Cancel",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    getActivity().finish();
                                    System.exit(0);
                                }
                            });
                    // Not cancelable, so the user must either update or take Cancel, which ends
                    // the process.
                    builder.setCancelable(false);
                    builder.show();

                } else {
                    selectSegment();
                }

            } else if (REQUEST.equals(PAYMENT_STATUS)) {
                // Any body containing the text "true" counts as paid. Only then is the policy
                // created, and that reply leads on to the schedule.
                if (result.contains("true")) {
                    if (!jsonPolicyRequest().isEmpty()) {
                        REQUEST = CREATE_POLICY;
                        String[] jsonUrl = {"https://policy-service.example/PRD/createPolicy/getPolicy.php"};
                        new GetLatestVersion(context, CREATE_POLICY, this).execute(jsonUrl);
                    }
                } else {
                    // Payment failure still opens the status screen, with empty name, premium and
                    // policy number.
                    Intent pIntent = new Intent(context, PaymentStatusActivity.class);
                    pIntent.putExtra("RESULT", "Failure");
                    pIntent.putExtra("CUSTOMER_NAME", "");
                    pIntent.putExtra("PREMIUM", "");
                    pIntent.putExtra("POLICY_NUMBER", "");
                    startActivity(pIntent);
                }
            }else if (REQUEST.equalsIgnoreCase(POSTAL_CODE)){
                // The pincode reply is XML whose "string" element holds a JSON array. Only its
                // first entry is used. An empty array or missing keys throw, and the catch falls
                // back to the City and State hints.
                String JsonData = parseXMLForTag(result,"string");
                try {
                    JSONArray newjArray = new JSONArray(JsonData);
                    JSONObject newjsonObject = newjArray.getJSONObject(0);
                    String StateName = newjsonObject.getString("StateName");
                    String DistrictName = newjsonObject.getString("DistrictName");
                    if(DistrictName!= null){
                        txtCityName.setText(DistrictName);
                    }else
                        txtCityName.setHint(R.string.City);
                    if(StateName!= null){
                        txtState.setText(StateName);
                    }else
                        txtState.setHint(R.string.State);
                } catch (JSONException e) {
                    e.printStackTrace();
                    txtState.setHint(R.string.State);
                    txtCityName.setHint(R.string.City);
                }

                Log.d("Postal Code",result);

            } else if (REQUEST.equalsIgnoreCase(VEHICLE_DETAILS)){
                parseXMLForTag(result,"response");
                vd_status = parseXMLForTag(result, "status");
                vd_found_by = parseXMLForTag(result, "found_by");
                vd_description = parseXMLForTag(result, "description");
                vd_chasi_no = parseXMLForTag(result, "chasi_no");
                vd_eng_no = parseXMLForTag(result, "eng_no");
                vd_regn_dt = parseXMLForTag(result, "regn_dt");
                vd_vehicle_cd = parseXMLForTag(result, "vehicle_cd");
                vd_fla_model_desc = parseXMLForTag(result, "fla_model_desc");
                vd_fla_variant = parseXMLForTag(result, "fla_variant");
                vd_manu_yr = parseXMLForTag(result, "manu_yr");
                vd_fla_rto_geo = parseXMLForTag(result, "fla_rto_geo");
                // Any status other than "100" blanks the registration, chassis, engine and
                // customer fields before the vehicle page is shown. Description, model and the
                // other parsed fields keep their parsed values.
                if (!vd_status.equalsIgnoreCase("100"))
                {
                    strreg1 ="";
                    strreg2="";
                    strreg3 ="";
                    strreg4 ="";
                    vd_chasi_no ="";
                    vd_eng_no="";
                    strname="";
                    strpc="";
                    straddress1="";
                    straddress2="";
                    straddress3="";
                    strsalutation="";
                }

                showVehiclePage();

                Log.e("VEHICLE_DETAILS", vd_chasi_no + "\n" + vd_eng_no);

                // This is the fragment's own progress dialog, not the one passed in, and it may
                // not exist when this reply arrives.
                if (this.dialog != null) {
                    this.dialog.dismiss();
                }
            }

        }
    }

    @Override
    public void onResume() {

        super.onResume();

        if (getView() == null) {
            return;
        }

        // The root view needs focus in touch mode, or the key listener below never receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of back is handled, so a single press is not processed twice.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener

                    if (MainActivity.backPressTwoWheeler < 1) {
                        // The counter lives in MainActivity and is only raised here. The first
                        // back press swaps in a fresh fragment, which clears the form. A later
                        // press exits the process.
                        ++MainActivity.backPressTwoWheeler;
                        TwoWheelerFragment fragment2 = new TwoWheelerFragment();
                        getFragmentManager().beginTransaction()
                                .replace(R.id.content_frame, fragment2).commit();
                    } else {
                        System.exit(0);
                    }
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.regCitySpinner:
                // Returning false below leaves the touch unconsumed, so the spinner still gets the
                // event after the city dialog is shown.
                Cursor cursor = mDbHelper.readCityMaster("PrivateCar");
                showSearchDialog(getActivity(), cursor, "Choose Registration City", "TXT_RTO_LOCATION_CODE");
                ResetFields();
        }
        return false;
    }

    /**
     * Must only be wired to CheckBoxes because of the cast below. Any add-on change hides and
     * blanks the premium results so they never show figures for an older selection.
     */
    public void onViewClicked(View view) {
        premiumCalculationContentLayout.setVisibility(LinearLayout.GONE);
        premium_table_layout.setVisibility(LinearLayout.GONE);

        viewPDF.setVisibility(LinearLayout.GONE);
        txtIDV.setText("");
        txtOdPremium.setText("");
        txtAddOnCoverPremium.setText("");
        txtTotalLiabilityPremium.setText("");
        txtTotalPremium.setText("");


        boolean checked = ((CheckBox) view).isChecked();
        switch (view.getId()) {

            // Unticking check13 also clears the chosen plan text so no plan is sent without the
            // cover.
            case R.id.check13:
                if (checked) {
                    lca_plan_layout.setVisibility(View.VISIBLE);
                } else {
                    lca_plan_layout.setVisibility(View.GONE);
                    sp_lcaplan.setText("");
                }
                break;
            // check11 and check10 are exclusive: ticking check11 unticks and locks check10.
            case R.id.check11:
                if (checked) {
                    check10.setChecked(false);
                    check10.setEnabled(false);
                } else {
                    check10.setEnabled(true);
                }
                break;
            case R.id.check7:
                setkeyLossInsured();
                break;
            case R.id.check4:
                if (checked) {
                    check1.setChecked(false);
                    check1.setEnabled(false);
                }
                check1.setEnabled(true);
                setkeyLossInsured();
                break;

            // check3 excludes check2 the same way.
            case R.id.check3:
                if (checked) {
                    check2.setChecked(false);
                    check2.setEnabled(false);
                } else {
                    check2.setEnabled(true);
                }
                break;
            case R.id.check5:
                if (checked) {
                    check1.setChecked(false);
                    check1.setEnabled(false);

                    check2.setChecked(false);
                    check2.setEnabled(false);

                    check3.setChecked(false);
                    check3.setEnabled(false);

                    check4.setChecked(false);
                    check4.setEnabled(false);

                    check7.setChecked(false);
                    check7.setEnabled(false);

                    check8.setChecked(false);
                    check8.setEnabled(false);
                }
                check1.setEnabled(true);
                check2.setEnabled(true);
                check3.setEnabled(true);
                check4.setEnabled(true);
                check7.setEnabled(true);
                check8.setEnabled(true);

                break;

            case R.id.check6:
                if (checked) {
                    if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                        // txtIdvPercentage must hold a number here, or parsing throws
                        // NumberFormatException.
                        double cur_value = Double.parseDouble(txtIdvPercentage.getText().toString());
                        int gapvalue1 = AppHelper.nextInteger(cur_value);
                        txtGapValueSumInsured.setText(""+gapvalue1);
                        premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
                        return;
                    } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                        // the IDV percentage is only read when the vehicle age falls in a covered range
                        double cur_value = 0.0;

                        if (years >= 6 && years < 1) {
                            cur_value = Double.parseDouble(txtIdvPercentage.getText().toString());
                        } else if (this.years > 1 && this.years < 2) {
                            cur_value = Double.parseDouble(txtIdvPercentage.getText().toString());
                        }
                        // For a renewal, cur_value stays 0.0 unless the field was read. For
                        // example, years = 1.5 reads the field, while years = 1.0 or 2.0 leaves
                        // 0.0 before rounding.
                        int gapvalue = AppHelper.nextInteger(cur_value);
                        txtGapValueSumInsured.setText("" + gapvalue);
                        premiumCalculation.setGapValueSI(txtGapValueSumInsured.getText().toString());
                    } else {
                        // Business types other than new or renewal get no gap cover: the layout is
                        // hidden and "0" is sent, the same as unticking.
                        gapValueLayout.setVisibility(View.GONE);
                        premiumCalculation.setGapValueSI("0");
                        return;
                    }
                } else {
                    gapValueLayout.setVisibility(View.GONE);
                    premiumCalculation.setGapValueSI("0");
                }
                break;
            default:
                break;
        }

    }

}
