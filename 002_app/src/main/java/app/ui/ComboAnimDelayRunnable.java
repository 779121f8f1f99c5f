/*
 * Runnable for a delayed animation step, run inside a trace section. It invokes the optional
 * callback, removes its tag from the shared ComboDelayRegistry.pendingTags set and logs that the
 * tag ended.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComboAnimDelayRunnable implements Runnable {
    public final Function0<Unit> callback;
    public final String tag;

    @Override
    public final void run() {
        TraceLogger.begin("ComboViewHelperV2@f89b.executeAnimDelay$1");
        try {
            Function0<Unit> function0 = callback;
            if (function0 != null) {
                function0.invoke();
            }
            // The tag is removed only after the callback returns. If the callback throws, the
            // removal and the log are skipped.
            ComboDelayRegistry.pendingTags.remove(tag);
            StringBuilder stringBuilder = StringBuilderUtils.obtain();

            stringBuilder.append("executeAnimDelay: end tag ");
            stringBuilder.append(tag);
            DebugLogger.log("ComboViewHelperV2", StringBuilderUtils.release(stringBuilder));
        } catch (Throwable th) {
            // Ignorable throwables are swallowed so the trace section still ends. Any other
            // throwable is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("ComboViewHelperV2@f89b.executeAnimDelay$1");
    }

    public ComboAnimDelayRunnable(Function0<Unit> function0, String str) {
        this.callback = function0;
        this.tag = str;
    }
}
