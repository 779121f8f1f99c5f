/*
 * Builds a new AnimatorSet from the holder's lazily supplied animators on each invoke: lead,
 * companion and extra start together, and trailing starts once lead ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;

import kotlin.jvm.functions.Function0;

public final class CallRoomAnimatorSetFactory extends LambdaBase implements Function0<AnimatorSet> {

    public final CallRoomAnimatorHolder animatorHolder;

    public CallRoomAnimatorSetFactory(CallRoomAnimatorHolder animatorHolder) {
        super(0);
        this.animatorHolder = animatorHolder;
    }

    @Override
    public final Object invoke() {
        AnimatorSet animatorSet = new AnimatorSet();
        CallRoomAnimatorHolder holder = this.animatorHolder;
        animatorSet.play((Animator) holder.leadAnimator.getValue())
                .with((Animator) holder.companionAnimator.getValue())
                .with((Animator) holder.extraAnimator.getValue());
        // leadAnimator is read a second time here, so the after() link only ties to the group
        // above if both reads return the same Animator instance.
        animatorSet.play((Animator) holder.trailingAnimator.getValue()).after((Animator) holder.leadAnimator.getValue());
        return animatorSet;
    }
}
