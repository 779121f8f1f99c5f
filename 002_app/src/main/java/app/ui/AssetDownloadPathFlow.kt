/*
 * Wraps EffectManager.downloadAsset as a suspending producer for one Asset. collect logs the
 * asset's ids and type and starts the download with an AssetDownloadCallback that holds the
 * emitter. It then suspends in AwaitUtils.await on that emitter, so results reach the collector
 * through the callback rather than through a return value.
 */
package app.ui

import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.effect.model.Asset

class AssetDownloadPathFlow(
    private val assetHandler: AssetHandler,
    private val asset: Asset,
    private val effectManager: EffectManager
) {
    suspend fun collect(emitter: Emitter) {
        TraceLogger.enter("AssetHandler@472b.assetDownloadPathFlow\$1")
        assetHandler.logInfo(
            "downloadAsset start: assetId=" + asset.asset_id +
                " resourceId=" + asset.resource_id +
                " assetType=" + asset.asset_type
        )
        effectManager.downloadAsset(asset, AssetDownloadCallback(assetHandler, asset, emitter))
        AwaitUtils.await(emitter) { }
        TraceLogger.exit("AssetHandler@472b.assetDownloadPathFlow\$1")
    }
}
