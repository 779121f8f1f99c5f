/*
 * Toggles the like user-info view around an animation: the view is set to VISIBLE when the
 * animation starts and to GONE when it ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bytedance.android.livesdk.like.widget.LikeUserInfoAnimOptimizedWidget;
import com.bytedance.pumbaa.utility.method_id.MethodIDManager;

public final class UserInfoAnimVisibilityListener extends AnimatorListenerAdapter {
    public final LikeUserInfoAnimOptimizedWidget widget;

    public UserInfoAnimVisibilityListener(LikeUserInfoAnimOptimizedWidget widget) { super(); this.widget = widget; }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        ViewUtils.setVisibility(8, widget.userInfoView);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        // The start handler is wrapped in MethodIDManager enter and exit calls; exitMethod runs
        // only when enterMethod returned true.
        boolean hooked = MethodIDManager.enterMethod(72090);
        super.onAnimationStart(animation);
        ViewUtils.setVisibility(0, widget.userInfoView);
        if (hooked) {
            MethodIDManager.exitMethod();
        }
    }
}
