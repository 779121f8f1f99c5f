/*
 * Records the search history end in SearchMiddleMonitor, then tells the fragment, read weakly
 * through the update callback, that history has ended.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

/** Runnable: call SearchMiddleMonitor.historyEnd, then notify the fragment if it is still alive. */
public final class SearchHistoryEndTask implements Runnable {
    public final BlankPageLynxUpdateCallback fragmentRef;
    public SearchHistoryEndTask(BlankPageLynxUpdateCallback fragmentRef) { this.fragmentRef = fragmentRef; }
    @Override
    public void run() {
        TraceLogger.begin("BlankPageLynxUpdateCallback@77ac.onUpdateStart$2");
        try {
            // The monitor call comes first and runs whether or not the fragment is still alive.
            SearchMiddleMonitor.INSTANCE.historyEnd();
            DynamicSingleIntermediateFragmentNew frag = fragmentRef.fragment.get();
            if (frag != null) frag.onHistoryEnd();
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("BlankPageLynxUpdateCallback@77ac.onUpdateStart$2");
    }
}
