/*
 * Contract for deciding whether interest users are shown and enabled, and for binding a user list
 * within a Context.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.List;

public interface FollowingInterestBinder {
	boolean shouldShowUsers();

	boolean isEnabledForUsers();

	void bindUsers(Context context, List<FollowingInterestUser> users);
}
