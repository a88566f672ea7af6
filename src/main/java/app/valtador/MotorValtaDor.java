/*
 * Builds a single motor insurance quote as a PDF from three computed model objects (rates,
 * calculation input and premium response) plus an agent code, a cover type and a policy tenure.
 * The constructor drives the whole run. It derives a quote number and file name, stores both in
 * SharedPreferences, creates the output file, then calls writeDocument, which calls buildQuoteBody
 * to lay out the page with iText. It then closes the document and can hand the file to a PDF
 * viewer through openPdf. buildQuoteBody reads the fields the constructor assigns, so it only
 * works once they are set. The static MainActivity.pdf_check flag tells other code whether the run
 * ended without an uncaught exception.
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
import android.util.Log;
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
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import mobile.quick.quote.MainActivity;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.model.PremiumCalculationResponse;

import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfWriter;

public class MotorValtaDor {
    /**
     * Used for the preferences editor, the header drawable, the app version name, the FileProvider
     * lookup and starting the viewer activity.
     */
    private Context context;
    /**
     * Assigned once in the constructor as quoteNumber plus .pdf; the same name is used to create
     * the file and again in openPdf to find it.
     */
    private String fileName;
    /**
     * Printed inside the first row of the left details table and saved in preferences under the
     * key quotenumber.
     */
    private String quoteNumber;
    /**
     * Supplies vehicle, customer, registration and date details and the renewal and declaration
     * flags, so most rows in the details tables read from it.
     */
    private MotorPremiumRates rates;
    /**
     * Supplies zone, vehicle age, accessory IDV strings, PA choices and cover amounts, and the
     * seating capacity for commercial types.
     */
    private PremiumCalculation calculation;
    /**
     * Every premium, tax and total figure in the premium tables is read from this object; none is
     * recomputed here except a few sums done just before display.
     */
    private PremiumCalculationResponse response;
    /**
     * Its first three characters choose the channel text printed beside Agent; it must be non-null
     * because isEmpty is called on it for every quote.
     */
    private String agentCode;
    /**
     * Compared ignoring case with SOD throughout buildQuoteBody, and that one value switches
     * titles, date rows, section letters and the whole liability block; it is also compared once
     * with Comprehensive for the employees row.
     */
    private String coverType;
    /**
     * Read only for new Private Car and Two Wheeler quotes, where Single Year selects a one-year
     * own-damage term and any other value selects the longer term.
     */
    private String policyTenure;
    /**
     * The four fonts are static, so every instance shares them. All are Times Roman: 10-point bold
     * for titles, 8-point plain for labels and values, and 8-point bold for notes and section
     * headings. noteFont and sectionFont have identical settings but are used for different kinds
     * of text.
     */
    private static Font titleFont = new Font(Font.TIMES_ROMAN, 10f, Font.BOLD);
    private static Font labelFont = new Font(Font.TIMES_ROMAN, 8f, Font.NORMAL);
    private static Font noteFont = new Font(Font.TIMES_ROMAN, 8f, Font.BOLD);
    private static Font sectionFont = new Font(Font.TIMES_ROMAN, 8f, Font.BOLD);
    /**
     * Does all generation synchronously on the calling thread, including file I/O and PDF layout.
     * isOpenAfterCreate only decides whether openPdf runs at the end. agntCode and CoverType are
     * dereferenced on every run; PolicyTenure is read only for new Private Car and Two Wheeler
     * quotes.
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
        // Installs a VM policy built with nothing enabled, replacing whatever VM policy the
        // process had, so no VM-level StrictMode checks stay active for the rest of the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // This is set before the file is written; the catch below clears it if generation fails.
        MainActivity.pdf_check = true;
        // fileName is the quote number with the .pdf extension.
        quoteNumber="MOTQ" + DateUtils.currentCompactTimestamp()+"_"+AppHelper.getVersionName(context);
        fileName = quoteNumber + ".pdf";
        // Both values go into the private preferences file MyPrefsFile before the PDF exists, so a
        // reader of those keys can see the name of a file whose generation later fails. commit
        // writes synchronously and its boolean result is not checked.
        SharedPreferences.Editor editor = context.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
        editor.putString("fileName", fileName);
        editor.putString("quotenumber", quoteNumber);
        editor.commit();
        try {
            // create the pdf doc
            Document document = new Document();
            // create the pdf file
            File pdfDir = new File(AppPaths.quickQuoteDir);
            if (!pdfDir.exists()) {
                pdfDir.mkdirs();
            }
            File pdfFile = new File(pdfDir, fileName);
            // Creating the empty file first is optional. A failure here is only logged, and the
            // FileOutputStream below creates or truncates the file itself, throwing into the outer
            // catch if it cannot.
            try {
                if (!pdfFile.exists()) {
                    System.out.println("New File created");
                    pdfFile.createNewFile();
                }
            } catch (Exception e) {
                Log.e("FILE_EXCEPTION", e.toString());
            }
            // The writer has to be attached before document.open(). Page size and margins are also
            // set before open so the first page uses them; A4 with 5-point margins on all four
            // sides leaves almost the whole sheet for content.
            PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
            document.setPageSize(PageSize.A4);
            document.setMargins(5,5,5,5);
            document.open();
            // The finally block closes the document even when writeDocument throws, which flushes
            // what was laid out and releases the stream the PdfWriter holds; the exception then
            // continues to the outer catch.
            try {
                // now write the doc
                writeDocument(document);
            } finally {
                // close the doc
                document.close();
            }
            // Reached only when no exception escaped writeDocument and close. A body that stopped
            // at a DocumentException, MalformedURLException or IOException was caught inside buildQuoteBody, so
            // the partly filled document is still closed and may be opened.
            if(isOpenAfterCreate)
            openPdf(context, fileName);
        } catch (Exception e) {
            // Any exception from file setup, layout, close or openPdf ends here, including an
            // IllegalArgumentException from FileProvider. It is printed and pdf_check is reset,
            // which is the constructor's only failure signal because a constructor returns no
            // value.
            e.printStackTrace();
            MainActivity.pdf_check = false;
        }
    }
    /**
     * This hook does nothing here. writeDocument calls it once after the body, with a new Paragraph and
     * page 1. It is public, so a subclass can override it.
     */
    public void onPageEnd(Paragraph document, int pageNumber) {
    }

    /**
     * Runs the body first and the hook second. The Paragraph handed to onPageEnd is never added to
     * document here, so anything an override puts into it reaches the PDF only if the override
     * adds it itself.
     */
    private void writeDocument(Document document) throws DocumentException, IOException {
        buildQuoteBody(document);
        onPageEnd(new Paragraph(), 1);
    }
    /**
     * Starts an intent to display the created pdf file in the device's default pdf reader.
     *
     * @param fileName the name of the file to open
     */
    private void openPdf(Context context, String fileName) {
        // The path is rebuilt from the public Downloads directory plus QuickQuote instead of from
        // AppPaths.quickQuoteDir, so both must name the same folder for the viewer to get the file
        // just written. FileProvider.getUriForFile throws IllegalArgumentException when the file
        // lies outside the paths configured for that authority, and nothing here catches it.
        Uri uri = FileProvider.getUriForFile(context,"com.libertymotorapp.provider",new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/QuickQuote/" + fileName));
        // ACTION_VIEW with the application/pdf type lets the system pick any installed PDF viewer
        // to handle the content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri,"application/pdf");
        // setFlags replaces all flags at once. FLAG_GRANT_READ_URI_PERMISSION is what lets the
        // chosen viewer read the content URI, and FLAG_ACTIVITY_CLEAR_TOP is combined into the
        // same value.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try{
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException e)
        {
            // Only the case where no installed app can handle the intent is caught; the user sees
            // a short toast and the PDF stays on disk.
            Toast.makeText(context, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Adds, in order, the header image, the title, the two detail tables, the premium tables and
     * the footer notes. Only DocumentException, MalformedURLException and IOException are caught here. A
     * NullPointerException, NumberFormatException or ClassCastException passes up to the
     * constructor's catch instead, which then skips close and openPdf.
     */
    public void buildQuoteBody(Document document) {
        try {

            // The header logo must be a BitmapDrawable, or the cast throws ClassCastException. It
            // is re-encoded in memory as JPEG at quality 100 so iText can build its Image from
            // bytes; JPEG has no alpha channel, so any transparency in the bitmap is lost.
            Drawable myDrawable = context.getResources().getDrawable(R.drawable.mini_header);
            Bitmap bitmap = ((BitmapDrawable) myDrawable).getBitmap();
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            byte[] bitmapdata = stream.toByteArray();
            Image image = Image.getInstance(bitmapdata);
            // The image is right-aligned with 60 points of right indentation and forced to 200 by
            // 86 points, so a resource with another aspect ratio is stretched rather than scaled
            // proportionally.
            image.setAlignment(Image.RIGHT);
            image.setIndentationRight(60);
            image.scaleAbsolute(200,86 );
            document.add(image);
            // The title depends on vehicle type first and, for Private Car and Two Wheeler, on
            // business type and cover type. Business type is compared case-sensitively with New,
            // so new or NEW fall through to the SOD or package branch. For example, a Private Car
            // renewal with cover type sod gets the stand-alone own damage title, and any other
            // renewal gets the package title.
            Paragraph paragraph;
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                if (rates.getBusinessType().equals("New")) {
                    if (policyTenure.equalsIgnoreCase("Single Year")) {
                        paragraph = new Paragraph(new Phrase("PRIVATE CAR POLICY - BUNDLED COVER",titleFont));
                    } else if (policyTenure.equalsIgnoreCase("Three Year")) {
                        paragraph = new Paragraph(new Phrase("PRIVATE CAR   POLICY - BUNDLED COVER",titleFont));
                    } else {
                        paragraph = new Paragraph(new Phrase("PRIVATE CAR   POLICY - BUNDLED COVER",titleFont));
                    }

                } else if (coverType.equalsIgnoreCase("SOD")) {
                    paragraph = new Paragraph(new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR PRIVATE CAR",titleFont));
                } else {
                    paragraph = new Paragraph(new Phrase("PRIVATE CAR  PACKAGE POLICY",titleFont));
                }

            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                paragraph = new Paragraph(new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - GOODS CARRYING VEHICLES – PREMIUM QUOTE",titleFont));
            } else if(rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")){
                paragraph = new Paragraph(new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - PASSENGER CARRYING VEHICLES PACKAGE POLICY– PREMIUM QUOTE",titleFont));
            }else if(rates.getVehicleType().equalsIgnoreCase("Misc D")){
                paragraph = new Paragraph(new Phrase("COMMERCIAL VEHICLE PACKAGE POLICY - MISCELLANEOUS AND SPECIAL TYPE OF VEHICLES– PREMIUM QUOTE",titleFont));
            }else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if(rates.getBusinessType().equals("New")){

                    if (policyTenure.equalsIgnoreCase("Single Year")) {
                        paragraph = new Paragraph(new Phrase("TWO WHEELER  POLICY - BUNDLED COVER",titleFont));
                    } else if (policyTenure.equalsIgnoreCase("Five Year")) {
                        paragraph = new Paragraph(new Phrase("TWO WHEELER  POLICY - BUNDLED COVER",titleFont));
                    } else {
                        paragraph = new Paragraph(new Phrase("TWO WHEELER  POLICY - BUNDLED COVER",titleFont));
                    }

                } else if (coverType.equalsIgnoreCase("SOD")) {
                    paragraph = new Paragraph(new Phrase("STAND-ALONE OWN DAMAGE POLICY FOR TWO WHEELER",titleFont));

                }   else {
                    paragraph = new Paragraph(new Phrase("TWO WHEELER PACKAGE POLICY",titleFont));
                }

            } else {
                paragraph = null;
            }
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);
            // The details area is an outer two-column table whose two cells each hold a nested
            // three-column table: cell takes maintable on the left and cell2 takes table2 on the
            // right. The table one and table two paragraphs only seed the cells; when addElement
            // later puts a table in, iText switches the cell to composite mode and drops that
            // text, so it never shows.
            PdfPTable table=new PdfPTable(2);
            Paragraph tableOne=new Paragraph("table one");
            PdfPCell cell = new PdfPCell(tableOne);
            Paragraph tabletwo=new Paragraph("table two");
            PdfPCell cell2 = new PdfPCell(tabletwo);

            // This is the left detail table. Every row is a label cell (setColspan(2), setHorizontalAlignment(Element.ALIGN_LEFT)) followed by
            // one value cell (setHorizontalAlignment(Element.ALIGN_CENTER)). Conditional rows add both cells together, and any new row
            // must do the same so later labels and values stay paired.
            PdfPTable maintable=new PdfPTable(3);
            maintable.setWidthPercentage(100);
            // The first row carries the quote number inside its two-column label cell and a blank
            // value cell, keeping the label-plus-value shape that every later row depends on.
            Phrase labelquoteno = new Phrase("Quote No:"+quoteNumber,sectionFont);
            PdfPCell cellquoteno = new PdfPCell(labelquoteno);
            cellquoteno.setColspan(2);
            cellquoteno.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(cellquoteno);
            Phrase quotenotextvalue = new Phrase(" ",labelFont);
            PdfPCell quotenovalue = new PdfPCell(quotenotextvalue);
            quotenovalue.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(quotenovalue);
            Phrase labelagentcode = new Phrase("Agent",labelFont);
            PdfPCell agentcodelabel = new PdfPCell(labelagentcode);
            agentcodelabel.setColspan(2);
            agentcodelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(agentcodelabel);
            // The first three characters of agentCode pick the channel shown beside Agent. IMD
            // gives Intermediary and BSC gives Direct, both compared ignoring case, so imd123
            // shows Intermediary; an empty code or any other prefix gives a blank cell. A
            // non-empty code shorter than three characters makes substring throw
            // StringIndexOutOfBoundsException, which passes up to the constructor.
            String intermediatoryCode="";
            PdfPCell intermaditecode=null;
            if(!agentCode.isEmpty())
                intermediatoryCode=agentCode.substring(0,3);
            if(!agentCode.isEmpty()&&intermediatoryCode.equalsIgnoreCase("IMD")) {
                Phrase intermediatory = new Phrase("Intermediary ",labelFont);
                intermaditecode = new PdfPCell(intermediatory);
            }else if(!agentCode.isEmpty()&&intermediatoryCode.equalsIgnoreCase("BSC")){
                Phrase intermediatory = new Phrase("Direct ",labelFont);
                intermaditecode = new PdfPCell(intermediatory);
            }else{
                Phrase intermediatory = new Phrase(" ",labelFont);
                intermaditecode = new PdfPCell(intermediatory);
            }
            intermaditecode.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(intermaditecode);
            Phrase ownership = new Phrase("Ownership",labelFont);
            PdfPCell ownershiplable = new PdfPCell(ownership);
            ownershiplable.setColspan(2);
            ownershiplable.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(ownershiplable);
            // The customer type shown here also drives two later choices: Corporate adds the
            // employees liability row and Individual enables the owner-driver notes in the
            // disclaimer.
            Phrase ownershiptext = new Phrase(rates.getCustomerType(),labelFont);
            PdfPCell ownershipvalue = new PdfPCell(ownershiptext);
            ownershipvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(ownershipvalue);
            Phrase businesstype = new Phrase("Business Type",labelFont);
            PdfPCell businesstypelabel = new PdfPCell(businesstype);
            businesstypelabel.setColspan(2);
            businesstypelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(businesstypelabel);
            Phrase businesstypetext = new Phrase(rates.getBusinessType(),labelFont);
            PdfPCell businesstypevalue = new PdfPCell(businesstypetext);
            businesstypevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(businesstypevalue);
            // Class appears only for the two commercial types that carry a vehicle class name.
            // Misc D and the private types skip the row, so their left table is one row shorter.
            if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")|| rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")) {
                Phrase classlabel = new Phrase("Class",labelFont);
                PdfPCell classlabelvalue = new PdfPCell(classlabel);
                classlabelvalue.setColspan(2);
                classlabelvalue.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(classlabelvalue);
                Phrase classtext = new Phrase(rates.get_vehicle_class_name(),labelFont);
                PdfPCell classvalue = new PdfPCell(classtext);
                classvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(classvalue);
            }
            // Bus Type needs both Passenger Carrying and this exact class name, compared ignoring
            // case. Any change to the class naming on the rates side must keep this text in step,
            // or the row is quietly left out.
            if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")&& rates.get_vehicle_class_name().equalsIgnoreCase("C2 PCV 4 Wheeler exceeding 6 or 3 Wheeler")) {
                Phrase typeOFBus = new Phrase("Bus Type",labelFont);
                PdfPCell typelabel = new PdfPCell(typeOFBus);
                typelabel.setColspan(2);
                typelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(typelabel);
                Phrase typeofbustxt = new Phrase(rates.getBusType(),labelFont);
                PdfPCell bustypevalue = new PdfPCell(typeofbustxt);
                bustypevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(bustypevalue);
            }
            Phrase segementlabel = new Phrase("Segment",labelFont);
            PdfPCell segementvaluelabel = new PdfPCell(segementlabel);
            segementvaluelabel.setColspan(2);
            segementvaluelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(segementvaluelabel);
            Phrase segement = new Phrase(rates.getSegment(),labelFont);
            PdfPCell segementvalue = new PdfPCell(segement);
            segementvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(segementvalue);

            Phrase makevehicle = new Phrase("Make of Vehicle",labelFont);
           PdfPCell makeofvalue = new PdfPCell(makevehicle);
            makeofvalue.setColspan(2);
            makeofvalue.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(makeofvalue);

            Phrase manfval = new Phrase(rates.getManufacturer(),labelFont);
            PdfPCell manufacturerval = new PdfPCell(manfval);
            manufacturerval.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(manufacturerval);
            Phrase modelvehicle = new Phrase("Model of Vehicle",labelFont);
            PdfPCell modelofvalue = new PdfPCell(modelvehicle);
            modelofvalue.setColspan(2);
            modelofvalue.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(modelofvalue);

            Phrase modelval = new Phrase(rates.getModel(),labelFont);
            PdfPCell modelofvehicleval = new PdfPCell(modelval);
            modelofvehicleval.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(modelofvehicleval);
            // The variant row is left out only when getVariant returns null; an empty string still
            // produces the row with an empty value cell.
            if (rates.getVariant()!=null){
            Phrase modelvariant = new Phrase("Vehicle Variant",labelFont);
            PdfPCell modelofvariant = new PdfPCell(modelvariant);
            modelofvariant.setColspan(2);
            modelofvariant.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(modelofvariant);

            Phrase vehicleval = new Phrase(rates.getVariant(),labelFont);
            PdfPCell vehiclevariant = new PdfPCell(vehicleval);
            vehiclevariant.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(vehiclevariant);
            }

            // The row labelled Vehicle Registration Number shows getRtoCode.
            Phrase regnolbl = new Phrase("Vehicle Registration Number",labelFont);
            PdfPCell regnonvalue = new PdfPCell(regnolbl);
            regnonvalue.setColspan(2);
            regnonvalue.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(regnonvalue);

            Phrase regnoval = new Phrase(rates.getRtoCode(),labelFont);
            PdfPCell regnodata = new PdfPCell(regnoval);
            regnodata.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(regnodata);


            Phrase riskstart = new Phrase("Risk Start Date",labelFont);
            PdfPCell riskstartdate = new PdfPCell(riskstart);
            riskstartdate.setColspan(2);
            riskstartdate.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(riskstartdate);

            // For New business the displayed date gets the current time of day appended, formatted
            // by DateFormat.getTimeInstance() in the device's locale and time zone, so two PDFs of
            // one quote made at different moments differ here. Renewals show the converted date
            // alone.
            if (rates.getBusinessType().equals("New")) {
                String formattedDate = DateUtils.isoToDisplayDate(rates.getRiskStartDate());
                Date currentDate = new Date();
                String currentTime = DateFormat.getTimeInstance().format(currentDate);
                formattedDate=formattedDate+" "+currentTime;
                Phrase rsk = new Phrase(formattedDate,labelFont);
                PdfPCell riskstartdatevalue = new PdfPCell(rsk);
                riskstartdatevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(riskstartdatevalue);
            } else {
                String formattedDate = DateUtils.isoToDisplayDate(rates.getRiskStartDate());
                Phrase rsk = new Phrase(formattedDate,labelFont);
                PdfPCell riskstartdatevalue = new PdfPCell(rsk);
                riskstartdatevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(riskstartdatevalue);
            }

            // Three mutually exclusive cases follow. New Private Car or Two Wheeler quotes get
            // separate own-damage and liability end dates. Every other vehicle type, new or not,
            // gets one Risk End Date a year on. What remains, a Private Car or Two Wheeler that is
            // not New, gets the previous policy's expiry date instead.
            if (rates.getBusinessType().equals("New") && (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")||rates.getVehicleType().equalsIgnoreCase("Private Car"))){
                Phrase riskend = new Phrase("Risk End Date (Own Damage)",labelFont);
                PdfPCell riskenddate = new PdfPCell(riskend);
                riskenddate.setColspan(2);
                riskenddate.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(riskenddate);

                // The own-damage term follows policyTenure: Single Year gives 1 year, and any
                // other value gives 3 for a Private Car and 5 for a Two Wheeler. For example, a
                // new Private Car with tenure Three Year passes the raw risk start date and 3 to
                // DateUtils.addYearsLessDay.
                if (rates.getVehicleType().equalsIgnoreCase("Private Car")){
                    if (policyTenure.equalsIgnoreCase("Single Year")){

                        Phrase rsend = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1),labelFont);
                        PdfPCell riskendvalue = new PdfPCell(rsend);
                        riskendvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                        maintable.addCell(riskendvalue);
                    }else{
                        Phrase rsend = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 3),labelFont);
                        PdfPCell riskendvalue = new PdfPCell(rsend);
                        riskendvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                        maintable.addCell(riskendvalue);
                    }
                }else if(rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){

                    if (policyTenure.equalsIgnoreCase("Single Year")){

                        Phrase rsend = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1),labelFont);
                        PdfPCell riskendvalue = new PdfPCell(rsend);
                        riskendvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                        maintable.addCell(riskendvalue);
                    }else{
                        Phrase rsend = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 5),labelFont);
                        PdfPCell riskendvalue = new PdfPCell(rsend);
                        riskendvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                        maintable.addCell(riskendvalue);
                    }
                }
                // The liability end date ignores policyTenure and always uses 3 years for a
                // Private Car and 5 for a Two Wheeler. So a Single Year new Private Car shows a
                // one-year own-damage end and a three-year liability end.
                Phrase riskendliabilty = new Phrase("Risk End Date (Liability)",labelFont);
                PdfPCell riskenddateliability = new PdfPCell(riskendliabilty);
                riskenddateliability.setColspan(2);
                riskenddateliability.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(riskenddateliability);

                if (rates.getVehicleType().equalsIgnoreCase("Private Car")){
                    Phrase liabliity = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 3),labelFont);
                    PdfPCell riskendliabiltyvalue = new PdfPCell(liabliity);
                    riskendliabiltyvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintable.addCell(riskendliabiltyvalue);
                } else if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){
                    Phrase liabliity = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 5), labelFont);
                    PdfPCell riskendliabiltyvalue = new PdfPCell(liabliity);
                    riskendliabiltyvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintable.addCell(riskendliabiltyvalue);
                }

               } else if(!rates.getVehicleType().equalsIgnoreCase("Two Wheeler")&&!rates.getVehicleType().equalsIgnoreCase("Private Car")){
                Phrase riskend = new Phrase("Risk End Date",labelFont);
                PdfPCell riskenddate = new PdfPCell(riskend);
                riskenddate.setColspan(2);
                riskenddate.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(riskenddate);

                // Every commercial type uses a fixed one-year term from the raw risk start date,
                // whatever policyTenure holds.
                Phrase rsend = new Phrase(DateUtils.addYearsLessDay(rates.getRiskStartDate(), 1),labelFont);
                PdfPCell riskendvalue = new PdfPCell(rsend);
                riskendvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(riskendvalue);
            } else {
                // For stand-alone own damage the previous own-damage end date is printed as
                // stored, without isoToDisplayDate. Otherwise the existing policy expiry is
                // converted when getLastYearPolicyFlag is Yes in any case, and NA is shown for any
                // other value; the flag must be non-null whenever cover type is not SOD.
                Phrase prvexpdate = new Phrase("Previous policy Expiry Date",labelFont);
                PdfPCell prviousexpdate = new PdfPCell(prvexpdate);
                prviousexpdate.setColspan(2);
                prviousexpdate.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(prviousexpdate);
                if (coverType.equalsIgnoreCase("SOD")) {
                    Phrase previousExpValue = new Phrase(rates.getPypOdEndDate(),labelFont);
                    PdfPCell previousexpdatevalue = new PdfPCell(previousExpValue);
                    previousexpdatevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintable.addCell(previousexpdatevalue);
                }else if (rates.getLastYearPolicyFlag().equalsIgnoreCase("Yes")){
                    String expirydate = DateUtils.isoToDisplayDate(rates.getExsitingPolicyExpiryDate());
                    Phrase expireval = new Phrase(expirydate,labelFont);
                    PdfPCell previousexpdatevalue = new PdfPCell(expireval);
                    previousexpdatevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintable.addCell(previousexpdatevalue);
                 }else {
                    Phrase expireval = new Phrase("NA",labelFont);
                    PdfPCell previousexpdatevalue = new PdfPCell(expireval);
                    previousexpdatevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintable.addCell(previousexpdatevalue);
                }
            }
            // Only stand-alone own-damage quotes list the separate liability policy dates, both
            // printed as stored strings without date conversion; each row adds its label and value
            // cell together like every other conditional row.
            if (coverType.equalsIgnoreCase("SOD")) {
                Phrase tppolicystartdate = new Phrase("Liability Policy Start Date",labelFont);
                PdfPCell tpstartdate = new PdfPCell(tppolicystartdate);
                tpstartdate.setColspan(2);
                tpstartdate.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(tpstartdate);

                Phrase tpstartvalue = new Phrase(rates.getActiveTpStartDate(),labelFont);
                PdfPCell tpstartdateval = new PdfPCell(tpstartvalue);
                tpstartdateval.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(tpstartdateval);
                Phrase tppolicyenddate = new Phrase("Liability Policy End Date",labelFont);
                PdfPCell tpenddate = new PdfPCell(tppolicyenddate);
                tpenddate.setColspan(2);
                tpenddate.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintable.addCell(tpenddate);

                Phrase tpendvalue = new Phrase(rates.getActiveTpEndDate(),labelFont);
                PdfPCell tpenddateval = new PdfPCell(tpendvalue);
                tpenddateval.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintable.addCell(tpenddateval);
            }
            // Registration date is printed exactly as stored, without the isoToDisplayDate
            // conversion applied to the risk start date.
            Phrase rtvhicleregdate = new Phrase("Date of Registration",labelFont);
            PdfPCell regdate = new PdfPCell(rtvhicleregdate);
            regdate.setColspan(2);
            regdate.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(regdate);

            Phrase vregdate = new Phrase(rates.getRegDate(),labelFont);
            PdfPCell vehicleregdate = new PdfPCell(vregdate);
            vehicleregdate.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(vehicleregdate);

            Phrase rtoplace = new Phrase("Place of Registration",labelFont);
            PdfPCell rtoplacereg = new PdfPCell(rtoplace);
            rtoplacereg.setColspan(2);
            rtoplacereg.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(rtoplacereg);

            Phrase vehrtoplacereg = new Phrase(rates.getRtoName(),labelFont);
            PdfPCell vehicleplaceofreg = new PdfPCell(vehrtoplacereg);
            vehicleplaceofreg.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(vehicleplaceofreg);

            // The Year of Manufacture label is filled from getYearofregistration.
            Phrase regnoyear = new Phrase("Year of Manufacture",labelFont);
            PdfPCell yearofregno = new PdfPCell(regnoyear);
            yearofregno.setColspan(2);
            yearofregno.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintable.addCell(yearofregno);

            Phrase rtvhicleregyear = new Phrase(rates.getYearofregistration(),labelFont);
            PdfPCell vehicleyearofreg = new PdfPCell(rtvhicleregyear);
            vehicleyearofreg.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintable.addCell(vehicleyearofreg);

            // maintable goes into cell only after all its rows are added; cell itself is placed
            // into the outer table later, once table2 is also built.
            cell.addElement(maintable);

            // The right table uses the same pairing of a two-column label and a one-column value;
            // its rows cover the quotation facts, vehicle attributes and the IDV figures.
            PdfPTable table2=new PdfPTable(3);
            table2.setWidthPercentage(100);
            Phrase quotedate = new Phrase("Quotation Date",labelFont);
            PdfPCell quoteddatevalue = new PdfPCell(quotedate);
            quoteddatevalue.setColspan(2);
            quoteddatevalue.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(quoteddatevalue);

            // The quotation date is the device's current date with zero-padded day and month and a
            // four-digit year, joined by slashes.
            String date = "dd/MM/yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(date);

            Phrase quotedateval = new Phrase(sdf.format(new Date()),labelFont);
            PdfPCell quoteddate = new PdfPCell(quotedateval);
            quoteddate.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(quoteddate);

            Phrase zone = new Phrase("Zone",labelFont);
            PdfPCell zonelabel = new PdfPCell(zone);
            zonelabel.setColspan(2);
            zonelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(zonelabel);

            Phrase zonevalue = new Phrase(calculation.getZone(),labelFont);
            PdfPCell zoneval = new PdfPCell(zonevalue);
            zoneval.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(zoneval);

            Phrase vehicleage = new Phrase("Age of Vehicle",labelFont);
            PdfPCell ageofvehiclelabel = new PdfPCell(vehicleage);
            ageofvehiclelabel.setColspan(2);
            ageofvehiclelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(ageofvehiclelabel);

            // New business always shows 0. Otherwise getVehicleAge is formatted by DecimalFormat
            // with pattern #0.00, so 3.456 shows as 3.46 and 0.5 as 0.50, with the #0 part keeping
            // the leading zero.
            PdfPCell vhicleageofveh=null;
            if (rates.getBusinessType().equals("New")){
                Phrase vehicleagevalue = new Phrase("0",labelFont);
                vhicleageofveh = new PdfPCell(vehicleagevalue);
                vhicleageofveh.setHorizontalAlignment(Element.ALIGN_CENTER);
            }else {
                String ageofvehicle = new DecimalFormat("#0.00").format(calculation.getVehicleAge());
                Phrase vehicleagevalue = new Phrase(ageofvehicle,labelFont);
                vhicleageofveh = new PdfPCell(vehicleagevalue);
                vhicleageofveh.setHorizontalAlignment(Element.ALIGN_CENTER);
            }
            table2.addCell(vhicleageofveh);

            Phrase passengercarrycapacity = new Phrase("Seating Capacity",labelFont);
            PdfPCell seatingcapacity = new PdfPCell(passengercarrycapacity);
            seatingcapacity.setColspan(2);
            seatingcapacity.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(seatingcapacity);

            // Seating capacity comes from rates for Private Car and Two Wheeler and from
            // calculation for every other type, so each source has to be filled for its own
            // vehicle types.
            PdfPCell seatingvalue=null;
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")||rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                Phrase seatingdata = new Phrase(String.valueOf(rates.getPassengerCarryingCapacity()),labelFont);
                seatingvalue = new PdfPCell(seatingdata);
            } else {
                Phrase seatingdata = new Phrase(String.valueOf(calculation.getPassengerCarryingCapacity()),labelFont);
                seatingvalue = new PdfPCell(seatingdata);
            }
            seatingvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(seatingvalue);
            // A KW row appears only when fuel is Battery, ignoring case. getFuel must be non-null,
            // since it is dereferenced here for every quote.
            if (rates.getFuel().equalsIgnoreCase("Battery")){
                Phrase kwlabel = new Phrase("KW",labelFont);
                PdfPCell kwtext = new PdfPCell(kwlabel);
                kwtext.setColspan(2);
                kwtext.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.addCell(kwtext);
                Phrase kwlabelval = new Phrase(String.valueOf(rates.getKW()),labelFont);
                PdfPCell kwlabelvalue = new PdfPCell(kwlabelval);
                kwlabelvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(kwlabelvalue);
            }
            // At most one capacity row follows. Private Car, Two Wheeler and Passenger Carrying
            // show CC Band unless battery powered; Goods Carrying shows GVW whatever the fuel;
            // Misc D shows getCc under the HP label. A battery Private Car therefore lists KW and
            // no capacity row. The int casts drop any fraction, so 1197.9 prints as 1197.
            if ((rates.getVehicleType().equalsIgnoreCase("Private Car")||rates.getVehicleType().equalsIgnoreCase("Two Wheeler")||rates.getVehicleType().equalsIgnoreCase("Passenger Carrying"))&& !rates.getFuel().equalsIgnoreCase("Battery")) {
                Phrase ccBandvalue = new Phrase("CC Band",labelFont);
                PdfPCell ccband = new PdfPCell(ccBandvalue);
                ccband.setColspan(2);
                ccband.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.addCell(ccband);

                Phrase ccbandval = new Phrase(String.valueOf((int) rates.getCc()),labelFont);
                PdfPCell ccbandval1 = new PdfPCell(ccbandval);
                ccbandval1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(ccbandval1);
            } else if (rates.getVehicleType().equalsIgnoreCase("Goods Carrying")) {
                Phrase gvwvalue = new Phrase("GVW",labelFont);
                PdfPCell gvw1 = new PdfPCell(gvwvalue);
                gvw1.setColspan(2);
                gvw1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.addCell(gvw1);

                Phrase gvwval = new Phrase(String.valueOf((int)rates.getGvw()),labelFont);
                PdfPCell gvwvalue1 = new PdfPCell(gvwval);
                gvwvalue1.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(gvwvalue1);
            }
            else if(rates.getVehicleType().equalsIgnoreCase("Misc D")){
                Phrase cclabel = new Phrase("HP",labelFont);
                PdfPCell   cc1 = new PdfPCell(cclabel);
                cc1.setColspan(2);
                cc1.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.addCell(cc1);

                Phrase ccval = new Phrase(String.valueOf((int)rates.getCc()),labelFont);
                PdfPCell   ccvalue = new PdfPCell(ccval);
                ccvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(ccvalue);
            }

            Phrase fueltype = new Phrase("Fuel Type",labelFont);
            PdfPCell fuetypevalue = new PdfPCell(fueltype);
            fuetypevalue.setColspan(2);
            fuetypevalue.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(fuetypevalue);
            Phrase typeoffuel = new Phrase(rates.getFuel(),labelFont);
            PdfPCell fueltpelbl = new PdfPCell(typeoffuel);
            fueltpelbl.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(fueltpelbl);

            // Body type is listed only for the commercial types, those other than Private Car and
            // Two Wheeler.
            if((!rates.getVehicleType().equalsIgnoreCase("Private Car"))&&!rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){
                 Phrase body = new Phrase("Body Type",labelFont);
                 PdfPCell vbodytyprval = new PdfPCell(body);
                 vbodytyprval.setColspan(2);
                 vbodytyprval.setHorizontalAlignment(Element.ALIGN_LEFT);
                 table2.addCell(vbodytyprval);

                 Phrase bodyvalue = new Phrase(rates.getbodyType(), labelFont);
                  PdfPCell vbodyvalue = new PdfPCell(bodyvalue);
                 vbodyvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                 table2.addCell(vbodyvalue);

             }

            Phrase covertype = new Phrase("Cover Type",labelFont);
            PdfPCell covertpetype = new PdfPCell(covertype);
            covertpetype.setColspan(2);
            covertpetype.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(covertpetype);

            // Any cover type other than SOD prints as Comprehensive, including values that are
            // neither SOD nor Comprehensive.
            if ((coverType.equalsIgnoreCase("SOD"))){
                Phrase coveravlue = new Phrase("OD Only",labelFont);
                PdfPCell covrval = new PdfPCell(coveravlue);
                covrval.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(covrval);
            }else{
                Phrase coveravlue = new Phrase("Comprehensive",labelFont);
                PdfPCell covrval = new PdfPCell(coveravlue);
                covrval.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(covrval);
            }


            Phrase idvofvehicle = new Phrase("IDV of Vehicle",labelFont);
            PdfPCell idvvehiclelabel = new PdfPCell(idvofvehicle);
            idvvehiclelabel.setColspan(2);
            idvvehiclelabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(idvvehiclelabel);

            // The vehicle IDV is truncated by the int cast, so 500000.75 prints as 500000; the
            // Total IDV row below uses the same truncated value.
            Phrase idvvalue = new Phrase(String.valueOf((int)rates.getIdv()),labelFont);
            PdfPCell idvveicvalue = new PdfPCell(idvvalue);
            idvveicvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(idvveicvalue);

            Phrase nonelevectricalaccidvvehicle = new Phrase("Non Electrical Accessories IDV",labelFont);
            PdfPCell nonelevectricalaccidvlabel = new PdfPCell(nonelevectricalaccidvvehicle);
            nonelevectricalaccidvlabel.setColspan(2);
            nonelevectricalaccidvlabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(nonelevectricalaccidvlabel);

            // The three accessory IDVs are strings from calculation and are printed unchanged. The
            // Total IDV row parses the same strings with Integer.parseInt, so each must be a plain
            // integer such as 0 or 15000; 1500.0 or an empty string would not parse.
            Phrase nonelevectricalaccidvvalue = new Phrase(calculation.getNonElectricalIDV1(),labelFont);
           PdfPCell  nonelevectricalaccidvvalel = new PdfPCell(nonelevectricalaccidvvalue);
            nonelevectricalaccidvvalel.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(nonelevectricalaccidvvalel);

            Phrase elecvehicleaccidv = new Phrase("Electrical Accessories IDV",labelFont);
            PdfPCell elecvehicleaccidvlablel = new PdfPCell(elecvehicleaccidv);
            elecvehicleaccidvlablel.setColspan(2);
            elecvehicleaccidvlablel.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(elecvehicleaccidvlablel);

            Phrase elecvehicleaccidvvalue = new Phrase(calculation.getElectricalIDV1(),labelFont);
            PdfPCell elecvehicleaccidvval= new PdfPCell(elecvehicleaccidvvalue);
            elecvehicleaccidvval.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(elecvehicleaccidvval);

            Phrase externalfule = new Phrase("External CNG/LPG Fuel Kit IDV",labelFont);
            PdfPCell externalfuelkitlabel = new PdfPCell(externalfule);
            externalfuelkitlabel.setColspan(2);
            externalfuelkitlabel.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(externalfuelkitlabel);

            Phrase externalfuelvalue = new Phrase(calculation.getBiFuelKitIDV1(),labelFont);
            PdfPCell externalfuelkitidv = new PdfPCell(externalfuelvalue);
            externalfuelkitidv.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(externalfuelkitidv);
            // trailerRidv stays 0 except for Misc D, so only that type adds a trailer amount to
            // the total. The shown trailer IDV goes through AppHelper.roundHalfUp, while the
            // amount added to the total is the int cast of the same getter.
            int trailerRidv = 0;
            if (rates.getVehicleType().equalsIgnoreCase("Misc D")){
                Phrase trailerididv = new Phrase("Trailer IDV",labelFont);
                PdfPCell trailerIDVlable = new PdfPCell(trailerididv);
                trailerIDVlable.setColspan(2);
                trailerIDVlable.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.addCell(trailerIDVlable);

                Phrase trailerv = new Phrase(String.valueOf(AppHelper.roundHalfUp(rates.getCurrentIdvTrailer())),labelFont);
                PdfPCell trailerIDVValue = new PdfPCell(trailerv);
                trailerIDVValue.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(trailerIDVValue);
                trailerRidv = (int) rates.getCurrentIdvTrailer();
            }

            Phrase totalidvlabel = new Phrase("Total IDV",labelFont);
            PdfPCell totalidvlable = new PdfPCell(totalidvlabel);
            totalidvlable.setColspan(2);
            totalidvlable.setHorizontalAlignment(Element.ALIGN_LEFT);
            table2.addCell(totalidvlable);

            // Total IDV sums the truncated vehicle IDV, the three parsed accessory IDVs and the
            // trailer amount in int arithmetic. For example, IDV 500000.75 with accessories 10000,
            // 5000 and 0 and no trailer gives 500000 + 10000 + 5000 + 0 + 0 = 515000.
            Phrase totalidvvalue = new Phrase(String.valueOf((int)rates.getIdv()+Integer.parseInt(calculation.getNonElectricalIDV1())+Integer.parseInt(calculation.getElectricalIDV1())+Integer.parseInt(calculation.getBiFuelKitIDV1())+trailerRidv),labelFont);
            PdfPCell totalidvvehicle = new PdfPCell(totalidvvalue);
            totalidvvehicle.setHorizontalAlignment(Element.ALIGN_CENTER);
            table2.addCell(totalidvvehicle);
            // The key loss sum insured row exists only for Private Car, matching the key loss
            // add-on row that is shown for private types.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")){

                Phrase keylossidv = new Phrase("Key Loss Sum Insured",labelFont);
                PdfPCell keylosslable = new PdfPCell(keylossidv);
                keylosslable.setColspan(2);
                keylosslable.setHorizontalAlignment(Element.ALIGN_LEFT);
                table2.addCell(keylosslable);

                Phrase keylossidvdata = new Phrase(calculation.getKeyLossSI(),labelFont);
                PdfPCell keylossidvval = new PdfPCell(keylossidvdata);
                keylossidvval.setHorizontalAlignment(Element.ALIGN_CENTER);
                table2.addCell(keylossidvval);
            }
            cell2.addElement(table2);

            // The two detail cells are added left then right, filling the outer table's two
            // columns in one row. The outer table never sets a width percentage, so it uses
            // iText's default width. 15 points of space come before it so it sits clear of the
            // title.
            table.addCell(cell);
            table.addCell(cell2);

            table.setSpacingBefore(15);


            document.add(table);

            // The premium area repeats that layout. table12 has a heading spanning both columns,
            // where alignment 1 is iText's centre value. Below it one row holds cell3, with own
            // damage and add-ons, on the left and cell4, with liability and totals, on the right.
            // Each side is a nested three-column table using the two-plus-one pairing.
            PdfPTable table12=new PdfPTable(2);
            Phrase paremiumcomp = new Phrase("Premium Computation",titleFont);
            PdfPCell premiumcompu = new PdfPCell(paremiumcomp);
            premiumcompu.setColspan(2);
            premiumcompu.setHorizontalAlignment(1 );
            premiumcompu.setPadding(5f);
            table12.addCell(premiumcompu);

            Paragraph tables=new Paragraph("table one");
            PdfPCell cell3 = new PdfPCell(tables);
            Paragraph premiumTabletwo=new Paragraph("table two");
            PdfPCell cell4 = new PdfPCell(premiumTabletwo);

            PdfPTable maintables =new PdfPTable(3);
            maintables.setWidthPercentage(100);
            // Section headings span all three columns on their own row, so they never break the
            // label and value pairing of the rows around them.
            Phrase adamage = new Phrase("A- OWN DAMAGE",sectionFont);
            PdfPCell damge = new PdfPCell(adamage);
            damge.setColspan(3);
            damge.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(damge);

            Phrase basicpremiumlbl = new Phrase("Basic OD- Premium",labelFont);
            PdfPCell basicpremium = new PdfPCell(basicpremiumlbl);
            basicpremium.setColspan(2);
            basicpremium.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(basicpremium);
            // Basic OD adds the year-one surcharge to the basic OD premium before rounding, so the
            // surcharge never gets a row of its own.
            Phrase Floatbasicpremium = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicODCalcPremium()+response.getSurchargePremiumYr1())),labelFont);
            PdfPCell basicodpremium = new PdfPCell(Floatbasicpremium);
            basicodpremium.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(basicodpremium);

            Phrase fueldata = new Phrase("CNG/LPG Kit Premium",labelFont);
            PdfPCell cnglpgkit = new PdfPCell(fueldata);
            cnglpgkit.setColspan(2);
            cnglpgkit.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(cnglpgkit);
            // The kit IDV string decides which kit premium is shown. Any value other than the
            // exact string 0 shows the external kit premium, and 0 shows the inbuilt one, so an
            // empty string or 0.0 would select the external figure.
            PdfPCell flautdata = null;
            if (!"0".equals(calculation.getBiFuelKitIDV1())) {

                Phrase cng = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getExternalBiFuelKitAccPremiumYr1())),labelFont);
                 flautdata = new PdfPCell(cng);
             }else{
                 Phrase cng = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getInbuiltBiFuelKitAccPremiumYr1())),labelFont);
                 flautdata = new PdfPCell(cng);
             }
            flautdata.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(flautdata);

            Phrase electricalaccess = new Phrase("Electrical Accessories",labelFont);
            PdfPCell electricalaccessories = new PdfPCell(electricalaccess);
            electricalaccessories.setColspan(2);
            electricalaccessories.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(electricalaccessories);

            Phrase electricalpermium = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getElectricalAccPremiumYr1())),labelFont);
            PdfPCell electricalperm = new PdfPCell(electricalpermium);
            electricalperm.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(electricalperm);

            Phrase nonelectricalacc = new Phrase("Non Electrical Accessories",labelFont);
            PdfPCell non_electricalaccessories = new PdfPCell(nonelectricalacc);
            non_electricalaccessories.setColspan(2);
            non_electricalaccessories.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(non_electricalaccessories);

            Phrase non_electricalpermium = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getNonElectricalAccPremiumYr1())),labelFont);
            PdfPCell non_electricalperm = new PdfPCell(non_electricalpermium);
            non_electricalperm.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(non_electricalperm);
            // IMT 23 and IMT 34 rows appear for every type except Private Car and Two Wheeler. The
            // Private Car test here and the Misc D tests below use case-sensitive equals, unlike
            // most vehicle-type checks in this method, so the stored type must match that exact
            // spelling.
            if (!rates.getVehicleType().equals("Private Car") && !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){

                Phrase imt23premperm = new Phrase("IMT 23 Tyres/Tubes/Mudguard",labelFont);
                PdfPCell imt23prem = new PdfPCell(imt23premperm);
                imt23prem.setColspan(2);
                imt23prem.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(imt23prem);

                Phrase imtprime = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getImt23PremiumYr1())),labelFont);
                PdfPCell imt23premium = new PdfPCell(imtprime);
                imt23premium.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(imt23premium);

                Phrase imt34premperm = new Phrase("IMT 34 Commercial & Private Purpose",labelFont);
                PdfPCell imt34prem = new PdfPCell(imt34premperm);
                imt34prem.setColspan(2);
                imt34prem.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(imt34prem);

                Phrase imt34premium = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehiclePremiumValueYr1())),labelFont);
                PdfPCell imt34premperiul = new PdfPCell(imt34premium);
                imt34premperiul.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(imt34premperiul);
            }

            // Only Misc D gets the trailer own-damage row, matching the trailer IDV row it alone
            // gets in the right details table.
            if (rates.getVehicleType().equals("Misc D")){
                Phrase imt23premperm = new Phrase("Trailer OD  IMT 30",labelFont);
                PdfPCell imt23prem = new PdfPCell(imt23premperm);
                imt23prem.setColspan(2);
                imt23prem.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(imt23prem);

                Phrase imtprime = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTrailerAccPremiumYr1())),labelFont);
                PdfPCell imt23premium = new PdfPCell(imtprime);
                imt23premium.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(imt23premium);

            }

            // Renewals append getPremiumResponseLDRate in brackets to the No Claim Bonus label
            // through string concatenation; New business shows the plain label.
            PdfPCell ncbpremtxtval = null;
            if (rates.getBusinessType().equals("New")){
                Phrase ncbpremtxt = new Phrase("No Claim Bonus",labelFont);
                ncbpremtxtval = new PdfPCell(ncbpremtxt);

            }else {

                Phrase ncbpremtxt = new Phrase("No Claim Bonus " +"("+rates.getPremiumResponseLDRate()+")",labelFont);
                ncbpremtxtval = new PdfPCell(ncbpremtxt);
            }
            ncbpremtxtval.setColspan(2);
            ncbpremtxtval.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(ncbpremtxtval);

            Phrase ncbpremperm = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getNcbPremiumYr1())),labelFont);
           PdfPCell ncbprempervaltxt = new PdfPCell(ncbpremperm);
            ncbprempervaltxt.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(ncbprempervaltxt);

            // The year-one rate is multiplied by 100 and its sign picks the label: negative gives
            // Loading, zero or positive gives Discount, and the bracket always shows the size with
            // two decimals. For example, -0.15 becomes -15.0 and prints Loading (15.00), while 0.2
            // prints Discount (20.00). String.format follows the device's default locale, so the
            // decimal separator can vary.
            PdfPCell ldnameval=null;
            double ldRateYr1 = response.getLdRateYr1()*100;
            if (ldRateYr1<0.0) {
                Phrase ldname = new Phrase("Loading " +"("+ String.format("%.2f", -ldRateYr1) + ")",labelFont);
                 ldnameval = new PdfPCell(ldname);
            }else{
                Phrase ldname = new Phrase("Discount " +"("+ String.format("%.2f", ldRateYr1)+")",labelFont);
                ldnameval = new PdfPCell(ldname);
            }
            ldnameval .setColspan(2);
            ldnameval.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(ldnameval);

            // The premium is shown without its sign, because the label above carries the
            // direction; -1250.4 is flipped to 1250.4 before AppHelper.roundHalfUp. The sign
            // tested here is the premium's own, separate from the rate's sign that picked the
            // label.
            PdfPCell ldnamevalue = null;
            double ldpremYr1 = response.getLdPremiumYr1();
            if (ldpremYr1 < 0.0) {
                Phrase ldprem = new Phrase(String.valueOf(AppHelper.roundHalfUp(-ldpremYr1)),labelFont);
                ldnamevalue = new PdfPCell(ldprem);
            } else {
                Phrase ldprem = new Phrase(String.valueOf(AppHelper.roundHalfUp(ldpremYr1)),labelFont);
                ldnamevalue = new PdfPCell(ldprem);
            }
            ldnamevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(ldnamevalue);

            // The own-damage total is taken whole from getTotalNetODPremium, not summed from the
            // rows above it.
            Phrase totalpremodlable = new Phrase("TOTAL OWN-DAMAGE PREMIUM (A)",sectionFont);
           PdfPCell totalpremium = new PdfPCell(totalpremodlable);
            totalpremium.setColspan(2);
            totalpremium.setHorizontalAlignment(Element.ALIGN_LEFT);
            maintables.addCell(totalpremium);


            Phrase totalprem = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium())),labelFont);
            PdfPCell totalpremamt = new PdfPCell(totalprem);
            totalpremamt.setHorizontalAlignment(Element.ALIGN_CENTER);
            maintables.addCell(totalpremamt);

            // Add-on covers exist only for Private Car and Two Wheeler. The section letter depends
            // on cover type: stand-alone own damage has no liability section, so add-ons take
            // letter B; otherwise they take C and B stays with liability. The total rows below and
            // the net premium label repeat this choice, so all of them must change together.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")|| rates.getVehicleType().equalsIgnoreCase("Two Wheeler")) {
                if (coverType.equalsIgnoreCase("SOD")){

                    Phrase addon = new Phrase("ADD ON COVERS (B)",sectionFont);
                    PdfPCell addoncover = new PdfPCell(addon);
                    addoncover.setColspan(3);
                    addoncover.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintables.addCell(addoncover);
                }else {
                    Phrase addon = new Phrase("ADD ON COVERS(C)",sectionFont);
                    PdfPCell addoncover = new PdfPCell(addon);
                    addoncover.setColspan(3);
                    addoncover.setHorizontalAlignment(Element.ALIGN_CENTER);
                    maintables.addCell(addoncover);
                }

                // Every add-on row is printed whether or not that cover was chosen, each with its
                // premium from the response, so the list of add-on rows is the same for every
                // private quote.
                Phrase deprication = new Phrase("Depreciation Cover- (AD 01)",labelFont);
               PdfPCell depcovr = new PdfPCell(deprication);
                depcovr.setColspan(2);
                depcovr.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(depcovr);
                Phrase covelbl = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getDepricationPremiumValue())),labelFont);
               PdfPCell depcoveramt = new PdfPCell(covelbl);
                depcoveramt.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(depcoveramt);

                Phrase consumablecover = new Phrase("Consumables (AD 02)",labelFont);
               PdfPCell condumablecoverage = new PdfPCell(consumablecover);
                condumablecoverage.setColspan(2);
                condumablecoverage.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(condumablecoverage);
                Phrase cnsval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getConsumablePremiumValue())),labelFont);
               PdfPCell consumablecoveramt = new PdfPCell(cnsval);
                consumablecoveramt.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(consumablecoveramt);

                Phrase gapcovr = new Phrase("Gap Value Cover (Incl. Taxes & Regn. charges) AD 10",labelFont);
               PdfPCell gapcoveramt = new PdfPCell(gapcovr);
                gapcoveramt.setColspan(2);
                gapcoveramt.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(gapcoveramt);

                Phrase gapcovramt = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getGapPremiumValue())),labelFont);
                PdfPCell gapcovramtl = new PdfPCell(gapcovramt);
                gapcovramtl.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(gapcovramtl);

                Phrase passengercover = new Phrase("Passenger Assistance Cover (AD 04)",labelFont);
               PdfPCell passnegercvr = new PdfPCell(passengercover);
                passnegercvr.setColspan(2);
                passnegercvr.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(passnegercvr);

                Phrase passnegerval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPassenerAssistPremiumValue())),labelFont);
                PdfPCell  passnegerpremperul = new PdfPCell(passnegerval);
                passnegerpremperul.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(passnegerpremperul);

                Phrase keyloss = new Phrase("Key Loss Cover (AD 06)",labelFont);
               PdfPCell keylossprem = new PdfPCell(keyloss);
                keylossprem.setColspan(2);
                keylossprem.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(keylossprem);

                Phrase keylossval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getKeyLossPremiumValue())),labelFont);
               PdfPCell keylosslval = new PdfPCell(keylossval);
                keylosslval.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(keylosslval);

                Phrase engincoverage = new Phrase("Engine Safe Cover (AD 07)",labelFont);
                PdfPCell engincoverv = new PdfPCell(engincoverage);
                engincoverv.setColspan(2);
                engincoverv.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(engincoverv);

                Phrase enginval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getEnginSafePremiumValue())),labelFont);
                PdfPCell enginvalpremi = new PdfPCell(enginval);
                enginvalpremi.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(enginvalpremi);

                Phrase tyrepro = new Phrase("Tyre Protection Cover (AD 16)",labelFont);
                PdfPCell tyreprot = new PdfPCell(tyrepro);
                tyreprot.setColspan(2);
                tyreprot.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(tyreprot);

                Phrase tyreval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTyreProtectionPremiumValue())),labelFont);
                PdfPCell tyreprovl = new PdfPCell(tyreval);
                tyreprovl.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(tyreprovl);

                Phrase losspossess = new Phrase("Loss of Personal Belongings (AD 12)",labelFont);
                PdfPCell lossposs = new PdfPCell(losspossess);
                lossposs.setColspan(2);
                lossposs.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(lossposs);

                Phrase losspossession = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getLossOfPersonalBelongingPremiumValue())),labelFont);
                PdfPCell lossofpossession = new PdfPCell(losspossession);
                lossofpossession.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(lossofpossession);

                Phrase evsecurelabel = new Phrase("EV Secure",labelFont);
                PdfPCell evsecurelbl = new PdfPCell(evsecurelabel);
                evsecurelbl.setColspan(2);
                evsecurelbl.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(evsecurelbl);

                Phrase evsecureval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getEvSecurePremiumValue())),labelFont);
                PdfPCell evsecurevalue = new PdfPCell(evsecureval);
                evsecurevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(evsecurevalue);


                // The AD21 label includes the plan name in brackets when getLcaAddonCoverPlan is
                // not null; otherwise it shows the bare label.
                PdfPCell  lcavalue = null;
                if (calculation.getLcaAddonCoverPlan() != null) {
                    Phrase lcapremiumlabel = new Phrase("Acme Complete Assistance (" + calculation.getLcaAddonCoverPlan() + ") (AD21)",labelFont);
                    lcavalue = new PdfPCell(lcapremiumlabel);

                } else {
                    Phrase lcapremiumlabel = new Phrase("Acme Complete Assistance (AD21)",labelFont);
                    lcavalue = new PdfPCell(lcapremiumlabel);

                }
                lcavalue.setColspan(2);
                lcavalue.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(lcavalue);

                Phrase lcriidval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getLcaPremiumValue())),labelFont);
                PdfPCell lcavaluel = new PdfPCell(lcriidval);
                lcavaluel.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(lcavaluel);

                // The add-on total takes the same letter as the add-on section heading above.
                if (coverType.equalsIgnoreCase("SOD")){

                    Phrase totaladdoncoversPremium = new Phrase("TOTAL ADD ON COVER PREMIUM(B)",sectionFont);
                    PdfPCell totaladdoncovrvalue = new PdfPCell(totaladdoncoversPremium);
                    totaladdoncovrvalue.setColspan(2);
                    totaladdoncovrvalue.setHorizontalAlignment(Element.ALIGN_LEFT);
                    maintables.addCell(totaladdoncovrvalue);
                }else {

                     Phrase totaladdoncoversPremium = new Phrase("TOTAL ADD ON COVER PREMIUM(C)",sectionFont);
                    PdfPCell totaladdoncovrvalue = new PdfPCell(totaladdoncoversPremium);
                    totaladdoncovrvalue.setColspan(2);
                    totaladdoncovrvalue.setHorizontalAlignment(Element.ALIGN_LEFT);
                    maintables.addCell(totaladdoncovrvalue);
                }

                Phrase totoaddondprem = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalAddOnCoverPremium())),labelFont);
                PdfPCell totaladdoval = new PdfPCell(totoaddondprem);
                totaladdoval.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(totaladdoval);
                String  totalofthetotaladdoncoverprem="";

                if (coverType.equalsIgnoreCase("SOD")){
                    totalofthetotaladdoncoverprem = "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+B)";
                }else {

                    totalofthetotaladdoncoverprem =  "TOTAL OWN-DAMAGE PREMIUM + TOTAL ADD ON COVER PREMIUM (A+C)";
                }

                Phrase totalofaddover = new Phrase(totalofthetotaladdoncoverprem,sectionFont);
                PdfPCell totaloftotaladdovervallbl = new PdfPCell(totalofaddover);
                totaloftotaladdovervallbl.setColspan(2);
                totaloftotaladdovervallbl.setHorizontalAlignment(Element.ALIGN_LEFT);
                maintables.addCell(totaloftotaladdovervallbl);

                // The combined row adds the net OD premium and the total add-on premium first and
                // rounds once, rather than adding the two rounded figures shown above it.
                Phrase totalofone = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalNetODPremium()+response.getTotalOfTotalAddOnCoverPremium())),labelFont);
                PdfPCell totaloftotaladdovervalu = new PdfPCell(totalofone);
                totaloftotaladdovervalu.setHorizontalAlignment(Element.ALIGN_CENTER);
                maintables.addCell(totaloftotaladdovervalu);
            }
            // For commercial types the left table ends at the own-damage total, since the whole
            // add-on block is skipped for them.
            cell3.addElement(maintables);

            // The right table opens with a section heading that is blank for SOD, so the row still
            // exists while every liability row is skipped. The net premium, tax and total rows at
            // its end appear for every cover type.
            PdfPTable tabl1e=new PdfPTable(3);
            tabl1e.setWidthPercentage(100);

            if (coverType.equalsIgnoreCase("SOD")) {

                Phrase liability = new Phrase(" ",sectionFont);
                PdfPCell liability1 = new PdfPCell(liability);
                liability1.setColspan(3);
                liability1.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(liability1);
            }else{

                Phrase liability = new Phrase("B- LIABILITY",sectionFont);
                PdfPCell liability1 = new PdfPCell(liability);
                liability1.setColspan(3);
                liability1.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(liability1);
            }
            // The entire liability block, including its total, is built only when cover type is
            // not SOD.
            if (!coverType.equalsIgnoreCase("SOD")) {

                Phrase tp = new Phrase("BASIC TP",labelFont);
                PdfPCell basictplabel = new PdfPCell(tp);
                basictplabel.setColspan(2);
                basictplabel.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(basictplabel);

                Phrase basictpvalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalBasicTPPremium())),labelFont);
                PdfPCell basictpval = new PdfPCell(basictpvalue);
                basictpval.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(basictpval);

                Phrase cngkittp = new Phrase("CNG Kit - TP(IMT-25)",labelFont);
                PdfPCell cngtplabel = new PdfPCell(cngkittp);
                cngtplabel.setColspan(2);
                cngtplabel.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(cngtplabel);

                Phrase cngtpvalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getCngtpPremiumYr1())),labelFont);
                PdfPCell cngtpvaluee = new PdfPCell(cngtpvalue);
                cngtpvaluee.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(cngtpvaluee);

                // The paid-driver PA cover amount is cast to int inside the label, so 100000.0
                // prints as PA to Paid Driver (100000).
                Phrase paidriverLabel = new Phrase("PA to Paid Driver" + " (" + (int) calculation.getPaCoverAmountToPaidDriver() + ")",labelFont);
                PdfPCell paidriverpa = new PdfPCell(paidriverLabel);
                paidriverpa.setColspan(2);
                paidriverpa.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(paidriverpa);

                Phrase paidriverpavalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToPaidDriverTPPremiumYr1())),labelFont);
                PdfPCell paidriverpapremium = new PdfPCell(paidriverpavalue);
                paidriverpapremium.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(paidriverpapremium);

                // Legal liability to passengers is listed only for Passenger Carrying.
                if (rates.getVehicleType().equalsIgnoreCase("Passenger Carrying")){

                    Phrase legalliable = new Phrase("Legal Liability to Passengers",labelFont);
                    PdfPCell legalliabilityrtexton = new PdfPCell(legalliable);
                    legalliabilityrtexton.setColspan(2);
                    legalliabilityrtexton.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(legalliabilityrtexton);

                    Phrase paretext = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPassengersTPPremiumYr1())),labelFont);
                    PdfPCell legalliabiltyvalue = new PdfPCell(paretext);
                    legalliabiltyvalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(legalliabiltyvalue);
                }

                // Only a new Private Car whose owner-driver PA choice is Y, ignoring case, gets a
                // tenure in the label: tenure string 1 gives the one-year text and every other
                // value the three-year text. All other quotes show the plain label, and the
                // premium shown below uses the same getter in every case.
                String lablepadriver ="";
                if (rates.getBusinessType().equalsIgnoreCase("New") && rates.getVehicleType().equalsIgnoreCase("Private Car") && calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("Y")) {
                    if (calculation.getPaOwnerTanure().equalsIgnoreCase("1")){

                        lablepadriver ="PA to Owner Driver(1 Year from Inception)";
                    }else {

                        lablepadriver ="PA to Owner Driver(3 Year from Inception)";
                    }

                }else {

                    lablepadriver ="PA to Owner Driver";
                }

                Phrase paownerdlabel = new Phrase(lablepadriver,labelFont);
                PdfPCell paownerdriver = new PdfPCell(paownerdlabel);
                paownerdriver.setColspan(2);
                paownerdriver.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(paownerdriver);

                Phrase paownerdvalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToOwnerDriverTPPremiumYr1())),labelFont);
                PdfPCell paownerdvalues = new PdfPCell(paownerdvalue);
                paownerdvalues.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(paownerdvalues);

                // The unnamed passenger row prints the cover amount cast to int and the seating
                // capacity from rates, for Private Car only.
                if (rates.getVehicleType().equalsIgnoreCase("Private Car") ) {
                   int unamedpacoveramt = (int) calculation.getPaCoverAmountToUnnamedPassenger();
                    Phrase unamedPA = new Phrase("PA to Unnamed Passenger (" + unamedpacoveramt + "), No (" + rates.getPassengerCarryingCapacity() + ")",labelFont);
                    PdfPCell unamednegarpa = new PdfPCell(unamedPA);
                    unamednegarpa.setColspan(2);
                    unamednegarpa.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(unamednegarpa);

                     Phrase unnamedpady = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())),labelFont);
                    PdfPCell unnamedpadriver = new PdfPCell(unnamedpady);
                    unnamedpadriver.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(unnamedpadriver);
                }
                // The pillion row for Two Wheeler reads the same unnamed passenger premium getter
                // that the Private Car row uses, under a different label.
                if (rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){

                     Phrase pillionpaassenderpa = new Phrase("PA to Pillion Passenger ",labelFont);
                    PdfPCell pillinpapasselabel = new PdfPCell(pillionpaassenderpa);
                    pillinpapasselabel.setColspan(2);
                    pillinpapasselabel.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(pillinpapasselabel);

                    Phrase pillinvalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPaCoverToUnnamedPassengerTPPremiumYr1())),labelFont);
                    PdfPCell pillionpassenger = new PdfPCell(pillinvalue);
                    pillionpassenger.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(pillionpassenger);

                }

                // Trailer TP is listed only for Misc D, using the same case-sensitive vehicle-type
                // test as the trailer own-damage row.
                if (rates.getVehicleType().equals("Misc D")){

                     Phrase trailerTP = new Phrase("Trailer TP",labelFont);
                    PdfPCell trailerTPlabel = new PdfPCell(trailerTP);
                    trailerTPlabel.setColspan(2);
                    trailerTPlabel.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(trailerTPlabel);

                     Phrase trailervalueTP = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTrailerTPPremiumYr1())),labelFont);
                    PdfPCell trailerpremiumTP = new PdfPCell(trailervalueTP);
                    trailerpremiumTP.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(trailerpremiumTP);

                }

                 // Legal liability to the paid driver is printed for every vehicle type once the
                 // liability block is built.
                 Phrase legalliablevlabel = new Phrase("Legal Liability to Paid Driver",labelFont);
                PdfPCell legalliabiltyvlabel = new PdfPCell(legalliablevlabel);
                legalliabiltyvlabel.setColspan(2);
                legalliabiltyvlabel.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(legalliabiltyvlabel);

                 Phrase legalliabiltytxt = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getLegalLiabToPaidDriverTPPremiumYr1())),labelFont);
                PdfPCell legalliabiltytext = new PdfPCell(legalliabiltytxt);
                legalliabiltytext.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(legalliabiltytext);

                // IMT 34 TP and TPPD are listed for every type except Private Car, so Two Wheelers
                // get them too.
                if (!rates.getVehicleType().equalsIgnoreCase("Private Car")) {
                    Phrase comml = new Phrase("IMT 34 Commercial & Private Pusrpose TP",labelFont);
                    PdfPCell imt34cmrltp = new PdfPCell(comml);
                    imt34cmrltp.setColspan(2);
                    imt34cmrltp.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(imt34cmrltp);

                    Phrase comercalval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getCommercialVehicleTPPremiumYr1())),labelFont);
                    PdfPCell comercialvehicletp = new PdfPCell(comercalval);
                    comercialvehicletp.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(comercialvehicletp);


                    Phrase tppdcoverlabel = new Phrase("TPPD Cover",labelFont);
                    PdfPCell tppdcoverTPPD = new PdfPCell(tppdcoverlabel);
                    tppdcoverTPPD.setColspan(2);
                    tppdcoverTPPD.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(tppdcoverTPPD);

                     Phrase tpddvalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getPremiumAfterTPPDCoverDiscountYr1())),labelFont);
                    PdfPCell tppdpremium = new PdfPCell(tpddvalue);
                    tppdpremium.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(tppdpremium);
                }
                // The employees row needs a Private Car, a Corporate owner and cover type
                // Comprehensive ignoring case; any other non-SOD cover type value skips it even
                // for a Corporate Private Car. The employee count is appended as given.
                if (rates.getVehicleType().equalsIgnoreCase("Private Car") && coverType.equalsIgnoreCase("Comprehensive") && rates.getCustomerType().equalsIgnoreCase("Corporate")) {

                    Phrase ll_to_emp = new Phrase("LL to Employees IMT 29, No ("+calculation.getLl_to_emp_no()+")",labelFont);
                    PdfPCell ll_to_employess_txt = new PdfPCell(ll_to_emp);
                    ll_to_employess_txt.setColspan(2);
                    ll_to_employess_txt.setHorizontalAlignment(Element.ALIGN_LEFT);
                    tabl1e.addCell(ll_to_employess_txt);

                     Phrase ll_to_emp_value = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalLegalLiabToEmployeeTPPremium())),labelFont);
                    PdfPCell ll_to_employess_value = new PdfPCell(ll_to_emp_value);
                    ll_to_employess_value.setHorizontalAlignment(Element.ALIGN_CENTER);
                    tabl1e.addCell(ll_to_employess_value);

                }
                Phrase totallbiabilities = new Phrase("TOTAL LIABILITY PREMIUM (B)",sectionFont);
                PdfPCell totalliabilitypremium = new PdfPCell(totallbiabilities);
                totalliabilitypremium.setColspan(2);
                totalliabilitypremium.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(totalliabilitypremium);

                 PdfPCell totallbilital = null;
                if (String.valueOf(response.getPaCoverToOwnerDriverTPPremiumYr1()) != null) {
                    // The liability total is getTotalOfTotalTPPremium plus the owner-driver PA
                    // premium, added before a single rounding call.
                    Phrase totallbl = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalTPPremium() + response.getPaCoverToOwnerDriverTPPremiumYr1())),labelFont);
                    totallbilital = new PdfPCell(totallbl);

                } else {
                    Phrase totallbl = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalOfTotalTPPremium())),labelFont);
                    totallbilital = new PdfPCell(totallbl);

                }
                totallbilital.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(totallbilital);

            }
            // The letters in the net premium label mirror the section letters above; the value
            // itself is taken whole from getNetPremium.
            String netpremab="";
            if (coverType.equalsIgnoreCase("SOD")){
                netpremab = "Net Premium (A+B)";
            }else {

                netpremab = "Net Premium (A+B+C)";
            }

            Phrase netprem = new Phrase(netpremab,sectionFont);
            PdfPCell netpremiumlable = new PdfPCell(netprem);
            netpremiumlable.setColspan(2);
            netpremiumlable.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabl1e.addCell(netpremiumlable);

            Phrase netpremiumvalue = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getNetPremium())),labelFont);
            PdfPCell netpremval = new PdfPCell(netpremiumvalue);
            netpremval.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabl1e.addCell(netpremval);

            // The state is compared case-sensitively with the full upper-case name. A match shows
            // Sales Tax with getServiceTax, and anything else shows GST. Both tax values use
            // Math.round, which returns a long and rounds halves upward, rather than
            // AppHelper.roundHalfUp.
            if (rates.getState().equals("JAMMU AND KASHMIR")){
                Phrase serltex = new Phrase("Sales Tax",labelFont);
                PdfPCell srvicelable = new PdfPCell(serltex);
                srvicelable.setColspan(2);
                srvicelable.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(srvicelable);

                 Phrase servicetxval = new Phrase(String.valueOf(Math.round(response.getServiceTax())),labelFont);
                PdfPCell servicevalue = new PdfPCell(servicetxval);
                servicevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(servicevalue);
            }else{
                // The label gains + Cess only when the cess premium is above zero. The value adds
                // the four GST parts and the cess before Math.round; for example, SGST 450.25 and
                // CGST 450.25 with IGST, UGST and cess at 0 sum to 900.5 and print as 901.
                String cesspremium = "";
                if (response.getCessPremium() > 0.0){
                    cesspremium = " + Cess";
                }else{
                    cesspremium = "";
                }
                String gstbalable="";
                gstbalable  ="GST"+cesspremium;
                Phrase serltex = new Phrase(gstbalable,labelFont);
                PdfPCell srvicelable = new PdfPCell(serltex);
                srvicelable.setColspan(2);
                srvicelable.setHorizontalAlignment(Element.ALIGN_LEFT);
                tabl1e.addCell(srvicelable);
                 Phrase servicetxval = new Phrase(String.valueOf(Math.round(response.getIGST()+response.getSGST()+response.getUGST()+response.getCGST()+response.getCessPremium())),labelFont);
                PdfPCell servicevalue = new PdfPCell(servicetxval);
                servicevalue.setHorizontalAlignment(Element.ALIGN_CENTER);
                tabl1e.addCell(servicevalue);

            }

             // The total payable row uses the bold section font for its value as well as its
             // label, the only value cell printed in bold.
             Phrase totalpayablepremium = new Phrase("TOTAL POLICY PREMIUM",sectionFont);
            PdfPCell payablepremiumlbl = new PdfPCell(totalpayablepremium);
            payablepremiumlbl.setColspan(2);
            payablepremiumlbl.setHorizontalAlignment(Element.ALIGN_LEFT);
            tabl1e.addCell(payablepremiumlbl);

             Phrase totalpersentaval = new Phrase(String.valueOf(AppHelper.roundHalfUp(response.getTotalPremiumPayable())),sectionFont);
            PdfPCell totalpersentage = new PdfPCell(totalpersentaval);
            totalpersentage.setHorizontalAlignment(Element.ALIGN_CENTER);
            tabl1e.addCell(totalpersentage);
            cell4.addElement(tabl1e);

            // The two premium cells are added left then right to fill the one row under the
            // spanning heading.
            table12.addCell(cell3);
            table12.addCell(cell4);

            document.add(table12);

            // Everything below the premium tables is added as separate three-column tables, each
            // holding one cell that spans all three columns. The disclaimer cell gathers all notes
            // into one Phrase so they flow as one block with 10 points of padding.
            PdfPTable disclaimer = new PdfPTable(3);

            // The general disclaimer is printed for every quote and ends with two line breaks that
            // separate it from the optional notes appended after it.
            Phrase phr=new Phrase("Disclaimer:", labelFont);
            phr.add(new Chunk(" The calculator is an online tool to facilitate the premium computation and is not intended to replace (or incorporate) the underwriting guidelines. The " +
                    "company reserves the right to modify the rates, IDV, underwriting guidelines etc without prior intimation. For cases having gap in insurance & for cases requiring " +
                    "cover enhancements, vehicle inspection shall be applicable as per the Company guidelines. This quote is valid for 7 days from quote date or existing policy expiry date " +
                    "whichever is earlier.Further, changes in Third Party premium rates & applicable taxes shall be effective as & when mandated by the regulator / government.\n\n",labelFont));

            // The own-damage rating note is added only for Private Car, in the bold note font.
            if (rates.getVehicleType().equalsIgnoreCase("Private Car")){
                phr.add(new Chunk("The above mentioned Own damage premium is calculated after considering all the eligible Rating variables," +
                        "\neligible Discounts / Loadings, eligible Customer Profile discount & eligible No Claim Bonus.\n\n",noteFont));
            }
            // The negative segment list is added only for the commercial types, those other than
            // Private Car and Two Wheeler.
            if (!rates.getVehicleType().equalsIgnoreCase("Private Car") &&
                    !rates.getVehicleType().equalsIgnoreCase("Two Wheeler")){
                phr.add(new Chunk("Negative Segments:",labelFont));
                phr.add(new Chunk("Vehicle not intended/meant to be registered.| Used as a public emergency vehicle such as Ambulances, Fire tenders.| In airport premises to which public does not have " +
                        "vehicular access.| Vehicles specifically designed or used for military/police and /or law enforcement purpose/special Govt. duty/political events.| Used for carrying chemicals or gases in liquid compressed or gaseous " +
                        "form, hazardous / explosive materials, liquefied petroleum gas or fuel carrying vehicles, nitro-glycerin, dynamite or any other similar chemicals.| The vehicles owned by the state Government / Undertakings/ requisitioned or " +
                        "hired/leased/on contract/used in connection with or by the state Government / Municipal authorities are not to be sourced under Motor Insurance.| Refrigerated vehicle & Tankers.| Vehicle used in the mining activity.\n" +
                        "#Please refer to underwriting guidelines for complete list of negative segments\n",labelFont));
            }

            // Owner-driver notes print only when that cover choice is N, ignoring case, and
            // ownership is Individual. Both declarations give two numbered notes; a missing
            // licence alone or existing insurance alone gives one unnumbered note; neither gives
            // none. The last branch is reached only after the both-flags case has been ruled out.
            if (calculation.getPaCoverToOwnerDriver().equalsIgnoreCase("N")){

                if (rates.getCustomerType().equalsIgnoreCase("Individual")) {
                    if (rates.isCheckNotValidLicense() && rates.isCheckAlreadyInsured()){
                        phr.add(new Chunk("NOTE : 1)" + " As per your declaration that you do not hold effective driving license, compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                        phr.add(new Chunk("2)" + " As per your declaration that you already have a valid personal accident policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                    }else if (rates.isCheckNotValidLicense() && !rates.isCheckAlreadyInsured()){
                        phr.add(new Chunk("NOTE :" + " As per your declaration that you do not hold effective driving license, compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                    }else if(rates.isCheckAlreadyInsured()){
                        phr.add(new Chunk("NOTE :" + " As per your declaration that you already have a valid personal accident policy for sum Insured of minimum Rs.15 lakhs., compulsory personal accident cover for owner - driver as per GR 36 " +
                                "has not been extended to you.\n",noteFont));
                    }
                }
            }
            PdfPCell disclaimerdata = new PdfPCell(phr);
            disclaimerdata.setColspan(3);
            disclaimerdata.setHorizontalAlignment(Element.ALIGN_LEFT);
            disclaimerdata.setPadding(10f);
            disclaimer.addCell(disclaimerdata);

            document.add(disclaimer);

            // The contact line is its own full-width row, in the bold note font.
            PdfPTable weblink = new PdfPTable(3);
            Phrase notetxt=new Phrase("Web Site: www.acmeinsurance.example/ Toll Free No -18000000000/Fax: +910000000000", noteFont);
           PdfPCell linktext = new PdfPCell(notetxt);
            linktext.setColspan(3);
            linktext.setHorizontalAlignment(Element.ALIGN_LEFT);
            weblink.addCell(linktext);

            document.add(weblink);

            PdfPTable trademark = new PdfPTable(3);
            Phrase trademarklable=new Phrase("*Trade Logo displayed above belongs to Acme Mutual and used by the Acme General Insurance Limited Under license.", noteFont);
           PdfPCell trademarktext = new PdfPCell(trademarklable);
            trademarktext.setColspan(3);
            trademarktext.setPaddingTop(10f);
            // Alignment 0 is iText's left value; 10 points of top padding separate this line from
            // the contact row above.
            trademarktext.setHorizontalAlignment(0    );
            trademark.addCell(trademarktext);

            document.add(trademark);

             PdfPTable imdcodetpart = new PdfPTable(3);

             // The last row prints the response's IMD code right-aligned across the full width.
             Phrase imdcode = new Phrase(response.getImdCode(),labelFont);

            PdfPCell imdcodevalue = new PdfPCell(imdcode);
            imdcodevalue.setColspan(3);
            imdcodevalue.setHorizontalAlignment(Element.ALIGN_RIGHT);
            imdcodetpart.addCell(imdcodevalue);

            document.add(imdcodetpart);



        } catch (DocumentException documentException) {
            // Each of these checked exceptions only prints a stack trace and stops the body where
            // it failed; none of them resets pdf_check, so the caller still sees success.
            documentException.printStackTrace();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
