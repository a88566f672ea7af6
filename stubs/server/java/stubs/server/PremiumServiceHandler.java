/*
 * Stand-in for the motor premium service that the quote screens call through AppHelper.postSoapRequest
 * (POST .../PRD/premiumService/LD and .../PC, a SOAP envelope inside <string><![CDATA[...]]></string>,
 * with the bearer token that the sign-in stand-in issued). It answers motorPremiumRatesRq ("LD": IDV,
 * its range, the maximum loading/discount rate and the add-on covers) and premiumCalculationRq ("PC":
 * the premium breakdown), computing every amount from the request by this small tariff:
 *
 *  - IDV (LD) = ex-showroom price (else chassis + body price) less depreciation by vehicle age:
 *    up to 0.5 year 5%, 1 year 15%, 2 years 20%, 3 years 30%, 4 years 40%, 5 years 50%, then 5% more
 *    a year up to 80%; IDV range is IDV -10% .. +10%; GVW range (goods) is the master GVW -10% .. +10%.
 *  - Vehicles older than 15 years are declined (trnStatusDecline Y); an IDV of 0 is an error.
 *  - Maximum discount ldRate1: 30% up to 5 years of age, 20% up to 10, else 10%; the PC applies the
 *    rate the request sends (ldRateFromBRMS N) or else that maximum, as a discount on the OD premium.
 *  - Basic OD = IDV x rate %: Two Wheeler 1.708, Private Car 3.191, goods (GCV) 1.751, passenger (PCV)
 *    1.680, Misc D 1.208; x1.05 from 5 years of age, x1.10 from 10. Electrical accessories 4% of their
 *    value, non-electrical and trailer at the basic OD rate, external CNG/LPG kit 4% of its value,
 *    built-in kit 5% of basic OD, IMT 23 15% of basic OD, commercial use (IMT 34) 10% of basic OD,
 *    C2 surcharge 5% of basic OD. NCB (a fraction) is taken off OD after the discount.
 *  - Add-on covers: Depreciation 0.40%, Consumables 0.10%, Engine Safe 0.15% (to 5 years of age),
 *    Gap Value 0.25%, Gap Value 1 0.30% (to 3 years) of IDV; Roadside Assist 150, Passenger Assist 50,
 *    Liberty Complete Assistance 199 flat; Key Loss 2% of its sum insured; Additional Towing Expenses 1%
 *    of its sum insured; EMI Protection the chosen share (10/20/30% for 1/2/3 EMIs) of the monthly EMI.
 *  - Basic TP, fixed: Two Wheeler by cc <=75: 482, <=150: 752, <=350: 1193, else 2323; Private Car
 *    <=1000: 2094, <=1500: 3416, else 7897; GCV by GVW <=7500: 16049, <=12000: 27186, <=20000: 35313,
 *    <=40000: 43950, else 44242; PCV up to 6 seats by cc <=1000: 6040, <=1500: 7940, else 10523, more
 *    seats 14343; Misc D 7267. TPPD restricted -200; CNG/LPG kit 60; commercial use 10% of basic TP;
 *    trailer 2485 each; PA owner-driver 375 a year of its tenure; PA paid driver and unnamed passengers
 *    0.05% of the sum insured per person; legal liability 50 per paid driver, 75 per (non-)fare-paying
 *    passenger or employee, 886 per licensed passenger (PCV). Stand-alone OD (SODP) has no TP.
 *  - A policy of "period" years (Two Wheeler long term) pays the yearly OD, add-ons and TP each year.
 *  - GST 18%: CGST 9% + SGST 9% when state and branch state agree, else IGST 18%; no cess.
 */
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PremiumServiceHandler implements HttpHandler {

    /** Add-on covers: name, % of IDV, flat amount, offered up to this vehicle age. */
    private static final Object[][] COVERS = {
            {"Depreciation", 0.40, 0.0, 5.0}, {"Consumables", 0.10, 0.0, 5.0}, {"Engine Safe", 0.15, 0.0, 5.0},
            {"Gap Value", 0.25, 0.0, 3.0}, {"Gap Value 1", 0.30, 0.0, 3.0},
            {"Roadside Assist", 0.0, 150.0, 99.0}, {"Passenger Assist", 0.0, 50.0, 99.0},
            {"Liberty Complete Assistance", 0.0, 199.0, 99.0},
            {"Key Loss", 0.0, 0.0, 99.0}, {"Additional Towing Expenses", 0.0, 0.0, 99.0},
            {"EMI Protection", 0.0, 0.0, 99.0}};
    private static final String[] TWO_WHEELER_COVERS = {"Roadside Assist", "Passenger Assist", "Depreciation",
            "Consumables", "Engine Safe", "Key Loss", "Gap Value 1", "Liberty Complete Assistance"};
    private static final String[] COMMERCIAL_COVERS = {"Depreciation", "Consumables", "Engine Safe",
            "Roadside Assist", "EMI Protection", "Additional Towing Expenses", "Gap Value", "Gap Value 1"};
    private static final String EMI_RATES = "1 EMI - 10%;2 EMI - 20%;3 EMI - 30%";

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String xml = StubServer.body(ex);
        if (!TokenHandler.authorized(ex)) {
            StubServer.send(ex, 401, "text/plain", "not authorized");
            return;
        }
        String reply;
        if (xml.contains("premiumCalculationRq>")) {
            reply = "<premiumCalculationResponse>" + premium(xml) + "</premiumCalculationResponse>";
        } else if (xml.contains("motorPremiumRatesRq>")) {
            reply = "<motorPremiumRatesResponse>" + rates(xml) + "</motorPremiumRatesResponse>";
        } else {
            StubServer.send(ex, 400, "text/plain", "neither motorPremiumRatesRq nor premiumCalculationRq");
            return;
        }
        StubServer.send(ex, 200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
                + reply + "</soapenv:Body></soapenv:Envelope>");
    }

    /** LD: IDV and its range, the maximum discount and the add-on covers with their premiums. */
    private static String rates(String rq) {
        double age = num(rq, "vehicleAge");
        double price = num(rq, "exShowroomPrice");
        if (price <= 0) {
            price = num(rq, "exShowroomPriceChassis") + num(rq, "exShowroomPriceBody");
        }
        if (price <= 0) {
            return "<errors>Ex-showroom price is missing</errors><trnStatusDecline>N</trnStatusDecline>";
        }
        double idv = Math.round(price * (1 - depreciation(age)));
        double gvw = num(rq, "masterGvw") > 0 ? num(rq, "masterGvw") : num(rq, "gvw");
        StringBuilder out = new StringBuilder();
        out.append(tag("trnStatusDecline", age > 15 ? "Y" : "N")).append(tag("vehicleAge", age))
                .append(tag("idv", idv)).append(tag("idvLow", Math.round(idv * 0.9)))
                .append(tag("idvHigh", Math.round(idv * 1.1))).append(tag("gvwMin", Math.round(gvw * 0.9)))
                .append(tag("gvwMax", Math.round(gvw * 1.1))).append(tag("ldRate1", maxDiscount(age)));
        String[] covers = "Two Wheeler".equals(text(rq, "vehicleType")) ? TWO_WHEELER_COVERS : COMMERCIAL_COVERS;
        for (String cover : covers) {
            Object[] c = cover(cover);
            out.append("<addonCoverLst>").append(tag("coverName", cover))
                    .append(tag("addonCoverRate1", (Double) c[1] / 100))
                    .append(tag("addonCoverValue1", (Double) c[1] > 0 ? idv : (Double) c[2]))
                    .append(tag("addOnCoverPremium1", coverPremium(cover, idv, rq, 0)))
                    .append(tag("addOnCoverRateType1", cover.equals("EMI Protection") ? EMI_RATES
                            : (Double) c[1] > 0 ? "P" : "F"))
                    .append(tag("statusDecline1", age > (Double) c[3] ? "Y" : "N")).append("</addonCoverLst>");
        }
        for (String cover : covers) {
            if (!cover.equals("Consumables")) {
                out.append(tag("planNames", cover.equals("Depreciation") ? "Depreciation:Consumables" : cover));
            }
        }
        return out.toString();
    }

    /** PC: the premium breakdown for the vehicle, covers and options in the request. */
    private static String premium(String rq) {
        String type = text(rq, "vehicleType");
        double age = num(rq, "vehicleAge");
        double idv = num(rq, "vehicleIDV1");
        if (age > 15) {
            return tag("trnStatusDecline", "Y");
        }
        if (idv <= 0) {
            return tag("trnStatusDecline", "N") + tag("errors", "Vehicle IDV must be greater than zero");
        }
        int years = Math.max(1, (int) num(rq, "period"));
        boolean tp = !"SODP".equals(text(rq, "policyType"));
        double odRate = odRate(type) * (age >= 10 ? 1.10 : age >= 5 ? 1.05 : 1.0) / 100;
        double basicOD = Math.round(idv * odRate);
        double electrical = yes(rq, "electricalAcc") ? Math.round(num(rq, "electricalIDV1") * 0.04) : 0;
        double nonElectrical = yes(rq, "nonElectricalAcc") ? Math.round(num(rq, "nonElectricalIDV1") * odRate) : 0;
        double externalKit = yes(rq, "biFuelKitExternal") ? Math.round(num(rq, "biFuelKitIDV1") * 0.04) : 0;
        double inbuiltKit = yes(rq, "biFuelKitInbuilt") ? Math.round(basicOD * 0.05) : 0;
        double imt23 = yes(rq, "imt23") ? Math.round(basicOD * 0.15) : 0;
        double commercial = yes(rq, "commercialVehicle") ? Math.round(basicOD * 0.10) : 0;
        double surcharge = yes(rq, "surcharge") ? Math.round(basicOD * 0.05) : 0;
        double trailer = yes(rq, "trailerAcc") ? Math.round(num(rq, "trailerIDV1") * odRate) : 0;
        double basicODCalc = basicOD + electrical + nonElectrical + externalKit + inbuiltKit + imt23 + commercial
                + surcharge + trailer;
        double ldRate = "N".equals(text(rq, "ldRateFromBRMS")) ? num(rq, "ldRate1") : maxDiscount(age);
        double ld = -Math.round(basicODCalc * ldRate);
        double ncb = -Math.round((basicODCalc + ld) * num(rq, "ncb"));
        double netOD = basicODCalc + ld + ncb;

        StringBuilder addOns = new StringBuilder();
        double addOnTotal = 0;
        Set<String> chosen = new LinkedHashSet<>();
        for (String block : blocks(rq, "addonCoverRqLst")) {
            chosen.add(text(block, "coverName"));
        }
        for (String cover : chosen) {
            if (cover(cover) != null) {
                double p = coverPremium(cover, idv, rq, num(blockOf(rq, cover), "addonCoverRate1")) * years;
                addOnTotal += p;
                addOns.append("<addonCoverRsLst>").append(tag("coverName", cover))
                        .append(tag("totalAddOnCoverPremium", p)).append("</addonCoverRsLst>");
            }
        }

        double basicTP = tp ? basicTP(type, num(rq, "cc"), num(rq, "gvw"), num(rq, "passengerCarryingCapacity")) : 0;
        double tppd = tp && yes(rq, "TPPDCover") ? -200 : 0;
        double cngTP = tp && (yes(rq, "biFuelKitExternal") || yes(rq, "biFuelKitInbuilt")) ? 60 : 0;
        double commercialTP = tp && yes(rq, "commercialVehicle") ? Math.round(basicTP * 0.10) : 0;
        double trailerTP = tp && yes(rq, "trailerAcc") ? 2485 * Math.max(1, num(rq, "noOfTrailersTowed")) : 0;
        double paOwner = tp && yes(rq, "paCoverToOwnerDriver") ? 375 : 0;
        double paOwnerYears = num(rq, "paToOwnerDriverPolicyTenure") > 0 ? num(rq, "paToOwnerDriverPolicyTenure") : 1;
        double paPaid = tp && yes(rq, "paCoverToPaidDriver") ? Math.round(num(rq, "paCoverAmountToPaidDriver")
                * Math.max(1, num(rq, "noOfPaidDriversForPACover")) * 0.0005) : 0;
        double paUnnamed = tp && yes(rq, "paCoverToUnnamedPassenger")
                ? Math.round(num(rq, "paCoverAmountToUnnamedPassenger") * num(rq, "noOfUnnamedPassengers") * 0.0005)
                : 0;
        double llPaid = tp && yes(rq, "legalLiabToPaidDriver") ? 50 * num(rq, "noOfPaidDriversForLegalLiab") : 0;
        double llNonFare = tp && yes(rq, "legalLiabToNonFarePayingTP") ? 75 * num(rq, "noOfNonFarePayingPassengers") : 0;
        double llFare = tp && yes(rq, "legalLiabToFarePayingTP") ? 75 * num(rq, "noOfFarePayingPassengers") : 0;
        double llPassengers = tp && yes(rq, "legalLiabToPassengerTP") ? 886 * num(rq, "licensedPassengerCapacity") : 0;
        double tpYear = basicTP + tppd + cngTP + commercialTP + trailerTP + paOwner + paPaid + paUnnamed + llPaid
                + llNonFare + llFare + llPassengers;
        double tpTotal = (tpYear - paOwner) * years + paOwner * paOwnerYears;

        double totalOD = netOD * years + addOnTotal;
        double net = totalOD + tpTotal;
        boolean sameState = text(rq, "state") == null || text(rq, "state").equals(text(rq, "branchState"));
        double half = round2(net * 0.09);
        double igst = sameState ? 0 : round2(net * 0.18);
        double cgst = sameState ? half : 0;

        StringBuilder out = new StringBuilder();
        out.append(tag("trnStatusDecline", "N")).append(tag("basicODPremiumValueYr1", idv))
                .append(tag("totalBasicODCalcPremium", basicODCalc * years))
                .append(tag("electricalAccPremiumYr1", electrical)).append(tag("totalElectricalAccPremium", electrical * years))
                .append(tag("nonElectricalAccPremiumYr1", nonElectrical))
                .append(tag("totalNonElectricalAccPremium", nonElectrical * years))
                .append(tag("externalBiFuelKitAccPremiumYr1", externalKit)).append(tag("inbuiltBiFuelKitAccPremiumYr1", inbuiltKit))
                .append(tag("imt23PremiumYr1", imt23)).append(tag("commercialVehiclePremiumYr1", commercial))
                .append(tag("surchargePremiumYr1", surcharge)).append(tag("trailerAccPremiumYr1", trailer))
                .append(tag("ldRate1", maxDiscount(age))).append(tag("ldRateYr1", ldRate));
        for (int y = 1; y <= 5; y++) {
            out.append(tag("ldPremiumYr" + y, y <= years ? ld : 0));
        }
        out.append(tag("ncbPremiumYr1", ncb)).append(tag("totalNetODPremium", netOD * years)).append(addOns)
                .append(tag("totalOfTotalAddOnCoverPremium", addOnTotal)).append(tag("totalOfTotalODPremium", totalOD))
                .append(tag("basicTPPremiumYr1", basicTP)).append(tag("totalBasicTPPremium", basicTP * years))
                .append(tag("basicTPPDCoverDiscountYr1", tppd)).append(tag("CNGTPPremiumYr1", cngTP))
                .append(tag("totalCNGTPPremium", cngTP * years)).append(tag("commercialVehicleTPPremiumYr1", commercialTP))
                .append(tag("trailerTPPremiumYr1", trailerTP)).append(tag("paCoverToOwnerDriverTPPremiumYr1", paOwner))
                .append(tag("totalPaCoverToOwnerDriverTPPremium", paOwner * paOwnerYears))
                .append(tag("paCoverToPaidDriverTPPremiumYr1", paPaid)).append(tag("totalPaCoverToPaidDriverTPPremium", paPaid * years))
                .append(tag("paCoverToUnnamedPassengerTPPremiumYr1", paUnnamed))
                .append(tag("totalPaCoverToUnnamedPassengerTPPremium", paUnnamed * years))
                .append(tag("legalLiabToPaidDriverTPPremiumYr1", llPaid))
                .append(tag("totalLegalLiabToPaidDriverTPPremium", llPaid * years))
                .append(tag("legalLiabToNonFarePayingTPPremiumYr1", llNonFare))
                .append(tag("legalLiabToFarePayingTPPremiumYr1", llFare))
                .append(tag("legalLiabToPassengersTPPremiumYr1", llPassengers))
                .append(tag("totalTPPremiumYr1", tpYear)).append(tag("totalOfTotalTPPremium", tpTotal))
                .append(tag("netPremium", net)).append(tag("CGST", cgst)).append(tag("SGST", cgst))
                .append(tag("UGST", 0)).append(tag("IGST", igst)).append(tag("cessPremium", 0))
                .append(tag("salesTax", round2(cgst * 2 + igst)))
                .append(tag("totalPremiumPayable", Math.round(net + cgst * 2 + igst)));
        return out.toString();
    }

    private static double depreciation(double age) {
        double[] upTo = {0.5, 1, 2, 3, 4, 5};
        double[] rate = {5, 15, 20, 30, 40, 50};
        for (int i = 0; i < upTo.length; i++) {
            if (age <= upTo[i]) {
                return rate[i] / 100;
            }
        }
        return Math.min(80, 50 + 5 * Math.ceil(age - 5)) / 100;
    }

    private static double maxDiscount(double age) {
        return age <= 5 ? 0.30 : age <= 10 ? 0.20 : 0.10;
    }

    private static double odRate(String type) {
        if ("Two Wheeler".equals(type)) {
            return 1.708;
        } else if ("GCV".equals(type)) {
            return 1.751;
        } else if ("PCV".equals(type)) {
            return 1.680;
        } else if ("Misc D".equals(type)) {
            return 1.208;
        }
        return 3.191;
    }

    private static double basicTP(String type, double cc, double gvw, double seats) {
        if ("Two Wheeler".equals(type)) {
            return cc <= 75 ? 482 : cc <= 150 ? 752 : cc <= 350 ? 1193 : 2323;
        } else if ("GCV".equals(type)) {
            return gvw <= 7500 ? 16049 : gvw <= 12000 ? 27186 : gvw <= 20000 ? 35313 : gvw <= 40000 ? 43950 : 44242;
        } else if ("PCV".equals(type)) {
            return seats > 6 ? 14343 : cc <= 1000 ? 6040 : cc <= 1500 ? 7940 : 10523;
        } else if ("Misc D".equals(type)) {
            return 7267;
        }
        return cc <= 1000 ? 2094 : cc <= 1500 ? 3416 : 7897;
    }

    private static Object[] cover(String name) {
        for (Object[] c : COVERS) {
            if (c[0].equals(name)) {
                return c;
            }
        }
        return null;
    }

    /** One year's premium of a cover; emiRate is the EMI share the request chose. */
    private static double coverPremium(String name, double idv, String rq, double emiRate) {
        Object[] c = cover(name);
        if (name.equals("Key Loss")) {
            return Math.round(num(rq, "keyLossSI") * 0.02);
        } else if (name.equals("Additional Towing Expenses")) {
            return Math.round(num(rq, "additionalTowingSI") * 0.01);
        } else if (name.equals("EMI Protection")) {
            return Math.round(num(rq, "monthlyEMIAmount") * emiRate);
        }
        return Math.round(idv * (Double) c[1] / 100 + (Double) c[2]);
    }

    private static List<String> blocks(String xml, String name) {
        List<String> list = new ArrayList<>();
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        while (m.find()) {
            list.add(m.group(1));
        }
        return list;
    }

    private static String blockOf(String rq, String cover) {
        for (String block : blocks(rq, "addonCoverRqLst")) {
            if (cover.equals(text(block, "coverName"))) {
                return block;
            }
        }
        return "";
    }

    /** The trimmed text of the first element of that name, or null. */
    private static String text(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private static double num(String xml, String name) {
        try {
            return Double.parseDouble(text(xml, name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean yes(String xml, String name) {
        return "Y".equalsIgnoreCase(text(xml, name));
    }

    private static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static String tag(String name, Object value) {
        String text = value instanceof Number
                ? BigDecimal.valueOf(((Number) value).doubleValue()).setScale(4, RoundingMode.HALF_UP)
                        .stripTrailingZeros().toPlainString()
                : String.valueOf(value);
        return "<" + name + ">" + text + "</" + name + ">";
    }
}
