/*
 * Stores start and end coordinates, two tilt limits and an edge margin. isInSafeRange checks that
 * progress sits near either end of a 0 to 100 scale and that two angles stay within plus or minus
 * their limits.
 */
package app.ui;

public final class ProgressRangeChecker {
    // Fields
    public final int startX;
    public final int startY;
    public final int endX;
    public final int endY;
    public final int tiltLimitA;
    public final int tiltLimitB;
    public final int edgeMargin;
    // Constants
    public static final int NONE = 0;

    public ProgressRangeChecker(int startX2, int startY2, int endX2, int endY2, int maxAngleY, int maxAngleZ, int edgeMargin2) {
        this.startX = startX2;
        this.startY = startY2;
        this.endX = endX2;
        this.endY = endY2;
        this.tiltLimitA = maxAngleY;
        this.tiltLimitB = maxAngleZ;
        this.edgeMargin = edgeMargin2;
    }

    // True when progress lies within the edge margin and both angles lie within their limits
    public final boolean isInSafeRange(double progress, double angleX, double angleYZ) {
        int margin = edgeMargin;
        // With margin 10, progress 5 and 95 pass but 50 fails. A margin of 50 or more lets every
        // progress value pass.
        if (!(progress <= margin || progress >= 100 - margin)) return false;
        int limitA = tiltLimitA;
        // The limits are symmetric and inclusive: with limit 30, both -30 and 30 pass and 30.5
        // fails. A negative limit rejects every angle.
        if (!(angleX >= -limitA && angleX <= limitA)) return false;
        int limitB = tiltLimitB;
        if (!(angleYZ >= -limitB && angleYZ <= limitB)) return false;
        return true;
    }
}
