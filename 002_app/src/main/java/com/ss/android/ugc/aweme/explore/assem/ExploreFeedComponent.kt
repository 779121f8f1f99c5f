package com.ss.android.ugc.aweme.explore.assem

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.ui.AbilityLocator
import app.ui.ActionMenuItem
import app.ui.ActionMenuPopup
import app.ui.ActivityContentFinder
import app.ui.ActivityTracker
import app.ui.ArrayUtils2
import app.ui.AssemContextProvider
import app.ui.AssemLazyValue
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.BoardParamKey
import app.ui.BufferMode
import app.ui.CollectionHelper
import app.ui.ConsumeBinding
import app.ui.ContactSelectionCallback
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DefaultVMScope
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.Disposable3
import app.ui.Dispatchers2
import app.ui.DpConverter
import app.ui.EmptyCallback
import app.ui.EventBus11
import app.ui.EventBus16
import app.ui.ExploreCellPrewarm
import app.ui.ExploreChatGroupDiffCallback
import app.ui.ExploreCoroutine
import app.ui.ExploreDataStatus
import app.ui.ExploreDmGate
import app.ui.ExploreFeatureGate
import app.ui.ExploreFeatureGate2
import app.ui.ExploreFeedCardItem
import app.ui.ExploreFeedCellActions
import app.ui.ExploreFeedCellListener
import app.ui.ExploreFeedDefaultArgs
import app.ui.ExploreFeedHeaderViewModel
import app.ui.ExploreFeedInfo
import app.ui.ExploreFeedPreloadGate
import app.ui.ExploreFeedRefresh
import app.ui.ExploreFeedStatus
import app.ui.ExploreGate
import app.ui.ExploreJumpCoroutine
import app.ui.ExploreLoadDedupGate
import app.ui.ExploreLogger
import app.ui.ExploreNestedScrollGate
import app.ui.ExplorePrefetchManager
import app.ui.ExploreReportEvent
import app.ui.ExploreRetryRequestConfig
import app.ui.ExploreScrollOptimizeSetting
import app.ui.ExploreSearchInfo
import app.ui.ExploreSpanHelper
import app.ui.ExploreTopicUtils
import app.ui.FeatureFlagHolder2
import app.ui.FeatureFlagInt
import app.ui.FeedAnimatorConfig
import app.ui.FeedAsyncA
import app.ui.FeedAsyncB
import app.ui.FeedCardType
import app.ui.FeedHeaderHelper
import app.ui.FeedItemDecoration
import app.ui.FeedLayoutListenerBinder
import app.ui.FeedPageGate
import app.ui.FeedPersonalizationManager
import app.ui.FeedPopupDismiss
import app.ui.FeedPreloadRunnable
import app.ui.FeedRecyclerView
import app.ui.FeedScrollChangeListener
import app.ui.FeedScrollChangeListener2
import app.ui.FeedScroller
import app.ui.FeedSettingsListener
import app.ui.FeedStore
import app.ui.FeedStore2
import app.ui.FeedSubscribeA
import app.ui.FeedSubscribeB
import app.ui.FeedSubscribeC
import app.ui.FeedSubscribeD
import app.ui.FeedSubscribeE
import app.ui.FeedTouchListener
import app.ui.FragmentFinder
import app.ui.HostActivity
import app.ui.IdlePreloadCoordinator
import app.ui.ImageCacheGate
import app.ui.LazyFactory
import app.ui.LazyMode
import app.ui.LazyModeConfig
import app.ui.LazyValue
import app.ui.ListConfig
import app.ui.ListExtractor
import app.ui.ListUtils
import app.ui.LoadingPageState
import app.ui.LoadingState2
import app.ui.Logger5
import app.ui.LynxJumpNone
import app.ui.LynxJumpResolver
import app.ui.LynxJumpSuccess
import app.ui.LynxJumpSuccess2
import app.ui.OverScrollMode
import app.ui.PerfDeviceCheck
import app.ui.PopupDialog
import app.ui.PopupPosition
import app.ui.PrewarmGate
import app.ui.RemoveTopicFromFeed
import app.ui.RouteHelper
import app.ui.ScrollMode
import app.ui.ScrollTracker
import app.ui.ServiceHub
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.ViewModelLazy2
import app.ui.ViewModelSubscribe
import app.ui.ViewUtils
import app.ui.VMStoreTypes
import app.ui.WasteCacheFlag
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ext_power_list.UIListContentAssem
import com.bytedance.hox.Hox
import com.bytedance.ies.powerlist.PowerAdapter
import com.bytedance.ies.powerlist.page.config.OptimizeAbility
import com.bytedance.router.SmartRoute
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.explore.ExploreFeedParams
import com.ss.android.ugc.aweme.explore.ExploreLynxParams
import com.ss.android.ugc.aweme.explore.ability.ExploreManageTabAbility
import com.ss.android.ugc.aweme.explore.ability.ExplorePowerListAbility
import com.ss.android.ugc.aweme.explore.ability.FirstScreenCheckingAbility
import com.ss.android.ugc.aweme.explore.ability.MiddleBridgeCellAbility
import com.ss.android.ugc.aweme.explore.assem.dm.ExploreDMGroupCell
import com.ss.android.ugc.aweme.explore.common.ExploreStaggeredGridLayoutManager
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.explore.scope.ExploreFeedComponentScope
import com.ss.android.ugc.aweme.explore.scope.ExploreFragmentContainerScope
import com.ss.android.ugc.aweme.explore.ui.container.BaseExploreFeedFragment
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedListViewModel
import com.ss.android.ugc.aweme.explore.vm.ExploreFeedStateSharedVM
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPhotoMode
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.lang.ref.WeakReference
import java.util.Collections
import online.lihon.tiktok.R
import Y.AObjectS95S0100000_30_I1
import Y.ARunnableS126S0100000_30_I1
import Y.ARunnableS129S0100000_33_I1
import Y.ARunnableS130S0100000_34_I1
import Y.ARunnableS25S1100000_34_I1
import Y.AfS187S0100000_30_I1
import Y.AsS9S0101000_34_I1
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS252S0300000_30_I1
import kotlin.jvm.internal.AwS256S0300000_34_I1
import kotlin.jvm.internal.AwS399S0200000_34_I1
import kotlin.jvm.internal.AwS422S0200000_26_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1
import kotlin.jvm.internal.AwS599S0100000_34_I1
import kotlin.jvm.internal.Ref

class ExploreFeedComponent : UIListContentAssem<ExploreFeedListViewModel>(), ExploreFeedCellActions, FeedScroller,
    ExploreFeedCellListener, FirstScreenCheckingAbility, MiddleBridgeCellAbility, ExplorePowerListAbility {

    companion object {
        @JvmStatic
        fun getCommentCountText(item: Aweme?): String? {
            item ?: return null
            if (item.exploreCommunityCommentShowType != 1) return null
            if (!ExploreFeatureGate.isEnabled()) return null
            val count = item.statistics?.commentCount ?: return null
            if (count <= 0) return null
            val photoTitle = if (item.isPhotoMode) item.photoModeImageInfo?.title else null
            val title = if (photoTitle != null && StringUtils4.hasText(photoTitle)) photoTitle else item.desc ?: ""
            if (StringUtils4.hasText(title)) return item.statistics?.commentCount?.toString()
            return null
        }
    }

    @JvmField
    var scrollTracker: ScrollTracker? = null
    @JvmField
    var searchInfo: ExploreSearchInfo? = null
    @JvmField
    var manageTabAbility: ExploreManageTabAbility? = null
    @JvmField
    var mainHandler: Handler? = null
    @JvmField
    var feedInfo: ExploreFeedInfo? = null
    @JvmField
    var cachedFeatureEnabled: Boolean? = null
    @JvmField
    var cachedCustomFeedEnabled: Boolean? = null
    @JvmField
    var cachedDisabled: Boolean? = null
    @JvmField
    var recyclerView: FeedRecyclerView? = null
    @JvmField
    var loadingPage: LoadingPageState? = null
    @JvmField
    var statusView: StatusView? = null
    @JvmField
    var frameContainer: FrameLayout? = null
    @JvmField
    var contentView: View? = null
    @JvmField
    var popupDialog: PopupDialog? = null
    @JvmField
    var adDataReady = false
    @JvmField
    var isRefineHandled = false
    @JvmField
    var adDataReadyFlag = false
    @JvmField
    var loadingStarted = false
    @JvmField
    var refreshDisposable: Disposable3? = null
    @JvmField
    var retryObserverRegistered = false
    @JvmField
    var settingsListener: FeedSettingsListener? = null
    @JvmField
    var isRefine = false
    @JvmField
    var skeletonLayout: TuxSkeletonLayout? = null
    @JvmField
    var idlePreloadCoordinator: IdlePreloadCoordinator? = null
    @JvmField
    var lifecycleReady = false

    // Negative mode: values are held by the lazies below; otherwise they are cached in plain fields.
    @JvmField
    val lazyMode: Int = LazyModeConfig.mode

    @JvmField
    val recyclerViewLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 293)) else null

    @JvmField
    var lastPosition: Int = -1

    @JvmField
    val mainHandlerLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS155S0000000_30_I1.`get$arr$`(334)) else null

    @JvmField
    val hideRunnable = ARunnableS126S0100000_30_I1(this, 67)

    @JvmField
    val sharedVmLazy = ViewModelLazy2<ExploreFeedStateSharedVM>(
        ExploreFeedStateSharedVM::class,
        AFwS159S0000000_34_I1.`get$arr$`(140),
        EmptyCallback(),
        AssemVMFactory.storeOwnerOf(this),
        AssemContextProvider.of(this),
        AFwS209S0000000_34_I1.`get$arr$`(78),
        AwS537S0100000_34_I1(this as HostActivity, 289),
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    @JvmField
    val viewModelLazy: AssemVMLazy = AssemVMFactory.createLazy(
        this,
        AssemVMFactory.keyOf(this, ExploreFeedListViewModel::class),
        DefaultVMScope.INSTANCE,
        VMStoreTypes.DEFAULT,
        AObjectS95S0100000_30_I1(ExploreFeedListViewModel::class, 24),
        ExploreFeedDefaultArgs.INSTANCE,
        null,
        true,
    )

    @JvmField
    val scrollTrackerLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.createWithMode(LazyMode.NONE, AwS537S0100000_34_I1(this, 300)) else null

    @JvmField
    val scrollListener: AwS537S0100000_34_I1 = AwS537S0100000_34_I1(this, 298)
    @JvmField
    val visibilityListener: AwS537S0100000_34_I1 = AwS537S0100000_34_I1(this, 297)
    @JvmField
    val visibleIds: MutableSet<Int> = LinkedHashSet()

    @JvmField
    val feedInfoLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 291)) else null
    @JvmField
    val searchInfoLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 290)) else null
    @JvmField
    val manageTabLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 295)) else null
    @JvmField
    val disabledLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(138)) else null
    @JvmField
    val featureLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AFwS156S0000000_31_I1.`get$arr$`(299)) else null
    @JvmField
    val overScrollLazy: LazyValue<*>? =
        if (lazyMode < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 292)) else null

    override val viewModel: ExploreFeedListViewModel
        get() = viewModelLazy.value as ExploreFeedListViewModel

    override fun bindFeedParams(exploreFeedParams: ExploreFeedParams) {
        val lynxParams = FragmentFinder.findFragment(this)?.activity?.intent
            ?.getParcelableExtra<ExploreLynxParams>("explore_lynx_params") ?: ExploreLynxParams(0)
        val vm = viewModel
        vm.entered = true
        vm.feedParams = exploreFeedParams
        vm.jumpResult = null
        val interestId = lynxParams.lynxJumpInterestId
        if (interestId != null) {
            val result = LynxJumpResolver.resolve(
                lynxParams.lynxIsPinTopic, interestId, lynxParams.lynxJumpAwemeIds,
                vm.currentInterestId, vm.interestCache, 0L,
            )
            when (result) {
                LynxJumpNone -> {
                    lynxParams.groupId?.let {
                        vm.selectInterest(vm.currentInterestId, lynxParams)
                        vm.pendingGroupId = it
                    }
                }
                is LynxJumpSuccess2 -> {
                    CoroutineLauncher.launch(vm.assemVMScope, null, null, ExploreJumpCoroutine(vm, result, lynxParams, null), 3)
                }
                is LynxJumpSuccess -> {
                    vm.selectInterest(result.interest.interestId, lynxParams)
                    vm.loadWithLynxParams(lynxParams)
                }
            }
        } else {
            vm.lynxInterestId = null
            vm.lynxAwemeIds = null
            vm.lynxPinTopic = null
            vm.lynxExtra = null
            vm.lynxSource = null
        }
        if (vm.feedParams?.previousPage == "explore_preview") {
            vm.feedParams?.awemeId?.let { ExploreTopicUtils.recordEnterMethod("click_explore_card", it) }
        }
        val vm2 = viewModel
        val groupId = vm2.pendingGroupId
        vm2.pendingGroupId = null
        if (groupId != null) {
            HandlerHook.viewPost(listAssem, ARunnableS25S1100000_34_I1(this, groupId, 3))
        }
        retryRequestIfNeeded(false)
    }

    fun retryRequestIfNeeded(fromBackground: Boolean) {
        val config = ExploreRetryRequestConfig.config
        if (!config.value.enable) return
        if (fromBackground) {
            if (!config.value.supportBackground) return
            if (!isCurrentTopicSelected()) return
        } else if (!config.value.supportEnterDetail) {
            val type = ExploreFeedListViewModel.lastEnterMethod
            if (type == "click_explore_card" || type == "enter_personal_detail") return
        }
        if (isListLoading()) return
        val items = viewModel.state.listState.items
        if (items.isNullOrEmpty()) return
        // Retry only when everything shown so far came from the cache.
        if (items.all { it is ExploreFeedCardItem && it.modelSource == FeedCardType.CACHE.value }) {
            viewModel.refresh("enter_retry")
        }
    }

    fun updateHeaderLayout(customTopicId: Long?) {
        if (!ExploreFeedRefresh.isEnabled()) return
        val topicId = getFeedInfo()?.topicId ?: 0L
        FeedHeaderHelper.update(frameContainer, contentView, findRefreshLayout(), listAssem, customTopicId != null && customTopicId == topicId)
    }

    fun isCurrentTopicSelected(): Boolean {
        var isTopicDetailPage = false
        val fragment = FragmentFinder.findFragment(this)
        fragment?.activity?.let {
            if (Hox.of(it).isCurrentTab("homepage_explore")) {
                val tabId = getFeedInfo()?.topicId ?: 0L
                val customTopicId = findManageTabAbility()?.getCustomTopic()?.topicId ?: 0L
                if (customTopicId == tabId) {
                    isTopicDetailPage = true
                }
            }
        }
        return isTopicDetailPage
    }

    override fun openRoute(route: SmartRoute) {
        val fragment = FragmentFinder.findFragment(this)
        RouteHelper.open(route, this, fragment)
    }

    override fun refreshIfCurrent(customTopicId: Long, enterFrom: String) {
        val topicId = getFeedInfo()?.topicId ?: return
        if (customTopicId == topicId) {
            viewModel.refresh(enterFrom)
        }
    }

    override fun onLynxParamsChanged(exploreLynxParams: ExploreLynxParams) {}

    override fun scrollToTopIfCurrent(topicId: Long) {
        val feedInfo = getFeedInfo() ?: return
        val current = feedInfo.topicId
        if (current != null && topicId == current) {
            listAssem.layoutManager?.scrollToPosition(0)
        }
    }

    override fun getSearchInfo(): ExploreSearchInfo? {
        if (lazyMode < 0) {
            return searchInfoLazy!!.value as ExploreSearchInfo?
        }
        return searchInfo ?: run {
            val header = AssemLazyValue<ExploreFeedHeaderViewModel>(
                checkSupervisorPrepared(),
                BoardParamKey(this, ExploreFeedHeaderViewModel::class.java, null),
            ).value
            header?.searchInfo.also { searchInfo = it }
        }
    }

    override fun getFeedInfo(): ExploreFeedInfo? {
        if (lazyMode < 0) {
            return feedInfoLazy!!.value as ExploreFeedInfo?
        }
        return feedInfo ?: run {
            val header = AssemLazyValue<ExploreFeedHeaderViewModel>(
                checkSupervisorPrepared(),
                BoardParamKey(this, ExploreFeedHeaderViewModel::class.java, null),
            ).value
            header?.feedInfo.also { feedInfo = it }
        }
    }

    override fun getFeedStore(): FeedStore {
        return viewModel.getFeedStore()
    }

    override val listAssem: FeedRecyclerView
        get() {
            if (lazyMode < 0) {
                return recyclerViewLazy!!.value as FeedRecyclerView
            }
            return recyclerView ?: createRecyclerView().also { recyclerView = it }
        }

    override fun getExploreListView(): FeedRecyclerView {
        return listAssem
    }

    fun findManageTabAbility(): ExploreManageTabAbility? {
        if (lazyMode < 0) {
            return manageTabLazy!!.value as ExploreManageTabAbility?
        }
        return manageTabAbility ?: AbilityLocator.find(
            AbilityLocator.scopeOf(this),
            ExploreManageTabAbility::class.java,
            null,
        ).also { manageTabAbility = it }
    }

    override fun isListLoading(): Boolean {
        return ListExtractor.loadStateOf(viewModel.state) is LoadingState2
    }

    override fun isFirstScreenChecking(): Boolean {
        return viewModel.firstScreenChecking
    }

    fun findRefreshLayout(): LoadingPageState? {
        return loadingPage ?: getContainerView()?.findViewById<LoadingPageState>(R.id.u3x).also { loadingPage = it }
    }

    fun findStatusView(): StatusView? {
        return statusView ?: getContainerView()?.findViewById<StatusView>(R.id.x73).also { statusView = it }
    }

    override fun getFirstAweme(): Aweme? {
        val items = viewModel.state.listState.items
        val first = if (items != null) CollectionHelper.getOrNull(0, items) else null
        return (first as? ExploreFeedCardItem)?.aweme
    }

    override fun updateFeedState() {
        val vm = viewModel
        vm.setState(AwS568S0100000_34_I1(vm, 575))
    }

    override fun onLeaveIfEntered() {
        val vm = viewModel
        if (vm.entered && WasteCacheFlag.isEnabled()) {
            vm.reportLeave(EventBus16.LEAVE_UNEXPOSED)
        }
        vm.entered = false
    }

    override fun onLeave() {
        if (WasteCacheFlag.isEnabled()) {
            viewModel.reportLeave(EventBus16.LEAVE_UNEXPOSED)
        }
        viewModel.entered = false
    }

    override fun onDestroy() {
        if (retryObserverRegistered) {
            obtainMainHandler().removeCallbacks(hideRunnable)
        }
        val coordinator = idlePreloadCoordinator
        if (coordinator != null) {
            coordinator.job?.LIZ(null)
            coordinator.job = null
        }
        idlePreloadCoordinator = null
        if (ImageCacheGate.getConfig().enable) {
            ListUtils.filterInPlace(FeedStore2.scrollListeners, true, AwS558S0100000_24_I1(scrollListener, 643))
            ListUtils.filterInPlace(FeedStore2.visibilityListeners, true, AwS558S0100000_24_I1(visibilityListener, 642))
        }
        if (ExploreFeedRefresh.isEnabled()) {
            FeedHeaderHelper.release(contentView, findRefreshLayout(), listAssem)
        }
        viewModel.getFeedStore().onViewDestroyed()
        frameContainer = null
        contentView = null
        if (FeatureFlagHolder2.enabled.value) {
            viewModel.listSetItems(emptyList())
            listAssem.releaseCells()
        }
        super.onDestroy()
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.unbind(it, ExploreFeedComponentScope::class.java, FirstScreenCheckingAbility::class.java, getFeedInfo()?.topicId?.toString())
        }
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.unbind(it, ExploreFragmentContainerScope::class.java, MiddleBridgeCellAbility::class.java, getFeedInfo()?.topicId?.toString())
        }
        FragmentFinder.findFragment(this)?.let {
            AbilityLocator.unbind(it, ExploreFragmentContainerScope::class.java, ExplorePowerListAbility::class.java, getFeedInfo()?.topicId?.toString())
        }
        obtainScrollTracker().detach()
        viewModel.getFeedStore().onDestroyed()
        ExploreFeedStatus.unregister(this)
        FeedPersonalizationManager.instance.removeListener(settingsListener)
        settingsListener = null
    }

    override fun showLongPressMenu(item: ExploreFeedCardItem, view: ViewGroup, holder: ExploreFeedCell) {
        if (viewModel.state.listState.loadState is LoadingState2) return
        view.parent?.requestDisallowInterceptTouchEvent(true)
        val userService: IUserService? = ServiceManager.get().getService(IUserService::class.java)
        val uid: Any = userService?.currentUser?.uid ?: -1
        val aweme = item.aweme
        val uid2 = aweme?.author?.uid ?: ""
        val aid = item.aweme!!.aid ?: ""
        val session = holder.getSessionId()
        if (uid == uid2) return
        val parent = FragmentFinder.findFragment(this)?.parentFragment
        if (parent is BaseExploreFeedFragment && !BaseExploreFeedFragment.canShowMenu(view)) return
        EventBus11.post(ExploreReportEvent(aid, uid2, session))
        val textReport = context?.getString(R.string.dh_) ?: ""
        val reportItem = ActionMenuItem(
            title = textReport,
            action = AwS252S0300000_30_I1(item, view, this, 30),
            icon = R.raw.icon_flag,
        )
        // Vertical offset handed to the feedback actions.
        val offset = Ref.IntRef()
        offset.element = DimensionUtils.dp2px(-6.0)
        val activity = FragmentFinder.findActivity(this)
        if (activity != null) {
            val height = activity.window.decorView.height
            val content = ActivityContentFinder.findContentView(activity)
            val anchor = content ?: activity.findViewById<View>(R.id.om4)
            val location = IntArray(2)
            anchor.getLocationInWindow(location)
            offset.element += height - location[1]
        }
        val textTooCute = context?.getString(R.string.dhz) ?: ""
        val tooCuteItem = ActionMenuItem(
            title = textTooCute,
            action = AwS256S0300000_34_I1(item, this, offset, 5),
            icon = R.raw.icon_heart_broken,
        )
        val textLessLike = context?.getString(R.string.dhy) ?: ""
        val lessLikeItem = ActionMenuItem(
            title = textLessLike,
            action = AwS256S0300000_34_I1(item, this, offset, 4),
            icon = R.raw.icon_person_x_mark,
        )
        val menuItems = Collections.singletonList(listOf(tooCuteItem, lessLikeItem, reportItem))
        val menu = ActionMenuPopup(view.context)
        menu.setItems(menuItems)
        menu.showMask = true
        val horizontalOffset = DimensionUtils.dp2px(0.0)
        val config = menu.config
        config.horizontalOffset = horizontalOffset
        config.anchorView = view
        val verticalOffset = DimensionUtils.dp2px(5.0)
        val config2 = menu.config
        config2.verticalOffset = verticalOffset
        config2.outsideTouchable = false
        config2.autoDismissDelay = -1001L
        config2.position = PopupPosition.BOTTOM
        val dialog = menu.build()
        dialog.addDismissListener(FeedPopupDismiss(this, view, session))
        if (isRefineHandled) return
        isRefineHandled = true
        isRefine = false
        popupDialog = dialog
        dialog.show()
        val fragment = FragmentFinder.findFragment(this)?.parentFragment
        if (fragment is BaseExploreFeedFragment) fragment.onMenuShown(view)
    }

    override fun getEnterFrom(): String {
        viewModel
        return "homepage_explore"
    }

    override fun onFeedShown() {}

    override fun removeTopic(customTopicId: Long, topicName: String) {
        val vm = viewModel
        if (ExploreFeatureGate2.isEnabled()) {
            vm.withState(AwS399S0200000_34_I1(vm, RemoveTopicFromFeed(vm, customTopicId, topicName), 122))
        }
    }

    override fun updateChatGroup(diff: ExploreChatGroupDiffCallback) {
        val vm = viewModel
        if (ExploreDmGate.isEnabled()) {
            vm.withState(AwS399S0200000_34_I1(vm, diff, 123))
        }
    }

    override fun onConfigurationChanged(activity: Activity, configuration: Configuration) {
        ExploreFeedListViewModel.screenWidthDp = configuration.screenWidthDp
        lastPosition = 0
        if (ServiceHub.instance.getServices().getScreenAdapter().isWidthLimited()) {
            val layout: View? = findRefreshLayout()
            if (layout != null) {
                val params = layout.layoutParams as ViewGroup.LayoutParams
                params.width = Math.min(
                    DensityUtils.round(DpConverter.toPx(640)),
                    DensityUtils.round(DpConverter.toPx(configuration.screenWidthDp)),
                )
                ViewUtils.setLayoutParams(layout, params)
            }
        }
        val layoutManager = listAssem.layoutManager
        if (layoutManager is ExploreStaggeredGridLayoutManager) {
            layoutManager.setSpanCount(ExploreSpanHelper.spanCount())
            listAssem.invalidateItemDecorations()
            listAssem.adapter?.notifyDataSetChanged()
        }
        popupDialog?.dismiss()
        val topicId = findManageTabAbility()?.getCustomTopic()?.topicId ?: 0L
        updateHeaderLayout(topicId)
        if (ExploreFeedRefresh.isEnabled()) {
            val rv = listAssem
            val spanCount = (rv.layoutManager as? StaggeredGridLayoutManager)?.getSpanCount() ?: 2
            val startPos0 = IntArray(spanCount)
            val startPos1 = IntArray(spanCount)
            (rv.layoutManager as? StaggeredGridLayoutManager)?.LJIJ(startPos0)
            val firstVisible = ArrayUtils2.min(startPos0)
            (rv.layoutManager as? StaggeredGridLayoutManager)?.LJIJJ(startPos1)
            val lastVisible = ArrayUtils2.max(startPos1)
            if (firstVisible >= 0 && lastVisible >= 0 && lastVisible >= firstVisible) {
                for (pos in firstVisible..lastVisible) {
                    val cell = rv.findViewHolderForLayoutPosition(pos) as? ExploreFeedCell
                    if (cell != null && ExploreFeedRefresh.isEnabled()) {
                        cell.onScreenSizeChanged()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        FragmentFinder.findFragment(this)?.let {
            val customTopicId = getFeedInfo()?.topicId?.toString()
            AbilityLocator.bind(it, ExploreFeedComponentScope::class.java, this, FirstScreenCheckingAbility::class.java, this, customTopicId)
        }
        FragmentFinder.findFragment(this)?.let {
            val customTopicId = getFeedInfo()?.topicId?.toString()
            AbilityLocator.bind(it, ExploreFragmentContainerScope::class.java, this, MiddleBridgeCellAbility::class.java, this, customTopicId)
        }
        FragmentFinder.findFragment(this)?.let {
            val customTopicId = getFeedInfo()?.topicId?.toString()
            AbilityLocator.bind(it, ExploreFragmentContainerScope::class.java, this, ExplorePowerListAbility::class.java, this, customTopicId)
        }
        viewModel.getFeedStore().let { store ->
            val fragment = FragmentFinder.findFragment(this)
            store.fragment = fragment
            store.scope = fragment?.lifecycleScope
        }
        if (ImageCacheGate.isScrollPreloadEnabled() || ImageCacheGate.isVisibilityPreloadEnabled()) {
            FeedStore2.ensureInitialized()
            if (ImageCacheGate.isScrollPreloadEnabled()) {
                val listener = scrollListener
                if (ImageCacheGate.isScrollPreloadEnabled()) {
                    FeedStore2.scrollListeners.add(WeakReference(listener))
                }
            }
            if (ImageCacheGate.isVisibilityPreloadEnabled()) {
                val listener = visibilityListener
                if (ImageCacheGate.isVisibilityPreloadEnabled()) {
                    FeedStore2.visibilityListeners.add(WeakReference(listener))
                }
            }
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        frameContainer = view.findViewById(R.id.hxt)
        contentView = view.findViewById(R.id.hxs)
        if (ServiceHub.instance.getServices().getScreenAdapter().isWidthLimited()) {
            val loadingView: View? = findRefreshLayout()
            if (loadingView != null) {
                val params = loadingView.layoutParams as FrameLayout.LayoutParams
                params.width = Math.min(
                    DensityUtils.round(DpConverter.toPx(640)),
                    DensityUtils.round(DpConverter.toPx(view.resources.configuration.screenWidthDp)),
                )
                params.gravity = Gravity.CENTER_HORIZONTAL
                ViewUtils.setLayoutParams(loadingView, params)
            }
        }
        findRefreshLayout()?.let { layout ->
            layout.setScrollMode(ScrollMode.REFRESH)
            if (isOptimizedScrollEnabled()) {
                layout.setOverScrollMode(OverScrollMode.ONLY_TOP)
            }
            if (!ExploreFeatureGate2.isEnabled()) {
                if (ExploreNestedScrollGate.isEnabled()) {
                    layout.isNestedScrollingEnabled = true
                }
            } else {
                layout.isNestedScrollingEnabled = true
            }
            layout.setOnScrollChangeListener(FeedScrollChangeListener2(this))
        }
        context?.let { ContextUtils.findActivity(it) }?.intent?.getParcelableExtra<Parcelable>("explore_feed_params")
        val lynxParams = context?.let { ContextUtils.findActivity(it) }?.intent
            ?.getParcelableExtra<ExploreLynxParams>("explore_lynx_params") ?: ExploreLynxParams(0)
        viewModel.loadInitial(lynxParams, AwS399S0200000_34_I1(this, lynxParams, 22), AwS568S0100000_34_I1(this, 112))
        findRefreshLayout()?.let { layout ->
            layout.setNestedScrollEnabledWhenNonTouch(false)
            layout.setOnRefreshListener(AwS537S0100000_34_I1(this, 299))
            FeedTouchListener(this).let { touchListener ->
                @Suppress("UNCHECKED_CAST")
                (layout.refreshController.listeners as ArrayList<Any?>).add(touchListener)
            }
        }
        ViewModelSubscribe.selectSubscribe(this, viewModel, FeedSubscribeA.INSTANCE, null, AwS599S0100000_34_I1(this, 21), 6)
        ViewModelSubscribe.selectSubscribe(this, viewModel, FeedSubscribeB.INSTANCE, null, AFwS246S0000000_30_I1.`get$arr$`(19), 6)
        ViewModelSubscribe.selectSubscribe(this, viewModel, FeedSubscribeC.INSTANCE, AssemScopes.newConfig(), AwS599S0100000_34_I1(this, 22), 4)
        viewModel.asyncSubscribe(
            FeedAsyncA.INSTANCE,
            onFail = AwS568S0100000_34_I1(this, 113),
            onLoading = AwS537S0100000_34_I1(this, 301),
            onSuccess = AwS568S0100000_34_I1(this, 115),
        )
        viewModel.asyncSubscribe(
            FeedAsyncB.INSTANCE,
            onFail = AwS568S0100000_34_I1(this, 108),
            onLoading = AFwS159S0000000_34_I1.`get$arr$`(139),
            onSuccess = AwS568S0100000_34_I1(this, 109),
        )
        ViewModelSubscribe.selectSubscribe(this, viewModel, FeedSubscribeD.INSTANCE, null, AwS599S0100000_34_I1(this, 20), 6)
        FragmentFinder.findActivity(this)?.let { ExploreFeedStatus.register(it.hashCode(), this) }
        if (settingsListener == null) settingsListener = FeedSettingsListener(this)
        FeedPersonalizationManager.instance.addListener(settingsListener!!)
        HandlerHook.viewPostDelay(view, FeedPreloadRunnable.INSTANCE, 1000L)
        ViewModelSubscribe.selectSubscribe(this, viewModel, FeedSubscribeE.INSTANCE, null, AwS598S0100000_33_I1(this, 20), 6)
        sharedVmLazy.value.observeState(this, AwS568S0100000_34_I1(this, 111))
        if (ExploreFeedPreloadGate.getConfig().enable) {
            FragmentFinder.findFragment(this)?.let { fragment ->
                val scope = fragment.lifecycleScope
                idlePreloadCoordinator = IdlePreloadCoordinator(
                    scope, viewModel.getFeedStore(),
                    AwS537S0100000_34_I1(this, 294),
                    AwS537S0100000_34_I1(this, 296),
                )
            }
        }
        val customTopicId = findManageTabAbility()?.getCustomTopic()?.topicId ?: 0L
        updateHeaderLayout(customTopicId)
        if (!retryObserverRegistered) {
            val config = ExploreRetryRequestConfig.config
            if (config.value.enable && config.value.supportBackground) {
                retryObserverRegistered = true
                ActivityTracker.getInstance().getAppState().observe(lifecycle, AfS187S0100000_30_I1(this, 120))
            }
        }
    }

    override fun recordPosition(position: Int) {
        if (viewModel.firstScreenChecking) {
            visibleIds.add(position)
        }
    }

    override fun isPositionRecorded(position: Int): Boolean {
        return visibleIds.contains(position)
    }

    override fun callBridge(func: String, callback: AwS422S0200000_26_I1) {
        CoroutineLauncher.launch(viewModel.assemVMScope, Dispatchers2.io, null, ExploreCoroutine(func, callback, null), 2)
    }

    override fun updateVisibleIndex(index: Int) {
        viewModel.visibleIndex = index
    }

    override fun requestRefreshOnResume() {
        viewModel.refreshPending = true
    }

    fun isScrollOptimizeConfigured(): Boolean {
        if (lazyMode < 0) {
            return featureLazy!!.value as Boolean
        }
        return cachedFeatureEnabled ?: ExploreScrollOptimizeSetting.enabled.value.also { cachedFeatureEnabled = it }
    }

    override fun buildLogParams(aid: String): Map<String, String>? {
        val items = viewModel.state.listState.items
        val item = if (items != null) {
            ArrayList(items).firstOrNull { (it as? ExploreFeedCardItem)?.aweme?.aid == aid }
        } else {
            null
        }
        if (item is ExploreFeedCardItem) {
            val commentText = getCommentCountText(item.aweme)
            val params = LinkedHashMap<String, String>()
            params["model_source"] = item.modelSource.toString()
            if (commentText != null) params["show_comment_number"] = commentText
            return params
        }
        return null
    }

    override fun createListConfig(): ListConfig {
        return ListConfig().apply {
            autoLoadMore = false
            preloadThreshold = FeatureFlagInt.threshold.value.toInt()
            footerCell = ExploreFeedFooterCell::class.java
            val enableDiffOnRefresh = PrewarmGate.config.value.enableDiffOnRefresh
            diffEnabled = isOptimizedScrollEnabled() || enableDiffOnRefresh
            prewarmEnabled = PrewarmGate.isEnabled()
            if (enableDiffOnRefresh) {
                diffOnRefresh = true
            }
            pagingEnabled = FeedPageGate.level > 0
            scene = "homepage_explore"
            if (FeedAnimatorConfig.isEnabled() && FeedAnimatorConfig.getConfig().enablePreCreateCell) {
                optimizeAbility = OptimizeAbility(FeedAnimatorConfig.getConfig().maxPreloadItemSize, true)
            }
        }
    }

    fun obtainScrollTracker(): ScrollTracker {
        if (lazyMode < 0) {
            return scrollTrackerLazy!!.value as ScrollTracker
        }
        val existing = scrollTracker
        if (existing != null) return existing
        val helper = ScrollTracker(viewModel.getFeedStore())
        scrollTracker = helper
        return helper
    }

    fun obtainMainHandler(): Handler {
        if (lazyMode < 0) {
            return mainHandlerLazy!!.value as Handler
        }
        return mainHandler ?: Handler(Looper.getMainLooper()).also { mainHandler = it }
    }

    fun isExploreDisabled(): Boolean {
        if (lazyMode < 0) {
            return disabledLazy!!.value as Boolean
        }
        return cachedDisabled ?: (!ExploreGate.isEnabled("homepage_explore")).also { cachedDisabled = it }
    }

    fun isOptimizedScrollEnabled(): Boolean {
        if (lazyMode < 0) {
            return overScrollLazy!!.value as Boolean
        }
        return cachedCustomFeedEnabled
            ?: (isScrollOptimizeConfigured() && !PerfDeviceCheck.shouldDegrade(true)).also { cachedCustomFeedEnabled = it }
    }

    fun setupItemAnimator() {
        if (!isOptimizedScrollEnabled()) {
            HandlerHook.viewPost(listAssem, ARunnableS129S0100000_33_I1(this, 84))
        } else {
            listAssem.setItemAnimator(null)
        }
    }

    override fun dismissMenuPopup() {
        popupDialog?.let {
            if (it.isShowing) it.dismiss()
        }
    }

    fun startLoading(isRefresh: Boolean, params: ExploreLynxParams) {
        if (ExploreLoadDedupGate.isEnabled() && viewModel.isRequesting) return
        if (isRefresh) {
            viewModel.refreshRequested = true
        }
        Explore0VVTrackerMonitor.dataStatus(ExploreDataStatus.LOADING)
        loadingStarted = true
        setupItemAnimator()
        var hasPrefetch = false
        if (params.lynxJumpInterestId != null) {
            if (ExplorePrefetchManager.prefetchedInterests.isNotEmpty()) {
                hasPrefetch = true
            }
        }
        if (!isRefresh) {
            if (hasPrefetch) {
                viewModel.loadWithLynxParams(params)
                return
            }
        } else if (hasPrefetch) {
            return
        }
        val layout = findRefreshLayout()
        if (layout != null) {
            HandlerHook.viewPost(layout, ARunnableS130S0100000_34_I1(this, 40))
        }
    }

    fun createRecyclerView(): FeedRecyclerView {
        val rv = getContainerView()!!.findViewById<FeedRecyclerView>(R.id.hxb)
        val hPadding = FeedItemDecoration.horizontalPadding
        rv.setPaddingRelative(hPadding, 0, hPadding, 0)
        ExploreFeedListViewModel.screenWidthDp = rv.resources.configuration.screenWidthDp

        val layoutManager = ExploreStaggeredGridLayoutManager(ExploreSpanHelper.spanCount()).apply {
            setGapStrategy(if (ServiceHub.instance.getServices().getScreenAdapter().isGapHandlingEnabled()) 2 else 0)
        }
        rv.setLayoutManager(layoutManager)
        rv.addItemDecoration(FeedItemDecoration())

        val adapter = rv.adapter as PowerAdapter
        adapter.bindOwner(this, ExploreFeedComponent::class.java)

        if (FeedAnimatorConfig.isEnabled() && FeedAnimatorConfig.getConfig().disableAnimator) {
            rv.setItemAnimator(null)
        }
        rv.registerCell(ExploreFeedCell::class.java)
        if (ExploreDmGate.isEnabled()) {
            rv.registerCell(ExploreDMGroupCell::class.java)
        }
        if (ExploreFeatureGate2.isEnabled()) {
            rv.registerCell(ExploreRecommendTopicCell::class.java)
        }

        // Move prewarmed feed cells into the recycled view pool once.
        if (!PrewarmGate.isEnabled()) {
            ExploreCellPrewarm.clearPool()
        } else if (ExploreCellPrewarm.consumed.compareAndSet(false, true)) {
            val pool = ExploreCellPrewarm.pool
            if (pool.isEmpty()) {
                ExploreLogger.log(3, "consume skip: pool empty", "ExploreFeedCellPrewarm")
            } else try {
                val adapterRef = rv.adapter
                if (adapterRef is PowerAdapter) {
                    val realType = (adapterRef.getViewTypeMap() as LinkedHashMap<*, *>)[ExploreFeedCell::class.java] as Int?
                    if (realType == null) {
                        ExploreCellPrewarm.clearPool()
                    } else if (ExploreCellPrewarm.viewType != realType) {
                        ExploreLogger.log(3, StringBuilderUtils.release(StringBuilderUtils.obtain().append("consume skip: viewType mismatch prewarm=").append(ExploreCellPrewarm.viewType).append(" real=").append(realType)), "ExploreFeedCellPrewarm")
                        ExploreCellPrewarm.clearPool()
                    } else {
                        val recycledPool = rv.recycledViewPool
                        val target = recycledPool.getRecycledViewCount(realType) + pool.size + 5
                        recycledPool.setMaxRecycledViews(realType, target)
                        var moved = 0
                        while (true) {
                            val holder = ExploreCellPrewarm.pool.poll() ?: break
                            try {
                                if (holder.itemViewType != realType) {
                                    ExploreLogger.log(3, StringBuilderUtils.release(StringBuilderUtils.obtain().append("consume skip vh: itemType=").append(holder.itemViewType).append(" realType=").append(realType)), "ExploreFeedCellPrewarm")
                                    continue
                                }
                                recycledPool.putRecycledView(holder)
                                moved++
                            } catch (error: Throwable) {
                                Logger5.logException(error, "ExploreFeedCellPrewarm put_recycled_view_fail")
                            }
                        }
                        ExploreLogger.log(3, StringBuilderUtils.release(StringBuilderUtils.obtain().append("consume done: moved=").append(moved).append(" viewType=").append(realType).append(" pooledNow=").append(recycledPool.getRecycledViewCount(realType))), "ExploreFeedCellPrewarm")
                    }
                } else {
                    ExploreCellPrewarm.clearPool()
                }
            } catch (error: Throwable) {
                Logger5.logException(error, "ExploreFeedCellPrewarm consume_fail")
                ExploreCellPrewarm.clearPool()
            }
        }

        FeedLayoutListenerBinder.bind(rv, 0L)
        rv.setLifecycleOwner(this)
        rv.state.loadMode = BufferMode.BUFFER
        if (isOptimizedScrollEnabled()) {
            rv.setOverScrollMode(2)
            rv.setHasFixedSize(true)
        }
        rv.addOnScrollListener(AsS9S0101000_34_I1(this, 1))
        rv.addScrollStateListener(FeedScrollChangeListener(this))

        val tracker = obtainScrollTracker()
        if (tracker.enabled && tracker.attachedView != rv) {
            tracker.detach()
            tracker.attachedView = rv
            rv.addOnScrollListener(tracker.scrollListener)
        }

        return rv
    }
}
