/*
 * Holds the outcome of producing a render-ready NLE, with its path, JSON, hashes and failure code.
 */
package app.ui

data class RenderReadyNleResult(
    val status: String,
    val renderReadyNlePath: String = "",
    val renderReadyNleJson: String = "",
    val repairTraceId: String = "",
    val sourceHash: String = "",
    val outputHash: String = "",
    val failureCode: String = "",
    val artifactDirectory: String = ""
) {
    /**
     * Needs the status to be exactly "success" plus a non-blank path and JSON; "success" with
     * blank JSON gives false.
     */
    val isSuccess: Boolean
        get() = status == "success" && !renderReadyNlePath.isBlank() && !renderReadyNleJson.isBlank()
}
