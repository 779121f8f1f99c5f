/*
 * Immutable holder for the touch slop and the minimum and maximum fling velocities, fixed once at
 * construction.
 */
package app.ui;

// Configuration object used by default scroll implementation (NestedScrollLayout)
public final class ScrollConfig {
    public final int touchSlop;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public ScrollConfig(int touchSlop, int minFlingVelocity, int maxFlingVelocity) {
        this.touchSlop = touchSlop;
        this.minFlingVelocity = minFlingVelocity;
        this.maxFlingVelocity = maxFlingVelocity;
    }
}
