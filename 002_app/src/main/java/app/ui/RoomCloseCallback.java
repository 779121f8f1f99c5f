/*
 * Declares a RoomCallback that adds a single argument-free onClose notification.
 */
package app.ui;

public interface RoomCloseCallback extends RoomCallback {
    void onClose();
}
