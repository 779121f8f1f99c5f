/*
 * Bundles an integer strategy with a title and description text.
 */
package app.ui

data class OfflinePushContent(
    val strategy: Int,
    val title: String,
    val desc: String
)
