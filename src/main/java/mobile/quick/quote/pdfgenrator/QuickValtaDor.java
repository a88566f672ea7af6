/*
 * Builds a motor insurance premium quote as a single A4 PDF from three quote models, and does all
 * of it while an instance is being constructed. Either constructor names the quote, records the
 * file and quote names in shared preferences, opens an iText document on a file under
 * Constants.ROOT_DIRECTORY, and runs addContent and createTable to lay out every section. It then
 * closes the document and, when asked, hands the file to an installed PDF viewer through a content
 * URI. createTable reads only the fields the constructor filled in, and the vehicle type, business
 * type and policyType strings decide which headings and rows appear. MainActivity.pdf_check is
 * raised at the start and lowered only when an exception reaches the constructor's catch block.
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
import android.os.StrictMode;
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
import java.text.SimpleDateFormat;
import java.util.Date;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;
import mobile.quick.quote.utils.Constants;
import mobile.quick.quote.utils.DateOperations;
import mobile.quick.quote.utils.Utility;

/**
 * createTable is public but depends on every field a constructor assigns, so calling it needs a
 * fully constructed instance and a Document that is already open; the constructors themselves open
 * the document before calling it and close it afterwards.
 */
public class QuickValtaDor {
    /**
     * The fonts are static, so every instance shares the same four Font objects; small is the
     * 8-point regular Times face used for almost every label and value cell in the tables.
     */
    private static Font small = new Font(Font.TIMES_ROMAN, 8,
            Font.NORMAL);
    /**
     * small_bold is 8-point bold and is used for the owner-driver notes in the disclaimer and for
     * the footer lines under it.
     */
    private static Font small_bold = new Font(Font.TIMES_ROMAN, 8,
            Font.BOLD);
    /**
     * mediumBold has the same face, size and style as small_bold; it marks section headings such
     * as the own damage and liability titles, and the total rows.
     */
    private static Font mediumBold = new Font(Font.TIMES_ROMAN, 8,
            Font.BOLD);


    /**
     * largeBold, at 10 points, is the largest font here; it is used only for the document title
     * and the Premium Computation heading.
     */
    private static Font largeBold = new Font(Font.TIMES_ROMAN, 10,
            Font.BOLD);
    /**
     * Vehicle and customer inputs for the quote: vehicle type, business type, make, model, dates,
     * fuel, capacity and IDV. Its vehicle type string picks the title and most of the optional
     * rows in createTable.
     */
    private MotorPremiumRates motorPremiumRates;
    /**
     * Request-side values such as the zone, vehicle age, accessory IDVs held as strings, and the
     * personal accident cover choices; the three accessory IDV strings are also parsed as integers
     * when the Total IDV row is summed.
     */
    private PremiumCalculation premiumCalculation;
    /**
     * Computed premium figures (own damage, add-ons, liability, taxes, totals) and the IMD code
     * printed at the foot of the PDF; nearly every amount in the Premium Computation table comes
     * from here.
     */
    private PremiumCalculationResponse premiumCalculationResponse;
    private String quoteNumber;
    /**
     * Stays empty under the first constructor, so every equalsIgnoreCase("SOD") test in
     * createTable fails for those quotes and only the package or bundled layout is produced.
     */
    private String policyType = "";
    /**
     * Kept so that createTable can load the header drawable from the app resources after the
     * constructor has handed over control.
     */
    private Context mcontext;
    /**
     * Only its first three characters are read, case-insensitively, to choose the Agent value; an
     * empty code gives a blank Agent cell.
     */
    private String referenceCode;
    /**
     * Built from quoteNumber plus ".pdf"; it names the file both when it is written and when
     * viewPdf builds the URI for the viewer.
     */
    private String fileName;

    /**
     * Generates the PDF as a side effect of construction. It sets up the quote name and
     * preferences, writes the document and, if check is true, opens the viewer once the file has
     * been closed. No exception is thrown to the caller; failures show only through
     * MainActivity.pdf_check. policyType stays empty, so stand-alone own damage layouts are never
     * chosen.
     */
    public QuickValtaDor(Context context, MotorPremiumRates motorPremiumRates, PremiumCalculation premiumCalculation,
                         PremiumCalculationResponse premiumCalculationResponse, boolean check, String code) {

        this.mcontext = context;
        this.motorPremiumRates = motorPremiumRates;
        this.premiumCalculation = premiumCalculation;
        this.premiumCalculationResponse = premiumCalculationResponse;
        referenceCode = code;
        // Builds a VmPolicy with no detections enabled and installs it for the whole process,
        // replacing whatever VM policy was in force before.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Raised before any work starts and left raised when generation completes. Only an
        // exception caught at the end of this constructor clears it again.
        MainActivity.pdf_check = true;
        // The quote number joins the fixed prefix "MOTQ", the current date string from
        // DateOperations and the app version name, separated by an underscore. The file name adds
        // ".pdf", so a date string D and version V give "MOTQD_V.pdf".
        quoteNumber = "MOTQ" + DateOperations.getCurentDateInComplteFormat() + "_" + Utility.getVersionName(context);
        fileName = quoteNumber + ".pdf";
        // The preferences are written with commit, which is synchronous, before the PDF itself is
        // attempted. The stored names therefore exist even if document generation later fails.
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString("fileName", fileName);
        editor.putString("quotenumber", quoteNumber);
        editor.commit();
        try {
            // The Document starts with the library's default page setup; size and margins are
            // replaced below before it is opened.
            Document document = new Document();
            String PATH = Constants.ROOT_DIRECTORY;
            File file = new File(PATH);
            // mkdirs creates any missing parent folders of the output directory in one call. Its
            // boolean result is ignored, so a failure only shows up later when the file is opened
            // for writing.
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file, fileName);
            // Creating the empty file first is not required for writing, because FileOutputStream
            // creates or truncates it anyway; an existing file of the same name is overwritten
            // from the start.
            if (!pdfFile.exists()) {
                System.out.println("New File created");
                pdfFile.createNewFile();
            }

            // The writer attaches itself as a listener of the document, so content added later
            // goes straight into this output stream.
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));

            // Page size and margins take effect for the first page only if they are set before
            // open(); moving them after open would leave the first page with the default setup.
            document.setPageSize(PageSize.A4);

            // Margins are 5 points on every side, which leaves the full-width tables almost edge
            // to edge on the A4 page.
            document.setMargins(5, 5, 5, 5);
            document.open();
            try {
                // Every piece of content comes from addContent. The finally block closes the
                // document even when content creation throws, so the writer can finish the file
                // with whatever was added before the failure.
                addContent(document);
            } finally {
                document.close();
            }
            // The viewer is launched only after close() so it receives a complete file; the
            // FileProvider and startActivity calls in viewPdf therefore run inside this try block.
            if (check) {
                viewPdf(context, fileName);
            }
        } catch (Exception e) {
            // Any exception from directory creation, file writing, content layout or the viewer
            // launch ends here. It is printed and signalled only by lowering
            // MainActivity.pdf_check; the caller receives no exception.
            e.printStackTrace();
            MainActivity.pdf_check = false;
        }
    }


    /**
     * Same flow as the other constructor, but with a policyType. Passing "SOD" in any letter case
     * switches createTable to the stand-alone own damage layout: different title, previous OD
     * expiry, liability policy dates, add-ons lettered B, and no liability premium rows.
     */
    public QuickValtaDor(Context context, MotorPremiumRates motorPremiumRates, PremiumCalculation premiumCalculation,
                         PremiumCalculationResponse premiumCalculationResponse, boolean check, String code, String policyType) {

        this.mcontext = context;
        this.motorPremiumRates = motorPremiumRates;
        this.premiumCalculation = premiumCalculation;
        this.premiumCalculationResponse = premiumCalculationResponse;
        this.referenceCode = code;
        // policyType is assigned before the document is built because createTable reads it
        // throughout; assigning it after the try block would have no effect on the PDF.
        this.policyType = policyType;
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        MainActivity.pdf_check = true;
        quoteNumber = "MOTQ" + DateOperations.getCurentDateInComplteFormat() + "_" + Utility.getVersionName(context);
        fileName = quoteNumber + ".pdf";
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString("fileName", fileName);
        editor.putString("quotenumber", quoteNumber);
        editor.commit();
        try {
            Document document = new Document();
            String PATH = Constants.ROOT_DIRECTORY;
            File file = new File(PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file, fileName);

            if (!pdfFile.exists()) {
                System.out.println("New File created");
                pdfFile.createNewFile();
            }

            // Same writer and page setup order as the first constructor: page size and 5-point
            // margins before open, close in finally, viewer only after close.
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            document.setPageSize(PageSize.A4);
            document.setMargins(5, 5, 5, 5);
            document.open();
            try {
                addContent(document);
            } finally {
                document.close();
            }
            if (check) {
                viewPdf(context, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MainActivity.pdf_check = false;
        }
    }


    /**
     * Resolves the PDF as a file named by file inside a QuickQuote folder under the public
     * Downloads directory, wraps it in a FileProvider content URI and asks the system to open it
     * as application/pdf.
     */
    private void viewPdf(Context context, String file) {
        // getUriForFile throws IllegalArgumentException when the path is not covered by the
        // provider registered under this authority. That exception is not caught here, so it
        // propagates to the constructor and clears pdf_check.
        Uri path = FileProvider.getUriForFile(context,"com.libertymotorapp.provider", new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS) + "/QuickQuote/" + file));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(path, "application/pdf");
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving viewer read the content URI without
        // holding storage permission; FLAG_ACTIVITY_CLEAR_TOP is combined with it in the same
        // setFlags call, replacing any flags set earlier.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            // Only ActivityNotFoundException is handled: when no app can display a PDF, a short
            // toast is shown and the already written file stays in place.
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delegates all visible content to createTable. The exceptions it declares come from
     * createTable's signature path, although createTable catches its own document and I/O
     * exceptions.
     */
    private void addContent(Document document)
            throws DocumentException, IOException {
        createTable(document);
        Paragraph preface1 = new Paragraph();
        addEmptyLine(preface1, 1);
    }

    public void addEmptyLine(Paragraph paragraph, int number) {

    }

    /**
     * Lays out the whole quote in a fixed order: header image, centred title, a two-column table
     * of vehicle details and rating factors, a two-column premium computation table (own damage
     * and add-ons on the left, liability, taxes and total on the right), a disclaimer and three
     * footer rows. Each section is added to the document as soon as it is complete.
     */
    public void createTable(Document document) {
        try {


            // The header drawable is cast to BitmapDrawable, re-encoded as JPEG at quality 100
            // into memory, and loaded into iText from those bytes. A drawable that is not a bitmap
            // throws ClassCastException, which is not among the exceptions caught at the end of
            // this method.
            Bitmap icon = ((BitmapDrawable) mcontext.getResources().getDrawable(R.drawable.mini_header)).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            icon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            Image liability = Image.getInstance(stream.toByteArray());
            // Right alignment with a 60-point right indent keeps the image off the page edge.
            // scaleAbsolute fixes it at 200 by 86 points whatever the bitmap's own size.
            liability.setAlignment(Element.ALIGN_RIGHT);
            liability.setIndentationRight(60);
            liability.scaleAbsolute(200f, 86f);
            document.add(liability);

            Paragraph paragraph;
            // The title depends on vehicle type, compared ignoring case. For cars and
            // two-wheelers, business type "New" (exact case) wins first. Any other business type
            // with policyType SOD gives the stand-alone own damage title, and everything else
            // gives the package title. Commercial types each have one fixed title.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                if (motorPremiumRates.getBusinessType().equals("New")) {
                    Phrase phrase = new Phrase("PRIVATE CAR POLICY-BUNDLED COVER\u2013 PREMIUM QUOTE", largeBold);
                    paragraph = new Paragraph(phrase);
                } else if (policyType.equalsIgnoreCase("SOD")) {
                    Phrase phrase = new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR PRIVATE CAR", largeBold);
                    paragraph = new Paragraph(phrase);
                } else {
                    Phrase phrase = new Phrase("PRIVATE CAR - PACKAGE PREMIUM QUOTE", largeBold);
                    paragraph = new Paragraph(phrase);
                }
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                Phrase phrase = new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - GOODS CARRYING VEHICLES \u2013 PREMIUM QUOTE", largeBold);
                paragraph = new Paragraph(phrase);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                Phrase phrase = new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - PASSENGER CARRYING VEHICLES PACKAGE POLICY\u2013 PREMIUM QUOTE", largeBold);
                paragraph = new Paragraph(phrase);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Misc D")) {
                Phrase phrase = new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - MISCELLANEOUS AND SPECIAL TYPE OF VEHICLES\u2013 PREMIUM QUOTE", largeBold);
                paragraph = new Paragraph(phrase);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if (motorPremiumRates.getBusinessType().equals("New")) {
                    Phrase phrase = new Phrase("TWO WHEELER POLICY-BUNDLED COVER\u2013 PREMIUM QUOTE", largeBold);
                    paragraph = new Paragraph(phrase);
                } else if (policyType.equalsIgnoreCase("SOD")) {
                    Phrase phrase = new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR TWO WHEELER", largeBold);
                    paragraph = new Paragraph(phrase);
                } else {
                    Phrase phrase = new Phrase("TWO WHEELER - PACKAGE PREMIUM QUOTE", largeBold);
                    paragraph = new Paragraph(phrase);
                }
            } else {
                paragraph = null;
            }
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);
            // The outer table has two equal columns. cell1 and cell2 serve as containers: the
            // vehicle-detail and rating-factor tables are placed into them later with addElement,
            // and they are added to this table afterwards.
            PdfPTable table = new PdfPTable(2);
            Paragraph ab = new Paragraph("table one");
            PdfPCell cell1 = new PdfPCell(ab);


            Paragraph tw = new Paragraph("table two");
            PdfPCell cell2 = new PdfPCell(tw);

            // Every inner table uses three columns, with labels spanning two and values one. Each
            // label and value pair therefore fills exactly one row, and a row is only complete
            // once both have been added.
            PdfPTable table1 = new PdfPTable(3);
            table1.setWidthPercentage(100);
            // The quote number cell spans two columns and the blank cell after it fills the third,
            // keeping the label and value column layout aligned for the rows below.
            String quo = "Quote No:" + quoteNumber;
            Phrase heading = new Phrase(quo, mediumBold);
            PdfPCell quote = new PdfPCell(heading);
            quote.setColspan(2);
            quote.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(quote);

            Phrase blank = new Phrase(" ", small);
            PdfPCell blankCell = new PdfPCell(blank);
            blankCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(blankCell);
            String agent = "Agent";
            Phrase agentTitle = new Phrase(agent, small);
            PdfPCell agentTitleCell = new PdfPCell(agentTitle);
            agentTitleCell.setColspan(2);
            agentTitleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(agentTitleCell);
            PdfPCell agentValueCell;
            // The agent label comes from the first three characters of referenceCode, compared
            // ignoring case. For example, "imd0042" gives "Intermediary " and "BSC17" gives
            // "Direct ". An empty code, or any other prefix, gives a single space, so the row is
            // still complete.
            if (!referenceCode.isEmpty() && referenceCode.substring(0, 3).equalsIgnoreCase("IMD"))
            {
                String agentValue = "Intermediary ";
                Phrase agentVal = new Phrase(agentValue, small);
                agentValueCell = new PdfPCell(agentVal);
            }
            else if(!referenceCode.isEmpty() && referenceCode.substring(0, 3).equalsIgnoreCase("BSC"))
            {
                String agentValue = "Direct ";
                Phrase agentVal = new Phrase(agentValue, small);
                agentValueCell = new PdfPCell(agentVal);
            }
           else
            {
                String agentValue = " ";
                Phrase agentVal = new Phrase(agentValue, small);
                agentValueCell = new PdfPCell(agentVal);
            }
            // Alignment is set after the branch so it applies to whichever of the three cells was
            // created.
            agentValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(agentValueCell);

            String ownership = "Ownership";
            Phrase ownershipTitle = new Phrase(ownership, small);
            PdfPCell ownershipTitleCell = new PdfPCell(ownershipTitle);
            ownershipTitleCell.setColspan(2);
            ownershipTitleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(ownershipTitleCell);

            // The customer type is printed as stored, under the Ownership label; the same value is
            // compared with "Individual" when the disclaimer notes are chosen.
            String ownershipValue1 = motorPremiumRates.getCustomerType();
            Phrase ownershipValuePhrase1 = new Phrase(ownershipValue1, small);
            PdfPCell ownershipCell = new PdfPCell(ownershipValuePhrase1);
            ownershipCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(ownershipCell);

            String businessType = "Business Type";
            Phrase businesstypephrase = new Phrase(businessType, small);
            PdfPCell businesstypePdfCell = new PdfPCell(businesstypephrase);
            businesstypePdfCell.setColspan(2);
            businesstypePdfCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(businesstypePdfCell);

            String businessTypeValue = motorPremiumRates.getBusinessType();
            Phrase businesstypevaluephrase = new Phrase(businessTypeValue, small);
            PdfPCell businesstypevaluePdfCell = new PdfPCell(businesstypevaluephrase);
            businesstypevaluePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(businesstypevaluePdfCell);
            // Only goods-carrying and passenger-carrying vehicles get a Class row. The class name
            // printed here is also what the passenger branch below matches exactly, ignoring case,
            // to decide on the Bus Type row.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Goods Carrying") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                String vehicleClass = "Class";
                Phrase vehicleClassPhrase = new Phrase(vehicleClass, small);
                PdfPCell vehicleClasscell = new PdfPCell(vehicleClassPhrase);
                vehicleClasscell.setColspan(2);
                vehicleClasscell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(vehicleClasscell);

                String classValue = motorPremiumRates.get_vehicle_class_name();
                Phrase classValuePhrase = new Phrase(classValue, small);
                PdfPCell vehicleClassValuecell = new PdfPCell(classValuePhrase);
                vehicleClassValuecell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(vehicleClassValuecell);
            }

            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                // The Bus Type row appears only for passenger-carrying vehicles whose class name
                // equals this one string, ignoring case; any other passenger class skips it.
                if (motorPremiumRates.get_vehicle_class_name().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler")) {
                    String busType = "Bus Type";
                    Phrase busTypePhrase = new Phrase(busType, small);
                    PdfPCell busTypeCell = new PdfPCell(busTypePhrase);
                    busTypeCell.setColspan(2);
                    busTypeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    table1.addCell(busTypeCell);

                    String busTypeValue = motorPremiumRates.getBusType();
                    Phrase busTypeValuePhrase = new Phrase(busTypeValue, small);
                    PdfPCell busTypeValueCell = new PdfPCell(busTypeValuePhrase);
                    busTypeValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table1.addCell(busTypeValueCell);
                }
            }

            String segment = "Segment";
            Phrase segmentPhrase = new Phrase(segment, small);
            PdfPCell segmentCell = new PdfPCell(segmentPhrase);
            segmentCell.setColspan(2);
            segmentCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(segmentCell);

            String setmentValue = motorPremiumRates.getSegment();
            Phrase setmentValuePhrase = new Phrase(setmentValue, small);
            PdfPCell setmentValuePdfCell = new PdfPCell(setmentValuePhrase);
            setmentValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(setmentValuePdfCell);

            String make = "Make of Vehicle";
            Phrase makePhrase = new Phrase(make, small);
            PdfPCell makeCell = new PdfPCell(makePhrase);
            makeCell.setColspan(2);
            makeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(makeCell);

            String makeValue = motorPremiumRates.getManufacturer();
            Phrase makeValuePhrase = new Phrase(makeValue, small);
            PdfPCell makeValuePdfCell = new PdfPCell(makeValuePhrase);
            makeValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(makeValuePdfCell);

            String model = "Model of Vehicle";
            Phrase modelPhrase = new Phrase(model, small);
            PdfPCell modelCell = new PdfPCell(modelPhrase);
            modelCell.setColspan(2);
            modelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(modelCell);

            String modelValue = motorPremiumRates.getModel();
            Phrase modelValuePhrase = new Phrase(modelValue, small);
            PdfPCell modelValuePdfCell = new PdfPCell(modelValuePhrase);
            modelValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(modelValuePdfCell);

            // The variant row is skipped entirely when the variant is null, so the table simply
            // has one row fewer rather than an empty value.
            if (motorPremiumRates.getVariant() != null) {
                String variant = "Vehicle Variant";
                Phrase variantPhrase = new Phrase(variant, small);
                PdfPCell variantCell = new PdfPCell(variantPhrase);
                variantCell.setColspan(2);
                variantCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(variantCell);

                String variantValue = motorPremiumRates.getVariant();
                Phrase variantValuePhrase = new Phrase(variantValue, small);
                PdfPCell variantValuePdf = new PdfPCell(variantValuePhrase);
                variantValuePdf.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(variantValuePdf);
            }

            String regNumber = "Vehicle Registration Number";
            Phrase regNumberPhrase = new Phrase(regNumber, small);
            PdfPCell registrationNumberCell = new PdfPCell(regNumberPhrase);
            registrationNumberCell.setColspan(2);
            registrationNumberCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(registrationNumberCell);

            // The value under Vehicle Registration Number is the RTO code from the rates model,
            // printed without formatting.
            String registrationValue = motorPremiumRates.getRtoCode();
            Phrase registrationNumberValuePhrase = new Phrase(registrationValue, small);
            PdfPCell registrationValuePDFCell = new PdfPCell(registrationNumberValuePhrase);
            registrationValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(registrationValuePDFCell);

            String startdate = "Risk Start Date";
            Phrase startdatePhrase = new Phrase(startdate, small);
            PdfPCell startDateCell = new PdfPCell(startdatePhrase);
            startDateCell.setColspan(2);
            startDateCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(startDateCell);


            // For new business the formatted start date gets the current time of day appended,
            // from DateFormat.getTimeInstance in the device's default locale. Other business types
            // show the formatted date alone.
            if (motorPremiumRates.getBusinessType().equals("New")) {
                String startdateValue = DateOperations.dateFormat(motorPremiumRates.getRiskStartDate()) + " " + (DateFormat.getTimeInstance().format(new Date()));
                Phrase startdateValuePhrase = new Phrase(startdateValue, small);
                PdfPCell startDateValuePDFCell = new PdfPCell(startdateValuePhrase);
                startDateValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(startDateValuePDFCell);
            } else {
                String startdateValue = DateOperations.dateFormat(motorPremiumRates.getRiskStartDate());
                Phrase startdateValuePhrase = new Phrase(startdateValue, small);
                PdfPCell startDateValuePDFCell = new PdfPCell(startdateValuePhrase);
                startDateValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(startDateValuePDFCell);
            }

            // The end date rows split three ways. New cars and new two-wheelers get separate own
            // damage and liability end dates. Every commercial type gets a single Risk End Date.
            // Cars and two-wheelers that are not new show the previous policy expiry instead of an
            // end date.
            if (motorPremiumRates.getBusinessType().equals("New") && (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car"))) {
                String enddate = "Risk End Date (Own Damage)";
                Phrase enddatePhrase = new Phrase(enddate, small);
                PdfPCell endDateCell = new PdfPCell(enddatePhrase);
                endDateCell.setColspan(2);
                endDateCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(endDateCell);

                // The own damage end date is the start date passed through DateOperations.setYear
                // with 1.
                String enddateValue = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 1);
                Phrase enddateValuePhrase = new Phrase(enddateValue, small);
                PdfPCell enddateValuePDFCell = new PdfPCell(enddateValuePhrase);
                enddateValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(enddateValuePDFCell);

                String enddate1 = "Risk End Date (Liability)";
                Phrase enddatePhrase1 = new Phrase(enddate1, small);
                PdfPCell endDatePdfCell1 = new PdfPCell(enddatePhrase1);
                endDatePdfCell1.setColspan(2);
                endDatePdfCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(endDatePdfCell1);

                // The liability end date uses the same call with 3 for a private car and 5 for a
                // two-wheeler. Since the outer condition admits only those two types, one of the
                // two branches always adds the value cell.
                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    String enddateValue1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 3);
                    Phrase enddateValuePhrase1 = new Phrase(enddateValue1, small);
                    PdfPCell enddateValuePDFCell1 = new PdfPCell(enddateValuePhrase1);
                    enddateValuePDFCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table1.addCell(enddateValuePDFCell1);

                } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                    String enddateValue1 = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 5);
                    Phrase enddateValuePhrase1 = new Phrase(enddateValue1, small);
                    PdfPCell enddateValuePDFCell1 = new PdfPCell(enddateValuePhrase1);
                    enddateValuePDFCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table1.addCell(enddateValuePDFCell1);
                }
            } else if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler") && !motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                String enddate = "Risk End Date";
                Phrase enddatePhrase = new Phrase(enddate, small);
                PdfPCell endDateCell = new PdfPCell(enddatePhrase);
                endDateCell.setColspan(2);
                endDateCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(endDateCell);

                String enddateValue = DateOperations.setYear(motorPremiumRates.getRiskStartDate(), 1);
                Phrase enddateValuePhrase = new Phrase(enddateValue, small);
                PdfPCell enddateValuePDFCell = new PdfPCell(enddateValuePhrase);
                enddateValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(enddateValuePDFCell);

            } else {
                String enddate = "Previous policy Expiry Date";
                Phrase enddatePhrase = new Phrase(enddate, small);
                PdfPCell endDateCell = new PdfPCell(enddatePhrase);
                endDateCell.setColspan(2);
                endDateCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(endDateCell);
                // In the SOD layout the previous own damage end date is printed as stored in the
                // rates model. Other layouts run the existing policy expiry date through
                // DateOperations.dateFormat.
                if (policyType.equalsIgnoreCase("SOD")) {
                    String enddateValue = motorPremiumRates.getPypOdEndDate();
                    Phrase enddateValuePhrase = new Phrase(enddateValue, small);
                    PdfPCell enddateValuePDFCell = new PdfPCell(enddateValuePhrase);
                    enddateValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table1.addCell(enddateValuePDFCell);
                } else {
                    String enddateValue = DateOperations.dateFormat(motorPremiumRates.getExsitingPolicyExpiryDate());
                    Phrase enddateValuePhrase = new Phrase(enddateValue, small);
                    PdfPCell enddateValuePDFCell = new PdfPCell(enddateValuePhrase);
                    enddateValuePDFCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    table1.addCell(enddateValuePDFCell);
                }
            }
            // Stand-alone own damage quotes also show the start and end dates of the separate
            // active third-party policy, both printed as stored strings.
            if (policyType.equalsIgnoreCase("SOD")) {

                String enddate = "Liability Policy Start Date";
                Phrase liapolstart = new Phrase(enddate, small);
                PdfPCell liapolPdfCell = new PdfPCell(liapolstart);
                liapolPdfCell.setColspan(2);
                liapolPdfCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(liapolPdfCell);

                String liapolstartvalue = motorPremiumRates.getActiveTpStartDate();
                Phrase liabilitypolicystartvalue = new Phrase(liapolstartvalue, small);
                PdfPCell liapolpolicystartvalue = new PdfPCell(liabilitypolicystartvalue);
                liapolpolicystartvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(liapolpolicystartvalue);

                String liapolend = "Liability Policy End Date";
                Phrase liapolend1 = new Phrase(liapolend, small);
                PdfPCell liapolPdfCell1 = new PdfPCell(liapolend1);
                liapolPdfCell1.setColspan(2);
                liapolPdfCell1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table1.addCell(liapolPdfCell1);

                String liapolendvalue = motorPremiumRates.getActiveTpEndDate();
                Phrase liabilitypolicyendvalue = new Phrase(liapolendvalue, small);
                PdfPCell liapolpolicyendvalue = new PdfPCell(liabilitypolicyendvalue);
                liapolpolicyendvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                table1.addCell(liapolpolicyendvalue);


            }
            String regDate = "Date of Registration";
            Phrase registrationDate = new Phrase(regDate, small);
            PdfPCell regPDFCell = new PdfPCell(registrationDate);
            regPDFCell.setColspan(2);
            regPDFCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(regPDFCell);

            // The registration date is printed as stored and not passed through DateOperations,
            // unlike the risk start date above.
            String regDateValue = motorPremiumRates.getRegDate();
            Phrase regDateValuePhrase = new Phrase(regDateValue, small);
            PdfPCell conversionValuePdf = new PdfPCell(regDateValuePhrase);
            conversionValuePdf.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(conversionValuePdf);

            String place = "Place of Registration";
            Phrase placePhrase = new Phrase(place, small);
            PdfPCell placecell = new PdfPCell(placePhrase);
            placecell.setColspan(2);
            placecell.setHorizontalAlignment(Element.ALIGN_LEFT);

            table1.addCell(placecell);
            String placeValue = motorPremiumRates.getRtoName();
            Phrase placephrase = new Phrase(placeValue, small);
            PdfPCell placePDF = new PdfPCell(placephrase);
            placePDF.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(placePDF);

            String manufactur = "Year of Manufacture";
            Phrase placePhrase2 = new Phrase(manufactur, small);
            PdfPCell placecell2 = new PdfPCell(placePhrase2);
            placecell2.setColspan(2);
            placecell2.setHorizontalAlignment(Element.ALIGN_LEFT);
            table1.addCell(placecell2);

            // The Year of Manufacture row takes its value from getYearofregistration.
            String placeValue1 = motorPremiumRates.getYearofregistration();
            Phrase placephrase1 = new Phrase(placeValue1, small);
            PdfPCell placePDF1 = new PdfPCell(placephrase1);
            placePDF1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.addCell(placePDF1);
            // Adding the finished table puts it into the left container cell; later changes to
            // table1 would not be seen, because the cell is filled at this point.
            cell1.addElement(table1);

            // The right-hand column is a second three-column table, filled with rating factors and
            // IDVs and placed in cell2 in the same way.
            PdfPTable hiddenTable1 = new PdfPTable(3);
            hiddenTable1.setWidthPercentage(100);

            String quotaionDatelabel = "Quotation Date";
            Phrase quotationPhrase = new Phrase(quotaionDatelabel, small);
            PdfPCell quotationCell = new PdfPCell(quotationPhrase);
            quotationCell.setColspan(2);
            quotationCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(quotationCell);

            // The quotation date is today's date as day, month and four-digit year separated by
            // slashes, e.g. "05/03/2024"-style output, and is independent of the risk start date.
            SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            String quotaionDatevalue = formatter.format(new Date());
            Phrase quoatationValuePhrase = new Phrase(quotaionDatevalue, small);
            PdfPCell quotationCell1 = new PdfPCell(quoatationValuePhrase);
            quotationCell1.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(quotationCell1);

            String zoneLabel = "Zone";
            Phrase zonePhrase = new Phrase(zoneLabel, small);
            PdfPCell zoneCell = new PdfPCell(zonePhrase);
            zoneCell.setColspan(2);
            zoneCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(zoneCell);

            String zone = premiumCalculation.getZone();
            Phrase zoneValuePhrase = new Phrase(zone, small);
            PdfPCell zonePdfCell = new PdfPCell(zoneValuePhrase);
            zonePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(zonePdfCell);

            String ageofVehicleLabel = "Age of Vehicle";
            Phrase ageofVehiclePhrase = new Phrase(ageofVehicleLabel, small);
            PdfPCell ageofVehicleCell = new PdfPCell(ageofVehiclePhrase);
            ageofVehicleCell.setColspan(2);
            ageofVehicleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(ageofVehicleCell);
            PdfPCell ageofVehicleValuePdfCell;
            // New business always shows age "0". Otherwise the double age is printed with
            // Double.toString, so 2.5 shows as "2.5" and 3 shows as "3.0".
            if (motorPremiumRates.getBusinessType().equals("New")) {
                Phrase ageofVehicleValuePhrase = new Phrase("0", small);
                ageofVehicleValuePdfCell = new PdfPCell(ageofVehicleValuePhrase);
            } else {
                String ageofVehicleValue = Double.toString(premiumCalculation.getVehicleAge());
                Phrase ageofVehicleValuePhrase = new Phrase(ageofVehicleValue, small);
                ageofVehicleValuePdfCell = new PdfPCell(ageofVehicleValuePhrase);
            }
            ageofVehicleValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(ageofVehicleValuePdfCell);

            String seatingCapacityLabel = "Seating Capacity";
            Phrase seatingCapacityPhrase = new Phrase(seatingCapacityLabel, small);
            PdfPCell seatingCapacityCell = new PdfPCell(seatingCapacityPhrase);
            seatingCapacityCell.setColspan(2);
            seatingCapacityCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(seatingCapacityCell);

            PdfPCell seatingCapacityValuePdfCell;
            // Cars and two-wheelers take seating capacity from the rates model; every other type
            // takes it from premiumCalculation, so the two sources must agree with what the
            // premium was calculated on.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {

                String seatingCapacity = String.valueOf(motorPremiumRates.getPassengerCarryingCapacity());
                Phrase seatingCapacityValuePhrase = new Phrase(seatingCapacity, small);
                seatingCapacityValuePdfCell = new PdfPCell(seatingCapacityValuePhrase);
            } else {
                String seatingCapacity = String.valueOf(premiumCalculation.getPassengerCarryingCapacity());
                Phrase seatingCapacityValuePhrase = new Phrase(seatingCapacity, small);
                seatingCapacityValuePdfCell = new PdfPCell(seatingCapacityValuePhrase);

            }
            seatingCapacityValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(seatingCapacityValuePdfCell);

            // The capacity row depends on type: CC for cars and passenger carriers, GVW for goods
            // carriers, HP for Misc D. Two-wheelers get no capacity row at all. A fuel of
            // "Battery" (ignoring case) relabels the row as KW.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                String ccKW = "CC/KW";
                Phrase ccKWPhrase = new Phrase(ccKW, small);
                PdfPCell ccKWCell = new PdfPCell(ccKWPhrase);
                // The battery case replaces the CC/KW label cell with a KW one; the colspan and
                // alignment are set after this block, so they apply to whichever cell is added.
                if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                    String battery = "KW";
                    Phrase batteryPhrase = new Phrase(battery, small);
                    ccKWCell = new PdfPCell(batteryPhrase);
                }
                ccKWCell.setColspan(2);
                ccKWCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable1.addCell(ccKWCell);

                // The engine capacity is cast to int, which truncates: 1197.9 prints as "1197".
                // For battery vehicles the value cell is replaced by the KW figure, printed
                // through String.valueOf without truncation.
                String ccKWvalue = String.valueOf((int) motorPremiumRates.getCc());
                Phrase ccKWvaluePhrase = new Phrase(ccKWvalue, small);
                PdfPCell ccKWValuePdf = new PdfPCell(ccKWvaluePhrase);
                if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                    String batteryv = String.valueOf(motorPremiumRates.getKW());
                    Phrase batteryvPhrase = new Phrase(batteryv, small);
                    ccKWValuePdf = new PdfPCell(batteryvPhrase);
                }
                ccKWValuePdf.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable1.addCell(ccKWValuePdf);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                String gvw = "GVW";
                Phrase gvwPhrase = new Phrase(gvw, small);
                PdfPCell gvwCell = new PdfPCell(gvwPhrase);
                if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                    String bv = "KW";
                    Phrase bvPhrase = new Phrase(bv, small);
                    gvwCell = new PdfPCell(bvPhrase);
                }
                gvwCell.setColspan(2);
                gvwCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable1.addCell(gvwCell);

                String gvwValue = String.valueOf((int) motorPremiumRates.getGvw());
                Phrase gvwValuePhrase = new Phrase(gvwValue, small);
                PdfPCell gvwValuePdf = new PdfPCell(gvwValuePhrase);
                if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                    String bvv = String.valueOf(motorPremiumRates.getKW());
                    Phrase bvvPhrase = new Phrase(bvv, small);
                    gvwValuePdf = new PdfPCell(bvvPhrase);
                }
                gvwValuePdf.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable1.addCell(gvwValuePdf);
            } else if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Misc D")) {
                // Misc D vehicles label the row HP. The value comes from the same getCc field used
                // for cars, truncated to an int.
                String hp = "HP";
                Phrase hpPhrase = new Phrase(hp, small);
                PdfPCell hpCell = new PdfPCell(hpPhrase);
                if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                    String bvvv = "KW";
                    Phrase bvvvPhrase = new Phrase(bvvv, small);
                    hpCell = new PdfPCell(bvvvPhrase);
                }
                hpCell.setColspan(2);
                hpCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable1.addCell(hpCell);


                String hpValue = String.valueOf((int) motorPremiumRates.getCc());
                Phrase hpValuePhrase = new Phrase(hpValue, small);
                PdfPCell hpValueCell = new PdfPCell(hpValuePhrase);
                hpValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable1.addCell(hpValueCell);
                if (motorPremiumRates.getFuel().equalsIgnoreCase("Battery")) {
                    String batteryv = String.valueOf(motorPremiumRates.getKW());
                    Phrase batteryvPhrase = new Phrase(batteryv, small);
                    PdfPCell batteryvPDF = new PdfPCell(batteryvPhrase);
                }
            }

            String fuelType = "Fuel Type";
            Phrase fuelTypePhrase = new Phrase(fuelType, small);
            PdfPCell fuelTypeCell = new PdfPCell(fuelTypePhrase);
            fuelTypeCell.setColspan(2);
            fuelTypeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(fuelTypeCell);

            String fuelTypevalue = motorPremiumRates.getFuel();
            Phrase fuelTypevaluePhrase = new Phrase(fuelTypevalue, small);
            PdfPCell fuelTypePdfCell = new PdfPCell(fuelTypevaluePhrase);
            fuelTypePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(fuelTypePdfCell);

            // Body type is shown only for commercial types; cars and two-wheelers skip it,
            // matching the capacity and class rows above.
            if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") && !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                String bodyType = "Body Type";
                Phrase bodyTypephrase = new Phrase(bodyType, small);
                PdfPCell bodyTypePdfCell = new PdfPCell(bodyTypephrase);
                bodyTypePdfCell.setColspan(2);
                bodyTypePdfCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable1.addCell(bodyTypePdfCell);
                String bTvalue = motorPremiumRates.getbodyType();

                Phrase bodyTypevaluephrase = new Phrase(bTvalue, small);
                PdfPCell bodyTypevaluePdfCell = new PdfPCell(bodyTypevaluephrase);
                bodyTypevaluePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable1.addCell(bodyTypevaluePdfCell);
            }

            String coverType = "Cover Type";
            Phrase coverTypePhrase = new Phrase(coverType, small);
            PdfPCell coverTypeCell = new PdfPCell(coverTypePhrase);
            coverTypeCell.setColspan(2);
            coverTypeCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(coverTypeCell);
            // Cover type is fixed text: every quote from this class is printed as Comprehensive.
            String coverValue = "Comprehensive";
            Phrase coverValuePhrase = new Phrase(coverValue, small);
            PdfPCell coverValuePdfCell = new PdfPCell(coverValuePhrase);
            coverValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(coverValuePdfCell);

            String idvOfVehicle = "IDV of Vehicle";
            Phrase idvOfVehiclePhrase = new Phrase(idvOfVehicle, small);
            PdfPCell idvOfVehicleCell = new PdfPCell(idvOfVehiclePhrase);
            idvOfVehicleCell.setColspan(2);
            idvOfVehicleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(idvOfVehicleCell);

            // The vehicle IDV is truncated to an int for display, the same truncation used when it
            // is summed into Total IDV below.
            String idvOfVehicleValue = String.valueOf((int) motorPremiumRates.getIdv());
            Phrase idvOfVehicleValuePhrase = new Phrase(idvOfVehicleValue, small);
            PdfPCell idvOfVehicleValuePdfCell = new PdfPCell(idvOfVehicleValuePhrase);
            idvOfVehicleValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(idvOfVehicleValuePdfCell);

            String nonElecIDV = "Non Electrical Accessories IDV";
            Phrase nonElecIDVPhrase = new Phrase(nonElecIDV, small);
            PdfPCell nonElecIDVCell = new PdfPCell(nonElecIDVPhrase);
            nonElecIDVCell.setColspan(2);
            nonElecIDVCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(nonElecIDVCell);

            // The three accessory IDVs are already strings and are printed exactly as held; the
            // Total IDV row below parses these same strings, so they must be plain integers such
            // as "10000".
            String nonElecIDVValue = premiumCalculation.getNonElectricalIDV1();
            Phrase nonElecIDVValuePhrase = new Phrase(nonElecIDVValue, small);
            PdfPCell nonElecIDVValuePdfCell = new PdfPCell(nonElecIDVValuePhrase);
            nonElecIDVValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(nonElecIDVValuePdfCell);

            String elecIDV = "Electrical Accessories IDV";
            Phrase elecIDVPhrase = new Phrase(elecIDV, small);
            PdfPCell elecIDVCell = new PdfPCell(elecIDVPhrase);
            elecIDVCell.setColspan(2);
            elecIDVCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(elecIDVCell);

            String elecIDVValue = premiumCalculation.getElectricalIDV1();
            Phrase elecIDVValuePhrase = new Phrase(elecIDVValue, small);
            PdfPCell elecIDVValuePdfCell = new PdfPCell(elecIDVValuePhrase);
            elecIDVValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(elecIDVValuePdfCell);

            String biFuelIDV = "External CNG/LPG Fuel Kit IDV";
            Phrase biFuelIDVPhrase = new Phrase(biFuelIDV, small);
            PdfPCell biFuelIDVCell = new PdfPCell(biFuelIDVPhrase);
            biFuelIDVCell.setColspan(2);
            biFuelIDVCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(biFuelIDVCell);

            String biFuelIDVValue = premiumCalculation.getBiFuelKitIDV1();
            Phrase biFuelIDVValuePhrase = new Phrase(biFuelIDVValue, small);
            PdfPCell biFuelIDVValuePdfCell = new PdfPCell(biFuelIDVValuePhrase);
            biFuelIDVValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(biFuelIDVValuePdfCell);

            // trailerSum stays 0 for every type except Misc D, so the Total IDV sum below needs no
            // separate branch.
            int trailerSum = 0;
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Misc D")) {
                String trailerIDV = "Trailer IDV";
                Phrase trailerIDVPhrase = new Phrase(trailerIDV, small);
                PdfPCell trailerIDVCell = new PdfPCell(trailerIDVPhrase);
                trailerIDVCell.setColspan(2);
                trailerIDVCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable1.addCell(trailerIDVCell);

                // The trailer IDV is shown rounded by Utility.roundForPdf, but trailerSum takes
                // the int-truncated value, so the displayed trailer figure and its share of Total
                // IDV can differ in the fraction.
                String trailerIDVValue = String.valueOf(Utility.roundForPdf(motorPremiumRates.getCurrentIdvTrailer()));
                Phrase trailerIDVValuePhrase = new Phrase(trailerIDVValue, small);
                PdfPCell trailerIDVValuePdfCell = new PdfPCell(trailerIDVValuePhrase);
                trailerIDVValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable1.addCell(trailerIDVValuePdfCell);

                trailerSum = (int) motorPremiumRates.getCurrentIdvTrailer();
            }

            String totalIDVLable = "Total IDV";
            Phrase totalIDVLablePhrase = new Phrase(totalIDVLable, small);
            PdfPCell totalIDVLabelCell = new PdfPCell(totalIDVLablePhrase);
            totalIDVLabelCell.setColspan(2);
            totalIDVLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable1.addCell(totalIDVLabelCell);

            // The total adds the truncated vehicle IDV, the three parsed accessory IDVs and
            // trailerSum. For example, IDV 350000.75 with "10000", "5000", "0" and no trailer
            // gives 365000. A non-integer or empty accessory string throws NumberFormatException,
            // which is not caught in this method and reaches the constructor's handler.
            String totalIDVLabelValue = String.valueOf((int) motorPremiumRates.getIdv() + Integer.parseInt(premiumCalculation.getNonElectricalIDV1()) + Integer.parseInt(premiumCalculation.getElectricalIDV1()) + Integer.parseInt(premiumCalculation.getBiFuelKitIDV1()) + trailerSum);
            Phrase totalIDVLabelValuePhrase = new Phrase(totalIDVLabelValue, small);
            PdfPCell totalIDVLabelValuePdfCell = new PdfPCell(totalIDVLabelValuePhrase);
            totalIDVLabelValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable1.addCell(totalIDVLabelValuePdfCell);

            // Only private cars get the key loss sum insured row, printed as the stored string.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                String keyLossLabel = "Key Loss Sum Insured";
                Phrase keyLossLabelPhrase = new Phrase(keyLossLabel, small);
                PdfPCell keyLossLabelCell = new PdfPCell(keyLossLabelPhrase);
                keyLossLabelCell.setColspan(2);
                keyLossLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable1.addCell(keyLossLabelCell);

                String keyLossValue = premiumCalculation.getKeyLossSI();
                Phrase keyLossValuePhrase = new Phrase(keyLossValue, small);
                PdfPCell keyLossValuePdfCell = new PdfPCell(keyLossValuePhrase);
                keyLossValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable1.addCell(keyLossValuePdfCell);
            }
            cell2.addElement(hiddenTable1);


            // Both container cells form the single row of the outer table, and 15 points of space
            // separate it from the title above.
            table.addCell(cell1);
            table.addCell(cell2);
            table.setSpacingBefore(15);
            document.add(table);


            /**************Premium Calculation Table ***************/
            PdfPTable secondTable = new PdfPTable(2);
            // The Premium Computation heading spans both columns of the second table, with 5
            // points of padding, above the own damage and liability columns.
            Phrase premiumCompTitle = new Phrase("Premium Computation", largeBold);
            PdfPCell premiumComputation = new PdfPCell(premiumCompTitle);
            premiumComputation.setColspan(2);
            premiumComputation.setHorizontalAlignment(Element.ALIGN_CENTER);
            premiumComputation.setPadding(5);
            secondTable.addCell(premiumComputation);

            // odPDF and liapdf are the left and right containers of the premium table; each later
            // receives one three-column table through addElement.
            Paragraph cd = new Paragraph("table one");
            PdfPCell odPDF = new PdfPCell(cd);

            Paragraph abcd = new Paragraph("table two");
            PdfPCell liapdf = new PdfPCell(abcd);

            PdfPTable hiddenTable = new PdfPTable(3);
            hiddenTable.setWidthPercentage(100);

            // The section heading spans all three columns, so it is a complete row by itself.
            String odTitle = "A- OWN DAMAGE";
            Phrase odPhaserPhrase = new Phrase(odTitle, mediumBold);
            PdfPCell odCell = new PdfPCell(odPhaserPhrase);
            odCell.setColspan(3);
            odCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(odCell);

            String basicODLableOD = "Basic OD- Premium";
            Phrase basicODOdPhaserPhrase = new Phrase(basicODLableOD, small);
            PdfPCell basicODLableODCell = new PdfPCell(basicODOdPhaserPhrase);
            basicODLableODCell.setColspan(2);
            basicODLableODCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(basicODLableODCell);

            // Basic OD shows the basic own damage premium plus the first-year surcharge premium,
            // summed before rounding for display.
            String basicODValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalBasicODCalcPremium() + premiumCalculationResponse.getSurchargePremiumYr1()));
            Phrase basicODODValuePhrase = new Phrase(basicODValue, small);
            PdfPCell basicODODValueCell = new PdfPCell(basicODODValuePhrase);
            basicODODValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(basicODODValueCell);

            String cngOd = "CNG/LPG Kit Premium";
            Phrase cngLabelPhrase = new Phrase(cngOd, small);
            PdfPCell cngODCell = new PdfPCell(cngLabelPhrase);
            cngODCell.setColspan(2);
            cngODCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(cngODCell);
            String cngValue = "";
            PdfPCell cngValueCell;
            // an external kit IDV other than "0" means the external kit premium applies
            if (!"0".equals(premiumCalculation.getBiFuelKitIDV1())) {
                cngValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getExternalBiFuelKitAccPremiumYr1()));
                Phrase cngValuePhrase = new Phrase(cngValue, small);
                cngValueCell = new PdfPCell(cngValuePhrase);
            } else {
                // Only the exact string "0" reaches this branch and shows the inbuilt kit premium;
                // a null or any other string takes the external branch above.
                cngValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getInbuiltBiFuelKitAccPremiumYr1()));
                Phrase cngValuePhrase = new Phrase(cngValue, small);
                cngValueCell = new PdfPCell(cngValuePhrase);
            }
            cngValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(cngValueCell);

            String eleAccLabel = "Electrical Accessories";
            Phrase eleAccLabelPhrase = new Phrase(eleAccLabel, small);
            PdfPCell eleAccCell = new PdfPCell(eleAccLabelPhrase);
            eleAccCell.setColspan(2);
            eleAccCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(eleAccCell);

            String eleValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getElectricalAccPremiumYr1()));
            Phrase eleValuePhrase = new Phrase(eleValue, small);
            PdfPCell eleValueCell = new PdfPCell(eleValuePhrase);
            eleValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(eleValueCell);

            String nonEleLabel = "Non Electrical Accessories";
            Phrase nonEleLabelPhrase = new Phrase(nonEleLabel, small);
            PdfPCell nonEleCell = new PdfPCell(nonEleLabelPhrase);
            nonEleCell.setColspan(2);
            nonEleCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(nonEleCell);

            String nonEleValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getNonElectricalAccPremiumYr1()));
            Phrase nonEleValuePhrase = new Phrase(nonEleValue, small);
            PdfPCell nonEleValueCell = new PdfPCell(nonEleValuePhrase);
            nonEleValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(nonEleValueCell);

            // Commercial vehicles get two own damage extras, IMT 23 and IMT 34. The private car
            // test here is case-sensitive while the two-wheeler test ignores case.
            if (!motorPremiumRates.getVehicleType().equals("Private Car") && !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                String IMT23 = "IMT 23 Tyres/Tubes/Mudguard";
                Phrase IMT23Phrase = new Phrase(IMT23, small);
                PdfPCell IMT23Cell = new PdfPCell(IMT23Phrase);
                IMT23Cell.setColspan(2);
                IMT23Cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(IMT23Cell);

                String IMT23Value = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getImt23PremiumYr1()));
                Phrase IMT23ValuePhrase = new Phrase(IMT23Value, small);
                PdfPCell IMT23ValueCell = new PdfPCell(IMT23ValuePhrase);
                IMT23ValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(IMT23ValueCell);

                String IMT34 = "IMT 34 Commercial & Private Purpose";
                Phrase IMT34Phrase = new Phrase(IMT34, small);
                PdfPCell IMT34Cell = new PdfPCell(IMT34Phrase);
                IMT34Cell.setColspan(2);
                IMT34Cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(IMT34Cell);

                String IMT34Value = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getCommercialVehiclePremiumValueYr1()));
                Phrase IMT34ValuePhrase = new Phrase(IMT34Value, small);
                PdfPCell IMT34ValueCell = new PdfPCell(IMT34ValuePhrase);
                IMT34ValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(IMT34ValueCell);
            }

            // The trailer own damage row appears only when the vehicle type is exactly "Misc D" in
            // this letter case.
            if (motorPremiumRates.getVehicleType().equals("Misc D")) {
                String trailerOD = "Trailer OD  IMT 30";
                Phrase trailerODPhrase = new Phrase(trailerOD, small);
                PdfPCell trailerODCell = new PdfPCell(trailerODPhrase);
                trailerODCell.setColspan(2);
                trailerODCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(trailerODCell);

                String trailerODValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTrailerAccPremiumYr1()));
                Phrase trailerODValuePhrase = new Phrase(trailerODValue, small);
                PdfPCell trailerODValueCell = new PdfPCell(trailerODValuePhrase);
                trailerODValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(trailerODValueCell);
            }

            PdfPCell ncbLabelcell;
            // For new business the No Claim Bonus label has no rate. Otherwise the LD rate from
            // the rates model is appended in parentheses exactly as stored.
            if (motorPremiumRates.getBusinessType().equals("New")) {
                String ncbODLable = "No Claim Bonus";
                Phrase ncbODLablePhrase = new Phrase(ncbODLable, small);
                ncbLabelcell = new PdfPCell(ncbODLablePhrase);
            } else {
                String ncbLabel = "No Claim Bonus (" + motorPremiumRates.getPremiumResponseLDRate() + ")";
                Phrase ncbPhrase = new Phrase(ncbLabel, small);
                ncbLabelcell = new PdfPCell(ncbPhrase);
            }
            ncbLabelcell.setColspan(2);
            ncbLabelcell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(ncbLabelcell);

            String ncbValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getNcbPremiumYr1()));
            Phrase ncbValuePhrase = new Phrase(ncbValue, small);
            PdfPCell ncbValueCell = new PdfPCell(ncbValuePhrase);
            ncbValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(ncbValueCell);

            // The first-year rate is a fraction scaled to a percentage. A negative rate is shown
            // as a Loading of its magnitude, and zero or positive as a Discount. For example,
            // -0.15 prints "Loading (15.00)", 0.1 prints "Discount (10.00)", and 0 prints
            // "Discount (0.00)". String.format uses the default locale's decimal separator.
            double ldValue = premiumCalculationResponse.getLdRateYr1() * 100;
            PdfPCell ldLableCell;
            if (ldValue < 0) {
                String ldLable = "Loading (" + String.format("%.2f", -ldValue) + ")";
                Phrase ldLablePhrase = new Phrase(ldLable, small);
                ldLableCell = new PdfPCell(ldLablePhrase);
            } else {
                String ldLable = "Discount (" + String.format("%.2f", ldValue) + ")";
                Phrase ldLablePhrase = new Phrase(ldLable, small);
                ldLableCell = new PdfPCell(ldLablePhrase);
            }
            ldLableCell.setColspan(2);
            ldLableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(ldLableCell);

            double ldValueCal = premiumCalculationResponse.getLdPremiumYr1();
            PdfPCell ldValueCalCell;
            // The amount is printed without its sign: a negative loading amount is negated before
            // rounding, so the label above carries the direction and the cell shows only the size.
            if (ldValueCal < 0) {
                String ldCal = String.valueOf(Utility.roundForPdf(-ldValueCal));
                Phrase ldValuePhrase = new Phrase(ldCal, small);
                ldValueCalCell = new PdfPCell(ldValuePhrase);
            } else {
                String ldCal = String.valueOf(Utility.roundForPdf(ldValueCal));
                Phrase ldValuePhrase = new Phrase(ldCal, small);
                ldValueCalCell = new PdfPCell(ldValuePhrase);
            }
            ldValueCalCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(ldValueCalCell);

            String totalOdLable = "TOTAL OWN-DAMAGE PREMIUM (A)";
            Phrase totalOdLablePhrase = new Phrase(totalOdLable, mediumBold);
            PdfPCell totalOdLableCell = new PdfPCell(totalOdLablePhrase);
            totalOdLableCell.setColspan(2);
            totalOdLableCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable.addCell(totalOdLableCell);

            // The own damage total is the response's net OD premium as calculated, not a sum of
            // the rows above, so the rows need not add up to it after rounding.
            String totalOdValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalNetODPremium()));
            Phrase totalOdValuePhrase = new Phrase(totalOdValue, small);
            PdfPCell totalOdValueCell = new PdfPCell(totalOdValuePhrase);
            totalOdValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable.addCell(totalOdValueCell);


            // Add-on covers appear only for private cars and two-wheelers. In the SOD layout there
            // is no liability section, so add-ons are lettered B and the combined total reads A+B.
            // Other layouts keep B for liability and letter add-ons C.
            if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") || motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if (policyType.equalsIgnoreCase("SOD")) {
                    Phrase addonODPhrase = new Phrase("ADD ON COVERS (B)", mediumBold);
                    PdfPCell addonOdCell = new PdfPCell(addonODPhrase);
                    addonOdCell.setColspan(3);
                    addonOdCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable.addCell(addonOdCell);
                } else {

                    String addonLabel = "ADD ON COVERS(C)";
                    Phrase addonCLabelPhrase = new Phrase(addonLabel, mediumBold);
                    PdfPCell addonLabelCell = new PdfPCell(addonCLabelPhrase);
                    addonLabelCell.setColspan(3);
                    addonLabelCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable.addCell(addonLabelCell);
                }

                String depLabel = "Depreciation Cover- (AD 01)";
                Phrase depLabelPhrase = new Phrase(depLabel, small);
                PdfPCell depLabelCell = new PdfPCell(depLabelPhrase);
                depLabelCell.setColspan(2);
                depLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(depLabelCell);

                // Each add-on row prints one response figure after Utility.roundForPdf; a cover
                // that was not chosen shows whatever value the response holds for it.
                String depValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getDepricationPremiumValue()));
                Phrase depValuePhrase = new Phrase(depValue, small);
                PdfPCell depValueCell = new PdfPCell(depValuePhrase);
                depValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(depValueCell);

                String conLabel = "Consumables (AD 02)";
                Phrase conLabelPhrase = new Phrase(conLabel, small);
                PdfPCell conLabelCell = new PdfPCell(conLabelPhrase);
                conLabelCell.setColspan(2);
                conLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(conLabelCell);

                String conValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getConsumablePremiumValue()));
                Phrase conValuePhrase = new Phrase(conValue, small);
                PdfPCell conValuePdfCell = new PdfPCell(conValuePhrase);
                conValuePdfCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(conValuePdfCell);

                String gapLabel = "Gap Value Cover (Incl. Taxes & Regn. charges) AD 10";
                Phrase gapLabelPhrase = new Phrase(gapLabel, small);
                PdfPCell gapLabelCell = new PdfPCell(gapLabelPhrase);
                gapLabelCell.setColspan(2);
                gapLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(gapLabelCell);

                String gapValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getGapPremiumValue()));
                Phrase gapValuePhrase = new Phrase(gapValue, small);
                PdfPCell gapValueCell = new PdfPCell(gapValuePhrase);
                gapValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(gapValueCell);

                String passenLabel = "Passenger Assistance Cover (AD 04)";
                Phrase passenLabelPhrase = new Phrase(passenLabel, small);
                PdfPCell passenPdfCell = new PdfPCell(passenLabelPhrase);
                passenPdfCell.setColspan(2);
                passenPdfCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(passenPdfCell);

                String passenValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPassenerAssistPremiumValue()));
                Phrase passenValuePhrase = new Phrase(passenValue, small);
                PdfPCell passenValueCell = new PdfPCell(passenValuePhrase);
                passenValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(passenValueCell);

                String roadAssLabel = "Roadside Assistance Cover (AD 05)";
                Phrase roadAssLabelPhrase = new Phrase(roadAssLabel, small);
                PdfPCell roadAssLabelCell = new PdfPCell(roadAssLabelPhrase);
                roadAssLabelCell.setColspan(2);
                roadAssLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(roadAssLabelCell);

                String roadAssValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getRoadsideAssistancePremiumValue()));
                Phrase roadAssValuePhrase = new Phrase(roadAssValue, small);
                PdfPCell roadAssValueCell = new PdfPCell(roadAssValuePhrase);
                roadAssValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(roadAssValueCell);

                String keyLossLabel = "Key Loss Cover (AD 06)";
                Phrase keyLossLabelPhrase = new Phrase(keyLossLabel, small);
                PdfPCell keyLossLabelCell = new PdfPCell(keyLossLabelPhrase);
                keyLossLabelCell.setColspan(2);
                keyLossLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(keyLossLabelCell);

                String keyLossValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getKeyLossPremiumValue()));
                Phrase keyLossValuePhrase = new Phrase(keyLossValue, small);
                PdfPCell keyLossValueCell = new PdfPCell(keyLossValuePhrase);
                keyLossValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(keyLossValueCell);

                String engineSafeLabel = "Engine Safe Cover (AD 07)";
                Phrase engineSafeLabelPhrase = new Phrase(engineSafeLabel, small);
                PdfPCell engineSafeLabelCell = new PdfPCell(engineSafeLabelPhrase);
                engineSafeLabelCell.setColspan(2);
                engineSafeLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(engineSafeLabelCell);

                String engineSafeValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getEnginSafePremiumValue()));
                Phrase engineSafeValuePhrase = new Phrase(engineSafeValue, small);
                PdfPCell engineSafeValueCell = new PdfPCell(engineSafeValuePhrase);
                engineSafeValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(engineSafeValueCell);

                if (policyType.equalsIgnoreCase("SOD")) {
                    String totalAddonLabel = "TOTAL ADD ON COVER PREMIUM(B)";
                    Phrase totalAddonLabelPhrase = new Phrase(totalAddonLabel, mediumBold);
                    PdfPCell totalAddonLabelCell = new PdfPCell(totalAddonLabelPhrase);
                    totalAddonLabelCell.setColspan(2);
                    totalAddonLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable.addCell(totalAddonLabelCell);
                } else {

                    String totalAddonLabel = "TOTAL ADD ON COVER PREMIUM(C)";
                    Phrase totalAddonLabelPhrase = new Phrase(totalAddonLabel, mediumBold);
                    PdfPCell totalAddonLabelCell = new PdfPCell(totalAddonLabelPhrase);
                    totalAddonLabelCell.setColspan(2);
                    totalAddonLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable.addCell(totalAddonLabelCell);
                }

                // The add-on total comes from the response rather than from summing the seven rows
                // above.
                String totalAddonValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalOfTotalAddOnCoverPremium()));
                Phrase totalAddonValuePhrase = new Phrase(totalAddonValue, small);
                PdfPCell totalAddonValueCell = new PdfPCell(totalAddonValuePhrase);
                totalAddonValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(totalAddonValueCell);

                String totalAddOnODLabel;
                if (policyType.equalsIgnoreCase("SOD")) {
                    totalAddOnODLabel = "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+B)";
                } else {
                    totalAddOnODLabel = "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+C)";
                }
                Phrase totalAddOnODLabelPhrase = new Phrase(totalAddOnODLabel, mediumBold);
                PdfPCell totalAddOnODLabelCell = new PdfPCell(totalAddOnODLabelPhrase);
                totalAddOnODLabelCell.setColspan(2);
                totalAddOnODLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable.addCell(totalAddOnODLabelCell);

                // The combined figure adds net own damage and total add-on premiums before
                // rounding, so it can differ by a rounding step from the two rounded totals shown
                // above it.
                String totalAddOnODValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalNetODPremium() + premiumCalculationResponse.getTotalOfTotalAddOnCoverPremium()));
                Phrase totalAddOnODValuePhrase = new Phrase(totalAddOnODValue, small);
                PdfPCell totalAddOnODValueCell = new PdfPCell(totalAddOnODValuePhrase);
                totalAddOnODValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable.addCell(totalAddOnODValueCell);
            }

            // The own damage table, with its add-ons, becomes the content of the left premium
            // container.
            odPDF.addElement(hiddenTable);

/*                                  B  LIABILITY                                     */

            PdfPTable hiddenTable2 = new PdfPTable(3);
            hiddenTable2.setWidthPercentage(100);

            // In the SOD layout the liability heading is replaced by a blank cell spanning all
            // three columns, keeping the right column's first row in line with the left column's
            // heading row.
            if (policyType.equalsIgnoreCase("SOD")) {
                Phrase blankLiaPhrase2 = new Phrase(" ", mediumBold);
                PdfPCell blankLialCell2 = new PdfPCell(blankLiaPhrase2);
                blankLialCell2.setColspan(3);
                blankLialCell2.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(blankLialCell2);
            } else {
                String liaTitle = "B- LIABILITY";
                Phrase liaTitlePhrase = new Phrase(liaTitle, mediumBold);
                PdfPCell liabilityCell = new PdfPCell(liaTitlePhrase);
                liabilityCell.setColspan(3);
                liabilityCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(liabilityCell);
            }

            // Every third-party row, from basic TP to the liability total, is skipped for SOD, so
            // that column then holds only net premium, tax and the total.
            if (!policyType.equalsIgnoreCase("SOD")) {
                String basicTPLabel = "BASIC TP";
                Phrase basicTPLabelPhrase = new Phrase(basicTPLabel, small);
                PdfPCell basicTHPLabelCell = new PdfPCell(basicTPLabelPhrase);
                basicTHPLabelCell.setColspan(2);
                basicTHPLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(basicTHPLabelCell);

                String basicTPValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalBasicTPPremium()));
                Phrase basicTPValuePhrase = new Phrase(basicTPValue, small);
                PdfPCell basicTPValueCell = new PdfPCell(basicTPValuePhrase);
                basicTPValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(basicTPValueCell);

                String cngTP = "CNG Kit - TP(IMT-25)";
                Phrase cngTPPhrase = new Phrase(cngTP, small);
                PdfPCell cngTPCell = new PdfPCell(cngTPPhrase);
                cngTPCell.setColspan(2);
                cngTPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(cngTPCell);

                String cngTPValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getCngtpPremiumYr1()));
                Phrase cngTPValuePhrase = new Phrase(cngTPValue, small);
                PdfPCell cngTPValueCell = new PdfPCell(cngTPValuePhrase);
                cngTPValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(cngTPValueCell);

                // The paid driver label embeds the cover amount truncated to an int, so 100000.0
                // prints "PA to Paid Driver (100000)".
                String paPaiddriver = "PA to Paid Driver (" + (int) premiumCalculation.getPaCoverAmountToPaidDriver() + ")";
                Phrase paPaiddriverPhrase = new Phrase(paPaiddriver, small);
                PdfPCell paPaiddriverCell = new PdfPCell(paPaiddriverPhrase);
                paPaiddriverCell.setColspan(2);
                paPaiddriverCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(paPaiddriverCell);

                String paPaiddriverValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToPaidDriverTPPremiumYr1()));
                Phrase paPaiddriverValuePhrase = new Phrase(paPaiddriverValue, small);
                PdfPCell paPaiddriverValueCell = new PdfPCell(paPaiddriverValuePhrase);
                paPaiddriverValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(paPaiddriverValueCell);

                // Legal liability to passengers is added only for passenger-carrying vehicles,
                // between the paid driver and owner driver rows.
                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {

                    String legalLiabPassLabel = "Legal Liability to Passengers";
                    Phrase legalLiabPassLabelPhrase = new Phrase(legalLiabPassLabel, small);
                    PdfPCell legalLiabPassLabelCell = new PdfPCell(legalLiabPassLabelPhrase);
                    legalLiabPassLabelCell.setColspan(2);
                    legalLiabPassLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable2.addCell(legalLiabPassLabelCell);

                    String legalLiabPassValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getLegalLiabToPassengersTPPremiumYr1()));
                    Phrase legalLiabPassValuePhrase = new Phrase(legalLiabPassValue, small);
                    PdfPCell legalLiabPassValueCell = new PdfPCell(legalLiabPassValuePhrase);
                    legalLiabPassValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable2.addCell(legalLiabPassValueCell);
                }

                String paToOwner;
                // Only a new private car with owner driver cover "Y" states a tenure. Tenure "1"
                // gives the one-year label, and any other value, including "3", gives the
                // three-year label. Every other quote uses the plain label.
                if (motorPremiumRates.getBusinessType().equalsIgnoreCase("New") && (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) && premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
                    if (premiumCalculation.getPaOwnerTanure().equalsIgnoreCase("1")) {
                        paToOwner = "PA to Owner Driver(1 Year from Inception)";
                    } else {
                        paToOwner = "PA to Owner Driver(3 Year from Inception)";
                    }

                } else {
                    paToOwner = "PA to Owner Driver";
                }

                Phrase paToOwnerPhrase = new Phrase(paToOwner, small);
                PdfPCell paToOwnerCell = new PdfPCell(paToOwnerPhrase);
                paToOwnerCell.setColspan(2);
                paToOwnerCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(paToOwnerCell);

                String paToOwnervalue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToOwnerDriverTPPremiumYr1()));
                Phrase paToOwnervaluePhrase = new Phrase(paToOwnervalue, small);
                PdfPCell paToOwnervalueCell = new PdfPCell(paToOwnervaluePhrase);
                paToOwnervalueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(paToOwnervalueCell);

                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    // The unnamed passenger label embeds the truncated cover amount and the
                    // seating capacity from the rates model, e.g. "PA to Unnamed Passenger
                    // (100000), No (5)".
                    String paToUnnamed = "PA to Unnamed Passenger (" + (int) premiumCalculation.getPaCoverAmountToUnnamedPassenger() + "), No (" + motorPremiumRates.getPassengerCarryingCapacity() + ")";
                    Phrase paToUnnamedPhrase = new Phrase(paToUnnamed, small);
                    PdfPCell paToUnnamedCell = new PdfPCell(paToUnnamedPhrase);
                    paToUnnamedCell.setColspan(2);
                    paToUnnamedCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable2.addCell(paToUnnamedCell);

                    String paToUnnamedvalue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToUnnamedPassengerTPPremiumYr1()));
                    Phrase paToUnnamedvaluePhrase = new Phrase(paToUnnamedvalue, small);
                    PdfPCell paToUnnamedvalueCell = new PdfPCell(paToUnnamedvaluePhrase);
                    paToUnnamedvalueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable2.addCell(paToUnnamedvalueCell);
                }

                if (motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {

                    String paToPillion = "PA to Pillion Passenger ";
                    Phrase paToPillionPhrase = new Phrase(paToPillion, small);
                    PdfPCell paToPillionCell = new PdfPCell(paToPillionPhrase);
                    paToPillionCell.setColspan(2);
                    paToPillionCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable2.addCell(paToPillionCell);

                    // The pillion row for two-wheelers prints the same response getter as the
                    // unnamed passenger cover for cars; the two rows never appear together because
                    // the vehicle types are exclusive.
                    String paToPillionvalue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPaCoverToUnnamedPassengerTPPremiumYr1()));
                    Phrase paToPillionvaluePhrase = new Phrase(paToPillionvalue, small);
                    PdfPCell paToPillionvalueCell = new PdfPCell(paToPillionvaluePhrase);
                    paToPillionvalueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable2.addCell(paToPillionvalueCell);

                }
                // Trailer third-party premium is shown only for the exact type "Misc D", matching
                // the trailer own damage row.
                if (motorPremiumRates.getVehicleType().equals("Misc D")) {
                    String trailerTP = "Trailer TP";
                    Phrase trailerTPPhrase = new Phrase(trailerTP, small);
                    PdfPCell trailerTPCell = new PdfPCell(trailerTPPhrase);
                    trailerTPCell.setColspan(2);
                    trailerTPCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable2.addCell(trailerTPCell);

                    String trailerTPValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTrailerTPPremiumYr1()));
                    Phrase trailerTPValuePhrase = new Phrase(trailerTPValue, small);
                    PdfPCell trailerTPValueCell = new PdfPCell(trailerTPValuePhrase);
                    trailerTPValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable2.addCell(trailerTPValueCell);
                }

                String legalPaid = "Legal Liability to Paid Driver";
                Phrase legalPaidPhrase = new Phrase(legalPaid, small);
                PdfPCell legalPaidCell = new PdfPCell(legalPaidPhrase);
                legalPaidCell.setColspan(2);
                legalPaidCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(legalPaidCell);

                String legalPaidValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getLegalLiabToPaidDriverTPPremiumYr1()));
                Phrase legalPaidValuePhrase = new Phrase(legalPaidValue, small);
                PdfPCell legalPaidValueCell = new PdfPCell(legalPaidValuePhrase);
                legalPaidValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(legalPaidValueCell);

                // Every type except private car, two-wheelers included, gets the IMT 34
                // third-party and TPPD rows.
                if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    String imt34Label = "IMT 34 Commercial & Private Pusrpose TP";
                    Phrase imt34LabelPhrase = new Phrase(imt34Label, small);
                    PdfPCell imt34LabelCell = new PdfPCell(imt34LabelPhrase);
                    imt34LabelCell.setColspan(2);
                    imt34LabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable2.addCell(imt34LabelCell);

                    String imtTPValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getCommercialVehicleTPPremiumYr1()));
                    Phrase imtTPValuePhrase = new Phrase(imtTPValue, small);
                    PdfPCell imtTPValueCell = new PdfPCell(imtTPValuePhrase);
                    imtTPValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable2.addCell(imtTPValueCell);

                    String tppd = "TPPD Cover";
                    Phrase tppdPhrase = new Phrase(tppd, small);
                    PdfPCell tppdCell = new PdfPCell(tppdPhrase);
                    tppdCell.setColspan(2);
                    tppdCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    hiddenTable2.addCell(tppdCell);

                    String tppdValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getPremiumAfterTPPDCoverDiscountYr1()));
                    Phrase tppdValuePhrase = new Phrase(tppdValue, small);
                    PdfPCell tppdValueCell = new PdfPCell(tppdValuePhrase);
                    tppdValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                    hiddenTable2.addCell(tppdValueCell);
                }

                String toatllLiabLabel = "TOTAL LIABILITY PREMIUM (B)";
                Phrase toatllLiabLabelPhrase = new Phrase(toatllLiabLabel, mediumBold);
                PdfPCell toatllLiabLabelCell = new PdfPCell(toatllLiabLabelPhrase);
                toatllLiabLabelCell.setColspan(2);
                toatllLiabLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(toatllLiabLabelCell);

                // The liability total is the response's figure, not a sum of the rows listed above
                // it.
                String toatllLiabValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalOfTotalTPPremium()));
                Phrase toatllLiabValuePhrase = new Phrase(toatllLiabValue, small);
                PdfPCell toatllLiabValueCell = new PdfPCell(toatllLiabValuePhrase);
                toatllLiabValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(toatllLiabValueCell);
            }

            // Both branches print the same net premium value; only the label changes, A+B for SOD
            // and A+B+C otherwise, to match the section letters used above.
            if (policyType.equalsIgnoreCase("SOD")) {
                String netPremiumLabel = "Net Premium (A+B)";
                Phrase netPremiumLabelPhrase = new Phrase(netPremiumLabel, mediumBold);
                PdfPCell netPremiumLabelCell = new PdfPCell(netPremiumLabelPhrase);
                netPremiumLabelCell.setColspan(2);
                netPremiumLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(netPremiumLabelCell);

                String netPremiumValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getNetPremium()));
                Phrase netPremiumValuePhrase = new Phrase(netPremiumValue, small);
                PdfPCell netPremiumValueCell = new PdfPCell(netPremiumValuePhrase);
                netPremiumValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(netPremiumValueCell);

            } else {
                String netPremiumLabel = "Net Premium (A+B+C)";
                Phrase netPremiumLabelPhrase = new Phrase(netPremiumLabel, mediumBold);
                PdfPCell netPremiumLabelCell = new PdfPCell(netPremiumLabelPhrase);
                netPremiumLabelCell.setColspan(2);
                netPremiumLabelCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(netPremiumLabelCell);

                String netPremiumValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getNetPremium()));
                Phrase netPremiumValuePhrase = new Phrase(netPremiumValue, small);
                PdfPCell netPremiumValueCell = new PdfPCell(netPremiumValuePhrase);
                netPremiumValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(netPremiumValueCell);
            }


            // The state must equal "JAMMU AND KASHMIR" exactly, in this case. Those quotes show
            // the service tax figure as Sales Tax, rounded to a whole number with Math.round; all
            // other states get the GST row.
            if (motorPremiumRates.getState().equals("JAMMU AND KASHMIR")) {
                String salesTax = "Sales Tax";
                Phrase salesTaxPhrase = new Phrase(salesTax, small);
                PdfPCell salesTaxCell = new PdfPCell(salesTaxPhrase);
                salesTaxCell.setColspan(2);
                salesTaxCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(salesTaxCell);

                String salesTaxValue = String.valueOf(Math.round(premiumCalculationResponse.getServiceTax()));
                Phrase salesTaxValuePhrase = new Phrase(salesTaxValue, small);
                PdfPCell salesTaxValueCell = new PdfPCell(salesTaxValuePhrase);
                salesTaxValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(salesTaxValueCell);
            } else {
                String gstAndCess = "GST";
                PdfPCell gstAndCessCell;
                // " + Cess" is added to the label only when the cess premium is strictly positive;
                // a zero cess keeps the label "GST" while still adding zero to the value.
                if (premiumCalculationResponse.getCessPremium() > 0) {
                    gstAndCess = gstAndCess + " + Cess";
                }

                Phrase GstAndCessPahse = new Phrase(gstAndCess, small);
                gstAndCessCell = new PdfPCell(GstAndCessPahse);
                gstAndCessCell.setColspan(2);
                gstAndCessCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                hiddenTable2.addCell(gstAndCessCell);

                // The tax value sums the four GST components and cess, then rounds with Math.round
                // to a long. For example, SGST 900.4 plus CGST 900.4 with the rest zero gives
                // 1800.8, printed as 1801.
                String gstAndCessValue = String.valueOf(Math.round(premiumCalculationResponse.getIGST() + premiumCalculationResponse.getSGST() + premiumCalculationResponse.getUGST() + premiumCalculationResponse.getCGST() + premiumCalculationResponse.getCessPremium()));
                Phrase GstAndCessValuePahse = new Phrase(gstAndCessValue, small);
                PdfPCell gstAndCessValueCell = new PdfPCell(GstAndCessValuePahse);
                gstAndCessValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
                hiddenTable2.addCell(gstAndCessValueCell);
            }

            String totalValue = "TOTAL POLICY PREMIUM";
            Phrase totalValuePhrase = new Phrase(totalValue, mediumBold);
            PdfPCell totalValueCell = new PdfPCell(totalValuePhrase);
            totalValueCell.setColspan(2);
            totalValueCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            hiddenTable2.addCell(totalValueCell);

            // The payable total is the only value cell in the bold font, and comes directly from
            // the response.
            String totalValueValue = String.valueOf(Utility.roundForPdf(premiumCalculationResponse.getTotalPremiumPayable()));
            Phrase totalValueValuePhrase = new Phrase(totalValueValue, mediumBold);
            PdfPCell totalValueValueCell = new PdfPCell(totalValueValuePhrase);
            totalValueValueCell.setHorizontalAlignment(Element.ALIGN_CENTER);
            hiddenTable2.addCell(totalValueValueCell);

            liapdf.addElement(hiddenTable2);

            // The premium table's second row is the own damage column on the left and the
            // liability column on the right.
            secondTable.addCell(odPDF);
            secondTable.addCell(liapdf);

            document.add(secondTable);

            // The disclaimer is one Phrase grown with Chunks in a single cell spanning all three
            // columns. Fixed text comes first, then any commercial negative segments, then any
            // owner driver notes.
            PdfPTable table3 = new PdfPTable(3);
            Phrase disPhrase = new Phrase("Disclaimer:", small);
            disPhrase.add(new Chunk(" The calculator is an online tool to facilitate the premium computation and is not intended to replace (or incorporate) the underwriting guidelines. " +
                    "The company reserves the right to modify the rates, IDV, underwriting guidelines etc without prior intimation. " +
                    "For cases having gap in insurance & for cases requiring cover enhancements, vehicle inspection shall be applicable as per the Company guidelines. " +
                    "This quote is valid for 7 days from quote date or existing policy expiry date whichever is earlier." +
                    "Further, changes in Third Party premium rates & applicable taxes shall be effective as & when mandated by the regulator / government.\n\n\n", small));

            // The negative segments list is appended only for commercial types; cars and
            // two-wheelers get just the general disclaimer.
            if (!motorPremiumRates.getVehicleType().equalsIgnoreCase("Private Car") && !motorPremiumRates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                disPhrase.add(new Chunk("Negative Segments:", small));
                disPhrase.add(new Chunk("Vehicle not intended/meant to be registered.| " +
                        "Used as a public emergency vehicle such as Ambulances, Fire tenders.| " +
                        "In airport premises to which public does not have vehicular access.| " +
                        "Vehicles specifically designed or used for military/police and /or law enforcement purpose/special Govt. duty/political events.| " +
                        "Used for carrying chemicals or gases in liquid compressed or gaseous form, hazardous / explosive materials, liquefied petroleum gas or fuel carrying vehicles, nitro-glycerin, dynamite or any other similar chemicals.| " +
                        "The vehicles owned by the state Government / Undertakings/ requisitioned or hired/leased/on contract/used in connection with or by the state Government / Municipal authorities are not to be sourced under Motor Insurance.| " +
                        "Refrigerated vehicle & Tankers.| " +
                        "Vehicle used in the mining activity.\n" +
                        "#Please refer to underwriting guidelines for complete list of negative segments\n", small)
                );
            }

            // Owner driver notes apply only when PA cover to owner driver is "N" and the customer
            // type is Individual, both ignoring case.
            if (premiumCalculation.getPaCoverToOwnerDriver().equalsIgnoreCase("N") && motorPremiumRates.getCustomerType().equalsIgnoreCase("Individual")) {

                // Both declarations give two numbered notes. Only the missing licence gives one
                // note. Only an existing PA policy gives the other note alone. Neither flag gives
                // no note, since the last branch is reached only when the licence flag is false.
                if (motorPremiumRates.isCheckNotValidLicense() && motorPremiumRates.isCheckAlreadyInsured()) {

                    disPhrase.add(new Chunk("NOTE : " +
                            "1) As per your declaration that you do not hold effective driving license, compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", small_bold));
                    disPhrase.add(new Chunk("2) As per your declaration that you already have a valid personal accident policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", small_bold));

                } else if (motorPremiumRates.isCheckNotValidLicense() && !motorPremiumRates.isCheckAlreadyInsured()) {

                    disPhrase.add(new Chunk("NOTE : " +
                            "As per your declaration that you do not hold effective driving license, compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", small_bold));

                } else if (motorPremiumRates.isCheckAlreadyInsured()) {
                    disPhrase.add(new Chunk("NOTE : " +
                            "As per your declaration that you already have a valid personal accident policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 has not been extended to you.\n", small_bold));

                }
            }

            // Ten points of padding around the disclaimer cell separate the text from the table
            // border.
            PdfPCell disclaimerPDFCell = new PdfPCell(disPhrase);
            disclaimerPDFCell.setColspan(3);
            disclaimerPDFCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            disclaimerPDFCell.setPadding(10);
            table3.addCell(disclaimerPDFCell);
            document.add(table3);

            // Each footer line is its own one-cell table spanning three columns, added to the
            // document directly after the disclaimer.
            PdfPTable table4 = new PdfPTable(3);

            Phrase webPhrase = new Phrase("Web Site: www.northwindcover.example/ Toll Free No -18000000000/Fax: +910000000000", small_bold);
            PdfPCell webPhraseCell = new PdfPCell(webPhrase);
            webPhraseCell.setColspan(3);
            webPhraseCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table4.addCell(webPhraseCell);
            document.add(table4);

            PdfPTable table5 = new PdfPTable(3);

            // The ten-point top padding sets this line apart from the contact line above it.
            Phrase tradeLogoPhrase = new Phrase("*Trade Logo displayed above belongs to Northwind Holdings and used by the Northwind Cover Company Under license.", small_bold);
            PdfPCell tardeLogoCell = new PdfPCell(tradeLogoPhrase);
            tardeLogoCell.setColspan(3);
            tardeLogoCell.setPaddingTop(10);
            tardeLogoCell.setHorizontalAlignment(Element.ALIGN_LEFT);
            table5.addCell(tardeLogoCell);
            document.add(table5);

            PdfPTable table6 = new PdfPTable(3);

            // The IMD code from the response is printed as stored, right-aligned as the last line
            // of the document.
            String IMD = premiumCalculationResponse.getImdCode();
            Phrase cellValuePhrase24 = new Phrase(IMD, small);
            PdfPCell imdPhraseCell = new PdfPCell(cellValuePhrase24);
            imdPhraseCell.setColspan(3);
            imdPhraseCell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table6.addCell(imdPhraseCell);
            document.add(table6);

        } catch (DocumentException ex) {

            // Document and I/O failures are printed and end the method early. Content already
            // added stays in the document, which the constructor still closes, and pdf_check is
            // not lowered for these cases.
            ex.printStackTrace();

        } catch (MalformedURLException ex) {

            ex.printStackTrace();

        } catch (IOException ex) {

            ex.printStackTrace();
        }
    }

}
