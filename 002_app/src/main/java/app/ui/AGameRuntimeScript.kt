/*
 * Pairs a script's text with the file name it is run under.
 */
package app.ui

internal data class AGameRuntimeScript(
    val content: String,
    val fileName: String
)
