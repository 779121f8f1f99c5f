/*
 * Records the given effect's data through the provider's remote fetcher, with the suspending call
 * wrapped in begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

suspend fun recordDataToViewModel(effect: Effect) {
    TraceLogger.begin("AIEffectStyleSelectComponent@eeed.recordDataToViewModel\$1")
    EffectRemoteFetcherProvider.fetcher().recordEffectData(effect)
    TraceLogger.end("AIEffectStyleSelectComponent@eeed.recordDataToViewModel\$1")
}
