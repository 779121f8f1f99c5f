/*
 * Resolves a click tracker for the bottom tab host and forwards each state it emits to the host
 * inside a trace section.
 */
package app.ui

import aimescene.AimeBottomTabHost
import panel.core.StickerApiComponent

suspend fun aiMeBottomTabCollector(host: AimeBottomTabHost) {
    TraceLogger.begin("AiMeBottomTabModule@53b.startCollecting\$1")
    // A negative viewModelSource takes the lazy value; otherwise the DI-built tracker is created
    // once and cached on the host.
    val tracker: EffectClickTracker = if (host.viewModelSource < 0) {
        host.viewModelLazy.value
    } else {
        host.cachedTracker
            ?: host.diContainer.get(StickerApiComponent::class.java, null)
                .component()
                .createTracker()
                .also { host.cachedTracker = it }
    }
    tracker.stateFlow()
        .collect {
            host.handleModelClickTrackerUpdate(it)
        }
    TraceLogger.end("AiMeBottomTabModule@53b.startCollecting\$1")
}
