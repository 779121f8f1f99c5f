/*
 * Gets a map for a network response, either by reusing a map that was already parsed or by
 * decoding the raw bytes as UTF-8 JSON or as protobuf. It then passes that map to the response
 * monitors and from time to time reports how long the work took. All of the work runs inside one
 * trace span, so every exit ends the span, including the early return when there is no body at
 * all. The reuse cache is refreshed only when the map was decoded here, not when a map was passed
 * in.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkBystander
import com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkHandler
import kotlin.text.Charsets

suspend fun handleResponseBody(
    bodyJsonMap: Map<String, Any?>?,
    requestLogTag: String,
    decodeStartTime: Long,
    reuseKey: String?,
    apiName: String,
    isNormalReuse: Boolean,
    isProtobufRequest: Boolean,
    protobufBodyTypeName: String,
    requestContext: RequestContext,
    networkHandler: ECAPIInterceptorNetworkHandler,
    seq: Long,
    byteArray: ByteArray?,
    bodyMimeType: String?,
    realBody: RawResponse<*>,
    scope: Any,
    connectionId: List<HttpHeader2>
) {
    TraceLogger.begin("ECAPIInterceptorNetworkHandler@853.handleResponse\$handleResponseBody\$5")
    val decodeBodyJsonMapStart = System.currentTimeMillis()
    // With no map given, the map is decoded from the bytes; the decoded result may still be null,
    // and that null is passed on to the monitors.
    val jsonMap = bodyJsonMap ?: run {
        val bytes = byteArray ?: run {
            // With neither a map nor bytes there is nothing to handle, so the span is closed
            // before the early return to keep begin and end paired.
            TraceLogger.end("ECAPIInterceptorNetworkHandler@853.handleResponse\$handleResponseBody\$5")
            return
        }
        val decoded = if (!isProtobufRequest) {
            JsonMapParser.parse(String(bytes, Charsets.UTF_8))
        } else {
            // The protobuf branch sends its own decode report, with timing measured from
            // decodeBodyJsonMapStart and success meaning that a map came back.
            val mimeType = realBody.body?.mimeType()
            val decodeRes = ProtobufConverter.decode(bodyMimeType, mimeType, bytes)
            ProtobufConverter.reportDecode(
                System.currentTimeMillis() - decodeBodyJsonMapStart,
                decodeRes.protoResponseMap != null,
                protobufBodyTypeName,
                PathResolver.resolvePath(requestContext),
                requestContext.info.headers.get("ec_biz_scene"),
                MapDecodeType,
                decodeRes.errorMsg
            )
            decodeRes.protoResponseMap
        }
        decoded
    }

    // Only a map decoded here refreshes the reuse cache; its source is tagged reuse_fallback when
    // a reuseKey exists, otherwise origin_response.
    bodyJsonMap ?: run {
        jsonMap?.let {
            ECAPIInterceptorNetworkHandler.checkUpdateReuseCache(
                decodeStartTime,
                requestLogTag,
                it,
                if (reuseKey != null) "reuse_fallback" else "origin_response"
            )
        }
    }

    // JSON reuse requests are reported here because the protobuf branch above already sent its own
    // report; no decode type or error message is passed.
    if (isNormalReuse && !isProtobufRequest) {
        ProtobufConverter.reportDecode(
            System.currentTimeMillis() - decodeBodyJsonMapStart,
            jsonMap != null,
            protobufBodyTypeName,
            PathResolver.resolvePath(requestContext),
            requestContext.info.headers.get("ec_biz_scene"),
            null,
            null
        )
    }

    val monitors = if (networkHandler.lynxMode) {
        ECAPIInterceptorNetworkBystander.lynxMonitors
    } else {
        ECAPIInterceptorNetworkBystander.defaultMonitors
    }
    // Full-response monitoring is requested when the request kind matches its enabled template
    // switch, for example a JSON reuse request while normalTemplateEnabled is true.
    val needProcessFullResponseMonitor =
        (isNormalReuse && ECAPIInterceptorNetworkHandler.normalTemplateEnabled) ||
            (isProtobufRequest && ECAPIInterceptorNetworkHandler.pbTemplateEnabled)
    val list = ResponseMonitorOption(needProcessFullResponseMonitor)
    // Each monitor decides from the resolved path, the request and the preload flag whether it
    // takes this response.
    monitors.forEach {
        if (it.shouldHandle(
                PathResolver.resolvePath(requestContext),
                requestContext.request,
                requestContext.isPreload
            )
        ) {
            it.onResponse(jsonMap, requestContext.request, requestContext.info.api.path(), true, scope, connectionId, list)
        }
    }

    // Cost is sampled once every 100 sequence numbers: seq 200 reports and seq 201 does not.
    if (seq % 100L == 0L) {
        val finishTs = System.currentTimeMillis()
        // For protobuf requests with the optimized handler on, the report is posted to
        // dispatchScope rather than sent on this coroutine; the duration is computed before
        // posting, so time spent waiting in the queue is not counted.
        val optHandlerEnabledLocal = ECAPIInterceptorNetworkHandler.optHandlerEnabled && isProtobufRequest
        if (optHandlerEnabledLocal) {
            AsyncLooper.launchDefault(
                ECAPIInterceptorNetworkHandler.dispatchScope,
                null,
                null,
                HandlerCostReportTask("api_dispatch_handler_total_inner_async", finishTs - decodeBodyJsonMapStart, apiName, null),
                3
            )
        } else {
            CostReporter.report(finishTs - decodeBodyJsonMapStart, "api_dispatch_handler_total_inner_async", apiName)
        }
    }

    TraceLogger.end("ECAPIInterceptorNetworkHandler@853.handleResponse\$handleResponseBody\$5")
}
