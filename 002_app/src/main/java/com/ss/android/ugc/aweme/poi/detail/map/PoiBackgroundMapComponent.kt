/*
 * Builds the top header of a place detail page: a fixed, non-interactive map backdrop, up to two
 * pin cards (or a single fallback card), and a row of filter chips, all of which open the map mode
 * screen when tapped. onViewCreated sets up icons, insets, the status bar, the scroll-callback
 * registration and the map view. bindData then fills the cards and filters and creates the
 * MapController that draws onto the map. updateHeaderOffset computes scrollThreshold, and
 * onScrollOffsetChanged uses that value to fade the whole content view in and out as the page
 * scrolls. The controller is shown from two callbacks, when the map reports ready and when layout
 * logging completes, and it is rebound whenever the message syncer delivers one of its two keys.
 */
package com.ss.android.ugc.aweme.poi.detail.map

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.AssemEventLogger
import app.ui.AssemVMFactory
import app.ui.BackgroundDrawableBuilder
import app.ui.BtmTokenBuilder
import app.ui.ClickCallback
import app.ui.CollectionUtils
import app.ui.ComponentFragments
import app.ui.ConstraintGuideline
import app.ui.ConstraintLayoutParams
import app.ui.ConstraintSetBuilder
import app.ui.DarkModeChecker
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FilterItem
import app.ui.FragmentHostResolver
import app.ui.GradientDrawableBuilder
import app.ui.GradientOrientation
import app.ui.GradientType
import app.ui.LifecycleBinder
import app.ui.ListUtils
import app.ui.MapController
import app.ui.MapDefaults
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapServiceLocator
import app.ui.MapType
import app.ui.PagePoiHolder
import app.ui.PinType
import app.ui.PoiCardView
import app.ui.PoiComponentExt
import app.ui.PoiDetailParams
import app.ui.PoiHeaderStyle
import app.ui.PoiMapEventReporter
import app.ui.PoiMapPinCard
import app.ui.PoiMapScene
import app.ui.PoiMobUtils
import app.ui.RtlUtils
import app.ui.ScoreResolver
import app.ui.ScoreStateStar
import app.ui.ScreenUtils
import app.ui.StatusBarStyle
import app.ui.StringChecker
import app.ui.StringResolver
import app.ui.TabScrollHelper
import app.ui.TuxIconParams
import app.ui.VMStoreOwners
import app.ui.ViewBindingDelegate
import app.ui.ViewUtils
import app.ui.VisibilityAnimator
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.base.MessageSyncer
import com.ss.android.ugc.aweme.poi.detail.container.PoiDetailInfoViewModel
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.IPoiDetailHeaderImageAbility
import com.ss.android.ugc.aweme.poi.detail.container.newarchi.abilities.ContainerEventDispatcher.PageScrollCallBackAbility
import com.ss.android.ugc.aweme.poi.detail.container.slash.PoiDetailTopChrome
import com.ss.android.ugc.aweme.poi.detail.container.slash.component.PoiDetailBaseUiSlotComponent
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi.PoiDiscoveryCardListResponseV2
import com.ss.android.ugc.aweme.poi.mapdetail.PoiMapDetailFragment
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeEnterMethod
import com.ss.android.ugc.aweme.poi.mapmode.model.MapModeType
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeTargetData
import com.ss.android.ugc.aweme.poi_api.model.PoiLocation
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import com.ss.android.ugc.tiktok.poi.databinding.PoiDetailBackgroundTopMapV2Binding
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * UI slot that also takes page scroll callbacks: onViewCreated registers it as
 * PageScrollCallBackAbility on the fragment host, so onScrollOffsetChanged receives the page's
 * scroll offsets.
 */
class PoiBackgroundMapComponent : PoiDetailBaseUiSlotComponent(),
    PageScrollCallBackAbility {
    /**
     * Null until bindData creates it after the lifecycle is ready, so every ?. call on it before
     * then does nothing.
     */
    var mapController: MapController? = null
    /**
     * Pixel offset at which the header fades; written by updateHeaderOffset and 0 before that, so
     * any non-negative offset counts as past it.
     */
    var scrollThreshold = 0
    /**
     * Both animators are kept so a new fade can cancel the opposite one, and so a fade already
     * running is not restarted on every scroll event.
     */
    var showAnimator: Animator? = null
    var hideAnimator: Animator? = null
    var isLayoutDone = false
    /**
     * Guard that lets bindData create the MapController at most once per component, even when data
     * is bound again.
     */
    var hasReportedEnter = false
    /**
     * Binds against contentView on first read, so viewBinding must not be touched before the
     * content view exists.
     */
    val bindingLazy: ViewBindingDelegate<PoiDetailBackgroundTopMapV2Binding> =
        ViewBindingDelegate { PoiDetailBackgroundTopMapV2Binding.bind(contentView) }
    /**
     * Header view model looked up under its class name; this component writes pageState and
     * topOffset into it for the other header parts to read.
     */
    val headerViewModelLazy: AssemVMLazy<PoiDetailInfoViewModel> = AssemVMFactory.create(
        this,
        AssemVMFactory.defaultOwner(this, PoiDetailInfoViewModel::class),
        DefaultVMScope,
        VMStoreOwners.DEFAULT,
        { PoiDetailInfoViewModel::class.java.name },
        { it },
        null,
        true
    )
    /**
     * bindData requests a sync on it and subscribes to two message keys; either key rebinds the
     * map controller with the latest response.
     */
    val messageSyncer = MessageSyncer()

    val viewBinding: PoiDetailBackgroundTopMapV2Binding
        get() = bindingLazy.getValue(this)

    val poiDetailHeaderVm: PoiDetailInfoViewModel
        get() = headerViewModelLazy.value

    override val layoutRes: Int get() = R.layout.e5g
    override val isGalleryHeader: Boolean get() = true

    /**
     * Fills the header from a discovery response. The steps run in order: nav-bar visibility and
     * controller creation, the cards or fallback card, the sync subscription, then the filter row.
     */
    override fun bindData(data: BaseComponentData) {
        // Throws ClassCastException if the slot is bound with any other data type.
        val response = data as PoiDiscoveryCardListResponseV2
        super.bindData(response)
        val discoveryResp = PoiComponentExt.getDiscoveryResponse(this)
        // With the dynamic nav bar, the back button and creationVmLazy are set to 8 (View.GONE).
        // The MapController is created only in the other branch.
        if (discoveryResp?.useDynamicNavBar == true) {
            ViewUtils.setVisibility(8, viewBinding.avatarView)
            ViewUtils.setVisibility(8, viewBinding.creationVmLazy)
        } else {
            val headerConfig = getDetailResponse()?.cleanModeHeaderConfig
            if (headerConfig != null) {
                val showShare = headerConfig.shouldShowShare
                // Only an explicit value of 1 hides creationVmLazy; null or any other value leaves
                // it as it was.
                if (showShare != null && showShare == 1) {
                    ViewUtils.setVisibility(8, viewBinding.creationVmLazy)
                }
            }
            if (!hasReportedEnter) {
                hasReportedEnter = true
                val params = PoiComponentExt.findParams(this)?.value as PoiDetailParams?
                LifecycleBinder.whenReady(this) {
                    mapController = MapController(this, params)
                }
            }
        }
        // Header tap opens map mode with no card and reports the enter event.
        ViewUtils.bindClickListener({ openMapMode(null, null, response, null, true) }, viewBinding.editExitApi)
        messageSyncer.requestSync { }
        val poiList = response.poiList()
        // At most the first two POIs are used; a null list gives null, and that leads to the
        // fallback card.
        val topCards = if (poiList != null) CollectionUtils.take(poiList, 2) else null
        if (topCards != null && topCards.isNotEmpty()) {
            val ctx = context
            if (ctx != null) {
                ViewUtils.clearChildren(viewBinding.changeAvatarApi)
                // Cards are built only after the container has been laid out. buildPinCard
                // suspends, so it runs in a main-thread coroutine.
                TabScrollHelper.observeLayout(viewBinding.changeAvatarApi) {
                    MainScope().launch {
                        val firstCard = buildPinCard(topCards.getOrNull(0), ctx, response)
                        val secondCard = buildPinCard(topCards.getOrNull(1), ctx, response)
                        // Two cards get the constrained chain layout, and a lone first card is
                        // added plainly. If the first card is null, nothing is added.
                        if (firstCard != null && secondCard != null) {
                            layoutBottomChain(firstCard, secondCard)
                        } else if (firstCard != null) {
                            viewBinding.changeAvatarApi.addView(firstCard)
                        }
                    }
                }
            }
        } else {
            val ctx = context
            if (ctx != null) {
                // Fallback when there are no POIs: a single PoiCardView with the fallback title
                // image, two resource strings and a 14dp chevron end icon, added to
                // editStickerScene once that view has been laid out.
                ViewUtils.hideView(viewBinding.editStickerScene)
                val defaultPintView = PoiCardView(ctx, null)
                val avatar = response.fallbackPoiTitleImg
                val value = StringResolver.getString(2131838075)
                val endIconParams = TuxIconParams()
                endIconParams.icon = R.raw.icon_chevron_right_ltr
                endIconParams.tintAttr = R.attr.a2a
                endIconParams.widthPx = DimenUtils.resolve(DpConverter.dp(14))
                endIconParams.heightPx = DimenUtils.resolve(DpConverter.dp(14))
                defaultPintView.bind(avatar, value, endIconParams.build(ctx), StringResolver.getString(2131838074), null)
                ViewUtils.bindClickListener({ openMapMode(null, null, response, null, true) }, defaultPintView)
                TabScrollHelper.observeLayout(viewBinding.editStickerScene) {
                    viewBinding.editStickerScene.addView(defaultPintView)
                }
            }
        }
        // Either message key rebinds the controller with this response; before the controller
        // exists the call does nothing.
        messageSyncer.subscribe(ListUtils.listOf("sync_msg_map_init", "sync_msg_data_change")) {
            mapController?.bindData(response)
        }
        // Each filter category becomes one unselected chip, and every chip opens the same map mode
        // as the header tap.
        val filterLayout = viewBinding.editPreviewApi
        val items = ArrayList<FilterItem>()
        val filterKeyCategoryList = response.filterKeyCategoryList
        if (filterKeyCategoryList != null) {
            for (category in filterKeyCategoryList) {
                val icon = category.icon
                val displayText = category.displayText
                items.add(
                    FilterItem(
                        displayText,
                        false,
                        icon,
                        { openMapMode(null, null, response, null, true) },
                        false,
                        false
                    )
                )
            }
        }
        // With at least one chip, the row gets a gradient background and is shown with a
        // visibility animation from its old state, and the method returns. With none, for example
        // a null category list, the row animates to 8 (View.GONE).
        if (!items.isEmpty()) {
            filterLayout.background = BackgroundDrawableBuilder().run {
                color = -16777216
                orientation = GradientOrientation.VERTICAL
                gradientType = GradientType.LINEAR
                cornerRadius = 0.0f
                elevation = 0.08f
                build(filterLayout.context)
            }
            val oldVisibility = filterLayout.visibility
            filterLayout.visibility = 0
            VisibilityAnimator.animate(oldVisibility, 0, filterLayout)
            filterLayout.setFilters(items)
            return
        }
        val oldVisibility = filterLayout.visibility
        filterLayout.visibility = 8
        VisibilityAnimator.animate(oldVisibility, 8, filterLayout)
    }

    /**
     * Reports the map-show event. The source group id comes from enterParams first and falls back
     * to poiInfo. With no params, both ids are null but the event is still sent.
     */
    override fun reportPageShow() {
        super.reportPageShow()
        val navArgs = PoiComponentExt.findParams(this)?.value as PoiDetailParams?
        val poiId: String?
        val fromGroupId: String?
        if (navArgs != null) {
            poiId = navArgs.poiId
            fromGroupId = navArgs.enterParams?.fromGroupId ?: navArgs.poiInfo?.fromGroupId
        } else {
            poiId = null
            fromGroupId = null
        }
        val enterParams = navArgs?.enterParams
        val cityStatus = PoiMobUtils.formatCityStatus(PoiComponentExt.getDiscoveryResponse(this)?.userCityStatus)
        val collectInfo = getDetailResponse()?.collectInfo
        val host = AbilityLocator.findHost(this)
        val finder = PageFinder.via(ComponentFragments.findFragment(this))
        PoiMapEventReporter.reportMapShow(
            poiId,
            fromGroupId,
            false,
            null,
            enterParams?.enterFrom,
            enterParams?.enterMethod,
            enterParams?.initialEnterFrom,
            enterParams?.initialEnterMethod,
            enterParams?.initialPoiFromGroupId,
            cityStatus,
            collectInfo,
            host,
            finder
        )
    }

    /**
     * Order matters: the page state and icons are set first, then the 329dp top inset and the
     * threshold, then scroll registration, the status bar style, and finally map creation and
     * layout logging.
     */
    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        poiDetailHeaderVm.pageState = PoiHeaderStyle.TOP_MAP
        setIconBackground(viewBinding.buildFlag, R.attr.qs)
        setIconBackground(viewBinding.backButton, R.raw.icon_chevron_left_ltr)
        ViewUtils.bindClickListener({ ComponentFragments.findFragment(this)?.activity?.onBackPressed() }, viewBinding.avatarView)
        // The same 329dp value is the base of scrollThreshold in updateHeaderOffset; the two must
        // change together or the fade point drifts from the map's height.
        TabScrollHelper.applyTopInset(DimenUtils.resolve(DpConverter.dp(329)), viewBinding.apiComponent)
        updateHeaderOffset()
        // The top chrome calls updateHeaderOffset again when it changes, so the threshold follows
        // its height.
        PoiDetailTopChrome.bind(PoiComponentExt.getSlashPageHost(this), this) { updateHeaderOffset() }
        viewBinding.editPreviewApi.isEnableSelect = false
        val fragment = ComponentFragments.findFragment(this)
        if (fragment != null) {
            val host = FragmentHostResolver.resolveHost(fragment, null)
            // Only one PageScrollCallBackAbility is bound per host, so when another component
            // holds it, this one must share the binding.
            val existing = AbilityLocator.findAbility(host, PageScrollCallBackAbility::class.java, null)
            if (existing == null) {
                AbilityLocator.bindAbility(host, this, PageScrollCallBackAbility::class.java, null, null)
            } else {
                // Another component already registered: join its proxy or wrap both in a new one
                try {
                    // Proxy.getInvocationHandler throws IllegalArgumentException when existing is
                    // not a proxy. Both that case and a proxy with a foreign handler end in the
                    // catch, which wraps this and existing in a new fan-out proxy and rebinds it.
                    val invocationHandler = Proxy.getInvocationHandler(existing)
                    if (invocationHandler !is AbilityInvokeHandler<*>) {
                        throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                    }
                    @Suppress("UNCHECKED_CAST")
                    (invocationHandler as AbilityInvokeHandler<PageScrollCallBackAbility>).targets.add(this)
                } catch (e: IllegalArgumentException) {
                    val handler = AbilityInvokeHandler<PageScrollCallBackAbility>()
                    handler.targets.add(this)
                    handler.targets.add(existing)
                    val proxy = Proxy.newProxyInstance(
                        PageScrollCallBackAbility::class.java.classLoader,
                        arrayOf<Class<*>>(PageScrollCallBackAbility::class.java),
                        handler
                    ) as PageScrollCallBackAbility
                    AbilityLocator.bindAbility(host, proxy, PageScrollCallBackAbility::class.java, null, null)
                }
            }
        }
        val onMapReady = { mapController?.show() }
        if (DarkModeChecker.isDarkMode(viewBinding.statusBarView.context)) {
            StatusBarStyle.applyDark(viewBinding.statusBarView)
        } else {
            StatusBarStyle.applyLight(viewBinding.statusBarView)
        }
        val service = MapServiceLocator.resolve()
        val options = MapOptions()
        options.rotateEnabled = false
        // Rotation, panning, zoom and tilt gestures are all off, so the map is a fixed backdrop.
        options.scrollEnabled = false
        options.zoomEnabled = false
        options.tiltEnabled = false
        options.mapType = MapType.MAP_TYPE_NORMAL
        options.locale = MapDefaults.resolve(context)
        val mapManager = service.getIMapManager(MapRequest(options))
        val container = viewBinding.aiLivePhotoApi
        // The map view and its ready callback are set up only when the container is empty, so a
        // repeated onViewCreated does not stack a second map.
        if (container.childCount == 0) {
            val ctx = context
            if (ctx != null) {
                val mapView = mapManager.createMapView(ctx, this)
                if (mapView != null) {
                    // -1 by -1 is MATCH_PARENT both ways, so the map fills its container.
                    container.addView(mapView, FrameLayout.LayoutParams(-1, -1))
                }
            }
            mapManager.onReady { onMapReady() }
        }
        val pageKey = PoiComponentExt.getPageKey(this)
        // A missing page key is logged as an empty string.
        AssemEventLogger.begin(this, pageKey ?: "", null, false, null, null)
        // The controller is shown both here and on map ready; whichever comes later with the
        // controller present takes effect, and a missing controller makes both calls do nothing.
        AssemEventLogger.onComplete(this) {
            isLayoutDone = true
            mapController?.show()
        }
    }

    /**
     * Idle scroll events need no action here.
     */
    override fun onPageScrollIdle(offset: Int) {
    }

    /**
     * Fades the content view in 200ms linear steps around scrollThreshold. With a threshold of
     * 687, offset 700 at alpha 1 fades it out and cancels any fade-in; offset 600 at alpha 0 fades
     * it back in. Each fade starts at its fixed end value (1 or 0), not at the current alpha.
     */
    override fun onScrollOffsetChanged(offset: Int) {
        if (offset >= scrollThreshold && contentView.getAlpha() > 0.0f) {
            val objectAnimator = hideAnimator
            // A fade-out that is already running is left alone, so continuous scroll events do not
            // restart it.
            if (objectAnimator == null || !objectAnimator.isStarted()) {
                val startValue = 1.0f
                val endValue = 0.0f
                val fadeOut = ObjectAnimator.ofFloat(
                    this.contentView,
                    "alpha",
                    startValue,
                    endValue
                ).apply {
                    setDuration(200)
                    interpolator = LinearInterpolator()
                }
                hideAnimator = fadeOut
                fadeOut.start()
                val oldAnimator = showAnimator
                if (oldAnimator != null && oldAnimator.isStarted) {
                    oldAnimator.cancel()
                }
                // Returning here keeps the fade-in check from running in the same event.
                return
            }
        }
        if (offset <= scrollThreshold && contentView.getAlpha() < 1.0f) {
            val objectAnimator = showAnimator
            if (objectAnimator == null || !objectAnimator.isStarted()) {
                val startValue2 = 0.0f
                val endValue2 = 1.0f
                val fadeIn = ObjectAnimator.ofFloat(
                    this.contentView,
                    "alpha",
                    startValue2,
                    endValue2
                ).apply {
                    setDuration(200)
                    interpolator = LinearInterpolator()
                }
                showAnimator = fadeIn
                fadeIn.start()
                val oldAnimator2 = hideAnimator
                if (oldAnimator2 != null && oldAnimator2.isStarted) {
                    oldAnimator2.cancel()
                }
            }
        }
    }

    /**
     * Opens map mode in two phases: an optional enter report, then opening PoiMapDetailFragment.
     * It returns early without a context, params or detail response. Pin cards pass their own
     * card; the header, the fallback card and the filters pass null.
     */
    fun openMapMode(
        data: PoiGeneralCard?,
        enterMethod: MapModeEnterMethod?,
        response: PoiDiscoveryCardListResponseV2?,
        dynamicHeaderId: String?,
        reportEnter: Boolean
    ) {
        val requireContext = context ?: return
        val params = PoiComponentExt.findParams(this)?.value as PoiDetailParams? ?: return
        if (reportEnter) {
            val methodName = enterMethod?.enterMethod
            val poiId = params.poiId
            val collectInfo2 = data?.collectInfo
            val collectInfo = getDetailResponse()?.collectInfo
            val enterParams = params.enterParams
            // An empty header id is reported as null.
            val dynamicHeaderId2 = if (StringChecker.isNotEmpty(dynamicHeaderId)) dynamicHeaderId else null
            val modelType = PoiComponentExt.getDiscoveryResponse(this)?.mapModeType ?: MapModeType.OTHERS
            val cityStatus = PoiMobUtils.formatCityStatus(PoiComponentExt.getDiscoveryResponse(this)?.userCityStatus)
            PoiMapEventReporter.reportEnterMapMode(
                methodName,
                poiId,
                collectInfo,
                collectInfo2,
                enterParams?.enterFrom,
                enterParams?.enterMethod,
                enterParams?.initialEnterFrom,
                enterParams?.initialEnterMethod,
                dynamicHeaderId2,
                enterParams?.initialPoiFromGroupId,
                PageFinder.via(ComponentFragments.findFragment(this)),
                modelType,
                cityStatus,
                AbilityLocator.findHost(this)
            )
        }
        val detailResponse = getDetailResponse() ?: return
        val params2 = detailResponse.dynamicMapParams
        // The fragment opens only when enableDynamicMap is exactly true; with a null flag or
        // false, only the report, if requested, takes place.
        if (params2 != null && params2.enableDynamicMap == true) {
            if (data != null) {
                PoiMapModeTargetData(
                    data.poiId,
                    PoiLocation(data.location?.lat, data.location?.lng, null)
                )
            }
            val host = AbilityLocator.findHost(this)
            // Page parameters hold the POI id, its display name, the header id and the response's
            // dynamic map window.
            val pageParams = PagePoiHolder(
                null,
                null,
                null,
                params.poiId,
                getDetailResponse()?.name,
                dynamicHeaderId,
                response?.dynamicMapWindow,
                null
            )
            val enterParams = params.enterParams
            // Tracking parameters copy the entry chain from enterParams and fall back to
            // MapModeType.OTHERS when the response has no type.
            val mobParams = PoiMapModeMobParams(
                enterParams?.fromGroupId,
                enterParams?.fromPoiId,
                enterMethod,
                enterParams?.enterFrom,
                enterParams?.enterMethod,
                enterParams?.initialEnterFrom,
                enterParams?.initialEnterMethod,
                enterParams?.initialPoiFromGroupId,
                enterParams?.initialPoiId,
                enterParams?.adClickId,
                response?.mapModeType ?: MapModeType.OTHERS,
                getDetailResponse()?.collectInfo,
                BtmTokenBuilder.buildKey("c79460.d0", PageFinder.via(ComponentFragments.findFragment(this)), null),
                "poi_detail",
                PoiComponentExt.getDiscoveryResponse(this)?.userCityStatus
            )
            PoiMapDetailFragment.open(
                requireContext,
                host,
                PoiMapScene.REGION_POI_MAP_DISCOVERY,
                pageParams,
                mobParams
            )
        }
    }

    /**
     * Threshold = 329dp − 32dp − inset, where inset is the host's value for status bar + 44dp, or
     * that sum itself when there is no host. If a dp resolves to 3 px with a 72px status bar and
     * no host: 987 − 96 − 204 = 687.
     */
    fun updateHeaderOffset() {
        val host = PoiComponentExt.getSlashPageHost(this)
        val statusBarHeight = ScreenUtils.getStatusBarHeight(contentView.getContext())
        val px = statusBarHeight + DimenUtils.resolve(DpConverter.dp(44))
        val inset = host?.getEventCountAt(px) ?: px
        scrollThreshold = (DimenUtils.resolve(DpConverter.dp(329)) - DimenUtils.resolve(DpConverter.dp(32))) - inset
        val fragment = ComponentFragments.findFragment(this)
        if (fragment != null) {
            val ability = AbilityLocator.findAbility(
                FragmentHostResolver.resolveHost(fragment, null),
                IPoiDetailHeaderImageAbility::class.java,
                null
            )
            // The header image ability, if one is registered on the host, is asked to refresh.
            ability?.refresh()
        }
        // Publishes the threshold to the shared header view model so other header parts use the
        // same offset.
        poiDetailHeaderVm.topOffset = scrollThreshold
    }

    /**
     * Draws a 20dp tinted icon over a 36dp filled shape. A null view does nothing, and a null
     * resource id keeps the default icon.
     */
    fun setIconBackground(iconView: TuxIconView?, iconResId: Int?) {
        iconView ?: return
        val build = TuxIconParams().apply {
            widthPx = DimenUtils.resolve(DpConverter.dp(20))
            heightPx = DimenUtils.resolve(DpConverter.dp(20))
            if (iconResId != null) {
                icon = iconResId
            }
            tintAttr = R.attr.a2a
        }.build(iconView.getContext())
        val shape = GradientDrawableBuilder().apply {
            widthPx = DimenUtils.resolve(DpConverter.dp(36))
            heightPx = DimenUtils.resolve(DpConverter.dp(36))
            fillColorAttr = R.attr.c3
            // The largest corner radius rounds the ends fully, so the square 36dp shape becomes a
            // circle.
            cornerRadius = Float.MAX_VALUE
        }.build(iconView.getContext())
        iconView.setBackground(RtlUtils.mergeDrawables(build, shape))
    }

    /**
     * Places psCard at the top end and hsCard at the bottom start, joined by an 8dp spacer that
     * starts at a 50% guideline. It needs an attached context because context!! throws otherwise,
     * and both cards need ids already set.
     */
    fun layoutTopChain(hsCard: PoiMapPinCard, psCard: PoiMapPinCard) {
        val center = ConstraintGuideline(context!!).apply {
            id = View.generateViewId()
        }
        viewBinding.changeAvatarApi.addView(center)
        ConstraintSetBuilder().run {
            clone(viewBinding.changeAvatarApi)
            constraint(center.id).layout.apply {
                guide = true
                orientation = 1
            }
            // The guideline is applied in its own clone/apply pass, so it exists in the layout
            // before the cards refer to it.
            setGuidePercent(0.5f, center.id)
            applyTo(viewBinding.changeAvatarApi)
        }
        val space = View(context!!).apply {
            id = View.generateViewId()
        }
        val hsParams = ConstraintLayoutParams(-2, -2).apply {
            startToStart = 0
            bottomToBottom = 0
            topToBottom = space.id
        }
        val spaceParams = ConstraintLayoutParams(-2, DimenUtils.resolve(DpConverter.dp(8))).apply {
            startToStart = center.id
            topToBottom = psCard.id
            bottomToTop = hsCard.id
        }
        val psParams = ConstraintLayoutParams(-2, -2).apply {
            endToEnd = 0
            topToTop = 0
            bottomToTop = space.id
        }
        viewBinding.changeAvatarApi.addView(hsCard, hsParams)
        viewBinding.changeAvatarApi.addView(space, spaceParams)
        viewBinding.changeAvatarApi.addView(psCard, psParams)
        ConstraintSetBuilder().run {
            clone(viewBinding.changeAvatarApi)
            createHorizontalChain(
                0, 0, intArrayOf(psCard.id, space.id, hsCard.id)
            )
            applyTo(viewBinding.changeAvatarApi)
        }
    }

    /**
     * Mirror of layoutTopChain: psCard sits at the top start and hsCard at the bottom end, with
     * the 8dp spacer between them. Card ids come from buildPinCard and must exist before these
     * params refer to them.
     */
    fun layoutBottomChain(psCard: PoiMapPinCard, hsCard: PoiMapPinCard) {
        val center = ConstraintGuideline(context!!).apply {
            id = View.generateViewId()
        }
        viewBinding.changeAvatarApi.addView(center)
        ConstraintSetBuilder().run {
            clone(viewBinding.changeAvatarApi)
            constraint(center.id).layout.apply {
                guide = true
                orientation = 1
            }
            setGuidePercent(0.5f, center.id)
            applyTo(viewBinding.changeAvatarApi)
        }
        // The spacer gets a generated id because both cards' params point at it.
        val space = View(context!!).apply {
            id = View.generateViewId()
        }
        val psParams = ConstraintLayoutParams(-2, -2).apply {
            startToStart = 0
            topToTop = 0
            bottomToTop = space.id
        }
        val spaceParams = ConstraintLayoutParams(-2, DimenUtils.resolve(DpConverter.dp(8))).apply {
            startToStart = center.id
            topToBottom = psCard.id
            bottomToBottom = hsCard.id
        }
        val hsParams = ConstraintLayoutParams(-2, -2).apply {
            endToEnd = 0
            topToBottom = space.id
            bottomToBottom = 0
        }
        viewBinding.changeAvatarApi.addView(psCard, psParams)
        viewBinding.changeAvatarApi.addView(space, spaceParams)
        viewBinding.changeAvatarApi.addView(hsCard, hsParams)
        // The chain is built in a second clone pass because it can include the cards only after
        // they have been added as children.
        ConstraintSetBuilder().run {
            clone(viewBinding.changeAvatarApi)
            createHorizontalChain(
                0, 0, intArrayOf(psCard.id, space.id, hsCard.id)
            )
            applyTo(viewBinding.changeAvatarApi)
        }
    }

    /**
     * Returns null for a null card. Otherwise it builds a bound pin card, adds click tracking to
     * the star score and the leaderboard logo when present, makes the card open map mode for
     * itself, and gives it a generated id.
     */
    suspend fun buildPinCard(
        generalCard: PoiGeneralCard?,
        context: Context,
        response: PoiDiscoveryCardListResponseV2?
    ): PoiMapPinCard? {
        generalCard ?: return null
        val pinCard = PoiMapPinCard(context)
        pinCard.bindCard(generalCard, false, false, false)
        // The score view is tracked only when the score resolves to the star state.
        if (ScoreResolver.resolve(generalCard.recommendScore) is ScoreStateStar) {
            val scoreView = pinCard.findViewById<View>(R.id.oq1)
            if (scoreView != null) {
                val collectInfo = generalCard.recommendScore?.collectInfo
                TabScrollHelper.bindTracking(
                    scoreView,
                    ClickCallback(this, collectInfo)
                ) { PageFinder.via(ComponentFragments.findFragment(this)) }
            }
        }
        val pinInfo = generalCard.poiMapPinInfo
        if (pinInfo != null && pinInfo.pinType == PinType.LEADERBOARD) {
            val leaderboardInfo = pinInfo.leaderboardInfo
            if (leaderboardInfo != null) {
                val ctx = this.context
                // The RTL logo variant is chosen when the component's context is RTL; a null
                // context falls back to the non-RTL one.
                val logoUrl = leaderboardInfo.logoUrl(ctx != null && RtlUtils.isRtl(ctx))
                // A null or empty logo URL leaves the logo view untracked.
                if (!(logoUrl == null || logoUrl.isEmpty())) {
                    val logoView = pinCard.findViewById<View>(R.id.s14)
                    if (logoView != null) {
                        val collectInfo = leaderboardInfo.collectInfo
                        TabScrollHelper.bindTracking(
                            logoView,
                            ClickCallback(this, collectInfo)
                        ) { PageFinder.via(ComponentFragments.findFragment(this)) }
                    }
                }
            }
        }
        pinCard.prepare(generalCard)
        ViewUtils.bindClickListener({ openMapMode(generalCard, null, response, null, true) }, pinCard)
        // A generated id is required, because both chain layouts constrain the spacer and the
        // chain against the card's id.
        pinCard.id = View.generateViewId()
        TabScrollHelper.bindTracking(
            pinCard,
            { generalCard.collectInfo }
        ) { PageFinder.via(ComponentFragments.findFragment(this)) }
        return pinCard
    }
}
