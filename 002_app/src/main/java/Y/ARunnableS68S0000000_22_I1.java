/*
 * Runs one of two fixed actions chosen by the $t index given at construction. Index 0 only opens
 * and closes a trace section. Index 1 reports the "recharge_panel" tag to BroadcastController
 * inside a trace section, and rethrows any throwable that ExceptionFilter does not suppress. Any
 * other index makes run() return without doing anything.
 */
package Y;

import X.TraceLogger;
import X.ExceptionFilter;
import X.BroadcastController;

public class ARunnableS68S0000000_22_I1 implements Runnable {
    /**
     * Final, so an instance runs the same body on every call to run().
     */
    public final int $t;

    public ARunnableS68S0000000_22_I1(int i) {
        this.$t = i;
    }

    @Override
    public final void run() {
        // Dispatch on the merged lambda index.
        switch (this.$t) {
            case 0:
                run$0(this);
                return;
            case 1:
                run$1(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prefixes the default Object text with the index, for example "1_" followed by the class
        // name and hash.
        return this.$t + "_" + super.toString();
    }

    public static final void run$0(ARunnableS68S0000000_22_I1 aRunnableS68S0000000_22_I1) {
        TraceLogger.beginSection("LiveNewAudienceEndPresenter@b1c0.onDestroy$1L");
        TraceLogger.endSection("LiveNewAudienceEndPresenter@b1c0.onDestroy$1L");
    }

    public static final void run$1(ARunnableS68S0000000_22_I1 aRunnableS68S0000000_22_I1) {
        TraceLogger.beginSection("RechargePanelPerformanceTrackingImpl@a74f.measurePerformance$1");
        try {
            BroadcastController.INSTANCE.trackPanel("recharge_panel");
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("RechargePanelPerformanceTrackingImpl@a74f.measurePerformance$1");
    }
}
