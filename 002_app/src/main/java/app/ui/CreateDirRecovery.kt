/*
 * Bundles a flag saying whether a directory is ready with a diagnosis string.
 */
package app.ui

data class CreateDirRecovery(
    val dirReady: Boolean,
    val diagnosis: String,
)
