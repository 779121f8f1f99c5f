package app.ui

/**
 * Exposes a level, counting it as enabled only for 1 or 3; 2 or 0 give false.
 */
object ExperimentFlag27 {
    val valueLazy = lazy { 对("android_magisk_settings_def3") }

    fun isEnabled(): Boolean {
        return getLevel() == 1 || getLevel() == 3
    }
    fun getLevel(): Int {
        return (valueLazy.value as Number).toInt()
    }
}
