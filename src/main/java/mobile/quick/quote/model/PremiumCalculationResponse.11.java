package mobile.quick.quote.model;

/**
 * Setters for the discount, rate, trailer and premium fields, plus a few
 * miscellaneous setters.
 */
public class PremiumCalculationResponse {

    /**
     * Every field is a primitive with no initializer, and no constructor is declared in this file.
     * A fresh instance therefore reads 0.0, or 0 for the two int fields, for anything never set. A
     * stored zero cannot be told apart from a value that was never supplied. The fields are
     * protected, so code in the same package or in subclasses can read and write them without the
     * setters.
     */
    protected double totalVehicleConfinedToOwnPremisesDiscount;
    protected double totalVehicleConfinedToOwnPremisesTPDiscount;
    protected double totalVehicleConfinedToSiteDiscount;
    protected double totalVintageCarDiscount;
    protected double totalVintageCarTPDiscount;
    protected double totalVoluntaryExcessDiscount;
    protected double tpRate;
    protected double tppdRate;
    /**
     * Per-year amounts come in Yr1, Yr2 and Yr3 triples with one setter each. There is no array or
     * indexed access, so adding a year means adding fields and setters by hand for every group.
     */
    protected double trailerAccPremiumYr1;
    protected double trailerAccPremiumYr2;
    protected double trailerAccPremiumYr3;
    protected double trailerODRate;
    protected double trailerPremiumRateYr1;
    protected double trailerPremiumRateYr2;
    protected double trailerPremiumRateYr3;
    protected double trailerPremiumValueYr1;
    protected double trailerPremiumValueYr2;
    protected double trailerPremiumValueYr3;
    protected double trailerTPPremiumYr1;
    protected double trailerTPPremiumYr2;
    protected double trailerTPPremiumYr3;
    protected double trailerTPRate;
    protected double tyreProtectionPremiumValue;
    protected int unnamedDriverCover;
    /**
     * Each discount keeps its rate, value and discount for every year as separate fields. No
     * relation between them is computed or enforced in this class.
     */
    protected double vehicleConfinedToOwnPremisesDiscountRateYr1;
    protected double vehicleConfinedToOwnPremisesDiscountRateYr2;
    protected double vehicleConfinedToOwnPremisesDiscountRateYr3;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr1;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr2;
    protected double vehicleConfinedToOwnPremisesDiscountValueYr3;
    protected double vehicleConfinedToOwnPremisesDiscountYr1;
    protected double vehicleConfinedToOwnPremisesDiscountYr2;
    protected double vehicleConfinedToOwnPremisesDiscountYr3;
    protected double vehicleConfinedToOwnPremisesTPDiscountYr1;
    protected double vehicleConfinedToOwnPremisesTPDiscountYr2;
    protected double vehicleConfinedToOwnPremisesTPDiscountYr3;
    protected double vehicleConfinedToOwnPremisesTPRateYr1;
    protected double vehicleConfinedToOwnPremisesTPRateYr2;
    protected double vehicleConfinedToOwnPremisesTPRateYr3;
    protected double vehicleConfinedToOwnPremisesTPValueYr1;
    protected double vehicleConfinedToOwnPremisesTPValueYr2;
    protected double vehicleConfinedToOwnPremisesTPValueYr3;
    protected double vehicleConfinedToSiteDiscountRateYr1;
    protected double vehicleConfinedToSiteDiscountRateYr2;
    protected double vehicleConfinedToSiteDiscountRateYr3;
    protected double vehicleConfinedToSiteDiscountValueYr1;
    protected double vehicleConfinedToSiteDiscountValueYr2;
    protected double vehicleConfinedToSiteDiscountValueYr3;
    protected double vehicleConfinedToSiteDiscountYr1;
    protected double vehicleConfinedToSiteDiscountYr2;
    protected double vehicleConfinedToSiteDiscountYr3;
    protected double vintageCarDiscountRateYr1;
    protected double vintageCarDiscountRateYr2;
    protected double vintageCarDiscountRateYr3;
    protected double vintageCarDiscountValueYr1;
    protected double vintageCarDiscountValueYr2;
    protected double vintageCarDiscountValueYr3;
    protected double vintageCarDiscountYr1;
    protected double vintageCarDiscountYr2;
    protected double vintageCarDiscountYr3;
    protected double vintageCarTPDiscountYr1;
    protected double vintageCarTPDiscountYr2;
    protected double vintageCarTPDiscountYr3;
    protected double vintageCarTPRateYr1;
    protected double vintageCarTPRateYr2;
    protected double vintageCarTPRateYr3;
    protected double vintageCarTPValueYr1;
    protected double vintageCarTPValueYr2;
    protected double vintageCarTPValueYr3;
    /**
     * This single rate is a separate field from the three per-year rates below.
     * voluntaryExcessMaxDiscount is not applied as a cap by any setter here; each value is stored
     * exactly as passed.
     */
    protected double voluntaryExcessDiscountRate;
    protected double voluntaryExcessDiscountRateYr1;
    protected double voluntaryExcessDiscountRateYr2;
    protected double voluntaryExcessDiscountRateYr3;
    protected double voluntaryExcessDiscountValueYr1;
    protected double voluntaryExcessDiscountValueYr2;
    protected double voluntaryExcessDiscountValueYr3;
    protected double voluntaryExcessDiscountYr1;
    protected double voluntaryExcessDiscountYr2;
    protected double voluntaryExcessDiscountYr3;
    protected double voluntaryExcessMaxDiscount;
    /**
     * This field is held as an int while the other amounts are double, so it cannot keep a
     * fractional part.
     */
    protected int paidDriverCoverAmount;
    protected double UGST;
    protected double emi_protection;
    protected double towig_expense;

    /**
     * None of the setters check their argument. Negative values, NaN and infinity are stored as
     * given, and nothing is rounded.
     */
    public void setTotalVehicleConfinedToOwnPremisesDiscount(double totalVehicleConfinedToOwnPremisesDiscount) {
        this.totalVehicleConfinedToOwnPremisesDiscount = totalVehicleConfinedToOwnPremisesDiscount;
    }

    public void setTotalVehicleConfinedToOwnPremisesTPDiscount(double totalVehicleConfinedToOwnPremisesTPDiscount) {
        this.totalVehicleConfinedToOwnPremisesTPDiscount = totalVehicleConfinedToOwnPremisesTPDiscount;
    }

    public void setTotalVehicleConfinedToSiteDiscount(double totalVehicleConfinedToSiteDiscount) {
        this.totalVehicleConfinedToSiteDiscount = totalVehicleConfinedToSiteDiscount;
    }

    public void setTotalVintageCarDiscount(double totalVintageCarDiscount) {
        this.totalVintageCarDiscount = totalVintageCarDiscount;
    }

    public void setTotalVintageCarTPDiscount(double totalVintageCarTPDiscount) {
        this.totalVintageCarTPDiscount = totalVintageCarTPDiscount;
    }

    /**
     * Totals are stored on their own. Setting the per-year fields does not update a total, and
     * setting a total does not spread it over the years. Whoever fills this object must keep the
     * two consistent.
     */
    public void setTotalVoluntaryExcessDiscount(double totalVoluntaryExcessDiscount) {
        this.totalVoluntaryExcessDiscount = totalVoluntaryExcessDiscount;
    }

    public void setTpRate(double tpRate) {
        this.tpRate = tpRate;
    }

    public void setTppdRate(double tppdRate) {
        this.tppdRate = tppdRate;
    }

    public void setTrailerAccPremiumYr1(double trailerAccPremiumYr1) {
        this.trailerAccPremiumYr1 = trailerAccPremiumYr1;
    }

    public void setTrailerAccPremiumYr2(double trailerAccPremiumYr2) {
        this.trailerAccPremiumYr2 = trailerAccPremiumYr2;
    }

    public void setTrailerAccPremiumYr3(double trailerAccPremiumYr3) {
        this.trailerAccPremiumYr3 = trailerAccPremiumYr3;
    }

    public void setTrailerODRate(double trailerODRate) {
        this.trailerODRate = trailerODRate;
    }

    public void setTrailerPremiumRateYr1(double trailerPremiumRateYr1) {
        this.trailerPremiumRateYr1 = trailerPremiumRateYr1;
    }

    public void setTrailerPremiumRateYr2(double trailerPremiumRateYr2) {
        this.trailerPremiumRateYr2 = trailerPremiumRateYr2;
    }

    public void setTrailerPremiumRateYr3(double trailerPremiumRateYr3) {
        this.trailerPremiumRateYr3 = trailerPremiumRateYr3;
    }

    public void setTrailerPremiumValueYr1(double trailerPremiumValueYr1) {
        this.trailerPremiumValueYr1 = trailerPremiumValueYr1;
    }

    public void setTrailerPremiumValueYr2(double trailerPremiumValueYr2) {
        this.trailerPremiumValueYr2 = trailerPremiumValueYr2;
    }

    public void setTrailerPremiumValueYr3(double trailerPremiumValueYr3) {
        this.trailerPremiumValueYr3 = trailerPremiumValueYr3;
    }

    public void setTrailerTPPremiumYr1(double trailerTPPremiumYr1) {
        this.trailerTPPremiumYr1 = trailerTPPremiumYr1;
    }

    public void setTrailerTPPremiumYr2(double trailerTPPremiumYr2) {
        this.trailerTPPremiumYr2 = trailerTPPremiumYr2;
    }

    public void setTrailerTPPremiumYr3(double trailerTPPremiumYr3) {
        this.trailerTPPremiumYr3 = trailerTPPremiumYr3;
    }

    public void setTrailerTPRate(double trailerTPRate) {
        this.trailerTPRate = trailerTPRate;
    }

    public void setTyreProtectionPremiumValue(double tyreProtectionPremiumValue) {
        this.tyreProtectionPremiumValue = tyreProtectionPremiumValue;
    }

    /**
     * Because the first two letters are upper case, JavaBeans naming keeps the property name as
     * UGST, which matches the field.
     */
    public void setUGST(double UGST) {
        this.UGST = UGST;
    }

    /**
     * This setter takes an int, unlike the neighbouring double setters. A caller that passes a
     * computed double needs an explicit cast, and the cast truncates toward zero, e.g. 1.9 becomes
     * 1 and -1.9 becomes -1.
     */
    public void setUnnamedDriverCover(int unnamedDriverCover) {
        this.unnamedDriverCover = unnamedDriverCover;
    }

    public void setVehicleConfinedToOwnPremisesDiscountRateYr1(double vehicleConfinedToOwnPremisesDiscountRateYr1) {
        this.vehicleConfinedToOwnPremisesDiscountRateYr1 = vehicleConfinedToOwnPremisesDiscountRateYr1;
    }

    public void setVehicleConfinedToOwnPremisesDiscountRateYr2(double vehicleConfinedToOwnPremisesDiscountRateYr2) {
        this.vehicleConfinedToOwnPremisesDiscountRateYr2 = vehicleConfinedToOwnPremisesDiscountRateYr2;
    }

    public void setVehicleConfinedToOwnPremisesDiscountRateYr3(double vehicleConfinedToOwnPremisesDiscountRateYr3) {
        this.vehicleConfinedToOwnPremisesDiscountRateYr3 = vehicleConfinedToOwnPremisesDiscountRateYr3;
    }

    public void setVehicleConfinedToOwnPremisesDiscountValueYr1(double vehicleConfinedToOwnPremisesDiscountValueYr1) {
        this.vehicleConfinedToOwnPremisesDiscountValueYr1 = vehicleConfinedToOwnPremisesDiscountValueYr1;
    }

    public void setVehicleConfinedToOwnPremisesDiscountValueYr2(double vehicleConfinedToOwnPremisesDiscountValueYr2) {
        this.vehicleConfinedToOwnPremisesDiscountValueYr2 = vehicleConfinedToOwnPremisesDiscountValueYr2;
    }

    public void setVehicleConfinedToOwnPremisesDiscountValueYr3(double vehicleConfinedToOwnPremisesDiscountValueYr3) {
        this.vehicleConfinedToOwnPremisesDiscountValueYr3 = vehicleConfinedToOwnPremisesDiscountValueYr3;
    }

    public void setVehicleConfinedToOwnPremisesDiscountYr1(double vehicleConfinedToOwnPremisesDiscountYr1) {
        this.vehicleConfinedToOwnPremisesDiscountYr1 = vehicleConfinedToOwnPremisesDiscountYr1;
    }

    public void setVehicleConfinedToOwnPremisesDiscountYr2(double vehicleConfinedToOwnPremisesDiscountYr2) {
        this.vehicleConfinedToOwnPremisesDiscountYr2 = vehicleConfinedToOwnPremisesDiscountYr2;
    }

    public void setVehicleConfinedToOwnPremisesDiscountYr3(double vehicleConfinedToOwnPremisesDiscountYr3) {
        this.vehicleConfinedToOwnPremisesDiscountYr3 = vehicleConfinedToOwnPremisesDiscountYr3;
    }

    public void setVehicleConfinedToOwnPremisesTPDiscountYr1(double vehicleConfinedToOwnPremisesTPDiscountYr1) {
        this.vehicleConfinedToOwnPremisesTPDiscountYr1 = vehicleConfinedToOwnPremisesTPDiscountYr1;
    }

    public void setVehicleConfinedToOwnPremisesTPDiscountYr2(double vehicleConfinedToOwnPremisesTPDiscountYr2) {
        this.vehicleConfinedToOwnPremisesTPDiscountYr2 = vehicleConfinedToOwnPremisesTPDiscountYr2;
    }

    public void setVehicleConfinedToOwnPremisesTPDiscountYr3(double vehicleConfinedToOwnPremisesTPDiscountYr3) {
        this.vehicleConfinedToOwnPremisesTPDiscountYr3 = vehicleConfinedToOwnPremisesTPDiscountYr3;
    }

    public void setVehicleConfinedToOwnPremisesTPRateYr1(double vehicleConfinedToOwnPremisesTPRateYr1) {
        this.vehicleConfinedToOwnPremisesTPRateYr1 = vehicleConfinedToOwnPremisesTPRateYr1;
    }

    public void setVehicleConfinedToOwnPremisesTPRateYr2(double vehicleConfinedToOwnPremisesTPRateYr2) {
        this.vehicleConfinedToOwnPremisesTPRateYr2 = vehicleConfinedToOwnPremisesTPRateYr2;
    }

    public void setVehicleConfinedToOwnPremisesTPRateYr3(double vehicleConfinedToOwnPremisesTPRateYr3) {
        this.vehicleConfinedToOwnPremisesTPRateYr3 = vehicleConfinedToOwnPremisesTPRateYr3;
    }

    public void setVehicleConfinedToOwnPremisesTPValueYr1(double vehicleConfinedToOwnPremisesTPValueYr1) {
        this.vehicleConfinedToOwnPremisesTPValueYr1 = vehicleConfinedToOwnPremisesTPValueYr1;
    }

    public void setVehicleConfinedToOwnPremisesTPValueYr2(double vehicleConfinedToOwnPremisesTPValueYr2) {
        this.vehicleConfinedToOwnPremisesTPValueYr2 = vehicleConfinedToOwnPremisesTPValueYr2;
    }

    public void setVehicleConfinedToOwnPremisesTPValueYr3(double vehicleConfinedToOwnPremisesTPValueYr3) {
        this.vehicleConfinedToOwnPremisesTPValueYr3 = vehicleConfinedToOwnPremisesTPValueYr3;
    }

    public void setVehicleConfinedToSiteDiscountRateYr1(double vehicleConfinedToSiteDiscountRateYr1) {
        this.vehicleConfinedToSiteDiscountRateYr1 = vehicleConfinedToSiteDiscountRateYr1;
    }

    public void setVehicleConfinedToSiteDiscountRateYr2(double vehicleConfinedToSiteDiscountRateYr2) {
        this.vehicleConfinedToSiteDiscountRateYr2 = vehicleConfinedToSiteDiscountRateYr2;
    }

    public void setVehicleConfinedToSiteDiscountRateYr3(double vehicleConfinedToSiteDiscountRateYr3) {
        this.vehicleConfinedToSiteDiscountRateYr3 = vehicleConfinedToSiteDiscountRateYr3;
    }

    public void setVehicleConfinedToSiteDiscountValueYr1(double vehicleConfinedToSiteDiscountValueYr1) {
        this.vehicleConfinedToSiteDiscountValueYr1 = vehicleConfinedToSiteDiscountValueYr1;
    }

    public void setVehicleConfinedToSiteDiscountValueYr2(double vehicleConfinedToSiteDiscountValueYr2) {
        this.vehicleConfinedToSiteDiscountValueYr2 = vehicleConfinedToSiteDiscountValueYr2;
    }

    public void setVehicleConfinedToSiteDiscountValueYr3(double vehicleConfinedToSiteDiscountValueYr3) {
        this.vehicleConfinedToSiteDiscountValueYr3 = vehicleConfinedToSiteDiscountValueYr3;
    }

    public void setVehicleConfinedToSiteDiscountYr1(double vehicleConfinedToSiteDiscountYr1) {
        this.vehicleConfinedToSiteDiscountYr1 = vehicleConfinedToSiteDiscountYr1;
    }

    public void setVehicleConfinedToSiteDiscountYr2(double vehicleConfinedToSiteDiscountYr2) {
        this.vehicleConfinedToSiteDiscountYr2 = vehicleConfinedToSiteDiscountYr2;
    }

    public void setVehicleConfinedToSiteDiscountYr3(double vehicleConfinedToSiteDiscountYr3) {
        this.vehicleConfinedToSiteDiscountYr3 = vehicleConfinedToSiteDiscountYr3;
    }

    public void setVintageCarDiscountRateYr1(double vintageCarDiscountRateYr1) {
        this.vintageCarDiscountRateYr1 = vintageCarDiscountRateYr1;
    }

    public void setVintageCarDiscountRateYr2(double vintageCarDiscountRateYr2) {
        this.vintageCarDiscountRateYr2 = vintageCarDiscountRateYr2;
    }

    public void setVintageCarDiscountRateYr3(double vintageCarDiscountRateYr3) {
        this.vintageCarDiscountRateYr3 = vintageCarDiscountRateYr3;
    }

    public void setVintageCarDiscountValueYr1(double vintageCarDiscountValueYr1) {
        this.vintageCarDiscountValueYr1 = vintageCarDiscountValueYr1;
    }

    public void setVintageCarDiscountValueYr2(double vintageCarDiscountValueYr2) {
        this.vintageCarDiscountValueYr2 = vintageCarDiscountValueYr2;
    }

    public void setVintageCarDiscountValueYr3(double vintageCarDiscountValueYr3) {
        this.vintageCarDiscountValueYr3 = vintageCarDiscountValueYr3;
    }

    public void setVintageCarDiscountYr1(double vintageCarDiscountYr1) {
        this.vintageCarDiscountYr1 = vintageCarDiscountYr1;
    }

    public void setVintageCarDiscountYr2(double vintageCarDiscountYr2) {
        this.vintageCarDiscountYr2 = vintageCarDiscountYr2;
    }

    public void setVintageCarDiscountYr3(double vintageCarDiscountYr3) {
        this.vintageCarDiscountYr3 = vintageCarDiscountYr3;
    }

    public void setVintageCarTPDiscountYr1(double vintageCarTPDiscountYr1) {
        this.vintageCarTPDiscountYr1 = vintageCarTPDiscountYr1;
    }

    public void setVintageCarTPDiscountYr2(double vintageCarTPDiscountYr2) {
        this.vintageCarTPDiscountYr2 = vintageCarTPDiscountYr2;
    }

    public void setVintageCarTPDiscountYr3(double vintageCarTPDiscountYr3) {
        this.vintageCarTPDiscountYr3 = vintageCarTPDiscountYr3;
    }

    public void setVintageCarTPRateYr1(double vintageCarTPRateYr1) {
        this.vintageCarTPRateYr1 = vintageCarTPRateYr1;
    }

    public void setVintageCarTPRateYr2(double vintageCarTPRateYr2) {
        this.vintageCarTPRateYr2 = vintageCarTPRateYr2;
    }

    public void setVintageCarTPRateYr3(double vintageCarTPRateYr3) {
        this.vintageCarTPRateYr3 = vintageCarTPRateYr3;
    }

    public void setVintageCarTPValueYr1(double vintageCarTPValueYr1) {
        this.vintageCarTPValueYr1 = vintageCarTPValueYr1;
    }

    public void setVintageCarTPValueYr2(double vintageCarTPValueYr2) {
        this.vintageCarTPValueYr2 = vintageCarTPValueYr2;
    }

    public void setVintageCarTPValueYr3(double vintageCarTPValueYr3) {
        this.vintageCarTPValueYr3 = vintageCarTPValueYr3;
    }

    public void setVoluntaryExcessDiscountRate(double voluntaryExcessDiscountRate) {
        this.voluntaryExcessDiscountRate = voluntaryExcessDiscountRate;
    }

    public void setVoluntaryExcessDiscountRateYr1(double voluntaryExcessDiscountRateYr1) {
        this.voluntaryExcessDiscountRateYr1 = voluntaryExcessDiscountRateYr1;
    }

    public void setVoluntaryExcessDiscountRateYr2(double voluntaryExcessDiscountRateYr2) {
        this.voluntaryExcessDiscountRateYr2 = voluntaryExcessDiscountRateYr2;
    }

    public void setVoluntaryExcessDiscountRateYr3(double voluntaryExcessDiscountRateYr3) {
        this.voluntaryExcessDiscountRateYr3 = voluntaryExcessDiscountRateYr3;
    }

    public void setVoluntaryExcessDiscountValueYr1(double voluntaryExcessDiscountValueYr1) {
        this.voluntaryExcessDiscountValueYr1 = voluntaryExcessDiscountValueYr1;
    }

    public void setVoluntaryExcessDiscountValueYr2(double voluntaryExcessDiscountValueYr2) {
        this.voluntaryExcessDiscountValueYr2 = voluntaryExcessDiscountValueYr2;
    }

    public void setVoluntaryExcessDiscountValueYr3(double voluntaryExcessDiscountValueYr3) {
        this.voluntaryExcessDiscountValueYr3 = voluntaryExcessDiscountValueYr3;
    }

    public void setVoluntaryExcessDiscountYr1(double voluntaryExcessDiscountYr1) {
        this.voluntaryExcessDiscountYr1 = voluntaryExcessDiscountYr1;
    }

    public void setVoluntaryExcessDiscountYr2(double voluntaryExcessDiscountYr2) {
        this.voluntaryExcessDiscountYr2 = voluntaryExcessDiscountYr2;
    }

    public void setVoluntaryExcessDiscountYr3(double voluntaryExcessDiscountYr3) {
        this.voluntaryExcessDiscountYr3 = voluntaryExcessDiscountYr3;
    }

    public void setVoluntaryExcessMaxDiscount(double voluntaryExcessMaxDiscount) {
        this.voluntaryExcessMaxDiscount = voluntaryExcessMaxDiscount;
    }

    /**
     * Under JavaBeans naming this setter exposes a property named _emi_protection, with the
     * leading underscore. Callers and any name-based mapping must use that exact spelling.
     */
    public void set_emi_protection(double emi_protection) {
        this.emi_protection = emi_protection;
    }

    /**
     * The setter name and the field name differ. Anything that maps properties by JavaBeans setter
     * names sees a property called _towing_expense, not towig_expense. Renaming only one side
     * changes what such a mapping binds to, so a rename has to cover both the setter and every
     * caller that uses it.
     */
    public void set_towing_expense(double towig_expense) {
        this.towig_expense = towig_expense;
    }

    /**
     * The letter after "set" is already lower case, so JavaBeans naming still yields
     * paidDriverCoverAmount, which matches the field. The parameter is an int, so the caller has
     * to round or truncate any fractional amount first.
     */
    public void setpaidDriverCoverAmount(int value) {
        this.paidDriverCoverAmount = value;
    }

}
