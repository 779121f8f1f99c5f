/*
 * When an animation ends, recomputes the layout's scrollProgress from its current nested offset.
 * The header and scroll observer are not notified.
 */
package app.ui;

public final class NestedScrollReleaseListener implements AnimationEndCallback {
    public final NestedScrollLayout nestedView;

    public NestedScrollReleaseListener(NestedScrollLayout nestedView) {
        this.nestedView = nestedView;
    }

    @Override
    public final void onAnimationEnd(AnimatedProperty property, boolean bounce, float velocityX, float velocityY) {
        this.nestedView.scrollProgress = this.nestedView.progressCalculator.calculate(this.nestedView.getNestedScrollY());
    }
}
