/*
 * Describes a placeholder card that lists question entries for type 6 sources. fillWidgetHeight
 * measures each question's text against a shared text view to estimate the total height, and
 * stores it as widgetH. measure reads widgetH back from the span's extras and pads it with the
 * query insets. createItem passes the parsed questions, the source's disabled flag and the uuid of
 * the card ability's message to the holder.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import kotlin.math.max
import online.lihon.tiktok.R

class CspQueryListCard : CardSpec {
    override val cacheKeys: Set<String> = setOf("csp_query_list")
    override val matchKeys: Set<String> = setOf("csp_query_list")
    override val fullWidth = false
    override val cardType = CardLayoutType.NONE
    override val extraKeys: Set<String> = emptySet()
    override fun assemClassName(holder: ViewHolder2): String = CspQueryListCard::class.java.name
    override fun assemFactory(holder: ViewHolder2): () -> ReusedUIAssem<*> = { CspQueryListHolder("", emptyList(), false, null) }
    override fun matchKey(source: TakoPlaceholderSource?): String? =
        matchKeys.takeIf { source?.sourceType == 6 }?.first()

    override fun fillWidgetHeight(map: MutableMap<String, Any?>, source: TakoPlaceholderSource?, fullWidth: Boolean) {
        val list = source?.let { it.cspQuestionListRaw.parseList(questionListType) }.orEmpty()
        val widths = list.map { it.question }
        val textWidth = screenWidth() - DpConverter.dp(92).px - sidePadding() * 2
        // Each question takes its measured text height plus 22dp, but never less than 40dp, and
        // every question except the last adds a 6dp gap. For example, texts measuring 20dp and
        // 10dp give 42 + 6 + 40 = 88dp. A missing layout counts as 0, so that entry falls back to
        // 40dp.
        val h = widths.withIndex().sumOf { (i, t) ->
            val layout = t.measureLayout(questionTextView.value, textWidth, null)
            val height = max(DpConverter.dp(40).px, layout?.height?.plus(DpConverter.dp(22).px) ?: 0)
            height + if (i < widths.size - 1) DpConverter.dp(6).px else 0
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
        return Size(fullWidth.cardWidth(false), h + placeholderId.queryTopInset + placeholderId.bottomInset)
    }

    override fun createItem(
        source: TakoPlaceholderSource?,
        placeholder: String?,
        tv: View,
        cardAbility: TakoCardAbility?,
        idx: Int
    ): ViewHolder2? {
        val items = source?.let { it.cspQuestionListRaw.parseList(questionListType) }.orEmpty()
        // An empty or unparsable list yields no holder, so the card is not built.
        if (items.isEmpty()) return null
        val disabled = source?.cspQueryDisabled == true
        val lastFeedId = cardAbility?.message?.uuid
        return CspQueryListHolder(placeholder, items, disabled, lastFeedId)
    }
    override fun bindCard(source: TakoPlaceholderSource?, card: PlaceholderCard?, message: Message?, followUpClickable: Boolean, collector: MarkdownCollector?) {
        source?.hostCard = card
    }

    override fun isAttachable(v: View): Boolean = true

    companion object {
        /**
         * One text view is shared by all instances through the companion. It is created on first
         * use and serves here to measure question text in fillWidgetHeight.
         */
        val questionTextView = lazy {
            TuxTextView(null, 0, R.style.bab)
        }
    }
}
