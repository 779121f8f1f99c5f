/*
 * Decides, on each chat entry, whether to start fresh, keep the previous screen or reread the last
 * answer, by comparing the incoming TakoEnterParams with lastEnterSnapshot and with the gap
 * between enterStartTime and sessionState.startTimeMillis. decideEntryState writes entryState and
 * conversationState; isNewEntry, isKeepLastState, shouldReadLastAnswer, resolveKeepFlag,
 * shouldKeepSubConversation and canReadLastAnswer read entryState, so decideEntryState must run
 * first for them to describe the current entry. isNewConversationNeeded repeats similar checks as
 * a predicate that writes no state. saveEnterState replaces sessionState with a fresh
 * SessionState2 built from the page, pendingInputFlags, pendingPinFlags and subConversationCache.
 * Most fields are plain mutable properties of a singleton; only the sub-conversation cache and its
 * key deque are concurrent collections.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.SubConversationConfig
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedDeque

/**
 * 入口状态管理器，负责入口决策、保活判断和可读上次回答判断。
 */
internal object EntryStateManager {

    // ========== 会话状态 ==========

    /**
     * 上次进入播报，新播报内容与这个播报做diff
     */
    var lastEnterSnapshot: LastEnterSnapshot? = null

    /**
     * 当前会话状态
     */
    var sessionState: SessionState2 = SessionState2()

    var pendingContent: String = ""

    /**
     * 当前的入口状态
     */
    var entryState: EntryState = EntryState.NEW

    /**
     * 当前的会话状态
     */
    var conversationState: ConversationState2 = ConversationState2.NEW

    /**
     * enterSearchId → 保存状态时是否带有输入内容、输入图片或技能标签。
     */
    val pendingInputFlags = HashMap<String, Boolean>()

    /**
     * enterSearchId → pin 标记，保存状态时读取。
     */
    val pendingPinFlags = HashMap<String, Boolean>()

    /**
     * userId|enterSearchId -> 子会话元数据。
     */
    val subConversationCache = ConcurrentHashMap<String, SubConversationEntry>()

    /**
     * subConversationCache 的 key 列表。
     */
    val subConversationKeys = ConcurrentLinkedDeque<String>()
    /**
     * shouldReadLastAnswer is true for KEEP_LAST_STATE, READ_LAST_ANSWER and
     * READ_LAST_ANSWER_5_60, and false for NEW.
     */
    fun isNewEntry() = entryState == EntryState.NEW
    fun isKeepLastState() = entryState == EntryState.KEEP_LAST_STATE
    fun shouldReadLastAnswer() = isKeepLastState() || entryState == EntryState.READ_LAST_ANSWER || entryState == EntryState.READ_LAST_ANSWER_5_60

    /**
     * 决策入口状态（entryState）与会话状态（conversationState）。
     * - fast path(命中即 return): 外部策略消费 / 自动发送图片 / inputContent 不同 / 非 TASK 技能标签 / voiceTalkDirectly
     * - 主流程: 按入口参数与距上次进入的时间间隔决定 entryState + conversationState
     */
    fun decideEntryState(params: TakoEnterParams) {
        // fast path 0: 外部策略消费 — 策略决策直接落 entryState/conversationState, 不进主流程
        conversationState = ConversationState2.NEW
        // conversationState has already been reset to NEW, so every later path that sets only
        // entryState leaves the conversation as NEW.
        val policyToken = params.duplicateEnterData?.duplicatePolicyToken
        val policy = policyToken?.let { ExternalPolicies.policies[it] }
        if (policy != null) {
            // The policy is one-shot: its token is removed from ExternalPolicies.policies once it
            // has run, whatever it returns, so a repeated entry with the same token goes through
            // the built-in rules.
            val clp = policy.invoke(lastEnterSnapshot, sessionState, policyToken ?: "")
            policyToken?.let { ExternalPolicies.policies.remove(it) }
            // A null result from the policy does not decide anything, and the checks below run as
            // usual.
            if (clp != null) {
                entryState = clp.entryState
                conversationState = clp.conversationState
                // 仅拼接诊断文本，不输出
                "external policy: entry=${clp.entryState}, conv=${clp.conversationState}"
                return
            }
        }
        // fast path 1: 自动发送图片 → NEW
        if (!params.autoSendImagePathList.isNullOrEmpty() && params.autoSendImagePathList?.let { ListUtils.joinToString(it) }.isNotEmpty()) {
            // Reached only when the image list is non-empty and its joined form is also non-empty.
            entryState = EntryState.NEW
            return
        }

        // fast path 2: inputContent 不同 → NEW(用户输入内容变化)
        if (params.inputContent != lastEnterSnapshot?.inputContent) {
            // If there is no snapshot, any non-null inputContent differs from null and forces NEW,
            // while a null inputContent continues to the next checks.
            entryState = EntryState.NEW
            // 仅拼接诊断文本，不输出
            "inputContent diff (this=${params.inputContent}, last=${lastEnterSnapshot?.inputContent})"
            return
        }

        // fast path 3: 卡片交互引导携带非 TASK 技能标签 → NEW
        val guideData = params.interactGuideData
        // A TASK skill label does not force NEW here, so the entry keeps going through the
        // remaining rules.
        if (guideData?.inputSkillLabel != null && guideData.inputSkillLabel != SkillMode.TASK) {
            entryState = EntryState.NEW
            return
        }

        // fast path 4: 语音直接聊天 → NEW
        if (params.voiceTalkDirectly) {
            entryState = EntryState.NEW
            return
        }

        // This is true only when the gate is on, both entries come from homepage_hot_tikbot with
        // the same enterAwemeId, and both methods are one of the bottom-bar-style clicks. The two
        // methods may differ, so click_bottom_bar followed by click_icon still counts as a repeat.
        val requestHomepageBottomClk = GetFeedOnChatOpenV2Gate.isEnabled && params.enterFrom == lastEnterSnapshot?.enterFrom && (params.enterFrom ?: "") == "homepage_hot_tikbot" && params.enterMethod.isBottomBarClick() && lastEnterSnapshot?.enterMethod.isBottomBarClick() && params.enterAwemeId == lastEnterSnapshot?.enterAwemeId

        // fast path 5: 未携带任何数据的入口
        if ((params.autoSendMsgContent.isNullOrEmpty() && (params.carriedPlaceholders?.isEmpty() != false) && (params.carriedSendAnswerContent.isNullOrEmpty() || !params.carriedSendAnswerContent.isNotEmpty()) && params.carriedSendAnswerVideo.isNullOrEmpty() && params.carriedBingList.isNullOrEmpty() && params.carriedImageList.isNullOrEmpty() && params.carriedSendImageList.isNullOrEmpty() && params.carriedSugList.isNullOrEmpty() && params.carriedReferenceList.isNullOrEmpty() && params.nimbleParams == null && !AutoSendChecker.isBlocked(params))) {
            // This branch handles entries that carry no data. With the same source and method,
            // only an unloaded session that has history forces NEW. With a different source or
            // method, NEW is set unless requestHomepageBottomClk allows the entry.
            if (params.enterFrom == lastEnterSnapshot?.enterFrom && params.enterMethod == lastEnterSnapshot?.enterMethod) {
                if (!sessionState.isLoaded && sessionState.hasHistory) {
                    entryState = EntryState.NEW
                    return
                }
            } else if (!requestHomepageBottomClk) {
                entryState = EntryState.NEW
                return
            }
            // 不同视频 → NEW
            if (params.enterAwemeId != lastEnterSnapshot?.enterAwemeId) {
                // Reached only for entries that carry no data. Each video starts its own entry,
                // even within the time windows.
                entryState = EntryState.NEW
                // 仅拼接诊断文本，不输出
                "[1] different aweme (this=${params.enterAwemeId}, last=${lastEnterSnapshot?.enterAwemeId})"
                return
            }
            // If botInfo is missing, the lookup uses source 1 and bot id 1L.
            val lastBundle = TakoBotChat.conversationKeys.queryBundle(params.botInfo?.botSource ?: 1, params.botInfo?.botId ?: 1L, params.subConversationData?.subConversationId)
            val lastMsg = lastBundle?.messages?.let { list -> ListUtils.last(list) }
            if ((params.enterFrom ?: "") == "notification_page_tikbot") {
                if (GetFeedOnChatOpenV2Gate.isEnabled) {
                    // 有未读消息的 push 入口 → NEW
                    val pushHasUnRead = params.subConversationData?.let { it.unReadMsgId.isNotEmpty() && it.isPush() } == true
                    // With the gate on, a push entry that has an unread message id always starts
                    // fresh. An entry from the notification page without one falls through to the
                    // time windows.
                    if (pushHasUnRead) {
                        entryState = EntryState.NEW
                        return
                    }
                } else {
                    // With the gate off, a visible valid last message on the notification page
                    // forces NEW instead.
                    if (lastMsg != null && lastMsg.isValidMessage() && !lastMsg.hidden) {
                        entryState = EntryState.NEW
                        return
                    }
                }
            }
            if (!GetFeedOnChatOpenV2Gate.isEnabled && lastMsg.isChannelMessage()) {
                entryState = EntryState.NEW
                return
            }

            // 当前进入会话时间距离上次进入会话时间 < 5min，则保持上次打开状态
            if (isWithinFiveMinutes(params)) {
                // Example: if the live duration were 300000 ms and the session started at 1000000,
                // entering at 1200000 gives a gap of 200000 and keeps the previous state.
                entryState = EntryState.KEEP_LAST_STATE
                conversationState = ConversationState2.LAST
                return
            }

            // 当前进入会话时间距离上次进入会话时间在 5min~1h 之间
            if (isWithinOneHour(params)) {
                // The gap is at least the live duration and below the old duration; see
                // isWithinOneHour for the bounds.
                entryState = EntryState.READ_LAST_ANSWER_5_60
                conversationState = ConversationState2.LAST
                return
            }
            // 其他，走 new 流程
            if (((params.enterStartTime ?: 0L)) - sessionState.startTimeMillis >= EntryOldTimeOption.duration.value.toLong()) {
                // A gap at or above the old duration means NEW. Because the two windows above
                // already cover every smaller gap, this is where the longer gaps end up.
                entryState = EntryState.NEW
                return
            }
            return
        }

        // ====================主流程===================
        val sameEnterFrom = (params.enterFrom == lastEnterSnapshot?.enterFrom)
        val sameEnterMethod = (params.enterMethod == lastEnterSnapshot?.enterMethod)
        val sameAutoSend = (params.autoSendMsgContent == lastEnterSnapshot?.autoSendMsgContent)
        val sameSearchId = (params.enterSearchId == lastEnterSnapshot?.enterSearchId)
        val sameAwemeId = (params.enterAwemeId == (lastEnterSnapshot?.enterAwemeId ?: null))
        // An exact repeat needs all five fields to match, including enterSearchId and
        // autoSendMsgContent, with null counting as equal to null.
        val paramsMatch = sameEnterFrom && sameEnterMethod && sameAutoSend && sameSearchId && sameAwemeId
        // This is true only when the AB flag is 1, requestHomepageBottomClk holds, and the new
        // auto-send content is non-empty and equal to the previous one.
        val feed3SuitsSameQuery = isSameAutoSendContent(params, requestHomepageBottomClk)

        // An entry matched only through requestHomepageBottomClk, whose auto-send content differs,
        // gets entryState NEW but conversationState LAST in the branches below.
        if (paramsMatch || requestHomepageBottomClk) {
            if (isWithinFiveMinutes(params)) {
                // [2.2] interval < 5min
                entryState = if (paramsMatch || feed3SuitsSameQuery) EntryState.KEEP_LAST_STATE else EntryState.NEW
                // LAST is set even when entryState became NEW in this window.
                conversationState = ConversationState2.LAST
                // 仅拼接诊断文本，不输出
                "[2.2] < 5min (paramsMatch=$paramsMatch, feed3SuitsSameQuery=$feed3SuitsSameQuery)"
                return
            } else if (isWithinOneHour(params)) {
                // [2.3] 5min~1h
                entryState = if (paramsMatch || feed3SuitsSameQuery) EntryState.READ_LAST_ANSWER else EntryState.NEW
                // Same outcome as the branch above, but READ_LAST_ANSWER replaces KEEP_LAST_STATE
                // for the 5min–1h gap.
                conversationState = ConversationState2.LAST
                // 仅拼接诊断文本，不输出
                "[2.3] 5min~1h (paramsMatch=$paramsMatch, feed3SuitsSameQuery=$feed3SuitsSameQuery)"
                return
            }
        }

        // This covers everything else, such as mismatched parameters or a gap beyond the old
        // duration. conversationState stays NEW from the reset at the top.
        entryState = EntryState.NEW
    }

    /**
     * Only these four method strings count as a bottom-bar click; null does not.
     */
    fun String?.isBottomBarClick(): Boolean = this == "click_bottom_bar" || this == "click_bottom_bar_v2" || this == "click_comment_related_word" || this == "click_icon"

    /** 携带数据时返回是否为新入口（1/0），未携带数据时返回 null */
    fun resolveKeepFlag(params: TakoEnterParams?): Int? {
        // If auto-send content is present, the carried-data check is skipped and a flag is always
        // returned. Otherwise a null params, or params carrying no data, yields null.
        if (!params?.autoSendMsgContent.isNotEmpty()) {
            if (params == null) return null
            if (params.carriedPlaceholders.isNullOrEmpty() && !params.carriedSendAnswerContent.isNotEmpty() && params.carriedSendAnswerVideo.isNullOrEmpty() && params.carriedBingList.isNullOrEmpty() && params.carriedImageList.isNullOrEmpty() && params.carriedSendImageList.isNullOrEmpty() && params.carriedSugList.isNullOrEmpty() && params.carriedReferenceList.isNullOrEmpty() && params.nimbleParams == null && !AutoSendChecker.isBlocked(params)) return null
        }
        // Example: a NEW entry that carries an image list returns 1, and a KEEP_LAST_STATE entry
        // returns 0. The result reflects the last decideEntryState call.
        return if (isNewEntry()) 1 else 0
    }

    /**
     * A missing enterStartTime is treated as 0, which gives a gap of zero or less, so it passes
     * whenever the live duration is positive.
     */
    fun isWithinFiveMinutes(params: TakoEnterParams?): Boolean = ((params?.enterStartTime ?: 0L) - sessionState.startTimeMillis) < EntryLiveTimeOption.duration.value.toLong()

    /** 距上次进入会话 5min~1h 区间 */
    fun isWithinOneHour(params: TakoEnterParams?): Boolean {
        val gap = ((params?.enterStartTime ?: 0L)) - sessionState.startTimeMillis
        // The range is half-open. A gap exactly equal to the live duration falls in this window,
        // and one equal to the old duration does not.
        return gap in EntryLiveTimeOption.duration.value.toLong()..<EntryOldTimeOption.duration.value.toLong()
    }

    /** 按 enterSearchId 查缓存的 subConversationId */
    fun getCachedConversationId(enterSearchId: String?): String? {
        // Null or empty ids return null without touching the cache.
        if (enterSearchId.isNullOrEmpty()) return null
        return subConversationCache[buildUserScopedKey(enterSearchId)]?.subConversationId
    }

    /** 用户隔离 key, 格式 userId|enterSearchId; 无当前用户时为 enterSearchId */
    fun buildUserScopedKey(enterSearchId: String): String {
        val userId = (AccountServiceHolder.current() as UserInfoProvider).curUserId ?: ""
        // Example: user 42 with id abc gives 42|abc, and with no user id it gives abc. Keys
        // therefore differ between accounts, and an entry cached under one user is not found under
        // another.
        return if (userId.isNotEmpty()) "$userId|$enterSearchId" else enterSearchId
    }

    fun isNewConversationNeeded(params: TakoEnterParams?): Boolean {
        // With no previous snapshot there is nothing to compare, so a new conversation is always
        // needed.
        if (params == null || lastEnterSnapshot == null) return true

        // 用户输入新内容/图片/技能标签时需要新建会话
        if (!params.autoSendImagePathList.isNullOrEmpty() && params.autoSendImagePathList?.let { ListUtils.joinToString(it) }.isNotEmpty()) return true
        if (params.inputContent != lastEnterSnapshot?.inputContent) return true
        // Unlike decideEntryState, any skill label, TASK included, requires a new conversation.
        if (params.interactGuideData?.inputSkillLabel != null) return true
        if (params.voiceTalkDirectly) return true

        val requestHomepageBottomClk = GetFeedOnChatOpenV2Gate.isEnabled && params.enterFrom == lastEnterSnapshot?.enterFrom && (params.enterFrom ?: "") == "homepage_hot_tikbot" && params.enterMethod.isBottomBarClick() && lastEnterSnapshot?.enterMethod.isBottomBarClick() && params.enterAwemeId == lastEnterSnapshot?.enterAwemeId

        // Entries carrying no data follow fast path 5 of decideEntryState but skip its
        // unloaded-history, notification and channel checks.
        if ((params.autoSendMsgContent.isNullOrEmpty() && (params.carriedPlaceholders?.isEmpty() != false) && (params.carriedSendAnswerContent.isNullOrEmpty() || !params.carriedSendAnswerContent.isNotEmpty()) && params.carriedSendAnswerVideo.isNullOrEmpty() && params.carriedBingList.isNullOrEmpty() && params.carriedImageList.isNullOrEmpty() && params.carriedSendImageList.isNullOrEmpty() && params.carriedSugList.isNullOrEmpty() && params.carriedReferenceList.isNullOrEmpty() && params.nimbleParams == null && !AutoSendChecker.isBlocked(params))) {
            if (params.enterFrom != lastEnterSnapshot?.enterFrom || params.enterMethod != lastEnterSnapshot?.enterMethod) {
                if (!requestHomepageBottomClk) return true
            }
            if (params.enterAwemeId != lastEnterSnapshot?.enterAwemeId) return true
            // The result is false within the five-minute window and also within the 5min–1h
            // window; only a longer gap needs a new conversation.
            return if (isWithinFiveMinutes(params)) {
                false
            } else {
                isWithinOneHour(params).not()
            }
        }

        val sameEnterFrom = (params.enterFrom == lastEnterSnapshot?.enterFrom)
        val sameEnterMethod = (params.enterMethod == lastEnterSnapshot?.enterMethod)
        val sameAutoSend = (params.autoSendMsgContent == lastEnterSnapshot?.autoSendMsgContent)
        val sameSearchId = (params.enterSearchId == lastEnterSnapshot?.enterSearchId)
        val sameAwemeId = (params.enterAwemeId == (lastEnterSnapshot?.enterAwemeId ?: null))
        val paramsMatch = sameEnterFrom && sameEnterMethod && sameAutoSend && sameSearchId && sameAwemeId
        val feed3SuitsSameQuery = isSameAutoSendContent(params, requestHomepageBottomClk)

        if (paramsMatch || requestHomepageBottomClk) {
            // Within either window, this returns true only for a homepage bottom-bar repeat whose
            // auto-send content differs.
            if (isWithinFiveMinutes(params)) return !paramsMatch && !feed3SuitsSameQuery
            if (isWithinOneHour(params)) return !paramsMatch && !feed3SuitsSameQuery
        }

        // Gaps beyond one hour, or mismatched parameters, always need a new conversation.
        return true
    }

    /**
     * 判断是否保留子会话。
     * 携带数据(仅携带 sug 列表除外)的新入口不保留；否则新入口保留，
     * 非新入口按当前卡片是否激活、有历史时是否无卡片或来自通知页决定。
     */
    fun shouldKeepSubConversation(params: TakoEnterParams): Boolean {
        // 携带了任一上游数据
        val hasNonChatVoiceCarried = (!params.carriedPlaceholders.isNullOrEmpty())
                || params.carriedSendAnswerContent.isNotEmpty()
                || params.carriedSendAnswerVideo?.isNotEmpty() == true
                || params.carriedBingList?.isNotEmpty() == true
                || params.carriedImageList?.isNotEmpty() == true
                || params.carriedSendImageList?.isNotEmpty() == true
                || params.carriedSugList?.isNotEmpty() == true
                || params.carriedReferenceList?.isNotEmpty() == true
                || params.nimbleParams != null
                || AutoSendChecker.isBlocked(params)

        // 仅携带 sug 列表且满足自动发送条件
        val msgMentionInvite = hasNonChatVoiceCarried
                && params.carriedPlaceholders.isNullOrEmpty()
                && params.carriedSendAnswerContent.isNullOrEmpty()
                && params.carriedSendAnswerVideo.isNullOrEmpty()
                && params.carriedBingList.isNullOrEmpty()
                && params.carriedImageList.isNullOrEmpty()
                && !params.carriedSugList.isNullOrEmpty()
                && params.carriedReferenceList.isNullOrEmpty()
                && params.autoSendMsgContent.isNullOrEmpty()
                && params.nimbleParams == null
                && AutoSendChecker.isEligible(params)

        // A new entry that carries data is not kept, unless the only carried item is the sug list
        // and the auto-send check accepts it. Example: a sug list alone that is eligible reaches
        // the next line and is kept, while an image list is dropped.
        if (hasNonChatVoiceCarried && !msgMentionInvite && isNewEntry()) return false
        if (isNewEntry()) return true

        // Non-new entries are kept when the saved card is a SugItem2 whose sug is active, when
        // there is history and no sug card, or when there is history and the entry comes from
        // notification_page_tikbot.
        val fc = sessionState.card
        val fo = fc?.data
        val fCard = fo as? SugItem2
        val fActive = fCard?.sug?.isActive == true
        // A card of any other type fails the cast and counts as having no card.
        val fFalsy = sessionState.hasHistory && fCard == null
        val feedchat = sessionState.hasHistory && params.enterFrom == "notification_page_tikbot"
        return fActive || fFalsy || feedchat
    }

    fun canReadLastAnswer(params: TakoEnterParams): Boolean {
        if (isNewEntry()) {
            // skip is true when any carried data is present or the auto-send checker blocks the
            // params.
            val skip = (!params.carriedPlaceholders.isNullOrEmpty())
                    || params.carriedSendAnswerContent.isNotEmpty()
                    || params.carriedSendAnswerVideo?.isNotEmpty() == true
                    || params.carriedBingList?.isNotEmpty() == true
                    || params.carriedImageList?.isNotEmpty() == true
                    || params.carriedSendImageList?.isNotEmpty() == true
                    || params.carriedSugList?.isNotEmpty() == true
                    || params.carriedReferenceList?.isNotEmpty() == true
                    || params.nimbleParams != null
                    || AutoSendChecker.isBlocked(params)
            if (!skip) {
                // Typed or auto-send content always allows reading the last answer on a new entry.
                if (!params.inputContent.isNullOrEmpty() || !params.autoSendMsgContent.isNullOrEmpty()) return true
                // The seven-part split screen from the home or search page uses its own flag
                // instead of InputContentGate.
                if (ScreenUtils.supportsSplitScreen(AppContextProvider.context) && params.screenType == "seven_split_screen" && (params.enterFrom == "homepage_hot_tikbot" || params.enterFrom == "general_search_tikbot")) {
                    return SplitScreenFlag.flag.value as Boolean
                }
                return InputContentGate.isEnabled
            }
            // 携带数据时，仅在只携带 sug 列表且满足自动发送条件时读取
            if (InputContentGate.isEnabled) {
                // With carried data, reading is allowed only for an eligible entry that carries
                // just the sug list, and only while the gate is on.
                val autoSendMsg = params.carriedPlaceholders.isNullOrEmpty()
                        && params.carriedSendAnswerContent.isNullOrEmpty()
                        && params.carriedSendAnswerVideo.isNullOrEmpty()
                        && params.carriedBingList.isNullOrEmpty()
                        && params.carriedImageList.isNullOrEmpty()
                        && !params.carriedSugList.isNullOrEmpty()
                        && params.carriedReferenceList.isNullOrEmpty()
                        && params.autoSendMsgContent.isNullOrEmpty()
                        && params.nimbleParams == null
                        && AutoSendChecker.isEligible(params)
                return autoSendMsg
            }
            return false
        }

        // On kept state, the last answer is read only if the previous input came from the keyboard
        // word input.
        if (isKeepLastState()) {
            // 上次为键盘词条输入时读取
            return sessionState.inputSource == InputSource.WORD_INPUT_KEYBOARD
        }

        // This needs the same sug-only and eligible conditions as the carried-data case of a new
        // entry, plus the gate.
        if (entryState == EntryState.READ_LAST_ANSWER) {
            val noAutoSend = params.carriedPlaceholders.isNullOrEmpty()
                    && params.carriedSendAnswerContent.isNullOrEmpty()
                    && params.carriedSendAnswerVideo.isNullOrEmpty()
                    && params.carriedBingList.isNullOrEmpty()
                    && params.carriedImageList.isNullOrEmpty()
                    && !params.carriedSugList.isNullOrEmpty()
                    && params.carriedReferenceList.isNullOrEmpty()
                    && params.autoSendMsgContent.isNullOrEmpty()
                    && params.nimbleParams == null
                    && AutoSendChecker.isEligible(params)
            return noAutoSend && InputContentGate.isEnabled
        }

        // The 5min–1h state depends only on the gate, not on the carried data.
        if (entryState == EntryState.READ_LAST_ANSWER_5_60) {
            // 5min~1h: 根据开关决定是否读历史
            return InputContentGate.isEnabled
        }

        // Any other entry state always reads the last answer.
        return true
    }

    /** 依次对 enterSearchId、enterSearchId-1 及（botId 非空且不为 1 时）enterSearchId-botId 调用 BotInfoFetcher.register */
    fun recordConversationKeys(botId: Long?, enterSearchId: String) {
        // An empty id registers nothing. Example: id s1 with botId 7 registers s1, s1-1 and s1-7;
        // with botId 1 or null it registers only the first two.
        if (enterSearchId.isEmpty()) return
        BotInfoFetcher.register(enterSearchId)
        BotInfoFetcher.register("$enterSearchId-1")
        if (botId != null && botId != 1L) {
            BotInfoFetcher.register("$enterSearchId-$botId")
        }
    }

    /** 移除 enterSearchId 对应的子会话缓存条目，当前会话正用该子会话时一并清空 */
    fun removeConversation(enterSearchId: String) {
        if (enterSearchId.isEmpty()) return
        val userKey = buildUserScopedKey(enterSearchId)
        // The key deque is changed only when the cache held an entry for this user-scoped key.
        val existing = subConversationCache.remove(userKey)
        if (existing != null) {
            subConversationKeys.remove(userKey)
            // The current session drops its sub-conversation only when that sub-conversation is
            // the one being removed.
            if (sessionState.subConversation?.subConversationId == existing.subConversationId) sessionState.subConversation = null
        }
        // Passing a null botId re-registers only the id and id-1 forms.
        recordConversationKeys(null, enterSearchId)
    }

    fun isSameAutoSendContent(newParams: TakoEnterParams?, requestHomepageBottomClk: Boolean): Boolean {
        // The AB value must be exactly 1 after toInt, and requestHomepageBottomClk must also hold.
        return (AbTestFlag.flag.value.toInt() == 1 && requestHomepageBottomClk).let {
            if (it) {
                val new = newParams?.autoSendMsgContent
                val old = lastEnterSnapshot?.autoSendMsgContent
                new.isNotEmpty() && new == old
            } else false
        }
    }

    fun saveEnterState(enterSearchId: String, botId: Int, lastInputType: InputSource?, inputContent: String?, inputImageList: List<String>?, skillLabel: String?, askRefer: Boolean?, skillLabelRequest: SkillLabelRequest?, itemInteractions: ActionBarItemModel?, cachedFeedCard: CardWrapper?, referenceAskInfo: TakoReferenceAskInfo?, editAskInfo: TakoEditAskInfo?, enterPageMessages: List<Message>, nestedSubConfig: SubConversationConfig?, hasHistoryEcho: Boolean, isValid: Boolean, params: TakoEnterParams?) {
        // Images alone count as input, just as text does.
        val hasText = inputContent.isNotEmpty() == true || inputImageList.isNotEmpty() == true
        val skillMode = skillLabelRequest?.source?.skillMode ?: SkillMode.NONE
        val hasSkillMode = skillMode != SkillMode.NONE
        if (hasText || hasSkillMode) {
            // 仅拼接诊断文本，不输出
            "inputContent: $inputContent, inputImageList: $inputImageList, skillLabel: ${skillLabelRequest?.source?.skillMode}"
            // The flag is only ever set to true here and never cleared, so once an id has had
            // input, later saves for that id still report it.
            pendingInputFlags[enterSearchId] = true
        }
        // pin 原子会话时，以缓存中的原子会话配置替换传入的子会话配置
        val effectiveSubConfig = run {
            // The substitution runs only when pinning is requested and the params carry a
            // non-empty enterSearchId; otherwise the passed config is kept.
            if (params == null || !params.pinOriginSubConversation) return@run nestedSubConfig
            val enterSearchId = params.enterSearchId
            if (enterSearchId.isEmpty()) return@run nestedSubConfig
            // When pinning is requested but nothing is cached for this user, the session gets no
            // sub-conversation config at all.
            val cachedEntry = subConversationCache[buildUserScopedKey(enterSearchId)] ?: return@run null
            val origSubId = cachedEntry.subConversationId
            // If the incoming config already points at the pinned id, the cache is updated with it
            // so later saves reuse it.
            if (nestedSubConfig?.subConversationId == origSubId) {
                cachedEntry.config = nestedSubConfig
                nestedSubConfig
            } else cachedEntry.config ?: run {
                // If nothing is cached, a minimal config for the pinned id is built, taking bot id
                // and source from the incoming config when present and from botInfo otherwise.
                val subBotId = if (nestedSubConfig != null) nestedSubConfig.botId else params.botInfo!!.botId
                val subBotSource = if (nestedSubConfig != null) nestedSubConfig.botSource else params.botInfo!!.botSource
                SubConversationConfig(false, "", origSubId, "", subBotSource, subBotId, 0L, 0L, 0L, 0L, null)
            }
        }
        // This is true when pinning changed the sub-conversation id, including a change between
        // null and non-null.
        val nestedSubReplaced = params?.pinOriginSubConversation == true && effectiveSubConfig?.subConversationId != nestedSubConfig?.subConversationId
        val validMs = System.currentTimeMillis()
        val safeType = lastInputType ?: InputSource.DEFAULT
        // The image list is copied, so later changes to the caller's list do not reach the saved
        // state.
        val safeInputImages = inputImageList?.let { ArrayList(it) }
        // 替换了子会话时不保留卡片；卡片为 sug 时去掉附带内容与引用信息后重建
        val realFeedCard: CardWrapper? = if (nestedSubReplaced) null else cachedFeedCard?.let { card ->
            val sugItem = card.data as? SugItem2 ?: return@let card
            var sug = sugItem.sug
            val itemRef = sug.itemRef
            val hasRefs = !(itemRef.mediaRef == null && itemRef.contentRef == null && itemRef.extraRef == null && sug.attachment == null)
            // A card with no extra content, extra info, references or attachment is kept as it is.
            if (sugItem.extraContent == null && sugItem.extraInfo == null && !hasRefs) return@let card
            if (hasRefs) {
                // The item's content, media and extra references and the attachment are cleared,
                // while the rest of the sug is copied.
                sug = sug.copy(itemRef = itemRef.copy(contentRef = null, mediaRef = null, extraRef = null), attachment = null)
            }
            // The rebuilt wrapper keeps id, type and style but passes null for the sug item's
            // other two fields.
            CardWrapper(card.id, card.type, SugItem2(null, sug, null), card.style)
        }
        // Loading keys are copied under SugCacheManager.lock into a new HashSet, and an empty set
        // is stored as an empty set. The input and pin flags are read for this enterSearchId, so
        // they must be set before this call.
        sessionState = SessionState2(enterSearchId, validMs, botId, safeType, askRefer, inputContent, safeInputImages, skillLabel, skillLabelRequest, itemInteractions, realFeedCard, referenceAskInfo, editAskInfo, ArrayList(enterPageMessages), effectiveSubConfig, pendingInputFlags[enterSearchId] == true, pendingPinFlags[enterSearchId] == true, hasHistoryEcho, isValid, loadingKeys = synchronized(SugCacheManager.lock) { SugCacheManager.loadingKeys.takeIf(Set<String>::isNotEmpty)?.toHashSet().orEmpty() })
    }

}
