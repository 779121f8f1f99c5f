package app.ui;

/**
 * Notifies when something is shown or hidden.
 */
public interface VisibilityCallback3 {
   void onHide();

   void onShow();
}
