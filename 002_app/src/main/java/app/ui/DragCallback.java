package app.ui;

/**
 * Drag hooks: docking, drag-end and settle reports, plus lock queries.
 */
public interface DragCallback {
   void onDockChanged(int side, int offsetDp);

   void onDragEnd();

   boolean isInterceptBlocked();

   boolean isSwipeLocked();

   void onReset();

   void onSettle();
}
