/*
 * Holds one user row of the login master as eight strings, set once by the constructor and then
 * only read through getters. Nothing in this class checks or changes them.
 */
package mobile.quick.quote.loginMotorPI.models;

/**
 * One row of login_master, as the masters service sends it.
 */
public class LoginMaster {
    private String emailID;
    /**
     * flag and role are kept exactly as received; nothing in this class reads meaning into their
     * values.
     */
    private String flag;
    private String mobileNumber;
    private String password;
    private String role;
    private String salesManagerName;
    private String userID;
    private String userName;

    /**
     * All eight arguments are plain strings, so the compiler cannot catch a swap. Callers must
     * follow this order, from emailID first to userName last.
     */
    public LoginMaster(String emailID, String flag, String mobileNumber, String password, String role, String salesManagerName, String userID, String userName) {
        this.emailID = emailID;
        this.flag = flag;
        this.mobileNumber = mobileNumber;
        this.password = password;
        this.role = role;
        this.salesManagerName = salesManagerName;
        this.userID = userID;
        this.userName = userName;
    }

    public String getEmailID() {
        return emailID;
    }

    public String getFlag() {
        return flag;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public String getSalesManagerName() {
        return salesManagerName;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }
}
