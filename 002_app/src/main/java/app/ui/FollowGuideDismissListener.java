/*
 * Passes dismiss callbacks on to the follow-guide bottom card. On dismiss it closes the card with
 * the close reason captured at construction and ignores the reason the callback supplies. The
 * error, pause, resume and start callbacks do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideBottomCardWidget;

public final class FollowGuideDismissListener implements DismissCallbacks {
    public final FollowGuideBottomCardWidget widget;
    public final CloseReason reason;

    public FollowGuideDismissListener(FollowGuideBottomCardWidget widget, CloseReason reason) {
        this.widget = widget;
        this.reason = reason;
    }

    @Override
    public void onDismiss(DismissReason dismissReason) {
        FollowGuideBottomCardWidget.closeCard(widget, reason);
    }

    @Override
    public void onError(ErrorType2 error) {}

    @Override
    public void onPause() {}

    @Override
    public void onResume() {}

    @Override
    public void onStart() {}
}
