/*
 * Describes a full-width card that renders a Lynx payload carried in the source's anyCard. It
 * matches type 100 sources whose raw data is meaningful and whose category is 1. It converts the
 * card's declared height from dp into widgetH, and measure adds only the card top inset.
 * createItem always returns a holder, even when anyCard or cardAbility is null.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.nimblecard.tako.component.lynx.NimbleLynxAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.lynx.TakoLynxAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

class LynxCard2 : CardSpec {
    override val cacheKeys: Set<String> = setOf("lynx")
    override val matchKeys: Set<String> = setOf("lynx")
    override val fullWidth = true
    override val cardType = CardLayoutType.NONE
    override val extraKeys: Set<String> = emptySet()
    /**
     * NimbleSwitch chooses which of the two Lynx assem class names is reported for the holder.
     */
    override fun assemClassName(holder: ViewHolder2): String =
        if (NimbleSwitch.isEnabled) NimbleLynxAssem::class.java.name else TakoLynxAssem::class.java.name
    override fun assemFactory(holder: ViewHolder2): () -> ReusedUIAssem<*> = { LynxItemHolder(null, null, null) }
    override fun matchKey(source: TakoPlaceholderSource?): String? =
        matchKeys.takeIf { source?.sourceType == 100 && source?.anyCard?.rawData.isMeaningful && source?.anyCard?.category == 1 }?.first()

    override fun fillWidgetHeight(map: MutableMap<String, Any?>, source: TakoPlaceholderSource?, fullWidth: Boolean) {
        // With no anyCard or no height, widgetH is set to null, and measure then falls back to 0,
        // leaving just the top inset. A declared height of 100 becomes the pixel value of 100dp.
        map["widgetH"] = source?.anyCard?.height?.let { DpConverter.dp(it).px }
    }

    override fun measure(
        span: MarkdownPlaceholderSpan,
        tv: View,
        placeholderMap: Spanned,
        fullWidth: Boolean
    ): Size {
        val h = readString(span.extras, "widgetH")?.toDoubleOrNull()?.toInt() ?: 0
        return Size(fullWidth.cardWidth(false), h + placeholderId.cardTopInset)
    }

    override fun createItem(
        source: TakoPlaceholderSource?,
        placeholder: String?,
        tv: View,
        cardAbility: TakoCardAbility?,
        idx: Int
    ): ViewHolder2 {
        return LynxItemHolder(source?.anyCard, cardAbility, source)
    }
    override fun bindCard(source: TakoPlaceholderSource?, card: PlaceholderCard?, message: Message?, followUpClickable: Boolean, collector: MarkdownCollector?) {
        source?.hostCard = card
    }

    override fun isAttachable(v: View): Boolean = true
}
