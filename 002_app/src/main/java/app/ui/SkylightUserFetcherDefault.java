/*
 * Interest-user source with no title that always fetches without a cursor: the cursor argument is
 * ignored and null is sent. refreshUsers returns its argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public final class SkylightUserFetcherDefault implements FollowingInterestUsersSource {
    @Override
    public final String getTitle() {
        return null;
    }

    // FollowingInterestUsersSource
    @Override
    public final FollowingInterestUsersResponse getResponse(int cursor) {
        return SkylightApi.fetchFollowingInterestUsers((Integer) null, false, false, 14);
    }

    @Override
    public final boolean refreshUsers(boolean refresh) {
        return refresh;
    }
}
