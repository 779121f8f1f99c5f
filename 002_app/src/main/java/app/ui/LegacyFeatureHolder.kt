/*
 * Holds the legacy feature flag experiment value, read lazily on first access.
 */
package app.ui

object LegacyFeatureHolder {
    val legacyFeatureFlag = lazy { ExperimentValues.legacyFeatureFlag() }
}
