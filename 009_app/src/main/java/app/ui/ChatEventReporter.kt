/*
 * Assembles string parameter maps for chat camera, album, media-detail, download and retry events
 * and hands them to an EventSender3, either passed in or fetched from
 * AccountService2.eventTracking(). Camera and album entrance reports start from baseParams and
 * then append optional keys only when their argument is non-null. trackMediaAction is the one
 * asynchronous path: it launches a task on the object's shared scope instead of sending directly.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi

// ============================================================================
// 事件上报
// ============================================================================
object ChatEventReporter2 : CameraLogService {
    /**
     * Created once when the object initialises and bound to Dispatchers2.main; only
     * trackMediaAction launches on it here, and nothing in this object cancels it.
     */
    val scope: CoroutineScope2 = ScopeFactory.create(Dispatchers2.main)

/**
 * After the shared base keys, each sticker key is added only when its argument is non-null, so a
 * missing sticker leaves the key out rather than sending an empty value.
 */
override fun reportCameraEntranceShow(
        info: SessionInfo,
        featureStatus: FeatureStatus,
        enterMethod: String?,
        effectStickerId: String?,
        effectStickerName: String?,
        eventSender: EventSender3
    ) {
        val params = baseParams(info, featureStatus, enterMethod)
        if (effectStickerId != null) params.put("prop_id", effectStickerId)
        if (effectStickerName != null) params.put("enter_method_type", effectStickerName)
        eventSender.sendEvent("show_camera_entrance", params)
    }

override fun reportCameraEntranceClick(
        chatType: Int, conversationId: String?, toUserId: String?,
        isCreationButtonEnabled: Boolean, enterFrom: String?, enterMethod: String?,
        effectStickerId: String?, timestamp: Long?, enterMethodType: String?,
        eventSender: EventSender3
    ) {
        // Built from raw arguments rather than a SessionInfo, so it repeats baseParams' fallbacks:
        // enter_from becomes "chat" and enter_method "chat_page_camera" when null.
        val params = ParamMapBuilder()
        params.put("enter_from", enterFrom ?: "chat")
        params.put("chat_type", toChatTypeString(chatType))
        params.put("conversation_id", conversationId)
        params.put("to_user_id", toUserId)
        params.put("enter_method", enterMethod ?: "chat_page_camera")
        params.put("is_greyed_out", if (isCreationButtonEnabled) "1" else "0")
        if (effectStickerId != null) params.put("prop_id", effectStickerId)
        if (timestamp != null) params.put("effect_trigger_msg_timestamp", timestamp.toString())
        if (enterMethodType != null) params.put("enter_method_type", enterMethodType)
        // Converted with MapFactory.build before sending, whereas the extended variant passes the
        // ParamMap from baseParams directly.
        eventSender.sendEvent("click_camera_entrance", MapFactory.build(params))
    }

/**
 * Same event name as reportCameraEntranceClick but keyed from SessionInfo and FeatureStatus; each
 * extra key is appended only when its argument is present or its flag is true.
 */
override fun reportCameraEntranceClickExtended(
        info: SessionInfo,
        featureStatus: FeatureStatus,
        enterMethod: String?,
        effectStickerId: String?,
        isDmTextIcon: Boolean?,
        effectTriggerMsgTimestamp: Long?,
        enterMethodType: String?,
        hashQuery: String?,
        searchSessionId: String?,
        effectRanking: Double?,
        isChatPageIconEffect: Boolean,
        eventSender: EventSender3
    ) {
        val params = baseParams(info, featureStatus, enterMethod)
        if (effectStickerId != null) params.put("prop_id", effectStickerId)
        if (effectTriggerMsgTimestamp != null) params.put("effect_trigger_msg_timestamp", effectTriggerMsgTimestamp.toString())
        if (enterMethodType != null) params.put("enter_method_type", enterMethodType)
        if (hashQuery != null) params.put("hash_query", hashQuery)
        if (searchSessionId != null) params.put("search_session_id", searchSessionId)
        // Flags are sent only as "1" when true and omitted otherwise, never as "0"; the
        // isDmTextIcon == true check treats null as false.
        if (isChatPageIconEffect) params.put("is_chat_page_icon_effect", "1")
        // Double.toString keeps the decimal part, so a ranking of 3 is sent as "3.0" and 0.25 as
        // "0.25".
        if (effectRanking != null) params.put("effect_ranking", effectRanking.toString())
        if (isDmTextIcon == true) params.put("is_dm_text_icon", "1")
        eventSender.sendEvent("click_camera_entrance", params)
    }

/**
 * Each key is added only when non-null; with both arguments null the event goes out with no keys
 * added.
 */
fun reportCameraIconEffectShow(
        enterFrom: String?,
        effectRanking: Double?,
        eventSender: EventSender3
    ) {
        val params = ParamMapBuilder()
        if (enterFrom != null) params.put("enter_from", enterFrom)
        if (effectRanking != null) params.put("effect_ranking", effectRanking.toString())
        eventSender.sendEvent("show_camera_icon_effect", MapFactory.build(params))
    }

fun showAlbumPageTns() {
        AccountService2.eventTracking().let { eventSender ->
            eventSender.sendEvent("tns_show", MapFactory.singleton("page_name" to "album_page"))
        }
    }

fun showUploadVideoToast() {
        AccountService2.eventTracking().let { eventSender ->
            eventSender.sendEvent("toast_show", ParamsKt.createMap(arrayOf("page_name" to "album_page", "toast_type" to "chat_upload_video_reminder")))
        }
    }

/**
 * is_greyed_out is "1" only for FEATURE_STATUS_DISABLED and "0" for every other status; a null
 * enterMethod becomes "chat_page_camera". A fresh ParamMap is built per call, so callers can
 * append keys without affecting other events.
 */
fun baseParams(info: SessionInfo, featureStatus: FeatureStatus, enterMethod: String?): ParamMap {
        val params = ParamMap()
        params.put("enter_from", "chat")
        params.put("chat_type", toChatTypeString(info.chatType))
        params.put("conversation_id", info.conversationId)
        params.put("to_user_id", info.singleChatFromUserId)
        params.put("enter_method", enterMethod ?: "chat_page_camera")
        params.put("is_greyed_out", if (featureStatus == FeatureStatus.FEATURE_STATUS_DISABLED) "1" else "0")
        return params
    }

override fun reportAlbumEntranceShow(
        info: SessionInfo,
        featureStatus: FeatureStatus,
        eventSender: EventSender3
    ) {
        // Passes null as enterMethod, so this event always carries enter_method
        // "chat_page_camera".
        eventSender.sendEvent("show_album_entrance", baseParams(info, featureStatus, null))
    }

/**
 * The elvis return exits with "" when chatType is null, so ChatTypeMapper.map only ever receives a
 * real value.
 */
fun toChatTypeString(chatType: Int?): String =
        ChatTypeMapper.map(chatType ?: return "")

/**
 * Routes by action code: 501 and 504 launch a MediaActionTask, 502 a MediaStateTask, and any other
 * value sends nothing. Each task gets the sender from AccountService2 at call time and runs in a
 * coroutine on the shared scope.
 */
override fun trackMediaAction(
        conversationId: String?, toUserId: String?,
        enterFrom: String?, effectId: String?, source: String?,
        action: Int, type: Int, batchPreviewEnabled: Boolean, albumFixEnabled: Boolean
    ) {
        when (action) {
            501, 504 -> CoroutineLaunchers.launch(
                scope,
                null,
                null,
                MediaActionTask(
                    type, AccountService2.eventTracking(),
                    conversationId, toUserId, enterFrom, effectId, source, null,
                    batchPreviewEnabled, albumFixEnabled
                ),
                3
            )

            502 -> CoroutineLaunchers.launch(
                scope,
                null,
                null,
                MediaStateTask(
                    type, AccountService2.eventTracking(),
                    toUserId, conversationId, effectId, enterFrom, source, null,
                    batchPreviewEnabled, albumFixEnabled
                ),
                3
            )
        }
    }

/**
 * A null message still sends the event: chat_type becomes null and conversation_id an empty
 * string. chat_type here is the conversation type's own toString, not toChatTypeString.
 */
fun reportLoadRetryShow(
        message: ChatMessage2?,
        eventSender: EventSender3, messageType: String?, errorType: String?
    ) {
        val chatType = message?.conversationType?.toString()
        val conversationId = message?.conversationId ?: ""
        eventSender.sendEvent(
            "load_retry_show", ParamsKt.createMap(
                arrayOf(
                    "message_type" to messageType,
                    "chat_type" to chatType,
                    "conversation_id" to conversationId,
                    "failure_reason" to errorType
                )
            )
        )
    }

fun reportLoadRetryClick(
        message: ChatMessage2?,
        eventSender: EventSender3,
        messageType: String?
    ) {
        val chatType = message?.conversationType?.toString()
        val conversationId = message?.conversationId ?: ""
        eventSender.sendEvent("load_retry_click", ParamsKt.createMap(arrayOf("message_type" to messageType, "chat_type" to chatType, "conversation_id" to conversationId)))
    }

/**
 * Shares click_camera_entrance with the chat-page clicks; the fixed enter_method
 * "inbox_camera_icon" and the rank key tell them apart, e.g. rank 0 is sent as "0".
 */
fun reportInboxCameraClick(
        chatType: Int,
        rank: Int,
        eventSender: EventSender3,
        enterFrom: String?,
        conversationId: String?,
        toUserId: String?
    ) {
        val params = LinkedHashMap<String, String?>()
        params.put("enter_from", enterFrom)
        params.put("enter_method", "inbox_camera_icon")
        params.put("chat_type", toChatTypeString(chatType))
        params.put("conversation_id", conversationId)
        params.put("rank", rank.toString())
        params.put("to_user_id", toUserId)
        eventSender.sendEvent("click_camera_entrance", params)
    }

/**
 * Mutates the caller's map. If the message store service or the message for conversationId is
 * missing it returns without adding either key; otherwise both keys are written, falling back to
 * -1 when the contact API or user lookup yields null, e.g. no user gives relation_tag "-1" and
 * rec_type "-1".
 */
fun fillRelationTags(params: ParamMap, conversationId: String) {
        val messageStore = ServiceLocators2.getService(ImMessageStore.KEY) ?: return
        val message = messageStore.findMessage(conversationId) ?: return
        val userId = ConversationIds.toId(message)
        val user = IMContactApi.provide()?.repository()?.getUser(userId, null, "im_followstatus")
        params.put("relation_tag", (user?.followStatus ?: -1).toString())
        params.put("rec_type", (user?.recType ?: -1).toString())
    }

/**
 * chat_type is the raw integer's decimal string (e.g. 2 → "2"), not mapped through
 * toChatTypeString as the camera events are.
 */
fun reportAlbumAccessSettingClick(
        chatType: Int,
        conversationId: String?,
        clickType: String?
    ) {
        val eventSender = AccountService2.eventTracking()
        eventSender.sendEvent(
            "click_album_access_setting",
            ParamsKt.createMap(
                arrayOf(
                    "page_name" to "album_page",
                    "click_type" to clickType,
                    "chat_type" to chatType.toString(),
                    "conversation_id" to conversationId
                )
            )
        )
    }

/**
 * Same payload as reportDetailShareShow; only the event name differs, so the two stay in step only
 * if both are edited.
 */
fun reportDetailShareClick(isSender: Int, eventSender: EventSender3, mediaType: String?, conversationId: String?, chatType: String?) {
        val params = ParamMapBuilder()
        params.put("media_type", mediaType)
        params.put("conversation_id", conversationId)
        params.put("chat_type", chatType)
        params.put("is_sender", isSender.toString())
        eventSender.sendEvent("click_detail_page_share", MapFactory.build(params))
    }

fun reportDetailShareShow(isSender: Int, eventSender: EventSender3, mediaType: String?, conversationId: String?, chatType: String?) {
        val params = ParamMapBuilder()
        params.put("media_type", mediaType)
        params.put("conversation_id", conversationId)
        params.put("chat_type", chatType)
        params.put("is_sender", isSender.toString())
        eventSender.sendEvent("show_detail_page_share", MapFactory.build(params))
    }

fun reportThumbnailFinalState(state: String?, scene: String?, eventSender: EventSender3) {
  eventSender.sendEvent("media_thumbnail_final_state", ParamsKt.createMap(arrayOf("state" to state, "scene" to scene)))
    }

/**
 * Takes a non-null media type and fetches its own sender; is_long_press is always "1" or "0".
 */
fun sendDetailSharePanel(mediaType: String, isLongPressGesture: Boolean) {
        AccountService2.eventTracking().let { eventSender ->
            val params = ParamMapBuilder()
            params.put("media_type", mediaType)
            params.put("is_long_press", if (isLongPressGesture) "1" else "0")
            eventSender.sendEvent("show_detail_page_share_panel", MapFactory.build(params))
        }
    }

/**
 * is_long_press comes from the Boolean and is always present; the nullable String argument is
 * added under multi_send only when non-null.
 */
fun reportDetailSharePanelClick(eventSender: EventSender3, mediaType: String?, actionType: String?, isLongPressGesture: String?, isLongPress: Boolean) {
        val params = ParamMapBuilder()
        params.put("media_type", mediaType)
        params.put("action_type", actionType)
        params.put("is_long_press", if (isLongPress) "1" else "0")
        if (isLongPressGesture != null) params.put("multi_send", isLongPressGesture)
        eventSender.sendEvent("click_detail_page_share_panel", MapFactory.build(params))
    }

/**
 * The download show, click and result reports share the same six keys in the same order; only the
 * event name differs, and the result report adds one more key.
 */
fun reportDownloadButtonShow(messageType: String?, conversationId: String?, chatType: String?, isSender: Int, source: String?, hashQuery: String?, eventSender: EventSender3) {
        val params = ParamMapBuilder()
        params.put("message_type", messageType)
        params.put("conversation_id", conversationId)
        params.put("chat_type", chatType)
        params.put("is_sender", isSender.toString())
        params.put("download_method", source)
        params.put("enter_from", hashQuery)
        eventSender.sendEvent("ttsocial_dm_download_btn_show", MapFactory.build(params))
    }

fun reportDownloadButtonClick(messageType: String?, conversationId: String?, chatType: String?, isSender: Int, source: String?, hashQuery: String?, eventSender: EventSender3) {
        val params = ParamMapBuilder()
        params.put("message_type", messageType)
        params.put("conversation_id", conversationId)
        params.put("chat_type", chatType)
        params.put("is_sender", isSender.toString())
        params.put("download_method", source)
        params.put("enter_from", hashQuery)
        eventSender.sendEvent("ttsocial_dm_download_btn_click", MapFactory.build(params))
    }

fun reportDownloadResult(messageType: String?, conversationId: String?, chatType: String?, isSender: Int, source: String?, isSelfSocialEnabled: Boolean, hashQuery: String?, eventSender: EventSender3) {
        val params = ParamMapBuilder()
        params.put("message_type", messageType)
        params.put("conversation_id", conversationId)
        params.put("chat_type", chatType)
        params.put("is_sender", isSender.toString())
        params.put("download_method", source)
        params.put("enter_from", hashQuery)
        params.put("result", if (isSelfSocialEnabled) "success" else "fail")
        eventSender.sendEvent("ttsocial_dm_download_result", MapFactory.build(params))
    }

/**
 * Like the chat-page camera show, but enter_from is fixed to "video_detail_page" and is_greyed_out
 * is always "0", since no FeatureStatus is passed.
 */
override fun reportVideoDetailCameraShow(chatType: Int, conversationId: String?, toUserId: String?, enterMethod: String?, effectStickerId: String?, enterMethodType: String?, eventSender: EventSender3) {
        val params = ParamMapBuilder()
        params.put("enter_from", "video_detail_page")
        params.put("chat_type", toChatTypeString(chatType))
        params.put("conversation_id", conversationId)
        params.put("to_user_id", toUserId)
        params.put("enter_method", enterMethod ?: "chat_page_camera")
        params.put("is_greyed_out", "0")
        if (enterMethodType != null) params.put("enter_method_type", enterMethodType)
        if (effectStickerId != null) params.put("prop_id", effectStickerId)
        eventSender.sendEvent("show_camera_entrance", MapFactory.build(params))
    }

/**
 * Unlike reportAlbumEntranceShow, the caller's enterMethod is forwarded, still defaulting to
 * "chat_page_camera" when null.
 */
override fun reportAlbumEntranceClick(info: SessionInfo, featureStatus: FeatureStatus, enterMethod: String?, eventSender: EventSender3) {
        eventSender.sendEvent("click_album_entrance", baseParams(info, featureStatus, enterMethod))
    }
}
