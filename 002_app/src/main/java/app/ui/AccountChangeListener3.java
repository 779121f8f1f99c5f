/*
 * Listens for account events and drops the shared cached follow feed list when the boolean flag is
 * true, so the next preload fetches fresh data.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountChangeListener3 implements AccountEventListener {
    public final FollowNoticeHelper this$0;

    public AccountChangeListener3(FollowNoticeHelper followNoticeHelper) {
        this.this$0 = followNoticeHelper;
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        if (z) {
            FollowNoticeHelper.cachedFeedList = null;
        }
    }
}
