/*
 * Dismisses the user-info widget's follow-guide banner when the animator ends. The banner is read
 * at that moment, not at construction, and a null banner is skipped, so a banner cleared in the
 * meantime causes no call.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class FollowGuideDismissListener2 extends AnimatorListenerAdapter {
    public final LiveRoomUserInfoWidget widget;

    @Override
    public final void onAnimationEnd(Animator animator) {
        BannerState banner = widget.followGuideBanner;
        if (banner != null) {
            banner.dismiss();
        }
    }

    public FollowGuideDismissListener2(LiveRoomUserInfoWidget widget) {
        this.widget = widget;
    }
}
