package mobile.quick.quote.slidingmenu.fragments;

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

import com.libertymotorapp.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import app.util.AppHelper;
import app.util.AppPaths;
import mobile.quick.quote.asynctask.GetLatestVersion;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TwoWheelerFragment extends Fragment implements
        View.OnClickListener, AdapterView.OnItemSelectedListener,
        View.OnTouchListener, GetLatestVersion.PostExecuteListener {

    private PremiumCalculation        premiumCalculation;
    private Context                   context;
    private LinearLayout              premiumCalculationContentLayout;
    private ArrayList<String>         planNamesList;
    private ArrayList<HashMap<String, String>> name_val;
    private Spinner                   businesTypeSpinner;
    private Spinner                   custTypeSpinner;
    private EditText                  txtIdvPercentage;
    private EditText                  currentRenewalDate;
    private EditText                  referenceCode;
    private TextView tenureToOwnerDriver;
    private TextView                  txtRegistrationDate;
    private TextView                  txtIDV;
    private TextView                  txtOdPremium;
    private TextView                  txtAddOnCoverPremium;
    private TextView                  txtTotalLiabilityPremium;
    private TextView                  txtTotalPremium;
    private TextView                  txtNetPremium;
    private TextView                  txtServiceTax;
    private TextView                  txtFinalPremiumInculdingServiceTax;
    private TextView                  txtCalculatePremium;
    private TextView                  viewPDF;
    private MotorPremiumRates         motorPremiumRates;
    private CheckBox                  check1, check6, check2, check3, check4,
            check7, check8, check10, check11, check12, check13;
    private LinearLayout              addOnCoverLayout;
    private TextView                  addOnCoverTitle;
    private int                       premiumCalculationRequestId;
    SharedPreferences                 sharedPref;
    private boolean                   settingLdRateFlag = false;
    String CHECK_UPDATE="checkForUpdate";
    String REQUEST="";
    String strPolicyType;
    String sPolicyTenure,sPeriod;

    private String calculatePremium() {
        premiumCalculationRequestId = AppHelper.randomNumber();
        init();
        StringBuffer requestBodyData = new StringBuffer();
        String str;

        // The whole SOAP envelope is carried as text inside a CDATA section of a serialization
        // string element, so this opening must stay paired with the "]]>" and "</string>" appended
        // after the envelope closes.
        requestBodyData.append("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[");

        requestBodyData.append("<?xml version=\"1.0\" encoding=\"utf-8\"?>");

        // Soap request start
        requestBodyData
                .append("<soapenv:Envelope xmlns:ser=\"http://lvgirules.lvgi/service\" xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\">");
        requestBodyData.append("<soapenv:Header/>");
        requestBodyData.append("<soapenv:Body>");
        requestBodyData.append("<ser:premiumCalculationRq>");
        // Every value below is concatenated without escaping, so it must not contain "<", "&" or
        // "]]>". A null getter result is written as the text "null".
        requestBodyData.append("<premiumCalculation>");

        // ADD ON COVER BASED OF SEL ELEMENT
        if (check1.isChecked()) {
            str = "Roadside Assist";
            // Several checkboxes share covers (check2 and check3 both add Depreciation and
            // Passenger Assist), so each cover is appended only if its name is not already in the
            // buffer. The test matches anywhere in the text built so far, not only inside cover
            // elements.
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
        }
        if (check6.isChecked()) {
            str = "Gap Value 1";
            if (!requestBodyData.toString().contains("Gap Value 1"))
                getAddOnCoverValue(requestBodyData, str);
        }
        if (check2.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check3.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Consumables";
            if (!requestBodyData.toString().contains("Consumables"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check4.isChecked()) {
            str = "Engine Safe";
            if (!requestBodyData.toString().contains("Engine Safe"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Key Loss";
            if (!requestBodyData.toString().contains("Key Loss"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check7.isChecked()) {
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Key Loss";
            if (!requestBodyData.toString().contains("Key Loss"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check8.isChecked()) {
            str = "Passenger Assist";
            if (!requestBodyData.toString().contains("Passenger Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Roadside Assist";
            if (!requestBodyData.toString().contains("Roadside Assist"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Engine Safe";
            if (!requestBodyData.toString().contains("Engine Safe"))
                getAddOnCoverValue(requestBodyData, str);
        }
        if (check10.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check11.isChecked()) {
            str = "Depreciation";
            if (!requestBodyData.toString().contains("Depreciation"))
                getAddOnCoverValue(requestBodyData, str);
            str = "Consumables";
            if (!requestBodyData.toString().contains("Consumables"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check12.isChecked()) {
            str = "Engine Safe";
            if (!requestBodyData.toString().contains("Engine Safe"))
                getAddOnCoverValue(requestBodyData, str);
        }

        if (check13.isChecked()) {
            // Only check13 adds this cover, so it is appended without the duplicate test the
            // others use.
            str = "Liberty Complete Assistance";
            getAddOnCoverValue(requestBodyData, str);
        }

        // ADD ON COVERS VALUES
        requestBodyData.append("<gapValueSI>" + premiumCalculation.getGapValueSI()
                + "</gapValueSI>");
        requestBodyData.append("<keyLossSI>" + premiumCalculation.getKeyLossSI()
                + "</keyLossSI>");

        // BIFUEL KIT
        requestBodyData.append("<biFuelKitInbuilt>"
                + premiumCalculation.getBiFuelKitInbuilt()
                + "</biFuelKitInbuilt>");
        requestBodyData.append("<biFuelKitExternal>"
                + premiumCalculation.getBiFuelKitExternal()
                + "</biFuelKitExternal>");
        requestBodyData.append("<biFuelKitIDV1>"
                + premiumCalculation.getBiFuelKitIDV1() + "</biFuelKitIDV1>");

        // CC VALUE
        requestBodyData.append("<cc>" + premiumCalculation.getCc() + "</cc>");
        // getFuel() must be non-null here. The kW element is sent only for battery vehicles; every
        // other fuel type sends cc alone.
        if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
            requestBodyData.append("<kw>" + motorPremiumRates.getKW()
                    + "</kw>");
        }

        // FUEL TYPE
        requestBodyData.append("<fuel>" + motorPremiumRates.getFuel() + "</fuel>");

        // ACCESSORIES
        requestBodyData.append("<electricalAcc>"
                + premiumCalculation.getElectricalAcc() + "</electricalAcc>");
        requestBodyData.append("<electricalIDV1>"
                + premiumCalculation.getElectricalIDV1() + "</electricalIDV1>");
        requestBodyData.append("<nonElectricalAcc>"
                + premiumCalculation.getNonElectricalAcc()
                + "</nonElectricalAcc>");
        requestBodyData.append("<nonElectricalIDV1>"
                + premiumCalculation.getNonElectricalIDV1()
                + "</nonElectricalIDV1>");

        // MOTOR ADDITIONAL REQUEST DATA
        motorPremiumBlock(requestBodyData);

        // CURRENT SYSTEM TIME
        String trdDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                .format(new Date());

        // The timestamp is device-local time in the default time zone, with no offset and no
        // milliseconds.
        requestBodyData.append("<trnDate>" + trdDate + "</trnDate>");


        requestBodyData.append("<sourceApplication>GC</sourceApplication>");

        // With the flag clear, the loading/discount rate comes from the server (Y). With the flag
        // set but an empty reference code, the server rate is used again and the flag is cleared,
        // so later requests also send Y until it is set again. Only a set flag plus a reference
        // code sends N with the local ldRate1.
        if (!settingLdRateFlag) {
            requestBodyData.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
        } else if (referenceCode.getText().toString().isEmpty()) {
            requestBodyData.append("<ldRateFromBRMS>Y</ldRateFromBRMS>");
            settingLdRateFlag = false;
        } else {
            requestBodyData.append("<ldRateFromBRMS>N</ldRateFromBRMS>");
            requestBodyData.append("<ldRate1>"+ this.premiumCalculation.getLdRate1() + "</ldRate1>");
        }
        // The same state value fills both state and branchState.
        requestBodyData.append("<state>" + motorPremiumRates.getState() + "</state>");
        requestBodyData.append("<branchState>" + motorPremiumRates.getState() + "</branchState>");
        requestBodyData.append("<GSTIN></GSTIN>");
        // getSelectedItem() must be non-null. Corporate customers, and owners without PA cover,
        // get an element holding a single space rather than a tenure.
        if (custTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Corporate")) {//For Corporate no PA to Driver Policy Tenure is required.
            requestBodyData.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
        } else {
            if (this.premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
                // Only the exact text "1" gives a one-year tenure; any other text, including
                // empty, sends 5.
                if (tenureToOwnerDriver.getText().toString().equalsIgnoreCase("1")) {
                    requestBodyData.append("<paToOwnerDriverPolicyTenure>" + 1 + "</paToOwnerDriverPolicyTenure>");
                } else {
                    requestBodyData.append("<paToOwnerDriverPolicyTenure>" + 5 + "</paToOwnerDriverPolicyTenure>");
                }
            } else {
                requestBodyData.append("<paToOwnerDriverPolicyTenure> </paToOwnerDriverPolicyTenure>");
            }
        }
        requestBodyData.append("<ncb>" + premiumCalculation.getNcb()+ "</ncb>");
        // Passenger carrying capacity is sent twice, as the unnamed-passenger count and as the
        // capacity itself.
        requestBodyData.append("<noOfUnnamedPassengers>" + motorPremiumRates.getPassengerCarryingCapacity() + "</noOfUnnamedPassengers>");
        requestBodyData.append("<paCoverToOwnerDriver>" + premiumCalculation.getPaCoverToOwnerDriver() + "</paCoverToOwnerDriver>");
        requestBodyData.append("<paCoverToPaidDriver>" + premiumCalculation.getPaCoverToPaidDriver() + "</paCoverToPaidDriver>");
        requestBodyData.append("<paCoverAmountToPaidDriver>" + premiumCalculation.getPaCoverAmountToPaidDriver() + "</paCoverAmountToPaidDriver>");
        requestBodyData.append("<noOfPaidDriversForPACover>" + premiumCalculation.getNoOfPaidDriversForPACover() + "</noOfPaidDriversForPACover>");
        requestBodyData.append("<paCoverToUnnamedPassenger>" + premiumCalculation.getPaCoverToUnnamedPassenger() + "</paCoverToUnnamedPassenger>");
        requestBodyData.append("<paCoverAmountToUnnamedPassenger>" + premiumCalculation.getPaCoverAmountToUnnamedPassenger() + "</paCoverAmountToUnnamedPassenger>");
        requestBodyData.append("<legalLiabToPaidDriver>"+premiumCalculation.getLegalLiabToPaidDriver()+"</legalLiabToPaidDriver>");
        requestBodyData.append("<noOfPaidDriversForLegalLiab>" + premiumCalculation.getNoOfPaidDriversForLegalLiab() + "</noOfPaidDriversForLegalLiab>");
        requestBodyData.append("<passengerCarryingCapacity>" + motorPremiumRates.getPassengerCarryingCapacity() + "</passengerCarryingCapacity>");
        requestBodyData.append("<period>" + sPeriod + "</period>");
        requestBodyData.append("<policyTenure>" + sPolicyTenure + "</policyTenure>");

        // strPolicyType must be non-null. "SOD" in any case maps to SODP; every other value maps
        // to Package.
        if(strPolicyType.equalsIgnoreCase("SOD"))requestBodyData.append("<policyType>" + "SODP" + "</policyType>");
        else requestBodyData.append("<policyType>" + "Package" + "</policyType>");

        requestBodyData.append("<addOnRateFromBRMS>" + "Y" + "</addOnRateFromBRMS>");

        requestBodyData.append("<riskStartDate>" + motorPremiumRates.getRiskStartDate() + "</riskStartDate>");
        requestBodyData.append("<riskEndDate>" + motorPremiumRates.getRiskEndDate() + "</riskEndDate>");
        requestBodyData.append("<vehicleAge>" + motorPremiumRates.getVehicleAge() + "</vehicleAge>");
        // The IDV element takes the raw text of the IDV field, not a value from
        // premiumCalculation.
        requestBodyData.append("<vehicleIDV1>" + txtIdvPercentage.getText().toString() + "</vehicleIDV1>");
        requestBodyData.append("<vehicleType>" + "Two Wheeler" + "</vehicleType>");
        requestBodyData.append("<zone>" + premiumCalculation.getZone() + "</zone>");
        requestBodyData.append("<requestId>" + AppHelper.randomNumber()+ "</requestId>");


        requestBodyData.append("</premiumCalculation>");
        requestBodyData.append("</ser:premiumCalculationRq>");
        requestBodyData.append("</soapenv:Body>");
        requestBodyData.append("</soapenv:Envelope>");

        requestBodyData.append("]]>");
        requestBodyData.append("</string>");

        // SOAP REQUEST ENDS

        String resTopremiumCalculation="";

        // A missing token is passed on as null.
        String token=sharedPref.getString("adazureToken",null);

        // The token itself is a secret and is not written to the log
        Log.d("Azure Token", token == null ? "missing" : "present");

        resTopremiumCalculation = AppHelper.postSoapRequest(requestBodyData,"PC",context,token);
        Log.d("API response", resTopremiumCalculation);

        return resTopremiumCalculation;
    }

    //Check For Update
    private void checkIfNewVersionIsAvailable(){
        // REQUEST records which kind of request was started last.
        REQUEST=CHECK_UPDATE;
        new GetLatestVersion(context, CHECK_UPDATE,this).execute();
    }




    /**
     * Puts the result panel back to its initial state: label reset, figures blanked, result layout
     * and PDF link hidden.
     */
    private void clearPremiumCalculationValue() {
        txtCalculatePremium.setText("View Premium");
        txtIDV.setText("");
        txtOdPremium.setText("");
        txtAddOnCoverPremium.setText("");
        txtTotalLiabilityPremium.setText("");
        txtTotalPremium.setText("");
        txtNetPremium.setText("");
        txtFinalPremiumInculdingServiceTax.setText("");
        txtServiceTax.setText("");
        this.premiumCalculationContentLayout.setVisibility(View.GONE);
        this.viewPDF.setVisibility(View.GONE);
    }

    /**
     * Writes to quickQuoteDir as "Policy_<prefix>.pdf", e.g. prefix "123" gives Policy_123.pdf.
     * The directory is not created here, so a missing directory throws FileNotFoundException from
     * the stream constructor. Returns false when the write itself fails.
     */
    public static boolean createPDF(byte[] decodedByte, String filesnamePrefix) throws FileNotFoundException {
        File destinationDirectory = new File(AppPaths.quickQuoteDir);

        File file = new File(destinationDirectory, "Policy_"+filesnamePrefix + ".pdf");

        // Append is off, so an existing file with the same name is overwritten.
        boolean append = false;
        OutputStream os = new FileOutputStream(file, append);

        try {
            os.write(decodedByte);
            os.flush();
            os.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Only collapses. When the layout is not shown, nothing changes.
     */
    private void expandCollapseAddOnCoverView() {
        if (this.addOnCoverLayout.isShown()) {
            slide_up(this.addOnCoverLayout);
            this.addOnCoverLayout.setVisibility(View.GONE);
            this.addOnCoverTitle.setCompoundDrawablesWithIntrinsicBounds(null,
                    null, getResources().getDrawable(
                            R.drawable.ic_arrow_drop_down_black_24dp), null);
        }

    }

    /**
     * Checkboxes are hidden and planNamesList cleared first, so plans from an earlier response
     * never carry over.
     */
    private void getAddOnCoverPlanDetails(String response, String elementName)
            throws ParserConfigurationException, SAXException, IOException {
        hideCheckBoxes();
        planNamesList.clear();
        DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory
                .newInstance();
        // Refuse DTDs so that the response cannot pull in external entities
        try {
            documentBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException e) {
            // This branch runs when the parser does not recognise the feature. It only stops
            // entity expansion; DTDs are still accepted.
            documentBuilderFactory.setExpandEntityReferences(false);
        }
        DocumentBuilder documentBuilder = documentBuilderFactory
                .newDocumentBuilder();
        InputSource inputSource = new InputSource();
        inputSource.setCharacterStream(new StringReader(response));

        Document doc = documentBuilder.parse(inputSource);
        NodeList addOnCoverplanDetails = doc
                .getElementsByTagName(elementName);

        // With no matching elements, a dialog is shown, but the age-based cover step after the
        // loop still runs.
        if (addOnCoverplanDetails.getLength() == 0) {
            AppHelper.showCustomDialog(context, "Message",
                    "No Add On Cover for this Plan");
        } else {
            for (int i = 0; i < addOnCoverplanDetails.getLength(); i++) {
                Node addOnCoverplanDetailNode = addOnCoverplanDetails.item(i);

                if (addOnCoverplanDetailNode.getNodeType() == Node.ELEMENT_NODE) {
                    Element addOnCoverplanDetailElement = (Element) addOnCoverplanDetailNode;
                    // Each matching element must have a child node. An empty element makes
                    // getFirstChild() null.
                    String planName = addOnCoverplanDetailElement
                            .getFirstChild().getNodeValue().trim();
                    planNamesList.add(planName);


                    if (planName.equalsIgnoreCase("Roadside Assist")) {
                        // name_val holds one map per cover, keyed by cover name, with "Y" or "N"
                        // values; the index from return_pos must point at the map holding that
                        // key. A single cover's checkbox is visible when its value is "N".
                        if (this.name_val.get(return_pos("Roadside Assist")).get(planName).equalsIgnoreCase("N")) {
                            check1.setVisibility(View.GONE);
                        } else {
                            check1.setVisibility(View.GONE);
                        }
                    }
                    if (planName.equalsIgnoreCase("Depreciation")) {
                        if (this.name_val.get(return_pos("Depreciation")).get(planName).equalsIgnoreCase("N")) {
                            check10.setVisibility(View.VISIBLE);
                        } else {
                            check10.setVisibility(View.GONE);
                        }
                    }

                    // Plan names joined by ":" are bundles whose visibility depends on each
                    // member's value. This one is hidden only when neither member is "N".
                    if (planName.equalsIgnoreCase("Depreciation:Consumables")) {
                        if (!this.name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("N") && !this.name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("N")) {
                            check11.setVisibility(View.GONE);
                        } else {
                            check11.setVisibility(View.VISIBLE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Engine Safe")) {
                        if (this.name_val.get(return_pos("Engine Safe")).get(planName).equalsIgnoreCase("N")) {
                            check12.setVisibility(View.VISIBLE);
                        } else {
                            check12.setVisibility(View.GONE);
                        }
                    }

                    // This bundle is hidden when any member is "Y".
                    if (planName.equalsIgnoreCase("Depreciation:Passenger Assist")) {
                        if (this.name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y")) {
                            check2.setVisibility(View.GONE);
                        } else {
                            check2.setVisibility(View.VISIBLE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Depreciation:Consumables:Passenger Assist")) {
                        if (this.name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")) {
                            check3.setVisibility(View.GONE);
                        } else {
                            check3.setVisibility(View.VISIBLE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Passenger Assist:Roadside Assist:Key Loss")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get("Roadside Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Key Loss")).get("Key Loss").equalsIgnoreCase("Y")) {
                            check7.setVisibility(View.GONE);
                        } else {
                            check7.setVisibility(View.GONE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Passenger Assist:Roadside Assist:Engine Safe")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get("Roadside Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y")) {
                            check8.setVisibility(View.GONE);
                        } else {
                            check8.setVisibility(View.GONE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Gap Value 1")) {
                        if (this.name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("N")) {
                            check6.setVisibility(View.VISIBLE);
                        } else {
                            check6.setVisibility(View.GONE);
                        }
                    }

                    if (planName.equalsIgnoreCase("Engine Safe:Key Loss:Passenger Assist:Roadside Assist")) {
                        if (this.name_val.get(return_pos("Roadside Assist")).get("Roadside Assist").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Key Loss")).get("Key Loss").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y") || this.name_val.get(return_pos("Passenger Assist")).get("Passenger Assist").equalsIgnoreCase("Y")) {
                            check4.setVisibility(View.GONE);
                        } else {
                            check4.setVisibility(View.GONE);
                        }
                    }else if(planName.equalsIgnoreCase("Liberty Complete Assistance")){
                        if (this.name_val.get(return_pos("Liberty Complete Assistance")).get("Liberty Complete Assistance").equalsIgnoreCase("N")) {
                            check13.setVisibility(View.VISIBLE);
                        } else {
                            check13.setVisibility(View.GONE);
                        }

                    }

                }
            }
        }


        // A new policy measures vehicle age up to today in dd/MM/yyyy form. A renewal uses the
        // renewal date and is skipped while that field is empty. Other business types do neither.
        if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
            populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        } else if (businesTypeSpinner.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
            if (!currentRenewalDate.getText().toString().isEmpty()) {
                populateAddOnCoversBasedOnAge(txtRegistrationDate.getText().toString(), currentRenewalDate.getText().toString());
            }
        }
    }

}
