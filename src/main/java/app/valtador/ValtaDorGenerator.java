/*
 * Builds a motor insurance premium quotation as an A4 PDF and can hand it to an external viewer.
 * All the work runs inside the constructor. It stores a new quote number and file name in shared
 * preferences, opens an iText document over a file in AppPaths.quickQuoteDir, and calls
 * writeDocumentContent, which delegates to writeQuoteDetails. writeQuoteDetails reads the three
 * model objects held in fields and lays out the content: a header image, a title, a two-column
 * block of policy and vehicle details, a premium computation block, a disclaimer and footer rows.
 * MainActivity.pdf_check is set to true before generation and set back to false when the
 * constructor catches an exception.
 */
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

import com.lowagie.text.PageSize;
import com.lowagie.text.Chunk;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Phrase;
import com.lowagie.text.Document;
import com.lowagie.text.Element;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;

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

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Generates the motor premium quotation letter PDF.
 */
public class ValtaDorGenerator {
    /**
     * The Android context is used for resources, shared preferences, FileProvider lookup and
     * starting the viewer activity. It is also the source of the version name that goes into the
     * quote number.
     */
    private Context context;
    /**
     * Holds the quote number plus ".pdf". It names the file in AppPaths.quickQuoteDir and the file
     * that openPdf looks up under Downloads/QuickQuote.
     */
    private String fileName;
    /**
     * Built once in the constructor. It is printed in the first row of the policy table and stored
     * in preferences under "quotenumber".
     */
    private String quoteNumber;
    /**
     * Every productType comparison uses equalsIgnoreCase("SOD"). When it matches, the layout
     * switches to the stand-alone own-damage variants: different titles, previous OD expiry,
     * liability start and end dates, add-on letter B and no liability section. Any other value,
     * including the initial empty string, selects the package layout.
     */
    private String productType = "";
    /**
     * Its first three characters decide the text of the row after "Agent": an "IMD" prefix gives
     * Intermediary, "BSC" gives Direct, anything else a blank.
     */
    private String intermediaryCode;

    /**
     * Supplies the vehicle and policy inputs: vehicle type, business type, dates, make, model,
     * fuel, IDV, state and the owner-driver declarations. The vehicle type string drives most of
     * the conditional rows.
     */
    private MotorPremiumRates rates;
    /**
     * Supplies the zone, vehicle age, accessory IDVs as numeric strings, PA cover amounts and
     * choices, and the key-loss sum insured.
     */
    private PremiumCalculation calculation;
    /**
     * Supplies every premium figure printed in the computation tables, the tax components and the
     * IMD code in the last footer row.
     */
    private PremiumCalculationResponse response;

    /**
     * These fonts are static, so all instances share them. Body text is Times Roman 8 regular,
     * header and footer text is bold 8, and the title and the "Premium Computation" heading are
     * bold 10.
     */
    private static Font fontNormal = new Font(Font.TIMES_ROMAN, 8, Font.NORMAL);
    private static Font fontFooter = new Font(Font.TIMES_ROMAN, 8, Font.BOLD);
    private static Font fontHeader = new Font(Font.TIMES_ROMAN, 8, Font.BOLD);
    private static Font fontTitle = new Font(Font.TIMES_ROMAN, 10, Font.BOLD);

    /**
     * The constructor does the whole generation synchronously on the calling thread. When
     * openAfterGeneration is true and writing succeeds, the finished file is opened in a PDF
     * viewer. Apart from runtime exceptions thrown from writeQuoteDetails, failures are caught
     * here: the stack trace is printed and MainActivity.pdf_check is cleared, so callers check
     * that flag rather than an exception.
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

        // Installs a VM policy built with no detections enabled. This replaces whatever StrictMode
        // VM policy was active for the whole process, not only for this object.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The flag is set before anything is written; the catch below clears it when generation
        // fails.
        MainActivity.pdf_check = true;
        // The quote number is "MOTQ", then DateUtils.currentCompactTimestamp(), then an
        // underscore, then the app version name. A timestamp T and version V give "MOTQT_V" and
        // the file "MOTQT_V.pdf". Two quotes created within one timestamp unit would share a name
        // and overwrite the same file.
        quoteNumber = "MOTQ" + DateUtils.currentCompactTimestamp() + "_" + AppHelper.getVersionName(context);
        fileName = quoteNumber + ".pdf";
        // Both values are saved with commit(), which writes synchronously. This happens before the
        // PDF exists, so the preferences hold the new name even when generation later fails.
        SharedPreferences prefs = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putString("fileName", fileName);
        ed.putString("quotenumber", quoteNumber);
        ed.commit();
        try {
            Document document = new Document();
            // Parent directories are created as needed. The mkdirs result is not checked, so a
            // directory that cannot be created shows up as an IOException when the file is created
            // or opened.
            File quoteDir = new File(AppPaths.quickQuoteDir);
            if (!quoteDir.exists()) {
                quoteDir.mkdirs();
            }
            File pdfFile = new File(quoteDir, fileName);
            // If the file already exists, FileOutputStream opened without append truncates it, so
            // the earlier file content is replaced rather than added to.
            if (!pdfFile.exists()) {
                System.out.println("New File created");
                pdfFile.createNewFile();
            }
            FileOutputStream pdfOut = new FileOutputStream(pdfFile);
            try {
                // The writer has to be attached before open(). Page size and margins are set
                // before open() so the first page already uses A4 with 5-point margins on every
                // side.
                PdfWriter.getInstance(document, pdfOut);
                document.setPageSize(PageSize.A4);
                document.setMargins(5, 5, 5, 5);
                document.open();
                // Content has to be written after document.open() and before close().
                writeDocumentContent(document);
            } finally {
                // The nested finally closes the output stream even if document.close() throws.
                // document.close() itself runs even if content writing threw.
                try {
                    document.close();
                } finally {
                    pdfOut.close();
                }
            }
            // The viewer is started only after both the document and the stream are closed, so it
            // reads a complete file.
            if (openAfterGeneration) {
                openPdf(context, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.pdf_check = false;
        }
    }

    /**
     * Called between document.open() and document.close(). The quote content comes entirely from
     * writeQuoteDetails.
     */
    private void writeDocumentContent(Document document) throws DocumentException, IOException {
        writeQuoteDetails(document);
        Paragraph Footer = new Paragraph();
        addFooter(Footer, 1);
    }

    /**
     * Resolves the file under the public Downloads directory plus "/QuickQuote/" and turns it into
     * a content URI through FileProvider with the app's authority. getUriForFile throws
     * IllegalArgumentException if that path is not covered by the provider's configured paths, and
     * that exception reaches the constructor's catch.
     */
    private void openPdf(Context context, String fileName) {
        File targetFile = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/QuickQuote/", fileName);
        Uri targetPath = FileProvider.getUriForFile(context, "com.libertymotorapp.provider", targetFile);
        Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
        pdfOpenintent.setDataAndType(targetPath, "application/pdf");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the content URI without
        // storage permission. FLAG_ACTIVITY_CLEAR_TOP affects the task stack of the started
        // activity.
        pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(pdfOpenintent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    public void addFooter(Paragraph document, int pageNo) {
    }

    /**
     * Writes all visible content in one pass, in the order the parts appear on the page. Each
     * table is built row by row and added to the document once complete. DocumentException,
     * MalformedURLException and IOException are printed and end the method, leaving whatever was
     * already added. Other exceptions propagate to the constructor.
     */
    public void writeQuoteDetails(Document document) {
        try {
            // Decodes the header drawable to a bitmap and re-encodes it as JPEG at quality 100
            // into memory, because iText's Image.getInstance takes the encoded bytes. The cast
            // assumes the resource is a BitmapDrawable, and a ClassCastException would surface in
            // the constructor's catch.
            Drawable d = context.getResources().getDrawable(R.drawable.mini_header);
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);

            Image headerImage = Image.getInstance(stream.toByteArray());
            headerImage.setAlignment(Image.RIGHT);
            // Scaled to a fixed 200 by 86 points whatever the bitmap's pixel size, right-aligned
            // and pulled 60 points in from the right margin.
            headerImage.setIndentationRight(60f);
            headerImage.scaleAbsolute(200f, 86f);
            document.add(headerImage);

            // The vehicle type is matched case-insensitively against five known types. Business
            // type "New" is matched case-sensitively and wins over SOD. For a Private Car, "New"
            // gives the bundled-cover title, SOD gives the stand-alone OD title, and anything else
            // gives the package title.
            Paragraph title = null;
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                if (rates.getBusinessType().equals("New")) {
                    title = new Paragraph(new Phrase("PRIVATE CAR POLICY-BUNDLED COVER– PREMIUM QUOTE", fontTitle));
                } else if (productType.equalsIgnoreCase("SOD")) {
                    title = new Paragraph(new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR PRIVATE CAR", fontTitle));
                } else {
                    title = new Paragraph(new Phrase("PRIVATE CAR - PACKAGE PREMIUM QUOTE", fontTitle));
                }
            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                title = new Paragraph(new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - GOODS CARRYING VEHICLES – PREMIUM QUOTE", fontTitle));
            } else if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                title = new Paragraph(new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - PASSENGER CARRYING VEHICLES PACKAGE POLICY– PREMIUM QUOTE", fontTitle));
            } else if (rates.getVehicleType().equalsIgnoreCase("Misc D")) {
                title = new Paragraph(new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - MISCELLANEOUS AND SPECIAL TYPE OF VEHICLES– PREMIUM QUOTE", fontTitle));
            } else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if (rates.getBusinessType().equals("New")) {
                    title = new Paragraph(new Phrase("TWO WHEELER POLICY-BUNDLED COVER– PREMIUM QUOTE", fontTitle));
                } else if (productType.equalsIgnoreCase("SOD")) {
                    title = new Paragraph(new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR TWO WHEELER", fontTitle));
                } else {
                    title = new Paragraph(new Phrase("TWO WHEELER - PACKAGE PREMIUM QUOTE", fontTitle));
                }
            }

            title.setAlignment(Element.ALIGN_CENTER);
            document.add(title);

            // The outer table has two equal columns. cell11 will hold the policy table on the left
            // and cell1 the vehicle table on the right. Adding a nested table with addElement puts
            // a cell into composite mode, where the paragraph passed to its constructor is not
            // rendered.
            PdfPTable tablewithheadings = new PdfPTable(2);
            PdfPCell cell11 = new PdfPCell(new Paragraph("table one"));
            PdfPCell cell1 = new PdfPCell(new Paragraph("table two"));
            // Every row in the three-column tables is a label spanning two columns followed by one
            // value cell. Keeping rows at exactly three columns matters because PdfPTable does not
            // render an incomplete trailing row.
            PdfPTable policytable = new PdfPTable(3);
            policytable.setWidthPercentage(100);

            // The quote number row has a label spanning two columns and a blank third cell, so it
            // keeps the same three-column rhythm as the other rows.
            PdfPCell cell9 = new PdfPCell(new Phrase("Quote No:" + quoteNumber, fontHeader));
            cell9.setColspan(2);
            cell9.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell9);

            PdfPCell cell14 = new PdfPCell(new Phrase(" ", fontNormal));
            cell14.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell14);

            PdfPCell cell17 = new PdfPCell(new Phrase("Agent", fontNormal));
            cell17.setColspan(2);
            cell17.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell17);

            PdfPCell cell22;
            // The isEmpty check comes first so an empty code skips substring and falls through to
            // a blank cell. For example, "IMD12345" starts with "IMD" case-insensitively, so the
            // cell reads "Intermediary ".
            if (!intermediaryCode.isEmpty() && intermediaryCode.substring(0, 3).equalsIgnoreCase("IMD")) {
                cell22 = new PdfPCell(new Phrase("Intermediary ", fontNormal));
            } else if (!intermediaryCode.isEmpty() && intermediaryCode.substring(0, 3).equalsIgnoreCase("BSC")) {
                cell22 = new PdfPCell(new Phrase("Direct ", fontNormal));
            } else {
                cell22 = new PdfPCell(new Phrase(" ", fontNormal));
            }
            cell22.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell22);

            PdfPCell cell28 = new PdfPCell(new Phrase("Ownership", fontNormal));
            cell28.setColspan(2);
            cell28.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell28);

            PdfPCell cell29 = new PdfPCell(new Phrase(rates.getCustomerType(), fontNormal));
            cell29.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell29);

            PdfPCell cell36 = new PdfPCell(new Phrase("Business Type", fontNormal));
            cell36.setColspan(2);
            cell36.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell36);

            PdfPCell cell39 = new PdfPCell(new Phrase(rates.getBusinessType(), fontNormal));
            cell39.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell39);

            // A vehicle class row appears only for goods-carrying and passenger-carrying vehicles.
            // Its value comes from get_vehicle_class_name.
            if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying") || rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                PdfPCell cell53 = new PdfPCell(new Phrase("Class", fontNormal));
                cell53.setColspan(2);
                cell53.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell53);

                PdfPCell cell56 = new PdfPCell(new Phrase(rates.get_vehicle_class_name(), fontNormal));
                cell56.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell56);
            }

            // Bus type is shown only when a passenger-carrying vehicle has exactly this class
            // name, compared case-insensitively.
            if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying") && rates.get_vehicle_class_name().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler")) {
                PdfPCell cell2 = new PdfPCell(new Phrase("Bus Type", fontNormal));
                cell2.setColspan(2);
                cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell2);
                PdfPCell cell3 = new PdfPCell(new Phrase(rates.getBusType(), fontNormal));
                cell3.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell3);
            }

            PdfPCell cell97 = new PdfPCell(new Phrase("Segment", fontNormal));
            cell97.setColspan(2);
            cell97.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell97);

            PdfPCell cell101 = new PdfPCell(new Phrase(rates.getSegment(), fontNormal));
            cell101.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell101);

            PdfPCell cell108 = new PdfPCell(new Phrase("Make of Vehicle", fontNormal));
            cell108.setColspan(2);
            cell108.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell108);

            PdfPCell cell111 = new PdfPCell(new Phrase(rates.getManufacturer(), fontNormal));
            cell111.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell111);

            PdfPCell cell113 = new PdfPCell(new Phrase("Model of Vehicle", fontNormal));
            cell113.setColspan(2);
            cell113.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell113);

            PdfPCell cell116 = new PdfPCell(new Phrase(rates.getModel(), fontNormal));
            cell116.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell116);

            // The variant row is skipped entirely when the variant is null. An empty string still
            // produces a row with a blank value.
            if (rates.getVariant() != null) {
                PdfPCell cell121 = new PdfPCell(new Phrase("Vehicle Variant", fontNormal));
                cell121.setColspan(2);
                cell121.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell121);

                PdfPCell cell124 = new PdfPCell(new Phrase(rates.getVariant(), fontNormal));
                cell124.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell124);
            }

            PdfPCell cell128 = new PdfPCell(new Phrase("Vehicle Registration Number", fontNormal));
            cell128.setColspan(2);
            cell128.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell128);

            // The registration number row is filled from getRtoCode.
            PdfPCell cell131 = new PdfPCell(new Phrase(rates.getRtoCode(), fontNormal));
            cell131.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell131);

            PdfPCell cell138 = new PdfPCell(new Phrase("Risk Start Date", fontNormal));
            cell138.setColspan(2);
            cell138.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell138);

            // For new business, the clock time of quote generation is appended to the
            // display-formatted start date using DateFormat.getTimeInstance(), so its format
            // follows the device's default locale. Renewals show the date alone.
            if (rates.getBusinessType().equals("New")) {
                Date currentTime = new Date();
                DateFormat dfTime = DateFormat.getTimeInstance();
                PdfPCell cell141 = new PdfPCell(new Phrase(DateUtils.isoToDisplayDate(rates.getRiskStartDate()) + " " + dfTime.format(currentTime), fontNormal));
                cell141.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell141);
            } else {
                PdfPCell cell141 = new PdfPCell(new Phrase(DateUtils.isoToDisplayDate(rates.getRiskStartDate()), fontNormal));
                cell141.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell141);
            }

            // New Private Cars and Two Wheelers get separate OD and liability end dates. The OD
            // end uses addYearsLessDay with 1 year. The liability end uses 3 years for a Private
            // Car and 5 for a Two Wheeler, so a Private Car starting on date S shows
            // addYearsLessDay(S, 1) and addYearsLessDay(S, 3).
            if (rates.getBusinessType().equals("New") && (rates.getVehicleType().equalsIgnoreCase("Two Wheeler") || rates.getVehicleType().equalsIgnoreCase("Private Car"))) {
                PdfPCell cell148 = new PdfPCell(new Phrase("Risk End Date (Own Damage)", fontNormal));
                cell148.setColspan(2);
                cell148.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell148);

                String nextyeardate1 = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1);
                PdfPCell cell151 = new PdfPCell(new Phrase(nextyeardate1, fontNormal));
                cell151.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell151);

                PdfPCell cell158 = new PdfPCell(new Phrase("Risk End Date (Liability)", fontNormal));
                cell158.setColspan(2);
                cell158.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell158);

                if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    String threeyeardate1 = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 3);
                    PdfPCell cell161 = new PdfPCell(new Phrase(threeyeardate1, fontNormal));
                    cell161.setHorizontalAlignment(Element.ALIGN_CENTER);
                    policytable.addCell(cell161);
                } else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    String fiveyeardate1 = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 5);
                    PdfPCell cell161 = new PdfPCell(new Phrase(fiveyeardate1, fontNormal));
                    cell161.setHorizontalAlignment(Element.ALIGN_CENTER);
                    policytable.addCell(cell161);
                }
            } else if (!rates.getVehicleType().equalsIgnoreCase("Two Wheeler") && !rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                PdfPCell cell148 = new PdfPCell(new Phrase("Risk End Date", fontNormal));
                cell148.setColspan(2);
                cell148.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell148);

                String risk_end_date = DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1);
                PdfPCell cell151 = new PdfPCell(new Phrase(risk_end_date, fontNormal));
                cell151.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell151);
            } else {
                PdfPCell cell148 = new PdfPCell(new Phrase("Previous policy Expiry Date", fontNormal));
                cell148.setColspan(2);
                cell148.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell148);

                if (productType.equalsIgnoreCase("SOD")) {
                    String policy_end_date = rates.getPypOdEndDate();
                    PdfPCell cell151 = new PdfPCell(new Phrase(policy_end_date, fontNormal));
                    cell151.setHorizontalAlignment(Element.ALIGN_CENTER);
                    policytable.addCell(cell151);
                } else {
                    PdfPCell cell151 = new PdfPCell(new Phrase(DateUtils.isoToDisplayDate(rates.getExsitingPolicyExpiryDate()), fontNormal));
                    cell151.setHorizontalAlignment(Element.ALIGN_CENTER);
                    policytable.addCell(cell151);
                }
            }

            // The SOD layout adds the running third-party policy's start and end dates, printed as
            // stored in rates without reformatting.
            if (productType.equalsIgnoreCase("SOD")) {
                PdfPCell cell = new PdfPCell(new Phrase("Liability Policy Start Date", fontNormal));
                cell.setColspan(2);
                cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell);

                String policy_start_date = rates.getActiveTpStartDate();
                PdfPCell cell1a = new PdfPCell(new Phrase(policy_start_date, fontNormal));
                cell1a.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell1a);

                PdfPCell cell2a = new PdfPCell(new Phrase("Liability Policy End Date", fontNormal));
                cell2a.setColspan(2);
                cell2a.setHorizontalAlignment(Element.ALIGN_LEFT);
                policytable.addCell(cell2a);

                String policy_end_date = rates.getActiveTpEndDate();
                PdfPCell cell2b = new PdfPCell(new Phrase(policy_end_date, fontNormal));
                cell2b.setHorizontalAlignment(Element.ALIGN_CENTER);
                policytable.addCell(cell2b);
            }

            PdfPCell cell168 = new PdfPCell(new Phrase("Date of Registration", fontNormal));
            cell168.setColspan(2);
            cell168.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell168);

            PdfPCell cell171 = new PdfPCell(new Phrase(rates.getRegDate(), fontNormal));
            cell171.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell171);

            PdfPCell cell173 = new PdfPCell(new Phrase("Place of Registration", fontNormal));
            cell173.setColspan(2);
            cell173.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell173);

            PdfPCell cell175 = new PdfPCell(new Phrase(rates.getRtoName(), fontNormal));
            cell175.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell175);

            PdfPCell cell177 = new PdfPCell(new Phrase("Year of Manufacture", fontNormal));
            cell177.setColspan(2);
            cell177.setHorizontalAlignment(Element.ALIGN_LEFT);
            policytable.addCell(cell177);

            // The value in the "Year of Manufacture" row is taken from getYearofregistration.
            String strYrDrManf = rates.getYearofregistration();
            PdfPCell cell11b = new PdfPCell(new Phrase(strYrDrManf, fontNormal));
            cell11b.setHorizontalAlignment(Element.ALIGN_CENTER);
            policytable.addCell(cell11b);

            // The policy table is complete at this point and is nested inside the left half of the
            // outer table.
            cell11.addElement(policytable);

            PdfPTable vehicletable = new PdfPTable(3);
            vehicletable.setWidthPercentage(100);

            PdfPCell cell2 = new PdfPCell(new Phrase("Quotation Date", fontNormal));
            cell2.setColspan(2);
            cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell2);

            // The quotation date is the device's current date as day/month/year, for example
            // 05/03/2025. It is independent of the risk start date.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date currentDate = new Date();
            String formattedDate = sdf.format(currentDate);

            PdfPCell cell5 = new PdfPCell(new Phrase(formattedDate, fontNormal));
            cell5.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell5);

            PdfPCell cell3 = new PdfPCell(new Phrase("Zone", fontNormal));
            cell3.setColspan(2);
            cell3.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell3);

            PdfPCell cell6 = new PdfPCell(new Phrase(calculation.getZone(), fontNormal));
            cell6.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell6);

            PdfPCell cell4 = new PdfPCell(new Phrase("Age of Vehicle", fontNormal));
            cell4.setColspan(2);
            cell4.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell4);

            // New business shows a literal "0". Otherwise the double age goes through
            // Double.toString, so 3 prints as "3.0" and 2.5 as "2.5".
            PdfPCell cell7 = rates.getBusinessType().equals("New") ?
                    new PdfPCell(new Phrase("0", fontNormal)) :
                    new PdfPCell(new Phrase(Double.toString(calculation.getVehicleAge()), fontNormal));
            cell7.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell7);

            PdfPCell cell8 = new PdfPCell(new Phrase("Seating Capacity", fontNormal));
            cell8.setColspan(2);
            cell8.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell8);

            // Commercial types take seating capacity from calculation. Private Cars and Two
            // Wheelers take it from rates, which is also the count used in the unnamed-passenger
            // PA label further down.
            PdfPCell cell10 = (!rates.getVehicleType().equalsIgnoreCase("Private Car")
                    && !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) ?
                    new PdfPCell(new Phrase(String.valueOf(calculation.getPassengerCarryingCapacity()), fontNormal)) :
                    new PdfPCell(new Phrase(String.valueOf(rates.getPassengerCarryingCapacity()), fontNormal));
            cell10.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell10);

            // The capacity row depends on vehicle type: CC for Private Car and Passenger Carrying,
            // GVW for Goods Carrying and HP for Misc D. Battery fuel replaces both label and value
            // with KW. A Two Wheeler gets no capacity row.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car") ||
                    rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                PdfPCell cell110 = new PdfPCell(new Phrase("CC/KW", fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    PdfPCell cell120 = new PdfPCell(new Phrase("KW", fontNormal));
                    cell110 = cell120;
                }
                cell110.setColspan(2);
                cell110.setHorizontalAlignment(Element.ALIGN_LEFT);
                vehicletable.addCell(cell110);

                // CC is truncated to int, so 1197.9 prints as 1197. KW and GVW are printed with
                // String.valueOf and keep whatever decimal form they have.
                PdfPCell cell112 = new PdfPCell(new Phrase(String.valueOf((int) rates.getCc()), fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    PdfPCell cell121 = new PdfPCell(new Phrase(String.valueOf(rates.getKW()), fontNormal));
                    cell112 = cell121;
                }
                cell112.setHorizontalAlignment(Element.ALIGN_CENTER);
                vehicletable.addCell(cell112);
            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                PdfPCell cell110 = new PdfPCell(new Phrase("GVW", fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    PdfPCell cell120 = new PdfPCell(new Phrase("KW", fontNormal));
                    cell110 = cell120;
                }
                cell110.setColspan(2);
                cell110.setHorizontalAlignment(Element.ALIGN_LEFT);
                vehicletable.addCell(cell110);

                PdfPCell cell112 = new PdfPCell(new Phrase(String.valueOf(rates.getGvw()), fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    PdfPCell cell121 = new PdfPCell(new Phrase(String.valueOf(rates.getKW()), fontNormal));
                    cell112 = cell121;
                }
                cell112.setHorizontalAlignment(Element.ALIGN_CENTER);
                vehicletable.addCell(cell112);
            } else if (rates.getVehicleType().equalsIgnoreCase("Misc D")) {
                PdfPCell cell110 = new PdfPCell(new Phrase("HP", fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    PdfPCell cell120 = new PdfPCell(new Phrase("KW", fontNormal));
                    cell110 = cell120;
                }
                cell110.setColspan(2);
                cell110.setHorizontalAlignment(Element.ALIGN_LEFT);
                vehicletable.addCell(cell110);

                PdfPCell cell112 = new PdfPCell(new Phrase(String.valueOf((int) rates.getCc()), fontNormal));
                if (rates.getFuel().equalsIgnoreCase("Battery")) {
                    cell112 = new PdfPCell(new Phrase(String.valueOf(rates.getKW()), fontNormal));
                }
                cell112.setHorizontalAlignment(Element.ALIGN_CENTER);
                vehicletable.addCell(cell112);
            }

            PdfPCell cell13 = new PdfPCell(new Phrase("Fuel Type", fontNormal));
            cell13.setColspan(2);
            cell13.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell13);

            PdfPCell cellFuel = new PdfPCell(new Phrase(rates.getFuel(), fontNormal));
            cellFuel.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cellFuel);

            // Body type is listed only for commercial types, meaning anything other than Private
            // Car and Two Wheeler.
            if (!rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                PdfPCell cell15 = new PdfPCell(new Phrase("Body Type", fontNormal));
                cell15.setColspan(2);
                cell15.setHorizontalAlignment(Element.ALIGN_LEFT);
                vehicletable.addCell(cell15);

                PdfPCell cell18 = new PdfPCell(new Phrase(rates.getbodyType(), fontNormal));
                cell18.setHorizontalAlignment(Element.ALIGN_CENTER);
                vehicletable.addCell(cell18);
            }

            PdfPCell cell30 = new PdfPCell(new Phrase("Cover Type", fontNormal));
            cell30.setColspan(2);
            cell30.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell30);

            // Cover type is fixed text and does not depend on any input.
            PdfPCell cell31 = new PdfPCell(new Phrase("Comprehensive", fontNormal));
            cell31.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell31);

            PdfPCell cell40 = new PdfPCell(new Phrase("IDV of Vehicle", fontNormal));
            cell40.setColspan(2);
            cell40.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell40);

            PdfPCell cell43 = new PdfPCell(new Phrase(String.valueOf((int) rates.getIdv()), fontNormal));
            cell43.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell43);

            PdfPCell cell46 = new PdfPCell(new Phrase("Non Electrical Accessories IDV", fontNormal));
            cell46.setColspan(2);
            cell46.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell46);

            // The three accessory IDVs arrive as strings and are printed unchanged. They are later
            // parsed with Integer.parseInt, so they must be plain integer strings such as "0" or
            // "15000".
            PdfPCell cell49 = new PdfPCell(new Phrase(calculation.getNonElectricalIDV1(), fontNormal));
            cell49.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell49);

            PdfPCell cell52 = new PdfPCell(new Phrase("Electrical Accessories IDV", fontNormal));
            cell52.setColspan(2);
            cell52.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell52);

            PdfPCell cell55 = new PdfPCell(new Phrase(calculation.getElectricalIDV1(), fontNormal));
            cell55.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell55);

            PdfPCell cell58 = new PdfPCell(new Phrase("External CNG/LPG Fuel Kit IDV", fontNormal));
            cell58.setColspan(2);
            cell58.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell58);

            PdfPCell cell61 = new PdfPCell(new Phrase(calculation.getBiFuelKitIDV1(), fontNormal));
            cell61.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell61);

            // Starts at 0 so that only Misc D vehicles add a trailer IDV to the total.
            int misc_idv = 0;
            if (rates.getVehicleType().equalsIgnoreCase("Misc D")) {
                PdfPCell cell70 = new PdfPCell(new Phrase("Trailer IDV", fontNormal));
                cell70.setColspan(2);
                cell70.setHorizontalAlignment(Element.ALIGN_LEFT);
                vehicletable.addCell(cell70);

                // The row shows AppHelper.roundHalfUp of the trailer IDV, while the total adds the
                // value truncated to int. For example, a trailer IDV of 12345.6 contributes 12345
                // to Total IDV.
                PdfPCell cell73 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(rates.getCurrentIdvTrailer())), fontNormal));
                cell73.setHorizontalAlignment(Element.ALIGN_CENTER);
                vehicletable.addCell(cell73);
                misc_idv = (int) rates.getCurrentIdvTrailer();
            }

            PdfPCell cell64 = new PdfPCell(new Phrase("Total IDV", fontNormal));
            cell64.setColspan(2);
            cell64.setHorizontalAlignment(Element.ALIGN_LEFT);
            vehicletable.addCell(cell64);

            // Total IDV is the vehicle IDV truncated to int plus the three parsed accessory IDVs
            // plus misc_idv. For example, 500000.7, "10000", "5000", "0" and 0 sum to 515000. A
            // non-numeric accessory string throws NumberFormatException, which escapes this
            // method's catches.
            PdfPCell cell67 = new PdfPCell(new Phrase(String.valueOf((int) rates.getIdv() +
                    Integer.parseInt(calculation.getNonElectricalIDV1()) +
                    Integer.parseInt(calculation.getElectricalIDV1()) +
                    Integer.parseInt(calculation.getBiFuelKitIDV1()) +
                    misc_idv), fontNormal));
            cell67.setHorizontalAlignment(Element.ALIGN_CENTER);
            vehicletable.addCell(cell67);

            // The key-loss sum insured row appears only for Private Cars, as the last row of the
            // vehicle table.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                PdfPCell cellKeyLoss = new PdfPCell(new Phrase("Key Loss Sum Insured", fontNormal));
                cellKeyLoss.setColspan(2);
                cellKeyLoss.setHorizontalAlignment(Element.ALIGN_LEFT);
                vehicletable.addCell(cellKeyLoss);

                PdfPCell cellKeyLossValue = new PdfPCell(new Phrase(calculation.getKeyLossSI(), fontNormal));
                cellKeyLossValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                vehicletable.addCell(cellKeyLossValue);
            }

            // Both nested tables are added as the two cells of the outer table, which gets 15
            // points of spacing above it before being added to the document.
            cell1.addElement(vehicletable);
            tablewithheadings.addCell(cell11);
            tablewithheadings.addCell(cell1);
            tablewithheadings.setSpacingBefore(15);
            document.add(tablewithheadings);

            // The computation block is another two-column table: a full-width "Premium
            // Computation" heading, then the own-damage table on the left and the liability and
            // totals table on the right.
            PdfPTable premiumcomputation = new PdfPTable(2);
            PdfPCell cellpc = new PdfPCell(new Phrase("Premium Computation", fontTitle));
            cellpc.setColspan(2);
            cellpc.setHorizontalAlignment(Element.ALIGN_CENTER);
            cellpc.setPadding(5);
            premiumcomputation.addCell(cellpc);

            PdfPCell cell1pc = new PdfPCell(new Paragraph("table one"));
            PdfPCell cell3pc = new PdfPCell(new Paragraph("table two"));
            PdfPTable table4 = new PdfPTable(3);

            table4.setWidthPercentage(100);

            PdfPCell cell21pc = new PdfPCell(new Phrase("A- OWN DAMAGE", fontHeader));
            cell21pc.setColspan(3);
            cell21pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell21pc);

            PdfPCell cell22pc = new PdfPCell(new Phrase("Basic OD- Premium", fontNormal));
            cell22pc.setColspan(2);
            cell22pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell22pc);

            // Basic OD is shown as the calculated basic OD premium plus the year-one surcharge,
            // rounded with AppHelper.roundHalfUp.
            PdfPCell cell4pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicODCalcPremium() + response.getSurchargePremiumYr1())), fontNormal));
            cell4pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell4pc);

            PdfPCell cell23pc = new PdfPCell(new Phrase("CNG/LPG Kit Premium", fontNormal));
            cell23pc.setColspan(2);
            cell23pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell23pc);

            // If the external kit IDV string is anything but "0", the external kit premium is
            // shown. Otherwise the inbuilt kit premium is shown. For example, "25000" selects
            // external and "0" selects inbuilt. The comparison is exact, so "00" would also select
            // external.
            PdfPCell cerate = !"0".equals(calculation.getBiFuelKitIDV1()) ?
                    new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getExternalBiFuelKitAccPremiumYr1())), fontNormal)) :
                    new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getInbuiltBiFuelKitAccPremiumYr1())), fontNormal));
            cerate.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cerate);

            PdfPCell cell25pc = new PdfPCell(new Phrase("Electrical Accessories", fontNormal));
            cell25pc.setColspan(2);
            cell25pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell25pc);

            PdfPCell cell6pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getElectricalAccPremiumYr1())), fontNormal));
            cell6pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell6pc);

            PdfPCell cell7pc = new PdfPCell(new Phrase("Non Electrical Accessories", fontNormal));
            cell7pc.setColspan(2);
            cell7pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell7pc);

            PdfPCell cell8pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getNonElectricalAccPremiumYr1())), fontNormal));
            cell8pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell8pc);

            // The IMT 23 and IMT 34 OD rows are for commercial types only. Private Car is compared
            // case-sensitively here and Two Wheeler case-insensitively.
            if (!rates.getVehicleType().equals("Private Car") && !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                PdfPCell cell9pc = new PdfPCell(new Phrase("IMT 23 Tyres/Tubes/Mudguard", fontNormal));
                cell9pc.setColspan(2);
                cell9pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell9pc);

                PdfPCell cell10pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getImt23PremiumYr1())), fontNormal));
                cell10pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell10pc);

                PdfPCell cell11pc = new PdfPCell(new Phrase("IMT 34 Commercial & Private Purpose", fontNormal));
                cell11pc.setColspan(2);
                cell11pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell11pc);

                String fiprincipal = String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehiclePremiumValueYr1()));
                PdfPCell cell82c = new PdfPCell(new Phrase(fiprincipal, fontNormal));
                cell82c.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell82c);
            }

            // The trailer OD row appears only when the vehicle type is exactly "Misc D", with a
            // case-sensitive match.
            if (rates.getVehicleType().equals("Misc D")) {
                PdfPCell cell75c = new PdfPCell(new Phrase("Trailer OD  IMT 30", fontNormal));
                cell75c.setColspan(2);
                cell75c.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell75c);

                String ficalcpremtotaltpr = String.valueOf(AppHelper.roundHalfUp(response.getTrailerAccPremiumYr1()));
                PdfPCell cell76c = new PdfPCell(new Phrase(ficalcpremtotaltpr, fontNormal));
                cell76c.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell76c);
            }

            // Renewals append getPremiumResponseLDRate to the No Claim Bonus label in parentheses.
            // New business shows the bare label.
            PdfPCell cell29pc = new PdfPCell(rates.getBusinessType().equals("New") ?
                    new Phrase("No Claim Bonus", fontNormal) :
                    new Phrase("No Claim Bonus (" + rates.getPremiumResponseLDRate() + ")", fontNormal));
            cell29pc.setColspan(2);
            cell29pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell29pc);

            PdfPCell cell14pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getNcbPremiumYr1())), fontNormal));
            cell14pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell14pc);

            // The year-one rate is scaled by 100 and its sign picks the label. A rate of -0.15
            // gives -15.0 and prints "Loading (15.00)". A rate of 0.2 prints "Discount (20.00)".
            // Zero falls into the else branch as "Discount (0.00)".
            double loading = response.getLdRateYr1() * 100;
            PdfPCell cell13pc = null;
            if (loading < 0) {
                String ficalcloadperc = "Loading" + " (" + String.format("%.2f", -loading) + ")";
                PdfPCell cellLoading = new PdfPCell(new Phrase(ficalcloadperc, fontNormal));
                cell13pc = cellLoading;
            } else {
                String ficalcloadperc = "Discount" + " (" + String.format("%.2f", loading) + ")";
                PdfPCell cellLoading = new PdfPCell(new Phrase(ficalcloadperc, fontNormal));
                cell13pc = cellLoading;
            }
            cell13pc.setColspan(2);
            cell13pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell13pc);

            // The amount is shown without its sign, so -1234.4 and 1234.4 both print
            // roundHalfUp(1234.4). The label above carries the direction.
            double loadtotal = response.getLdPremiumYr1();

            PdfPCell cell15pc = null;
            if (loadtotal < 0) {
                PdfPCell cellLoadTotal = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(-loadtotal)), fontNormal));
                cell15pc = cellLoadTotal;
            } else {
                PdfPCell cellLoadTotal = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(loadtotal)), fontNormal));
                cell15pc = cellLoadTotal;
            }

            cell15pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell15pc);

            PdfPCell cell16pc = new PdfPCell(new Phrase("TOTAL OWN-DAMAGE PREMIUM (A)", fontHeader));
            cell16pc.setColspan(2);
            cell16pc.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(cell16pc);

            // Total OD (A) is taken directly from the response rather than summed from the rows
            // above, so the rows and the total agree only if the response is consistent.
            String totalN_OD = String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium()));
            PdfPCell cell17pc = new PdfPCell(new Phrase(totalN_OD, fontNormal));
            cell17pc.setHorizontalAlignment(Element.ALIGN_CENTER);
            table4.addCell(cell17pc);

            // The add-on section exists only for Private Cars and Two Wheelers. It is lettered B
            // in the SOD layout and C in the package layout, matching the Net Premium label used
            // later.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car") ||
                    rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                PdfPCell cell170p = productType.equalsIgnoreCase("SOD") ?
                        new PdfPCell(new Phrase("ADD ON COVERS (B)", fontHeader)) :
                        new PdfPCell(new Phrase("ADD ON COVERS(C)", fontHeader));
                cell170p.setColspan(3);
                cell170p.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell170p);

                PdfPCell cell18pc = new PdfPCell(new Phrase("Depreciation Cover- (AD 01)", fontNormal));
                cell18pc.setColspan(2);
                cell18pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell18pc);

                PdfPCell cell19pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getDepricationPremiumValue())), fontNormal));
                cell19pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell19pc);

                PdfPCell cell20pc = new PdfPCell(new Phrase("Consumables (AD 02)", fontNormal));
                cell20pc.setColspan(2);
                cell20pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell20pc);

                PdfPCell cell21 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getConsumablePremiumValue())), fontNormal));
                cell21.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell21);

                PdfPCell cellGap = new PdfPCell(new Phrase("Gap Value Cover (Incl. Taxes & Regn. charges) AD 10", fontNormal));
                cellGap.setColspan(2);
                cellGap.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cellGap);

                PdfPCell cell23 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getGapPremiumValue())), fontNormal));
                cell23.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell23);

                PdfPCell cell24 = new PdfPCell(new Phrase("Passenger Assistance Cover (AD 04)", fontNormal));
                cell24.setColspan(2);
                cell24.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell24);

                PdfPCell cell25 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPassenerAssistPremiumValue())), fontNormal));
                cell25.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell25);

                PdfPCell cell33 = new PdfPCell(new Phrase("Roadside Assistance Cover (AD 05)", fontNormal));
                cell33.setColspan(2);
                cell33.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell33);

                PdfPCell cell34 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getRoadsideAssistancePremiumValue())), fontNormal));
                cell34.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell34);

                PdfPCell cell83 = new PdfPCell(new Phrase("Key Loss Cover (AD 06)", fontNormal));
                cell83.setColspan(2);
                cell83.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell83);

                PdfPCell cell84 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getKeyLossPremiumValue())), fontNormal));
                cell84.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell84);

                PdfPCell cell85 = new PdfPCell(new Phrase("Engine Safe Cover (AD 07)", fontNormal));
                cell85.setColspan(2);
                cell85.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell85);

                PdfPCell cell86 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getEnginSafePremiumValue())), fontNormal));
                cell86.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cell86);

                PdfPCell cell35 = productType.equalsIgnoreCase("SOD") ?
                        new PdfPCell(new Phrase("TOTAL ADD ON COVER PREMIUM(B)", fontHeader)) :
                        new PdfPCell(new Phrase("TOTAL ADD ON COVER PREMIUM(C)", fontHeader));
                cell35.setColspan(2);
                cell35.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell35);

                PdfPCell cellAddOnTotal = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalAddOnCoverPremium())), fontNormal));
                cellAddOnTotal.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cellAddOnTotal);

                String own_add_on_texts = productType.equalsIgnoreCase("SOD") ?
                        "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+B)" :
                        "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+C)";
                PdfPCell cell45 = new PdfPCell(new Phrase(own_add_on_texts, fontHeader));
                cell45.setColspan(2);
                cell45.setHorizontalAlignment(Element.ALIGN_LEFT);
                table4.addCell(cell45);

                // The combined figure rounds the sum of net OD and add-on totals once, so it can
                // differ by one from adding the two rounded values shown above it. For example,
                // 100.5 and 200.5 show as 101 and 201 if roundHalfUp rounds to whole units, but
                // their sum of 301.0 prints as 301.
                String grossPremium = String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium() + response.getTotalOfTotalAddOnCoverPremium()));
                PdfPCell cellGrossPremium = new PdfPCell(new Phrase(grossPremium, fontNormal));
                cellGrossPremium.setHorizontalAlignment(Element.ALIGN_CENTER);
                table4.addCell(cellGrossPremium);
            }

            cell1pc.addElement(table4);

            PdfPTable table5 = new PdfPTable(3);
            table5.setWidthPercentage(100);

            // The SOD layout keeps a blank full-width header row in place of "B- LIABILITY", so
            // the right-hand table still begins with a three-column row.
            if (!productType.equalsIgnoreCase("SOD")) {
                PdfPCell cellb = new PdfPCell(new Phrase("B- LIABILITY", fontHeader));
                cellb.setColspan(3);
                cellb.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cellb);
            } else {
                PdfPCell cellb = new PdfPCell(new Phrase(" ", fontHeader));
                cellb.setColspan(3);
                cellb.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cellb);
            }

            // Every liability row and the liability total appear only in the package layout,
            // because SOD quotes carry no third-party premium here.
            if (!productType.equalsIgnoreCase("SOD")) {
                PdfPCell cell28pc = new PdfPCell(new Phrase("BASIC TP", fontNormal));
                cell28pc.setColspan(2);
                cell28pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell28pc);

                PdfPCell cell32 = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicTPPremium())), fontNormal));
                cell32.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cell32);

                PdfPCell cell27pc = new PdfPCell(new Phrase("CNG Kit - TP(IMT-25)", fontNormal));
                cell27pc.setColspan(2);
                cell27pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell27pc);

                String ficalcCngTp = String.valueOf(AppHelper.roundHalfUp(response.getCngtpPremiumYr1()));
                PdfPCell cell80c = new PdfPCell(new Phrase(ficalcCngTp, fontNormal));
                cell80c.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cell80c);

                // The paid-driver PA sum insured is truncated to int in the label, while the
                // premium beside it comes from the response.
                PdfPCell cell31pc = new PdfPCell(new Phrase("PA to Paid Driver (" + ((int) calculation.getPaCoverAmountToPaidDriver()) + ")", fontNormal));
                cell31pc.setColspan(2);
                cell31pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell31pc);

                PdfPCell cell36pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToPaidDriverTPPremiumYr1())), fontNormal));
                cell36pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cell36pc);

                if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                    PdfPCell cellLegalPassengers = new PdfPCell(new Phrase("Legal Liability to Passengers", fontNormal));
                    cellLegalPassengers.setColspan(2);
                    cellLegalPassengers.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table5.addCell(cellLegalPassengers);

                    PdfPCell cell32a = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPassengersTPPremiumYr1())), fontNormal));
                    cell32a.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table5.addCell(cell32a);
                }

                // The nested ternary reads as follows. Only new Private Cars with owner-driver PA
                // set to "Y" show a tenure, "1" giving the one-year label and any other value the
                // three-year label. Every other case gets the plain label.
                String str_owner_driver  = rates.getBusinessType().equalsIgnoreCase("New") &&
                        rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                        calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y") ?
                        calculation.getPaOwnerTanure().equalsIgnoreCase("1") ?
                                "PA to Owner Driver(1 Year from Inception)" :
                                "PA to Owner Driver(3 Year from Inception)" :
                        "PA to Owner Driver";

                PdfPCell cell39pc = new PdfPCell(new Phrase(str_owner_driver, fontNormal));
                cell39pc.setColspan(2);
                cell39pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell39pc);

                PdfPCell cell46pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToOwnerDriverTPPremiumYr1())), fontNormal));
                cell46pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cell46pc);

                if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    // The label embeds the unnamed passenger PA amount truncated to int and the
                    // seating capacity from rates. For example, 100000.0 and 5 give "PA to Unnamed
                    // Passenger (100000), No (5)".
                    PdfPCell cell315pc = new PdfPCell(new Phrase("PA to Unnamed Passenger (" + ((int) calculation.getPaCoverAmountToUnnamedPassenger()) + "), No (" + rates.getPassengerCarryingCapacity() + ")", fontNormal));
                    cell315pc.setColspan(2);
                    cell315pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table5.addCell(cell315pc);

                    PdfPCell cell361pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())), fontNormal));
                    cell361pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table5.addCell(cell361pc);
                }

                // Two Wheelers reuse the unnamed-passenger premium getter but label the row as
                // pillion passenger cover.
                if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    PdfPCell cell315pc = new PdfPCell(new Phrase("PA to Pillion Passenger ", fontNormal));
                    cell315pc.setColspan(2);
                    cell315pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table5.addCell(cell315pc);

                    PdfPCell cell361pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())), fontNormal));
                    cell361pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table5.addCell(cell361pc);
                }

                if (rates.getVehicleType().equals("Misc D")) {
                    PdfPCell cell331pc = new PdfPCell(new Phrase("Trailer TP", fontNormal));
                    cell331pc.setColspan(2);
                    cell331pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table5.addCell(cell331pc);

                    PdfPCell cell349pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTrailerTPPremiumYr1())), fontNormal));
                    cell349pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table5.addCell(cell349pc);
                }

                PdfPCell cell35pc = new PdfPCell(new Phrase("Legal Liability to Paid Driver", fontNormal));
                cell35pc.setColspan(2);
                cell35pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell35pc);

                PdfPCell cell38pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPaidDriverTPPremiumYr1())), fontNormal));
                cell38pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cell38pc);

                // IMT 34 TP and TPPD rows are added for every type except Private Car, so Two
                // Wheelers get them here even though they are excluded from the IMT rows in the OD
                // table.
                if (!rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    PdfPCell cell371pc = new PdfPCell(new Phrase("IMT 34 Commercial & Private Pusrpose TP", fontNormal));
                    cell371pc.setColspan(2);
                    cell371pc.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table5.addCell(cell371pc);

                    PdfPCell cell381pc = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehicleTPPremiumYr1())), fontNormal));
                    cell381pc.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table5.addCell(cell381pc);

                    PdfPCell cell52pcl = new PdfPCell(new Phrase("TPPD Cover", fontNormal));
                    cell52pcl.setColspan(2);
                    cell52pcl.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table5.addCell(cell52pcl);

                    PdfPCell cell51pcl = new PdfPCell(new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPremiumAfterTPPDCoverDiscountYr1())), fontNormal));
                    cell51pcl.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table5.addCell(cell51pcl);
                }

                PdfPCell tot_liab_prem = new PdfPCell(new Phrase("TOTAL LIABILITY PREMIUM (B)", fontHeader));
                tot_liab_prem.setColspan(2);
                tot_liab_prem.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(tot_liab_prem);

                String ftp = String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalTPPremium()));
                PdfPCell tot_liab_prem_cal = new PdfPCell(new Phrase(ftp, fontNormal));
                tot_liab_prem_cal.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(tot_liab_prem_cal);
            }

            // Both branches print the same getNetPremium value. Only the label's letters change to
            // match how the sections were lettered above.
            if (productType.equalsIgnoreCase("SOD")) {
                PdfPCell cell38 = new PdfPCell(new Phrase("Net Premium (A+B)", fontHeader));
                cell38.setColspan(2);
                cell38.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell38);

                String ftp = String.valueOf(AppHelper.roundHalfUp(response.getNetPremium()));
                PdfPCell cellNetPremium = new PdfPCell(new Phrase(ftp, fontNormal));
                cellNetPremium.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cellNetPremium);
            } else {
                PdfPCell cell38 = new PdfPCell(new Phrase("Net Premium (A+B+C)", fontHeader));
                cell38.setColspan(2);
                cell38.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell38);

                String ftp = String.valueOf(AppHelper.roundHalfUp(response.getNetPremium()));
                PdfPCell cellNetPremium = new PdfPCell(new Phrase(ftp, fontNormal));
                cellNetPremium.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cellNetPremium);
            }

            // The state is compared exactly and case-sensitively. Every state except "JAMMU AND
            // KASHMIR" shows one combined GST figure, IGST+SGST+UGST+CGST+cess, rounded with
            // Math.round. For example, 900.25+900.25+0+0+0 is 1800.5, which rounds to 1801. " +
            // Cess" is added to the label only when cess is positive.
            if (!rates.getState().equals("JAMMU AND KASHMIR")) {
                String cessAmount = response.getCessPremium() > 0 ? " + Cess" : "";
                String gstAmount = String.valueOf(Math.round(response.getIGST() + response.getSGST() +
                        response.getUGST() + response.getCGST() + response.getCessPremium()));
                PdfPCell cell42 = new PdfPCell(new Phrase("GST" + cessAmount, fontNormal));
                cell42.setColspan(2);
                cell42.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell42);
                PdfPCell cellTaxAmount = new PdfPCell(new Phrase(gstAmount, fontNormal));
                cellTaxAmount.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cellTaxAmount);
            } else {
                // For the excluded state the service tax from the response is shown under the
                // label "Sales Tax" instead.
                String gstAmount = String.valueOf(Math.round(response.getServiceTax()));
                PdfPCell cell42 = new PdfPCell(new Phrase("Sales Tax", fontNormal));
                cell42.setColspan(2);
                cell42.setHorizontalAlignment(Element.ALIGN_LEFT);
                table5.addCell(cell42);
                PdfPCell cellTaxAmount = new PdfPCell(new Phrase(gstAmount, fontNormal));
                cellTaxAmount.setHorizontalAlignment(Element.ALIGN_CENTER);
                table5.addCell(cellTaxAmount);
            }

            PdfPCell cell404 = new PdfPCell(new Phrase("TOTAL POLICY PREMIUM", fontHeader));
            cell404.setColspan(2);
            cell404.setHorizontalAlignment(Element.ALIGN_LEFT);
            table5.addCell(cell404);

            // The payable total comes straight from the response and is printed in the bold header
            // font, unlike the other values in the column.
            String ftp = String.valueOf(AppHelper.roundHalfUp(response.getTotalPremiumPayable()));
            PdfPCell cell405 = new PdfPCell(new Phrase(ftp, fontHeader));
            cell405.setHorizontalAlignment(Element.ALIGN_CENTER);
            table5.addCell(cell405);

            cell3pc.addElement(table5);

            premiumcomputation.addCell(cell1pc);
            premiumcomputation.addCell(cell3pc);

            document.add(premiumcomputation);

            // The disclaimer is a three-column table holding a single cell that spans all three
            // columns. Its text is one Phrase built up from chunks.
            PdfPTable disclamertable = new PdfPTable(3);

            // The chunks added below append to this phrase in order, so the negative segments and
            // declaration notes always follow the general disclaimer text.
            Phrase cell54 = new Phrase("Disclaimer:", fontNormal);

            // add an element to the paragraph
            cell54.add(new Chunk(" The calculator is an online tool to facilitate the premium computation" +
                    " and is not intended to replace (or incorporate) the underwriting guidelines. " +
                    "The company reserves the right to modify the rates, IDV, underwriting guidelines etc " +
                    "without prior intimation. " +
                    "For cases having gap in insurance & for cases requiring cover enhancements, " +
                    "vehicle inspection shall be applicable as per the Company guidelines." +
                    " This quote is valid for " +
                    "7 days from quote date or existing policy expiry date whichever is earlier." +
                    "Further, changes in Third Party premium rates & applicable taxes shall be effective " +
                    "as & when mandated by the regulator / government.\n\n", fontNormal));

            // Commercial vehicle types get the list of negative segments. Private Cars and Two
            // Wheelers do not.
            if (!rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                cell54.add(new Chunk("Negative Segments:", fontNormal));
                cell54.add(new Chunk("Vehicle not intended/meant to be registered." +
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

            // The declaration notes apply only to individual customers who declined owner-driver
            // PA. Both declarations give numbered notes 1) and 2). Only the licence declaration or
            // only the existing-insurance declaration gives a single note. Neither declaration
            // adds nothing.
            if (calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("N") &&
                    rates.getCustomerType().equalsIgnoreCase("Individual")) {
                if (rates.isCheckNotValidLicense() && rates.isCheckAlreadyInsured()) {
                    cell54.add(new Chunk("NOTE : 1)" + " As per your declaration that you do not hold effective" +
                            " driving license, compulsory personal accident cover for owner - driver as per GR 36" +
                            " has not been extended to you.\n", fontFooter));
                    cell54.add(new Chunk("2)" + " As per your declaration that you already have a valid " +
                            "personal accident policy for sum Insured of minimum Rs.15 lakhs." +
                            ", compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", fontFooter));
                } else if (rates.isCheckNotValidLicense() && !rates.isCheckAlreadyInsured()) {
                    cell54.add(new Chunk("NOTE :" + " As per your declaration that you do not hold effective" +
                            " driving license, compulsory personal accident cover for owner - driver as per GR 36" +
                            " has not been extended to you.\n", fontFooter));
                } else if (rates.isCheckAlreadyInsured()) {
                    cell54.add(new Chunk("NOTE :" + " As per your declaration that you already have a valid " +
                            "personal accident policy for sum Insured of minimum Rs.15 lakhs." +
                            ", compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", fontFooter));
                }
            }

            // Ten points of padding set the disclaimer text apart from the cell border.
            PdfPCell cellDisclaimer = new PdfPCell(cell54);
            cellDisclaimer.setColspan(3);
            cellDisclaimer.setHorizontalAlignment(Element.ALIGN_LEFT);
            cellDisclaimer.setPadding(10);
            disclamertable.addCell(cellDisclaimer);

            document.add(disclamertable);

            // The contact line and the trade logo note are each placed in their own single-cell,
            // full-width table in the bold footer font.
            PdfPTable websitetable = new PdfPTable(3);
            PdfPCell cellweb = new PdfPCell(new Phrase("Web Site: www.acme.example/ " +
                    "Toll Free No -18000000000/Fax: +910000000000", fontFooter));
            cellweb.setColspan(3);
            cellweb.setHorizontalAlignment(Element.ALIGN_LEFT);
            websitetable.addCell(cellweb);

            document.add(websitetable);

            PdfPTable triadtable = new PdfPTable(3);
            PdfPCell celltriad = new PdfPCell(new Phrase("*Trade Logo displayed above belongs " +
                    "to Acme Group and used by the Acme Assurance Co. Under license.", fontFooter));
            celltriad.setColspan(3);
            celltriad.setPaddingTop(10);
            celltriad.setHorizontalAlignment(Element.ALIGN_LEFT);
            triadtable.addCell(celltriad);

            document.add(triadtable);

            // The last row shows the response's IMD code right-aligned in the normal font.
            PdfPTable imdtable = new PdfPTable(3);
            String imdcode = response.getImdCode();
            PdfPCell cellimd = new PdfPCell(new Phrase(imdcode, fontNormal));
            cellimd.setColspan(3);
            cellimd.setHorizontalAlignment(Element.ALIGN_RIGHT);
            imdtable.addCell(cellimd);

            document.add(imdtable);

        } catch (DocumentException de) {
            de.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
