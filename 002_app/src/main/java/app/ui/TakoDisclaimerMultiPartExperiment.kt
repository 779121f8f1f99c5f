/*
 * Exposes the tako_disclaimer_multi_part experiment as a boolean that is read lazily on first
 * access.
 */
package app.ui

@ExperimentSettings("tako_disclaimer_multi_part")
object TakoDisclaimerMultiPartExperiment {
    val config = LazyFactory.create {
        ExperimentValues.getBoolean(TakoDisclaimerMultiPartExperiment::class.java)
    }
}
