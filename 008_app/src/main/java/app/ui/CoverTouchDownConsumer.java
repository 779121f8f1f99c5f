/*
 * Handles touch-down on ChooseVideoCoverView. It enlarges the touch scale to 1.2, updates the
 * touch state from the event and, if a listener is set, notifies it.
 */
package app.ui;

import android.view.MotionEvent;

public final class CoverTouchDownConsumer<T> implements Consumer<T> {
    public final ChooseVideoCoverView view;

    public CoverTouchDownConsumer(ChooseVideoCoverView view) {
        super();
        this.view = view;
    }

    public final void accept(Object o) {
        TraceLogger.begin("ChooseVideoCoverViewV2@dcf1.<init>$2");
        MotionEvent motionEvent = (MotionEvent) o;
        view.setTouchScale(1.2f);
        view.updateTouch(motionEvent);
        CoverListener coverListener = view.listener;
        if (coverListener != null) {
            // The computed position is not passed on, because onTouchDown takes no arguments.
            view.positionOf(motionEvent);
            coverListener.onTouchDown();
        }
        TraceLogger.end("ChooseVideoCoverViewV2@dcf1.<init>$2");
    }
}
