/*
 * Success consumer for a user query: it logs the returned user's display id, nickname and
 * waiting-callback count, passes the User to every callback registered for its id, and removes
 * that id from PendingUserCallbacks.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;

import java.util.Iterator;
import java.util.Set;

public final class UserQuerySuccessHandler<T> implements Consumer2 {
    public final String tag;
    public final long userId;

    public UserQuerySuccessHandler(String tag, long userId) {
        this.tag = tag;
        this.userId = userId;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$1");
        User user = (User) obj;

        StringBuilder sb = StringBuilderUtils.acquire();
        sb.append(tag);
        sb.append(" queryUserWithId ");
        sb.append(userId);
        sb.append(" success, displayId = ");
        sb.append(user.getDisplayId());
        sb.append(", nickName = ");
        sb.append(user.getNickName());
        sb.append(", callBackSize:");

        // The lookup uses the returned user's getId rather than the captured userId; when no set
        // exists the log shows "callBackSize:null".
        Set set = (Set) PendingUserCallbacks.callbacksByUserId.get(user.getId());
        sb.append(set != null ? Integer.valueOf(set.size()) : null);

        Logger7.info("CoHostUserInfoQueryHelper", StringBuilderUtils.release(sb));

        Set callbackSet = (Set) PendingUserCallbacks.callbacksByUserId.get(user.getId());
        if (callbackSet != null) {
            Iterator it = callbackSet.iterator();
            while (it.hasNext()) {
                ((UserQueryCallback) it.next()).onSuccess(user);
            }
        }

        // The entry is removed only after all callbacks have run, so each registered callback gets
        // the user once from this handler.
        PendingUserCallbacks.callbacksByUserId.remove(user.getId());
        TraceLogger.end("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$1");
    }
}
