/*
 * State reducer that copies a PresetEditState, passing true in the second of two adjacent boolean
 * arguments, where SetPresetFlagTrue passes it in the first.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetPresetFlagAltTrue extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, false, true, null, false, false, null, null, 63999);
    }

    public SetPresetFlagAltTrue() {
        super(1);
    }
}
