/*
 * Ignores its argument, including null, and returns the one shared CallkitReleasedState instance
 * for every RegisteredState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Maps any RegisteredState to the CallkitReleasedState instance. */
public final class CallkitSessionStateMapper extends Lambda implements Function1<RegisteredState, CallState> {
    public CallkitSessionStateMapper() {
        super(1);
    }

    @Override
    public CallState invoke(RegisteredState stateObj) {
        return CallkitReleasedState.instance;
    }
}
