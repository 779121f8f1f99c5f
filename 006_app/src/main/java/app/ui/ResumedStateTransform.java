/*
 * Takes a player state and returns copyWithStatus with RESUMED. It does not check the previous
 * status, so even INITIALIZED moves to RESUMED.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Moves the state to RESUMED.
 */
public final class ResumedStateTransform extends LambdaBase implements Function1<PlayerState15, PlayerState15> {
    public ResumedStateTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return PlayerState15.copyWithStatus((PlayerState15) it, PlayerStatus4.RESUMED);
    }
}
