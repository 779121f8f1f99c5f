/*
 * Caches a hot-effects response, updates the view model's collection when one is present, then
 * runs a worker on another dispatcher inside one trace section.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.effect.model.FetchHotEffectResponse
import sticker.panel.EffectPanelViewModel

internal suspend fun postHotStickersSuspend(
    response: FetchHotEffectResponse,
    source: EffectPanelViewModel,
    callback: Resource3<FetchHotEffectResponse>
) {
    TraceLogger.beginSection("DefaultStickerSource@cf79.postHotStickers\$1")
    // A mutable copy is cached and then written back, so the cache and the response share it.
    val effects: MutableList<Effect> = ArrayList(response.effects)
    val cache: EffectCache2 = source.effectCache.value as EffectCache2
    cache.putEffects("", effects)
    response.effects = effects
    val collection = response.collection
    // Null or empty collections leave the view model untouched.
    if (!collection.isNullOrEmpty()) {
        source.updateCollection(response.collection)
    }
    CoroutineLauncher.withContext(
        coroutineContext = Dispatchers2.dispatcher,
        block = PostHotStickersWorker2(source, callback)
    )
    TraceLogger.endSection("DefaultStickerSource@cf79.postHotStickers\$1")
}
