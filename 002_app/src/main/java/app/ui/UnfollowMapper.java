/*
 * Maps a User to UnfollowType.UNFOLLOW when it is not the current user and its follow status is 0.
 * Every other input, including non-User data, maps to null.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class UnfollowMapper implements EntryStateMapper {
    @Override
    public final EntryState map(Object data) {
        if (data instanceof User) {
            User user = (User) data;
            if (!AuthorUtils.isCurrentUser(user) && user.getFollowStatus() == 0) {
                return UnfollowType.UNFOLLOW;
            }
        }
        return null;
    }
}
