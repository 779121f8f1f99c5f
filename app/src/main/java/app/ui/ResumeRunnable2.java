/*
 * Resumes scanning on the scan fragment inside a named trace section. It rethrows any throwable
 * the exception filter does not suppress.
 */
package app.ui;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

public final class ResumeRunnable2 implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public ResumeRunnable2(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.onResume$1");
        try {
            this.fragment.resumeScan();
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.onResume$1");
    }
}
