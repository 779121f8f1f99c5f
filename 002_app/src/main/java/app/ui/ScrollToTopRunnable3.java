/*
 * Runnable that reports a scroll to the assem's page action bar with 0.0f, the stored offset and
 * null for the two remaining arguments.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

public final class ScrollToTopRunnable3 implements Runnable {
    public final CommentPowerListAssem assem;
    public final int scrollOffset;

    public ScrollToTopRunnable3(CommentPowerListAssem assem, int i) {
        this.assem = assem;
        this.scrollOffset = i;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$2");
        try {
            IPageActionBarAbility iPageActionBarAbility = this.assem.pageActionBarAbility;
            if (iPageActionBarAbility != null) {
                iPageActionBarAbility.onPanelScrolled(0.0f, this.scrollOffset, null, null);
            }
        } catch (Throwable e) {
            // A Throwable that ExceptionFilter accepts is dropped and the span is closed. Others
            // propagate before TraceLogger.end is reached.
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$2");
    }
}
