/*
 * Watches the chat item count through a Compose snapshot flow and scrolls the input assem to the
 * last item whenever the count grows.
 */
package app.ui

import androidx.compose.runtime.snapshotFlow
import com.ss.android.ugc.aweme.tako.aivideo.detail.assem.TakoAIVideoInputAssem

class TakoAIVideoInputCollector(
    private val listener: ValueHolder<ChatState3>,
    private val assem: TakoAIVideoInputAssem
) {
    suspend fun collect() {
        // 记录已有条目数，新增条目时滚动到末尾
        var indexOffset = listener.value.chatItems.size
        ChatItemCountFlow(snapshotFlow { listener.value.chatItems.size })
            .collect { itemCount ->
                if (itemCount > indexOffset) {
                    assem.scrollToLast(itemCount)
                }
                // The baseline follows shrinks too, so going from 5 to 3 to 4 items scrolls at 4.
                indexOffset = itemCount
            }
    }
}
