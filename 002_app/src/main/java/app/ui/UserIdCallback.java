/*
 * Forwards a user id response unchanged to the wrapped handler and always returns Unit, discarding
 * whatever the handler returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.deeplink.UserIdResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserIdCallback extends LambdaBase implements Function1 {
    public final Function1<UserIdResponse, Unit> callback;

    public UserIdCallback(UserIdResponseHandler callback) {
        super(1);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object userIdResponse) {
        ((Function1) this.callback).invoke(userIdResponse);
        return Unit.INSTANCE;
    }
}
