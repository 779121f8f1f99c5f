/*
 * Builds a 350 ms float animator from 0.9 up to 1.0 that feeds a PulseUpdateListener and a
 * PulseAnimatorListener, both bound to the holder.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;

import kotlin.jvm.functions.Function0;

public final class CallRoomPulseAnimatorFactory extends LambdaBase implements Function0<ValueAnimator> {

    public final CallRoomAnimatorHolder animatorHolder;

    public CallRoomPulseAnimatorFactory(CallRoomAnimatorHolder animatorHolder) {
        super(0);
        this.animatorHolder = animatorHolder;
    }

    @Override
    public final Object invoke() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.9f, 1.0f);
        CallRoomAnimatorHolder holder = this.animatorHolder;
        animator.addUpdateListener(new PulseUpdateListener(holder));
        animator.setDuration(350L);
        // An accelerate factor of 2.0 raises the elapsed fraction to the fourth power, so at 175
        // ms the value is 0.9 + 0.1 × 0.0625 ≈ 0.906.
        animator.setInterpolator(new AccelerateInterpolator(2.0f));
        animator.addListener(new PulseAnimatorListener(holder));
        return animator;
    }
}
