/*
 * State reducer with the same body as SetPresetFlagTrue: it passes true in the first of two
 * adjacent boolean arguments and false in the second.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetPresetFlagTrueCopy extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, true, false, null, false, false, null, null, 63999);
    }

    public SetPresetFlagTrueCopy() {
        super(1);
    }
}
