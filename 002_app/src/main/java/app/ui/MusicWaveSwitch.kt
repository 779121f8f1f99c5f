package app.ui

/**
 * Reads MusicWaveSettings once through LazyFactory and exposes it as a Boolean.
 */
object MusicWaveSwitch {
    val musicWaveEnabledLazy = LazyFactory.create { MusicWaveSettings.getValue() }

    val isMusicWaveEnabled: Boolean
        get() = musicWaveEnabledLazy.value as Boolean
}
