/*
 * Holds the state of the one-panel coupon flow on a HostActivity: the ribbon view, the last shown
 * panel, the timer subscription and a lazily built confirm state. setRibbonVisible attaches the
 * ribbon to the container on first show, hides it when asked, and reports a show event. checkQcpx
 * calls checkQCPX only after the enablement list reports QCPX as enabled. It turns a missing API
 * or any exception into null.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.minis.model.payment.coupon.TiktokMinisMonetizationCheckEnablementListResponse
import com.ss.android.ugc.aweme.minis.model.payment.coupon.TiktokMinisMonetizationCheckQcpxResponse
import kotlin.jvm.internal.AwS518S0100000_15_I1

class OnePanelCouponHelper(
    val activity: HostActivity,
    val container: ViewGroup?,
    val fallback: Function0<Unit>
) {
    /**
     * Set by OnePanelCouponStartLambda. While it is null, setRibbonVisible returns at once.
     */
    var ribbonView: CouponRibbonView? = null
    var timerDisposable: Disposable? = null
    val confirmDialogState: LazyValue = LazyFactory.lazy(
        AwS518S0100000_15_I1(this, 33)
    )
    /**
     * The last panel shown. It is dismissed before a new one replaces it.
     */
    var panel: TuxPanel? = null

    fun setRibbonVisible(visible: Boolean) {
        val ribbon = ribbonView
        if (ribbon == null) {
            return
        }
        // A ribbon with no parent is added only when it is to be shown, at full width and
        // wrap-content height. If container is null, it stays detached but the show event is still
        // sent.
        val parent = ribbon.parent
        if (parent == null) {
            if (!visible) {
                ViewVisibility3.hide(ribbon)
                return
            }
            container?.addView(ribbon, ViewGroup.LayoutParams(-1, -2))
        } else if (!visible) {
            ViewVisibility3.hide(ribbon)
            return
        }
        val data = MinisSession.schemaData
        val map = if (data != null) data.toMap() else MapUtils2.empty()
        AccountService2.analytics().sendEvent("tm_coupon_ribbon_show", map)
        ActivityAttachedChecker.check(ribbon)
    }

    companion object {
        fun formatCountdown(remainingSeconds: Long): String {
            return ViewUtils.format(
                StringResolver11.getString(2131859615),
                remainingSeconds
            )
        }
    }

    // Checks the enablement list first and queries QCPX only when it is enabled.
    suspend fun checkQcpx(
        appId: String,
        appName: String,
        tradeId: String,
        currency: String,
        payMethod: String,
        debug: Boolean
    ): TiktokMinisMonetizationCheckQcpxResponse? {
        // With no API, neither request is made.
        val rawApi = CouponApiProvider.api() ?: return null

        // The cast is inside the try, so a wrong response type is also caught and yields null.
        val enablementResponse = try {
            rawApi.checkEnablementList(
                appId,
                appName,
                tradeId,
                currency,
                debug
            ) as TiktokMinisMonetizationCheckEnablementListResponse
        } catch (e: Exception) {
            Logger4.warn(
                "minis-OnePanelCouponHelper",
                StringBuilder().append("checkEnablementList failed: ").append(e.message).toString()
            )
            return null
        }

        // When the enablement flag is false, checkQCPX is never called.
        val sumResult = enablementResponse.qcpxConfig.enabled

        if (!sumResult) {
            return null
        }

        try {
            // checkQCPX takes payMethod second, after appId, unlike the enablement call.
            val qcpxData = rawApi.checkQCPX(
                appId,
                payMethod,
                appName,
                tradeId,
                currency,
                debug
            )
            return qcpxData as TiktokMinisMonetizationCheckQcpxResponse
        } catch (e: Exception) {
            Logger4.warn(
                "minis-OnePanelCouponHelper",
                StringBuilder().append("checkQCPX failed: ").append(e.message).toString()
            )
            return null
        }
    }
}
