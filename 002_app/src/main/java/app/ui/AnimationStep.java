/*
 * Mutable holder for one integer animation step: start, current and end values plus a duration in
 * ms and a float fraction; only currentValue can change after construction.
 */
package app.ui;

public final class AnimationStep {
    public final int startValue;
    public int currentValue;
    public final int endValue;
    public final int durationMs;
    public final float fraction;

    public AnimationStep(int startValue, int currentValue, int endValue, int durationMs, float fraction) {
        this.startValue = startValue;
        this.currentValue = currentValue;
        this.endValue = endValue;
        this.durationMs = durationMs;
        this.fraction = fraction;
    }
}
