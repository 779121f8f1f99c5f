/*
 * Exposes two fixed values, built lazily once: maxCount 9 and enabled true.
 */
package app.ui

object FeatureFlags143 {
    @JvmStatic
    val maxCount: Int by lazy { 9 }

    @JvmStatic
    val enabled: Boolean by lazy { true }
}
