/*
 * Deferred task run after the flexible panel's view is created. Inside a trace section, it reads
 * the fragment's selected page and reports it as an integer metric.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchFlexiblePanelFragment;

public final class FlexiblePanelCreatedRunnable implements Runnable {

    public final VisualSearchFlexiblePanelFragment fragment;

    public FlexiblePanelCreatedRunnable(VisualSearchFlexiblePanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VisualSearchFlexiblePanelFragment@490d.onViewCreated$1");
        try {
            Integer page = fragment.getSelectedPage();
            // A null selected page is reported as 0.
            IntMetricReporter.report(page != null ? page.intValue() : 0);
        } catch (Throwable e) {
            // Unfiltered throwables propagate to the caller. Filtered ones are dropped.
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.endSection("VisualSearchFlexiblePanelFragment@490d.onViewCreated$1");
    }
}
