/*
 * Passes false to the stored callback inside a named trace section, the same body as the sibling
 * LynxCacheFalseRunnable classes. A rethrown error leaves the section open, while a swallowed one
 * lets endSection run.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LynxCacheFalseRunnable3 implements Runnable {
    public final Function1<Boolean, Unit> callback;
    
    public LynxCacheFalseRunnable3(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1<Boolean, Unit>) callback;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("LynxI18nUtils@8acb.tryFetchCache$4$1");
        try {
            this.callback.invoke(Boolean.valueOf(false));
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("LynxI18nUtils@8acb.tryFetchCache$4$1");
    }
}
