/*
 * Deferred task that hands the background fragment's stored object-detection parameters to its
 * rect transformer. The call runs inside a trace section, and throwables go through the shared
 * swallow filter.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchBackgroundFragmentV2;

public final class ObjectDetectingRunnable implements Runnable {

    public final VisualSearchBackgroundFragmentV2 fragment;

    public ObjectDetectingRunnable(VisualSearchBackgroundFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("VisualSearchBackgroundFragmentV2@d825.startObjectDetecting$1$1");
        try {
            VisualSearchBackgroundFragmentV2 backgroundFragment = fragment;
            // The transformer is read at run time, not at construction, so a transformer set or
            // cleared in between is seen.
            BackgroundRectTransformer t = backgroundFragment.backgroundRectTransformer;
            // A null transformer means nothing is applied.
            if (t != null) {
                t.applyDetectionResult(backgroundFragment.objectDetectingParam);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) throw e;
        }
        TraceLogger.endSection("VisualSearchBackgroundFragmentV2@d825.startObjectDetecting$1$1");
    }
}
