/*
 * For each animation frame, the listener turns interpolated progress into incremental scale and
 * pan steps. It then stores this frame's values in the shared IntRef2 holders, so the next frame's
 * deltas are measured from here. The host's view state is fetched afresh before each action call.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Pair;

/**
 * Animation listener that drives scale and pan as a single crop transition.
 *
 * <p>It interpolates the scale, applies the corresponding scale ratio, converts the X/Y progress
 * into pan deltas, forwards those deltas to the scene, stores the new baseline values and passes
 * the progress on to the mask-view crop animation.
 */
public final class VideoCropPanAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final float startScale;
    public final float endScale;
    /**
     * Scale applied on the previous frame; each frame's ratio divides by it, so the ratios
     * multiply out to the last scaleX over this holder's initial value.
     */
    public final IntRef2 baseRef;
    public final CropRatioScene host;
    public final float startX;
    public final float endX;
    /**
     * X progress already applied, reused as the baseline for the next frame's X delta.
     */
    public final IntRef2 accumulatedX;
    public final float deltaY;
    /**
     * Vertical offset already applied on earlier frames.
     */
    public final IntRef2 accumulatedScale;
    public final boolean flag;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        float scaleX = this.startScale + (this.endScale - this.startScale) * animatedValue;
        // Incremental ratio, e.g. start 1, end 2, base 1: at t 0.5 the ratio is 1.5, then at t 1
        // it is 2 / 1.5 ≈ 1.333, giving 2 overall.
        float scaleRatio = scaleX / this.baseRef.element;

        VideoCropActions actions = (VideoCropActions) ((BaseEditFragment) host).getViewState();
        actions.scaleAction.invoke(scaleRatio);

        Pair transform = (Pair) ((VideoCropActions) ((BaseEditFragment) host).getViewState()).getTransform.invoke();
        // The transform's first value grows by the same fraction as the scale step.
        float xOffset = ((Number) transform.getFirst()).floatValue() * (scaleRatio - 1);
        float targetXDelta = (this.startX - this.endX) * animatedValue;
        // Only the change since the last frame is sent, so skipped frames still add up to the full
        // distance.
        float deltaXPixels = targetXDelta - this.accumulatedX.element;
        float verticalOffset = this.deltaY * animatedValue;
        float deltaYPixels = verticalOffset - this.accumulatedScale.element;
        // panY adds the X-progress delta, divided by CropLayoutMetrics.viewHeight, to the vertical
        // delta.
        float yProportion = deltaXPixels / CropLayoutMetrics.viewHeight;
        float panY = yProportion + deltaYPixels;

        VideoCropActions actions2 = (VideoCropActions) ((BaseEditFragment) host).getViewState();
        actions2.panAction.invoke(xOffset, panY, false);

        // Baselines are updated only after the pan call has used the old values.
        this.baseRef.element = scaleX;
        this.accumulatedX.element = targetXDelta;
        this.accumulatedScale.element = verticalOffset;
        VideoCropActions actions3 = (VideoCropActions) ((BaseEditFragment) host).getViewState();
        actions3.maskViewCropAnim.invoke(this.flag, animatedValue);
    }

    public VideoCropPanAnimatorListener(float startScale, float endScale, IntRef2 baseRef,
                                        CropRatioScene host, float startX, float endX, IntRef2 accumulatedX,
                                        float deltaY, IntRef2 accumulatedScale, boolean flag) {
        this.startScale = startScale;
        this.endScale = endScale;
        this.baseRef = baseRef;
        this.host = host;
        this.startX = startX;
        this.endX = endX;
        this.accumulatedX = accumulatedX;
        this.deltaY = deltaY;
        this.accumulatedScale = accumulatedScale;
        this.flag = flag;
    }
}
