package app.ui

import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoSug
import unnamed.MessageBundle

/**
 * 在当前 [ChatPageState] 上重建 items：去掉旧的 sug 卡片和 [TransientItem]，追加本轮消息，
 * 按需追加 sug 卡片，回调 [onResult] 后交给 [MessageViewModel] 更新状态。
 *
 * @param messageViewModel 持有 sug 并负责生成新状态的 ViewModel。
 * @param bundle 本轮返回的消息列表。
 * @param needClearOldData 透传给 [MessageViewModel] 的状态更新。
 * @param sug 可选的推荐卡片。
 * @param sugAlreadyShown 为 true 时本轮不处理 sug。
 * @param userVisibleMessageId 为 null 且 sug 为推荐卡片时，sug 暂存在 ViewModel 上而不加入列表。
 * @param onResult 新 items 生成后的回调。
 */
internal class MessageListBuilder(
    private val messageViewModel: MessageViewModel,
    private val bundle: MessageBundle,
    private val needClearOldData: Boolean,
    private val sug: TakoSug?,
    private val sugAlreadyShown: Boolean,
    private val userVisibleMessageId: Message?,
    private val onResult: ((ValueHolder5<List<ChatItem>>) -> Unit)?,
) : (ChatPageState) -> ChatPageState {
    /**
     * The result order is kept old items, then this round's messages, then at most one sug card.
     */
    override fun invoke(state: ChatPageState): ChatPageState {
        val detach = ArrayList<ChatItem>()
        // Old sug cards and transient items are dropped on every rebuild, so neither carries over.
        detach += state.items.values.filter { it !is SugItem2 && it !is TransientItem }
        val newMessages = bundle.messages
        // Every message shares this bundle's id; an empty bundle adds nothing.
        val newItems = newMessages.map { message ->
            TakoServerMessage(bundle.bundleId, message)
        }
        detach += newItems

        if (sug != null && !sugAlreadyShown) {
            // A recommend card with no visible message is held on the ViewModel instead of being
            // listed.
            if (MessageViewModel.isRecommendCard(sug) && userVisibleMessageId == null) {
                messageViewModel.sug = sug
            } else {
                detach += SugItem2(
                    sug.answerType,
                    sug,
                    sug.messageId,
                )
            }
        }

        // onResult sees the list before updateItemsState, which may still change it.
        val result = ValueHolder5<List<ChatItem>>(values = detach).also { onResult?.invoke(it) }
        return messageViewModel.updateItemsState(state.copy(items = result, showReply = true), needClearOldData)
    }
}
