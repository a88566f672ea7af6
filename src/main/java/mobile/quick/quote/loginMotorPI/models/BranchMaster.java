package mobile.quick.quote.loginMotorPI.models;

/**
 * One row of branch_master, as the masters service sends it.
 */
public class BranchMaster {
    private String branchName;
    private String branchID;

    public BranchMaster(String branchName, String branchID) {
        this.branchName = branchName;
        this.branchID = branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchID() {
        return branchID;
    }
}
