/*
 * Runs a block and logs any Throwable it raises, including Errors, instead of propagating it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SafeRunner {
    public static final void runSafely(Function0<Unit> function0) {
        try {
            function0.invoke();
        } catch (Throwable th) {
            Logger.logException(th);
        }
    }
}
