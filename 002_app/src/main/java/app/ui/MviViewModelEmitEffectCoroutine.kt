/*
 * Coroutine body that pushes one effect into the model's effectFlow between tracer begin and end
 * calls.
 */
package app.ui

import com.bytedance.android.livesdk.mvi.core.MviViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits an effect into the view model's effect flow.
 */
class MviViewModelEmitEffectCoroutine(
    val model: MviViewModel,
    private val effect: MviEffect
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTracer.begin("MviViewModel@c71f.emitEffect\$1")
        // The end trace runs only after emit returns, so it includes any suspension.
        model.effectFlow.emit(effect)
        MethodTracer.end("MviViewModel@c71f.emitEffect\$1")
    }
}
