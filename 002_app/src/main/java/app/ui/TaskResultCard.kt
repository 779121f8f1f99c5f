/*
 * Sizes and builds a task result card for sources whose sourceType is 8 and whose task card passes
 * SlotConfig3.isValid. putExtras stores a pixel height under the widgetH extra, and measureSize
 * reads that extra back through the placeholder id to size the span. createModel builds a
 * TaskResultModel from the same card, taking taskCard first and taskCardDataLegacy second.
 * attachResult fills the result with the collector's task_result stats before storing it on the
 * source.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

/**
 * 任务结果卡片（Task 结果项）：布局类型为 [CardLayoutType.NONE]。
 * 类型判定：`task_result`。
 * 高度：source 提供则用其值（dp→px），未提供则由 [SlotConfig3] 计算。
 */
class TaskResultCard : CardSpec {

    override val types: Set<String> = setOf("task_result")
    override val subTypes: Set<String> = setOf("task_result")
    override val isEnabled: Boolean = true

    override fun resolveType(source: TakoPlaceholderSource?): String? {
        // The taskCard field wins, and the legacy field is used only when taskCard is null.
        val card = (source?.taskCard ?: source?.taskCardDataLegacy)
        val isValidCard = SlotConfig3.isValid(card)
        // Both conditions must hold: a valid card under any other sourceType yields null, and so
        // does a null source.
        return if (source?.sourceType == 8 && isValidCard) {
            "task_result"
        } else null
    }

    override fun putExtras(extras: MutableMap<String, Any>, source: TakoPlaceholderSource?, popupMode: Boolean) {
        // 已提供高度时优先使用（dp → px）
        (source?.cardHeight?.takeIf { it > 0 })?.let {
            extras["widgetH"] = it.dpToPx()
            return
        }
        // 未提供则用兜底算高
        val cardContentWidth: Int =
            (ChatWidthUtils.availableWidth(popupMode, false) - CARD_PADDING_DP.dpToPx() * 2).coerceAtLeast(1)
        val widgetH: Int = SlotConfig3.calculateHeight(
            card = source?.taskCard ?: source?.taskCardDataLegacy,
            boundedTextW = cardContentWidth
        )
        extras["widgetH"] = widgetH
    }

    override fun measureSize(
        placeholderSpan: MarkdownPlaceholderSpan,
        host: View,
        content: Spanned,
        popupMode: Boolean
    ): Size {
        val chatAvailW: Int = ChatWidthUtils.availableWidth(popupMode, false)
        val cardContentWidth: Int = (chatAvailW - CARD_PADDING_DP.dpToPx() * 2).coerceAtLeast(1)
        // The extra comes back as a string and is parsed as a Double, so "240.0" becomes 240. A
        // missing or unparsable value falls back to a height computed with no card at the same
        // padded width.
        val widgetH: Int = PlaceholderIdReader.readExtra(placeholderSpan.placeholderId(), "widgetH")
            ?.toDoubleOrNull()?.toInt()
            ?: SlotConfig3.calculateHeight(card = null, boundedTextW = cardContentWidth)
        // ReusableView.reservedHeight is added on top of the card height, and the width is the
        // full available width rather than the padded content width.
        return Size(chatAvailW, widgetH + ReusableView.reservedHeight)
    }

    override fun createModel(
        source: TakoPlaceholderSource?,
        msgId: String?,
        host: View,
        ability: TakoCardAbility?,
        sourceType: Int
    ): ViewHolder2? {
        // Returns null when neither card field is set, and again when the card fails validation,
        // matching the checks in resolveType.
        val card = source?.taskCard ?: source?.taskCardDataLegacy ?: return null
        if (!SlotConfig3.isValid(card)) return null
        return TaskResultModel(
            card = card,
            msgId = msgId,
            domain = source.cardStats
        )
    }

    override fun attachResult(
        source: TakoPlaceholderSource?,
        result: CardStats,
        ability: Message?,
        popupMode: Boolean,
        shared: MarkdownCollector
    ) {
        result.itemStats = shared.statsForType("task_result")
        // The item stats are set on result before it is stored, so the source receives the
        // filled-in object.
        source?.cardStats = result
    }

    override fun getAssemName(vh: ViewHolder2?): Any? = TaskResultCard::class.java.name
    override fun getLayout(): CardLayoutType = CardLayoutType.NONE
    override fun canDisplay(host: View): Boolean = true
    override fun getExcludedTypes(): Set<String> = emptySet()

    override fun createAssemFactory(vh: ViewHolder2?): (() -> ReusedUIAssem<*>)? =
        { TaskResultAssem() }

    companion object {
        /** 卡片内容左右留白（dp） */
        private const val CARD_PADDING_DP: Int = 16
    }
}
