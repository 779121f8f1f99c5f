/*
 * Supplies a session id and looks up a RoomConfig2 by its room id string.
 */
package app.ui;

public interface RoomInfoProvider2 {
    String getSessionId();
    RoomConfig2 getRoomConfig(String roomid);
}
