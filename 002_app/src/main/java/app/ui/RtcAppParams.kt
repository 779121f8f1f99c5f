/*
 * Holds the user, token, room and app identifiers for an RTC session as one immutable value.
 */
package app.ui

data class RtcAppParams(
    val rtcUid: String,
    val rtcToken: String,
    val rtcRoomId: String,
    val rtcAppId: String
) {
    // Printed under the shared "RtcParams" label.
    override fun toString(): String =
        "RtcParams(rtcUid=$rtcUid, rtcToken=$rtcToken, rtcRoomId=$rtcRoomId, rtcAppId=$rtcAppId)"
}
