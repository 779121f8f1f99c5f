/*
 * Shows an NFC card-scan tip row whose look follows CardSupportChecker.status, and opens bottom
 * sheets that explain how to turn NFC on or how to scan a card. Binding applies padding and a top
 * margin, refreshes the status views, may schedule an automatic sheet and logs a show event. A
 * counter persisted in a Keva repo decides when that automatic sheet appears. An EventBus
 * subscription, held only while the view is attached, refreshes the row when NFC status changes.
 * The cached nfcStatus is read by the click listener, the event handler and the delayed runnable
 * to choose which sheet to open.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.elements.vh

import app.ui.CardSupportChecker
import app.ui.ConfirmDialogBuilder
import app.ui.DimenUtils
import app.ui.DrawableBuilder
import app.ui.EventBusRegistry
import app.ui.KevaMode
import app.ui.NfcCellModel
import app.ui.NfcStatus
import app.ui.NfcStatusEvent
import app.ui.SheetItem
import app.ui.TrackerFactory
import app.ui.ViewPaddingConfig
import app.ui.ViewPaddingHelper
import app.ui.ViewVisibility
import app.ui.ViewVisibilityUtils

import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.keva.Keva
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.CCDCAddCardViewModel

import java.util.HashMap

import online.lihon.tiktok.R

import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CCDCNfcScanTipsViewHolder : PowerCell<NfcCellModel>() {
    /**
     * Set on the first getKeva call when kevaMode is zero or above, then reused.
     */
    var cachedKeva: Keva? = null
    val kevaMode: Int = KevaMode.value
    // A negative mode resolves the repo through a lazy delegate instead of the cached field
    val lazyKeva: Lazy<Keva>? = if (kevaMode < 0) lazy { Keva.getRepo("pipo_ccdc_nfc") } else null
    val viewModel by assemViewModel(CCDCAddCardViewModel::class)
    val container: LinearLayout by lazy { itemView.findViewById<LinearLayout>(R.id.container) }
    private val enabledView by lazy { itemView.findViewById<View>(R.id.enableTips) }
    private val scanView by lazy { itemView.findViewById<View>(R.id.scanLayout) }
    private val tipsView by lazy { itemView.findViewById<TextView>(R.id.tipsView) }

    /**
     * The status last applied to the views; it starts null, so the first update redraws unless the
     * checker status is also null.
     */
    var nfcStatus: NfcStatus? = null
    var enableSheet: TuxSheet? = null
    var scanSheet: TuxSheet? = null

    /**
     * Both branches open the same repo; with a negative mode lazyKeva was built under the same
     * condition, so the !! cannot fail.
     */
    fun getKeva(): Keva {
        if (kevaMode < 0) {
            return lazyKeva!!.value
        }
        return cachedKeva ?: Keva.getRepo("pipo_ccdc_nfc").also { cachedKeva = it }
    }

    override fun onBindItemView(data: NfcCellModel) {
        ViewPaddingHelper.applyPadding(
            itemView,
            ViewPaddingConfig(
                DimenUtils.dpToPxInt(0),
                DimenUtils.dpToPxInt(16),
                DimenUtils.dpToPxInt(16),
                48,
                true,
                232
            )
        )
        updateNfcStatusUi()
        scheduleTipShow()

        // The scene falls back to "nfc" when the item or its scene is null; the same fallback is
        // used by both sheet events.
        TrackerFactory.create(item?.scene ?: "nfc").track("rd_pipo_nfc_tips_show", HashMap())

        // A null flag counts as false and gives the 24 dp margin; requestLayout is needed for the
        // changed margin to take effect.
        if (data.showTopMargin == true) {
            val view = container
            val topMargin = DimenUtils.dpToPx(8)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topMargin
            }
            view.requestLayout()
        } else {
            val view = container
            val topMargin = DimenUtils.dpToPx(24)
            val layoutParams = view.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = topMargin
            }
            view.requestLayout()
        }

        // Taps while SCANNING, NOT_SUPPORT or before any status do nothing; tapped sheets are
        // logged with auto set to "0".
        container.setOnClickListener {
            if (nfcStatus == NfcStatus.NOT_ENABLED) {
                showEnableSheet(false)
            } else if (nfcStatus == NfcStatus.ENABLED) {
                showScanSheet(false)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.e1g, parent, false)
    }

    fun updateNfcStatusUi() {
        // Returning early when the status is unchanged means a rebind with the same status leaves
        // the views untouched.
        if (nfcStatus == CardSupportChecker.status) {
            return
        }
        nfcStatus = CardSupportChecker.status
        nfcStatus?.let {
            when (it) {
                NfcStatus.NOT_ENABLED -> {
                    ViewVisibility.setVisibility(0, container)
                    ViewVisibility.setVisibility(0, enabledView)
                    ViewVisibilityUtils.gone(scanView)
                    // The not-enabled and enabled states show the same views and differ only in
                    // the tip text.
                    tipsView.text = itemView.context.getString(2131833674)
                }
                NfcStatus.ENABLED -> {
                    ViewVisibility.setVisibility(0, container)
                    ViewVisibility.setVisibility(0, enabledView)
                    ViewVisibilityUtils.gone(scanView)
                    tipsView.text = itemView.context.getString(2131833676)
                }
                NfcStatus.NOT_SUPPORT -> {
                    // Hiding the container removes the whole tip row when the device has no NFC
                    // support.
                    ViewVisibilityUtils.gone(container)
                }
                NfcStatus.SCANNING -> {
                    ViewVisibility.setVisibility(0, container)
                    ViewVisibilityUtils.gone(enabledView)
                    ViewVisibility.setVisibility(0, scanView)
                    tipsView.text = itemView.context.getString(2131833675)
                }
                else -> {}
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEcCCDCNfcStatusEvent(event: NfcStatusEvent) {
        // This check must run before updateNfcStatusUi, which overwrites nfcStatus; the views are
        // then redrawn from CardSupportChecker.status, not from event.status. Resetting the
        // counter to 0 makes the next scheduleTipShow post the sheet at once and store 1.
        if (nfcStatus == NfcStatus.NOT_ENABLED && event.status == NfcStatus.ENABLED) {
            getKeva().storeInt("pipo_ccdc_nfc_show_acount", 0)
            scheduleTipShow()
        }
        updateNfcStatusUi()
    }

    fun showEnableSheet(autoShow: Boolean) {
        // Without a fragment manager the method returns before building a sheet or logging
        // anything.
        val fragmentManager = item?.fragmentManager ?: return
        val sheet = ConfirmDialogBuilder().apply {
            icon = DrawableBuilder().apply { resId = R.drawable.xe }.build(itemView.context)
            style = 2
            title = itemView.context.getString(2131833598)
            setItems(
                SheetItem(itemView.context.getString(2131833594), true),
                SheetItem(itemView.context.getString(2131833595), true),
            )
            // The lambda reads enableSheet when tapped, so assigning the field after build still
            // lets it dismiss this sheet.
            setPositiveButton(itemView.context.getString(2131833597)) {
                enableSheet?.dismiss()
            }
            setNegativeButton(itemView.context.getString(2131833596)) {
            }
            cancelable = true
        }.build().sheet
        enableSheet = sheet
        sheet?.show(fragmentManager, "NFC_ENABLE")
        // The keyboard is hidden only when the item's autoShow flag is set; posting to the main
        // looper runs the hide after the current message, once show has been requested.
        if (item?.autoShow == true) {
            item?.hostActivity?.let { activity ->
                BPEAHandler(Looper.getMainLooper()).post {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(itemView.windowToken, 0)
                }
            }
        }

        val params = HashMap<String, String>()
        // The delayed runnable passes true and a tap passes false, so the event tells automatic
        // and manual openings apart.
        params["auto"] = if (autoShow) "1" else "0"
        TrackerFactory.create(item?.scene ?: "nfc").track("rd_pipo_enable_sheet_show", params)
    }

    fun showScanSheet(autoShow: Boolean) {
        val fragmentManager = item?.fragmentManager ?: return
        val sheet = ConfirmDialogBuilder().apply {
            icon = DrawableBuilder().apply { resId = R.drawable.xs }.build(itemView.context)
            style = 2
            title = itemView.context.getString(2131833949)
            setItems(
                SheetItem(itemView.context.getString(2131833946), true),
                SheetItem(itemView.context.getString(2131833947), true),
                SheetItem(itemView.context.getString(2131833948), true),
            )
            setPositiveButton(itemView.context.getString(2131833860)) {
            }
            cancelable = true
        }.build().sheet
        scanSheet = sheet
        sheet?.show(fragmentManager, "NFC_SCAN")
        if (item?.autoShow == true) {
            item?.hostActivity?.let { activity ->
                BPEAHandler(Looper.getMainLooper()).post {
                    val inputMethodManager =
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(itemView.windowToken, 0)
                }
            }
        }

        val params = HashMap<String, String>()
        params["auto"] = if (autoShow) "1" else "0"
        TrackerFactory.create(item?.scene ?: "nfc").track("rd_pipo_scan_sheet_show", params)
    }

    fun scheduleTipShow() {
        // The persisted counter lets the tip pop up only on every fifth bind
        val showAcount = getKeva().getInt("pipo_ccdc_nfc_show_acount", 0)
        // Example: a stored count of 0 posts the runnable and stores 1; counts 1 to 4 only
        // increment; 5 posts again and stores 6.
        if (showAcount % 5 == 0) {
            // Removing any pending callback first keeps at most one queued sheet per view when
            // binds come close together.
            HandlerHook.viewRemoveCallbacks(itemView, showTipRunnable)
            HandlerHook.viewPostDelay(itemView, showTipRunnable, 50L)
        }
        getKeva().storeInt("pipo_ccdc_nfc_show_acount", showAcount + 1)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // Pairing register here with unregister on detach limits status events to rows that are on
        // screen.
        EventBusRegistry.register(this)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        EventBusRegistry.unregister(this)
    }

    /**
     * Any status other than ENABLED, including SCANNING or null, opens the enable sheet, with
     * autoShow true for logging.
     */
    val showTipRunnable = Runnable {
        if (nfcStatus == NfcStatus.ENABLED) {
            showScanSheet(true)
        } else {
            showEnableSheet(true)
        }
    }
}
