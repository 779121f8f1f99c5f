/*
 * Carries a BGM metadata fix outcome; its counters are vars, so they can be incremented as work
 * proceeds.
 */
package app.ui

internal data class AIChatEditorBgmMetadataFixResult(
    val success: Boolean = true,
    val errorMsg: String = "",
    var bgmTrackCount: Int = 0,
    var bgmSlotCount: Int = 0,
    var negativeResourceDurationCount: Int = 0,
    var resourceDurationFilledCount: Int = 0,
    var resourceDurationProbeFailedCount: Int = 0,
    var musicIdFilledCount: Int = 0
)
