/*
 * Forwards its single argument to a stored profile event callback, then returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackForwardAction extends FunctionBase implements Function1<Object, Object> {
    public final Function1<ProfileEvent, Unit> callback;

    public CallbackForwardAction(ProfileEventCallback profileEventCallback) {
        super(1);
        this.callback = profileEventCallback;
    }

    /**
     * The raw Function1 cast skips the generic type check, so the argument is passed on unchecked.
     */
    @Override
    public final Object invoke(Object obj) {
        ((Function1) this.callback).invoke(obj);
        return Unit.INSTANCE;
    }
}
