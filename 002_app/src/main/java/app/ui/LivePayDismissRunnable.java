/*
 * Calls dismissWithResult on the held LivePayProcessHelper with the captured string, inside a
 * trace section. Errors pass through ExceptionFilter, and the section closes only after success or
 * a swallowed error.
 */
package app.ui;

public final class LivePayDismissRunnable implements Runnable {
    public final String payResultTasm;
    public final LivePayProcessHelper helper;
    
    public LivePayDismissRunnable(LivePayProcessHelper helper, String str) {
        this.helper = helper;
        this.payResultTasm = str;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("UsECLivePayProcessHelper@727a.dismissByPayResult$3");
        try {
            this.helper.dismissWithResult(payResultTasm);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("UsECLivePayProcessHelper@727a.dismissByPayResult$3");
    }
}
