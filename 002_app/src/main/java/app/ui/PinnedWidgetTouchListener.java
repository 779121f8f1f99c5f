/*
 * Handles touches on the public screen for the pinned comment widget. On a press it records the
 * starting Y, and it turns auto scroll off when the widget is in NORMAL focus mode. On a release
 * at a different Y it tells the pinned comment widget that the screen scrolled. It always returns
 * false, so the view's own touch handling still runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.bytedance.android.live.pin.widget.BaseCommentPinnedWidget;
import com.bytedance.android.live.publicscreen.impl.widget.PublicScreenWidget;

public final class PinnedWidgetTouchListener implements View.OnTouchListener {

    public final PublicScreenWidget widget;

    public float startY;

    public PinnedWidgetTouchListener(PublicScreenWidget widget) {
        this.widget = widget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; any other action does nothing
        // here.
        if (action != 0) {
            // An exact comparison, so a release even a fraction of a pixel away from startY counts
            // as a scroll.
            if (action == 1 && motionEvent.getY() - startY != 0.0f) {
                BaseCommentPinnedWidget baseCommentPinnedWidget = this.widget.commentPinnedWidget;
                if (baseCommentPinnedWidget != null) {
                    baseCommentPinnedWidget.onPublicScreenScrolled(true);
                }
            }
        } else {
            this.startY = motionEvent.getY();
            PublicScreenWidget publicScreenWidget = this.widget;
            if (publicScreenWidget.focusMode == FocusMode.NORMAL) {
                publicScreenWidget.setAutoScroll(false);
                return false;
            }
        }
        return false;
    }
}
