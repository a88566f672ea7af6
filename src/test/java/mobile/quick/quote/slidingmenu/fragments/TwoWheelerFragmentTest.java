/*
 * Drives the Two Wheeler quote screen inside MainActivity under Robolectric, against services that
 * Host starts before each test and drains after it. Setup stores a token from token() and
 * preferences for a returning user, builds the activity, picks item 1 of its segment dialog and
 * keeps the hosted fragment's view in root. The tests chain helpers in a fixed order: quote,
 * vehicle, waitForIdv, then calculate. premiumForSplendorWithDepreciationCover is the shared
 * starting point for the premium, PDF, share, vehicle-page and reset tests. Each UI helper ends in
 * idle() so that posted main-thread work has run before the next assertion.
 */
package mobile.quick.quote.slidingmenu.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.libertymotorapp.R;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppPaths;
import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.Host;
import mobile.quick.quote.MainActivity;
import stubs.server.ExchangeMailHandler;

/** The Two Wheeler quote screen as MainActivity hosts it, against the stand-in services. */
@RunWith(AppTestRunner.class)
public class TwoWheelerFragmentTest {

    /**
     * Spinner positions that quote() passes to customerSpinner: 0 selects a new policy and 1 a
     * renewal.
     */
    private static final int NEW_POLICY = 0;
    private static final int RENEWAL = 1;

    private MainActivity activity;
    /**
     * The hosted fragment's view. text, type, click, touch and select look ids up only under it,
     * so views inside dialogs are reached through ShadowDialog.getLatestDialog instead.
     */
    private View root;

    @Before
    public void openTwoWheelerFromTheSegmentDialog() throws Exception {
        // the selection listener runs when the spinner lays out, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Host.startServers();
        Host.deviceStorage();
        Context app = RuntimeEnvironment.getApplication();
        // a returning user: the masters were synced before, and a token is stored
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("firstTime", true)
                .putString("DBSTARTDATE", "01/01/2024").commit();
        // A token really issued by the sign-in service, so the premium service accepts the
        // screen's requests. aRefusedTokenEndsInAuthenticationFailed overwrites it with one the
        // service refuses.
        app.getSharedPreferences("tokendetails", 0).edit().putString("adazureToken", token()).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Item 1 of the segment dialog opens the Two Wheeler screen. idle() then lets the fragment
        // transaction run, so findFragmentById on content_frame finds the fragment.
        shadowOf(MainActivity.mAlertDialog).clickOnItem(1);
        idle();
        root = activity.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    @After
    public void restoreSpinnerSelection() {
        // Runs after every test, whatever the test's outcome.
        Host.drain();
        // Cleared so the property set in setup does not carry over to tests that run later in the
        // same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** City (searched), make, model and variant come from the master database. */
    @Test
    public void picksCityMakeModelAndVariantFromTheMasterDatabase() {
        quote(NEW_POLICY);
        touch(R.id.regCitySpinner);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.search_edittext)).setText("mh-01");
        // Waits until the search has narrowed the list to a single row before picking, so pick
        // does not click a row from the unfiltered list.
        Host.waitFor(() -> rows().size() == 1);
        pick("MH-01");
        click(R.id.makeSpinner);
        assertTrue(rows().contains("HONDA MOTORCYCLE AND SCOOTER"));
        assertFalse(rows().contains("MARUTI SUZUKI"));
        pick("HONDA MOTORCYCLE AND SCOOTER");
        click(R.id.modelSpinner);
        assertEquals(List.of("ACTIVA 6G", "SHINE"), rows());
        pick("ACTIVA 6G");
        click(R.id.varientSpinner);
        pick("STD");

        assertEquals("MH-01 MUMBAI CENTRAL zone-A", text(R.id.regCitySpinner));
        assertEquals("HONDA MOTORCYCLE AND SCOOTER ACTIVA 6G STD",
                text(R.id.makeSpinner) + " " + text(R.id.modelSpinner) + " " + text(R.id.varientSpinner));
        // cc and sc are filled in from the chosen variant without any further input.
        assertEquals("109", text(R.id.cc));
        assertEquals("2", text(R.id.sc));
    }

    @Test
    public void aVariantPickedBeforeTheCityIsRefused() {
        quote(NEW_POLICY);
        click(R.id.makeSpinner);
        pick("HERO MOTOCORP");
        click(R.id.modelSpinner);
        pick("SPLENDOR PLUS");
        click(R.id.varientSpinner);
        pick("SELF START ALLOY");

        assertEquals("Please select Registration City first", alertBody());
        // The refused variant leaves its field empty.
        assertEquals("", text(R.id.varientSpinner));
    }

    /** The phone works the IDV out from the zone's ex-showroom price less 5% for a new vehicle. */
    @Test
    public void worksOutTheIdvFromExShowroomPriceAndAge() {
        quote(NEW_POLICY);
        vehicle("MH-01", "HERO MOTOCORP", "SPLENDOR PLUS", "SELF START ALLOY");
        // This value is checked before waitForIdv, so it comes from the phone's own sum: 75400 ×
        // 0.95 = 71630. The same value is checked again once the service has answered.
        assertEquals("71630", text(R.id.idvPercentage)); // 75400 (West) x 0.95, before the service answers
        waitForIdv();
        assertEquals("71630", text(R.id.idvPercentage));
    }

    /**
     * Renewal: the age runs to the renewal date (2.5 years: 30% off); a young vehicle's Gap Value
     * covers its IDV; over 15 years the service declines.
     */
    @Test
    public void aRenewalTakesTheAgeAtRenewalAndAVeryOldVehicleIsDeclined() {
        quote(RENEWAL);
        select(R.id.lastyearpolicySpinner, 1);
        vehicle("MH-01", "HONDA MOTORCYCLE AND SCOOTER", "ACTIVA 6G", "STD");

        // 30 months back is 2.5 years at renewal, so 30% comes off: 76700 × 0.70 = 53690.
        registrationDate(-30);
        assertEquals("53690", text(R.id.idvPercentage)); // 76700 x 0.70
        waitForIdv();

        // half a year old at renewal: ticking Gap Value takes the IDV as its sum insured
        registrationDate(-6);
        waitForIdv();
        click(R.id.check6);
        // With Gap Value ticked, its sum insured equals the current IDV.
        assertEquals(text(R.id.idvPercentage), text(R.id.txtGapValueSumInsured));

        // -16 × 12 = -192 months gives an age over 15 years, so the IDV request is declined.
        registrationDate(-16 * 12);
        waitForIdv();
        assertEquals("This Transaction could not be completed. Please visit to our nearest branch.", alertBody());
    }

    /** The IDV range and the add-on covers come from the premium service's rates ("LD"). */
    @Test
    public void ratesAndAddOnCoversComeFromThePremiumService() {
        quote(NEW_POLICY);
        vehicle("MH-01", "HERO MOTOCORP", "SPLENDOR PLUS", "SELF START ALLOY");
        waitForIdv();

        type(R.id.idvPercentage, "80000");
        click(R.id.addOnCoverTitleCollapisble);
        // The range is ±10% of the 71630 IDV: 71630 × 0.9 = 64467 and 71630 × 1.1 = 78793. 80000
        // is above that, so the add-on section stays closed.
        assertEquals("IDV should be in the range of 64467.0 to 78793.0", alertBody());

        type(R.id.idvPercentage, "71630");
        click(R.id.addOnCoverTitleCollapisble);
        // The add-on layout opens only once the IDV is within range.
        Host.waitFor(() -> root.findViewById(R.id.addOnCoverLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.check10).getVisibility());
    }

    /** Calculate Premium ("PC") shows the service's breakdown. */
    @Test
    public void calculatesThePremiumAndShowsTheBreakdown() {
        premiumForSplendorWithDepreciationCover();

        // OD 1223 less the 30% discount = 856; depreciation cover 0.40% of IDV = 287; TP 752 + owner PA 5 x 375
        assertEquals("₹71,630.00", text(R.id.txtIDV));
        assertEquals("₹856.00", text(R.id.txtOdPremium));
        assertEquals("₹287.00", text(R.id.txtAddOnCoverPremium));
        assertEquals("₹2,627.00", text(R.id.txtTotalLiabilityPremium));
        assertEquals("₹3,770.00", text(R.id.txtNetPremium));
        assertEquals("₹679.00", text(R.id.txtServiceTax));
        assertEquals("₹4,449.00", text(R.id.txtTotalPremium));
        assertEquals(View.VISIBLE, root.findViewById(R.id.premiumCalculationContentLayout).getVisibility());
    }

    /** With no vehicle chosen, Calculate Premium marks the empty fields and asks nothing. */
    @Test
    public void anEmptyRequiredFieldShowsTheScreensError() {
        quote(NEW_POLICY);
        touch(R.id.regCitySpinner);
        pick("MH-01");
        click(R.id.txtCalculatePremium);

        // Make and variant are flagged because only the city was chosen. The city field, which
        // holds a value, gets no error.
        assertEquals("This field is required", String.valueOf(((TextView) root.findViewById(R.id.makeSpinner)).getError()));
        assertEquals("This field is required", String.valueOf(((TextView) root.findViewById(R.id.varientSpinner)).getError()));
        assertEquals(null, ((TextView) root.findViewById(R.id.regCitySpinner)).getError());
        // The breakdown stays hidden because no premium was calculated.
        assertEquals(View.GONE, root.findViewById(R.id.premiumCalculationContentLayout).getVisibility());
    }

    /** Loadings: with an 8-character reference code the agent's discount is sent instead of the service's. */
    @Test
    public void aReferenceCodeLetsTheAgentSetTheDiscount() {
        quote(NEW_POLICY);
        vehicle("MH-01", "HERO MOTOCORP", "SPLENDOR PLUS", "SELF START ALLOY");
        waitForIdv();
        // Exactly 8 characters, the length that switches the discount to the agent's entry.
        type(R.id.referenceCode, "IMD00001");
        calculate();
        assertEquals("(Maximum discount that can be avalied is : 30.0%)", text(R.id.txtloadingDiscountRange));
        assertEquals("₹856.00", text(R.id.txtOdPremium));

        type(R.id.txt_loadingdiscount, "10");
        // Editing the discount hides view_pdf. This matters for the next calculate(): it waits for
        // view_pdf to become visible, which would return at once, before the new premium, if
        // view_pdf were still shown.
        assertEquals(View.GONE, root.findViewById(R.id.view_pdf).getVisibility());
        calculate();
        // 1223 × 0.9 = 1100.7, shown as 1101.
        assertEquals("₹1,101.00", text(R.id.txtOdPremium)); // 1223 less 10%
    }

    /** view_pdf writes the quote PDF with the vehicle and premium, and opens it. */
    @Test
    public void viewPdfWritesTheQuotePdf() throws Exception {
        premiumForSplendorWithDepreciationCover();
        click(R.id.view_pdf);

        // quotePdf finds the file through the name the screen stored in preferences.
        File pdf = quotePdf();
        String page = new PdfTextExtractor(new PdfReader(pdf.getPath())).getTextFromPage(1);
        // The extracted text holds the total as the bare number 4449, not in the ₹4,449.00 format
        // shown on screen.
        assertTrue(page, page.contains("HERO MOTOCORP") && page.contains("SPLENDOR PLUS") && page.contains("4449"));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
    }

    /** Share mails the quote PDF through Exchange; a bad address is refused first. */
    @Test
    public void sharesTheQuotePdfByEmail() throws Exception {
        premiumForSplendorWithDepreciationCover();
        // Writes the PDF and stores its name, which the attachment is later compared against.
        click(R.id.view_pdf);
        // The handler's SENT list may already hold mails from earlier tests, so only mails after
        // this index are checked.
        int sent = ExchangeMailHandler.SENT.size();

        click(R.id.shareButton);
        Dialog share = ShadowDialog.getLatestDialog();
        ((EditText) share.findViewById(R.id.emailTo)).setText("ravi@");
        ((EditText) share.findViewById(R.id.emailPhoneNo)).setText("9876543210");
        share.findViewById(R.id.sendQuoteButton).performClick();
        // The incomplete address is refused with the screen's alert.
        assertEquals("Enter valid and only one Email address", alertBody());

        ((EditText) share.findViewById(R.id.emailTo)).setText("ravi@customer.example");
        share.findViewById(R.id.sendQuoteButton).performClick();
        // Waits for a mail past the earlier count. The next line reads the first new one, at index
        // sent.
        Host.waitFor(() -> ExchangeMailHandler.SENT.size() > sent);

        ExchangeMailHandler.Message mail = ExchangeMailHandler.SENT.get(sent);
        // The subject quotes the quote number that the screen stored in MyPrefsFile.
        String quoteNumber = activity.getSharedPreferences("MyPrefsFile", 0).getString("quotenumber", "");
        assertEquals(List.of("ravi@customer.example"), mail.to);
        assertEquals(List.of("quotes@company.example"), mail.cc);
        assertEquals("Quotation (" + quoteNumber + ") for your Vehicle HERO MOTOCORP SPLENDOR PLUS SELF START ALLOY",
                mail.subject);
        assertTrue(mail.body.contains("HERO MOTOCORP SPLENDOR PLUS SELF START ALLOY"));
        assertEquals(quotePdf().getName(), mail.attachments.get(0).name);
        // The attachment must match the PDF on disk byte for byte, not just by name.
        assertArrayEquals(Files.readAllBytes(quotePdf().toPath()), mail.attachments.get(0).content);
    }

    /** The vehicle page, once filled, leads on to the customer's payment page. */
    @Test
    public void theFilledVehiclePageOpensThePaymentPage() {
        premiumForSplendorWithDepreciationCover();
        ((TwoWheelerFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame)).showVehiclePage();
        // The vehicle page opens as a dialog, so its views are found there and not under root.
        Dialog vehicle = ShadowDialog.getLatestDialog();
        ((EditText) vehicle.findViewById(R.id.txtEngineNumber)).setText("EN123456");
        ((EditText) vehicle.findViewById(R.id.txtChassisNumber)).setText("CH123456");
        // Answering No to finance and EIA, then naming an EIA type, fills the page enough for Next
        // to open the payment dialog.
        vehicle.findViewById(R.id.btnFinanceNo).performClick();
        vehicle.findViewById(R.id.btnEIANo).performClick();
        ((TextView) vehicle.findViewById(R.id.txtEIAType)).setText("NSDL");
        vehicle.findViewById(R.id.btnNext).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btnPay));
    }

    /** The reset menu action clears the form and the shown premium. */
    @Test
    public void resetClearsTheForm() {
        premiumForSplendorWithDepreciationCover();
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        // Lets the reset's posted work run before the fields are read.
        idle();

        for (int id : new int[] {R.id.regCitySpinner, R.id.showRegDate, R.id.makeSpinner, R.id.modelSpinner,
                R.id.varientSpinner, R.id.idvPercentage}) {
            // Each of these fields must read as empty text after the reset.
            assertEquals("", text(id));
        }
        assertEquals(View.GONE, root.findViewById(R.id.premiumCalculationContentLayout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.view_pdf).getVisibility());
    }

    /** A token the sign-in service never issued: the premium service refuses it and the screen says so. */
    @Test
    public void aRefusedTokenEndsInAuthenticationFailed() {
        // Replaces the valid token stored in setup before any request is made, so the IDV request
        // carries the refused value.
        activity.getSharedPreferences("tokendetails", 0).edit().putString("adazureToken", "expired").commit();
        quote(NEW_POLICY);
        vehicle("MH-01", "HERO MOTOCORP", "SPLENDOR PLUS", "SELF START ALLOY");
        waitForIdv();

        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The refusal shows a platform AlertDialog whose title is checked, not the screen's custom
        // alert read by alertBody.
        assertEquals("Authentication Failed", shadowOf(dialog).getTitle().toString());
    }

    // ---- helpers ----

    /** A client-credentials token from the sign-in service, requested as SplashScreen requests it. */
    static String token() throws Exception {
        // POSTs a client-credentials grant as a form, with the test client's id and secret in an
        // HTTP Basic header, and returns the access_token field of the JSON reply. It is static
        // because setup calls it before any activity exists. JSONObject.getString throws if the
        // reply has no access_token, which fails setup.
        HttpURLConnection c = (HttpURLConnection) new URL(
                "https://login.microsoft.com/YOUR_TENANT_ID/oauth2/v2.0/token").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setRequestProperty("Authorization", "Basic "
                + Base64.getEncoder().encodeToString("test-client:test-secret".getBytes(StandardCharsets.UTF_8)));
        try (OutputStream os = c.getOutputStream()) {
            os.write("grant_type=client_credentials&scope=YOUR_APP_ID%2F.default".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("access_token");
        }
    }

    /** Business type (new policy or renewal) and an individual customer. */
    private void quote(int businessType) {
        // customerSpinner takes the business-type position, and businessSpinner position 0 picks
        // the individual customer.
        select(R.id.customerSpinner, businessType);
        select(R.id.businessSpinner, 0);
    }

    /**
     * The city goes first and is opened by touch, not click. aVariantPickedBeforeTheCityIsRefused
     * shows that a variant picked before the city is refused.
     */
    private void vehicle(String city, String make, String model, String variant) {
        touch(R.id.regCitySpinner);
        pick(city);
        click(R.id.makeSpinner);
        pick(make);
        click(R.id.modelSpinner);
        pick(model);
        click(R.id.varientSpinner);
        pick(variant);
    }

    /**
     * New policy, Splendor in MH-01, the IDV answer, then depreciation cover (check10) and a
     * calculation. Its numbers are the ones traced in calculatesThePremiumAndShowsTheBreakdown.
     */
    private void premiumForSplendorWithDepreciationCover() {
        quote(NEW_POLICY);
        vehicle("MH-01", "HERO MOTOCORP", "SPLENDOR PLUS", "SELF START ALLOY");
        waitForIdv();
        click(R.id.addOnCoverTitleCollapisble);
        Host.waitFor(() -> root.findViewById(R.id.addOnCoverLayout).getVisibility() == View.VISIBLE);
        click(R.id.check10);
        calculate();
    }

    private void calculate() {
        click(R.id.txtCalculatePremium);
        // view_pdf becoming visible is taken as the sign that the premium answer has arrived.
        Host.waitFor(() -> root.findViewById(R.id.view_pdf).getVisibility() == View.VISIBLE);
    }

    /** Waits for the IDV request that the phone's IDV starts (its progress dialog closes). */
    private static void waitForIdv() {
        // The condition holds when the latest dialog is not a ProgressDialog, which includes when
        // no dialog exists at all, or when it has closed. It therefore returns at once if no
        // progress dialog was shown.
        Host.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a registration date this many months back in the screen's date picker. */
    private void registrationDate(int months) {
        click(R.id.showRegDate);
        Calendar date = Calendar.getInstance();
        // A negative months value moves back, for example -6 gives the same day six months ago.
        // Calendar rolls the year over as needed.
        date.add(Calendar.MONTH, months);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, as updateDate expects, so it is passed unchanged.
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void idle() {
        // Advances the paused main looper by 50 ms, running the tasks due by then, such as the
        // spinner and dialog callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void type(int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
        idle();
    }

    private void click(int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** The city field opens its list on touch. */
    private void touch(int id) {
        // A bare ACTION_DOWN at 0,0 is enough to open the city list, which reacts to touch rather
        // than to click.
        root.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle();
    }

    private void select(int spinnerId, int position) {
        ((Spinner) root.findViewById(spinnerId)).setSelection(position);
        idle();
    }

    /** The rows of the open search dialog. */
    private static List<String> rows() {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.search_list);
        List<String> rows = new ArrayList<>();
        // Yields an empty list when the adapter is not set yet, which waitFor conditions rely on
        // while the list loads.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getItemAtPosition(i)));
        }
        return rows;
    }

    /** Picks the row of the open search dialog whose text holds the given words. */
    private void pick(String words) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.search_list);
        List<String> rows = rows();
        for (int i = 0; i < rows.size(); i++) {
            // Takes the first row that contains the words, so a short word such as "STD" selects
            // the earliest row that contains it.
            if (rows.get(i).contains(words)) {
                // The row's view comes from the adapter, and its position doubles as the id, so
                // the dialog's click listener receives a real view and position.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        // When nothing matches, the error lists the rows that were shown, to help diagnose the
        // failure.
        throw new AssertionError(words + " is not in " + rows);
    }

    /** The message of the screen's own alert dialog (AppHelper.showCustomDialog). */
    private static String alertBody() {
        // Runs pending work first so the alert is already shown when the latest dialog is read.
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_body_2)).getText().toString();
    }

    private static File quotePdf() {
        String name = RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFile", 0).getString("fileName", "");
        File pdf = new File(AppPaths.quickQuoteDir, name);
        // The name defaults to "" when none was stored, and File.length is 0 for a file that does
        // not exist, so either case fails here with the path as the message.
        assertTrue(pdf.getPath(), name.endsWith(".pdf") && pdf.length() > 0);
        return pdf;
    }
}
