/*
 * Prepares the effect from the board item's request, then suspends on the renderer's event flow.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.flow.collectLatest

// 看板任务应用 (EffectRenderStrategy) — applyBoardTask
// applyBoardTask: prepareEffect + collectLatest 等待事件流
private suspend fun BoardTaskApplier(
    digest: LiveBoardManager,
    context: Context,
    boardItem: BoardItemView
) {
    digest.prepareEffect(context, boardItem.config.request)
    val effectStateFlow = digest.getRenderer().eventFlow
    // Events are ignored; this call returns only when collection ends.
    effectStateFlow.collectLatest {}
}
