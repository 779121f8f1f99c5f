/*
 * Base component for a collect button on point-of-interest pages. A tap on contentView runs
 * refreshCollectStatus, which reads the id and collected flag through favoriteArgs. When
 * FeatureSwitch is on, it dispatches a FavoriteEvent with a tracking interceptor; otherwise, after
 * a login check, it calls vm.updateStatus and routes the reply to onFavoriteResult. Results come
 * back through onFavoriteResult (subscribed to vm state when FeatureSwitch is on) or through the
 * onCollectedStatusChange bus handler (when it is off); both repaint through setCollectedUi,
 * update vm's cached flag when it differs and call onCollectChanged. The follow-up tip from
 * showCollectTip is gated by awaitingResult on the first path and by the event source matching
 * this instance's hashCode on the second.
 */
package com.ss.android.ugc.aweme.poi.collect.collectassem

import android.view.MotionEvent
import android.view.View
import app.ui.AlbumMixGate
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.CollectHierarchy
import app.ui.CollectStatusConfig
import app.ui.CollectTipExperiment
import app.ui.CollectVmFactory
import app.ui.CollectedStatusEvent
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventDispatcher
import app.ui.EventSubscribe
import app.ui.FavoriteEvent
import app.ui.FavoriteRequestBuilder
import app.ui.FavoriteResult
import app.ui.FeatureFlags9
import app.ui.FeatureSwitch
import app.ui.FragmentFinder
import app.ui.HierarchyDataLazy
import app.ui.HierarchyDataProvider
import app.ui.LiveCardRecycler
import app.ui.LocationConfig2
import app.ui.LoginRequestHelper
import app.ui.NearbyRouter
import app.ui.PoiActionRunnable
import app.ui.PoiBarState
import app.ui.PoiInfoParser
import app.ui.PoiTrackingEvents
import app.ui.ResultType
import app.ui.UserSession
import app.ui.ViewUtils
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.album.PoiAlbumFragment
import com.ss.android.ugc.aweme.poi.albummix.PoiAlbumMixFragment
import com.ss.android.ugc.aweme.poi.collect.PoiCollectStatusViewModel
import com.ss.android.ugc.aweme.poi.collect.detailfeed.PoiCollectBarFragment
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailSlashFragment
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.post.PoiPostPageFragment
import com.ss.android.ugc.aweme.poi.map.PoiLocationDetailFragment
import com.ss.android.ugc.aweme.poi.recommendfeature.list.PoiCategoryFeatureListFragment
import org.greenrobot.eventbus.ThreadMode

/**
 * PoiCollectStatusBaseAssem
 *
 * poi 详情收藏 Assem 基类
 * - 以 viewModel ([PoiCollectStatusViewModel]) 为核心实现请求收藏、请求拉取收藏状态
 * - 以 hierarchyData ([CollectHierarchy]) 为 ui 数据支撑
 */
abstract class PoiCollectStatusBaseAssem : PoiDetailBaseUiSlotComponent<Any>() {

    // A negative value selects the lazily created page finder
    val pageFinderMode = FeatureFlags9.pageFinderMode

    private val clickEnabled = true

    open val isEnabledByDefault = true

    val vm: PoiCollectStatusViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.defaultKey(this, PoiCollectStatusViewModel::class),
        AssemConfig.DEFAULT,
        AssemLazyConfig.DEFAULT,
        { PoiCollectStatusViewModel::class.java.name },
        CollectVmFactory.DEFAULT,
        null,
        true,
    )

    /**
     * Built only when pageFinderMode is negative, and in that mode the pageFinder getter reads
     * only this, so its !! there never meets null; cachedPageFinder stays unused in that mode.
     */
    private val lazyPageFinder: Lazy<PageFinder>? = if (pageFinderMode < 0) {
        lazy { PageFinder.via(FragmentFinder.findFragment(this)) }
    } else {
        null
    }

    /**
     * Resolves the shared CollectHierarchy stored under the key PoiCollectHierarchyData on the
     * first read of hierarchyData; favoriteArgs and subclasses read id, name, address, default
     * flag and apiSwitch from it.
     */
    private val hierarchyDataLazy = HierarchyDataLazy<CollectHierarchy>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, CollectHierarchy::class.java, "PoiCollectHierarchyData"),
    )

    private val pageName = "poi_detail"

    var cachedPageFinder: PageFinder? = null

    var assemView: View? = null

    /**
     * Set by refreshCollectStatus right before dispatching and cleared by the first OPTIMISTIC
     * result, so results that arrive while it is false update the UI but show no tip.
     */
    var awaitingResult: Boolean = false

    val pageFinder: PageFinder?
        get() {
            if (pageFinderMode < 0) {
                return lazyPageFinder!!.value
            }
            // The finder is resolved on first access and kept; setting cachedPageFinder to null
            // makes the next read look it up again.
            return cachedPageFinder ?: PageFinder.via(FragmentFinder.findFragment(this)).also {
                cachedPageFinder = it
            }
        }

    val hierarchyData: CollectHierarchy
        get() = hierarchyDataLazy.value

    abstract val contentView: View

    open fun currentPageName(): String = pageName

    abstract fun dispatchFavorite(shouldFavorite: Boolean)

    abstract fun setCollectedUi(isFavor: Boolean)

    open fun extraParams(): HashMap<String, String>? = null

    open fun onPrepare() {}

    open fun onCollectChanged(collected: Boolean) {}

    fun assemViewOrNull(): View? = assemView

    final override fun onCreate() {
        super.onCreate()
        LiveCardRecycler.register(this)
    }

    final override fun onDestroy() {
        super.onDestroy()
        LiveCardRecycler.unregister(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Stored before anything touches contentView, because subclass views are looked up lazily
        // through assemViewOrNull()!!.
        assemView = view
        // Press feedback only: alpha drops to 0.75 on press and returns to 1 on release or cancel;
        // returning false leaves the event unconsumed so the click listener below still fires.
        contentView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.75f
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
        ViewUtils.setClickListener(View.OnClickListener { refreshCollectStatus() }, contentView)
        // 初始化视图
        val args = favoriteArgs()
        // UI and vm are seeded from favoriteArgs before any result arrives, so the first frame
        // matches the stored status or the hierarchy default.
        setCollectedUi(args.collected)
        vm.updateCollected(args.collected)
        if (FeatureSwitch.isEnabled()) {
            // With FeatureSwitch on, results reach this component through vm state; with it off,
            // they arrive through onCollectedStatusChange instead.
            AssemEventBinder.subscribe(this, vm, CollectStatusConfig::state) { result: FavoriteResult ->
                onFavoriteResult(result)
            }
        }
    }

    fun onFavoriteResult(event: FavoriteResult) {
        // Results for any other point of interest are ignored by comparing ids with the current
        // favoriteArgs.
        if (event.id != favoriteArgs().id) return

        setCollectedUi(event.collected)
        // vm is written only when its cached flag differs from the result.
        if (vm.getState_2().featureEnabledCache != event.collected) {
            vm.updateCollected(event.collected)
        }

        onCollectChanged(event.collected)

        // The tip appears once per tap: e.g. tap while uncollected, optimistic result
        // collected=true, tip shown and awaitingResult cleared, so a later confirmation for the
        // same id shows nothing; an optimistic uncollect clears the flag without a tip.
        if (event.resultType == ResultType.OPTIMISTIC && awaitingResult) {
            awaitingResult = false
            if (event.collected) {
                showCollectTip(event.id)
            }
        }
    }

    /**
     * Repaints from PoiInfoParser's stored status, where null counts as not collected, then tracks
     * a toggle opposite to vm's cached flag; e.g. cache false gives dispatchFavorite(true).
     */
    fun syncCollectState(id: String?) {
        setCollectedUi(PoiInfoParser.getCollectStatus(id) == true)
        dispatchFavorite(!vm.getState_2().featureEnabledCache)
    }

    /**
     * The tip's top offset depends on the host fragment: 72dp below the status bar by default,
     * 24dp when AlbumMixGate is on, 70dp on the slash page for a non-regional point with the gate
     * on, 59dp on the collect bar; any other host shows no tip.
     */
    private fun showCollectTip(poiId: String?) {
        val fragment = FragmentFinder.findFragment(this)
        val statusBarHeight = LocationConfig2.getStatusBarHeight(getContext_2())
        val defaultTop = DimensionUtils.round(DensityUtils.dp(72)) + statusBarHeight
        var marginTop = DimensionUtils.round(DensityUtils.dp(24)) + statusBarHeight
        if (!AlbumMixGate.isEnabled()) {
            marginTop = defaultTop
        }
        when (fragment) {
            is PoiDetailSlashFragment -> {
                val response = detailResponse
                val isRegion = response != null && response.isRegionalPOI
                val topY = if (AlbumMixGate.isEnabled() && !isRegion) {
                    statusBarHeight + DimensionUtils.round(DensityUtils.dp(70))
                } else marginTop
                NearbyRouter.route(
                    contentView,
                    topY,
                    "poi_detail",
                    fragment.view?.rootView,
                    poiId,
                    null,
                    pageFinder,
                    null,
                )
                // The tracked click source depends on which concrete subclass this is; unmatched
                // subclasses fall back to click_button.
                val clickFrom = when (this) {
                    is PoiCollectStatusRedBtnAssem -> "click_button"
                    is PoiCollectStatusTopNavBarAssem -> "click_banner"
                    is PoiDetailFavoriteBottomAssem -> "click_banner"
                    is PoiPlayFeedFavoriteBottomAssem -> "click_button_video"
                    else -> "click_button"
                }
                PoiTrackingEvents.trackClick(pageFinder, poiId, "poi_detail", clickFrom)
            }
            is PoiLocationDetailFragment -> {
                NearbyRouter.route(
                    contentView,
                    defaultTop,
                    "poi_map",
                    null,
                    poiId,
                    null,
                    pageFinder,
                    null,
                )
                PoiTrackingEvents.trackClick(pageFinder, poiId, "poi_map", "click_button_map")
            }
            is PoiAlbumFragment, is PoiAlbumMixFragment -> {
                NearbyRouter.route(
                    contentView,
                    marginTop,
                    "poi_detail",
                    fragment.view?.rootView,
                    poiId,
                    null,
                    pageFinder,
                    null,
                )
            }
            is PoiPostPageFragment, is PoiCategoryFeatureListFragment -> {
                NearbyRouter.route(
                    contentView,
                    marginTop,
                    "poi_detail",
                    fragment.view?.rootView,
                    poiId,
                    null,
                    pageFinder,
                    null,
                )
            }
            is PoiCollectBarFragment -> {
                // On the collect bar the tip shows only when CollectTipExperiment.level() is at
                // least 1, and subclass extraParams are copied into the route extras, which stay
                // empty when it returns null.
                if (CollectTipExperiment.level() < 1) return
                val topY = LocationConfig2.getStatusBarHeight(getContext_2()) + DimensionUtils.round(DensityUtils.dp(59))
                val extra = hashMapOf<String, String>().apply {
                    this@PoiCollectStatusBaseAssem.extraParams()?.let { putAll(it) }
                }
                NearbyRouter.route(
                    contentView,
                    topY,
                    "poi_detail",
                    fragment.view?.rootView,
                    poiId,
                    extra,
                    pageFinder,
                    null,
                )
            }
        }
    }

    fun refreshCollectStatus() {
        if (!clickEnabled) return
        val parent = contentView.parent
        // Taps are dropped while the parent view is effectively invisible, with alpha at or below
        // 0.01.
        if (parent is View && parent.alpha.toDouble() <= 0.01) return
        onPrepare()
        if (FeatureSwitch.isEnabled()) {
            val args = favoriteArgs()
            val id = args.id
            // Without an id the tap ends here, after onPrepare has already run.
            if (id == null) return
            val fragment = FragmentFinder.findFragment(this)
            // Marked before dispatch so the optimistic result that follows the event can show the
            // tip.
            awaitingResult = true

            dispatchFavorite(shouldFavorite = !args.collected)

            // The event carries the collected flag from before the tap, and the id fills two of
            // its positions.
            val emitEvent = FavoriteEvent(id, args.name, args.address, currentPageName(), id, args.collected)
            val clickFrom = when (this) {
                is PoiCollectStatusRedBtnAssem -> "click_button"
                is PoiCollectStatusTopNavBarAssem -> "click_banner"
                is PoiDetailFavoriteBottomAssem -> "click_banner"
                is PoiPlayFeedFavoriteBottomAssem -> "click_button_video"
                else -> "click_button"
            }
            // extraParams is passed as a lambda, so the interceptor reads the subclass's extras
            // when it runs rather than now.
            val interceptors = listOf(
                FavoriteRequestBuilder.buildInterceptor(
                    fragment?.context,
                    "poi_detail",
                    clickFrom,
                    null,
                    null,
                    { extraParams() },
                )
            )
            EventDispatcher.dispatch(emitEvent, interceptors)
            return
        }
        if (!UserSession.current.isLogin()) {
            val fragment = FragmentFinder.findFragment(this)
            // A signed-out user is sent to login with a PoiActionRunnable attached, and nothing is
            // toggled on this tap.
            LoginRequestHelper.requireLogin(fragment, "poi_detail", "", null, PoiActionRunnable(this, fragment, 1))
            return
        }
        val args = favoriteArgs()
        val id = args.id
        if (id == null) return
        syncCollectState(id)
        // This path repaints and tracks first, then asks vm to update the status, with the reply
        // handled by onFavoriteResult.
        vm.updateStatus(id, { result: FavoriteResult -> onFavoriteResult(result) }, null)
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    open fun onCollectedStatusChange(event: CollectedStatusEvent) {
        // This handler is inactive whenever FeatureSwitch is on, because results then come through
        // onFavoriteResult.
        if (FeatureSwitch.isEnabled()) return
        // The shared status store is updated for every event before the id filter, so events for
        // other points are recorded too.
        PoiInfoParser.update(event.id ?: "", event.collected)
        if (favoriteArgs().id != event.id) return
        setCollectedUi(event.collected)
        val source = hashCode().toString()
        contentView
        val id = event.id
        val collected = event.collected
        // Only an event whose source is this instance's hashCode and which turns collecting on
        // shows the tip.
        if (event.source == source && collected) {
            showCollectTip(id)
        }
        if (event.collected != vm.getState_2().featureEnabledCache) {
            vm.updateCollected(event.collected)
        }

        onCollectChanged(event.collected)
    }

    open fun favoriteArgs(): PoiBarState {
        val id = hierarchyData.poiId
        // Prefers PoiInfoParser's stored status for the id, falling back to
        // hierarchyData.defaultCollected when the id is null or the store returns null.
        val collected = id?.let { PoiInfoParser.getCollectStatus(it) } ?: hierarchyData.defaultCollected
        return PoiBarState(
            hierarchyData.poiId,
            hierarchyData.poiName,
            hierarchyData.poiAddress,
            collected,
        )
    }

}
