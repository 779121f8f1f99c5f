package app.ui;

/**
 * Handles user clicks on the agree-guide card.
 */

public interface AgreeGuideClickListener {
    /**
     * Receives the id of the clicked view, which implementations compare with resource ids.
     */
    void onItemClick(int viewId);
}
