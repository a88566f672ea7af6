package mobile.quick.quote;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowEnvironment;

import app.util.AppPaths;

import stubs.server.StubServer;

/** Test helpers: the stand-in server, and waiting for background work while the main looper runs. */
public final class Host {

    private Host() {
    }

    public static void startServers() {
        try {
            StubServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * On a device, Downloads lies under the external storage root for the life of the process.
     * Robolectric gives each test new folders, with Downloads outside that root, while AppPaths and
     * FileProvider keep the folders they first saw: lay storage out as a device has it, at the
     * folders AppPaths holds, and let FileProvider read its paths again.
     */
    public static void deviceStorage() {
        try {
            Path root = Paths.get(AppPaths.quickQuoteDir).getParent().getParent();
            ShadowEnvironment.setExternalStorageDirectory(root);
            ShadowEnvironment.setExternalStoragePublicDirectory(root);
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((HashMap<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the AsyncTasks a test started finish within that test, so that none delivers its result
     * to the next test's looper.
     */
    public static void drain() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        int quiet = 0;
        while (quiet < 5) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper until the condition holds, for at most 20 s of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
