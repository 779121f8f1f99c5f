/*
 * Sends custom monitor data to LynxViewMonitor for kit views that are LynxView instances.
 */
package app.ui;

import com.bytedance.android.monitorV2.lynx.LynxViewMonitor;
import com.lynx.tasm.LynxView;

public final class LynxViewMonitorReporter implements ViewMonitor {
    public static final LynxViewMonitorReporter INSTANCE = new LynxViewMonitorReporter();

    @Override
    public final boolean isSupported(KitView kitView) {
        return kitView instanceof LynxView;
    }

    @Override
    public final void report(KitView kitView, MonitorReportData monitorReportData) {
        // Other view types are ignored, just as isSupported reports, so calling report on them
        // does nothing.
        if (!(kitView instanceof LynxView)) {
            return;
        }
        LynxViewMonitor.Companion.getClass();
        LynxViewMonitor.INSTANCE.reportCustom((LynxView) kitView, monitorReportData);
    }
}
