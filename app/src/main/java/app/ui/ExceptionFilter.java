package app.ui;

import android.util.Log;

/**
 * Decides whether a task's failure is swallowed. None is: each is logged and handed back to the
 * caller to rethrow.
 */
public final class ExceptionFilter {
    public static boolean shouldIgnore(Throwable e) {
        Log.e("ExceptionFilter", "task failed", e);
        return false;
    }

    public static boolean shouldSwallow(Throwable e) {
        return shouldIgnore(e);
    }
}
