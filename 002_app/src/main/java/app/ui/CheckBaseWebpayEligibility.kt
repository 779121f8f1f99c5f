/*
 * Decides whether web payment can be offered for the panel's tiers. First, at least one non-empty
 * tier list must have its payment method enabled in the config. Next, the region must be US. Last,
 * the web-pay checker reached through the live outer service must say yes. Each return path closes
 * the trace section opened at the start.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.minis.payment.panel1p.MinisOnePanelViewModel
import com.ss.android.ugc.aweme.minis.settings.MinisConfigSettings

private const val TRACE_CHECK_WEBPAY = "MinisOnePanelViewModel@8b02.checkBaseWebpayEligibility\$2"

suspend fun MinisOnePanelViewModel.checkBaseWebpayEligibility(): Boolean {
    TraceSection.begin(TRACE_CHECK_WEBPAY)
    val config = MinisConfigSettings.get().payment
    val hasBeans = state.beanItems.isNotEmpty()
    val hasSubscribe = state.subscribeItems.isNotEmpty()

    // 检查现有档位对应的支付方式是否启用 webpay
    var minisRegionSupport = false
    // Either tier kind is enough on its own. For example, beans present with the beans method off
    // still passes if subscriptions are present and the subscribe method is on.
    if (hasBeans && config.beansMethodEnable) {
        minisRegionSupport = true
    }
    if (hasSubscribe && config.subscribeMethodEnable) {
        minisRegionSupport = true
    }
    if (!minisRegionSupport) {
        TraceSection.end(TRACE_CHECK_WEBPAY)
        return false
    }

    // 基础判定：ttRegion == US
    val ttRegion = DispatchRequestType.ttRegion
    // The check ignores case, so "us" passes, while a null region fails.
    if (ttRegion == null || !ttRegion.equals("US", ignoreCase = true)) {
        TraceSection.end(TRACE_CHECK_WEBPAY)
        return false
    }

    // 查询 webpay 资格
    val merchantId = MinisSession.metaResp?.merchantId ?: "MERCHANT_ID_PLACEHOLDER"
    // A null anywhere along the service chain gives false instead of throwing.
    val eligible = pluggableSpi(ILiveOuterService::class.java)
        ?.getPayService()
        ?.getWebpayChecker()
        ?.checkEligibility(merchantId, DispatchRequestType.ttRegion ?: "")
        ?: false
    TraceSection.end(TRACE_CHECK_WEBPAY)
    return eligible
}
