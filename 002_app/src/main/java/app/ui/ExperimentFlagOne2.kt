/*
 * Reads the IV_ROOK_COMP_SKELETON integer setting once, lazily; isEnabled is true only when it
 * equals 1.
 */
package app.ui

object ExperimentFlagOne2 {
    val flagValue: Lazy<Int> = lazy {
        SettingServicesMaps.getValueRaw<Int>(IV_ROOK_COMP_SKELETON)
    }

    fun isEnabled() = flagValue.value.toInt() == 1
}
