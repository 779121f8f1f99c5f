/*
 * Describes a product card that shows the source's goods list at a fixed height. It matches only
 * type 2 sources with a non-empty goodList, so measure needs no precomputed height and
 * fillWidgetHeight writes nothing. createItem hands the goods, the message's mixFeed and the item
 * index to the holder, and bindCard links the source to its hosting card.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource
import online.lihon.tiktok.R

class GoodsCard : CardSpec {
    override val cacheKeys: Set<String> = setOf("goods")
    override val matchKeys: Set<String> = setOf("goods")
    override val fullWidth = false
    override val cardType = CardLayoutType.PRODUCT_ITEMS
    override val extraKeys: Set<String> = emptySet()
    override fun assemClassName(holder: ViewHolder2): String = GoodsCard::class.java.name
    override fun assemFactory(holder: ViewHolder2): () -> ReusedUIAssem<*> = { GoodsItemHolder(emptyList(), null, 0) }
    override fun matchKey(source: TakoPlaceholderSource?): String? =
        if (source?.sourceType == 2 && !source?.goodList.isNullOrEmpty()) matchKeys.first() else null

    override fun fillWidgetHeight(map: MutableMap<String, Any?>, source: TakoPlaceholderSource?, fullWidth: Boolean) {
    }

    override fun measure(
        span: MarkdownPlaceholderSpan,
        tv: View,
        placeholderMap: Spanned,
        fullWidth: Boolean
    ): Size {
        // The card is 258dp plus an 8dp margin, so 266dp high whatever the goods count.
        val height = DpConverter.dp(258).px
        val margin = DpConverter.dp(8).px
        return Size(fullWidth.cardWidth(false), height + margin)
    }

    override fun createItem(
        source: TakoPlaceholderSource?,
        placeholder: String?,
        tv: View,
        cardAbility: TakoCardAbility?,
        idx: Int
    ): ViewHolder2? {
        // A null goodList yields no holder, but an empty list still passes this check.
        val goodList = source?.goodList ?: return null
        val feed = cardAbility?.message?.mixFeed
        return GoodsItemHolder(goodList, feed, idx)
    }
    override fun bindCard(source: TakoPlaceholderSource?, card: PlaceholderCard?, message: Message?, followUpClickable: Boolean, collector: MarkdownCollector?) {
        source?.hostCard = card
    }

    /**
     * Only the view whose id is R.id.szb accepts this card.
     */
    override fun isAttachable(v: View): Boolean = v.id == R.id.szb
}
