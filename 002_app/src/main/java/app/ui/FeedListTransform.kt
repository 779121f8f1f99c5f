/*
 * Builds a new chat page state from a freshly received message bundle. Local items are filtered,
 * then the bundle's messages are appended as server messages. Suggestion items are then added from
 * history, from the feed's last item, from the last local message and from the constructor's sug,
 * in that order. The finished list goes to the model's locateScrollTarget, and updateReplyState
 * then produces the returned state.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import kotlin.jvm.functions.Function1
import unnamed.MessageBundle

class FeedListTransform(
    val model: MessageViewModel,
    val messageBundle: MessageBundle,
    val feedState: FeedState4,
    val sug: TakoSug?,
    val hideSug: Boolean,
    val anchorMessage: Message?,
    val showAll: Boolean,
    val cutoffTime: Long
) : Function1<ChatPageState, ChatPageState> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ChatPageState): ChatPageState {
        val items = ArrayList<ChatItem2>()
        val renderData = messageBundle
        val feedStateLocal = feedState
        val model = model
        val sug = sug
        val hideSug = hideSug
        val anchorMessage = anchorMessage
        val showAll = showAll
        val cutoffTime = cutoffTime
        // A local item whose uuid is among these is dropped below, so only the bundle's copy
        // reaches the list; a local item with uuid a is replaced when the bundle also holds a.
        val existingIds = renderData.messages.map { it.uuid }
        // SugItem2 entries are removed here; only some of them are re-added further down, after
        // the cutoff filter.
        val displayMessages = state.messageList.value
            .filterNot { it is SugItem2 }
            .filter { item ->
                val item = item as ChatItem2
                val uuid = MessageExtractor2.messageOf(item)?.uuid
                !ListUtils3.containsElement(uuid, existingIds) && item !is ChatSubtype
            }
            .filterNot { MessageExtractor2.messageOf(it as ChatItem2)?.msgType == -6000 }
            .filterNot {
                val item = it as ChatItem2
                MessageExtractor2.messageOf(item)?.mixFeed()?.cardType == -8002
            } as List<ChatItem2>

        // The check does not depend on item, so either every multi-answer item kept above is
        // collapsed or none is. They are collapsed when the bundle's last message exists, is not a
        // placeholder and is not card type -8002. The message objects are changed in place.
        displayMessages.forEach { item ->
            val lastMessage = ListUtils3.lastElementOrNull(renderData.messages)
            if (lastMessage?.mixFeed()?.cardType != -8002) {
                val detail = ListUtils3.lastElementOrNull(renderData.messages)
                if (detail != null && !FeedUtils.isPlaceholder(detail)) {
                    val historyMsg = item.let { MessageExtractor2.messageOf(it) }
                    if (historyMsg?.isMultiAnswer == true) {
                        val historyMsg2 = item.let { MessageExtractor2.messageOf(it) }
                        if (historyMsg2 != null) {
                            historyMsg2.multiAnswerExpanded = false
                        }
                    }
                }
            }
        }
        items.addAll(displayMessages)

        val serverMessages = renderData.messages.map {
            TakoServerMessage(
                conversationId = renderData.conversation,
                message = it,
                extras = renderData.extras
            )
        }
        // Reads the model's current state, not the state argument, once for each server message. A
        // card of type -8002 is kept only when its questionnaire followMessageId equals
        // mostRecentLocal's uuid and that message's sendStatus is 6. Every other server message
        // passes.
        val filteredServerMessage = serverMessages.filterNot { serverMsg ->
            val localMessages = (model.currentState() as ChatPageState).messageList.value
                .filter {
                    val message = MessageExtractor2.messageOf(it)
                    message != null && !FeedUtils.isPlaceholder(message)
                }
            val mostRecentLocal = localMessages.let { ListUtils3.pickElement(it) as? ChatItem2 }
            if (serverMsg.message.mixFeed()?.cardType == -8002 &&
                serverMsg.message.questionnaire?.followMessageId != MessageExtractor2.messageOf(mostRecentLocal)?.uuid
            ) return@filterNot true
            serverMsg.message.mixFeed()?.cardType == -8002 &&
                serverMsg.message.questionnaire?.followMessageId == MessageExtractor2.messageOf(mostRecentLocal)?.uuid &&
                MessageExtractor2.messageOf(mostRecentLocal)?.sendStatus != 6
        }
        items.addAll(filteredServerMessage)

        // With showAll false, keepVisible suggestions stay whatever their age. Otherwise only
        // those created strictly after cutoffTime stay, so one whose createTime equals cutoffTime
        // is dropped.
        val sugItemsFromHistory = state.messageList.value
            .mapNotNull { it as? SugItem2 }
            .filter { (it.sug.keepVisible && !showAll) || it.sug.createTime > cutoffTime }
        items.addAll(sugItemsFromHistory)

        val prevFeed = feedStateLocal.lastItem
        val prevFeedMessage = prevFeed as? TakoServerMessage

        val lastFeedMessage = prevFeedMessage
        val feed = prevFeedMessage?.message?.mixFeed()
        // True only when the feed's last item is a server message whose sug is unclicked, valid
        // per SugRule and allowed by the session config.
        val hasNewSug = lastFeedMessage != null && feed?.sug?.isClick == false &&
                lastFeedMessage.message.mixFeed()?.sug?.let { SugRule.isValid(it) } == true &&
                MessageNormalizer.isSugAllowed(lastFeedMessage.message, model.sessionConfig)

        val feeds = if (hasNewSug) lastFeedMessage?.message?.mixFeed()?.sug ?: TakoSug() else null
        if (!feedStateLocal.suppressSug && feeds != null) {
            items.add(
                SugItem2(
                    conversationId = renderData.conversation,
                    sug = feeds
                )
            )
        }
        val feedMessage = feedStateLocal.lastLocalMessage
        val lastFeedLocalMessage = feedStateLocal.lastLocalMessage
        val feedUuid = feedMessage?.uuid
        val messageUuid = prevFeed?.let { MessageExtractor2.messageOf(it) }?.uuid
        // True when the last local message and the feed's last item carry different uuids,
        // including when only one of them exists.
        val isFeed = feedUuid != messageUuid
        val isLast = lastFeedLocalMessage != null &&
                lastFeedLocalMessage.mixFeed()?.sug?.isClick == false &&
                lastFeedLocalMessage.mixFeed()?.sug?.let { SugRule.isValid(it) } == true &&
                MessageNormalizer.isSugAllowed(lastFeedLocalMessage, model.sessionConfig)
        val isSent = lastFeedLocalMessage?.mixFeed()?.sug ?: TakoSug()
        // All SugItem2 entries gathered so far, from history and from the feed, are handed to
        // ListUtils2.removeMatching before one anchored on the local message is added.
        if (isFeed && isLast && !feedStateLocal.suppressLocalSug) {
            ListUtils2.removeMatching(
                items,
                true,
                { item: Any? -> item is SugItem2 }
            )
            items.add(
                SugItem2(
                    conversationId = renderData.conversation,
                    sug = isSent,
                    anchorMessage = lastFeedLocalMessage
                )
            )
        }
        // When the caller's sug has no followMessage, anchorMessage fills both its followMessage
        // and the item's anchor.
        if (sug != null && !hideSug) {
            items.add(
                SugItem2(
                    conversationId = renderData.conversation,
                    sug = sug.copy(
                        followMessage = sug.followMessage ?: anchorMessage
                    ),
                    anchorMessage = sug.followMessage ?: anchorMessage
                )
            )
        }
        model.locateScrollTarget(
            items,
            LoadType7.NEW,
            ChatOptions(bundleMessages = renderData.messages)
        )
        val messageDisplayResult =
            renderData.messages.let { ListUtils3.lastElementOrNull(it) }
        // questionnaireShown becomes true when the bundle's last message has card type -8002 and
        // null otherwise, never false; an empty bundle gives null.
        val feedCardType = messageDisplayResult?.mixFeed()?.cardType == -8002
        val 终结了 = feedCardType
        val layoutConfig = renderData.conversation
        // lastFeedSessionId always comes from the bundle's conversation, and isLastBotFeed is
        // false whatever the items hold.
        return model.updateReplyState(
            state = state.copy(
                messageList = ValueHolder5(items),
                questionnaireShown = ValueHolder5(if (终结了) true else null),
                lastFeedSessionId = layoutConfig.feedSessionId
            ),
            isLastBotFeed = false
        )
    }
}
