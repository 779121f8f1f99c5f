/*
 * Coroutine body that pushes one intent into the model's intentFlow between tracer begin and end
 * calls.
 */
package app.ui

import com.bytedance.android.livesdk.mvi.core.MviViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits an accepted intent into the view model's intent flow.
 */
class MviViewModelAcceptIntentCoroutine(
    val model: MviViewModel,
    private val intent: MviIntent
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        MethodTracer.begin("MviViewModel@c71f.acceptIntent\$1")
        // The end trace runs only after emit returns, so it includes any suspension.
        model.intentFlow.emit(intent)
        MethodTracer.end("MviViewModel@c71f.acceptIntent\$1")
    }
}
