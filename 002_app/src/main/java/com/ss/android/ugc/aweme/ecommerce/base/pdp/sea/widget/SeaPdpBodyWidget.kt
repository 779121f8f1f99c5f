package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget

import shared.AbilityHost
import shared.AbilityScope
import shared.ActivityResolver
import shared.AppContextHolder
import shared.AttrResolver
import shared.BodyItemsProp
import shared.BooleanRef
import shared.BottomBarInsets
import shared.BottomBarInsetsProp
import shared.BottomBarProp
import app.ui.BubbleEntranceView
import shared.CartProp
import shared.ColorResolver
import shared.CouponProp
import shared.DensityUtils
import shared.DimensionUtils
import shared.ECEventSubscriber
import app.ui.EventBusHelper
import shared.EventCenter
import shared.ExecutorUtils
import shared.ExposureCache
import shared.FavoriteProp
import shared.FeatureToggle
import shared.FlingListener
import shared.FragmentUtils
import shared.GodaProp
import shared.GsonProvider
import shared.IconConfig
import shared.ImageGalleryVO
import shared.ImagePreloadHost
import shared.ImagePreloader
import shared.ItemExposureTag
import app.ui.JediSubscribeHelper
import shared.LazyInitExperiment
import app.ui.LifecycleAware
import shared.ListUtils
import app.ui.ListenerRegistry
import shared.LoadMonitorProvider
import shared.MarginUtils
import app.ui.PageSourceProvider
import shared.PageStatusProp
import shared.PdpActionView
import app.ui.PdpBannerItem
import shared.PdpCacheMode
import shared.PdpCloseEvent
import shared.PdpCloseType
import shared.PdpDownListener
import app.ui.PdpEvent
import shared.PdpEventBus
import shared.PdpExecutor
import shared.PdpItemDecoration
import shared.PdpListener
import shared.PdpLogisticsVO
import shared.PdpPriceVO
import shared.PdpPromotionVO
import shared.PdpRecyclerView
import shared.PdpScrollListener
import shared.PdpScrollTracker
import shared.PdpSectionHeaderVO
import shared.PdpStateV2Experiment
import shared.PdpStopRunnable
import app.ui.PdpViewInflater
import shared.PerfReporter
import shared.PerfStageTrackers
import shared.PlayerController
import shared.PreloadViewPool
import shared.ProductClickEvent
import shared.ProductPdpEvent
import shared.ReadTimerTask
import shared.RefreshStateProp
import shared.ResumeProp
import shared.ReviewEntranceVO
import app.ui.ReviewSummaryVO
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScopedCell
import shared.ScreenCaptureCallbackFactory
import shared.ScreenMetrics
import shared.ScreenUtils
import shared.ScrollAnimateProp
import shared.ScrollController
import shared.ScrollPositionProp
import app.ui.SeaPdpBodyAdapter
import shared.SeaPdpBodyCallbacks
import app.ui.SeaPdpBodyLayoutListener
import shared.SeaPdpBodyScrollCallback
import shared.ServiceLocator
import shared.SkuBarProp
import shared.SkuBarV2Prop
import shared.StatusView
import shared.StringUtils
import shared.Subscribe
import shared.ToastProp
import shared.TopSmoothScroller
import app.ui.TrackPdpPageDataMountedCoroutine
import shared.TrackTaskRunner
import shared.UnavailableTextExperiment
import shared.VideoProp
import shared.ViewLayoutHelper
import shared.ViewUtils

import Y.ACListenerS98S0200000_16_I1
import Y.AsS27S0200000_16_I1
import ecommerce.clicklisteners.AjS293S0000000_16_I1
import kotlin.jvm.internal.AFwS137S0000000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS412S0200000_16_I1
import kotlin.jvm.internal.AwS469S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.PatternProtector
import com.bytedance.tux.icon.TuxIconView
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RankInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.register.CardRegisterProvider
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra.EcSeaPdpInflaterOptExperiment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.shop.SeaOfficialShopProfileVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.trigger.IPdpTriggerService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.core.utils.ScrollTopLinearLayoutManager
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.ecsearch.IEcomSearchDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.saas.EcomSearchDependencyService
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import java.lang.reflect.Type
import java.util.Timer
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * SEA PDP 详情页主体 Widget。
 *
 * 负责商品详情列表的初始化、曝光与浏览埋点，以及随页面生命周期进行的注册与释放。
 */
class SeaPdpBodyWidget(
    @JvmField val fragment: SeaPdpFragment
) : JediBaseWidget(), ECEventSubscriber, ScopedCell, LifecycleAware, ScopeProvider {

    /**
     * 小于 0 时，部分字段改由 lazy 初始化。
     */
    @JvmField
    val flag: Int = LazyInitExperiment.mode

    @JvmField
    var trackedKeys: MutableSet<Any?>? = null

    @JvmField
    var triggerService: IPdpTriggerService? = null

    @JvmField
    var flingHelper: ScrollController? = null

    @JvmField
    var godaManager: SeaGodaManagerV2? = null

    @JvmField
    var viewModelStore: ViewModelStore? = null

    @JvmField
    var bottomBarView: LinearLayout? = null

    @JvmField
    var backToTopIcon: TuxIconView? = null

    @JvmField
    var bodyRecyclerView: PdpRecyclerView? = null

    @JvmField
    var bottomContainer: FrameLayout? = null

    @JvmField
    var bubbleView: BubbleEntranceView? = null

    @JvmField
    var clickCounted = false

    @JvmField
    var dataLoaded = false

    @JvmField
    var searchQueryParams: Map<String, Any>? = null

    @JvmField
    var bodyAdapter: SeaPdpBodyAdapter? = null

    @JvmField
    var wasHandled: Boolean = false

    @JvmField
    var firstStart: Boolean = false

    @JvmField
    var pendingFlag: Boolean = false

    @JvmField
    var statusView: StatusView? = null

    @JvmField
    var loadJob: Job? = null

    @JvmField
    var playerController: PlayerController? = null

    @Volatile
    @JvmField
    var playerReady: Boolean = false

    @Volatile
    @JvmField
    var cardRegisterProvider: CardRegisterProvider? = null

    @JvmField
    var abilityScope: AbilityScope? = null

    @JvmField
    var abilityHost: AbilityHost? = null

    @JvmField
    val trackedKeysLazy: Lazy<Any?>? =
        if (flag < 0) lazy(AFwS137S0000000_16_I1.`get$arr$`(305)) else null

    @JvmField
    val viewModelStoreOwnerLazy = lazy(AwS519S0100000_16_I1(this, 1512))

    @JvmField
    val viewModelLazy = SeaPdpViewModel::class.let { viewModelClass ->
        lazy(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 81))
    }

    @JvmField
    val statusViewBottomInset: Float = (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight()).toFloat()

    @JvmField
    val navBarHeight: Float = ScreenMetrics.dpToPx(44.0f, AppContextHolder.getContext())

    @JvmField
    val triggerServiceLazy: Lazy<Any?>? =
        if (flag < 0) lazy(AwS519S0100000_16_I1(this, 1510)) else null

    @JvmField
    var isInitialized: Boolean = true

    @JvmField
    val itemTrackerLazy = lazy(AwS519S0100000_16_I1(this, 1508))

    @JvmField
    val flingHelperLazy: Lazy<Any?>? =
        if (flag < 0) lazy(AFwS137S0000000_16_I1.`get$arr$`(304)) else null

    @JvmField
    val reportedKeys: MutableSet<String> = LinkedHashSet()

    @JvmField
    val viewModelStoreLazy: Lazy<Any?>? =
        if (flag < 0) lazy(AFwS137S0000000_16_I1.`get$arr$`(303)) else null

    @JvmField
    val handler: BPEAHandler = BPEAHandler(
        Looper.getMainLooper()
    )

    @JvmField
    var canRefresh: Boolean = true

    @JvmField
    val godaManagerLazy: Lazy<Any?>? =
        if (flag < 0) lazy(AwS519S0100000_16_I1(this, 1507)) else null

    @JvmField
    var shouldPrefetch: Boolean = true

    @JvmField
    val globalLayoutListener = SeaPdpBodyLayoutListener(this)

    @Volatile
    @JvmField
    var isVisible: Boolean = true

    @JvmField
    val screenCaptureLazy = lazy(ScreenCaptureCallbackFactory(this))

    override val viewModelStoreOwner: ViewModelStoreOwner
        get() = viewModelStoreOwnerLazy.value as ViewModelStoreOwner

    val viewModel: SeaPdpViewModel
        get() = viewModelLazy.value as SeaPdpViewModel

    override val layoutId: Int
        get() = online.lihon.tiktok.R.layout.ax1

    override fun getAbilityScope(): AbilityScope {
        return FragmentUtils.getScope(fragment, null)
    }

    override fun onVisibleChanged(visible: Boolean) {
        isVisible = visible
        if (playerReady) {
            if (!visible) {
                playerController?.let { PlayerController.pause(it, true, false, 2) }
            } else {
                playerController?.resume()
            }
        }
    }

    fun createCardRegisterProvider(): CardRegisterProvider? {
        var host = abilityHost
        if (host == null) {
            var scope = abilityScope
            if (scope == null) {
                scope = ScopeChecker.findScope(this)
                abilityScope = scope
            }
            host = ScopeChecker.findAbilityHost(scope, SeaPdpFragmentScope::class.java)
            abilityHost = host
            if (host == null) {
                return null
            }
        }
        val ability = host.getAbility(CardRegisterProvider::class.java) as CardRegisterProvider?
        ScopeChecker.checkAbility(ability, CardRegisterProvider::class.java)
        return ability
    }

    fun getStatusView(): StatusView? {
        if (statusView == null) {
            updateStatusView()
            statusView = rootView?.findViewById(online.lihon.tiktok.R.id.x5n)
        }
        return statusView
    }

    fun getTriggerService(): IPdpTriggerService? {
        if (flag < 0) {
            return triggerServiceLazy!!.value as IPdpTriggerService?
        }
        var service = triggerService
        if (service == null) {
            val host = ScopeChecker.findScopeAbilityHost(
                FragmentUtils.getScope(fragment, null),
                SeaPdpFragmentScope::class.java
            )
            val ability = host?.getAbility(IPdpTriggerService::class.java)
            service = ability as? IPdpTriggerService
            triggerService = service
        }
        return service
    }

    fun getBackToTopIcon(): TuxIconView? {
        var view: View? = backToTopIcon
        if (view == null) {
            view = getContainerView()?.findViewById(online.lihon.tiktok.R.id.zgr)
            backToTopIcon = view as TuxIconView?
        }
        return view as TuxIconView?
    }

    fun updateStatusView() {
        if (!viewModel.immersiveMode) {
            rootView?.findViewById<View>(online.lihon.tiktok.R.id.x5n)?.let {
                ViewLayoutHelper.updateMargins(it, null, null, null, statusViewBottomInset.toInt(), 23)
            }
        }
        rootView?.findViewById<StatusView>(online.lihon.tiktok.R.id.x5n)?.let { sv ->
            sv.setLoadingView(
                PdpViewInflater.inflate(online.lihon.tiktok.R.layout.ax2, sv.context, sv, false, true)
            )
            rootView?.context?.let { ctx ->
                AttrResolver.resolveColor(online.lihon.tiktok.R.attr.a0q, ctx)?.let { color ->
                    rootView?.findViewById<View>(online.lihon.tiktok.R.id.wix)?.setBackgroundColor(color)
                }
            }
            rootView?.findViewById<ImageView>(online.lihon.tiktok.R.id.wiy)?.let {
                ViewUtils.setImageVisibility(View.GONE, it)
            }
            ViewUtils.setOnClickListener(AjS293S0000000_16_I1(7), sv)
        }
    }

    fun notifyTriggerScroll(offset: Int) {
        viewModel.godaManager?.godaState?.loadState?.let { loadState ->
            if (!loadState.isCompleted()) {
                getTriggerService()?.onBodyScrolled(offset)
            }
        }
    }

    fun handlePlayback(z: Boolean) {
        if (z) {
            if (playerReady && isVisible) {
                playerController?.resume()
            }
        } else {
            playerController?.let { PlayerController.pause(it, false, false, 3) }
        }
    }

    fun removeGlobalLayoutListener() {
        rootView?.findViewById<View>(online.lihon.tiktok.R.id.u28)?.viewTreeObserver?.let { observer ->
            val listener = globalLayoutListener
            observer.removeOnGlobalLayoutListener(listener)
            ListenerRegistry.onListenerRemoved(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
    }

    fun scrollToPosition(position: Int, smooth: Boolean?) {
        if (position >= 0) {
            rootView?.findViewById<RecyclerView>(online.lihon.tiktok.R.id.u28)?.let { recyclerView ->
                val scroller = TopSmoothScroller(recyclerView.context, false, smooth == true, null, 10)
                scroller.scrollTarget = position
                if (smooth == false) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPosition(position)
                    }
                } else {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
            }
        }
    }

    fun reportVisibleItems(recyclerView: RecyclerView) {
        val resources = recyclerView.context.resources
        val model = viewModel
        val bottomBarDimen: Int
        if (UnavailableTextExperiment.isEnabled()) {
            val pack = model.productPack
            bottomBarDimen = if (pack == null) {
                online.lihon.tiktok.R.dimen.pp
            } else {
                val unavailableInfo = pack.unavailableInfo
                if (unavailableInfo == null) {
                    online.lihon.tiktok.R.dimen.pp
                } else if (unavailableInfo.text.isNullOrBlank()) {
                    online.lihon.tiktok.R.dimen.pp
                } else {
                    online.lihon.tiktok.R.dimen.pq
                }
            }
        } else {
            val pack = model.productPack
            val status = pack?.status
            bottomBarDimen = if (pack != null && status != null && status == 1) {
                online.lihon.tiktok.R.dimen.pp
            } else {
                val latestPack = model.productPack
                if (latestPack == null || latestPack.unavailableInfo == null) {
                    online.lihon.tiktok.R.dimen.pp
                } else {
                    online.lihon.tiktok.R.dimen.pq
                }
            }
        }
        val bottomInset = resources.getDimension(bottomBarDimen)
        val location = IntArray(2)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var position = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (position <= lastPosition) {
            while (true) {
                val itemView = layoutManager.findViewByPosition(position) ?: return
                val tag = itemView.getTag(online.lihon.tiktok.R.id.err)
                if (tag is ItemExposureTag) {
                    itemView.getLocationInWindow(location)
                    val top = location[1]
                    // 可见区域：窗口顶部以下、底部栏以上
                    val visibleBottom = ((rootView?.height ?: 0) - bottomInset).toInt()
                    if (1 <= top && top < visibleBottom) {
                        if (!tag.exposed) {
                            tag.exposed = true
                            val data = tag.data
                            if (data is PdpPriceVO) {
                                val tracker = viewModel.tracker
                                if (tracker != null) {
                                    if (!tracker.priceExposed) {
                                        tracker.priceExposed = true
                                        val trackContext = tracker.getTrackContext()
                                        if (trackContext != null) {
                                            TrackTaskRunner().run(trackContext, AwS381S0200000_16_I1(tracker, data, 169))
                                        }
                                    }
                                }
                            } else if (data is PdpPromotionVO) {
                                val tracker = viewModel.tracker
                                if (tracker != null) {
                                    if (!tracker.promotionExposed) {
                                        tracker.promotionExposed = true
                                        val trackContext = tracker.getTrackContext()
                                        if (trackContext != null) {
                                            TrackTaskRunner().run(trackContext, AwS381S0200000_16_I1(tracker, data, 168))
                                        }
                                    }
                                }
                            } else if (data is PdpSectionHeaderVO && data.sectionType == "title") {
                                if (top < visibleBottom / 2) {
                                    tag.exposed = true
                                }
                            } else if (data is PdpLogisticsVO) {
                                if (viewModel.tracker != null) {
                                    AwS412S0200000_16_I1(this, data, 36).invoke()
                                }
                            } else if (data is SeaOfficialShopProfileVO) {
                                if (viewModel.tracker != null) {
                                    AwS412S0200000_16_I1(this, data, 37).invoke()
                                }
                            } else if (data is RankInfo) {
                                val params = LinkedHashMap<String, Any>()
                                val rankingName = data.tpp
                                if (rankingName != null && !rankingName.isBlank()) {
                                    params["ranking_name"] = rankingName
                                }
                                data.rankId?.let { params["ranking_id"] = it }
                                data.rankLevelNum?.let { params["ranking_num"] = it }
                                val schema = data.schema
                                params["is_clickable"] = (if (schema.isNullOrBlank()) 1 else 0) xor 1
                                viewModel.tracker?.logEvent("product_ranking", false, null, null, params, null, null, null)
                            } else {
                                val item = tag.data
                                if (item !is ReviewSummaryVO && item !is ReviewItemStruct) {
                                    if (item is ReviewEntranceVO) {
                                        if (viewModel.tracker != null) {
                                            AwS519S0100000_16_I1(this, 1511).invoke()
                                        }
                                    } else if (item is PdpBannerItem && viewModel.tracker != null) {
                                        AwS412S0200000_16_I1(this, tag, 39).invoke()
                                    }
                                } else if (viewModel.tracker != null) {
                                    AwS412S0200000_16_I1(this, tag, 38).invoke()
                                }
                            }
                        }
                    } else if (tag.exposed) {
                        tag.exposed = false
                    }
                }
                if (position == lastPosition) {
                    return
                }
                position++
            }
        }
    }

    fun onBodyDataMounted(list: List<Any?>) {
        if (!viewModel.firstScreenReported) {
            val gallery = list.firstOrNull { it is ImageGalleryVO } as ImageGalleryVO?
            val image = gallery?.images?.firstOrNull()
            val urls = ArrayList<String>()
            if (image != null) {
                val uri = image.uri
                if (uri != null) {
                    urls.add(uri)
                }
            }
            val host = fragment
            if (host is ImagePreloadHost) {
                ImagePreloader.preload(host, urls, viewModel.cacheMode, null, 4)
            }
            viewModel.enterParam?.trackId?.let { trackId ->
                PerfStageTrackers.get(trackId)?.markStage("t_meaningful_rendered_trigger", true)
            }
            if (!dataLoaded) {
                val monitor = LoadMonitorProvider.get()
                val productId = viewModel.getProductId()
                val fromCache = viewModel.cacheMode == PdpCacheMode.PREFETCH_FULL ||
                    viewModel.cacheMode == PdpCacheMode.PREFETCH_PART ||
                    viewModel.cacheMode == PdpCacheMode.LAST_USED_CACHE
                monitor.reportDataMounted(productId, fromCache)
            }
            var job = loadJob
            if (job == null) {
                job = viewModel.viewModelScope.launch(
                    Dispatchers.Main,
                    block = TrackPdpPageDataMountedCoroutine(this, null)
                )
            }
            loadJob = job
            dataLoaded = true
        }
    }

    fun updateBottomContainerMargin(insets: BottomBarInsets) {
        val view = bottomContainer
        if (view != null && view.visibility == View.VISIBLE) {
            var margin = BOTTOM_MARGIN_BASE
            insets.bottomBarHeight?.let { margin += it }
            insets.floatingBarHeight?.let { margin += it }
            val layoutParams = view.layoutParams
            val currentMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
            if (currentMargin != margin) {
                MarginUtils.setBottomMargin(margin, view)
            }
        }
    }

    override fun onCreate() {
        destroyed = false
        val context = rootView?.context
        if (context != null) {
            if (EcSeaPdpInflaterOptExperiment.deferStatusView) {
                rootView?.findViewById<StatusView>(online.lihon.tiktok.R.id.x5n)?.let { sv ->
                    ViewUtils.setVisibility(sv, View.GONE)
                }
            } else {
                updateStatusView()
            }

            rootView?.findViewById<PdpRecyclerView>(online.lihon.tiktok.R.id.u28)?.let { recyclerView ->
                recyclerView.setItemAnimator(null)
                val cardStyle = fragment.cardStyle
                val cardContext = viewModel.cardContext
                val provider = cardRegisterProvider ?: synchronized(this) {
                    cardRegisterProvider ?: createCardRegisterProvider().also { cardRegisterProvider = it }
                }
                val callbacks = SeaPdpBodyCallbacks(this)
                val adapter = SeaPdpBodyAdapter(fragment, cardStyle, cardContext, provider, callbacks)
                adapter.setShowFooter(false)
                bodyAdapter = adapter
                recyclerView.setAdapter(adapter)

                val toolbarHeight = context.resources.getDimensionPixelSize(online.lihon.tiktok.R.dimen.pv)
                val layoutManager = ScrollTopLinearLayoutManager(context).apply {
                    topOffset = toolbarHeight
                }
                recyclerView.setLayoutManager(layoutManager)

                val dividerColor = ColorResolver.getColor(online.lihon.tiktok.R.attr.nt, context)
                val dividerWidth = ScreenMetrics.dpToPx(0.5f, context).toInt()
                val horizontalPadding = ScreenMetrics.dpToPx(16.0f, context)
                recyclerView.addItemDecoration(PdpItemDecoration(dividerColor, dividerWidth, horizontalPadding))

                val totalOffset = toolbarHeight + viewModel.getStickyHeaderHeight()
                recyclerView.addOnScrollListener(PdpScrollListener(this, totalOffset))

                val scrollHelper = if (flag < 0) {
                    flingHelperLazy!!.value as ScrollController
                } else {
                    flingHelper ?: ScrollController().also { flingHelper = it }
                }
                val callback = SeaPdpBodyScrollCallback(this)
                scrollHelper.recyclerView = recyclerView
                scrollHelper.callback = callback
                recyclerView.setMFlingListener(FlingListener(scrollHelper))
                recyclerView.addOnScrollListener(AsS27S0200000_16_I1(scrollHelper, recyclerView, 1))
                ViewUtils.addOnGlobalLayoutListener(recyclerView.viewTreeObserver, globalLayoutListener)
                ((if (FeatureToggle.useMonsterPlugin()) {
                    ServiceLocator.ensureInitialized()
                    val start = SystemClock.elapsedRealtime()
                    val instance = PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
                    val success = instance != null
                    PerfReporter.reportServiceLoad(start, 1, IPerformanceOptDependencyService::class.java.name, instance?.javaClass?.name, success)
                    instance
                } else {
                    ServiceLocator.ensureInitialized()
                    ServiceLocator.registry.getService(IPerformanceOptDependencyService::class.java)
                }) as IPerformanceOptDependencyService).createFpsMonitor("tiktokec_anchor_product_detail")
                    .bindRecyclerView(recyclerView)
            }

            rootView?.findViewById<PdpRecyclerView>(online.lihon.tiktok.R.id.u28)?.let { recyclerView ->
                viewModel.subscribe(AwS381S0200000_16_I1(this, recyclerView, 455), BodyItemsProp.INSTANCE)
                val firstUpdate = BooleanRef()
                viewModel.subscribe(AwS381S0200000_16_I1(this, firstUpdate, 456), RefreshStateProp.INSTANCE)
                JediSubscribeHelper.selectSubscribe(
                    this, viewModel, ScrollPositionProp.INSTANCE, ScrollAnimateProp.INSTANCE,
                    AwS469S0200000_16_I1(this, recyclerView, 25)
                )
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1340), PageStatusProp.INSTANCE)
                val model = viewModel
                val pageListener = AwS550S0100000_16_I1(this, 1330)
                if (!model.pageListeners.contains(pageListener)) {
                    model.pageListeners.add(pageListener)
                }
                JediSubscribeHelper.selectSubscribe(
                    this, viewModel, BottomBarProp.INSTANCE, BottomBarInsetsProp.INSTANCE,
                    AwS611S0100000_16_I1(this, 53)
                )
                if (!PdpStateV2Experiment.isEnabled()) {
                    viewModel.subscribe(AwS550S0100000_16_I1(this, 1339), SkuBarProp.INSTANCE)
                } else {
                    viewModel.subscribe(AwS550S0100000_16_I1(this, 1342), SkuBarV2Prop.INSTANCE)
                }
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1345), FavoriteProp.INSTANCE)
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1350), CartProp.INSTANCE)
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1352), GodaProp.INSTANCE)
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1323), VideoProp.INSTANCE)
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1326), ToastProp.INSTANCE)
                viewModel.subscribe(AwS550S0100000_16_I1(this, 1328), CouponProp.INSTANCE)
                EventBusHelper.register(this)
            }

            if (Build.VERSION.SDK_INT >= 34) {
                val callback = screenCaptureLazy.value
                if (callback is Activity.ScreenCaptureCallback) {
                    val executor = ExecutorUtils.getMainExecutor(ActivityResolver.getActivity(this))
                    ActivityResolver.getActivity(this).registerScreenCaptureCallback(executor, callback)
                }
            }
        }
        rootView?.let { view ->
            bottomContainer = view.findViewById(online.lihon.tiktok.R.id.cjc)
            bubbleView = view.findViewById(online.lihon.tiktok.R.id.hm5)
            view.findViewById<PdpRecyclerView>(online.lihon.tiktok.R.id.u28).setDownListener(PdpDownListener(this))
            val cardView = view.findViewById<CardView>(online.lihon.tiktok.R.id.zgq)
            cardView?.let {
                ViewUtils.setCardVisibility(it, View.GONE)
            }
            rootView?.findViewById<View>(online.lihon.tiktok.R.id.zgq)?.let {
                ViewUtils.setOnClickListener(ACListenerS98S0200000_16_I1(view, this, 9), it)
            }
            view.findViewById<PdpActionView>(online.lihon.tiktok.R.id.cd5).setListener(PdpListener(this))
        }
        var bar: View? = bottomBarView
        if (bar == null) {
            val found = rootView?.findViewById<View>(online.lihon.tiktok.R.id.itw)
            bottomBarView = found as LinearLayout?
            bar = found
        }
        MarginUtils.setBottomMargin(DensityUtils.toPx(DimensionUtils.dp(32)), bar)
        getBackToTopIcon()!!.setTuxIcon(
            IconConfig().apply {
                iconRes = online.lihon.tiktok.R.raw.icon_arrow_to_top
                tintColor = AttrResolver.resolveColor(
                    online.lihon.tiktok.R.attr.a2a,
                    ActivityResolver.getActivity(this@SeaPdpBodyWidget)
                )
            }
        )
        getBackToTopIcon()!!.setIconWidth(DensityUtils.toPx(DimensionUtils.dp(20)))
        getBackToTopIcon()!!.setIconHeight(DensityUtils.toPx(DimensionUtils.dp(20)))
        val lp = getBackToTopIcon()!!.layoutParams
        if (lp != null) {
            lp.width = DensityUtils.toPx(DimensionUtils.dp(38))
            lp.height = DensityUtils.toPx(DimensionUtils.dp(38))
            ViewUtils.setLayoutParams(getBackToTopIcon(), lp)
        }
        EventCenter.getInstance().register("ec_live_shop_widget_on_destroy", this@SeaPdpBodyWidget)
    }

    override fun onStart() {
        viewModel.tracker?.let { tracker ->
            tracker.enterRealtime = SystemClock.elapsedRealtime()
            tracker.enterTimeMillis = System.currentTimeMillis()
        }
        reportGoodsView()
        firstStart = false
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun onResume() {
        ProductPdpEvent(viewModel.getProductId()).apply {
            params.put("enter_from_merge", viewModel.getEnterFromMerge())
        }.post()
        viewModel.pageMonitor.onPageResume(fragment, viewModel, viewModel.getProductId())
        val encodedParams = PageSourceProvider.getValue("search_query_data")
        var queryParams: MutableMap<String, Any>? = null
        try {
            val gson = GsonProvider.getGson()
            val config = ServiceLocator.getLoaderConfig()
            val type: Type = if (config != null && config.useTypeOf) {
                typeOf<MutableMap<String, Any>>().javaType
            } else {
                object : TypeToken<MutableMap<String, Any>>() {}.type
            }
            val result: Any? = GsonProtectorUtils.fromJson(gson, encodedParams, type)
            queryParams = result as? MutableMap<String, Any>
        } catch (e: s) {
        }
        searchQueryParams = queryParams
        val readTracker = viewModel.getDescReadTracker()
        readTracker.readDuration = 0L
        readTracker.getPendingSections().clear()
        readTracker.getPendingSections().addAll(readTracker.getSections())
        if (!readTracker.getSections().isEmpty()) {
            try {
                readTracker.readTask = ReadTimerTask(readTracker)
                val timer = if (readTracker.timerMode < 0) {
                    readTracker.timerLazy.value as Timer
                } else {
                    readTracker.timer ?: PthreadTimer("SeaProductDescReadTracker").also { readTracker.timer = it }
                }
                // 每秒执行一次阅读统计任务
                timer.schedule(readTracker.readTask, 0L, 1000L)
            } catch (e: Throwable) {
            }
        }
        viewModel.subscribe(AwS550S0100000_16_I1(this, 1324), ResumeProp.INSTANCE)
        if (playerReady && isVisible) {
            playerController?.resume()
        }
    }

    override fun onPause() {
        playerController?.let { PlayerController.pause(it, false, false, 3) }
        reportGoodsView()
    }

    override fun onStop() {
        playerController?.let { PlayerController.pause(it, false, false, 3) }
        val isBackground = ((if (FeatureToggle.useMonsterPlugin()) {
            ServiceLocator.ensureInitialized()
            val start = SystemClock.elapsedRealtime()
            val instance = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            val success = instance != null
            PerfReporter.reportServiceLoad(start, 1, IActivityStackDependencyService::class.java.name, instance?.javaClass?.name, success)
            instance
        } else {
            ServiceLocator.ensureInitialized()
            ServiceLocator.registry.getService(IActivityStackDependencyService::class.java)
        }) as IActivityStackDependencyService).isAppBackGround()

        if (isBackground) {
            viewModel.tracker?.exitMethod = "close"
            val closeType = PdpCloseType.CLOSE
            PdpCloseEvent(viewModel.getProductId()).apply {
                setEnterFrom(fragment.getEnterFrom())
                setCloseType(closeType)
            }.post()
            viewModel.tracker?.reportClose(closeType)
        }

        val tracker = viewModel.tracker
        var duration = 0L
        if (tracker != null) {
            val start = tracker.enterRealtime
            if (start != 0L) {
                duration = SystemClock.elapsedRealtime() - start
            }
        }
        viewModel.getDescReadTracker().readTask?.cancel()
        PdpExecutor.EXECUTOR.execute(PdpStopRunnable(this, duration))
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }

    override fun onDestroy() {
        destroyed = true
        val observers = viewModel.bodyScope.lifecycle.registry.observers
        ListUtils.filterInPlace(observers, true, AwS550S0100000_16_I1(this as LifecycleAware, 802))
        playerController?.release()
        playerController = null
        val activity = ActivityResolver.getActivity(this)
        if (!EcSeaPdpInflaterOptExperiment.keepPreloadedViews) {
            PreloadViewPool.clear(activity)
        }
        viewModel.tracker?.reportedEvents?.clear()
        PdpScrollTracker.clear(viewModel.productPack?.productId ?: "")
        removeGlobalLayoutListener()
        EventBusHelper.unregister(this)
        ExposureCache.items.clear()
        val productId = viewModel.productPack?.productId ?: ""
        val fromCache = viewModel.fromCache
        val awemeId = viewModel.enterParam?.awemeId
        val clickFrom = viewModel.enterParam?.clickFrom
        PdpEventBus.post(PdpEvent(4, productId, awemeId, if (fromCache) 2 else 3, clickFrom))
        (if (flag < 0) {
            flingHelperLazy!!.value as ScrollController
        } else {
            flingHelper ?: ScrollController().also { flingHelper = it }
        }).also {
            it.recyclerView = null
            it.callback = null
        }
        EventCenter.getInstance().unregister("ec_live_shop_widget_on_destroy", this@SeaPdpBodyWidget)
        val readTracker = viewModel.getDescReadTracker()
        try {
            readTracker.readTask?.cancel()
            val timer = if (readTracker.timerMode < 0) {
                readTracker.timerLazy.value as Timer
            } else {
                readTracker.timer ?: PthreadTimer("SeaProductDescReadTracker").also { readTracker.timer = it }
            }
            timer.cancel()
        } catch (e: Throwable) {
        }
        if (Build.VERSION.SDK_INT >= 34) {
            val capture = screenCaptureLazy.value
            if (capture is Activity.ScreenCaptureCallback) {
                ActivityResolver.getActivity(this).unregisterScreenCaptureCallback(capture)
            }
        }
    }

    fun reportGoodsView() {
        viewModel.productPack?.let { product ->
            product.productId?.let { pid ->
                val sourceContentId = (viewModel.tracker?.commonParams?.get("source_content_id") as? String) ?: ""
                val emptyValue: Any = ""
                val sourcePageType: Any = (viewModel.tracker?.commonParams?.get("source_page_type") as? String) ?: ""
                val enterFromMerge: Any? =
                    if (StringUtils.isNotEmpty(viewModel.tracker?.commonParams?.get("enter_from_merge") as? String)) {
                        (viewModel.tracker?.commonParams?.get("enter_from_merge") as? String) ?: ""
                    } else if (StringUtils.isNotEmpty(viewModel.tracker?.commonParams?.get("enter_from") as? String)) {
                        (viewModel.tracker?.commonParams?.get("enter_from") as? String) ?: ""
                    } else {
                        val enterFromInfo = (viewModel.tracker?.commonParams?.get("enter_from_info") as? String) ?: ""
                        val matcher = PatternProtector.compile("(.*)_temai").matcher(enterFromInfo)
                        if (matcher.find()) {
                            matcher.group(1)
                        } else {
                            (viewModel.enterParam?.trackParams?.get("enter_from_info") as? String) ?: ""
                        }
                    }
                val contentType = when (sourcePageType) {
                    "live" -> 1
                    "video" -> 2
                    else -> 0
                }
                val params = LinkedHashMap<String, Any?>()
                searchQueryParams?.let { map -> params.putAll(map) }
                val query = PageSourceProvider.getValue("query")
                if (StringUtils.isNotEmpty(query)) {
                    params["query"] = query
                }
                params["id_str"] = if (!StringUtils.isNotEmpty(sourceContentId)) pid else sourceContentId
                params["pid_str"] = pid
                params["type_i32"] = contentType
                params["aid_str"] = (viewModel.tracker?.commonParams?.get("author_id") as? String) ?: ""
                params["clk_cnt"] = if (!clickCounted) 1 else 0
                val tracker = viewModel.tracker
                val stayTime = if (tracker != null && tracker.enterTimeMillis != 0L) {
                    (System.currentTimeMillis() - (viewModel.tracker?.enterTimeMillis ?: 0L)).toInt()
                } else {
                    0
                }
                params["stay_time"] = stayTime
                params["cart"] = viewModel.cartClicked
                params["favorite"] = viewModel.isFavorite == true
                params["buy"] = viewModel.buyClicked
                params["timestamp"] = ((viewModel.tracker?.enterTimeMillis ?: 0L) / 1000).toInt()
                params["enter_from_merge"] = enterFromMerge
                params["shop_id"] = (viewModel.tracker?.commonParams?.get("author_id") as? String) ?: emptyValue
                params["title"] = viewModel.tracker?.productPack?.baseInfo?.title ?: 0
                ((if (FeatureToggle.useMonsterPlugin()) {
                    ServiceLocator.ensureInitialized()
                    val start = SystemClock.elapsedRealtime()
                    val instance = EcomSearchDependencyService.createIEcomSearchDependencyServicebyMonsterPlugin(false)
                    val success = instance != null
                    PerfReporter.reportServiceLoad(start, 1, IEcomSearchDependencyService::class.java.name, instance?.javaClass?.name, success)
                    instance
                } else {
                    ServiceLocator.ensureInitialized()
                    ServiceLocator.registry.getService(IEcomSearchDependencyService::class.java)
                }) as IEcomSearchDependencyService).updateUserActionData("goods_view_action", pid, params)
                clickCounted = true
            }
        }
    }

    override val parentScopes: List<Class<*>>
        get() = arrayListOf<Class<*>>(SeaPdpFragmentScope::class.java)

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, SeaPdpFragmentScope::class.java)
    }

    override fun onRecycle() {
    }

    override fun onLifecycleRelease() {
    }

    @Subscribe
    fun onRefreshPdp(rc: ProductClickEvent) {
        if (rc.productId == viewModel.productPack?.productId) {
            SeaPdpViewModel.loadProduct(viewModel, false, true, null, false, false, 252)
        }
    }

    override fun onEvent(name: String?, payload: String?) {
        if (name == "ec_live_shop_widget_on_destroy") {
            var matched: Boolean? = null
            try {
                val roomId = JSONObject(payload).get("room_id")
                if (roomId != null) {
                    val lineupRoomId = viewModel.enterParam?.trackParams?.get("lineup_room_id")
                    if (roomId == lineupRoomId) {
                        matched = true
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
            }
            if (matched == true) {
                SeaPdpViewModel.reloadPage(viewModel)
            }
        }
    }

    companion object {
        @JvmField
        val BOTTOM_MARGIN_BASE: Int = DensityUtils.toPx(DimensionUtils.dp(32))
    }
}
