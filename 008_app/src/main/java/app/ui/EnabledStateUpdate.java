/*
 * Copies a PresetEditState with its tenth field, a boolean, set to true.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class EnabledStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {

    public EnabledStateUpdate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 65023 clears only bit 9, so the false values passed for the other flags are
        // ignored.
        return PresetEditState.copy$default(it, null, null, null, null, null, null, null, null, null, true, false, null, false, false, null, null, 65023);
    }
}
