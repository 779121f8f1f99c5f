package app.ui;

import java.util.List;

/**
 * Base page for paginated relationship data
 * Contains data list and pagination flags for relationship lists
 *
 * @param <C> The type of cursor/token used for pagination
 */
public abstract class RelationPage<C> {

    /**
     * Returns the list of relationship items in this page
     *
     * @return List of FollowListItem containing user data
     */
    public abstract List<FollowListItem> getItems();

    /**
     * Returns the pagination token/cursor for the next page
     *
     * @return The cursor token for fetching the next page
     */
    public abstract C getNextCursor();

    /**
     * Indicates whether more data is available for loading
     *
     * @return true if more pages can be fetched, false otherwise
     */
    public abstract boolean hasMore();
}
