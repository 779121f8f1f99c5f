/*
 * Stops all game casting when the signed-in user differs from the casting user or a logout event
 * arrives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.gameanchor.mirror.GameCast;
import com.bytedance.android.livesdk.userservice.UserService;

public final class CastStatusObserver<T> implements Consumer2 {
    public static final CastStatusObserver instance = new CastStatusObserver<>();

    public final void accept(Object t) {
        TraceHelper.begin("GameCast@26c1.markCastingStatus$1");
        UserStateEvent userStateEvent = (UserStateEvent) t;
        long castUserId = GameCast.castUserId;
        CurrentUser user = UserService.getInstance().user();
        // A missing user counts as id 0, so a cast by user 42 stops once nobody is signed in; a
        // null event is tested by id only.
        if (castUserId != (user != null ? user.getCurrentUserId() : 0L) || userStateEvent != null && userStateEvent.state == UserState.Logout) {
            GameCast.log("login out");
            GameCast.stopAllCasting();
        }
        TraceHelper.end("GameCast@26c1.markCastingStatus$1");
    }
}
