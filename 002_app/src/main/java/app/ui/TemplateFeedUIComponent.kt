package app.ui

import lambdas.AdapterLambda
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import base.BaseComponent
import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.bytedance.bpea.basics.findCert
import com.ss.android.ugc.aweme.api.pipeline.ITemplateConsumeService
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.PUgcTemplateData
import com.ss.android.ugc.aweme.creative.model.template.MvModel
import com.ss.android.ugc.aweme.creative.model.template.TemplateTabSearchModel
import com.ss.android.ugc.aweme.cutsame.AuthorInfo
import com.ss.android.ugc.aweme.cutsame.CutsameDataItem
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.search.datasource.TemplateSearchNetApi
import com.ss.android.ugc.effectmanager.effect.model.Asset
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset
import kotlin.jvm.internal.AwS0S0411000_34_I1
import kotlin.jvm.internal.AwS117S0101000_34_I1
import kotlin.jvm.internal.AwS15S0111000_34_I1
import kotlin.jvm.internal.AwS32S0010000_34_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import online.lihon.tiktok.R
import java.util.ArrayList

class TemplateFeedUIComponent(
    val hostScene: SceneHost,
    val parentServiceProvider: DiContainer,
    val fallbackServiceProvider: DiContainer?,
    val shortVideoContext: ShortVideoContext,
    val pageType: Int
) : BaseComponent<TemplatePlayerView, TemplateGuideFragment, TemplateState3, TemplateCallbacks>(hostScene), TemplatePlayerView {

    val templateHandler: TemplateRepository?
    val bottomTabController: BottomTabApi?
    var lazyPresenter: LazyValue<TemplateSearchView?>?
    var lazyPopupView: LazyValue<PopupController?>?
    val contentProvider: () -> TemplateState3
    val viewStateProvider: () -> TemplateGuideFragment
    val bannerProvider: () -> TemplateCallbacks
    val visibilityListener: TemplateVisibilityListener
    val darkModeLazy: LazyValue<() -> Boolean>
    val playListener: TemplatePlayListener?
    val stateSource: BackHandler2<StateTriple<Boolean, MixAsset?, Float>>
    val stateFlowReadOnly: ValueHolder3<StateTriple<Boolean, MixAsset?, Float>>
    val retryEventData: EventLiveData2<Unit>
    val retryLiveEvent: LiveEvent<Unit>
    val searchListener: TemplateSearchListener
    val guideFragment: TemplateGuideFragment
    var materialSelectHost: MaterialSelectHost? = null
    var cachedPopupView: PopupController? = null
    var searchView: TemplateSearchView? = null
    var currentTemplate: MixAsset? = null
    var isAssetShown: Boolean = false
    var sceneType: Int = FeatureFlags52.initialSceneType

    override fun feedSize(): Pair<Int, Int> {
        val screenWidth = ScreenUtils5.getScreenWidth()
        val screenHeight = ScreenUtils5.getScreenHeight()
        val bottomPadding = DimenUtils.toIntPx(DpConverter.dpToPx(70))
        return Pair(screenWidth, screenHeight - bottomPadding)
    }

    fun getCurrentCategory(): TemplateCategoryData? {
        if (pageType == 2) {
            return TemplateCategoryData("create_tab_search_trending", "create_tab_search_trending", null, false, null)
        }
        val handler = templateHandler ?: return null
        return handler.getCurrentTemplate()
    }

    fun getTabConfig(): TemplateSearchViewModel? {
        val handler = templateHandler ?: return null
        return handler.getSearchState()
    }

    private fun getPopupView(): PopupController? {
        if (sceneType < 0) {
            return lazyPopupView!!.getValue()
        }
        var view = cachedPopupView
        if (view == null) {
            view = PopupController(hostScene.getActivity())
            cachedPopupView = view
        }
        return view
    }

    val presenter: TemplateSearchView?
        get() {
            if (sceneType < 0) {
                return lazyPresenter!!.getValue()
            }
            if (searchView == null) {
                val provider = fallbackServiceProvider
                searchView = provider?.resolve<TemplateSearchView>(null, TemplateSearchView::class.java)
            }
            return searchView
        }

    init {
        // Resolve template repository
        var repo = parentServiceProvider.resolve<TemplateRepository>(null, TemplateRepository::class.java)
        if (repo == null) {
            repo = fallbackServiceProvider?.resolve<TemplateRepository>(null, TemplateRepository::class.java)
        }
        templateHandler = repo
        
        bottomTabController = parentServiceProvider.resolve<BottomTabApi>(null, BottomTabApi::class.java)
        playListener = fallbackServiceProvider?.resolve<TemplatePlayListener>(null, TemplatePlayListener::class.java)
        
        // The lazy holders are only used while the scene type flag is negative
        lazyPresenter = if (sceneType < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 976)) else null
        lazyPopupView = if (sceneType < 0) LazyFactory.create(AwS537S0100000_34_I1(this, 972)) else null
        contentProvider = AwS537S0100000_34_I1(this, 971)
        guideFragment = TemplateGuideFragment()
        viewStateProvider = AwS537S0100000_34_I1(this, 975)
        bannerProvider = AwS537S0100000_34_I1(this, 974)
        visibilityListener = TemplateVisibilityListener(this)
        darkModeLazy = LazyFactory.create(AwS537S0100000_34_I1(this, 973))
        
        stateSource = BackHandler2(StateTriple<Boolean, MixAsset?, Float>(false, null, 0.0f))
        stateFlowReadOnly = stateSource
        retryEventData = EventLiveData2()
        
        retryLiveEvent = retryEventData
        searchListener = TemplateSearchListener(this)
    }

    override fun show() {
        val cameraApi = parentServiceProvider.resolve<CameraApi>(null, CameraApi::class.java)
        if (cameraApi != null) {
            val guard = cameraApi.getSceneGuard()
            if (guard != null) {
                guard.occupy(CameraOccupiedKey.TEMPLATE_FEED_SCENE, findCert("bpea-tools_show_template_feed_scene", 1476788484))
            }
        }
        super.show()
        materialSelectHost?.addVisibilityListener(visibilityListener)
        stateSource.setValue(StateTriple<Boolean, MixAsset?, Float>(true, null, 0.0f))
        bottomTabController?.showBottomTab(false)
    }

    private fun refreshData(mixAsset: MixAsset, rect: Rect?, rootRadius: Float, bitmap: Bitmap?) {
        val handler = templateHandler ?: return
        Logger11.debug(LogTag2.DEFAULT, "TemplateFeedUIComponent",
            StringBuilderPool.release(StringBuilderPool.obtain().append("refreshData: curCategory = ").append(getCurrentCategory())))
        
        val category = getCurrentCategory() ?: return
        val allTemplates = handler.getAssets(category) ?: return
        
        val builder = StringBuilderPool.obtain().append("TemplateFeedUIComponent refreshData: curTemplate = ")
        val currentAsset: Asset? = handler.getCurrentAsset()?.asset
        val currentTitle = if (currentAsset != null) AutoCutHelper.assetToCutsameItem(currentAsset)?.title else null
        val logBuilder = builder.append(currentTitle).append(", template = ")
        val item = AutoCutHelper.assetToCutsameItem(mixAsset.asset)
        Logger11.info(LogTag2.DEFAULT, StringBuilderPool.release(logBuilder.append(item?.title)))
        
        val assetMap = handler.getTemplateAssetMap().getValue() as Map<*, *>
        val pair = assetMap[category] as Pair<*, *>? ?: return
        val slot = pair.first as TemplateSlotInfo? ?: return

        currentTemplate = mixAsset
        setState(TemplateFeedRefresh(allTemplates, mixAsset, rect, rootRadius, bitmap, slot))
        
        val index = allTemplates.indexOf(mixAsset)
        PlayEventReporter.reportTemplateSelected(shortVideoContext, index, mixAsset, category)
    }

    private fun getDarkModeCallback(): () -> Boolean {
        return darkModeLazy.getValue()
    }

    private fun updateCurTemplate() {
        val builder = StringBuilderPool.obtain().append("TemplateFeedUIComponent updateCurTemplate: ")
        val asset: Asset? = currentTemplate?.asset
        val title = if (asset != null) AutoCutHelper.assetToCutsameItem(asset)?.title else null
        Logger11.info(LogTag2.DEFAULT, StringBuilderPool.release(builder.append(title)))
        val template = currentTemplate ?: return
        val handler = templateHandler ?: return
        handler.addAsset(template)
    }

    private fun registerObservers() {
        val handler = templateHandler
        if (handler != null) {
            handler.getTemplateAssetMap().observe(this, AdapterLambda(this, 27))
        }
        
        val handler2 = templateHandler
        if (handler2 != null) {
            val toastLiveData = handler2.getToastEvent()
            if (toastLiveData != null) {
                toastLiveData.observe(this, Lifecycle.State.RESUMED, AdapterLambda(this, 28))
            }
        }
        
        val config = getTabConfig()
        if (config != null) {
            config.keywords?.observe(this, AdapterLambda(this, 29))
        }
    }

    private fun dispatchInitAction() {
        setState(AFwS209S0000000_34_I1.`get$arr$`(230))
    }

    fun trackFeedExposure(isCached: Boolean) {
        if (!TemplateFeatureGate.isSearchEnabled()) {
            return
        }
        val resultId = if (pageType == 3) 2 else 3
        TemplateUsageTracker.reportSearchEntrance(shortVideoContext, isCached, resultId)
        presenter?.requestResults(null, null, AwS15S0111000_34_I1(this, resultId, isCached, 0))
    }

    fun reportSearchBarShow(searchId: String?) {
        if (isShowing() || lifecycle.currentState == Lifecycle.State.RESUMED) {
            val stateValue = getUiState().pageStatus
            val enterFrom = if (stateValue == 3) "create_tab_search_result_page" else "create_tab_template_detail"
            TemplateUsageTracker.reportSearchBar(true, "template_search_bar", searchId, null, enterFrom, null)
        }
    }

    fun applyTemplateAt(template: MixAsset, position: Int) {
        val handler = templateHandler ?: return
        handler.loadAssets(template, position, playListener, getCurrentCategory(),
            AwS117S0101000_34_I1(this, position, 1))
    }

    fun fetchTemplates(isAuto: Boolean) {
        val handler = templateHandler ?: return
        val category = getCurrentCategory() ?: return
        val type = if (isAuto) "auto" else "manual"
        PlayEventReporter.reportAutoCut(type, category, shortVideoContext.shootWay, shortVideoContext.getCreationId())
        handler.canUse(category, false, true, isAuto, 1, SessionIdProvider3.newSessionId())
    }

    fun finishActivity() {
        PlayEventReporter.reportPlayStop(shortVideoContext, currentTemplate, getCurrentCategory(), playListener)
        val activity = hostScene.getActivity()
        if (activity != null && !ContextProvider3.isActivityInvalid(activity, hostScene)) {
            activity.finish()
        }
    }

    fun showExclamationToast() {
        val activity = hostScene.getActivity()
        if (activity != null && !ContextProvider3.isActivityInvalid(activity, hostScene)) {
            val toast = ToastBuilder4(activity)
            toast.setMessage(2131851681)
            toast.setIcon(R.raw.icon_exclamation_mark_circle)
            toast.setIconTintAttr(R.attr.a2a)
            toast.setDuration(3000L)
            toast.show()
        }
    }

    fun useCutsameClick(mixAsset: MixAsset, position: Int) {
        val item = AutoCutHelper.assetToCutsameItem(mixAsset.asset) ?: return
        val consumeService = ConsumeServiceHolder.service
        val templateKind = item.getTemplateKind()
        val playChooser = (consumeService?.isSupported(2, templateKind, null, null) ?: false) && pageType == 1
        
        var canPlay = false
        if (pageType != 1) {
            canPlay = consumeService?.isSupported(1, templateKind, null, null) ?: false
        } else {
            canPlay = playChooser
        }
        
        if (canPlay) {
            consumeTemplate(this, position, mixAsset, item, playChooser, consumeService)
        } else {
            val popup = getPopupView() ?: return
            val enterId = shortVideoContext.getCreationId()
            popup.prepareTemplate(item.templateType, enterId, item.templateId, item.extra, 
                AwS0S0411000_34_I1(this, position, mixAsset, item, playChooser, consumeService, 1))
        }
    }

    fun openAuthorProfile(template: MixAsset) {
        val item = AutoCutHelper.assetToCutsameItem(template.asset) ?: return
        val author: AuthorInfo = item.author ?: return
        val navigator = SchemaNavigator.getInstance()
        val url = StringBuilderPool.release(StringBuilderPool.obtain().append("aweme://user/profile/").append(author.uid))
        val schemaBuilder = SchemeBuilder(url)
        schemaBuilder.appendParam("enter_from", "mv_preview_page")
        navigator.open(schemaBuilder.build())
    }

    fun retry() {
        retryEventData.post(Unit)
    }

    override fun onCreate() {
        super.onCreate()
        val search = presenter
        if (search != null && search.getIsSearching()) {
            presenter?.addDarkModeCallback(getDarkModeCallback())
        } else {
            materialSelectHost = ConfigProvider3.findMaterialSelectHost(hostScene)
        }
        if (pageType != 1) {
            presenter?.bindPresenter(searchListener)
        }
        if (TemplateFeatureGate.isSearchEnabled()) {
            if (pageType != 1) {
                val search2 = presenter
                if (search2 != null) {
                    val netApiHolder: NetApiProvider<TemplateSearchNetApi>? = search2.getSearchNetApi()
                    if (netApiHolder != null) {
                        val handler = templateHandler
                        if (handler != null) {
                            handler.searchTemplates(netApiHolder)
                        }
                    }
                }
            }
        }
        dispatchInitAction()
        registerObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        val search = presenter
        if (search != null) {
            search.removeDarkModeCallback(getDarkModeCallback())
        }
        
        val search2 = presenter
        if (search2 != null) {
            search2.unbindPresenter(searchListener)
        }
    }

    override fun onKeyBack(): Boolean {
        val isShowing = isShowing()
        if (isShowing) {
            setState(AFwS209S0000000_34_I1.`get$arr$`(232))
        }
        return isShowing
    }

    override fun setLoading(loading: Boolean) {
        setState(AwS32S0010000_34_I1(loading, 17))
    }

    override fun setPlaying(playing: Boolean) {
        setState(AwS32S0010000_34_I1(playing, 18))
    }

    override fun setVisible(visible: Boolean) {
        setState(AwS32S0010000_34_I1(visible, 15))
    }

    fun reportTemplateShown(position: Int, mixAsset: MixAsset?, showTime: Long) {
        var category = getCurrentCategory()
        if (mixAsset != null) {
            PlayEventReporter.reportTemplateExposure(shortVideoContext, "mv_preview_page", position, mixAsset, category, showTime, false, playListener)
        }
    }

    fun dispatchStateEvent(event: PageChangeEvent) {
        val updated = PageChangeEvent(event.position, event.enterFrom, event.eventType, getCurrentCategory(), event.startTime, event.duration, event.playCount, event.template)
        playListener?.onPlayEvent(updated)
    }

    override fun showAsset(mixAsset: MixAsset) {
        if (pageType != 1 && pageType != 2) return
        
        isAssetShown = true
        if (shortVideoContext.creativeModel.templateSchemaData.schemaTag != "template_schema" || shortVideoContext.creativeModel.templateSchemaData.throughTemplateSquareH5) {
            playListener?.onSegmentPlayed(1, TemplateAssetSlot(0, mixAsset, getCurrentCategory(), false))
            val enterFrom = if (pageType == 2) "template_search" else "mv_preview_page"
            PlayEventReporter.reportTemplateClick(shortVideoContext, enterFrom, 0, mixAsset, getCurrentCategory(), false, playListener)
        }
        currentTemplate = mixAsset
        setState(AwS568S0100000_34_I1(mixAsset, 324))
    }

    fun getFilteredAsset(mixAsset: MixAsset): FilteredAsset? {
        if (TemplateCategoryHelper.isSearchCategory(getCurrentCategory())) {
            val handler = templateHandler ?: return null
            return handler.getFilteredAsset(mixAsset)
        }
        return null
    }

    fun hideFeed(rootRadius: Float) {
        PlayEventReporter.reportPlayStop(shortVideoContext, currentTemplate, getCurrentCategory(), playListener)
        presenter?.unbindPresenter(searchListener)
        if (pageType == 2) {
            presenter?.removeDarkModeCallback(getDarkModeCallback())
            presenter?.setPendingTemplate(null)
            templateHandler?.setSelectedTemplate(null)
            return
        }
        val cameraApi = parentServiceProvider.resolve<CameraApi>(null, CameraApi::class.java)
        if (cameraApi != null) {
            val guard = cameraApi.getSceneGuard()
            if (guard != null) {
                guard.release(CameraOccupiedKey.TEMPLATE_FEED_SCENE,
                    findCert("bpea-tools_hide_template_feed_scene", 1476788229), false)
            }
        }
        // Search results may keep the current template instead of updating it
        if (!TemplateCategoryHelper.isSearchCategory(getCurrentCategory())) {
            updateCurTemplate()
        } else {
            val handler = templateHandler
            if (handler == null || !handler.shouldSkipTemplateUpdate()) {
                updateCurTemplate()
            }
        }
        hide()
        val handler2 = templateHandler
        if (handler2 != null) {
            handler2.setFeedShowing(false)
            handler2.setSelectedTemplate(currentTemplate)
        }
        stateSource.setValue(StateTriple<Boolean, MixAsset?, Float>(false, currentTemplate, rootRadius))
        bottomTabController?.showBottomTab(true)
        materialSelectHost?.removeVisibilityListener(visibilityListener)
        val popup = getPopupView()
        if (popup != null) {
            val view: View? = popup.viewLazy.getValue()
            if (view != null) {
                ViewVisibility.setVisible(view, false)
            }
            val group: ViewGroup? = popup.getParentGroup()
            if (group != null) {
                ViewTreeUtils.removeChild(popup.viewLazy.getValue(), group)
            }
        }
    }

    fun onTemplateSelected(position: Int, mixAsset: MixAsset?) {
        val category = getCurrentCategory()
        if (mixAsset != null && category != null) {
            templateHandler?.updatePosition(position)
            PlayEventReporter.reportTemplateClick(shortVideoContext, "mv_preview_page", position, mixAsset, category, false, playListener)
            playListener?.onSegmentPlayed(1, TemplateAssetSlot(position, mixAsset, category, false))
        }
    }

    override fun onFeedEvent(event: TemplateFeedEvent) {
        setState(AwS568S0100000_34_I1(event, 325))
    }

    override fun provideState(): () -> TemplateState3 {
        return contentProvider
    }

    override fun retryEvent(): LiveEvent<Unit> {
        return retryLiveEvent
    }

    override fun provideCallbacks(): () -> TemplateCallbacks {
        return bannerProvider
    }

    override fun showFeed(rect: Rect?, mixAsset: MixAsset, position: Int, rootRadius: Float, bitmap: Bitmap?) {
        guideFragment.showRequested = true
        show()
        refreshData(mixAsset, rect, rootRadius, bitmap)
        setState(AFwS209S0000000_34_I1.`get$arr$`(233))
        val search = presenter
        if (search == null || !search.getIsSearching()) {
            templateHandler?.setFeedShowing(true)
        }
        playListener?.onSegmentPlayed(1, TemplateAssetSlot(position, mixAsset, getCurrentCategory(), false))
    }

    override fun visibilityState(): ValueHolder3<StateTriple<Boolean, MixAsset?, Float>> {
        return stateFlowReadOnly
    }

    override fun provideViewState(): () -> TemplateGuideFragment {
        return viewStateProvider
    }

    companion object {

        const val PREVIEW_COUNT = 8

        @JvmStatic
        fun consumeTemplate(component: TemplateFeedUIComponent, position: Int, asset: MixAsset, item: CutsameDataItem, isMvConsume: Boolean,
            consumeService: ITemplateConsumeService?) {
            val category = component.getCurrentCategory()
            val context = component.shortVideoContext
            val listener = component.playListener

            val cutsameDataItem = AutoCutHelper.assetToCutsameItem(asset.asset)
            if (cutsameDataItem != null) {
                val rp = EventParams3()
                rp.put("creation_id", context.getCreationId())
                rp.put("shoot_way", context.shootWay)
                rp.put("enter_from", "mv_preview_page")
                rp.putInt(position, "impr_position")
                
                val templateType = TemplateTypeMapper.fromValue(cutsameDataItem.templateType)
                rp.put("tt_template_type", if (templateType != null) CategoryNames.toEventName(templateType) else null)
                rp.put("mv_id", cutsameDataItem.templateId)
                rp.put("mv_name", cutsameDataItem.title)
                rp.put("template_tags", cutsameDataItem.templateTag)
                rp.put("is_cache_template", FlagUtils3.boolToFlag(asset.fromCache))
                rp.putAny(asset.asset.getBusiness_extra().getAsset_from(), "asset_from")
                rp.put("ai_template_func_list", cutsameDataItem.aiTemplateFuncList)
                
                if (category != null) {
                    rp.put("tab_name", category.name)
                    rp.put("category_key", category.key)
                }
                
                listener?.onTemplateClicked(rp, category, position, asset, "click_try_this_template")
                EventTracker2.onEvent("click_try_this_template", rp.params)
            }

            if (component.shortVideoContext.creativeModel.templateSchemaData.schemaTag == "template_schema" && component.isAssetShown) {
                PlayEventReporter.reportTemplateConsume(component.shortVideoContext, item)
            }

            val mvModel: MvModel = component.shortVideoContext.creativeModel.mvModel
            mvModel.templateId = item.templateId
            mvModel.templateType = item.templateType
            mvModel.templateCategoryName = if (category != null) category.name else null
            mvModel.templateCategoryKey = if (category != null) category.key else null
            mvModel.templatePosition = position
            mvModel.templateFromCache = asset.fromCache
            mvModel.isFromTemplateTabUseNow = false

            var searchModel: TemplateTabSearchModel? = null
            val handler = component.templateHandler
            if (handler is TemplateTabState) {
                val playbackState = handler.getPlaybackState()
                if (playbackState != null) {
                    val enterFrom = playbackState.enterFrom
                    if (enterFrom != null && enterFrom.length != 0) {
                        searchModel = TemplateTabSearchModel(null, null, null, null, null, null, null, null, null, 0, null)
                        searchModel.templateSearchEnterFrom = enterFrom
                        searchModel.creatorSearchInfo = searchModel.creatorSearchInfo
                        searchModel.createTabSearchLocation = java.lang.String.valueOf(playbackState.location)
                        searchModel.tabSearchEnterMethod = playbackState.enterMethod
                        searchModel.isQuickSearch = if (playbackState.quickSearch) 1 else 0
                        searchModel.wordsPosition = playbackState.wordsPosition
                        
                        if (!TemplateTabHelper.isTrendingCategory(component.getCurrentCategory())) {
                            searchModel.searchKeyword = handler.getLanguagePair().first as String
                            searchModel.searchId = handler.getLanguagePair().second as String
                            searchModel.searchType = "create_tab_search_general"
                            searchModel.searchResultId = asset.asset.getAsset_id()
                            searchModel.searchUniversalRank = position.toString()
                        }
                    }
                }
            }
            
            mvModel.templateTabSearchModel = searchModel

            if (component.shortVideoContext.creativeModel.templateSchemaData.schemaTag == "template_schema") {
                val hashtags = asset.asset.getBusiness_extra().getHashtag()
                if (hashtags != null && !hashtags.isEmpty()) {
                    val assetHashtags = asset.asset.getBusiness_extra().getHashtag()
                    if (assetHashtags != null) {
                        val pugcData: PUgcTemplateData = component.shortVideoContext.creativeModel.pugcTemplateData
                        val hashtagList = ArrayList(assetHashtags)
                        val filteredHashtags = ArrayList<String>()
                        for (hashtag in hashtagList) {
                            if (ParamChecker2.isValidHashtag(hashtag)) {
                                filteredHashtags.add(hashtag)
                            }
                        }
                        pugcData.hashtags = filteredHashtags
                    }
                }
            }

            if (isMvConsume) {
                val videoContext = component.shortVideoContext
                videoContext.creativeModel.templateConsumeData.nleSummary = item.templateData
                
                val hostActivity = component.hostScene.getActivity()
                if (hostActivity != null) {
                    val templateId = item.templateId
                    consumeService!!.startConsume(hostActivity, item.getTemplateKind(), videoContext, DispatchType.MV_PREVIEW, templateId)
                }
            } else {
                val handler = component.templateHandler
                if (handler != null) {
                    handler.useCutsameItem(item)
                }
            }
        }

    }
}
