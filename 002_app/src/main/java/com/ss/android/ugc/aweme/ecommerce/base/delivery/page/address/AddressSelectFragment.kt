/*
 * The fragment shows the user's delivery addresses in a list, keeps one of them selected, and
 * opens the address editor from one or two bottom buttons. onViewCreated copies its starting data
 * (delivery data, labels, enter param, status code) from an activity-scoped DeliveryPanelViewModel
 * into a fragment-scoped AddressSelectViewModel, and this must happen before any list is loaded.
 * Each AddressListData goes through onAddressListLoaded, which merges it into the delivery data,
 * resolves a selection, submits a render list and sets status 1. State subscriptions then refresh
 * the adapter, buttons and recycler visibility. Event-center events for zipcode location and
 * address changes update or reload the list, and onDestroyView undoes those registrations and
 * drops the cached views.
 */
package com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActionButton2
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AddonLayoutRegistry
import app.ui.AddressCache
import app.ui.AddressDeliveryItem
import app.ui.AddressRecyclerView
import app.ui.AdsEventLogger
import app.ui.AppContextHolder6
import app.ui.AttrResolver
import app.ui.BizTypeMapper
import app.ui.BonusCellContract
import app.ui.ColorResolver
import app.ui.DialogHost2
import app.ui.DimenUtils
import app.ui.DispatchResult
import app.ui.DpConverter
import app.ui.EntranceResolver
import app.ui.EventCenter3
import app.ui.EventTracker20
import app.ui.FeatureFlags52
import app.ui.JediReceiver
import app.ui.JediState
import app.ui.LifecycleOwnerHolder
import app.ui.NavActions
import app.ui.NavActionsBuilder
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.PaymentArgsReader
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.ScreenUtils2
import app.ui.StatusView
import app.ui.SubscriberReceiver
import app.ui.TrackEvent
import app.ui.ViewProxy
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility
import app.ui.ZipcodeLocateAddressParser
import blankdetect.NamedView
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressListData
import com.ss.android.ugc.aweme.ecommerce.base.common.ECAnimDowngradeFragment
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.SelectAddressInfo
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import kotlinx.coroutines.launch
import logistics.AddressSource
import online.lihon.tiktok.R

/**
 * The fragment serves as its own receiver, lifecycle owner and receiver holder, and it supplies
 * the view-model factory used for its own AddressSelectViewModel.
 */
class AddressSelectFragment : ECAnimDowngradeFragment(), JediReceiver,
    DialogHost2<ViewModelProvider.Factory>, NamedView, BonusCellContract {

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZys2HELIOSJCw6LD0qZjUtLip9KSEoOyogO2sNLSshLTY/Gio/LSY4Dz0yLygpJzs="
    }

    // When negative, the lazily created members are served by the lazy delegates below
    private val avatarView = FeatureFlags52.mode

    /**
     * Used only when avatarView is not negative, and filled on the first getAddressSource call.
     * Otherwise editExitLazy supplies the value and this field stays null.
     */
    private var addressSource: AddressSource? = null
    /**
     * Filled on first use by getAddressAdapter on the non-lazy path. It is not cleared in
     * onDestroyView, so the same adapter outlives a recreated view.
     */
    private var addressAdapter: AddressDeliveryItem? = null
    /**
     * Holds the factory from EntranceResolver on the non-lazy path of getViewModelFactory.
     */
    private var diContainer: IComponentStrategyService? = null
    /**
     * This and the view fields below are filled by their find-by-id getters and set to null in
     * onDestroyView, so no destroyed view is kept.
     */
    private var addressRecycler: AddressRecyclerView? = null
    private var primaryButton: ActionButton2? = null
    private var secondaryButton: ActionButton2? = null
    private var statusView: StatusView? = null
    private var tertiaryButton: ActionButton2? = null
    private var navBar: TuxNavBar? = null
    /**
     * Set on the first list load so that the enter-page event is logged once per fragment
     * instance, even if the list reloads.
     */
    private var resumeFlag = false
    /**
     * When not null, this takes priority over the enter param's btmToken when the billing tracker
     * is first started.
     */
    private var continueLabel: String? = null

    /**
     * Obtained from the activity's store, so every fragment of the same activity shares this
     * instance with the delivery panel.
     */
    private val deliveryVmLazy: Lazy<DeliveryPanelViewModel>
    /**
     * Scoped to this fragment. The first access resolves getViewModelFactory, which reads the
     * delivery view model, so the fragment must already be attached to an activity.
     */
    private val addressVmLazy: lifecycleAwareLazy<AddressSelectViewModel>
    /**
     * This lazy and the two nullable ones below exist only when avatarView is negative. On that
     * path the getters use them with !!.
     */
    private val debugScoreLazy: Lazy<AddressDeliveryItem>?
    private val adapterLazy: () -> Unit
    private val editExitLazy: Lazy<AddressSource>?
    private val factoryLazy: Lazy<ViewModelProvider.Factory>?

    init {
        val deliveryVmClass = DeliveryPanelViewModel::class
        deliveryVmLazy = lazy {
            // Keyed by the class name, so a lookup with the same key and class always returns the
            // stored instance.
            ViewModelProvider(requireActivity()).get(deliveryVmClass.java.name, deliveryVmClass.java)
        }
        val addressVmClass = AddressSelectViewModel::class
        val keyFactory = { addressVmClass.java.name }
        addressVmLazy = lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, getViewModelFactory()).get(keyFactory(), addressVmClass.java)
        }
        // Builds the adapter with its footer hidden, matching the non-lazy path in
        // getAddressAdapter.
        debugScoreLazy = if (avatarView < 0) lazy {
            AddressDeliveryItem(this, getDeliveryViewModel().continueLabel).apply {
                setShowFooter(false)
            }
        } else null
        // Back stack listener
        adapterLazy = {
            getAddressAdapter().notifyDataSetChanged()
        }
        editExitLazy = if (avatarView < 0) lazy {
            // The lookup result is cast to AddressSource?, and an AppContextHolder6 is used when
            // it is null.
            PaymentArgsReader.lookup(this, "logistics_address") as AddressSource? ?: AppContextHolder6()
        } else null
        factoryLazy = if (avatarView < 0) lazy<ViewModelProvider.Factory> {
            // The business type comes from the delivery view model's continueLabel, so this also
            // depends on the activity-scoped view model.
            EntranceResolver.resolve(this, BizTypeMapper.map(getDeliveryViewModel().continueLabel), null) { }
        } else null
    }

    /**
     * Either path returns an adapter built once, with the footer hidden. Later footer changes come
     * from the showFooter subscription.
     */
    fun getAddressAdapter(): AddressDeliveryItem {
        if (avatarView < 0) {
            return debugScoreLazy!!.value
        }
        var adapter = addressAdapter
        if (adapter == null) {
            adapter = AddressDeliveryItem(this, getDeliveryViewModel().continueLabel)
            adapter.setShowFooter(false)
            addressAdapter = adapter
        }
        return adapter
    }

    fun getTertiaryButton(): ActionButton2? {
        // Returns the cached button or looks it up in the current view. A null lookup (no view
        // yet, or already destroyed) is not cached, so a later call tries again.
        return tertiaryButton ?: view?.findViewById<ActionButton2>(R.id.b_2).also {
            tertiaryButton = it
        }
    }

    fun getSecondaryButton(): ActionButton2? {
        return secondaryButton ?: view?.findViewById<ActionButton2>(R.id.dvb).also {
            secondaryButton = it
        }
    }

    fun getPrimaryButton(): ActionButton2? {
        return primaryButton ?: view?.findViewById<ActionButton2>(R.id.f7q).also {
            primaryButton = it
        }
    }

    fun getDeliveryViewModel(): DeliveryPanelViewModel {
        return deliveryVmLazy.value
    }

    /**
     * On the non-lazy path the result is cached in addressSource after the first lookup. Repeated
     * calls therefore return the same source.
     */
    fun getAddressSource(): AddressSource {
        if (avatarView < 0) {
            return editExitLazy!!.value
        }
        var source = addressSource
        if (source == null) {
            source = PaymentArgsReader.lookup(this, "logistics_address") as AddressSource? ?: AppContextHolder6()
            addressSource = source
        }
        return source
    }

    fun getAddressRecycler(): AddressRecyclerView? {
        return addressRecycler ?: view?.findViewById<AddressRecyclerView>(R.id.u28).also {
            addressRecycler = it
        }
    }

    fun getAddressViewModel(): AddressSelectViewModel {
        return addressVmLazy.value
    }

    /**
     * Merges a freshly loaded list into the address view model and resolves which address is
     * selected. Ends with status 1, which makes the recycler visible through the subscription set
     * up in onViewCreated.
     */
    fun onAddressListLoaded(data: AddressListData) {
        // Starting from the existing delivery data keeps its other fields. Only the addresses and
        // the change-location fields are replaced.
        val lastData = getAddressViewModel().deliveryData ?: DeliveryData()
        val keyAddress = lastData.copy(
            addresses = data.addressList,
            changeLocationData = data.changeLocationData,
            changeLocationSelections = data.changeLocationSelections
        )
        getAddressViewModel().deliveryData = keyAddress

        // A reachable address preselected by the enter param wins over the default selection
        var selectedAddress: ReachableAddress? = null
        // The preselected id counts only if that address is also reachable. For example, if id "A"
        // is in the list but unreachable, the find returns null and the default selection from
        // findDefaultSelection is used instead.
        val selection = getAddressViewModel().enterParam?.selectedAddressId?.let { addrId ->
            val targetAddress = keyAddress.addresses?.find {
                it.address?.id == addrId && it.reachable == true
            }
            targetAddress?.let {
                DispatchResult(targetAddress)
            }
        } ?: getDeliveryViewModel().findDefaultSelection(keyAddress, null, null)

        // The render list is built from the resolved selection before the selected address is set,
        // so it is built without the loop fallback below.
        val renderList = getDeliveryViewModel().buildRenderList(keyAddress.addresses ?: emptyList(), selection)
        getAddressViewModel().submitRenderList(renderList)

        // The selection's value is cast to ReachableAddress?, so the selection is expected to hold
        // a reachable-address item.
        selection.ifPresent {
            selectedAddress = it as ReachableAddress?
        }
        // The loop keeps overwriting, so the last reachable default wins. With two reachable
        // default addresses at positions 1 and 3, position 3 is selected.
        if (selection.value == null) {
            // Fall back to the last reachable default address of the list
            for (item in renderList) {
                if (item is ReachableAddress) {
                    val address = item.address
                    if (address != null && address.isDefault() && item.reachable == true) {
                        selectedAddress = item
                    }
                }
            }
        }

        getAddressViewModel().setSelectedAddress(selectedAddress)

        // When nothing was selected from the enter param or the defaults, the list is scrolled
        // back to the top.
        selection.ifAbsent {
            getAddressRecycler()?.scrollToPosition(0)
        }

        // Counts the raw list from the response, not the render list, and uses 0 when the list is
        // null.
        getDeliveryViewModel().addressCount = data.addressList?.size ?: 0

        if (!resumeFlag) {
            resumeFlag = true
            val addressCount = data.addressList?.size ?: 0
            AdsEventLogger.log("tiktokec_enter_page") {
                put("address_cnt", addressCount)
            }
        }

        // Status 0 means still loading. onDestroyView and checkBlank both use that value, so this
        // must run after the data is in place.
        getAddressViewModel().setState {
            copy(status = 1)
        }
    }

    /**
     * Adds the lane tags only when they are missing, so values already set on the event are kept.
     */
    override fun fillTrackParams(event: TrackEvent) {
        EventTracker20.putIfAbsent(event, "lib_track_builtin_lane_business") { "ecommerce" }
        EventTracker20.putIfAbsent(event, "lib_track_builtin_lane_rd") { "address" }
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    /**
     * This is the same key used for the PaymentArgsReader lookup of the address source.
     */
    override fun getPageName(): String {
        return "logistics_address"
    }

    override fun getReceiver(): Receiver {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<SubscriberReceiver> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun getViewName(): String {
        return "AddressSelectFragment"
    }

    /**
     * Reports a blank page only after loading has left status 0. Status 2 or 3 counts as an error.
     * Any other non-zero status with a null or empty render list counts as missing data; for
     * example, status 1 with 0 items sets content_list_size "0" and blank_type "no_meta_data" and
     * returns true. The incoming map is cast to HashMap before it is written to.
     */
    override fun checkBlank(map: Map<String, String>): Boolean {
        val addressSelectState = getAddressViewModel().y53()
        if (addressSelectState.status != 0) {
            val params = map as HashMap<String, String>
            params["content_list_size"] = (addressSelectState.renderDataList?.size ?: 0).toString()
            if (addressSelectState.status == 2 || addressSelectState.status == 3) {
                params["blank_type"] = "error_status"
                return true
            }
            val renderDataList = addressSelectState.renderDataList
            if (renderDataList == null || renderDataList.isEmpty()) {
                params["blank_type"] = "no_meta_data"
                return true
            }
        }
        return false
    }

    /**
     * Same result as factoryLazy, but cached in diContainer when avatarView is not negative.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        if (avatarView < 0) {
            return factoryLazy!!.value
        }
        var service = diContainer
        if (service == null) {
            service = EntranceResolver.resolve(this, BizTypeMapper.map(getDeliveryViewModel().continueLabel), null) { }
            diContainer = service
        }
        return service
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val result = ViewProxy.inflate(inflater, R.layout.amj, container, false)
        // The view-tree owner setup runs inside runCatching, so a failure there still returns the
        // inflated view.
        runCatching {
            result?.apply {
                // Registers this fragment as the lifecycle, view-model-store and saved-state owner
                // of the view tree, so that lookups from child views resolve to this fragment.
                ViewTreeLifecycleOwner.set(this, this@AddressSelectFragment.viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@AddressSelectFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@AddressSelectFragment)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val model = getAddressViewModel()
        // Status still 0 means the list never finished loading while the view was alive, so the
        // load is reported as ended by the user leaving.
        if (model.y53().status == 0) {
            model.reportLoadFinish(0L, "user_leave", false)
        }
        // Removes the same listener instance that onViewCreated added. A new lambda would not
        // match it.
        fragmentManager?.removeOnBackStackChangedListener(adapterLazy)
        EventCenter3.getInstance().unregister("ec_zipcode_locate_address", this)
        EventCenter3.getInstance().unregister("ec_address_change", this)
        addressRecycler = null
        primaryButton = null
        secondaryButton = null
        statusView = null
        tertiaryButton = null
        navBar = null
    }

    /**
     * Handles the two events registered in onViewCreated. Any other event name is ignored.
     */
    override fun onEvent(
        eventName: String?,
        params: String?
    ) {
        if (eventName == "ec_zipcode_locate_address") {
            val zipcodeLocateEvent = ZipcodeLocateAddressParser.parse(params)
            // Only type 1 is acted on. Other types return without changes.
            if (zipcodeLocateEvent.type == 1) {
                val addressCode = zipcodeLocateEvent.zipcode
                val deliveryModel = getDeliveryViewModel()
                // Keeps the current address id, takes the new regions, and sets the source value
                // to 2.
                deliveryModel.selectAddressInfo = SelectAddressInfo(
                    deliveryModel.selectAddressInfo.addressId, zipcodeLocateEvent.regions, 2
                )
                // In status-code 3 mode the regions are cached only when the enter param asks for
                // it. The delivery state is then set to a copy of itself, and onZipcodeLocated is
                // skipped.
                if (getAddressViewModel().statusCode == 3) {
                    if (getAddressViewModel().enterParam?.updateCache == true) {
                        AddressCache.saveZipcodeRegions(
                            addressCode,
                            zipcodeLocateEvent.regions?.let { ArrayList(it) } ?: ArrayList()
                        )
                        AddressCache.location = zipcodeLocateEvent.location
                    }
                    getDeliveryViewModel().setState { copy() }
                    return
                }
                // Outside status-code 3 mode, the delivery view model handles the located regions,
                // zipcode and location.
                getDeliveryViewModel().onZipcodeLocated(
                    context, zipcodeLocateEvent.regions, addressCode, zipcodeLocateEvent.location
                )
                return
            }
            return
        }
        if (eventName == "ec_address_change") {
            // In status-code 3 mode the list comes from loadLocations and goes straight back
            // through onAddressListLoaded.
            if (getAddressViewModel().statusCode == 3) {
                getAddressViewModel().loadLocations {
                    onAddressListLoaded(it)
                }
                return
            }
            val model = getAddressViewModel()
            // Resetting status to 0 first hides the recycler through the status subscription until
            // the refetch completes. The fetch then runs in the view model's scope.
            model.updateStatus(0)
            model.viewModelScope.launch {
                model.fetchAddressList()
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The steps below copy delivery data into the address view model before any load starts.
        // onAddressListLoaded reads deliveryData, statusCode and enterParam from it.
        initContentView(view, null)
        getAddressViewModel().deliveryData = getDeliveryViewModel().deliveryDataField
        getAddressViewModel().continueLabel = getDeliveryViewModel().enterLabel
        getAddressViewModel().resumeFlagField = getDeliveryViewModel().continueLabel
        getAddressViewModel().startTime = SystemClock.elapsedRealtime()
        getAddressViewModel().onConfirmAction = AddressCache.cachedLocateInfo
        val enter = getDeliveryViewModel().enterParcelable
        // Only an enter param for the product detail page is stored as the page type.
        if (enter is DeliveryPanelStarter.EnterParamForProductDetailPage) {
            getAddressViewModel().pageType = enter
        }
        getAddressViewModel().statusCode = getDeliveryViewModel().statusCode
        getAddressViewModel().enterParam = getDeliveryViewModel().enterParam
        // The layout is expected to contain the recycler. The !! calls throw if the lookup returns
        // null.
        getAddressRecycler()!!.adapter = getAddressAdapter()
        getAddressRecycler()!!.layoutManager = LinearLayoutManager(context)
        // The spaced divider is added only while a context is available.
        context?.let { ctx ->
            getAddressRecycler()!!.addItemDecoration(
                AddonLayoutRegistry(
                    color = ColorResolver.resolveColor(R.attr.nt, ctx),
                    space = ScreenUtils2.dp2px(16f, ctx)
                )
            )
        }
        // The layout params are read before the margin update and assigned again after the
        // refresh. The top margin comes from the address source and the bottom margin is 12dp.
        val recycler: View = getAddressRecycler()!!
        val layoutParams = recycler.layoutParams
        ViewUtils.updateMargins(
            recycler,
            DimenUtils.toPx(DpConverter.dp(0)),
            getAddressSource().getTopMargin(),
            DimenUtils.toPx(DpConverter.dp(0)),
            DimenUtils.toPx(DpConverter.dp(12))
        )
        ViewUtils2.refreshLayout(recycler)
        recycler.layoutParams = layoutParams
        // A dual-button source shows the primary and secondary buttons and hides the tertiary one.
        // Any other source shows only the tertiary button.
        if (getAddressSource().useDualButtons()) {
            ViewVisibility.show(getSecondaryButton())
            ViewVisibility.show(getPrimaryButton())
            ViewVisibility.hide(getTertiaryButton())
        } else {
            ViewVisibility.hide(getSecondaryButton())
            ViewVisibility.hide(getPrimaryButton())
            ViewVisibility.show(getTertiaryButton())
        }
        val navTitle = getString(getAddressSource().getTitleRes())
        val navActionsBuilder = NavActionsBuilder()
        val closeAction = NavIconAction()
        closeAction.applyDefaultStyle()
        closeAction.iconRes = R.raw.icon_x_mark
        closeAction.setClickAction {
            activity?.onBackPressed()
        }
        navActionsBuilder.setEndActions(closeAction)
        navActionsBuilder.setTintColor(context?.let { AttrResolver.resolveAttrColor(R.attr.c3, it) } ?: 0)
        navActionsBuilder.title = NavTitle().also {
            it.text = navTitle
        }
        navActionsBuilder.titleVisible = true
        // The close action is always present. The back arrow that pops the back stack is added
        // only outside status-code 3 mode.
        if (getAddressViewModel().statusCode != 3) {
            val backAction = NavIconAction()
            backAction.applyDefaultStyle()
            backAction.iconRes = R.raw.icon_arrow_left_ltr
            backAction.contentDescription = getString(R.string.dj7)
            backAction.setClickAction {
                fragmentManager?.popBackStack()
            }
            navActionsBuilder.setStartActions(backAction)
        }
        (navBar ?: view.findViewById<TuxNavBar>(R.id.z72).also {
            navBar = it
        })!!.setNavActions(navActionsBuilder)
        // Each button opens the address editor with its own mode value (0, 1 or 2), passing the
        // enter param's btmToken.
        ViewProxy.bindClick(View.OnClickListener {
            NavActions.openAddressEdit(activity, 0, getAddressViewModel().enterParam?.btmToken)
        }, getPrimaryButton())
        ViewProxy.bindClick(View.OnClickListener {
            NavActions.openAddressEdit(activity, 1, getAddressViewModel().enterParam?.btmToken)
        }, getSecondaryButton())
        ViewProxy.bindClick(View.OnClickListener {
            NavActions.openAddressEdit(activity, 2, getAddressViewModel().enterParam?.btmToken)
        }, getTertiaryButton())
        // When the back stack changes, for example on return from the editor, the adapter is fully
        // refreshed.
        fragmentManager?.addOnBackStackChangedListener(adapterLazy)
        // Outside status-code 3 mode, an already-loaded list from the delivery state is reused and
        // nothing is fetched here. If that list is null, nothing is loaded at this point.
        if (getAddressViewModel().statusCode != 3) {
            withState(getDeliveryViewModel()) { state ->
                state.addressListData?.let {
                    onAddressListLoaded(it)
                }
            }
        } else {
            getAddressViewModel().loadLocations {
                onAddressListLoaded(it)
            }
        }
        // Each subscription reacts to one state field only. Status 1 shows the recycler, and any
        // other status hides it.
        selectSubscribe(getAddressViewModel(), AddressSelectState::status) { status ->
            getAddressRecycler()?.visibility = if (status == 1) View.VISIBLE else View.GONE
        }
        selectSubscribe(getAddressViewModel(), AddressSelectState::renderDataList) {
            getAddressAdapter().notifyDataSetChanged()
        }
        selectSubscribe(getAddressViewModel(), AddressSelectState::selectedAddress) {
            getAddressAdapter().notifyDataSetChanged()
        }
        selectSubscribe(getAddressViewModel(), AddressSelectState::showFooter) { showFooter ->
            getAddressAdapter().setShowFooter(showFooter)
        }
        selectSubscribe(getAddressViewModel(), AddressSelectState::scrollPosition) { position ->
            getAddressRecycler()?.scrollToPosition(position)
        }
        selectSubscribe(getAddressViewModel(), AddressSelectState::confirmEnabled) { enabled ->
            getPrimaryButton()?.isEnabled = enabled
        }
        selectSubscribe(getAddressViewModel(), AddressSelectState::addEnabled) { enabled ->
            getSecondaryButton()?.isEnabled = enabled
        }
        // A finishPage value of true closes the page the same way as the close action does.
        selectSubscribe(getAddressViewModel(), AddressSelectState::finishPage) { finish ->
            if (finish) {
                activity?.onBackPressed()
            }
        }
        // Both events are registered only after the initial load has been started, and both are
        // unregistered in onDestroyView.
        EventCenter3.getInstance().register("ec_zipcode_locate_address", this)
        EventCenter3.getInstance().register("ec_address_change", this)
        // The tracker lives in the view model, so a recreated view does not start it a second
        // time.
        if (!getAddressViewModel().pageBillingTracker.started) {
            getAddressViewModel().pageBillingTracker.also {
                it.btmToken = continueLabel ?: getAddressViewModel().enterParam?.btmToken
            }
            getAddressViewModel().pageBillingTracker.start(this, "a2270.b0252", null)
        }
    }

    /**
     * Passes the result of viewModel1.y53() directly to block and returns block's result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel1: VM1,
        block: (S1) -> R
    ): R {
        return block(viewModel1.y53())
    }
}
