/*
 * Wraps horizontal-effects handling in one named trace section: the view model processes the
 * callback first, then a worker runs on another dispatcher.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import sticker.panel.EffectPanelViewModel

internal suspend fun dealHorizontalEffectsSuspend(
    source: EffectPanelViewModel,
    callback: Resource3<HorizontalEffectsModel>
) {
    TraceLogger.beginSection("DefaultStickerSource@cf79.dealHorizontalEffects\$2\$1")
    source.processHorizontalResponse(callback)
    // The trace section ends only after this call returns.
    CoroutineLauncher.withContext(
        coroutineContext = Dispatchers2.dispatcher,
        block = DealHorizontalEffectsWorker(source, callback)
    )
    TraceLogger.endSection("DefaultStickerSource@cf79.dealHorizontalEffects\$2\$1")
}
