/*
 * Maps an animation fraction to an int percentage by interpolating between start and end, scaling,
 * and clamping the result to 0..100.
 */
package app.ui;

public final class PercentEvaluator<T> implements IntEvaluator {
    public final float scale;

    public PercentEvaluator(float scale) {
        this.scale = scale;
    }

    public Object evaluate(AnimationFraction fraction) {
        Integer start = (Integer) fraction.start;
        int startValue = start != null ? start.intValue() : 100;
        Integer end = (Integer) fraction.end;
        int endValue = end != null ? end.intValue() : startValue;
        float progress = fraction.progress;
        // A missing start counts as 100 and a missing end as the start. For example, start 20, end
        // 60, progress 0.5 and scale 1.5 give (20 + 20) × 1.5 = 60.
        return Integer.valueOf(MathUtils.clamp((int) ((startValue + (progress * (endValue - startValue))) * this.scale), 0, 100));
    }
}
