/*
 * Value object for a height-based show or hide transition; only its duration is stored, and
 * equals, hashCode and toString depend on it alone.
 */
package app.ui;

/**
 * 高度动画
 */
public final class HeightTransition implements ViewTransition {

    public final long duration;

    /**
     * ViewTransitionAnimator uses this as the ValueAnimator duration when it grows or collapses
     * the view's height.
     */
    public HeightTransition(long duration) {
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeightTransition)) {
            return false;
        }
        HeightTransition transition = (HeightTransition) other;
        return this.duration == transition.duration;
    }

    @Override
    public final int hashCode() {
        return ViewUtils.hashLong(this.duration);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("Height(duration=").append(this.duration).append(')'));
    }
}
