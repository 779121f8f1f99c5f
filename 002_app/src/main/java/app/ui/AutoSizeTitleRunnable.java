/*
 * Deferred task that autosizes a link-mic holder's title view. It first clears the holder's
 * pending slot and then, only while the view is attached, sets autosize type 0. It pins the text
 * at the maximum size, has the holder measure the title at that size, and configures uniform
 * autosize between the minimum and maximum. run wraps the work in trace markers and an exception
 * filter.
 */
package app.ui;

import android.widget.TextView;

import com.bytedance.android.live.liveinteract.multihost.biz.link.viewbinder.randomlinkmic.InteractRandomLinkMicLargeViewBinder;

public final class AutoSizeTitleRunnable implements Runnable {
    public final InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder holder;
    public final TextView titleView;
    public final int unit;
    public final int maxSize;
    public final int minSize;

    public AutoSizeTitleRunnable(
            InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder holder,
            StyledTextView titleView,
            int unit,
            int maxSize,
            int minSize
    ) {
        this.holder = holder;
        this.titleView = titleView;
        this.unit = unit;
        this.maxSize = maxSize;
        this.minSize = minSize;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InteractRandomLinkMicLargeViewBinder$InteractRandomLinkMicLargeViewHolder@752b.applyTitleAutoSize$deferredRunnable$1");
        try {
            applyAutoSize();
        } catch (Throwable t) {
            // A throwable is swallowed only when ExceptionFilter.shouldIgnore accepts it;
            // otherwise it propagates and the end marker below is not written.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.end("InteractRandomLinkMicLargeViewBinder$InteractRandomLinkMicLargeViewHolder@752b.applyTitleAutoSize$deferredRunnable$1");
    }

    public final void applyAutoSize() {
        // Cleared before the attach check, so the holder's slot is reset even on the early return.
        this.holder.pendingAutoSize = null;

        // A detached view gets no size changes at all.
        if (!this.titleView.isAttachedToWindow()) {
            return;
        }

        InteractRandomLinkMicLargeViewBinder.InteractRandomLinkMicLargeViewHolder inner = this.holder;

        int unit = this.unit;
        int maxSize = this.maxSize;
        int minSize = this.minSize;
        TextView view = this.titleView;

        inner.getClass();

        TextView target = view;

        try {
            // Autosize type 0 is set before the fixed size is applied; an IllegalArgumentException
            // is only logged, so the steps below still run.
            TextViewUtils.setAutoSizeType(0, target);
        } catch (IllegalArgumentException e) {
            Logger13.warn(
                    "InteractRandomLinkMicLargeViewHolder",
                    "applyTitleAutoSize: disable autosize failed",
                    e
            );
        }

        // Fixing the size at maxSize first means measureTitleHeight runs with the text at its
        // largest configured size.
        view.setTextSize(unit, (float) maxSize);

        inner.measureTitleHeight(view, maxSize, unit);

        try {
            // Arguments go in the order target, minSize, maxSize, a step of 1, then unit; a
            // failure is logged like the first call and does not undo the fixed size.
            TextViewUtils.setUniformAutoSize(target, minSize, maxSize, 1, unit);
        } catch (IllegalArgumentException e) {
            Logger13.warn(
                    "InteractRandomLinkMicLargeViewHolder",
                    "applyTitleAutoSize: uniform autosize config failed",
                    e
            );
        }
    }
}
