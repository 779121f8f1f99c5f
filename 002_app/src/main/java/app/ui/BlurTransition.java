/*
 * Value object for a transition that animates a view's alpha to targetAlpha after startDelay
 * milliseconds over a fixed 200 ms. Equality and hashing cover all three fields, so specs with
 * equal values compare equal.
 */
package app.ui;

/**
 * 透明度动画
 */
public final class BlurTransition implements ViewTransition {
    public final long duration;
    public final float targetAlpha;
    public final long startDelay;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BlurTransition)) {
            return false;
        }
        BlurTransition blur = (BlurTransition) other;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, which keeps equals
        // consistent with the floatToIntBits used in hashCode.
        return Float.compare(this.targetAlpha, blur.targetAlpha) == 0 && this.duration == blur.duration && this.startDelay == blur.startDelay;
    }

    @Override
    public final int hashCode() {
        return (((Float.floatToIntBits(this.targetAlpha) * 31) + ViewUtils.hashLong(this.duration)) * 31) + ViewUtils.hashLong(this.startDelay);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("Blur(targetAlpha=").append(this.targetAlpha).append(", duration=").append(this.duration).append(", startDelay=").append(this.startDelay).append(')'));
    }

    public BlurTransition(float targetAlpha, long startDelay) {
        this.targetAlpha = targetAlpha;
        // Duration is not a constructor parameter, so every instance uses 200 ms.
        this.duration = 200L;
        this.startDelay = startDelay;
    }
}
