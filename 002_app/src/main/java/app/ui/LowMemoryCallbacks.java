/*
 * Reports memory pressure only once while the static canReport flag stays true. The first
 * onLowMemory or onTrimMemory call clears the flag and launches a ReportLowMemMonitorTask on the
 * background dispatcher. Nothing shown here sets the flag back, so later callbacks do nothing.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

public final class LowMemoryCallbacks implements ComponentCallbacks2 {
    public static boolean canReport = true;

    @Override
    public void onLowMemory() {
        if (canReport) {
            canReport = false;
            CoroutineLauncher.launch(CoroutineScope3.INSTANCE, Dispatchers.background, null,
                    new ReportLowMemMonitorTask("onLowMemory", null), 2);
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // The trim level is reported as its decimal string, so level 80 becomes "80".
        String trim = String.valueOf(level);
        if (canReport) {
            canReport = false;
            CoroutineLauncher.launch(CoroutineScope3.INSTANCE, Dispatchers.background, null,
                    new ReportLowMemMonitorTask(trim, null), 2);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}
}
