/*
 * State reducer that returns a copy of a GamePlayState with phase RESET; mask 3 keeps its effect
 * and message data.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ResetStateReducer3 extends _02pH implements Function1<GamePlayState, GamePlayState> {
    public ResetStateReducer3() {
        super(1);
    }

    @Override
    public GamePlayState invoke(GamePlayState state) {
        return GamePlayState.copy(state, null, null, GamePlayPhase.RESET, 3);
    }
}
