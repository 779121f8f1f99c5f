/*
 * Pairs a tab type with a rule name string.
 */
package app.ui

data class TabSelectionResult(
    val tabType: Int,
    val ruleName: String
)
