/*
 * Hosts the half-screen e-commerce search page inside a bottom sheet. onCreate reads the search
 * parameters from the arguments, registers one entrance data holder, tab state listener and action
 * tracker in both the fragment and activity scopes, and reports the page show. onViewCreated sets
 * margins, picks a SearchPageState from the entrance data's skeleton_type and binds it to the
 * inflated view. The sheet callbacks onSlide and onStateChanged move the root container's top
 * margin with the drag, toggle immersive bars and can lock dragging once expanded. Back, close and
 * dismiss all run through handleBack and dismiss, and onDestroy and onDetach undo the
 * registrations and bindings.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page

import app.ui.AbilityBindHelper
import app.ui.AbilityHost
import app.ui.AbilityLoadListener
import app.ui.AbilityRegistry
import app.ui.AbilityScopeOwner
import app.ui.ActivityVMScope
import app.ui.AppContext
import app.ui.AssemScopes
import app.ui.AssemVMHelper
import app.ui.BtmPageProvider
import app.ui.BuildInfo
import app.ui.ContainerLauncher
import app.ui.ContainerType
import app.ui.ContextInjector
import app.ui.DefaultVMScope
import app.ui.DensityConverter
import app.ui.DeviceUtils
import app.ui.DiversionHelper
import app.ui.EcomHelper
import app.ui.EmptyArgumentsAcceptor
import app.ui.EndToEndTracker
import app.ui.EnterFromRecorder
import app.ui.EntranceDataHolder
import app.ui.EntranceDataHolders
import app.ui.EntranceType
import app.ui.EntranceTypes
import app.ui.EventReporter
import app.ui.FallbackState
import app.ui.FragmentHostProducer
import app.ui.FragmentLifecycleProducer
import app.ui.FragmentOwnerProducer
import app.ui.FragmentStateProducer
import app.ui.FragmentStoreProducer
import app.ui.GsonHolder
import app.ui.HostActivity
import app.ui.HostServiceLoader
import app.ui.IdValidator
import app.ui.ImmersionBarHelper
import app.ui.ImmersionHelper
import app.ui.LaunchStage
import app.ui.LayoutInflaterHelper
import app.ui.LazyFieldConfig
import app.ui.LifecycleRegistrar
import app.ui.LoadStyle
import app.ui.MallType
import app.ui.MonsterPluginConfig
import app.ui.NextRootEnterFromConfig
import app.ui.NoResultState
import app.ui.NoSugState
import app.ui.PageHolder
import app.ui.PageLoader
import app.ui.PageMode
import app.ui.PageParamsHost
import app.ui.PageStackConfig
import app.ui.PageStateInitializer
import app.ui.PageStateType
import app.ui.ParentScopeVMFactory
import app.ui.ParentVMScope
import app.ui.PerfReporter
import app.ui.ResultConfig
import app.ui.Rounding
import app.ui.RouteUriConfig
import app.ui.RouteUriEntrances
import app.ui.SchemaUtils
import app.ui.ScopeChecker
import app.ui.ScreenUtils
import app.ui.SearchActionTracker
import app.ui.SearchBarAction
import app.ui.SearchCartVMInitializer
import app.ui.SearchContainerConfig
import app.ui.SearchContext
import app.ui.SearchContextStore
import app.ui.SearchDiversionTracker
import app.ui.SearchEnterParam
import app.ui.SearchImmutableData
import app.ui.SearchLayoutHost
import app.ui.SearchLayoutStore
import app.ui.SearchLog
import app.ui.SearchMonitorConfig
import app.ui.SearchPageMonitor
import app.ui.SearchPageMonitors
import app.ui.SearchPageState
import app.ui.SearchPageType
import app.ui.SearchPreloadConfig
import app.ui.SearchResultPreloader
import app.ui.SearchSessionCenter
import app.ui.SearchSessionModel
import app.ui.SearchState
import app.ui.ServiceLoadReporter
import app.ui.SheetDismissConfig
import app.ui.SheetFragments
import app.ui.SheetStateCallback
import app.ui.SheetStatusBarHelper
import app.ui.SheetViewBehavior
import app.ui.ShopContainerResolver
import app.ui.ShopContainerType
import app.ui.SkeletonType
import app.ui.SourceRegistry
import app.ui.StringMapTypeToken
import app.ui.StringUtils
import app.ui.TabStateListener
import app.ui.TopPageRecorder
import app.ui.TouchHandleLayout
import app.ui.TuxSheetConfig
import app.ui.UnitConverter
import app.ui.VerticalSearchListener
import app.ui.ViewExt
import app.ui.ViewMargins
import app.ui.ViewSize
import app.ui.ViewSpacing

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.router.SmartRouter
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.bytedance.tux.sheet.sheet.TuxSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ss.android.ugc.aweme.ab.EcSearchBarAnimationConfig
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.player.PlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.player.IPlayerDependencyService
import com.ss.android.ugc.aweme.ecommerce.search.cart.vm.SearchCartVM
import com.ss.android.ugc.aweme.ecommerce.search.page.state.IPageSearchSubPageAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.ISearchResultSubPageAbility
import com.ss.android.ugc.aweme.ecommerce.search.result.vertical.assem.VerticalSearchAbility
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarAbility
import com.ss.android.ugc.aweme.ecommerce.search.searchbar.ISearchBarContextAbility
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.ecommerce.ug.popup.service.IEcUgPopupService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ecommerce.IECHalfSearchAbility
import com.ss.android.ugc.aweme.search.ecommerce.IEcomSearchService
import com.ss.android.ugc.aweme.search.model.SearchResultParam
import com.ss.android.ugc.aweme.services.IMainService

import online.lihon.tiktok.R

import org.json.JSONObject

import java.lang.reflect.Type

/**
 * Acts as the sheet's content fragment, as page parameter host for tracking, and as an ability
 * host whose only scope and parent scope is ECSearchPageScope. Cached lookups below use one of two
 * storage schemes, chosen once per instance by lazyMode.
 */
class EcHalfSearchFragment : ECBaseFragment(), PageParamsHost, SheetStateCallback, AbilityHost,
    AbilityScopeOwner {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGHELIOSEgLSQ+Kid9OCQrLGEWKw0tJSkALSQ+KicVOiQrJCo9PA=="

        @JvmStatic
        fun updateSheetImmersion(sheet: TuxSheet, fullyShown: Boolean) {
            // With no dialog yet there is nothing to style, so the call does nothing.
            val dialog = sheet.dialog
            if (dialog != null) {
                // Builds the immersion bar for the sheet's activity and dialog, sets full screen
                // to fullyShown and refreshes the params before init, so init applies the new
                // flag; fitsSystemWindows is turned off first.
                val bar = ImmersionBarHelper.with(sheet.requireActivity(), dialog)
                bar.barParams.setFullScreen(fullyShown)
                bar.barParams.refresh()
                bar.fitsSystemWindows(false)
                bar.init()
            }
        }
    }

    @JvmField
    var playerService: IPlayerDependencyService? = null
    /**
     * Cache for the enable_slide_back_seven_screen strategy, used when lazyMode is not negative;
     * null means it has not been read yet.
     */
    @JvmField
    var isSevenScreen: Boolean? = null
    @JvmField
    var entranceDataHolder: EntranceDataHolder? = null
    @JvmField
    var immutableData: SearchImmutableData? = null
    /**
     * Cache for the tablet check in isTablet; null means not computed yet.
     */
    @JvmField
    var tabletCache: Boolean? = null
    /**
     * Cached sheet behavior, filled on the first expanded state that needs to lock dragging.
     */
    @JvmField
    var behavior: SheetViewBehavior<*>? = null
    /**
     * Found on first use in onViewCreated and cleared in onDestroyView, so a recreated view is
     * looked up again.
     */
    @JvmField
    var touchHandleView: TouchHandleLayout? = null
    /**
     * Shown only on the local_test build channel; cleared with the view.
     */
    @JvmField
    var statusView: TuxTextView? = null
    /**
     * Cleared in onDestroyView and refilled by getSearchImageView.
     */
    @JvmField
    var searchImageView: SmartImageView? = null
    @JvmField
    var constraintLayout: ConstraintLayout? = null
    @JvmField
    var rootContainer: FrameLayout? = null
    /**
     * The page state built in onViewCreated; handleBack asks it first and onDetach reads its
     * current page mode.
     */
    @JvmField
    var iSearchState: SearchPageState? = null
    @JvmField
    var searchBarAbility: ISearchBarAbility? = null
    @JvmField
    var resultSubPageAbility: ISearchResultSubPageAbility? = null
    /**
     * The action tracker created in onCreate and registered under source_default_key; handleBack
     * sets its exit method.
     */
    @JvmField
    var searchModel: SearchActionTracker? = null
    @JvmField
    var searchEnterParam: SearchEnterParam? = null
    @JvmField
    var searchResultParam: SearchResultParam? = null
    @JvmField
    var isFromCache = false
    /**
     * Mall popup parameters from the enter param, passed to every popup service call.
     */
    @JvmField
    var mallPopupParams: Map<String, Any>? = null
    /**
     * One-shot guard so the seven_to_full_screen event is tracked once per fragment instance.
     */
    @JvmField
    var fullScreenReported = false
    /**
     * One-shot guard for the full_screen_to_seven event.
     */
    @JvmField
    var sevenScreenReported = false
    /**
     * Content height minus the base top margin in pixels, set in onViewCreated; the base margin
     * plus this value is the root container's top margin when fully expanded.
     */
    @JvmField
    var adjustTopMargin = 0
    /**
     * Added to the top margin when onSlide grows the constraint layout.
     */
    @JvmField
    var extraHeight = 0
    /**
     * Base top margin in dp, 4 for the nine-percent shop container and 14 otherwise.
     */
    @JvmField
    var topMarginTop = 0
    /**
     * Target height of the constraint layout; values of zero or less turn the height adjustment
     * off.
     */
    @JvmField
    var maxHeightTopMargin = 0
    /**
     * Wall clock time of onCreate, the start point for the show-to-full-screen duration.
     */
    @JvmField
    var enterShowTimeStamp: Long = 0
    /**
     * Read from the full_screen_directly argument; when true onSlide leaves the margin alone.
     */
    @JvmField
    var isInner = false
    @JvmField
    var searchLayoutHost: SearchLayoutHost? = null
    /**
     * The session last bound to the search image, so bindSearchImage rebinds only when the session
     * changes.
     */
    @JvmField
    var searchSessionModel: SearchSessionModel? = null

    // Below zero the cached values come from the lazy delegates, otherwise from the fields above.
    @JvmField
    val lazyMode: Int = LazyFieldConfig.MODE

    /**
     * Exists only when lazyMode is negative; getImmutable then reads it with !!, which holds
     * because lazyMode is a val and never changes.
     */
    @JvmField
    val immutableDataLazy: Lazy<SearchImmutableData?>? =
        if (lazyMode < 0) lazy { SearchContextStore.find(this, this)?.immutableData } else null

    /**
     * Same scheme as immutableDataLazy, backing getEntranceDataHolder.
     */
    @JvmField
    val entranceDataHolderLazy: Lazy<EntranceDataHolder?>? =
        if (lazyMode < 0) lazy { EntranceDataHolders.get(AssemScopes.ofFragment(this, null)) } else null

    /**
     * Resolves the cart view model through AssemVMLazy. With scope set to DefaultVMScope the first
     * branch is taken: the key is the class name and owner, store, host, state and lifecycle all
     * come from this fragment.
     */
    val searchCartVM: SearchCartVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = SearchCartVM::class
        val keyFactory = { vmClass.java.name }
        val initializer = SearchCartVMInitializer
        val vmLazy: AssemVMLazy<SearchCartVM>
        if (scope == DefaultVMScope) {
            vmLazy = AssemVMLazy(
                AssemVMHelper.resolveClass(this, vmClass), keyFactory, EmptyArgumentsAcceptor(),
                FragmentOwnerProducer(this, true), FragmentStoreProducer(this, true), { this }, initializer,
                FragmentHostProducer(this, true), FragmentStateProducer(this, true),
                FragmentLifecycleProducer(this, true)
            )
        } else if (scope is ParentVMScope) {
            // A parent scope delegates creation to ParentScopeVMFactory with the same class, key
            // and initializer.
            vmLazy = ParentScopeVMFactory.create(
                this, scope, AssemVMHelper.resolveClass(this, vmClass), keyFactory, { this }, initializer,
                null, null, null
            )
        } else {
            // Any scope other than default, parent or activity is rejected before a lazy is built.
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // Activity scope takes owner and store from the activity, while host, state and
            // lifecycle producers still come from this fragment with false passed as their flag.
            vmLazy = AssemVMLazy(
                AssemVMHelper.resolveClass(this, vmClass), keyFactory, EmptyArgumentsAcceptor(),
                AssemVMHelper.activityOwner(this), AssemVMHelper.activityStoreOwner(this),
                { requireActivity() }, initializer, FragmentHostProducer(this, false),
                FragmentStateProducer(this, false), FragmentLifecycleProducer(this, false)
            )
        }
        vmLazy
    }

    /**
     * Backs onStateChanged's behavior lookup when lazyMode is negative.
     */
    @JvmField
    val behaviorLazy: Lazy<SheetViewBehavior<*>?>? =
        if (lazyMode < 0) lazy { SheetFragments.getBehavior(this) } else null

    // Sheet state that switches on the max height adjustment of the constraint layout.
    @JvmField
    var sheetState = -1
    /**
     * Must be true, together with sheetState 3, for onSlide and onViewCreated to resize the
     * constraint layout.
     */
    @JvmField
    var stickyEditFirstDrag = true

    /**
     * Resolves the player service once. With the plugin config on, the service comes from the
     * plugin factory and the load time and success are reported; otherwise it comes from the host
     * service provider. A null result is cached as null.
     */
    @JvmField
    val playerServiceLazy: Lazy<IPlayerDependencyService?>? = if (lazyMode < 0) lazy {
        val hostService: IECommerceHostService?
        if (MonsterPluginConfig.isEnabled()) {
            HostServiceLoader.ensureInit()
            // Captured before creation so the reporter can measure how long the plugin load took.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            hostService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
            ServiceLoadReporter.report(
                elapsedRealtime, 1, IPlayerDependencyService::class.java.name,
                hostService?.javaClass?.name, hostService != null
            )
        } else {
            HostServiceLoader.ensureInit()
            hostService = HostServiceLoader.provider.getService(IPlayerDependencyService::class.java)
        }
        hostService as IPlayerDependencyService?
    } else null

    /**
     * Evaluated on first access, so reading it before onCreate sets searchEnterParam caches false
     * for the rest of the fragment's life.
     */
    @JvmField
    val sevenScreenLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        searchEnterParam?.ecSearchEntranceData?.getBooleanStrategy("enable_slide_back_seven_screen") ?: false
    } else null

    /**
     * Each ability lazy looks its ability up in this fragment's scope on first access and keeps
     * the result, including null.
     */
    @JvmField
    val searchBarAbilityLazy = lazy {
        AbilityRegistry.find(AssemScopes.ofFragment(this, null), ISearchBarAbility::class.java, null)
    }

    @JvmField
    val pageStateLazy = lazy(PageStateInitializer(this))

    @JvmField
    val subPageAbilityLazy = lazy {
        AbilityRegistry.find(AssemScopes.ofFragment(this, null), IPageSearchSubPageAbility::class.java, null)
    }

    @JvmField
    val searchBarContextAbilityLazy = lazy {
        AbilityRegistry.find(AssemScopes.ofFragment(this, null), ISearchBarContextAbility::class.java, null)
    }

    @JvmField
    val resultSubPageAbilityLazy = lazy {
        AbilityRegistry.find(AssemScopes.ofFragment(this, null), ISearchResultSubPageAbility::class.java, null)
    }

    @JvmField
    val tabletLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        // A null context at first access yields false, and that false is kept.
        context?.let { DeviceUtils.isTablet(it) } ?: false
    } else null

    /**
     * Decides the page mode by priority: any non-null initSugWord gives SUG, even an empty one;
     * otherwise a non-empty keyword gives RESULT; otherwise SUGGEST. For example initSugWord null
     * and keyword "shoes" gives RESULT, while keyword "" gives SUGGEST.
     */
    fun getPageMode(): PageMode {
        if (searchResultParam?.searchEnterParam?.initSugWord != null) {
            return PageMode.SUG
        }
        val keyword = searchResultParam?.keyword
        if (keyword != null && StringUtils.isNotEmpty(keyword)) {
            return PageMode.RESULT
        }
        return PageMode.SUGGEST
    }

    /**
     * Finds the view once and caches it. Before the view exists this returns null and caches
     * nothing, so a later call still searches.
     */
    fun getSearchImageView(): SmartImageView? {
        var imageView = searchImageView
        if (imageView == null) {
            imageView = view?.findViewById(R.id.f1e)
            searchImageView = imageView
        }
        return imageView
    }

    fun getRootContainer(): FrameLayout? {
        var container = rootContainer
        if (container == null) {
            container = view?.findViewById(R.id.vc0)
            rootContainer = container
        }
        return container
    }

    /**
     * True only when the half_search_disable_mall_event strategy is present and explicitly false.
     * A missing strategy, a null result or no entrance data all give false, so mall popup events
     * stay off by default.
     */
    fun isMallEventEnabled(): Boolean {
        val ecSearchEntranceData = searchEnterParam?.ecSearchEntranceData
        if (ecSearchEntranceData != null) {
            return ecSearchEntranceData.getBooleanOrNullStrategy("half_search_disable_mall_event") == false
        }
        return false
    }

    /**
     * With a negative lazyMode the lazy delegate answers; otherwise the field is filled on first
     * use from the fragment scope.
     */
    fun getEntranceDataHolder(): EntranceDataHolder? {
        if (lazyMode < 0) {
            return entranceDataHolderLazy!!.value
        }
        var holder = entranceDataHolder
        if (holder == null) {
            holder = EntranceDataHolders.get(AssemScopes.ofFragment(this, null))
            entranceDataHolder = holder
        }
        return holder
    }

    /**
     * Same lookup as playerServiceLazy, but cached in a field. A null result is not cached, so
     * each later call tries the lookup again.
     */
    fun getPlayerService(): IPlayerDependencyService? {
        if (lazyMode < 0) {
            return playerServiceLazy!!.value
        }
        var service = playerService
        if (service == null) {
            val hostService: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                HostServiceLoader.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                hostService = PlayerDependencyService.createIPlayerDependencyServicebyMonsterPlugin(false)
                // Success is reported as whether the plugin returned a service at all.
                val isSuccess = hostService != null
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IPlayerDependencyService::class.java.name,
                    hostService?.javaClass?.name, isSuccess
                )
            } else {
                HostServiceLoader.ensureInit()
                hostService = HostServiceLoader.provider.getService(IPlayerDependencyService::class.java)
            }
            service = hostService as IPlayerDependencyService?
            playerService = service
        }
        return service
    }

    fun getConstraintLayout(): ConstraintLayout? {
        var layout = constraintLayout
        if (layout == null) {
            layout = view?.findViewById(R.id.e45)
            constraintLayout = layout
        }
        return layout
    }

    /**
     * Adds search_source only when the search result param has an enter method; otherwise the map
     * is empty.
     */
    override fun getPageParams(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        searchResultParam?.enterMethod?.let {
            map["search_source"] = it
        }
        return map
    }

    /**
     * A missing player service throws at the !!, and runCatching swallows it, so the call then
     * does nothing. Only a playing video is paused and muted.
     */
    fun pauseVideo() {
        runCatching {
            if (getPlayerService()!!.isVideoPlaying()) {
                getPlayerService()!!.playingVideoPause()
                getPlayerService()!!.playingVideoMute()
            }
        }
    }

    /**
     * Dismisses the sheet and cancels the search bar. When enable_player_control is true it
     * resumes and unmutes a video that is not playing, the reverse of what onResume does under the
     * same strategy.
     */
    fun dismiss() {
        SheetFragments.dismiss(this, SheetDismissConfig)
        searchBarAbility?.onAction(SearchBarAction.CANCEL)
        if (searchEnterParam?.ecSearchEntranceData?.getBooleanOrNullStrategy("enable_player_control") == true) {
            runCatching {
                if (!getPlayerService()!!.isVideoPlaying()) {
                    getPlayerService()!!.playingVideoResume()
                    getPlayerService()!!.playingVideoUnMute()
                }
            }
        }
    }

    /**
     * Uses this instance's hash code as its id, so the id stays the same for the fragment's
     * lifetime.
     */
    override fun getAbilityHostId(): String {
        return hashCode().toString()
    }

    override fun getBtmPageCode(): String {
        return BtmPageProvider.HALF_SEARCH_LIVE_PAGE.pageCode
    }

    /**
     * A system back press counts as a non-close-button exit, so the swipe-to-close strategy can
     * refuse it.
     */
    override fun onBackPress(): Boolean {
        return handleBack(false)
    }

    /**
     * Removes each source registered in onCreate from both scopes with the same key, and notifies
     * the popup service only under the same condition onCreate used.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (isMallEventEnabled()) {
            val popupService: IEcUgPopupService? = pluggableSpi(IEcUgPopupService::class.java)
            popupService?.onPopupFragmentOnDestroy(activity, mallPopupParams)
        }
        activity?.let {
            SourceRegistry.unregister(AssemScopes.ofActivity(it, null), EntranceDataHolder::class.java, "source_default_key")
        }
        SourceRegistry.unregister(AssemScopes.ofFragment(this, null), EntranceDataHolder::class.java, "source_default_key")
        activity?.let {
            SourceRegistry.unregister(AssemScopes.ofActivity(it, null), TabStateListener::class.java, "source_default_key")
        }
        SourceRegistry.unregister(AssemScopes.ofFragment(this, null), TabStateListener::class.java, "source_default_key")
        activity?.let {
            SourceRegistry.unregister(AssemScopes.ofActivity(it, null), SearchActionTracker::class.java, "source_default_key")
        }
        SourceRegistry.unregister(AssemScopes.ofFragment(this, null), SearchActionTracker::class.java, "source_default_key")
        if (SearchMonitorConfig.isEnabled()) {
            SearchPageMonitors.unregister(SearchPageMonitor, this)
        }
    }

    /**
     * Drops the view references so a recreated view is searched again instead of reusing detached
     * views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        touchHandleView = null
        statusView = null
        searchImageView = null
    }

    /**
     * The unbinds run inside runCatching so a failing unbind cannot stop the refresh event below.
     */
    override fun onDetach() {
        super.onDetach()
        runCatching {
            AbilityRegistry.unbindFromScope(this, ECSearchPageScope::class.java, ISearchBarContextAbility::class.java, null)
            activity?.let {
                AbilityRegistry.unbind(AssemScopes.ofActivity(it, null), IECHalfSearchAbility::class.java, null)
            }
        }
        // A page mode of RESULT maps to search_result; any other value, including a missing state,
        // maps to search_middle.
        val pageMode = iSearchState?.subPageAbility?.currentPageMode()
        val pageName = if (pageMode == PageMode.RESULT) "search_result" else "search_middle"
        val eventCenter = ServiceManager.get().getService(IEventCenter::class.java)
        val params = JSONObject()
        params.put("page_name", pageName)
        eventCenter.post("ec_shop_bag_suggestion_refresh", ViewExt.toEventParams(params))
    }

    override fun onResume() {
        // Records this page as top only when the page stack config is on and the activity is not
        // the main page; this runs before super.onResume.
        if (PageStackConfig.isEnabled() && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)) {
            TopPageRecorder.record(EcHalfSearchFragment::class.java.name)
        }
        super.onResume()
        // Starts the search bar animation, 350 ms, that onViewCreated prepared under the same
        // config.
        if (EcSearchBarAnimationConfig.isEnabled(searchEnterParam?.ecSearchEntranceValue)) {
            searchBarAbility?.startAnimation(350L)
        }
        if (searchEnterParam?.ecSearchEntranceData?.getBooleanOrNullStrategy("enable_player_control") == true) {
            // Pauses right away and once more in a runnable posted to the root container, so
            // playback that starts after this call is also paused.
            pauseVideo()
            getRootContainer()?.let {
                HandlerHook.viewPost(it, Runnable { pauseVideo() })
            }
        }
    }

    /**
     * Needs both a non-null param and the preload config; the image is bound only on that path.
     */
    fun preloadSearchResult(searchParam: SearchResultParam?) {
        if (searchParam != null) {
            if (SearchPreloadConfig.enabled) {
                SearchResultPreloader.preload(searchParam)
                bindSearchImage(searchParam)
            }
        }
    }

    // isCloseButton is true when the close button was tapped, false for back press and swipe.
    fun handleBack(isCloseButton: Boolean): Boolean {
        // Marks the exit as swipe on every path, including a close-button tap.
        searchModel?.setExitMethod("swipe")
        // The page state gets the first chance to consume back, for example to leave an inner
        // sub-page.
        if (iSearchState?.onBack() == true) {
            return true
        }
        // When the model asks to go back to a page and its schema is valid, the route opens
        // instead of dismissing, and the back counts as handled.
        val searchEcommerceModel = getImmutable()?.searchEcommerceModel
        if (searchEcommerceModel != null && searchEcommerceModel.needBackToPage &&
            SchemaUtils.isValid(searchEcommerceModel.pageSchema)
        ) {
            getImmutable()?.searchEcommerceModel?.pageSchema?.let {
                SmartRouter.buildRoute(this, it).open()
                return true
            }
        }
        // Only a non-close-button exit can be refused, and only when entrance data exists with
        // enable_swipe_right_to_close false; with no entrance data the sheet closes.
        if (!isCloseButton) {
            val ecSearchEntranceData = searchEnterParam?.ecSearchEntranceData
            if (ecSearchEntranceData != null && !ecSearchEntranceData.getBooleanStrategy("enable_swipe_right_to_close")) {
                return false
            }
        }
        // The return inside the lambda leaves handleBack with true. If tracking or dismiss throws,
        // the block is abandoned and handleBack falls through to false.
        runCatching {
            val closeMethod = if (isCloseButton) "close_button" else "back_press"
            val searchService: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java)
            searchService?.trackPageEvent(null, searchResultParam, "close") { it["close_method"] = closeMethod }
            dismiss()
            return true
        }
        return false
    }

    /**
     * Live product list entrances of the magnifier and guess-words types keep their own image, so
     * binding is skipped for them.
     */
    fun bindSearchImage(searchParam: SearchResultParam?) {
        val ecSearchEntranceData = searchEnterParam?.ecSearchEntranceData
        if (ecSearchEntranceData != null) {
            val entranceType = EntranceTypes.resolve(ecSearchEntranceData)
            if (entranceType == EntranceType.LIVE_PRODUCT_LIST_MAGNIFIER.value ||
                entranceType == EntranceType.LIVE_PRODUCT_LIST_GUESS_WORDS.value
            ) {
                return
            }
        }
        val sessionModel = SearchSessionCenter.getInstance().getSession(searchParam, true)
        // Rebinds only for a different session. The repeated calls from onViewCreated and
        // preloadSearchResult with the same param then do no extra work.
        if (searchSessionModel != sessionModel) {
            SearchSessionCenter.getInstance().bindImage(getSearchImageView(), sessionModel)
            searchSessionModel = sessionModel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Start time for the container trace and for the durations tracked on full screen.
        enterShowTimeStamp = System.currentTimeMillis()
        searchResultParam = arguments?.getSerializable("searchParam") as? SearchResultParam
        searchEnterParam = arguments?.getSerializable("search_enter_param") as? SearchEnterParam
        val contextSource = arguments?.getSerializable("search_context_source")
        // A SearchContext argument is injected and attached to the context store; getImmutable
        // later reads its immutable data from that store.
        if (contextSource is SearchContext) {
            ContextInjector.inject(this, contextSource, SearchContext::class.java)
            SearchContextStore.attach(this, contextSource)
        }
        // A missing arguments bundle yields false.
        isInner = arguments?.getBoolean("full_screen_directly", false) ?: false
        ContainerLauncher.trace(LaunchStage.CONTAINER_LAUNCH, null) { it["enter_time"] = enterShowTimeStamp }
        // Takes a pending holder handed over before creation, if any, and otherwise builds one
        // from the entrance data.
        var holder = EntranceDataHolder.pending
        if (holder == null) {
            searchEnterParam?.ecSearchEntranceValue
            holder = EntranceDataHolder(searchEnterParam?.ecSearchEntranceData)
        }
        val tabStateListener = TabStateListener()
        val actionTracker = SearchActionTracker()
        searchModel = actionTracker
        // Clears the pending holder so the next fragment does not pick up this one.
        EntranceDataHolder.pending = null
        // Each source is registered in the activity scope and the fragment scope under the same
        // key; onDestroy removes the same pairs.
        activity?.let {
            SourceRegistry.register(AssemScopes.ofActivity(it, null), holder, EntranceDataHolder::class.java, "source_default_key")
        }
        SourceRegistry.register(AssemScopes.ofFragment(this, null), holder, EntranceDataHolder::class.java, "source_default_key")
        activity?.let {
            SourceRegistry.register(AssemScopes.ofActivity(it, null), tabStateListener, TabStateListener::class.java, "source_default_key")
        }
        SourceRegistry.register(AssemScopes.ofFragment(this, null), tabStateListener, TabStateListener::class.java, "source_default_key")
        activity?.let {
            SourceRegistry.register(AssemScopes.ofActivity(it, null), actionTracker, SearchActionTracker::class.java, "source_default_key")
        }
        SourceRegistry.register(AssemScopes.ofFragment(this, null), actionTracker, SearchActionTracker::class.java, "source_default_key")

        // Stored so later popup callbacks reuse the same parameters.
        mallPopupParams = searchEnterParam?.halfSearchForMallParams
        if (isMallEventEnabled()) {
            val popupService: IEcUgPopupService? = pluggableSpi(IEcUgPopupService::class.java)
            popupService?.onPopupFragmentOnCreate(
                activity, "goods_search", mallPopupParams, searchEnterParam?.routeUri, "seven_tenths_screen"
            )
        }
        ServiceManager.get().getService(IEcomSearchService::class.java)
            .trackPageEvent(null, searchResultParam, "search_result_on_create", null)

        val map = LinkedHashMap<String, Any>()
        val ecSearchEntranceData = searchEnterParam?.ecSearchEntranceData
        if (ecSearchEntranceData != null) {
            val entranceType = EntranceTypes.resolve(ecSearchEntranceData)
            map["root_enter_from_type"] = entranceType
            // route_uri is added only when the config allows it for this entrance type and the
            // type is in the allowed list.
            if (RouteUriConfig.isEnabled(entranceType) && entranceType in RouteUriEntrances.types.value) {
                searchEnterParam?.routeUri?.let {
                    map["route_uri"] = it
                }
            }
        }
        // -1 marks a missing skeleton_type in the report.
        map["skeleton_type"] = searchEnterParam?.ecSearchEntranceData?.getIntOrNullStrategy("skeleton_type") ?: -1
        // A non-null saved state means the system recreated the fragment, which is reported as 1.
        map["is_rebuild_scene"] = if (savedInstanceState != null) 1 else 0
        map["container_type"] = ContainerType.HALF_NEW.value
        map["enter_method"] = searchResultParam?.enterMethod ?: ""
        // Maps the page mode to its page-state type, with SUGGEST as the default.
        map["current_state"] = when (getPageMode()) {
            PageMode.RESULT -> PageStateType.RESULT.value
            PageMode.SUG -> PageStateType.SUG.value
            else -> PageStateType.SUGGEST.value
        }
        EventReporter.report("rd_ec_search_page_show", map)
    }

    override fun onSlide(sheet: TuxSheet, slideOffset: Float) {
        // A sheet opened directly in full screen keeps the margin set in onViewCreated.
        if (isInner) {
            return
        }
        // Offsets above 1.0 are skipped.
        if (slideOffset > 1.0f) {
            return
        }
        // From offset 0.6 up, the factor 2.5 * offset - 1.5 grows from 0 to 1 and scales
        // adjustTopMargin on top of the base margin. For example, at 0.8 the factor is 0.5, so
        // with adjustTopMargin 2000 and a base of 42 px the margin is 1000 + 42 = 1042; below 0.6
        // only the base is used.
        val topMargin: Int = if (slideOffset >= 0.6f) {
            ((slideOffset * 2.5 - 1.5) * adjustTopMargin + Rounding.roundToInt(UnitConverter.dp(topMarginTop))).toInt()
        } else {
            Rounding.roundToInt(UnitConverter.dp(topMarginTop))
        }
        getRootContainer()?.let {
            ViewMargins.update(it, top = topMargin)
        }
        // Resizes the constraint layout only in the expanded state, with a positive max height and
        // stickyEditFirstDrag on.
        if (sheetState == 3) {
            val maxHeight = maxHeightTopMargin
            if (maxHeight > 0 && stickyEditFirstDrag) {
                if (slideOffset > 0.0f) {
                    // Grows the height with the offset: at 0.5, with topMargin 1042, extraHeight 0
                    // and max height 800, the height is 521 + 800 = 1321.
                    val height = ((topMargin + extraHeight) * slideOffset + maxHeight).toInt()
                    getConstraintLayout()?.let { ViewSize.setHeight(height, it) }
                }
                // At rest the height returns to the plain max height.
                if (slideOffset == 0.0f) {
                    getConstraintLayout()?.let { ViewSize.setHeight(maxHeightTopMargin, it) }
                }
            }
        }
    }

    // States: 3 expanded, 4 collapsed, 5 hidden.
    override fun onStateChanged(sheet: TuxSheet, newState: Int) {
        // The expanded-state work runs only when the top margin equals the fully expanded value.
        // onSlide sets that at offset 1.0, and the full-screen-direct path sets it in
        // onViewCreated.
        if (newState == 3) {
            val container = getRootContainer()
            if (container != null) {
                val layoutParams = container.layoutParams
                val topMargin = if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams.topMargin else 0
                if (topMargin == adjustTopMargin + Rounding.roundToInt(UnitConverter.dp(topMarginTop))) {
                    // Tablets keep their bars unchanged.
                    if (!isTablet()) {
                        updateSheetImmersion(sheet, true)
                    }
                    // Uses the lazy delegate or the field cache depending on lazyMode, with the
                    // same default of false.
                    val slideBackEnabled: Boolean
                    if (lazyMode < 0) {
                        slideBackEnabled = sevenScreenLazy!!.value
                    } else {
                        var cached = isSevenScreen
                        if (cached == null) {
                            cached = searchEnterParam?.ecSearchEntranceData
                                ?.getBooleanStrategy("enable_slide_back_seven_screen") ?: false
                            isSevenScreen = cached
                        }
                        slideBackEnabled = cached
                    }
                    // Without slide back the expanded sheet must not be dragged down again.
                    if (!slideBackEnabled) {
                        // The behavior is either a Tux sheet behavior or a material
                        // BottomSheetBehavior depending on the config, and dragging is switched
                        // off through the matching property.
                        if (TuxSheetConfig.isTuxBehaviorEnabled()) {
                            val sheetBehavior: SheetViewBehavior<*>?
                            if (lazyMode < 0) {
                                sheetBehavior = behaviorLazy!!.value
                            } else {
                                var cached = behavior
                                if (cached == null) {
                                    cached = SheetFragments.getBehavior(this)
                                    behavior = cached
                                }
                                sheetBehavior = cached
                            }
                            if (sheetBehavior is TuxSheetBehavior<*>) {
                                sheetBehavior.dragEnabled = false
                            }
                        } else {
                            val sheetBehavior: SheetViewBehavior<*>?
                            if (lazyMode < 0) {
                                sheetBehavior = behaviorLazy!!.value
                            } else {
                                var cached = behavior
                                if (cached == null) {
                                    cached = SheetFragments.getBehavior(this)
                                    behavior = cached
                                }
                                sheetBehavior = cached
                            }
                            if (sheetBehavior is BottomSheetBehavior<*>) {
                                sheetBehavior.isDraggable = false
                            }
                        }
                    }
                    // Tells the popup service the sheet is fully expanded, under the same mall
                    // event condition as creation.
                    if (isMallEventEnabled()) {
                        val popupService: IEcUgPopupService? = pluggableSpi(IEcUgPopupService::class.java)
                        popupService?.onPopupFragmentExpandFull(
                            activity, "goods_search", mallPopupParams, searchEnterParam?.routeUri
                        )
                    }
                    // Tracks the time from onCreate to the first full expansion, once per
                    // instance.
                    if (!fullScreenReported) {
                        fullScreenReported = true
                        val searchService: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java)
                        searchService?.trackPageEvent(null, searchResultParam, "seven_to_full_screen") {
                            it["duration"] = System.currentTimeMillis() - enterShowTimeStamp
                        }
                    }
                }
            }
        } else if (newState == 4) {
            // The first collapse is tracked once, and the bars leave full screen on phones.
            if (!sevenScreenReported) {
                sevenScreenReported = true
                val searchService: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java)
                searchService?.trackPageEvent(null, searchResultParam, "full_screen_to_seven") { }
            }
            if (!isTablet()) {
                updateSheetImmersion(sheet, false)
            }
        } else if (newState == 5) {
            // Hiding tracks close every time it happens, with no one-shot guard.
            if (!isTablet()) {
                updateSheetImmersion(sheet, false)
            }
            val searchService: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java)
            searchService?.trackPageEvent(null, searchResultParam, "close") { }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the image now that the view exists, since getSearchImageView returns null before
        // that.
        bindSearchImage(searchResultParam)
        view.findViewById<View>(R.id.f5j)?.let {
            ViewExt.setPaddingTop(0, it)
        }
        // Gives the view a 2 dp top and bottom margin.
        view.findViewById<View>(R.id.v_z)?.let {
            ViewSpacing.setTopMargin(DensityConverter.toPx(2), it)
            ViewSpacing.setBottomMargin(DensityConverter.toPx(2), it)
        }
        ImmersionHelper.setup(this, null)
        val searchService = ServiceManager.get().getService(IEcomSearchService::class.java)
        val searchEcommerceModel = getImmutable()?.searchEcommerceModel
        val singleSearchEcommerceModel = getImmutable()?.singleSearchEcommerceModel
        // The origin-is-mall-tab value is resolved only when the model has none. A mall deep link
        // takes it from the current mall type and stores it on the service; otherwise the
        // service's stored value, or "", is copied in.
        val originIsMallTab = singleSearchEcommerceModel?.originIsMallTab
        // Default enter-from page; only the ONLY_RESULT skeleton branch overrides it before
        // recording.
        var enterFromPage = "mall"
        if (originIsMallTab == null) {
            if (searchEcommerceModel != null && searchEcommerceModel.isFromMallUGDeepLink() &&
                searchService.getMallType() != MallType.NO_MALL
            ) {
                when (searchService.getMallType()) {
                    MallType.HOMEPAGE_MALL -> {
                        singleSearchEcommerceModel?.setOriginIsMallTab("homepage_mall")
                        searchService.putParam("origin_is_mall_tab", "homepage_mall")
                    }
                    MallType.MALL -> {
                        singleSearchEcommerceModel?.setOriginIsMallTab("mall")
                        searchService.putParam("origin_is_mall_tab", "mall")
                    }
                    else -> {
                        singleSearchEcommerceModel?.setOriginIsMallTab("")
                    }
                }
            } else {
                val paramByName = searchService.getParamByName("origin_is_mall_tab") ?: ""
                singleSearchEcommerceModel?.setOriginIsMallTab(paramByName)
            }
        }

        val ecSearchSessionId = searchEnterParam?.ecSearchSessionId
        // The session id is stored only when the entrance type allows it.
        if (ecSearchSessionId != null && EntranceTypes.shouldStoreSessionId(searchEnterParam)) {
            searchService.putSessionParam(null, "ec_search_session_id", ecSearchSessionId, false)
        }
        EndToEndTracker.bind(searchEnterParam?.endToEndSession, PageFinder.via(this))

        // Stores the mall extra info and, when one can be built from it, the traffic diversion
        // info derived from the enter-from value.
        searchEnterParam?.mallExtraInfo?.let { mallExtraInfo ->
            SearchLog.info("store mallExtraInfo: $mallExtraInfo")
            SearchDiversionTracker.storeParam(null, "mall_extra_info", mallExtraInfo, true)
            val enterFrom = searchEnterParam?.let { DiversionHelper.getEnterFrom(it) }
            val trafficDiversionInfo = DiversionHelper.buildTrafficDiversionInfo(enterFrom, mallExtraInfo)
            if (trafficDiversionInfo != null) {
                SearchDiversionTracker.storeParam(null, "traffic_diversion_info", trafficDiversionInfo, true)
            }
        }

        searchEnterParam?.ecSearchEntranceData?.getStringOrNullStrategy("btm_root_enter_from_type")?.let {
            SearchDiversionTracker.storeBtmRootEnterFromType(it)
        }

        val searchSessionId = SearchContextStore.find(this, this)?.immutableData?.searchSessionModel?.searchSessionId
        // Stores the search session id only when it passes the id check.
        if (IdValidator.isValid(searchSessionId) && searchSessionId != null) {
            SearchDiversionTracker.storeParam(null, "search_session_id", searchSessionId.toString(), false)
        }

        searchService.resetParams()
        // Without the search container config, the jump count starts at 0 and the container flag
        // is set to 1.
        if (!SearchContainerConfig.isEnabled()) {
            SearchDiversionTracker.storeParam(null, "search_jump_in_num", "0", false)
            SearchDiversionTracker.storeParam(null, "ec_has_search_container", "1", false)
        }

        // Attaches search_source to the page's tracking params, matching getPageParams.
        searchResultParam?.enterMethod?.let {
            val bcmParams = BcmParams()
            bcmParams.put("search_source", it)
            BtmSDK.setBcmPageParams(PageFinder.via(this), bcmParams, false)
        }

        val ecSearchEntranceValue = searchEnterParam?.ecSearchEntranceValue
        val shopContainerType = ShopContainerResolver.resolve(
            ecSearchEntranceValue, searchEnterParam?.ecSearchEntranceData, ShopContainerType.HALF_SHOP.value
        )
        // The nine-percent shop container uses a 4 dp base margin and every other container 14 dp;
        // the margin is applied at once.
        topMarginTop = if (shopContainerType == ShopContainerType.NINE_PERCENT_SHOP.value) 4 else 14
        getRootContainer()?.let {
            ViewSpacing.setTopMargin(Rounding.roundToInt(UnitConverter.dp(topMarginTop)), it)
        }
        // The full-expansion offset is the screen's content height minus the base margin in
        // pixels; onSlide and onStateChanged add the base back.
        adjustTopMargin = ScreenUtils.getContentHeight(ViewExt.getScreenInfo(AppContext.get())) -
            DensityConverter.toPx(topMarginTop)
        // Applies the max height at once when the sheet is already expanded.
        if (sheetState == 3 && stickyEditFirstDrag) {
            getConstraintLayout()?.let {
                val maxHeight = maxHeightTopMargin
                if (maxHeight > 0) {
                    ViewSize.setHeight(maxHeight, it)
                }
            }
        }

        // Opened directly in full screen: the sheet starts expanded.
        if (isInner) {
            // Makes the parent sheet's status bar transparent and places the container at the
            // fully expanded margin, which onStateChanged compares against.
            val parent = parentFragment
            if (parent is TuxSheet) {
                SheetStatusBarHelper.makeTransparent(parent)
            }
            getRootContainer()?.let {
                ViewMargins.update(it, top = adjustTopMargin + Rounding.roundToInt(UnitConverter.dp(topMarginTop)))
            }
            getRootContainer()?.let {
                // Immersion is set from a posted runnable, so it runs after the work currently
                // queued for this view.
                HandlerHook.viewPost(it, Runnable {
                    (parentFragment as? TuxSheet)?.let { sheet -> updateSheetImmersion(sheet, true) }
                })
            }
        }

        val skeletonType = searchEnterParam?.ecSearchEntranceData?.getIntOrNullStrategy("skeleton_type")
        // ONLY_RESULT skeletons always use back-press flag 1; other cases take the flag from the
        // common model, or 2 when none is present.
        val backPressFlag = if (skeletonType != null && skeletonType == SkeletonType.ONLY_RESULT.type) {
            1
        } else {
            getImmutable()?.searchCommonModel?.backPressFlag ?: 2
        }
        val pageHolder = PageHolder(AssemScopes.ofFragment(this, null), backPressFlag)
        val pageLoader = PageLoader(this, pageHolder)
        activity?.let {
            EcomHelper.from(this, it).prepare(it, searchEnterParam, null)
        }
        // The callbacks hand the page state the fragment's close, dismiss, pause and page-mode
        // actions; close goes through handleBack as a close-button exit.
        val closeCallback: () -> Unit = { handleBack(true) }
        val dismissCallback: () -> Unit = { dismiss() }
        val pauseCallback: () -> Unit = { pauseVideo() }
        val pageModeCallback: () -> Unit = { getPageMode() }

        val stateSkeletonType = searchEnterParam?.ecSearchEntranceData?.getIntOrNullStrategy("skeleton_type")
        val state: SearchPageState
        // The skeleton_type strategy picks the page state: NO_RESULT, NO_SUG and ONLY_RESULT each
        // have their own state, and any other or missing value uses the fallback state.
        if (stateSkeletonType != null && stateSkeletonType == SkeletonType.NO_RESULT.type) {
            state = NoResultState(
                context,
                ResultConfig(searchEntranceType = EntranceType.UG_EC_SEARCH_COIN_TASK_FULL_PAGE.value),
                pageLoader, closeCallback, dismissCallback, pauseCallback, pageModeCallback
            )
        } else if (stateSkeletonType != null && stateSkeletonType == SkeletonType.NO_SUG.type) {
            state = NoSugState(pageLoader, closeCallback, dismissCallback, pauseCallback, pageModeCallback)
        } else if (stateSkeletonType != null && stateSkeletonType == SkeletonType.ONLY_RESULT.type) {
            // A feed-mall jump maps its next root enter-from type through EntranceType.MAP,
            // falling back to FROM_HALF_SHOP for a missing or unknown type.
            val entranceType: EntranceType =
                if (searchEnterParam?.ecSearchEntranceValue == EntranceType.FEED_MALL_SEARCH_JUMP_SEARCH_RESULT.value) {
                    val nextRootEnterFromType = searchEnterParam?.ecNextRootEnterFromType
                    if (nextRootEnterFromType != null) {
                        EntranceType.MAP[nextRootEnterFromType] ?: EntranceType.FROM_HALF_SHOP
                    } else {
                        EntranceType.FROM_HALF_SHOP
                    }
                } else {
                    EntranceType.FROM_HALF_SHOP
                }
            var searchEntranceType = entranceType.value
            // When the config is on, the raw next root enter-from type replaces the mapped value.
            if (NextRootEnterFromConfig.isEnabled()) {
                searchEntranceType = searchEnterParam?.ecNextRootEnterFromType ?: EntranceType.FROM_HALF_SHOP.value
            }
            val enterSearchFrom = searchEnterParam?.enterSearchFrom
            // A non-empty enterSearchFrom replaces the default mall page before it is recorded.
            if (StringUtils.isNotEmpty(enterSearchFrom) && enterSearchFrom != null) {
                enterFromPage = enterSearchFrom
            }
            EnterFromRecorder.record(enterFromPage)
            val keyword = searchResultParam?.keyword
            val resultEnterSearchFrom = searchResultParam?.searchEnterParam?.enterSearchFrom
            val trafficSourceList = searchEnterParam?.trafficSourceList
            // Banner voucher ids are left out for the cash-back-on-orders entrance.
            val bannerVoucherTypeIds =
                if (searchEnterParam?.ecSearchEntranceValue != EntranceType.CASH_BACK_ON_ORDERS.value) {
                    getImmutable()?.searchEcommerceModel?.bannerVoucherTypeIds
                } else {
                    null
                }
            val commonParams = LinkedHashMap<String, Any?>()
            searchEnterParam?.ecSearchCommonParams?.let {
                commonParams.putAll(it)
            }
            val resultConfig = ResultConfig(
                enterSearchFrom = resultEnterSearchFrom,
                currentTab = enterFromPage,
                trafficSourceList = trafficSourceList,
                keyword = keyword,
                subPageType = SearchPageType.TO_SUG.value,
                loadStyle = LoadStyle.FILL_STYLE,
                searchEntranceType = searchEntranceType,
                bannerVoucherTypeIds = bannerVoucherTypeIds,
                pageEnteredFrom = commonParams
            )
            state = SearchState(
                context, resultConfig, pageLoader, closeCallback, dismissCallback, pauseCallback, pageModeCallback
            )
        } else {
            state = FallbackState(pageLoader, closeCallback, dismissCallback, pauseCallback, pageModeCallback)
        }
        // The state is stored before preloading and binding, because handleBack and onDetach read
        // it through the field.
        iSearchState = state
        val mode = getPageMode()
        preloadSearchResult(searchResultParam)
        iSearchState?.bind(mode, searchResultParam, view)

        // The touch handle is found once and cached. The !! below throws if the layout lacks it.
        var touchHandle = touchHandleView
        if (touchHandle == null) {
            touchHandle = this.view?.findViewById(R.id.xlx)
            touchHandleView = touchHandle
        }
        // Touches above the root container are handled by the sheet itself.
        touchHandle!!.setTouchHandle { event ->
            val position = IntArray(2)
            // Returns true for touches whose raw Y is above the container's top edge on screen;
            // for example, with the container at y 600, a touch at 550 returns true.
            getRootContainer()?.getLocationOnScreen(position)
            event.rawY < position[1]
        }

        // The status text view is shown only on the local_test channel.
        if (BuildInfo.channel == "local_test") {
            var textView = statusView
            if (textView == null) {
                textView = this.view?.findViewById(R.id.fsq)
                statusView = textView
            }
            ViewExt.setVisibility(textView, View.VISIBLE)
        }

        // Builds the layout host from three views and stores it both on the fragment and in the
        // view's layout store.
        val layoutHost = SearchLayoutHost(
            view.findViewById<ViewGroup>(R.id.v_z),
            view.findViewById<View>(R.id.oen),
            view.findViewById<ViewGroup>(R.id.xlx)
        ) { }
        searchLayoutHost = layoutHost
        SearchLayoutStore.of(view).layoutHost = layoutHost

        searchCartVM.bindView(view)
        // The empty half-search ability marks this page in the activity scope; onDetach unbinds
        // it.
        val halfSearchAbility = object : IECHalfSearchAbility {}
        activity?.let {
            AbilityRegistry.bind(AssemScopes.ofActivity(it, null), halfSearchAbility, IECHalfSearchAbility::class.java, null, null)
        }
        // Hooks vertical search events to this fragment when that ability is present.
        AbilityRegistry.find(AssemScopes.ofFragment(this, null), VerticalSearchAbility::class.java, null)
            ?.setSearchListener(VerticalSearchListener(this))
        if (EcSearchBarAnimationConfig.isEnabled(searchEnterParam?.ecSearchEntranceValue)) {
            searchBarAbility?.prepareAnimation()
        }

        // Base router-stage perf params; empty strings stand in for missing values.
        val perfParams = mutableMapOf<String, String?>(
            "stage" to "router",
            "root_enter_from_type" to (searchResultParam?.searchEnterParam?.ecSearchEntranceValue?.toString() ?: ""),
            "enter_from" to (searchResultParam?.searchEnterParam?.enterSearchFrom ?: ""),
            "enter_method" to (searchResultParam?.enterMethod ?: ""),
            "container_type" to ContainerType.HALF_NEW.value.toString(),
        )
        // Any failure while parsing the route URI or its JSON stops the block, and whatever params
        // were set so far are still reported.
        runCatching {
            val routeUri = searchEnterParam?.routeUri
            if (routeUri != null) {
                if (routeUri.isNotEmpty()) {
                    // Reads the time-track params, a JSON object of strings, from the route URI's
                    // query.
                    val trackParams =
                        UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                            UriProtector.parse(routeUri), "ec_ug_time_track_params"
                        )
                    if (StringUtils.isNotEmpty(trackParams)) {
                        val type: Type = StringMapTypeToken().type
                        val timeParams = GsonHolder.fromJson(trackParams, type) as Map<*, *>
                        val isFirstEnterMall = timeParams["is_first_enter_mall"] as String?
                        if (StringUtils.isNotEmpty(isFirstEnterMall)) {
                            perfParams["is_first_enter_mall"] = isFirstEnterMall
                        }
                        val routeTimestamp = timeParams["route_timestamp"] as String?
                        if (StringUtils.isNotEmpty(routeTimestamp)) {
                            perfParams["route_timestamp"] = routeTimestamp
                            perfParams["duration"] =
                                (System.currentTimeMillis() - CastLongProtector.parseLong(routeTimestamp)).toString()
                            perfParams["is_mall_diversion"] = "1"
                        } else {
                            perfParams["is_mall_diversion"] = "0"
                        }
                        perfParams["half_launch_timestamp"] = System.currentTimeMillis().toString()
                        (timeParams["app_launch_timestamp"] as String?)?.let {
                            perfParams["app_launch_timestamp"] = it
                        }
                        (timeParams["switch_tab_timestamp"] as String?)?.let {
                            perfParams["switch_tab_timestamp"] = it
                        }
                    }
                }
            }
        }
        // Reported on every view creation, with or without route timing.
        PerfReporter.report("rd_ec_search_diversion_perf", perfParams)

        val pluggableSearchService: IEcomSearchService? = pluggableSpi(IEcomSearchService::class.java)
        pluggableSearchService?.trackPageEvent(null, searchResultParam, "seven_screen_created") {
            it["enter_method"] = searchResultParam?.enterMethod
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates the layout against the activity. A failed cast leaves a null view, and the
        // owner setup is skipped.
        val rootView = LayoutInflaterHelper.inflate(R.layout.bts, requireActivity(), container, false) as? View
        runCatching {
            if (rootView != null) {
                // Sets this fragment as lifecycle, view model store and saved-state owner of the
                // view tree, so lookups from views inside find them. Failures are swallowed by
                // runCatching.
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                LifecycleRegistrar.register(activity as? HostActivity)
            }
        }
        return rootView
    }

    /**
     * With a negative lazyMode the lazy delegate answers. Otherwise the field is filled from the
     * context store, and a null result is looked up again on the next call.
     */
    fun getImmutable(): SearchImmutableData? {
        if (lazyMode < 0) {
            return immutableDataLazy!!.value
        }
        var data = immutableData
        if (data == null) {
            data = SearchContextStore.find(this, this)?.immutableData
            immutableData = data
        }
        return data
    }

    /**
     * Caches the device check; a null context counts as not a tablet and that result is kept.
     */
    fun isTablet(): Boolean {
        if (lazyMode < 0) {
            return tabletLazy!!.value
        }
        var cached = tabletCache
        if (cached == null) {
            cached = context?.let { DeviceUtils.isTablet(it) } ?: false
            tabletCache = cached
        }
        return cached
    }

    override fun bindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityBindHelper.bind(this, ability, abilityClass)
    }

    /**
     * Checks that this host sits under ECSearchPageScope.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ECSearchPageScope::class.java))
    }

    /**
     * Abilities are never provided through this lookup; it always returns null.
     */
    override fun getAbility(abilityClass: Class<*>): Any? {
        return null
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ECSearchPageScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ECSearchPageScope::class.java)
        return list
    }

    /**
     * Load listeners are accepted but never stored or called.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unbindAbility(ability: Any, abilityClass: Class<*>) {
        AbilityBindHelper.unbind(this, ability, abilityClass)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
