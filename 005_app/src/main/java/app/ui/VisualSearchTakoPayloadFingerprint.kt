package app.ui

/**
 * Identifies a visual search payload by its prompt, cropped image and carried identity.
 */
data class VisualSearchTakoPayloadFingerprint(
    val prompt: String?,
    val croppedImageIdentity: String,
    val carriedIdentity: String?,
) {

    /**
     * Null prompt and carriedIdentity become empty, so ("a", "img", null) gives "a#img#", the same
     * key as ("a", "img", "").
     */
    fun toKey(): String =
        listOf(prompt ?: "", croppedImageIdentity, carriedIdentity ?: "").joinToString("#")
}
