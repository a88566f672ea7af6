/*
 * Drives the app end to end under Robolectric from the launcher splash screen through three
 * sign-in outcomes: a token fetched and the drawer screen opened, no network, and an unreachable
 * sign-in service. Each test starts with the servers that Host provides. It then runs the main
 * looper and waits on Host until the splash has either started its next activity or shown a
 * dialog. The proxy properties that the failure test sets are global to the JVM, so it clears them
 * in a finally block before asserting.
 */
package mobile.quick.quote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.libertymotorapp.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * AppTestRunner runs these tests against the app's manifest and resources, which is why R ids and
 * the package manager resolve.
 */
@RunWith(AppTestRunner.class)
public class StartTest {

    @Before
    public void servers() {
        Host.startServers();
    }

    /**
     * The launcher from the manifest fetches a token from the sign-in service and opens the
     * drawer screen. It prints what the screens show (the README's start command runs it).
     */
    @Test
    public void splashFetchesATokenAndOpensTheQuoteDrawer() throws Exception {
        // The launcher is found through the manifest's launch intent rather than by naming
        // SplashScreen, so the test follows whichever activity the manifest declares.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        String version = ((TextView) splash.findViewById(R.id.tv_version)).getText().toString();
        System.out.println("[" + splash.getClass().getSimpleName() + "] shows: " + version);
        assertEquals("PROD", version);

        // Advancing the clock by one second lets delayed splash work run, but the start request
        // may still come later, so the test then waits for it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Host.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        // peekNextStartedActivity leaves the intent queued for this call, which consumes it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Mode 0 is MODE_PRIVATE, and the "" default turns a missing token into a failure at the
        // isEmpty check.
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("tokendetails", 0)
                .getString("adazureToken", "");
        assertFalse(token.isEmpty());

        // The main activity is built from the intent the splash sent, so it receives whatever
        // extras the splash put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ExpandableListAdapter drawer = ((ExpandableListView) main.findViewById(R.id.expandableListView))
                .getExpandableListAdapter();
        assertEquals(6, drawer.getGroupCount());
        assertEquals("Two Wheeler", drawer.getGroup(2));
        assertEquals("About Us", drawer.getGroup(5));
        assertEquals(3, drawer.getChildrenCount(1));
        // The segment chooser is a static dialog that opens as soon as the main screen is set up.
        assertTrue(MainActivity.mAlertDialog.isShowing());
        StringBuilder groups = new StringBuilder();
        // Entries are joined with ", " and no separator goes before the first, so the output reads
        // "a, b, c".
        for (int i = 0; i < drawer.getGroupCount(); i++) {
            groups.append(i == 0 ? "" : ", ").append(drawer.getGroup(i));
        }
        ListAdapter segments = MainActivity.mAlertDialog.getListView().getAdapter();
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < segments.getCount(); i++) {
            items.append(i == 0 ? "" : ", ").append(segments.getItem(i));
        }
        System.out.println("[MainActivity] title: " + main.getSupportActionBar().getTitle() + "; drawer: " + groups
                + "; dialog \"Select Segment\": " + items);
    }

    /** Offline: the splash shows its "No Internet" dialog and fetches nothing. */
    @Test
    public void offlineSplashShowsNoInternet() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("No Internet", ((TextView) dialog.findViewById(R.id.alert_dialog_title)).getText().toString());
        // A null here means the splash started no activity.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    /** The sign-in service cannot be reached: the splash says so, and OK closes it. */
    @Test
    public void splashWithoutATokenSaysSoAndCloses() {
        // Pointing the HTTPS proxy at port 1 on localhost makes connections that honour these
        // standard properties fail, which makes the sign-in service unreachable.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Host.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Authentication Failed", ((TextView) dialog.findViewById(R.id.alert_dialog_title)).getText().toString());
        // Pressing the positive button must finish the splash without starting anything else.
        dialog.findViewById(R.id.alert_dialog_positive_btn).performClick();
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
