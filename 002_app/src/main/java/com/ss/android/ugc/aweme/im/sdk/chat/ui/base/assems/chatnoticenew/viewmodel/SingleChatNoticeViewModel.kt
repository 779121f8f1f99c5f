/*
 * Drives the notice logic for a single chat: it observes notices, turns incoming notice messages
 * into remote tasks, and decides whether a chat-unavailable notice is shown or cleared.
 * handleChatUnavailableNotice compares the code found in the incoming messages with the last
 * stored code. When they differ it saves the new code, then either passes the matching task to the
 * callback or tells the engine the notice was cleared. The feature flag decides where the old code
 * is read from and when ConversationChecker.check runs.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui.AddRemoteTasksCoroutine
import app.ui.ArrayUtils
import app.ui.ChatNoticeFeatureFlag
import app.ui.ChatNoticeLoadContinuation
import app.ui.ChatNoticeSaveContinuation
import app.ui.CardContext2
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.ConversationChecker
import app.ui.Dispatchers2
import app.ui.ImMessageStore
import app.ui.ImRuntimeBridge
import app.ui.Job
import app.ui.NoticeType
import app.ui.ServiceLocator15
import app.ui.StringBuilderUtils
import app.ui.clearedCallback
import app.ui.codeChangedCallback
import app.ui.observeNotices
import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseSingleChatNoticeViewModel
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine

class SingleChatNoticeViewModel(
    chatNoticeFlowEngine: IChatNoticeFlowEngine
) : BaseSingleChatNoticeViewModel(chatNoticeFlowEngine){

    /**
     * Launches observeNotices in viewModelScope and returns the job so the caller can hold on to
     * it.
     */
    fun launchNoticeObserver(): CoroutineJob {
        return CoroutineLauncher.launch(
            scope = viewModelScope,
            block = observeNotices(this, null))
    }

    /**
     * Launches AddRemoteTasksCoroutine in viewModelScope with the messages, the context and the
     * callback that each handled notice is reported to.
     */
    fun handleNoticeMessages(
        context: Context,
        messages: List<IMNoticeMsgStruct>,
        onMessageHandled: suspend (CardContext2) -> Boolean
    ): Job {
        return CoroutineLauncher.launch(
            scope = viewModelScope,
            block =

                AddRemoteTasksCoroutine(
                this,
                messages,
                onMessageHandled,
                context,
                null
            ))

    }

    fun joinIds(vararg ids: String): String {
        return ArrayUtils.toJoinList1(ids, ",")
    }

    suspend fun handleChatUnavailableNotice(
        messages: List<IMNoticeMsgStruct>,
        onMessageHandled: suspend (CardContext2) -> Boolean
    ) {
        // Without a conversation id the method returns before reading, saving or sending anything.
        val conversationId = getSessionInfo()?.conversationId ?: return

        // Only the first message carrying one of the two chat-unavailable codes counts; if none
        // does, newCode is null, which leads to the cleared branch below.
        val newCode = messages.firstOrNull { msg ->
            msg.noticeCode == "chat_unavailable_account"
                    || msg.noticeCode == "chat_unavailable_dm"
        }?.noticeCode

        val featureEnabled = ChatNoticeFeatureFlag.enabled.value
        // With the flag on, the old code is loaded on IO and cast to String?; with the flag off,
        // it is read by key through ImRuntimeBridge.
        val oldCode: String? = if (featureEnabled) {
            CoroutineLauncher.withContext(Dispatchers2.IO,
                ChatNoticeLoadContinuation(conversationId, null)) as String?
        }else{
            ImRuntimeBridge.queryString(conversationId, "chat_unavailable_notice_code")
        }

        StringBuilderUtils.release(StringBuilderUtils.obtain().append("handleChatUnavailableNotice: convId=")
                .append(conversationId).append(", oldCode=").append(oldCode).append(", newCode=").append(newCode))

        val storeApi= ServiceLocator15.get(ImMessageStore.INSTANCE)
        val conversation= storeApi?.findMessage(conversationId)

        // With the flag on, the check runs whenever the conversation's local ext value differs
        // from newCode, whatever oldCode is; conversation may be null here.
        if (featureEnabled){
            val oldExt2= conversation?.localExt?.get(
                "chat_unavailable_notice_code"
            )

            if (oldExt2 != newCode) {
                ConversationChecker.check(conversation, newCode)
            }
        }

        // orEmpty makes null and "" compare equal, so with oldCode null and newCode null nothing
        // is saved, while "chat_unavailable_dm" against null saves it.
        if ((oldCode.orEmpty()) != (newCode.orEmpty())) {
            CoroutineLauncher.launch(
                scope = viewModelScope,
                context = Dispatchers2.IO,
                block = ChatNoticeSaveContinuation(conversationId, newCode, null)
            )

            // With the flag off, the check runs only on this changed-code path.
            if (!featureEnabled) {
                ConversationChecker.check(conversation, newCode)
            }
        }

        val noticeType: NoticeType? = when (newCode) {
            "chat_unavailable_account" -> NoticeType.CHAT_UNAVAILABLE_ACCOUNT
            "chat_unavailable_dm" -> NoticeType.CHAT_UNAVAILABLE_DM
            else -> null
        }
        if (noticeType != null) {
            // newCode is non-null in this branch, so this compares the same way as above; a change
            // first sends the code-changed notice, and the task is passed to onMessageHandled
            // either way.
            if (oldCode != newCode) {
                chatNoticeFlowEngine.sendNotice(
                    false,
                    triggerEntryPoint = "chat_unavailable_code_changed",
                    addressee = codeChangedCallback(null)
                )
            }
            onMessageHandled(noticeType.toTask())
        } else {
            // Whenever no chat-unavailable code is present, the cleared notice is sent with true,
            // even if no notice was shown before.
            chatNoticeFlowEngine.sendNotice(
                true,
                triggerEntryPoint = "chat_unavailable_cleared",
                addressee = clearedCallback(null)
            )
        }
    }



    companion object {
        const val DEFAULT_VALUE = 0
    }

}
