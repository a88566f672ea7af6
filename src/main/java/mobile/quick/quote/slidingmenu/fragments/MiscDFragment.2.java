package mobile.quick.quote.slidingmenu.fragments;
import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import app.util.AppHelper;
import app.util.DateUtils;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;
import mobile.quick.quote.model.AddOnCoverList;
import mobile.quick.quote.model.AddonCoverDtls;
import mobile.quick.quote.model.PremiumCalculationResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Add-on cover and IDV screen. Covers come from premium XML, each box is shown only when its cover
 * is offered and not marked, and IDV follows the vehicle age band.
 */
public class MiscDFragment extends Fragment implements
        View.OnClickListener, View.OnTouchListener, AdapterView.OnItemSelectedListener {

    private ArrayList<HashMap<String, String>> name_val;
    private Spinner spinner_business = null;
    private TextView txt_showRegDate = null;
    private String[] all_idv_value;
    private PremiumCalculationResponse premiumCalculationResponse;
    private TextView total_idvPercentage = null;
    private EditText txt_idvPercentage = null;
    private String iDVFromMaster;
    private ArrayList<AddOnCoverList> addOnCoverList;
    private Spinner txt_no_of_emi = null;
    private EditText txt_body_idvPercentage = null;
    private ArrayList<AddonCoverDtls> addonCoverDtls;
    private HashMap<String, String> addOnCoverWithValue;
    private LinearLayout layout_additional_cover;
    private LinearLayout layout_emi;
    private CheckBox check1 = null;
    private CheckBox check3 = null;
    private CheckBox check4 = null;
    private CheckBox check5 = null;
    private CheckBox check6 = null;
    private CheckBox check7 = null;
    private Spinner spinner_km = null;
    private EditText txt_additional_towing_SI = null;
    private EditText txt_currentRenewalDate = null;
    private EditText txt_emi_val = null;
    private CheckBox check8 = null;
    private ArrayList<String> planNamesList;
    private Context context;

    /**
     * Lists the cover names in stringXml under tagName into planNamesList and shows the box for
     * each cover not marked in name_val. It then reapplies the age rules using the registration
     * date. An element with no child text makes getFirstChild return null and throws.
     */
    private void getAddOnCoverPlanDetails(String stringXml, String tagName)
            throws ParserConfigurationException, SAXException, IOException {

        // Every box starts unchecked and hidden, so only covers named in this plan's XML can
        // become visible.
        hideCheckBoxes();

        planNamesList.clear();
        Document doc;
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(stringXml));

        doc = db.parse(is);

        NodeList nodes1 = doc.getElementsByTagName(tagName);

        // Even with no covers, the age rules below still run.
        if (nodes1.getLength() == 0) {
            AppHelper.showCustomDialog(context, "Message", "No Add On Cover for this Plan");
        } else {

            for (int i = 0; i < nodes1.getLength(); i++) {
                Node node = nodes1.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    Element element1 = (Element) node;
                    String value1 = element1.getFirstChild().getNodeValue();

                    String premiumvalue = value1.trim();

                    planNamesList.add(premiumvalue);

                    if (premiumvalue.equalsIgnoreCase("Depreciation:Consumables")) {
                        // return_pos picks the name_val map for a cover. Each map holds one entry,
                        // cover name to its statusDecline1 text. So name_val must already be
                        // filled by getAddOnCoverValueRate, or this throws. This box is shown only
                        // when neither Depreciation nor Consumables is marked "Y".
                        if (!name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") && !name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")) {
                            check1.setVisibility(View.VISIBLE);
                        } else {
                            check1.setVisibility(View.GONE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Engine Safe")) {
                        if (name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y")) {
                            check4.setVisibility(View.GONE);
                        } else {
                            check4.setVisibility(View.VISIBLE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Roadside Assist")) {

                        // This cover tests for "N" to show the box, while the others test for "Y"
                        // to hide it.
                        if (name_val.get(return_pos("Roadside Assist")).get(premiumvalue).equalsIgnoreCase("N")) {
                            check5.setVisibility(View.VISIBLE);
                        } else {
                            check5.setVisibility(View.GONE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("EMI Protection")) {
                        if (name_val.get(return_pos("EMI Protection")).get("EMI Protection").equalsIgnoreCase("Y")) {
                            check7.setVisibility(View.GONE);
                        } else {
                            check7.setVisibility(View.VISIBLE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Additional Towing Expenses")) {
                        if (name_val.get(return_pos("Additional Towing Expenses")).get("Additional Towing Expenses").equalsIgnoreCase("Y")) {
                            check8.setVisibility(View.GONE);
                        } else {
                            check8.setVisibility(View.VISIBLE);
                        }
                    }

                    if (premiumvalue.equalsIgnoreCase("Gap Value")) {
                        if (!name_val.get(return_pos("Gap Value")).get("Gap Value").equalsIgnoreCase("N"))
                            check6.setVisibility(View.GONE);
                    }

                    if (premiumvalue.equalsIgnoreCase("Gap Value 1")) {
                        if (name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("Y")) {
                            check3.setVisibility(View.GONE);
                        } else {
                            check3.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

        }


        // A new policy measures age up to today. A renewal measures it up to the renewal date, and
        // nothing is applied while that date is empty. Both dates use dd/MM/yyyy.
        if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date enddate = new Date();
            final String currentDate = dateFormat.format(enddate).toString();
            populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(), currentDate);
        } else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
            if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
                populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString());
            }
        }
    }

    private void getAddOnCoverValue(StringBuffer premium_value, String plan_name) {
        if (plan_name.equalsIgnoreCase("Roadside Assist")
                || plan_name.equalsIgnoreCase("Passenger Assist")) {
            for (int i = 0; i < addOnCoverList.size(); i++) {

                if (addOnCoverList.get(i).getCoverName().contains(plan_name)) {

                    // Here the cover value goes in the second argument and the rate in the third,
                    // the reverse of the general branch below. EMI Protection puts its parsed
                    // fraction in the second argument.
                    addOnCoverBlock2(premium_value, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(),
                            addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i)
                                    .getStatusDecline());
                }
            }
        } else if (plan_name.equalsIgnoreCase("EMI Protection")) {
            for (int i = 0; i < addOnCoverList.size(); i++) {

                if (addOnCoverList.get(i).getCoverName().contains(plan_name)) {
                    // The rate type holds one "... - x%" entry per selectable number of EMIs
                    String coverValArray[] = addOnCoverList.get(i).getaddOnCoverRateType1().split(";");
                    // Each ";"-separated entry of the rate type holds one percentage, and the
                    // entry is picked by the EMI spinner position. So the spinner items and these
                    // entries must line up one to one. A position past the last entry throws. The
                    // text between "- " and "%" is taken as a percent. For "3 EMI - 2.5%" that
                    // gives " 2.5", and parseDouble ignores the leading space, so 2.5 / 100 =
                    // 0.025 is passed on. An entry with no "%" makes substring throw.
                    String explode_test = coverValArray[txt_no_of_emi.getSelectedItemPosition()].substring(coverValArray[txt_no_of_emi.getSelectedItemPosition()].indexOf("- ") + 1);
                    explode_test = explode_test.substring(0, explode_test.indexOf("%"));

                    addOnCoverBlock2(premium_value, Double.parseDouble(explode_test) / 100, addOnCoverList.get(i).getCoverRate(),
                            addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i)
                                    .getStatusDecline());
                }
            }
        } else {
            for (int i = 0; i < addOnCoverList.size(); i++) {

                // The match uses contains, not equality. A plan name of "Gap Value" therefore also
                // matches a "Gap Value 1" entry, and addOnCoverBlock2 runs once for each match.
                if (addOnCoverList.get(i).getCoverName().contains(plan_name)) {

                    addOnCoverBlock2(premium_value, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(),
                            addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i)
                                    .getStatusDecline());
                }
            }
        }
    }

    /**
     * Pairs the i-th comparisonTag element with the i-th returnTag element. Fewer return elements
     * than comparison elements makes target.item return null and throws. If a target is not an
     * element, the value from the previous pair is reused, or the tag name itself on the first
     * pair. addOnCoverWithValue is never cleared here, so later keys overwrite earlier ones and
     * older keys stay.
     */
    private void getAddOnCoverValueRate(String stringXml, String comparisonTag,
                                        String returnTag) throws ParserConfigurationException,
            SAXException, IOException, XPathExpressionException {
        Document doc;
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(stringXml));

        doc = db.parse(is);

        NodeList constant = doc.getElementsByTagName(comparisonTag);
        String constantValue = returnTag;

        NodeList target = doc.getElementsByTagName(returnTag);
        for (int i = 0; i < constant.getLength(); i++) {
            Node nodeconsts = constant.item(i);
            if (nodeconsts.getNodeType() == Node.ELEMENT_NODE) {
                Element elementconst = (Element) nodeconsts;
                String val = elementconst.getFirstChild().getNodeValue();
                Node nodetargets = target.item(i);
                if (nodetargets.getNodeType() == Node.ELEMENT_NODE) {
                    Element elementtarget = (Element) nodetargets;
                    constantValue = elementtarget.getFirstChild().getNodeValue();
                }
                addOnCoverWithValue.put(val, constantValue);
            }
        }

        // Both lists are replaced on every call. Each addonCoverLst must carry all six child tags
        // with text, and the three numeric ones must parse, or the whole call throws part way.
        addOnCoverList = new ArrayList<AddOnCoverList>();
        NodeList nList = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
        name_val = new ArrayList<HashMap<String, String>>();
        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);

            if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                Element eElement = (Element) nNode;
                HashMap<String, String> plan_names = new HashMap<String, String>();

                String coverName = eElement.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                Double addOnCoverRate1 = Double.parseDouble(eElement.getElementsByTagName("addonCoverRate1").item(0).getChildNodes()
                        .item(0).getNodeValue());
                Double addonCoverValue1 = Double.parseDouble(eElement.getElementsByTagName("addonCoverValue1").item(0).getChildNodes()
                        .item(0).getNodeValue());
                Double addOnCoverPremium1 = Double.parseDouble(eElement.getElementsByTagName("addOnCoverPremium1").item(0).getChildNodes()
                        .item(0).getNodeValue());
                String addOnCoverRateType1 = eElement.getElementsByTagName("addOnCoverRateType1").item(0).getChildNodes().item(0)
                        .getNodeValue();
                String statusDecline = eElement.getElementsByTagName("statusDecline1").item(0).getChildNodes().item(0).getNodeValue();
                plan_names.put(coverName, statusDecline);
                name_val.add(plan_names);

                addOnCoverList.add(new AddOnCoverList(coverName, addOnCoverRate1, addonCoverValue1, addOnCoverPremium1, addOnCoverRateType1,
                        statusDecline));
            }
        }

        for (AddOnCoverList name : addOnCoverList) {
            System.out.println("List : " + name.toString());
        }

    }

    /**
     * All eight premiums are zeroed first, so a cover missing from this response does not keep an
     * older value. If a name appears twice, the last entry wins.
     */
    private void getAddPOnPremiumCoverValue(ArrayList<AddonCoverDtls> addonCoverDtls) {

        premiumCalculationResponse.setRoadsideAssistancePremiumValue(0.0);
        premiumCalculationResponse.set_emi_protection(0.0);
        premiumCalculationResponse.setDepricationPremiumValue(0.0);
        premiumCalculationResponse.setGapPremiumValue(0.0);
        premiumCalculationResponse.setGap1PremiumValue(0.0);
        premiumCalculationResponse.setConsumablePremiumValue(0.0);
        premiumCalculationResponse.setEnginSafePremiumValue(0.0);
        premiumCalculationResponse.set_towing_expense(0.0);
        for (int i = 0; i < addonCoverDtls.size(); i++) {
            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Depreciation")) {
                premiumCalculationResponse.setDepricationPremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Consumables")) {
                premiumCalculationResponse.setConsumablePremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value")) {
                premiumCalculationResponse.setGapPremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value 1")) {
                premiumCalculationResponse.setGap1PremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Engine Safe")) {
                premiumCalculationResponse.setEnginSafePremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("EMI Protection")) {
                premiumCalculationResponse.set_emi_protection(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Roadside Assist")) {
                premiumCalculationResponse.setRoadsideAssistancePremiumValue(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }

            if (addonCoverDtls.get(i).getCoverName().equalsIgnoreCase("Additional Towing Expenses")) {
                premiumCalculationResponse.set_towing_expense(addonCoverDtls.get(i).getAddOnCoverPremium1());
            }
        }
    }

    /**
     * Sets the IDV fields from the depreciation band of the vehicle age. Nothing changes when the
     * registration date is empty or when a date fails to parse.
     */
    private void getIDV() {
        double vehicle_age;
        try {
            if (!txt_showRegDate.getText().toString().isEmpty()) {
                vehicle_age = getVehicleAge();

                // Depreciation percentage by vehicle age in years
                double deprication_percent = 5.0;
                // The bands assume an age with at most two decimals, where each .99 upper bound
                // meets the next whole number. An age such as 0.995 fits no band and gets 0%. A
                // negative age, from a registration date after the end date, gets 5%. Example: age
                // 2.5 falls in 2.0 to 2.99 and gets 30%.
                if (vehicle_age <= 0.49) {
                    deprication_percent = 5.0;
                } else if (vehicle_age >= 0.50 && vehicle_age <= 0.99) {
                    deprication_percent = 15.0;
                } else if (vehicle_age >= 1.0 && vehicle_age <= 1.99) {
                    deprication_percent = 20.0;
                } else if (vehicle_age >= 2.0 && vehicle_age <= 2.99) {
                    deprication_percent = 30.0;
                } else if (vehicle_age >= 3.0 && vehicle_age <= 3.99) {
                    deprication_percent = 40.0;
                } else if (vehicle_age >= 4.0 && vehicle_age <= 4.99) {
                    deprication_percent = 50.0;
                } else if (vehicle_age >= 5.0 && vehicle_age <= 5.99) {
                    deprication_percent = 55.0;
                } else if (vehicle_age >= 6.0 && vehicle_age <= 6.99) {
                    deprication_percent = 60.0;
                } else if (vehicle_age >= 7.0 && vehicle_age <= 7.99) {
                    deprication_percent = 65.0;
                } else if (vehicle_age >= 8.0 && vehicle_age <= 8.99) {
                    deprication_percent = 70.0;
                } else if (vehicle_age >= 9.0 && vehicle_age <= 9.99) {
                    deprication_percent = 75.0;
                } else if (vehicle_age >= 10.0) {
                    deprication_percent = 80.0;
                } else {
                    deprication_percent = 0.0;
                }

                // The result holds the total at index 0, the IDV at 1 and the body IDV at 2. The
                // fields are updated only when the total is not null.
                all_idv_value = getDepricationValueBasedOnAge(vehicle_age, deprication_percent);
                iDVFromMaster = all_idv_value[0];

                Log.e("vehicleAge getIDV : ", "" + vehicle_age);
                Log.e("% Deprecation getIDV : ", "" + deprication_percent);

                if (iDVFromMaster != null) {

                    Log.e("iDVFromMaster getIDV : ", "" + vehicle_age);

                    txt_idvPercentage.setText(all_idv_value[1]);
                    txt_body_idvPercentage.setText(all_idv_value[2]);
                    total_idvPercentage.setText(all_idv_value[0]);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only entries under "addonCoverRsLst" are kept. Any other firstTagName leaves the list empty,
     * so every premium ends up zero.
     */
    private void getTotalAddOnCoverPremiumValue(String stringXml, String firstTagName,
                                                String comparisonTag, String returnTag) throws ParserConfigurationException,
            SAXException, IOException, XPathExpressionException {
        Document doc;
        DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
        InputSource is = new InputSource();
        is.setCharacterStream(new StringReader(stringXml));

        doc = db.parse(is);

        NodeList constant = doc.getElementsByTagName(comparisonTag);

        NodeList target = doc.getElementsByTagName(returnTag);

        for (int i = 0; i < constant.getLength(); i++) {
            Node nodeconsts = constant.item(i);
            if (nodeconsts.getNodeType() == Node.ELEMENT_NODE) {
                Element elementconst = (Element) nodeconsts;
                elementconst.getFirstChild().getNodeValue();
                Node nodetargets = target.item(i);
                if (nodetargets.getNodeType() == Node.ELEMENT_NODE) {
                    Element elementtarget = (Element) nodetargets;
                    elementtarget.getFirstChild().getNodeValue();
                }
            }
        }

        addonCoverDtls = new ArrayList<AddonCoverDtls>();
        NodeList nList = doc.getDocumentElement().getElementsByTagName(firstTagName);

        for (int i = 0; i < nList.getLength(); i++) {
            Node nNode = nList.item(i);

            if (nNode.getNodeType() == Node.ELEMENT_NODE) {
                Element eElement = (Element) nNode;


                String coverName = eElement.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                Double totalAddOnCoverPremium = Double.parseDouble(eElement.getElementsByTagName("totalAddOnCoverPremium").item(0).getChildNodes()
                        .item(0).getNodeValue());

                if (firstTagName.equals("addonCoverRsLst"))
                    addonCoverDtls.add(new AddonCoverDtls(totalAddOnCoverPremium, coverName));
            }
        }

        for (AddonCoverDtls name : addonCoverDtls) {
            System.out.println("List : " + name.toString());
        }
        getAddPOnPremiumCoverValue(addonCoverDtls);
    }

    /**
     * Returns 0 when the registration date is empty, when the business type is neither known
     * option, or when a renewal has no renewal date yet. A 0 therefore falls in the 5% band of
     * getIDV.
     */
    private double getVehicleAge() throws ParseException {

        double age = 0;

        if (!txt_showRegDate.getText().toString().isEmpty()) {
            if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")) {
                age = AppHelper.roundDecimal(DateUtils.calculateAge(txt_showRegDate.getText().toString(), new SimpleDateFormat("dd/MM/yyyy").format(new Date())), 2);
            } else if (spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")) {
                if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
                    age = AppHelper.roundDecimal(DateUtils.calculateAge(txt_showRegDate.getText().toString(), txt_currentRenewalDate.getText().toString()), 2);
                }
            }
        }
        return age;
    }

    /**
     * Resets the cover section to its defaults. All boxes are unchecked and hidden, and the towing
     * and EMI panels are hidden with their inputs cleared. The km spinner goes to position 7 and
     * the EMI count to position 3, so both adapters need at least that many items.
     */
    private void hideCheckBoxes() {
        check1.setChecked(false);
        check3.setChecked(false);
        check4.setChecked(false);
        check5.setChecked(false);
        check6.setChecked(false);
        check7.setChecked(false);
        check8.setChecked(false);

        check1.setVisibility(View.GONE);
        check3.setVisibility(View.GONE);
        check4.setVisibility(View.GONE);
        check5.setVisibility(View.GONE);
        check6.setVisibility(View.GONE);
        check7.setVisibility(View.GONE);
        check8.setVisibility(View.GONE);
        layout_additional_cover.setVisibility(View.GONE);
        layout_emi.setVisibility(View.GONE);
        txt_additional_towing_SI.setText("");
        spinner_km.setSelection(7);
        txt_emi_val.setText("");
        txt_no_of_emi.setSelection(3);
    }
}
