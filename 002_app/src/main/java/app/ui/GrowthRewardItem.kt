/*
 * Shows a growth reward card with the animated center behavior. The init block assigns the four
 * views the parent animates, and updateReward sets the arrow's visibility and the scrolling text.
 * The stored message feeds the click tracking parameters.
 */
package app.ui

import android.view.View
import java.util.HashMap
import online.lihon.tiktok.R
import webcast.data.AnchorGrowLevelImMsgV2

/**
 * GrowthRewardItem — creator growth journey reward card.
 */
class GrowthRewardItem(
    rootView: View,
) : AnimatedCenterItem(
    rootView = rootView,
    type = ItemType5.GROWTH_MVP_REWARD,
    priority = 3,
) {
    var growthMessage: AnchorGrowLevelImMsgV2? = null

    /**
     * Runs after the parent's initializers, so anchorView and the others are still null while
     * AnimatedCenterItem is being constructed.
     */
    init {
        anchorView = rootView.findViewById(R.id.jp_)
        arrowView = rootView.findViewById(R.id.jpa)
        contentView = rootView.findViewById(R.id.jpb)
        highlightView = rootView.findViewById(R.id.egg)
    }

    override fun getDisplayOrder(): Int = 78

    /**
     * Only "click" gets parameters; growth_stage falls back to "-1" when the message or its level
     * is null, otherwise for example level 3 gives "3".
     */
    override fun getEventParams(event: String): Map<String, String> =
        if (event == "click") mapOf(
            "growthjourney_type" to LiveCenterReporter.getCueTypeCode(growthMessage?.msgType),
            "growth_stage" to (growthMessage?.notificationData?.level?.toLong() ?: -1L).toString(),
        ) else HashMap()

    override fun canReplace(other: BaseCenterItem): Boolean =
        other is ViolationState

    /**
     * @param text       the reward text to display
     * @param jumpable   whether the arrow is shown
     * @param growthMsg  the message used for event tracking
     */
    fun updateReward(
        text: String,
        jumpable: Boolean,
        growthMsg: AnchorGrowLevelImMsgV2?,
    ) {
        // Stored before the blank check, so tracking uses the new message even when blank text
        // leaves the view unchanged.
        growthMessage = growthMsg

        if (text.isBlank()) return

        if (!jumpable) {
            arrowView?.let { ViewUtils.setVisibility(View.GONE, it) }
        } else {
            arrowView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }

        contentView?.let {
            val rtl = ResourceUtils.isRtl()
            it.scrollMode = 1
            it.setScrollText(text, rtl)
        }
        contentView?.requestFocus()
    }
}
