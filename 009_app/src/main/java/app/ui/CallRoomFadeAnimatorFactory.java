/*
 * Builds a 1350 ms linear animator that runs from 1.0 down to 0.0 and sends its updates to a
 * FadeUpdateListener2 bound to the holder.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;

public final class CallRoomFadeAnimatorFactory extends LambdaBase implements Function0<ValueAnimator> {

    public final CallRoomAnimatorHolder animatorHolder;

    public CallRoomFadeAnimatorFactory(CallRoomAnimatorHolder animatorHolder) {
        super(0);
        this.animatorHolder = animatorHolder;
    }

    @Override
    public final Object invoke() {
        ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
        CallRoomAnimatorHolder holder = this.animatorHolder;
        animator.addUpdateListener(new FadeUpdateListener2(holder));
        // This is the same 1350 ms as the progress animator, so the two stay in step when they are
        // started together.
        animator.setDuration(1350L);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }
}
