package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background executor shared by the app, so work such as uploadService's steps runs off the
 * main thread, one task after another in the order submitted.
 */
public class ExecutorProvider {

    private static ExecutorProvider instance;
    private final Executor executor;

    private ExecutorProvider() {
        executor = Executors.newSingleThreadExecutor();
    }

    public static synchronized ExecutorProvider getInstance() {
        if (instance == null) {
            instance = new ExecutorProvider();
        }
        return instance;
    }

    public Executor getExecutor() {
        return executor;
    }
}
