/*
 * Decides whether an entry should show carried search content and then automatically send the
 * user's search question, and performs that send when it does. canHandle passes only if four
 * things hold: there is a search keyword, at least one carried answer item, non-empty auto-send
 * text, and AutoSendFlags is enabled. onEnter first reads the search session id from the panel
 * state. It sends only while the message ability is loading, through either sendAutoMessage or
 * MessageSender6. Both routes create a fresh UUID as the conversation session id.
 */
package com.ss.android.ugc.aweme.tako.startup.processor

import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.AutoSendCallback
import app.ui.AutoSendFlags
import app.ui.BotInfoChecker
import app.ui.BotInfoFetcher
import app.ui.ChatPageState
import app.ui.DisclaimerCallback
import app.ui.EnterFlagChecker
import app.ui.EntryStateManager
import app.ui.FeatureGate25
import app.ui.FragmentUtils2
import app.ui.MessageSender6
import app.ui.MessageSourceType
import app.ui.ParamMap
import app.ui.TakoToastUtils
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoEnterAction
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoProcessorProtocol
import java.util.Collections
import java.util.UUID

/**
 进入：携带消息 & 自动发送消息
 参数：
 - CommonParams 通用参数
 - SearchParams
    - autoSendMsg 自动发送消息内容
    - repeatKey 存储数据 key
 */
class TakoSearchCarryAndAskProcessor : ITakoProcessorProtocol, ITakoEnterAction {

    val sourceKeys: List<String> = Collections.singletonList("carry_in_msg_and_send_text_msg")
    override val priority = 52

    /**
     * The `isNullOrEmpty() && return false` form exits only when the keyword is null or empty. For
     * example, keyword "cats" with blank text, no video, no Bing list and one image passes the
     * carried-content check, because a single non-empty item is enough.
     */
    override fun canHandle(ability: IMessageAbility, inputParams: TakoEnterParams): Boolean {
        // 需要搜索词
        inputParams.getSearchKeyword().isNullOrEmpty() && return false
        // 携带回答(回答、图片、视频等)
        if (inputParams.getCarriedSendAnswerContent().isNullOrBlank()
            && inputParams.getCarriedSendAnswerVideo().isNullOrEmpty()
            && inputParams.getCarriedBingList().isNullOrEmpty()
            && inputParams.getCarriedImageList().isNullOrEmpty()
        ) return false
        // 需要自动发送问题
        val autoSendMsg = inputParams.getAutoSendMsgContent()
        // Without auto-send text there is nothing to ask, so the entry is rejected even if carried
        // content exists.
        if (autoSendMsg.isNullOrEmpty()) return false

        return AutoSendFlags.isEnabled
    }

    override fun onEnter(
        fragment: Fragment,
        params: TakoEnterParams,
        cev: ChatPageState,
        ability: IMessageAbility,
        cez: DisclaimerCallback,
    ): Boolean {
        // 填充参数
        var searchSessionId: String? = null
        // Any exception while locating the context ability is swallowed, which leaves
        // searchSessionId null rather than aborting the entry.
        try {
            val ctx = FragmentUtils2.findAbilityOwner(fragment, null)
            if (ctx != null) {
                val abilityLocator = AbilityLocator.find(ctx, ITakoContextAbility::class.java, null)
                searchSessionId =
                    abilityLocator?.getPanelState()?.currentValue()?.sessionId
            }
        } catch (e: Exception) {
            // ignore
        }
        // Sending only happens while the ability reports loading; otherwise the branch at the end
        // only shows a toast.
        if (ability.isLoading()) {
            val extraParams: ParamMap = ParamMap().apply {
                put("is_resend", "0")
                put("interaction_type", "recommend_word")
                // This may put a null session id in the map when the earlier lookup failed.
                put("tako_session_id", searchSessionId)
            }
            // When the gate is on and a session is found, tako_session_id is overwritten and
            // session_source is added. If no session is found, the earlier values stay.
            if (FeatureGate25.isEnabled()) {
                val ac = FragmentUtils2.findAbilityOwner(fragment, null)
                ac?.let { act ->
                    val locator = AbilityLocator.find(act, ITakoContextAbility::class.java, null)
                    val panelState = locator?.getPanelState()
                    val searchSession = panelState?.currentValue()
                    if (searchSession != null) {
                        extraParams.put("tako_session_id", searchSession.sessionId)
                        extraParams.put("session_source", searchSession.sessionSource)
                    }
                }
            }
            val searchBotInfo = params.botInfo
            val isSingleTurnLongTaskBot = BotInfoChecker.isSingleTurnLongTaskBot(searchBotInfo)
            // Single-turn long-task bots always go through sendAutoMessage, whatever the repeat
            // key.
            if (isSingleTurnLongTaskBot) {
                sendAutoMessage(params, cev, ability, extraParams)
            } else {
                val carriedRepeatKey = params.getCarriedRepeatKey()
                val hasRepeatKey = BotInfoFetcher.hasRepeatKey(carriedRepeatKey)
                // With a stored repeat key, the message is sent through MessageSender6 with
                // sendImmediate set and message type 202, instead of through ability.sendRequest.
                if (hasRepeatKey) {
                    val conversationSessionId = UUID.randomUUID().toString()
                    // The pending conversation id is recorded only on non-repeat entries, matching
                    // sendAutoMessage.
                    if (!EnterFlagChecker.isRepeat(params)) {
                        EntryStateManager.pendingConversationId = conversationSessionId
                    }
                    MessageSender6.send(
                        ability, content = params.getAutoSendMsgContent().orEmpty(),
                        sendImmediate = true, createSourceType = MessageSourceType.SEARCH_SUG,
                        commonParams = params.getCommonParams(), extraParams = extraParams,
                        messageType = 202,
                        conversationSessionId = conversationSessionId
                    )
                } else {
                    sendAutoMessage(params, cev, ability, extraParams)
                }
            }
        } else {
            val searchBotInfo = params.botInfo
            // When not loading, nothing is sent; only bots that are not single-turn long-task bots
            // get a toast.
            if (!BotInfoChecker.isSingleTurnLongTaskBot(searchBotInfo)) {
                fragment.activity?.let { act ->
                    TakoToastUtils.showToast(
                        act, fragment, params.getCommonParams(),
                        searchBotInfo, 1000L
                    )
                }
            }
        }
        // Every branch returns true, so the entry counts as handled even when nothing was sent.
        return true
    }

    /**
     * The second sendRequest argument is true only for a single-turn long-task bot whose page has
     * input enabled. AutoSendCallback gets the same sessionId that may have been stored as the
     * pending conversation id.
     */
    private fun sendAutoMessage(
        params: TakoEnterParams,
        cev: ChatPageState,
        ability: IMessageAbility,
        extraParams: ParamMap,
    ) {
        val sessionId = UUID.randomUUID().toString()
        if (!EnterFlagChecker.isRepeat(params)) {
            EntryStateManager.pendingConversationId = sessionId
        }
        ability.sendRequest(
            params.getAutoSendMsgContent().orEmpty(),
            BotInfoChecker.isSingleTurnLongTaskBot(params.botInfo) && cev.inputEnabled,
            MessageSourceType.SEARCH_SUG,
            params.getCommonParams(), extraParams,
            params.enterStartTime,
            AutoSendCallback(params, cev, sessionId)
        )
    }
}
