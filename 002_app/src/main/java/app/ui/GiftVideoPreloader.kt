/*
 * Forwards asset callbacks to the tray queue on the main thread and preloads the video of the
 * tray's top message. provideNextVideoRequest reduces that message to a string. The string is the
 * asset JSON for a special video gift with an MP4 asset and no multi-asset bundle, and empty in
 * every other case. It is then passed to the alpha player service as an external preload request.
 */
package app.ui

import com.bytedance.android.livesdk.gift.assets.AssetsModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftEffectLayerEnabledSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftFixVideoGiftQueuePerfSetting
import com.bytedance.live.render.engine.alphaplayer.api.ILiveGiftAlphaPlayerService

internal class GiftVideoPreloader(
    val tray: GiftTrayMessageQueue,
) : GiftAssetCallback {
    override fun onAssetReady(callback: () -> Unit) {
        MainThreadExecutor.post { tray.onAssetReady(callback) }
    }

    override fun onPreloadAction(action: () -> Unit) {
        MainThreadExecutor.post { tray.onPreloadAction(action) }
    }

    fun provideNextVideoRequest() {
        // The whole preload is gated by the video-queue performance setting; when it is off,
        // nothing is logged or requested.
        if (!LiveGiftFixVideoGiftQueuePerfSetting.isEnabled()) return

        CrossScreenLogger.log("GiftTrayMessageQueue", "provideNextVideoRequest2")

        val next = tray.pickTopMessage()
        // Each rejected case returns an empty string from the run block. That empty string still
        // reaches the service below; the call is not skipped.
        val nextInfo = run {
            if (next == null) {
                AppLogger.warn(
                    "GiftTrayMessageQueue",
                    "provideNextVideoRequest2, tempNextMessage = $next"
                )
                return@run ""
            }

            if (!GiftIdHelper.isSpecialVideoGift(next)) {
                AppLogger.warn(
                    "GiftTrayMessageQueue",
                    "provideNextVideoRequest2, next is not isSpecialVideoGift"
                )
                return@run ""
            }

            val nextAsset = GiftIdHelper.assetModelOf(next)
            if (nextAsset == null) {
                AppLogger.warn(
                    "GiftTrayMessageQueue",
                    "provideNextVideoRequest2, nextAsset=${nextAsset?.hashCode()}"
                )
                return@run ""
            }

            // Gifts whose bundle holds more than one asset are never preloaded. The layer setting
            // only chooses whether the asset count comes from the bundle effect or the asset list.
            // A missing bundle, or one with a single asset, continues.
            if (LiveGiftEffectLayerEnabledSetting.isEnabled()) {
                val bundle = next.bundle()
                if (bundle != null && bundle.effect()?.assets.let { it != null && it.size > 1 }) {
                    AppLogger.warn(
                        "GiftTrayMessageQueue",
                        "provideNextVideoRequest2, skip preload isAssetBundleGift = true"
                    )
                    return@run ""
                }
            } else {
                val bundle = next.bundle()
                if (bundle != null && bundle.assetList().let { it != null && it.size > 1 }) {
                    AppLogger.warn(
                        "GiftTrayMessageQueue",
                        "provideNextVideoRequest2, skip preload isAssetBundleGift = true"
                    )
                    return@run ""
                }
            }

            // Only an MP4 resource yields asset JSON; an asset of any other resource type gives an
            // empty string.
            if (nextAsset.resourceType == AssetsModel.RESOURCE_TYPE_MP4) {
                val nextAssetId = nextAsset.id
                AppLogger.warn(
                    "GiftTrayMessageQueue",
                    "provideNextVideoRequest2, nextAssetId = $nextAssetId, path=${GiftAssetPathStore.getAssetsString(nextAsset.id, null)}"
                )
                val assetsJson = GiftAssetPathStore.getAssetsJson(nextAsset.id)
                assetsJson
            } else {
                AppLogger.warn(
                    "GiftTrayMessageQueue",
                    "provideNextVideoRequest2, nextResourceType=${nextAsset.resourceType}"
                )
                ""
            }
        }

        // When no alpha player service is available, the request is skipped without logging.
        val service: ILiveGiftAlphaPlayerService? = GiftAlphaPlayerHolder.service()
        service?.tryPreloadFromExternal(null, nextInfo)
    }
}
