/*
 * Lifecycle callbacks a page receives for destroy, hide and show.
 */
package app.ui;

public interface PageLifecycle2 {
   void onDestroy();

   void onHide();

   void onShow();
}
