/*
 * Forwards each ValueAnimator frame to AiLivePhotoPromptScene.applyKeyboardFrame, passing the
 * size, step and margin ranges, host scene, expanded flag and duration captured at construction
 * together with the current animated value.
 */
package app.ui;

import android.animation.ValueAnimator;

import kotlin.Pair;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Pair<SizeValue, SizeValue> sizeRange;
    public final Pair<AnimationStep, AnimationStep> stepRange;
    public final Pair<AnimationTriple, AnimationTriple> marginRange;
    public final AiLivePhotoPromptScene host;
    public final boolean expanded;
    public final int durationMs;

    public AnimationUpdateListener(Pair<SizeValue, SizeValue> sizeRange, Pair<AnimationStep, AnimationStep> stepRange, Pair<AnimationTriple, AnimationTriple> marginRange, AiLivePhotoPromptScene host, boolean expanded, int durationMs) {
        this.sizeRange = sizeRange;
        this.stepRange = stepRange;
        this.marginRange = marginRange;
        this.host = host;
        this.expanded = expanded;
        this.durationMs = durationMs;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        Object animatedValue = animation.getAnimatedValue();
        // A non-Float value becomes null so the cast below cannot throw; such frames are skipped,
        // so only a float animator changes anything.
        if (!(animatedValue instanceof Float)) animatedValue = null;
        Float f = (Float) animatedValue;
        if (f != null) {
            AiLivePhotoPromptScene.applyKeyboardFrame(sizeRange, stepRange, marginRange, host, expanded, durationMs, f.floatValue());
        }
    }
}
