/*
 * Detects a drag and reports it through a listener. While not tracking, a down event stores a
 * reference copy, and a move beyond touchSlop on either axis calls onMoveBegin and switches to
 * tracking. While tracking, each move computes the shift of the pointer centroid since the
 * reference event, adds it to accumulatedOffset and passes the detector to onMove. Up or cancel
 * calls onMoveEnd and resets.
 */
package app.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.ui.MoveGestureListener;

public final class MoveGestureDetector extends TouchTracker {
    public final PointF accumulatedOffset;
    public PointF currentFocus;
    public PointF deltaOffset;
    public final MoveGestureListener listener;
    public int pointerCount;
    public PointF startFocus;
    public int touchSlop;

    public static final PointF ZERO_POINT = new PointF();

    /**
     * Mean position of all pointers; pointers at (0, 0) and (100, 40) give (50, 20).
     */
    public static PointF computeCentroid(MotionEvent motionEvent) {
        int pointerCount = motionEvent.getPointerCount();
        float sumX = 0f;
        float sumY = 0f;
        for (int i = 0; i < pointerCount; i++) {
            sumX += motionEvent.getX(i);
            sumY += motionEvent.getY(i);
        }
        float count = pointerCount;
        return new PointF(sumX / count, sumY / count);
    }

    @Override
    public final void updateEvents(MotionEvent motionEvent) {
        super.updateEvents(motionEvent);
        MotionEvent referenceEvent = this.referenceEvent;
        this.currentFocus = computeCentroid(motionEvent);
        this.startFocus = computeCentroid(referenceEvent);
        PointF point;
        // When a pointer was added or lifted since the reference event the centroid jumps, so the
        // delta is zeroed instead of reporting that jump as motion.
        if (referenceEvent.getPointerCount() != motionEvent.getPointerCount()) {
            point = ZERO_POINT;
        } else {
            point = new PointF(
                    this.currentFocus.x - this.startFocus.x,
                    this.currentFocus.y - this.startFocus.y
            );
        }
        this.deltaOffset = point;
        this.accumulatedOffset.x += point.x;
        this.accumulatedOffset.y += point.y;
    }

    public final float getLastX() {
        MotionEvent motionEvent = this.currentEvent;
        return motionEvent == null ? -1.0f : motionEvent.getX();
    }

    public final float getLastY() {
        MotionEvent motionEvent = this.currentEvent;
        return motionEvent == null ? -1.0f : motionEvent.getY();
    }

    public MoveGestureDetector(Context context, MoveGestureListener listener) {
        super(context);
        this.listener = listener;
        this.accumulatedOffset = new PointF();
        this.deltaOffset = new PointF();
    }

    @Override
    public final void onTrackingAction(MotionEvent motionEvent, int action) {
        // Action codes are MotionEvent's masked values: 1 up, 2 move, 3 cancel. Up and cancel fall
        // through to onMoveEnd, and any other code is ignored.
        if (action != 1) {
            if (action == 2) {
                if (this.referenceEvent == null) {
                    this.referenceEvent = MotionEvent.obtain(motionEvent);
                }
                updateEvents(motionEvent);
                // A move only counts while the current pressure stays above 67 percent of the
                // reference event's pressure.
                if (this.currentPressure / this.startPressure > 0.67f) {
                    this.pointerCount = motionEvent.getPointerCount();
                    // The reference advances only when the listener accepts the move, so after a
                    // rejected move the next delta is measured from the last accepted event.
                    if (this.listener.onMove(this)) {
                        this.referenceEvent.recycle();
                        this.referenceEvent = MotionEvent.obtain(motionEvent);
                        return;
                    }
                    return;
                }
                return;
            } else if (action != 3) {
                return;
            }
        }
        this.listener.onMoveEnd(this);
        reset();
    }

    @Override
    public final void onPendingAction(MotionEvent motionEvent, int action) {
        if (action == 0) {
            // Down starts a fresh gesture: earlier events are recycled and the accumulated offset
            // is cleared before the new reference is stored.
            reset();
            PointF acc = this.accumulatedOffset;
            acc.x = 0.0f;
            acc.y = 0.0f;
            this.referenceEvent = MotionEvent.obtain(motionEvent);
            updateEvents(motionEvent);
            return;
        }
        if (action == 2) {
            MotionEvent refEvent = this.referenceEvent;
            if (refEvent == null) {
                return;
            }
            float dx = motionEvent.getX() - refEvent.getX();
            float dy = motionEvent.getY() - refEvent.getY();
            // Begins once either axis moves at least touchSlop from the reference; with touchSlop
            // 8, dx 3 and dy -10 start tracking because 10 is not below 8.
            if (!(Math.abs(dx) < this.touchSlop && Math.abs(dy) < this.touchSlop)) {
                MoveGestureListener scene = this.listener;
                MotionEvent ref = this.referenceEvent;
                float lastX = ref == null ? -1.0f : ref.getX();
                MotionEvent ref2 = this.referenceEvent;
                float lastY = ref2 == null ? -1.0f : ref2.getY();
                scene.onMoveBegin(this, lastX, lastY);
                this.tracking = true;
            }
        }
    }
}
