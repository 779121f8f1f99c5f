/*
 * Exposes a lazily computed integer flag that counts as enabled only when it equals 1 or 2.
 */
package app.ui

object FeatureFlags107 {
    val enabledValue: Lazy<Int> = lazy { 0 }

    val isEnabled: Boolean
        get() = enabledValue.value == 1 || enabledValue.value == 2
}
