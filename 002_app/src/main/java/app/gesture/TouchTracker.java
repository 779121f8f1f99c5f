/*
 * Base for gesture detectors that route each touch event by state: dispatchTouch sends it to
 * onPendingAction until a subclass sets tracking, then to onTrackingAction. It owns copies of a
 * reference event and the latest event, obtained from MotionEvent and recycled on replacement or
 * reset.
 */
package app.gesture;

import android.content.Context;
import android.view.MotionEvent;

public abstract class TouchTracker {
    public final Context context;
    public MotionEvent currentEvent;
    public float currentPressure;
    public MotionEvent referenceEvent;
    public float startPressure;
    public boolean tracking;

    public void reset() {
        MotionEvent motionEvent = this.referenceEvent;
        if (motionEvent != null) {
            motionEvent.recycle();
            this.referenceEvent = null;
        }
        MotionEvent motionEvent2 = this.currentEvent;
        if (motionEvent2 != null) {
            motionEvent2.recycle();
            this.currentEvent = null;
        }
        this.tracking = false;
    }

    public TouchTracker(Context context) {
        this.context = context;
    }

    public final void dispatchTouch(MotionEvent motionEvent) {
        // Masking with 255 drops the pointer index bits, so the action code is the same whichever
        // pointer caused it.
        int action = motionEvent.getAction() & 255;
        if (!this.tracking) {
            onPendingAction(motionEvent, action);
        } else {
            onTrackingAction(motionEvent, action);
        }
    }

    public void updateEvents(MotionEvent motionEvent) {
        // referenceEvent must be set before this is called, since its time and pressure are read
        // without a null check.
        MotionEvent motionEvent2 = this.referenceEvent;
        MotionEvent motionEvent3 = this.currentEvent;
        if (motionEvent3 != null) {
            motionEvent3.recycle();
            this.currentEvent = null;
        }
        this.currentEvent = MotionEvent.obtain(motionEvent);
        motionEvent.getEventTime();
        motionEvent2.getEventTime();
        this.currentPressure = motionEvent.getPressure(motionEvent.getActionIndex());
        this.startPressure = motionEvent2.getPressure(motionEvent2.getActionIndex());
    }

    public abstract void onTrackingAction(MotionEvent motionEvent, int i);

    public abstract void onPendingAction(MotionEvent motionEvent, int i);
}
