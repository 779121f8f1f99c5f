/*
 * On Lynx load finish, records the search history end in SearchMiddleMonitor. It then calls
 * onHistoryEnd on the fragment held weakly by the callback, skipping that step once the fragment
 * is collected.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.middle.DynamicSingleIntermediateFragmentNew;
import com.ss.android.ugc.aweme.search.performance.metrics.SearchMiddleMonitor;

/** Runnable: record history end on load finish and notify the fragment if it is still alive. */
public final class LynxLoadFinishTask implements Runnable {
    public final BlankPageLynxCallBack holderRef;
    public LynxLoadFinishTask(BlankPageLynxCallBack h) { this.holderRef = h; }
    @Override
    public void run() {
        TraceLogger.begin("BlankPageLynxCallBack@ba6.onLoadFinish$1");
        try {
            // historyEnd is recorded even when the fragment is gone, so the metric does not depend
            // on the page surviving.
            SearchMiddleMonitor.INSTANCE.historyEnd();
            DynamicSingleIntermediateFragmentNew frag = holderRef.fragment.get();
            if (frag != null) frag.onHistoryEnd();
        } catch (Throwable t) { if (!ExceptionFilter.isHandled(t)) throw t; }
        TraceLogger.end("BlankPageLynxCallBack@ba6.onLoadFinish$1");
    }
}
