package com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.business

import app.ui.AbilityLocator
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemVMDefaults
import app.ui.AssemVMFactory
import app.ui.AttachStateListener
import app.ui.CoroutineLauncher
import app.ui.DimenConverter
import app.ui.DimenUtils
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.DragAdapterObserver
import app.ui.DragCallback
import app.ui.DragConfig
import app.ui.DragHelper
import app.ui.DragState3
import app.ui.EventTracker14
import app.ui.FeatureFlags25
import app.ui.FlagCheck
import app.ui.FragmentUtils3
import app.ui.HighlightsAdapter
import app.ui.HighlightsDragListener
import app.ui.JsonUtils
import app.ui.MyCollectionCoroutine
import app.ui.NewListFactory
import app.ui.PendingCacheIdsOfStateProperty
import app.ui.RequestingCacheOfStateProperty
import app.ui.SpacingDecoration
import app.ui.SubscriptionConfigs
import app.ui.TimerConfig
import app.ui.ViewCreatedCoroutine
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerFactory
import app.ui.ViewModelOwnerProvider
import app.ui.ViewModelStoreFactory
import app.ui.ViewUtils

import Y.CollectionRunnable
import Y.ObjectLambda
import Y.RunnableLambda
import Y.ScrollListener

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.google.gson.n_2
import com.ss.android.ugc.aweme.feed.model.story.highlights.StoryHighlightCollection
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.highlights.feed.MyProfileStoryHighlightsFeedSharedVM
import com.ss.android.ugc.aweme.story.highlights.service.IStoryHighlightsMyDataManager
import com.ss.android.ugc.profile.business.story.data.StoryHighlightsProfileData
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsCenterLinearLayoutManager
import com.ss.android.ugc.profile.business.story.highlights.StoryHighlightsMyProfileVM
import com.ss.android.ugc.profile.platform.base.component.BaseUIComponent
import com.ss.android.ugc.profile.platform.base.data.ProfileComponentUIConfig
import com.ss.android.ugc.profile.platform.base.data.ProfileComponents
import com.ss.android.ugc.profile.platform.business.header.business.storyhighlights.base.IHeaderStoryHighlightsAbility

import kotlin.jvm.internal.AFwS131S0000000_11_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AwS407S0200000_11_I1
import kotlin.jvm.internal.AwS514S0100000_11_I1
import kotlin.jvm.internal.AwS545S0100000_11_I1
import kotlin.jvm.internal.AwS606S0100000_11_I1

class HeaderStoryHighlightsMyCollectionComponent : BaseUIComponent() {
    val highlightsVM: StoryHighlightsMyProfileVM by run {
        val vmClass = StoryHighlightsMyProfileVM::class
        val factory = ObjectLambda(vmClass, 17)
        val defaults = AssemVMDefaults.INSTANCE
        val keyProducer = AssemVMFactory.keyProducer(this, vmClass)
        val lazy = AssemVMLazy(
            keyProducer, factory, NewListFactory(), AssemVMFactory.storeProducer(this),
            AssemVMFactory.ownerProducer(this), ObjectLambda(this, 18), defaults,
            ViewModelStoreFactory(this), ViewModelOwnerFactory(this), AssemArgsProvider(this)
        )
        AssemVMFactory.register(this, keyProducer, lazy)
        lazy
    }

    val sharedVmDelegate = ViewModelLazy2<MyProfileStoryHighlightsFeedSharedVM>(
        MyProfileStoryHighlightsFeedSharedVM::class, AFwS131S0000000_11_I1.`get$arr$`(79), NewListFactory(),
        AssemVMFactory.storeProducer(this), ViewModelOwnerProvider.provide(this),
        AFwS170S0000000_11_I1.`get$arr$`(43), AwS514S0100000_11_I1(this, 93), AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )

    var recyclerView: RecyclerView? = null
    var cardState: HighlightsAdapter? = null
    var pendingCollections: List<StoryHighlightCollection>? = null

    val livePlayer: Set<String> = mutableSetOf<String>()

    override fun onUnbind() {

    }

    override fun createContentView(config: ProfileComponentUIConfig): View? {
        val ctx: Context = context ?: return null
        val rv = RecyclerView(ctx).apply {
            ViewUtils.setLayoutParams(
                this,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    setMargins(
                        0,
                        DimenConverter.convert(DimenUtils.toPx(DpConverter.convert(4))),
                        0,
                        DimenConverter.convert(DimenUtils.toPx(DpConverter.convert(4)))
                    )
                }
            )
            clipToPadding = false
            clipChildren = false

            val startAligned = FeatureFlags25.useStartAlignedLayout()
            val topPadding = DimenUtils.toPx(
                if (startAligned) DpConverter.convert(12) else DpConverter.convert(
                    8
                )
            )
            val bottomPadding = DimenUtils.toPx(
                if (startAligned) DpConverter.convert(6) else DpConverter.convert(
                    8
                )
            )
            // Horizontal padding is taken over from a previously created list, if any.
            val previous = this@HeaderStoryHighlightsMyCollectionComponent.recyclerView
            setPadding(
                previous?.paddingLeft ?: 0,
                DimenConverter.convert(topPadding),
                previous?.paddingRight ?: 0,
                DimenConverter.convert(bottomPadding)
            )

            addItemDecoration(SpacingDecoration(ctx))
            addOnScrollListener(ScrollListener(this@HeaderStoryHighlightsMyCollectionComponent, 2))
        }
        recyclerView = rv
        cardState = HighlightsAdapter(
            6,
            AwS407S0200000_11_I1(this@HeaderStoryHighlightsMyCollectionComponent, ctx, 3),
            null,
            null
        )

        recyclerView?.run {
            layoutManager = if (FeatureFlags25.useStartAlignedLayout()) {
                LinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            } else {
                StoryHighlightsCenterLinearLayoutManager(ctx, RecyclerView.HORIZONTAL, false)
            }
            adapter = cardState
        }

        recyclerView?.addOnChildAttachStateChangeListener(
            AttachStateListener(this@HeaderStoryHighlightsMyCollectionComponent)
        )

        val highlightsAdapter = cardState
        if (highlightsAdapter != null) {
            val dragListener = HighlightsDragListener(
                highlightsAdapter,
                highlightsVM,
                sharedVmDelegate.value,
                FragmentUtils3.findFragment(this)?.childFragmentManager,
                ctx,
                FragmentUtils3.findFragment(this)
            )
            recyclerView?.let { view ->
                val dragConfig = DragConfig(0.9f, 1.2f, 39)
                val dragState = DragState3()
                dragState.view = view
                dragState.callback = dragListener
                dragState.config = dragConfig
                val callback = DragCallback(dragState)
                val helper = DragHelper(callback)
                dragState.touchHelper = helper
                helper.attachToRecyclerView(view)
                dragState.view?.adapter?.registerAdapterDataObserver(DragAdapterObserver(dragState))
                cardState?.dragState = dragState
            }
        }
        // Touches the view model before tracking the entrance.
        highlightsVM
        EventTracker14.track("personal_homepage", "personal_fixed_entrance")
        submitPendingCollections()
        return recyclerView
    }

    override fun onComponentsUpdate(data: ProfileComponents) {
        super.onComponentsUpdate(data)

        if (usesComponentsData()) {
            bindComponentsData(data)
        } else {
            data.bizData?.let { onBizDataUpdate(it) }
        }
    }

    override fun onBizDataUpdate(model: n_2) {
        val collections = try {
            val data = JsonUtils.parse(model.toString(), StoryHighlightsProfileData::class.java)
                as StoryHighlightsProfileData? ?: return
            data.highlightCollections ?: return
        } catch (error: Exception) {
            return
        }

        // Off the main thread the work is handed over to the main handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ViewUtils.postToHandler(TimerConfig.defaultInstance.handler, CollectionRunnable(collections, this, 12))
            return
        }
        CoroutineLauncher.launch(
            highlightsVM.viewModelScope, Dispatchers2.main, null,
            MyCollectionCoroutine(collections, null), 2
        )
    }

    fun submitPendingCollections() {
        if (!FlagCheck.isEnabled(hostContext)) return
        val adapter = cardState ?: return
        val collections = pendingCollections ?: run {
            val data = pluggableSpi(IStoryHighlightsMyDataManager::class.java) ?: return
            val highlightsState = data.myCollectionsState() ?: return
            highlightsState.value as List<StoryHighlightCollection>? ?: return
        }

        if (collections.isEmpty()) return
        adapter.setCollections(collections, true)
        pendingCollections = null
        recyclerView?.let {
            HandlerHook.viewPost(it, RunnableLambda(this, 15))
        }
    }

    fun prefetchVisibleCollections() {
        val data = pluggableSpi(IStoryHighlightsMyDataManager::class.java) ?: return
        val adapter = cardState ?: return
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()

        if (first < 0 || last < 0) return
        // Collects at most five ids not yet loaded, starting at the first visible item.
        val pending = ArrayList<String>()
        val itemCount = adapter.itemCount
        var index = first
        var checked = 0
        while (index < itemCount && (checked < 5 || pending.isNotEmpty()) && pending.size < 5) {
            val collection = adapter.getCollectionAt(index)
            if (collection != null) {
                checked++
                if (!data.isCollectionLoaded(collection.collectionId)) {
                    pending.add(collection.collectionId)
                }
            }
            index += 1
        }
        highlightsVM.setState(AwS545S0100000_11_I1(pending, 101))
    }

    override fun onContentReady() {
        val view = contentView
        if (view != null) {
            AbilityLocator.findAbility(
                AbilityLocator.ownerOf(this),
                IHeaderStoryHighlightsAbility::class.java,
                null
            )?.attachHighlightsView(abilityKey, view, assemTagInternal ?: "")
            submitPendingCollections()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val fragment = FragmentUtils3.findFragment(this) ?: return
        CoroutineLauncher.launch(
            fragment.viewLifecycleOwner.lifecycleScope, null, null,
            ViewCreatedCoroutine(fragment, this, null), 3
        )
        val model = highlightsVM
        selectSubscribe(
            model,
            PendingCacheIdsOfStateProperty.INSTANCE,
            RequestingCacheOfStateProperty.INSTANCE,
            SubscriptionConfigs.create(model.usedInReusedScene),
            null,
            AwS606S0100000_11_I1(this, 5)
        )
    }
}
