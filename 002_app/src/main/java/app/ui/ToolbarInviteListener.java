package app.ui;

/**
 * Callback for a toolbar invite.
 */
public interface ToolbarInviteListener {

    /**
     * userId is a boxed Long, so it can be null.
     */
    void onInvite(Long userId, String roomId);
}
