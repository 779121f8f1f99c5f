/*
 * Produces a new RegisteredState through copyWith$default, passing the value held by the captured
 * CallUpdateHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetAvatarStateAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public final CallUpdateHolder $holder;

    public SetAvatarStateAction(CallUpdateHolder callUpdateHolder) {
        super(1);
        this.$holder = callUpdateHolder;
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        // The holder is read when the action runs, not when it is built, so later writes to its
        // value are seen.
        return RegisteredState.copyWith$default(registeredState, null, false, false, ((ValueHolder) (Object) this.$holder).value, 127);
    }
}
