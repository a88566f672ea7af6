/*
 * Replaces the stored policy list with the entries in a JSON sync response. getData opens a
 * writable database and a transaction, calls deletePolicyData, then walks the "Policydata" array.
 * For each entry it reads the fields with optString, reshapes the dates, the manager name and the
 * renewal flag, and passes them to PolicyDBHandler.addPolicy. It returns "done" or "failed", and
 * only the "done" path marks the transaction successful. The fields are scratch values that each
 * entry overwrites, so after a call they hold the last entry's values.
 */
package mobile.quick.quote;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;

import mobile.quick.quote.dbhandler.PolicyDBHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncHelper {
    /**
     * Holds the object parsed by the latest getData call and is replaced on each call.
     */
    JSONObject jsonResponse1 = null;
    PolicyDBHandler phl;
    /**
     * Overwritten for every entry in the loop, so after a call they hold the last entry's values.
     */
    String sm_code, sm_name;
    String[] start_date_arr, pol_end_date_arr, renew_date_arr, reg_date_arr, ren_not_date_arr;
    Boolean duplicate_check;
    String ispaid;

    /**
     * The value getData returns. It is set to "done" or "failed" before each normal return, and it
     * is "" only until the first such return.
     */
    String RESPONCE_FLAG = "";

    /**
     * result must be an object with a "Policydata" array. Returns "done" once every entry is
     * added, including for an empty array. Returns "failed" on a JSONException or a malformed
     * start date; the delete and the adds run in one transaction, so the stored entries stay.
     */
    public String getData(Context context, String result) {
        // A new handler is created on every call. The transaction below is managed on the writable
        // database it returns.
        phl = new PolicyDBHandler(context);
        SQLiteDatabase database = phl.getWritableDatabase();
        // Opened before deletePolicyData and before any add. The finally block ends it on every
        // exit path.
        database.beginTransaction();

        try {
            // Throws JSONException when result is not a JSON object; the catch below turns that
            // into "failed".
            jsonResponse1 = new JSONObject(result);
            JSONArray arr = jsonResponse1.optJSONArray("Policydata");
            int length = arr.length();
            Log.d("Length", "" + length);
            new ArrayList<>();
            phl.deletePolicyData();

            for (int i = 0; i < length; i++) {
                // getJSONObject throws JSONException if an array element is not an object, which
                // ends the loop with "failed".
                JSONObject j = arr.getJSONObject(i);
                String policy_number = j.optString("Policy_Number").toString();
                String product_name = j.optString("Product_name_").toString();
                String biz_type = j.optString("Biztype").toString();

                // reorder the date parts as year-month-day
                pol_end_date_arr = j.optString("Policy_End_Date").toString().split("/");
                // Expects three '/'-separated parts, and parts a/b/c become c-b-a. Fewer parts
                // are stored as "".
                String policy_end_date = pol_end_date_arr.length < 3 ? "" : (pol_end_date_arr[2] + "-" + pol_end_date_arr[1] + "-" + pol_end_date_arr[0]);

                String insured_name_ = j.optString("Insured_name_").toString();
                String address_line1 = j.optString("Address_Line_1").toString();
                String address_line2 = j.optString("Address_Line_2").toString();

                String city = j.optString("City").toString();
                String district = j.optString("District").toString();
                String pin_code_home = j.optString("Pin_Code_Home").toString();
                String state = j.optString("State").toString();
                String mobile_no = j.optString("Mobile_No").toString();

                String customer_id = j.optString("Customer_ID").toString();
                String sales_manager_vertical = j.optString("Sales_Manager_Vertical").toString();
                String servicing_branch = j.optString("Servicing_Branch_").toString();

                sm_code = j.optString("SM_code").toString();
                // Removes every whitespace character, and any '|' is stripped later at the
                // addPolicy call. For example, "A |B C" becomes "A|BC" here and "ABC" when passed
                // on.
                sm_name = j.optString("SM_Name").replaceAll("\\s", "");
                String branch_add_line1 = j.optString("Branch_Address_Line_1").toString();
                String branch_add_line2 = j.optString("Branch_Address_Line_2").toString();
                String branch_add_line3 = j.optString("Branch_Address_Line_3").toString();

                String branch_pin_code = j.optString("Branch_Pin_code").toString();
                String branch_city_district = j.optString("Branch_City_District").toString();
                String branch_telephone_no = j.optString("Branch_Telephone_No").toString();

                String agent_code = j.optString("Agent_Code").toString();
                String agent_name = j.optString("Agent_Name").toString();

                String agent_code_1 = j.optString("Agent_Code_1").toString();

                String agent_code_1_name = j.optString("Agent_Code_1_Name").toString();
                String business_channel_type = j.optString("Business_Channel_Type").toString();

                String agent_mob = j.optString("AgentMob").toString();
                String agent_email = j.optString("AGENTEMAIL").toString();

                // Splits on '-', so parts a-b-c become c-b-a and any parts past the third are
                // ignored. Fewer than three parts throw ArrayIndexOutOfBoundsException, which the
                // catch below reports as "failed". A missing key gives "", which splits into a
                // single part.
                start_date_arr = j.optString("Policy_Start_Date").toString().split("-");
                String start_date = start_date_arr[2] + "-" + start_date_arr[1] + "-" + start_date_arr[0];

                // Reads the same Policy_End_Date key with the same rule as policy_end_date, so
                // renew_date always equals it.
                renew_date_arr = j.optString("Policy_End_Date").toString().split("/");
                String renew_date = renew_date_arr.length < 3 ? "" : renew_date_arr[2] + "-" + renew_date_arr[1] + "-" + renew_date_arr[0];

                String reg_no = j.optString("Reg_no_").toString();
                String registration_number_1 = j.optString("REGISTRATION_NUMBER_1").toString();
                String yom = j.optString("YOM").toString();

                // No purchase date is read from the response, so every entry is passed an empty
                // one.
                String purchase_date_ = "";

                String manufacturer = j.optString("MANUFACTURER_Make").toString();
                String model = j.optString("Model").toString();
                String model_variant = j.optString("Model_Variant").toString();

                String type_of_body = j.optString("TYPE_OF_BODY").toString();
                String cubic_capacity = j.optString("Cubic_Capacity").toString();
                String license_carrying_capacity_including_driver = j.optString("License_Carrying_Capacity_including_driver").toString();
                String fuel_type = j.optString("Fuel_Type").toString();
                String rto_location = j.optString("RTO_Location_").toString();

                String zone_ = j.optString("Zone_").toString();
                String non_electrical_acc_idv = j.optString("Non_Electrical_Accessories_IDV").toString();
                String elec_acc_si = j.optString("Electrical_Accessories_SI").toString();
                String cng_lpg = j.optString("CNG_LPG").toString();
                String c_nlpg_in_built = j.optString("CNG_Inbuilt").toString();
                String cng_lpg_si = j.optString("CNG_LPG_SI").toString();

                String cover_type_ = j.optString("Cover_Type_").toString();
                String total_idv = j.optString("Total_IDV").toString();
                String total_premium_payable_ = j.optString("Total_Premium_Payable_").toString();
                String plwm = j.optString("Premium_Payable_without_NCB").toString();
                String claim_status = j.optString("Claim_Status").toString();
                String new_sales_manager_code = j.optString("New_Sales_Manager_Code").toString();
                String new_sales_manager_name = j.optString("C_New_Sales_Manager_Name").toString();

                // Maps the renewal flag: "true" becomes "Y", and "false" and "null" become "N".
                // Any other text, including "" for a missing key, is passed on unchanged.
                ispaid = j.optString("Is_Renewed").toString();
                if (j.optString("Is_Renewed").toString().equals("true")) {
                    ispaid = "Y";
                }else if (j.optString("Is_Renewed").toString().equals("false")) {
                    ispaid = "N";
                }else if (j.optString("Is_Renewed").toString().equals("null")) {
                    ispaid = "N";
                }

                String Category = j.optString("Category").toString();
                String Work_E_mail = j.optString("Work_E_mail").toString();
                String Mobile_Number = j.optString("Mobile_Number").toString();
                String Office_name = j.optString("OFFICE_NAME").toString();

                // The arguments are positional, so their order must match the parameter order of
                // PolicyDBHandler.addPolicy. Each entry is added on its own, one call per loop
                // pass.
                phl.addPolicy(policy_number, product_name, biz_type, policy_end_date, insured_name_, address_line1,
                        address_line2, city, district, pin_code_home, state, mobile_no, customer_id, sales_manager_vertical,
                        servicing_branch, sm_name.replace("|", ""), sm_code, branch_add_line1, branch_add_line2, branch_add_line3,
                        branch_pin_code, branch_city_district, branch_telephone_no, agent_code, agent_name, agent_code_1, agent_code_1_name,
                        business_channel_type, agent_mob, agent_email, start_date, renew_date, reg_no, registration_number_1, yom,
                        purchase_date_, manufacturer, model, model_variant, type_of_body, cubic_capacity,
                        license_carrying_capacity_including_driver, fuel_type, rto_location, zone_,
                        non_electrical_acc_idv, elec_acc_si, cng_lpg, c_nlpg_in_built, cng_lpg_si,
                        cover_type_, total_idv, total_premium_payable_, plwm, claim_status,
                        new_sales_manager_code, new_sales_manager_name, ispaid, Category, Work_E_mail, Mobile_Number, Office_name
                );
            }
            RESPONCE_FLAG = "done";
            // Only reached after the whole loop has run. This mark is what makes endTransaction
            // commit the transaction rather than roll it back.
            database.setTransactionSuccessful();

        } catch (JSONException | ArrayIndexOutOfBoundsException e) {
            // Either exception skips setTransactionSuccessful, so endTransaction rolls the
            // transaction back.
            RESPONCE_FLAG = "failed";
        } finally {
            // Runs on every exit, including exceptions that are not caught here, so the
            // transaction is never left open.
            database.endTransaction();
        }
        return RESPONCE_FLAG;
    }
}
