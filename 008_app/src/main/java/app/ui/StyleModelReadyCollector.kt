/*
 * Collects (effectId, card data) pairs. Once the id matches the currently selected effect, it
 * pushes the card data into the card view model and resumes the waiting continuation.
 */
package app.ui

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.FlowCollector

/**
 * 等待风格模型就绪：收到当前 effectId 的回调后恢复挂起的协程。
 */
class StyleModelReadyCollector(
    val component: AIEffectPrepareStageComponent,
    val continuation: CancellableContinuation2<Unit>
) : FlowCollector<Pair<kotlin.String, kotlin.String>> {
    override suspend fun emit(value: Pair<kotlin.String, kotlin.String>) {
        val readyEffectId = value.first
        val cardData = value.second
        Logger41.info("AIEffectPrepareStageComponent", "waitStyleModelReady callback")
        // Pairs for any other effect id are skipped, and the coroutine stays suspended.
        if (readyEffectId != component.effectViewModel().selectedEffectId()) return

        Logger41.info("AIEffectPrepareStageComponent", "waitStyleModelReady success")
        component.cardViewModel().updateStyleModelCard(cardData)
        continuation.resume(Unit)
    }
}
