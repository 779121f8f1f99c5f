/*
 * Mutable 2D point, used both for Bezier control points and as reusable evaluation scratch.
 */
package app.ui;

public final class CurvePoint {
    public float curveX;
    public float curveY;

    public CurvePoint() {
    }

    public CurvePoint(float x, float y) {
        this.curveX = x;
        this.curveY = y;
    }
}
