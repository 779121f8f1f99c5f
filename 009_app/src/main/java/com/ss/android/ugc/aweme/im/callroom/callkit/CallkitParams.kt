/*
 * Bundles a call's user, room, RTC and session details into one parcelable value.
 */
package com.ss.android.ugc.aweme.im.callroom.callkit

import android.os.Parcelable
import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class CallkitParams(
    val callUser: CallUser,
    val roomInfo: RoomInfo,
    val rtcInfo: RtcInfo,
    val sessionInfo: CallkitSessionInfo
) : Parcelable {
    /**
     * Declared in the body, so it is not parceled; it is recomputed from sessionInfo after
     * unparceling.
     */
    val isIncoming = sessionInfo.isIncoming
}
