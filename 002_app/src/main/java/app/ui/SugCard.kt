/*
 * Describes a suggestion card built from the first entry of the source's sugs list, matched for
 * type 4 sources with a non-empty list. fillWidgetHeight estimates the pixel height from that
 * entry's show type and stores it as widgetH. measure adds 24dp of vertical margin. createItem
 * passes the same first entry, the card ability and the placeholder to the holder.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class SugCard : CardSpec {
    override val cacheKeys: Set<String> = setOf("sug")
    override val matchKeys: Set<String> = setOf("sug")
    override val fullWidth = false
    override val cardType = CardLayoutType.NONE
    override val extraKeys: Set<String> = emptySet()
    override fun assemClassName(holder: ViewHolder2): String = SugCard::class.java.name
    override fun assemFactory(holder: ViewHolder2): () -> ReusedUIAssem<*> = { SugItemHolder(null, null, null) }
    override fun matchKey(source: TakoPlaceholderSource?): String? =
        if (source?.sourceType == 4 && !source?.sugs.isNullOrEmpty()) matchKeys.first() else null

    override fun fillWidgetHeight(map: MutableMap<String, Any?>, source: TakoPlaceholderSource?, fullWidth: Boolean) {
        // Without a first suggestion, widgetH is cleared to null, which measure turns into 0.
        val sug = source?.sugs?.getOrNull(0) ?: run { map["widgetH"] = null; return }
        val availWidth = screenWidth() - DpConverter.dp(38).px - sidePadding() * 2
        // Unknown show types get 0, so only the 24dp margin remains.
        val h = when (sug.sugShowType) {
            100 -> DpConverter.dp(32f).px
            // Each item is 32dp if its text fits on one line at availWidth and 50dp otherwise,
            // plus 8dp between items. Three items with one wrapping give 32 + 32 + 50 + 16 =
            // 130dp.
            101 -> (sug.sugList.fold(0f) { acc, item ->
                // a missing layout counts as a single line
                val isOneLine = (item.measureLayout(textViewLazy.value, availWidth, null)?.lineCount ?: 1) == 1
                acc + if (isOneLine) DpConverter.dp(32f).px else DpConverter.dp(50f).px
            } + DpConverter.dp(8f).px * (sug.sugList.size - 1)).toInt()
            102 -> {
                // Items are counted two per row, rounded up. Five items make three rows, giving 3
                // × 48 + 2 × 4 = 152dp.
                val rows = (sug.sugList.size + 1) / 2
                DpConverter.dp(rows * 48f + (rows - 1) * 4f).px
            }
            else -> 0
        }
        map["widgetH"] = h
    }

    override fun measure(
        span: MarkdownPlaceholderSpan,
        tv: View,
        placeholderMap: Spanned,
        fullWidth: Boolean
    ): Size {
        val h = readString(span.extras, "widgetH")?.toDoubleOrNull()?.toInt() ?: 0
        val marginV = DpConverter.dp(24).px
        return Size(fullWidth.cardWidth(false), h + marginV)
    }

    override fun createItem(
        source: TakoPlaceholderSource?,
        placeholder: String?,
        tv: View,
        cardAbility: TakoCardAbility?,
        idx: Int
    ): ViewHolder2 {
        return SugItemHolder(
            sug = source?.sugs?.getOrNull(0),
            cardAbility = cardAbility,
            placeholder = placeholder
        )
    }
    override fun bindCard(source: TakoPlaceholderSource?, card: PlaceholderCard?, message: Message?, followUpClickable: Boolean, collector: MarkdownCollector?) {
        source?.hostCard = card
    }

    override fun isAttachable(v: View): Boolean = true
}
