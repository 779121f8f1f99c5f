/*
 * Runs the highlight bottom-bar action: on the edit entry it submits the update when items are
 * selected and otherwise only sets the loading flag; any other entry creates a new highlight.
 */
package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ss.android.ugc.aweme.story.highlights.creation.StoryHighlightsCreationVM

/**
 * 处理高光创建/编辑提交的协程
 *
 * Type: HighlightsBottomBarCoroutine
 * Location: com.ss.android.ugc.aweme.story.highlights.creation.screen.HighlightsCreationScreenKt$BottomBar$1$2$1$1
 */
suspend fun HighlightsBottomBarCoroutine(
    viewModel: StoryHighlightsCreationVM,
    context: Context,
    isLoading: MutableState<Boolean>
) {
    if (viewModel.isEditEntry()) {
        // The editor state value must be an EditorState3, or this cast throws ClassCastException.
        val noSelection = (viewModel.editorStateAlias.value as EditorState3).selectedItems.isEmpty()
        if (noSelection) {
            isLoading.value = true
        } else {
            viewModel.submitHighlightUpdate(context)
        }
    } else {
        viewModel.createHighlight(context)
    }
}
