/*
 * Immutable record of one guide registration; priority holds a TooltipType and group holds a
 * TooltipPriority.
 */
package app.ui

data class ImageEditGuideRegistration(
    val guideId: String,
    val priority: TooltipType,
    val group: TooltipPriority,
    val scope: TooltipDisplayRule,
    val dedupeKey: String?,
    val canShow: () -> Boolean,
    val show: () -> Unit
)
