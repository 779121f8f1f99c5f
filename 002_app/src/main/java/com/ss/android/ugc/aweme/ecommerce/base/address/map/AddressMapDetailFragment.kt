/*
 * Shows an address map screen that works in one of two modes, chosen by the enter parameters' page
 * type. Page type 1 asks the user to confirm a location from a list of nearby places; any other
 * value shows an already filled address over the map so it can be saved. Enter parameters are
 * restored in onCreate, copied into the view model in onViewCreated, and then the view model's
 * properties are observed: a map centre change moves the camera, a place list change refreshes the
 * adapter, a granted location permission creates the map, and a toast status code drives the
 * loading dialog and error toast. onDestroyView undoes the callback and listener registrations
 * made while the view was set up.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.map

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter.AddressMapDetailEnterParams
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R
import app.ui.ActionButton2
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityResolver
import app.ui.AddressTracker
import app.ui.Async
import app.ui.AttrResolver
import app.ui.ChildStateScope
import app.ui.ComponentStrategyProvider
import app.ui.CoroutineLauncher2
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DispatcherHolder
import app.ui.Disposable2
import app.ui.EmptyClickListener
import app.ui.ErrorCode
import app.ui.ErrorReporter3
import app.ui.FactoryStrategyConfig
import app.ui.FeatureToggle
import app.ui.GiftClickListener
import app.ui.GsonProvider3
import app.ui.IconDrawableBuilder2
import app.ui.IoDispatcher
import app.ui.LatLng2
import app.ui.LifecycleOwnerHolder2
import app.ui.ListenerRegistry
import app.ui.LoadingDialog3
import app.ui.LocateOnStartTask
import app.ui.LocatePermissionProperty
import app.ui.LocationRequester
import app.ui.MapCenterProperty
import app.ui.MapContainerView
import app.ui.MapController
import app.ui.MapDetailBackCallback
import app.ui.MapDetailFragmentCallbacks
import app.ui.MapLocaleHelper
import app.ui.MapLocationListener
import app.ui.MapManager
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapType
import app.ui.NavAction
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.NavBarItemModel
import app.ui.PageDebugChecker
import app.ui.PageDebugReporter
import app.ui.PanelHost
import app.ui.PerfReporter
import app.ui.PoiListAdapter
import app.ui.PoiListProperty
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.RegionUtils
import app.ui.ResourceStrings3
import app.ui.Selected
import app.ui.SelectorConfig
import app.ui.ServiceLocator2
import app.ui.StateSelector
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.StrategyParams
import app.ui.SubscribeUtils
import app.ui.ToastBuilder4
import app.ui.ToastStatusProperty
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewInflater4
import app.ui.ViewState
import app.ui.ViewUtils

/**
 * Acts as its own panel host, and also as the view model factory source through provide(), which
 * the view model lazy calls on first access.
 */
class AddressMapDetailFragment : ECBaseFragment(), PanelHost,
    GiftClickListener<ViewModelProvider.Factory> {
    /**
     * Created on the first provide() call when factoryMode is not negative, then reused for every
     * later lookup.
     */
    var componentStrategyService: IComponentStrategyService? = null
    /**
     * Restored from the saved state bundle in onCreate and written back in onSaveInstanceState.
     * When it is null, onViewCreated copies nothing into the view model and falls through to the
     * save layout, because pageType is then null.
     */
    var enterParams: AddressMapDetailEnterParams? = null
    /**
     * Set only by the map listener once the map is ready, and cleared in onDestroyView. Until
     * then, every camera call through it is skipped by the null-safe call.
     */
    var mapController: MapController? = null
    var currentLocation: LatLng2? = null
    /**
     * Once set, later initMapManager calls return at once, so repeated permission grants never add
     * a second map fragment.
     */
    var mapManager: MapManager? = null
    var initialLocation: LatLng2? = null
    var navBar: TuxNavBar? = null
    var headerIcon: TuxIconView? = null
    var headerTitle: TuxTextView? = null
    var headerContainer: ViewGroup? = null
    var headerDivider: View? = null
    var locateContainer: ViewGroup? = null
    var locateIcon: TuxIconView? = null
    var addressCard: ViewGroup? = null
    var addressInfoContainer: ViewGroup? = null
    var addressText: TextView? = null
    var districtText: TextView? = null
    var poiListContainer: ViewGroup? = null
    var poiListView: RecyclerView? = null
    var listDivider: View? = null
    var confirmButton: ActionButton2? = null
    var statusView: StatusView? = null
    var poiAdapter: PoiListAdapter? = null
    var mapContainer: MapContainerView? = null
    var hasLocated: Boolean = false
    /**
     * Set to true by the first updateZoom call. The shown code only ever writes it and never reads
     * it.
     */
    var zoomSet: Boolean = false
    var pendingAction: (() -> Unit)? = null

    // Negative mode: use the fragment's default factory instead of the component strategy service
    val factoryMode: Int = FactoryStrategyConfig.mode
    /**
     * Built only in negative mode, so provide() can safely unwrap it with !! there. The lazy
     * wrapper delays reading the default factory until the first view model lookup.
     */
    val defaultFactoryLazy: Lazy<ViewModelProvider.Factory>? =
        if (factoryMode < 0) lazy { defaultViewModelProviderFactory } else null

    /**
     * Assigned in init because the key lambda must be shared between the lazy delegate and the
     * ViewModelProvider get call.
     */
    val viewModelLazy: lifecycleAwareLazy<AddressMapDetailViewModel>

    init {
        val viewModelClass = AddressMapDetailViewModel::class
        val keyFactory = { viewModelClass.java.name }
        viewModelLazy = lifecycleAwareLazy(this, keyFactory) {
            // The key is the view model's class name, so every lookup from this fragment's store
            // returns the same instance.
            ViewModelProvider(this, provide()).get(keyFactory(), viewModelClass.java)
        }
    }

    /**
     * onCreate reads this before any view exists, so provide() must already work by that point.
     */
    val viewModel: AddressMapDetailViewModel by viewModelLazy

    /**
     * Bound to the main looper. onDestroyView removes all of its pending callbacks and messages,
     * so none run after the view is gone.
     */
    val bpeaHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Starts at the 19.0 default. updateZoom replaces it whenever it is given a non-null zoom, and
     * later null-zoom calls reuse the stored value.
     */
    var zoomLevel = MAP_DEFAULT_ZOOM_LEVEL

    /**
     * The first access builds the dialog and needs an attached context. This holds even when the
     * access comes from the isShowing check in dismissLoading.
     */
    val loadingDialog: LoadingDialog3 by lazy { LoadingDialog3(requireContext()) }

    /**
     * Handed to the parent fragment manager in onViewCreated and handed back in onDestroyView,
     * both through parentManagerOrNull.
     */
    val fragmentCallbacks = MapDetailFragmentCallbacks(this)

    /**
     * Added to the global ListenerRegistry in subscribeToViewModel, then removed and nulled in
     * onDestroyView. After it is nulled, a later subscribe on this instance adds nothing.
     */
    var locationListener: MapLocationListener? = MapLocationListener(this)

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpHELIOSZy43LDcpOjx9JSQ8Zw43LDcpOjweKTUILDsyISkKOy40JSAiPQ=="

        // Moves the camera and keeps the stored zoom and the container's zoom in step. For
        // example, a null zoom with a stored 19.0 moves the camera to the location at 19.0, while
        // passing 15f stores 15 for later null calls. If the map controller is not ready yet, only
        // the stored values change.
        @JvmStatic
        fun updateZoom(
            thisRef: AddressMapDetailFragment,
            location: LatLng2?,
            zoomLevel: Float?
        ) {
            thisRef.zoomSet = true
            val newZoom = zoomLevel ?: thisRef.zoomLevel
            thisRef.zoomLevel = newZoom
            thisRef.mapController?.moveCamera(location, newZoom, null)
            thisRef.mapContainer?.zoomLevel = newZoom
        }
    }

    /**
     * Returns the parent manager only while the fragment is added and not detached. Any exception
     * from that lookup is reported under ERR20009 and swallowed, and null is returned instead.
     */
    val parentManagerOrNull: FragmentManager?
        get() {
            try {
                if (isAdded && !isDetached) {
                    return parentFragmentManager
                }
            } catch (e: Exception) {
                ErrorReporter3.report(ErrorCode.ERR20009, e, null)
            }
            return null
        }

    /**
     * Gets the map dependency service from one of two sources, chosen by the feature toggle. One
     * path creates it through the plugin call and reports the load time; the other looks it up in
     * the registry. It then builds a map manager from fixed options and attaches the manager's map
     * fragment. A null service fails the cast on the line after this branch.
     */
    fun initMapManager() {
        if (mapManager != null) return
        val service: IECommerceHostService?
        if (FeatureToggle.isEnabled()) {
            ServiceLocator2.INSTANCE.ensureLoaded()
            val startTime = SystemClock.elapsedRealtime()
            service = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
            // Reports the start time, a fixed 1, the interface name, the implementation class name
            // if there is one, and whether a service was returned.
            PerfReporter.reportServiceLoad(
                startTime,
                1,
                IPoiMapDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            ServiceLocator2.INSTANCE.ensureLoaded()
            service = ServiceLocator2.registry.getService(IPoiMapDependencyService::class.java)
        }
        val dependencyService = service as IPoiMapDependencyService
        // Starts at zoom 6.0 with every on-map control, lite mode and rotation turned off. The map
        // language follows the current context's locale helper.
        val options = MapOptions().apply {
            mapType = MapType.MAP_TYPE_NORMAL
            zoom = 6.0
            showZoomControls = false
            showCompass = false
            showMyLocationButton = false
            liteMode = false
            rotateEnabled = false
            language = MapLocaleHelper.getLanguage(context)
        }
        val manager = dependencyService.getIMapManager(MapRequest(options))
        mapManager = manager
        // The map fragment goes into the view with id op9, which is also the view held as
        // mapContainer.
        manager?.getMapFragment()?.let {
            childFragmentManager.beginTransaction().apply {
                LIZIZ(R.id.op9, it)
                LJIIJ()
            }
        }
        // Taken before the listener is set, so the stored start time marks when the map was
        // requested, not when the controller arrived.
        val beginShowMapTime = System.currentTimeMillis()
        mapManager?.setMapListener { controller: MapController ->
            mapController = controller
            viewModel.mapLoadStartTime = beginShowMapTime
        }
    }

    /**
     * Called once per created view, from whichever branch onViewCreated takes. Each observer is
     * tied to this fragment through SubscribeUtils.
     */
    fun subscribeToViewModel() {
        SubscribeUtils.observe(this, viewModel, MapCenterProperty.INSTANCE) { center: LatLng2? ->
            if (center != null) updateZoom(this, center, null)
        }
        // Any change refreshes the whole list. In the save layout no adapter is created, so this
        // does nothing there.
        SubscribeUtils.observe(this, viewModel, PoiListProperty.INSTANCE) { _: Any? ->
            poiAdapter?.notifyDataSetChanged()
        }
        // A grant creates the map; initMapManager's null guard makes repeated grants harmless.
        SubscribeUtils.observe(this, viewModel, LocatePermissionProperty.INSTANCE) { granted: Boolean? ->
            if (granted == true) initMapManager()
        }
        SubscribeUtils.observe(this, viewModel, ToastStatusProperty.INSTANCE) { status: Int? ->
            handleToastState(status)
        }
        val registry = ListenerRegistry.get()
        locationListener?.let { registry.listeners.add(it) }
    }

    /**
     * The isShowing check keeps a dismiss from running on a dialog that is not visible.
     */
    fun dismissLoading() {
        if (loadingDialog.isShowing) {
            ViewUtils.dismissSafely(loadingDialog)
        }
    }

    /**
     * Reverses the setup done in onViewCreated and subscribeToViewModel. It drops the parent
     * manager callbacks, removes the location listener, clears the map controller and empties the
     * handler queue, so nothing left over touches the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        parentManagerOrNull?.LLD(fragmentCallbacks)

        val registry = ListenerRegistry.get()
        locationListener?.let { registry.listeners.remove(it) }
        locationListener = null
        // The withState override runs its block at once, so the controller is cleared before this
        // method returns.
        withState(viewModel) { _ -> mapController = null }

        bpeaHandler.removeCallbacksAndMessages(null)
    }

    /**
     * The debug report is sent only when the checker is enabled and the host activity is not the
     * main page. The page enter time is then reset on every resume.
     */
    override fun onResume() {
        if (PageDebugChecker.isEnabled() && !ServiceManager.get()
                .getService(IMainService::class.java).isMainPage(activity)
        )
            PageDebugReporter.report(AddressMapDetailFragment::class.java.name)
        super.onResume()
        viewModel.pageEnterTime = System.currentTimeMillis()
    }

    // -1 hides the loading dialog, 0 shows it, 2 hides it and shows the pending error message
    fun handleToastState(toastState: Int?) {
        when (toastState) {
            -1 -> dismissLoading()
            0 -> ViewUtils.showSafely(loadingDialog)
            2 -> {
                dismissLoading()
                val model = viewModel
                val failedMessage = model.errorMessage
                model.errorMessage = null
                // Both a null message and a whitespace-only message fall back to the generic
                // string.
                val message = if (failedMessage == null || failedMessage.isBlank()) {
                    getString(2131849685)
                } else {
                    failedMessage
                }
                ToastBuilder4(this).apply {
                    setMessage(message)
                    show()
                }
            }
        }
    }

    /**
     * Makes the host window's status bar transparent. The saved enter params replace the current
     * value only when the bundle holds them. A single location request is then started, and its
     * result is passed to the view model's updateLocation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.let {
            ActivityResolver.findActivity(it)?.window?.statusBarColor = Color.TRANSPARENT
        }

        savedInstanceState
            ?.getParcelable<AddressMapDetailEnterParams>("enter_params")
            ?.let { enterParams = it }

        val model = viewModel
        val onLocated = { location: Any? -> model.updateLocation(location) }
        findCert("bpea-ecom_address_map_locate", 1476395008, "svfi")
        LocationRequester.requestLocation(null, onLocated)
    }

    /**
     * Returns null when there is no container, and the fragment then has no view. On the inflated
     * view it records this fragment as the view tree's lifecycle, view model store and saved state
     * owner, for views that look these up. Any failure in that block is swallowed by runCatching.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentView = if (container != null) {
            ViewInflater4.inflate(inflater.context, R.layout.ajl, container)
        } else {
            null
        }
        runCatching {
            if (contentView != null) {
                ViewTreeLifecycleOwner.set(contentView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(contentView, this)
                contentView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = activity
                ActivityHostBinder.bind(hostActivity as? ActivityHost)
            }
        }
        return contentView
    }

    /**
     * Uses the same "enter_params" key that onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ViewUtils.putParcelable(outState, "enter_params", enterParams)
    }

    /**
     * Copies the enter params into the view model, binds the views and registers the callbacks. It
     * then sets up one of two layouts: page type 1 gives the confirm flow with a place list, and
     * any other value gives the save flow with an address card. Only the save flow creates the map
     * and loads nearby places here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        enterParams?.let {
            viewModel.apply {
                enterParams = it
                address = it.address
                autoCompleteAddressId = it.autoCompleteAddressId
                placeType = it.placeType
                sessionKey = it.sessionKey
                // trackParams stays null when the enter params carry no tracking JSON.
                trackParams = it.trackParams?.let { json -> GsonProvider3.parseMap(json) }
            }
        }

        navBar = view.findViewById(R.id.z7o)
        headerIcon = view.findViewById(R.id.r_q)
        headerTitle = view.findViewById(R.id.ra8)
        headerContainer = view.findViewById(R.id.ra_)
        headerDivider = view.findViewById(R.id.ra9)
        locateContainer = view.findViewById(R.id.odu)
        locateIcon = view.findViewById(R.id.odt)
        addressCard = view.findViewById(R.id.ais)
        addressInfoContainer = view.findViewById(R.id.itt)
        addressText = view.findViewById(R.id.ifj)
        districtText = view.findViewById(R.id.vko)
        poiListContainer = view.findViewById(R.id.ait)
        poiListView = view.findViewById(R.id.op_)
        listDivider = view.findViewById(R.id.wob)
        confirmButton = view.findViewById(R.id.v2o)
        statusView = view.findViewById(R.id.x73)
        mapContainer = view.findViewById(R.id.op9)

        viewModel.pageEnterTime = System.currentTimeMillis()

        parentManagerOrNull?.LJFF(fragmentCallbacks)

        activity?.onBackPressedDispatcher?.addCallback(MapDetailBackCallback(this))
        ViewUtils.setClickListener(EmptyClickListener(), view)
        val pageType = enterParams?.pageType
        // Confirm flow. A close button that finishes the activity is added only when the page is
        // not full screen, that is when isFullPage is 0.
        if (pageType != null && pageType == 1) {
            context?.let { context ->
                navBar?.apply {
                    val navActions = NavActions()
                    navActions.setStartActions(
                        arrayOf<NavAction>(
                            NavBarIconConfig().apply {
                                applyDefaultStyle()
                                iconRes = R.raw.icon_chevron_left_ltr
                                tintEnabled = true
                                setOnClickAction { activity?.onBackPressed() }
                            }
                        )
                    )
                    navActions.title = NavBarItemModel().apply {
                        title = context.getString(2131848592)
                    }
                    if (enterParams?.pageType == 1 && enterParams?.isFullPage == 0) {
                        navActions.setEndActions(
                            arrayOf<NavAction>(
                                NavBarIconConfig().apply {
                                    applyDefaultStyle()
                                    iconRes = R.raw.icon_x_mark_small
                                    tintEnabled = true
                                    contentDescription = ResourceStrings3.getString(2131823327)
                                    setOnClickAction { activity?.finish() }
                                }
                            )
                        )
                    }
                    setNavActions(navActions)
                }
                // The card gets a 16 dp corner radius. Its colour is applied only if the theme
                // attribute resolves.
                val bgColor = AttrResolver.resolveColor(R.attr.bx, context)
                addressCard?.background = GradientDrawable().apply {
                    cornerRadius = DimensionUtils.dpToPx(16).toFloat()
                    bgColor?.let(this::setColor)
                }
                confirmButton?.apply {
                    text = context.getString(2131849674)
                }
                confirmButton?.apply {
                    ViewUtils.setClickListener(
                        {
                            viewModel.confirmLocation()
                        },
                        this
                    )
                }
                AddressTracker.logPageShow(
                    viewModel.enterParams?.previousPage,
                    "confirm"
                )
                // With the item animator removed, the full refreshes from notifyDataSetChanged run
                // without item animations.
                poiListView?.itemAnimator = null
                PoiListAdapter(this).let {
                    poiAdapter = it
                    poiListView?.adapter = it
                }
                addressCard?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
                poiListContainer?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
                // Builds the status view with a 130 by 96 dp icon. Its button opens the system
                // location source settings.
                statusView?.apply {
                    val statusModel = StatusModel()
                    val icon = IconDrawableBuilder2().apply {
                        iconRes = R.drawable.nq
                    }.build(context)
                    statusModel.statusType = 0
                    statusModel.icon = icon
                    val iconWidth = DensityUtils.toIntPx(DimensionUtils.dpToPx(130))
                    val iconHeight = DensityUtils.toIntPx(DimensionUtils.dpToPx(96))
                    statusModel.iconWidth = iconWidth
                    statusModel.iconHeight = iconHeight
                    statusModel.buttonText = context.getString(2131848594)
                    statusModel.onButtonClick = {
                        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    setStatus(statusModel)
                }
                statusView?.setButtonTopMargin(DensityUtils.toIntPx(DimensionUtils.dpToPx(20)))
            }
            // Returns early, so this flow skips initMapManager and loadNearbyPois here. The map is
            // created only when the permission observer reports a grant, after the start-up locate
            // task has run on the IO dispatcher within this fragment's scope.
            subscribeToViewModel()
            val dispatcherHolder = DispatcherHolder.instance
            val dispatcher = IoDispatcher.dispatcher
            val locateTask = LocateOnStartTask(this, null)
            CoroutineLauncher2.launch(CoroutineLauncher2.scopeOf(this), dispatcher, locateTask)
            return
        }
        // Save flow. The address card is shown, the place list is hidden, and confirm calls
        // saveAddress instead of confirmLocation.
        context?.let { context ->
            navBar?.apply {
                val navActions = NavActions()
                navActions.setStartActions(
                    arrayOf<NavAction>(
                        NavBarIconConfig().apply {
                            applyDefaultStyle()
                            iconRes = R.raw.icon_chevron_left_ltr
                            tintEnabled = true
                            setOnClickAction { activity?.onBackPressed() }
                        }
                    )
                )
                navActions.title = NavBarItemModel().apply {
                    title = context.getString(2131848592)
                }
                setNavActions(navActions)
            }
            confirmButton?.apply {
                text = context.getString(2131849674)
            }
            confirmButton?.apply {
                ViewUtils.setClickListener(
                    {
                        viewModel.saveAddress()
                    },
                    this
                )
            }
            AddressTracker.logPageShow(
                viewModel.enterParams?.previousPage,
                "save"
            )
            val bgColor = AttrResolver.resolveColor(R.attr.bx, context)
            addressInfoContainer?.background = GradientDrawable().apply {
                cornerRadius = DimensionUtils.dpToPx(8).toFloat()
                bgColor?.let(this::setColor)
            }
            // Shows the first address item whose key is "address". When there is no such item, the
            // text is set to null.
            addressText?.text =
                enterParams?.address?.items?.find { it.key == "address" }?.value
            districtText?.text = RegionUtils.formatDistricts(enterParams?.address?.districts)
            addressInfoContainer?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
            addressCard?.let { ViewUtils.setGroupVisibility(View.VISIBLE, it) }
            poiListView?.let { ViewUtils.setListVisibility(it, View.GONE) }
            listDivider?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            poiListContainer?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
        }
        subscribeToViewModel()
        initMapManager()
        // Subscribing first means the map centre and list observers are already active when the
        // map and the nearby places request start.
        viewModel.loadNearbyPois(null)
    }

    /**
     * Runs the block immediately on the model's current state and returns the block's result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        model: VM1,
        block: (S1) -> R
    ): R = block(model.y53())

    /**
     * This and the selectSubscribe and asyncSubscribe overloads below pass straight to
     * SubscribeUtils with this fragment as the owner. They differ only in how many state
     * properties they select: one, two, three, four or five.
     */
    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SelectorConfig<S>,
        subscriber: (ChildStateScope, S) -> Unit
    ): Disposable2 = SubscribeUtils.subscribeState(this, model, config, subscriber)

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SelectorConfig<Selected<A>>,
        subscriber: (ChildStateScope, A) -> Unit
    ): Disposable2 = SubscribeUtils.selectOne(this, model, prop1, config, subscriber)

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SelectorConfig<Tuple2<A, B>>,
        subscriber: (ChildStateScope, A, B) -> Unit
    ): Disposable2 = SubscribeUtils.selectTwo(this, model, prop1, prop2, config, subscriber)

    /**
     * Takes separate callbacks for the error, loading and success states of the selected async
     * property.
     */
    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateSelector<S, out Async<out T>>,
        config: SelectorConfig<Selected<Async<T>>>,
        onError: (ChildStateScope, Throwable) -> Unit,
        onLoading: (ChildStateScope) -> Unit,
        onSuccess: (ChildStateScope, T) -> Unit
    ): Disposable2 = SubscribeUtils.subscribeAsync(this, model, prop, config, onError, onLoading, onSuccess)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SelectorConfig<Tuple3<A, B, C>>,
        subscriber: (ChildStateScope, A, B, C) -> Unit
    ): Disposable2 = SubscribeUtils.selectThree(this, model, prop1, prop2, prop3, config, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SelectorConfig<Tuple4<A, B, C, D>>,
        subscriber: (ChildStateScope, A, B, C, D) -> Unit
    ): Disposable2 = SubscribeUtils.selectFour(this, model, prop1, prop2, prop3, prop4, config, subscriber)

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SelectorConfig<Tuple5<A, B, C, D, E>>,
        subscriber: (ChildStateScope, A, B, C, D, E) -> Unit
    ): Disposable2 =
        SubscribeUtils.selectFive(this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber)

    /**
     * The fragment serves as its own lifecycle owner, owner holder, receiver and receiver holder.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<ChildStateScope>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true

    /**
     * In negative mode it returns the default factory. Otherwise it creates the component strategy
     * service on first use, caches it, and returns the cached instance on later calls.
     */
    override fun provide(): ViewModelProvider.Factory {
        if (factoryMode < 0) {
            return defaultFactoryLazy!!.value
        }
        var service = componentStrategyService
        if (service == null) {
            service = ComponentStrategyProvider.INSTANCE.createService(
                this,
                StrategyParams.create(null),
                null
            ) { }
            componentStrategyService = service
        }
        return service
    }
}

/**
 * Used as the zoom level whenever updateZoom is called without one and no zoom has been stored
 * before.
 */
private const val MAP_DEFAULT_ZOOM_LEVEL = 19.0f
