/*
 * Wraps one LayoutTransition in a final field set by the constructor.
 */
package app.ui;

import android.animation.LayoutTransition;

public final class TransitionHolder {
    public final LayoutTransition transition;

    public TransitionHolder(LayoutTransition transition) {
        this.transition = transition;
    }
}
