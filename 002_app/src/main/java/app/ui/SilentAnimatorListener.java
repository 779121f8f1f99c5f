/*
 * Animator listener whose end callback, like every inherited one, does nothing.
 */
package app.ui;

import android.animation.Animator;

public final class SilentAnimatorListener extends AnimatorListenerBase2 {
    @Override
    public void onAnimationEnd(Animator animation) {
    }
}
