/*
 * Shows a horizontal strip of top videos and images in a place detail header, and sizes the header
 * around it. bindData turns each PoiHeaderTopVideosModule into cell data through refreshItems,
 * which dedups by aweme id, pairs small items, gives each video its own view type, caps the count
 * and submits the list. On first bind it also derives cell sizes from the screen width and passes
 * them to two shared view models. Header height follows the flexible panel expansion ratio through
 * topOffset and applyHeaderLayout, and the results go to the slash header view model. Page scroll
 * callbacks arrive through an ability registered on the fragment host; they translate and fade the
 * header and pause or resume the loading controller.
 */
package com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.assem

import app.ui.Ability
import app.ui.AbilityHost
import app.ui.AbilityHostFinder
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.ArgsChecker
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemFinder
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.AwemeIdHelper
import app.ui.BackgroundDrawableBuilder
import app.ui.BtmTokenBuilder
import app.ui.BufferMode
import app.ui.CellType
import app.ui.CellTypeResolver
import app.ui.ConstraintLayoutParams
import app.ui.ContentTypeProvider
import app.ui.DarkModeChecker
import app.ui.DataCacheWhitelist
import app.ui.DataSourceEnum
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.ExpansionHelper
import app.ui.ExpansionListener
import app.ui.FeatureSwitch
import app.ui.GradientDrawableBuilder
import app.ui.GradientOrientation
import app.ui.GradientType
import app.ui.HeaderBannerHelper
import app.ui.HorizontalSpacingDecoration
import app.ui.ImageRequestBuilder
import app.ui.LayoutHelper
import app.ui.ListConfig
import app.ui.LoadingController
import app.ui.MarginUtils
import app.ui.MobParamsExperiment
import app.ui.NewListFactory
import app.ui.NoopComponentMarker
import app.ui.PageStateHolder
import app.ui.PoiCommonParamsProvider
import app.ui.PoiDetailInfoState
import app.ui.PoiDetailParams
import app.ui.PowerListView
import app.ui.RtlUtils
import app.ui.ScrollActionListener
import app.ui.ShaderFactory
import app.ui.SharedViewModelLazy
import app.ui.SharedVmKey
import app.ui.SlashPageFinder
import app.ui.StatusBarHeight
import app.ui.SubscribeHelper
import app.ui.TopVideosCellData
import app.ui.TopVideosPairCellData
import app.ui.UrlModelConverter
import app.ui.ViewListenerUtils
import app.ui.ViewModelOwnerProvider
import app.ui.ViewMoreContainer
import app.ui.ViewPostHelper
import app.ui.ViewUtils
import app.ui.ViewVisibility

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.poi.detail.basicinfo.IPoiSlashContextAbility
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.PoiHeaderTopVideosModule
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell.PoiHeaderTopVideosImageCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell.PoiHeaderTopVideosLargeHorizontalCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell.PoiHeaderTopVideosSmallHorizontalPairCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell.PoiHeaderTopVideosVideoCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.cell.PoiHeaderTopVideosViewMoreCell
import com.ss.android.ugc.aweme.poi.detail.basicinfo.header.topvideos.viewmodel.PoiHeaderTopVideosSharedViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.navbar.popup.IPoiHeaderPopTextAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.PageScrollCallBackAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.cache.PoiDetailDataCacheExp
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiFlexiblePanelExpansion
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import com.ss.android.ugc.aweme.slash.common.component.transparent.PoiSlashHeaderLayoutViewModel
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.lang.reflect.Proxy
import java.util.Collections
import java.util.LinkedHashSet

import online.lihon.tiktok.R

/**
 * Implements PageScrollCallBackAbility itself: registerPageScrollCallback adds this instance to
 * the fragment's ability host, so onPageScrolled receives the page's vertical offset.
 */
class PoiHeaderTopVideosAssem : PoiDetailBaseUiSlotComponent(), PageScrollCallBackAbility {
    var commonMobParams: PoiCommonMobParams? = null
    /**
     * Pixel size of a regular cell. It is set once on first bind from the screen width and reused
     * for later binds, pair cells and the view-more cell.
     */
    var cellWidth = 0
    var cellHeight = 0
    /**
     * Width for single wide cells (view type 52500), computed on first bind together with
     * cellWidth.
     */
    var largeCellWidth = 0
    var videoList: PowerListView? = null
    var backgroundImage: SmartImageView? = null
    var viewMoreContainer: ViewMoreContainer? = null
    var coverView: View? = null
    var fadeView: View? = null
    var rootLayout: ConstraintLayout? = null
    var worldCupLogo: SmartImageView? = null
    /**
     * True after an "append" update was bound and false after a replacing one; other components
     * read it through isAppendLoaded of the registered ability.
     */
    var isAppending = false
    /**
     * Scroll distance over which the header fades, set by applyHeaderLayout; onPageScrolled skips
     * all fading while it is 0 or less.
     */
    var scrollRange = 0
    var loadingController: LoadingController? = null
    /**
     * Every built cell after dedup and pairing, before the visible cap; displayItems is the capped
     * list actually submitted, plus any view-more cell.
     */
    var cellItems: List<ContentTypeProvider>? = null
    var displayItems: List<ContentTypeProvider>? = null
    var viewMoreCell: PoiHeaderTopVideosViewMoreCell? = null
    var viewMoreWidth = 0
    var lastModule: PoiHeaderTopVideosModule? = null
    /**
     * Guards the one-time sizing in bindData; updateHeaderHeight does nothing until it is set.
     */
    var isBound = false
    /**
     * Records that the page is back at or above the top, so resume is called once per return
     * instead of on every callback.
     */
    var isCollapsed = false
    var isScrolledDown = false

    /**
     * Read once per instance; openAlbumMix chooses between the lazy params and the cached params
     * by the sign of this value.
     */
    val mobParamsStrategy = MobParamsExperiment.value

    // Negative strategy: common mob params are created lazily instead of cached on first use
    val commonMobParamsLazy: Lazy<PoiCommonMobParams>? = if (mobParamsStrategy < 0) {
        lazy { PoiCommonParamsProvider.create(AbilityLocator.hostOf(this)) }
    } else {
        null
    }

    /**
     * Aweme ids seen in the current refreshItems pass. LinkedHashSet keeps insertion order and the
     * synchronized wrapper locks each call. The set is cleared at the start of every refresh, so
     * dedup never spans binds.
     */
    val exposedAwemeIds: MutableSet<String?> = Collections.synchronizedSet(LinkedHashSet<String?>())

    /**
     * Detail view model from the assem store. It supplies the detail response and banner state,
     * and it receives the top-videos load state and headerScrollRange.
     */
    val poiDetailHeaderVm: PoiDetailInfoViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwner(this, PoiDetailInfoViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { PoiDetailInfoViewModel::class.java.name },
        { },
        null,
        true
    )

    /**
     * Receives headerHeight and layoutHeight, only through updateSlashHeaderLayout.
     */
    private val slashHeaderLayoutVm: PoiSlashHeaderLayoutViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwner(this, PoiSlashHeaderLayoutViewModel::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { PoiSlashHeaderLayoutViewModel::class.java.name },
        { },
        null,
        true
    )

    /**
     * Shared under the POI_HEADER_TOP_VIDEOS key; it receives cell sizes on first bind and the
     * module on append updates.
     */
    private val topVideosSharedVm: PoiHeaderTopVideosSharedViewModel by SharedViewModelLazy(
        PoiHeaderTopVideosSharedViewModel::class,
        { SharedVmKey.POI_HEADER_TOP_VIDEOS.name },
        NewListFactory(),
        AssemVMFactory.lifecycleOwner(this),
        ViewModelOwnerProvider.of(this),
        { PoiHeaderTopVideosSharedViewModel() },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )

    /**
     * Same view model type under the POI_TOP_VIDEOS_PAGE key; it gets the same sizes and modules
     * as topVideosSharedVm.
     */
    private val topVideosPageSharedVm: PoiHeaderTopVideosSharedViewModel by SharedViewModelLazy(
        PoiHeaderTopVideosSharedViewModel::class,
        { SharedVmKey.POI_TOP_VIDEOS_PAGE.name },
        NewListFactory(),
        AssemVMFactory.lifecycleOwner(this),
        ViewModelOwnerProvider.of(this),
        { PoiHeaderTopVideosSharedViewModel() },
        { this },
        AssemConfig(this, true, true),
        AssemArgsProvider(this)
    )

    /**
     * Aweme ids of the last submitted list. refreshItems compares against it to report whether the
     * shown content changed, and only while the data cache experiment is on.
     */
    var lastIds: List<String> = emptyList()
    /**
     * Holds the panel expansion ratio read by topOffset: 1 gives the full status-bar-plus-top-bar
     * offset, and 0 gives the 95dp minimum.
     */
    val expansionHelper = ExpansionHelper()
    var isFirstLoad = true
    /**
     * Default used until onViewCreated derives the ratio from the view-more width;
     * bindViewMoreCell copies the current value into a view-more cell bound later.
     */
    var viewMoreRatio = 0.85f

    override fun layoutResId(): Int = R.layout.e6e

    override fun onCreate() {
        super.onCreate()
        // Sets the top-videos load state on the detail view model as soon as the component is
        // created, before any view or data exists.
        poiDetailHeaderVm.setTopVideosLoadState(PageStateHolder.TOP_VIDEOS)
    }

    override fun onDetailResponseChanged(poiDetailResponse: PoiListApi.PoiDetailResponse?) {
        // The new response is passed on to isTopVideosVisible, which decides the bottom padding.
        updateHeaderHeight(poiDetailResponse)
    }

    override fun observeDetailResponse(): Boolean = true

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        videoList = view.findViewById(R.id.video_list)
        backgroundImage = view.findViewById(R.id.l3a)
        viewMoreContainer = view.findViewById(R.id.view_more_container)
        coverView = view.findViewById(R.id.hgd)
        fadeView = view.findViewById(R.id.orf)
        rootLayout = view.findViewById(R.id.uuy)
        worldCupLogo = view.findViewById(R.id.mnp)
        // Both registrations need a fragment; without one, this component gets no scroll callbacks
        // and the top-videos ability is not offered to others.
        registerPageScrollCallback()
        loadAbility()
        videoList?.apply {
            val config = ListConfig()
            config.nestScrollEnabled = true
            config.supportLoadMore = true
            setListConfig(config)
            setLifecycleOwner(this@PoiHeaderTopVideosAssem)
            // Item animator is removed so submitted lists swap without change animations.
            itemAnimator = null
            state.bufferMode = BufferMode.BUFFER
            clipChildren = false
            layoutManager = LinearLayoutManager(
                this.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            addItemDecoration(HorizontalSpacingDecoration(this, 6))
            val cells = ArrayList<CellType>()
            // Registers one view type per possible video slot, 51000 through 51008 with
            // defaultVideoCount 9. Each has a pool size of 0, so a video cell view is never reused
            // for another slot. refreshItems hands these types out in order to video entries.
            for (i in 0 until defaultVideoCount) {
                val vt = 51000 + i
                cells.add(CellType(vt, PoiHeaderTopVideosVideoCell::class.java))
                recycledViewPool.setMaxRecycledViews(vt, 0)
            }
            // Fixed view types: 53002 is view more, 52000 is the regular cell for items whose
            // mediaType is not 1, 52500 is a single wide cell and 52501 a pair of small cells.
            cells.add(CellType(53002, PoiHeaderTopVideosViewMoreCell::class.java))
            cells.add(CellType(52000, PoiHeaderTopVideosImageCell::class.java))
            cells.add(CellType(52500, PoiHeaderTopVideosLargeHorizontalCell::class.java))
            cells.add(CellType(52501, PoiHeaderTopVideosSmallHorizontalPairCell::class.java))
            registerCells(*cells.toTypedArray())
        }
        val container = viewMoreContainer
        if (container != null) {
            val list = videoList
            if (list != null) {
                container.clipChildren = false
                container.setPowerList(list)
                // View-more width is the cover view width plus 10dp, and the pull trigger is 80%
                // of it. With a 200px cover at 3x density: 200 + 30 = 230, trigger 184, ratio 184
                // / 230 = 0.8.
                val vmWidth = (coverView?.layoutParams?.width ?: 0) + dpToPx(10)
                val widthF = vmWidth.toFloat()
                val triggerLength = (0.8f * widthF).toInt()
                container.setTriggerLength(triggerLength)
                container.setViewMoreWidth(vmWidth)
                viewMoreWidth = vmWidth
                // Falls back to 0.85 when the width is 0, which also avoids dividing by zero.
                val ratio = if (vmWidth > 0) triggerLength / widthF else 0.85f
                viewMoreRatio = ratio
                // Applies only if a view-more cell is already bound; otherwise bindViewMoreCell
                // applies viewMoreRatio and viewMoreWidth later. The alpha ratio is clamped to
                // 0.1..1.
                viewMoreCell?.alphaRatio = ratio.coerceIn(0.1f, 1f)
                viewMoreCell?.maxHeight = vmWidth
                container.setScrollAction(ScrollActionListener(this, container))
            }
        }
        // The first layout pass fixes rootLayout's size, so the header height is recomputed then
        // with the last module, if one is bound.
        ViewListenerUtils.doOnLayout(view) {
            updateHeaderHeight(null)
        }
        // Must run after the views are found, because its listeners relayout the header through
        // them.
        setupScrollExpansionSync()
    }

    override fun bindData(data: BaseComponentData) {
        // Any other component data type throws ClassCastException here; this slot takes only
        // top-videos modules.
        val module = data as PoiHeaderTopVideosModule
        super.bindData(module)
        // Kept so later layout passes, expansion changes and banner changes can recompute the
        // header without new data.
        lastModule = module
        var needsRefresh = false
        if (!isBound) {
            // With no context the whole slot is hidden and isBound stays false, so sizing is tried
            // again on the next bind.
            val context = containerView.context
            if (context != null) {
                val screenWidth = DpConverter.getScreenWidth(context)
                val topHeightStyle = module.topHeightStyle
                // Worked example at 1080px width and 3x density: cellWidth is (1080 - 30 - 48) /
                // 2.8 = 357. cellHeight is 357 * 1.3384615 = 477 by default, or 357 when
                // topHeightStyle is "2". The wide cell is (1080 - 30 - 24 - 357) / 0.88 = 760.
                cellWidth = ((screenWidth - dpToPx(10) - dpToPx(16)) / 2.8f).toInt()
                val width = cellWidth.toFloat()
                cellHeight = (width * (if (topHeightStyle != "1" && topHeightStyle == "2") 1.0f else 1.3384615f)).toInt()
                largeCellWidth = ((screenWidth - dpToPx(10) - dpToPx(8) - cellWidth) / 0.88f).toInt()
                val vm = topVideosSharedVm
                vm.cellWidth = cellWidth
                vm.cellHeight = cellHeight

                val pageVm = topVideosPageSharedVm
                pageVm.cellWidth = cellWidth
                pageVm.cellHeight = cellHeight

                // Cover and view-more container take the cell height so they line up with the list
                // row.
                coverView?.layoutParams?.height = cellHeight
                viewMoreContainer?.layoutParams?.height = cellHeight
                // Must follow the size computation, since the header height is built from
                // cellHeight.
                applyHeaderLayout(module.isWorldCup == true)
                isBound = true
            } else {
                ViewVisibility.gone(containerView)
            }

            // Backgrounds are built on every first-bind attempt that has a context, even if sizing
            // above was skipped.
            val ctx = this.context
            if (ctx != null) {
                val topGradient = BackgroundDrawableBuilder()
                topGradient.color = AttrResolver.resolveColor(R.attr.zu, ctx)
                topGradient.orientation = GradientOrientation.VERTICAL
                topGradient.type = GradientType.LINEAR
                topGradient.startAlpha = 1.0f
                topGradient.endAlpha = 0.0f
                val topGradientDrawable = topGradient.build(ctx)
                val baseBuilder = GradientDrawableBuilder()
                baseBuilder.colorAttr = R.attr.a0q
                val baseDrawable = baseBuilder.build(ctx)
                // Default background: a base fill under a vertical linear gradient whose alpha
                // runs from 1 to 0.
                val defaultBackground = LayerDrawable(arrayOf<Drawable>(baseDrawable, topGradientDrawable))
                val colors = intArrayOf(
                    ColorProtector.parseColor("#1C3D41"),
                    ColorProtector.parseColor("#301B2D"),
                    ColorProtector.parseColor("#330B16")
                )
                // Three color stops at 0, 0.6 and 1 are painted over a 390x310dp intrinsic rect; a
                // black vertical mask with alpha from 0 to 0.8 is layered above it.
                val shaderFactory = ShaderFactory(floatArrayOf(0.0f, 0.6f, 1.0f), colors)
                val gradientDrawable: ShapeDrawable = PaintDrawable()
                gradientDrawable.shape = RectShape()
                gradientDrawable.shaderFactory = shaderFactory
                gradientDrawable.setIntrinsicWidth(dpToPx(390))
                gradientDrawable.setIntrinsicHeight(dpToPx(310))
                val bottomMask = BackgroundDrawableBuilder()
                bottomMask.color = ColorProtector.parseColor("#000000")
                bottomMask.orientation = GradientOrientation.VERTICAL
                bottomMask.type = GradientType.LINEAR
                bottomMask.startAlpha = 0.0f
                bottomMask.endAlpha = 0.8f
                val bottomMaskDrawable = bottomMask.build(ctx)
                val worldCupBackground = LayerDrawable(arrayOf<Drawable>(gradientDrawable, bottomMaskDrawable))
                val isWorldCup = module.isWorldCup == true
                // The default background is set at once; the isWorldCup background replaces it
                // only after the image view has been laid out.
                backgroundImage?.scaleType = ImageView.ScaleType.CENTER_CROP
                backgroundImage?.setImageDrawable(defaultBackground)
                backgroundImage?.let { image ->
                    ViewPostHelper.postOnLayout(image) {
                        if (isWorldCup) {
                            image.setImageDrawable(worldCupBackground)
                        }
                    }
                }
            }

            val logoView = worldCupLogo
            if (logoView != null) {
                val logoUrl = module.worldCupLogo
                // The logo is shown and loaded only when isWorldCup is true and a URL exists;
                // otherwise it is hidden.
                if (module.isWorldCup == true && logoUrl != null) {
                    ViewUtils.setVisibility(0, logoView)
                    val request = ImageRequestBuilder("poi_detail", "poi_header_wc_logo", null)
                        .load(UrlModelConverter.toUrlModel(logoUrl))
                    request.into(logoView)
                    request.display()
                } else {
                    ViewVisibility.gone(logoView)
                }
            }
        }

        // The cache branch runs only when the data cache experiment value is 1 and
        // "poi_top_videos" is whitelisted. It always returns, so the append and replace branches
        // below are skipped.
        if (if (PoiDetailDataCacheExp.getConfig().enable == 1) DataCacheWhitelist.contains("poi_top_videos") else false) {
            // Skip the list redraw unless the data came from a local cache, was appended or changed
            val rdDataSource = module.rdTtlsDataSource
            // A local hit means the data came from the memory cache or the slash lite preload.
            val rdTtlsLocalHit = rdDataSource == DataSourceEnum.MEMORY_CACHE.toString() ||
                    rdDataSource == DataSourceEnum.SLASH_LITE_PRELOAD.toString()
            val isAppendUpdate = module.updateType == "append"
            // Items are always rebuilt here; the returned flag is true only if the shown aweme ids
            // differ from the previous bind.
            val dataChanged = refreshItems(module)
            if (isAppendUpdate) {
                isAppending = true
                viewMoreContainer?.showViewMore = shouldShowViewMore(module, getVisibleCellCount())
                syncModuleToSharedVms(module)
            }
            // A content change forces the redraw and a loading restart only when a loading
            // controller exists.
            if (dataChanged && loadingController != null) {
                needsRefresh = true
            }
            // With FeatureSwitch enabled nothing is posted. Otherwise decorations are invalidated
            // on the posted frame so spacing matches the new list; restart is captured before
            // posting.
            if ((rdTtlsLocalHit || isAppendUpdate || needsRefresh) && !FeatureSwitch.isEnabled()) {
                val list = videoList
                if (list != null) {
                    val restart = needsRefresh
                    HandlerHook.viewPost(list, Runnable {
                        list.invalidateItemDecorations()
                        if (restart) {
                            loadingController?.resume()
                        }
                    })
                }
            }
            return
        }
        // Append without the cache experiment: rebuild the items, update the view-more flag for
        // the current visible count, share the module, then mark appending.
        if (module.updateType == "append") {
            refreshItems(module)
            viewMoreContainer?.showViewMore = shouldShowViewMore(module, getVisibleCellCount())
            syncModuleToSharedVms(module)
            if (!FeatureSwitch.isEnabled()) {
                val list = videoList
                if (list != null) {
                    HandlerHook.viewPost(list, Runnable {
                        list.invalidateItemDecorations()
                    })
                }
            }
            isAppending = true
            return
        }
        // Any other update type replaces the list and clears the append flag.
        isAppending = false
        refreshItems(module)
    }

    /**
     * anchorId starts as scrollAnchorId and is replaced only when that is null.
     */
    fun openAlbumMix(scrollAnchorId: String?, selectedTabCode: String?) {
        var anchorId = scrollAnchorId
        // Page params come from the slash page's params holder; if absent, poi id, fragment id,
        // anchor data and enter params are all passed as null.
        val detailParams = SlashPageFinder.find(this)?.paramsHolder()?.value as PoiDetailParams?
        val fragment = AssemFinder.fragment(this)
        val slashContext = if (fragment != null) {
            AbilityLocator.find(AbilityHostFinder.of(fragment, null), IPoiSlashContextAbility::class.java, null)
        } else {
            null
        }
        val ctx = context
        val poiId = detailParams?.poiId
        val fragmentId = detailParams?.fragmentId
        val collectInfo = poiDetailHeaderVm.detailResponse?.collectInfo
        val sessionInfo = slashContext?.getCurrentSessionInfo()
        val detailResponse = getDetailResponse()
        val anchorData = detailParams?.anchorData
        val enterParams = detailParams?.enterParams
        val anchorMobData = detailParams?.anchorMobData
        // Mob data for the album page uses enter_from "poi_detail" and an empty enter method,
        // matching the route params below.
        val mobData = PoiInnerPageMobData(
            "poi_detail",
            "",
            poiDetailHeaderVm.poiId,
            poiDetailHeaderVm.detailResponse?.collectInfo,
            poiDetailHeaderVm.detailResponse?.regionCode,
            detailParams?.enterParams?.fromGroupId,
            detailParams?.enterParams?.initialEnterFrom,
            detailParams?.enterParams?.initialEnterMethod,
            detailParams?.enterParams?.initialPoiFromGroupId
        )

        // A negative experiment value reads the lazy params. Otherwise params are created on the
        // first call and cached in commonMobParams for later calls.
        val params: PoiCommonMobParams? = if (mobParamsStrategy < 0) {
            commonMobParamsLazy!!.value
        } else {
            commonMobParams ?: PoiCommonParamsProvider.create(AbilityLocator.hostOf(this))
                .also { commonMobParams = it }
        }
        val sourceBtmToken = BtmTokenBuilder.create("a4257.b26943.c20389.d84147", PageFinder.via(this), null)
        // Without an explicit anchor, the album scrolls to the last displayed real item: a single
        // cell gives its merged item's aweme id, a pair gives its second cell's. Example: [video
        // A, pair(B, C), view more] anchors on C.
        if (scrollAnchorId == null) {
            val items = displayItems
            anchorId = if (items != null) {
                // Last real item, skipping the trailing "view more" cell
                val last = items.lastOrNull { !(it is TopVideosCellData && it.cellType == 53002) }
                when (last) {
                    is TopVideosCellData -> AwemeIdHelper.getAwemeId(last.mergedItem)
                    is TopVideosPairCellData -> AwemeIdHelper.getAwemeId(last.secondCell)
                    else -> null
                }
            } else {
                null
            }
        }
        val route = SmartRouter.buildRoute(ctx, "//poi/album_mix")
        route.withParam("poi_id", poiId)
        route.withParam("fragment_id", fragmentId)
        route.withParam("enter_from", "poi_detail")
        route.withParam("enter_method", "")
        route.withParam("collect_info", collectInfo)
        route.withParam("current_poi_session_info", sessionInfo)
        route.withParam("poi_detail_response", detailResponse)
        route.withParam("poi_anchor_data", anchorData)
        route.withParam("poi_detail_params", enterParams)
        route.withParam("poiAnchorMobData", anchorMobData)
        route.withParam("source_btm_token", sourceBtmToken)
        route.withParam("scroll_anchor_id", anchorId)
        route.withParam("selected_tab_code", selectedTabCode)
        route.withParam("mob_data", mobData)
        // Common params are attached only when they could be obtained.
        if (params != null) {
            route.withParam("poi_common_mob_params", params)
        }
        route.open()
    }

    // Adds the ability to an existing merging proxy, or registers it directly
    private fun <T : Ability> registerAbility(host: AbilityHost, ability: T, abilityClass: Class<T>) {
        // No ability is registered yet, so this one is registered directly.
        val existing = AbilityLocator.find(host, abilityClass, null)
        if (existing == null) {
            AbilityLocator.register(host, ability, abilityClass, null, null)
            return
        }
        try {
            // Proxy.getInvocationHandler throws IllegalArgumentException when existing is not a
            // proxy; the explicit throw sends proxies with other handlers down the same path.
            val invocationHandler = Proxy.getInvocationHandler(existing)
            if (invocationHandler !is AbilityInvokeHandler<*>) {
                throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
            }
            // Existing merging proxy: add this target so its calls reach it too.
            @Suppress("UNCHECKED_CAST")
            (invocationHandler as AbilityInvokeHandler<T>).targets.add(ability)
        } catch (e: IllegalArgumentException) {
            // Otherwise both are wrapped in a new proxy, the new ability first and then the
            // previous one, and the proxy is registered for the class.
            val handler = AbilityInvokeHandler<T>()
            handler.targets.add(ability)
            handler.targets.add(existing)
            @Suppress("UNCHECKED_CAST")
            val proxy = Proxy.newProxyInstance(
                abilityClass.classLoader,
                arrayOf<Class<*>>(abilityClass),
                handler
            ) as T
            AbilityLocator.register(host, proxy, abilityClass, null, null)
        }
    }

    private fun registerPageScrollCallback() {
        val fragment = AssemFinder.fragment(this) ?: return
        registerAbility<PageScrollCallBackAbility>(
            AbilityHostFinder.of(fragment, null),
            this,
            PageScrollCallBackAbility::class.java
        )
    }

    override fun onPageScrolled(dy: Int) {
        // dy is the page's vertical offset; a positive value means the page is scrolled down from
        // the top.
        isScrolledDown = dy > 0
        // While scrolled away, loading pauses on every call. At or above zero it resumes once and
        // stays resumed until the next positive offset.
        if (dy > 0) {
            isCollapsed = false
            loadingController?.pause()
        } else if (!isCollapsed) {
            isCollapsed = true
            loadingController?.resume()
        }

        // The header moves up at two thirds of the scroll speed; dy 150 gives translationY -100.
        rootLayout?.let { ViewUtils.setTranslationY(it, -dy / 1.5f) }
        val range = scrollRange
        if (range > 0) {
            var popAlpha = 1f
            // Fade grows with the square of the clamped ratio. With range 300, dy 240 gives ratio
            // 0.8 and alpha 0.64, and pop text alpha stays 1. dy 270 gives alpha 0.81 and pop
            // alpha (1 - 0.81) / 0.3 = 0.63. dy 300 or more gives alpha 1 and pop alpha 0.
            val rawRatio = (dy.toFloat() / range).coerceIn(0f, 1f)
            val alpha = rawRatio * rawRatio

            fadeView?.let { ViewUtils.setAlpha(it, alpha) }

            if (!(alpha <= 0.7f)) {
                popAlpha = ((1f - alpha) / 0.3f).coerceIn(0f, 1f)
            }
            // The pop text ability is looked up on each callback, so it applies only if some
            // component registered it on the same fragment host.
            val fragment = AssemFinder.fragment(this)
            if (fragment != null) {
                val ability = AbilityLocator.find(
                    AbilityHostFinder.of(fragment, null),
                    IPoiHeaderPopTextAbility::class.java,
                    null
                )
                ability?.setPopTextAlpha(popAlpha)
            }
        }
    }

    override fun onScrollStateChanged(state: Int) {}

    /**
     * Exposes append state, openAlbumMix and view-more binding through the fragment's ability
     * host.
     */
    private fun loadAbility() {
        val fragment = AssemFinder.fragment(this) ?: return
        val host = AbilityHostFinder.of(fragment, null)
        val ability = object : IPoiHeaderTopVideosAbility {
            override fun isAppendLoaded(): Boolean {
                return this@PoiHeaderTopVideosAssem.isAppending
            }

            override fun openAlbumMix(scrollAnchorId: String?, selectedTabCode: String?) {
                this@PoiHeaderTopVideosAssem.openAlbumMix(scrollAnchorId, selectedTabCode)
            }

            // A cell bound after onViewCreated receives the ratio and width computed there; the
            // cell is kept so onViewCreated can update it if it runs later.
            override fun bindViewMoreCell(viewMoreCell: PoiHeaderTopVideosViewMoreCell) {
                this@PoiHeaderTopVideosAssem.viewMoreCell = viewMoreCell
                val ratio = viewMoreRatio
                viewMoreCell.alphaRatio = ratio.coerceIn(0.1f, 1f)
                viewMoreCell.maxHeight = viewMoreWidth
            }
        }

        registerAbility<IPoiHeaderTopVideosAbility>(
            host,
            ability,
            IPoiHeaderTopVideosAbility::class.java
        )
    }

    private fun setupScrollExpansionSync() {
        val expansion = expansionHelper
        val fragment = AssemFinder.fragment(this)
        val onRatioChanged: () -> Unit = {
            lastModule?.let { applyHeaderLayout(it.isWorldCup == true) }
        }
        // In panel mode the expansion starts at ratio 0, which gives the minimum topOffset until
        // the panel reports a ratio.
        if (ArgsChecker.isPanelMode(fragment?.arguments)) {
            expansion.ratio = 0.0f
        }
        // Each ratio update is stored and then relays out the header with the last module; nothing
        // happens before the first bind.
        val ratioListener: (Float) -> Unit = { ratio ->
            expansion.ratio = ratio
            onRatioChanged()
        }
        PoiFlexiblePanelExpansion.observeExpansion(
            fragment,
            this,
            ExpansionListener(PoiFlexiblePanelExpansion),
            ratioListener
        )
        val panelFragment = AssemFinder.fragment(this)
        // In panel mode isFirstLoad is cleared here and set again once the panel is fully
        // expanded.
        if (panelFragment != null && ArgsChecker.isPanelMode(panelFragment.arguments)) {
            isFirstLoad = false
            PoiFlexiblePanelExpansion.observeFullExpanded(panelFragment, this) {
                isFirstLoad = true
            }
        }
        // Showing or hiding the banner changes the bottom padding, so the header height is
        // recomputed.
        SubscribeHelper.selectSubscribe(this, poiDetailHeaderVm, PoiDetailInfoState::bannerHidden) {
            updateHeaderHeight(null)
        }
    }

    // ---------- UI / layout ----------

    private fun dpToPx(value: Int): Int = DimenUtils.roundToInt(DpConverter.dp(value))

    /**
     * Interpolates from 95dp at ratio 0 to status bar + top bar + small margin at ratio 1, then
     * subtracts the margin and clamps at 0. At 3x density with a 72px status bar, ratio 0 gives
     * 285 - 12 = 273 and ratio 1 gives 72 + 156 = 228.
     */
    val topOffset: Int
        get() {
            val expansion = expansionHelper
            val decorView = AssemFinder.activity(this)?.window?.decorView
            val statusBarHeight = StatusBarHeight.get(decorView, containerView.context)
            val barHeight = dpToPx(topBarHeight)
            val margin = dpToPx(smallMargin)
            val minHeight = dpToPx(95)
            val offset = (minHeight + (statusBarHeight + barHeight + margin - minHeight) * expansion.ratio).toInt() - margin
            return if (offset < 0) 0 else offset
        }

    fun isTopVideosVisible(poiDetailResponse: PoiListApi.PoiDetailResponse?): Boolean {
        // A hidden banner always counts as not visible, whatever the response holds.
        if (poiDetailHeaderVm.state.bannerHidden) {
            return false
        }
        // Falls back from the given response to the component's own response, then to the view
        // model's.
        val response = poiDetailResponse ?: getDetailResponse() ?: poiDetailHeaderVm.detailResponse
        val darkMode = rootLayout?.context?.let { DarkModeChecker.isDarkMode(it) } == true
        val rtl = rootLayout?.context?.let { RtlUtils.isRtl(it) } == true
        // Visible only when both an icon and a title resolve for the current dark mode and layout
        // direction.
        return HeaderBannerHelper.getBannerIcon(response, darkMode, rtl) != null &&
                HeaderBannerHelper.getBannerTitle(response, darkMode, rtl) != null
    }

    fun updateHeaderHeight(poiDetailResponse: PoiListApi.PoiDetailResponse?) {
        // Needs a bound module and root layout params. The root keeps its current height; only the
        // view-more placement and the slash header values are updated.
        val module = lastModule ?: return
        if (!isBound) return
        val layoutParams = rootLayout?.layoutParams ?: return
        val totalHeight = layoutParams.height
        // Bottom padding is 79dp when the banner is visible and 16dp otherwise.
        val bottomPadding = dpToPx(if (isTopVideosVisible(poiDetailResponse)) 79 else 16)
        val isWorldCup = module.isWorldCup == true
        applyViewMoreLayout(topOffset, bottomPadding, isWorldCup)
        updateSlashHeaderLayout(totalHeight - bottomPadding, bottomPadding)
        rootLayout?.requestLayout()
    }

    fun applyHeaderLayout(isWorldCup: Boolean) {
        val offset = topOffset
        val contentHeight: Int
        val extraHeight: Int
        // For isWorldCup the height is the cell plus fixed extras of 16 + 10 + 20 + 54 + 64 =
        // 164dp, whatever the expansion. Otherwise it is the cell plus margins plus topOffset plus
        // topPadding; at 3x density, cellHeight 477 and offset 273 give 477 + 12 + 30 + 273 + 72 =
        // 864.
        if (isWorldCup) {
            contentHeight = cellHeight
            extraHeight = dpToPx(horizontalPadding + mediumMargin + worldCupMargin + worldCupHeight + worldCupExtra)
        } else {
            contentHeight = cellHeight + dpToPx(smallMargin) + dpToPx(mediumMargin) + offset
            extraHeight = dpToPx(topPadding)
        }
        val totalHeight = contentHeight + extraHeight
        val bottomPadding = dpToPx(if (isTopVideosVisible(null)) 79 else 16)
        rootLayout?.layoutParams?.height = totalHeight
        applyViewMoreLayout(offset, bottomPadding, isWorldCup)
        // Scroll range leaves out the offset and top padding: 864 - 273 - 72 = 519 in the example
        // above. It is also published on the detail view model.
        scrollRange = totalHeight - offset - dpToPx(topPadding)
        poiDetailHeaderVm.headerScrollRange = scrollRange
        // The slash header gets the height above the bottom padding and the padding itself.
        updateSlashHeaderLayout(totalHeight - bottomPadding, bottomPadding)
        rootLayout?.requestLayout()
    }

    fun applyViewMoreLayout(topOffset: Int, bottomPadding: Int, isWorldCup: Boolean) {
        val container = viewMoreContainer ?: return
        val params = container.layoutParams
        // With any other params type the container is left untouched.
        if (params is ConstraintLayoutParams) {
            // For isWorldCup the container is anchored to the bottom, with a margin of
            // mediumMargin plus bottom padding. Otherwise it is anchored to the top, below
            // topOffset plus smallMargin.
            if (isWorldCup) {
                params.topToTop = -1
                params.bottomToBottom = 0
                LayoutHelper.prepare(container)
                container.layoutParams = params
                MarginUtils.updateMargins(container, null, 0, null, dpToPx(mediumMargin) + bottomPadding)
                return
            }
            params.topToTop = 0
            params.bottomToBottom = -1
            LayoutHelper.prepare(container)
            container.layoutParams = params
            MarginUtils.updateMargins(container, null, topOffset + dpToPx(smallMargin), null, 0)
        }
    }

    private fun updateSlashHeaderLayout(headerHeight: Int, layoutHeight: Int) {
        val vm = slashHeaderLayoutVm
        // State is pushed only on change, so repeated layout passes with the same values emit
        // nothing.
        if (vm.headerHeight != headerHeight || vm.layoutHeight != layoutHeight) {
            vm.headerHeight = headerHeight
            vm.layoutHeight = layoutHeight
            vm.setStateImmediate { copy(headerHeight = headerHeight, layoutHeight = layoutHeight) }
        }
    }

    override fun onPause() {
        super.onPause()
        loadingController?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Resume is skipped while the page is scrolled down, matching the pause in onPageScrolled.
        if (!isScrolledDown) {
            loadingController?.resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears queued handler messages and detaches the controller's scroll and child-attach
        // listeners from its list before pausing.
        val controller = loadingController
        if (controller != null) {
            controller.handler.removeCallbacksAndMessages(null)
            controller.recyclerView.removeOnScrollListener(controller.scrollListener)
            controller.recyclerView.removeOnChildAttachStateChangeListener(controller.childAttachListener)
            controller.pause()
        }
    }

    // ---------- Data / cells ----------

    fun shouldShowViewMore(module: PoiHeaderTopVideosModule, cellCount: Int): Boolean {
        // View more shows when the module reports more, or when more cells were built than fit.
        // Example: 8 cells with a limit of 6 show it; 6 cells with limit 6 and hasMore false do
        // not.
        if (module.hasMore == true) return true
        return (cellItems ?: emptyList()).size > cellCount
    }

    fun refreshItems(module: PoiHeaderTopVideosModule): Boolean {
        exposedAwemeIds.clear()
        val mergedItems = module.mergedListItems?.filterNotNull() ?: emptyList()
        val detailParams = SlashPageFinder.find(this)?.paramsHolder()?.value as PoiDetailParams?

        val deduplicated = mergedItems.filter { item ->
            val awemeId = item.aweme?.aid
            if (!exposedAwemeIds.contains(awemeId)) {
                exposedAwemeIds.add(awemeId)
                true
            } else {
                false
            }
        }

        val poiId = detailParams?.poiId
        val bottomBarStyle = module.postBottomBarStyle
        val rawItems: List<ContentTypeProvider> = if (deduplicated.isEmpty()) {
            emptyList()
        } else {
            val entries = ArrayList<ContentTypeProvider>()
            // A small item waiting for a partner to form a pair cell
            var pending: Pair<PoiListApi.PoiMergedListItem, Int>? = null

            fun addLargeHorizontal(item: PoiListApi.PoiMergedListItem, index: Int) {
                entries.add(TopVideosCellData(poiId, item, 52500, largeCellWidth, cellHeight, bottomBarStyle, position = index))
            }

            // An unpaired small item is shown as a single wide cell
            fun flushPending() {
                val element = pending ?: return
                addLargeHorizontal(element.first, element.second)
                pending = null
            }

            // Resolver 1 flushes any pending item, then adds a wide cell. Resolver 2 holds the
            // item until the next 2 forms a pair; a held item interrupted by another type, or left
            // at the end, becomes a wide cell. Anything else becomes a regular 52000 cell.
            // Example: types [2, 2, 2, 1, 3] give pair(0,1), wide 2, wide 3, regular 4.
            deduplicated.forEachIndexed { index, item ->
                when (CellTypeResolver.resolve(item)) {
                    1 -> {
                        flushPending()
                        addLargeHorizontal(item, index)
                    }
                    2 -> {
                        val element = pending
                        if (element != null) {
                            entries.add(TopVideosPairCellData(poiId, element.first, item, cellWidth, cellHeight, bottomBarStyle, element.second))
                            pending = null
                        } else {
                            pending = Pair(item, index)
                        }
                    }
                    else -> {
                        flushPending()
                        entries.add(TopVideosCellData(poiId, item, 52000, cellWidth, cellHeight, bottomBarStyle, position = index))
                    }
                }
            }
            flushPending()
            entries
        }
        // Video items each get their own view type so their cells are never recycled across positions
        var videoIndex = 0
        // Example: entries [image, video, pair, video] become 52000, 51000, the unchanged pair,
        // 51001; only 52000 entries with mediaType 1 are renumbered.
        cellItems = rawItems.map { entry ->
            if (entry is TopVideosCellData && entry.cellType == 52000 && entry.mergedItem.mediaType == 1) {
                entry.copy(cellType = 51000 + videoIndex++)
            } else {
                entry
            }
        }
        // Cap is 6 if any pair or wide cell exists, else 9.
        val limit = getVisibleCellCount()
        val visible = cellItems?.take(limit)
        val listItems: ArrayList<ContentTypeProvider>?
        if (visible != null) {
            listItems = ArrayList(visible)
            if (!shouldShowViewMore(module, limit)) {
                // A lone wide cell with no view more fills the screen minus 20dp; at 1080px and 3x
                // density its imageWidth becomes 1020.
                if (listItems.size == 1) {
                    val first = listItems.first()
                    if (first is TopVideosCellData && first.cellType == 52500) {
                        val ctx = context
                        if (ctx != null) {
                            val screenWidth = DpConverter.getScreenWidth(ctx)
                            if (screenWidth > 0) {
                                ListProtector.set(listItems, 0, first.copy(imageWidth = screenWidth - dpToPx(20)))
                            }
                        }
                    }
                }
            } else {
                // The placeholder view-more cell has an all-null merged item and goes after the
                // visible cells.
                listItems.add(
                    TopVideosCellData(
                        detailParams?.poiId,
                        PoiListApi.PoiMergedListItem(null, null, null, null, null, null, null, null, null),
                        53002,
                        cellWidth,
                        cellHeight
                    )
                )
            }
            videoList?.state?.submitList(listItems, null)
        } else {
            listItems = null
        }
        displayItems = listItems
        // Collects the shown aweme ids: two per pair and none for view more, with missing ids
        // stored as empty strings.
        if (PoiDetailDataCacheExp.getConfig().enable == 1 && DataCacheWhitelist.contains("poi_top_videos")) {
            val items = displayItems
            val newAwemeIds: List<String> = if (items != null && !items.isEmpty()) {
                val ids = ArrayList<String>(items.size)
                for (item in items) {
                    if (item is TopVideosPairCellData) {
                        ids.add(item.firstCell.aweme?.aid ?: "")
                        ids.add(item.secondCell.aweme?.aid ?: "")
                        continue
                    }
                    if (item is TopVideosCellData && item.cellType != 53002) {
                        ids.add(item.mergedItem.aweme?.aid ?: "")
                    }
                }
                ids
            } else {
                emptyList()
            }
            // The first comparison is against the initial empty list, so any non-empty result
            // counts as changed.
            val changed = newAwemeIds != lastIds
            lastIds = newAwemeIds
            return changed
        }
        // Without the experiment the result is always false.
        return false
    }

    /**
     * Any pair or wide cell switches the cap from defaultVideoCount (9) to smallCellVideoCount
     * (6).
     */
    fun getVisibleCellCount(): Int {
        val list = cellItems ?: emptyList()
        val hasSmall = list.any { cell ->
            cell is TopVideosPairCellData || (cell is TopVideosCellData && cell.cellType == 52500)
        }
        return if (hasSmall) smallCellVideoCount else defaultVideoCount
    }

    // ---------- syncToSharedViewModels ----------

    fun syncModuleToSharedVms(module: PoiHeaderTopVideosModule) {
        // Both shared view models get the same poi id, data version and module, each tagged with
        // its own key.
        val detailParams = SlashPageFinder.find(this)?.paramsHolder()?.value as PoiDetailParams?
        topVideosSharedVm.updateModule(detailParams?.poiId, module.dataVersion, module, SharedVmKey.POI_HEADER_TOP_VIDEOS)
        topVideosPageSharedVm.updateModule(detailParams?.poiId, module.dataVersion, module, SharedVmKey.POI_TOP_VIDEOS_PAGE)
    }

    /**
     * Sizes are in dp and converted with dpToPx where used; the two video counts cap the visible
     * cells.
     */
    companion object {
        val topPadding = 24
        val topBarHeight = 52
        val smallMargin = 4
        val mediumMargin = 10
        val defaultVideoCount = 9
        val smallCellVideoCount = 6
        val horizontalPadding = 16
        val worldCupMargin = 20
        val worldCupHeight = 54
        val worldCupExtra = 64
    }
}
