/*
 * Turns the value returned by a WebView script evaluation into an AdJsResult and logs it for one
 * ad. onReceiveValue sorts the string into one of four cases: empty, JSON success, JSON failure or
 * unparseable. It then logs the result between AdTraceManager begin and end for adId.
 */
package app.ui

import android.webkit.ValueCallback
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import kotlin.jvm.internal.AwS61S0100100_37_I1
import org.json.JSONObject

class AdJsResultCallback<T>(
    private val adId: Long,
    private val ad: AwemeRawAd,
) : ValueCallback<T> {

    override fun onReceiveValue(value: T) {
        // This cast needs T to be String or null at runtime. Any other type throws
        // ClassCastException before anything is logged.
        val result = value as String?

        //解析result为AdJsResult
        val jsResult = if (result.isNullOrEmpty()) {
            AdJsResult(false, "empty_result", "empty_result")
        } else {
            try {
                val jsonObject = JSONObject(result)
                val success = jsonObject.optBoolean("success", false)
                val errorMsg = jsonObject.optString("error_msg", "")

                if (success) {
                    AdJsResult(true, "", "")
                } else {
                    // A missing "success" key counts as false. For example, {"success":false}
                    // yields the message "js_callback_error", and
                    // {"success":false,"error_msg":"timeout"} yields "timeout".
                    val finalMsg = if (errorMsg.isNotEmpty()) errorMsg else "js_callback_error"
                    AdJsResult(false, "js_callback_error", finalMsg)
                }
            } catch (e: Throwable) {
                // Non-JSON text such as "abc" lands here and is logged as "parse_error: " plus the
                // value after StringUtils3.truncate(100, …). If that value is empty, the message
                // is "parse_failed".
                val truncatedValue = StringUtils3.truncate(100, result)
                val msg = if (truncatedValue.isNotEmpty()) {
                    "parse_error: $truncatedValue"
                } else {
                    "parse_failed"
                }
                AdJsResult(false, "parse_failed", msg)
            }
        }

        AdTraceManager.trace.begin(adId)
        AdLogger5().logAd(
            AdLogService.entity,
            ad,
            AwS61S0100100_37_I1(jsResult, adId, 0)
        )
        AdTraceManager.trace.end(adId)
    }
}
