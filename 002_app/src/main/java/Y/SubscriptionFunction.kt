package Y

import common.ErrorMapper
import common.KSetExtractor
import common.Mapper
import app.ui.Observable3
import app.ui.SchedulerProvider
import common.SeriesApiService
import common.SourceAdapter
import common.StatusMapper
import app.ui.StringResError
import app.ui.SubscriptionException
import com.ss.android.ugc.aweme.series.vip.api.SeriesSubscriptionAPI
import com.ss.android.ugc.aweme.series.vip.model.SeriesSubscriptionModels.CancelContractResponse
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.AFwS189S0000000_22_I1

/**
 * Subscription step handler.
 *
 * Branches on `kind`:
 *
 *  - kind 0 — when the cancel response has a non-zero status, pushes the
 *    matching error message and returns an error stream with a
 *    [SubscriptionException]; otherwise queries the series status.
 *  - kind 1 — bumps the captured request counter and sends a fresh query
 *    request.
 */
class SubscriptionFunction(
    @JvmField var target: Any?,
    @JvmField var seriesId: String?,
    @JvmField val kind: Int,
) : Mapper {
    override fun apply(value: Any?): Any? = when (kind) {
        0 -> cancelStep(value as CancelContractResponse)
        1 -> queryStep()
        else -> null
    }

    private fun cancelStep(resp: CancelContractResponse): Any? {
        val statusCode = resp.statusCode
        if (statusCode != 0) {
            val msg = if (statusCode == 4090) {
                StringResError((target as SeriesSubscriptionServiceImpl).context, 2131849737)
            } else {
                (target as SeriesSubscriptionServiceImpl).errorMessageOf(resp.statusMsg)
            }
            (target as SeriesSubscriptionServiceImpl).messageSubject.onNext(msg)
            return Observable3.error(SubscriptionException(null, null))
        }
        val mgr = target as SeriesSubscriptionServiceImpl
        val status = mgr.querySeries(seriesId, null, null, AFwS189S0000000_22_I1.`get$arr$`(241))
        return SourceAdapter(status)
            .then(
                Observable3.fromCallable(KSetExtractor(mgr, 7)),
            ).map(ActionConsumer5(mgr, 159))
    }

    private fun queryStep(): Any? {
        (target as AtomicInteger).incrementAndGet()
        return SeriesApiService.query(SeriesSubscriptionAPI.INSTANCE, seriesId, null, 2)
            .subscribeOn(SchedulerProvider.io())
            .mapStatus(StatusMapper.INSTANCE)
            .onErrorReturn(ErrorMapper.INSTANCE)
    }
}
