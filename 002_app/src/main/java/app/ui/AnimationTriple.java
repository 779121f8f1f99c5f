/*
 * Immutable triple of start, middle and end integers, used in pairs by AnimationUpdateListener as
 * a margin range.
 */
package app.ui;

public final class AnimationTriple {
    public final int startValue;
    public final int midValue;
    public final int endValue;

    public AnimationTriple(int startValue, int midValue, int endValue) {
        this.startValue = startValue;
        this.midValue = midValue;
        this.endValue = endValue;
    }
}
