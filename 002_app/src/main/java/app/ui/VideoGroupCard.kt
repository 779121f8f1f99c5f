/*
 * Handles video list cards for sources with sourceType 0 and a non-empty itemList. These are typed
 * enhanced_video when the source reports enhanced video, and video-group otherwise. putExtras
 * marks enhanced sources as immersive and, when there are more than three items, as show-more;
 * measureSize reads these flags back from the placeholder id to choose between the enhanced list
 * height and the default group height. createModel wraps the items in a VideoListModel.
 * attachResult stores the stats and, in popup mode, marks the message's display state active the
 * first time it runs.
 */
package app.ui

import android.text.Spanned
import android.util.Size
import android.view.View
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.video.videoenhancedlist.TakoEnhancedVideoListAssem
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoPlaceholderSource

/**
 * 视频卡片和视频组件
 */
class VideoGroupCard : CardSpec {

    override val types: Set<String> = setOf("video-group", "enhanced_video")

    override fun getLayout(): CardLayoutType = CardLayoutType.VIDEO_ITEMS

    override val subTypes: Set<String> = setOf("video-group", "enhanced_video")
    override val isEnabled: Boolean = false

    override fun resolveType(source: TakoPlaceholderSource?): String? {
        if (source?.sourceType == 0) {
            val itemList = source.itemList

            // A null or empty list falls through to the final null.
            if (!itemList.isNullOrEmpty()) {
                return if (source.isEnhancedVideo()) {
                    "enhanced_video"
                } else {
                    "video-group"
                }
            }
        }
        return null
    }

    override fun putExtras(extras: MutableMap<String, Any>, source: TakoPlaceholderSource?, popupMode: Boolean) {
        if (source?.isEnhancedVideo() == true) {
            extras["videoImmersive"] = true

            // Show-more is set only for enhanced sources with four or more items, so three items
            // set only videoImmersive.
            if ((source.itemList?.size ?: 0) > 3) {
                extras["videoShowMore"] = true
            }
        }
    }

    override fun measureSize(
        placeholderSpan: MarkdownPlaceholderSpan,
        host: View,
        content: Spanned,
        popupMode: Boolean,
    ): Size {
        val isStyleOptEnabled = ExperimentA.isP1StyleOptEnabled()
        val offset = content.getSpanStart(placeholderSpan)
        // Only a span at text offset zero passes the style-optimization flag, and the resulting
        // value is used as the card width.
        val paddingH = if (offset == 0) {
            ChatWidthUtils.availableWidth(popupMode, isStyleOptEnabled)
        } else {
            ChatWidthUtils.availableWidth(popupMode, false)
        }
        val width = paddingH
        // Extras come back as strings, and only the exact text "true" counts. Any other text, or a
        // missing value, is treated as false.
        val showMore = (PlaceholderIdReader.readExtra(
            placeholderSpan.placeholderId(),
            "videoShowMore"
        )?.toBooleanStrictOrNull() == true)

        // The enhanced_video data type alone makes the card immersive, even when the extra is
        // absent.
        val isImmersive = placeholderSpan.dataType == "enhanced_video" || (PlaceholderIdReader.readExtra(
            placeholderSpan.placeholderId(),
            "videoImmersive"
        )?.toBooleanStrictOrNull() == true)

        // The left padding at the span's position plus one horizontal padding is passed to the
        // enhanced list's height calculation.
        val leftOffset = SpanIndexResolver.resolveLeftPadding(content, content.getSpanStart(placeholderSpan)) + PlaceholderIdReader.horizontalPadding()
        val gap = 8.dpToPx()

        // The immersive height is the enhanced list's total height plus 56 dp when show-more is
        // set, or DEFAULT_VALUE (0) otherwise. Either branch then has the 8 dp gap added.
        val height = if (isImmersive) {
            TakoEnhancedVideoListAssem.getHeight(width, leftOffset).totalHeight + if (showMore) ViewVisibility4.toPxFloat(56).toInt() else DEFAULT_VALUE
        } else {
            VideoGroupLayout.defaultHeight()
        } + gap
        return Size(width, height)
    }

    override fun createModel(
        source: TakoPlaceholderSource?,
        msgId: String?,
        host: View,
        ability: TakoCardAbility?,
        sourceType: Int,
    ): ViewHolder2? {
        // A null source or a null itemList yields no model. An empty list still builds one here,
        // although resolveType returns null for it.
        source?.itemList ?: return null
        return VideoListModel(
            itemList = source.itemList,
            businessId = msgId,
            gid = sourceType,
            source = source
        )
    }

    override fun attachResult(
        source: TakoPlaceholderSource?,
        result: CardStats,
        ability: Message?,
        popupMode: Boolean,
        shared: MarkdownCollector,
    ) {
        // Item stats are looked up by the result's itemKey only when CardStatsConfig is enabled;
        // otherwise itemStats keeps whatever value it arrived with.
        if (CardStatsConfig.enabled) {
            result.itemStats = shared.statsForKey(result.itemKey)
        }
        source?.cardStats = result
        // The state is switched to active and initialized only in popup mode and only while it is
        // not yet initialized, so later calls leave it unchanged.
        ability?.displayState?.takeUnless { it.initialized }?.takeIf { popupMode }?.apply {
            active = true
            initialized = true
        }
    }

    override fun getExcludedTypes(): Set<String> = emptySet()

    override fun createAssemFactory(vh: ViewHolder2?): (() -> ReusedUIAssem<*>)? {
        // Only IndexProvider holders can count as enhanced, so null or any other holder builds a
        // non-enhanced factory.
        val isEnhanced = vh is IndexProvider && vh.isEnhanced()
        return VideoAssemFactory(isEnhanced, TakoEnabledChecker.isNimbleEnabled())
    }

    override fun getAssemName(vh: ViewHolder2?): Any? {
        val indexProvider = vh as? IndexProvider
        return VideoAssemNames.resolve(indexProvider)
    }

    override fun canDisplay(host: View): Boolean {
        return true
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
