/*
 * Failure consumer for a user query: it logs the failure with the caller's tag and user id, calls
 * onFailed on each callback waiting for that id in PendingUserCallbacks, and then drops the entry.
 */
package app.ui;

import java.util.Iterator;
import java.util.Set;

public final class UserQueryFailureHandler<T> implements Consumer2 {
    public final String tag;
    public final long userId;

    public UserQueryFailureHandler(String tag, long userId) {
        this.tag = tag;
        this.userId = userId;
    }

    @Override
    public final void accept(Object throwable) {
        TraceLogger.begin("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$2");
        String message = StringBuilderUtils.release(StringBuilderUtils.acquire().append(tag).append(" queryUserWithId ").append(userId).append(" failed"));
        Logger7.error("CoHostUserInfoQueryHelper", message);

        // The lookup uses the id captured at construction, since the failure carries no user; when
        // no set is waiting, nothing is notified.
        Set callbacks = (Set) PendingUserCallbacks.callbacksByUserId.get(userId);
        if (callbacks != null) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                ((UserQueryCallback) it.next()).onFailed();
            }
        }

        PendingUserCallbacks.callbacksByUserId.remove(userId);
        TraceLogger.end("CoHostUserInfoQueryHelper@ddcd.queryUserWithId$2");
    }
}
