package app.valtador;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.libertymotorapp.R;

import h5.h0_2;
import h5.h_2;
import h5.i0_2;
import h5.j0_2;
import h5.k_2;
import h5.l_2;
import h5.p_2;
import h5.s_2;

import app.util.AppHelper;
import app.util.AppPaths;
import app.util.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;

import n5.i2_2;
import n5.m2_2;
import n5.o3_2;

/**
 * Builds a motor quote PDF entirely in the constructor. It stores the file name and quote number
 * in preferences, writes the document under AppPaths.quickQuoteDir, and opens it when asked. Rows
 * and headings depend on vehicle, business and cover types and tenure, matched against fixed
 * literals. Any other value takes whichever branch is left over.
 */
public class MotorValtaDor {
    private Context context;
    private String fileName;
    private String quoteNumber;
    private MotorPremiumRates rates;
    private PremiumCalculation calculation;
    private PremiumCalculationResponse response;
    private String agentCode;
    private String coverType;
    private String policyTenure;
    /**
     * These fonts are static, so the same four objects serve every PDF built in the process.
     */
    private static p_2 titleFont = new p_2(p_2.b_2.TIMES_ROMAN, 10f, 1);
    private static p_2 labelFont = new p_2(p_2.b_2.TIMES_ROMAN, 8f, 0);
    private static p_2 noteFont = new p_2(p_2.b_2.TIMES_ROMAN, 8f, 1);
    private static p_2 sectionFont = new p_2(p_2.b_2.TIMES_ROMAN, 8f, 1);
    /**
     * rates, calculation and response must be non-null, as must every string compared below: the
     * vehicle, business, cover and fuel types, tenure, state, customer type and agent code. They
     * are dereferenced with equals or equalsIgnoreCase without checks. Any failure is caught at
     * the end of the constructor, so the caller sees only the printed stack trace.
     */
    public MotorValtaDor(Context context, MotorPremiumRates motorPremiumRates, PremiumCalculation premiumCalculation,
                    PremiumCalculationResponse premiumCalculationResponse, boolean isOpenAfterCreate, String agntCode,
                    String CoverType, String PolicyTenure) {
        this.context = context;
        this.rates = motorPremiumRates;
        this.calculation = premiumCalculation;
        this.response = premiumCalculationResponse;
        this.agentCode=agntCode;
        this.coverType=CoverType;
        this.policyTenure=PolicyTenure;
        // An empty VmPolicy replaces the process's current VM policy with one that detects
        // nothing. The change is process-wide and stays in effect after this object is done.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // This is set before the file is written, so it stays true even if generation fails.
        MainActivity.pdf_check = true;
        fileName = "MOTQ" + DateUtils.currentCompactTimestamp() + "_" + AppHelper.getVersionName(context) + ".pdf";
        // The quote number uses the same prefix, timestamp source and version name as fileName,
        // without the .pdf extension. The timestamp is fetched by a separate call for each.
        quoteNumber="MOTQ" + DateUtils.currentCompactTimestamp()+"_"+AppHelper.getVersionName(context);
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString("fileName", fileName);
        editor.putString("quotenumber", quoteNumber);
        // commit writes synchronously, so the name and quote number are stored before the PDF is
        // attempted and remain stored if it fails.
        editor.commit();
        try {
            // create the pdf doc
            k_2 document = new k_2();
            // create the pdf file
            File pdfDir = new File(AppPaths.quickQuoteDir);
            // If the folder still does not exist after mkdirs, the FileOutputStream below throws
            // FileNotFoundException. The outer catch then ends the constructor with nothing
            // written or opened.
            if (!pdfDir.exists()) {
                pdfDir.mkdirs();
            }
            File pdfFile = new File(pdfDir, fileName);
            try {
                // A failure here is only logged. FileOutputStream creates or truncates the file
                // itself, so writing is still attempted.
                if (!pdfFile.exists()) {
                    System.out.println("New File created");
                    pdfFile.createNewFile();
                }
            } catch (Exception e) {
                Log.e("FILE_EXCEPTION", e.toString());
            }
            o3_2.c0(document, new FileOutputStream(pdfFile));
            document.c(h0_2.k);
            document.e(5,5,5,5);
            document.a();
            // now write the doc
            writeDocument(document);
            // close the doc
            document.close();
            // Reached only when no exception escaped writeDocument and close. A body that stopped
            // at an l_2, MalformedURLException or IOException was caught inside buildQuoteBody, so
            // the partly filled document is still closed and may be opened.
            if(isOpenAfterCreate)
            openPdf(context, fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This hook does nothing here. writeDocument calls it once after the body, with a new i0_2 and
     * page 1. It is public, so a subclass can override it.
     */
    public void onPageEnd(i0_2 document, int pageNumber) {
    }

    private void writeDocument(k_2 document) throws l_2, IOException {
        buildQuoteBody(document);
        onPageEnd(new i0_2(), 1);
    }
    /**
     * Starts an intent to display the created pdf file in the device's default pdf reader.
     *
     * @param fileName the name of the file to open
     */
    private void openPdf(Context context, String fileName) {
        // The path is rebuilt from the public Downloads folder, not taken from pdfDir, so it must
        // name the same folder as AppPaths.quickQuoteDir or the viewer gets a different file. The
        // authority has to match the provider declared in the manifest, and the file must lie
        // under one of that provider's configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException, which passes up to the constructor's catch.
        Uri uri = FileProvider.getUriForFile(context,"com.libertymotorapp.provider",new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/QuickQuote/" + fileName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri,"application/pdf");
        // setFlags replaces any existing flags. The read grant lets the viewer open the content
        // URI without a storage permission of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try{
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // This is shown when no installed app handles application/pdf; the file stays on disk.
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Adds, in order, the header image, the title, the two detail tables, the premium tables and
     * the footer notes. Only l_2, MalformedURLException and IOException are caught here. A
     * NullPointerException, NumberFormatException or ClassCastException passes up to the
     * constructor's catch instead, which then skips close and openPdf.
     */
    public void buildQuoteBody(k_2 document) {
        try {

            // The resource must be a bitmap drawable; the BitmapDrawable cast fails for vector or
            // other drawable types.
            Drawable myDrawable = context.getResources().getDrawable(R.drawable.mini_header);
            Bitmap bitmap = ((BitmapDrawable) myDrawable).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG at quality 100 keeps detail but has no alpha channel, so any transparency in
            // the header is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bitmapdata = stream.toByteArray();
            s_2 image = s_2.s0(bitmapdata);
            image.b1(2);
            image.g1(60);
            image.W0(200,86 );
            document.d(image);
            i0_2 paragraph;
            // The title is chosen by vehicle type first, and only the five literals tested here
            // produce one. Business type is compared case-sensitively against "New", unlike the
            // other strings.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                if (rates.getBusinessType().equals("New")) {
                    if (policyTenure.equalsIgnoreCase("Single Year")) {
                        paragraph = new i0_2(new j0_2("PRIVATE CAR POLICY - BUNDLED COVER",titleFont));
                    } else if (policyTenure.equalsIgnoreCase("Three Year")) {
                        paragraph = new i0_2(new j0_2("PRIVATE CAR   POLICY - BUNDLED COVER",titleFont));
                    } else {
                        paragraph = new i0_2(new j0_2("PRIVATE CAR   POLICY - BUNDLED COVER",titleFont));
                    }

                } else if (coverType.equalsIgnoreCase("SOD")) {
                    paragraph = new i0_2(new j0_2("STAND-ALONE OWN DAMAGE POLICY FOR PRIVATE CAR",titleFont));
                } else {
                    paragraph = new i0_2(new j0_2("PRIVATE CAR  PACKAGE POLICY",titleFont));
                }

            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                paragraph = new i0_2(new j0_2("COMMERCIAL VEHICLE PACKAGE POLICY - GOODS CARRYING VEHICLES – PREMIUM QUOTE",titleFont));
            } else if(rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")){
                paragraph = new i0_2(new j0_2("COMMERCIAL VEHICLE PACKAGE POLICY - PASSENGER CARRYING VEHICLES PACKAGE POLICY– PREMIUM QUOTE",titleFont));
            }else if(rates.getVehicleType().equalsIgnoreCase("Misc D")){
                paragraph = new i0_2(new j0_2("COMMERCIAL VEHICLE PACKAGE POLICY - MISCELLANEOUS AND SPECIAL TYPE OF VEHICLES– PREMIUM QUOTE",titleFont));
            }else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if(rates.getBusinessType().equals("New")){

                    if (policyTenure.equalsIgnoreCase("Single Year")) {
                        paragraph = new i0_2(new j0_2("TWO WHEELER  POLICY - BUNDLED COVER",titleFont));
                    } else if (policyTenure.equalsIgnoreCase("Five Year")) {
                        paragraph = new i0_2(new j0_2("TWO WHEELER  POLICY - BUNDLED COVER",titleFont));
                    } else {
                        paragraph = new i0_2(new j0_2("TTWO WHEELER  POLICY - BUNDLED COVER",titleFont));
                    }

                } else if (coverType.equalsIgnoreCase("SOD")) {
                    paragraph = new i0_2(new j0_2("STAND-ALONE OWN DAMAGE POLICY FOR TWO WHEELER",titleFont));

                }   else {
                    paragraph = new i0_2(new j0_2("TWO WHEELER PACKAGE POLICY",titleFont));
                }

            } else {
                paragraph = null;
            }
            paragraph.g0(1);
            document.d(paragraph);
            m2_2 table=new m2_2(2);
            i0_2 tableOne=new i0_2("table one");
            i2_2 cell = new i2_2(tableOne);
            i0_2 tabletwo=new i0_2("table two");
            i2_2 cell2 = new i2_2(tabletwo);

            // This is the left detail table. Every row is a label cell (u0(2), x0(0)) followed by
            // one value cell (x0(1)). Conditional rows add both cells together, and any new row
            // must do the same so later labels and values stay paired.
            m2_2 maintable=new m2_2(3);
            maintable.t0(100);
            j0_2 labelquoteno = new j0_2("Quote No:"+quoteNumber,sectionFont);
            i2_2 cellquoteno = new i2_2(labelquoteno);
            cellquoteno.u0(2);
            cellquoteno.x0(0);
            maintable.b(cellquoteno);
            // This blank value cell keeps the quote-number row a full label/value pair.
            j0_2 quotenotextvalue = new j0_2(" ",labelFont);
            i2_2 quotenovalue = new i2_2(quotenotextvalue);
            quotenovalue.x0(0);
            maintable.b(quotenovalue);
            j0_2 labelagentcode = new j0_2("Agent",labelFont);
            i2_2 agentcodelabel = new i2_2(labelagentcode);
            agentcodelabel.u0(2);
            agentcodelabel.x0(0);
            maintable.b(agentcodelabel);
            // agentCode must be non-null. A non-empty code is read by its first three characters,
            // so it must be at least three long. "IMD" shows Intermediary and "BSC" shows Direct,
            // in any case; any other prefix, or an empty code, shows a blank.
            String intermediatoryCode="";
            i2_2 intermaditecode=null;
            if(!agentCode.isEmpty())
                intermediatoryCode=agentCode.substring(0,3);
            if(!agentCode.isEmpty()&&intermediatoryCode.equalsIgnoreCase("IMD")) {
                j0_2 intermediatory = new j0_2("Intermediary ",labelFont);
                intermaditecode = new i2_2(intermediatory);
            }else if(!agentCode.isEmpty()&&intermediatoryCode.equalsIgnoreCase("BSC")){
                j0_2 intermediatory = new j0_2("Direct ",labelFont);
                intermaditecode = new i2_2(intermediatory);
            }else{
                j0_2 intermediatory = new j0_2(" ",labelFont);
                intermaditecode = new i2_2(intermediatory);
            }
            intermaditecode.x0(1);
            maintable.b(intermaditecode);
            j0_2 ownership = new j0_2("Ownership",labelFont);
            i2_2 ownershiplable = new i2_2(ownership);
            ownershiplable.u0(2);
            ownershiplable.x0(0);
            maintable.b(ownershiplable);
            j0_2 ownershiptext = new j0_2(rates.getCustomerType(),labelFont);
            i2_2 ownershipvalue = new i2_2(ownershiptext);
            ownershipvalue.x0(1);
            maintable.b(ownershipvalue);
            j0_2 businesstype = new j0_2("Business Type",labelFont);
            i2_2 businesstypelabel = new i2_2(businesstype);
            businesstypelabel.u0(2);
            businesstypelabel.x0(0);
            maintable.b(businesstypelabel);
            j0_2 businesstypetext = new j0_2(rates.getBusinessType(),labelFont);
            i2_2 businesstypevalue = new i2_2(businesstypetext);
            businesstypevalue.x0(1);
            maintable.b(businesstypevalue);
            if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")|| rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                j0_2 classlabel = new j0_2("Class",labelFont);
                i2_2 classlabelvalue = new i2_2(classlabel);
                classlabelvalue.u0(2);
                classlabelvalue.x0(0);
                maintable.b(classlabelvalue);
                j0_2 classtext = new j0_2(rates.get_vehicle_class_name(),labelFont);
                i2_2 classvalue = new i2_2(classtext);
                classvalue.x0(1);
                maintable.b(classvalue);
            }
            if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")&& rates.get_vehicle_class_name().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler")) {
                j0_2 typeOFBus = new j0_2("Bus Type",labelFont);
                i2_2 typelabel = new i2_2(typeOFBus);
                typelabel.u0(2);
                typelabel.x0(0);
                maintable.b(typelabel);
                j0_2 typeofbustxt = new j0_2(rates.getBusType(),labelFont);
                i2_2 bustypevalue = new i2_2(typeofbustxt);
                bustypevalue.x0(1);
                maintable.b(bustypevalue);
            }
            j0_2 segementlabel = new j0_2("Segment",labelFont);
            i2_2 segementvaluelabel = new i2_2(segementlabel);
            segementvaluelabel.u0(2);
            segementvaluelabel.x0(0);
            maintable.b(segementvaluelabel);
            j0_2 segement = new j0_2(rates.getSegment(),labelFont);
            i2_2 segementvalue = new i2_2(segement);
            segementvalue.x0(1);
            maintable.b(segementvalue);

            j0_2 makevehicle = new j0_2("Make of Vehicle",labelFont);
           i2_2 makeofvalue = new i2_2(makevehicle);
            makeofvalue.u0(2);
            makeofvalue.x0(0);
            maintable.b(makeofvalue);

            j0_2 manfval = new j0_2(rates.getManufacturer(),labelFont);
            i2_2 manufacturerval = new i2_2(manfval);
            manufacturerval.x0(1);
            maintable.b(manufacturerval);
            j0_2 modelvehicle = new j0_2("Model of Vehicle",labelFont);
            i2_2 modelofvalue = new i2_2(modelvehicle);
            modelofvalue.u0(2);
            modelofvalue.x0(0);
            maintable.b(modelofvalue);

            j0_2 modelval = new j0_2(rates.getModel(),labelFont);
            i2_2 modelofvehicleval = new i2_2(modelval);
            modelofvehicleval.x0(1);
            maintable.b(modelofvehicleval);
            // This row is skipped only when getVariant is null; an empty string still adds it with
            // a blank value.
            if (rates.getVariant()!=null){
            j0_2 modelvariant = new j0_2("Vehicle Variant",labelFont);
            i2_2 modelofvariant = new i2_2(modelvariant);
            modelofvariant.u0(2);
            modelofvariant.x0(0);
            maintable.b(modelofvariant);

            j0_2 vehicleval = new j0_2(rates.getVariant(),labelFont);
            i2_2 vehiclevariant = new i2_2(vehicleval);
            vehiclevariant.x0(1);
            maintable.b(vehiclevariant);
            }

            j0_2 regnolbl = new j0_2("Vehicle Registration Number",labelFont);
            i2_2 regnonvalue = new i2_2(regnolbl);
            regnonvalue.u0(2);
            regnonvalue.x0(0);
            maintable.b(regnonvalue);

            j0_2 regnoval = new j0_2(rates.getRtoCode(),labelFont);
            i2_2 regnodata = new i2_2(regnoval);
            regnodata.x0(1);
            maintable.b(regnodata);


            j0_2 riskstart = new j0_2("Risk Start Date",labelFont);
            i2_2 riskstartdate = new i2_2(riskstart);
            riskstartdate.u0(2);
            riskstartdate.x0(0);
            maintable.b(riskstartdate);

            // New business appends the current device time, in DateFormat's default-locale time
            // style, after the display date and a space.
            if (rates.getBusinessType().equals("New")) {
                String formattedDate = DateUtils.isoToDisplayDate(rates.getRiskStartDate());
                Date currentDate = new Date();
                String currentTime = DateFormat.getTimeInstance().format(currentDate);
                formattedDate=formattedDate+" "+currentTime;
                j0_2 rsk = new j0_2(formattedDate,labelFont);
                i2_2 riskstartdatevalue = new i2_2(rsk);
                riskstartdatevalue.x0(1);
                maintable.b(riskstartdatevalue);
            } else {
                String formattedDate = DateUtils.isoToDisplayDate(rates.getRiskStartDate());
                j0_2 rsk = new j0_2(formattedDate,labelFont);
                i2_2 riskstartdatevalue = new i2_2(rsk);
                riskstartdatevalue.x0(1);
                maintable.b(riskstartdatevalue);
            }

            // There are three outcomes here. New Private Car or Two Wheeler business gets separate
            // own-damage and liability end dates. Every other vehicle type gets one end date a
            // year on, for new and renewal alike. Renewals of Private Car or Two Wheeler show the
            // previous policy expiry instead.
            if (rates.getBusinessType().equals("New") && (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")||rates.getVehicleType().equalsIgnoreCase("Private Car"))){
                j0_2 riskend = new j0_2("Risk End Date (Own Damage)",labelFont);
                i2_2 riskenddate = new i2_2(riskend);
                riskenddate.u0(2);
                riskenddate.x0(0);
                maintable.b(riskenddate);

                // Own-damage years are 1 for "Single Year" and otherwise 3 for Private Car or 5
                // for Two Wheeler. Any tenure string other than "Single Year" takes the multi-year
                // value.
                if (rates.getVehicleType().equalsIgnoreCase("Private Car")){
                    if (policyTenure.equalsIgnoreCase("Single Year")){

                        j0_2 rsend = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1),labelFont);
                        i2_2 riskendvalue = new i2_2(rsend);
                        riskendvalue.x0(1);
                        maintable.b(riskendvalue);
                    }else{
                        j0_2 rsend = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 3),labelFont);
                        i2_2 riskendvalue = new i2_2(rsend);
                        riskendvalue.x0(1);
                        maintable.b(riskendvalue);
                    }
                }else if(rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){

                    if (policyTenure.equalsIgnoreCase("Single Year")){

                        j0_2 rsend = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1),labelFont);
                        i2_2 riskendvalue = new i2_2(rsend);
                        riskendvalue.x0(1);
                        maintable.b(riskendvalue);
                    }else{
                        j0_2 rsend = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 5),labelFont);
                        i2_2 riskendvalue = new i2_2(rsend);
                        riskendvalue.x0(1);
                        maintable.b(riskendvalue);
                    }
                }
                j0_2 riskendliabilty = new j0_2("Risk End Date (Liability)",labelFont);
                i2_2 riskenddateliability = new i2_2(riskendliabilty);
                riskenddateliability.u0(2);
                riskenddateliability.x0(0);
                maintable.b(riskenddateliability);

                // The liability end is fixed at 3 years for Private Car and 5 for Two Wheeler,
                // whatever the tenure.
                if (rates.getVehicleType().equalsIgnoreCase("Private Car")){
                    j0_2 liabliity = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 3),labelFont);
                    i2_2 riskendliabiltyvalue = new i2_2(liabliity);
                    riskendliabiltyvalue.x0(1);
                    maintable.b(riskendliabiltyvalue);
                } else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){
                    j0_2 liabliity = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 5), labelFont);
                    i2_2 riskendliabiltyvalue = new i2_2(liabliity);
                    riskendliabiltyvalue.x0(1);
                    maintable.b(riskendliabiltyvalue);
                }

               } else if(!rates.getVehicleType().equalsIgnoreCase("Two Wheeler")&&!rates.getVehicleType().equalsIgnoreCase("Private Car")){
                j0_2 riskend = new j0_2("Risk End Date",labelFont);
                i2_2 riskenddate = new i2_2(riskend);
                riskenddate.u0(2);
                riskenddate.x0(0);
                maintable.b(riskenddate);

                j0_2 rsend = new j0_2(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1),labelFont);
                i2_2 riskendvalue = new i2_2(rsend);
                riskendvalue.x0(1);
                maintable.b(riskendvalue);
            } else {
                j0_2 prvexpdate = new j0_2("Previous policy Expiry Date",labelFont);
                i2_2 prviousexpdate = new i2_2(prvexpdate);
                prviousexpdate.u0(2);
                prviousexpdate.x0(0);
                maintable.b(prviousexpdate);
                // SOD prints getPypOdEndDate as stored, without isoToDisplayDate. Otherwise the
                // existing-policy expiry is formatted only when getLastYearPolicyFlag is "Yes" in
                // any case, and NA is printed when it is anything else. That flag must be non-null
                // on this path.
                if (coverType.equalsIgnoreCase("SOD")) {
                    j0_2 previousExpValue = new j0_2(rates.getPypOdEndDate(),labelFont);
                    i2_2 previousexpdatevalue = new i2_2(previousExpValue);
                    previousexpdatevalue.x0(1);
                    maintable.b(previousexpdatevalue);
                }else if (rates.getLastYearPolicyFlag().equalsIgnoreCase("Yes")){
                    String expirydate = DateUtils.isoToDisplayDate(rates.getExsitingPolicyExpiryDate());
                    j0_2 expireval = new j0_2(expirydate,labelFont);
                    i2_2 previousexpdatevalue = new i2_2(expireval);
                    previousexpdatevalue.x0(1);
                    maintable.b(previousexpdatevalue);
                 }else {
                    j0_2 expireval = new j0_2("NA",labelFont);
                    i2_2 previousexpdatevalue = new i2_2(expireval);
                    previousexpdatevalue.x0(1);
                    maintable.b(previousexpdatevalue);
                }
            }
            // Liability policy dates are added only for SOD, printed exactly as the getters return
            // them.
            if (coverType.equalsIgnoreCase("SOD")) {
                j0_2 tppolicystartdate = new j0_2("Liability Policy Start Date",labelFont);
                i2_2 tpstartdate = new i2_2(tppolicystartdate);
                tpstartdate.u0(2);
                tpstartdate.x0(0);
                maintable.b(tpstartdate);

                j0_2 tpstartvalue = new j0_2(rates.getActiveTpStartDate(),labelFont);
                i2_2 tpstartdateval = new i2_2(tpstartvalue);
                tpstartdateval.x0(1);
                maintable.b(tpstartdateval);
                j0_2 tppolicyenddate = new j0_2("Liability Policy End Date",labelFont);
                i2_2 tpenddate = new i2_2(tppolicyenddate);
                tpenddate.u0(2);
                tpenddate.x0(0);
                maintable.b(tpenddate);

                j0_2 tpendvalue = new j0_2(rates.getActiveTpEndDate(),labelFont);
                i2_2 tpenddateval = new i2_2(tpendvalue);
                tpenddateval.x0(1);
                maintable.b(tpenddateval);
            }
            j0_2 rtvhicleregdate = new j0_2("Date of Registration",labelFont);
            i2_2 regdate = new i2_2(rtvhicleregdate);
            regdate.u0(2);
            regdate.x0(0);
            maintable.b(regdate);

            j0_2 vregdate = new j0_2(rates.getRegDate(),labelFont);
            i2_2 vehicleregdate = new i2_2(vregdate);
            vehicleregdate.x0(1);
            maintable.b(vehicleregdate);

            j0_2 rtoplace = new j0_2("Place of Registration",labelFont);
            i2_2 rtoplacereg = new i2_2(rtoplace);
            rtoplacereg.u0(2);
            rtoplacereg.x0(0);
            maintable.b(rtoplacereg);

            j0_2 vehrtoplacereg = new j0_2(rates.getRtoName(),labelFont);
            i2_2 vehicleplaceofreg = new i2_2(vehrtoplacereg);
            vehicleplaceofreg.x0(1);
            maintable.b(vehicleplaceofreg);

            j0_2 regnoyear = new j0_2("Year of Manufacture",labelFont);
            i2_2 yearofregno = new i2_2(regnoyear);
            yearofregno.u0(2);
            yearofregno.x0(0);
            maintable.b(yearofregno);

            j0_2 rtvhicleregyear = new j0_2(rates.getYearofregistration(),labelFont);
            i2_2 vehicleyearofreg = new i2_2(rtvhicleregyear);
            vehicleyearofreg.x0(1);
            maintable.b(vehicleyearofreg);

            cell.Y(maintable);

            m2_2 table2=new m2_2(3);
            table2.t0(100);
            j0_2 quotedate = new j0_2("Quotation Date",labelFont);
            i2_2 quoteddatevalue = new i2_2(quotedate);
            quoteddatevalue.u0(2);
            quoteddatevalue.x0(0);
            table2.b(quoteddatevalue);

            String date = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(date);

            j0_2 quotedateval = new j0_2(sdf.format(new Date()),labelFont);
            i2_2 quoteddate = new i2_2(quotedateval);
            quoteddate.x0(1);
            table2.b(quoteddate);

            j0_2 zone = new j0_2("Zone",labelFont);
            i2_2 zonelabel = new i2_2(zone);
            zonelabel.u0(2);
            zonelabel.x0(0);
            table2.b(zonelabel);

            j0_2 zonevalue = new j0_2(calculation.getZone(),labelFont);
            i2_2 zoneval = new i2_2(zonevalue);
            zoneval.x0(1);
            table2.b(zoneval);

            j0_2 vehicleage = new j0_2("Age of Vehicle",labelFont);
            i2_2 ageofvehiclelabel = new i2_2(vehicleage);
            ageofvehiclelabel.u0(2);
            ageofvehiclelabel.x0(0);
            table2.b(ageofvehiclelabel);

            i2_2 vhicleageofveh=null;
            // New vehicles always show age 0; others use "#0.00", so 2.456 gives 2.46 and 0.5
            // gives 0.50. Ties round half-even, so 2.125 gives 2.12. DecimalFormat(String) takes
            // the default locale's symbols, so the separator can be a comma.
            if (rates.getBusinessType().equals("New")){
                j0_2 vehicleagevalue = new j0_2("0",labelFont);
                vhicleageofveh = new i2_2(vehicleagevalue);
                vhicleageofveh.x0(1);
            }else {
                String ageofvehicle = new DecimalFormat("#0.00").format(calculation.getVehicleAge());
                j0_2 vehicleagevalue = new j0_2(ageofvehicle,labelFont);
                vhicleageofveh = new i2_2(vehicleagevalue);
                vhicleageofveh.x0(1);
            }
            table2.b(vhicleageofveh);

            j0_2 passengercarrycapacity = new j0_2("Seating Capacity",labelFont);
            i2_2 seatingcapacity = new i2_2(passengercarrycapacity);
            seatingcapacity.u0(2);
            seatingcapacity.x0(0);
            table2.b(seatingcapacity);

            i2_2 seatingvalue=null;
            // Seating comes from rates for Private Car and Two Wheeler, and from calculation for
            // every other type.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")||rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                j0_2 seatingdata = new j0_2(String.valueOf(rates.getPassengerCarryingCapacity()),labelFont);
                seatingvalue = new i2_2(seatingdata);
            } else {
                j0_2 seatingdata = new j0_2(String.valueOf(calculation.getPassengerCarryingCapacity()),labelFont);
                seatingvalue = new i2_2(seatingdata);
            }
            seatingvalue.x0(1);
            table2.b(seatingvalue);
            // Battery adds a KW row and removes the CC Band row for Private Car, Two Wheeler and
            // Passenger Carrying. Goods Carrying still gets GVW, and Misc D still gets HP.
            if (rates.getFuel().equalsIgnoreCase("Battery")){
                j0_2 kwlabel = new j0_2("KW",labelFont);
                i2_2 kwtext = new i2_2(kwlabel);
                kwtext.u0(2);
                kwtext.x0(0);
                table2.b(kwtext);
                j0_2 kwlabelval = new j0_2(String.valueOf(rates.getKW()),labelFont);
                i2_2 kwlabelvalue = new i2_2(kwlabelval);
                kwlabelvalue.x0(1);
                table2.b(kwlabelvalue);
            }
            if ((rates.getVehicleType().equalsIgnoreCase("Private Car")||rates.getVehicleType().equalsIgnoreCase("Two Wheeler")||rates.getVehicleType().equalsIgnoreCase("Passenger Carrying"))&& !rates.getFuel().equalsIgnoreCase("Battery")) {
                j0_2 ccBandvalue = new j0_2("CC Band",labelFont);
                i2_2 ccband = new i2_2(ccBandvalue);
                ccband.u0(2);
                ccband.x0(0);
                table2.b(ccband);

                // The cast truncates, so a cc of 1197.9 shows 1197.
                j0_2 ccbandval = new j0_2(String.valueOf((int) rates.getCc()),labelFont);
                i2_2 ccbandval1 = new i2_2(ccbandval);
                ccbandval1.x0(1);
                table2.b(ccbandval1);
            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                j0_2 gvwvalue = new j0_2("GVW",labelFont);
                i2_2 gvw1 = new i2_2(gvwvalue);
                gvw1.u0(2);
                gvw1.x0(0);
                table2.b(gvw1);

                j0_2 gvwval = new j0_2(String.valueOf((int)rates.getGvw()),labelFont);
                i2_2 gvwvalue1 = new i2_2(gvwval);
                gvwvalue1.x0(1);
                table2.b(gvwvalue1);
            }
            else if(rates.getVehicleType().equalsIgnoreCase("Misc D")){
                // For Misc D, the getCc value is labelled HP.
                j0_2 cclabel = new j0_2("HP",labelFont);
                i2_2   cc1 = new i2_2(cclabel);
                cc1.u0(2);
                cc1.x0(0);
                table2.b(cc1);

                j0_2 ccval = new j0_2(String.valueOf((int)rates.getCc()),labelFont);
                i2_2   ccvalue = new i2_2(ccval);
                ccvalue.x0(1);
                table2.b(ccvalue);
            }

            j0_2 fueltype = new j0_2("Fuel Type",labelFont);
            i2_2 fuetypevalue = new i2_2(fueltype);
            fuetypevalue.u0(2);
            fuetypevalue.x0(0);
            table2.b(fuetypevalue);
            j0_2 typeoffuel = new j0_2(rates.getFuel(),labelFont);
            i2_2 fueltpelbl = new i2_2(typeoffuel);
            fueltpelbl.x0(1);
            table2.b(fueltpelbl);

            // Body type applies to every type other than Private Car and Two Wheeler.
            if((!rates.getVehicleType().equalsIgnoreCase("Private Car"))&&!rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){
                 j0_2 body = new j0_2("Body Type",labelFont);
                 i2_2 vbodytyprval = new i2_2(body);
                 vbodytyprval.u0(2);
                 vbodytyprval.x0(0);
                 table2.b(vbodytyprval);

                 j0_2 bodyvalue = new j0_2(rates.getbodyType(), labelFont);
                  i2_2 vbodyvalue = new i2_2(bodyvalue);
                 vbodyvalue.x0(1);
                 table2.b(vbodyvalue);

             }

            j0_2 covertype = new j0_2("Cover Type",labelFont);
            i2_2 covertpetype = new i2_2(covertype);
            covertpetype.u0(2);
            covertpetype.x0(0);
            table2.b(covertpetype);

            // Any cover type other than SOD is shown as Comprehensive.
            if ((coverType.equalsIgnoreCase("SOD"))){
                j0_2 coveravlue = new j0_2("OD Only",labelFont);
                i2_2 covrval = new i2_2(coveravlue);
                covrval.x0(1);
                table2.b(covrval);
            }else{
                j0_2 coveravlue = new j0_2("Comprehensive",labelFont);
                i2_2 covrval = new i2_2(coveravlue);
                covrval.x0(1);
                table2.b(covrval);
            }


            j0_2 idvofvehicle = new j0_2("IDV of Vehicle",labelFont);
            i2_2 idvvehiclelabel = new i2_2(idvofvehicle);
            idvvehiclelabel.u0(2);
            idvvehiclelabel.x0(0);
            table2.b(idvvehiclelabel);

            j0_2 idvvalue = new j0_2(String.valueOf((int)rates.getIdv()),labelFont);
            i2_2 idvveicvalue = new i2_2(idvvalue);
            idvveicvalue.x0(1);
            table2.b(idvveicvalue);

            j0_2 nonelevectricalaccidvvehicle = new j0_2("Non Electrical Accessories IDV",labelFont);
            i2_2 nonelevectricalaccidvlabel = new i2_2(nonelevectricalaccidvvehicle);
            nonelevectricalaccidvlabel.u0(2);
            nonelevectricalaccidvlabel.x0(0);
            table2.b(nonelevectricalaccidvlabel);

            j0_2 nonelevectricalaccidvvalue = new j0_2(calculation.getNonElectricalIDV1(),labelFont);
           i2_2  nonelevectricalaccidvvalel = new i2_2(nonelevectricalaccidvvalue);
            nonelevectricalaccidvvalel.x0(1);
            table2.b(nonelevectricalaccidvvalel);

            j0_2 elecvehicleaccidv = new j0_2("Electrical Accessories IDV",labelFont);
            i2_2 elecvehicleaccidvlablel = new i2_2(elecvehicleaccidv);
            elecvehicleaccidvlablel.u0(2);
            elecvehicleaccidvlablel.x0(0);
            table2.b(elecvehicleaccidvlablel);

            j0_2 elecvehicleaccidvvalue = new j0_2(calculation.getElectricalIDV1(),labelFont);
            i2_2 elecvehicleaccidvval= new i2_2(elecvehicleaccidvvalue);
            elecvehicleaccidvval.x0(1);
            table2.b(elecvehicleaccidvval);

            j0_2 externalfule = new j0_2("External CNG/LPG Fuel Kit IDV",labelFont);
            i2_2 externalfuelkitlabel = new i2_2(externalfule);
            externalfuelkitlabel.u0(2);
            externalfuelkitlabel.x0(0);
            table2.b(externalfuelkitlabel);

            j0_2 externalfuelvalue = new j0_2(calculation.getBiFuelKitIDV1(),labelFont);
            i2_2 externalfuelkitidv = new i2_2(externalfuelvalue);
            externalfuelkitidv.x0(1);
            table2.b(externalfuelkitidv);
            // This stays 0 unless the vehicle is Misc D, so other types add nothing for a trailer
            // to the total.
            int trailerRidv = 0;
            if (rates.getVehicleType().equalsIgnoreCase("Misc D")){
                j0_2 trailerididv = new j0_2("Trailer IDV",labelFont);
                i2_2 trailerIDVlable = new i2_2(trailerididv);
                trailerIDVlable.u0(2);
                trailerIDVlable.x0(0);
                table2.b(trailerIDVlable);

                j0_2 trailerv = new j0_2(String.valueOf(AppHelper.roundHalfUp(rates.getCurrentIdvTrailer())),labelFont);
                i2_2 trailerIDVValue = new i2_2(trailerv);
                trailerIDVValue.x0(1);
                table2.b(trailerIDVValue);
                trailerRidv = (int) rates.getCurrentIdvTrailer();
            }

            j0_2 totalidvlabel = new j0_2("Total IDV",labelFont);
            i2_2 totalidvlable = new i2_2(totalidvlabel);
            totalidvlable.u0(2);
            totalidvlable.x0(0);
            table2.b(totalidvlable);

            // The three accessory IDVs are strings and must parse as plain integers. "0" is
            // accepted, but "", null or a decimal such as "1500.0" throws NumberFormatException
            // out to the constructor. Example: an IDV of 350000.8 truncates to 350000; adding
            // 5000, 3000, 0 and a trailer of 0 gives 358000.
            j0_2 totalidvvalue = new j0_2(String.valueOf((int)rates.getIdv()+Integer.parseInt(calculation.getNonElectricalIDV1())+Integer.parseInt(calculation.getElectricalIDV1())+Integer.parseInt(calculation.getBiFuelKitIDV1())+trailerRidv),labelFont);
            i2_2 totalidvvehicle = new i2_2(totalidvvalue);
            totalidvvehicle.x0(1);
            table2.b(totalidvvehicle);
            // The key loss sum insured appears only for Private Car.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")){

                j0_2 keylossidv = new j0_2("Key Loss Sum Insured",labelFont);
                i2_2 keylosslable = new i2_2(keylossidv);
                keylosslable.u0(2);
                keylosslable.x0(0);
                table2.b(keylosslable);

                j0_2 keylossidvdata = new j0_2(calculation.getKeyLossSI(),labelFont);
                i2_2 keylossidvval = new i2_2(keylossidvdata);
                keylossidvval.x0(1);
                table2.b(keylossidvval);
            }
            cell2.Y(table2);

            table.b(cell);
            table.b(cell2);

            table.q0(15);


            document.d(table);

            m2_2 table12=new m2_2(2);
            j0_2 paremiumcomp = new j0_2("Premium Computation",titleFont);
            i2_2 premiumcompu = new i2_2(paremiumcomp);
            premiumcompu.u0(2);
            premiumcompu.x0(1 );
            premiumcompu.z0(5f);
            table12.b(premiumcompu);

            i0_2 tables=new i0_2("table one");
            i2_2 cell3 = new i2_2(tables);
            i0_2 premiumTabletwo=new i0_2("table two");
            i2_2 cell4 = new i2_2(premiumTabletwo);

            m2_2 maintables =new m2_2(3);
            maintables.t0(100);
            j0_2 adamage = new j0_2("A- OWN DAMAGE",sectionFont);
            i2_2 damge = new i2_2(adamage);
            damge.u0(3);
            damge.x0(1);
            maintables.b(damge);

            j0_2 basicpremiumlbl = new j0_2("Basic OD- Premium",labelFont);
            i2_2 basicpremium = new i2_2(basicpremiumlbl);
            basicpremium.u0(2);
            basicpremium.x0(0);
            maintables.b(basicpremium);
            // The surcharge is added to the basic OD premium before rounding; for example, 4200.4
            // + 99.3 = 4299.7, which then goes through roundHalfUp.
            j0_2 Floatbasicpremium = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicODCalcPremium()+response.getSurchargePremiumYr1())),labelFont);
            i2_2 basicodpremium = new i2_2(Floatbasicpremium);
            basicodpremium.x0(1);
            maintables.b(basicodpremium);

            j0_2 fueldata = new j0_2("CNG/LPG Kit Premium",labelFont);
            i2_2 cnglpgkit = new i2_2(fueldata);
            cnglpgkit.u0(2);
            cnglpgkit.x0(0);
            maintables.b(cnglpgkit);
            i2_2 flautdata = null;
            // Any fuel-kit IDV string other than exactly "0" selects the external kit premium, so
            // "0.0", "" and null do too. Only "0" shows the inbuilt kit premium.
            if (!"0".equals(calculation.getBiFuelKitIDV1())) {

                j0_2 cng = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getExternalBiFuelKitAccPremiumYr1())),labelFont);
                 flautdata = new i2_2(cng);
             }else{
                 j0_2 cng = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getInbuiltBiFuelKitAccPremiumYr1())),labelFont);
                 flautdata = new i2_2(cng);
             }
            flautdata.x0(1);
            maintables.b(flautdata);

            j0_2 electricalaccess = new j0_2("Electrical Accessories",labelFont);
            i2_2 electricalaccessories = new i2_2(electricalaccess);
            electricalaccessories.u0(2);
            electricalaccessories.x0(0);
            maintables.b(electricalaccessories);

            j0_2 electricalpermium = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getElectricalAccPremiumYr1())),labelFont);
            i2_2 electricalperm = new i2_2(electricalpermium);
            electricalperm.x0(1);
            maintables.b(electricalperm);

            j0_2 nonelectricalacc = new j0_2("Non Electrical Accessories",labelFont);
            i2_2 non_electricalaccessories = new i2_2(nonelectricalacc);
            non_electricalaccessories.u0(2);
            non_electricalaccessories.x0(0);
            maintables.b(non_electricalaccessories);

            j0_2 non_electricalpermium = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getNonElectricalAccPremiumYr1())),labelFont);
            i2_2 non_electricalperm = new i2_2(non_electricalpermium);
            non_electricalperm.x0(1);
            maintables.b(non_electricalperm);
            if (!rates.getVehicleType().equals("Private Car") && !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){

                j0_2 imt23premperm = new j0_2("IMT 23 Tyres/Tubes/Mudguard",labelFont);
                i2_2 imt23prem = new i2_2(imt23premperm);
                imt23prem.u0(2);
                imt23prem.x0(0);
                maintables.b(imt23prem);

                j0_2 imtprime = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getImt23PremiumYr1())),labelFont);
                i2_2 imt23premium = new i2_2(imtprime);
                imt23premium.x0(1);
                maintables.b(imt23premium);

                j0_2 imt34premperm = new j0_2("IMT 34 Commercial & Private Purpose",labelFont);
                i2_2 imt34prem = new i2_2(imt34premperm);
                imt34prem.u0(2);
                imt34prem.x0(0);
                maintables.b(imt34prem);

                j0_2 imt34premium = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehiclePremiumValueYr1())),labelFont);
                i2_2 imt34premperiul = new i2_2(imt34premium);
                imt34premperiul.x0(1);
                maintables.b(imt34premperiul);
            }

            if (rates.getVehicleType().equals("Misc D")){
                j0_2 imt23premperm = new j0_2("Trailer OD  IMT 30",labelFont);
                i2_2 imt23prem = new i2_2(imt23premperm);
                imt23prem.u0(2);
                imt23prem.x0(0);
                maintables.b(imt23prem);

                j0_2 imtprime = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTrailerAccPremiumYr1())),labelFont);
                i2_2 imt23premium = new i2_2(imtprime);
                imt23premium.x0(1);
                maintables.b(imt23premium);

            }

            i2_2 ncbpremtxtval = null;
            if (rates.getBusinessType().equals("New")){
                j0_2 ncbpremtxt = new j0_2("No Claim Bonus",labelFont);
                ncbpremtxtval = new i2_2(ncbpremtxt);

            }else {

                // Renewals append getPremiumResponseLDRate in parentheses to the NCB label; new
                // business shows the label alone.
                j0_2 ncbpremtxt = new j0_2("No Claim Bonus " +"("+rates.getPremiumResponseLDRate()+")",labelFont);
                ncbpremtxtval = new i2_2(ncbpremtxt);
            }
            ncbpremtxtval.u0(2);
            ncbpremtxtval.x0(0);
            maintables.b(ncbpremtxtval);

            j0_2 ncbpremperm = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getNcbPremiumYr1())),labelFont);
           i2_2 ncbprempervaltxt = new i2_2(ncbpremperm);
            ncbprempervaltxt.x0(1);
            maintables.b(ncbprempervaltxt);

            i2_2 ldnameval=null;
            // The rate is a fraction scaled to percent, and its sign picks the label. Below zero
            // it is shown as Loading with the sign dropped; zero or above it is shown as Discount.
            // For example, -0.125 gives "Loading (12.50)", 0.1 gives "Discount (10.00)" and 0
            // gives "Discount (0.00)". String.format uses the default locale, so the decimal
            // separator can be a comma.
            double ldRateYr1 = response.getLdRateYr1()*100;
            if (ldRateYr1<0.0) {
                j0_2 ldname = new j0_2("Loading " +"("+ String.format("%.2f", -ldRateYr1) + ")",labelFont);
                 ldnameval = new i2_2(ldname);
            }else{
                j0_2 ldname = new j0_2("Discount " +"("+ String.format("%.2f", ldRateYr1)+")",labelFont);
                ldnameval = new i2_2(ldname);
            }
            ldnameval .u0(2);
            ldnameval.x0(0);
            maintables.b(ldnameval);

            i2_2 ldnamevalue = null;
            // Only the magnitude of the amount is printed; the label above carries the direction.
            double ldpremYr1 = response.getLdPremiumYr1();
            if (ldpremYr1 < 0.0) {
                j0_2 ldprem = new j0_2(String.valueOf(AppHelper.roundHalfUp(-ldpremYr1)),labelFont);
                ldnamevalue = new i2_2(ldprem);
            } else {
                j0_2 ldprem = new j0_2(String.valueOf(AppHelper.roundHalfUp(ldpremYr1)),labelFont);
                ldnamevalue = new i2_2(ldprem);
            }
            ldnamevalue.x0(1);
            maintables.b(ldnamevalue);

            j0_2 totalpremodlable = new j0_2("TOTAL OWN-DAMAGE PREMIUM (A)",sectionFont);
           i2_2 totalpremium = new i2_2(totalpremodlable);
            totalpremium.u0(2);
            totalpremium.x0(0);
            maintables.b(totalpremium);


            j0_2 totalprem = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium())),labelFont);
            i2_2 totalpremamt = new i2_2(totalprem);
            totalpremamt.x0(1);
            maintables.b(totalpremamt);

            // The add-on section is shown only for Private Car and Two Wheeler. Section letters
            // must agree across both premium tables. With SOD there is no liability section, so
            // add-ons are B and net premium is A+B. Otherwise liability is B, add-ons are C and
            // net premium is A+B+C.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")|| rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if (coverType.equalsIgnoreCase("SOD")){

                    j0_2 addon = new j0_2("ADD ON COVERS (B)",sectionFont);
                    i2_2 addoncover = new i2_2(addon);
                    addoncover.u0(3);
                    addoncover.x0(1);
                    maintables.b(addoncover);
                }else {
                    j0_2 addon = new j0_2("ADD ON COVERS(C)",sectionFont);
                    i2_2 addoncover = new i2_2(addon);
                    addoncover.u0(3);
                    addoncover.x0(1);
                    maintables.b(addoncover);
                }

                j0_2 deprication = new j0_2("Depreciation Cover- (AD 01)",labelFont);
               i2_2 depcovr = new i2_2(deprication);
                depcovr.u0(2);
                depcovr.x0(0);
                maintables.b(depcovr);
                j0_2 covelbl = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getDepricationPremiumValue())),labelFont);
               i2_2 depcoveramt = new i2_2(covelbl);
                depcoveramt.x0(1);
                maintables.b(depcoveramt);

                j0_2 consumablecover = new j0_2("Consumables (AD 02)",labelFont);
               i2_2 condumablecoverage = new i2_2(consumablecover);
                condumablecoverage.u0(2);
                condumablecoverage.x0(0);
                maintables.b(condumablecoverage);
                j0_2 cnsval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getConsumablePremiumValue())),labelFont);
               i2_2 consumablecoveramt = new i2_2(cnsval);
                consumablecoveramt.x0(1);
                maintables.b(consumablecoveramt);

                j0_2 gapcovr = new j0_2("Gap Value Cover (Incl. Taxes & Regn. charges) AD 10",labelFont);
               i2_2 gapcoveramt = new i2_2(gapcovr);
                gapcoveramt.u0(2);
                gapcoveramt.x0(0);
                maintables.b(gapcoveramt);

                j0_2 gapcovramt = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getGapPremiumValue())),labelFont);
                i2_2 gapcovramtl = new i2_2(gapcovramt);
                gapcovramtl.x0(1);
                maintables.b(gapcovramtl);

                j0_2 passengercover = new j0_2("Passenger Assistance Cover (AD 04)",labelFont);
               i2_2 passnegercvr = new i2_2(passengercover);
                passnegercvr.u0(2);
                passnegercvr.x0(0);
                maintables.b(passnegercvr);

                j0_2 passnegerval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPassenerAssistPremiumValue())),labelFont);
                i2_2  passnegerpremperul = new i2_2(passnegerval);
                passnegerpremperul.x0(1);
                maintables.b(passnegerpremperul);

                j0_2 keyloss = new j0_2("Key Loss Cover (AD 06)",labelFont);
               i2_2 keylossprem = new i2_2(keyloss);
                keylossprem.u0(2);
                keylossprem.x0(0);
                maintables.b(keylossprem);

                j0_2 keylossval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getKeyLossPremiumValue())),labelFont);
               i2_2 keylosslval = new i2_2(keylossval);
                keylosslval.x0(1);
                maintables.b(keylosslval);

                j0_2 engincoverage = new j0_2("Engine Safe Cover (AD 07)",labelFont);
                i2_2 engincoverv = new i2_2(engincoverage);
                engincoverv.u0(2);
                engincoverv.x0(0);
                maintables.b(engincoverv);

                j0_2 enginval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getEnginSafePremiumValue())),labelFont);
                i2_2 enginvalpremi = new i2_2(enginval);
                enginvalpremi.x0(1);
                maintables.b(enginvalpremi);

                j0_2 tyrepro = new j0_2("Tyre Protection Cover (AD 16)",labelFont);
                i2_2 tyreprot = new i2_2(tyrepro);
                tyreprot.u0(2);
                tyreprot.x0(0);
                maintables.b(tyreprot);

                j0_2 tyreval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTyreProtectionPremiumValue())),labelFont);
                i2_2 tyreprovl = new i2_2(tyreval);
                tyreprovl.x0(1);
                maintables.b(tyreprovl);

                j0_2 losspossess = new j0_2("Loss of Personal Belongings (AD 12)",labelFont);
                i2_2 lossposs = new i2_2(losspossess);
                lossposs.u0(2);
                lossposs.x0(0);
                maintables.b(lossposs);

                j0_2 losspossession = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getLossOfPersonalBelongingPremiumValue())),labelFont);
                i2_2 lossofpossession = new i2_2(losspossession);
                lossofpossession.x0(1);
                maintables.b(lossofpossession);

                j0_2 evsecurelabel = new j0_2("EV Secure",labelFont);
                i2_2 evsecurelbl = new i2_2(evsecurelabel);
                evsecurelbl.u0(2);
                evsecurelbl.x0(0);
                maintables.b(evsecurelbl);

                j0_2 evsecureval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getEvSecurePremiumValue())),labelFont);
                i2_2 evsecurevalue = new i2_2(evsecureval);
                evsecurevalue.x0(1);
                maintables.b(evsecurevalue);


                i2_2  lcavalue = null;
                // A null plan leaves the plan name out of the label.
                if (calculation.getLcaAddonCoverPlan() != null) {
                    j0_2 lcapremiumlabel = new j0_2("Acme Complete Assistance (" + calculation.getLcaAddonCoverPlan() + ") (AD21)",labelFont);
                    lcavalue = new i2_2(lcapremiumlabel);

                } else {
                    j0_2 lcapremiumlabel = new j0_2("Acme Complete Assistance (AD21)",labelFont);
                    lcavalue = new i2_2(lcapremiumlabel);

                }
                lcavalue.u0(2);
                lcavalue.x0(0);
                maintables.b(lcavalue);

                j0_2 lcriidval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getLcaPremiumValue())),labelFont);
                i2_2 lcavaluel = new i2_2(lcriidval);
                lcavaluel.x0(1);
                maintables.b(lcavaluel);

                if (coverType.equalsIgnoreCase("SOD")){

                    j0_2 totaladdoncoversPremium = new j0_2("TOTAL ADD ON COVER PREMIUM(B)",sectionFont);
                    i2_2 totaladdoncovrvalue = new i2_2(totaladdoncoversPremium);
                    totaladdoncovrvalue.u0(2);
                    totaladdoncovrvalue.x0(0);
                    maintables.b(totaladdoncovrvalue);
                }else {

                     j0_2 totaladdoncoversPremium = new j0_2("TOTAL ADD ON COVER PREMIUM(C)",sectionFont);
                    i2_2 totaladdoncovrvalue = new i2_2(totaladdoncoversPremium);
                    totaladdoncovrvalue.u0(2);
                    totaladdoncovrvalue.x0(0);
                    maintables.b(totaladdoncovrvalue);
                }

                j0_2 totoaddondprem = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalAddOnCoverPremium())),labelFont);
                i2_2 totaladdoval = new i2_2(totoaddondprem);
                totaladdoval.x0(1);
                maintables.b(totaladdoval);
                String  totalofthetotaladdoncoverprem="";

                if (coverType.equalsIgnoreCase("SOD")){
                    totalofthetotaladdoncoverprem = "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+B)";
                }else {

                    totalofthetotaladdoncoverprem =  "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+C)";
                }

                j0_2 totalofaddover = new j0_2(totalofthetotaladdoncoverprem,sectionFont);
                i2_2 totaloftotaladdovervallbl = new i2_2(totalofaddover);
                totaloftotaladdovervallbl.u0(2);
                totaloftotaladdovervallbl.x0(0);
                maintables.b(totaloftotaladdovervallbl);

                // The OD and add-on totals are summed before rounding. The result need not equal
                // the sum of the two rounded figures shown above.
                j0_2 totalofone = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium()+response.getTotalOfTotalAddOnCoverPremium())),labelFont);
                i2_2 totaloftotaladdovervalu = new i2_2(totalofone);
                totaloftotaladdovervalu.x0(1);
                maintables.b(totaloftotaladdovervalu);
            }
            cell3.Y(maintables);

            m2_2 tabl1e=new m2_2(3);
            tabl1e.t0(100);

            // With SOD the liability header is blank and none of the liability rows below are
            // added. Only net premium, tax and the total follow.
            if (coverType.equalsIgnoreCase("SOD")) {

                j0_2 liability = new j0_2(" ",sectionFont);
                i2_2 liability1 = new i2_2(liability);
                liability1.u0(3);
                liability1.x0(1);
                tabl1e.b(liability1);
            }else{

                j0_2 liability = new j0_2("B- LIABILITY",sectionFont);
                i2_2 liability1 = new i2_2(liability);
                liability1.u0(3);
                liability1.x0(1);
                tabl1e.b(liability1);
            }
            if (!coverType.equalsIgnoreCase("SOD")) {

                j0_2 tp = new j0_2("BASIC TP",labelFont);
                i2_2 basictplabel = new i2_2(tp);
                basictplabel.u0(2);
                basictplabel.x0(0);
                tabl1e.b(basictplabel);

                j0_2 basictpvalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicTPPremium())),labelFont);
                i2_2 basictpval = new i2_2(basictpvalue);
                basictpval.x0(1);
                tabl1e.b(basictpval);

                j0_2 cngkittp = new j0_2("CNG Kit - TP(IMT-25)",labelFont);
                i2_2 cngtplabel = new i2_2(cngkittp);
                cngtplabel.u0(2);
                cngtplabel.x0(0);
                tabl1e.b(cngtplabel);

                j0_2 cngtpvalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getCngtpPremiumYr1())),labelFont);
                i2_2 cngtpvaluee = new i2_2(cngtpvalue);
                cngtpvaluee.x0(1);
                tabl1e.b(cngtpvaluee);

                // The paid-driver PA amount is truncated to an int in the label.
                j0_2 paidriverLabel = new j0_2("PA to Paid Driver" + " (" + (int) calculation.getPaCoverAmountToPaidDriver() + ")",labelFont);
                i2_2 paidriverpa = new i2_2(paidriverLabel);
                paidriverpa.u0(2);
                paidriverpa.x0(0);
                tabl1e.b(paidriverpa);

                j0_2 paidriverpavalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToPaidDriverTPPremiumYr1())),labelFont);
                i2_2 paidriverpapremium = new i2_2(paidriverpavalue);
                paidriverpapremium.x0(1);
                tabl1e.b(paidriverpapremium);

                if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")){

                    j0_2 legalliable = new j0_2("Legal Liability to Passengers",labelFont);
                    i2_2 legalliabilityrtexton = new i2_2(legalliable);
                    legalliabilityrtexton.u0(2);
                    legalliabilityrtexton.x0(0);
                    tabl1e.b(legalliabilityrtexton);

                    j0_2 paretext = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPassengersTPPremiumYr1())),labelFont);
                    i2_2 legalliabiltyvalue = new i2_2(paretext);
                    legalliabiltyvalue.x0(1);
                    tabl1e.b(legalliabiltyvalue);
                }

                String lablepadriver ="";
                // The 1- or 3-year inception wording is used only for new Private Car business
                // with owner PA set to "Y". getPaOwnerTanure "1" gives 1 year, and any other value
                // gives 3 years.
                if (rates.getBusinessType().equalsIgnoreCase("New") && rates.getVehicleType().equalsIgnoreCase("Private Car") && calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
                    if (calculation.getPaOwnerTanure().equalsIgnoreCase("1")){

                        lablepadriver ="PA to Owner Driver(1 Year from Inception)";
                    }else {

                        lablepadriver ="PA to Owner Driver(3 Year from Inception)";
                    }

                }else {

                    lablepadriver ="PA to Owner Driver";
                }

                j0_2 paownerdlabel = new j0_2(lablepadriver,labelFont);
                i2_2 paownerdriver = new i2_2(paownerdlabel);
                paownerdriver.u0(2);
                paownerdriver.x0(0);
                tabl1e.b(paownerdriver);

                j0_2 paownerdvalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToOwnerDriverTPPremiumYr1())),labelFont);
                i2_2 paownerdvalues = new i2_2(paownerdvalue);
                paownerdvalues.x0(1);
                tabl1e.b(paownerdvalues);

                if (rates.getVehicleType().equalsIgnoreCase("Private Car") ) {
                   int unamedpacoveramt = (int) calculation.getPaCoverAmountToUnnamedPassenger();
                    j0_2 unamedPA = new j0_2("PA to Unnamed Passenger (" + unamedpacoveramt + "), No (" + rates.getPassengerCarryingCapacity() + ")",labelFont);
                    i2_2 unamednegarpa = new i2_2(unamedPA);
                    unamednegarpa.u0(2);
                    unamednegarpa.x0(0);
                    tabl1e.b(unamednegarpa);

                     j0_2 unnamedpady = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())),labelFont);
                    i2_2 unnamedpadriver = new i2_2(unnamedpady);
                    unnamedpadriver.x0(1);
                    tabl1e.b(unnamedpadriver);
                }
                if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){

                     j0_2 pillionpaassenderpa = new j0_2("PA to Pillion Passenger ",labelFont);
                    i2_2 pillinpapasselabel = new i2_2(pillionpaassenderpa);
                    pillinpapasselabel.u0(2);
                    pillinpapasselabel.x0(0);
                    tabl1e.b(pillinpapasselabel);

                    // The pillion row shows the unnamed-passenger PA premium.
                    j0_2 pillinvalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())),labelFont);
                    i2_2 pillionpassenger = new i2_2(pillinvalue);
                    pillionpassenger.x0(1);
                    tabl1e.b(pillionpassenger);

                }

                if (rates.getVehicleType().equals("Misc D")){

                     j0_2 trailerTP = new j0_2("Trailer TP",labelFont);
                    i2_2 trailerTPlabel = new i2_2(trailerTP);
                    trailerTPlabel.u0(2);
                    trailerTPlabel.x0(0);
                    tabl1e.b(trailerTPlabel);

                     j0_2 trailervalueTP = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTrailerTPPremiumYr1())),labelFont);
                    i2_2 trailerpremiumTP = new i2_2(trailervalueTP);
                    trailerpremiumTP.x0(1);
                    tabl1e.b(trailerpremiumTP);

                }

                 j0_2 legalliablevlabel = new j0_2("Legal Liability to Paid Driver",labelFont);
                i2_2 legalliabiltyvlabel = new i2_2(legalliablevlabel);
                legalliabiltyvlabel.u0(2);
                legalliabiltyvlabel.x0(0);
                tabl1e.b(legalliabiltyvlabel);

                 j0_2 legalliabiltytxt = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPaidDriverTPPremiumYr1())),labelFont);
                i2_2 legalliabiltytext = new i2_2(legalliabiltytxt);
                legalliabiltytext.x0(1);
                tabl1e.b(legalliabiltytext);

                // The IMT 34 TP and TPPD rows apply to every type except Private Car, Two Wheeler
                // included.
                if (!rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    j0_2 comml = new j0_2("IMT 34 Commercial & Private Pusrpose TP",labelFont);
                    i2_2 imt34cmrltp = new i2_2(comml);
                    imt34cmrltp.u0(2);
                    imt34cmrltp.x0(0);
                    tabl1e.b(imt34cmrltp);

                    j0_2 comercalval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehicleTPPremiumYr1())),labelFont);
                    i2_2 comercialvehicletp = new i2_2(comercalval);
                    comercialvehicletp.x0(1);
                    tabl1e.b(comercialvehicletp);


                    j0_2 tppdcoverlabel = new j0_2("TPPD Cover",labelFont);
                    i2_2 tppdcoverTPPD = new i2_2(tppdcoverlabel);
                    tppdcoverTPPD.u0(2);
                    tppdcoverTPPD.x0(0);
                    tabl1e.b(tppdcoverTPPD);

                     j0_2 tpddvalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPremiumAfterTPPDCoverDiscountYr1())),labelFont);
                    i2_2 tppdpremium = new i2_2(tpddvalue);
                    tppdpremium.x0(1);
                    tabl1e.b(tppdpremium);
                }
                // This row needs coverType "Comprehensive" by name, not merely non-SOD, plus a
                // Corporate Private Car.
                if (rates.getVehicleType().equalsIgnoreCase("Private Car") && coverType.equalsIgnoreCase("Comprehensive") && rates.getCustomerType().equalsIgnoreCase("Corporate")) {

                    j0_2 ll_to_emp = new j0_2("LL to Employees IMT 29, No ("+calculation.getLl_to_emp_no()+")",labelFont);
                    i2_2 ll_to_employess_txt = new i2_2(ll_to_emp);
                    ll_to_employess_txt.u0(2);
                    ll_to_employess_txt.x0(0);
                    tabl1e.b(ll_to_employess_txt);

                     j0_2 ll_to_emp_value = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalLegalLiabToEmployeeTPPremium())),labelFont);
                    i2_2 ll_to_employess_value = new i2_2(ll_to_emp_value);
                    ll_to_employess_value.x0(1);
                    tabl1e.b(ll_to_employess_value);

                }
                j0_2 totallbiabilities = new j0_2("TOTAL LIABILITY PREMIUM (B)",sectionFont);
                i2_2 totalliabilitypremium = new i2_2(totallbiabilities);
                totalliabilitypremium.u0(2);
                totalliabilitypremium.x0(0);
                tabl1e.b(totalliabilitypremium);

                 i2_2 totallbilital = null;
                if (String.valueOf(response.getPaCoverToOwnerDriverTPPremiumYr1()) != null) {
                    // The liability total adds the owner-driver PA premium to
                    // getTotalOfTotalTPPremium before rounding. For example, 2094.4 + 375.3 gives
                    // 2469.7, which then goes through roundHalfUp.
                    j0_2 totallbl = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalTPPremium() + response.getPaCoverToOwnerDriverTPPremiumYr1())),labelFont);
                    totallbilital = new i2_2(totallbl);

                } else {
                    j0_2 totallbl = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalTPPremium())),labelFont);
                    totallbilital = new i2_2(totallbl);

                }
                totallbilital.x0(1);
                tabl1e.b(totallbilital);

            }
            String netpremab="";
            if (coverType.equalsIgnoreCase("SOD")){
                netpremab = "Net Premium (A+B)";
            }else {

                netpremab = "Net Premium (A+B+C)";
            }

            j0_2 netprem = new j0_2(netpremab,sectionFont);
            i2_2 netpremiumlable = new i2_2(netprem);
            netpremiumlable.u0(2);
            netpremiumlable.x0(0);
            tabl1e.b(netpremiumlable);

            j0_2 netpremiumvalue = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getNetPremium())),labelFont);
            i2_2 netpremval = new i2_2(netpremiumvalue);
            netpremval.x0(1);
            tabl1e.b(netpremval);

            // The state is matched exactly, case included. That state shows Sales Tax from
            // getServiceTax. Every other state shows GST as IGST + SGST + UGST + CGST + cess, with
            // " + Cess" in the label only when cess is above zero. Math.round rounds half up to a
            // long, so 1800.5 gives 1801.
            if (rates.getState().equals("JAMMU AND KASHMIR")){
                j0_2 serltex = new j0_2("Sales Tax",labelFont);
                i2_2 srvicelable = new i2_2(serltex);
                srvicelable.u0(2);
                srvicelable.x0(0);
                tabl1e.b(srvicelable);

                 j0_2 servicetxval = new j0_2(String.valueOf(Math.round(response.getServiceTax())),labelFont);
                i2_2 servicevalue = new i2_2(servicetxval);
                servicevalue.x0(1);
                tabl1e.b(servicevalue);
            }else{
                String cesspremium = "";
                if (response.getCessPremium() > 0.0){
                    cesspremium = " + Cess";
                }else{
                    cesspremium = "";
                }
                String gstbalable="";
                gstbalable  ="GST"+cesspremium;
                j0_2 serltex = new j0_2(gstbalable,labelFont);
                i2_2 srvicelable = new i2_2(serltex);
                srvicelable.u0(2);
                srvicelable.x0(0);
                tabl1e.b(srvicelable);
                 j0_2 servicetxval = new j0_2(String.valueOf(Math.round(response.getIGST()+response.getSGST()+response.getUGST()+response.getCGST()+response.getCessPremium())),labelFont);
                i2_2 servicevalue = new i2_2(servicetxval);
                servicevalue.x0(1);
                tabl1e.b(servicevalue);

            }

             j0_2 totalpayablepremium = new j0_2("TOTAL POLICY PREMIUM",sectionFont);
            i2_2 payablepremiumlbl = new i2_2(totalpayablepremium);
            payablepremiumlbl.u0(2);
            payablepremiumlbl.x0(0);
            tabl1e.b(payablepremiumlbl);

             j0_2 totalpersentaval = new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalPremiumPayable())),sectionFont);
            i2_2 totalpersentage = new i2_2(totalpersentaval);
            totalpersentage.x0(1);
            tabl1e.b(totalpersentage);
            cell4.Y(tabl1e);

            table12.b(cell3);
            table12.b(cell4);

            document.d(table12);

            m2_2 disclaimer = new m2_2(3);

            j0_2 phr=new j0_2("Disclaimer:", labelFont);
            phr.add(new h_2(" The calculator is an online tool to facilitate the premium computation and is not intended to replace (or incorporate) the underwriting guidelines. The " +
                    "company reserves the right to modify the rates, IDV, underwriting guidelines etc without prior intimation. For cases having gap in insurance & for cases requiring " +
                    "cover enhancements, vehicle inspection shall be applicable as per the Company guidelines. This quote is valid for 7 days from quote date or existing policy expiry date " +
                    "whichever is earlier.Further, changes in Third Party premium rates & applicable taxes shall be effective as & when mandated by the regulator / government.\n\n",labelFont));

            if (rates.getVehicleType().equalsIgnoreCase("Private Car")){
                phr.add(new h_2("The above mentioned Own damage premium is calculated after considering all the eligible Rating variables," +
                        "\neligible Discounts / Loadings, eligible Customer Profile discount & eligible No Claim Bonus.\n\n",noteFont));
            }
            // The negative segments list is shown for every type except Private Car and Two
            // Wheeler.
            if (!rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){
                phr.add(new h_2("Negative Segments:",labelFont));
                phr.add(new h_2("Vehicle not intended/meant to be registered.| Used as a public emergency vehicle such as Ambulances, Fire tenders.| In airport premises to which public does not have " +
                        "vehicular access.| Vehicles specifically designed or used for military/police and /or law enforcement purpose/special Govt. duty/political events.| Used for carrying chemicals or gases in liquid compressed or gaseous " +
                        "form, hazardous / explosive materials, liquefied petroleum gas or fuel carrying vehicles, nitro-glycerin, dynamite or any other similar chemicals.| The vehicles owned by the state Government / Undertakings/ requisitioned or " +
                        "hired/leased/on contract/used in connection with or by the state Government / Municipal authorities are not to be sourced under Motor Insurance.| Refrigerated vehicle & Tankers.| Vehicle used in the mining activity.\n" +
                        "#Please refer to underwriting guidelines for complete list of negative segments\n",labelFont));
            }

            // Owner-driver PA notes appear only when owner PA is "N" and the customer is
            // Individual. Both declarations give a two-part note, either one alone gives a single
            // note, and neither gives none.
            if (calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("N")){

                if (rates.getCustomerType().equalsIgnoreCase("Individual")) {
                    if (rates.isCheckNotValidLicense() && rates.isCheckAlreadyInsured()){
                        phr.add(new h_2("NOTE : 1)" + " As per your declaration that you do not hold effective driving license, compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                        phr.add(new h_2("2)" + " As per your declaration that you already have a valid personal accident policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                    }else if (rates.isCheckNotValidLicense() && !rates.isCheckAlreadyInsured()){
                        phr.add(new h_2("NOTE :" + " As per your declaration that you do not hold effective driving license, compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                    }else if(rates.isCheckAlreadyInsured()){
                        phr.add(new h_2("NOTE :" + " As per your declaration that you already have a valid personal accident policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                    }
                }
            }
            i2_2 disclaimerdata = new i2_2(phr);
            disclaimerdata.u0(3);
            disclaimerdata.x0(0);
            disclaimerdata.z0(10f);
            disclaimer.b(disclaimerdata);

            document.d(disclaimer);

            m2_2 weblink = new m2_2(3);
            j0_2 notetxt=new j0_2("Web Site: www.acmeinsurance.example/ Toll Free No -18000000000/Fax: +910000000000", noteFont);
           i2_2 linktext = new i2_2(notetxt);
            linktext.u0(3);
            linktext.x0(0);
            weblink.b(linktext);

            document.d(weblink);

            m2_2 trademark = new m2_2(3);
            j0_2 trademarklable=new j0_2("*Trade Logo displayed above belongs to Acme Mutual and used by the Acme General Insurance Limited Under license.", noteFont);
           i2_2 trademarktext = new i2_2(trademarklable);
            trademarktext.u0(3);
            trademarktext.A0(10f);
            trademarktext.x0(0    );
            trademark.b(trademarktext);

            document.d(trademark);

             m2_2 imdcodetpart = new m2_2(3);

             j0_2 imdcode = new j0_2(response.getImdCode(),labelFont);

            i2_2 imdcodevalue = new i2_2(imdcode);
            imdcodevalue.u0(3);
            imdcodevalue.x0(2);
            imdcodetpart.b(imdcodevalue);

            document.d(imdcodetpart);



        } catch (l_2 documentException) {
            // The document keeps what was added so far; the constructor still closes it and may
            // open it.
            documentException.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
