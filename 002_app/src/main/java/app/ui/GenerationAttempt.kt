/*
 * Pairs a generation outcome with an optional PovUploadTask held as its validity.
 */
package app.ui

data class GenerationAttempt(
    val outcome: GenerationResult,
    val validity: PovUploadTask?,
)
