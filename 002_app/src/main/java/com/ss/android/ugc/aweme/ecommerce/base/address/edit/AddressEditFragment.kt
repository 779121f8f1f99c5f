/*
 * Runs the address add/edit page, shown either full screen or inside a TuxSheet when isFullScreen
 * is false. onCreate restores the enter params and copies them onto the shared
 * AddressEditViewModel, which decides the region, address id and edit mode. onActivityCreated then
 * restores a matching draft, sets up the list, subscribes to state fields and event names, fills
 * the page from preloaded input items, and starts the load. Back presses, dialogs and page exits
 * follow the view model's state. onDestroyView delivers the result to AddressPageStarter's pending
 * continuation, and onDestroy removes every registration made in onActivityCreated.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.edit

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.AddressItem
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CheckShippingAddressData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DeliveryInstructionResult
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.DraftAddress
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressBean
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressModule
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import com.ss.android.ugc.aweme.ecommerce.core.utils.KeyBoardVisibilityUtil
import com.ss.android.ugc.aweme.ecommerce.dependency.account.AccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.location.LocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.map.PoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.dependency.performanceopt.PerformanceOptDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.account.IAccountDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.location.ILocationDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.map.IPoiMapDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.performanceopt.IPerformanceOptDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IMainService
import app.ui.Action3
import app.ui.Action4
import app.ui.Action5
import app.ui.Action6
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AdapterUpdater
import app.ui.AddressAbConfig
import app.ui.AddressAdapter
import app.ui.AddressDraftStore
import app.ui.AddressEditMode
import app.ui.AddressEditTracker
import app.ui.AddressFieldTracker
import app.ui.AddressListView
import app.ui.AddressSettings
import app.ui.AnalyticsTracker
import app.ui.AppContextHolder
import app.ui.Async
import app.ui.AttrResolver
import app.ui.BlankDetectable
import app.ui.ButtonShowEvent
import app.ui.ButtonView
import app.ui.ChildStateScope
import app.ui.CollectionChecks
import app.ui.ComponentAction
import app.ui.CoroutineLauncher
import app.ui.DebugLog
import app.ui.DialogActions
import app.ui.DialogBuilder
import app.ui.DialogPresenter
import app.ui.DialogViews
import app.ui.DimensionUtils
import app.ui.DismissReason
import app.ui.Disposable
import app.ui.ECEventSubscriber
import app.ui.EditFragmentLifecycleCallbacks
import app.ui.EditStateListener
import app.ui.EntranceResolver
import app.ui.ErrorCode
import app.ui.ErrorLogger
import app.ui.FactoryOwner
import app.ui.FeatureFlagOpt
import app.ui.FeatureSetting
import app.ui.GlobalLayoutListenerEx
import app.ui.HostActivity
import app.ui.InputCacheEvent
import app.ui.InputItemCache
import app.ui.InputItemPreloader
import app.ui.InvalidAddressType
import app.ui.JediState
import app.ui.JsonUtils
import app.ui.LaneTrackable
import app.ui.LaneTracks
import app.ui.LaunchContext
import app.ui.LayoutCache
import app.ui.LazyInitConfig
import app.ui.LifecycleHolder
import app.ui.LineDecoration
import app.ui.ListenerHelper
import app.ui.ListenerRegistry
import app.ui.LoadingDialog
import app.ui.MapManager
import app.ui.MapOptions
import app.ui.MapRequest
import app.ui.MapStyleResolver
import app.ui.MapType
import app.ui.MathUtils
import app.ui.NoticeRecyclerView
import app.ui.PageCloseEvent
import app.ui.PageDebugChecker
import app.ui.PageDebugToggle
import app.ui.PagePresenter
import app.ui.PudoAddressVO
import app.ui.Receiver
import app.ui.ReceiverHolder2
import app.ui.RegionStore
import app.ui.RvItemSpaceDecoration
import app.ui.ScreenInfo
import app.ui.ScreenUtils2
import app.ui.ServiceCenter
import app.ui.ServiceFlags
import app.ui.ServiceMonitor
import app.ui.SharedDataStore
import app.ui.SheetListener
import app.ui.ShippingInfoKey
import app.ui.StateProperty
import app.ui.StateView
import app.ui.StatusView
import app.ui.StepProgressBar
import app.ui.SubscribeUtils
import app.ui.SubscriptionPolicy
import app.ui.TextChecks
import app.ui.ToastBuilder
import app.ui.ToastBuilder2
import app.ui.TrackBuilder
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.TuxSheetHelper
import app.ui.ViewUtils
import app.ui.VisibilityMonitor
import online.lihon.tiktok.R
import org.json.JSONObject
import java.net.URLDecoder
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Every state subscription this fragment makes is delegated to SubscribeUtils with the fragment
 * itself as lifecycle owner and receiver. Because of that, observers stop with the fragment's own
 * lifecycle rather than with a separate owner.
 */
class AddressEditFragment : ECBaseFragment(), StateView, FactoryOwner<ViewModelProvider.Factory>, LaneTrackable,
    BlankDetectable, SheetListener, ECEventSubscriber {

    /**
     * Holds the adapter only when remoteFlag is zero or positive. A negative flag routes
     * getAddressAdapter to lazyAdapter instead, and this field stays null.
     */
    @JvmField
    var cachedAdapter: AddressAdapter? = null

    /**
     * Holds the presenter made by getPresenter when remoteFlag is zero or positive. A negative
     * flag routes getPresenter to lazyPresenter instead.
     */
    @JvmField
    var pagePresenter: PagePresenter<AddressEditViewModel>? = null

    /**
     * Caches what EntranceResolver.createStrategyFactory returns, and getViewModelFactory hands it
     * out as the ViewModel factory. It is only used when remoteFlag is zero or positive.
     */
    @JvmField
    var strategyService: IComponentStrategyService? = null

    /**
     * Filled by the first getAddressList call and cleared in onDestroyView. A recreated view is
     * therefore looked up again rather than reusing a view that has been detached.
     */
    @JvmField
    var addressList: NoticeRecyclerView? = null

    /**
     * Filled lazily by getConfirmButton and cleared in onDestroyView. Callers use `!!` on the
     * getter, so they must run only while the fragment has a view.
     */
    @JvmField
    var confirmButton: ButtonView? = null

    /**
     * Filled lazily by getTitleText and cleared in onDestroyView. The pageTitle subscription
     * writes through it with a null-safe call.
     */
    @JvmField
    var titleText: TuxTextView? = null

    /**
     * Filled lazily by getContentContainer and cleared in onDestroyView. The contentVisible state
     * toggles it between VISIBLE and GONE.
     */
    @JvmField
    var contentContainer: View? = null

    /**
     * Filled lazily by getRecyclerView and cleared in onDestroyView. Its only use is adding the
     * item spacing decoration in onActivityCreated.
     */
    @JvmField
    var recyclerView: RecyclerView? = null

    /**
     * Filled lazily by getStepProgress and cleared in onDestroyView. It is shown only when the
     * enter params carry both current and total progress.
     */
    @JvmField
    var stepProgress: StepProgressBar? = null

    @JvmField
    var loadingView: StatusView? = null

    @JvmField
    var container: FrameLayout? = null

    @JvmField
    var footerHolder: AddressListView? = null

    @JvmField
    var backIcon: TuxIconView? = null

    @JvmField
    var hintText: TuxTextView? = null

    @JvmField
    var hintText2: TuxTextView? = null

    @JvmField
    var bottomContainer: FrameLayout? = null

    @JvmField
    var rightContainer: ViewGroup? = null

    @JvmField
    var rightContainer2: ViewGroup? = null

    @JvmField
    var divider: View? = null

    @JvmField
    var navBar: TuxNavBar? = null

    /**
     * Set in onCreate from the enter address's region, before the view model is first touched. The
     * factory, presenter and adapter are all created with this value, so creating any of them
     * earlier would give them null.
     */
    @JvmField
    var regionCode: String? = null

    /**
     * Installed on the root view's ViewTreeObserver in onActivityCreated, and only in sheet mode.
     * onDestroy both removes it and untracks it from ListenerHelper before dropping the reference.
     */
    @JvmField
    var globalLayoutListener: GlobalLayoutListenerEx? = null

    @JvmField
    var hasCheckedAddress: Boolean = false

    /**
     * Set on the first "ec_show_check_address_result" event, before any check passes. The tip
     * dialog therefore appears at most once per fragment, even when that first attempt bails out
     * early.
     */
    @JvmField
    var hasShownTip: Boolean = false

    /**
     * True when addressEntranceScene is 4 or 10. It switches the page name, the confirm text and
     * the button-show report, and in onCreate it sets pageType 3 and forces address id "0".
     */
    @JvmField
    var isPickupPerson: Boolean = false

    /**
     * Records how the user left the page: "return" for an exit with nothing to keep, or
     * "return_without_save" from the discard dialog. It is set just before exitPage.
     */
    @JvmField
    var lastBackAction: String? = null

    /**
     * Created in onActivityCreated. Its callback passes the keyboard height to updateFooterSpace
     * while the keyboard is shown and 0 when it is hidden.
     */
    @JvmField
    var keyboardUtil: KeyBoardVisibilityUtil? = null

    @JvmField
    var hasCheckedAddress2: Boolean = false

    /**
     * Set true by a successful save or delete, just before the page closes. onDestroyView reads it
     * to choose result code 0 over -1, then resets it to false.
     */
    @JvmField
    var hasRefreshed = false

    /**
     * Obtained in onActivityCreated from the POI map service, using a MapRequest with all gestures
     * disabled. It stays null when the service returns no manager.
     */
    @JvmField
    var mapManager: MapManager? = null

    /**
     * Taken from mapManager right after it is created. It is null whenever mapManager is null.
     */
    @JvmField
    var mapFragment: Fragment? = null

    // A negative value makes the factory, presenter and adapter lazily created
    @JvmField
    val remoteFlag: Int = LazyInitConfig.value

    /**
     * Built only when remoteFlag is negative, and null otherwise. The lazy body reads regionCode
     * at first use, not at construction, so it sees the value set in onCreate.
     */
    @JvmField
    val lazyFactory: Lazy<ViewModelProvider.Factory>? = if (remoteFlag < 0) lazy {
        EntranceResolver.createStrategyFactory(this, ShippingInfoKey.create(null), regionCode, {})
    } else null

    /**
     * Built only when remoteFlag is negative. getPresenter dereferences it with `!!` only on that
     * same branch, so the null case is never reached.
     */
    @JvmField
    val lazyPresenter: Lazy<PagePresenter<AddressEditViewModel>>? = if (remoteFlag < 0) lazy {
        EntranceResolver.createPagePresenter(this, this, ShippingInfoKey.create(null), regionCode, {})
    } else null

    /**
     * Resolves the view model through ViewModelProvider with this fragment as the store and the
     * class name as key. The same store and key therefore always return the same instance. The
     * factory comes from getViewModelFactory at the first read.
     */
    @JvmField
    val viewModelLazy: lifecycleAwareLazy<AddressEditViewModel>

    /**
     * Assigned in init rather than at its declaration. The lazy body reads regionCode when first
     * used.
     */
    @JvmField
    val lazyAdapter: Lazy<AddressAdapter>?

    @JvmField
    val loadingDialog: Lazy<LoadingDialog>

    /**
     * Starts as an all-default object built in init. onCreate replaces it with the copy saved
     * under "enter_params" when the fragment is recreated, and onSaveInstanceState writes it back.
     */
    @JvmField
    var enterParams: AddressPageStarter.AddressEditEnterParams

    @JvmField
    val defaultShowAction: (Any?) -> Unit

    /**
     * Stays -1 unless set from outside before onCreate, which copies it to the view model.
     */
    @JvmField
    var enterTimestamp: Long

    /**
     * False means sheet mode. In that mode exitPage dismisses the sheet, onStart and onStop drive
     * onVisible and closePage, a keyboard layout listener is installed, and page_show_type becomes
     * "seven_screen".
     */
    @JvmField
    var isFullScreen: Boolean

    /**
     * Main-thread handler used to defer the pop in popBackStack. onDestroy clears all its
     * callbacks, so a pop posted late cannot run after destruction.
     */
    @JvmField
    val bpeaHandler: BPEAHandler

    /**
     * Added to ListenerRegistry's listener list in onActivityCreated and removed in onDestroy,
     * where it is then nulled.
     */
    @JvmField
    var stateListener: EditStateListener?

    @JvmField
    val fragmentLifecycleCallbacks: EditFragmentLifecycleCallbacks

    /**
     * remoteFlag, lazyFactory and lazyPresenter are declared above this block, so they are already
     * set when it runs. That lets lazyAdapter branch on remoteFlag here.
     */
    init {
        val viewModelClass = AddressEditViewModel::class
        val keyFactory = { viewModelClass.java.name }
        // The key lambda returns the class name. Passing it both to lifecycleAwareLazy and to
        // ViewModelProvider.get keeps the two lookups on the same entry.
        viewModelLazy = lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, getViewModelFactory()).get(keyFactory(), viewModelClass.java)
        }
        lazyAdapter = if (remoteFlag < 0) lazy {
            AddressAdapter(this, regionCode).apply { setShowFooter(false) }
        } else null
        // requireContext runs on first access to the dialog, so the dialog can only be touched
        // while the fragment is attached.
        loadingDialog = lazy { LoadingDialog(requireContext()) }
        enterParams = AddressPageStarter.AddressEditEnterParams(
            null, null, null, null, null, false, 0, null, null, null,
            null, null, null, null, null, null, null, 0, null, false, null, null, null, false, null, null, null,
            null, null
        )
        defaultShowAction = {}
        enterTimestamp = -1L
        isFullScreen = true
        bpeaHandler = BPEAHandler(Looper.getMainLooper())
        stateListener = EditStateListener(this)
        fragmentLifecycleCallbacks = EditFragmentLifecycleCallbacks(this)
    }

    /**
     * Reading this creates the view model on first use through viewModelLazy and
     * getViewModelFactory.
     */
    val viewModel: AddressEditViewModel
        get() = viewModelLazy.value

    /**
     * Wrapped in runCatching so that a failing close report never reaches the caller. The cached
     * close params are cleared in the same block.
     */
    override fun closePage() {
        runCatching {
            PageCloseEvent().report(this) { buildTrackParams() }
            AddressEditTracker.cachedCloseParams = null
        }
    }

    /**
     * Can be reached from a cache hit, from a successful load, and from first-time status 1. The
     * reported flag on btmReporter makes only the first of these send the report.
     */
    override fun onContentReady() {
        if (!viewModel.btmReporter.reported) {
            viewModel.btmReporter.btmToken = enterParams.btmToken
            viewModel.btmReporter.report(this, "a2270.b7527", null)
        }
    }

    /**
     * In sheet mode this dismisses the sheet, and in full screen it finishes the activity. Nothing
     * happens in full screen when the activity is already gone.
     */
    fun exitPage() {
        if (!isFullScreen) {
            TuxSheetHelper.dismiss(this, DismissReason.DEFAULT)
        } else {
            activity?.finish()
        }
    }

    /**
     * Caches the first lookup so later calls skip findViewById. It yields null while the fragment
     * has no view.
     */
    fun getRecyclerView(): RecyclerView? {
        return recyclerView ?: view?.findViewById<RecyclerView>(R.id.hbu)
            .also { recyclerView = it }
    }

    fun getTitleText(): TuxTextView? {
        return titleText ?: view?.findViewById<TuxTextView>(R.id.se6)
            .also { titleText = it }
    }

    /**
     * Returns null when the fragment is not added or is detached. It also returns null when
     * reading parentFragmentManager throws; the exception is logged as ERR20009 instead of
     * propagating.
     */
    fun getParentManager(): FragmentManager? {
        return try {
            takeIf { isAdded && !isDetached }?.parentFragmentManager
        } catch (e: Exception) {
            ErrorLogger.report(ErrorCode.ERR20009, e, null)
            null
        }
    }

    fun getAddressList(): NoticeRecyclerView? {
        return addressList ?: view?.findViewById<NoticeRecyclerView>(R.id.u28)
            .also { addressList = it }
    }

    fun getContentContainer(): View? {
        return contentContainer ?: view?.findViewById<View>(R.id.v2i)
            .also { contentContainer = it }
    }

    fun getConfirmButton(): ButtonView? {
        return confirmButton ?: view?.findViewById<ButtonView>(R.id.v2h)
            .also { confirmButton = it }
    }

    fun getStepProgress(): StepProgressBar? {
        return stepProgress ?: view?.findViewById<StepProgressBar>(R.id.x8z)
            .also { stepProgress = it }
    }

    /**
     * Checks only the topmost back stack entry against the name committed in onCreate. Example: an
     * empty stack gives count 0, the takeIf yields null, and the result is false. Any exception is
     * logged as ERR20006 and also returns false.
     */
    fun isEditFragmentOnTop(): Boolean {
        return try {
            val manager: FragmentManager = parentFragmentManager
            val entry = manager.backStackEntryCount.takeIf { it > 0 }?.let { manager.getBackStackEntryAt(it - 1) }
            entry?.name == "address_edit_fragment"
        } catch (e: Throwable) {
            ErrorLogger.report(ErrorCode.ERR20006, e, null)
            false
        }
    }

    /**
     * Picks the event name with the same rule as the discard dialog in handleBackPress. A null
     * quitMessage means "quit_editing_address" and any message means "quit_checkout", so cancel
     * and show events pair up.
     */
    fun reportQuitCancel() {
        val tracker = viewModel.tracker
        val eventName = if (enterParams.quitMessage == null) "quit_editing_address" else "quit_checkout"
        val btmParams = viewModel.btmReporter.buildParams("c1877.d26920")
        val trackParams = buildTrackParams()
        tracker.reportClick(eventName, "cancel", "quit_editing", btmParams, trackParams)
    }

    override fun getPageName(): String {
        return if (isPickupPerson) "pickup_person" else "shipping_address"
    }

    /**
     * Example: sheet mode with trackParams {"previous_page":"cart"} gives page_show_type
     * "seven_screen" and source_previous_page "cart". When trackParams or that key is missing,
     * toString on null yields the text "null". The same happens for a null triggerEvent.
     */
    fun buildTrackParams(): Map<String, Any> {
        return mapOf(
            "page_show_type" to if (isFullScreen) "full_screen" else "seven_screen",
            "source_previous_page" to enterParams.trackParams?.let { JsonUtils.toMap(it) }
                ?.get("previous_page").toString(),
            "trigger_event" to enterParams.triggerEvent.toString(),
        )
    }

    /**
     * With the flag on, the LJLLJ call is posted to bpeaHandler whenever LJLJJI on the parent
     * manager returns true, and is made directly otherwise. In every branch nothing happens when
     * getParentManager returns null.
     */
    fun popBackStack() {
        if (FeatureFlagOpt.isEnabled()) {
            getParentManager()?.let { manager ->
                if (manager.LJLJJI()) {
                    // Pops only after the pending fragment operations have been executed
                    ViewUtils.postSafely(bpeaHandler) {
                        manager.LJLLJ(0, "address_edit_fragment")
                    }
                    return
                }
                manager.LJLLJ(0, "address_edit_fragment")
            }
        } else {
            getParentManager()?.LJLLJ(0, "address_edit_fragment")
        }
    }

    /**
     * The pickup-person page reports without track params and regardless of visibility. Other
     * pages report only when the confirm button is visible; the `!!` means this must run while the
     * view exists.
     */
    fun reportButtonShow() {
        if (isPickupPerson) {
            ButtonShowEvent().report(this) { }
        } else if (getConfirmButton()!!.visibility == View.VISIBLE) {
            ButtonShowEvent().report(this) { buildTrackParams() }
        }
    }

    /**
     * Both back entry points consume the event and route to handleBackPress(false). Neither lets
     * the default back behavior run.
     */
    override fun onBackPress(): Boolean {
        handleBackPress(false)
        return true
    }

    override fun onBackPressed(): Boolean {
        handleBackPress(false)
        return true
    }

    /**
     * Undoes each registration made in onActivityCreated: the seven event names, the global layout
     * listener, the ListenerRegistry entry and the callbacks given to LJFF. It then drops any
     * pending handler work.
     */
    override fun onDestroy() {
        super.onDestroy()
        getPresenter().onDestroy()
        AnalyticsTracker.get().unSubscribe("ec_address_edit_popup", this)
        AnalyticsTracker.get().unSubscribe("ec_show_check_address_result", this)
        AnalyticsTracker.get().unSubscribe("ec_change_address_on_order", this)
        AnalyticsTracker.get().unSubscribe("ec_change_address_on_edit_detail", this)
        AnalyticsTracker.get().unSubscribe("ec_live_end_event", this)
        AnalyticsTracker.get().unSubscribe("ec_pudo_address_select", this)
        AnalyticsTracker.get().unSubscribe("ec_delivery_instruction_save", this)
        // Uses the root view's observer because that is where onActivityCreated added the
        // listener. When the view is already gone this block is skipped and the reference is still
        // dropped below.
        view?.rootView?.viewTreeObserver?.let { viewTreeObserver ->
            val listener = globalLayoutListener
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
            ListenerHelper.untrack(viewTreeObserver, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }
        globalLayoutListener = null
        currentInstance = null
        val hub = ListenerRegistry.get()
        val listener = stateListener
        if (listener != null) {
            (hub.listeners as ArrayList<EditStateListener>).remove(listener)
        }
        stateListener = null
        parentFragmentManager.LLD(fragmentLifecycleCallbacks)
        bpeaHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Example: after a successful save with addressId "123", the event is ("123", 0). With id "0"
     * it becomes ("", 0), and without a save or delete it is ("", -1). The continuation is resumed
     * once and cleared, because resuming a coroutine continuation twice throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val resultCode: Int
        val addressId: String
        if (hasRefreshed) {
            resultCode = 0
            addressId = if (viewModel.addressId != "0") viewModel.addressId else ""
        } else {
            resultCode = -1
            addressId = ""
        }
        val event = AddressPageStarter.AddressEvent(addressId, resultCode, null, null, null, null)
        val continuation = AddressPageStarter.pendingResult
        if (continuation != null) {
            continuation.resume(event)
            AddressPageStarter.pendingResult = null
        }
        // View references are cleared so the lazy getters look up fresh views when the view is
        // recreated.
        hasRefreshed = false
        addressList = null
        confirmButton = null
        titleText = null
        contentContainer = null
        recyclerView = null
        stepProgress = null
        loadingView = null
        container = null
        footerHolder = null
        backIcon = null
        hintText = null
        hintText2 = null
        bottomContainer = null
    }

    /**
     * The page data check runs only when debugging is enabled and the current activity is not the
     * main page. The AB config is reapplied on every resume.
     */
    override fun onResume() {
        if (PageDebugToggle.isEnabled()
            && !ServiceManager.get().getService(IMainService::class.java).isMainPage(activity)
        ) {
            PageDebugChecker.checkPageData(AddressEditFragment::class.java.name)
        }
        super.onResume()
        viewModel.applyAbConfig(AddressAbConfig.current())
    }

    /**
     * A sheet gets no separate visibility callback here, so start and stop mark visibility and
     * close. Full-screen pages skip both.
     */
    override fun onStart() {
        super.onStart()
        if (!isFullScreen) {
            onVisible()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isFullScreen) {
            closePage()
        }
    }

    /**
     * elapsedRealtime is monotonic, so later durations measured against this stamp are unaffected
     * by wall-clock changes.
     */
    override fun onVisible() {
        viewModel.visibleTimestamp = SystemClock.elapsedRealtime()
    }

    /**
     * Does nothing when the fragment is not attached to an activity.
     */
    fun showErrorToast() {
        if (activity == null) return
        val host: HostActivity? = activity
        if (host != null) {
            val toast = ToastBuilder(host)
            toast.setMessage(R.string.ev_common_address_check_failed_toast)
            toast.show()
        }
    }

    /**
     * Reading the lazy value creates the dialog if it was never shown, so this also needs the
     * fragment to be attached.
     */
    fun dismissLoadingDialog() {
        if (loadingDialog.value.isShowing) {
            ViewUtils.dismissDialog(loadingDialog.value)
        }
    }

    fun handleBackPress(isFake: Boolean) {
        // In sheet mode, when this fragment is not the top entry of the sheet's stack, a real back
        // press goes to LJLLILLLL on the parent manager and leaves the page open. A back press
        // triggered from quitRequested passes isFake true and skips this check.
        if (FeatureSetting.enableSevenScreen() && !isFullScreen && !isEditFragmentOnTop() && !isFake) {
            getParentManager()?.LJLLILLLL()
            return
        }
        // The draft is saved before any dialog or exit decision, so every path below leaves the
        // latest input stored.
        withState(viewModel) { state: AddressEditState -> viewModel.saveDraft(state) }
        // The experiment version comes from a string in the config. A missing or non-numeric value
        // gives null and falls to the generic path, as do numbers other than 1, 2 and 3.
        val retainExpVersion = viewModel.inputItemData?.config?.retainExpVersion?.toIntOrNull()

        // The retain experiments apply only when adding an address. Edit and modify modes always
        // use the generic hasEdited path below.
        if (viewModel.editMode == AddressEditMode.ADD && retainExpVersion != null) {
            when (retainExpVersion) {
                // Version 1 always asks before leaving, even with no edits. Its save action passes
                // isQuitHalf true.
                1 -> {
                    activity?.let { showQuitConfirm(it, true) }
                    return
                }

                // Version 2 shows the retain dialog only when the user edited and retainInfo
                // exists. Edits without retainInfo leave the page immediately, without the generic
                // discard dialog.
                2 -> {
                    if (viewModel.hasEdited && viewModel.retainInfo != null) {
                        activity?.let { viewModel.showRetainDialog(it) }
                        return
                    }
                    lastBackAction = "return"
                    exitPage()
                    return
                }

                // Version 3 shows the retain dialog whenever retainInfo exists, edited or not.
                // Without retainInfo it exits at once.
                3 -> {
                    if (viewModel.retainInfo != null) {
                        activity?.let { viewModel.showRetainDialog(it) }
                        return
                    }
                    lastBackAction = "return"
                    exitPage()
                    return
                }
            }
        }
        // With nothing edited there is nothing to lose, so the page closes without any prompt.
        if (!viewModel.hasEdited) {
            lastBackAction = "return"
            exitPage()
            return
        }
        val host: HostActivity? = activity
        if (host != null) {
            // Without drafts, the dialog offers only to leave, with the text
            // "return_without_save". Its message prefers the caller's quitMessage over the default
            // string. With drafts enabled, the save-and-quit confirmation is shown instead.
            if (!viewModel.isDraftEnabled()) {
                val builder = DialogBuilder(host)
                builder.setTitle(R.string.ev_common_title_cancel_place_order)
                val quitMessage = enterParams.quitMessage
                builder.setMessage(quitMessage ?: getString(R.string.ev_common_title_back_edit_desc))
                DialogActions.setButtons(builder) {
                    lastBackAction = "return_without_save"
                    exitPage()
                }
                builder.closeable = true
                DialogPresenter(builder).show()
                val tracker = viewModel.tracker
                val eventName = if (enterParams.quitMessage == null) "quit_editing_address" else "quit_checkout"
                tracker.reportShow(eventName, "quit_editing", buildTrackParams())
                return
            }
            showQuitConfirm(host, false)
        }
    }

    override fun fillLaneTracks(builder: TrackBuilder) {
        LaneTracks.put(builder, "lib_track_builtin_lane_business") { buildTrackParams() }
        LaneTracks.put(builder, "lib_track_builtin_lane_rd") { buildTrackParams() }
    }

    /**
     * The map must be a HashMap because every write casts it. Example: first-time status 2 or 3
     * reports "error_status". Any other non-zero status with an empty list reports
     * "empty_data_list". Status -1 with items, but a list view with no children or zero height,
     * reports "empty_view". Status 0 always returns false.
     */
    override fun checkBlank(map: Map<String, String>): Boolean {
        val data = viewModel.inputItemData
        var elements = ""
        // The ui_elements_data entry is written only when the input data carries addressRight, and
        // then as "address_rights;".
        if (data != null && data.addressRight != null) {
            elements += "address_rights;"
        }
        if (elements.isNotEmpty()) {
            (map as HashMap<String, String>)["ui_elements_data"] = elements
        }
        val state = viewModel.y53() as AddressEditState
        if (state.inputItemFirstTimeLoadingStatus != 0) {
            val hashMap = map as HashMap<String, String>
            hashMap["content_list_size"] = state.inputItemVOList.size.toString()
            if (state.inputItemFirstTimeLoadingStatus == 2 || state.inputItemFirstTimeLoadingStatus == 3) {
                hashMap["blank_type"] = "error_status"
                return true
            }
            val inputItemVOList = state.inputItemVOList
            if (inputItemVOList.isNullOrEmpty()) {
                hashMap["blank_type"] = "empty_data_list"
                return true
            }
        }
        // Reached with status -1 only when the item list was not empty. This check looks at the
        // real RecyclerView, so data that is present but never laid out still counts as blank.
        if ((viewModel.y53() as AddressEditState).inputItemFirstTimeLoadingStatus == -1
            && (getAddressList()!!.childCount <= 0 || getAddressList()!!.height <= 0)
        ) {
            (map as HashMap<String, String>)["blank_type"] = "empty_view"
            return true
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val model = viewModel
        // Draft restore runs only when drafts are enabled. It requires the stored draft to match
        // the current region and the user id, and not to have expired.
        if (model.isDraftEnabled()) {
            // Restores the saved draft only for the same region and user and while it has not expired
            run restoreDraft@{
                // A missing key skips the restore entirely. A draft that fails to parse becomes
                // null, and the region comparison below then treats its code as null.
                if (!AddressDraftStore.storage().contains("ec_address_draft")) return@restoreDraft
                val draftJson = AddressDraftStore.storage().getString("ec_address_draft", "")
                val draft: DraftAddress? = try {
                    val gson = JsonUtils.gson()
                    val config = ServiceCenter.config()
                    // config.useTypeOf only picks how the DraftAddress type is described to Gson:
                    // kotlin typeOf versus a TypeToken. Both describe the same type, so the result
                    // does not change.
                    GsonProtectorUtils.fromJson(
                        gson, draftJson,
                        if (config != null && config.useTypeOf) typeOf<DraftAddress>().javaType
                        else object : TypeToken<DraftAddress>() {}.type
                    ) as? DraftAddress
                } catch (e: s) {
                    null
                }
                val code = draft?.address?.region?.code
                // Resolved through the monster plugin with a ServiceMonitor timing record, or from
                // the registry. The result is cast straight to ILocationDependencyService. The
                // same pattern repeats for every service lookup in this file.
                val locationService: IECommerceHostService?
                if (ServiceFlags.useMonsterPlugin()) {
                    ServiceCenter.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    locationService = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    ServiceMonitor.record(
                        elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                        locationService?.javaClass?.name, locationService != null
                    )
                } else {
                    ServiceCenter.ensureInit()
                    locationService = ServiceCenter.registry.getService(ILocationDependencyService::class.java)
                }
                // A region mismatch, including a null draft or a draft without a region against a
                // known current code, erases the stored draft. Nothing is restored in that case.
                if (code != (locationService as ILocationDependencyService).currentRegionCode) {
                    AddressDraftStore.storage().erase("ec_address_draft")
                } else {
                    if (draft != null) {
                        val timestamp = draft.timestamp
                        if (timestamp != null) {
                            SettingsManager.LIZLLL()
                            // Example: with the default of 30 minutes, the limit is 30 × 60 × 1000
                            // = 1,800,000 ms. A draft saved 31 minutes ago (1,860,000 ms) is
                            // erased. A draft with a null timestamp is never treated as expired.
                            val effectiveMinutes = SettingsManager.LJ("ec_address_draft_effective_time", 30)
                            if (System.currentTimeMillis() - timestamp > effectiveMinutes * 60 * 1000) {
                                AddressDraftStore.storage().erase("ec_address_draft")
                                return@restoreDraft
                            }
                        }
                    }
                    val uid = draft?.uid
                    val accountService: IECommerceHostService?
                    if (ServiceFlags.useMonsterPlugin()) {
                        ServiceCenter.ensureInit()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        accountService = AccountDependencyService.createIAccountDependencyServicebyMonsterPlugin(false)
                        ServiceMonitor.record(
                            elapsedRealtime, 1, IAccountDependencyService::class.java.name,
                            accountService?.javaClass?.name, accountService != null
                        )
                    } else {
                        ServiceCenter.ensureInit()
                        accountService = ServiceCenter.registry.getService(IAccountDependencyService::class.java)
                    }
                    // A draft saved by another account is erased rather than restored. Only a
                    // draft matching both region and user fills draftAddress and
                    // unfoldAddressManually.
                    if (uid != (accountService as IAccountDependencyService).userId) {
                        AddressDraftStore.storage().erase("ec_address_draft")
                    } else if (draft != null) {
                        model.draftAddress = draft.address
                        model.unfoldAddressManually = draft.unfoldAddressManually
                    }
                }
            }
            val address = model.draftAddress
            if (address != null) {
                val items = address.items
                if (items != null) {
                    // The one-box search item is restored without its value
                    val index = items.indexOfFirst { it.key == "one_box_search" }
                    // The list is copied before the search item is replaced with a value-less
                    // AddressItem, so the restored draft object itself is left unchanged. The view
                    // model gets a copy with the new list.
                    if (index >= 0) {
                        val list = ArrayList(address.items)
                        val key = ListProtector.get(list, index).key
                        ListProtector.set(list, index, AddressItem(key, null))
                        model.draftAddress = address.copy(items = list)
                    }
                }
                // markFilled is called for every restored item whose value has text. The view
                // model's districts and addressBase are then overwritten with the draft's values.
                address.items?.filter { TextChecks.hasText(it.value) }?.forEach {
                    AddressFieldTracker.markFilled(it.key)
                }
                model.districts = address.districts
                model.addressBase = address.addressBase
            }
        }

        // Everything below needs the activity. With no host activity, the list, button, progress
        // bar and keyboard tracking are left unset up.
        val params: AddressPageStarter.AddressEditEnterParams? = enterParams
        val host: HostActivity? = activity
        if (host != null) {
            // The divider is added only when the theme attribute resolves. Its thickness is 0.5dp
            // rounded to whole pixels.
            val color = AttrResolver.resolve(R.attr.no, host)
            if (color != null) {
                getAddressList()!!.addItemDecoration(
                    LineDecoration(color, MathUtils.roundToInt(DimensionUtils.dp(0.5)))
                )
            }
            // Item animations are turned off before the adapter is attached. Footer spacer inserts
            // and changes from updateFooterSpace therefore apply without animation.
            getAddressList()!!.itemAnimator = null
            getAddressList()!!.adapter = getAddressAdapter()
            getRecyclerView()!!.addItemDecoration(
                RvItemSpaceDecoration(
                    ScreenUtils2.dpToPx(12f, activity).toInt(),
                    ScreenUtils2.dpToPx(16f, activity).toInt()
                )
            )
            // A frame-rate monitor from the performance service is attached to the address list
            // under the page's tracking name.
            val perfService: IECommerceHostService?
            if (ServiceFlags.useMonsterPlugin()) {
                ServiceCenter.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                perfService = PerformanceOptDependencyService.createIPerformanceOptDependencyServicebyMonsterPlugin(false)
                ServiceMonitor.record(
                    elapsedRealtime, 1, IPerformanceOptDependencyService::class.java.name,
                    perfService?.javaClass?.name, perfService != null
                )
            } else {
                ServiceCenter.ensureInit()
                perfService = ServiceCenter.registry.getService(IPerformanceOptDependencyService::class.java)
            }
            (perfService as IPerformanceOptDependencyService).createFpsMonitor("tiktokec_anchor_shipping_address")
                .attach(getAddressList())

            // buttonType 1 takes precedence over the pickup text. Neither case leaves the layout's
            // own text, and a later confirmText state value overrides any of them.
            if (params != null && params.buttonType == 1) {
                getConfirmButton()!!.setText(getString(R.string.ev_common_act_save))
            } else if (isPickupPerson) {
                getConfirmButton()!!.setText(getString(R.string.ev_common_save_pickup_person))
            }
            // The click hands the current enter params to the view model, which decides what
            // confirming means.
            ViewUtils.setClickListener(View.OnClickListener { viewModel.onConfirmClick(this, params) }, getConfirmButton())

            if (params != null) {
                // The step bar is shown only when both numbers are present. VisibilityMonitor
                // receives the old and the new visibility so it can react to the change.
                val currentProgress = params.currentProgress
                val totalProgress = params.totalProgress
                if (currentProgress != null && totalProgress != null) {
                    getStepProgress()!!.setTotalStep(totalProgress)
                    getStepProgress()!!.setLightStep(currentProgress)
                    val progressView: View = getStepProgress()!!
                    val visibility = progressView.visibility
                    progressView.visibility = View.VISIBLE
                    VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, progressView)
                }
            }

            // While the keyboard is shown, its height becomes a spacer item at the end of the list
            // so the lowest fields can scroll above it. Hiding it passes 0, which removes the
            // spacer.
            keyboardUtil = KeyBoardVisibilityUtil(host, 16) { isVisible: Boolean, keyboardHeight: Int ->
                updateFooterSpace(if (isVisible) keyboardHeight else 0)
            }

            // Tracks the keyboard height while shown as a sheet
            if (!isFullScreen) {
                // The listener is given the fragment view, a reusable Rect, the root view and this
                // fragment. It is only created when both the view and its root exist.
                val fragmentView = view
                if (fragmentView != null) {
                    val rootView = fragmentView.rootView
                    if (rootView != null) {
                        val rect = Rect()
                        globalLayoutListener = GlobalLayoutListenerEx(fragmentView, rect, rootView, this)
                        ViewUtils.addGlobalLayoutListener(rootView.viewTreeObserver, globalLayoutListener)
                    }
                }
            }

            val list = getAddressList()!!
            // An anonymous LinearLayoutManager subclass is set last, after the decorations and the
            // adapter.
            list.layoutManager = object : LinearLayoutManager(list.context) {}
        }

        // The map is built with zoom, scroll, rotate, tilt and my-location all off, so it can only
        // be displayed, not moved. The style follows the current context.
        val mapService: IECommerceHostService?
        if (ServiceFlags.useMonsterPlugin()) {
            ServiceCenter.ensureInit()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            mapService = PoiMapDependencyService.createIPoiMapDependencyServicebyMonsterPlugin(false)
            ServiceMonitor.record(
                elapsedRealtime, 1, IPoiMapDependencyService::class.java.name,
                mapService?.javaClass?.name, mapService != null
            )
        } else {
            ServiceCenter.ensureInit()
            mapService = ServiceCenter.registry.getService(IPoiMapDependencyService::class.java)
        }
        val poiMapService = mapService as IPoiMapDependencyService
        val options = MapOptions()
        options.mapType = MapType.MAP_TYPE_NORMAL
        options.zoomEnabled = false
        options.scrollEnabled = false
        options.rotateEnabled = false
        options.tiltEnabled = false
        options.myLocationEnabled = false
        options.style = MapStyleResolver.resolve(context)
        val manager = poiMapService.getIMapManager(MapRequest(options))
        mapManager = manager
        mapFragment = manager?.getMapFragment()

        // The new list is copied into an ArrayList before submitting, so the adapter never holds
        // the state's own list instance.
        SubscribeUtils.observe(this, viewModel, AddressEditState::inputItemVOList) { _, list ->
            AdapterUpdater.submit(getAddressAdapter(), ArrayList<Any?>(list), null)
        }
        // Loading status only shows or hides the dialog; there is nothing extra to do when it
        // finishes.
        SubscribeUtils.observe(this, viewModel, AddressEditState::loadingStatus) { _, status ->
            handleLoadingStatus(status) {}
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::showErrorToast) { _, show ->
            if (show) showErrorToast()
        }
        // A true saveSucceeded marks the result as refreshed before popping, so onDestroyView
        // reports code 0.
        SubscribeUtils.observe(this, viewModel, AddressEditState::saveSucceeded) { _, saved ->
            if (saved) {
                hasRefreshed = true
                popBackStack()
            }
        }
        // Status 1 counts as content ready. onContentReady ignores repeats, because this may
        // follow a cache hit that already reported.
        SubscribeUtils.observe(this, viewModel, AddressEditState::inputItemFirstTimeLoadingStatus) { _, status ->
            if (status == 1) onContentReady()
        }
        // A new pudo view object needs a full rebind, since the row that shows it is not tracked
        // by index.
        SubscribeUtils.observe(this, viewModel, AddressEditState::pudoAddressVO) { _, _ ->
            getAddressAdapter().notifyDataSetChanged()
        }
        // Every visibility change re-runs the button-show report. That report only fires when the
        // button ends up visible or the page is the pickup-person page.
        SubscribeUtils.observe(this, viewModel, AddressEditState::confirmButtonVisible) { _, visible ->
            getConfirmButton()!!.visibility = if (visible) View.VISIBLE else View.GONE
            reportButtonShow()
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::confirmButtonEnabled) { _, enabled ->
            getConfirmButton()!!.isEnabled = enabled
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::pageTitle) { _, title ->
            getTitleText()?.text = title
        }
        // On delete, the finish status (-1) marks the result refreshed and pops the back stack
        // entry. Status 0 and 2 are handled by handleLoadingStatus as usual.
        SubscribeUtils.observePair(
            this, viewModel, AddressEditState::deleteStatus, AddressEditState::deletedAddressId
        ) { _, status, _ ->
            handleLoadingStatus(status) {
                hasRefreshed = true
                popBackStack()
            }
        }
        // A quit requested by the view model calls handleBackPress with isFake true, so the sheet
        // stack check is skipped.
        SubscribeUtils.observe(this, viewModel, AddressEditState::quitRequested) { _, quit ->
            if (quit) handleBackPress(true)
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::exitRequested) { _, exit ->
            if (exit) exitPage()
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::contentVisible) { _, visible ->
            getContentContainer()?.visibility = if (visible) View.VISIBLE else View.GONE
        }
        // Negative positions mean no scroll target and are ignored.
        SubscribeUtils.observe(this, viewModel, AddressEditState::scrollPosition) { _, position ->
            if (position >= 0) getAddressList()!!.smoothScrollToPosition(position)
        }
        // Unlike saveSucceeded, a save status of -1 exits the whole page rather than popping the
        // back stack entry. Both mark the result refreshed.
        SubscribeUtils.observePair(
            this, viewModel, AddressEditState::saveStatus, AddressEditState::savedAddressId
        ) { _, status, _ ->
            handleLoadingStatus(status) {
                hasRefreshed = true
                exitPage()
            }
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::confirmText) { _, text ->
            if (text != null) getConfirmButton()!!.setText(text)
        }
        SubscribeUtils.observe(this, viewModel, AddressEditState::quitCanceled) { _, canceled ->
            if (canceled) reportQuitCancel()
        }
        // This state opens the fragment's save-and-quit confirmation with isQuitHalf false. That
        // is separate from the view model's own showRetainDialog.
        SubscribeUtils.observe(this, viewModel, AddressEditState::showRetainDialog) { _, show ->
            if (show) activity?.let { showQuitConfirm(it, false) }
        }
        // The view model can also set a footer height. It shares the keyboard's spacer item, so
        // the last height written wins.
        SubscribeUtils.observe(this, viewModel, AddressEditState::footerHeight) { _, height ->
            updateFooterSpace(height)
        }
        SubscribeUtils.observePair(
            this, viewModel, AddressEditState::regionLoadingStatus, AddressEditState::regionList
        ) { _, status, _ ->
            handleLoadingStatus(status) {}
        }

        // Each name registered here is unsubscribed in onDestroy. Events then arrive through
        // onEvent with a JSON string parameter.
        AnalyticsTracker.get().setEvent("ec_address_edit_popup", this)
        AnalyticsTracker.get().setEvent("ec_show_check_address_result", this)
        AnalyticsTracker.get().setEvent("ec_change_address_on_order", this)
        AnalyticsTracker.get().setEvent("ec_change_address_on_edit_detail", this)
        AnalyticsTracker.get().setEvent("ec_live_end_event", this)
        AnalyticsTracker.get().setEvent("ec_pudo_address_select", this)
        AnalyticsTracker.get().setEvent("ec_delivery_instruction_save", this)

        val hub = ListenerRegistry.get()
        // The listener is appended to the shared ListenerRegistry list and removed again in
        // onDestroy.
        val listener = stateListener
        if (listener != null) {
            (hub.listeners as ArrayList<EditStateListener>).add(listener)
        }

        // Fills the page from preloaded input items of the region when available
        val cacheModel = viewModel
        // The region set in onCreate drives the cache key. When it is null, RegionStore's current
        // region is used, and having neither skips the lookup.
        var code = viewModel.region?.code
        val onCacheHit: () -> Unit = { onContentReady() }
        if (InputItemCache.enabled) {
            // canUseCache only changes the value reported below. Example: a pickup page (pageType
            // 3) with a cache hit still gets the cached items applied, but reports false.
            val canUseCache = cacheModel.pageType == 0 && cacheModel.addressEntranceScene == 0
                && cacheModel.freeShipping != 1
            var cacheHit = false
            run lookup@{
                if (code == null) {
                    code = RegionStore.currentRegion()?.code ?: return@lookup
                }
                val key = RegionStore.cacheKey(code!!)
                // With the preloader disabled nothing can hit. Only a cached entry with a
                // non-empty input item list is applied.
                val cached = if (InputItemPreloader.enabled) InputItemPreloader.store.get(key) else null
                if (cached != null && CollectionChecks.isNotEmpty(cached.data.inputItems)) {
                    val data = cached.data
                    // The cached region and config go onto the view model before the state update,
                    // so applyInputItems sees them.
                    cacheModel.region = data.regionInfo
                    cacheModel.clientConfig = data.config
                    cacheModel.setState { cacheModel.applyInputItems(this, data) }
                    onCacheHit()
                    cacheHit = true
                }
            }
            val hitCache = if (canUseCache) cacheHit else false
            InputCacheEvent().report(this) { hitCache }
        }

        // The load always runs, even after a cache hit, and later results replace the cached
        // items. Its second argument is true only while the view model has not loaded yet.
        viewModel.loadInputItems(
            viewModel.pageType,
            !viewModel.hasLoaded,
            onSuccess = { onContentReady() },
            onFailure = { showErrorToast() }
        )
        val prefetchModel = viewModel
        // Region prefetching runs in a coroutine on the view model's scope, without blocking
        // setup.
        CoroutineLauncher.launch(prefetchModel, LaunchContext) { prefetchModel.prefetchRegions() }
        // The presenter is given a single component action, which maps to a real back press.
        getPresenter().bind(
            this, activity, viewModel,
            Collections.singletonList(ComponentAction { handleBackPress(false) })
        )
        // These callbacks go to LJFF on the parent manager here and are handed to LLD in
        // onDestroy.
        parentFragmentManager.LJFF(fragmentLifecycleCallbacks)
    }

    /**
     * Only a fragment inside a TuxSheet on a pad is resized. Example: a 1200 px wide screen gives
     * a sheet width of 1080 px.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (parentFragment is TuxSheet) {
            val service: IECommerceHostService?
            if (ServiceFlags.useMonsterPlugin()) {
                ServiceCenter.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceMonitor.record(
                    elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                ServiceCenter.ensureInit()
                service = ServiceCenter.registry.getService(IApplicationDependencyService::class.java)
            }
            if ((service as IApplicationDependencyService).isPad) {
                TuxSheetHelper.setWidth((ScreenInfo.screenWidth() * 0.9f).toInt(), this)
            }
        }
    }

    /**
     * currentInstance is set first, and the saved enter params replace the defaults before
     * super.onCreate. Everything below therefore reads the restored values.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        currentInstance = this
        if (savedInstanceState != null) {
            val saved = savedInstanceState.getParcelable<AddressPageStarter.AddressEditEnterParams>("enter_params")
            if (saved != null) {
                enterParams = saved
            }
        }
        super.onCreate(savedInstanceState)
        // regionCode must be set before the next lines touch viewModel, because the factory built
        // on first access captures it.
        regionCode = enterParams.address?.region?.code
        isPickupPerson = enterParams.addressEntranceScene == 4 || enterParams.addressEntranceScene == 10
        viewModel.isPickupPerson = isPickupPerson

        val model = viewModel
        val params: AddressPageStarter.AddressEditEnterParams? = enterParams
        model.enterParams = params
        model.isFullScreen = isFullScreen
        model.originalAddress = params?.address
        model.addressSelectScene = params?.addressSelectScene
        model.defaultAddress = params?.defaultAddress
        model.addressBase = params?.address?.addressBase
        model.pudoAddress = params?.pudoAddress
        // Raw JSON is tried first. When that yields null, the text is URL-decoded and parsed
        // again: %7B%22a%22%3A1%7D becomes {"a":1}. Any exception is logged with the raw params,
        // and trackParams keeps whatever it held.
        try {
            model.trackParams = JsonUtils.toMap(params?.trackParams)
            if (model.trackParams == null) {
                val trackParams = params?.trackParams
                if (trackParams != null) {
                    val decoded = URLDecoder.decode(trackParams, "UTF-8")
                    model.trackParams = if (decoded != null) JsonUtils.toMap(decoded) else null
                }
            }
        } catch (e: Exception) {
            ErrorLogger.report(
                ErrorCode.ERR20000,
                RuntimeException("exception: ${e.message},  trackParams: ${params?.trackParams}"),
                null
            )
        }
        // A missing scene becomes 0, which the cache check in onActivityCreated treats as
        // eligible.
        model.addressEntranceScene = params?.addressEntranceScene ?: 0
        model.needTaxIdItem = params?.needTaxIdItem
        model.contextParams = params?.contextParams

        if (model.isPickupPerson) {
            model.pageType = 3
            // The pickup page replaces originalAddress with the shipping address stored in shared
            // data. A missing or non-string entry sets it to null. Parse failures inside each
            // entry also give null, and other exceptions are logged as ERR74.
            val stored = SharedDataStore.of(AppContextHolder.get()).get("ecom_pudo_address_data")
            if (stored != null) {
                try {
                    if (stored is String) {
                        val map = JsonUtils.toMap(stored)
                        if (map != null) {
                            val shippingAddress = map["shipping_address"]
                            model.originalAddress = if (shippingAddress is String) {
                                try {
                                    val gson = JsonUtils.gson()
                                    val config = ServiceCenter.config()
                                    gson.fromJson<Any?>(
                                        shippingAddress,
                                        if (config != null && config.useTypeOf) typeOf<Address>().javaType
                                        else object : TypeToken<Address>() {}.type
                                    ) as? Address
                                } catch (e: s) {
                                    null
                                }
                            } else {
                                null
                            }
                            val pudoShippingAddress = map["pudo_shipping_address"]
                            model.pudoShippingAddress = if (pudoShippingAddress is String) {
                                try {
                                    val gson = JsonUtils.gson()
                                    val config = ServiceCenter.config()
                                    gson.fromJson<Any?>(
                                        pudoShippingAddress,
                                        if (config != null && config.useTypeOf) typeOf<Address>().javaType
                                        else object : TypeToken<Address>() {}.type
                                    ) as? Address
                                } catch (e: s) {
                                    null
                                }
                            } else {
                                null
                            }
                            model.createOrderInfoFromBill = map["create_order_info_from_bill"] as? String
                        }
                    }
                } catch (e: Exception) {
                    ErrorLogger.report(ErrorCode.ERR74, e, null)
                }
            }
        }
        model.invalidHintMessage = params?.invalidHintMessage
        model.invalidAddressType = params?.invalidAddressType

        // A list that is missing or fails to parse gives null.
        val changeItems: List<String>? = params?.enableChangeItems?.let { json ->
            try {
                val gson = JsonUtils.gson()
                val config = ServiceCenter.config()
                GsonProtectorUtils.fromJson(
                    gson, json,
                    if (config != null && config.useTypeOf) typeOf<List<String>>().javaType
                    else object : TypeToken<List<String>>() {}.type
                ) as? List<String>
            } catch (e: s) {
                null
            }
        }
        model.enableChangeItems = changeItems
        // Example: an enter address without change items gives EDIT, and with a parsed list gives
        // MODIFY. Without an enter address the edit mode is left as the view model had it.
        if (params?.address != null) {
            model.editMode = if (changeItems == null) AddressEditMode.EDIT else AddressEditMode.MODIFY
        }

        // The default address is dropped when it belongs to another region
        if (!AddressSettings.allowCrossRegionDefault.value) {
            val defaultCode = model.defaultAddress?.region?.code
            val service: IECommerceHostService?
            if (ServiceFlags.useMonsterPlugin()) {
                ServiceCenter.ensureInit()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                ServiceMonitor.record(
                    elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                ServiceCenter.ensureInit()
                service = ServiceCenter.registry.getService(ILocationDependencyService::class.java)
            }
            // Example: a default address whose region code differs from the current one, or that
            // has no region at all against a known current code, is cleared.
            if (defaultCode != (service as ILocationDependencyService).currentRegionCode) {
                model.defaultAddress = null
            }
        }

        // A missing or unparsable extraInfo JSON gives null.
        val extraInfo: Map<String, String>? = params?.extraInfo?.let { json ->
            try {
                val gson = JsonUtils.gson()
                val config = ServiceCenter.config()
                GsonProtectorUtils.fromJson(
                    gson, json,
                    if (config != null && config.useTypeOf) typeOf<Map<String, String>>().javaType
                    else object : TypeToken<Map<String, String>>() {}.type
                ) as? Map<String, String>
            } catch (e: s) {
                null
            }
        }
        model.extraInfo = extraInfo
        model.freeShipping = params?.freeShipping ?: 0
        model.rightExtras = params?.rightExtras

        val originalAddress = model.originalAddress
        if (originalAddress != null) {
            model.region = originalAddress.region
            model.districts = originalAddress.districts
            var id = originalAddress.id
            // The pickup page and addresses without an id use "0". onDestroyView later turns "0"
            // into an empty address id in the result.
            if (model.isPickupPerson || id == null) {
                id = "0"
            }
            model.addressId = id
            // For a district upgrade, the geoNameId of the last district is queued in
            // upgradeGeoNameIds.
            if (model.invalidAddressType == InvalidAddressType.ADDRESS_DISTRICT_UPGRADE.value) {
                model.districts?.lastOrNull()?.geoNameId?.let {
                    (model.upgradeGeoNameIds as ArrayList<String>).add(it)
                }
            }
            model.parentGeoNameId = originalAddress.region?.geoNameId
        } else {
            val districts = model.enterParams?.districts
            // Without an address, the first param district becomes both the region and the parent
            // geoNameId. An empty list falls through to the location service.
            if (districts != null && districts.isNotEmpty()) {
                model.paramDistricts = districts
                if (model.invalidAddressType == InvalidAddressType.ADDRESS_DISTRICT_UPGRADE.value) {
                    model.paramDistricts?.lastOrNull()?.geoNameId?.let {
                        (model.upgradeGeoNameIds as ArrayList<String>).add(it)
                    }
                }
                model.region = ListProtector.get(districts, 0)
                model.parentGeoNameId = ListProtector.get(districts, 0)?.geoNameId
            } else {
                val service: IECommerceHostService?
                if (ServiceFlags.useMonsterPlugin()) {
                    ServiceCenter.ensureInit()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    service = LocationDependencyService.createILocationDependencyServicebyMonsterPlugin(false)
                    ServiceMonitor.record(
                        elapsedRealtime, 1, ILocationDependencyService::class.java.name,
                        service?.javaClass?.name, service != null
                    )
                } else {
                    ServiceCenter.ensureInit()
                    service = ServiceCenter.registry.getService(ILocationDependencyService::class.java)
                }
                val locationService = service as ILocationDependencyService
                val priorityRegion = locationService.priorityRegion
                // A non-blank priority region wins over the current region code. The region object
                // carries only that code.
                val code = if (priorityRegion.isNullOrBlank()) locationService.currentRegionCode else priorityRegion
                model.region = Region(null, null, code, null, null, null, null)
            }
        }
        // Runs after every field above is set, so the initial input state sees the final address,
        // region and mode.
        model.initInputState(model.originalAddress)

        viewModel.enterTimestamp = enterTimestamp

        // Inside a TuxSheet, the sheet dialog is made non-cancelable and a transaction from LJIIJ
        // attaches this fragment. It is added under "address_edit_fragment", the name that
        // isEditFragmentOnTop and popBackStack rely on.
        if (FeatureSetting.enableSevenScreen()) {
            val parent = parentFragment
            if (parent is TuxSheet) {
                val sheet = parent as DialogFragment
                sheet.dialog?.setCancelable(false)
                val transaction = sheet.childFragmentManager.LJIIJ()
                transaction.attach(this)
                transaction.addToBackStack("address_edit_fragment")
                transaction.commit()
            }
        }

        // The tracker's cached params are cleared once they have been consumed by this page.
        AddressEditTracker.cachedEnterParams = null
        AddressEditTracker.cachedTrackParams = null
        AddressEditTracker.cachedCloseParams = null
        AddressEditTracker.cachedExtraParams = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same key that onCreate reads back.
        ViewUtils.putParcelable(outState, "enter_params", enterParams)
    }

    // Keeps a trailing Int item in the list as spacing for the keyboard height
    fun updateFooterSpace(height: Int) {
        // Example: items [A, B] with height 300 becomes [A, B, 300] and notifies an insert at
        // index 2. Then 250 replaces index 2 in place, and 0 submits a copy without the last item.
        // Inserts and changes mutate the adapter list directly, while removal goes through
        // AdapterUpdater.
        val list = getAddressAdapter().listState.items as MutableList<Any?>
        val lastIndex = list.lastIndex
        val last = ListProtector.get(list, lastIndex)
        if (height > 0) {
            if (last !is Int) {
                list.add(height)
                getAddressAdapter().notifyItemInserted(lastIndex + 1)
            } else if (height != (last as Number).toInt()) {
                ListProtector.set(list, lastIndex, height)
                getAddressAdapter().notifyItemChanged(lastIndex)
            }
        } else if (last is Int) {
            val adapter = getAddressAdapter()
            val newList = ArrayList<Any?>(list)
            newList.removeLast()
            AdapterUpdater.submit(adapter, newList, null)
        }
    }

    /**
     * A null status is ignored. -1 hides the dialog and runs onFinish, 0 shows the dialog, and 2
     * hides it and shows the failure toast. Any other value leaves the dialog as it is, and
     * onFinish runs only on -1.
     */
    fun handleLoadingStatus(status: Int?, onFinish: () -> Unit) {
        if (status != null) {
            if (status == -1) {
                dismissLoadingDialog()
                onFinish()
            } else {
                if (status == 0) {
                    ViewUtils.showDialog(loadingDialog.value)
                    return
                }
                if (status == 2) {
                    dismissLoadingDialog()
                    val service: IECommerceHostService?
                    if (ServiceFlags.useMonsterPlugin()) {
                        ServiceCenter.ensureInit()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                        ServiceMonitor.record(
                            elapsedRealtime, 1, IApplicationDependencyService::class.java.name,
                            service?.javaClass?.name, service != null
                        )
                    } else {
                        ServiceCenter.ensureInit()
                        service = ServiceCenter.registry.getService(IApplicationDependencyService::class.java)
                    }
                    // The toast is built on the application context rather than the activity.
                    val applicationContext = (service as IApplicationDependencyService).applicationContext
                    val toast = ToastBuilder2(applicationContext)
                    toast.setText(getString(R.string.ev_common_address_check_failed_toast))
                    toast.show()
                    return
                }
            }
        }
    }

    /**
     * The save action passes isQuitHalf through to saveAddress. Retain version 1 uses true, and
     * the draft path and retain-dialog state use false.
     */
    fun showQuitConfirm(activity: HostActivity, isQuitHalf: Boolean) {
        val builder = DialogBuilder(activity)
        builder.setTitle(R.string.ev_common_title_unsaved_address_info_alt)
        builder.setMessage(getString(R.string.ev_common_title_unsaved_address_info_desc_alt))
        DialogActions.setButtons(builder) { viewModel.saveAddress(isQuitHalf) }
        builder.closeable = true
        DialogPresenter(builder).show()
        val tracker = viewModel.tracker
        tracker.reportShow("quit_editing_address_and_save", "quit_editing", buildTrackParams())
    }

    /**
     * Each branch parses eventParam as JSON into the type it needs. Any parse failure leaves the
     * value null without logging.
     */
    override fun onEvent(eventName: String, eventParam: String) {
        when (eventName) {
            "ec_pudo_address_select" -> {
                val model = viewModel
                var pudoAddressBean: PudoAddressBean? = null
                try {
                    val gson = JsonUtils.gson()
                    val config = ServiceCenter.config()
                    val result = GsonProtectorUtils.fromJson(
                        gson, eventParam,
                        if (config != null && config.useTypeOf) typeOf<PudoAddressBean>().javaType
                        else object : TypeToken<PudoAddressBean>() {}.type
                    )
                    pudoAddressBean = result as? PudoAddressBean
                } catch (e: s) {
                }
                val state = model.y53() as AddressEditState
                // Nothing changes when the selected pudoId matches the current one. Otherwise
                // confirmation is reset and the address replaced before the view object is
                // rebuilt.
                if (model.pudoAddress?.pudoId != pudoAddressBean?.pudoAddress?.address?.pudoId) {
                    model.isPudoConfirmed = false
                    model.pudoAddress = pudoAddressBean?.pudoAddress?.address
                    val pudoAddressVO = state.pudoAddressVO
                    if (pudoAddressVO != null) {
                        var module: PudoAddressModule? = null
                        val currentModule = pudoAddressVO.module
                        if (currentModule != null) {
                            // When the event carries no pudo address, the module keeps its current
                            // one, while title, background, schema and icon are always copied
                            // over.
                            val pudoAddress = pudoAddressBean?.pudoAddress ?: currentModule.pudoAddress
                            module = PudoAddressModule(
                                currentModule.title, pudoAddress, currentModule.bgImage,
                                currentModule.jumpSchema, currentModule.jumpIcon
                            )
                        }
                        val newPudoAddressVO = PudoAddressVO(
                            pudoAddressVO.title, module, pudoAddressVO.subTitle, pudoAddressVO.description
                        )
                        // The copy starts from the state read before the pudo address changed. It
                        // is applied immediately, and the pudoAddressVO subscription then
                        // refreshes the list.
                        model.setStateImmediate { state.copy(pudoAddressVO = newPudoAddressVO) }
                    }
                }
            }

            "ec_change_address_on_edit_detail" -> {
                val model = viewModel
                var address: Address? = null
                try {
                    val gson = JsonUtils.gson()
                    val config = ServiceCenter.config()
                    val result = GsonProtectorUtils.fromJson(
                        gson, eventParam,
                        if (config != null && config.useTypeOf) typeOf<Address>().javaType
                        else object : TypeToken<Address>() {}.type
                    )
                    address = result as? Address
                } catch (e: s) {
                }
                // An unparsable event passes a null address to updateShippingInfo, without a
                // selected region.
                model.updateShippingInfo(address = address, selectedRegion = null)
            }

            "ec_show_check_address_result" -> {
                if (!hasShownTip) {
                    hasShownTip = true
                    if (context == null) {
                        DebugLog.error("editFragment context is null")
                        return
                    }
                    val data = try {
                        val gson = JsonUtils.gson()
                        val config = ServiceCenter.config()
                        GsonProtectorUtils.fromJson(
                            gson, eventParam,
                            if (config != null && config.useTypeOf) typeOf<CheckShippingAddressData>().javaType
                            else object : TypeToken<CheckShippingAddressData>() {}.type
                        ) as? CheckShippingAddressData
                    } catch (e: s) {
                        null
                    } ?: return
                    // A missing verifyData or activity also ends the attempt. Since hasShownTip is
                    // already true, the tip will not be tried again on this fragment.
                    val verifyData = data.verifyData ?: return
                    val tipView = ViewUtils.inflate(R.layout.aim, ViewUtils.layoutInflater(requireContext()), null)
                    val host: HostActivity = activity ?: return
                    val builder = DialogBuilder(host)
                    verifyData.tipInfo?.title?.let { builder.setTitleText(it) }
                    DialogViews.setCustomView(builder, tipView)
                    verifyData.tipInfo?.content?.let { builder.setMessage(it) }
                    // Only a TuxTextView tip view gets accessibility focus and the tips text.
                    // Other view types keep the inflated layout's content.
                    if (tipView is TuxTextView) {
                        val textView = tipView as TextView
                        textView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        textView.isFocusable = true
                        verifyData.tipInfo?.tips?.let { textView.text = it }
                    }
                    verifyData.tipInfo?.buttons?.let { buttons ->
                        DialogActions.setButtons(builder) { viewModel.handleTipButtons(buttons, verifyData) }
                    }
                    // The dialog cannot be closed by the user. Its dismissal re-runs the
                    // button-show report.
                    builder.closeable = false
                    val tracker = viewModel.tracker
                    tracker.reportShow("update_address_format", null, buildTrackParams())
                    builder.setOnDismiss { reportButtonShow() }
                    DialogPresenter(builder).show()
                }
            }

            "ec_live_end_event" -> {
                // Ending the live session dismisses the sheet, whatever the fragment's state.
                TuxSheetHelper.dismiss(this, DismissReason.DEFAULT)
            }

            "ec_delivery_instruction_save" -> {
                val deliveryInstructionResult = try {
                    val gson = JsonUtils.gson()
                    val config = ServiceCenter.config()
                    GsonProtectorUtils.fromJson(
                        gson, eventParam,
                        if (config != null && config.useTypeOf) typeOf<DeliveryInstructionResult>().javaType
                        else object : TypeToken<DeliveryInstructionResult>() {}.type
                    ) as? DeliveryInstructionResult
                } catch (e: s) {
                    null
                }
                // Only a parsed result updates the state. Its instruction info, which may be null,
                // replaces the current one.
                if (deliveryInstructionResult != null) {
                    val instructionInfo = deliveryInstructionResult.instructionInfo
                    viewModel.setState { copy(deliveryInstructionInfo = instructionInfo) }
                }
            }

            "ec_address_edit_popup" -> {
                try {
                    // Only the two listed types close the page. A body that is not JSON or lacks
                    // the "type" key is ignored.
                    val type = JSONObject(eventParam).get("type") as? String
                    if (type == "give_up_deals" || type == "component_unmount") {
                        exitPage()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = getPresenter()
        // Creates the view model before the presenter binds the view
        viewModel
        presenter.onViewCreated(view)
    }

    /**
     * Runs the function synchronously on the result of y53 and returns what it returns, without
     * going through a subscription.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, function: (S1) -> R): R {
        return function(model.y53())
    }

    /**
     * Without a parent group no view is inflated, and null is returned. Otherwise the view tree
     * owners are set to this fragment so lookups on the view find it. Failures there are swallowed
     * by runCatching.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = if (group != null) LayoutCache.inflate(inflater.context, R.layout.aiz, group) as? View else null
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val host = activity
                ActivityHostBinder.bind(host as? ActivityHost)
            }
        }
        return view
    }

    /**
     * All subscribe overrides below pass this fragment as owner to the matching SubscribeUtils
     * helper, so every subscription follows the fragment's lifecycle.
     */
    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        policy: SubscriptionPolicy<S>,
        function: (ChildStateScope, S) -> Unit
    ): Disposable {
        return SubscribeUtils.subscribe(this, model, policy, function)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        policy: SubscriptionPolicy<Tuple1<A>>,
        function: (ChildStateScope, A) -> Unit
    ): Disposable {
        return SubscribeUtils.selectOne(this, model, prop1, policy, function)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        policy: SubscriptionPolicy<Tuple2<A, B>>,
        function: Action3<in ChildStateScope, in A, in B, Unit>
    ): Disposable {
        return SubscribeUtils.selectTwo(this, model, prop1, prop2, policy, function)
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, out Async<out T>>,
        policy: SubscriptionPolicy<Tuple1<Async<T>>>,
        onError: (ChildStateScope, Throwable) -> Unit,
        onLoading: (ChildStateScope) -> Unit,
        onSuccess: (ChildStateScope, T) -> Unit
    ): Disposable {
        return SubscribeUtils.asyncSubscribe(this, model, prop, policy, onError, onLoading, onSuccess)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        policy: SubscriptionPolicy<Tuple3<A, B, C>>,
        function: Action4<in ChildStateScope, in A, in B, in C, Unit>
    ): Disposable {
        return SubscribeUtils.selectThree(this, model, prop1, prop2, prop3, policy, function)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        policy: SubscriptionPolicy<Tuple4<A, B, C, D>>,
        function: Action5<in ChildStateScope, in A, in B, in C, in D, Unit>
    ): Disposable {
        return SubscribeUtils.selectFour(this, model, prop1, prop2, prop3, prop4, policy, function)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        policy: SubscriptionPolicy<Tuple5<A, B, C, D, E>>,
        function: Action6<in ChildStateScope, in A, in B, in C, in D, in E, Unit>
    ): Disposable {
        return SubscribeUtils.selectFive(this, model, prop1, prop2, prop3, prop4, prop5, policy, function)
    }

    /**
     * Sheet movement and state changes are ignored. Sheet behavior is handled through onStart,
     * onStop and the global layout listener instead.
     */
    override fun onSheetSlide(sheet: TuxSheet, offset: Float) {
    }

    override fun onSheetStateChanged(sheet: TuxSheet, state: Int) {
    }

    /**
     * Both branches build the adapter the same way, with regionCode and the footer hidden. The
     * first call must follow onCreate for regionCode to be set.
     */
    fun getAddressAdapter(): AddressAdapter {
        if (remoteFlag < 0) {
            return lazyAdapter!!.value
        }
        var adapter = cachedAdapter
        if (adapter == null) {
            adapter = AddressAdapter(this, regionCode)
            adapter.setShowFooter(false)
            cachedAdapter = adapter
        }
        return adapter
    }

    /**
     * Creates and caches the presenter on first use when remoteFlag is zero or positive. A
     * negative flag uses the shared lazy instance instead.
     */
    fun getPresenter(): PagePresenter<AddressEditViewModel> {
        if (remoteFlag < 0) {
            return lazyPresenter!!.value
        }
        var presenter = pagePresenter
        if (presenter == null) {
            presenter = EntranceResolver.createPagePresenter(this, this, ShippingInfoKey.create(null), regionCode, {})
            pagePresenter = presenter
        }
        return presenter
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleHolder {
        return this
    }

    override fun getReceiver(): Receiver {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<ChildStateScope> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    /**
     * Called from viewModelLazy on first access to viewModel, so whatever it returns decides how
     * AddressEditViewModel is built.
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory {
        if (remoteFlag < 0) {
            return lazyFactory!!.value
        }
        var service = strategyService
        if (service == null) {
            service = EntranceResolver.createStrategyFactory(this, ShippingInfoKey.create(null), regionCode, {})
            strategyService = service
        }
        return service
    }

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy. It points to the most recently created
         * fragment.
         */
        @JvmField
        var currentInstance: AddressEditFragment? = null

        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExHELIOSKTYpZy43LDcpOjx9LSElPWESLCE+LDwgDSElPQkhKSIhLCEn"
    }
}
