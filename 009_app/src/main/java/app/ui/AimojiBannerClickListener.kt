/*
 * Handles a tap on the suggested-sticker banner: unless the tap is debounced, it triggers the
 * slot's click and opens the sticker panel, then logs a banner-click analytics event.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMSuggestedStickersAnalytics
import com.ss.android.ugc.aweme.im.sticker.df.messagelist.AimojiBannerReusedUISlotAssem

class AimojiBannerClickListener(val slot: AimojiBannerReusedUISlotAssem) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickDebouncer.isFastClick(slot.getAssemView())) {
            return
        }
        slot.onAiMojiClick(slot.iconView.value)
        slot.showStickerPanel()

        // Logging is skipped when the session or sticker source is missing, but by then the click
        // and panel have already run.
        val sessionInfo = slot.getSessionInfo() ?: return
        val eid = slot.stickerSource ?: return
        val imStickerAnalytics = IMSuggestedStickersAnalytics.LIZIZ
        val conversationId = sessionInfo.conversationId
        var otherUserId: String? = null
        val chatType: ChatType?
        if (sessionInfo is B2CRequestBody) {
            otherUserId = sessionInfo.singleChatFromUserId
            chatType = ChatType.SINGLE
        } else {
            chatType = ChatType.GROUP
        }
        val sourceValue = SuggestedStickerSource.fromKey(eid).value
        imStickerAnalytics.logBannerClick(
            conversationId, otherUserId, chatType, sourceValue, slot.analyticsExtra, SuggestedStickerEntry.BANNER,
            isAvatarDuo = eid == "avatar_duo_suggested_stickers"
        )
    }
}
