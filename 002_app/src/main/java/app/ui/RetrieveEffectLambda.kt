/*
 * Resets a view model's effect state inside a coroutine. It then copies each state from the
 * repository's prepare flow into effectState, between trace begin and end markers.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.effect.CategoryEffectViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of the effect retrieval started by [CategoryEffectViewModel].
 */
class RetrieveEffectLambda(
    val viewModel: CategoryEffectViewModel,
    val context: Context,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("CategoryEffectViewModel@53b4.retrieveEffect\$1")
        viewModel.effectState.value = EffectActionNone
        val effects = viewModel.effectRepository.prepare(context)
        // collect suspends until the flow completes. If it throws or is cancelled, the end marker
        // is not reached.
        effects.collect { viewModel.effectState.value = it }
        TraceLogger.end("CategoryEffectViewModel@53b4.retrieveEffect\$1")
    }
}
