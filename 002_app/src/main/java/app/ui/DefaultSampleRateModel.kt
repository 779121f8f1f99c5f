/*
 * Sampling flags for the guard and fuse paths, plus an optional config.
 */
package app.ui

data class DefaultSampleRateModel(
    val guardNormal: Boolean = false,
    val guardError: Boolean = false,
    val fuseError: Boolean = false,
    val config: SampleRateConfig? = null
)
