package app.ui;

/**
 * Idle room state with no data; since equals is not overridden, compare against INSTANCE by
 * reference.
 */
public final class RoomStateIdle extends RoomState {
    public static final RoomStateIdle INSTANCE = new RoomStateIdle();
}
