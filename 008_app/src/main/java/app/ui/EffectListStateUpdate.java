/*
 * Copies a PresetEditState with its sixth field set to the effect list carried by a loaded GIFs
 * event.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class EffectListStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final GifsUiEvent<List<Effect>> $effects;

    public EffectListStateUpdate(GifsUiEvent<? extends List<? extends Effect>> gifsUiEvent) {
        super(1);
        this.$effects = (GifsUiEvent<List<Effect>>) (GifsUiEvent) gifsUiEvent;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // The event is cast to GifsLoadedEvent without a check, so any other GifsUiEvent subtype
        // throws ClassCastException. Mask 65503 changes only bit 5.
        return PresetEditState.copy$default(it, null, null, null, null, null, (List) ((GifsLoadedEvent) (Object) this.$effects).effects, null, null, null, false, false, null, false, false, null, null, 65503);
    }
}
