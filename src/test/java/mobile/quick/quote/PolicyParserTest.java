package mobile.quick.quote;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;


import app.db.PolicyDatabaseHelper;

@RunWith(AppTestRunner.class)
public class PolicyParserTest {

    static String policy(String number, String smName) {
        return "{\"Policy_Number\":\"" + number + "\",\"Product_name_\":\"Private Car\",\"Policy_End_Date\":\"14/03/2027\","
                + "\"Policy_Start_Date\":\"15-03-2026\",\"SM_Name\":\"" + smName + "\",\"Agent_Code\":\"A1\",\"Agent_Name\":\"Ravi\","
                + "\"Is_Renewed\":\"true\",\"Total_Premium_Payable_\":\"12000\"}";
    }

    @Test
    public void storesEachPolicyAndReplacesTheOldRows() {
        PolicyDatabaseHelper db = new PolicyDatabaseHelper(RuntimeEnvironment.getApplication());
        PolicyParser parser = new PolicyParser();
        parser.parsePolicies(RuntimeEnvironment.getApplication(), "{\"Policydata\":[" + policy("P-OLD", "X") + "]}");

        String status = parser.parsePolicies(RuntimeEnvironment.getApplication(),
                "{\"Policydata\":[" + policy("P1", "Anil  Kumar|") + "," + policy("P2", "B") + "]}");

        assertEquals("done", status);
        Cursor c = db.runQuery(RuntimeEnvironment.getApplication(),
                "SELECT policy_number, sm_name, pol_end_date, start_date FROM lvm_policy_details ORDER BY policy_number");
        assertEquals(2, c.getCount());
        c.moveToFirst();
        assertEquals("P1", c.getString(0));
        assertEquals("AnilKumar", c.getString(1));
        assertEquals("2027-03-14", c.getString(2));
        assertEquals("2026-03-15", c.getString(3));
        c.close();
    }
}
