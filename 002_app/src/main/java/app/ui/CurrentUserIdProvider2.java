/*
 * Zero-argument function that returns the current user's id from the user service singleton each
 * time it is invoked.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;

public final class CurrentUserIdProvider2 extends Lambda implements Function0 {
    public CurrentUserIdProvider2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UserService.getInstance().user().getCurrentUserId();
    }
}
