/*
 * Per-frame update listener that copies a ValueAnimator's current float value into the
 * translationY of the banner's avatar, lottie view and banner view, skipping any view that is
 * null.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class BannerAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BannerController banner;

    public BannerAnimatorUpdateListener(BannerController banner) {

        this.banner = banner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {

        if (this.banner.avatar != null) {
            // The animated value is cast to Float, so this listener only works with a float-valued
            // animator; a null value becomes 0.
            Float animatedValue = (Float) animator.getAnimatedValue();
            ViewUtils.setAvatarTranslationY(this.banner.avatar, animatedValue != null ? animatedValue.floatValue() : 0.0f);
        }
        if (this.banner.lottie != null) {
            Float animatedValue = (Float) animator.getAnimatedValue();
            ViewUtils.setLottieTranslationY(this.banner.lottie, animatedValue != null ? animatedValue.floatValue() : 0.0f);
        }
        if (this.banner.bannerView != null) {
            Float animatedValue = (Float) animator.getAnimatedValue();
            float value = animatedValue != null ? animatedValue.floatValue() : 0.0f;


            ViewUtils2.prepareView(this.banner.bannerView);
            this.banner.bannerView.setTranslationY(value);
        }
    }
}
