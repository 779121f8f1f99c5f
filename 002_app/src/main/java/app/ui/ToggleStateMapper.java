/*
 * Serves as a state-update function: each call maps a PlayerState to a new one built by
 * copyDefault.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

// Copies the player state with the given flag
public final class ToggleStateMapper extends LambdaBase implements Function1 {
    public final boolean flag;

    @Override
    public final Object invoke(Object state) {
        // The false, 0, 0 and 29 arguments are the same on every call; only the flag differs
        // between instances.
        return PlayerState.copyDefault((PlayerState) state, flag, false, 0, 0, 29);
    }

    public ToggleStateMapper(boolean flag) {
        super(1);
        this.flag = flag;
    }
}
