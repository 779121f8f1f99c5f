/*
 * Handles touch-move on ChooseVideoCoverView. It updates the touch state without changing the
 * scale, then passes the position from positionOf to onTouchMove when a listener is set.
 */
package app.ui;

import android.view.MotionEvent;

public final class CoverTouchMoveConsumer<T> implements Consumer<T> {
    public final ChooseVideoCoverView view;

    public CoverTouchMoveConsumer(ChooseVideoCoverView view) {
        super();
        this.view = view;
    }

    public final void accept(Object o) {
        TraceLogger.begin("ChooseVideoCoverViewV2@dcf1.<init>$3");
        MotionEvent motionEvent = (MotionEvent) o;
        view.updateTouch(motionEvent);
        CoverListener coverListener = view.listener;
        if (coverListener != null) {
            coverListener.onTouchMove(view.positionOf(motionEvent));
        }
        TraceLogger.end("ChooseVideoCoverViewV2@dcf1.<init>$3");
    }
}
