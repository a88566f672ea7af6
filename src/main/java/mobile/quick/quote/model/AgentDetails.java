/*
 * Holds an agent's profile together with one policy and customer record as plain values, mostly
 * strings, plus three integer paid counts. Objects come from one of three constructors: empty,
 * agent id/name/code, or customer id. The remaining fields are filled through setters; unset
 * strings stay null and the counts stay 0. No method converts or validates any value.
 */
package mobile.quick.quote.model;

public class AgentDetails {
	/**
	 * Fields have package access, so classes in this package can read them directly without the
	 * getters.
	 */
	String _agent_code;
	String _agent_email;
	String _agent_id;
	String _agent_mobile;
	String _agent_name;
	/**
	 * The amount is kept as text, so any arithmetic needs parsing by the caller.
	 */
	String _amount;
	String _cust_id;
	String _isRenawal;
	String _ispaid;
	String _ispaid1;
	String _manufact;
	String _model;
	String _cust_name;
	String _notification;
	String _office_name;
	String _policy_no;
	String _policy_type;
	String _product_name;
	String _renew_date;
	String _servicing_branch;
	String _start_date;
	String _time_dt;
	/**
	 * The three counts are the only numeric fields and default to 0; their setters are spelled
	 * 'IsPaid' while their getters are spelled 'Ispaid'.
	 */
	int _pend_ispaid;
	int _ren_ispaid;
	int _tot_ispaid;
	String _agent_addr;
	String _agent_lic_exp_dt;
	String _agent_lic_no;
	
	public AgentDetails()
	{
		
	}
	public String getAgentCode() {
		return _agent_code;
	}
	public String getAgentEmail() {
		return _agent_email;
	}
	public String getAgentId() {
		return _agent_id;
	}
	public String getAgentMobile() {
		return _agent_mobile;
	}
	public String getAgentName() {
		return _agent_name;
	}
	public String getAmount() {
		return _amount;
	}
	public String getCustId() {
		return _cust_id;
	}
	public String getCustName() {
		return _cust_name;
	}
	public String getIsPaid() {
		return _ispaid;
	}
	
	public String getIsPaid1() {
		return _ispaid1;
	}
	
	public String getManufact() {
		return _manufact;
	}
	public String getModel() {
		return _model;
	}
	/**
	 * Getter for the notification text; its setter is setNotification.
	 */
	public String getNotifoication() {
		return _notification;
	}
	public String getOfficeName() {
		return _office_name;
	}
	public int getPendIspaid() {
		return _pend_ispaid;
	}
	public String getPolicyNo() {
		return _policy_no;
	}
	public String getPolicyType() {
		return _policy_type;
	}
	public String getProductName() {
		return _product_name;
	}
	public int getRenIspaid() {
		return _ren_ispaid;
	}
	public String getRenewDate() {
		return _renew_date;
	}
	public String getServicingBranch() {
		return _servicing_branch;
	}
	public String getStartDate() {
		return _start_date;
	}
	public String getTimeDt() {
		return _time_dt;
	}
	public int getTotIspaid() {
		return _tot_ispaid;
	}
	/**
	 * Getter for the renewal flag, returned as a String; the setter is the overload
	 * isRenawal(String) further down.
	 */
	public String isRenawal() {
		return _isRenawal;
	}
	public void setAgentCode(String value) {
		_agent_code = value;
	}
	public void setAgentEmail(String value) {
		_agent_email = value;
	}
	public void setAgentId(String value) {
		_agent_id = value;
	}
	public void setAgentMobile(String value) {
		_agent_mobile = value;
	}
	public void setAgentName(String value) {
		_agent_name = value;
	}
	public void setAmount(String value) {
		_amount = value;
	}
	public void setCustId(String value) {
		_cust_id = value;
	}
	public void setCustName(String value) {
		_cust_name = value;
	}
	public void setIsPaid(String value) {
		_ispaid = value;
	}
	
	public void setIsPaid1(String value) {
		_ispaid1 = value;
	}
	
	public void setManufact(String value) {
		_manufact = value;
	}
	public void setModel(String value) {
		_model = value;
	}
	public void setNotification(String value) {
		_notification = value;
	}
	public void setOfficeName(String value) {
		_office_name = value;
	}
	public void setPendIsPaid(int value) {
		_pend_ispaid = value;
	}
	public void setPolicyNo(String value) {
		_policy_no = value;
	}
	public void setPolicyType(String value) {
		_policy_type = value;
	}
	public void setProductName(String value) {
		_product_name = value;
	}
	public void setRenIsPaid(int value) {
		_ren_ispaid = value;
	}
	public void setRenewDate(String value) {
		_renew_date = value;
	}
	public void setServicingBranch(String value) {
		_servicing_branch = value;
	}
	public void setStartDate(String value) {
		_start_date = value;
	}
	public void setTimeDt(String value) {
		_time_dt = value;
	}
	public void setTotIsPaid(int value) {
		_tot_ispaid = value;
	}
	
	/**
	 * Parameters come in the order id, name, code, while the fields declare code before id, so
	 * arguments must follow this parameter order.
	 */
	public AgentDetails(String _agent_id, String _agent_name,String _agent_code) {
		super();
		this._agent_id = _agent_id;
		this._agent_name = _agent_name;
		this._agent_code = _agent_code;
	}
	/**
	 * Setter for the renewal flag despite its getter-style name; it replaces the value that
	 * isRenawal() returns.
	 */
	public void isRenawal(String _isRenawal) {
		this._isRenawal = _isRenawal;
	}
	/**
	 * Customer-only form: every agent field, including id, name and code, stays null.
	 */
	public AgentDetails(String _cust_id) {
		super();
		this._cust_id = _cust_id;
	}
	
}
