/*
 * Runnable that makes a header advanced-feature UI component report its show data, wrapped in a
 * trace section, with ExceptionFilter deciding whether failures propagate.
 */
package app.ui;

import com.ss.android.ugc.profile.platform.business.header.business.advancedfeature.base.HeaderAdvancedFeatureBaseUIComponent;

public final class ReportCheckRunnable implements Runnable {
    public final HeaderAdvancedFeatureBaseUIComponent component;

    public ReportCheckRunnable(HeaderAdvancedFeatureBaseUIComponent headerAdvancedFeatureBaseUIComponent) {
        this.component = headerAdvancedFeatureBaseUIComponent;
    }

    public final void run() {
        TraceLogger.beginSection("HeaderAdvancedFeatureBaseUIComponent@7be9.checkReportShowData$1");
        try {
            // Each run reports once; any repeated reporting depends on how often callers post this
            // runnable.
            this.component.reportShowData();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("HeaderAdvancedFeatureBaseUIComponent@7be9.checkReportShowData$1");
    }
}
