/*
 * Turns a JSON body of policy records into rows of the local policy store through
 * PolicyDatabaseHelper. parsePolicies opens a writable database and starts a transaction, then
 * clears the old policy rows. It walks the Policydata array, reads each record's fields with
 * optString, reshapes the two date fields and the renewal flag, and passes the values by position
 * to insertPolicy. The outcome is returned as a status string and also left in the status field,
 * along with the last record's SM code, SM name and renewal flag.
 */
package mobile.quick.quote;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.db.PolicyDatabaseHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolicyDataParser {
	/**
	 * Recreated on every parsePolicies call from the caller's Context; it supplies the writable
	 * database for the transaction and is also the object that deletes and inserts the rows.
	 */
	PolicyDatabaseHelper dbHelper;
	/**
	 * Written once per record, so after a run these hold whatever the last record processed set.
	 */
	String SM_code, Is_Renewed;

	/**
	 * Starts empty and is set to "done" or "failed" by each call that returns normally;
	 * parsePolicies returns this field.
	 */
	String status = "";
	JSONObject policyJson;
	/**
	 * Scratch arrays for the split date parts of the current record; their contents matter only
	 * within one loop iteration.
	 */
	String[] renewed;
	String[] sLocalMySqlDate;
	String[] sLocalMySqlDate1;
	String smName;
	/**
	 * Expects a top-level "Policydata" array. Deletes the stored policy rows once the array is read,
	 * then inserts its elements. Returns "done" once every element is inserted and
	 * "failed" on a JSONException or a malformed start date. The delete and the inserts run in one
	 * transaction, so after a failure the stored rows are as they were.
	 */
	public String parsePolicies(Context context, String result) {
		dbHelper=new PolicyDatabaseHelper(context);
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		// Must be paired with the endTransaction in the finally block, which runs on every path
		// out of the try.
		database.beginTransaction();
		  try {
	      policyJson = new JSONObject(result);
	      JSONArray jArray = policyJson.optJSONArray("Policydata");
	      int length = jArray.length();
	      Log.d("Length", ""+length);
	      new ArrayList<>();
	      // The delete runs only after the body has parsed and the array length is known, so a
	      // body that is not valid JSON fails before any row is removed.
	      dbHelper.deletePolicyData();
	      for (int i=0; i<length; i++) {	                      
	          JSONObject jsonObject = jArray.getJSONObject(i);
	          String Policy_number, Product_Name, Biz_type, policyEndDate,
	        		  Insured_name, Address_Line_1, Address_Line_2, City, State,
	        		  District, Pin_Code_Home, Mobile_No, Customer_ID,
	        		  Sales_Manager_Vertical, Servicing_Branch_,
	        		  Branch_Address_Line_1, Branch_Address_Line_2,
	        		  Branch_Address_Line_3, Branch_Pin_code, Branch_City_District,
	        		  Branch_Telephone_No, Agent_Code, Agent_Name, Agent_Code_1,
	        		  Agent_Code_1_Name, Business_Channel_Type, AgentMob, AGENTEMAIL,
	        		  policyStartDate, Reg_no_, REGISTRATION_NUMBER_1, YOM,
	        		  MANUFACTURER_Make, MODEL, MODEL_VARIANT, TYPE_OF_BODY,
	        		  Cubic_Capacity, License_Carrying_Capacity_including_driver,
	        		  Fuel_Type, RTO_Location, Zone,
	        		  Non_Electrical_Accessories_IDV, Electrical_Accessories_SI,
	        		  CNG_LPG, CNG_Inbuilt, CNG_LPG_SI, Cover_Type, Total_IDV,
	        		  Total_Premium_Payable, Premium_Payable_without_NCB,
	        		  Claim_Status, New_Sales_Manager_Code, C_New_Sales_Manager_Name,
	        		  Category, Work_E_mail, Mobile_Number, Office_Name;
	          
	          
	          // optString yields an empty string for a missing key, so absent fields are stored as
	          // "" instead of stopping the import. The key names, with their trailing underscores
	          // and mixed case, must match the incoming keys exactly.
	          Policy_number=jsonObject.optString("Policy_Number").toString();
	         
	          Product_Name=jsonObject.optString("Product_name_").toString();
	          Biz_type=jsonObject.optString("Biztype").toString();
	          
	          // Dates are reordered from day-month-year to year-month-day
	          renewed = jsonObject.optString("Policy_End_Date").toString().split("/");
	          // Policy_End_Date is day/month/year with two slashes, or else stored as "". Only the
	          // first and third parts swap, so DD/MM/YYYY becomes YYYY-MM-DD.
	          policyEndDate=renewed.length<3 ? "" : renewed[2]+"-"+renewed[1]+"-"+renewed[0];
	          Insured_name=jsonObject.optString("Insured_name_").toString();
	          Address_Line_1=jsonObject.optString("Address_Line_1").toString();
	          Address_Line_2=jsonObject.optString("Address_Line_2").toString();
	          City=jsonObject.optString("City").toString();
	          District = jsonObject.optString("District").toString();
		      Pin_Code_Home = jsonObject.optString("Pin_Code_Home").toString();
		      State = jsonObject.optString("State").toString();
		      Mobile_No = jsonObject.optString("Mobile_No").toString();
		      Customer_ID = jsonObject.optString("Customer_ID").toString();
		      Sales_Manager_Vertical = jsonObject.optString("Sales_Manager_Vertical").toString();
		      Servicing_Branch_ = jsonObject.optString("Servicing_Branch_").toString();
		      SM_code = jsonObject.optString("SM_code").toString();
		      // All whitespace is removed here, and pipe characters are removed when the name is
		      // passed to insertPolicy, so "A B|C" is stored as "ABC".
		      smName=jsonObject.optString("SM_Name").replaceAll("\\s", "");
		      Branch_Address_Line_1 = jsonObject.optString("Branch_Address_Line_1").toString();
		      Branch_Address_Line_2 = jsonObject.optString("Branch_Address_Line_2").toString();
		      Branch_Address_Line_3 = jsonObject.optString("Branch_Address_Line_3").toString();
		      Branch_Pin_code = jsonObject.optString("Branch_Pin_code").toString();
		      Branch_City_District = jsonObject.optString("Branch_City_District").toString();
		      Branch_Telephone_No = jsonObject.optString("Branch_Telephone_No").toString();
		      Agent_Code = jsonObject.optString("Agent_Code").toString();
		      Agent_Name = jsonObject.optString("Agent_Name").toString();
		      Agent_Code_1 = jsonObject.optString("Agent_Code_1").toString();
		      Agent_Code_1_Name = jsonObject.optString("Agent_Code_1_Name").toString();
		      Business_Channel_Type = jsonObject.optString("Business_Channel_Type").toString();
		      AgentMob = jsonObject.optString("AgentMob").toString();
		      AGENTEMAIL = jsonObject.optString("AGENTEMAIL").toString();
		      // Unlike the end date, the start date is split on hyphens and indexed without a
		      // length check. A missing field gives "", which splits into one element, so reading
		      // index 2 throws ArrayIndexOutOfBoundsException and the whole import is reported as
		      // failed.
		      sLocalMySqlDate = jsonObject.optString("Policy_Start_Date").toString().split("-");
	          String sDate;
	          // The first and third parts swap, so DD-MM-YYYY becomes YYYY-MM-DD. A value with
	          // more than three parts keeps only the first three.
	          sDate=sLocalMySqlDate[2]+"-"+sLocalMySqlDate[1]+"-"+sLocalMySqlDate[0];
	          policyStartDate=sDate;
	          // The end date is computed again the same way, and this second value is the one
	          // passed to insertPolicy.
	          sLocalMySqlDate1 = jsonObject.optString("Policy_End_Date").toString().split("/");
	          String cDate;
	          cDate=sLocalMySqlDate1.length<3 ? "" : sLocalMySqlDate1[2]+"-"+sLocalMySqlDate1[1]+"-"+sLocalMySqlDate1[0];
	          policyEndDate=cDate;
		      Reg_no_ = jsonObject.optString("Reg_no_").toString();
		      REGISTRATION_NUMBER_1 = jsonObject.optString("REGISTRATION_NUMBER_1").toString();
		      YOM = jsonObject.optString("YOM").toString();
		      MANUFACTURER_Make = jsonObject.optString("MANUFACTURER_Make").toString();
		      MODEL = jsonObject.optString("Model").toString();
		      MODEL_VARIANT = jsonObject.optString("Model_Variant").toString();
		      TYPE_OF_BODY = jsonObject.optString("TYPE_OF_BODY").toString();
		      Cubic_Capacity = jsonObject.optString("Cubic_Capacity").toString();
		      License_Carrying_Capacity_including_driver = jsonObject.optString("License_Carrying_Capacity_including_driver").toString();
		      Fuel_Type = jsonObject.optString("Fuel_Type").toString();
		      RTO_Location = jsonObject.optString("RTO_Location_").toString();
		      Zone = jsonObject.optString("Zone_").toString();
		      Non_Electrical_Accessories_IDV = jsonObject.optString("Non_Electrical_Accessories_IDV").toString();
		      Electrical_Accessories_SI = jsonObject.optString("Electrical_Accessories_SI").toString();
		      CNG_LPG =jsonObject.optString("CNG_LPG").toString();
		      CNG_Inbuilt = jsonObject.optString("CNG_Inbuilt").toString();
		      CNG_LPG_SI = jsonObject.optString("CNG_LPG_SI").toString();
		      Cover_Type = jsonObject.optString("Cover_Type_").toString();
		      Total_IDV = jsonObject.optString("Total_IDV").toString();
		      Total_Premium_Payable = jsonObject.optString("Total_Premium_Payable_").toString();
		      Premium_Payable_without_NCB = jsonObject.optString("Premium_Payable_without_NCB").toString();
		      Claim_Status = jsonObject.optString("Claim_Status").toString();
		      New_Sales_Manager_Code = jsonObject.optString("New_Sales_Manager_Code").toString();
		      C_New_Sales_Manager_Name = jsonObject.optString("C_New_Sales_Manager_Name").toString();
		       Is_Renewed = jsonObject.optString("Is_Renewed").toString();
		       // "true" becomes "Y", and "false" and the text "null" become "N". Any other value,
		       // including "" from a missing key, keeps the raw text assigned just above.
		       if(jsonObject.optString("Is_Renewed").toString().equals("true")){
		    	   Is_Renewed="Y";
		    	   
		       }else if(jsonObject.optString("Is_Renewed").toString().equals("false")){
		    	   Is_Renewed="N";   
		    	   
		       }else if(jsonObject.optString("Is_Renewed").toString().equals("null")){
		    	   Is_Renewed="N";   
		    	   
		       }
		       
		      Category = jsonObject.optString("Category").toString();
		      Work_E_mail = jsonObject.optString("Work_E_mail").toString();
		      Mobile_Number  =jsonObject.optString("Mobile_Number").toString();
		      Office_Name = jsonObject.optString("OFFICE_NAME").toString();
		      // Arguments are positional and must follow insertPolicy's parameter order.
		      // policyEndDate fills two positions, and a literal empty string fills the slot after
		      // YOM.
		      dbHelper.insertPolicy(Policy_number,Product_Name, Biz_type,
		    		  policyEndDate, Insured_name, Address_Line_1,
		    		  Address_Line_2, City, District, Pin_Code_Home,
		  		State, Mobile_No, Customer_ID,
		  		Sales_Manager_Vertical, Servicing_Branch_, smName.replace("|", ""),
		  		SM_code,Branch_Address_Line_1, Branch_Address_Line_2,
		  		Branch_Address_Line_3,Branch_Pin_code, Branch_City_District,
		  		Branch_Telephone_No,Agent_Code, Agent_Name, Agent_Code_1,
		  		Agent_Code_1_Name, Business_Channel_Type, AgentMob,
		  		AGENTEMAIL,policyStartDate, policyEndDate,Reg_no_, REGISTRATION_NUMBER_1,
		  		YOM, "", MANUFACTURER_Make,
		  		MODEL,MODEL_VARIANT, TYPE_OF_BODY,
		  		Cubic_Capacity, License_Carrying_Capacity_including_driver,
		  		Fuel_Type, RTO_Location,Zone,
		  		Non_Electrical_Accessories_IDV, Electrical_Accessories_SI,
		  		CNG_LPG, CNG_Inbuilt, CNG_LPG_SI, Cover_Type,
		  		Total_IDV, Total_Premium_Payable,
		  		Premium_Payable_without_NCB, Claim_Status,
		  		New_Sales_Manager_Code, C_New_Sales_Manager_Name,
		  		Is_Renewed, Category, Work_E_mail, Mobile_Number, Office_Name);
		  }
		  // Reached only when every element inserted without an exception. Marking the transaction
		  // successful here is what lets endTransaction commit the delete together with the
		  // inserts.
		  status = "done";
		  database.setTransactionSuccessful();
		  } catch (JSONException | ArrayIndexOutOfBoundsException e) {
			  status = "failed";
		  } finally {
			  // Commits only if setTransactionSuccessful ran; otherwise it rolls back.
			  database.endTransaction();
		  }
	  return status;
		
	}
  
}
