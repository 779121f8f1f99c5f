/*
 * Contract for a users source: a response per platform number, a refresh that returns a boolean,
 * and a title.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;

public interface FollowingInterestUsersSource {

	FollowingInterestUsersResponse getResponse(int platform);


	boolean refreshUsers(boolean reassemble);

	String getTitle();
}
