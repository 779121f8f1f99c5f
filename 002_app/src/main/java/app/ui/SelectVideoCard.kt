/*
 * Reserves a fixed-height slot for a select-video button in chat markdown. measureSize gives it
 * the chat area's available width and the button height plus margin, createModel returns a
 * SelectVideoModel, and createAssemFactory builds the SelectVideoAssem. resolveType always returns
 * null and isEnabled is false, so no source is typed as this card by this spec. putExtras adds
 * nothing, and attachResult stores the stats on the source.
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
 * 选择视频按钮：固高，宽度为聊天区可用宽度。
 */
class SelectVideoCard : CardSpec {

    override val types: Set<String> = setOf("select_video")
    override val subTypes: Set<String> = setOf("select_video")
    override val isEnabled: Boolean = false

    override fun resolveType(source: TakoPlaceholderSource?): String? = null

    override fun putExtras(extras: MutableMap<String, Any>, source: TakoPlaceholderSource?, popupMode: Boolean) {}

    override fun measureSize(
        placeholderSpan: MarkdownPlaceholderSpan,
        host: View,
        content: Spanned,
        popupMode: Boolean
    ): Size {
        // Only popupMode affects the width, and neither the host view nor the span offset is
        // consulted.
        val screenW: Int = ChatWidthUtils.availableWidth(popupMode, false)
        // The 40 dp button and the 8 dp margin are converted separately and then summed, which
        // gives 48 dp in pixels.
        val h: Int = BTN_HEIGHT_DP.dpToPx() + BTN_MARGIN_DP.dpToPx()
        return Size(screenW, h)
    }

    override fun createModel(
        source: TakoPlaceholderSource?,
        msgId: String?,
        host: View,
        ability: TakoCardAbility?,
        sourceType: Int
    ): ViewHolder2? = SelectVideoModel()

    override fun attachResult(
        source: TakoPlaceholderSource?,
        result: CardStats,
        ability: Message?,
        popupMode: Boolean,
        shared: MarkdownCollector
    ) {
        // A null source silently discards the stats.
        source?.cardStats = result
    }

    override fun getAssemName(vh: ViewHolder2?): Any? = SelectVideoCard::class.java.name
    override fun getLayout(): CardLayoutType = CardLayoutType.NONE

    override fun canDisplay(host: View): Boolean = true

    override fun getExcludedTypes(): Set<String> = emptySet()

    override fun createAssemFactory(vh: ViewHolder2?): (() -> ReusedUIAssem<*>)? =
       { SelectVideoAssem() }

    companion object {
        private const val BTN_HEIGHT_DP: Int = 40
        private const val BTN_MARGIN_DP: Int = 8
    }
}
