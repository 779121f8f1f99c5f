/*
 * Starts the scan on the given scan fragment inside a named trace section. Any throwable that the
 * exception filter approves is swallowed, and any other throwable is rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

public final class DelayedLoadRunnable implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public DelayedLoadRunnable(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.onViewCreated$delayRunnable$1");
        try {
            // The empty string and the flags true and false are fixed arguments for every delayed
            // start.
            this.fragment.startScan("", true, false);
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.onViewCreated$delayRunnable$1");
    }
}
