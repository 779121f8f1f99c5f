/*
 * Builds a 1000 ms float animator from 1.0 down to 0.9, the reverse of the pulse range, that
 * reports to a SettleUpdateListener bound to the holder.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import kotlin.jvm.functions.Function0;

public final class CallRoomSettleAnimatorFactory extends LambdaBase implements Function0<ValueAnimator> {

    public final CallRoomAnimatorHolder animatorHolder;

    public CallRoomSettleAnimatorFactory(CallRoomAnimatorHolder animatorHolder) {
        super(0);
        this.animatorHolder = animatorHolder;
    }

    @Override
    public final Object invoke() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.9f);
        CallRoomAnimatorHolder holder = this.animatorHolder;
        animator.addUpdateListener(new SettleUpdateListener(holder));
        animator.setDuration(1000L);
        // The cubic Bezier control points (0.5, 1) and (0.89, 1) move the value quickly at first
        // and then ease it into 0.9.
        animator.setInterpolator(new PathInterpolator(0.5f, 1.0f, 0.89f, 1.0f));
        return animator;
    }
}
