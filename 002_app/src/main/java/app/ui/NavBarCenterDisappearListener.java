/*
 * Handles the navbar center's disappear animation. The nickname view is hidden only when the
 * animation ends, so it stays visible while fading out. Cancel only logs and leaves visibility as
 * it was; start and repeat do nothing.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

import com.ss.android.ugc.profile.platform.business.navbar.assemble.sub.ProfileNavBarCenterComponent;

public final class NavBarCenterDisappearListener implements Animator.AnimatorListener {
    public final ProfileNavBarCenterComponent component;

    public NavBarCenterDisappearListener(ProfileNavBarCenterComponent profileNavBarCenterComponent) {
        this.component = profileNavBarCenterComponent;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int logLevel = LogConfig.level;
        Logger.i("ProfileNavBarCenterComponent", "disAppearAnimator onAnimationCancel");
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        int logLevel = LogConfig.level;
        Logger.i("ProfileNavBarCenterComponent", "disAppearAnimator onAnimationEnd dismiss");
        View view = this.component.nickNameView;
        if (view != null) {
            // 4 is View.INVISIBLE, which hides the nickname but keeps its layout space, unlike
            // GONE.
            ViewUtils.setVisibility(4, view);
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
