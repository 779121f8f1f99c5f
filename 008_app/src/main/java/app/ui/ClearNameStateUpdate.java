/*
 * Copies a PresetEditState with its third field set to an empty string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearNameStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {

    public ClearNameStateUpdate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 65531 is all sixteen bits except bit 2, so only that field changes.
        return PresetEditState.copy$default(it, null, null, "", null, null, null, null, null, null, false, false, null, false, false, null, null, 65531);
    }
}
