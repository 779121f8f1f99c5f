/*
 * Animator listener that moves the commerce video delegate to state 4 when an animation ends, but
 * only if the delegate is still selected at that moment.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt;

public final class CommerceAnimationEndListener extends AnimatorListenerAdapter {
    public final CommerceVideoDelegateKt delegate;

    public CommerceAnimationEndListener(CommerceVideoDelegateKt commerceVideoDelegateKt) {
        this.delegate = commerceVideoDelegateKt;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        CommerceVideoDelegateKt commerceVideoDelegateKt = this.delegate;
        // The selection is checked at end time, so a delegate deselected during the animation
        // keeps its current state.
        if (commerceVideoDelegateKt.isSelected) {
            commerceVideoDelegateKt.updateState(4);
        }
    }
}
