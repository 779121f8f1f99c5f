package app.ui

import Y.DispatchingCollector
import com.ss.android.ugc.aweme.effects.aigroupshot.selecttemplate.GameEffectTemplateSelectionPanel

/**
 * Coroutine body started from GameEffectTemplateSelectionPanel's onCreateView: collects the
 * panel's flow with a dispatching collector bound to the panel.
 */
internal suspend fun collectGameEffectTemplateState(panel: GameEffectTemplateSelectionPanel) {
    val flow = panel.stateProvider
    // Suspends while the flow emits, handing each value to a collector bound to this panel.
    flow.collect(DispatchingCollector(panel, 3))
}
