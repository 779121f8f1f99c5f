/*
 * Bundles the caller, room and RTC details needed to open a call room, plus how the room was
 * entered. It also offers flattened lookups of the conversation and user fields. Equality and
 * hashing cover only the six constructor values, so the derived fields never affect comparisons.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.callroom.api.model.CallUser
import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo

class CallRoomParams(
    val callUser: CallUser?,
    val roomInfo: RoomInfo,
    val rtcInfo: RtcInfo,
    val enterFrom: String,
    val clientSessionId: String,
    val isFromCallKitAnswer: Boolean,
) : ChannelHolderInterface {
    /**
     * A room without a conversation id yields an empty string here rather than null.
     */
    val conversationId: String = roomInfo.conversationId ?: ""

    val avatar: UrlModel? = callUser?.avatar
    /**
     * When callUser is null, avatar becomes null while userId and displayName become empty
     * strings.
     */
    val userId: String = callUser?.userId ?: ""

    val displayName: String = callUser?.displayName ?: ""

    override fun equals(other: Any?): Boolean = this === other || other is CallRoomParams
            && this.callUser == other.callUser
            && this.roomInfo == other.roomInfo
            && this.rtcInfo == other.rtcInfo
            && this.enterFrom == other.enterFrom
            && this.clientSessionId == other.clientSessionId
            && this.isFromCallKitAnswer == other.isFromCallKitAnswer

    /**
     * A null callUser hashes to 0 through Kotlin's nullable hashCode, so it cannot throw. Each
     * later field is folded in with the usual multiply-by-31 step.
     */
    override fun hashCode(): Int = ((((callUser.hashCode() * 31 +
            roomInfo.hashCode()) * 31 +
            rtcInfo.hashCode()) * 31 +
            enterFrom.hashCode()) * 31 +
            clientSessionId.hashCode()) * 31 +
            isFromCallKitAnswer.hashCode()

    override fun toString(): String = "CallRoomHierarchyData(" +
            "callUser=$callUser, " +
            "roomInfo=$roomInfo, " +
            "rtcInfo=$rtcInfo, " +
            "enterFrom=$enterFrom, " +
            "clientSessionId=$clientSessionId, " +
            "isFromCallKitAnswer=$isFromCallKitAnswer)"
}
