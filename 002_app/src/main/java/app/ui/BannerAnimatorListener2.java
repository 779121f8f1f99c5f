/*
 * Animator listener that reacts only to a cancelled animation: it moves the banner's avatar,
 * lottie view and banner view to the translationY fixed at construction. Start, end and repeat do
 * nothing. These are the same three views that BannerAnimatorUpdateListener moves on each frame.
 */
package app.ui;

import android.animation.Animator;

public final class BannerAnimatorListener2 implements Animator.AnimatorListener {
    public final BannerController banner;
    public final float translationY;

    public BannerAnimatorListener2(BannerController banner, float translationY) {

        this.banner = banner;
        this.translationY = translationY;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationCancel(Animator animator) {

        // Each view is null-checked on its own, so a banner that lacks one of them still has the
        // others positioned.
        if (this.banner.avatar != null) {
            ViewUtils.setAvatarTranslationY(this.banner.avatar, this.translationY);
        }
        if (this.banner.lottie != null) {
            ViewUtils.setLottieTranslationY(this.banner.lottie, this.translationY);
        }
        if (this.banner.bannerView != null) {


            // prepareView runs on the banner view before its translation is written, in the same
            // order the per-frame listener uses.
            ViewUtils2.prepareView(this.banner.bannerView);
            this.banner.bannerView.setTranslationY(this.translationY);
        }

    }
}
