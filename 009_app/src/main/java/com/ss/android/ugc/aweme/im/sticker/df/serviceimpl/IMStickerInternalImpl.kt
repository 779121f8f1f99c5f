/*
 * Exposes sticker-store behaviour through the IMStickerInternalApi interface, mostly by forwarding
 * calls to StickerStoreHelper, StickerSetDetailFragment and ReferenceInfoConverter with some
 * arguments fixed here. It keeps no state of its own. The panel height ratio is read from
 * StickerStorePanelFragment. The two education-sheet flags live in the KevaProvider store under
 * keys built per current user, and each flag has a matching mark method and has-shown method. A
 * flag reads false until its mark method has run for the same user.
 */
package com.ss.android.ugc.aweme.im.sticker.df.serviceimpl

import androidx.fragment.app.Fragment
import app.ui.AimojiAbilityExperiment
import app.ui.AppServices
import app.ui.ChatMessage
import app.ui.FavouriteTabType
import app.ui.KevaProvider
import app.ui.ReferenceInfoConverter
import com.bytedance.im.core.proto.ReferenceInfo
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.template.data.QuoteMode
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerInternalApi
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.container.fragment.StickerStorePanelFragment
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.StickerStoreHelper
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.fragment.StickerSetDetailFragment
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.LinkedHashMap

class IMStickerInternalImpl : IMStickerInternalApi {

    /**
     * Example: with the experiment on and a ratio of 0.4 this returns 0.4; with the experiment
     * off, or with the ratio still at 0f, it returns 0.22, so 0f is treated as unset.
     */
    override fun getPanelHeightRatio(): Float {
        // Use the panel's current ratio only when the experiment is on and a ratio was set
        return if (AimojiAbilityExperiment.enabled() &&
            StickerStorePanelFragment.currentPanelHeightRatio != 0f
        ) {
            StickerStorePanelFragment.currentPanelHeightRatio
        } else {
            0.22f
        }
    }

    override fun sendVideoSticker(
        sticker: VideoSticker,
        fromUserId: String,
        favTab: String,
        extra: Map<String, String>,
        referenceInfo: ReferenceInfo
    ) {
        StickerStoreHelper.sendVideoSticker(
            sticker, fromUserId,
            FavouriteTabType.entries.firstOrNull {
                it.value == favTab
            } ?: FavouriteTabType.STICKER_STORE,
            null,
            LinkedHashMap(extra),
            null,
            null,
            AppServices.application().applicationContext,
            QuoteMode.convertToQuoteMode(referenceInfo),
            null
        )
    }

    override fun createStickerSetDetailFragment(
        stickerTypeValue: Int,
        stickerSetId: Long,
        from: String?,
        position: String?,
        queryId: String?
    ): Fragment? {
        // Only the set id, type, from, position and queryId come from the caller; the page label,
        // the "click" value, both booleans and the last argument are fixed. The helper takes the
        // set id before the type, the reverse of this method's parameter order.
        return StickerSetDetailFragment.getStickerSetDetailFragment(
            stickerSetId,
            stickerTypeValue,
            "store_sticker_set_page",
            "click",
            from,
            position,
            queryId,
            false,
            false,
            null
        )
    }

    override fun getSharePackage(sticker: VideoSticker, fromUserId: String): SharePackage? {
        return StickerStoreHelper.shareVideoSticker(sticker, fromUserId, "send_to_friend_button")
    }

    override fun getReferenceInfo(chatMessage: ChatMessage): ReferenceInfo? {
        return ReferenceInfoConverter.getReferenceInfo(chatMessage)
    }

    override fun addFavouriteSticker4(sticker: StickerItem) {
        StickerStoreHelper.getStickersRepository().addFavouriteSticker(sticker)
    }

    override fun hasShownFeedEducationSheet(): Boolean {
        // The key is the constant prefix plus the current user id, so each account keeps its own
        // flag. For example, user 42 reads key_has_show_feed_education_sheet42. With a null user
        // id, only the bare prefix is used.
        val key = "$PREF_KEY_HAS_SHOW_FEED_EDUCATION_SHEET${AppServices.userService().curUserId ?: ""}"
        return KevaProvider.get().getBoolean(key, false)
    }

    override fun markFeedEducationSheetShown() {
        val key = "$PREF_KEY_HAS_SHOW_FEED_EDUCATION_SHEET${AppServices.userService().curUserId ?: ""}"
        KevaProvider.get().storeBoolean(key, true)
    }

    override fun markChatPageEducationSheetShown() {
        // This key must be built the same way as in hasShownChatPageEducationSheet, or the stored
        // flag would never be read back.
        val key = "$PREF_KEY_HAS_SHOW_CHAT_PAGE_EDUCATION_SHEET${AppServices.userService().curUserId ?: ""}"
        KevaProvider.get().storeBoolean(key, true)
    }

    override fun hasShownChatPageEducationSheet(): Boolean {
        val key = "$PREF_KEY_HAS_SHOW_CHAT_PAGE_EDUCATION_SHEET${AppServices.userService().curUserId ?: ""}"
        return KevaProvider.get().getBoolean(key, false)
    }

    companion object {
        private const val PREF_KEY_HAS_SHOW_FEED_EDUCATION_SHEET = "key_has_show_feed_education_sheet"
        private const val PREF_KEY_HAS_SHOW_CHAT_PAGE_EDUCATION_SHEET = "key_has_show_chat_page_education_sheet"
    }
}
