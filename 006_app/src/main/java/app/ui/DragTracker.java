/*
 * Holds per-gesture touch state: a VelocityTracker, the last pointer position, the active pointer
 * id and a dragging flag. Alongside these it keeps fixed slop and velocity limits and the listener
 * that receives drag events.
 */
package app.ui;

import android.view.VelocityTracker;

public final class DragTracker {
   public VelocityTracker velocityTracker;
   public float lastX;
   public float lastY;
   public boolean dragging;
   public final int touchSlop;
   public final int minimumVelocity;
   public final int maximumVelocity;
   public final StageCarouselListener listener;
   public int activePointerId;

   /**
    * Recycles the tracker and nulls the field so a recycled tracker is never reused. An id of -1
    * marks no active pointer.
    */
   public final void reset() {
      VelocityTracker tracker = velocityTracker;
      if (tracker != null) {
         tracker.recycle();
      }
      velocityTracker = null;
      activePointerId = -1;
      dragging = false;
   }

   /**
    * The listener is stored as a StageCarouselListener, so ControllerDragListener must implement
    * it. The pointer id starts at -1, the same as after reset.
    */
   public DragTracker(int touchSlop, int minimumVelocity, int maximumVelocity, ControllerDragListener listener) {
      this.touchSlop = touchSlop;
      this.minimumVelocity = minimumVelocity;
      this.maximumVelocity = maximumVelocity;
      this.listener = listener;
      activePointerId = -1;
   }
}
