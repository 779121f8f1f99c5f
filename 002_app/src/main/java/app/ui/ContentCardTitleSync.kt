package app.ui

import androidx.compose.runtime.MutableState

suspend fun contentCardTitleSync(
    content: AutoPickContent,
    scrollTarget: AutoPickSheetScope,
    onActionSelected: (String, AutoPickCardAction) -> Unit,
    titleState: MutableState<String?>,
) {
    // A null previous title means this is the first call, so it only records the title and does
    // not scroll or report.
    val previousTitle = titleState.value
    val newTitle = content.title
    // A different content replaced the previous one: go back to the start before reporting it
    if (previousTitle != null && previousTitle != newTitle) {
        scrollTarget.scrollToItem(0, 0)
        onActionSelected(content.stableKey, AutoPickCardAction.SHOWN)
    }
    titleState.value = newTitle
}
