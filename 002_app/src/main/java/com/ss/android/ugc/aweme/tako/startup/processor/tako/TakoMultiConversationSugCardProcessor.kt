/*
 * Entry processor at priority 97 that, on the fetch_sug trigger, decides between showing a
 * multi-conversation suggestion card and loading messages. A cached suggestion from SugRepository
 * is queued immediately as a ConversationSugJob. Otherwise, for icon, homepage or
 * notification-page entries with a pending ActionLogger card request, it consumes a result that
 * has already arrived or parks a callback under the process id. canRun decides whether to keep a
 * sub-conversation and settles the pending request to match.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako

import androidx.fragment.app.Fragment
import common.ActionLogger
import app.ui.CanShowChecker
import app.ui.ChatPageConfig
import app.ui.ConversationSugJob
import app.ui.DisclaimerCallback
import app.ui.EntryStateManager
import common.FeatureGate
import common.FeatureSwitch
import common.MessageQueue
import app.ui.NotificationFlag
import common.ServiceLocator
import app.ui.SugRepository
import common.UserService
import common.isClickIconEntry
import common.isHomepageEntry
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoEnterAction
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol
import unnamed.Dispatch

class TakoMultiConversationSugCardProcessor : ITakoNormalProcessorProtocol, ITakoEnterAction {
    override val priority = 97
    override fun process(fragment: Fragment,
                         enterParams: TakoEnterParams,
                         takoEnterViewModel: ChatPageConfig,
                         messageAbility: IMessageAbility,
                         takoEnterProcessor: DisclaimerCallback): Boolean {
        // Returns true early only when showing is allowed and the config asks to auto-open; a
        // closed panel ends with false and an already visible panel with true.
        if (CanShowChecker.canShow()) {
            if (takoEnterViewModel.autoOpen) return true
        }
        if (takoEnterViewModel.panelClosed){
            return false
        }
        if (messageAbility.isPanelShowing()) {
            return true
        }

        val sug = SugRepository.getSug(enterParams.processId,
            (ServiceLocator.getUserService() as UserService).getCurUserId(),
            enterParams.enterAwemeId, enterParams.enterMethod)

        // The cached suggestion is cleared right after it is read, so it is used at most once per
        // process id.
        SugRepository.clearSug(enterParams.processId)
        if (sug != null) {
            ActionLogger.register(enterParams.processId) { true }
            MessageQueue.enqueue(Dispatch.DispatchMode.IMMEDIATE, { },
                ConversationSugJob(enterParams, sug, null)
            )
            return false
        }

        //点击icon、首页或通知页入口
        if (enterParams.isClickIconEntry || enterParams.isHomepageEntry ||
            (NotificationFlag.isEnabled() && (enterParams.enterFrom ?: "") == "notification_page_tikbot")) {
            //有卡片请求
            if (ActionLogger.hasPending(enterParams.processId)) {
                // The bubble is turned off before the result is known, so this applies even when
                // the callback is parked.
                if (FeatureSwitch.isEnabled()) { //需要立即判断不展示气泡
                    messageAbility.setShowBubble(false)
                }
                val processId = enterParams.processId
                val onSugResult: (Any) -> Unit = { result ->
                    handleConversationSugResult(this, enterParams, result)
                }
                //结果已返回则直接处理，否则等待结果返回
                if (processId != null) {
                    // remove both reads and consumes the stored result; with a null process id
                    // neither branch runs and false is returned.
                    val result = ActionLogger.results.remove(processId)
                    if (result == null) {
                        ActionLogger.pendingCallbacks[processId] = onSugResult
                        return false
                    }
                    onSugResult(result)
                }
            } else {
                // Without a pending card request these entries load the first page, like every
                // other entry below.
                messageAbility.fetchPage("0", null,FeatureGate.isEnabled(), false)
            }
            return false
        }
        //拉取消息
        messageAbility.fetchPage("0", null,FeatureGate.isEnabled(), false)
        return false
    }

    override fun canRun(messageAbility: IMessageAbility,
                        enterParams: TakoEnterParams,
                        ): Boolean {
        // The keep-sub-conversation check runs only behind FeatureGate, and with the gate off the
        // result is false. TakoSugCardProcessor.canRun returns false with the gate on, so the two
        // never both return true under the same gate state.
        val messageSize = if (FeatureGate.isEnabled()) {
            EntryStateManager.shouldKeepSubConversation(enterParams)
        } else {
            false
        }

        //点击icon、首页或通知页入口
        if (enterParams.isClickIconEntry || enterParams.isHomepageEntry ||
            (NotificationFlag.isEnabled() && (enterParams.enterFrom ?: "") == "notification_page_tikbot")) {
            if (ActionLogger.hasPending(enterParams.processId)) {
                if (FeatureGate.isEnabled()) {
                    ActionLogger.register(enterParams.processId) {
                        messageSize
                    }
                    // The pending request is registered with the decision and cancelled when no
                    // sub-conversation is kept.
                    if (!messageSize) {
                        ActionLogger.cancel(enterParams.processId)
                    }
                }
            }
        }
        return messageSize
    }

    override val triggers: List<String> = listOf("fetch_sug")
}
