package app.ui;

/**
 * Loading room state with no data; since equals is not overridden, compare against INSTANCE by
 * reference.
 */
public final class RoomStateLoading extends RoomState {
    public static final RoomStateLoading INSTANCE = new RoomStateLoading();
}
