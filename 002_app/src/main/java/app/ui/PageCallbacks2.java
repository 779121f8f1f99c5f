/*
 * Page callbacks that are notified on show and hide, and that supply the page name.
 */
package app.ui;

public interface PageCallbacks2 {
   void onShow();

   String getPageName();

   void onHide();
}
