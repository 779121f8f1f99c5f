package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.model.FriendsListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Friends list page implementation for paginated relationship data
 * Provides user list data with pagination support
 */
public final class FriendsListPage extends RelationPage {

    public final FriendsListResponse response;

    public FriendsListPage(FriendsListResponse friendsListResponse) {
        this.response = friendsListResponse;
    }

    /**
     * Returns list of relationship items wrapped in FollowListItem
     * @return List of FollowListItem containing user data
     */
    @Override
    public final List<FollowListItem> getItems() {
        // userList must be non-null, since the loop below iterates it directly. The 10 is only a
        // capacity hint.
        List<User3> userList = response.getUserList();

        // Create new list for FollowListItem wrapper
        ArrayList<FollowListItem> followItems = new ArrayList<>(
            CollectionUtils.sizeOrDefault(userList, 10)
        );

        // Wrap each user in FollowListItem
        for (User user : userList) {
            // One item per user, in response order. Duplicate users are kept.
            followItems.add(new FollowListItem(user));
        }

        return followItems;
    }

    /**
     * Returns the pagination token for next page
     * @return Token for next page request
     */
    @Override
    public final Object getNextCursor() {
        // The response's token is returned as is and may be null.
        return response.nextPageToken;
    }

    /**
     * Indicates whether more data is available
     * @return true if more pages can be loaded
     */
    @Override
    public final boolean hasMore() {
        // Read straight from the response, with no check against the item count.
        return response.hasMore;
    }
}
