/*
 * Pushes every touch on the view into the host's touch-event subject. It returns true, so the view
 * consumes each event and no other handler sees it.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEventForwarder implements View.OnTouchListener {
    public final ChooseVideoCoverView host;

    public TouchEventForwarder(ChooseVideoCoverView host) {
        this.host = host;
    }

    @Override
    public final boolean onTouch(View view, final MotionEvent event) {
        this.host.touchEventSubject.onNext(event);
        return true;
    }
}
