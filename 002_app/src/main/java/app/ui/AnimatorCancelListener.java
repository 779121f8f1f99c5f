/*
 * Cancel listener that passes a cancel on to the Android Animator it holds, which stops that
 * animation.
 */
package app.ui;

import android.animation.Animator;

public final class AnimatorCancelListener implements CardStyle1 {
    public final Animator animator;

    public AnimatorCancelListener(Animator animator) {
        this.animator = animator;
    }

    @Override
    public final void onCancel() {
        this.animator.cancel();
    }
}
