/*
 * Stops the wired cast when the signed-in user no longer matches the casting user or a logout
 * event arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

public final class UserStateObserver<T> implements Consumer2 {
    public static final UserStateObserver instance = new UserStateObserver<>();

    public final void accept(Object t) {
        TraceHelper.begin("GameWiredCastManager@1a30.observerUserState$1");
        UserStateEvent userStateEvent = (UserStateEvent) t;
        long castUserId = WiredCastManager.castUserId;
        CurrentUser user = UserService.getInstance().user();
        // No signed-in user counts as id 0, so a cast by user 42 stops when nobody is signed in;
        // the event may be null.
        if (castUserId != (user != null ? user.getCurrentUserId() : 0L) || userStateEvent != null && userStateEvent.state == UserState.Logout) {
            WiredCastManager.stopCast(true);
        }
        TraceHelper.end("GameWiredCastManager@1a30.observerUserState$1");
    }
}
