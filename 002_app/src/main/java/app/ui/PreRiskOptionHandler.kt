/*
 * Handles pre-risk page data, matching the type of startPreRisk's onPreRisk: it logs an event and
 * a result under RiskTrackKey, then opens the selected payment option with index 0. With null data
 * or no selection it only logs.
 */
package app.ui

import com.ss.android.ugc.aweme.pipo.cashier.cashier.router.CashierRouterInterceptor

/**
 * 风控结果回调：上报后按选中的支付方式继续路由
 */
class PreRiskOptionHandler(
    val interceptor: CashierRouterInterceptor,
    val bindKey: String
) : Function1<CashierPageData?, Unit> {
    override fun invoke(result: CashierPageData?) {
        val payParams = result
        BindTracker
            .get(RiskTrackKey(bindKey))
            .trackEvent(null) { null }
        BindTracker
            .get(RiskTrackKey(bindKey))
            .trackResult(null) { "$bindKey: $payParams" }
        payParams?.getSelectedPaymentOption()?.let { payMethod ->
            interceptor.openPaymentOption(bindKey, 0, payMethod, null)
        }
    }
}
