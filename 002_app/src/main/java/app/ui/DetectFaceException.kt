/*
 * Carries a failed image check's kind alongside its message.
 */
package app.ui

data class DetectFaceException(
    val imageCheckFailure: ImageCheckFailure,
    override val message: String
) : RuntimeException(message)
