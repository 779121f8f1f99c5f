/*
 * Copies the given ComponentState6 and puts the item list of a loaded GifsUiEvent in the fifth
 * copy$default argument.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EffectListStateUpdate2 extends LambdaBase implements Function1<ComponentState6, ComponentState6> {
    public final GifsUiEvent<List<Effect>> effectsResult;

    public EffectListStateUpdate2(GifsUiEvent<? extends List<? extends Effect>> gifsUiEvent) {
        super(1);
        this.effectsResult = (GifsUiEvent<List<Effect>>) (GifsUiEvent) gifsUiEvent;
    }

    @Override
    public Object invoke(Object obj) {
        // The event must be a GifsLoadedEvent. Any other GifsUiEvent makes this cast throw
        // ClassCastException when the update runs, not when it is built.
        return ComponentState6.copy$default((ComponentState6) obj, null, null, null, null, (List) ((GifsLoadedEvent) (Object) this.effectsResult).items, null, null, null, 2015);
    }
}
