/*
 * State reducer that builds a new PresetModeState, keeping the old mode and replacing the value
 * with the captured Boolean, which may be null. UpdateModeState does the reverse.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetBooleanValueState extends Lambda implements Function1<PresetModeState, PresetModeState> {
    @Override
    public final Object invoke(final Object obj) {
        final PresetModeState presetModeState = (PresetModeState)obj;
        return new PresetModeState(presetModeState.mode, value);
    }

    public SetBooleanValueState(final Boolean value) {
        super(1);
        this.value = value;
    }

    public final Boolean value;
}
