/*
 * Applies each animated float as both the X and Y layout scale of the preview's cutout layout,
 * held in shared component state. A missing preview or layout makes that frame do nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

public final class LayoutAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AutoCutoutComponent state;

    public LayoutAnimatorUpdater(AutoCutoutComponent state) {
        this.state = state;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values; any other type fails this cast.
        float value = (float) (Float) it.getAnimatedValue();
        CutoutPreview preview = state.preview;
        if (preview == null) return;
        RelativeLayout cutoutViews = preview.cutoutLayout;
        if (cutoutViews == null) return;
        ViewUtils.setLayoutScaleX(cutoutViews, value);
        ViewUtils.setLayoutScaleY(cutoutViews, value);
    }
}
