/*
 * Immutable room id, token and uid, without the app id that RtcAppParams carries.
 */
package app.ui

data class RtcParams(
    val rtcRoomId: String,
    val rtcToken: String,
    val rtcUid: String
)
