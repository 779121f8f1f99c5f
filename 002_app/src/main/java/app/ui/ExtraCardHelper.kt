/*
 * Builds the background for extra cards in the live preview, letting per-card config override the
 * caller's corner radius and fill colour. getCardDetail maps each card type to its detail in one
 * default config; types without an entry get null, which means no override.
 */
package app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import com.ss.android.ugc.aweme.feed.exp.LivePreviewExtraCardConfig
import com.ss.android.ugc.aweme.feed.exp.LivePreviewExtraCardDetail
import online.lihon.tiktok.R

object ExtraCardHelper {

    val cardConfig = LivePreviewExtraCardConfig()
    val cardConfigLazy = LazyFactory.lazy { cardConfig }

    fun getCardDetail(type: ExtraCardType): LivePreviewExtraCardDetail? {
        return when (type) {
            ExtraCardType.AI_SUMMARY_CARD -> (cardConfigLazy.value as LivePreviewExtraCardConfig).aiSummaryCardDetail
            ExtraCardType.GO_LIVE_CARD -> (cardConfigLazy.value as LivePreviewExtraCardConfig).goLiveCardDetail
            ExtraCardType.LIVE_SURVEY_CARD -> (cardConfigLazy.value as LivePreviewExtraCardConfig).liveSurveyCardDetail
            else -> null
        }
    }

    fun hasCardBackground(type: ExtraCardType): Boolean {
        val detail = getCardDetail(type) ?: return false
        // True when either override is on, meaning the card needs its own background.
        return detail.optBgRoundCorner || detail.optBackgroundColor
    }

    /**
     * Caller values are kept unless the detail turns an override on: rounded corners swap in
     * LayoutDimens.largeCornerRadius and the colour option swaps in the attribute R.attr.zy.
     */
    fun buildCardBackground(type: ExtraCardType, context: Context, cornerRadius: Float, color: Int): Drawable {
        val detail = getCardDetail(type)
        var r = cornerRadius
        var c = color
        if (detail != null) {
            if (detail.optBgRoundCorner) {
                r = LayoutDimens.largeCornerRadius
            }
            if (detail.optBackgroundColor) {
                c = R.attr.zy
            }
        }
        return BackgroundBuilder().apply {
            this.cornerRadius = r
            fillColor = c
        }.build(context)
    }
}
