/*
 * Handles a click on the group shot failure message by dispatching an
 * AIGroupShotFakeProcessFailClickJob for the current host activity.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.messagelist.api.fake.message.FakeInlineMsgContent;

public final class GroupShotMessageClickHandler implements Processor {
    public final void onMessageClick(FakeInlineMsgContent fakeInlineMsgContent, Context context, String str, ClickParams clickParams) {
        // The click params must be a ClickParamsImpl or this cast throws. The handler returns
        // silently if the session info, the string argument, the current activity or its host
        // activity is missing, so all four are preconditions for the job.
        SessionInfo sessionInfo = (SessionInfo) ((ClickParamsImpl) clickParams).get(ChatRoomEntrySource.SESSION_INFO_KEY);
        if (sessionInfo == null) {
            return;
        }
        if (str == null) {
            return;
        }
        Activity activity;
        ActivityHolder activityHolderCurrent = ActivityTracker.getCurrent();
        if (activityHolderCurrent == null || (activity = activityHolderCurrent.getActivity()) == null) {
            return;
        }
        HostActivity hostActivityFindHostActivity = ContextUtils.findHostActivity(activity);
        if (hostActivityFindHostActivity == null) {
            return;
        }
        JobDispatcher.dispatch(new AIGroupShotFakeProcessFailClickJob(hostActivityFindHostActivity, sessionInfo, str, null));
    }
}
