/*
 * Holds a recovery outcome for the top and bottom tabs: tab names, detected and successful types,
 * success flags and an optional skip reason.
 */
package app.ui

data class RecoveryReport(
    val refer: String?,
    val scene: String?,
    val topTabName: String?,
    val bottomTabName: String?,
    val topDetectedTypes: String?,
    val bottomDetectedTypes: String?,
    val topSuccessTypes: String?,
    val bottomSuccessTypes: String?,
    val topSuccess: Boolean,
    val bottomSuccess: Boolean,
    val skipReason: String?,
)
