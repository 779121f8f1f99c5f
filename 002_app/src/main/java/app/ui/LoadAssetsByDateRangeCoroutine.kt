/*
 * Loads assets across albums within a start/end time window, classifies their sources, and logs
 * the count along with the total wall-clock time.
 */
package app.ui

/**
 * 按时间区间加载资产
 */
class LoadAssetsByDateRangeCoroutine(
    private val component: AlbumDataProvider,
    private val startTime: Long,
    private val endTime: Long
) {
    suspend fun invokeSuspend(): List<AutoPickAsset> {
        val totalStartMs = System.currentTimeMillis()
        Logger.info("AutoPick-AlbumDataProvider",
            "[DateRange] Request: ${component.formatDate(startTime)} ~ ${component.formatDate(endTime)}"
        )

        // Unlike the album loader, this passes albumId -1 with real time bounds and size 100, and
        // has no try/catch, so loader errors reach the caller.
        val mediaInfos = component.loadMediaFromHelper(
            albumId = -1,
            startTime = startTime,
            endTime = endTime,
            size = 100
        )
        val assets = AssetMapper.toAssets(mediaInfos)
        component.classifyAssetSources(assets)

        val totalCostMs = System.currentTimeMillis() - totalStartMs
        Logger.info("AutoPick-AlbumDataProvider",
            "[DateRange] MEDIAHELPER: ${assets.size} assets, cost=${totalCostMs}ms"
        )

        return assets
    }
}
