/*
 * Fills the screen with the highlight-creation controls and asks the view model which of three
 * orders to use: cover picker first, title field alone, or title field first.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

@Composable
fun StoryHighlightsCreationContent(
    vm: StoryHighlightsCreationVM = viewModel()
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The cover-first check comes first, so it wins if both would hold; the title-only branch
        // leaves out the picker and panel. Box layers its children, so the call order sets which
        // one is drawn on top.
        if (vm.isCoverFirstLayout()) {
            HighlightsCoverPicker()
            HighlightsTitleField()
            HighlightsCreationPanel()
        } else if (vm.isTitleOnlyLayout()) {
            HighlightsTitleField()
        } else {
            HighlightsTitleField()
            HighlightsCoverPicker()
            HighlightsCreationPanel()
        }
    }
}
