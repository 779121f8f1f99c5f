/*
 * Immutable holder for a modal's schema, token, frequency cap, interval and optional data maps.
 */
package app.ui

data class ModalInfo(
    val schema: String,
    val token: String,
    val frequencyCap: Int,
    val intervalSeconds: Int,
    val postEducationModalInfo: Map<String, Any>?,
    val iapTrackingData: Map<String, Any>?
)
