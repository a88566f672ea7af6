/*
 * Replaces the locally stored policies with those in a JSON response. parsePolicies opens the
 * writable database, starts a transaction and deletes the old rows. It then reads each element of
 * the Policydata array field by field, reorders its dates and passes the values to insertPolicy in
 * a fixed positional order. The status string it returns tells the caller whether the whole batch
 * was accepted.
 */
package mobile.quick.quote;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.db.PolicyDatabaseHelper;

public class PolicyParser {
    /**
     * Recreated on every parsePolicies call; its delete and insert methods run between
     * beginTransaction and endTransaction.
     */
    PolicyDatabaseHelper dbHelper;
    /**
     * Holds the whole parsed response; inside the loop, a local of the same name holds the current
     * entry instead.
     */
    JSONObject policyJson;
    /**
     * Scratch arrays from splitting the date strings, overwritten for each entry.
     */
    String[] startDateSegments, endDateSegments, endDateParts;
    /**
     * Per-entry values kept as fields and overwritten on each loop pass; isRenewed holds Y, N or
     * the raw Is_Renewed text.
     */
    String smCode, smName, isRenewed;
    /**
     * Set to done or failed on every call that returns normally; it is not reset between calls but
     * is always overwritten.
     */
    String status = "";
    public PolicyParser() { }

    /**
     * Returns "done" when every entry is inserted and "failed" on a JSONException or a malformed
     * date. The response must contain a "Policydata" array; otherwise "failed" is returned.
     * The delete and the inserts run in one transaction, so a failure keeps the stored policies.
     */
    public String parsePolicies(Context mContext, String response) {

        dbHelper = new PolicyDatabaseHelper(mContext);
        SQLiteDatabase database = dbHelper.getWritableDatabase();
        // endTransaction in finally commits only if setTransactionSuccessful was reached; any
        // other exit, caught or not, rolls the transaction back.
        database.beginTransaction();
        try {
            // A response that is not a JSON object throws JSONException here and yields failed
            // before anything is deleted.
            policyJson = new JSONObject(response);

            JSONArray policyJsonData = policyJson.getJSONArray("Policydata");

            int policyJsonLength = policyJsonData.length();

            // Logs the entry count under the Length tag; an empty array still runs
            // deletePolicyData, inserts nothing and returns done.
            Log.d("Length", "" + policyJsonLength);

            new ArrayList<>();
            // The old rows are deleted before any insert; both are rolled back if an entry fails.
            dbHelper.deletePolicyData();
            for (int j = 0; j < policyJsonLength; j++) {

                // Shadows the policyJson field for the rest of the loop body, so every optString
                // below reads the current entry.
                JSONObject policyJson = policyJsonData.getJSONObject(j);
                // optString yields an empty string for a missing key and the text null for a JSON
                // null, so absent fields are stored as text rather than failing the batch.
                String policyNumber = policyJson.optString("Policy_Number").toString();
                String productName = policyJson.optString("Product_name_").toString();

                String bizType = policyJson.optString("Biztype").toString();
                // Policy_End_Date must split on "/" into at least three parts, so "dd/MM/yyyy"
                // becomes "yyyy-MM-dd". With fewer parts an ArrayIndexOutOfBoundsException
                // is thrown and "failed" is returned.
                endDateParts = policyJson.optString("Policy_End_Date").toString().split("/");
                String expiry_date = endDateParts[2]+"-"+endDateParts[1]+"-"+endDateParts[0];

                String insured_name_ = policyJson.optString("Insured_name_").toString();
                String address_line_1_ = policyJson.optString("Address_Line_1").toString();

                String Address_Line_2_ = policyJson.optString("Address_Line_2").toString();
                String City_ = policyJson.optString("City").toString();
                String District = policyJson.optString("District").toString();
                String Pin_Code_Home = policyJson.optString("Pin_Code_Home").toString();
                String state = policyJson.optString("State").toString();
                String Mobile_No_ = policyJson.optString("Mobile_No").toString();
                String Customer_ID_ = policyJson.optString("Customer_ID").toString();
                String Sales_Manager_Vertical = policyJson.optString("Sales_Manager_Vertical").toString();
                String Servicing_Branch_ = policyJson.optString("Servicing_Branch_").toString();

                smCode = policyJson.optString("SM_code").toString();
                // All whitespace is stripped from the name, and every | is removed later when it
                // is passed to insertPolicy; for example, A B|C is stored as ABC.
                smName = policyJson.optString("SM_Name").replaceAll("\\s", "");

                String branchAddress1 = policyJson.optString("Branch_Address_Line_1").toString();
                String branchAddress2 = policyJson.optString("Branch_Address_Line_2").toString();
                String branchAddress3 = policyJson.optString("Branch_Address_Line_3").toString();
                String branchPinCode = policyJson.optString("Branch_Pin_code").toString();
                String branchCityDistrict = policyJson.optString("Branch_City_District").toString();
                String branchTelephoneNo = policyJson.optString("Branch_Telephone_No").toString();
                String Agent_Code_ = policyJson.optString("Agent_Code").toString();
                String Agent_Name_ = policyJson.optString("Agent_Name").toString();

                String agentCode_1 = policyJson.optString("Agent_Code_1").toString();
                String Agent_Code_1_Name = policyJson.optString("Agent_Code_1_Name").toString();

                String BusinessChannelType = policyJson.optString("Business_Channel_Type").toString();
                String agentMob = policyJson.optString("AgentMob").toString();
                String agentEmail = policyJson.optString("AGENTEMAIL").toString();
                // Policy_Start_Date is split on - and its three parts are reversed, so 01-02-03
                // becomes 03-02-01. A value with fewer than three parts throws and the batch
                // fails, and parts after the third are dropped.
                startDateSegments = policyJson.optString("Policy_Start_Date").toString().split("-");
                String policyStartDate = startDateSegments[2]+"-"+startDateSegments[1]+"-"+startDateSegments[0];
                // Recomputes the same value as expiry_date from Policy_End_Date, split on / rather
                // than -, so both columns receive identical text.
                endDateSegments = policyJson.optString("Policy_End_Date").toString().split("/");
                String policyEndDate = endDateSegments[2]+"-"+endDateSegments[1]+"-"+endDateSegments[0];
                String regnNo = policyJson.optString("Reg_no_").toString();
                String registrationNumber_1 = policyJson.optString("REGISTRATION_NUMBER_1").toString();
                String YOM = policyJson.optString("YOM").toString();
                // Always passed as an empty string; no field of the entry is read for it.
                String vehicle_Identification_Number = "";
                String Make = policyJson.optString("MANUFACTURER_Make").toString();
                String Model_ = policyJson.optString("Model").toString();
                String Model_Variant = policyJson.optString("Model_Variant").toString();
                String TYPE_OF_BODY = policyJson.optString("TYPE_OF_BODY").toString();
                String Cubic_Capacity = policyJson.optString("Cubic_Capacity").toString();
                String License_Carrying_Capacity = policyJson.optString("License_Carrying_Capacity_including_driver").toString();
                String Fuel_Type = policyJson.optString("Fuel_Type").toString();
                String RTO_Location_ = policyJson.optString("RTO_Location_").toString();
                String Zone_ = policyJson.optString("Zone_").toString();
                String Non_Electrical_Accessories_IDV = policyJson.optString("Non_Electrical_Accessories_IDV").toString();
                String Electrical_Accessories_SI = policyJson.optString("Electrical_Accessories_SI").toString();
                String CNG_LPG = policyJson.optString("CNG_LPG").toString();
                String CNG_Inbuilt = policyJson.optString("CNG_Inbuilt").toString();
                String CNG_LPG_SI = policyJson.optString("CNG_LPG_SI").toString();
                String Cover_Type_ = policyJson.optString("Cover_Type_").toString();
                String Total_IDV = policyJson.optString("Total_IDV").toString();
                String Total_Premium_Payable = policyJson.optString("Total_Premium_Payable_").toString();
                String Premium_Payable_without_NCB = policyJson.optString("Premium_Payable_without_NCB").toString();
                String Claim_Status = policyJson.optString("Claim_Status").toString();
                String New_Sales_Manager_Code = policyJson.optString("New_Sales_Manager_Code").toString();
                String C_New_Sales_Manager_Name = policyJson.optString("C_New_Sales_Manager_Name").toString();
                // Normalises the flag: true gives Y, and false or a JSON null (read as the text
                // null) gives N. Any other value, including the empty string for a missing key, is
                // stored unchanged.
                isRenewed = policyJson.optString("Is_Renewed").toString();
                if (policyJson.optString("Is_Renewed").toString().equals("true")) {
                    isRenewed = "Y";
                } else if (policyJson.optString("Is_Renewed").toString().equals("false")) {
                    isRenewed = "N";
                } else if (policyJson.optString("Is_Renewed").toString().equals("null")) {
                    isRenewed = "N";
                }
                String Category = policyJson.optString("Category").toString();
                String Work_Email = policyJson.optString("Work_E_mail").toString();
                String Mobile_Number = policyJson.optString("Mobile_Number").toString();
                String district_name = policyJson.optString("OFFICE_NAME").toString();


                // Arguments are positional, so their order must match insertPolicy's parameter
                // list exactly; a swap would store values in the wrong columns without any error.
                dbHelper.insertPolicy(
                        policyNumber, productName, bizType, expiry_date, insured_name_, address_line_1_, Address_Line_2_, City_, District, Pin_Code_Home,
                        state, Mobile_No_, Customer_ID_, Sales_Manager_Vertical, Servicing_Branch_, smName.replace("|",""), smCode, branchAddress1, branchAddress2, branchAddress3, branchPinCode,
                        branchCityDistrict, branchTelephoneNo, Agent_Code_, Agent_Name_, agentCode_1, Agent_Code_1_Name, BusinessChannelType, agentMob, agentEmail, policyStartDate,
                        policyEndDate, regnNo, registrationNumber_1, YOM, vehicle_Identification_Number, Make, Model_, Model_Variant,
                        TYPE_OF_BODY, Cubic_Capacity, License_Carrying_Capacity, Fuel_Type, RTO_Location_, Zone_, Non_Electrical_Accessories_IDV,
                        Electrical_Accessories_SI, CNG_LPG, CNG_Inbuilt, CNG_LPG_SI, Cover_Type_, Total_IDV, Total_Premium_Payable,
                        Premium_Payable_without_NCB, Claim_Status, New_Sales_Manager_Code, C_New_Sales_Manager_Name, isRenewed,
                        Category, Work_Email,Mobile_Number,district_name
                );

            }
            // Reached only after every entry was inserted; marking the transaction successful is
            // what lets endTransaction commit the delete and the inserts together.
            status = "done";
            database.setTransactionSuccessful();

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            status = "failed";
        } finally {
            database.endTransaction();
        }
        return status;
    }
}
