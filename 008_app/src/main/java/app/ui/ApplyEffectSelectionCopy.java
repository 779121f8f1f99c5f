/*
 * State reducer with the same body as ApplyEffectSelection: it copies a PresetEditState with the
 * captured text and the effect's resource id.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.jvm.functions.Function1;

public final class ApplyEffectSelectionCopy extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        // The text goes into two argument slots, so both receiving fields are updated by the same
        // copy.
        return PresetEditState.copy$default(presetEditState, null, null, this.text, null, null, null, null, this.effect.getResourceId(), this.text, false, false, null, false, false, null, null, 65147);
    }

    public ApplyEffectSelectionCopy(final Effect effect, final String text) {
        super(1);
        this.text = text;
        this.effect = effect;
    }

    public final Effect effect;
    public final String text;
}
