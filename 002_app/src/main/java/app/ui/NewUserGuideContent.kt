/*
 * Pairs two guide strings, one used for matching and one for rendering.
 */
package app.ui

data class NewUserGuideContent(
    val matchContent: String,
    val renderContent: String,
)
