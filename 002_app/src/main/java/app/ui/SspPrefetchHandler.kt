/*
 * Acts on SSP prefetch and preconnect hints for a hybrid container. onPrefetch takes one of two
 * routes. With a loader from the context, it sends a byte-array request with its own headers
 * straight to that loader. Without one, it builds a TTNet request and either hands it to a
 * headless service or queues it on the preload executor. Both routes warm up the container first
 * and tag the request with the SSP channel and the container id.
 */
package app.ui

import com.bytedance.forest.model.RequestParams
import com.bytedance.lynx.hybrid.service.IResourceServiceX
import com.bytedance.lynx.hybrid.ssp.base.SSPResponse
import com.bytedance.ttnet.TTNetInit
import com.tiktok.forestx.RequestParamsX

class SspPrefetchHandler(
    val resourceService: IResourceServiceX,
    val hybridContext: HybridContext2
): SspListener {

    override fun onPrefetch(prefetch: SSPResponse.Prefetch) {
        // A prefetch without a url is ignored.
        prefetch.url?.let { url ->
            // 尝试获取 loader
            val loader = hybridContext.getLoader()
            if (loader != null) {
                // Only an explicit true counts as a main frame; null falls back to a child
                // resource.
                val resourceType = if (prefetch.isMainFrame == true) {
                    ResourceType.WEB_MAIN_DOCUMENT
                } else {
                    ResourceType.WEB_CHILD_RESOURCE
                }
                val requestParams = RequestParamsX(resourceType, ByteArray::class.java)
                requestParams.groupId = hybridContext.containerId
                // Source codes 1, 2 and 3 map to named SSP tags, and anything else, null included,
                // maps to ssp-unknown.
                requestParams.source = when (prefetch.source) {
                    1 -> "ssp-data"
                    2 -> "ssp-headless"
                    3 -> "ssp-data-headless"
                    else -> "ssp-unknown"
                }
                requestParams.disableGecko = true
                requestParams.disableAssets = true
                requestParams.disablePrefixParser = true
                requestParams.customParams =
                    mapOf("hybrid_channel" to "SSP", "rl_container_uuid" to hybridContext.containerId)
                HybridWarmupManager.warmUp(hybridContext)
                val headers = mutableMapOf<String, String>()
                headers["Referer"] = url
                ReportScheduler.userAgentProvider?.invoke()?.let { ua ->
                    headers["User-Agent"] = ua
                }
                // The prefetch headers go in last, so they override the Referer and User-Agent set
                // above.
                prefetch.reqHeader?.let { prefetchHeaders ->
                    headers.putAll(prefetchHeaders)
                }
                requestParams.httpRequestHeaders = headers
                loader.load(url, requestParams, null)
                // This return stops the loader route from also running the fallback path below.
                return
            }

            val resourceType = if (prefetch.isMainFrame == true) {
                ResourceType.WEB_MAIN_DOCUMENT
            } else {
                ResourceType.WEB_CHILD_RESOURCE
            }

            val requestParams = RequestParams(resourceType)
            requestParams.source = when (prefetch.source) {
                1 -> "ssp-data"
                2 -> "ssp-headless"
                3 -> "ssp-data-headless"
                else -> "ssp-unknown"
            }
            requestParams.disableOffline = true
            requestParams.disableBuiltin = true
            requestParams.needLocalFile = false
            requestParams.disablePrefixParser = true
            requestParams.customParams["hybrid_channel"] = "SSP"
            requestParams.customParams["rl_container_uuid"] = hybridContext.containerId
            HybridWarmupManager.warmUp(hybridContext)
            requestParams.enableMemoryCache = true
            requestParams.netWorker = NetWorkerType.TTNet
            requestParams.webResourceRequest = SspWebResourceRequest(url, prefetch)
            // A headless service is prefetched at once, with memory caching switched back off.
            // Other services get an SspPreloadTask at Blocked priority.
            if (resourceService is HeadlessResourceService) {
                requestParams.enableMemoryCache = false
                ResourcePrefetcher.prefetch(resourceService, url, requestParams)
            } else {
                try {
                    PreloadExecutor.executor.let {
                        PreloadExecutor.execute(PreloadPriority.Blocked, true, SspPreloadTask(url, this, requestParams))
                    }
                } catch (e: Throwable) {
                    AppLogger2.log(
                        StringBuilderUtils.flush(StringBuilderUtils.obtain().append("preload exception, ").append("e:").append(e.message).append(", ").append("preloadUrl:").append(url)),
                        tag = "SspLifeCycle_"
                    )
                }
            }
        }
    }

    override fun onPreConnect(connect: SSPResponse.PreConnect) {
        connect.domain?.let { domain ->
            runCatching {
                TTNetInit.preconnectUrl(domain)
            }
        }
    }

}
