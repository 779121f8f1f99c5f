/*
 * Shows the coupon panel for a QCPX response through a MinisCouponAssem. The flow binds the
 * discount rate to the assem's ribbon, replaces any earlier panel, shows the new panel, sends a
 * show event, and restarts the timer subscription. If the response has no usable discount rate,
 * callback is called directly with true. If no context or activity is available, onFinish runs
 * instead of a panel. Every return path closes the trace section opened at the start.
 */
package app.ui

import Y.ActionConsumer4
import callbacks.PanelDismissListener
import com.ss.android.ugc.aweme.minis.model.payment.coupon.TiktokMinisMonetizationCheckQcpxResponse
import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponAssem
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS411S0200000_15_I1
import online.lihon.tiktok.R

class CouponPopupSuspendLambda(
    val response: TiktokMinisMonetizationCheckQcpxResponse,
    val assem: MinisCouponAssem,
    val callback: Function2<Boolean, String, Unit>
) {
    fun invoke() {
        TraceLogger.begin("MinisCouponAssem@34fb.showSurfacePopupHandler\u00242\u00241\u00241\u00241")
        val discountRate = response.discountRate
        // A response counts as unusable when it is invalid or its rate is null or empty. For
        // example, a valid response with rate "" calls callback(true, "") and shows nothing.
        if (!response.isValid || discountRate == null || discountRate.length == 0) {
            callback.invoke(true, response.discountRate ?: "")
            TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler\u00242\u00241\u00241\u00241")
            return
        }
        val ribbonView = assem.ribbonLazy.value as CouponRibbonView?
        ribbonView?.bind(response.discountRate)
        val context = assem.context
        val rate = response.discountRate
        // onFinish wraps callback and response. It runs on each early exit that shows no panel,
        // and it is also handed to the panel's dismiss listener.
        val onFinish = AwS411S0200000_15_I1(callback, response, 51)
        if (context == null) {
            onFinish.invoke()
            TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler\u00242\u00241\u00241\u00241")
            return
        }
        val builder = PanelBuilder()
        val iconBuilder = DrawableBuilder()
        iconBuilder.iconRes = R.drawable.oz
        builder.icon = iconBuilder.build(context)
        builder.style = 1
        builder.showClose = false
        builder.description = ViewUtils.format(
            StringResolver11.getString(2131859620),
            *arrayOf<Any?>(rate)
        )
        builder.confirmText = StringResolver11.getString(2131859617)
        builder.confirmState = assem.confirmLazy.value as ConfirmDialogState
        // Any panel still held by assem is dismissed, allowing state loss, before the new one
        // takes its place in panelFragment.
        val panel = assem.panelFragment
        if (panel != null) {
            panel.dismissAllowingStateLoss()
        }
        val dialog = builder.build().panel
        dialog.LLJJJIL = false
        dialog.LLJJIII = PanelDismissListener(onFinish, assem, 4)
        // panelFragment is set before the activity is resolved. The else branch below clears it
        // again, so a panel that was never shown is not kept.
        assem.panelFragment = dialog
        val activity = ActivityResolver.resolve(context)
        val fm = activity?.supportFragmentManager
        if (activity != null && fm != null) {
            val panel = assem.panelFragment
            if (panel != null) {
                panel.show(fm, "minis-CouponPanelManager")
            }
            val data = MinisSession.schemaData
            val map = if (data != null) data.toMap() else MapUtils2.empty()
            AccountService2.analytics().sendEvent("tm_coupon_panel_show", map)
        } else {
            assem.panelFragment = null
            onFinish.invoke()
            TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler\u00242\u00241\u00241\u00241")
            return
        }
        // The previous timer subscription is disposed before a new one is stored, so only one
        // subscription is held in timerDisposable.
        assem.timerDisposable?.dispose()
        assem.timerDisposable = Observable2.timer(1L, TimeUnit.SECONDS)
            .take(5L)
            .observeOn(IoScheduler.get())
            .subscribe(ActionConsumer4(assem, 15))
        TraceLogger.end("MinisCouponAssem@34fb.showSurfacePopupHandler\u00242\u00241\u00241\u00241")
    }
}
