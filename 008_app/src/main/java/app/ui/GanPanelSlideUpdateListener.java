/*
 * Drives the GAN panel slide from a ValueAnimator. Each Float value is applied as translation
 * progress to the content view and as alpha progress to the mask view, so both move in step.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.effectcreatormobile.creatortiktok.gan.GanPanelFragment;

public final class GanPanelSlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final GanPanelFragment fragment;

    public GanPanelSlideUpdateListener(GanPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        boolean isFloat = animatedValue instanceof Float;
        GanPanelViews missingViews = null;
        // Animated values that are not Float are ignored, and the frame is skipped.
        if (isFloat) {
            Float f = (Float) animatedValue;
            if (f != null) {
                final float v = f;
                GanPanelViews panelViews2 = this.fragment.panelViews;
                // The same value v drives both views, so a value of 0.5 puts the content view at
                // half translation and the mask view at half alpha.
                ViewUtils.setTranslationProgress((panelViews2 == null ? null : panelViews2).contentView, v);
                GanPanelViews panelViews4 = this.fragment.panelViews;
                ViewUtils.setAlphaProgress((panelViews4 != null ? panelViews4 : missingViews).maskView, v);
            }
        }
    }
}
