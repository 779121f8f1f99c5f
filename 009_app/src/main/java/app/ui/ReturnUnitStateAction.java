/*
 * Ignores the given RegisteredState and always returns the shared CallkitReleasedState instance,
 * the same mapping ClearStateAction performs.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReturnUnitStateAction extends Lambda<CallState> implements Function1<RegisteredState, CallState> {
    public ReturnUnitStateAction() {
        super(1);
    }

    @Override
    public final CallState invoke(RegisteredState registeredState) {
        return CallkitReleasedState.INSTANCE;
    }
}
