/*
 * Maps any RegisteredState to the single CallkitReleasedState instance and ignores its input, so
 * it can serve as a state transition.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearStateAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public ClearStateAction() {
        super(1);
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        return CallkitReleasedState.INSTANCE;
    }
}
