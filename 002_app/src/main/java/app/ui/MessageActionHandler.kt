/*
 * Builds the long-press action menu for one chat message and hands the chosen action to callbacks
 * supplied by the host. buildMenuItems asks the can* predicates which actions apply and then calls
 * the matching create* factories, so the menu order is Reply, Mix, Forward, the delete entries,
 * Report and then the smart-reply feedback pair. Each entry is built by MenuItemFactory with a
 * key, a DismissReason, an icon, a label resource and an AwS* instance made from the message and
 * this handler. Settings, experiments and service lookups are all read while the menu is built, so
 * the menu reflects their values at the moment of the long press.
 */
package app.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.im.ai.canvas.api.IIMAiCanvasService
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply.MessageReplyVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.LongPressViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import kotlin.jvm.internal.AwS220S0300000_29_I1
import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS532S0100000_29_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import kotlin.jvm.internal.AwS94S1200000_29_I1
import online.lihon.tiktok.R

/**
 * The fragment, session and view models are kept as public properties, while the callback and
 * provider arguments are stored again below under plain function types.
 */
class MessageActionHandler(
    val fragment: Fragment,
    val sessionInfo: SessionInfo,
    val replyVm: MessageReplyVM,
    onForward: AwS555S0100000_21_I1,
    onShare: AwS586S0100000_21_I1,
    onOpenActivity: AwS586S0100000_21_I1,
    val longPressViewModel: LongPressViewModel,
    val panelStateViewModel: PanelStateViewModel,
    onActionSelected: AwS594S0100000_29_I1,
    onDismiss: AwS532S0100000_29_I1,
    extraParamsProvider: MessageParamsProvider,
) : ChallengeUiAction {

    /**
     * Each callback argument is stored under its Kotlin function type, so the rest of the class
     * calls it as a lambda rather than through its concrete class.
     */
    val onForward: (ChatMessage) -> Unit = onForward
    val onShare: (ChatMessage, SessionInfo) -> Unit = onShare
    val onOpenActivity: (ChatMessage, Activity) -> Unit = onOpenActivity
    val onActionSelected: (DismissReason, () -> Unit) -> Unit = onActionSelected
    val onDismiss: () -> Unit = onDismiss

    /**
     * The cast lets trackMenuClick call the provider as a function; the generic key and value
     * types of the returned Map are not checked at runtime by this cast.
     */
    @Suppress("UNCHECKED_CAST")
    val extraParamsProvider = extraParamsProvider as (ChatMessage) -> Map<String, String>

    override fun buildMenuItems(
        message: ChatMessage,
        hotfixEnabled: Boolean,
    ): MutableList<ActionEntry<DismissReason>> {
        // Entries are added in display order, and each block below adds nothing when its condition
        // fails.
        return mutableListOf<ActionEntry<DismissReason>>().apply {
            if (canReply(message)) add(createReplyItem(message))
            // Mix is considered only when msgStatus is none of 0, 1 or 3, the same status filter
            // that canReply ends with.
            if (message.msgStatus != 0 && message.msgStatus != 1 && message.msgStatus != 3) {
                val msgType = message.msgType
                // The message must be of type 7 or 1802, or pass supportsAiRemix; canvas messages
                // must also have a canvas service that reports support.
                if (msgType == 7 || msgType == 1802 || AiChatbotChecker.supportsAiRemix(message)) {
                    // Canvas messages additionally require the canvas service to support them
                    val canvasReady = if (AiCanvasGate.isCanvasMessage(message)) {
                        val service: IIMAiCanvasService? = AiCanvasServiceHolder.getService()
                        service != null && service.isCanvasSupported()
                    } else {
                        true
                    }
                    if (canvasReady) {
                        // The service is fetched again here, so a null service drops the Mix entry
                        // even for a non-canvas message whose canvasReady was true; the
                        // conversation must also have mix enabled and the message must not be
                        // masked.
                        val canvasService = AiCanvasServiceHolder.getService()
                        if (canvasService != null && canvasService.isMixEnabled(sessionInfo.conversationId) &&
                            !MaskVisibilityChecker.shouldShowMask(message, sessionInfo.isMediaMsgMasking)
                        ) {
                            add(
                                MenuItemFactory.createItem(
                                    "Mix",
                                    DismissReason.AI_REMIX,
                                    R.raw.icon_ai_sparkles,
                                    2131831468,
                                    false,
                                    AwS394S0200000_29_I1(message, this@MessageActionHandler, 107),
                                    48,
                                )
                            )
                        }
                    }
                }
            }
            // Forward also needs the caller's hotfixEnabled flag, so canForward passing is not
            // enough on its own.
            if (canForward(message) && hotfixEnabled) add(createForwardItem(message))
            // addAll is used because createDeleteItems returns either one or two entries.
            if (canDelete(message)) addAll(createDeleteItems(message))
            if (canReport(message)) add(createReportItem(message))

            // Auto reply feedback
            if (IMSmartReplyServiceHolder.getService().isSupported(message)) {
                // When isReplyEnabled is true the positive entry uses the "_reverse" key and the
                // filled thumbs-up icon; the same key string is passed to the entry's
                // AwS94S1200000_29_I1 instance.
                val thumbsUpReversed = IMSmartReplyServiceHolder.getService().isReplyEnabled(message)
                val positiveKey = if (thumbsUpReversed) "ai_positive_reverse" else "ai_positive"
                add(
                    MenuItemFactory.createItem(
                        positiveKey,
                        DismissReason.LIKE,
                        if (thumbsUpReversed) R.raw.icon_thumbs_up_fill else R.raw.icon_thumbs_up,
                        2131847824,
                        false,
                        AwS94S1200000_29_I1(message, this@MessageActionHandler, positiveKey, 8),
                        48,
                    )
                )
                // The negative entry's state comes from shouldShowReply, independently of the
                // positive entry, so the two can differ, for example a filled thumbs-up next to an
                // outline thumbs-down.
                val thumbsDownReversed = IMSmartReplyServiceHolder.getService().shouldShowReply(message)
                val negativeKey = if (thumbsDownReversed) "ai_negative_reverse" else "ai_negative"
                add(
                    MenuItemFactory.createItem(
                        negativeKey,
                        DismissReason.DISLIKE,
                        if (thumbsDownReversed) R.raw.icon_thumbs_down_fill else R.raw.icon_thumbs_down,
                        2131847823,
                        true,
                        AwS94S1200000_29_I1(message, this@MessageActionHandler, negativeKey, 7),
                        16,
                    )
                )
            }
        }
    }

    /**
     * Built without any check; buildMenuItems calls canReply before adding it.
     */
    override fun createReplyItem(message: ChatMessage): ActionEntry<DismissReason> {
        return MenuItemFactory.createItem(
            "Reply",
            DismissReason.REPLY,
            R.raw.icon_arrow_turn_up_left,
            2131836676,
            false,
            AwS394S0200000_29_I1(message, this, 112),
            48,
        )
    }

    /**
     * buildMenuItems never adds this entry; the caller supplies textExtractor to get the copied
     * text from a View, and the factory receives the key "copy".
     */
    fun createCopyItem(
        message: ChatMessage,
        textExtractor: (View) -> CharSequence,
    ): ActionEntry<DismissReason> {
        return MessageCopyItemFactory.create(message, this, "copy", textExtractor)
    }

    override fun createForwardItem(message: ChatMessage): ActionEntry<DismissReason> {
        return MenuItemFactory.createItem(
            "Forward",
            DismissReason.FORWARD,
            R.raw.icon_arrow_turn_up_right,
            2131836706,
            false,
            AwS394S0200000_29_I1(message, this, 114),
            48,
        )
    }

    override fun createSelectTextItem(
        message: ChatMessage,
        onBeforeDismiss: () -> Unit,
    ): ActionEntry<DismissReason> {
        // Throws IllegalStateException naming the conversation when canSelectText is false, so
        // callers must check canSelectText before asking for this entry.
        check(canSelectText(message)) { "Select text is disabled for conversation ${message.conversationId}" }
        return MenuItemFactory.createItem(
            "Select text",
            DismissReason.SELECT_TEXT,
            R.raw.icon_select_text,
            2131850138,
            false,
            AwS220S0300000_29_I1(message, this, onBeforeDismiss, 33),
            48,
        )
    }

    /**
     * Returns one or two entries: in single-delete mode a Delete plus, if recall-eligible, an
     * Unsend; otherwise an extra Delete with a different label when recall-eligible, followed by
     * the ordinary Delete. Example: in non-single mode, an eligible own message yields two Delete
     * entries (handler args 110 and 111), and an ineligible one only the 111 entry.
     */
    override fun createDeleteItems(message: ChatMessage): MutableList<ActionEntry<DismissReason>> {
        val items = ArrayList<ActionEntry<DismissReason>>()
        val isSingle = RecallConfigHolder.isSingleDeleteEnabled()
        val isAiChatbotMessage = IMSmartReplyServiceHolder.getService().isAiChatbotMessage(message)
        val recallConfig = SettingsManager2.getInstance()
        // Own messages can be recalled within the recall window
        var recallEligible = false
        // The own-message path runs only when the integer setting equals 1 (its default of 0 skips
        // it) and the message type is neither 1823 nor 1826.
        if (recallConfig.getIntValue(31744, 0, "tt_im_recall_message_entrance_strategy", true) == 1 &&
            message.msgType != 1823 && message.msgType != 1826
        ) {
            // Because of abs, a createdAt in the future counts the same as one in the past; for
            // example, a message created 10 minutes ago gives diffTime 600000 ms, which must be
            // below the chosen window.
            val diffTime = Math.abs(
                System.currentTimeMillis() - message.createdAt
            )
            // Requires a self message with a positive msgId and success status, an age below the
            // window picked by oneHourRecallWindow, and no recall restriction.
            recallEligible = MessageUtils.isSelfMessage(message) && message.msgId > 0L && message.isSuccessStatus() &&
                    (if (RecallConfigHolder.recallConfig.value.oneHourRecallWindow) {
                        MessageUpdater.ONE_HOUR_RECALL_WINDOW
                    } else {
                        MessageUpdater.DEFAULT_RECALL_WINDOW
                    }) > diffTime &&
                    !MessageUpdater.isRecallRestricted(message)
        }
        // Otherwise a group message may still be recalled by anyone when the experiment allows it
        if (!recallEligible) {
            // The fallback accepts any successful message with a positive msgId that passes
            // isGroupRecallCandidate, has the experiment on for this conversation and session
            // type, and has no recall restriction.
            recallEligible = message.msgId > 0L && message.isSuccessStatus() &&
                    AiChatbotChecker.isGroupRecallCandidate(message) &&
                    ExperimentHelper.isEnabled(
                        "group_chat_recall_anyone_message",
                        message.conversationId,
                        ChatSessionType.getCurrent(),
                        false
                    ) &&
                    !MessageUpdater.isRecallRestricted(message)
        }
        // AI chatbot messages never get a recall entry, whichever path marked them eligible.
        val isRecallEligible = recallEligible && !isAiChatbotMessage
        if (isSingle) {
            val reason = DismissReason.DELETE
            items.add(
                MenuItemFactory.createItem(
                    "Delete",
                    reason,
                    R.raw.icon_trash_bin,
                    2131831727,
                    false,
                    AwS394S0200000_29_I1(message, this, 108),
                    48,
                )
            )
            if (isRecallEligible) {
                items.add(
                    MenuItemFactory.createBasicItem(
                        "Unsend",
                        reason,
                        R.raw.icon_arrow_counter_clockwise_fill,
                        2131831688,
                        AwS394S0200000_29_I1(message, this, 109),
                    )
                )
            }
            // The early return keeps single-delete mode from also adding the entries below.
            return items
        }
        if (isRecallEligible) {
            items.add(
                MenuItemFactory.createBasicItem(
                    "Delete",
                    DismissReason.DELETE,
                    R.raw.icon_trash_bin,
                    2131832337,
                    AwS394S0200000_29_I1(message, this, 110),
                )
            )
        }
        items.add(
            MenuItemFactory.createBasicItem(
                "Delete",
                DismissReason.DELETE,
                R.raw.icon_trash_bin,
                2131831727,
                AwS394S0200000_29_I1(message, this, 111),
            )
        )
        return items
    }

    override fun createReportItem(message: ChatMessage): ActionEntry<DismissReason> {
        // The exposure event is sent every time this entry is built, which means on each menu
        // build where canReport passed, not when Report is tapped.
        val eventService = AccountService2.getEventService()
        val builder = EventParamsBuilder()
        builder.put("scene", "long_press_message")
        eventService.sendEvent("tns_report_entrance_show", builder.params)

        return MenuItemFactory.createBasicItem(
            "Report",
            DismissReason.REPORT,
            R.raw.icon_flag,
            R.string.t_f,
            AwS394S0200000_29_I1(message, this, 113),
        )
    }

    override fun canReply(message: ChatMessage): Boolean {
        // The lookup may return null; in that case only the checks below decide.
        val conversation = RegisterDiffServiceProvider.get(ImMessageStore)
            ?.findMessage(sessionInfo.conversationId)
        if (conversation != null && ConversationChecker.isReplyDisabled(conversation)) return false
        // If reading the setting throws, replyMode becomes null, which skips the mode-2 shortcut
        // and falls through to the normal checks; 1 is passed as the default.
        val replyMode = try {
            SettingsManager.getInstance()
            SettingsManager.getIntValue("im_message_reply_enable", 1)
        } catch (_: Throwable) {
            null
        }
        // In mode 2 the action-config and status checks are skipped, and success status alone
        // decides.
        if (replyMode == 2) {
            return message.isSuccessStatus()
        }
        if (!MessageActionChecker.isActionAllowed(message, MessageAction.REPLY)) return false
        val msgStatus = message.msgStatus
        return msgStatus != 0 && msgStatus != 1 && msgStatus != 3
    }

    override fun canForward(message: ChatMessage): Boolean {
        // A message that is neither restricted nor has an action config can always be forwarded;
        // any other message needs a FORWARD allowance and must match one of the cases below.
        if (MessageUpdater.isRestrictedMessage(message) || MessageActionChecker.hasActionConfig(message)) {
            if (!MessageActionChecker.isActionAllowed(message, MessageAction.FORWARD)) return false
            // A type-1809 message that is a reply but not quoted can be forwarded.
            if (message.msgType == 1809 &&
                ReplyChecker.isReply(message) &&
                !ReplyChecker.isQuoted(message)
            ) {
                return true
            }
            val content = getOrParseJsonContent(
                message, BaseContent::class.java
            )
            if (content != null) {
                // referenceScene is an int compared with enum ordinals, so reordering
                // ReferenceSceneType would change which messages pass.
                if (content.referenceScene == BaseContent.ReferenceSceneType.QUOTED_PREVIEW.ordinal) {
                    return true
                }
                if (content.referenceScene == BaseContent.ReferenceSceneType.SHARE_COMMENT.ordinal) {
                    return true
                }
            } else {
                val story = TemplateExtractor.extract(message, BaseTemplate::class.java)
                if (story != null) {
                    val attachment = story.attachment()
                    if (attachment?.type !=
                        AttachmentTypeComponent.ATTACHMENT_TYPE_SHARE_COMMENT_MENTION
                    ) {
                        story.attachment()
                    }
                }
            }
            // Every other restricted or configured message cannot be forwarded.
            return false
        }
        return true
    }

    override fun canReport(message: ChatMessage): Boolean {
        val isSelfMessage = MessageUtils.isSelfMessage(message)
        val isDynamicCard = message.msgType == MessageType.MsgTypeTemplateDynamicCard.value
        val isShareFeedScene = message.scene == "ci_share_feed_summary" ||
                message.scene == "ci_share_feed_group_summary"
        // A self message goes on only when it is a dynamic card and also in one of the two
        // share-feed summary scenes; for example, an own plain text message can never be reported.
        if (isSelfMessage && (!isDynamicCard || !isShareFeedScene)) return false
        // Also needs the long-press panel at FULL visibility; the cast throws ClassCastException
        // if the state is not a PanelStateValue.
        return (longPressViewModel.getState() as PanelStateValue).visibility == ChatVisibilityState.FULL &&
                MessageActionChecker.isActionAllowed(message, MessageAction.REPORT)
    }

    override fun canSelectText(message: ChatMessage): Boolean {
        // A null conversation id becomes an empty string for the service lookup.
        val conversationId = message.conversationId ?: ""
        // With the feature gate off, neither of the sources below is consulted.
        if (!SelectFeatureGate.isEnabled()) return false
        return IMSmartReplyServiceHolder.getService().supportsSelectText(conversationId) ||
                SettingsManager2.getInstance().getIntValue(
                    31744,
                    0,
                    "enable_im_normal_chatroom_select_text", true
                ) == 1
    }

    override fun canDelete(message: ChatMessage): Boolean {
        return MessageActionChecker.isActionAllowed(message, MessageAction.DELETE)
    }

    override fun dispatchAction(
        reason: DismissReason,
        action: () -> Unit,
    ) {
        // Passes the reason and the deferred action to the host callback without running the
        // action here.
        onActionSelected(reason, action)
    }

    override fun trackMenuClick(message: ChatMessage, key: String) {
        // For the click event, chatType 3 is treated as a group chat.
        val isGroupChat = sessionInfo.chatType == 3
        val baseParams = extraParamsProvider(message)
        val translationParams: Map<String, String>
        // Messages that cannot be translated add no key at all; for the others, "text_translated"
        // is "1" only when getTranslation returns a TranslateResult for the message uuid, and "0"
        // otherwise.
        if (TranslateChecker.canTranslate(message)) {
            translationParams = mapOf(
                Pair(
                    "text_translated", if (TranslateChecker.canTranslate(message) &&
                        TranslatedMessageGetter.getTranslation(message.uuid) is TranslateResult
                    ) "1" else "0"
                )
            )
        } else {
            translationParams = emptyMap()
        }
        // If both maps have the same key, the translation value wins, because the right-hand map
        // of + overrides the left.
        val allParams = baseParams + translationParams
        val analytics = AnalyticsHolder.getAnalytics()
        // analytics may be null, in which case null track params are passed to the sender.
        MessageEventSender.sendClickEvent(
            message, isGroupChat, key, allParams,
            analytics?.getTrackParams(message)
        )
    }
}
