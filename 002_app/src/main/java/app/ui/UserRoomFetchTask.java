package app.ui;

/**
 * Fetches a live room by user ID.
 */
public final class UserRoomFetchTask extends RoomFetchTask {
    public final long userId;
    public final String fallbackName;

    /**
     * Creates a fetch task for a specific user ID.
     */
    public UserRoomFetchTask(RoomFetchCallback callback, long userId, String fallbackName) {
        super(callback);
        this.userId = userId;
        // The fallback name is used only when the user service has no name for userId.
        this.fallbackName = fallbackName;
    }
}
