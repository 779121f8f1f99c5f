/*
 * Fans each touch callback out to every registered listener, in list order, passing the same event
 * and location array to each; all five callbacks use the same loop.
 */
package app.ui;

import android.view.MotionEvent;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CompositeTouchListener implements TouchEventListener {
    /**
     * Copy-on-write: each loop walks a snapshot, so listeners added or removed during a dispatch
     * take effect only from the next event, and no concurrent-modification error occurs.
     */
    public final CopyOnWriteArrayList<TouchEventListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public final void onTouchDown(MotionEvent motionEvent, int[] location) {
        for (TouchEventListener listener : this.listeners) {
            // A listener that throws stops delivery to the listeners after it.
            listener.onTouchDown(motionEvent, location);
        }
    }

    @Override
    public final void onTouchMove(MotionEvent motionEvent, int[] location) {
        for (TouchEventListener listener : this.listeners) {
            listener.onTouchMove(motionEvent, location);
        }
    }

    @Override
    public final void onTouchUp(MotionEvent motionEvent, int[] location) {
        for (TouchEventListener listener : this.listeners) {
            listener.onTouchUp(motionEvent, location);
        }
    }

    @Override
    public final void onTouchCancel(MotionEvent motionEvent, int[] location) {
        for (TouchEventListener listener : this.listeners) {
            listener.onTouchCancel(motionEvent, location);
        }
    }

    @Override
    public final void onTouchEvent(MotionEvent motionEvent, int[] location) {
        for (TouchEventListener listener : this.listeners) {
            listener.onTouchEvent(motionEvent, location);
        }
    }
}
