/*
 * Runnable that widens the card label's touch area by the assem's touchAreaPx on every side, by
 * installing a TouchDelegate on the label's parent. run wraps the work in trace markers. It
 * swallows only the exceptions that ExceptionFilter.isIgnorable accepts and rethrows the rest.
 */
package app.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.top1.label.ui.SearchTop1CardLabelAssem;

public final class TouchAreaExpander implements Runnable {
    public final SearchTop1CardLabelAssem assem;

    public TouchAreaExpander(SearchTop1CardLabelAssem assem) {
        this.assem = assem;
    }

    public final void applyTouchDelegate() {
        // Without the label or its parent there is nowhere to attach a delegate, so nothing
        // happens.
        if (assem.labelView == null || assem.labelView.getParent() == null) {
            return;
        }
        Rect bounds = new Rect();
        if (assem.labelView != null) {
            assem.labelView.getHitRect(bounds);
        }
        // Grow the hit area by the configured padding on every side
        Rect expanded = bounds;
        int padding = assem.touchAreaPx;
        // For example, padding 10 turns a hit rect of left 20, top 30, right 120, bottom 80 into
        // 10, 20, 130, 90. expanded and bounds are the same Rect object.
        expanded.top -= padding;
        expanded.bottom += padding;
        expanded.left -= padding;
        expanded.right += padding;
        View view = assem.labelView;
        ViewParent parent = view != null ? view.getParent() : null;
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentGroup != null) {
            // Setting the delegate replaces any delegate the parent already had.
            parentGroup.setTouchDelegate(new TouchDelegate(bounds, assem.labelView));
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("SearchTop1CardLabelAssem@61cb.initViews$2");
        try {
            applyTouchDelegate();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("SearchTop1CardLabelAssem@61cb.initViews$2");
    }
}
