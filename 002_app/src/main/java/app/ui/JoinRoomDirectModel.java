/*
 * Holds one string payload that cannot change after construction.
 */
package app.ui;

public final class JoinRoomDirectModel {
    public final String payload;

    public JoinRoomDirectModel(String s) {
        payload = s;
    }
}
