package app.ui;

/**
 * Error room state with no data; since equals is not overridden, compare against INSTANCE by
 * reference.
 */
public final class RoomStateError extends RoomState {
    public static final RoomStateError INSTANCE = new RoomStateError();
}
