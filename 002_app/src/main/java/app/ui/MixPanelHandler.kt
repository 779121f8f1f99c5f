/*
 * Routes voice change params for a MixPanelComponent. Params are saved at once when they are ready
 * or when the host has no pending parameter change. Otherwise they are marked pending and a
 * deferred callback, bound to host and params, is queued on them.
 */
package app.ui

import kotlin.jvm.internal.AwS432S0200000_36_I1

/**
 * обрабатывает параметры изменения: сохраняет их сразу или добавляет отложенный обработчик
 */
class MixPanelHandler(val host: MixPanelComponent) : VoiceEffectItem {
    override fun dispatch(params: VoiceChangeParams) {
        if (params.isReady) {
            host.getRootComponent().actionSaver()
            ActionSaver.save(
                params
            )
        } else if (host.hasParamChange()) {
            // params.callbacks must be a mutable ArrayList, or the cast below throws.
            params.markPending()
            (params.callbacks as ArrayList<Any>).add(AwS432S0200000_36_I1(host, params, 39))
        } else {
            host.getRootComponent().actionSaver()
            ActionSaver.save(
                params
            )
        }
    }
}
