/*
 * State reducer that copies a PresetEditState, passing true in the first of two adjacent boolean
 * arguments, where SetPresetFlagAltTrue passes it in the second.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetPresetFlagTrue extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, true, false, null, false, false, null, null, 63999);
    }

    public SetPresetFlagTrue() {
        super(1);
    }
}
