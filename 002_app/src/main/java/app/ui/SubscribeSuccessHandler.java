/*
 * Handles a subscription result in the comment widget. A subscribed status only sets a flag so the
 * refresh happens later, while an unsubscribed or null status refreshes comment permission at
 * once. It then enables commenting, refreshes the current user, and restores the comment box to
 * full opacity when it can be used.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.CommentWidget;
import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeSuccessHandler implements Function1 {
    public final CommentWidget widget;

    public SubscribeSuccessHandler(CommentWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object p1) {
        CommentWidget widget = this.widget;
        SubscriptionStatus2 status = (SubscriptionStatus2) p1;
        if (status != null) {
            if (status.isSubscribed) {
                widget.refreshPending = true;
            } else {
                widget.refreshCommentPermission();
            }
        } else {
            widget.refreshCommentPermission();
        }
        widget.updateCommentEnabled(true);
        UserService.getInstance().user().refreshUser("CommentWidget_SubscribeSuccessEvent")
                .subscribe(new UserRefreshSuccessConsumer(), new UserRefreshErrorConsumer());
        // The alpha returns to 1.0 only when commenting is enabled, clicks are available and the
        // box view exists.
        if (widget.isCommentEnabled() && widget.clickAvailable && widget.commentBoxView != null) {
            ViewHelper.setAlpha(widget.commentBoxView, 1.0F);
        }
        return Unit.INSTANCE;
    }
}
