/*
 * Works like the br job, but returns the whole ResponseWrapper and reads the reported code and
 * message from its body, passing no extra.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.DelayParam
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.ss.android.ugc.aweme.ecommercebase.network.StatusResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * srsr 模式 job：按分发参数延迟后发起请求并上报分发结果。
 * 出错时回调 onError，并返回 fallbackResult。
 */
suspend fun <T> CoroutineScope.networkRequestSrsrJob(
    dispersionInfo: DispersionInfo,
    requestFunction: suspend (Boolean) -> ResponseWrapper<StatusResponse<T>>,
    fallbackResult: ResponseWrapper<StatusResponse<T>>,
    onError: ((Exception) -> Unit)?,
): ResponseWrapper<StatusResponse<T>> {
    var result = fallbackResult
    try {
        val delayParam: DelayParam? = dispersionInfo.delayParam
        // A null delayParam means a 0 ms delay, so the request starts immediately.
        val dispersionTimeMs = if (delayParam != null) DispersionUtils.getDelayMs(delayParam) else 0L
        delay(dispersionTimeMs)
        // 协程已取消时直接使用兜底结果
        if (isActive) {
            result = requestFunction(true)
        }
        // This is reached after a cancelled check too, so the report then describes
        // fallbackResult's body.
        DispersionReporter.report(
            dispersionInfo.dispersionPath,
            result.body.code,
            null,
            result.body.message,
            true
        )
    } catch (e: Exception) {
        // A CancellationException from delay is an Exception, so cancellation also triggers
        // onError and returns fallbackResult.
        onError?.invoke(e)
        result = fallbackResult
    }
    return result
}
