/*
 * Runs a callback on the Android main thread: it calls the callback inline when already there, and
 * otherwise posts it to the shared main handler. In the posted case the callback runs later, so
 * the caller does not wait for it or see its result.
 */
package app.ui;

import runnables.MainThreadRunnable;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainThreadHelper {
    public static final void runOnMainThread(Function0<Unit> function0) {
        if (!ViewUtils4.isMainThread()) {
            Handler handler = (Handler) MainHandlerHolder.mainHandler.getValue();
            ViewUtils.post(
                    handler,
                    new MainThreadRunnable(function0, 67));
        } else {
            function0.invoke();
        }
    }
}
