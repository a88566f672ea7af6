/*
 * A mutable record that carries one quote's values between other code: request details, dates and
 * periods, vehicle attributes, cover flags and counts, three numbered valuation sets, rates and a
 * total premium, plus a MotorPremiumRates reference. Each value sits in a protected field with a
 * plain getter and setter. None of them compute, check or convert anything, so every rule about
 * ranges, formats and how fields relate lives in the code that fills and reads the object. Fields
 * hold Java defaults until set (null, 0 or 0.0), and calls can come in any order.
 */
package mobile.quick.quote.model;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is the only way to build it, and
 * population happens through setters afterwards. The class does not override equals, hashCode or
 * toString, so two instances with identical values compare unequal and print as identity strings.
 * Because the fields are protected, subclasses and classes in the same package can read or write
 * them directly without going through the accessors.
 */
public class PremiumCalculation {
	
	/**
	 * The String stays null until setRequestId is called. Nothing here checks it for uniqueness,
	 * emptiness or format.
	 */
	protected String requestId;
	protected String sourceApplication;
	/**
	 * All three date values (this one, riskStartDate and riskEndDate) are plain Strings that are
	 * never parsed here, so malformed text is stored as given. Any date format is a contract
	 * between the writers and readers of this object.
	 */
	protected String trnDate;	
	protected String policyType;	
	/**
	 * Nothing ties this to riskEndDate. An end date earlier than the start date is accepted and
	 * kept.
	 */
	protected String riskStartDate;	
	/**
	 * The period, insurancePeriod and the String policyTenure are three independent fields with no
	 * consistency check between them. The doubles accept fractional values such as 1.5 as readily
	 * as whole ones.
	 */
	protected double period;	
	protected double insurancePeriod;
	protected String requestType;
	protected String subClass;
	protected String segment;
	/**
	 * Yes/no-style attributes in this class are Strings rather than booleans. Any text, including
	 * an empty string or null, is accepted, and how a value is matched (case, trimming) is decided
	 * only by the code that reads it.
	 */
	protected String motorizedThreeWheeledVehicle;
	protected String speciallyDesignedVehicle;
	protected String imt23;
	protected String importedVehicle;
	/**
	 * The double allows fractional ages such as 2.5. The default 0.0 reads the same as an
	 * explicitly stored zero, so readers cannot tell an unset age from a zero one.
	 */
	protected double vehicleAge;
	protected String idvFlag;
	/**
	 * In the first numbered set, the vehicle and side-car values are doubles but the electrical,
	 * non-electrical and bi-fuel kit values are Strings, while the second and third sets use
	 * doubles throughout. Copying between sets needs explicit conversion. For example,
	 * Double.parseDouble("15000") gives 15000.0, non-numeric text throws NumberFormatException,
	 * and a null String throws NullPointerException.
	 */
	protected double vehicleIDV1;
	protected String electricalIDV1;
	protected String nonElectricalIDV1;
	protected String biFuelKitIDV1;
	protected double sideCarIDV1;
	/**
	 * The list reference is stored as passed and is null until set. Its elements are boxed
	 * Doubles, so a null element throws NullPointerException when unboxed into a double. Nothing
	 * here ties its length to noOfTrailersTowed.
	 */
	protected List<Double> trailerIDV1;
	/**
	 * All six values in this second set are doubles that default to 0.0, so an unfilled set reads
	 * as zeros rather than as missing.
	 */
	protected double vehicleIDV2;
	protected double electricalIDV2;
	protected double nonElectricalIDV2;
	protected double biFuelKitIDV2;
	protected double sideCarIDV2;
	protected List<Double> trailerIDV2;
	/**
	 * The third set mirrors the second in type, with no relationship to the first or second set
	 * checked here.
	 */
	protected double vehicleIDV3;
	protected double electricalIDV3;
	protected double nonElectricalIDV3;
	protected double biFuelKitIDV3;
	protected double sideCarIDV3;
	protected List<Double> trailerIDV3;
	/**
	 * The total is held, not derived. No method in this class sums the other fields, so it reads
	 * 0.0 until some caller stores a value, and it keeps that value even if inputs change
	 * afterwards.
	 */
	protected double totalPremium;
	/**
	 * The three rates are numbered like the valuation sets, but nothing in this class pairs them
	 * or keeps them consistent with those sets.
	 */
	protected double ldRate1;
	protected double ldRate2;
	protected double ldRate3;
	protected String riskEndDate;
	protected String cc;
	protected String kw;
	protected String vintageCar;
	protected String policyTenure;
	protected String gapValueSI;
	protected String keyLossSI;
	protected String lossOfAccessories;
	protected String biFuelKitExternal;
	protected String biFuelKitInbuilt;
	protected String sideCarAcc;
	protected String trailerAcc;
	/**
	 * This double and the String voluntaryExcess are separate fields. Setting one leaves the other
	 * untouched.
	 */
	protected double voluntaryDeductible;
	protected String antiTheftDevice;
	protected String fibreGlass;
	protected String paCoverToOwnerDriver;
	/**
	 * Count fields like this one are ints defaulting to 0. Setters accept negatives, and nothing
	 * compares a count against the matching String cover flag.
	 */
	protected int noOfPaidDriversForPACover;
	protected String paCoverToPaidDriver;
	protected int noOfPillionPassengers;
	protected String legalLiabToEmployee;
	protected String paCoverToPillionPassenger;
	/**
	 * A single double, not a list. It is stored independently of noOfPillionPassengers and
	 * paCoverToPillionPassenger.
	 */
	protected double paCoverAmountToPillionPassenger;
	protected int noOfNamedPassengers;
	protected String paCoverToNamedPassenger;
	/**
	 * The list is stored by reference and is never compared with noOfNamedPassengers. A count of 3
	 * with a list of two amounts is kept exactly as set.
	 */
	protected List<Double> paCoverAmountToNamedPassenger;
	protected int noOfUnnamedPassengers;
	protected String tppdCover;
	protected String paCoverToUnnamedPassenger;
	protected double paCoverAmountToUnnamedPassenger;
	/**
	 * This capacity and licensedPassengerCapacity are separate ints with no check that one bounds
	 * the other or the passenger counts.
	 */
	protected int passengerCarryingCapacity;
	protected int noOfNonFarePayingPassengers;
	protected int noOfFarePayingPassengers;
	protected String legalLiabToNonFarePayingTP;
	protected String legalLiabToFarePayingTP;
	protected String legalLiabToPassengerTP;
	protected String legalLiabToUnnamedPassenger;
	protected int noOfPassengersExcludingEmployees;
	protected double paCoverAmountToPaidDriver;
	protected int noOfPaidDriversForLegalLiab;
	protected String zone;
	/**
	 * Any double is accepted, with no range check. The value is independent of
	 * multiYearNcbDeltaRate.
	 */
	protected double ncb;
	protected String theftCoverage;
	protected String extensionForRallyCover;
	protected int noOfDaysForExtensionOfRallyCover;
	protected String electricalAcc;
	protected String nonElectricalAcc;
	protected int noOfTrailersTowed;
	protected double multiYearNcbDeltaRate;
	protected String lcaAddonCoverPlan;
	protected String surcharge;
	protected String vehicleClass;
	
	protected String geoExtension;
	protected double gvw;
	protected String commercialVehicle;
	/**
	 * Unlike the other counts, this one is a double. Readers needing an int must cast, and a cast
	 * truncates: (int) 6.9 gives 6.
	 */
	protected double noOfTyres;
	protected String drivingTution;
	protected String vehicleConfinedToOwnPremises;
	protected String vehicleConfinedToSite;
	protected String overturningLoading;
	protected String indemnityToHirer;
	protected String extensionForRacing;
	protected String legalLiabToPaidDriver;
	protected int noOfEmployees;
	/**
	 * Stored separately from noOfEmployees with no relation enforced. Its accessors keep the
	 * underscores, as getLl_to_emp_no and setLl_to_emp_no.
	 */
	protected int ll_to_emp_no;
	/**
	 * Its accessor pair is spelled getPaOwnerTanure and setPaOwnerTanure, so any code that finds
	 * values by accessor name sees that spelling, not the field's.
	 */
	protected String paOwnerTenure;
	protected String legalLiabToPassengersExcludingEmployees;
	protected String voluntaryExcess;

	protected int licensedPassengerCapacity;

	protected String vehicleType;
	protected String legalLiabToSoldiers;

	/**
	 * The explicit 0.0 equals the default a double gets anyway, so this initializer does not
	 * change the starting value.
	 */
	protected double lossOfPersonalBelongingSI = 0.0;
	
	protected String automobileAssociationMember;

	/**
	 * The object is held by reference and is null until setMotorPremiumRates is called. Changes
	 * made to it elsewhere are visible through this record.
	 */
	protected MotorPremiumRates motorPremiumRates;
	
	
	
	/**
	 * Returns paOwnerTenure despite the differing spelling in the method name.
	 */
	public String getPaOwnerTanure() {
		return paOwnerTenure;
	}
	/**
	 * Writes paOwnerTenure. A caller looking for setPaOwnerTenure will not find it.
	 */
	public void setPaOwnerTanure(String paOwnerTenure) {
		this.paOwnerTenure = paOwnerTenure;
	}
	public String getLegalLiabToPassengersExcludingEmployees() {
		return legalLiabToPassengersExcludingEmployees;
	}
	public void setLegalLiabToPassengersExcludingEmployees(
			String legalLiabToPassengersExcludingEmployees) {
		this.legalLiabToPassengersExcludingEmployees = legalLiabToPassengersExcludingEmployees;
	}
	public String getVoluntaryExcess() {
		return voluntaryExcess;
	}
	public void setVoluntaryExcess(String voluntaryExcess) {
		this.voluntaryExcess = voluntaryExcess;
	}
	public String getGeoExtension() {
		return geoExtension;
	}
	public void setGeoExtension(String geoExtension) {
		this.geoExtension = geoExtension;
	}	
	public double getGvw() {
        return gvw;
    }
    public void setGvw(double gvw) {
        this.gvw = gvw;
    }
    public String getCommercialVehicle() {
        return commercialVehicle;
    }
    public void setCommercialVehicle(String commercialVehicle) {
        this.commercialVehicle = commercialVehicle;
    }
    /**
     * Returns the stored double as is. A value like 6.0 needs a cast or rounding before use as an
     * int count.
     */
    public double getNoOfTyres() {
        return noOfTyres;
    }
    public void setNoOfTyres(double noOfTyres) {
        this.noOfTyres = noOfTyres;
    }
    public String getDrivingTution() {
        return drivingTution;
    }
    public void setDrivingTution(String drivingTution) {
        this.drivingTution = drivingTution;
    }
    public String getVehicleConfinedToOwnPremises() {
        return vehicleConfinedToOwnPremises;
    }
    public void setVehicleConfinedToOwnPremises(
            String vehicleConfinedToOwnPremises) {
        this.vehicleConfinedToOwnPremises = vehicleConfinedToOwnPremises;
    }
    public String getVehicleConfinedToSite() {
        return vehicleConfinedToSite;
    }
    public void setVehicleConfinedToSite(String vehicleConfinedToSite) {
        this.vehicleConfinedToSite = vehicleConfinedToSite;
    }
    public String getOverturningLoading() {
        return overturningLoading;
    }
    public void setOverturningLoading(String overturningLoading) {
        this.overturningLoading = overturningLoading;
    }
    public String getIndemnityToHirer() {
        return indemnityToHirer;
    }
    public void setIndemnityToHirer(String indemnityToHirer) {
        this.indemnityToHirer = indemnityToHirer;
    }
    public String getExtensionForRacing() {
        return extensionForRacing;
    }
    public void setExtensionForRacing(String extensionForRacing) {
        this.extensionForRacing = extensionForRacing;
    }
    public String getLegalLiabToPaidDriver() {
        return legalLiabToPaidDriver;
    }
    public void setLegalLiabToPaidDriver(String legalLiabToPaidDriver) {
        this.legalLiabToPaidDriver = legalLiabToPaidDriver;
    }
    public int getNoOfEmployees() {
        return noOfEmployees;
    }
    public void setNoOfEmployees(int noOfEmployees) {
        this.noOfEmployees = noOfEmployees;
    }
    /**
     * Returns the ll_to_emp_no field unchanged. Nothing here reconciles it with getNoOfEmployees.
     */
    public int getLl_to_emp_no() {
        return ll_to_emp_no;
    }
    public void setLl_to_emp_no(int ll_to_emp_no) {
        this.ll_to_emp_no = ll_to_emp_no;
    }
    public double getMultiYearNcbDeltaRate() {
		return multiYearNcbDeltaRate;
	}
	public void setMultiYearNcbDeltaRate(double multiYearNcbDeltaRate) {
		this.multiYearNcbDeltaRate = multiYearNcbDeltaRate;
	}
	public int getNoOfTrailersTowed() {
		return noOfTrailersTowed;
	}
	public void setNoOfTrailersTowed(int noOfTrailersTowed) {
		this.noOfTrailersTowed = noOfTrailersTowed;
	}
	public double getNcb() {
		return ncb;
	}
	/**
	 * Stores the value as passed, with no range or scale check.
	 */
	public void setNcb(double ncb) {
		this.ncb = ncb;
	}
	public String getPaCoverToUnnamedPassenger() {
		return paCoverToUnnamedPassenger;
	}
	public void setPaCoverToUnnamedPassenger(String paCoverToUnnamedPassenger) {
		this.paCoverToUnnamedPassenger = paCoverToUnnamedPassenger;
	}
	public double getPaCoverAmountToUnnamedPassenger() {
		return paCoverAmountToUnnamedPassenger;
	}
	public void setPaCoverAmountToUnnamedPassenger(
			double paCoverAmountToUnnamedPassenger) {
		this.paCoverAmountToUnnamedPassenger = paCoverAmountToUnnamedPassenger;
	}
	public String getPaCoverToNamedPassenger() {
		return paCoverToNamedPassenger;
	}
	public void setPaCoverToNamedPassenger(String paCoverToNamedPassenger) {
		this.paCoverToNamedPassenger = paCoverToNamedPassenger;
	}
	/**
	 * Returns the same list instance that was set, not a copy. Adding or removing elements through
	 * the result changes this record's contents.
	 */
	public List<Double> getPaCoverAmountToNamedPassenger() {
		return paCoverAmountToNamedPassenger;
	}
	/**
	 * Keeps the caller's reference, so later changes the caller makes to that list show up here.
	 * Passing null clears the value.
	 */
	public void setPaCoverAmountToNamedPassenger(
			List<Double> paCoverAmountToNamedPassenger) {
		this.paCoverAmountToNamedPassenger = paCoverAmountToNamedPassenger;
	}
	public int getPassengerCarryingCapacity() {
		return passengerCarryingCapacity;
	}
	public void setPassengerCarryingCapacity(int passengerCarryingCapacity) {
		this.passengerCarryingCapacity = passengerCarryingCapacity;
	}
	public String getTppdCover() {
		return tppdCover;
	}
	public void setTppdCover(String tppdCover) {
		this.tppdCover = tppdCover;
	}
	public int getNoOfFarePayingPassengers() {
		return noOfFarePayingPassengers;
	}
	public void setNoOfFarePayingPassengers(int noOfFarePayingPassengers) {
		this.noOfFarePayingPassengers = noOfFarePayingPassengers;
	}
	public int getNoOfNonFarePayingPassengers() {
		return noOfNonFarePayingPassengers;
	}
	public void setNoOfNonFarePayingPassengers(int noOfNonFarePayingPassengers) {
		this.noOfNonFarePayingPassengers = noOfNonFarePayingPassengers;
	}
	public String getZone() {
		return zone;
	}
	public void setZone(String zone) {
		this.zone = zone;
	}
	public int getNoOfDaysForExtensionOfRallyCover() {
		return noOfDaysForExtensionOfRallyCover;
	}
	public void setNoOfDaysForExtensionOfRallyCover(
			int noOfDaysForExtensionOfRallyCover) {
		this.noOfDaysForExtensionOfRallyCover = noOfDaysForExtensionOfRallyCover;
	}
	public String getExtensionForRallyCover() {
		return extensionForRallyCover;
	}
	public void setExtensionForRallyCover(String extensionForRallyCover) {
		this.extensionForRallyCover = extensionForRallyCover;
	}
	public String getTheftCoverage() {
		return theftCoverage;
	}
	public void setTheftCoverage(String theftCoverage) {
		this.theftCoverage = theftCoverage;
	}
	public String getRequestId() {
	    return requestId;
	}
	public String getLegalLiabToPassengerTP() {
		return legalLiabToPassengerTP;
	}
	public void setLegalLiabToPassengerTP(String legalLiabToPassengerTP) {
		this.legalLiabToPassengerTP = legalLiabToPassengerTP;
	}
	public String getLegalLiabToNonFarePayingTP() {
		return legalLiabToNonFarePayingTP;
	}
	public void setLegalLiabToNonFarePayingTP(String legalLiabToNonFarePayingTP) {
		this.legalLiabToNonFarePayingTP = legalLiabToNonFarePayingTP;
	}
	public String getLegalLiabToFarePayingTP() {
		return legalLiabToFarePayingTP;
	}
	public void setLegalLiabToFarePayingTP(String legalLiabToFarePayingTP) {
		this.legalLiabToFarePayingTP = legalLiabToFarePayingTP;
	}
	public String getLegalLiabToUnnamedPassenger() {
		return legalLiabToUnnamedPassenger;
	}
	public void setLegalLiabToUnnamedPassenger(String legalLiabToUnnamedPassenger) {
		this.legalLiabToUnnamedPassenger = legalLiabToUnnamedPassenger;
	}
	public String getLcaAddonCoverPlan() {
		return lcaAddonCoverPlan;
	}
	public void setLcaAddonCoverPlan(String lcaAddonCoverPlan) {
		this.lcaAddonCoverPlan = lcaAddonCoverPlan;
	}
	public String getSurcharge() {
		return surcharge;
	}
	public void setSurcharge(String surcharge) {
		this.surcharge = surcharge;
	}
	public String getVehicleClass() {
		return vehicleClass;
	}
	public void setVehicleClass(String vehicleClass) {
		this.vehicleClass = vehicleClass;
	}
	public void setRequestId(String requestId) {
	    this.requestId = requestId;
	}
	/**
	 * Returns null until a rates object has been set, so readers must handle that case before
	 * dereferencing.
	 */
	public MotorPremiumRates getMotorPremiumRates() {
		return motorPremiumRates;
	}
	public void setMotorPremiumRates(MotorPremiumRates motorPremiumRates) {
		this.motorPremiumRates = motorPremiumRates;
	}
	public String getSourceApplication() {
	    return sourceApplication;
	}
	public void setSourceApplication(String sourceApplication) {
	    this.sourceApplication = sourceApplication;
	}
	public String getTrnDate() {
	    return trnDate;
	}
	public void setTrnDate(String trnDate) {
	    this.trnDate = trnDate;
	}
	public String getPolicyType() {
	    return policyType;
	}
	public void setPolicyType(String policyType) {
	    this.policyType = policyType;
	}
	public String getRiskStartDate() {
	    return riskStartDate;
	}
	public void setRiskStartDate(String riskStartDate) {
	    this.riskStartDate = riskStartDate;
	}
	public double getPeriod() {
	    return period;
	}
	public void setPeriod(double period) {
	    this.period = period;
	}
	public double getInsurancePeriod() {
	    return insurancePeriod;
	}
	public void setInsurancePeriod(double insurancePeriod) {
	    this.insurancePeriod = insurancePeriod;
	}
	public String getRequestType() {
	    return requestType;
	}
	public void setRequestType(String requestType) {
	    this.requestType = requestType;
	}
	public String getSubClass() {
	    return subClass;
	}
	public void setSubClass(String subClass) {
	    this.subClass = subClass;
	}
	public String getSegment() {
	    return segment;
	}
	public void setSegment(String segment) {
	    this.segment = segment;
	}
	public String getMotorizedThreeWheeledVehicle() {
	    return motorizedThreeWheeledVehicle;
	}
	public void setMotorizedThreeWheeledVehicle(String motorizedThreeWheeledVehicle) {
	    this.motorizedThreeWheeledVehicle = motorizedThreeWheeledVehicle;
	}
	public String getSpeciallyDesignedVehicle() {
	    return speciallyDesignedVehicle;
	}
	public void setSpeciallyDesignedVehicle(String speciallyDesignedVehicle) {
	    this.speciallyDesignedVehicle = speciallyDesignedVehicle;
	}
	public String getImt23() {
	    return imt23;
	}
	public void setImt23(String imt23) {
	    this.imt23 = imt23;
	}
	public String getImportedVehicle() {
	    return importedVehicle;
	}
	public void setImportedVehicle(String importedVehicle) {
	    this.importedVehicle = importedVehicle;
	}
	public double getVehicleAge() {
	    return vehicleAge;
	}
	public void setVehicleAge(double vehicleAge) {
	    this.vehicleAge = vehicleAge;
	}
	public String getIdvFlag() {
	    return idvFlag;
	}
	public void setIdvFlag(String idvFlag) {
	    this.idvFlag = idvFlag;
	}
	public double getVehicleIDV1() {
	    return vehicleIDV1;
	}
	public void setVehicleIDV1(double vehicleIDV1) {
	    this.vehicleIDV1 = vehicleIDV1;
	}
	/**
	 * Returns the String form used only by the first set. Callers that need a number must parse
	 * it.
	 */
	public String getElectricalIDV1() {
	    return electricalIDV1;
	}
	public void setElectricalIDV1(String electricalIDV1) {
	    this.electricalIDV1 = electricalIDV1;
	}
	public String getNonElectricalIDV1() {
	    return nonElectricalIDV1;
	}
	public void setNonElectricalIDV1(String nonElectricalIDV1) {
	    this.nonElectricalIDV1 = nonElectricalIDV1;
	}
	public String getBiFuelKitIDV1() {
	    return biFuelKitIDV1;
	}
	public void setBiFuelKitIDV1(String biFuelKitIDV1) {
	    this.biFuelKitIDV1 = biFuelKitIDV1;
	}
	public double getSideCarIDV1() {
	    return sideCarIDV1;
	}
	public void setSideCarIDV1(double sideCarIDV1) {
	    this.sideCarIDV1 = sideCarIDV1;
	}
	/**
	 * Returns the stored list itself, which may be null or contain null elements.
	 */
	public List<Double> getTrailerIDV1() {
	    return trailerIDV1;
	}
	/**
	 * Stores the reference without copying, as the second and third set setters also do.
	 */
	public void setTrailerIDV1(List<Double> trailerIDV1) {
	    this.trailerIDV1 = trailerIDV1;
	}
	public double getVehicleIDV2() {
	    return vehicleIDV2;
	}
	public void setVehicleIDV2(double vehicleIDV2) {
	    this.vehicleIDV2 = vehicleIDV2;
	}
	public double getElectricalIDV2() {
	    return electricalIDV2;
	}
	public void setElectricalIDV2(double electricalIDV2) {
	    this.electricalIDV2 = electricalIDV2;
	}
	public double getNonElectricalIDV2() {
	    return nonElectricalIDV2;
	}
	public void setNonElectricalIDV2(double nonElectricalIDV2) {
	    this.nonElectricalIDV2 = nonElectricalIDV2;
	}
	public double getBiFuelKitIDV2() {
	    return biFuelKitIDV2;
	}
	public void setBiFuelKitIDV2(double biFuelKitIDV2) {
	    this.biFuelKitIDV2 = biFuelKitIDV2;
	}
	public double getSideCarIDV2() {
	    return sideCarIDV2;
	}
	public void setSideCarIDV2(double sideCarIDV2) {
	    this.sideCarIDV2 = sideCarIDV2;
	}
	public List<Double> getTrailerIDV2() {
	    return trailerIDV2;
	}
	public void setTrailerIDV2(List<Double> trailerIDV2) {
	    this.trailerIDV2 = trailerIDV2;
	}
	public double getVehicleIDV3() {
	    return vehicleIDV3;
	}
	public void setVehicleIDV3(double vehicleIDV3) {
	    this.vehicleIDV3 = vehicleIDV3;
	}
	public double getElectricalIDV3() {
	    return electricalIDV3;
	}
	public void setElectricalIDV3(double electricalIDV3) {
	    this.electricalIDV3 = electricalIDV3;
	}
	public double getNonElectricalIDV3() {
	    return nonElectricalIDV3;
	}
	public void setNonElectricalIDV3(double nonElectricalIDV3) {
	    this.nonElectricalIDV3 = nonElectricalIDV3;
	}
	public double getBiFuelKitIDV3() {
	    return biFuelKitIDV3;
	}
	public void setBiFuelKitIDV3(double biFuelKitIDV3) {
	    this.biFuelKitIDV3 = biFuelKitIDV3;
	}
	public double getSideCarIDV3() {
	    return sideCarIDV3;
	}
	public void setSideCarIDV3(double sideCarIDV3) {
	    this.sideCarIDV3 = sideCarIDV3;
	}
	public List<Double> getTrailerIDV3() {
	    return trailerIDV3;
	}
	public void setTrailerIDV3(List<Double> trailerIDV3) {
	    this.trailerIDV3 = trailerIDV3;
	}
	
	/**
	 * Until a total is stored this returns 0.0, the same as a computed zero premium, so 0.0 cannot
	 * signal "not yet calculated".
	 */
	public double getTotalPremium() {
	    return totalPremium;
	}
	public void setTotalPremium(double totalPremium) {
	    this.totalPremium = totalPremium;
	}
	public double getLdRate1() {
	    return ldRate1;
	}
	public void setLdRate1(double ldRate1) {
	    this.ldRate1 = ldRate1;
	}
	public double getLdRate2() {
	    return ldRate2;
	}
	public void setLdRate2(double ldRate2) {
	    this.ldRate2 = ldRate2;
	}
	public double getLdRate3() {
	    return ldRate3;
	}
	public void setLdRate3(double ldRate3) {
	    this.ldRate3 = ldRate3;
	}
	public String getRiskEndDate() {
	    return riskEndDate;
	}
	public void setRiskEndDate(String riskEndDate) {
	    this.riskEndDate = riskEndDate;
	}
	public String getCc() {
	    return cc;
	}
	public void setCc(String cc) {
	    this.cc = cc;
	}
	/**
	 * The accessors use the uppercase KW suffix while the field is kw, so name-based mapping sees
	 * the uppercase form.
	 */
	public String getKW() {
	    return kw;
	}
	public void setKW(String kw) {
	    this.kw = kw;
	}
	public String getVintageCar() {
	    return vintageCar;
	}
	public void setVintageCar(String vintageCar) {
	    this.vintageCar = vintageCar;
	}
	public String getPolicyTenure() {
	    return policyTenure;
	}
	public void setPolicyTenure(String policyTenure) {
	    this.policyTenure = policyTenure;
	}
	public String getGapValueSI() {
	    return gapValueSI;
	}
	public void setGapValueSI(String gapValueSI) {
	    this.gapValueSI = gapValueSI;
	}
	public String getKeyLossSI() {
	    return keyLossSI;
	}
	public void setKeyLossSI(String keyLossSI) {
	    this.keyLossSI = keyLossSI;
	}
	public String getLossOfAccessories() {
	    return lossOfAccessories;
	}
	public void setLossOfAccessories(String lossOfAccessories) {
	    this.lossOfAccessories = lossOfAccessories;
	}
	public String getBiFuelKitExternal() {
	    return biFuelKitExternal;
	}
	public void setBiFuelKitExternal(String biFuelKitExternal) {
	    this.biFuelKitExternal = biFuelKitExternal;
	}
	public String getBiFuelKitInbuilt() {
	    return biFuelKitInbuilt;
	}
	public void setBiFuelKitInbuilt(String biFuelKitInbuilt) {
	    this.biFuelKitInbuilt = biFuelKitInbuilt;
	}
	public String getSideCarAcc() {
	    return sideCarAcc;
	}
	public void setSideCarAcc(String sideCarAcc) {
	    this.sideCarAcc = sideCarAcc;
	}
	public String getTrailerAcc() {
	    return trailerAcc;
	}
	public void setTrailerAcc(String trailerAcc) {
	    this.trailerAcc = trailerAcc;
	}
	/**
	 * Returns the double field only. The String voluntaryExcess has its own getter and is not
	 * consulted.
	 */
	public double getVoluntaryDeductible() {
	    return voluntaryDeductible;
	}
	public void setVoluntaryDeductible(double voluntaryDeductible) {
	    this.voluntaryDeductible = voluntaryDeductible;
	}
	public String getAntiTheftDevice() {
	    return antiTheftDevice;
	}
	public void setAntiTheftDevice(String antiTheftDevice) {
	    this.antiTheftDevice = antiTheftDevice;
	}
	public String getFibreGlass() {
	    return fibreGlass;
	}
	public void setFibreGlass(String fibreGlass) {
	    this.fibreGlass = fibreGlass;
	}
	public String getPaCoverToOwnerDriver() {
	    return paCoverToOwnerDriver;
	}
	public void setPaCoverToOwnerDriver(String paCoverToOwnerDriver) {
	    this.paCoverToOwnerDriver = paCoverToOwnerDriver;
	}
	public String getPaCoverToPaidDriver() {
	    return paCoverToPaidDriver;
	}
	public void setPaCoverToPaidDriver(String paCoverToPaidDriver) {
	    this.paCoverToPaidDriver = paCoverToPaidDriver;
	}
	public int getNoOfPaidDriversForPACover() {
	    return noOfPaidDriversForPACover;
	}
	public void setNoOfPaidDriversForPACover(int noOfPaidDriversForPACover) {
	    this.noOfPaidDriversForPACover = noOfPaidDriversForPACover;
	}
	public int getNoOfPillionPassengers() {
	    return noOfPillionPassengers;
	}
	public void setNoOfPillionPassengers(int noOfPillionPassengers) {
	    this.noOfPillionPassengers = noOfPillionPassengers;
	}
	public String getLegalLiabToEmployee() {
	    return legalLiabToEmployee;
	}
	public void setLegalLiabToEmployee(String legalLiabToEmployee) {
	    this.legalLiabToEmployee = legalLiabToEmployee;
	}
	public String getPaCoverToPillionPassenger() {
	    return paCoverToPillionPassenger;
	}
	public void setPaCoverToPillionPassenger(String paCoverToPillionPassenger) {
	    this.paCoverToPillionPassenger = paCoverToPillionPassenger;
	}
	public double getPaCoverAmountToPillionPassenger() {
	    return paCoverAmountToPillionPassenger;
	}
	public void setPaCoverAmountToPillionPassenger(
	        double paCoverAmountToPillionPassenger) {
	    this.paCoverAmountToPillionPassenger = paCoverAmountToPillionPassenger;
	}
	public int getNoOfNamedPassengers() {
	    return noOfNamedPassengers;
	}
	public void setNoOfNamedPassengers(int noOfNamedPassengers) {
	    this.noOfNamedPassengers = noOfNamedPassengers;
	}
	
	public int getNoOfUnnamedPassengers() {
	    return noOfUnnamedPassengers;
	}
	public void setNoOfUnnamedPassengers(int noOfUnnamedPassengers) {
	    this.noOfUnnamedPassengers = noOfUnnamedPassengers;
	}
	
	public int getNoOfPaidDriversForLegalLiab() {
		return noOfPaidDriversForLegalLiab;
	}
	public void setNoOfPaidDriversForLegalLiab(int noOfPaidDriversForLegalLiab) {
		this.noOfPaidDriversForLegalLiab = noOfPaidDriversForLegalLiab;
	}
	public int getNoOfPassengersExcludingEmployees() {
		return noOfPassengersExcludingEmployees;
	}
	public void setNoOfPassengersExcludingEmployees(
			int noOfPassengersExcludingEmployees) {
		this.noOfPassengersExcludingEmployees = noOfPassengersExcludingEmployees;
	}
	public String getElectricalAcc() {
		return electricalAcc;
	}
	public void setElectricalAcc(String electricalAcc) {
		this.electricalAcc = electricalAcc;
	}
	public String getNonElectricalAcc() {
		return nonElectricalAcc;
	}
	public void setNonElectricalAcc(String nonElectricalAcc) {
		this.nonElectricalAcc = nonElectricalAcc;
	}
	/**
	 * Returns 0.0 both when nothing was set and when zero was set, because the field initializer
	 * and the type default agree.
	 */
	public double getLossOfPersonalBelongingSI() {
		return lossOfPersonalBelongingSI;
	}
	public void setLossOfPersonalBelongingSI(double lossOfPersonalBelongingSI) {
		this.lossOfPersonalBelongingSI = lossOfPersonalBelongingSI;
	}
	public String getVehicleType() {
		return vehicleType;
	}
	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
	public String getLegalLiabToSoldiers() {
		return legalLiabToSoldiers;
	}
	public void setLegalLiabToSoldiers(String legalLiabToSoldiers) {
		this.legalLiabToSoldiers = legalLiabToSoldiers;
	}
	public String getAutomobileAssociationMember() {
		return automobileAssociationMember;
	}
	public void setAutomobileAssociationMember(String automobileAssociationMember) {
		this.automobileAssociationMember = automobileAssociationMember;
	}
	public double getPaCoverAmountToPaidDriver() {
		return paCoverAmountToPaidDriver;
	}
	public void setPaCoverAmountToPaidDriver(double paCoverAmountToPaidDriver) {
		this.paCoverAmountToPaidDriver = paCoverAmountToPaidDriver;
	}
	public int getLicensedPassengerCapacity() {
		return licensedPassengerCapacity;
	}
	/**
	 * Stores any int, including zero or negatives, without comparing it with
	 * passengerCarryingCapacity or the passenger counts.
	 */
	public void setLicensedPassengerCapacity(int licensedPassengerCapacity) {
		this.licensedPassengerCapacity = licensedPassengerCapacity;
	}
	
}
