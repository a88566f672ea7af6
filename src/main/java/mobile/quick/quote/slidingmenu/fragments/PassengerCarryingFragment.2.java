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

import java.io.IOException;
import java.io.StringReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import app.util.AppHelper;
import app.util.DateUtils;
import mobile.quick.quote.model.AddOnCoverList;
import mobile.quick.quote.model.AddonCoverDtls;
import mobile.quick.quote.model.PremiumCalculationResponse;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class PassengerCarryingFragment extends Fragment implements View.OnTouchListener, View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	private String[] all_idv_value;
	
	private LinearLayout 
	layout_additional_cover = null, 
	layout_emi = null;
	
	private TextView 
	txt_showRegDate = null,
	total_idvPercentage = null;
	
	//Edit Text
	private EditText 
	txt_currentRenewalDate = null,
	txt_idvPercentage = null,
	txt_body_idvPercentage = null,
	txt_emi_val = null,
	txt_additional_towing_SI = null; 
	
	
	//Spinner
	private Spinner 
	spinner_km = null,
	txt_no_of_emi = null,
	spinner_business = null;
	
	//Check Box
	private CheckBox
	check1 = null, 
	check3 = null, 
	check4 = null,
	check5 = null,
	check6 = null,
	check7 = null,
	check8 = null;
	private String iDVFromMaster;
	
	private ArrayList<HashMap<String, String>> name_val;
	private ArrayList<AddOnCoverList> addOnCoverList;
	private HashMap<String, String> addOnCoverWithValue;
	private void getAddOnCoverPlanDetails(String xml, String Xmlnode) throws ParserConfigurationException, SAXException, IOException {
		hideCheckBoxes();
				planNamesList.clear();
				DocumentBuilder db = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder();
				InputSource is = new InputSource();
				int len2 = 0;
				is.setCharacterStream(new StringReader(xml));
				Document doc = db.parse(is);
				NodeList username1 = doc.getElementsByTagName(Xmlnode);
				len2 = username1.getLength();
				if (len2 == 0) {
					AppHelper.showCustomDialog(context, "Message", "No Add On Cover for this Plan");
				} else {
					for (int i = 0; i < len2; i++) {
						Node name = username1.item(i);
						if (name.getNodeType() == Node.ELEMENT_NODE) {
							Element line = (Element) username1.item(i);
							
							String optString = line.getFirstChild().getNodeValue().trim();
							planNamesList.add(optString);
							
							//Depriciation : Consumables
							if(optString.equalsIgnoreCase("Depreciation:Consumables")){
								if(name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y")
										|| name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")){
									check1.setVisibility(View.GONE);
								}else{
									check1.setVisibility(View.VISIBLE);
								}
							}
							
							if (optString.equalsIgnoreCase("Engine Safe")) {
								if(name_val.get(return_pos("Engine Safe")).get("Engine Safe").equalsIgnoreCase("Y")){
									check4.setVisibility(View.GONE);
								}else{
									check4.setVisibility(View.VISIBLE);
								}
							}
							if (optString.equalsIgnoreCase("Roadside Assist")) {
								if(name_val.get(return_pos("Roadside Assist")).get(optString).equalsIgnoreCase("N")){
									check5.setVisibility(View.VISIBLE);
								}else{
									check5.setVisibility(View.GONE);
								}
							}
							if (optString.equalsIgnoreCase("EMI Protection")) {
								if(name_val.get(return_pos("EMI Protection")).get("EMI Protection").equalsIgnoreCase("Y")){
									check7.setVisibility(View.GONE);
								}else{
									check7.setVisibility(View.VISIBLE);
								}
							}
							if (optString.equalsIgnoreCase("Additional Towing Expenses")) {
								if(name_val.get(return_pos("Additional Towing Expenses")).get("Additional Towing Expenses").equalsIgnoreCase("Y")){
									check8.setVisibility(View.GONE);
								}else{
									check8.setVisibility(View.VISIBLE);
								}
							}
							if (optString.equalsIgnoreCase("Gap Value")) {
								if(!name_val.get(return_pos("Gap Value")).get("Gap Value").equalsIgnoreCase("N")){
									check6.setVisibility(View.GONE);
								}
							}
							if (optString.equalsIgnoreCase("Gap Value 1")) {
								if(name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("Y")){
									check3.setVisibility(View.GONE);
								}else{
									check3.setVisibility(View.VISIBLE);
								}
							}
						}
					}
				}
				
				
				if (spinner_business.getSelectedItem()
						.toString()
						.equalsIgnoreCase(
								"Buy new policy")) {
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
							new SimpleDateFormat("dd/MM/yyyy")
									.format(new Date()));
				} else if (spinner_business.getSelectedItem()
						.toString()
						.equalsIgnoreCase(
								"Renew existing policy")) {
					if(!txt_currentRenewalDate.getText().toString().isEmpty())
					{
					populateAddOnCoversBasedOnAge(txt_showRegDate.getText().toString(),
							txt_currentRenewalDate.getText().toString());
					}
				}

	}
	
	private void getAddOnCoverValue(StringBuffer total_inclusion, String cover_name) {
		
		if (cover_name.equalsIgnoreCase("Roadside Assist") || cover_name.equalsIgnoreCase("Passenger Assist")) {
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
					addOnCoverBlock2(total_inclusion, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(),addOnCoverList.get(i).getCoverName(),addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}else if(cover_name.equalsIgnoreCase("EMI Protection")){
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
					String tmp1[] = addOnCoverList.get(i).getaddOnCoverRateType1().split(";");
					String tmp2 = tmp1[txt_no_of_emi.getSelectedItemPosition()].substring(tmp1[txt_no_of_emi.getSelectedItemPosition()].indexOf("- ")+1);
					double cover_rate = (Double.parseDouble(tmp2.substring(0, tmp2.indexOf("%"))))/100;
					addOnCoverBlock2(total_inclusion, cover_rate, addOnCoverList.get(i).getCoverRate(),addOnCoverList.get(i).getCoverName(),addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}else{
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if (addOnCoverList.get(i).getCoverName().contains(cover_name)) {
					addOnCoverBlock2(total_inclusion, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(),addOnCoverList.get(i).getCoverName(),addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}
	}
	
	private void getAddOnCoverValueRate(String xml, String xmlnodeValue, String xmlnodeRate) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
		DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(xml));

		org.w3c.dom.Document doc = db.parse(is);
		NodeList node = doc.getElementsByTagName(xmlnodeValue);
		// keeps the previous rate (initially the tag name) when a rate node is not an element
		String name3 = xmlnodeRate;
		NodeList node1 = doc.getElementsByTagName(xmlnodeRate);
		
		for (int i = 0; i < node.getLength(); i++) {
			Node name = node.item(i);
			
			if (name.getNodeType() == Node.ELEMENT_NODE) {
				Element line = (Element) node.item(i);
				String name2 = line.getFirstChild().getNodeValue();
				Node name1 = node1.item(i);
				if (name1.getNodeType() == Node.ELEMENT_NODE) {
					Element line1 = (Element) node1.item(i);
					name3 = line1.getFirstChild().getNodeValue();
				}
				addOnCoverWithValue.put(name2, name3);
			}
		}

		addOnCoverList = new ArrayList<AddOnCoverList>();
		
        NodeList listNodes = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
         
        name_val = new ArrayList<HashMap<String,String>>();
        for (int i = 0; i < listNodes.getLength(); i++) {  
        	Node item1 = listNodes.item(i);
            if (item1.getNodeType() == Node.ELEMENT_NODE) {  
                Element ele1 = (Element) item1;
                HashMap<String, String> hashMap = new HashMap<String, String>();
                String coverNameNode = ele1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                Double coverRateNode = Double.parseDouble(ele1.getElementsByTagName("addonCoverRate1").item(0).getChildNodes().item(0).getNodeValue());
                Double coverValueNode = Double.parseDouble(ele1.getElementsByTagName("addonCoverValue1").item(0).getChildNodes().item(0).getNodeValue());
                Double premiumValueNode = Double.parseDouble(ele1.getElementsByTagName("addOnCoverPremium1").item(0).getChildNodes().item(0).getNodeValue());
                String addOnCoverRateType = ele1.getElementsByTagName("addOnCoverRateType1").item(0).getChildNodes().item(0).getNodeValue();
                String statusDecline = ele1.getElementsByTagName("statusDecline1").item(0).getChildNodes().item(0).getNodeValue();
                
                hashMap.put(coverNameNode, statusDecline);
                name_val.add(hashMap);
    
                addOnCoverList.add(new AddOnCoverList(coverNameNode, coverRateNode.doubleValue(), coverValueNode.doubleValue(), premiumValueNode.doubleValue(), addOnCoverRateType, statusDecline));	  
            }
        }  
        
        for (AddOnCoverList p : addOnCoverList) {
        	System.out.println("List : "+p.toString());
		}	
		
	}

	private ArrayList<String> planNamesList;

	private ArrayList<AddonCoverDtls> addonCoverDtls;
	private Context context;
	private PremiumCalculationResponse premiumCalculationResponse;
	private void getAddPOnPremiumCoverValue(ArrayList<AddonCoverDtls> addonCovDtls) {
		premiumCalculationResponse.setRoadsideAssistancePremiumValue(0);
		premiumCalculationResponse.set_emi_protection(0);
		premiumCalculationResponse.setDepricationPremiumValue(0);
		premiumCalculationResponse.setGapPremiumValue(0);
		premiumCalculationResponse.setGap1PremiumValue(0);
		premiumCalculationResponse.setConsumablePremiumValue(0);
		premiumCalculationResponse.setEnginSafePremiumValue(0);
		premiumCalculationResponse.set_towing_expense(0);
		for (int i = 0; i < addonCovDtls.size(); i++) {
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Depreciation")) {
				premiumCalculationResponse.setDepricationPremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Consumables")) {
				premiumCalculationResponse.setConsumablePremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value")) {
				premiumCalculationResponse.setGapPremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value 1")) {
				premiumCalculationResponse.setGap1PremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Engine Safe")) {
				premiumCalculationResponse.setEnginSafePremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}

			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("EMI Protection")) {
				premiumCalculationResponse.set_emi_protection(addonCovDtls.get(i).getAddOnCoverPremium1());
			}
			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Roadside Assist")) {
				premiumCalculationResponse.setRoadsideAssistancePremiumValue(addonCovDtls.get(i).getAddOnCoverPremium1());
			}



			if (addonCovDtls.get(i).getCoverName().equalsIgnoreCase("Additional Towing Expenses")) {
				premiumCalculationResponse.set_towing_expense(addonCovDtls.get(i).getAddOnCoverPremium1());
			}

		}



	}

	private void getIDV() {
		double depPercen = 0;
		try {
			
			if(!txt_showRegDate.getText().toString().isEmpty()){ // depreciation percentage grows with the vehicle age
				double vAge = getVehicleAge();
				if (vAge <= 0.49) {
					depPercen = 5;
				} else if (vAge >= 0.5 && vAge <= 0.99) {
					depPercen = 15;
				} else if (vAge >= 1 && vAge <= 1.99) {
					depPercen = 20;
				} else if (vAge >= 2 && vAge <= 2.99) {
					depPercen = 30;
				} else if (vAge >= 3 && vAge <= 3.99) {
					depPercen = 40;
				} else if (vAge >= 4 && vAge <= 4.99) {
					depPercen = 50;
				} else if (vAge >= 5 && vAge <= 5.99) {
					depPercen = 55;
				} else if (vAge >= 6 && vAge <= 6.99) {
					depPercen = 60;
				} else if (vAge >= 7 && vAge <= 7.99) {
					depPercen = 65;
				} else if (vAge >= 8 && vAge <= 8.99) {
					depPercen = 70;
				} else if (vAge >= 9 && vAge <= 9.99){
					depPercen = 75;
				} else if (vAge >= 10 ){
					depPercen = 80;
				}
				all_idv_value = getDepricationValueBasedOnAge(vAge,depPercen);
				iDVFromMaster = all_idv_value[0];
				Log.e("vehicleAge getIDV : ", vAge+"");
				Log.e("% Deprecation getIDV : ", depPercen+"");
				if(iDVFromMaster != null){
					Log.e("iDVFromMaster getIDV : ", vAge+"");
					txt_idvPercentage.setText(all_idv_value[1]);
					txt_body_idvPercentage.setText(all_idv_value[2]);
					total_idvPercentage.setText(all_idv_value[0]);
				}
			}
			
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	private void getTotalAddOnCoverPremiumValue(String xml, String xmlnodeValue, String xmlnodeRate, String rateNode1) throws ParserConfigurationException, SAXException, IOException, XPathExpressionException {
		DocumentBuilder db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(xml));
		org.w3c.dom.Document doc = db.parse(is);

		NodeList node = doc.getElementsByTagName(xmlnodeRate);
		NodeList node1 = doc.getElementsByTagName(rateNode1);
		
		// the values are read but not kept
		for (int i = 0; i < node.getLength(); i++) {
			if (node.item(i).getNodeType() == Node.ELEMENT_NODE) {
				((Element) node.item(i)).getFirstChild().getNodeValue();
				if (node1.item(i).getNodeType() == Node.ELEMENT_NODE) {
					((Element) node1.item(i)).getFirstChild().getNodeValue();
				}
			}
		}
		
        String coverNameNode;
        Double coverRateNode;
        addonCoverDtls = new ArrayList<AddonCoverDtls>();
        NodeList listNodes = doc.getDocumentElement().getElementsByTagName(xmlnodeValue);
        for (int i = 0; i < listNodes.getLength(); i++) {  
        	Node item1 = listNodes.item(i);
            if (item1.getNodeType() == Node.ELEMENT_NODE) {  
                Element ele1 = (Element) item1;
                coverNameNode = ele1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
                coverRateNode = Double.parseDouble(ele1.getElementsByTagName("totalAddOnCoverPremium").item(0).getChildNodes().item(0).getNodeValue());
                if(xmlnodeValue.equals("addonCoverRsLst"))
                addonCoverDtls.add(new AddonCoverDtls(coverRateNode.doubleValue(), coverNameNode));	  
            }
        }
		
        for (AddonCoverDtls p : addonCoverDtls) {
        	System.out.println("List : "+p.toString());
		}
        getAddPOnPremiumCoverValue(addonCoverDtls);
		
	}
	
	private double getVehicleAge() throws ParseException {
		double vAge = 0;
		
		if(!txt_showRegDate.getText().toString().isEmpty()){
			//Vehicle Age if the business type is "Buy new policy"
			if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Buy new policy")){
				
				vAge = DateUtils.calculateAge(txt_showRegDate.getText().toString(),new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
				vAge = AppHelper.roundDecimal(vAge, 2);
			
			//Vehicle Age if the business type is "Renew existing policy"
			}else if(spinner_business.getSelectedItem().toString().equalsIgnoreCase("Renew existing policy")){
				if(!txt_currentRenewalDate.getText().toString().isEmpty()){
						
						vAge = DateUtils.calculateAge(txt_showRegDate.getText().toString(),txt_currentRenewalDate.getText().toString());
						vAge = AppHelper.roundDecimal(vAge, 2);
				}
			}
		}
		return vAge;
	}
	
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
