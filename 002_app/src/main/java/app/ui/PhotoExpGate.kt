/*
 * Reads the sample experiment flag once on first use; the values 1 and 2 enable the feature.
 */
package app.ui

object PhotoExpGate {

    private val sampleFlag: Lazy<Int> =
        lazy { AbUtils.getPhotoModeSampleExpFlags() }

    fun isFeatureEnabled(): Boolean {
        return sampleFlag.value == 1 || sampleFlag.value == 2
    }
}
