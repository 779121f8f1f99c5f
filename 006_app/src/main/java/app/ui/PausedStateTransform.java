/*
 * Same mapping as PauseStateTransform: any player state, including INITIALIZED or RESUMED, goes
 * through copyWithStatus with PAUSED.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Moves the state to PAUSED.
 */
public final class PausedStateTransform extends LambdaBase implements Function1<PlayerState15, PlayerState15> {
    public PausedStateTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return PlayerState15.copyWithStatus((PlayerState15) it, PlayerStatus4.PAUSED);
    }
}
