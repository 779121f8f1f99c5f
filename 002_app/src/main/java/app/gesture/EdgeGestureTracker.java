/*
 * Extends the touch tracker with two-pointer geometry and an edge test. updateEvents records the
 * vector from pointer 0 to pointer 1 in both the reference and the current event. isEdgeTouch
 * checks whether either pointer lies within the scaled edge slop of the display, adjusted by
 * edgeOffset.
 */
package app.gesture;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public abstract class EdgeGestureTracker extends TouchTracker {
    public final float edgeSlop;
    /**
     * Added to the inner bounds: a positive value narrows the edge band and a negative one widens
     * it.
     */
    public int edgeOffset;
    public float initialDx;
    public float initialDy;
    public float currentDx;
    public float currentDy;
    public EdgeGestureTracker(Context context) {
        super(context);
        float edge = ViewConfiguration.get(context).getScaledEdgeSlop();
        this.edgeSlop = edge;
    }

    @Override
    public void updateEvents(MotionEvent event) {
        super.updateEvents(event);

        MotionEvent ref = this.referenceEvent;

        float dx1 = ref.getX(0);
        float dy1 = ref.getY(0);
        float dx2 = 0.0f;
        float dy2 = 0.0f;
        if (ref.getPointerCount() >= 2) {
            dx2 = ref.getX(1);
            dy2 = ref.getY(1);
        }

        // Vector from pointer 0 to pointer 1 at the reference event; pointers at (100, 200) and
        // (300, 260) give initialDx 200 and initialDy 60. With one pointer it is minus pointer 0's
        // position.
        this.initialDx = dx2 - dx1;
        this.initialDy = dy2 - dy1;

        float dx3 = event.getX(0);
        float dy3 = event.getY(0);
        // With a single pointer the reference event's second pointer is reused.
        float dx4 = dx2;
        float dy4 = dy2;
        if (event.getPointerCount() >= 2) {
            dx4 = event.getX(1);
            dy4 = event.getY(1);
        }

        this.currentDx = dx4 - dx3;
        this.currentDy = dy4 - dy3;
    }

    public final boolean isEdgeTouch(MotionEvent event) {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();

        float width = (float) metrics.widthPixels;
        float height = (float) metrics.heightPixels;

        float leftPillar = this.edgeSlop;
        // With edgeSlop 24, edgeOffset 0 and a 1080 by 1920 display: topBound 24, bottomBound 1056
        // for x and rightBound 1896 for y, so a touch at raw x 10 counts as an edge.
        float rightPillar = height - leftPillar;
        float topBound = leftPillar - (float) this.edgeOffset;
        float bottomBound = width - leftPillar + (float) this.edgeOffset;
        float rightBound = rightPillar + (float) this.edgeOffset;

        float rawX = event.getRawX();
        float rawY = event.getRawY();

        float offsetX = event.getX() - event.getRawX();

        float secondX = 0.0f;
        if (1 < event.getPointerCount()) {
            // Approximates pointer 1's raw x by shifting its view x by the same offset that
            // separates pointer 0's view and raw x.
            secondX = event.getX(1) - offsetX;
        }

        float offsetY = event.getY() - event.getRawY();

        float secondY = 0.0f;
        if (1 < event.getPointerCount()) {
            secondY = event.getY(1) - offsetY;
        }

        boolean primaryEdge = (rawX < topBound) || (rawY < topBound) || (rawX > bottomBound) || (rawY > rightBound);
        boolean secondaryEdge = (secondX < topBound) || (secondY < topBound) || (secondX > bottomBound) || (secondY > rightBound);

        if (primaryEdge) {
            if (secondaryEdge) {
                return true;
            }
            return true;
        }

        return secondaryEdge;
    }
}
