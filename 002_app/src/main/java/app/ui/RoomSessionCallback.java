/*
 * Declares a RoomCallback with paired, argument-free session start and stop notifications.
 */
package app.ui;

public interface RoomSessionCallback extends RoomCallback {
    void onSessionStarted();

    void onSessionStopped();
}
