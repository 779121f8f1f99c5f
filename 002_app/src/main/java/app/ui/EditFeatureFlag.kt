/*
 * Computes one on/off flag lazily on the first query and returns that cached value afterwards.
 */
package app.ui

object EditFeatureFlag {
    private val enabled: Boolean by lazy {
        Grs.enabledByGray("125412")
    }

    fun isEnabled(): Boolean {
        return enabled
    }
}
