package mobile.quick.quote.slidingmenu.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppPaths;
import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.Host;
import mobile.quick.quote.MainActivity;
import mobile.quick.quote.SplashScreen;
import stubs.server.ExchangeMailHandler;

/**
 * The commercial quote screens (Goods, Passenger, Misc D) as MainActivity's drawer opens them,
 * against the master database and the premium and mail stand-ins.
 */
@RunWith(AppTestRunner.class)
public class CommercialFragmentsTest {

    static final int GOODS = 0, PASSENGER = 1, MISC_D = 2;
    static final int[] SCREENS = {GOODS, PASSENGER, MISC_D};
    static final String[] CLASS = {"A1 GCV Public Carriers other than 3 wheelers",
            "C1A PCV 4 Wheeler not exceeding 6 passengers", "Miscellaneous Vehicles"};
    static final String[] VEHICLE = {"TATA MOTORS-ACE GOLD", "MARUTI SUZUKI DZIRE TOUR S",
            "MAHINDRA AND MAHINDRA-575 DI XP PLUS"};

    @Before
    public void servers() {
        Host.startServers();
        Host.deviceStorage();
        // Spinners report a selection as Android does: after layout, and -1 as nothing selected.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void spinners() {
        Host.drain();
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * MainActivity as the splash opens it, holding the token that the sign-in stand-in issued, on a
     * device whose masters were synced before (the sync is the start issue's job).
     */
    static MainActivity openMain() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("firstTime", true).putString("DBSTARTDATE", "01/01/2024").commit();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Opens a drawer item as the drawer does and returns the fragment's view. */
    static View open(MainActivity main, int group, int child) {
        main.selectItem(group, child);
        idle();
        return main.getFragmentManager().findFragmentById(R.id.content_frame).getView();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static String allText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(allText(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** Picks the row of the open search dialog that starts with the given text; returns all rows. */
    static List<String> pick(String start) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.search_list);
        ListAdapter a = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            rows.add(allText(a.getView(i, null, list)));
        }
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(start)) {
                list.performItemClick(a.getView(i, null, list), i, i);
                idle();
                return rows;
            }
        }
        throw new AssertionError(start + " not in " + rows);
    }

    static void select(View root, int spinnerId, String item) {
        Spinner s = root.findViewById(spinnerId);
        for (int i = 0; i < s.getAdapter().getCount(); i++) {
            if (item.equals(s.getAdapter().getItem(i))) {
                s.setSelection(i);
                idle();
                return;
            }
        }
        throw new AssertionError(item);
    }

    /** Waits until the latest dialog (a task's progress dialog) has closed. */
    static void settle() {
        Host.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle();
    }

    /** On one screen: a new policy for an individual, class, city, (sub class, segment), vehicle. */
    static View quote(MainActivity main, int screen) {
        View v = open(main, 1, screen);
        select(v, R.id.businessSpinner, "Buy new policy");
        select(v, R.id.customerSpinner, "Individual");
        click(v, R.id.vehicle_class_Spinner);
        pick(CLASS[screen]);
        click(v, R.id.regCitySpinner);
        pick("MH-01");
        if (screen != PASSENGER) {
            click(v, R.id.vehicle_subclass_Spinner);
            pick(screen == GOODS ? "Pick Up Van" : "AGRICULTURAL TRACTORS (>6HP)");
        }
        if (screen != MISC_D) {
            click(v, R.id.vehicle_segment_Spinner);
            pick(screen == GOODS ? "LCV" : "Taxi");
        }
        click(v, R.id.vehicle_list_Spinner);
        pick(VEHICLE[screen]);
        settle();
        return v;
    }

    /** On one screen: the quote with its add-on covers and the premium on screen. */
    static View premium(MainActivity main, int screen) {
        View v = quote(main, screen);
        click(v, R.id.addOnCoverTitleCollapisble);
        settle();
        click(v, R.id.txtCalculatePremium);
        settle();
        assertTrue(shown(v, R.id.premiumCalculationContentLayout));
        return v;
    }

    /** Classes, cities, sub classes, segments and vehicles come from the master database. */
    @Test
    public void eachScreenPicksClassCityAndVehicleFromTheMasterDatabase() {
        MainActivity main = openMain();
        View goods = open(main, 1, GOODS);
        select(goods, R.id.businessSpinner, "Buy new policy");
        click(goods, R.id.vehicle_class_Spinner);
        assertEquals(Arrays.asList(CLASS[GOODS],
                "A3 GCV Public Carriers Motorized 3 wheelers and Motorized pedal cycles"), pick(CLASS[GOODS]));
        click(goods, R.id.regCitySpinner);
        assertTrue(pick("MH-01").size() > 1);
        click(goods, R.id.vehicle_subclass_Spinner);
        assertEquals(Arrays.asList("Pick Up Van", "TRUCK", "Tipper / Dumper"), pick("Pick Up Van"));
        click(goods, R.id.vehicle_segment_Spinner);
        pick("LCV");
        click(goods, R.id.vehicle_list_Spinner);
        assertEquals(2, pick(VEHICLE[GOODS]).size());
        settle();
        assertEquals("MH-01 MUMBAI CENTRAL zone-A", text(goods, R.id.regCitySpinner));
        assertEquals("694", text(goods, R.id.cc));
        assertEquals("1615", text(goods, R.id.gvw));

        View passenger = quote(main, PASSENGER);
        assertEquals(VEHICLE[PASSENGER] + "  CNG", text(passenger, R.id.vehicle_list_Spinner));
        assertEquals("1197", text(passenger, R.id.cc));
        View miscD = quote(main, MISC_D);
        assertTrue(text(miscD, R.id.vehicle_list_Spinner).startsWith(VEHICLE[MISC_D]));
        assertEquals("47", text(miscD, R.id.cc));
    }

    /**
     * The IDV is the price of the city's group (West for MH-01) less 5% for a vehicle
     * registered today, chassis and body apart; the goods screen also shows the GVW range.
     */
    @Test
    public void idvIsWorkedOutOnThePhone() {
        MainActivity main = openMain();
        String[][] idv = {{"370500.0", "42750.0", "413250.0"}, {"726750", "0", "726750"}, {"684000", "0", "684000"}};
        for (int screen : SCREENS) {
            View v = quote(main, screen);
            assertArrayEquals(idv[screen], new String[] {text(v, R.id.idvPercentage),
                    text(v, R.id.body_idvPercentage), text(v, R.id.total_idvPercentage)});
            if (screen == GOODS) {
                assertEquals("Range : 1454 to 1777", text(v, R.id.tv_gvw_range));
            }
        }
    }

    /** The rates request ("LD") offers the add-on covers that the service allows. */
    @Test
    public void ratesOfferTheAddOnCovers() {
        MainActivity main = openMain();
        for (int screen : SCREENS) {
            View v = quote(main, screen);
            assertTrue(!shown(v, R.id.addOnCoverLayout) && !shown(v, R.id.check5));
            click(v, R.id.addOnCoverTitleCollapisble);
            settle();
            assertTrue(shown(v, R.id.addOnCoverLayout));
            for (int id : new int[] {R.id.check1, R.id.check3, R.id.check4, R.id.check5, R.id.check7, R.id.check8}) {
                assertTrue(shown(v, id));
            }
            // These screens never offer Gap Value, whatever the service answers.
            assertTrue(!shown(v, R.id.check6));
        }
    }

    /** The premium request ("PC") and its breakdown, by the stand-in's tariff. */
    @Test
    public void calculatePremiumShowsTheBreakdown() {
        MainActivity main = openMain();
        // OD: IDV x rate + IMT 23 (+ built-in CNG kit) less the 30% discount; TP: basic TP, PA owner
        // driver 375, PA paid driver 100, legal liability 50 (+ 886 per passenger, + CNG 60).
        String[][] expected = {
                {"₹5,825.00", "₹16,574.00", "₹22,399.00", "₹4,032.00", "Premium : ₹26,431.00"},
                {"₹10,255.00", "₹12,069.00", "₹22,324.00", "₹4,018.00", "Premium : ₹26,342.00"},
                {"₹6,651.00", "₹7,792.00", "₹14,443.00", "₹2,600.00", "Premium : ₹17,043.00"}};
        for (int screen : SCREENS) {
            View v = premium(main, screen);
            assertArrayEquals(expected[screen], new String[] {text(v, R.id.txtOdPremium),
                    text(v, R.id.txtTotalLiabilityPremium), text(v, R.id.txtNetPremium),
                    text(v, R.id.txtServiceTax), text(v, R.id.txtFinalPremiumInculdingServiceTax)});
            assertTrue(shown(v, R.id.view_pdf));
        }
    }

    /**
     * A ticked add-on cover (through MainActivity's check box hook) hides the premium shown, and
     * the next premium prices it: Depreciation 0.40% + Consumables 0.10% of the IDV 413250.
     */
    @Test
    public void aTickedAddOnCoverHidesTheOldPremiumAndIsPriced() {
        MainActivity main = openMain();
        View v = premium(main, GOODS);
        click(v, R.id.check1);
        assertTrue(!shown(v, R.id.premiumCalculationContentLayout) && !shown(v, R.id.view_pdf));
        click(v, R.id.txtCalculatePremium);
        settle();
        assertEquals("₹2,066.00", text(v, R.id.txtAddOnCoverPremium));
        assertEquals("Premium : ₹28,869.00", text(v, R.id.txtFinalPremiumInculdingServiceTax));
    }

    /** An empty required field gets the screen's error and no premium is asked for. */
    @Test
    public void calculatePremiumMarksAnEmptyRequiredField() {
        MainActivity main = openMain();
        for (int screen : SCREENS) {
            View v = open(main, 1, screen);
            select(v, R.id.businessSpinner, "Buy new policy");
            select(v, R.id.customerSpinner, "Individual");
            click(v, R.id.txtCalculatePremium);
            assertEquals("This field is required", String.valueOf(((TextView) v.findViewById(R.id.vehicle_class_Spinner)).getError()));
            assertTrue(!shown(v, R.id.premiumCalculationContentLayout));
        }
    }

    /** view_pdf writes the quote PDF and opens it in a viewer. */
    @Test
    public void viewPdfWritesTheQuote() throws Exception {
        MainActivity main = openMain();
        for (int screen : SCREENS) {
            View v = premium(main, screen);
            click(v, R.id.view_pdf);
            String name = main.getSharedPreferences("MyPrefsFile", 0).getString("fileName", null);
            byte[] pdf = Files.readAllBytes(new File(AppPaths.quickQuoteDir, name).toPath());
            assertEquals("%PDF", new String(pdf, 0, 4, "ISO-8859-1"));
            Intent viewer = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, viewer.getAction());
            assertEquals("application/pdf", viewer.getType());
        }
    }

    /** The quote PDF goes by mail through the Exchange stand-in, copied to the office. */
    @Test
    public void emailSendsTheQuotePdf() throws Exception {
        MainActivity main = openMain();
        for (int screen : SCREENS) {
            View v = premium(main, screen);
            click(v, R.id.view_pdf);
            String name = main.getSharedPreferences("MyPrefsFile", 0).getString("fileName", null);
            int sent = ExchangeMailHandler.SENT.size();
            click(v, R.id.shareButton);
            Dialog send = ShadowDialog.getLatestDialog();
            ((EditText) send.findViewById(R.id.emailTo)).setText("owner" + screen + "@example.com");
            send.findViewById(R.id.sendQuoteButton).performClick();
            Host.waitFor(() -> ExchangeMailHandler.SENT.size() > sent);
            ExchangeMailHandler.Message mail = ExchangeMailHandler.SENT.get(sent);
            assertEquals(Arrays.asList("owner" + screen + "@example.com"), mail.to);
            assertEquals(Arrays.asList(main.getString(R.string.cc)), mail.cc);
            String quote = main.getSharedPreferences("MyPrefsFile", 0).getString("quotenumber", null);
            assertTrue(mail.subject.startsWith("Quotation (" + quote + ") for your Vehicle "));
            assertEquals(name, mail.attachments.get(0).name);
            assertArrayEquals(Files.readAllBytes(new File(AppPaths.quickQuoteDir, name).toPath()),
                    mail.attachments.get(0).content);
        }
    }

    /** The reset menu item clears the form and hides the premium. */
    @Test
    public void resetClearsTheForm() {
        MainActivity main = openMain();
        for (int screen : SCREENS) {
            View v = premium(main, screen);
            shadowOf(main).clickMenuItem(R.id.action_reset);
            idle();
            for (int id : new int[] {R.id.vehicle_class_Spinner, R.id.regCitySpinner, R.id.vehicle_list_Spinner,
                    R.id.showRegDate, R.id.cc, R.id.idvPercentage, R.id.total_idvPercentage}) {
                assertEquals("", text(v, id));
            }
            assertTrue(!shown(v, R.id.premiumCalculationContentLayout) && !shown(v, R.id.view_pdf));
        }
    }

    /** Misc D: an IDV outside -10% .. +20% of the worked-out one is refused before any request. */
    @Test
    public void idvOutsideItsRangeIsRefused() {
        MainActivity main = openMain();
        View v = quote(main, MISC_D);
        ((EditText) v.findViewById(R.id.idvPercentage)).setText("850000");
        click(v, R.id.txtCalculatePremium);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("IDV should be in the range of 615600.0 to 820800.0",
                ((TextView) error.findViewById(R.id.alert_dialog_body_2)).getText().toString());
        assertTrue(!shown(v, R.id.premiumCalculationContentLayout));
    }

    /** A token that the sign-in service never issued is refused and the app asks to be reopened. */
    @Test
    public void premiumServiceRefusesAnUnknownToken() {
        MainActivity main = openMain();
        View v = quote(main, GOODS);
        main.getSharedPreferences("tokendetails", 0).edit().putString("adazureToken", "forged").commit();
        click(v, R.id.txtCalculatePremium);
        Host.waitFor(() -> "Authentication Failed".equals(
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(!shown(v, R.id.premiumCalculationContentLayout));
    }

    /** An address the mail dialog can't take is refused and nothing is sent. */
    @Test
    public void emailToAnInvalidAddressIsRefused() {
        MainActivity main = openMain();
        View v = open(main, 1, PASSENGER);
        int sent = ExchangeMailHandler.SENT.size();
        click(v, R.id.shareButton);
        Dialog send = ShadowDialog.getLatestDialog();
        ((EditText) send.findViewById(R.id.emailTo)).setText("a@b.com, c@d.com");
        send.findViewById(R.id.sendQuoteButton).performClick();
        idle();
        assertEquals("Enter valid and only one Email address", ((TextView) ShadowDialog.getLatestDialog()
                .findViewById(R.id.alert_dialog_body_2)).getText().toString());
        assertTrue(send.isShowing());
        assertEquals(sent, ExchangeMailHandler.SENT.size());
    }
}
