/*
 * Copies a RegisteredState through copyWith$default, with the muted flag captured at construction
 * passed as the third argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetMutedStateAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public final boolean $muted;

    public SetMutedStateAction(boolean muted) {
        super(1);
        this.$muted = muted;
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        // Each instance fixes one flag value, so true and false need separate actions.
        return RegisteredState.copyWith$default(registeredState, null, false, this.$muted, null, 191);
    }
}
