/*
 * Zero-argument function that reads the current user's id from UserService on each call and
 * returns it as a decimal string.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

import kotlin.jvm.functions.Function0;

public final class CurrentUserIdProvider3 extends LambdaBase implements Function0<Object> {
    public CurrentUserIdProvider3() {
        super(0);
    }

    @Override
    public final Object invoke() {
        long id = UserService.getInstance().user().getCurrentUserId();
        return String.valueOf(id);
    }
}
