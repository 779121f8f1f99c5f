package app.ui

import com.bytedance.android.livesdk.mvi.core.MviViewModel

/**
 * Hands each collected intent to the view model.
 */
class MviViewModelInitCoroutine(
    val model: MviViewModel
) : suspend (MviIntent) -> Unit {

    override suspend fun invoke(intent: MviIntent) {
        MethodTracer.begin("MviViewModel@c71f.<init>\$1")
        // The end mark is recorded only when processIntent returns normally.
        model.processIntent(intent)
        MethodTracer.end("MviViewModel@c71f.<init>\$1")
    }
}
