/*
 * Handles entries that bring carried search content into the chat when an auto-send message is
 * also present. It puts the carried message on screen through a task and, in the landing-page
 * case, renders and observes the search landing result. canHandle rejects entries with no carried
 * content that AutoSendChecker says to skip. It also rejects every entry without auto-send text.
 * onEnter reads a session id, blocks click entries that arrive while the ability is idle, and
 * matches SearchFeedCache against the carried TOP1 state. It then queues the carry task, restores
 * cached messages for a repeated question, and wires up the landing title. Finally it sets the
 * busy flag and drops the consumed searchId entry from the cache.
 */
package com.ss.android.ugc.aweme.tako.startup.processor

import androidx.fragment.app.Fragment
import app.ui.AbilityLocator
import app.ui.AbilityTaskFactory
import app.ui.AutoSendChecker
import app.ui.BotInfoFetcher
import app.ui.CarryEnterTask
import app.ui.ChatPageState
import app.ui.ClickInfoEntryRules
import app.ui.ConversationSwitch
import app.ui.DisclaimerCallback
import app.ui.EnterFlagChecker
import app.ui.EntryStateManager
import app.ui.FragmentUtils2
import app.ui.LandingPageCache
import app.ui.ListUtils5
import app.ui.LocateConfigType
import app.ui.ParamsLambda
import app.ui.SearchCarryLocalCacheRule
import app.ui.SearchFeedCache
import app.ui.SearchIdResolver
import app.ui.SearchLandingCallback
import app.ui.SearchLandingLambda
import app.ui.StringUtils4
import app.ui.TakoToastUtils
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.router.model.TakoCarriedUpData
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoEnterAction
import com.ss.android.ugc.aweme.tako.startup.protocol.ITakoProcessorProtocol
import java.util.Collections

/**
 进入：携带消息
 参数：
 - CommonParams 通用参数
 - SearchParams
    - repeatKey 存储数据 key


 处理流程：
 1. 携带消息上屏
 2. 搜索落页
 */
class TakoSearchCarryProcessor : ITakoProcessorProtocol, ITakoEnterAction {
    val sourceKeys: List<String> = Collections.singletonList("carry_in_msg")
    override val priority = 53

    /**
     * canHandle returns true only inside the auto-send block below, so carried content alone is
     * never enough.
     */
    override fun canHandle(ability: IMessageAbility, inputParams: TakoEnterParams): Boolean {
        // 无携带内容：回答、视频、Bing、Image、发送图片、nimble 消息、落页搜索回答、TOP1 渲染数据
        if (inputParams.getCarriedSendAnswerContent().isNullOrEmpty()
            && inputParams.getCarriedSendAnswerVideo().isNullOrEmpty()
            && inputParams.getCarriedBingList().isNullOrEmpty()
            && inputParams.getCarriedImageList().isNullOrEmpty()
            && inputParams.getCarriedSendImageList().isNullOrEmpty()
            && inputParams.getNimbleParams() == null
            && inputParams.getSearchLandingPageRequest() == null
            && inputParams.carriedUpData?.top1RenderPayload == null
            && AutoSendChecker.shouldSkip(inputParams)
        ) return false
        // 携带自动发送消息
        val autoSendMsg = inputParams.getAutoSendMsgContent()
        if (!StringUtils4.isEmpty(autoSendMsg)) {
            // For example, with auto-send text present, either the conversation switch being off
            // or pinOriginSubConversation being true accepts the entry at once.
            if (!ConversationSwitch.isEnabled() || inputParams.pinOriginSubConversation) return true
            // With the switch on and no pin, the entry is accepted only if a conversation is
            // already running or auto-send is disabled in config. Otherwise it falls through to
            // false.
            if (EntryStateManager.isConversationRunning() || !EntryStateManager.config.autoSendEnabled) return true
        }

        return false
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
        // A failure while finding the context ability leaves searchSessionId null; it is later
        // compared with the cached conversation id and passed to the task.
        try {
            val ctx = FragmentUtils2.findAbilityOwner(fragment, null)
            if (ctx != null) {
                val abilityLocator = AbilityLocator.find(ctx, ITakoContextAbility::class.java, null)
                searchSessionId =
                    abilityLocator?.getPanelState()?.currentValue()?.sessionId
            }
        } catch (e: Exception) { /* ignore */
        }
        // Step0：屏蔽逻辑（点击唤起场景）
        val lastFrom = params.enterMethod
        val isBlocked = lastFrom == "click_smart_search_info_card"
                || lastFrom == "click_smart_search_recommend_card"
                || lastFrom == "click_smart_search_bar"
                || lastFrom == "click_smart_search_ai_overview"
        // A blocked entry shows a 500 ms toast and returns before the cache lookup, so its
        // SearchFeedCache entry is not removed.
        if (isBlocked && !ability.isLoading()) {
            fragment.activity?.let { act ->
                TakoToastUtils.showToast(
                    act, fragment, params.getCommonParams(),
                    params.botInfo, 500L
                )
            }
            return true
        }

        // Step1：增量信息识别（使用 enterSearchId 查询缓存）
        val searchId = params.getEnterSearchId()
        // Card type 54 in the search params or a carried TOP1 payload both count as a carried TOP1
        // hit.
        val carriedTop1Hit = params.getSearchCardType() == 54 || (params.carriedUpData?.top1RenderPayload != null)
        val cached = SearchFeedCache.get(searchId)
        val cachedTop1 = cached?.feed
        // 缓存 feed 的卡片类型需与携带 TOP1 一致
        val hasCachedTop1 = cachedTop1 != null && (cachedTop1.cardType == 54) == carriedTop1Hit
        // A cached feed is kept only when its card-type-54 status equals carriedTop1Hit. A cached
        // type-54 feed with a carried hit is kept. A cached type-54 feed without a carried hit is
        // dropped. A cached non-54 feed without a carried hit is kept.
        val top1Feed = if (hasCachedTop1) cachedTop1 else null
        // The cached session id is used only together with an accepted feed, so a rejected feed
        // also discards its session id.
        val cachedSessionId = if (hasCachedTop1) cached?.cachedSessionId else null

        // Step1.1：记录缓存是否命中 TOP1
        val ctx = params.carriedUpData
        if (ctx != null) {
            ctx.setTop1CarryFeedHit(top1Feed != null)
        }

        // Step2：发送携带消息
        val isRepeatFlag = EnterFlagChecker.isRepeat(params)
        // When no carried data exists, an empty TakoCarriedUpData is created and stored back on
        // params, so later reads of params.carriedUpData see the same object.
        val carriedUpData = params.carriedUpData ?: TakoCarriedUpData(
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, false, null, null,
            null, null, null, null, null, 0L,
            false, false
        ).also {
            params.setCarriedUpData(it)
        }
        carriedUpData.setRepeatTop1Enter(isRepeatFlag && ClickInfoEntryRules.isRepeatTop1Enter(params))
        System.currentTimeMillis()
        // 任务执行时写入落页标题
        var entryTitle: String? = null
        // The task assigns entryTitle when it runs; the title check below sees a non-null value
        // only if the task has already run by then.
        val task = AbilityTaskFactory.create {
            entryTitle = CarryEnterTask.execute(
                this@TakoSearchCarryProcessor, params, isRepeatFlag, searchId, top1Feed,
                carriedTop1Hit, cev, cachedSessionId, searchSessionId
            )
        }
        val repeatKey = params.getCarriedRepeatKey()
        val hasRepeatKey = BotInfoFetcher.hasRepeatKey(repeatKey)
        ability.setBottomState(task)

        // Cached messages are restored only for a carried TOP1 hit with a pinned sub-conversation
        // and a stored repeat key.
        if (carriedTop1Hit && params.pinOriginSubConversation && hasRepeatKey) {
            val conversationCacheId = params.getEnterSearchId()
            // It counts as the same question only when a conversation id is cached for this search
            // id and it equals the panel's session id.
            val isSameQuestion = conversationCacheId.let {
                val cacheConversationId = EntryStateManager.getCachedConversationId(it)
                !cacheConversationId.isNullOrEmpty() && searchSessionId == cacheConversationId
            }
            if (isSameQuestion) {
                // Messages are restored only into an empty footer, and only if the cached list
                // holds at least one item whose mix feed has card type 54.
                if (ability.getFooterItems().isEmpty()) {
                    repeatKey?.let { key ->
                        ListUtils5.getValue(BotInfoFetcher.toCacheKey(key), BotInfoFetcher.messageCache)
                            ?.takeIf { list -> list.any { it.getMixFeed()?.cardType == 54 } }
                            ?.let { list ->
                                val clickInfoEntryFlagged = ClickInfoEntryRules.isClickInfoEntryFlagged(params)
                                // Items whose uuid is already shown are skipped, and each inserted
                                // message is a copy. Self-sent copies are marked fromCarry when
                                // the click-info entry flag is set.
                                list.forEach { item ->
                                    // 防止重复上屏
                                    if (ability.getFooterItems().any { msg -> msg.message.uuid == item.uuid }) {
                                        return@forEach
                                    }
                                    val newMessage = item.copy()
                                    if (clickInfoEntryFlagged && newMessage.sender.isSelf) {
                                        newMessage.fromCarry = true
                                    }
                                    ability.insertMessage(newMessage)
                                }
                            }
                    }
                }
            }
        }

        val title = entryTitle
        if (title != null) {
            // 落页场景
            if (params.getSearchLandingPageRequest() != null) {
                val cachedLandingResponse = LandingPageCache.cachedResponse
                // A cached landing response with the same repeat key means the landing data is
                // already present, so no landing work is done here.
                val hitLandingRepeat = cachedLandingResponse != null &&
                    cachedLandingResponse.repeatKey == params.getDataRepeatKey()
                if (!hitLandingRepeat) {
                    // On a repeat entry, the nimble offset message UUID is resolved from the
                    // carried repeat key when an offset index exists. The bottom task is then
                    // replaced by a ParamsLambda task that carries the title.
                    if (EnterFlagChecker.isRepeat(params)) {
                        val nsDataIndex = params.getNimbleParams()?.nimbleOffsetIndex
                        if (nsDataIndex != null) {
                            nsDataIndex.toInt()
                            params.getNimbleParams()?.setNimbleOffsetMessageUUID(
                                SearchIdResolver.resolve(params.getCarriedRepeatKey())
                            )
                        }
                        ability.setBottomState(
                            AbilityTaskFactory.create(
                                ParamsLambda(
                                    this,
                                    params,
                                    title
                                )
                            )
                        )
                    } else {
                        // 标题渲染
                        ability.setEntryTitle(title)
                        // On a first entry, the title is shown and bound to the landing request
                        // with the nimble storage key. The fragment then observes search results
                        // for the landing-page selector.
                        params.getSearchLandingPageRequest()?.let {
                            ability.bindTitle(
                                it, params.getNimbleParams()?.storageKey
                            )
                            // 观察搜索结果
                            ability.observeSearchResult(
                                fragment,
                                SearchLandingCallback(
                                    ability, title, it, params
                                ),
                                SearchCarryLocalCacheRule.SELECTOR_SEARCH_LANDING_PAGE,
                                SearchLandingLambda(
                                    this, params, ability, title, cev
                                )
                            )
                        }
                    }
                }
            }
        }
        // 输入框忙碌状态：多会话开启时按会话状态判断，否则按是否请求唤起键盘
        val isBusy = if (ConversationSwitch.isEnabled()) {
            // With the conversation switch on, busy follows whether the last answer can be read;
            // otherwise it follows whether the guide data asks to show the keyboard.
            EntryStateManager.canReadLastAnswer(params)
        } else {
            params.interactGuideData?.requestShowKeyboard == true
        }
        ability.setBusy(isBusy)

        // 消费后移除 searchId 缓存
        if (!searchId.isNullOrEmpty()) {
            // The cache entry is consumed once, so a second entry with the same searchId misses
            // SearchFeedCache and gets no cached TOP1 feed.
            SearchFeedCache.entries.remove(searchId)
        }

        // After the click-entry block, every path returns true.
        return true
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getTopOnScreenPx(params: TakoEnterParams): Int? {
            val upData = params.carriedUpData
                ?.takeIf { it.locateConfigType == LocateConfigType.FOLLOW_OUTSIDE_POSITION }
            val info = upData?.componentLocateInfo ?: return null
            return info.topOnScreenPx
        }

    }
}
