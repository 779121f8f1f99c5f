package app.ui;

import android.animation.ValueAnimator;

/**
 * Animator update listener that drives simultaneous scale and pan updates.
 *
 * <p>The listener interpolates scale from the stored value toward the scene's current scale. When
 * {@code animating} is true it forwards the resulting incremental scale ratio to the scene. It also
 * accumulates horizontal and vertical pan deltas and forwards only the incremental movement as a
 * transform update.
 */
public final class VideoCropScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntRef2 startValue;
    // Host scene whose scale and pan actions are driven by this listener.
    public final CropRatioScene scene;
    public final boolean animating;
    // Total horizontal pan distance of this animation.
    public final float deltaX;
    public final IntRef2 accumulatedX;
    // Total vertical pan distance of this animation.
    public final float deltaY;
    public final IntRef2 accumulatedY;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scaleProgress = (float) valueAnimator.getAnimatedValue();
        // This interpolates from the last applied scale toward scene.currentScale.
        // startValue.element must be non-zero.
        float nextStart = (scene.currentScale - this.startValue.element) * scaleProgress + this.startValue.element;
        // The ratio is relative to the previous frame, so the factors multiply up to the target.
        // For example, start 1 and target 2 give 1.5 at progress 0.5, then 1.333 at progress 1.0.
        float scaleRatio = nextStart / this.startValue.element;
        if (this.animating) {
            VideoCropActions actions =
                    (VideoCropActions) ((BaseEditFragment) scene).getViewState();
            actions.scaleAction.invoke(scaleRatio);
            // When animating is false the baseline stays put and no scale is applied.
            this.startValue.element = nextStart;
        }
        // The pan value is the increase since the previous frame. For example, deltaX 100 at
        // progress 0.3 and then 0.5 sends 30 and then 20.
        float deltaXPixels = this.deltaX == 0.0f ? 0.0f : (this.deltaX * scaleProgress) - this.accumulatedX.element;
        this.accumulatedX.element += deltaXPixels;
        float deltaYPixels = this.deltaY == 0.0f ? 0.0f : (this.deltaY * scaleProgress) - this.accumulatedY.element;
        this.accumulatedY.element += deltaYPixels;
        VideoCropActions actions = (VideoCropActions) ((BaseEditFragment) scene).getViewState();
        // Pan is sent on every frame, even when animating is false.
        actions.panAction.invoke(deltaXPixels, deltaYPixels, true);
    }

    public VideoCropScaleAnimatorListener(IntRef2 startValue, CropRatioScene scene, boolean animating,
                                          float deltaX, IntRef2 accumulatedX, float deltaY, IntRef2 accumulatedY) {
        this.startValue = startValue;
        this.scene = scene;
        this.animating = animating;
        this.deltaX = deltaX;
        this.accumulatedX = accumulatedX;
        this.deltaY = deltaY;
        this.accumulatedY = accumulatedY;
    }
}
