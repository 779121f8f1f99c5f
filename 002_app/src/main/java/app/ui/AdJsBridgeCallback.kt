/*
 * Reports the outcome of a JS bridge call for one ad. Each of the three result callbacks makes one
 * AdLogger5().logAd call for the ad, placed between AdTraceManager.trace.begin and end with the
 * same adId. getUrlResult hands back the string fixed at construction.
 */
package app.ui

import android.net.Uri
import android.webkit.WebView
import com.bytedance.hybrid.spark.security.web_js.api.IJSInjectCallback.ErrorCode
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlin.jvm.internal.AwS35S0000100_37_I1
import kotlin.jvm.internal.AwS61S0100100_37_I1

class AdJsBridgeCallback(
    private val adId: Long,
    private val ad: AwemeRawAd,
    private val result: String,
) : AdJsCallbackBase() {

    /**
     * Success and error both log an AwS-prefixed parameter object built from adId, but they differ
     * in the trailing int (0 here, 1 in onError), and onError also carries the ErrorCode.
     */
    override fun onSuccess(data: Any?) {
        AdTraceManager.trace.begin(adId)
        AdLogger5().logAd(
            AdLogService.entity,
            ad,
            AwS35S0000100_37_I1(adId, 0)
        )
        AdTraceManager.trace.end(adId)
    }

    override fun onError(error: ErrorCode) {
        AdTraceManager.trace.begin(adId)
        AdLogger5().logAd(
            AdLogService.entity,
            ad,
            AwS61S0100100_37_I1(error, adId, 1)
        )
        AdTraceManager.trace.end(adId)
    }

    override fun onFailure(code: Int, data: Any?, msg: String) {
        AdTraceManager.trace.begin(adId)
        // An empty msg becomes "js_callback_error", so the logged AdJsErrorEvent never carries a
        // blank message; a non-empty msg passes through unchanged.
        val errMsg = msg.ifEmpty { "js_callback_error" }
        val params = AdJsErrorEvent(code, errMsg, adId)
        AdLogger5().logAd(AdLogService.entity, ad, params)
        AdTraceManager.trace.end(adId)
    }

    override fun getUrlResult(
        url: Uri?,
        webView: WebView?,
    ): String {
        // Ignores url and webView, so every call returns the same result string, even when both
        // are null.
        return result
    }
}
