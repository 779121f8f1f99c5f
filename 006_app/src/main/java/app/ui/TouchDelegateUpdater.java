/*
 * Rebuilds the card's touch delegate for the mode chip between trace markers, swallowing
 * throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public final class TouchDelegateUpdater implements Runnable {
    public final StageTrendCard owner;
    public TouchDelegateUpdater(StageTrendCard owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        TraceLogger.begin("StageTrendCard@5673.installModeChipTouchDelegate$1");
        try {
            refreshTouchDelegate();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("StageTrendCard@5673.installModeChipTouchDelegate$1");
    }

    // Extends the mode chip's hit area up to the card's top and right edges and below by 60% of its height
    public final void refreshTouchDelegate() {
        // A chip that is not visible gets no enlarged area; an existing delegate is removed, and
        // nothing is set if there was none.
        if (owner.modeChip.getVisibility() != View.VISIBLE) {
            if (owner.cardView.getTouchDelegate() != null) {
                owner.cardView.setTouchDelegate(null);
            }
            return;
        }
        Rect rect = new Rect();
        owner.modeChip.getHitRect(rect);
        // Example: a chip with hit rect left 300 and bottom 62, height 50, on a 400 px wide card
        // gives padding 30 and the rect left 270, top 0, right 400, bottom 92.
        int padding = DimenUtils.roundToPx(owner.modeChip.getHeight() * 0.6f);
        rect.top = 0;
        rect.right = owner.cardView.getWidth();
        // The left edge also moves out by the padding but is never allowed below 0.
        int cappedPadding = rect.left - padding;
        if (cappedPadding < 0) cappedPadding = 0;
        rect.left = cappedPadding;
        rect.bottom += padding;
        owner.cardView.setTouchDelegate(new TouchDelegate(rect, owner.modeChip));
    }
}
