/*
 * Tallies filled in by the text-sticker repair, which never sets success or errorMsg; each var
 * counts tracks or slots inspected or patched.
 */
package app.ui

data class AIChatEditorTextExtraFixResult(
    val success: Boolean = true,
    val errorMsg: String = "",
    var textTrackCount: Int = 0,
    var textSlotCount: Int = 0,
    var patchedTrackCount: Int = 0,
    var patchedExtraTrackTypeCount: Int = 0,
    var patchedVeTrackTypeCount: Int = 0,
    var patchedStickerTrackTypeCount: Int = 0,
    var patchedTextSlotTypeCount: Int = 0,
    var patchedSlotTextCount: Int = 0,
)
