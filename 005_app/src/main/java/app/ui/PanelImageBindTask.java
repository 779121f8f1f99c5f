/*
 * Runnable that shows the loading state on a SmartSearchTakoAnswerViewHolder, tagged
 * postShowLoading, between trace begin and end markers; ignorable throwables are swallowed, while
 * any other is rethrown and then the end marker is skipped.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.resultpage.tako.vh.SmartSearchTakoAnswerViewHolder;

public final class PanelImageBindTask implements Runnable {
    public final SmartSearchTakoAnswerViewHolder holder;

    public PanelImageBindTask(SmartSearchTakoAnswerViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SmartSearchTakoAnswerViewHolder@ba3.bindPanelImage$1");
        try {
            this.holder.showLoading("postShowLoading");
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SmartSearchTakoAnswerViewHolder@ba3.bindPanelImage$1");
    }
}
