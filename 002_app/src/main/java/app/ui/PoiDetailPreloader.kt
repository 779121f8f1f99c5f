/*
 * Reads POI parameters from a Bundle, taking each one from its own string extra when present and
 * otherwise from the serialized EnterParams, then builds a slash lite request and sends it marked
 * as a preload. Timing, status code and cache-write outcome are written onto any existing
 * PreloadCacheManager entry for the poi id and are also reported through PreloadMonitor. Only a
 * status code of 0 or 200 causes response.data to be written into the preload cache. Any Exception
 * is caught and reported as a failed network result, so it does not reach the caller.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.poi.detail.container.slash.api.PoiDetailSlashApi
import org.json.JSONObject

/**
 * POI 详情预加载器
 *
 * 发起 slash lite 网络请求，请求成功后将 SlashPage 写入预加载缓存，并记录性能监控数据。
 */
object PoiDetailPreloader {

    // ============================================================
    // 网络层（Slash API）
    // ============================================================

    private val slashApi: PoiDetailSlashApi by lazy { ServiceCreator.slashApi() }

    /**
     * 预加载 POI 详情页数据
     *
     * 流程：
     * 1. 网络请求获取 lite 主数据
     * 2. 请求成功时将 SlashPage 写入预加载缓存
     *
     * 性能监控：记录请求耗时、状态码及缓存写入结果
     *
     * @param bundle 携带 POI 参数的 Bundle
     */
    suspend fun preloadPoiDetail(bundle: Bundle?) {
        try {
            // On API 33 and above the typed getSerializable overload is used; older versions use
            // the deprecated untyped call with a safe cast, so a value of another type gives null
            // instead of throwing.
            val enterParams = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                bundle?.getSerializable("poi_detail_params", EnterParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle?.getSerializable("poi_detail_params") as? EnterParams
            }
            // A missing bundle or poi_id yields an empty string, which is still used as the cache
            // key and passed to the request.
            val poiId = bundle?.getString("poi_id") ?: ""

            // 提取 PoiSlashRequestFactory.create() 所需参数
            val fromGroupId = bundle?.getString("from_group_id") ?: enterParams?.fromGroupId
            val enterFrom = bundle?.getString("enter_from") ?: enterParams?.enterFrom
            val enterMethod = bundle?.getString("enter_method") ?: enterParams?.enterMethod
            val adClickId = bundle?.getString("ad_click_id") ?: enterParams?.adClickId
            val sourceMerchantIds = bundle?.getStringArrayList("source_merchant_ids")
                ?: enterParams?.sourceMerchantIds
            val sourceProductIds = bundle?.getStringArrayList("source_product_ids")
                ?: enterParams?.sourceProductIds

            // 更新性能监控：网络请求开始
            val cacheData = PreloadCacheManager.get(poiId)
            val startTs = System.currentTimeMillis()
            // startTime is stored on the entry so the catch block can compute a duration if a
            // later step throws; with no entry nothing is recorded.
            cacheData?.startTime = startTs

            PreloadMonitor.event("preload_network_start") {}

            // ============================================================
            // 使用 PoiSlashRequestFactory 构造请求参数
            // ============================================================
            val request = PoiSlashRequestFactory.create(
                poiId = poiId,
                fromGroupId = fromGroupId,
                enterFrom = enterFrom,
                enterMethod = enterMethod,
                adClickId = adClickId,
                sourceMerchantIds = sourceMerchantIds,
                sourceProductIds = sourceProductIds,
                initialEnterFrom = enterParams?.initialEnterFrom,
                initialEnterMethod = enterParams?.initialEnterMethod,
                initialPoiFromGroupId = enterParams?.initialPoiFromGroupId,
                initialPoiId = enterParams?.initialPoiId,
                extraFromEnterParams = enterParams?.requestExtraParams,
                bundleBusinessQueryParams = PoiSlashBundleParams.extractExtraParams(bundle),
            )

            // Flags the call as a non-chunked, non-event preload; the object is serialized to a
            // string for eventDecodeParams.
            val eventDeCode = JSONObject().apply {
                put("is_chunk", false)
                put("is_event", false)
                put("is_preload", true)
            }

            // SlashInfoProvider.getInfo is evaluated twice with the same request, once for
            // requestIds and once for requestTags; the last two positional arguments are null.
            val response = slashApi.requestSlashLite(
                path = "/tiktok/poi/slash/lite/v1",
                scene = request.scene,
                eventDecodeParams = JsonUtils.toJsonString(eventDeCode),
                serviceType = request.serviceType,
                requestIds = SlashInfoProvider.getInfo(request)?.requestIds,
                requestTags = SlashInfoProvider.getInfo(request)?.requestTags,
                businessQueryParam = request.businessQueryParam,
                null,
                null,
            )

            // 更新性能监控：网络请求完成
            val now = System.currentTimeMillis()
            val statusCode = response.meta.statusCode
            // 网络层保持 success 语义：statusCode 为 0 或 200 时表示请求成功
            val isSuccess = statusCode == 0 || statusCode == 200
            // Measured from startTs, so the duration also covers building the request, not only
            // the network call; e.g. startTs 1000 and now 1350 give 350 ms.
            val durationMs = now - startTs
            // Fields are updated only on an entry that already exists for this poiId; the
            // preloader never creates one.
            if (cacheData != null) {
                cacheData.responseTime = now
                cacheData.durationMillis = durationMs
                cacheData.success = isSuccess
                cacheData.statusCode = statusCode
            }

            // 记录网络请求结果
            PreloadMonitor.networkResult(isSuccess, durationMs, statusCode)

            // 响应调试信息
            val responseLog = { "poiId=$poiId, response=$response" }

            // 写入数据到预加载缓存
            if (isSuccess) {
                // Taken before the write, so cacheWriteTime marks when writing started, not when
                // it finished.
                val cacheWriteNow = System.currentTimeMillis()
                val source = DataSourceEnum.SLASH_LITE_PRELOAD
                val cacheEntry = PreloadCacheWriter.write(
                    key = poiId,
                    page = response.data,
                    source = source
                )

                // 更新性能监控：缓存写入
                if (cacheData != null) {
                    cacheData.cacheWriteTime = cacheWriteNow
                    // A null result from PreloadCacheWriter.write is counted as not written.
                    cacheData.isCacheWritten = cacheEntry != null
                }

                // 记录缓存写入结果
                val wroteCache = cacheEntry != null
                val sourceName = source.toString()
                PreloadMonitor.event("preload_cache_write") {
                    put("wrote_cache", wroteCache)
                    put("source", sourceName)
                }
            }
        } catch (e: Exception) {
            // 更新性能监控：异常
            val poiId = bundle?.getString("poi_id") ?: ""
            // The poi id is read again from the bundle because the locals of the try block are not
            // in scope here.
            val cacheData = PreloadCacheManager.get(poiId)
            val errorNow = System.currentTimeMillis()
            cacheData?.let {
                it.responseTime = errorNow
                // If startTime was never set (0 or less), the duration falls back to zero instead
                // of the whole epoch time; e.g. startTime 1000 and errorNow 1400 give 400,
                // startTime 0 gives 0.
                it.durationMillis = errorNow - (it.startTime.takeIf { start -> start > 0 } ?: errorNow)
                it.success = false
            }

            // 记录异常
            PreloadMonitor.networkResult(false, cacheData?.durationMillis ?: 0L, errorMsg = e.message ?: "")
        }
    }
}
