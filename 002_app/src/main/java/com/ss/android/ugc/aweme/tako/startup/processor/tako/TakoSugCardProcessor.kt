/*
 * Entry processor at priority 99 that, on the fetch_sug trigger, either shows a suggestion card or
 * loads the first page of messages, using a hot-suggestion panel for qualifying hot or search
 * entries. process follows the same path as the multi-conversation processor: a cached suggestion
 * becomes a SugCardJob, and a pending ActionLogger request is served from a stored result or a
 * parked callback. canRun decides from the last visible message and the entry source whether a
 * card is wanted. It also settles the pending request and may dismiss the panel.
 */
package com.ss.android.ugc.aweme.tako.startup.processor.tako

import androidx.fragment.app.Fragment
import common.ActionLogger
import app.ui.CanShowChecker
import app.ui.ChatPageConfig
import app.ui.DisclaimerCallback
import app.ui.EntryStateManager
import common.FeatureGate
import app.ui.GuideFlag2
import app.ui.HotSugFlag
import common.MessageQueue
import app.ui.NotificationFlag
import app.ui.ReplyFlag
import common.ServiceLocator
import app.ui.SugCardJob
import app.ui.SugFlagLazy
import app.ui.SugRepository
import app.ui.SugThresholdLazy
import app.ui.TakoEnterManager
import common.UserService
import common.isAllowMessage
import common.isBlockChecker
import common.isChannelMessage
import common.isClickIconEntry
import common.isHiddenInChannel
import common.isHomepageEntry
import common.isValid
import common.sendMessage
import common.wrap
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoEnterAction
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoNormalProcessorProtocol
import unnamed.Dispatch

class TakoSugCardProcessor : ITakoNormalProcessorProtocol, ITakoEnterAction {
    override val priority = 99
    override fun process(fragment: Fragment,
                         enterParams: TakoEnterParams,
                         takoEnterViewModel: ChatPageConfig,
                         messageAbility: IMessageAbility,
                         takoEnterProcessor: DisclaimerCallback): Boolean {
        // Panel closed or showing states are not checked here, so the auto-open case is the only
        // one that returns true.
        if (CanShowChecker.canShow()) {
            if (takoEnterViewModel.autoOpen) return true
        }

        val sug = SugRepository.getSug(enterParams.processId,
            (ServiceLocator.getUserService() as UserService).getCurUserId(),
            enterParams.enterAwemeId, enterParams.enterMethod)

        SugRepository.clearSug(enterParams.processId)
        if (sug != null) {
            ActionLogger.register(enterParams.processId) { true }
            MessageQueue.enqueue(Dispatch.DispatchMode.IMMEDIATE, { },
                SugCardJob(enterParams, sug, null)
            )
            return false
        }

        //点击icon、首页或通知页入口
        if (enterParams.isClickIconEntry || enterParams.isHomepageEntry ||
            (NotificationFlag.isEnabled() && (enterParams.enterFrom ?: "") == "notification_page_tikbot")) {
            //有卡片请求
            if (ActionLogger.hasPending(enterParams.processId)) {
                // The pending request is marked as satisfied before the result is known; with a
                // null process id nothing else happens and false is returned.
                ActionLogger.register(enterParams.processId) { true }
                val processId = enterParams.processId
                val onSugResult: (Any) -> Unit = { result ->
                    handleSugResult(this, enterParams, result)
                }
                //结果已返回则直接处理，否则等待结果返回
                if (processId != null) {
                    val result = ActionLogger.results.remove(processId)
                    if (result == null) {
                        ActionLogger.pendingCallbacks[processId] = onSugResult
                        return false
                    }
                    onSugResult(result)
                }
                return false
            }
        }
        // A hot card needs no block check, HotSugFlag on, an entry from homepage_hot_tikbot or
        // from general_search_tikbot via click_icon, and a consumption duration strictly above
        // SugThresholdLazy.value. For example, a duration equal to the threshold gives page config
        // 0.
        var canShowCard = !enterParams.isBlockChecker() &&
            HotSugFlag.isEnabled() &&
            ((enterParams.enterFrom ?: "") == "homepage_hot_tikbot" ||
            ((enterParams.enterFrom ?: "") == "general_search_tikbot" && enterParams.enterMethod == "click_icon")) &&
            TakoEnterManager.getVideoConsumptionDuration(enterParams) > SugThresholdLazy.value
        val pageConfig = if (canShowCard) "1" else "0"
        if (pageConfig == "1") {
            // Only the card config switches the panel to mode 3 and asks for the bubble; both
            // paths then fetch with that config.
            messageAbility.setPanelMode(3)
            takoEnterViewModel.showBubble = true
        }
        messageAbility.fetchPage(pageConfig, null, false, false)
        return false
    }

    override fun canRun(messageAbility: IMessageAbility,
                        enterParams: TakoEnterParams,
                        ): Boolean {
        // With FeatureGate on, this returns false before any messages are read, any request is
        // settled or the panel is dismissed.
        if (FeatureGate.isEnabled()) {
            return false
        }
        val messageSet = messageAbility.getMessages()
        // The last message that is not hidden in the channel drives every check below; it is null
        // when the list is empty or all messages are hidden.
        val message: Message? = messageSet.lastOrNull { !it.isHiddenInChannel() }

        val messageSize = run check@{
            // For an unread channel-1 message on an icon click with ReplyFlag on, the message is
            // wrapped with listOf(0) and passed to sendMessage. Control then skips the filters and
            // goes straight to the final check.
            if (ReplyFlag.isEnabled() && enterParams.enterMethod == "click_icon" && message != null && message.channel==1 && !message.isRead) {
                messageAbility.sendMessage(message.wrap(listOf(0)))
            } else {
                // For notification-page entries under SugFlagLazy 1 or GuideFlag2, an unread or
                // disallowed message rules out a card; for other entries only a disallowed message
                // does.
                if ((SugFlagLazy.value == 1 || GuideFlag2.isEnabled()) &&
                    (enterParams.enterFrom ?: "") == "notification_page_tikbot") {
                    if (message != null) {
                        if (!message.isRead) {
                            return@check false
                        }
                        if (!message.isAllowMessage()) {
                            //不展示消息卡片
                            return@check false
                        }
                    }
                } else if (message != null && !message.isAllowMessage()) {
                    //不展示消息卡片
                    return@check false
                }

                // Share-toast and message-button entries never get a card.
                if (enterParams.enterMethod == "click_share_toast" || enterParams.enterMethod == "click_message_button") {
                    return@check false
                }
                if (!ReplyFlag.isEnabled() && enterParams.enterMethod == "click_icon") {
                    //点击icon入口
                    if (message.isChannelMessage()) {
                        return@check false
                    } else if ((enterParams.enterFrom ?: "") == "push_tikbot") {
                        return@check false
                    }
                } else {
                    if (SugFlagLazy.value != 1) {
                        if ((enterParams.enterFrom ?: "") == "notification_page_tikbot") {
                            if (message.isChannelMessage()) {
                                return@check false
                            } else if ((enterParams.enterFrom ?: "") == "push_tikbot") {
                                return@check false
                            }
                        }
                    }
                }
            }
            // A card is wanted only when the last message is not valid and EntryStateManager
            // reports a new entry.
            !message.isValid() && EntryStateManager.isNewEntry()
        }

        if (enterParams.isClickIconEntry || enterParams.isHomepageEntry ||
            (NotificationFlag.isEnabled() && (enterParams.enterFrom ?: "") == "notification_page_tikbot")) {
            if (ActionLogger.hasPending(enterParams.processId)) {
                ActionLogger.register(enterParams.processId) {
                    messageSize
                }
                // A positive decision returns at once; a negative one cancels the pending request
                // and moves on to the panel handling.
                if (!messageSize) {
                    ActionLogger.cancel(enterParams.processId)
                } else {
                    return messageSize
                }
            }
        }

        if (messageSize) {
            return messageSize
        }

        //保留上次卡片状态且有内容时不关闭面板
        if (EntryStateManager.isKeepLastState()) {
            var card = EntryStateManager.currentState.card
            if (card != null && card.content != null) {
                return messageSize
            }
        }
        //关闭展示面板
        messageAbility.dismissPanel()
        return messageSize
    }

    override val triggers: List<String> = listOf("fetch_sug")
}
