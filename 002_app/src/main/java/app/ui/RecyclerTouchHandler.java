/*
 * Feeds every touch event that a RecyclerView offers for interception into a GestureDetector
 * driven by RecyclerGestureListener. The detector's result decides whether the event is
 * intercepted.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerTouchHandler extends RecyclerTouchListener {
    public final RecyclerView recyclerView;
    public final GestureDetector gestureDetector;

    public RecyclerTouchHandler(BulletinRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The listener is given this handler so it can reach the same RecyclerView.
        GestureDetector.OnGestureListener listener = new RecyclerGestureListener(this);
        GestureDetector detector = new GestureDetector(recyclerView.getContext(), listener);
        this.gestureDetector = detector;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }
}
