/*
 * Holds the message list for one conversation under one video. A refresh queries the message index
 * by conversation and video id, resolves each entry to a stored message, drops deleted and
 * recalled ones, and wraps the rest as list items carrying the tracking fields. Every incoming
 * list state is de-duplicated by message id and sorted by sequence before it is published. A
 * MessageListObserver is registered with the conversation filter, lazily when the flag is negative
 * and otherwise through messageListObserver, and onCleared unregisters it.
 */
package com.ss.android.ugc.aweme.vibefeed.feed.interact.msg

import common.ConsumeCounter
import app.ui.ConversationFilterFactory
import app.ui.ConversationFilterImpl
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import common.ListState
import common.LoadFailure
import common.LoadResult
import common.LoadSuccess
import common.MessageIndexRepository
import common.MessageListItem
import common.MessageListObserver
import common.MessageListViewState
import app.ui.MessageStatus
import common.MessageStore
import common.ObserverCallback
import common.ResultFactory
import common.ServiceLocator
import common.StringBuilderUtils
import app.ui.ViewState

import com.bytedance.ext_power_list.AssemListViewModel

class VibeMessageListViewModel : AssemListViewModel() {

    val featureFlag: Int = FeatureFlags52.value

    /**
     * These fields start empty and are filled by the cell's onBind, which must run before a
     * refresh can succeed.
     */
    var conversationId: String = ""

    var awemeId: String = ""

    var eventType: String = ""

    var enterMethod: String = ""

    var feedType: String = ""

    var messageListObserver: MessageListObserver? = null

    var conversationInfo: ConsumeCounter? = null

    var readyCallback: (() -> Boolean)? = null

    // With a negative flag the observer is created and registered lazily instead of through messageListObserver
    val lazyState: LazyValue<MessageListObserver>? = if (featureFlag < 0) LazyFactory.create {
        // The lambda reads conversationId on first access, so that access must come after
        // conversationId is set; otherwise the observer is built for an empty id.
        val observer = MessageListObserver(conversationId, ObserverCallback(this@VibeMessageListViewModel))
        val filter = ConversationFilterFactory.get()
        if (filter != null) {
            (filter as ConversationFilterImpl).delegate.observers().register(conversationId, observer)
        }
        observer
    } else null

    override fun defaultState(): ViewState = MessageListViewState(0)

    override fun newState(state: ListState) {
        // The filter keeps the first item seen for each message id, and the sort then orders items
        // by sequence. For example, ids and seqs a/3, b/1, a/5 become b/1, a/3. A null items list
        // stays null.
        val seen = HashSet<Any?>()
        val newItems = state.items?.filter { seen.add((it as MessageListItem).message.msgId) }?.sortedBy {
            (it as MessageListItem).message.getSeq()
        }
        val updated = state.copy(items = newItems)
        setState { copy(listState = updated) }
    }

    override fun onCleared() {
        super.onCleared()
        val filter = ConversationFilterFactory.get()
        if (filter != null) {
            val id = conversationId
            // Both paths may create and register an observer here when none existed yet, and that
            // observer is then unregistered by the line below.
            val observer = if (featureFlag < 0) {
                lazyState!!.value
            } else {
                messageListObserver ?: MessageListObserver(conversationId, ObserverCallback(this)).also { created ->
                    val registerFilter = ConversationFilterFactory.get()
                    if (registerFilter != null) {
                        (registerFilter as ConversationFilterImpl).delegate.observers().register(conversationId, created)
                    }
                    messageListObserver = created
                }
            }
            (filter as ConversationFilterImpl).delegate.observers().unregister(id, observer)
        }
    }

    override suspend fun onLoadMore(count: Int): LoadResult<MessageListItem> {
        // Load-more always returns an empty result, so the list only changes through refresh and
        // through state pushed to newState.
        return ResultFactory.emptyResult(LoadResult.factory)
    }

    override suspend fun onRefresh(): LoadResult<MessageListItem> {
        if (conversationId.isEmpty() || awemeId.isEmpty())
            return LoadFailure(Exception("conversationId or awemeId is empty"))

        val items = MessageIndexRepository.get().query(
            conversationId,
            awemeId,
        ).mapNotNull {
            // Entries whose message store is missing, or whose message cannot be found, are
            // dropped by mapNotNull.
            ServiceLocator.get(MessageStore.KEY)?.findMessage(it.messageId)
        }.filterNot { message ->
            message.messageStatus == MessageStatus.DELETED || message.messageStatus == MessageStatus.RECALLED
        }.mapIndexed { _, message ->
            MessageListItem(
                awemeId,
                message,
                eventType,
                enterMethod,
                feedType,
            )
        }

        StringBuilderUtils.release(StringBuilderUtils.obtain().append("msgList size: ").append(items.size))
        return LoadSuccess(items)
    }
}
