/*
 * Builds and drives the message list of a commerce agent chat screen. When the view is created, it
 * finds its views and registers a cell per card protocol plus the default answer and send cells.
 * It then sets up the list with the message model's chunk layout, a layout manager, a removal
 * animator, spacing, an empty view and layout, scroll and refresh callbacks. It subscribes to
 * message state, chat events and the suggestion source from three view models, and onDestroy
 * detaches the two layout listeners it added. Card and post-process protocol lists come either
 * from lazies or from a registry lookup cached in fields.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.ui

import android.view.View

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AgentCard
import app.ui.AppContextHolder3
import app.ui.AssemVMFactory
import app.ui.BufferMode
import app.ui.ChatEvent
import app.ui.ChatStateA
import app.ui.ChatStateB
import app.ui.ChatStateC
import app.ui.ChatStateD
import app.ui.ChunkLayout
import app.ui.CommerceAgentMessageRefresher
import app.ui.CustomFrameView
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FragmentUtils3
import app.ui.ItemDecoration
import app.ui.LazyFactory
import app.ui.ListItem2
import app.ui.MessageArgs
import app.ui.FragmentArgs
import app.ui.SugArgs
import app.ui.MessageListLayoutListener
import app.ui.MessageSnapshot
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.ProtocolRegistry
import app.ui.RecyclerRemoveAnimator
import app.ui.ScrollHelper
import app.ui.ScrollLocateMode
import app.ui.ScrollRequest
import app.ui.SpacingDecoration
import app.ui.RecyclerBinder
import app.ui.StreamRequestData
import app.ui.SubscribeHelper
import app.ui.SugSource
import app.ui.ViewUtils
import app.ui.dpToPx

import callbacks.LayoutChangeListener
import Y.ScrollListenerStub
import callbacks.ViewModelProducer

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardPostProcessProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.protocol.ICommerceAgentCardProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.default_.CommerceAgentDefaultAnswerCell
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.default_.CommerceAgentDefaultSendCell
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.vm.CommerceAgentFragmentViewModel

import kotlin.jvm.internal.AwS424S0200000_28_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

/**
 * onParentSet registers this instance with AbilityLocator, and the protocol lookups below query
 * AbilityLocator.of(this), so registration is meant to come before any lookup.
 */
open class CommerceAgentContentAssem : UISlotAssem(), CommerceAgentChatUIAbility, AbilityProvider {

    var recyclerView: PowerListView? = null
    var refreshLayout: CustomFrameView? = null
    var titleView: View? = null
    var tipView: View? = null
    var loadingView: View? = null
    var pendingText: String? = null
    var isExpanded = false
    var isFirstShow = true
    var isReady = false
    var hasMore = false
    var isBusy = false
    var isRefreshing = false
    var hasPendingPrompt = false
    var items: List<ListItem2>? = null
    var cards: List<AgentCard>? = null
    /**
     * Holds the first non-null registry result; a null lookup leaves it null, so the next call
     * queries the registry again.
     */
    var cardProtocolsCache: List<ICommerceAgentCardProtocol<AgentCard>>? = null
    var postProcessCache: List<ICommerceAgentCardPostProcessProtocol>? = null

    // A negative mode serves the protocol lists from the lazies below; otherwise they are looked up and cached on demand.
    val lazyMode: Int = FeatureFlags52.LAZY_MODE

    /**
     * Each of the three view models is obtained from AssemVMFactory under a key built from this
     * assem and the view model class.
     */
    val messageModel by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, MessageViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT_BUILDER,
        ViewModelProducer(MessageViewModel::class, 8),
        MessageArgs.INSTANCE,
        null,
        true,
    )
    val fragmentVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, CommerceAgentFragmentViewModel::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT_BUILDER,
        ViewModelProducer(CommerceAgentFragmentViewModel::class, 9),
        FragmentArgs.INSTANCE,
        null,
        true,
    )
    val sugVM by AssemVMFactory.create(
        this,
        AssemVMFactory.keyOf(this, CommerceAgentSugDataVM::class),
        NoopComponentMarker.INSTANCE,
        DslBuilderHolder.DEFAULT_BUILDER,
        ViewModelProducer(CommerceAgentSugDataVM::class, 10),
        SugArgs.INSTANCE,
        null,
        true,
    )
    /**
     * Created only in negative lazy mode; in every other mode this stays null.
     */
    val lazyValue = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 139)) else null
    val scrollVerticallyEnabled: Boolean = true
    val layoutChangeListener = LayoutChangeListener(this, 5)
    /**
     * Vertical scrolling is governed by scrollVerticallyEnabled, which is always true here.
     */
    val layoutManager = object : CommerceAgentLinearLayoutManager(AppContextHolder3.getApplicationContext()) {
        override fun canScrollVertically(): Boolean {
            return scrollVerticallyEnabled
        }
    }
    val messageLayoutListener = MessageListLayoutListener()
    val itemAnimator = RecyclerRemoveAnimator()
    /**
     * These two lazies exist only when lazyMode is negative, which is the only case in which the
     * getters below dereference them with !!.
     */
    val cardProtocolsLazy = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 138)) else null
    val postProcessLazy = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 137)) else null

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    final override fun layoutId(): Int {
        return R.layout.akb
    }

    /**
     * In cache mode the registry result is copied into a new ArrayList before being cached and
     * returned, so later calls get that copy rather than the registry's list.
     */
    fun postProcessProtocols(): List<ICommerceAgentCardPostProcessProtocol>? {
        if (lazyMode < 0) {
            return postProcessLazy!!.value as List<ICommerceAgentCardPostProcessProtocol>?
        }
        postProcessCache?.let {
            return it
        }
        val found = ProtocolRegistry.findAll(AbilityLocator.of(this), ICommerceAgentCardPostProcessProtocol::class.java, false)
        val postProcess = if (found != null) ArrayList(found) else null
        postProcessCache = postProcess
        return postProcess
    }

    /**
     * Unlike the post-process getter, this caches the registry list itself without copying, after
     * an unchecked cast to the AgentCard-typed protocol list.
     */
    fun cardProtocols(): List<ICommerceAgentCardProtocol<AgentCard>>? {
        if (lazyMode < 0) {
            return cardProtocolsLazy!!.value as List<ICommerceAgentCardProtocol<AgentCard>>?
        }
        cardProtocolsCache?.let {
            return it
        }
        val protocols = ProtocolRegistry.findAll(
            AbilityLocator.of(this),
            ICommerceAgentCardProtocol::class.java,
            false
        ) as List<ICommerceAgentCardProtocol<AgentCard>>?
        cardProtocolsCache = protocols
        return protocols
    }

    /**
     * Returns null until onViewCreated has set recyclerView; otherwise it adds 24 dp of spacing
     * with 0 dp for the second value, and subclasses may return another decoration or none.
     */
    open fun createItemDecoration(): ItemDecoration? {
        val rv = recyclerView ?: return null
        return SpacingDecoration(
            rv,
            (dpToPx(24)).toInt(),
            (dpToPx(0)).toInt()
        )
    }

    /**
     * Runs only if the list was created; the message listener's state is cleared so it no longer
     * refers to the list view or the fragment.
     */
    final override fun onDestroy() {
        recyclerView?.let { rv ->
            rv.removeOnLayoutChangeListener(layoutChangeListener)
            messageLayoutListener.state = null
            rv.removeOnLayoutChangeListener(messageLayoutListener)
        }
        super.onDestroy()
    }

    open fun bindCard(card: AgentCard, snapshot: MessageSnapshot) {}

    /**
     * Called after the title and tip views are found but before loadingView is looked up, so an
     * override sees loadingView as null on the first show.
     */
    open fun setupViews(view: View) {}

    final override fun onParentSet() {
        AbilityLocator.register(this)
    }

    final override fun onViewCreated(view: View) {
        recyclerView = view.findViewById(R.id.epb)
        refreshLayout = view.findViewById(R.id.epe)
        titleView = view.findViewById(R.id.epd)
        tipView = view.findViewById(R.id.epc)
        setupViews(view)
        loadingView = view.findViewById(R.id.epj)
        // Cells must be registered before items are bound; protocol cells go first, then the two
        // default cells.
        cardProtocols()?.forEach { recyclerView?.registerCell(it.cellClass()) }
        (recyclerView)?.let { rv ->
            rv.registerCell(CommerceAgentDefaultAnswerCell::class.java)
            rv.registerCell(CommerceAgentDefaultSendCell::class.java)
        }
        // Buffer mode is set only when the list already has a state object.
        recyclerView?.run { state?.bufferMode = BufferMode.BUFFER }
        recyclerView?.attachChunkLayout(messageModel.chunkLayout.value as ChunkLayout)
        recyclerView?.setLayoutManager(layoutManager)
        recyclerView?.setItemAnimator(itemAnimator)
        createItemDecoration()?.let { recyclerView?.addItemDecoration(it) }
        // The listener's state ties it to the list and its host fragment, with a normal scroll
        // request; scrollToTarget runs once before the listener is attached for later layout
        // passes.
        recyclerView?.let { rv ->
            messageLayoutListener.state = StreamRequestData(
                null,
                -1,
                null,
                rv,
                FragmentUtils3.getFragment(this),
                0,
                0,
                false,
                ScrollRequest(ScrollLocateMode.NORMAL, 6),
                false,
            )
            messageLayoutListener.scrollToTarget()
            rv.addOnLayoutChangeListener(messageLayoutListener)
            // If the state has no view, an empty view is inflated unattached and copied into the
            // state, and ScrollHelper is set up with the listener's maxListHeight; otherwise the
            // state's view is used as the empty view.
            val sv = messageLayoutListener.state?.view
            val emptyView = if (sv == null || messageLayoutListener.state == null) {
                ViewUtils.inflate(ViewUtils.getLayoutInflater(rv.getContext()), R.layout.ak8, rv, false).also { emptyView ->
                    messageLayoutListener.state = messageLayoutListener.state?.copy(emptyView)
                    ScrollHelper.setup(
                        messageLayoutListener.state,
                        messageLayoutListener.maxListHeight,
                        AwS567S0100000_33_I1(messageLayoutListener, 557)
                    )
                }
            } else {
                sv
            }
            rv.setEmptyView(emptyView)
            RecyclerBinder(rv)
            rv.addOnLayoutChangeListener(layoutChangeListener)
            rv.addOnScrollListener(ScrollListenerStub(this, 1))
            // The refresh callback receives both this assem and the refresh layout it belongs to.
            refreshLayout?.let { refresh ->
                refresh.setOnRefreshListener(AwS424S0200000_28_I1(this, refresh, 34))
            }
        }
        // The dispatcher depends on whether the message model is used in a reused scene;
        // CommerceAgentMessageRefresher reacts to changes in the four selected state slices.
        selectSubscribe(messageModel, ChatStateA.INSTANCE, ChatStateB.INSTANCE, ChatStateC.INSTANCE, ChatStateD.INSTANCE, DispatcherProvider.forScene(messageModel.usedInReusedScene), null, CommerceAgentMessageRefresher(this))
        // Chat events from the message model are handled separately from the state selection
        // above.
        SubscribeHelper.subscribe(this, messageModel, ChatEvent.INSTANCE, null, AwS593S0100000_28_I1(this, 53), 6)
        // Listens only for suggestion source changes in the fragment view model.
        fragmentVM.selectSubscribe(
            SugSource.INSTANCE,
            subscriber = AwS567S0100000_33_I1(AwS567S0100000_33_I1(this, 89), 381)
        )
    }

    /**
     * Matching is by the key's hash code alone; a matching key returns this instance and every
     * other key returns null.
     */
    override fun provideAbility(key: String): Ability2? = when (key.hashCode()) {
        1044828709 -> this
        else -> null
    }
}
