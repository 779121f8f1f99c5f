/*
 * Copies a RegisteredState through copyWith$default, with System.currentTimeMillis(), read when
 * the action runs, as its first argument and 79 as the trailing one.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetStartTimeNowAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public SetStartTimeNowAction() {
        super(1);
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        return RegisteredState.copyWith$default(registeredState, Long.valueOf(System.currentTimeMillis()), false, false, null, 79);
    }
}
