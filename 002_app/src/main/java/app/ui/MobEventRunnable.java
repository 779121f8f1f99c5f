/*
 * Runnable that logs a named event between trace calls and asks the supplier for the parameter map
 * only when it runs, so the parameters reflect the state at run time rather than at construction.
 */
package app.ui;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MobEventRunnable implements Runnable {
    public final String eventName;
    public final Function0<Map<String, String>> paramsSupplier;

    public MobEventRunnable(String eventName, Function0<? extends Map<String, String>> paramsSupplier) {
        this.eventName = eventName;
        this.paramsSupplier = (Function0<Map<String, String>>) (Function0) paramsSupplier;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PromptFeedbackMonitor@81fa.sendMobOnEventV3Wrapper$1");
        try {
            // The supplier runs inside the try, so ignorable throwables raised while building the
            // parameters are swallowed as well.
            EventLogger.logEvent(this.eventName, this.paramsSupplier.invoke());
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("PromptFeedbackMonitor@81fa.sendMobOnEventV3Wrapper$1");
    }
}
