/*
 * Receives a fetched interest-user response and copies the response's log bean onto each user. It
 * then hands the list, with the context given at construction, to the follow-feed service to
 * update widget users. A null user list skips the update, and the work is bracketed by trace begin
 * and end calls.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.module.FollowingInterestUser;
import com.ss.android.ugc.aweme.feed.module.FollowingInterestUsersResponse;
import com.ss.android.ugc.aweme.follow.service.FollowFeedServiceImpl;

import java.util.List;

public final class FollowWidgetFetchSubscriber<T> implements ResultConsumer {
    public final Context context;

    public FollowWidgetFetchSubscriber(Context context) {
        this.context = context;
    }

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("FollowWidgetProvider@af2.fetchData$subscribe$1");
        // The value must be a FollowingInterestUsersResponse; anything else throws
        // ClassCastException.
        FollowingInterestUsersResponse response = (FollowingInterestUsersResponse) value;
        List<FollowingInterestUser> users = response.getFollowingInterestUsers();
        if (users != null) {
            Context widgetContext = this.context;

            for (FollowingInterestUser user : users) {
                user.setLogPbBean(response.getLogPbBean());
            }

            FollowFeedServiceImpl.getInstance().updateWidgetUsers(widgetContext, users);
        }

        TraceLogger.end("FollowWidgetProvider@af2.fetchData$subscribe$1");
    }
}
