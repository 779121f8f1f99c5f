/*
 * Fetches a reach config on the IO dispatcher, stores the resulting Deferred on the view model,
 * awaits it, waits out the response's display delay, and then passes the result to the view
 * model's handler. The fetch lambda records a trigger-request event, runs the request through
 * MallRequestHelper under "mall", and yields data only for an OK response code. When
 * AppContextHolder4 is enabled, errors reach the caller; otherwise any non-cancellation throwable
 * is logged and swallowed.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.CustomDotVMV2
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.CustomDotResponseV2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

/**
 * 请求触达配置。
 */
suspend fun CoroutineScope.requestReachCfg(
    viewModel: CustomDotVMV2,
    eventType: CustomDotEvent,
    params: Map<String, Any>,
    requestBlock: suspend (Boolean) -> ResponseWrapper<Response<CustomDotResponseV2>>,
    isRefresh: Boolean
) {
    TraceLogger.begin("CustomDotVMV2@ba3d.requestReachCfg$3")

    // Fetches the reach config; yields null unless the response code is OK and carries data
    @Suppress("UNCHECKED_CAST")
    val fetch: suspend CoroutineScope.() -> CustomDotResponseV2? = {
        TraceLogger.begin("CustomDotVMV2@ba3d.requestReachCfg$3\$1\$1")
        CustomDotTracker.track(CustomDotAction.TRIGGER_REQUEST, eventType, true, params)
        val requestTask = CustomDotReachCfgFetch(requestBlock, isRefresh)
        var result: CustomDotResponseV2? = null
        val wrapper = MallRequestHelper.request("mall", null, requestTask) as ResponseWrapper<Response<CustomDotResponseV2>>?
        if (wrapper != null) {
            val resp = wrapper.value
            if (resp != null && resp.isCodeOK()) {
                result = resp.data
            }
        }
        TraceLogger.end("CustomDotVMV2@ba3d.requestReachCfg$3\$1\$1")
        result
    }

    if (AppContextHolder4.isEnabled()) {
        // The Deferred is assigned to the view model before it is awaited, so the view model holds
        // it while the request runs.
        viewModel.reachCfgDeferred = async(Dispatchers2.IO, block = fetch)
        val data = viewModel.reachCfgDeferred?.await()
        // A null result or a missing displayDelayTimeMs gives 0, so there is no pause. A converted
        // value of 500 suspends for 500 ms before the result is handled.
        val delayMs = data?.displayDelayTimeMs?.let { LongConverter.convert(it) } ?: 0L
        if (delayMs > 0L) {
            delay(delayMs)
        }
        // This re-reads the Deferred from the view model. For the same completed Deferred, await
        // returns the stored result without running fetch again.
        viewModel.handleReachCfg(viewModel.reachCfgDeferred?.await(), Pair(false, null))
    } else {
        try {
            viewModel.reachCfgDeferred = async(Dispatchers2.IO, block = fetch)
            val data = viewModel.reachCfgDeferred?.await()
            val delayMs = data?.displayDelayTimeMs?.let { LongConverter.convert(it) } ?: 0L
            if (delayMs > 0L) {
                delay(delayMs)
            }
            viewModel.handleReachCfg(viewModel.reachCfgDeferred?.await(), Pair(false, null))
        } catch (e: CancellationException) {
            throw e
        } catch (ex: Throwable) {
            ErrorLogger.log(ex)
        }
    }

    TraceLogger.end("CustomDotVMV2@ba3d.requestReachCfg$3")
}
