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
 * Generates the motor premium quotation letter PDF.
 */
public class ValtaDorGenerator {
    private Context context;
    private String fileName;
    private String quoteNumber;
    private String productType = "";
    private String intermediaryCode;

    private MotorPremiumRates rates;
    private PremiumCalculation calculation;
    private PremiumCalculationResponse response;

    private static p_2 fontNormal = new p_2(p_2.b_2.TIMES_ROMAN, 8, 0);
    private static p_2 fontFooter = new p_2(p_2.b_2.TIMES_ROMAN, 8, 1);
    private static p_2 fontHeader = new p_2(p_2.b_2.TIMES_ROMAN, 8, 1);
    private static p_2 fontTitle = new p_2(p_2.b_2.TIMES_ROMAN, 10, 1);

    /**
     * All the work runs here on the caller's thread. The file name and quote number are stored,
     * the PDF is written, and the viewer is started if requested. The caller gets an instance
     * whether or not a usable file was produced.
     */
    public ValtaDorGenerator(Context context,
                              MotorPremiumRates rates,
                              PremiumCalculation calculation,
                              PremiumCalculationResponse response,
                              boolean openAfterGeneration,
                              String intermediaryCode) {
        this.context = context;
        this.rates = rates;
        this.calculation = calculation;
        this.response = response;
        this.intermediaryCode = intermediaryCode;

        // A builder with nothing enabled yields a VM policy with no checks and no penalties.
        // Setting it replaces whatever VM policy the process had, for the rest of the process and
        // not just for this call.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The flag is set before anything is written, so it stays true even when generation fails
        // below.
        MainActivity.pdf_check = true;
        // Both strings are "MOTQ" followed by the compact timestamp, an underscore and the app
        // version name. Only the file name adds ".pdf".
        fileName = "MOTQ" + DateUtils.currentCompactTimestamp() + "_" + AppHelper.getVersionName(context) + ".pdf";
        quoteNumber = "MOTQ" + DateUtils.currentCompactTimestamp() + "_" + AppHelper.getVersionName(context);
        // commit() writes synchronously, so the file name and quote number are stored before the
        // PDF is attempted, and they stay stored even if it fails. The keys "fileName" and
        // "quotenumber" must be spelled the same by any code that reads them back.
        SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("fileName", fileName);
        ed.putString("quotenumber", quoteNumber);
        ed.commit();
        try {
            k_2 document = new k_2();
            File quoteDir = new File(AppPaths.quickQuoteDir);
            // The mkdirs result is ignored. If the directory cannot be made, the FileOutputStream
            // below throws, and the constructor's catch ends generation.
            if (!quoteDir.exists()) {
                quoteDir.mkdirs();
            }
            File pdfFile = new File(quoteDir, fileName);
            // FileOutputStream creates or truncates the file anyway, so an existing file with the
            // same timestamped name is overwritten, not appended to.
            if (!pdfFile.exists()) {
                System.out.println("New File created");
                pdfFile.createNewFile();
            }
            o3_2.c0(document, new FileOutputStream(pdfFile));
            document.c(h0_2.k);
            document.e(5, 5, 5, 5);
            document.a();
            // Content has to be written after document.a() and before close().
            writeDocumentContent(document);
            document.close();
            // The viewer is started only after close(), so it never sees a file this run is still
            // writing.
            if (openAfterGeneration) {
                openPdf(context, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeDocumentContent(k_2 document) throws l_2, IOException {
        writeQuoteDetails(document);
        i0_2 Footer = new i0_2();
        addFooter(Footer, 1);
    }

    /**
     * This rebuilds the path from the public Downloads folder plus "QuickQuote" instead of using
     * AppPaths.quickQuoteDir. Both must name the same directory, or the viewer is pointed at a
     * file this class did not write.
     */
    private void openPdf(Context context, String fileName) {
        File targetFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/QuickQuote/", fileName);
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under one of its configured paths. Otherwise getUriForFile throws
        // IllegalArgumentException, which is not caught here and ends in the constructor's catch.
        Uri targetPath = FileProvider.getUriForFile(context, "com.libertymotorapp.provider", targetFile);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(targetPath, "application/pdf");
        // setFlags replaces any flags rather than adding to them. The read-grant flag is what lets
        // the external viewer open the content URI.
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    public void addFooter(i0_2 document, int pageNo) {
    }

    /**
     * Builds the quotation body in a fixed order: header image, title, policy and vehicle tables,
     * premium computation, disclaimer, contact lines and IMD code. Only the checked exceptions at
     * the end are caught here. Runtime exceptions pass up to the constructor.
     */
    public void writeQuoteDetails(k_2 document) {
        try {
            // The cast requires mini_header to be a bitmap resource. A vector or other XML
            // drawable throws ClassCastException, which passes up to the constructor.
            Drawable d = context.getResources().getDrawable(R.drawable.mini_header);
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // JPEG has no alpha channel, so transparent areas of the header image do not stay
            // transparent in the PDF.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            s_2 headerImage = s_2.s0(stream.toByteArray());
            headerImage.b1(2);
            headerImage.g1(60f);
            headerImage.W0(200f, 86f);
            document.d(headerImage);

            i0_2 title = null;
            // The vehicle type must be one of the five values tested below. Any other value leaves
            // title null, and the g0 call then throws NullPointerException. Vehicle type is
            // matched ignoring case, but business type "New" only matches with exact case.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                // "New" is tested first, so a new vehicle always gets the bundled-cover title,
                // whatever productType holds.
                if (rates.getBusinessType().equals("New")) {
                    title = new i0_2(new j0_2("PRIVATE CAR POLICY-BUNDLED COVER– PREMIUM QUOTE", fontTitle));
                } else if (productType.equalsIgnoreCase("SOD")) {
                    title = new i0_2(new j0_2("STAND-ALONE OWN DAMAGE POLICY FOR PRIVATE CAR", fontTitle));
                } else {
                    title = new i0_2(new j0_2("PRIVATE CAR - PACKAGE PREMIUM QUOTE", fontTitle));
                }
            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                title = new i0_2(new j0_2("COMMERCIAL VEHICLE PACKAGE POLICY - GOODS CARRYING VEHICLES – PREMIUM QUOTE", fontTitle));
            } else if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                title = new i0_2(new j0_2("COMMERCIAL VEHICLE PACKAGE POLICY - PASSENGER CARRYING VEHICLES PACKAGE POLICY– PREMIUM QUOTE", fontTitle));
            } else if (rates.getVehicleType().equalsIgnoreCase("Misc D")) {
                title = new i0_2(new j0_2("COMMERCIAL VEHICLE PACKAGE POLICY - MISCELLANEOUS AND SPECIAL TYPE OF VEHICLES– PREMIUM QUOTE", fontTitle));
            } else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if (rates.getBusinessType().equals("New")) {
                    title = new i0_2(new j0_2("TWO WHEELER POLICY-BUNDLED COVER– PREMIUM QUOTE", fontTitle));
                } else if (productType.equalsIgnoreCase("SOD")) {
                    title = new i0_2(new j0_2("STAND-ALONE OWN DAMAGE POLICY FOR TWO WHEELER", fontTitle));
                } else {
                    title = new i0_2(new j0_2("TWO WHEELER - PACKAGE PREMIUM QUOTE", fontTitle));
                }
            }

            title.g0(1);
            document.d(title);

            m2_2 tablewithheadings = new m2_2(2);
            i2_2 cell11 = new i2_2(new i0_2("table one"));
            i2_2 cell1 = new i2_2(new i0_2("table two"));
            m2_2 policytable = new m2_2(3);
            policytable.t0(100);

            i2_2 cell9 = new i2_2(new j0_2("Quote No:" + quoteNumber, fontHeader));
            cell9.u0(2);
            cell9.x0(0);
            policytable.b(cell9);

            i2_2 cell14 = new i2_2(new j0_2(" ", fontNormal));
            cell14.x0(0);
            policytable.b(cell14);

            i2_2 cell17 = new i2_2(new j0_2("Agent", fontNormal));
            cell17.u0(2);
            cell17.x0(0);
            policytable.b(cell17);

            i2_2 cell22;
            // intermediaryCode must not be null, and when non-empty it must be at least three
            // characters long, or substring throws and the constructor's catch ends generation.
            // Prefix "IMD" shows "Intermediary" and "BSC" shows "Direct", ignoring case. Any other
            // prefix, or an empty code, leaves a blank value.
            if (!intermediaryCode.isEmpty() && intermediaryCode.substring(0, 3).equalsIgnoreCase("IMD")) {
                cell22 = new i2_2(new j0_2("Intermediary ", fontNormal));
            } else if (!intermediaryCode.isEmpty() && intermediaryCode.substring(0, 3).equalsIgnoreCase("BSC")) {
                cell22 = new i2_2(new j0_2("Direct ", fontNormal));
            } else {
                cell22 = new i2_2(new j0_2(" ", fontNormal));
            }
            cell22.x0(1);
            policytable.b(cell22);

            i2_2 cell28 = new i2_2(new j0_2("Ownership", fontNormal));
            cell28.u0(2);
            cell28.x0(0);
            policytable.b(cell28);

            i2_2 cell29 = new i2_2(new j0_2(rates.getCustomerType(), fontNormal));
            cell29.x0(1);
            policytable.b(cell29);

            i2_2 cell36 = new i2_2(new j0_2("Business Type", fontNormal));
            cell36.u0(2);
            cell36.x0(0);
            policytable.b(cell36);

            i2_2 cell39 = new i2_2(new j0_2(rates.getBusinessType(), fontNormal));
            cell39.x0(1);
            policytable.b(cell39);

            // The class row appears only for goods and passenger carrying vehicles.
            if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying") || rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                i2_2 cell53 = new i2_2(new j0_2("Class", fontNormal));
                cell53.u0(2);
                cell53.x0(0);
                policytable.b(cell53);

                i2_2 cell56 = new i2_2(new j0_2(rates.get_vehicle_class_name(), fontNormal));
                cell56.x0(1);
                policytable.b(cell56);
            }

            // The bus type row needs both the passenger-carrying type and this class name,
            // compared ignoring case. Because of the short circuit, the class name is read only
            // for passenger-carrying vehicles, and there it must not be null.
            if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying") && rates.get_vehicle_class_name().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler")) {
                i2_2 cell2 = new i2_2(new j0_2("Bus Type", fontNormal));
                cell2.u0(2);
                cell2.x0(0);
                policytable.b(cell2);
                i2_2 cell3 = new i2_2(new j0_2(rates.getBusType(), fontNormal));
                cell3.x0(1);
                policytable.b(cell3);
            }

            i2_2 cell97 = new i2_2(new j0_2("Segment", fontNormal));
            cell97.u0(2);
            cell97.x0(0);
            policytable.b(cell97);

            i2_2 cell101 = new i2_2(new j0_2(rates.getSegment(), fontNormal));
            cell101.x0(1);
            policytable.b(cell101);

            i2_2 cell108 = new i2_2(new j0_2("Make of Vehicle", fontNormal));
            cell108.u0(2);
            cell108.x0(0);
            policytable.b(cell108);

            i2_2 cell111 = new i2_2(new j0_2(rates.getManufacturer(), fontNormal));
            cell111.x0(1);
            policytable.b(cell111);

            i2_2 cell113 = new i2_2(new j0_2("Model of Vehicle", fontNormal));
            cell113.u0(2);
            cell113.x0(0);
            policytable.b(cell113);

            i2_2 cell116 = new i2_2(new j0_2(rates.getModel(), fontNormal));
            cell116.x0(1);
            policytable.b(cell116);

            // Only null suppresses the variant row. An empty string still adds the label with a
            // blank value.
            if (rates.getVariant() != null) {
                i2_2 cell121 = new i2_2(new j0_2("Vehicle Variant", fontNormal));
                cell121.u0(2);
                cell121.x0(0);
                policytable.b(cell121);

                i2_2 cell124 = new i2_2(new j0_2(rates.getVariant(), fontNormal));
                cell124.x0(1);
                policytable.b(cell124);
            }

            i2_2 cell128 = new i2_2(new j0_2("Vehicle Registration Number", fontNormal));
            cell128.u0(2);
            cell128.x0(0);
            policytable.b(cell128);

            i2_2 cell131 = new i2_2(new j0_2(rates.getRtoCode(), fontNormal));
            cell131.x0(1);
            policytable.b(cell131);

            i2_2 cell138 = new i2_2(new j0_2("Risk Start Date", fontNormal));
            cell138.u0(2);
            cell138.x0(0);
            policytable.b(cell138);

            // For new business, the start cell joins the stored start date with the device's
            // current time of day in the default locale's time format. Generating the quote again
            // therefore changes the printed time.
            if (rates.getBusinessType().equals("New")) {
                Date currentTime = new Date();
                DateFormat dfTime = DateFormat.getTimeInstance();
                i2_2 cell141 = new i2_2(new j0_2(DateUtils.isoToDisplayDate(rates.getRiskStartDate()) + " " + dfTime.format(currentTime), fontNormal));
                cell141.x0(1);
                policytable.b(cell141);
            } else {
                i2_2 cell141 = new i2_2(new j0_2(DateUtils.isoToDisplayDate(rates.getRiskStartDate()), fontNormal));
                cell141.x0(1);
                policytable.b(cell141);
            }

            // New private cars and two wheelers get separate own-damage and liability end dates.
            // Own damage runs one year less a day from risk start. Liability runs three years less
            // a day for a private car and five years less a day for a two wheeler.
            if (rates.getBusinessType().equals("New") && (rates.getVehicleType().equalsIgnoreCase("Two Wheeler") || rates.getVehicleType().equalsIgnoreCase("Private Car"))) {
                i2_2 cell148 = new i2_2(new j0_2("Risk End Date (Own Damage)", fontNormal));
                cell148.u0(2);
                cell148.x0(0);
                policytable.b(cell148);

                String nextyeardate1 = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1);
                i2_2 cell151 = new i2_2(new j0_2(nextyeardate1, fontNormal));
                cell151.x0(1);
                policytable.b(cell151);

                i2_2 cell158 = new i2_2(new j0_2("Risk End Date (Liability)", fontNormal));
                cell158.u0(2);
                cell158.x0(0);
                policytable.b(cell158);

                if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    String threeyeardate1 = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 3);
                    i2_2 cell161 = new i2_2(new j0_2(threeyeardate1, fontNormal));
                    cell161.x0(1);
                    policytable.b(cell161);
                } else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    String fiveyeardate1 = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 5);
                    i2_2 cell161 = new i2_2(new j0_2(fiveyeardate1, fontNormal));
                    cell161.x0(1);
                    policytable.b(cell161);
                }
            } else if (!rates.getVehicleType().equalsIgnoreCase("Two Wheeler") && !rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                i2_2 cell148 = new i2_2(new j0_2("Risk End Date", fontNormal));
                cell148.u0(2);
                cell148.x0(0);
                policytable.b(cell148);

                String risk_end_date = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1);
                i2_2 cell151 = new i2_2(new j0_2(risk_end_date, fontNormal));
                cell151.x0(1);
                policytable.b(cell151);
            } else {
                i2_2 cell148 = new i2_2(new j0_2("Previous policy Expiry Date", fontNormal));
                cell148.u0(2);
                cell148.x0(0);
                policytable.b(cell148);

                // With productType "SOD", the previous own-damage end date is printed as stored.
                // Otherwise the existing expiry date goes through isoToDisplayDate.
                if (productType.equalsIgnoreCase("SOD")) {
                    String policy_end_date = rates.getPypOdEndDate();
                    i2_2 cell151 = new i2_2(new j0_2(policy_end_date, fontNormal));
                    cell151.x0(1);
                    policytable.b(cell151);
                } else {
                    i2_2 cell151 = new i2_2(new j0_2(DateUtils.isoToDisplayDate(rates.getExsitingPolicyExpiryDate()), fontNormal));
                    cell151.x0(1);
                    policytable.b(cell151);
                }
            }

            // The standalone own-damage product also lists the active liability policy's start and
            // end dates, printed as stored without date conversion.
            if (productType.equalsIgnoreCase("SOD")) {
                i2_2 cell = new i2_2(new j0_2("Liability Policy Start Date", fontNormal));
                cell.u0(2);
                cell.x0(0);
                policytable.b(cell);

                String policy_start_date = rates.getActiveTpStartDate();
                i2_2 cell1a = new i2_2(new j0_2(policy_start_date, fontNormal));
                cell1a.x0(1);
                policytable.b(cell1a);

                i2_2 cell2a = new i2_2(new j0_2("Liability Policy End Date", fontNormal));
                cell2a.u0(2);
                cell2a.x0(0);
                policytable.b(cell2a);

                String policy_end_date = rates.getActiveTpEndDate();
                i2_2 cell2b = new i2_2(new j0_2(policy_end_date, fontNormal));
                cell2b.x0(1);
                policytable.b(cell2b);
            }

            i2_2 cell168 = new i2_2(new j0_2("Date of Registration", fontNormal));
            cell168.u0(2);
            cell168.x0(0);
            policytable.b(cell168);

            i2_2 cell171 = new i2_2(new j0_2(rates.getRegDate(), fontNormal));
            cell171.x0(1);
            policytable.b(cell171);

            i2_2 cell173 = new i2_2(new j0_2("Place of Registration", fontNormal));
            cell173.u0(2);
            cell173.x0(0);
            policytable.b(cell173);

            i2_2 cell175 = new i2_2(new j0_2(rates.getRtoName(), fontNormal));
            cell175.x0(1);
            policytable.b(cell175);

            i2_2 cell177 = new i2_2(new j0_2("Year of Manufacture", fontNormal));
            cell177.u0(2);
            cell177.x0(0);
            policytable.b(cell177);

            String strYrDrManf = rates.getYearofregistration();
            i2_2 cell11b = new i2_2(new j0_2(strYrDrManf, fontNormal));
            cell11b.x0(1);
            policytable.b(cell11b);

            cell11.Y(policytable);

            m2_2 vehicletable = new m2_2(3);
            vehicletable.t0(100);

            i2_2 cell2 = new i2_2(new j0_2("Quotation Date", fontNormal));
            cell2.u0(2);
            cell2.x0(0);
            vehicletable.b(cell2);

            // The quotation date comes from the device clock, in a fixed day/month/year pattern.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date currentDate = new Date();
            String formattedDate = sdf.format(currentDate);

            i2_2 cell5 = new i2_2(new j0_2(formattedDate, fontNormal));
            cell5.x0(1);
            vehicletable.b(cell5);

            i2_2 cell3 = new i2_2(new j0_2("Zone", fontNormal));
            cell3.u0(2);
            cell3.x0(0);
            vehicletable.b(cell3);

            i2_2 cell6 = new i2_2(new j0_2(calculation.getZone(), fontNormal));
            cell6.x0(1);
            vehicletable.b(cell6);

            i2_2 cell4 = new i2_2(new j0_2("Age of Vehicle", fontNormal));
            cell4.u0(2);
            cell4.x0(0);
            vehicletable.b(cell4);

            // New business always shows "0". Otherwise Double.toString prints the age with a
            // decimal part; for example, 3 shows as "3.0" and 2.5 as "2.5".
            i2_2 cell7 = rates.getBusinessType().equals("New") ?
                    new i2_2(new j0_2("0", fontNormal)) :
                    new i2_2(new j0_2(Double.toString(calculation.getVehicleAge()), fontNormal));
            cell7.x0(1);
            vehicletable.b(cell7);

            i2_2 cell8 = new i2_2(new j0_2("Seating Capacity", fontNormal));
            cell8.u0(2);
            cell8.x0(0);
            vehicletable.b(cell8);

            // Commercial types take seating capacity from calculation, while private cars and two
            // wheelers take it from rates.
            i2_2 cell10 = (!rates.getVehicleType().equalsIgnoreCase("Private Car")
                    && !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) ?
                    new i2_2(new j0_2(String.valueOf(calculation.getPassengerCarryingCapacity()), fontNormal)) :
                    new i2_2(new j0_2(String.valueOf(rates.getPassengerCarryingCapacity()), fontNormal));
            cell10.x0(1);
            vehicletable.b(cell10);

            if (rates.getVehicleType().equalsIgnoreCase("Private Car") ||
                    rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                i2_2 cell110 = new i2_2(new j0_2("CC/KW", fontNormal));
                // Fuel "Battery", ignoring case, swaps both the label and the value to KW. For
                // other fuels the cubic capacity is cut by the int cast, so 1197.8 shows as 1197.
                // getFuel must not be null.
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    i2_2 cell120 = new i2_2(new j0_2("KW", fontNormal));
                    cell110 = cell120;
                }
                cell110.u0(2);
                cell110.x0(0);
                vehicletable.b(cell110);

                i2_2 cell112 = new i2_2(new j0_2(String.valueOf((int) rates.getCc()), fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    i2_2 cell121 = new i2_2(new j0_2(String.valueOf(rates.getKW()), fontNormal));
                    cell112 = cell121;
                }
                cell112.x0(1);
                vehicletable.b(cell112);
            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                i2_2 cell110 = new i2_2(new j0_2("GVW", fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    i2_2 cell120 = new i2_2(new j0_2("KW", fontNormal));
                    cell110 = cell120;
                }
                cell110.u0(2);
                cell110.x0(0);
                vehicletable.b(cell110);

                i2_2 cell112 = new i2_2(new j0_2(String.valueOf(rates.getGvw()), fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    i2_2 cell121 = new i2_2(new j0_2(String.valueOf(rates.getKW()), fontNormal));
                    cell112 = cell121;
                }
                cell112.x0(1);
                vehicletable.b(cell112);
            } else if (rates.getVehicleType().equalsIgnoreCase("Misc D")) {
                i2_2 cell110 = new i2_2(new j0_2("HP", fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    i2_2 cell120 = new i2_2(new j0_2("KW", fontNormal));
                    cell110 = cell120;
                }
                cell110.u0(2);
                cell110.x0(0);
                vehicletable.b(cell110);

                i2_2 cell112 = new i2_2(new j0_2(String.valueOf((int) rates.getCc()), fontNormal));
                cell112.x0(1);
                vehicletable.b(cell112);

                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    new i2_2(new j0_2(String.valueOf(rates.getKW()), fontNormal));
                }
            }

            i2_2 cell13 = new i2_2(new j0_2("Fuel Type", fontNormal));
            cell13.u0(2);
            cell13.x0(0);
            vehicletable.b(cell13);

            i2_2 cellFuel = new i2_2(new j0_2(rates.getFuel(), fontNormal));
            cellFuel.x0(1);
            vehicletable.b(cellFuel);

            if (!rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                i2_2 cell15 = new i2_2(new j0_2("Body Type", fontNormal));
                cell15.u0(2);
                cell15.x0(0);
                vehicletable.b(cell15);

                i2_2 cell18 = new i2_2(new j0_2(rates.getbodyType(), fontNormal));
                cell18.x0(1);
                vehicletable.b(cell18);
            }

            i2_2 cell30 = new i2_2(new j0_2("Cover Type", fontNormal));
            cell30.u0(2);
            cell30.x0(0);
            vehicletable.b(cell30);

            i2_2 cell31 = new i2_2(new j0_2("Comprehensive", fontNormal));
            cell31.x0(1);
            vehicletable.b(cell31);

            i2_2 cell40 = new i2_2(new j0_2("IDV of Vehicle", fontNormal));
            cell40.u0(2);
            cell40.x0(0);
            vehicletable.b(cell40);

            i2_2 cell43 = new i2_2(new j0_2(String.valueOf((int) rates.getIdv()), fontNormal));
            cell43.x0(1);
            vehicletable.b(cell43);

            i2_2 cell46 = new i2_2(new j0_2("Non Electrical Accessories IDV", fontNormal));
            cell46.u0(2);
            cell46.x0(0);
            vehicletable.b(cell46);

            i2_2 cell49 = new i2_2(new j0_2(calculation.getNonElectricalIDV1(), fontNormal));
            cell49.x0(1);
            vehicletable.b(cell49);

            i2_2 cell52 = new i2_2(new j0_2("Electrical Accessories IDV", fontNormal));
            cell52.u0(2);
            cell52.x0(0);
            vehicletable.b(cell52);

            i2_2 cell55 = new i2_2(new j0_2(calculation.getElectricalIDV1(), fontNormal));
            cell55.x0(1);
            vehicletable.b(cell55);

            i2_2 cell58 = new i2_2(new j0_2("External CNG/LPG Fuel Kit IDV", fontNormal));
            cell58.u0(2);
            cell58.x0(0);
            vehicletable.b(cell58);

            i2_2 cell61 = new i2_2(new j0_2(calculation.getBiFuelKitIDV1(), fontNormal));
            cell61.x0(1);
            vehicletable.b(cell61);

            // misc_idv stays 0 except for Misc D, where it takes the trailer IDV cut by the int
            // cast. For example, 25000.9 adds 25000 to the total, while the row above shows the
            // roundHalfUp value.
            int misc_idv = 0;
            if (rates.getVehicleType().equalsIgnoreCase("Misc D")) {
                i2_2 cell70 = new i2_2(new j0_2("Trailer IDV", fontNormal));
                cell70.u0(2);
                cell70.x0(0);
                vehicletable.b(cell70);

                i2_2 cell73 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(rates.getCurrentIdvTrailer())), fontNormal));
                cell73.x0(1);
                vehicletable.b(cell73);
                misc_idv = (int) rates.getCurrentIdvTrailer();
            }

            i2_2 cell64 = new i2_2(new j0_2("Total IDV", fontNormal));
            cell64.u0(2);
            cell64.x0(0);
            vehicletable.b(cell64);

            // The three accessory IDVs must be plain integer strings. An empty or decimal string
            // makes parseInt throw NumberFormatException, which ends the whole PDF in the
            // constructor's catch. Example: an IDV of 500000.7 is cut to 500000 by the int cast;
            // adding accessories of 10000, 5000 and 20000 and a trailer of 0 gives 535000.
            i2_2 cell67 = new i2_2(new j0_2(String.valueOf((int) rates.getIdv() +
                    Integer.parseInt(calculation.getNonElectricalIDV1()) +
                    Integer.parseInt(calculation.getElectricalIDV1()) +
                    Integer.parseInt(calculation.getBiFuelKitIDV1()) +
                    misc_idv), fontNormal));
            cell67.x0(1);
            vehicletable.b(cell67);

            // The key loss sum insured is listed only for private cars.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                i2_2 cellKeyLoss = new i2_2(new j0_2("Key Loss Sum Insured", fontNormal));
                cellKeyLoss.u0(2);
                cellKeyLoss.x0(0);
                vehicletable.b(cellKeyLoss);

                i2_2 cellKeyLossValue = new i2_2(new j0_2(calculation.getKeyLossSI(), fontNormal));
                cellKeyLossValue.x0(1);
                vehicletable.b(cellKeyLossValue);
            }

            cell1.Y(vehicletable);
            tablewithheadings.b(cell11);
            tablewithheadings.b(cell1);
            tablewithheadings.q0(15);
            document.d(tablewithheadings);

            m2_2 premiumcomputation = new m2_2(2);
            i2_2 cellpc = new i2_2(new j0_2("Premium Computation", fontTitle));
            cellpc.u0(2);
            cellpc.x0(1);
            cellpc.z0(5);
            premiumcomputation.b(cellpc);

            i2_2 cell1pc = new i2_2(new i0_2("table one"));
            i2_2 cell3pc = new i2_2(new i0_2("table two"));
            m2_2 table4 = new m2_2(3);

            table4.t0(100);

            i2_2 cell21pc = new i2_2(new j0_2("A- OWN DAMAGE", fontHeader));
            cell21pc.u0(3);
            cell21pc.x0(1);
            table4.b(cell21pc);

            i2_2 cell22pc = new i2_2(new j0_2("Basic OD- Premium", fontNormal));
            cell22pc.u0(2);
            cell22pc.x0(0);
            table4.b(cell22pc);

            // The surcharge is added before rounding; for example, 4200.30 plus 150.40 is rounded
            // as 4350.70.
            i2_2 cell4pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicODCalcPremium() + response.getSurchargePremiumYr1())), fontNormal));
            cell4pc.x0(1);
            table4.b(cell4pc);

            i2_2 cell23pc = new i2_2(new j0_2("CNG/LPG Kit Premium", fontNormal));
            cell23pc.u0(2);
            cell23pc.x0(0);
            table4.b(cell23pc);

            // Only the exact string "0" for the external kit IDV selects the inbuilt kit premium.
            // "0.0", an empty string or null all show the external kit premium.
            i2_2 cerate = !"0".equals(calculation.getBiFuelKitIDV1()) ?
                    new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getExternalBiFuelKitAccPremiumYr1())), fontNormal)) :
                    new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getInbuiltBiFuelKitAccPremiumYr1())), fontNormal));
            cerate.x0(1);
            table4.b(cerate);

            i2_2 cell25pc = new i2_2(new j0_2("Electrical Accessories", fontNormal));
            cell25pc.u0(2);
            cell25pc.x0(0);
            table4.b(cell25pc);

            i2_2 cell6pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getElectricalAccPremiumYr1())), fontNormal));
            cell6pc.x0(1);
            table4.b(cell6pc);

            i2_2 cell7pc = new i2_2(new j0_2("Non Electrical Accessories", fontNormal));
            cell7pc.u0(2);
            cell7pc.x0(0);
            table4.b(cell7pc);

            i2_2 cell8pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getNonElectricalAccPremiumYr1())), fontNormal));
            cell8pc.x0(1);
            table4.b(cell8pc);

            // "Private Car" is matched with exact case here, while "Two Wheeler" ignores case.
            // Every other vehicle type gets the IMT 23 and IMT 34 rows.
            if (!rates.getVehicleType().equals("Private Car") && !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                i2_2 cell9pc = new i2_2(new j0_2("IMT 23 Tyres/Tubes/Mudguard", fontNormal));
                cell9pc.u0(2);
                cell9pc.x0(0);
                table4.b(cell9pc);

                i2_2 cell10pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getImt23PremiumYr1())), fontNormal));
                cell10pc.x0(1);
                table4.b(cell10pc);

                i2_2 cell11pc = new i2_2(new j0_2("IMT 34 Commercial & Private Purpose", fontNormal));
                cell11pc.u0(2);
                cell11pc.x0(0);
                table4.b(cell11pc);

                String fiprincipal = String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehiclePremiumValueYr1()));
                i2_2 cell82c = new i2_2(new j0_2(fiprincipal, fontNormal));
                cell82c.x0(1);
                table4.b(cell82c);
            }

            // This uses exact-case equals, so only "Misc D" spelled exactly this way adds the
            // trailer OD row, even though the title was matched ignoring case.
            if (rates.getVehicleType().equals("Misc D")) {
                i2_2 cell75c = new i2_2(new j0_2("Trailer OD  IMT 30", fontNormal));
                cell75c.u0(2);
                cell75c.x0(0);
                table4.b(cell75c);

                String ficalcpremtotaltpr = String.valueOf(AppHelper.roundHalfUp(response.getTrailerAccPremiumYr1()));
                i2_2 cell76c = new i2_2(new j0_2(ficalcpremtotaltpr, fontNormal));
                cell76c.x0(1);
                table4.b(cell76c);
            }

            // For anything other than new business, the label carries getPremiumResponseLDRate()
            // in parentheses.
            i2_2 cell29pc = new i2_2(rates.getBusinessType().equals("New") ?
                    new j0_2("No Claim Bonus", fontNormal) :
                    new j0_2("No Claim Bonus (" + rates.getPremiumResponseLDRate() + ")", fontNormal));
            cell29pc.u0(2);
            cell29pc.x0(0);
            table4.b(cell29pc);

            i2_2 cell14pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getNcbPremiumYr1())), fontNormal));
            cell14pc.x0(1);
            table4.b(cell14pc);

            // The rate is scaled to percent. A negative rate prints as a loading with the sign
            // dropped; zero or a positive rate prints as a discount. Both use two decimals in the
            // default locale. Example: -0.15 prints "Loading (15.00)", 0.2 prints "Discount
            // (20.00)" and 0 prints "Discount (0.00)".
            double loading = response.getLdRateYr1() * 100;
            i2_2 cell13pc = null;
            if (loading < 0) {
                String ficalcloadperc = "Loading" + " (" + String.format("%.2f", -loading) + ")";
                i2_2 cellLoading = new i2_2(new j0_2(ficalcloadperc, fontNormal));
                cell13pc = cellLoading;
            } else {
                String ficalcloadperc = "Discount" + " (" + String.format("%.2f", loading) + ")";
                i2_2 cellLoading = new i2_2(new j0_2(ficalcloadperc, fontNormal));
                cell13pc = cellLoading;
            }
            cell13pc.u0(2);
            cell13pc.x0(0);
            table4.b(cell13pc);

            // Only the size of the amount is printed, and the label row above carries the
            // direction. Example: -1234.5 and 1234.5 both print roundHalfUp(1234.5).
            double loadtotal = response.getLdPremiumYr1();

            i2_2 cell15pc = null;
            if (loadtotal < 0) {
                i2_2 cellLoadTotal = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(-loadtotal)), fontNormal));
                cell15pc = cellLoadTotal;
            } else {
                i2_2 cellLoadTotal = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(loadtotal)), fontNormal));
                cell15pc = cellLoadTotal;
            }

            cell15pc.x0(1);
            table4.b(cell15pc);

            i2_2 cell16pc = new i2_2(new j0_2("TOTAL OWN-DAMAGE PREMIUM (A)", fontHeader));
            cell16pc.u0(2);
            cell16pc.x0(0);
            table4.b(cell16pc);

            String totalN_OD = String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium()));
            i2_2 cell17pc = new i2_2(new j0_2(totalN_OD, fontNormal));
            cell17pc.x0(1);
            table4.b(cell17pc);

            // The add-on block is built only for private cars and two wheelers. Other types go
            // straight from total own damage to the liability table.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car") ||
                    rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                // The add-on letter is B for the standalone own-damage product, where no liability
                // rows are printed, and C otherwise. The letter must agree with the net premium
                // label further down.
                i2_2 cell170p = productType.equalsIgnoreCase("SOD") ?
                        new i2_2(new j0_2("ADD ON COVERS (B)", fontHeader)) :
                        new i2_2(new j0_2("ADD ON COVERS(C)", fontHeader));
                cell170p.u0(3);
                cell170p.x0(1);
                table4.b(cell170p);

                i2_2 cell18pc = new i2_2(new j0_2("Depreciation Cover- (AD 01)", fontNormal));
                cell18pc.u0(2);
                cell18pc.x0(0);
                table4.b(cell18pc);

                i2_2 cell19pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getDepricationPremiumValue())), fontNormal));
                cell19pc.x0(1);
                table4.b(cell19pc);

                i2_2 cell20pc = new i2_2(new j0_2("Consumables (AD 02)", fontNormal));
                cell20pc.u0(2);
                cell20pc.x0(0);
                table4.b(cell20pc);

                i2_2 cell21 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getConsumablePremiumValue())), fontNormal));
                cell21.x0(1);
                table4.b(cell21);

                i2_2 cellGap = new i2_2(new j0_2("Gap Value Cover (Incl. Taxes & Regn. charges) AD 10", fontNormal));
                cellGap.u0(2);
                cellGap.x0(0);
                table4.b(cellGap);

                i2_2 cell23 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getGapPremiumValue())), fontNormal));
                cell23.x0(1);
                table4.b(cell23);

                i2_2 cell24 = new i2_2(new j0_2("Passenger Assistance Cover (AD 04)", fontNormal));
                cell24.u0(2);
                cell24.x0(0);
                table4.b(cell24);

                i2_2 cell25 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPassenerAssistPremiumValue())), fontNormal));
                cell25.x0(1);
                table4.b(cell25);

                i2_2 cell33 = new i2_2(new j0_2("Roadside Assistance Cover (AD 05)", fontNormal));
                cell33.u0(2);
                cell33.x0(0);
                table4.b(cell33);

                i2_2 cell34 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getRoadsideAssistancePremiumValue())), fontNormal));
                cell34.x0(1);
                table4.b(cell34);

                i2_2 cell83 = new i2_2(new j0_2("Key Loss Cover (AD 06)", fontNormal));
                cell83.u0(2);
                cell83.x0(0);
                table4.b(cell83);

                i2_2 cell84 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getKeyLossPremiumValue())), fontNormal));
                cell84.x0(1);
                table4.b(cell84);

                i2_2 cell85 = new i2_2(new j0_2("Engine Safe Cover (AD 07)", fontNormal));
                cell85.u0(2);
                cell85.x0(0);
                table4.b(cell85);

                i2_2 cell86 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getEnginSafePremiumValue())), fontNormal));
                cell86.x0(1);
                table4.b(cell86);

                i2_2 cell35 = productType.equalsIgnoreCase("SOD") ?
                        new i2_2(new j0_2("TOTAL ADD ON COVER PREMIUM(B)", fontHeader)) :
                        new i2_2(new j0_2("TOTAL ADD ON COVER PREMIUM(C)", fontHeader));
                cell35.u0(2);
                cell35.x0(0);
                table4.b(cell35);

                i2_2 cellAddOnTotal = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalAddOnCoverPremium())), fontNormal));
                cellAddOnTotal.x0(1);
                table4.b(cellAddOnTotal);

                String own_add_on_texts = productType.equalsIgnoreCase("SOD") ?
                        "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+B)" :
                        "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+C)";
                i2_2 cell45 = new i2_2(new j0_2(own_add_on_texts, fontHeader));
                cell45.u0(2);
                cell45.x0(0);
                table4.b(cell45);

                // The two values are added before rounding, so the printed figure need not equal
                // the two displayed rows added together.
                String grossPremium = String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium() + response.getTotalOfTotalAddOnCoverPremium()));
                i2_2 cellGrossPremium = new i2_2(new j0_2(grossPremium, fontNormal));
                cellGrossPremium.x0(1);
                table4.b(cellGrossPremium);
            }

            cell1pc.Y(table4);

            m2_2 table5 = new m2_2(3);
            table5.t0(100);

            // For "SOD", a blank heading cell stands in for the liability heading, and the
            // liability rows below are skipped.
            if (!productType.equalsIgnoreCase("SOD")) {
                i2_2 cellb = new i2_2(new j0_2("B- LIABILITY", fontHeader));
                cellb.u0(3);
                cellb.x0(1);
                table5.b(cellb);
            } else {
                i2_2 cellb = new i2_2(new j0_2(" ", fontHeader));
                cellb.u0(3);
                cellb.x0(1);
                table5.b(cellb);
            }

            if (!productType.equalsIgnoreCase("SOD")) {
                i2_2 cell28pc = new i2_2(new j0_2("BASIC TP", fontNormal));
                cell28pc.u0(2);
                cell28pc.x0(0);
                table5.b(cell28pc);

                i2_2 cell32 = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicTPPremium())), fontNormal));
                cell32.x0(1);
                table5.b(cell32);

                i2_2 cell27pc = new i2_2(new j0_2("CNG Kit - TP(IMT-25)", fontNormal));
                cell27pc.u0(2);
                cell27pc.x0(0);
                table5.b(cell27pc);

                String ficalcCngTp = String.valueOf(AppHelper.roundHalfUp(response.getCngtpPremiumYr1()));
                i2_2 cell80c = new i2_2(new j0_2(ficalcCngTp, fontNormal));
                cell80c.x0(1);
                table5.b(cell80c);

                // The paid-driver cover amount is cut to an int for the label.
                i2_2 cell31pc = new i2_2(new j0_2("PA to Paid Driver (" + ((int) calculation.getPaCoverAmountToPaidDriver()) + ")", fontNormal));
                cell31pc.u0(2);
                cell31pc.x0(0);
                table5.b(cell31pc);

                i2_2 cell36pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToPaidDriverTPPremiumYr1())), fontNormal));
                cell36pc.x0(1);
                table5.b(cell36pc);

                if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                    i2_2 cellLegalPassengers = new i2_2(new j0_2("Legal Liability to Passengers", fontNormal));
                    cellLegalPassengers.u0(2);
                    cellLegalPassengers.x0(0);
                    table5.b(cellLegalPassengers);

                    i2_2 cell32a = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPassengersTPPremiumYr1())), fontNormal));
                    cell32a.x0(1);
                    table5.b(cell32a);
                }

                // This is a nested conditional. Only new-business private cars with owner-driver
                // PA set to "Y" get a tenure suffix: tenure "1" gives one year, and any other
                // tenure value gives three years. Everything else gets the plain label.
                // getPaCoverToOwnerDriver and getPaOwnerTanure are read only when the earlier
                // tests pass.
                String str_owner_driver  = rates.getBusinessType().equalsIgnoreCase("New") &&
                        rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                        calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y") ?
                        calculation.getPaOwnerTanure().equalsIgnoreCase("1") ?
                                "PA to Owner Driver(1 Year from Inception)" :
                                "PA to Owner Driver(3 Year from Inception)" :
                        "PA to Owner Driver";

                i2_2 cell39pc = new i2_2(new j0_2(str_owner_driver, fontNormal));
                cell39pc.u0(2);
                cell39pc.x0(0);
                table5.b(cell39pc);

                i2_2 cell46pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToOwnerDriverTPPremiumYr1())), fontNormal));
                cell46pc.x0(1);
                table5.b(cell46pc);

                if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    i2_2 cell315pc = new i2_2(new j0_2("PA to Unnamed Passenger (" + ((int) calculation.getPaCoverAmountToUnnamedPassenger()) + "), No (" + rates.getPassengerCarryingCapacity() + ")", fontNormal));
                    cell315pc.u0(2);
                    cell315pc.x0(0);
                    table5.b(cell315pc);

                    i2_2 cell361pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())), fontNormal));
                    cell361pc.x0(1);
                    table5.b(cell361pc);
                }

                // Two wheelers reuse the unnamed-passenger premium under the pillion label.
                if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    i2_2 cell315pc = new i2_2(new j0_2("PA to Pillion Passenger ", fontNormal));
                    cell315pc.u0(2);
                    cell315pc.x0(0);
                    table5.b(cell315pc);

                    i2_2 cell361pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())), fontNormal));
                    cell361pc.x0(1);
                    table5.b(cell361pc);
                }

                if (rates.getVehicleType().equals("Misc D")) {
                    i2_2 cell331pc = new i2_2(new j0_2("Trailer TP", fontNormal));
                    cell331pc.u0(2);
                    cell331pc.x0(0);
                    table5.b(cell331pc);

                    i2_2 cell349pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getTrailerTPPremiumYr1())), fontNormal));
                    cell349pc.x0(1);
                    table5.b(cell349pc);
                }

                i2_2 cell35pc = new i2_2(new j0_2("Legal Liability to Paid Driver", fontNormal));
                cell35pc.u0(2);
                cell35pc.x0(0);
                table5.b(cell35pc);

                i2_2 cell38pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPaidDriverTPPremiumYr1())), fontNormal));
                cell38pc.x0(1);
                table5.b(cell38pc);

                // Every type except private car, two wheelers included, gets the IMT 34 TP and
                // TPPD rows.
                if (!rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    i2_2 cell371pc = new i2_2(new j0_2("IMT 34 Commercial & Private Pusrpose TP", fontNormal));
                    cell371pc.u0(2);
                    cell371pc.x0(0);
                    table5.b(cell371pc);

                    i2_2 cell381pc = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehicleTPPremiumYr1())), fontNormal));
                    cell381pc.x0(1);
                    table5.b(cell381pc);

                    i2_2 cell52pcl = new i2_2(new j0_2("TPPD Cover", fontNormal));
                    cell52pcl.u0(2);
                    cell52pcl.x0(0);
                    table5.b(cell52pcl);

                    i2_2 cell51pcl = new i2_2(new j0_2(String.valueOf(AppHelper.roundHalfUp(response.getPremiumAfterTPPDCoverDiscountYr1())), fontNormal));
                    cell51pcl.x0(1);
                    table5.b(cell51pcl);
                }

                i2_2 tot_liab_prem = new i2_2(new j0_2("TOTAL LIABILITY PREMIUM (B)", fontHeader));
                tot_liab_prem.u0(2);
                tot_liab_prem.x0(0);
                table5.b(tot_liab_prem);

                String ftp = String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalTPPremium()));
                i2_2 tot_liab_prem_cal = new i2_2(new j0_2(ftp, fontNormal));
                tot_liab_prem_cal.x0(1);
                table5.b(tot_liab_prem_cal);
            }

            // Both branches print the same getNetPremium value; only the letters in the label
            // differ.
            if (productType.equalsIgnoreCase("SOD")) {
                i2_2 cell38 = new i2_2(new j0_2("Net Premium (A+B)", fontHeader));
                cell38.u0(2);
                cell38.x0(0);
                table5.b(cell38);

                String ftp = String.valueOf(AppHelper.roundHalfUp(response.getNetPremium()));
                i2_2 cellNetPremium = new i2_2(new j0_2(ftp, fontNormal));
                cellNetPremium.x0(1);
                table5.b(cellNetPremium);
            } else {
                i2_2 cell38 = new i2_2(new j0_2("Net Premium (A+B+C)", fontHeader));
                cell38.u0(2);
                cell38.x0(0);
                table5.b(cell38);

                String ftp = String.valueOf(AppHelper.roundHalfUp(response.getNetPremium()));
                i2_2 cellNetPremium = new i2_2(new j0_2(ftp, fontNormal));
                cellNetPremium.x0(1);
                table5.b(cellNetPremium);
            }

            // The state check is an exact, case-sensitive match, and getState must not be null.
            // Outside that state, IGST, SGST, UGST, CGST and cess are summed and then rounded with
            // Math.round, which rounds halves up; for example, 90.25 + 90.25 = 180.5 prints 181. "
            // + Cess" joins the label only when cess is above zero, but cess is always part of the
            // sum.
            if (!rates.getState().equals("JAMMU AND KASHMIR")) {
                String cessAmount = response.getCessPremium() > 0 ? " + Cess" : "";
                String gstAmount = String.valueOf(Math.round(response.getIGST() + response.getSGST() +
                        response.getUGST() + response.getCGST() + response.getCessPremium()));
                i2_2 cell42 = new i2_2(new j0_2("GST" + cessAmount, fontNormal));
                cell42.u0(2);
                cell42.x0(0);
                table5.b(cell42);
                i2_2 cellTaxAmount = new i2_2(new j0_2(gstAmount, fontNormal));
                cellTaxAmount.x0(1);
                table5.b(cellTaxAmount);
            } else {
                // In that state the tax row is labelled "Sales Tax" and shows getServiceTax()
                // rounded with Math.round.
                String gstAmount = String.valueOf(Math.round(response.getServiceTax()));
                i2_2 cell42 = new i2_2(new j0_2("Sales Tax", fontNormal));
                cell42.u0(2);
                cell42.x0(0);
                table5.b(cell42);
                i2_2 cellTaxAmount = new i2_2(new j0_2(gstAmount, fontNormal));
                cellTaxAmount.x0(1);
                table5.b(cellTaxAmount);
            }

            i2_2 cell404 = new i2_2(new j0_2("TOTAL POLICY PREMIUM", fontHeader));
            cell404.u0(2);
            cell404.x0(0);
            table5.b(cell404);

            // The grand total is read from the response rather than computed from the rows above,
            // so the rounded rows need not add up to it.
            String ftp = String.valueOf(AppHelper.roundHalfUp(response.getTotalPremiumPayable()));
            i2_2 cell405 = new i2_2(new j0_2(ftp, fontHeader));
            cell405.x0(1);
            table5.b(cell405);

            cell3pc.Y(table5);

            premiumcomputation.b(cell1pc);
            premiumcomputation.b(cell3pc);

            document.d(premiumcomputation);

            m2_2 disclamertable = new m2_2(3);

            j0_2 cell54 = new j0_2("Disclaimer:", fontNormal);

            // add an element to the paragraph
            cell54.add(new h_2(" The calculator is an online tool to facilitate the premium computation" +
                    " and is not intended to replace (or incorporate) the underwriting guidelines. " +
                    "The company reserves the right to modify the rates, IDV, underwriting guidelines etc " +
                    "without prior intimation. " +
                    "For cases having gap in insurance & for cases requiring cover enhancements, " +
                    "vehicle inspection shall be applicable as per the Company guidelines." +
                    " This quote is valid for " +
                    "7 days from quote date or existing policy expiry date whichever is earlier." +
                    "Further, changes in Third Party premium rates & applicable taxes shall be effective " +
                    "as & when mandated by the regulator / government.\n\n", fontNormal));

            // Negative segments are listed only for vehicle types other than private car and two
            // wheeler.
            if (!rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                cell54.add(new h_2("Negative Segments:", fontNormal));
                cell54.add(new h_2("Vehicle not intended/meant to be registered." +
                        "| Used as a public emergency vehicle such as Ambulances, Fire tenders." +
                        "| In airport premises to which public does not have vehicular access." +
                        "| Vehicles specifically designed or used for military/police " +
                        "and /or law enforcement purpose/special Govt. duty/political events." +
                        "| Used for carrying chemicals or gases in liquid compressed or" +
                        " gaseous form, hazardous / explosive materials, liquefied petroleum" +
                        " gas or fuel carrying vehicles, nitro-glycerin, dynamite or any other similar chemicals." +
                        "| The vehicles owned by the state Government / Undertakings/ " +
                        "requisitioned or hired/leased/on contract/used in connection with " +
                        "or by the state Government / Municipal authorities are not to be sourced under Motor Insurance." +
                        "| Refrigerated vehicle & Tankers." +
                        "| Vehicle used in the mining activity.\n" +
                        "#Please refer to underwriting guidelines for complete list of negative segments\n", fontNormal));
            }

            // Owner-driver notes appear only when PA to owner is "N" and the customer type is
            // "Individual". When both declarations hold, two numbered notes are added. The third
            // branch is reached only when the license declaration is false, so each single
            // declaration gets its own unnumbered note, and with neither no note is added.
            if (calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("N") &&
                    rates.getCustomerType().equalsIgnoreCase("Individual")) {
                if (rates.isCheckNotValidLicense() && rates.isCheckAlreadyInsured()) {
                    cell54.add(new h_2("NOTE : 1)" + " As per your declaration that you do not hold effective" +
                            " driving license, compulsory personal accident cover for owner - driver as per GR 36" +
                            " has not been extended to you.\n", fontFooter));
                    cell54.add(new h_2("2)" + " As per your declaration that you already have a valid " +
                            "personal accident policy for sum Insured of minimum Rs.15 lakhs." +
                            ", compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", fontFooter));
                } else if (rates.isCheckNotValidLicense() && !rates.isCheckAlreadyInsured()) {
                    cell54.add(new h_2("NOTE :" + " As per your declaration that you do not hold effective" +
                            " driving license, compulsory personal accident cover for owner - driver as per GR 36" +
                            " has not been extended to you.\n", fontFooter));
                } else if (rates.isCheckAlreadyInsured()) {
                    cell54.add(new h_2("NOTE :" + " As per your declaration that you already have a valid " +
                            "personal accident policy for sum Insured of minimum Rs.15 lakhs." +
                            ", compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", fontFooter));
                }
            }

            i2_2 cellDisclaimer = new i2_2(cell54);
            cellDisclaimer.u0(3);
            cellDisclaimer.x0(0);
            cellDisclaimer.z0(10);
            disclamertable.b(cellDisclaimer);

            document.d(disclamertable);

            m2_2 websitetable = new m2_2(3);
            i2_2 cellweb = new i2_2(new j0_2("Web Site: www.acme.example/ " +
                    "Toll Free No -18000000000/Fax: +910000000000", fontFooter));
            cellweb.u0(3);
            cellweb.x0(0);
            websitetable.b(cellweb);

            document.d(websitetable);

            m2_2 triadtable = new m2_2(3);
            i2_2 celltriad = new i2_2(new j0_2("*Trade Logo displayed above belongs " +
                    "to Acme Group and used by the Acme Assurance Co. Under license.", fontFooter));
            celltriad.u0(3);
            celltriad.A0(10);
            celltriad.x0(0);
            triadtable.b(celltriad);

            document.d(triadtable);

            m2_2 imdtable = new m2_2(3);
            // The IMD code comes from the response, not from the intermediaryCode passed to the
            // constructor.
            String imdcode = response.getImdCode();
            i2_2 cellimd = new i2_2(new j0_2(imdcode, fontNormal));
            cellimd.u0(3);
            cellimd.x0(2);
            imdtable.b(cellimd);

            document.d(imdtable);

        } catch (l_2 de) {
            de.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
