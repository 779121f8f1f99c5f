/*
 * Carries a promotion bubble's text, icon, tap action and da_info string from JSON, and renders
 * itself as text on demand through lazyDescription.
 */
package com.ss.android.ugc.aweme.ecommercelive.audience.common.business.audience.api.data

import app.LazyFactory
import app.LazyValue
import app.ui.SerializedName
import app.StringBuilderUtils

class PromotionBubble(
        @SerializedName("text")
        val text: String? = null,

        @SerializedName("bubble_icon")
        val bubbleIcon: BubbleIcon? = null,

        @SerializedName("bubble_click_action")
        val bubbleClickAction: BubbleClickAction? = null,

        @SerializedName("da_info")
        val daInfo: String? = null
) {
    val lazyDescription: LazyValue<String> = LazyFactory.lazy { this.toString() }

    override fun toString(): String {
        // bubbleIcon and bubbleClickAction print through their own toString, so the action appears
        // in its full BubbleClickAction(...) form; a null part prints as null.
        return StringBuilderUtils.toStringAndRecycle(StringBuilderUtils.obtain().append("PromotionBubble(text=").append(text).append(", bubbleIcon=")
                .append(bubbleIcon).append(", bubbleClickAction=").append(bubbleClickAction).append(", daInfo=")
                .append(daInfo).append(')'))
    }
}
