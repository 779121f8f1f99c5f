/*
 * Watches the scroll-in-progress flag and reports SHOWN for the content's key each time it turns
 * true. It suspends until cancelled.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow

suspend fun contentCardActionCollector(
    scrollTarget: AutoPickSheetScope,
    onActionSelected: (String, AutoPickCardAction) -> Unit,
    contentState: AutoPickContent,
) {
    val scrollAction = snapshotFlow { scrollTarget.isScrollInProgress }
    scrollAction.collect { action ->
        if (action) {
            onActionSelected(contentState.stableKey, AutoPickCardAction.SHOWN)
        }
    }
}
