/*
 * Describes a placeholder card that shows a list of buttons for type 5 sources. fillWidgetHeight
 * derives a pixel height from the parsed button list and stores it under widgetH. measure reads
 * widgetH back from the span's extras under the same key and adds the query insets. createItem
 * builds the holder from the same parsed list plus the source's disabled flag, and bindCard links
 * the source to its hosting card.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class CspButtonListCard : CardSpec {
    override val cacheKeys: Set<String> = setOf("csp_button_list")
    override val matchKeys: Set<String> = setOf("csp_button_list")
    override val fullWidth = false
    override val cardType = CardLayoutType.NONE
    override val extraKeys: Set<String> = emptySet()
    override fun assemClassName(holder: ViewHolder2): String = CspButtonListCard::class.java.name
    override fun assemFactory(holder: ViewHolder2): () -> ReusedUIAssem<*> = { CspButtonListHolder("", null, false) }
    /**
     * Yields the single match key only for source type 5; any other type, or a null source, gives
     * null.
     */
    override fun matchKey(source: TakoPlaceholderSource?): String? =
        matchKeys.takeIf { source?.sourceType == 5 }?.first()

    override fun fillWidgetHeight(map: MutableMap<String, Any?>, source: TakoPlaceholderSource?, fullWidth: Boolean) {
        // At most four buttons count toward the height. Three buttons give 3 × 44dp plus 2 × 12dp
        // gaps, 156dp in all, while one or two take just 44dp.
        val buttons = source?.let { it.cspButtonListRaw.parseList(buttonListType) }?.take(4).orEmpty()
        val h = when {
            buttons.isEmpty() -> 0
            buttons.size <= 2 -> DpConverter.dp(44).px
            else -> DpConverter.dp(44).px * buttons.size + DpConverter.dp(12).px * (buttons.size - 1)
        }
        map["widgetH"] = h
    }

    override fun measure(
        span: MarkdownPlaceholderSpan,
        tv: View,
        placeholderMap: Spanned,
        fullWidth: Boolean
    ): Size {
        // A missing or non-numeric widgetH gives 0, leaving only the insets; parsing through a
        // double also accepts values such as 156.0.
        val h = readString(span.extras, "widgetH")?.toDoubleOrNull()?.toInt() ?: 0
        return Size(fullWidth.cardWidth(false), h + placeholderId.queryTopInset + placeholderId.bottomInset)
    }

    override fun createItem(
        source: TakoPlaceholderSource?,
        placeholder: String?,
        tv: View,
        cardAbility: TakoCardAbility?,
        idx: Int
    ): ViewHolder2? {
        // No holder is created when the source is null, its raw list parses to null, or the list
        // is empty.
        val buttons = source
            ?.let { it.cspButtonListRaw.parseList(buttonListType) }
            ?.takeIf { it.isNotEmpty() }
            ?: return null
        val disabled = source?.cspButtonDisabled == true
        cardAbility?.message
        return CspButtonListHolder(placeholder, buttons, disabled)
    }
    override fun bindCard(source: TakoPlaceholderSource?, card: PlaceholderCard?, message: Message?, followUpClickable: Boolean, collector: MarkdownCollector?) {
        source?.hostCard = card
    }

    override fun isAttachable(v: View): Boolean = true
}
