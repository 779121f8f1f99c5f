/*
 * Interest-user source with no title that forwards the given cursor, boxed, to the interest-user
 * fetch, with both flags false and 14. refreshUsers echoes its flag unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public final class SkylightUserFetcherPaged implements FollowingInterestUsersSource {

    // FollowingInterestUsersSource
    @Override
    public final String getTitle() {
        return null;
    }

    // FollowingInterestUsersSource
    @Override
    public final FollowingInterestUsersResponse getResponse(int cursor) {
        return SkylightApi.fetchFollowingInterestUsers(cursor, false, false, 14);
    }

    // FollowingInterestUsersSource
    @Override
    public final boolean refreshUsers(boolean refresh) {
        return refresh;
    }
}
