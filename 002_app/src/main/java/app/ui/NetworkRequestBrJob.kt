/*
 * Waits the dispersion delay, calls requestFunction with true, reports the response code and
 * message, and returns the response; on any exception it returns fallbackResponse.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * br 模式 job：按分发参数延迟后发起请求并上报分发结果。
 * 出错时回调 onError，并返回 fallbackResponse。
 */
suspend fun <T> CoroutineScope.networkRequestBrJob(
    dispersionInfo: DispersionInfo,
    requestFunction: suspend (Boolean) -> Pair<BaseResponse<T>, String?>,
    fallbackResponse: BaseResponse<T>,
    extra: String?,
    onError: ((Exception) -> Unit)?,
): BaseResponse<T> {
    var result = fallbackResponse
    try {
        val delayParam: DelayParam? = dispersionInfo.delayParam
        // With no delayParam the delay is 0 ms, so the request is made without waiting.
        val dispersionTimeMs = if (delayParam != null) DispersionUtils.getDelayMs(delayParam) else 0L
        delay(dispersionTimeMs)
        // 协程已取消时直接使用兜底响应
        if (isActive) {
            result = requestFunction(true).first
        }
        // The report runs even when isActive was false, and then carries the fallback's code and
        // message.
        DispersionReporter.report(
            dispersionInfo.dispersionPath,
            result.code,
            extra,
            result.message,
            true
        )
    } catch (e: Exception) {
        // Cancellation during delay throws CancellationException, which is an Exception, so it
        // also ends up here.
        onError?.invoke(e)
        result = fallbackResponse
    }
    return result
}
