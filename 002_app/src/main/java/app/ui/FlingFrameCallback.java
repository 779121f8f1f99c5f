/*
 * Advances a fling by a fixed step once per display frame. Each frame it first checks whether the
 * target already sits at or beyond the range end in the step's direction and stops the fling if
 * so. Otherwise it moves the scroll position by the step, clamped to the range, and posts itself
 * again on the choreographer.
 */
package app.ui;

import android.view.Choreographer;

public final class FlingFrameCallback implements Choreographer.FrameCallback {

    public final FlingAnimator owner;

    public FlingFrameCallback(FlingAnimator owner) {
        this.owner = owner;
    }

    @Override
    public final void doFrame(long timestampNs) {
        // A step of zero or more moves toward the range maximum and a negative step toward the
        // minimum, so only the bound in the moving direction is tested.
        boolean pastBounds = owner.step >= 0 ? (
            owner.target.vertical ?
                owner.target.getScrollOffsetVertically() >=
                    owner.target.getScrollRangeVertically()[1] :
                owner.target.getScrollOffsetHorizontally() >=
                    owner.target.getScrollRangeHorizontally()[1]
        ) : (
            owner.target.vertical ?
                owner.target.getScrollOffsetVertically() <=
                    owner.target.getScrollRangeVertically()[0] :
                owner.target.getScrollOffsetHorizontally() <=
                    owner.target.getScrollRangeHorizontally()[0]
        );
        if (pastBounds) {
            owner.stopFling();
            return;
        }
        ScrollTarget5 target = owner.target;
        if (target.vertical) {
            int scrollY = target.getScrollY() + owner.step;
            int[] scrollRange = target.getScrollRangeVertically();
            // Clamping keeps the position inside the range; e.g. range [0, 500], scrollY 480 and
            // step 40 give 500, so the next frame sees the bound and stops.
            target.scrollVerticallyTo(Math.min(Math.max(scrollY, scrollRange[0]), scrollRange[1]));
        } else {
            int scrollX = target.getScrollX() + owner.step;
            int[] scrollRange = target.getScrollRangeHorizontally();
            target.scrollHorizontallyTo(Math.min(Math.max(scrollX, scrollRange[0]), scrollRange[1]));
        }
        // A null frameCallback ends the loop, because no further frame is requested.
        if (owner.frameCallback != null) {
            ViewUtils.getChoreographer().postFrameCallback(owner.frameCallback);
        }
    }
}
