/*
 * Handles a chosen style effect. It first emits the effect with no result, then asks the
 * repository for random model effects of that style. If the fetch reports an error or returns no
 * effects, it emits the bare pair again; otherwise it applies one effect picked at random.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

class NotifySelectStyleEffectCoroutine(
    private val component: AIEffectModelSelectComponent,
    private val effect: Effect,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AIEffectModelSelectComponent@ef2b.notifySelectStyleEffect$1")
        component.resultChannel.emit(Pair(effect, null))
        val result = component.styleListRepository.fetchStyleRandomResult(effect.styleKeyOf())
        // Any nonzero errorCode counts as failure, and the returned data is not examined.
        if (result.errorCode != 0) {
            Logger.logWarning(
                "AIEffectModelSelectComponent",
                "getStyleRandomModelEffect, return null",
            )
            component.resultChannel.emit(Pair(effect, null))
        } else if (result.data.effects.isEmpty()) {
            Logger.logWarning(
                "AIEffectModelSelectComponent",
                "getStyleRandomModelEffect, effectList is empty",
            )
            component.resultChannel.emit(Pair(effect, null))
        } else {
            // random() throws on an empty list, and the branch above excludes that case.
            val selectedEffect = result.data.effects.random()
            component.applyStyleEffect(result.data.styleKey, selectedEffect)
        }
        TraceLogger.end("AIEffectModelSelectComponent@ef2b.notifySelectStyleEffect$1")
    }
}
