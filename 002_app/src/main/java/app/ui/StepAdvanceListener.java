/*
 * Animation listener that, when an animation ends, tells the host's stepper which step just
 * finished and then moves the host to the next step.
 */
package app.ui;

public final class StepAdvanceListener implements AnimationListener {
    public final AnimSceneHost $host;

    @Override
    public void onAnimationStart(AnimationProgress animationProgress) {
    }

    public StepAdvanceListener(AnimSceneHost animSceneHost) {
        this.$host = animSceneHost;
    }

    @Override
    public void onAnimationEnd(AnimationProgress animationProgress) {
        // Post-increment passes the current index before advancing it. For example, stepIndex 2
        // calls onStep(2) and leaves the field at 3.
        this.$host.stepper.onStep(this.$host.stepIndex++);
    }
}
