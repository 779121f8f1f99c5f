/*
 * Shows a map page for picking an address location, with a read-only search field that reveals an
 * address suggestion page and a nav bar back button. onViewCreated does most of the setup. It
 * copies the enter params into the view model with the "address" item blanked and builds tracking
 * page params. It then adds the associate fragment, registers back-stack, back-press and address
 * listeners, creates the map manager once, and loads the current location on the IO dispatcher.
 * The view model's latLng is mirrored into a field, and the map's ready callback moves the camera
 * to it. onDestroyView undoes the registrations and passes the final location, zoom and address to
 * addressMapCallback, which also receives map moves through onLocationChanged.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.map2

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import app.click.TrackedClickListener
import app.clickguard.ClickGuardWrapper
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActivityScopeVmLazy
import app.ui.ActivityVmScope
import app.ui.AddressAuthState
import app.ui.AddressListener
import app.ui.AddressListenerRegistries
import app.ui.AddressMapCallback
import app.ui.AddressPageRecorder
import app.ui.AddressSearchTracker
import app.ui.AddressVmDefaults
import app.ui.AppDispatchers
import app.ui.AssemVmProducers
import app.ui.AutomationEnvironment
import app.ui.BackPressCallback
import app.ui.ClearableInput
import app.ui.ClickGuardConfig
import app.ui.ContextUtils
import app.ui.CoroutineLauncher
import app.ui.DefaultVmScope
import app.ui.ErrorCode
import app.ui.ErrorReporter
import app.ui.FeatureFlags
import app.ui.FragmentStackListener
import app.ui.FragmentVmScope
import app.ui.JsonUtils
import app.ui.MapLatLng
import app.ui.MapManager
import app.ui.MapOptions
import app.ui.MapProvider
import app.ui.MapRequest
import app.ui.MapType
import app.ui.NavAction
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PageRecordConfig
import app.ui.ParentArgumentsProducer
import app.ui.ParentLifecycleProducer
import app.ui.ParentOwnerProducer
import app.ui.ParentSavedStateProducer
import app.ui.ParentStoreProducer
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator
import app.ui.ViewInflater
import app.ui.ViewListenerInjector
import app.ui.ViewUtils
import app.ui.VmArgumentsAcceptor
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import online.lihon.tiktok.R

/**
 * The view references below are filled in onViewCreated and stay null before then; every later use
 * of them is null-safe.
 */
class AddressMapDetailFragment2 : ECBaseFragment() {

    /**
     * Restored from the saved bundle in onCreate and written back in onSaveInstanceState under the
     * key "enter_params"; onViewCreated uses it only when it is non-null.
     */
    private var enterParams: AddressPageStarter.AddressMapDetailEnterParams? = null
    /**
     * Receives location, zoom and address from onDestroyView, and location plus zoom with a null
     * address from onLocationChanged.
     */
    internal var addressMapCallback: AddressMapCallback? = null

    /**
     * Mirror of the view model's latLng, set by the subscription in onViewCreated; the map's ready
     * callback moves the camera to it.
     */
    internal var latLng: MapLatLng? = null
    /**
     * Built at most once per fragment instance, because onViewCreated creates it only while it is
     * null, so a recreated view keeps the existing manager.
     */
    internal var mapManager: MapManager? = null
    internal var centerLatLng: MapLatLng? = null
    internal var navBar: TuxNavBar? = null
    internal var titleIcon: TuxIconView? = null
    internal var titleView: TuxTextView? = null
    internal var contentContainer: ViewGroup? = null
    internal var statusView: View? = null
    internal var headerContainer: ViewGroup? = null
    internal var closeIcon: TuxIconView? = null
    internal var mapContainer: ViewGroup? = null
    internal var searchInput: ClearableInput? = null
    internal var associateContainer: FrameLayout? = null
    private var isMapMoved = false
    /**
     * Becomes true inside the map ready callback, and only when latLng was already known at that
     * moment.
     */
    internal var isPageReady = false
    private var backListener: (() -> Unit)? = null

    /**
     * The scope is fixed to DefaultVmScope, so the third branch is taken: the view model is keyed
     * by its class name and comes from this fragment's own owner and store, with the non-parent
     * saved-state, lifecycle and argument producers. A scope matching no branch throws
     * IllegalArgumentException.
     */
    internal val viewModel: AddressMapDetailViewModel2 by run {
        val scope: Any = DefaultVmScope
        val viewModelClass = AddressMapDetailViewModel2::class
        val keyFactory = { viewModelClass.java.name }
        val defaultState = AddressVmDefaults
        when {
            scope == FragmentVmScope -> AssemVMLazy(
                AssemVmProducers.viewModelClass(this, viewModelClass), keyFactory, VmArgumentsAcceptor(),
                ParentOwnerProducer(this, true), ParentStoreProducer(this, true), { this },
                defaultState, ParentSavedStateProducer(this, true), ParentLifecycleProducer(this, true),
                ParentArgumentsProducer(this, true)
            )
            scope is ActivityVmScope -> ActivityScopeVmLazy.create(
                this, scope, AssemVmProducers.viewModelClass(this, viewModelClass), keyFactory, { this },
                defaultState, null, null, null
            )
            scope == DefaultVmScope -> AssemVMLazy(
                AssemVmProducers.viewModelClass(this, viewModelClass), keyFactory, VmArgumentsAcceptor(),
                AssemVmProducers.ownerProducer(this), AssemVmProducers.storeProducer(this), { this },
                defaultState, ParentSavedStateProducer(this, false), ParentLifecycleProducer(this, false),
                ParentArgumentsProducer(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Bound to the main looper; onDestroyView clears everything still queued on it.
     */
    private val bpeaHandler = BPEAHandler(Looper.getMainLooper())
    /**
     * Added to the parent manager's back-stack listeners in onViewCreated and removed in
     * onDestroyView.
     */
    private val fragmentStackListener = FragmentStackListener(this)

    /**
     * Added to the shared registry in onViewCreated, then removed and set to null in
     * onDestroyView; once it is null, a later onViewCreated on the same instance registers
     * nothing.
     */
    private var addressListener: AddressListener? = AddressListener(this)

    /**
     * Returns null when the fragment is not added or is detached, since parentFragmentManager
     * throws when no manager is attached; any other exception is reported as ERR20009 and also
     * yields null.
     */
    fun getSafeFragmentManager(): FragmentManager? {
        return try {
            if (!isAdded || isDetached) null else parentFragmentManager
        } catch (ex: Exception) {
            ErrorReporter.report(ErrorCode.ERR20009, ex, null)
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Goes through the guarded getter because the fragment may already have lost its manager
        // here.
        getSafeFragmentManager()?.removeOnBackStackChangedListener(fragmentStackListener)
        val registry = AddressListenerRegistries.get()
        addressListener?.let { registry.listeners.remove(it) }
        addressListener = null
        // The location is delivered only when both latLng and address are set in state, so the
        // callback gets a full result or nothing.
        viewModel.withState { state ->
            if (state.latLng != null && state.address != null) {
                addressMapCallback?.updateLocation(state.latLng, state.zoom, state.address)
            }
        }
        // A null token removes all callbacks and messages, so nothing queued runs after the view
        // is gone.
        bpeaHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        // The page is recorded only when recording is enabled and the hosting activity is not the
        // main page.
        if (PageRecordConfig.isEnabled() &&
            !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            AddressPageRecorder.setCurrentPage(AddressMapDetailFragment2::class.java.name)
        }
        super.onResume()
        // startTime is reset on every resume, while the enter-page event fires only on the first
        // resume, guarded by the view model's isSubmitted flag.
        viewModel.startTime = System.currentTimeMillis()
        if (!viewModel.isSubmitted) {
            viewModel.isSubmitted = true
            viewModel.startTime = System.currentTimeMillis()
            AddressSearchTracker.trackEvent("tiktokec_enter_page", LinkedHashMap())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Changes the status bar color of the hosting activity's window; it is skipped when there
        // is no context, activity or window.
        context?.let { ContextUtils.findActivity(it) }?.window?.setStatusBarColor(0x0)
        // Only a restored bundle supplies enterParams here; on first creation the field keeps its
        // current value.
        savedInstanceState?.getParcelable<AddressPageStarter.AddressMapDetailEnterParams>("enter_params")?.let {
            enterParams = it
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment can restore the params in onCreate.
        ViewUtils.putParcelable(outState, "enter_params", enterParams)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All view model setup and page tracking params depend on enterParams; when it is null,
        // the view model's address, enterParams and extras are not set here.
        enterParams?.also {
            viewModel.enterParams = it
            // the free-text "address" line is cleared so the user picks it again
            val address = it.address?.let { address ->
                address.copy(
                    items = address.items?.map { item ->
                        val key = item.key
                        // For items [("city", "X"), ("address", "Y")] the result is [("city",
                        // "X"), ("address", "")]; other keys and the order are kept, and a null
                        // items list stays null.
                        if (key == "address") {
                            AddressItem(key, "")
                        } else {
                            item
                        }
                    }
                )
            }
            viewModel.address = address

            val enterParamsTmp = viewModel.enterParams
            // trackParams is a JSON string parsed into a map; extras becomes null when trackParams
            // is null.
            val pageParamsTmp = enterParamsTmp?.trackParams?.let {
                JsonUtils.parseMap(it)
            }
            viewModel.extras = pageParamsTmp

            val enterParamsTmp1 = enterParams
            val extrasTmp1 = viewModel.extras
            // A missing entrance_info, fill_type or previousPage becomes an empty string, so every
            // key is present in the page params.
            AddressSearchTracker.pageParams = linkedMapOf<String, Any>(
                "page_name" to "trajectory_map_for_address",
                "address_authorization_type" to AddressAuthState.getAuthType(),
                "entrance_info" to (extrasTmp1?.get("entrance_info")?.toString() ?: ""),
                "previous_page" to (enterParamsTmp1?.previousPage ?: ""),
                "trigger_event" to "click_map_pin",
                "fill_type" to (extrasTmp1?.get("fill_type")?.toString() ?: ""),
            )
        }

        navBar = view.findViewById(R.id.z7o)
        titleIcon = view.findViewById(R.id.r_q)
        titleView = view.findViewById(R.id.ra8)
        contentContainer = view.findViewById(R.id.ra_)
        statusView = view.findViewById(R.id.ra9)

        headerContainer = view.findViewById(R.id.odu)
        closeIcon = view.findViewById(R.id.odt)

        mapContainer = view.findViewById(R.id.op9)

        searchInput = view.findViewById(R.id.oph)
        associateContainer = view.findViewById(R.id.chi)
        // Both the wrapper and its inner edit text are made non-focusable, and the input type is
        // TYPE_NULL, so no keyboard opens and the field acts only as a button.
        searchInput?.apply {
            isFocusable = false
            isFocusableInTouchMode = false
            clearFocus()

            editTextView?.apply {
                isFocusable = false
                isFocusableInTouchMode = false
                isCursorVisible = false
                inputType = InputType.TYPE_NULL
                // the field is read-only; taps on it go to the search bar
                ViewUtils.bindTouchListener(this, View.OnClickListener { searchInput?.performClick() })

                hint = context.getString(R.string.address_tiktokec_kyc_search)
            }
        }
        // A click only shows the associate container; the click-guard wrapper is used only when
        // ClickGuardConfig is enabled.
        searchInput?.let { input ->
            val listener = View.OnClickListener { associateContainer?.visibility = View.VISIBLE }
            val guardedListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
            val trackedListener = TrackedClickListener(guardedListener)
            // Listener injection runs only in an offline automation environment, before the real
            // listener is set.
            if (AutomationEnvironment.current.isOffline()) {
                ViewListenerInjector.injectViewListener(input)
            }
            input.setOnClickListener(trackedListener)
        }
        AddressSearchTracker.trackTab(AddressSearchTracker, "search")
        run {
            val paramsTmp = viewModel.address
            val enterParamsTmp1 = viewModel.enterParams
            val enterParamsTmp2 = enterParams
            // Built from the blanked address and the same tracking, container, full-page and
            // district values the map page received.
            val enterParams = AddressPageStarter.AddressAssociateEnterParams(
                paramsTmp, enterParamsTmp1?.trackParams, enterParamsTmp2?.previousPage,
                "trajectory_map_for_address", enterParamsTmp1?.containerId, enterParamsTmp1?.isFullPage, null,
                enterParamsTmp1?.needUpdateDistricts, 2, "trajectory_map_for_address"
            )
            val fragment = AddressAssociateFragment().apply {
                this.enterParams = enterParams
            }
            // replace with a fixed tag keeps one associate fragment in the container, even when
            // the view is created again.
            childFragmentManager.beginTransaction()
                .replace(R.id.chi, fragment, "address_associate_fragment")
                .commit()
        }

        viewModel.startTime = System.currentTimeMillis()

        // Pairs with the removal in onDestroyView; null means the fragment has no usable manager,
        // and then nothing is registered.
        getSafeFragmentManager()?.addOnBackStackChangedListener(fragmentStackListener)

        // System back presses go to BackPressCallback; the nav bar back icon below triggers the
        // same dispatcher.
        activity?.onBackPressedDispatcher?.addCallback(BackPressCallback(this))
        // swallows clicks so they don't reach views below this page
        ViewUtils.bindClickListener(View.OnClickListener { }, view)

        context?.also { context ->
            navBar?.let { bar ->
                val actions = NavActionsBuilder()
                val backAction = NavIconAction()
                backAction.applyDefaultStyle()
                backAction.iconRes = R.raw.icon_chevron_left_ltr
                backAction.autoMirror = true
                backAction.setOnClick { activity?.onBackPressedDispatcher?.onBackPressed() }
                actions.setStartActions(arrayOf<NavAction>(backAction))
                val title = NavTitle()
                title.text = context.getString(R.string.auto_address_tiktokec_enter_address)
                actions.title = title
                bar.setNavActions(actions)
            }
        }

        // Only non-null values that differ from the field overwrite it, so a null latLng in state
        // never clears a known location.
        viewModel.selectSubscribe(AddressMapDetailState2::latLng, subscriber = this) { latLng ->
            if (latLng != null && latLng != this.latLng) {
                this.latLng = latLng
            }
        }
        val registry = AddressListenerRegistries.get()
        addressListener?.let { registry.listeners.add(it) }

        // Guarding on null keeps a second onViewCreated from adding another map fragment.
        if (mapManager == null) {
            val service: IECommerceHostService?
            if (FeatureFlags.isEnabled()) {
                ServiceLocator.preload()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
                ServiceLoadReporter.report(
                    elapsedRealtime, 1, IPoiMapDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                ServiceLocator.preload()
                service = ServiceLocator.locator.get(IPoiMapDependencyService::class.java)
            }
            // The cast needs a non-null service; a null result throws at this point.
            val mapDependencyService = service as IPoiMapDependencyService
            // The map starts as a normal map at zoom 6.0, with traffic, buildings and indoor
            // layers off.
            val mapOption = MapOptions().apply {
                mapType = MapType.MAP_TYPE_NORMAL
                zoomLevel = 6.0
                showTraffic = false
                showBuilding = false
                showIndoor = false
                mapContext = MapProvider.create(context)
            }
            mapManager = mapDependencyService.getIMapManager(MapRequest(mapOption))
            // The map fragment is placed in mapContainer; with no fragment from the manager,
            // nothing is added.
            mapManager?.mapFragment?.also { fragment ->
                childFragmentManager.beginTransaction().add(R.id.op9, fragment).commit()
            }
            // Taken after the map fragment is committed, so mapLoadDuration is measured from here
            // until the ready callback runs.
            val startTime = System.currentTimeMillis()
            mapManager?.setOnReady {
                viewModel.mapLoadDuration = System.currentTimeMillis() - startTime
                // If no location is known when the map becomes ready, the camera stays put and
                // isPageReady stays false.
                latLng?.also {
                    isPageReady = true
                    mapManager?.moveTo(latLng = it)
                }
            }
        }
        // Loading runs on the IO dispatcher; its result reaches the field through the latLng
        // subscription above.
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(this), AppDispatchers.io) {
            viewModel.loadCurrentLocation()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated only when there is a container; with none, null is returned and
        // onViewCreated is not called.
        val rootView = container?.let {
            ViewInflater.inflate(inflater.context, R.layout.ajm, it)
        } as? View
        // The owners are set on the root so view-tree lookups from child views find this
        // fragment's lifecycle, view model store and saved-state registry; any exception here is
        // swallowed by runCatching.
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return rootView
    }

    companion object {
        @JvmStatic
        fun onLocationChanged(fragment: AddressMapDetailFragment2, latLng: MapLatLng?, zoom: Float?) {
            fragment.isMapMoved = true
            fragment.addressMapCallback?.updateLocation(latLng, zoom, null)
        }
    }
}
