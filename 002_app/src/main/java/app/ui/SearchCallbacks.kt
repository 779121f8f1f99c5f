/*
 * Carries the callbacks a suggestion list reports to: query changes and item clicks.
 */
package app.ui

class SearchCallbacks(
    val onQueryChanged: (String) -> Unit,
    val onItemClick: (SugItemModel) -> Unit
)
