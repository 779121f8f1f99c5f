/*
 * Holds the feature switch experiment value, read lazily once without thread synchronization.
 */
package app.ui

object FeatureSwitchHolder {
    val featureSwitch = lazy(LazyThreadSafetyMode.NONE) { ExperimentValues.featureSwitch() }
}
