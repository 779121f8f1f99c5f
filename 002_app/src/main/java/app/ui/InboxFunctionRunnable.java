/*
 * Runnable that invokes an inbox fragment action, kept as a Function0, inside a trace section,
 * rethrowing only throwables that ExceptionFilter does not handle.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class InboxFunctionRunnable implements Runnable {
    public final Function0 callback;

    /**
     * It accepts only InboxFragmentAction but stores it as a plain Function0, which is all that
     * run needs.
     */
    public InboxFunctionRunnable(InboxFragmentAction inboxFragmentAction) {
        this.callback = inboxFragmentAction;
    }

    public final void run() {
        TraceLogger.beginSection("InboxFragmentV2@d7b5.sam$java_lang_Runnable$0");
        try {
            this.callback.invoke();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("InboxFragmentV2@d7b5.sam$java_lang_Runnable$0");
    }
}
