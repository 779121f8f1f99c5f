/*
 * Prepares the effect and reports through the emitter: false at once if preparation fails,
 * otherwise the outcome read from the renderer's events.
 */
package app.ui

import android.content.Context
import X._0Kl6
import kotlinx.coroutines.flow.collectLatest

// 效果应用 (PCSBoardEffectService.applyEffect) — 结果通过emitter回调
private suspend fun EffectApplier(
    context: Context,
    effectRequest: EffectRequest2,
    digest: LiveBoardManager,
    emitter: _0Kl6<Boolean>
) {
    val isPrepared = digest.prepareEffect(context, effectRequest)
    when (isPrepared) {
        false -> emitter.onSuccess(false)
        true -> {
            val effectStateFlow = digest.getRenderer().eventFlow
            effectStateFlow.collectLatest {
                // An applied event sends true and a failed event sends false; the default state
                // and any other event leave the emitter untouched.
                when (it.event) {
                    LiveBoardEvent.SUCCESSFULLY_APPLIED -> emitter.onSuccess(true)
                    LiveBoardEvent.APPLIED_FAILED -> emitter.onSuccess(false)
                    LiveBoardEvent.DEFAULT_NOT_APPLIED -> {}
                    else -> {}
                }
            }
        }
    }
}
