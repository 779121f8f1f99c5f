/*
 * Runnable that invokes an action and drops any Exception it throws without logging it; only other
 * throwables, such as Errors, reach ExceptionFilter and may be rethrown.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeExecuteRunnable implements Runnable {
    public final Function0<Unit> action;

    public SafeExecuteRunnable(Function0 function0) {
        this.action = function0;
    }

    public final void run() {
        TraceLogger.beginSection("PhotoRealTimeFeatureExtKt@8b09.safeExecute$1");
        try {
            this.action.invoke();
        } catch (Exception unused) {
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PhotoRealTimeFeatureExtKt@8b09.safeExecute$1");
    }
}
