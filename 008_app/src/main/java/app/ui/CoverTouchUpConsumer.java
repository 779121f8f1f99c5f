/*
 * Handles touch-up on ChooseVideoCoverView. It restores the touch scale to 1.0, undoing the 1.2
 * set on touch-down, updates the touch state and reports the release position to onTouchUp if a
 * listener exists.
 */
package app.ui;

import android.view.MotionEvent;

public final class CoverTouchUpConsumer<T> implements Consumer<T> {
    public final ChooseVideoCoverView view;

    public CoverTouchUpConsumer(ChooseVideoCoverView view) {
        super();
        this.view = view;
    }

    public final void accept(Object o) {
        TraceLogger.begin("ChooseVideoCoverViewV2@dcf1.<init>$4");
        MotionEvent motionEvent = (MotionEvent) o;
        view.setTouchScale(1.0f);
        view.updateTouch(motionEvent);
        CoverListener coverListener = view.listener;
        if (coverListener != null) {
            coverListener.onTouchUp(view.positionOf(motionEvent));
        }
        TraceLogger.end("ChooseVideoCoverViewV2@dcf1.<init>$4");
    }
}
