/*
 * State reducer that builds a new PresetModeState with the captured mode while keeping the old
 * value, the counterpart of SetBooleanValueState.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class UpdateModeState extends Lambda implements Function1<PresetModeState, PresetModeState> {
    @Override
    public final Object invoke(final Object obj) {
        final PresetModeState presetModeState = (PresetModeState)obj;
        return new PresetModeState(mode, presetModeState.value);
    }

    public UpdateModeState(final PresetEditMode mode) {
        super(1);
        this.mode = mode;
    }

    public final PresetEditMode mode;
}
