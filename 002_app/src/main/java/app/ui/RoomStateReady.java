package app.ui;

/**
 * Ready room state with no data; since equals is not overridden, compare against INSTANCE by
 * reference.
 */
public final class RoomStateReady extends RoomState {
    public static final RoomStateReady INSTANCE = new RoomStateReady();
}
