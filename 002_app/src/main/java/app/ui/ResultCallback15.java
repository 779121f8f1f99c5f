/*
 * Callback with success, error and cancel outcomes, each receiving a RoomManager and a string,
 * plus a completion call.
 */
package app.ui;

public interface ResultCallback15 {
    void onSuccess(RoomManager roomManager, String s);

    void onError(RoomManager roomManager, String s);

    void onCancel(RoomManager roomManager, String s);

    void onComplete(RoomManager roomManager);
}
