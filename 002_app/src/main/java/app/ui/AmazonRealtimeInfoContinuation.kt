/*
 * A suspend callback that fetches realtime ad info for one Aweme from
 * AmazonAdRealtimeInfoServiceImpl, hands any ad-info JSON to AmazonRealtimeInfoBlock with the
 * delegate on Dispatchers2.dispatcher, then applies the result to the Aweme. TraceLogger begin and
 * end bracket both normal ways out.
 */
package app.ui

import com.ss.android.ugc.aweme.ad.feed.amazoncheckout.AmazonAdRealtimeInfoServiceImpl
import com.ss.android.ugc.aweme.commercialize.feed.CommerceVideoDelegateKt
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlinx.coroutines.CoroutineScope

class AmazonRealtimeInfoContinuation(
    val delegate: CommerceVideoDelegateKt,
    val aweme: Aweme?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("CommerceVideoDelegateKt@740c.requestAmazonRealtimeInfo\$1")
        val service = AmazonAdRealtimeInfoServiceImpl.getInstance()
        val result = service.fetchRealtimeInfo(
            aweme?.getAid(),
            aweme?.getAwemeRawAd()?.getAmazonCheckoutData()
        )
        // A null result ends the call after closing the trace section, with no block run and
        // nothing applied.
        if (result == null) {
            TraceLogger.end("CommerceVideoDelegateKt@740c.requestAmazonRealtimeInfo\$1")
            return
        }
        val jsonObject = result.adInfoJsonObject
        if (jsonObject != null) {
            CoroutineLauncher.withContext(
                Dispatchers2.dispatcher,
                AmazonRealtimeInfoBlock(delegate, jsonObject)
            )
        }
        if (aweme != null) {
            service.applyRealtimeInfo(result, aweme)
        }
        TraceLogger.end("CommerceVideoDelegateKt@740c.requestAmazonRealtimeInfo\$1")
    }
}
