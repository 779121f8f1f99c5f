/*
 * Shows a place's detail-page video list in a PowerListView. onViewCreated registers this assem
 * under three ability interfaces and sets up the list config, cell types, layout manager and state
 * subscriptions, all before any data arrives. Each bind, through onBindData or onPoiDataUpdated,
 * goes through bindMergedList. That method rebuilds the banner and title headers and stores the
 * merged response on the shared view model, which ChunkLayoutFactory then reads to lay out the
 * list. The shared view model also holds the layout style flags and the handled and pending banner
 * activity ids that onDestroy checks before releasing activities.
 */
package com.ss.android.ugc.aweme.poi.detail.videolist

import app.ui.Ability
import app.ui.AbilityHosts
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActivityTracker
import app.ui.AssemFragments
import app.ui.AssemVMFactory
import app.ui.AttachStateListener
import app.ui.AttrResolver
import app.ui.BannerCallback
import app.ui.BannerComponent
import app.ui.BannerSection
import app.ui.BannerView
import app.ui.CardItemDecoration
import app.ui.CellLifecycleCallback
import app.ui.CellType
import app.ui.ChunkLayout
import app.ui.ChunkLayoutFactory
import app.ui.DefaultStateFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ListConfig
import app.ui.ListDataProvider
import app.ui.PageItem
import app.ui.PagerState
import app.ui.PoiAssemData
import app.ui.PoiBannerStore
import app.ui.PoiLogger
import app.ui.PoiTabDetailPageResolver
import app.ui.PoiVideoListSettings
import app.ui.PowerListView
import app.ui.ScopeKeys
import app.ui.ScreenUtils
import app.ui.ServiceHub
import app.ui.ServiceLocator
import app.ui.SharedScope
import app.ui.SharedViewModelProvider
import app.ui.SpaceItemDecoration
import app.ui.StringResolver
import app.ui.SubscriptionHelper
import app.ui.TouchListener
import app.ui.TuxFontConfig
import app.ui.VideoListSpanSizeLookup
import app.ui.ViewHooks
import app.ui.ViewListenerUtils
import app.ui.ViewUtils

import android.app.Activity
import android.content.res.Configuration
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.performanceopt.api.PerfMonitorService
import com.ss.android.ugc.aweme.poi.detail.container.IPoiDetailVisibilityAbility
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.data.PoiDetailContainerViewModel
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailBaseAssem
import com.ss.android.ugc.aweme.poi.detail.container.ui.PoiDetailLoadingFooterCellV2
import com.ss.android.ugc.aweme.poi.detail.videolist.autoplay.IPoiPostsAutoPlayAbility
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiMergedListItemBannerCell
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiMergedListItemReviewCell
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiVideoListItemCell
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiVideoListItemCellFor2columns
import com.ss.android.ugc.aweme.poi.detail.videolist.ui.PoiVideoListItemVideoCell
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.lang.reflect.Proxy

import kotlin.jvm.internal.Ref

import online.lihon.tiktok.R

/**
 * Implements the ability interfaces so that AbilityLocator lookups and the proxies built in
 * onViewCreated can reach it. The CellLifecycleCallback and TouchListener hooks also route list
 * events back here.
 */
class PoiDetailVideoListAssem : PoiDetailBaseAssem(),
    ContainerEventDispatcher.IPoiDetailVisibilityAbility, CellLifecycleCallback, IPoiDetailVisibilityAbility,
    IPoiVideoListAbility, IPoiPostsAutoPlayAbility, AbilityProvider {

    // A negative mode makes the shared view model come from sharedViewModelLazy instead of the cached field
    @JvmField
    val sharedViewModelMode: Int = PoiVideoListSettings.sharedViewModelMode
    /**
     * Looked up from the content view on first access, so it must not be read before the content
     * view exists, which means onViewCreated or later.
     */
    val videoListView: PowerListView by lazy { getContentView().findViewById<PowerListView>(R.id.video_list) }
    val provider: ListDataProvider by lazy { ListDataProvider(this) }
    /**
     * Shown by updateLoadingView. Its context is also used to build the banner view.
     */
    val loadingView: ViewGroup by lazy { getContentView().findViewById<ViewGroup>(R.id.video_list_loading_view) }
    /**
     * Created only when sharedViewModelMode is negative. getSharedViewModel reads it with !!, so
     * it must be non-null whenever the mode is negative.
     */
    val sharedViewModelLazy: Lazy<PoiVideoListSharedViewModel>? = if (sharedViewModelMode < 0) {
        lazy {
            (ServiceLocator.find(this, SharedViewModelProvider::class, null) as SharedViewModelProvider)
                .provideSharedViewModel()
        }
    } else {
        null
    }

    /**
     * Cache used when sharedViewModelMode is zero or positive. getSharedViewModel fills it on its
     * first call, and later calls reuse it.
     */
    @JvmField
    var sharedViewModel: PoiVideoListSharedViewModel? = null
    /**
     * The title header inflated by the last bindMergedList. It is kept so that the next bind can
     * detach its listener and remove it from the headers before adding a fresh one, which stops
     * headers from stacking up.
     */
    @JvmField
    var listContainer: ViewGroup? = null
    /**
     * Set only in double-column compact style. It is removed from the old listContainer at the
     * start of every bind.
     */
    @JvmField
    var loadingAttachListener: AttachStateListener? = null
    /**
     * Non-null once the banner header has been built, and it stays set. The check in
     * bindMergedList uses it so that the banner header is added at most once per assem.
     */
    @JvmField
    var bannerSection: BannerSection? = null
    /**
     * Records the content view's y position once the view has been laid out.
     */
    @JvmField
    var contentTop: Float = 0f
    /**
     * At most one of spaceDecoration and cardDecoration is installed at a time, because
     * setupRecyclerLayout removes both before adding the new one.
     */
    @JvmField
    var spaceDecoration: SpaceItemDecoration? = null
    @JvmField
    var cardDecoration: CardItemDecoration? = null

    /**
     * Starts from 2 columns in double-column mode and 3 otherwise, then passes the value through
     * the layout service. The getter runs on every read, so each access calls adjustSpanCount
     * again.
     */
    val spanCount: Int
        get() {
            val raw = if (getSharedViewModel().isDoubleColumn()) 2 else 3
            return ServiceHub.instance.getUiService().getLayoutService().adjustSpanCount(raw, 0)
        }

    /**
     * Creates the PoiDetailContainerViewModel in the shared scope, keyed by the class name, at
     * construction time. This way it exists before any lifecycle callback asks for it.
     */
    init {
        val viewModelClass = PoiDetailContainerViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeKeyOf(this, viewModelClass),
            SharedScope,
            ScopeKeys.DEFAULT,
            { viewModelClass.java.name },
            DefaultStateFactory,
            null,
            true
        )
    }

    override fun getLayoutId() = R.layout.e_7

    /**
     * Updates only the span count of the layout manager already installed. A non-positive adjusted
     * count is raised to 1; for example, an adjusted value of 0 gives 1 column. The getter is read
     * twice here, once in the check and once in the assignment.
     */
    override fun onConfigurationChanged(activity: Activity, newConfig: Configuration) {
        val layoutManager = videoListView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.spanCount = if (spanCount > 0) spanCount else 1
        } else if (layoutManager is StaggeredGridLayoutManager) {
            layoutManager.spanCount = if (spanCount > 0) spanCount else 1
        }
    }

    /**
     * super runs first, then two independent passes. The first pass covers the banners in the
     * stored detail response and the second covers pendingActivityIds. Each pass skips ids found
     * in handledActivityIds, so an id added through addHandledActivityId is never released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Release every banner activity and pending id that no cell marked as handled
        val response = getSharedViewModel().detailResponse
        response?.bannerListInfo?.forEach { banner ->
            if (banner?.activityId !in getSharedViewModel().handledActivityIds) {
                PoiBannerStore.releaseActivity(banner?.activityId ?: "", "poi_detail")
            }
        }
        (getSharedViewModel().pendingActivityIds as ArrayList<String>).forEach { ids ->
            if (!(getSharedViewModel().handledActivityIds as ArrayList<String>).contains(ids)) {
                PoiBannerStore.releaseActivity(ids, "poi_detail")
            }
        }
    }

    /**
     * Binds this assem as a provider so that provideAbility can answer key lookups once the parent
     * is known.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.bindProvider(this)
    }

    /**
     * Both branches get the model from the SharedViewModelProvider found through ServiceLocator.
     * The negative mode defers that lookup to the Lazy, while the other mode caches the result in
     * sharedViewModel on the first call.
     */
    fun getSharedViewModel(): PoiVideoListSharedViewModel {
        if (sharedViewModelMode < 0) {
            return sharedViewModelLazy!!.value
        }
        var model = sharedViewModel
        if (model == null) {
            model = (ServiceLocator.find(this, SharedViewModelProvider::class, null) as SharedViewModelProvider)
                .provideSharedViewModel()
            sharedViewModel = model
        }
        return model
    }

    /**
     * Runs on every data bind. It always refreshes listTag, mergedResponse, the list state and the
     * chunk layout. The banner and title headers are rebuilt only when PoiAssemData reports a
     * merged list.
     */
    fun bindMergedList(mergedResponse: PoiListApi.PoiMergedListResponse?) {
        val response = getDetailResponse()
        // True only when PoiAssemData has a merged response and hasMergedList returns true. It is
        // read from PoiAssemData, not from the mergedResponse argument.
        val hasMerged = PoiAssemData.getMergedListResponse(this)?.hasMergedList() == true
        getSharedViewModel().detailResponse = response
        // Detaches the previous title header and its compact-style listener before a new one may
        // be added, so repeated binds don't leave duplicate headers.
        listContainer?.let {
            loadingAttachListener?.let { listener -> it.removeOnAttachStateChangeListener(listener) }
            videoListView.removeHeaderView(it)
        }
        if (hasMerged) {
            // The banner header needs a non-null response, at least one banner left after
            // PoiBannerStore filtering, and no banner header built yet.
            if (response != null && PoiBannerStore.filterBanners("poi_detail", response.bannerListInfo).isNotEmpty()
                && bannerSection == null
            ) {
                val bv = BannerView(loadingView.context)
                // Height is a fifth of the screen width minus two 5dp gutters, plus 8dp. For
                // example, with a 1080 px screen and 5dp and 8dp converting to 15 px and 24 px,
                // the height is (1080 − 30) / 5 + 24 = 234 px.
                val bannerHeight = ((ScreenUtils.getScreenWidth(getContentView().context)
                        - DimenUtils.toPx(DpConverter.dp(5)) * 2) / 5.0f
                        + DimenUtils.toPx(DpConverter.dp(8))).toInt()
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight)
                ViewHooks.prepare(bv)
                bv.layoutParams = params
                // The Ref is handed to BannerCallback whether or not it is filled. Its element
                // stays null unless the list uses the waterfall layout.
                val attachListenerRef = Ref.ObjectRef<AttachStateListener>()
                if (getSharedViewModel().isWaterfall()) {
                    val attachListener = AttachStateListener()
                    attachListenerRef.element = attachListener
                    bv.addOnAttachStateChangeListener(attachListener)
                }
                // Filters the banners a second time for setBanners, using the same "poi_detail"
                // key as the check above.
                bannerSection = BannerSection(bv, BannerCallback(this, response, attachListenerRef, bv), true, true).apply {
                    poiEnrichment = getSharedViewModel().poiEnrichment
                    collectInfo = response.collectInfo
                    setBanners(PoiBannerStore.filterBanners("poi_detail", response.bannerListInfo))
                }
                videoListView.addHeaderView(0, bv)
            }
            // Inflated without attaching to the list, because the list takes it as a header view
            // at index 0 below.
            listContainer = ViewUtils.inflate(
                ViewUtils.layoutInflater(videoListView.context), R.layout.e6l, videoListView, false
            ) as? ViewGroup
            // Double-column mode gives the title a 16dp margin on all four sides. This happens
            // only when its layout params support margins.
            if (getSharedViewModel().isDoubleColumn()) {
                listContainer?.findViewById<View>(R.id.tv_video_list_title)?.let {
                    val startMargin = DimenUtils.toPx(DpConverter.dp(16))
                    val topMargin = DimenUtils.toPx(DpConverter.dp(16))
                    val endMargin = DimenUtils.toPx(DpConverter.dp(16))
                    val bottomMargin = DimenUtils.toPx(DpConverter.dp(16))
                    val lp = it.layoutParams
                    if (lp is ViewGroup.MarginLayoutParams) {
                        lp.marginStart = startMargin
                        lp.topMargin = topMargin
                        lp.marginEnd = endMargin
                        lp.bottomMargin = bottomMargin
                    }
                }
                // Only compact double-column style keeps an attach listener, and storing it lets
                // the next bind detach it.
                if (getSharedViewModel().isCompactStyle()) {
                    val attachListener = AttachStateListener()
                    loadingAttachListener = attachListener
                    listContainer?.addOnAttachStateChangeListener(attachListener)
                }
            }
            videoListView.addHeaderView(0, listContainer)
            // Animate title appearance
            listContainer?.findViewById<TuxTextView>(R.id.tv_video_list_title)?.apply {
                // Alpha is set to 0 first so that the animate call below fades the title in over
                // 300 ms on every bind.
                ViewUtils.setViewAlpha(this, 0f)
                // Font tuning applies only when TuxFontConfig is enabled and the style is not
                // compact. The title then stays on one line and is cut at the end.
                if (TuxFontConfig.isEnabled() && !getSharedViewModel().isCompactStyle()) {
                    val spec = TuxFontConfig.fontSpec
                    setTuxFont(23)
                    textSize = spec.textSize
                    setMinTextSize(spec.minTextSize.toFloat())
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
                // Picks one of three strings: double-column compact, double-column other, and
                // single-column. Single-column ignores the compact flag.
                text = if (getSharedViewModel().isDoubleColumn()) {
                    if (getSharedViewModel().isCompactStyle()) StringResolver.getString(2131846076)
                    else StringResolver.getString(2131846111)
                } else {
                    StringResolver.getString(2131861162)
                }
                animate().alpha(1f).setDuration(300).start()
            }
            // Apply Dynamic Themes
            if (getSharedViewModel().isDoubleColumn()) {
                // Apply background color to video list view
                listContainer?.context?.let { context ->
                    AttrResolver.resolveColor(R.attr.a0_, context)?.let { color ->
                        videoListView.setBackgroundColor(color)
                    }
                }
                // Gradient colors from theme attributes to the title layout background
                listContainer?.context?.let { context ->
                    AttrResolver.resolveColor(R.attr.bx, context)?.let { startColorInt ->
                        listContainer?.context?.let { endContext ->
                            AttrResolver.resolveColor(R.attr.a0_, endContext)?.let { endColorInt ->
                                listContainer?.findViewById<View>(R.id.video_list_title_layout)?.let {
                                    // Fades from the bx attribute color at the top to the a0_
                                    // color at the bottom. a0_ is also the list background set
                                    // above, so the title layout blends into the list. It is
                                    // skipped if either color fails to resolve.
                                    val gradient = GradientDrawable().apply {
                                        orientation = GradientDrawable.Orientation.TOP_BOTTOM
                                        colors = intArrayOf(startColorInt, endColorInt)
                                    }
                                    it.background = gradient
                                }
                            }
                        }
                    }
                }
            }
        }
        // Updated on every bind, whether or not a merged list exists.
        getSharedViewModel().listTag = PoiAssemData.getListTag(this)
        // A deferred re-setup. It runs setupRecyclerLayout once and then clears the flag, so the
        // same request is not applied twice.
        if (getSharedViewModel().pendingRecyclerSetup) {
            setupRecyclerLayout()
            getSharedViewModel().pendingRecyclerSetup = false
        }
        // mergedResponse and the list state must be stored before ChunkLayoutFactory runs, because
        // the factory builds the chunk from this shared view model.
        getSharedViewModel().mergedResponse = mergedResponse
        getSharedViewModel().setListState(videoListView.getState())
        videoListView.setChunk(ChunkLayoutFactory(getSharedViewModel()).get() as ChunkLayout)
    }

    /**
     * Refreshes the first banner component of the page with the current POI id.
     */
    fun triggerBannerRefresh() {
        val pageHost = getSlashPageHost()
        if (pageHost != null) {
            val componentMap = pageHost.getComponentMap()
            if (componentMap != null) {
                val banners = ArrayList<BannerComponent>()
                // Collects every BannerComponent in the page's component map but refreshes only
                // the first one found. Nothing happens when the page host or its component map is
                // null.
                for (entry in componentMap.components.entries) {
                    val value = entry.value
                    if (value is BannerComponent) {
                        banners.add(value)
                    }
                }
                val banner = banners.firstOrNull()
                banner?.refresh(getSharedViewModel().poiId)
            }
        }
    }

    /**
     * Runs once from onViewCreated, and again from bindMergedList when pendingRecyclerSetup is
     * set. Each call registers the cell types again and replaces the layout manager.
     */
    fun setupRecyclerLayout() {
        getSharedViewModel()
        // View types 50001 to 50003 map to the three video cell classes. The review and banner
        // cells are registered by class alone.
        videoListView.registerCellType(CellType(50001, PoiVideoListItemVideoCell::class.java))
        videoListView.registerCellType(CellType(50002, PoiVideoListItemCellFor2columns::class.java))
        videoListView.registerCellType(CellType(50003, PoiVideoListItemCell::class.java))
        videoListView.registerCell(PoiMergedListItemReviewCell::class.java)
        videoListView.registerCell(PoiMergedListItemBannerCell::class.java)
        // Item decorations change only in double-column mode. Compact style uses
        // SpaceItemDecoration and the other style uses CardItemDecoration. Single-column calls
        // leave any installed decoration in place.
        if (getSharedViewModel().isDoubleColumn()) {
            if (getSharedViewModel().isCompactStyle()) {
                getHostContext()
                val dividerDecoration = SpaceItemDecoration()
                // Removes both old decorations before adding one, so switching between compact and
                // card style never leaves two decorations on the list.
                spaceDecoration?.let { videoListView.removeItemDecoration(it) }
                cardDecoration?.let { videoListView.removeItemDecoration(it) }
                videoListView.addItemDecoration(dividerDecoration)
                spaceDecoration = dividerDecoration
            } else {
                getHostContext()
                val dividerDecoration = CardItemDecoration()
                spaceDecoration?.let { videoListView.removeItemDecoration(it) }
                cardDecoration?.let { videoListView.removeItemDecoration(it) }
                videoListView.addItemDecoration(dividerDecoration)
                cardDecoration = dividerDecoration
            }
        }
        // Waterfall uses a staggered grid. Otherwise a GridLayoutManager is used, with
        // VideoListSpanSizeLookup deciding how many columns each item spans. Both take spanCount
        // as it is at this moment.
        if (getSharedViewModel().isWaterfall()) {
            videoListView.setLayoutManager(WrapStaggeredGridLayoutManager(spanCount))
        } else {
            videoListView.setLayoutManager(GridLayoutManager(videoListView.context, spanCount).apply {
                spanSizeLookup = VideoListSpanSizeLookup(this@PoiDetailVideoListAssem, this)
            })
        }
    }

    /**
     * data must be a PoiMergedListResponse, and any other type fails the cast. The order is super
     * first, then the loading view is shown, then the list is bound.
     */
    override fun onBindData(data: BaseComponentData) {
        val mergedResponse = data as PoiListApi.PoiMergedListResponse
        super.onBindData(mergedResponse)
        updateLoadingView()
        bindMergedList(mergedResponse)
    }

    fun updateLoadingView() {
        // 0 is View.VISIBLE, so the loading view is shown. Both the loading and error callbacks of
        // refreshState call this.
        ViewUtils.applyVisibility(0, loadingView)
    }

    /**
     * Reports the shared view model's waterfall flag to ability callers.
     */
    override fun isWaterfallLayout(): Boolean {
        return getSharedViewModel().isWaterfall()
    }

    override fun needsDividerWrapper(): Boolean = false

    override fun getContentList(): PowerListView? = videoListView

    override val headerCount: Int
        get() = videoListView.getHeaderCount()

    // ------------------------------------------------------------------ //
    //  Component lifecycle
    // ------------------------------------------------------------------ //
    override fun onViewCreated(view: View) {
        // super runs first so the base assem is set up before the lookups and registrations below.
        super.onViewCreated(view)
        ViewListenerUtils.doOnLayout(view) { contentTop = view.y }

        // Register this assem for each ability; an existing provider is merged with it through a proxy
        AssemFragments.findFragment(this)?.let { fragment ->
            val host = AbilityHosts.of(fragment, null)
            // Three steps. If no ability is registered, this assem is registered directly. If the
            // existing one is a proxy backed by AbilityInvokeHandler, this assem is added to its
            // abilities. Otherwise, either getInvocationHandler throws IllegalArgumentException
            // because the object isn't a proxy, or the explicit throw fires; in both cases a new
            // proxy is built that dispatches to this assem and the existing ability, and it
            // replaces the old registration.
            val existing = AbilityLocator.find(host, ContainerEventDispatcher.IPoiDetailVisibilityAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.register(host, this, ContainerEventDispatcher.IPoiDetailVisibilityAbility::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Ability>).abilities.add(this)
                } catch (e: IllegalArgumentException) {
                    val classLoader = ContainerEventDispatcher.IPoiDetailVisibilityAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(ContainerEventDispatcher.IPoiDetailVisibilityAbility::class.java)
                    val handler = AbilityInvokeHandler<Ability>()
                    handler.abilities.add(this)
                    handler.abilities.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler)
                            as ContainerEventDispatcher.IPoiDetailVisibilityAbility
                    AbilityLocator.register(host, proxy, ContainerEventDispatcher.IPoiDetailVisibilityAbility::class.java, null, null)
                }
            }
        }
        AssemFragments.findFragment(this)?.let { fragment ->
            val host = AbilityHosts.of(fragment, null)
            // Same merge-or-register steps as above, for IPoiDetailVisibilityAbility.
            val existing = AbilityLocator.find(host, IPoiDetailVisibilityAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.register(host, this, IPoiDetailVisibilityAbility::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Ability>).abilities.add(this)
                } catch (e: IllegalArgumentException) {
                    val classLoader = IPoiDetailVisibilityAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(IPoiDetailVisibilityAbility::class.java)
                    val handler = AbilityInvokeHandler<Ability>()
                    handler.abilities.add(this)
                    handler.abilities.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler) as IPoiDetailVisibilityAbility
                    AbilityLocator.register(host, proxy, IPoiDetailVisibilityAbility::class.java, null, null)
                }
            }
        }
        AssemFragments.findFragment(this)?.let { fragment ->
            val host = AbilityHosts.of(fragment, null)
            // Same merge-or-register steps, for IPoiPostsAutoPlayAbility.
            val existing = AbilityLocator.find(host, IPoiPostsAutoPlayAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.register(host, this, IPoiPostsAutoPlayAbility::class.java, null, null)
            } else {
                try {
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<Ability>).abilities.add(this)
                } catch (e: IllegalArgumentException) {
                    val classLoader = IPoiPostsAutoPlayAbility::class.java.classLoader
                    val interfaces = arrayOf<Class<*>>(IPoiPostsAutoPlayAbility::class.java)
                    val handler = AbilityInvokeHandler<Ability>()
                    handler.abilities.add(this)
                    handler.abilities.add(existing)
                    val proxy = Proxy.newProxyInstance(classLoader, interfaces, handler) as IPoiPostsAutoPlayAbility
                    AbilityLocator.register(host, proxy, IPoiPostsAutoPlayAbility::class.java, null, null)
                }
            }
        }

        // Gives the page host this list; nothing happens when there is no host.
        getSlashPageHost()?.attachRecyclerView(videoListView)

        // Turns on load-more, with PoiDetailLoadingFooterCellV2 as the footer cell.
        videoListView.setListConfig(ListConfig().apply {
            canLoadMore = true
            footerCellType = PoiDetailLoadingFooterCellV2::class.java
        })

        // 8 is View.GONE, so the list starts hidden.
        ViewUtils.setVisibility(8, videoListView)

        getSharedViewModel()
        // Resolved from the host fragment; it is null when no fragment is found.
        getSharedViewModel().tabResolver = AssemFragments.findFragment(this)?.let { PoiTabDetailPageResolver.resolve(it) }

        ServiceManager.get().getService(PerfMonitorService::class.java).monitorFirstList(videoListView, "poi_detail")
        videoListView.setLifecycleOwner(this)
        // Installs cell types and a layout manager before any bind can reach the list.
        setupRecyclerLayout()
        videoListView.addOnItemTouchListener(TouchListener(this))
        // Registers with ActivityTracker under the host context's hash code, only when a host
        // context exists.
        getHostContext()?.let { context -> ActivityTracker.register(context.hashCode(), this) }

        // When a refresh is loading or fails, the loading view is shown. When it succeeds, the
        // first banner component is refreshed.
        getSharedViewModel().asyncSubscribe(
            PagerState::refreshState,
            onError = { updateLoadingView() },
            onLoading = { updateLoadingView() },
            onSuccess = { triggerBannerRefresh() }
        )

        // Load-more errors are ignored, and a successful page refreshes the banner as a refresh
        // does.
        getSharedViewModel().asyncSubscribe(
            PagerState::loadMoreState,
            onError = { },
            onSuccess = { triggerBannerRefresh() }
        )

        // A missing POI id does not stop the entry log; the literal fallback is logged instead.
        val poiId = PoiAssemData.getPoiId(this)
        PoiLogger.logEnter(this, poiId ?: "")
        // The banner is refreshed after attach and again each time the subscription for this list
        // fires.
        afterAttach { triggerBannerRefresh() }
        SubscriptionHelper.subscribe(this, "poi_detail_video_list") { triggerBannerRefresh() }
    }

    // Serves this assem only for the single ability key whose hash matches
    override fun provideAbility(key: String): Ability? {
        // Returning null for any other key lets the locator look elsewhere.
        if (key.hashCode() != -1604203620) {
            return null
        }
        return this
    }

    // ------------------------------------------------------------------ //
    //  IPoiVideoListAbility
    // ------------------------------------------------------------------ //
    override fun addHandledActivityId(id: String) {
        (getSharedViewModel().handledActivityIds as ArrayList<String>).add(id)
    }

    /**
     * Ids collected here are released in onDestroy unless they were also marked as handled.
     */
    override fun addPendingActivityId(id: String) {
        (getSharedViewModel().pendingActivityIds as ArrayList<String>).add(id)
    }

    /**
     * Data that is not a merged response reaches bindMergedList as null. The headers are still
     * rebuilt from PoiAssemData, and null is stored as the merged response.
     */
    override fun onPoiDataUpdated(poiData: PageItem) {
        val data = poiData.data
        this.bindMergedList(data as? PoiListApi.PoiMergedListResponse)
    }
}
