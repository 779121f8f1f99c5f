package app.ui;

/**
 * Animation listener that makes the target animator visible once its animation ends. Nothing
 * happens at start.
 */
public final class AlphaShowListener implements AnimationListener {
    public final SpringAnimator $target;

    @Override
    public void onAnimationStart(AnimationProgress animationProgress) {
    }

    public AlphaShowListener(SpringAnimator springAnimator) {
        this.$target = springAnimator;
    }

    @Override
    public void onAnimationEnd(AnimationProgress animationProgress) {
        // The target becomes visible only after the animation has finished, not when it starts.
        this.$target.setVisible(true);
    }
}
