/*
 * Answers feature-visibility questions about the live room that DataChannelGlobal holds under
 * RoomDataKey, mostly by combining whether the current user owns that room, its stream type and
 * permission flags on it. The remaining checks read experiment settings or delegate to the share
 * service. Each check reads the room again at call time, and a missing room makes a room-based
 * check return false. Members are @JvmStatic so Java callers can reach them without the object
 * instance.
 */
package app.ui

import com.bytedance.android.live.share.IShareService
import com.bytedance.android.livesdk.livesetting.broadcast.LiveEnhanceRename
import com.bytedance.android.livesdk.livesetting.other.ToolBarButtonWithTextExperiment
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveToolbarMoreConfig
import com.bytedance.android.livesdk.model.BaLeadsGenInfo
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.BALinkStruct
import com.bytedance.android.livesdkapi.depend.model.live.CommerceStruct
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.PaidContentInfo
import com.bytedance.android.livesdkapi.depend.model.live.PartnershipInfo
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

object RoomFeatureChecks {

    /**
     * True only when the optimisation setting is on, the current user owns the room and it streams
     * VIDEO; the log line evaluates the same three conditions before the return repeats them.
     */
    @JvmStatic
    fun isInteractionPanelEnabled(): Boolean {
        val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
        Logger7.info("KReddot",
            "${LiveToolbarMoreConfig.enableInteractionPanelOptimize()} && ${room != null && room.ownerUserId == UserService.getInstance().user().getCurrentUserId()}&&${room?.streamType == LiveMode.VIDEO}")
        return LiveToolbarMoreConfig.enableInteractionPanelOptimize() && room != null && room.ownerUserId == UserService.getInstance()
            .user().getCurrentUserId() && room.streamType == LiveMode.VIDEO
    }

    /**
     * Requires ownership as well as a SCREEN_RECORD or THIRD_PARTY stream, so viewers always get
     * false.
     */
    @JvmStatic
    fun isAnchorScreenRecordOrThirdParty(): Boolean {
        val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
        return room != null && room.ownerUserId == UserService.getInstance().user()
            .getCurrentUserId() && (room.streamType == LiveMode.SCREEN_RECORD || room.streamType == LiveMode.THIRD_PARTY)
    }

    /**
     * Comparing with true turns a missing room, poll config or flag into false.
     */
    @JvmStatic
    fun isNewGiftPollEnabled(): Boolean {
        val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
        return room?.pollConf?.useNewGiftPoll == true
    }

    /**
     * V1 is checked before V2, so if both report true the V1 resource is returned; otherwise the
     * third resource is the fallback.
     */
    @JvmStatic
    fun getEnhanceTextRes() : Int {
        return if (LiveEnhanceRename.isV1()) {
            2131845313
        } else if (LiveEnhanceRename.isV2()) {
            2131845314
        } else {
            2131844100
        }
    }

    /**
     * Only the owner of a VIDEO room can pass; a missing room, another user or another stream type
     * returns false before any permission is read.
     */
    @JvmStatic
    fun hasCommerceOrPaidContent(): Boolean {
        val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room? ?: return false

        if (room.ownerUserId != UserService.getInstance().user().getCurrentUserId() || room.streamType != LiveMode.VIDEO) {
            return false
        }

        // Check commerce struct
        val commerceStruct: CommerceStruct? = room.commerceStruct
        // Example: commercePermission 1 returns true at once; 0 or a null struct moves on to the
        // paid-content check.
        val hasCommerce: Boolean = commerceStruct?.commercePermission == 1
        if (hasCommerce) {
            return true
        }

        // Check paid content info
        val paidContentInfo: PaidContentInfo? = room.paidContentInfo
        if (paidContentInfo != null && paidContentInfo.paidContentPermission) {
            return true
        }

        // Check BALink struct
        val baLinkStruct: BALinkStruct? = room.getBALinkStruct()
        if (baLinkStruct?.baLinkPermission == 1) {
            return true
        }

        // Check BA leads generation info
        val baLeadsGenInfo: BaLeadsGenInfo? = room.baLeadsGenInfo
        if (baLeadsGenInfo != null && baLeadsGenInfo.leadsGenPermission) {
            return true
        }

        // Check partnership info
        val partnershipInfo: PartnershipInfo? = room.partnershipInfo
        // A null partnershipRoom counts as false, so only an explicit true or promotingRoom makes
        // this match.
        if (partnershipInfo != null && (partnershipInfo.partnershipRoom == true || partnershipInfo.promotingRoom)) {
            return true
        }

        return false
    }

    @JvmStatic
    fun hasPollPermission(): Boolean {
        val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room? ?: return false

        val auth = room.roomAuthStatus
        // Plain poll permission counts only for VIDEO rooms, while the four flags below grant it
        // for any stream type and any viewer.
        if ((auth?.enablePoll == 1) && room.streamType == LiveMode.VIDEO) {
            return true
        }

        // These flags are compared with 1L, so only an exact value of 1 grants permission and a
        // null auth status never does.
        if (room.roomAuthStatus?.customizablepoll == 1L) {
            return true
        }
        if (room.roomAuthStatus?.enableGiftPoll == 1) {
            return true
        }
        if (room.roomAuthStatus?.customizablegiftpoll == 1L) {
            return true
        }
        if (room.roomAuthStatus?.emotepoll == 1L) {
            return true
        }

        return false
    }

    @JvmStatic
    fun isScreenRecording(): Boolean {
        val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
        return room?.streamType == LiveMode.SCREEN_RECORD
    }

    /**
     * The room, possibly null, is passed through unchanged and the decision rests entirely with
     * the share service.
     */
    @JvmStatic
    fun canShareRoom(room: Room?): Boolean =
        ServiceLocator3.getService(IShareService::class.java).canShowShare(room)

    /**
     * True exactly when the share service reports sharing as unavailable for this room.
     */
    @JvmStatic
    fun isShareRestricted(room: Room?): Boolean =
        !ServiceLocator3.getService(IShareService::class.java).isShareAvailable(room)

    /**
     * Picks the first resource when the toolbar experiment shows text on buttons and the second
     * otherwise.
     */
    @JvmStatic
    fun selectByToolbarText(ifHasText: Int, ifNoText: Int): Int {
        return if (ToolBarButtonWithTextExperiment.hasText()) ifHasText else ifNoText
    }
}
