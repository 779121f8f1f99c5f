/*
 * Builds a map of string keys to nullable string values for six reporting methods and passes it,
 * under a fixed event name, to the EventSender3 given in that call. No sender or other state is
 * kept between calls, so calls may come in any order. Boolean arguments are turned into "1" or "0"
 * strings before sending. mapEmojiType forwards to IMEmojiAnalytics, and every other method
 * returns without using its arguments, even when it receives a sender.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.sharer.model.SharePackage

/**
 * Sticker analytics reporter. Panel, thumbnail, save and remove events are sent through
 * the given [EventSender3]; the other events are ignored.
 */
class StickerEventReporterImpl : StickerAnalytics2 {

    /**
     * The nullable type is handed on as is, and whatever IMEmojiAnalytics returns is passed back
     * unchanged.
     */
    override fun mapEmojiType(type: Int?): String? = IMEmojiAnalytics.Companion.getEmojiType(type)

    override fun reportStickerCategory(
        type: String?,
        source: String?,
        sender: EventSender3
    ) {}

    /**
     * Sends ttsocial_sticker_panel_enter. id and source are read only when scene is FAVOURITES,
     * and ignored otherwise.
     */
    override fun reportStickerPanelEnter(
        enterFrom: String,
        enterMethod: String,
        scene: StickerScene?,
        id: Int?,
        source: Map<String, Int>?,
        rotated: Boolean?,
        type: String?,
        activity: String?,
        method: String?,
        sender: EventSender3
    ) {
        // current_scene is always a key, with a null value when scene is null. The optional keys
        // below are left out entirely when their argument is null.
        val params = mutableMapOf(
            "enter_from" to enterFrom,
            "enter_method" to enterMethod,
            "current_scene" to scene?.getScene()
        )
        if (type != null) {
            params["sub_scene"] = type
        }
        if (activity != null) {
            params["biz_type"] = activity
        }
        if (method != null) {
            params["emoji_type"] = method
        }
        // A null id is reported as "0" here, so a favourites event always carries a count.
        if (scene == StickerScene.FAVOURITES) {
            params["favourite_sticker_cnt"] = (id ?: 0).toString()
            if (source != null) {
                // Joins entries as key:value separated by a comma and a space, in the map's
                // iteration order. For example, {"a"=2, "b"=5} gives "a:2, b:5", and an empty map
                // gives an empty string.
                params["favourite_sticker_map"] = source.entries.joinToString(
                    ", "
                ) { "${it.key}:${it.value}" }
            }
        }
        // A null rotated leaves has_sa_duo out rather than reporting "0".
        if (rotated != null) {
            params["has_sa_duo"] = if (rotated) "1" else "0"
        }
        sender.sendEvent("ttsocial_sticker_panel_enter", params)
    }

    override fun reportStickerSend(
        enterFrom: String?,
        enterMethod: String?,
        stickerType: String?,
        animated: Boolean,
        failed: Boolean,
        aiGenerated: Boolean,
        backed: Boolean,
        params: Map<String, String>?,
        sender: EventSender3
    ) {}

    override fun reportStickerImport(
        enterFrom: String,
        enterMethod: String,
        stickerType: String,
        activity: String,
        method: String,
        params: Map<String, String>,
        sender: EventSender3
    ) {}

    override fun reportStickerMark(
        sender: EventSender3,
        enterFrom: String,
        enterMethod: Boolean
    ) {}

    override fun reportStickerSearch(keyword: String?, sender: EventSender3) {}
    /**
     * The type argument is sent as sticker_set_id, and enter_from is always "chat".
     */
    override fun reportStickerThumbnail(type: String?, sender: EventSender3) {
        sender.sendEvent("show_dm_sticker_thumbnail", mutableMapOf("enter_from" to "chat", "sticker_set_id" to type))
    }
    override fun reportStickerTag(enterFrom: String?, enterMethod: String?) {}
    override fun reportStickerExposure(
        source: Int?,
        tab: Long?,
        type: Long?,
        method: Long?,
        enterFrom: String?,
        enterMethod: String?,
        activity: String,
        method2: String,
        category: String
    ) {}

    /**
     * A null panelType or type is still sent, as a key with a null value.
     */
    override fun reportStickerPanel(enterFrom: String, enterMethod: String, panelType: String?, type: String?, sender: EventSender3) {
        val params = mutableMapOf(
            "enter_from" to enterFrom, "enter_method" to enterMethod, "panel_type" to panelType, "sticker_set_id" to type,
        )
        sender.sendEvent("show_dm_sticker_panel", params)
    }
    /**
     * panelType is sent under the enter_method key, not under panel_type.
     */
    override fun reportStickerPanelClick(enterFrom: String?, panelType: String?, sender: EventSender3) {
        sender.sendEvent("click_dm_sticker_panel", mutableMapOf("enter_from" to enterFrom, "enter_method" to panelType))
    }
    override fun reportStickerPanelVisibility(isImport: Boolean, sender: EventSender3) {}
    override fun reportStickerPanelOpen(sender: EventSender3) {}
    override fun reportStickerPanelToggle(isStore: Boolean, sender: EventSender3) {}

    override fun reportStickerImport(enterFrom: String?, enterMethod: String?, sender: EventSender3) {}
    override fun reportStickerEdit(fromName: String?, toName: String?, enterFrom: String?, enterMethod: String?, sourceStatus: String?, targetStatus: String?, errorCode: String?, sender: EventSender3) {}
    override fun reportStickerHide(enterFrom: String?, panelType: String?, type: String?, activity: String?, sender: EventSender3) {}
    override fun reportStickerGroup(name: String?, type: String?, disabled: String?, caption: String?, sender: EventSender3) {}
    override fun reportStickerSetAction(actionType: String?, sender: EventSender3) {}
    override fun reportStickerEntry(source: String?, sender: EventSender3) {}
    override fun reportStickerSwitch(enterMethod: String?, status: String?, source: String?, feature: String?, props: Map<String, String>?, sender: EventSender3) {}
    override fun reportStickerReorder(activity: String?, method: String?, panelType: Boolean, tone: Boolean, props: Map<String, String>?, sender: EventSender3) {}
    override fun reportStickerOwner(requestId: Long?, status: String?, sender: EventSender3) {}

    override fun reportStickerDetail(id: String?, source: Boolean?, type: String?, sender: EventSender3) {}
    override fun reportStickerRecommend(enterFrom: String, enterMethod: String, stickerId: Boolean, sticker: String?, card: Boolean, props: Boolean, params: Map<String, String>?, sender: EventSender3) {}
    override fun reportStickerClick(fromName: String?, toName: String?, sender: EventSender3) {}

    override fun reportStickerLoad(enterFrom: String?, enterMethod: String?, source: String?, source2: String?, activity: Boolean, status: String?, sender: EventSender3) {}
    override fun reportStickerCreate(startTime: Boolean?,enterFrom: String?, enterMethod: String?, id: String?, duration: String?, type: String?,) {}
    override fun reportStickerSelect(enterFrom: String?, subScene: String?, sender: EventSender3) {}
    override fun reportStickerDownload(enterFrom: String?, subScene: String?, sender: EventSender3) {}
    /**
     * Sends save_sticker. success is sent as sticker_id, method as sticker_creator_user_id and
     * smartMatch as chat_type. shown, clicked and selected are not used.
     */
    override fun reportStickerSave(enterFrom: String, enterMethod: String, stickerType: String, success: String, method: String?, animated: Boolean, shown: Boolean, clicked: Boolean, selected: Boolean, smartMatch: String, enterMethod2: Boolean, sender: EventSender3) {
        val params = mutableMapOf(
            "enter_from" to enterFrom, "enter_method" to enterMethod, "sticker_type" to stickerType, "sticker_id" to success,
            "sticker_creator_user_id" to method, "is_sticker_animated" to if (animated) "1" else "0",
            "chat_type" to smartMatch
        )
        // When enterMethod2 is false the key is left out rather than sent as "0".
        if (enterMethod2) { params["is_ai_generated"] = "1" }
        sender.sendEvent("save_sticker", params)
    }
    override fun onStickerCleared(targetTime: String?) {}

    override fun reportStickerLike(id: String?, operation: String?, sticker: String?, sender: String?, enabled: Boolean?, props: String?, sender2: EventSender3) {}
    override fun reportStickerFavourite(fromStatus: String?, toStatus: String?, sender: EventSender3) {}
    override fun reportStickerPreview(sticker: String?, sender: EventSender3) {}
    override fun reportStickerShare(meta: SharePackage?, sticker: String?, method: String?, activity: String?, method2: String?, startTime: String?, from: String?, target: String?, extra: String?, sender: EventSender3) {}
    /**
     * The argument names do not match the keys. enterMethod becomes sticker_type, activity becomes
     * sticker_id, method becomes sticker_set_id, and the String? named sender becomes
     * video_sticker_id.
     */
    override fun reportStickerRemove(enterFrom: String, enterMethod: String, activity: String, method: String, sticker: Boolean, sender: String?, enabled: Boolean, sender2: EventSender3) {
        // is_success is "1" when enabled is true and "0" otherwise, and is_sticker_animated
        // follows the sticker flag the same way.
        val params = mutableMapOf(
            "enter_from" to enterFrom, "sticker_type" to enterMethod, "sticker_id" to activity, "sticker_set_id" to method,
            "is_sticker_animated" to if (sticker) "1" else "0", "video_sticker_id" to sender,
            "is_success" to if (!enabled) "0" else "1"
        )
        sender2.sendEvent("remove_sticker", params)
    }

    override fun setBizType(bizType: String?) {}
    /**
     * Returns null for every id.
     */
    override fun getStickerTimestamp(id: String?): Long? = null
    override fun reportStickerError(id: String?, errorType: String?) {}
    override fun reportStickerStats(enterFrom: Int?, updateReason: Long?, enterMethod: Long?, aweme: Long?, type: Long?, creatorInfo: String?, interactValue: Long?, initChat: String?, method: String?) {}
    override fun reportStickerUsage(categoryId: String, addReason: String, duration: Long?, show: Boolean?, categoryId2: String, tab: String, count: String, clicked: Boolean?, matchFailed: Boolean?, apply: Boolean?, feel: List<String>, exposureCount: Int, sender: EventSender3) {}
}
