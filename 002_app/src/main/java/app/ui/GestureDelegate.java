/*
 * Forwards every gesture and touch callback it overrides, unchanged, to a TextStickerSource and
 * returns that source's boolean as its own. Rotation, move, scale, fling, scroll, single tap,
 * down, up and RotateEvent touches all take the same one-line path. So every decision about
 * handling an event, including the result the caller sees, lives in the source.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.gesture.MoveGestureDetector;

public final class GestureDelegate extends BaseTouchHandler {
    /**
     * Receives every forwarded call; being final, it binds the delegate to one source for its
     * whole life.
     */
    public final TextStickerSource source;

    public GestureDelegate(TextStickerSource textStickerSource) {
        this.source = textStickerSource;
    }

    @Override
    public final boolean onRotate(float angle) {
        return this.source.onRotate(angle);
    }

    @Override
    public final boolean onMoveBegin(MoveGestureDetector detector) {
        return this.source.onMoveBegin(detector);
    }

    @Override
    public final boolean onMoveBy(MoveGestureDetector detector, float dx, float dy) {
        return this.source.onMoveBy(detector, dx, dy);
    }

    @Override
    public final boolean onScaleBy(float scale) {
        return this.source.onScaleBy(scale);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        return this.source.onDown(e);
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return this.source.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        return this.source.onScale(detector);
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return this.source.onScaleBegin(detector);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return this.source.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return this.source.onSingleTapConfirmed(e);
    }

    @Override
    public final boolean onUp(MotionEvent e) {
        return this.source.onUp(e);
    }

    /**
     * RotateEvent touches take the same route as the platform MotionEvent callbacks above, with
     * the source's result passed back untouched.
     */
    @Override
    public final boolean onTouch(RotateEvent event) {
        return this.source.onTouch(event);
    }
}
