/*
 * Applies a live effect for the boards feature and then emits true to the collector, whichever
 * branch is taken.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SetUpEffectResource(
    private val manager: BoardRenderer,
    private val effect: LiveEffect?,
    private val collector: FlowCollector<Boolean>
) {
    suspend operator fun invoke() {
        // When the first replayed state is already 1, set-up has run before, so only true is
        // emitted.
        if (manager.effectAppliedStateFlow.replayCache.firstOrNull() == 1) {
            collector.emit(true)
        } else {
            delay(300)
            EffectManager.getInstance().applyEffect(effect, "tiktok_live_boards")
            effect?.let {
                recordAppliedEffect(it)
            }
            // Assigns only when the effect changes; a null effect leaves currentEffect untouched.
            if (effect != null && manager.currentEffect != effect) {
                manager.currentEffect = effect
            }
            manager.effectAppliedStateFlow.emit(1)
            BoardLogger.log("setUpCurrentEffectResource->_effectAppliedStateFlow=WAITING_FOR_APPLYING_RESULT")
            collector.emit(true)
        }
    }
}
