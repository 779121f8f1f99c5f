/*
 * State reducer that returns a copy of a GamePlayState with its effect replaced by the captured
 * Effect.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class EffectStateReducer extends _02pH implements Function1<GamePlayState, GamePlayState> {
    public final Effect effect;

    public EffectStateReducer(Effect effect) {
        super(1);
        this.effect = effect;
    }

    @Override
    public GamePlayState invoke(GamePlayState state) {
        // The mask 6 is binary 110. It flags the second and third arguments as omitted, so message
        // data and phase keep the state's values.
        return GamePlayState.copy(state, effect, null, null, 6);
    }
}
