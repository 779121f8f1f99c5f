/*
 * Sampling settings whose toString prints a Configuration label instead of the class name.
 */
package app.ui

data class WeakNetworkConfig2(
    val dataSetName: String,
    val samplePeriodMs: Long,
) {
    override fun toString(): String {
        return "Configuration(dataSetName=$dataSetName, samplePeriodMs=$samplePeriodMs)"
    }
}
