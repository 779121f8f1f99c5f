package app.ui;

/**
 * Callback interface for upvote user actions.
 */
public interface UpvoteActionCallback {

    void onDismiss();

    void onCancel();

    /**
     * Delivers the chosen user's id, name and avatar URL.
     */
    void onResult(String userId, String username, String avatarUrl);
}
