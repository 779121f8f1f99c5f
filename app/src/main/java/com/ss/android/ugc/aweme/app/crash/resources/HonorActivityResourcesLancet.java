/*
 * Once per process, when both the bit-mask flag and the Honor resources gate are on, builds a new
 * Resources over an activity's assets, display metrics and configuration. If flag bit 32 is set,
 * it also probes a framework boolean before and after the rebuild and reports a status code with
 * the elapsed milliseconds.
 */
package com.ss.android.ugc.aweme.app.crash.resources;

import app.ui.BitmaskFlags;
import app.ui.HonorResourcesGate;
import app.ui.ResourceRefreshReporter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicBoolean;

public class HonorActivityResourcesLancet {
    /**
     * Set by the first call that passes the gates and never cleared here, so later calls return at
     * once.
     */
    public static final AtomicBoolean refreshing = new AtomicBoolean(false);

    @SuppressWarnings("deprecation")
    public static void refreshResources(Activity activity) {
        if (!BitmaskFlags.enabled.getValue() || !HonorResourcesGate.isEnabled()) {
            return;
        }
        // only the first call refreshes
        if (!refreshing.compareAndSet(false, true)) {
            return;
        }
        boolean measure = BitmaskFlags.hasFlag(32);
        // Timing starts only when measuring; otherwise lat stays 0 and is not read.
        long lat = measure ? SystemClock.elapsedRealtime() : 0L;
        Resources r;
        boolean beforeBool = false;
        try {
            r = activity.getResources();
            if (measure) {
                try {
                    // framework-internal boolean resource used as a probe
                    r.getBoolean(17891637);
                    beforeBool = true;
                } catch (Resources.NotFoundException ignored) {
                }
            }
            new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration());
            if (!measure) {
                // Without measuring, the work ends after the rebuild and nothing is reported.
                return;
            }
        } catch (Throwable t) {
            if (measure) {
                // Status 1 marks a throw while reading the activity's resources or rebuilding
                // them.
                ResourceRefreshReporter.report(1,
                        SystemClock.elapsedRealtime() - lat, "activity_refresh");
            }
            return;
        }
        try {
            boolean afterBool = false;
            try {
                r.getBoolean(17891637);
                afterBool = true;
            } catch (Resources.NotFoundException ignored) {
            }
            // Status comes from the two probes: found both times gives 3, before only gives 4,
            // after only gives 0, and neither gives 2; for example, beforeBool true and afterBool
            // false yields 4.
            int status = beforeBool
                    ? (afterBool ? 3 : 4)
                    : (afterBool ? 0 : 2);
            ResourceRefreshReporter.report(status,
                    SystemClock.elapsedRealtime() - lat, "activity_refresh");
        } catch (Throwable t) {
            // Status 2 is also sent if the second probe throws anything other than
            // NotFoundException.
            ResourceRefreshReporter.report(2,
                    SystemClock.elapsedRealtime() - lat, "activity_refresh");
        }
    }
}
