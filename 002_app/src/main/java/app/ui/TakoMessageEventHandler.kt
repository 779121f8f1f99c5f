/*
 * Reacts to message-list events for one TakoContentAssem. A shown or removed message starts a
 * SessionRecorder session and posts work to the content view. A received message may stop the
 * session, records CPU usage with page-load and message parameters, and may arm an answer-guide
 * highlight. The highlighter is created lazily and stored on the assem, so it and its pending
 * state carry across received messages. Failed messages produce no action.
 */
package app.ui

import Y.ARunnableS84S0200000_33_I1
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.ccl.model.api.Extra
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.ITakoChatPageAbility
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem
import kotlin.jvm.internal.AwS567S0100000_33_I1
import unnamed.MessageStatusMapper

/**
 * Tako Message Event Handler
 * 处理消息状态变化、页面刷新调度
 */
class TakoMessageEventHandler(
    @JvmField val assem: TakoContentAssem
) : MessageListener6 {

    override fun onMessageShown(
        message: Message
    ) {
        // The posted runnable goes through the content view only when optimized scrolling is on.
        if (assem.isOptimizedScrollEnabled()) {
            HandlerHook.viewPost(
                assem.getContentView(),
                ARunnableS84S0200000_33_I1(assem, message, 54)
            )
        }

        // Session recorder
        if (ChatFlag.isEnabled()) {
            // Here the session is keyed by replyUuid and only started when ChatFlag is on.
            // onMessageRemoved starts one unconditionally, keyed by uuid.
            SessionRecorder.startSession(message.replyUuid)
        }

        val context = assem.getContext_2()
        // Each call creates a fresh main scope for ContextTaskBlock and does not store it, so
        // nothing here cancels that task.
        if (context != null && ContextTaskFlag.lazyEnabled.value as Boolean) {
            CoroutineLauncher.launchDefault(
                CoroutineScopeFactory.create(Dispatchers2.main),
                null,
                null,
                ContextTaskBlock(context, null),
                3
            )
        }

        // A shown message schedules auto-refresh with true. A received message passes false.
        assem.scheduleAutoRefresh(true)
    }

    override fun onMessageRemoved(
        message: Message
    ) {
        if (assem.isOptimizedScrollEnabled()) {
            val host = AbilityLocator.findHost(assem)
            var enterParams: TakoEnterParams? = null
            val chatPageAbility = AbilityLocator.find(host, ITakoChatPageAbility::class.java, null)
            if (chatPageAbility != null) {
                enterParams = chatPageAbility.getEnterParams()
            }
            // Send-right-away applies only while the placeholder is unhandled and the enter params
            // support it.
            val sendRightAway = !assem.placeholderHandled && EnterParamsUtils.supportSendRightAway(enterParams)

            // A removed message that differs from the entry content, without send-right-away,
            // resets and re-enables the guide controller. Otherwise the placeholder is marked
            // handled, so later removals no longer count as send-right-away.
            if (!assem.contentMatcher.isSameContent(message, enterParams) && !sendRightAway) {
                assem.guideController?.apply {
                    reset()
                    isEnabled = true
                }
            } else {
                assem.placeholderHandled = true
            }
        }

        SessionRecorder.startSession(message.uuid)
        // This capture is paired with endCapture and recordUsage under the same "message" key in
        // onMessageReceived.
        CpuUsageCache.startCapture("message")

        HandlerHook.viewPost(
            assem.getContentView(),
            ARunnableS84S0200000_33_I1(assem, message, 53)
        )
    }

    override fun onMessageReceived(
        message: Message,
        canvas: Int,
        flag: Boolean,
        retCode: String,
        statusCode: Int,
        cardVersion: String,
        extra: Extra?,
        cardType: String,
        parentId: String,
        errorCode: Int?,
        appVersion: Int?,
        jsonData: String,
        suggestions: String,
        source: MessageSource,
        params: Map<String, String>?
    ) {
        if (assem.isOptimizedScrollEnabled()) {
            HandlerHook.viewPost(
                assem.getContentView(),
                ARunnableS84S0200000_33_I1(assem, message, 56)
            )
        }

        assem.scheduleAutoRefresh(false)

        // Session recorder stop
        val optimizeEnabled = ChatFeatureFlags.featureValue.value as Boolean
        // The session stops when the feature flag is off or the mix-feed text is null or empty.
        // With the flag on and text present, the session keeps running. Flag 8 resets none of the
        // key, status or card type.
        if (!optimizeEnabled || message.mixFeed()?.text.isNullOrEmpty()) {
            val statusText = MessageStatusMapper.toStatusText(message.status)
            val cardTypeStr = message.mixFeed()?.cardType?.toString()
            SessionRecorder.stopSession(message.replyUuid, statusText, cardTypeStr, 8)
        }

        CpuUsageCache.endCapture("message")

        val ability = AbilityLocator.find(AbilityLocator.findHost(assem), ITakoContextAbility::class.java, null)
        val loadFlow = ability?.getLoadFlow()?.value()
        // When no load flow is available, usage is recorded with null page-load parameters.
        val pageLoadParams = if (loadFlow != null) {
            PairMaps.of(
                "process_id" to loadFlow.processId,
                "enter_from" to loadFlow.enterFrom,
                "enter_method" to loadFlow.enterMethod,
                "word_id" to loadFlow.extras?.get("word_id"),
                "impr_id" to loadFlow.extras?.get("impr_id")
            )
        } else null
        CpuUsageCache.recordUsage(
            "message",
            pageLoadParams,
            PairMaps.of(
                "message_id" to message.replyUuid,
                "card_type" to message.mixFeed()?.cardType,
                "client_status" to MessageStatusMapper.toStatusText(message.status)
            )
        )

        // Answer guide highlight handling
        val msgAbility = assem.getMessageAbility()
        if (msgAbility != null) {
            val anchor = msgAbility.getEnterParams()?.interactGuideData?.answerInnerAnchor
            if (anchor != null && EntryStateManager.isNewEntry()) {
                val convId = EntryStateManager.conversationId
                // A highlight is armed only for a new entry whose conversation id is non-empty and
                // equals the reply uuid, and only when the encoded error code is 0.
                if (convId.isNotEmpty() && message.replyUuid == convId && ActionIdEncoder.encode(errorCode) == 0) {
                    var highlighter = assem.answerGuideHighlighter
                    if (highlighter == null) {
                        highlighter = AnswerGuideHighlighter(
                            assem.getMessageAbility(),
                            assem.getMessageViewModel(),
                            assem.listView
                        )
                        assem.answerGuideHighlighter = highlighter
                    }
                    // Each qualifying message replaces pending, so only the latest message's
                    // anchor is highlighted.
                    highlighter.pending = PendingHighlight(message, anchor)
                    // The result observer is registered only once per highlighter.
                    if (!highlighter.guideShown) {
                        highlighter.guideShown = true
                        highlighter.messageAbility?.observeResult(
                            AwS567S0100000_33_I1(highlighter, 761)
                        )
                    }
                    // Checks the selection that is already current, in case it was set before this
                    // message arrived. The cast throws if the state is not a MessagePageState.
                    val target = (highlighter.viewModel.getState_2() as MessagePageState).highlightTarget
                    if (target != null) {
                        val current = target.value as ItemSpec?
                        if (current != null) {
                            highlighter.tryHighlight(current)
                        }
                    }
                }
            }
        }
    }

    override fun onMessageFailed(
        message: Message,
        code: Int,
        text: String,
        extras: Map<String, String>
    ) {
        // no-op in this implementation
    }
}
