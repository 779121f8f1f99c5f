/*
 * Runnable that reports a comment list scroll to the assem's page action bar, passing the anchor
 * view's bottom and the stored scroll offset.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.comment.api.IPageActionBarAbility;
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.CommentPowerListAssem;

public final class ScrollToBottomRunnable implements Runnable {
    public final CommentPowerListAssem assem;
    public final int scrollOffset;
    public final View anchorView;

    public ScrollToBottomRunnable(CommentPowerListAssem assem, int i, View view) {
        this.assem = assem;
        this.scrollOffset = i;
        this.anchorView = view;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$1$1");
        try {
            CommentPowerListAssem listAssem = this.assem;
            IPageActionBarAbility iPageActionBarAbility = listAssem.pageActionBarAbility;
            if (iPageActionBarAbility != null) {
                int i = this.scrollOffset;
                // syncLayoutState runs before the anchor's bottom is read. That bottom goes in
                // both as the first argument and, boxed, as the last one.
                listAssem.syncLayoutState();
                Integer bottom = this.anchorView.getBottom();
                iPageActionBarAbility.onPanelScrolled(this.anchorView.getBottom(), i, null, bottom);
            }
        } catch (Throwable e) {
            // Throwables that ExceptionFilter accepts are swallowed, so the trace span still ends.
            // Any other is rethrown and skips TraceLogger.end.
            if (!ExceptionFilter.shouldCatch(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommentPowerListAssem@dc7a.onViewCreated$1$2$onScrolled$1$1");
    }
}
