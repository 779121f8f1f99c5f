/*
 * Per-frame listener that drives the SkylightContainer's offset from the animated value added to a
 * start offset, applying only the change since the previous frame. It also moves the frame layout
 * and pins the banner's avatar, lottie view and banner view to the current skylight height. A
 * running banner animator is cancelled before those views are set.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

public final class TranslationAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startOffset;
    public final FloatRef offsetHolder;
    public final SkylightContainer controller;
    public final FrameLayout layout;

    public TranslationAnimatorUpdateListener(float startOffset, FloatRef offsetHolder, SkylightContainer controller, FrameLayout layout) {

        this.startOffset = startOffset;
        this.offsetHolder = offsetHolder;
        this.controller = controller;
        this.layout = layout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        Object animatedValue = anim.getAnimatedValue();
        Float boxedValue = null;
        if ((animatedValue instanceof Float)) {
            boxedValue = (Float) animatedValue;
        }
        if (boxedValue == null) {
            boxedValue = Float.valueOf(0f);
        }
        float value = boxedValue.floatValue();
        // The sum is clamped to the range 0 to startOffset. With startOffset 300, a value of -120
        // gives 180 and -400 gives 0, while any positive value stays at 300.
        float offset = MathUtils2.clamp(this.startOffset + value, 0f, this.startOffset);
        // The delta is measured against offsetHolder so that translateBy only adds the change; the
        // holder is then updated for the next frame.
        float delta = offset - this.offsetHolder.element;

        this.offsetHolder.element = offset;

        this.controller.currentOffset = offset;


        this.controller.translateBy(delta);

        // The layout receives the raw animated value, not the clamped offset.
        ViewUtils.setFrameTranslationY(this.layout, value);


        EntranceHolder entranceHolder = this.controller.tabContext;
        if (entranceHolder != null) {
            float skylightHeight = this.controller.getSkylightHeight();
            EntranceData entranceData = (EntranceData) entranceHolder;

            if (entranceData.host.bannerManager.getBannerController() != null) {
                BannerController banner = entranceData.host.bannerManager.getBannerController();

                // Only a visible avatar (visibility 0, VISIBLE) triggers the banner update;
                // otherwise the banner views keep their positions.
                if (banner.avatar != null && banner.avatar.getVisibility() == 0) {
                    if (banner.animator != null) {
                        // The banner animator is cancelled before the direct writes, so it cannot
                        // overwrite them on a later frame.
                        banner.animator.cancel();
                    }
                    if (banner.avatar != null) {
                        ViewUtils.setAvatarTranslationY(banner.avatar, skylightHeight);
                    }
                    if (banner.lottie != null) {
                        ViewUtils.setLottieTranslationY(banner.lottie, skylightHeight);
                    }
                    if (banner.bannerView != null) {
                        ViewUtils2.prepareView(banner.bannerView);
                        banner.bannerView.setTranslationY(skylightHeight);
                    }
                }
            }
        }
    }
}
