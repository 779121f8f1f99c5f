package app.ui;

/**
 * Empty room state with no data; since equals is not overridden, compare against INSTANCE by
 * reference.
 */
public final class RoomStateEmpty extends RoomState {
    public static final RoomStateEmpty INSTANCE = new RoomStateEmpty();
}
