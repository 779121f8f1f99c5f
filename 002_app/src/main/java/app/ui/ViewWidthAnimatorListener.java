/*
 * Animates a ViewGroup's width from Integer animator values, applying the changed layout params
 * through ViewUtils.setLayoutParams.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ViewWidthAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup group;

    public ViewWidthAnimatorListener(ViewGroup viewGroup) {
        this.group = viewGroup;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ViewGroup.LayoutParams layoutParams = this.group.getLayoutParams();
        Object animatedValue = valueAnimator.getAnimatedValue();
        Integer num = null;
        if (animatedValue instanceof Integer) {
            num = (Integer) animatedValue;
        }
        // An Integer value of 240 sets the width to 240 directly. Any other value, such as a
        // Float, falls back to ResourceUtils.dpToPx(100). The group must already have layout
        // params.
        layoutParams.width = num != null ? num.intValue() : (int) ResourceUtils.dpToPx(100.0f);
        ViewUtils.setLayoutParams(layoutParams, this.group);
    }
}
