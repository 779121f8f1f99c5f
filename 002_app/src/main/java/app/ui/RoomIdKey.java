/*
 * Key named room_id with long default 0, shared through INSTANCE.
 */
package app.ui;

public final class RoomIdKey
    extends ChannelKey<Long> {
    public RoomIdKey() {
        super("room_id",0L);
    }

    public static final RoomIdKey INSTANCE = new RoomIdKey();
}
