/*
 * Returns copyWithStatus of the given player state with PAUSED, whatever its current status, so
 * applying it twice gives the same status.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Moves the state to PAUSED.
 */
public final class PauseStateTransform extends LambdaBase implements Function1<PlayerState15, PlayerState15> {
    public PauseStateTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return PlayerState15.copyWithStatus((PlayerState15) it, PlayerStatus4.PAUSED);
    }
}
