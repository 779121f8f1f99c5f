/*
 * Lets e-commerce API requests be picked up for native prefetch: on the request side it tags
 * requests matched by the bystander's matchers with a RequestExtra, and on the response side it
 * reads back that extra and handles successful tagged responses. For such a response, it either
 * dispatches reused cached data directly or reads the whole body, optionally transcodes it, passes
 * the bytes to a store callback and swaps in a re-readable body. Feature flags read once from
 * EcPbNaPrefetchOptConfig choose between deferred and immediate dispatch, reuse of cached API
 * data, CPU boosting and the coroutine scope used. All instances share one LRU cache through the
 * companion.
 */
package com.ss.android.ugc.aweme.ecommerce.preloader.condition

import X.ApiMetrics
import X.ApiReuseStore
import X.BodyReplacement
import X.CacheCleanupTask
import X.CacheEntry
import X.DeferDispatchMatcher
import X.DeferredDispatchCompletion
import X.DeferredDispatchTask
import X.DispatchRecord
import X.DispatchStartLog
import X.DispatcherHolder
import X.EcomProtobufServiceHolder
import X.KnownLengthReadLog
import X.LynxReuseKeys
import X.OversizedReadLog
import X.PartnerContext
import X.PbBodyTranscoder
import X.PendingDispatch
import X.PendingDispatchRegistry
import X.PrefetchLogger
import X.ReplayableTypedInput
import X.ReportDispatcherHolder
import X.ReportMetricTask
import X.RequestBizIds
import X.RequestContext
import X.RequestExtra
import X.ResponseDispatchCompletion
import X.ResponseDispatchTask
import X.ResponseHolder
import X.ResponseStoreCallback
import X.ReuseHitLog
import X.SearchLogger2
import X.SyncLruCache
import X.UnknownLengthReadLog
import com.bytedance.frameworks.baselib.netx.partner.NetworkPartner
import com.bytedance.retrofit2.mime.TypedInput
import com.ss.android.ugc.aweme.ecommerce.network.EcomPbRequestHandler
import com.ss.android.ugc.aweme.ecommerce.network.config.EcPbNaPrefetchOptConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.performanceopt.api.IOptimizerHelperService
import java.io.ByteArrayOutputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Marks matched e-commerce API requests and, for their responses, reads,
 * optionally transcodes and dispatches the body for native prefetch.
 */
class ECAPIInterceptorNetworkHandler(@JvmField val lynxMode: Boolean) :
    NetworkPartner.RequestHandler, NetworkPartner.ResponseHandler {
    override fun enable(): Boolean = true

    /**
     * Per-instance scope used only by scheduleCleanup to run CacheCleanupTask.
     */
    @JvmField
    val dispatchScope: CoroutineScope = CoroutineScope(DispatcherHolder.dispatch)

    companion object {
        // One cache for every handler instance; the instance field lruCache at the end of the
        // class points to this same object.
        @JvmField
        val sharedCache: SyncLruCache<String, CacheEntry> = SyncLruCache(8, 0.5f)

        @JvmField
        val dispatchRecords = ConcurrentHashMap<String, DispatchRecord>()

        // SupervisorJob keeps one failing dispatch task from cancelling the other children of this
        // scope.
        @JvmField
        val ioScope: CoroutineScope = CoroutineScope(SupervisorJob() + DispatcherHolder.io)

        // Separate supervised scope for sampled metric reports, so reporting does not run on the
        // dispatch dispatchers.
        @JvmField
        val reportScope: CoroutineScope = CoroutineScope(SupervisorJob() + ReportDispatcherHolder.report)

        @JvmField
        val optHandlerEnabled: Boolean

        @JvmField
        val deferDispatchEnabled: Boolean

        @JvmField
        val reuseApiDataEnabled: Boolean

        @JvmField
        val pbTemplateEnabled: Boolean

        @JvmField
        val normalTemplateEnabled: Boolean

        @JvmField
        val cpuBoostEnabled: Boolean

        @JvmField
        val cpuBoostDurationMs: Long

        // Flags are read once, when the companion is first loaded, and each is on only when its
        // config value is exactly 1. A non-positive duration falls back to 100 ms, so a config of
        // 0 or -5 yields 100.
        init {
            val model = EcPbNaPrefetchOptConfig.config
            optHandlerEnabled = model.optHandler == 1
            deferDispatchEnabled = model.optDeferDispatch == 1
            reuseApiDataEnabled = model.optReuseApiData == 1
            pbTemplateEnabled = model.optPbTemplate == 1
            normalTemplateEnabled = model.optNormalTemplate == 1
            cpuBoostEnabled = model.optCpuBoost == 1
            val duration = model.cpuBoostDurationMs
            cpuBoostDurationMs = if (duration > 0L) duration else 100L
        }

        /**
         * Requests a CPU boost of [cpuBoostDurationMs] when both flags are set.
         */
        @JvmStatic
        fun applyCpuBoost(isPrefetchRequest: Boolean, isDispatchTypePb: Boolean) {
            // Both arguments must be true. Callers fold cpuBoostEnabled into the first one, so the
            // boost happens only when the flag is on and the request dispatches as pb.
            if (isPrefetchRequest && isDispatchTypePb) {
                runCatching {
                    // runCatching swallows any failure from the service lookup or the boost, so a
                    // boost problem never interrupts dispatch.
                    pluggableSpi(IOptimizerHelperService::class.java)?.boostCpu(cpuBoostDurationMs, 2)
                }
            }
        }

        /**
         * Dispatches the response data, either as a deferred dispatch or from the
         * given body and reused cached data.
         */
        @JvmStatic
        fun dispatchResponseData(
            extra: RequestExtra,
            response: ResponseHolder<*>,
            handler: ECAPIInterceptorNetworkHandler,
            lynxPrefetchEnabled: Boolean,
            matchedCtx: RequestContext?,
            isDispatchTypePb: Boolean,
            reuseKey: String?,
            hitReuse: Boolean,
            rawCacheKey: String,
            contentType: String?,
            url: String,
            startTime: Long,
            body: ByteArray?,
            cachedData: Map<String, Any?>?,
        ) {
            var data = cachedData
            // Nothing is dispatched unless the request extra carries the usePathOnly flag.
            if (!extra.usePathOnly) return
            val tag = response.tag
            // A failure while reading headers degrades to an empty list instead of aborting the
            // dispatch.
            val headerList = runCatching { response.headers.headerList() }.getOrNull() ?: emptyList()

            val reuseEnabled = reuseApiDataEnabled
            // Lynx prefetch requests get a reuse key derived from their context, but only when API
            // data reuse is enabled.
            var dispatchKey: String? = if (reuseEnabled && lynxPrefetchEnabled && matchedCtx != null) {
                LynxReuseKeys.of(matchedCtx)
            } else {
                null
            }

            // Deferred route: outside Lynx mode, for pb dispatch with defer enabled, when
            // DeferDispatchMatcher accepts the path. This route needs the raw body and returns
            // afterwards, so the reuse and pending-dispatch steps below are skipped.
            if (!handler.lynxMode && isDispatchTypePb && deferDispatchEnabled && matchedCtx != null &&
                DeferDispatchMatcher().match(matchedCtx.requestInfo.url.path(), matchedCtx.request, matchedCtx.usePathOnly)
            ) {
                if (body == null) return
                val record = ApiReuseStore.obtainRecord(dispatchKey)
                // isDispatchTypePb is already true in this branch, so the boost depends only on
                // cpuBoostEnabled.
                applyCpuBoost(cpuBoostEnabled && isDispatchTypePb, true)
                val task = DeferredDispatchTask(matchedCtx, rawCacheKey, contentType, body, tag, headerList)
                val job = if (optHandlerEnabled && isDispatchTypePb) {
                    ioScope.launch(block = task)
                } else {
                    GlobalScope.launch(block = task)
                }
                // The completion handler receives the key and the record obtained before launch,
                // so it can finish that record once the task ends, whether it succeeds or fails.
                job.invokeOnCompletion(DeferredDispatchCompletion(dispatchKey, record))
                return
            }

            // A reuse key from the response header replaces the Lynx-derived key. With reuse
            // disabled, no dispatch key is used at all.
            if (reuseEnabled) {
                if (reuseKey != null) {
                    dispatchKey = reuseKey
                }
            } else {
                dispatchKey = null
            }

            // In Lynx mode with defer enabled and a reuse key present, the request is registered
            // under its biz id, with a timestamp, so it can be dispatched later. Requests without
            // a biz id are not registered.
            if (handler.lynxMode && isDispatchTypePb && deferDispatchEnabled && reuseKey != null) {
                if (matchedCtx == null) return
                val bizId = RequestBizIds.of(matchedCtx.request)
                if (!bizId.isNullOrEmpty()) {
                    val request = matchedCtx.request
                    val path = matchedCtx.requestInfo.url.path()
                    val usePathOnly = matchedCtx.usePathOnly
                    PendingDispatchRegistry.prepare()
                    PendingDispatchRegistry.put(
                        bizId,
                        PendingDispatch(request, path, usePathOnly, tag, headerList, reuseKey, System.currentTimeMillis())
                    )
                }
            }

            val dispatchStart = System.currentTimeMillis()
            // Cached data passed in by the caller wins. Otherwise it is fetched by reuseKey, and
            // with reuse disabled any cached data is dropped.
            if (reuseEnabled) {
                if (cachedData == null) {
                    data = ApiReuseStore.takeCachedData(dispatchStart, reuseKey)
                }
            } else {
                data = null
            }

            if (hitReuse) {
                // A length that is unknown or throws is logged as -1.
                val length = runCatching { (response.bodyObject as? TypedInput)?.length() }.getOrNull() ?: -1L
                // True when the response was served from reused data without the raw body, as in
                // the cached call from LJII, which passes a null body.
                val replayedFromCache = body == null && data != null
                ReuseHitLog(url, data, body, length, replayedFromCache)
                PrefetchLogger.log()
            }
            val optHandler = optHandlerEnabled
            if (optHandler && isDispatchTypePb) {
                DispatchStartLog(url, rawCacheKey, contentType, data)
                PrefetchLogger.log()
            }
            // A boost is requested only when no cached data is available, since only then must the
            // body be processed.
            applyCpuBoost(cpuBoostEnabled && isDispatchTypePb, data == null)
            // A record is obtained only when there is no cached data to dispatch.
            val record = if (data == null) ApiReuseStore.obtainRecord(dispatchKey) else null
            val task = ResponseDispatchTask(
                data, dispatchKey, dispatchStart, reuseKey, url, lynxPrefetchEnabled, isDispatchTypePb,
                contentType, matchedCtx, handler, startTime, body, rawCacheKey, response, tag, headerList
            )
            // The optimized route runs on the supervised IO scope; every other case uses
            // GlobalScope.
            val job = if (optHandler && isDispatchTypePb) {
                ioScope.launch(block = task)
            } else {
                GlobalScope.launch(block = task)
            }
            job.invokeOnCompletion(ResponseDispatchCompletion(dispatchKey, record))
        }
    }

    /**
     * Does nothing unless API data reuse is enabled.
     */
    fun scheduleCleanup(ts: Long) {
        if (!reuseApiDataEnabled) return
        dispatchScope.launch(block = CacheCleanupTask(this, ts))
    }

    fun evictCacheEntry(reqBizId: String) {
        if (!reuseApiDataEnabled) return
        try {
            // The lookup is done under the cache's lock; the removal uses the cache's own remove
            // call.
            val entry = synchronized(lruCache.tryLock) { lruCache.map[reqBizId] }
            // Only entries that were already reused are removed
            if (entry != null && entry.reused) {
                lruCache.remove(reqBizId)
            }
        } finally {
            // The finally block schedules a cleanup pass even when the lookup or removal throws.
            // It is not reached when reuse is disabled, because of the early return.
            scheduleCleanup(System.currentTimeMillis())
        }
    }

    /**
     * Marks requests matched by the bystander's matchers so that their responses
     * are handled in [LJII].
     */
    override fun LJFF(requestContext: RequestContext, params: PartnerContext) {
        // Lynx mode checks only the GoodsCardHalfScreen matcher, while normal mode also checks
        // GoodsCardBlackTab.
        val url = requestContext.requestInfo.url.path()
        val request = requestContext.request
        val usePathOnly = requestContext.usePathOnly
        val matchers = if (lynxMode) {
            ECAPIInterceptorNetworkBystander.lynxMatchers.value
        } else {
            ECAPIInterceptorNetworkBystander.normalMatchers.value
        }
        val hit = matchers.firstOrNull { it.match(url, request, usePathOnly) }
        if (hit != null) {
            // The extra is stored under this handler instance, so only this same handler finds it
            // again in LJII.
            params.putExtra(
                this,
                RequestExtra(
                    requestContext.requestInfo.url.path(),
                    requestContext,
                    requestContext.usePathOnly,
                )
            )
        }
    }

    /**
     * Response side of the handler. It resolves the context stored by LJFF and then either
     * dispatches cached reuse data or reads, transcodes, stores and replaces the body. It also
     * reports total cost for a sample of calls.
     */
    override fun LJII(response: ResponseHolder<*>, params: PartnerContext) {
        val url = response.requestInfo.url.path()
        val contentType = response.typedBody?.mimeType()
        val holder = params.getExtra(this) as? RequestExtra
        // The resolved biz id is preferred as the cache key; without one, the URL path is used.
        val rawCacheKey = holder?.resolvedReqBizId ?: url
        val matchedCtx = holder?.requestContext
        val usePathOnly = matchedCtx?.usePathOnly
        // The presence of this request header, whatever its value, marks a Lynx prefetch request.
        val prefetchKey = matchedCtx?.requestInfo?.headers?.get("ec_native_prefetch_key")
        val lynxPrefetchEnabled = prefetchKey != null
        val isDispatchTypePb: Boolean
        val isProtoBody: Boolean
        if (matchedCtx != null) {
            isDispatchTypePb = EcomPbRequestHandler.isDispatchTypePb(matchedCtx)
            val service = EcomProtobufServiceHolder.service
            isProtoBody = service?.isProtobufApi(matchedCtx.requestInfo.url.path(), matchedCtx.requestInfo.isPbRequest)
                ?: false
        } else {
            isDispatchTypePb = false
            isProtoBody = false
        }
        val useOptHandler = isDispatchTypePb && optHandlerEnabled
        val transcoder = PbBodyTranscoder(isDispatchTypePb, isProtoBody, rawCacheKey, contentType, matchedCtx)

        // Only successful responses of requests tagged with usePathOnly continue. Untagged
        // requests have a null usePathOnly and stop here too.
        if (!response.isSuccessful() || usePathOnly != true) return

        val startTime = System.currentTimeMillis()
        if (response.typedBody != null) {
            // Only Lynx mode reads the reuse key header; the reuse hit counts only when its header
            // is exactly "1".
            val reuseKey = if (lynxMode) response.headers.get("ec_lynx_net_reuse_key") else null
            val hitReuse = response.headers.get("tts-net-hit-reuse") == "1"
            val cachedData = if (reuseApiDataEnabled && holder != null && holder.usePathOnly && hitReuse) {
                ApiReuseStore.takeCachedData(System.currentTimeMillis(), reuseKey)
            } else {
                null
            }
            // When reused data is found, the body stream is not read at all and null is passed as
            // the body.
            if (holder != null && cachedData != null) {
                dispatchResponseData(
                    holder, response, this, lynxPrefetchEnabled, matchedCtx, isDispatchTypePb, reuseKey,
                    hitReuse, rawCacheKey, contentType, url, startTime, null, cachedData
                )
            } else {
                val store = ResponseStoreCallback(
                    holder, response, this, lynxPrefetchEnabled, matchedCtx, isDispatchTypePb, reuseKey,
                    hitReuse, rawCacheKey, contentType, url, startTime
                )
                val wrapped = response.bodyObject as? TypedInput
                if (wrapped != null) {
                    val st = System.currentTimeMillis()
                    val rawBytes: ByteArray? = try {
                        // Without the optimized handler, the body is read in one call and the
                        // stream is not closed here.
                        if (!useOptHandler) {
                            wrapped.`in`().readBytes()
                        } else {
                            wrapped.`in`().use { stream ->
                                val length = wrapped.length()
                                // Bodies of known length from 1 to 262144 bytes get an exact-size
                                // buffer. For a length of 1000 that delivers only 800 bytes, the
                                // buffer is trimmed to 800. If it delivers 1000 and a further read
                                // returns a byte, the remaining data is appended as well.
                                if (length in 1L..262144L) {
                                    // Known length: read into an exactly sized buffer
                                    KnownLengthReadLog(length)
                                    PrefetchLogger.log()
                                    val size = length.toInt()
                                    var buffer = ByteArray(size)
                                    var offset = 0
                                    while (offset < size) {
                                        val read = stream.read(buffer, offset, size - offset)
                                        if (read <= 0) {
                                            break
                                        }
                                        offset += read
                                    }
                                    if (offset < size) {
                                        buffer = buffer.copyOf(offset)
                                    } else {
                                        val next = stream.read()
                                        if (next != -1) {
                                            // More data than announced: keep reading the rest
                                            val out = ByteArrayOutputStream(size + 1024)
                                            out.write(buffer)
                                            out.write(next)
                                            stream.copyTo(out)
                                            buffer = out.toByteArray()
                                        }
                                    }
                                    buffer
                                } else if (length == -1L) {
                                    UnknownLengthReadLog(length)
                                    PrefetchLogger.log()
                                    val out = ByteArrayOutputStream(262144)
                                    stream.copyTo(out)
                                    out.toByteArray()
                                } else {
                                    OversizedReadLog(length)
                                    PrefetchLogger.log()
                                    stream.readBytes()
                                }
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        null
                    }
                    val transcoded = if (rawBytes != null) transcoder.invoke(rawBytes) else null
                    // A non-null transcoder result marks the body as transcoded.
                    val useCached = transcoded != null
                    val ed = System.currentTimeMillis()
                    if (SearchLogger2.isEnabled()) {
                        SearchLogger2.log("cost:${ed - st}")
                    }

                    // Transcoded bytes are preferred over the raw ones, and empty results are
                    // neither stored nor swapped in.
                    val rawCacheBytes = transcoded ?: rawBytes
                    if (rawCacheBytes != null && rawCacheBytes.isNotEmpty()) {
                        store.invoke(rawCacheBytes)
                        // Replace the consumed body with a re-readable one
                        val replacement = BodyReplacement(
                            ReplayableTypedInput(useCached, wrapped, transcoded, rawCacheBytes),
                            useCached,
                        )
                        // The original stream has been consumed, so later readers need this
                        // replacement body.
                        response.bodyObject = replacement.body
                        // For a transcoded body, the original Content-Type is kept under
                        // tts-net-transcode-from and the body is relabelled as JSON.
                        if (replacement.transcoded) {
                            val orig = response.headers.get("Content-Type")
                            if (orig != null) {
                                response.headers.set("tts-net-transcode-from", orig)
                            }
                            response.headers.set("Content-Type", "application/json")
                        }
                    }
                }
            }
        }

        // Sampled total cost report
        if (startTime % 100 == 0L) {
            val end = System.currentTimeMillis()
            val cost = end - startTime
            // Outside the optimized pb route, the metric is reported inline on the calling thread;
            // otherwise it is handed to reportScope.
            if (!optHandlerEnabled || !isDispatchTypePb) {
                ApiMetrics.report(cost, "api_dispatch_handler_total", url)
                return
            }
            reportScope.launch(block = ReportMetricTask("api_dispatch_handler_total", cost, url))
        }
    }

    /**
     * Instance alias of the companion's sharedCache, used by evictCacheEntry. Every handler
     * therefore reads and evicts from the same cache.
     */
    @JvmField
    val lruCache: SyncLruCache<String, CacheEntry> = sharedCache
}
