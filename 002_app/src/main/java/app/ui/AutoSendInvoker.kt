/*
 * Handles a message-list update for the chat content assembly. It decides whether there are
 * messages to show, may arm a pending scroll for an auto-sent question, and then binds the
 * messages to the view. When the incoming list is empty, it can swap in the view model's holder,
 * and that holder is the one that gets bound. With optimized scrolling on and an exposure tracker
 * present, it looks for the auto-send question in the list, starts auto-send through
 * AutoSendManager and forwards any reply already there. Binding is either posted to the view or
 * done at once, depending on an experiment flag and the reporter state.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.ui.TakoContentAssem

/**
 * Constructor values are fixed per instance. When shouldAutoSend is false, every update binds
 * straight away and the empty-list fallback is never tried.
 */
class AutoSendInvoker(
    val shouldAutoSend: Boolean,
    val contentAssem: TakoContentAssem,
    val view: View,
) : Function5<Boolean, ValueHolder<List<ChatItem2>>, Boolean, LocateMessageState, ValueHolder<Boolean>, Unit> {
    override fun invoke(
        initialChatMessageLoaded: Boolean,
        messages: ValueHolder<List<ChatItem2>>,
        isMessageAdded: Boolean,
        locateMessageState: LocateMessageState,
        autoDoneStatus: ValueHolder<Boolean>,
    ) {
        // Falls back to the view model's messages while the incoming list is still empty
        var messageHolder = messages
        // Short-circuit order matters here. The run block executes only when auto-send is wanted,
        // the assembly has never loaded and the incoming list is empty. It then replaces
        // messageHolder with the view model's holder and counts as having messages only if that
        // holder is non-empty. If both lists are empty, nothing is bound at all.
        val hasMessages = !shouldAutoSend || contentAssem.loadedFlag || messageHolder.value.isNotEmpty() || run {
            messageHolder = contentAssem.messageViewModel.state.messageHolder
            messageHolder.value.isNotEmpty()
        }
        if (hasMessages) {
            // loadedFlag is set once real messages have been seen, so later empty updates skip the
            // fallback and bind directly.
            if (messageHolder.value.isNotEmpty()) {
                contentAssem.loadedFlag = true
            }
            if (contentAssem.isOptimizedScrollEnabled()) {
                val manager = contentAssem.autoSendManager
                val contactList = messageHolder.value
                val enterParams = contentAssem.chatPageAbility?.enterParams
                val carrySuppliedData = AutoSendManager.hasCarriedContent(enterParams)
                // Without a tracker, no scroll is armed here, whatever the enter params carry.
                if (manager.tracker != null) {
                    val searchAutoSendMessage = contactList.asSequence()
                        .mapNotNull { MessageExtractor2.extract(it) }
                        .firstOrNull {
                            AutoSendManager.isAutoSendMessage(it, enterParams)
                        }
                    // True when some carried content or preset is present, no auto-send text or
                    // non-empty image path exists, and the list already holds a message of type 3.
                    // It is only consulted when no auto-send question is found.
                    val autoSendConfigured = (
                        enterParams?.carriedPlaceholders?.isNotEmpty() == true ||
                            enterParams?.carriedSendAnswerContent?.isNonEmpty() == true ||
                            enterParams?.carriedSendAnswerVideo?.isNotEmpty() == true ||
                            enterParams?.carriedBingList?.isNotEmpty() == true ||
                            enterParams?.carriedImageList?.isNotEmpty() == true ||
                            enterParams?.carriedSendImageList?.isNotEmpty() == true ||
                            enterParams?.carriedSugList?.isNotEmpty() == true ||
                            enterParams?.carriedReferenceList?.isNotEmpty() == true ||
                            enterParams?.nimbleParams != null ||
                            AutoSendChecker.hasPresetContent(enterParams)
                        ) &&
                        enterParams?.autoSendMsgContent.isNullOrEmpty() &&
                        enterParams?.autoSendImagePathList?.any { it.isNotEmpty() } != true &&
                        contactList.any { chatItem2 ->
                            val message = MessageExtractor2.extract(chatItem2)
                            message?.msgType == 3
                        }
                    val userQuestionMessage = searchAutoSendMessage
                    if (userQuestionMessage != null) {
                        // The question counts as coming from this entrance only if enterStartTime
                        // is positive and the message was created at or after it. For example,
                        // enterStartTime 1000 with createTime 999 gives false, so auto-send does
                        // not start but the scroll is still armed.
                        val fromCarriedContent = enterParams?.enterStartTime?.let { enterStartTime ->
                            enterStartTime > 0L && userQuestionMessage.createTime >= enterStartTime
                        } ?: false
                        var scrollPending = true
                        if (userQuestionMessage != null &&
                            carrySuppliedData &&
                            AutoSendManager.isAutoSendMessage(userQuestionMessage, enterParams) &&
                            fromCarriedContent
                        ) {
                            // tryStartAutoSend rechecks the carried content and the question
                            // match, and resets the tracker when the question uuid is new. A false
                            // return clears scrollPending, so no scroll is armed.
                            if (manager.tryStartAutoSend(userQuestionMessage, enterParams)) {
                                // A reply already in the list is handed to onMessage, which
                                // forwards it to the tracker.
                                val autoAnswerMessage = contactList.asSequence()
                                    .mapNotNull { MessageExtractor2.extract(it) }
                                    .firstOrNull {
                                        AutoSendManager.isReplyOf(userQuestionMessage.uuid, it)
                                    }
                                if (autoAnswerMessage != null) {
                                    manager.onMessage(autoAnswerMessage)
                                }
                            } else {
                                scrollPending = false
                            }
                        }
                        if (scrollPending) {
                            contentAssem.pendingScrollFlag = true
                        }
                    } else if (autoSendConfigured || carrySuppliedData) {
                        contentAssem.pendingScrollFlag = true
                    }
                }
            }
            // The posted path is taken only when the feature flag is on and the reporter has a
            // start record but no pending input flags. Binding then runs later on the view's queue
            // through BindMessagesRunnable, with the same arguments. Otherwise bindMessages runs
            // now, treating a null auto-done value as false.
            if (TakoExperimentConfig.featureFlag.value &&
                ActionReporter.reportState.let { it.startRecord != null && it.pendingInputFlags == null }
            ) {
                HandlerHook.viewPost(
                    view,
                    BindMessagesRunnable(view, contentAssem, isMessageAdded, locateMessageState, messageHolder, autoDoneStatus)
                )
            } else {
                contentAssem.bindMessages(
                    isMessageAdded,
                    locateMessageState,
                    messageHolder,
                    view,
                    autoDoneStatus.value() ?: false
                )
            }
        }
    }
}
