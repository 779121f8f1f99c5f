package app.ui

import lambdas.ObserverLambda

import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import base.BaseComponent

import com.bytedance.als.LiveEvent
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheAsset
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheData

import config.DmConfig

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS0S0110001_34_I1
import kotlin.jvm.internal.AwS15S0111000_34_I1
import kotlin.jvm.internal.AwS225S0300000_34_I1
import kotlin.jvm.internal.AwS32S0010000_34_I1
import kotlin.jvm.internal.AwS34S0001000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AwS74S0210000_34_I1

class MultiColTemplateUIComponent(
    val host: ParentScene,
    val isPreview: Boolean,
    val primaryProvider: DiContainer,
    val secondaryProvider: DiContainer?,
    val shortVideoContext: ShortVideoContext,
) : BaseComponent<TemplateTabView, TemplateTabConfig, EditorPageState, PreviewPageState>(host),
    TemplateTabView {

    var templateSearchView: TemplateSearchView? = null
    var isCacheEnabled: Boolean? = null
    private var tabDataSource: TemplatePlayerView? = null
    private var cachedPlanCuiApi: ShortVideoComponentApi? = null
    var isDefaultTabActive: Boolean = false
    var sessionTracker: TemplateSearchViewModel? = null
    var resumedOnce = false
    var skipStatsReport = false
    var materialSelectHost: MaterialSelectHost? = null

    private var contentView: View? = null

    // A negative flag makes the dependencies below resolve lazily.
    var lazyFlag = FeatureFlags52.defaultValue

    val templateRepository: TemplateRepository? =
        primaryProvider.resolve(null, TemplateRepository::class.java)
            ?: secondaryProvider?.resolve(null, TemplateRepository::class.java)
    private val lazyPlanCUIApi: Lazy<ShortVideoComponentApi?>? =
        if (lazyFlag < 0) lazy { primaryProvider.resolve(null, ShortVideoComponentApi::class.java) } else null
    private val filterPanel: FilterPanel? =
        primaryProvider.resolve(null, FilterPanel::class.java)
            ?: secondaryProvider?.resolve(null, FilterPanel::class.java)
    private val bottomTabApi: BottomTabApi? =
        primaryProvider.resolve(null, BottomTabApi::class.java)
            ?: secondaryProvider?.resolve(null, BottomTabApi::class.java)
    private val lazyTabDataSource: Lazy<TemplatePlayerView?>? =
        if (lazyFlag < 0) lazy { secondaryProvider?.resolve(null, TemplatePlayerView::class.java) } else null
    private val assetPaginator: TemplatePlayListener? =
        secondaryProvider?.resolve(null, TemplatePlayListener::class.java)
    private val lazySearchView: Lazy<TemplateSearchView?>? =
        if (lazyFlag < 0) lazy {
            primaryProvider.resolve(null, TemplateSearchView::class.java)
                ?: secondaryProvider?.resolve(null, TemplateSearchView::class.java)
        } else null

    var firstVisit = true
    val categoryLoadTimes = mutableMapOf<TemplateCategoryData?, Long>()
    val tabCache: TemplateTabCache = TemplateTabCache()
    var defaultPinnedAssets: List<MixAsset> = emptyList()
    private val lazyCacheEnabled: Lazy<Boolean>? =
        if (lazyFlag < 0) lazy {
            TemplateFeatureGate.isEnabled() && (CacheGate.isEnabled() || ExperimentGate27.isEnabled())
        } else null

    private val editorStateFactory: () -> EditorPageState = AwS537S0100000_34_I1(this, 1231)

    private val dismissEvent = EventLiveData2<Unit>()

    val pinnedCardTracker = TemplateListViewAction(
        templateRepository, getTabDataSource(), assetPaginator, AwS537S0100000_34_I1(this, 1233)
    )

    private val previewStateFactory: () -> PreviewPageState = AwS537S0100000_34_I1(this, 1232)

    private val backKeyListener = TemplateBackKeyListener(this)

    private val clickListener = ClickListener6(this, 24)

    private fun resetTabState() {
        dispatch(AFwS209S0000000_34_I1.`get$arr$`(353))
    }

    private fun getTabDataSource(): TemplatePlayerView? {
        if (lazyFlag < 0) {
            return lazyTabDataSource!!.value
        }
        return tabDataSource
            ?: (secondaryProvider?.resolve(null, TemplatePlayerView::class.java)
                .also { tabDataSource = it })
    }

    /**
     * Cached session data should be called in onCreate.
     */
    private fun initCachedSession() {
        if (shouldCacheTabs() && sessionTracker == null) {
            sessionTracker = templateRepository?.getSearchState()
            getTemplateApi()?.searchNetApi?.let { api ->
                templateRepository?.searchTemplates(api)
            }
            if (!ExperimentGate27.isEnabled()) {
                sessionTracker?.let { vm ->
                    if (++vm.trendingCount == 1) {
                        vm.launchKeywordRotation()
                    }
                }
            }
        }
    }

    private fun getPlanCUIApiComponent(): ShortVideoComponentApi? {
        if (lazyFlag < 0) {
            return lazyPlanCUIApi!!.value
        }
        return cachedPlanCuiApi
            ?: primaryProvider.resolve(null, ShortVideoComponentApi::class.java).also {
                cachedPlanCuiApi = it
            }
    }

    private fun prepareShow() {
        updateTopInsets()
    }

    private fun shouldCacheTabs(): Boolean {
        if (lazyFlag < 0) {
            return lazyCacheEnabled!!.value
        }
        var enabled = isCacheEnabled
        if (enabled == null) {
            enabled = TemplateFeatureGate.isEnabled() && (CacheGate.isEnabled() || ExperimentGate27.isEnabled())
            isCacheEnabled = enabled
        }
        return enabled
    }

    /**
     * Stores the not yet shown assets of the default category, topped up with shown ones, in the tab cache.
     */
    private fun saveTabCache() {
        val repo = templateRepository ?: return

        val templates = repo.getTemplates()
        if (templates != null) {
            val defaultTab = templates.firstOrNull { it.isDefault }
                ?: templates.firstOrNull()
                ?: return

            val defaultTabAssetList = repo.getAssetsFor(defaultTab)
            if (defaultTabAssetList != null) {
                // Keep unpinned assets.
                val assetList = defaultTabAssetList.filter { !it.asset.business_extra.is_pin() }

                val shownAssetIds = repo.getFailedSegments().map { it.mixAsset.asset.asset_id }

                val unShownAssetList = assetList
                    .filter { !shownAssetIds.contains(it.asset.asset_id) }
                    .distinctBy { it.startOffset + it.duration }
                    .toMutableList()

                val maxCount = SessionIdProvider3.current()

                Logger11.log(
                    LogTags.DEFAULT,
                    StringBuilderPool.release(
                        StringBuilderPool.obtain()
                            .append("MultiColTemplateUIComponent updateCacheData: assetList: size = ").append(assetList.size)
                            .append(": ")
                            .append(assetList.joinToString(transform = AFwS209S0000000_34_I1.`get$arr$`(357)))
                            .append("\nunShownAssetList: size = ").append(unShownAssetList.size).append(": ")
                            .append(unShownAssetList.joinToString(transform = AFwS209S0000000_34_I1.`get$arr$`(358)))
                            .append("\nshownAssetIdSet: size = ").append(shownAssetIds.size).append(": ")
                            .append(shownAssetIds.joinToString()).append('\n')
                    )
                )

                // Top up with already shown assets when too few unshown ones are left.
                if (unShownAssetList.size <= maxCount) {
                    val addSize = maxCount - unShownAssetList.size
                    val shownCandidates = assetList.filter { candidate ->
                        shownAssetIds.contains(candidate.asset.asset_id) &&
                            !unShownAssetList.map { it.startOffset + it.duration }
                                .contains(candidate.startOffset + candidate.duration)
                    }.distinctBy { it.startOffset + it.duration }

                    if (addSize <= shownCandidates.size) {
                        unShownAssetList.addAll(shownCandidates.subList(0, addSize))
                    } else {
                        unShownAssetList.addAll(shownCandidates)
                    }
                }

                Logger11.log(
                    LogTags.DEFAULT,
                    "MultiColTemplateUIComponent updateCacheData: unShownAssetList: size = " + unShownAssetList.size + ": " +
                        unShownAssetList.joinToString(transform = AFwS209S0000000_34_I1.`get$arr$`(359)) +
                        "\ndefaultCategoryPinAssetList: size = " + defaultPinnedAssets.size + ": " +
                        defaultPinnedAssets.joinToString(transform = AFwS209S0000000_34_I1.`get$arr$`(360)) +
                        "\n"
                )

                val cache = tabCache
                val categoryKey = defaultTab.key
                val assets = unShownAssetList.map { TemplateTabCacheAsset(it.startOffset, it.duration) }
                val pinAssets = defaultPinnedAssets.map { TemplateTabCacheAsset(it.startOffset, it.duration) }
                Logger11.log(
                    LogTags.DEFAULT,
                    StringBuilderPool.release(
                        StringBuilderPool.obtain().append("TemplateTabDataCacheKeva updateCache: categoryKey = ")
                            .append(categoryKey).append("\nassets = ")
                            .append(assets.joinToString(transform = AFwS209S0000000_34_I1.`get$arr$`(368)))
                            .append("\npinAssets = ")
                            .append(pinAssets.joinToString(transform = AFwS209S0000000_34_I1.`get$arr$`(369)))
                    )
                )
                val timestamp = System.currentTimeMillis() / 1000
                val cacheData = TemplateTabCacheData(assets, pinAssets, timestamp)
                val json = GsonProtectorUtils.toJson(GsonProvider.instance().gson, cacheData)
                cache.storage.storeString(categoryKey, json)
            }
        }
    }

    private fun registerObservers() {
        getPlanCUIApiComponent()?.resultHolder?.observe(this, ObserverLambda(this, 32))
        templateRepository?.templateList?.observe(this, ObserverLambda(this, 33))
        templateRepository?.templateAssetMap?.observe(this, TemplateAssetObserver(this))
        templateRepository?.selectedTemplate?.observe(this, ObserverLambda(this, 34))
        templateRepository?.toastEvent?.LJII(this, Lifecycle.State.RESUMED, ObserverLambda(this, 35))
        templateRepository?.assetLiveData?.observe(this, ObserverLambda(this, 36))
        getTabDataSource()?.frameState?.observe(this, ObserverLambda(this, 37))
        templateRepository?.progressEvent?.LJII(this, Lifecycle.State.RESUMED, ObserverLambda(this, 38))
        sessionTracker?.rotationState?.observe(this, ObserverLambda(this, 31))
    }

    private fun isEditorSelected(): Boolean {
        val state = getTabDataSource()?.frameState?.value
        return state != null && state.first
    }

    override fun getContentView(): View? = contentView

    /**
     * Update internal state when the tab is selected or unselected.
     */
    fun onTabSelected(isEditor: Boolean, asset: MixAsset?, height: Float) {
        dispatch(AwS0S0110001_34_I1(isEditor, asset, height, 1))

        if (isEditor) {
            materialSelectHost?.removeBackKeyListener(backKeyListener)
        } else if (asset != null && (pageState() as EditorPageState).tabType != TabType6.EDITOR_TAB) {
            materialSelectHost?.addBackKeyListener(backKeyListener)
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        dispatch(AwS32S0010000_34_I1(isLoading, 25))
    }

    override fun getEditorStateFactory(): () -> EditorPageState = editorStateFactory

    override fun onSelectionChanged(panel: SelectionEvent5) {
        dispatch(AwS568S0100000_34_I1(panel, 537))
    }

    /**
     * Callback from the scroll listener to report scroll progress.
     */
    override fun onScrollProgress(progress: Float, scrollTarget: Int) {
        dispatch(TabPositionState(progress, scrollTarget))
    }

    override fun onError() {
        dispatch(AFwS209S0000000_34_I1.`get$arr$`(355))
    }

    fun requestCategoryLoad(category: TemplateCategoryData) {
        dispatch(AwS568S0100000_34_I1(category, 538))
    }

    override fun getPreviewStateFactory(): () -> PreviewPageState = previewStateFactory

    fun updateCategoryCardState(category: TemplateCategoryData?) {
        val pinned = if (category == null) {
            templateRepository?.isOnDefaultTab() ?: false
        } else if (category.isDefault) {
            isDefaultTabActive
        } else {
            false
        }
        val tracker = pinnedCardTracker
        if (tracker.cardStates[category] != null) {
            tracker.updateState(AwS74S0210000_34_I1(tracker, category, pinned, 5))
        }
    }

    override fun onPanelChanged(oldPanel: RefreshLayout) {
        dispatch(AwS568S0100000_34_I1(oldPanel, 539))
    }

    fun openCreatorCenter() {
        SmartRouter.buildRoute(
            host.requireActivity(),
            "aweme://roma_redirect/?spark_page=asset-ecosystem-template-creator-center"
        ).open()
        val params = EventParams()
        params.put("creation_id", shortVideoContext.creationId)
        params.put("shoot_way", shortVideoContext.shootWay)
        EventLogger.onEvent("ttcrt_creator_center_click", params.params)
    }

    override fun markStatsPending() {
        skipStatsReport = true
        dispatch(AFwS209S0000000_34_I1.`get$arr$`(354))
    }

    override fun setExpanded(expanded: Boolean) {
        dispatch(AwS32S0010000_34_I1(expanded, 23))
    }

    fun openTemplateEntry() {
        val activity = host.requireActivity()
        TemplateEntryNavigator.open(activity, shortVideoContext, host)
        PlayEventReporter.reportEntryClick(shortVideoContext)
    }

    fun setContentView(view: View?) {
        contentView = view
    }

    fun getDismissEventData(): EventLiveData2<Unit> = dismissEvent

    fun requestEntry(type: Int, checked: Boolean) {
        EntryEventReporter.reportRequest(shortVideoContext, checked, type)
        getTemplateApi()?.request(
            null,
            AwS568S0100000_34_I1(this, 541),
            AwS15S0111000_34_I1(this, checked, type, 1)
        )
    }

    fun getTemplateApi(): TemplateSearchView? {
        if (lazyFlag < 0) {
            return lazySearchView!!.value
        }
        var searchView = templateSearchView
        if (searchView == null) {
            searchView = primaryProvider.resolve(null, TemplateSearchView::class.java)
                ?: secondaryProvider?.resolve(null, TemplateSearchView::class.java)
            templateSearchView = searchView
        }
        return searchView
    }

    fun onTemplateTabEnter(enterFrom: String) {
        val tabApi = bottomTabApi
        if (tabApi != null) {
            val tabKey = BottomTabs.templateTabKey(tabApi)
            if (tabKey != null && (ExperimentManager.getInstance().getIntValue(31744, 0, "studio_normal_enter_template_tab", true) == 2
                    || ExperimentManager.getInstance().getIntValue(31744, 0, "studio_normal_enter_template_tab", true) == 1
                    || shortVideoContext.creativeModel.templateSchemaData.templateBackCamera == "1")
            ) {
                tabApi.setCurrentTab(tabKey, true, 0, true)
                return
            }
        }
        filterPanel?.markEntered(enterFrom, System.currentTimeMillis())
    }

    override fun onEmptyState() {
        dispatch(AFwS209S0000000_34_I1.`get$arr$`(356))
    }

    override fun hide() {
        super.hide()
        materialSelectHost?.removeBackKeyListener(backKeyListener)
    }

    fun updateTopInsets() {
        if (!skipStatsReport) {
            val statusBarHeight = ScreenUtils.getStatusBarHeight(AppContextHolder.context)
            dispatch(AwS34S0001000_34_I1(statusBarHeight, 11))
            if (!InsetConfig.isEnabled()) {
                val navigationBarHeight = NavigationBarHelper.getHeight()
                dispatch(AwS34S0001000_34_I1(navigationBarHeight, 13))
                return
            }
            val provider = DmConfig.insetProvider
            if (provider != null) {
                val inset = InsetProvider.baseInset() + provider.extraInset()
                dispatch(AwS34S0001000_34_I1(inset, 12))
            }
        }
    }

    /**
     * Callback for fetching cover images.
     */
    override fun bindCoverImage(
        outerContainer: TabType6,
        textBox: Pair<FrameLayout, SmartImageView>?,
        summary: BindInfo2,
    ) {
        dispatch(AwS225S0300000_34_I1(outerContainer, textBox, summary, 33))
    }

    fun reloadTemplates() {
        resetTabState()
        templateRepository?.refreshTemplates(
            false,
            shortVideoContext.creativeModel.templateSchemaData.landingSubTab,
            SessionIdProvider3.current(),
            true,
            null
        )
    }

    override fun getDismissEvent(): LiveEvent<Unit> = dismissEvent

    fun onSelect(category: TemplateCategoryData?, enterMethod: String) {
        if (category == null) {
            return
        }
        templateRepository?.getCurrentTemplate()?.let { from ->
            PlayEventReporter.reportCategorySwitch(
                shortVideoContext,
                from,
                category,
                enterMethod
            )
        }
        templateRepository?.let { repo ->
            if (repo.getTemplates()?.contains(category) == true) {
                repo.selectTemplate(category)
            }
        }
    }

    override fun onEntryClick() {
        openTemplateEntry()
    }

    override fun setTabVisible(isVisible: Boolean) {
        dispatch(AwS32S0010000_34_I1(isVisible, 24))
    }

    override fun onCreate() {
        super.onCreate()
        materialSelectHost = DefaultConfigProvider3.provide(host)
        initCachedSession()
        registerObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (shouldCacheTabs() && !ExperimentGate27.isEnabled()) {
            sessionTracker?.let { vm ->
                if (vm.trendingCount > 0 && --vm.trendingCount == 0) {
                    vm.trendingJob?.cancel(null)
                    vm.trendingJob = null
                    val holder = vm.sessionHolder
                    val state = holder.value
                    val tags = state.tags
                    val version = state.version
                    val token = state.token
                    val label = state.label
                    holder.value = SessionState5(version, token, null, label, false, tags)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (FeatureFlag19.enabled.value) {
            saveTabCache()
        }
    }

    override fun onResume() {
        super.onResume()
        getTemplateApi()?.searchNetApi?.let { api ->
            templateRepository?.searchTemplates(api)
        }
    }

    /**
     * Records the selection and preloads the selected category and, without a landing sub tab, its neighbours.
     */
    fun onCategorySelected(category: TemplateCategoryData) {
        categoryLoadTimes[category] = System.currentTimeMillis()

        dispatch(AwS568S0100000_34_I1(category, 540))

        val repo = templateRepository ?: return
        val templates = repo.getTemplates()
        val index = templates.indexOf(category)
        if (index in 0 until templates.size) {
            if ((!category.isDefault || !repo.isLoading()) &&
                repo.canUse(category, false, false, false, 0, SessionIdProvider3.current())
            ) {
                PlayEventReporter.reportCategoryShow(
                    "initialize",
                    category,
                    shortVideoContext.shootWay,
                    shortVideoContext.creationId,
                    false
                )
                requestCategoryLoad(category)
            }

            if (shortVideoContext.creativeModel.templateSchemaData.landingSubTab.isNullOrEmpty()) {
                if (index > 0) {
                    val left = ListProtector.get(templates, index - 1)
                    if ((!left.isDefault || !repo.isLoading()) &&
                        repo.canUse(left, false, false, true, 0, SessionIdProvider3.current())
                    ) {
                        PlayEventReporter.reportCategoryShow(
                            "initialize",
                            left,
                            shortVideoContext.shootWay,
                            shortVideoContext.creationId,
                            true
                        )
                        requestCategoryLoad(left)
                    }
                }
                if (index + 1 < templates.size) {
                    val right = ListProtector.get(templates, index + 1)
                    if ((!right.isDefault || !repo.isLoading()) &&
                        repo.canUse(right, false, false, true, 0, SessionIdProvider3.current())
                    ) {
                        PlayEventReporter.reportCategoryShow(
                            "initialize",
                            right,
                            shortVideoContext.shootWay,
                            shortVideoContext.creationId,
                            true
                        )
                        requestCategoryLoad(right)
                    }
                }
            }
        }
    }

    override fun show() {
        categoryLoadTimes[null] = System.currentTimeMillis()
        if ((pageState() as EditorPageState).tabType != TabType6.EDITOR_TAB) {
            materialSelectHost?.addBackKeyListener(backKeyListener)
        }
        prepareShow()
        super.show()
        templateRepository?.let { repository ->
            val templates = repository.getTemplates()
            if (templates != null && templates.isEmpty() && !repository.isLoading()) {
                resetTabState()
                repository.refreshTemplates(
                    false,
                    shortVideoContext.creativeModel.templateSchemaData.landingSubTab,
                    SessionIdProvider3.current(),
                    false,
                    null
                )
            }
        }
    }

    fun reportCreatorCenterShow() {
        val params = EventParams()
        params.put("creation_id", shortVideoContext.creationId)
        params.put("shoot_way", shortVideoContext.shootWay)
        EventLogger.onEvent("ttcrt_creator_center_show", params.params)
    }

    fun notifyDismiss() {
        dismissEvent.emit(Unit)
    }

    override fun onEntryRequested(checked: Boolean) {
        requestEntry(4, checked)
    }

    companion object
}
