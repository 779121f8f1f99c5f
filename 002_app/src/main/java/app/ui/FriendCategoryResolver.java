/*
 * Picks a friend category in a fixed order: follow status 2 gives FRIENDS, then 1 gives FOLLOWING,
 * then a present matched-friend struct gives MAF, and anything else gives MORE_FRIENDS.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class FriendCategoryResolver {
    public static final FriendCategory resolveCategory(User user) {
        if (user.getFollowStatus() == 2) {
            return FriendCategory.FRIENDS;
        }
        if (user.getFollowStatus() == 1) {
            return FriendCategory.FOLLOWING;
        }
        // Checked only after follow status, so a followed user with a matched-friend struct still
        // gets FOLLOWING.
        if (user.getMatchedFriendStruct() != null) {
            return FriendCategory.MAF;
        }
        return FriendCategory.MORE_FRIENDS;
    }
}
