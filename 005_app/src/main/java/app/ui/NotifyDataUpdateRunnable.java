/*
 * Deferred task that refreshes the assem's card item only while the given view still has a parent
 * and is attached to a window, wrapped in a named trace section.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.aigc.ui.Top1AnswerAIGCCardAssem;

public final class NotifyDataUpdateRunnable implements Runnable {
    public final Top1AnswerAIGCCardAssem assem;
    public final View view;

    public NotifyDataUpdateRunnable(View view, Top1AnswerAIGCCardAssem assem) {
        this.view = view;
        this.assem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1$1");
        try {
            // Both checks must pass, so a view that has a parent but is not attached, or the
            // reverse, gets no refresh.
            if (this.view.getParent() != null && this.view.isAttachedToWindow()) {
                this.assem.refreshCardItem();
            }
        } catch (Throwable th) {
            // Ignorable throwables are swallowed and the trace section still closes; any other
            // throwable is rethrown, so endSection is skipped.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("Top1AnswerAIGCCardAssem@1041.notifyWhenDataUpdateFix$1$1");
    }
}
