/*
 * Places a preview box centered horizontally on the anchor and clamped into the container. The box
 * goes below edgeBottom when the arrow edge is TOP and above edgeTop otherwise. The arrow center
 * is measured from the box's left edge.
 */
package app.ui;

public final class PlacementCalculator {
    public static final int initialValue = 0;

    public static final ImagePreviewPlacement calculate(
        float anchorCenterX,
        int boxWidth,
        int margin,
        int containerWidth,
        float edgeBottom,
        int spacing,
        float edgeTop,
        int boxHeight,
        int measuredWidth,
        float arrowSize,
        float arrowMargin,
        ArrowEdge edge
    ) {
        int maxX = containerWidth - boxWidth;
        // If the box is wider than the container minus margin, upperBound is raised to margin so
        // the clamp range stays valid and x pins to margin.
        int upperBound = maxX < margin ? margin : maxX;

        float rawX = anchorCenterX - (boxWidth / 2.0f);
        int clampedX = MathUtils2.clamp((int) rawX, margin, upperBound);

        int y = edge == ArrowEdge.TOP
            ? (int) (edgeBottom + spacing)
            : (int) (edgeTop - spacing - boxHeight);

        float arrowHalf = arrowSize / 2.0f;
        float minArrowCenter = arrowMargin + arrowHalf;
        float maxArrowCenter = measuredWidth - arrowMargin - arrowHalf;

        // Example: anchor 950, box 300, margin 16 and container 1000 give x 700 and an arrow
        // center of 250 before clamping. If measuredWidth cannot fit both arrow margins, the arrow
        // sits at its middle.
        float arrowCenter = minArrowCenter > maxArrowCenter
            ? measuredWidth / 2.0f
            : MathUtils2.clamp(anchorCenterX - clampedX, minArrowCenter, maxArrowCenter);

        return new ImagePreviewPlacement(clampedX, y, boxWidth, boxHeight, edge, arrowCenter);
    }
}
