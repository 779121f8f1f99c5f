/*
 * Notified when a bottom bar becomes shown or hidden.
 */
package app.ui;

public interface BottomBarCallback {
  void onShow();

  void onHide();
}
