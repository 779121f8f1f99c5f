/*
 * Reads the tako_disclaimer_ui_opti experiment flag lazily; isEnabled exposes it as a static
 * method for Java callers.
 */
package app.ui

@ExperimentSettings("tako_disclaimer_ui_opti")
object TakoDisclaimerUiOptimizationExperiment {
    val config = LazyFactory.create {
        ExperimentValues.getBoolean(TakoDisclaimerUiOptimizationExperiment::class.java)
    }

    @JvmStatic
    fun isEnabled(): Boolean = config.getValue()
}
