/*
 * Builds a motor insurance premium quote as an A4 PDF from three model objects, saves it under
 * Constants.ROOT_DIRECTORY and, when asked, opens it in an external PDF viewer. All the work runs
 * inside a constructor. It sets MainActivity.pdf_check, derives a quote number and file name,
 * stores both in shared preferences, opens a Document and calls addContent, which calls
 * createTable. createTable reads the rate, calculation and response models plus the referenceCode,
 * policyType and policyTenure fields. It appends the header image, heading, details table, premium
 * computation, disclaimer and footer rows in that order. After the document is closed, viewPdf can
 * hand the finished file to a viewer.
 */
package mobile.quick.quote.pdfgenrator;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.lowagie.text.Chunk;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;
import com.libertymotorapp.R;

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
import mobile.quick.quote.utils.Constants;
import mobile.quick.quote.utils.DateOperations;
import mobile.quick.quote.utils.Utility;

public class PcTwValtaDor {
    /**
     * quoteNumber and fileName are set once per constructor call. policyType and policyTenure
     * steer the SOD and tenure branches in createTable and must not be null, because createTable
     * calls equalsIgnoreCase on them directly.
     */
    private String quoteNumber, fileName,referenceCode,policyType,policyTenure;
    Handler mHandler;
    /**
     * Used for resources, shared preferences, the FileProvider URI, startActivity and the Toast,
     * so it must stay valid for the whole constructor call.
     */
    private Context context;
    /**
     * Source of vehicle, registration, IDV and business-type values. Most of its getters are
     * passed straight into Phrase cells or compared with string literals.
     */
    private MotorPremiumRates motorPremiumRates;
    /**
     * Supplies zone, vehicle age, accessory IDVs as strings, PA cover settings and key-loss sum
     * insured for the details and liability rows.
     */
    private PremiumCalculation premiumCalculation;
    /**
     * Supplies every premium figure printed in the computation section, including the totals and
     * taxes, which are shown as given rather than summed from the printed rows.
     */
    private PremiumCalculationResponse premiumCalculationResponse;
    /**
     * The fonts are static, so every instance shares them. mediumBold has the same face, size and
     * weight as small_bold, so the two look identical on the page.
     */
    private static Font small = new Font(Font.TIMES_ROMAN, 8, Font.NORMAL);
    private static Font small_bold = new Font(Font.TIMES_ROMAN, 8, Font.BOLD);
    private static Font mediumBold = new Font(Font.TIMES_ROMAN, 8, Font.BOLD);
    /**
     * Used for the main heading and the Premium Computation title, the only text set at 10 points.
     */
    private static Font largeBold = new Font(Font.TIMES_ROMAN, 10, Font.BOLD);
    /**
     * Six-argument form: policyType and policyTenure become empty strings. As a result no SOD
     * branch is taken, and every tenure test falls to its last branch. For example, a new private
     * car gets a 3-year own-damage end date and a new two wheeler a 5-year one.
     */
    public PcTwValtaDor(Context context, MotorPremiumRates motorPremiumRates, PremiumCalculation premiumCalculation, PremiumCalculationResponse premiumCalculationResponse, boolean pdfScreen,String referenceCode) {
        // Empty strings rather than null, because createTable calls equalsIgnoreCase on both and
        // would throw a NullPointerException on null.
        policyType = "";
        policyTenure = "";
        this.context = context;
        this.motorPremiumRates = motorPremiumRates;
        this.premiumCalculation = premiumCalculation;
        this.premiumCalculationResponse = premiumCalculationResponse;
        this.referenceCode=referenceCode;
        // Installs a VM policy with no detections enabled for the whole process. It replaces any
        // VM policy set earlier and stays in force after this object is finished.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Set before the file is written; the catch below clears it when generation fails.
        MainActivity.pdf_check = true;
        // fileName is quoteNumber with a ".pdf" suffix. quoteNumber is shown as "Quote
        // No" in the details table.
        quoteNumber = "MOTQ" + DateOperations.getCurentDateInComplteFormat() + "_" + Utility.getVersionName(context);
        fileName = quoteNumber + ".pdf";
        // The file name and quote number are saved before the PDF is written, so the preferences
        // already hold the new name even if generation later fails. commit() writes synchronously
        // and its boolean result is ignored.
        SharedPreferences sharedPref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("fileName", fileName);
        editor.putString("quotenumber", quoteNumber);
        editor.commit();
        try {
            Document document = new Document();
            // The directory comes from Constants.ROOT_DIRECTORY. viewPdf rebuilds the path on its
            // own, so both must point at the same folder or the viewer is handed a different file.
            String dir =
                    Constants.ROOT_DIRECTORY;
            File dir1 = new File(dir);
            // The result of mkdirs is not checked. If the folder still does not exist, the
            // FileOutputStream below throws, and the outer catch clears pdf_check.
            if (!dir1.exists()) {
                dir1.mkdirs();
            }
            File pdfFile = new File(dir1, fileName);
            // FileOutputStream would create the file anyway. A file that already has this name is
            // truncated and overwritten by it.
            if (!pdfFile.exists()) {
                System.out.println("New File created");
                pdfFile.createNewFile();
            }
            // Binding the writer to the document and stream must come before open(). Page size and
            // the 5-point margins are set before open() as well, so the first page already uses
            // them.
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            document.setPageSize(PageSize.A4);
            document.setMargins(5,5,5,5);
            document.open();
            // The finally block closes the document even when addContent throws. Closing flushes
            // and closes the output stream, and the exception then continues to the outer catch.
            try {
                addContent(document);
            } finally {
                document.close();
            }
            // The viewer is started only after close(), so it receives a complete file.
            if (pdfScreen) {
                viewPdf(context, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.pdf_check = false;
        }
    }
    /**
     * Eight-argument form with the same steps as the other constructor. It also takes policyType,
     * compared with "SOD" and "Comprehensive", and policyTenure, compared with "Single Year",
     * "Three Year" and "Five Year". The only other difference is that a failure in createNewFile
     * is logged instead of aborting.
     */
    public PcTwValtaDor(Context context, MotorPremiumRates motorPremiumRates, PremiumCalculation premiumCalculation, PremiumCalculationResponse premiumCalculationResponse, boolean pdfScreen,String referenceCode,String policyType,String policyTenure) {
        this.context = context;
        this.motorPremiumRates = motorPremiumRates;
        this.premiumCalculation = premiumCalculation;
        this.premiumCalculationResponse = premiumCalculationResponse;
        this.referenceCode=referenceCode;
        // Both values are stored as passed, so a null here makes createTable throw at the first
        // equalsIgnoreCase. That exception is caught by the constructor and clears pdf_check.
        this.policyType=policyType;
        this.policyTenure=policyTenure;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        MainActivity.pdf_check = true;
        quoteNumber = "MOTQ" + DateOperations.getCurentDateInComplteFormat() + "_" + Utility.getVersionName(context);
        fileName = quoteNumber + ".pdf";
        SharedPreferences sharedPref = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("fileName", fileName);
        editor.putString("quotenumber", quoteNumber);
        editor.commit();
        try {
            Document document = new Document();
            String dir =
                     Constants.ROOT_DIRECTORY;
            File dir1 = new File(dir);
            if (!dir1.exists()) {
                dir1.mkdirs();
            }
            File pdfFile = new File(dir1, fileName);
            // A failure to pre-create the file is only logged. The FileOutputStream below then
            // gets its own chance to create it, and if that fails too the outer catch handles it.
            try {
                if (!pdfFile.exists()) {
                    System.out.println("New File created");
                    pdfFile.createNewFile();
                }
            } catch (Exception e) {
                Log.e("FILE_EXCEPTION", e.toString());
            }
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            document.setPageSize(PageSize.A4);
            document.setMargins(5,5,5,5);
            document.open();
            try {
                addContent(document);
            } finally {
                document.close();
            }
            if (pdfScreen) {
                viewPdf(context, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.pdf_check = false;
        }
    }

    /**
     * Turns the written file into a content URI through the app's FileProvider authority and asks
     * the system for an app that can view application/pdf. The path is built from the public
     * Downloads folder plus "/QuickQuote/". If that path is not covered by the provider's
     * configured paths, getUriForFile throws IllegalArgumentException. That exception is not
     * caught here, so it reaches the constructor's catch.
     */
    private void viewPdf(Context context, String fileName) {
        Uri photoURI = FileProvider.getUriForFile(context, "com.libertymotorapp.provider", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/QuickQuote/" + fileName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(photoURI, "application/pdf");
        // setFlags replaces all flags. The read-grant flag lets the viewer open the content URI
        // without storage permission. No FLAG_ACTIVITY_NEW_TASK is set, so context is expected to
        // be an Activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Declared to throw DocumentException and IOException, but createTable catches those itself,
     * so in practice only unchecked exceptions leave this method.
     */
    private void addContent(Document document) throws DocumentException, IOException {
        createTable(document);
        Paragraph p4 = new Paragraph();
        addEmptyLine(p4, 1);

    }

    /**
     * Writes the whole quote into an already opened document, in this order: header image,
     * heading, two-column details table, premium computation, disclaimer, footer rows. Only
     * DocumentException, MalformedURLException and IOException are caught here. Unchecked
     * exceptions such as NullPointerException, NumberFormatException or
     * StringIndexOutOfBoundsException go back to the constructor, which closes the document and
     * then reaches its catch.
     */
    public void createTable(Document document) {
        try {
            /***************     Header Image *****************/
            Bitmap bm = ((BitmapDrawable) context.getResources().getDrawable(R.drawable.mini_header)).getBitmap();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            Image image = Image.getInstance(baos.toByteArray());
            // scaleAbsolute sets exactly 200 by 86 points whatever the bitmap's own proportions
            // are. The image sits against the right margin, indented 60 points from it.
            image.setAlignment(Image.RIGHT);
            image.setIndentationRight(60);
            image.scaleAbsolute(200, 86);
            document.add(image);
            /**************** Main Heading ******************/
            Paragraph thirdpara = null;
            // For Private Car the heading depends on business type and policy type. "New" is
            // compared case-sensitively and gives the bundled-cover heading for every tenure; the
            // three tenure branches differ only in spacing. Otherwise SOD gives the stand-alone
            // own-damage heading, and anything else gives the package policy heading.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                if (motorPremiumRates.getBusinessType().equals("New")) {
                    if(policyTenure.equalsIgnoreCase("Single Year")) {
                        Phrase phrase2 = new Phrase("PRIVATE CAR POLICY - BUNDLED COVER", largeBold);
                        thirdpara = new Paragraph(phrase2);
                    }else
                        if(policyTenure.equalsIgnoreCase("Three Year"))
                        {
                            Phrase phrase2 = new Phrase("PRIVATE CAR   POLICY - BUNDLED COVER", largeBold);
                            thirdpara = new Paragraph(phrase2);
                        }
                        else {
                            Phrase phrase2 = new Phrase("PRIVATE CAR   POLICY - BUNDLED COVER", largeBold);
                            thirdpara = new Paragraph(phrase2);
                        }
                } else if(policyType.equalsIgnoreCase("SOD")){
                    Phrase phrase2 = new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR PRIVATE CAR", largeBold);
                    thirdpara = new Paragraph(phrase2);
                }
                else
                {
                    Phrase phrase2 = new Phrase("PRIVATE CAR  PACKAGE POLICY", largeBold);
                    thirdpara = new Paragraph(phrase2);
                }
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                Phrase phrase2 = new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - GOODS CARRYING VEHICLES – PREMIUM QUOTE", largeBold);
                thirdpara = new Paragraph(phrase2);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                Phrase phrase2 = new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - PASSENGER CARRYING VEHICLES PACKAGE POLICY– PREMIUM QUOTE", largeBold);
                thirdpara = new Paragraph(phrase2);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Misc D")) {
                Phrase phrase2 = new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - MISCELLANEOUS AND SPECIAL TYPE OF VEHICLES– PREMIUM QUOTE", largeBold);
                thirdpara = new Paragraph(phrase2);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {

                if (motorPremiumRates.getBusinessType().equals("New")) {
                    if(policyTenure.equalsIgnoreCase("Single Year"))
                    {
                        Phrase phrase2 = new Phrase("TWO WHEELER  POLICY - BUNDLED COVER", largeBold);
                        thirdpara = new Paragraph(phrase2);
                    }else

                    if (policyTenure.equalsIgnoreCase("Five Year")) {
                        Phrase phrase2 = new Phrase("TWO WHEELER  POLICY - BUNDLED COVER", largeBold);
                        thirdpara = new Paragraph(phrase2);
                    }
                    else {
                        Phrase phrase2 = new Phrase("TWO WHEELER  POLICY - BUNDLED COVER", largeBold);
                        thirdpara = new Paragraph(phrase2);
                    }

                }
                else  if(policyType.equalsIgnoreCase("SOD")){
                    Phrase phrase2 = new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR TWO WHEELER", largeBold);
                    thirdpara = new Paragraph(phrase2);
                }
                else {
                    Phrase phrase2 = new Phrase("TWO WHEELER PACKAGE POLICY", largeBold);
                    thirdpara = new Paragraph(phrase2);
                }

            }

            // All branches above produce a heading in largeBold. Centring is applied once here
            // rather than in each branch.
            thirdpara.setAlignment(Element.ALIGN_CENTER);
            document.add(thirdpara);
            /**************** Main Table ******************/
            PdfPTable table = new PdfPTable(2);
            Paragraph pp1 = new Paragraph("table one");
            PdfPCell mainTableCell1 = new PdfPCell(pp1);
            Paragraph pp3 = new Paragraph("table two");
            PdfPCell mainTableCell2 = new PdfPCell(pp3);

            /**************** Policy Details Table ******************/
            PdfPTable insuredTable = new PdfPTable(3);
            insuredTable.setWidthPercentage(100);
            // The quote number built in the constructor appears here. It is paired with a blank
            // value cell so the row still fills all three columns.
            Phrase phrase689uuu = new Phrase("Quote No:" + quoteNumber, mediumBold);
            PdfPCell headercell4 = new PdfPCell(phrase689uuu);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(headercell4);
            Phrase phrase555 = new Phrase(" ", small);
            headercell4 = new PdfPCell(phrase555);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(headercell4);

            phrase555 = new Phrase("Agent", small);
            headercell4 = new PdfPCell(phrase555);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(headercell4);

            PdfPCell cellBorderNon2;
            // The first three characters of referenceCode choose the channel text, compared
            // case-insensitively. For example, "imd0042" gives "Intermediary" and "BSC17" gives
            // "Direct", while an empty or other code gives a blank cell. A null referenceCode
            // throws at isEmpty.
            if (!referenceCode.isEmpty() && referenceCode.substring(0, 3).equalsIgnoreCase("IMD")) {
                Phrase phrase19 = new Phrase("Intermediary ", small);
                cellBorderNon2 = new PdfPCell(phrase19);
            } else if (!referenceCode.isEmpty() && referenceCode.substring(0, 3).equalsIgnoreCase("BSC")) {
                Phrase phrase19 = new Phrase("Direct ", small);
                cellBorderNon2 = new PdfPCell(phrase19);
            } else {
                Phrase phrase19 = new Phrase(" ", small);
                cellBorderNon2 = new PdfPCell(phrase19);
            }
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase999 = new Phrase("Ownership", small);
            headercell4 = new PdfPCell(phrase999);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(headercell4);


            Phrase phrase89 = new Phrase(motorPremiumRates.getCustomerType(), small);
            cellBorderNon2 = new PdfPCell(phrase89);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase90 = new Phrase("Business Type", small);
            cellBorderNon2 = new PdfPCell(phrase90);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase10 = new Phrase(motorPremiumRates.getBusinessType(), small);
            cellBorderNon2 = new PdfPCell(phrase10);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            // The vehicle class row appears only for goods and passenger carrying vehicles.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Goods Carrying")
                    || motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                Phrase phrase17 = new Phrase("Class", small);
                cellBorderNon2 = new PdfPCell(phrase17);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(cellBorderNon2);

                Phrase phrase18 = new Phrase(motorPremiumRates.get_vehicle_class_name(), small);
                cellBorderNon2 = new PdfPCell(phrase18);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(cellBorderNon2);
            }

            // The bus type row needs both Passenger Carrying and that exact class name, compared
            // case-insensitively. Other passenger classes show only the class row above.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")
                    && motorPremiumRates.get_vehicle_class_name().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler")) {
                Phrase phrase17 = new Phrase("Bus Type", small);
                cellBorderNon2 = new PdfPCell(phrase17);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(cellBorderNon2);

                Phrase phrase18 = new Phrase(motorPremiumRates.getBusType(), small);
                cellBorderNon2 = new PdfPCell(phrase18);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(cellBorderNon2);
            }

            Phrase phrase1111 = new Phrase("Segment", small);
            cellBorderNon2 = new PdfPCell(phrase1111);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase11 = new Phrase(motorPremiumRates.getSegment(), small);
            cellBorderNon2 = new PdfPCell(phrase11);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase16 = new Phrase("Make of Vehicle", small);
            cellBorderNon2 = new PdfPCell(phrase16);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase5 = new Phrase(motorPremiumRates.getManufacturer(), small);
            cellBorderNon2 = new PdfPCell(phrase5);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase6 = new Phrase("Model of Vehicle", small);
            cellBorderNon2 = new PdfPCell(phrase6);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase7 = new Phrase(motorPremiumRates.getModel(), small);
            cellBorderNon2 = new PdfPCell(phrase7);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            // The variant row is skipped entirely when the variant is null. No other details row
            // is guarded this way.
            if (motorPremiumRates.getVariant() != null) {
                Phrase phrase20 = new Phrase("Vehicle Variant", small);
                cellBorderNon2 = new PdfPCell(phrase20);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(cellBorderNon2);

                Phrase phrase21 = new Phrase(motorPremiumRates.getVariant(), small);
                cellBorderNon2 = new PdfPCell(phrase21);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(cellBorderNon2);
            }

            Phrase phrase9 = new Phrase("Vehicle Registration Number", small);
            cellBorderNon2 = new PdfPCell(phrase9);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase2256 = new Phrase(motorPremiumRates.getRtoCode(), small);
            headercell4 = new PdfPCell(phrase2256);
            headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(headercell4);

            Phrase phrase255 = new Phrase("Risk Start Date", small);
            cellBorderNon2 = new PdfPCell(phrase255);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            // New business shows the formatted risk start date followed by the current time of day
            // in the device's default locale format. Any other business type shows the date alone.
            if (motorPremiumRates.getBusinessType().equals("New")) {
                String tt = DateOperations.dateFormat(motorPremiumRates.getRiskStartDate()) + " " + DateFormat.getTimeInstance().format(new Date());
                Phrase phrase256 = new Phrase(tt, small);
                headercell4 = new PdfPCell(phrase256);
                headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(headercell4);
            } else {
                String tt = DateOperations.dateFormat(motorPremiumRates.getRiskStartDate());
                Phrase phrase256 = new Phrase(tt, small);
                headercell4 = new PdfPCell(phrase256);
                headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(headercell4);
            }

            // New private cars and two wheelers get separate own-damage and liability end dates,
            // each an offset in years passed to DateOperations.setYear. For a private car, "Single
            // Year" gives own damage +1 and liability +3, and any other tenure gives +3 and +3.
            // For a two wheeler, "Single Year" gives +1 and +5, and any other tenure gives +5 and
            // +5.
            if (motorPremiumRates.getBusinessType().equals("New") && (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")
                    || motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car"))) {
                Phrase er = new Phrase("Risk End Date (Own Damage)", small);
                PdfPCell are = new PdfPCell(er);
                are.setColspan(2);
                are.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(are);

                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    if(policyTenure.equalsIgnoreCase("Single Year")) {
                        String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 1);
                        Phrase wr = new Phrase(tt1, small);
                        PdfPCell wre = new PdfPCell(wr);
                        wre.setHorizontalAlignment(Element.ALIGN_CENTER);
                        insuredTable.addCell(wre);
                    }else
                    {String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 3);
                        Phrase wr = new Phrase(tt1, small);
                        PdfPCell wre = new PdfPCell(wr);
                        wre.setHorizontalAlignment(Element.ALIGN_CENTER);
                        insuredTable.addCell(wre);}
                } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    if(policyTenure.equalsIgnoreCase("Single Year"))
                    {
                        String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 1);
                        Phrase wr = new Phrase(tt1, small);
                        PdfPCell wre = new PdfPCell(wr);
                        wre.setHorizontalAlignment(Element.ALIGN_CENTER);
                        insuredTable.addCell(wre);
                    }else {
                        String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 5);
                        Phrase wr = new Phrase(tt1, small);
                        PdfPCell wre = new PdfPCell(wr);
                        wre.setHorizontalAlignment(Element.ALIGN_CENTER);
                        insuredTable.addCell(wre);}
                }


                Phrase er1 = new Phrase("Risk End Date (Liability)", small);
                PdfPCell are1 = new PdfPCell(er1);
                are1.setColspan(2);
                are1.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(are1);

                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 3);
                    Phrase wr1 = new Phrase(tt1, small);
                    PdfPCell wre1 = new PdfPCell(wr1);
                    wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    insuredTable.addCell(wre1);
                } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 5);
                    Phrase wr1 = new Phrase(tt1, small);
                    PdfPCell wre1 = new PdfPCell(wr1);
                    wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    insuredTable.addCell(wre1);
                }
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                Phrase er1 = new Phrase("Previous policy Expiry Date", small);
                PdfPCell are1 = new PdfPCell(er1);
                are1.setColspan(2);
                are1.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(are1);

                if (policyType.equalsIgnoreCase("SOD")) {
                    String tt1 = motorPremiumRates.getPypOdEndDate();
                    Phrase wr1 = new Phrase(tt1, small);
                    PdfPCell wre1 = new PdfPCell(wr1);
                    wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    insuredTable.addCell(wre1);
                }
                else {
                    if (motorPremiumRates.getLastYearPolicyFlag().equalsIgnoreCase("Yes")) {
                        String tt1 = DateOperations.dateFormat(motorPremiumRates.getExsitingPolicyExpiryDate());
                        Phrase wr1 = new Phrase(tt1, small);
                        PdfPCell wre1 = new PdfPCell(wr1);
                        wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                        insuredTable.addCell(wre1);
                    } else {
                        Phrase wr1 = new Phrase("NA", small);
                        PdfPCell wre1 = new PdfPCell(wr1);
                        wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                        insuredTable.addCell(wre1);
                    }
                }
            } else {
                Phrase er1 = new Phrase("Risk End Date", small);
                PdfPCell are1 = new PdfPCell(er1);
                are1.setColspan(2);
                are1.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(are1);

                String tt1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 1);
                Phrase wr1 = new Phrase(tt1, small);
                PdfPCell wre1 = new PdfPCell(wr1);
                wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(wre1);
            }
            // Only SOD quotes list the separate third-party policy dates, printed as the raw
            // strings from the rate model.
            if(policyType.equalsIgnoreCase("SOD"))
            {
                Phrase per1 = new Phrase("Liability Policy Start Date", small);
                PdfPCell pre1 = new PdfPCell(per1);
                pre1.setColspan(2);
                pre1.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(pre1);
                String tt1 = motorPremiumRates.getActiveTpStartDate();
                Phrase wr1 = new Phrase(tt1, small);
                PdfPCell wre1 = new PdfPCell(wr1);
                wre1.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(wre1);

                Phrase per2 = new Phrase("Liability Policy End Date", small);
                PdfPCell pre2 = new PdfPCell(per2);
                pre2.setColspan(2);
                pre2.setHorizontalAlignment(Element.ALIGN_LEFT);
                insuredTable.addCell(pre2);

                String tt2 = motorPremiumRates.getActiveTpEndDate();
                Phrase wr2 = new Phrase(tt2, small);
                PdfPCell wre2 = new PdfPCell(wr2);
                wre2.setHorizontalAlignment(Element.ALIGN_CENTER);
                insuredTable.addCell(wre2);
            }

            Phrase phrase25667 = new Phrase("Date of Registration", small);
            headercell4 = new PdfPCell(phrase25667);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(headercell4);

            Phrase phrase2567 = new Phrase(motorPremiumRates.getRegDate(), small);
            headercell4 = new PdfPCell(phrase2567);
            headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(headercell4);

            Phrase phrase25671 = new Phrase("Place of Registration", small);
            headercell4 = new PdfPCell(phrase25671);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(headercell4);

            Phrase phrase259 = new Phrase(motorPremiumRates.getRtoName(), small);
            headercell4 = new PdfPCell(phrase259);
            headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(headercell4);

            Phrase phrase191 = new Phrase("Year of Manufacture", small);
            cellBorderNon2 = new PdfPCell(phrase191);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            insuredTable.addCell(cellBorderNon2);

            Phrase phrase1916 = new Phrase(motorPremiumRates.getYearofregistration(), small);
            cellBorderNon2 = new PdfPCell(phrase1916);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            insuredTable.addCell(cellBorderNon2);

            // The finished policy table becomes the sole element of the left outer cell.
            mainTableCell1.addElement(insuredTable);

            /******************   Quotation Details *******************/
            PdfPTable subTable2 = new PdfPTable(3);
            subTable2.setWidthPercentage(100);
            Phrase phrase691 = new Phrase("Quotation Date", small);
            headercell4 = new PdfPCell(phrase691);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(headercell4);

            // The quotation date is always today's device date in day/month/year form, independent
            // of the risk start date.
            Phrase phrasetterje = new Phrase("" + new SimpleDateFormat("dd/MM/yyyy").format(new Date()), small);
            cellBorderNon2 = new PdfPCell(phrasetterje);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase181 = new Phrase("Zone", small);
            cellBorderNon2 = new PdfPCell(phrase181);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase18 = new Phrase(premiumCalculation.getZone(), small);
            cellBorderNon2 = new PdfPCell(phrase18);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);


            Phrase phrase91 = new Phrase("Age of Vehicle", small);
            cellBorderNon2 = new PdfPCell(phrase91);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            // New business always shows age "0". Otherwise the age is formatted with two decimals;
            // for example 3.456 becomes "3.46", using DecimalFormat's default half-even rounding.
            if (motorPremiumRates.getBusinessType().equals("New")) {

                Phrase phrase12 = new Phrase("0", small);
                cellBorderNon2 = new PdfPCell(phrase12);
            } else {

                DecimalFormat decimalFormat = new DecimalFormat("#0.00");

                String str = String.valueOf(decimalFormat.format(premiumCalculation.getVehicleAge()));

                Phrase phrase12 = new Phrase(str, small);
                cellBorderNon2 = new PdfPCell(phrase12);
            }
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase3455 = new Phrase("Seating Capacity", small);
            headercell4 = new PdfPCell(phrase3455);
            headercell4.setColspan(2);
            headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(headercell4);

            // Private cars and two wheelers take seating capacity from the rate model. Commercial
            // types take it from the calculation model.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") ||
                    motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                Phrase frs = new Phrase(String.valueOf(motorPremiumRates.getPassengerCarryingCapacity()), small);
                headercell4 = new PdfPCell(frs);
                headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(headercell4);
            } else {
                Phrase frs = new Phrase(String.valueOf(premiumCalculation.getPassengerCarryingCapacity()), small);
                headercell4 = new PdfPCell(frs);
                headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(headercell4);
            }

            // Any vehicle whose fuel equals "Battery", ignoring case, gets a KW row here, whatever
            // its vehicle type.
            if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                Phrase phrase18a = new Phrase("KW", small);
                cellBorderNon2 = new PdfPCell(phrase18a);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                subTable2.addCell(cellBorderNon2);

                Phrase phrase118 = new Phrase(String.valueOf(motorPremiumRates.getKW()), small);
                cellBorderNon2 = new PdfPCell(phrase118);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(cellBorderNon2);
            }


            // Battery vehicles get no CC band row; their KW row is shown above
            if ((!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler") &&
                    !motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) ||
                    motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                // Only two types reach a row in this branch. Goods Carrying shows GVW truncated to
                // an int, so 7499.9 prints 7499. Misc D shows the cc value under an "HP" label. A
                // battery private car, two wheeler or passenger vehicle reaches neither case, so
                // no size row is added.
                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                    Phrase frsd = new Phrase("GVW", small);
                    headercell4 = new PdfPCell(frsd);
                    headercell4.setColspan(2);
                    headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                    subTable2.addCell(headercell4);

                    Phrase frs = new Phrase(String.valueOf((int) motorPremiumRates.getGvw()), small);
                    headercell4 = new PdfPCell(frs);
                    headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                    subTable2.addCell(headercell4);
                } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Misc D")) {
                    Phrase frsd = new Phrase("HP", small);
                    headercell4 = new PdfPCell(frsd);
                    headercell4.setColspan(2);
                    headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                    subTable2.addCell(headercell4);

                    Phrase frs = new Phrase(String.valueOf((int) motorPremiumRates.getCc()), small);
                    headercell4 = new PdfPCell(frs);
                    headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                    subTable2.addCell(headercell4);
                }
            } else {
                // Reached by private cars, two wheelers and passenger vehicles that are not
                // battery powered. The cc value is truncated by the int cast.
                Phrase frsd = new Phrase("CC Band", small);
                headercell4 = new PdfPCell(frsd);
                headercell4.setColspan(2);
                headercell4.setHorizontalAlignment(Element.ALIGN_LEFT);
                subTable2.addCell(headercell4);

                Phrase frs = new Phrase(String.valueOf((int) motorPremiumRates.getCc()), small);
                headercell4 = new PdfPCell(frs);
                headercell4.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(headercell4);
            }

            Phrase phrase = new Phrase("Fuel Type", small);
            cellBorderNon2 = new PdfPCell(phrase);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase1 = new Phrase(motorPremiumRates.getFuel(), small);
            cellBorderNon2 = new PdfPCell(phrase1);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            // Body type is shown only for the three commercial vehicle types.
            if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                Phrase phrase2 = new Phrase("Body Type", small);
                cellBorderNon2 = new PdfPCell(phrase2);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                subTable2.addCell(cellBorderNon2);

                Phrase phrase3 = new Phrase(motorPremiumRates.getbodyType(), small);
                cellBorderNon2 = new PdfPCell(phrase3);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(cellBorderNon2);
            }


            Phrase phrase4 = new Phrase("Cover Type", small);
            cellBorderNon2 = new PdfPCell(phrase4);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            // The cover type reflects only policyType: "SOD" prints "OD Only", and every other
            // value, including the empty string, prints "Comprehensive".
            if(policyType.equalsIgnoreCase("SOD"))
            {
                Phrase phrase5a = new Phrase("OD Only", small);
                cellBorderNon2 = new PdfPCell(phrase5a);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(cellBorderNon2);
            }else
            {
                Phrase phrase5a = new Phrase("Comprehensive", small);
                cellBorderNon2 = new PdfPCell(phrase5a);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(cellBorderNon2);
            }


            Phrase phrase6a = new Phrase("IDV of Vehicle", small);
            cellBorderNon2 = new PdfPCell(phrase6a);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            // The vehicle IDV is truncated to a whole number before printing. The same truncated
            // value feeds the Total IDV below.
            Phrase phrase7a = new Phrase(String.valueOf((int) motorPremiumRates.getIdv()), small);
            cellBorderNon2 = new PdfPCell(phrase7a);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase8 = new Phrase("Non Electrical Accessories IDV", small);
            cellBorderNon2 = new PdfPCell(phrase8);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            // The three accessory IDVs are strings that are printed as given here and parsed as
            // integers for the total below, so each must hold a plain whole number.
            Phrase phrase9a = new Phrase(premiumCalculation.getNonElectricalIDV1(), small);
            cellBorderNon2 = new PdfPCell(phrase9a);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase16a = new Phrase("Electrical Accessories IDV", small);
            cellBorderNon2 = new PdfPCell(phrase16a);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase11a = new Phrase(premiumCalculation.getElectricalIDV1(), small);
            cellBorderNon2 = new PdfPCell(phrase11a);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase61 = new Phrase("External CNG/LPG Fuel Kit IDV", small);
            cellBorderNon2 = new PdfPCell(phrase61);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            Phrase phrase71 = new Phrase(premiumCalculation.getBiFuelKitIDV1(), small);
            cellBorderNon2 = new PdfPCell(phrase71);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            // trlrIdv stays 0 unless the vehicle is Misc D, so for other types the trailer adds
            // nothing to the total.
            int trlrIdv = 0;
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Misc D")) {
                Phrase phrase34 = new Phrase("Trailer IDV", small);
                cellBorderNon2 = new PdfPCell(phrase34);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                subTable2.addCell(cellBorderNon2);

                // The trailer row prints the value through Utility.roundForPdf, while trlrIdv
                // takes the int-cast value for the total.
                Phrase phrase39 = new Phrase(String.valueOf(Utility.roundForPdf(motorPremiumRates.getCurrentIdvTrailer())), small);
                cellBorderNon2 = new PdfPCell(phrase39);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(cellBorderNon2);
                trlrIdv = (int) motorPremiumRates.getCurrentIdvTrailer();
            }

            Phrase phrase81 = new Phrase("Total IDV", small);
            cellBorderNon2 = new PdfPCell(phrase81);
            cellBorderNon2.setColspan(2);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
            subTable2.addCell(cellBorderNon2);

            // Total IDV is the truncated vehicle IDV plus the three parsed accessory strings plus
            // trlrIdv. For example, 500000.75 with "10000", "5000", "0" and no trailer gives
            // 515000. The sum is int arithmetic, so a total above Integer.MAX_VALUE wraps around.
            Phrase phrase71a = new Phrase(String.valueOf((((int) motorPremiumRates.getIdv())
                    + Integer.parseInt(premiumCalculation.getNonElectricalIDV1())
                    + Integer.parseInt(premiumCalculation.getElectricalIDV1())
                    + Integer.parseInt(premiumCalculation.getBiFuelKitIDV1()) + trlrIdv)), small);
            cellBorderNon2 = new PdfPCell(phrase71a);
            cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
            subTable2.addCell(cellBorderNon2);

            // The key-loss sum insured row is shown only for private cars, printed as the
            // calculation model's string.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                Phrase phrase72 = new Phrase("Key Loss Sum Insured", small);
                cellBorderNon2 = new PdfPCell(phrase72);
                cellBorderNon2.setColspan(2);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_LEFT);
                subTable2.addCell(cellBorderNon2);

                Phrase phrase712 = new Phrase(premiumCalculation.getKeyLossSI(), small);
                cellBorderNon2 = new PdfPCell(phrase712);
                cellBorderNon2.setHorizontalAlignment(Element.ALIGN_CENTER);
                subTable2.addCell(cellBorderNon2);
            }
            mainTableCell2.addElement(subTable2);

            // Both halves are added as the two cells of the single outer row. The outer table sets
            // no width percentage, so it uses the library default, while the inner tables fill
            // their cells at 100 percent.
            table.addCell(mainTableCell1);
            table.addCell(mainTableCell2);
            table.setSpacingBefore(15f);
            document.add(table);

            /****************** Premium Computation Table ********************/
            PdfPTable tableP = new PdfPTable(2);
            Phrase phrassed = new Phrase("Premium Computation", largeBold);
            PdfPCell headercellpp2 = new PdfPCell(phrassed);
            headercellpp2.setColspan(2);
            headercellpp2.setHorizontalAlignment(Element.ALIGN_CENTER);
            headercellpp2.setPadding(5);
            tableP.addCell(headercellpp2);

            Paragraph pp11 = new Paragraph("table one");
            PdfPCell innertableP = new PdfPCell(pp11);
            Paragraph pp33 = new Paragraph("table two");
            PdfPCell innertableP2 = new PdfPCell(pp33);

            /**************** Own Damage Table *****************/
            PdfPTable tablePr = new PdfPTable(3);
            tablePr.setWidthPercentage(100);
            Phrase phrassed1 = new Phrase("A- OWN DAMAGE", mediumBold);
            PdfPCell headercellpp22 = new PdfPCell(phrassed1);
            headercellpp22.setColspan(3);
            headercellpp22.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(headercellpp22);

            Phrase phrassed5 = new Phrase("Basic OD- Premium", small);
            PdfPCell fhrst = new PdfPCell(phrassed5);
            fhrst.setColspan(2);
            fhrst.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(fhrst);

            // Basic OD shown combines the basic own-damage premium and the year-one surcharge
            // before rounding. For example, 4000 plus 250 is passed to roundForPdf as 4250.
            String fst = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getTotalBasicODCalcPremium()
                    + premiumCalculationResponse.getSurchargePremiumYr1())));
            Phrase phrassed51 = new Phrase(fst, small);
            fhrst = new PdfPCell(phrassed51);
            fhrst.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(fhrst);

            Phrase phrassed56 = new Phrase("CNG/LPG Kit Premium", small);
            fhrst = new PdfPCell(phrassed56);
            fhrst.setColspan(2);
            fhrst.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(fhrst);
            String ft;
            // The kit premium source is chosen by comparing the kit IDV string exactly with "0".
            // Any other text, such as "15000" or even "00", shows the external kit premium;
            // exactly "0" shows the inbuilt kit premium.
            if (!"0".equals(premiumCalculation.getBiFuelKitIDV1())) {
                ft = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getExternalBiFuelKitAccPremiumYr1())));
                Phrase phrassed511 = new Phrase(ft, small);
                fhrst = new PdfPCell(phrassed511);
            } else {
                ft = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getInbuiltBiFuelKitAccPremiumYr1())));
                Phrase phrassed511 = new Phrase(ft, small);
                fhrst = new PdfPCell(phrassed511);
            }
            fhrst.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(fhrst);


            Phrase phrassed52 = new Phrase("Electrical Accessories", small);
            fhrst = new PdfPCell(phrassed52);
            fhrst.setColspan(2);
            fhrst.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(fhrst);

            String fad = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getElectricalAccPremiumYr1())));
            Phrase phrassed512 = new Phrase(fad, small);
            fhrst = new PdfPCell(phrassed512);
            fhrst.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(fhrst);

            Phrase phrassed53 = new Phrase("Non Electrical Accessories", small);
            fhrst = new PdfPCell(phrassed53);
            fhrst.setColspan(2);
            fhrst.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(fhrst);

            String fn = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getNonElectricalAccPremiumYr1())));
            Phrase phrassed513 = new Phrase(fn, small);
            fhrst = new PdfPCell(phrassed513);
            fhrst.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(fhrst);


            // The IMT 23 and IMT 34 own-damage rows are for commercial types. The Private Car test
            // here is case-sensitive while the Two Wheeler test is not.
            if (!motorPremiumRates.getVehicleType().equals("Private Car") && !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                Phrase phrassed531 = new Phrase("IMT 23 Tyres/Tubes/Mudguard", small);
                PdfPCell fhrst2 = new PdfPCell(phrassed531);
                fhrst2.setColspan(2);
                fhrst2.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(fhrst2);

                String str32 = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getImt23PremiumYr1())));
                Phrase phrassed5134 = new Phrase(str32, small);
                PdfPCell fhrst24 = new PdfPCell(phrassed5134);
                fhrst24.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(fhrst24);

                Phrase phrassed5313 = new Phrase("IMT 34 Commercial & Private Purpose", small);
                PdfPCell fhrst23 = new PdfPCell(phrassed5313);
                fhrst23.setColspan(2);
                fhrst23.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(fhrst23);

                String str3 = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getCommercialVehiclePremiumValueYr1())));
                Phrase phrassed51345 = new Phrase(str3, small);
                PdfPCell fhrst25 = new PdfPCell(phrassed51345);
                fhrst25.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(fhrst25);
            }

            // The trailer own-damage row needs an exact, case-sensitive "Misc D".
            if (motorPremiumRates.getVehicleType().equals("Misc D")) {
                Phrase phrassed632 = new Phrase("Trailer OD  IMT 30", small);
                PdfPCell fhrst622 = new PdfPCell(phrassed632);
                fhrst622.setColspan(2);
                fhrst622.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(fhrst622);

                String f3st = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getTrailerAccPremiumYr1())));
                Phrase pha12 = new Phrase(f3st, small);
                PdfPCell fh2rst2 = new PdfPCell(pha12);
                fh2rst2.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(fh2rst2);
            }

            // New business prints the NCB label alone. Renewals append the rate model's LD rate
            // value in parentheses.
            Phrase phrassed6 = null;
            if (motorPremiumRates.getBusinessType().equals("New")) {
                phrassed6 = new Phrase("No Claim Bonus", small);
            } else {
                phrassed6 = new Phrase("No Claim Bonus (" + motorPremiumRates.getPremiumResponseLDRate() + ")", small);
            }
            PdfPCell fhrst2 = new PdfPCell(phrassed6);
            fhrst2.setColspan(2);
            fhrst2.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(fhrst2);

            String str3 = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getNcbPremiumYr1())));
            Phrase phrassed5134 = new Phrase(str3, small);
            PdfPCell fhrst24 = new PdfPCell(phrassed5134);
            fhrst24.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(fhrst24);

            String format;
            Phrase phrassed6515 = null;
            // The sign of the year-one rate picks the label, and the printed percentage is always
            // positive. For example, -0.05 prints "Loading (5.00)", 0.1 prints "Discount (10.00)"
            // and 0 prints "Discount (0.00)". String.format uses the default locale, so the
            // decimal separator can differ by device.
            if (premiumCalculationResponse.getLdRateYr1() * 100 < 0) {
                format = String.format("%.2f", -1 * (premiumCalculationResponse.getLdRateYr1() * 100));
                phrassed6515 = new Phrase("Loading (" + format + ")", small);
            } else {
                format = String.format("%.2f", premiumCalculationResponse.getLdRateYr1() * 100);
                phrassed6515 = new Phrase("Discount (" + format + ")", small);
            }
            PdfPCell fhrst251 = new PdfPCell(phrassed6515);
            fhrst251.setColspan(2);
            fhrst251.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(fhrst251);

            Phrase phrassed651 = null;
            // The amount is also printed as a positive number. Its sign is tested separately from
            // the rate, so the label above comes from the rate alone.
            if (premiumCalculationResponse.getLdPremiumYr1() < 0) {
                str3 = String.valueOf((Utility.roundForPdf((-1) * premiumCalculationResponse.getLdPremiumYr1())));
                phrassed651 = new Phrase(str3, small);
                fhrst251 = new PdfPCell(phrassed651);
            } else {
                str3 = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getLdPremiumYr1())));
                phrassed651 = new Phrase(str3, small);
                fhrst251 = new PdfPCell(phrassed651);
            }

            fhrst251.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(fhrst251);

            // The section total comes straight from the response's net OD premium rather than from
            // the rows above.
            Phrase phrassed64 = new Phrase("TOTAL OWN-DAMAGE PREMIUM (A)", mediumBold);
            PdfPCell pehrst2 = new PdfPCell(phrassed64);
            pehrst2.setColspan(2);
            pehrst2.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePr.addCell(pehrst2);

            String per = String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getTotalNetODPremium())));
            Phrase pharsas = new Phrase(per, small);
            PdfPCell pr2st52 = new PdfPCell(pharsas);
            pr2st52.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePr.addCell(pr2st52);

            /******************* Plus Covers Table ********************/
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if(policyType.equalsIgnoreCase("SOD"))
                {
                    Phrase bas2321 = new Phrase("ADD ON COVERS (B)", mediumBold);
                    PdfPCell basi32d1 = new PdfPCell(bas2321);
                    basi32d1.setColspan(3);
                    basi32d1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePr.addCell(basi32d1);
                }else{
                    Phrase bas233 = new Phrase("ADD ON COVERS(C)", mediumBold);
                    PdfPCell basi32d = new PdfPCell(bas233);
                    basi32d.setColspan(3);
                    basi32d.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePr.addCell(basi32d);
                }

                // Every add-on row below is printed for each private car or two wheeler quote,
                // even when its premium is zero.
                Phrase bas23 = new Phrase("Depreciation Cover- (AD 01)", small);
                PdfPCell basi32 = new PdfPCell(bas23);
                basi32.setColspan(2);
                basi32.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi32);

                Phrase pharsas8 = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getDepricationPremiumValue()))), small);
                PdfPCell pr2st523 = new PdfPCell(pharsas8);
                pr2st523.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st523);


                Phrase bas233 = new Phrase("Consumables (AD 02)", small);
                PdfPCell basi323 = new PdfPCell(bas233);
                basi323.setColspan(2);
                basi323.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi323);

                Phrase pharsas84 = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getConsumablePremiumValue()))), small);
                PdfPCell pr2st5234 = new PdfPCell(pharsas84);
                pr2st5234.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st5234);

                Phrase bas38 = new Phrase("Gap Value Cover (Incl. Taxes & Regn. charges) AD 10", small);
                PdfPCell basi3234 = new PdfPCell(bas38);
                basi3234.setColspan(2);
                basi3234.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi3234);

                Phrase pharsas87 = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getGapPremiumValue()))), small);
                PdfPCell pr2st52347 = new PdfPCell(pharsas87);
                pr2st52347.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st52347);

                Phrase bas384 = new Phrase("Passenger Assistance Cover (AD 04)", small);
                PdfPCell basi32346 = new PdfPCell(bas384);
                basi32346.setColspan(2);
                basi32346.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi32346);

                Phrase pharsas88 = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getPassenerAssistPremiumValue()))), small);
                PdfPCell pr2st523487 = new PdfPCell(pharsas88);
                pr2st523487.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st523487);

                Phrase bas3849 = new Phrase("Key Loss Cover (AD 06)", small);
                PdfPCell basi323469 = new PdfPCell(bas3849);
                basi323469.setColspan(2);
                basi323469.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi323469);

                Phrase pharsas889 = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getKeyLossPremiumValue()))), small);
                PdfPCell pr2st5234879 = new PdfPCell(pharsas889);
                pr2st5234879.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st5234879);

                Phrase bas38492 = new Phrase("Engine Safe Cover (AD 07)", small);
                PdfPCell basi3234692 = new PdfPCell(bas38492);
                basi3234692.setColspan(2);
                basi3234692.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi3234692);

                Phrase pharsas8892 = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getEnginSafePremiumValue()))), small);
                PdfPCell pr2st52348792 = new PdfPCell(pharsas8892);
                pr2st52348792.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st52348792);

                Phrase pty = new Phrase("Tyre Protection Cover (AD 16)", small);
                PdfPCell ptya = new PdfPCell(pty);
                ptya.setColspan(2);
                ptya.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(ptya);

                Phrase ptwp = new Phrase(String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTyreProtectionPremiumValue())), small);
                PdfPCell ptyww = new PdfPCell(ptwp);
                ptyww.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(ptyww);

                Phrase  bas38492a = new Phrase("Loss of Personal Belongings (AD 12)", small);
                PdfPCell basi3234692a = new PdfPCell(bas38492a);
                basi3234692a.setColspan(2);
                basi3234692a.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(basi3234692a);

                Phrase pharsas8892a = new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getLossOfPersonalBelongingPremiumValue()))), small);
                PdfPCell pr2st52348792a = new PdfPCell(pharsas8892a);
                pr2st52348792a.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pr2st52348792a);

                Phrase pavx= new Phrase("EV Secure", small);
                PdfPCell pav = new PdfPCell(pavx);
                pav.setColspan(2);
                pav.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(pav);

                Phrase pavc= new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getEvSecurePremiumValue()))), small);
                PdfPCell pavv = new PdfPCell(pavc);
                pavv.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pavv);

                Phrase pavxz;
                // The assistance label includes the chosen plan in parentheses when the
                // calculation model has one, and omits it when the plan is null.
                if(premiumCalculation.getLcaAddonCoverPlan()!=null) {
                    pavxz = new Phrase("Northwind Complete Assistance ("+premiumCalculation.getLcaAddonCoverPlan()+") (AD21)", small);
                }
                else
                {
                    pavxz= new Phrase("Northwind Complete Assistance (AD21)", small);
                }
                PdfPCell pavz = new PdfPCell(pavxz);
                pavz.setColspan(2);
                pavz.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(pavz);


                Phrase pavk= new Phrase(String.valueOf((Utility.roundForPdf(premiumCalculationResponse.getLcaPremiumValue()))), small);
                PdfPCell pavj = new PdfPCell(pavk);
                pavj.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(pavj);

                // The total label follows the same letter choice as the add-on heading above, B
                // for SOD and C otherwise.
                if(policyType.equalsIgnoreCase("SOD")){
                    Phrase ptwp12 = new Phrase("TOTAL ADD ON COVER PREMIUM(B)", mediumBold);
                    PdfPCell ptyww13 = new PdfPCell(ptwp12);
                    ptyww13.setColspan(2);
                    ptyww13.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePr.addCell(ptyww13);
                }
                else{
                    Phrase ptwp12 = new Phrase("TOTAL ADD ON COVER PREMIUM(C)", mediumBold);
                    PdfPCell ptyww13 = new PdfPCell(ptwp12);
                    ptyww13.setColspan(2);
                    ptyww13.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePr.addCell(ptyww13);
                }

                Phrase ptwp121 = new Phrase(String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalOfTotalAddOnCoverPremium())), small);
                PdfPCell ptyww131 = new PdfPCell(ptwp121);
                ptyww131.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(ptyww131);

                String tp = "";
                if(policyType.equalsIgnoreCase("SOD"))
                {
                    tp="TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+B)";
                }
                else
                {
                    tp="TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+C)";
                }
                Phrase pty9 = new Phrase(tp, mediumBold);
                PdfPCell pty10 = new PdfPCell(pty9);
                pty10.setColspan(2);
                pty10.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePr.addCell(pty10);

                // This combined figure is summed here before rounding. For example, an OD total of
                // 4250 and add-ons of 1200.4 are passed to roundForPdf as 5450.4.
                Phrase ptwp11x = new Phrase(String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalNetODPremium() + premiumCalculationResponse.getTotalOfTotalAddOnCoverPremium())), small);
                PdfPCell ptyww1 = new PdfPCell(ptwp11x);
                ptyww1.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePr.addCell(ptyww1);
            }

            // For commercial types the left cell ends at the own-damage total, since no add-on
            // rows were added.
            innertableP.addElement(tablePr);

            /*******************    Liability Table ******************/

            PdfPTable tablePro = new PdfPTable(3);
            tablePro.setWidthPercentage(100);
            // For SOD a blank full-width row stands in for the liability heading, and no liability
            // rows follow. The right column then begins directly with Net Premium.
            if(policyType.equalsIgnoreCase("SOD"))
            {
                Phrase basr = new Phrase(" ", mediumBold);
                PdfPCell bas = new PdfPCell(basr);
                bas.setColspan(3);
                bas.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(bas);
            }
            else
            {
                Phrase basr = new Phrase("B- LIABILITY", mediumBold);
                PdfPCell bas = new PdfPCell(basr);
                bas.setColspan(3);
                bas.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(bas);
            }


            if(!policyType.equalsIgnoreCase("SOD")) {
                Phrase basMaIC = new Phrase("BASIC TP", small);
                PdfPCell basIC = new PdfPCell(basMaIC);
                basIC.setColspan(2);
                basIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(basIC);

                String bcnICn = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalBasicTPPremium()));
                Phrase bascICn = new Phrase(bcnICn, small);
                PdfPCell basicIC = new PdfPCell(bascICn);
                basicIC.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(basicIC);

                Phrase phraIC = new Phrase("CNG Kit - TP(IMT-25)", small);
                PdfPCell fpwIC = new PdfPCell(phraIC);
                fpwIC.setColspan(2);
                fpwIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(fpwIC);

                String sKtICn = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getCngtpPremiumYr1()));
                Phrase fpwiIC = new Phrase(sKtICn, small);
                PdfPCell efwp2IC = new PdfPCell(fpwiIC);
                efwp2IC.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(efwp2IC);

                // The paid-driver cover amount is cast to int for the label, so 200000.0 appears
                // as "(200000)".
                Phrase phrasIC = new Phrase("PA to Paid Driver (" + (int) premiumCalculation.getPaCoverAmountToPaidDriver() + ")", small);
                PdfPCell pwIC = new PdfPCell(phrasIC);
                pwIC.setColspan(2);
                pwIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(pwIC);

                String sptzyIC = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToPaidDriverTPPremiumYr1()));
                Phrase fptwpIC = new Phrase(sptzyIC, small);
                PdfPCell ewpIC = new PdfPCell(fptwpIC);
                ewpIC.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(ewpIC);

                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                    Phrase parnsIC = new Phrase("Legal Liability to Passengers", small);
                    PdfPCell pawnsIC = new PdfPCell(parnsIC);
                    pawnsIC.setColspan(2);
                    pawnsIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(pawnsIC);

                    String sLLPNICn = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getLegalLiabToPassengersTPPremiumYr1()));
                    Phrase fpwIC87 = new Phrase(sLLPNICn, small);
                    PdfPCell efwpIC872 = new PdfPCell(fpwIC87);
                    efwpIC872.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(efwpIC872);
                }
                // A tenure is named only for new private cars with owner-driver cover set to "Y".
                // A tenure value of "1" prints the 1-year text, and any other value, including ""
                // or "3", prints the 3-year text. The premium cell after this block is added in
                // every case.
                if (motorPremiumRates.getBusinessType().equalsIgnoreCase("New")
                        && motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")
                        && premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {

                    String paOdverToDrvr = null;

                    if (premiumCalculation.getPaOwnerTanure().equalsIgnoreCase("1"))
                        paOdverToDrvr = "PA to Owner Driver(1 Year from Inception)";
                    else
                        paOdverToDrvr = "PA to Owner Driver(3 Year from Inception)";

                    Phrase parnsIC = new Phrase(paOdverToDrvr, small);
                    PdfPCell pawnsIC = new PdfPCell(parnsIC);
                    pawnsIC.setColspan(2);
                    pawnsIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(pawnsIC);
                } else {
                    Phrase parnsIC = new Phrase("PA to Owner Driver", small);
                    PdfPCell pawnsIC = new PdfPCell(parnsIC);
                    pawnsIC.setColspan(2);
                    pawnsIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(pawnsIC);
                }
                String sLLPNIC = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToOwnerDriverTPPremiumYr1()));
                Phrase fpwIC8 = new Phrase(sLLPNIC, small);
                PdfPCell efwpIC8 = new PdfPCell(fpwIC8);
                efwpIC8.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(efwpIC8);

                // Private cars show the unnamed-passenger cover amount and the passenger count
                // from the rate model. Two wheelers reuse the same response premium under a
                // pillion label.
                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    Phrase parnsIC = new Phrase("PA to Unnamed Passenger (" + (int) premiumCalculation.getPaCoverAmountToUnnamedPassenger() + "), No (" + motorPremiumRates.getPassengerCarryingCapacity() + ")", small);
                    PdfPCell pawnsIC = new PdfPCell(parnsIC);
                    pawnsIC.setColspan(2);
                    pawnsIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(pawnsIC);

                    String sLLPNIC1 = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToUnnamedPassengerTPPremiumYr1()));
                    Phrase fpwIC82 = new Phrase(sLLPNIC1, small);
                    PdfPCell efwpIC82 = new PdfPCell(fpwIC82);
                    efwpIC82.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(efwpIC82);
                }

                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    Phrase parnsIC = new Phrase("PA to Pillion Passenger ", small);
                    PdfPCell pawnsIC = new PdfPCell(parnsIC);
                    pawnsIC.setColspan(2);
                    pawnsIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(pawnsIC);

                    String sLLPNIC1 = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToUnnamedPassengerTPPremiumYr1()));
                    Phrase fpwIC82 = new Phrase(sLLPNIC1, small);
                    PdfPCell efwpIC82 = new PdfPCell(fpwIC82);
                    efwpIC82.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(efwpIC82);
                }

                // The trailer third-party row needs an exact, case-sensitive "Misc D".
                if (motorPremiumRates.getVehicleType().equals("Misc D")) {
                    Phrase parnsIC = new Phrase("Trailer TP", small);
                    PdfPCell pawnsIC = new PdfPCell(parnsIC);
                    pawnsIC.setColspan(2);
                    pawnsIC.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(pawnsIC);

                    String sLLPNIC1 = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTrailerTPPremiumYr1()));
                    Phrase fpwIC82 = new Phrase(sLLPNIC1, small);
                    PdfPCell efwpIC82 = new PdfPCell(fpwIC82);
                    efwpIC82.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(efwpIC82);
                }

                Phrase phraseLL = new Phrase("Legal Liability to Paid Driver", small);
                PdfPCell cell = new PdfPCell(phraseLL);
                cell.setColspan(2);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(cell);

                String sLLDTPP = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getLegalLiabToPaidDriverTPPremiumYr1()));

                Phrase fpw = new Phrase(sLLDTPP, small);
                PdfPCell efwp = new PdfPCell(fpw);
                efwp.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(efwp);

                // The IMT 34 third-party and TPPD rows appear for every type except Private Car,
                // including two wheelers. This differs from the own-damage IMT rows, which exclude
                // both.
                if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    Phrase sp = new Phrase("IMT 34 Commercial & Private Pusrpose TP", small);
                    PdfPCell sr = new PdfPCell(sp);
                    sr.setColspan(2);
                    sr.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(sr);

                    String CVtp = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getCommercialVehicleTPPremiumYr1()));
                    Phrase phrx = new Phrase(CVtp, small);
                    PdfPCell xph = new PdfPCell(phrx);
                    xph.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(xph);

                    Phrase tppd = new Phrase("TPPD Cover", small);
                    PdfPCell ppdtc = new PdfPCell(tppd);
                    ppdtc.setColspan(2);
                    ppdtc.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(ppdtc);

                    String sLLTPPDp = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPremiumAfterTPPDCoverDiscountYr1()));
                    Phrase ppdpr = new Phrase(sLLTPPDp, small);
                    PdfPCell ppdpp = new PdfPCell(ppdpr);
                    ppdpp.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(ppdpp);
                }



                // Needs a private car, a policyType of "Comprehensive" and a Corporate customer.
                // With the six-argument constructor policyType is "", so this row never appears
                // there.
                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")
                        && policyType.equalsIgnoreCase("Comprehensive")
                        &&  motorPremiumRates.getCustomerType().equalsIgnoreCase("Corporate")) {
                    PdfPCell RRR;
                    Phrase ERRR = new Phrase("LL to Employees IMT 29, No (" + premiumCalculation.getLl_to_emp_no() + ")", small);
                    RRR = new PdfPCell(ERRR);
                    RRR.setColspan(2);
                    RRR.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tablePro.addCell(RRR);

                    String bEP = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalLegalLiabToEmployeeTPPremium()));
                    Phrase ibPE = new Phrase(bEP, small);
                    RRR = new PdfPCell(ibPE);
                    RRR.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(RRR);

                }

                Phrase phrapq = new Phrase("TOTAL LIABILITY PREMIUM (B)", mediumBold);
                PdfPCell cellpq = new PdfPCell(phrapq);
                cellpq.setColspan(2);
                cellpq.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(cellpq);

                String sLLTPPDpx = null;
                if (String.valueOf(premiumCalculationResponse.getPaCoverToOwnerDriverTPPremiumYr1()) != null) {
                    // The printed liability total adds the owner-driver PA premium to the
                    // response's total third-party premium before rounding. For example, 3000 plus
                    // 375 is passed to roundForPdf as 3375.
                    sLLTPPDpx = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalOfTotalTPPremium() + premiumCalculationResponse.getPaCoverToOwnerDriverTPPremiumYr1()));
                    Phrase ppdprx = new Phrase(sLLTPPDpx, small);
                    PdfPCell ppdppx = new PdfPCell(ppdprx);
                    ppdppx.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(ppdppx);
                } else {
                    sLLTPPDpx = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalOfTotalTPPremium()));
                    Phrase ppdprx = new Phrase(sLLTPPDpx, small);
                    PdfPCell ppdppx = new PdfPCell(ppdprx);
                    ppdppx.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tablePro.addCell(ppdppx);
                }
            }
            // Only the label depends on policyType. Both branches print the same response net
            // premium, rounded by roundForPdf.
            Phrase phr = null;
            if(policyType.equalsIgnoreCase("SOD"))
            {
                phr = new Phrase("Net Premium (A+B)", mediumBold);
                PdfPCell cell1 = new PdfPCell(phr);
                cell1.setColspan(2);
                cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(cell1);

                String sLLNPPP = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getNetPremium()));

                PdfPCell fgpws = new PdfPCell(new Phrase(sLLNPPP, small));
                fgpws.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(fgpws);
            }
            else
            {
                phr = new Phrase("Net Premium (A+B+C)", mediumBold);
                PdfPCell cell1 = new PdfPCell(phr);
                cell1.setColspan(2);
                cell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(cell1);

                String sLLNPPP = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getNetPremium()));

                PdfPCell fgpws = new PdfPCell(new Phrase(sLLNPPP, small));
                fgpws.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(fgpws);
            }

            // The state must equal "JAMMU AND KASHMIR" exactly, case included, to show the single
            // Sales Tax figure. That figure is rounded with Math.round rather than roundForPdf.
            if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR")) {
                Phrase phr2 = new Phrase("Sales Tax", small);
                PdfPCell cell2 = new PdfPCell(phr2);
                cell2.setColspan(2);
                cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(cell2);

                String str22 = String.valueOf(Math.round(premiumCalculationResponse.getServiceTax()));
                PdfPCell fgpw2 = new PdfPCell(new Phrase(str22, small));
                fgpw2.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(fgpw2);

            } else {
                // "+ Cess" is appended to the label only when the cess premium is above zero.
                Phrase phr21 = new Phrase("GST" + ((premiumCalculationResponse.getCessPremium() > 0) ? " + Cess" : ""), small);
                PdfPCell cell21 = new PdfPCell(phr21);
                cell21.setColspan(2);
                cell21.setHorizontalAlignment(Element.ALIGN_LEFT);
                tablePro.addCell(cell21);

                // The printed tax is the sum of all four GST parts plus cess, rounded half up by
                // Math.round. For example, 450.25 SGST plus 450.25 CGST gives 900.5, which prints
                // as 901.
                String str22 = String.valueOf(Math.round(premiumCalculationResponse.getIGST()
                        + premiumCalculationResponse.getSGST() + premiumCalculationResponse.getUGST()
                        + premiumCalculationResponse.getCGST() + premiumCalculationResponse.getCessPremium()));

                PdfPCell fgpw22 = new PdfPCell(new Phrase(str22, small));
                fgpw22.setHorizontalAlignment(Element.ALIGN_CENTER);
                tablePro.addCell(fgpw22);

            }

            Phrase phr22 = new Phrase("TOTAL POLICY PREMIUM", mediumBold);
            PdfPCell cell22 = new PdfPCell(phr22);
            cell22.setColspan(2);
            cell22.setHorizontalAlignment(Element.ALIGN_LEFT);
            tablePro.addCell(cell22);

            // The grand total is the response's payable premium, not a sum of the rounded rows
            // above, so it can differ from adding them by hand.
            String str22 = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalPremiumPayable()));

            PdfPCell fgpw22 = new PdfPCell(new Phrase(str22, mediumBold));
            fgpw22.setHorizontalAlignment(Element.ALIGN_CENTER);
            tablePro.addCell(fgpw22);
            innertableP2.addElement(tablePro);

            // The two cells are added only after both inner tables are complete, then the whole
            // table is added to the document.
            tableP.addCell(innertableP);
            tableP.addCell(innertableP2);
            document.add(tableP);

            /**************** Disclaimer Table *******************/
            PdfPTable tabled = new PdfPTable(3);
            Phrase bas1 = new Phrase("Disclaimer:", small);
            bas1.add(new Chunk(" The calculator is an online tool to facilitate the premium computation and is not intended to replace (or incorporate) the underwriting" +
                    " guidelines. The company reserves the right to modify the rates, IDV, underwriting guidelines etc without prior intimation. For cases having gap in insurance & " +
                    "for cases requiring cover enhancements, vehicle inspection shall be applicable as per the Company guidelines. This quote is valid for 7 days from quote date or " +
                    "existing policy expiry date whichever is earlier.Further, changes in Third Party premium rates & applicable taxes shall be effective as & when mandated by the" +
                    " regulator / government." + "\n\n\n", small));
            // The negative-segment list is appended only for the three commercial types.
            if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") && !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                bas1.add(new Chunk("Negative Segments:", small));

                bas1.add(new Chunk("Vehicle not intended/meant to be registered." +
                        "| Used as a public emergency vehicle such as Ambulances, Fire tenders." +
                        "| In airport premises to which public does not have vehicular access." +
                        "| Vehicles specifically designed or used for military/police and /or law enforcement purpose/special Govt. duty/political events." +
                        "| Used for carrying chemicals or gases in liquid compressed or gaseous form, hazardous / explosive materials, liquefied petroleum gas or fuel carrying vehicles, nitro-glycerin, dynamite or any other similar chemicals." +
                        "| The vehicles owned by the state Government / Undertakings/ requisitioned or hired/leased/on contract/used in connection with or by the state Government / Municipal authorities are not to be sourced under Motor Insurance." +
                        "| Refrigerated vehicle & Tankers." +
                        "| Vehicle used in the mining activity.\n" + "#Please refer to underwriting guidelines for complete list of negative segments" + "\n",
                        small));
            }

            // Notes apply only when owner-driver PA is "N" and the customer is Individual. Both
            // flags give two numbered notes; no licence alone gives the licence note; already
            // insured alone gives the insurance note; neither flag gives none.
            if (premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("N")
                    && motorPremiumRates.getCustomerType().equalsIgnoreCase("Individual")) {
                if (motorPremiumRates.isCheckNotValidLicense() && motorPremiumRates.isCheckAlreadyInsured()) {
                    bas1.add(new Chunk("NOTE : 1) As per your declaration that you do not hold effective driving license, compulsory personal accident " +
                            "cover for owner - driver as per GR 36 has not been extended to you." + "\n", small_bold));

                    bas1.add(new Chunk("2) As per your declaration that you already have a valid personal accident " +
                            "policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you." + "\n", small_bold));
                } else if (motorPremiumRates.isCheckNotValidLicense() && !motorPremiumRates.isCheckAlreadyInsured()) {
                    bas1.add(new Chunk("NOTE : As per your declaration that you do not hold effective driving license, compulsory personal accident " +
                            "cover for owner - driver as per GR 36 has not been extended to you." + "\n", small_bold));

                } else if (motorPremiumRates.isCheckAlreadyInsured()) {
                    bas1.add(new Chunk("NOTE : As per your declaration that you already have a valid personal accident " +
                            "policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you." + "\n", small_bold));
                }

            }

            PdfPCell offset = new PdfPCell(bas1);
            offset.setColspan(3);
            offset.setHorizontalAlignment(Element.ALIGN_LEFT);
            offset.setPadding(10);
            tabled.addCell(offset);

            document.add(tabled);
            // The contact line, trade-mark line and code line each get their own one-cell table,
            // so each is drawn as a separate bordered box.
            PdfPTable webSiteTable = new PdfPTable(3);

            Phrase phrase25673 = new Phrase("Web Site: www.insurer.example/ Toll Free No -18000000000/Fax: +910000000000", small_bold);
            PdfPCell headercell43 = new PdfPCell(phrase25673);
            headercell43.setColspan(3);
            headercell43.setHorizontalAlignment(Element.ALIGN_LEFT);
            webSiteTable.addCell(headercell43);
            document.add(webSiteTable);

            PdfPTable tradeLogoTable = new PdfPTable(3);
            Phrase phraser = new Phrase("*Trade Logo displayed above belongs to Northwind Group and used by the Northwind Assurance Co. Under license.", small_bold);
            PdfPCell hcr = new PdfPCell(phraser);
            hcr.setColspan(3);
            hcr.setPaddingTop(10);
            hcr.setHorizontalAlignment(Element.ALIGN_LEFT);
            tradeLogoTable.addCell(hcr);

            document.add(tradeLogoTable);
            PdfPTable imdCodeTable = new PdfPTable(3);

            // The IMD code from the response is printed right-aligned as the last line of the
            // document.
            Phrase phrase2564 = new Phrase(premiumCalculationResponse.getImdCode(), small);
            PdfPCell headercell4as = new PdfPCell(phrase2564);
            headercell4as.setColspan(3);
            headercell4as.setHorizontalAlignment(Element.ALIGN_RIGHT);
            imdCodeTable.addCell(headercell4as);

            document.add(imdCodeTable);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void addEmptyLine(Paragraph paragraph, int number) {
    }
}
