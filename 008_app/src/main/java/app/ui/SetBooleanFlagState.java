/*
 * State reducer that copies a PresetEditState with the captured flag in one boolean argument slot.
 * SetBooleanFlagAlt uses the slot just after it, so the two classes are not interchangeable.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetBooleanFlagState extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, false, false, null, this.flagValue, false, null, null, 61439);
    }

    public SetBooleanFlagState(final boolean flagValue) {
        super(1);
        this.flagValue = flagValue;
    }

    public final boolean flagValue;
}
