/*
 * Tracking fields for the third-party link entrance, all strings defaulting to empty.
 */
package app.ui

data class ThirdPartyLinkTrackParams(
    val userId: String = "",
    val anchorId: String = "",
    val roomId: String = "",
    val showEntrance: String = "",
    val thirdPartyServiceName: String = "",
)
