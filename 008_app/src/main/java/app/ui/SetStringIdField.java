/*
 * State reducer that copies a PresetEditState with the captured text as the first argument to
 * copy$default; every other argument is passed as null or false.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class SetStringIdField extends Lambda implements Function1<PresetEditState, PresetEditState> {
    @Override
    public final Object invoke(final Object o) {
        final PresetEditState presetEditState = (PresetEditState)o;
        return PresetEditState.copy$default(presetEditState, this.text, null, null, null, null, null, null, null, null, false, false, null, false, false, null, null, 65534);
    }

    public SetStringIdField(final String text) {
        super(1);
        this.text = text;
    }

    public final String text;
}
