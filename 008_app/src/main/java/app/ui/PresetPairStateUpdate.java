/*
 * Copies a PresetEditState with its fifth field set to the string half of an effect and string
 * pair; the effect half is not read.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PresetPairStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final Pair<Effect, String> $pair;

    public PresetPairStateUpdate(Pair<? extends Effect, String> pair) {
        super(1);
        this.$pair = (Pair<Effect, String>) pair;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 65519 clears only bit 4.
        return PresetEditState.copy$default(it, null, null, null, null, this.$pair.getSecond(), null, null, null, null, false, false, null, false, false, null, null, 65519);
    }
}
