/*
 * Copies a PresetEditState with its fourth field set to an empty string.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ClearDescriptionStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {

    public ClearDescriptionStateUpdate() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 65527 is all sixteen bits except bit 3, so every other field is kept.
        return PresetEditState.copy$default(it, null, null, null, "", null, null, null, null, null, false, false, null, false, false, null, null, 65527);
    }
}
