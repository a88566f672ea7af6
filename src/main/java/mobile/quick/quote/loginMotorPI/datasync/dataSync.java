/*
 * Loads three master lists from one JSON object into the local database. GetLatestDATA reads the
 * arrays login_master, city_master and branch_master with Gson and then hands them to
 * UpdateDatabase. UpdateDatabase clears and refills the login data, then upserts each city and
 * branch: it looks the row up through a DataBaseAdapterMotorPI cursor and writes through
 * DataHelper. If any of the three keys is missing, the JSONException is caught and printed before
 * any write, so the database is left unchanged.
 */
package mobile.quick.quote.loginMotorPI.datasync;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import mobile.quick.quote.loginMotorPI.adapter.DataBaseAdapterMotorPI;
import mobile.quick.quote.loginMotorPI.db.DataHelper;
import mobile.quick.quote.loginMotorPI.models.BranchMaster;
import mobile.quick.quote.loginMotorPI.models.CityMaster;
import mobile.quick.quote.loginMotorPI.models.LoginMaster;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class dataSync {

    /**
     * All three arrays are parsed before UpdateDatabase runs, so a fault in a later array stops
     * the earlier ones from being written.
     */
    public static void GetLatestDATA(JSONObject jsObj, DataBaseAdapterMotorPI DB, Context contetx){
        try {

            ArrayList<LoginMaster> LOginlist= new ArrayList<>();
            ArrayList<CityMaster> cityMasterlist = new ArrayList<>();
            ArrayList<BranchMaster> branchMasterlist = new ArrayList<>();


            JSONArray Loginarray = jsObj.getJSONArray("login_master");
            Gson gson = new Gson();
            // Gson builds an ArrayList for a List type token, which is why the result fits the
            // ArrayList variable.
            LOginlist = gson.fromJson(Loginarray.toString(), new TypeToken<List<LoginMaster>>(){}.getType());
            Log.e("LOGIN_COUNT",String.valueOf(LOginlist.size()));

            JSONArray CityMasterarray = jsObj.getJSONArray("city_master");
            Gson cityGson = new Gson();
            cityMasterlist = cityGson.fromJson(CityMasterarray.toString(), new TypeToken<List<CityMaster>>(){}.getType());
            Log.e("CITY_COUNT",String.valueOf(cityMasterlist.size()));

            JSONArray BranchMasterarray = jsObj.getJSONArray("branch_master");
            Gson branchGson = new Gson();
            branchMasterlist = branchGson.fromJson(BranchMasterarray.toString(), new TypeToken<List<BranchMaster>>(){}.getType());
            Log.e("BRANCH_COUNT",String.valueOf(branchMasterlist.size()));



            int prbcount= branchMasterlist.size();
            Log.e("totalcount",String.valueOf(prbcount));

            UpdateDatabase(LOginlist,cityMasterlist,branchMasterlist,DB,contetx);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * DB is used only for the existence lookups, and the new DataHelper does all inserts, updates
     * and deletes.
     */
    static void UpdateDatabase(ArrayList<LoginMaster> Loginmasterlist, ArrayList<CityMaster> CityMasterlist, ArrayList<BranchMaster> Branchmasterlist, DataBaseAdapterMotorPI DB,   Context contetx){

        Cursor cursty=null, curbranch=null;
        DataHelper dbHelper = new DataHelper(contetx);

        // The delete runs before the size check, so an empty login_master array still clears the
        // stored login data. Every array entry, duplicates included, is then inserted.
        dbHelper.deleteLoginData();
        Log.e("","Tables Deleted");
        if (Loginmasterlist.size()>0) {
            for(int i = 0; i < Loginmasterlist.size(); i++){
                String EmailID= Loginmasterlist.get(i).getEmailID();
                String Flag= Loginmasterlist.get(i).getFlag();
                String MobileNumber= Loginmasterlist.get(i).getMobileNumber();
                String Password= Loginmasterlist.get(i).getPassword();
                String Role= Loginmasterlist.get(i).getRole();
                String SalesManagerName= Loginmasterlist.get(i).getSalesManagerName();
                String UserID= Loginmasterlist.get(i).getUserID();
                String UserName= Loginmasterlist.get(i).getUserName();


                // Each record is copied field by field into a new LoginMaster with the same eight
                // values before it is inserted.
                LoginMaster LOginmasterObj = new LoginMaster(EmailID,Flag,MobileNumber,Password,Role,SalesManagerName,UserID,UserName);

                  dbHelper.insertLoginData(LOginmasterObj);
            }

           Log.e("","Login master created");
        }
        // Each city is keyed by city name plus state name. A lookup that finds rows updates them,
        // and a lookup that finds none inserts a new row.
        if (CityMasterlist.size()>0)
        {
            for (int zz = 0; zz < CityMasterlist.size(); zz++) {
                String cityName=  CityMasterlist.get(zz).getCityName();
                String stateName=  CityMasterlist.get(zz).getStateName();

                CityMaster CITYMasterObj = new CityMaster(cityName,stateName);
                try{
                   cursty = DB.getCityDetails(cityName, stateName);
                   if (cursty.getCount() > 0) {
                       dbHelper.updateCityData(CITYMasterObj, cityName, stateName);
                   } else {
                       dbHelper.insertCityData(CITYMasterObj);
                   }
                } finally{
                   if(cursty!=null) {
                       cursty.close();
                   }
                }
            }

            Log.e("","City master created");
        }
        if(Branchmasterlist.size()>0) {
            for (int zz = 0; zz < Branchmasterlist.size(); zz++) {
                String BranchName = Branchmasterlist.get(zz).getBranchName();
                String BranchID = Branchmasterlist.get(zz).getBranchID();



                BranchMaster BRANCHMasterObj = new BranchMaster(BranchName, BranchID);
                try{
                    // The branch lookup and update both take the ID before the name. A count above
                    // zero updates the row, otherwise it is inserted.
                    curbranch = DB.getBranchDetails(BranchID, BranchName);
                    if (curbranch.getCount() > 0) {
                        dbHelper.updateBranchData(BRANCHMasterObj, BranchID, BranchName);
                    } else {
                        dbHelper.insertBranchData(BRANCHMasterObj);
                    }
                } finally{
                    if(curbranch!=null) {
                        curbranch.close();
                    }
                }
            }
            Log.e("","Branch master created");
        }
    }

}
