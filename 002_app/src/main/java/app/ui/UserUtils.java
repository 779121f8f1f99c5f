/*
 * Fetches the current user from UserService and exposes that user's attribute object, creating one
 * when it is absent.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.model.UserAttr;
import com.bytedance.android.livesdk.userservice.UserService;

public final class UserUtils {
    /**
     * Returns null only when there is no user. Otherwise a missing userAttr is replaced by a new
     * empty one stored on the user, so later calls return that same object.
     */
    public static UserAttr getUserAttr() {
        User user = getUser();
        if (user == null) {
            return null;
        }
        if (user.userAttr == null) {
            user.userAttr = new UserAttr();
        }
        return user.userAttr;
    }

    public static User getUser() {
        return UserService.getInstance().user().LJIJJ();
    }
}
