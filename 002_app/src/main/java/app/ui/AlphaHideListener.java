package app.ui;

/**
 * Animation listener that hides the target animator once its animation ends. Nothing happens at
 * start.
 */
public final class AlphaHideListener implements AnimationListener {
    public final SpringAnimator $target;

    @Override
    public void onAnimationStart(AnimationProgress animationProgress) {
    }

    public AlphaHideListener(SpringAnimator springAnimator) {
        this.$target = springAnimator;
    }

    @Override
    public void onAnimationEnd(AnimationProgress animationProgress) {
        // Hiding happens only at the end, so the view stays visible throughout the fade.
        this.$target.setVisible(false);
    }
}
