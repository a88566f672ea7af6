package mobile.quick.quote.model;

/**
 * Mutable holder for premium figures that span up to three policy years. Every figure is a
 * primitive double, so a new instance reads 0.0 everywhere until a setter runs. A figure that was
 * never set therefore cannot be told apart from one computed as zero. The fields are protected, so
 * subclasses and classes in this package can change them without going through the setters.
 */
public class PremiumCalculationResponse
{
    //IMT23
    protected double imt23PremiumYr1;
    /**
     * The Yr1, Yr2 and Yr3 suffixes hold the same kind of figure for each policy year. Each year
     * is its own field, so setting one year never fills in the others.
     */
    protected double imt23PremiumYr2;
    protected double imt23PremiumYr3;
    /**
     * The Value fields for IMT23 exist for years 2 and 3 only. Within this class, the year-1 IMT23
     * amount lives solely in imt23PremiumYr1.
     */
    protected double imt23PremiumValueYr2;
    protected double imt23PremiumValueYr3;

    //Hirer
    protected double indemnityToHirerPremiumYr1;

    protected double indemnityToHirerPremiumYr2;

    protected double indemnityToHirerPremiumYr3;

    /**
     * The OD figures (value and rate) and the TP figures (premium, value and rate) are kept apart
     * from the combined indemnityToHirerPremiumYrN. Nothing in this class keeps the parts and the
     * combined figure consistent, so whoever fills one must fill the others.
     */
    protected double indemnityToHirerODPremiumValueYr1;

    protected double indemnityToHirerODPremiumValueYr2;

    protected double indemnityToHirerODPremiumValueYr3;

    /**
     * The rates are stored next to the values rather than derived from them, so changing a value
     * here leaves the matching rate untouched.
     */
    protected double indemnityToHirerODPremiumRateYr1;

    protected double indemnityToHirerODPremiumRateYr2;

    protected double indemnityToHirerODPremiumRateYr3;

    protected double indemnityToHirerTPPremiumYr1;

    protected double indemnityToHirerTPPremiumYr2;

    protected double indemnityToHirerTPPremiumYr3;

    protected double indemnityToHirerTPValueYr1;

    protected double indemnityToHirerTPValueYr2;

    protected double indemnityToHirerTPValueYr3;

    protected double indemnityToHirerTPRateYr1;

    protected double indemnityToHirerTPRateYr2;

    protected double indemnityToHirerTPRateYr3;

    //LCA

    protected double lcaPremiumValue;

    //LegalLiability

    protected double legalLiabToEmployeeTPPremiumYr1;

    protected double legalLiabToEmployeeTPPremiumYr2;

    protected double legalLiabToEmployeeTPPremiumYr3;

    /**
     * Per-person and per-passenger rates sit beside the matching TP premiums. This class computes
     * neither from the other, so the two must be set together to agree.
     */
    protected double legalLiabToEmployeesRatePerPersonYr1;

    protected double legalLiabToEmployeesRatePerPersonYr2;

    protected double legalLiabToEmployeesRatePerPersonYr3;

    protected double legalLiabToFarePayingPassengerRatePerPassengerYr1;

    protected double legalLiabToFarePayingPassengerRatePerPassengerYr2;

    protected double legalLiabToFarePayingPassengerRatePerPassengerYr3;

    protected double legalLiabToFarePayingTPPremiumYr1;

    protected double legalLiabToFarePayingTPPremiumYr2;

    protected double legalLiabToFarePayingTPPremiumYr3;

    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr1;

    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr2;

    protected double legalLiabToNonFarePayingPassengerRatePerPassengerYr3;

    protected double legalLiabToNonFarePayingTPPremiumYr1;

    protected double legalLiabToNonFarePayingTPPremiumYr2;

    protected double legalLiabToNonFarePayingTPPremiumYr3;

    protected double legalLiabToPaidDriverRatePerPersonYr1;

    protected double legalLiabToPaidDriverRatePerPersonYr2;

    protected double legalLiabToPaidDriverRatePerPersonYr3;

    protected double legalLiabToPaidDriverTPPremiumYr1;

    protected double legalLiabToPaidDriverTPPremiumYr2;

    protected double legalLiabToPaidDriverTPPremiumYr3;

    /**
     * This is one figure with no year suffix. It is separate from the per-year
     * legalLiabToPassengersTPPremium fields and is not summed from them here.
     */
    protected double legalLiabToPassenger;

    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;

    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;

    protected double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;

    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr1;

    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr2;

    protected double legalLiabToPassengersExcludingEmployeesTPPremiumYr3;

    protected double legalLiabToPassengersTPPremiumYr1;

    protected double legalLiabToPassengersTPPremiumYr2;


    // LD
    protected double ldPremiumYr1;

    protected double ldPremiumYr2;

    protected double ldPremiumYr3;

    /**
     * The LD rates are held independently of ldPremiumYrN, with one pair per year.
     */
    protected double ldRateYr1;

    protected double ldRateYr2;

    protected double ldRateYr3;

    //KeyLoss

    protected double keyLossPremiumValue;

    //krishiKalyan

    protected double krishiKalyanRate;

    /**
     * The cess and krishiKalyanRate are separate fields. Setting the rate does not recompute the
     * cess, and setting the cess does not change the rate.
     */
    protected double krishiKalyanCess;

    //inbuiltKitPrem
    protected double inbuiltBifuelKitPremiumValueYr1;

    /**
     * The bi-fuel kit has three independent figures per year: premium value, premium rate and an
     * accessory premium. Each must be set on its own.
     */
    protected double inbuiltBifuelKitPremiumValueYr2;

    protected double inbuiltBifuelKitPremiumValueYr3;

    protected double inbuiltBifuelKitPremiumRateYr1;

    protected double inbuiltBifuelKitPremiumRateYr2;

    protected double inbuiltBifuelKitPremiumRateYr3;

    protected double inbuiltBiFuelKitAccPremiumYr1;

    protected double inbuiltBiFuelKitAccPremiumYr2;

    protected double inbuiltBiFuelKitAccPremiumYr3;

    /**
     * Like every setter in this class, this stores the argument exactly as given. There is no
     * rounding and no check for negative, NaN or infinite values. Setters return void, so calls
     * cannot be chained, and a later call overwrites the earlier value.
     */
    public void setImt23PremiumValueYr2(double imt23PremiumValueYr2)
    {
        this.imt23PremiumValueYr2 = imt23PremiumValueYr2;
    }

    public void setImt23PremiumValueYr3(double imt23PremiumValueYr3)
    {
        this.imt23PremiumValueYr3 = imt23PremiumValueYr3;
    }

    /**
     * Amounts are binary doubles, so decimal sums are not exact. For example, 0.1 + 0.2 is held as
     * 0.30000000000000004, and comparing such a total with == against 0.3 gives false.
     */
    public void setImt23PremiumYr1(double imt23PremiumYr1)
    {
        this.imt23PremiumYr1 = imt23PremiumYr1;
    }

    public void setImt23PremiumYr2(double imt23PremiumYr2)
    {
        this.imt23PremiumYr2 = imt23PremiumYr2;
    }

    public void setImt23PremiumYr3(double imt23PremiumYr3)
    {
        this.imt23PremiumYr3 = imt23PremiumYr3;
    }

    public void setInbuiltBiFuelKitAccPremiumYr1(double inbuiltBiFuelKitAccPremiumYr1)
    {
        this.inbuiltBiFuelKitAccPremiumYr1 = inbuiltBiFuelKitAccPremiumYr1;
    }

    public void setInbuiltBiFuelKitAccPremiumYr2(double inbuiltBiFuelKitAccPremiumYr2)
    {
        this.inbuiltBiFuelKitAccPremiumYr2 = inbuiltBiFuelKitAccPremiumYr2;
    }

    public void setInbuiltBiFuelKitAccPremiumYr3(double inbuiltBiFuelKitAccPremiumYr3)
    {
        this.inbuiltBiFuelKitAccPremiumYr3 = inbuiltBiFuelKitAccPremiumYr3;
    }

    public void setInbuiltBifuelKitPremiumRateYr1(double inbuiltBifuelKitPremiumRateYr1)
    {
        this.inbuiltBifuelKitPremiumRateYr1 = inbuiltBifuelKitPremiumRateYr1;
    }

    public void setInbuiltBifuelKitPremiumRateYr2(double inbuiltBifuelKitPremiumRateYr2)
    {
        this.inbuiltBifuelKitPremiumRateYr2 = inbuiltBifuelKitPremiumRateYr2;
    }

    public void setInbuiltBifuelKitPremiumRateYr3(double inbuiltBifuelKitPremiumRateYr3)
    {
        this.inbuiltBifuelKitPremiumRateYr3 = inbuiltBifuelKitPremiumRateYr3;
    }

    public void setInbuiltBifuelKitPremiumValueYr1(double inbuiltBifuelKitPremiumValueYr1)
    {
        this.inbuiltBifuelKitPremiumValueYr1 = inbuiltBifuelKitPremiumValueYr1;
    }

    public void setInbuiltBifuelKitPremiumValueYr2(double inbuiltBifuelKitPremiumValueYr2)
    {
        this.inbuiltBifuelKitPremiumValueYr2 = inbuiltBifuelKitPremiumValueYr2;
    }

    public void setInbuiltBifuelKitPremiumValueYr3(double inbuiltBifuelKitPremiumValueYr3)
    {
        this.inbuiltBifuelKitPremiumValueYr3 = inbuiltBifuelKitPremiumValueYr3;
    }

    public void setIndemnityToHirerODPremiumRateYr1(double indemnityToHirerODPremiumRateYr1)
    {
        this.indemnityToHirerODPremiumRateYr1 = indemnityToHirerODPremiumRateYr1;
    }

    public void setIndemnityToHirerODPremiumRateYr2(double indemnityToHirerODPremiumRateYr2)
    {
        this.indemnityToHirerODPremiumRateYr2 = indemnityToHirerODPremiumRateYr2;
    }

    public void setIndemnityToHirerODPremiumRateYr3(double indemnityToHirerODPremiumRateYr3)
    {
        this.indemnityToHirerODPremiumRateYr3 = indemnityToHirerODPremiumRateYr3;
    }

    public void setIndemnityToHirerODPremiumValueYr1(double indemnityToHirerODPremiumValueYr1)
    {
        this.indemnityToHirerODPremiumValueYr1 = indemnityToHirerODPremiumValueYr1;
    }

    public void setIndemnityToHirerODPremiumValueYr2(double indemnityToHirerODPremiumValueYr2)
    {
        this.indemnityToHirerODPremiumValueYr2 = indemnityToHirerODPremiumValueYr2;
    }

    public void setIndemnityToHirerODPremiumValueYr3(double indemnityToHirerODPremiumValueYr3)
    {
        this.indemnityToHirerODPremiumValueYr3 = indemnityToHirerODPremiumValueYr3;
    }

    public void setIndemnityToHirerPremiumYr1(double indemnityToHirerPremiumYr1)
    {
        this.indemnityToHirerPremiumYr1 = indemnityToHirerPremiumYr1;
    }

    public void setIndemnityToHirerPremiumYr2(double indemnityToHirerPremiumYr2)
    {
        this.indemnityToHirerPremiumYr2 = indemnityToHirerPremiumYr2;
    }

    public void setIndemnityToHirerPremiumYr3(double indemnityToHirerPremiumYr3)
    {
        this.indemnityToHirerPremiumYr3 = indemnityToHirerPremiumYr3;
    }

    public void setIndemnityToHirerTPPremiumYr1(double indemnityToHirerTPPremiumYr1)
    {
        this.indemnityToHirerTPPremiumYr1 = indemnityToHirerTPPremiumYr1;
    }

    public void setIndemnityToHirerTPPremiumYr2(double indemnityToHirerTPPremiumYr2)
    {
        this.indemnityToHirerTPPremiumYr2 = indemnityToHirerTPPremiumYr2;
    }

    public void setIndemnityToHirerTPPremiumYr3(double indemnityToHirerTPPremiumYr3)
    {
        this.indemnityToHirerTPPremiumYr3 = indemnityToHirerTPPremiumYr3;
    }

    public void setIndemnityToHirerTPRateYr1(double indemnityToHirerTPRateYr1)
    {
        this.indemnityToHirerTPRateYr1 = indemnityToHirerTPRateYr1;
    }

    public void setIndemnityToHirerTPRateYr2(double indemnityToHirerTPRateYr2)
    {
        this.indemnityToHirerTPRateYr2 = indemnityToHirerTPRateYr2;
    }

    public void setIndemnityToHirerTPRateYr3(double indemnityToHirerTPRateYr3)
    {
        this.indemnityToHirerTPRateYr3 = indemnityToHirerTPRateYr3;
    }

    public void setIndemnityToHirerTPValueYr1(double indemnityToHirerTPValueYr1)
    {
        this.indemnityToHirerTPValueYr1 = indemnityToHirerTPValueYr1;
    }

    public void setIndemnityToHirerTPValueYr2(double indemnityToHirerTPValueYr2)
    {
        this.indemnityToHirerTPValueYr2 = indemnityToHirerTPValueYr2;
    }

    public void setIndemnityToHirerTPValueYr3(double indemnityToHirerTPValueYr3)
    {
        this.indemnityToHirerTPValueYr3 = indemnityToHirerTPValueYr3;
    }

    public void setKeyLossPremiumValue(double keyLossPremiumValue)
    {
        this.keyLossPremiumValue = keyLossPremiumValue;
    }

    public void setKrishiKalyanCess(double krishiKalyanCess)
    {
        this.krishiKalyanCess = krishiKalyanCess;
    }

    /**
     * The rate is stored as given. Whether it is a fraction or a percentage is not fixed by this
     * class, so writer and reader must use the same scale.
     */
    public void setKrishiKalyanRate(double krishiKalyanRate)
    {
        this.krishiKalyanRate = krishiKalyanRate;
    }

    public void setLcaPremiumValue(double lcaPremiumValue)
    {
        this.lcaPremiumValue = lcaPremiumValue;
    }

    public void setLdPremiumYr1(double ldPremiumYr1)
    {
        this.ldPremiumYr1 = ldPremiumYr1;
    }

    public void setLdPremiumYr2(double ldPremiumYr2)
    {
        this.ldPremiumYr2 = ldPremiumYr2;
    }

    public void setLdPremiumYr3(double ldPremiumYr3)
    {
        this.ldPremiumYr3 = ldPremiumYr3;
    }

    public void setLdRateYr1(double ldRateYr1)
    {
        this.ldRateYr1 = ldRateYr1;
    }

    public void setLdRateYr2(double ldRateYr2)
    {
        this.ldRateYr2 = ldRateYr2;
    }

    public void setLdRateYr3(double ldRateYr3)
    {
        this.ldRateYr3 = ldRateYr3;
    }

    public void setLegalLiabToEmployeeTPPremiumYr1(double legalLiabToEmployeeTPPremiumYr1)
    {
        this.legalLiabToEmployeeTPPremiumYr1 = legalLiabToEmployeeTPPremiumYr1;
    }

    public void setLegalLiabToEmployeeTPPremiumYr2(double legalLiabToEmployeeTPPremiumYr2)
    {
        this.legalLiabToEmployeeTPPremiumYr2 = legalLiabToEmployeeTPPremiumYr2;
    }

    public void setLegalLiabToEmployeeTPPremiumYr3(double legalLiabToEmployeeTPPremiumYr3)
    {
        this.legalLiabToEmployeeTPPremiumYr3 = legalLiabToEmployeeTPPremiumYr3;
    }

    public void setLegalLiabToEmployeesRatePerPersonYr1(double legalLiabToEmployeesRatePerPersonYr1)
    {
        this.legalLiabToEmployeesRatePerPersonYr1 = legalLiabToEmployeesRatePerPersonYr1;
    }

    public void setLegalLiabToEmployeesRatePerPersonYr2(double legalLiabToEmployeesRatePerPersonYr2)
    {
        this.legalLiabToEmployeesRatePerPersonYr2 = legalLiabToEmployeesRatePerPersonYr2;
    }

    public void setLegalLiabToEmployeesRatePerPersonYr3(double legalLiabToEmployeesRatePerPersonYr3)
    {
        this.legalLiabToEmployeesRatePerPersonYr3 = legalLiabToEmployeesRatePerPersonYr3;
    }

    public void setLegalLiabToFarePayingPassengerRatePerPassengerYr1(double legalLiabToFarePayingPassengerRatePerPassengerYr1)
    {
        this.legalLiabToFarePayingPassengerRatePerPassengerYr1 = legalLiabToFarePayingPassengerRatePerPassengerYr1;
    }

    public void setLegalLiabToFarePayingPassengerRatePerPassengerYr2(double legalLiabToFarePayingPassengerRatePerPassengerYr2)
    {
        this.legalLiabToFarePayingPassengerRatePerPassengerYr2 = legalLiabToFarePayingPassengerRatePerPassengerYr2;
    }

    public void setLegalLiabToFarePayingPassengerRatePerPassengerYr3(double legalLiabToFarePayingPassengerRatePerPassengerYr3)
    {
        this.legalLiabToFarePayingPassengerRatePerPassengerYr3 = legalLiabToFarePayingPassengerRatePerPassengerYr3;
    }

    public void setLegalLiabToFarePayingTPPremiumYr1(double legalLiabToFarePayingTPPremiumYr1)
    {
        this.legalLiabToFarePayingTPPremiumYr1 = legalLiabToFarePayingTPPremiumYr1;
    }

    public void setLegalLiabToFarePayingTPPremiumYr2(double legalLiabToFarePayingTPPremiumYr2)
    {
        this.legalLiabToFarePayingTPPremiumYr2 = legalLiabToFarePayingTPPremiumYr2;
    }

    public void setLegalLiabToFarePayingTPPremiumYr3(double legalLiabToFarePayingTPPremiumYr3)
    {
        this.legalLiabToFarePayingTPPremiumYr3 = legalLiabToFarePayingTPPremiumYr3;
    }

    public void setLegalLiabToNonFarePayingPassengerRatePerPassengerYr1(double legalLiabToNonFarePayingPassengerRatePerPassengerYr1)
    {
        this.legalLiabToNonFarePayingPassengerRatePerPassengerYr1 = legalLiabToNonFarePayingPassengerRatePerPassengerYr1;
    }

    public void setLegalLiabToNonFarePayingPassengerRatePerPassengerYr2(double legalLiabToNonFarePayingPassengerRatePerPassengerYr2)
    {
        this.legalLiabToNonFarePayingPassengerRatePerPassengerYr2 = legalLiabToNonFarePayingPassengerRatePerPassengerYr2;
    }

    public void setLegalLiabToNonFarePayingPassengerRatePerPassengerYr3(double legalLiabToNonFarePayingPassengerRatePerPassengerYr3)
    {
        this.legalLiabToNonFarePayingPassengerRatePerPassengerYr3 = legalLiabToNonFarePayingPassengerRatePerPassengerYr3;
    }

    public void setLegalLiabToNonFarePayingTPPremiumYr1(double legalLiabToNonFarePayingTPPremiumYr1)
    {
        this.legalLiabToNonFarePayingTPPremiumYr1 = legalLiabToNonFarePayingTPPremiumYr1;
    }

    public void setLegalLiabToNonFarePayingTPPremiumYr2(double legalLiabToNonFarePayingTPPremiumYr2)
    {
        this.legalLiabToNonFarePayingTPPremiumYr2 = legalLiabToNonFarePayingTPPremiumYr2;
    }

    public void setLegalLiabToNonFarePayingTPPremiumYr3(double legalLiabToNonFarePayingTPPremiumYr3)
    {
        this.legalLiabToNonFarePayingTPPremiumYr3 = legalLiabToNonFarePayingTPPremiumYr3;
    }

    public void setLegalLiabToPaidDriverRatePerPersonYr1(double legalLiabToPaidDriverRatePerPersonYr1)
    {
        this.legalLiabToPaidDriverRatePerPersonYr1 = legalLiabToPaidDriverRatePerPersonYr1;
    }

    public void setLegalLiabToPaidDriverRatePerPersonYr2(double legalLiabToPaidDriverRatePerPersonYr2)
    {
        this.legalLiabToPaidDriverRatePerPersonYr2 = legalLiabToPaidDriverRatePerPersonYr2;
    }

    public void setLegalLiabToPaidDriverRatePerPersonYr3(double legalLiabToPaidDriverRatePerPersonYr3)
    {
        this.legalLiabToPaidDriverRatePerPersonYr3 = legalLiabToPaidDriverRatePerPersonYr3;
    }

    public void setLegalLiabToPaidDriverTPPremiumYr1(double legalLiabToPaidDriverTPPremiumYr1)
    {
        this.legalLiabToPaidDriverTPPremiumYr1 = legalLiabToPaidDriverTPPremiumYr1;
    }

    public void setLegalLiabToPaidDriverTPPremiumYr2(double legalLiabToPaidDriverTPPremiumYr2)
    {
        this.legalLiabToPaidDriverTPPremiumYr2 = legalLiabToPaidDriverTPPremiumYr2;
    }

    public void setLegalLiabToPaidDriverTPPremiumYr3(double legalLiabToPaidDriverTPPremiumYr3)
    {
        this.legalLiabToPaidDriverTPPremiumYr3 = legalLiabToPaidDriverTPPremiumYr3;
    }

    public void setLegalLiabToPassenger(double legalLiabToPassenger)
    {
        this.legalLiabToPassenger = legalLiabToPassenger;
    }

    public void setLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr1(double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1)
    {
        this.legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1 = legalLiabToPassengersExcludingEmployeesRatePerPassengerYr1;
    }

    public void setLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr2(double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2)
    {
        this.legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2 = legalLiabToPassengersExcludingEmployeesRatePerPassengerYr2;
    }

    public void setLegalLiabToPassengersExcludingEmployeesRatePerPassengerYr3(double legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3)
    {
        this.legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3 = legalLiabToPassengersExcludingEmployeesRatePerPassengerYr3;
    }

    public void setLegalLiabToPassengersExcludingEmployeesTPPremiumYr1(double legalLiabToPassengersExcludingEmployeesTPPremiumYr1)
    {
        this.legalLiabToPassengersExcludingEmployeesTPPremiumYr1 = legalLiabToPassengersExcludingEmployeesTPPremiumYr1;
    }

    public void setLegalLiabToPassengersExcludingEmployeesTPPremiumYr2(double legalLiabToPassengersExcludingEmployeesTPPremiumYr2)
    {
        this.legalLiabToPassengersExcludingEmployeesTPPremiumYr2 = legalLiabToPassengersExcludingEmployeesTPPremiumYr2;
    }

    public void setLegalLiabToPassengersExcludingEmployeesTPPremiumYr3(double legalLiabToPassengersExcludingEmployeesTPPremiumYr3)
    {
        this.legalLiabToPassengersExcludingEmployeesTPPremiumYr3 = legalLiabToPassengersExcludingEmployeesTPPremiumYr3;
    }

    public void setLegalLiabToPassengersTPPremiumYr1(double legalLiabToPassengersTPPremiumYr1)
    {
        this.legalLiabToPassengersTPPremiumYr1 = legalLiabToPassengersTPPremiumYr1;
    }

    public void setLegalLiabToPassengersTPPremiumYr2(double legalLiabToPassengersTPPremiumYr2)
    {
        this.legalLiabToPassengersTPPremiumYr2 = legalLiabToPassengersTPPremiumYr2;
    }
}
