/*
 * Bundles a chosen cover NLE JSON with its source, artifact directory and optional metadata.
 */
package app.ui

data class CoverNleSelection(
    val nleJson: String,
    val source: CoverSource,
    val artifactDirectory: String,
    val repairTraceId: String = "",
    val nleHash: String = "",
    val fallbackReason: String = ""
)
