/*
 * Runs a material scan over a list of assets and condenses the outcome into a ScanProgress
 * summary. ScanAnalysisComponent finds the MaterialScanService by reading a static service map
 * through reflection. It asks the service which assets already have stored results and copies
 * those onto the assets. It then sends the rest to a batch scan, with a thermal reading taken
 * before and after. Results are written into each asset's scanResult field, so the caller and the
 * returned summary share the same mutable asset objects.
 */
package app.ui

import com.bytedance.ilasdk.api.MaterialScanService

private const val TAG = "AutoPick-ScanAnalysisComponent"

/**
 * 素材扫描汇总信息。
 */
internal data class ScanProgress(
    val scannedAssets: List<AutoPickAsset>,
    val totalAssets: Int,
    val processedFromCache: Int = 0,
    val processedAfterScan: Int = 0,
    val scanDurationMs: Long = -1L,
    /** "0"=success, "-1"=non-ScanFailedException, otherwise error code from ScanFailedException */
    val batchStatusCode: String? = null,
    val beforeThermalLevel: Int = -1,
    val afterThermalLevel: Int = -1,
    val beforeThermalTemperature: String? = null,
    val afterThermalTemperature: String? = null,
    val validCount: Int = 0,
    val invalidCount: Int = 0,
    val cacheValidCount: Int = 0,
    val cacheInvalidCount: Int = 0,
)

/**
 * Holds no state; each scan call looks up the service again.
 */
internal class ScanAnalysisComponent {

    /**
     * 获取 MaterialScanService SPI 实例
     */
    private fun getMaterialScanService(): MaterialScanService? {
        // Returns null instead of throwing when the class, the field or the map entry is missing
        // or has another type, so callers only need a null check.
        return try {
            // get(null) reads services as a static field; any reflection error lands in the catch
            // below.
            val servicesField = Class.forName("com.bytedance.ilasdk.internal.spi.BaseServiceSDK")
                .getDeclaredField("services")
            @Suppress("UNCHECKED_CAST")
            val services = servicesField.get(null) as? HashMap<String, Any?>

            // Looks up the service by the interface's fully qualified name; a missing key or a
            // value of another type becomes null through as?.
            services?.get(MaterialScanService::class.java.name) as? MaterialScanService
        } catch (e: Exception) {
            Logger.w(TAG, "Failed to get MaterialScanService: ${e.message}")
            null
        }
    }

    /**
     * 执行 process 阶段的素材扫描。
     *
     * 只负责扫描执行、热控判断与扫描汇总，不负责 selector 候选过滤。
     *
     * @param assets 需要扫描的素材列表
     * @param options 扫描配置（优先级、地理位置检测、缓存）
     */
    suspend fun scanAssetsWithSummary(
        assets: List<AutoPickAsset>,
        options: ScanConfig
    ): ScanProgress {
        // startTime covers the whole call, including the query and the batch, and feeds the total
        // durations in the completed and failed logs.
        val startTime = System.currentTimeMillis()
        EditorAgentLogger.logger.i(
            TAG,
            "[Scan] Starting scan: ${assets.size} assets, priority=${options.priority}, geoLocation=${options.enableGeoLocation}, cache=${options.cache}"
        )

        // Empty input returns before any service lookup, with a total of 0 and every other field
        // left at its default.
        if (assets.isEmpty()) {
            return ScanProgress(
                scannedAssets = emptyList(),
                totalAssets = 0
            )
        }

        val service = getMaterialScanService()
        if (service == null) {
            ScanLogHelper.logError(
                tag = EditorAgentLogger.logger,
                subTag = TAG,
                message = "[Scan] MaterialScanService SPI unavailable",
                throwable = null
            )
            // Without the service, the assets come back as given, no scanResult is set by this
            // call, and both processed counts stay 0.
            return ScanProgress(
                scannedAssets = assets,
                totalAssets = assets.size
            )
        }

        return try {
            // 1. Partition by scan coverage status
            val queryStartTime = System.currentTimeMillis()
            val currentModel = assets.map { it.assetId }
            // The map is keyed by assetId; only the first entry of each value is used below as the
            // stored result.
            val statusMap = service.queryScanResults(currentModel)
            val queryEndTime = System.currentTimeMillis()
            val queryDuration = queryEndTime - queryStartTime
            // The first half of the pair is treated as already cached and the second as still
            // needing a scan.
            val partition = splitByScanCoverage(assets, statusMap)
            val cachedAssets = partition.first
            val assetsNeedScan = partition.second

            EditorAgentLogger.logger.i(TAG, "[Scan] Partition: ${cachedAssets.size} cached, ${assetsNeedScan.size} need scan (query: ${queryDuration}ms)")

            // 2. 缓存结果写入素材
            for (asset in cachedAssets) {
                val scanResult = statusMap[asset.assetId]
                // An asset whose entry is null or empty keeps whatever scanResult it already had.
                val firstValidResult = scanResult?.firstOrNull()
                if (firstValidResult != null) {
                    val analysisResult = AssetResultMapper.toAnalysisResult(firstValidResult, asset.assetId)
                    asset.scanResult = analysisResult
                }
            }

            // 3. 如果启用地理位置检测，应用cached assets的结果
            if (options.enableGeoLocation) {
                // Receives only the cached assets, not the ones scanned in the batch below.
                ScanComponentHelper.applyCachedResults(service, cachedAssets)
            }

            // These start at -1 or null so the summary can show which measurements were skipped.
            var batchDuration = -1L
            var batchStatusCodeOut: String? = null
            var beforeThermalLevel = -1
            var beforeThermalTemperature: String? = null
            var afterThermalLevel = -1
            var afterThermalTemperature: String? = null

            if (assetsNeedScan.isEmpty()) {
                // 4. All cached: only query thermal state
                if (assets.isNotEmpty()) {
                    // With nothing to scan, a single reading serves as both the before and after
                    // values, so the two always match.
                    val thermal = ScanComponentHelper.queryThermalLevel(service)
                    val level = thermal.level
                    beforeThermalLevel = level
                    beforeThermalTemperature = thermal.temperature
                    afterThermalLevel = level
                    afterThermalTemperature = thermal.temperature
                }
            } else {
                // 5. Batch scan uncached assets
                val beforeThermal = ScanComponentHelper.queryThermalLevel(service)
                beforeThermalLevel = beforeThermal.level
                beforeThermalTemperature = beforeThermal.temperature

                val batchStartTime = System.currentTimeMillis()
                // A batch failure is caught here so that the after reading and the full summary
                // are still produced; only errors outside this block reach the outer catch.
                try {
                    scanBatch(assetsNeedScan, options)
                    batchStatusCodeOut = "0"
                } catch (e: Exception) {
                    // For example, success gives "0", a ScanFailedException with errorCode 3 gives
                    // "3", and any other exception gives "-1".
                    batchStatusCodeOut = if (e is ScanFailedException) {
                        e.errorCode.toString()
                    } else {
                        "-1"
                    }
                    ScanLogHelper.logError(
                        tag = EditorAgentLogger.logger,
                        subTag = TAG,
                        message = "[Scan] Batch failed",
                        throwable = e
                    )
                } finally {
                    // Placed in finally so that the duration and the after reading are recorded on
                    // both success and failure.
                    batchDuration = System.currentTimeMillis() - batchStartTime

                    // Query thermal after batch scan
                    val afterThermal = ScanComponentHelper.queryThermalLevel(service)
                    // A negative after level falls back to the before level; for example, before 2
                    // and after -1 is reported as 2. A null temperature falls back the same way.
                    afterThermalLevel = if (afterThermal.level >= 0) afterThermal.level else beforeThermalLevel
                    afterThermalTemperature = afterThermal.temperature ?: beforeThermalTemperature
                }

                // The per-asset time uses integer division; for example, 1000 ms over 3 assets
                // logs 333 ms/asset.
                EditorAgentLogger.logger.i(TAG, "[Scan] Batch: ${assetsNeedScan.size} assets in ${batchDuration}ms (${if (assetsNeedScan.isNotEmpty()) batchDuration / assetsNeedScan.size else 0}ms/asset) before_temp=${beforeThermalTemperature}°C(level=${beforeThermalLevel}) after_temp=${afterThermalTemperature}°C(level=${afterThermalLevel})")
            }

            // 6. Final summary
            val totalDuration = System.currentTimeMillis() - startTime

            // Counts every asset with a result, whether it came from the cache or was set during
            // the batch.
            val flowCount = assets.count { it.scanResult != null }

            // Lists the assets that were sent to scan but still have no scanResult afterwards.
            val needScanMissing = assetsNeedScan.filter { it.scanResult == null }

            EditorAgentLogger.logger.i(
                TAG,
                "[Scan] Completed: ${assets.size} assets, ${cachedAssets.size} from cache, ${assetsNeedScan.size} scanned, $flowCount with results, total ${totalDuration}ms"
            )

            // validCount and invalidCount split all scanned assets by isValidMedia;
            // cacheValidCount and cacheInvalidCount apply the same split only to needScanMissing.
            // For example, 5 scanned assets with 2 still missing, of which 1 is valid, gives
            // cacheValidCount 1 and cacheInvalidCount 1.
            val validCount = assetsNeedScan.count { it.mediaModel.isValidMedia() }
            val invalidCount = assetsNeedScan.count { !it.mediaModel.isValidMedia() }
            val cacheValidCount = needScanMissing.count { it.mediaModel.isValidMedia() }
            val cacheInvalidCount = needScanMissing.count { !it.mediaModel.isValidMedia() }
            // scanDurationMs holds the batch time only, and stays -1 when every asset was cached.
            ScanProgress(
                scannedAssets = assets,
                totalAssets = assets.size,
                processedFromCache = cachedAssets.size,
                processedAfterScan = assetsNeedScan.size,
                scanDurationMs = batchDuration,
                batchStatusCode = batchStatusCodeOut,
                beforeThermalLevel = beforeThermalLevel,
                afterThermalLevel = afterThermalLevel,
                beforeThermalTemperature = beforeThermalTemperature,
                afterThermalTemperature = afterThermalTemperature,
                validCount = validCount,
                invalidCount = invalidCount,
                cacheValidCount = cacheValidCount,
                cacheInvalidCount = cacheInvalidCount
            )
        } catch (e: Exception) {
            val totalDuration = System.currentTimeMillis() - startTime
            ScanLogHelper.logError(
                tag = EditorAgentLogger.logger,
                subTag = TAG,
                message = "[Scan] Failed after ${totalDuration}ms",
                throwable = e
            )
            // Unexpected errors, such as from the query or the result mapping, return the input
            // assets with default counters; results already written to assets before the error
            // remain on them.
            ScanProgress(
                scannedAssets = assets,
                totalAssets = assets.size
            )
        }
    }

}
