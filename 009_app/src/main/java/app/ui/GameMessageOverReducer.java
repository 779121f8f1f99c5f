/*
 * State reducer that returns a copy of a GamePlayState carrying the captured IMGameMessageData,
 * with the phase set to OVER.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.player.controller.IMGameMessageData;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class GameMessageOverReducer extends _02pH implements Function1<GamePlayState, GamePlayState> {
    public final IMGameMessageData data;

    public GameMessageOverReducer(IMGameMessageData data) {
        super(1);
        this.data = data;
    }

    @Override
    public GamePlayState invoke(GamePlayState state) {
        // Mask 1 flags only the first argument as omitted, so the effect keeps the state's value
        // while data and phase are replaced.
        return GamePlayState.copy(state, null, data, GamePlayPhase.OVER, 1);
    }
}
