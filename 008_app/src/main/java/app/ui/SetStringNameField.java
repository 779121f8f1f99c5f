/*
 * State reducer that copies a PresetEditState with the captured text as the third argument to
 * copy$default, the same slot in which ApplyEffectSelection places its text.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetStringNameField extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, this.text, null, null, null, null, null, null, false, false, null, false, false, null, null, 65531);
    }

    public SetStringNameField(final String text) {
        super(1);
        this.text = text;
    }

    public final String text;
}
