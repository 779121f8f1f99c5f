/*
 * Holds the mix-editing feature config, fetched from settings only when flag.value is first read.
 */
package app.ui

object MixEditingFeatureHolder {
    val flag = lazy { MixEditingSettings.featureConfig() }
}
