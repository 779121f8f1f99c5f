/*
 * Interest-user source that can also hand back a skylight following-user response.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.SkylightFollowingUserResponse;

public interface SkylightFollowingSource extends FollowingInterestUsersSource {
    SkylightFollowingUserResponse getSkylightResponse();
}
