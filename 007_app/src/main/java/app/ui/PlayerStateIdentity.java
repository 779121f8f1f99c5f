/*
 * Returns the PlayerState passed in, the same reference or null; the single INSTANCE holds no
 * state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerStateIdentity implements Function1<PlayerState, PlayerState> {
    public static final PlayerStateIdentity INSTANCE = new PlayerStateIdentity();

    @Override
    public final PlayerState invoke(PlayerState playerState) {
        return playerState;
    }
}
