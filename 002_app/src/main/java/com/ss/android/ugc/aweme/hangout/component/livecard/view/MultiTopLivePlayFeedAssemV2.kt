package com.ss.android.ugc.aweme.hangout.component.livecard.view

import X.AppBarLayoutHost
import X.AssemVMFactory
import X.CenterLoadingStateHolder
import X.ClassRefs
import X.CoroutineDispatchers
import X.CoroutineLauncher
import X.DefaultVMStoreOwnerProvider
import X.DistributeVmInitializer
import X.EmptyStateHolder
import X.EventReporter
import X.FeatureFlags
import X.FeedBinding
import X.FeedSelectionListener
import X.FeedSource
import X.FeedTabPage
import X.FeedTimeoutChecker
import X.FeedViewProvider
import X.FeedVisibilityListener
import X.InteractVmInitializer
import X.ItemChangeProperty
import X.ItemListProperty
import X.LazyFactory
import X.LazyValue
import X.ListConfig
import X.ListItemDecoration
import X.ListTouchListener
import X.LiveCardAudioPlayer
import X.LoadMoreListProperty
import X.LoadingResult
import X.LoadingStateHolder
import X.LoadingView
import X.Logger
import X.MultiTopLivePlayFeedState
import X.MultiTopRecommendAckContinuation
import X.OffsetChangeListener
import X.PlayFeedTimer
import X.PlayFeedVmInitializer
import X.PlayTabVmInitializer
import X.PowerListView
import X.PullRefreshLayout
import X.RefreshListProperty
import X.RefreshStateProperty
import X.ResourceUtils
import X.SubscribeHelper
import X.SuccessResult
import X.TopLiveTraceOwner
import X.TouchHelper
import X.TraceHolder
import X.ViewGroupChildren
import X.ViewHelper
import X.ViewHider
import X.ViewUtils
import X.ViewVisibilityUtils
import X.VisibilityVmInitializer
import X.VMSharingScope

import Y.FeedPostRunnable
import Y.HistoryScrollListener
import Y.ViewModelKeyProvider

import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.android.live.room.GlobalLiveEndChannel
import com.bytedance.android.livesdk.livesetting.linkmic.DisablePreloadHangoutTabFeedDataSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestTopLivePreloadConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiHangoutLiveCardOptimizeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveHangoutPerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TiktokLiveTopLiveArchitectureOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.TtliveHangoutEnableLiveCardAudioPlayerSetting
import com.bytedance.android.livesdkapi.TopLiveRandomMatchFragmentDismissEvent
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.aweme.hangout.common.contract.HangoutCMPPageContainerVisibilityVM
import com.ss.android.ugc.aweme.hangout.common.contract.LiveHangoutV2SelectableListContentAssem
import com.ss.android.ugc.aweme.hangout.component.distribute.viewmodel.MultiTopLiveDistributeVM
import com.ss.android.ugc.aweme.hangout.component.interact.viewmodel.MultiTopLiveInteractModuleVM
import com.ss.android.ugc.aweme.hangout.component.livecard.viewmodel.MultiTopLivePlayFeedListViewModel
import com.ss.android.ugc.aweme.hangout.component.tab.MultiTopLivePlayTabVM
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell

import kotlin.jvm.internal.AFwS152S0000000_28_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1

import online.lihon.tiktok.R

open class MultiTopLivePlayFeedAssemV2 : LiveHangoutV2SelectableListContentAssem<MultiTopLivePlayFeedListViewModel>(), FeedSelectionListener, FeedVisibilityListener, FeedViewProvider, FeedTabPage {

    @JvmField
    var cachedListView: PowerListView? = null
    @JvmField
    var feedBinding: FeedBinding? = null
    @JvmField
    var isDragging: Boolean = false
    @JvmField
    var isFeedRefreshed: Boolean = false
    @JvmField
    var needsRescroll: Boolean = false
    @JvmField
    var loadingContainer: FrameLayout? = null
    @JvmField
    var centerLoadingView: View? = null
    @JvmField
    var loadingPanel: LoadingView? = null
    @JvmField
    var touchSlop: Int = 0
    @JvmField
    var isResumed: Boolean = false
    @JvmField
    var topTabReady: Boolean = false
    @JvmField
    var isSelected: Boolean = false
    // 定位滑动的焦点卡片
    @JvmField
    var stickyCell: PlayCardFeedCellV2? = null
    @JvmField
    var stickyItemId: Long? = null
    @JvmField
    var pausedByStop: Boolean = false
    @JvmField
    var unselectedFlag: Boolean = false
    @JvmField
    var isLoadingScheduled: Boolean = false
    @JvmField
    var lastTouchY: Int = 0
    @JvmField
    var touchHelper: TouchHelper? = null
    @JvmField
    var isScrollingByUser: Boolean = false

    @JvmField
    val recyclerViewMode: Int = FeatureFlags.RECYCLER_MODE
    @JvmField
    val loadingStateHolder = LoadingStateHolder()
    @JvmField
    val centerLoadingStateHolder = CenterLoadingStateHolder()
    @JvmField
    val emptyStateHolder = EmptyStateHolder()

    @JvmField
    val lazyRecyclerView: LazyValue? =
        if (recyclerViewMode < 0) LazyFactory.create(AwS531S0100000_28_I1(this, 513)) else null

    @JvmField
    val feedViewModelLazy: AssemVMLazy = run {
        val vmClass = ClassRefs.get(MultiTopLivePlayFeedListViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), VMSharingScope.INSTANCE, DefaultVMStoreOwnerProvider.INSTANCE,
            ViewModelKeyProvider(vmClass, 24), PlayFeedVmInitializer.INSTANCE, null, true
        )
    }

    @JvmField
    val visibilityVMLazy: AssemVMLazy = run {
        val vmClass = ClassRefs.get(HangoutCMPPageContainerVisibilityVM::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), VMSharingScope.INSTANCE, DefaultVMStoreOwnerProvider.INSTANCE,
            ViewModelKeyProvider(vmClass, 25), VisibilityVmInitializer.INSTANCE, null, true
        )
    }

    @JvmField
    val interactVMLazy: AssemVMLazy = run {
        val vmClass = ClassRefs.get(MultiTopLiveInteractModuleVM::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), VMSharingScope.INSTANCE, DefaultVMStoreOwnerProvider.INSTANCE,
            ViewModelKeyProvider(vmClass, 26), InteractVmInitializer.INSTANCE, null, true
        )
    }

    @JvmField
    val playTabVMLazy: AssemVMLazy = run {
        val vmClass = ClassRefs.get(MultiTopLivePlayTabVM::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), VMSharingScope.INSTANCE, DefaultVMStoreOwnerProvider.INSTANCE,
            ViewModelKeyProvider(vmClass, 27), PlayTabVmInitializer.INSTANCE, null, true
        )
    }

    @JvmField
    val distributeVMLazy: AssemVMLazy = run {
        val vmClass = ClassRefs.get(MultiTopLiveDistributeVM::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerOf(this, vmClass), VMSharingScope.INSTANCE, DefaultVMStoreOwnerProvider.INSTANCE,
            ViewModelKeyProvider(vmClass, 28), DistributeVmInitializer.INSTANCE, null, true
        )
    }

    @JvmField
    val appBarHostLazy: LazyValue = LazyFactory.create(AwS531S0100000_28_I1(this, 510))
    @JvmField
    val refreshLayoutLazy: LazyValue = LazyFactory.create(AwS531S0100000_28_I1(this, 515))
    @JvmField
    val legacyListLazy: LazyValue? =
        if (recyclerViewMode < 0) LazyFactory.create(AFwS152S0000000_28_I1.`get$arr$`(112)) else null
    @JvmField
    var isArchViewHidden: Boolean = true
    @JvmField
    val audioPlayerLazy: LazyValue = LazyFactory.create(AwS531S0100000_28_I1(this, 512))
    @JvmField
    val offsetListenerLazy: LazyValue = LazyFactory.create(AwS531S0100000_28_I1(this, 511))
    @JvmField
    var scrollTargetPosition: Int = -1
    @JvmField
    val scrollInterpolator: DecelerateInterpolator = DecelerateInterpolator()

    companion object {
        private const val TAG = "MultiTopLivePlayCardFeedAssemV2"

        @JvmStatic
        fun isAtTop(view: RecyclerView): Boolean {
            val layoutManager = view.layoutManager
            val manager = if (layoutManager is LinearLayoutManager) layoutManager else null
            if (manager == null) return false
            val firstVisible = manager.findFirstVisibleItemPosition()
            if (firstVisible != 0) return false
            val firstView = manager.findViewByPosition(firstVisible) ?: return false
            return !view.canScrollVertically(-1) && firstView.top >= 0
        }
    }

    final override fun getRecyclerView(): PowerListView {
        if (recyclerViewMode < 0) {
            return lazyRecyclerView!!.value as PowerListView
        }
        var listView = cachedListView
        if (listView == null) {
            listView = initRecyclerView()
            cachedListView = listView
        }
        return listView
    }

    final override fun getListConfig(): ListConfig {
        val listConfig = ListConfig()
        listConfig.enableLoadMore = false
        listConfig.preloadThreshold = 0
        listConfig.footerCellClass = LoadingFooterCell::class.java
        return listConfig
    }

    fun getRefreshLayout(): PullRefreshLayout = refreshLayoutLazy.value as PullRefreshLayout

    fun ensureCenterLoadingView() {
        if (centerLoadingView != null) return
        var container = loadingContainer
        if (container == null) {
            container = contentView.findViewById<FrameLayout>(R.id.p1_)
            loadingContainer = container
        }
        centerLoadingView = ViewHelper.inflate(
            ViewHelper.layoutInflater(context), R.layout.die, container, false
        )
    }

    final override fun getFeedViewModel(): MultiTopLivePlayFeedListViewModel =
        feedViewModelLazy.value as MultiTopLivePlayFeedListViewModel

    fun getAudioPlayer(): LiveCardAudioPlayer? = audioPlayerLazy.value as LiveCardAudioPlayer?

    final override fun get_assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    final override fun onDestroy() {
        Logger.i(TAG, "PlayCardFeedAssemV2 onDestroy")
        getAudioPlayer()?.stop()
        isLoadingScheduled = false
        getRecyclerView().clearOnScrollListeners()
        getRecyclerView().setOnTouchListener(null)
        val appBarHost = appBarHostLazy.value as AppBarLayoutHost?
        appBarHost?.removeOffsetListener(offsetListenerLazy.value as OffsetChangeListener?)
        loadingPanel?.dismiss()
        loadingPanel = null
        if (centerLoadingView != null) {
            ViewUtils.removeFromParent(centerLoadingView!!)
        }
        centerLoadingView = null
        touchHelper = null
        DataChannelGlobal.LLJJIJI.s53(this)
        super.onDestroy()
    }

    final override fun onPause() {
        Logger.i(TAG, "PlayCardFeedAssemV2 onPause")
        super.onPause()
    }

    final override fun onStop() {
        Logger.i(TAG, "PlayCardFeedAssemV2 onStop")
        super.onStop()

        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            if (!isResumed) return
        } else {
            if (!isResumed) {
                if (isArchViewHidden) {
                    getTopLiveTraceOwner()?.markHidden()
                }
                return
            }
        }
        pausedByStop = true
        if (EventReporter.isClosing) {
            EventReporter.report("leave_hangout", "MultiTopLivePlayFeedAssemV2#onStop_close")
        } else {
            EventReporter.report("leave_hangout", "MultiTopLivePlayFeedAssemV2#onStop_background")
        }

        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            getFeedViewModel().stopAudio()
        }
    }

    final override fun onViewCreated(view: View) {
        Logger.i(TAG, "PlayCardFeedAssemV2 onViewCreated start")
        super.onViewCreated(view)
        touchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
        getAudioPlayer()?.attach(getRecyclerView())
        DataChannelGlobal.LLJJIJI.w53(GlobalLiveEndChannel::class.java, this, AwS562S0100000_28_I1(this, 352))
        loadingStateHolder.callback = AwS562S0100000_28_I1(this, 353)
        centerLoadingStateHolder.callback = AwS562S0100000_28_I1(this, 354)
        emptyStateHolder.callback = AwS562S0100000_28_I1(this, 355)
        val refreshLayout = getRefreshLayout()
        val listView = getRecyclerView()
        val canRefresh = AwS531S0100000_28_I1(this, 517)
        refreshLayout.scrollTarget = listView
        refreshLayout.canRefreshProvider = canRefresh
        loadingContainer = contentView.findViewById<FrameLayout>(R.id.p1_)
        if (!TiktokLiveHangoutPerformanceOptSetting.isPlayFeedLazyCenterLoadingOpt()) {
            ensureCenterLoadingView()
        }
        getFeedViewModel().asyncSubscribe(
            RefreshListProperty.INSTANCE, this, null, AwS562S0100000_28_I1(this, 347),
            AwS531S0100000_28_I1(this, 509), AwS562S0100000_28_I1(this, 348)
        )
        getFeedViewModel().asyncSubscribe(
            LoadMoreListProperty.INSTANCE, this, null, AwS562S0100000_28_I1(this, 349),
            AwS531S0100000_28_I1(this, 514), AwS562S0100000_28_I1(this, 350)
        )
        getRefreshLayout().setOnRefreshListener(AwS531S0100000_28_I1(this, 516))
        SubscribeHelper.selectSubscribe(this, getFeedViewModel(), ItemListProperty.INSTANCE, null, AwS593S0100000_28_I1(this, 62), 6)
        val appBarHost = appBarHostLazy.value as AppBarLayoutHost?
        appBarHost?.addOffsetListener(offsetListenerLazy.value as OffsetChangeListener?)
        SubscribeHelper.selectSubscribe(this, getFeedViewModel(), ItemChangeProperty.INSTANCE, null, AwS593S0100000_28_I1(this, 63), 6)

        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            if (!getFeedViewModel().hasPreloadedData(FeedSource.PRELOAD)) {
                TraceHolder.current?.record?.setStartTime(System.currentTimeMillis())
                getFeedViewModel().loadFeed(FeedSource.INIT, "landing_init", true)
            }
        } else {
            if (getFeedViewModel().hasPreloadedData(FeedSource.PRELOAD)) {
                Logger.i(TAG, "PlayCardFeedAssemV2 Using pre-render data for instant display")
            } else if (!DisablePreloadHangoutTabFeedDataSetting.isEnable()) {
                getFeedViewModel().loadFeed(FeedSource.INIT, "landing_init", false)
            }
        }

        DataChannelGlobal.LLJJIJI.u53(this, this, TopLiveRandomMatchFragmentDismissEvent::class.java, AwS562S0100000_28_I1(this, 351))
    }

    final override fun onResume() {
        Logger.i(TAG, "PlayCardFeedAssemV2 onResume")
        super.onResume()

        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            if (!isResumed) return
        } else {
            if (!isResumed) {
                if (isArchViewHidden) getTopLiveTraceOwner()?.markHidden()
                return
            }
        }

        if (MultiHangoutLiveCardOptimizeSetting.isEnable() && pausedByStop) {
            stickyCell?.onCardSelected()
        }
        pausedByStop = false
    }

    final override fun onSelected(didAck: Boolean, hasInitTopTab: Boolean) {
        Logger.i(TAG, "onSelected, hasInitTopTab: $hasInitTopTab, MultiTopLivePlayFeedState::refreshState: ${RefreshStateProperty.INSTANCE}")
        this.topTabReady = hasInitTopTab
        this.isResumed = true
        this.isSelected = true
        HandlerHook.viewPost(contentView, FeedPostRunnable(this, 100))
        isLoadingScheduled = false
        if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
            getFeedViewModel().isRunning = false
        }

        if (didAck) {
            val model = getFeedViewModel()
            CoroutineLauncher.launch(model.assemVMScope, CoroutineDispatchers.BACKGROUND, null, MultiTopRecommendAckContinuation(model, null), 2)
        }

        refreshFeedIfTimedOut()

        // 上次刷新既未在加载也未成功时重新拉取
        if ((getFeedViewModel().getState() as MultiTopLivePlayFeedState).listState.refreshState !is LoadingResult &&
            (getFeedViewModel().getState() as MultiTopLivePlayFeedState).listState.refreshState !is SuccessResult
        ) {
            Logger.i(TAG, "checkLastRefreshState, refreshState: ${(getFeedViewModel().getState() as MultiTopLivePlayFeedState).listState.refreshState}")
            TraceHolder.current?.record?.setStartTime(System.currentTimeMillis())
            getFeedViewModel().loadFeed(FeedSource.INIT, "landing_init", true)
        }
        reportVisibleCellsState("MultiTopLivePlayFeedAssemV2#onViewResumed")
        tryStartAudioPlay()

        if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            if (needsRescroll) {
                needsRescroll = false
                alignScrollToCell(getRecyclerView())
            } else {
                stickyCell?.onCardSelected()
            }
        }

        val recyclerView = getRecyclerView()
        val it = ViewGroupChildren(recyclerView).iterator()
        while (it.hasNext()) {
            val view = it.next() as View
            if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
                val rvh = getRecyclerView().getChildViewHolder(view)
                if (rvh is PlayCardFeedCell) {
                    rvh.topTabReady = topTabReady
                } else if (rvh is PlayCardFeedCellV2) {
                    rvh.topTabReady = topTabReady
                    rvh.audioPlayer = getAudioPlayer()
                }
            } else {
                val rvh = getRecyclerView().getChildViewHolder(view)
                if (rvh is PlayCardFeedCell) {
                    rvh.topTabReady = topTabReady
                }
            }
        }
    }

    fun clearStickyCell(recyclerView: RecyclerView) {
        if (scrollTargetPosition == -1) return
        val layoutManager = recyclerView.layoutManager
        val it2 = if (layoutManager is LinearLayoutManager) layoutManager else null
        if (it2 != null) {
            val view = it2.findViewByPosition(scrollTargetPosition)
            if (view != null) {
                val rvhTargetView = recyclerView.getChildViewHolder(view)
                if (rvhTargetView is PlayCardFeedCellV2) {
                    val z = rvhTargetView
                    z.isAudioPlaying = false
                    z.animateCardWidth(false, true)
                    ViewUtils.setVisible(z.audioToggleViewLazy.value as View, false)
                    z.itemView.setBackgroundResource(R.drawable.cne)
                    z.updateLiveVolumeAnimator(true)
                    EventReporter.report("switch", "PlayCardFeedCellV2#clearStickyEffect")
                    this.stickyItemId = stickyCell?.item?.info?.id
                    this.stickyCell = null
                }
            }
        }
        scrollTargetPosition = -1
    }

    fun resetLoadingState() {
        loadingStateHolder.update(false)
        val holder = centerLoadingStateHolder
        holder.isShowing = false
        val callback = holder.callback
        if (callback != null) {
            callback.invoke(false)
        }
        emptyStateHolder.update(false)
        if (centerLoadingView != null) {
            ViewHider.hide(centerLoadingView!!)
        }
        loadingPanel?.dismiss()
    }

    final override fun onViewHidden() {
        Logger.i(TAG, "PlayCardFeedAssemV2 onViewHidden")
        isResumed = false
        isArchViewHidden = false
        getAudioPlayer()?.stop()
        isLoadingScheduled = false
        EventReporter.report("leave_hangout", "MultiTopLivePlayFeedAssemV2#onViewHidden")
    }

    final override fun onViewResumed(didAck: Boolean) {
        Logger.i(TAG, "PlayCardFeedAssemV2 onViewResumed")
        this.isResumed = true
        this.topTabReady = false
        isArchViewHidden = false

        if (didAck) {
            val model = getFeedViewModel()
            CoroutineLauncher.launch(model.assemVMScope, CoroutineDispatchers.BACKGROUND, null, MultiTopRecommendAckContinuation(model, null), 2)
        }

        refreshFeedIfTimedOut()
        reportVisibleCellsState("MultiTopLivePlayFeedAssemV2#onViewResumed")

        if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            if (needsRescroll) {
                needsRescroll = false
                alignScrollToCell(getRecyclerView())
            } else {
                stickyCell?.onCardSelected()
            }
        }

        val recyclerView2 = getRecyclerView()
        val it = ViewGroupChildren(recyclerView2).iterator()
        while (it.hasNext()) {
            val view2 = it.next() as View
            if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
                val rvhView2 = getRecyclerView().getChildViewHolder(view2)
                if (rvhView2 is PlayCardFeedCell) {
                    rvhView2.topTabReady = topTabReady
                } else if (rvhView2 is PlayCardFeedCellV2) {
                    rvhView2.topTabReady = topTabReady
                    rvhView2.audioPlayer = getAudioPlayer()
                }
            } else {
                val rvhView2 = getRecyclerView().getChildViewHolder(view2)
                if (rvhView2 is PlayCardFeedCell) {
                    rvhView2.topTabReady = topTabReady
                }
            }
        }
    }

    fun showCenterLoading(requestScene: FeedSource) {
        if ((requestScene == FeedSource.INIT) || (requestScene == FeedSource.PLAY_TAB_SELECTED)) {
            Logger.i(TAG, "PlayCardFeedAssemV2 showCenterLoading: $requestScene")
            val holder = centerLoadingStateHolder
            holder.isShowing = true
            val callback = holder.callback
            if (callback != null) {
                callback.invoke(true)
            }
            if (TiktokLiveHangoutPerformanceOptSetting.isPlayFeedLazyCenterLoadingOpt()) {
                ensureCenterLoadingView()
            }
            if (centerLoadingView != null) {
                ViewUtils.removeFromParent(centerLoadingView!!)
            }
            val view = contentView.height
            val linearLayout = contentView.findViewById<ViewGroup>(R.id.p1_)
            loadingPanel = centerLoadingView?.findViewById<LoadingView>(R.id.p1k)
            val layoutParams = loadingPanel?.layoutParams
            val layoutParams2 = if (layoutParams is FrameLayout.LayoutParams) layoutParams else null
            if (layoutParams2 != null) {
                layoutParams2.gravity = 1
            }
            if (loadingPanel != null) {
                ViewHelper.applyLayoutParams(loadingPanel!!, layoutParams2)
            }
            val view2 = linearLayout?.top ?: 0
            if ((linearLayout != null) && (view2 > 0)) {
                val width = ((view - view2) - ResourceUtils.dpToPx(36.0f).toInt()) / 2.0f
                if (loadingPanel != null) {
                    ViewUtils.setTopMargin(width.toInt(), loadingPanel!!)
                }
            } else if (loadingPanel != null) {
                ViewUtils.setTopMargin(ResourceUtils.getScreenHeight() / 4, loadingPanel!!)
            }
            if (centerLoadingView != null) {
                ViewVisibilityUtils.setVisibility(0, centerLoadingView!!)
            }
            linearLayout.addView(centerLoadingView)
            if (loadingPanel != null) {
                ViewVisibilityUtils.setVisibility(0, loadingPanel!!)
            }
            loadingPanel?.show()
        } else {
            Logger.i(TAG, "PlayCardFeedAssemV2 do not show CenterLoading: requestScene->$requestScene")
        }
    }

    fun showErrorStatus(exception: Throwable) {
        Logger.i(TAG, "PlayCardFeedAssemV2 showErrorStatus: ${exception.message}")
    }

    // 滚动停止后把列表对齐到最靠上的卡片
    fun alignScrollToCell(recyclerView: RecyclerView) {
        if (!MultiHangoutLiveCardOptimizeSetting.isEnable()) return
        val y = loadingContainer?.top ?: 0
        val layoutParams = loadingContainer?.layoutParams
        val valueOf = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        if (y > valueOf) {
            clearStickyCell(recyclerView)
            return
        }
        val layoutManager = recyclerView.layoutManager
        val it2 = if (layoutManager is LinearLayoutManager) layoutManager else null
        if (it2 != null) {
            var itemCount = it2.findFirstVisibleItemPosition()
            if (itemCount == -1) return
            val view2 = it2.findViewByPosition(itemCount) ?: return
            val height = view2.height
            if (height <= 0) return
            val top2 = view2.top
            if (top2 == 0) {
                scrollToCell(recyclerView, itemCount)
                return
            }
            val y2 = if (top2 < 0) -top2 else 0
            if (!((y2.toFloat() / height) <= 0.5f)) {
                val next = itemCount + 1
                if (next < it2.itemCount) {
                    itemCount = next
                }
            }
            val view3 = it2.findViewByPosition(itemCount)
            if (view3 != null) {
                val top = view3.top
                if (top != 0) {
                    if (top > 0 && !recyclerView.canScrollVertically(1)) {
                        val previous = itemCount - 1
                        if (previous > 0) {
                            val view4 = it2.findViewByPosition(previous)
                            if (view4 != null) {
                                val top3 = view4.top
                                if (top3 == 0) {
                                    scrollToCell(recyclerView, itemCount)
                                    return
                                }
                                recyclerView.smoothScrollBy(0, top3, scrollInterpolator, 240)
                            }
                        }
                        return
                    }
                    recyclerView.smoothScrollBy(0, top, scrollInterpolator, 240)
                    return
                }
                scrollToCell(recyclerView, itemCount)
                return
            }
            recyclerView.smoothScrollToPosition(itemCount)
        }
    }

    fun scrollToCell(recyclerView: RecyclerView, position: Int) {
        if (this.scrollTargetPosition == position) {
            val layoutManager = recyclerView.layoutManager
            val it2 = if (layoutManager is LinearLayoutManager) layoutManager else null
            if (it2 != null) {
                val view2 = it2.findViewByPosition(position) ?: return
                bindPlayingCell(recyclerView, view2)
            }
        } else {
            clearStickyCell(recyclerView)
            this.scrollTargetPosition = position
            val layoutManager2 = recyclerView.layoutManager
            val it3 = if (layoutManager2 is LinearLayoutManager) layoutManager2 else null
            if (it3 != null) {
                val view4 = it3.findViewByPosition(position) ?: return
                bindPlayingCell(recyclerView, view4)
            }
        }
    }

    fun bindPlayingCell(recyclerView: RecyclerView, view: View) {
        val rvh = recyclerView.getChildViewHolder(view)
        if (rvh is PlayCardFeedCellV2) {
            if (TtliveHangoutEnableLiveCardAudioPlayerSetting.isEnable()) {
                val stickyItemId = stickyItemId
                val itemId = rvh.item?.info?.id
                if (stickyItemId == itemId) {
                    val model = getFeedViewModel()
                    if (!model.isRunning) {
                        (model.getPlayTimer() as PlayFeedTimer?)?.let {
                            val timer = it
                            timer.elapsed = 0L
                            timer.startTime = System.currentTimeMillis()
                        }
                    }
                }
            }
            rvh.onCardSelected()
            stickyCell = rvh
        }
    }

    fun refreshFeedIfTimedOut() {
        if (MultiGuestTopLivePreloadConfigSetting.getValue().feedDataTimeoutThreshold <= 0 || !FeedTimeoutChecker.isTimedOut()) {
            return
        }
        if (TiktokLiveTopLiveArchitectureOptSetting.isArchOpt()) {
            TraceHolder.current?.record?.status = "expired"
        } else {
            getTopLiveTraceOwner()?.markExpired()
        }
        isFeedRefreshed = true
        (appBarHostLazy.value as AppBarLayoutHost).setExpandedState(true, true, true)
        getRecyclerView().scrollToPosition(0)
        getRefreshLayout().refreshNow()
        if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            clearStickyCell(getRecyclerView())
        }
    }

    fun initRecyclerView(): PowerListView {
        val listView = contentView.findViewById<PowerListView>(R.id.p19)
        listView.setHasFixedSize(true)
        touchHelper = TouchHelper(listView)
        val manager = LinearLayoutManager(listView.context)
        manager.orientation = 1
        listView.layoutManager = manager
        listView.addItemDecoration(ListItemDecoration())
        (listView.adapter as PowerAdapter).LLLJIL(this, MultiTopLivePlayFeedAssemV2::class.java)
        listView.setLifecycleOwner(this)
        if (MultiHangoutLiveCardOptimizeSetting.isEnable()) {
            listView.registerCells(PlayCardFeedCellV2::class.java)
        } else {
            listView.registerCells(PlayCardFeedCell::class.java)
        }
        listView.addOnScrollListener(HistoryScrollListener(this, 7))
        listView.setOnTouchListener(ListTouchListener(listView, this))
        return listView
    }

    fun reportVisibleCellsState(action: String) {
        val recyclerView = getRecyclerView()
        val layoutManager = recyclerView.layoutManager
        val it2 = if (layoutManager is LinearLayoutManager) layoutManager else null
        if (it2 != null) {
            val firstVisible = it2.findFirstVisibleItemPosition()
            val lastVisible = it2.findLastVisibleItemPosition()
            if (firstVisible in 0..lastVisible) {
                for (pos in firstVisible..lastVisible) {
                    val rvh = getRecyclerView().findViewHolderForLayoutPosition(pos)
                    if (rvh is BaseMultiFeedPowerCell) {
                        rvh.onCardEvent(action)
                    }
                }
            }
        }
    }

    fun tryStartAudioPlay() {
        if (isLoadingScheduled) return
        if (isSelected || isResumed) {
            if (getRecyclerView().state.itemCount() == 0) return
            isLoadingScheduled = true
            getAudioPlayer()?.start(4000L)
        }
    }

    fun setRefreshEnabled(enable: Boolean) {
        if (TiktokLiveHangoutPerformanceOptSetting.isPlayFeedScrollDedupOpt()) {
            if (getRefreshLayout().isEnabled != enable) {
                getRefreshLayout().isEnabled = enable
            }
        } else {
            getRefreshLayout().isEnabled = enable
        }
    }

    final override fun onConfigurationChanged() {
        Logger.i(TAG, "onConfigurationChanged: PowerList will auto-refresh")
    }

    final override fun onUnSelected() {
        Logger.i(TAG, "onUnSelected")
        isResumed = false
        isSelected = false
        unselectedFlag = false
        getAudioPlayer()?.stop()
        isLoadingScheduled = false
        EventReporter.report("leave_hangout", "MultiTopLivePlayFeedAssemV2#onViewHidden")
    }

    fun getTopLiveTraceOwner(): TopLiveTraceOwner? = config.extras.get("top_live_link_trace_owner") as? TopLiveTraceOwner
}
