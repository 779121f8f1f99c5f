/*
 * Replaces the text of the list item whose id equals messageId; null text is ignored.
 */
package app.ui

import kotlinx.coroutines.flow.update

/**
 * 消息 Flow 监听器：实时更新消息文本
 */
class MessageTextUpdater(
    private val viewModel: RemixChatListComponent,
    private val messageId: String
) : MessageListener9 {
    override fun onMessage(text: String?) {
        // update retries the lambda if the state changes concurrently; if no id matches, the items
        // keep their values.
        text?.let { t ->
            viewModel.stateHolder.update { state ->
                val newItems = state.items.map { item ->
                    if (item.id == messageId) {
                        item.copy(text = t)
                    } else {
                        item
                    }
                }
                state.copy(items = newItems)
            }
        }
    }
}
