/*
 * Tests the Private Car quote screen and About Us, opened through MainActivity's drawer with the
 * helpers shared from CommercialFragmentsTest. Each test starts a fresh MainActivity through
 * openMain. The screen's pickers open AlertDialog item lists, which choose reads and clicks. swift
 * fills a complete form that the IDV and premium tests both start from. About Us is checked by
 * calling its WebViewClient's callbacks directly.
 */
package mobile.quick.quote.slidingmenu.fragments;

import static mobile.quick.quote.slidingmenu.fragments.CommercialFragmentsTest.click;
import static mobile.quick.quote.slidingmenu.fragments.CommercialFragmentsTest.open;
import static mobile.quick.quote.slidingmenu.fragments.CommercialFragmentsTest.openMain;
import static mobile.quick.quote.slidingmenu.fragments.CommercialFragmentsTest.settle;
import static mobile.quick.quote.slidingmenu.fragments.CommercialFragmentsTest.shown;
import static mobile.quick.quote.slidingmenu.fragments.CommercialFragmentsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import mobile.quick.quote.AppTestRunner;
import mobile.quick.quote.Host;
import mobile.quick.quote.MainActivity;

/** The Private Car quote screen (drawer item 0) and About Us (drawer item 5). */
@RunWith(AppTestRunner.class)
public class PrivateCarFragmentTest {

    @After
    public void drain() {
        Host.drain();
    }

    @Before
    public void servers() {
        // Unlike CommercialFragmentsTest, this class sets no device storage and no real
        // spinner-selection property, because choose works through AlertDialog items rather than
        // Spinner selections.
        Host.startServers();
    }

    /** Picks an item of the open list dialog; returns all its items. */
    static List<String> choose(String item) {
        // Reads whichever AlertDialog was created last, so choose must run straight after the
        // click that opened the list.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<String> items = new ArrayList<>();
        for (CharSequence c : shadowOf(dialog).getItems()) {
            items.add(c.toString());
        }
        // Clicks by position within the dialog's items, so the picked row is the one the user
        // would see, not an adapter lookup.
        shadowOf(dialog).clickOnItem(items.indexOf(item));
        // Lets the screen's item handler run on the main looper before the caller reads the fields
        // it fills.
        CommercialFragmentsTest.idle();
        return items;
    }

    /** The registration date too: a Swift VXI in Mumbai, registered 18 months ago. */
    static View swift(MainActivity main) {
        // Drawer group 0, child 0 is the Private Car screen.
        View v = open(main, 0, 0);
        click(v, R.id.makeSpinner);
        choose("MARUTI SUZUKI");
        click(v, R.id.modelSpinner);
        choose("SWIFT");
        click(v, R.id.varientSpinner);
        choose("VXI");
        click(v, R.id.regCitySpinner);
        choose("MH-01 MUMBAI CENTRAL zone-A");
        // Sets the registration date through the date dialog and its positive button, so the
        // screen's own date handling runs. Going 18 months back from today gives the age used for
        // the 20% reduction in idvIsWorkedOutOnThePhone.
        click(v, R.id.showRegDate);
        Calendar reg = Calendar.getInstance();
        reg.add(Calendar.MONTH, -18);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(reg.get(Calendar.YEAR), reg.get(Calendar.MONTH), reg.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        CommercialFragmentsTest.idle();
        return v;
    }

    /** Make, model, variant and city lists come from the master database's private cars. */
    @Test
    public void choosesMakeModelVariantAndCityFromTheMasterDatabase() {
        // Every test opens its own MainActivity, so no screen state carries over between tests.
        MainActivity main = openMain();
        View v = open(main, 0, 0);
        click(v, R.id.makeSpinner);
        assertEquals(Arrays.asList("HONDA CARS", "HYUNDAI", "MAHINDRA AND MAHINDRA", "MARUTI SUZUKI", "TATA MOTORS"),
                choose("MARUTI SUZUKI"));
        click(v, R.id.modelSpinner);
        assertEquals(Arrays.asList("BALENO", "SWIFT"), choose("SWIFT"));
        click(v, R.id.varientSpinner);
        assertEquals(Arrays.asList("VXI", "ZXI"), choose("VXI"));
        click(v, R.id.regCitySpinner);
        assertTrue(choose("MH-01 MUMBAI CENTRAL zone-A").contains("DL-01 DELHI NORTH zone-A"));
        assertArrayEquals(new String[] {"MARUTI SUZUKI", "SWIFT", "VXI", "MH-01 MUMBAI CENTRAL zone-A"},
                new String[] {text(v, R.id.makeSpinner), text(v, R.id.modelSpinner), text(v, R.id.varientSpinner),
                        text(v, R.id.regCitySpinner)});

        // A new make clears the model and variant chosen for the old one.
        click(v, R.id.makeSpinner);
        choose("HYUNDAI");
        // Concatenating the two texts checks that both fields are empty with one assertion.
        assertEquals("", text(v, R.id.modelSpinner) + text(v, R.id.varientSpinner));
    }

    /** The IDV is the West price (MH-01) of the Swift VXI less 20% for 18 months of age. */
    @Test
    public void idvIsWorkedOutOnThePhone() {
        View v = swift(openMain());
        // 583600 is the West price less 20%, so the master price behind it is 583600 / 0.8 =
        // 729500.
        assertEquals("583600", text(v, R.id.idvPercentage));
        assertEquals("1197", text(v, R.id.cc));
        assertEquals("5", text(v, R.id.sc));
    }

    /**
     * The premium request ("PC"): OD 583600 x 3.191% less 30%, TP 3416 (1001-1500 cc),
     * CGST + SGST 18%.
     */
    @Test
    public void premiumQuoteShowsTheBreakdown() {
        View v = swift(openMain());
        // Before any request, the premium section stays hidden.
        assertFalse(shown(v, R.id.premiumCalculationContentLayout));
        click(v, R.id.txtCalculatePremium);
        settle();
        assertTrue(shown(v, R.id.premiumCalculationContentLayout));
        // OD is 583600 × 3.191% = 18622.68, and less 30% that gives 13035.87, shown as 13,036. Net
        // is 13036 + 3416 = 16452. GST at 18% is 2961.36, shown as 2,961, for a total of 16452 +
        // 2961 = 19413.
        assertArrayEquals(new String[] {"₹13,036.00", "₹3,416.00", "₹16,452.00", "GST", "₹2,961.00", "Premium : ₹19,413.00"},
                new String[] {text(v, R.id.txtOdPremium), text(v, R.id.txtTotalLiabilityPremium),
                        text(v, R.id.txtNetPremium), text(v, R.id.txt_tax_title), text(v, R.id.txtServiceTax),
                        text(v, R.id.txtFinalPremiumInculdingServiceTax)});
    }

    /** An empty required field gets the screen's error and no premium is asked for. */
    @Test
    public void premiumQuoteMarksAnEmptyRequiredField() {
        MainActivity main = openMain();
        View v = open(main, 0, 0);
        click(v, R.id.txtCalculatePremium);
        // A blank make is the first required field found, so its picker carries the error.
        assertEquals("This field is required", String.valueOf(((TextView) v.findViewById(R.id.makeSpinner)).getError()));
        assertFalse(shown(v, R.id.premiumCalculationContentLayout));
        // A ProgressDialog here would mean a premium request had started. The check also passes
        // when no dialog exists, because null is never an instance.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
    }

    /** About Us opens its page in a WebView, with a loading dialog until the page has finished. */
    @Test
    public void aboutUsOpensItsPageInAWebView() {
        MainActivity main = openMain();
        // Drawer group 5 is opened with child -1.
        WebView web = open(main, 5, -1).findViewById(R.id.webview);
        String url = "https://www.company.example/about-us";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's WebView loads no pages, so the test calls the client's callbacks itself.
        // onLoadResource must show the loading dialog and onPageFinished must dismiss it.
        client.onLoadResource(web, url);
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(web, url);
        assertFalse(loading.isShowing());
    }
}
