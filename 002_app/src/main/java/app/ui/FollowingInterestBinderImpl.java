/*
 * Binder whose show decision follows BeforeCellGate.isEnabled, while isEnabledForUsers returns
 * false regardless of any gate or input.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;

import java.util.List;

public final class FollowingInterestBinderImpl implements FollowingInterestBinder {
	@Override
	public final boolean shouldShowUsers() {
		return BeforeCellGate.isEnabled();
	}

	@Override
	public final boolean isEnabledForUsers() {
		return false;
	}

	@Override
	public final void bindUsers(Context context, List<FollowingInterestUser> users) {
	}
}
