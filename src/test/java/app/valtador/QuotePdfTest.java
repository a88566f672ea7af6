/*
 * Carries a quote from the splash screen to its PDF for two segments. setUp starts the servers,
 * lays out storage as a device has it and opens MainActivity; openSegment then picks a quote
 * screen from its segment dialog. Each test fills that screen's private rate objects, posts a
 * premium request, parses the reply with the screen's own parser and builds the PDF with that
 * segment's generator. checkPdf reads the file name and quote number the generator left in shared
 * preferences, follows the view intent through FileProvider and compares the extracted text with
 * the reply's figures, rounded. tearDown drains background tasks so none spills into the next
 * test.
 */
package app.valtador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;

import com.libertymotorapp.R;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import androidx.core.content.FileProvider;

import app.util.AppHelper;
import app.util.AppPaths;
import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.Host;
import mobile.quick.quote.MainActivity;
import mobile.quick.quote.SplashScreen;
import mobile.quick.quote.model.MotorPremiumRates;
import mobile.quick.quote.model.PremiumCalculation;
import mobile.quick.quote.slidingmenu.fragments.GoodsCarryingFragment;
import mobile.quick.quote.slidingmenu.fragments.TwoWheelerFragment;

/**
 * The quote PDF of the two generators that the quote screens call: each is built from the premium
 * service's "PC" reply as the screen's own parser (updateViewPremiumUI) reads it into the screen's
 * PremiumCalculationResponse, then read back with OpenPDF's text extractor.
 */
@RunWith(AppTestRunner.class)
public class QuotePdfTest {

    /**
     * Opened from the splash's started intent in setUp; every helper reads preferences, intents
     * and fragments from this activity.
     */
    private MainActivity main;

    /**
     * Order matters: the servers must be up before the splash asks for its token, and
     * deviceStorage must run before any PDF is written, so that AppPaths.quickQuoteDir lies under
     * the storage root that FileProvider resolves.
     */
    @Before
    public void setUp() throws Exception {
        Host.startServers();
        // spinners report their selection when laid out, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Host.deviceStorage();

        // From the launcher: the splash fetches the access token and opens MainActivity.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // Moves the main looper's clock a second ahead so delayed posts can run, then waitFor
        // idles repeatedly in real time until the splash has started some activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // MainActivity is built from the intent the splash started, so it starts with the same
        // extras as after a real launch; openSegment later clicks MainActivity.mAlertDialog, which
        // must exist once setup has run.
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    @After
    public void tearDown() {
        // Draining comes before the property is cleared, so tasks still finishing lay out spinners
        // as the test did.
        Host.drain();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** A Two Wheeler quote's view_pdf writes the quote through MotorValtaDor. */
    @Test
    public void twoWheelerQuotePdfShowsTheQuotedPremium() throws Exception {
        // Item 1 of the segment dialog must open TwoWheelerFragment, or the assignment throws
        // ClassCastException.
        TwoWheelerFragment screen = openSegment(1);
        // The screen's own rate objects are filled, so the parser and the generator read the same
        // instances the screen would.
        MotorPremiumRates rates = field(screen, "motorPremiumRates");
        PremiumCalculation calculation = field(screen, "premiumCalculation");
        quote(rates, calculation, "HERO MOTOCORP", "SPLENDOR PLUS", 97);
        // Sends the request under operation "PC" with the token the splash stored; the reply is
        // the raw text that both updateViewPremiumUI and the figure helper parse.
        String reply = AppHelper.postSoapRequest(request(rates, calculation, "Two Wheeler", 50000), "PC", main, token());
        // True means the reply was parsed into the screen's premiumCalculationResponse, which the
        // generator below reads.
        assertTrue(screen.updateViewPremiumUI(reply));
        // Drops activities started so far, so checkPdf's getNextStartedActivity returns the PDF's
        // view intent and nothing older.
        shadowOf(main).clearNextStartedActivities();

        // Constructing the generator is all it takes to write the PDF, store its name and start
        // the view intent; no other call follows.
        new MotorValtaDor(main, rates, calculation, field(screen, "premiumCalculationResponse"), true,
                "IMD1234567", "Comprehensive", "Single Year");

        String text = checkPdf(reply);
        assertShows(text, "TWO WHEELER PACKAGE POLICY", "");
        // Depreciation is the one add-on the request asks for, so its row must carry
        // totalAddOnCoverPremium, rounded.
        assertShows(text, "Depreciation Cover- (AD 01)", amount(reply, "totalAddOnCoverPremium"));
        assertShows(text, "TOTAL ADD ON COVER PREMIUM(C)", amount(reply, "totalOfTotalAddOnCoverPremium"));

        // a file where the folder should be: no PDF is written, and none is claimed
        File folder = new File(AppPaths.quickQuoteDir);
        for (File f : folder.listFiles()) {
            f.delete();
        }
        assertTrue(folder.delete() && folder.createNewFile());
        try {
            new MotorValtaDor(main, rates, calculation, field(screen, "premiumCalculationResponse"), true,
                    "IMD1234567", "Comprehensive", "Single Year");
            // pdf_check is the static flag the generator sets; it must stay false when the file
            // cannot be created.
            assertFalse(MainActivity.pdf_check);
        } finally {
            // Removes the plain file again so the folder path is free to be recreated later.
            folder.delete();
        }
    }

    /** A Goods Carrying quote's view_pdf writes the quote through ValtaDorGenerator. */
    @Test
    public void goodsCarryingQuotePdfShowsTheQuotedPremium() throws Exception {
        // Item 2 of the segment dialog must open GoodsCarryingFragment.
        GoodsCarryingFragment screen = openSegment(2);
        MotorPremiumRates rates = field(screen, "motorPremiumRates");
        PremiumCalculation calculation = field(screen, "premiumCalculation");
        quote(rates, calculation, "TATA MOTORS", "ACE", 702);
        // Goods carrying quotes also need a vehicle class, body type and gross vehicle weight; the
        // GVW of 7000 goes into the request as <gvw>7000</gvw> and must come back as the "GVW"
        // row.
        rates.set_vehicle_class_name("A1 GCV Public Carrier other than 3 wheeler");
        rates.setbodyType("Open Body");
        rates.setGvw(7000);
        // An IDV of 400000 against 50000 for the two wheeler, so the two PDFs carry different
        // figures.
        String reply = AppHelper.postSoapRequest(request(rates, calculation, "GCV", 400000), "PC", main, token());
        assertTrue(screen.updateViewPremiumUI(reply));
        shadowOf(main).clearNextStartedActivities();

        new ValtaDorGenerator(main, rates, calculation, field(screen, "premiumCalculationResponse"), true,
                "IMD1234567");

        String text = checkPdf(reply);
        assertShows(text, "GOODS CARRYING VEHICLES", "");
        assertShows(text, "GVW", "7000");
    }

    /** The screen of that segment, chosen in MainActivity's segment dialog. */
    @SuppressWarnings("unchecked")
    private <T extends Fragment> T openSegment(int item) {
        shadowOf(MainActivity.mAlertDialog).clickOnItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return (T) main.getFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** A renewal quote as the screen's pickers and its init() fill it. */
    private static void quote(MotorPremiumRates rates, PremiumCalculation calculation, String make, String model, int cc) {
        rates.setManufacturer(make);
        rates.setModel(model);
        rates.setVariant("STD");
        rates.setCc(cc);
        rates.setFuel("Petrol");
        rates.setSegment("Entry");
        rates.setRtoCode("MH-01");
        rates.setRtoName("MUMBAI");
        rates.setState("MAHARASHTRA");
        rates.setRegDate("15/03/2023");
        rates.setYearofregistration("2023");
        rates.setBusinessType("Rollover");
        rates.setCustomerType("Individual");
        rates.setLastYearPolicyFlag("Yes");
        rates.setExsitingPolicyExpiryDate("2026-08-14T00:00:00");
        rates.setRiskStartDate("2026-08-15T00:00:00");
        rates.setRiskEndDate("2027-08-14T00:00:00");
        rates.setPassengerCarryingCapacity(2);
        rates.setPremiumResponseLDRate("20");
        rates.setVehicleAge(3.4);
        calculation.setVehicleAge(3.4);
        calculation.setZone("A");
        calculation.setPassengerCarryingCapacity(2);
        calculation.setNcb(0.2);
        calculation.setPaCoverToOwnerDriver("Y");
        calculation.setElectricalIDV1("0");
        calculation.setNonElectricalIDV1("0");
        calculation.setBiFuelKitIDV1("0");
    }

    /** The premiumCalculationRq that the screen's calculatePremium sends for this quote. */
    private static StringBuffer request(MotorPremiumRates rates, PremiumCalculation calculation, String type, double idv) {
        rates.setIdv(idv);
        calculation.setVehicleIDV1(idv);
        return new StringBuffer("<string xmlns=\"http://schemas.microsoft.com/2003/10/Serialization/\"><![CDATA[")
                .append("<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>")
                .append("<ser:premiumCalculationRq><premiumCalculation>")
                .append("<addonCoverRqLst><coverName>Depreciation</coverName></addonCoverRqLst>")
                .append("<cc>").append((int) rates.getCc()).append("</cc><gvw>").append((int) rates.getGvw()).append("</gvw>")
                .append("<ldRateFromBRMS>Y</ldRateFromBRMS><ncb>").append(calculation.getNcb()).append("</ncb>")
                .append("<paCoverToOwnerDriver>").append(calculation.getPaCoverToOwnerDriver()).append("</paCoverToOwnerDriver>")
                .append("<paToOwnerDriverPolicyTenure>1</paToOwnerDriverPolicyTenure>")
                .append("<state>").append(rates.getState()).append("</state><branchState>").append(rates.getState())
                .append("</branchState><period>1</period><policyTenure>Single Year</policyTenure><policyType>Package</policyType>")
                .append("<vehicleAge>").append(rates.getVehicleAge()).append("</vehicleAge>")
                .append("<vehicleIDV1>").append(idv).append("</vehicleIDV1><vehicleType>").append(type).append("</vehicleType>")
                .append("</premiumCalculation></ser:premiumCalculationRq></soapenv:Body></soapenv:Envelope>]]></string>");
    }

    /**
     * Checks the written PDF's name (stored for the email job), folder and view intent, and that its
     * text shows the service's figures as the PDF rounds them; returns the text.
     */
    private String checkPdf(String reply) throws Exception {
        // The generator stores the name under "fileName": "MOTQ", twelve digits, "_", the
        // versionName, ".pdf". Pattern.quote keeps dots in the version from matching any
        // character.
        String name = main.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).getString("fileName", "");
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        assertTrue(name, name.matches("MOTQ\\d{12}_" + Pattern.quote(version) + "\\.pdf"));
        File pdf = new File(AppPaths.quickQuoteDir, name);
        assertTrue(pdf.getPath(), pdf.getParent().endsWith("/Download/QuickQuote"));

        Intent view = shadowOf(main).getNextStartedActivity();
        assertNotNull("no view intent for the PDF", view);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The read-grant flag lets the viewer app open the content URI; without it, the viewer
        // could not read the file.
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = view.getData();
        // The authority and the "quick_quote" path name are the ones the manifest's provider
        // declares.
        assertEquals("content://com.libertymotorapp.provider/quick_quote/" + name, uri.toString());
        // the provider, as the manifest declares it, leads the viewer back to this file
        Robolectric.buildContentProvider(FileProvider.class).create();
        // Display name and size must match the written file, proving the URI leads back to exactly
        // this PDF.
        try (Cursor c = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(name, c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(pdf.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // PdfReader numbers pages from 1; each page's text is joined with a newline so rows from
        // different pages do not run together.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(new PdfTextExtractor(reader).getTextFromPage(page)).append('\n');
        }
        reader.close();
        String pdfText = text.toString();
        // The quote number the generator stored under "quotenumber" must follow "Quote No:".
        assertShows(pdfText, "Quote No:", main.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE)
                .getString("quotenumber", ""));
        assertShows(pdfText, "TOTAL OWN-DAMAGE PREMIUM (A)", amount(reply, "totalNetODPremium"));
        assertShows(pdfText, "BASIC TP", amount(reply, "totalBasicTPPremium"));
        assertShows(pdfText, "Net Premium (A+B+C)", amount(reply, "netPremium"));
        // The three taxes are added first and rounded once: 450.4 + 450.4 + 0 gives 900.8, shown
        // as 901, while rounding each first would give 900.
        assertShows(pdfText, "GST", Math.round(figure(reply, "CGST") + figure(reply, "SGST") + figure(reply, "IGST")));
        assertShows(pdfText, "TOTAL POLICY PREMIUM", amount(reply, "totalPremiumPayable"));
        return pdfText;
    }

    /** The PDF shows that label with that value beside it (the extractor's spacing aside). */
    private static void assertShows(String text, String label, Object value) {
        // All whitespace is stripped from both sides, so "Net Premium (A+B+C)   1234" matches
        // "NetPremium(A+B+C)1234". The value is appended as a string, so a long shows as its
        // digits and an empty string checks the label alone.
        String row = (label + value).replaceAll("\\s", "");
        assertTrue(row + " in\n" + text, text.replaceAll("\\s", "").contains(row));
    }

    private static double figure(String reply, String tag) {
        // Takes the first <tag>…</tag> in the reply; the tag is not escaped, so it must hold no
        // regex characters. A missing tag fails naming it, and empty content makes parseDouble
        // throw.
        Matcher m = Pattern.compile("<" + tag + ">([^<]*)</" + tag + ">").matcher(reply);
        assertTrue(tag, m.find());
        return Double.parseDouble(m.group(1));
    }

    private static long amount(String reply, String tag) {
        // Math.round rounds halves up and returns a long: 1234.5 gives 1235 and 1234.4 gives 1234,
        // the same as the PDF's rounding for positive amounts.
        return Math.round(figure(reply, tag));
    }

    private String token() {
        // The token the splash stored; an empty string when none was stored.
        return main.getSharedPreferences("tokendetails", Context.MODE_PRIVATE).getString("adazureToken", "");
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only fields declared on the owner's own class, not inherited ones,
        // and throws NoSuchFieldException for a wrong name.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(owner);
    }
}
