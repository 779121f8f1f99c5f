/*
 * Runs the nearby "connect now" page as a fragment, moving the user from a privacy notice through
 * Bluetooth permission and enablement to starting BLE scanning, advertising and match observation
 * on ConnectNowMatchVM. onResume starts the flow: it shows the privacy dialog or goes straight to
 * ensureBluetoothEnabled. That step either sends a system enable request, whose result returns
 * through onActivityResult, or queues a permission popup. Both paths end in handleBtOpenResult,
 * which records the permission in the view model state and, on success, wires the BLE manager's
 * streams. The view model's permission and status drive refreshConnection, which loads, caches and
 * optionally shows a PopupTaskInfo, while the shared foreground flag controls which popup types
 * are blocked.
 */
package com.ss.android.ugc.aweme.relation.ffp.nearby.ui

import app.ui.ActivityBinder
import helpers.ActivityHost
import helpers.ActivityOwnerProducer
import helpers.ActivityScope
import helpers.ActivityStoreProducer
import helpers.ActivitySwitchDelegator
import helpers.AssemVMHelpers
import app.ui.AssemVMLazyFactory
import helpers.BackNavHelper
import helpers.BatchFilter
import app.ui.BleConnectNowStore
import app.ui.BleLogLevel
import app.ui.BleLogger
import helpers.BluetoothHelper
import app.ui.BluetoothPermission
import app.ui.BluetoothStateReceiver
import helpers.BufferErrorHandler
import helpers.BufferIntervalSetting
import helpers.BufferSizeSetting
import helpers.ConnectNowInitialState
import helpers.ConnectNowState
import helpers.ConnectNowStatus
import helpers.ContextProducer
import app.ui.ContextUtils
import helpers.DialogBuilder2
import helpers.DialogBuilder3
import app.ui.DialogShower
import helpers.EmptyArgumentsAcceptor
import helpers.EncodedText
import app.ui.EventTracker2
import app.ui.FriendBannerTracker
import app.ui.HookCallBuilder
import app.ui.HookConfig
import helpers.IHostActivityListener
import helpers.IPopupPage
import app.ui.IntentLauncher
import helpers.LifecycleAdapter
import helpers.LifecycleOwnerProducer
import helpers.NearbyReporter
import app.ui.PageAnnotation
import app.ui.ParamBuilder
import helpers.ParentScope
import helpers.PermissionPopupTask
import helpers.PopupHelperImpl
import helpers.PopupTaskInfo
import helpers.SavedStateProducer
import helpers.ScanDurationSetting
import helpers.ScanErrorHandler
import helpers.ScanResultFilter
import helpers.ScanResultMapper
import helpers.SchedulerProvider
import helpers.SelfScope
import helpers.TimerScheduler
import helpers.ViewUtils
import adapters.AssemVmProducer
import adapters.BleManagerCallback
import adapters.BleManagerMapper
import adapters.BleManagerSubscriber
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.poplayer.core.PopupManager
import com.ss.android.ugc.aweme.friendstab.tab.StateOwner
import com.ss.android.ugc.aweme.nearby.INearbyBleAdvertiser
import com.ss.android.ugc.aweme.nearby.INearbyBleGattServer
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleAdvertisingImpl
import com.ss.android.ugc.aweme.relation.ffp.nearby.bluetooth.NearbyBleGattServiceImpl
import com.ss.android.ugc.aweme.relation.ffp.nearby.vm.ConnectNowMatchVM
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Acts as a popup page through IPopupPage and receives host activity callbacks through
 * IHostActivityListener; most of those callbacks are empty here, and only the activity result is
 * forwarded to BackNavHelper.
 */
@PageAnnotation
class ConnectNowFragment : BaseFragment(), IPopupPage, IHostActivityListener {

    override fun onActivityKeyDown(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityKeyUp(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityKeyLongPress(keyCode: Int, event: KeyEvent): Boolean? = null

    override fun onActivityFinish() {}

    override fun onHostStop() {}

    override fun onHostNewIntent(intent: Intent) {}

    override fun onHostAttach(intent: Activity?) {}

    // A negative mode makes the cached values below lazily created delegates.
    private val mode = ActivitySwitchDelegator.MODE
    /**
     * Builds the lazy holder behind vm. The scope is fixed to SelfScope, so the last branch runs.
     * It takes its owner and store from AssemVMHelpers, its key from AssemVmProducer, starts from
     * ConnectNowInitialState and passes false to the lifecycle, saved-state and context producers.
     */
    private val creationVmLazy: AssemVMLazy<ConnectNowMatchVM> = run {
        val scope: Any = SelfScope
        val vmClass = ConnectNowMatchVM::class
        val keyFactory = AssemVmProducer(vmClass, 123)
        val initialState = ConnectNowInitialState
        if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMHelpers.resolveVmClass(this, vmClass), keyFactory, EmptyArgumentsAcceptor(),
                ActivityOwnerProducer(this, true), ActivityStoreProducer(this, true), AssemVmProducer(this, 124),
                initialState, LifecycleOwnerProducer(this, true), SavedStateProducer(this, true),
                ContextProducer(this, true)
            )
        } else if (scope is ParentScope) {
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelpers.resolveVmClass(this, vmClass), keyFactory,
                AssemVmProducer(this, 125), initialState, null, null, null
            )
        } else {
            // Any scope that is neither ActivityScope, a ParentScope nor SelfScope is rejected
            // here rather than silently falling back.
            if (scope != SelfScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(
                AssemVMHelpers.resolveVmClass(this, vmClass), keyFactory, EmptyArgumentsAcceptor(),
                AssemVMHelpers.ownerProducer(this), AssemVMHelpers.storeProducer(this), AssemVmProducer(this, 126),
                initialState, LifecycleOwnerProducer(this, false), SavedStateProducer(this, false),
                ContextProducer(this, false)
            )
        }
    }
    /**
     * Read throughout the permission and scanning flow; the first access creates or fetches the
     * view model through creationVmLazy.
     */
    val vm: ConnectNowMatchVM by creationVmLazy
    private val popupHelperLazy: Lazy<PopupHelperImpl>? =
        if (mode < 0) lazy { PopupHelperImpl("ConnectNowFragment") } else null
    private var cachedPopupHelper: PopupHelperImpl? = null
    /**
     * Both paths give one PopupHelperImpl per fragment. With a negative mode a Kotlin lazy creates
     * it; otherwise it is built on first read and kept in cachedPopupHelper.
     */
    val popupHelper: PopupHelperImpl
        get() {
            if (mode < 0) {
                return popupHelperLazy!!.value
            }
            return cachedPopupHelper ?: PopupHelperImpl("ConnectNowFragment").also { cachedPopupHelper = it }
        }
    private val logger = BleLogger.get(BleLogLevel.CONNECT_NOW)
    private var pendingTask: PopupTaskInfo? = null
    private var composeTop: ComposeView? = null
    private var composeBottom: ComposeView? = null
    private var composeOverlay: ComposeView? = null
    private var startTimeMs: Long? = null
    private val pageId = NearbyReporter.connect_now_page_id
    /**
     * A missing arguments bundle or a missing key both yield an empty string, so getEnterFrom and
     * getEnterMethod never return null.
     */
    private val enterFromLazy = lazy { arguments?.getString("enter_from") ?: "" }
    private val enterMethodLazy = lazy { arguments?.getString("enter_method") ?: "" }
    private val enterPageLazy: Lazy<String>? = if (mode < 0) lazy {
        if (getEnterMethod() == "click_connect_now_banner") {
            getEnterMethod()
        } else {
            getEnterFrom()
        }
    } else null
    /**
     * Registered in onViewCreated and unregistered in onDestroy, not onDestroyView.
     */
    private val bluetoothStateReceiver = BluetoothStateReceiver(this)
    private var privacyPopupShown = false

    fun getEnterFrom(): String {
        return enterFromLazy.value
    }

    fun getEnterMethod(): String {
        return enterMethodLazy.value
    }

    /**
     * With a cached task, prompt only decides whether it is shown. Otherwise the task is loaded on
     * the main dispatcher, cached in pendingTask and shown when prompt is true. Calls made while a
     * load is still running each start their own load, and the last one to finish sets
     * pendingTask.
     */
    fun refreshConnection(prompt: Boolean) {
        val task = pendingTask
        if (task != null) {
            if (prompt) {
                popupHelper.show(task)
            }
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val loaded = PopupTaskInfo.load(requireContext())
            pendingTask = loaded
            if (prompt) {
                popupHelper.show(loaded)
            }
        }
    }

    /**
     * Moves past the privacy phase. With permission granted, an already enabled adapter goes
     * straight to handleBtOpenResult(true); a disabled or missing adapter logs an event and asks
     * the system to enable Bluetooth with request code 123. Without permission, the stored
     * has_seen_permission_popup flag decides between reporting denial and showing the permission
     * popup.
     */
    fun ensureBluetoothEnabled() {
        logger.log("ConnectNowMatchVM", "proceedAfterFirstTimePrivacyPopupPhase")
        val ctx = context ?: return
        if (BluetoothHelper.hasBluetoothPermission(ctx)) {
            val btAdapter = ctx.getSystemService(BluetoothManager::class.java)?.adapter
            if (btAdapter != null && btAdapter.isEnabled) {
                handleBtOpenResult(true)
            } else {
                val ev = ParamBuilder().also {
                    it.putEncoded("shoot_way", "connect_now")
                    it.putEncoded("enter_from", getEnterFrom())
                    it.putEncoded("enter_method", getEnterMethod())
                }.values
                EventTracker2.onEvent("show_turn_on_access_bluetooth", ev)
                // The result of this request comes back to onActivityResult, which only reacts to
                // request code 123.
                var intent = Intent("android.bluetooth.adapter.action.REQUEST_ENABLE")
                IntentLauncher.prepare(intent, this)
                val extra = EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPitb57a1T2PZzwP6Q6Y3MxZC4h0L+J5wJlUDA/ZSTzcso6agyxYU+N57XAViqkaQW50Qnf/rBJQhmBuAXtlbl6BF1S/v57wHGgOSkA/lBl3smBiBxzY5T7un9w4nv69mlGtKRWhdcPLA0gJhMTYH1MUspS0N1aD5qGP5yo62LBNLATfvqm4V9CR2evOXc+rzpEtQiEUe7Z0mZ3BkxxD+t6MIdph1KEuFoRAdXTnvmZ3bQIYGJlyZpp4arys90A6bXix74FLa5Z4gagRGOaYPl8tmyvlY33GiqiIktXRUfV9XAFn+7kjDz6cHLVNBYQxoNhSmLi1AbdP/2iTB8eWdm+J6488r+MwQgMV2z4ftJkSG9/jHnU7wp5CzTdVuQtrb+bqWi3juwg9RRqmtlVLpA==",
                    null
                )
                // Wraps startActivityForResult in before/after hook calls. If the before call
                // intercepts, after is reported with false and no activity is started; otherwise
                // after is reported with true once the request has been sent.
                val hook = HookCallBuilder()
                val args = arrayOf<Any?>(intent, 123)
                var requestCode = 123
                val config = HookConfig(false, "(Landroid/content/Intent;I)V", extra)
                val result = hook.before(
                    11087, "com/ss/android/ugc/aweme/relation/ffp/nearby/ui/ConnectNowFragment",
                    "startActivityForResult", this, args, "void", config
                )
                if (result.intercepted) {
                    hook.after(
                        11087, "com/ss/android/ugc/aweme/relation/ffp/nearby/ui/ConnectNowFragment",
                        "startActivityForResult", null, args, this, config, false
                    )
                    return
                }
                // The hook may replace the target fragment, the intent and the request code.
                val replaced = result.replacedArgs
                // Each replaced slot is applied only when it is non-null. A replaced request code
                // other than 123 means onActivityResult will not handle the result.
                var target: Fragment = this
                if (replaced != null) {
                    val newTarget = replaced[0]
                    if (newTarget != null) {
                        target = newTarget as Fragment
                    }
                    val newIntent = replaced[1]
                    if (newIntent != null) {
                        intent = newIntent as Intent
                    }
                    val newRequestCode = replaced[2]
                    if (newRequestCode != null) {
                        requestCode = newRequestCode as Int
                    }
                }
                target.startActivityForResult(intent, requestCode)
                hook.after(
                    11087, "com/ss/android/ugc/aweme/relation/ffp/nearby/ui/ConnectNowFragment",
                    "startActivityForResult", null, args, target, config, true
                )
            }
        } else {
            // Once this flag is true the permission popup is not queued again, and the page falls
            // into the denied state instead.
            val guard = BleConnectNowStore.instance.permissionPrefs.getBoolean("has_seen_permission_popup", false)
            if (guard) {
                handleBtOpenResult(false)
            } else {
                // These callbacks are shared by the direct path and the queued popup: grant starts
                // the connection, rejection leaves the page.
                val startConnection = { this@ConnectNowFragment.handleBtOpenResult(true) }
                val rejectConnection = { this@ConnectNowFragment.exitPage() }
                val ctx2 = context
                if (ctx2 != null) {
                    if (BluetoothHelper.hasBluetoothPermission(ctx2)) {
                        startConnection()
                    } else {
                        val activity = ContextUtils.findActivity(ctx2)
                        if (activity == null) {
                            throw IllegalStateException("Activity is null")
                        }
                        val ev = ParamBuilder().also {
                            it.putEncoded("shoot_way", "connect_now")
                            it.putEncoded("enter_from", getEnterFrom())
                            it.putEncoded("enter_method", getEnterMethod())
                        }.values
                        EventTracker2.onEvent("show_access_bluetooth", ev)
                        // The permission request runs when PopupManager gets to this task, not at
                        // once; findActivity must succeed first, or an IllegalStateException is
                        // thrown before anything is queued.
                        val task = PermissionPopupTask(this) {
                            BluetoothHelper.requestPermission(activity, startConnection, rejectConnection)
                        }
                        PopupManager.enqueue(task, true)
                    }
                }
            }
        }
    }

    /**
     * Called with true from the enable result, the permission callbacks and an already enabled
     * adapter, and with false when permission is denied. True marks the permission GRANTED and,
     * with a context present, restarts BLE work; false marks it DENIED and pauses popups.
     */
    fun handleBtOpenResult(hasOpened: Boolean) {
        logger.log("ConnectNowMatchVM", "has permission $hasOpened")
        if (hasOpened) {
            vm.setState { copy(permission = BluetoothPermission.GRANTED) }
            val cxt = context
            if (cxt != null) {
                val matchVm = this.vm
                BleLogger.get(BleLogLevel.CONNECT_NOW).log("ConnectNowMatchVM", "startScanning")
                // Cancelling the previous scope before replacing it keeps a repeated grant from
                // leaving an earlier observeMatches coroutine running.
                matchVm.scanScope?.cancel(null)
                val dispatcher = Dispatchers.Main
                // SupervisorJob keeps one failed child coroutine from cancelling the rest of the
                // scan scope.
                matchVm.scanScope = CoroutineScope(SupervisorJob() + dispatcher)
                // The manager streams, GATT server, scan and advertiser are set up only while the
                // scanner reports not initialized. Later grants reuse them and only relaunch match
                // observation.
                if (!matchVm.bleManager.scanner.isInitialized()) {
                    val manager = matchVm.bleManager
                    BleLogger.get(BleLogLevel.CONNECT_NOW).log("NearbyBleManager", "calling init()")
                    // Every disposable is added to manager.disposables so the manager can dispose
                    // of them all together.
                    val eventDisposable = manager.connectionEvents.observeOn(manager.scheduler)
                        .subscribe(BleManagerCallback(manager, 32))
                    manager.disposables.add(eventDisposable)
                    // Random.nextInt(-2000, 4000) adds between -2000 and 3999 ms. With a setting
                    // of 5000 the interval falls in 3000..8999; with 1000 it falls in -1000..4999
                    // and is raised to 3000.
                    val jitteredInterval =
                        BufferIntervalSetting.value.toLong() + Random.nextInt(-2000, 4000)
                    val interval = if (jitteredInterval >= 3000L) jitteredInterval else 3000L
                    val unit = TimeUnit.MILLISECONDS
                    // Scan results are filtered, grouped by time or by BufferSizeSetting count,
                    // and empty or unwanted batches dropped. Each batch is mapped on a background
                    // scheduler with the context, and the results are delivered on the manager's
                    // scheduler.
                    val batchDisposable = manager.scanResults.filter(ScanResultFilter)
                        .buffer(interval, unit, TimerScheduler.DEFAULT, BufferSizeSetting.value)
                        .filter(BatchFilter)
                        .observeOn(SchedulerProvider.background())
                        .flatMap(BleManagerMapper(null, manager, cxt, 4))
                        .observeOn(manager.scheduler)
                        .subscribe(BleManagerSubscriber(manager, null, 17), BufferErrorHandler)
                    manager.disposables.add(batchDisposable)

                    val serverManager = matchVm.bleManager
                    val gattServer: INearbyBleGattServer
                    // Same choice as popupHelper: a negative lazyMode uses the manager's lazy,
                    // otherwise the server is created once and stored on the manager.
                    if (serverManager.lazyMode < 0) {
                        gattServer = serverManager.gattServerLazy.value
                    } else {
                        var server = serverManager.gattServer
                        if (server == null) {
                            server = NearbyBleGattServiceImpl.create()
                            serverManager.gattServer = server
                        }
                        gattServer = server
                    }
                    // The GATT server starts before the scan and the advertiser, and all three use
                    // the manager's serviceConfig.
                    gattServer.start(cxt, serverManager.serviceConfig)

                    val scanManager = matchVm.bleManager
                    if (scanManager.scanner.isAvailable(scanManager.serviceConfig)) {
                        BleLogger.get(BleLogLevel.CONNECT_NOW).log("NearbyBleManager", "[Connect] START SCAN")
                        // take stops the scan stream after ScanDurationSetting milliseconds, so a
                        // scan is limited in time rather than continuous.
                        val scanDisposable = scanManager.scanner.startScan()
                            .filter(BleManagerCallback(scanManager, 33))
                            .map(ScanResultMapper(scanManager, 9))
                            .take(ScanDurationSetting.value.toLong(), unit)
                            .observeOn(scanManager.scheduler)
                            .subscribe(BleManagerSubscriber(scanManager, null, 18), ScanErrorHandler)
                        scanManager.disposables.add(scanDisposable)
                    }

                    val advertiseManager = matchVm.bleManager
                    val advertiser: INearbyBleAdvertiser
                    if (advertiseManager.lazyMode < 0) {
                        advertiser = advertiseManager.advertiserLazy.value
                    } else {
                        var current = advertiseManager.advertiser
                        if (current == null) {
                            current = NearbyBleAdvertisingImpl.create()
                            advertiseManager.advertiser = current
                        }
                        advertiser = current
                    }
                    advertiser.startAdvertising(advertiseManager.serviceConfig)
                }
                // Runs on the fresh scope even when setup was skipped, so each grant restarts
                // match observation.
                matchVm.scanScope?.launch(dispatcher) {
                    matchVm.observeMatches()
                }
            }
            // Only the WAITING status asks for the connection popup to be shown.
            if ((vm.getState_2() as ConnectNowState).status == ConnectNowStatus.WAITING) {
                refreshConnection(true)
            }
        } else {
            // Pausing the popup helper keeps queued connection popups from appearing while
            // permission is denied.
            vm.setState { copy(permission = BluetoothPermission.DENIED) }
            popupHelper.pause()
        }
    }

    /**
     * With an empty back stack the whole activity finishes; otherwise only the top entry is
     * popped. The shared foreground flag is cleared either way, which unblocks popup type 13.
     */
    fun exitPage() {
        val host = activity
        if (host != null) {
            val manager = host.supportFragmentManager
            if (manager != null) {
                if (manager.backStackEntryCount == 0) {
                    activity?.finish()
                } else {
                    manager.popBackStack()
                }
                foreground = false
            }
        }
    }

    override fun onHostActivityResult(requestCode: Int, p1: Int, p2: Intent?) {
        BackNavHelper.dispatchResult(this, requestCode, p1, p2)
    }

    override fun onHostCreate(view: Bundle?) {}

    override fun onPermissionDialogResult(showPrivacyNotice: Boolean) {}

    /**
     * Only popup type 13 is blocked, and only while the shared foreground flag is set.
     */
    override fun blockedPopupTypes(): List<Int> {
        if (foreground) {
            return listOf(13)
        }
        return emptyList()
    }

    /**
     * Called through StateOwner listeners. Without a GRANTED permission the page leaves; otherwise
     * it tracks a show event labelled by status and requests permission again, with grant
     * restarting the connection and rejection exiting.
     */
    override fun onPageVisible() {
        val host = getContext()
        if (host != null) {
            if ((vm.getState_2() as ConnectNowState).permission != BluetoothPermission.GRANTED) {
                exitPage()
            } else {
                // The when has no else branch, so these two values cover every ConnectNowStatus.
                val statusLabel = when ((vm.getState_2() as ConnectNowState).status) {
                    ConnectNowStatus.WAITING -> {
                        "connect_now_wait_page"
                    }

                    ConnectNowStatus.CONNECTING -> {
                        "connect_now_friends_page"
                    }
                }
                FriendBannerTracker.track("show", statusLabel)
                BluetoothHelper.requestPermission(
                    host,
                    { this@ConnectNowFragment.handleBtOpenResult(true) }) { this@ConnectNowFragment.exitPage() }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPageConfig { }
        // Removal in onDestroy relies on a new bound reference comparing equal to this one; Kotlin
        // bound references to the same function on the same receiver are equal.
        StateOwner.stateListeners.add(this::onPageVisible)
        // The same window flag is cleared in onDestroy, so it lasts only as long as this fragment.
        activity?.window?.addFlags(128)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        StateOwner.stateListeners.remove(this::onPageVisible)
        activity?.window?.clearFlags(128)
        val ctx = context
        if (ctx != null) {
            ViewUtils.unregisterReceiver(ctx, bluetoothStateReceiver)
        }
    }

    /**
     * Clears the shared flag in case the view goes away without exitPage, so popup type 13 stops
     * being blocked.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        foreground = false
    }

    override fun onPause() {
        super.onPause()
        popupHelper.pause()
    }

    /**
     * Sets foreground before branching. The privacy dialog shows only if the stored notice flag is
     * false and this instance has not shown it yet; otherwise Bluetooth handling starts on each
     * resume.
     */
    override fun onResume() {
        super.onResume()
        val ctx = context ?: return
        foreground = true
        if (!BleConnectNowStore.instance.privacyPrefs.getBoolean("has_seen_privacy_notice", false)) {
            if (!privacyPopupShown) {
                // Captured by the dialog lambdas: only the confirm button sets it, and on dismiss
                // it decides between continuing to Bluetooth and leaving the page.
                var privacyAccepted = false
                val onDialogShown = {
                    this@ConnectNowFragment.privacyPopupShown = true
                }
                val onDialogDismissed = {
                    if (privacyAccepted) {
                        this@ConnectNowFragment.ensureBluetoothEnabled()
                    } else {
                        this@ConnectNowFragment.exitPage()
                    }
                }
                val onConfirm = {
                    privacyAccepted = true
                }
                // The dialog cannot be cancelled, so it closes through its button, and the show
                // listener sets privacyPopupShown so later resumes do not show it again.
                val dialogBuilder = DialogBuilder2(ctx).also {
                    it.setTitle(2131825025)
                    it.setMessage(2131825024)
                    it.cancelable = false
                    it.setOnShowListener { onDialogShown() }
                    it.setOnDismissListener { onDialogDismissed() }
                    it.buttonGroup = DialogBuilder3(ctx).also { dialog ->
                        dialog.addButton(2131825023) { onConfirm() }
                    }
                }
                DialogShower(dialogBuilder).show()
            }
        } else {
            ensureBluetoothEnabled()
        }
    }

    /**
     * Registers the Bluetooth state receiver, binds the three ComposeViews with bottom and overlay
     * hidden, and ties exitPage to LifecycleAdapter. It then subscribes to the view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { Context ->
            ViewUtils.registerReceiver(
                Context,
                bluetoothStateReceiver,
                IntentFilter("android.bluetooth.adapter.action.STATE_CHANGED")
            )
        }
        BluetoothHelper.prepare()
        composeTop = view.findViewById(2131402446)
        composeBottom = view.findViewById(R.id.ot8)
        composeOverlay = view.findViewById(R.id.r1c)
        composeBottom?.let { v ->
            ViewUtils.setVisibility(v, View.GONE)
        }
        composeOverlay?.let { v ->
            ViewUtils.setVisibility(v, View.GONE)
        }
        LifecycleAdapter.register(this) {
            exitPage()
        }
        // Each change to permission or status refreshes the connection task, prompting only when
        // the status is WAITING.
        vm.selectSubscribe(null, ConnectNowState::permission, ConnectNowState::status) { _, status ->
            refreshConnection(status == ConnectNowStatus.WAITING)
        }
        // Preloads the popup task without showing it, so a later WAITING state can show the cached
        // task at once.
        refreshConnection(false)
    }

    /**
     * Handles only request code 123 from ensureBluetoothEnabled: any result other than RESULT_OK
     * leaves the page, and OK starts the connection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            if (resultCode != Activity.RESULT_OK) {
                exitPage()
                return
            }
            handleBtOpenResult(true)
        }
    }

    /**
     * The theme is set before inflation so the layout picks it up.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        activity?.setTheme(R.style.y1)
        val view = ViewUtils.inflate(inflater, R.layout.cbl, container, false) as? View
        // ComposeView children look up lifecycle, ViewModel store and saved-state owners from the
        // view tree, so these are attached here. runCatching swallows any failure, and the view is
        // returned even if binding fails.
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    private var cachedEnterPage: String? = null
    /**
     * The banner entry method wins over enter_from: method "click_connect_now_banner" with from
     * "feed" returns the method, and any other method returns "feed". The result is cached by the
     * lazy or by cachedEnterPage, depending on mode.
     */
    fun getEnterPage(): String {
        if (mode < 0) {
            return enterPageLazy!!.value
        }
        return cachedEnterPage ?: run {
            val pageFrom = if (getEnterMethod() == "click_connect_now_banner") {
                getEnterMethod()
            } else {
                getEnterFrom()
            }
            cachedEnterPage = pageFrom
            pageFrom
        }
    }

    companion object {
        const val _pnsPageId =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISoiHELIOSZyk1OGsiLC4hKjxiPCZ9CyoiJyowPAsjPgkhKSIhLCEn"

        /**
         * Static and shared by every instance: onResume sets it, exitPage and onDestroyView clear
         * it, and blockedPopupTypes reads it.
         */
        @JvmStatic
        var foreground = false
    }
}
