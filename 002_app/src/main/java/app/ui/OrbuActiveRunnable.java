/*
 * Passes the stored OrbuInfo to OrbuActiveHelper.applyOrbu inside a trace section. Errors are
 * rethrown unless ExceptionFilter swallows them.
 */
package app.ui;

public final class OrbuActiveRunnable implements Runnable {
    public final OrbuInfo orbu;
    
    /**
     * The String argument is accepted but not kept.
     */
    public OrbuActiveRunnable(OrbuInfo info, String str) {
        this.orbu = info;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("OrbuActiveHelper@94b5.activeOrInActiveOrbu$1");
        try {
            OrbuActiveHelper.applyOrbu(this.orbu);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("OrbuActiveHelper@94b5.activeOrInActiveOrbu$1");
    }
}
