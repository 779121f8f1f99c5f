/*
 * Callback that writes an Integer status into the user's UserNowPackStruct, doing nothing when the
 * user has no such struct.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.profile.model.UserNowPackStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function to update user now status
public final class UserNowStatusUpdater extends Lambda implements Function1<Integer, Unit> {
    public final User user;

    public UserNowStatusUpdater(User user) {
        super(1);
        this.user = user;
    }

    @Override
    public Unit invoke(Integer status) {
        // Get user now pack struct and set status
        UserNowPackStruct userNowPackStruct = this.user.getUserNowPackStruct();
        // Users without a pack struct are skipped; status is unboxed only inside this branch, so a
        // null status throws NullPointerException only when a struct exists.
        if (userNowPackStruct != null) {
            userNowPackStruct.setUserNowStatus(status.intValue());
        }
        return Unit.INSTANCE;
    }
}
