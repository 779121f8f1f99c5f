/*
 * Shows the wallet recharge panel as a child fragment, either in a bottom sheet or in a side
 * panel, and reports how and when it was closed. createParams sets the window size after running
 * computePanelOffset against the view model's diamond count, its guide flags and stateFlag, so
 * those values must be in place before it runs. onViewCreated wraps the window callback and
 * registers a PanelAbility strategy, and then showRechargePanel is triggered. That method builds a
 * RechargeDialogNew that shares this dialog's params, config and dataChannel. closePanel,
 * hidePanel and back presses record a PanelCloseReason, and onDismiss sends it once in the
 * livesdk_recharge_dismiss event.
 */
package com.bytedance.android.live.wallet.view.recharge

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.AbilityRegistryHolder
import app.ui.DataChannelAware
import app.ui.DataChannelProvider
import app.ui.DefaultRechargeAbility
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCenter
import app.ui.LiveDialogParams
import app.ui.LiveEvents
import app.ui.PanelAbility
import app.ui.PanelCloseReason
import app.ui.RecMainRechargeAbility
import app.ui.RechargeDialogHost
import app.ui.RechargeHost
import app.ui.RechargeParams
import app.ui.RechargeTimer
import app.ui.RechargeTracker
import app.ui.RechargeWindowCallback
import app.ui.ReportTarget
import app.ui.ResourceUtils
import app.ui.ServiceLocator
import app.ui.SettingsHelper
import app.ui.SystemApis
import app.ui.TimeProvider
import app.ui.WalletMonitor
import app.ui.reportEvent
import com.bytedance.android.live.wallet.model.ReChargeDialogOnShow
import com.bytedance.android.live.wallet.viewmodel.recharge.RechargeDialogVM
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.live.walletnew.event.WalletRechargePanelRendered
import com.bytedance.android.livesdk.LiveDialogFragment
import com.bytedance.android.livesdk.livesetting.wallet.LiveWalletRechargePanelHeightPercentageSetting
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.widget.RadiusLayout
import online.lihon.tiktok.R

class RechargeDialog : LiveDialogFragment(), RechargeHost, DataChannelAware {

    companion object {
        const val _pnsPageId = "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiBiPi4/JCHELIOSA4Zzk6LTJiOyowICQ+Lip9GiAvIS4hLyAIIC4/JyI="
    }

    /**
     * The same object is handed by reference to the child panel in showRechargePanel and is read
     * again in onDismiss for the dismiss event.
     */
    @JvmField
    var rechargeParams = RechargeParams()
    @JvmField
    var rechargeConfig: RechargeDialogHost? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var rechargePanel: RechargeDialogNew? = null
    /**
     * Set from needGuide in updateState. When true, computePanelOffset leaves out its 60dp part.
     */
    @JvmField
    var stateFlag = false
    /**
     * The last result of computePanelOffset, stored by createParams and subtracted from the
     * bottom-sheet height.
     */
    @JvmField
    var panelOffset = 0
    @JvmField
    var renderedListener: ((Any?) -> Unit)? = null

    /**
     * Lazy, so the view model is created on the first viewModel read, which happens in onCreate
     * before super.onCreate is called.
     */
    @JvmField
    val viewModelHolder = lazy {
        ViewModelProvider(this).get(RechargeDialogVM::class.java)
    }
    val viewModel: RechargeDialogVM
        get() = viewModelHolder.value

    /**
     * Stays UNKNOWN unless a reason is recorded before dismissal, and onDismiss reports whatever
     * value it holds.
     */
    @JvmField
    var closeReason: PanelCloseReason = PanelCloseReason.UNKNOWN
    /**
     * Guards onDismiss so the dismiss event is sent at most once per dialog instance.
     */
    @JvmField
    var dismissReported = false

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getViewModelStoreOwner(): ViewModelStoreOwner = this

    /**
     * Records the reason before dismissing so onDismiss can report it. hidePanel does the same but
     * uses dismissAllowingStateLoss, which does not throw once state has been saved.
     */
    override fun closePanel(event: PanelCloseReason) {
        closeReason = event
        dismiss()
    }

    override fun hidePanel(event: PanelCloseReason) {
        closeReason = event
        dismissAllowingStateLoss()
    }

    override fun adaptEdgeToEdge(): Boolean = true

    /**
     * stateFlag is read only by computePanelOffset, so needGuide changes the height only if it is
     * set before createParams runs. hasPendingOrder is stored on the view model before
     * updateActivityInfo is called.
     */
    override fun updateState(hasPendingOrder: Boolean, needGuide: Boolean) {
        stateFlag = needGuide
        val vm = viewModel
        vm.hasPendingOrder = hasPendingOrder
        vm.updateActivityInfo()
    }

    /**
     * Returns the pixels to remove from the sheet height. It adds 60dp when enableFailureGuide is
     * exactly false (null does not count) and stateFlag is false. On top of that it adds (3 −
     * count) × 68dp for counts 1 and 2, or 2 × 68dp for count 0 or null, but only when showGuide
     * is not true. Each dp value is rounded to px separately. Example: count 1 with the failure
     * guide false and stateFlag false gives 60dp + 2 × 68dp, while a count of 3 or more adds
     * nothing.
     */
    fun computePanelOffset(): Int {
        val diamondCount = viewModel.diamondCount.value ?: 0
        var offset = 0
        if (viewModel.enableFailureGuide.value == false && !stateFlag) {
            offset = DimenUtils.roundToPx(DpConverter.dpToPx(60))
        }
        if (diamondCount == 0) {
            if (viewModel.showGuide.value != true) {
                offset += DimenUtils.roundToPx(DpConverter.dpToPx(68)) * 2
            }
        } else if (diamondCount < 3) {
            return offset + (3 - diamondCount) * DimenUtils.roundToPx(DpConverter.dpToPx(68))
        }
        return offset
    }

    /**
     * When useSidePanel is true, the result is a 375dp side panel at START in RTL and END
     * otherwise, with height equal to display height minus getNavigationBarHeight, and no offset
     * is applied. Otherwise it is a full-width bottom sheet.
     */
    override fun createParams(): LiveDialogParams {
        panelOffset = computePanelOffset()
        val activity = getActivity()
        val offset = panelOffset
        val isPad = SettingsHelper.useSidePanel(activity)
        val params = LiveDialogParams(R.layout.gia)
        params.isSheet = !isPad
        params.isFullScreen = false
        if (isPad) {
            params.themeResId = R.style.ahh
            params.gravity = if (ResourceUtils.isRtl()) Gravity.START else Gravity.END
            params.width = DimenUtils.roundToPx(DpConverter.dpToPx(375))
            var height = 0
            // Without an activity the side-panel height stays 0.
            if (activity != null) {
                height = ResourceUtils.getDisplayMetrics(activity).heightPixels - getNavigationBarHeight(activity)
            }
            params.height = height
            return params
        }
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        val displayHeight = ResourceUtils.getDisplayMetrics(activity).heightPixels
        // The product is truncated by toInt before the offset is subtracted. Example: a 2000px
        // display at setting 70 gives 1400, and an offset of 300 leaves 1100px.
        val ratio = displayHeight.toFloat() * LiveWalletRechargePanelHeightPercentageSetting.getValue() / 100f
        params.height = ratio.toInt() - offset
        return params
    }

    // Height of the navigation bar, counted only in gesture navigation mode
    private fun getNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val navBarModeId = SystemApis.getIdentifier(resources, "config_navBarInteractionMode", "integer", "android")
        // An identifier of 0 or below means the mode cannot be read, so nothing is subtracted.
        if (navBarModeId <= 0) return 0
        val mode = resources.getInteger(navBarModeId)
        // Any mode other than 2 gives 0. Mode 2 gives the height of the navigationBarBackground
        // view, or 0 when that view is absent.
        return if (mode != 2) {
            0
        } else {
            activity.findViewById<View>(android.R.id.navigationBarBackground)?.height ?: 0
        }
    }

    /**
     * Builds a new channel from this fragment's ViewModelProvider. getDataChannel instead returns
     * the dataChannel field, which is the one handed to the panel and to the dismiss event.
     */
    override fun provideDataChannel(): DataChannel =
        DataChannelProvider.obtain(ViewModelProvider(this), this)

    override fun getDataChannel(): DataChannel? = dataChannel

    override fun enablePadAdapter(): Boolean =
        ServiceLocator.getService(IHostPad::class.java).isPadDevice()

    override fun isSheet(): Boolean = false

    override fun getWindow(): Window? = dialog?.window

    override fun onBackPressed(): Boolean {
        // A true result from tryShowExitPanel, or a null rechargePanel (since null != false),
        // consumes the back press without closing. Only an explicit false records USER_BACK_PRESS,
        // reports the go-back click and defers to super.
        if (rechargePanel?.tryShowExitPanel() != false) return true
        closeReason = PanelCloseReason.USER_BACK_PRESS
        rechargePanel?.reportGoBackClick()
        return super.onBackPressed()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        getActivity()
        return inflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is wrapped and the strategy registered before the view model's
        // rechargeHost, if set, is asked to show the panel.
        overrideWindowCallback()
        createStrategy()
        viewModel.rechargeHost?.showRechargePanel()
        // On pad devices all four corner radii of R.id.izz are set to 8dp.
        view.findViewById<RadiusLayout>(R.id.izz)?.let {
            if (ServiceLocator.getService(IHostPad::class.java).isPadDevice()) {
                val radius = DpConverter.dpToPx(8)
                it.setCornerRadii(radius, radius, radius, radius)
            }
        }
    }

    private fun overrideWindowCallback() {
        val window = dialog?.window ?: return
        // The previous callback is passed into RechargeWindowCallback, so it is wrapped rather
        // than replaced. Nothing happens when there is no dialog or window.
        val callback = RechargeWindowCallback(this, window, window.callback)
        window.callback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is edited before super.onCreate, so the superclass reads the emptied
        // bundle.
        if (savedInstanceState != null) {
            val registryState = savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
            if (registryState != null) {
                // Replaces the saved child fragment state with an empty one
                SystemApis.putBundle(registryState, Bundle(), "android:support:fragments")
            }
        }
        EventCenter.subscribe("DiamondsRefreshed", viewModel.refreshListener)
        super.onCreate(savedInstanceState)
        // Marks the dialog as shown on the channel, and onDestroyView sets the value back to
        // false.
        dataChannel?.put(ReChargeDialogOnShow::class.java, true)
        if (SettingsHelper.isPadLayout(context)) {
            val listener: (Any?) -> Unit = { }
            dataChannel?.observe(this, WalletRechargePanelRendered::class.java, listener)
            // The listener reference is kept so onDestroyView can remove this same observer.
            renderedListener = listener
        }
    }

    private fun createStrategy() {
        // Reads the view model's rechargeParams, not this dialog's field. RecMainRechargeAbility
        // is chosen only when strategyTaskType is 0, isRecMainPanel is set and chargeReason is not
        // "first_recharge". Every other case gets DefaultRechargeAbility, which is registered
        // under the PanelAbility key.
        val params = viewModel.rechargeParams
        val strategy: PanelAbility = if (params.strategyTaskType == 0 &&
            params.isRecMainPanel &&
            params.chargeReason != "first_recharge"
        ) {
            RecMainRechargeAbility()
        } else {
            DefaultRechargeAbility()
        }
        AbilityRegistryHolder.instance.value.register(PanelAbility::class.java, strategy)
    }

    override fun showRechargePanel() {
        val activity = getActivity()
        // requireNotNull throws if the fragment has no arguments.
        val arguments = requireNotNull(getArguments())
        val config = rechargeConfig
        val params = rechargeParams
        val channel = dataChannel
        val panel = RechargeDialogNew()
        panel.hostActivity = activity
        panel.setArguments(arguments)
        panel.rechargeConfig = config
        panel.rechargeParams = params
        panel.dataChannel = channel
        panel.parentDialog = this
        WalletMonitor.reportEvent(ReportTarget.BOTH, "livesdk_wallet_recharge_panel_pop_up")
        // The panel goes with container id R.id.j03 to LJIJI on the object returned by
        // childFragmentManager.LJIIJ(), and LJIILIIL() follows. The panel is then kept for
        // onBackPressed.
        childFragmentManager.LJIIJ().apply {
            LJIJI(R.id.j03, panel, null)
            LJIILIIL()
        }
        rechargePanel = panel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        dataChannel?.put(ReChargeDialogOnShow::class.java, false)
        renderedListener?.let {
            dataChannel?.removeObserver(
                this@RechargeDialog,
                WalletRechargePanelRendered::class.java,
                it
            )
        }
    }

    /**
     * Sends one event with the close reason, the recharge context and the orientation, plus the
     * time elapsed since RechargeTimer.showTime.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissReported) {
            dismissReported = true
            val params = rechargeParams
            val channel = dataChannel
            val map = mapOf(
                "close_reason" to closeReason.value,
                "charge_reason" to params.chargeReason,
                "request_page" to params.requestPage,
                "is_from_switch" to if (params.isFromSwitch) "1" else "0",
                "strategy_task_type" to RechargeTracker.strategyTaskTypeName(params.strategyTaskType),
                "panel_type" to if (params.isRecMainPanel) "rec_main" else "normal",
                "room_orientation" to if (ResourceUtils.isPortrait()) "portrait" else "landscape"
            )
            val showTime = RechargeTimer.showTime
            // showTime is reset to 0, so a later dismissal with no new show reports a duration of
            // 0. Example: a showTime of 1000 and a now of 4000 give 3000.
            RechargeTimer.showTime = 0L
            val duration = if (showTime != 0L) TimeProvider.now() - showTime else 0L
            val event = LiveEvents.create("livesdk_recharge_dismiss")
            event.addParams(map)
            event.addParam(duration, "duration")
            event.bindDataChannel(channel)
            event.send()
        }
        super.onDismiss(dialog)
        // Cleared after super.onDismiss, so any later back press finds no panel.
        rechargePanel = null
    }
}
