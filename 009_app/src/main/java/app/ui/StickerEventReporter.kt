/*
 * Turns sticker, sticker-set, video-sticker and subscribe-icon interactions into analytics events.
 * Each report method builds a fresh EventParamsMap with fixed string keys and writes booleans as
 * "1" or "0". It then hands the map to the EventSender it was given, or, in the few methods
 * without one, to the static EventLogger2.logEvent. Two pieces of instance state are shared across
 * calls: bizType, set through setBizType and appended by many report methods, and a
 * key-to-Stopwatch map. In that map startStopwatch must come before stopStopwatch for a key to
 * yield a duration.
 */
package app.ui

import com.ss.android.ugc.aweme.im.saas.host.api.feature.casting.CastingFeature
import com.ss.android.ugc.aweme.im.sdk.chat.feature.input.emoji.analytics.IMEmojiAnalytics
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds mutable state, so events sent through one instance share the biz type most recently set on
 * it and the same set of keyed stopwatches.
 */
class StickerEventReporter : StickerAnalytics2 {

    @JvmField
    var bizType: String? = null

    /**
     * A concurrent map, so a get or put from one thread does not corrupt it for another. An entry
     * is removed only by a successful stopStopwatch; an entry whose watch is not running stays
     * until startStopwatch replaces it.
     */
    @JvmField
    val stopwatches: ConcurrentHashMap<String, Stopwatch> = ConcurrentHashMap()

    /**
     * Overwrites the shared value with no merging; passing null stops biz_type from being added to
     * later events from this instance.
     */
    override fun setBizType(s: String?) {
        bizType = s
    }

    /**
     * Pure delegation to IMEmojiAnalytics with no use of this instance's state; what comes back
     * for null or unknown types is decided there.
     */
    override fun mapEmojiType(emojiType: Int?): String? {
        return IMEmojiAnalytics.Companion.getEmojiTypeName(emojiType)
    }

    /**
     * A watch that is still running for the key is left in place, so calling start twice keeps the
     * first timing instead of restarting it. A missing or stopped watch is replaced with a new one
     * from the factory.
     */
    override fun startStopwatch(key: String) {
        val stopwatch = stopwatches[key]
        if (stopwatch == null || !stopwatch.isRunning()) {
            // The factory may be null, and createStopwatch may return null; in either case nothing
            // is stored and a later stopStopwatch for this key returns null.
            val factory = StopwatchFactoryHolder.factory.value
            factory?.createStopwatch()?.let {
                stopwatches[key] = it
            }
        }
    }

    /**
     * Returns a duration only when the key maps to a running watch. For example start("load") then
     * stop("load") returns the elapsed time, but a second stop("load") returns null because the
     * entry was removed. An absent key or a stopped watch also gives null.
     */
    override fun stopStopwatch(key: String): Long? {
        val stopwatch = stopwatches[key]
        if (stopwatch != null && stopwatch.isRunning()) {
            stopwatch.stop()
            // The elapsed time is read after stop() so the value returned is fixed at the moment
            // of stopping.
            val elapsed = stopwatch.elapsedTime()
            // Removing the entry lets the next startStopwatch for the same key create a fresh
            // watch rather than find this stopped one.
            stopwatches.remove(key)
            return elapsed
        }
        return null
    }

    override fun reportAddStickerSet(
        stickerSetId: String?,
        stickerCreatorUserId: String?,
        enterFrom: String?,
        isStickerAnimated: Boolean,
        isSuccess: Boolean,
        isSubOnly: Boolean,
        ifCustomized: Boolean,
        extraParams: Map<String, String>?,
        reporter: EventSender
    ) {
        // Every call builds its own map, so nothing from one event leaks into the next.
        val eventParams = EventParamsMap()
        // Extras are written before the fixed keys, so any extra sharing a name with a fixed key
        // is followed by the fixed key's own write.
        extraParams?.let { eventParams.putAll(it) }
        eventParams.put("sticker_set_id", stickerSetId)
        eventParams.put("sticker_creator_user_id", stickerCreatorUserId)
        eventParams.put("enter_from", enterFrom)
        // Booleans are sent as the strings "1" and "0", the same mapping boolToFlag produces.
        eventParams.put("is_sticker_animated", if (isStickerAnimated) "1" else "0")
        eventParams.put("is_success", if (isSuccess) "1" else "0")
        eventParams.put("is_sub_only", if (isSubOnly) "1" else "0")
        eventParams.put("if_customized", if (ifCustomized) "1" else "0")
        // biz_type is appended last and only when the shared field is non-null.
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("add_sticker_set", eventParams)
    }

    /**
     * Sends only the two values given, with no extras and no biz_type.
     */
    override fun reportAiSelfStickerManage(
        actionType: String?,
        enterMethod: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_method", enterMethod)
        eventParams.put("action_type", actionType)
        reporter.sendEvent("ttsocial_manage_ai_self_stickers", eventParams)
    }

    /**
     * enter_method is always "ai_self_tab" here, whatever screen the caller is on.
     */
    override fun reportCreateAiSelfStickerClick(
        hasAiSelf: Boolean,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("has_ai_self", if (hasAiSelf) "1" else "0")
        eventParams.put("enter_method", "ai_self_tab")
        reporter.sendEvent("ttsocial_click_create_ai_self_stickers", eventParams)
    }

    /**
     * Mixes fixed page names, two keys supplied by CastingFeature, a timestamp and a self check on
     * the target user.
     */
    override fun reportPersonalDetailEntry(
        toUserId: String,
        isFansClubShow: Boolean?,
        playable: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("to_user_id", toUserId)
        eventParams.put("enter_from", "sticker_set_details_page")
        eventParams.put("enter_method", "click_name")
        eventParams.put("previous_page", "sticker_set_details_page")
        // Parameter keys come from the casting feature; they fall back to "" when it is unavailable.
        val featureApi = CastingFeature.Companion.getInstance()
        // featureApi is read once and may be null, hence the safe calls on both lookups.
        // isFansClubShow.toString() on a null Boolean gives the text "null", not an absent value.
        eventParams.put(featureApi?.fansClubShowKey() ?: "", isFansClubShow.toString())
        eventParams.put(featureApi?.playableKey() ?: "", playable)
        // A fresh millisecond timestamp, so each call sends a different profile_entrance_id.
        eventParams.put("profile_entrance_id", System.currentTimeMillis().toString())
        // is_self comes from ChatSessionType.isSelf on the target user id, as "1" or "0".
        eventParams.put("is_self", if (ChatSessionType.isSelf(toUserId)) "1" else "0")
        reporter.sendEvent("enter_personal_detail", eventParams)
    }

    /**
     * Same construction as reportAddStickerSet: extras first, then fixed keys, then the optional
     * biz_type.
     */
    override fun reportStickerSetDetailsEntry(
        enterFrom: String?,
        stickerSetId: String?,
        isAdded: Boolean,
        enterMethod: String?,
        isSubOnly: Boolean,
        ifCustomized: Boolean,
        extraParams: Map<String, String>?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        // Extras go in before the fixed keys, matching the order used in reportAddStickerSet and
        // reportUseStickerSetClick.
        extraParams?.let { eventParams.putAll(it) }
        eventParams.put("enter_from", enterFrom)
        eventParams.put("sticker_set_id", stickerSetId)
        eventParams.put("is_added", if (isAdded) "1" else "0")
        eventParams.put("enter_method", enterMethod)
        eventParams.put("is_sub_only", if (isSubOnly) "1" else "0")
        eventParams.put("if_customized", if (ifCustomized) "1" else "0")
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("enter_sticker_set_details", eventParams)
    }

    /**
     * Extras first, then fixed keys, then biz_type when set; no is_success or animation flag is
     * sent for this click.
     */
    override fun reportUseStickerSetClick(
        stickerSetId: String?,
        enterFrom: String?,
        isSubOnly: Boolean,
        ifCustomized: Boolean,
        extraParams: Map<String, String>?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        extraParams?.let { eventParams.putAll(it) }
        eventParams.put("sticker_set_id", stickerSetId)
        eventParams.put("enter_from", enterFrom)
        eventParams.put("is_sub_only", if (isSubOnly) "1" else "0")
        eventParams.put("if_customized", if (ifCustomized) "1" else "0")
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("click_use_sticker_set", eventParams)
    }

    /**
     * Most flags are always sent as "1"/"0". The AI flag and chat type are added only in their
     * positive or non-null case.
     */
    override fun reportSaveSticker(
        enterFrom: String?,
        enterMethod: String?,
        stickerType: String?,
        stickerId: String?,
        stickerCreatorUserId: String?,
        isStickerAnimated: Boolean,
        isSaDuo: Boolean,
        isStudioGenerated: Boolean,
        isStudioAnimated: Boolean,
        chatType: String?,
        isAiGenerated: Boolean,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("sticker_id", stickerId)
        eventParams.put("sticker_creator_user_id", stickerCreatorUserId)
        eventParams.put("sticker_type", stickerType)
        eventParams.put("is_sticker_animated", if (isStickerAnimated) "1" else "0")
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("is_sa_duo", if (isSaDuo) "1" else "0")
        eventParams.put("is_studio_generated", if (isStudioGenerated) "1" else "0")
        // Reports "1" only when both flags are true: isStudioAnimated=true with
        // isStudioGenerated=false yields "0".
        eventParams.put("is_studio_animated", if (isStudioAnimated && isStudioGenerated) "1" else "0")
        // The key is left out entirely when false instead of being sent as "0".
        if (isAiGenerated) {
            eventParams.put("is_ai_generated", "1")
        }
        // A null chat type omits the key rather than sending a null value.
        if (chatType != null) {
            eventParams.put("chat_type", chatType)
        }
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("save_sticker", eventParams)
    }

    /**
     * The bizType parameter shadows the field of the same name. Favourite details are sent only
     * for the FAVOURITES scene, and most optional arguments add their key only when non-null.
     */
    override fun reportStickerPanelEnter(
        enterFrom: String?,
        enterMethod: String?,
        scene: StickerScene?,
        favoriteCount: Int?,
        favoriteStickerMap: Map<String, Int>?,
        isSubOnly: Boolean?,
        saDuoSurveyControlGroup: String?,
        bizType: String?,
        saDuoExploreExpt: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        // current_scene is the scene's own getScene() value, or null when no scene is passed.
        eventParams.put("current_scene", scene?.getScene())
        // A null scene fails this equality check, so no favourite keys are written.
        if (scene == StickerScene.FAVOURITES) {
            // A missing count is sent as "0" rather than omitted.
            eventParams.put("favourite_sticker_cnt", favoriteCount?.toString() ?: "0")
            if (favoriteStickerMap != null) {
                val entries = favoriteStickerMap.entries
                // Entries become "key:value" joined by ", " in the map's iteration order; for
                // example {a=2, b=5} gives "a:2, b:5". An empty map gives an empty string, while a
                // null map omits the key.
                eventParams.put("favourite_sticker_map",
                    entries.joinToString(", ") { entry -> "${entry.key}:${entry.value}" })
            }
        }
        // Sent only when isSubOnly is non-null; null leaves has_sa_duo out instead of writing "0".
        if (isSubOnly != null) {
            eventParams.put("has_sa_duo", if (isSubOnly) "1" else "0")
        }
        // The argument wins over the instance field; with argument null and field "x", biz_type is
        // "x", and with both null it is omitted.
        val effectiveBizType = bizType ?: this.bizType
        if (effectiveBizType != null) {
            eventParams.put("biz_type", effectiveBizType)
        }
        // Both optional strings are written only when non-null, under the key names shown.
        if (saDuoSurveyControlGroup != null) {
            eventParams.put("sub_scene", saDuoSurveyControlGroup)
        }
        if (saDuoExploreExpt != null) {
            eventParams.put("emoji_type", saDuoExploreExpt)
        }
        reporter.sendEvent("ttsocial_sticker_panel_enter", eventParams)
    }

    /**
     * Shares the event name share_sticker with reportStickerShareSelect; the action value "show"
     * is what distinguishes the two. It is not part of the interface, so it is reached only
     * through this class directly.
     */
    fun reportStickerShareShown(
        enterFrom: String?,
        enterMethod: String?,
        stickerId: String?,
        isAnimated: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("sticker_id", stickerId)
        eventParams.put("action", "show")
        eventParams.put("sticker_type", isAnimated)
        reporter.sendEvent("share_sticker", eventParams)
    }

    /**
     * Same event name as reportStickerShareShown, with action "select" and extra conversation and
     * chat fields.
     */
    fun reportStickerShareSelect(
        enterFrom: String?,
        enterMethod: String?,
        stickerId: String?,
        userId: String?,
        isAnimated: String?,
        chatType: String?,
        stickerGroupType: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("sticker_id", stickerId)
        eventParams.put("conversation_id", userId)
        eventParams.put("relation_tag", isAnimated)
        eventParams.put("chat_type", chatType)
        eventParams.put("action", "select")
        eventParams.put("sticker_type", stickerGroupType)
        reporter.sendEvent("share_sticker", eventParams)
    }

    /**
     * Plain two-field click event with no extras or biz_type.
     */
    override fun reportDmStickerPanelClick(enterFrom: String?, enterMethod: String?, reporter: EventSender) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        reporter.sendEvent("click_dm_sticker_panel", eventParams)
    }

    /**
     * The action argument is sent under panel_type and stickerId under sticker_set_id.
     */
    fun reportDmStickerPanelShown(
        enterFrom: String?,
        enterMethod: String?,
        action: String?,
        stickerId: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("panel_type", action)
        eventParams.put("sticker_set_id", stickerId)
        reporter.sendEvent("show_dm_sticker_panel", eventParams)
    }

    /**
     * Unlike the sticker-set reports, extras are added after the fixed keys here, so an extra with
     * the same name is written after the explicit value.
     */
    override fun reportStickerPopupOpen(
        enterFrom: String?,
        enterMethod: String?,
        stickerId: String?,
        isAnimated: String?,
        extraParams: Map<String, String>?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("sticker_id", stickerId)
        eventParams.put("sticker_type", isAnimated)
        // A null map is skipped rather than passed to putAll.
        if (extraParams != null) {
            eventParams.putAll(extraParams)
        }
        // biz_type is written after the extras, so the shared field's value comes last when set.
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("open_sticker_popup", eventParams)
    }

    /**
     * Same ordering as reportStickerPopupOpen: fixed keys, then extras, then biz_type.
     */
    override fun reportStickerPopupItemClick(
        enterFrom: String?,
        enterMethod: String?,
        stickerId: String?,
        isAnimated: String?,
        action: String?,
        extraParams: Map<String, String>?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("sticker_id", stickerId)
        eventParams.put("sticker_type", isAnimated)
        eventParams.put("action", action)
        if (extraParams != null) {
            eventParams.putAll(extraParams)
        }
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("click_sticker_popup", eventParams)
    }

    /**
     * Minimal entry event carrying only where and how the store was opened.
     */
    override fun reportStickerStoreEntry(
        enterFrom: String?,
        enterMethod: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        reporter.sendEvent("enter_sticker_store", eventParams)
    }

    /**
     * enter_from is always "sticker_store"; only the tab name varies.
     */
    override fun reportStickerStoreTabSwitch(
        tabName: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "sticker_store")
        eventParams.put("tab_name", tabName)
        reporter.sendEvent("switch_sticker_store_tab", eventParams)
    }

    /**
     * enter_from is fixed to "store_sticker_set_page" and the argument is written under status.
     */
    override fun reportStickerSetFilterClick(
        enterFrom: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "store_sticker_set_page")
        eventParams.put("status", enterFrom)
        reporter.sendEvent("click_filter_sticker_set", eventParams)
    }

    /**
     * enter_from is fixed; the two arguments are written under status and sticker_set_count.
     */
    override fun reportAddedStickerSetsEdit(
        enterFrom: String?,
        enterMethod: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "store_sticker_set_page")
        eventParams.put("status", enterFrom)
        eventParams.put("sticker_set_count", enterMethod)
        reporter.sendEvent("edit_added_sticker_sets", eventParams)
    }

    /**
     * Sends the event name click_report with fixed chat and pop-up values and no arguments besides
     * the sender.
     */
    override fun reportChatStickerPopupClick(reporter: EventSender) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "chat")
        eventParams.put("enter_method", "sticker_pop_up")
        reporter.sendEvent("click_report", eventParams)
    }

    /**
     * enter_from is always "chat"; only the set id varies.
     */
    fun reportDmStickerThumbnailShown(stickerSetId: String?, reporter: EventSender) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "chat")
        eventParams.put("sticker_set_id", stickerSetId)
        reporter.sendEvent("show_dm_sticker_thumbnail", eventParams)
    }

    /**
     * A Long? such as the one stopStopwatch returns can be passed straight in.
     */
    override fun reportStickerStoreExit(
        duration: Long?,
        exitMethod: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        // A null duration is put as null rather than "0", unlike the performance events below.
        eventParams.put("duration", duration?.toString())
        eventParams.put("exit_method", exitMethod)
        reporter.sendEvent("exit_sticker_store", eventParams)
    }

    override fun reportEnterChatFromSticker(
        enterFrom: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", "click_use_sticker_button")
        reporter.sendEvent("enter_chat", eventParams)
    }

    /**
     * Differs from reportInlineDmOptionShown only by the extra action "click" key and the event
     * name.
     */
    fun reportInlineDmOptionClick(
        chatType: String?,
        enterMethod: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("chat_type", chatType)
        eventParams.put("enter_from", enterMethod)
        eventParams.put("action", "click")
        eventParams.put("scene", "sticker_create_ai_self")
        reporter.sendEvent("click_inline_dm_option", eventParams)
    }

    /**
     * No action key is sent; the scene is fixed to "sticker_create_ai_self".
     */
    fun reportInlineDmOptionShown(
        chatType: String?,
        enterMethod: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("chat_type", chatType)
        eventParams.put("enter_from", enterMethod)
        eventParams.put("scene", "sticker_create_ai_self")
        reporter.sendEvent("show_inline_dm_option", eventParams)
    }

    /**
     * Takes no EventSender and always logs through the static EventLogger2, so callers cannot
     * redirect it; biz_type is never added.
     */
    override fun reportSubscribeIconClick(clickPosition: String?, subscribeState: String?) {
        val eventParams = EventParamsMap()
        eventParams.put("click_position", clickPosition)
        eventParams.put("subscribe_state", subscribeState)
        EventLogger2.logEvent("livesdk_subscribe_icon_click", eventParams)
    }

    /**
     * Same path as reportSubscribeIconClick, through EventLogger2 with no biz_type.
     */
    override fun reportSubscribeIconShow(showEntrance: String?, subscribeState: String?) {
        val eventParams = EventParamsMap()
        eventParams.put("show_entrance", showEntrance)
        eventParams.put("subscribe_state", subscribeState)
        EventLogger2.logEvent("livesdk_subscribe_icon_show", eventParams)
    }

    /**
     * Every key is always present. Null durations become "0" and null text fields become "", so
     * status=null, totalDuration=1200 sends status "" and total_duration "1200".
     */
    override fun startVideoStickerCreationPerf(
        status: Int?,
        totalDuration: Long?,
        videoRequestDuration: Long?,
        videoDownloadDuration: Long?,
        groupId: String?,
        enterFrom: String?,
        enterMethod: String?,
        errorCode: String?,
        errorDescription: String?
    ) {
        val eventParams = EventParamsMap()
        // Status is turned into text only when present; its absence is signalled by "" rather than
        // a number.
        eventParams.put("status", status?.toString() ?: "")
        eventParams.put("total_duration", totalDuration?.toString() ?: "0")
        eventParams.put("video_request_duration", videoRequestDuration?.toString() ?: "0")
        eventParams.put("video_download_duration", videoDownloadDuration?.toString() ?: "0")
        eventParams.put("group_id", groupId ?: "")
        eventParams.put("enter_from", enterFrom ?: "")
        eventParams.put("enter_method", enterMethod ?: "")
        eventParams.put("error_code", errorCode ?: "")
        eventParams.put("error_description", errorDescription ?: "")
        EventLogger2.logEvent("enter_video_sticker_creation_performance", eventParams)
    }

    /**
     * Same defaulting as startVideoStickerCreationPerf. videoId is written as group_id and the
     * numeric stickerId as its decimal text under video_sticker_id.
     */
    override fun reportVideoStickerCreatePerf(
        status: Int?,
        totalDuration: Long?,
        permissionCheckDuration: Long?,
        imageUploadDuration: Long?,
        apiRequestDuration: Long?,
        videoId: String?,
        stickerId: Long?,
        errorCode: String?,
        errorDescription: String?
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("status", status?.toString() ?: "")
        eventParams.put("total_duration", totalDuration?.toString() ?: "0")
        eventParams.put("check_video_permission_duration", permissionCheckDuration?.toString() ?: "0")
        eventParams.put("upload_image_duration", imageUploadDuration?.toString() ?: "0")
        eventParams.put("create_request_duration", apiRequestDuration?.toString() ?: "0")
        eventParams.put("group_id", videoId ?: "")
        // A null stickerId gives "" rather than "0", unlike the duration fields.
        eventParams.put("video_sticker_id", stickerId?.toString() ?: "")
        eventParams.put("error_code", errorCode ?: "")
        eventParams.put("error_description", errorDescription ?: "")
        EventLogger2.logEvent("create_video_sticker_performance", eventParams)
    }

    /**
     * The only video-sticker entry event that also appends the shared biz_type.
     */
    override fun reportVideoStickerCreationEntry(
        enterFrom: String?,
        enterMethod: String?,
        groupId: String?,
        authorId: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("group_id", groupId)
        eventParams.put("author_id", authorId)
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("enter_video_sticker_creation", eventParams)
    }

    /**
     * Does not append biz_type, unlike the creation entry and completion events.
     */
    override fun reportCreateVideoStickerClick(
        enterFrom: String?,
        enterMethod: String?,
        groupId: String?,
        authorId: String?,
        isButtonEnabled: Boolean,
        toast: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("group_id", groupId)
        eventParams.put("author_id", authorId)
        // The button state is sent as the words "enabled" or "disabled" rather than as a 1/0 flag.
        eventParams.put("button_status", if (isButtonEnabled) "enabled" else "disabled")
        eventParams.put("toast", toast)
        reporter.sendEvent("click_create_video_sticker", eventParams)
    }

    /**
     * enter_from is always "create_video_sticker"; only the prepopulated-keyword flag varies.
     */
    override fun reportVideoStickerKeywordPrompt(hasPrepopulatedKeyword: Boolean, reporter: EventSender) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "create_video_sticker")
        eventParams.put("has_prepopulated_keyword", if (hasPrepopulatedKeyword) "1" else "0")
        reporter.sendEvent("enter_video_sticker_keyword", eventParams)
    }

    /**
     * The sender comes first in this signature; the event carries a fixed enter_from, the edit
     * type and a 1/0 success flag.
     */
    override fun reportVideoStickerKeywordEdit(
        reporter: EventSender,
        editType: String?,
        isSuccess: Boolean
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "create_video_sticker")
        eventParams.put("action_type", editType)
        eventParams.put("is_success", if (isSuccess) "1" else "0")
        reporter.sendEvent("edit_video_sticker_keyword", eventParams)
    }

    /**
     * Nullable booleans count as "1" only when exactly true, so both null and false give "0".
     */
    override fun reportCreateVideoStickerComplete(
        enterFrom: String?,
        enterMethod: String?,
        totalDuration: Long?,
        addToStickerStore: Boolean?,
        groupId: String?,
        authorId: String?,
        videoStickerId: String?,
        hasText: Boolean?,
        hasCrop: Boolean?,
        isSuccess: Boolean?,
        addedTexts: List<String>?,
        keywordCount: Int,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("total_duration", totalDuration?.toString())
        // addToStickerStore == true treats null the same as false.
        eventParams.put("add_to_sticker_store", if (addToStickerStore == true) "1" else "0")
        eventParams.put("group_id", groupId)
        eventParams.put("author_id", authorId)
        eventParams.put("video_sticker_id", videoStickerId)
        eventParams.put("has_text", if (hasText == true) "1" else "0")
        eventParams.put("has_crop", if (hasCrop == true) "1" else "0")
        eventParams.put("is_success", if (isSuccess == true) "1" else "0")
        // Texts are joined with "," and no space, so ["hi","yo"] sends "hi,yo"; a null or empty
        // list leaves added_text out.
        if (!addedTexts.isNullOrEmpty()) {
            eventParams.put("added_text", addedTexts.joinToString(","))
        }
        // keyword_cnt is always sent, including "0".
        eventParams.put("keyword_cnt", keywordCount.toString())
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("create_video_sticker_complete", eventParams)
    }

    /**
     * A null or false isSuccess both give "0" for im_sticker_store.
     */
    override fun reportDmVideoStickerOptions(
        chatType: String?,
        enterMethod: String?,
        isVideoEmpty: String?,
        groupId: String?,
        isSuccess: Boolean?,
        action: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", chatType)
        eventParams.put("enter_method", enterMethod)
        eventParams.put("video_sticker_id", isVideoEmpty)
        eventParams.put("group_id", groupId)
        eventParams.put("im_sticker_store", if (isSuccess == true) "1" else "0")
        eventParams.put("action", action)
        reporter.sendEvent("dm_video_sticker_options", eventParams)
    }

    /**
     * Entry point and method are fixed; only the sticker id and action vary.
     */
    override fun reportDeleteVideoSticker(
        videoStickerId: String?,
        action: String?,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "personal_homepage")
        eventParams.put("enter_method", "long_press")
        eventParams.put("video_sticker_id", videoStickerId)
        eventParams.put("action", action)
        reporter.sendEvent("delete_video_sticker", eventParams)
    }

    /**
     * enter_from is always "complete_video_sticker_page".
     */
    override fun reportVideoStickerShareAction(action: String?, reporter: EventSender) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", "complete_video_sticker_page")
        eventParams.put("action", action)
        reporter.sendEvent("share_video_sticker_action", eventParams)
    }

    /**
     * Reads three values from the share package's request extras and combines them with the
     * recommendation fields passed in.
     */
    override fun reportShareVideoSticker(
        sharePackage: SharePackage?,
        platform: String?,
        panelStyle: String?,
        conversationId: String?,
        rankNum: String?,
        relationTag: String?,
        recReason: String?,
        recType: String?,
        chatType: String?,
        reporter: EventSender
    ) {
        // A null anywhere along the chain, or extras that are not a Map, leaves extras null. The
        // cast does not check the key and value types.
        val extras = sharePackage?.sendMessageTemplateTask?.template?.requestComponent()
            ?.queryData?.extras as? Map<String, Any>
        val eventParams = EventParamsMap()
        // Each lookup falls back to "" when extras is null or the key is missing. The sticker
        // fields are read from keys carrying the "a:" prefix.
        eventParams.put("enter_from", extras?.get("enter_from") ?: "")
        eventParams.put("enter_method", "send_to_friend_button")
        eventParams.put("video_sticker_id", extras?.get("a:sticker_id") ?: "")
        eventParams.put("sticker_creator_user_id", extras?.get("a:sticker_creator_user_id") ?: "")
        eventParams.put("panel_source", "share_panel")
        eventParams.put("platform", platform)
        eventParams.put("panel_style", panelStyle)
        eventParams.put("conversation_id", conversationId)
        eventParams.put("rank_num", rankNum)
        eventParams.put("relation_tag", relationTag)
        eventParams.put("rec_reason", recReason)
        eventParams.put("rec_type", recType)
        eventParams.put("chat_type", chatType)
        reporter.sendEvent("share_video_sticker", eventParams)
    }

    /**
     * Always sends is_success and the animation flag as 1/0; biz_type is added when set.
     */
    override fun reportStickerRemove(
        enterFrom: String?,
        stickerType: String?,
        stickerId: String?,
        stickerSetId: String?,
        isStickerAnimated: Boolean,
        videoStickerId: String?,
        isSuccess: Boolean,
        reporter: EventSender
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("enter_from", enterFrom)
        eventParams.put("sticker_type", stickerType)
        eventParams.put("sticker_id", stickerId)
        eventParams.put("sticker_set_id", stickerSetId)
        eventParams.put("is_sticker_animated", if (isStickerAnimated) "1" else "0")
        eventParams.put("video_sticker_id", videoStickerId)
        eventParams.put("is_success", if (isSuccess) "1" else "0")
        bizType?.let { eventParams.put("biz_type", it) }
        reporter.sendEvent("remove_sticker", eventParams)
    }

    /**
     * Has no EventSender parameter and logs through EventLogger2. A null isCustomized is reported
     * as "0" under if_customized.
     */
    fun reportStickerSet(
        isCustomized: Boolean?,
        conversationId: String?,
        conversationType: String?,
        creatorId: String?,
        stickerId: String?,
        toUserId: String?
    ) {
        val eventParams = EventParamsMap()
        eventParams.put("conversation_id", conversationId)
        eventParams.put("conversation_type", conversationType)
        eventParams.put("creator_id", creatorId)
        eventParams.put("sticker_id", stickerId)
        eventParams.put("if_customized", if (isCustomized == true) "1" else "0")
        eventParams.put("to_user_id", toUserId)
        EventLogger2.logEvent("subscription_sub_only_sticker_sent", eventParams)
    }

    companion object {
        @JvmStatic
        fun boolToFlag(value: Boolean): String {
            return if (value) "1" else "0"
        }
    }
}
