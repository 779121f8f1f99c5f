/*
 * Immutable panel state; as a data class it is updated through copy.
 */
package app.ui

data class RecordTeleprompterPanelState(
    val desiredOpen: Boolean = false,
    val isRecording: Boolean = false,
    val hasRecordedContent: Boolean = false,
    val obstructions: Set<RecordTeleprompterPanelObstruction> = emptySet(),
    val bounds: RecordTeleprompterBounds = RecordTeleprompterBounds.DEFAULT,
) {
    /**
     * False whenever any obstruction is present.
     */
    val isOpenAndClear: Boolean
        get() = desiredOpen && obstructions.isEmpty()
}
