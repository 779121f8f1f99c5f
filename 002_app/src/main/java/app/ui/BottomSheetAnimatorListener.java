/*
 * Update listener bound to a BottomSheetBehavior. On each frame it unboxes the animated value as a
 * Float and calls getClass on the behavior, and it keeps no state.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((Float) animation.getAnimatedValue()).floatValue();
        this.behavior.getClass();
    }
}
