/*
 * Refreshes the host's voice effect only when the changed key equals "ae_voiceChange"; clear and
 * ignored-key events do nothing.
 */
package app.ui

/**
 * обработчик изменения эффекта
 */
class VoiceChangeListener2(val host: VoiceMixComponent) : AudioEditListener {
    override fun onEffectChanged(key: String) {
        if (key == "ae_voiceChange") {
            host.refreshVoiceEffect()
        }
    }

    override fun onCleared() {

    }

    override fun onKeyIgnored(key: String) {

    }
}
