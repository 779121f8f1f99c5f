/*
 * Callable that serializes the held ProfileUser with the serializer from GsonProvider2 and passes
 * the JSON to ErrorReporter.report, with 4 in the level slot and "aweme/v1/user" as the location;
 * call returns null.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.profile.platform.base.data.ProfileUser;

import java.util.concurrent.Callable;

public final class ProfileUserSaveTask<V> implements Callable {
    public final ProfileUser user;

    public ProfileUserSaveTask(final ProfileUser user) {
        this.user = user;
    }

    @Override
    public final Object call() {
        AlogAopV2.enter("ProfilePlatformViewModel@a192.onSuccess$1");
        ErrorReporter.report(
                4,
                "aweme/v1/user",
                GsonProtectorUtils.toJson(GsonProvider2.get().getGson(), user));
        AlogAopV2.exit("ProfilePlatformViewModel@a192.onSuccess$1");
        return null;
    }
}
