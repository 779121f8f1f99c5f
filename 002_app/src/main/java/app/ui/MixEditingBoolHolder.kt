/*
 * Reads the mix-editing setting once, on the first isEnabled call, and returns that cached value
 * afterwards.
 */
package app.ui

object MixEditingBoolHolder {
    val flag = lazy { MixEditingSettings.isMixEditingEnabled() }

    fun isEnabled(): Boolean {
        return flag.value
    }
}
