/*
 * Holds at most one pending answer highlight and, once the selected answer matches it, finds that
 * message's card among the list's attached children and hands the card to a draw hook.
 * tryHighlight checks the match, clears pending and starts highlightInList at attempt 0. If no
 * attached child carries the uuid, retryLater posts another scan on the view 200 ms later with the
 * attempt count raised by one. The chain ends on a match, at attempt 10, or once the view is
 * detached. guideShown is a flag the caller sets so that a result observer is registered only
 * once.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.router.model.AnswerInnerAnchor

/**
 * Answer Guide Highlighter
 * 在消息列表中定位待高亮的消息卡片
 */
class AnswerGuideHighlighter(
    @JvmField val messageAbility: IMessageAbility?,
    @JvmField val viewModel: MessageViewModel,
    @JvmField val recyclerView: PowerListView?
) {
    @JvmField
    var pending: PendingHighlight? = null

    @JvmField
    var guideShown: Boolean = false

    /**
     * Try-highlight: 选中项与待高亮消息一致时触发高亮
     */
    fun tryHighlight(rs: ItemSpec) {
        val p = pending ?: return
        // For a multi-answer message the compared index is selectedAnswerIndex. For a
        // single-answer message, or when that index is null, the compared index is 0.
        val i = p.message.selectedAnswerIndex.takeIf { p.message.isMultiAnswer } ?: 0
        if (p.message.uuid == rs.uuid && i == rs.index) {
            // Pending is cleared before any view checks. A match is therefore consumed once, even
            // when the view is null or detached or the anchor type has no registered style.
            // Nothing retries it through this path.
            pending = null
            val view: RecyclerView? = recyclerView
            val uuid = p.message.uuid
            val anchor = p.anchor
            if (view != null && !uuid.isNullOrEmpty() && anchor != null) {
                val type = anchor.type
                if (type != null) {
                    val style = AnswerTypeRegistry.map[type]
                    if (style != null && view.isAttachedToWindow) {
                        highlightInList(view, uuid, anchor, style, 0)
                    }
                }
            }
        }
    }

    /**
     * 查找消息对应的卡片；未找到时 200ms 后重试，最多 10 次
     */
    fun highlightInList(
        view: RecyclerView,
        uuid: String,
        anchor: AnswerInnerAnchor,
        style: AnchorStyle,
        attempt: Int
    ) {
        if (!view.isAttachedToWindow) return
        // Attempts 0 through 9 are scanned with 200 ms between them, so the last scan comes about
        // 1.8 s after the first.
        if (attempt >= 10) return

        // Only attached children are inspected, from the last index down. If two cells share the
        // uuid, the one with the highest index wins.
        for (i in view.childCount - 1 downTo 0) {
            val child = view.getChildAt(i) ?: continue
            val holder = view.getChildViewHolder(child)
            if (holder is PowerCell<*>) {
                val item = holder.item
                if (item is MessageCellItem && item.messageUuid == uuid) {
                    val height = child.height
                    ViewDrawHooks.add(
                        child,
                        HighlightDrawAction(child, child, height, this, view, uuid, anchor, style, attempt)
                    )
                    // A match registers the draw action and schedules no further retry.
                    return
                }
            }
        }

        retryLater(view, uuid, anchor, style, attempt + 1)
    }

    fun retryLater(
        view: RecyclerView,
        uuid: String,
        anchor: AnswerInnerAnchor,
        style: AnchorStyle,
        attempt: Int
    ) {
        // The retry is posted through the view itself, so it runs on that view's handler.
        HandlerHook.viewPostDelay(view, HighlightRetryAction(this, view, uuid, anchor, style, attempt), 200L)
    }
}
