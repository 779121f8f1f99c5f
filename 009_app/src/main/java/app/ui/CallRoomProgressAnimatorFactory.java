/*
 * Builds a 1350 ms linear integer animator from 0 to 72 that reports each step to a
 * ProgressUpdateListener bound to the holder.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;

public final class CallRoomProgressAnimatorFactory extends LambdaBase implements Function0<ValueAnimator> {

    public final CallRoomAnimatorHolder animatorHolder;

    public CallRoomProgressAnimatorFactory(CallRoomAnimatorHolder animatorHolder) {
        super(0);
        this.animatorHolder = animatorHolder;
    }

    @Override
    public final Object invoke() {
        ValueAnimator animator = ValueAnimator.ofInt(0, 72);
        CallRoomAnimatorHolder holder = this.animatorHolder;
        animator.addUpdateListener(new ProgressUpdateListener(holder));
        animator.setDuration(1350L);
        // Linear timing gives equal steps per unit of time, so at the midpoint, 675 ms, the value
        // is 36.
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
