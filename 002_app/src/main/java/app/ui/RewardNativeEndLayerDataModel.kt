/*
 * Holds the end layer's texts, report refer strings and display flags; only the tag and the four
 * flags lack defaults.
 */
package app.ui

data class RewardNativeEndLayerDataModel(
    val ctaText: String = "Learn more",
    val closeText: String = "Close",
    val tag: String,
    val refer: String = "button",
    val showRefer: String = "endcard_show",
    val backgroundClickRefer: String = "full_screen_click",
    val isOneToN: Boolean,
    val hideSecondBtn: Boolean,
    val fullscreenClickEnabled: Boolean,
    val needForceCountdown: Boolean
)
