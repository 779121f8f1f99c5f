/*
 * Removes its retry index from the shared retryIds collection inside a trace section. Exceptions
 * the filter accepts are swallowed; others are rethrown.
 */
package app.ui;

public final class RetryRunnable implements Runnable {
    public final int retryIndex;

    public RetryRunnable(int index) {
        this.retryIndex = index;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("AMEBaseLoadingTab@e052.injectRetry$$inlined$onClick$default$1$1");
        try {
            // Boxed explicitly so that remove receives the value as an object; on a List, an int
            // argument would select the remove-by-position overload.
            ClickRecordStore.retryIds.remove(Integer.valueOf(retryIndex));
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("AMEBaseLoadingTab@e052.injectRetry$$inlined$onClick$default$1$1");
    }
}
