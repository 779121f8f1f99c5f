/*
 * Copies a PresetEditState with the given message stored in its fourth field, the same field that
 * ClearDescriptionStateUpdate empties.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class ErrorMessageStateUpdate extends Lambda implements Function1<PresetEditState, PresetEditState> {
    public final String $message;

    public ErrorMessageStateUpdate(String str) {
        super(1);
        this.$message = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final PresetEditState invoke(PresetEditState it) {
        // Mask 65527 clears only bit 3, and a null message is stored as null.
        return PresetEditState.copy$default(it, null, null, null, this.$message, null, null, null, null, null, false, false, null, false, false, null, null, 65527);
    }
}
