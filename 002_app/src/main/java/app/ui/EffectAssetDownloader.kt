/*
 * Downloads effect-type assets by pairing an effect download with a music download for the same
 * asset. download combines effect progress with a music flow seeded from an in-memory cache, runs
 * both on the IO dispatcher and reports to the caller's callback. The launched job is tracked by
 * asset id so cancelDownload can stop it together with the effect manager and music helper.
 */
package app.ui

import android.util.LruCache
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.creative.model.edit.mixediting.MixEditingMaterialType
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.effectmanager.effect.model.convertAssetToEffect
import java.util.Collections
import kotlinx.coroutines.JobSupport

/**
 * EffectAssetDownloader handles download for assets from effect platform.
 */
class EffectAssetDownloader(
    private val lifecycleOwner: LifecycleOwner,
    private val effectManager: ExtendedEffectService,
    private val musicParamFactory: (String, String) -> IMusicRequestParam,
    private val assetSource: MusicPanelView,
    private val modelProvider: () -> MixEditingTrack,
    private val editModelProvider: () -> VideoPublishEditModel
) : AssetHandler {

    /**
     * Created on the first download when cacheFlag is zero or above; with a negative flag
     * lazyCache is used instead.
     */
    private var lruCache: LruCache<Any, Any>? = null
    private val cacheFlag = FeatureFlags.effectCacheMode
    /**
     * Built only when cacheFlag is negative, so lazyCache is null otherwise, and download reads it
     * only under the same condition.
     */
    private val lazyCache = if (cacheFlag < 0) {
        LazyFactory.create { LruCache<Any, Any>(50) }
    } else {
        null
    }

    override fun canHandle(asset: AssetHolder): Boolean {
        return MixEditingMaterialUtils.typeOf(asset.asset) ==
                MixEditingMaterialType.EFFECT_TYPE
    }

    /**
     * Running jobs keyed by asset id, synchronized because download adds entries while job
     * completion handlers remove them.
     */
    private val activeJobs = Collections.synchronizedMap(mutableMapOf<String, TaskHandle>())
    private val syncLock = SyncLock()

    override fun cancelDownload(asset: AssetHolder) {
        val effect = convertAssetToEffect(asset.asset) { it.material_id }
        effectManager.cancelEffectDownload(effect)
        val musicId = asset.asset.business_extra.music_id
        val effectId = asset.asset.asset_id
        if (TextChecks.isNotEmpty(musicId)) {
            EffectDownloadHelper.removeMusicEffect(musicId, effectId, false)
        }
        // Cancelling the job stops collection of the combined flow; the entry is removed at once
        // rather than waiting for the completion handler.
        activeJobs[effectId]?.cancel(null)
        activeJobs.remove(effectId)
    }

    override fun isCancelable(asset: AssetHolder): Boolean = true

    override fun download(asset: AssetHolder, priority: Boolean, callback: DownloadCallback) {
        val effectId = asset.asset.asset_id
        val musicId = asset.asset.business_extra.music_id
        val effect = convertAssetToEffect(asset.asset) { it.material_id }

        val effectFlow = FlowExtensions.callbackFlow { scope: CancellableContinuationRef ->
            if (effectManager.isEffectDownloaded(effect)) {
                // An effect that is already downloaded emits full progress and closes the channel,
                // so no download is started.
                scope.trySend(DownloadProgress(100, effect, true))
                scope.close(null)
            } else {
                effectManager.downloadEffect(
                    effect, priority, priority, true,
                    EffectDownloadCallback(scope)
                )
            }
            // Keeps the callback flow open until the download callback closes the channel or the
            // collector is cancelled.
            SuspendHelper.awaitClose(scope) {}
        }

        val musicCache = if (cacheFlag < 0) {
            lazyCache!!.getValue()
        } else {
            if (this.lruCache == null) {
                this.lruCache = LruCache(50)
            }
            this.lruCache!!
        }
        // The lookup is keyed by the converted effect's id.
        val cachedMusic = musicCache.get(effect.effectId)

        val musicFlow = FlowBridge.bridge(
            FlowAdapter(EmptyConsumer(FlowWrapper(cachedMusic)), 48),
            FlowExtensions.callbackFlow(EffectMusicDownloadCoroutine(musicId, this, effectId, effect))
        )

        val onCompletion = EmptyState(null)
        val combined = FlowExtensions.flowOn(
            CombinedFlow(effectFlow, musicFlow, onCompletion),
            AppDispatchers.io
        )
        // Failures from either flow reach the callback through DownloadErrorHandler instead of
        // propagating to the launch scope.
        val catching = CatchingFlow(combined, DownloadErrorHandler(callback, null))
        val bulletinFlow = BulletinFlowSource(
            DownloadAction(this, musicId, callback, asset),
            catching
        )
        // Launching in lifecycleScope cancels the download when the lifecycle owner is destroyed.
        val job = FlowExtensions.launchIn(lifecycleOwner.lifecycleScope, bulletinFlow)
        // Finished, failed or cancelled downloads drop their entry through the completion handler.
        activeJobs[effectId] = job
        (job as JobSupport).invokeOnCompletion { activeJobs.remove(effectId) }
    }

    companion object {
        fun requestDownload(scope: CancellableContinuationRef, musicId: String, effectId: String) {
            val callback = ProgressCallback(musicId, scope)
            EffectDownloadHelper.download(musicId, effectId, callback)
        }
    }
}
