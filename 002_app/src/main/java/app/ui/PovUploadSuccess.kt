package app.ui

/**
 * Generic upload success with resolved remote URI.
 */
data class PovUploadSuccess(
    val uri: String,
    val metrics: FrameStageMetrics,
) : PovMarker {
    /**
     * uri is taken unchanged from the uploader's success outcome and is not checked here.
     */
    override fun toString(): String = "Success(uri=$uri, metrics=$metrics)"
}
