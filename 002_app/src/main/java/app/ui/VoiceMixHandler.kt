/*
 * Routes voice change params for a VoiceMixComponent. Ready params are saved immediately. While
 * the host has a pending change, params are marked pending and a callback bound to host and params
 * is queued. Otherwise params are saved at once.
 */
package app.ui

import kotlin.jvm.internal.AwS432S0200000_36_I1

/**
 * обрабатывает параметры изменения: сохраняет их сразу или добавляет отложенный обработчик
 */
class VoiceMixHandler(val host: VoiceMixComponent): VoiceEffectItem {
override fun dispatch(params: VoiceChangeParams) {
    if (params.isReady) {
        host.getRootComponent().actionSaver()
        ActionSaver.save(
            params
        )
    } else if (host.hasParamChange()) {
        // params.callbacks must be a mutable ArrayList for the cast to succeed.
        params.markPending()
        (params.callbacks as ArrayList<Any>).add(AwS432S0200000_36_I1(
            host, params, 42
        ))
    } else {
        host.getRootComponent().actionSaver()
        ActionSaver.save(
            params
        )
    }
}
}
