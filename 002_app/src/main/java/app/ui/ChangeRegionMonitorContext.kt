/*
 * Optional fields for a region-change report; ChangeRegionMonitor.report leaves null or empty
 * values out of the payload.
 */
package app.ui

internal data class ChangeRegionMonitorContext(
    val scene: String? = null,
    val source: String? = null,
    val target: String? = null,
    val errorCode: Int? = null,
    val contextId: String? = null,
    val sourceRegion: String? = null,
    val targetRegion: String? = null,
    val pollAttempt: Int? = null,
    val extra: String? = null
)
