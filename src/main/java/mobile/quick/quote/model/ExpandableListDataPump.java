/*
 * Builds the fixed menu data for an expandable list: six group titles, each mapped to its child
 * entries. Only the Commercial Vehicle group has children.
 */
package mobile.quick.quote.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ExpandableListDataPump{


    /**
     * Returns a raw LinkedHashMap, which keeps insertion order. Iteration therefore gives Private
     * Car, Commercial Vehicle, Two Wheeler, Employee Login, Pre-Inspection, About Us. Every call
     * builds a new map, so a caller's changes never reach later calls.
     */
    public static LinkedHashMap getData() {
        LinkedHashMap<String, List<String>> expandableListDetail = new LinkedHashMap<String, List<String>>();

        // The empty list cricket is the child list for Private Car.
        List<String> cricket = new ArrayList<String>();

        List<String> ComList = new ArrayList<String>();
        ComList.add("Goods Carrier");
        ComList.add("Passenger Carrier");
        ComList.add("Misc D");

        List<String> twowheeler = new ArrayList<String>();

        List<String> aboutus = new ArrayList<String>();

        List<String> employeelogin = new ArrayList<String>();

        List<String> preinspection = new ArrayList<String>();

        expandableListDetail.put("Private Car", cricket);

        expandableListDetail.put("Commercial Vehicle", ComList);

        expandableListDetail.put("Two Wheeler", twowheeler);

        expandableListDetail.put("Employee Login", employeelogin);

        expandableListDetail.put("Pre-Inspection", preinspection);

        // About Us is added last, so it comes last in the menu even though its list was created
        // before two others.
        expandableListDetail.put("About Us", aboutus);

        return expandableListDetail;
    }
}
