/*
 * State reducer that copies a PresetEditState with the captured PresetStatus as the last argument
 * of copy$default. All other argument slots are passed as null or false, and the status may be any
 * PresetStatus subtype.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetStatusState extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, null, null, null, null, null, null, null, null, null, false, false, null, false, false, null, this.status, 32767);
    }

    public SetStatusState(final PresetStatus status) {
        super(1);
        this.status = status;
    }

    public final PresetStatus status;
}
