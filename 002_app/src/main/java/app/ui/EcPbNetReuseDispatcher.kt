/*
 * Decodes a protobuf response body into a map and, when the request carries an action id, hands
 * the result to the Lynx net-reuse handling. Decoding is timed and reported first. After that a
 * reuse key is built, the reuse cache is updated if that is switched on, a task is queued under
 * the action id, and template state is stored under the same id.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.network.EcLynxNetReuseHandler
import com.ss.android.ugc.aweme.ecommerce.network.config.EcLynxNetReuseConfig
import com.ss.android.ugc.aweme.ecommerce.network.config.EcPbNaPrefetchOptConfig
import com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkHandler

object EcPbNetReuseDispatcher {

    /**
     * Both switches are read once, when the object is initialized, so later config changes are not
     * seen by this object.
     */
    val optPbTemplateEnabled = EcPbNaPrefetchOptConfig.pbNativePrefetchConfig.optPbTemplate == 1

    val optReuseApiDataEnabled = EcPbNaPrefetchOptConfig.pbNativePrefetchConfig.optReuseApiData == 1

    suspend fun dispatchPbResponse(
        requestContext: RequestContext,
        protobufBodyTypeName: String,
        bodyMimeType: String?,
        byteArray: ByteArray,
        lynxKitId: Any?,
        connectionId: List<HttpHeader2>
    ) {
        val decodeBodyJsonStartTime = System.currentTimeMillis()
        // The reported elapsed time covers only the decode call.
        val decodeProtoRes = ProtobufConverter.decode(protobufBodyTypeName, bodyMimeType, byteArray)
        ProtobufConverter.reportDecode(
            System.currentTimeMillis() - decodeBodyJsonStartTime,
            decodeProtoRes.protoResponseMap != null,
            bodyMimeType,
            PathResolver.resolvePath(requestContext),
            requestContext.info.headers.get("ec_biz_scene"),
            MapDecodeType,
            decodeProtoRes.errorMsg
        )
        val alogActionId = EcLynxNetReuseUtil.getActionId(requestContext.request)
        val bodyJsonMap = decodeProtoRes.protoResponseMap
        // Nothing is queued or stored unless there is both an action id and a decoded map; a
        // failed decode is still reported above.
        if (!alogActionId.isNullOrEmpty() && bodyJsonMap != null) {
            val reuseKey = if (TaskQueue3.useNewReuseKey) {
                EcLynxNetReuseHandler.buildReuseKey(requestContext)
            } else {
                // The older key takes the header value when it is not blank and joins the path,
                // the matching rule's reuseKeyFormat and that value with underscores; for example
                // path /a, format f and header k give /a_f_k. If there is no rule or no format,
                // the key is null.
                requestContext.info.headers.get("ec_lynx_net_reuse_key")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { paramReuseKey ->
                        EcLynxNetReuseConfig.findReuseRule(
                            EcLynxNetReuseConfig,
                            requestContext.info.api.path(),
                            requestContext.info.headers
                        )?.reuseKeyFormat?.let { reuseKeyFormat ->
                            listOf(
                                requestContext.info.api.path(),
                                reuseKeyFormat,
                                paramReuseKey
                            ).joinToString("_")
                        }
                    }
            }
            // The cache update is tagged pb_direct so that it can be told apart from the JSON
            // paths, which tag origin_response or reuse_fallback.
            if (optReuseApiDataEnabled) {
                ECAPIInterceptorNetworkHandler.checkUpdateReuseCache(
                    System.currentTimeMillis(),
                    reuseKey,
                    bodyJsonMap,
                    "pb_direct"
                )
            }
            // The task carries the request, path, preload flag, kit id, headers and reuse key
            // together with a timestamp; whether it is handled right away is up to the queue.
            TaskQueue3.Companion.getInstance().storeTaskAndHandleTaskIfNeed(
                alogActionId,
                Task4(
                    requestContext.request,
                    requestContext.info.api.path(),
                    requestContext.isPreload,
                    lynxKitId,
                    connectionId,
                    reuseKey,
                    System.currentTimeMillis()
                )
            )
            // 处理模板数据复用
            PendingRegistry.storeTemplateState(
                alogActionId,
                TemplateStates.create(
                    requestContext.info.api.path(),
                    System.currentTimeMillis(),
                    bodyJsonMap,
                    lynxKitId,
                    connectionId,
                    optPbTemplateEnabled
                )
            )
        }
    }
}
