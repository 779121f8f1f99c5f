/*
 * Implements IMessageViewHelper as a stateless singleton for chat messages. It builds view data,
 * maps message types to scene names, checks whether a type is supported and looks up the sender.
 * Most of its code sends analytics for system messages, system-content action keys and notices.
 * Those events go through InlineDmEventReporter, the AccountService2 event sender, ChatEventLogger
 * or the media service bridge. The methods share no state, so they can be called in any order.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.service.IMessageViewHelper

object ChatMessageViewHelper : IMessageViewHelper {

    override fun createViewData(
        type: Int,
        user: IMUser?,
        text: String?,
        info: SessionInfo?,
        bag: ChatMessage2?,
    ): MessageViewData {
        // Passes every argument through unchanged; any of them may be null.
        return MessageViewData(type, user, text, info, bag)
    }

    override fun getMessageScene(bag: ChatMessage2?): String {
        // A null bag gives a null msgType, which falls to the else branch and yields "chat".
        return when (bag?.msgType) {
            1802 -> "view_picture"
            1803 -> "view_private_video"
            else -> "chat"
        }
    }

    override fun handleSystemMessage(
        bag: ChatMessage2?,
        content: SystemContent?,
        info: SessionInfo?,
    ) {
        // With no message there is nothing to report, so the method returns before any event is
        // sent.
        if (bag == null) return

        // Each step of the chain is null-safe: a missing extension, tracking struct or scene
        // leaves trackedScene null, and control falls through to the type checks below.
        val msgExt = MessageExtractor.extract(bag.localExt)
        val smallPayload = msgExt?.eventTrackingStruct
        val trackedScene = smallPayload?.scene

        if (trackedScene != null) {
            InlineDmEventReporter.reportClickInlineOption(
                info?.chatType ?: -1,
                380,
                info,
                InlineDmEventReporter,
                null,
                trackedScene,
                null,
                false,
            )
            // Returning here means a message that carries a tracked scene never also triggers the
            // type-based reports below.
            return
        }
        // Both the legacy system type and this exact scene string must match; these reports pass
        // no message type and no conversation id.
        if (bag.msgType == MessageType.LEGACY_MESSAGE_TYPE_SYSTEM.value &&
            bag.scene == "safety_screenshot_notice"
        ) {
            InlineDmEventReporter.reportClickInlineOption(
                info?.chatType ?: -1,
                380,
                info,
                InlineDmEventReporter,
                null,
                "safety_screenshot_notice",
                null,
                false,
            )
        }
        // Types 4072 and 4073 share code 340 and differ only in the scene string; when info is
        // null the conversation id becomes an empty string.
        if (bag.msgType == 4072) {
            InlineDmEventReporter.reportClickInlineOption(
                info?.chatType ?: -1,
                340,
                info,
                InlineDmEventReporter,
                bag.msgType,
                "effect_repeated_sending",
                info?.conversationId ?: "",
                false,
            )
        }
        if (bag.msgType == 4073) {
            InlineDmEventReporter.reportClickInlineOption(
                info?.chatType ?: -1,
                340,
                info,
                InlineDmEventReporter,
                bag.msgType,
                "effect_high_frequency_sharing",
                info?.conversationId ?: "",
                false,
            )
        }
    }

    /**
     * The numeric sender is turned into a string id for the repository lookup. The result is null
     * when the contact API or its repository is unavailable.
     */
    override fun getSenderUser(bag: ChatMessage2): IMUser? {
        val senderId = bag.sender.toString()
        val secUid = bag.secSender
        return IMContactApi.get()?.repository()?.getUser(senderId, secUid, "im_local_db")
    }

    override fun isSupportedMessageType(type: Int): Boolean {
        // Types listed here are accepted directly. Any other type is accepted only if
        // ExtraMsgTypes.displayableTypes contains it; for example 45 returns true, while 1802
        // depends on that set.
        return when (type) {
            1, 2, 3, 4, 5, 6, 7, 35, 8, 9,
            12, 13, 15, 16, 17, 25, 26, 200001,
            200002, 20, 21, 27, 200003, 300000, 31, 34,
            33, 36, 200004, 40, 37, 43, 45 -> true
            else -> (ExtraMsgTypes.displayableTypes.value as Set<*>).contains(type)
        }
    }

    /**
     * 上报系统消息操作 Key 的埋点事件
     */
    override fun handleActionKey(key: SystemContent.Key, info: SessionInfo?, bag: ChatMessage2?) {
        when (key.action) {
            1 -> {
                // A null info gives chat type -1 before it is mapped to a name.
                val chatType = info?.chatType ?: -1
                val sender = AccountService2.eventSender()
                val chatTypeName = ChatTypeMapper.toChatTypeName(chatType)
                sender.sendEvent(
                    "show_inline_dm_option",
                    mapOf(
                        "enter_from" to "chat",
                        "chat_type" to chatTypeName,
                        "platform" to "internal",
                        "scene" to "block_user",
                    ),
                )
            }

            29 -> {
                // Only an explicit true counts as group; a null info reports "private".
                val chatScope = if (info?.isGroupChat == true) "group" else "private"
                ChatEventLogger.log(
                    EventCategoryAlt.INLINE_OPTION,
                    chatScope,
                    bag?.conversationId,
                    info,
                    16,
                )
            }

            34, 13 -> {
                // Looks up the stored message by conversation id; if the store or the message is
                // missing, isRisky defaults to false and the scene becomes "chat".
                val msgBag = ServiceLocator15.resolve(ImMessageStore.KEY)?.findMessage(bag?.conversationId)
                val isRequest = msgBag?.isRisky ?: false

                // If the media bridge cannot be initialized, nothing is reported for this action.
                val impl = IMMediaServiceInternalBridge.initialize() ?: return
                val chatEnum = ChatTypeMapper.toChatTypeName(info?.chatType ?: -1)
                val targetScene = if (isRequest) "filtered_message_request" else "chat"
                // "dm_safety_tools_restructure" is used only when bag is non-null and safety tools
                // are disabled. A null bag makes the let expression null, which is not equal to
                // false, so the platform becomes "sensitive_content_nude_filter".
                val targetPlatform =
                    if (bag?.let { SafetyToolsHelper.isSafetyToolsEnabled(it) } == false) "dm_safety_tools_restructure" else "sensitive_content_nude_filter"

                impl.reportMediaEvent(
                    bag?.msgType, targetScene, chatEnum, "internal", targetPlatform,
                )
            }

            44 -> {
                // Sends the same event as a system message of type 4073, whatever the type of bag.
                InlineDmEventReporter.reportClickInlineOption(
                    info?.chatType ?: -1,
                    340,
                    info,
                    InlineDmEventReporter,
                    4073,
                    "effect_high_frequency_sharing",
                    info?.conversationId ?: "",
                    false,
                )
            }

            14 -> {
                val impl = IMMediaServiceInternalBridge.initialize() ?: return
                // Uses fixed private-chat values and passes no message type.
                impl.reportMediaEvent(null, "chat", "private", "internal", "enable_dm_push_permission")
            }

            16 -> {
                val impl = IMMediaServiceInternalBridge.initialize() ?: return
                impl.reportMediaEvent(null, "chat", "private", "internal", "media_screenshot")
            }

            17 -> {
                // Unlike action 29, this passes no conversation id and uses code 20.
                ChatEventLogger.log(
                    EventCategoryAlt.CHAT_CARD,
                    if (info?.isGroupChat == true) "group" else "private",
                    null,
                    info,
                    20,
                )
            }

            else -> {
                // Keys without a "scene" extra send nothing at all.
                val scene = key.extra?.get("scene") ?: return
                InlineDmEventReporter.reportClickInlineOption(
                    info?.chatType ?: -1,
                    372,
                    info,
                    InlineDmEventReporter,
                    bag?.msgType,
                    scene,
                    null,
                    false,
                )
                // This extra event is sent in addition to the inline option report, and only for
                // action 6 with the "age_tag" scene.
                if (key.action == 6 && scene == "age_tag") {
                    AccountService2.eventSender().sendEvent(
                        "pns_age_down_notification",
                        ParamMap<String, String>().apply {
                            put("enter_from", "dm_banner")
                            put("variant", "16")
                        },
                    )
                }
            }
        }
    }

    override fun reportNoticeEvents(content: SystemContent?, noticeCode: String?) {
        // Only the first template key is examined; a null content, a null template or an empty
        // template returns early.
        val key = content?.template?.firstOrNull()
            ?: return
        // This check is independent of the action check below, so one key can produce both events.
        if (SystemContent.isSafeWarningLink(key)) {
            AccountService2.eventSender().sendEvent(
                "im_official_alert",
                ParamMap<String, String>().apply {
                    put("action_type", "show")
                },
            )
        }
        if (key.action == 3 || key.action == 7) {
            // A key with action 3 or 7 but no extras sends nothing. A missing "scene" is still
            // sent, as a null notice_type.
            val extra = key.extra ?: return
            val scene = extra["scene"]
            AccountService2.eventSender().sendEvent(
                "show_chat_notice",
                ParamMap<String, String?>().apply {
                    put("notice_type", scene)
                    put("process_id", noticeCode)
                },
            )
        }
    }
}
