/*
 * Connects a feed video item to its message-list view model and recycler view. onBind copies the
 * conversation id, video id and tracking values from the item's page params into the view model,
 * ensures a MessageListObserver exists for the conversation, and then asks for a refresh.
 * onViewCreated sets up the recycler view with a reversed linear layout, a custom animator and the
 * message cell type, and passes its state and config to and from the view model. It also
 * subscribes to list update and ready events. Both methods reach the same lazily created view
 * model.
 */
package com.ss.android.ugc.aweme.vibefeed.feed.interact.msg

import common.AbilityLocator
import common.ClassRefs
import app.ui.ConversationFactory
import app.ui.ConversationFilterFactory
import app.ui.ConversationFilterImpl
import common.ConversationInfoProvider
import app.ui.FeatureFlags52
import common.LazyFactory
import common.LazyValue
import common.ListReadyEvent
import common.ListUpdateEvent
import common.MessageItemAnimator
import common.MessageListObserver
import common.MessageListViewModelFactory
import common.MessageRecyclerView
import common.ObserverCallback
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.ILoadMoreAbility

import online.lihon.tiktok.R

class VibeMessageListAssem : BaseCellSlotComponent() {

    val featureFlag: Int = FeatureFlags52.value

    /**
     * The load-more ability is looked up only when the feature flag is negative; otherwise this
     * field is null.
     */
    val lazyLoadMoreAbility: LazyValue<ILoadMoreAbility?>? = if (featureFlag < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.scopeOf(this), ILoadMoreAbility::class.java, null)
    } else null

    var recyclerView: MessageRecyclerView? = null
    var loadMoreAbility: ILoadMoreAbility? = null

    val viewModelLazy: LazyValue<VibeMessageListViewModel> =
        ViewModelLazyFactory.create(this, ClassRefs.of(VibeMessageListViewModel::class.java), MessageListViewModelFactory.INSTANCE)

    /**
     * Every access goes through the same lazy value, so onBind, onViewCreated and the
     * subscriptions all share one view model instance.
     */
    val viewModel: VibeMessageListViewModel
        get() = viewModelLazy.getValue() as VibeMessageListViewModel

    override fun getLayoutRes(): Int = R.layout.ihx

    override fun onAwemeChanged(position: Int, itemId: Aweme?) {}

    override fun onBind(params: Any?) {
        val videoParams = params as VideoItemParams
        val viewModel = this.viewModel
        // Missing ids fall back to empty strings, and the view model's onRefresh returns a failure
        // while either conversationId or awemeId is empty.
        val conversationId = videoParams.baseFeedPageParams?.param?.conversationId ?: ""
        val awemeId = videoParams.aweme.aid ?: ""
        // The lambda reads recyclerView when it is called, not when it is created. It returns
        // false until onViewCreated has found the view, and also whenever the view is not shown.
        val onReady = { recyclerView?.isShown == true }
        val eventType = videoParams.baseFeedPageParams?.param?.eventType ?: ""
        val enterMethod = videoParams.baseFeedPageParams?.param?.enterMethodValue ?: ""

        viewModel.conversationId = conversationId
        viewModel.awemeId = awemeId
        viewModel.eventType = eventType
        viewModel.enterMethod = enterMethod
        // The feed type is derived from the parsed conversation id, not from the item's event
        // type.
        viewModel.feedType = ConversationFactory.parse(conversationId).sharedFeedType()

        // With a negative flag, reading lazyState creates and registers the observer on first
        // access only. Otherwise the null check stops repeated binds from registering a second
        // observer. If no filter exists, the observer is stored but never registered.
        if (viewModel.featureFlag < 0) {
            viewModel.lazyState!!.value
        } else if (viewModel.messageListObserver == null) {
            val observer = MessageListObserver(conversationId, ObserverCallback(viewModel))
            val filter = ConversationFilterFactory.get()
            if (filter != null) {
                (filter as ConversationFilterImpl).delegate.observers().register(conversationId, observer)
            }
            viewModel.messageListObserver = observer
        }
        viewModel.readyCallback = onReady
        viewModel.conversationInfo = ConversationInfoProvider.getInstance().getConversation(conversationId)
        // The refresh runs last, so it sees the ids, tracking values and conversation info set
        // above.
        viewModel.manualListRefresh()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // If the view is not found, recyclerView stays null, none of the setup below runs, and
        // onReady keeps returning false.
        recyclerView = (contentView.findViewById<MessageRecyclerView>(R.id.vibe_message_list))?.also { recycler ->
            recycler.stateListener = { viewModel.manualListRefresh() }
            // Only a linear layout manager is kept, shown newest-first
            val manager = (recycler.layoutManager as? LinearLayoutManager)?.apply { reverseLayout = true }
            recycler.layoutManager = manager
            recycler.itemAnimator = MessageItemAnimator()
            recycler.registerCells(VibeMessageCell::class.java)
            // The view model receives the recycler's state before applyConfig applies the view
            // model's config.
            viewModel.listState = recycler.getState()
            recycler.applyConfig(viewModel.config)
        }

        // On every list update the list scrolls back to position 0. With reverseLayout on, that
        // item sits at the bottom edge.
        SubscribeHelper.subscribe(this, viewModel, ListUpdateEvent.INSTANCE, null, { assem, _ ->
            (assem as? VibeMessageListAssem)?.recyclerView?.scrollToPosition(0)
        }, 6)
        // When the list is ready, the whole cell is re-laid out so its size can follow the new
        // content.
        SubscribeHelper.subscribe(this, viewModel, ListReadyEvent.INSTANCE, null, { _, _ -> contentView.requestLayout() }, 6)
    }
}
