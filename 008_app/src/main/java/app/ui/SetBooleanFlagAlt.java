/*
 * State reducer that copies a PresetEditState with the captured flag in one boolean argument slot.
 * SetBooleanFlagState places its flag in the neighbouring slot, so swapping the two classes
 * changes a different field.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetBooleanFlagAlt extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, false, false, null, false, this.flagValue, null, null, 57343);
    }

    public SetBooleanFlagAlt(final boolean flagValue) {
        super(1);
        this.flagValue = flagValue;
    }

    public final boolean flagValue;
}
