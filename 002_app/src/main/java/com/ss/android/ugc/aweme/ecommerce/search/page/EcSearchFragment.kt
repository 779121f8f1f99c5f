/*
 * Runs the e-commerce search page as a fragment. onCreate reads the search parameters from the
 * arguments, publishes entrance, token and session objects on the activity, hooks back handling
 * and reports a page-show event. onViewCreated then builds one of two layouts: a pager-based
 * layout wired to the search bar when SearchRefactorGate is on, or otherwise a content strategy
 * that drives the sug, suggest and result states. State changes come back through
 * pageStateObserveAbility and toggle pager swiping, the background image and resultVisible, which
 * the skin config reads for dark mode. View lookups are cached in nullable fields that
 * onDestroyView clears, and when featureFlag is negative the data lookups switch to Kotlin lazy
 * delegates.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page

import app.ui.AbilityBinder
import app.ui.AbilityContext
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.ActivityBinder
import app.ui.ActivityVMScope
import app.ui.AppBuildConfig
import app.ui.AssemVMKeys
import app.ui.AssemVMLazyFactory
import app.ui.AttrResolver
import app.ui.BackNodeFactory
import app.ui.BackPressCallback
import app.ui.BackPressGate
import app.ui.ColorConverter
import app.ui.ContainerType
import app.ui.DarkModeUtils
import app.ui.DebugFlagGate
import app.ui.DebugReporter
import app.ui.DebugScope
import app.ui.DefaultVMFactory
import app.ui.DisableSugContentStrategy
import app.ui.DisableSugStrategy
import app.ui.DiversionFlowTracker
import app.ui.EcKeyboardEvent
import app.ui.EcSearchAiConfig
import app.ui.EcSearchBarContext
import app.ui.EcSearchContentContext
import app.ui.EcSearchEntranceContext
import app.ui.EcSearchKeyboardHelper
import app.ui.EcSearchMiddleHost
import app.ui.EcSearchPageToken
import app.ui.EcSearchSessionData
import app.ui.EcSearchSkinHelper
import app.ui.EcSearchTabHelper
import app.ui.EmptyObserverHandle
import app.ui.EndToEndSessionTracker
import app.ui.EntranceContextFinder
import app.ui.EntranceUtils
import app.ui.EventReporter
import app.ui.FragmentArgumentsProvider
import app.ui.FragmentHostProvider
import app.ui.FragmentLifecycleOwnerProvider
import app.ui.FragmentResumeHelper
import app.ui.FragmentSavedStateProvider
import app.ui.FragmentStoreOwnerProvider
import app.ui.HostActivity
import app.ui.IEcSearchPageHost
import app.ui.ImmutableSearchData
import app.ui.JumpInNumGate
import app.ui.KeywordUtils
import app.ui.LazyInitConfig
import app.ui.LifecycleBinder
import app.ui.MallDiversionUtils
import app.ui.MallTabType
import app.ui.MiddleSnapShotGate
import app.ui.NewUserPageConfig
import app.ui.NewUserPageTracker
import app.ui.ObserverHandle
import app.ui.PageParamHelper
import app.ui.PageStateListener
import app.ui.PageStateListenerAdapter
import app.ui.PageTrackGate
import app.ui.PageTracker
import app.ui.PagerTabSyncBinder
import app.ui.ParentVMScope
import app.ui.PerfStage
import app.ui.PerfTracer
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SearchAbilityHost
import app.ui.SearchBackPressHandler
import app.ui.SearchBackgroundModel
import app.ui.SearchContainerHelper
import app.ui.SearchContentStrategy
import app.ui.SearchDataHolder
import app.ui.SearchEnterInfo
import app.ui.SearchHeaderContainer
import app.ui.SearchPageHelper
import app.ui.SearchPageHost
import app.ui.SearchPageMode
import app.ui.SearchPagerAdapter
import app.ui.SearchPerfMonitor
import app.ui.SearchRefactorGate
import app.ui.SearchResetter
import app.ui.SearchRuntime
import app.ui.SearchScene
import app.ui.SearchSessionObserver
import app.ui.SearchSkinConfig
import app.ui.SearchState
import app.ui.SearchStateCode
import app.ui.SearchStateMapper
import app.ui.SearchTabKind
import app.ui.SearchTabModels
import app.ui.SearchTabType
import app.ui.SearchTouchView
import app.ui.SelfVMScope
import app.ui.SessionIdUtils
import app.ui.SingleStackGate
import app.ui.SkinCategory
import app.ui.SourceRegistry
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.Subscribe
import app.ui.SugContentStrategy
import app.ui.TabChangeCallback
import app.ui.TabListProvider
import app.ui.TabPagerBinder
import app.ui.TabSelectListener
import app.ui.ThemeColorsHolder
import app.ui.ThemeGate
import app.ui.ViewInflater2
import app.ui.ViewUtils
import app.ui.VisibilityAnimator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartVM
import com.ss.android.ugc.aweme.ecommerce.search.page.backstrace.EcSearchBackNode
import com.ss.android.ugc.aweme.ecommerce.search.page.state.IEcSearchPageStateObserveAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageAbility
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarAbility
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility
import com.ss.android.ugc.aweme.ecommerce.ug.popup.service.IEcUgPopupService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.SearchSkinAbility
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.ecommerce.SwitchThemeAbility
import com.ss.android.ugc.aweme.search.ecommerce.diversion.EcSearchDiversionFlowStage
import com.ss.android.ugc.aweme.search.middle.SearchResultFragmentScope
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.search.model.ThemeColor
import com.ss.android.ugc.aweme.services.IMainService

import java.util.Collections

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as page host, ability host and scope provider at once. Only SearchAbilityHost bindings are
 * kept locally in searchAbility. Every binding, that one included, is also passed on to
 * AbilityBinder.
 */
class EcSearchFragment : ECBaseFragment(), IEcSearchPageHost, IEcSearchFragmentAbility, AbilityHost, ScopeProvider {
    /**
     * Cache for getEntranceContext, used only when featureFlag is not negative. A null value means
     * the lookup has not succeeded yet, so a null result is looked up again on the next call.
     */
    var entranceContext: EcSearchEntranceContext? = null
    /**
     * Cache for getImmutableData in the non-lazy mode. As with entranceContext, a null lookup
     * result is retried on every call.
     */
    var traceObj: ImmutableSearchData? = null
    /**
     * Nullable so that null can mean "not computed yet". Once aiTabEnable stores true or false,
     * EcSearchAiConfig is not asked again.
     */
    var tabEnabledCache: Boolean? = null
    /**
     * Backing cache for searchTouchView. onDestroyView sets it to null so that a recreated view is
     * looked up afresh.
     */
    var roleHelper: SearchTouchView? = null
    var skinBackground: TuxTextView? = null
    var backgroundImageView: SmartImageView? = null
    var headerView: FrameLayout? = null
    /**
     * Backing cache for pagerView. It is reset in onDestroyView together with the other view
     * caches.
     */
    var sessionCollector: ViewPager2? = null
    /**
     * Assigned only on the path where SearchRefactorGate is off. tabHost returns it only in that
     * mode.
     */
    var contentAbility: SearchContentStrategy? = null
    /**
     * Filled by accelAmount from AbilityLocator and null before that. Every use goes through a
     * safe call, so calls made earlier are skipped without error.
     */
    var bytesClear: ISearchBarAbility? = null
    var resultSubPageAbility: ISearchResultSubPageAbility? = null
    var pagerAdapter: SearchPagerAdapter? = null
    /**
     * The SearchEnterInfo read from the "search_enter_param" argument in onCreate. It is also
     * exposed as searchEnterInfo.
     */
    var regionId: SearchEnterInfo? = null
    /**
     * The SearchResultParam read from the "searchParam" argument in onCreate. A missing argument
     * or one of another type leaves it null.
     */
    var resultParam: SearchResultParam? = null
    var sessionData: EcSearchSessionData? = null
    var isHandled: Boolean = false
    var backNode: EcSearchBackNode? = null
    var headerContainer: SearchHeaderContainer? = null
    /**
     * The background model last applied by updateBackground. When a new model compares equal to
     * it, the image is not re-applied.
     */
    var pageParser: SearchBackgroundModel? = null
    /**
     * Set and cleared only through bindAbility and unbindAbility for SearchAbilityHost, and
     * returned by getAbility.
     */
    var searchAbility: SearchAbilityHost? = null

    // A negative value switches the cached lookups below to lazy initialisation.
    val featureFlag: Int = LazyInitConfig.value
    /**
     * Registered in onViewCreated so the content side can report mode changes. Each report is
     * forwarded to this fragment's onStateChanged.
     */
    val pageStateObserveAbility = object : IEcSearchPageStateObserveAbility {
        override fun onStateChanged(preState: SearchPageMode?, curState: SearchPageMode) {
            this@EcSearchFragment.onStateChanged(preState, curState)
        }
    }
    /**
     * Exists only when featureFlag is negative, which is why aiTabEnable can use !! in that mode.
     * regionId is read on first access, not at construction, so the first access should come after
     * onCreate has set it.
     */
    val tabEnabledLazy: Lazy<Boolean>? =
        if (featureFlag < 0) lazy { EcSearchAiConfig.isEnabled(regionId, true) } else null
    /**
     * Holds true while the page is in RESULT mode. The enableDarkMode lambda built in
     * loadSkinConfig reads it at call time.
     */
    val resultVisible = NextLiveData<Boolean>()
    val themeColorsHolder = ThemeColorsHolder(this)
    val sessionObserver = SearchSessionObserver(this)
    /**
     * Lazy variant of the traceObj cache. Unlike that cache, a null result is remembered here and
     * never looked up again.
     */
    val immutableDataLazy: Lazy<ImmutableSearchData?>? =
        if (featureFlag < 0) lazy { SearchDataHolder.find(this, this)?.immutableData } else null
    /**
     * Lazy variant of the entranceContext cache. It too keeps a null result for good.
     */
    val entranceContextLazy: Lazy<EcSearchEntranceContext?>? =
        if (featureFlag < 0) lazy { EntranceContextFinder.find(AbilityContext.of(this, null)) } else null

    /**
     * Builds the VM delegate according to scope. Self scope binds the VM to this fragment's own
     * store, lifecycle, saved state and arguments. A parent scope delegates to AssemVMLazyFactory.
     * Activity scope uses the activity's store and lifecycle owners. The VM key comes from the
     * class name.
     */
    val searchCartVM: SearchCartVM by run {
        val scope: Any = SelfVMScope
        val vmClass = SearchCartVM::class
        val keyFactory = { vmClass.java.name }
        val stateReducer = { state: Any? -> state }
        if (scope == SelfVMScope) {
            AssemVMLazy(
                AssemVMKeys.key(this, vmClass), keyFactory, DefaultVMFactory(),
                FragmentStoreOwnerProvider(this, true), FragmentLifecycleOwnerProvider(this, true),
                { arguments }, stateReducer, FragmentSavedStateProvider(this, true),
                FragmentArgumentsProvider(this, true), FragmentHostProvider(this, true)
            )
        } else if (scope is ParentVMScope) {
            AssemVMLazyFactory.create(
                this, scope, AssemVMKeys.key(this, vmClass), keyFactory, { arguments },
                stateReducer, null, null, null
            )
        } else {
            // Any scope other than the three handled here fails when the delegate is set up, not
            // later when the VM is first used.
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMKeys.key(this, vmClass), keyFactory, DefaultVMFactory(),
                AssemVMKeys.activityStoreOwner(this), AssemVMKeys.activityLifecycleOwner(this),
                { arguments }, stateReducer, FragmentSavedStateProvider(this, false),
                FragmentArgumentsProvider(this, false), FragmentHostProvider(this, false)
            )
        }
    }
    /**
     * onCreate adds this callback to the activity's back dispatcher. finishPage disables it before
     * finishing so that it stops catching back presses.
     */
    val backCallback = BackPressCallback(this)
    /**
     * Built on first use. accelAmount registers it as the ISearchBarContextAbility, and onDetach
     * removes it from the page scope.
     */
    val searchBarContextAbility by lazy { EcSearchBarContext(this) }
    val keyboardHelper by lazy { EcSearchKeyboardHelper(this) }
    val tabHelper by lazy { EcSearchTabHelper(this) }
    val skinHelper by lazy { EcSearchSkinHelper(this) }
    /**
     * Built on first use and registered in onViewCreated as the IEcSearchContentContextAbility.
     */
    val contentContextAbility by lazy { EcSearchContentContext(this) }

    /**
     * The checks run in a fixed order. An initial sug word always gives SUG, even when a keyword
     * is also present. Otherwise a keyword that passes KeywordUtils gives RESULT, and everything
     * else gives SUGGEST. Example: initSugWord is null and keyword is "shoes" and valid, so the
     * result is RESULT.
     */
    override fun getInitialPageState(): SearchPageMode {
        if (resultParam?.searchEnterParam?.initSugWord != null) {
            return SearchPageMode.SUG
        }
        val keyword = resultParam?.keyword
        if (keyword != null && KeywordUtils.isValid(keyword)) {
            return SearchPageMode.RESULT
        }
        return SearchPageMode.SUGGEST
    }

    /**
     * The bar context ability is registered first so the search bar can find it while it sets
     * itself up. The launched blocks read bytesClear when they run, not when they are launched.
     * requireNotNull throws IllegalArgumentException if no ISearchBarAbility is registered.
     */
    fun accelAmount(): ISearchBarAbility {
        AbilityLocator.register(
            AbilityContext.of(this, null), searchBarContextAbility, ISearchBarContextAbility::class.java, null, null
        )
        LifecycleBinder.launch(this) { bytesClear?.initSearchBar() }
        // The coin entrance is requested only when the ecommerce model explicitly enables it. A
        // missing model counts as disabled.
        if (getImmutableData()?.searchEcommerceModel?.enableShowCoin == true) {
            LifecycleBinder.launch(this) { bytesClear?.showCoinEntrance() }
        }
        val ability = AbilityLocator.find(AbilityContext.of(this, null), ISearchBarAbility::class.java, null)
        bytesClear = ability
        return requireNotNull(ability)
    }

    /**
     * Looks the image view up in the current view and caches it. While the fragment has no view,
     * this returns null and stores nothing, so the next call tries again.
     */
    val smartImageView: SmartImageView?
        get() {
            var cached: View? = backgroundImageView
            if (cached == null) {
                cached = view?.findViewById(R.id.f1e)
                backgroundImageView = cached as SmartImageView?
            }
            return cached as SmartImageView?
        }

    /**
     * Any exception from the service call or from colour normalisation gives null, and callers
     * treat null as "no skin". The light and dark background colours are normalised separately,
     * and each stays null when its source is absent.
     */
    fun loadSkinConfig(): SearchSkinConfig? {
        return runCatching {
            val data = ServiceManager.get().getService(IEcomSearchService::class.java).getDealsSkinData(regionId, true)
            if (data != null) {
                SearchSkinConfig(
                    data.searchBarTheme,
                    ThemeColor(
                        data.backgroundColor?.light?.let { ColorConverter.normalize(it) },
                        data.backgroundColor?.dark?.let { ColorConverter.normalize(it) }
                    ),
                    data.backgroundImage,
                    enableDarkMode = { resultVisible.value == true }
                )
            } else {
                null
            }
        }.getOrNull()
    }

    /**
     * In lazy mode the lazy delegate is used, and it keeps its first result for good. Otherwise
     * the field cache is used, and it retries while the value is null.
     */
    override fun getEntranceContext(): EcSearchEntranceContext? {
        if (featureFlag < 0) {
            return entranceContextLazy!!.value
        }
        var context = entranceContext
        if (context == null) {
            context = EntranceContextFinder.find(AbilityContext.of(this, null))
            entranceContext = context
        }
        return context
    }

    /**
     * Follows the same split as getEntranceContext: the lazy delegate when featureFlag is
     * negative, otherwise tabEnabledCache. A computed false is cached just like true.
     */
    val aiTabEnable: Boolean
        get() {
            if (featureFlag < 0) {
                return tabEnabledLazy!!.value
            }
            var enabled = tabEnabledCache
            if (enabled == null) {
                enabled = EcSearchAiConfig.isEnabled(regionId, true)
                tabEnabledCache = enabled
            }
            return enabled
        }

    /**
     * With the refactor gate on, the content ability is looked up again on every access. With it
     * off, the field set in onViewCreated is returned, so before that point this is null.
     */
    val tabHost: EcSearchMiddleHost?
        get() = if (SearchRefactorGate.isEnabled()) {
            AbilityLocator.find(AbilityContext.of(this, null), IEcSearchContentAbility::class.java, null)
        } else {
            contentAbility
        }

    /**
     * Follows the same gate split as tabHost. In legacy mode it returns resultSubPageAbility,
     * which this class never assigns itself.
     */
    val matchByView: ISearchResultSubPageAbility?
        get() = if (SearchRefactorGate.isEnabled()) {
            AbilityLocator.find(AbilityContext.of(this, null), ISearchResultSubPageAbility::class.java, null)
        } else {
            resultSubPageAbility
        }

    /**
     * Cached lookup of the touch view, following the same pattern as smartImageView.
     */
    val searchTouchView: SearchTouchView?
        get() {
            var cached: View? = roleHelper
            if (cached == null) {
                cached = view?.findViewById(R.id.xlx)
                roleHelper = cached as SearchTouchView?
            }
            return cached as SearchTouchView?
        }

    val pagerView: ViewPager2?
        get() {
            var cached: View? = sessionCollector
            if (cached == null) {
                cached = view?.findViewById(R.id.gu2)
                sessionCollector = cached as ViewPager2?
            }
            return cached as ViewPager2?
        }

    /**
     * Null when there is no tab host, no sub-page, or no page state. Otherwise the internal mode
     * is mapped to the public SearchState.
     */
    override val currentState: SearchState?
        get() {
            val mode = tabHost?.getSubPageAbility()?.getPageState() ?: return null
            return SearchStateMapper.toSearchState(mode)
        }

    override val searchEnterInfo: SearchEnterInfo?
        get() = regionId

    /**
     * Removes the page token from the activity registry and notifies the popup service. It also
     * unregisters from EventBus, matching the register call at the end of onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            SourceRegistry.remove(AbilityContext.ofActivity(it, null), EcSearchPageToken::class.java, "source_default_key")
        }
        val popupService = pluggableSpi(IEcUgPopupService::class.java)
        popupService?.onPopupFragmentOnDestroy(activity, regionId?.halfSearchForMallParams)
        EventBus.getDefault().unregister(this)
        // These are process-wide values. Resetting them here lets the next search page start at
        // tab 0 in an uninitialised runtime.
        SearchRuntime.tabIndex = 0
        SearchRuntime.initialized = false
        SearchResetter.reset()
        if (DebugFlagGate.isEnabled()) {
            DebugReporter.release(DebugScope, this)
        }
    }

    /**
     * Removes the three abilities that onViewCreated registered, so the content side cannot reach
     * this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AbilityLocator.unregister(AbilityContext.of(this, null), IEcSearchFragmentAbility::class.java, null)
        AbilityLocator.unregister(AbilityContext.of(this, null), IEcSearchContentContextAbility::class.java, null)
        AbilityLocator.unregister(AbilityContext.of(this, null), IEcSearchPageStateObserveAbility::class.java, null)
        // The perf records are global. Clearing them stops later timing calls from writing into
        // this page's records.
        SearchPerfMonitor.perfRecord = null
        SearchPerfMonitor.stageRecord = null
        tabHost?.onDestroyView()
        // The cached views belong to the destroyed view hierarchy. Clearing them makes the getters
        // look the views up again in the next view.
        roleHelper = null
        skinBackground = null
        backgroundImageView = null
        headerView = null
        sessionCollector = null
    }

    /**
     * The bar context ability was registered in accelAmount and is removed from the page scope
     * only at detach.
     */
    override fun onDetach() {
        super.onDetach()
        AbilityLocator.unregisterFromScope(
            this, ECSearchPageScope::class.java, ISearchBarContextAbility::class.java, null
        )
    }

    /**
     * The page name is recorded only when the activity is not the main page, and this happens
     * before super.onResume.
     */
    override fun onResume() {
        if (PageTrackGate.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageTracker.record(EcSearchFragment::class.java.name)
        }
        super.onResume()
        // The background refresh is posted rather than run directly, so it happens after the
        // current resume work. If no resume helper is found, nothing is done.
        if (!SearchRefactorGate.isEnabled()) {
            FragmentResumeHelper.find(this)?.let { holder ->
                holder.dispatcher.post { updateBackground(resultParam) }
            }
        }
    }

    override fun getSearchResultParam(): SearchResultParam? {
        return resultParam
    }

    /**
     * With backToPage true, a model that needs it, and a valid pageSchema, the schema route is
     * opened and the activity is left running. Every other case disables the back callback and
     * finishes the activity.
     */
    override fun finishPage(backToPage: Boolean) {
        if (backToPage) {
            val model = getImmutableData()?.searchEcommerceModel
            if (model != null && model.needBackToPage && StringUtils.isValid(model.pageSchema)) {
                val pageSchema = getImmutableData()?.searchEcommerceModel?.pageSchema
                if (pageSchema != null) {
                    SmartRouter.buildRoute(this, pageSchema).open()
                    return
                }
            }
        }
        backCallback.isEnabled = false
        activity?.finish()
    }

    /**
     * Maps each public state to the matching internal mode. Returns false when there is no tab
     * host, otherwise whatever the host returns.
     */
    override fun switchState(state: SearchState): Boolean {
        val host = tabHost ?: return false
        val mode = when (state) {
            SearchState.SUG -> SearchPageMode.SUG
            SearchState.RESULT -> SearchPageMode.RESULT
            SearchState.SUGGEST -> SearchPageMode.SUGGEST
        }
        return host.switchState(mode)
    }

    /**
     * Does nothing unless a param is given and the new-user page is enabled. The header is looked
     * up once and cached.
     */
    fun updateNewUserBackground(param: SearchResultParam?) {
        if (param != null && NewUserPageConfig.enabled) {
            NewUserPageTracker.onParamUpdate(param)
            updateBackground(param)
            val landingToNewUserPage = param.ecommerceNewUserModel?.landingToNewUserPage == true
            var frame: FrameLayout? = headerView
            if (frame == null) {
                frame = view?.findViewById(R.id.ugb)
                headerView = frame
            }
            // The colour int 0 is fully transparent and -1 has all bits set, which is opaque
            // white. The header is white only when the page lands on the new-user page.
            if (!landingToNewUserPage) {
                frame!!.setBackgroundColor(0)
                return
            }
            frame!!.setBackgroundColor(-1)
        }
    }

    /**
     * When the theme gate is on and a skin config can be loaded, the skin owns the background and
     * this method changes nothing.
     */
    fun updateBackground(param: SearchResultParam?) {
        if (ThemeGate.isEnabled() && loadSkinConfig() != null) {
            return
        }
        // The image is applied only when the model differs from the last one applied, so repeated
        // calls with the same param do not reload the image.
        val model = SearchPageHelper.get().getBackgroundModel(param, true)
        if (pageParser != model) {
            SearchPageHelper.get().applyBackground(smartImageView, model)
            pageParser = model
        }
    }

    override fun removeLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.removeObserver(observer)
    }

    /**
     * Order matters here. The arguments must be read before anything that uses regionId or
     * resultParam, and EventBus registration comes last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SearchPerfMonitor.perfRecord?.rootCreateTime = System.currentTimeMillis()
        SearchPerfMonitor.recordStage(PerfStage.ROOT_FRAGMENT_CREATE, null)
        PerfTracer.onCreateStart()
        // A missing argument, or one of another type, leaves the field null rather than throwing.
        resultParam = arguments?.getSerializable("searchParam") as? SearchResultParam
        regionId = arguments?.getSerializable("search_enter_param") as? SearchEnterInfo
        DiversionFlowTracker.trackStage(regionId?.routeUri, EcSearchDiversionFlowStage.CONTAINER_CREATE)
        activity?.let {
            SearchContainerHelper.of(this, it).onContainerCreate(it, regionId, null)
        }
        // The page is registered with the tracking SDK only on the legacy path.
        if (!SearchRefactorGate.isEnabled()) {
            BtmSDK.INSTANCE.registerBtmPageOnCreate(this, "a2270.b1453", resultParam?.sourceBtmToken)
        }
        val service = ServiceManager.get().getService(IEcomSearchService::class.java)
        val searchEcommerceModel = getImmutableData()?.searchEcommerceModel
        val singleSearchEcommerceModel = getImmutableData()?.singleSearchEcommerceModel
        val finder = PageFinder.via(this)
        // origin_is_mall_tab is resolved only when it is not already set. For a mall UG deep link
        // with a mall tab present, the value is taken from the tab type and also stored in the
        // service. Otherwise the stored value is copied, and an empty string is used if none was
        // stored. Example: HOMEPAGE_MALL sets "homepage_mall".
        if (singleSearchEcommerceModel?.originIsMallTab == null) {
            if (searchEcommerceModel?.isFromMallUGDeepLink() == true &&
                service.getMallTabType() != MallTabType.NO_MALL
            ) {
                when (service.getMallTabType()) {
                    MallTabType.HOMEPAGE_MALL -> {
                        singleSearchEcommerceModel?.setOriginIsMallTab("homepage_mall")
                        service.putParam("origin_is_mall_tab", "homepage_mall")
                    }
                    MallTabType.MALL -> {
                        singleSearchEcommerceModel?.setOriginIsMallTab("mall")
                        service.putParam("origin_is_mall_tab", "mall")
                    }
                    else -> singleSearchEcommerceModel?.setOriginIsMallTab("")
                }
            } else {
                val paramByName = service.getParamByName("origin_is_mall_tab") ?: ""
                singleSearchEcommerceModel?.setOriginIsMallTab(paramByName)
            }
        }
        // The session id is pushed to the service only when it is present and EntranceUtils allows
        // sessions for this entrance.
        val ecSearchSessionId = regionId?.ecSearchSessionId
        if (ecSearchSessionId != null && EntranceUtils.isSessionEnabled(regionId)) {
            service.putParam("ec_search_session_id", ecSearchSessionId)
        }
        EndToEndSessionTracker.attach(regionId?.endToEndSession, finder)
        // The mall extra info is attached to the page. The merged traffic diversion info is
        // attached only when the merge gives a non-null value.
        regionId?.mallExtraInfo?.let { mallExtraInfo ->
            PageParamHelper.putParam(finder, "mall_extra_info", mallExtraInfo, true)
            val trafficInfo = regionId?.let { MallDiversionUtils.getTrafficInfo(it) }
            val diversionInfo = MallDiversionUtils.mergeTrafficDiversionInfo(trafficInfo, mallExtraInfo)
            if (diversionInfo != null) {
                PageParamHelper.putParam(finder, "traffic_diversion_info", diversionInfo, true)
            }
        }
        regionId?.ecSearchEntranceData?.getStringOrNullStrategy("btm_root_enter_from_type")?.let {
            PageParamHelper.setRootEnterFromType(it)
        }
        // Only a search session id that passes SessionIdUtils is attached, and it is stored as a
        // string.
        val searchSessionId = SearchDataHolder.find(this, this)?.immutableData?.searchSessionModel?.searchSessionId
        if (SessionIdUtils.isValid(searchSessionId) && searchSessionId != null) {
            PageParamHelper.putParam(finder, "search_session_id", searchSessionId.toString(), true)
        }
        service.onSearchPageCreate()
        // These two page params are written only when JumpInNumGate is off.
        if (!JumpInNumGate.isEnabled()) {
            PageParamHelper.putParam(finder, "search_jump_in_num", "0", true)
            PageParamHelper.putParam(finder, "ec_has_search_container", "1", true)
        }
        // A pending entrance context is used once and then cleared. If none is pending, a new one
        // is built from the entrance data.
        var entrance = EcSearchEntranceContext.pendingInstance
        if (entrance == null) {
            regionId?.ecSearchEntranceValue
            entrance = EcSearchEntranceContext(regionId?.ecSearchEntranceData)
        }
        EcSearchEntranceContext.pendingInstance = null
        val session = EcSearchSessionData()
        sessionData = session
        // Publishes the entrance context, a new page token and the session data on the activity
        // under the same key. onDestroy removes the token.
        activity?.let {
            SourceRegistry.put(AbilityContext.ofActivity(it, null), entrance, EcSearchEntranceContext::class.java, "source_default_key")
        }
        activity?.let {
            SourceRegistry.put(AbilityContext.ofActivity(it, null), EcSearchPageToken(), EcSearchPageToken::class.java, "source_default_key")
        }
        activity?.let {
            SourceRegistry.put(AbilityContext.ofActivity(it, null), session, EcSearchSessionData::class.java, "source_default_key")
        }
        // When this fragment is passed as owner, the androidx dispatcher removes the callback on
        // its own once the fragment's lifecycle is destroyed. Without an owner it stays until it
        // is removed explicitly.
        if (BackPressGate.isEnabled()) {
            activity?.onBackPressedDispatcher?.addCallback(this, backCallback)
        } else {
            activity?.onBackPressedDispatcher?.addCallback(backCallback)
        }
        ServiceManager.get().getService(IEcomSearchService::class.java)
            .reportStage(null, resultParam, "search_result_on_create", null)
        val params = LinkedHashMap<String, Any?>()
        regionId?.ecSearchEntranceData?.let {
            params["root_enter_from_type"] = EntranceUtils.getRootEnterFromType(it)
        }
        // -1 is reported when the entrance data has no skeleton_type.
        params["skeleton_type"] = regionId?.ecSearchEntranceData?.getIntOrNullStrategy("skeleton_type") ?: -1
        // Reports 1 when the fragment is being rebuilt from saved state and 0 on a fresh creation.
        params["is_rebuild_scene"] = if (savedInstanceState != null) 1 else 0
        params["container_type"] = ContainerType.SIMPLE.value
        params["enter_method"] = resultParam?.enterMethod ?: ""
        // The reported state follows getInitialPageState, so, for example, an initial sug word
        // reports the SUG code.
        params["current_state"] = when (getInitialPageState()) {
            SearchPageMode.RESULT -> SearchStateCode.RESULT.value
            SearchPageMode.SUG -> SearchStateCode.SUG.value
            else -> SearchStateCode.SUGGEST.value
        }
        EventReporter.report("rd_ec_search_page_show", params)
        // The popup service is optional, so a missing implementation simply skips the
        // notification.
        val popupService = pluggableSpi(IEcUgPopupService::class.java)
        popupService?.onPopupFragmentOnCreate(
            activity, "goods_search", regionId?.halfSearchForMallParams, null, "full_screen"
        )
        PerfTracer.onCreateEnd()
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread and only while the fragment is active. The event reaches the search
     * bar 200 ms later through the touch view, and it is dropped if that view is not available.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHandleECKeyboardEvent(event: EcKeyboardEvent) {
        if (isActive()) {
            searchTouchView?.let {
                HandlerHook.viewPostDelay(it, Runnable { bytesClear?.onKeyboardEvent(event) }, 200L)
            }
        }
    }

    /**
     * Returns an EmptyObserverHandle when there is no tab host or the host gives no handle, so
     * callers always get a handle back.
     */
    override fun observePageState(listener: PageStateListener): ObserverHandle {
        val handle = tabHost?.observeState(PageStateListenerAdapter(listener, this))
        if (handle != null) {
            return handle
        }
        return EmptyObserverHandle()
    }

    override fun addLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    fun onStateChanged(preState: SearchPageMode?, curState: SearchPageMode) {
        StringBuilderUtils.release(
            StringBuilderUtils.acquire()
                .append("onStateChangeEvent preState=").append(preState?.name)
                .append(", curState=").append(curState.name)
        )
        // In RESULT mode, pager swiping is disabled and the background image is shown. Every other
        // mode re-enables swiping, hides the image and resets the header container.
        if (curState == SearchPageMode.RESULT) {
            pagerView?.isUserInputEnabled = false
            smartImageView?.let { ViewUtils.applyVisibility(View.VISIBLE, it) }
        } else {
            pagerView?.isUserInputEnabled = true
            smartImageView?.let { ViewUtils.applyVisibility(View.GONE, it) }
            headerContainer?.reset()
        }
        // A page-show is reported to the tracking SDK only when entering SUG or SUGGEST.
        if (curState == SearchPageMode.SUG || curState == SearchPageMode.SUGGEST) {
            BtmSDK.INSTANCE.onPageShow(this, false)
        }
        // Updated last, so anything reading resultVisible sees it only after the views have been
        // adjusted.
        resultVisible.value = curState == SearchPageMode.RESULT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PerfTracer.onViewCreatedStart()
        if (!SearchRefactorGate.isEnabled()) {
            SearchPerfMonitor.setScene(SearchScene.SEARCH)
        }
        updateBackground(resultParam)
        // These three registrations are undone in onDestroyView.
        AbilityLocator.register(AbilityContext.of(this, null), this, IEcSearchFragmentAbility::class.java, null, null)
        AbilityLocator.register(
            AbilityContext.of(this, null), contentContextAbility, IEcSearchContentContextAbility::class.java, null, null
        )
        AbilityLocator.register(
            AbilityContext.of(this, null), pageStateObserveAbility, IEcSearchPageStateObserveAbility::class.java, null, null
        )
        // accelAmount must run before the tab layout is requested, because getTabLayout is read
        // from the bar ability that it stores.
        if (SearchRefactorGate.isEnabled()) {
            accelAmount()
            pagerView?.let { ViewUtils.setPagerVisibility(it, 0) }
            searchTouchView?.let {
                val visibility = it.visibility
                it.visibility = View.GONE
                VisibilityAnimator.onVisibilityChanged(visibility, View.GONE, it)
            }
            // With the AI tab on, the pager gets the full tab list and is linked both ways with
            // the bar's tab layout, but only if both are present. Otherwise it gets a single
            // NORMAL tab and swiping is disabled.
            if (aiTabEnable) {
                pagerAdapter = SearchPagerAdapter(this, TabListProvider.getTabs())
                pagerView?.adapter = pagerAdapter
                val tabLayout = bytesClear?.getTabLayout()
                val pager = pagerView
                if (tabLayout != null && pager != null) {
                    TabPagerBinder(tabLayout, pager, TabSelectListener(this, tabLayout), 0).attach()
                    PagerTabSyncBinder(pager, tabLayout, TabChangeCallback(this)).attach()
                }
            } else {
                pagerAdapter = SearchPagerAdapter(this, Collections.singletonList(SearchTabKind.NORMAL))
                pagerView?.adapter = pagerAdapter
                pagerView?.isUserInputEnabled = false
            }
        } else {
            // When the common model has no backPressFlag, 2 is passed instead.
            val backPressFlag = getImmutableData()?.searchCommonModel?.backPressFlag ?: 2
            val pageHost = SearchPageHost(this, SearchBackPressHandler(AbilityContext.of(this, null), backPressFlag))
            // The providers are lambdas, so the strategy always reads the fragment's current
            // values instead of a copy taken at this moment.
            val resultParamProvider = { resultParam }
            val enterParamProvider = { regionId }
            val immutableDataProvider = { getImmutableData() }
            val entranceProvider = { getEntranceContext() }
            // When the entrance data asks to disable the sug page, DisableSugContentStrategy is
            // used. Any other value uses SugContentStrategy.
            contentAbility =
                if (regionId?.ecSearchEntranceData?.disableSugStrategy == DisableSugStrategy.DISABLE_PAGE) {
                    DisableSugContentStrategy(
                        pageHost, resultParamProvider, enterParamProvider, immutableDataProvider, entranceProvider
                    )
                } else {
                    SugContentStrategy(
                        pageHost, resultParamProvider, enterParamProvider, immutableDataProvider, entranceProvider
                    )
                }
        }
        if (EcSearchAiConfig.shouldObserveCart(regionId)) {
            LifecycleBinder.launch(this) { searchCartVM.refreshCart() }
        }
        // resultVisible is set from the current page state before the skin config is built, so
        // enableDarkMode starts from the right value.
        if (ThemeGate.isEnabled()) {
            resultVisible.value = tabHost?.getSubPageAbility()?.getPageState() == SearchPageMode.RESULT
            val skinConfig = loadSkinConfig()
            if (skinConfig != null) {
                AbilityLocator.find(AbilityContext.of(this, null), SwitchThemeAbility::class.java, null)
                    ?.switchTheme(skinConfig, view.findViewById(R.id.uu9), null, "", false)
            }
            LifecycleBinder.launch(this) {
                AbilityLocator.find(AbilityContext.of(this, null), SearchSkinAbility::class.java, null)?.bindView(view)
            }
            val promotionSkin = loadSkinConfig()
            if (promotionSkin != null) {
                AbilityLocator.find(AbilityContext.of(this, null), SearchSkinAbility::class.java, null)
                    ?.applySkin(SkinCategory.PROMOTION, promotionSkin)
            }
            if (!SearchRefactorGate.isEnabled()) {
                LifecycleBinder.launch(this) { tabHost?.onThemeViewReady(view) }
            }
        }
        // If reading the intent extras fails or the flag is missing, the back node is created with
        // false.
        if (SingleStackGate.isEnabled()) {
            // Reading the extras can throw on malformed intents; treat that as not in a single stack.
            val extras = try {
                activity?.intent?.extras
            } catch (e: Exception) {
                null
            }
            backNode = BackNodeFactory.create(extras?.getBoolean("in_single_stack") ?: false, this)
        }
        // Legacy path: the initial state is computed before initPage receives it. The new-user
        // background is applied first, and touches on the touch view hide the keyboard.
        if (!SearchRefactorGate.isEnabled()) {
            val initialState = getInitialPageState()
            updateNewUserBackground(resultParam)
            tabHost?.initPage(initialState, resultParam, view)
            searchTouchView!!.setTouchHandle { bytesClear?.hideKeyboard() }
        }
        // The debug text view is shown only for the local_test build channel, and it is cached in
        // skinBackground.
        if (AppBuildConfig.channel == "local_test") {
            var debugText: TuxTextView? = skinBackground
            if (debugText == null) {
                debugText = this.view?.findViewById(R.id.fsq)
                skinBackground = debugText
            }
            ViewUtils.setTextVisibility(debugText, 0)
        }
        // The header container is shared with the tab view model and kept in headerContainer,
        // which onStateChanged resets outside RESULT mode.
        val tabViewModel = SearchTabModels.of(view)
        val header = SearchHeaderContainer(
            view.findViewById<ViewGroup>(R.id.v_z),
            view.findViewById<View>(R.id.oen),
            view.findViewById<ViewGroup>(R.id.xlx),
            { }
        )
        headerContainer = header
        tabViewModel.headerContainer = header
        searchCartVM.bindView(view)
        PerfTracer.onViewCreatedEnd()
        // The snapshot background is coloured only when the entrance's root type is in the
        // configured list, and -1 is used when the type is missing. In dark mode, an attribute
        // that cannot be resolved ends onViewCreated here without setting any colour.
        if (MiddleSnapShotGate.isEnabled()) {
            val list = MiddleSnapShotGate.config.list
            val rootEnterFromType = regionId?.ecSearchEntranceData?.rootEnterFromType ?: -1
            if (list.contains(rootEnterFromType)) {
                val snapshotView = view.findViewById<View>(R.id.e45)
                val context = view.context
                if (context != null && DarkModeUtils.isDarkMode(context)) {
                    val color = AttrResolver.resolveColor(R.attr.bm, view.context) ?: return
                    snapshotView?.setBackgroundColor(color)
                } else {
                    val color = AttrResolver.resolveColor(R.attr.bx, view.context)
                    if (color != null) {
                        snapshotView?.setBackgroundColor(color)
                    }
                }
            }
        }
    }

    /**
     * Sets the view-tree lifecycle, view model store and saved-state owners, so views that look up
     * their owners through the tree find this fragment. Failures inside the block are swallowed,
     * and the inflated view is still returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewInflater2.inflate(R.layout.bts, requireActivity(), container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? HostActivity)
            }
        }
        return view
    }

    /**
     * Follows the same lazy or cached split as getEntranceContext. In the cached mode a null
     * lookup is retried on each call.
     */
    override fun getImmutableData(): ImmutableSearchData? {
        if (featureFlag < 0) {
            return immutableDataLazy!!.value
        }
        var data = traceObj
        if (data == null) {
            data = SearchDataHolder.find(this, this)?.immutableData
            traceObj = data
        }
        return data
    }

    /**
     * A SearchAbilityHost binder is kept locally so getAbility can return it. Every binding is
     * still passed to AbilityBinder as well.
     */
    override fun bindAbility(binder: Any?, abilityClass: Class<*>?) {
        if (abilityClass == SearchAbilityHost::class.java) {
            searchAbility = binder as SearchAbilityHost?
        }
        AbilityBinder.bind(this, binder, abilityClass)
    }

    /**
     * Checks this fragment against SearchResultFragmentScope as its only allowed parent scope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(SearchResultFragmentScope::class.java))
    }

    /**
     * Only SearchAbilityHost is answered here. Every other class gives null.
     */
    override fun getAbility(abilityClass: Class<*>?): Any? {
        if (abilityClass == SearchAbilityHost::class.java) {
            return searchAbility
        }
        return null
    }

    /**
     * Each call returns a new mutable list containing just SearchResultFragmentScope.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchResultFragmentScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(SearchResultFragmentScope::class.java)
        return list
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    /**
     * Clears the local SearchAbilityHost reference before passing the unbind on, mirroring
     * bindAbility.
     */
    override fun unbindAbility(binder: Any?, abilityClass: Class<*>?) {
        if (abilityClass == SearchAbilityHost::class.java) {
            searchAbility = null
        }
        AbilityBinder.unbind(this, binder, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTHELIOScvLGEgLSQ+Kid9OCQrLGEWKxYpKD0wIAM+KCg+LSs4"

        /**
         * The set includes the empty string next to the four shop and e-commerce tab names, so an
         * empty tab name also counts as a member.
         */
        @JvmField
        val ecSearchTabNames: Set<String> = setOf(
            "",
            SearchTabType.SHOP.tabName,
            SearchTabType.STORE.tabName,
            SearchTabType.ECOM_LIVE.tabName,
            SearchTabType.ECOM_VIDEO.tabName
        )
    }
}
