/*
 * Routes voice change params for an AudioRecordPanel. Ready params go through host.checkAndSave
 * with a callback bound to host and params. While the host has a pending change, params are marked
 * pending and a callback is queued. Otherwise params are saved directly.
 */
package app.ui

import kotlin.jvm.internal.AwS432S0200000_36_I1

/**
 * обрабатывает параметры изменения: передаёт их панели сразу или добавляет отложенный обработчик
 */
class MixStateHandler(val host: AudioRecordPanel) : VoiceEffectItem {
    override fun dispatch(params: VoiceChangeParams) {
        if (params.isReady) {
            host.checkAndSave(AwS432S0200000_36_I1(host, params, 35))
        } else if (host.hasParamChange()) {
            params.markPending()
            (params.callbacks as ArrayList<Any>).add(AwS432S0200000_36_I1(host, params, 36))
        } else {
            host.getRootComponent().actionSaver()
            ActionSaver.save(
                params
            )
        }
    }
}
