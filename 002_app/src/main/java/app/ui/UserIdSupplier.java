/*
 * Returns the current user's id from UserService as a decimal string, read anew on every call. It
 * takes no arguments, which matches the 0 passed to the base class.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;

public final class UserIdSupplier extends LambdaBase implements Function0 {
    public UserIdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return String.valueOf(UserService.getInstance().user().getCurrentUserId());
    }
}
