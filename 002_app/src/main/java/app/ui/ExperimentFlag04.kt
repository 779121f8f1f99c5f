/*
 * Caches one 对 call under the default synchronized lazy and returns it as a Boolean.
 */
package app.ui

object ExperimentFlag04 {
    val valueLazy = lazy { 对("android_magisk_deteboost") }

    fun isEnabled(): Boolean {
        return valueLazy.value as Boolean
    }
}
