/*
 * Shows a secondary page of user-generated content about a place, such as reviews, comment videos
 * and plain videos, on top of the generic SlashFragment list machinery. Route arguments are read
 * once into a lazily built PoiUgcRequestParams and a filter map; createRequestParam uses them for
 * the first page, and requestPage builds later pages from the live page state, switching to a fold
 * query when that state is folded. Cell callbacks send taps to a review gallery, a comment video
 * or a plain video, and report events through the shared trackContext. onAttach registers
 * component factories, onViewCreated seeds tracking scopes, a tab-bar highlighter and ability
 * registrations, and onDestroyView undoes them. onCreate builds a stay-time tracker that the
 * pause, resume, save and destroy callbacks then drive.
 */
package com.ss.android.ugc.aweme.poi.ugclandingslash

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.router.arg.RouteArgExtension
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem
import com.ss.android.ugc.aweme.poi.detail.ugc.landing.IPoiUgcTabelogAbility
import com.ss.android.ugc.aweme.poi.detail.ugc.list.PoiUgcCellAbility
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ui.PoiReviewsUserLevelSheetFragment
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.status.PoiUgcSlashPageSkeletonAssem
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.status.PoiUgcSlashWriteReviewEmptyAssem
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.tabbar.PoiUgcSlashTabBarModule
import com.ss.android.ugc.aweme.poi.ugclandingslash.component.tabbar.PoiUgcSlashTabItem
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.reviews.PoiReviewsGalleryMobData
import com.ss.android.ugc.aweme.slash.component.ISlashBodyEmptyResolver
import com.ss.android.ugc.aweme.slash.component.tab.SlashTabPageData
import com.ss.android.ugc.aweme.slash.data.SlashApiResponse
import com.ss.android.ugc.aweme.slash.data.SlashPage
import com.ss.android.ugc.aweme.slash.data.SlashRequestParam
import com.ss.android.ugc.aweme.slash.page.SlashFragment
import com.ss.android.ugc.aweme.slash.page.SlashLoadMoreHost
import X.AbilityLocator
import X.BtmPageRegistrar
import X.ColorResolver
import X.ColorResourceHolder
import X.ComponentType
import X.ContextUtils
import X.DarkModeChecker
import X.DataProcessor
import X.FragmentUtils2
import X.FragmentUtils4
import X.GsonUtils
import X.JsonUtils
import X.LoadState
import X.LoadTrigger
import X.NetworkStatus
import X.NetworkToast
import X.OptionalHolder
import X.PageAnnotation
import X.PageFinderHolder
import X.PageResult
import X.PageStayTimeTracker
import X.PoiAdapterFactory
import X.PoiCommonParamsProvider
import X.PoiComponentBootstrap
import X.PoiModuleShowLogger
import X.PoiRequestConfig
import X.PoiRequestOptions
import X.PoiReviewModuleChecker
import X.PoiReviewsEventLogger
import X.PoiTabBarComponent
import X.PoiTagTracker
import X.PoiThirdPartySummary
import X.PoiUgcClickHandler
import X.PoiUgcCommentRouter
import X.PoiUgcFeedStatusComponent
import X.PoiUgcFilterComponent
import X.PoiUgcFoldComponent
import X.PoiUgcNavigationBar
import X.PoiUgcPageConfig
import X.PoiUgcPageState
import X.PoiUgcPageStates
import X.PoiUgcParamBuilder
import X.PoiUgcRequestParams
import X.PoiUgcRouter
import X.PoiUgcSectionComponent
import X.PoiUgcSkeletonComponent
import X.PoiUgcSlashRegistration
import X.PoiUgcSummaryComponent
import X.PoiUgcTabBarTracker
import X.PoiUgcTabHelper
import X.PoiUgcTabMatcher
import X.PoiUgcTabTracker
import X.PoiUgcUserActionRouter
import X.PoiUgcValidator
import X.ResponseStream
import X.ScopeDataStore
import X.SlashComponentRegistry
import X.SlashFallbackRegistry
import X.SlashListStyle
import X.SlashPageHost
import X.SlashSwitch
import X.StringBuilderUtils
import X.TabBarHighlighter
import X.TabPageState
import X.TextCheck
import X.fromAttrs
import kotlin.reflect.KClass
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Implements the cell, tabelog and body-empty-resolver abilities so that child components can
 * reach this fragment; onViewCreated registers it under each of those interfaces.
 */
@PageAnnotation
class PoiUgcLandingSlashFragment : SlashFragment<PoiUgcPageState>(), PoiUgcCellAbility,
    IPoiUgcTabelogAbility, ISlashBodyEmptyResolver, SlashLoadMoreHost {

    /**
     * Each argument is read through a route-argument delegate keyed by the quoted name, and each
     * returns null when the value is missing, so every consumer below checks for null.
     */
    val poiId: String? by RouteArgExtension.requiredArg(this, { null }, "poi_id", String::class.java)
    private val poiNameArg: String? by RouteArgExtension.optionalArg(this, { null }, "poi_name", String::class.java)
    private val sessionIdArg: String? by RouteArgExtension.optionalArg(this, { null }, "poi_session_id", String::class.java)
    private val dataVersionArg: String? by RouteArgExtension.optionalArg(this, { null }, "data_version", String::class.java)
    private val subjectVersionArg: String? by RouteArgExtension.optionalArg(this, { null }, "subject_version", String::class.java)
    private val dataModeArg: String? by RouteArgExtension.optionalArg(this, { null }, "data_mode", String::class.java)
    private val enterFromArg: String? by RouteArgExtension.optionalArg(this, { null }, "enter_from", String::class.java)
    private val enterMethodArg: String? by RouteArgExtension.optionalArg(this, { null }, "enter_method", String::class.java)
    /**
     * Read only in onViewCreated, where it seeds the activity-scoped common tracking parameters
     * for this page.
     */
    private val commonMobParamsArg: PoiCommonMobParams? by RouteArgExtension.optionalArg(
        this, { null }, "poi_common_mob_params", PoiCommonMobParams::class.java
    )
    private val pinListArg: String? by RouteArgExtension.optionalArg(this, { null }, "pin_list", String::class.java)
    private val tagIdArg: String? by RouteArgExtension.optionalArg(this, { null }, "tag_id", String::class.java)
    private val tagArg: String? by RouteArgExtension.optionalArg(this, { null }, "tag", String::class.java)
    /**
     * Int::class.javaObjectType asks for the boxed Integer, so an absent tag type can come back as
     * null instead of a primitive default.
     */
    private val tagTypeArg: Int? by RouteArgExtension.optionalArg(this, { null }, "tag_type", Int::class.javaObjectType)
    private val tagIndexArg: Int? by RouteArgExtension.optionalArg(this, { null }, "tag_index", Int::class.javaObjectType)
    private val landingTabArg: Int? by RouteArgExtension.optionalArg(this, { null }, "landing_tab", Int::class.javaObjectType)
    private val sourceBtmTokenArg: String? by RouteArgExtension.optionalArg(this, { null }, "source_btm_token", String::class.java)

    /**
     * Built on first access and never rebuilt, so it reflects the arguments as they were at that
     * moment. LazyThreadSafetyMode.NONE assumes every access happens on one thread.
     */
    val requestParams: PoiUgcRequestParams by lazy(LazyThreadSafetyMode.NONE) { buildRequestParams() }
    val router: PoiUgcRouter by lazy(LazyThreadSafetyMode.NONE) { PoiUgcRouter() }
    /**
     * Tracking context shared by every tracker call in this class. poiId, abilityScope and
     * pageFinder are filled in later, by onViewCreated and refreshTabState.
     */
    private val trackContext: PoiUgcPageConfig = PoiUgcPageConfig("poi_secondary_ugc_page", "poi_detail")
    /**
     * Returned unchanged by getPageController.
     */
    private val pageInfo: PoiRequestConfig by lazy(LazyThreadSafetyMode.NONE) {
        PoiRequestConfig(
            "poi",
            "poi_ugc_page",
            "poi_ugc_slash",
            PoiRequestOptions("poi_ugc_page_main", "ttls_rd_location_performance_track_ugc")
        )
    }
    /**
     * Reading this also forces requestParams to be built, because buildFilterParams reads its
     * entry landing tab.
     */
    private val filterParams: Map<String, String?> by lazy(LazyThreadSafetyMode.NONE) { buildFilterParams() }
    /**
     * Cleared by onEnter and set by onExit after it logs the write-review button show, which
     * limits that event to once per enter.
     */
    var writeReviewShown: Boolean = false
    /**
     * Set once per view in onViewCreated, only when an activity window exists, and dropped in
     * onDestroyView after the window callback is restored.
     */
    var tabBarHighlighter: TabBarHighlighter? = null
    /**
     * Created in onCreate, then paused, resumed, saved and reported by the matching lifecycle
     * callbacks.
     */
    var pageStayTracker: PageStayTimeTracker? = null

    /**
     * Tries three sources in order: the route delegate, the raw arguments bundle, then the
     * activity intent. An empty string counts as absent. Any exception thrown while reading the
     * intent extra gives null instead of crashing.
     */
    fun getPoiName(): String? {
        poiNameArg?.takeIf { it.isNotEmpty() }?.let { return it }
        arguments?.getString("poi_name")?.takeIf { it.isNotEmpty() }?.let { return it }
        val intent = activity?.intent ?: return null
        val fromIntent = try {
            intent.getStringExtra("poi_name")
        } catch (e: Exception) {
            null
        }
        return fromIntent?.takeIf { it.isNotEmpty() }
    }

    /**
     * Normalises the raw arguments: most empty strings become null, and the tag-related values are
     * kept only when a tag id exists. For example, tag id "12" with tag type 3 and tag index 2
     * keeps type 3 and index 2. With no tag id, the type becomes null and the index becomes -1.
     */
    private fun buildRequestParams(): PoiUgcRequestParams {
        val tagId = getTagId()
        val poiId = poiId
        val poiName = getPoiName()
        // Unlike the fields below it, the session id is passed through without the empty-string
        // filter.
        val sessionId = sessionIdArg
        val dataVersion = dataVersionArg?.takeIf { it.isNotEmpty() }
        val subjectVersion = subjectVersionArg?.takeIf { it.isNotEmpty() }
        val dataMode = dataModeArg?.takeIf { it.isNotEmpty() }
        val enterFrom = enterFromArg?.takeIf { it.isNotEmpty() }
        val enterMethod = enterMethodArg?.takeIf { it.isNotEmpty() }
        val pinList = pinListArg?.takeIf { it.isNotEmpty() }
        // When tagTypeArg is null the predicate still passes, so the result stays null. A type of
        // 0 is treated the same as no type.
        val tagType = tagTypeArg.takeIf { tagId != null && it != 0 }
        val initialIndex = if (tagId != null) (tagIndexArg ?: -1) else -1
        // Only landing tabs accepted by PoiUgcValidator survive; anything else becomes null.
        val landingTab = landingTabArg.takeIf { PoiUgcValidator.isValidEntryLandingTab(it) }

        return PoiUgcRequestParams(
            poiId,
            poiName,
            sessionId,
            dataVersion,
            subjectVersion,
            dataMode,
            enterFrom,
            enterMethod,
            pinList,
            tagId,
            tagType,
            initialIndex,
            landingTab,
            "poi",
            "poi_ugc_page"
        )
    }

    /**
     * Builds the tag and landing-tab filters for the first request and drops null or empty values.
     * For example, no tag id, tag type 0 and landing tab 2 give {"landing_tab": "2"}.
     */
    private fun buildFilterParams(): Map<String, String?> {
        val raw = buildMap<String, String?> {
            put("tag_id", getTagId())
            val tagType = tagTypeArg
            if (tagType != null && tagType != 0) {
                put("tag_type", tagType.toString())
            }
            requestParams.entryLandingTab?.let {
                put("landing_tab", it.toString())
            }
        }
        return raw.filterValues { !it.isNullOrEmpty() }
    }

    /**
     * Returns the items of the currently selected tab, or an empty list when there is no state or
     * no item list. Position lookup and show tracking both depend on it.
     */
    private fun getCurrentCells(): List<PoiUgcItem> {
        val state = getPageState()?.value ?: return emptyList()
        return state.getTabData(state.currentTabKey).items ?: emptyList()
    }

    override fun getPageController(): PoiRequestConfig = pageInfo

    /**
     * The initial page state starts from the request params and the entry tag, so the first render
     * already knows which tag was requested.
     */
    override fun createAdapter(): OptionalHolder<PoiUgcPageState> {
        val params = requestParams
        return OptionalHolder(PoiUgcPageState(params, params.entryTagId, params.entryTagType))
    }

    /**
     * The same router serves both load-more and refresh, and requestPage also sends its requests
     * through it.
     */
    override fun createLoadMoreSource(): PoiAdapterFactory = router

    override fun createRefreshSource(): PoiAdapterFactory = router

    override fun supportsSlide(): Boolean = false

    override fun provideDefaultHeader(): DataProcessor = PoiUgcNavigationBar()

    override fun getStatusBarParams(): ColorResourceHolder {
        return ColorResolver.fromAttrs(R.attr.a04, R.attr.a04)
    }

    /**
     * Picks one of two fixed list styles, depending on whether a tag is currently selected in the
     * page state. A null or empty tag id selects the second style.
     */
    override fun getListStyle(): SlashListStyle {
        val currentTagId = getPageState()?.value?.currentTagId
        if (TextCheck.isNotEmpty(currentTagId)) {
            return SlashListStyle(false, 1.5f, true, true, "poi_ugc_slash", "poi_ugc_page", true, true, 3)
        }
        return SlashListStyle(true, 1.3f, false, false, "poi_ugc_slash", "poi_ugc_page", true, true, 3)
    }

    /**
     * Builds the first-page request. The cursor is fixed at "0", the variant JSON turns off
     * chunking and events, pin_list is added only when non-empty, and the filter entries are put
     * last, so they overwrite any base parameter with the same key.
     */
    override fun createRequestParam(): SlashRequestParam {
        val params = requestParams
        val query = filterParams
        val variantJson = JSONObject().apply {
            put("is_chunk", false)
            put("is_event", false)
        }
        val variant = JsonUtils.toJsonString(variantJson)
        val queryParams = PoiUgcParamBuilder.buildBaseParams(params, "ugc_second_page_detail")
        queryParams.put("cursor", "0")
        PoiUgcParamBuilder.putIfNotEmpty("pin_list", params.pinList, queryParams)
        queryParams.putAll(query.filterValues { !it.isNullOrEmpty() })
        return SlashRequestParam(params.scene, params.serviceType, variant, queryParams, null, null)
    }

    override fun prepareParam(param: SlashRequestParam): SlashRequestParam = param

    /**
     * Builds every later request from the live page state, falling back to this fragment's own
     * params before the state exists. The cursor comes from versionParam, and recall_only is
     * always "1".
     */
    override fun requestPage(
        versionParam: String?,
        variantParams: String?,
        queryParams: Map<String, String>
    ): ResponseStream<SlashApiResponse> {
        val currentState: PoiUgcPageState? = getPageState()?.value
        val baseParams = currentState?.requestParams ?: requestParams
        // A folded state switches the request to the "fold" variant with fold_type "2", and tab
        // and tag parameters are then left out.
        val foldTypeOverride = if (currentState != null && currentState.isFold) "2" else null
        // A missing tab_type defaults to "1"; that same value is the flag passed to putTagParams
        // below.
        val tabType: String = queryParams["tab_type"] ?: "1"
        val currentTagId = currentState?.currentTagId
        val currentTagType = currentState?.currentTagType
        val query = PoiUgcParamBuilder.buildBaseParams(
            baseParams,
            if (!foldTypeOverride.isNullOrEmpty()) "fold" else "ugc_second_page_detail"
        )
        query.put("cursor", versionParam)
        query.put("recall_only", "1")
        if (!foldTypeOverride.isNullOrEmpty()) {
            query.put("fold_type", foldTypeOverride)
        } else {
            query.put("tab_type", tabType)
            PoiUgcParamBuilder.putTagParams(currentTagType, currentTagId, tabType == "1", query)
        }
        val param = SlashRequestParam(baseParams.scene, baseParams.serviceType, variantParams, query, null, null)
        return router.request(param)
    }

    override fun createApiResponse(): SlashApiResponse? = null

    override fun getInitialData(): PageResult? = null

    /**
     * Reports COMMON only when the list is empty and the result also has no visible cells; every
     * other case reports NONE. A custom status assem is never returned here.
     */
    override fun resolveAssemType(
        result: PageResult?,
        hasData: Boolean
    ): Pair<LoadState, KClass<out UIAssem>?> {
        if (isListEmpty()) {
            val cells = getVisibleCells(result)
            if (cells == null || cells.isEmpty()) {
                return LoadState.COMMON to null
            }
        }
        return LoadState.NONE to null
    }

    /**
     * Every error maps to COMMON, whether or not data is already shown.
     */
    override fun resolveErrorType(
        error: Throwable,
        hasData: Boolean
    ): Pair<LoadState, KClass<out UIAssem>?> {
        return LoadState.COMMON to null
    }

    /**
     * Leaves the choice to the superclass while a status view is already showing. Otherwise it
     * shows the skeleton only for an empty list, so loading more over existing items shows no
     * loader.
     */
    override fun resolveLoadingAssem(
        hasData: Boolean,
        param: SlashRequestParam
    ): KClass<out UIAssem>? {
        if (showingStatus) {
            return super.resolveLoadingAssem(hasData, param)
        }
        if (isListEmpty()) {
            return PoiUgcSlashPageSkeletonAssem::class
        }
        return null
    }

    /**
     * The skeleton is also the default status assem, so the initial status matches the empty-list
     * loader chosen above.
     */
    override val defaultStatusAssem: KClass<out UIAssem>?
        get() = PoiUgcSlashPageSkeletonAssem::class

    override fun shouldAddTopSpacer(): Boolean = true

    override fun onPageReset() {
    }

    /**
     * Dispatch priority: an item with a review payload opens the image gallery, then one with a
     * comment payload opens the comment video, and anything else opens the plain video. Each path
     * returns, so only one of them ever runs.
     */
    override fun onItemClick(item: PoiUgcItem, position: Int, itemView: View) {
        if (item.reviewPayload != null) {
            val galleryMobData = PoiReviewsGalleryMobData(
                "poi_detail",
                "click_ugc_image",
                trackContext.extraParams["collect_info"],
                null,
                null,
                null
            )
            // Common tracking params are looked up in the activity scope first and in this
            // fragment's scope only when that gives null.
            val activityScope = context?.let { ContextUtils.findActivity(it) }
                ?.let { FragmentUtils2.ofActivity(it, null) }
            val commonMobParams = PoiCommonParamsProvider.getCommonMobParams(activityScope)
            PoiUgcClickHandler.openReviewGallery(
                context,
                item,
                position,
                itemView,
                poiId,
                galleryMobData,
                commonMobParams
                    ?: PoiCommonParamsProvider.getCommonMobParams(FragmentUtils2.ofFragment(this, null))
            )
            return
        }
        if (item.commentPayload != null) {
            openCommentVideo(item)
            return
        }

        openAwemeVideo(item)
    }

    /**
     * Refreshes the cell list held by trackContext before tracking the show, so positions reflect
     * the current tab's items.
     */
    override fun onItemSelected(item: PoiUgcItem) {
        PoiUgcPageConfig.updateItems(trackContext, getCurrentCells())
        PoiTagTracker.trackShow(item, findItemPosition(item), trackContext)
    }

    override fun onItemRecorded(item: PoiUgcItem) {
        PoiTagTracker.trackRecord(item, findItemPosition(item), trackContext)
    }

    /**
     * Type 4 items and review items are ignored here. Among the rest, a comment payload chooses
     * the comment video and everything else goes to the plain video.
     */
    override fun onItemTapped(item: PoiUgcItem) {
        if (item.type != 4 && item.reviewPayload == null) {
            if (item.commentPayload == null) {
                openAwemeVideo(item)
                return
            }
            openCommentVideo(item)
        }
    }

    override fun onItemBound(item: PoiUgcItem, tag: String?) {
        PoiTagTracker.trackBound(item, tag, trackContext)
    }

    /**
     * Matches by non-empty id first, then by equality, and falls back to 0. For example, an item
     * whose id sits at index 2 gives 2, and an item found by neither check is reported at position
     * 0.
     */
    override fun findItemPosition(item: PoiUgcItem): Int {
        val cells = getCurrentCells()
        val itemIdStr = item.id
        return if (!itemIdStr.isNullOrEmpty()) {
            var resultIndex = -1
            for ((index, cell) in cells.withIndex()) {
                if (cell.id == itemIdStr) {
                    resultIndex = index
                    break
                }
            }
            if (resultIndex >= 0) resultIndex else cells.indexOf(item).takeIf { it >= 0 } ?: 0
        } else {
            cells.indexOf(item).takeIf { it >= 0 } ?: 0
        }
    }

    /**
     * Does nothing without a context. The session and data-version arguments are passed raw,
     * without the empty-string filter used in buildRequestParams.
     */
    override fun onUserActionClick(item: PoiUgcItem) {
        val ctx = context ?: return
        PoiUgcUserActionRouter.open(
            ctx,
            poiId,
            item,
            enterFromArg,
            sessionIdArg,
            dataVersionArg
        )
    }

    /**
     * Needs a context, a non-empty author id and an activity with a fragment manager, and silently
     * returns when any is missing. A missing poi id or item id is sent as an empty string. A
     * failure while creating or showing the sheet is caught.
     */
    override fun openUserLevelSheet(item: PoiUgcItem) {
        val ctx = context ?: return
        val authorId = item.author?.userId
        if (authorId == null || !TextCheck.isNotEmpty(authorId)) return
        val activity = ContextUtils.findActivity(ctx) ?: return
        val fragmentManager = activity.supportFragmentManager ?: return
        runCatching {
            PoiReviewsUserLevelSheetFragment.newInstance(
                authorId,
                poiId.orEmpty(),
                item.id.orEmpty()
            ).show(
                fragmentManager,
                FRAGMENT_TAG_USER_LEVEL_SHEET
            )
        }.onFailure {
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("openUserLevelSheet failed: ").append(it.message))
        }
    }

    /**
     * Position comes from findItemPosition, so an action on an item that cannot be found is
     * tracked at position 0.
     */
    override fun onItemAction(item: PoiUgcItem, actionName: String, checked: Boolean) {
        PoiTagTracker.trackAction(item, findItemPosition(item), actionName, trackContext, checked)
    }

    override fun onRefreshStart() {
    }

    /**
     * Delegates to the state's dismiss handler; it is a no-op when either the state or the handler
     * is null.
     */
    override fun onItemDismissed(item: PoiUgcItem) {
        getPageState()?.value?.dismissHandler?.dismiss(item)
    }

    override fun provideTrackContext(): PoiUgcPageConfig = trackContext

    /**
     * Prefers the logo from the current tab's info, chosen for dark or light mode, and falls back
     * to the disclaimer's logo. Without a context, light mode is assumed.
     */
    override fun getTiktokLogo(): UrlModel? {
        val state = getPageState()?.value ?: return null
        val dark = context?.let { DarkModeChecker.isDarkMode(it) } ?: false
        state.getTabData(state.currentTabKey).tiktokInfo?.resolveLogo(dark)?.let { return it }
        return state.getTabData(state.currentTabKey).disclaimer?.tiktokLogo
    }

    /**
     * An empty tab name is returned as null.
     */
    override fun getCurrentTabName(): String? {
        val state = getPageState()?.value ?: return null
        val tabName = state.getTabData(state.currentTabKey).tabName
        return if (!tabName.isNullOrEmpty()) tabName else null
    }

    override fun isNetworkChecked(): Boolean = true

    /**
     * With the switch on, it registers the component factories keyed by the type names that appear
     * in page responses; getTabItems, for instance, looks up "poi_ugc_slash_tab_bar". Otherwise it
     * calls the fallback registration on every attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (SlashSwitch.isEnabled()) {
            // Component factories are registered once per process.
            if (!PoiUgcSlashRegistration.registered) {
                // The flag is set before the factories are added, so a registration that throws
                // partway is not retried on a later attach.
                PoiUgcSlashRegistration.registered = true
                PoiComponentBootstrap()
                val factories = SlashComponentRegistry.factories
                factories[ComponentType("poi_ugc_slash_navigation_bar")] = PoiUgcNavigationBar()
                factories[ComponentType("poi_ugc_slash_tab_bar")] = PoiTabBarComponent()
                factories[ComponentType("poi_ugc_slash_summary")] = PoiUgcSummaryComponent()
                factories[ComponentType("poi_ugc_slash_third_party_summary")] = PoiThirdPartySummary()
                factories[ComponentType("poi_ugc_slash_filter")] = PoiUgcFilterComponent()
                factories[ComponentType("poi_ugc_slash_section")] = PoiUgcSectionComponent()
                factories[ComponentType("poi_ugc_slash_fold")] = PoiUgcFoldComponent()
                factories[ComponentType("poi_ugc_slash_skeleton")] = PoiUgcSkeletonComponent()
                factories[ComponentType("poi_ugc_slash_feed_section_status")] = PoiUgcFeedStatusComponent()
                PoiComponentBootstrap.registerAll()
            }
            return
        }
        SlashFallbackRegistry.register()
    }

    /**
     * When common tracking params were passed in, it stores a copy in the activity scope under
     * "source_default_key". The copy keeps the general params but sets this page as current_page
     * for both the page and module parts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val commonParams = commonMobParamsArg
        if (commonParams != null) {
            val activity = context?.let { ContextUtils.findActivity(it) }
            if (activity != null) {
                val activityScope = FragmentUtils2.ofActivity(activity, null)
                ScopeDataStore.put(
                    activityScope,
                    PoiCommonMobParams(
                        commonParams.poiGeneralCommonParams,
                        PoiPageMobCommonParams(enterFromArg, null, "poi_secondary_ugc_page", null),
                        PoiModuleMobCommonParams(null, "poi_secondary_ugc_page", null),
                        "PoiCommonMobParams"
                    ),
                    PoiCommonMobParams::class.java,
                    "source_default_key"
                )
            }
        }
        // Runs after the store above, so the stay tracker picks up the common params as they stand
        // at this point.
        pageStayTracker?.commonMobParams =
            PoiCommonParamsProvider.getCommonMobParams(FragmentUtils2.ofFragment(this, null))
        trackContext.poiId = poiId
        trackContext.abilityScope = FragmentUtils2.ofFragment(this, null)
        trackContext.pageFinder = PageFinder.via(view)

        // The highlighter is created only once per view and only with a window. Tab exposure
        // tracking is switched on only when the highlighter exists.
        if (tabBarHighlighter == null) {
            val window = activity?.window
            if (window != null) {
                val highlighter = TabBarHighlighter(window, PageFinder.via(this))
                highlighter.config.viewIds = listOf(R.id.sch, R.id.sci)
                // Extra params are merged in order: the common param map, then current_page and
                // enter_from, then poi_id and enter_method, then the module name. Later keys
                // overwrite earlier ones.
                val tabMobParams = HashMap<String, String?>()
                val scope = context?.let { ContextUtils.findActivity(it) }
                    ?.let { FragmentUtils2.ofActivity(it, null) }
                    ?: FragmentUtils2.ofFragment(this, null)
                for ((key, value) in PoiCommonParamsProvider.getCommonMobParamMap(scope)) {
                    FragmentUtils4.putParam(key, value, tabMobParams)
                }
                tabMobParams.put("current_page", "poi_secondary_ugc_page")
                tabMobParams.put("enter_from", trackContext.enterFrom)

                FragmentUtils4.putParam("poi_id", poiId, tabMobParams)
                FragmentUtils4.putParam("enter_method", enterMethodArg, tabMobParams)
                tabMobParams.put("ttls_module_name", "poi_new_ugc")
                highlighter.config.extraParams.putAll(tabMobParams)
                tabBarHighlighter = highlighter

                trackContext.tabExposureEnabled = true
            }
        }

        // Logs every source of the tag id side by side: the resolved entry tag, the raw argument,
        // the state's tag and index, and the request params' entry tag.
        val ctxState: PoiUgcPageState? = getPageState()?.value
        StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("entryTagId=").append(getTagId())
                .append(" navTagId=").append(tagIdArg)
                .append(" ctxTag=").append(ctxState?.currentTagId)
                .append(" ctxIndex=").append(ctxState?.currentTagIndex)
                .append(" paramsEntry=").append(requestParams.entryTagId)
        )

        // Registered under this fragment's scope. onDestroyView unregisters the same three
        // interfaces.
        AbilityLocator.register(FragmentUtils2.ofFragment(this, null), this, PoiUgcCellAbility::class.java, null, null)
        AbilityLocator.register(FragmentUtils2.ofFragment(this, null), this, IPoiUgcTabelogAbility::class.java, null, null)
        AbilityLocator.register(FragmentUtils2.ofFragment(this, null), this, ISlashBodyEmptyResolver::class.java, null, null)
    }

    /**
     * Restores the window callback the highlighter had captured before dropping it, and turns off
     * tab exposure. Each ability is unregistered inside its own runCatching so that one failure
     * does not skip the others, and super runs last.
     */
    override fun onDestroyView() {
        tabBarHighlighter?.let {
            it.window.setCallback(it.originalCallback)
        }
        tabBarHighlighter = null
        trackContext.tabExposureEnabled = false
        runCatching { AbilityLocator.unregister(FragmentUtils2.ofFragment(this, null), PoiUgcCellAbility::class.java, null) }
        runCatching { AbilityLocator.unregister(FragmentUtils2.ofFragment(this, null), IPoiUgcTabelogAbility::class.java, null) }
        runCatching { AbilityLocator.unregister(FragmentUtils2.ofFragment(this, null), ISlashBodyEmptyResolver::class.java, null) }
        super.onDestroyView()
    }

    /**
     * Registers the page for page tracking with the source token from the route. It then creates
     * the stay tracker and restores it from any saved state; onSaveInstanceState writes
     * play_time_in_current_page.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BtmPageRegistrar.register(this, "a4257.b55534.c0.d0", sourceBtmTokenArg)
        pageStayTracker = PageStayTimeTracker(lifecycle, null, false, PageFinderHolder(PageFinder.via(this))).apply {
            restore(savedInstanceState)
        }
    }

    override fun onPause() {
        super.onPause()
        pageStayTracker?.pause()
    }

    override fun onResume() {
        super.onResume()
        pageStayTracker?.resume()
    }

    /**
     * Reports stay time before super.onDestroy, while the context is normally still attached.
     */
    override fun onDestroy() {
        pageStayTracker?.report(context, this, false)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageStayTracker?.let {
            outState.putLong("play_time_in_current_page", it.playTimeInCurrentPage)
        }
    }

    /**
     * While offline, shows a toast and skips the reload. With no context at all, the retry goes
     * ahead.
     */
    override fun retry() {
        val ctx = context
        if (ctx != null && !NetworkStatus.isAvailable(ctx)) {
            NetworkToast.show(ctx)
            return
        }
        super.retry()
    }

    /**
     * Needs a context and a comment payload. The video id comes from the payload and falls back to
     * the aweme's aid. Any exception from opening is swallowed.
     */
    fun openCommentVideo(item: PoiUgcItem) {
        val ctx = context ?: return
        val payload = item.commentPayload ?: return
        runCatching {
            val aweme = payload.aweme
            PoiUgcCommentRouter.open(
                ctx,
                aweme,
                payload.awemeId ?: aweme?.aid,
                poiId,
                null,
                PoiTagTracker.buildTrackParams(item, trackContext),
                payload.commentId,
                "poi_ugc_comment_video"
            )
        }
    }

    /**
     * Opens the item's playable video together with its tracking params. Exceptions are swallowed,
     * as in openCommentVideo.
     */
    fun openAwemeVideo(item: PoiUgcItem) {
        val ctx = context ?: return
        runCatching {
            PoiUgcCommentRouter.open(
                ctx,
                item.playableAweme(),
                item.awemeId(),
                poiId,
                null,
                PoiTagTracker.buildTrackParams(item, trackContext)
            )
        }
    }

    /**
     * Finds the tab bar component in the current page result by its type name and returns its
     * tabs. It returns null when there is no result, no tab bar, or data of another type.
     */
    fun getTabItems(): List<PoiUgcSlashTabItem>? {
        val data = getCurrentPageResult()?.getAllComponents()?.firstOrNull { component ->
            component.type.name == "poi_ugc_slash_tab_bar"
        }?.data
        return (data as? PoiUgcSlashTabBarModule)?.tabs
    }

    /**
     * The first non-empty value wins, in this order: tag_id argument, tag argument, bundle tag_id,
     * bundle tag, intent tag_id, then intent tag. Intent reads that throw count as absent.
     */
    fun getTagId(): String? {
        return tagIdArg?.takeIf { it.isNotEmpty() }
            ?: tagArg?.takeIf { it.isNotEmpty() }
            ?: arguments?.getString("tag_id")?.takeIf { it.isNotEmpty() }
            ?: arguments?.getString("tag")?.takeIf { it.isNotEmpty() }
            ?: try {
                activity?.intent?.getStringExtra("tag_id")?.takeIf { it.isNotEmpty() }
            } catch (e: Exception) {
                null
            }
            ?: try {
                activity?.intent?.getStringExtra("tag")?.takeIf { it.isNotEmpty() }
            } catch (e: Exception) {
                null
            }
    }

    /**
     * Acts only for children that host a TabPageState with a non-empty tab id. Each call records
     * the id in shownTabIds and tracks a tab show.
     */
    fun attachTabFragment(fragment: Fragment) {
        val tabState = (fragment as? SlashPageHost)?.getPageState()?.value as? TabPageState ?: return
        val tabId = tabState.tabId ?: return
        val state = getPageState()?.value
        if (tabId.isNotEmpty() && state != null) {
            state.shownTabIds.add(tabId)
            PoiUgcTabTracker.trackTabShow(state, tabId, trackContext)
        }
    }

    /**
     * Returns early when at least one tab has both an id and a title. Otherwise, for example with
     * no tab bar at all, it refreshes trackContext and tracks the default tab.
     */
    fun refreshTabState() {
        val tabs = getTabItems().orEmpty()
        if (tabs.any { !it.tabId.isNullOrEmpty() && !it.title.isNullOrEmpty() }) return

        trackContext.poiId = poiId
        trackContext.abilityScope = FragmentUtils2.ofFragment(this, null)
        view?.let {
            trackContext.pageFinder = PageFinder.via(it)
        }
        PoiUgcTabBarTracker.trackDefaultTab(getPageState()?.value, null, trackContext)
    }

    /**
     * Clearing the flag lets the next onExit log the write-review button show once more.
     */
    override fun onEnter(fragment: Fragment) {
        writeReviewShown = false
        refreshTabState()
        attachTabFragment(fragment)
    }

    /**
     * When the child has no page state, the flag stays false, so a later exit can still log the
     * event.
     */
    override fun onExit(fragment: Fragment) {
        // The write-review button show event is logged once until the next enter.
        writeReviewShown = if (!writeReviewShown) {
            val state = PoiUgcPageStates.of(fragment)
            if (state == null) {
                false
            } else {
                val params = state.requestParams
                val tabName = PoiUgcTabHelper.resolveTabName(fragment, state)
                PoiReviewsEventLogger.logButtonShow(
                    params.poiId,
                    params.enterFrom,
                    params.enterMethod,
                    params.enterMethod,
                    params.enterFrom,
                    null,
                    "poi_reviews",
                    "write_review_button",
                    params.poiId,
                    tabName,
                    "no_reviews",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    PageFinder.via(fragment)
                )
                true
            }
        } else {
            true
        }
        refreshTabState()
        attachTabFragment(fragment)
    }

    /**
     * A result counts as renderable only when it has at least one body cell.
     */
    override fun isRenderable(result: PageResult?): Boolean {
        val cells = result?.getBodyCells()
        return !(cells == null || cells.isEmpty())
    }

    /**
     * Always returns the response unchanged. Its only job is to log the new-UGC module show once
     * per page state. Write-review tabs are checked by parsing their embedded page JSON, and a
     * parse failure counts as having no review module. Without such tabs, the response itself is
     * checked.
     */
    override fun transformResponse(
        response: PageResult?,
        trigger: LoadTrigger
    ): PageResult? {
        val state = PoiUgcPageStates.of(this)
        if (state != null && !state.reviewModuleTracked) {
            val tabs = response?.componentTree?.components?.values
                ?.mapNotNull { node ->
                    (node.component.data as? SlashTabPageData)
                        ?.takeIf { PoiUgcTabMatcher.isWriteReviewTab(this, it.tabId) }
                }
                ?: emptyList()
            if (tabs.isNotEmpty()) {
                val hasReviewModule = tabs.any { tab ->
                    val pageData = tab.pageData ?: return@any false
                    val page = runCatching {
                        GsonUtils.fromJson(pageData, SlashPage::class.java)
                    }.getOrNull() ?: return@any false
                    PoiReviewModuleChecker.hasReviewModule(
                        SlashComponentRegistry.parseResponse(SlashApiResponse(page, null))
                    )
                }
                if (!hasReviewModule) {
                    return response
                }
            } else if (!PoiReviewModuleChecker.hasReviewModule(response)) {
                return response
            }
            // The flag is set only after a review module is found, so each later response is
            // checked again until one is.
            state.reviewModuleTracked = true
            PoiModuleShowLogger.logModuleShow(
                FragmentUtils2.ofFragment(this, null),
                "poi_new_ugc",
                null,
                view?.let { PageFinderHolder(PageFinder.via(it)) }
            )
        }
        return response
    }

    /**
     * Returns the write-review empty assem for a write-review tab, and null for every other tab,
     * including children without a TabPageState.
     */
    override fun resolve(fragment: Fragment): KClass<*>? {
        val tabState = (fragment as? SlashPageHost)?.getPageState()?.value as? TabPageState
        val tabId = tabState?.tabId
        return if (!PoiUgcTabMatcher.isWriteReviewTab(this, tabId)) {
            null
        } else {
            PoiUgcSlashWriteReviewEmptyAssem::class
        }
    }

    /**
     * Returns the disclaimer of the currently selected tab, or null when there is no state.
     */
    override fun getReviewDisclaimer(): PoiReviewsApi.PoiReviewDisclaimer? {
        val state = getPageState()?.value ?: return null
        return state.getTabData(state.currentTabKey).disclaimer
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEmLyYgKCE3HELIOSISsrOiMyOy1iGSA6HSIvBS49LCwiLhw/KTYkDz0yLygpJzs="
        /**
         * Fragment tag used when showing the user-level sheet.
         */
        private const val FRAGMENT_TAG_USER_LEVEL_SHEET = "poi_ugc_slash_user_level_sheet"
    }
}
