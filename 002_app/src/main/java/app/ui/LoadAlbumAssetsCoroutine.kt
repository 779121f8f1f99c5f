/*
 * Loads one album's media through AlbumDataProvider, maps it to AutoPickAsset, then passes that
 * list through the album-name, description and source-classification steps before returning it.
 */
package app.ui

/**
 * 加载相册资产
 *
 * 加载失败时记录错误并返回空列表。
 */
class LoadAlbumAssetsCoroutine(
    private val component: AlbumDataProvider,
    private val albumId: Int
) {
    suspend fun invokeSuspend(): List<AutoPickAsset> {
        return try {
            val mediaInfos = component.loadMediaFromHelper(
                albumId = albumId,
                startTime = -1L,
                endTime = -1L,
                size = 1
            )
            val assets = AssetMapper.toAssets(mediaInfos)

            component.resolveAlbumNames(assets)
            component.loadDescriptions(assets)
            component.classifyAssetSources(assets)
            Logger.info("AutoPick-AlbumDataProvider", "[loadAlbumAssets] Loaded ${assets.size} assets with LivePhoto support")
            return assets
        } catch (e: Exception) {
            ScanLogHelper.logError("AutoPick-AlbumDataProvider", "Failed to load album assets", e)
            emptyList()
        }
    }
}
