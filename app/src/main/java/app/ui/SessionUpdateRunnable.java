/*
 * Reports a successful session update for the scan fragment, with an empty message and the time
 * elapsed since the session request began. The report is made only while the fragment is added.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment;

public final class SessionUpdateRunnable implements Runnable {
    public final VeritasIDVScanFragment fragment;
    public SessionUpdateRunnable(VeritasIDVScanFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void run() {
        TraceLogger.beginSection("VeritasIDVScanFragment@17f6.doUpdateSession$1$1$onResponse$1$1");
        try {
            if (((Fragment) this.fragment).isAdded()) {
                // Elapsed time is the current time minus sessionRequestStartTime; for example, a
                // start of 10000 and a current time of 10750 give 750.
                VeritasIDVScanFragment.reportSessionUpdate(this.fragment, true, "", System.currentTimeMillis() - this.fragment.sessionRequestStartTime);
            }
        } catch (java.lang.Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("VeritasIDVScanFragment@17f6.doUpdateSession$1$1$onResponse$1$1");
    }
}
