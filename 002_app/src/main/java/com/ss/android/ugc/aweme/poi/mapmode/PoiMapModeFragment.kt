/*
 * Hosts the POI map-mode page. It reads its scene, data and logging parameters from route
 * arguments and hands them to a lazily built PoiMapModePageVM, then seeds that view model's
 * initial tab and list state before launching a background loader. onCreate sets up a stay-time
 * tracker, onCreateView attaches view-tree owners, and onViewCreated registers parameter sources
 * with the activity's ability host, builds the nav bar and logs page entry. A flag written in
 * onSaveInstanceState lets an instance recreated from saved state detect this, report it and
 * finish its activity.
 */
package com.ss.android.ugc.aweme.poi.mapmode

import X.AbilityHosts
import X.AbnormalLogger
import X.ActivityBinder
import X.ActivityHost
import X.ActivityVMScope
import X.AssemVMLazyFactory
import X.AssemVMUtils
import X.BtmPageProvider
import X.BtmTokenBuilder
import X.ContextUtils
import X.CoroutineLauncher
import X.DefaultVMFactory
import X.Dispatchers2
import X.EventCallback
import X.FeatureGate
import X.FragmentActivityHelper
import X.FragmentVMScope
import X.HierarchyVMScope
import X.HostActivityProvider
import X.HostContextProvider
import X.HostFragmentProvider
import X.InflateHelper
import X.InsetsLayout
import X.InsetsMode
import X.LifecycleBinder
import X.LifecycleOwnerProvider
import X.NavActionsBuilder
import X.NavIconAction
import X.NavTitle
import X.PageAnnotation
import X.PageStayTimeTracker
import X.PageVMArgumentsAcceptor
import X.PoiCommonParamsProvider
import X.PoiListCallback
import X.PoiListSheetType
import X.PoiMapModeDefaultLoader
import X.PoiMapModeLogger
import X.PoiMapModeSourceListener
import X.PoiMapModeState
import X.PoiMapModeTargetLoader
import X.PoiSubscribeSpec
import X.SceneType2
import X.SourceRegistry
import X.StoreOwnerProvider
import X.StringResolver2
import X.StringUtils4
import X.SubscribeHelper
import X.ViewInsetsHelper
import X.WindowCallbackHolder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.poi.PoiBaseFragment
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiCommonMobParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiModuleMobCommonParams
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiPageMobCommonParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeDataParams
import com.ss.android.ugc.aweme.poi.mapmode.model.PoiMapModeMobParams
import com.ss.android.ugc.aweme.poi.mapmode.viewmodel.PoiMapModePageVM

import java.util.HashMap

import online.lihon.tiktok.R

/**
 * As a BtmPageProvider, the page's tracking identity comes from the getters below: a fixed name,
 * URL and page code, plus an instance id taken from this object.
 */
@PageAnnotation
class PoiMapModeFragment : PoiBaseFragment(), BtmPageProvider {

    /**
     * These view references stay null until onViewCreated looks them up, and every later use goes
     * through a safe call.
     */
    var insetsLayout: InsetsLayout? = null
    var rootLayout: ConstraintLayout? = null
    var containerView: ViewGroup? = null
    var navBar: TuxNavBar? = null
    /**
     * Created at most once, and only when the feature gate is on and the activity has a window.
     * onDestroy uses it to put back the window's original callback.
     */
    var windowHolder: WindowCallbackHolder? = null

    /**
     * Created in onCreate. The lifecycle overrides below restore, pause, resume, save and release
     * it, each through a null-safe call.
     */
    var pageTimeTracker: PageStayTimeTracker? = null

    // Resolves the page view model lazily according to the scope it is bound to.
    val pageVM: PoiMapModePageVM by run {
        // The scope is fixed to FragmentVMScope, so the first branch of the when is the one
        // evaluated. The lookup key is the view model class's fully qualified name.
        val scope: Any = FragmentVMScope
        val vmClass = PoiMapModePageVM::class
        val keyFactory = { vmClass.java.name }
        val argumentsAcceptor = PageVMArgumentsAcceptor
        when {
            // In the fragment branch, every provider is built from this fragment with the flag
            // true. The activity branch instead takes the store and lifecycle owners from the
            // activity and passes false to the host providers.
            scope == FragmentVMScope -> AssemVMLazy(
                AssemVMUtils.resolveViewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                StoreOwnerProvider(this, true),
                LifecycleOwnerProvider(this, true),
                { this },
                argumentsAcceptor,
                HostFragmentProvider(this, true),
                HostActivityProvider(this, true),
                HostContextProvider(this, true),
            )
            // This is matched with a type check rather than equality, because hierarchy scopes are
            // instances of a type. The last three arguments are passed as null.
            scope is HierarchyVMScope -> AssemVMLazyFactory.createHierarchyLazy(
                this,
                scope,
                AssemVMUtils.resolveViewModelClass(this, vmClass),
                keyFactory,
                { this },
                argumentsAcceptor,
                null,
                null,
                null,
            )
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMUtils.resolveViewModelClass(this, vmClass),
                keyFactory,
                DefaultVMFactory(),
                AssemVMUtils.activityStoreOwner(this),
                AssemVMUtils.activityLifecycleOwner(this),
                { this },
                argumentsAcceptor,
                HostFragmentProvider(this, false),
                HostActivityProvider(this, false),
                HostContextProvider(this, false),
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Each route argument is read through a delegate, so the value is looked up by its key on
     * first access, not at construction.
     */
    val mapModeScene: SceneType2 by RouteArgExtension.requiredArg(
        this, { null }, "map_mode_scene", SceneType2::class.java
    )

    val mapModeDataParams: PoiMapModeDataParams by RouteArgExtension.requiredArg(
        this, { null }, "map_mode_data_params", PoiMapModeDataParams::class.java
    )

    val mapModeMobParams: PoiMapModeMobParams by RouteArgExtension.requiredArg(
        this, { null }, "map_mode_mob_params", PoiMapModeMobParams::class.java
    )

    /**
     * Declared nullable, so onViewCreated skips the derived common-params registration when this
     * is null.
     */
    val poiCommonMobParams: PoiCommonMobParams? by RouteArgExtension.requiredArg(
        this, { null }, "poi_common_mob_params", PoiCommonMobParams::class.java
    )

    override fun onPageFirstShow() {
    }

    override fun getPageName(): String {
        return "poi_detail_map_mode_main"
    }

    override fun getPageParams(): Map<String, String>? {
        return null
    }

    /**
     * Fragment's hashCode is identity-based. The id therefore stays the same for this instance but
     * changes when the fragment is recreated.
     */
    override fun getPageInstanceId(): String {
        return hashCode().toString()
    }

    override fun getPageUrl(): String {
        return "aweme://poi/map_mode"
    }

    override fun getBtmPageCode(): String {
        return "b8563"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment's lifecycle. restore receives the same bundle into which
        // onSaveInstanceState wrote the accumulated play time.
        pageTimeTracker = PageStayTimeTracker(
            lifecycle = lifecycle,
            customCommonParams = null,
            allowMultiLiveStart = false,
            eventCallback = EventCallback(PageFinder.via(this))
        )
        pageTimeTracker?.restore(savedInstanceState)

        // Registers initState as a callback, in addition to the direct call made at the end of
        // onViewCreated.
        registerCallback {
            initState()
        }

        activityConfiguration { }

        // This is the first access of mapModeMobParams, so that route argument must already be
        // available during onCreate.
        BtmTokenBuilder.bindToken(this, "a4257.b8563", mapModeMobParams.sourceBtmToken)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because of the as? cast, a result that is not a View becomes null, and null is what the
        // method returns.
        val view = InflateHelper.inflate(inflater, R.layout.eab, container, false) as? View
        // Setting the view-tree owners lets code inside the inflated hierarchy find this
        // fragment's view lifecycle and view model store. Any exception thrown while binding is
        // swallowed by runCatching, and the view is still returned.
        runCatching {
            view?.let {
                ViewTreeLifecycleOwner.set(it, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(it, this)
                it.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // If no return click has been recorded, a click_return event is logged here. This happens
        // after super.onDestroy, while pageVM is still readable.
        if (!clickReturned) {
            reportClickEvent("click_return")
        }
        // Puts back the window's original callback, so the window stops routing calls through a
        // holder whose page is gone.
        windowHolder?.let { it.window.setCallback(it.originalCallback) }
        pageTimeTracker?.release(context, this, false)
    }

    override fun onPause() {
        super.onPause()
        pageTimeTracker?.pause()
    }

    override fun onResume() {
        super.onResume()
        pageTimeTracker?.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag is written as true on every save. As a result, any instance recreated from this
        // state takes the abnormal-destroy path in onViewCreated.
        outState.putBoolean(KEY_ABNORMAL_CASE, true)
        pageTimeTracker?.let {
            outState.putLong("play_time_in_current_page", it.playTimeInCurrentPage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A restored instance means the page was destroyed abnormally: report it and close the page.
        if (savedInstanceState?.getBoolean(KEY_ABNORMAL_CASE, false) == true) {
            // getLong yields 0 if the key is missing, and the whole expression is null if there
            // are no arguments.
            val pageStartTs = arguments?.getLong("page_start_ts")
            val currentTimeMillis = System.currentTimeMillis()
            AbnormalLogger.monitor.report("poi_detail_map_abnormal_destroy") {
                put("page_start_ts", pageStartTs)
                put("current_ts", currentTimeMillis)
            }
            // There is no return after finish, so the rest of onViewCreated still runs for the
            // restored instance.
            FragmentActivityHelper.findActivity(this)?.finish()
        }

        // These fields must be filled before initState runs, because initState reads
        // editPreviewApi to choose the tab, the sheet type and the loader.
        pageVM.avatarView = mapModeScene
        pageVM.editPreviewApi = mapModeDataParams
        pageVM.editExitApi = mapModeMobParams

        // abilityHost ends up null when no activity is found. Both parameter objects share one
        // source key but are registered under different classes.
        pageVM.abilityHost = FragmentActivityHelper.findActivity(this)?.let {
            AbilityHosts.activityAbilityHost(it, null).also { host ->
                SourceRegistry.register(host, mapModeDataParams, PoiMapModeDataParams::class.java, "source_default_key")
                SourceRegistry.register(host, mapModeMobParams, PoiMapModeMobParams::class.java, "source_default_key")
            }
        }

        pageVM.changeAvatarApi = PageFinder.via(this)

        // Builds a new PoiCommonMobParams that keeps the incoming general params. The page and
        // module parts are replaced with map-mode values, and the enter-from value is taken from
        // mapModeMobParams.
        poiCommonMobParams?.let { commonParams ->
            context?.let { ContextUtils.findFragmentActivity(it) }?.let { hostActivity ->
                SourceRegistry.register(
                    AbilityHosts.activityAbilityHost(hostActivity, null),
                    PoiCommonMobParams(
                        commonParams.poiGeneralCommonParams,
                        PoiPageMobCommonParams(
                            mapModeMobParams.enterFrom,
                            null,
                            "poi_secondary_map_mode_page",
                            null,
                        ),
                        PoiModuleMobCommonParams(
                            "map_mode",
                            "poi_secondary_map_mode_page",
                            null,
                        ),
                        "PoiCommonMobParams",
                    ),
                    PoiCommonMobParams::class.java,
                    "source_default_key",
                )
            }
        }

        // This runs after the registrations above, so the common params read from the fragment's
        // ability host can reflect them.
        pageTimeTracker?.commonParams =
            PoiCommonParamsProvider.getCommonParams(AbilityHosts.fragmentAbilityHost(this, null))

        // The null check keeps a second onViewCreated from replacing an existing holder. The
        // extras receive a copy of the common params, and the two fixed keys overwrite any
        // same-named entries.
        if (FeatureGate.isEnabled()) {
            activity?.window?.let { window ->
                if (windowHolder == null) {
                    windowHolder =
                        WindowCallbackHolder(
                            window,
                            emptyList(),
                            isPoiRoot = true,
                            canShowPop = true,
                            pageLabIsPoiRoot = true,
                            pageVM.changeAvatarApi,
                        )
                    val params = PoiCommonParamsProvider.getCommonParamsMap(AbilityHosts.fragmentAbilityHost(this, null))
                    windowHolder?.config?.extras?.apply {
                        val map = HashMap<String, String>(params)
                        map["current_page"] = "poi_secondary_map_mode_page"
                        map["ttls_module_name"] = "region_discovery"
                        putAll(map)
                    }
                }
            }

        }

        // Looks up the PoiCommonMobParams source under the shared key and observes it with a
        // listener that holds this fragment. If nothing is found, no observer is attached.
        SourceRegistry.find(
            AbilityHosts.fragmentAbilityHost(this, null),
            "source_default_key",
            PoiCommonMobParams::class.java,
            null,
        )?.observe(PoiMapModeSourceListener(this))

        insetsLayout = view.findViewById(R.id.poi_mapmode_cl_bg)
        view.findViewById<View>(R.id.w8h)
        rootLayout = view.findViewById(R.id.uuy)
        containerView = view.findViewById(R.id.opb)
        navBar = view.findViewById(R.id.prm)
        // bringToFront keeps the nav bar drawn above its sibling views in the same parent.
        navBar?.bringToFront()
        val navActions = NavActionsBuilder()
        val backAction = NavIconAction()
        backAction.defaults()
        backAction.iconRes = R.raw.icon_chevron_left_offset_ltr
        // The back icon's listener only logs click_return_icon; nothing else happens in this
        // handler.
        backAction.setClickListener { reportClickEvent("click_return_icon") }
        navActions.actions(backAction)
        val navTitle = NavTitle()
        navTitle.text = StringResolver2.getString(2131847454)
        navActions.title = navTitle
        navBar?.setNavActions(navActions)
        navBar?.isClickable = true
        navBar?.let { ViewInsetsHelper.applyInsets(it, InsetsMode.TOP) }
        // Both inset flags start as false here. The block passed to LifecycleBinder later sets
        // both to true.
        insetsLayout?.setRemoveBottomInsets(false)
        insetsLayout?.setRemoveTopInsets(false)

        LifecycleBinder.bind(this) {
            removeBottomInsets = true
            removeTopInsets = true
        }

        // Called after the view lookups and the pageVM field assignments, both of which it depends
        // on.
        initState()

        SubscribeHelper.subscribe(this, pageVM, PoiSubscribeSpec) { }

        // Logs the enter event first and the detail event second. Both read values from
        // pageVM.editExitApi, which was set above.
        PoiMapModeLogger.logEnter(
            pageVM.editExitApi?.enterMethod?.enterMethod,
            pageVM.editExitApi?.mapModeType,
            AbilityHosts.fragmentAbilityHost(this, null),
            "map_mode",
            false,
        )
        PoiMapModeLogger.logDetail(
            enterMethod = pageVM.editExitApi?.enterMethod?.enterMethod,
            activityId = pageVM.editPreviewApi?.pagePoiId,
            enterFrom = pageVM.editExitApi?.poiDetailEnterFrom,
            initDetailEnterMethod = pageVM.editExitApi?.poiDetailEnterMethod,
            initEnterFrom = pageVM.editExitApi?.initialPoiEnterFrom,
            initEnterMethod = pageVM.editExitApi?.initialPoiEnterMethod,
            mapModeType = pageVM.editExitApi?.mapModeType,
            poiCollectInfo = pageVM.editExitApi?.pageCollectInfo,
            isPoiOpened = false,
            ability = AbilityHosts.fragmentAbilityHost(this, null),
        )
    }

    /**
     * Picks the initial tab in order of preference: first the selected tab code if it has text,
     * then the preloaded response's current tab code if it has text, otherwise null. For example,
     * a blank selected code with a preloaded code of "food" gives "food". It then sets the state,
     * chooses the sheet type, applies any preload and starts one loader.
     */
    private fun initState() {
        pageVM.apply {
            var targetTabCode = editPreviewApi?.selectedTabCode
            if (editPreviewApi == null || targetTabCode == null || !StringUtils4.hasText(targetTabCode)) {
                targetTabCode = editPreviewApi?.preLoadPoiDiscoveryResponse?.currentTabCode
                if (targetTabCode == null || !StringUtils4.hasText(targetTabCode)) targetTabCode = null
            }

            val initialState = PoiMapModeState(targetTabCode, null, null, null)
            setStateImmediate { initialState }

            if (editPreviewApi?.isTargetPoiValid() == true) {
                listData.setSheetType(PoiListSheetType.CARD_VIEW)
                listData.updateLoadState(PoiListCallback.LIST_LOADING)
            } else {
                listData.setSheetType(PoiListSheetType.POI_LIST_THREE_SHEET)
                val data = listData
                // This branch sets loadState and notifies while holding listData's lock, instead
                // of calling updateLoadState.
                synchronized(data) {
                    data.loadState = PoiListCallback.LIST_LOADING
                    data.notifyChanged()
                }
            }

            // The preload is applied against the same initialState object that was just set, and
            // only when a preloaded response exists.
            editPreviewApi?.preLoadPoiDiscoveryResponse?.let { rst ->
                preloadHandler.applyPreload(initialState, rst)
            }

            // The same target-validity check decides which loader runs. Either loader is launched
            // in assemVMScope on the background dispatcher.
            if (editPreviewApi?.isTargetPoiValid() == true) {
                CoroutineLauncher.launch(
                    assemVMScope,
                    Dispatchers2.BACKGROUND,
                    null,
                    PoiMapModeTargetLoader(this, null),
                    2,
                )
            } else {
                CoroutineLauncher.launch(
                    assemVMScope,
                    Dispatchers2.BACKGROUND,
                    null,
                    PoiMapModeDefaultLoader(this, null),
                    2,
                )
            }

            // This runs whenever a target POI id is present, independent of the validity check
            // above, and always with isMapMode false.
            editPreviewApi?.targetPoiData?.targetPoiId?.let { targetPoiId ->
                loadTargetPoi(targetPoiId = targetPoiId, isMapMode = false)
            }
        }
    }

    /**
     * The fields are read from pageVM at call time, so the event reflects the view model's values
     * at the moment of the click. poiQuizState is the id of diContainer's current value, or null
     * if that value is null.
     */
    fun reportClickEvent(eventName: String) {
        PoiMapModeLogger.logEvent(
            eventName = eventName,
            activityId = pageVM.editPreviewApi?.pagePoiId,
            poiQuizState = pageVM.diContainer.value?.id,
            enterFrom = pageVM.editExitApi?.fromPoiId,
            initEnterFrom = pageVM.editExitApi?.initialPoiEnterFrom,
            initEnterMethod = pageVM.editExitApi?.initialPoiEnterMethod,
            detailEnterFrom = pageVM.editExitApi?.poiDetailEnterFrom,
            detailEnterMethod = pageVM.editExitApi?.poiDetailEnterMethod,
            poiCollectInfo = pageVM.editExitApi?.pageCollectInfo,
            ability = AbilityHosts.fragmentAbilityHost(this, null),
            pageFinder = PageFinder.via(this),
        )
    }

    var clickReturned = false
    companion object {
        /**
         * Written in onSaveInstanceState and read in onViewCreated to detect an instance that was
         * restored from saved state.
         */
        internal const val KEY_ABNORMAL_CASE = "abnormal_case_key"
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGHELIOSE+KTUhJis2ZhUjIAIyOAgjLSoVOiQrJCo9PA=="
    }
}
