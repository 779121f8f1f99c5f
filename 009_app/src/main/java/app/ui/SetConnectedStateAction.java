/*
 * Maps a RegisteredState to a copy made by copyWith$default, with true passed as its boolean
 * second argument and a fixed trailing argument of 95.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetConnectedStateAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public SetConnectedStateAction() {
        super(1);
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        return RegisteredState.copyWith$default(registeredState, null, true, false, null, 95);
    }
}
