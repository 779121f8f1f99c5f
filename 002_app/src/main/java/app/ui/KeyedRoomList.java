/*
 * Pairs a string key with a room list; the constructor stores the given provider as that list.
 */
package app.ui;

public final class KeyedRoomList {
    public String key;
    public DrawRoomList roomList;

    public KeyedRoomList(String key, DrawRoomListProvider provider) {
        this.key = key;
        this.roomList = provider;
    }
}
