/*
 * Listener for a tab-selection animation on ProgressIndicatorView. The target position is set when
 * the animation starts and again when it ends; at the end, the selection offset is also reset to 0
 * and the tab strip's current scroll is recorded as the selected scroll.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class TabSelectionAnimatorListener extends AnimatorListenerAdapter {
    public final TabLayoutView $tabStrip;
    public final int $position;
    public final ProgressIndicatorView this$0;

    public TabSelectionAnimatorListener(ProgressIndicatorView progressIndicatorView, int i, TabLayoutView tabLayoutView) {
        this.this$0 = progressIndicatorView;
        this.$position = i;
        this.$tabStrip = tabLayoutView;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.this$0.setMSelectedPosition(this.$position);
        this.this$0.setMSelectionOffset(0.0f);
        // Recorded after the animation so the stored value matches where the strip actually
        // stopped.
        this.$tabStrip.setSelectedScrollX(this.$tabStrip.getTabStripScrollX());
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.this$0.setMSelectedPosition(this.$position);
    }
}
