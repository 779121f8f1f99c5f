/*
 * Shows an NFC card-scan hint row in a card-entry list and opens bottom sheets that explain how to
 * turn on NFC or how to scan a card. Each bind reads the current state from NfcStatusManager and
 * switches which sub-view and message are visible. A counter kept in a Keva repo decides whether a
 * sheet also opens by itself shortly after binding. Tapping the row opens the enable sheet while
 * NFC is off, or the scan sheet while it is on or scanning. Status events arrive over the event
 * bus only between attach and detach, and detaching cancels any pending automatic sheet.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder

import X.BusSubscribe
import X.CellVMScope
import X.ConfirmDialogBuilder
import X.DefaultViewModelFactory
import X.DensityUtils
import X.DrawableBuilder
import X.EventBusHelper
import X.LazyInitConfig
import X.ListVMScope
import X.NfcScanItem
import X.NfcScanState
import X.NfcStatusEvent
import X.NfcStatusManager
import X.OwnerVMScope
import X.ParentVMScope
import X.SheetItem
import X.ViewMarginUtils
import X.ViewUtils
import X.hide
import X.show

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.keva.Keva
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

class CCDCNfcScanTipsViewHolder : PowerCell<NfcScanItem>() {

    /**
     * Holds the repo when lazyInitMode is zero or more; it is filled by the first getKeva call.
     */
    var kevaCache: Keva? = null
    /**
     * The last sheet built by showNfcEnableSheet, read again by the posted runnable that copies
     * the activity's system UI flags onto it.
     */
    var enableSheet: TuxSheet? = null
    var scanSheet: TuxSheet? = null
    /**
     * The last state applied to the views; it stays null until the first updateNfcState, so the
     * first bind always applies a state.
     */
    var nfcState: NfcScanState? = null

    // A negative mode keeps the Keva repo behind a synchronized lazy, otherwise it is cached by hand.
    val lazyInitMode: Int = LazyInitConfig.mode
    val kevaLazy: Lazy<Keva>? = if (lazyInitMode < 0) lazy { Keva.getRepo("pipo_tts_ccdc_nfc") } else null

    /**
     * The key is the view model class name. Because scope is fixed to CellVMScope, only that
     * branch of the when runs.
     */
    val viewModel: CCDCAddCardViewModel by run {
        val scope: Any = CellVMScope
        val vmClass = CCDCAddCardViewModel::class
        val keyFactory = { vmClass.java.name }
        val stateFactory = { null }
        when (scope) {
            ParentVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { null },
                { this },
                { this },
                { this },
                stateFactory,
                { this },
                null,
                { this }
            )

            is OwnerVMScope -> {
                val hostProducer = { this }
                // The owner is resolved once, on first use, and shared by every producer below.
                val ownerLazy = lazy { scope.resolveOwner(hostProducer()) }
                AssemVMLazy(
                    { vmClass },
                    keyFactory,
                    DefaultViewModelFactory(),
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { this },
                    stateFactory,
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { ownerLazy.value }
                )
            }

            CellVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { null },
                { this },
                { this },
                { this },
                stateFactory,
                { this },
                null,
                { this }
            )

            ListVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { null },
                { this },
                { this },
                { this },
                stateFactory,
                null,
                null,
                { this }
            )

            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Each view is looked up on first access, which must come after itemView is inflated.
     */
    val containerLayout: LinearLayout by lazy {
        itemView.findViewById(R.id.cl_nfc_container)
    }

    val enabledView: View by lazy {
        itemView.findViewById(R.id.ll_nfc_enabled_container)
    }

    val scanningView: View by lazy {
        itemView.findViewById(R.id.ll_nfc_scanning_container)
    }

    val statusText: TextView by lazy {
        itemView.findViewById(R.id.status_text_nfc_scan_tips)
    }

    /**
     * nfcState is read when the runnable runs, not when it is posted, so a state change inside the
     * 50 ms delay changes which sheet opens; SCANNING and NOT_SUPPORT open nothing here.
     */
    val showTipRunnable = Runnable {
        when (nfcState) {
            NfcScanState.NOT_ENABLED -> showNfcEnableSheet()
            NfcScanState.ENABLED -> showNfcScanSheet()
            else -> Unit
        }
    }

    /**
     * Both paths open the same repo name; the non-lazy path simply checks kevaCache and stores the
     * repo there on the first call.
     */
    fun getKeva(): Keva {
        if (lazyInitMode < 0) {
            return kevaLazy!!.value
        }
        var keva = kevaCache
        if (keva == null) {
            keva = Keva.getRepo("pipo_tts_ccdc_nfc")
            kevaCache = keva
        }
        return keva
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.ccdc_nfc_scan_tips, parent, false)
    }

    override fun onBindItemView(item: NfcScanItem) {
        // The state is applied before the tip is scheduled, so the delayed runnable sees the state
        // of this bind.
        updateNfcState()
        scheduleShowTip()
        // A null isCompact counts as not compact, giving a 24 dp top margin instead of 8 dp.
        if (item.isCompact == true) {
            ViewMarginUtils.setMarginTop(DensityUtils.dp2px(8), containerLayout)
        } else {
            ViewMarginUtils.setMarginTop(DensityUtils.dp2px(24), containerLayout)
        }
        // Unlike the automatic tip, a tap while SCANNING also opens the scan sheet.
        ViewUtils.setOnClickListener(containerLayout, View.OnClickListener {
            when (nfcState) {
                NfcScanState.NOT_ENABLED -> showNfcEnableSheet()
                NfcScanState.ENABLED, NfcScanState.SCANNING -> showNfcScanSheet()
                else -> Unit
            }
        })
    }

    fun updateNfcState() {
        val state = NfcStatusManager.currentState
        // An unchanged state skips all view updates, so repeated binds with the same state leave
        // the row as it is.
        if (nfcState == state) return

        nfcState = state
        when (state) {
            // NOT_SUPPORT hides the whole row; any other state not listed leaves the views
            // untouched.
            NfcScanState.NOT_SUPPORT -> containerLayout.hide()
            NfcScanState.SCANNING -> {
                containerLayout.show()
                enabledView.hide()
                scanningView.show()
                statusText.text = itemView.context.getString(R.string.nfa_nfc_scan_tips_scanning_msg)
            }

            NfcScanState.ENABLED -> {
                containerLayout.show()
                enabledView.show()
                scanningView.hide()
                statusText.text = itemView.context.getString(R.string.nfa_nfc_scan_tips_open_msg)
            }

            NfcScanState.NOT_ENABLED -> {
                containerLayout.show()
                enabledView.show()
                scanningView.hide()
                statusText.text = itemView.context.getString(R.string.nfa_nfc_scan_tips_not_open_msg)
            }

            else -> Unit
        }
    }

    // The tip is posted on the first show and then on every fifth one.
    fun scheduleShowTip() {
        // With stored counts 0, 1, 2, 3, 4, 5 a tip is posted only for 0 and 5; the count is
        // stored after the check, so each call adds one whether or not a tip was posted.
        val showCount = getKeva().getInt("pipo_tts_ccdc_nfc_show_acount", 0)
        if (showCount % 5 == 0) {
            // Removing before posting keeps at most one pending tip on the view.
            HandlerHook.viewRemoveCallbacks(itemView, showTipRunnable)
            HandlerHook.viewPostDelay(itemView, showTipRunnable, 50L)
        }
        getKeva().storeInt("pipo_tts_ccdc_nfc_show_acount", showCount + 1)
    }

    fun showNfcEnableSheet() {
        // Without an item or a fragment manager nothing is shown and enableSheet keeps its old
        // value.
        val currentItem = item ?: return
        val fragmentManager = currentItem.fragmentManager ?: return

        val builder = ConfirmDialogBuilder()
        val iconBuilder = DrawableBuilder()
        iconBuilder.iconRes = R.drawable.ccdc_nfc_enable_illustration
        builder.icon = iconBuilder.build(itemView.context)
        builder.style = 2
        builder.title = itemView.context.getString(R.string.nfa_nfc_enable_tip)
        builder.setItems(
            SheetItem(itemView.context.getString(R.string.nfa_nfc_enable_dialog_item1), true),
            SheetItem(itemView.context.getString(R.string.nfa_nfc_enable_dialog_item2), true),
        )
        builder.setPositive(itemView.context.getString(R.string.nfa_nfc_enable_dialog_positive)) {
            // The positive button opens the system NFC settings screen; a later state change
            // reaches this row through onEcCCDCNfcStatusEvent.
            itemView.context.startActivity(Intent(Settings.ACTION_NFC_SETTINGS))
        }
        builder.setNegative(itemView.context.getString(R.string.nfa_nfc_enable_dialog_negative)) { }
        builder.cancelable = true
        val sheet = builder.build().sheet
        enableSheet = sheet
        sheet?.show(fragmentManager, "NFC_ENABLE")
        // When syncWithActivity is set, the activity's system UI visibility is copied onto the
        // sheet's dialog window in a task posted to the main looper, so the copy runs after show
        // has returned.
        if (item?.syncWithActivity == true) {
            item?.activity?.let { activity ->
                ViewUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable {
                    enableSheet?.dialog?.window?.decorView?.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility
                })
            }
        }
    }

    fun showNfcScanSheet() {
        val currentItem = item ?: return
        val fragmentManager = currentItem.fragmentManager ?: return

        val builder = ConfirmDialogBuilder()
        val iconBuilder = DrawableBuilder()
        iconBuilder.iconRes = R.drawable.ccdc_nfc_scan_illustration
        builder.icon = iconBuilder.build(itemView.context)
        builder.style = 2
        builder.title = itemView.context.getString(2131833949)
        builder.setItems(
            SheetItem(itemView.context.getString(2131833946), true),
            SheetItem(itemView.context.getString(2131833947), true),
            SheetItem(itemView.context.getString(2131833948), true),
        )
        // The positive button only closes the sheet; it starts nothing.
        builder.setPositive(itemView.context.getString(2131833860)) { }
        builder.cancelable = true
        val sheet = builder.build().sheet
        scanSheet = sheet
        sheet?.show(fragmentManager, "NFC_SCAN")
        // Same system UI copy as in showNfcEnableSheet, applied to scanSheet.
        if (item?.syncWithActivity == true) {
            item?.activity?.let { activity ->
                ViewUtils.post(BPEAHandler(Looper.getMainLooper()), Runnable {
                    scanSheet?.dialog?.window?.decorView?.systemUiVisibility =
                        activity.window.decorView.systemUiVisibility
                })
            }
        }
    }

    /**
     * The check must run before updateNfcState, while nfcState still holds the old value. When NFC
     * goes from off to on, the count is reset to 0, so scheduleShowTip posts a tip and stores 1,
     * and the tip later opens the scan sheet because nfcState is ENABLED by then.
     */
    @BusSubscribe(threadMode = ThreadMode.MAIN)
    fun onEcCCDCNfcStatusEvent(event: NfcStatusEvent) {
        if (nfcState == NfcScanState.NOT_ENABLED && event.state == NfcScanState.ENABLED) {
            getKeva().storeInt("pipo_tts_ccdc_nfc_show_acount", 0)
            scheduleShowTip()
        }
        updateNfcState()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // The row gets status events only while attached.
        EventBusHelper.register(this)
    }

    override fun onViewDetachedFromWindow() {
        // A tip still pending is cancelled so that no sheet opens for a row that has left the
        // window.
        HandlerHook.viewRemoveCallbacks(itemView, showTipRunnable)
        super.onViewDetachedFromWindow()
        EventBusHelper.unregister(this)
    }
}
