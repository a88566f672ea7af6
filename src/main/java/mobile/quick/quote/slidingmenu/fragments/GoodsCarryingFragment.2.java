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

public class GoodsCarryingFragment extends Fragment implements View.OnClickListener,View.OnTouchListener,AdapterView.OnItemSelectedListener{

	private Context context;
	private TextView total_idvPercentage;
	private EditText txt_idvPercentage;
	private EditText txt_body_idvPercentage;
	private Spinner spinner_business = null,txt_no_of_emi = null,spinner_km = null;
	private CheckBox check1 = null, check3 = null, check4 = null, check5 = null, check6 = null, check7 = null, check8 = null;
	private LinearLayout layout_additional_cover,layout_emi;
	private TextView txt_showRegDate = null;
	private EditText txt_currentRenewalDate = null, txt_emi_val = null, txt_additional_towing_SI = null;
	private PremiumCalculationResponse premiumCalculationResponse;
	private HashMap<String, String> addOnCoverWithValue;
	private ArrayList<AddOnCoverList> addOnCoverList;
	private ArrayList<AddonCoverDtls> addonCoverDtls;
	private String[] all_idv_value;
	private ArrayList<String> planNamesList;
	private String iDVFromMaster;
	private ArrayList<HashMap<String, String>> name_val;

	private void getAddOnCoverPlanDetails(String get_addon_cover_plans,String get_plan_including_addon) throws ParserConfigurationException, SAXException, IOException
	{
		hideCheckBoxes();
		planNamesList.clear();
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(get_addon_cover_plans));
		Document doc = db.parse(is); 
		NodeList nodes = doc.getElementsByTagName(get_plan_including_addon);
		 
		if(nodes.getLength() == 0)
			AppHelper.showCustomDialog(context, "Message", "No Add On Cover for this Plan");
		for (int i = 0; i < nodes.getLength(); i++) 
		    {
		        Node node = nodes.item(i);
		        if (node.getNodeType() == Node.ELEMENT_NODE) 
		        {
		            Element e1 = (Element) node;
		            NodeList nodeList1 = e1.getChildNodes();
		            String plan_name = nodeList1.item(0).getNodeValue().trim();
		            planNamesList.add(plan_name);
		            if (plan_name.equalsIgnoreCase("Depreciation:Consumables")) {
						if (name_val.get(return_pos("Depreciation")).get("Depreciation").equalsIgnoreCase("Y") || name_val.get(return_pos("Consumables")).get("Consumables").equalsIgnoreCase("Y")) {
							check1.setVisibility(View.GONE);
						} else {
							check1.setVisibility(View.VISIBLE);
						}
					}
		            
		            if (plan_name.equalsIgnoreCase("Engine Safe")) {
						if (name_val.get(return_pos("Engine Safe")).get("Engine Safe")
								.equalsIgnoreCase("Y")) {
							check4.setVisibility(View.GONE);
						} else {
							check4.setVisibility(View.VISIBLE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("Roadside Assist")) {
						if (name_val.get(return_pos("Roadside Assist")).get(plan_name)
								.equalsIgnoreCase("N")) {
							check5.setVisibility(View.VISIBLE);
						} else {
							check5.setVisibility(View.GONE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("EMI Protection")) {
						if (name_val.get(return_pos("EMI Protection")).get("EMI Protection").equalsIgnoreCase("Y")) {
							check7.setVisibility(View.GONE);
						} else {
							check7.setVisibility(View.VISIBLE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("Additional Towing Expenses")) {
						if (name_val.get(return_pos("Additional Towing Expenses")).get("Additional Towing Expenses").equalsIgnoreCase("Y")) {
							check8.setVisibility(View.GONE);
						} else {
							check8.setVisibility(View.VISIBLE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("Gap Value")) {
						if (!name_val.get(return_pos("Gap Value")).get("Gap Value").equalsIgnoreCase("N")) {
							check6.setVisibility(View.GONE);
						}
					}
					
					if (plan_name.equalsIgnoreCase("Gap Value 1")) {
						if (name_val.get(return_pos("Gap Value 1")).get("Gap Value 1").equalsIgnoreCase("Y")) {
							check3.setVisibility(View.GONE);
						} else {
							check3.setVisibility(View.VISIBLE);
						}
					}
		        }
		    }
		if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Buy new policy")) {
			populateAddOnCoversBasedOnAge(txt_showRegDate.getText()
					.toString(),
					new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
		} else if (spinner_business.getSelectedItem().toString()
				.equalsIgnoreCase("Renew existing policy")) {
			if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
				populateAddOnCoversBasedOnAge(txt_showRegDate.getText()
						.toString(), txt_currentRenewalDate.getText()
						.toString());
			}
		}
	}
	
	private void getAddOnCoverValue(StringBuffer xmlData,String cover_name)
	{
		if(cover_name.equalsIgnoreCase("Roadside Assist")||cover_name.equalsIgnoreCase("Passenger Assist"))
		{
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if(addOnCoverList.get(i).getCoverName().contains(cover_name))
					addOnCoverBlock2(xmlData, addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
			}
		}
		else if(cover_name.equalsIgnoreCase("EMI Protection"))
		{
			for (int i = 0; i < addOnCoverList.size(); i++) 
			{
				if(addOnCoverList.get(i).getCoverName().contains(cover_name))
				{
					String sub[] = addOnCoverList.get(i).getaddOnCoverRateType1().split(";");
					String rate_str =sub[txt_no_of_emi.getSelectedItemPosition()].substring(sub[txt_no_of_emi.getSelectedItemPosition()].indexOf("- ")+1);
					Double double_rate = Double.parseDouble(rate_str.substring(0, rate_str.indexOf("%")))/100;
					addOnCoverBlock2(xmlData, double_rate, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(), addOnCoverList.get(i).getStatusDecline());
				}
			}
		}
		else
		{
			for (int i = 0; i < addOnCoverList.size(); i++) {
				if(addOnCoverList.get(i).getCoverName().contains(cover_name))
					addOnCoverBlock2(xmlData, addOnCoverList.get(i).getCoverRate(), addOnCoverList.get(i).getCoverValue(), addOnCoverList.get(i).getCoverName(), addOnCoverList.get(i).getAddOnCoverPremium1(),addOnCoverList.get(i).getStatusDecline());
			}
		}
	}
	
	private void getAddOnCoverValueRate(String source, String tag_array,
			String tag_var) throws ParserConfigurationException, SAXException,
			IOException, XPathExpressionException {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();

		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(source));
		Document doc = db.parse(is);

		NodeList name_nodes = doc.getElementsByTagName(tag_array);
		NodeList value_nodes = doc.getElementsByTagName(tag_var);
		String plan_action = tag_var;

		for (int i = 0; i < name_nodes.getLength(); i++) {
			Node name_node = name_nodes.item(i);

			if (name_node.getNodeType() == Node.ELEMENT_NODE) {
				Element name_e1 = (Element) name_node;
				NodeList name_nodeList1 = name_e1.getChildNodes();
				String plan_name = name_nodeList1.item(0).getNodeValue();

				Node value_node = value_nodes.item(i);

				if (value_node.getNodeType() == Node.ELEMENT_NODE) {
					Element value_e1 = (Element) value_node;
					NodeList value_nodeList1 = value_e1.getChildNodes();
					plan_action = value_nodeList1.item(0).getNodeValue();
				}
				addOnCoverWithValue.put(plan_name, plan_action);
			}
		}
		
		addOnCoverList  = new ArrayList<AddOnCoverList>();
	     NodeList node = doc.getDocumentElement().getElementsByTagName("addonCoverLst");
	     name_val = new ArrayList<HashMap<String,String>>();
	     for (int i = 0; i < node.getLength(); i++) {
	            Node n = node.item(i);
	            if (n.getNodeType() == Node.ELEMENT_NODE) {
	                Element e1 = (Element) n;
	                HashMap<String, String> hm = new HashMap<String, String>();
	                String cover_name = e1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
	                Double cover_rate = Double.parseDouble(e1.getElementsByTagName("addonCoverRate1").item(0).getChildNodes().item(0).getNodeValue());
	                Double cover_value = Double.parseDouble(e1.getElementsByTagName("addonCoverValue1").item(0).getChildNodes().item(0).getNodeValue());
	                Double add_on_cover_premium = Double.parseDouble(e1.getElementsByTagName("addOnCoverPremium1").item(0).getChildNodes().item(0).getNodeValue());
	                String add_on_cover_rate_type = e1.getElementsByTagName("addOnCoverRateType1").item(0).getChildNodes().item(0).getNodeValue();
	                String status_decline = e1.getElementsByTagName("statusDecline1").item(0).getChildNodes().item(0).getNodeValue();
	                hm.put(cover_name, status_decline);
	                name_val.add(hm);
	                addOnCoverList.add(new AddOnCoverList(cover_name, cover_rate, cover_value, add_on_cover_premium,add_on_cover_rate_type, status_decline));
	            }
	     }
	     
	     for (AddOnCoverList planDetails : addOnCoverList) {
				   System.out.println("List : " + planDetails.toString());
		}
	 }
	
	private void getAddPOnPremiumCoverValue(ArrayList<AddonCoverDtls> addOnCoverDtls)
	{
		premiumCalculationResponse.setRoadsideAssistancePremiumValue(0.0);
		premiumCalculationResponse.set_emi_protection(0.0);
		premiumCalculationResponse.setDepricationPremiumValue(0.0);
		premiumCalculationResponse.setGapPremiumValue(0.0);
		premiumCalculationResponse.setGap1PremiumValue(0.0);
		premiumCalculationResponse.setConsumablePremiumValue(0.0);
		premiumCalculationResponse.setEnginSafePremiumValue(0.0);
		premiumCalculationResponse.set_towing_expense(0.0);
		for (int i = 0; i < addOnCoverDtls.size(); i++) 
		{
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Depreciation"))
				premiumCalculationResponse.setDepricationPremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Consumables"))
				premiumCalculationResponse.setConsumablePremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value"))
				premiumCalculationResponse.setGapPremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Gap Value 1"))
				premiumCalculationResponse.setGap1PremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Engine Safe"))
				premiumCalculationResponse.setEnginSafePremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("EMI Protection"))
				premiumCalculationResponse.set_emi_protection(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Roadside Assist"))
				premiumCalculationResponse.setRoadsideAssistancePremiumValue(addOnCoverDtls.get(i).getAddOnCoverPremium1());
			if(addOnCoverDtls.get(i).getCoverName().equalsIgnoreCase("Additional Towing Expenses"))
				premiumCalculationResponse.set_towing_expense(addOnCoverDtls.get(i).getAddOnCoverPremium1());
		}
	}
	
	private void getIDV(){
		try {
			if(!txt_showRegDate.getText().toString().isEmpty())
			{
				double percenatge_used = 0;
				double vehicleAge = getVehicleAge();
				if (vehicleAge <= 0.59)
					percenatge_used = 5.0;
				else if (vehicleAge >= 0.60 && vehicleAge <= 0.99)
					percenatge_used = 15.0;
				else if (vehicleAge >= 1.0 && vehicleAge <= 1.99)
					percenatge_used = 20.0;
				else if (vehicleAge >= 2.0 && vehicleAge <= 2.99)
					percenatge_used = 30.0;
				else if (vehicleAge >= 3.0 && vehicleAge <= 3.99)
					percenatge_used = 40.0;
				else if (vehicleAge >= 4.0 && vehicleAge <= 4.99)
					percenatge_used = 50.0;
				else if (vehicleAge >= 5.0 && vehicleAge <= 5.99)
					percenatge_used = 55.0;
				else if (vehicleAge >= 6.0)
					percenatge_used = 60.0;
			    all_idv_value = getDepricationValueBasedOnAge(vehicleAge, percenatge_used);
			    iDVFromMaster = all_idv_value[0];
			    Log.e("vehicleAge getIDV : ", ""+vehicleAge);
			    Log.e("% Deprecation getIDV : ",""+percenatge_used);
			    if(iDVFromMaster != null)
				{
			    	Log.e("iDVFromMaster getIDV : ", ""+vehicleAge);
					txt_idvPercentage.setText(all_idv_value[1]);
					txt_body_idvPercentage.setText(all_idv_value[2]);
					total_idvPercentage.setText(all_idv_value[0]);
					
				}
				new IdvUpdateTask().execute();
			}
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
	}
	
	private void getTotalAddOnCoverPremiumValue(String source, String tag_array,
			String tag_var, String tag_arrays) throws ParserConfigurationException, SAXException,
			IOException, XPathExpressionException {

		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();

		InputSource is = new InputSource();
		is.setCharacterStream(new StringReader(source));
		Document doc = db.parse(is);

		NodeList name_nodes = doc.getElementsByTagName(tag_var);
		NodeList value_nodes = doc.getElementsByTagName(tag_arrays);

		for (int i = 0; i < name_nodes.getLength(); i++) {
			Node name_node = name_nodes.item(i);

			if (name_node.getNodeType() == Node.ELEMENT_NODE) {
				Element name_e1 = (Element) name_node;
				NodeList name_nodeList1 = name_e1.getChildNodes();
				name_nodeList1.item(0).getNodeValue();

				Node value_node = value_nodes.item(i);

				if (value_node.getNodeType() == Node.ELEMENT_NODE) {
					Element value_e1 = (Element) value_node;
					NodeList value_nodeList1 = value_e1.getChildNodes();
					value_nodeList1.item(0).getNodeValue();
				}
			}
		}
		 addonCoverDtls  = new ArrayList<AddonCoverDtls>();
	     NodeList node = doc.getDocumentElement().getElementsByTagName(tag_array);
		
	     for (int i = 0; i < node.getLength(); i++) {
	            Node n = node.item(i);
	            if (n.getNodeType() == Node.ELEMENT_NODE) {
	                Element e1 = (Element) n;
	                String cover_name = e1.getElementsByTagName("coverName").item(0).getChildNodes().item(0).getNodeValue();
	                Double add_on_cover_premium = Double.parseDouble(e1.getElementsByTagName("totalAddOnCoverPremium").item(0).getChildNodes().item(0).getNodeValue());
	                if(tag_array.equals("addonCoverRsLst"))
	                	addonCoverDtls.add(new AddonCoverDtls(add_on_cover_premium, cover_name));
	            }
	     }
	     
	     for (AddonCoverDtls planDetails : addonCoverDtls) {
				   System.out.println("List : " + planDetails.toString());
		}
	     getAddPOnPremiumCoverValue(addonCoverDtls);
	 }
	 
	private double getVehicleAge() throws ParseException {
		double vehicleAge = 0;
		if (!txt_showRegDate.getText().toString().isEmpty()) {
			if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Buy new policy")) {
				vehicleAge = AppHelper.roundDecimal(DateUtils.calculateAge(
						txt_showRegDate.getText().toString(),
						new SimpleDateFormat("dd/MM/yyyy").format(new Date())),
						2);
			} else if (spinner_business.getSelectedItem().toString()
					.equalsIgnoreCase("Renew existing policy")) {
				if (!txt_currentRenewalDate.getText().toString().isEmpty()) {
					vehicleAge = AppHelper.roundDecimal(DateUtils.calculateAge(
							txt_showRegDate.getText().toString(),
							txt_currentRenewalDate.getText().toString()), 2);
				}
			}
		}
		return vehicleAge;
	}
	
	private void hideCheckBoxes()
	{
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
		
		txt_additional_towing_SI.setText("");
		spinner_km.setSelection(7);
		
		txt_emi_val.setText("");
		txt_no_of_emi.setSelection(3);
		
		layout_additional_cover.setVisibility(View.GONE);
		layout_emi.setVisibility(View.GONE);
		
	}
}
