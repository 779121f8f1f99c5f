/*
 * Bundles an NLE fix outcome; only canvasRatio has a default, 9/16 (0.5625), so every other field
 * must be supplied.
 */
package app.ui

internal data class AIChatEditorNleFixResult(
    val canvasRatio: Float = 9f / 16f,
    val exceededSubTrackSlotCountBefore: Int,
    val exceededSubTrackSlotCountAfter: Int,
    val clipSubTrackSuccess: Boolean,
    val errorMsg: String,
    val bgmMetadataFixResult: AIChatEditorBgmMetadataFixResult,
    val textExtraFixResult: TextExtraFixResult,
)
