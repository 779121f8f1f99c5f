/*
 * Bundles dismiss and suggestion-selected callbacks; both default to no-ops, so callers may omit
 * either.
 */
package app.ui

class SearchPanelConfig(
    val onDismiss: () -> Unit = {},
    val onSuggestionSelected: (SearchHistoryItem2, Int) -> Unit = { _, _ -> }
)
