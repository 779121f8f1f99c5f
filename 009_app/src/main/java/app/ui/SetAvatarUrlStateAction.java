/*
 * Maps a RegisteredState to a copy built by copyWith$default with the captured CallUpdateHolder's
 * value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetAvatarUrlStateAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public final CallUpdateHolder $holder;

    public SetAvatarUrlStateAction(CallUpdateHolder callUpdateHolder) {
        super(1);
        this.$holder = callUpdateHolder;
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        // Reads the holder's value when invoked, so the state gets whatever the holder contains at
        // that time.
        return RegisteredState.copyWith$default(registeredState, null, false, false, ((ValueHolder) (Object) this.$holder).value, 127);
    }
}
