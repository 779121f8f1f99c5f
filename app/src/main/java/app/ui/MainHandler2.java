/*
 * Lazily creates a single Handler on the main looper, so anything posted through it runs on the
 * main thread.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

/** The one Handler of the main thread. */
public final class MainHandler2 extends Handler {
    private static volatile MainHandler2 instance;

    private MainHandler2() {
        super(Looper.getMainLooper());
    }

    /**
     * With the volatile field, later calls skip the lock; the second check stops two racing
     * threads from making two handlers.
     */
    public static MainHandler2 get() {
        if (instance == null) {
            synchronized (MainHandler2.class) {
                if (instance == null) {
                    instance = new MainHandler2();
                }
            }
        }
        return instance;
    }
}
