/*
 * Mutable live-room snapshot: nullable fields start null, integer fields start at zero.
 */
package app.ui

data class DualSinkLiveState(
    var liveState: Int = 0,
    var roomId: Long? = null,
    var rtcRoomId: String? = null,
    var duration: Long? = null,
    var pauseSec: Long? = null,
    var autoTranslationEnable: Int = 0
)
