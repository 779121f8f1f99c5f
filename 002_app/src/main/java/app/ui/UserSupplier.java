/*
 * One-argument function that ignores its input and always returns the same User captured at
 * construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

import kotlin.jvm.functions.Function1;

public final class UserSupplier extends FunctionBase implements Function1<Object, Object> {
    public final User user;

    public UserSupplier(User user) {
        super(1);
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        return this.user;
    }
}
