/*
 * Describes one Lynx pop card: room, type, height, data payload and request timing.
 */
package app.ui

import org.json.JSONObject

data class SeaLiveLynxCardData(
    val roomId: String?,
    val cardType: Int,
    val popCardId: Long?,
    val schema: String?,
    val cardHeightDp: Int?,
    val cardData: String,
    val requestTime: Long?,
    val timeInfo: JSONObject?
)
