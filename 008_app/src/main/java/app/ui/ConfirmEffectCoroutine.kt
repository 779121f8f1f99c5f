/*
 * Runs the confirmation of one chosen effect on the panel component, inside a trace span. Order
 * matters here: the pre-confirm callback runs first, then the panel hides, then the confirm
 * callback runs, and then the panel refreshes.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.Unit

private const val TAG = "AIEffectStyleSelectPanelComponent"

class ConfirmEffectCoroutine(
    private val effect: Effect,
    private val host: AIEffectStyleSelectPanelComponent,
    private val styleId: String
) {
    suspend fun invokeSuspend(): Unit {
        TraceLogger.begin("AIEffectStyleSelectPanelComponent@4222.sceneActions$1$2$1")
        Logger.logI(
            TAG,
            "onPreConfirm, name ${effect.name}"
        )
        // Both callbacks are nullable. A missing callback is skipped through ?.invoke, and the
        // later steps still run.
        host.preConfirmAction?.invoke(styleId, effect)
        Logger.logI(
            TAG,
            "onConfirm, name ${effect.name}"
        )
        host.hide()
        host.confirmAction?.invoke(styleId, effect)
        host.refresh()
        TraceLogger.end("AIEffectStyleSelectPanelComponent@4222.sceneActions$1$2$1")
        return Unit
    }
}
