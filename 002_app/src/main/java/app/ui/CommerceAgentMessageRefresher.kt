/*
 * Turns the current agent cards into list items for the chat list and decides where the list
 * scrolls after each update. invoke tracks the raw cards and, unless skipping, drops hidden
 * messages and runs the post-process protocols with the bubble background protocol moved to the
 * end. It then walks the result once, matching each card to a card protocol that builds its list
 * item, making at most one locate attempt at the position that item will take and pushing
 * suggestion hints into the suggestion view model. Afterwards the list is submitted, and streaming
 * and latest-answer state are written back onto the shared contentAssem.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentActionBarItem
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.default_.CommerceAgentDefaultAnswerProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.default_.CommerceAgentDefaultSendProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.common.ui.bubble.CommerceAgentBubbleBackgroundLayoutProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentV2PanelContentAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.ui.CommerceAgentContentAssem
import com.ss.android.ugc.aweme.feed.model.CommerceAgentHint
import kotlinx.coroutines.launch

/**
 * 根据消息卡片重新生成列表项，并处理滚动定位。
 */
class CommerceAgentMessageRefresher(
    private val contentAssem: CommerceAgentContentAssem
) : Function5<AssemHost, ValueHolder<List<AgentCard>>, Boolean, MessageSnapshot, Boolean, Unit> {
    /**
     * @param host 该区域的宿主环境
     * @param cardsHolder 用他存放AgentCard（具体是 list）
     * @param isRefresh 当前是否处于reset
     * @param snapshot 交给卡片预处理和后处理协议的快照
     * @param skipRefresh 是否需要跳过后续执行
     */
    override fun invoke(
        host: AssemHost,
        cardsHolder: ValueHolder<List<AgentCard>>,
        isRefresh: Boolean,
        snapshot: MessageSnapshot,
        skipRefresh: Boolean
    ) {
        // Tracking runs on the unfiltered cards and before the skip check, so it happens even when
        // skipRefresh is true; the lifecycle passed is null when the host has no context or no
        // owner is found.
        AgentCardTracker.track(
            cardsHolder.data,
            PageType.COMMERCE_AGENT_PAGE,
            host.context?.let { LifecycleOwners.find(it) }?.lifecycle
        )
        // Returning here leaves processedCards, listItems and every flag on contentAssem as the
        // previous call left them.
        if (skipRefresh) return

        /**
         * 要求排除被隐藏的内容
         */
        val filteredCards = cardsHolder.data.filterNot { agentCard: AgentCard? ->
            MessageExtensionsKt.getMessage(agentCard)?.isHidden == true
        }

        /**
         * 把背景气泡协议移到后处理协议列表的最后
         */
        val postProcessProtocols = contentAssem.postProcessProtocols()
        // Because the fold below applies protocols in list order, keeping the bubble protocol last
        // lets it see the cards as every other protocol left them. Example: [Bubble, A, B] becomes
        // [A, B, Bubble]. A null or empty list gives a null last element, so the search runs and
        // finds nothing.
        if ((postProcessProtocols?.lastOrNull()) !is CommerceAgentBubbleBackgroundLayoutProtocol) {
            val backgroundProtocol = postProcessProtocols?.firstOrNull {
                it is CommerceAgentBubbleBackgroundLayoutProtocol
            }
            if (backgroundProtocol != null) {
                // Removing and then re-adding keeps a single instance and places it at the end.
                postProcessProtocols.remove(backgroundProtocol)
                postProcessProtocols.add(backgroundProtocol)
            }
        }

        // Each protocol receives the previous protocol's output; with no protocol list, the
        // filtered cards are used unchanged.
        val cards =
            postProcessProtocols?.fold(
                filteredCards
            ) { processedCards, agentCardPostProcessProtocol ->
                agentCardPostProcessProtocol.process(processedCards, snapshot)
            } ?: filteredCards
        // Stored before any list item is built, so processedCards holds every post-processed card,
        // including ones that later get no protocol.
        contentAssem.processedCards = cards

        // A refresh resets these flags; streamingShown can become true again at the end of this
        // same call if the last message has status 4 or 5.
        if (isRefresh) {
            contentAssem.refreshHandled = false
            contentAssem.streamingShown = false
        }

        /**
         * 取出并清除发送标记
         */
        val messageViewModel = contentAssem.messageViewModel()
        // The pending-send flag is consumed: read, then cleared, so only the first invoke after it
        // was set sees it. While it is true no card makes a locate attempt, and initialLocated is
        // set so the welcome and privacy cards also skip their first-time positioning on later
        // passes.
        val isSending = messageViewModel.pendingSend
        messageViewModel.pendingSend = false
        if (isSending) {
            contentAssem.initialLocated = true
        }
        val list = mutableListOf<ListItem<*>>()
        // scrollLocated records whether this pass moved the list; if it stays false and the list
        // was empty before submission, the list is scrolled afterwards.
        var scrollLocated = false
        // Set only when a privacy card gets a non-empty disclaimer; the privacy card's locate
        // attempt below requires it.
        var hasPrivacyTips = false
        // 已生成的列表项数量，即下一个列表项的位置
        var index = 0
        // 本次刷新是否还未执行过定位
        var locatePending = true
        // Cards that get no protocol or no list item are skipped without advancing index, so index
        // always equals the adapter position of the next produced item.
        cards.forEach { agentCard ->
            contentAssem.prepareCard(agentCard, snapshot)

            // The welcome wording from the enter params replaces the card text when present;
            // otherwise the card keeps its own text.
            if (agentCard is LocalWelcomeMessage) {
                contentAssem.messageViewModel()
                    .enterParams?.welcomeWording?.let {
                        agentCard.msgContent = it
                    }
            }

            // 隐私权盾提示文案
            if (agentCard is LocalPrivacyTipsMessage && IAccountSettingService.get().privacyDisclaimerEnable) {
                // orEmpty and ifBlank turn null or whitespace-only text into an empty string,
                // which clears the card's text and leaves hasPrivacyTips unchanged.
                val disclaimerText =
                    contentAssem.messageViewModel().enterParams?.disclaimerText.orEmpty().ifBlank { "" }
                if (disclaimerText.isNotEmpty()) {
                    hasPrivacyTips = true
                }
                agentCard.msgContent = disclaimerText
            }

            // The first registered protocol that can take the card's data type and accepts the
            // card wins. Only when none matches is the default pair used, and only for MessageItem
            // cards.
            @Suppress("UNCHECKED_CAST")
            val cardProtocol = (contentAssem.cardProtocols()?.find { protocol ->
                PluginBinder.castOrNull(
                    protocol.getDataType(),
                    agentCard
                )
                    ?.let { protocol.canHandle(it) } == true
            } ?: let {
                // New default protocol instances are created for each card that no registered
                // protocol claims.
                CommerceAgentDefaultSendProtocol() to CommerceAgentDefaultAnswerProtocol()
            }.let { (sendProtocol, answerProtocol) ->
                when (agentCard) {
                    is MessageItem -> {
                        when {
                            // A sent message whose sender is the current user goes to the send
                            // protocol; otherwise the answer protocol is tried, and any other card
                            // gets null and yields no list item.
                            MessageUtils.isSendMessage(agentCard) && agentCard.message.sender?.isSelf == true -> {
                                sendProtocol
                            }

                            answerProtocol.canHandle(agentCard) -> {
                                answerProtocol
                            }

                            else -> {
                                null
                            }
                        }
                    }

                    else -> {
                        null
                    }
                }
            }) as ICommerceAgentCardProtocol<AgentCard>?
            AgentLog.log("\n                    messageData msgId: ${MessageExtensionsKt.getMessage(agentCard)?.msgId}\n                    msgType: ${MessageExtensionsKt.getMessage(agentCard)?.msgType}\n                    cardProtocol is ${cardProtocol?.javaClass?.simpleName}\n                    ")
            // Suggestion cards still go through the list-item step below; this block only syncs
            // their hints into the shared suggestion view model.
            if (agentCard is LocalSugMessage) {
                val sugList = SugMessageWrapper(agentCard).content.sugList
                val hints = sugList.map { CommerceAgentHint(it, null, null, 0, null, null, null, null) }
                val isPanel = contentAssem is CommerceAgentV2PanelContentAssem
                val sugDataVM = contentAssem.sugDataVmLazy.value
                // The first non-null of these ids identifies which answer the suggestions belong
                // to.
                val answerMessageUUID = agentCard.answerMessage?.uuid
                    ?: agentCard.sug.extra["answer_message_uuid"]
                    ?: agentCard.sug.replyUuid
                    ?: agentCard.sug.replyMsgId
                    ?: agentCard.localId.toString()

                // Blank reply ids count as missing, so a blank id on the sug falls through to the
                // answer message's reply id; the result may be null.
                val replyUuid =
                    agentCard.sug.replyUuid?.takeIf { it.isNotBlank() }
                        ?: agentCard.answerMessage?.replyUuid?.takeIf { it.isNotBlank() }
                // The view model is rewritten only when there are hints and the key differs from
                // the stored one, so running invoke again over the same suggestion card neither
                // rebuilds nor refreshes the items. Example: stored "a" with a card keyed "a"
                // skips; a card keyed "b" replaces the items and stores "b".
                if (hints.isNotEmpty() && (answerMessageUUID == null || answerMessageUUID != sugDataVM.lastSugUuid)) {
                    sugDataVM.lastSugUuid = answerMessageUUID
                    // Each hint becomes a bar item with its index as position and the action
                    // "send"; the hint object rides along on the item so it can be read back
                    // below.
                    sugDataVM.sugItems = hints.mapIndexed { position, commerceAgentHint ->
                        CommerceAgentActionBarItem(
                            position,
                            commerceAgentHint.text,
                            "send",
                            "",
                            "",
                            "",
                            "",
                            "",
                            commerceAgentHint
                        )
                    }
                    sugDataVM.refresh(replyUuid, isPanel)
                }
                // Bar hints are read back from the view model on every pass, even when the block
                // above was skipped; items without a hint are dropped before the enter params
                // callback gets them.
                val barItems = contentAssem.sugDataVmLazy.value.barItems ?: emptyList()
                val barHints = barItems.mapNotNull { actionBarItem ->
                    actionBarItem.hint
                }
                contentAssem.messageViewModel().enterParams?.refreshBarAction?.invoke(barHints)
            }
            cardProtocol?.createListItem(agentCard)?.let { listItem ->
                if (agentCard is MessageItem) {
                    // A card of type 1009 matching the session's pending locate target is switched
                    // to top-complete mode, and the target is cleared so it is located only once.
                    val locateChatGoodsMessage = agentCard.message.mixFeed()?.cardType == 1009 &&
                        agentCard.message.uuid == MessageSession.pendingLocateMessage?.uuid
                    if (locateChatGoodsMessage) {
                        agentCard.locateRequest.mode = ScrollLocateMode.LOCATE_TOP_COMPLETE_MESSAGE
                        MessageSession.pendingLocateMessage = null
                    }
                    if (agentCard.message.uuid == (MessageExtensionsKt.getMessage(
                            cards.lastOrNull { it is MessageItem }
                        )?.uuid)) {
                        // 仅拼接定位信息，结果未使用
                        "pullMessageLocator:${agentCard.message?.channel} ${agentCard.message.pullLocator}"
                    }
                    // Only the first card with a non-NORMAL locate request gets an attempt per
                    // pass; locatePending is cleared whether tryLocate succeeds or not and whether
                    // an activity exists.
                    if (!isSending && locatePending && agentCard.locateRequest.mode != ScrollLocateMode.NORMAL) {
                        contentAssem.scrollLocator.scrollToTarget()
                        // tryLocate receives the prospective position and the message id;
                        // scrolling happens only when it returns true.
                        if (contentAssem.scrollLocator.tryLocate(index, agentCard.message.uuid, agentCard.locateRequest)) {
                            val position = index
                            val layoutManager = contentAssem.layoutManager
                            val activity = AssemUtils.getActivity(contentAssem)
                            if (activity != null) {
                                when (agentCard.locateRequest.mode) {
                                    ScrollLocateMode.LOCATE_BOTTOM_MESSAGE -> {
                                        // These scrolls are launched as coroutines on the UI scope
                                        // rather than run inline.
                                        UiScope.get().launch {
                                            ScrollHelper.scrollToBottomMessage(layoutManager, activity, position)
                                        }
                                        scrollLocated = true
                                    }

                                    ScrollLocateMode.LOCATE_TOP_COMPLETE_MESSAGE -> {
                                        // On refresh the complete-message scroll is launched;
                                        // otherwise only a session-targeted goods message is
                                        // scrolled and aligned directly, and scrollLocated stays
                                        // false, which allows the empty-list scroll afterwards.
                                        if (isRefresh) {
                                            UiScope.get().launch {
                                                ScrollHelper.scrollToCompleteMessage(layoutManager, activity, position)
                                            }
                                            scrollLocated = true
                                        } else {
                                            if (locateChatGoodsMessage) {
                                                layoutManager.scrollToPosition(position)
                                                ScrollHelper.alignCompleteMessage(
                                                    layoutManager,
                                                    position,
                                                    activity
                                                )
                                            }
                                            scrollLocated = false
                                        }
                                    }

                                    // The custom locator performs the scroll and, through its
                                    // return value, decides whether it counts as located.
                                    ScrollLocateMode.LOCATE_CUSTOM -> {
                                        scrollLocated =
                                            agentCard.locateRequest.customLocator.invoke(
                                                layoutManager,
                                                activity,
                                                position
                                            )
                                    }

                                    ScrollLocateMode.LOCATE_TOP_MESSAGE -> {
                                        layoutManager.scrollToPosition(position)
                                        scrollLocated = true
                                    }

                                    else -> {
                                        scrollLocated = false
                                    }
                                }
                            } else {
                                // Without an activity no scroll happens, yet locatePending is
                                // still cleared below.
                                scrollLocated = false
                            }
                        }
                        locatePending = false
                    }
                } else if (agentCard is LocalPrivacyTipsMessage
                    && !contentAssem.initialLocated
                ) {
                    // The privacy card locates only when a non-empty disclaimer was set and no
                    // earlier card used the attempt; it then sets initialLocated, so later passes
                    // skip this branch.
                    if (!isSending && locatePending && hasPrivacyTips) {
                        contentAssem.scrollLocator.scrollToTarget()
                        if (contentAssem.scrollLocator.tryLocate(
                                index,
                                agentCard.localId.toString(),
                                ScrollRequest(ScrollLocateMode.LOCATE_TOP_MESSAGE)
                            )
                        ) {
                            // The helper's return value becomes scrollLocated, and isRefresh is
                            // passed through to it.
                            scrollLocated = ScrollHelper.locateTopMessage(
                                contentAssem.layoutManager,
                                AssemUtils.getActivity(contentAssem),
                                index,
                                isRefresh
                            )
                        }
                        contentAssem.initialLocated = true
                        locatePending = false
                    }
                } else if (agentCard is LocalWelcomeMessage
                    && !contentAssem.initialLocated
                ) {
                    // Same first-time positioning as the privacy card, keyed by the welcome card's
                    // local id, with no text requirement.
                    if (!isSending && locatePending) {
                        contentAssem.scrollLocator.scrollToTarget()
                        if (contentAssem.scrollLocator.tryLocate(
                                index,
                                agentCard.localId.toString(),
                                ScrollRequest(ScrollLocateMode.LOCATE_TOP_MESSAGE)
                            )
                        ) {
                            scrollLocated = ScrollHelper.locateTopMessage(
                                contentAssem.layoutManager,
                                AssemUtils.getActivity(contentAssem),
                                index,
                                isRefresh
                            )
                        }
                        contentAssem.initialLocated = true
                        locatePending = false
                    }
                }

                list += listItem
                index++
            }
        }

        // When no card used the locate attempt, the locator still gets a NORMAL request at index,
        // which now equals the number of produced items, with the last card's id or an empty id if
        // it has no message.
        cards.lastOrNull()?.let { lastCard ->
            if (locatePending) {
                contentAssem.scrollLocator.tryLocate(
                    index,
                    MessageExtensionsKt.getMessage(lastCard)?.uuid ?: "",
                    ScrollRequest(ScrollLocateMode.NORMAL)
                )
            }
        }
        // The last card whose message status is 6, 7, 11 or 12 counts as the latest answer; cards
        // without a message are passed over, and lastAnswerUuid changes only when the uuid
        // differs.
        cards.findLast { card ->
            val status = MessageExtensionsKt.getMessage(card)?.status ?: return@findLast false
            status != 15 && (status == 7 || status == 6 || status == 15 || status == 11 || status == 12)
        }?.let {
            MessageExtensionsKt.getMessage(it)
        }?.takeIf {
            it.uuid != contentAssem.lastAnswerUuid
        }?.let {
            contentAssem.lastAnswerUuid = it.uuid
        }

        contentAssem.listItems = list
        // Emptiness is sampled before submission, so the fallback scroll below applies only to a
        // list that was empty beforehand.
        val wasEmpty = contentAssem.recyclerView?.state?.size() == 0
        // With an item animator present, the list goes to PendingListSubmitter as its finished
        // listener; submitList runs directly only when no animator is reachable.
        contentAssem.recyclerView?.itemAnimator?.isRunning(PendingListSubmitter(contentAssem, list))
            ?: contentAssem.recyclerView?.state?.submitList(
                contentAssem.listItems ?: list,
                null
            )
        // When nothing was located and the list had been empty, the view scrolls to the position
        // equal to the state's size.
        if (!scrollLocated && wasEmpty) {
            contentAssem.recyclerView?.state?.size()
            contentAssem.recyclerView?.let {
                it.scrollToPosition(it.state?.size() ?: 0)
            }
        }

        // Only the last card decides streaming: status 4 or 5 sets both flags, and streamingShown
        // is cleared only by a refresh at the top.
        var lastMessageStreaming = false
        cards.lastOrNull()?.let {
            MessageExtensionsKt.getMessage(it)
        }?.let { message ->
            if (message.status == 4 || message.status == 5) {
                lastMessageStreaming = true
                contentAssem.streamingShown = true
            }
        }
        // Written on every non-skipped call, so it falls back to false once the last card stops
        // streaming.
        contentAssem.lastMessageStreaming = lastMessageStreaming
    }
}
