/*
 * Applies generation progress to the list item whose id is the conversation id, only while that
 * item is generating.
 */
package app.ui

import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.flow.update

/**
 * 生成进度观察者
 */
class ProgressObserver(
    private val viewModel: RemixChatListComponent,
    private val conversationId: String,
) : IntegerCallback {
    override fun onResult(progress: Int?) {
        // 只有在生成中状态才更新进度，且当进度为null时，不要立即重置为0，等待状态更新
        if (progress == null) {
            ALog.d("AIRemixChatListDataComponent", "progress observer null -> skip 0-reset, conv=$conversationId (await status refresh)")
            return
        }

        // E.g. 150 becomes 99 and -5 becomes 0, so this path never shows 100.
        val clampedProgress = progress.coerceIn(0, 99) // 0-99%
        viewModel.stateHolder.update { st ->
            val updated = st.items.map { c ->
                if (c.id == conversationId && c.status == DraftStatus2.GENERATING) {
                    c.copy(generatingProgress = GeneratingProgress(clampedProgress))
                } else c
            }
            st.copy(items = updated)
        }
    }
}
