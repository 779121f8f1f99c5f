/*
 * Forwards every frame of a ValueAnimator to the behaviour edit fragment's panel update hook. The
 * animated value itself is never read, so the fragment must work out the panel state on its own.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.effectcreatormobile.behaviour.view.eidt.BehaviourEditFragment;

public final class BehaviourAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BehaviourEditFragment fragment;

    public BehaviourAnimationUpdateListener(BehaviourEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator param1) {
        this.fragment.onPanelAnimationUpdate();
    }
}
