/*
 * Exposes one static field built by LazyFactory from ExperimentFlags15.isEnabled().
 */
package app.ui

class ConfigHolder8 {
    companion object {
        @JvmField
        val defaultConfig = LazyFactory.create { ExperimentFlags15.isEnabled() }
    }
}
