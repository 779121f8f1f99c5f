package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Moves the state to START on the first play, otherwise to RESUMED.
 */
public final class StartOrResumeStateTransform extends LambdaBase implements Function1<PlayerState15, PlayerState15> {
    public StartOrResumeStateTransform() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        PlayerState15 p = (PlayerState15) it;
        // Only INITIALIZED counts as a first play; PAUSED, RESUMED or START again all give
        // RESUMED.
        PlayerStatus4 next = p.status == PlayerStatus4.INITIALIZED
                ? PlayerStatus4.START
                : PlayerStatus4.RESUMED;
        return PlayerState15.copyWithStatus(p, next);
    }
}
