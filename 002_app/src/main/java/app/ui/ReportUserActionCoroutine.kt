/*
 * Sends a user action and target for a merchant session to the post-payment report endpoint
 * through a Retrofit service built against the given base URL.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.network.IRetrofitFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.pipo.postpayment.impl.PostPaymentReportUserActionApi
import com.ss.android.ugc.aweme.pipo.postpayment.impl.ReportUserActionRequest

internal suspend fun reportUserActionCoroutine(
    baseUrl: String,
    session: GuideMaterial,
    action: String,
    target: String,
): Any? {
    // If the factory service or any builder step yields null, the chain stops and the function
    // returns null without sending a request.
    return pluggableSpi(IRetrofitFactory::class.java)
        ?.createBuilder(baseUrl)
        ?.build()
        ?.retrofit
        ?.create(PostPaymentReportUserActionApi::class.java)
        ?.reportUserAction(
            userAuth = session.token.orEmpty(),
            request = ReportUserActionRequest(
                merchantId = session.merchantId,
                merchantUserId = session.merchantUserId,
                action = action,
                target = target,
            ),
        )
}
