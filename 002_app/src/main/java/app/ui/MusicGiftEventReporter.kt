/*
 * Builds and sends analytics events for the music gift page, adding room, anchor, entry source,
 * new-user flag, gift and mood ids to each event. createEvent gathers the shared parameters, then
 * reportClick and reportTechRequest add their own fields before calling send. The entry source
 * comes from getEnterFromValue, and the new-user and gift-enter values are read once at
 * construction.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.comp.api.musicgift.IMusicGiftService

/**
 * Handles event reporting for the music gift view.
 */
class MusicGiftEventReporter(
    val roomId: Long,
    val anchorId: Long,
    val source: MusicGiftSource,
    val musicGiftService: IMusicGiftService
) {
    var isReported = false
    
    /**
     * The result is 0 only when the setting is exactly true, so false or null both give 1.
     */
    val isNewUser = if (AppSettings.isOldUser.getValue() == true) 0 else 1
    /**
     * This is read once at construction and is empty when the gift service is absent.
     */
    val giftEnterFrom: String = ServiceManager.getService(IGiftService::class.java)?.giftEnterFrom ?: ""
    
    /**
     * A non-blank enterFrom on the source wins; otherwise the banner kind maps to a fixed label,
     * so a null enterFrom with GIFT_TRAY gives "gift_tray". The when has no else branch, so a new
     * banner kind must be handled here for the code to compile.
     */
    fun getEnterFromValue(): String {
        val sourceEnterFrom = source.enterFrom
        if (!sourceEnterFrom.isNullOrBlank()) {
            return sourceEnterFrom
        }
        return when (source.bannerKind) {
            GiftBannerKind.MUSIC_GIFT_TAB_TOP_BANNER -> "music_tab"
            GiftBannerKind.GIFT_TAB_RESOURCE_SLOT -> "gift_tab"
            GiftBannerKind.GIFT_TRAY -> "gift_tray"
            GiftBannerKind.MUSIC_GUIDE -> "gift_panel_bubble"
            GiftBannerKind.PROFILE, GiftBannerKind.SEND_RESULT -> "gtm_campaign"
            GiftBannerKind.UNKNOWN, GiftBannerKind.MUSIC_GIFT_TAB_FEATURED_LIST,
            GiftBannerKind.PANEL_ITEM, GiftBannerKind.SECONDARY_PAGE, GiftBannerKind.PIN_BAR -> ""
        }
    }

    fun createEvent(name: String, giftItem: MusicGiftItem?, moodInfo: MoodInfo?): EventBuilder3 {
        return GA.create(name).apply {
            applyCommonParams()
            put(roomId, "room_id")
            put(anchorId, "anchor_id")
            put(getEnterFromValue(), "enter_from")
            put(isNewUser, "is_new_user")
            // The item's id is tried first, then the source's id, else 0, so an item with id 0 and
            // a source id of 7 reports 7.
            put(when {
                giftItem != null && giftItem.giftId > 0 -> giftItem.giftId
                source.giftId > 0 -> source.giftId
                else -> 0L
            }, "gift_id")
            put(moodInfo?.moodId ?: 0L, "mood_id")
            if (!giftEnterFrom.isNullOrBlank()) {
                put(giftEnterFrom, "gift_enter_from")
            }
        }
    }

    fun reportClick(action: String, giftItem: MusicGiftItem?, moodInfo: MoodInfo?) {
        createEvent("livesdk_music_gift_page_click", giftItem, moodInfo).apply {
            put(action, "action_type")
            send()
        }
    }

    fun reportTechRequest(
        stage: String,
        duration: Long,
        requestId: String,
        isSuccess: Boolean,
        errorMessage: String?,
        errorCode: Int?
    ) {
        createEvent("livesdk_music_gift_tech_request", null, null).apply {
            put(requestId, "log_id")
            // With no message, the error code's text is used, so a null message with code 404
            // gives "404"; when both are null, the message is "-1" and the code is -1.
            put(errorMessage ?: errorCode?.toString() ?: "-1", "error_message")
            put(errorCode ?: -1, "error_code")
            put(if (isSuccess) "success" else "fail", "result")
            put(duration, "duration")
            put(stage, "scene")
            send()
        }
    }
}
