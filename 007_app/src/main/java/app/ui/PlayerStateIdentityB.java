/*
 * Passes the given PlayerState straight through as the same reference, null included; one
 * stateless INSTANCE is shared by all callers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PlayerStateIdentityB implements Function1<PlayerState, PlayerState> {
    public static final PlayerStateIdentityB INSTANCE = new PlayerStateIdentityB();

    @Override
    public final PlayerState invoke(PlayerState playerState) {
        return playerState;
    }
}
