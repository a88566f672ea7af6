package mobile.quick.quote.loginMotorPI.db;

/*
 *
 * Table names of the pre-inspection database.
 *
 */
public class DatabaseConstants
{
	//Lead tables, created by DataBaseAdapterMotorPI
	public static String tableLeadMaster = "lead_master";
	public static String tableCustomerLeadMaster = "customer_lead_master";
	public static String tableLeadStatus = "lead_status";
	public static String tableInspectionRemark = "inspection_remark";
	public static String tableVehicleDetailsMaster = "vehicle_details_master";

	//Master tables, created by DataHelper from the asset script
	public static String tableLoginMaster = "login_master";
	public static String tableCityMaster = "city_master";
	/**
	 * Branches (branchID, branchName) that a lead is registered at.
	 */
	public static String tableRtoMaster = "branch_master";
	public static String tableModelMaster = "model_master";

}
