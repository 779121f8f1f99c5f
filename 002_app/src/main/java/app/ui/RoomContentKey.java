/*
 * Key named room_content with a string default, shared through INSTANCE.
 */
package app.ui;

public final class RoomContentKey extends ChannelKey<String> {
    public static final RoomContentKey INSTANCE = new RoomContentKey();
    public RoomContentKey() {
        super("room_content","");
    }
}
