/*
 * Starts the one-panel coupon flow from a fetched QCPX response. If the activity is alive and the
 * response is valid with a non-empty discount rate, it stores coupon info in MinisSession and
 * builds a hidden ribbon on the helper. It then shows the coupon panel, sends a show event and
 * restarts the helper's timer subscription. In every other case helper.fallback runs, except that
 * a finishing or destroyed activity returns without fallback.
 */
package app.ui

import android.content.Context
import Y.ActionConsumer4
import callbacks.PanelCloseListener
import com.ss.android.ugc.aweme.minis.model.payment.coupon.TiktokMinisMonetizationCheckQcpxResponse
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS518S0100000_15_I1
import online.lihon.tiktok.R

class OnePanelCouponStartLambda(
    val helper: OnePanelCouponHelper,
    val response: TiktokMinisMonetizationCheckQcpxResponse?,
    val appId: String,
    val appName: String
) {
    fun invoke() {
        TraceLogger.begin("MinisOnePanelCouponHelper@5343.start\u00241\u00241")
        // A finishing or destroyed activity ends the call with no UI and no fallback.
        if (helper.activity.isFinishing || helper.activity.isDestroyed) {
            TraceLogger.end("MinisOnePanelCouponHelper@5343.start\u00241\u00241")
            return
        }
        if (response != null && response.isValid) {
            val discountRate = response.discountRate
            if (discountRate != null && discountRate.length != 0) {
                // A null couponQuoteToken is stored as "".
                MinisSession.couponInfo = CouponInfo(
                    appId,
                    appName,
                    response.discountRate,
                    response.couponQuoteToken ?: ""
                )
                StringBuilder()
                    .append("start, QCPX valid, discountRate=")
                    .append(response.discountRate)
                    .toString()
                val discountRate = response.discountRate
                val activity = helper.activity
                // If the host is not a Context, nothing can be built, so fallback runs as it does
                // for an invalid response.
                if (activity !is Context) {
                    helper.fallback.invoke()
                    TraceLogger.end("MinisOnePanelCouponHelper@5343.start\u00241\u00241")
                    return
                }
                val ctx: Context = activity
                val ribbon = CouponRibbonView(ctx)
                // The ribbon starts hidden and detached. Storing it on the helper lets
                // setRibbonVisible later attach and show it.
                ViewVisibility3.hide(ribbon)
                ribbon.setOnCloseCallback(AwS518S0100000_15_I1(ribbon, 34))
                ribbon.bind(discountRate)
                helper.ribbonView = ribbon
                val builder = PanelBuilder()
                val iconBuilder = DrawableBuilder()
                iconBuilder.iconRes = R.drawable.oz
                builder.icon = iconBuilder.build(ctx)
                builder.style = 1
                builder.showClose = false
                builder.description = ViewUtils.format(
                    StringResolver11.getString(2131859620),
                    *arrayOf<Any?>(discountRate)
                )
                builder.confirmText = StringResolver11.getString(2131859617)
                builder.confirmState = helper.confirmDialogState.value as ConfirmDialogState
                // An earlier panel on the helper is dismissed, allowing state loss, before the new
                // one is stored and shown.
                val panel = helper.panel
                if (panel != null) {
                    panel.dismissAllowingStateLoss()
                }
                val dialog = builder.build().panel
                dialog.LLJJJIL = false
                dialog.LLJJIII = PanelCloseListener(helper, 1)
                helper.panel = dialog
                // The panel is shown with the activity's own fragment manager. The isFinishing and
                // isDestroyed check above is what guards this call.
                dialog.show(helper.activity.supportFragmentManager, "minis-OnePanelCouponHelper")
                val data = MinisSession.schemaData
                val map = if (data != null) data.toMap() else MapUtils2.empty()
                AccountService2.analytics().sendEvent("tm_coupon_panel_show", map)
                // Disposing the earlier subscription first keeps a single timer subscription
                // stored on the helper.
                helper.timerDisposable?.dispose()
                helper.timerDisposable = Observable2.timer(1L, TimeUnit.SECONDS)
                    .take(5L)
                    .observeOn(IoScheduler.get())
                    .subscribe(ActionConsumer4(helper, 0))
                TraceLogger.end("MinisOnePanelCouponHelper@5343.start\u00241\u00241")
                return
            }
        }
        // Reached for a null response, an invalid one, or one with a null or empty discount rate.
        helper.fallback.invoke()
        TraceLogger.end("MinisOnePanelCouponHelper@5343.start\u00241\u00241")
    }
}
