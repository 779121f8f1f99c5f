package app.ui;

import kotlin.Pair;

/**
 * Data class for coordinate transformations.
 */
public final class TouchCoordinates {
    /**
     * The original screen point coordinates.
     */
    public final Pair<Float, Float> screenPoint;

    /**
     * The normalized coordinates in range [-1.0, 1.0] with origin at center.
     */
    public final Pair<Float, Float> normalizedPoint;

    /**
     * The UV coordinates in range [0.0, 1.0] with origin at top-left.
     */
    public final Pair<Float, Float> uvPoint;

    /**
     * All three pairs describe one touch. The normalized and UV values leave their stated ranges
     * when built unclamped from a point outside the canvas.
     */
    public TouchCoordinates(
            Pair<Float, Float> screenPoint,
            Pair<Float, Float> normalizedPoint,
            Pair<Float, Float> uvPoint
    ) {
        this.screenPoint = screenPoint;
        this.normalizedPoint = normalizedPoint;
        this.uvPoint = uvPoint;
    }
}
