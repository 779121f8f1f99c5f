/*
 * Reads the experiment setting once, on first access, then keeps it.
 */
package app.ui

object ExperimentFlags {
    private val enabled: Boolean by lazy {
        ExperimentSettings.isEnabled()
    }

    val isEnabled get() = enabled
}
