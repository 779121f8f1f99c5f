package app.ui;

public final class EmptyFailingRunnable implements Runnable {
    
    @Override
    public final void run() {
        TraceLogger.beginSection("zzm@87cb.run");
        try {
            // Always fails with a NullPointerException; the filter decides whether it propagates.
            throw null;
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
            // Reached only when the filter swallows the exception, which this method always
            // raises.
            TraceLogger.endSection("zzm@87cb.run");
            return;
        }
    }
}
