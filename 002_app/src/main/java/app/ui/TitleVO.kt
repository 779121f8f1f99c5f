/*
 * Holds a title's label, text and priority, all nullable with no defaults.
 */
package app.ui

data class TitleVO(
    val label: ButtonVisibilityInfo?,
    val text: String?,
    val priority: Int?
)
