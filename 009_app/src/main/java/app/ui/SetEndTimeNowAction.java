/*
 * Copies a RegisteredState through copyWith$default, passing the current wall-clock time in
 * milliseconds as a boxed Long and 207 as the trailing argument.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetEndTimeNowAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public SetEndTimeNowAction() {
        super(1);
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        return RegisteredState.copyWith$default(registeredState, Long.valueOf(System.currentTimeMillis()), false, false, null, 207);
    }
}
